package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of views.
 */
public class VboxViewDepend extends VboxDependQuery
{
  public VboxViewDepend(VdbAutoCommitSession session)
  {
    super(session, "VIEW");
  }
}
