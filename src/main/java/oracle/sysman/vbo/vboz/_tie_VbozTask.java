/*
 * Serves a task object by forwarding each call to the VbozTaskOperations delegate in _impl, as a
 * subclass of _VbozTaskImplBase. Task queries and purges share one object with the general
 * data-source, session and lifecycle calls. Every method passes its arguments through and returns
 * the delegate's result, adding no checks or conversion. Checked exceptions propagate unchanged,
 * and the delegate reference is the only state the tie holds.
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

public class _tie_VbozTask
  extends _VbozTaskImplBase
{
  /**
   * Shared target of all forwarding methods; only the constructors assign it.
   */
  private VbozTaskOperations _impl;
  
  /**
   * Leaves the delegate null, so any forwarded call on this instance throws NullPointerException.
   */
  public _tie_VbozTask()
  {
    this._impl = null;
  }
  
  /**
   * Keeps the given delegate as is; a null argument behaves like the no-argument constructor.
   */
  public _tie_VbozTask(VbozTaskOperations delegate)
  {
    this._impl = delegate;
  }
  
  /**
   * status is passed on unchanged; how it narrows the rows, if at all, is decided by the delegate.
   */
  public String[][] getActiveTasks(String status)
  {
    return this._impl.getActiveTasks(status);
  }
  
  public String[][] getPendingTasks(String status)
  {
    return this._impl.getPendingTasks(status);
  }
  
  public String[][] getHistoryTasks()
  {
    return this._impl.getHistoryTasks();
  }
  
  /**
   * Returns the delegate's String table for the given component id and version number without
   * reshaping it.
   */
  public String[][] getCpLaunchId(String customComponentId, int versionNo)
  {
    return this._impl.getCpLaunchId(customComponentId, versionNo);
  }
  
  public String[][] getDiffLaunchId(String launchId)
  {
    return this._impl.getDiffLaunchId(launchId);
  }
  
  /**
   * Only records the flag in the delegate; the tie itself stops no running work.
   */
  public void setInterrupted(boolean interrupted)
  {
    this._impl.setInterrupted(interrupted);
  }
  
  /**
   * launchIds is a single String rather than an array; any splitting of it is done by the
   * delegate, and a VboDataSourceUpdateException from it passes through.
   */
  public void removeHistoryRecords(String launchIds)
    throws VboDataSourceUpdateException
  {
    this._impl.removeHistoryRecords(launchIds);
  }
  
  public void purgeActiveRecords(String launchingUsers)
    throws VboDataSourceUpdateException
  {
    this._impl.purgeActiveRecords(launchingUsers);
  }
  
  public String getDestinationId(String launchId)
  {
    return this._impl.getDestinationId(launchId);
  }
  
  /**
   * Returns the date as a String formatted by the delegate; the tie applies no parsing or
   * formatting.
   */
  public String getDate()
  {
    return this._impl.getDate();
  }
  
  public void addToDataSource()
    throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    this._impl.addToDataSource();
  }
  
  public String getSQLText()
    throws VboInsufficientInitException
  {
    return this._impl.getSQLText();
  }
  
  public String getDefinitionText()
    throws VboInsufficientInitException
  {
    return this._impl.getDefinitionText();
  }
  
  public String getDBName()
  {
    return this._impl.getDBName();
  }
  
  public String getDBUsername()
  {
    return this._impl.getDBUsername();
  }
  
  /**
   * Database version and option queries can throw VdbSQLException or VdbLostConnectionException,
   * which reach the caller as thrown by the delegate.
   */
  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBVersion();
  }
  
  public int compareDBVersionTo(String version)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.compareDBVersionTo(version);
  }
  
  public boolean getDBProductOption(String option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBProductOption(option);
  }
  
  /**
   * The array reference goes to the delegate as received, with no copy made here.
   */
  public void setObjectList(String[] objectList)
  {
    this._impl.setObjectList(objectList);
  }
  
  public boolean isBatchUpdateMode()
  {
    return this._impl.isBatchUpdateMode();
  }
  
  public String[][] executeQuery(String query)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQuery(query);
  }
  
  public String[][] executeQueryWithBinds(String query, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQueryWithBinds(query, binds);
  }
  
  public void doValidate()
    throws VboValidateException
  {
    this._impl.doValidate();
  }
  
  public boolean isOptionSupported(short option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.isOptionSupported(option);
  }
  
  public int userHasSYSDBAPrivilege()
  {
    return this._impl.userHasSYSDBAPrivilege();
  }
  
  public boolean hasAdditionalDbappsPrivs()
  {
    return this._impl.hasAdditionalDbappsPrivs();
  }
  
  /**
   * status is a CORBA IntHolder, so a code the delegate writes to status.value reaches the caller
   * in addition to the returned report String.
   */
  public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
    throws VboInitFailureException
  {
    return this._impl.generateReport(detailLevel, numObjs, objectList, status);
  }
  
  public void setSession(VboServer server, VdbCORBASession session)
  {
    this._impl.setSession(server, session);
  }
  
  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    return this._impl.getCORBASession();
  }
  
  /**
   * init/reinit and initialize/reinitialize are separate delegate calls with different exception
   * types; the tie does not route one pair through the other.
   */
  public void init(int flags)
    throws VboInitFailureException
  {
    this._impl.init(flags);
  }
  
  public void reinit()
    throws VboInitFailureException
  {
    this._impl.reinit();
  }
  
  /**
   * updateDataSource/commit and removeFromDataSource/remove likewise each map to their own
   * delegate method and exception set.
   */
  public void updateDataSource(boolean force)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    this._impl.updateDataSource(force);
  }
  
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    this._impl.removeFromDataSource();
  }
  
  public boolean sameBaseObject(VboObject object)
  {
    return this._impl.sameBaseObject(object);
  }
  
  public void useSimpleDiff(boolean useSimpleDiff)
  {
    this._impl.useSimpleDiff(useSimpleDiff);
  }
  
  public byte[] getObjectMods()
  {
    return this._impl.getObjectMods();
  }
  
  public byte[] applyDiffs(byte[] diffs)
    throws VboInsufficientInitException
  {
    return this._impl.applyDiffs(diffs);
  }
  
  public void initialize(int flags)
    throws InitFailureException
  {
    this._impl.initialize(flags);
  }
  
  public void reinitialize()
    throws InitFailureException
  {
    this._impl.reinitialize();
  }
  
  public void revert()
  {
    this._impl.revert();
  }
  
  public void commit(boolean force)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    this._impl.commit(force);
  }
  
  public void remove()
    throws DataSourceUpdateException
  {
    this._impl.remove();
  }
  
  public String getRemoveWarning()
  {
    return this._impl.getRemoveWarning();
  }
  
  public boolean isCreating()
  {
    return this._impl.isCreating();
  }
  
  public boolean isModified()
  {
    return this._impl.isModified();
  }
  
  public void setName(String name)
  {
    this._impl.setName(name);
  }
  
  public String getName()
  {
    return this._impl.getName();
  }
  
  public boolean sameDataSourceObject(ServerObject object)
  {
    return this._impl.sameDataSourceObject(object);
  }
  
  public void cleanUp()
  {
    this._impl.cleanUp();
  }
  
  /**
   * Returns the stored delegate reference itself, or null when none was supplied.
   */
  public VbozTaskOperations _delegate()
  {
    return this._impl;
  }
}
