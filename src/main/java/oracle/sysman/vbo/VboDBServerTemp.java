package oracle.sysman.vbo;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionImpl;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * The in-process core of the object server: it keeps the database sessions it opened (by
 * session id, for the whole process, so that every server and object finds them) and the
 * session on the repository. Objects use it to find the session behind a session handle.
 * <p>
 * Settings read (see VxxStandInSettings): <code>oms.repository</code>, the repository connect
 * string <code>user/password@service</code> (no default: without it there is no repository).
 */
public class VboDBServerTemp extends ObjectImpl implements VboServer
{
  private static final Hashtable s_sessions = new Hashtable();

  private VdbAutoCommitSession m_repositorySession = null;

  public VboDBServerTemp()
  {
  }

  public String[] _ids()
  {
    return new String[] { VboServerHelper.id() };
  }

  /** Opens a session on the credentials and keeps it. */
  protected VdbAutoCommitSession openSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession sess = new VdbAutoCommitSession(credentials);
    s_sessions.put(Integer.valueOf(sess.getSessionId()), sess);
    return sess;
  }

  /** Closes a kept session. */
  protected void closeSession(int sessionId) throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession sess = (VdbAutoCommitSession) s_sessions.remove(Integer.valueOf(sessionId));
    if (sess != null)
      sess.close();
    if (sess == m_repositorySession)
      m_repositorySession = null;
  }

  /**
   * The kept session of that id.
   *
   * @exception VboInitFailureException if there is none
   */
  public VdbAutoCommitSession findSession(int sessionId) throws VboInitFailureException
  {
    VdbAutoCommitSession sess = (VdbAutoCommitSession) s_sessions.get(Integer.valueOf(sessionId));
    if (sess == null)
      throw new VboInitFailureException(0, "No session " + sessionId, new String[0]);
    return sess;
  }

  /**
   * The session behind a session handle: the handle's own session, a kept session of its id,
   * or a new one on its credentials.
   */
  public VdbAutoCommitSession findSession(VdbCORBASession handle) throws VboInitFailureException
  {
    if (handle instanceof VdbCORBASessionImpl)
      return ((VdbCORBASessionImpl) handle).getSession();
    VdbAutoCommitSession sess = (VdbAutoCommitSession) s_sessions.get(Integer.valueOf(handle.getSessionId()));
    if (sess != null)
      return sess;
    try
    {
      sess = openSession(new VxxTargetCredentials(handle.getUsername(), handle.getPassword(),
                                                  handle.getService(), handle.getRole(),
                                                  Locale.getDefault().toString()));
      s_sessions.put(Integer.valueOf(handle.getSessionId()), sess);
      return sess;
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
    }
  }

  /**
   * The repository credentials of the settings.
   *
   * @exception VdbSQLException if no repository is set up
   */
  protected static VxxTargetCredentials getRepositoryCredentials() throws VdbSQLException
  {
    String connect = VxxStandInSettings.get("oms.repository", null);
    if (connect == null)
    {
      VdbSQLException e = new VdbSQLException();
      e.reason = "No repository is set up (setting oms.repository)";
      e.sqlStmt = "";
      throw e;
    }
    return parseConnectString(connect);
  }

  /**
   * Credentials from <code>user/password@service[ as ROLE]</code>.
   */
  protected static VxxTargetCredentials parseConnectString(String connect)
  {
    String role = "NORMAL";
    String s = connect.trim();
    int as = s.toUpperCase().lastIndexOf(" AS ");
    if (as > 0)
    {
      role = s.substring(as + 4).trim().toUpperCase();
      s = s.substring(0, as).trim();
    }
    int slash = s.indexOf('/');
    int at = s.lastIndexOf('@');
    String user = slash < 0 ? (at < 0 ? s : s.substring(0, at)) : s.substring(0, slash);
    String pw = slash < 0 ? "" : (at < slash ? s.substring(slash + 1) : s.substring(slash + 1, at));
    String service = at < 0 ? "" : s.substring(at + 1);
    return new VxxTargetCredentials(user, pw, service, role, Locale.getDefault().toString());
  }

  /**
   * A session on the repository: with <code>shared</code> the one kept by this server, else a
   * new one that the caller closes.
   *
   * @exception VboInitFailureException if no repository is set up or it cannot be reached
   */
  public VdbAutoCommitSession getRepositorySession(boolean shared) throws VboInitFailureException
  {
    try
    {
      if (!shared)
        return openSession(getRepositoryCredentials());
      if (m_repositorySession == null || m_repositorySession.isClosed())
        m_repositorySession = openSession(getRepositoryCredentials());
      return m_repositorySession;
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
    }
  }
}
