// Stand-in for the console SDK's command item interface: a menu item or button that issues a command.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * An item that issues a command: a number, a name, or both.
 */
public interface CommandItem
{
  int getCommandId();

  String getCommand();
}
