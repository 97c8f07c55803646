// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.LWTextField.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextListener;
import javax.swing.JTextField;

/** A one-line text field. Its columns are those of the AWT text field: each as wide as a '0'. */
public class LWTextField extends JTextField implements LWTextComponent
{
  public LWTextField()
  {
  }

  public LWTextField(String text)
  {
    super(text);
  }

  public LWTextField(String text, int columns)
  {
    super(text, columns);
  }

  public LWTextField(int columns)
  {
    super(columns);
  }

  protected int getColumnWidth()
  {
    return getFontMetrics(getFont()).charWidth('0');
  }

  public void addTextListener(TextListener l)
  {
    TextEvents.addTextListener(this, l);
  }

  public void addSelectionListener(SelectionListener l)
  {
    TextEvents.addSelectionListener(this, l);
  }

  public void removeSelectionListener(SelectionListener l)
  {
    TextEvents.removeSelectionListener(this, l);
  }

  public void setMaximumChars(int max)
  {
    TextEvents.setMaximumChars(this, max);
  }

  public void setToolTipValue(Object value)
  {
    setToolTipText(value == null ? null : value.toString());
  }
}
