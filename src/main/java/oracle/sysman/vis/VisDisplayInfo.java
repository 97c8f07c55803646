/*
 * Provides display labels and icons for one target type and its container type, matched ignoring
 * case. Labels come from the "Vis" message bundle. Icons are loaded lazily from the "Vis" image
 * bundle and cached in static fields shared by every instance.
 */
package oracle.sysman.vis;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.DisplayDriver;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VisDisplayInfo
  implements DisplayDriver
{
  private ImageLoader m_imgLoader = null;
  /**
   * The single target type this driver recognises. Its container type is derived from it through
   * Registration.
   */
  private static String TYPE = "oracle_sysman_sap";
  private static MessageBundle m_msg = new MessageBundle("Vis");
  private static ImageBundle imgBundle;
  /**
   * Static caches: each image is fetched from the bundle at most once while it stays non-null,
   * then reused.
   */
  private static Image large_image = null;
  private static Image small_image = null;
  protected String strInternalName;
  protected String strDisplayNameKey;
  protected String strDisplayIconKey;
  protected Image m_image;

  public VisDisplayInfo()
  {
    VxxtTRACE.out("SAP: VisDisplayInfo(): TRACE");
  }

  public void setClientRuntime(ClientRuntime runtime)
  {
    VxxtTRACE.out((new StringBuffer()).append("SAP: setImageLoader(): TRACE: m_imgLoader = ").append(m_imgLoader).toString());
    // Takes the image loader from the client runtime under a fixed resource key. The getIcon path
    // reads from the image bundle instead.
    m_imgLoader = (ImageLoader)runtime.getResource("EMSDK_IMG_LDR_RSC");
  }

  public String getLabel(String targetType, String targetName)
  {
    // targetType must be non-null, since equalsIgnoreCase is called on it. The exact type and its
    // container type each get their own message key, and any other type gets an empty string.
    if(targetType.equalsIgnoreCase(TYPE))
      return m_msg.getMessage("46", false);
    if(targetType.equalsIgnoreCase(Registration.getContainerType(TYPE)))
      return m_msg.getMessage("47", false);
    else
      return "";
  }

  public Image getIcon(String targetType, String targetName, int size)
  {
    VxxtTRACE.out((new StringBuffer()).append("SAP: getIcon(): TRACE: target_type = ").append(targetType).toString());
    if(targetType.equalsIgnoreCase(TYPE))
    {
      // Size 0 selects the small image and size 1 the large image. Either branch creates the
      // shared image bundle first if it is still null, so the first request of either size works.
      if(size == 0)
      {
        if(small_image == null)
        {
          VxxtTRACE.out("SAP: getIcon(): TRACE: small image is NULL");
          if(imgBundle == null)
            imgBundle = new ImageBundle("Vis");
          small_image = imgBundle.getImage("5");
        }
        VxxtTRACE.out((new StringBuffer()).append("SAP: getIcon(): TRACE: returning small image = ").append(small_image).toString());
        return small_image;
      }
      if(size == 1)
      {
        if(large_image == null)
        {
          if(imgBundle == null)
            imgBundle = new ImageBundle("Vis");
          large_image = imgBundle.getImage("6");
        }
        return large_image;
      } else
      {
        // Any size other than 0 or 1 returns null after a trace line, and nothing is cached.
        VxxtTRACE.out((new StringBuffer()).append("SAP: getIcon(): TRACE: unknown SIZE requested: ").append(size).toString());
        return null;
      }
    } else
    {
      VxxtTRACE.out("SAP: getIcon(): TRACE: returning NULL");
      return null;
    }
  }

  /**
   * Stores the internal name and display keys for subclasses. It skips the trace call of the
   * public constructor and leaves the image loader null until setClientRuntime runs.
   */
  protected VisDisplayInfo(String strInternalName, String strDisplayNameKey, String strDisplayIconKey)
  {
    this.strInternalName = strInternalName;
    this.strDisplayNameKey = strDisplayNameKey;
    this.strDisplayIconKey = strDisplayIconKey;
  }
}
