// Stand-in for the shared database library: a session whose every statement commits by itself.
package oracle.sysman.vdb;

import oracle.sysman.vxx.VxxTargetCredentials;

/** A session in auto-commit mode. Its CORBA handle is made once, on demand. */
public class VdbAutoCommitSession extends VdbSession
{
  private VdbCORBASession m_corba;

  public VdbAutoCommitSession(VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException
  {
    super(creds, true);
  }

  /** A disconnected session, made by its handle. */
  VdbAutoCommitSession(VxxTargetCredentials creds, VdbCORBASession handle)
  {
    super(creds);
    m_corba = handle;
  }

  /** Another session object on the same connection. */
  protected VdbAutoCommitSession(VdbAutoCommitSession other)
  {
    super(other);
    m_corba = other.getCORBASession();
  }

  /** The handle of this session that travels to the object servers. */
  public synchronized VdbCORBASession getCORBASession()
  {
    if (m_corba == null)
      m_corba = new VdbCORBASessionImpl(this);
    return m_corba;
  }

  public VdbResultSet executeQuery(VdbCallableStatement stmt)
    throws VdbSQLException, VdbLostConnectionException
  {
    checkOpen();
    return stmt.executeCall();
  }
}
