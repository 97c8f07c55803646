// Stand-in support for the console SDK's data-driven tree: items whose parent the tree sets.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeItem;

/**
 * An item built by a data source, told which parent it was built for.
 */
interface ParentAware
{
  void setTreeParent(DTreeItem parent);
}
