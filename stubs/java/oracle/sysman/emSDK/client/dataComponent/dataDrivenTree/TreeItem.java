// Stand-in for the console SDK's tree item interface: an item of a data-driven tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeItem;

/**
 * An item of a data-driven tree: a tree item with a node type, the identifier of its object, the
 * proxy that acts for it and its place in the tree.
 */
public interface TreeItem extends DTreeItem
{
  /** The node type, e.g. <code>oracle_sysman_database</code>. */
  String getType();

  /** The identifier of the object the item stands for. */
  String getID();

  /** The path of labels from the root to the item, separated by '/'. */
  Object getContext();

  /** The proxy acting for the item, or null. */
  TreeProxy getProxy();

  DataDrivenTree getTree();
}
