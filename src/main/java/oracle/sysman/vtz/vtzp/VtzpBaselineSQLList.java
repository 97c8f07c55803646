/*
 * Registers two named queries over the current user's change-plan rows with cp_type 1, both sorted
 * by name ignoring case and both taking the user name as their one bind parameter. The properties
 * query joins the version table on plan id and latest version number.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.vdb.VdbSQLList;

/**
 * DataDrivenTree sql list definition.
 */
public class VtzpBaselineSQLList extends VdbSQLList
{

	/**
	 * Constructor.
	 */
	public VtzpBaselineSQLList()
	{
          addSQLItem("GetActiveBaselines",
                       "SELECT cp_name, cp_id, cp_latest_version_no from vbz$change_plans "
                         + "WHERE cp_type = 1 "
                         + "AND cp_user_name = ? "
                         + "ORDER BY UPPER(cp_name) asc");

          addSQLItem("GetActiveBaselinesProperties",
		     "SELECT cp_name, cp_source_db, last_mod_date from vbz$change_plans, vbz$version "
		       + "WHERE cp_type = 1 "
                       + "AND cp_user_name = ? "
                       + "AND cp_id = ocm_rep_obj_id "
                       + "AND cp_latest_version_no = version_no "
                       + "ORDER BY UPPER(cp_name) asc");
	}
}
