// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.LWPasswordField.
package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

/** A text field that shows its characters as stars. */
public class LWPasswordField extends JPasswordField
{
  public LWPasswordField()
  {
    setEchoChar('*');
  }
}
