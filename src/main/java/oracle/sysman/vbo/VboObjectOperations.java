package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vdb.VdbCORBASession;

import org.omg.CORBA.IntHolder;

/**
 * The operations of VboObject: an object of the object layer that is initialised from a data
 * source, edited through its properties and written back. It also carries the operations of
 * the console's server objects (initialize, commit, remove...).
 */
public interface VboObjectOperations
{
  // ---- server object ----
  void initialize(int flags) throws InitFailureException;
  void reinitialize() throws InitFailureException;
  void revert();
  void commit(boolean force) throws ValidateException, DataSourceUpdateException, InsufficientInitException;
  void remove() throws DataSourceUpdateException;
  String getRemoveWarning();
  boolean isCreating();
  boolean isModified();
  void setName(String name);
  String getName();
  boolean sameDataSourceObject(ServerObject object);
  void cleanUp();

  // ---- object layer ----
  void setSession(VboServer server, VdbCORBASession session);
  VdbCORBASession getCORBASession() throws SessionNotFoundException;
  void init(int flags) throws VboInitFailureException;
  void reinit() throws VboInitFailureException;
  void updateDataSource(boolean force)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException;
  void removeFromDataSource() throws VboDataSourceUpdateException;
  boolean sameBaseObject(VboObject object);
  void useSimpleDiff(boolean useSimpleDiff);
  byte[] getObjectMods();
  byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException;
  void doValidate() throws VboValidateException;
  String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
    throws VboInitFailureException;
  String getSQLText() throws VboInsufficientInitException;
  String getDefinitionText() throws VboInsufficientInitException;
  void setObjectList(String[] objectList);
  boolean isBatchUpdateMode();
}
