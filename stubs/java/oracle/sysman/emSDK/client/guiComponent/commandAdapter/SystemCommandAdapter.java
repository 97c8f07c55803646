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

  public SystemCommandAdapter(Container container)
  {
    super(container);
  }

  /** The system command adapter of the runtime, or null. */
  public static SystemCommandAdapter getInstance(ClientRuntime runtime)
  {
    return (SystemCommandAdapter) runtime.getResource(RESOURCE);
  }
}
