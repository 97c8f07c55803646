// Stand-in for the console SDK's system command adapter: the commands of the console's own menus.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Container;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The application adapter of the console's system commands; the runtime shares it as
 * <code>EMSDK_SYS_CMD_ADP_RSC</code>.
 */
public class SystemCommandAdapter extends ApplicationAdapter
{
  public static final String RESOURCE = "EMSDK_SYS_CMD_ADP_RSC";

  private final java.util.Vector m_systemListeners = new java.util.Vector();

  public SystemCommandAdapter(Container container)
  {
    super(container);
  }

  public void addSystemCommandListener(SystemCommandListener listener)
  {
    if (!m_systemListeners.contains(listener))
      m_systemListeners.addElement(listener);
  }

  public void removeSystemCommandListener(SystemCommandListener listener)
  {
    m_systemListeners.removeElement(listener);
  }

  /**
   * Offers the command to the system command listeners until one handles it, then passes it to
   * the command listeners.
   */
  public void commandIssued(CommandEvent event)
  {
    SystemEvent systemEvent = (event instanceof SystemEvent) ? (SystemEvent) event
      : new SystemEvent(event.getSource(), event.getCommandId());
    Object[] listeners = m_systemListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      if (((SystemCommandListener) listeners[i]).commandIssued(systemEvent))
        break;
    super.commandIssued(event);
  }

  /** The system command adapter of the runtime, or null. */
  public static SystemCommandAdapter getInstance(ClientRuntime runtime)
  {
    return (SystemCommandAdapter) runtime.getResource(RESOURCE);
  }
}
