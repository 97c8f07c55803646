package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLList;

/**
 * VbozBaselineSQLList collects Baseline-related SQL statements.
 **/
public class VbozBaselineSQLList extends VdbSQLList
{
    //------------------------------------------------------------------------------
    // Public constants --- SERIAL VERSION -----------------------------------------

    /**
     * This constant can be used to test for possible compatibility problems
     * in a serialize/deserialize context.
     **/
    static final long serialVersionUID = 95495430737897084L;

    //------------------------------------------------------------------------------
    // Class data members ----------------------------------------------------------

     /**
      * The static SQL list object.
      **/
     static final VbozBaselineSQLList sqlList = new VbozBaselineSQLList();

    //------------------------------------------------------------------------------
    // Constructors ----------------------------------------------------------------

    /**
     * This constructor ensures that only one instance of this object will be created.
     **/
    private VbozBaselineSQLList()
    //------------------------------------------------------------------------------
    {
        // RemoveBaseline
        // 0 - cpId
        addSQLItem("RemoveBaseline", //$NON-NLS-1$
            "DELETE FROM VBZ$CHANGE_PLANS WHERE cp_id = %s"); //$NON-NLS-1$

        // GetBaselineTypes
        // 0 - cpId
        addSQLItem("GetBaselineTypes", //$NON-NLS-1$
            "SELECT db_obj_type FROM vbz$baseline_types WHERE cp_id = ?"); //$NON-NLS-1$
        
        // GetBaselineSchemas
        // 0 - cpID
        addSQLItem("GetBaselineSchemas", //$NON-NLS-1$
                    "SELECT bl_schema_name FROM vbz$baseline_schemas WHERE cp_id = ?"); //$NON-NLS-1$
        
        // AddScopeSpec
        // 0 - cpID
        addSQLItem("AddScopeSpec", //$NON-NLS-1$
                    "UPDATE vbz$change_plans SET cp_scope = ? WHERE cp_id = ?"); //$NON-NLS-1$
        
        // InitScopeSpec
        // 0 - cpID
        addSQLItem("InitScopeSpec", //$NON-NLS-1$
                    "Select cp_scope FROM vbz$change_plans WHERE cp_id = ?"); //$NON-NLS-1$
        
        // GetCapturedBaselineSchemas
        // 0 - cpID
        // 1 - versionNo
        addSQLItem("GetCapturedBaselineSchemas", //$NON-NLS-1$
                    "select distinct db_obj_schema from vbz$db_obj_names don, vbz$exemplars ex " + //$NON-NLS-1$
                    " where don.cp_id = ? and don.db_obj_id = ex.db_obj_id and " + //$NON-NLS-1$
                    "  ex.version_no = ? "); //$NON-NLS-1$
        
        // DeleteExemplarsForVersion
        // 0 - cpID
        // 1 - verNo
        addSQLItem("DeleteExemplarsForVersion", //$NON-NLS-1$
            "DELETE FROM vbz$exemplars o1 WHERE o1.cp_id = ? AND version_no = ? "); //$NON-NLS-1$
        
        // DeleteDestinationsForVersion
        // 0 - cpID
        // 1 - verNo
        addSQLItem("DeleteDestinationsForVersion", //$NON-NLS-1$
            "DELETE FROM vbz$destinations o1 WHERE o1.cp_id = ? AND version_no = ? "); //$NON-NLS-1$
        
        // DeleteSystemGrantsForVersion
        // 0 - cpID
        // 1 - verNo
        addSQLItem("DeleteSystemGrantsForVersion", //$NON-NLS-1$
            "DELETE FROM vbz$sys_priv_grants o1 WHERE o1.cp_id = ? AND version_no = ? "); //$NON-NLS-1$
        
        // DeleteObjectGrantsForVersion
        // 0 - cpID
        // 1 - verNo
        addSQLItem("DeleteObjectGrantsForVersion", //$NON-NLS-1$
            "DELETE FROM vbz$object_grants o1 WHERE o1.cp_id = ? AND version_no = ? "); //$NON-NLS-1$
        
        // DeleteRoleGrantsForVersion
        // 0 - cpID
        // 1 - verNo
        addSQLItem("DeleteRoleGrantsForVersion", //$NON-NLS-1$
            "DELETE FROM vbz$role_grants o1 WHERE o1.cp_id = ? AND  version_no = ? "); //$NON-NLS-1$
    }
}
