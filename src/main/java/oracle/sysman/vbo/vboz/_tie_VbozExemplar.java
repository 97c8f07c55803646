/*
 * Wraps a VbozExemplarOperations object so that it can be used as a _VbozExemplarImplBase,
 * forwarding every interface call to the wrapped object held in _impl. Other than the constructors
 * and _delegate(), each public method calls the delegate method of the same name, passes the same
 * arguments in the same order and returns the result untouched. Nothing here catches an exception,
 * so each declared vbo, vdb or emSDK exception reaches the caller exactly as the delegate threw
 * it. The only state is _impl, which is private and assigned only by the one-argument constructor.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * Inheritance lives in this wrapper, so the class holding the real logic only has to implement
 * VbozExemplarOperations and does not have to extend _VbozExemplarImplBase.
 */
public class _tie_VbozExemplar
	extends _VbozExemplarImplBase
{

	/**
	 * The delegate is stored without a null check; a null argument surfaces later, as a
	 * NullPointerException at the first forwarded call.
	 */
	public _tie_VbozExemplar(VbozExemplarOperations delegate)
	{
		this._impl = delegate;
	}

	/**
	 * Leaves _impl null, and no other code can assign it, so every forwarding method on an
	 * instance built this way throws NullPointerException.
	 */
	public _tie_VbozExemplar() {}

	/**
	 * The flag lives only in the delegate; this class caches nothing, so a value set through the
	 * setter reads back only as the delegate keeps it.
	 */
	public boolean getExemplarUpdated()
	{
		return _impl.getExemplarUpdated();
	}

	public void setExemplarUpdated(boolean exemplarUpdated)
	{
		_impl.setExemplarUpdated(exemplarUpdated);
	}

	/**
	 * The array reference passes straight through in both directions with no copy made here, so
	 * whether the buffer is shared with the caller is up to the delegate.
	 */
	public byte[] getDiffCollection()
	{
		return _impl.getDiffCollection();
	}

	public void setDiffCollection(byte diffCollection[])
	{
		_impl.setDiffCollection(diffCollection);
	}

	/**
	 * All three keys are plain ints passed in order (objectId, objectTypeId, grantType), so a
	 * caller who swaps two of them gets no compile-time error.
	 */
	public VbozGrantInfo[] getGrantInfoSeq(int objectId, int objectTypeId, int grantType)
		throws VboInitFailureException
	{
		return _impl.getGrantInfoSeq(objectId,objectTypeId,grantType);
	}

	public VbozGrantInfo updateGrants(int objectId, VbozGrantInfo grantInfo)
		throws VboDataSourceUpdateException
	{
		return _impl.updateGrants(objectId,grantInfo);
	}

	/**
	 * includeGrant, excludeGrant and refreshGrant take the same (objectId, grantIndex) pair and
	 * differ only in the delegate method they reach; grantIndex is not range-checked here.
	 */
	public VbozGrantInfo includeGrant(int objectId, int grantIndex)
	{
		return _impl.includeGrant(objectId,grantIndex);
	}

	public VbozGrantInfo excludeGrant(int objectId, int grantIndex)
	{
		return _impl.excludeGrant(objectId,grantIndex);
	}

	public VbozGrantInfo refreshGrant(int objectId, int grantIndex)
	{
		return _impl.refreshGrant(objectId,grantIndex);
	}

	public void initVboObject()
		throws VboInsufficientInitException, VboInitFailureException
	{
		_impl.initVboObject();
	}

	public VboObject getVboObject()
		throws VboInsufficientInitException
	{
		return _impl.getVboObject();
	}

	public VboDBObject getVboDBObject()
		throws VboInsufficientInitException
	{
		return _impl.getVboDBObject();
	}

	public boolean isInBaseline()
	{
		return _impl.isInBaseline();
	}

	/**
	 * Four of the six parameters are Strings, so a reordering at a call site compiles silently;
	 * they are forwarded strictly by position.
	 */
	public void initFromBaseline(String schema, String name, int typeId, String baselineName, String baselineOwner, int version)
		throws VboInsufficientInitException, VboInitFailureException
	{
		_impl.initFromBaseline(schema,name,typeId,baselineName,baselineOwner,version);
	}

	public boolean getCloneData()
	{
		return _impl.getCloneData();
	}

	public void setCloneData(boolean cloneData)
	{
		_impl.setCloneData(cloneData);
	}

	public void stopAddToDataSource()
	{
		_impl.stopAddToDataSource();
	}

	public boolean getPlanLevelCopyDataState()
		throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
	{
		return _impl.getPlanLevelCopyDataState();
	}

	public short getPlanLevelCopyPercentage()
		throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
	{
		return _impl.getPlanLevelCopyPercentage();
	}

	public void setUserPredicate(String predicate)
	{
		_impl.setUserPredicate(predicate);
	}

	public String getUserPredicate()
	{
		return _impl.getUserPredicate();
	}

	public void setSourceSession(VdbCORBASession sourceSession)
	{
		_impl.setSourceSession(sourceSession);
	}

	public int getPlanId()
		throws VboInsufficientInitException
	{
		return _impl.getPlanId();
	}

	public void setPlanId(int planId)
		throws VboInsufficientInitException
	{
		_impl.setPlanId(planId);
	}

	public int getDbObjId()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjId();
	}

	public int getDbObjTypeId()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjTypeId();
	}

	public void setDbObjTypeId(int typeId)
		throws VboInsufficientInitException
	{
		_impl.setDbObjTypeId(typeId);
	}

	public String getDbObjTypeName()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjTypeName();
	}

	public String getDbObjSchema()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjSchema();
	}

	public void setDbObjSchema(String schema)
		throws VboInsufficientInitException
	{
		_impl.setDbObjSchema(schema);
	}

	public String getDbObjName()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjName();
	}

	public void setDbObjName(String name)
		throws VboInsufficientInitException
	{
		_impl.setDbObjName(name);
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

	/**
	 * The binds array travels with the query text unchanged; this class does not count
	 * placeholders against binds.length or check binds for null.
	 */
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
	 * status is a CORBA IntHolder used as an out-parameter; the same holder object is passed on,
	 * so anything the delegate writes to status.value is what the caller reads afterwards.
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

	/**
	 * initialize reaches the delegate's initialize, not init, and reinitialize likewise stays
	 * separate from reinit; any link between the two families exists only inside the delegate.
	 */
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
	 * Returns the very reference stored by the constructor, giving callers access to delegate
	 * members beyond the forwarded interface; it is null after the no-argument constructor.
	 */
	public VbozExemplarOperations _delegate()
	{
		return _impl;
	}

	/**
	 * Single field and sole state of the tie.
	 */
	private VbozExemplarOperations _impl;
}
