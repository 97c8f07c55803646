/*
 * Handles command events, acting only when the source is a popup menu item and reading that item's
 * label, type and command. Events from any other source are ignored.
 */
package oracle.sysman.vis;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;

public class VisCommandHandler
  implements CommandListener
{

  public VisCommandHandler()
  {
  }

  public void commandIssued(CommandEvent event)
  {
    if(event.getSource() instanceof PopupMenuCommandItem)
    {
      String label = ((PopupMenuCommandItem)event.getSource()).getLabel();
      ((PopupMenuCommandItem)event.getSource()).getType();
      ((PopupMenuCommandItem)event.getSource()).getCommand();
      (new StringBuffer()).append("Properties for ").append(label).toString();
    }
  }
}
