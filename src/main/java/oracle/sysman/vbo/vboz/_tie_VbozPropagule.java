/*
 * Serves a propagule object by forwarding each call to the VbozPropaguleOperations delegate held
 * in _impl, as a subclass of _VbozPropaguleImplBase. No method adds logic of its own. Each one
 * passes its arguments through unchanged, returns the delegate's result, and lets any declared
 * checked exception reach the caller, since nothing here catches. The delegate reference is the
 * only state, so every caller of this object shares whatever state the delegate keeps, and any
 * call order the delegate needs is enforced there, not here.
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

public class _tie_VbozPropagule
  extends _VbozPropaguleImplBase
{
  /**
   * Target of every forwarding call. Only the constructors assign it, and _delegate() hands it
   * out.
   */
  private VbozPropaguleOperations _impl;
  
  /**
   * Leaves _impl null, so any forwarding method called on an instance built this way throws
   * NullPointerException when it dereferences the delegate.
   */
  public _tie_VbozPropagule()
  {
    this._impl = null;
  }
  
  /**
   * Stores the given delegate as is; passing null gives the same result as the no-argument
   * constructor.
   */
  public _tie_VbozPropagule(VbozPropaguleOperations delegate)
  {
    this._impl = delegate;
  }
  
  /**
   * setSourceSession and setSession go to two separate delegate methods; this class keeps neither
   * session and does not derive one from the other.
   */
  public void setSourceSession(VdbCORBASession session)
  {
    this._impl.setSourceSession(session);
  }
  
  /**
   * The plan, object and type accessors declare VboInsufficientInitException only so that the
   * delegate's exception can pass through; the tie checks no initialisation state itself.
   */
  public int getPlanId()
    throws VboInsufficientInitException
  {
    return this._impl.getPlanId();
  }
  
  public void setPlanId(int planId)
    throws VboInsufficientInitException
  {
    this._impl.setPlanId(planId);
  }
  
  public int getDbObjId()
    throws VboInsufficientInitException
  {
    return this._impl.getDbObjId();
  }
  
  public int getDbObjTypeId()
    throws VboInsufficientInitException
  {
    return this._impl.getDbObjTypeId();
  }
  
  public void setDbObjTypeId(int dbType)
    throws VboInsufficientInitException
  {
    this._impl.setDbObjTypeId(dbType);
  }
  
  public String getDbObjTypeName()
    throws VboInsufficientInitException
  {
    return this._impl.getDbObjTypeName();
  }
  
  public String getDbObjSchema()
    throws VboInsufficientInitException
  {
    return this._impl.getDbObjSchema();
  }
  
  public void setDbObjSchema(String dbObjSchema)
    throws VboInsufficientInitException
  {
    this._impl.setDbObjSchema(dbObjSchema);
  }
  
  public String getDbObjName()
    throws VboInsufficientInitException
  {
    return this._impl.getDbObjName();
  }
  
  public void setDbObjName(String dbObjName)
    throws VboInsufficientInitException
  {
    this._impl.setDbObjName(dbObjName);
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
   * VdbSQLException and VdbLostConnectionException from the delegate reach the caller unchanged,
   * because there is no try block anywhere in the tie.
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
   * The array reference is passed on exactly as received; this method makes no copy and checks no
   * elements.
   */
  public void setObjectList(String[] objectList)
  {
    this._impl.setObjectList(objectList);
  }
  
  public boolean isBatchUpdateMode()
  {
    return this._impl.isBatchUpdateMode();
  }
  
  /**
   * Returns the delegate's two-dimensional String result without reshaping it, so row and column
   * layout is whatever the delegate builds.
   */
  public String[][] executeQuery(String query)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQuery(query);
  }
  
  /**
   * query and binds go to the delegate in that order; matching each bind value to its place in the
   * query happens there.
   */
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
   * status is a CORBA IntHolder, so a value the delegate stores in status.value is what the caller
   * reads after return, alongside the returned String.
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
   * init/reinit and initialize/reinitialize are forwarded independently and declare different
   * exception types, VboInitFailureException versus InitFailureException; neither pair calls the
   * other here.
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
   * Likewise updateDataSource versus commit, and removeFromDataSource versus remove: each goes
   * straight to its own delegate method with its own exception set.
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
  
  /**
   * Both the byte array passed in and the one returned cross the tie untouched; their layout is
   * defined by the delegate.
   */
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
   * Returns the very reference stored in _impl, or null if none was given, so server code can
   * reach the implementation without going through these forwarders.
   */
  public VbozPropaguleOperations _delegate()
  {
    return this._impl;
  }
}
