package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;

/**
 * This is the main property sheet class
 */
public class VtozPropertySheet extends VtoPropertySheet

{

	/**
	 * The resource bundle to use for all messages
	 */
	static MessageBundle m_vtozMsgBundle = new MessageBundle("Vtoz");

    /**
     * The parent object of the object this dialog is showing 
     */
    VtoObject 		m_parentObject;

    /**
     * VtozPropertySheet constructor
     */
	public VtozPropertySheet(ImageLoader loader)
	{
		super(loader);
    	m_parentObject = null;
	}

	/**
	 * VtozPropertySheet constructor
	 * @param vtParentObj - parent object of the property sheet
	 */
	public VtozPropertySheet(VtoObject vtParentObj, ImageLoader loader)
	{
		super(loader);
    	m_parentObject = vtParentObj;
	}

    public boolean reinit(VtoObject vto)
	{
        // Adds nothing to the base behavior.
        return super.reinit(vto);
	}

    /**
     * Overriding VtoPropertySheet's addButtons() method
     */
	protected void addButtons()
	{
		// OK and Cancel exist only while creating. A sheet for an existing object gets only Help.
		if (getObject().isCreating())
		{
			addOKButton(m_vtozMsgBundle.getMessage("1", false));
			addCancelButton();
		}

		addHelpButton();
	}

    /**
     * Overriding VtoPropertySheet's onOK() method
     */
	public void onOK()
	{
		// A new object or a modal save-plan sheet takes the base OK path. Otherwise changes are
		// written in place with updateDataSource. saveContents uses the same split.
		if (getObject().isCreating() ||
			this instanceof VtozModalSavePlanPropertySheet)
		{
			super.onOK();
		}
		else
		{
			updateDataSource(true);
		}
	}

    /**
     * setParentObject - sets the parent object to the passed in value
     * @param vtoParentObj - object to set as the parent object
     */
	public void setParentObject(VtoObject vtoParentObj)
	{
		m_parentObject = vtoParentObj;
	}
	
	/**
	 * getParentObject - gets the parent object.  For script and job
	 * property sheets it is taken from the shown object.
	 */
	public VtoObject getParentObject()
	{
		// Script sheets always take the parent from the shown object. Job sheets do so only when
		// that object is a VtozJob; otherwise m_parentObject is returned.
		if (this instanceof VtozScriptPropertySheet)
			return ((VtozScript)getObject()).getParentObject();
		else if (this instanceof VtozJobPropertySheet)
		{
			if (getObject() instanceof VtozJob)
				return ((VtozJob)getObject()).getParentObject();
		}
		return m_parentObject;
	}
	
	/**
	 * saveContents - saves the property pages if they are modified
	 * @return boolean true: the save went ahead normally
	 */
	public boolean saveContents()
	{
	    boolean continueNormally = true;
	    // The modified flag is refreshed before it is tested.
	    updateModified();
	    if (isModified())
		{
			if (getObject().isCreating() ||
				this instanceof VtozModalSavePlanPropertySheet)
			{
				super.onOK();
			}
			else
			{
				continueNormally = updateDataSource(true);
			}
		}
		// The modified state is cleared only when the save went ahead. A false result from
		// updateDataSource leaves the sheet marked modified. The creation path always counts as
		// normal.
		if (continueNormally)
		    resetModified();
		return continueNormally;
	}
	
	public void dispose()
	{
	}

    protected void cleanup()
    {
    	// Cleared before the base cleanup runs.
    	m_parentObject = null;
        super.cleanup();
    }

}
