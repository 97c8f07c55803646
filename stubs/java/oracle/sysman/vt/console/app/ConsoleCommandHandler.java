// Stand-in for the console application: the handler of the console's own commands.
package oracle.sysman.vt.console.app;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * Handles the console's Help Contents and Exit commands for the window of the runtime's console
 * component (or of the runtime's system command adapter); registers itself with the runtime's
 * system command adapter.
 */
public class ConsoleCommandHandler implements CommandListener
{
  private final ClientRuntime m_runtime;

  public ConsoleCommandHandler(ClientRuntime runtime)
  {
    m_runtime = runtime;
    SystemCommandAdapter adapter = SystemCommandAdapter.getInstance(runtime);
    if (adapter != null)
    {
      adapter.addCommandListener(this, WebApplication.CMD_HELP_CONTENTS);
      adapter.addCommandListener(this, WebApplication.CMD_EXIT);
    }
  }

  public void commandIssued(CommandEvent e)
  {
    Object comp = m_runtime.getResource(ConsoleComponent.RESOURCE);
    WebApplication app = (comp instanceof ConsoleComponent) ? ((ConsoleComponent) comp).getContainer() : null;
    if (app == null)
      return;
    if (e.getCommandId() == WebApplication.CMD_HELP_CONTENTS)
      app.showHelpContents();
    else if (e.getCommandId() == WebApplication.CMD_EXIT)
      app.exit();
  }
}
