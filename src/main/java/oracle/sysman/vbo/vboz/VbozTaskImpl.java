/*
 * Serves task information to clients by running named SQL items from the history and destination
 * SQL lists and turning the result rows into display tables of strings. The listing methods
 * translate numeric type and state codes into localized message texts and ignore SQL and
 * lost-connection errors. When nothing is found they return a single row of empty strings.
 * getHistoryTasks can be cut short from another thread through setInterrupted and a volatile flag.
 * The removal methods run DML statements, and removeHistoryRecords wraps its deletions in one
 * read-write transaction that is rolled back and rethrown as VboDataSourceUpdateException on
 * failure.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbozTaskImpl extends VbozImpl
  implements VbozTaskOperations
{
  /**
   * Shared bundle for the "Vboz" messages; every lookup below calls getMessage(key, false) to
   * fetch the text for a numeric key.
   */
  private static MessageBundle m_vbozMessage = MessageBundle.getMessageBundle("Vboz");

  /**
   * Volatile so that a setInterrupted call made from another thread is seen by the row loop in
   * getHistoryTasks without locking.
   */
  private volatile boolean m_interrupted = false;

  /**
   * Returns a new tie wrapper that forwards CORBA calls to this implementation.
   */
  public VboObject getTieObject()
  {
    return new _tie_VbozTask(this);
  }
  public void setInterrupted(boolean interrupted) {
    this.m_interrupted = interrupted;
  }
  private boolean isInterrupted() {
    return this.m_interrupted;
  }
  /**
   * The base-class persistence hooks overridden here do nothing, so update, validation and SQL
   * requests on this object leave the data source untouched.
   */
  protected void updateState()
  {
  }
  public void addToDataSource()
  {
  }
  protected void doUpdate()
  {
  }
  protected void validate()
  {
  }
  protected void doSQL(short operation)
  {
  }
  /**
   * Each call returns a fresh attributes object, so nothing set on one is kept for the next call.
   */
  protected VboAttributesObject getCurrent()
  {
    return new VbozTaskAttributes();
  }
  protected VboAttributesObject getOriginal()
  {
    return new VbozTaskAttributes();
  }
  protected void setCurrent(VboAttributesObject attributes)
  {
  }
  protected void setOriginal(VboAttributesObject attributes)
  {
  }
  protected void initFromDataSource(int id)
  {
  }
  /**
   * Runs GetActiveTaskInfo bound to status and copies six columns per row, replacing the state
   * code in column 3 with message text for codes 1 to 6. Other codes pass through, so a row with
   * "2" shows message 6001 while "7" stays "7".
   */
  public String[][] getActiveTasks(String status)
  {
    Object command = null;
    String[][] tasks = (String[][])null;
    String[][] unusedTasks = (String[][])null;
    // Returned when the query fails or yields no rows, so callers get one six-column row instead
    // of an empty array.
    String[][] emptyTasks = { { "", "", "", "", "", "" } };
    try
    {
      VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("GetActiveTaskInfo"));

      String[][] rows;
      try {
        statement.bindParameter(status);
        // Closing in finally releases the statement even when binding or the query throws.
        rows = executeQuery(statement).getIDLRepresentation();
      } finally {
        statement.close();
      }
      tasks = new String[rows.length][6];

      for (int i = 0; i < tasks.length; i++)
      {
        tasks[i][0] = rows[i][0];
        tasks[i][1] = rows[i][1];
        tasks[i][2] = rows[i][2];

        // The state column must be numeric: a NumberFormatException from parseInt is not among the
        // caught exceptions and leaves this method.
        switch (Integer.parseInt(rows[i][3])) {
        case 1:
          tasks[i][3] = new String(m_vbozMessage.getMessage("6000", false)); break;
        case 2:
          tasks[i][3] = new String(m_vbozMessage.getMessage("6001", false)); break;
        case 3:
          tasks[i][3] = new String(m_vbozMessage.getMessage("6002", false)); break;
        case 4:
          tasks[i][3] = new String(m_vbozMessage.getMessage("6003", false)); break;
        case 5:
          tasks[i][3] = new String(m_vbozMessage.getMessage("6004", false)); break;
        case 6:
          tasks[i][3] = new String(m_vbozMessage.getMessage("6005", false)); break;
        default:
          tasks[i][3] = rows[i][3];
        }

        tasks[i][4] = rows[i][4];
        tasks[i][5] = rows[i][5];
      }
    } catch (VdbSQLException e)
    {
    }
    catch (VdbLostConnectionException e)
    {
    }if ((tasks != null) && (tasks.length > 0))
      return tasks;
    // Reached when a caught exception left tasks null or when the query returned no rows.
    return emptyTasks;
  }

  public void removeFromDataSource()
  {
  }

  /**
   * Follows the pattern of getActiveTasks with GetPendingTaskInfo, but folds seven input columns
   * into six output columns, translating only states 9 and 10.
   */
  public String[][] getPendingTasks(String status)
  {
    Object command = null;
    String[][] tasks = (String[][])null;
    String[][] unusedTasks = (String[][])null;
    String[][] emptyTasks = { { "", "", "", "", "", "" } };
    try
    {
      VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("GetPendingTaskInfo"));

      String[][] rows;
      try {
        statement.bindParameter(status);
        rows = executeQuery(statement).getIDLRepresentation();
      } finally {
        statement.close();
      }
      tasks = new String[rows.length][6];

      for (int i = 0; i < tasks.length; i++)
      {
        tasks[i][0] = rows[i][0];
        // Columns 1 and 2 are joined unless column 2 is empty, so "A" and "B" give "A --> B" while
        // "A" and "" give "A".
        if (rows[i][2].equals("")) tasks[i][1] = rows[i][1];
        else
          tasks[i][1] = (rows[i][1] + " --> " + rows[i][2]);
        // State 9 maps to message 6006 and state 10 to 6007; any other code is shown as its raw
        // number.
        int state = Integer.parseInt(rows[i][3]);
        if (state == 9)
          tasks[i][2] = new String(m_vbozMessage.getMessage("6006", false));
        else if (state == 10)
          tasks[i][2] = new String(m_vbozMessage.getMessage("6007", false));
        else
          tasks[i][2] = rows[i][3];
        // The remaining columns shift down by one because two input columns were merged above.
        tasks[i][3] = rows[i][4];
        tasks[i][4] = rows[i][5];
        tasks[i][5] = rows[i][6];
      }
    } catch (VdbSQLException e)
    {
    }
    catch (VdbLostConnectionException e)
    {
    }
    if ((tasks != null) && (tasks.length > 0)) return tasks;
    return emptyTasks;
  }

  /**
   * Reads every history row from GetHistoryTaskInfo, which has no bind parameter, into nine
   * display columns. Column 1 carries a type code (1, 2 or 3), and each type has its own table for
   * turning the column 4 state into a message and its own rule for filling output column 4.
   */
  public String[][] getHistoryTasks()
  {
    Object command = null;
    String[][] tasks = (String[][])null;
    String[][] unusedTasks = (String[][])null;
    String[][] emptyTasks = { { "", "", "", "", "", "", "", "", "" } };
    try
    {
      // The flag is checked before the query and again before each row, so setInterrupted(true)
      // stops the work early. If it stops mid-loop, the rows not yet reached stay as all-null
      // entries in the returned array; if it stops before the query, the empty row is returned.
      if (!isInterrupted())
      {
        VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("GetHistoryTaskInfo"));

        String[][] rows;
        try {
          rows = executeQuery(statement).getIDLRepresentation();
        } finally {
          statement.close();
        }
        tasks = new String[rows.length][9];

        for (int i = 0; (i < tasks.length) && (!isInterrupted()); i++)
        {
          tasks[i][0] = rows[i][0];

          if (rows[i][1].equals("1"))
          {
            // Type names are fixed English words here, unlike the states, which come from the
            // message bundle.
            tasks[i][1] = new String("Plan");
            // Plan states cover -1 to 12 and 50, with no entry for 5; state 10 reuses message 6007
            // from getPendingTasks, and 50 maps to 6034 as it does for the other two types.
            if (rows[i][4].equals("-1"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6008", false));
            else if (rows[i][4].equals("0"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6009", false));
            else if (rows[i][4].equals("1"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6010", false));
            else if (rows[i][4].equals("2"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6011", false));
            else if (rows[i][4].equals("3"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6012", false));
            else if (rows[i][4].equals("4"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6013", false));
            else if (rows[i][4].equals("6"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6014", false));
            else if (rows[i][4].equals("7"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6015", false));
            else if (rows[i][4].equals("8"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6016", false));
            else if (rows[i][4].equals("9"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6017", false));
            else if (rows[i][4].equals("10"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6007", false));
            else if (rows[i][4].equals("11"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6018", false));
            else if (rows[i][4].equals("12"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6019", false));
            else if (rows[i][4].equals("50"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6034", false));
            else {
              tasks[i][5] = rows[i][4];
            }

            tasks[i][4] = rows[i][8];
          }
          else if (rows[i][1].equals("2"))
          {
            tasks[i][1] = new String("Baseline");
            if (rows[i][4].equals("0"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6020", false));
            else if (rows[i][4].equals("1"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6021", false));
            else if (rows[i][4].equals("2"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6022", false));
            else if (rows[i][4].equals("3"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6023", false));
            else if (rows[i][4].equals("4"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6024", false));
            else if (rows[i][4].equals("50"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6034", false));
            else {
              tasks[i][5] = rows[i][4];
            }

            // A baseline whose column 8 holds the literal string "NULL" shows message 6036 in its
            // place.
            if (!rows[i][8].equals("NULL"))
              tasks[i][4] = rows[i][8];
            else
              tasks[i][4] = new String(m_vbozMessage.getMessage("6036", false));
          }
          else if (rows[i][1].equals("3"))
          {
            tasks[i][1] = new String("Comparison");
            if (rows[i][4].equals("0"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6025", false));
            else if (rows[i][4].equals("1"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6026", false));
            else if (rows[i][4].equals("2"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6027", false));
            else if (rows[i][4].equals("3"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6028", false));
            else if (rows[i][4].equals("4"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6029", false));
            else if (rows[i][4].equals("50"))
              tasks[i][5] = new String(m_vbozMessage.getMessage("6034", false));
            else {
              tasks[i][5] = rows[i][4];
            }
            // Comparison rows join columns 8 and 9, so "X" and "Y" give "X <=> Y".
            tasks[i][4] = (rows[i][8] + " <=> " + rows[i][9]);
          }
          else
          {
            // An unknown type code keeps the raw code and leaves output columns 4 and 5 null.
            tasks[i][1] = rows[i][1];
          }tasks[i][2] = rows[i][2];

          // Uses the same 1-to-6 mapping as getActiveTasks, but through string comparison, so a
          // non-numeric value passes through instead of throwing.
          if (rows[i][3].equals("1"))
            tasks[i][3] = new String(m_vbozMessage.getMessage("6000", false));
          else if (rows[i][3].equals("2"))
            tasks[i][3] = new String(m_vbozMessage.getMessage("6001", false));
          else if (rows[i][3].equals("3"))
            tasks[i][3] = new String(m_vbozMessage.getMessage("6002", false));
          else if (rows[i][3].equals("4"))
            tasks[i][3] = new String(m_vbozMessage.getMessage("6003", false));
          else if (rows[i][3].equals("5"))
            tasks[i][3] = new String(m_vbozMessage.getMessage("6004", false));
          else if (rows[i][3].equals("6"))
            tasks[i][3] = new String(m_vbozMessage.getMessage("6005", false));
          else {
            tasks[i][3] = rows[i][3];
          }
          // Input columns 5 to 7 move to output columns 6 to 8, after the two computed columns.
          tasks[i][6] = rows[i][5];
          tasks[i][7] = rows[i][6];
          tasks[i][8] = rows[i][7];
        }
      }
    }
    catch (VdbSQLException e)
    {
    }
    catch (VdbLostConnectionException e)
    {
    }
    if ((tasks != null) && (tasks.length > 0)) return tasks;
    return emptyTasks;
  }

  /**
   * Queries GetHistoryCpIdAndVersion with customComponentId only; versionNo is never bound. A
   * single matching row is copied in the column order 3, 1, 0, 2. Several rows give that many rows
   * of nulls, and no rows gives an empty array. Caught errors are traced and yield an empty array.
   */
  public String[][] getCpLaunchId(String customComponentId, int versionNo)
  {
    String launchId = "-1";
    Object command = null;
    String[][] unusedRows = (String[][])null;
    String[][] unusedResult = (String[][])null;
    try
    {
      VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("GetHistoryCpIdAndVersion"));

      statement.bindParameter(customComponentId);
      String[][] rows = executeQuery(statement).getIDLRepresentation();
      statement.close();

      String[][] launchInfo = new String[rows.length][4];
      if (rows.length == 1) {
        launchInfo[0][0] = rows[0][3];
        launchInfo[0][1] = rows[0][1];
        launchInfo[0][2] = rows[0][0];
        launchInfo[0][3] = rows[0][2];
      }
      if (launchInfo.length >= 0) return launchInfo; return new String[0][0];
    } catch (VdbSQLException e) {
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.stackTrace(e); }
    return new String[0][0];
  }

  /**
   * Works like getCpLaunchId but queries GetHistoryDiffIdAndVersion for launchId, with the same
   * single-row rule and the same column order 3, 1, 0, 2.
   */
  public String[][] getDiffLaunchId(String launchId)
  {
    String defaultId = "-1";
    Object command = null;
    String[][] unusedRows = (String[][])null;
    String[][] unusedResult = (String[][])null;
    try
    {
      VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("GetHistoryDiffIdAndVersion"));

      statement.bindParameter(launchId);
      String[][] rows = executeQuery(statement).getIDLRepresentation();
      statement.close();

      String[][] launchInfo = new String[rows.length][4];
      if (rows.length == 1) {
        launchInfo[0][0] = rows[0][3];
        launchInfo[0][1] = rows[0][1];
        launchInfo[0][2] = rows[0][0];
        launchInfo[0][3] = rows[0][2];
      }
      if (launchInfo.length >= 0) return launchInfo; return new String[0][0];
    } catch (VdbSQLException e) {
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.stackTrace(e); }
    return new String[0][0];
  }

  /**
   * Joins the three columns of the single row from getHistoryCpIdVersionNoAndOperand1 with dots,
   * so "12", "3" and "7" give "12.3.7".
   */
  public String getDestinationId(String launchId)
  {
    String[][] unusedRows = (String[][])null;
    String destinationId = null;
    String[][] unusedResult = (String[][])null;
    try
    {
      VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("getHistoryCpIdVersionNoAndOperand1"));

      statement.bindParameter(launchId);

      String[][] rows = executeQuery(statement).getIDLRepresentation();
      statement.close();

      if (rows.length == 1)
      {
        String cpId = rows[0][0];
        String versionNo = rows[0][1];
        String operand = rows[0][2];
        destinationId = cpId + "." + versionNo + "." + operand;
      } else {
        // Zero rows or several rows give message 6030; a caught SQL or connection error leaves the
        // result null.
        destinationId = new String(m_vbozMessage.getMessage("6030", false));
      }
    } catch (VdbSQLException e) {
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.stackTrace(e); }
    return destinationId;
  }

  /**
   * Returns the first cell of the getSysDate query, or the empty string if a caught exception is
   * thrown.
   */
  public String getDate()
  {
    String date = new String("");
    String[][] unusedRows = (String[][])null;
    try
    {
      VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("getSysDate"));

      String[][] rows = executeQuery(statement).getIDLRepresentation();
      statement.close();
      date = rows[0][0];
    } catch (VdbSQLException e) {
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.stackTrace(e);
    }
    return date;
  }

  /**
   * Deletes the history of a comma-separated list of launch ids with one RemoveHistory statement
   * per id, then deletes their output logs with one statement given the whole list. Everything
   * runs in one read-write transaction committed at the end; any failure rolls it back and is
   * rethrown as VboDataSourceUpdateException.
   */
  public void removeHistoryRecords(String launchIds)
    throws VboDataSourceUpdateException
  {
    String remaining = launchIds;
    try
    {
      startReadWriteTransaction();

      VdbParamList params = new VdbParamList();

      // Remove the history record of each comma-separated launch id
      while (remaining.length() != 0) {
        String launchId;
        // Splits off the text before the first comma, so "4,5,6" yields "4" and leaves "5,6". No
        // spaces are trimmed, a trailing comma ends the loop, and ",," binds an empty id. An empty
        // list skips the loop, but the log deletion below still runs.
        if (remaining.indexOf(",") != -1) {
          launchId = remaining.substring(0, remaining.indexOf(","));

          remaining = remaining.substring(remaining.indexOf(",") + 1, remaining.length());
        }
        else {
          launchId = remaining;

          remaining = new String("");
        }

        // A new statement is created for each id and closed in finally, even when its delete
        // fails.
        VdbStatement statement = createStatement(VbozHistorySQLList.sqlList.getSQLItem("RemoveHistory"));

        try {
          statement.bindParameter(launchId);
          executeDML(statement);
        } finally {
          statement.close();
        }
      }
      // The original unsplit string is bound as a single parameter, not the individual ids.
      params.addItem(launchIds);
      executeDML(VbozDestinationSQLList.sqlList.getSQLItem("DeleteMultipleOutputLogsForHistory"), params);

      // Committing only after every delete succeeded means the history rows and their logs are
      // removed together or not at all.
      commit();
      return;
    }
    catch (VdbLostConnectionException e)
    {
      // Rolling back before rethrowing discards any deletions already made in this transaction.
      rollbackQuietly();
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
    } catch (VdbSQLException e) {
      rollbackQuietly();
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
    }
    catch (VdbTransactionException e) {
      rollbackQuietly();
      VxxtTRACE.stackTrace(e);
      // Transaction failures are reported with error code 0, a prefixed reason and no SQL text.
      throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[0]);
    }
  }

  /**
   * Runs purgeActiveRecord with launchingUsers as its one parameter. No transaction is started,
   * committed or rolled back here. Errors are traced and rethrown as VboDataSourceUpdateException,
   * with the statement text attached for SQL errors.
   */
  public void purgeActiveRecords(String launchingUsers)
    throws VboDataSourceUpdateException
  {
    try
    {
      VdbParamList params = new VdbParamList();
      params.addItem(launchingUsers);
      executeDML(VbozHistorySQLList.sqlList.getSQLItem("purgeActiveRecord"), params);
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
    } catch (VdbSQLException e) {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
    }
  }
}
