package oracle.sysman.vis;

import java.awt.Image;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.DisplayDriver;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class implements a DisplayDriver for SAP target folders and SAP targets.  It returns the
 * folder name or the target id for the label, and the matching SAP image for the icon.
 * <P>
 *
 * 
 * @see DisplayDriver
 */
public class VisFolderDisplayInfo implements DisplayDriver
{

	/**
	 * Compared only with equalsIgnoreCase, never by reference, so whether this is a distinct
	 * String object does not matter.
	 */
	private static String     TYPE = new String("oracle_sysman_sap");
	private ClientRuntime     m_cr;
    private ImageBundle       imgBundle      = null;
	private MessageBundle     m_msgBundle = MessageBundle.getMessageBundle("Vis");
    private static Image      m_smallImage   = null;

	/**
	 * Typical constructor
	 */
	public VisFolderDisplayInfo()
	{
	}

	/**
	 * Set the client runtime for this class.
	 */
	public void setClientRuntime(ClientRuntime cr)
	{
		m_cr = cr;
	}

	/**
	 * Returns the folder name for the SAP container type, and the id (or the generic SAP
	 * label when the id is null) for the SAP target type.
	 */
	public String getLabel(String type, String id)
	{
		VxxtTRACE.out("SAP: VisFolderDisplayInfo.getLabel: TRACE: type = " + type + " id = " + id); 

		// A null type gets a null label, as does any type other than the two SAP types below.
		if (type == null)
		{
			return null;
		}
		// The container type is derived from TYPE through Registration, so the folder and target
		// labels follow TYPE if it changes.
		if (type.equalsIgnoreCase(Registration.getContainerType(TYPE)))
		{
			return m_msgBundle.getMessage("47", false);
		}
		else if (type.equalsIgnoreCase(TYPE))
		{
			// A target with no id still gets a label: the generic message 46 instead of null.
			if (id == null)
			{
				return m_msgBundle.getMessage("46", false);
			}
			else
			{
				return id;
			}
		}
		else
		{
	        return null;
        }
	}

	/**
	 * Returns the SAP container image or the (cached) SAP target image; iconSize is ignored.
	 */
	public Image getIcon(String type, String id, int iconSize)
	{
	    // Every call builds a new "Vta" bundle and loads the container image again; unlike the
	    // target image, nothing is cached.
	    if (type.equalsIgnoreCase(Registration.getContainerType(TYPE)))
	    {
	        Image largeSAPImage = null;
	        ImageBundle imgBundle = new ImageBundle("Vta");
	        largeSAPImage = imgBundle.getImage("2000");
	        return largeSAPImage;
        }
        else if (type.equalsIgnoreCase(TYPE))
	    {
	        // m_smallImage is static, so the target image is loaded once and shared by every
	        // instance of this driver.
	        if (m_smallImage == null)
	        {
		        ImageBundle imageBundle = new ImageBundle("Vis");
		        m_smallImage = imageBundle.getImage("5");
	        }
	        return m_smallImage;
        }
        else return null;
	}

}
