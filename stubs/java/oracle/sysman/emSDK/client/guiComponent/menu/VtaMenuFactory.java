// Stand-in for the console SDK's menu factory interface of the database applications.
package oracle.sysman.emSDK.client.guiComponent.menu;

import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * Gives the menu commands of an object (by type, name and session) and updates a menu for it.
 */
public interface VtaMenuFactory
{
  /** The right-mouse menu commands of the object. */
  Vector getRMMenuCommandItems(String type, String name, Object session);

  /** The menu-bar commands of the object. */
  Vector getMenuCommandItems(String type, String name, Object session);

  void updateMenu(String type, String name, Object session, PopupCommandMenu menu);

  void updateMenu(String type, String name, Object session, LWPopupMenu menu);

  void updateMenu(Selection[] selections, PopupCommandMenu menu);

  void updateMenu(Selection[] selections, LWPopupMenu menu);
}
