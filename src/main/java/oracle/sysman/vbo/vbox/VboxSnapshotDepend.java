package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of snapshots (materialized views).
 */
public class VboxSnapshotDepend extends VboxDependQuery
{
  public VboxSnapshotDepend(VdbAutoCommitSession session)
  {
    super(session, "MATERIALIZED VIEW");
  }
}
