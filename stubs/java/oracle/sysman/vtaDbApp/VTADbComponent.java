// Stand-in for the explorer framework: the part of a database application window (tree and details).
package oracle.sysman.vtaDbApp;

import oracle.sysman.emSDK.client.appComponent.SplitAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.ThreadPoolManager;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoPropertySheet;

/**
 * A component of a database application window (a split application component): the object
 * tree at the left and the detail panel at the right (a property sheet, a grid or a banner). All
 * components share one pool of worker threads.
 */
public abstract class VTADbComponent extends SplitAppComponent
{
  private static final ThreadPoolManager s_pool = new ThreadPoolManager(8);

  protected VtaEmTree m_tree;
  private VTADetailPanel m_detailPanel;

  protected VTADbComponent(WebApplication container)
  {
    super(container);
  }

  /** A worker thread for background work (an idle one, or a new one within the policy). */
  public static Worker getWorker() throws NoAvailabilityException
  {
    return s_pool.getWorker();
  }

  /** How sparing the pool is with threads, 0 (up to its maximum) to 100 (one thread). */
  public static void setResourceConservationPolicy(int percent)
  {
    s_pool.setResourceConservationPolicy(percent);
  }

  public VtaEmTree getTree()
  {
    return m_tree;
  }

  public VTADetailPanel getDetailPanel()
  {
    return m_detailPanel;
  }

  /** The panel the details are shown in. */
  public void setDetailPanel(VTADetailPanel panel)
  {
    m_detailPanel = panel;
  }

  /** The property sheet the detail panel shows, or null. */
  public VtoPropertySheet getPS()
  {
    if (m_detailPanel == null)
      return null;
    for (int i = 0; i < m_detailPanel.getComponentCount(); i++)
      if (m_detailPanel.getComponent(i) instanceof VtoPropertySheet)
        return (VtoPropertySheet) m_detailPanel.getComponent(i);
    return null;
  }

  /** Shows the banner of the database application (no object selected) in the detail panel. */
  public void displayDbBanner()
  {
    if (m_detailPanel == null)
      return;
    m_detailPanel.setBanner(MessageBundle.getMessageBundle("VtaDB").getMessage("4200", false));
    m_detailPanel.showBannerPanel();
  }

  /** The grid the detail panel shows, or null. */
  public EMMultiColumnWidget getMCW()
  {
    if (m_detailPanel == null)
      return null;
    for (int i = 0; i < m_detailPanel.getComponentCount(); i++)
      if (m_detailPanel.getComponent(i) instanceof EMMultiColumnWidget)
        return (EMMultiColumnWidget) m_detailPanel.getComponent(i);
    return null;
  }

  /** Runs the query of the grid the detail panel shows again. */
  public void refreshMCW()
  {
    if (getMCW() != null)
      getMCW().refreshData();
  }


  /** The size of the component's whole content (what printing covers). */
  public java.awt.Dimension getCanvasSize()
  {
    java.awt.Dimension pref = getPreferredSize();
    return new java.awt.Dimension(Math.max(pref.width, getWidth()), Math.max(pref.height, getHeight()));
  }

  /** Paints the component's content into a graphics context (for printing). */
  public void paintCanvasInterior(java.awt.Graphics g)
  {
    printAll(g);
  }
}
