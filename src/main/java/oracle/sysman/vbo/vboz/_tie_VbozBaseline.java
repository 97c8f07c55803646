package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.omg.CORBA.IntHolder;

/**
 * Server-side tie: every operation forwards unchanged to _impl, so the logic can sit in a
 * VbozBaselineOperations object instead of a subclass of _VbozBaselineImplBase. Arguments, results
 * and declared exceptions pass straight through. This class adds no checks, copying or state of
 * its own.
 */
public class _tie_VbozBaseline extends _VbozBaselineImplBase {
  private VbozBaselineOperations _impl;

  /**
   * Leaves _impl null, and nothing in this class sets it later. Every forwarding method on such an
   * instance throws NullPointerException.
   */
  public _tie_VbozBaseline() {}
  public _tie_VbozBaseline(VbozBaselineOperations imp) {
    _impl = imp;
  }

  /**
   * The byte array is handed on by reference; this class does not copy it.
   */
  public void setScopeSpec(byte[] in0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.setScopeSpec(in0);
  }

  public byte[] getScopeSpec() throws oracle.sysman.vbo.VboDataSourceUpdateException {
    return _impl.getScopeSpec();
  }

  public String getScopeSpecText() {
    return _impl.getScopeSpecText();
  }

  public void startCapture(VbozCaptureCallback in0, String in1, VxxTargetCredentials in2) {
    _impl.startCapture(in0, in1, in2);
  }

  public String[] getCapturedBaselineSchemas(String in0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    return _impl.getCapturedBaselineSchemas(in0);
  }

  public String getBaselineSpecInHTML() {
    return _impl.getBaselineSpecInHTML();
  }

  public void stopCapture() {
    _impl.stopCapture();
  }

  public void setSpeed(boolean in0) {
    _impl.setSpeed(in0);
  }

  public String getCurrentActiveCMUserName() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getCurrentActiveCMUserName();
  }

  public void setCurrentActiveCMUserName(String in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setCurrentActiveCMUserName(in0);
  }

  public String getObjectName() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getObjectName();
  }

  public void setObjectName(String in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setObjectName(in0);
  }

  public int getPlanId() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPlanId();
  }

  public String getSourceDb() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getSourceDb();
  }

  public void setSourceDb(String in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setSourceDb(in0);
  }

  public String getDescription() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDescription();
  }

  public void setDescription(String in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setDescription(in0);
  }

  public boolean getIgnorePhysical() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getIgnorePhysical();
  }

  public void setIgnorePhysical(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setIgnorePhysical(in0);
  }

  public boolean getIgnoreTablespace() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getIgnoreTablespace();
  }

  public void setIgnoreTablespace(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setIgnoreTablespace(in0);
  }

  public boolean getPreserveColumns() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveColumns();
  }

  public void setPreserveColumns(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveColumns(in0);
  }

  public boolean getPreserveColPrecision() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveColPrecision();
  }

  public void setPreserveColPrecision(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveColPrecision(in0);
  }

  public boolean getPreserveGrants() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveGrants();
  }

  public void setPreserveGrants(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveGrants(in0);
  }

  public boolean getMatchConstsByDef() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getMatchConstsByDef();
  }

  public boolean getMatchConstsIgnoreNames() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getMatchConstsIgnoreNames();
  }

  public void setMatchConstsByDef(boolean in0, boolean in1) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setMatchConstsByDef(in0, in1);
  }

  public boolean getPreserveConstraints() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveConstraints();
  }

  public void setPreserveConstraints(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveConstraints(in0);
  }

  public boolean getUpdSnapRefDates() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getUpdSnapRefDates();
  }

  public void setUpdSnapRefDates(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setUpdSnapRefDates(in0);
  }

  public boolean getManuelCreating() {
    return _impl.getManuelCreating();
  }

  public void setManuelCreating(boolean in0) {
    _impl.setManuelCreating(in0);
  }

  public String getModifiedDate() {
    return _impl.getModifiedDate();
  }

  public String getCreateDate() {
    return _impl.getCreateDate();
  }

  public void setCopyDataState(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setCopyDataState(in0);
  }

  public boolean getCopyDataState() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getCopyDataState();
  }

  public boolean getDoLogicalSQLCompareState() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDoLogicalSQLCompareState();
  }

  public void setDoLogicalSQLCompareState(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setDoLogicalSQLCompareState(in0);
  }

  public boolean getOnlineReorgEnabled() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getOnlineReorgEnabled();
  }

  public void setOnlineReorgEnabled(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setOnlineReorgEnabled(in0);
  }

  public boolean getOnlineReorgMethodPrimary() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getOnlineReorgMethodPrimary();
  }

  public void setOnlineReorgMethodPrimary(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setOnlineReorgMethodPrimary(in0);
  }

  public int getVersionNo(int in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException, oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getVersionNo(in0);
  }

  public int getCurrentVersionNo() {
    return _impl.getCurrentVersionNo();
  }

  public String[][] getVersions() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getVersions();
  }

  public int getPlanIdGivenOwnerandName(String in0, String in1) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getPlanIdGivenOwnerandName(in0, in1);
  }

  public void removeVersion(String in0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.removeVersion(in0);
  }

  public boolean showLatestVersion(String in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException, oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.showLatestVersion(in0);
  }

  public String[][] getMinDetails(int in0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    return _impl.getMinDetails(in0);
  }

  public void setDataMoverPercentage(int in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setDataMoverPercentage(in0);
  }

  public int getDataMoverPercentage() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDataMoverPercentage();
  }

  public void setPMOAttributes(VbozPMOAttributes in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPMOAttributes(in0);
  }

  public VbozPMOAttributes getPMOAttributes() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPMOAttributes();
  }

  public void setPMOActive(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPMOActive(in0);
  }

  public boolean getPMOActive() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPMOActive();
  }

  public int getStorageScale() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getStorageScale();
  }

  public void setStorageScale(int in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setStorageScale(in0);
  }

  public void setPropagateStatistics(boolean in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPropagateStatistics(in0);
  }

  public boolean getPropagateStatistics() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPropagateStatistics();
  }

  public void addToDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException {
    _impl.addToDataSource();
  }

  public String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getSQLText();
  }

  public String getDefinitionText() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDefinitionText();
  }

  public String getDBName() {
    return _impl.getDBName();
  }

  public String getDBUsername() {
    return _impl.getDBUsername();
  }

  public String getDBVersion() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getDBVersion();
  }

  public int compareDBVersionTo(String in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.compareDBVersionTo(in0);
  }

  public boolean getDBProductOption(String in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getDBProductOption(in0);
  }

  public void setObjectList(String[] in0) {
    _impl.setObjectList(in0);
  }

  public boolean isBatchUpdateMode() {
    return _impl.isBatchUpdateMode();
  }

  public String[][] executeQuery(String in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.executeQuery(in0);
  }

  public String[][] executeQueryWithBinds(String in0, String[] in1) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.executeQueryWithBinds(in0, in1);
  }

  public void doValidate() throws oracle.sysman.vbo.VboValidateException {
    _impl.doValidate();
  }

  public boolean isOptionSupported(short in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.isOptionSupported(in0);
  }

  public int userHasSYSDBAPrivilege() {
    return _impl.userHasSYSDBAPrivilege();
  }

  public boolean hasAdditionalDbappsPrivs() {
    return _impl.hasAdditionalDbappsPrivs();
  }

  /**
   * in3 is a holder: the value _impl leaves in it is what the remote caller receives alongside the
   * returned string.
   */
  public String generateReport(int in0, int in1, String in2, IntHolder in3) throws oracle.sysman.vbo.VboInitFailureException {
    return _impl.generateReport(in0, in1, in2, in3);
  }

  public void setSession(VboServer in0, VdbCORBASession in1) {
    _impl.setSession(in0, in1);
  }

  public VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException {
    return _impl.getCORBASession();
  }

  /**
   * init and reinit throw Vbo exceptions, while initialize and reinitialize further down throw
   * emSDK exceptions. Each is forwarded on its own, and neither pair calls the other here.
   */
  public void init(int in0) throws oracle.sysman.vbo.VboInitFailureException {
    _impl.init(in0);
  }

  public void reinit() throws oracle.sysman.vbo.VboInitFailureException {
    _impl.reinit();
  }

  public void updateDataSource(boolean in0) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException {
    _impl.updateDataSource(in0);
  }

  public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.removeFromDataSource();
  }

  public boolean sameBaseObject(VboObject in0) {
    return _impl.sameBaseObject(in0);
  }

  public void useSimpleDiff(boolean in0) {
    _impl.useSimpleDiff(in0);
  }

  public byte[] getObjectMods() {
    return _impl.getObjectMods();
  }

  public byte[] applyDiffs(byte[] in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.applyDiffs(in0);
  }

  public void initialize(int in0) throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
    _impl.initialize(in0);
  }

  public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
    _impl.reinitialize();
  }

  public void revert() {
    _impl.revert();
  }

  /**
   * commit and remove go straight to _impl. This class does not route them through
   * updateDataSource or removeFromDataSource.
   */
  public void commit(boolean in0) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException {
    _impl.commit(in0);
  }

  public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException {
    _impl.remove();
  }

  public String getRemoveWarning() {
    return _impl.getRemoveWarning();
  }

  public boolean isCreating() {
    return _impl.isCreating();
  }

  public boolean isModified() {
    return _impl.isModified();
  }

  public void setName(String in0) {
    _impl.setName(in0);
  }

  public String getName() {
    return _impl.getName();
  }

  public boolean sameDataSourceObject(ServerObject in0) {
    return _impl.sameDataSourceObject(in0);
  }

  public void cleanUp() {
    _impl.cleanUp();
  }

  /**
   * Returns the wrapped object itself, so local code can reach it without going through the ORB.
   * It is null after the no-argument constructor.
   */
  public VbozBaselineOperations _delegate() {
    return _impl;
  }
} // class _tie_VbozBaseline
