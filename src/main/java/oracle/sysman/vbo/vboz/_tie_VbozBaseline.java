/*
 * Tie servant that lets a plain VbozBaselineOperations object serve as a CORBA baseline object:
 * every operation is forwarded unchanged to the held implementation, and its result or exception
 * is returned as is. The tie holds no state of its own beyond that one reference. It does no
 * checking, copying or locking and adds no order of calls, so any rules on init, versions or data
 * source updates come from the implementation. Two families of lifecycle calls sit side by side,
 * vbo ones such as init and updateDataSource and emSDK ones such as initialize and commit, each
 * declaring its own exceptions.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.omg.CORBA.IntHolder;

public class _tie_VbozBaseline extends _VbozBaselineImplBase {
  /**
   * The only state; set just by the one-argument constructor, and shared, not copied, with whoever
   * built the tie.
   */
  private VbozBaselineOperations _impl;

  /**
   * Leaves _impl null, so any forwarded call then throws NullPointerException; the implementation
   * has to come through the other constructor.
   */
  public _tie_VbozBaseline() {}
  public _tie_VbozBaseline(VbozBaselineOperations imp) {
    _impl = imp;
  }

  /**
   * The array goes to the implementation as the same reference; the tie makes no copy.
   */
  public void setScopeSpec(byte[] byteSpec) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.setScopeSpec(byteSpec);
  }

  /**
   * Returns the implementation's own array reference; any copy is up to the implementation.
   */
  public byte[] getScopeSpec() throws oracle.sysman.vbo.VboDataSourceUpdateException {
    return _impl.getScopeSpec();
  }

  public String getScopeSpecText() {
    return _impl.getScopeSpecText();
  }

  /**
   * The callback and credentials are forwarded as passed; the tie neither waits for the capture
   * nor starts threads, so when it runs depends on the implementation.
   */
  public void startCapture(VbozCaptureCallback callback, String in1, VxxTargetCredentials credentials) {
    _impl.startCapture(callback, in1, credentials);
  }

  public String[] getCapturedBaselineSchemas(String baselineName) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    return _impl.getCapturedBaselineSchemas(baselineName);
  }

  public String getBaselineSpecInHTML() {
    return _impl.getBaselineSpecInHTML();
  }

  /**
   * Forwarded without checking that a capture was started.
   */
  public void stopCapture() {
    _impl.stopCapture();
  }

  public void setSpeed(boolean cli) {
    _impl.setSpeed(cli);
  }

  /**
   * Declared exceptions such as VboInsufficientInitException, here and below, come straight from
   * the implementation; the tie neither throws nor catches them.
   */
  public String getCurrentActiveCMUserName() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getCurrentActiveCMUserName();
  }

  public void setCurrentActiveCMUserName(String currentcmusername) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setCurrentActiveCMUserName(currentcmusername);
  }

  public String getObjectName() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getObjectName();
  }

  public void setObjectName(String objectName) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setObjectName(objectName);
  }

  /**
   * getPlanId takes no argument, unlike getPlanIdGivenOwnerandName below, which forwards an owner
   * and name pair.
   */
  public int getPlanId() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPlanId();
  }

  public String getSourceDb() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getSourceDb();
  }

  public void setSourceDb(String sourceDb) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setSourceDb(sourceDb);
  }

  public String getDescription() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDescription();
  }

  public void setDescription(String description) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setDescription(description);
  }

  public boolean getIgnorePhysical() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getIgnorePhysical();
  }

  public void setIgnorePhysical(boolean ignorePhysical) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setIgnorePhysical(ignorePhysical);
  }

  public boolean getIgnoreTablespace() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getIgnoreTablespace();
  }

  public void setIgnoreTablespace(boolean ignoreTablespace) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setIgnoreTablespace(ignoreTablespace);
  }

  public boolean getPreserveColumns() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveColumns();
  }

  public void setPreserveColumns(boolean preserveColumns) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveColumns(preserveColumns);
  }

  public boolean getPreserveColPrecision() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveColPrecision();
  }

  public void setPreserveColPrecision(boolean preserveColPrecision) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveColPrecision(preserveColPrecision);
  }

  public boolean getPreserveGrants() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveGrants();
  }

  public void setPreserveGrants(boolean preserveGrants) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveGrants(preserveGrants);
  }

  public boolean getMatchConstsByDef() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getMatchConstsByDef();
  }

  public boolean getMatchConstsIgnoreNames() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getMatchConstsIgnoreNames();
  }

  /**
   * Both matching flags travel in one call, while they are read back by the two separate getters
   * above.
   */
  public void setMatchConstsByDef(boolean matchConstrsByDef, boolean matchConstrsIgnoreNames) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setMatchConstsByDef(matchConstrsByDef, matchConstrsIgnoreNames);
  }

  public boolean getPreserveConstraints() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPreserveConstraints();
  }

  public void setPreserveConstraints(boolean preserveConstraints) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPreserveConstraints(preserveConstraints);
  }

  public boolean getUpdSnapRefDates() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getUpdSnapRefDates();
  }

  public void setUpdSnapRefDates(boolean updSnapRefDates) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setUpdSnapRefDates(updSnapRefDates);
  }

  /**
   * Unlike its neighbours this pair declares no checked exception, so the implementation cannot
   * report missing initialization through it.
   */
  public boolean getManuelCreating() {
    return _impl.getManuelCreating();
  }

  public void setManuelCreating(boolean isManuel) {
    _impl.setManuelCreating(isManuel);
  }

  public String getModifiedDate() {
    return _impl.getModifiedDate();
  }

  public String getCreateDate() {
    return _impl.getCreateDate();
  }

  public void setCopyDataState(boolean copyData) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setCopyDataState(copyData);
  }

  public boolean getCopyDataState() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getCopyDataState();
  }

  public boolean getDoLogicalSQLCompareState() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDoLogicalSQLCompareState();
  }

  public void setDoLogicalSQLCompareState(boolean doLogicalSQLCompare) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setDoLogicalSQLCompareState(doLogicalSQLCompare);
  }

  public boolean getOnlineReorgEnabled() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getOnlineReorgEnabled();
  }

  public void setOnlineReorgEnabled(boolean onlineReorgEnabled) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setOnlineReorgEnabled(onlineReorgEnabled);
  }

  public boolean getOnlineReorgMethodPrimary() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getOnlineReorgMethodPrimary();
  }

  public void setOnlineReorgMethodPrimary(boolean onlineReorgPrimary) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setOnlineReorgMethodPrimary(onlineReorgPrimary);
  }

  /**
   * The plan id is forwarded unchanged; SQL and lost-connection failures from the database layer
   * reach the caller as thrown.
   */
  public int getVersionNo(int planId) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException, oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getVersionNo(planId);
  }

  public int getCurrentVersionNo() {
    return _impl.getCurrentVersionNo();
  }

  /**
   * Returns the implementation's two-dimensional array reference without copying rows.
   */
  public String[][] getVersions() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getVersions();
  }

  public int getPlanIdGivenOwnerandName(String owner, String name) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getPlanIdGivenOwnerandName(owner, name);
  }

  /**
   * The version number arrives as a string here although getVersionNo returns an int; the tie does
   * no conversion.
   */
  public void removeVersion(String versionNo) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.removeVersion(versionNo);
  }

  /**
   * in0 is forwarded unchanged, and the boolean answer comes back as the implementation returns
   * it.
   */
  public boolean showLatestVersion(String in0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException, oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.showLatestVersion(in0);
  }

  /**
   * The mask is passed through bit for bit; its meaning is defined by the implementation.
   */
  public String[][] getMinDetails(int mask) throws oracle.sysman.vbo.VboDataSourceUpdateException {
    return _impl.getMinDetails(mask);
  }

  /**
   * The percentage is passed on with no range check by the tie.
   */
  public void setDataMoverPercentage(int in0) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setDataMoverPercentage(in0);
  }

  public int getDataMoverPercentage() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getDataMoverPercentage();
  }

  /**
   * The attributes object is handed over by reference, and getPMOAttributes returns whatever
   * reference the implementation gives back.
   */
  public void setPMOAttributes(VbozPMOAttributes pmoAttributes) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPMOAttributes(pmoAttributes);
  }

  public VbozPMOAttributes getPMOAttributes() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPMOAttributes();
  }

  public void setPMOActive(boolean usePMO) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setPMOActive(usePMO);
  }

  public boolean getPMOActive() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getPMOActive();
  }

  public int getStorageScale() throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.getStorageScale();
  }

  /**
   * The scale value is passed on with no range check by the tie.
   */
  public void setStorageScale(int storageScale) throws oracle.sysman.vbo.VboInsufficientInitException {
    _impl.setStorageScale(storageScale);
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

  public int compareDBVersionTo(String version) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.compareDBVersionTo(version);
  }

  /**
   * The option name reaches the implementation as given; isOptionSupported below takes a short
   * code instead of a name.
   */
  public boolean getDBProductOption(String option) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.getDBProductOption(option);
  }

  public void setObjectList(String[] objectList) {
    _impl.setObjectList(objectList);
  }

  public boolean isBatchUpdateMode() {
    return _impl.isBatchUpdateMode();
  }

  /**
   * The query text reaches the implementation unchanged; the tie adds no filtering or binding.
   */
  public String[][] executeQuery(String query) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.executeQuery(query);
  }

  /**
   * Query and bind values are forwarded as two separate arguments; the tie does not merge them
   * into the text.
   */
  public String[][] executeQueryWithBinds(String query, String[] binds) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.executeQueryWithBinds(query, binds);
  }

  public void doValidate() throws oracle.sysman.vbo.VboValidateException {
    _impl.doValidate();
  }

  public boolean isOptionSupported(short option) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
    return _impl.isOptionSupported(option);
  }

  /**
   * Returns an int rather than a boolean; the tie passes the implementation's code through
   * untouched.
   */
  public int userHasSYSDBAPrivilege() {
    return _impl.userHasSYSDBAPrivilege();
  }

  public boolean hasAdditionalDbappsPrivs() {
    return _impl.hasAdditionalDbappsPrivs();
  }

  /**
   * status is an IntHolder out parameter: the same holder object goes to the implementation, so a
   * value it stores in status.value is visible to the caller after return.
   */
  public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status) throws oracle.sysman.vbo.VboInitFailureException {
    return _impl.generateReport(detailLevel, numObjs, objectList, status);
  }

  /**
   * The server and session are forwarded as passed; the tie keeps no copy, so getCORBASession
   * answers from the implementation.
   */
  public void setSession(VboServer server, VdbCORBASession session) {
    _impl.setSession(server, session);
  }

  public VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException {
    return _impl.getCORBASession();
  }

  /**
   * init and reinit declare vbo exceptions, while initialize and reinitialize below declare emSDK
   * ones; the tie forwards each to its matching implementation method and never calls one from the
   * other.
   */
  public void init(int flags) throws oracle.sysman.vbo.VboInitFailureException {
    _impl.init(flags);
  }

  public void reinit() throws oracle.sysman.vbo.VboInitFailureException {
    _impl.reinit();
  }

  /**
   * force is forwarded unchanged; the tie runs no validation before the update, so any validate
   * step belongs to the implementation.
   */
  public void updateDataSource(boolean force) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException {
    _impl.updateDataSource(force);
  }

  /**
   * Separate from remove below, which declares the emSDK exception; each forwards only to its own
   * implementation method.
   */
  public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException {
    _impl.removeFromDataSource();
  }

  /**
   * The argument is a VboObject, while sameDataSourceObject below takes a ServerObject; each is
   * compared only by the implementation.
   */
  public boolean sameBaseObject(VboObject object) {
    return _impl.sameBaseObject(object);
  }

  public void useSimpleDiff(boolean useSimpleDiff) {
    _impl.useSimpleDiff(useSimpleDiff);
  }

  public byte[] getObjectMods() {
    return _impl.getObjectMods();
  }

  /**
   * The diff bytes go in and the implementation's result array comes back, both by reference.
   */
  public byte[] applyDiffs(byte[] diffs) throws oracle.sysman.vbo.VboInsufficientInitException {
    return _impl.applyDiffs(diffs);
  }

  public void initialize(int flags) throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
    _impl.initialize(flags);
  }

  public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
    _impl.reinitialize();
  }

  /**
   * Forwarded with no tie-side state to reset.
   */
  public void revert() {
    _impl.revert();
  }

  /**
   * Counterpart of updateDataSource in the emSDK family, with the emSDK validate, update and
   * initialization exceptions.
   */
  public void commit(boolean force) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException {
    _impl.commit(force);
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

  public void setName(String name) {
    _impl.setName(name);
  }

  public String getName() {
    return _impl.getName();
  }

  public boolean sameDataSourceObject(ServerObject object) {
    return _impl.sameDataSourceObject(object);
  }

  /**
   * The tie does not drop _impl after cleanup, so later calls still reach the same implementation.
   */
  public void cleanUp() {
    _impl.cleanUp();
  }

  /**
   * Returns the held implementation itself, letting in-process code call it directly and skip the
   * tie; null if the no-argument constructor was used.
   */
  public VbozBaselineOperations _delegate() {
    return _impl;
  }
} // class _tie_VbozBaseline
