package oracle.sysman.vtz.vtzs;

import oracle.ewt.EwtContainer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzEditPage;
import oracle.sysman.vtz.VtzException;

/**
 * Sync wizard version of the edit page. It feeds the plan id, version and name of the wizard's
 * back-end plan to VtzEditPage.
 */
public class VtzsEditPage extends VtzEditPage
{

/**
 * Constructor
 * @param aContainer EwtContainer
 * @param aTitle Title
 * @param parent VtzBaseWizard
 */
public VtzsEditPage(EwtContainer aContainer, String aTitle, VtzBaseWizard parent)
{
	super(aContainer, aTitle, parent);
}

/**
 * This method is called when this page is selected; it sets the wizard title.
 */
public void onSelection() throws VtzException
{
	super.onSelection();

	wiz.setTitle(VtzBaseWizard.getMessageBundle().getMessage("5001", false)
					 + VtzBaseWizard.getMessageBundle().getMessage("0007", false)
					 + VtzBaseWizard.getMessageBundle().getMessage("5028", false)
					 + VtzBaseWizard.getMessageBundle().getMessage("0006", false) + 8
					 + VtzBaseWizard.getMessageBundle().getMessage("0008", false) + 7);

	// Marks page 7 as the last one entered.
	wiz.previousPage = 7;
}

/**
 * onShow sets the help book and topic for this page.
 */
public void onShow()
{
	//help book
	 getParent().setHelpBook("master");

	 //help topic
	  getParent().setHelpTopic("vtzModify_Plan_page_Synchronization");

}

/**
 * Following method is written specifically to fetch the planId and send it to the VtzEditPage
 * @return int planId
 * @throws VboInsufficientInitException
 */
public int getPlanId() throws VboInsufficientInitException
{
	// Read from the wizard on every call, so it always reflects the current plan. A plan that is
	// not initialised surfaces as VboInsufficientInitException.
	return ((VtzsSyncWizard)wiz).getVbozPlan().getPlanId();
}

/**
 * Following method is written specifically to fetch the versionNo and send it as an int to the parent class
 */
public int getVersionNo() throws VdbSQLException, VdbLostConnectionException,
																	VboInsufficientInitException
{
	// The version is looked up for the same plan's id, so both values come from one plan object.
	int planId = getPlanId();

	return ((VtzsSyncWizard)wiz).getVbozPlan().getVersionNo(planId);

}

/**
 * getBaseTitle displayed on the header of UI
 */
protected String getBaseTitle()
{
	return VtzBaseWizard.getMessageBundle().getMessage("10412", false);
}

/**
 * @return baseWizard
 */
public VtzBaseWizard getWizard()
{
	// Returns the wizard itself rather than a copy.
	return wiz;
}

/**
 * @return plan name
 */
public String getPlanName()
{
	return ((VtzsSyncWizard)wiz).getVbozPlan().getName();
}

}
