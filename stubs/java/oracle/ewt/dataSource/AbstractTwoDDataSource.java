// Stand-in for the UI toolkit class oracle.ewt.dataSource.AbstractTwoDDataSource.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.List;

/** Base of two-dimensional data sources: keeps the listeners and sends them changes. */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  private final List<TwoDDataSourceListener> m_listeners = new ArrayList<TwoDDataSourceListener>();

  public void setData(int column, int row, Object data)
  {
    throw new UnsupportedOperationException("read-only data source");
  }

  public synchronized void addTwoDDataSourceListener(TwoDDataSourceListener l)
  {
    if (l != null && !m_listeners.contains(l))
      m_listeners.add(l);
  }

  public synchronized void removeTwoDDataSourceListener(TwoDDataSourceListener l)
  {
    m_listeners.remove(l);
  }

  /** Delivers the event to the listeners by its ID. */
  protected void processEvent(TwoDDataSourceEvent e)
  {
    List<TwoDDataSourceListener> ls;
    synchronized (this)
    {
      ls = new ArrayList<TwoDDataSourceListener>(m_listeners);
    }
    for (TwoDDataSourceListener l : ls)
    {
      switch (e.getID())
      {
        case TwoDDataSourceEvent.ROWS_ADDED:
          l.rowsAdded(e);
          break;
        case TwoDDataSourceEvent.ROWS_REMOVED:
          l.rowsRemoved(e);
          break;
        case TwoDDataSourceEvent.COLUMNS_ADDED:
          l.columnsAdded(e);
          break;
        case TwoDDataSourceEvent.COLUMNS_REMOVED:
          l.columnsRemoved(e);
          break;
        case TwoDDataSourceEvent.INVALIDATE_COLUMNS:
          l.invalidateColumns(e);
          break;
        case TwoDDataSourceEvent.INVALIDATE_CELLS:
          l.invalidateCells(e);
          break;
        default:
          l.invalidateRows(e);
      }
    }
  }

  protected void fireDataSourceEvent(int id, int start, int count)
  {
    processEvent(new TwoDDataSourceEvent(this, id, start, count, -1));
  }

  /** Tells the listeners that count rows from start have new data. */
  public void invalidateRows(int start, int count)
  {
    fireDataSourceEvent(TwoDDataSourceEvent.INVALIDATE_ROWS, start, count);
  }

  public void invalidateColumns(int start, int count)
  {
    fireDataSourceEvent(TwoDDataSourceEvent.INVALIDATE_COLUMNS, start, count);
  }

  /** Tells the listeners that one cell has new data. */
  public void invalidateCell(int column, int row)
  {
    processEvent(new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_CELLS, row, 1, column));
  }
}
