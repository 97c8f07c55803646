// Stand-in for the console SDK's displayable interface: a part the app container shows in its window.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;

/**
 * A part of an application that the container shows: it is initialized once, gives the component
 * to show, says whether the application may exit, and is destroyed with the application.
 */
public interface Displayable
{
  void init();

  Component getDisplay();

  boolean isExitAllowed();

  void destroy();
}
