// Stand-in for the UI toolkit class oracle.ewt.wizard.WizardDialog.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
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
  private boolean m_ended;
  private SecondaryLoop m_loop;

  public WizardDialog(BaseWizard wizard, Frame owner)
  {
    this(wizard, owner, true);
  }

  public WizardDialog(BaseWizard wizard, Frame owner, boolean modal)
  {
    super(owner, "", modal);
    m_wizard = wizard;
    getContentPane().add(wizard, BorderLayout.CENTER);
    wizard.addCloseHook(this::ended);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Only when nobody else listens to the window: an owner listening to it cancels itself.
        if (getWindowListeners().length == 1)
          m_wizard.cancel();
      }

      public void windowClosed(WindowEvent e)
      {
        if (!m_ended)
          ended(false);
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

  /**
   * Shows the dialog and waits until the wizard ends (a modeless one lets the other windows work
   * meanwhile); tells if it finished.
   */
  public boolean runDialog()
  {
    m_finished = false;
    m_ended = false;
    if (getWidth() == 0)
      pack();
    setLocationRelativeTo(getOwner());
    if (isModal())
    {
      setVisible(true);
      return m_finished;
    }
    if (EventQueue.isDispatchThread())
    {
      m_loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
      setVisible(true);
      if (!m_ended)
        m_loop.enter();
    }
    else
    {
      setVisible(true);
      synchronized (this)
      {
        while (!m_ended)
        {
          try
          {
            wait();
          }
          catch (InterruptedException e)
          {
            Thread.currentThread().interrupt();
            break;
          }
        }
      }
    }
    return m_finished;
  }

  /** The wizard ended: hide the dialog and let runDialog return. */
  private void ended(boolean finished)
  {
    m_finished = finished;
    setVisible(false);
    synchronized (this)
    {
      m_ended = true;
      notifyAll();
    }
    if (m_loop != null)
    {
      m_loop.exit();
      m_loop = null;
    }
  }
}
