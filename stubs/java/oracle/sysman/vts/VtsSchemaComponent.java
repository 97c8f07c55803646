// Stand-in for the schema management application: the tree of databases and their schemas.
package oracle.sysman.vts;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vt.dbapp.DbappComponent;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The database application component whose tree lists the database services of the management
 * server; a service, when expanded, logs on (through the session manager) and lists its schemas.
 */
public class VtsSchemaComponent extends DbappComponent
{
  private TreeProxy m_proxy;

  public VtsSchemaComponent(WebApplication container)
  {
    super(container);
  }

  /** The services of the management server, each a folder of its schemas. */
  public void populateTree(VtaEmTree tree)
  {
    m_proxy = new TreeProxy(tree);
    TreeParentNode root = new TreeParentNode(new ServicesSource(tree), m_proxy,
                                             new TreeItemData("oracle_sysman_database_container", null, null,
                                                              VTATreeNodeBase.getTypeIcon(168)));
    tree.setRoot(root);
  }

  /** The database services. */
  private class ServicesSource extends TreeDataSource
  {
    ServicesSource(DataDrivenTree tree)
    {
      super(tree);
    }

    protected void populateData()
    {
      String[] services = OmsStandInServer.getServiceNames();
      for (int i = 0; i < services.length; i++)
        addData(new TreeItemData("oracle_sysman_database", services[i], services[i], VTATreeNodeBase.getTypeIcon(168)));
    }

    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
      TreeItemData data = (TreeItemData) getData(index);
      return new TreeParentNode(new SchemasSource(getTree(), data.getID()), m_proxy, data);
    }
  }

  /** The schemas (users) of one service, read through a session of the session manager. */
  private class SchemasSource extends TreeDataSource
  {
    private final String m_service;
    private VdbIDLSession m_session;

    SchemasSource(DataDrivenTree tree, String service)
    {
      super(tree);
      m_service = service;
    }

    protected void populateData()
    {
      m_session = getDbSessionManager().getTargetSession(m_service);
      if (m_session == null)
        return;
      try
      {
        String[][] rows = m_session.executeQuery("SELECT USERNAME FROM SYS.DBA_USERS ORDER BY USERNAME");
        for (int i = 0; i < rows.length; i++)
          addData(rows[i][0]);
      }
      catch (Exception e)
      {
        VxxtTRACE.out("VtsSchemaComponent: schemas of " + m_service + ": " + e.getMessage());
      }
    }

    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
      return new VtaEmTreeSQLChildNode(m_proxy, "oracle_sysman_schema", m_session, (String) getData(index));
    }
  }
}
