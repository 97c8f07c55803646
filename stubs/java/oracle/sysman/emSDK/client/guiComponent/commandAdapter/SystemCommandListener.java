// Stand-in for the console SDK's listener of system commands (Edit, Remove, ... of the selected object).
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * Handles the console's system commands for the current selection.
 */
public interface SystemCommandListener
{
  /** @return true when the command was handled */
  boolean commandIssued(SystemEvent event);
}
