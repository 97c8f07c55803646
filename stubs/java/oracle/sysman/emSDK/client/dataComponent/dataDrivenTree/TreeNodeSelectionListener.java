// Stand-in for the console SDK's listener of the selection of one tree node (implemented by proxies).
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeSelectionEvent;

/**
 * A proxy told when the item it acts for is about to be, and has been, selected.
 */
public interface TreeNodeSelectionListener
{
  void treeSelectionChanging(DTreeSelectionEvent event, TreeItem item);

  void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item);
}
