// Stand-in for the console SDK's launchable interface: a tool the console starts by its class name.
package oracle.sysman.emSDK.client.appContainer;

/**
 * A tool that the console creates by class name: it is handed its launch context and the component
 * that launched it, then initialized and started; it is destroyed when it is closed.
 */
public interface Launchable
{
  void setLaunchContext(Object context);

  void setLaunchComponent(LaunchComponent component);

  Displayable getDisplayableComponent();

  void init();

  void start();

  void destroy();
}
