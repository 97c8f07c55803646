/*
 * Shows the property sheet of the plan chosen earlier in the wizard and writes the user's edits
 * back when the user moves on. onSelection compares the wizard's plan id with m_curPlanId and
 * rebuilds the embedded VtozASMPropertySheet inside the options container only when the plan has
 * changed. Coming back to the page for the same plan therefore keeps the existing sheet and what
 * was typed into it. wizardValidatePage pushes the sheet's values into the plan's data source. It
 * then lets the wizard advance, cancels the move with an alert, or exits the application.
 */
package oracle.sysman.vtz.vtza;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vto.vtoz.VtozASMPropertySheet;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzaOptionsPage extends VtzBaseWizardPage
        implements WizardValidateListener
{
    EwtContainer options = new EwtContainer();

    VtozASMPropertySheet propertySheet = null;

    /**
     * Plan id the sheet was last built for; starting at -1 makes the first selection rebuild,
     * unless the wizard itself reports -1.
     */
    int m_curPlanId = -1;

    // constructor
    public VtzaOptionsPage(EwtContainer c, String title, final oracle.sysman.vtz.VtzBaseWizard w)
    {
        super(c, title, w);
        buildMainPanel();        
        c.setHelpBook("master");
        c.setHelpTopic("vtzPlan_Information_page");
    }

    // on selection
    public void onSelection()
            throws VtzException
    {
        super.onSelection();

        wiz.setTitle(wiz.getMessageBundle().getMessage("3001", false) + wiz.getMessageBundle().getMessage("0007", false) + wiz
                .getMessageBundle().getMessage("3011", false) + wiz.getMessageBundle().getMessage("0006", false) + 5 + wiz
                .getMessageBundle().getMessage("0008", false) + 10);

        if (((VtzaAlterWizard) wiz).getPlanId() != m_curPlanId)
        {
            // Clearing the container first keeps the previous plan's sheet from staying next to
            // the new one.
            options.removeAll();
            // turn off advanced mode and allow editing the plan name
            ((VtzaAlterWizard) wiz).m_plan.setAdvMode(false);
            ((VtzaAlterWizard) wiz).m_plan.setNameEditable(true);

            propertySheet = new VtozASMPropertySheet(wiz);
            propertySheet.createEmbedded(((VtzaAlterWizard) wiz).m_plan, options);
            propertySheet.setAdvMode(false);
            // Lays out the components that the sheet has just added to the container.
            options.validate();
            // Recorded last, so if building the sheet throws, the next selection tries again.
            m_curPlanId = ((VtzaAlterWizard) wiz).getPlanId();
        }

        wiz.previousPage = 4;
    }


    // 5. page 5
    private void buildMainPanel()
    {
        Image i = null;
        i = wiz.getImageBundle().getImage("1102");
        wiz.globalTracker.addImage(i, 1);
        ImageCanvas ic = null;
        ic = new ImageCanvas(i);
        // Image canvas sized 760 / 4 = 190 by (2 * 570) / 3 = 380 pixels.
        ic.setSize(760/4, (2 * 570) / 3);

        MultiLineLabel ml = new MultiLineLabel(WordWrapper.getTextWrapper(),
                wiz.getMessageBundle().getMessage("3011", false));
        ml.setAlignment(1);
        ml.setFont(wiz.theFont);

        EwtContainer imagePanel = new EwtContainer();
        imagePanel.setLayout(new BorderLayout());
        imagePanel.add(ml, BorderLayout.NORTH);
        imagePanel.add(ic, BorderLayout.CENTER);
        EwtContainer wizPanel = new EwtContainer();
        GridBagLayout gbl = new GridBagLayout();

        GridBagConstraints gbc = new GridBagConstraints();
        // add the validate listener
        this.addWizardValidateListener(this);
        wizPanel.setLayout(new BorderLayout());
        // the execute checkbox is created but not added to the page
        ((VtzaAlterWizard) wiz).deploy = new LWCheckbox("Execute the changes?",true);

        wizPanel.add(options, BorderLayout.CENTER);

        wizardLayout(imagePanel, wizPanel);
    }

    public void wizardValidatePage(WizardEvent e)
    {
        String reason = "";
        boolean insufficientInit = false;
        boolean validateFailed = false;
        ((VtzaAlterWizard) wiz).m_planBackEnd.setManuelCreating(true);
        try
        {
            ((VtzaAlterWizard) wiz).m_plan.updateDataSource(true);
        }
        catch (VboInsufficientInitException cec1)
        {
            insufficientInit = true;
            reason = "VboInsufficientInitException";
        }
        catch (VboValidateException vve1)
        {
            validateFailed = true;
            reason = vve1.reason;
        }
        catch (VboDataSourceUpdateException vduee)
        {
            validateFailed = true;
            reason = vduee.reason;
        }
        ((VtzaAlterWizard) wiz).m_planBackEnd.setManuelCreating(false);

        // An insufficient-init failure ends the application with message 0026 followed by reason,
        // which here is the literal exception name. Validation and update failures cancel the page
        // change and show the exception's reason in an alert. On success nothing is cancelled, so
        // the wizard advances.
        if (insufficientInit)
        {
            wiz.getVtzApp().exitApp(2, true, wiz.getMessageBundle().getMessage(
                    "0026", false) + reason);
            return;
        }
        else if (validateFailed)
        {
            ((Cancelable) e).cancel();
            wiz.getVtzApp().getEwtAlert(reason, 0,
                                        1).runAlert();
        }
    }


}
