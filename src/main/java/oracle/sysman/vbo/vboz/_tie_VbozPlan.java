/*
 * Adapts a VbozPlanOperations implementation to the _VbozPlanImplBase type by keeping it in _impl
 * and sending every call on to it. Other than the two constructors and _delegate(), each public
 * method invokes the identically named delegate method, passes its arguments in the same order and
 * hands back the result. No try/catch is present, so declared exceptions such as
 * VboInsufficientInitException, VdbSQLException or the emSDK ones travel to the caller as thrown.
 * Plan settings, version queries and the shared vbo lifecycle calls all keep their values in the
 * delegate, never in this class.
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
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * Because the base-type inheritance is supplied here, the plan logic can live in any
 * VbozPlanOperations implementation, including one that already extends another class.
 */
public class _tie_VbozPlan
	extends _VbozPlanImplBase
{

	/**
	 * No null check is made; passing null defers the failure to the first forwarded call, which
	 * throws NullPointerException.
	 */
	public _tie_VbozPlan(VbozPlanOperations delegate)
	{
		this._impl = delegate;
	}

	/**
	 * _impl stays null after this constructor, and because the field is private and assigned
	 * nowhere else, every forwarded call on such an instance throws NullPointerException.
	 */
	public _tie_VbozPlan() {}

	/**
	 * Like most plan accessors here, this declares VboInsufficientInitException only so that the
	 * delegate's exception can pass through; nothing in this class raises it.
	 */
	public String getCurrentActiveCMUserName()
		throws VboInsufficientInitException
	{
		return _impl.getCurrentActiveCMUserName();
	}

	public void setCurrentActiveCMUserName(String userName)
		throws VboInsufficientInitException
	{
		_impl.setCurrentActiveCMUserName(userName);
	}

	public String getObjectName()
		throws VboInsufficientInitException
	{
		return _impl.getObjectName();
	}

	public void setObjectName(String name)
		throws VboInsufficientInitException
	{
		_impl.setObjectName(name);
	}

	public int getPlanId()
		throws VboInsufficientInitException
	{
		return _impl.getPlanId();
	}

	public String getSourceDb()
		throws VboInsufficientInitException
	{
		return _impl.getSourceDb();
	}

	public void setSourceDb(String sourceDb)
		throws VboInsufficientInitException
	{
		_impl.setSourceDb(sourceDb);
	}

	public String getDescription()
		throws VboInsufficientInitException
	{
		return _impl.getDescription();
	}

	public void setDescription(String description)
		throws VboInsufficientInitException
	{
		_impl.setDescription(description);
	}

	/**
	 * Boolean plan options such as this get/set pair keep no shadow copy in this class, so
	 * getIgnorePhysical reports whatever the delegate currently holds, not necessarily the last
	 * value set through this wrapper.
	 */
	public boolean getIgnorePhysical()
		throws VboInsufficientInitException
	{
		return _impl.getIgnorePhysical();
	}

	public void setIgnorePhysical(boolean ignorePhysical)
		throws VboInsufficientInitException
	{
		_impl.setIgnorePhysical(ignorePhysical);
	}

	public boolean getIgnoreTablespace()
		throws VboInsufficientInitException
	{
		return _impl.getIgnoreTablespace();
	}

	public void setIgnoreTablespace(boolean ignoreTablespace)
		throws VboInsufficientInitException
	{
		_impl.setIgnoreTablespace(ignoreTablespace);
	}

	public boolean getPreserveColumns()
		throws VboInsufficientInitException
	{
		return _impl.getPreserveColumns();
	}

	public void setPreserveColumns(boolean preserveColumns)
		throws VboInsufficientInitException
	{
		_impl.setPreserveColumns(preserveColumns);
	}

	public boolean getPreserveColPrecision()
		throws VboInsufficientInitException
	{
		return _impl.getPreserveColPrecision();
	}

	public void setPreserveColPrecision(boolean preserveColPrecision)
		throws VboInsufficientInitException
	{
		_impl.setPreserveColPrecision(preserveColPrecision);
	}

	public boolean getPreserveGrants()
		throws VboInsufficientInitException
	{
		return _impl.getPreserveGrants();
	}

	public void setPreserveGrants(boolean preserveGrants)
		throws VboInsufficientInitException
	{
		_impl.setPreserveGrants(preserveGrants);
	}

	/**
	 * The constraint-matching option is read through two getters but written through one setter
	 * that takes both flags together, byDef first and ignoreNames second; passing them in reverse
	 * order compiles without error.
	 */
	public boolean getMatchConstsByDef()
		throws VboInsufficientInitException
	{
		return _impl.getMatchConstsByDef();
	}

	public boolean getMatchConstsIgnoreNames()
		throws VboInsufficientInitException
	{
		return _impl.getMatchConstsIgnoreNames();
	}

	public void setMatchConstsByDef(boolean byDef, boolean ignoreNames)
		throws VboInsufficientInitException
	{
		_impl.setMatchConstsByDef(byDef,ignoreNames);
	}

	public boolean getPreserveConstraints()
		throws VboInsufficientInitException
	{
		return _impl.getPreserveConstraints();
	}

	public void setPreserveConstraints(boolean preserveConstraints)
		throws VboInsufficientInitException
	{
		_impl.setPreserveConstraints(preserveConstraints);
	}

	public boolean getUpdSnapRefDates()
		throws VboInsufficientInitException
	{
		return _impl.getUpdSnapRefDates();
	}

	public void setUpdSnapRefDates(boolean updSnapRefDates)
		throws VboInsufficientInitException
	{
		_impl.setUpdSnapRefDates(updSnapRefDates);
	}

	/**
	 * Unlike most accessors here, this pair and the two date getters declare no checked exception,
	 * so callers need no try block for them.
	 */
	public boolean getManuelCreating()
	{
		return _impl.getManuelCreating();
	}

	public void setManuelCreating(boolean manuelCreating)
	{
		_impl.setManuelCreating(manuelCreating);
	}

	/**
	 * Dates come back from the delegate as Strings; no parsing or formatting happens in this
	 * class.
	 */
	public String getModifiedDate()
	{
		return _impl.getModifiedDate();
	}

	public String getCreateDate()
	{
		return _impl.getCreateDate();
	}

	public void setCopyDataState(boolean copyData)
		throws VboInsufficientInitException
	{
		_impl.setCopyDataState(copyData);
	}

	public boolean getCopyDataState()
		throws VboInsufficientInitException
	{
		return _impl.getCopyDataState();
	}

	public boolean getDoLogicalSQLCompareState()
		throws VboInsufficientInitException
	{
		return _impl.getDoLogicalSQLCompareState();
	}

	public void setDoLogicalSQLCompareState(boolean doLogicalSQLCompare)
		throws VboInsufficientInitException
	{
		_impl.setDoLogicalSQLCompareState(doLogicalSQLCompare);
	}

	public boolean getOnlineReorgEnabled()
		throws VboInsufficientInitException
	{
		return _impl.getOnlineReorgEnabled();
	}

	public void setOnlineReorgEnabled(boolean onlineReorgEnabled)
		throws VboInsufficientInitException
	{
		_impl.setOnlineReorgEnabled(onlineReorgEnabled);
	}

	public boolean getOnlineReorgMethodPrimary()
		throws VboInsufficientInitException
	{
		return _impl.getOnlineReorgMethodPrimary();
	}

	public void setOnlineReorgMethodPrimary(boolean onlineReorgMethodPrimary)
		throws VboInsufficientInitException
	{
		_impl.setOnlineReorgMethodPrimary(onlineReorgMethodPrimary);
	}

	/**
	 * getVersionNo takes an int and may throw vdb database exceptions, while getCurrentVersionNo
	 * takes nothing and declares none; the two are separate delegate calls.
	 */
	public int getVersionNo(int version)
		throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
	{
		return _impl.getVersionNo(version);
	}

	public int getCurrentVersionNo()
	{
		return _impl.getCurrentVersionNo();
	}

	/**
	 * Returns the delegate's String[][] unchanged; its row and column layout is defined by the
	 * delegate.
	 */
	public String[][] getVersions()
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getVersions();
	}

	public int getPlanIdGivenOwnerandName(String owner, String name)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getPlanIdGivenOwnerandName(owner,name);
	}

	/**
	 * The version is passed here as a String, whereas getVersionNo and getMinDetails take an int;
	 * callers must convert accordingly.
	 */
	public void removeVersion(String version)
		throws VboDataSourceUpdateException
	{
		_impl.removeVersion(version);
	}

	public boolean showLatestVersion(String version)
		throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
	{
		return _impl.showLatestVersion(version);
	}

	public String[][] getMinDetails(int version)
		throws VboDataSourceUpdateException
	{
		return _impl.getMinDetails(version);
	}

	/**
	 * The int goes through with no range check here, so any bounds on the percentage are enforced,
	 * if at all, by the delegate.
	 */
	public void setDataMoverPercentage(int percentage)
		throws VboInsufficientInitException
	{
		_impl.setDataMoverPercentage(percentage);
	}

	public int getDataMoverPercentage()
		throws VboInsufficientInitException
	{
		return _impl.getDataMoverPercentage();
	}

	/**
	 * The VbozPMOAttributes object is passed by reference in both directions, so changes a caller
	 * makes to it after setPMOAttributes are visible only if the delegate keeps that same object.
	 */
	public void setPMOAttributes(VbozPMOAttributes attributes)
		throws VboInsufficientInitException
	{
		_impl.setPMOAttributes(attributes);
	}

	public VbozPMOAttributes getPMOAttributes()
		throws VboInsufficientInitException
	{
		return _impl.getPMOAttributes();
	}

	public void setPMOActive(boolean active)
		throws VboInsufficientInitException
	{
		_impl.setPMOActive(active);
	}

	public boolean getPMOActive()
		throws VboInsufficientInitException
	{
		return _impl.getPMOActive();
	}

	public int getStorageScale()
		throws VboInsufficientInitException
	{
		return _impl.getStorageScale();
	}

	public void setStorageScale(int scale)
		throws VboInsufficientInitException
	{
		_impl.setStorageScale(scale);
	}

	public void setPropagateStatistics(boolean propagate)
		throws VboInsufficientInitException
	{
		_impl.setPropagateStatistics(propagate);
	}

	public boolean getPropagateStatistics()
		throws VboInsufficientInitException
	{
		return _impl.getPropagateStatistics();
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

	public void setObjectList(String objectList[])
	{
		_impl.setObjectList(objectList);
	}

	public boolean isBatchUpdateMode()
	{
		return _impl.isBatchUpdateMode();
	}

	public String[][] executeQuery(String query)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQuery(query);
	}

	public String[][] executeQueryWithBinds(String query, String binds[])
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQueryWithBinds(query,binds);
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
	 * status is a CORBA IntHolder out-parameter; the delegate receives the caller's holder itself,
	 * so its status.value is visible to the caller once the call returns.
	 */
	public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
		throws VboInitFailureException
	{
		return _impl.generateReport(detailLevel,numObjs,objectList,status);
	}

	public void setSession(VboServer server, VdbCORBASession session)
	{
		_impl.setSession(server,session);
	}

	public VdbCORBASession getCORBASession()
		throws SessionNotFoundException
	{
		return _impl.getCORBASession();
	}

	/**
	 * init and reinit forward to the delegate's vbo-family methods, which are separate from
	 * initialize and reinitialize further down.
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

	public void useSimpleDiff(boolean simpleDiff)
	{
		_impl.useSimpleDiff(simpleDiff);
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

	/**
	 * commit and updateDataSource are distinct delegate calls even though both take a force flag;
	 * they declare different exception families.
	 */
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
	 * Hands back the reference stored at construction, or null after the no-argument constructor,
	 * so plan-specific delegate members outside VbozPlanOperations remain reachable.
	 */
	public VbozPlanOperations _delegate()
	{
		return _impl;
	}

	/**
	 * The only field and the sole state of this wrapper.
	 */
	private VbozPlanOperations _impl;
}
