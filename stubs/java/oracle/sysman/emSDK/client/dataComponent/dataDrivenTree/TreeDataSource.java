// Stand-in for the console SDK's tree data source: the children of a tree item, as data entries that become items.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.AbstractOneDDataSource;

/**
 * The children of a tree item. The entries are filled in by {@link #populateData} (with
 * {@link #addData}) when they are first needed, kept sorted by label unless sorting is off, and
 * made into tree items by {@link #createItem}. {@link #refreshData} reads them again.
 */
public abstract class TreeDataSource extends AbstractOneDDataSource
{
  private final DataDrivenTree m_tree;
  private final Vector m_data = new Vector();
  private boolean m_populated = false;
  private boolean m_populating = false;
  /** Whether the entries were read while being filled, so a reader holds a partial list. */
  private boolean m_readWhilePopulating = false;
  private boolean m_sorted = true;
  private boolean m_static = false;
  private boolean m_checkRegistry = true;

  public TreeDataSource(DataDrivenTree tree)
  {
    m_tree = tree;
  }

  /** The tree the entries are shown in. */
  public DataDrivenTree getTree()
  {
    return m_tree;
  }

  /** Adds the entries with {@link #addData}. */
  protected abstract void populateData();

  /** The tree item of entry <code>index</code>, a child of <code>parent</code>. */
  public abstract DTreeItem createItem(DTreeDeferringParent parent, int index);

  /** Adds an entry; in a sorted source it goes to its place by label. */
  public void addData(Object data)
  {
    int index = m_data.size();
    if (m_sorted)
    {
      String label = String.valueOf(data);
      index = 0;
      while (index < m_data.size() && String.valueOf(m_data.elementAt(index)).compareToIgnoreCase(label) <= 0)
        index++;
    }
    m_data.insertElementAt(data, index);
    // while populating only when a reader already holds a partial list: the parent that asked
    // for the entries lists them all when they are read
    if (m_populated || m_readWhilePopulating)
      fireItemsAdded(index, 1);
  }

  public int getItemCount()
  {
    populate();
    return internal_getItemCount();
  }

  public Object getData(int index)
  {
    populate();
    return internal_getData(index);
  }

  /** The number of entries as stored. */
  protected int internal_getItemCount()
  {
    return m_data.size();
  }

  /** Entry <code>index</code> as stored. */
  protected Object internal_getData(int index)
  {
    return m_data.elementAt(index);
  }

  /** Reads the entries again; a static source keeps those it has. */
  public void refreshData()
  {
    if (m_static && m_populated)
      return;
    int old = internal_getItemCount();
    m_data.removeAllElements();
    m_populated = false;
    if (old > 0)
      fireItemsRemoved(0, old);
    populate();
    int count = internal_getItemCount();
    if (count > 0)
      fireItemsAdded(0, count);
  }

  /** Keep the entries sorted by label (the default) or in the order they are added. */
  public void setSorted(boolean sorted)
  {
    m_sorted = sorted;
  }

  /** A static source fills its entries once and is not read again on refresh. */
  public void setStatic(boolean isStatic)
  {
    m_static = isStatic;
  }

  /** Whether child types registered with the console may be added to the entries. */
  public void setCheckRegistry(boolean check)
  {
    m_checkRegistry = check;
  }

  private synchronized void populate()
  {
    if (m_populating)
      m_readWhilePopulating = true;
    if (m_populated || m_populating)
      return;
    m_populating = true;
    m_readWhilePopulating = false;
    try
    {
      populateData();
    }
    finally
    {
      m_populating = false;
      m_populated = true;
    }
  }
}
