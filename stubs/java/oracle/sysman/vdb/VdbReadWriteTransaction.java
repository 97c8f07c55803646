// Stand-in for the shared database library: one read-write transaction of a transaction session.
package oracle.sysman.vdb;

import java.sql.SQLException;

/** Statements run in the transaction until executeCommit or executeRollback ends it. */
public class VdbReadWriteTransaction
{
  private final VdbTransactionSession m_session;
  private boolean m_active = true;

  VdbReadWriteTransaction(VdbTransactionSession session)
  {
    m_session = session;
  }

  public boolean isActive()
  {
    return m_active;
  }

  private void checkActive() throws VdbTransactionException
  {
    if (!m_active)
      throw new VdbTransactionException("The read-write transaction has ended");
  }

  public int executeDML(String sql)
    throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
  {
    checkActive();
    return m_session.executeDML(sql);
  }

  public int executeDML(VdbStatement stmt)
    throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
  {
    checkActive();
    return m_session.executeDML(stmt);
  }

  public VdbResultSet executeQuery(VdbStatement stmt)
    throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
  {
    checkActive();
    return m_session.executeQuery(stmt);
  }

  public void executeCommit()
    throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
  {
    checkActive();
    try
    {
      m_session.getConnection().commit();
      m_active = false;
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, "COMMIT");
    }
  }

  public void executeRollback()
    throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
  {
    checkActive();
    try
    {
      m_session.getConnection().rollback();
      m_active = false;
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, "ROLLBACK");
    }
  }
}
