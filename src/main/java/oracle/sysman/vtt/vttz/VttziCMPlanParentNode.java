/*
 * Tracks whether this plan folder node is open in the tree and reports that state to the user
 * folder data source. The constructor registers the node as an expansion listener on the given
 * tree, so expand and collapse events for every item in that tree reach it. The expanded and
 * collapsed handlers act only on events for this very node with type "oracle_sysman_cmuserplans".
 * They set the source's plan expand flag to true or false. The expanding and collapsing
 * notifications are not acted on.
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

public class VttziCMPlanParentNode extends VtaEmTreeSQLParentNode
    implements DTreeExpansionListener
{
    private VttziCMUserFolderSource m_parentSource = null;
    private DataDrivenTree m_tree = null;

    public VttziCMPlanParentNode(TreeDataSource ds, TreeProxy proxy, String type, VdbIDLSession session, VttziCMUserFolderSource source, DataDrivenTree tree)
    {
        super(ds, proxy, type, session);
        m_parentSource = source;
        m_tree = tree;
        // The listener sees events for every item of this tree, not just this node, which is why
        // both handlers filter by identity and type.
        m_tree.addExpansionListener(this);
    }

    public void dTreeItemExpanding(DTreeItemEvent e)
    {
    }

    public void dTreeItemExpanded(DTreeItemEvent e)
    {
        DTreeItem item = e.getItem();
        Object source = null;
        if (item != null)
        {
            if (item instanceof TreeItem)
            {
                // This is an identity comparison, so only events whose item is this exact node
                // count; an equal or sibling node does not.
                if (item == this)
                {
                    // If this node has any other type, the flag stays unchanged even when the
                    // event is for this node.
                    if (((TreeItem) item).getType().equals("oracle_sysman_cmuserplans"))
                    {
                        m_parentSource.setPlanExpandFlag(true);
                    }
                }
            }
        }
    }

    public void dTreeItemCollapsing(DTreeItemEvent e)
    {
    }

    public void dTreeItemCollapsed(DTreeItemEvent e)
    {
        DTreeItem item = e.getItem();
        Object source = null;
        if (item != null)
        {
            if (item instanceof TreeItem)
            {
                if (item == this)
                {
                    // This mirrors the expanded handler and clears the flag, so the source sees
                    // the folder as closed.
                    if (((TreeItem) item).getType().equals("oracle_sysman_cmuserplans"))
                    {
                        m_parentSource.setPlanExpandFlag(false);
                    }
                }
            }
        }
    }
}
