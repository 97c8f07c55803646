// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSelectionListener.
package oracle.ewt.dTree;

/** Told before and after the selection of a tree changes. */
public interface DTreeSelectionListener extends java.util.EventListener
{
  void dTreeSelectionChanging(DTreeSelectionEvent e);

  void dTreeSelectionChanged(DTreeSelectionEvent e);
}
