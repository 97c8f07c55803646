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

  public void select(String item)
  {
    setSelectedItem(item);
  }
}
