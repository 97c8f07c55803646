// Stand-in for the UI toolkit class oracle.ewt.wizard.WizardDialog.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import oracle.ewt.lwAWT.BufferedDialog;

/**
 * A dialog holding a wizard. runDialog() shows it and, when modal, returns once the wizard is
 * finished (true) or cancelled (false); closing the window cancels the wizard.
 */
public class WizardDialog extends BufferedDialog
{
  private final BaseWizard m_wizard;
  private boolean m_finished;

  public WizardDialog(BaseWizard wizard, Frame owner)
  {
    this(wizard, owner, true);
  }

  public WizardDialog(BaseWizard wizard, Frame owner, boolean modal)
  {
    super(owner, "", modal);
    m_wizard = wizard;
    getContentPane().add(wizard, BorderLayout.CENTER);
    wizard.addCloseHook(finished -> {
      m_finished = finished;
      setVisible(false);
    });
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Only when nobody else listens to the window: an owner listening to it cancels itself.
        if (getWindowListeners().length == 1)
          m_wizard.cancel();
      }
    });
  }

  public BaseWizard getWizard()
  {
    return m_wizard;
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
    setSize(width, height);
  }

  /** Shows the dialog; for a modal one waits until the wizard ends and tells if it finished. */
  public boolean runDialog()
  {
    m_finished = false;
    if (getWidth() == 0)
      pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return m_finished;
  }
}
