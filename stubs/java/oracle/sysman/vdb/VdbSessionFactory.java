// Stand-in for the shared database library: hands out database sessions and keeps released ones for reuse.
package oracle.sysman.vdb;

import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Opens auto-commit and transaction sessions. Auto-commit sessions given back by releaseToPool
 * are handed out again to the same credentials.
 */
public class VdbSessionFactory
{
  /** The JDBC sub-protocol of the sessions (the database stand-in's driver). */
  public static String protocol = "h2:";

  private final boolean m_trace;
  private final boolean m_debug;
  private final HashMap m_pool = new HashMap();

  /** A factory that traces nothing. */
  public VdbSessionFactory()
  {
    this(false, false);
  }

  public VdbSessionFactory(boolean trace, boolean debug)
  {
    m_trace = trace;
    m_debug = debug;
  }

  private static String key(VxxTargetCredentials c)
  {
    return (c.username + "/" + c.password + "@" + c.service + " " + c.role).toUpperCase();
  }

  public synchronized VdbAutoCommitSession getAutoCommitSession(VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException
  {
    Vector idle = (Vector) m_pool.get(key(creds));
    while (idle != null && !idle.isEmpty())
    {
      VdbAutoCommitSession s = (VdbAutoCommitSession) idle.remove(idle.size() - 1);
      if (s.isRealConnection())
      {
        if (m_debug)
          VxxtTRACE.out("VdbSessionFactory: reusing session " + s.getSessionId());
        return s;
      }
    }
    VdbAutoCommitSession s = new VdbAutoCommitSession(creds);
    if (m_trace)
      VxxtTRACE.out("VdbSessionFactory: session " + s.getSessionId() + " for " + creds);
    return s;
  }

  public VdbTransactionSession getTransactionSession(VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbTransactionSession s = new VdbTransactionSession(creds);
    if (m_trace)
      VxxtTRACE.out("VdbSessionFactory: transaction session " + s.getSessionId() + " for " + creds);
    return s;
  }

  /** Gives a session back for reuse. */
  public synchronized void releaseToPool(VdbAutoCommitSession session)
  {
    if (session == null || !session.isRealConnection())
      return;
    String k = key(session.getCredentials());
    Vector idle = (Vector) m_pool.get(k);
    if (idle == null)
      m_pool.put(k, idle = new Vector());
    if (!idle.contains(session))
      idle.addElement(session);
  }
}
