/*
 * Gives the console this tool's label and icon, loading the icon on first request and caching it
 * in a static field shared by all instances.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.consoleIntegration.ToolDisplayDriver;

public class ViwCMAppDisplayInfo implements ToolDisplayDriver {
	
	private static String INTERNAL_NAME = "oracle_sysman_viw_viwCM";
	
	static private Image m_image = null;
	
    //default constructor
    public ViwCMAppDisplayInfo() {
    }
 
    public void setImageLoader(ImageLoader al) {
    	//not implemented
    }

    public String getLabel(String toolId) {
   		return ViwCMUtil.getMessage("3000");
    }
        
    public Image getIcon(String toolId) {
    	//lazy initialization
    	if (m_image == null) {
    		// Loaded only while m_image is null; later calls for any toolId return the same cached
    		// image.
    		m_image = ViwCMUtil.getImage("0001");	
    	}
       return m_image;
    }    
}
