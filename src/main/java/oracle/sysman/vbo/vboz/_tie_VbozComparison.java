/*
 * Wraps a VbozComparisonOperations object so it can be used as a _VbozComparisonImplBase. The
 * object is held in _impl, and each operation is forwarded to the same-named method on it, with
 * the same arguments in the same order. No method adds logic, checks arguments, catches exceptions
 * or changes results, so return values, arrays and checked exceptions pass straight between caller
 * and delegate. The delegate reference is set once, in the constructor. An instance built with the
 * no-argument constructor has a null _impl, so every forwarded call on it throws
 * NullPointerException.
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
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Extending the base type lets an instance stand wherever that type is expected, while all
 * comparison behavior stays in the wrapped _impl object.
 */
public class _tie_VbozComparison extends _VbozComparisonImplBase {

    //Private data members
    private  VbozComparisonOperations  _impl;

    //Constructor
    public _tie_VbozComparison() {
    }

    //Constructor
    public _tie_VbozComparison(VbozComparisonOperations tieobject) {
        // The reference is stored as given and a null is not rejected here; it only shows up as a
        // NullPointerException on the first forwarded call.
        this._impl = tieobject;
    }

    //Method dispatching
    public void startComparison(final VbozComparisonStatusCallback parm1, final String parm2) {
        // The callback reference is handed on unchanged, so the delegate talks to the caller's own
        // callback object directly rather than through this class.
        _impl.startComparison(parm1, parm2);
    }

    public int getComparisonId() throws VbozComparisonException {
        return _impl.getComparisonId();
    }

    public void setComparisonInfo(final String parm1, final String parm2, final String parm3,
                                  final String parm4, final String parm5, final String parm6,
                                  final int parm7, final byte[] parm8, final boolean parm9,
                                  final VxxTargetCredentials parm10, final VxxTargetCredentials parm11, final int parm12,
                                  final int parm13) throws VboDataSourceUpdateException,
                                                           VboInsufficientInitException {
        // Arguments are forwarded strictly by position. There are six String parameters, two
        // credential objects and several int parameters, so a reordering here would still compile
        // but feed the wrong values. The order must match the operations method exactly.
        _impl.setComparisonInfo(parm1, parm2, parm3, parm4, parm5, parm6, parm7, parm8, parm9, parm10, parm11,
                                parm12, parm13);
    }

    public void setComparisonCreds(final VxxTargetCredentials inLeftInfo,
                                   final VxxTargetCredentials inRightInfo) {
        // Left and right keep their positions; swapping the two credential arguments would compile
        // yet reverse the sides of the comparison.
        _impl.setComparisonCreds(inLeftInfo, inRightInfo);
    }

    public void setExpanded(final int parm1, final String parm2, final String parm3, final boolean parm4) {
        _impl.setExpanded(parm1, parm2, parm3, parm4);
    }

    public void selectNode(final int parm1, final String parm2, final String parm3) {
        _impl.selectNode(parm1, parm2, parm3);
    }

    public byte[] getDiffCollection(final int parm1, final String parm2, final String parm3) throws VboInsufficientInitException {
        // The byte array is returned as the delegate produced it; this class makes no copy, so the
        // caller and the delegate may share the same array.
        return _impl.getDiffCollection(parm1, parm2, parm3);
    }

    public void saveComparisonResult() throws VboDataSourceUpdateException,
                                              VboInsufficientInitException {
        // VboDataSourceUpdateException and VboInsufficientInitException from the delegate reach
        // the caller unchanged, since nothing here catches them.
        _impl.saveComparisonResult();
    }

    public void showSavedComparisonResults(final VbozComparisonStatusCallback parm1,
                                           final int parm2, final int parm3, final boolean parm4) throws VbozComparisonException {
        // The callback and the two int and boolean arguments reach the delegate untouched, and a
        // VbozComparisonException thrown by it propagates as is.
        _impl.showSavedComparisonResults(parm1, parm2, parm3, parm4);
    }

    public String getComparisonName() {
        return _impl.getComparisonName();
    }

    public void setComparisonName(final String comparisonName) {
        _impl.setComparisonName(comparisonName);
    }

    public String getDescription() {
        return _impl.getDescription();
    }

    public void setDescription(final String description) {
        _impl.setDescription(description);
    }

    public boolean isComparisonInRepository() throws VbozComparisonException {
        return _impl.isComparisonInRepository();
    }

    public void createNewTree() {
        _impl.createNewTree();
    }

    public int getVersionNo(final int parm1) throws VdbSQLException,
                                                    VdbLostConnectionException, VboInsufficientInitException {
        // The database exceptions and the insufficient-init exception are declared only so the
        // delegate's checked exceptions can pass through.
        return _impl.getVersionNo(parm1);
    }

    public String [][] getVersions() throws VdbSQLException, VdbLostConnectionException {
        // The two-dimensional array is the delegate's own result, returned without copying or
        // reshaping.
        return _impl.getVersions();
    }

    public String getLeftOwner() {
        return _impl.getLeftOwner();
    }

    public String getRightOwner() {
        return _impl.getRightOwner();
    }

    public String getLeftName() {
        return _impl.getLeftName();
    }

    public String getRightName() {
        return _impl.getRightName();
    }

    public void removeVersion(final String versionNo) throws VboDataSourceUpdateException {
        // The version number travels as a String here, although getVersionNo returns an int; any
        // conversion is the delegate's job.
        _impl.removeVersion(versionNo);
    }

    public String getComparisonSpecInHTML() {
        return _impl.getComparisonSpecInHTML();
    }

    public int comparisonResultCount() {
        return _impl.comparisonResultCount();
    }

    public String [][] getMinDetails(final int parm1) throws VboDataSourceUpdateException  {
        // The int argument and the String table result pass through with no bounds check in this
        // class.
        return _impl.getMinDetails(parm1);
    }

    public String getCurrentActiveCMUserName()
        throws VboInsufficientInitException {
        return _impl.getCurrentActiveCMUserName();
    }

    public boolean doParticipantsExist() throws VdbSQLException,
                                                VdbLostConnectionException {
        return _impl.doParticipantsExist();
    }

    public void setSpeed(final boolean quick) {
        _impl.setSpeed(quick);
    }

    public void addToDataSource()
        throws VboDataSourceUpdateException,
               VboInsufficientInitException {
        _impl.addToDataSource();
    }

    public String getSQLText()
        throws VboInsufficientInitException {
        return _impl.getSQLText();
    }

    public String getDefinitionText()
        throws VboInsufficientInitException {
        return _impl.getDefinitionText();
    }

    public String getDBName() {
        return _impl.getDBName();
    }

    public String getDBUsername() {
        return _impl.getDBUsername();
    }

    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        return _impl.getDBVersion();
    }

    public int compareDBVersionTo(final String version) throws VdbSQLException,
                                                             VdbLostConnectionException {
        // The meaning of the returned int, such as its sign, is defined by the delegate; this
        // method only relays it.
        return _impl.compareDBVersionTo(version);
    }

    public boolean getDBProductOption(final String option) throws VdbSQLException,
                                                                 VdbLostConnectionException {
        return _impl.getDBProductOption(option);
    }

    public void setObjectList(final String [] objectList) {
        _impl.setObjectList(objectList);
    }

    public boolean isBatchUpdateMode() {
        return _impl.isBatchUpdateMode();
    }

    public String [][] executeQuery(final String query) throws VdbSQLException, VdbLostConnectionException {
        // The query text is passed to the delegate exactly as received, with no checking or
        // rewriting in this class.
        return _impl.executeQuery(query);
    }

    public String [][] executeQueryWithBinds(final String query, final String [] binds) throws VdbSQLException, VdbLostConnectionException {
        // Query text and bind values stay in separate arguments all the way to the delegate. This
        // class does not check that the bind count matches the query.
        return _impl.executeQueryWithBinds(query, binds);
    }

    public void doValidate()
        throws VboValidateException {
        _impl.doValidate();
    }

    public boolean isOptionSupported(final short option)
        throws VdbSQLException, VdbLostConnectionException {
        return _impl.isOptionSupported(option);
    }

    public int userHasSYSDBAPrivilege() {
        // The result is an int rather than a boolean, so callers must read it the way the delegate
        // defines it.
        return _impl.userHasSYSDBAPrivilege();
    }

    public boolean hasAdditionalDbappsPrivs() {
        return _impl.hasAdditionalDbappsPrivs();
    }

    public String generateReport(final int detailLevel, final int numObjs, final String objectList, final org.omg.CORBA.IntHolder status) throws VboInitFailureException {
        // The IntHolder object is passed by reference, so a status the delegate writes into its
        // value field is visible to the caller after return.
        return _impl.generateReport(detailLevel, numObjs, objectList, status);
    }

    public void setSession(final VboServer server, final VdbCORBASession session) {
        // The server and session references go to the delegate unchanged. getCORBASession later
        // asks the delegate, not this class, for the session.
        _impl.setSession(server, session);
    }

    public VdbCORBASession getCORBASession()
        throws SessionNotFoundException {
        return _impl.getCORBASession();
    }

    public void init(final int flags)
        throws VboInitFailureException {
        // init and reinit form one lifecycle family with Vbo exception types. initialize and
        // reinitialize form a parallel one with the adminObj exception types. Each call goes only
        // to its own delegate method, with no mapping between the two families here.
        _impl.init(flags);
    }

    public void reinit()
        throws VboInitFailureException {
        _impl.reinit();
    }

    public void updateDataSource(final boolean force)
        throws VboValidateException,
               VboDataSourceUpdateException,
               VboInsufficientInitException {
        // The force flag is forwarded untouched. Validation and update failures arrive as Vbo
        // exceptions, unlike commit, which declares the adminObj equivalents.
        _impl.updateDataSource(force);
    }

    public void removeFromDataSource()
        throws VboDataSourceUpdateException {
        _impl.removeFromDataSource();
    }

    public boolean sameBaseObject(final VboObject object) {
        return _impl.sameBaseObject(object);
    }

    public void useSimpleDiff(final boolean useSimpleDiff) {
        _impl.useSimpleDiff(useSimpleDiff);
    }

    public byte [] getObjectMods() {
        return _impl.getObjectMods();
    }

    public byte [] applyDiffs(final byte [] diffs)
        throws VboInsufficientInitException {
        return _impl.applyDiffs(diffs);
    }

    public void initialize(final int flags)
        throws InitFailureException {
        // InitFailureException rather than VboInitFailureException is declared here, matching the
        // ServerObject-style interface this method belongs to.
        _impl.initialize(flags);
    }

    public void reinitialize()
        throws InitFailureException {
        _impl.reinitialize();
    }

    public void revert() {
        _impl.revert();
    }

    public void commit(final boolean force)
        throws ValidateException,
               DataSourceUpdateException,
               InsufficientInitException {
        // This is the commit path of the adminObj family, parallel to updateDataSource. Its
        // exceptions propagate without translation.
        _impl.commit(force);
    }

    public void remove()
        throws DataSourceUpdateException {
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

    public void setName(final String name) {
        _impl.setName(name);
    }

    public String getName() {
        return _impl.getName();
    }

    public boolean sameDataSourceObject(final ServerObject object) {
        return _impl.sameDataSourceObject(object);
    }

    public void cleanUp() {
        _impl.cleanUp();
    }

    public VbozComparisonOperations _delegate() {
        // Returns the very object passed to the constructor, or null if the no-argument
        // constructor was used, so callers can reach the implementation directly.
        return _impl;
    }
}
