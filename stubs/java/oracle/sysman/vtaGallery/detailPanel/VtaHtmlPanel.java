// Stand-in for the explorer framework: the detail panel that shows an HTML page of the help.
package oracle.sysman.vtaGallery.detailPanel;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Shows an HTML page from the class path: the page path (with {0} for the language folder, empty
 * for the base language) is taken in the package of the help class. Links to pages show them;
 * other links are commands for the command handler.
 */
public class VtaHtmlPanel extends VTADetailPanel
{
  private final JEditorPane m_pane = new JEditorPane();
  private String m_qtourResource;
  private String m_featureResource;
  private VtaHtmlCommandHandler m_commandHandler;

  public VtaHtmlPanel()
  {
    m_pane.setEditable(false);
    m_pane.setContentType("text/html");
    m_pane.addHyperlinkListener(new HyperlinkListener()
    {
      public void hyperlinkUpdate(HyperlinkEvent e)
      {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
          follow(e);
      }
    });
    showComponent(new JScrollPane(m_pane));
  }

  /** Who carries out the links that name a command rather than a page. */
  public void setCommandHandler(VtaHtmlCommandHandler handler)
  {
    m_commandHandler = handler;
  }

  /** A link to a page shows the page; any other link is a command for the command handler. */
  private void follow(HyperlinkEvent e)
  {
    URL url = e.getURL();
    if (url != null && url.getPath() != null && url.getPath().matches(".*\\.html?"))
    {
      try
      {
        m_pane.setPage(url);
      }
      catch (IOException ex)
      {
        m_pane.setText("<html><body><p>" + url + ": " + ex.getMessage() + "</p></body></html>");
      }
    }
    else if (m_commandHandler != null)
      m_commandHandler.handleCommand(url != null ? url.toString() : e.getDescription());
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
