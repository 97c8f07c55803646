// Stand-in for the UI toolkit class oracle.ewt.comboBox.ComboBox.
package oracle.ewt.comboBox;

import javax.swing.JComboBox;

/** A text field with a drop-down list of choices; the text may also be typed in. */
public class ComboBox extends JComboBox<Object>
{
  public ComboBox()
  {
    setEditable(true);
  }

  /** The text chosen or typed in, or null. */
  public String getSelectedItem()
  {
    Object o = super.getSelectedItem();
    return o == null ? null : o.toString();
  }

  public void select(String item)
  {
    setSelectedItem(item);
  }
}
