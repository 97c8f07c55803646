// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeExpansionListener.
package oracle.ewt.dTree;

/** Told before and after a tree item expands or collapses. */
public interface DTreeExpansionListener extends java.util.EventListener
{
  void dTreeItemExpanding(DTreeItemEvent e);

  void dTreeItemExpanded(DTreeItemEvent e);

  void dTreeItemCollapsing(DTreeItemEvent e);

  void dTreeItemCollapsed(DTreeItemEvent e);
}
