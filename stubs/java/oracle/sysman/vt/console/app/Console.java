// Stand-in for the console application: the console's main window in the console container.
package oracle.sysman.vt.console.app;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/** The console's window; its components find it through their ConsoleComponent. */
public class Console extends WebApplication
{
  public Console()
  {
  }
}
