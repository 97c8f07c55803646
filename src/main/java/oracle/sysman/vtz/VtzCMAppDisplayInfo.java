/*
 * Maps the internal names of two registered tools to a display label and an icon for the console's
 * tool display driver. A static table, filled once when the class loads, pairs each internal name
 * with a label from the Vtc message bundle and an image resource path. Both lookups scan this
 * table case-insensitively.
 */
package oracle.sysman.vtz;

import java.awt.Image;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.ToolDisplayDriver;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
* VtzCMAppDisplayInfo - returns the display name and icon of the
* registered Change Manager tools.
*/

public class VtzCMAppDisplayInfo implements ToolDisplayDriver {
 
  private ImageLoader m_imgLoader;
  private static Image m_Image = null;
  private static MessageBundle vtcMsgs = MessageBundle.getMessageBundle("Vtc");
  
  /**
  * setImageLoader - stores the image loader.
  */
   public void setImageLoader(ImageLoader loader) {
   m_imgLoader = loader;
   }
  
  private final String INTERNAL_NAME = new String
    ("oracle_sysman_cm_changeMgr");
 
  private static appDisplayInfo[] registeredApps = new appDisplayInfo[2];
  static {
    registeredApps[0] = new appDisplayInfo(
        "oracle_sysman_cm_changeMgr",
        vtcMsgs.getMessage("9107", false),
	"/oracle/sysman/vtz/images/CM21AppLarge.gif" );

        
     registeredApps[1] = new appDisplayInfo(
        "oracle_sysman_cm_changeMgr_mp",
        vtcMsgs.getMessage("9107", false),
        "/oracle/sysman/vtz/images/CM21AppLarge.gif");
  }

  public String getLabel(String internalName) {
     for (int i = 0; i < registeredApps.length; i++) {
      // A name not found in the table falls back to the internal name itself, so any non-null
      // input gets a non-null label.
      if (internalName.equalsIgnoreCase(registeredApps[i].internalName()))
         return registeredApps[i].displayName();
     }
    
      return internalName;
  }

  public  java.awt.Image getIcon(String internalName) {
 
    for(int i = 0; i < registeredApps.length; i++) {
        if (internalName.equalsIgnoreCase(registeredApps[i].internalName())) {
          // The icon is cached in a static field the first time any registered name matches. That
          // single image is then returned for every later match, which is why both entries share
          // one icon path.
          if (m_Image == null)
            m_Image = ImageUtils.getImageResource(getClass(),
                                registeredApps[i].displayIcon());

            return m_Image;
        }
     }
     // Null signals a name that is not in the table.
     return null;
  }

}
