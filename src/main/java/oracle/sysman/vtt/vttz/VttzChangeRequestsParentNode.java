/*
 * Change-requests tree node that reports its own expansion state to the owning VttzPlanSource. At
 * construction it registers as an expansion listener on the whole tree, so it receives events for
 * every item and acts only on those for itself. After its own expansion or collapse, and only when
 * its type is "oracle_sysman_changerequests", it sets the source's flag to true or false. The
 * expanding and collapsing callbacks do nothing.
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

public class VttzChangeRequestsParentNode extends VtaEmTreeSQLParentNode
													implements DTreeExpansionListener

{
  private VttzPlanSource m_parentSource = null;
  private DataDrivenTree m_tree = null;

  public VttzChangeRequestsParentNode( TreeDataSource dds, TreeProxy proxy, 
									   String objectType,
	                                   VdbIDLSession session, VttzPlanSource source, 
									   DataDrivenTree tree  )
  {
    super( dds, proxy, objectType, session );
	m_parentSource = source;
	m_tree = tree;
	m_tree.addExpansionListener(this);
  }

	public void dTreeItemExpanding(DTreeItemEvent evt)
	{

	}

  public void dTreeItemExpanded(DTreeItemEvent evt)
	{
	    DTreeItem item = evt.getItem();

	    TreeItem node = null;
	
	    // The listener is tree-wide, so this identity check keeps other nodes' events from
	    // changing the flag.
	    if (item != null && item instanceof TreeItem && item == this)
		{
	      if (((TreeItem)item).getType().equals( "oracle_sysman_changerequests" ) )
		  {
			m_parentSource.setCrsExpandFlag(true);
		  }

		}	
	}	
	public void dTreeItemCollapsing(DTreeItemEvent evt)
	{
	}
	public void dTreeItemCollapsed(DTreeItemEvent evt)
	{
	    DTreeItem item = evt.getItem();

	    TreeItem node = null;
	
	    if (item != null && item instanceof TreeItem && item == this)
		{
	      if (((TreeItem)item).getType().equals( "oracle_sysman_changerequests" ) )
		  {
			m_parentSource.setCrsExpandFlag(false);
		  }

		}	
	}

}
