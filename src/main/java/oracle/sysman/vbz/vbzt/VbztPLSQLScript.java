/*
 * Reads the script rows stored for one deployment in vbz$scripts and assembles them into a single
 * PL/SQL anonymous block, returned as numbered VbozLogLine entries. The constructor builds fixed
 * text: declarations and helper procedures, the opening of the main block, and its closing lines.
 * getOraTcl then reads the rows in section order. It opens and closes step_N and handler_N
 * procedures whenever the step number or section changes, and bodyCode routes each line by its
 * type into the vector for that section. Once all rows are read, it closes the cleanup procedure,
 * writes the step dispatch loop and the handler lookup, and getLineArray joins every vector in a
 * fixed order. No vector is ever cleared, so one instance serves one getOraTcl call.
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

public class VbztPLSQLScript  {


	/**
	 * Text of the step_N procedures built from PROCEED rows. getLineArray places it right after
	 * the declarations so that the dispatch loop in the main block can call these procedures.
	 */
	protected Vector m_forward;
	/**
	 * Text of the handler_N procedures built from HANDLER rows. They are called only through the
	 * lookup that finishProceedHandlerStep writes.
	 */
	protected Vector m_handler;
	/**
	 * Text of the single cleanup procedure. startCleanup opens it, CLEANUP rows fill it, and
	 * finishCleanup closes it.
	 */
	protected Vector m_cleanup;
	/**
	 * Step number of the row just read. startProceed and startHandler name their procedure from
	 * it, so it must hold the new row's number before startStep runs.
	 */
	protected int m_steps;
	/**
	 * Index in m_forward of the setNextStep line of the step procedure opened most recently.
	 * getOraTcl overwrites that line with 'finish' after the last row.
	 */
	protected int m_lastNextStepIndex;

	/**
	 * DECLARE section built by init: script variables, the checkpoint-table helpers, and the
	 * CopyData and MoveLong procedures.
	 */
	protected Vector m_prologue;
	protected Vector m_mainbody;
	protected Vector m_epilogue;
	/**
	 * The WHILE dispatch loop written by finishStep(int). Its open BEGIN and LOOP are closed by
	 * the first lines of m_epilogue1.
	 */
	protected Vector m_stepbody;
	/**
	 * Closing text: the exception part of the per-iteration block, END LOOP, the call to cleanup,
	 * and the outer exception handler and END of the whole script.
	 */
	protected Vector m_epilogue1;
	/**
	 * Highest step number seen on any HANDLER row. finishProceedHandlerStep writes one branch for
	 * each number from 1 up to this value.
	 */
	protected int m_handlersteps ;
	/**
	 * Handler lookup run before the dispatch loop whenever the checkpoint shows earlier progress.
	 */
	protected Vector m_proceedhandlerbody;

	/**
	 * Prefix of the one line getLineArray writes after the main body, which sets the generated
	 * steps variable to the highest step number.
	 */
	static String m_setSteps = "  steps := ";

	/**
	 * Body of the commentheader procedure. The constructor opens it, rows from sections not
	 * handled elsewhere add sendMsg lines to it, and getLineArray closes it.
	 */
	protected Vector m_comment;


	/**
	 * Lines from ERROR and SETUP rows. They run inline in the main block after steps is set and
	 * before the checkpoint lookup.
	 */
	protected Vector m_jobSpecific;

	private MessageBundle m_msgs;
	private Locale m_locale;

	/**
	 * Set once a SQL_DEFER line has been written in the current step, so that a later COPY_DATA
	 * fallback re-runs deferText. It is reset each time a step is finished.
	 */
	private boolean deferStepActive = false;

	/**
	 * Rows come grouped by section (ERROR, COMMENT, PROCEED, REVERT, CLEANUP, then any other
	 * section) and by script_line_no within each section. The step boundaries in getOraTcl depend
	 * on this grouping.
	 */
	private static final String GetScriptLines = "SELECT script_step_no, script_line_type, script_section, script_line FROM vbz$scripts WHERE deployment_id = ? ORDER BY DECODE( script_section, 'ERROR', 0, 'COMMENT', 1, 'PROCEED', 2, 'REVERT', 3, 'CLEANUP', 4, 5), script_line_no ASC";


	/**
	 * Needs m_locale to be set first, because the message bundle for the localized header lines is
	 * built from it.
	 */
	private void init() {
		m_msgs = new MessageBundle("Vbz", m_locale);
		String texts[]  = new String[1];
// prologue
// header
		m_prologue = new Vector();
		// Localized title line, written as a PL/SQL comment at the top of the script.
		m_prologue.addElement(new StringBuffer().append("-- ").append(m_msgs.getMessage("3301", false)).toString());
		m_prologue.addElement("-- ==============================================");
		m_prologue.addElement(" ");
		m_prologue.addElement("DECLARE");
		m_prologue.addElement(" ");
		// The trailing text is a comment inside the generated PL/SQL, so user_name keeps the fixed
		// value.
		m_prologue.addElement("  user_name VARCHAR2(30) := 'SYSTEM'; -- select user from dual;");
		// Qualified name of the checkpoint table, which holds one LAST_STEP row per SCRIPT_ID and
		// is what lets a rerun resume.
		m_prologue.addElement("  job_table_name VARCHAR2(30) := user_name || '.MGMT$REORG_CHECKPOINT';");
		m_prologue.addElement("  current_user VARCHAR2(30) := user_name ;");
		m_prologue.addElement("  s_no VARCHAR2(10) ;");
		m_prologue.addElement("  step VARCHAR2(10);");
		m_prologue.addElement("  steps VARCHAR2(10);");
		m_prologue.addElement("  deferText VARCHAR2(32767);");
		m_prologue.addElement("  error_exit EXCEPTION;");
		m_prologue.addElement("  sqlerr_msg VARCHAR2(100);");
		m_prologue.addElement("  scriptid REAL; ");
		m_prologue.addElement("  commit_interval NUMBER; ");
// PROCEED
		m_prologue.addElement("  is_proceed_was_proceed DBMS_SQL.VARCHAR2S;");
// HANDLER
		m_prologue.addElement("  handler VARCHAR2(10) := '';");
		m_prologue.addElement(" ");
		m_prologue.addElement("  -- functions and procedures");
		m_prologue.addElement(" ");
		m_prologue.addElement("  -- TBD: jobstat for jobs");
		m_prologue.addElement("  PROCEDURE sendMsg (msg VARCHAR2) IS");
		m_prologue.addElement("    msg1 VARCHAR2(255);");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    msg1 := SUBSTR (msg, 1, 255);");
		m_prologue.addElement("    dbms_output.put_line (msg1);");
		m_prologue.addElement("  END sendMsg;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  PROCEDURE errorExit (msg VARCHAR2) IS");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    sendMsg (msg);");
		m_prologue.addElement("    sendMsg ('errorExit!');");
		m_prologue.addElement("    RAISE error_exit;");
		m_prologue.addElement("    return; -- TBD orafail?");
		m_prologue.addElement("  END errorExit;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  PROCEDURE errorExitWithOraError (msg VARCHAR2, errMsg VARCHAR2) IS");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    sendMsg (msg);");
		m_prologue.addElement("    sendMsg (errMsg);");
		m_prologue.addElement("    sendMsg ('errorExitWithOraError!');");
		m_prologue.addElement("    RAISE error_exit;");
		m_prologue.addElement("    return; -- TBD orafail?");
		m_prologue.addElement("  END errorExitWithOraError;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  -- checkDBAPrivs ()");
		m_prologue.addElement("  PROCEDURE checkDBAPrivs IS");
		m_prologue.addElement("    granted_role REAL := 0;");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    SELECT 1 INTO granted_role FROM SYS.DBA_ROLE_PRIVS WHERE GRANTED_ROLE = 'DBA' AND GRANTEE = (SELECT USER FROM DUAL);");
		m_prologue.addElement("  EXCEPTION");
		m_prologue.addElement("    WHEN NO_DATA_FOUND THEN");
		m_prologue.addElement("      sendMsg ('WARNING checking privileges...User ' || user_name || ' does not have DBA privileges.');");
		m_prologue.addElement("      sendMsg ('The script will fail if it tries to perform operations for which the user lacks the appropriate privilege.');");
		m_prologue.addElement("  END checkDBAPrivs;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  -- setUpJobTable ()");
		m_prologue.addElement(" ");
		// Returns the last completed step for s_id. It first tries to create the table and ignores
		// any failure, such as the table already existing, and inserts a row with step 0 when none
		// is found.
		m_prologue.addElement("  FUNCTION setUpJobTable (s_id IN INTEGER) RETURN VARCHAR2 IS");
		m_prologue.addElement("    ctsql_text VARCHAR2(200) := 'CREATE TABLE ' || job_table_name || '(SCRIPT_ID NUMBER, LAST_STEP NUMBER, unique (SCRIPT_ID))';");
		m_prologue.addElement("    itsql_text VARCHAR2(200) := 'INSERT INTO ' || job_table_name || ' (SCRIPT_ID, LAST_STEP) values (:1, 0)';");
		m_prologue.addElement("    stsql_text VARCHAR2(200) := 'SELECT last_step FROM ' || job_table_name || ' WHERE script_id = :1';");
		m_prologue.addElement(" ");
		m_prologue.addElement("    TYPE CurTyp IS REF CURSOR;  -- define weak REF CURSOR type");
		m_prologue.addElement("    stsql_cur CurTyp;  -- declare cursor variable");
		m_prologue.addElement(" ");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    BEGIN");
		m_prologue.addElement("      EXECUTE IMMEDIATE ctsql_text;");
		m_prologue.addElement("    EXCEPTION");
		m_prologue.addElement("      WHEN OTHERS THEN");
		m_prologue.addElement("        NULL;");
		m_prologue.addElement("    END;");
		m_prologue.addElement(" ");
		m_prologue.addElement("    BEGIN");
		m_prologue.addElement("      OPEN stsql_cur FOR  -- open cursor variable");
		m_prologue.addElement("        stsql_text USING  s_id;");
		m_prologue.addElement("      FETCH stsql_cur INTO s_no;");
		m_prologue.addElement("      IF stsql_cur%FOUND THEN");
		m_prologue.addElement("        NULL;");
		m_prologue.addElement("      ELSE");
		m_prologue.addElement("        EXECUTE IMMEDIATE itsql_text USING s_id;");
		m_prologue.addElement("        s_no := 0;");
		m_prologue.addElement("      END IF;");
		m_prologue.addElement("      CLOSE stsql_cur;");
		m_prologue.addElement("    EXCEPTION");
		m_prologue.addElement("      WHEN OTHERS THEN");
		m_prologue.addElement("        errorExit ('ERROR selecting or inserting from ' || job_table_name); -- TBD");
		m_prologue.addElement("    END;");
		m_prologue.addElement(" ");
		m_prologue.addElement("    return s_no;");
		m_prologue.addElement(" ");
		m_prologue.addElement("    EXCEPTION");
		m_prologue.addElement("      WHEN OTHERS THEN");
		m_prologue.addElement("        errorExit ('ERROR accessing ' || job_table_name); -- TBD");
		m_prologue.addElement("  END setUpJobTable;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  -- deleteJobTableEntry");
		// Removes this script's checkpoint row and commits. It exits with an error when no row was
		// deleted.
		m_prologue.addElement("  PROCEDURE deleteJobTableEntry IS");
		m_prologue.addElement("    delete_text VARCHAR2(200) := 'DELETE FROM ' || job_table_name || ' WHERE SCRIPT_ID = :1';");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement(" ");
		m_prologue.addElement("    BEGIN");
		m_prologue.addElement("      EXECUTE IMMEDIATE delete_text USING scriptid;");
		m_prologue.addElement("      IF SQL%NOTFOUND THEN");
		m_prologue.addElement("        errorExit ('ERROR deleting entry from ' || job_table_name); -- TBD");
		m_prologue.addElement("      END IF;");
		m_prologue.addElement("      EXCEPTION");
		m_prologue.addElement("        WHEN OTHERS THEN");
		m_prologue.addElement("          errorExit ('ERROR deleting entry from ' || job_table_name); -- TBD");
		m_prologue.addElement("      END;");
		m_prologue.addElement(" ");
		m_prologue.addElement("    COMMIT;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  END deleteJobTableEntry;");
		m_prologue.addElement(" ");
		// Updates only the in-memory s_no. setStep below also writes the value to the checkpoint
		// table, so deferred steps use this one at their start.
		m_prologue.addElement("  PROCEDURE setS_No (stepNo VARCHAR2) IS");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    s_no := stepNo;");
		m_prologue.addElement("  END setS_No;");
		m_prologue.addElement(" ");
		m_prologue.addElement("  PROCEDURE setStep (stepNo VARCHAR2) IS");
		m_prologue.addElement("    update_text VARCHAR2(200) := 'UPDATE ' || job_table_name || ' SET last_step = :1 WHERE script_id = :2';");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    setS_No (stepNo);");
		m_prologue.addElement("    -- update job table");
		m_prologue.addElement("    EXECUTE IMMEDIATE update_text USING stepNo, scriptid;");
		m_prologue.addElement("    IF SQL%NOTFOUND THEN");
		m_prologue.addElement("      sendMsg ('NOTFOUND EXCEPTION: update_text: ' || update_text);");
		m_prologue.addElement("      errorExit ('ERROR accessing ' || job_table_name);");
		m_prologue.addElement("    END IF;");
		m_prologue.addElement("  EXCEPTION");
		m_prologue.addElement("    WHEN OTHERS THEN");
		m_prologue.addElement("      errorExit ('ERROR accessing ' || job_table_name);");
		m_prologue.addElement("  END setStep;");
		m_prologue.addElement(" ");
		// Sets the variable the dispatch loop tests. The loop ends once a step sets it to
		// 'finish'.
		m_prologue.addElement("  PROCEDURE setNextStep (nextStep VARCHAR2) IS");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    step := nextStep;");
		m_prologue.addElement("  END setNextStep;");
		m_prologue.addElement(" ");
		// Builds and runs a dynamic block that loops over a cursor on sourcesql and calls destsql
		// with the record's columns. When commit_interval is above 0 it commits every
		// commit_interval rows, for example every 100th row with 100.
		m_prologue.addElement("  PROCEDURE CopyData (sourcecols VARCHAR2, destcols VARCHAR2, t VARCHAR2, sourcesql VARCHAR2, destsql VARCHAR2, commit_interval INTEGER) IS");
		m_prologue.addElement("\tsource VARCHAR2(500) := '';");
		m_prologue.addElement("\tplsqlblock VARCHAR2(5000) := '';");
		m_prologue.addElement("  BEGIN");
		m_prologue.addElement("    plsqlblock := 'declare ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || '    ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'cursor c1 IS    ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || sourcesql;");
		m_prologue.addElement("    plsqlblock := plsqlblock || ';    ';");
		m_prologue.addElement("    IF (commit_interval > 0) THEN");
		m_prologue.addElement("\t  plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("        plsqlblock := plsqlblock || 'counter NUMBER;        ';");
		m_prologue.addElement("    END IF;");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'BEGIN    ';");
		m_prologue.addElement("    IF (commit_interval > 0) THEN");
		m_prologue.addElement("\t  plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("        plsqlblock := plsqlblock || 'counter := 0;';");
		m_prologue.addElement("    END IF;");
		m_prologue.addElement("    plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'FOR c1rec IN c1 LOOP    ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || destsql;");
		m_prologue.addElement("    plsqlblock := plsqlblock || '(';");
		m_prologue.addElement(" ");
		// For a sourcecols value of ' "A" "B"', the first REPLACE gives ' "A", c1rec."B"' and the
		// second gives 'c1rec."A", c1rec."B"'.
		m_prologue.addElement("    source := REPLACE (sourcecols, '\" \"', '\", c1rec.\"');");
		m_prologue.addElement("    source := REPLACE (source, ' \"', 'c1rec.\"');");
		m_prologue.addElement("    plsqlblock := plsqlblock || source;");
		m_prologue.addElement("    plsqlblock := plsqlblock || ');    ';");
		m_prologue.addElement(" ");
		m_prologue.addElement("    IF (commit_interval > 0) THEN");
		m_prologue.addElement("\t  plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'counter := counter + 1;    ';");
		m_prologue.addElement("\t  plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("\t  plsqlblock := plsqlblock || 'IF MOD(counter, ';");
		m_prologue.addElement("\t  plsqlblock := plsqlblock || commit_interval;");
		// This element and the next two form one PL/SQL string literal that spans three output
		// lines, holding the COMMIT and END IF of the generated loop.
		m_prologue.addElement("\t  plsqlblock := plsqlblock || ') = 0 THEN");
		m_prologue.addElement("    COMMIT;");
		m_prologue.addElement("    END IF;    ';");
		m_prologue.addElement("    END IF;");
		m_prologue.addElement(" ");
		m_prologue.addElement("    plsqlblock := plsqlblock || ' ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'END loop; ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'commit; ';");
		m_prologue.addElement("    plsqlblock := plsqlblock || 'END; ';");
		m_prologue.addElement("    sendMsg (plsqlblock);");
		m_prologue.addElement("    EXECUTE IMMEDIATE plsqlblock;");
		m_prologue.addElement("  END CopyData;");
		m_prologue.addElement(" ");
		// Builds a bind-placeholder call text from destsql. For column_number 3 it yields destsql
		// followed by '(:1,:2,:3)'.
		m_prologue.addElement("  PROCEDURE MoveLong (sourcecols VARCHAR2, destcols VARCHAR2, t VARCHAR2, sourcesql VARCHAR2, destsql VARCHAR2, commit_interval INTEGER, column_number INTEGER) IS");
		m_prologue.addElement("  sql_text VARCHAR2(200); ");
		m_prologue.addElement("  BEGIN ");
		m_prologue.addElement("    sql_text := destsql || '('; ");
		m_prologue.addElement("    FOR i IN 1..column_number LOOP ");
		m_prologue.addElement("      IF (i>1) THEN ");
		m_prologue.addElement("        sql_text := sql_text || ','; ");
		m_prologue.addElement("      END IF; ");
		m_prologue.addElement("      sql_text := sql_text || ':' || i; ");
		m_prologue.addElement("    END LOOP; ");
		m_prologue.addElement("    sql_text := sql_text || ')'; ");
		m_prologue.addElement("  END MoveLong;");
		m_prologue.addElement(" ");

// MAIN
		m_mainbody = new Vector();
		m_mainbody.addElement(" ");
		m_mainbody.addElement("-- MAIN");
		m_mainbody.addElement("BEGIN");
		// Sets a buffer size for sendMsg output, so that a long run's messages fit.
		m_mainbody.addElement("  DBMS_OUTPUT.ENABLE (1000000);");
		m_mainbody.addElement(" ");
		// Sends every COMMENT-section line before any work starts.
		m_mainbody.addElement("  commentheader;");
		m_mainbody.addElement(" ");
		m_mainbody.addElement(" ");
		m_mainbody.addElement("  sendMsg ('Start of main script');");
		m_mainbody.addElement("  sendMsg ('Executing as user: ' || user_name);");
		m_mainbody.addElement(" ");
		m_mainbody.addElement("  -- check role = NORMAL");
		m_mainbody.addElement("  -- open cursor???");
		m_mainbody.addElement("  -- autocom off???");
		m_mainbody.addElement(" ");
		m_mainbody.addElement("  checkDBAPrivs;");
		m_mainbody.addElement(" ");
// EPILOGUE
		m_epilogue = new Vector();
		m_epilogue.addElement(" ");
		m_epilogue.addElement(new StringBuffer().append("-- ").append(m_msgs.getMessage("3313", false)).toString());
		m_epilogue.addElement("-- ========================================================");
		m_epilogue.addElement(" ");
		// Yields '0' on a first run and the last recorded step on a rerun.
		m_epilogue.addElement("  s_no := setupJobTable (scriptid);");
		m_epilogue.addElement(" ");
		// With steps '3': s_no '3' means the work is done, and s_no '1' gives step_2.
		m_epilogue.addElement("  IF s_no = steps THEN");
		m_epilogue.addElement("    step := 'finish';");
		m_epilogue.addElement("  ELSE");
		m_epilogue.addElement("    step := 'step_' || (s_no +1); -- TBD step := step_%s");
		m_epilogue.addElement("  END IF;");
		m_epilogue.addElement(" ");
		// With no steps there is nothing to resume, so the checkpoint row is dropped at once.
		m_epilogue.addElement("  IF steps = 0 THEN");
		m_epilogue.addElement("    deleteJobTableEntry;");
		m_epilogue.addElement("  ELSE");
		m_epilogue.addElement("    -- extra handlers such as is_proceed_was_");
		// Printed after m_proceedhandlerbody and m_stepbody, so these lines close the BEGIN and
		// LOOP opened by finishStep(int).
		m_epilogue1 = new Vector();
		m_epilogue1.addElement("      EXCEPTION");
		m_epilogue1.addElement("        WHEN OTHERS THEN");
		m_epilogue1.addElement("          sqlerr_msg := SUBSTR(SQLERRM, 1, 100);");
		m_epilogue1.addElement("          ROLLBACK;");
		// s_no holds the failing step. For a failure in step_3 this records 2, so on a rerun
		// setUpJobTable returns 2 and step_3 runs again.
		m_epilogue1.addElement("          setStep (s_no-1);");
		m_epilogue1.addElement("          COMMIT;");
		m_epilogue1.addElement("          errorExitWithOraError ('ERROR executing steps', sqlerr_msg);");
		m_epilogue1.addElement("          -- GOTO end_block;");
		m_epilogue1.addElement("      END;");
		m_epilogue1.addElement("    END LOOP;");
		// Runs only after the loop reaches 'finish'. The cleanup procedure ends by deleting the
		// checkpoint row.
		m_epilogue1.addElement("    BEGIN");
		m_epilogue1.addElement("      cleanup;");
		m_epilogue1.addElement("    EXCEPTION");
		m_epilogue1.addElement("      WHEN OTHERS THEN");
		m_epilogue1.addElement("        sqlerr_msg := SUBSTR(SQLERRM, 1, 100);");
		m_epilogue1.addElement("        errorExitWithOraError ('ERROR executing cleanup', sqlerr_msg);");
		m_epilogue1.addElement("        -- GOTO end_block;");
		m_epilogue1.addElement("    END;");
		m_epilogue1.addElement("  END IF;");
		m_epilogue1.addElement(" ");
		m_epilogue1.addElement("  -- end");
		m_epilogue1.addElement("  sendMsg('Script execution complete');");
		m_epilogue1.addElement(" ");
		m_epilogue1.addElement("  <<end_block>>");
		m_epilogue1.addElement("  NULL;  -- an executable statement");
		m_epilogue1.addElement(" ");
		// error_exit, raised by errorExit and errorExitWithOraError, ends the script quietly since
		// those procedures already sent their messages. Any other error gets a general message.
		m_epilogue1.addElement("  EXCEPTION");
		m_epilogue1.addElement("    WHEN error_exit THEN");
		m_epilogue1.addElement("      NULL;");
		m_epilogue1.addElement("    WHEN OTHERS THEN");
		m_epilogue1.addElement("      sendMsg ('ERRORS executing the script!');");
		m_epilogue1.addElement("END;");
		m_epilogue1.addElement("/");
	}


	/**
	 * Fields are initialized before init runs, and m_locale must be set before it, because init
	 * builds the message bundle.
	 */
	public VbztPLSQLScript(Locale locale) {
		m_forward = new Vector();
		m_handler = new Vector();
		m_steps = 0;
		m_comment = new Vector();
		m_cleanup = new Vector();
		m_jobSpecific = new Vector();
		m_locale = locale;
		m_stepbody = new Vector();
		m_proceedhandlerbody = new Vector();
		m_handlersteps = 0;
		m_lastNextStepIndex = 0;
		// Opens the commentheader procedure. getLineArray appends its END.
		m_comment.addElement("  PROCEDURE commentheader IS ");
		m_comment.addElement("    BEGIN");
		init();
	}


	//////////////////////////////////////////////////
	// here, we create an array of lines of oraTcl
	//////////////////////////////////////////////////
	public VbozLogLine[] getOraTcl(int deploymentID, VdbAutoCommitSession session) {
		VdbResultSet result=null;
		VdbStatement ortclStmt = null;
		Object rslt=null;
		String lineType ="";
		String line ="";
		String section = "";
		// Opened before any row is read, so that CLEANUP rows land inside the procedure body.
		startCleanup();
		int maxStep = 0;
		try {
			int curStep = 0;
			String curType = "";
			boolean deferStep = false;
			ortclStmt = session.createStatement(GetScriptLines);
			try
			{				
				ortclStmt.bindParameter (deploymentID);
				result = session.executeQuery(ortclStmt);
				while (result.next()) {
					// Overwritten on every row. The start methods read it as the number of the
					// step being opened.
					m_steps=result.getInt(1);
					lineType  = result.getString(2);
					section  = result.getString(3);
					line  = result.getString(4);
// code:
// this is where all the work begins. Let us get to creating the PL-SQL residing
// in the vectors appropriate to the section (forward, cleanup, etc.)
					if (m_steps > maxStep)
						maxStep = m_steps;
					// REVERT rows take part in finding step boundaries, but startStep, finishStep
					// and the body dispatch below write nothing for them.
					if (section.equals(VbztScript.PROCEED) || section.equals(VbztScript.REVERT)
						|| section.equals(VbztScript.HANDLER))
					{
						// A step ends when the step number or section changes. Rows
						// (PROCEED,1),(PROCEED,1),(PROCEED,2) open step_1 on the first row, then
						// close it and open step_2 on the third. The lines of one step must
						// therefore be contiguous within their section, or that step is opened
						// again.
						if ((m_steps != curStep) || (! (section.equals(curType))) )
						{
							// On the first row no step is open yet, so there is nothing to close.
							if (curStep !=0)
								finishStep(curType,curStep,deferStep);
							if (m_steps != 0)
							{
								// Whether a step is deferred is decided by the type of its first
								// line alone.
								deferStep = VbztScript.isDeferred(lineType);
								startStep(section,deferStep);
							}
							curStep = m_steps;
							curType = section;
						}
						if (section.equals(VbztScript.PROCEED))
							bodyCode(m_forward,lineType,line);
						else if (section.equals(VbztScript.HANDLER))
							bodyCode(m_handler,lineType,line);
					}
					else if (section.equals(VbztScript.CLEANUP))
						bodyCode(m_cleanup, lineType, line);
					else if (section.equals(VbztScript.ERROR))
						bodyCode(m_jobSpecific, lineType, line);
					else if (section.equals(VbztScript.SETUP))
						bodyCode(m_jobSpecific, lineType, line);
					else
						bodyCode(m_comment, lineType, line);
				}
				// With no numbered rows, no step procedure exists, so there is no next-step line
				// to rewrite.
				if (maxStep != 0)
				{
					// Closes the step still open after the last row, passing its deferred flag so
					// that a deferred step still gets its setStep and COMMIT.
					finishStep(curType, maxStep, deferStep);
					String text;
					text = "    setNextStep ('finish');";
					// The final step's line, for example setNextStep ('step_4') in step_3 when the
					// highest step is 3, is replaced so that the loop stops after it.
					m_forward.setElementAt(text,m_lastNextStepIndex);
				}



			} finally {
				// Closes the statement on every path, including when binding or the query throws.
				if (ortclStmt != null)
					ortclStmt.close();
			}
		} catch(VdbSQLException e) {
			// SQL and connection failures are traced and passed on, so no script is assembled from
			// the rows read so far.
			VxxtTRACE.stackTrace(e);
			throw new IllegalStateException(e.toString());
		} catch(VdbLostConnectionException e){
			VxxtTRACE.stackTrace(e);
			throw new IllegalStateException(e.toString());
		}
		// These run once all rows are read. The dispatch loop covers step_1 through
		// step_maxStep and handler_1 through handler_m_handlersteps, so each number in those
		// ranges needs a generated procedure.
		finishCleanup();
		// Empty here. Being protected, it can be overridden to add deployment-specific text before
		// the loop is written.
		doJobSpecific(deploymentID);
		// Writes one dispatch branch for each step from 1 to maxStep.
		finishStep(maxStep);
		finishProceedHandlerStep(m_handlersteps);
		return getLineArray(maxStep);
	}


	/////////////////////////////////////////////////////
	// we want to create an array of the strings: prolog, comment, forward ..., and epilogue.
	/////////////////////////////////////////////////////
	protected VbozLogLine[] getLineArray(int steps ) {
		m_comment.addElement("  END commentheader; ");
		m_comment.addElement(" ");
		// The extra 2 slots are for the steps line and the blank line written after the main body.
		VbozLogLine[] lines = new VbozLogLine[m_prologue.size() + m_jobSpecific.size() +
		m_comment.size() +
		m_forward.size()+
		m_handler.size() +
		m_cleanup.size() + m_mainbody.size() + m_epilogue.size() +
		m_proceedhandlerbody.size() + m_stepbody.size() + m_epilogue1.size()+2];

		// Each slot's index is read before counter is incremented and the constructor gets the
		// incremented value, so lines[0] is numbered 1.
		int counter=0;
		// save prologue
		for (Enumeration e = m_prologue.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save forward
		for (Enumeration e = m_forward.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save handler
		for (Enumeration e = m_handler.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save cleanup
		for (Enumeration e = m_cleanup.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
// save comment header
		for (Enumeration e = m_comment.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
// save mainbody
		for (Enumeration e = m_mainbody.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());

// write steps;
		lines[counter++] = new VbozLogLine(counter,new StringBuffer().append(m_setSteps).append(steps).append(";").toString());
		// The order of the blocks below matters: the epilogue's open ELSE must be followed by the
		// handler lookup, the loop and m_epilogue1, which closes them.
		lines[counter++] = new VbozLogLine(counter," ");
		// jobSpecific
		for (Enumeration e = m_jobSpecific.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save epilogue
		for (Enumeration e = m_epilogue.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save proceedhandler
		for (Enumeration e = m_proceedhandlerbody.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save while loop
		for (Enumeration e = m_stepbody.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		// save epilogue1
		for (Enumeration e = m_epilogue1.elements(); e.hasMoreElements();)
			lines[counter++] = new VbozLogLine(counter,(String) e.nextElement());
		return lines;
	}


	/////////////////////////////////////////////
	// we execute the following every time we detect work needs to be written out to forward or handlers or 
	// cleanup
	/////////////////////////////////////////////


	public void startStep(String stepType, boolean deferStep)
	{
		// Only PROCEED and HANDLER open a procedure. Any other section, such as REVERT, writes
		// nothing.
		if (stepType.equals(VbztScript.PROCEED))
			startProceed(deferStep);
		else if (stepType.equals(VbztScript.HANDLER))
			startHandler();
	}


	/////////////////////////////////////////////
	// we execute the following every time we detect work needs to be written out to forward or handlers or 
	// cleanup
	/////////////////////////////////////////////


	public void finishStep(String stepType, int stepNo) {
		// Treats the step as not deferred, so a PROCEED step closed through this overload gets no
		// trailing setStep or COMMIT.
		finishStep(stepType,stepNo,false);
	}

	public void finishStep(String stepType, int stepNo, boolean deferStep) {
		// Cleared so that a deferred statement in one step is not replayed by a COPY_DATA fallback
		// in the next step.
		deferStepActive = false;
		if (stepType.equals(VbztScript.PROCEED))
			finishProceed(stepNo,deferStep);
		else if (stepType.equals(VbztScript.HANDLER))
			finishHandler(stepNo);
	}


	protected void startProceed (boolean deferStep)
	{
		// For m_steps 2 and a step that is not deferred, this writes PROCEDURE step_2 IS, BEGIN,
		// setStep ('2') and setNextStep ('step_3').
		m_forward.addElement(new StringBuffer().append("  PROCEDURE step_").append(m_steps).append(" IS").toString()); 
		m_forward.addElement("  BEGIN");
		// A deferred step records its number only in memory here. finishProceed writes it to the
		// checkpoint table after the body succeeds.
		if (!deferStep)
			m_forward.addElement(new StringBuffer().append("    setStep ('").append(m_steps).append("');").toString());
		else
			m_forward.addElement(new StringBuffer().append("    setS_No ('").append(m_steps).append("');").toString());
		// Taken before the add, so it is the index of the setNextStep line added next.
		m_lastNextStepIndex = m_forward.size();
		String nextStep = new StringBuffer().append("step_").append(m_steps+1).toString();
		m_forward.addElement(new StringBuffer().append("    setNextStep ('" ).append(nextStep).append("');").toString());
 	}

	/**
	 * Doubles each single quote so that the text can sit inside a PL/SQL string literal, turning
	 * O'Brien into O''Brien. The same string is returned when it has no quote.
	 */
	private String addEscapeChars(String Line) {
		String returnVal = Line;
		int sLen = Line.length();
		StringBuffer buf = new StringBuffer(sLen);
		boolean escaped = false;
		for(int counter = 0; counter < sLen; counter++) {
			char c = Line.charAt(counter);
			if (c=='\'')
			{
				buf.append("'");
				escaped = true;
			}
			buf.append(c);
		}
		if (escaped)
			returnVal = new String(buf);
		return returnVal;
	}


	/**
	 * Echoes the statement with sendMsg and then runs it as a literal. Both copies use the escaped
	 * text.
	 */
	protected void addOraSql(Vector where, String thisline) {
		thisline = addEscapeChars(thisline);
		where.addElement(new StringBuffer().append("    sendMsg ('").append(thisline).append("');").toString());
		where.addElement(new StringBuffer().append("    EXECUTE IMMEDIATE '").append(thisline).append("';").toString());
	}

	/**
	 * Runs the statement through the deferText variable so that a later COPY_DATA VALUE_ERROR
	 * handler in the same step can run it again.
	 */
	protected void addOraSqlDefer(Vector where, String thisline) {
		thisline = addEscapeChars(thisline);
		where.addElement(new StringBuffer().append("    deferText := '").append(thisline).append("';").toString());
		where.addElement("    EXECUTE IMMEDIATE deferText;");
		deferStepActive = true;
	}

	/**
	 * Expects five brace-delimited fields followed by the commit interval. With fewer than five
	 * closing braces, indexOf returns -1 and substring throws.
	 */
	protected void addCopyData (Vector where, String Line)
	{
		int numcols = 1, start=0, end=0;
		String tByte="";
		String oline = "";
		
		// The first brace pair is the source column list. For "A" "B" "C", the loop below finds
		// two quote-space-quote separators, so numcols is 3.
		start = Line.indexOf('{');
		end = Line.indexOf('}');
		tByte = Line.substring(start+1,end);
		// count the columns by their quoted-name separators
		for (int pos = tByte.indexOf("\" \""); pos > 0; pos = tByte.indexOf("\" \"", pos + 2))
			numcols++;
		where.addElement(new StringBuffer().append("    sendMsg ('").append(m_msgs.getMessage("3320", false)).append(" ');").toString());
		// Turns {a}{b}{c}{d}{e}100 into 'a','b','c','d','e',100 by changing each '{' to a quote
		// and then, five times, the first remaining '}' to a quote and comma. This gives the six
		// arguments of CopyData.
		oline = Line.replace('{','\'');
		start = oline.indexOf('}');
		tByte=oline.substring(0,start);
		tByte += "',";
		tByte += oline.substring(start+1,oline.length());
		start = tByte.indexOf('}');
		oline=tByte.substring(0,start);
		oline += "',";
		oline += tByte.substring(start+1,tByte.length());
		start = oline.indexOf('}');
		tByte=oline.substring(0,start);
		tByte += "',";
		tByte += oline.substring(start+1,oline.length());
		start = tByte.indexOf('}');
		oline=tByte.substring(0,start);
		oline += "',";
		oline += tByte.substring(start+1,tByte.length());
		start = oline.indexOf('}');
		tByte=oline.substring(0,start);
		tByte += "',";
		tByte += oline.substring(start+1,oline.length());
		where.addElement(new StringBuffer().append("    CopyData ( ").append(tByte).append(" );").toString());
		where.addElement("    EXCEPTION");
		where.addElement("    \tWHEN VALUE_ERROR THEN");
		where.addElement("        BEGIN");
		// Re-runs the step's deferred statement before the fallback copy.
		if (deferStepActive)
		{
			where.addElement("          EXECUTE IMMEDIATE deferText;");
		}
		where.addElement(new StringBuffer().append("          sendMsg (' ").append(m_msgs.getMessage("3324", false)).append(" ');").toString());
		where.addElement(new StringBuffer().append("          MoveLong ( ").append(tByte).append(" , ").append(numcols).append(" );").toString());
		where.addElement("        EXCEPTION");	
		where.addElement("      \t  WHEN OTHERS THEN");
		where.addElement(new StringBuffer().append("            errorExit (' ").append(m_msgs.getMessage("3325", false)).append(" ');").toString());
		where.addElement("        END;");	
		
	}

	/**
	 * Runs the line as a literal and commits. Unlike addOraSql, it neither echoes nor escapes the
	 * text, so the text must already be valid inside the quotes.
	 */
	protected void addOraPlSql(Vector where, String thisline) {
		where.addElement(new StringBuffer().append("    EXECUTE IMMEDIATE '").append(thisline).append("';").toString());
		where.addElement("    COMMIT;");
	}

	/**
	 * Same output as addOraSql, but the line is not passed through addEscapeChars, so it goes into
	 * both literals exactly as stored.
	 */
	protected void addExec(Vector where, String thisline) {
		where.addElement(new StringBuffer().append("    sendMsg ('").append(thisline).append("');").toString());
		where.addElement(new StringBuffer().append("    EXECUTE IMMEDIATE '").append(thisline).append("';").toString());
	}

	/**
	 * Echoes and commits. Any line in the current block can produce a commit this way.
	 */
	protected void addOraCommit(Vector where) {
		where.addElement("    sendMsg ('COMMIT');");
		where.addElement("    COMMIT;");
	}

	/**
	 * Null lines are skipped. Quotes are doubled so that the text stays inside the sendMsg
	 * literal.
	 */
	protected void addComment(Vector where, String thisline) {
		if (thisline != null)
			where.addElement(new StringBuffer().append("     sendMsg ('").append(addEscapeChars(thisline)).append("');").toString());
	}

	/**
	 * TCL lines are copied into the script as PL/SQL source, unchanged. Null lines are skipped.
	 */
	protected void addPLSQL(Vector where, String thisline)
	{
		if (thisline != null)
			where.addElement(thisline);
	}

	/**
	 * Unknown line types produce no output.
	 */
	protected void addNoOp(Vector where)
	{
	}


        // grantext = {<owner>}{<short name>}<grant text>
	protected void addProcessGrant (Vector where, String grantext) {
		System.out.println("addProcessGrant: "+grantext);
		where.addElement("    sendMsg ('Processing grants on object using: ');");
		String shortName = null;
		String owner = null;
		String grantcommand = null;
		int startoffset = 0;
		int endoffset = 0;
		// For {OWNR}{TAB1}GRANT SELECT ON TAB1 TO R1, owner is OWNR, shortName is TAB1, and
		// grantcommand is the rest after the second closing brace.
		startoffset = grantext.indexOf("{");
		endoffset = grantext.indexOf("}",startoffset);
		owner = grantext.substring(startoffset+1,endoffset);
		startoffset = grantext.indexOf("{",endoffset);
		endoffset = grantext.indexOf("}",startoffset);
		shortName = grantext.substring(startoffset+1,endoffset);
		grantcommand = grantext.substring(endoffset+1,grantext.length());
		// Wraps the grant in a temporary procedure created in the owner's schema. DBMS_SQL.PARSE
		// runs DDL such as GRANT at parse time, so calling the procedure issues the grant, and the
		// third command drops it.
		String createCommand = new StringBuffer().append("CREATE OR REPLACE procedure \"").append(owner).append("\".MGMT$REORG_GRANT_").append(shortName).append(" AS \n")
			.append(" grant_cur INTEGER; \n").append("BEGIN \n")
			.append(" grant_cur := DBMS_SQL.OPEN_CURSOR; \n") 
			.append(" DBMS_SQL.PARSE (grant_cur, '").append(grantcommand).append("', DBMS_SQL.NATIVE); \n")
			.append(" DBMS_SQL.CLOSE_CURSOR (grant_cur); \n")
			.append("END; ").toString();
		String actionCommand = new StringBuffer().append("BEGIN \"").append(owner).append("\".MGMT$REORG_GRANT_").append(shortName).append("; END; ").toString();
		String dropCommand = new StringBuffer().append("DROP procedure \"").append(owner).append("\".MGMT$REORG_GRANT_").append(shortName).toString();
		// The quotes around grantcommand and the embedded newlines must survive being placed in
		// the EXECUTE IMMEDIATE literals below, so the quotes are doubled once here.
		createCommand = addEscapeChars(createCommand);
		actionCommand = addEscapeChars(actionCommand);
		dropCommand = addEscapeChars(dropCommand);
		where.addElement(new StringBuffer().append("    sendMsg ('").append(createCommand).append(" ');").toString());
		where.addElement(new StringBuffer().append("    sendMsg ('").append(actionCommand).append(" ');").toString());
		where.addElement(new StringBuffer().append("    sendMsg ('").append(dropCommand).append(" ');").toString());
		where.addElement(new StringBuffer().append("    EXECUTE IMMEDIATE '").append(createCommand).append("';").toString());
		where.addElement(new StringBuffer().append("    EXECUTE IMMEDIATE '").append(actionCommand).append("';").toString());
		where.addElement(new StringBuffer().append("    EXECUTE IMMEDIATE '").append(dropCommand).append("';").toString());
	}

	/**
	 * For a deferred step, writing the checkpoint and committing come only after the body, so a
	 * failure inside the body leaves the earlier step recorded.
	 */
	protected void finishProceed(int steps, boolean deferStep)
	{
		if (deferStep)
		{
			m_forward.addElement(new StringBuffer().append("    setStep ('").append(steps).append("');").toString());
			m_forward.addElement("    COMMIT;");
		}
		m_forward.addElement(new StringBuffer().append("  END step_").append(steps).append(";").toString());
		m_forward.addElement(" ");
	}


	/**
	 * The procedure is named from the row's step number, not from a count of handlers. The highest
	 * number is kept so that the lookup covers every handler.
	 */
	protected void startHandler() {
		if (m_steps > m_handlersteps)
			m_handlersteps = m_steps;
		m_handler.addElement(new StringBuffer().append("  PROCEDURE handler_").append(m_steps).append(" IS").toString());
		m_handler.addElement("  BEGIN");
	}


	/**
	 * Closes with an unnamed END. The step number is not used.
	 */
	protected void finishHandler(int steps)
	{
		m_handler.addElement("  END;");
		m_handler.addElement(" ");
	}



	/**
	 * Its first statement sends the localized start message for cleanup.
	 */
	protected void startCleanup()
	{
		m_cleanup.addElement("  PROCEDURE cleanup IS");
		m_cleanup.addElement("  BEGIN");
		m_cleanup.addElement(new StringBuffer().append("    sendMsg ('").append(m_msgs.getMessage("3318", false)).append("');").toString());
	}



	/**
	 * Maps each line type to the helper that writes its PL/SQL into the given vector. Both COMMENT
	 * types become sendMsg lines, and any type not listed is dropped.
	 */
	protected void bodyCode (Vector where, String lineType, String line)
	{
		if (lineType.equals(VbztScript.SQL))
			addOraSql(where,line);
		else if (lineType.equals(VbztScript.SQL_DEFER))
			addOraSqlDefer(where,line);
		else if (lineType.equals(VbztScript.EXEC))
			addExec(where,line);
		else if (lineType.equals(VbztScript.PLSQL))
			addOraPlSql(where,line);
		else if (lineType.equals(VbztScript.COPY_DATA))
			addCopyData(where,line);
		else if (lineType.equals(VbztScript.COMMENT) || lineType.equals(VbztScript.COMMENT_DEFER))
			addComment(where,line);
		else if (lineType.equals(VbztScript.COMMIT))
			addOraCommit(where);
		else if (lineType.equals(VbztScript.TCL))
			addPLSQL(where,line);
		else if (lineType.equals(VbztScript.PROCESS_GRANT))
			addProcessGrant(where,line);
		else
			addNoOp(where);
	}

	/**
	 * Deleting the checkpoint row last means a cleanup that fails keeps the row, so a rerun sees
	 * the saved step.
	 */
	protected void finishCleanup() {
		m_cleanup.addElement("    deleteJobTableEntry; ");
		m_cleanup.addElement(new StringBuffer().append("    sendMsg ('").append(m_msgs.getMessage("3319", false)).append("');").toString());
		m_cleanup.addElement("  END cleanup;");
		m_cleanup.addElement(" ");
	}
	

	/**
	 * Opens the dispatch loop and a BEGIN for each iteration, so that one step's error can be
	 * caught by m_epilogue1.
	 */
	protected void finishStep(int maxStep)	{
// here we write the while-loop that will reside right before the epilogue
		m_stepbody.addElement("    -- while loop");
		m_stepbody.addElement("    WHILE step != 'finish' LOOP");
		m_stepbody.addElement("      BEGIN");
		m_stepbody.addElement("        IF step = '' THEN NULL;");
		// For maxStep 2 this writes ELSIF step = 'step_1' THEN step_1; and ELSIF step = 'step_2'
		// THEN step_2;.
		for (int i=1; i< maxStep+1;i++)
			m_stepbody.addElement(new StringBuffer().append("        ELSIF step = 'step_" ).append(i).append("' THEN step_").append(i).append(";").toString());
		m_stepbody.addElement("        ELSE sendMsg('No such step case');");
		m_stepbody.addElement("        END IF;");

	}





	/**
	 * Hook with no body here. getOraTcl calls it after cleanup is closed and before the loop is
	 * written.
	 */
	protected void doJobSpecific(int jobID) {
	}

	/**
	 * When the checkpoint shows earlier progress, looks up a handler name for s_no and calls the
	 * matching handler_i. A failed lookup is ignored.
	 */
	protected void finishProceedHandlerStep(int maxStep) {
		m_proceedhandlerbody.addElement("    IF s_no != '0' THEN");
		m_proceedhandlerbody.addElement("      BEGIN");
		m_proceedhandlerbody.addElement("        handler := is_proceed_was_proceed (s_no);");
		m_proceedhandlerbody.addElement("       EXCEPTION");
		m_proceedhandlerbody.addElement("         WHEN OTHERS THEN");
		m_proceedhandlerbody.addElement("           NULL;");
		m_proceedhandlerbody.addElement("      END;");
		m_proceedhandlerbody.addElement("        IF handler = '' THEN NULL;");
		// One branch for each number from 1 to maxStep. For maxStep 0 only the empty test and the
		// ELSE remain.
		for (int i=1; i< maxStep+1;i++)
			m_proceedhandlerbody.addElement(new StringBuffer().append("        ELSIF handler = 'handler_" ).append(i).append("' THEN handler_").append(i).append(";").toString());
		m_proceedhandlerbody.addElement("        ELSE NULL;");
		m_proceedhandlerbody.addElement("       END IF;");
		m_proceedhandlerbody.addElement("    END IF;");
	}
}
