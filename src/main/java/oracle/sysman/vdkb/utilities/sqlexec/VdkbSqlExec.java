package oracle.sysman.vdkb.utilities.sqlexec;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * SQL executor of the index tuning wizard, on the repository or on the
 * target database. A statement is set with statement(); its input arguments
 * are bound in the order they are added, to the bind markers (:1, :name) of
 * the statement in order; its output arguments are the selected columns in
 * order. execute() runs it once and keeps the first row, openStream() and
 * fetchStream() walk all rows.
 */
public class VdkbSqlExec
{
  /** Connect with normal privileges */
  public static final int NORMAL  = 0;
  /** Connect as SYSDBA */
  public static final int SYSDBA  = 2;
  /** Connect as SYSOPER */
  public static final int SYSOPER = 4;

  /**
   * @param repository true for the repository, false for the target database
   */
  public VdkbSqlExec(boolean repository)
  {
    m_repository = repository;
  }

  /**
   * Connects to the repository.
   * @param connStr user/password@service
   * @param privilege NORMAL, SYSDBA or SYSOPER
   */
  public void connectRepository(String connStr, int privilege) throws VdkbXPException
  {
    connect(connStr, privilege);
  }

  /**
   * Connects to the target database.
   * @param connStr user/password@service
   * @param privilege NORMAL, SYSDBA or SYSOPER
   */
  public void connectTarget(String connStr, int privilege) throws VdkbXPException
  {
    connect(connStr, privilege);
  }

  public void disconnectRepository() throws VdkbXPException
  {
    disconnect();
  }

  public void disconnectTarget() throws VdkbXPException
  {
    disconnect();
  }

  /**
   * Sets the statement to run next; its arguments are added afterwards.
   */
  public void statement(String sql)
  {
    m_sql = sql;
  }

  public void addInputArg(String value)
  {
    m_inputs.addElement(value);
  }

  public void addInputArg(int value)
  {
    m_inputs.addElement(new Integer(value));
  }

  public void addOutputArgString()
  {
    m_outputTypes.addElement(STRING);
  }

  public void addOutputArgInt()
  {
    m_outputTypes.addElement(INT);
  }

  /**
   * Forgets the arguments and the values read; the statement stays.
   */
  public void clearArguments()
  {
    m_inputs.removeAllElements();
    m_outputTypes.removeAllElements();
    m_outputs = null;
  }

  /**
   * Runs the statement once. With output arguments it is a query whose
   * first row is kept for the getters; otherwise it is DML or DDL.
   */
  public void execute() throws VdkbXPException
  {
    if (m_outputTypes.isEmpty())
    {
      VdbStatement stmt = prepare();
      try
      {
        getSession().executeDML(stmt);
      }
      catch (VdbSQLException e)
      {
        throw failure(e);
      }
      catch (VdbLostConnectionException e)
      {
        throw failure(e);
      }
      finally
      {
        Vdb.forceStatementClose(stmt);
      }
    }
    else
    {
      openStream();
      try
      {
        if (!fetchStream())
          throw new VdkbXPException("ORA-01403: no data found");
      }
      finally
      {
        closeStream();
      }
    }
  }

  /**
   * Runs the statement as a query whose rows fetchStream() reads.
   */
  public void openStream() throws VdkbXPException
  {
    closeStream();
    m_stream = prepare();
    try
    {
      m_rows = getSession().executeQuery(m_stream);
    }
    catch (VdbSQLException e)
    {
      throw failure(e);
    }
    catch (VdbLostConnectionException e)
    {
      throw failure(e);
    }
  }

  /**
   * Reads the next row into the output arguments.
   * @return false when there is no more row
   */
  public boolean fetchStream() throws VdkbXPException
  {
    if (m_rows == null)
      throw new VdkbXPException("No open stream");
    try
    {
      if (!m_rows.next())
        return false;

      m_outputs = new Object[m_outputTypes.size()];
      for (int i = 0; i < m_outputs.length; i++)
      {
        if (m_outputTypes.elementAt(i) == INT)
          m_outputs[i] = new Integer(m_rows.getInt(i + 1));
        else
          m_outputs[i] = m_rows.getString(i + 1);
      }
      return true;
    }
    catch (VdbSQLException e)
    {
      throw failure(e);
    }
    catch (VdbLostConnectionException e)
    {
      throw failure(e);
    }
  }

  public void closeStream() throws VdkbXPException
  {
    if (m_rows != null)
      m_rows.close();
    Vdb.forceStatementClose(m_stream);
    m_rows = null;
    m_stream = null;
  }

  /**
   * @param index position of the output argument, from 0
   * @return the value of the row read last; null for a NULL column
   */
  public String getOutputString(int index)
  {
    return (m_outputs == null) ? null : (String) m_outputs[index];
  }

  /**
   * @param index position of the output argument, from 0
   * @return the value of the row read last
   */
  public int getOutputInt(int index)
  {
    return (m_outputs == null) ? 0 : ((Integer) m_outputs[index]).intValue();
  }

  private void connect(String connStr, int privilege) throws VdkbXPException
  {
    disconnect();

    // user/password@service
    String user = connStr;
    String service = "";
    String password = "";
    int at = user.lastIndexOf('@');
    if (at != -1)
    {
      service = user.substring(at + 1);
      user = user.substring(0, at);
    }
    int slash = user.indexOf('/');
    if (slash != -1)
    {
      password = user.substring(slash + 1);
      user = user.substring(0, slash);
    }

    String role = (privilege == SYSDBA) ? "SYSDBA" : (privilege == SYSOPER) ? "SYSOPER" : "Normal";
    try
    {
      m_session = new VdbAutoCommitSession(
        new VxxTargetCredentials(user, password, service, role, Locale.getDefault().toString()));
    }
    catch (VdbSQLException e)
    {
      throw failure(e);
    }
    catch (VdbLostConnectionException e)
    {
      throw failure(e);
    }
  }

  private void disconnect() throws VdkbXPException
  {
    closeStream();
    if (m_session == null)
      return;
    try
    {
      m_session.close();
    }
    catch (VdbSQLException e)
    {
      throw failure(e);
    }
    catch (VdbLostConnectionException e)
    {
      throw failure(e);
    }
    finally
    {
      m_session = null;
    }
  }

  public VdbSession getSession() throws VdkbXPException
  {
    if (m_session == null)
      throw new VdkbXPException("ORA-03114: not connected to " +
                                (m_repository ? "the repository" : "the target database"));
    return m_session;
  }

  /**
   * Prepares the statement with the bind markers replaced by positional
   * markers and binds the input arguments.
   */
  private VdbStatement prepare() throws VdkbXPException
  {
    VdbStatement stmt = null;
    try
    {
      stmt = getSession().createStatement(toPositional(m_sql));
      for (int i = 0; i < m_inputs.size(); i++)
      {
        Object value = m_inputs.elementAt(i);
        if (value instanceof Integer)
          stmt.bindParameter(((Integer) value).intValue());
        else
          stmt.bindParameter((String) value);
      }
      return stmt;
    }
    catch (VdbSQLException e)
    {
      Vdb.forceStatementClose(stmt);
      throw failure(e);
    }
    catch (VdbLostConnectionException e)
    {
      Vdb.forceStatementClose(stmt);
      throw failure(e);
    }
  }

  /**
   * Replaces each bind marker (a colon followed by a name or number, outside
   * quotes) with '?'.
   */
  private static String toPositional(String sql)
  {
    StringBuffer out = new StringBuffer();
    boolean quoted = false;
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (c == '\'')
        quoted = !quoted;
      if (!quoted && c == ':' && i + 1 < sql.length() &&
          Character.isLetterOrDigit(sql.charAt(i + 1)))
      {
        out.append('?');
        while (i + 1 < sql.length() &&
               (Character.isLetterOrDigit(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_'))
          i++;
      }
      else
        out.append(c);
    }
    return out.toString();
  }

  private static VdkbXPException failure(Exception e)
  {
    return new VdkbXPException(e.getMessage());
  }

  private static final Integer STRING = new Integer(0);
  private static final Integer INT    = new Integer(1);

  private boolean      m_repository;
  private VdbSession   m_session = null;
  private String       m_sql = null;
  private Vector       m_inputs = new Vector();
  private Vector       m_outputTypes = new Vector();
  private Object[]     m_outputs = null;
  private VdbStatement m_stream = null;
  private VdbResultSet m_rows = null;
}
