// Stand-in for the console SDK's splash renderer: the running splash screen.
package oracle.sysman.emSDK.client.guiComponent.splashScreen;

/**
 * A splash screen to run (on its own thread or the caller's): it shows until
 * {@link #cancelProgress} and tells the progress given to {@link #setProgress}.
 */
public interface EMSplashRenderer extends Runnable
{
  void setProgress(String message);

  void cancelProgress();
}
