/*
 * Adds to a role's general dependents each grantee of the role, as a hard GRANTED row with an
 * empty schema.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the users and roles a role is granted to.
 */
public class VboxRoleDepend extends VboxDependQuery
{
  public VboxRoleDepend(VdbAutoCommitSession session)
  {
    super(session, "ROLE");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    // The outer join to DBA_ROLES labels a grantee ROLE when it names a role and USER otherwise.
    addRows("SELECT '', P.GRANTEE, CASE WHEN R.ROLE IS NULL THEN ? ELSE ? END, '', ? FROM SYS.DBA_ROLE_PRIVS P "
            + "LEFT OUTER JOIN SYS.DBA_ROLES R ON R.ROLE = P.GRANTEE WHERE P.GRANTED_ROLE = ? ORDER BY 2",
            new String[] { "USER", "ROLE", "HARD", name }, "GRANTED");
  }
}
