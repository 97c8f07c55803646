/*
 * Exposes a destination object remotely by forwarding each operation of its CORBA servant base
 * class to a VbozDestinationOperations delegate given to the constructor. The class holds no state
 * besides that one delegate reference. Every result, side effect and checked exception therefore
 * comes from the delegate and reaches the caller unchanged. The operations cover name and plan
 * settings, credentials, translation and script execution control, log and script lines, schema
 * maps, database queries, and the object lifecycle. Any order of calls a destination needs, such
 * as initializing before use, is enforced by the delegate, not here.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.omg.CORBA.IntHolder;

/**
 * Tie servant: the inherited base supplies the remote-request side, while this class adds
 * behaviour only by delegation, so the delegate's own class need not extend the servant base.
 */
public class _tie_VbozDestination
extends _VbozDestinationImplBase
{

	public _tie_VbozDestination() {
			
		}
	
	/**
	 * Keeps the delegate exactly as given, without checking or copying it; this constructor is the
	 * only place in the class that assigns _impl.
	 */
	public _tie_VbozDestination(VbozDestinationOperations delegate)
	{
		_impl = delegate;
	}
	/**
	 * Setters write straight through to the delegate and nothing is cached here, so a later getter
	 * always reflects what the delegate stored.
	 */
	public void setDestinationName(String aName)
	{
		_impl.setDestinationName(aName);
	}
	public String getDestinationName()
		throws VboInsufficientInitException
	{
		return _impl.getDestinationName();
	}
	public int getPlanId()
		throws VboInsufficientInitException
	{
		return _impl.getPlanId();
	}
	/**
	 * Unlike getPlanId, this method declares no checked exception, which the language only allows
	 * because the delegate's setPlanId declares none either.
	 */
	public void setPlanId(int planId)
	{
		_impl.setPlanId(planId);
	}
	public String getDescription()
		throws VboInsufficientInitException
	{
		return _impl.getDescription();
	}
	public void setDescription(String aDescription)
		throws VboInsufficientInitException
	{
		_impl.setDescription(aDescription);
	}
	/**
	 * The credentials object is handed over by reference; this class neither copies it nor keeps
	 * its own reference.
	 */
	public void setDestinationCredentials(VxxTargetCredentials destcred)
		throws VboInsufficientInitException
	{
		_impl.setDestinationCredentials(destcred);
	}
	public void setSourceCredentials(VxxTargetCredentials sourcecred)
		throws VboInsufficientInitException
	{
		_impl.setSourceCredentials(sourcecred);
	}
	public boolean getUseScratchTablespace()
		throws VboInsufficientInitException
	{
		return _impl.getUseScratchTablespace();
	}
	public void setUseScratchTablespace(boolean useScratchTS)
		throws VboInsufficientInitException
	{
		_impl.setUseScratchTablespace(useScratchTS);
	}
	public String getScratchTablespace()
		throws VboInsufficientInitException
	{
		return _impl.getScratchTablespace();
	}
	public void setScratchTablespace(String aScratchTS)
		throws VboInsufficientInitException
	{
		_impl.setScratchTablespace(aScratchTS);
	}
	public String getTranslatorClassName()
	{
		return _impl.getTranslatorClassName();
	}
	public void setTranslatorClassName(String className)
	{
		_impl.setTranslatorClassName(className);
	}
	/**
	 * The status callback and run options go through unchanged, and the returned int is the
	 * delegate's value; a VbozDestinationException thrown by the delegate propagates as is.
	 */
	public int startTranslation(VbozTranslatorStatusCallback statusCallback, String runOpts)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.startTranslation(statusCallback, runOpts);
	}
	public void stopTranslation()
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.stopTranslation();
	}
	public void deleteTranslation()
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.deleteTranslation();
	}
	public int getCurrentHistoryId()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getCurrentHistoryId();
	}
	public int startingExecution(int execDirection, String statusText)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.startingExecution(execDirection, statusText);
	}
	/**
	 * The caller receives the same array reference the delegate returned; no copy or filtering
	 * happens in this method.
	 */
	public VbozLogLine[] getScriptLines(boolean includeDeleteScript)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getScriptLines(includeDeleteScript);
	}
	public VbozLogLine[] getOraTclScriptLines()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getOraTclScriptLines();
	}
	/**
	 * Both the log type and the previous line number are passed through verbatim, so any cut-off
	 * rule for which lines count as newer is applied by the delegate.
	 */
	public VbozLogLine[] getLogLinesSince(short logType, int previousLineNo)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getLogLinesSince(logType, previousLineNo);
	}
	public short getLastStoredStatus()
		throws VboInsufficientInitException
	{
		return _impl.getLastStoredStatus();
	}
	public boolean isScriptCurrent()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.isScriptCurrent();
	}
	/**
	 * The short status code comes back from the delegate untouched, for the history id the caller
	 * supplies.
	 */
	public short executing(int oldHistoryId)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.executing(oldHistoryId);
	}
	public void setState(short state)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.setState(state);
	}
	public String getStateText()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getStateText();
	}
	public VbozLogLine[] getOutputLogLines(int oldHistId)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getOutputLogLines(oldHistId);
	}
	public void saveOutputLogLine(int histId, int lineNum, String line)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.saveOutputLogLine(histId, lineNum, line);
	}
	public boolean scriptEdited()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.scriptEdited();
	}
	/**
	 * The lines array is forwarded by reference, so the delegate sees any later changes the caller
	 * makes to the same array.
	 */
	public void storeOraTclScript(VbozLogLine lines[])
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.storeOraTclScript(lines);
	}
	public void removeOraTclScript()
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.removeOraTclScript();
	}
	public VbozSchemaMap[] getSchemaMapObjects()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getSchemaMapObjects();
	}
	/**
	 * The whole schema-map array is forwarded in one call, unlike saveSchemaMapObject and
	 * removeSchemaMapObject, which each pass a single map.
	 */
	public void setSchemaMapObjects(VbozSchemaMap maps[])
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.setSchemaMapObjects(maps);
	}
	public void saveSchemaMapObject(VbozSchemaMap sm)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.saveSchemaMapObject(sm);
	}
	public void removeSchemaMapObject(VbozSchemaMap sm)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.removeSchemaMapObject(sm);
	}
	/**
	 * Declares no checked exception, so any failure in the delegate's lookup can only reach the
	 * caller as an unchecked exception.
	 */
	public String getTnsDescriptor(String tnsName)
	{
		return _impl.getTnsDescriptor(tnsName);
	}
	/**
	 * This method and getFullPlanName report failures as VboDataSourceUpdateException rather than
	 * VboInsufficientInitException, matching the delegate's declared contract.
	 */
	public int getLatestPlanVersionNo()
		throws VboDataSourceUpdateException
	{
		return _impl.getLatestPlanVersionNo();
	}
	public String getFullPlanName()
		throws VboDataSourceUpdateException
	{
		return _impl.getFullPlanName();
	}
	public boolean doesDestVersionReallyExist()
		throws VboInsufficientInitException
	{
		return _impl.doesDestVersionReallyExist();
	}
	/**
	 * Registers a callback on the delegate without starting anything; startScriptExecution
	 * separately receives its own callback argument.
	 */
	public void setClientObject(VbozScriptExecutionStatusCallback statusCallback)
	{
		_impl.setClientObject(statusCallback);
	}
	/**
	 * The five strings are forwarded in the same positions with no names or checks here, so
	 * callers must supply them in the order the delegate's startScriptExecution expects.
	 */
	public void startScriptExecution(VbozScriptExecutionStatusCallback statusCallback, String s, String s1, String s2, String s3, String s4)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.startScriptExecution(statusCallback, s, s1, s2, s3, s4);
	}
	public void stopScriptExecution(VbozScriptExecutionStatusCallback statusCallback, boolean success)
	{
		_impl.stopScriptExecution(statusCallback, success);
	}
	public boolean getExecutionThread(VbozScriptExecutionStatusCallback statusCallback)
	{
		return _impl.getExecutionThread(statusCallback);
	}
	/**
	 * Database-backed calls like this one surface the delegate's VdbSQLException or
	 * VdbLostConnectionException directly, with no retry or wrapping.
	 */
	public String[][] getVersions()
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getVersions();
	}
	public boolean getUseOriginal()
		throws VboInsufficientInitException
	{
		return _impl.getUseOriginal();
	}
	public void setUseOriginal(boolean use_original)
		throws VboInsufficientInitException
	{
		_impl.setUseOriginal(use_original);
	}
	public boolean getUseChanges()
		throws VboInsufficientInitException
	{
		return _impl.getUseChanges();
	}
	public void setUseChanges(boolean use_changes)
		throws VboInsufficientInitException
	{
		_impl.setUseChanges(use_changes);
	}
	public boolean getUseSinceVersion()
		throws VboInsufficientInitException
	{
		return _impl.getUseSinceVersion();
	}
	public void setUseSinceVersion(boolean use_since_version)
		throws VboInsufficientInitException
	{
		_impl.setUseSinceVersion(use_since_version);
	}
	public boolean getUseChange4()
		throws VboInsufficientInitException
	{
		return _impl.getUseChange4();
	}
	public void setUseChange4(boolean use_changes4)
		throws VboInsufficientInitException
	{
		_impl.setUseChange4(use_changes4);
	}
	public int getExemplarOption()
		throws VboInsufficientInitException
	{
		return _impl.getExemplarOption();
	}
	public int getSinceVersion()
		throws VboInsufficientInitException
	{
		return _impl.getSinceVersion();
	}
	public void setSinceVersion(int aVersion)
		throws VboInsufficientInitException
	{
		_impl.setSinceVersion(aVersion);
	}
	public int getLastExecVersion()
	{
		return _impl.getLastExecVersion();
	}
	public int getCommitInterval()
		throws VboInsufficientInitException
	{
		return _impl.getCommitInterval();
	}
	public void setCommitInterval(int interval)
		throws VboInsufficientInitException
	{
		_impl.setCommitInterval(interval);
	}
	/**
	 * The session argument is passed to the delegate, so the privilege check can run against a
	 * session other than the one set through setSession.
	 */
	public boolean getDestDBAPriv(String userName, VdbCORBASession session)
		throws VboDataSourceUpdateException
	{
		return _impl.getDestDBAPriv(userName, session);
	}
	public void addToDataSource()
		throws VboDataSourceUpdateException, VboInsufficientInitException
	{
		_impl.addToDataSource();
	}
	public String getSQLText()
		throws VboInsufficientInitException
	{
		return _impl.getSQLText();
	}
	public String getDefinitionText()
		throws VboInsufficientInitException
	{
		return _impl.getDefinitionText();
	}
	public String getDBName()
	{
		return _impl.getDBName();
	}

	public String getDBUsername()
	{
		return _impl.getDBUsername();
	}
	public String getDBVersion()
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getDBVersion();
	}
	public int compareDBVersionTo(String version)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.compareDBVersionTo(version);
	}
	public boolean getDBProductOption(String option)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getDBProductOption(option);
	}
	public void setObjectList(String names[])
	{
		_impl.setObjectList(names);
	}
	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}
	/**
	 * The query text is sent unchanged, and the returned two-dimensional string array is exactly
	 * the delegate's result.
	 */
	public String[][] executeQuery(String query)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQuery(query);
	}
	/**
	 * The binds array is forwarded by reference alongside the query, so the binds must match the
	 * delegate's expected order for the query's placeholders.
	 */
	public String[][] executeQueryWithBinds(String query, String binds[])
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQueryWithBinds(query, binds);
	}
	public void doValidate()
		throws VboValidateException
	{
		_impl.doValidate();
	}
	public boolean isOptionSupported(short option)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.isOptionSupported(option);
	}
	public int userHasSYSDBAPrivilege()
	{
		return _impl.userHasSYSDBAPrivilege();
	}
	public boolean hasAdditionalDbappsPrivs()
	{
		return _impl.hasAdditionalDbappsPrivs();
	}
	/**
	 * IntHolder is the CORBA holder type for an out parameter; the same holder object goes to the
	 * delegate, so whatever it stores in status.value is what the caller reads after return.
	 */
	public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
		throws VboInitFailureException
	{
		return _impl.generateReport(detailLevel, numObjs, objectList, status);
	}
	public void setSession(VboServer server, VdbCORBASession session)
	{
		_impl.setSession(server, session);
	}
	public VdbCORBASession getCORBASession()
		throws SessionNotFoundException
	{
		return _impl.getCORBASession();
	}
	/**
	 * init and reinit use the Vbo exception types, while initialize and reinitialize below use the
	 * emSDK ones; each pair forwards to its own delegate method, with no mapping between them
	 * here.
	 */
	public void init(int flags)
		throws VboInitFailureException
	{
		_impl.init(flags);
	}
	public void reinit()
		throws VboInitFailureException
	{
		_impl.reinit();
	}
	/**
	 * updateDataSource and commit are forwarded separately with their own exception sets; this
	 * class does not route one through the other.
	 */
	public void updateDataSource(boolean force)
		throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
	{
		_impl.updateDataSource(force);
	}
	public void removeFromDataSource()
		throws VboDataSourceUpdateException
	{
		_impl.removeFromDataSource();
	}
	public boolean sameBaseObject(VboObject object)
	{
		return _impl.sameBaseObject(object);
	}
	public void useSimpleDiff(boolean useSimpleDiff)
	{
		_impl.useSimpleDiff(useSimpleDiff);
	}
	public byte[] getObjectMods()
	{
		return _impl.getObjectMods();
	}
	/**
	 * The byte array of diffs is passed by reference and the delegate's resulting byte array is
	 * returned directly.
	 */
	public byte[] applyDiffs(byte diffs[])
		throws VboInsufficientInitException
	{
		return _impl.applyDiffs(diffs);
	}
	public void initialize(int flags)
		throws InitFailureException
	{
		_impl.initialize(flags);
	}
	public void reinitialize()
		throws InitFailureException
	{
		_impl.reinitialize();
	}
	public void revert()
	{
		_impl.revert();
	}
	public void commit(boolean force)
		throws ValidateException, DataSourceUpdateException, InsufficientInitException
	{
		_impl.commit(force);
	}
	public void remove()
		throws DataSourceUpdateException
	{
		_impl.remove();
	}
	public String getRemoveWarning()
	{
		return _impl.getRemoveWarning();
	}
	public boolean isCreating()
	{
		return _impl.isCreating();
	}
	public boolean isModified()
	{
		return _impl.isModified();
	}
	public void setName(String name)
	{
		_impl.setName(name);
	}
	public String getName()
	{
		return _impl.getName();
	}
	public boolean sameDataSourceObject(ServerObject object)
	{
		return _impl.sameDataSourceObject(object);
	}
	public void cleanUp()
	{
		_impl.cleanUp();
	}
	/**
	 * Returns the same delegate reference held in _impl, giving callers direct access to the
	 * implementation behind this servant.
	 */
	public VbozDestinationOperations _delegate()
	{
		return _impl;
	}
	/**
	 * Sole state of the servant; every operation above reads it on each call.
	 */
	private VbozDestinationOperations _impl;
}
