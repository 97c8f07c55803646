// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWPopupMenu.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JPopupMenu;

/** A pop-up menu; its items are the components of getContent(). */
public class LWPopupMenu extends JPopupMenu
{
  public LWPopupMenu()
  {
    // in a window of its own, so that it shows over any frame, also one without a layered pane
    setLightWeightPopupEnabled(false);
  }

  public Container getContent()
  {
    return this;
  }

  public void addPopupMenuListener(LWPopupMenuListener l)
  {
    listenerList.add(LWPopupMenuListener.class, l);
  }

  public void removePopupMenuListener(LWPopupMenuListener l)
  {
    listenerList.remove(LWPopupMenuListener.class, l);
  }

  /** Before the menu shows, its listeners bring its items up to date. */
  public void setVisible(boolean visible)
  {
    if (visible && !isVisible())
    {
      LWPopupMenuEvent e = new LWPopupMenuEvent(this);
      for (LWPopupMenuListener l : listenerList.getListeners(LWPopupMenuListener.class))
        l.menuPoppingUp(e);
    }
    super.setVisible(visible);
  }

  /** Shows the menu at x, y of the component. */
  public void popup(Component invoker, int x, int y)
  {
    show(invoker, x, y);
  }
}
