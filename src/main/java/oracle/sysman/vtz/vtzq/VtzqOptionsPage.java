/*
 * Builds the options step of the quick change wizard: a right panel with a word-wrapped prompt and
 * an image, and a left panel whose options container holds a property sheet for the wizard's
 * current plan. Each time the page is selected, it compares the wizard's plan id with the id it
 * last built a sheet for, and it rebuilds the sheet only when the two differ. When the wizard
 * validates the page, it pushes the sheet's fields into the plan's data source while the plan's
 * manual-creating flag is raised. On an init failure it exits the application; on a validation or
 * update failure it cancels the step and shows an alert.
 */
package oracle.sysman.vtz.vtzq;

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

/**
 * Wizard page that shows the plan options of the quick change wizard.
 */
public class VtzqOptionsPage extends VtzBaseWizardPage implements WizardValidateListener
{
    /**
     * buildMainPanel places this container in the left panel once, and onSelection empties and
     * refills it whenever the plan changes.
     */
    EwtContainer options = new EwtContainer();
    VtozASMPropertySheet propertySheet = null;
    /**
     * Holds the plan id that the sheet was last built for. It starts at -1, the same value
     * getPlanId returns when there is no back-end plan, so a selection with no plan builds no
     * sheet.
     */
    int m_curPlanId = -1;

    public VtzqOptionsPage(EwtContainer content, String name, VtzBaseWizard wiz)
    {
        super(content, name, wiz);

        // Lays out both panels and registers this page as its own validate listener, so
        // wizardValidatePage runs when this page is validated.
        buildMainPanel();

        // Set the help system context files
        content.setHelpBook("master");
        content.setHelpTopic("vtzPlan_Information_page");
    }

    /**
     * Sets the title on every selection. The literals 4 and 6 equal OptionsPage plus one and
     * TotalPages.
     */
    public void onSelection() throws VtzException
    {
        super.onSelection();
        try {

            // Update the Wizard Title
            wiz.setTitle(wiz.getMessageBundle().getMessage("2001",false) +
                         wiz.getMessageBundle().getMessage("0007",false) +
                         wiz.getMessageBundle().getMessage("3011",false) +
                         wiz.getMessageBundle().getMessage("0006",false) + 4 +
                         wiz.getMessageBundle().getMessage("0008",false) + 6);

            // Check to see if the Options WizardPage needs to be regenerated.  There are 2 reasons the options page
            //   needs to be rebuilt.
            //   1.  This is the first time doing a plan, so no current plan id
            //   2.  The plan has been changed out from under us
            if (((VtzqQuickChangeWizard)wiz).getPlanId() != m_curPlanId)
            {
                // Drops the previous plan's sheet first; otherwise the old and new sheets would
                // both sit in the container.
                options.removeAll();

                ((VtzqQuickChangeWizard)wiz).getVtozPlan().setAdvMode(false);
                ((VtzqQuickChangeWizard)wiz).getVtozPlan().setNameEditable(true);

                // Clear a generated plan name
                if (((VtzqQuickChangeWizard)wiz).getVbozPlan().getObjectName().startsWith(VtzApp.PLAN_PREFIX))
                {
                    ((VtzqQuickChangeWizard)wiz).getVbozPlan().setObjectName("");
                    ((VtzqQuickChangeWizard)wiz).getVbozPlan().setName("");
                }

                // Create the Property Sheet
                propertySheet = new VtozASMPropertySheet(wiz, false);
                // The sheet fills the options container with the plan's fields, and validate()
                // then lays out the new components.
                propertySheet.createEmbedded(((VtzqQuickChangeWizard)wiz).getVtozPlan(), options);
                propertySheet.setAdvMode(false);
                options.validate();
                // The id is recorded only after the sheet is built, so an exception above leaves
                // m_curPlanId unchanged and the next selection tries the rebuild again.
                m_curPlanId = ((VtzqQuickChangeWizard)wiz).getPlanId();
               }

            // Runs on every selection, whether or not the sheet was rebuilt.
            wiz.previousPage = VtzqQuickChangeWizard.OptionsPage;
        }
        catch (VboInsufficientInitException ex) {
            VxxtTRACE.stackTrace(ex);
            // The stack is traced, and the failure is rethrown as a VtzException carrying the same
            // message.
            throw new VtzException(ex.getMessage());
        }
    }

    private void buildMainPanel()
    {
        // load tool graphic
        Image image = wiz.getImageBundle().getImage("1102");
        // Registered under tracker id 1, the batch that the wizard's image thread waits for
        // second.
        wiz.globalTracker.addImage(image, 1);
        ImageCanvas imC = new ImageCanvas(image);

        // load prompt label
        TextWrapper textWrapper = WordWrapper.getTextWrapper();
        MultiLineLabel statusPrompt = new MultiLineLabel(textWrapper,
                wiz.getMessageBundle().getMessage("3011",false));
        statusPrompt.setAlignment(1);
        statusPrompt.setFont(wiz.theFont);

        EwtContainer pnlRight = new EwtContainer();
        pnlRight.setLayout(new BorderLayout());
        pnlRight.add(statusPrompt,BorderLayout.NORTH);
        pnlRight.add(imC, BorderLayout.CENTER);

        EwtContainer pnlLeft = new EwtContainer();
        GridBagLayout gbl  = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.addWizardValidateListener(this);
        pnlLeft.setLayout(new BorderLayout());
        pnlLeft.add(options, BorderLayout.CENTER);

        wizardLayout(pnlRight, pnlLeft);
    }

    /**
     * Invoked through the validate listener registered in buildMainPanel. The manual-creating flag
     * stays raised only while updateDataSource runs.
     */
    public void wizardValidatePage(WizardEvent event)
    {
        // Set the Manual Creating Flag Manually to True
        ((VtzqQuickChangeWizard)wiz).getVbozPlan().setManuelCreating(true);

        // These flags let the manual-creating flag be lowered before any outcome is acted on, so
        // it is cleared even when the application exits below.
        boolean initFailed      = false;
        boolean updateFailed    = false;
        String updateFailedReason = "";

        // Call updateDataSource() to Set all of the Fields
        try {
            ((VtzqQuickChangeWizard)wiz).getVtozPlan().updateDataSource(true);
        }
        catch(VboInsufficientInitException ex){
            initFailed = true;
            updateFailedReason = "VboInsufficientInitException";
        }
        catch(VboValidateException ex) {
            updateFailed = true;
            updateFailedReason = ex.reason;
        }
        catch(VboDataSourceUpdateException ex)  {
            updateFailed = true;
            updateFailedReason = ex.reason;
        }

        // Set the Manual Creating Flag Back to False
        ((VtzqQuickChangeWizard)wiz).getVbozPlan().setManuelCreating(false);
        // An init failure exits with code 2 and the bundle message followed by the exception's
        // name. A validate or update failure instead cancels the event and shows its reason in an
        // alert.
        if (initFailed)
            wiz.getVtzApp().exitApp(2, true,
                    wiz.getMessageBundle().getMessage("0026",false) + updateFailedReason);
        else if (updateFailed) {

            // Cancel the wizard action
            ((Cancelable)event).cancel();

            wiz.getVtzApp().getEwtAlert(updateFailedReason, 0, 1).runAlert();
        }
    }
}
