// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeActivateListener.
package oracle.ewt.dTree;

/** Told when a tree item is activated (double-clicked or Enter). */
public interface DTreeActivateListener extends java.util.EventListener
{
  void dTreeItemActivate(DTreeItemEvent e);
}
