package oracle.sysman.vtz.vtzp;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vtz.VtzApplication;

/**
 * Folder listing the distinct schemas that hold definitions of one object type in one plan. Each
 * child opens a type folder limited to that schema.
 */
public class VtzpDefSchemaFldrPayload extends VtzpDefFldrInstPayload
{

  public VtzpDefSchemaFldrPayload(VdbIDLSession wsession, int cpID,
                                   int objType, VtzApplication app)
  {
    super(wsession, cpID, objType, app);
  }

  /**
   * Plan id and type id are bound twice, in that order. "GetDefinitionSchemas" takes cp_id then
   * db_obj_type in its exemplar branch, and again in its directive branch.
   */
  public void getChildren() throws VdbSQLException, VdbLostConnectionException {
    //make parameters
    VdbParamList dbParams = new VdbParamList();
    // cp id
    dbParams.addItem(Integer.toString(m_planId));
    // obj type
    dbParams.addItem(Integer.toString(m_typeId));
    // cp id
    dbParams.addItem(Integer.toString(m_planId));
    // obj type
    dbParams.addItem(Integer.toString(m_typeId));

    // Issue the sql associated with the db request
    execute("GetDefinitionSchemas", dbParams);

  }

  /**
   * Every child of this folder is a schema node, so the type does not depend on nChild.
   */
  public int getChildType(int nChild) {
    // schema object type
    return 19;
  }

  public VTAPayloadBase getChildPayload(int nChild) {
    // The folder's object type is passed on unchanged, and the child's name becomes the schema
    // filter of the new folder.
    return new VtzpDefTypeFldrPayload(getSession(), m_planId,
                                       m_typeId,
                                       getObjName(nChild), getApp());
  }

  public String getChildClassName(int nChild) {
    return(null);
  }


  /** Determines the SQL List for this payload class.
   *
   * @return SQL List to issue for children.
   * @see #getChildren
   * @see VtzpDefSchemaFldrSQLList
   */
  public VdbSQLList getSQLList() {
    if (m_sqlList == null) {
      m_sqlList = new VtzpDefSchemaFldrSQLList();
    }
    return m_sqlList;
  }

  /** Returns the SQL query to be used by the MCW content grid.
   *
   * @return SQL Query that will obtain an instance set.
   */
  public String getGridDataSourceAction() {
    VdbSQLItem m_sqlItem = null;
    String dbString = null;
    VdbParamList dbParams = null;

    m_sqlItem = getSQLList().getSQLItem("GetSchemaDefInstsByType_MCW");
    dbParams = new VdbParamList();

    // Add type and plan ids
    dbParams.addItem(Integer.toString(m_typeId));
    dbParams.addItem(Integer.toString(m_planId));
    dbParams.addItem(Integer.toString(m_typeId));
    dbParams.addItem(Integer.toString(m_planId));

    dbString = m_sqlItem.doSubs(dbParams);

    return dbString;
  }

  /**
   * Shared by all instances and built on the first getSQLList call.
   */
  private static VdbSQLList m_sqlList = null;
}
