/*
 * Builds an OraTcl script, returned as numbered VbozLogLine rows, that runs a transaction's stored
 * steps against a database in a chosen direction and records progress in a checkpoint job table.
 * init fills fixed prologue and epilogue templates once per instance. getOraTcl reads the
 * transaction's rows from the repository and routes each through bodyCode into one of several line
 * vectors, wrapping numbered steps in step_N, revert_N and handler_N procs through startStep and
 * finishStep. It then closes the cleanup proc, appends the job-table helpers in doJobSpecific and
 * joins everything in getLineArray. The vectors and the m_steps, m_lastNextStepIndex and
 * deferStepActive fields are state shared between these methods, so they must run in the order
 * getOraTcl calls them.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Nothing here empties the line vectors, so every call that writes lines appends to what earlier
 * calls on the same instance left behind.
 */
public class VbztOraTclScript
{

	// ivar used to store java vectors of tcl code gathered from the SQL 
	protected Vector m_forward;
	/**
	 * Lines of the revert_N procs, emitted after the forward procs and run by the epilogue's
	 * revert loop.
	 */
	protected Vector m_reverse;
	/**
	 * Lines of the handler_N procs; these carry no step bookkeeping of their own.
	 */
	protected Vector m_handler;
	/**
	 * Body of the single cleanup proc, opened by startCleanup and closed by finishCleanup around
	 * the row loop.
	 */
	protected Vector m_cleanup;

	/**
	 * Step number of the repository row being processed; startProceed, startRevert and
	 * startHandler read it for the proc name, so it must be set before startStep is called.
	 */
	protected int m_steps;
	/**
	 * Index in m_forward of the setNextStep line of the most recently started proceed step, which
	 * getOraTcl overwrites with finish after the last row.
	 */
	protected int m_lastNextStepIndex = 0;

	// ivar used as templates to write the tcl code
	protected Vector m_prologue;
	/**
	 * Top-level Tcl placed last, which picks the first step from the checkpoint and drives the
	 * step loop.
	 */
	protected Vector m_epilogue;
	/**
	 * Prefix of the "set steps N" line that getLineArray inserts right after the prologue; the
	 * epilogue compares s_no against steps.
	 */
	static String m_setSteps = "set steps ";
	/**
	 * Rows whose step kind matches no known kind land here, ahead of the step procs.
	 */
	protected Vector m_comment;
	/**
	 * Holds ERROR and SETUP rows first, then the helper procs and the setupJobTable call from
	 * doJobSpecific, all of which run at top level before the epilogue.
	 */
	protected Vector m_jobSpecific;
	/**
	 * Static, so each constructor call replaces the list that all instances share.
	 */
	protected static VbztSQLList sqlList;
    /*
    * MessageBundle for producing locale specific messages.
    */
    private MessageBundle m_msgs;
    private Locale m_locale;
    /**
     * True after a deferred SQL line in the current step, so addCopyData re-runs that statement
     * when a copy fails; finishStep clears it.
     */
    private boolean deferStepActive = false;

	/**
	 * Builds both templates with messages from the bundle for m_locale, so the constructor must
	 * set m_locale before calling this; messageArgs is one reusable slot filled just before each
	 * formatted message.
	 */
	private void init()
    {
		// configuration info
		m_msgs = new MessageBundle("Vbz",m_locale);
        String[] messageArgs = new String[1];

		m_prologue = new Vector();
		m_prologue.addElement("# " + m_msgs.getMessage("3301", false)); 
		m_prologue.addElement("# ==============================================");
		m_prologue.addElement(" ");
        // connect_str is either "agent" or the name of a file holding the connect string
		m_prologue.addElement("set connect_str  [convertin $oramsg(agent_characterset) [lindex $argv 0]]");
		m_prologue.addElement("set job                  [convertin $oramsg(agent_characterset) [lindex $argv 1]]");
		m_prologue.addElement("set direction    [convertin $oramsg(agent_characterset) [lindex $argv 2]]");
		m_prologue.addElement("set role         [convertin $oramsg(agent_characterset) [lindex $argv 3]]");
		m_prologue.addElement("set last_direction $direction");
        // In agent mode the connect string is built as user/password@address from agent globals
        // and user_name is the agent user.
        m_prologue.addElement("if { $connect_str == \"agent\" } {");
        m_prologue.addElement("    global SMP_USER");
        m_prologue.addElement("    global SMP_PASSWORD");
        m_prologue.addElement("    global oramsg");
        m_prologue.addElement("    set connect_str $SMP_USER");
        m_prologue.addElement("    append connect_str \"/\"");
        m_prologue.addElement("    append connect_str $SMP_PASSWORD");
        m_prologue.addElement("    append connect_str \"@\"");
        m_prologue.addElement("    append connect_str $oramsg(db_address)");
        m_prologue.addElement("    set user_name $SMP_USER");
        m_prologue.addElement("} else {");
        // Otherwise the first line of the named file is the connect string, the file is removed
        // after reading, and user_name is the upper-cased text before the first slash, so
        // "u1/p@db" gives U1.
        m_prologue.addElement("    set cs_file $connect_str");
        m_prologue.addElement("    set cs_fileid [open $cs_file]");
        m_prologue.addElement("    set connect_str [gets $cs_fileid]");
        m_prologue.addElement("    close $cs_fileid");
        m_prologue.addElement("    file delete $cs_file");
        m_prologue.addElement("    set user_name [string range $connect_str 0 [expr [string first / $connect_str]-1]]");
        m_prologue.addElement("    set user_name [string toupper $user_name]");
        m_prologue.addElement("}");
		// The backslash keeps Tcl from substituting the dollar, so the table name contains a
		// literal dollar sign after the user prefix.
		m_prologue.addElement("set job_table_name \"$user_name.VBZ\\$CHECKPOINT_SID_9i\"");
		m_prologue.addElement("set addr [lindex [orainfo] 2]");
		m_prologue.addElement("set current_user $user_name");
		m_prologue.addElement(" ");
		// Sends progress to the job status channel through orajobstat when the job argument is
		// "true" and to standard output otherwise.
		m_prologue.addElement("proc sendMsg msg {");
		m_prologue.addElement("    global job addr ");
		m_prologue.addElement("    if {$job == \"true\"} {");
		m_prologue.addElement("        orajobstat $addr $msg");
		m_prologue.addElement("    } else {");
		m_prologue.addElement("        puts $msg;");
		m_prologue.addElement("    }");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		// Maps each of the four known direction words to a localized label, with a fallback
		// message for anything else.
		m_prologue.addElement("proc xlateDirection dir {");
		m_prologue.addElement("    if { $dir == \"proceed\" } {");
		m_prologue.addElement("      return \"" + m_msgs.getMessage("3327", false) + "\"");
		m_prologue.addElement("    } elseif { $dir == \"revert\" } {");
		m_prologue.addElement("      return \"" + m_msgs.getMessage("3328", false) + "\"");
		m_prologue.addElement("    } elseif { $dir == \"cleanup\" } {");
		m_prologue.addElement("      return \"" + m_msgs.getMessage("3329", false) + "\"");
		m_prologue.addElement("    } elseif { $dir == \"proceed_and_cleanup\" } {");
		m_prologue.addElement("      return \"" + m_msgs.getMessage("3330", false) + "\"");
		m_prologue.addElement("    } else {");
		m_prologue.addElement("      return \"" + m_msgs.getMessage("3331", false) + "\"");
		m_prologue.addElement("    }");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		m_prologue.addElement("sendMsg \"" + m_msgs.getMessage("3302", false) + "\"");
		// The placeholder is Tcl command text, so the direction label is resolved when the script
		// runs, not when it is built.
		messageArgs[0] = "[xlateDirection $direction]";
		m_prologue.addElement("sendMsg \"  " + m_msgs.getMessage("3303", false, messageArgs) + "\"");
		messageArgs[0] = "${user_name}";
		m_prologue.addElement("sendMsg \"  " + m_msgs.getMessage("3304", false, messageArgs) + "\"");
		m_prologue.addElement("sendMsg \" \" ");
		m_prologue.addElement(" ");

		// Tries an uncached logon first, passing the role unless it is NORMAL; if that raises an
		// error it falls back to a plain oralogon without the role.
		m_prologue.addElement("if { $role == \"NORMAL\"} {");
		m_prologue.addElement("    if { [ catch { set loh [oralogon_uncached $connect_str] } err ] } {");
		m_prologue.addElement("        set loh [oralogon $connect_str]");
		m_prologue.addElement("    }");
		m_prologue.addElement("} else {");
		m_prologue.addElement("    if { [ catch { set loh [oralogon_uncached $connect_str $role] } err ] } {");
		m_prologue.addElement("        set loh [oralogon $connect_str]");
		m_prologue.addElement("    }");
		m_prologue.addElement("}"); 
		m_prologue.addElement("set cur [oraopen $loh]");
		m_prologue.addElement(" ");
		// With autocommit off, a step's changes and its setStep update stay uncommitted until an
		// explicit oracommit, which lets the epilogue roll a failed step back.
		m_prologue.addElement("oraautocom $cur off");
		m_prologue.addElement(" ");

		// errorExit reports the pending Oracle error text and aborts the script;
		// errorExitWithOraError takes error text captured earlier, before a rollback could clear
		// it.
		m_prologue.addElement("proc errorExit msg {");
		m_prologue.addElement("    global oramsg");
		m_prologue.addElement("    sendMsg [convertout $oramsg(agent_characterset) $oramsg(errortxt)]");
		m_prologue.addElement("    orafail $msg");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		m_prologue.addElement("proc errorExitWithOraError {msg errMsg} {");
		m_prologue.addElement("    sendMsg $errMsg");
		m_prologue.addElement("    orafail $msg");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");

		m_prologue.addElement("# " + m_msgs.getMessage("3326", false));
		// Skips orachangeuser when the cursor already runs as the named user and records the new
		// user in current_user.
		m_prologue.addElement("proc cmchangeuser {cur name} {");
		m_prologue.addElement("    global current_user");
		m_prologue.addElement("    if {$name == $current_user} {");
		m_prologue.addElement("    } else {");
		m_prologue.addElement("      orachangeuser $cur $name");
		m_prologue.addElement("    }");
		m_prologue.addElement("    set current_user $name");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");

		m_prologue.addElement("# " + m_msgs.getMessage("3305", false));
		// Switches back to the logon user, failing hard if that fails; a failed or empty DBA role
		// query only sends a warning and the script continues.
		m_prologue.addElement("proc checkDBAPrivs cur {");	
		m_prologue.addElement("    global oramsg");
		m_prologue.addElement("    global user_name");
		m_prologue.addElement("    # " + m_msgs.getMessage("3307", false));
		m_prologue.addElement("    set code [catch {cmchangeuser $cur $user_name} ]");
		m_prologue.addElement("    if {$code != 0} {");
		messageArgs[0] = "${user_name}";
		m_prologue.addElement("        errorExit \"" + m_msgs.getMessage("3310", false, messageArgs) + "\"");
		m_prologue.addElement("    }");
		m_prologue.addElement("    # " + m_msgs.getMessage("3305", false));
		m_prologue.addElement("    set ckDBAsqlt \"select GRANTED_ROLE from SYS.DBA_ROLE_PRIVS where GRANTED_ROLE = 'DBA' and GRANTEE = (select USER from DUAL)\"");
		m_prologue.addElement("    set code [catch {orasql $cur $ckDBAsqlt} ]");
		m_prologue.addElement("    if {$code != 0} {");
		m_prologue.addElement("        sendMsg \"" + m_msgs.getMessage("3311", false, messageArgs) +"\"");  
		m_prologue.addElement("    }  else {");
		m_prologue.addElement("       set ckres [lindex [orafetch $cur] 0]");
		m_prologue.addElement("       if {$oramsg(rc) <= 0} {");
		m_prologue.addElement("        sendMsg \"" + m_msgs.getMessage("3311", false, messageArgs) +"\""); 
		m_prologue.addElement("       }");
		m_prologue.addElement("    }");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		m_prologue.addElement("checkDBAPrivs $cur"); 
		m_prologue.addElement(" ");
		// Ensures the checkpoint table and this run's row exist, records the current direction and
		// returns the last completed step, which the script stores in s_no.
		m_prologue.addElement("proc setupJobTable {cur p_id t_id s_id} {");
		m_prologue.addElement("    global oramsg");
		m_prologue.addElement("    global job_table_name");
		m_prologue.addElement("    global direction");
		m_prologue.addElement("    global last_direction");
		m_prologue.addElement("    set ctsql_text \"create table $job_table_name (PLAN_ID NUMBER, TRANS_ID NUMBER, SCRIPT_ID NUMBER(20), LAST_STEP NUMBER, LAST_DIRECTION VARCHAR2(20) NOT NULL, unique (PLAN_ID, TRANS_ID, SCRIPT_ID))\"");
		m_prologue.addElement("    set itsql_text \"insert into $job_table_name (PLAN_ID, TRANS_ID, SCRIPT_ID, LAST_STEP, LAST_DIRECTION) values ($p_id, $t_id, $s_id, 0, \'$direction\')\"");
		m_prologue.addElement("    set stsql_text \"select LAST_STEP, LAST_DIRECTION from $job_table_name where PLAN_ID = $p_id and TRANS_ID = $t_id and SCRIPT_ID = $s_id\"");
		m_prologue.addElement("    set atsql_text \"alter table $job_table_name add(LAST_DIRECTION VARCHAR2(20) DEFAULT 'proceed' NOT NULL)\"");
		m_prologue.addElement("    set utsql_text \"update $job_table_name set LAST_DIRECTION = '$direction' where PLAN_ID = $p_id and TRANS_ID = $t_id and SCRIPT_ID = $s_id\"");
		m_prologue.addElement(" ");
		// Creating the table fails when it already exists; then the LAST_DIRECTION column is added
		// for older tables, and failure of that too is ignored by resetting code.
		m_prologue.addElement("    set code [catch {orasql $cur $ctsql_text} ]");
		m_prologue.addElement("    if {$code != 0} {");
		m_prologue.addElement("        set code [catch {orasql $cur $atsql_text} ]");
		m_prologue.addElement("        if {$code != 0} {");
		m_prologue.addElement("            set code 0");
		m_prologue.addElement("        }");
		m_prologue.addElement("    }");
		m_prologue.addElement(" ");
		// A select error is fatal; a found row supplies s_no and last_direction, and a negative
		// fetch code is fatal.
		m_prologue.addElement("    set code [catch {orasql $cur $stsql_text} ]");
		m_prologue.addElement("    set errortxt \"\"");
		m_prologue.addElement("    if {$code != 0} {");
		messageArgs[0] = "${job_table_name}";
		m_prologue.addElement("     errorExit \"" + m_msgs.getMessage("3315", false, messageArgs) + "\"");
		m_prologue.addElement("    } else {");
		m_prologue.addElement("        set row [orafetch $cur]");
		m_prologue.addElement("        if {$oramsg(rc) > 0} {");
		m_prologue.addElement("            set s_no [lindex $row 0]");
		m_prologue.addElement("            set last_direction [lindex $row 1]");
		m_prologue.addElement("        } elseif {$oramsg(rc) != 0} {");
		m_prologue.addElement("            errorExit \"" + m_msgs.getMessage("3316", false, messageArgs) + "\"");
		m_prologue.addElement("        } elseif {$oramsg(rc) == 0} {");
		m_prologue.addElement("            if {[string compare errortxt $oramsg(errortxt)] == 1} {");
		m_prologue.addElement("                set code [catch {orasql $cur $itsql_text} ]");
		m_prologue.addElement("                set s_no 0");
		m_prologue.addElement("        }");
		m_prologue.addElement("    }");
		m_prologue.addElement("    }");
		// A previous proceed_and_cleanup run is treated as proceed, so the is_*_was_ variable
		// names in the epilogue only see proceed or revert.
		m_prologue.addElement("    if {$last_direction == \"proceed_and_cleanup\"} {");
		m_prologue.addElement("        set last_direction \"proceed\" ");
		m_prologue.addElement("    }");
		m_prologue.addElement("    if {$code != 0} {");
		m_prologue.addElement("        errorExit \"" + m_msgs.getMessage("3317", false, messageArgs) + "\"");
		m_prologue.addElement("    }");
		// Overwrites LAST_DIRECTION with this run's direction after the previous value was read
		// into last_direction.
		m_prologue.addElement("    set code [catch {orasql $cur $utsql_text} ]");
		m_prologue.addElement("    if {$code != 0} {");
		m_prologue.addElement("        errorExit \"" + m_msgs.getMessage("3315", false, messageArgs) + "\"");
		m_prologue.addElement("    }");
		// The proc's result is s_no; for example a prior run that stopped after step 2 yields 2.
		m_prologue.addElement("    expr $s_no");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		// The following is string building required for the MoveLongCommand
		m_prologue.addElement("###################################################################");
		m_prologue.addElement("# sourcecol destcol coldatatype sourcestmt deststmt commit_interval");
		m_prologue.addElement("###################################################################");
		m_prologue.addElement("# Executes the oramovelong given the above information. ");
		m_prologue.addElement(" ");
		// Fallback copy path: appends one numbered bind per destination column to the insert, so
		// three columns give "(:1,:2,:3)", and returns the oramovelong result, which addCopyData
		// treats as failed when non-zero.
		m_prologue.addElement("proc MoveLongCommand {cur cdargs} {");
		m_prologue.addElement(" ");
		m_prologue.addElement("    set sourcecols [lindex $cdargs 0]");
		m_prologue.addElement("    set destcols [lindex $cdargs 1]" );
		m_prologue.addElement("    set t [lindex $cdargs 2]");
		m_prologue.addElement("    set selectsql [lindex $cdargs 3]");
		m_prologue.addElement("    set insertsql [lindex $cdargs 4]");
		m_prologue.addElement("    set commit_interval [lindex $cdargs 5]");
		m_prologue.addElement(" ");
		m_prologue.addElement("    append insertsql \"(\"");
		m_prologue.addElement(" ");
		m_prologue.addElement("    for {set el 1} { $el <= [llength $destcols]} { incr el 1} {");
		m_prologue.addElement("        if {$el > 1} {");
		m_prologue.addElement("            append insertsql \",\"");
		m_prologue.addElement("        }");
		m_prologue.addElement("        append insertsql \":\"");
		m_prologue.addElement("        append insertsql $el");
		m_prologue.addElement("    }");
		m_prologue.addElement(" ");
		m_prologue.addElement("    append insertsql \")\"");
		m_prologue.addElement(" ");
		m_prologue.addElement("    oramovelong $cur $selectsql $insertsql $commit_interval");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		m_prologue.addElement("###################################################################");
		m_prologue.addElement("# sourcecol destcol coldatatype sourcestmt deststmt commit_interval");
		m_prologue.addElement("###################################################################");
		m_prologue.addElement(" ");
		// Turns the six-element argument list into a PL/SQL block that loops over the source query
		// and runs the destination statement with each source column as c1rec."COL"; the column
		// type and destination column list are read but not used here.
		m_prologue.addElement("proc CopyData cdargs {");
		m_prologue.addElement(" ");
		m_prologue.addElement("    set sourcecols [lindex $cdargs 0]");
		m_prologue.addElement("    set destcols [lindex $cdargs 1]" );
		m_prologue.addElement("    set t [lindex $cdargs 2]");
		m_prologue.addElement("    set sourcesql [lindex $cdargs 3]");
		m_prologue.addElement("    set destsql [lindex $cdargs 4]");
		m_prologue.addElement("    set commit_interval [lindex $cdargs 5]");
		m_prologue.addElement(" ");
		m_prologue.addElement("    set plsqlblock \"\"");
		m_prologue.addElement("    append plsqlblock \"declare\\n\"");
		m_prologue.addElement(" ");
		m_prologue.addElement("    append plsqlblock \"         \"");
		m_prologue.addElement("    append plsqlblock \"cursor c1 IS \\n\"");
		m_prologue.addElement("    append plsqlblock \"             \"");
		m_prologue.addElement("    append plsqlblock $sourcesql");
		m_prologue.addElement("    append plsqlblock \";\\n\"");
		// A positive commit interval adds a counter that commits every N rows, for example IF
		// MOD(counter, 100) = 0 with an interval of 100; otherwise only the final commit is
		// written.
		m_prologue.addElement("    if {$commit_interval > 0} {");
		m_prologue.addElement("        append plsqlblock \"         \"");
		m_prologue.addElement("        append plsqlblock \"counter NUMBER;\\n\"");
		m_prologue.addElement("    }");
		m_prologue.addElement("    append plsqlblock \"BEGIN\\n\"");
		m_prologue.addElement("    if {$commit_interval > 0} {");
		m_prologue.addElement("        append plsqlblock \"  \"");
		m_prologue.addElement("        append plsqlblock \"counter := 0;\\n\"");
		m_prologue.addElement("    }");
		m_prologue.addElement("    append plsqlblock \"  \"");
		m_prologue.addElement("    append plsqlblock \"FOR c1rec in c1 loop\\n\"");
		m_prologue.addElement("    append plsqlblock \"      \"");
		m_prologue.addElement("    append plsqlblock $destsql");
		m_prologue.addElement("    append plsqlblock \"(\"");
		m_prologue.addElement(" ");
		m_prologue.addElement("    set val  0");
		m_prologue.addElement(" ");
		// val puts a comma before every column after the first, so columns A and B give
		// c1rec."A",c1rec."B".
		m_prologue.addElement("    for {set el 0} { $el < [llength $sourcecols]} { incr el 1} {");
		m_prologue.addElement("        if {$val > 0} {");
		m_prologue.addElement("            append plsqlblock \",\"");
		m_prologue.addElement("        }");
		m_prologue.addElement("        append plsqlblock \"c1rec.\\\"\"");
		m_prologue.addElement("        append plsqlblock  [lindex $sourcecols $el]");
		m_prologue.addElement("        append plsqlblock  \\\"");
		m_prologue.addElement("        incr val");
		m_prologue.addElement("    }");
		m_prologue.addElement(" ");
		m_prologue.addElement("    append plsqlblock \");\\n\"");
		m_prologue.addElement("    if {$commit_interval > 0} {");
		m_prologue.addElement("        append plsqlblock \"      \"");
		m_prologue.addElement("        append plsqlblock \"counter := counter + 1;\\n\"");
		m_prologue.addElement("        append plsqlblock \"      \"");
		m_prologue.addElement("        append plsqlblock \"IF MOD(counter, \"");
		m_prologue.addElement("        append plsqlblock $commit_interval");
		m_prologue.addElement("        append plsqlblock \") = 0 THEN COMMIT; END IF;\\n\"");
		m_prologue.addElement("    }");
		m_prologue.addElement(" ");
		m_prologue.addElement("    append plsqlblock \"  \"");
		m_prologue.addElement("    append plsqlblock \"END loop;\\n\"");
		m_prologue.addElement("    append plsqlblock \"commit;\\n\"");
		// The final append returns the whole block, and as the proc's last command its value
		// becomes the result of CopyData.
		m_prologue.addElement("    append plsqlblock \"END;\\n\"");
		m_prologue.addElement("}");
		m_prologue.addElement(" ");
		m_prologue.addElement(" ");
		m_prologue.addElement("# " + m_msgs.getMessage("3312", false));
		m_prologue.addElement("# ========================================================");
		m_prologue.addElement(" ");

		// The epilogue runs after setupJobTable has set s_no, and after every step proc and the
		// cleanup proc are defined.
		m_epilogue = new Vector();
		m_epilogue.addElement(" ");
		m_epilogue.addElement("# " + m_msgs.getMessage("3313", false));
		m_epilogue.addElement("# ========================================================");
		m_epilogue.addElement(" ");
		// A forward run starts at step_(s_no+1), or at finish when every step is done, so a rerun
		// resumes after the last checkpoint.
		m_epilogue.addElement("if { $direction == \"proceed\" || $direction == \"proceed_and_cleanup\" } {");
		m_epilogue.addElement("    if { $s_no == $steps } {");
		m_epilogue.addElement("        set step \"finish\" ");
		m_epilogue.addElement("    } else { ");
		m_epilogue.addElement("        set step [format {step_%s} [expr {$s_no + 1} ] ]");
		m_epilogue.addElement("    } ");
		m_epilogue.addElement("    if {$steps == 0} {");
		m_epilogue.addElement("        deleteJobTableEntry $cur");
		m_epilogue.addElement("    } else {");
		m_epilogue.addElement("        if {$s_no != 0} {");
		// If a variable named is_proceed_was_<last_direction>_<s_no> exists, its value replaces
		// the start step; the catch leaves step unchanged when it does not.
		m_epilogue.addElement("            set code [catch {eval set step [format {$is_proceed_was_%s_%s} $last_direction $s_no]} msg]");
		m_epilogue.addElement("        }");
		// Each step proc sets the global step to its successor through setNextStep, so the loop
		// ends when the last forward step names finish.
		m_epilogue.addElement("        while { $step != \"finish\"} {");
		m_epilogue.addElement("            set code [catch {eval $step $cur} msg]");
		// On failure the step's work is rolled back and LAST_STEP is rewound by one and committed;
		// if step_3 fails with s_no 3, the table keeps 2 and a rerun starts at step_3 again.
		m_epilogue.addElement("            if {$code != 0} {");
		m_epilogue.addElement("                set errMsg [convertout $oramsg(agent_characterset) $oramsg(errortxt)]");
		m_epilogue.addElement("                oraroll $cur");
		m_epilogue.addElement("                setStep $cur [expr {$s_no-1}]");
		m_epilogue.addElement("                oracommit $cur");
		m_epilogue.addElement("                errorExitWithOraError $msg $errMsg");
		m_epilogue.addElement("            }");
		m_epilogue.addElement("        }");
		// The combined direction runs the cleanup proc only after the forward loop has completed.
		m_epilogue.addElement("        if {$direction == \"proceed_and_cleanup\"} {");
		m_epilogue.addElement("            set code [catch {cleanup $cur} msg]");
		m_epilogue.addElement("            if {$code != 0} {");
		m_epilogue.addElement("                set errMsg [convertout $oramsg(agent_characterset) $oramsg(errortxt)]");
		m_epilogue.addElement("                errorExitWithOraError $msg $errMsg");
		m_epilogue.addElement("            }");
		m_epilogue.addElement("        }");
		m_epilogue.addElement("    }");
		// Reverting starts at revert_(s_no), or at start when nothing was done, and follows each
		// revert proc's successor down to start.
		m_epilogue.addElement("} elseif { $direction == \"revert\" } {");
		m_epilogue.addElement("    if { $s_no == 0 } {");
		m_epilogue.addElement("        set step \"start\" ");
		m_epilogue.addElement("    } else { ");
		m_epilogue.addElement("        set step [format {revert_%s} $s_no ]");
		m_epilogue.addElement("    } ");
		m_epilogue.addElement("    if {$s_no != $steps} {");
		// When s_no differs from steps, an is_revert_was_<last_direction>_<s_no> variable, if
		// defined, chooses the first revert proc instead.
		m_epilogue.addElement("        set code [catch {eval set step [format {$is_revert_was_%s_%s} $last_direction $s_no]} msg]");
		m_epilogue.addElement("    }");
		m_epilogue.addElement("    while { $step != \"start\" } {");
		m_epilogue.addElement("        set code [catch { eval $step $cur} msg]");
		// On failure LAST_STEP is set one higher, so if revert_3 fails after setting s_no to 2,
		// the table keeps 3 and a rerun retries revert_3.
		m_epilogue.addElement("        if {$code != 0} {");
		m_epilogue.addElement("            set errMsg [convertout $oramsg(agent_characterset) $oramsg(errortxt)]");
		m_epilogue.addElement("            oraroll $cur");
		m_epilogue.addElement("            setStep $cur [expr { $s_no + 1} ]");
		m_epilogue.addElement("            oracommit $cur");   
		m_epilogue.addElement("            errorExitWithOraError $msg $errMsg");
		m_epilogue.addElement("        }");
		m_epilogue.addElement("    }");       
		// A completed revert removes this run's checkpoint row.
		m_epilogue.addElement("    deleteJobTableEntry $cur");
		// The cleanup direction runs only the cleanup proc, which also deletes the checkpoint row.
		m_epilogue.addElement("} elseif { $direction == \"cleanup\" } {");
		m_epilogue.addElement("    set code [catch {cleanup $cur} msg]");
		m_epilogue.addElement("    if {$code != 0} {");
		m_epilogue.addElement("        set errMsg [convertout $oramsg(agent_characterset) $oramsg(errortxt)]");
		m_epilogue.addElement("        errorExitWithOraError $msg $errMsg");
		m_epilogue.addElement("    }");
		m_epilogue.addElement("}");
		m_epilogue.addElement(" ");
		// Logoff tries the uncached variant first and falls back to plain oralogoff, matching the
		// logon above.
		m_epilogue.addElement("oraclose $cur");
        m_epilogue.addElement("if { [ catch { oralogoff_uncached $loh } err ] } {");
		m_epilogue.addElement("   oralogoff $loh");
        m_epilogue.addElement("}");
		m_epilogue.addElement(" ");
		m_epilogue.addElement("sendMsg { " + m_msgs.getMessage("3314", false) + "}");
		m_epilogue.addElement(" ");
	}

	/**
	 * Every vector must exist before init and getOraTcl append to them, and m_locale must be set
	 * before init creates the message bundle.
	 */
	public VbztOraTclScript(Locale locale)
	{
		m_forward = new Vector();
		m_reverse = new Vector();
		m_handler = new Vector();
		m_steps = 0;
		m_comment = new Vector();
		m_cleanup = new Vector();
		m_jobSpecific = new Vector();
		sqlList = new VbztSQLList();
		m_locale = locale;
		init();
	}

	/**
	* gather the prologue, database linkdown stuff and epilogue into
	* one VbozLogLine array to be passed back to the client application
	*/
	public VbozLogLine[] getOraTcl(int transId, VdbAutoCommitSession session)
	{
		VbozLogLine[] retVal = null;

		String curStep = "";
		int curStepnum = 0;
		int maxSteps = 0;
		String type;
		String step;
		String txt;
		boolean deferred = false;

		// The cleanup proc header is opened before the row loop because CLEANUP rows are appended
		// to m_cleanup while rows are read.
		startCleanup();

		try
		{

			// One query keyed by transaction id yields all of the script's rows; each row is step
			// number, line type, step kind and text.
			VdbStatement ps = session.createStatement(sqlList.getSQLItem("GetScriptLines").getStatement());
			try
			{
				ps.bindParameter(transId);
				VdbResultSet rs = session.executeQuery(ps);

				while (rs.next())
				{
					// m_steps is written before startStep so the proc started below takes this
					// row's number.
					m_steps = rs.getInt(1);
					type    = rs.getString(2);
					step     = rs.getString(3);
					txt      = rs.getString(4);

					// maxSteps becomes the step count written into "set steps N" and the number
					// used to close the last step.
					if ( m_steps  > maxSteps )
					{
						maxSteps = m_steps;
					}
					if (step.equals(VbztScript.PROCEED) ||
						 step.equals(VbztScript.REVERT)  ||
						 step.equals(VbztScript.HANDLER)    )
					{

						// a new step begins when the step number or step kind changes
						if ( m_steps != curStepnum || ! step.equals(curStep)  )
						{

							// curStepnum is 0 only before the first numbered step has opened, so
							// there is no proc to close yet.
							if ( curStepnum != 0 )
							{
								finishStep(curStep, curStepnum, deferred);
							}
							// Rows numbered 0 open no proc, so their lines go directly into the
							// vector at top level; the deferred flag is taken from the first row
							// of each step.
							if (m_steps != 0)
							{
								deferred = VbztScript.isDeferred(type);
								startStep(step, deferred);  
							}
							curStepnum = m_steps;
							curStep = step;
						}
						// Rows of one step and kind must be adjacent, since a return to an earlier
						// pair starts a second proc with the same name.
						if (step.equals(VbztScript.PROCEED))
						{
							bodyCode(m_forward, type, txt);
						}
						else if (step.equals(VbztScript.REVERT))
						{
							bodyCode(m_reverse, type, txt);
						}
						else
						{
							bodyCode(m_handler, type, txt);
						}
					}
					else if (step.equals(VbztScript.CLEANUP))
					{
						// Cleanup rows have no step procs; they all collect in the single cleanup
						// proc.
						bodyCode(m_cleanup, type, txt);
					}
					else if (step.equals(VbztScript.ERROR))
					{
						// Error and setup rows run at top level before the helper procs that
						// doJobSpecific appends to the same vector.
						bodyCode(m_jobSpecific, type, txt);
					}
					else if (step.equals(VbztScript.SETUP))
					{
						bodyCode(m_jobSpecific, type, txt);
					}
					else
					{
						// Any other step kind goes into the comment section just after "set steps
						// N".
						bodyCode(m_comment, type, txt);
					}
				}
				// maxSteps stays 0 when no row carries a non-zero step number, and then there is
				// no open proc or setNextStep line to patch; otherwise the last proceed step would
				// name step_(N+1), so its line is replaced by finish to stop the forward loop.
				if (maxSteps != 0)
				{
					finishStep(curStep, maxSteps, deferred);
					m_forward.setElementAt("    setNextStep \"finish\"", m_lastNextStepIndex);
				}
			}	
			finally
			{
				if ( ps != null )
				{
					ps.close();
				}
			}	
		}
		catch (VdbSQLException e1)
		{
			// SQL and connection errors are traced and passed on, so no script is assembled from
			// the rows read so far.
			VxxtTRACE.stackTrace(e1);
			throw new IllegalStateException(e1.toString());
		}

		catch (VdbLostConnectionException e1)
		{
			VxxtTRACE.stackTrace(e1);
			throw new IllegalStateException(e1.toString());
		}

		// Runs only when the query succeeded; closing cleanup and adding the job-table helpers
		// must precede getLineArray, which sizes its array from the vectors.
		finishCleanup();
		doJobSpecific(transId);
		retVal = getLineArray(maxSteps);
		return retVal;
	}  //end getOraTcl
	/**
	* returns the 'pieces' of the tcl script put in one array, each pieces
	* on a separate line
	*/
	protected VbozLogLine[]  getLineArray(int _stepNumber)
	{
		VbozLogLine[] retVal = null;
		// lineNo is the 1-based script line number, one ahead of the array index.
		int lineNo = 1;

		String stepLine = m_setSteps + _stepNumber;
		m_comment.addElement(" ");

		// The extra 2 slots hold the blank line and the "set steps N" line placed after the
		// prologue; m_comment already includes the blank added just above.
		retVal = new VbozLogLine[
                          m_prologue.size() + 
                          m_comment.size() +
                          m_forward.size() +
                          m_reverse.size() +
                          m_handler.size() +
                          m_cleanup.size() +
                          m_jobSpecific.size()+
                          m_epilogue.size() + 2];

		VbozLogLine tmpLine;
		Enumeration enumer = m_prologue.elements();
		while ( enumer.hasMoreElements() )
		{
			tmpLine = new VbozLogLine(lineNo++, (String)( enumer.nextElement() ) );
			// After the increment, index lineNo-2 is the slot of the line just numbered; with a
			// three-line prologue these fill indexes 0 to 2.
			retVal[lineNo-2] = tmpLine;
		}
		retVal[lineNo-1] = new VbozLogLine(lineNo++, " ");
		retVal[lineNo-1] = new VbozLogLine(lineNo++, stepLine);
		enumer = m_comment.elements();
		while ( enumer.hasMoreElements() )
		{
			tmpLine = new VbozLogLine(lineNo++, (String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}
		// Step, cleanup and helper procs come before the epilogue because Tcl needs a proc defined
		// before the epilogue calls it.
		enumer = m_forward.elements();
		while ( enumer.hasMoreElements() )
		{
			tmpLine = new VbozLogLine(lineNo++, (String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}
		enumer = m_reverse.elements();
		while ( enumer.hasMoreElements() )
		{
			tmpLine = new VbozLogLine(lineNo++, (String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}
		enumer = m_handler.elements();
		while ( enumer.hasMoreElements() )
		{
			tmpLine = new VbozLogLine(lineNo++, (String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}
		enumer = m_cleanup.elements();
		while ( enumer.hasMoreElements() )
		{
			tmpLine = new VbozLogLine(lineNo++, (String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}
		enumer = m_jobSpecific.elements();
		while ( enumer.hasMoreElements()   )
		{
			tmpLine = new VbozLogLine(lineNo++,(String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}

		enumer = m_epilogue.elements();
		while ( enumer.hasMoreElements()   )
		{
			tmpLine = new VbozLogLine(lineNo++,(String)( enumer.nextElement() ) );
			retVal[lineNo-2] = tmpLine;
		}
		return retVal;
	} //end getLineArray

	/** 
	* handles the creation of a step when the line read from the repository 
	* is at the beginning of the sequence of forward, reverse or handler messages
	*/

	public void startStep(String curStep, boolean deferred)
	{
		// Unknown step kinds start nothing, and HANDLER ignores the deferred flag.
		if (curStep.equals(VbztScript.PROCEED))
		{
			startProceed(deferred);
		}

		else if (curStep.equals(VbztScript.REVERT))
		{
			startRevert(deferred);
		}

		else if (curStep.equals(VbztScript.HANDLER))
		{
			startHandler();
		}
	} //end startStep

	/** 
	* handles the writing of the end of an step after reaching the last line 
	* of a specific step from the repository. The link down for specific step is written 
	*/
	public void finishStep(String curStep, int stepNum)
	{
		finishStep(curStep, stepNum, false);
	}
	public void finishStep(String curStep, int stepNum, boolean deferred)
	{
		// A deferred statement only affects copy steps inside the same step, so the flag is
		// cleared whenever any step closes.
		deferStepActive = false;

		if (curStep.equals(VbztScript.PROCEED))
		{
			finishProceed(stepNum, deferred);
		}

		else if (curStep.equals(VbztScript.REVERT))
		{
			finishRevert(stepNum, deferred);
		}
		else if (curStep.equals(VbztScript.HANDLER))
		{
			finishHandler(stepNum);
		}
	} //end finishStep
		
	/**
	* Writes the boundary marker for a new procedure in the forwardscript 
	*/
	protected void startProceed(boolean deferred)
	{
		// Opens proc step_N; a non-deferred step writes LAST_STEP = N at its start, while a
		// deferred one only sets s_no in memory and finishProceed writes and commits the
		// checkpoint at its end.
		String Nextstep = "";
		m_forward.addElement("proc step_" + m_steps + " cur {");
		m_forward.addElement("    global oramsg");
		if (!deferred)
		{
			m_forward.addElement("    setStep $cur " + m_steps);
		}
		else
		{
			m_forward.addElement("    setS_No " + m_steps);   
		}
		// need to save the place
		m_lastNextStepIndex = m_forward.size();
		// Step 3 names step_4; getOraTcl overwrites this line with finish if step 3 is the last
		// one.
		Nextstep = "step_" + (m_steps+1);
		m_forward.addElement("    setNextStep \"" + Nextstep + "\"");
	} //end startProceed

	/** 
	* adds escape characters to the sql string
	*/
	private String addEscapeChars(String sql)
	{
		// Backslash-escapes every Tcl-special character so the text stays literal inside a
		// double-quoted Tcl string, for example a$b[1] becomes a\$b\[1\]; sql must be non-null.
		String nsql = sql;

		int len = sql.length();
		StringBuffer sb = new StringBuffer(len);
		int escaped = 0;
		for (int i = 0; i < len; i++)
		{
			char c = sql.charAt(i);
			if (c == '{' || c == '}' || c == '\\' || c == '\"' ||
				 c == '$' || c == '[' || c == ']' )
			{
				sb.append('\\');
				escaped = 1;
			}
		sb.append(c);
		}
		// If nothing needed escaping, the original string is returned unchanged.
		if (escaped != 0)
		{
			nsql = new String(sb);
		}
		return nsql;
	} //end addEscapeChars

	/** 
	* Produces the SQL call to orasql
	*/
	protected void addOraSql(Vector store, String sqlTxt)
	{
		// The statement is echoed through sendMsg before orasql runs it, so the output shows the
		// statement that failed.
		sqlTxt = addEscapeChars(sqlTxt);

		store.addElement("    set sqlText [convertin $oramsg(agent_characterset) \"" + sqlTxt + "\"]");
		store.addElement("    sendMsg \"[convertout $oramsg(agent_characterset) $sqlText]\"");
		store.addElement("    orasql $cur $sqlText");

	} //end addOraSql
	/** 
	* Produces the SQL call to orasql for deferred statements
	*/
	protected void addOraSqlDefer(Vector storage, String sqlTxt)
	{
		sqlTxt = addEscapeChars(sqlTxt);

		// Using deferText instead of sqlText keeps this statement intact through later statements
		// in the step, so addCopyData can re-run it.
		storage.addElement("    set deferText [convertin $oramsg(agent_characterset) \"" + sqlTxt + "\"]");
		storage.addElement("    sendMsg \"[convertout $oramsg(agent_characterset) $deferText]\"");
		storage.addElement("    orasql $cur $deferText");
		deferStepActive = true;
	} //end addOraSqlDefer

	protected void addCopyData(Vector refVector, String sqlTxt)
	{
		// sqlText here is the six-element Tcl list that CopyData and MoveLongCommand unpack:
		// source columns, destination columns, column type, source query, destination statement
		// and commit interval.
		refVector.addElement("    set sqlText [convertin $oramsg(agent_characterset) \"" + addEscapeChars(sqlTxt) + " \"]");
		refVector.addElement("    sendMsg \"" + m_msgs.getMessage("3320", false) + " \"");
		refVector.addElement("    set tcl [CopyData $sqlText ]");
		refVector.addElement("    sendMsg \"[convertout $oramsg(agent_characterset) $tcl]\"");
		refVector.addElement("    oraplexec $cur $tcl ");
		refVector.addElement("    if { $oramsg(errortxt) != \"\" } {");
        // Only when a deferred statement was emitted earlier in this step is it re-run after a
        // copy error.
        if (deferStepActive)
        {
		    refVector.addElement("        orasql $cur $deferText");
        }
		// Only errors whose text contains 06502 fall back to MoveLongCommand; any other error, or
		// a non-zero fallback result, ends the script through errorExit.
		refVector.addElement("        if { [string first 06502 $oramsg(errortxt)] != -1 } {");
		refVector.addElement("            sendMsg \" " + m_msgs.getMessage("3324", false) + " \"");
		refVector.addElement("            set retval [MoveLongCommand $cur $sqlText ]");
		refVector.addElement("            if {$retval != 0} {");
		refVector.addElement("                errorExit \" " + m_msgs.getMessage("3325", false) + " \"");
		refVector.addElement("            }");
		refVector.addElement("        } else {");
		refVector.addElement("            errorExit \" " + m_msgs.getMessage("3325", false) + " \"");
		refVector.addElement("        }");
		refVector.addElement("    }");
	}

	/** 
	* Produces an anonymous plsql block
	*/
	protected void addOraPlSql(Vector refVector, String sqlTxt)
	{
		// Runs the text as an anonymous PL/SQL block, aborts on any error text and commits right
		// after a successful run.
		refVector.addElement("    set sqlText [convertin $oramsg(agent_characterset) \" " + addEscapeChars(sqlTxt) + " \"] ");
		refVector.addElement("    sendMsg \"[convertout $oramsg(agent_characterset) $sqlText]\"");
		refVector.addElement("    oraplexec $cur $sqlText ");
		refVector.addElement("    if { $oramsg(errortxt) != \"\" } {");
		refVector.addElement("        errorExit \"\"");
		refVector.addElement("    }");
		refVector.addElement("    oracommit $cur");
	}

	protected void addExec(Vector refVector, String sqlTxt)
	{
		// eval splits the escaped text into words and Tcl exec runs them as an operating-system
		// command.
		refVector.addElement("    set sqlText [convertin $oramsg(agent_characterset) \"" + addEscapeChars(sqlTxt) + " \"]");
		refVector.addElement("    sendMsg \"[convertout $oramsg(agent_characterset) $sqlText]\"");
		refVector.addElement("    eval exec $sqlText");
	}

	/**
	* writes the script to change the user during plsql execution
	*/
	protected void addChangeUser(Vector storage, String sqlTxt)
	{
		// The target user name is echoed and then switched to through cmchangeuser, which skips
		// the switch when it is already current.
		String userTxt = addEscapeChars(sqlTxt);
		storage.addElement("    sendMsg \" CONNECT AS: " + userTxt + " \"");
		storage.addElement("    cmchangeuser $cur [convertin $oramsg(agent_characterset) \"" + userTxt + "\" ]");
	}

	/**
	* writes the script to return to the master user
	*/
	protected void addResetUser(Vector storage)
	{
		// resetUser is defined in doJobSpecific and returns the cursor to user_name.
		storage.addElement("    resetUser $cur");
	}


	/**
	* Writes the statement needed for committting the transaction.
	*/
	protected void addOraCommit(Vector storage)
	{
		// Echoes COMMIT and then commits all uncommitted work on the cursor.
		storage.addElement("    sendMsg { COMMIT }");
		storage.addElement("    oracommit $cur");
	} //end addOraCommit

	/** 
	* writes the statement for displaying tcl comments to standard out
	*/
	protected void addComment(Vector storage, String comment)
	{
		// A null comment writes nothing; any other text is escaped and echoed at run time.
		if (comment != null)
		{
			storage.addElement("     sendMsg \" " + addEscapeChars(comment) + " \"");
		}
	} //end addComment

	/** 
	* writes raw tcl commands to the storage
	*/
	protected void addTCL(Vector storage, String tcl)
	{
		// Raw Tcl is copied unescaped, so it runs as written inside the enclosing proc or at top
		// level.
		if (tcl != null)
		{
			storage.addElement(tcl);
		}
	}//end addTCL
	/**
	* used when no method is dictated by the record type
	*/
	protected void addNoOp(Vector storage)
	{
	} // end addNoOp

	/** 
	* Ends the stored procedure of the forward script
	*/
	protected void finishProceed(int _stepNumber, boolean deferred)
	{
		// A deferred step records its checkpoint only here, after its body, and commits it with
		// the step's work; a non-deferred step already wrote it in startProceed.
		if (deferred)
		{
			m_forward.addElement("    setStep $cur " + _stepNumber);
			m_forward.addElement("    oracommit $cur");
		}
		m_forward.addElement("}");
		m_forward.addElement(" ");

	} // end finishProceed

	/** 
	* writes the boundary marker for a new procedure in the reverse script
	*/
	protected void startRevert()
	{
		startRevert(false);
	}

	protected void startRevert(boolean deferred)
	{
		// revert_N checkpoints N-1 and names revert_(N-1) as next, or start when N is 1, so the
		// epilogue's revert loop stops after it.
		String nextstep = "";
		m_reverse.addElement("proc revert_" + m_steps+ " cur {");
		m_reverse.addElement("    global oramsg");
		int lastStep = m_steps-1;
		nextstep = "start";
		if (lastStep != 0)
		{
			nextstep = "revert_" + lastStep;
		}
		// As in startProceed, a deferred revert only sets s_no here and finishRevert writes the
		// checkpoint.
		if (!deferred)
		{
			m_reverse.addElement("    setStep $cur " + lastStep);
		}
		else
		{
			m_reverse.addElement("    setS_No "  + lastStep);
		}
		m_reverse.addElement("    setNextStep \"" + nextstep + "\"");
	} //end startRevert

	/** 
	* writes the boundary marker for a new procedure in the handler script
	*/
	protected void startHandler()
	{
		// Handler procs only open and close; they get no setStep or setNextStep lines.
		m_handler.addElement("proc handler_" + m_steps+ " cur {");
		m_handler.addElement("    global oramsg");
	}


	/** 
	* Ends the stored procedure of the reverse script
	*/
	protected void finishRevert(int _stepNumber, boolean deferred)
	{
		// For revert_N the recorded step is N-1, committed together with the revert's work.
		if (deferred)
		{
			int stepStringNum = _stepNumber - 1;
			m_reverse.addElement("    setStep $cur " + stepStringNum);
			m_reverse.addElement("    oracommit $cur");
		}
		m_reverse.addElement("}");
		m_reverse.addElement(" ");
	} //end finishRevert

	/** 
	* Ends the stored procedure of the handler script
	*/
	protected void finishHandler(int _stepNumber)
	{
		m_handler.addElement("}");
		m_handler.addElement(" ");
	} // end finishHandler

	/** 
	* intializes the cleanup script
	*/
	protected void startCleanup()
	{
		// The cleanup proc starts with a localized start message; finishCleanup adds the job-table
		// delete and closing brace.
		m_cleanup.addElement("proc cleanup cur {");
		m_cleanup.addElement("    global oramsg");
		m_cleanup.addElement("    sendMsg {" + m_msgs.getMessage("3318", false) + "}");

	} // end startCleanup

	/** 
	* routine to narrow down the write functionality for each step
	*/

	protected void bodyCode(Vector storage, String sqltype, String code)
	{
		// Selects the emitter by the row's line type; COMMENT and COMMENT_DEFER behave the same
		// here, and unknown types emit nothing.
		if (sqltype.equals(VbztScript.SQL))
		{
			addOraSql(storage, code);
		}
		else if (sqltype.equals(VbztScript.SQL_DEFER))
		{
			addOraSqlDefer(storage, code);
		}
		else if (sqltype.equals(VbztScript.EXEC))
		{
			addExec(storage, code);
		}
		else if (sqltype.equals(VbztScript.CHANGE_USER))
		{
			addChangeUser(storage, code);
		}
		else if (sqltype.equals(VbztScript.PLSQL))
		{
			addOraPlSql(storage, code);
		}
		else if (sqltype.equals(VbztScript.COPY_DATA))
		{ 
			addCopyData(storage, code);
		}
		else if (sqltype.equals(VbztScript.COMMENT) ||
					sqltype.equals(VbztScript.COMMENT_DEFER) )
		{
			addComment(storage, code);
		}
		else if (sqltype.equals(VbztScript.COMMIT))
		{
			addOraCommit(storage);
		}
		else if (sqltype.equals(VbztScript.TCL ))
		{
			addTCL(storage, code);
		}
		else if (sqltype.equals(VbztScript.RESET_USER ))
		{
			addResetUser(storage);
		}
		else
		{
			addNoOp(storage);
		}
	} //end bodyCode

	/** 
	* writes the server side cleanup routines to delete job table
	*/

	protected void finishCleanup()
	{
		// Removing the checkpoint row is the cleanup proc's last action, after all CLEANUP rows.
		m_cleanup.addElement("    deleteJobTableEntry $cur ");
		m_cleanup.addElement("    sendMsg {" + m_msgs.getMessage("3319", false) + "}");
		m_cleanup.addElement("}");
		m_cleanup.addElement(" ");
	} // end finishCleanup

	/**
	* Specialized routine for setting up the job table for checkpointing
	*/
	protected void doJobSpecific(int transId)
	{
        // The transaction id is written into the SQL as a literal; PLANID and SCRIPTID are read as
        // globals that no line this class writes assigns.
        String[] messageArgs = new String[1];
		m_jobSpecific.addElement(" ");
		m_jobSpecific.addElement("proc deleteJobTableEntry cur {");
		m_jobSpecific.addElement("    global job_table_name");
		m_jobSpecific.addElement("    global user_name");
        m_jobSpecific.addElement("    global SCRIPTID");
		m_jobSpecific.addElement("    global PLANID");
		// Switches back to user_name first because the table name is qualified by the logon user
		// and steps may have changed user.
		m_jobSpecific.addElement("    set delete_text \"delete from $job_table_name where PLAN_ID = $PLANID and TRANS_ID = " + transId + " and SCRIPT_ID = $SCRIPTID\"");
		m_jobSpecific.addElement("    cmchangeuser $cur $user_name");
		m_jobSpecific.addElement("    set code [catch {orasql $cur $delete_text}]");
		m_jobSpecific.addElement("    if {$code != 0} {");
		messageArgs[0] = "${job_table_name}";
		m_jobSpecific.addElement("        errorExit \"" + m_msgs.getMessage("3322", false, messageArgs) + "\"");
		m_jobSpecific.addElement("    }");
		m_jobSpecific.addElement("    oracommit $cur");
		m_jobSpecific.addElement("}");

		m_jobSpecific.addElement(" ");
		// Sets only the in-memory s_no, which the epilogue uses to rewind or advance the
		// checkpoint after a failure.
		m_jobSpecific.addElement("proc setS_No {stepNo} {");
		m_jobSpecific.addElement("    global s_no");
		m_jobSpecific.addElement("    set s_no $stepNo");
		m_jobSpecific.addElement("}");
		m_jobSpecific.addElement(" ");
		// Updates s_no and LAST_STEP without committing; the commit comes from a later oracommit,
		// or is undone by oraroll on failure.
		m_jobSpecific.addElement("proc setStep {cur stepNo} {");
		m_jobSpecific.addElement("    global job_table_name");
		m_jobSpecific.addElement("    global user_name");
        m_jobSpecific.addElement("    global SCRIPTID");
		m_jobSpecific.addElement("    global PLANID");
		m_jobSpecific.addElement("    setS_No $stepNo");
		m_jobSpecific.addElement("    set update_text \"update $job_table_name set LAST_STEP = $stepNo where PLAN_ID = $PLANID and TRANS_ID = " + transId + " and SCRIPT_ID = $SCRIPTID\"");
		m_jobSpecific.addElement("    cmchangeuser $cur $user_name");
		m_jobSpecific.addElement("    set code [catch {orasql $cur $update_text}]");
		m_jobSpecific.addElement("    if {$code != 0} {");
		m_jobSpecific.addElement("        errorExit \"" + m_msgs.getMessage("3317", false, messageArgs) + "\"");
		m_jobSpecific.addElement("    }");
		m_jobSpecific.addElement("}");
		m_jobSpecific.addElement(" ");
		// Step procs call this to name their successor in the global step that the epilogue loop
		// evaluates.
		m_jobSpecific.addElement("proc setNextStep nextStep {");
		m_jobSpecific.addElement("    global step");
		m_jobSpecific.addElement("    set step $nextStep");
		m_jobSpecific.addElement("}");
		m_jobSpecific.addElement(" ");
		// Runs at top level when the script loads, after setupJobTable and the helpers it relies
		// on are defined, and sets s_no before the epilogue reads it.
		m_jobSpecific.addElement("set s_no [setupJobTable $cur $PLANID " + transId + " $SCRIPTID ]");
		m_jobSpecific.addElement(" ");
		// Returns the cursor to the logon user; emitted for RESET_USER rows by addResetUser.
		m_jobSpecific.addElement("proc resetUser cur {");
		m_jobSpecific.addElement("    global user_name");
		m_jobSpecific.addElement("    cmchangeuser $cur $user_name");
		m_jobSpecific.addElement("}");
		m_jobSpecific.addElement(" ");
	}
}
