// Stand-in for the shared database library: the rows of a query, read one by one.
package oracle.sysman.vdb;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sql.BLOB;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** A JDBC result set; columns count from 1. A call without rows gives an empty set. */
public class VdbResultSet
{
  private final ResultSet m_rs;

  VdbResultSet(ResultSet rs)
  {
    m_rs = rs;
  }

  public boolean next() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_rs != null && m_rs.next();
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  public String getString(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return text(m_rs, column);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  public int getInt(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_rs.getInt(column);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  public short getShort(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_rs.getShort(column);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  public long getLong(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_rs.getLong(column);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  public byte[] getBytes(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_rs.getBytes(column);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  public InputStream getAsciiStream(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      return m_rs.getAsciiStream(column);
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  /** A binary large object column, or null. */
  public BLOB getBlob(int column) throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      Blob blob = m_rs.getBlob(column);
      return (blob == null) ? null : new BLOB(blob.getBytes(1, (int) blob.length()));
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
  }

  /**
   * The remaining rows as strings, SQL NULL as "" (the library hands these rows over IDL, whose
   * strings have no null); the set is closed afterwards.
   */
  public String[][] getIDLRepresentation() throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      String[][] rows = (m_rs == null) ? new String[0][] : toStrings(m_rs);
      for (int i = 0; i < rows.length; i++)
        java.util.Collections.replaceAll(java.util.Arrays.asList(rows[i]), null, "");
      return rows;
    }
    catch (SQLException e)
    {
      throw Vdb.sqlException(e, null);
    }
    finally
    {
      close();
    }
  }

  /** The remaining rows of a JDBC result set as strings (SQL NULL as null). */
  static String[][] toStrings(ResultSet rs) throws SQLException
  {
    ResultSetMetaData md = rs.getMetaData();
    int cols = md.getColumnCount();
    Vector rows = new Vector();
    while (rs.next())
    {
      String[] row = new String[cols];
      for (int i = 0; i < cols; i++)
        row[i] = text(rs, i + 1);
      rows.addElement(row);
    }
    String[][] result = new String[rows.size()][];
    rows.copyInto(result);
    return result;
  }

  /**
   * A column's value as the database writes it: numbers in plain notation without trailing
   * zeros (10, not 1E+1), other values as the driver gives them.
   */
  static String text(ResultSet rs, int column) throws SQLException
  {
    Object o = rs.getObject(column);
    if (o instanceof java.math.BigDecimal)
    {
      java.math.BigDecimal d = ((java.math.BigDecimal) o).stripTrailingZeros();
      return (d.signum() == 0) ? "0" : d.toPlainString();
    }
    return (o == null) ? null : rs.getString(column);
  }

  public void close()
  {
    try
    {
      if (m_rs != null)
        m_rs.close();
    }
    catch (SQLException e)
    {
      VxxtTRACE.out("closing result set: " + e.getMessage());
    }
  }
}
