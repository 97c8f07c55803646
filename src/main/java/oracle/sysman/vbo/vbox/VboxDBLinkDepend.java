package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of database links.
 */
public class VboxDBLinkDepend extends VboxDependQuery
{
  public VboxDBLinkDepend(VdbAutoCommitSession session)
  {
    super(session, "DATABASE LINK");
  }
}
