// Stand-in for the console SDK's menu command item: a menu item that issues a command.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.lwAWT.lwMenu.LWMenuItem;

/**
 * A menu item issuing command number <code>id</code> or the named command.
 */
public class MenuCommandItem extends LWMenuItem implements CommandItem
{
  private int m_id;
  private String m_command;

  public MenuCommandItem(int id, String label)
  {
    super(label);
    m_id = id;
    m_command = String.valueOf(id);
  }

  public MenuCommandItem(String command, String label)
  {
    super(label);
    m_id = -1;
    m_command = command;
    setActionCommand(command);
  }

  public int getCommandId()
  {
    return m_id;
  }

  public String getCommand()
  {
    return m_command;
  }
}
