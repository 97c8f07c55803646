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
 * CORBA tie skeleton for VbozTask. It inherits request dispatch from _VbozTaskImplBase and
 * forwards every operation unchanged to the VbozTaskOperations delegate in _impl, so this class
 * holds no state of its own beyond that reference.
 */
public class _tie_VbozTask
  extends _VbozTaskImplBase
{
  /**
   * The delegate target. It is assigned only in the constructors and never changed afterwards.
   */
  private VbozTaskOperations _impl;
  
  /**
   * Leaves _impl null. Every method below dereferences it, so calls on an instance built this way
   * throw NullPointerException.
   */
  public _tie_VbozTask()
  {
    this._impl = null;
  }
  
  /**
   * Binds the tie to the given delegate. Passing null behaves like the no-argument constructor.
   */
  public _tie_VbozTask(VbozTaskOperations paramVbozTaskOperations)
  {
    this._impl = paramVbozTaskOperations;
  }
  
  public String[][] getActiveTasks(String paramString)
  {
    return this._impl.getActiveTasks(paramString);
  }
  
  public String[][] getPendingTasks(String paramString)
  {
    return this._impl.getPendingTasks(paramString);
  }
  
  public String[][] getHistoryTasks()
  {
    return this._impl.getHistoryTasks();
  }
  
  public String[][] getCpLaunchId(String paramString, int paramInt)
  {
    return this._impl.getCpLaunchId(paramString, paramInt);
  }
  
  public String[][] getDiffLaunchId(String paramString)
  {
    return this._impl.getDiffLaunchId(paramString);
  }
  
  public void setInterrupted(boolean paramBoolean)
  {
    this._impl.setInterrupted(paramBoolean);
  }
  
  public void removeHistoryRecords(String paramString)
    throws VboDataSourceUpdateException
  {
    this._impl.removeHistoryRecords(paramString);
  }
  
  public void purgeActiveRecords(String paramString)
    throws VboDataSourceUpdateException
  {
    this._impl.purgeActiveRecords(paramString);
  }
  
  public String getDestinationId(String paramString)
  {
    return this._impl.getDestinationId(paramString);
  }
  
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
  
  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBVersion();
  }
  
  public int compareDBVersionTo(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.compareDBVersionTo(paramString);
  }
  
  public boolean getDBProductOption(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBProductOption(paramString);
  }
  
  public void setObjectList(String[] paramArrayOfString)
  {
    this._impl.setObjectList(paramArrayOfString);
  }
  
  public boolean isBatchUpdateMode()
  {
    return this._impl.isBatchUpdateMode();
  }
  
  public String[][] executeQuery(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQuery(paramString);
  }
  
  public String[][] executeQueryWithBinds(String paramString, String[] paramArrayOfString)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQueryWithBinds(paramString, paramArrayOfString);
  }
  
  public void doValidate()
    throws VboValidateException
  {
    this._impl.doValidate();
  }
  
  public boolean isOptionSupported(short paramShort)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.isOptionSupported(paramShort);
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
   * The caller's IntHolder reaches the delegate as the same object, so whatever the delegate
   * writes into it is returned to the caller as the out value.
   */
  public String generateReport(int paramInt1, int paramInt2, String paramString, IntHolder paramIntHolder)
    throws VboInitFailureException
  {
    return this._impl.generateReport(paramInt1, paramInt2, paramString, paramIntHolder);
  }
  
  public void setSession(VboServer paramVboServer, VdbCORBASession paramVdbCORBASession)
  {
    this._impl.setSession(paramVboServer, paramVdbCORBASession);
  }
  
  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    return this._impl.getCORBASession();
  }
  
  public void init(int paramInt)
    throws VboInitFailureException
  {
    this._impl.init(paramInt);
  }
  
  public void reinit()
    throws VboInitFailureException
  {
    this._impl.reinit();
  }
  
  public void updateDataSource(boolean paramBoolean)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    this._impl.updateDataSource(paramBoolean);
  }
  
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    this._impl.removeFromDataSource();
  }
  
  public boolean sameBaseObject(VboObject paramVboObject)
  {
    return this._impl.sameBaseObject(paramVboObject);
  }
  
  public void useSimpleDiff(boolean paramBoolean)
  {
    this._impl.useSimpleDiff(paramBoolean);
  }
  
  public byte[] getObjectMods()
  {
    return this._impl.getObjectMods();
  }
  
  public byte[] applyDiffs(byte[] paramArrayOfByte)
    throws VboInsufficientInitException
  {
    return this._impl.applyDiffs(paramArrayOfByte);
  }
  
  /**
   * These operations declare the emSDK exception types instead of the Vbo ones. The delegate's
   * exceptions pass through unchanged.
   */
  public void initialize(int paramInt)
    throws InitFailureException
  {
    this._impl.initialize(paramInt);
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
  
  public void commit(boolean paramBoolean)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    this._impl.commit(paramBoolean);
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
  
  public void setName(String paramString)
  {
    this._impl.setName(paramString);
  }
  
  public String getName()
  {
    return this._impl.getName();
  }
  
  public boolean sameDataSourceObject(ServerObject paramServerObject)
  {
    return this._impl.sameDataSourceObject(paramServerObject);
  }
  
  public void cleanUp()
  {
    this._impl.cleanUp();
  }
  
  /**
   * Returns the delegate as held, which is null after the no-argument constructor.
   */
  public VbozTaskOperations _delegate()
  {
    return this._impl;
  }
}
