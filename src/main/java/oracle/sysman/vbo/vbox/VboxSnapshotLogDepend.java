package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of snapshot logs (the stored code referring to their master table).
 */
public class VboxSnapshotLogDepend extends VboxDependQuery
{
  public VboxSnapshotLogDepend(VdbAutoCommitSession session)
  {
    super(session, "TABLE");
  }
}
