/*
 * Lists a user's dependencies, its default tablespace and its profile from DBA_USERS, and its
 * dependents, every object it owns in DBA_OBJECTS, as rows of the base query.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the objects a user owns (OWNER) and the tablespaces it uses by default.
 */
public class VboxUserDepend extends VboxDependQuery
{
  public VboxUserDepend(VdbAutoCommitSession session)
  {
    super(session, "USER");
  }

  protected void addDependencies(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    // The binds fill the selected type column, the fifth column and USERNAME in that order; a
    // missing user gives no row, and the temporary tablespace is not listed here.
    addRows("SELECT '', DEFAULT_TABLESPACE, ?, '', ? FROM SYS.DBA_USERS WHERE USERNAME = ?",
            new String[] { "TABLESPACE", "HARD", name }, "DEF_TABLESPACE");
    addRows("SELECT '', PROFILE, ?, '', ? FROM SYS.DBA_USERS WHERE USERNAME = ?",
            new String[] { "PROFILE", "HARD", name }, "PROFILE");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    addRows("SELECT OWNER, OBJECT_NAME, OBJECT_TYPE, '', ? FROM SYS.DBA_OBJECTS WHERE OWNER = ? ORDER BY 2",
            new String[] { "HARD", name }, "OWNER");
  }
}
