package oracle.sysman.vbo.vbox;

import java.util.Vector;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A query of the dependencies of a database object in the dictionary: what the object depends
 * on ({@link #getDependencies}) or what depends on it ({@link #getDependents}). The rows are then
 * read one at a time ({@link #nextDependency}) or all at once (VboxDependRow.getDependVector).
 * <p>
 * This class finds the references between stored objects (DBA_DEPENDENCIES, reason
 * REFERENCED); the subclasses add what their kind of object has besides.
 */
public class VboxDependQuery
{
  private final VdbAutoCommitSession m_session;
  private final String m_typeName;
  private Vector m_rows = new Vector();
  private int m_cursor = -1;

  /**
   * @param session the session on the database to look in
   * @param typeName the dictionary type of the objects asked about, e.g. TABLE
   */
  protected VboxDependQuery(VdbAutoCommitSession session, String typeName)
  {
    m_session = session;
    m_typeName = typeName;
  }

  /** The dictionary type of the objects asked about. */
  public String getTypeName()
  {
    return m_typeName;
  }

  /**
   * Finds the objects the named object depends on.
   */
  public void getDependencies(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    m_rows = new Vector();
    m_cursor = -1;
    addRows("SELECT REFERENCED_OWNER, REFERENCED_NAME, REFERENCED_TYPE, '', DEPENDENCY_TYPE FROM SYS.DBA_DEPENDENCIES "
            + "WHERE OWNER = ? AND NAME = ? AND TYPE = ? AND REFERENCED_OWNER <> ? ORDER BY 1, 2",
            new String[] { schema, name, m_typeName, "SYS" }, "REFERENCED");
    addDependencies(name, schema);
  }

  /**
   * Finds the objects that depend on the named object.
   */
  public void getDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
    m_rows = new Vector();
    m_cursor = -1;
    addRows("SELECT OWNER, NAME, TYPE, '', DEPENDENCY_TYPE FROM SYS.DBA_DEPENDENCIES "
            + "WHERE REFERENCED_OWNER = ? AND REFERENCED_NAME = ? AND REFERENCED_TYPE = ? ORDER BY 1, 2",
            new String[] { schema, name, m_typeName }, "REFERENCED");
    addDependents(name, schema);
  }

  /** Adds the dependencies particular to the kind of object: none here. */
  protected void addDependencies(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
  }

  /** Adds the dependents particular to the kind of object: none here. */
  protected void addDependents(String name, String schema) throws VdbSQLException, VdbLostConnectionException
  {
  }

  /**
   * Adds the rows of a query giving schema, name, type, foreign key name and dependency type
   * (HARD for a hard one), with the given reason.
   */
  protected void addRows(String sql, String[] binds, String reason) throws VdbSQLException, VdbLostConnectionException
  {
    String[][] rows = m_session.executeQueryWithBinds(sql, binds);
    for (int i = 0; i < rows.length; i++)
      m_rows.addElement(new VboxDependRow(rows[i][0] == null ? "" : rows[i][0], rows[i][1], rows[i][2],
                                          reason, rows[i][3] == null ? "" : rows[i][3],
                                          !"REF".equals(rows[i][4])));
  }

  /** Moves to the next row; false after the last. */
  public boolean nextDependency()
  {
    if (m_cursor + 1 >= m_rows.size())
    {
      m_cursor = m_rows.size();
      return false;
    }
    m_cursor++;
    return true;
  }

  private VboxDependRow current()
  {
    return (VboxDependRow) m_rows.elementAt(m_cursor);
  }

  public String getDepName()
  {
    return current().getName();
  }

  public String getDepSchema()
  {
    return current().getSchema();
  }

  public String getDepType()
  {
    return current().getType();
  }

  /** The rows after the current one; the query is read to its end. */
  Vector takeRemaining()
  {
    Vector v = new Vector();
    while (nextDependency())
      v.addElement(current());
    return v;
  }
}
