// Stand-in for the UI toolkit class oracle.ewt.wizard.WizardPage.
package oracle.ewt.wizard;

import java.awt.Component;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a wizard: its content, label and image; whether the user can advance from it; and
 * the listeners that validate it before the wizard leaves it.
 */
public class WizardPage
{
  private Component m_content;
  private String m_label;
  private Image m_image;
  private boolean m_canAdvance = true;
  private boolean m_enabled = true;
  private boolean m_visible = true;
  private final List<WizardValidateListener> m_validateListeners = new ArrayList<WizardValidateListener>();
  BaseWizard m_wizard;

  public WizardPage(Component content, String label)
  {
    m_content = content;
    m_label = label;
  }

  public Component getContent()
  {
    return m_content;
  }

  public void setContent(Component content)
  {
    Component old = m_content;
    m_content = content;
    if (m_wizard != null)
      m_wizard.contentChanged(this, old);
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String label)
  {
    m_label = label;
    if (m_wizard != null)
      m_wizard.pageChanged(this);
  }

  public Image getImage()
  {
    return m_image;
  }

  public void setImage(Image image)
  {
    m_image = image;
    if (m_wizard != null)
      m_wizard.pageChanged(this);
  }

  public boolean getCanAdvance()
  {
    return m_canAdvance;
  }

  /** Whether Next (and Finish) may leave this page. */
  public void setCanAdvance(boolean canAdvance)
  {
    m_canAdvance = canAdvance;
    if (m_wizard != null)
      m_wizard.updateButtons();
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }

  /** A disabled page is skipped by Next and Back. */
  public void setEnabled(boolean enabled)
  {
    m_enabled = enabled;
    if (m_wizard != null)
      m_wizard.updateButtons();
  }

  public boolean isVisible()
  {
    return m_visible;
  }

  /** An invisible page is left out of the wizard's steps. */
  public void setVisible(boolean visible)
  {
    m_visible = visible;
    if (m_wizard != null)
      m_wizard.updateButtons();
  }

  /** The wizard holding this page (null until added). */
  public BaseWizard getParent()
  {
    return m_wizard;
  }

  protected Component getWizard()
  {
    return m_wizard;
  }

  public synchronized void addWizardValidateListener(WizardValidateListener l)
  {
    if (!m_validateListeners.contains(l))
      m_validateListeners.add(l);
  }

  public synchronized void removeWizardValidateListener(WizardValidateListener l)
  {
    m_validateListeners.remove(l);
  }

  /** Asks the validate listeners about the page; false when one cancelled the event. */
  protected boolean validatePage()
  {
    WizardEvent e = new WizardEvent(m_wizard, WizardEvent.PAGE_VALIDATE, this);
    List<WizardValidateListener> ls;
    synchronized (this)
    {
      ls = new ArrayList<WizardValidateListener>(m_validateListeners);
    }
    for (WizardValidateListener l : ls)
    {
      l.wizardValidatePage(e);
      if (e.isCancelled())
        return false;
    }
    return true;
  }
}
