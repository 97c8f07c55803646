/*
 * A SQL parent tree node that tracks whether the user's Comparisons folder is expanded. It
 * registers itself as an expansion listener on the whole tree in its constructor. When it is
 * itself expanded or collapsed and its type is "oracle_sysman_cmusercomparisons", it sets the
 * parent folder source's comparison flag to true or false.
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

public class VttziCMComparisonParentNode extends VtaEmTreeSQLParentNode implements DTreeExpansionListener
{
                /**
                 * Folder source whose comparison-expanded flag this node keeps current.
                 */
                private VttziCMUserFolderSource	m_parentSource = null;
		private DataDrivenTree 		m_tree = null;

                public VttziCMComparisonParentNode(TreeDataSource source, TreeProxy proxy, String itemType,
                                                   VdbIDLSession session, VttziCMUserFolderSource parentSource, DataDrivenTree tree)
                {
                                super(source, proxy, itemType, session);
				m_parentSource = parentSource;
				m_tree = tree;
				// The listener receives expansion events for every item in the tree, which is why
				// the handlers below check that the item is this node.
				m_tree.addExpansionListener(this);
                }

		public void dTreeItemExpanding(DTreeItemEvent event)
		{
		}

		public void dTreeItemExpanded(DTreeItemEvent event)
		{
		    DTreeItem item = event.getItem();
		    TreeItem treeItem = null;

		    // The instanceof test alone already rejects null.
		    if ((item != null) && (item instanceof TreeItem))
		    {
			treeItem = (TreeItem) item;
			// Reference comparison: only events for this very node change the flag.
			if (item == this)
			{
			    if(treeItem.getType().equals("oracle_sysman_cmusercomparisons"))
				m_parentSource.setComparisonExpandFlag(true);
			}
		    }
		}

		public void dTreeItemCollapsing(DTreeItemEvent event)
		{
		}

		public void dTreeItemCollapsed(DTreeItemEvent event)
		{
		    DTreeItem item = event.getItem();
		    TreeItem treeItem = null;

		    if ((item != null) && (item instanceof TreeItem))
		    {
			treeItem = (TreeItem) item;
			if (item == this)
			{
			    // Mirror of the expanded handler: collapsing this comparisons node clears the
			    // flag.
			    if(treeItem.getType().equals("oracle_sysman_cmusercomparisons"))
				m_parentSource.setComparisonExpandFlag(false);
			}
		    }
		}
}
