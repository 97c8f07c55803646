/*
 * Holds the wizard page where the user edits plan options, shown through an embedded
 * VtozASMPropertySheet. Before building the sheet, onSelection copies the wizard's tablespace,
 * storage and constraint-matching flags into the plan. It rebuilds the sheet only when the
 * wizard's plan id differs from the id last built. Validation writes the sheet's values back with
 * updateDataSource(true), with the manual-creating flag set around the call. An insufficient-init
 * failure exits the application. A validation or data-source failure cancels the page change and
 * shows the reason in an alert.
 */
package oracle.sysman.vtz.vtzs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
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
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzsPOptionsPage extends VtzBaseWizardPage implements WizardValidateListener
{
	/**
	 * Created once and reused; emptied and refilled each time the property sheet is rebuilt.
	 */
	EwtContainer options        = new EwtContainer();
    VtozASMPropertySheet propertySheet = null;

	/**
	 * Starting at -1 forces a build on the first selection unless the wizard's plan id is itself
	 * -1.
	 */
	int m_curPlanId = -1;
	public VtzsPOptionsPage(EwtContainer c, String lable, VtzBaseWizard wiz)
	{
		super(c, lable,wiz);
		buildMainPanel();
	}
	public void onSelection() throws VtzException
	{
		super.onSelection();
		((VtzBaseWizardPage)wiz.pages.elementAt(3)).setVisible(false);
		wiz.setTitle(new StringBuffer().append(wiz.getMessageBundle().getMessage("5001", false)).append(wiz.getMessageBundle().getMessage("0007", false)).append(wiz.getMessageBundle().getMessage("3011", false)).append(wiz.getMessageBundle().getMessage("0006", false)).append(5).append(wiz.getMessageBundle().getMessage("0008", false)).append(7).toString());
		try
		{
			// Example: first visit with plan id 12 against -1 builds the sheet; returning with id
			// 12 keeps the existing sheet and its edits; id 13 rebuilds it.
			if(((VtzsSyncWizard)wiz).getPlanId() != m_curPlanId)
			{
				options.removeAll();
				((VtzsSyncWizard)wiz).getVtozPlan().setAdvMode(true);
				((VtzsSyncWizard)wiz).getVtozPlan().setNameEditable(true);
				((VtzsSyncWizard)wiz).getVtozPlan().setCopyPerTable(false);
				((VtzsSyncWizard)wiz).getVbozPlan().setIgnoreTablespace(((VtzsSyncWizard)wiz).getIgnoreTableSpaceFlag());
				((VtzsSyncWizard)wiz).getVbozPlan().setIgnorePhysical(((VtzsSyncWizard)wiz).getIgnoreStorageAttrsFlag());
				// Matching by name turns definition matching off with both arguments false;
				// otherwise definition matching is on and the ignore-name-differences flag is
				// passed through.
				if(((VtzsSyncWizard)wiz).getMatchConstraintsByNameFlag())
					((VtzsSyncWizard)wiz).getVbozPlan().setMatchConstsByDef(false, false);
				else
					((VtzsSyncWizard)wiz).getVbozPlan().setMatchConstsByDef(true, ((VtzsSyncWizard)wiz).getIgnoreConstraintNameDiffsFlag());


				// A plan whose object name begins with VtzApp.PLAN_PREFIX has both its object name
				// and name reset to empty.
				if (((VtzsSyncWizard)wiz).getVbozPlan().getObjectName().startsWith(VtzApp.PLAN_PREFIX))
				{
					((VtzsSyncWizard)wiz).getVbozPlan().setObjectName("");
					((VtzsSyncWizard)wiz).getVbozPlan().setName("");
				}
				// Created only after the plan flags are set, so the sheet is built from the
				// configured plan.
				propertySheet = new VtozASMPropertySheet(this.wiz, false);
				propertySheet.createEmbedded(((VtzsSyncWizard)wiz).getVtozPlan(), options);
				propertySheet.setAdvMode(true);
				options.validate();
				// Recorded only after a successful build; if createEmbedded throws, the id stays
				// unchanged and the next selection tries again.
				m_curPlanId = ((VtzsSyncWizard)wiz).getPlanId();
			}
		}
		catch(VboInsufficientInitException e)
		{
			// The trace keeps the original stack; the rethrown exception carries only the class
			// name as text, and previousPage is not updated.
			VxxtTRACE.stackTrace(e);
			throw new VtzException("VboInsufficientInitException");
		}
		// Records page 4 as the page the wizard returns to from here.
		wiz.previousPage = 4;
	}

	private void buildMainPanel()
	{
		Image i = wiz.getImageBundle().getImage("1102");
        wiz.globalTracker.addImage(i, 1);
        ImageCanvas iwWelcome = new ImageCanvas(i);
        // Integer arithmetic gives 760/4 = 190 wide and 570/3*2 = 190*2 = 380 high.
        iwWelcome.setSize(760/4, 570/3*2);

		TextWrapper wrapper2 = WordWrapper.getTextWrapper();
        MultiLineLabel lblAutoNaming = new MultiLineLabel(wrapper2, wiz.getMessageBundle().getMessage("3011",false));
        lblAutoNaming.setAlignment(1);
		lblAutoNaming.setFont(wiz.theFont);

		EwtContainer c1 = new EwtContainer();
		c1.setLayout(new BorderLayout());
		c1.add(lblAutoNaming, BorderLayout.NORTH);
		c1.add(iwWelcome, BorderLayout.CENTER);

		EwtContainer t = new EwtContainer();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints constr = new GridBagConstraints();

		// Makes wizardValidatePage run when the wizard validates this page.
		addWizardValidateListener(this);

		t.setLayout(new BorderLayout());
		t.add(options, BorderLayout.CENTER);

		wizardLayout(c1, t);
	}

	/**
	 * The manual-creating flag brackets the update and is cleared after any of the three caught
	 * failures as well as on success.
	 */
	public void wizardValidatePage (WizardEvent evt)
	{
		((VtzsSyncWizard)wiz).getVbozPlan().setManuelCreating(true);
		// Only one of these outcomes applies, because each catch handles one exception type.
		boolean insufficientInit = false;
		String errMsg = "";
		boolean errflag = false;
		try
		{
			((VtzsSyncWizard)wiz).getVtozPlan().updateDataSource(true);
		}
		catch(VboInsufficientInitException e)
		{
			insufficientInit = true;
			errMsg = "VboInsufficientInitException";
		}
		catch(VboValidateException e)
		{
			errflag = true;
			errMsg = e.reason;
		}
		catch(VboDataSourceUpdateException e)
		{
			errflag = true;
			errMsg = e.reason;
		}
		((VtzsSyncWizard)wiz).getVbozPlan().setManuelCreating(false);

		if(insufficientInit)
		{
			// The application exits with code 2, using message 0026 followed by the exception
			// name; the event is not cancelled on this path.
			wiz.getVtzApp().exitApp(2, true, new StringBuffer().append(wiz.getMessageBundle().getMessage("0026",false)).append(errMsg).toString());
		}
		else
		{
			if (errflag)
			{
				// Cancelling keeps the wizard on this page so the user can correct the values
				// shown in the alert.
				Cancelable cevt=(Cancelable)evt;
				cevt.cancel();
				wiz.getVtzApp().getEwtAlert(errMsg, 0, 1).runAlert();
			}
		}
	}

	public void onShow()
	{
		// Points the parent's help at the master book and the plan information topic.
		getParent().setHelpBook("master");
		getParent().setHelpTopic("vtzPlan_Information_page");
	}
}
