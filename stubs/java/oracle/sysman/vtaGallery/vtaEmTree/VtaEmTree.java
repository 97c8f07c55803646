// Stand-in for the explorer framework: the object tree of a database application.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtaGallery.detailPanel.VtaHtmlPanel;

/**
 * A data-driven tree with the session manager of its application, the HTML panel its
 * browser nodes show, and whether creating an object asks for confirmation.
 */
public class VtaEmTree extends DataDrivenTree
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
}
