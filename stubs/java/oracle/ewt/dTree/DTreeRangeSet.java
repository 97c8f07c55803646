// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeRangeSet.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

/** A set of items as runs of siblings (the form a tree selection is given in). */
public class DTreeRangeSet
{
  private final List<DTreeRange> m_ranges = new ArrayList<DTreeRange>();

  public DTreeRangeSet()
  {
  }

  /** The set of the items, grouped into runs of consecutive siblings. */
  public DTreeRangeSet(List<DTreeItem> items)
  {
    for (DTreeItem it : items)
    {
      DTreeItem parent = it.getParent();
      int index = it.getIndex();
      DTreeRange last = m_ranges.isEmpty() ? null : m_ranges.get(m_ranges.size() - 1);
      if (last != null && last.getParent() == parent && last.getStartIndex() + last.getCount() == index)
        m_ranges.set(m_ranges.size() - 1, new DTreeRange(parent, last.getStartIndex(), last.getCount() + 1));
      else
        m_ranges.add(new DTreeRange(parent, index, 1));
    }
  }

  /** The number of ranges. */
  public int getCount()
  {
    return m_ranges.size();
  }

  public DTreeRange getRange(int index)
  {
    return m_ranges.get(index);
  }

  /** The number of items in all ranges. */
  public int getItemCount()
  {
    int n = 0;
    for (DTreeRange r : m_ranges)
      n += r.getCount();
    return n;
  }

  public DTreeItem[] getItems()
  {
    List<DTreeItem> out = new ArrayList<DTreeItem>();
    for (DTreeRange r : m_ranges)
      for (int i = 0; i < r.getCount(); i++)
        out.add(r.getParent().getItem(r.getStartIndex() + i));
    return out.toArray(new DTreeItem[0]);
  }

  public DTreeItem getFirstItem()
  {
    if (m_ranges.isEmpty())
      return null;
    DTreeRange r = m_ranges.get(0);
    return r.getParent().getItem(r.getStartIndex());
  }
}
