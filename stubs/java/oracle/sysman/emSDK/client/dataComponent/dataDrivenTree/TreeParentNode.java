// Stand-in for the console SDK's parent item of a data-driven tree: its children come from a data source.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * A tree item whose children are built, when first needed, by its data source (one per data
 * entry, with {@link TreeDataSource#createItem}); they are listed again when the source changes,
 * an entry keeping the item made for it.
 */
public class TreeParentNode extends TreeNode implements DTreeDeferringParent
{
  private final TreeDataSource m_source;
  private Vector m_items = null;
  /** The item made for each entry of the source, kept so that a new listing shows the same items. */
  private Map m_made = new IdentityHashMap();

  public TreeParentNode(TreeDataSource source, TreeProxy proxy, TreeItemData data)
  {
    super(proxy, data);
    m_source = source;
    if (source != null)
      source.addOneDDataSourceListener(new OneDDataSourceListener()
      {
        public void itemsAdded(OneDDataSourceEvent e)
        {
          m_items = null;
        }

        public void itemsRemoved(OneDDataSourceEvent e)
        {
          m_items = null;
        }

        public void invalidateItems(OneDDataSourceEvent e)
        {
          m_items = null;
        }
      });
  }

  public TreeDataSource getDataSource()
  {
    return m_source;
  }

  public boolean isExpandable()
  {
    return m_source != null;
  }

  public synchronized int getItemCount()
  {
    return children().size();
  }

  public synchronized DTreeItem getItem(int index)
  {
    return (DTreeItem) children().elementAt(index);
  }

  public synchronized void removeItems(int start, int count)
  {
    Vector items = children();
    for (int i = 0; i < count && start < items.size(); i++)
      items.removeElementAt(start);
  }

  private Vector children()
  {
    if (m_items == null)
    {
      Vector items = new Vector();
      Map made = new IdentityHashMap();
      if (m_source != null)
      {
        int count = m_source.getItemCount();
        for (int i = 0; i < count; i++)
        {
          Object data = m_source.getData(i);
          DTreeItem item = (DTreeItem) m_made.get(data);
          boolean isNew = item == null;
          if (isNew)
            item = m_source.createItem(this, i);
          if (item == null)
            continue;
          // The label is given before a new item joins this parent, so no tree is told of it yet
          // (a kept item has its label and is in the tree).
          if (isNew && item instanceof TreeNode && data instanceof TreeItemData)
            ((TreeNode) item).setDataIfUnset((TreeItemData) data);
          if (item instanceof ParentAware)
            ((ParentAware) item).setTreeParent(this);
          items.addElement(item);
          made.put(data, item);
        }
      }
      m_made = made;
      m_items = items;
    }
    return m_items;
  }
}
