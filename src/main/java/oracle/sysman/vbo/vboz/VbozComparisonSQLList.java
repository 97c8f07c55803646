/*
 * Registers named SQL statements for saved comparisons, their results and related change-plan
 * versions. The single static sqlList is built once, and callers fetch a statement by its key and
 * bind the ? placeholders in the order they appear.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLList;

/**
* This class is a list of SQL statments that can be acessed with a unique key.
*/
public class VbozComparisonSQLList extends VdbSQLList
{
    static private MessageBundle vbozMsgs =
		MessageBundle.getMessageBundle("Vboz");
    /**
    * Constructor
    */
    private VbozComparisonSQLList()
    {
	// Thirteen placeholders, bound in column-list order from comparison_id to description;
	// latest_version_no is supplied by the caller here.
	addSQLItem("CreateComparison",
		   "INSERT INTO vbz$comparisons " +
		   "(comparison_id, user_name, name, left_name, left_owner,  " +
		   "right_name, right_owner, options, latest_version_no, " +
		    "scope, left_version_no, right_version_no, description) " +
		    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
	);

    	// comparison_id is the twelfth and last bind, after the eleven SET values.
    	// latest_version_no is left unchanged, and in this list only IncrementComparisonVersion
    	// advances it.
    	addSQLItem("UpdateComparison",
		   "UPDATE vbz$comparisons " +
		   "SET user_name = ?, name = ?, left_name = ?, left_owner = ?,  " +
		   "right_name = ?, right_owner = ?, options = ?, scope = ?, left_version_no = ?, right_version_no = ? " +
		   ", description = ?  " +
		   "WHERE comparison_id = ?"
	);

	addSQLItem("GetComparisonInfo",
		    "SELECT user_name, name, left_name, left_owner, " +
		    "right_name, right_owner, options, scope, left_version_no, right_version_no, latest_version_no, description " +
		    "FROM vbz$comparisons " +
		    "WHERE comparison_id = ? "
	);

	// The database adds one in place; for example, 3 becomes 4, and GetLatestVersion reads the new
	// number back.
	addSQLItem("IncrementComparisonVersion",
		    "UPDATE vbz$comparisons " +
		    "SET latest_version_no = latest_version_no + 1 " +
		    "where comparison_id = ?"
	);

	addSQLItem("GetLatestVersion",
		    "SELECT latest_version_no " +
		    "from vbz$comparisons " +
		    "where comparison_id = ? "
	);

	// last_mod_date is stamped with the server's SYSDATE, so six values are bound and the
	// timestamp is not one of them.
	addSQLItem("CreateComparisonResult",
		    "INSERT INTO vbz$comparison_results " +
		    "(comparison_id, version_no, history_id, last_mod_date,  compare_data, left_version, right_version) " +
		    "VALUES( ?, ?, ?, SYSDATE, ?, ?, ? )"
	);


  // The join keeps only the result row whose version_no equals the comparison's latest_version_no,
  // giving its date and description.
  addSQLItem("GetMinComparisonResultInfo",
		"SELECT r.last_mod_date, c.description " +
    " FROM vbz$comparison_results r, vbz$comparisons c " +
		"WHERE r.comparison_id = ? and r.comparison_id = c.comparison_id and r.version_no = c.latest_version_no "
	);

	addSQLItem("GetComparisonResultInfo",
		"SELECT last_mod_date, compare_data  " +
		"FROM vbz$comparison_results r " +
		"WHERE comparison_id = ? and version_no = ? "
	);

	addSQLItem("GetComparisonRow",
		"SELECT count(*) " +
		"from vbz$comparisons " +
		"WHERE name = ? "
	);

	addSQLItem("RemoveComparison",
		"DELETE FROM VBZ$comparisons " +
		"WHERE comparison_id = ?"
	);

	// Rows come newest first because of the descending version order.
	addSQLItem("GetVersions",
        "select v.version_no, v.last_mod_date "+
		"from vbz$comparison_results v, vbz$comparisons p  " +
		 "where v.comparison_id = ? and " +
		 " v.comparison_id = p.comparison_id " +
		"order by v.version_no desc "
	);

	addSQLItem("RemoveVersion",
		"DELETE FROM VBZ$comparison_results " +
		"WHERE comparison_id = ? and version_no = ?"
	);

	addSQLItem("ComparisonResultCount",
		    "SELECT COUNT(*) " +
		    "from vbz$comparison_results " +
		    "where  comparison_id = ? and version_no = ? "
	);

	addSQLItem("GetSomeComparisonInfo",
		    "SELECT user_name, name, latest_version_no " +
		    "FROM vbz$comparisons " +
		    "WHERE comparison_id = ? "
	);
	
	addSQLItem("GetLatestBaselineVersionNo",
		    "select cp_latest_version_no " +
			"from vbz$change_plans " +
			"where cp_name = ? and cp_type = ? and cp_user_name = ? "
	);
	
	addSQLItem("GetComparisonResultLeftRightVersionNo",
		    "SELECT left_version, right_version  " +
		    "FROM vbz$comparison_results " +
		    "WHERE comparison_id = ? and version_no = ? "
	);
	
	// Finds the highest stored version below the plan's latest; for example, versions 1, 2 and 5
	// with latest 5 give 2. With no lower version, MAX yields a single NULL row.
	addSQLItem("GetSecondLatestBaselineVersionNo",
		    "select max(v.version_no) " +
			"from vbz$version v, vbz$change_plans c " +
			"where c.cp_name = ? and c.cp_type = ? and c.cp_user_name = ? " +
			"and v.ocm_rep_obj_id = c.cp_id " +
			"and v.version_no < c.cp_latest_version_no "
	);	

    }

    static public final VbozComparisonSQLList sqlList =
	new VbozComparisonSQLList();
}
