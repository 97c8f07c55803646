// Stand-in for the shared database library: a call with in and out parameters.
package oracle.sysman.vdb;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Vector;

/**
 * A callable statement. The in values (bindParameter) and out parameters (registerOutParameter,
 * a java.sql.Types code) take the ? markers in the order they are given; getLong(n) reads the
 * n-th out parameter after the call.
 */
public class VdbCallableStatement extends VdbStatement
{
  private final Vector m_outIndexes = new Vector();

  VdbCallableStatement(CallableStatement stmt, String sql)
  {
    super(stmt, sql);
  }

  public void registerOutParameter(int sqlType) throws VdbSQLException, VdbLostConnectionException
  {
    int index = next();
    try
    {
      ((CallableStatement) m_stmt).registerOutParameter(index, sqlType);
      m_outIndexes.addElement(Integer.valueOf(index));
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  VdbResultSet executeCall() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      boolean hasRows = m_stmt.execute();
      return new VdbResultSet(hasRows ? m_stmt.getResultSet() : null);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  /** The n-th out parameter (from 1) as a long. */
  public long getLong(int n) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return ((CallableStatement) m_stmt).getLong(((Integer) m_outIndexes.elementAt(n - 1)).intValue());
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  public void clearParameters() throws VdbSQLException, VdbLostConnectionException
  {
    super.clearParameters();
    m_outIndexes.removeAllElements();
  }
}
