// Stand-in for the shared database library: a prepared statement whose ? markers are bound in order.
package oracle.sysman.vdb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;


/**
 * A prepared statement. Each bindParameter binds the next ? marker; clearParameters starts
 * again at the first.
 */
public class VdbStatement
{
  protected final PreparedStatement m_stmt;
  protected final String m_sql;
  protected int m_nextParam = 1;

  VdbStatement(PreparedStatement stmt, String sql)
  {
    m_stmt = stmt;
    m_sql = sql;
  }

  public String getSQL()
  {
    return m_sql;
  }

  protected int next()
  {
    return m_nextParam++;
  }

  public void bindParameter(String value) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      if (value == null)
        m_stmt.setNull(next(), Types.VARCHAR);
      else
        m_stmt.setString(next(), value);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  public void bindParameter(int value) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      m_stmt.setInt(next(), value);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  public void bindParameter(short value) throws VdbSQLException, VdbLostConnectionException
  {
    bindParameter((int) value);
  }

  public void bindParameter(long value) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      m_stmt.setLong(next(), value);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  public void bindParameter(byte[] value) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      if (value == null)
        m_stmt.setNull(next(), Types.VARBINARY);
      else
        m_stmt.setBytes(next(), value);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  /**
   * Binds the text of a stream of two-byte characters (UnicodeByteInputStream); length is the
   * number of characters.
   */
  public void bindUnicodeStream(InputStream in, int length)
    throws VdbSQLException, VdbLostConnectionException
  {
    ByteArrayOutputStream buf = new ByteArrayOutputStream(length * 2);
    try
    {
      byte[] b = new byte[4096];
      int n;
      while (buf.size() < length * 2 && (n = in.read(b)) > 0)
        buf.write(b, 0, n);
    }
    catch (IOException e)
    {
      throw new VdbSQLException("cannot read the stream to bind: " + e.getMessage(), 0, 0, m_sql);
    }
    String text = new String(buf.toByteArray(), StandardCharsets.UTF_16BE);
    bindParameter(text.length() > length ? text.substring(0, length) : text);
  }

  public void clearParameters() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      m_stmt.clearParameters();
      m_nextParam = 1;
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  VdbResultSet executeQuery() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return new VdbResultSet(m_stmt.executeQuery());
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  int executeUpdate() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_stmt.executeUpdate();
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }

  public void close() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      m_stmt.close();
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, m_sql);
    }
  }
}
