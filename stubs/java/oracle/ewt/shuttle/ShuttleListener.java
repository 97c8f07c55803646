// Stand-in for the UI toolkit class oracle.ewt.shuttle.ShuttleListener.
package oracle.ewt.shuttle;

/** Told when a shuttle moves, removes or reorders items. */
public interface ShuttleListener extends java.util.EventListener
{
  void shuttleItemsMoved(ShuttleEvent e);

  void shuttleItemsRemoved(ShuttleEvent e);

  void shuttleItemsReordered(ShuttleEvent e);
}
