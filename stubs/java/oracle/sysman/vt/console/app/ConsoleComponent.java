// Stand-in for the console application: the component of the console registered in the client runtime.
package oracle.sysman.vt.console.app;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The console's component: made by the console and kept in the client runtime as
 * <code>EMSDK_CNSL_CMPNT_RSC</code>, so that embedded applications find the console.
 */
public class ConsoleComponent
{
  /** The client runtime resource the component is kept under. */
  public static final String RESOURCE = "EMSDK_CNSL_CMPNT_RSC";

  private final Console m_console;

  public ConsoleComponent(Console console)
  {
    m_console = console;
    ClientRuntime.getDefault().setResource(RESOURCE, this);
  }

  public Console getContainer()
  {
    return m_console;
  }
}
