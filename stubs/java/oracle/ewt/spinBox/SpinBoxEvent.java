// Stand-in for the UI toolkit class oracle.ewt.spinBox.SpinBoxEvent.
package oracle.ewt.spinBox;

import java.util.EventObject;

/** A change of the value of a spin box. */
public class SpinBoxEvent extends EventObject
{
  public SpinBoxEvent(Object source)
  {
    super(source);
  }
}
