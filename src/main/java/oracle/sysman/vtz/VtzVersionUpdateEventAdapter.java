package oracle.sysman.vtz;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

/**
 * Forwards each version update to every registered listener, in the order the ListenerManager
 * returns them. VtzApp keeps one shared instance.
 */
public class VtzVersionUpdateEventAdapter
  implements VtzVersionUpdateListener
{
  /**
   * Created on the first addVtzVersionUpdateListener call; stays null until then.
   */
  private ListenerManager listenerManager;

  public VtzVersionUpdateEventAdapter()
  {
  }

  public synchronized void addVtzVersionUpdateListener(VtzVersionUpdateListener l)
  {
    if (listenerManager == null)
    {
      listenerManager = new ListenerManager();
    }
    this.listenerManager.addListener(l);
  }

  /**
   * Does nothing if no listener was ever added.
   */
  public synchronized void removeVtzVersionUpdateListener(VtzVersionUpdateListener l)
  {
    if (listenerManager != null)
    {
      this.listenerManager.removeListener(l);
    }
  }

  /**
   * With no listener added there is no one to notify.
   */
  public void versionUpdated(VtzVersionUpdateEvent e, int objectId, int oldVersion,
                             int newVersion)
  {
    Enumeration listeners;
    synchronized (this)
    {
      if (listenerManager == null)
      {
        return;
      }
      listeners = listenerManager.getListeners();
    }

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzVersionUpdateListener) listeners.nextElement()).versionUpdated(e, objectId, oldVersion,
                                                                   newVersion);
    }
  }
}
