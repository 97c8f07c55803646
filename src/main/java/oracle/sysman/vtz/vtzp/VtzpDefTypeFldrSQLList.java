/*
 * Builds a catalogue of named SQL statements for one CP, registering each text with the inherited
 * addSQLItem when the class is constructed. The statements list definition instances, their object
 * schemas or their object names. Each statement joins vbz$db_obj_names to vbz$exemplars,
 * vbz$directives, or both, and keeps one version row per object: the highest version overall, the
 * highest at or below a bound version, or exactly a given baseline version. Texts with %s markers
 * are filled in by the caller as plain text before running. Texts with ? markers take bind values
 * in the order the markers appear. Column headings of the _MCW statements come from a message
 * bundle read once, when the class is initialized.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

/**
 * Holds no state beyond the inherited SQL list, and every statement is added in the constructor,
 * so a caller can look one up by name as soon as an instance exists. Rows read from exemplars
 * carry the constant 170 and rows read from directives carry 171, so a consumer of a mixed result
 * can tell the two sources apart. A text column marks directive rows SCOPED when db_obj_scope is
 * set and NOT_SCOPED when it is null; exemplar rows are always NOT_SCOPED.
 */
public class VtzpDefTypeFldrSQLList extends VdbSQLList
{
  /**
   * Copies the reference in VtzpDbComponent.m_msgBundle once, when this class is initialized, so a
   * bundle assigned to that field later is not seen here. Messages 8500 and 8501 become literal
   * source labels for exemplar and directive rows. Messages 8502 to 8505 become double-quoted
   * column aliases for the source, type, schema and name columns.
   */
  private static MessageBundle msgs = VtzpDbComponent.m_msgBundle;
  /**
   * Registers ten statements and builds every text here, so the bundle lookups run on each
   * construction. In GetDefinitionInstances each branch takes three %s values in this order: type,
   * extra SQL spliced raw right after the type test, and CP id, nine in all. The _MCW statements
   * take type and CP id per branch. The schema form adds a schema value that the SQL already wraps
   * in quotes, so the caller passes the bare name. Their DECODE turns a type code into a singular
   * label: 13 gives 'Table', while an unlisted code such as 20 gives 'Unknown Type'.
   * GetONamesFromRepos binds only the CP id and orders rows by schema, then type code.
   */
  public VtzpDefTypeFldrSQLList()
  {
    /**
     * Returns DB_OBJ_NAME and DB_OBJ_ID of definition instances of a given type that
     * are scoped and not, for the CP id provided.
     * */
     addSQLItem("GetDefinitionInstances",
     "select db_obj_name, don.db_obj_id, 170, 'NOT_SCOPED' " +
             "from vbz$db_obj_names don, vbz$exemplars ex " +
             "where don.db_obj_type = %s %s " +
             "and don.db_obj_id = ex.db_obj_id " +
             "and don.cp_id = %s " +
             " and ex.flags = 0 " +
             " and ex.version_no =  " +
               "(select max( version_no ) from vbz$exemplars where ex.db_obj_id = db_obj_id) "+
     " UNION ALL " +
     "select db_obj_name, don.db_obj_id, 171, 'NOT_SCOPED' " +
             "from vbz$db_obj_names don, vbz$directives di " +
             "where don.db_obj_type = %s %s " +
             "and don.db_obj_id = di.db_obj_id " +
             "and don.cp_id = %s " +
             "and don.db_obj_scope is null " +
             " and di.flags = 0 " +
             " and di.version_no =  " +
               "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id) "+
     " UNION ALL " +
     "select db_obj_name, don.db_obj_id, 171, 'SCOPED' " +
             "from vbz$db_obj_names don, vbz$directives di " +
             "where don.db_obj_type = %s %s " +
             "and don.db_obj_id = di.db_obj_id " +
             "and don.cp_id = %s " +
             "and don.db_obj_scope is not null " +
             " and di.flags = 0 " +
             " and di.version_no =  " +
               "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id) "+
     "ORDER BY db_obj_name");
   /**
    * Returns the source label, type and name of definition instances of a given type
    * for a given CP, with no qualifiers (scoped/not-scoped)
    * */

   addSQLItem("GetNonSchemaDefInstsByType_MCW",
   "select '" +msgs.getMessage("8500", false) +"'"+ " \""+msgs.getMessage("8502", false)+"\""+
   ", DECODE ( db_obj_type, " +
       "0, 'Cluster', " +
       "1, 'Database Link', " +
       "2, 'Datafile', " +
       "3, 'Function'," +
       "4, 'Index', " +
       "5, 'Package', " +
       "6, 'Package Body', " +
       "7, 'Procedure', " +
       "8, 'Profile', " +
       "9, 'Role', " +
       "10, 'Rollback Segment', " +
       "11, 'Sequence', " +
       "12, 'Synonym', " +
       "13, 'Table', " +
       "14, 'Tablespace', " +
       "15, 'Trigger', " +
       "16, 'User', " +
       "17, 'View', " +
       "18, 'Partition', " +
       "19, 'Schema', " +
       "25, 'Instance', " +
       "28, 'Array Type', " +
       "29, 'Table Type', " +
       "30, 'Object Type', " +
       "31, 'Refresh Group', " +
       "32, 'Snapshot', " +
       "33, 'Snapshot Log', " +
       "110, 'Master Group', " +
       "111, 'Template', " +
       "112, 'Snapshot Group', " +
       "'Unknown Type' " +
       ") " +
       "\""+msgs.getMessage("8503", false )+"\""+", db_obj_name " +
       "\""+msgs.getMessage("8505", false )+"\""+" " +
   "from vbz$db_obj_names don, vbz$exemplars ex " +
   "where  " +
       "don.db_obj_type = %s " +
       "and don.db_obj_id = ex.db_obj_id " +
       "and don.cp_id = %s " +
       "and ex.flags = 0 " +
       "and ex.version_no = " +
           "(select max(version_no) from vbz$exemplars ex2 " +
                "where ex.db_obj_id = ex2.db_obj_id ) " +
   "UNION ALL " +
   "select " +
   "'" +msgs.getMessage("8501", false) +"'"+ " \""+msgs.getMessage("8502", false)+"\""+
   ", DECODE ( db_obj_type, " +
       "0, 'Cluster', " +
       "1, 'Database Link', " +
       "2, 'Datafile', " +
       "3, 'Function'," +
       "4, 'Index', " +
       "5, 'Package', " +
       "6, 'Package Body', " +
       "7, 'Procedure', " +
       "8, 'Profile', " +
       "9, 'Role', " +
       "10, 'Rollback Segment', " +
       "11, 'Sequence', " +
       "12, 'Synonym', " +
       "13, 'Table', " +
       "14, 'Tablespace', " +
       "15, 'Trigger', " +
       "16, 'User', " +
       "17, 'View', " +
       "18, 'Partition', " +
       "19, 'Schema', " +
       "25, 'Instance', " +
       "28, 'Array Type', " +
       "29, 'Table Type', " +
       "30, 'Object Type', " +
       "31, 'Refresh Group', " +
       "32, 'Snapshot', " +
       "33, 'Snapshot Log', " +
       "110, 'Master Group', " +
       "111, 'Template', " +
       "112, 'Snapshot Group', " +
       "'Unknown Type' " +
       ") " +
       "\""+msgs.getMessage("8503", false )+"\""+", db_obj_name " +
       "\""+msgs.getMessage("8505", false )+"\""+" " +
   "from vbz$db_obj_names don, vbz$directives di " +
   "where " +
       "don.db_obj_type = %s " +
       "and don.db_obj_id = di.db_obj_id " +
       "and don.cp_id = %s " +
       "and di.flags = 0 " +
       "and di.version_no = " +
           "(select max(version_no) from vbz$directives di2 " +
              "where di.db_obj_id = di2.db_obj_id )");

   /**
    * Returns the source label, type, schema and name of definition instances of a given
    * type and schema for a given CP, with no qualifiers (scoped/not-scoped)
    * */
   addSQLItem("GetSchemaDefInstsByTypeAndSchema_MCW",
   "select '" +msgs.getMessage("8500", false) +"'"+ " \""+msgs.getMessage("8502", false)+"\""+
   ", DECODE ( db_obj_type, " +
       "0, 'Cluster', " +
       "1, 'Database Link', " +
       "2, 'Datafile', " +
       "3, 'Function'," +
       "4, 'Index', " +
       "5, 'Package', " +
       "6, 'Package Body', " +
       "7, 'Procedure', " +
       "8, 'Profile', " +
       "9, 'Role', " +
       "10, 'Rollback Segment', " +
       "11, 'Sequence', " +
       "12, 'Synonym', " +
       "13, 'Table', " +
       "14, 'Tablespace', " +
       "15, 'Trigger', " +
       "16, 'User', " +
       "17, 'View', " +
       "18, 'Partition', " +
       "19, 'Schema', " +
       "25, 'Instance', " +
       "28, 'Array Type', " +
       "29, 'Table Type', " +
       "30, 'Object Type', " +
       "31, 'Refresh Group', " +
       "32, 'Snapshot', " +
       "33, 'Snapshot Log', " +
       "110, 'Master Group', " +
       "111, 'Template', " +
       "112, 'Snapshot Group', " +
       "'Unknown Type' " +
       ") " +
       "\""+msgs.getMessage("8503", false )+"\""+", db_obj_schema " +
       "\""+msgs.getMessage("8504", false )+"\""+", db_obj_name " +
       "\""+msgs.getMessage("8505", false )+"\""+" " +
   "from vbz$db_obj_names don, vbz$exemplars ex " +
   "where " +
       "don.db_obj_type = %s and don.db_obj_schema = '%s' " +
       "and don.db_obj_id = ex.db_obj_id " +
       "and don.cp_id = %s " +
       "and ex.flags = 0 " +
       "and ex.version_no = " +
           "(select max(version_no) from vbz$exemplars ex2 " +
                "where ex.db_obj_id = ex2.db_obj_id ) " +
   "UNION ALL " +
   "select " +
   "'" +msgs.getMessage("8501", false) +"'"+ " \""+msgs.getMessage("8502", false)+"\""+
   ", DECODE ( db_obj_type, " +
       "0, 'Cluster', " +
       "1, 'Database Link', " +
       "2, 'Datafile', " +
       "3, 'Function'," +
       "4, 'Index', " +
       "5, 'Package', " +
       "6, 'Package Body', " +
       "7, 'Procedure', " +
       "8, 'Profile', " +
       "9, 'Role', " +
       "10, 'Rollback Segment', " +
       "11, 'Sequence', " +
       "12, 'Synonym', " +
       "13, 'Table', " +
       "14, 'Tablespace', " +
       "15, 'Trigger', " +
       "16, 'User', " +
       "17, 'View', " +
       "18, 'Partition', " +
       "19, 'Schema', " +
       "25, 'Instance', " +
       "28, 'Array Type', " +
       "29, 'Table Type', " +
       "30, 'Object Type', " +
       "31, 'Refresh Group', " +
       "32, 'Snapshot', " +
       "33, 'Snapshot Log', " +
       "110, 'Master Group', " +
       "111, 'Template', " +
       "112, 'Snapshot Group', " +
       "'Unknown Type' " +
       ") " +
       "\""+msgs.getMessage("8503", false )+"\""+", db_obj_schema " +
       "\""+msgs.getMessage("8504", false )+"\""+", db_obj_name " +
       "\""+msgs.getMessage("8505", false )+"\""+" " +
   "from vbz$db_obj_names don, vbz$directives di " +
   "where " +
       "don.db_obj_type = %s and don.db_obj_schema = '%s' " +
       "and don.db_obj_id = di.db_obj_id " +
       "and don.cp_id = %s " +
       "and di.flags = 0 " +
       "and di.version_no = " +
           "(select max(version_no) from vbz$directives di2 " +
              "where di.db_obj_id = di2.db_obj_id )");

    /**
     * Versions of "GetDefinitionInstances()" as above, that takes version (as well as other relevant input values)
     * as inputs
     */
     addSQLItem("GetDefinitionInstances1",
     "select db_obj_name, don.db_obj_id, 170, 'NOT_SCOPED' " +
             "from vbz$db_obj_names don, vbz$exemplars ex " +
             "where don.db_obj_type = ? " +
             "and don.db_obj_id = ex.db_obj_id " +
             "and don.cp_id = ? " +
             "and don.db_obj_schema = ? "+
             " and ex.flags = 0 " +
             " and ex.version_no =   " +
               "(select max( version_no ) from vbz$exemplars where ex.db_obj_id = db_obj_id  and version_no <= ?) " +
     "UNION ALL " +
     "select db_obj_name, don.db_obj_id, 171, 'NOT_SCOPED' " +
             "from vbz$db_obj_names don, vbz$directives di " +
             "where don.db_obj_type = ? " +
             "and don.db_obj_id = di.db_obj_id " +
             "and don.cp_id = ? " +
             "and don.db_obj_schema = ? "+
             "and don.db_obj_scope is null " +
             " and di.flags = 0 " +
             " and di.version_no =  " +
               "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id and version_no <= ?) " +
     "UNION ALL " +
     "select db_obj_name, don.db_obj_id, 171, 'SCOPED' " +
             "from vbz$db_obj_names don, vbz$directives di " +
             "where don.db_obj_type = ? " +
             "and don.db_obj_id = di.db_obj_id " +
             "and don.cp_id = ? " +
             "and don.db_obj_schema = ? "+
             "and don.db_obj_scope is not null " +
             " and di.flags = 0 " +
             " and di.version_no =   " +
               "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id and version_no <= ?)" +
     "ORDER BY db_obj_name");

     /**
     * Baseline version of "GetDefinitionInstances1()" as above: takes the exemplars of a given
     * baseline version instead of the latest version up to a given version.
     */
     addSQLItem("GetBaselineDefinitionInstances1",
     "select db_obj_name, don.db_obj_id, 170, 'NOT_SCOPED' " +
             "from vbz$db_obj_names don, vbz$exemplars ex " +
             "where don.db_obj_type = ? " +
             "and don.db_obj_id = ex.db_obj_id " +
             "and don.cp_id = ? " +
             "and don.db_obj_schema = ? "+
             " and ex.version_no = ? " +
     "ORDER BY db_obj_name");
     // Has the same three branches as GetDefinitionInstances1, minus the schema test, so it binds
     // type, CP id and version bound in each branch, nine values in that order. For each object
     // the subquery picks the highest version not above the bound: with bound 5 and versions 3, 5
     // and 7, row 5 is chosen. That row is kept only if its flags are 0, so a flagged version 5
     // hides the object instead of falling back to 3. GetDefinitionInstances1 above follows the
     // same rule with a schema bind after the CP id, twelve values in all.
     addSQLItem("GetDefinitionInstances2",
     "select db_obj_name, don.db_obj_id, 170, 'NOT_SCOPED' " +
     "from vbz$db_obj_names don, vbz$exemplars ex " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = ex.db_obj_id " +
     "and don.cp_id = ? " +
     " and ex.flags = 0 " +
     " and ex.version_no =   " +
           "(select max( version_no ) from vbz$exemplars where ex.db_obj_id = db_obj_id and version_no <= ?) " +
           "UNION ALL "+
     "select db_obj_name, don.db_obj_id, 171, 'NOT_SCOPED' " +
     "from vbz$db_obj_names don, vbz$directives di " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = di.db_obj_id " +
     "and don.cp_id = ? " +
     "and don.db_obj_scope is null " +
     " and di.flags = 0 " +
     " and di.version_no =   " +
           "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id and version_no <= ? )"+
     "UNION ALL "+
     "select db_obj_name, don.db_obj_id, 171, 'SCOPED' " +
     "from vbz$db_obj_names don, vbz$directives di " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = di.db_obj_id " +
     "and don.cp_id = ? " +
     "and don.db_obj_scope is not null " +
     " and di.flags = 0 " +
     " and di.version_no =   " +
           "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id and version_no <= ?) "+
     "ORDER BY db_obj_name");

     // Reads exemplars only, so every row carries 170 and NOT_SCOPED; it binds type, CP id and
     // baseline version. The version must match exactly and there is no flags test. An object with
     // no exemplar row at that exact version is left out, and one whose row has non-zero flags is
     // still returned. GetBaselineDefinitionInstances1 above is the same with a schema bind
     // between CP id and version.
     addSQLItem("GetBaselineDefinitionInstances2",
     "select db_obj_name, don.db_obj_id, 170, 'NOT_SCOPED' " +
     "from vbz$db_obj_names don, vbz$exemplars ex " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = ex.db_obj_id " +
     "and don.cp_id = ? " +

     " and ex.version_no = ? " +
     "ORDER BY db_obj_name");

     // Binds type, CP id and version bound for the exemplar half, then the same three again for
     // the directive half. Each half keeps objects whose latest row at or below the bound has
     // flags 0, and the directive half ignores db_obj_scope. UNION, unlike the UNION ALL used
     // elsewhere, drops a schema that appears in both halves, so each schema name comes back once.
     addSQLItem("GetObjectSchemaNames",
     "select distinct db_obj_schema " +
     "from vbz$db_obj_names don, vbz$exemplars ex " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = ex.db_obj_id " +
     "and don.cp_id = ? " +
     " and ex.flags = 0 " +
     " and ex.version_no =  " +
           "(select max( version_no ) from vbz$exemplars where ex.db_obj_id = db_obj_id  and version_no <= ?)" +
     " UNION " +
     "select distinct db_obj_schema " +
     "from vbz$db_obj_names don, vbz$directives di " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = di.db_obj_id " +
     "and don.cp_id = ? " +
     " and di.flags = 0 " +
     " and di.version_no =   " +
           "(select max( version_no ) from vbz$directives where di.db_obj_id = db_obj_id and version_no <= ?) ");

     // Baseline form of GetObjectSchemaNames: it binds type, CP id and exact version, reads
     // exemplars only and applies no flags test, so schemas found only in directives are not
     // listed.
     addSQLItem("GetBaselineObjectSchemaNames",
     "select distinct db_obj_schema " +
     "from vbz$db_obj_names don, vbz$exemplars ex " +
     "where don.db_obj_type = ? " +
     "and don.db_obj_id = ex.db_obj_id " +
     "and don.cp_id = ? " +
     " and ex.version_no = ? ");

    /**
     * Returns all of the object names, their types and supposed-schema-names as part of a given repository(BaseLined-CP)
     * */
    addSQLItem("GetONamesFromRepos",
	      "select db_obj_schema,db_obj_type,db_obj_name from vbz$db_obj_names n, vbz$exemplars e where n.cp_id = ? and n.db_obj_id=e.db_obj_id "+
	      " and e.flags = 0 " +
          " and e.version_no =  " +
            "(select max( version_no ) from vbz$exemplars where e.db_obj_id = db_obj_id) "+
              " order by db_obj_schema,db_obj_type");
   }

}
