// Stand-in for the console SDK's leaf item of a data-driven tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * A leaf of a data-driven tree. Its label and icon are those its data source holds for it.
 */
public class TreeChildNode extends TreeNode
{
  public TreeChildNode(TreeProxy proxy, String type)
  {
    super(proxy, new TreeItemData(type, null, null, null));
  }

  /** A leaf of type <code>type</code> for the object <code>id</code>, shown as <code>label</code>. */
  public TreeChildNode(TreeProxy proxy, String type, String id, String label)
  {
    super(proxy, new TreeItemData(type, id, label, null));
  }
}
