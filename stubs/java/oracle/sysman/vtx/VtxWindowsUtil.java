// Stand-in for the shared GUI library: finding the window of a component and setting its cursor.
package oracle.sysman.vtx;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import oracle.ewt.lwAWT.BufferedFrame;

/** The frame or applet that holds a component, and the wait cursor of a window. */
public final class VtxWindowsUtil
{
  private VtxWindowsUtil()
  {
  }

  /** The frame that holds the component, or null when it is in none. */
  public static BufferedFrame getFrame(Component c)
  {
    for (Component p = c; p != null; p = p.getParent())
      if (p instanceof BufferedFrame)
        return (BufferedFrame) p;
    return null;
  }

  /** The applet that holds the component, or null. */
  public static Applet getApplet(Component c)
  {
    for (Component p = c; p != null; p = p.getParent())
      if (p instanceof Applet)
        return (Applet) p;
    return null;
  }

  /**
   * Sets the cursor (a java.awt.Cursor type) on the component's window and the component;
   * returns the cursor the component had (null for no component).
   */
  public static Cursor setCursor(int cursorType, Component c)
  {
    return setCursor(Cursor.getPredefinedCursor(cursorType), c);
  }

  public static Cursor setCursor(Cursor cursor, Component c)
  {
    if (c == null)
      return null;
    Cursor previous = c.getCursor();
    c.setCursor(cursor);
    Window w = (c instanceof Window) ? (Window) c : javax.swing.SwingUtilities.getWindowAncestor(c);
    if (w != null && w != c)
      w.setCursor(cursor);
    return previous;
  }
}
