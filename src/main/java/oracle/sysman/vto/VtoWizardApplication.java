package oracle.sysman.vto;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;

/**
 * Frame of a stand-alone wizard program: finishing or cancelling the wizard, or closing the
 * frame, ends the program.
 */
public class VtoWizardApplication extends VtoWizardFrame implements WizardListener, WindowListener
{
    public VtoWizardApplication()
    {
        super();
        addWindowListener(this);
    }

    /**
     * Closes the frame and ends the program.
     * @param abnormal true when the program ends because of an error
     */
    public void dismiss(boolean abnormal)
    {
        setVisible(false);
        dispose();
        System.exit(abnormal ? 1 : 0);
    }

    /**
     * Adds the wizard to the frame and listens to it.
     */
    public void add(VtoWizard wizard)
    {
        wizard.addWizardListener(this);
        getContentPane().add(wizard);
    }

    public void wizardFinished(WizardEvent e)
    {
        dismiss(false);
    }

    public void wizardCanceled(WizardEvent e)
    {
        if (!e.isCancelled())
            dismiss(false);
    }

    public void wizardSelectionChanged(WizardEvent e)
    {
    }

    public void wizardApplyState(WizardEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
        dismiss(false);
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }
}
