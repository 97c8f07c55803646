package oracle.sysman.vtz.vtzo;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozJobJobPage;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzExecutionInterfaceObject;
import oracle.sysman.vtz.VtzJobWizardPage;

/**
 * CLASS VtzoJobWizardPage - Represents Job details page in Job configuration
 * wizard.
 */
public class VtzoJobWizardPage extends VtzJobWizardPage implements VtzExecutionInterfaceObject
{

    /**
     * Set by saveWizard. It must be set before selection, because loadDefaultInitialFields and
     * setExecPageButtonStates both dereference it.
     */
    public VtzDeployWizInterface depwiz;

    /** constructor - builds the main panel **/
    public VtzoJobWizardPage(EwtContainer wizard, String sPageTitle, VtzoDeployWiz depWizard)
    {
        // Only this constructor builds the main panel. The other constructor leaves that to
        // addControlsToDataArea.
        super(wizard, sPageTitle, depWizard);
        buildMainPanel();

    }

    /** constructor **/
    public VtzoJobWizardPage(EwtContainer wizard, String sPageTitle, String helpTopic, VtzBaseWizard depWizard)
    {
        // The helpTopic argument is ignored here.
        super(wizard, sPageTitle, depWizard);
    }


    //=========================================================================
    /**
     * loadDefaultInitialFields   -  displays the title, adds the job window
     *                               and sets the button states
     */
    //=========================================================================
    public void loadDefaultInitialFields()
    {
        depwiz.displayTitle(this);
        addJobWindow(depwiz.getVtozDest(), depwiz.getVtozPlan(), depwiz.getVbozPlan(),
                     depwiz.getWizVboServer(), false, depwiz.getExecMode(), false,
                         depwiz.isPlanMan());
		VtozImedExecJob imedJob = null;
        VtozJobJobPage jobPage = null;
		// Any step of this chain may yield null. The page registers itself as the job page's
		// interface object only when the window, the immediate job and the job page all exist.
		if (execWin != null)
	        imedJob = execWin.getImmedJob();
        if (imedJob != null)
			 jobPage = imedJob.getJobPage();
        if (jobPage != null)
			 jobPage.setWizardInterfaceObject(this);
        setExecPageButtonStates();
    }

    /**
     * saveWizard   -  saves the deploy wizard object
     */
    public void saveWizard(VtzDeployWizInterface dwiz)
    {
        depwiz = dwiz;
    }

    //=========================================================================
    /**
     * OnSelection -  Loads the Page when it is selected
     */
    //=========================================================================
    public void onSelection() throws VtzException
    {
        super.onSelection();
        loadDefaultInitialFields();
    }

    /**
     * addControlsToDataArea - builds the UI content of the page
     */
    public void addControlsToDataArea()
    {
        super.buildMainPanel();
    }

    /**
     * wizardValidatePage - no validation is needed on this page
     */
    public void wizardValidatePage(WizardEvent event)
    {

    }

    /**
     * executionSignal - Informs wizard when execution has started
     */
    public void executionSignal()
    {
		VtozImedExecJob imedJob = null;
        VtozJobJobPage jobPage = null;

		if (execWin != null)
        	imedJob = execWin.getImmedJob();
        if (imedJob != null)
        	jobPage = imedJob.getJobPage();

        // While the job page reports an execution thread, the pages are hidden and the button
        // states are left as they are.
        if (jobPage != null && jobPage.getExecutionThread())
        {
			// if executing, hide working wizard pages
			wiz.showHidePages(this, false);
			return;
        }
        setExecPageButtonStates();
    }


	/**
	 * onshow - Sets the help topic on the parent wizard
	 */
    public void onShow()
    {
        getParent().setHelpBook("master");
		getParent().setHelpTopic("vtzexecute_script_page");
    }

	/**
	 * setExecPageButtonStates - Sets button states on exec script page
	 *                           based on the execution status.
	 */
	public void setExecPageButtonStates()
	{
		// Pages are shown first. The branches below hide them again where needed, so the final
		// visibility comes from the first matching status.
		wiz.showHidePages(this, true);

    	// Statuses are tested in this order and the first match decides. A status that no branch
    	// lists hides the pages and blocks advancing.
    	if (wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 11))
		{
    		setCanAdvance(true);
		}
    	else if (wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 9))
		{
			wiz.showHidePages(this, false);
    		setCanAdvance(false);
		}
    	else if (wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 10)
             || wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 3)
			 || wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 1)
			 || wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 2)
             || wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) -1))
		{
			// show pages and enable canAdvance
			wiz.showHidePages(this, true);
    		setCanAdvance(true);
		}
    	else if (wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 7)
             || wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 6)
             || wiz.checkExecutionStatus(depwiz.getVbozDest(), (short) 4))
		{
			// These statuses keep the pages visible but block advancing.
			wiz.showHidePages(this, true);
    		setCanAdvance(false);
		}
    	else
		{
			// otherwise hide working wizard pages.
			wiz.showHidePages(this, false);
    		setCanAdvance(false);
		}
    }


}
