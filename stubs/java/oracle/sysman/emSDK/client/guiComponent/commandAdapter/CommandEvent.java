// Stand-in for the console SDK's command event.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.EventObject;

/**
 * A command issued by <code>source</code>: a number (-1 when named only) and a name (the number as
 * text when numbered only).
 */
public class CommandEvent extends EventObject
{
  private final int m_id;
  private final String m_command;

  public CommandEvent(Object source, int id)
  {
    this(source, id, String.valueOf(id));
  }

  public CommandEvent(Object source, String command)
  {
    this(source, -1, command);
  }

  public CommandEvent(Object source, int id, String command)
  {
    super(source);
    m_id = id;
    m_command = command;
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
