// Stand-in for the explorer framework: the object tree of a database application.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtaGallery.detailPanel.VtaHtmlPanel;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;

/**
 * A data-driven tree with the session manager of its application, the HTML panel its
 * browser nodes show, and whether creating an object asks for confirmation. When an object is
 * created, changed or removed, the tree reads its items again.
 */
public class VtaEmTree extends DataDrivenTree implements VtoAdminObjectListener
{
  private VtaHtmlPanel m_htmlPanel;
  private VtaDbSessionManager m_sessionManager;
  private boolean m_displayCreateConfirm = true;

  public VtaEmTree()
  {
  }

  /** The panel that shows the HTML pages of the tree's nodes (made on first use). */
  public synchronized VtaHtmlPanel getHtmlPanel()
  {
    if (m_htmlPanel == null)
      m_htmlPanel = new VtaHtmlPanel();
    return m_htmlPanel;
  }

  public VtaDbSessionManager getDbSessionManager()
  {
    return m_sessionManager;
  }

  public void setDbSessionManager(VtaDbSessionManager manager)
  {
    m_sessionManager = manager;
  }

  public void setDisplayCreateConfirm(boolean confirm)
  {
    m_displayCreateConfirm = confirm;
  }

  public boolean getDisplayCreateConfirm()
  {
    return m_displayCreateConfirm;
  }

  /**
   * Gives the nodes of the type labelled oldName the label newName; with all, every such node of
   * the tree, else the first.
   */
  public void renameNodes(String type, String oldName, String newName, boolean all)
  {
    if (getRoot() != null)
      rename(getRoot(), type, oldName, newName, all);
    repaint();
  }

  private boolean rename(DTreeItem item, String type, String oldName, String newName, boolean all)
  {
    if (item instanceof TreeItem && item instanceof DTreeBaseItem && type.equals(((TreeItem) item).getType())
        && oldName.equals(item.getLabel()))
    {
      ((DTreeBaseItem) item).setLabel(newName);
      if (!all)
        return true;
    }
    for (int i = 0; i < item.getItemCount(); i++)
      if (rename(item.getItem(i), type, oldName, newName, all))
        return true;
    return false;
  }

  public void objectCreated(VtoAdminObjectEvent e)
  {
    refreshTree(null);
  }

  public void objectModified(VtoAdminObjectEvent e)
  {
    refreshTree(null);
  }

  public void objectRemoved(VtoAdminObjectEvent e)
  {
    refreshTree(null);
  }
}
