// Stand-in for the console SDK's browser launcher: shows help and quick-tour pages in a window.
package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Opens HTML pages of the class path in a simple browser window.
 */
public class BrowserLauncher
{
  private BrowserLauncher()
  {
  }

  /**
   * Shows the quick tour <code>page</code> (a path pattern whose <code>{0}</code> is left empty)
   * in the window <code>previous</code> returned by an earlier call, or in a new one.
   * @return the window showing it
   */
  public static Object showInQuickTour(Frame parent, Object previous, Object docClass, String page)
  {
    String path = MessageFormat.format(page.replace("'", "''"), new Object[] {""});
    URL url = BrowserLauncher.class.getResource(path);
    if (previous instanceof JFrame && ((JFrame) previous).isDisplayable())
    {
      JFrame window = (JFrame) previous;
      setPage((JEditorPane) ((JScrollPane) window.getContentPane().getComponent(0)).getViewport().getView(),
              url, "No quick tour " + path + " is installed.");
      window.toFront();
      return window;
    }
    return showPage(url, "Quick Tour", "No quick tour " + path + " is installed.");
  }

  /** Shows the page at <code>url</code> (or <code>missing</code> when null) in a new window. */
  public static JFrame showPage(URL url, String title, String missing)
  {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    setPage(pane, url, missing);
    JFrame window = new JFrame(title);
    window.getContentPane().add(new JScrollPane(pane));
    window.setSize(new Dimension(640, 480));
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.setVisible(true);
    return window;
  }

  private static void setPage(JEditorPane pane, URL url, String missing)
  {
    try
    {
      if (url == null)
        throw new IOException(missing);
      pane.setPage(url);
    }
    catch (IOException e)
    {
      pane.setContentType("text/plain");
      pane.setText(e.getMessage());
    }
  }
}
