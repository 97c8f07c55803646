package oracle.sysman.vtz;

import java.awt.AWTEvent;

/**
 * Event passed from a shuttle to the VtzShuttleObjectListener callbacks. It carries the shuttle
 * that sent it and an event id (getID).
 */
public class VtzShuttleObjectEvent extends AWTEvent
{
  public VtzShuttleObjectEvent(Object source, int id)
  {
    super(source, id);
  }
}
