/*
 * Exposes a directive object remotely by forwarding every operation of its CORBA servant base
 * class to a VbozDirectiveOperations delegate given at construction. Besides that delegate
 * reference the class holds no state. Results, byte-array diff and scope data, and checked
 * exceptions therefore all come straight from the delegate. It shares the general database and
 * lifecycle operations of the destination tie, and adds directive ones for diff collections, scope
 * specs, the source session and the plan, type, schema and name of the database object.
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
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VbozDirective
extends _VbozDirectiveImplBase
{

	public _tie_VbozDirective() {
			
		}
	
	/**
	 * The delegate is stored as given, without checks or copying, and no other code in this class
	 * assigns _impl.
	 */
	public _tie_VbozDirective(VbozDirectiveOperations delegate)
	{
		_impl = delegate;
	}
	/**
	 * Diff bytes travel by reference in both directions; setDiffCollection hands over the caller's
	 * array and this getter returns the delegate's array, with no copy in between.
	 */
	public byte[] getDiffCollection()
	{
		return _impl.getDiffCollection();
	}
	public void setDiffCollection(byte diffs[])
	{
		_impl.setDiffCollection(diffs);
	}
	/**
	 * Scope spec access can raise VboDataSourceUpdateException from the delegate, unlike the
	 * diff-collection accessors, which declare no checked exception.
	 */
	public void setScopeSpec(byte spec[])
		throws VboDataSourceUpdateException
	{
		_impl.setScopeSpec(spec);
	}
	public byte[] getScopeSpec()
		throws VboDataSourceUpdateException
	{
		return _impl.getScopeSpec();
	}
	public String[][] getVersions()
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.getVersions();
	}
	/**
	 * Both the input bytes and the version number go to the delegate unchanged; a
	 * VboInitFailureException thrown there propagates to the caller.
	 */
	public byte[] getVersionDiffCollection(byte bytes[], int exUpdVersion)
		throws VboInitFailureException
	{
		return _impl.getVersionDiffCollection(bytes, exUpdVersion);
	}
	/**
	 * Sets the source session on the delegate; setSession below is a separate call that takes a
	 * server as well as a session.
	 */
	public void setSourceSession(VdbCORBASession session)
	{
		_impl.setSourceSession(session);
	}

	public int getPlanId()
		throws VboInsufficientInitException
	{
		return _impl.getPlanId();
	}
	/**
	 * Unlike the destination tie's setPlanId, this setter declares VboInsufficientInitException,
	 * because the directive delegate's setPlanId declares it.
	 */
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
	public void setDbObjTypeId(int dbType)
		throws VboInsufficientInitException
	{
		_impl.setDbObjTypeId(dbType);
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
	public void setDbObjSchema(String dbObjSchema)
		throws VboInsufficientInitException
	{
		_impl.setDbObjSchema(dbObjSchema);
	}
	public String getDbObjName()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjName();
	}
	public void setDbObjName(String dbObjName)
		throws VboInsufficientInitException
	{
		_impl.setDbObjName(dbObjName);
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
	public String[][] executeQuery(String query)
		throws VdbSQLException, VdbLostConnectionException
	{
		return _impl.executeQuery(query);
	}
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
	 * The IntHolder is passed through as the same object, so the status value the delegate writes
	 * into it is what the caller sees.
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
	 * init and reinit carry Vbo exception types and initialize and reinitialize carry emSDK ones;
	 * each is forwarded to its own delegate method.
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
	public void useSimpleDiff(boolean useSimpleDiff)
	{
		_impl.useSimpleDiff(useSimpleDiff);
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
	 * Forwarded separately from updateDataSource, each with the exception set the delegate
	 * declares.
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
	 * Returns the stored delegate reference itself, the same object every forwarding method calls.
	 */
	public VbozDirectiveOperations _delegate()
	{
		return _impl;
	}
	private VbozDirectiveOperations _impl;
}
