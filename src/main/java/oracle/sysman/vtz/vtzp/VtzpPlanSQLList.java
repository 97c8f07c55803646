package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

public class VtzpPlanSQLList extends VdbSQLList {

	private static MessageBundle msgs = VtzpDbComponent.m_msgBundle;
	
	public static VtzpPlanSQLList sqlList = new VtzpPlanSQLList();

	private VtzpPlanSQLList() {

		this.addSQLItem("GetActivePlans",
				"select cp_name, cp_id, cp_type,cp_latest_version_no from "
						+ "vbz$change_plans WHERE cp_type = 0 AND cp_user_name = ? " + "ORDER BY UPPER(cp_name) asc");
		
		/**
		 * Version of above that does not require method 'setBindVar'.
		 */
		this.addSQLItem("GetActivePlansIDL",
			"select cp_name, cp_id, cp_type from "
					+ "vbz$change_plans WHERE cp_type = 0 AND cp_user_name = '%s' " + "ORDER BY UPPER(cp_name) asc");
	
		/**
		 * Returns only those plans that don't have at least one exemplar
		 * associated with them.
		 */
		this.addSQLItem("GetPlansWithoutExemplars",
				"select cp_name, cp_id, cp_type from vbz$change_plans cp "
				+ "where not exists (select e.cp_id from vbz$exemplars e where e.cp_id=cp.cp_id) "
						+ "AND cp_type = 0 AND cp_user_name = ? order by UPPER(cp_name) asc");
		
		/**
		 * Returns only those plans that don't have at least one exemplar
		 * associated with them.
		 */
		this.addSQLItem("GetPlansWithoutExemplarsIDL",
				"select cp_name, cp_id from vbz$change_plans cp "
				+ "where not exists (select e.cp_id from vbz$exemplars e where e.cp_id=cp.cp_id) "
						+ "AND cp_type = 0 AND cp_user_name = '%s' order by UPPER(cp_name) asc");

		/**
		 * Returns only those plans that don't have at least one directive
		 * associated with them.
		 */
		this.addSQLItem("GetPlansWithoutDirectives",
				"select cp_name, cp_id from vbz$change_plans cp "
				+ "where not exists (select d.cp_id from vbz$directives d where d.cp_id=cp.cp_id) "
						+ "AND cp_type = 0 AND cp_user_name = ? order by UPPER(cp_name) asc");
		
		/**
		 * Returns only those plans that don't have at least one directive
		 * associated with them.
		 */
		this.addSQLItem("GetPlansWithoutDirectivesIDL",
				"select cp_name, cp_id from vbz$change_plans cp "
				+ "where not exists (select d.cp_id from vbz$directives d where d.cp_id=cp.cp_id) "
						+ "AND cp_type = 0 AND cp_user_name = '%s' order by UPPER(cp_name) asc");

		// not yet implemented.
		this.addSQLItem("GetInactivePlans",
				"select 'NotYetImplemented', -1 from dual "
						+ "WHERE cp_type = 0 ");

		this.addSQLItem("GetActivePlans_MCW",
				"select cp_id, cp_name \""
						+ (VtzpPlanSQLList.msgs.getMessage("8508", false))
						+ "\""
       	                + ", cp_source_db "
       	                + "\"" + (VtzpPlanSQLList.msgs.getMessage("8509", false)) + "\""
						+ ", TO_CHAR(cp_create_date, 'DD-MON-YYYY:HH24:MI:SS') "
						+ "\"" + (VtzpPlanSQLList.msgs.getMessage("8510", false)) + "\""
						+ ", TO_CHAR(last_mod_date, 'DD-MON-YYYY:HH24:MI:SS') "
						+ "\"" + (VtzpPlanSQLList.msgs.getMessage("8511", false)) + "\""
						+  ", CP_LATEST_VERSION_NO "
						+ "\"" + (VtzpPlanSQLList.msgs.getMessage("8512", false)) + "\""+
						" from vbz$change_plans, vbz$version "
						+ "WHERE cp_type = 0 AND cp_user_name = ? AND cp_id = ocm_rep_obj_id AND "
						+ "cp_latest_version_no = version_no order by UPPER(cp_name) asc ");

		/**
		 * Version of above that does not require method 'setBindVar'.
		 */
		this.addSQLItem("GetActivePlans_MCWIDL",
				"select cp_name \""
						+ (VtzpPlanSQLList.msgs.getMessage("8508", false))
						+ "\""
       	                + ", cp_source_db "
       	                + "\"" + (VtzpPlanSQLList.msgs.getMessage("8509", false)) + "\""
						+ ", TO_CHAR(cp_create_date, 'DD-MON-YYYY:HH24:MI:SS') "
						+ "\"" + (VtzpPlanSQLList.msgs.getMessage("8510", false)) + "\""
						+ ", TO_CHAR(last_mod_date, 'DD-MON-YYYY:HH24:MI:SS') "
						+ "\"" + (VtzpPlanSQLList.msgs.getMessage("8511", false)) + "\""
						+ " from vbz$change_plans, vbz$version "
						+ "WHERE cp_type = 0 AND cp_user_name = '%s' AND cp_id = ocm_rep_obj_id AND cp_latest_version_no = version_no order by UPPER(cp_name) asc ");

		// not yet implemented.
		this.addSQLItem("GetInactivePlans_MCW",
				"select 'NotYetImplemented' \"Plan\" from dual"
						+ "WHERE cp_type = 0 ");

		this.addSQLItem("GetBaseLineNames",
				"select cp_name, cp_id from vbz$change_plans where cp_type = 1 AND cp_user_name = ? order by UPPER(cp_name) asc");

		/**
		 * Version of above that does not require method 'setBindVar'.
		 */
		this.addSQLItem("GetBaseLineNamesIDL",
				"select cp_name, cp_id from vbz$change_plans where cp_type = 1 AND cp_user_name = '%s' order by UPPER(cp_name) asc");

		/*
		 * Get the unique usernames associated with the baselines in the
		 * repository.
		 */
		this.addSQLItem("GetBaseLineUserNames",
			"select distinct cp_user_name from vbz$change_plans "+
			"where cp_type = 1 UNION select '%s' from dual order by 1 asc");
		
		this.addSQLItem("GetBaselineSchemaNames", "select distinct "
				+ "db_obj_schema from vbz$db_obj_names where cp_id = '%s' AND db_obj_schema != ' '");
	}

}
