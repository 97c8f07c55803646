/*
 * Property sheet for saving a plan in a modal dialog; it adds its own OK and cancel buttons and
 * records whether the dialog ended through OK, which the caller reads through planWasSaved.
 */
package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class VtozModalSavePlanPropertySheet extends VtozASMPropertySheet
{

    //////////////////////////////////////////////////////////////////////////////////
    //   Attributes
    //////////////////////////////////////////////////////////////////////////////////

    // Instance Attributes
    private boolean planSaved = false;

    //////////////////////////////////////////////////////////////////////////////////
    //   Public Methods
    //////////////////////////////////////////////////////////////////////////////////

    //Constructor
    public VtozModalSavePlanPropertySheet (ImageLoader imageLoader)
    {
        super (imageLoader);
    }

    /**
     * Returns true if this plan was saved by user after this dialog closed.
     *
     * @return boolean
     */
    public boolean planWasSaved ()
    {
    	return planSaved;
    }

    protected void addButtons()
    {
    	// OK and cancel are added before the parent's own addButtons runs.
    	this.addOKButton(m_vtozMsgBundle.getMessage ("7000", false));
    	this.addCancelButton();
    	
    	super.addButtons();
    }
    
    public void onOK()
    {
    	// Set before the parent's OK handling, so the flag already reads true while that handling
    	// runs.
    	planSaved = true;
    	
    	super.onOK();
    }

    public void onCancel()
    {
    	// Cancel clears the flag, so a later cancel overrides an earlier OK.
    	planSaved = false;
    	
    	super.onCancel();
    }
}
