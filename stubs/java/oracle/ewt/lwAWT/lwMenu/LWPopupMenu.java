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
  }

  public Container getContent()
  {
    return this;
  }

  /** Shows the menu at x, y of the component. */
  public void popup(Component invoker, int x, int y)
  {
    show(invoker, x, y);
  }
}
