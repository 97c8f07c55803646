// Stand-in for the shared database library: a session on a database, running SQL through JDBC.
package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A logged-on session: one JDBC connection of the database stand-in (VdbDatabase) with the
 * credentials it was opened with. It runs the SQL of the callers unchanged.
 */
public abstract class VdbSession
{
  private static int s_nextId = 1;

  /** Names of the product options <code>isOptionSupported</code> takes, by number (V$OPTION). */
  private static final String[] OPTIONS =
    { "Objects", "Partitioning", "Parallel Server", "Spatial", "Advanced replication" };

  protected final Connection m_conn;
  protected final VxxTargetCredentials m_creds;
  private final int m_sessionId;
  private boolean m_closed;

  protected VdbSession(VxxTargetCredentials creds, boolean autoCommit)
    throws VdbSQLException, VdbLostConnectionException
  {
    m_creds = creds;
    try
    {
      m_conn = VdbDatabase.connect(creds);
      m_conn.setAutoCommit(autoCommit);
    }
    catch (SQLException e)
    {
      throw Vdb.lostConnection(e);
    }
    synchronized (VdbSession.class)
    {
      m_sessionId = s_nextId++;
    }
  }

  /** A session object without a connection (a disconnected session: every statement fails). */
  protected VdbSession(VxxTargetCredentials creds)
  {
    m_conn = null;
    m_creds = creds;
    synchronized (VdbSession.class)
    {
      m_sessionId = s_nextId++;
    }
  }

  /** A second session object on the connection of another (they share one database session). */
  protected VdbSession(VdbSession other)
  {
    m_conn = other.m_conn;
    m_creds = other.m_creds;
    m_sessionId = other.m_sessionId;
  }

  public int getSessionId()
  {
    return m_sessionId;
  }

  public VxxTargetCredentials getCredentials()
  {
    return m_creds;
  }

  public String getUsername()
  {
    return m_creds.username;
  }

  public String getPassword()
  {
    return m_creds.password;
  }

  public String getService()
  {
    return m_creds.service;
  }

  public String getRole()
  {
    return m_creds.role;
  }

  /** The connect string of the session: user/password@service. */
  public String getConnectDescriptor()
  {
    return m_creds.username + "/" + m_creds.password + "@" + m_creds.service;
  }

  /** The JDBC connection (for the stand-ins that need it). */
  public Connection getConnection()
  {
    return m_conn;
  }

  public boolean isClosed()
  {
    return m_closed;
  }

  /** Whether the session has a connection to its database. */
  public boolean isRealConnection()
  {
    try
    {
      return m_conn != null && !m_closed && !m_conn.isClosed();
    }
    catch (SQLException e)
    {
      return false;
    }
  }

  /**
   * The connect descriptor of a net service name, as the setting <code>db.tns.&lt;NAME&gt;</code>
   * gives it; "" when the name is not an alias (the stand-in resolves services by name).
   */
  public String getTnsDescriptor(String name)
  {
    return oracle.sysman.vxx.VxxStandInSettings.get("db.tns." + name.trim().toUpperCase(), "");
  }

  /** Ends the session (an open transaction is rolled back). */
  public void close() throws VdbSQLException, VdbLostConnectionException
  {
    if (!m_closed && m_conn != null)
    {
      m_closed = true;
      try
      {
        if (!m_conn.getAutoCommit())
          m_conn.rollback();
        m_conn.close();
      }
      catch (SQLException e)
      {
        throw Vdb.sqlException(e, "close");
      }
    }
  }

  /** Ends the session, tracing a failure instead of reporting it. */
  public void closeQuietly()
  {
    try
    {
      close();
    }
    catch (Exception e)
    {
      VxxtTRACE.out("closing session " + m_sessionId + ": " + e.getMessage());
    }
  }

  protected void checkOpen() throws VdbLostConnectionException
  {
    if (m_conn == null)
      throw new VdbLostConnectionException("ORA-03114: not connected to the database", 3114);
    if (m_closed)
      throw new VdbLostConnectionException("ORA-01012: session " + m_sessionId + " is closed", 1012);
  }

  public VdbStatement createStatement(String sql)
    throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    try
    {
      return new VdbStatement(m_conn.prepareStatement(VdbDatabase.toStandIn(sql)), sql);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, sql);
    }
  }

  public VdbStatement createStatement(VdbSQLItem item)
    throws VdbSQLException, VdbLostConnectionException
  {
    return createStatement(item.getStatement());
  }

  public VdbStatement createStatement(VdbSQLItem item, VdbParamList params)
    throws VdbSQLException, VdbLostConnectionException
  {
    return createStatement(item.doSubs(params));
  }

  public VdbCallableStatement createCallableStatement(String sql)
    throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    try
    {
      return new VdbCallableStatement(m_conn.prepareCall(VdbDatabase.toStandIn(sql)), sql);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, sql);
    }
  }

  public VdbResultSet executeQuery(VdbStatement stmt)
    throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    return stmt.executeQuery();
  }

  public int executeDML(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    return stmt.executeUpdate();
  }

  public int executeDML(String sql) throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    try (Statement st = m_conn.createStatement())
    {
      return st.executeUpdate(VdbDatabase.toStandIn(sql));
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, sql);
    }
  }

  public int executeDML(VdbSQLItem item, VdbParamList params)
    throws VdbSQLException, VdbLostConnectionException
  {
    return executeDML(item.doSubs(params));
  }

  public void executeDDL(String sql) throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    try (Statement st = m_conn.createStatement())
    {
      st.execute(VdbDatabase.toStandIn(sql));
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, sql);
    }
  }

  /** Runs a query and returns all its rows as strings (null values as null). */
  public String[][] executeQuery(String sql) throws VdbSQLException, VdbLostConnectionException
  {
    return executeQueryWithBinds(sql, new String[0]);
  }

  /** Runs a query with its ? markers bound to the values in order; all rows as strings. */
  public String[][] executeQueryWithBinds(String sql, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    try (PreparedStatement ps = m_conn.prepareStatement(VdbDatabase.toStandIn(sql)))
    {
      for (int i = 0; i < binds.length; i++)
        ps.setString(i + 1, binds[i]);
      try (ResultSet rs = ps.executeQuery())
      {
        return VdbResultSet.toStrings(rs);
      }
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, sql);
    }
  }

  /** The first column of the first row of a query, as an int (0 when there is no row). */
  public int executeSingletonIntQuery(String sql) throws VdbSQLException, VdbLostConnectionException
  {
    String[][] rows = executeQuery(sql);
    return (rows.length == 0 || rows[0][0] == null) ? 0 : Integer.parseInt(rows[0][0].trim());
  }

  public int executeSingletonIntQuery(VdbStatement stmt)
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbResultSet rs = executeQuery(stmt);
    try
    {
      return rs.next() ? rs.getInt(1) : 0;
    }
    finally
    {
      rs.close();
    }
  }

  /** The version of the database product (V$INSTANCE), e.g. "9.2.0.1.0". */
  public String getDatabaseProductVersion() throws VdbSQLException, VdbLostConnectionException
  {
    return executeQuery("SELECT VERSION FROM SYS.V$INSTANCE")[0][0];
  }

  /** The compatibility level of the database (the COMPATIBLE parameter). */
  public String getDatabaseCompatibleVersion() throws VdbSQLException, VdbLostConnectionException
  {
    return executeQuery("SELECT VALUE FROM SYS.V$PARAMETER WHERE NAME = 'compatible'")[0][0];
  }

  /** Compares the product version with a dotted version: less than, equal to or more than 0. */
  public int compareDatabaseProductVersionTo(String version)
    throws VdbSQLException, VdbLostConnectionException
  {
    return compareVersions(getDatabaseProductVersion(), version);
  }

  public int compareDatabaseCompatibleVersionTo(String version)
    throws VdbSQLException, VdbLostConnectionException
  {
    return compareVersions(getDatabaseCompatibleVersion(), version);
  }

  /** Compares dotted versions part by part, the shorter one padded with zeros. */
  public static int compareVersions(String v1, String v2)
  {
    StringTokenizer t1 = new StringTokenizer(v1, ".");
    StringTokenizer t2 = new StringTokenizer(v2, ".");
    while (t1.hasMoreTokens() || t2.hasMoreTokens())
    {
      int p1 = t1.hasMoreTokens() ? Integer.parseInt(t1.nextToken().trim()) : 0;
      int p2 = t2.hasMoreTokens() ? Integer.parseInt(t2.nextToken().trim()) : 0;
      if (p1 != p2)
        return p1 < p2 ? -1 : 1;
    }
    return 0;
  }

  /** Whether the database has the product option of that number installed (V$OPTION). */
  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException
  {
    if (option < 0 || option >= OPTIONS.length)
      return false;
    return executeQueryWithBinds("SELECT VALUE FROM SYS.V$OPTION WHERE PARAMETER = ? AND VALUE = 'TRUE'",
                                 new String[] { OPTIONS[option] }).length > 0;
  }

  /** The database block size in bytes (the db_block_size parameter). */
  public int getDBBlockSize() throws VdbSQLException, VdbLostConnectionException
  {
    return executeSingletonIntQuery("SELECT VALUE FROM SYS.V$PARAMETER WHERE NAME = 'db_block_size'");
  }
}
