package oracle.sysman.vtz;

import java.util.EventObject;

/**
 * Event passed with versionUpdated when a new version of a plan, baseline or comparison was
 * written. It carries the object that wrote it and an event id.
 */
public class VtzVersionUpdateEvent extends EventObject
{
  private int m_id;

  public VtzVersionUpdateEvent(Object source, int id)
  {
    super(source);
    m_id = id;
  }

  public int getID()
  {
    return m_id;
  }
}
