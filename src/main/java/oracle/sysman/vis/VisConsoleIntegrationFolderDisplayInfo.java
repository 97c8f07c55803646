/*
 * Supplies folder labels by looking the folder key up in the shared "Vis" message bundle. It
 * ignores the image loader and locale it is given and offers no icon.
 */
package oracle.sysman.vis;

import java.awt.Image;
import java.util.Locale;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.DisplayDriver;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VisConsoleIntegrationFolderDisplayInfo
  implements DisplayDriver
{

  /**
   * Static, so the bundle is loaded once when the class initialises and shared by every instance.
   */
  public static MessageBundle msgFile = MessageBundle.getMessageBundle("Vis");
  public VisConsoleIntegrationFolderDisplayInfo()
  {
  }

  public void setImageLoader(ImageLoader loader)
  {
  }

  public void setLocale(Locale locale)
  {
  }

  public void setLocale(String localeName)
  {
  }

  public String getLabel(String key)
  {
    return msgFile.getMessage(key, false);
  }

  public Image getIcon(String key)
  {
    // Returns null for every key, so folders display without an icon.
    return null;
  }
}
