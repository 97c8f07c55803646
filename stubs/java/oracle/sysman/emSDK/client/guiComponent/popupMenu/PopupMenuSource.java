// Stand-in for the console SDK's popup menu source interface: a proxy that gives right-mouse menu commands.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

/**
 * Gives the right-mouse menu commands of a tree item.
 */
public interface PopupMenuSource
{
  Vector getRMenuCommandItems(TreeItem item);
}
