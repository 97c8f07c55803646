/*
 * Registers the named SQL statements used when listing, counting and finding plans, baselines and
 * comparisons, each added by name through addSQLItem. The constructor is private and runs once to
 * build the public sqlList instance, so every caller shares the same registered statements.
 */
package oracle.sysman.vtz.vtzx;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

public class VtzxImportExportSQLList extends VdbSQLList
{
  /**
   * Static fields initialize in textual order, so this bundle exists before sqlList runs the
   * constructor that reads message 10107 from it.
   */
  private static MessageBundle m_vtzMsgBundle = MessageBundle.getMessageBundle("Vtz");
  
  /**
   * The single instance of the SQL list.
   */
  public static final VtzxImportExportSQLList sqlList = new VtzxImportExportSQLList();

  private VtzxImportExportSQLList()
  {

    // GetPlans and GetBaselines differ only in cp_type, 0 versus 1. The version join keeps the row
    // whose version_no equals cp_latest_version_no, and the date comes back as text.
    addSQLItem
    (
      "GetPlans",
      
      "select cp_user_name, cp_name, cp_source_db, to_char(last_mod_date, " +
      "'dd-mon-yyyy:hh24:mi:ss'),cp_id from vbz$change_plans, vbz$version " +
      "where cp_type = 0 AND cp_id = ocm_rep_obj_id AND " +
      "cp_latest_version_no = version_no ORDER BY UPPER(cp_user_name),UPPER(cp_name) asc"
    );
    addSQLItem
    (
      "GetBaselines",
     
      "select cp_user_name, cp_name, cp_source_db, to_char(last_mod_date, " +
      "'dd-mon-yyyy:hh24:mi:ss'),cp_id from vbz$change_plans, vbz$version " +
      "where cp_type = 1 AND cp_id = ocm_rep_obj_id AND " +
      "cp_latest_version_no = version_no ORDER BY UPPER(cp_user_name),UPPER(cp_name) asc"
    );
    // The (+) outer joins keep comparisons that have no result row. Each side is shown as
    // owner.name, with the dot dropped when the owner is null. A null date becomes the message
    // 10107 text, which is fixed into the SQL once, at construction.
    addSQLItem
    (
      "GetComparisons",
      
       "select user_name, name, " +
       "CONCAT(CONCAT(CONCAT(CONCAT(left_owner, decode(left_owner, NULL, '', '.'))," +
       "left_name), '-'), CONCAT(CONCAT(right_owner, decode(right_owner, NULL, '', '.'))," +
       "right_name)), NVL(to_char(last_mod_date, 'dd-mon-yyyy:hh24:mi:ss'), '" + m_vtzMsgBundle.getMessage("10107", false) + "')," +
       "c.comparison_id, left_owner, right_owner " +
       "from vbz$comparisons c, vbz$comparison_results r " +
       "where c.comparison_id = r.comparison_id (+) " +
       "AND latest_version_no = version_no (+) ORDER BY UPPER(user_name),UPPER(name) asc"
    );
    // Each count query takes one bound id and returns a single count row.
    addSQLItem
    (
      "GetCountExemplars",
      
      "select count(*) " +
      "from vbz$exemplars " +
      "where cp_id = ?"
    );
    addSQLItem
    (
      "GetCountDirectives",
      
      "select count(*) " +
      "from vbz$directives " +
      "where cp_id = ?"
    );

    addSQLItem
    (
      "GetCountDestinations",
      
      "select count(*) " +
      "from vbz$destinations " +
      "where cp_id = ?"
    );

    addSQLItem
    (
      "GetCountComparisonResults",
      
      "select count(*) " +
      "from vbz$comparison_results " +
      "where comparison_id = ?"
    );

    // The first parameter is matched with LIKE, so the caller supplies any wildcards. The binds go
    // in order: name pattern, user name, plan type.
    addSQLItem
    (
      "FindPlanNames",      
      
      "SELECT cp_name from vbz$change_plans WHERE cp_name like ? AND cp_user_name = ? AND " +
      "cp_type = ? ORDER BY UPPER(cp_name) asc"
    );
    
    addSQLItem
    (
      "FindComparisonNames",      
      
      "SELECT name from vbz$comparisons WHERE name like ? AND user_name = ? ORDER BY UPPER(name) asc"
    );
 
  }
  
}
