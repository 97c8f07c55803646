// Stand-in for the console SDK's simple item of a data-driven tree: children added directly.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;

/**
 * A tree item whose children are added and removed directly, with a proxy acting for it.
 */
public class TreeSimpleNode extends DTreeSimpleParent implements TreeItem, ParentAware
{
  private final TreeProxy m_proxy;
  private String m_type;
  private DTreeItem m_parent = null;

  public TreeSimpleNode(String label, Image icon, TreeProxy proxy, String type)
  {
    super(label, icon);
    m_proxy = proxy;
    m_type = type;
  }

  public void setTreeParent(DTreeItem parent)
  {
    m_parent = parent;
  }

  public DTreeItem getParent()
  {
    return (m_parent != null) ? m_parent : super.getParent();
  }

  public int getIndex()
  {
    return TreeNode.indexIn(getParent(), this);
  }

  /** Inserts <code>items</code> at <code>index</code> among the children. */
  public void addItems(DTreeItem[] items, int index)
  {
    for (int i = 0; i < items.length; i++)
      addItem(items[i], index + i);
  }

  public DataDrivenTree getTree()
  {
    return TreeNode.findTree(this);
  }

  DTree getTreeOfRoot()
  {
    return super.getTree();
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  public String getID()
  {
    return getLabel();
  }

  public TreeProxy getProxy()
  {
    return m_proxy;
  }

  public Object getContext()
  {
    return TreeNode.contextOf(this);
  }
}
