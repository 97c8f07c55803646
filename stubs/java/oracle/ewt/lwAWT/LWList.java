// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWList.
package oracle.ewt.lwAWT;

import oracle.ewt.dataSource.ArrayOneDDataSource;

/** A list of strings. */
public class LWList extends LWDataSourceList
{
  public LWList()
  {
    this(0, false);
  }

  public LWList(int rows, boolean multipleMode)
  {
    super(new ArrayOneDDataSource(null));
    if (rows > 0)
      setVisibleRowCount(rows);
    setMultipleMode(multipleMode);
  }

  private ArrayOneDDataSource items()
  {
    return (ArrayOneDDataSource) getDataSource();
  }

  public void addItem(String item)
  {
    items().addItems(getItemCount(), new Object[] { item });
  }

  public void add(String item)
  {
    addItem(item);
  }

  /** Inserts the item at the index (at the end when the index is -1 or past the end). */
  public void addItem(String item, int index)
  {
    if (index < 0 || index > getItemCount())
      index = getItemCount();
    items().addItems(index, new Object[] { item });
  }

  public String getItem(int index)
  {
    Object o = super.getItem(index);
    return o == null ? null : o.toString();
  }

  public String[] getItems()
  {
    String[] s = new String[getItemCount()];
    for (int i = 0; i < s.length; i++)
      s[i] = getItem(i);
    return s;
  }

  public int[] getSelectedIndexes()
  {
    return getSelectedIndices();
  }

  public void removeAllItems()
  {
    if (getItemCount() > 0)
      items().removeItems(0, getItemCount());
  }

  /** Removes all the items, as removeAllItems does. */
  public void removeAll()
  {
    removeAllItems();
  }
}
