/*
 * Fans shuttle events out to any number of VtzShuttleObjectListener objects. Because the adapter
 * is itself a listener, an event source can hold just this one adapter, and each callback is
 * forwarded with the same event and flag to every listener its ListenerManager holds. Listeners
 * join and leave through the two registration methods, and the manager behind them is created on
 * the first add.
 */
package oracle.sysman.vtz;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

public class VtzShuttleObjectEventAdapter
  implements VtzShuttleObjectListener
{
  /**
   * This stays null until the first addVtzShuttleObjectListener call creates it. Each dispatch
   * method calls getListeners on it directly, so a listener must be added before the first event
   * is dispatched.
   */
  private ListenerManager listenerManager;

  public VtzShuttleObjectEventAdapter()
  {
  }

  public void addVtzShuttleObjectListener(VtzShuttleObjectListener l)
  {
    if (listenerManager == null)
    {
      listenerManager = new ListenerManager();
    }
    this.listenerManager.addListener(l);
  }

  /**
   * Does nothing if no listener was ever added, since there is then no manager to remove from.
   */
  public void removeVtzShuttleObjectListener(VtzShuttleObjectListener l)
  {
    if (listenerManager != null)
    {
      this.listenerManager.removeListener(l);
    }
  }

  public void processStarted(VtzShuttleObjectEvent e)
  {
    // Takes the listener enumeration at dispatch time. A null enumeration means there is no one to
    // notify, so the event is dropped; every other dispatch method below follows the same pattern.
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    // Listeners are called one after another on the calling thread, in the order the manager
    // enumerates them.
    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).processStarted(e);
    }
  }

  public void processDone(VtzShuttleObjectEvent e)
  {
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).processDone(e);
    }
  }

  public void objectModified(VtzShuttleObjectEvent e)
  {
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).objectModified(e);
    }
  }

  /**
   * The flag itemsSelected is forwarded to each listener unchanged.
   */
  public void itemsSelectedOnRightShuttle(VtzShuttleObjectEvent e,
                                          boolean itemsSelected)
  {
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).itemsSelectedOnRightShuttle(e,
           itemsSelected);
    }
  }

  public void itemsSelectedOnLeftShuttle(VtzShuttleObjectEvent e,
                                         boolean itemsSelected)
  {
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).itemsSelectedOnLeftShuttle(e,
           itemsSelected);
    }
  }

  public void expansionStarted(VtzShuttleObjectEvent e)
  {
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).expansionStarted(e);
    }
  }

  public void expansionDone(VtzShuttleObjectEvent e)
  {
    Enumeration listeners = listenerManager.getListeners();

    if (listeners == null)
    {
      return;
    }

    while (listeners.hasMoreElements())
    {
      ((VtzShuttleObjectListener) listeners.nextElement()).expansionDone(e);
    }
  }

}
