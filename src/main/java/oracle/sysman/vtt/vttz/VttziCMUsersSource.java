/*
 * Lists Change Management users as tree nodes, using the "GetCMUsers" query with the signed-in
 * domain user bound into it. The constructor binds that user into the statement and sets the
 * query, then creates one parent node per result row. Each node takes its user name from column 0
 * of the row, gets a folder source and a folder proxy for that name, and has its baseline update
 * permission looked up per user.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.util.StringTokenizer;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

/**
 *
 * @custom.vtzi Tree data source listing the Change Management users.
 *                  
 */
public class VttziCMUsersSource extends VttSQLDataSource 
{
   private int m_type;
   private VtzApplication m_theApp;
   
   public VttziCMUsersSource( DataDrivenTree tree, VdbIDLSession session, int type,
		   VtzApplication app)
   {
      super(tree, session);
      m_theApp = app;
      initImages();
      VtziCMSQLList queryList = null;
      if (queryList == null)
         queryList = new VtziCMSQLList();
      // The statement must contain one '?' with text before and after it; bindDomainUser needs two
      // tokens and fails otherwise.
      String stmt = queryList.getSQLItem("GetCMUsers").getStatement();
      stmt = bindDomainUser(stmt,VtzApp.getDomainUser());	 
      this.setSQLQuery(stmt);
      m_type = type;
   }

   // Replaces the single '?' placeholder in the statement with the quoted user name
   private String bindDomainUser(String statement, String domainUserName)
   {
     // Only the first two tokens are used, so anything after a second '?' would be dropped.
     StringTokenizer tok = new StringTokenizer(statement, "?", false);
     // Single quotes are doubled for SQL, e.g. O'Neil becomes 'O''Neil'; so select * where u=?
     // becomes select * where u='O''Neil'.
     String quotedName = (domainUserName == null) ? null : domainUserName.replace("'", "''");
     return (tok.nextToken() + "'" + quotedName + "'" + tok.nextToken());
   }

   private void initImages()
   {
      ImageBundle imgBundle = new ImageBundle( getTree().getImageLoader(),"Vta");
      Image images[] = new Image[1];
      // This single image is the only entry in the list, so it serves every user row.
      images[0] = imgBundle.getImage( "2150");
      
      setImageList( images );
      
   }
   
   protected DTreeItem internal_createItem(DTreeDeferringParent parent, int row)
   {
      TreeDataSource ns = null;
      TreeProxy newproxy = null;
      int isAllowedToUpdateBaseline = 0;

      // Check if the user has permission to update baselines
      isAllowedToUpdateBaseline =
	VtziExplorerApp.isUserAllowedToUpdateBaseline(getResultAt( row, 0 ));

      ns = new VttziCMUserFolderSource(getTree(), getSession(), getResultAt( row, 0 ), 
	m_theApp, isAllowedToUpdateBaseline);
      newproxy = new VttziCMUserFolderProxy(getTree(), getResultAt( row, 0 ),
	isAllowedToUpdateBaseline, m_theApp);

      return(new VttziCMUserParentNode(ns, newproxy, 
		      "oracle_sysman_cmusersfolder", getSession(), getTree(), 
		      getResultAt(row,0)));
   }

   public VtzApplication getApp() {
      return m_theApp;
   }
	   
   public VtzApp getVtzApp() {
      return m_theApp.getVtzApp();
   }

}
