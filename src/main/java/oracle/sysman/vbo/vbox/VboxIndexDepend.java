/*
 * Adds to an index's general dependents the tables whose constraints the index enforces, as hard
 * ON_OBJECT rows.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the constraints an index enforces (ON_OBJECT).
 */
public class VboxIndexDepend extends VboxDependQuery
{
  public VboxIndexDepend(VdbAutoCommitSession session)
  {
    super(session, "INDEX");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    // Each row carries the constraint's name in its foreign key column.
    addRows("SELECT OWNER, TABLE_NAME, ?, CONSTRAINT_NAME, ? FROM SYS.DBA_CONSTRAINTS WHERE INDEX_OWNER = ? "
            + "AND INDEX_NAME = ? ORDER BY 1, 2", new String[] { "TABLE", "HARD", schema, name }, "ON_OBJECT");
  }
}
