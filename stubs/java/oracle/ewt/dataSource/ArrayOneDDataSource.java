// Stand-in for the UI toolkit class oracle.ewt.dataSource.ArrayOneDDataSource.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list of items held in memory. */
public class ArrayOneDDataSource extends AbstractOneDDataSource
{
  private final List<Object> m_items = new ArrayList<Object>();

  public ArrayOneDDataSource(Object[] items)
  {
    if (items != null)
      m_items.addAll(Arrays.asList(items));
  }

  public int getItemCount()
  {
    return m_items.size();
  }

  public Object getData(int index)
  {
    return m_items.get(index);
  }

  public void setData(int index, Object data)
  {
    m_items.set(index, data);
    fireInvalidateItems(index, 1);
  }

  /** Inserts the items at the index. */
  public void addItems(int index, Object[] items)
  {
    m_items.addAll(index, Arrays.asList(items));
    fireItemsAdded(index, items.length);
  }

  /** Removes count items from the index, or as many as there are. */
  public void removeItems(int index, int count)
  {
    count = Math.min(count, m_items.size() - index);
    if (count <= 0)
      return;
    m_items.subList(index, index + count).clear();
    fireItemsRemoved(index, count);
  }
}
