// Stand-in for the console SDK's tree proxy: acts for the items of a data-driven tree (menus, details, selection).
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;

/**
 * Acts for tree items: gives their right-mouse menu commands, the object shown as their detail,
 * and describes them in selections. Subclasses override what their items offer.
 */
public class TreeProxy
{
  private DataDrivenTree m_tree;

  public TreeProxy()
  {
    this(null);
  }

  public TreeProxy(DataDrivenTree tree)
  {
    m_tree = tree;
  }

  public DataDrivenTree getTree()
  {
    return m_tree;
  }

  /** The commands of the item's right-mouse menu: none unless a subclass gives some. */
  public Vector getRMenuCommandItems(TreeItem item)
  {
    return new Vector();
  }

  /** The object shown as the item's detail: the item itself unless a subclass knows better. */
  protected Object getDetailObject(TreeItem item)
  {
    return item;
  }

  /** Describes the item in <code>selection</code>: its type and identifier. */
  protected void setSelectionInfo(EMSelection selection, TreeItem item)
  {
    selection.setType(item.getType());
  }

  /** The selection describing <code>item</code>. */
  public EMSelection getSelection(TreeItem item)
  {
    EMSelection selection = new EMSelection(item.getType(), item.getID());
    setSelectionInfo(selection, item);
    return selection;
  }

  /** The detail object of <code>item</code>. */
  public Object getDetail(TreeItem item)
  {
    return getDetailObject(item);
  }
}
