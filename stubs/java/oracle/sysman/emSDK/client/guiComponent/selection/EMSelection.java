// Stand-in for the console SDK's selection of a managed object.
package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.vdb.VdbIDLSession;

/**
 * A selected object: type and identifier, the target (database) it belongs to and a session to
 * it, its object-type numbers and client class, whether it is an instance or a folder node, and
 * data the selecting part attaches.
 */
public class EMSelection implements Selection
{
  private static final int NODE_INSTANCE = 1;
  private static final int NODE_FOLDER = 2;

  private String m_type;
  private final String m_id;
  private Object m_data = null;
  private String m_targetName = null;
  private String m_targetType = null;
  private VdbIDLSession m_targetSession = null;
  private String m_vtoType = null;
  private int m_vxxType = -1;
  private int m_nodeType = NODE_FOLDER;

  public EMSelection(String type, String id)
  {
    m_type = type;
    m_id = id;
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  public String getID()
  {
    return m_id;
  }

  public Object getData()
  {
    return m_data;
  }

  public void setData(Object data)
  {
    m_data = data;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String name)
  {
    m_targetName = name;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String type)
  {
    m_targetType = type;
  }

  public VdbIDLSession getTargetSession()
  {
    return m_targetSession;
  }

  public void setTargetSession(VdbIDLSession session)
  {
    m_targetSession = session;
  }

  /** The class of the client object of the selection. */
  public String getVtoType()
  {
    return m_vtoType;
  }

  public void setVtoType(String type)
  {
    m_vtoType = type;
  }

  /** The object-type number of the selection (-1 when unknown). */
  public int getVxxType()
  {
    return m_vxxType;
  }

  public void setVxxType(int type)
  {
    m_vxxType = type;
  }

  public boolean isNodeTypeInstance()
  {
    return m_nodeType == NODE_INSTANCE;
  }

  public boolean isNodeTypeFolder()
  {
    return m_nodeType == NODE_FOLDER;
  }

  public void setNodeTypeInstance()
  {
    m_nodeType = NODE_INSTANCE;
  }

  public String toString()
  {
    return m_type + ":" + m_id;
  }
}
