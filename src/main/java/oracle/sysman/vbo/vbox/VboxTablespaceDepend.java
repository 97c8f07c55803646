/*
 * Lists what depends on a tablespace through three queries: its unpartitioned segments, its
 * partitioned segments and the users in DBA_USERS that name it as default or as temporary
 * tablespace, each added under its own kind.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The dependency query of the segments stored in a tablespace (STORAGE, PARTITION_STORAGE) and the users whose default tablespace it is (DEF_TABLESPACE).
 */
public class VboxTablespaceDepend extends VboxDependQuery
{
  public VboxTablespaceDepend(VdbAutoCommitSession session)
  {
    super(session, "TABLESPACE");
  }

  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    // The binds fill the placeholders in order: the constant HARD goes to the fifth selected
    // column, the tablespace name to TABLESPACE_NAME. The partition-name test puts each segment
    // row in this list or the next, never both.
    addRows("SELECT OWNER, SEGMENT_NAME, SEGMENT_TYPE, '', ? FROM SYS.DBA_SEGMENTS WHERE TABLESPACE_NAME = ? "
            + "AND PARTITION_NAME IS NULL ORDER BY 1, 2", new String[] { "HARD", name }, "STORAGE");
    addRows("SELECT OWNER, SEGMENT_NAME, SEGMENT_TYPE, PARTITION_NAME, ? FROM SYS.DBA_SEGMENTS WHERE TABLESPACE_NAME = ? "
            + "AND PARTITION_NAME IS NOT NULL ORDER BY 1, 2", new String[] { "HARD", name }, "PARTITION_STORAGE");
    addRows("SELECT '', USERNAME, ?, '', ? FROM SYS.DBA_USERS WHERE DEFAULT_TABLESPACE = ? OR TEMPORARY_TABLESPACE = ? "
            + "ORDER BY 2", new String[] { "USER", "HARD", name, name }, "DEF_TABLESPACE");
  }
}
