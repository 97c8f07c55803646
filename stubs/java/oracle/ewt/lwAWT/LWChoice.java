// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWChoice.
package oracle.ewt.lwAWT;

import javax.swing.JComboBox;

/** A drop-down choice of strings. */
public class LWChoice extends JComboBox<Object>
{
  public LWChoice()
  {
  }

  public void addItem(String item)
  {
    super.addItem(item);
  }

  public void add(String item)
  {
    super.addItem(item);
  }

  /** Removes the first item equal to the string. */
  public void remove(String item)
  {
    removeItem(item);
  }

  /** Removes all the items, as removeAllItems does; the drop-down's own parts stay. */
  public void removeAll()
  {
    removeAllItems();
  }

  public String getItem(int index)
  {
    Object o = getItemAt(index);
    return o == null ? null : o.toString();
  }

  public String getSelectedItem()
  {
    Object o = super.getSelectedItem();
    return o == null ? null : o.toString();
  }

  public void select(int index)
  {
    setSelectedIndex(index);
  }

  public void select(String item)
  {
    setSelectedItem(item);
  }

  public void setToolTipValue(Object value)
  {
    setToolTipText(value == null ? null : value.toString());
  }
}
