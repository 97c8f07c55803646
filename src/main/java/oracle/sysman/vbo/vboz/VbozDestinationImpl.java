/*
 * Keeps one destination of a versioned plan in a repository. It loads its settings through named
 * SQL items and writes them back inside read-write transactions that roll back on failure. It
 * starts script generation through a shared static translator and records each translation status
 * the translator reports back. It also stores, reads and edits the generated script lines. To run
 * a script it writes the script and a credentials file to disk and launches a shell process; a
 * background thread then reads the process output, saves each piece to the repository through a
 * separate session and relays it to a client callback. The static script execution adapter is the
 * shared state, mapping execution history ids to their process, thread, direction and session, and
 * most accessors need GENERAL_INIT, set by initFromDataSource.
 */
package oracle.sysman.vbo.vboz;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Vector;

import oracle.gss.util.JNLS;
import oracle.gss.util.NLSLocale;
import oracle.net.common.NetGetEnv;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vbz.vbzt.VbztOraTclScript;
import oracle.sysman.vbz.vbzt.VbztPLSQLScript;
import oracle.sysman.vbz.vbzt.VbztSQLList;
import oracle.sysman.vbz.vbzt.VbztScript;
import oracle.sysman.vbz.vbzt.VbztTranslatorCallback;
import oracle.sysman.vbz.vbzt.VbztTranslatorCallbackOperations;
import oracle.sysman.vbz.vbzt.VbztTranslatorImpl;
import oracle.sysman.vbz.vbzt._tie_VbztTranslatorCallback;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.VxxProcess;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.UnicodeByteInputStream;

// Also receives translator callbacks and runs and monitors the generated scripts.
public class VbozDestinationImpl extends VbozImpl
  implements VbozDestinationOperations, VbztTranslatorCallbackOperations, VbozScriptExecutionListener, Runnable
{
  /**
   * Snapshot of the attributes as last loaded or saved; the setters compare m_current against it
   * to decide whether to raise m_stateModified, and saveSelectiveState and saveParsedName refresh
   * parts of it.
   */
  private VbozDestinationAttributes m_original;
  /**
   * Working copy of the attributes that doUpdate and createDestination write to the repository;
   * initializeGeneral fills it from the destination row and normalizes its nulls.
   */
  private VbozDestinationAttributes m_current;
  /**
   * Raised by the setters when a value differs from m_original while the object is not being
   * created; setScratchTablespace can also lower it when the snapshot and the new scratch
   * tablespace are both null.
   */
  private boolean m_stateModified;
  /**
   * Destination and source credentials handed unchanged to the shared translator in
   * startTranslation; either is still null there if its setter was never called.
   */
  private VxxTargetCredentials m_destCred;
  private VxxTargetCredentials m_sourceCred;
  /**
   * Static, so all instances share one translator; translations are told apart only by the
   * translation history id passed to translate, deleteTranslation and killTranslation.
   */
  private static VbztTranslatorImpl m_translator = new VbztTranslatorImpl();

  /**
   * Receives status, text and progress updates for the running translation; the send helpers do
   * nothing while it is null.
   */
  private VbozTranslatorStatusCallback m_callbackObj;

  /**
   * Filled by parseName from a "plan.version.name" object name or by setPlanId; parseName sets it
   * to 0 for a name without dots.
   */
  int m_planId;
  /**
   * Repository id of this destination version, -1 until looked up or created. Scripts, flags, logs
   * and schema maps are all addressed by it, so createDestination or initializeGeneral must have
   * set it before those calls.
   */
  int m_deploymentId;
  /**
   * Translation and execution history ids, -1 meaning none; storeHistoryStatus skips an id of -1.
   */
  int m_transHistoryId;
  int m_execHistoryId;
  /**
   * Plan version this object works on; -1 means not fixed yet, and once it is set parseName no
   * longer changes the plan id, version or name.
   */
  int m_versionNo;
  /**
   * Version the destination row was read from or created at; doesDestVersionReallyExist compares
   * it with m_versionNo, and createNewExecHistoryEntry records executions against it.
   */
  int m_initializedFromVersionNo;

  /**
   * Last stored translation and execution statuses, -1 when none; an execution status of 6 or more
   * makes executing report it and makes doUpdate and startTranslation bump the plan version first.
   */
  short m_transStatus;
  short m_execStatus;

  /**
   * Bits of the destination's flags column: both set gives 1 | 2 = 3, and clearing the edit bit
   * from 3 leaves 2.
   */
  static final int DEST_FLAGS_SCRIPT_EDITED = 1;
  static final int DEST_FLAGS_USE_SCRATCH_TS = 2;

  /**
   * Values of the options column; initializeGeneral turns the stored value into the four use*
   * booleans, one of which is true for each value from 0 to 3.
   */
  static final int DEST_OPTIONS_USE_ORIGINAL = 0;
  static final int DEST_OPTIONS_USE_CHANGES = 1;
  static final int DEST_OPTIONS_USE_SINCEVERSION = 2;
  static final int DEST_OPTIONS_USE_CHANGE4 = 3;

  int m_historyId;

  /**
   * Class name the translator receives when setTranslatorClassName has not been called.
   */
  public static final String USE_DEFAULT_TRANSLATOR = "USE_DEFAULT_TRANSLATOR";
  private String m_translatorClassName = "USE_DEFAULT_TRANSLATOR";

  /**
   * Values for the failureCheck argument of startTranslation; the two-argument overload passes 3,
   * which is LEAVE_FAILURE_PREDICTION_SETTING.
   */
  public static final int TURN_FAILURE_PREDICTION_OFF		= 1;
  public static final int TURN_FAILURE_PREDICTION_ON		= 2;
  public static final int LEAVE_FAILURE_PREDICTION_SETTING= 3;

  /**
   * Generated Tcl script file; run and executeScript delete the batch and credentials files only
   * inside the branch where this is non-null.
   */
  private File fd = null;
  /**
   * Batch file deleted together with the script during cleanup when non-null.
   */
  private File m_genBatchFile = null;
  /**
   * Credentials file written by storeCreds; it is replaced on each call and deleted after the run
   * or after a failed launch.
   */
  private File m_credsFile = null;

  /**
   * Client that receives relayed script events; set only by setClientObject, and every relay
   * method checks it for null first.
   */
  private VbozScriptExecutionStatusCallback m_ccb = null;

  /**
   * Thread running this object's run method to watch the launched process; stopScriptExecution
   * stops it and getExecutionThread reloads it from the adapter.
   */
  private Thread m_executeThread = null;
  /**
   * Size, in chars, of each read from the process output and error streams.
   */
  static int 			char_length = 512;

  /**
   * Executable names joined to the shell directory: the plain shell, and the wrapper that takes
   * NLS_LANG as its first argument on non-Windows hosts.
   */
  private static String	m_oratclshstr	= "oratclsh";
  private static String	m_run_oratclshstr	= "ocm_oratclsh";

  /**
   * Chooses the PL/SQL script generator; getOraTclScriptLines overwrites this flag from the
   * OCM_SCRIPT system property before generating an unedited script, so the setter's value does
   * not survive that call.
   */
  private boolean m_plsql = false;
  public void setPLSQL(boolean m_plsql)
  {
	  this.m_plsql = m_plsql;
  }

  /**
   * Single adapter shared by all instances; it holds the registered listeners and maps execution
   * history ids to their process, monitor thread, execution direction and repository session.
   */
  private static VbozScriptExecutionEventAdapter m_scriptExecutionEventAdapter = new VbozScriptExecutionEventAdapter();

  /**
   * Argument count when the shell is started directly: shell path, script file, credentials file,
   * batch path, batch command and destTS. The wrapper form adds two slots in front, and
   * executeScript uses this count to cut back to the direct form.
   */
  private static final int NUM_ORATCLSH_ARGS = 6;

  /**
   * Starts with -1 in the ids and statuses, meaning nothing looked up yet, and registers this
   * instance as a listener on the shared adapter; cleanUp, or a failing client relay, removes it
   * again.
   */
  public VbozDestinationImpl()
  {
    m_original = new VbozDestinationAttributes();
    m_current = new VbozDestinationAttributes();
    m_stateModified = false;
    m_destCred = null;
    m_sourceCred = null;
    m_callbackObj = null;
    m_deploymentId = -1;
    m_transHistoryId = -1;
    m_execHistoryId = -1;
    m_versionNo = -1;
    m_initializedFromVersionNo = -1;
    m_transStatus = -1;
    m_execStatus = -1;
    m_historyId = -1;


    //Add ourself to listen to the execution events
    getScriptExecutionAdapter().addVbozScriptExecutionListener(this);
  }

  /**
   * Wraps this implementation in its tie object so it can be handed out as a VboObject.
   */
  public VboObject getTieObject()
  {
    return new _tie_VbozDestination(this);
  }

  /**
   * Builds a new tie around this object on each call; startTranslation passes it to the translator
   * so the translator's callbacks reach this object.
   */
  public VbztTranslatorCallback getTranslatorCBTieObject()
  {
    return new _tie_VbztTranslatorCallback(this);
  }

  protected VboAttributesObject getCurrent()
  {
    return m_current;
  }

  protected VboAttributesObject getOriginal()
  {
    return m_original;
  }

  /**
   * The cast throws ClassCastException for any other attributes type, so callers must pass
   * destination attributes; the same holds for setOriginal.
   */
  protected void setCurrent(VboAttributesObject attr)
  {
    m_current = (VbozDestinationAttributes) attr;
  }

  protected void setOriginal(VboAttributesObject attr)
  {
    m_original = (VbozDestinationAttributes) attr;
  }

  protected void updateState()
  {
  }

  /**
   * Only bit 0x1 is handled: whatInit 3 loads the general settings and marks GENERAL_INIT, while 2
   * loads nothing.
   */
  protected void initFromDataSource(int whatInit)
    throws VboInitFailureException
  {
    if ((whatInit & 0x1) > 0)
    {
      initializeGeneral();
      setInit(VbozObject.GENERAL_INIT);
    }
  }

  /**
   * Writes the edited settings back inside one read-write transaction; any failure rolls back and
   * is rethrown as VboDataSourceUpdateException, carrying the statement text for SQL errors.
   */
  protected void doUpdate()
    throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    VdbStatement stmt = null;

    try {
      startReadWriteTransaction();
    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, m_vbozMsgBundle.getMessage("6083", false) + e.reason, new String[0]);
    }

    try
    {
      stmt = null;
      // With an execution status of 6 or more the plan version is bumped and the version reset to
      // -1, so createDestination below resolves the latest version again and may create a row for
      // it.
      if (m_execStatus >= 6)
      {
        VbozPlanSQL item = VbozPlanSQLList.sqlList.getSQLItem("BumpVersion");
        stmt = createStatement(item);
        stmt.bindParameter(m_planId);
        executeDML(stmt);
        stmt.close(); stmt = null;
        m_execStatus = -1;
        m_execHistoryId = -1;
        m_versionNo = -1;
      }

      // createDestination returns true when it has just inserted the row with the current values,
      // so the update runs only for a row that already existed.
      if (!createDestination())
      {
        VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("UpdateDestination");
        stmt = createStatement(item);

        stmt.bindParameter(getDescription());

        // Example: an edited script with the scratch tablespace in use binds 1 | 2 = 3; neither
        // set binds 0.
        int flags = 0;
        if (m_current.m_scriptEdited)
          flags |= DEST_FLAGS_SCRIPT_EDITED;
        if (m_current.m_useScratchTS)
          flags |= DEST_FLAGS_USE_SCRATCH_TS;
        stmt.bindParameter(flags);

        stmt.bindParameter(m_current.m_scratchTS);
        stmt.bindParameter(m_current.m_options);
        stmt.bindParameter(m_current.m_commitInterval);

        stmt.bindParameter(m_planId);
        stmt.bindParameter(getObjectName());
        stmt.bindParameter(m_versionNo);

        executeDML(stmt); stmt.close();  stmt = null;

        // The since-version is written by a separate statement, and only when the option is
        // DEST_OPTIONS_USE_SINCEVERSION.
        if (m_current.m_options == DEST_OPTIONS_USE_SINCEVERSION)
        {
          item = VbozDestinationSQLList.sqlList.getSQLItem("UpdateDestinationSinceVersion");
          stmt = createStatement(item);

          stmt.bindParameter(m_current.m_sinceVersion);
          stmt.bindParameter(m_planId);
          stmt.bindParameter(getObjectName());
          stmt.bindParameter(m_versionNo);
          executeDML(stmt); stmt.close();  stmt = null;
        }
      }
      commit(); stmt = null;
    }
    catch (VdbTransactionException e)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, m_vbozMsgBundle.getMessage("6083", false) + e.reason, new String[0]);
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(sqle);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason, new String[] { sqle.sqlStmt });
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(lce);
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
    catch (Exception e) {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] { });
    }
  }

  /**
   * Only a new object with an empty name is rejected; getObjectName falls back to the base name
   * when the parsed destination name is null.
   */
  protected void validate()
    throws VboValidateException
  {
    if ((isCreating()) && (getObjectName().equals("")))
    {
      String errmsg = m_vbozMsgBundle.getMessage("2000", false);
      VboValidateException ve = new VboValidateException(0, errmsg, new String[0]);

      throw ve;
    }
  }

  /**
   * For bit 0x1 copies the general settings into the snapshot so later setter comparisons start
   * from them; the use* booleans, the script edit flag and the destination name are not copied
   * here.
   */
  protected void saveSelectiveState(int whatInit)
  {
    super.saveSelectiveState(whatInit);

    if ((whatInit & 0x1) > 0)
    {
      m_original.m_description = m_current.m_description;
      m_original.m_useScratchTS = m_current.m_useScratchTS;
      m_original.m_scratchTS = m_current.m_scratchTS;
      m_original.m_commitInterval = m_current.m_commitInterval;
      m_original.m_options = m_current.m_options;
      m_original.m_sinceVersion = m_current.m_sinceVersion;
    }
  }

  /**
   * A new object counts as modified, and the result is cached in m_stateModified, so once true it
   * stays true here.
   */
  public boolean isModified()
  {
    if (!m_stateModified)
      m_stateModified = isCreating();

    return m_stateModified;
  }

  /**
   * parseName returns at once when a version is already set, so the name in the warning is the one
   * from the first parse that set a version.
   */
  public String getRemoveWarning()
  {
    parseName(getName());
    String[] msgArgs = new String[1];
    msgArgs[0] = m_current.m_destName;

    return m_vbozMsgBundle.getMessage("2001", false, msgArgs);
  }

  public String getObjectName()
  {
    if (m_current.m_destName == null)
      return m_current.name;

    return m_current.m_destName;
  }

  /**
   * Creates the destination row in its own transaction, and creation errors are rethrown as they
   * came after a rollback. Whether createDestination inserted or found a row, a successful commit
   * clears the creating state and copies the destination name into the snapshot.
   */
  public void addToDataSource()
    throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    try
    {
      startReadWriteTransaction();
    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, m_vbozMsgBundle.getMessage("6083", false) + e.reason, new String[0]);
    }

    try
    {
      createDestination();
    }
    catch (VboDataSourceUpdateException vdue)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(vdue);
      throw vdue;
    }
    catch (VboInsufficientInitException vii)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(vii);
      throw vii;
    }

    try
    {
      commit();
    }
    catch (VdbTransactionException e)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, m_vbozMsgBundle.getMessage("6083", false) + e.reason, new String[0]);
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(sqle);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason, new String[] { sqle.sqlStmt });
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(lce);
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
    catch (Exception e) {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] { });
    }

    setCreating(false);
    m_original.m_destName = m_current.m_destName;
  }

  /**
   * Finds or creates this destination's row for the resolved plan version and sets m_deploymentId.
   * The caller owns the transaction: this method neither commits nor rolls back, and it returns
   * true only when it inserted a row.
   */
  public boolean createDestination()
    throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    boolean destCreated = false;

    try
    {
      VdbStatement stmt = null;
      VdbResultSet rset = null;

      // Falls back to the current version when the query returns no row.
      int currVersion = this.m_versionNo;
      //Get the latest version of the CP
      VbozPlanSQL item = VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestModifiedVersionNo");
      stmt = createStatement(item);

      stmt.bindParameter(getPlanId());

      rset = executeQuery(stmt);

      if (rset.next()) {
        currVersion = rset.getInt(1);
      }

      stmt.close();  stmt = null;

      // Clamps the version: -1, or anything newer than the latest modified version, becomes that
      // latest version. Example: version 7 with latest 5 gives 5, while version 3 with latest 5
      // stays 3.
      if ((this.m_versionNo == -1) || (this.m_versionNo > currVersion)) {
        this.m_versionNo = currVersion;
      }

      // Reset so that a missing row is detectable below; the RemoveDeletedDestinationVersion
      // statement for this plan, name and version runs before the lookup.
      m_deploymentId = -1;
      VbozDestinationSQL item2 = VbozDestinationSQLList.sqlList.getSQLItem("RemoveDeletedDestinationVersion");
      stmt = createStatement(item2);
      stmt.bindParameter(m_planId);
      stmt.bindParameter(getObjectName());
      stmt.bindParameter(this.m_versionNo);
      executeDML(stmt);
      stmt.close(); stmt = null;

      item2 = VbozDestinationSQLList.sqlList.getSQLItem("GetDestinationDeploymentId");
      stmt = createStatement(item2);
      stmt.bindParameter(m_planId);
      stmt.bindParameter(getObjectName());
      stmt.bindParameter(this.m_versionNo);

      rset = executeQuery(stmt);
      if (rset.next()) {
        m_deploymentId = rset.getInt(1);
      }
      stmt.close(); stmt = null;

      // No row found: a new id comes from GetOCMRepObjId, then the row is inserted with all
      // statuses and history ids reset to -1.
      if (m_deploymentId == -1)
      {
        item = VbozPlanSQLList.sqlList.getSQLItem("GetOCMRepObjId");
        stmt = createStatement(item);
        rset = executeQuery(stmt);

        if (rset.next()) {
          m_deploymentId = rset.getInt(1);
        }
        stmt.close(); stmt = null;

        // The inserted row is at m_versionNo, so from here the destination counts as existing at
        // that version.
        m_initializedFromVersionNo = this.m_versionNo;

        VbozDestinationSQL item1 = VbozDestinationSQLList.sqlList.getSQLItem("CreateDestination");
        stmt = createStatement(item1);
        stmt.bindParameter(m_planId);
        stmt.bindParameter(getObjectName());
        stmt.bindParameter(getDescription());
        stmt.bindParameter(m_current.m_options);
        stmt.bindParameter(getScratchTablespace());
        stmt.bindParameter(m_versionNo);
        stmt.bindParameter(m_deploymentId);
        m_transStatus = -1;
        m_transHistoryId = -1;
        m_execStatus = -1;
        m_execHistoryId = -1;
        stmt.bindParameter(m_transStatus);
        stmt.bindParameter(m_transHistoryId);
        stmt.bindParameter(m_execStatus);
        stmt.bindParameter(m_execHistoryId);
        // Only the scratch tablespace bit goes into the new row's flags (2 or 0); the script edit
        // bit starts cleared.
        stmt.bindParameter(m_current.m_useScratchTS ? 2 : 0);
        stmt.bindParameter(m_current.m_commitInterval);

        executeDML(stmt);
        stmt.close();  stmt = null;

        // Copies the schema maps saved under the previous version to the new id. Example: creating
        // at version 5 copies the maps of version 4.
        item1 = VbozDestinationSQLList.sqlList.getSQLItem("CloneDestSchemaMaps");
        stmt = createStatement(item1);
        stmt.bindParameter(m_deploymentId);
        stmt.bindParameter(m_planId);
        stmt.bindParameter(getObjectName());
        stmt.bindParameter(m_versionNo - 1);

        executeDML(stmt);
        stmt.close();  stmt = null;

        destCreated = true;
      }
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
    catch (VdbSQLException sqle)
    {
      String reason = null;

      // Error code 1 gets a message naming the destination instead of the driver's text; any other
      // code keeps its own reason.
      if (sqle.oracleError == 1)
      {
        String[] msgArgs = new String[1];
        msgArgs[0] = getObjectName();

        reason = m_vbozMsgBundle.getMessage("2002", false, msgArgs);
      }
      else
      {
        reason = sqle.reason;
      }

      throw new VboDataSourceUpdateException(sqle.oracleError, reason, new String[] { sqle.sqlStmt });
    }

    return destCreated;
  }

  /**
   * Marks the destination removed in one transaction. It deletes the row (by deployment id when
   * known, else by plan, name and version), drops output logs when a row went, and inserts a
   * deleted-destination row at the same version.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    VdbStatement stmt = null;
    VdbResultSet rset = null;

    try {
      startReadWriteTransaction();

      VbozDestinationSQL item = null;
      if (m_deploymentId != -1)
      {
        item = VbozDestinationSQLList.sqlList.getSQLItem("RemoveDestinationWithDeploymentId");
        stmt = createStatement(item);
        stmt.bindParameter(m_deploymentId);
      }
      else {
        item = VbozDestinationSQLList.sqlList.getSQLItem("RemoveDestinationVersion");
        stmt = createStatement(item);
        stmt.bindParameter(m_planId);
        stmt.bindParameter(m_current.m_destName);
        stmt.bindParameter(m_versionNo);
      }

      int irowsChanged = executeDML(stmt);
      stmt.close(); stmt = null;
      // Output logs are removed only when the delete touched at least one row.
      if (irowsChanged != 0)
      {
        VbozDestinationSQL item1 = VbozDestinationSQLList.sqlList.getSQLItem("DeleteOutputLogsForDest");
        stmt = createStatement(item1);
        stmt.bindParameter(m_deploymentId);
        executeDML(stmt);
        stmt.close(); stmt = null;
      }

      // Without a deployment id the plan version is bumped and a new id taken, so the
      // deleted-destination row has an id to carry.
      if (m_deploymentId == -1) {
        VbozPlanSQL item1 = VbozPlanSQLList.sqlList.getSQLItem("BumpVersion");
        stmt = createStatement(item1);
        stmt.bindParameter(m_planId);
        executeDML(stmt);
        stmt.close(); stmt = null;
        item1 = VbozPlanSQLList.sqlList.getSQLItem("GetOCMRepObjId");
        stmt = createStatement(item1);
        rset = executeQuery(stmt);
        if (rset.next())
        {
          m_deploymentId = rset.getInt(1);
        }
        stmt.close(); stmt = null;
      }

      VbozDestinationSQL item1 = VbozDestinationSQLList.sqlList.getSQLItem("CreateDeletedDestination");
      stmt = createStatement(item1);
      stmt.bindParameter(m_planId);
      stmt.bindParameter(m_current.m_destName);
      stmt.bindParameter(m_versionNo);
      stmt.bindParameter(m_deploymentId);

      executeDML(stmt);
      stmt.close(); stmt = null;

      commit(); stmt = null;
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(lce);
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(sqle);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason, new String[] { sqle.sqlStmt });
    }
    catch (VdbTransactionException e)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, m_vbozMsgBundle.getMessage("6083", false) + e.reason, new String[0]);
    }
  }

  /**
   * Loads the general settings. The row for the exact version is tried first; if there is none,
   * the current row is used, but only when the version is unset or equals the plan's latest.
   * Example: asked for version 4 when the latest is 6 and no versioned row exists, nothing is
   * loaded and the defaults below apply.
   */
  private void initializeGeneral()
    throws VboInitFailureException
  {
    try
    {
      boolean initedFromVersioned = false;

      parseName(m_current.name);
      VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("GetVersionedDestinationInfo");
      VdbStatement stmt = createStatement(item);

      stmt.bindParameter(m_planId);
      stmt.bindParameter(getObjectName());
      stmt.bindParameter(m_versionNo);
      VdbResultSet rset = executeQuery(stmt);

      // rset keeps pointing at whichever query matched, and it is read below before its statement
      // is closed.
      if (rset.next()) initedFromVersioned = true;

      if (!initedFromVersioned)
      {
        stmt.close();

        int latestVersionNo = -1;
        VbozPlanSQL pitem = VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo");
        stmt = createStatement(pitem);
        stmt.bindParameter(m_planId);
        rset = executeQuery(stmt);
        if (rset.next()) {
          latestVersionNo = rset.getInt(1);
        }
        stmt.close();

        // m_versionNo is pinned to the latest version first; the current-row query binds plan and
        // name twice.
        if ((m_versionNo == -1) || (m_versionNo == latestVersionNo))
        {
          m_versionNo = latestVersionNo;
          stmt = createStatement(VbozDestinationSQLList.sqlList.getSQLItem("GetDestinationInfo"));

          stmt.bindParameter(m_planId);
          stmt.bindParameter(getObjectName());
          stmt.bindParameter(m_planId);
          stmt.bindParameter(getObjectName());
          rset = executeQuery(stmt);
          if (rset.next()) initedFromVersioned = true;
        }
      }

      if (initedFromVersioned)
      {
        m_current.m_description = rset.getString(1);
        m_transStatus = rset.getShort(2);
        m_transHistoryId = rset.getInt(3);
        m_execStatus = rset.getShort(4);
        m_execHistoryId = rset.getInt(5);
        m_deploymentId = rset.getInt(6);

        // Decodes the flags column into the two booleans; for example 2 means not edited but using
        // the scratch tablespace.
        int flags = rset.getInt(7);
        m_current.m_scriptEdited = ((flags & DEST_FLAGS_SCRIPT_EDITED) == DEST_FLAGS_SCRIPT_EDITED);
        m_current.m_useScratchTS = ((flags & DEST_FLAGS_USE_SCRATCH_TS) == DEST_FLAGS_USE_SCRATCH_TS);

        m_current.m_scratchTS = rset.getString(8);
        m_current.m_options = rset.getLong(9);
        m_initializedFromVersionNo = rset.getInt(10);
        // One use* flag comes out true for options 0 to 3; any other stored value leaves all four
        // false.
        m_current.m_useOriginal = (m_current.m_options == DEST_OPTIONS_USE_ORIGINAL);
        m_current.m_useChanges = (m_current.m_options == DEST_OPTIONS_USE_CHANGES);
        m_current.m_useSinceVersion = (m_current.m_options == DEST_OPTIONS_USE_SINCEVERSION);
        m_current.m_useChange4 = (m_current.m_options == DEST_OPTIONS_USE_CHANGE4);

        m_current.m_commitInterval = rset.getInt(12);
      }
      stmt.close();  stmt = null;

      // The since-version is read only for that option; every other option resets it to 0.
      if (m_current.m_useSinceVersion)
      {
        stmt = null;
        item = VbozDestinationSQLList.sqlList.getSQLItem("GetSinceVersion");

        stmt = createStatement(item);
        stmt.bindParameter(m_planId);
        stmt.bindParameter(getObjectName());
        stmt.bindParameter(m_versionNo);

        rset = executeQuery(stmt);
        if (rset.next())
        {
          m_current.m_sinceVersion = rset.getInt(1);
        }
        stmt.close(); stmt = null;
      }
      else
      {
        m_current.m_sinceVersion = 0;
      }

      // Normalizes nulls and negatives, so that once saveSelectiveState copies them into the
      // snapshot, setDescription's equals and getCommitInterval see usable values.
      if (m_current.m_description == null)
      {
        m_current.m_description = "";
      }

      if (m_current.m_scratchTS == null)
      {
        m_current.m_scratchTS = "";
      }

      if (m_current.m_commitInterval < 0)
      {
        m_current.m_commitInterval = 0;
      }
    }
    catch (VdbSQLException e)
    {
      // Database errors surface as VboInitFailureException; GENERAL_INIT stays unset because
      // initFromDataSource marks it only after this returns.
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { });
    }
    catch (VdbLostConnectionException db_lce)
    {
      throw new VboInitFailureException(db_lce.oracleError, db_lce.reason, new String[] { });
    }
  }

  public int getPlanId()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);
    return m_planId;
  }

  public int getDeploymentId()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);
    return m_deploymentId;
  }

  public void setPlanId(int planId)
  {
    m_planId = planId;
  }

  public String getDescription()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_description;
  }

  /**
   * The snapshot's description must be non-null here; saveParsedName sets it to an empty string
   * and saveSelectiveState copies the normalized one.
   */
  public void setDescription(String aDescription)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_description = aDescription;

    if ((!isCreating()) && (!m_original.m_description.equals(m_current.m_description)))
    {
      m_stateModified = true;
    }
  }

  public boolean getUseScratchTablespace()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_useScratchTS;
  }

  /**
   * The XOR raises the flag only when the new value differs from the snapshot.
   */
  public void setUseScratchTablespace(boolean useScratchTS)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_useScratchTS = useScratchTS;

    if ((!isCreating()) && (m_original.m_useScratchTS ^ m_current.m_useScratchTS))
    {
      m_stateModified = true;
    }
  }

  public String getScratchTablespace()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    if (m_current.m_scratchTS == null)
    {
      return "";
    }

    return m_current.m_scratchTS;
  }

  /**
   * Handles a null snapshot value: the flag then follows whether the new value is non-null.
   * Otherwise any difference raises it.
   */
  public void setScratchTablespace(String aScratchTS)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_scratchTS = aScratchTS;

    if (!isCreating())
    {
       if (m_original.m_scratchTS == null)
         m_stateModified = (m_current.m_scratchTS != null);
       else if (!m_original.m_scratchTS.equals(m_current.m_scratchTS))
         m_stateModified = true;
    }
  }

  public String getTranslatorClassName()
  {
    return m_translatorClassName;
  }

  /**
   * The name is passed to translate as is; USE_DEFAULT_TRANSLATOR is the initial value.
   */
  public void setTranslatorClassName(String className)
  {
    m_translatorClassName = className;
  }

  public void setDestinationCredentials(VxxTargetCredentials destcred)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_destCred = destcred;
  }

  public void setSourceCredentials(VxxTargetCredentials sourcecred)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_sourceCred = sourcecred;
  }

  /**
   * The three senders tag each update with the translation history id and do nothing without a
   * callback.
   */
  void sendCallbackStatus(short status)
  {
    if (m_callbackObj != null)
      m_callbackObj.updateCurrentStatus(m_transHistoryId, status);
  }

  void sendCallbackStatusText(String statusText)
  {
    if (m_callbackObj != null)
      m_callbackObj.updateStatusText(m_transHistoryId, statusText);
  }

  void sendCallbackProgress(short progress)
  {
    if (m_callbackObj != null)
      m_callbackObj.updateProgress(m_transHistoryId, progress);
  }

  /**
   * Maps translator events to a translation status only while the stored status is -1 or 0. Event
   * 2 gives 1, events 3 and 8 give 2, event 4 gives 3, events 0, 6 and 7 give 0, and event 5 gives
   * 4; unknown events keep the status. Once a status above 0 is stored, later events change
   * nothing.
   */
  public void updateCurrentStatus(int eventId, String msg)
  {
    short localStatus = m_transStatus;

    if (m_transStatus <= 0)
    {
      switch (eventId) {
      case 2:
        localStatus = 1;
        sendCallbackStatusText(msg); break;
      case 8:
      case 3:
        localStatus = 2;
        sendCallbackStatusText(msg); break;
      case 4:
        localStatus = 3;
        sendCallbackStatusText(msg); break;
      case 6:
        localStatus = 0;
        sendCallbackStatusText(msg); break;
      case 7:
        localStatus = 0;
        break;
      case 0:
        localStatus = 0;
        sendCallbackStatusText(m_vbozMsgBundle.getMessage("2003", false)); break;
      case 5:
        VxxtTRACE.out("Translation error: " + msg);
        localStatus = 4;
        sendCallbackStatusText(m_vbozMsgBundle.getMessage("2004", false) + msg);
        break;
      default:
        VxxtTRACE.out("Unknown translation event type " + msg);
      }

    }

    // A changed status is written to the destination and history rows and sent to the callback; a
    // status other than -1 or 0 also frees the translation in the shared translator. Example:
    // stored 0 and event 4 give 3, so 3 is stored and the translation deleted. Database errors are
    // traced and not thrown back to the translator.
    if (localStatus != m_transStatus) {
      try
      {
        storeStatus(localStatus, m_execStatus);

        storeHistoryStatus(m_transHistoryId, localStatus);

        sendCallbackStatus(localStatus);

        if (translationFinished(localStatus))
          m_translator.deleteTranslation(m_transHistoryId);
      }
      catch (VdbSQLException sqle)
      {
        VxxtTRACE.out("SQL Exception caught.");
        VxxtTRACE.stackTrace(sqle);
      }
      catch (VdbLostConnectionException lce)
      {
        VxxtTRACE.out("Lost Connection Exception caught");
        VxxtTRACE.stackTrace(lce);
      }
    }
  }

  /**
   * Only -1 and 0 count as unfinished; every other value, including 1 to 4 set above, ends the
   * translation.
   */
  private boolean translationFinished(short localStatus)
  {
    boolean isFinished = true;
    switch (localStatus) {
    case 0:
    case -1:
      isFinished = false;
    }return isFinished;
  }

  /**
   * Narrowed to short, so values outside -32768..32767 wrap before they reach the callback.
   */
  public void updateProgress(int value)
  {
    sendCallbackProgress((short)value);
  }

  public int startTranslation(VbozTranslatorStatusCallback statusCallback, String statusString)
    throws VboInsufficientInitException, VbozDestinationException
  {
    return startTranslation(statusCallback, statusString, 3);
  }

  /**
   * Prepares and starts a translation. In one transaction it may bump the version, ensures the row
   * exists, opens a history entry, links it to the row and purges old scripts, edited scripts and
   * the impact log. After the commit it marks status 0, clears the edit flag and calls translate,
   * then returns the translation history id.
   */
  public int startTranslation(VbozTranslatorStatusCallback statusCallback, String statusString, int failureCheck)
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_callbackObj = statusCallback;

    VbozDestinationSQL item1 = null;
    VbozPlanSQL item2 = null;
    VbozHistorySQL item3 = null;
    VdbStatement stmt = null;
    VdbResultSet rset = null;

    try
    {
      startReadWriteTransaction();
      stmt = null; rset = null;

      // With an execution status of 6 or more, the same version bump as in doUpdate runs first.
      if (m_execStatus >= 6)
      {
        item2 = VbozPlanSQLList.sqlList.getSQLItem("BumpVersion");
        stmt = createStatement(item2);
        stmt.bindParameter(m_planId);
        executeDML(stmt);
        stmt.close(); stmt = null;
        m_execStatus = -1;
        m_execHistoryId = -1;
        m_versionNo = -1;
      }

      createDestination();

      item3 = VbozHistorySQLList.sqlList.getSQLItem("GetNewHistoryId");
      stmt = createStatement(item3);
      rset = executeQuery(stmt);

      // When no new history id comes back, m_transHistoryId keeps its old value, and translation
      // starts below only when it is not -1.
      if (rset.next())
      {
        m_transHistoryId = rset.getInt(1);
        m_transStatus = -1;

        stmt.close();

        item3 = VbozHistorySQLList.sqlList.getSQLItem("CreatePlanHistory");
        stmt = createStatement(item3);
        stmt.bindParameter(m_transHistoryId);
        stmt.bindParameter(statusString);
        stmt.bindParameter(m_versionNo);
        stmt.bindParameter(VbozHistorySQLList.GENERATE_OPERATION);
        stmt.bindParameter(m_current.m_destName);
        stmt.bindParameter("");
        stmt.bindParameter(m_transStatus);
        stmt.bindParameter(1);
        stmt.bindParameter(m_planId);

        executeDML(stmt);
        stmt.close();
      }
      else
      {
        stmt.close();
      }

      if (m_transHistoryId != -1)
      {
        item1 = VbozDestinationSQLList.sqlList.getSQLItem("SetTransStatusAndHistoryId");
        stmt = createStatement(item1);
        stmt.bindParameter(m_transStatus);
        stmt.bindParameter(m_transHistoryId);
        stmt.bindParameter(m_deploymentId);
        executeDML(stmt); stmt.close(); stmt = null;
      } else
      {
        stmt.close(); stmt = null;
      }

      // The three purges all use the deployment id that createDestination resolved above.
      item1 = VbozDestinationSQLList.sqlList.getSQLItem("PurgeScripts");
      stmt = createStatement(item1);
      stmt.bindParameter(m_deploymentId);
      executeDML(stmt);
      stmt.close(); stmt = null;

      item1 = VbozDestinationSQLList.sqlList.getSQLItem("PurgeEditedScripts");
      stmt = createStatement(item1);
      stmt.bindParameter(m_deploymentId);
      executeDML(stmt);
      stmt.close(); stmt = null;

      item1 = VbozDestinationSQLList.sqlList.getSQLItem("PurgeImpactLog");
      stmt = createStatement(item1);
      stmt.bindParameter(m_deploymentId);
      executeDML(stmt); stmt.close(); stmt = null;

      commit(); stmt = null;

      // Runs after the commit; status 0 is written, and setScriptEdited(false) makes
      // getOraTclScriptLines generate from the new translation instead of reading an edited copy.
      if (m_transHistoryId != -1) {
        storeStatus((short)0, m_execStatus);

        storeHistoryStatus(m_transHistoryId, (short)0);

        sendCallbackStatus((short)0);

        setScriptEdited(false);

        m_translator.setLogging(true);

        m_translator.translate(m_planId, m_versionNo, m_transHistoryId, getObjectName(), getSession().getCredentials(), m_destCred, m_sourceCred, getTranslatorCBTieObject(), getTranslatorClassName(), failureCheck);
      }
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
    catch (Exception e)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6084", false) + e.getMessage());
    }

    return m_transHistoryId;
  }

  /**
   * Frees the shared translator's copy of the current translation, then requests garbage
   * collection.
   */
  public void deleteTranslation()
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_translator.deleteTranslation(m_transHistoryId);
    System.gc();
  }

  /**
   * Kills the translation and records status 4 on the row, the history entry and the callback, the
   * same status that translator event 5 produces.
   */
  public void stopTranslation()
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_translator.killTranslation(m_transHistoryId);
    System.gc();
    try {
      storeStatus((short)4, m_execStatus);
      storeHistoryStatus(m_transHistoryId, (short)4);
      sendCallbackStatus((short)4);
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
  }

  /**
   * Returns the execution history id when one is set, else the translation history id.
   */
  public int getCurrentHistoryId()
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    if (m_execHistoryId != -1)
    {
      return m_execHistoryId;
    }

    return m_transHistoryId;
  }

  /**
   * Opens an execution history entry with status 7 in its own transaction, then re-registers the
   * execution direction in the adapter under the new id. Removing first drops any stale entry, and
   * execScriptCompleted later reads this direction to choose the final status.
   */
  public int startingExecution(int execDirection, String statusText)
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);
    int execHistoryId = -1;
    try {
      startReadWriteTransaction();
      execHistoryId = createNewExecHistoryEntry(execDirection, (short)7, statusText);
      commit();
     }
     catch (VdbSQLException sqle)
     {
       rollbackQuietly();

       VxxtTRACE.stackTrace(sqle);
       throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
     }
     catch (VdbTransactionException e)
     {
       rollbackQuietly();

       VxxtTRACE.stackTrace(e);
       throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + e.reason);
     }
     catch (VdbLostConnectionException lce)
     {
       rollbackQuietly();

       VxxtTRACE.stackTrace(lce);
       throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
     }

     getScriptExecutionAdapter().removeExecDirection(execHistoryId);
     getScriptExecutionAdapter().registerExecDirection(execHistoryId, execDirection);

     return execHistoryId;
  }

  /**
   * The caller owns the transaction. When UpdatePlanVersion changes any row for the plan and
   * initialized version, CreatePlanVersion runs. Then a history entry is opened with the direction
   * as its operation, and the row gets the new execution status and id. Returns m_execHistoryId,
   * unchanged when no id was issued.
   */
  private int createNewExecHistoryEntry(int execDirection, short status, String statusText)
    throws VdbSQLException, VdbLostConnectionException
  {
    VbozPlanSQL item1 = VbozPlanSQLList.sqlList.getSQLItem("UpdatePlanVersion");
    VdbStatement stmt = createStatement(item1);
    stmt.bindParameter(m_planId);
    stmt.bindParameter(m_initializedFromVersionNo);
    int iRowsChanged = executeDML(stmt);
    stmt.close(); stmt = null;

   if (iRowsChanged != 0)
   {
     VbozPlanSQL item2 = VbozPlanSQLList.sqlList.getSQLItem("CreatePlanVersion");
     stmt = createStatement(item2);
     stmt.bindParameter(0);
     stmt.bindParameter(m_planId);
     executeDML(stmt);
     stmt.close(); stmt = null;
   }

   int execHistoryId = -1;
   VbozHistorySQL item = VbozHistorySQLList.sqlList.getSQLItem("GetNewHistoryId");
   stmt = null;
   stmt = createStatement(item);
   VdbResultSet rset = executeQuery(stmt);

   if (rset.next())
   {
     execHistoryId = rset.getInt(1);
     m_execHistoryId = execHistoryId;

     stmt.close();  stmt = null;

     item = VbozHistorySQLList.sqlList.getSQLItem("CreatePlanHistory");
     stmt = createStatement(item);
     stmt.bindParameter(execHistoryId);
     stmt.bindParameter(statusText);
     stmt.bindParameter(m_initializedFromVersionNo);
     stmt.bindParameter(execDirection);
     stmt.bindParameter(m_current.m_destName);
     stmt.bindParameter("");
     stmt.bindParameter(status);
     stmt.bindParameter(1);
     stmt.bindParameter(m_planId);
     executeDML(stmt);

     stmt.close(); stmt = null;

     m_execStatus = status;
     VbozDestinationSQL item3 = VbozDestinationSQLList.sqlList.getSQLItem("SetExecStatusAndHistoryId");
     stmt = createStatement(item3);
     stmt.bindParameter(m_execStatus);
     stmt.bindParameter(m_execHistoryId);
     stmt.bindParameter(m_deploymentId);
     executeDML(stmt);

     stmt.close(); stmt = null;
   }
   else
   {
     stmt.close();  stmt = null;
   }

   return m_execHistoryId;
  }

  /**
   * Only log type 2 selects a query here; rows come back as (line number, text) for this
   * deployment id, bound with startLineNo.
   */
  public VbozLogLine[] getLogLinesSince(short logType, int startLineNo)
    throws VboInsufficientInitException, VbozDestinationException
  {
    VbozDestinationSQL item = null;
    VbozLogLine[] logLines;
    VdbStatement stmt = null;
    checkInit(VbozObject.GENERAL_INIT);

    try
    {
      switch (logType) {
      case 2:
        item = VbozDestinationSQLList.sqlList.getSQLItem("GetImpactLinesSince");
        break;
      default:
        VxxtTRACE.out("Unknown log type passed to getLogLinesSince()");
      }

      stmt = createStatement(item);
      stmt.bindParameter(m_deploymentId);
      stmt.bindParameter(startLineNo);

      VdbResultSet rset = executeQuery(stmt);
      Vector lines = new Vector();

      while (rset.next())
      {
        lines.addElement(new VbozLogLine(rset.getInt(1), rset.getString(2)));
      }

      stmt.close(); stmt = null;

      logLines = new VbozLogLine[lines.size()];

      for (int i = 0; i < lines.size(); i++)
      {
        logLines[i] = ((VbozLogLine)lines.elementAt(i));
      }
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }

    return logLines;
  }

  /**
   * Builds display lines from the generated script rows, given as (operation, text). NO_OP rows
   * are dropped without a number, CHANGE_USER rows start with the operation name and COPY_DATA
   * rows with message 2005. SQL, SQL_DEFER and COPY_DATA text goes through the SQL tokenizer, and
   * comment rows never get the "> " prefix.
   */
  public VbozLogLine[] getScriptLines(boolean showPrefix, boolean showComments)
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);
    VbozDestinationSQL item = null;
    VdbResultSet rset = null;
    VdbStatement stmt = null;
    VbozLogLine[] scriptLines;
    try
    {
      item = VbozDestinationSQLList.sqlList.getSQLItem("GetScriptLines");
      stmt = createStatement(item);
      stmt.bindParameter(m_deploymentId);
      rset = executeQuery(stmt);

      Vector lines = new Vector();
      int lineNo = 0;
      String scriptLineOp = "";

      String prefix = "> ";
      if (!showPrefix)
        prefix = "";
      while (rset.next())
      {
        scriptLineOp = rset.getString(1);
        if (!scriptLineOp.equals(VbztScript.NO_OP))
        {
          boolean sqlSeen = false;
          // Example: rows SQL, COMMENT, NO_OP, CHANGE_USER with comments hidden give lines
          // numbered 1 and 3.
          boolean commentSeen = scriptLineOp.equals(VbztScript.COMMENT);

          if (commentSeen && !showComments)
          {
            //skipped comment lines still count for the line numbers
            lineNo++;
            continue;
          }

          String addstring = "";

          if (scriptLineOp.equals(VbztScript.CHANGE_USER))
          {
            addstring = scriptLineOp + " ";
          } else if (scriptLineOp.equals(VbztScript.COPY_DATA)) {
            sqlSeen = true;
            addstring = m_vbozMsgBundle.getMessage("2005", false);
          }
          else
          {
            if ((scriptLineOp.equals(VbztScript.SQL)) || (scriptLineOp.equals(VbztScript.SQL_DEFER)))
            {
              sqlSeen = true;
            }
          }

          lineNo++;

          String lineString = "";
          if (sqlSeen)
          {
            lineString = VxxString.SQLStringTokenizer(rset.getString(2));
          }
          else
          {
            lineString = rset.getString(2);
          }

          lines.addElement(new VbozLogLine(lineNo, (commentSeen ? "" : prefix) + addstring + lineString));
        }
      }

      stmt.close(); stmt = null;

      scriptLines = new VbozLogLine[lines.size()];

      for (int i = 0; i < lines.size(); i++)
      {
        scriptLines[i] = ((VbozLogLine)lines.elementAt(i));
      }

    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }

    return scriptLines;
  }

  /**
   * Same as the two-argument form with the "> " prefix turned on.
   */
  public VbozLogLine[] getScriptLines(boolean showComments)
    throws VboInsufficientInitException, VbozDestinationException
  {
    return getScriptLines(true, showComments);
  }

  /**
   * An edited script is read back from the repository. Otherwise the script is generated fresh
   * from the translated rows: as PL/SQL when the OCM_SCRIPT property is "plsql" in any letter
   * case, else as Tcl.
   */
  public VbozLogLine[] getOraTclScriptLines()
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    VbozLogLine[] scriptLines;
    if (scriptEdited())
    {
      VdbStatement stmt = null;
      VdbResultSet rset = null;
      try
      {
        VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("GetEditedScriptLines");
        stmt = createStatement(item);
        stmt.bindParameter(m_deploymentId);
        rset = executeQuery(stmt);

        if (!rset.next())
        {
          String[] msgArgs = new String[1];
          msgArgs[0] = getDestinationName();

          String errmsg = m_vbozMsgBundle.getMessage("2006", false, msgArgs);
          throw new VbozDestinationException(errmsg);
        }

        // The first row carries the total line count and its own line number, and the array is
        // sized by that count.
        int numLines = rset.getInt(1);
        int lineNo = rset.getInt(2);
        scriptLines = new VbozLogLine[numLines];

        //a line number of -1 means the lines are read from a single stream
        if (lineNo == -1)
        {
          // The whole script sits in column 3; it is split on line ends and numbered from 0, and
          // empty lines become a single space.
          int i = 0;
          InputStream is = rset.getAsciiStream(3);
          BufferedReader reader = new BufferedReader(new InputStreamReader(is));
          String line;
          while ((line = reader.readLine()) != null)
          {
            if (line == null || line.equals(""))
              line = " ";
            scriptLines[i] = new VbozLogLine(i, line);
            i++;
          }
        }
        else
        {
          // Rows land at the index of their own line number, so numbers must stay below the count;
          // storeOraTclScript writes 0 to count-1. Empty later lines become a single space.
          String firstLine = rset.getString(3);
          scriptLines[lineNo] = new VbozLogLine(lineNo, firstLine);
          while (rset.next())
          {
            int nextLineNo = rset.getInt(2);
            String line = rset.getString(3);
            if (line == null || line.equals(""))
              line = " ";
            scriptLines[nextLineNo] = new VbozLogLine(nextLineNo, line);
          }
        }

        stmt.close(); stmt = null;
      }
      catch (VdbSQLException sqle)
      {
        throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
      }
      catch (VdbLostConnectionException lce)
      {
        throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
      }
      catch (IOException ioe)
      {
        throw new VbozDestinationException(ioe.getMessage());
      }
    }
    else
    {
      m_plsql = System.getProperty("OCM_SCRIPT", "oratcl").toLowerCase().equals("plsql");
      if (m_plsql)
        scriptLines = new VbztPLSQLScript(Locale.getDefault()).getOraTcl(m_deploymentId, getSession());
      else
        scriptLines = new VbztOraTclScript(Locale.getDefault()).getOraTcl(m_deploymentId, getSession());
    }

    return scriptLines;
  }

  public short getLastStoredStatus()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_transStatus;
  }

  /**
   * True when GetScriptCurrent returns any row for the plan and the current translation history
   * id; the statement is closed in finally, and close errors are ignored.
   */
  public boolean isScriptCurrent()
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    VdbResultSet rset = null;
    VdbStatement stmt = null;
    try
    {
      stmt = null;

      VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("GetScriptCurrent");
      stmt = createStatement(item);
      stmt.bindParameter(getPlanId());
      stmt.bindParameter(m_transHistoryId);
      rset = executeQuery(stmt);

      return rset.next();
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
    finally
    {
      if (stmt != null)
        try {
          stmt.close();
        }
        catch (VdbSQLException sqle)
        {
        }
        catch (VdbLostConnectionException lce)
        {
        }
    }
  }

  /**
   * An execution status of 6 or more wins over the translation status: exec 7 with trans 3 gives
   * 7, and exec -1 with trans 3 gives 3.
   */
  public short executing(int execId)
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return (m_execStatus >= 6) ? m_execStatus : m_transStatus;
  }

  /**
   * Writes the state to the execution history row and as the row's execution status; the
   * translation status is rewritten unchanged.
   */
  public void setState(short state)
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);
    try {
      storeHistoryStatus(m_execHistoryId, state);
      storeStatus(m_transStatus, state);
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
  }

  /**
   * Returns null when GetDestinationStateText returns no row.
   */
  public String getStateText()
    throws VboInsufficientInitException, VbozDestinationException
  {
    checkInit(VbozObject.GENERAL_INIT);

    String stateText = null;
    VbozDestinationSQL item1 = null;
    VdbStatement stmt = null;
    VdbResultSet rset = null;

    try {
      item1 = VbozDestinationSQLList.sqlList.getSQLItem("GetDestinationStateText");
      stmt = createStatement(item1);
      stmt.bindParameter(m_deploymentId);

      rset = executeQuery(stmt);

      if (rset.next()) {
        stateText = rset.getString(1);
      }

      stmt.close(); stmt = null;
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }

    return stateText;
  }

  private void storeHistoryStatus(int historyId, short aStatus)
    throws VdbSQLException, VdbLostConnectionException
  {
    VbozHistorySQL item = null;
    if (historyId != -1)
    {
      item = VbozHistorySQLList.sqlList.getSQLItem("SetHistoryStatus");
      VdbStatement stmt = createStatement(item);
      stmt.bindParameter(aStatus);
      stmt.bindParameter(historyId);
      executeDML(stmt);
      stmt.close(); stmt = null;
    }
  }

  /**
   * Runs the same SetHistoryStatus update as storeHistoryStatus, and also skips an id of -1.
   */
  private void storeTransStatus(int historyId, short aStatus)
    throws VdbSQLException, VdbLostConnectionException
  {
    VbozHistorySQL item = null;
    if (historyId != -1)
    {
      item = VbozHistorySQLList.sqlList.getSQLItem("SetHistoryStatus");
      VdbStatement stmt = createStatement(item);

      stmt.bindParameter(aStatus);
      stmt.bindParameter(historyId);

      executeDML(stmt);

      stmt.close(); stmt = null;
    }
  }

  /**
   * The fields change before the write, so they hold the new values even if the statement fails;
   * both history ids are written along with them.
   */
  private void storeStatus(short transStatus, short execStatus)
    throws VdbSQLException, VdbLostConnectionException
  {
    m_transStatus = transStatus;
    m_execStatus = execStatus;
    VbozDestinationSQL item1 = VbozDestinationSQLList.sqlList.getSQLItem("SetStatusAndHistoryIds");
    VdbStatement stmt = createStatement(item1);
    stmt.bindParameter(m_transStatus);
    stmt.bindParameter(m_transHistoryId);
    stmt.bindParameter(m_execStatus);
    stmt.bindParameter(m_execHistoryId);
    stmt.bindParameter(m_deploymentId);
    executeDML(stmt);
    stmt.close(); stmt = null;
  }

  /**
   * The caller owns the transaction. It reads the flags fresh, sets or clears
   * DEST_FLAGS_SCRIPT_EDITED and writes them back with the other bits kept; a missing row raises
   * message 2007. Example: flags 3 cleared give 2.
   */
  private void setScriptEdited(boolean scriptEdited)
    throws VdbSQLException, VdbLostConnectionException, VbozDestinationException
  {
    if (m_current.m_scriptEdited == scriptEdited)
    {
      return;
    }

    int flags = 0;
    VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("GetFlags");
    VdbStatement stmt = createStatement(item);
    stmt.bindParameter(m_deploymentId);
    VdbResultSet rset = executeQuery(stmt);

    if (rset.next()) {
      flags = rset.getInt(1);
    }
    else
    {
      String[] msgArgs = new String[1];
      msgArgs[0] = getObjectName();

      String errmsg = m_vbozMsgBundle.getMessage("2007", false, msgArgs);
      throw new VbozDestinationException(errmsg);
    }

    stmt.close(); stmt = null;

    // 0xFFFFFFFE masks off only the lowest bit.
    int newflags = scriptEdited ? flags | DEST_FLAGS_SCRIPT_EDITED : flags & 0xFFFFFFFE;

    VbozDestinationSQL item1 = VbozDestinationSQLList.sqlList.getSQLItem("SetFlags");
    stmt = createStatement(item1);
    stmt.bindParameter(newflags);
    stmt.bindParameter(m_deploymentId);
    executeDML(stmt);
    stmt.close(); stmt = null;

    m_current.m_scriptEdited = scriptEdited;
  }

  /**
   * The running-process check uses m_execHistoryId, not the historyId argument. Otherwise the
   * saved lines come back numbered from 1: lines not starting with " --" get "> " and the SQL
   * tokenizer, and null lines stay null.
   */
  public VbozLogLine[] getOutputLogLines(int historyId)
    throws VboInsufficientInitException, VbozDestinationException
  {
  	//while a script is running, return a single empty line instead of the log
    Process test = getScriptExecutionAdapter().getOraTclShellProcess(m_execHistoryId);
  	if (test != null)
  	{
  		Vector lines = new Vector();

	    lines.addElement(new VbozLogLine(0,""));
	    VbozLogLine[] ocmlines = new VbozLogLine[1];

	    ocmlines[0] = ((VbozLogLine)lines.elementAt(0));

	    return ocmlines;
  	}

    checkInit(VbozObject.GENERAL_INIT);

    VdbStatement stmt = null;
    VdbResultSet rset = null;
    VbozLogLine[] ret;
    try
    {
      VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("GetOutputLogLines");
      stmt = createStatement(item);
      stmt.bindParameter(historyId);
      rset = executeQuery(stmt);

      Vector lines = new Vector();
      int lineNo = 0;
      String line = null;

      while (rset.next())
      {
        lineNo++;

        line = rset.getString(1);

        if ((line != null) && (!line.startsWith(" --")))
        {
          line = "> " + VxxString.SQLStringTokenizer(line);
        }

        lines.addElement(new VbozLogLine(lineNo, line));
      }

      stmt.close();  stmt = null;

      ret = new VbozLogLine[lines.size()];

      for (int i = 0; i < lines.size(); i++)
      {
        ret[i] = ((VbozLogLine)lines.elementAt(i));
      }
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }

    return ret;
  }

  /**
   * Writes through the session the adapter holds for the current execution rather than
   * getSession(); with no such session the line is dropped without error.
   */
  public void saveOutputLogLine(int historyId, int lineNo, String line)
    throws VbozDestinationException, VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    VdbStatement stmt = null;

    try
    {
      VdbAutoCommitSession aReposSession = getScriptExecutionAdapter().getAlternateReposSession(m_execHistoryId);
      if (aReposSession != null)
      {
        VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("SaveOutputLogLine");
        stmt = aReposSession.createStatement(item.getStatement());
        stmt.bindParameter(historyId);
        stmt.bindParameter(m_deploymentId);
        stmt.bindParameter(lineNo);
        stmt.bindParameter(line);
        aReposSession.executeDML(stmt);
        stmt.close(); stmt = null;
      }
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
  }

  /**
   * Refreshes the cached edit flag from the repository; a missing row raises message 2007.
   */
  public boolean scriptEdited()
    throws VbozDestinationException, VboInsufficientInitException
  {
    int flags = 0;

    try
    {
      checkInit(VbozObject.GENERAL_INIT);

      VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("GetFlags");
      VdbStatement stmt = createStatement(item);
      stmt.bindParameter(m_deploymentId);
      VdbResultSet rset = executeQuery(stmt);

      if (rset.next()) {
        flags = rset.getInt(1);
      }
      else
      {
        String[] msgArgs = new String[1];
        msgArgs[0] = getObjectName();

        String errmsg = m_vbozMsgBundle.getMessage("2007", false, msgArgs);
        throw new VbozDestinationException(errmsg);
      }

      m_current.m_scriptEdited = ((flags & DEST_FLAGS_SCRIPT_EDITED) == DEST_FLAGS_SCRIPT_EDITED);

      stmt.close();  stmt = null;
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }

    return m_current.m_scriptEdited;
  }

  /**
   * Replaces the edited script in one transaction. Old edited lines are removed, each line is
   * inserted as a Unicode stream with the total count, the deployment id and its 0-based index,
   * and then the edit flag is set. Example: three lines become indexes 0, 1 and 2, each with count
   * 3.
   */
  public void storeOraTclScript(VbozLogLine[] oratclScript)
    throws VbozDestinationException, VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);
    VbozDestinationSQL item = null;
    try
    {
      startReadWriteTransaction();
    }
    catch (VdbTransactionException te)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + te.reason);
    }

    VdbStatement stmt = null;
    try
    {
      if (scriptEdited())
      {
        item = VbozDestinationSQLList.sqlList.getSQLItem("RemoveEditedScript");
        stmt = createStatement(item);
        stmt.bindParameter(m_deploymentId);
        executeDML(stmt);
        stmt.close(); stmt = null;
      }

      item = VbozDestinationSQLList.sqlList.getSQLItem("AddEditedScriptLine");

      stmt = createStatement(item);

      for (int i = 0; i < oratclScript.length; i++)
      {
        // Parameters are cleared so each row binds afresh on the reused statement.
        stmt.clearParameters();

        UnicodeByteInputStream blobbedLine = new UnicodeByteInputStream(oratclScript[i].line);
        stmt.bindParameter(oratclScript.length);
        stmt.bindUnicodeStream(blobbedLine, oratclScript[i].line.length());
        stmt.bindParameter(m_deploymentId);
        stmt.bindParameter(i);
        executeDML(stmt);
      }

      stmt.close(); stmt = null;

      setScriptEdited(true);

      commit();
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
    catch (Exception e)
    {
      rollbackQuietly();

      throw new VbozDestinationException(e.getMessage());
    }
  }

  /**
   * Deletes the edited script and clears the flag, so the next getOraTclScriptLines generates the
   * script again.
   */
  public void removeOraTclScript()
    throws VbozDestinationException, VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);
    VbozDestinationSQL item = null;
    VdbStatement stmt;
    try {
      startReadWriteTransaction();
    }
    catch (VdbTransactionException te) {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + te.reason);
    }
    try
    {
      item = VbozDestinationSQLList.sqlList.getSQLItem("RemoveEditedScript");
      stmt = createStatement(item);
      stmt.bindParameter(m_deploymentId);
      executeDML(stmt);
      stmt.close(); stmt = null;

      setScriptEdited(false);

      commit();
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
    catch (Exception e)
    {
      rollbackQuietly();

      throw new VbozDestinationException(e.getMessage());
    }
  }

  /**
   * Static so callers can read saved maps through any session; returns (left, right) schema pairs
   * in query order, or an empty array when there are none.
   */
  public static VbozSchemaMap[] getSchemaMapObjects(int deploymentId, VdbAutoCommitSession aSession)
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    stmt = aSession.createStatement(VbozDestinationSQLList.sqlList.getSQLItem("GetSavedSchemaMaps").getStatement());
    stmt.bindParameter(deploymentId);
    rset = aSession.executeQuery(stmt);
    Vector maps = new Vector();
    while (rset.next())
    {
      VbozSchemaMap map = new VbozSchemaMap();

      map.leftschema = rset.getString(1);
      map.rightschema = rset.getString(2);

      maps.addElement(map);
    }

    stmt.close(); stmt = null;

    VbozSchemaMap[] maparray = new VbozSchemaMap[maps.size()];
    for (int i = 0; i < maps.size(); i++)
    {
      maparray[i] = ((VbozSchemaMap)maps.elementAt(i));
    }

    return maparray;
  }

  public VbozSchemaMap[] getSchemaMapObjects()
    throws VboInsufficientInitException, VbozDestinationException
  {
    try
    {
      return getSchemaMapObjects(m_deploymentId, getSession());
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
  }

  /**
   * Each map is inserted in its own transaction, so a failure part way keeps the maps already
   * saved; existing maps are not removed first.
   */
  public void setSchemaMapObjects(VbozSchemaMap[] maps)
    throws VboInsufficientInitException, VbozDestinationException
  {
    for (int i = 0; i < maps.length; i++)
    {
      saveSchemaMapObject(maps[i]);
    }
  }

  /**
   * Inserts the pair and updates the destination's modification date in the same transaction.
   */
  public void saveSchemaMapObject(VbozSchemaMap map)
    throws VbozDestinationException, VboInsufficientInitException
  {
    VbozDestinationSQL item = null;
    try
    {
      startReadWriteTransaction();
    }
    catch (VdbTransactionException t_e)
    {
      VxxtTRACE.stackTrace(t_e);

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + t_e.reason);
    }

    try
    {
      item = VbozDestinationSQLList.sqlList.getSQLItem("InsertSchemaMap");
      VdbStatement stmt = createStatement(item);
      stmt.bindParameter(m_deploymentId);
      stmt.bindParameter(map.leftschema);
      stmt.bindParameter(map.rightschema);
      executeDML(stmt);
      stmt.close(); stmt = null;

      item = VbozDestinationSQLList.sqlList.getSQLItem("UpdateDestModDate");
      stmt = createStatement(item);
      stmt.bindParameter(m_deploymentId);
      executeDML(stmt);
      stmt.close(); stmt = null;

      commit();
    }
    catch (VdbTransactionException e)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(e);
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + e.reason);
    }
    catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(sqle);

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(lce);
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
  }

  /**
   * Deletes the matching pair and updates the modification date in the same transaction.
   */
  public void removeSchemaMapObject(VbozSchemaMap map)
    throws VbozDestinationException, VboInsufficientInitException
  {
   try {
      startReadWriteTransaction();
   }
   catch (VdbTransactionException t_e) {
    VxxtTRACE.stackTrace(t_e);

    throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + t_e.reason);
  }

   try
   {
     VbozDestinationSQL item = VbozDestinationSQLList.sqlList.getSQLItem("RemoveSchemaMap");
     VdbStatement stmt = createStatement(item);

     stmt.bindParameter(m_deploymentId);
     stmt.bindParameter(map.leftschema);
     stmt.bindParameter(map.rightschema);

     executeDML(stmt);

     stmt.close(); stmt = null;

     item = VbozDestinationSQLList.sqlList.getSQLItem("UpdateDestModDate");
     stmt = createStatement(item);
     stmt.bindParameter(m_deploymentId);
     executeDML(stmt);
     stmt.close(); stmt = null;

     commit();
   }
   catch (VdbTransactionException te)
   {
     rollbackQuietly();

     VxxtTRACE.stackTrace(te);

     throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6083", false) + te.reason);
   }
   catch (VdbSQLException sqle)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(sqle);

      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      rollbackQuietly();

      VxxtTRACE.stackTrace(lce);
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
  }

  /**
   * After the base initialization the name is split into plan, version and destination, and the
   * snapshot gets the destination name and an empty description.
   */
  public void initExisting(Locale locale, VdbAutoCommitSession aSession, String name, int flags)
    throws VboInitFailureException
  {
    super.initExisting(locale, aSession, name, flags);
    parseName(name);
    saveParsedName();
  }

  protected void saveParsedName()
  {
    // The empty description keeps setDescription's equals on the snapshot from meeting null.
    m_original.m_destName = m_current.m_destName;

    m_original.m_description = "";
  }

  // The name is either <planId>.<versionNo>.<destName> or just <destName>
  protected void parseName(String aName)
  {
    // Example: "12.3.SALES" gives plan 12, version 3 and name SALES, while "SALES" gives plan 0,
    // version -1 and name SALES. Because only a set version stops re-parsing, a plain name is
    // parsed again on every call.
    if (m_versionNo != -1) {
      return;
    }

    int idx1 = aName.indexOf('.');

    if (idx1 == -1)
    {
      m_planId = 0;

      m_versionNo = -1;
      m_current.m_destName = aName;
    }
    else
    {
      int idx2 = aName.indexOf('.', idx1 + 1);
      m_planId = Integer.parseInt(aName.substring(0, idx1));
      m_versionNo = Integer.parseInt(aName.substring(idx1 + 1, idx2));
      m_current.m_destName = aName.substring(idx2 + 1);
    }
  }

  public void setDestinationName(String aName)
  {
    parseName(aName);
  }

  public String getDestinationName()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_destName;
  }

  /**
   * True when the row was read or created at the version in use.
   */
  public boolean doesDestVersionReallyExist()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_versionNo == m_initializedFromVersionNo;
  }

  public String getTnsDescriptor(String tnsname)
  {
    return getSession().getTnsDescriptor(tnsname);
  }

  protected void finalize()
  {
    cleanUp();
  }

  /**
   * Removing the listener stops the static adapter from holding this instance; finalize also calls
   * this.
   */
  public void cleanUp()
  {
    VxxtTRACE.out("VbozDestinationImpl.cleanUp() called");

    getScriptExecutionAdapter().removeVbozScriptExecutionListener(this);

    super.cleanUp();
  }

  /**
  Get the current version No for the plan containing the destination.
  @return the version no of the plan containing the destination.
  @throws VboDataSourceUpdateException if there is a problem communicating with the database.
  **/
  public int getLatestPlanVersionNo()
    throws VboDataSourceUpdateException
  {
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    // Stays -1 when the plan has no version row; an init failure is reported as
    // VboDataSourceUpdateException with code 0.
    int latestVersionNo = -1;
    try
    {
      VbozPlanSQL pitem = VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo");
      stmt = createStatement(pitem);
      stmt.bindParameter(getPlanId());
      rset = executeQuery(stmt);
      if (rset.next()) {
        latestVersionNo = rset.getInt(1);
      }
      stmt.close(); stmt = null;
    } catch (VdbLostConnectionException lce) {
      VxxtTRACE.stackTrace(lce);
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
    catch (VdbSQLException sqle)
    {
      VxxtTRACE.stackTrace(sqle);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason, new String[] { sqle.sqlStmt });
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] {}); }
    return latestVersionNo;
  }

  /**
  Get the fully qualified plan name for the plan that includes this destination.
  @return the fully qualified plan name in the form of <versionNo>.<PlanName>.<PlanId>.<PlanObjType>
  @throws VboDataSourceUpdateException if there is any problem communicating with the database.
  **/
  public String getFullPlanName()
    throws VboDataSourceUpdateException
  {
    // Example: version 4, name P, id 12 and type T give "4.P.12.T"; the result stays empty when
    // the plan is not found.
    String retValue = "";
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    String planName = "";
    String planObjType = "";
    int planVersionNo = -1;

    try {
      VbozPlanSQL pitem = VbozPlanSQLList.sqlList.getSQLItem("GetSomePlanInfo");
      stmt = createStatement(pitem);
      stmt.bindParameter(getPlanId());
      rset = executeQuery(stmt);
      if (rset.next()) {
        planName = rset.getString(1);
        planObjType = rset.getString(2);
        planVersionNo = rset.getInt(3);
        retValue = planVersionNo + "." + planName + "." + getPlanId() + "." + planObjType;
      }
      stmt.close(); stmt = null;
    } catch (VdbLostConnectionException lce) {
      VxxtTRACE.stackTrace(lce);
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
    catch (VdbSQLException sqle)
    {
      VxxtTRACE.stackTrace(sqle);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason, new String[] { sqle.sqlStmt });
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] {});
    }
    return retValue;
  }

  public void setClientObject(VbozScriptExecutionStatusCallback ccb)
  {
    m_ccb = ccb;
  }

  /**
   * Starts the script in a separate process and watches it, keying the process, thread and session
   * in the adapter by m_execHistoryId, which startingExecution sets. The script is saved, the
   * shell path and NLS_LANG are chosen, the credentials go to a file, the process is launched and
   * a monitor thread is started. Events are relayed to m_ccb from setClientObject.
   */
  public void startScriptExecution(VbozScriptExecutionStatusCallback ccb, String oTclShellPath, String tclCmd, String genBatchFilePath, String genBatchCmd, String destTS)
    throws VboInsufficientInitException, VbozDestinationException
  {
    String scriptfile_path = "";
    checkInit(VbozObject.GENERAL_INIT);

    String scriptName = null;

    try
    {
      // A failed write deletes the partial script file before the error is rethrown.
      scriptName = saveTclScriptToFile();
    }
    catch (IOException ex)
    {
      if (fd != null) fd.delete();
      throw new VbozDestinationException(ex.getMessage());
    }

	String sep = "";

	sep = System.getProperty("file.separator");

	// The shell directory comes from the argument, then the OCM_ORATCLSH_HOME property, then
	// ORACLE_HOME's bin directory; the literal "null" and "" count as unset.
	if ((oTclShellPath != null) &&
	     (!oTclShellPath.equals("null")) &&
	     (!oTclShellPath.equals("")))
	{
	scriptfile_path = (new StringBuffer()).append(oTclShellPath).append(sep).append(m_oratclshstr).toString();
	}
	else
	{
	oTclShellPath = System.getProperty("OCM_ORATCLSH_HOME");
	if ((oTclShellPath != null) &&
	     (!oTclShellPath.equals("")) &&
	     (!oTclShellPath.equals("null")))
	{
	scriptfile_path = (new StringBuffer()).append(oTclShellPath).append(sep).append(m_oratclshstr).toString();
	}
	else
	{
	String binDir = (new StringBuffer()).append(System.getProperty("ORACLE_HOME")).append(sep).append("bin").toString();
	scriptfile_path = (new StringBuffer()).append(binDir).append(sep).append(m_oratclshstr).toString();

	// oTclShellPath is pointed at the bin directory so the wrapper path below is built in the same
	// place as the shell.
	oTclShellPath = binDir;
	}
	}

	if (scriptfile_path == null)
	{
		stopScriptExecution(m_ccb, false);
		throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6080", false));
	}

	String host_nls_lang = null;
	// The OCM_ORATCLSH_NLS_LANG property, when set, is used as is; otherwise NLS_LANG comes from
	// the environment, trimmed.
	String nlsLang = System.getProperty("OCM_ORATCLSH_NLS_LANG");
	String osName = System.getProperty("os.name", "NONE");
	final String WINDOWS = "Window";
	boolean isWindows = osName.startsWith(WINDOWS);

	if(!isSet(nlsLang))
	{
    	nlsLang = NetGetEnv.get("NLS_LANG");

	 	if (nlsLang != null)
	 	{
			nlsLang = nlsLang.trim();
	 	}

	 	// When the value ends in .US7ASCII or .WE8ISO8859P1, host_nls_lang stays null and the
	 	// process starts without NLS_LANG; any other charset is replaced by UTF8.
	 	if (isSet(nlsLang))
	 	{
			VxxtTRACE.out("NLS_LANG env var: " + nlsLang);
			//unless the charset is US7ASCII or WE8ISO8859P1, replace it with UTF8
			if (!nlsLang.toUpperCase().endsWith(".US7ASCII") && 
				!nlsLang.toUpperCase().endsWith(".WE8ISO8859P1"))
			{
	 			String charsetJavaString = "UTF8";
	 			int lastIndex = nlsLang.lastIndexOf('.');
	 			// With a dot followed by text, only the charset part changes:
	 			// "AMERICAN_AMERICA.WE8MSWIN1252" becomes "AMERICAN_AMERICA.UTF8".
	 			if(lastIndex != -1 && nlsLang.length() > lastIndex + 1) 
	 			{
					host_nls_lang = nlsLang.substring(0, lastIndex+1) + charsetJavaString;
	 				VxxtTRACE.out("Replacing charset with: " + charsetJavaString);
				}
				else
				{
	 				// No usable charset part: the language is the text before '_', or the whole
	 				// value when there is no dot, or the text before the trailing dot; JNLS then
	 				// guesses a charset for it.
	 				int pos;
	 				String language = null;
	 				String charset = null;
	 				// find the language
					pos = nlsLang.indexOf('_');
					if(pos != -1) 
				{
	 				   language = nlsLang.substring(0, pos);
					}
	 				else if(lastIndex == -1) 
	 				{
	 				   // the dot is missing
					language = nlsLang;
	 				}
				else
	 				{
	 				   language = nlsLang.substring(0, lastIndex);
	 				}
		 			// guess charset according to the language by using JNLS
	 				charset = JNLS.getCharset(language);
					VxxtTRACE.out("Charset not found, guessed charset "+charset+" from language "+language);
	 				// A guessed charset other than US7ASCII or WE8ISO8859P1, or none at all,
	 				// becomes UTF8. Example: "GERMAN_GERMANY" becomes "GERMAN_GERMANY.UTF8", and
	 				// "GERMAN_GERMANY." gets the charset appended after its dot.
	 				if(charset == null || 
			   (!charset.equalsIgnoreCase("US7ASCII") && !charset.equalsIgnoreCase("WE8ISO8859P1")))
				{
	 				    charset = "UTF8";
	 					VxxtTRACE.out("Replacing guessed charset "+charset+" with "+charsetJavaString);
	 				}
	 				if(lastIndex == -1) 
	 				{
	 					host_nls_lang = nlsLang + '.' + charset;
					}
					else
					{
	 				   host_nls_lang = nlsLang  + charset;
	 				}	 				
			}
		}
	}
	else
	{
		// Nothing set: only Windows guesses a value from the default locale, and elsewhere
		// host_nls_lang stays null.
		VxxtTRACE.out("Did not find OCM_ORATCLSH_NLS_LANG or NLS_LANG");
		//guess if windows	
		if (isWindows)
	 {
		VxxtTRACE.out("Guessing NLS_LANG on a Windows system.");
		host_nls_lang = guessWindowsNlsLang();
	 	}
	 }
	}
	else
	{
		host_nls_lang = nlsLang;
		VxxtTRACE.out("Using NLS_LANG specified in OCM_ORATCLSH_NLS_LANG: " + nlsLang);
	}
    String[] commandarr = null;
    String [] envarr = null;
    int index = 0;

    // The Tcl command text, with spaces removed, goes into the credentials file; only that file's
    // name appears on the command line.
    String credentials = VxxString.removeSpaces(tclCmd);

    // With NLS_LANG on Windows, the shell runs directly with 6 arguments and a built environment.
    // Elsewhere the ocm_oratclsh wrapper gets NLS_LANG first, giving 8 slots. Without NLS_LANG
    // there are 6 arguments and the inherited environment.
    if (isSet(host_nls_lang))
	{
		if (isWindows)
		{
			//on windows the NLS_LANG is passed through the child's environment
		commandarr = new String[NUM_ORATCLSH_ARGS];
			envarr = getEnvironment(host_nls_lang);
		}
		else
		{
			//elsewhere the wrapper gets the NLS_LANG as its first argument
			commandarr = new String[NUM_ORATCLSH_ARGS + 2];
		    String oratclRun = (new StringBuffer()).append(oTclShellPath).append(sep).append(m_run_oratclshstr).toString();
			commandarr[index] = oratclRun;
	        index += 1;
			commandarr[index] = host_nls_lang;
	        index += 1;
		}
    }
    else
	{
		commandarr = new String[NUM_ORATCLSH_ARGS];
	}
    // The last six slots hold, in order, the shell, the script file, the credentials file, the
    // batch path, the batch command and destTS; executeScript relies on this order when it falls
    // back to the last six.
    commandarr[index] = scriptfile_path;
	++index;
    commandarr[index] = scriptName;
	++index;

    // storeCreds returns null when the file could not be written, and that aborts the start.
    String credsFileName = storeCreds(scriptName, credentials);
    if( credsFileName != null )
    {
      commandarr[index] = credsFileName;
		++index;

      if( genBatchFilePath != null )
	{
			genBatchFilePath = genBatchFilePath.trim();
		}
      commandarr[index] = genBatchFilePath;
		++index;

      if( genBatchCmd != null )
	{
			genBatchCmd = genBatchCmd.trim();
		}
		commandarr[index] = genBatchCmd;
		++index;

      commandarr[index] = destTS;
		++index;
    }
    else
    {
        throw
           new VbozDestinationException("Unable to create creds file");
    }

    for (int i = 0; i < commandarr.length; i++)
    {
        VxxtTRACE.out("commandarr["  + i + "]: " + commandarr[i]);
    }

    if (envarr != null)
    {
        for (int i = 0; i < envarr.length; i++)
  {
            VxxtTRACE.out("envarr["  + i + "]: " + envarr[i]);
        }
  }
    // executeScript registers the process and a repository session under m_execHistoryId, so the
    // monitor thread started next can find them.
    executeScript(commandarr, envarr);

    //monitor the running process on a separate thread
    m_executeThread = new Thread(this);
    m_executeThread.start();

    // The thread is registered only after it has started, so getExecutionThread can briefly find
    // none.
    getScriptExecutionAdapter().addScriptExecutionThread(m_execHistoryId, m_executeThread);
  }

  /**
  Build the environment for the child process, including NLS_LANG.
  Only used on Windows; elsewhere the wrapper script receives NLS_LANG as an argument.
  */
  private String[] getEnvironment(String host_nls_lang)
  {
  	// set the environment variables
  	String loraHome = null;
  	// Counts entries first: NLS_LANG, plus ORACLE_HOME, OS and SystemRoot when found, plus PATH on
  	// Windows. Example: Windows with all three found gives 5. Passed to exec, this array is the
  	// child's whole environment.
  	int envSize = 1; // NLS_LANG_
  	// Attempt to get the ORACLE_HOME from the client libraries.
    loraHome = NetGetEnv.getOracleHome();
    // The client libraries' home is preferred, and the ORACLE_HOME system property is the
    // fallback.
    if( loraHome == null )
    {
        loraHome = System.getProperty("ORACLE_HOME");
  	}
    if (loraHome != null)
	++envSize;

    String os = NetGetEnv.get("OS");
    if (os != null)
	++envSize;

    String systemRoot = NetGetEnv.get("SystemRoot");
    if (systemRoot != null)
	++envSize;

    String osName = System.getProperty("os.name","NONE");
    final String WINDOWS = "Window";
    boolean isWindows = osName.startsWith(WINDOWS);
    if (isWindows)
  		++envSize;

  	String[] envarr = new String[envSize];
  	int pos = 0;
    if (loraHome != null)
    {
        envarr[pos] = (new StringBuffer()).append("ORACLE_HOME=").append(loraHome).toString();
		++pos;
    }
    if (os != null)
    {
        envarr[pos] = (new StringBuffer()).append("OS=").append(os).toString();
		++pos;
    }
    if (systemRoot != null)
    {
        envarr[pos] = (new StringBuffer()).append("SystemRoot=").append(systemRoot).toString();
		++pos;
    }
  	if (isWindows)
  	{
  		envarr[pos] = (new StringBuffer()).append("NLS_LANG=").append(host_nls_lang).toString();
  		++pos;
  		//put the JRE's bin\client directory on the PATH
  		String sysPath = NetGetEnv.get("PATH");
  		// PATH puts the JRE's bin\client directory first, then the current PATH, or nothing after
  		// it when PATH is unset.
  		String PATH = (new StringBuffer()).append("PATH=").append(System.getProperty("java.home")).append("\\bin\\client;").append(sysPath != null ? sysPath : "").toString();
  		envarr[pos] = PATH;
  	}
  	else
    	envarr[pos] = (new StringBuffer()).append("NLS_LANG=").append(host_nls_lang).toString();
  	return envarr;
  }

  /**
   * True for any non-null, non-empty string, whitespace included.
   */
  private boolean isSet(String str)
  {
  	boolean ret = true;

  	if(str == null || str.equals(""))
  		ret = false;

  	return ret;
  }

  /**
  Guess the NLS_LANG on Windows from the default locale.
  */
  private String guessWindowsNlsLang()
  {
  	String result = null;

  	// Returns null when NLSLocale has no instance; the caller then starts the process without
  	// NLS_LANG.
  	NLSLocale nlslocale = NLSLocale.getInstance();
  	if( nlslocale == null)
  	{
  		VxxtTRACE.out("NLSLocale.getInstance() returned null!");
  		VxxtTRACE.stackTrace();
  		return null;
	}

        JNLS jnlstool = new JNLS();
  	String language = nlslocale.getNLSLanguage(Locale.getDefault());
        String[] langs = {language};
  	String territory = nlslocale.getNLSTerritory(Locale.getDefault());
  	// Takes the first common Windows charset for the language and keeps it only if it is US7ASCII
  	// or WE8ISO8859P1, else uses AL32UTF8. Example: FRENCH, FRANCE and WE8MSWIN1252 give
  	// "FRENCH_FRANCE.AL32UTF8".
  	String charset = jnlstool.getCommonCharsets(langs, "WINDOWS")[0][0];
  	if(!charset.equalsIgnoreCase("US7ASCII") && 
  		!charset.equalsIgnoreCase("WE8ISO8859P1"))
  		charset = "AL32UTF8";

  	// Default the language to AMERICAN; without a territory use <language>.<charset>.
  	if (!isSet(language))
  		language = "AMERICAN";

  	if(!isSet(territory)) {
  		result = (new StringBuffer()).append(language).append(".").append(charset).toString();
  	} else {
  		result = (new StringBuffer()).append(language).append("_").append(territory).append(".").append(charset).toString();
  	}
  	VxxtTRACE.out((new StringBuffer()).append("Guessed: ").append(result).toString());
    return result;
  }

  /**
   * Writes the script to "asmtrans_<millis>.tcl" in the working directory, for example
   * "asmtrans_12345.tcl", one entry per line ended by "\n" in the NLS file charset, and returns
   * that relative name. fd is set before writing so callers can delete a partial file.
   */
  private String saveTclScriptToFile()
    throws VboInsufficientInitException, VbozDestinationException, IOException
  {
    long filename = System.currentTimeMillis();

    String scriptName = (new StringBuffer()).append("").append(filename).append(".tcl").toString();

    // This fd is for creating a unique tcl script file
    String script = (new StringBuffer()).append("asmtrans_").append(scriptName).toString();

    fd = new File(script);

    FileOutputStream fos = new FileOutputStream(fd);
    OutputStreamWriter writer = new OutputStreamWriter(fos, VxxProcess.getNLSFileCharset());
    try
    {
      VbozLogLine[] oraTCLLine = getOraTclScriptLines();

      if (oraTCLLine != null)
      {
        for (int i = 0; i < oraTCLLine.length; i++)
        {
         writer.write( oraTCLLine[i].line);
         writer.write("\n");
        }
      }
    }
    finally
    {
      writer.close();
    }
    return script;
  }

  /**
   * The base name drops the last extension and adds ".txt", so "asmtrans_12345.tcl" gives
   * "asmtrans_12345.txt". createTempFile then makes the real file beside it with prefix
   * "asmtrans_12345_", and that generated path is returned. Any earlier creds file is deleted
   * first; a write error deletes the new one and returns null.
   */
  private String storeCreds( String fileName, String line )
  {
      int divider = fileName.lastIndexOf( '.' );
      String credsFileName = null;
      if( divider != -1 )
          credsFileName = (new StringBuffer()).append(fileName.substring(0, divider)).append(".txt").toString();
      else
          credsFileName = (new StringBuffer()).append(fileName).append(".txt").toString();

      try
      {
          FileWriter fileWriter = null;
          if( m_credsFile != null )
          {
              if( m_credsFile.exists() )
                  m_credsFile.delete();
              m_credsFile = null;
          }

          // a name of its own beside the script, readable by its owner only
          File beside = new File(credsFileName).getAbsoluteFile();
          m_credsFile = Files.createTempFile(beside.getParentFile().toPath(), beside.getName().replace(".txt", "_"), ".txt").toFile();
          credsFileName = m_credsFile.getPath();

          fileWriter = new FileWriter(m_credsFile);

          fileWriter.write( line );
          fileWriter.close();
      }
      catch( IOException e )
      {
          VxxtTRACE.out((new StringBuffer()).append("storeCreds caught IOException: ").append(e.toString()).toString());
          if( m_credsFile != null )
          {
              if( m_credsFile.exists() )
                  m_credsFile.delete();
              m_credsFile = null;
          }
      }

      if( m_credsFile != null )
          return credsFileName;

      return null;
  }

  /**
   * Registers a fresh repository session, then launches. If the wrapper form fails with an
   * IOException, the last six arguments are retried as a direct shell call: an 8-slot array is
   * copied from slot 2. A final failure deletes the files, returns the session to the pool and
   * throws message 6080.
   */
  private void executeScript(String[] commandarr, String[] envarr)
    throws VbozDestinationException
  {
    Runtime r = Runtime.getRuntime();

    try
    {
        getScriptExecutionAdapter().addAlternateReposSession(m_execHistoryId, getUniqueReposSession());
    }
    catch (VdbSQLException sqle)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6081", false) + sqle.reason);
    }
    catch (VdbLostConnectionException lce)
    {
      throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6082", false) + lce.reason);
    }
    // Try to execute and if it throws an exception, clean and get out
    boolean failed = false;
        try {
        execAndAddProcess(r, commandarr, envarr);
        } catch (IOException e) {
        // see if we can fallback to oratclsh.  If so, recreate the command line
        // and re-exec.
        if( commandarr.length > NUM_ORATCLSH_ARGS ) {
            VxxtTRACE.out(commandarr[0] + " failed, falling back to oratclsh");
            String[] fallbackArry = new String[NUM_ORATCLSH_ARGS];

            // copy the last NUM_ORATCLSH_ARGS entries from the commandarr into a new array.
            System.arraycopy(commandarr, commandarr.length - NUM_ORATCLSH_ARGS, fallbackArry, 0, NUM_ORATCLSH_ARGS);
            try {
            execAndAddProcess(r, fallbackArry, envarr);
            } catch (IOException ex2) {
            failed = true;
            } catch (OutOfMemoryError e3) {
            failed = true;
        }
        } else {
            failed = true;
        }
        } catch (OutOfMemoryError e) {
        failed = true;
    }

    if( failed == true ) {
            if( fd != null )
            {
                fd.delete();
                if( m_genBatchFile != null )
                {
                    m_genBatchFile.delete();
                    m_genBatchFile = null;
                }
                if( m_credsFile != null )
                {
                    if(m_credsFile.exists())
                        m_credsFile.delete();
                    m_credsFile = null;
                }
            }

            getSessionFactory().releaseToPool(getScriptExecutionAdapter().getAlternateReposSession(m_execHistoryId));
            getScriptExecutionAdapter().removeAlternateReposSession(m_execHistoryId);
            throw new VbozDestinationException(m_vbozMsgBundle.getMessage("6080", false));

      }
}

    /**
     * exec with envarr null inherits this JVM's environment; the process is then registered under
     * the execution history id where the monitor and stop look it up.
     */
    private void execAndAddProcess(Runtime r, String[] commandarr, String[] envarr)
    throws IOException, OutOfMemoryError
    {
    Process p;
    if (envarr == null)
	{
	p = r.exec(commandarr);
    }
	else
	{
	p = r.exec(commandarr, envarr);
	}
    // register the process so it can be monitored and stopped
    getScriptExecutionAdapter().addOraTclShellProcess(m_execHistoryId, p);
    }

  /** Monitors the running script process and removes the generated files afterwards. */
  public void run()
  {
    // Monitoring errors are sent to the adapter and the client, and the finally block deletes the
    // generated files whatever happens.
    try{
        monitorScriptExecution();
    } catch (IOException ex) {
        VbozScriptExecutionEvent scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
        getScriptExecutionAdapter().executionError(scriptExecutionEvent, m_execHistoryId);
        VxxtTRACE.out((new StringBuffer()).append("Error attempting to execute a script: ").append(ex.getMessage()).toString());
        VxxtTRACE.stackTrace(ex);
    	reportError(m_execHistoryId, (new StringBuffer()).append(m_vbozMsgBundle.getMessage("6070", false)).append(ex.getMessage()).toString());
    } catch (OutOfMemoryError oom) {
        VbozScriptExecutionEvent scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
        getScriptExecutionAdapter().executionError(scriptExecutionEvent, m_execHistoryId);
        VxxtTRACE.out((new StringBuffer()).append("Error attempting to execute a script: ").append(MessageBundle.getMessageBundle("Vtz").getMessage("8066", false)).toString());
        VxxtTRACE.stackTrace(oom);
        reportError(m_execHistoryId, (new StringBuffer()).append(m_vbozMsgBundle.getMessage("6070", false)).append(MessageBundle.getMessageBundle("Vtz").getMessage("8066", false)).toString());
    }
    finally {
        //clean up the batch file, the generated script and the creds file
        if( fd != null )
        {
            fd.delete();
            if( m_genBatchFile != null )
            {
                m_genBatchFile.delete();
                m_genBatchFile = null;
            }
            if( m_credsFile != null )
            {
                if(m_credsFile.exists())
                    m_credsFile.delete();
                m_credsFile = null;
            }
        }
    }
  }

  /**
   * Reads the process's standard output on this thread and its error stream on a helper thread, so
   * neither pipe can fill up and stall the child. Each output piece is relayed and saved with a
   * running number, error text follows once output ends, and the exit status then picks the final
   * message and the success flag passed to stopScriptExecution.
   */
  private void monitorScriptExecution()
    throws IOException, IllegalArgumentException
  {
    try {
      int execHistoryId = getCurrentHistoryId();
      int i = 1;// keep track of which line number you are on so that you can post event back to main window
      int count = 0;
      String strHolder = "";

      InputStream is = getScriptExecutionAdapter().getOraTclShellProcess(m_execHistoryId).getInputStream();
      BufferedInputStream bufferedis = new BufferedInputStream(is);
      InputStreamReader isr = new InputStreamReader(bufferedis, VxxProcess.getNLSFileCharset());

      final InputStreamReader isrerr = new InputStreamReader(getScriptExecutionAdapter().getOraTclShellProcess(m_execHistoryId).getErrorStream(), VxxProcess.getNLSFileCharset());
      final Vector errChunks = new Vector();
      Thread errReader = new Thread()
      {
        public void run()
        {
          try
          {
            char[] ebuf = new char[char_length];
            int n;
            while ((n = isrerr.read(ebuf, 0, char_length)) != -1)
              errChunks.addElement(new String(ebuf, 0, n));
          }
          catch (IOException e)
          {
            VxxtTRACE.stackTrace(e);
          }
        }
      };
      errReader.start();

      VbozScriptExecutionEvent scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
      getScriptExecutionAdapter().startScriptExecution(scriptExecutionEvent, m_execHistoryId, "");
      // Each read takes up to 512 chars; carriage returns become spaces and the buffer is split
      // after each '\n'. Example: "a\nbc\nd" gives "a\n", "bc\n" and "d" as three numbered
      // entries, so a line that straddles two reads becomes two entries.
      while ( count != -1)
      {
				char[] cbuf = new char[char_length];
				count = isr.read(cbuf, 0, char_length);
				if (count == -1) break;

				// replace carriage returns with spaces
				for (int j_fresh = 0; j_fresh < cbuf.length; j_fresh++)
				{
					if (cbuf[j_fresh] =='\r')
					{
						cbuf[j_fresh] = ' ';
					}
				}

				int lineStart = 0;
				int j = 0;
				while (j < count)
				{
					// j stops just past the next newline, or at count.
					for (; (j < count && cbuf[j++] != '\n');) { }

				  	strHolder = new String(cbuf, lineStart, j - lineStart);

				  	//Update status text in Vto
				  	scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
				    getScriptExecutionAdapter().updateStatus(scriptExecutionEvent, m_execHistoryId, strHolder);
					writeImmedResultToRepos(execHistoryId, i, strHolder);  //write the line to the repository
					i++;
					lineStart = j;
				}
      }
      // The error thread is joined only after output ends. Its chunks, up to 512 chars each and
      // not split on newlines, are saved after the output lines with the numbering continued.
      isr.close();

      try
      {
        errReader.join();
      }
      catch (InterruptedException e)
      {
      }

      for (int k = 0; k < errChunks.size(); k++)
      {
				strHolder = (String)errChunks.elementAt(k);

				//Update status text in Vto
				scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
				getScriptExecutionAdapter().updateStatus(scriptExecutionEvent, m_execHistoryId, strHolder);
				writeImmedResultToRepos(execHistoryId, i, strHolder);  //write the line to the repository
				i++;
      }

		isrerr.close();
		try
		{
		  getScriptExecutionAdapter().getOraTclShellProcess(m_execHistoryId).waitFor();
		}
		catch (InterruptedException e)
		{
      		String Exception_Info = "\\oratclsh " +  " "+ m_vbozMsgBundle.getMessage("6071", false) + "\n";

	      	//Update status text in Vto
	      	scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
        	getScriptExecutionAdapter().updateStatus(scriptExecutionEvent, m_execHistoryId, Exception_Info);

			writeImmedResultToRepos(execHistoryId, i, Exception_Info);  //write the line to the repository
			i++;
		}

		// Exit 0 saves message 6072; any other code saves message 6073 with the code, then 6074.
		// If exitValue throws because the process is still running, message 6075 is saved and
		// exitVal keeps its initial 0, so success is passed as true.
		int exitVal = 0;
		try {
	      	exitVal = getScriptExecutionAdapter().getOraTclShellProcess(m_execHistoryId).exitValue();
	      	if (exitVal == 0)
	      	{
	            strHolder = m_vbozMsgBundle.getMessage("6072", false) + "\n";
	      	}
	      	else
	      	{
			    String error_msg = m_vbozMsgBundle.getMessage("6073", false)+ " ";
		       	error_msg += exitVal + "\n";
			    scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
		      	getScriptExecutionAdapter().updateStatus(scriptExecutionEvent, m_execHistoryId, error_msg);
				writeImmedResultToRepos(execHistoryId, i, error_msg);  //write the line to the repository
				i++;
	      		strHolder = m_vbozMsgBundle.getMessage("6074", false)+ "\n";
      		}

			scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
			getScriptExecutionAdapter().updateStatus(scriptExecutionEvent, m_execHistoryId, strHolder);
			writeImmedResultToRepos(execHistoryId, i, strHolder);  //write the line to the repository
			i++;
		}
		catch (IllegalThreadStateException e)
		{
			String post_msg = m_vbozMsgBundle.getMessage("6075", false);
		    scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
	    	getScriptExecutionAdapter().updateStatus(scriptExecutionEvent, m_execHistoryId, post_msg);
			writeImmedResultToRepos(execHistoryId, i, post_msg);  //write the line to the repository
			  i++;
		}

		stopScriptExecution(m_ccb, (exitVal != 0 ? false : true));
      }
      catch (VbozDestinationException e)
      {
    	VxxtTRACE.out("Error attempting to get previous job output.");
		VxxtTRACE.stackTrace(e);
    	reportError(m_execHistoryId, m_vbozMsgBundle.getMessage("6076", false));
      }
      catch (VboInsufficientInitException e)
      {
    	VxxtTRACE.out("Error attempting to get previous job output.");
		VxxtTRACE.stackTrace(e);
    	reportError(m_execHistoryId, m_vbozMsgBundle.getMessage("6076", false));
      }
  }

  /**
   * Save errors are reported to the client and swallowed, so the monitor keeps reading.
   */
  private void writeImmedResultToRepos(int executionHistoryId, int lineNo, String s)
  {
    try
    {
      saveOutputLogLine(executionHistoryId, lineNo, s);
    }
    catch (VboInsufficientInitException vie)
    {
      reportError(m_execHistoryId, m_vbozMsgBundle.getMessage("6077", false) + " " + m_vbozMsgBundle.getMessage("6078", false) + " " + vie.getMessage());
    }
    catch (VbozDestinationException ve)
    {
      reportError(m_execHistoryId, m_vbozMsgBundle.getMessage("6077", false) + " " + ve.reason);
    }
  }

  /**
   * Destroys a still-registered process and stops the monitor thread. It records the final status
   * before removing the registrations, since execScriptCompleted reads the execution direction
   * from the adapter. The repository session goes back to the pool last.
   */
  public void stopScriptExecution(VbozScriptExecutionStatusCallback ccb, boolean success)
  {
      Process activeProcess = getScriptExecutionAdapter().getOraTclShellProcess(m_execHistoryId);

      if (activeProcess != null)
      {
        activeProcess.destroy();

        try
		{
          m_executeThread.stop();
        }
        catch (ThreadDeath t)
		{
	        }
        m_executeThread = null;

        activeProcess = null;
      }

      execScriptCompleted(success);

	//Update status text in Vto
      VbozScriptExecutionEvent scriptExecutionEvent = new VbozScriptExecutionEvent(this, 0);
      getScriptExecutionAdapter().stopScriptExecution(scriptExecutionEvent, m_execHistoryId, success, "");

      getScriptExecutionAdapter().removeScriptExecutionThread(m_execHistoryId);
      getScriptExecutionAdapter().removeOraTclShellProcess(m_execHistoryId);
      getScriptExecutionAdapter().removeExecDirection(m_execHistoryId);
      getSessionFactory().releaseToPool(getScriptExecutionAdapter().getAlternateReposSession(m_execHistoryId));
      getScriptExecutionAdapter().removeAlternateReposSession(m_execHistoryId);
  }

  /** Looks up the execution thread registered for the current execution history id. */
  public boolean getExecutionThread(VbozScriptExecutionStatusCallback ccb)
  {
    // The found thread is cached in m_executeThread so stopScriptExecution can stop it.
    m_executeThread = getScriptExecutionAdapter().getScriptExecutionThread(m_execHistoryId);

    if (m_executeThread == null)
    {
      return false;
    }
    return true;
  }

  public static VbozScriptExecutionEventAdapter getScriptExecutionAdapter()
  {
    return m_scriptExecutionEventAdapter;
  }

  //Added methods to relay the messages to the client
  public void updateStatus(VbozScriptExecutionEvent event, int historyId, String status)
  {
    // Output lines not starting with " --" get "> " and the SQL tokenizer, as in
    // getOutputLogLines; if the client call fails, this object stops listening to the adapter.
    try
    {
        if (m_ccb != null) {
        if (status != null && !status.startsWith(" --")) {
          status = "> " + VxxString.SQLStringTokenizer(status);
        }

       m_ccb.updateScriptExecutionStatusText(historyId, status);
      }
    }
    catch (Exception e)
    {
      getScriptExecutionAdapter().removeVbozScriptExecutionListener(this);
    }
  }

  public void executionError (VbozScriptExecutionEvent event, int historyId)
  {
    if (m_ccb != null)
    {
      m_ccb.executionError(historyId);
    }
  }

  /**
   * Clears the client's text area for the run; a failing client detaches this listener.
   */
  public void startScriptExecution(VbozScriptExecutionEvent event, int historyId, String status)
  {
    try
    {
      if (m_ccb != null)
	{
		m_ccb.clearTextArea(historyId);
	}
    }
    catch (Exception e)
    {
      getScriptExecutionAdapter().removeVbozScriptExecutionListener(this);
    }
  }

  /**
   * Forwards the end of the run and its success flag to the client; a failing client detaches this
   * listener.
   */
  public void stopScriptExecution(VbozScriptExecutionEvent event, int historyId, boolean success, String status)
  {
	 try
     {
	    //Update status text in Vto
	    if (m_ccb != null)
	    {
           m_ccb.stopScriptExecution(historyId, success);
		}

     }
     catch (Exception e)
     {
       getScriptExecutionAdapter().removeVbozScriptExecutionListener(this);
    }
  }

  public void reportError (int execHistoryId, String status)
  {
	//Update status text in GUI

   if (m_ccb != null)
   {
     m_ccb.reportError (execHistoryId, status);
   }
  }

  /**
   * Copies the first two columns of each version row; no rows give a 0 by 0 array, and database
   * errors reach the caller unwrapped.
   */
  public String[][] getVersions()
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    String[][] versions = null;
    String[][] versions2 = null;
    String[][] defaultReturn = { {"", ""} };

      stmt = null;
      stmt = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetVersionsForUE"));

      stmt.bindParameter(m_planId);

      rset = executeQuery(stmt);

      String[][] arr_temp = rset.getIDLRepresentation();

      stmt.close();  stmt = null;

      versions = new String[arr_temp.length][2];

      for(int i = 0; i < versions.length; i++) {
          versions[i][0] = arr_temp[i][0];
          versions[i][1] = arr_temp[i][1];
      }

      if (versions.length > 0)
          return versions;
      return new String[0][0];
  }

  public int getSinceVersion()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_sinceVersion;
  }

  public void setSinceVersion(int aVersion)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_sinceVersion = aVersion;

    if ((!isCreating()) && (m_original.m_sinceVersion != m_current.m_sinceVersion))
    {
      m_stateModified = true;
    }
  }

  public boolean getUseOriginal()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_useOriginal;
  }

  /**
   * Each use* setter also stores its own options value whatever b is, and leaves the other three
   * flags as they are; the modified check compares only its own flag. Example:
   * setUseChanges(false) still stores option 1.
   */
  public void setUseOriginal(boolean b)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_useOriginal = b;

    m_current.m_options = DEST_OPTIONS_USE_ORIGINAL;

    if ((!isCreating()) && (m_original.m_useOriginal ^ m_current.m_useOriginal))
    {
      m_stateModified = true;
    }
  }

  public boolean getUseChanges()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_useChanges;
  }

  public void setUseChanges(boolean b)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_useChanges = b;
    m_current.m_options = DEST_OPTIONS_USE_CHANGES;

    if ((!isCreating()) && (m_original.m_useChanges ^ m_current.m_useChanges))
    {
      m_stateModified = true;
    }
  }

  public boolean getUseSinceVersion()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_useSinceVersion;
  }

  public void setUseSinceVersion(boolean b)
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    m_current.m_useSinceVersion = b;
    m_current.m_options = DEST_OPTIONS_USE_SINCEVERSION;

    if ((!isCreating()) && (m_original.m_useSinceVersion ^ m_current.m_useSinceVersion))
    {
      m_stateModified = true;
    }
  }

  public boolean getUseChange4()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return m_current.m_useChange4;
  }

  public void setUseChange4(boolean b)
    throws VboInsufficientInitException
  {
    checkInit (1);

    m_current.m_useChange4 = b;
    m_current.m_options = DEST_OPTIONS_USE_CHANGE4;

    if ( ( !isCreating() ) && ( m_original.m_useChange4 ^ m_current.m_useChange4 ) ) {
      m_stateModified = true;
    }
  }

  /**
   * The long options value is narrowed to int.
   */
  public int getExemplarOption()
    throws VboInsufficientInitException
  {
    checkInit(VbozObject.GENERAL_INIT);

    return (int)m_current.m_options;
  }

  /**
   * Returns 0 when no execution is recorded or the query fails; errors are only traced.
   */
  public int getLastExecVersion()
  {
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    int latestVersionNo = 0;
    try
    {
      VbozDestinationSQL pitem = VbozDestinationSQLList.sqlList.getSQLItem("GetLastExecVersion");
      stmt = createStatement(pitem);
      stmt.bindParameter(m_planId);
      stmt.bindParameter(getObjectName());
      rset = executeQuery(stmt);
      if (rset.next()) {
        latestVersionNo = rset.getInt(1);
      }
      stmt.close(); stmt = null;
    } catch (VdbSQLException sqle) {
      VxxtTRACE.stackTrace(sqle);
    }
    catch (VdbLostConnectionException lce) {
      VxxtTRACE.stackTrace(lce);
    }
    return latestVersionNo;
  }

  /**
   * A negative interval is reset to 0 in the attributes, not only in the result.
   */
  public int getCommitInterval() throws VboInsufficientInitException {
      checkInit(VbozObject.GENERAL_INIT);

      if (m_current.m_commitInterval < 0) {
          m_current.m_commitInterval = 0;
      }

      return m_current.m_commitInterval;
  }

  public void setCommitInterval(int interval) throws VboInsufficientInitException {
      checkInit(VbozObject.GENERAL_INIT);

      m_current.m_commitInterval = interval;

      if ((!isCreating()) && ( m_original.m_commitInterval != m_current.m_commitInterval)) {
          m_stateModified = true;
      }
  }

  /**
   * A new auto-commit session from the factory with this session's credentials; executeScript
   * registers it, and stopScriptExecution or a failed launch returns it to the pool.
   */
  private VdbAutoCommitSession getUniqueReposSession()
    throws VdbLostConnectionException, VdbSQLException
  {
    VdbAutoCommitSession uniqueReposSession = null;
    uniqueReposSession = getSessionFactory().getAutoCommitSession(getSession().getCredentials());
    return uniqueReposSession;
  }

  /**
   * Picks the final execution status. On success, or for direction 4 whatever the outcome,
   * direction 2 gives 9, 3 gives the stored translation status, 4 gives 11 and others -1; this is
   * stored unless it equals the direction number. Otherwise 10 is stored. Example: direction 3
   * with translation status 3 stores nothing.
   */
  private void execScriptCompleted(boolean success)
  {
    short updateStatus = -1;
    int execDirection = getScriptExecutionAdapter().getExecDirection(m_execHistoryId);
    try
    {
      if (success || execDirection == 4)
      {
        switch (execDirection)
        {
          case 2:
            updateStatus = 9;
            break;
          case 3:
            updateStatus = getLastStoredStatus();
            break;
          case 4:
            updateStatus = 11;
        }

        if (execDirection != updateStatus)
          setState(updateStatus);
      }
      else {
        updateStatus = 10;
        setState(updateStatus);
      }
    }
    catch (VboInsufficientInitException vie)
    {
      VxxtTRACE.out("Error attempting to save the status.");
      VxxtTRACE.stackTrace(vie);
      reportError(m_execHistoryId, m_vbozMsgBundle.getMessage("6070", false));
    }
    catch (VbozDestinationException ve)
    {
      VxxtTRACE.out("Error attempting to save the status: " + ve.reason);
      VxxtTRACE.stackTrace(ve);
      reportError(m_execHistoryId, m_vbozMsgBundle.getMessage("6070", false) + ve.reason);
    }
  }

  /**
   * Returns true unless a destination session is found and CheckDBAPrivs returns no row for the
   * user; a null session argument or a failed session lookup keeps the default of true.
   */
  public boolean getDestDBAPriv(String destUser_in, VdbCORBASession destSession_in)
    throws VboDataSourceUpdateException
  {
    try
    {
      boolean dbaPriv = true;
      VdbAutoCommitSession destSession = null;
      try
      {
        if (destSession_in != null) {
          destSession = getDBServer().findSession(destSession_in.getSessionId());
        }

      }
      catch (VboInitFailureException vbo)
      {
      }
      if (destSession != null)
      {
        VdbStatement stmt = destSession.createStatement(VbztSQLList.sqlList.getSQLItem("CheckDBAPrivs").getStatement());
        stmt.bindParameter(destUser_in);

        VdbResultSet rset = destSession.executeQuery(stmt);
        if (rset.next())
          dbaPriv = true;
        else
          dbaPriv = false;
        stmt.close();  stmt = null;
      }
      return dbaPriv; } catch (VdbSQLException sqle) {
      VxxtTRACE.stackTrace(sqle);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason, new String[] { sqle.sqlStmt });
    } catch (VdbLostConnectionException lce) {
      VxxtTRACE.stackTrace(lce);
      throw new VboDataSourceUpdateException(lce.oracleError, lce.reason, new String[] { });
    }
  }
}
