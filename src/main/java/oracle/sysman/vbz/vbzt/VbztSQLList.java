/*
 * Builds one shared catalogue of named SQL texts at class initialisation, held in sqlList and
 * registered through the inherited addSQLItem. The texts cover three areas: repository reads and
 * writes on the vbz$ tables, dictionary lookups against the target database's DBA views, and
 * PL/SQL blocks for DBMS_REDEFINITION and DBMS_STATS. Most texts take JDBC "?" bind values in the
 * order they appear. Several also contain %s markers, which are not valid SQL and must be replaced
 * with text before the statement can run.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Container for SQL statements used to by VBZ main class.
 * 
 */
public class VbztSQLList extends VdbSQLList
{
    /**
     * Static reference to the shared instance of VbztSQLList.
     */
    static public VbztSQLList sqlList = new VbztSQLList();

    /**
     * Name of the statistics backup table.
     */
    static String STATS_TABLE_NAME = "VBZ$OBJECT_STATS";

    /**
     * Default block size is not needed for release 9i and beyond.
     * Declared final so it holds its value while the static sqlList
     * above is being built.
     */
    private static final int DEFAULT_BLOCK_SIZE = -1;

    /**
     * Initialize the container with all supported SQL 
     * statements.
     */
    public VbztSQLList()
    {
        // The one cp_id bind also limits the name rows, through n.cp_id = d.cp_id. The correlated
        // subquery keeps only the highest version_no for each object, so an object with versions
        // 1, 2 and 3 returns only its version 3 row.
        addSQLItem( "GetDirectives", 
            "select d.db_obj_id, d.def_length, n.db_obj_name, n.db_obj_schema, n.db_obj_type " + 
            "from vbz$directives d, vbz$db_obj_names n " + 
            "where d.cp_id = ? and d.db_obj_id = n.db_obj_id " +  
            "and n.cp_id = d.cp_id " + 
            "and flags = 0 " + 
            "and version_no = (select max(version_no) from vbz$directives where db_obj_id = d.db_obj_id )" );
        // The second bind caps the version. With versions 1, 2 and 3 and a bound value of 2,
        // version 2 is returned. If no version is at or below the bound, the maximum is NULL and
        // the object returns no row.
        addSQLItem( "GetDirectiveVersions", 
            "select d.db_obj_id, d.def_length, n.db_obj_name, n.db_obj_schema, n.db_obj_type " + 
            "from vbz$directives d, vbz$db_obj_names n " + 
            "where d.cp_id = ? and d.db_obj_id = n.db_obj_id " + 
            "and n.cp_id = d.cp_id " + 
            "and flags = 0 " + 
            "and version_no = (select max(version_no) from vbz$directives where db_obj_id = d.db_obj_id and version_no <= ? )" );
        // This is the exemplar counterpart of GetDirectives, with options as an extra second
        // column.
        addSQLItem( "GetExemplars", 
            "select d.db_obj_id, d.options, d.def_length, n.db_obj_name, n.db_obj_schema, n.db_obj_type " + 
            "from vbz$exemplars d, vbz$db_obj_names n " + 
            "where d.cp_id = ? and d.db_obj_id = n.db_obj_id " +  
            "and n.cp_id = d.cp_id " + 
            "and flags = 0 " + 
            "and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = d.db_obj_id )" );
        // Adds dm_predicate as a seventh column and applies the same version cap as
        // GetDirectiveVersions.
        addSQLItem( "GetExemplarVersions", 
            "select d.db_obj_id, d.options, d.def_length, n.db_obj_name, n.db_obj_schema, n.db_obj_type, d.dm_predicate " + 
            "from vbz$exemplars d, vbz$db_obj_names n " + 
            "where d.cp_id = ? and d.db_obj_id = n.db_obj_id " + 
            "and n.cp_id = d.cp_id " + 
            "and flags = 0 " + 
            "and version_no = (select max(version_no) from vbz$exemplars where db_obj_id = d.db_obj_id and version_no <= ? )" );
        // Matches the bound version exactly instead of taking a maximum. The literal NULL keeps
        // the column layout of GetExemplarVersions, with seven columns and no predicate.
        addSQLItem( "GetExemplarVersionsBL", 
            "select d.db_obj_id, d.options, d.def_length, n.db_obj_name, n.db_obj_schema, n.db_obj_type, NULL " + 
            "from vbz$exemplars d, vbz$db_obj_names n " + 
            "where d.cp_id = ? and d.db_obj_id = n.db_obj_id " + 
            "and n.cp_id = d.cp_id " + 
            "and flags = 0 " + 
            "and version_no = ?" );
        // The six binds follow the listed column order, starting with deployment_id.
        addSQLItem( "SaveScriptLine", 
            "insert into vbz$scripts " + 
            "( deployment_id, script_line_no, script_step_no, script_line_type, script_section, script_line ) " + 
            "values (?,?,?,?,?,?) " );
        addSQLItem( "SaveImpactLine", 
            "insert into vbz$impact_log " + 
            "( deployment_id, log_line_no, log_line ) " + 
            "values (?,?,?) " );
        addSQLItem( "GetScriptLines", 
            "SELECT script_step_no, script_line_type, script_section, script_line " + 
            "FROM vbz$scripts WHERE deployment_id = ? ORDER BY DECODE( script_section, 'ERROR', 0, 'COMMENT', 1, 'PROCEED', 2, 'REVERT', 3, 'CLEANUP', 4, 5), script_line_no ASC" );
        // The binds are grantee, owner, table and privilege. More than one grantor row can come
        // back.
        addSQLItem( "GetPrivGrantor", "SELECT GRANTOR FROM SYS.DBA_TAB_PRIVS WHERE GRANTEE = ? AND OWNER = ? AND TABLE_NAME = ? AND PRIVILEGE = ?" );
        // Takes the same binds as GetPrivGrantor, plus the column name fifth.
        addSQLItem( "GetColumnPrivGrantor", "SELECT GRANTOR FROM SYS.DBA_COL_PRIVS WHERE GRANTEE = ? AND OWNER = ? AND TABLE_NAME = ? AND PRIVILEGE = ? AND COLUMN_NAME = ?" );
        // Joins the plan to the version row that matches its latest version number, using a single
        // cp_id bind.
        addSQLItem( "GetPlanNameAndDate", "SELECT cp_name, last_mod_date, cp_user_name FROM vbz$change_plans, vbz$version WHERE cp_id = ? AND cp_id = ocm_rep_obj_id AND cp_latest_version_no = version_no " );

        // A count of 0 means no object of that name, owner and type exists.
        addSQLItem( "FindSQLObject",                 "select count(*) from sys.dba_objects where object_name = ? and owner = ? and object_type = ?" );
        // The binds are name and owner for dba_objects, then name and owner again for
        // dba_snapshots. UNION collapses equal names, so a name found in both sources counts as 1.
        addSQLItem( "FindSQLObjectSharedNamespace",  "select count(*) from (" + 
                                                     "select object_name from sys.dba_objects where object_name = ? and owner = ? and object_type not in ('CLUSTER', 'INDEX', 'TRIGGER', 'DATABASE LINK')" + 
                                                     " UNION select name from sys.dba_snapshots where name = ? and owner = ? )" );
        // Returns the table name and a code, which is 17 for constraint types V and O and 13 for
        // every other type.
        addSQLItem( "FindConstraint",                "select table_name, decode( constraint_type, 'V', 17, 'O', 17, 13) " + 
                                                     "from dba_constraints where owner = ? and constraint_name = ?" );
        // The first %s is the table and the second is the column. Only the compared value is
        // bound.
        addSQLItem( "FindNonSchemaObject",           "select count(*) from %s where %s = ?" );
        addSQLItem( "GetObjectType",                 "SELECT o.object_type FROM sys.dba_objects o WHERE o.owner = ? AND o.object_name = ? AND o.subobject_name IS NULL" );

        addSQLItem( "GetSYSDATE",                    "select sysdate from dual" );

        // The %s must be a parenthesised list literal such as ('A','B'). "unique" merges an index
        // that matches several listed columns into one row.
        addSQLItem( "GetIndexFromColList",           "select unique index_owner, index_name from dba_ind_columns where table_owner = ? and table_name = ? and column_name in %s " );
        // The %s is a column count. Only indexes with exactly that many columns are returned.
        addSQLItem( "GetIndexWithNumCols",           "select a.owner, a.index_name from dba_indexes a " + 
                                                     "where a.table_owner = ? and a.table_name = ? and %s = " + 
                                                     "(select count(*) from dba_ind_columns where index_name = a.index_name and index_owner = a.owner )" );
        // Compares name-position pairs, so %s must hold strings such as ('ID-1','NAME-2').
        addSQLItem( "GetNumIndexColsThatMatch",      "select count(*) from dba_ind_columns a where a.index_owner = ? and a.index_name = ? " + 
                                                     "and (column_name || '-' || column_position) in  %s" );


        // The binds are owner and table for the outer query, then owner and table again for the
        // column-count subquery.
        addSQLItem( "GetUPConstraintWithNumCols",    "select a.constraint_name from dba_constraints a " + 
                                                     "where a.owner = ? and a.table_name = ? and a.constraint_type in ('U', 'P') and " + 
                                                     "%s = (select count(*) " + 
                                                     "from dba_cons_columns where owner = ? and table_name = ? and a.constraint_name = constraint_name)" );
        // The %s is a parenthesised list of column names. The count shows how many of the
        // constraint's columns appear in it.
        addSQLItem( "GetNumConsColsThatMatch",       "select count(*) from dba_cons_columns a where a.owner = ? and a.constraint_name = ? " + 
                                                     "and column_name in %s" );

        // Returns a 'true' row for each segment in the named tablespace. No row means the
        // tablespace has no segments.
        addSQLItem( "IsTablespaceEmpty",             "select 'true' from sys.seg$ s, sys.ts$ t where t.name = ? and t.ts# = s.ts#" );
        addSQLItem( "GetParameterVal",               "select type, value, isdefault from v$parameter where name = ?" );
        // The binds are the referencing owner, the referenced owner and the referenced table. Each
        // row pairs a child table and its constraint with the parent constraint it points to.
        addSQLItem( "GetReferencingConstraints",     "select b.table_name, a.constraint_name, b.constraint_name " + 
                                                     "from dba_constraints b, dba_constraints a " + 
                                                     "where b.owner = ? and b.r_owner = ? and b.r_constraint_name = a.constraint_name and a.table_name = ? and a.owner = b.r_owner" );
        // Takes seven binds: grantee, owner, table and column for the column grant, then grantee,
        // owner and table for the table grant. Any row means a REFERENCES grant exists at either
        // level.
        addSQLItem( "IsPrivInDB",                    "select 1 from dba_col_privs where grantee = ? and owner = ? and table_name = ? and column_name = ? and privilege = 'REFERENCES' " +  
                                                     "UNION select 1 from dba_tab_privs where grantee = ? and owner = ? and table_name = ? and privilege = 'REFERENCES'" ); 
        addSQLItem( "GetObjectIndex",                "select owner, index_name from dba_indexes where table_owner = ? and table_name = ?" );
        // Same as GetIndexWithNumCols, restricted to bitmap indexes.
        addSQLItem( "GetBitmapIndexWithNumCols",     "select a.owner, a.index_name from dba_indexes a " + 
                                                     "where a.table_owner = ? and a.table_name = ? " + 
                                                     "and a.index_type = 'BITMAP' " + 
                                                     "and %s = " + 
                                                     "(select count(*) from dba_ind_columns where index_name = a.index_name and index_owner = a.owner )" );

        addSQLItem( "GetGlobalDBName", "select GLOBAL_NAME from GLOBAL_NAME" );
        // A link is visible when it is public or owned by the bound user.
        addSQLItem( "GetVisibleDBLink", "select owner from dba_db_links where db_link = ? and (owner = 'PUBLIC' or owner = ?)" );
        // LIKE matches the first bind as a pattern, not as an exact name.
        addSQLItem( "GetVisibleDBLinkUsingDomain", "select owner from dba_db_links where db_link like ? and (owner = 'PUBLIC' or owner = ?)" );

        addSQLItem( "GetScopeSpec", "select db_obj_scope from vbz$db_obj_names where db_obj_id = ?" );

        // Returns a row only when DBA appears among the roles granted to the bound user.
        addSQLItem( "CheckDBAPrivs", "select GRANTED_ROLE from SYS.DBA_ROLE_PRIVS where GRANTED_ROLE = 'DBA' and GRANTEE = ?" );

        // The binds are owner, table and column. Each check constraint on that column returns its
        // condition text.
        addSQLItem( "GetCheckConstCondition", "SELECT c.search_condition " + 
                                              "FROM sys.dba_constraints c, sys.dba_cons_columns cc " + 
                                              "WHERE c.owner = ? " + 
                                              "AND c.table_name = ? " + 
                                              "AND c.constraint_type = 'C' " + 
                                              "AND c.constraint_name = cc.constraint_name " + 
                                              "AND c.owner = cc.owner " + 
                                              "AND cc.column_name = ?" );

        addSQLItem( "CheckGlobeQueryRewrite", "select 1 from sys.dba_sys_privs where grantee = ? and privilege = 'GLOBAL QUERY REWRITE'" );

        // DBMS_REDEFINITION.CAN_REDEF_TABLE raises an error when the table cannot be redefined, so
        // success is shown by the block completing.
        addSQLItem( "GetCheckRedef", "BEGIN DBMS_REDEFINITION.CAN_REDEF_TABLE( ?, ? ); END;" );
        // Asks the same question for redefinition by rowid rather than by primary key.
        addSQLItem( "GetCheckRedefRowid", "BEGIN DBMS_REDEFINITION.CAN_REDEF_TABLE( ?, ?, DBMS_REDEFINITION.CONS_USE_ROWID ); END;" );
        // These three tablespace queries return the same four columns. This one reports a fixed
        // 'DICTIONARY', and the concatenation puts the literal -1 into the SQL text.
        addSQLItem( "getTSInfo", "SELECT 'DICTIONARY', " + DEFAULT_BLOCK_SIZE + ", status, contents FROM sys.dba_tablespaces WHERE tablespace_name = ?" );
        // Reads the real extent_management but still returns the -1 literal for the block size.
        addSQLItem( "getTSInfo81", "SELECT extent_management, " + DEFAULT_BLOCK_SIZE + ", status, contents FROM sys.dba_tablespaces WHERE tablespace_name = ?" );
        // Reads the real block_size instead of the literal.
        addSQLItem( "getTSInfo9i", "SELECT extent_management, block_size, status, contents FROM sys.dba_tablespaces WHERE tablespace_name = ?" );
        addSQLItem( "GetNLSCharSet", "SELECT value FROM sys.nls_database_parameters WHERE parameter = 'NLS_NCHAR_CHARACTERSET'" );
        // The binds are a declared length and a character set name, which nls_charset_id turns
        // into an id.
        addSQLItem( "GetNLSCharLength", "SELECT nls_charset_decl_len( ?, nls_charset_id(?) ) FROM DUAL" );

        // The binds are the owner and name of the statistics table to create.
        addSQLItem( "CreateStatsTable", "BEGIN DBMS_STATS.CREATE_STAT_TABLE( ?, ? ); END;" );
        addSQLItem( "RemoveStats", "DELETE FROM VBZ$OBJECT_STATS WHERE statid = ?" );
        // The stattab, statid and statown binds are named arguments, so the block depends on the
        // order of the five binds.
        addSQLItem( "ExportTableStats", "BEGIN DBMS_STATS.EXPORT_TABLE_STATS( ?, ?, stattab=>?, statid=>?, statown=>? ); END;" );               
        // Unlike ExportTableStats, the values are spliced into quoted literals through %s rather
        // than bound.
        addSQLItem( "ImportTableStats", "BEGIN DBMS_STATS.IMPORT_TABLE_STATS( '%s', '%s', stattab=>'%s', statid=>'%s', statown=>'%s' ); END;" );
        // The binds are the new schema first, then the old schema, then statid. Row c5 values are
        // rewritten only within that statid.
        addSQLItem( "MapStatTableSchemas", "UPDATE VBZ$OBJECT_STATS SET c5 = ? WHERE c5 = ? AND statid = ?" );
    }
}
