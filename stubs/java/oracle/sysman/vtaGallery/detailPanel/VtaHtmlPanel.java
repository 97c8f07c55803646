// Stand-in for the explorer framework: the detail panel that shows an HTML page of the help.
package oracle.sysman.vtaGallery.detailPanel;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Shows an HTML page from the class path: the page path (with {0} for the language folder, empty
 * for the base language) is taken in the package of the help class. The quick-tour and feature
 * pages are kept for the tour links of the page.
 */
public class VtaHtmlPanel extends VTADetailPanel
{
  private final JEditorPane m_pane = new JEditorPane();
  private String m_qtourResource;
  private String m_featureResource;

  public VtaHtmlPanel()
  {
    m_pane.setEditable(false);
    m_pane.setContentType("text/html");
    showComponent(new JScrollPane(m_pane));
  }

  /** Shows <code>page</code> of the help class's package. */
  public void setHtmlResource(String helpClass, String page)
  {
    String pkg = helpClass.substring(0, Math.max(0, helpClass.lastIndexOf('.'))).replace('.', '/');
    String path = "/" + pkg + "/" + MessageFormat.format(page, new Object[] { "" });
    URL url = VtaHtmlPanel.class.getResource(path);
    try
    {
      if (url != null)
        m_pane.setPage(url);
      else
        m_pane.setText("<html><body><p>" + path + "</p></body></html>");
    }
    catch (IOException e)
    {
      m_pane.setText("<html><body><p>" + path + ": " + e.getMessage() + "</p></body></html>");
    }
  }

  public void setQTourResource(String resource)
  {
    m_qtourResource = resource;
  }

  public void setFeatureResource(String resource)
  {
    m_featureResource = resource;
  }
}
