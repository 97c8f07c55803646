// Stand-in for the shared GUI library: the client's view of a cached query result.
package oracle.sysman.vtx;

import oracle.sysman.vdb.VdbCachedResultSet;

/** A cached result (rows and columns from 0) until it is released. */
public class VtxCachedResultSet
{
  private VdbCachedResultSet m_rs;
  private final boolean m_trimValues;

  /** With trimValues, the values are handed out without leading and trailing blanks. */
  public VtxCachedResultSet(VdbCachedResultSet rs, boolean trimValues)
  {
    m_rs = rs;
    m_trimValues = trimValues;
  }

  public int getNumRows()
  {
    return m_rs.getNumRows();
  }

  public int getNumColumns()
  {
    return m_rs.getNumColumns();
  }

  public String getColumnLabel(int column)
  {
    return m_rs.getColumnLabel(column);
  }

  public int getColumnType(int column)
  {
    return m_rs.getColumnType(column);
  }

  public String getItem(int row, int column)
  {
    String value = m_rs.getItem(row, column);
    return (m_trimValues && value != null) ? value.trim() : value;
  }

  /** Lets the rows go. */
  public void release()
  {
    m_rs = null;
  }
}
