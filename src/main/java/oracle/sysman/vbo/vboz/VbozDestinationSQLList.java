/*
 * Registers every named SQL statement the destination code runs against the vbz$ tables, once, in
 * a private constructor, and exposes them through the sqlList singleton. Callers fetch a statement
 * by name through getSQLItem and bind the markers in the order they appear. Destination rows are
 * keyed by CP_ID, db_name and version_no, and each carries a deployment_id that ties it to
 * scripts, logs and schema maps. Rows with flags = -1 are skipped by the version lookups.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;

/**
   SQL statements used by VbozDestination to load and save objects.
 */
public class VbozDestinationSQLList
		extends VdbSQLList
{


	static final long serialVersionUID = 3202584366828598817L;

	/**
	 * Declared before sqlList so it is initialized first. The constructor reads it to embed the
	 * status labels into GetDestinationStateText, and it would see null if sqlList moved above
	 * this field.
	 */
	private static MessageBundle vbozMsgs = MessageBundle.getMessageBundle("Vboz");
	/**
	   Constructs a list of all the statements used
	   to load and save VbozDestination objects and their peer AppObjects.
	 */
	private VbozDestinationSQLList()
	{



		// Thirteen bind markers in column order; mod_date comes from the database clock, not from
		// the caller.
		addSQLItem( "CreateDestination",
				  "INSERT INTO vbz$destinations (cp_id, db_name, dest_description, options, scratch_ts, version_no, " +
							 " deployment_id, trans_status, trans_history_id, exec_status, exec_history_id, flags, commit_interval, mod_date)" +
							 " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE )");

		// Writes a marker row with flags = -1 for a version. GetDestinationInfo,
		// GetVersionedDestinationInfo, GetDestinationDeploymentId and GetSinceVersion all exclude
		// such rows.
		addSQLItem( "CreateDeletedDestination",
				  "INSERT INTO vbz$destinations (cp_id, db_name, version_no," +
							 "deployment_id,  flags, mod_date)" +
							 " VALUES (?, ?, ?, ?, -1, SYSDATE )");

    addSQLItem( "RemoveDeletedDestinationVersion",
      "DELETE FROM VBZ$destinations WHERE CP_ID = ? and db_name = ? and version_no = ? and flags = -1");

		// Removes every version of the destination, marker rows included, since no version_no or
		// flags condition is given.
		addSQLItem( "RemoveDestination",
				  "DELETE FROM VBZ$destinations WHERE CP_ID = ? and db_name = ?");

    addSQLItem( "RemoveDestinationVersion",
				  "DELETE FROM VBZ$destinations WHERE CP_ID = ? and db_name = ? and version_no = ?");

		addSQLItem( "RemoveDestinationWithDeploymentId",
				  "DELETE FROM VBZ$destinations WHERE deployment_id = ? ");

		addSQLItem( "GetVersionedDestinationInfo",
				  "SELECT dest_description, trans_status, trans_history_id, " +
							 "exec_status, exec_history_id, deployment_id, flags, " +
							 "scratch_ts, options, version_no, mod_date, commit_interval " +
							 "FROM vbz$destinations " +
							 "WHERE CP_ID = ? and db_name = ? and flags != -1 and version_no = ? ");

		// CP_ID and db_name are bound twice, once for the outer query and once for the max
		// subquery. The subquery takes the maximum over all rows, so when the newest version is a
		// flags = -1 row, no row comes back.
		addSQLItem( "GetDestinationInfo",
				  "SELECT dest_description, trans_status, trans_history_id, " +
							 "exec_status, exec_history_id, deployment_id, flags, " +
							 "scratch_ts, options, version_no, mod_date, commit_interval " +
							 "FROM vbz$destinations " +
							 "WHERE CP_ID = ? and db_name = ? and flags != -1 and version_no =  " +
							 "(select max(version_no) from vbz$destinations where cp_id = ? and db_name = ? )");

		// Returns fewer columns than the other info queries, in a different order after
		// exec_history_id, so its results cannot be read by the same column positions.
		addSQLItem( "GetDestinationInfoWithDeployementId",
				  "SELECT dest_description, trans_status, trans_history_id, " +
							 "exec_status, exec_history_id, flags, " +
							 "scratch_ts, mod_date " +
							 "FROM vbz$destinations " +
							 "WHERE deployment_id = ? ");

	//	just update based on version_no
	addSQLItem( "UpdateDestination",
				  "UPDATE vbz$destinations SET dest_description = ?, flags = ?, " +
							 "scratch_ts = ?, options = ?, commit_interval = ?, mod_date = SYSDATE " +
							 "WHERE cp_id = ? and db_name = ? and version_no = ? ");




		addSQLItem( "GetScriptLines",
				  "SELECT script_line_type, script_line FROM vbz$scripts " +
							 "WHERE deployment_id = ? " +
							 "AND (script_section = 'PROCEED' " + //this section is processed by the app and is the only one worth saving
							 "OR script_section = 'COMMENT' " + //this section will appear in the script as a comment only so that the file is consistent w/the app log
							 ")" +
							 "ORDER BY script_line_no ASC");

		addSQLItem( "GetImpactLinesSince",
				  "SELECT log_line_no, log_line FROM vbz$impact_log " +
							 "WHERE deployment_id = ? " +
							 "AND log_line_no > ? " +
							 "ORDER BY log_line_no ASC");

		addSQLItem( "SetTransStatusAndHistoryId",
				  "UPDATE vbz$destinations SET trans_status = ?, trans_history_id = ? " +
							 "WHERE deployment_id = ? ");

		addSQLItem( "SetExecStatusAndHistoryId",
				  "UPDATE vbz$destinations SET exec_status = ?, exec_history_id = ? " +
							 "WHERE deployment_id = ? ");

		addSQLItem( "SetStatusAndHistoryIds",
				  "UPDATE vbz$destinations SET " +
							 "trans_status = ?, trans_history_id = ?, " +
							 "exec_status = ?, exec_history_id = ? " +
							 "WHERE deployment_id = ? ");

		// DISTINCT 1 yields at most one row, and only when the version was last modified before
		// the history entry started; an empty result means the script is not current.
		addSQLItem( "GetScriptCurrent",
				  "SELECT DISTINCT 1 " +
							 "FROM vbz$version cp, vbz$history hist " +
							 "WHERE cp.ocm_rep_obj_id = ? " +
							 "AND hist.history_id = ? " +
							 "AND cp.last_mod_date < hist.start_date");

		addSQLItem( "GetOutputLogLines",
				  "SELECT log_line FROM vbz$output_log " +
							 "WHERE history_id = ? " +
							 "ORDER BY log_line_no ASC");

		addSQLItem( "SaveOutputLogLine",
				  "insert into vbz$output_log " +
							 "( history_id, deployment_id," +
							 "log_line_no,log_line ) values (?, ?, ?, ?) ");

		// Deletes only log rows whose history entry is already gone, so the history rows must be
		// removed first for this statement to clear anything.
		addSQLItem( "DeleteOutputLogsForDest",
				  "delete from vbz$output_log l where deployment_id = ? " +
							 "and not exists( select * from vbz$history h where l.history_id = h.history_id ) ");

		// %s is not a JDBC bind marker: the history id list must be substituted into the text
		// before the statement is prepared. Only rows whose deployment no longer exists are
		// deleted.
		addSQLItem( "DeleteMultipleOutputLogsForHistory",
				  "delete from vbz$output_log l where history_id in (%s) " +
							 "and not exists( select * from vbz$destinations d where l.deployment_id = d.deployment_id )");

		addSQLItem( "AddEditedScriptLine",
				  "insert into vbz$edited_scripts " +
							 "( script_length, script_content, deployment_id, line_num ) " +
							 "values ( ?, ?, ?, ? )");

		addSQLItem( "GetEditedScriptLines",
				  "select script_length, line_num, script_content from vbz$edited_scripts " +
							 "where deployment_id = ? order by line_num");

		addSQLItem( "RemoveEditedScript",
				  "delete from vbz$edited_scripts where deployment_id = ? ");

	addSQLItem( "GetFlags",
				  "select flags from vbz$destinations where deployment_id = ? ");

	addSQLItem( "SetFlags",
				  "update vbz$destinations set flags = ?, mod_date = SYSDATE where deployment_id = ? ");


		addSQLItem( "GetSavedSchemaMaps",
				  "SELECT left_schema, right_schema FROM vbz$schemamaps WHERE ocm_rep_obj_id = ? ");

		// Copies the maps of a source version's deployment under a new owner id, which is bound
		// first. If the subquery finds no row, nothing is copied; if it finds more than one, the
		// database raises an error.
		addSQLItem( "CloneDestSchemaMaps",
				  "insert into vbz$schemamaps (ocm_rep_obj_id,left_schema,right_schema) " +
				"SELECT ?, left_schema, right_schema FROM vbz$schemamaps WHERE ocm_rep_obj_id = " +
				"(SELECT deployment_id FROM vbz$destinations WHERE CP_ID = ? and db_name = ? and version_no = ? )");

		addSQLItem( "InsertSchemaMap",
				  "insert into vbz$schemamaps (ocm_rep_obj_id,left_schema,right_schema) " +
				"values ( ?, ?, ? )");

		addSQLItem( "RemoveSchemaMap",
				  "delete from vbz$schemamaps where " +
				" ocm_rep_obj_id = ? and left_schema = ? and right_schema = ? ");

		addSQLItem("UpdateDestModDate",
	      "update vbz$destinations set mod_date = SYSDATE where deployment_id = ? ");

		addSQLItem("PurgeScripts",
			  "delete from vbz$scripts where deployment_id = ? ");

		addSQLItem("PurgeEditedScripts",
			  "delete from vbz$edited_scripts where deployment_id = ? ");

		addSQLItem("PurgeOutputLog",
			  "delete from vbz$output_log where deployment_id = ? ");

		addSQLItem("PurgeImpactLog",
			  "delete from vbz$impact_log where deployment_id = ? ");


		// Concatenates a translation label chosen by trans_status with an execution label chosen
		// by exec_status. Each label is read from the bundle once and written into the SQL as a
		// literal, so the text stays fixed for the life of the singleton. A status with no match
		// gives an empty string. For trans_status 1 and exec_status 9, the result is message 2019,
		// then a space, then message 2015.
		addSQLItem("GetDestinationStateText",
				new StringBuffer().append("select CONCAT ( DECODE(trans_status, -1, '")
				.append(vbozMsgs.getMessage("2008",false)).append("', ")
				.append(VbozDestination.TRANSLATION_UNDERWAY).append(", '")
				.append( vbozMsgs.getMessage("2009",false)).append("', ")
				.append(VbozDestination.TRANSLATION_DONE_NOERR).append(", '")
				.append( vbozMsgs.getMessage("2019",false)).append("', ")
				.append(VbozDestination.TRANSLATION_DONE_WARN).append(", '")
				.append( vbozMsgs.getMessage("2020",false)).append("', ")
				.append(VbozDestination.TRANSLATION_DONE_ERR).append(", '")
				.append( vbozMsgs.getMessage("2021",false)).append("', ")
				.append(VbozDestination.TRANSLATION_FAILED).append(", '")
				.append( vbozMsgs.getMessage("2011",false)).append("', ")
				.append("''), ")
				.append("DECODE(exec_status, ")
				.append(VbozDestination.JOB_SUBMITTED).append(", ' ")
				.append( vbozMsgs.getMessage("2012",false)).append("', ")
				.append(VbozDestination.EXECUTING_FORWARD).append(", ' ")
				.append( vbozMsgs.getMessage("2013",false)).append("', ")
				.append(VbozDestination.EXECUTING_BACKWARD).append(", ' ")
				.append( vbozMsgs.getMessage("2014",false)).append("', ")
				.append(VbozDestination.EXECUTION_SUCCEEDED).append(", ' ")
				.append( vbozMsgs.getMessage("2015",false)).append("', ")
				.append(VbozDestination.EXECUTION_FAILED).append(", ' ")
				.append( vbozMsgs.getMessage("2016",false)).append("', ")
				.append(VbozDestination.EXECUTION_COMMITTED).append(", ' ")
				.append( vbozMsgs.getMessage("2017",false)).append("', ")
				.append(VbozDestination.EXECUTION_ABANDONED).append(", ' ")
				.append( vbozMsgs.getMessage("2018",false)).append("', ")
				.append("'') )")
				.append(" from vbz$destinations where deployment_id = ? ")
				.toString() );



		addSQLItem( "GetDestinationDeploymentId",
                "SELECT deployment_id FROM vbz$destinations WHERE CP_ID = ? and db_name = ? and flags != -1 and version_no = ? ");

		// Only rows with options = 2 match, so for any other option the query returns no row.
		addSQLItem( "GetSinceVersion",
                "SELECT option3_sinceversion FROM vbz$destinations WHERE CP_ID = ? and db_name = ? and flags != -1 and version_no = ? and options = 2");

		addSQLItem( "UpdateDestinationSinceVersion",
                "UPDATE vbz$destinations SET option3_sinceversion = ?, mod_date = SYSDATE WHERE cp_id = ? and db_name = ? and version_no = ? ");

		// The literals 9 and 11 equal EXECUTION_SUCCEEDED and EXECUTION_COMMITTED and must follow
		// those constants if they change. With no matching rows, max yields a single NULL.
		addSQLItem( "GetLastExecVersion",
				"select max(version_no) from vbz$destinations where cp_id = ? and db_name = ? and (exec_status = 9 or exec_status = 11) ");

	}


	public static final VbozDestinationSQLList sqlList = //singleton class
			new VbozDestinationSQLList();



    /** Returns the named statement as a VbozDestinationSQL, the type the callers declare. */
    public VbozDestinationSQL getSQLItem(String name)
    {
        // Each call builds a new wrapper around the stored item; when the base lookup returns null
        // for an unknown name, null is passed through.
        VdbSQLItem item = super.getSQLItem(name);
        return (item == null) ? null : new VbozDestinationSQL(item);
    }
} // end class VbozDestinationSQLList
