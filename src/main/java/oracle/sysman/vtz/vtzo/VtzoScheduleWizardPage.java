package oracle.sysman.vtz.vtzo;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vdkt.utilities.VdktScheduleObjectInterface;
import oracle.sysman.vdkt.utilities.VdktSchedulePage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzSelectable;

/**
 * CLASS VtzoScheduleWizardPage - Represents the schedule page in the deployment
 * wizard.
 */
public class VtzoScheduleWizardPage extends VdktSchedulePage implements VtzSelectable
{
	// --------------
	//  -- Data --
	// --------------

	public VtzDeployWizInterface depwiz;

	// --------------
	//  -- Main --
	// --------------

	/** constructor **/
	public VtzoScheduleWizardPage(EwtContainer wizard, String sPageTitle, String helpName, VdktScheduleObjectInterface wzObject, VboDBJobObject dbJob)
	{
		// Only the job and the schedule object reach the superclass; the parent, title and help
		// name are not used.
		super(dbJob,wzObject);
	}

	/**
	 * loadDefaultInitialFields   -  nothing to load on this page
	 */
	public void loadDefaultInitialFields()
	{
		return;
	}

	/**
	 * saveWizard   -  saves the deploy wizard object
	 */
	public void saveWizard( VtzDeployWizInterface dwiz )
	{
		depwiz = dwiz;
	}

	/**
	 * onDeselection -  Called when page is no longer selected.
	 *                  No initialization is necessary, so this method
	 *                  is empty.
	 */
	public void onDeselection()
	{
	}


	/**
	 * OnSelection -  Loads the Page when it is selected
	 */
	public void onSelection() throws VtzException
	{
		// Unlike the other pages, this does not call the superclass onSelection, so selection only
		// runs the empty loader.
		loadDefaultInitialFields();
	}

	/**
	 * addControlsToDataArea - builds the UI content of the page
	 */
	public void addControlsToDataArea()
	{
		// The page content is created by the superclass onCreatePage.
		super.onCreatePage();
	}

	/**
	 * wizardValidatePage - delegates validation to the schedule page
	 */
	public void wizardValidatePage(WizardEvent event)
	{
		super.wizardValidatePage(event);
	}

	/**
	 * onshow - Sets the help topic on the parent wizard
	 */
	public void onShow()
	{
		getParent().setHelpBook("master");
		// Uses the same help topic as the job execution page.
		getParent().setHelpTopic("vtzexecute_script_page");
	}
}
