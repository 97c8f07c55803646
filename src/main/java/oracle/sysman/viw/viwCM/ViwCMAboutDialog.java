package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class ViwCMAboutDialog extends ViwAboutDialog
{
    
    /**
     * The bundle is static so it exists when the superclass constructor calls getAppVersion and
     * getCopyright.
     */
    private static MessageBundle vtxmsgBdl =  new MessageBundle("Vtx");
    public ViwCMAboutDialog(BufferedFrame frame)    
    {
        super( frame, ViwCMUtil.getMessage("3144"));
    }
   /**
    * Gets the application name string
    * @return string app name
    */
   protected String getAppName()
   {
      return ViwCMUtil.getMessage("3000");
   }
   
   /**
    * Gets the application version of the string
    * @return string app version string
    */
   protected String getAppVersion()
   {
      // The version line is the bundle label, one space, then the version.
      return vtxmsgBdl.getMessage("3002", false)+" "+ViwAboutDialog.getVersion();
   }
   
   /** 
    * Gets the copyright string.
    * @return string copyright string
    */
   protected String getCopyright()
   {
      return vtxmsgBdl.getMessage("3004");
   }

}
