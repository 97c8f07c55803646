// Stand-in for the console SDK's data-driven tree: a tree whose items come from data sources and whose proxies act for them.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;

/**
 * A tree of data-driven items. The proxy of an item is told when the item is selected (when it
 * is a {@link TreeNodeSelectionListener}) and when it expands or collapses (when it is a
 * DTreeExpansionListener); the selection manager gets the selection the proxies describe; a
 * right click shows the proxy's menu commands; activating (double-clicking) an item issues the
 * system command {@link #SYS_EDIT} for it.
 */
public class DataDrivenTree extends DTree
{
  /** The system command an activated (double-clicked) item issues: edit (show its properties). */
  public static final int SYS_EDIT = 910;

  private ImageLoader m_imageLoader = null;
  private Object m_appComponent = null;
  private EMSelectionManager m_selectionManager = null;
  private DTreeItem[] m_selectedItems = new DTreeItem[0];

  public DataDrivenTree()
  {
    addSelectionListener(new DTreeSelectionListener()
    {
      public void dTreeSelectionChanging(DTreeSelectionEvent e)
      {
        DTreeItem[] items = m_selectedItems;
        for (int i = 0; i < items.length; i++)
        {
          TreeProxy proxy = proxyOf(items[i]);
          if (proxy instanceof TreeNodeSelectionListener)
            ((TreeNodeSelectionListener) proxy).treeSelectionChanging(e, (TreeItem) items[i]);
        }
      }

      public void dTreeSelectionChanged(DTreeSelectionEvent e)
      {
        DTreeItem[] items = e.getNewSelectionRanges().getItems();
        m_selectedItems = items;
        Vector selections = new Vector();
        for (int i = 0; i < items.length; i++)
        {
          TreeProxy proxy = proxyOf(items[i]);
          if (proxy != null)
            selections.addElement(proxy.getSelection((TreeItem) items[i]));
        }
        if (m_selectionManager != null && !selections.isEmpty())
        {
          EMSelection[] array = new EMSelection[selections.size()];
          selections.copyInto(array);
          m_selectionManager.setSelections(array);
        }
        for (int i = 0; i < items.length; i++)
        {
          TreeProxy proxy = proxyOf(items[i]);
          if (proxy instanceof TreeNodeSelectionListener)
            ((TreeNodeSelectionListener) proxy).treeSelectionChanged(e, (TreeItem) items[i]);
        }
      }
    });
    addExpansionListener(new DTreeExpansionListener()
    {
      public void dTreeItemExpanding(DTreeItemEvent e)
      {
        DTreeExpansionListener l = expansionProxyOf(e.getItem());
        if (l != null)
          l.dTreeItemExpanding(e);
      }

      public void dTreeItemExpanded(DTreeItemEvent e)
      {
        DTreeExpansionListener l = expansionProxyOf(e.getItem());
        if (l != null)
          l.dTreeItemExpanded(e);
      }

      public void dTreeItemCollapsing(DTreeItemEvent e)
      {
        DTreeExpansionListener l = expansionProxyOf(e.getItem());
        if (l != null)
          l.dTreeItemCollapsing(e);
      }

      public void dTreeItemCollapsed(DTreeItemEvent e)
      {
        DTreeExpansionListener l = expansionProxyOf(e.getItem());
        if (l != null)
          l.dTreeItemCollapsed(e);
      }
    });
    addActivateListener(new DTreeActivateListener()
    {
      public void dTreeItemActivate(DTreeItemEvent e)
      {
        SystemCommandAdapter adapter = SystemCommandAdapter.getInstance(ClientRuntime.getDefault());
        if (adapter != null && e.getItem() instanceof TreeItem)
          adapter.commandIssued(new SystemEvent(e.getItem(), SYS_EDIT));
      }
    });
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        showMenu(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        showMenu(e);
      }
    });
  }

  private static TreeProxy proxyOf(DTreeItem item)
  {
    return (item instanceof TreeItem) ? ((TreeItem) item).getProxy() : null;
  }

  private static DTreeExpansionListener expansionProxyOf(DTreeItem item)
  {
    TreeProxy proxy = proxyOf(item);
    return (proxy instanceof DTreeExpansionListener) ? (DTreeExpansionListener) proxy : null;
  }

  private void showMenu(MouseEvent e)
  {
    if (!e.isPopupTrigger())
      return;
    DTreeItem item = getItemAt(e.getX(), e.getY());
    TreeProxy proxy = proxyOf(item);
    if (proxy == null)
      return;
    Vector commands = proxy.getRMenuCommandItems((TreeItem) item);
    if (commands == null || commands.isEmpty())
      return;
    PopupCommandMenu menu = new PopupCommandMenu();
    for (int i = 0; i < commands.size(); i++)
      if (commands.elementAt(i) instanceof java.awt.MenuItem)
        menu.add((java.awt.MenuItem) commands.elementAt(i));
    add(menu);
    menu.show(this, e.getX(), e.getY());
  }

  public ImageLoader getImageLoader()
  {
    return m_imageLoader;
  }

  public void setImageLoader(ImageLoader loader)
  {
    m_imageLoader = loader;
  }

  /** The application component showing the tree. */
  public Object getAppComponent()
  {
    return m_appComponent;
  }

  public void setAppComponent(Object component)
  {
    m_appComponent = component;
  }

  public EMSelectionManager getSelectionManager()
  {
    return m_selectionManager;
  }

  public void setSelectionManager(EMSelectionManager manager)
  {
    m_selectionManager = manager;
  }

  /**
   * Reads the children of <code>item</code> (the root when null) again from their data source;
   * the items below it that were open (known by their labels) are opened again.
   */
  public void refreshTree(DTreeItem item)
  {
    DTreeItem target = (item == null) ? getRoot() : item;
    if (target instanceof TreeParentNode && ((TreeParentNode) target).getDataSource() != null)
    {
      Vector open = new Vector();
      openPaths(target, new Vector(), open);
      ((TreeParentNode) target).getDataSource().refreshData();
      for (int i = 0; i < open.size(); i++)
      {
        DTreeItem next = target;
        Vector labels = (Vector) open.elementAt(i);
        for (int k = 0; next != null && k < labels.size(); k++)
          next = childLabelled(next, (String) labels.elementAt(k));
        if (next != null)
          next.setExpanded(true);
      }
    }
    repaint();
  }

  /** Adds the label paths (from <code>item</code>) of the open items below it, parents first. */
  private static void openPaths(DTreeItem item, Vector path, Vector open)
  {
    for (int i = 0; i < item.getItemCount(); i++)
    {
      DTreeItem child = item.getItem(i);
      if (child.isExpanded())
      {
        Vector p = new Vector(path);
        p.addElement(child.getLabel());
        open.addElement(p);
        openPaths(child, p, open);
      }
    }
  }

  private static DTreeItem childLabelled(DTreeItem item, String label)
  {
    for (int i = 0; i < item.getItemCount(); i++)
      if (label.equals(item.getItem(i).getLabel()))
        return item.getItem(i);
    return null;
  }
}
