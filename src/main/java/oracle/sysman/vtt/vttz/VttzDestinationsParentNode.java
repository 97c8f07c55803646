/*
 * Tree node for a plan's destinations that reports its own expand and collapse state back to the
 * plan source. The constructor registers the node as an expansion listener on the whole tree. Each
 * expanded or collapsed event is checked against this node and the destinations type. On a match,
 * the source's destinations-expanded flag is set to true or false.
 */
package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;

public class VttzDestinationsParentNode extends VtaEmTreeSQLParentNode
  implements DTreeExpansionListener
{
  private VttzPlanSource m_parentSource = null;
  private DataDrivenTree m_tree = null;

  public VttzDestinationsParentNode(TreeDataSource dataSource, TreeProxy treeProxy, String name, VdbIDLSession session, VttzPlanSource parentSource, DataDrivenTree tree)
  {
    super(dataSource, treeProxy, name, session);
    this.m_parentSource = parentSource;
    this.m_tree = tree;
    // The listener is attached to the entire tree, so it receives events for every item, not only
    // this one.
    this.m_tree.addExpansionListener(this);
  }

  public void dTreeItemExpanding(DTreeItemEvent event)
  {
  }

  public void dTreeItemExpanded(DTreeItemEvent event)
  {
    DTreeItem item = event.getItem();
    // Events for other items, for non-TreeItem items, or for a node whose type is not the
    // destinations type are ignored and leave the flag unchanged.
    if ((item == null) || (!(item instanceof TreeItem)) ||
      (item != this) || (!((TreeItem)item).getType().equals("oracle_sysman_destinations")))
      return;
    this.m_parentSource.setDestinationsExpandFlag(true);
  }

  public void dTreeItemCollapsing(DTreeItemEvent event)
  {
  }

  public void dTreeItemCollapsed(DTreeItemEvent event)
  {
    DTreeItem item = event.getItem();
    if ((item == null) || (!(item instanceof TreeItem)) ||
      (item != this) || (!((TreeItem)item).getType().equals("oracle_sysman_destinations")))
      return;
    this.m_parentSource.setDestinationsExpandFlag(false);
  }
}
