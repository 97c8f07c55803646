/*
 * Holds, in one shared instance, the named SQL statements used to create, read, version and delete
 * change plans and their per-version child rows. The private constructor registers every statement
 * by name through addSQLItem, so the list is filled once when the class loads. Callers fetch a
 * statement by that name with getSQLItem and bind the '?' markers by position, so the bind order
 * must follow each statement's text. Some statements depend on earlier ones: version rows are
 * seeded from the plan row, and the modified flag set on a version is what the version queries
 * filter on.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;

/**
 * Class for storing change plan DML and query SQL statements.
 */
public class VbozPlanSQLList extends VdbSQLList {

    /** The Serial Version UID */
    static final long serialVersionUID =  -6147445143684699631L;


    //-------------------------------------------------------------------------
    // VbozPlanSQLList instance.
    //-------------------------------------------------------------------------

    /** Plan SQL List instance. */
    public final static VbozPlanSQLList sqlList = new VbozPlanSQLList();

    //-------------------------------------------------------------------------
    // ---------------- Private constructor ----------------------------------
    //-------------------------------------------------------------------------

//---------------------------------------------------------------------------

/**
 * Private constructor to enforce SQL list as a singleton.
 * Add all VBO plan related SQL statements to the list.
 *<p>
 */
  private VbozPlanSQLList ()
  {
    // Add all related SQL statements for plans to the SQLList collection.

    // Get the OCM Rep Object Id.
    addSQLItem ("GetOCMRepObjId",
      "SELECT vbz$rep_obj_id_seq.nextVal from DUAL");

    // Create a new plan.
    addSQLItem ("CreatePlan",
      "INSERT INTO vbz$change_plans " +
      "(cp_id, cp_type, cp_name, cp_source_db, " +
      "cp_description, cp_options, cp_user_name, " +
      "cp_create_date, cp_latest_version_no, dm_percentage, " +
      "pmo_storage_scale, pmo_value) " +
      "VALUES (?, ?, ?, ?, ?, ?, ?, SYSDATE, ?, ?, ?, ? )");

    // Copies the plan row's current cp_latest_version_no and cp_description into a new version
    // row. The plan row must therefore exist, with its latest version number already set, before
    // this runs. Binds: flags, then cp_id.
    addSQLItem ("CreatePlanVersion",
      "INSERT INTO vbz$version (ocm_rep_obj_id, flags, version_no, last_mod_date, description )" +
	    " SELECT cp_id, ?, cp_latest_version_no, SYSDATE, cp_description FROM vbz$change_plans where cp_id = ?");

    // Create a new plan (with a scope specification).
    addSQLItem ("CreatePlanWScopeSpec",
      "INSERT INTO vbz$change_plans " +
      "(cp_id, cp_type, cp_name, cp_source_db, " +
      "cp_description, cp_options, cp_user_name, cp_scope, " +
      "cp_create_date, cp_latest_version_no, dm_percentage, " +
      "pmo_storage_scale, pmo_value) " +
      "VALUES (?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, ?, ?, ?, ? )");

    // Remove a change plan.
    addSQLItem ("RemovePlan",
      "DELETE FROM VBZ$CHANGE_PLANS WHERE CP_ID = ?");

    // Delete all previous execution logs for the same plan.
    addSQLItem ("DeleteMultipleExecLogs",
      "delete from vbz$output_log l " +
      "where deployment_id in ( " +
      "select deployment_id from vbz$destinations d " +
      "where d.cp_id = ? and not exists ( select * from vbz$history h where l.history_id = h.history_id )) ");

    // Get plan information.
    addSQLItem ("GetPlanInfo",
      "SELECT cp_id, cp_source_db, cp_description, cp_options, " +
      " TO_CHAR(cp_create_date, ?) cp_create_date, TO_CHAR(last_mod_date, ?) last_mod_date, cp_user_name, cp_name, dm_percentage, pmo_storage_scale, pmo_value, cp_latest_version_no " +
      "FROM vbz$change_plans, vbz$version " +
      "WHERE cp_type = ? AND cp_id = ? AND cp_id = ocm_rep_obj_id AND cp_latest_version_no = version_no");

    // Differs from GetPlanInfo in two ways. The description comes from the version row instead of
    // the plan row, and the version is chosen by an explicit fifth bind instead of
    // cp_latest_version_no. Binds: two date format masks for the TO_CHAR calls, then cp_type,
    // cp_id and version_no.
    addSQLItem ("GetVersionedPlanInfo",
		"SELECT cp_id, cp_source_db, description, cp_options, " +
		" TO_CHAR(cp_create_date, ?) cp_create_date, TO_CHAR(last_mod_date, ?) last_mod_date, cp_user_name, cp_name, dm_percentage, pmo_storage_scale, pmo_value " +
		"FROM vbz$change_plans, vbz$version " +
		"WHERE cp_type = ? AND cp_id = ? AND cp_id = ocm_rep_obj_id AND version_no = ?");
    // Update the plan last modified date.
    addSQLItem ("UpdatePlanModDate",
      "UPDATE vbz$version SET last_mod_date = SYSDATE, flags = 1 WHERE ocm_rep_obj_id = ? AND version_no = (SELECT cp_latest_version_no" +
      " FROM vbz$change_plans WHERE cp_id = ocm_rep_obj_id)");
    // Mark the latest plan version as modified.
    addSQLItem ("BumpVersion",
      "UPDATE vbz$version SET flags = 1 WHERE ocm_rep_obj_id = ? AND version_no = (SELECT cp_latest_version_no" +
      " FROM vbz$change_plans WHERE cp_id = ocm_rep_obj_id)");

    // Update the plan version number.
    addSQLItem ("UpdatePlanVersion",
      "UPDATE vbz$change_plans SET cp_latest_version_no = cp_latest_version_no+1 WHERE cp_id = ? and cp_latest_version_no = ?");

    // Update the change plan name, description and options.
    addSQLItem ("UpdatePlanNoTimestamp",
      "UPDATE vbz$change_plans SET cp_name = ?, cp_description = ? , cp_options = ?, dm_percentage = ?, pmo_storage_scale = ?, pmo_value = ? " +
      "WHERE cp_id = ?");
	  
    // Sets the description held on one version row. Binds: description, plan id, version_no.
    addSQLItem ("UpdatePlanVersionDescription",
	      "UPDATE vbz$version SET description = ? WHERE ocm_rep_obj_id = ? and version_no=?");
    
    // Reset destination status.
    addSQLItem ("ResetDestinationStatus",
      "UPDATE VBZ$DESTINATIONS SET status = ? WHERE cp_id = ?");

    // The plan row holds the latest version number. UpdatePlanVersion advances it only when the
    // caller's expected value still matches.
    addSQLItem ("GetPlansLatestVersionNo",
      "select cp_latest_version_no from vbz$change_plans where cp_id = ? ");

    // UpdatePlanModDate and BumpVersion set flags to 1, so this returns the newest version marked
    // as modified. MAX over no matching rows yields a single NULL.
    addSQLItem ("GetPlansLatestModifiedVersionNo",
      "select max(version_no) from vbz$version where ocm_rep_obj_id = ? and flags != 0 ");

    // Deletes a plan's directive rows at version V (second bind) unless V is the highest version,
    // up to the third bind plus one, for the same db_obj_id. Example with the third bind equal to
    // V=3: rows at versions 3 and 4 give MAX 4, so the version-3 row is deleted. If the object has
    // only a version-3 row, MAX is 3 and that row is kept.
    addSQLItem ("DeleteDirectivesForVersion",
      "DELETE FROM vbz$directives o1 WHERE o1.cp_id = ? AND version_no = ? AND version_no != (SELECT MAX(version_no) FROM vbz$directives o2, vbz$change_plans c "
      + " WHERE o2.cp_id = o1.cp_id AND o2.db_obj_id = o1.db_obj_id " + " AND c.cp_id = o1.cp_id AND o2.version_no <= ?+1 )");

    // Same rule as DeleteDirectivesForVersion, applied to exemplar rows matched by db_obj_id.
    addSQLItem ("DeleteExemplarsForVersion",
      "DELETE FROM vbz$exemplars o1 WHERE o1.cp_id = ? AND version_no = ? AND version_no != (SELECT MAX(version_no) FROM vbz$exemplars o2, vbz$change_plans c "
      + " WHERE o2.cp_id = o1.cp_id AND o2.db_obj_id = o1.db_obj_id " + " AND c.cp_id = o1.cp_id AND o2.version_no <= ?+1 )");

    // Same rule, applied to destination rows matched by db_name instead of an object id.
    addSQLItem ("DeleteDestinationsForVersion",
      "DELETE FROM vbz$destinations o1 WHERE o1.cp_id = ? AND version_no = ? AND version_no != (SELECT MAX(version_no) FROM vbz$destinations o2, vbz$change_plans c "
      + " WHERE o2.cp_id = o1.cp_id AND o2.db_name = o1.db_name " + " AND c.cp_id = o1.cp_id AND o2.version_no <= ?+1 )");

    // Same version rule for system privilege grants, with rows matched by grantee_obj_id only.
    addSQLItem ("DeleteSystemGrantsForVersion",
      "DELETE FROM vbz$sys_priv_grants o1 WHERE o1.cp_id = ? AND version_no = ? AND version_no!= (SELECT MAX(version_no) FROM vbz$sys_priv_grants o2, vbz$change_plans c " 
        + " WHERE o2.cp_id=o1.cp_id AND o2.grantee_obj_id=o1.grantee_obj_id AND o2.version_no <= ?+1 )");

    // Same version rule for object grants; a row counts as the same grant only when its grantee,
    // grantor and target object ids all match.
    addSQLItem ("DeleteObjectGrantsForVersion",
      "DELETE FROM vbz$object_grants o1 WHERE o1.cp_id = ? AND version_no = ? AND version_no != (SELECT MAX(version_no) FROM vbz$object_grants o2, vbz$change_plans c " 
         + " WHERE o2.cp_id=o1.cp_id AND o2.grantee_obj_id=o1.grantee_obj_id AND o2.grantor_obj_id = o1.grantor_obj_id AND o2.target_obj_id = o1.target_obj_id "     
         + "AND o2.version_no <= ?+1 )");

    // Same version rule for role grants, with rows matched by grantee and role.
    addSQLItem ("DeleteRoleGrantsForVersion",
      "DELETE FROM vbz$role_grants o1 WHERE o1.cp_id = ? AND " + " version_no = ? AND version_no != " 
         + "(SELECT MAX(version_no) FROM vbz$role_grants o2, vbz$change_plans c " 
         + " WHERE o2.cp_id=o1.cp_id AND o2.grantee_obj_id=o1.grantee_obj_id"       
         + " AND o2.role_obj_id = o1.role_obj_id" + " AND o2.version_no <= ?+1 )");

    // Lists only versions whose flags are nonzero, newest first. last_mod_date comes back as a raw
    // date, not formatted with TO_CHAR.
    addSQLItem ("GetVersions",
      "select v.version_no, v.last_mod_date from vbz$version v, vbz$change_plans p "
      + " where v.ocm_rep_obj_id = ? and "
      + " v.ocm_rep_obj_id = p.cp_id "
      + " and "
      + " v.flags != 0 order by v.version_no desc ");

    // Like GetVersions, but keeps only versions that have at least one destination row whose
    // exec_status is not -1.
    addSQLItem ("GetVersionsForUE",
      "select v.version_no, v.last_mod_date from vbz$version v, vbz$change_plans p "
      + " where v.ocm_rep_obj_id = ? and "
      + " v.ocm_rep_obj_id = p.cp_id "
      + " and "
      + " v.flags != 0 and "
      + " v.version_no in (select  version_no from vbz$destinations where cp_id = p.cp_id and exec_status != -1) "
      + " order by v.version_no desc ");


    // Binds: plan name first, then user name.
    addSQLItem ("GetPlanId",
      "select cp_id from vbz$change_plans p "
      +" where cp_name = ? AND cp_user_name = ?  ");

    // Returns owner, name and latest version number for a plan id.
    addSQLItem ("GetSomePlanInfo",
      "select cp_user_name,cp_name,cp_latest_version_no from vbz$change_plans p "
      +" where cp_id = ? ");


    // Deletes only the version row itself; the child rows for that version are removed by the
    // separate Delete...ForVersion statements.
    addSQLItem ("RemoveOnlyVersion",
      "DELETE from VBZ$VERSION where OCM_REP_OBJ_ID = ? and version_no = ?");

    // Finds versions above the given one that are marked modified (flags=1). The binds are in the
    // reverse order of most statements here: version number first, then plan id.
    addSQLItem ("IsPlanFrozenQuery",
      "select version_no from vbz$version where flags=1 and version_no > ? and "
        + " ocm_rep_obj_id=? ");


    // Returns the id only when a version row with the requested number exists. Binds: cp_type,
    // name, user name, version_no.
    addSQLItem ("GetVersionedPlanId",
      "SELECT cp_id FROM vbz$change_plans, vbz$version " +
      "WHERE cp_type = ? AND cp_name = ? and cp_user_name = ? AND cp_id = ocm_rep_obj_id AND version_no = ?");

    // Reads just the packed option flags column from the plan row.
    addSQLItem ("GetOptionsInfo",
      "SELECT cp_options FROM vbz$change_plans WHERE cp_id = ? ");

    // Reads just the data mover percentage column from the plan row.
    addSQLItem ("GetCopyPercentage",
      "SELECT dm_percentage FROM vbz$change_plans WHERE cp_id = ? ");

  } // VbozPlanSQLList()

//---------------------------------------------------------------------------


    /** Returns the named statement as a VbozPlanSQL, the type the callers declare. */
    public VbozPlanSQL getSQLItem(String name)
    {
        // Looks the statement up in the parent list by name; an unregistered name yields null.
        VdbSQLItem item = super.getSQLItem(name);
        // Each call wraps the item in a new VbozPlanSQL, so callers receive the subtype without a
        // cast, and a missing item still yields null.
        return (item == null) ? null : new VbozPlanSQL(item);
    }
} // class VbozPlanSQLList
