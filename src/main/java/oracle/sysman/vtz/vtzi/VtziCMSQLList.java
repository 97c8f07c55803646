package oracle.sysman.vtz.vtzi;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

/**
 *  Contains all the Change Management related SQL statements
 *
 *
 */

public class VtziCMSQLList extends VdbSQLList
{
  /**
   * The bundle reference is copied once, when this class is initialised, so a later reassignment
   * of VtziDbComponent.m_msgBundle is not seen here. If it is still null at that point, the first
   * getMessage call in the constructor throws NullPointerException. Each message text is spliced
   * into SQL as a double-quoted column alias, so a text containing a double quote ends the alias
   * early. The text for "10107" is also placed inside a single-quoted literal as the NVL fallback,
   * so it must not contain a single quote. Because the aliases are built at construction, the
   * stored SQL keeps the wording from the bundle as it was then; a later change of locale does not
   * alter statements already registered.
   */
  private static MessageBundle msgs = VtziDbComponent.m_msgBundle;


  public VtziCMSQLList()
  {
    // Java would call the base constructor implicitly anyway. Either way it completes before any
    // addSQLItem call below runs.
    super();

    /**
     * Returns details about Plan/baseline given its Id and Type
     * Columns:
     * cp_name(Plan/Baseline name)
     * cp_id(Id of plan/Baseline)
     * cp_type(Type of plan i.e baseline or custom plan(user defined))
     *
     * Parameters:
     * cp_id(Id of plan/baseline)
     * cp_type(Type of plan i.e baseline or custom plan(user defined))
     *
     */
    addSQLItem("GetSinglePlanDetails", "select cp_name, cp_id, cp_type from vbz$change_plans " +
               "WHERE cp_id = ? AND cp_type = ? ");


    /**
     * Returns a list of all the users who have worked with plans/baselines or comparisons
     *
     */
    addSQLItem("GetCMUsers", "select distinct cp_user_name " +
               "from vbz$change_plans UNION " +
               "select distinct user_name " +
               "from vbz$comparisons UNION " +
	       "select ? from dual " +
	       "ORDER BY 1 asc");


    /**
     * Returns a list of names of all plans/baselines and comparisons of a given user.
     *
     */

    addSQLItem("GetCMUserObjects",
	       new StringBuffer().append
	       ("select decode(cp_type,1,'CMUSERALLOBJECTSBASELINES',0,'CMUSERALLOBJECTSPLANS') , decode(cp_type,1,'BASELINE',0,'PLAN') \"")
	       .append( msgs.getMessage( "8503", false )).append ("\"").append
	       (", cp_name ").append ("\"").append( msgs.getMessage( "8505", false )).append ("\"").append
	       (", TO_CHAR(cp_create_date, 'DD-MON-YYYY:HH24:MI:SS') ").append ("\"") .append( msgs.getMessage( "8510", false )).append ("\"").append
	       (", TO_CHAR(last_mod_date, 'DD-MON-YYYY:HH24:MI:SS') ").append ("\"") .append( msgs.getMessage( "8511", false )).append ("\"").append
	       (" , cp_id ").append
	       (" , CP_LATEST_VERSION_NO ")
	       .append ("\"").append( msgs.getMessage( "8512", false )).append ("\"").append
	       (" from vbz$change_plans, vbz$version WHERE cp_user_name = ? AND cp_id = ocm_rep_obj_id ").append
	       (" AND cp_latest_version_no = version_no AND (cp_type = 1 or cp_type = ?) ").append
	       (" UNION ").append
	       (" select 'CMUSERALLOBJECTSCOMPARISONS', 'COMPARISON', b.name , ").append
	       (" NVL(TO_CHAR(c.LAST_MOD_DATE,'DD-MON-YYYY:HH24:MI:SS'),'").append("").append( msgs.getMessage( "10107", false ) ).append("') , ").append
	       (" NVL(TO_CHAR(c.LAST_MOD_DATE,'DD-MON-YYYY:HH24:MI:SS'),'").append("").append( msgs.getMessage( "10107", false ) ).append("') ").append("\"") .append( msgs.getMessage( "10106", false )).append ("\"").append 
	       (", b.comparison_id , ").append
	       ("  b.LATEST_VERSION_NO ")
	       .append ("\"").append( msgs.getMessage( "8512", false )).append ("\"").append 
	       (" from vbz$comparisons b, vbz$comparison_results c where user_name=? and " +
		"b.comparison_id = c.comparison_id (+) and b.latest_version_no = c.version_no (+) ").toString()
	       );   
    
    /**
     * Same as GetCMUserObjects, but the rows are tagged as objects without access permission.
     * 
     */
    addSQLItem("GetCMUserObjectsNoAccess",
	       new StringBuffer().append 
	       ("select decode(cp_type,1,'CMUSERALLOBJECTSBASELINESNOACCESS',0,'CMUSERALLOBJECTSPLANSNOACCESS') , decode(cp_type,1,'BASELINE',0,'PLAN') \"")
	       .append( msgs.getMessage( "8503", false )).append ("\"").append
	       (", cp_name ").append ("\"").append( msgs.getMessage( "8505", false )).append ("\"").append
	       (", TO_CHAR(cp_create_date, 'DD-MON-YYYY:HH24:MI:SS') ").append ("\"") .append( msgs.getMessage( "8510", false )).append ("\"").append 
	       (", TO_CHAR(last_mod_date, 'DD-MON-YYYY:HH24:MI:SS') ").append ("\"") .append( msgs.getMessage( "8511", false )).append ("\"").append 
	       (" , cp_id ").append
	       (" , CP_LATEST_VERSION_NO ")
	       .append ("\"").append( msgs.getMessage( "8512", false )).append ("\"").append 
	       (" from vbz$change_plans, vbz$version WHERE cp_user_name = ? AND cp_id = ocm_rep_obj_id ").append
	       (" AND cp_latest_version_no = version_no AND (cp_type = 1 or cp_type = ?) ").append
	       (" UNION ").append
	       (" select 'CMUSERALLOBJECTSCOMPARISONSNOACCESS', 'COMPARISON', b.name , ").append 
	       (" NVL(TO_CHAR(c.LAST_MOD_DATE,'DD-MON-YYYY:HH24:MI:SS'),'").append("").append( msgs.getMessage( "10107", false ) ).append("') ,").append
	       (" NVL(TO_CHAR(c.LAST_MOD_DATE,'DD-MON-YYYY:HH24:MI:SS'),'").append("").append( msgs.getMessage( "10107", false ) ).append("') ").append("\"") .append( msgs.getMessage( "10106", false )).append ("\"").append
	       (" ,b.comparison_id , ").append 
	       (" b.LATEST_VERSION_NO ")
	       .append ("\"").append( msgs.getMessage( "8512", false )).append ("\"").append
	       (" from vbz$comparisons b, vbz$comparison_results c where user_name=? and " +
		"b.comparison_id = c.comparison_id (+) and b.latest_version_no = c.version_no (+) ").toString()
	       );   
    
    
    /**
     * Returns a list consisting of Id and Name of all active baselines of a user.
     *
     */
    addSQLItem("GetActiveBaselines_MCW", new StringBuffer().append
	       ("select cp_id, cp_name \"").append( msgs.getMessage( "9003", false )).append ("\"").append
	       (", cp_source_db ").append ("\"").append( msgs.getMessage( "8509", false )).append ("\"").append
	       (", TO_CHAR(cp_create_date, 'DD-MON-YYYY:HH24:MI:SS') ").append ("\"") .append( msgs.getMessage( "8510", false )).append ("\"").append 
	       (", TO_CHAR(last_mod_date, 'DD-MON-YYYY:HH24:MI:SS') ").append ("\"") .append( msgs.getMessage( "8511", false )).append ("\"").append 
	       (", CP_LATEST_VERSION_NO ")
	       .append ("\"").append( msgs.getMessage( "8512", false )).append ("\"").append 
	       (" from vbz$change_plans, vbz$version WHERE cp_type = 1 AND cp_user_name = ? ").append 
	       (" AND cp_id = ocm_rep_obj_id AND cp_latest_version_no = version_no order by UPPER(cp_name) asc ")
	       .toString());
       
    /**
     * Returns a list of all the definitions like Exemplars and directives given a Plan Id. It checks for Flags=0 i.e
     * only active definitions are returned. In addition to this it checks for the length, of the active definition having max version number
     * with version number not exceeding current plan version number.
     * For ex if there is a plan A with PLAN Id 1 having length 4. Now there are 2 other plans B(Id 3,length 4) and C(Id 2, length 2) derived
     * from plan A.
     * Now in Plan B which is length 4 , 3rd position exemplar is found to be deactivated(flags set to 1) here we look 
     * for the exemplar with the max version number and equal to and less than Plan B version but greater than all versions of the same exemplar 
     * in Plan A.
     * Similarly in Case of Plan C which of length 2 , which is derived from Plan A. Here we ignore the changes done in Plan A on Exemplars/Directives
     * after Plan C creation(i.e after length 2).
     *
     * Columns:
     * METADATA_RULE_ID(Id of the Directive/Exemplar)
     * RULE_TYPE 
     * NL_PLAN_OBJ (The type of the object BEXEMPLAR/DIRECTIVE/BDIRECTIVE/EXEMPLAR tells that current definition is a Exemplar Or Directive)
     * DB_OBJ_TYPE(Type of the object on which rule is applied like Table,View etc)
     * DB_OBJ_SCHEMA(Schema of the object)
     * DB_OBJ_NAME(Name of the object)
     *
     * Parameters:
     * CP_ID(Id of the current plan being Processed)
     * Plan Length(Length of the Plan)
     */
    addSQLItem("GetDefinition_MCW", new StringBuffer().append
	       ("select 'BEXEMPLAR', 'EXEMPLAR' \"")
	       .append( msgs.getMessage("8502", false)) 
	       .append ("\"").append (", ex.db_obj_id ").append
	       (", DECODE (db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " + 
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (")").append
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$exemplars ex ").append
	       ("where don.db_obj_id = ex.db_obj_id ").append 
	       ("and don.cp_id = ? and flags =0 and ex.version_no =  ").append 
	       ("(select max(version_no) from vbz$exemplars ex2 where ex.db_obj_id = ex2.db_obj_id " + 
		"and version_no <= ? ) ").append 
	       ("UNION ALL ").append 
	       ("select ").append 
	       ("'BDIRECTIVE'").append 
	       (", 'DIRECTIVE'").append (" \"").append (msgs.getMessage("8502", false)).append ("\"").append 
	       (", di.db_obj_id ").append 
	       (", DECODE (db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " +
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append 
	       (")").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$directives di ").append 
	       ("where don.db_obj_id = di.db_obj_id ").append 
	       ("and don.cp_id = ?  and flags = 0 and di.version_no = ").append 
	       ("(select max(version_no) from vbz$directives di2 where di.db_obj_id = di2.db_obj_id " + 
		"and version_no <= ? ) ")
	       .append ("order by 4,5,6 ").toString());

    /**
     * Returns a list of all the Exemplars and directives given a Baseline Id. It checks for Flags=0 i.e
     * only active definitions are returned. 
     * Columns:
     * METADATA_RULE_ID(Id of the Directive/Exemplar)
     * RULE_TYPE 
     * NL_PLAN_OBJ (The type of the object BEXEMPLAR/DIRECTIVE/BDIRECTIVE/EXEMPLAR tells that current definition is a Exemplar Or Directive)
     * DB_OBJ_TYPE(Type of the object on which rule is applied like Table,View etc)
     * DB_OBJ_SCHEMA(Schema of the object)
     * DB_OBJ_NAME(Name of the object)

     * Parameters:
     * CP_ID(Id of the current Baseline being Processed)
     * PLAN LENGTH(Length of the current baseline)
     */
    addSQLItem("GetDefinition_Baseline_MCW", new StringBuffer().append
	       ("select 'BEXEMPLAR', 'EXEMPLAR' \"")
	       .append( msgs.getMessage("8502", false)) 
	       .append ("\"").append
	       (", ex.db_obj_id ").append 
	       (", DECODE (db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " + 
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append 
	       (")").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$exemplars ex ").append 
	       ("where ").append 
	       ("don.db_obj_id = ex.db_obj_id ").append 
	       ("and don.db_obj_type != ").append (25).append 
	       (" and don.cp_id = ? ").append 
	       ("and flags = 0 and ex.version_no = ? ").append 
	       ("UNION ALL ").append 
	       ("select ").append 
	       ("'BDIRECTIVE'").append 
	       (", 'DIRECTIVE'").append (" \"").append (msgs.getMessage("8502", false)).append ("\"").append 
	       (", di.db_obj_id ").append 
	       (", DECODE (db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " +
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append 
	       (")").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$directives di ").append 
	       ("where ").append 
	       ("don.db_obj_id = di.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and di.version_no = ? ")
	       .toString());


    /**
     * Returns a list consisting of Id and Name of all active comparisons of a user.
     *
     
     */
    addSQLItem("GetActiveComparisons_MCW", new StringBuffer().append
	       ("select a.comparison_id, a.name \"").append( msgs.getMessage( "10062", false )).append ("\"").append
	       (", decode(a.left_owner,'','Database','Baseline') ").append ("\"").append( msgs.getMessage( "10063", false )).append ("\"").append
	       (", decode(a.right_owner,'','Database','Baseline') ").append ("\"").append( msgs.getMessage( "10064", false )).append ("\"").append
	       (", a.left_name ").append ("\"").append( msgs.getMessage( "10065", false )).append ("\"").append
	       (", a.right_name ").append ("\"").append( msgs.getMessage( "10066", false )).append ("\"").append
	       (", a.LATEST_VERSION_NO ")
	       .append ("\"").append( msgs.getMessage( "8512", false )).append ("\"").append 
	       (", NVL(TO_CHAR(b.LAST_MOD_DATE,'DD-MON-YYYY:HH24:MI:SS'),'").append("").append( msgs.getMessage( "10107", false ) ).append("') ").append("\"") .append( msgs.getMessage( "10106", false )).append ("\"").append 
	       (" from vbz$comparisons a, vbz$comparison_results b WHERE a.user_name = ? and " +
		"a.comparison_id = b.comparison_id (+) and a.latest_version_no = b.version_no (+) order by UPPER(a.name) asc ")
	       .toString());


    /**
     * Returns a list of all the exemplars and directives for a given plan where the db object type matches
     * the object type of the current exemplar/directive that is getting added to newPlan
     * Columns:
     * METADATA_RULE_ID(Id of the Directive/Exemplar)
     * RULE_TYPE 
     * NL_PLAN_OBJ (The type of the object BEXEMPLAR/DIRECTIVE/BDIRECTIVE/EXEMPLAR tells that current definition is a Exemplar Or Directive)
     * DB_OBJ_TYPE(Type of the object on which rule is applied like Table,View etc)
     * DB_OBJ_SCHEMA(Schema of the object)
     * DB_OBJ_NAME(Name of the object)
     *
     * Parameters:
     * DB_OBJ_TYPE(Applied rules should be of this given Type)
     * CP_ID(Id of the current plan being Processed)
     * Plan Length(Length of the Plan)
     */
    addSQLItem("GetPlanChangeRequestsGivenObjectType", new StringBuffer().append
	       ("select 'EXEMPLAR'  \"")
	       .append( msgs.getMessage("8502", false))
	       .append("\"").append
	       (", ex.db_obj_id ").append
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " + 
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       ("from vbz$db_obj_names don, vbz$exemplars ex ").append 
	       ("where ").append ("don.db_obj_type = ? ").append 
	       ("and don.db_obj_id = ex.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and ex.version_no = ").append 
	       ("(select max(version_no) from vbz$exemplars ex2 where ex.db_obj_id = ex2.db_obj_id  and version_no <= ? ) ").append 
	       ("UNION ALL ").append 
	       ("select 'DIRECTIVE' ").append (" \"").append (msgs.getMessage("8502", false)).append ("\"").append 
	       (", di.db_obj_id ").append 
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " +
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       ("from vbz$db_obj_names don, vbz$directives di ").append 
	       ("where ").append ("don.db_obj_type = ? ").append 
	       ("and don.db_obj_id = di.db_obj_id ").append 
	       ("and don.cp_id = ?  ").append 
	       ("and flags = 0 and di.version_no = ").append 
	       ("(select max(version_no) from vbz$directives di2 where di.db_obj_id = di2.db_obj_id  and version_no <= ? ) ").toString());



    /**
     * Returns a list of all the exemplars and directives for a given baseline where the db object type matches
     * the object type of the current exemplar/directive that is getting added to newPlan
     * Columns:
     * METADATA_RULE_ID(Id of the Directive/Exemplar)
     * RULE_TYPE 
     * NL_PLAN_OBJ (The type of the object BEXEMPLAR/DIRECTIVE/BDIRECTIVE/EXEMPLAR tells that current definition is a Exemplar Or Directive)
     * DB_OBJ_TYPE(Type of the object on which rule is applied like Table,View etc)
     * DB_OBJ_SCHEMA(Schema of the object)
     * DB_OBJ_NAME(Name of the object)

     * Parameters:
     * DB_OBJ_TYPE(Applied rules should be of this given Type)
     * CP_ID(Id of the current plan being Processed)
     * Baseline Version(Version of Baseline)
     */
    addSQLItem("GetBaselineChangeRequestsGivenObjectType", new StringBuffer().append
	       ("select 'EXEMPLAR'  \"")
	       .append( msgs.getMessage("8502", false))
	       .append("\"").append
	       (", ex.db_obj_id ").append
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " + 
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       ("from vbz$db_obj_names don, vbz$exemplars ex ").append 
	       ("where ").append ("don.db_obj_type = ? ").append 
	       ("and don.db_obj_id = ex.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and ex.version_no = ? ").append 
	       ("UNION ALL ").append 
	       ("select 'DIRECTIVE' ").append (" \"").append (msgs.getMessage("8502", false)).append ("\"").append 
	       (", di.db_obj_id ").append 
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " +
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       ("from vbz$db_obj_names don, vbz$directives di ").append 
	       ("where ").append ("don.db_obj_type = ? ").append 
	       ("and don.db_obj_id = di.db_obj_id ").append 
	       ("and don.cp_id = ?  ").append 
	       ("and flags = 0 and di.version_no = ?  ")
	       .toString());
    

    /**
     * Returns a list of all the exemplars and directives for a given plan where the db object type and object schema
     * matches with the object type and object schema of the current exemplar/directive that is getting added to newPlan
     * Columns:
     * METADATA_RULE_ID(Id of the Directive/Exemplar)
     * RULE_TYPE 
     * NL_PLAN_OBJ (The type of the object BEXEMPLAR/DIRECTIVE/BDIRECTIVE/EXEMPLAR tells that current definition is a Exemplar Or Directive)
     * DB_OBJ_TYPE(Type of the object on which rule is applied like Table,View etc)
     * DB_OBJ_SCHEMA(Schema of the object)
     * DB_OBJ_NAME(Name of the object)

     * Parameters:
     * DB_OBJ_TYPE(Applied rules should be of this given Type)
     * DB_OBJ_SCHEMA(Applied rules should be of this given Schema)
     * CP_ID(Id of the current plan being Processed)
     * Plan Length(Length of the Plan)
     */
    addSQLItem("GetPlanChangeRequestsGivenObjectTypeandSchema", new StringBuffer().append
	       ("select 'EXEMPLAR' \"")
	       .append( msgs.getMessage("8502", false))
	       .append("\"").append
	       (", ex.db_obj_id ").append
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " + 
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$exemplars ex ").append 
	       ("where ").append ("don.db_obj_type = ? and don.db_obj_schema = ? ").append 
	       ("and don.db_obj_id = ex.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and ex.version_no = ").append 
	       ("(select max(version_no) from vbz$exemplars ex2 where ex.db_obj_id = ex2.db_obj_id and version_no <= ? ) ").append 
	       ("UNION ALL ").append 
	       ("select ").append 
	       ("'DIRECTIVE'").append (" \"").append (msgs.getMessage("8502", false)).append ("\"").append 
	       (", di.db_obj_id ").append 
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " +
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$directives di ").append 
	       ("where ").append ("don.db_obj_type = ? and don.db_obj_schema = ? ").append 
	       ("and don.db_obj_id = di.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and di.version_no = ").append 
	       ("(select max(version_no) from vbz$directives di2 where di.db_obj_id = di2.db_obj_id   and version_no <= ? )")
	       .toString());
    

    /**
     * Returns a list of all the exemplars and directives for a given baseline where the db object type and object schema
     * matches with the object type and object schema of the current exemplar/directive that is getting added to newPlan
     * Columns:
     * METADATA_RULE_ID(Id of the Directive/Exemplar)
     * RULE_TYPE 
     * NL_PLAN_OBJ (The type of the object BEXEMPLAR/DIRECTIVE/BDIRECTIVE/EXEMPLAR tells that current definition is a Exemplar Or Directive)
     * DB_OBJ_TYPE(Type of the object on which rule is applied like Table,View etc)
     * DB_OBJ_SCHEMA(Schema of the object)
     * DB_OBJ_NAME(Name of the object)

     * Parameters:
     * DB_OBJ_TYPE(Applied rules should be of this given Type)
     * DB_OBJ_SCHEMA(Applied rules should be of this given schema)
     * CP_ID(Id of the current plan being Processed)
     * Baseline Version(Version of the current Baseline)
     */
    addSQLItem("GetBaselineChangeRequestsGivenObjectTypeandSchema", new StringBuffer().append
	       ("select 'EXEMPLAR' \"")
	       .append( msgs.getMessage("8502", false))
	       .append("\"").append
	       (", ex.db_obj_id ").append
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " + 
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$exemplars ex ").append 
	       ("where ").append ("don.db_obj_type = ? and don.db_obj_schema = ? ").append 
	       ("and don.db_obj_id = ex.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and ex.version_no = ? ").append 
	       ("UNION ALL ").append 
	       ("select ").append 
	       ("'DIRECTIVE'").append (" \"").append (msgs.getMessage("8502", false)).append ("\"").append 
	       (", di.db_obj_id ").append 
	       (", DECODE ( db_obj_type, ").append 
	       ("0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, " +
		"'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', " +
		"8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', " +
		"12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', " +
		"16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', " +
		"25, 'Instance', 28, 'Array Type', 29, 'Table Type', " +
		"30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', " +
		"33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, " +
		"'Snapshot Group', 'Unknown Type' ")
	       .append (") ").append 
	       ("\"").append( msgs.getMessage( "8503", false )).append ("\"").append 
	       (", db_obj_schema ").append ("\"") .append( msgs.getMessage( "8504", false )).append ("\"").append 
	       (", db_obj_name ").append ("\"") .append( msgs.getMessage( "8505", false )).append ("\"").append 
	       (" from vbz$db_obj_names don, vbz$directives di ").append 
	       ("where ").append ("don.db_obj_type = ? and don.db_obj_schema = ? ").append 
	       ("and don.db_obj_id = di.db_obj_id ").append 
	       ("and don.cp_id = ? ").append 
	       ("and flags = 0 and di.version_no = ? ")
	       .toString());
    
    /**
     * Returns the list of all the active comparisons for a given user from vbz$comparisons
     *
     */
    addSQLItem("GetActiveComparisons", "SELECT name, comparison_id, latest_version_no from " +
               "vbz$comparisons WHERE user_name = ? ORDER BY UPPER(name) asc");
  }
}
