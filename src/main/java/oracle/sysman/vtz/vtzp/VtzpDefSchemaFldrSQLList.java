/*
 * Builds and registers two named SQL templates whose %s slots a payload fills in order from a
 * VdbParamList. "GetDefinitionSchemas" lists the distinct schemas that own objects of one type
 * under one cp_id in exemplars or directives. "GetSchemaDefInstsByType_MCW" lists those objects as
 * grid rows with localized column headings. Both read vbz$db_obj_names joined to vbz$exemplars and
 * to vbz$directives, and keep only rows whose flags are 0.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

public class VtzpDefSchemaFldrSQLList extends VdbSQLList
{
  /**
   * The strings read msgs, a static field set when the class loads, so the message bundle is in
   * place before any instance is built.
   */
  public VtzpDefSchemaFldrSQLList()
  {
    String dbString =  null;

    // Slots are filled in the order cp_id, type, cp_id, type, for the exemplar branch and then the
    // directive branch. Each version subquery matches only on db_obj_id, so a row counts only when
    // its version_no is the highest for that object across every cp_id. UNION ALL may return an id
    // twice, but the IN test and distinct still give each schema once.
    dbString =
        "select distinct db_obj_schema from vbz$db_obj_names where " +
        "db_obj_id in (" +
            "select ex.db_obj_id from vbz$exemplars ex, " +
            "vbz$db_obj_names don " +
            "where ex.cp_id = %s " +
            "and ex.db_obj_id = don.db_obj_id " +
            "and don.db_obj_type = %s " +
            "and ex.flags = " + 0 +
            " and version_no = " +
            "(select max(version_no) from vbz$exemplars ei2 where " +
            "ex.db_obj_id = ei2.db_obj_id " +
            ") " +

            "UNION ALL " +

            "select di.db_obj_id from vbz$directives di, " +
            "vbz$db_obj_names don " +
            "where di.cp_id = %s " +
            "and di.db_obj_id = don.db_obj_id " +
            "and don.db_obj_type = %s " +
            "and di.flags = " + 0 +
            " and version_no = " +
            "(select max(version_no) from vbz$directives di2 where " +
            "di.db_obj_id = di2.db_obj_id " +
            ")" +
        ")";
    // This name is the key the schema folder payload passes to execute, so the two must match
    // exactly.
    addSQLItem("GetDefinitionSchemas",dbString);


    // Both branches share one column list. The first column is a constant message, 8500 for
    // exemplar rows and 8501 for directive rows. Next, DECODE turns db_obj_type into an English
    // label: 13 gives 'Table' and any unlisted code gives 'Unknown Type'. Schema and name follow.
    // Aliases come from messages 8502 to 8505 inside double quotes, so headings may hold spaces.
    // Each branch's slots take type, cp_id and version_no in that order, six in all.
    dbString =
          "select '" +
          msgs.getMessage("8500", false)+ "'" + " \""+ msgs.getMessage("8502",false)+ "\"" + ", " +
          "DECODE ( db_obj_type, " +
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
          "\"" + msgs.getMessage("8503",false)+"\"" + ", " +
          "db_obj_schema " +
          "\"" + msgs.getMessage("8504",false)+"\""+", " +
          "db_obj_name " + "\""+ msgs.getMessage("8505",false)+"\"" + " " +
          "from vbz$db_obj_names don, vbz$exemplars ex " +
          "where " +
          "don.db_obj_type = %s " +
          "and don.db_obj_id = ex.db_obj_id " +
          "and ex.cp_id = %s " +
          "and flags = " + 0 +
          " and ex.version_no = %s " +
          "UNION ALL " +
          "select " +
          "'" + msgs.getMessage("8501",false)+ "'" + " \""+ msgs.getMessage("8502",false)+ "\"" + ", " +
          "DECODE ( db_obj_type, " +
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
          "\"" + msgs.getMessage("8503",false)+"\"" + ", " +
          "db_obj_schema " +
          "\"" + msgs.getMessage("8504",false)+"\""+", " +
          "db_obj_name " + "\""+ msgs.getMessage("8505",false)+"\"" + " " +
          "from vbz$db_obj_names don, vbz$directives di " +
          "where " +
          "don.db_obj_type = %s " +
          "and don.db_obj_id = di.db_obj_id " +
          "and di.cp_id = %s " +
          "and flags = " + 0 +
          " and di.version_no = %s ";

    // getGridDataSourceAction looks up this template by name and expands it with doSubs, rather
    // than running it here.
    addSQLItem("GetSchemaDefInstsByType_MCW",dbString);
  }

    /**
   * Message bundle for this class.
   */
  private static MessageBundle msgs = VtzpDbComponent.m_msgBundle;

}
