// Stand-in for the console SDK's HTML browser component: a named view port showing HTML pages and appended HTML.
package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ice.storm.Viewport;

/**
 * A browser with one named view port: a page from a URL (loaded in the background), or HTML
 * appended piece by piece. The view port's state is <code>"loading"</code> while a page loads,
 * <code>"ready"</code> otherwise, and <code>"closed"</code> once closed; its events
 * ("contentLoading", "contentLoadingProgress", "outstandingImages") go to the listeners added.
 */
public class IceBrowserComponent
{
  private final Viewport m_viewport;
  private final JPanel m_panel = new JPanel(new BorderLayout());
  private final StringBuffer m_html = new StringBuffer();
  private URL m_url = null;
  private volatile String m_state = "ready";

  /** A browser with the view port <code>viewport</code>. */
  public IceBrowserComponent(String viewport)
  {
    m_viewport = new Viewport(viewport);
    m_panel.add(new JScrollPane(m_viewport), BorderLayout.CENTER);
    m_viewport.addPropertyChangeListener("contentLoading", new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        m_state = "start".equals(e.getNewValue()) ? "loading" : "ready";
      }
    });
  }

  /** A browser showing the help page <code>page</code> (a path whose <code>{0}</code> is left empty). */
  public IceBrowserComponent(String viewport, String docClass, String page)
  {
    this(viewport);
    if (page != null)
    {
      String path = MessageFormat.format(page.replace("'", "''"), new Object[] {""});
      URL url = IceBrowserComponent.class.getResource(path);
      if (url != null)
        setHtmlBrowserResource(url);
      else
        htmlAppend("<html><body>No help page " + path + " is installed.</body></html>");
    }
  }

  /** The component to place in a window. */
  public Component getICEBrowserPanel()
  {
    return m_panel;
  }

  /** Opens the view port <code>name</code>, empty. */
  public void configureViewPort(String name)
  {
    m_viewport.setName(name);
    htmlClear();
    m_state = "ready";
  }

  /** Adds a listener of the view port's own events (not of the component's other properties). */
  public void addPropertyChangeListener(PropertyChangeListener listener, String viewport)
  {
    m_viewport.addPropertyChangeListener("contentLoading", listener);
    m_viewport.addPropertyChangeListener("contentLoadingProgress", listener);
    m_viewport.addPropertyChangeListener("outstandingImages", listener);
  }

  /** The state of the view port: "loading", "ready" or "closed". */
  public String getViewportState(String viewport)
  {
    return m_state;
  }

  /** Shows the page at <code>url</code>. */
  public void setHtmlBrowserResource(URL url)
  {
    m_url = url;
    m_html.setLength(0);
    m_state = "loading";
    m_viewport.load(url);
  }

  /** The URL of the page shown, or null when appended HTML is shown. */
  public URL getURL()
  {
    return m_url;
  }

  /** Appends HTML to what is shown. */
  public void htmlAppend(String html)
  {
    m_url = null;
    m_html.append(html);
    m_viewport.showHtml(m_html.toString());
    m_state = "ready";
  }

  public void htmlClear()
  {
    m_url = null;
    m_html.setLength(0);
    m_viewport.showHtml("");
  }

  /** Stops loading a page. */
  public void interruptHTMLLoading()
  {
    m_viewport.stopLoading();
    m_state = "ready";
  }

  /** Prints what is shown, headed by <code>title</code>. */
  public void printScript(Frame parent, String title)
  {
    try
    {
      m_viewport.print(new MessageFormat(title.replace("'", "''")), null, true, null, null, true);
    }
    catch (PrinterException e)
    {
      JOptionPane.showMessageDialog(parent, e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
    }
  }

  public void closeViewport()
  {
    m_viewport.stopLoading();
    htmlClear();
    m_state = "closed";
  }

  public void disposeICEBrowser()
  {
    closeViewport();
    m_panel.removeAll();
  }
}
