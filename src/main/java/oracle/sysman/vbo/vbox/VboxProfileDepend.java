/*
 * Adds to a profile's general dependents each user assigned the profile, as a hard PROFILE row
 * with an empty schema.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the users of a profile.
 */
public class VboxProfileDepend extends VboxDependQuery
{
  public VboxProfileDepend(VdbAutoCommitSession session)
  {
    super(session, "PROFILE");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    // The schema argument is unused here; users are matched by profile name alone and ordered by
    // name.
    addRows("SELECT '', USERNAME, ?, '', ? FROM SYS.DBA_USERS WHERE PROFILE = ? ORDER BY 2",
            new String[] { "USER", "HARD", name }, "PROFILE");
  }
}
