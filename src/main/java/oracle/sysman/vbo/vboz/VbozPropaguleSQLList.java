package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLList;

/**
 *  Container class for VBO's SQL statements.
 */

public class VbozPropaguleSQLList  extends VdbSQLList
{
  // BFD (Binary Forward Definition) stuff.
  static final long serialVersionUID = 262935127618634473L;

  /** 
   * Static singleton SQL container.
   */
  static final VbozPropaguleSQLList sqlList = new VbozPropaguleSQLList(); 
	
	/**
	 * Singleton-type constructor. to prevent anyone else from instantiating.
	 */
  private VbozPropaguleSQLList()
	{
  	// Add SQL items to the SQL item list.
		addSQLItem("GetPropaguleInfo", 
            	   "select cp_id, don.db_obj_type, db_obj_schema, db_obj_name, db_obj_scope from vbz$db_obj_names don where db_obj_id = ?");

	    // This statement uses a %s marker instead of a ? bind marker, so the id goes into the text
	    // itself rather than being bound.
	    addSQLItem("RemovePropagule",
	    		   "delete from vbz$db_obj_names where db_obj_id = %s");
	    
	    // Reads the next sequence value; each call yields a new id.
	    addSQLItem("GetNewDBObjId",  
		           "select vbz$DB_OBJ_NAMES_SEQ.nextval from DUAL ");
	    
	    // Bind order is cp_id, db_obj_id, type, schema, name, scope.
	    addSQLItem("AddPropagule",
			   "insert into vbz$db_obj_names " +
			   "(cp_id, db_obj_id, db_obj_type, db_obj_schema, db_obj_name, db_obj_scope) " +
			   "values( ?, ?, ?, ?, ?, ? )");
			   
	    addSQLItem("GetNonschemaPropIdEtc",
			   "select db_obj_id from vbz$db_obj_names don where cp_id = ? " +
			   "and don.db_obj_type = ? and db_obj_name = ? ");
	    
	    // Same lookup as above with a schema match added; binds cp_id, type, schema, name.
	    addSQLItem("GetSchemaPropIdEtc",           
			   "select db_obj_id from vbz$db_obj_names don where cp_id = ? " +
			   "and don.db_obj_type = ? and db_obj_schema = ? and db_obj_name = ? ");

        addSQLItem("ResetDestinationStatus",
	    		   "UPDATE VBZ$DESTINATIONS SET status = ? WHERE cp_id = ?");
        
        addSQLItem("UpdatePropagule",
	    		   " update vbz$db_obj_names set db_obj_scope = ? " +
	    		   " where db_obj_id = ?");
	}  // constructor
}  // class
