/*
 * Registers the application with the default launch component when it is built, unregisters it in
 * destroy, and gives the application's name for display. The constructor stores the default
 * component before calling start, so registration happens during construction. Errors while adding
 * or removing are printed and not rethrown.
 */
package oracle.sysman.vtz;

import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.LaunchComponent;
import oracle.sysman.emSDK.client.appContainer.Launchable;

public class VtzLaunchableComponent implements Launchable
{
  private LaunchComponent launchedFrom = null;
  private LaunchComponent launcher = null;
  private VtzApplication m_theApp = null;

  public VtzLaunchableComponent(VtzApplication theApp)
  {
    m_theApp = theApp;
    launcher = LaunchComponent.getDefault();
    setLaunchComponent(launcher);
    start();
  }

  public void init()
  {
  }

  public void start()
  {
    try
    {
      // Does nothing when no launch component is set, as after setLaunchComponent(null).
      if(launchedFrom != null)
      {
        launchedFrom.addLaunchedApp(this);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void destroy()
  {
    try
    {
      if(launchedFrom != null)
      {
        launchedFrom.removeLaunchedApp(this);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setLaunchContext(Object obj)
  {
    /* EMPTY STUB */
  }

  public void setLaunchComponent(LaunchComponent lc)
  {
    launchedFrom = lc;
  }

  public Displayable getDisplayableComponent()
  {
    // No displayable component is offered; callers receive null.
    return null;
  }

  public String getDisplayName()
  {
    return m_theApp.getApplicationName();
  }
}
