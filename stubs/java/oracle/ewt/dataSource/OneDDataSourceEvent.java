// Stand-in for the UI toolkit class oracle.ewt.dataSource.OneDDataSourceEvent.
package oracle.ewt.dataSource;

import java.util.EventObject;

/** A change of a range of items of a one-dimensional data source. */
public class OneDDataSourceEvent extends EventObject
{
  public static final int ITEMS_ADDED = 2001;
  public static final int ITEMS_REMOVED = 2002;
  public static final int INVALIDATE_ITEMS = 2003;

  private final int m_id;
  private final int m_start;
  private final int m_count;

  public OneDDataSourceEvent(Object source, int id, int start, int count)
  {
    super(source);
    m_id = id;
    m_start = start;
    m_count = count;
  }

  public int getID()
  {
    return m_id;
  }

  public int getStart()
  {
    return m_start;
  }

  public int getCount()
  {
    return m_count;
  }
}
