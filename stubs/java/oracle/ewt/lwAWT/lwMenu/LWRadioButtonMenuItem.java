// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWRadioButtonMenuItem.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JRadioButtonMenuItem;

/**
 * A menu item with a radio mark. A '&amp;' in its label marks its mnemonic, as in an LWMenuItem.
 */
public class LWRadioButtonMenuItem extends JRadioButtonMenuItem
{
  public LWRadioButtonMenuItem()
  {
  }

  public LWRadioButtonMenuItem(String label)
  {
    // the label after the radio button's own button model is in place: the mnemonic is kept there
    setText(label);
  }

  public void setText(String label)
  {
    int[] mark = new int[1];
    super.setText(LWMenuItem.strip(label, mark));
    LWMenuItem.setMnemonic(this, mark[0]);
  }

  public boolean getState()
  {
    return isSelected();
  }

  public void setState(boolean state)
  {
    setSelected(state);
  }
}
