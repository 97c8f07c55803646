// Stand-in for the explorer framework: a data-driven tree leaf on a database session.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * A leaf for one database object; made with a name, the name is its identifier and label,
 * otherwise its data source gives them.
 */
public class VtaEmTreeSQLChildNode extends TreeChildNode implements VtaEmTreeSQLNode
{
  private final VdbIDLSession m_session;

  public VtaEmTreeSQLChildNode(TreeProxy proxy, String type, VdbIDLSession session)
  {
    super(proxy, type);
    m_session = session;
  }

  public VtaEmTreeSQLChildNode(TreeProxy proxy, String type, VdbIDLSession session, String name)
  {
    super(proxy, type, name, name);
    m_session = session;
  }

  public VdbIDLSession getSession()
  {
    return m_session;
  }
}
