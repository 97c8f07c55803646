/*
 * Builds the named catalog queries used when listing candidate objects; each constructor call
 * registers a name and its SQL text in the inherited list. Most queries select one name column
 * from a sys.dba_* view, sorted ascending, and some have variants whose names end in 80, 81 or 9i.
 * A '%s' marker stands where a value has to be placed before the text is run. Quoted markers take
 * a schema or owner name, and the unquoted ones in the propagule queries take numeric ids. Nothing
 * is run here; the texts are only stored.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.vdb.VdbSQLList;

public class VtzpNewPropSQLList extends VdbSQLList {
    public VtzpNewPropSQLList() {
        addSQLItem("GetDatafiles", "select file_name from sys.dba_data_files order by 1 asc");
        addSQLItem("GetProfiles", "select distinct profile from sys.dba_profiles order by 1 asc");
        addSQLItem("GetRoles", "select role from sys.dba_roles order by 1 asc");
        addSQLItem("GetRollbackSegments", "select segment_name from sys.dba_rollback_segs order by 1 asc");
        // The union adds PUBLIC as a pseudo-user so it appears among the real usernames; UNION
        // also removes duplicates before sorting.
        addSQLItem("GetUsers", "select username from sys.dba_users union select 'PUBLIC' from dual order by 1 asc");
        addSQLItem("GetTablespaces", "select tablespace_name from sys.dba_tablespaces order by 1 asc");
        // Lists one owner's object types from dba_objects with TYPE left out. It adds SNAPSHOT,
        // SNAPSHOT LOG and REFRESH GROUP when that owner has any. The same owner value fills all
        // four markers.
        addSQLItem("GetTypesForSchema<80", "select distinct object_type from sys.dba_objects" + " where owner = '%s' and object_type <> 'TYPE'" +
                " UNION select distinct 'SNAPSHOT'" + " from sys.dba_snapshots" + " where owner = '%s'" + " UNION select distinct 'SNAPSHOT LOG'" +
                " from sys.dba_snapshot_logs" + " where log_owner = '%s'" + " UNION select distinct 'REFRESH GROUP'" + " from sys.dba_refresh" +
                " where rowner = '%s' order by 1 asc");
        addSQLItem("GetTypesForSchema>=80", "select distinct object_type" + " from sys.dba_objects" + " where owner = '%s'" +
                " and object_type <> 'TYPE'" + " UNION" + " select distinct 'SNAPSHOT'" + " from sys.dba_snapshots" + " where owner = '%s'" + " UNION" +
                " select distinct 'SNAPSHOT LOG'" + " from sys.dba_snapshot_logs" + " where log_owner = '%s'" + " UNION" + " select distinct 'REFRESH GROUP'" +
                " from sys.dba_refresh" + " where rowner = '%s' order by 1 asc");
        // MINUS removes tables that belong to snapshots: the snapshot base tables, their update
        // logs and the snapshot log tables. For example, if the owner has T1 and a snapshot log
        // table, only T1 is listed.
        addSQLItem("GetTables", "select table_name from sys.dba_tables " + "where owner = '%s' " +
                "MINUS ( select table_name from sys.dba_snapshots " + "where owner = '%s' " + "  union " + " select update_log from sys.dba_snapshots " +
                "where owner = '%s' " + "  union " + " select log_table from sys.dba_snapshot_logs " + "where log_owner = '%s' " +
                ")order by 1 asc");
        // Removes the same tables as GetTables, and also leaves out IOT overflow segments and
        // nested tables. A null iot_type passes the first test, so ordinary tables stay.
        addSQLItem("GetTables80", "select table_name from sys.dba_tables " + "where owner = '%s' " +
                "and (iot_type != 'IOT_OVERFLOW' or iot_type is null) " + "and nested <> 'YES' " +
                "MINUS ( select table_name from sys.dba_snapshots" + " where owner = '%s' " + "  union " + " select update_log from sys.dba_snapshots" +
                " where owner = '%s' " + "   union " + " select log_table from sys.dba_snapshot_logs" + " where log_owner = '%s')" + "   order by 1 asc");
        // Takes views with a non-null view_type, snapshot master views and snapshot names away
        // from the owner's views.
        addSQLItem("GetViews", "select view_name from sys.dba_views " + "where owner = '%s' " +
                "MINUS ( select view_name from sys.dba_views " + "where owner = '%s' " + "and view_type IS NOT NULL " + "  union " +
                " select master_view from sys.dba_snapshots " + "where owner = '%s' " + "  union " + " select name from sys.dba_snapshots " +
                "where owner = '%s' " + ") order by 1 asc");
        // Drops snapshot update triggers and snapshot log triggers from the owner's triggers.
        addSQLItem("GetTriggers", "select trigger_name from sys.dba_triggers " + "where owner = '%s' " +
                "MINUS (select update_trig from sys.dba_snapshots " + "where owner = '%s' " + "  union " + "select log_trigger from sys.dba_snapshot_logs " +
                "where log_owner = '%s' " + ")order by 1 asc");
        // Removes indexes on snapshot base tables and on snapshot log tables, matched through each
        // index's table owner and table name.
        addSQLItem("GetIndexes", "select index_name from sys.dba_indexes " + "where owner = '%s' " +
                "MINUS (SELECT index_name FROM sys.dba_indexes idxs, sys.dba_snapshots snps " + "WHERE idxs.owner = '%s' " +
                "and idxs.table_owner = snps.owner and idxs.table_name = snps.table_name " + " UNION " +
                "SELECT index_name FROM sys.dba_indexes idxs, sys.dba_snapshot_logs ssls " + "WHERE idxs.owner = '%s' " +
                "and idxs.table_owner = ssls.log_owner and idxs.table_name = ssls.log_table) order by 1 asc");
        // Beyond GetIndexes, also removes domain indexes, indexes whose type starts with
        // FUNCTION-BASED, IOT top indexes and LOB indexes; instr(...) = 1 is the test for that
        // prefix.
        addSQLItem("GetIndexes80", "select index_name from sys.dba_indexes " + "where owner = '%s' " +
                "MINUS (select index_name from sys.dba_indexes " + "where index_type = 'DOMAIN' " + "or instr(index_type,'FUNCTION-BASED') = 1 " +
                "UNION " + "SELECT index_name FROM sys.dba_indexes idxs, sys.dba_snapshots snps " + "WHERE idxs.owner = '%s' " +
                "and idxs.table_owner = snps.owner and idxs.table_name = snps.table_name " + "UNION " +
                "SELECT index_name from sys.dba_indexes where (index_type = 'IOT - TOP' OR index_type = 'LOB')" + " UNION " +
                "SELECT index_name FROM sys.dba_indexes idxs, sys.dba_snapshot_logs ssls " + "WHERE idxs.owner = '%s' " +
                "and idxs.table_owner = ssls.log_owner and idxs.table_name = ssls.log_table) order by 1 asc");
        // Extends GetIndexes80 by also removing join indexes and the indexes of tables whose type
        // is XMLTYPE in all_all_tables. This text has four markers, one more than GetIndexes80.
        addSQLItem("GetIndexes9i", "select index_name from sys.dba_indexes " + "where owner = '%s' " +
                "MINUS (select index_name from sys.dba_indexes " + "where index_type = 'DOMAIN' " + "or instr(index_type,'FUNCTION-BASED') = 1 " +
                "or join_index = 'YES' " + "UNION " + "SELECT index_name FROM sys.dba_indexes idxs, sys.dba_snapshots snps " +
                "WHERE idxs.owner = '%s' " + "and idxs.table_owner = snps.owner and idxs.table_name = snps.table_name " + "UNION " +
                "SELECT index_name from sys.dba_indexes where (index_type = 'IOT - TOP' OR index_type = 'LOB')" + " UNION " +
                "SELECT index_name FROM sys.dba_indexes idxs, sys.dba_snapshot_logs ssls " + "WHERE idxs.owner = '%s' " +
                "and idxs.table_owner = ssls.log_owner and idxs.table_name = ssls.log_table " + "UNION " +
                "SELECT index_name FROM sys.dba_indexes idxs, sys.all_all_tables tbls " +
                "WHERE idxs.owner = \'%s\' and idxs.owner = tbls.owner and idxs.table_name =tbls.table_name and tbls.table_type=\'XMLTYPE\')" +
                " order by 1 asc");
        addSQLItem("GetSequences", "select sequence_name from sys.dba_sequences " + "where sequence_owner = '%s' order by 1 asc");
        addSQLItem("GetClusters", "select cluster_name from sys.dba_clusters " + "where owner = '%s' order by 1 asc");
        addSQLItem("GetProcedures",
                "select object_name from sys.dba_objects " + "where owner = '%s' and object_type = 'PROCEDURE' order by 1 asc");
        addSQLItem("GetFunctions",
                "select object_name from sys.dba_objects " + "where owner = '%s' and object_type = 'FUNCTION' order by 1 asc");
        addSQLItem("GetPackages", "select object_name from sys.dba_objects " + "where owner = '%s' and object_type = 'PACKAGE' order by 1 asc");
        addSQLItem("GetPackageBodies", "select object_name from sys.dba_objects " + "where owner = '%s' and object_type = 'PACKAGE BODY' order by 1 asc");
        addSQLItem("GetSynonyms", "select synonym_name from sys.dba_synonyms " + "where owner = '%s' order by 1 asc");
        // The outer join to javasnm swaps a synonym's short name for its long name when a mapping
        // row exists. The first branch keeps short names that have no mapping, and the second
        // returns the long names.
        addSQLItem("GetSynonyms81", "SELECT s.synonym_name " + "FROM sys.dba_synonyms s, javasnm l " + "WHERE s.owner = '%s' " +
                "and s.synonym_name = l.short(+) " + "and l.longname is NULL " + "UNION " + "SELECT l.longname " +
                "FROM sys.dba_synonyms s, javasnm l " + "WHERE s.owner = '%s' " + "and s.synonym_name = l.short(+) " +
                "and l.longname is not NULL order by 1 asc");
        addSQLItem("GetDBLinks", "select db_link from sys.dba_db_links " + "where owner = '%s' order by 1 asc");
        addSQLItem("GetSnapshots", "select name from sys.dba_snapshots " + "where owner = '%s' order by 1 asc");
        addSQLItem("GetSnapshotLogs", "select log_table from sys.dba_snapshot_logs " + "where log_owner = '%s' order by 1 asc");
        addSQLItem("GetRefreshGroups", "select rname from sys.dba_refresh " + "where rowner = '%s' order by 1 asc");
        // Returns the same rows as GetUsers, but the union sits in an inline view so the ordering
        // applies to the combined result.
        addSQLItem("GetUsersPlusPublic", "select * from (select username from sys.dba_users UNION select 'PUBLIC' from dual) order by 1 asc");

        // Inner query picks all objects that have exemplars or directives
        // of this type. Distinct is required as an object may have both.
        addSQLItem("GetSchemaPropagules", "select distinct don.db_obj_name from vbz$db_obj_names don, " + "    (select db_obj_id " +
                "     from vbz$exemplars ex where ex.cp_id = %s " + "    and ex.flags = 0 and ex.version_no = " +
                "       (select max(version_no) from vbz$exemplars where db_obj_id = ex.db_obj_id ) " + "   union " +
                "     select db_obj_id " + "    from vbz$directives di where di.cp_id = %s " + "    and di.flags = 0 and di.version_no = " +
                "       (select max(version_no) from vbz$directives where db_obj_id = di.db_obj_id )" + "   )exdir " + " where " +
                "    don.db_obj_id = exdir.db_obj_id and " + "    don.db_obj_type = %s and " + "    don.db_obj_schema = \'%s\' " + " order by 1 asc ");

        // Works like GetSchemaPropagules but without the schema condition. It returns the names of
        // objects of one type that have an exemplar or directive for the given cp_id with flags 0,
        // at the highest version recorded for that object. DISTINCT removes a name reached through
        // both branches.
        addSQLItem("GetNonschemaPropagules", "select distinct don.db_obj_name from vbz$db_obj_names don, " + "    (select db_obj_id " +
                "     from vbz$exemplars ex where ex.cp_id = %s " + "    and ex.flags = 0 and ex.version_no = " +
                "       (select max(version_no) from vbz$exemplars where db_obj_id = ex.db_obj_id ) " + "   union " +
                "     select db_obj_id " + "    from vbz$directives di where di.cp_id = %s " + "    and di.flags = 0 and di.version_no = " +
                "       (select max(version_no) from vbz$directives where db_obj_id = di.db_obj_id )" + "   )exdir " + " where " +
                "    don.db_obj_id = exdir.db_obj_id and " + "    don.db_obj_type = %s " + " order by 1 asc ");

    }
}
