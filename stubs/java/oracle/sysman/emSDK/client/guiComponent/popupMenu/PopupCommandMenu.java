// Stand-in for the console SDK's popup command menu: the right-mouse menu of a selection.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.MenuItem;
import java.awt.PopupMenu;

/**
 * A right-mouse menu of command items.
 */
public class PopupCommandMenu extends PopupMenu
{
  public PopupCommandMenu()
  {
    super();
  }

  /** Item <code>index</code>. */
  public MenuItem getItemAt(int index)
  {
    return getItem(index);
  }
}
