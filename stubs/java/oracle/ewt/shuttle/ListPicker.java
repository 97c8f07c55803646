// Stand-in for the UI toolkit class oracle.ewt.shuttle.ListPicker.
package oracle.ewt.shuttle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.scrolling.scrollBox.ScrollBox;

/** One side of a shuttle: a list of strings in a scroll box, kept sorted when asked. */
public class ListPicker
{
  private final LWList m_list;
  private final ScrollBox m_scroll;
  private boolean m_sort;

  public ListPicker(LWList list)
  {
    m_list = list;
    m_scroll = new ScrollBox(list);
  }

  public LWList getList()
  {
    return m_list;
  }

  /** The component showing the list. */
  public Component getComponent()
  {
    return m_scroll;
  }

  public void setSortItems(boolean sort)
  {
    m_sort = sort;
    if (sort)
      sort();
  }

  public void deselectAll()
  {
    m_list.clearSelection();
  }

  /** Takes the selected items out and gives them back. */
  String[] removeSelected()
  {
    int[] sel = m_list.getSelectedIndexes();
    String[] items = new String[sel.length];
    for (int i = sel.length - 1; i >= 0; i--)
    {
      items[i] = m_list.getItem(sel[i]);
      ((ArrayOneDDataSource) m_list.getDataSource()).removeItems(sel[i], 1);
    }
    return items;
  }

  /** Adds the items (in order, or sorted in when sorting). */
  void addItems(String[] items)
  {
    for (String s : items)
      m_list.addItem(s);
    if (m_sort)
      sort();
  }

  /** Moves the selected item one place up (-1) or down (1). */
  void moveSelected(int step)
  {
    int i = m_list.getSelectedIndex();
    int j = i + step;
    if (i < 0 || j < 0 || j >= m_list.getItemCount())
      return;
    String a = m_list.getItem(i);
    ((ArrayOneDDataSource) m_list.getDataSource()).removeItems(i, 1);
    m_list.addItem(a, j);
    m_list.select(j);
  }

  private void sort()
  {
    List<String> l = new ArrayList<String>(java.util.Arrays.asList(m_list.getItems()));
    l.sort(String.CASE_INSENSITIVE_ORDER);
    m_list.removeAllItems();
    for (String s : l)
      m_list.addItem(s);
  }
}
