// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWRadioButtonMenuItem.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JRadioButtonMenuItem;

/** A menu item with a radio mark. */
public class LWRadioButtonMenuItem extends JRadioButtonMenuItem
{
  public LWRadioButtonMenuItem()
  {
  }

  public LWRadioButtonMenuItem(String label)
  {
    super(label);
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
