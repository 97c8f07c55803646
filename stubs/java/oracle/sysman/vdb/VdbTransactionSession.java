// Stand-in for the shared database library: a session whose changes commit only when told.
package oracle.sysman.vdb;

import java.sql.SQLException;

import oracle.sysman.vxx.VxxTargetCredentials;

/** A session out of auto-commit; it runs one read-write transaction at a time. */
public class VdbTransactionSession extends VdbSession
{
  private VdbReadWriteTransaction m_current;

  public VdbTransactionSession(VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException
  {
    super(creds, false);
  }

  /** Starts a read-write transaction; the one before must have ended. */
  public synchronized VdbReadWriteTransaction startReadWriteTransaction()
    throws VdbTransactionException
  {
    if (isClosed())
      throw new VdbTransactionException("The transaction session is closed");
    if (m_current != null && m_current.isActive())
      throw new VdbTransactionException("A read-write transaction is already in progress");
    try
    {
      m_conn.rollback();
    }
    catch (SQLException e)
    {
      throw new VdbTransactionException(e.getMessage());
    }
    m_current = new VdbReadWriteTransaction(this);
    return m_current;
  }
}
