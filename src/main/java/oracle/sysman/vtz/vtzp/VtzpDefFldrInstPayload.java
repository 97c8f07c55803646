/*
 * Base for instance-folder payloads: it holds the plan and type ids, labels each child by its
 * object name and reports no schema name. All three getVtoObject overloads return null, so this
 * class yields no display object.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApplication;

/**
 *  DataDrivenTree abtract class definition of Payload which is used for instance folders
 */
public abstract class VtzpDefFldrInstPayload extends VtzpPayload
{
  protected int m_planId;
  protected int m_typeId;

  public VtzpDefFldrInstPayload(VdbIDLSession session, int planId, int typeId,
                           VtzApplication app)
  {
    super(session, app);
    m_planId = planId;
    m_typeId = typeId;
  }

  public String getChildLabel(int i)
  {
    return (getObjName(i));
  }


  /**
   * Instance folders carry no schema, so this always returns null.
   */
  public String getSchemaName(int i)
  {
    return(null);
  }


  /**
   * Returns the type id given at construction.
   */
  public int getPropTypeId()
  {
    return(m_typeId);
  }


  public VtoObject getVtoObject(String name, VdbIDLSession session, int subType, VboDBServer server)
  {
    return null;
  }

  public VtoObject getVtoObject(VdbIDLSession session, VboDBServer server)
  {
    return null;
  }

  public VtoObject getVtoObject(VtoObject parent, VdbIDLSession session, VboDBServer server)
  {
    return null;
  }
}
