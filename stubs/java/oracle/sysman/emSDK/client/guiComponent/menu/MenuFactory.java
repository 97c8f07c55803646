// Stand-in for the console SDK's menu factory: the menu commands an integrated part adds for a selection.
package oracle.sysman.emSDK.client.guiComponent.menu;

import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * Gives the menu commands of a selection and updates a menu for it; the base gives none.
 */
public abstract class MenuFactory
{
  /** The menu command items of <code>selection</code>, or null for none. */
  public abstract Vector getMenuCommandItems(Selection selection);

  /** Enables or changes the items of <code>menu</code> for <code>selection</code>. */
  public abstract void updateMenu(Selection selection, LWPopupMenu menu);
}
