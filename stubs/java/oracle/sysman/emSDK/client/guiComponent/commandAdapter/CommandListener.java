// Stand-in for the console SDK's command listener interface.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * Told of the commands (menu items, tool bar buttons) issued in the application.
 */
public interface CommandListener
{
  void commandIssued(CommandEvent event);
}
