// Stand-in for the UI toolkit class oracle.ewt.header.MultipleItemSelection.
package oracle.ewt.header;

import java.util.TreeSet;

/** A header selection of any number of items. */
public class MultipleItemSelection implements HeaderSelection
{
  private final TreeSet<Integer> m_items = new TreeSet<Integer>();

  public boolean isItemSelected(int item)
  {
    return m_items.contains(item);
  }

  public void setItemSelected(int item, boolean selected)
  {
    if (selected)
      m_items.add(item);
    else
      m_items.remove(item);
  }
}
