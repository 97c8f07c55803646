// Stand-in for the shared database library: the client's session object on a VdbCORBASession.
package oracle.sysman.vdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A client session on the database session a VdbCORBASession stands for (the two share its
 * connection). Queries return their rows as strings.
 */
public class VdbIDLSession extends VdbAutoCommitSession
{
  private final VdbCORBASession m_corba;
  private short m_sqlLogSize;
  private int m_sqlLogged;

  public VdbIDLSession(VdbCORBASession corba)
  {
    super(((VdbCORBASessionImpl) corba).getSession());
    m_corba = corba;
  }

  public VdbCORBASession getCORBASession()
  {
    return m_corba;
  }

  /** Closes the database session behind the handle. */
  public void close() throws VdbSQLException, VdbLostConnectionException
  {
    ((VdbCORBASessionImpl) m_corba).getSession().close();
  }

  /**
   * Traces the next <code>count</code> statements of this session (0 turns the trace off).
   */
  public void setSQLLoggingOn(short count)
  {
    m_sqlLogSize = count;
    m_sqlLogged = 0;
  }

  private void log(String sql)
  {
    if (m_sqlLogged < m_sqlLogSize)
    {
      m_sqlLogged++;
      VxxtTRACE.out("SQL[" + getSessionId() + "]: " + sql);
    }
  }

  public String[][] executeQueryWithBinds(String sql, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    log(sql);
    return super.executeQueryWithBinds(sql, binds);
  }

  public int executeDML(String sql) throws VdbSQLException, VdbLostConnectionException
  {
    log(sql);
    return super.executeDML(sql);
  }

  public void executeDDL(String sql) throws VdbSQLException, VdbLostConnectionException
  {
    log(sql);
    super.executeDDL(sql);
  }

  /**
   * Runs a query and keeps all its rows (at most maxRows, 0 for all) with the labels and types
   * of its columns. With formatDates, date and time values are written in the session's
   * timestamp format (getNLSTimestampFormat).
   */
  public VdbCachedResultSet executeCachedQueryDF(String sql, boolean formatDates, int maxRows)
    throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    log(sql);
    String format = formatDates ? getNLSTimestampFormat() : null;
    try (PreparedStatement ps = m_conn.prepareStatement(VdbDatabase.toStandIn(sql)))
    {
      if (maxRows > 0)
        ps.setMaxRows(maxRows);
      try (ResultSet rs = ps.executeQuery())
      {
        return new VdbCachedResultSet(rs, format);
      }
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, sql);
    }
  }

  /** The session's timestamp format (NLS_TIMESTAMP_FORMAT), e.g. "DD-MON-RR HH.MI.SSXFF AM". */
  public String getNLSTimestampFormat() throws VdbSQLException, VdbLostConnectionException
  {
    return executeQuery("SELECT VALUE FROM SYS.NLS_SESSION_PARAMETERS WHERE PARAMETER = 'NLS_TIMESTAMP_FORMAT'")[0][0];
  }

  /** The state of the instance: 0 shut down, 1 started, 2 mounted, 3 open. */
  public int getDatabaseState() throws VdbSQLException, VdbLostConnectionException
  {
    String status = executeQuery("SELECT STATUS FROM SYS.V$INSTANCE")[0][0];
    if ("OPEN".equals(status))
      return 3;
    if ("MOUNTED".equals(status))
      return 2;
    if ("STARTED".equals(status))
      return 1;
    return 0;
  }

  /** Whether the user may read the whole dictionary (SELECT ANY TABLE, directly or by a role). */
  public boolean checkSysPrivs() throws VdbSQLException, VdbLostConnectionException
  {
    return executeSingletonIntQuery(
      "SELECT COUNT(*) FROM SYS.DBA_SYS_PRIVS WHERE PRIVILEGE = 'SELECT ANY TABLE' AND "
      + "(GRANTEE = USER OR GRANTEE IN (SELECT GRANTED_ROLE FROM SYS.DBA_ROLE_PRIVS WHERE GRANTEE = USER))") > 0;
  }

  /** Whether the user may administer change management (holds the DBA role). */
  public boolean hasCMPrivs() throws VdbSQLException, VdbLostConnectionException
  {
    return executeSingletonIntQuery(
      "SELECT COUNT(*) FROM SYS.DBA_ROLE_PRIVS WHERE GRANTEE = USER AND GRANTED_ROLE = 'DBA'") > 0;
  }
}
