// Stand-in for the shared database library: the in-process servant of a VdbCORBASession.
package oracle.sysman.vdb;

import org.omg.CORBA.portable.ObjectImpl;

import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The handle of an auto-commit session in this process. A handle made from credentials alone
 * is a disconnected session: its id is new and it has no connection.
 */
public class VdbCORBASessionImpl extends ObjectImpl implements VdbCORBASession
{
  private static final String[] IDS = { VdbCORBASessionHelper.id() };

  private final VdbAutoCommitSession m_session;

  public VdbCORBASessionImpl(VdbAutoCommitSession session)
  {
    m_session = session;
  }

  /** A disconnected session for the credentials. */
  public VdbCORBASessionImpl(VxxTargetCredentials creds)
  {
    m_session = new VdbAutoCommitSession(creds, this);
  }

  /** The session behind the handle. */
  public VdbAutoCommitSession getSession()
  {
    return m_session;
  }

  public String[] _ids()
  {
    return IDS;
  }

  public int getSessionId()
  {
    return m_session.getSessionId();
  }

  public String getUsername()
  {
    return m_session.getUsername();
  }

  public String getPassword()
  {
    return m_session.getPassword();
  }

  public String getService()
  {
    return m_session.getService();
  }

  public String getRole()
  {
    return m_session.getRole();
  }

  public String getTnsDescriptor(String tnsName)
  {
    return m_session.getTnsDescriptor(tnsName);
  }

  public void close()
  {
    m_session.closeQuietly();
  }
}
