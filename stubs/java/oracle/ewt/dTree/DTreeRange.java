// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeRange.
package oracle.ewt.dTree;

/** A run of count consecutive children of a parent item from a start index. */
public class DTreeRange
{
  private final DTreeItem m_parent;
  private final int m_start;
  private final int m_count;

  public DTreeRange(DTreeItem parent, int start, int count)
  {
    m_parent = parent;
    m_start = start;
    m_count = count;
  }

  public DTreeItem getParent()
  {
    return m_parent;
  }

  public int getStartIndex()
  {
    return m_start;
  }

  /**
   * Whether one of the range's items is the item or lies under it, at most depth - 1 levels down
   * (depth 1: only the items themselves).
   */
  public boolean contains(DTreeItem item, int depth)
  {
    for (int i = 0; i < m_count; i++)
    {
      DTreeItem x = m_parent.getItem(m_start + i);
      for (int d = 0; x != null && d < depth; d++, x = x.getParent())
        if (x == item)
          return true;
    }
    return false;
  }

  public int getCount()
  {
    return m_count;
  }
}
