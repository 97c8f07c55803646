// Stand-in for the console SDK's application adapter: hands commands to the listeners registered for them.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Container;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Passes each command to the listeners registered for its number, and to those registered for
 * every command.
 */
public class ApplicationAdapter implements CommandListener
{
  private final Container m_container;
  private final Vector m_listeners = new Vector();
  private final Hashtable m_byId = new Hashtable();

  public ApplicationAdapter(Container container)
  {
    m_container = container;
  }

  /** The window part the adapter serves. */
  public Container getContainer()
  {
    return m_container;
  }

  /** Registers <code>listener</code> for every command. */
  public void addCommandListener(CommandListener listener)
  {
    if (!m_listeners.contains(listener))
      m_listeners.addElement(listener);
  }

  /** Registers <code>listener</code> for command number <code>id</code>. */
  public void addCommandListener(CommandListener listener, int id)
  {
    Integer key = Integer.valueOf(id);
    Vector listeners = (Vector) m_byId.get(key);
    if (listeners == null)
    {
      listeners = new Vector();
      m_byId.put(key, listeners);
    }
    if (!listeners.contains(listener))
      listeners.addElement(listener);
  }

  public void removeCommandListener(CommandListener listener)
  {
    m_listeners.removeElement(listener);
    for (java.util.Enumeration e = m_byId.elements(); e.hasMoreElements(); )
      ((Vector) e.nextElement()).removeElement(listener);
  }

  /** Passes the command to its listeners. */
  public void commandIssued(CommandEvent event)
  {
    Vector targets = new Vector(m_listeners);
    Vector byId = (Vector) m_byId.get(Integer.valueOf(event.getCommandId()));
    if (byId != null)
      for (int i = 0; i < byId.size(); i++)
        if (!targets.contains(byId.elementAt(i)))
          targets.addElement(byId.elementAt(i));
    for (int i = 0; i < targets.size(); i++)
      ((CommandListener) targets.elementAt(i)).commandIssued(event);
  }
}
