// Stand-in for the UI toolkit class oracle.ewt.util.WindowUtils.
package oracle.ewt.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** Window placing and closing helpers. */
public class WindowUtils
{
  private static final WindowListener s_closer = new WindowAdapter()
  {
    public void windowClosing(WindowEvent e)
    {
      e.getWindow().setVisible(false);
      e.getWindow().dispose();
    }
  };

  /** A listener that hides and disposes a window when it is closed. */
  public static WindowListener getWindowCloser()
  {
    return s_closer;
  }

  /** Centres the window on the screen. */
  public static void centerWindow(Window w)
  {
    Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension d = w.getSize();
    w.setLocation(Math.max(0, (s.width - d.width) / 2), Math.max(0, (s.height - d.height) / 2));
  }

  /** Centres the window over another one (on the screen when that is null or hidden). */
  public static void centerWindow(Window w, Window over)
  {
    if (over == null || !over.isShowing())
    {
      centerWindow(w);
      return;
    }
    Point p = over.getLocationOnScreen();
    Dimension o = over.getSize();
    Dimension d = w.getSize();
    w.setLocation(Math.max(0, p.x + (o.width - d.width) / 2), Math.max(0, p.y + (o.height - d.height) / 2));
  }
}
