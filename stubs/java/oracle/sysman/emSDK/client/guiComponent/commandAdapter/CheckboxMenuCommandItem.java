// Stand-in for the console SDK's check box menu command item.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item issuing command number <code>id</code> when toggled.
 */
public class CheckboxMenuCommandItem extends JCheckBoxMenuItem implements CommandItem
{
  private final int m_id;

  public CheckboxMenuCommandItem(int id, String label)
  {
    super(label);
    m_id = id;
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
