package oracle.sysman.vtz.vtzo;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzTranslationWizardPage;

/**
 * Translation page that shows the impact report and script for the destination chosen on the
 * previous page.
 */
public class VtzoImpactScriptWizardPage extends VtzTranslationWizardPage
                                    implements ComponentListener
{
    public VtzDeployWizInterface depwiz = null;

    /**
     * Uses wiz in a field initializer, so wiz must be set by the superclass constructor.
     */
    private String message = wiz.getMessageBundle().getMessage("6014", false);

    // caches the last VbozDestination loaded up
    private VbozDestination prevVbDest = null;
    private boolean m_autoGenerate = false;

    public VtzoImpactScriptWizardPage(EwtContainer parent, String title,
            String hInfo, VtzBaseWizard wizard)
    {
        // we will call into the super constructor
        super(parent, title, wizard);

        this.title = title;
    }


    public void onSelection() throws VtzException
    {
        // first call the parent class
        super.onSelection();

        // next, load the defaults from the appropriate location
        loadDefaultInitialFields();

        return;
    }

    /**
     * Save the deploy wizard used by this page.
     */
    public void saveWizard(VtzDeployWizInterface pWiz)
    {
        depwiz = pWiz;
    }

    /**
     * Adds the GUI panel of this page onto the wizard.
     */
    public void addControlsToDataArea()
    {
        super.addControlsToDataArea();
        return;
    }

    /**
     * To be able to override the default behavior, we return *this pointer
     * here. Something else can be returned.
     *
     * @return VtzTranslationWizardPage
     */
    public VtzTranslationWizardPage getTranslationThread()
    {
        return this;
    }

    /**
     * The implementation of this method enables us to set the page to what
     * ever state we want it to be in. If it is empty, then the parent will
     * do.
     */
    public void loadDefaultInitialFields()
    {
        try
        {
            depwiz.displayTitle (this);

            // see if the Backend Destination pointer has changed...
            if(depwiz.getVbozDest() != prevVbDest)
            {
                super.loadDefaultInitialFields(depwiz.getWizVboServer());

                // Recorded only after a successful load; if loading throws, the next selection
                // tries again.
                prevVbDest = depwiz.getVbozDest();
            }
        }
        catch(VtoCreationFailureException ex)
        {
            wiz.getVtzApp().exitApp(
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false)
                    + ex.getMessage());
        }
    }


    public VbozDestination getVbDest()
    {
        return depwiz.getVbozDest();
    }

    public VtozDestination getVtDest()
    {
        return depwiz.getVtozDest();
    }

    /**
     * This method can be overriden by the implementing class. This is on how
     * we want to handle the closing down of the translation thread, and how
     * the GUI has to look after the done event.
     */
    protected void onTranslationFinished()
    {
        // show the page
        wiz.showHidePages(this, true);
        try
        {
            VbozDestination vbozDest = depwiz.getVbozDest();
            if(vbozDest != null)
            {
                // The backend translation is deleted once finished, so a later pass cannot reuse
                // it.
                int curHistId = vbozDest.getCurrentHistoryId();

                // delete translation, so that it is not re used in any case
                depwiz.getVbozDest().deleteTranslation();
            }

            System.gc();
        }
        catch (VboInsufficientInitException e)
        {
            wiz.getVtzApp().exitApp(
                    2, true,  e.getMessage());
        }
        catch (VbozDestinationException e)
        {
            wiz.getVtzApp().exitApp(
                    2, true,  e.getMessage());
        }
        // Next is enabled even after a backend error has called exitApp.
        setCanAdvance(true);

    }

    public void enableOrDisableFinishButton()
    {
        return;
    }

    public void wizardValidatePage(WizardEvent e)
    {
        // nothing really is validated here
        return;
    }

    public void componentResized(
            ComponentEvent e)
    {
    }

    public void componentMoved(
            ComponentEvent e)
    {
    }

    public void componentShown(
            ComponentEvent e)
    {
        // here, the script & report page will be displayed
        this.getParent().setHelpBook("master"); //$NON-NLS-1$
        this.getParent().setHelpTopic("vtzImpact_Report_and_Script_page"); //$NON-NLS-1$

        if(m_autoGenerate)
        {
            // Presses Generate once. The flag is cleared so later shows of the page do not
            // regenerate.
            super.getPS().actionPerformed(new ActionEvent(
                                        super.getPS().getGenerateButton(),
                                        0,
                                    null));
            m_autoGenerate = false;
        }
    }


    public void componentHidden(
            ComponentEvent e)
    {
    }

    /**
     * The flag is read and cleared by the next componentShown.
     */
    public void autoGenerate(boolean flag)
    {
        m_autoGenerate = flag;
    }
}
