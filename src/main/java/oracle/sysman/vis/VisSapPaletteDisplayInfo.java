/*
 * Keeps a fixed table of four SAP console tools and serves each tool's display label and icon to
 * the console by its internal name. A static block fills the table once, when the class loads.
 * getLabel and getIcon then search that same table in order, comparing names without regard to
 * case. Icons are loaded on first request and cached in the shared table entry, so all instances
 * reuse one image per tool.
 */
package oracle.sysman.vis;

import java.awt.Image;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.PaletteDisplayDriver;
import oracle.sysman.emSDK.client.consoleIntegration.ToolDisplayDriver;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VisSapPaletteDisplayInfo implements
        ToolDisplayDriver, PaletteDisplayDriver
{

   private final String INTERNAL_NAME = new String("oracle_sysman_sap");
   private ImageLoader m_imgLoader;
   private static Image m_Image = null;
   private ImageBundle m_visImgBundle = new ImageBundle("Vis");
   private static MessageBundle m_visMsgs = MessageBundle.getMessageBundle("Vis");
   private static MessageBundle m_msgBundle = new MessageBundle("Vtm");
   /**
    * The array size must equal the number of entries the static block adds, because both lookups
    * read every slot and would fail on an empty one.
    */
   private static VisDisplayInfo[] registeredApps = new VisDisplayInfo[4];

   static
   {
      int idx = 0;
      // Labels are resolved once here from the "Vis" and "Vtm" bundles; both bundle fields are
      // declared earlier in the class, so they are initialized before this block runs.
      registeredApps[idx++] = new VisDisplayInfo("oracle_sysman_sap", m_visMsgs.getMessage("51", false), "/oracle/sysman/vis/images/SapPalette.gif");
      registeredApps[idx++] = new VisDisplayInfo("oracle_sysman_sap_perfmanager", m_msgBundle.getMessage("5005", false), "/oracle/sysman/vtm/images/VtmAbout.gif");
      registeredApps[idx++] = new VisDisplayInfo("oracle_sysman_sap_capplanner", m_msgBundle.getMessage("5006", false), "/oracle/sysman/vtp/images/VtpLargeIcon.gif");
      registeredApps[idx++] = new VisDisplayInfo("oracle_sysman_sap_performanceOverview", m_msgBundle.getMessage("5008", false), "/oracle/sysman/vtm/images/VtmPerformanceOverview.gif");
   }

   public void setImageLoader(ImageLoader imgLoader)
   {
      m_imgLoader = imgLoader;
   }

   public String getLabel( String strInternalName )
   {
      for (int i = 0; i < registeredApps.length; i++)
      {
         // The name must not be null; matching ignores case, so "ORACLE_SYSMAN_SAP" finds the
         // first entry.
         if (strInternalName.equalsIgnoreCase(registeredApps[i].strInternalName) )
            return registeredApps[i].strDisplayNameKey;
      }
      // An unknown name is returned unchanged as its own label.
      return strInternalName;
   }

   public Image getIcon( String strInternalName )
   {
      for (int i = 0; i < registeredApps.length; i++)
      {
         if (strInternalName.equalsIgnoreCase(registeredApps[i].strInternalName) )
         {
            // The image is loaded relative to this class only when first needed, then stored in
            // the static entry for later calls.
            if (registeredApps[i].m_image == null)
               registeredApps[i].m_image = ImageUtils.getImageResource(getClass(), registeredApps[i].strDisplayIconKey);

            return registeredApps[i].m_image;
         }
      }
      // An unknown name gets no icon.
      return null;
   }

}
