// Stand-in for the UI toolkit class oracle.ewt.hTree.HTreeExpansionListener.
package oracle.ewt.hTree;

/** Told before and after an item of an HTree expands or collapses. */
public interface HTreeExpansionListener extends java.util.EventListener
{
  void hTreeItemExpanding(HTreeEvent e);

  void hTreeItemExpanded(HTreeEvent e);

  void hTreeItemCollapsing(HTreeEvent e);

  void hTreeItemCollapsed(HTreeEvent e);
}
