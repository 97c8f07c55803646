// Stand-in for the shared database library: a whole query result kept in memory with its column facts.
package oracle.sysman.vdb;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

import oracle.sysman.dateFormat.OracleDateFormat;

/** Rows of strings with the label and java.sql.Types code of each column (columns from 0). */
public class VdbCachedResultSet
{
  private final String[] m_labels;
  private final int[] m_types;
  private final String[][] m_rows;

  VdbCachedResultSet(ResultSet rs, String dateFormat) throws SQLException
  {
    ResultSetMetaData md = rs.getMetaData();
    int cols = md.getColumnCount();
    m_labels = new String[cols];
    m_types = new int[cols];
    for (int i = 0; i < cols; i++)
    {
      m_labels[i] = md.getColumnLabel(i + 1);
      m_types[i] = md.getColumnType(i + 1);
    }
    OracleDateFormat df = (dateFormat == null) ? null : new OracleDateFormat(dateFormat);
    Vector rows = new Vector();
    while (rs.next())
    {
      String[] row = new String[cols];
      for (int i = 0; i < cols; i++)
      {
        boolean isDate = m_types[i] == Types.DATE || m_types[i] == Types.TIMESTAMP
                         || m_types[i] == Types.TIMESTAMP_WITH_TIMEZONE;
        if (df != null && isDate)
        {
          Timestamp ts = rs.getTimestamp(i + 1);
          row[i] = (ts == null) ? null : df.format(ts);
        }
        else
          row[i] = VdbResultSet.text(rs, i + 1);
      }
      rows.addElement(row);
    }
    m_rows = new String[rows.size()][];
    rows.copyInto(m_rows);
  }

  public int getNumRows()
  {
    return m_rows.length;
  }

  public int getNumColumns()
  {
    return m_labels.length;
  }

  public String getColumnLabel(int column)
  {
    return m_labels[column];
  }

  public int getColumnType(int column)
  {
    return m_types[column];
  }

  public String getItem(int row, int column)
  {
    return m_rows[row][column];
  }
}
