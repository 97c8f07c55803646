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

/**
 * Tie side of a CORBA servant. It inherits the skeleton from _VbozDirectiveImplBase and forwards
 * every operation unchanged to the VbozDirectiveOperations object in _impl. No checks, locking or
 * state are added; results and exceptions come straight from _impl.
 */
public class _tie_VbozDirective
extends _VbozDirectiveImplBase
{

	/**
	 * Leaves _impl null. _impl is private and only the other constructor assigns it, so every
	 * forwarded call on such an instance throws NullPointerException.
	 */
	public _tie_VbozDirective() {
			
		}
	
	/**
	 * The given object is the target of all forwarded calls. A null here is stored and only fails
	 * on the first method call.
	 */
	public _tie_VbozDirective(VbozDirectiveOperations vbozdirectiveoperations)
	{
		_impl = vbozdirectiveoperations;
	}
	public byte[] getDiffCollection()
	{
		return _impl.getDiffCollection();
	}
	/**
	 * The byte array reference goes to _impl as given. This class never copies or inspects the
	 * diff bytes.
	 */
	public void setDiffCollection(byte diffs[])
	{
		_impl.setDiffCollection(diffs);
	}
	/**
	 * The spec bytes are forwarded as given. Any VboDataSourceUpdateException comes from _impl,
	 * not from a check here.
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
	public byte[] getVersionDiffCollection(byte bytes[], int i)
		throws VboInitFailureException
	{
		return _impl.getVersionDiffCollection(bytes, i);
	}
	public void setSourceSession(VdbCORBASession vdbcorbasession)
	{
		_impl.setSourceSession(vdbcorbasession);
	}

	public int getPlanId()
		throws VboInsufficientInitException
	{
		return _impl.getPlanId();
	}
	public void setPlanId(int i)
		throws VboInsufficientInitException
	{
		_impl.setPlanId(i);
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
	public void setDbObjTypeId(int i)
		throws VboInsufficientInitException
	{
		_impl.setDbObjTypeId(i);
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
	public void setDbObjSchema(String s)
		throws VboInsufficientInitException
	{
		_impl.setDbObjSchema(s);
	}
	public String getDbObjName()
		throws VboInsufficientInitException
	{
		return _impl.getDbObjName();
	}
	public void setDbObjName(String s)
		throws VboInsufficientInitException
	{
		_impl.setDbObjName(s);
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
	 * Forwarded separately from init(int). The two entry points declare different exception types,
	 * and the tie passes each through without translating it.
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
	 * Returns the delegate itself, not a copy. Changes made through it show up in later calls on
	 * this tie.
	 */
	public VbozDirectiveOperations _delegate()
	{
		return _impl;
	}
	/**
	 * The single delegate. Nothing in this class reassigns it after construction.
	 */
	private VbozDirectiveOperations _impl;
}
