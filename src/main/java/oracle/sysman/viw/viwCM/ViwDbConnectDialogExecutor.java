package oracle.sysman.viw.viwCM;

import java.awt.event.ActionEvent;

/**
 * Work item for the database component's worker thread: handles a button
 * click of the connect dialog away from the event thread.
 */
public class ViwDbConnectDialogExecutor implements Runnable
{
  public ViwDbConnectDialogExecutor(ViwLogonDialog dialog, ActionEvent event)
  {
    m_dialog = dialog;
    m_event  = event;
  }

  /**
   * Lets the dialog handle the click.
   */
  public void run()
  {
    m_dialog._actionPerformed(m_event);
  }

  private ViwLogonDialog m_dialog = null;
  private ActionEvent    m_event  = null;
}
