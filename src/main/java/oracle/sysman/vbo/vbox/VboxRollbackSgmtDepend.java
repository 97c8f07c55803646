package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of rollback segments.
 */
public class VboxRollbackSgmtDepend extends VboxDependQuery
{
  public VboxRollbackSgmtDepend(VdbAutoCommitSession session)
  {
    super(session, "ROLLBACK SEGMENT");
  }
}
