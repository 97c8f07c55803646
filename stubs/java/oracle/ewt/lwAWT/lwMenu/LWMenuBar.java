// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWMenuBar.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Container;
import javax.swing.JMenuBar;

/** A menu bar; its menus are the components of getContent(). */
public class LWMenuBar extends JMenuBar
{
  public Container getContent()
  {
    return this;
  }
}
