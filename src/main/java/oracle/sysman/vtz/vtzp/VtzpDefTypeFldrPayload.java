package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozASMPropertySheet;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozDirectivePropertySheet;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozPropagule;
import oracle.sysman.vto.vtoz.VtozPropertySheet;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzTypeConstants;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** Definition instance folder payload for all object types.
 *  This payload will issue the SQL to fetch the database objects
 *  of the requested type in the form of a folder of exemplars or
 *  directives.
 * @see VtzpDefTypeFldrSQLList
 */
class VtzpDefTypeFldrPayload extends VtzpDefFldrInstPayload
{
  /**
   * schemaName may be null, in which case getChildren applies no schema filter.
   */
  public VtzpDefTypeFldrPayload(VdbIDLSession wsession, int cpID, int instType,
                                String schemaName, VtzApplication app)
  {
    super(wsession, cpID, instType, app);
    m_schemaName = schemaName;
  }

  public String getPropSchema() {
    return m_schemaName;
  }

  public void getChildren() throws VdbSQLException, VdbLostConnectionException {
    //make parameters
    VdbParamList dbParams = new VdbParamList();

    // The schema filter is inlined into the SQL as text, so the name passes through fixQuotes
    // before it is wrapped in single quotes. A null schema gives an empty clause.
    String schemaClause;
    if (m_schemaName == null) {
        schemaClause = "";
      } else {
        schemaClause = "and don.db_obj_schema = '" +
                       VdbSQLItem.fixQuotes(m_schemaName) + "'";
      }

      // obj type
    dbParams.addItem(Integer.toString(m_typeId));
    // Each of the three groups binds type, schema clause and plan, in that order, to fill the
    // placeholders of "GetDefinitionInstances".
    dbParams.addItem(schemaClause, false);
    // cp id
    dbParams.addItem(Integer.toString(m_planId));

    // obj type
    dbParams.addItem(Integer.toString(m_typeId));
    dbParams.addItem(schemaClause, false);
    // cp id
    dbParams.addItem(Integer.toString(m_planId));

      // obj type
    dbParams.addItem(Integer.toString(m_typeId));
    dbParams.addItem(schemaClause, false);
    // cp id
    dbParams.addItem(Integer.toString(m_planId));

      // Issue the sql associated with the db request
    execute("GetDefinitionInstances", dbParams);
  }

  public int getChildType(int nChild) {
    // Column 2 holds the child's kind, 170 for an exemplar or 171 for a directive. Parsing through
    // Float lets a value such as "170.0" still yield 170.
    return(Float.valueOf(getField(nChild, 2)).intValue());
  }

  public VTAPayloadBase getChildPayload(int nChild) {
    // Column 1 is the child's id, passed first to the exemplar payload. Only exemplar children get
    // a payload; every other kind returns null.
    int dbObjId = Float.valueOf(getField(nChild, 1)).intValue();

    switch (getChildType(nChild)) {
       case VtzTypeConstants.VTZ_TYPE_EXEMPLAR: // exemplar
         return new VtzpExemplarPayload(getSession(), dbObjId, m_typeId, m_schemaName,
                                        getObjName(nChild), getApp());
       case VtzTypeConstants.VTZ_TYPE_DIRECTIVE: // directive
         return(null);
       default:
         return(null);
    }
  }

  public String getChildClassName(int nChild) {
    return(null);
  }

  public int getChildStateIconIndex(int nChild) {
    // The icon index is the folder's object type, so all children share one icon.
    return(m_typeId);
  }

  /** Navigation child's property sheet.
   * @param loader Image loader object.
   * @param objName Name of child to get Property Sheet for.
   * @return Property sheet object if found else null.
   */
  public VtoPropertySheet getPropertySheetForChild(ImageLoader loader,
                                                   String objName) {
    int nIdx=getIndexForName(objName);
    VtozPropertySheet ps=null;

    // Any kind other than exemplar or directive leaves ps null.
    switch(getChildType(nIdx)) {
      case VtzTypeConstants.VTZ_TYPE_EXEMPLAR: // exemplar
        ps = new VtozASMPropertySheet(loader);
        break;
      case VtzTypeConstants.VTZ_TYPE_DIRECTIVE: // directive
        ps = new VtozDirectivePropertySheet(loader);
        ((VtozDirectivePropertySheet)ps).setCallingApp(getApp());
        break;
    }

    return(ps);
  }

  /** Gets the property sheet type for the child
    * @param objName Name of child
    * @return Returns property sheet type
    */
  public int getPSTypeForChild(String objName) {
    int nIdx=getIndexForName(objName);
    int tp;

    // Property sheet type codes: 1 for an exemplar, 8 for a directive, 0 for anything else.
    switch(getChildType(nIdx)) {
      case VtzTypeConstants.VTZ_TYPE_EXEMPLAR: // exemplar
        tp=VTZP_PS_TYPE_DEFAULT;
        break;
      case VtzTypeConstants.VTZ_TYPE_DIRECTIVE: // directive
        tp=VTZP_PS_TYPE_DIRECTIVE;
        break;
      default:
        tp=VTZP_PS_TYPE_NONE;
    }

    return(tp);
  }

  /** Determines the SQL List for this payload class.
   *
   * @return SQL List to issue for children.
   * @see #getChildren
   * @see VtzpDefTypeFldrSQLList
   */
  public VdbSQLList getSQLList() {
    if (m_sqlList == null) {
      m_sqlList = new VtzpDefTypeFldrSQLList();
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

    // Schema types filter by this folder's schema and bind type, schema, plan once per branch.
    // Other types bind only type and plan per branch.
    if (VxxTypeConstants.isSchemaType(m_typeId)) {
      m_sqlItem = getSQLList().getSQLItem("GetSchemaDefInstsByTypeAndSchema_MCW");
      dbParams = new VdbParamList();

      // Add type, schema and plan ids
      dbParams.addItem(Integer.toString(m_typeId));
      dbParams.addItem(m_schemaName);

      dbParams.addItem(Integer.toString(m_planId));
      dbParams.addItem(Integer.toString(m_typeId));
      dbParams.addItem(m_schemaName);
      dbParams.addItem(Integer.toString(m_planId));
      dbString = m_sqlItem.doSubs(dbParams);
    }
    else {
      m_sqlItem = getSQLList().getSQLItem("GetNonSchemaDefInstsByType_MCW");
      dbParams = new VdbParamList();

      // Add type and plan ids
      dbParams.addItem(Integer.toString(m_typeId));
      dbParams.addItem(Integer.toString(m_planId));
      dbParams.addItem(Integer.toString(m_typeId));
      dbParams.addItem(Integer.toString(m_planId));
      dbString = m_sqlItem.doSubs(dbParams);
    }

    return dbString;
  }

  public VtoObject getVtoObject(String objName,VdbIDLSession session,
                                int lastCpId, VboDBServer dbs) {
    int nChild=getIndexForName(objName);

    //get the correct class for the current child selected
    VtozPropagule vtoRet=null;
    // Column 1 is passed as the object identifier. A creation failure is traced and reported, and
    // the method returns null instead of throwing.
    try {
      switch(getChildType(nChild)) {
        case VtzTypeConstants.VTZ_TYPE_EXEMPLAR: // exemplar
          vtoRet = new VtozExemplar(getField(nChild, 1), session,
                                    lastCpId, dbs, getApp());
          break;
        case VtzTypeConstants.VTZ_TYPE_DIRECTIVE: // directive
          vtoRet = new VtozDirective(getField(nChild, 1), session,
                                     lastCpId, dbs, getApp());
          break;
      }
    } catch(VtoCreationFailureException vcfe) {
      VxxtTRACE.out("Unable to create display object.");
      VxxtTRACE.stackTrace(vcfe);
      reportError("Unable to create display object.");
      vtoRet=null;
    }

    return(vtoRet);
  }

  /** No single VTO object is provided for this folder.
    * @return Always null.
    */
  public VtoObject getVtoObject(VdbIDLSession session, VboDBServer dbs) {
      VtozPropagule vtoRet=null;
      return(vtoRet);
  }

  public VtoObject getVtoObject(VtoObject srcVTO, VdbIDLSession session,
                                VboDBServer dbs) {
    VtozPropagule vtoRet=null;

    //get the correct class for the given source object
    try {
      // Builds a new object of the same kind as the source; any other kind yields null. Creation
      // failures are handled the same way as above.
      if(srcVTO instanceof VtozDirective) {
        vtoRet=new VtozDirective(srcVTO, session, dbs, getApp());
      } else if(srcVTO instanceof VtozExemplar) {
        vtoRet=new VtozExemplar(srcVTO, session, dbs, getApp());
      } else {
        vtoRet=null;
      }
    } catch(VtoCreationFailureException vcfe) {
      VxxtTRACE.out("Unable to create display object.");
      VxxtTRACE.stackTrace(vcfe);
      reportError("Unable to create display object.");
      vtoRet=null;
    }

      return(vtoRet);
  }

  /**
   * Linear scan by name, where the first match wins if names repeat. Returns -1 when the name is
   * absent or there are no children.
   */
  private int getIndexForName(String objName) {
    boolean fFound=false;
    int nIdx;

    for(nIdx=0; nIdx < getNumChildren(); nIdx++) {
      if(objName.equals(getObjName(nIdx))) {
        fFound=true;
        break;
      }
    }

    return(fFound==true ? nIdx : -1);
  }

  private String m_schemaName;
  /**
   * Shared by all instances and built on the first getSQLList call.
   */
  private static VdbSQLList m_sqlList = null;
}
