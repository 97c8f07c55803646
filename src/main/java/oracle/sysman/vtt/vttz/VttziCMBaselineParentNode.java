/*
 * Provides the SQL-backed tree parent node for a user's baselines folder and reports the folder's
 * expanded state to the folder source passed in. The constructor registers the node as an
 * expansion listener on the given tree, so the node receives events for every item in that tree.
 * The expanded and collapsed callbacks act only when the event's item is this node and its type is
 * oracle_sysman_cmuserbaselines. They set the source's baseline expand flag to true or false
 * accordingly.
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

public class VttziCMBaselineParentNode extends VtaEmTreeSQLParentNode implements
        DTreeExpansionListener
{
    public VttziCMBaselineParentNode(TreeDataSource treeDataSource,
            TreeProxy treeSource, String label, VdbIDLSession dbSession,
            VttziCMUserFolderSource parentSource, DataDrivenTree dTree)
    {
        super(treeDataSource, treeSource, label, dbSession);
        m_parentSource = parentSource;
        m_tree = dTree;

        // The listener is registered in the constructor, and nothing in this class removes it.
        m_tree.addExpansionListener(this);
    }

    /** DTreeExpansionListener Interface Methods */
    public void dTreeItemExpanding(DTreeItemEvent e)
    {
        // nothing
    }

    public void dTreeItemExpanded(DTreeItemEvent e)
    {
        DTreeItem ti = e.getItem();

        TreeItem selectedNode = null;
        if (ti != null && ti instanceof TreeItem)
        {
            // The identity check drops events for other items, which reach every registered node.
            // For example, expanding a sibling folder fires this method but leaves the flag alone.
            // getType() must not be null here, or the equals call throws.
            if (ti == this
                    && ((TreeItem) ti).getType().equals(
                            "oracle_sysman_cmuserbaselines"))
                m_parentSource.setBaselineExpandFlag(true);
        }
    }

    public void dTreeItemCollapsing(DTreeItemEvent e)
    {
        // nothing
    }

    public void dTreeItemCollapsed(DTreeItemEvent e)
    {
        DTreeItem ti = e.getItem();

        TreeItem selectedNode = null;
        if (ti != null && ti instanceof TreeItem)
        {
            // Mirrors dTreeItemExpanded with false, so the flag follows the latest expand or
            // collapse of this node.
            if (ti == this
                    && ((TreeItem) ti).getType().equals(
                            "oracle_sysman_cmuserbaselines"))
                m_parentSource.setBaselineExpandFlag(false);
        }
    }

    /* private members */
    private VttziCMUserFolderSource m_parentSource = null;
    private DataDrivenTree m_tree = null;
}
