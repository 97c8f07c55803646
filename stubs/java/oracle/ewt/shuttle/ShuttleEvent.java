// Stand-in for the UI toolkit class oracle.ewt.shuttle.ShuttleEvent.
package oracle.ewt.shuttle;

import java.util.EventObject;

/** Items were moved between, removed from or reordered in the lists of a shuttle. */
public class ShuttleEvent extends EventObject
{
  private final Object[] m_items;

  public ShuttleEvent(Shuttle source, Object[] items)
  {
    super(source);
    m_items = items;
  }

  public Object[] getItems()
  {
    return m_items;
  }
}
