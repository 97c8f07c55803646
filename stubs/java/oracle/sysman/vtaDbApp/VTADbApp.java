// Stand-in for the explorer framework: a database application hosted by the console container.
package oracle.sysman.vtaDbApp;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * A database application window: the console container's application (frame, menu and tool
 * bars, components) for the explorer, comparison and plan applications.
 */
public class VTADbApp extends WebApplication
{
  public VTADbApp()
  {
  }
}
