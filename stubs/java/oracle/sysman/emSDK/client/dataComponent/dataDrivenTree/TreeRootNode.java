// Stand-in for the console SDK's root item of a data-driven tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;


/**
 * The root of a data-driven tree: a parent item whose children come from <code>source</code>.
 * The owner is the proxy acting for the root, or the component that shows the tree.
 */
public class TreeRootNode extends TreeParentNode
{
  private final Object m_owner;

  public TreeRootNode(String label, Object owner, TreeDataSource source, Image icon, String type)
  {
    super(source, (owner instanceof TreeProxy) ? (TreeProxy) owner : null,
          new TreeItemData(type, label, label, icon));
    m_owner = owner;
  }

  /** The proxy or component given as the root's owner. */
  public Object getOwner()
  {
    return m_owner;
  }
}
