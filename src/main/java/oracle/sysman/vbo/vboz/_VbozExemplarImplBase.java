/*
 * Dispatches incoming CORBA requests for the VbozExemplar interface to abstract operations that a
 * concrete subclass implements. The static name table turns each operation name into a case
 * number, and _invoke switches on that number. Each case reads the in-parameters from the request
 * stream in their declared order and calls the matching method. It then asks the ResponseHandler
 * for a normal reply and writes the return value and any out-parameter into it. A declared user
 * exception is caught and written into an exception reply instead, and an unknown operation name
 * raises BAD_OPERATION.
 */
package oracle.sysman.vbo.vboz;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Servant base class for VbozExemplar. Extending ObjectImpl gives each instance a delegate and a
 * repository ID list, and implementing InvokeHandler lets the portable server hand every request
 * for this object to _invoke. Subclasses supply the operations themselves, including those
 * inherited from the parent interfaces listed in __ids.
 */
public abstract class _VbozExemplarImplBase
  extends ObjectImpl
  implements VbozExemplar, InvokeHandler {
    /**
     * Maps each operation name, exactly as it arrives on the wire, to the case number used in
     * _invoke. The numbers run from 0 to 70 with no gaps or repeats, and each one has its own
     * case. The table is filled once in the static block before any lookup, and no shown code
     * writes to it afterwards, so requests only read it.
     */
    private static Hashtable _methods = new Hashtable();
    static {
    // Keys are matched exactly and are case-sensitive, so a request named GetName would find no
    // entry. Inherited operations such as getName and commit need entries too, because this
    // servant dispatches every operation of the whole hierarchy itself.
    _methods.put("getExemplarUpdated", new Integer(0));
    _methods.put("setExemplarUpdated", new Integer(1));
    _methods.put("getDiffCollection", new Integer(2));
    _methods.put("setDiffCollection", new Integer(3));
    _methods.put("getGrantInfoSeq", new Integer(4));
    _methods.put("updateGrants", new Integer(5));
    _methods.put("includeGrant", new Integer(6));
    _methods.put("excludeGrant", new Integer(7));
    _methods.put("refreshGrant", new Integer(8));
    _methods.put("initVboObject", new Integer(9));
    _methods.put("getVboObject", new Integer(10));
    _methods.put("getVboDBObject", new Integer(11));
    _methods.put("isInBaseline", new Integer(12));
    _methods.put("initFromBaseline", new Integer(13));
    _methods.put("getCloneData", new Integer(14));
    _methods.put("setCloneData", new Integer(15));
    _methods.put("stopAddToDataSource", new Integer(16));
    _methods.put("getPlanLevelCopyDataState", new Integer(17));
    _methods.put("getPlanLevelCopyPercentage", new Integer(18));
    _methods.put("setUserPredicate", new Integer(19));
    _methods.put("getUserPredicate", new Integer(20));
    _methods.put("setSourceSession", new Integer(21));
    _methods.put("getPlanId", new Integer(22));
    _methods.put("setPlanId", new Integer(23));
    _methods.put("getDbObjId", new Integer(24));
    _methods.put("getDbObjTypeId", new Integer(25));
    _methods.put("setDbObjTypeId", new Integer(26));
    _methods.put("getDbObjTypeName", new Integer(27));
    _methods.put("getDbObjSchema", new Integer(28));
    _methods.put("setDbObjSchema", new Integer(29));
    _methods.put("getDbObjName", new Integer(30));
    _methods.put("setDbObjName", new Integer(31));
    _methods.put("addToDataSource", new Integer(32));
    _methods.put("getSQLText", new Integer(33));
    _methods.put("getDefinitionText", new Integer(34));
    _methods.put("getDBName", new Integer(35));
    _methods.put("getDBUsername", new Integer(36));
    _methods.put("getDBVersion", new Integer(37));
    _methods.put("compareDBVersionTo", new Integer(38));
    _methods.put("getDBProductOption", new Integer(39));
    _methods.put("setObjectList", new Integer(40));
    _methods.put("isBatchUpdateMode", new Integer(41));
    _methods.put("executeQuery", new Integer(42));
    _methods.put("executeQueryWithBinds", new Integer(43));
    _methods.put("doValidate", new Integer(44));
    _methods.put("isOptionSupported", new Integer(45));
    _methods.put("userHasSYSDBAPrivilege", new Integer(46));
    _methods.put("hasAdditionalDbappsPrivs", new Integer(47));
    _methods.put("generateReport", new Integer(48));
    _methods.put("setSession", new Integer(49));
    _methods.put("getCORBASession", new Integer(50));
    _methods.put("init", new Integer(51));
    _methods.put("reinit", new Integer(52));
    _methods.put("updateDataSource", new Integer(53));
    _methods.put("removeFromDataSource", new Integer(54));
    _methods.put("sameBaseObject", new Integer(55));
    _methods.put("useSimpleDiff", new Integer(56));
    _methods.put("getObjectMods", new Integer(57));
    _methods.put("applyDiffs", new Integer(58));
    _methods.put("initialize", new Integer(59));
    _methods.put("reinitialize", new Integer(60));
    _methods.put("revert", new Integer(61));
    _methods.put("commit", new Integer(62));
    _methods.put("remove", new Integer(63));
    _methods.put("getRemoveWarning", new Integer(64));
    _methods.put("isCreating", new Integer(65));
    _methods.put("isModified", new Integer(66));
    _methods.put("setName", new Integer(67));
    _methods.put("getName", new Integer(68));
    _methods.put("sameDataSourceObject", new Integer(69));
    _methods.put("cleanUp", new Integer(70));
    }
    /**
     * Repository IDs this servant answers to, with the most derived interface first and then each
     * interface it inherits from, down to ServerObject. ObjectImpl uses this list when asked
     * whether the object supports a given type, so a check against any of these six IDs succeeds.
     */
    private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozExemplar:1.0", 
    "IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0", 
    "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};
    
    /**
     * Called by the ORB once per request with the operation name, a stream positioned at the first
     * in-parameter, and a handler for building the reply. It returns the reply stream, already
     * holding the result and out-parameters, or an exception reply for a declared user exception.
     * Runtime exceptions and any exception type not named in a case's catch clauses are not caught
     * here, so they propagate out of this method to the ORB.
     */
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
    // Each case replaces this with the stream from createReply or createExceptionReply before its
    // break. On a normal exit, therefore, the value returned is never the initial null.
    org.omg.CORBA.portable.OutputStream _output = null;
    // Initialize return values and out parameters
    Integer __method = (Integer) _methods.get(method);
    // A name missing from the table, such as a misspelled operation, is rejected before any
    // parameter is read. COMPLETED_MAYBE tells the client it cannot assume whether anything ran.
    if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    // Every case follows the same order: read all in-parameters, call the method, then create the
    // reply. Because the reply is created only after the call returns, a thrown user exception can
    // still switch to createExceptionReply without a normal reply already having been started.
    switch (__method.intValue()) {
    case 0: // getExemplarUpdated
      {
      boolean __result = false;
      __result = getExemplarUpdated();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 1: // setExemplarUpdated
      {
      // Parameters must be read in exactly the order and types the client wrote them. A boolean
      // takes one octet, and any mismatch in type or order would misalign every read after it.
      boolean exemplarUpdated = _input.read_boolean();
      setExemplarUpdated(exemplarUpdated);
      // A void operation still returns an empty reply, so that the client's synchronous call has
      // something to return on.
      _output = handler.createReply();
      break;
      }
    case 2: // getDiffCollection
      {
      byte[] __result = null;
      __result = getDiffCollection();
      _output = handler.createReply();
      // The diff collection is encoded with VbozByteArrayHelper, whereas getObjectMods and
      // applyDiffs below use byteArrayHelper from VboObjectPackage. The client must use the same
      // helper as this side for each operation so that the encodings agree.
      VbozByteArrayHelper.write(_output,__result);
      break;
      }
    case 3: // setDiffCollection
      {
      // This uses the same VbozByteArrayHelper that getDiffCollection writes with, so bytes
      // fetched by that getter can be sent back here in the same form.
      byte[] diffCol = VbozByteArrayHelper.read(_input);
      setDiffCollection(diffCol);
      _output = handler.createReply();
      break;
      }
    case 4: // getGrantInfoSeq
      {
      // An IDL long is 32 bits and maps to a Java int, so read_long fills these ints. The three
      // values are consumed in the order roleId, privMask, op.
      int roleId = _input.read_long();
      int privMask = _input.read_long();
      int op = _input.read_long();
      VbozGrantInfo __result[] = null;
      try {
        // If getGrantInfoSeq throws VboInitFailureException, createReply is never reached and the
        // catch below sends that exception to the client instead of a grant sequence.
        __result = getGrantInfoSeq(roleId, privMask, op);
        _output = handler.createReply();
        VbozGrantInfoSeqHelper.write(_output,__result);
      }
      catch (VboInitFailureException ex) {
        // createExceptionReply starts a reply marked as a user exception. The helper then writes
        // the exception's repository ID and fields into it, so the client can rebuild the same
        // exception type.
        _output = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 5: // updateGrants
      {
      int op = _input.read_long();
      // The struct is read by its helper before the try. A malformed struct therefore fails during
      // unmarshalling, before updateGrants runs, and that failure is not caught by the clause
      // below.
      VbozGrantInfo gi = VbozGrantInfoHelper.read(_input);
      VbozGrantInfo __result = null;
      try {
        __result = updateGrants(op, gi);
        _output = handler.createReply();
        VbozGrantInfoHelper.write(_output,__result);
      }
      catch (VboDataSourceUpdateException ex) {
        _output = handler.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(_output, ex);
      }
      break;
      }
    // includeGrant, excludeGrant and refreshGrant share one shape: two longs in, one VbozGrantInfo
    // out, and no declared exception. Nothing they throw is turned into an exception reply here.
    case 6: // includeGrant
      {
      int roleId = _input.read_long();
      int privMask = _input.read_long();
      VbozGrantInfo __result = null;
      __result = includeGrant(roleId, privMask);
      _output = handler.createReply();
      VbozGrantInfoHelper.write(_output,__result);
      break;
      }
    case 7: // excludeGrant
      {
      int roleId = _input.read_long();
      int privMask = _input.read_long();
      VbozGrantInfo __result = null;
      __result = excludeGrant(roleId, privMask);
      _output = handler.createReply();
      VbozGrantInfoHelper.write(_output,__result);
      break;
      }
    case 8: // refreshGrant
      {
      int roleId = _input.read_long();
      int privMask = _input.read_long();
      VbozGrantInfo __result = null;
      __result = refreshGrant(roleId, privMask);
      _output = handler.createReply();
      VbozGrantInfoHelper.write(_output,__result);
      break;
      }
    case 9: // initVboObject
      {
      // initVboObject has two catch clauses, each writing its exception with that exception's own
      // helper, so the client receives exactly the type that was thrown.
      try {
        initVboObject();
        _output = handler.createReply();
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      catch (VboInitFailureException ex) {
        _output = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 10: // getVboObject
      {
      VboObject __result = null;
      try {
        // The result is an object reference, and VboObjectHelper writes it as a reference. The
        // client therefore gets a handle to the remote object, not a copy of its state.
        __result = getVboObject();
        _output = handler.createReply();
        VboObjectHelper.write(_output,__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 11: // getVboDBObject
      {
      VboDBObject __result = null;
      try {
        __result = getVboDBObject();
        _output = handler.createReply();
        VboDBObjectHelper.write(_output,__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 12: // isInBaseline
      {
      boolean __result = false;
      __result = isInBaseline();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 13: // initFromBaseline
      {
      // Six parameters are read in declared order: two wide strings, a long, two more wide
      // strings, then another long. Swapping any two reads would misread every value after them.
      String objectType = _input.read_wstring();
      String internalVersion = _input.read_wstring();
      int dbObjTypeId = _input.read_long();
      String dbname = _input.read_wstring();
      String cluster = _input.read_wstring();
      int dbObjId = _input.read_long();
      try {
        initFromBaseline(objectType, internalVersion, dbObjTypeId, dbname, cluster, dbObjId);
        _output = handler.createReply();
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      catch (VboInitFailureException ex) {
        _output = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 14: // getCloneData
      {
      boolean __result = false;
      __result = getCloneData();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 15: // setCloneData
      {
      boolean cloneData = _input.read_boolean();
      setCloneData(cloneData);
      _output = handler.createReply();
      break;
      }
    case 16: // stopAddToDataSource
      {
      stopAddToDataSource();
      _output = handler.createReply();
      break;
      }
    case 17: // getPlanLevelCopyDataState
      {
      // Three declared failures are possible here: the two Vdb database exceptions and
      // VboInsufficientInitException. Each becomes an exception reply of its own type.
      try {
        boolean __result = false;
        __result = getPlanLevelCopyDataState();
        _output = handler.createReply();
        _output.write_boolean(__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 18: // getPlanLevelCopyPercentage
      {
      try {
        // The percentage is an IDL short written with write_short. It is passed through as
        // returned, with no range check in this code, so whatever value the method gives reaches
        // the client unchanged.
        short __result = 0;
        __result = getPlanLevelCopyPercentage();
        _output = handler.createReply();
        _output.write_short(__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 19: // setUserPredicate
      {
      // The predicate text is handed to setUserPredicate as read. Nothing here inspects or limits
      // it.
      String predicate = _input.read_wstring();
      setUserPredicate(predicate);
      _output = handler.createReply();
      break;
      }
    case 20: // getUserPredicate
      {
      String __result = null;
      __result = getUserPredicate();
      _output = handler.createReply();
      _output.write_wstring(__result);
      break;
      }
    case 21: // setSourceSession
      {
      // The session arrives as an object reference read by its helper, so the servant stores or
      // uses a reference to the remote session rather than a copy of its data.
      VdbCORBASession sess = VdbCORBASessionHelper.read(_input);
      setSourceSession(sess);
      _output = handler.createReply();
      break;
      }
    // The getters and setters from getPlanId through setDbObjName each declare only
    // VboInsufficientInitException, so each has a single catch. The setters read their argument
    // before entering the try, so a failure while reading that argument is not caught here.
    case 22: // getPlanId
      {
      try {
        int __result = 0;
        __result = getPlanId();
        _output = handler.createReply();
        _output.write_long(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 23: // setPlanId
      {
      int planId = _input.read_long();
      try {
        setPlanId(planId);
        _output = handler.createReply();
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 24: // getDbObjId
      {
      try {
        int __result = 0;
        __result = getDbObjId();
        _output = handler.createReply();
        _output.write_long(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 25: // getDbObjTypeId
      {
      try {
        int __result = 0;
        __result = getDbObjTypeId();
        _output = handler.createReply();
        _output.write_long(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 26: // setDbObjTypeId
      {
      int objTypeId = _input.read_long();
      try {
        setDbObjTypeId(objTypeId);
        _output = handler.createReply();
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 27: // getDbObjTypeName
      {
      try {
        String __result = null;
        __result = getDbObjTypeName();
        _output = handler.createReply();
        _output.write_wstring(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 28: // getDbObjSchema
      {
      try {
        String __result = null;
        __result = getDbObjSchema();
        _output = handler.createReply();
        _output.write_wstring(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 29: // setDbObjSchema
      {
      String schemaName = _input.read_wstring();
      try {
        setDbObjSchema(schemaName);
        _output = handler.createReply();
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 30: // getDbObjName
      {
      try {
        String __result = null;
        __result = getDbObjName();
        _output = handler.createReply();
        _output.write_wstring(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 31: // setDbObjName
      {
      String objectName = _input.read_wstring();
      try {
        setDbObjName(objectName);
        _output = handler.createReply();
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 32: // addToDataSource
      {
      try {
        // addToDataSource can fail with VboDataSourceUpdateException or
        // VboInsufficientInitException. Each clause writes the exception it caught with that
        // type's own helper.
        addToDataSource();
        _output = handler.createReply();
      }
      catch (VboDataSourceUpdateException ex) {
        _output = handler.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(_output, ex);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 33: // getSQLText
      {
      try {
        String __result = null;
        __result = getSQLText();
        _output = handler.createReply();
        _output.write_wstring(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 34: // getDefinitionText
      {
      try {
        String __result = null;
        __result = getDefinitionText();
        _output = handler.createReply();
        _output.write_wstring(__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 35: // getDBName
      {
      // getDBName and getDBUsername declare no exceptions, unlike getDBVersion just below, which
      // can report database errors through the two Vdb exception types.
      String __result = null;
      __result = getDBName();
      _output = handler.createReply();
      _output.write_wstring(__result);
      break;
      }
    case 36: // getDBUsername
      {
      String __result = null;
      __result = getDBUsername();
      _output = handler.createReply();
      _output.write_wstring(__result);
      break;
      }
    case 37: // getDBVersion
      {
      try {
        String __result = null;
        __result = getDBVersion();
        _output = handler.createReply();
        _output.write_wstring(__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 38: // compareDBVersionTo
      {
      // The version to compare against is read before the try. The int result is written back as
      // an IDL long, and this code does not interpret its sign or size.
      String version = _input.read_wstring();
      try {
        int __result = 0;
        __result = compareDBVersionTo(version);
        _output = handler.createReply();
        _output.write_long(__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 39: // getDBProductOption
      {
      String option = _input.read_wstring();
      try {
        boolean __result = false;
        __result = getDBProductOption(option);
        _output = handler.createReply();
        _output.write_boolean(__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 40: // setObjectList
      {
      // The object list is an IDL sequence of strings, read by stringSeqHelper into a Java array.
      // Its length comes from the stream, so an empty sequence arrives as a zero-length array.
      String objList[] = oracle.sysman.vbo.stringSeqHelper.read(_input);
      setObjectList(objList);
      _output = handler.createReply();
      break;
      }
    case 41: // isBatchUpdateMode
      {
      boolean __result = false;
      __result = isBatchUpdateMode();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 42: // executeQuery
      {
      String sqlStr = _input.read_wstring();
      String __result[][] = null;
      try {
        // The SQL text is passed to executeQuery unchanged. The String[][] it returns is written
        // by VdbStringResultSetHelper, so the rows and columns are sent in the layout that helper
        // defines.
        __result = executeQuery(sqlStr);
        _output = handler.createReply();
        VdbStringResultSetHelper.write(_output,__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 43: // executeQueryWithBinds
      {
      String sqlStr = _input.read_wstring();
      // The bind values are read after the SQL text because the client writes them in that order.
      // The text and the binds are then handed to executeQueryWithBinds together.
      String binds[] = VdbParamListHelper.read(_input);
      String __result[][] = null;
      try {
        __result = executeQueryWithBinds(sqlStr, binds);
        _output = handler.createReply();
        VdbStringResultSetHelper.write(_output,__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 44: // doValidate
      {
      try {
        doValidate();
        _output = handler.createReply();
      }
      catch (VboValidateException ex) {
        _output = handler.createExceptionReply();
        VboValidateExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 45: // isOptionSupported
      {
      // An IDL short maps to a Java short, so the major version is read with read_short rather
      // than read_long; reading it as a long would take too many bytes.
      short majorVersion = _input.read_short();
      try {
        boolean __result = false;
        __result = isOptionSupported(majorVersion);
        _output = handler.createReply();
        _output.write_boolean(__result);
      }
      catch (VdbSQLException ex) {
        _output = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_output, ex);
      }
      catch (VdbLostConnectionException ex) {
        _output = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 46: // userHasSYSDBAPrivilege
      {
      int __result = 0;
      // This check returns an int rather than a boolean and is sent as an IDL long, so the client
      // receives exactly the code the implementation returned.
      __result = userHasSYSDBAPrivilege();
      _output = handler.createReply();
      _output.write_long(__result);
      break;
      }
    case 47: // hasAdditionalDbappsPrivs
      {
      boolean __result = false;
      __result = hasAdditionalDbappsPrivs();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 48: // generateReport
      {
      int detailLevel = _input.read_long();
      int numObjs = _input.read_long();
      String objectList = _input.read_wstring();
      // status is an out-parameter. An IntHolder is created here with value 0 and passed in, and
      // generateReport may set its value before returning.
      IntHolder status = new IntHolder();
      String __result = null;
      try {
        __result = generateReport(detailLevel, numObjs, objectList, status);
        _output = handler.createReply();
        _output.write_wstring(__result);
        // The reply carries the return string first and then status.value, the order CORBA uses
        // for a result followed by out-parameters. For example, if the method returns a report
        // string and sets status.value to 2, the reply holds that string followed by the long 2.
        _output.write_long(status.value);
      }
      catch (VboInitFailureException ex) {
        _output = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 49: // setSession
      {
      // Two object references are read in parameter order, the server first and then the session.
      // setSession receives both, and no exception is declared for it.
      VboServer server = VboServerHelper.read(_input);
      VdbCORBASession sess = VdbCORBASessionHelper.read(_input);
      setSession(server, sess);
      _output = handler.createReply();
      break;
      }
    case 50: // getCORBASession
      {
      try {
        VdbCORBASession __result = null;
        // SessionNotFoundException is the only declared failure here. When it is thrown, the
        // client receives that exception instead of a session reference.
        __result = getCORBASession();
        _output = handler.createReply();
        VdbCORBASessionHelper.write(_output,__result);
      }
      catch (SessionNotFoundException ex) {
        _output = handler.createExceptionReply();
        SessionNotFoundExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 51: // init
      {
      // The flags are passed to init exactly as read; this code gives no meaning to individual
      // bits.
      int flags = _input.read_long();
      try {
        init(flags);
        _output = handler.createReply();
      }
      catch (VboInitFailureException ex) {
        _output = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 52: // reinit
      {
      try {
        reinit();
        _output = handler.createReply();
      }
      catch (VboInitFailureException ex) {
        _output = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 53: // updateDataSource
      {
      // force is read before the try and passed on. updateDataSource can raise three declared
      // exceptions, and each is returned as an exception reply of its own type.
      boolean force = _input.read_boolean();
      try {
        updateDataSource(force);
        _output = handler.createReply();
      }
      catch (VboValidateException ex) {
        _output = handler.createExceptionReply();
        VboValidateExceptionHelper.write(_output, ex);
      }
      catch (VboDataSourceUpdateException ex) {
        _output = handler.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(_output, ex);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 54: // removeFromDataSource
      {
      try {
        removeFromDataSource();
        _output = handler.createReply();
      }
      catch (VboDataSourceUpdateException ex) {
        _output = handler.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 55: // sameBaseObject
      {
      // The other object arrives as a reference, and the comparison itself is left entirely to
      // sameBaseObject.
      VboObject baseObject = VboObjectHelper.read(_input);
      boolean __result = false;
      __result = sameBaseObject(baseObject);
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 56: // useSimpleDiff
      {
      boolean simpleDiff = _input.read_boolean();
      useSimpleDiff(simpleDiff);
      _output = handler.createReply();
      break;
      }
    case 57: // getObjectMods
      {
      byte[] __result = null;
      __result = getObjectMods();
      _output = handler.createReply();
      byteArrayHelper.write(_output,__result);
      break;
      }
    case 58: // applyDiffs
      {
      // The diff bytes are read with byteArrayHelper before the try. The bytes applyDiffs returns
      // are written with the same helper, so input and output share one encoding.
      byte[] diffs = byteArrayHelper.read(_input);
      try {
        byte[] __result = null;
        __result = applyDiffs(diffs);
        _output = handler.createReply();
        byteArrayHelper.write(_output,__result);
      }
      catch (VboInsufficientInitException ex) {
        _output = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 59: // initialize
      {
      int flags = _input.read_long();
      try {
        // initialize, reinitialize, commit and remove report failures with the emSDK server
        // exceptions rather than the Vbo exceptions used by init and reinit, so their catch
        // clauses use the emSDK helpers.
        initialize(flags);
        _output = handler.createReply();
      }
      catch (InitFailureException ex) {
        _output = handler.createExceptionReply();
        InitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 60: // reinitialize
      {
      try {
        reinitialize();
        _output = handler.createReply();
      }
      catch (InitFailureException ex) {
        _output = handler.createExceptionReply();
        InitFailureExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 61: // revert
      {
      // revert declares no exceptions, so whenever it returns normally the client gets an empty
      // normal reply.
      revert();
      _output = handler.createReply();
      break;
      }
    case 62: // commit
      {
      boolean force = _input.read_boolean();
      try {
        commit(force);
        _output = handler.createReply();
      }
      catch (ValidateException ex) {
        _output = handler.createExceptionReply();
        ValidateExceptionHelper.write(_output, ex);
      }
      catch (DataSourceUpdateException ex) {
        _output = handler.createExceptionReply();
        DataSourceUpdateExceptionHelper.write(_output, ex);
      }
      catch (InsufficientInitException ex) {
        _output = handler.createExceptionReply();
        InsufficientInitExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 63: // remove
      {
      try {
        remove();
        _output = handler.createReply();
      }
      catch (DataSourceUpdateException ex) {
        _output = handler.createExceptionReply();
        DataSourceUpdateExceptionHelper.write(_output, ex);
      }
      break;
      }
    case 64: // getRemoveWarning
      {
      String __result = null;
      __result = getRemoveWarning();
      _output = handler.createReply();
      _output.write_wstring(__result);
      break;
      }
    case 65: // isCreating
      {
      boolean __result = false;
      // isCreating and isModified take no parameters and send their state back as a single boolean
      // each.
      __result = isCreating();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 66: // isModified
      {
      boolean __result = false;
      __result = isModified();
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 67: // setName
      {
      String name = _input.read_wstring();
      setName(name);
      _output = handler.createReply();
      break;
      }
    case 68: // getName
      {
      String __result = null;
      __result = getName();
      _output = handler.createReply();
      _output.write_wstring(__result);
      break;
      }
    case 69: // sameDataSourceObject
      {
      // The parameter is typed as the base ServerObject, so a reference to any object of that
      // interface can be passed, not only an exemplar.
      ServerObject dataSourceObject = ServerObjectHelper.read(_input);
      boolean __result = false;
      __result = sameDataSourceObject(dataSourceObject);
      _output = handler.createReply();
      _output.write_boolean(__result);
      break;
      }
    case 70: // cleanUp
      {
      // cleanUp takes no arguments and declares no exceptions; its empty reply only confirms that
      // the call returned.
      cleanUp();
      _output = handler.createReply();
      break;
      }
    // This case cannot be reached while every number in the table has a matching case. It raises
    // the same BAD_OPERATION if a table entry is ever added without its case.
    default:
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }        
    // Everything was written into the stream before the break, so nothing more is added after the
    // switch; the ORB sends this stream back as the reply.
    return _output;
    }
    
    /**
     * Returns a copy of the repository IDs, so a caller that changes the returned array cannot
     * alter the static list shared by every instance.
     */
    public String[] _ids(){
    return __ids.clone();
    }
    
}
