// Stand-in for the explorer framework: an object tree node for one database object or folder.
package oracle.sysman.vtaDbApp;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vto.VtoObject;

/** A node with its session, object type index, schema and name; its children come from its payload. */
public class VTATreeNode extends VTATreeNodeBase
{
  protected VdbIDLSession m_session;
  protected int m_type;
  protected String m_schema;
  protected String m_name;

  public VTATreeNode()
  {
  }

  public VTATreeNode(VdbIDLSession session, int type, String schema, String name)
  {
    super(name, type);
    m_session = session;
    m_type = type;
    m_schema = schema;
    m_name = name;
  }

  public Object getSessionBase()
  {
    return m_session;
  }

  public int getType()
  {
    return m_type;
  }

  public String getSchema()
  {
    return m_schema;
  }

  public String getName()
  {
    return m_name;
  }

  /** The SQL of the grid that lists this node's children. */
  public String getGridDataSourceAction()
  {
    return (m_payload instanceof VTAPayload) ? ((VTAPayload) m_payload).getGridDataSourceAction() : null;
  }

  /** The client object of a child of this node, made by the payload. */
  public VtoObject getObjectForNode(String name, VdbIDLSession session, int subType, VboDBServer server)
  {
    return (m_payload instanceof VTAPayload)
           ? ((VTAPayload) m_payload).getVtoObject(name, session, subType, server) : null;
  }

  protected VTATreeNodeBase buildChildNode(int i, VTAPayloadBase parent, Object data)
  {
    String schema = (parent instanceof VTAPayload) ? ((VTAPayload) parent).getSchemaName(i) : null;
    VTATreeNode node = new VTATreeNode(m_session, parent.getChildType(i), schema, (String) data);
    node.setPayload(parent.getChildPayload(i));
    return node;
  }
}
