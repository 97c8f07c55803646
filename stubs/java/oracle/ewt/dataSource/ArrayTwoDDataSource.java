// Stand-in for the UI toolkit class oracle.ewt.dataSource.ArrayTwoDDataSource.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.List;

/** A table of data held in memory, as a list of rows. */
public class ArrayTwoDDataSource extends AbstractTwoDDataSource
{
  /** The rows, each a list of the column values. */
  protected final List<List<Object>> m_rows = new ArrayList<List<Object>>();
  private int m_columnCount;

  public ArrayTwoDDataSource()
  {
  }

  public ArrayTwoDDataSource(int columns, int rows)
  {
    m_columnCount = columns;
    for (int i = 0; i < rows; i++)
      m_rows.add(newRow());
  }

  private List<Object> newRow()
  {
    List<Object> r = new ArrayList<Object>(m_columnCount);
    for (int c = 0; c < m_columnCount; c++)
      r.add(null);
    return r;
  }

  public int getColumnCount()
  {
    return m_columnCount;
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  /** The value of a cell; null for a cell beyond the rows held (no data yet). */
  public Object getData(int column, int row)
  {
    if (row >= m_rows.size())
      return null;
    return m_rows.get(row).get(column);
  }

  public void setData(int column, int row, Object data)
  {
    m_rows.get(row).set(column, data);
    invalidateCell(column, row);
  }

  public void addRows(int start, int count)
  {
    for (int i = 0; i < count; i++)
      m_rows.add(start, newRow());
    fireDataSourceEvent(TwoDDataSourceEvent.ROWS_ADDED, start, count);
  }

  public void removeRows(int start, int count)
  {
    if (count <= 0)
      return;
    m_rows.subList(start, start + count).clear();
    fireDataSourceEvent(TwoDDataSourceEvent.ROWS_REMOVED, start, count);
  }

  public void addColumns(int start, int count)
  {
    for (List<Object> r : m_rows)
      for (int i = 0; i < count; i++)
        r.add(start, null);
    m_columnCount += count;
    fireDataSourceEvent(TwoDDataSourceEvent.COLUMNS_ADDED, start, count);
  }

  public void removeColumns(int start, int count)
  {
    if (count <= 0)
      return;
    for (List<Object> r : m_rows)
      r.subList(start, start + count).clear();
    m_columnCount -= count;
    fireDataSourceEvent(TwoDDataSourceEvent.COLUMNS_REMOVED, start, count);
  }
}
