package oracle.sysman.vtz;

import java.awt.AWTEvent;

/**
 * Event passed with versionUpdated when a new version of a plan, baseline or comparison was
 * written. It carries the object that wrote it and an event id (getID).
 */
public class VtzVersionUpdateEvent extends AWTEvent
{
  public VtzVersionUpdateEvent(Object source, int id)
  {
    super(source, id);
  }
}
