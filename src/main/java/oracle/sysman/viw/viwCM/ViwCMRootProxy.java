/*
 * Handles selection and expansion of the tree's root node. Selecting it shows a banner and an
 * accessible name on the detail panel and enables the Connect button. Expansion is blocked for a
 * host that has no session metadata: dTreeItemExpanding records this in m_expandable, and the
 * following dTreeItemExpanded collapses the node again and resets the flag, so the two events have
 * to arrive in that order.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Image;

import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;

public class ViwCMRootProxy extends TreeProxy
        implements TreeNodeSelectionListener, DTreeExpansionListener
{
        public ViwCMRootProxy(DataDrivenTree tree)
        {
                super(tree);
        }

        public ViwCMRootProxy()
        {
        }

        public void treeSelectionChanging(DTreeSelectionEvent selectionEvent,
                TreeItem treeNode)
        {
        }

        public void treeSelectionChanged(DTreeSelectionEvent selectionEvent,
                TreeItem treeNode)
        {
                Object comp = getTree().getAppComponent();
                // Nothing happens unless the tree's app component is a TreeDetailAppComponent.
                if (comp instanceof TreeDetailAppComponent)
                {
                        TreeDetailAppComponent treeComp = (TreeDetailAppComponent)comp;
                        Image image = ViwCMUtil.getImage("1000");
                        treeComp.getTreeDetail().showBannerPanel(image);
                        treeComp.getTreeDetail().getAccessibleContext().setAccessibleName(
                                ViwCMUtil.getMessage("3245") );

                        // Enable the Connect button
                        ((ViwTreeDetailComponent)comp).getApp().enableConnect(true);
                }
        }

        public void dTreeItemCollapsed(DTreeItemEvent event) {}

        public void dTreeItemCollapsing(DTreeItemEvent event) {}

        public void dTreeItemExpanded(DTreeItemEvent event)
        {
                // The flag set during expanding is used once here and set back to true, so the
                // next expansion is checked again.
                if (!m_expandable)
                {
                        TreeRootNode node = (TreeRootNode)event.getItem();
                        node.setExpanded(false);
                        m_expandable = true;
                }
        }

        public void dTreeItemExpanding(DTreeItemEvent event)
        {
                /*
                 * The node is not expandable when no metadata is available
                 *   for its label
                 */
                TreeRootNode node = (TreeRootNode)event.getItem();

                ViwClientComponent clientComponent =
                        ((ViwTreeDetailComponent)getTree().getAppComponent()).getClientComponent();
                ViwSessionManager sessionManager =
                        (ViwSessionManager)clientComponent.getDbSessionManager();

                // The root node's label is used as the host key for the metadata lookup.
                String host = node.getLabel();

                if(sessionManager.getMetaData(host) == null)
                {
                        /*  Stop Node from Trying to Expand  */
                        m_expandable = false;
                }
        }

        /**
         * Starts as true, so nodes expand normally until dTreeItemExpanding finds no metadata.
         */
        private boolean m_expandable = true;
}
