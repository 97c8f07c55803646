/*
 * Adds to a table's general dependents its indexes and triggers as ON_OBJECT rows, and the tables
 * whose foreign keys refer to it as FK_REF_OBJECT rows. All of these rows are hard and follow the
 * DBA_DEPENDENCIES rows.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the indexes and triggers on a table (ON_OBJECT) and the tables whose foreign keys refer to it (FK_REF_OBJECT).
 */
public class VboxTableDepend extends VboxDependQuery
{
  public VboxTableDepend(VdbAutoCommitSession session)
  {
    super(session, "TABLE");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    addRows("SELECT OWNER, INDEX_NAME, ?, '', ? FROM SYS.DBA_INDEXES WHERE TABLE_OWNER = ? AND TABLE_NAME = ? "
            + "ORDER BY 1, 2", new String[] { "INDEX", "HARD", schema, name }, "ON_OBJECT");
    addRows("SELECT OWNER, TRIGGER_NAME, ?, '', ? FROM SYS.DBA_TRIGGERS WHERE TABLE_OWNER = ? AND TABLE_NAME = ? "
            + "ORDER BY 1, 2", new String[] { "TRIGGER", "HARD", schema, name }, "ON_OBJECT");
    // C is the child foreign key, of type R, and R is the constraint it refers to, so a table
    // whose key refers to itself lists itself. C's name fills the foreign key column of each row.
    addRows("SELECT C.OWNER, C.TABLE_NAME, ?, C.CONSTRAINT_NAME, ? FROM SYS.DBA_CONSTRAINTS C "
            + "JOIN SYS.DBA_CONSTRAINTS R ON R.OWNER = C.R_OWNER AND R.CONSTRAINT_NAME = C.R_CONSTRAINT_NAME "
            + "WHERE C.CONSTRAINT_TYPE = ? AND R.OWNER = ? AND R.TABLE_NAME = ? ORDER BY 1, 2",
            new String[] { "TABLE", "HARD", "R", schema, name }, "FK_REF_OBJECT");
  }
}
