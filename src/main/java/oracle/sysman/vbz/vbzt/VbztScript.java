package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxx.UnicodeByteInputStream;

/**
 * the script that is executed for a workitem.
 */

public class VbztScript {

  // Types of entry that we save expressed as strings

  public static String SQL = "SQL";
  public static String COMMENT = "COMMENT";
  public static String PROCEED = "PROCEED";
  public static String REVERT = "REVERT";
  public static String NO_OP = "NO-OP";
  public static String CLEANUP = "CLEANUP";
  public static String EXEC = "EXEC";
  public static String CHANGE_USER = "CHANGE USER";
  public static String RESET_USER = "RESET USER";
  public static String PLSQL = "PLSQL";
  public static String COPY_DATA = "COPY DATA";
  public static String COMMIT = "COMMIT";
  public static String ERROR = "ERROR";
  public static String TCL = "TCL";
  public static String SETUP = "SETUP";
  public static String HANDLER = "HANDLER";
  private static String DEFER = "DEFER";

  // Special version of SQL type
  public static String SQL_DEFER = SQL + " " + DEFER;

  // Special version of COMMENT type
  public static String COMMENT_DEFER = COMMENT + " " + DEFER;

  /**
   * True for SQL_DEFER and COMMENT_DEFER. A null argument throws NullPointerException.
   */
  public static boolean isDeferred(String copyDataNew) {
    return (copyDataNew.endsWith(DEFER));
  }

  public static String PROCESS_GRANT = "PROCESS GRANT";
  /**
   * Flag read by startSaveScript and addHandlerEntry to choose between PL/SQL assignment lines and
   * "set" lines for the setup header.
   */
  private boolean m_plsql = false;
  
  public void setPLSQL(boolean plsql) { m_plsql = plsql; }
  public boolean getPLSQL () { return m_plsql; }

  /**
   * Bit flags combined with OR into scriptFlags. For example, COMMIT_STEP_FLAG |
   * CHANGE_USER_PROCEED_STEP_FLAG is 0x0006: commit in every phase, but change user only in
   * proceed.
   */
  public static int COMMIT_STEP_FLAG = 0x0002;
  public static int CHANGE_USER_PROCEED_STEP_FLAG = 0x0004;
  public static int CHANGE_USER_REVERT_STEP_FLAG = 0x0008;
  /**
   * 0x000C, which switches user in both the proceed and the revert phase.
   */
  public static int CHANGE_USER_STEP_FLAG =
      (CHANGE_USER_PROCEED_STEP_FLAG | CHANGE_USER_REVERT_STEP_FLAG);
  public static int RESET_USER_PROCEED_STEP_FLAG = 0x0010;
  public static int RESET_USER_REVERT_STEP_FLAG = 0x0020;
  public static int RESET_USER_STEP_FLAG =
      (RESET_USER_PROCEED_STEP_FLAG | RESET_USER_REVERT_STEP_FLAG);
  public static int PROCESS_GRANT_FLAG = 0x0040;

  private MessageBundle m_msgs = null;

  protected int m_steps; // count of the steps produced
  private int m_handlerId = 1;

  protected boolean m_scriptErrorOccurred = false;

  /* Persisting access objects */
  VdbAutoCommitSession m_sess = null;
  int m_setupLineNo = 0;
  VdbStatement m_scriptItem = null;
  int m_cpId = 0;
  int m_deploymentId = 0;

  public void init(MessageBundle msgs) {
    // Resets the step count only. The handler id counter keeps running.
    m_msgs = msgs;
    m_steps = 0;
  }

  public int getStepNo() { return m_steps; }

  /**
   * The following method places a step into the script. The method
   * is called, possibly multiple times, with comment messages
   * stored in a Vector. The comments are stored as VbztComments
   */

  public int putStep(Vector comments, String proceedText)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    return putStep(comments, proceedText, null);
  }

  /**
   * The following method places a comment for a proceed step into the script.
   * This would have one or more comments, and one of more proceed steps
   */

  public void putCommentProceed(int step,
                                VbztComment proceedComment)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    putCommentProceed(step, proceedComment, false);
  }

  /**
   * The following method places a comment for a proceed step into the script.
   * This would have one or more comments, and one of more proceed steps
   */

  public void putCommentProceed(int step,
                                VbztComment proceedComment,
                                boolean defer)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    // Deferred comments are stored as COMMENT DEFER so isDeferred can detect them.
    String commentType = defer ? COMMENT_DEFER : COMMENT;
    VbztStepEntry entry = new VbztStepEntry(commentType,
                                            "-- " +
                                            proceedComment.getMessage(m_msgs),
                                            step);
    saveScriptLine(entry, PROCEED);
  }

  /**
   * The following method places a comment for a handler into the script.
   * This would have one or more comments, and one of more handler steps
   */

  public void putCommentHandler(int step,
                                VbztComment handlerComment)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(COMMENT,
                                            "-- " +
                                            handlerComment.getMessage(m_msgs),
                                            step);
    saveScriptLine(entry, HANDLER);
  }

  /**
   * The following method places a comment for a revert step into the script.
   */

  public void putCommentRevert(int step,
                               VbztComment revertComment)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    putCommentRevert(step, revertComment, false);
  }

  /**
   * The following method places a comment for a revert step into the script.
   */

  public void putCommentRevert(int step,
                               VbztComment revertComment,
                               boolean defer)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    String commentType = defer ? COMMENT_DEFER : COMMENT;
    VbztStepEntry entry = new VbztStepEntry(commentType, "-- " +
                                            revertComment.getMessage(m_msgs),
                                            step);
    saveScriptLine(entry, REVERT);
  }

  /**
   * The following method places a comment for the cleanup section into the script.
   */

  public void putCommentCleanup(VbztComment cleanupComment)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry =
        new VbztStepEntry(COMMENT, "-- " +
                          cleanupComment.getMessage(m_msgs),
                          0);
    saveScriptLine(entry, CLEANUP);
  }

  /**
   * the following method places a comment for the whole script into the script.
   * This would have zero or more comments, and no steps
   */

  public void putCommentScript(VbztComment scriptComment)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    // A null comment writes nothing.
    if (scriptComment != null) {
      VbztStepEntry entry = new VbztStepEntry(COMMENT, "-- " +
          scriptComment.getMessage(m_msgs), 0);
      saveScriptLine(entry, COMMENT);
    }
  }

  public void setScriptGenError(boolean status) {
    m_scriptErrorOccurred = status;
  }

  /**
   * The following method returns the text to be added to the script file for
   * 'copy data' unload call.
   */

  public static String getUnloadText(String schema, String tableName) {
    StringBuffer commandText = new StringBuffer();

    // Example: schema HR, table EMP give "unloader $connect_str HR.EMP". $connect_str stays
    // literal in the text.
    String command =
        "unloader " +
        "$connect_str " +
        schema +
        "." +
        tableName;

    commandText.append(command);
    return commandText.toString();
  }

  /**
   * The following method returns the text to be added to the script file for
   * 'copy data' load call.
   */
  public static String getLoadText(String tableName) {
    StringBuffer commandText = new StringBuffer();
    // Example: table EMP gives "sqlldr userid=$connect_str data=EMP.dat control=EMP.ctl".
    String command =
        "sqlldr " +
        "userid=$connect_str data=" +
        tableName +
        ".dat control=" +
        tableName +
        ".ctl";

    commandText.append(command);
    return commandText.toString();
  }

  /**
   * the following method places a step into the script.
   * This has most the same parameters set to null
   * SQL type, proceedText, SQL type, revertText
   */

  public int putStep(Vector comment,
                     String proceedText,
                     String revertText)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    int steps = putStep(comment, SQL, proceedText, SQL, revertText, 0, null);
    return (steps);
  }

  /**
   * the following method places a step into the script.
   * This has most the same parameters set to null
   * SQL type, proceedText, SQL type, revertText plus a $user value
   */

  public int putStep(Vector comment, String proceedText, String revertText,
                     String userName)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    int steps = putStep(comment, SQL, proceedText, SQL, revertText,
                        CHANGE_USER_STEP_FLAG, userName);
    return (steps);
  }

  /**
   * the following method places a step into the script.
   * This has most the same parameters set to null
   * SQL type, proceedText, SQL type, revertText plus a $user value and
   * scriptFlags
   */

  public int putStep(Vector comment, String proceedText, String revertText,
                     int scriptFlags, String userName)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    int steps = putStep(comment, SQL, proceedText, SQL, revertText,
                        scriptFlags, userName);
    return (steps);
  }

  public void startStep() {
    // This and putStep both bump the shared counter that the add* helpers stamp on lines.
    ++m_steps; // hold the step number for use by the lower level code
  }

  public void finishStep() {}

  protected void addOraSql(String phase,
                           String text, String type)
      throws
      VdbSQLException,
      VdbLostConnectionException {

    VbztStepEntry entry = new VbztStepEntry(type, text, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addPlSql(String phase, String text)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(PLSQL, text, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addCopyData(String phase, String text)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(COPY_DATA, text, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addExec(String phase, String text)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(EXEC, text, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addTCL(String phase, String text)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(TCL, text, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addChangeUser(String phase, String user)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(CHANGE_USER, user, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addResetUser(String phase)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(RESET_USER, " ", m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addOraCommit(String phase)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    VbztStepEntry entry = new VbztStepEntry(COMMIT, COMMIT, m_steps);

    saveScriptLine(entry, phase);
  }

  protected void addProcessGrant(String phase, String userName, String grantSQL)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    // Generate a line for process grant.  It is in the format:
    // "{username} {script plan id} {grant SQL statement with oracle user}"
    String text = "{" + userName + "} " + "{" + m_cpId + "} " + grantSQL;
    VbztStepEntry entry = new VbztStepEntry(PROCESS_GRANT, text, m_steps);

    saveScriptLine(entry, phase);
  }

  /* Handle the proceed logic of a step */

  protected void bodyProceed(String proceedType, String proceedText, int scriptFlags, String userName) throws
      VdbSQLException,
      VdbLostConnectionException {
    boolean changeUser = (scriptFlags & CHANGE_USER_PROCEED_STEP_FLAG) != 0;
    boolean resetUser = (scriptFlags & RESET_USER_PROCEED_STEP_FLAG) != 0;
    boolean commit = (scriptFlags & COMMIT_STEP_FLAG) != 0;
    boolean grant = (scriptFlags & PROCESS_GRANT_FLAG) != 0;

    // Type constants are matched with ==, so callers must pass these static fields. Only SQL_DEFER
    // is matched with equals. A null text writes a NO-OP line so the step still shows up in the
    // proceed phase.
    if (proceedText == null || proceedType == NO_OP) {
      // A single space rather than an empty string, because saveScriptLine drops zero-length text.
      VbztStepEntry entry = new VbztStepEntry(NO_OP, " ", m_steps);

      saveScriptLine(entry, PROCEED);
    } else {

      if (proceedType == SQL || proceedType.equals(SQL_DEFER)) {
        // Change user wins when both change and reset flags are set. The user line goes before the
        // statement, and the commit goes after it.
        if (changeUser)
          addChangeUser(PROCEED, userName);
        else if (resetUser)
          addResetUser(PROCEED);

        // With the grant flag set, the text is written as a PROCESS GRANT line instead of plain
        // SQL.
        if (grant)
          addProcessGrant(PROCEED, userName, proceedText);
        else
          addOraSql(PROCEED, proceedText, proceedType);

        if (commit)
          addOraCommit(PROCEED);
      } else if (proceedType == COPY_DATA) {
        addCopyData(PROCEED, proceedText);
      } else if (proceedType == PLSQL) {
        addPlSql(PROCEED, proceedText);
      } else { // EXEC
        addExec(PROCEED, proceedText);
      }
    }
  }

  /* Handle the handler logic of a step */
  protected void bodyHandler(int steps,
                           String handlerType,
                           String handlerText, int scriptFlags, String userName)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    // The handler uses the proceed-side user flags.
    boolean changeUser = (scriptFlags & CHANGE_USER_PROCEED_STEP_FLAG) != 0;
    boolean resetUser = (scriptFlags & RESET_USER_PROCEED_STEP_FLAG) != 0;
    boolean commit = (scriptFlags & COMMIT_STEP_FLAG) != 0;
    // The add* helpers stamp lines with m_steps, so it is switched to the handler's step and put
    // back at the end.
    int savedSteps = m_steps;
    boolean grant = (scriptFlags & PROCESS_GRANT_FLAG) != 0;

    // force the right step number
    m_steps = steps;

    if (handlerText == null || handlerType == NO_OP) {
      VbztStepEntry entry = new VbztStepEntry(NO_OP,
                                              " ", steps);

      saveScriptLine(entry, HANDLER);
    } else {

      if (handlerType == SQL || handlerType.equals(SQL_DEFER)) {
        if (changeUser)
          addChangeUser(HANDLER, userName);
        else if (resetUser)
          addResetUser(HANDLER);

        if (grant)
          addProcessGrant(HANDLER, userName, handlerText);
        else
          addOraSql(HANDLER, handlerText, handlerType);

        if (commit)
          addOraCommit(HANDLER);
      } else if (handlerType == COPY_DATA) {
        addCopyData(HANDLER, handlerText);
      } else if (handlerType == PLSQL) {
        addPlSql(HANDLER, handlerText);
      } else if (handlerType == TCL) {
        addTCL(HANDLER, handlerText);
      } else { // EXEC
        addExec(HANDLER, handlerText);
      }
    }
    m_steps = savedSteps;
  }

  /*
   * Handle the revert logic of a step
   */

  protected void bodyRevert(String revertType, String revertText, int scriptFlags,
                          String userName)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    // Revert reads the REVERT user flags, but the commit and grant flags are shared with proceed.
    boolean changeUser = (scriptFlags & CHANGE_USER_REVERT_STEP_FLAG) != 0;
    boolean resetUser = (scriptFlags & RESET_USER_REVERT_STEP_FLAG) != 0;
    boolean commit = (scriptFlags & COMMIT_STEP_FLAG) != 0;
    boolean grant = (scriptFlags & PROCESS_GRANT_FLAG) != 0;
    if (revertText == null || (revertType == NO_OP)) {
      VbztStepEntry entry = new VbztStepEntry(NO_OP, " ",
                                              m_steps);

      saveScriptLine(entry, REVERT);
    } else {

      if (revertType == SQL || revertType.equals(SQL_DEFER)) {
        if (changeUser)
          addChangeUser(REVERT, userName);
        else if (resetUser)
          addResetUser(REVERT);

        if (grant)
          addProcessGrant(REVERT, userName, revertText);
        else
          addOraSql(REVERT, revertText, revertType);

        if (commit)
          addOraCommit(REVERT);
      } else if (revertType == COPY_DATA) {
        addCopyData(REVERT, revertText);
      } else if (revertType == PLSQL) {
        addPlSql(REVERT, revertText);
      } else { // EXEC
        addExec(REVERT, revertText);
      }
    }
  }

  /**
   * The following method places a step into the script.
   * The proceed is of some type, the revert is of some other type.
   * This has most the same parameters set to null
   *   proceedType, proceedText, revertType, revertText
   */

  public int putStep(Vector comment, String proceedType,
                     String proceedText, String revertType,
                     String revertText)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    int steps = putStep(comment, proceedType,
                        proceedText, revertType,
                        revertText, 0, null);
    return (steps);
  }

  /**
   * The following method places a step into the script.
   * The proceed is of some type, the revert is of some other type.
   *   proceedType, proceedText, revertType, revertText, scriptFlags, userName
   */

  int putStep(Vector comment, String proceedType,
              String proceedText, String revertType,
              String revertText, int scriptFlags, String userName)
      throws
      VdbSQLException,
      VdbLostConnectionException {

    // An empty string counts as no text. When both texts are empty, no step number is used and the
    // current count comes back unchanged.
    if (proceedText != null && proceedText.equals(""))
      proceedText = null;
    if (revertText != null && revertText.equals(""))
      revertText = null;

    if (proceedText == null && revertText == null)
      return (m_steps); // early return

    // The step number is bumped before comments and bodies, so all of them carry the new number.
    ++m_steps; // increment the step number for use by the lower level code

    if (comment != null) {
      Enumeration enumComments = comment.elements();

      while (enumComments.hasMoreElements()) {
        VbztComment entry = (VbztComment) enumComments.nextElement();

        putCommentProceed(m_steps, entry);
      }
    }

    // Proceed lines are written before revert lines, and each gets its own line numbers from the
    // shared counter.
    bodyProceed(proceedType, proceedText, scriptFlags, userName);
    bodyRevert(revertType, revertText, scriptFlags, userName);
    return (m_steps);
  }

  /**
   * The following method places a step into the script.
   * do nothing if no script
   * add to handler,
   * output: proceedType, proceedText, scriptFlags, userName
   */

  public void putHandlerStep(int step, int handlerId, Vector comment,
                             String handlerType,
                             String handlerText, int scriptFlags,
                             String userName)
      throws VdbSQLException,
      VdbLostConnectionException {

    // Empty handler text writes nothing at all, not even the comments.
    if (handlerText == null || handlerText.equals("") ) {
      return;
    }

    if (comment != null) {
      Enumeration enumComments = comment.elements();

      while (enumComments.hasMoreElements()) {
        VbztComment entry = (VbztComment) enumComments.nextElement();

        putCommentHandler(step, entry);
      }
    }

    bodyHandler(step, handlerType, handlerText, scriptFlags, userName);

  }

  /* Handle the logic of the cleanup section  */

  protected void bodyCleanup(String cleanupType, String cleanupText)
      throws
      VdbSQLException,
      VdbLostConnectionException {
    /* add a step, calling the other version */
    bodyCleanup(cleanupType, cleanupText, 0);
  }

  /* Handle the logic of the cleanup section  */

  protected void bodyCleanup(String cleanupType,
                           String cleanupText,
                           int options)
      throws
      VdbSQLException,
      VdbLostConnectionException {

    boolean commit = (options & COMMIT_STEP_FLAG) != 0;
    // Types other than SQL, SQL_DEFER, EXEC and COPY DATA write nothing in cleanup.
    if (cleanupType == SQL || cleanupType.equals(SQL_DEFER)) {
      addOraSql(CLEANUP, cleanupText, cleanupType);

      if (commit)
        addOraCommit(CLEANUP);
    } else if (cleanupType == EXEC) {
      addExec(CLEANUP, cleanupText);
    } else if (cleanupType == COPY_DATA) {
      addCopyData(CLEANUP, cleanupText);
    }
    return;
  }

  protected void saveLine(VdbAutoCommitSession sess,
                          VdbStatement item,
                          int lineNo,
                          int line_stepno,
                          String line_type,
                          String text,
                          String script_phase)
      throws
      VdbSQLException,
      VdbLostConnectionException {

    // Bind order must match the placeholders of the SaveScriptLine statement: deployment id, line
    // no, step no, type, phase, then the text as a stream.
    item.clearParameters();
    item.bindParameter(m_deploymentId);
    item.bindParameter(lineNo);
    item.bindParameter(line_stepno);
    item.bindParameter(line_type);
    item.bindParameter(script_phase);
    item.bindUnicodeStream(new UnicodeByteInputStream(text), text.length());

    sess.executeDML(item);
  }

  /**
   * start the save script process
   */

  public void startSaveScript(VbztSQLList vbztSQL,
                              VdbAutoCommitSession sess,
                              int deploymentId,
                              int cpId)
      throws
      VdbSQLException, VdbLostConnectionException {

    // Must run before any save call. It sets the session and statement that every saveLine uses,
    // and it restarts line numbering at 0.
    m_sess = sess;
    m_setupLineNo = 0;
    m_deploymentId = deploymentId;
    m_cpId = cpId;

    // create the fixed texts
    // saveScriptLine
    m_scriptItem = null;
    m_scriptItem = sess.createStatement(vbztSQL.
        getSQLItem("SaveScriptLine").getStatement());

    // Without PL/SQL the script id is a new random long on each save. With PL/SQL it is the plan
    // id.
    Random rnd = new Random();

    // save the setup from header of output

    // lineNo, coin_stepno, line_type,line_text,script_phase)
    if (m_plsql) {
      String id = "  scriptid := " + m_cpId + ";";
      saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
               TCL, id, SETUP);
    } else {
      long identifier = rnd.nextLong();
      String id = "set SCRIPTID " + identifier;
      saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
               TCL, id, SETUP);
    }
    // Setup header takes lines 0 and 1 in both modes: SCRIPTID and PLANID, or scriptid and
    // commit_interval.
    ++m_setupLineNo;

    if (! m_plsql) {
      // print out the planId of the script
      saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
               TCL, "set PLANID " + m_cpId, SETUP);
      ++m_setupLineNo;
    }

    if (m_plsql) {
      // print out the commit interval
      saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
               TCL, "  commit_interval := 100;", SETUP);
      ++m_setupLineNo;
    }

  }

  /**
   * Add a handler step ( calling method supplies the handlerId used, it is
   * added to the handler array output
   */

  public void addHandlerEntry(String handlerText, int handlerId)
      throws
      VdbLostConnectionException, VdbSQLException {
    // save the handler from header of output

    if (m_plsql) {
      // Example: handlerText "H" with id 3 gives "  H := 'handler_3';". Without PL/SQL it gives
      // "set H handler_3".
      String handler = "  " + handlerText + " := 'handler_" + handlerId + "';";

      saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
               TCL, handler, SETUP);
    } else {
      String handler = "set " + handlerText + " handler_" + handlerId;

      saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
               TCL, handler, SETUP);
    }
    ++m_setupLineNo;
  }

  /**
   * Add a handler step ( caller does not supply the handlerId used - we take
   * caller of this method uses the retuned value), it is added to the handler
   * array output
   */

  public int addHandlerEntry(String handlerText)
      throws
      VdbLostConnectionException, VdbSQLException {
    // Post-increment, so ids start at 1 and rise per script object. init does not reset them.
    int handlerId = m_handlerId++;

    addHandlerEntry(handlerText, handlerId);
    return handlerId;
  }

  /**
   * Persist script element to DB
   * line_type in line_text out line_phase
   */
  public void saveScriptLine(VbztStepEntry entry,
                             String phase)
      throws
      VdbSQLException,
      VdbLostConnectionException {

    String line = entry.m_text;

    // Zero-length text is skipped and uses no line number. That is why NO-OP and RESET USER lines
    // carry " ".
    if (line.length() > 0) {
      // m_setupLineNo is one counter across all phases, so line order in the table is the order of
      // the calls.
      saveLine(m_sess, m_scriptItem, m_setupLineNo, entry.m_stepNo,
               entry.m_lineType, line, phase);
      ++m_setupLineNo;
    }
  }

  /**
   * finished saving the script process
   */

  public void finishSaveScript()
      throws
      VdbSQLException,
      VdbLostConnectionException {

    // The statement is closed even if saving the error line throws. No saves can follow this call.
    try { // always close the open statement
      if (m_scriptErrorOccurred) {
        // Message 3321 is wrapped in double quotes as the errorExit argument.
        String text = "errorExit " + "\"" +
            m_msgs.getMessage("3321", false) + "\"";

        saveLine(m_sess, m_scriptItem, m_setupLineNo, 0,
                 TCL, text, ERROR);
      }

      // The counter moves on whether or not an error line was written.
      ++m_setupLineNo;
    } finally {
      if (m_scriptItem != null) {
        m_scriptItem.close();
      }
    }
  }
}
