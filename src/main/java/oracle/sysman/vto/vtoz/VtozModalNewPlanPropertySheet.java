/*
 * Property sheet for creating a plan in a modal dialog; it records whether the user closed it with
 * OK and, if so, the created plan's name, so the caller can read both after the dialog closes.
 */
package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class VtozModalNewPlanPropertySheet extends VtozASMPropertySheet
{

    //////////////////////////////////////////////////////////////////////////////////
    //   Attributes
    //////////////////////////////////////////////////////////////////////////////////

    // Instance Attributes
    private boolean planCreated = false;
    /**
     * Stays empty unless onOK ran.
     */
    private String m_createdPlanName = "";

    //////////////////////////////////////////////////////////////////////////////////
    //   Public Methods
    //////////////////////////////////////////////////////////////////////////////////

    //Constructor
    public VtozModalNewPlanPropertySheet (ImageLoader imageLoader)
    {
        super (imageLoader);
    }

    /**
     * Returns true if the plan was created by the user when this dialog closed.
     *
     * @return boolean
     */
    public boolean planWasCreated () { return planCreated; }
    
    public void onOK()
    {
    	planCreated = true;    	
    	// Read from the sheet's backend object before the parent's OK handling runs.
    	m_createdPlanName = getObject().getBackendObj().getName();
    	super.onOK();
    }

    public void onCancel()
    {
    	planCreated = false;
    	super.onCancel();
    }
    
    public String getCreatedPlanName()
    {
    	return m_createdPlanName;
    }

}
