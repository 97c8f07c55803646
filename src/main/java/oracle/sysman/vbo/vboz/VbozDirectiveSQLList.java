/*
 * Builds one shared catalogue of named SQL statements that write and read versioned directive rows
 * in vbz$directives, keyed by db_obj_id and version_no. Inserts set flags to 0 for a live row, or
 * to 1 with a NULL definition for a deleted one. The read queries pick either an object's newest
 * version or its newest version at or before a requested one.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLList;

/* Class  - VbozDirectiveSQLList
**
** Server SQL statements
**
*/
public class VbozDirectiveSQLList extends VdbSQLList
{
    static final long serialVersionUID = 1903258482099087279L;
	/**
	 * Created when the class loads; the private constructor keeps this the only instance.
	 */
	public static final VbozDirectiveSQLList sqlList = new VbozDirectiveSQLList();

	private VbozDirectiveSQLList()
	{
		addSQLItem(
			"AddDirective",
			"insert into vbz$directives( cp_id, db_obj_id, version_no, flags, def_length, definition )  " +
			"values( ?,?,?, 0,?,? )"
			);
		
		// Marks deletion with flags 1, def_length 0 and a NULL definition, so the length and diff
		// reads for this version return 0 and NULL.
		addSQLItem(
			"AddDeletedDirective",
			"insert into vbz$directives( cp_id, db_obj_id, version_no, flags, def_length, definition )  " +
			"values ( ?, ?, ?, 1, 0, NULL ) "
			);		

		// Flags only the row at the exact version bound; earlier versions keep flags 0.
		addSQLItem(
			"DeleteDirective",
			"update vbz$directives set flags = 1 where db_obj_id = ? and version_no =  ? "
			);		

		addSQLItem(
			"RemoveDirective",
			"delete from vbz$directives where db_obj_id = %s"
			);

		addSQLItem(
			"UpdateDirective",
			"update vbz$directives d set def_length = ?, definition = ? where db_obj_id = ? and  version_no = ? " 
			);

		addSQLItem(
			"AddBackDeletedDirective",
			"update vbz$directives d set def_length = ?, definition = ?, flags = 0 where db_obj_id = ? and  version_no = ? "
			);
			
		addSQLItem(
			"GetDirectiveDiffs",
			"select definition from vbz$directives where db_obj_id = ? and version_no = (select max(version_no) from vbz$directives where db_obj_id = ? )"
			);

		// Uses numbered :1 to :3 markers, with the object id in both :1 and :3. With rows at
		// versions 1, 3 and 5 and :2 = 4, version 3 is read.
		addSQLItem(
			"GetDirectiveVersionDiffs",			
			"select definition from vbz$directives where db_obj_id = :1 and version_no = (select max(version_no) from vbz$directives where version_no <= :2 and  db_obj_id = :3 )"
			);

		
		addSQLItem(
			"GetDirectiveLength",
			"select def_length from vbz$directives where db_obj_id = ? and version_no = (select max(version_no) from vbz$directives where db_obj_id = ? )"
			);
		
		addSQLItem(
			"GetDirectiveVersionLength",
		    "select def_length from vbz$directives where db_obj_id = ? and version_no = (select max(version_no) from vbz$directives where version_no <= ?  and db_obj_id = ?)"
			);

		addSQLItem(
			"GetDirectiveVersionCount",
			"select count(*) from vbz$directives d where d.cp_id = ? and version_no = (select max(version_no) from vbz$directives where  d.db_obj_id = db_obj_id and version_no <= ?) "
			);		
	}
}
