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
 * Tie side of a CORBA servant. It inherits the skeleton from _VbozDestinationImplBase and hands
 * every operation to the VbozDestinationOperations object held in _impl. Each method passes its
 * arguments and return value through unchanged and adds no checks, locking or state of its own.
 * Any behaviour, including what happens on null or empty input, is decided by _impl.
 */
public class _tie_VbozDestination
extends _VbozDestinationImplBase
{

	/**
	 * Leaves _impl null. _impl is private and only the other constructor assigns it, so every
	 * forwarded call on an instance built this way throws NullPointerException.
	 */
	public _tie_VbozDestination() {
			
		}
	
	/**
	 * The given object becomes the sole target of every forwarded call for the life of this tie. A
	 * null argument is stored as is and only fails when a method is first called.
	 */
	public _tie_VbozDestination(VbozDestinationOperations vbozdestinationoperations)
	{
		_impl = vbozdestinationoperations;
	}
	public void setDestinationName(String s)
	{
		_impl.setDestinationName(s);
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
	public void setPlanId(int i)
	{
		_impl.setPlanId(i);
	}
	public String getDescription()
		throws VboInsufficientInitException
	{
		return _impl.getDescription();
	}
	public void setDescription(String s)
		throws VboInsufficientInitException
	{
		_impl.setDescription(s);
	}
	public void setDestinationCredentials(VxxTargetCredentials vxxtargetcredentials)
		throws VboInsufficientInitException
	{
		_impl.setDestinationCredentials(vxxtargetcredentials);
	}
	public void setSourceCredentials(VxxTargetCredentials vxxtargetcredentials)
		throws VboInsufficientInitException
	{
		_impl.setSourceCredentials(vxxtargetcredentials);
	}
	public boolean getUseScratchTablespace()
		throws VboInsufficientInitException
	{
		return _impl.getUseScratchTablespace();
	}
	public void setUseScratchTablespace(boolean flag)
		throws VboInsufficientInitException
	{
		_impl.setUseScratchTablespace(flag);
	}
	public String getScratchTablespace()
		throws VboInsufficientInitException
	{
		return _impl.getScratchTablespace();
	}
	public void setScratchTablespace(String s)
		throws VboInsufficientInitException
	{
		_impl.setScratchTablespace(s);
	}
	public String getTranslatorClassName()
	{
		return _impl.getTranslatorClassName();
	}
	public void setTranslatorClassName(String s)
	{
		_impl.setTranslatorClassName(s);
	}
	/**
	 * The returned int is whatever _impl produces. The tie neither records it nor checks it.
	 */
	public int startTranslation(VbozTranslatorStatusCallback vbozTranslatorStatusCallback, String s)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.startTranslation(vbozTranslatorStatusCallback, s);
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
	public int startingExecution(int i, String s)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.startingExecution(i, s);
	}
	public VbozLogLine[] getScriptLines(boolean flag)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getScriptLines(flag);
	}
	public VbozLogLine[] getOraTclScriptLines()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getOraTclScriptLines();
	}
	public VbozLogLine[] getLogLinesSince(short value, int i)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getLogLinesSince(value, i);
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
	public short executing(int i)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.executing(i);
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
	public VbozLogLine[] getOutputLogLines(int i)
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.getOutputLogLines(i);
	}
	public void saveOutputLogLine(int i, int j, String s)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.saveOutputLogLine(i, j, s);
	}
	public boolean scriptEdited()
		throws VboInsufficientInitException, VbozDestinationException
	{
		return _impl.scriptEdited();
	}
	/**
	 * The lines array reference is passed as given. This class does not copy, check or filter it,
	 * so null or empty arrays reach _impl directly.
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
	 * Same as storeOraTclScript: the array goes to _impl untouched, and any duplicate or null
	 * element is left for _impl to handle.
	 */
	public void setSchemaMapObjects(VbozSchemaMap maps[])
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.setSchemaMapObjects(maps);
	}
	public void saveSchemaMapObject(VbozSchemaMap vbozschemamap)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.saveSchemaMapObject(vbozschemamap);
	}
	public void removeSchemaMapObject(VbozSchemaMap vbozschemamap)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.removeSchemaMapObject(vbozschemamap);
	}
	public String getTnsDescriptor(String s)
	{
		return _impl.getTnsDescriptor(s);
	}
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
	public void setClientObject(VbozScriptExecutionStatusCallback vbozscriptexecutionstatuscallback)
	{
		_impl.setClientObject(vbozscriptexecutionstatuscallback);
	}
	/**
	 * The callback and the five strings are forwarded in the same order they arrive. Swapping
	 * arguments here would silently feed the wrong values to _impl, because all five share the
	 * type String.
	 */
	public void startScriptExecution(VbozScriptExecutionStatusCallback vbozscriptexecutionstatuscallback, String s, String s1, String s2, String s3, String s4)
		throws VboInsufficientInitException, VbozDestinationException
	{
		_impl.startScriptExecution(vbozscriptexecutionstatuscallback, s, s1, s2, s3, s4);
	}
	public void stopScriptExecution(VbozScriptExecutionStatusCallback vbozscriptexecutionstatuscallback, boolean flag)
	{
		_impl.stopScriptExecution(vbozscriptexecutionstatuscallback, flag);
	}
	public boolean getExecutionThread(VbozScriptExecutionStatusCallback vbozscriptexecutionstatuscallback)
	{
		return _impl.getExecutionThread(vbozscriptexecutionstatuscallback);
	}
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
	public void setUseOriginal(boolean flag)
		throws VboInsufficientInitException
	{
		_impl.setUseOriginal(flag);
	}
	public boolean getUseChanges()
		throws VboInsufficientInitException
	{
		return _impl.getUseChanges();
	}
	public void setUseChanges(boolean flag)
		throws VboInsufficientInitException
	{
		_impl.setUseChanges(flag);
	}
	public boolean getUseSinceVersion()
		throws VboInsufficientInitException
	{
		return _impl.getUseSinceVersion();
	}
	public void setUseSinceVersion(boolean flag)
		throws VboInsufficientInitException
	{
		_impl.setUseSinceVersion(flag);
	}
	public boolean getUseChange4()
		throws VboInsufficientInitException
	{
		return _impl.getUseChange4();
	}
	public void setUseChange4(boolean flag)
		throws VboInsufficientInitException
	{
		_impl.setUseChange4(flag);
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
	public void setSinceVersion(int i)
		throws VboInsufficientInitException
	{
		_impl.setSinceVersion(i);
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
	public void setCommitInterval(int i)
		throws VboInsufficientInitException
	{
		_impl.setCommitInterval(i);
	}
	public boolean getDestDBAPriv(String s, VdbCORBASession vdbcorbasession)
		throws VboDataSourceUpdateException
	{
		return _impl.getDestDBAPriv(s, vdbcorbasession);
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
	public int compareDBVersionTo(String s)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.compareDBVersionTo(s);
	}
	public boolean getDBProductOption(String s)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getDBProductOption(s);
	}
	public void setObjectList(String names[])
	{
		_impl.setObjectList(names);
	}
	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}
	public String[][] executeQuery(String s)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQuery(s);
	}
	public String[][] executeQueryWithBinds(String s, String binds[])
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQueryWithBinds(s, binds);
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
	 * IntHolder is the CORBA holder for an int out or inout parameter. _impl can return a second
	 * value through intholder.value alongside the returned String, and this method hands the
	 * holder over without reading it.
	 */
	public String generateReport(int i, int j, String s, IntHolder intholder)
		throws VboInitFailureException
	{
		return _impl.generateReport(i, j, s, intholder);
	}
	public void setSession(VboServer vboserver, VdbCORBASession vdbcorbasession)
	{
		_impl.setSession(vboserver, vdbcorbasession);
	}
	public VdbCORBASession getCORBASession()
		throws SessionNotFoundException
	{
		return _impl.getCORBASession();
	}
	/**
	 * init, reinit, updateDataSource and removeFromDataSource declare the Vbo exception types. The
	 * initialize, reinitialize, commit and remove methods further down declare the emSDK server
	 * exception types. The tie does not map one set onto the other; each exception reaches the
	 * caller as _impl throws it.
	 */
	public void init(int i)
		throws VboInitFailureException
	{
		_impl.init(i);
	}
	public void reinit()
		throws VboInitFailureException
	{
		_impl.reinit();
	}
	public void updateDataSource(boolean flag)
		throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
	{
		_impl.updateDataSource(flag);
	}
	public void removeFromDataSource()
		throws VboDataSourceUpdateException
	{
		_impl.removeFromDataSource();
	}
	public boolean sameBaseObject(VboObject vboobject)
	{
		return _impl.sameBaseObject(vboobject);
	}
	public void useSimpleDiff(boolean flag)
	{
		_impl.useSimpleDiff(flag);
	}
	public byte[] getObjectMods()
	{
		return _impl.getObjectMods();
	}
	public byte[] applyDiffs(byte diffs[])
		throws VboInsufficientInitException
	{
		return _impl.applyDiffs(diffs);
	}
	/**
	 * Forwarded separately from init(int). Whether the two entry points share work is up to _impl.
	 */
	public void initialize(int i)
		throws InitFailureException
	{
		_impl.initialize(i);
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
	/**
	 * The ValidateException, DataSourceUpdateException and InsufficientInitException raised by
	 * _impl propagate unchanged. A partial commit is neither caught nor undone here.
	 */
	public void commit(boolean flag)
		throws ValidateException, DataSourceUpdateException, InsufficientInitException
	{
		_impl.commit(flag);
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
	public void setName(String s)
	{
		_impl.setName(s);
	}
	public String getName()
	{
		return _impl.getName();
	}
	public boolean sameDataSourceObject(ServerObject serverobject)
	{
		return _impl.sameDataSourceObject(serverobject);
	}
	public void cleanUp()
	{
		_impl.cleanUp();
	}
	/**
	 * Returns the same object this tie forwards to, not a copy. State changed through it is seen
	 * by later calls on this tie.
	 */
	public VbozDestinationOperations _delegate()
	{
		return _impl;
	}
	/**
	 * The single delegate. Nothing in this class reassigns it after construction.
	 */
	private VbozDestinationOperations _impl;
}
