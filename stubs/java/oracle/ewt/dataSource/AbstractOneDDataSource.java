// Stand-in for the UI toolkit class oracle.ewt.dataSource.AbstractOneDDataSource.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.List;

/** Base of one-dimensional data sources: keeps the listeners and delivers events to them. */
public abstract class AbstractOneDDataSource implements OneDDataSource
{
  private final List<OneDDataSourceListener> m_listeners = new ArrayList<OneDDataSourceListener>();

  public void setData(int index, Object data)
  {
    throw new UnsupportedOperationException("read-only data source");
  }

  public synchronized void addOneDDataSourceListener(OneDDataSourceListener l)
  {
    if (l != null && !m_listeners.contains(l))
      m_listeners.add(l);
  }

  public synchronized void removeOneDDataSourceListener(OneDDataSourceListener l)
  {
    m_listeners.remove(l);
  }

  /** Delivers the event to the listeners by its ID. */
  protected void processEvent(OneDDataSourceEvent e)
  {
    List<OneDDataSourceListener> ls;
    synchronized (this)
    {
      ls = new ArrayList<OneDDataSourceListener>(m_listeners);
    }
    for (OneDDataSourceListener l : ls)
    {
      switch (e.getID())
      {
        case OneDDataSourceEvent.ITEMS_ADDED:
          l.itemsAdded(e);
          break;
        case OneDDataSourceEvent.ITEMS_REMOVED:
          l.itemsRemoved(e);
          break;
        default:
          l.invalidateItems(e);
      }
    }
  }

  protected void fireItemsAdded(int start, int count)
  {
    processEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_ADDED, start, count));
  }

  protected void fireItemsRemoved(int start, int count)
  {
    processEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_REMOVED, start, count));
  }

  protected void fireInvalidateItems(int start, int count)
  {
    processEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.INVALIDATE_ITEMS, start, count));
  }
}
