package oracle.sysman.vtz;

import java.util.EventObject;

/**
 * Event passed from a shuttle to the VtzShuttleObjectListener callbacks. It carries the shuttle
 * that sent it and an event id.
 */
public class VtzShuttleObjectEvent extends EventObject
{
  private int m_id;

  public VtzShuttleObjectEvent(Object source, int id)
  {
    super(source);
    m_id = id;
  }

  public int getID()
  {
    return m_id;
  }
}
