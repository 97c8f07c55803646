/*
 * Tree node for a single Change Management user, built over that user's folder source and proxy.
 * On construction it registers itself as an expansion listener on the tree, so it is notified of
 * expansions of any item. When the expanded item is this node, it compares the signed-in domain
 * user with its own user name.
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
import oracle.sysman.vtz.VtzApp;

public class VttziCMUserParentNode extends VtaEmTreeSQLParentNode
                                   implements DTreeExpansionListener
{
   private DataDrivenTree m_tree;
   private String m_cmusername = "";
   /**
    * Registering with the whole tree is why dTreeItemExpanded must test which item fired the
    * event.
    */
   public VttziCMUserParentNode( TreeDataSource source, TreeProxy proxy,
                                 String vxxType, VdbIDLSession session,
                                 DataDrivenTree tree, String userName)
   {
      super(source, proxy, vxxType, session);
      m_tree = null;
      m_cmusername = userName;
      m_tree = tree;
      m_tree.addExpansionListener(this);
   }

   public void dTreeItemExpanding(DTreeItemEvent e)
   {
   }
   
   public void dTreeItemExpanded(DTreeItemEvent e)
   {
      DTreeItem item = null;
      String user = "";
      item = e.getItem();

      if( item != null && item instanceof TreeItem )
      {
         // An identity check keeps expansions of other nodes from being handled here.
         if( item == this )
         {
            TreeItem treeItem = (TreeItem)item;
            user = VtzApp.getDomainUser();

            // Check if current user has permission to see users folder
            if( user.equals(m_cmusername) )
            {
	    }
         }
      }
   }
   
   public void dTreeItemCollapsing(DTreeItemEvent e)
   {
   }
   
   public void dTreeItemCollapsed(DTreeItemEvent e)
   {
   }
}
