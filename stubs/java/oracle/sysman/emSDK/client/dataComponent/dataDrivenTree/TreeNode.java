// Stand-in support for the console SDK's data-driven tree: the common part of its items.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;


import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeItem;

/**
 * An item of a data-driven tree with its data, proxy and parent.
 */
abstract class TreeNode extends DTreeBaseItem implements TreeItem, ParentAware
{
  protected TreeItemData m_data;
  protected TreeProxy m_proxy;
  private DTreeItem m_parent = null;

  TreeNode(TreeProxy proxy, TreeItemData data)
  {
    super(data == null ? null : data.getLabel(), data == null ? null : data.getIcon());
    m_proxy = proxy;
    m_data = data;
  }

  public void setTreeParent(DTreeItem parent)
  {
    m_parent = parent;
  }

  /** Takes the label and icon of <code>data</code> when the item was made without them. */
  void setDataIfUnset(TreeItemData data)
  {
    if (m_data == null)
      m_data = data;
    else if (m_data.type == null)
      m_data.type = data.type;
    if (getLabel() == null)
      setLabel(data.getLabel());
    if (getIcon() == null)
      setIcon(data.getIcon());
  }

  public DTreeItem getParent()
  {
    return (m_parent != null) ? m_parent : super.getParent();
  }

  public int getIndex()
  {
    return indexIn(getParent(), this);
  }

  static int indexIn(DTreeItem parent, DTreeItem item)
  {
    if (parent == null)
      return -1;
    for (int i = 0; i < parent.getItemCount(); i++)
      if (parent.getItem(i) == item)
        return i;
    return -1;
  }

  /** The tree the item was set in as root. */
  oracle.ewt.dTree.DTree getTreeOfRoot()
  {
    return super.getTree();
  }

  public DataDrivenTree getTree()
  {
    return findTree(this);
  }

  /** The tree of <code>item</code>, found through its root. */
  static DataDrivenTree findTree(DTreeItem item)
  {
    DTreeItem top = item;
    while (top.getParent() != null)
      top = top.getParent();
    oracle.ewt.dTree.DTree tree = null;
    if (top instanceof TreeNode)
      tree = ((TreeNode) top).getTreeOfRoot();
    else if (top instanceof TreeSimpleNode)
      tree = ((TreeSimpleNode) top).getTreeOfRoot();
    else if (top instanceof DTreeBaseItem)
      tree = ((DTreeBaseItem) top).getTree();
    return (tree instanceof DataDrivenTree) ? (DataDrivenTree) tree : null;
  }

  public String getType()
  {
    return (m_data == null) ? null : m_data.type;
  }

  public String getID()
  {
    return (m_data == null || m_data.getID() == null) ? getLabel() : m_data.getID();
  }

  public TreeProxy getProxy()
  {
    return m_proxy;
  }

  public Object getContext()
  {
    return contextOf(this);
  }

  static String contextOf(DTreeItem item)
  {
    StringBuffer path = new StringBuffer();
    for (DTreeItem it = item; it != null; it = it.getParent())
      path.insert(0, "/" + it.getLabel());
    return path.toString();
  }
}
