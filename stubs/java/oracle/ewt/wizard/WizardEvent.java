// Stand-in for the UI toolkit class oracle.ewt.wizard.WizardEvent.
package oracle.ewt.wizard;

import java.util.EventObject;
import oracle.ewt.event.Cancelable;

/** A wizard event about one of its pages; a listener may cancel it to stop the step. */
public class WizardEvent extends EventObject implements Cancelable
{
  public static final int PAGE_VALIDATE = 2000;
  public static final int SELECTION_CHANGED = 2001;
  public static final int APPLY_STATE = 2002;
  public static final int FINISHED = 2003;
  public static final int CANCELED = 2004;

  private final int m_id;
  private final WizardPage m_page;
  private boolean m_cancelled;

  public WizardEvent(BaseWizard source, int id, WizardPage page)
  {
    super(source);
    m_id = id;
    m_page = page;
  }

  public int getID()
  {
    return m_id;
  }

  public WizardPage getPage()
  {
    return m_page;
  }

  public BaseWizard getWizard()
  {
    return (BaseWizard) getSource();
  }

  public void cancel()
  {
    m_cancelled = true;
  }

  public boolean isCancelled()
  {
    return m_cancelled;
  }
}
