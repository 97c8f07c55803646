// Stand-in for the shared database library: a call with in and out parameters.
package oracle.sysman.vdb;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * A callable statement. The in values (bindParameter) and out parameters (registerOutParameter,
 * a java.sql.Types code) take the ? markers in the order they are given; getLong(n) reads the
 * out parameter of marker n after the call.
 */
public class VdbCallableStatement extends VdbStatement
{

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

  /** Out parameter n (the n-th marker of the call, from 1) as a long. */
  public long getLong(int n) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return ((CallableStatement) m_stmt).getLong(n);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }
}
