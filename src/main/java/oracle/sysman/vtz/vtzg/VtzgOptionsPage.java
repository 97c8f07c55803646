/*
 * Shows the plan's advanced properties inside the propagate wizard and writes them back to the
 * plan when the page is validated. onSelection embeds a VtozASMPropertySheet for the wizard's
 * current plan into the options container, and rebuilds it only when the wizard's plan id differs
 * from m_curPlanId. wizardValidatePage pushes the edits through m_plan.updateDataSource. Depending
 * on the result it exits the application, keeps the user on the page with an alert, or refreshes
 * wizard page 5 as an edit page.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vto.vtoz.VtozASMPropertySheet;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzgOptionsPage extends VtzBaseWizardPage implements
		WizardValidateListener {

	/**
	 * Fixed container placed in the page once; onSelection swaps its contents when the plan
	 * changes.
	 */
	EwtContainer options = new EwtContainer();

	VtozASMPropertySheet propertySheet = null;

	/**
	 * Starting at -1 makes the first onSelection build the sheet, provided the wizard's plan id is
	 * not -1; setCurPlanId to any value other than the current id forces a rebuild on the next
	 * selection.
	 */
	int m_curPlanId = -1;

	public VtzgOptionsPage(EwtContainer parent, String title,
			VtzBaseWizard wiz) {
		super(parent, title, wiz);
		buildMainPanel();
		// The help context is attached to parent once here, unlike the intro page, which sets it
		// in onShow.
		parent.setHelpBook("master");
		parent.setHelpTopic("vtzPlan_Options_page_DB_Propagate");
	}

	/**
	 * Set the id of the plan currently shown in the options sheet
	 * 
	 * @param id
	 *            -plan id
	 */
	public void setCurPlanId(int id) {
		this.m_curPlanId = id;
	}

	/**
	 * 
	 * override onSelection method
	 */
	public void onSelection() throws VtzException {
		super.onSelection();

		// Same title shape as the intro page, with key 4024, which is also this page's heading,
		// and the literal 5.
		this.wiz.setTitle((new StringBuffer())
				.append(
						this.wiz.getMessageBundle().getMessage(
								"4001", false))
				.append(
						this.wiz.getMessageBundle().getMessage(
								"0007", false))
				.append(
						this.wiz.getMessageBundle().getMessage(
								"4024", false))
				.append(
						this.wiz.getMessageBundle().getMessage(
								"0006", false))
				.append(5).append(
						this.wiz.getMessageBundle().getMessage(
								"0008", false))
				.append(11).toString());

		// Rebuild the property sheet when the plan has changed
		if (((VtzgPropagateWizard) wiz).getPlanId() != m_curPlanId) {
			// The old sheet's components are cleared before the new sheet embeds, so sheets do not
			// stack in options.
			options.removeAll();
			((VtzgPropagateWizard) wiz).m_plan.setAdvMode(true);
			((VtzgPropagateWizard) wiz).m_plan.setNameEditable(true);
			// The plan flags are set before the sheet is created, so createEmbedded sees advanced
			// mode and an editable name.
			propertySheet = new VtozASMPropertySheet(wiz, false);
			propertySheet.createEmbedded(((VtzgPropagateWizard) wiz).m_plan,
					options);
			propertySheet.setAdvMode(true);
			// Drops the sheet's first page after embedding, leaving the remaining pages.
			propertySheet.removePage(0);

			// Re-lays out options after its children were replaced.
			options.validate();
			// On a first visit with plan id 3 the sheet is built and 3 is stored; a later visit
			// still at 3 skips the rebuild and keeps the existing sheet on screen.
			m_curPlanId = ((VtzgPropagateWizard) wiz).getPlanId();
		}
		// Recorded each time this page is selected, as the intro page records 0.
		this.wiz.previousPage = 4;
	}

	/**
	 * Build main page panel for this page
	 */
	private void buildMainPanel() {

		/*
		 * Add WizardValidatePage listener, wizardValidatePage will be invoked
		 * every time clicked "Next"or "Finish".
		 */
		this.addWizardValidateListener(this);

		Image ima = this.wiz.getImageBundle().getImage("1204");
		this.wiz.globalTracker.addImage(ima, 1);
		ImageCanvas canvas = new ImageCanvas(ima);
		// In int arithmetic 760 / 4 gives 190 wide and 2 * 570 / 3 gives 380 tall.
		canvas.setSize(760 / 4, 2 * 570 / 3);

		TextWrapper w = WordWrapper.getTextWrapper();
		MultiLineLabel mlb = new MultiLineLabel(w,
				this.wiz.getMessageBundle().getMessage(
						"4024", false));
		mlb.setAlignment(1);
		mlb.setFont(this.wiz.theFont);

		EwtContainer titlePage = new EwtContainer();
		titlePage.setLayout(new BorderLayout());
		titlePage.add(mlb, BorderLayout.NORTH);
		titlePage.add(canvas, BorderLayout.CENTER);

		EwtContainer mainPage = new EwtContainer();

		GridBagLayout gBLayout = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		mainPage.setLayout(new BorderLayout());

		((VtzgPropagateWizard) wiz).m_deploy = new LWCheckbox(
				"Execute the changes?", true);

		// Only the options container fills the content area, and the property sheet inside it
		// arrives in onSelection; the deploy checkbox created just above is stored on the wizard,
		// checked by default, and not added to mainPage.
		mainPage.add(options, BorderLayout.CENTER);

		wizardLayout(titlePage, mainPage);
	}

	/**
	 * Implement WizardValidateListener. Updates the plan's data source; exits
	 * the application when the plan is insufficiently initialized and keeps
	 * the wizard on the current page when validation fails.
	 * 
	 * @see oracle.ewt.wizard.WizardValidateListener#wizardValidatePage(oracle.ewt.wizard.WizardEvent)
	 */
	public void wizardValidatePage(WizardEvent e) {

		// The back end's manual-creating flag is held only for the updateDataSource call and is
		// cleared right after it, whether the call returns or throws one of the caught exceptions.
		if (((VtzgPropagateWizard) wiz).isSaveWorkAsPlan()) {
			((VtzgPropagateWizard) wiz).m_planBackEnd.setManuelCreating(true);
		} else {
			((VtzgPropagateWizard) wiz).m_planBackEnd.setManuelCreating(false);
		}

		// The outcome is kept in flags so that the flag reset runs before any exit or alert.
		boolean insufficientInit = false;
		boolean validateFailed = false;
		String exitMessage = "";

		try {
			((VtzgPropagateWizard) wiz).m_plan.updateDataSource(true);
		}

		catch (VboInsufficientInitException vbi) {
			// exit if we have insufficient information
			insufficientInit = true;
			// No reason is taken from this exception; this fixed string is what gets appended to
			// message 0026.
			exitMessage = "VboInsufficientInitException";
		} catch (VboValidateException vbi) {
			validateFailed = true;
			exitMessage = vbi.reason;
		} catch (VboDataSourceUpdateException vbi) {
			validateFailed = true;
			exitMessage = vbi.reason;
		}

		((VtzgPropagateWizard) wiz).m_planBackEnd.setManuelCreating(false);

		// Insufficient initialization ends the application through exitApp with code 2; a
		// validation or update failure cancels the event so the wizard stays on this page; only a
		// clean update refreshes the detail of page 5, which is cast to VtzgEditPage.
		if (insufficientInit) {
			VtzApp vtta_l = wiz.getVtzApp();
			vtta_l
					.exitApp(2, true,
							new StringBuffer()
									.append(
											wiz.getMessageBundle()
													.getMessage(
															"0026",
															false)).append(
											exitMessage).toString());
		} else if (validateFailed) {
			((Cancelable) e).cancel();
			// The alert shows the reason text carried by the caught exception.
			this.wiz.getVtzApp().getEwtAlert(exitMessage, 0, 1).runAlert();
		}

		// Refresh the detail panel of the edit page
		if (!insufficientInit && !validateFailed) {
			((VtzgEditPage) wiz.getPage(5)).refreshDetail();
		}
	}
}
