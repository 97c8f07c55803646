// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSelection.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The selected items of a tree. */
public abstract class DTreeSelection
{
  List<DTreeItem> m_items = new ArrayList<DTreeItem>();
  DTree m_tree;

  public DTreeRangeSet getSelectionRanges()
  {
    return new DTreeRangeSet(m_items);
  }

  /** Selects the items of the ranges (none for null). */
  public void setSelectionRanges(DTreeRangeSet ranges)
  {
    set(ranges == null ? new ArrayList<DTreeItem>() : new ArrayList<DTreeItem>(Arrays.asList(ranges.getItems())));
  }

  public boolean getHasSelection()
  {
    return !m_items.isEmpty();
  }

  public boolean isSelected(DTreeItem item)
  {
    return m_items.contains(item);
  }

  /** Makes the item the only selected one. */
  public void selectItem(DTreeItem item)
  {
    List<DTreeItem> l = new ArrayList<DTreeItem>();
    if (item != null)
      l.add(item);
    set(l);
  }

  /** Adds the item to the selection, or takes it out if it is in. */
  public void toggleItem(DTreeItem item)
  {
    List<DTreeItem> l = isMultiple() ? new ArrayList<DTreeItem>(m_items) : new ArrayList<DTreeItem>();
    if (m_items.contains(item))
      l.remove(item);
    else
      l.add(item);
    set(l);
  }

  /** Whether more than one item may be selected. */
  abstract boolean isMultiple();

  void set(List<DTreeItem> items)
  {
    if (!isMultiple() && items.size() > 1)
      items = new ArrayList<DTreeItem>(items.subList(0, 1));
    if (m_tree != null)
      m_tree.changeSelection(this, items);
    else
      m_items = items;
  }
}
