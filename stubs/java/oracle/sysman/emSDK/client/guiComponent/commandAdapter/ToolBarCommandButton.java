// Stand-in for the console SDK's tool bar command button.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.toolBar.ToolBarButton;

/**
 * A tool bar button issuing command number <code>id</code> or the named command.
 */
public class ToolBarCommandButton extends ToolBarButton implements CommandItem
{
  private final String m_command;

  public ToolBarCommandButton(int id, ImageStrip images)
  {
    super(id, images);
    m_command = String.valueOf(id);
  }

  public ToolBarCommandButton(String command, ImageStrip images)
  {
    super(-1, images);
    m_command = command;
  }

  public int getCommandId()
  {
    return getID();
  }

  public String getCommand()
  {
    return m_command;
  }
}
