package oracle.sysman.viw.viwCM;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the loss of focus of a period date editor to
 * ViwCMOptionsPeriod.dateEditorEnd_focusLost.
 */
class ViwCMOptionsPeriod_dateEditorEnd_focusAdapter extends FocusAdapter
{
  ViwCMOptionsPeriod adaptee;

  ViwCMOptionsPeriod_dateEditorEnd_focusAdapter(ViwCMOptionsPeriod adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e)
  {
    adaptee.dateEditorEnd_focusLost(e);
  }
}
