// Stand-in for the console SDK's HTML browser component (a view port that shows HTML pages and appended HTML).
package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A named view port showing HTML: a page from a URL, or HTML appended piece by piece. Its state
 * (<code>"loading"</code>, <code>"ready"</code>, <code>"closed"</code>) is reported to the
 * property change listeners under the view port's name.
 */
public class IceBrowserComponent
{
  private final String m_viewport;
  private final JEditorPane m_pane = new JEditorPane();
  private final JPanel m_panel = new JPanel(new BorderLayout());
  private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
  private final StringBuffer m_html = new StringBuffer();
  private URL m_url = null;
  private String m_state = "ready";

  /** A browser with the view port <code>viewport</code>. */
  public IceBrowserComponent(String viewport)
  {
    m_viewport = viewport;
    m_pane.setEditable(false);
    m_pane.setContentType("text/html");
    m_panel.add(new JScrollPane(m_pane), BorderLayout.CENTER);
  }

  /** A browser showing the help page <code>page</code> of the help book <code>docClass</code>. */
  public IceBrowserComponent(String viewport, String docClass, String page)
  {
    this(viewport);
    if (page != null)
    {
      String path = java.text.MessageFormat.format(page.replace("'", "''"), new Object[] {""});
      setHtmlBrowserResource(IceBrowserComponent.class.getResource(path));
    }
  }

  /** The component to place in a window. */
  public Component getICEBrowserPanel()
  {
    return m_panel;
  }

  /** (Re)opens the view port <code>name</code>, empty. */
  public void configureViewPort(String name)
  {
    htmlClear();
    setState("ready");
  }

  public void addPropertyChangeListener(PropertyChangeListener listener, String viewport)
  {
    m_support.addPropertyChangeListener(viewport, listener);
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
    setState("loading");
    try
    {
      if (url == null)
        throw new IOException("no page");
      m_pane.setPage(url);
    }
    catch (IOException e)
    {
      m_pane.setText("<html><body>" + e.getMessage() + "</body></html>");
    }
    setState("ready");
  }

  /** The URL of the page shown, or null when it shows appended HTML. */
  public URL getURL()
  {
    return m_url;
  }

  /** Appends HTML to what is shown. */
  public void htmlAppend(String html)
  {
    m_url = null;
    m_html.append(html);
    m_pane.setText(m_html.toString());
    setState("ready");
  }

  /** Clears what is shown. */
  public void htmlClear()
  {
    m_url = null;
    m_html.setLength(0);
    m_pane.setText("");
  }

  /** Stops loading a page. */
  public void interruptHTMLLoading()
  {
    m_pane.getDocument().putProperty("stream", null);
    setState("ready");
  }

  /** Prints what is shown, under the job name <code>title</code>. */
  public void printScript(Frame parent, String title)
  {
    try
    {
      m_pane.print(null, new java.text.MessageFormat(title), true, null, null, true);
    }
    catch (PrinterException e)
    {
      javax.swing.JOptionPane.showMessageDialog(parent, e.getMessage(), title,
                                                javax.swing.JOptionPane.ERROR_MESSAGE);
    }
  }

  public void closeViewport()
  {
    htmlClear();
    setState("closed");
  }

  public void disposeICEBrowser()
  {
    closeViewport();
    m_panel.removeAll();
  }

  private void setState(String state)
  {
    String old = m_state;
    m_state = state;
    m_support.firePropertyChange(new PropertyChangeEvent(this, m_viewport, old, state));
  }
}
