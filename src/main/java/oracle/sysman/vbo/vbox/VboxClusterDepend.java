/*
 * Adds to a cluster's general dependents the tables stored in it and the indexes built on it, each
 * as a hard ON_OBJECT row with no foreign key name.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the tables and indexes of a cluster (ON_OBJECT).
 */
public class VboxClusterDepend extends VboxDependQuery
{
  public VboxClusterDepend(VdbAutoCommitSession session)
  {
    super(session, "CLUSTER");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    // The type and HARD are bound as literals for every row; HARD is not REF, so addRows marks the
    // row hard.
    addRows("SELECT OWNER, TABLE_NAME, ?, '', ? FROM SYS.DBA_TABLES WHERE OWNER = ? AND CLUSTER_NAME = ? ORDER BY 1, 2",
            new String[] { "TABLE", "HARD", schema, name }, "ON_OBJECT");
    addRows("SELECT OWNER, INDEX_NAME, ?, '', ? FROM SYS.DBA_INDEXES WHERE TABLE_OWNER = ? AND TABLE_NAME = ? "
            + "AND TABLE_TYPE = ? ORDER BY 1, 2", new String[] { "INDEX", "HARD", schema, name, "CLUSTER" }, "ON_OBJECT");
  }
}
