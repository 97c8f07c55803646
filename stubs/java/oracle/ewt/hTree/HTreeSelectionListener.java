// Stand-in for the UI toolkit class oracle.ewt.hTree.HTreeSelectionListener.
package oracle.ewt.hTree;

/** Told before and after the selection of an HTree changes. */
public interface HTreeSelectionListener extends java.util.EventListener
{
  void hTreeSelectionChanging(HTreeEvent e);

  void hTreeSelectionChanged(HTreeEvent e);
}
