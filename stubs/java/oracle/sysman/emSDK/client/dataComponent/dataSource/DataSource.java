// Stand-in for the console SDK's table data source: rows of strings under a row of column headers.
package oracle.sysman.emSDK.client.dataComponent.dataSource;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.SortableTwoDDataSource;

/**
 * A sortable table of cells (column, row) that is also the list of its column headers, so the
 * same object serves a table's cells and its column header.
 */
public class DataSource extends SortableTwoDDataSource implements OneDDataSource
{
  private String[] m_headers;
  private final Vector m_headerListeners = new Vector();

  /**
   * A table with <code>headers</code> and the rows <code>data[row][column]</code>; without headers
   * the columns are numbered from 1.
   */
  public DataSource(String[] headers, String[][] data)
  {
    m_headers = (headers == null) ? new String[0] : headers.clone();
    fill(data);
    if (headers == null)
      numberHeaders();
  }

  private void numberHeaders()
  {
    m_headers = new String[getColumnCount()];
    for (int c = 0; c < m_headers.length; c++)
      m_headers[c] = String.valueOf(c + 1);
  }

  private void fill(String[][] data)
  {
    int columns = m_headers.length;
    if (data != null)
      for (int r = 0; r < data.length; r++)
        if (data[r] != null && data[r].length > columns)
          columns = data[r].length;
    if (getColumnCount() < columns)
      addColumns(getColumnCount(), columns - getColumnCount());
    if (data == null)
      return;
    addRows(0, data.length);
    for (int r = 0; r < data.length; r++)
      if (data[r] != null)
        for (int c = 0; c < data[r].length; c++)
          super.setData(c, r, data[r][c]);
  }

  /** Replaces headers and rows. */
  public void replaceDataSet(String[] headers, String[][] data)
  {
    int oldHeaders = m_headers.length;
    clearData();
    if (getColumnCount() > 0)
      removeColumns(0, getColumnCount());
    m_headers = (headers == null) ? new String[0] : headers.clone();
    fill(data);
    if (headers == null)
      numberHeaders();
    fireHeaders(OneDDataSourceEvent.ITEMS_REMOVED, 0, oldHeaders);
    fireHeaders(OneDDataSourceEvent.ITEMS_ADDED, 0, m_headers.length);
    invalidateRows(0, getRowCount());
  }

  /** Appends a row. */
  public void addData(String[] row)
  {
    int index = getRowCount();
    if (row != null && row.length > getColumnCount())
      addColumns(getColumnCount(), row.length - getColumnCount());
    addRows(index, 1);
    if (row != null)
      for (int c = 0; c < row.length; c++)
        super.setData(c, index, row[c]);
  }

  /** Removes row <code>row</code>. */
  public void removeDataAt(int row)
  {
    removeRows(row, 1);
  }

  /** Removes every row. */
  public void clearData()
  {
    if (getRowCount() > 0)
      removeRows(0, getRowCount());
  }

  public void setData(int column, int row, String data)
  {
    super.setData(column, row, data);
  }

  /** Tells the views that <code>count</code> rows from <code>start</code> changed. */
  public void rowChangeNotify(int start, int count)
  {
    invalidateRows(start, count);
  }

  // The column headers, as a one-dimensional data source.

  public int getItemCount()
  {
    return m_headers.length;
  }

  public Object getData(int index)
  {
    return m_headers[index];
  }

  public void setData(int index, Object data)
  {
    m_headers[index] = (data == null) ? null : data.toString();
    fireHeaders(OneDDataSourceEvent.INVALIDATE_ITEMS, index, 1);
  }

  public String[] getHeaders()
  {
    return m_headers.clone();
  }

  public void addOneDDataSourceListener(OneDDataSourceListener l)
  {
    m_headerListeners.addElement(l);
  }

  public void removeOneDDataSourceListener(OneDDataSourceListener l)
  {
    m_headerListeners.removeElement(l);
  }

  private void fireHeaders(int id, int start, int count)
  {
    if (count <= 0)
      return;
    OneDDataSourceEvent e = new OneDDataSourceEvent(this, id, start, count);
    Object[] listeners = m_headerListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      OneDDataSourceListener l = (OneDDataSourceListener) listeners[i];
      if (id == OneDDataSourceEvent.ITEMS_ADDED)
        l.itemsAdded(e);
      else if (id == OneDDataSourceEvent.ITEMS_REMOVED)
        l.itemsRemoved(e);
      else
        l.invalidateItems(e);
    }
  }
}
