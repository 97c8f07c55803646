/*
 * Registers named SQL statements that report, for one CP, which definition types exist and which
 * definitions are current, using vbz$db_obj_names with vbz$exemplars and vbz$directives. The type
 * queries return a plural label from DECODE alongside the raw type code. GetDefinition_MCW returns
 * labelled rows whose headings come from the message bundle. Statements with %s markers get plain
 * text from the caller, while those with ? markers take binds in order of appearance. Latest forms
 * pick each object's highest version, bounded forms the highest at or below a given version, and
 * baseline forms an exact version.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

/**
 * All statements are added in the constructor, so they exist by name once an instance is built,
 * and the class keeps no other state. The bounded and baseline type queries bind with ? while
 * GetDefinitionTypes and GetDefinition_MCW expect text substitution.
 */
public class VtzpDefinitionsSQLList extends VdbSQLList
{
  /**
   * Copies VtzpDbComponent.m_msgBundle once at class initialization. Only GetDefinition_MCW uses
   * it, for source labels 8500 and 8501 and column headings 8502 to 8505. The looked-up text is
   * built into the SQL string during construction, so a bundle change after an instance exists
   * does not alter that instance's statements.
   */
  private static MessageBundle msgs = VtzpDbComponent.m_msgBundle;
  /**
   * In GetDefinitionTypes both %s markers take the CP id, and the CP filter sits on exemplars and
   * directives rather than on vbz$db_obj_names. The inner set gathers object ids from each
   * source's latest row with flags 0; because it feeds an IN test, an id found in both sources
   * counts once. select unique acts on the label and code pair, so each unlisted code yields its
   * own 'Unknown Types' row. ORDER BY 1 sorts by label text, so 'Indexes' precedes 'Tables'
   * although 4 is below 13. GetDefinitionTypes1 binds CP id, version bound, CP id, version bound.
   */
  public VtzpDefinitionsSQLList()
  {
     /**
      * Get the types of the definitions that exist in a CP tree, ignoring user's scoping-qualifiers
      * */
      addSQLItem("GetDefinitionTypes",
              "select unique DECODE ( ot, "+
                  "0, 'Clusters', "+
                  "1, 'Database Links', "+
                  "2, 'Datafiles', "+
                  "3, 'Functions',"+
                  "4, 'Indexes', "+
                  "5, 'Packages', "+
                  "6, 'Package Bodies', "+
                  "7, 'Procedures', "+
                  "8, 'Profiles', "+
                  "9, 'Roles', "+
                  "10, 'Rollback Segments', "+
                  "11, 'Sequences', "+
                  "12, 'Synonyms', "+
                  "13, 'Tables', "+
                  "14, 'Tablespaces', "+
                  "15, 'Triggers', "+
                  "16, 'Users', "+
                  "17, 'Views', "+
                  "18, 'Partitions', "+
                  "19, 'Schemas', "+
                  "25, 'Instance', "+
                  "28, 'Array Types', "+
                  "29, 'Table Types', "+
                  "30, 'Object Types', "+
                  "31, 'Refresh Groups', "+
                  "32, 'Snapshots', "+
                  "33, 'Snapshot Logs', "+
                  "110, 'Master Groups', "+
                  "111, 'Templates', "+
                  "112, 'Snapshot Groups', "+
                  "'Unknown Types' "+
              "),"+
              " ot "+
         "FROM (select db_obj_type ot from vbz$db_obj_names where db_obj_id in ( "+
                 "(select db_obj_id from vbz$exemplars ei "+
                         "where cp_id = %s "+
                         " and flags = 0 "+
                         "and version_no = "+
                             "(select max(version_no) from vbz$exemplars ei2 "+
                                  "where ei.db_obj_id = ei2.db_obj_id ) "+
                  ")"+
                  "UNION ALL "+
                  "(select db_obj_id from vbz$directives di "+
                         "where cp_id = %s "+
                          "and flags = 0 "+
                         "and version_no = "+
                             "(select max(version_no) from vbz$directives di2 "+
                                  "where di.db_obj_id = di2.db_obj_id) "+
                  ") )  "+
                ") ORDER BY 1" );


    /**
    * Versions of "GetDefinitionTypes()" as above, that takes version (as well as other relevant input values)
    * as inputs
    */

    addSQLItem("GetDefinitionTypes1",
            "select unique DECODE ( ot, "+
                "0, 'Clusters', "+
                "1, 'Database Links', "+
                "2, 'Datafiles', "+
                "3, 'Functions',"+
                "4, 'Indexes', "+
                "5, 'Packages', "+
                "6, 'Package Bodies', "+
                "7, 'Procedures', "+
                "8, 'Profiles', "+
                "9, 'Roles', "+
                "10, 'Rollback Segments', "+
                "11, 'Sequences', "+
                "12, 'Synonyms', "+
                "13, 'Tables', "+
                "14, 'Tablespaces', "+
                "15, 'Triggers', "+
                "16, 'Users', "+
                "17, 'Views', "+
                "18, 'Partitions', "+
                "19, 'Schemas', "+
                "25, 'Instance', "+
                "28, 'Array Types', "+
                "29, 'Table Types', "+
                "30, 'Object Types', "+
                "31, 'Refresh Groups', "+
                "32, 'Snapshots', "+
                "33, 'Snapshot Logs', "+
                "110, 'Master Groups', "+
                "111, 'Templates', "+
                "112, 'Snapshot Groups', "+
                "'Unknown Types' "+
            "),"+
            " ot "+
       "FROM (select db_obj_type ot from vbz$db_obj_names where db_obj_id in ( "+
               "(select db_obj_id from vbz$exemplars ex "+
                       "where cp_id = ? "+
                       "and flags = 0 "+
                       "and version_no =  "+
                           "(select max(version_no) from vbz$exemplars ex2 "+
                                "where ex.db_obj_id = ex2.db_obj_id and version_no <= ? ) "+
                ") "+
                "UNION ALL "+
                "(select db_obj_id from vbz$directives di "+
                       "where cp_id = ? "+
                        "and flags = 0 "+
                       "and version_no = (select max(version_no) from vbz$directives di2 where di.db_obj_id = di2.db_obj_id and  version_no <= ? ) )  )  "+
              ") ORDER BY 1" );

    // Binds CP id then baseline version, and here the CP test is on vbz$db_obj_names. A name row
    // counts when any exemplar of it has exactly that version, with no flags test and no
    // directives, and code 25 is left out. GetBaselineInitParamExemplar below binds the same two
    // values but keeps only code 25 and returns a single count, 0 when the baseline holds no such
    // exemplar. GetDefinition_MCW after it takes the CP id for both %s markers and has no type
    // test, so it lists every current definition with its schema.
    addSQLItem("GetBaselineDefinitionTypes1",
            "select unique DECODE ( db_obj_type, "+
                "0, 'Clusters', "+
                "1, 'Database Links', "+
                "2, 'Datafiles', "+
                "3, 'Functions',"+
                "4, 'Indexes', "+
                "5, 'Packages', "+
                "6, 'Package Bodies', "+
                "7, 'Procedures', "+
                "8, 'Profiles', "+
                "9, 'Roles', "+
                "10, 'Rollback Segments', "+
                "11, 'Sequences', "+
                "12, 'Synonyms', "+
                "13, 'Tables', "+
                "14, 'Tablespaces', "+
                "15, 'Triggers', "+
                "16, 'Users', "+
                "17, 'Views', "+
                "18, 'Partitions', "+
                "19, 'Schemas', "+
                "25, 'Instance', "+
                "28, 'Array Types', "+
                "29, 'Table Types', "+
                "30, 'Object Types', "+
                "31, 'Refresh Groups', "+
                "32, 'Snapshots', "+
                "33, 'Snapshot Logs', "+
                "110, 'Master Groups', "+
                "111, 'Templates', "+
                "112, 'Snapshot Groups', "+
                "'Unknown Types' "+
            "), db_obj_type "+
       "FROM vbz$db_obj_names n "+
         "where cp_id = ? "+
         "and n.db_obj_type != 25 "+  // to filter out the INIT PARAMS definition
         "and exists ( "+
                 "select * from vbz$exemplars e "+
                         "where n.db_obj_id = e.db_obj_id "+
                         "and version_no = ? ) "+
          "ORDER BY 1");

    /**
     * returns how many exemplars exists for init param definition within given baseline component for given
     * exemplar version (baseline version)
     * */
    addSQLItem("GetBaselineInitParamExemplar",
            "select count(*) FROM vbz$db_obj_names n "+
             "where cp_id = ? "+
              "and n.db_obj_type = 25 "+  // only the INIT PARAMS definition
              "and exists ( select * from vbz$exemplars e "+
                           "where n.db_obj_id = e.db_obj_id "+
                           "and version_no = ? ) ");
    /**
     * Returns the source label, type, schema and name of the latest untagged definition
     * instances of a given CP.
     * */
     addSQLItem("GetDefinition_MCW",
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
      "where  " +
         "don.db_obj_id = ex.db_obj_id " +
         "and ex.cp_id = %s " +
         "and flags = 0 " +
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
           "don.db_obj_id = di.db_obj_id " +
           "and di.cp_id = %s " +
           "and flags = 0 " +
           "and di.version_no = " +
               "(select max(version_no) from vbz$directives di2 " +
                  "where di.db_obj_id = di2.db_obj_id )" );
   }
}
