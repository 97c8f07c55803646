/*
 * Lists the definition types for one change plan and builds a folder payload per type. getChildren
 * runs "GetDefinitionTypes" with the plan id supplied twice. getChildPayload reads each row's type
 * id from column 1 and picks a schema folder or a type folder. getGridDataSourceAction returns the
 * "GetDefinition_MCW" SQL text with the same two plan-id substitutions.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * DataDrivenTree Payload definition for the Definitions Folder.
 */
public class VtzpDefFolderPayload extends VtzpPayload
{
  /**
   * Shared VtzpDefinitionsSQLList, built on the first getSQLList call.
   */
  private static VdbSQLList m_sqlList = null;

  private int m_planId;


  // Constructor
  public VtzpDefFolderPayload(VdbIDLSession session, int planId,
                           VtzApplication app)
  {
    super(session, app);
    m_planId = planId;
  }


  // Get Children
  public void getChildren() throws VdbSQLException,  VdbLostConnectionException
  {
    final String GET_DATA_PROC_NAME	= "GetDefinitionTypes";

    VdbParamList args = new VdbParamList();
    // The same plan id fills both query parameters, in order.
    args.addItem(Integer.toString(m_planId));
    args.addItem(Integer.toString(m_planId));

    execute(GET_DATA_PROC_NAME, args);
  }


  // folder type
  public int getChildType(int i)
  {
    return(168);
  }


  public VTAPayloadBase getChildPayload(int i)
  {
    // Column 1 is parsed as a float then truncated, so "12.0" gives 12; a non-numeric value throws
    // NumberFormatException.
    int objectType = Float.valueOf(getField(i, 1)).intValue();
    // Schema types get a schema folder; every other type gets a type folder.
    if (VxxTypeConstants.isSchemaType(objectType))
      return (new VtzpDefSchemaFldrPayload(getSession(), m_planId, objectType, getApp()));
    else
      return (new VtzpDefTypeFldrPayload(getSession(), m_planId, objectType, null, getApp()));
  }


  public String getChildClassName(int i)
  {
    return(null);
  }


  public String getChildLabel(int i)
  {
    return (getObjName(i));
  }


  public String getSchemaName(int i)
  {
    return(null);
  }


  public VdbSQLList getSQLList()
  {
    if (VtzpDefFolderPayload.m_sqlList == null)
    {
      VtzpDefFolderPayload.m_sqlList = new VtzpDefinitionsSQLList();
    }
    return VtzpDefFolderPayload.m_sqlList;
  }


  public VtoObject getVtoObject(String name, VdbIDLSession session, int subType, VboDBServer server)
  {
    return null;
  }
    public VtoObject getVtoObject(VdbIDLSession session,VboDBServer server)
    {
        return null;
    }
  public VtoObject getVtoObject(VtoObject source, VdbIDLSession session, VboDBServer server)
  {
    return null;
  }


  public String getGridDataSourceAction()
  {
    final String DATASOURCE_PROC  = "GetDefinition_MCW";
    VdbSQLItem sqlItem = getSQLList().getSQLItem(DATASOURCE_PROC);
    VdbParamList paramList = new VdbParamList();
    paramList.addItem(Integer.toString(m_planId));
    paramList.addItem(Integer.toString(m_planId));
    // Returns the substituted SQL text; nothing is run here.
    return sqlItem.doSubs(paramList);
  }


}
