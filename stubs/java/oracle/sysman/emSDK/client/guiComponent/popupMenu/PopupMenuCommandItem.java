// Stand-in for the console SDK's popup menu command item.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.awt.MenuItem;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandItem;

/**
 * An item of a right-mouse menu: command number <code>id</code> for objects of type
 * <code>type</code>, with flags telling when it applies.
 */
public class PopupMenuCommandItem extends MenuItem implements CommandItem
{
  private final int m_id;
  private final String m_type;
  private final int m_flags;

  public PopupMenuCommandItem(int id, String label, String type, int flags)
  {
    super(label);
    m_id = id;
    m_type = type;
    m_flags = flags;
    setActionCommand(String.valueOf(id));
  }

  public int getCommandId()
  {
    return m_id;
  }

  public String getCommand()
  {
    return getActionCommand();
  }

  public String getType()
  {
    return m_type;
  }

  public int getFlags()
  {
    return m_flags;
  }
}
