// Stand-in for the console SDK's system event: a command of the console's own menus.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * A command of the console's system menus, issued for the current selection.
 */
public class SystemEvent extends CommandEvent
{
  public SystemEvent(Object source, int id)
  {
    super(source, id);
  }
}
