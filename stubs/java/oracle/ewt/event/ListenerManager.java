// Stand-in for the UI toolkit class oracle.ewt.event.ListenerManager.
package oracle.ewt.event;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** Keeps a list of listeners; getListeners() enumerates a snapshot of it. */
public class ListenerManager
{
  private final List<Object> m_listeners = new ArrayList<Object>();

  public synchronized void addListener(Object l)
  {
    if (l != null && !m_listeners.contains(l))
      m_listeners.add(l);
  }

  public synchronized void removeListener(Object l)
  {
    m_listeners.remove(l);
  }

  public synchronized Enumeration<Object> getListeners()
  {
    return java.util.Collections.enumeration(new ArrayList<Object>(m_listeners));
  }
}
