/*
 * Holds the named SQL statements for the vbz$history table in a single shared list, `sqlList`. The
 * private constructor registers every statement once, when the class is initialised. Object-type,
 * operation and status numbers are spliced directly into the SQL text, while the remaining values
 * are bound through `?` parameters in the order they appear. Callers fetch a statement by name
 * through `getSQLItem`, which hands back a `VbozHistorySQL` wrapper.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;

public class VbozHistorySQLList extends VdbSQLList
{

	/**
	 * Private, so the only instance is `sqlList`; the status texts used below are read from
	 * `VbozImpl`'s message bundle at that moment and stay fixed afterwards.
	 */
	private VbozHistorySQLList()
	{
		super();

		// Copies owner, name and id from the change plan row and derives `object_type` by DECODE,
		// so `cp_type` 0 gives 1, 1 gives 2, and anything else gives 1. It binds nine values: id,
		// action owner, version, operation, both operands, status, monitored, then `cp_id`. If no
		// plan has that id, no row is inserted.
		addSQLItem("CreatePlanHistory",
			"INSERT INTO vbz$history (history_id, action_owner, object_type, object_owner, object_name, object_version," + 
            " operation, operand_1, operand_2, status, monitored, start_date, rep_obj_id ) " +
            " SELECT ?, ?, DECODE(cp.cp_type, 0, 1, 1, 2, 1) , cp.cp_user_name, cp.cp_name, ?, ?, ?, ?, ?, ?, SYSDATE, cp.cp_id FROM vbz$change_plans cp " +
            " WHERE cp.cp_id = ? ");
		
		// Takes twelve bound values, one per column except `start_date`, which is set from
		// SYSDATE.
		addSQLItem("CreateComparisonHistory",
			"INSERT INTO vbz$history (history_id, action_owner, object_type, object_owner, object_name, object_version," + 
            " operation, operand_1, operand_2, status, monitored, start_date, rep_obj_id ) " +
            " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, ? ) ");

		addSQLItem("RemoveHistory",
			"DELETE FROM vbz$history WHERE HISTORY_ID = ?");
		
		
		addSQLItem("GetHistoryInfo",
			"SELECT object_type, object_owner, object_name, object_version, " + 
            " operation, operand_1, operand_2, status, monitored, start_date, end_date " +
            " FROM vbz$history WHERE HISTORY_ID = ?");

		// Setting a status also stamps `end_date`, so a later status change overwrites the earlier
		// end time.
		addSQLItem("SetHistoryStatus",
			"UPDATE vbz$history SET status = ?, end_date = SYSDATE WHERE history_id = ?");

		// Supplies the `history_id` that the create statements expect as their first parameter.
		addSQLItem("GetNewHistoryId", "SELECT vbz$history_seq.nextval FROM DUAL");

		// Statuses not listed here, for example 5 or 50, fall through to the quoted fallback
		// string.
		addSQLItem("GetStatusText",
			"SELECT DECODE(status, " +
				"-1, '" + VbozImpl.m_vbozMsgBundle.getMessage("2008", false) + "', " +
				0 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2009", false) + "', " +
				1 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2019", false) + "', " +
				2 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2020", false) + "', " +
				3 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2021", false) + "', " +
				4 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2011", false) + "', " +
				6 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2012", false) + "', " +
				7 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2013", false) + "', " +
				8 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2014", false) + "', " +
				9 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2015", false) + "', " +
				10 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2016", false) + "', " +
				11 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2017", false) + "', " +
				12 + ", '" + VbozImpl.m_vbozMsgBundle.getMessage("2018", false) + "', " +
				"'***UNKNOWN DESTINATION STATE***'" + ") " +
            "FROM vbz$history WHERE history_id = ?");
		
		// A task counts as active when it is a plan with status 0, 7 or 8, or a baseline or
		// comparison with status 1. Results are newest first and limited to one owner.
		addSQLItem("GetActiveTaskInfo",
			"SELECT OBJECT_NAME, OBJECT_TYPE, OBJECT_OWNER, OPERATION, START_DATE, HISTORY_ID from vbz$history "+
            "where object_owner = ? and ((object_type = " + PLAN_OBJECT_TYPE + " and status in ( 0, " + 7 + ", " + 8 + " ) ) OR " +
			" (object_type = " + BASELINE_OBJECT_TYPE + " and status = 1 ) OR " +
			" (object_type = " + COMPARISON_OBJECT_TYPE + "and status = 1 )) order by START_DATE DESC");

		// Keeps plan rows with status 9 or 10 whose version still exists in vbz$version, and only
		// the latest row in each group sharing type, owner, name, version and `operand_1`.
		addSQLItem("GetPendingTaskInfo",
			" select a.object_name, a.operand_1, a.operand_2, a.status, a.history_id, a.object_owner, a.object_type " + 
			" from vbz$history a " + 
			" where a.object_owner = ? and a.object_type = " + PLAN_OBJECT_TYPE + " and exists (select * from vbz$version v where " + 
			      "              a.rep_obj_id = v.ocm_rep_obj_id and v.version_no = a.object_version ) " + 
			" and (a.status = " + 9 + " or " + 
			"  a.status = " + 10 + " ) " +
            " and a.start_date = ( " + 
			"  select max(start_date) from vbz$history b " + 
			" where a.object_type = b.object_type and a.object_owner = b.object_owner and "+ 
            "  a.object_name = b.object_name and a.object_version = b.object_version and " + 
            "  a.operand_1 = b.operand_1 ) order by a.start_date desc");            

		// Lists rows that are neither active nor the latest pending row, plus any row whose
		// version is gone. Unlike the active and pending queries, it is not filtered by owner.
		addSQLItem("GetHistoryTaskInfo",
			"SELECT OBJECT_NAME,OBJECT_TYPE,OBJECT_OWNER, OPERATION, STATUS, to_CHAR(START_DATE,'DD-MON-YYYY:HH24:MI:SS'), OBJECT_VERSION, history_id, OPERAND_1, OPERAND_2 " +
			" from vbz$history h " +
            " where (object_type = " + PLAN_OBJECT_TYPE + " and status not in ( 0, " + 7 + ", " + 8 + " ) " +
			" and  NOT ((h.status = " + 9 + " or " + 
			" h.status = " + 10 + " ) " +
            " and h.start_date = ( " + 
			"  select max(start_date) from vbz$history b " + 
			" where h.object_type = b.object_type and h.object_owner = b.object_owner and "+ 
            "  h.object_name = b.object_name and h.object_version = b.object_version and " + 
            "  h.operand_1 = b.operand_1 ) )) OR " +
			" (object_type = " + BASELINE_OBJECT_TYPE + " and status <> 1 ) OR " +
			" (object_type = " + COMPARISON_OBJECT_TYPE + "and status <> 1 ) OR not exists (select * from vbz$version v where " + 
			"          h.rep_obj_id = v.ocm_rep_obj_id and v.version_no = h.object_version ) " +
			" order by START_DATE DESC");

		// The join means no row comes back once the version has been removed from vbz$version.
		addSQLItem("GetHistoryCpIdAndVersion",
			"SELECT a.rep_obj_id, a.object_owner, a.object_name, a.object_version " +
			" from vbz$history a, vbz$version v " +
			" where history_id = ? " +
            " and v.ocm_rep_obj_id = a.rep_obj_id and v.version_no = a.object_version");

		addSQLItem("GetHistoryDiffIdAndVersion",
			"SELECT b.rep_obj_id, b.object_owner, b.object_name, b.object_version " +
			" from vbz$history b, vbz$comparison_results v " +
			" where b.history_id = ? and v.comparison_id = b.rep_obj_id and v.version_no = b.object_version");

		// The caller must replace `%s` with a list of history ids before executing; it is not a
		// bind parameter.
		addSQLItem("removeHistoryRecord",
			"delete from vbz$history where history_id in (%s)");

		addSQLItem("getHistoryCpIdVersionNoAndOperand1",
	            "select rep_obj_id, object_version, operand_1 from vbz$history a where a.history_id = ?");
	      
		addSQLItem("getSysDate","select to_char(SYSDATE,'DD-MON-YYYY, HH:MI A.M.') from dual");
		
		// Status 50 matches none of the active or pending filters and has no status text, so
		// purged plan rows show only in the history list.
		addSQLItem("purgeActiveRecord",
		      "update vbz$history set status = " + 50 + " where history_id in (%s)");

		addSQLItem("renameObject", "update vbz$history set object_name = ? where rep_obj_id = ?");

		addSQLItem("purgePendingRecord",
			      "update vbz$history set status = " + 50 + " where history_id in (%s)");
		
		// Removes only generate, capture and compare rows for the object; execute rows remain.
		addSQLItem("deleteHistoryGivenRepObjId", "delete from vbz$history where rep_obj_id = ? and ( operation = " + GENERATE_OPERATION +
											" or operation = " + CAPTURE_OPERATION + " or operation = " + COMPARE_OPERATION + " ) ");
		addSQLItem("deleteHistoryGivenRepObjIdAndVersion", "delete from vbz$history where rep_obj_id = ? and " + 
											" object_version = ? and ( operation = " + GENERATE_OPERATION +
											" or operation = " + CAPTURE_OPERATION + " or operation = " + COMPARE_OPERATION + " ) ");
	}
	
	/**
	 * Created during class initialisation; the int constants below are compile-time constants
	 * inlined into the SQL, so their later declaration does not matter.
	 */
	public static final VbozHistorySQLList sqlList = new VbozHistorySQLList();

	// Object types
	public static final int PLAN_OBJECT_TYPE = 1;
	public static final int BASELINE_OBJECT_TYPE = 2;
	public static final int COMPARISON_OBJECT_TYPE = 3;
	
	// Operations
	public static final int GENERATE_OPERATION = 1;
	public static final int EXECUTE_DO_OPERATION = 2;
	public static final int EXECUTE_UNDO_OPERATION = 3;
	public static final int EXECUTE_KEEP_OPERATION = 4;
	public static final int CAPTURE_OPERATION = 5;
	public static final int COMPARE_OPERATION = 6;
	

    /** Returns the named statement as a VbozHistorySQL, the type the callers declare. */
    public VbozHistorySQL getSQLItem(String name)
    {
        // An unknown name yields null, and each call builds a new wrapper around the shared item.
        VdbSQLItem item = super.getSQLItem(name);
        return (item == null) ? null : new VbozHistorySQL(item);
    }
}
