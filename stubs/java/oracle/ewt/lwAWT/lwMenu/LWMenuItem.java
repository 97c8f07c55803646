// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWMenuItem.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JMenuItem;

/** A menu item. */
public class LWMenuItem extends JMenuItem
{
  public LWMenuItem()
  {
  }

  public LWMenuItem(String label)
  {
    super(label);
  }
}
