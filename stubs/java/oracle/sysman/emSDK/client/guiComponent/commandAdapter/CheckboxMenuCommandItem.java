// Stand-in for the console SDK's check box menu command item.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import javax.swing.JCheckBoxMenuItem;

import oracle.ewt.lwAWT.lwMenu.LWMenuItem;

/**
 * A check box menu item issuing command number <code>id</code> when toggled. A '&amp;' in its
 * label marks its mnemonic, as in a menu command item.
 */
public class CheckboxMenuCommandItem extends JCheckBoxMenuItem implements CommandItem
{
  private final int m_id;

  public CheckboxMenuCommandItem(int id, String label)
  {
    // the label after the check box's own button model is in place: the mnemonic is kept there
    setText(label);
    m_id = id;
  }

  public void setText(String label)
  {
    int[] mark = new int[1];
    super.setText(LWMenuItem.strip(label, mark));
    LWMenuItem.setMnemonic(this, mark[0]);
  }

  public int getCommandId()
  {
    return m_id;
  }

  public String getCommand()
  {
    return String.valueOf(m_id);
  }
}
