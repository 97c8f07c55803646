package oracle.sysman.vtz;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.PaletteDisplayDriver;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * VtzCMAppPaletteDisplayInfo - returns the display information
 * (icon/name) shown in the palette area.
 */
public class VtzCMAppPaletteDisplayInfo implements PaletteDisplayDriver
{
  /**
   * The only name getLabel recognises. Comparison ignores case.
   */
  private final String INTERNAL_NAME = new String("oracle_sysman_cmapp");

  private ImageLoader m_imgLoader;
  private static Image m_Image = null;
  private ImageBundle m_vtcImgBundle = new ImageBundle("Vtc");
  private static MessageBundle m_vtcMsgs = MessageBundle.getMessageBundle("Vtc");

  /**
   * setImageLoader - Stores the image loader.
   *
   * @param loader  The palette loader
   */
  public void setImageLoader(ImageLoader loader)
  {
      m_imgLoader = loader;
  }

  /**
   * getLabel - Returns the label text for the component.
   * This value is displayed in the palette area.
   *
   * @param internalName - The internal name of the object.
   */
  public String getLabel(String internalName)
  {
      if (internalName.equalsIgnoreCase(INTERNAL_NAME)) {
          return m_vtcMsgs.getMessage("9106", false);
      }
      // Any other name gets an empty label rather than null.
      return "";
  }

  /**
   * getIcon - Returns the icon for the component.
   * This value is displayed in the palette area.
   *
   * @param internalName  The unique name of the object whose icon is required.
   */
  public java.awt.Image getIcon(String internalName)
  {
      // Static cache, loaded once for all instances. internalName is not checked, so every name
      // gets this icon.
      if ( m_Image == null) {
          // The same icon is returned for every object.
          m_Image = m_vtcImgBundle.getImage("5008");
      }
      return m_Image;
  }
}
