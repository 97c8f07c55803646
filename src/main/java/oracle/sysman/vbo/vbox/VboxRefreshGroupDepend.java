package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of refresh groups.
 */
public class VboxRefreshGroupDepend extends VboxDependQuery
{
  public VboxRefreshGroupDepend(VdbAutoCommitSession session)
  {
    super(session, "REFRESH GROUP");
  }
}
