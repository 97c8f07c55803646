// Stand-in for the database driver's binary large object value.
package oracle.sql;

import java.sql.SQLException;

/** The bytes of a BLOB column value, read whole. Positions count from 1 as in JDBC. */
public class BLOB
{
  private final byte[] m_bytes;

  public BLOB(byte[] bytes)
  {
    m_bytes = bytes;
  }

  public long length() throws SQLException
  {
    return m_bytes.length;
  }

  /** <code>length</code> bytes from position <code>pos</code> (from 1). */
  public byte[] getBytes(long pos, int length) throws SQLException
  {
    if (pos < 1 || pos > m_bytes.length + 1L)
      throw new SQLException("invalid BLOB position " + pos);
    int from = (int) (pos - 1);
    int n = Math.min(length, m_bytes.length - from);
    byte[] out = new byte[n];
    System.arraycopy(m_bytes, from, out, 0, n);
    return out;
  }
}
