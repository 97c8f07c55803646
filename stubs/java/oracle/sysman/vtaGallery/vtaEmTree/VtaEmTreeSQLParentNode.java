// Stand-in for the explorer framework: a data-driven tree folder on a database session.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;

/** A folder whose children its data source reads through the session. */
public class VtaEmTreeSQLParentNode extends TreeParentNode implements VtaEmTreeSQLNode
{
  private final VdbIDLSession m_session;

  public VtaEmTreeSQLParentNode(TreeDataSource source, TreeProxy proxy, String type, VdbIDLSession session)
  {
    super(source, proxy, new TreeItemData(type, null, null, null));
    m_session = session;
  }

  public VdbIDLSession getSession()
  {
    return m_session;
  }
}
