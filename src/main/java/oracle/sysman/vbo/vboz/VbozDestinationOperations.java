package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Operations callable on a VbozDestination. Most declare VboInsufficientInitException, so callers
 * must handle it even for simple getters.
 */
public interface VbozDestinationOperations
	extends VbozObjectOperations
{
	//	destination name

	/**
	   @see #getDestinationName()
	 */
	public void setDestinationName(String a_value);

	/**
	   @see #setDestinationName
	 */
	public String getDestinationName()
		throws VboInsufficientInitException;

	//	plan ID

	/**
	   @see #setPlanId(int)
	 */
	public int getPlanId()
		throws VboInsufficientInitException;

	/**
	   @see #getPlanId()
	 */
	public void setPlanId(int a_value);

	//	description

	/**
	   @see #setDescription
	 */
	public String getDescription()
		throws VboInsufficientInitException;

	/**
	   @see #getDescription
	 */
	public void setDescription(String a_value)
		throws VboInsufficientInitException;

	//	credentials

	public void setDestinationCredentials(VxxTargetCredentials vxxTargetCredentials)
		throws VboInsufficientInitException;

	/**
	 * Source and destination credentials are set separately.
	 */
	public void setSourceCredentials(VxxTargetCredentials vxxTargetCredentials)
		throws VboInsufficientInitException;

	//	scratch tablespace

	/**
	   @see #setUseScratchTablespace
	 */
	public boolean getUseScratchTablespace()
		throws VboInsufficientInitException;

	/**
	   @see #getUseScratchTablespace
	 */
	public void setUseScratchTablespace(boolean a_value)
		throws VboInsufficientInitException;

	/**
	   @see #setScratchTablespace
	 */
	public String getScratchTablespace()
		throws VboInsufficientInitException;

	/**
	   @see #getScratchTablespace
	 */
	public void setScratchTablespace(String a_value)
		throws VboInsufficientInitException;

	//	translator

	public String getTranslatorClassName();

	/**
	 * Unlike most setters here, this declares no checked exception.
	 */
	public void setTranslatorClassName(String a_value);

	/**
	   Starts the translation process.
	 */
	public int startTranslation(VbozTranslatorStatusCallback statusCallback, String runOpts)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   Stop the translation process immediately.
	 */
	public void stopTranslation()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   Wipe the history and schema map info.
	   @see #stopTranslation() for stopping translation.
	 */
	public void deleteTranslation()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   @return -1 if a translation is not in progress.
	 */
	public int getCurrentHistoryId()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   Starts the handler for marking version as running.
	 */
	public int startingExecution(int OldHistId, String who)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   Fetches script lines.
	 */
	public VbozLogLine[] getScriptLines(boolean includeDeleteScript)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   Fetches all lines for the Oracle side (S>D) script.
	 */
	public VbozLogLine[] getOraTclScriptLines()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	   Fetches log lines since <code>previousLineNo</code>.
	   @param logType GENERATION_LOG || IMPACT_LOG.
	   @param previousLineNo The log line number from which to begin fetching lines (not inclusive, ie.
	   first line fetched is <code>previousLineNo+1</code>.
	 */
	public VbozLogLine[] getLogLinesSince(short logType, int previousLineNo)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
		Effectively returns either the last completed translation status,
		or the last status of an execution attempt.
		This may be TRANSLATION_NOT_STARTED if given initial state
		or a new destination with no previous translation yet.
    @return Plan Completed Status
	 */
	public short getLastStoredStatus()
		throws VboInsufficientInitException;

	/**
	   Check to see if the current script is already
	   fetched by checking modified date compared to
	   the plan history's start_date.
	 */
	public boolean isScriptCurrent()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	 * oldHistoryId is a history ID, as in startingExecution. The result is a short.
	 */
	public short executing(int oldHistoryId)
		throws VboInsufficientInitException,
		       VbozDestinationException;


	/**
	 * newState is a short and can raise VbozDestinationException.
	 */
	public void setState(short newState)
		throws VboInsufficientInitException,
		       VbozDestinationException;


	public String getStateText()
	 throws VboInsufficientInitException,
		      VbozDestinationException;

	/**
	 * Takes a history ID, not a deployment ID.
	 */
	public VbozLogLine[] getOutputLogLines(int oldHistId)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	 * Saves a single line. lineNum places it within histId's log.
	 */
	public void saveOutputLogLine(int histId, int lineNum, String line)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	 * Can raise VbozDestinationException, unlike isScriptCurrent's sibling getters.
	 */
	public boolean scriptEdited()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	 * Takes the whole script in one array. Pairs with getOraTclScriptLines and removeOraTclScript.
	 */
	public void storeOraTclScript(VbozLogLine[] allLines)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	public void removeOraTclScript()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	 * Returns the schema maps as an array.
	 */
	public VbozSchemaMap[] getSchemaMapObjects()
		throws VboInsufficientInitException,
		       VbozDestinationException;

	/**
	 * Takes the whole array. saveSchemaMapObject and removeSchemaMapObject act on one entry at a
	 * time.
	 */
	public void setSchemaMapObjects(VbozSchemaMap[] schemas)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	public void saveSchemaMapObject(VbozSchemaMap sm)
		throws VboInsufficientInitException,
		       VbozDestinationException;

	public void removeSchemaMapObject(VbozSchemaMap sm)
		throws VboInsufficientInitException,
		       VbozDestinationException;


	/**
	   Returns TNS descriptor for the given TNS name.
	 */
	public String getTnsDescriptor(String tnsName);

  /**
   * Declares VboDataSourceUpdateException rather than VboInsufficientInitException.
   */
  public int getLatestPlanVersionNo()
	  throws VboDataSourceUpdateException;

	/**
	 * Declares VboDataSourceUpdateException rather than VboInsufficientInitException.
	 */
	public String getFullPlanName()
	  throws VboDataSourceUpdateException;

	/**
	 * Declares only VboInsufficientInitException.
	 */
	public boolean doesDestVersionReallyExist()
		 throws VboInsufficientInitException;

	/**
	 * Set the callback object so that we can associate output from the execute thread with the callback
	 */
  public void setClientObject(VbozScriptExecutionStatusCallback statusCallback);

  /**
   * Two sets of credentials are passed as plain String arguments: an ops user with password and
   * role, and a real user with password.
   */
  public void startScriptExecution(VbozScriptExecutionStatusCallback statusCallback,
                                   String opsUser, String opsPassword, String opsRole,
                                   String realUser, String realPassword)
    throws VboInsufficientInitException, VbozDestinationException;

  /**
   * Declares no checked exceptions, so a failure can only surface as a runtime exception.
   * backup_current_version is passed straight through.
   */
  public void stopScriptExecution(VbozScriptExecutionStatusCallback statusCallback,
                                  boolean backup_current_version);

  /**
   * Takes the same callback type as startScriptExecution and stopScriptExecution.
   */
  public boolean getExecutionThread(VbozScriptExecutionStatusCallback statusCallback);
  /**
   * returns array of pair (version_no, date) for a destination
   *
   * @return String[][2]
   */
  public String[][] getVersions()
    throws VdbSQLException,
    VdbLostConnectionException;

  // query methods

  /** Getter for use original
   * @return boolean identifies that the original version with source is used
   */
  public boolean getUseOriginal() throws VboInsufficientInitException;

  /** Setter for use original
   * @param use_original identifies the original version with source is used
   */
  public void setUseOriginal(boolean use_original) throws VboInsufficientInitException;

  /** Getter for use changes
   * @return boolean identifies that the changes version with source is used
   */
  public boolean getUseChanges() throws VboInsufficientInitException;

  /** Setter for use changes
   * @param use_changes identifies that the changes version with source is used
   */
  public void setUseChanges(boolean use_changes) throws VboInsufficientInitException;

  /** Getter for use changes and history
   * @return boolean identifies that the changes version with source is used
   */
  public boolean getUseSinceVersion() throws VboInsufficientInitException;

  /** Setter for use changes and history
   * @param use_since_version identifies that the changes version with source is used
   */
  public void setUseSinceVersion(boolean use_since_version) throws VboInsufficientInitException;

  /** Getter for plan version 4
   * @return boolean identifies that the plan version 4 with source is used
   */
  public boolean getUseChange4() throws VboInsufficientInitException;

  /** Setter for plan version 4
   * @param use_changes4 identifies that the changes version 4 with source is used
   */
  public void setUseChange4(boolean use_changes4) throws VboInsufficientInitException;

  /** Getter for exemplar option
   * @return int identifies which exemplar option will be used
   */
  public int getExemplarOption() throws VboInsufficientInitException;

  /** Getter for since version
   * @return int identifies which sinceVersion ID will be used
   */
  public int getSinceVersion() throws VboInsufficientInitException;

  /** Setter for since version
   * @param i identifies which sinceVersion ID will use
   */
  public void setSinceVersion(int i) throws VboInsufficientInitException;

  /** Getter for last exec version
   * @return int last exec version no via script exec
   */
  public int getLastExecVersion();

  /** Getter for get commit interval
   * @return int identifies which commitInterval will be used
   */
  public int getCommitInterval() throws VboInsufficientInitException;

  /** Setter for set commit interval
   * @param i identifies which commitInterval will be used
   */
  public void setCommitInterval(int i) throws VboInsufficientInitException;

  /** Getter for check if destination DBA already exists
   * @param userName the user to check
   * @param session the session to check with
   */
  public boolean getDestDBAPriv(String userName, VdbCORBASession session)
    throws VboDataSourceUpdateException;


} // end interface VbozDestinationOperations
