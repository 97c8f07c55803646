/*
 * Builds one shared catalogue of named SQL statements for exemplars and their grants within a
 * change plan. Exemplar rows in vbz$exemplars and update rows in vbz$ex_updates are versioned by
 * version_no, with flags 1 set by the delete statements. Several inserts and updates take the
 * version from the plan's cp_latest_version_no in vbz$change_plans rather than from a bind. Reads
 * return the newest row for an object, or the newest at or before a requested version. The grant
 * statements insert, remove and garbage-collect privilege rows per plan.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLList;

/*-----------------------------------------------  VbozExemplarSQLList
**
** Server SQL's for VBO
**
*---------------------------------------------------------------*/

public class VbozExemplarSQLList extends VdbSQLList
{
	static final long serialVersionUID = 4269719364802469952L;
	
	/**
	 * Created at class load; the private constructor below keeps it the only instance.
	 */
	public static final VbozExemplarSQLList sqlList = new VbozExemplarSQLList();

	private VbozExemplarSQLList ()
	{
		super();

		// Binds cp_id, db_obj_id, version_no, options, def_length, definition and dm_predicate in
		// that order; flags is fixed at 0.
		addSQLItem(
			"AddExemplar",
			"insert into vbz$exemplars( cp_id, db_obj_id, version_no, options, flags, def_length, definition, dm_predicate )  " +
			"values (?,?,?,?,0,?,?,?) "
			);			
		
		// Uses cp_id twice, once as the inserted value and once to find the plan; if no plan has
		// that id, nothing is inserted.
		addSQLItem(
			"AddDeletedExemplar",
			"insert into vbz$exemplars( cp_id, db_obj_id, version_no, options, flags, def_length, definition, dm_predicate )  " +
			"select ?, ?, cp_latest_version_no, 0, 1, 0, NULL, NULL from vbz$change_plans where cp_id = ? "
			);		
			
		// Flags only the row at the plan's latest version, so earlier versions keep their flags.
		addSQLItem(
			"DeleteExemplar",
			"update vbz$exemplars set flags = 1 where db_obj_id = ? and version_no = (select cp_latest_version_no from vbz$change_plans where cp_id = ?) "
			);		

   	// Removes every version of the object; written with a %s slot instead of ? markers.
   	addSQLItem(
   		"RemoveExemplar",
			"delete from vbz$exemplars where db_obj_id = %s"
		);	

		addSQLItem(
			"RemoveExemplarVersion",
			"delete from vbz$exemplars where db_obj_id = ? and version_no = ?"
			);
		
		/*
		   PRIVILEGES STUFF
		*/
		addSQLItem
		(
		 	"AddSystemGrant",
		 
			"INSERT INTO vbz$sys_priv_grants" +
			 "(cp_id,privilege, grantee_obj_id," +
			 "with_admin_opt, version_no) " +
			 " select ?,?,?,?, cp_latest_version_no " +
			 "from vbz$change_plans cp " +
			 "where cp.cp_id = ?"
							
		);


		 // Like AddSystemGrant, takes its version_no from the plan and needs cp_id both first and
		 // last.
		 addSQLItem
		 (
				 "AddRoleGrant",
				 
										"INSERT INTO vbz$role_grants" +
										 "(cp_id,role_obj_id, grantee_obj_id," +
										 "with_admin_opt,default_flag, version_no)  " +
										 " select ?,?,?,?,?, cp_latest_version_no " +
										 "from vbz$change_plans cp where cp.cp_id = ?"
								
		 
		   );


		 // Binds seven column values and then cp_id again for the plan lookup, eight in all.
		 addSQLItem
		 (
			"AddObjectGrant",
			
										"INSERT INTO vbz$object_grants" +
										 "(cp_id,privilege, grantee_obj_id,with_grant_opt, " +
										 "                                  target_obj_id, subobject_name, grantor_obj_id, version_no)  " +
										 " select ?,?,?,?,?,?,?, cp_latest_version_no " +
										 "from vbz$change_plans cp where cp.cp_id = ?"
								
		 
		 );


	// Matches grants in every version of the plan; privilege sits inside quotes in the text.
	addSQLItem
	(
			"RemoveSystemGrant",
			"DELETE FROM vbz$sys_priv_grants WHERE cp_id=%s AND privilege='%s' AND grantee_obj_id=%s "
			);
			
	 addSQLItem
	 (
			 "RemoveRoleGrant",
			 "DELETE FROM vbz$role_grants WHERE cp_id=%s AND role_obj_id=%s AND grantee_obj_id=%s "
	);
			
	 // The nvl calls let a NULL subobject_name match an empty slot: both sides become '!', whereas
	 // NULL = NULL alone is never true.
	 addSQLItem
	 (
			 "RemoveObjectGrant",
			 "DELETE FROM vbz$object_grants WHERE cp_id=%s AND privilege='%s' AND grantee_obj_id=%s AND " +
			 "      target_obj_id=%s AND nvl(subobject_name,'!')=nvl('%s','!') AND grantor_obj_id=%s "
	);

	  // Same as RemoveSystemGrant but limited to one version; the two variants below follow the
	  // same pattern.
	  addSQLItem
	(
			"RemoveSystemGrantVersion",
			"DELETE FROM vbz$sys_priv_grants WHERE cp_id=%s AND privilege='%s' AND grantee_obj_id=%s AND version_no = %s"
			);
			
	 addSQLItem
	 (
			 "RemoveRoleGrantVersion",
			 "DELETE FROM vbz$role_grants WHERE cp_id=%s AND role_obj_id=%s AND grantee_obj_id=%s AND version_no = %s"
	);
			
	 addSQLItem
	 (
			 "RemoveObjectGrantVersion",
			 "DELETE FROM vbz$object_grants WHERE cp_id=%s AND privilege='%s' AND grantee_obj_id=%s AND " +
			 "      target_obj_id=%s AND nvl(subobject_name,'!')=nvl('%s','!') AND grantor_obj_id=%s " +
			 "      AND version_no = %s "
	);
		

	 // Deletes the plan's system grants whose grantee has no exemplar row in the same plan at any
	 // version, deleted rows included, since flags is not checked.
	 addSQLItem
	 (
			"GCSystemGrants",
			"DELETE FROM vbz$sys_priv_grants g WHERE cp_id=%s AND grantee_obj_id NOT IN (SELECT db_obj_id FROM vbz$exemplars e where g.cp_id=e.cp_id) "
	);

	// Both conditions must hold, so a role grant survives while either its grantee or its role
	// still has an exemplar in the plan.
	addSQLItem("GCRoleGrants",
			 "DELETE FROM vbz$role_grants g WHERE cp_id=%s AND grantee_obj_id NOT IN (SELECT db_obj_id FROM vbz$exemplars e where g.cp_id=e.cp_id) AND " +
			 "role_obj_id    not in (SELECT db_obj_id FROM vbz$exemplars e where g.cp_id=e.cp_id)"
	);
			
	 // Only grants whose grantee, grantor and target all lack exemplars are removed.
	 addSQLItem
	 (
	"GCObjectGrants",
	"DELETE FROM vbz$object_grants g WHERE cp_id=%s AND grantee_obj_id NOT IN (SELECT db_obj_id FROM vbz$exemplars e where g.cp_id=e.cp_id) AND " +
	"grantor_obj_id NOT IN (SELECT db_obj_id FROM vbz$exemplars e where g.cp_id=e.cp_id) AND " +
	"target_obj_id  NOT IN (SELECT db_obj_id FROM vbz$exemplars e where g.cp_id=e.cp_id)"
    );


		addSQLItem(
			"GetExemplarDefinition",
			"select definition from vbz$exemplars where db_obj_id = ? and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = ? )"
			);

		// Picks the newest version at or before the bound one: with rows at 2, 4 and 7 and a bound
		// of 5, version 4's definition is read.
		addSQLItem(
			"GetExemplarVersionDefinition",			
			"select definition from vbz$exemplars where db_obj_id = ? and version_no = (select max(version_no) from vbz$exemplars where version_no <= ? and db_obj_id = ?)"
			);


		addSQLItem(
			"GetPlanType",			
			"select cp_type from vbz$change_plans where cp_id = ?"
			);
	 
		// Pulls in exemplar definitions from the baseline
		addSQLItem(
			"GetExemplarDefinitionFromBaseline",
			"select cp.cp_id, e.db_obj_id, definition, e.options from vbz$exemplars e,vbz$change_plans cp, vbz$db_obj_names n where cp_name=? and cp_user_name=? and cp_type=1 and " +
	  "  n.db_obj_id=e.db_obj_id and n.cp_id=cp.cp_id and e.cp_id=cp.cp_id and " +
	  "  n.db_obj_name=? and nvl(n.db_obj_schema,'!')=nvl(?,'!') and n.db_obj_type=? and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = e.db_obj_id )"
			);			

		// Pulls in exemplar definitions from the baseline, up to a given version
		addSQLItem(
			"GetExemplarVersionDefinitionFromBaseline",
			"select cp.cp_id, e.db_obj_id, definition, e.options from vbz$exemplars e,vbz$change_plans cp, vbz$db_obj_names n where cp_name=? and cp_user_name=? and cp_type=1 and " +
	  "  n.db_obj_id=e.db_obj_id and n.cp_id=cp.cp_id and " +
	  "  n.db_obj_name=? and nvl(n.db_obj_schema,'!')=nvl(?,'!') and n.db_obj_type=? and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = e.db_obj_id and version_no <= ? )"
			);			

		// Scoped version of GetExemplarVersionDefinitionFromBaseline
		addSQLItem(
			"ScopedGetExemplarVersionDefinitionFromBaseline",
			"select cp.cp_id, e.db_obj_id, n.db_obj_schema, n.db_obj_name, n.db_obj_type, definition, options from vbz$exemplars e,vbz$change_plans cp, vbz$db_obj_names n where cp_name=? and cp_user_name=? and cp_type=1 and " +
	  "  n.db_obj_id=e.db_obj_id and n.cp_id=cp.cp_id and " +
	  "  n.db_obj_type = ? %s and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = e.db_obj_id and version_no <= ? )"
			);			

		// Latest-version counterpart of GetExemplarVersionInfo below, binding db_obj_id twice.
		addSQLItem(
			"GetExemplarInfo",
		    "select options, def_length, dm_predicate from vbz$exemplars where db_obj_id = ? and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = ? )"
			);

		addSQLItem(
			"GetExemplarVersionInfo",			
			"select options, def_length, dm_predicate from vbz$exemplars where db_obj_id = ? and version_no = (select max(version_no) from vbz$exemplars where version_no <= ? and db_obj_id = ? )"
			);

			// Updates the row the subquery resolves, the newest at or before the bound version,
			// which may be older than that version. Binds options, dm_predicate, cp_id, db_obj_id
			// and version in that order.
			addSQLItem
			(
					"UpdateExemplarInfo",
					"UPDATE vbz$exemplars d SET options = ?, dm_predicate = ? WHERE cp_id = ? and db_obj_id = ? and " +
					" version_no = (select max(version_no) from vbz$exemplars where db_obj_id = d.db_obj_id and version_no <= ? ) " 
			);
			
		// Counts the plan's exemplars at their latest version up to the given one.
		// Deleted exemplars are not checked for.
		addSQLItem(
			"GetExemplarVersionCount",			
			"select count(*) from vbz$exemplars e where e.cp_id = ? and " +
			" version_no = (select max(version_no) from vbz$exemplars where  e.db_obj_id = db_obj_id and version_no <= ?) "
			);

		// Unlike GetExemplarVersionCount, counts only rows stored at exactly the bound version, so
		// objects last changed earlier are not counted.
		addSQLItem(
			"GetExemplarVersionCountBL",			
		    "select count(*) from vbz$exemplars e where e.cp_id = ? and " +
		    " version_no = ? "
			);

		
		// DATA STUFF
		addSQLItem(
		    "UpdateExemplarUpdate",
		    "update vbz$ex_updates d set def_length = ?, definition = ? where db_obj_id = ? and " +
		    " version_no = (select cp_latest_version_no from vbz$change_plans c where d.cp_id = c.cp_id) " 
		);
			
		// Inserts a live update row (flags 0) at an explicitly bound version.
		addSQLItem(
				"AddExemplarUpdate",	
				"insert into vbz$ex_updates( cp_id, db_obj_id, version_no, flags, def_length, definition )  " +
				"values( ?,?,?, 0,?,? )"
		);
			
		// Revives a row at an exact version by rewriting its definition and clearing flags to 0.
		addSQLItem(
				"AddBackDeletedExUpdate",
				"update vbz$ex_updates d set def_length = ?, definition = ?, flags = 0 where db_obj_id = ? and  version_no = ? "
		);

		// Numbered :1 and :2 markers both take the object id.
		addSQLItem(
			"GetExUpdateDiffs",			
			"select definition from vbz$ex_updates where db_obj_id = :1 and version_no = (select max(version_no) from vbz$ex_updates where db_obj_id = :2 )"
			);		

		// As with exemplar definitions, :2 is the upper version bound and :1 and :3 are the object
		// id.
		addSQLItem(
			"GetExUpdateVersionDiffs",			
			"select definition from vbz$ex_updates where db_obj_id = :1 and version_no = (select max(version_no) from vbz$ex_updates where version_no <= :2 and db_obj_id = :3 )"
			);

		addSQLItem(
			"GetExUpdateLength",			
			"select def_length from vbz$ex_updates where db_obj_id = :1 and version_no = (select max(version_no) from vbz$ex_updates where db_obj_id = :2 )"
			);		

		addSQLItem(
			"GetExUpdateVersionLength",			
			"select def_length from vbz$ex_updates where db_obj_id = :1 and version_no = (select max(version_no) from vbz$ex_updates where version_no <= :2 and db_obj_id = :3)"
			);

		// Like AddDeletedExemplar, cp_id is bound first and again for the plan lookup.
		addSQLItem(
				"AddDeletedExUpdate",
				"insert into vbz$ex_updates( cp_id, db_obj_id, version_no, flags, def_length, definition )  " +
				"select ?, ?, cp_latest_version_no, 1, 0, NULL from vbz$change_plans where cp_id = ?" 
		);
			
		// Unlike DeleteExemplar, also replaces the definition with a bound value while flagging
		// the latest-version row.
		addSQLItem(
				"DeleteExUpdate",
				"update vbz$ex_updates set flags = 1, definition = ? where db_obj_id = ? and version_no = (select cp_latest_version_no from vbz$change_plans where cp_id = ?) "
		);
			
		// Removes every version of the object's update rows.
		addSQLItem(
				"RemoveExUpdate",
				"delete from vbz$ex_updates where db_obj_id = %s"
		);				
		
	}
}
