// Stand-in for the console SDK's registration of navigator node types.
package oracle.sysman.emSDK.client.integration;

import java.util.Vector;

/**
 * The node types the integrated parts register with the console, and which type hangs under
 * which.
 */
public class Registration
{
  private final Vector m_staticNodes = new Vector();
  private final Vector m_serviceNodes = new Vector();
  private final Vector m_links = new Vector();

  /** The type of the container (folder) node of a target type. */
  public static String getContainerType(String type)
  {
    return type.endsWith("_container") ? type : type + "_container";
  }

  public void addNodeInfo(StaticNodeInfo info)
  {
    m_staticNodes.addElement(info);
  }

  public void addNodeInfo(ServiceNodeInfo info)
  {
    m_serviceNodes.addElement(info);
  }

  /** Hangs the nodes of type <code>child</code> under those of type <code>parent</code>. */
  public void addNodeToNode(String parent, String child)
  {
    m_links.addElement(new String[] {parent, child});
  }

  public StaticNodeInfo[] getStaticNodes()
  {
    StaticNodeInfo[] nodes = new StaticNodeInfo[m_staticNodes.size()];
    m_staticNodes.copyInto(nodes);
    return nodes;
  }

  public ServiceNodeInfo[] getServiceNodes()
  {
    ServiceNodeInfo[] nodes = new ServiceNodeInfo[m_serviceNodes.size()];
    m_serviceNodes.copyInto(nodes);
    return nodes;
  }

  /** The child types registered under <code>parent</code>. */
  public String[] getChildTypes(String parent)
  {
    Vector children = new Vector();
    for (int i = 0; i < m_links.size(); i++)
    {
      String[] link = (String[]) m_links.elementAt(i);
      if (link[0].equals(parent))
        children.addElement(link[1]);
    }
    String[] types = new String[children.size()];
    children.copyInto(types);
    return types;
  }
}
