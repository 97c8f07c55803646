/*
 * Contract met by an application hosted in the explorer. It reports its id, names and icon image
 * names, and gives out its frame, dialog, image loader and companion objects. It also keeps an
 * untyped launch context and refreshes its tree on an admin-object event.
 */
package oracle.sysman.vtz;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vto.VtoAdminObjectEvent;

public interface VtzApplication
{
  /**
   * Application kind codes: UNKNOWN is -1 and the named kinds run from 0 to 7.
   */
  public static final int UNKNOWN = -1;
  public static final int PLANMAN = 0;
  public static final int CAPTURE = 1;
  public static final int ALTER = 2;
  public static final int DIFF = 3;
  public static final int QUICK = 4;
  public static final int PROPAGATE = 5;
  public static final int SEARCH = 6;
  public static final int MIGRATE = 7;

  public void exitApplication();

  public Frame getApplicationFrame();

  public Dialog getApplicationDialog();



  public int getApplicationID();
  public String getApplicationName();
  public String getApplicationBaseName();
  public ImageLoader getImageLoader();
  public String getApplicationIconImageName();
  public String getApplicationLargeIconImageName();
  public VtzApp getVtzApp();
  /**
   * The launch context is an untyped Object, so callers must cast what getLaunchContext returns.
   */
  public void setLaunchContext(Object launchContext);
  public Object getLaunchContext();

  /**
   * Return a reference to the WebApplication.
   *
   * @return WebApplication
   */
  public WebApplication getWebApp();


  /**
   * Declared without a modifier, but as an interface member it is still public and abstract.
   */
  void refreshTree(VtoAdminObjectEvent e);
}
