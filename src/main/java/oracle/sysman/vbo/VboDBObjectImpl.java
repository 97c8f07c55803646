package oracle.sysman.vbo;

import java.util.Vector;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Base of the objects of the object layer that live in a database. Besides the life cycle of
 * {@link VboObjectImpl} it runs SQL on the object's session, tells about the database, makes the
 * SQL of the object ({@link #doSQLTextArray}: the CREATE for a new object or a definition, the
 * ALTERs between the original and the current attributes otherwise), compares two objects into
 * a difference collection and applies such differences.
 * <p>
 * Comparison and application work on the attributes named by {@link #getDiffAttributes}: pairs
 * of a field of the attributes object and the difference attribute code it is reported under.
 */
public abstract class VboDBObjectImpl extends VboObjectImpl implements VboDBObjectOperations
{
  /** doSQL/doSQLText mode: the SQL that makes the current state. */
  public static final short SHOW_SQL = 1;

  /** doSQL/doSQLText mode: the full definition of the current state. */
  public static final short DEFINITION = 2;

  private boolean m_ignoreStorageAttrs = false;
  private boolean m_ignoreTablespace = false;
  private boolean m_logicalSQLCompare = false;
  private boolean m_compareStatistics = false;

  public VboDBObjectImpl()
  {
  }

  public VboDBObjectImpl(VboDBServerTemp server)
  {
    super(server);
  }

  // ------------------------------------------------------------------------------------------
  // SQL of the object
  // ------------------------------------------------------------------------------------------

  /**
   * The statements that create the object as its current attributes describe it.
   */
  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    return new Vector(0);
  }

  /**
   * The statements that turn the original state into the current one; by default the object is
   * created anew when it changed.
   */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    return isModified() ? getCreateSQL() : new Vector(0);
  }

  /**
   * The SQL of the object: with DEFINITION (or for a new object) the statements that create it,
   * with SHOW_SQL the statements that alter the original into the current state.
   */
  public Vector doSQLTextArray(short mode) throws VboInsufficientInitException
  {
    if (mode == DEFINITION || isCreating())
      return getCreateSQL();
    return getAlterSQL();
  }

  /** The statements of {@link #doSQLTextArray}, one a line. */
  public String doSQLText(short mode) throws VboInsufficientInitException
  {
    Vector v = doSQLTextArray(mode);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < v.size(); i++)
    {
      if (i > 0)
        sb.append('\n');
      sb.append(v.elementAt(i));
    }
    return sb.toString();
  }

  public String getSQLText() throws VboInsufficientInitException
  {
    return doSQLText(SHOW_SQL);
  }

  public String getDefinitionText() throws VboInsufficientInitException
  {
    return doSQLText(DEFINITION);
  }

  /**
   * Runs the SQL of the object on its session.
   */
  protected void doSQL(short mode)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    Vector v = doSQLTextArray(mode);
    for (int i = 0; i < v.size(); i++)
      getSession().executeDML((String) v.elementAt(i));
  }

  /** Adds the object to its database. */
  public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    runSQL(SHOW_SQL);
  }

  /** Writes the changes of the object to its database. */
  protected void doUpdate() throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    runSQL(SHOW_SQL);
  }

  /** The statements that drop the object: none where it cannot be dropped. */
  protected Vector getDropSQL()
  {
    return new Vector(0);
  }

  /**
   * Drops the object from its database.
   *
   * @exception VboDataSourceUpdateException if the object cannot be dropped or the drop fails
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    Vector v = getDropSQL();
    if (v.isEmpty())
      throw new VboDataSourceUpdateException(0, getName() + " cannot be removed", new String[0]);
    try
    {
      for (int i = 0; i < v.size(); i++)
        getSession().executeDML((String) v.elementAt(i));
    }
    catch (VdbSQLException e)
    {
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
    }
  }

  private void runSQL(short mode) throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    try
    {
      doSQL(mode);
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
    }
  }

  // ------------------------------------------------------------------------------------------
  // Statements on the object's session
  // ------------------------------------------------------------------------------------------

  public int executeDML(VdbSQLItem statement, VdbParamList params)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeDML(statement.doSubs(params));
  }

  public int executeDML(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeDML(statement);
  }

  public VdbResultSet executeQuery(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeQuery(statement);
  }

  public VdbStatement createStatement(VdbSQLItem statement, VdbParamList params)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().createStatement(statement.doSubs(params));
  }

  public VdbStatement createStatement(VdbSQLItem statement) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().createStatement(statement.getStatement());
  }

  /** A statement of the given text with its values bound in order (String, Integer, Long). */
  protected VdbStatement prepare(String sql, Object[] binds) throws VdbSQLException, VdbLostConnectionException
  {
    VdbStatement st = getSession().createStatement(sql);
    bindAll(st, binds);
    return st;
  }

  /** Binds the values in order: String, Integer, Long or byte[]. */
  protected static void bindAll(VdbStatement st, Object[] binds) throws VdbSQLException, VdbLostConnectionException
  {
    for (int i = 0; binds != null && i < binds.length; i++)
    {
      Object b = binds[i];
      if (b instanceof Integer)
        st.bindParameter(((Integer) b).intValue());
      else if (b instanceof Long)
        st.bindParameter(((Long) b).longValue());
      else if (b instanceof byte[])
        st.bindParameter((byte[]) b);
      else
        st.bindParameter((String) b);
    }
  }

  public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException
  {
    return executeQueryWithBinds(query, new String[0]);
  }

  /** Runs a query with string values bound in order; the rows come back as strings. */
  public String[][] executeQueryWithBinds(String query, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeQueryWithBinds(query, binds == null ? new String[0] : binds);
  }

  // ------------------------------------------------------------------------------------------
  // The database
  // ------------------------------------------------------------------------------------------

  /** The service of the object's database. */
  public String getDBName()
  {
    VdbAutoCommitSession s = getSession();
    return s == null ? null : s.getService();
  }

  public String getDBUsername()
  {
    VdbAutoCommitSession s = getSession();
    return s == null ? null : s.getUsername();
  }

  /** The version of the database, e.g. "8.1.7.0.0". */
  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().getDatabaseProductVersion();
  }

  /**
   * Compares the version of the database with the given one, part by part: negative, 0 or
   * positive as the database is older, the same or newer.
   */
  public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().compareDatabaseProductVersionTo(version);
  }

  /** Whether the database has the given option (V$OPTION). */
  public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeQueryWithBinds(
      "SELECT VALUE FROM SYS.V$OPTION WHERE UPPER(PARAMETER) = UPPER(?) AND VALUE = ?",
      new String[] { option, "TRUE" }).length > 0;
  }

  /** Whether the database has the product option of that number (see VdbSession). */
  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().isOptionSupported(option);
  }

  /**
   * 1 when the user of the session has the SYSDBA privilege (is connected as SYSDBA or is
   * granted the DBA role), 0 otherwise.
   */
  public int userHasSYSDBAPrivilege()
  {
    VdbAutoCommitSession s = getSession();
    if (s == null)
      return 0;
    String role = s.getRole();
    if (role != null && role.toUpperCase().indexOf("SYSDBA") >= 0)
      return 1;
    VdbStatement st = null;
    try
    {
      st = s.createStatement(
        "select count(*) from sys.dba_role_privs where grantee = ? and granted_role = ?");
      st.bindParameter(s.getUsername().toUpperCase());
      st.bindParameter("DBA");
      VdbResultSet rs = s.executeQuery(st);
      int n = rs.next() ? rs.getInt(1) : 0;
      st.close();
      st = null;
      return n > 0 ? 1 : 0;
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      return 0;
    }
    finally
    {
      closeQuietly(st);
    }
  }

  /**
   * Whether the user may read the dictionary views of the applications (SELECT ANY TABLE).
   */
  public boolean hasAdditionalDbappsPrivs()
  {
    VdbAutoCommitSession s = getSession();
    if (s == null)
      return false;
    VdbStatement st = null;
    try
    {
      st = s.createStatement(
        "select count(*) from sys.dba_sys_privs where grantee = ? and privilege = ?");
      st.bindParameter(s.getUsername().toUpperCase());
      st.bindParameter("SELECT ANY TABLE");
      VdbResultSet rs = s.executeQuery(st);
      int n = rs.next() ? rs.getInt(1) : 0;
      st.close();
      st = null;
      return n > 0 || userHasSYSDBAPrivilege() == 1;
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      return false;
    }
    finally
    {
      closeQuietly(st);
    }
  }

  /** Closes the statement if there is one; a failure is only traced. */
  protected static void closeQuietly(VdbStatement st)
  {
    if (st == null)
      return;
    try
    {
      st.close();
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }

  // ------------------------------------------------------------------------------------------
  // Comparison
  // ------------------------------------------------------------------------------------------

  public void setIgnoreStorageAttrs(boolean ignore)
  {
    m_ignoreStorageAttrs = ignore;
  }

  public boolean getIgnoreStorageAttrs()
  {
    return m_ignoreStorageAttrs;
  }

  public void setIgnoreTablespaceInCompareAndCreateSQL(boolean ignore)
  {
    m_ignoreTablespace = ignore;
  }

  public boolean getIgnoreTablespaceInCompareAndCreateSQL()
  {
    return m_ignoreTablespace;
  }

  public void setDoLogicalSQLCompare(boolean logical)
  {
    m_logicalSQLCompare = logical;
  }

  public boolean getDoLogicalSQLCompare()
  {
    return m_logicalSQLCompare;
  }

  public void setDoCompareStatistics(boolean compare)
  {
    m_compareStatistics = compare;
  }

  public boolean getDoCompareStatistics()
  {
    return m_compareStatistics;
  }

  /** Whether an attribute of the given kind is left out of comparisons by the options. */
  protected boolean isIgnored(int kind)
  {
    return (kind == 1 && m_ignoreStorageAttrs) || (kind == 2 && m_ignoreTablespace)
      || (kind == 3 && !m_compareStatistics);
  }

  /** Whether SQL texts are compared logically (case and white space evened out). */
  protected boolean isLogicalSQLCompare()
  {
    return m_logicalSQLCompare;
  }

  /**
   * A number of the dictionary as text (an integer, a decimal or in exponent form) as a long;
   * 0 for none.
   */
  protected static long toLong(String s)
  {
    if (s == null || s.trim().length() == 0)
      return 0;
    return new java.math.BigDecimal(s.trim()).longValue();
  }

  /** As {@link #toLong}, limited to the range of an int. */
  protected static int toInt(String s)
  {
    return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, toLong(s)));
  }

  /** A name quoted for SQL. */
  protected static String quote(String name)
  {
    return "\"" + name + "\"";
  }

  /** A schema object name quoted for SQL. */
  protected static String quote(String schema, String name)
  {
    return (schema == null || schema.length() == 0) ? quote(name) : quote(schema) + "." + quote(name);
  }
}
