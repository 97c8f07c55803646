// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSimpleParent.
package oracle.ewt.dTree;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/** An item holding a list of child items. */
public class DTreeSimpleParent extends DTreeSimpleChild
{
  private final List<DTreeItem> m_items = new ArrayList<DTreeItem>();

  public DTreeSimpleParent(String label, Image icon)
  {
    super(label, icon);
  }

  public void addItem(DTreeItem item)
  {
    addItem(item, m_items.size());
  }

  /** Inserts the item among the children at the index. */
  public void addItem(DTreeItem item, int index)
  {
    if (item instanceof DTreeBaseItem)
      ((DTreeBaseItem) item).setParent(this);
    m_items.add(index, item);
    DTree t = getTree();
    if (t != null)
      t.itemsAdded(this, index, 1);
  }

  public int getItemCount()
  {
    return m_items.size();
  }

  /** The item at <code>index</code>; null when there is none there. */
  public DTreeItem getItem(int index)
  {
    return (index < 0 || index >= m_items.size()) ? null : m_items.get(index);
  }

  public void removeItems(int start, int count)
  {
    if (count <= 0)
      return;
    List<DTreeItem> gone = new ArrayList<DTreeItem>(m_items.subList(start, start + count));
    DTree t = getTree();
    if (t != null)
      t.itemsRemoving(this, gone);
    m_items.subList(start, start + count).clear();
    for (DTreeItem it : gone)
      if (it instanceof DTreeBaseItem)
        ((DTreeBaseItem) it).setParent(null);
    if (t != null)
      t.itemsRemoved(this, start, gone);
  }

  public boolean isExpandable()
  {
    return true;
  }
}
