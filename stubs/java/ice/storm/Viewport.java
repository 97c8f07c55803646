// Stand-in for the UI toolkit class ice.storm.Viewport.
package ice.storm;

import java.awt.EventQueue;
import java.net.URL;
import javax.swing.JEditorPane;

/**
 * A named HTML viewer (Swing's HTML kit renders the page). Pages from URLs load on a content
 * loader thread; the viewport reports to its property change listeners "contentLoading"
 * ("start", "done", or "error" with the loader as old value), "contentLoadingProgress"
 * ("url bytes total") and "outstandingImages" (the images still loading, "0" when none).
 */
public class Viewport extends JEditorPane
{
  private ContentLoader m_loader;

  public Viewport(String name)
  {
    setName(name);
    setEditable(false);
    setContentType("text/html");
    // a page's own charset directive would make the kit drop the text
    getDocument().putProperty("IgnoreCharsetDirective", Boolean.TRUE);
  }

  /** Shows the page at the URL, loading it in the background; a load going on is stopped. */
  public synchronized ContentLoader load(URL url)
  {
    stopLoading();
    m_loader = new ContentLoader(this, url);
    m_loader.start();
    return m_loader;
  }

  /** Shows the HTML text at once. */
  public void showHtml(String html)
  {
    stopLoading();
    setText(html);
    setCaretPosition(0);
    firePropertyChange("outstandingImages", null, "0");
  }

  public synchronized void stopLoading()
  {
    if (m_loader != null)
    {
      m_loader.stopLoading();
      m_loader = null;
    }
  }

  void loaded(final ContentLoader loader, final String html)
  {
    EventQueue.invokeLater(() -> {
      if (loader.isStopped())
        return;
      setText(html);
      setCaretPosition(0);
      firePropertyChange("outstandingImages", null, "0");
    });
  }

  void loaderEvent(final String name, final Object oldValue, final String value)
  {
    EventQueue.invokeLater(() -> firePropertyChange(name, oldValue, value));
  }
}
