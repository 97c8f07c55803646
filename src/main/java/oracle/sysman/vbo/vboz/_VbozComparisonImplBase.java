/*
 * Server-side request dispatcher for a CORBA comparison object. The ORB passes each incoming
 * request's operation name, argument stream and reply factory to _invoke. _invoke turns the name
 * into an integer through a static table, reads the arguments in their declared order, calls the
 * matching abstract operation that a concrete subclass supplies, and writes either the return
 * value or a declared user exception into the reply stream it returns. The name table is filled
 * once in a static initializer, and every instance shares it. _ids lists the interface repository
 * ids the servant claims, and ObjectImpl checks type queries against that list.
 */
package oracle.sysman.vbo.vboz;

import java.util.Hashtable;

/**
 * The class is abstract because it does not implement any VbozComparison operation, so a subclass
 * must supply all of them. ObjectImpl provides the delegate-based object behaviour, and
 * InvokeHandler is the interface through which a portable ORB calls _invoke for each request.
 */
public abstract class _VbozComparisonImplBase extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vbo.vboz.VbozComparison, org.omg.CORBA.portable.InvokeHandler {
    //
    // Constructors
    //
    public _VbozComparisonImplBase() {
        // Sets no state of its own. Until the servant is connected to an ORB its ObjectImpl
        // delegate is unset, so any delegate-backed call made before then fails with a system
        // exception.
        super();
    }

    //
    // Method to invoke the correct method
    //
    public org.omg.CORBA.portable.OutputStream _invoke(final String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh) {
        // Every case either assigns this or throws before the method returns, so the null starting
        // value is never returned for a known operation.
        org.omg.CORBA.portable.OutputStream _out = null;

        // The lookup is an exact, case-sensitive match on the operation name. For example, the
        // name "getVersionNo" yields 15 and selects that case, while "getversionno" yields null.
        java.lang.Integer _ms = (java.lang.Integer) methods.get(method);
        if (_ms == null) {
            // No arguments have been read from _in at this point. The exception goes to the ORB,
            // which reports it to the client as a system exception with minor code 0.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Each case number must equal the value stored for that operation's name in the methods
        // table, because this switch is the only place the numbers are turned back into calls.
        switch(_ms.intValue()) {
            // Java evaluates call arguments left to right, so the callback reference is read
            // before the wide string. That order must match the order in which the client stub
            // wrote them, or the stream is misread.
            case 0: startComparison(oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackHelper.read(_in), _in.read_wstring()); _out = _rh.createReply(); break;
            case 1: {
                    try {
                        
                        // The int goes out as an IDL long, a 32-bit value, and the client stub
                        // reads it back with read_long.
                        int _result = getComparisonId();
                        _out = _rh.createReply();
                        _out.write_long(_result);
                    }
                    catch(oracle.sysman.vbo.vboz.VbozComparisonException e) {
                        // An exception reply replaces the normal one. The helper writes the
                        // exception's repository id and fields, which the client stub uses to
                        // rebuild the same user exception type.
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.vboz.VbozComparisonExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 2: {
                    try {
                        
                        // Thirteen arguments are read in declaration order: six wide strings, a
                        // long, a byte array, a boolean, two credential objects, then two longs.
                        // Because Java evaluates arguments left to right, inserting or reordering
                        // any read shifts every later value on the stream.
                        setComparisonInfo(_in.read_wstring(), _in.read_wstring(), _in.read_wstring(), _in.read_wstring(), _in.read_wstring(), _in.read_wstring(), _in.read_long(), oracle.sysman.vbo.vboz.VbozComparisonPackage.ByteArrayHelper.read(_in), _in.read_boolean(), oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_in), oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_in), _in.read_long(), _in.read_long());
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            // The first credentials read from the stream become the first argument and the second
            // become the second, in the same order the client wrote them.
            case 3: setComparisonCreds(oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_in), oracle.sysman.vxx.VxxTargetCredentialsHelper.read(_in)); _out = _rh.createReply(); break;
            // Reads a long, two wide strings and a boolean, in that order, and returns an empty
            // reply because the operation has no result.
            case 4: setExpanded(_in.read_long(), _in.read_wstring(), _in.read_wstring(), _in.read_boolean()); _out = _rh.createReply(); break;
            case 5: selectNode(_in.read_long(), _in.read_wstring(), _in.read_wstring()); _out = _rh.createReply(); break;
            case 6: {
                    try {
                        // Reading into named locals before the call gives the same stream order as
                        // inline reads, because the locals are filled top to bottom.
                        int p_nodeId = _in.read_long();
                        java.lang.String p_leftID = _in.read_wstring();
                        java.lang.String p_rightID = _in.read_wstring();
                        
                        // The byte array result is written with the comparison package's
                        // ByteArrayHelper. Cases 53 and 54 instead use the object package's
                        // byteArrayHelper, and each case has to use the helper for the type its
                        // own operation declares so that the client reads the bytes back
                        // correctly.
                        byte[] _result = getDiffCollection(p_nodeId, p_leftID, p_rightID);
                        _out = _rh.createReply();
                        oracle.sysman.vbo.vboz.VbozComparisonPackage.ByteArrayHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 7: {
                    try {
                        
                        // Takes no arguments, so nothing is read from _in. The outcome reaches the
                        // client only as an empty reply or as one of the two exceptions below.
                        saveComparisonResult();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 8: {
                    try {
                        
                        // Arguments are read as a callback reference, two longs and a boolean,
                        // matching the parameter order of the operation.
                        showSavedComparisonResults(oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackHelper.read(_in), _in.read_long(), _in.read_long(), _in.read_boolean());
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.vboz.VbozComparisonException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.vboz.VbozComparisonExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 9: {
                    
                    // There is no try block because this operation declares no user exceptions, so
                    // any exception it throws goes straight to the ORB.
                    java.lang.String _result = getComparisonName();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 10: setComparisonName(_in.read_wstring()); _out = _rh.createReply(); break;
            case 11: {
                    
                    java.lang.String _result = getDescription();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 12: setDescription(_in.read_wstring()); _out = _rh.createReply(); break;
            case 13: {
                    try {
                        
                        // The boolean is written as a single IDL boolean after the reply header,
                        // and nothing follows it in the reply.
                        boolean _result = isComparisonInRepository();
                        _out = _rh.createReply();
                        _out.write_boolean(_result);
                    }
                    catch(oracle.sysman.vbo.vboz.VbozComparisonException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.vboz.VbozComparisonExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 14: createNewTree(); _out = _rh.createReply(); break;
            case 15: {
                    try {
                        int p_localOrRemote = _in.read_long();
                        
                        // This operation can report three distinct user exceptions: two from the
                        // database layer and one from the object layer. Each one is written with
                        // its own helper.
                        int _result = getVersionNo(p_localOrRemote);
                        _out = _rh.createReply();
                        _out.write_long(_result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 16: {
                    try {
                        // The null assignment is overwritten by the call. The two-dimensional
                        // string array is written with the comparison package's result-set helper,
                        // while cases 38 and 39 use the database package's result-set helper.
                        java.lang.String[][] _result = null;
                        _result = getVersions();
                        _out = _rh.createReply();
                        oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 17: {
                    
                    // Cases 17 to 20 all follow the same shape: no arguments, one wide-string
                    // result and no declared exceptions.
                    java.lang.String _result = getLeftOwner();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 18: {
                    
                    java.lang.String _result = getRightOwner();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 19: {
                    
                    java.lang.String _result = getLeftName();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 20: {
                    
                    java.lang.String _result = getRightName();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 21: {
                    try {
                        java.lang.String p_versionNo = _in.read_wstring();
                        
                        // The version is received as a wide string, even though case 15 returns
                        // version numbers as an IDL long. The client therefore converts the number
                        // to text before calling this operation.
                        removeVersion(p_versionNo);
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 22: {
                    
                    java.lang.String _result = getComparisonSpecInHTML();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 23: {
                    
                    // The count is returned as a 32-bit IDL long, and no user exception is
                    // declared for it.
                    int _result = comparisonResultCount();
                    _out = _rh.createReply();
                    _out.write_long(_result);
                }
                break;
            case 24: {
                    try {
                        int p_rootNodeId = _in.read_long();
                        java.lang.String[][] _result = null;
                        
                        // The root node id is read as a long before the call, and the resulting
                        // string table is written with the comparison package's result-set helper.
                        _result = getMinDetails(p_rootNodeId);
                        _out = _rh.createReply();
                        oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 25: {
                    try {
                        
                        java.lang.String _result = getCurrentActiveCMUserName();
                        _out = _rh.createReply();
                        _out.write_wstring(_result);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 26: {
                    try {
                        
                        // Only the two database-layer exceptions are declared here. An
                        // initialization failure inside the implementation would therefore have to
                        // surface as one of them or escape to the ORB.
                        boolean _result = doParticipantsExist();
                        _out = _rh.createReply();
                        _out.write_boolean(_result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            // Reads one boolean and sends an empty reply. No user exception is declared for this
            // operation.
            case 27: setSpeed(_in.read_boolean()); _out = _rh.createReply(); break;
            case 28: {
                    try {
                        
                        // Takes no arguments. Update and initialization failures are reported
                        // through the two catch blocks below.
                        addToDataSource();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 29: {
                    try {
                        
                        java.lang.String _result = getSQLText();
                        _out = _rh.createReply();
                        _out.write_wstring(_result);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 30: {
                    try {
                        
                        java.lang.String _result = getDefinitionText();
                        _out = _rh.createReply();
                        _out.write_wstring(_result);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 31: {
                    
                    // Cases 31 and 32 take no arguments and cannot report a user exception, unlike
                    // case 33, which declares the two database-layer exceptions.
                    java.lang.String _result = getDBName();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 32: {
                    
                    java.lang.String _result = getDBUsername();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 33: {
                    try {
                        
                        java.lang.String _result = getDBVersion();
                        _out = _rh.createReply();
                        _out.write_wstring(_result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 34: {
                    try {
                        java.lang.String p_version = _in.read_wstring();
                        
                        // The client's version string is read first. The integer comparison result
                        // is written as an IDL long, and its meaning is set by the implementation.
                        int _result = compareDBVersionTo(p_version);
                        _out = _rh.createReply();
                        _out.write_long(_result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 35: {
                    try {
                        java.lang.String p_option = _in.read_wstring();
                        
                        boolean _result = getDBProductOption(p_option);
                        _out = _rh.createReply();
                        _out.write_boolean(_result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            // The string sequence is read in full by its helper before the operation runs, and an
            // empty reply follows.
            case 36: setObjectList(oracle.sysman.vbo.stringSeqHelper.read(_in)); _out = _rh.createReply(); break;
            case 37: {
                    
                    boolean _result = isBatchUpdateMode();
                    _out = _rh.createReply();
                    _out.write_boolean(_result);
                }
                break;
            case 38: {
                    try {
                        java.lang.String p_sql = _in.read_wstring();
                        java.lang.String[][] _result = null;
                        
                        // The SQL text arrives as one wide string. The result rows are written
                        // with the database package's result-set helper, which is a different
                        // helper from the one used in cases 16 and 24.
                        _result = executeQuery(p_sql);
                        _out = _rh.createReply();
                        oracle.sysman.vdb.VdbStringResultSetHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 39: {
                    try {
                        java.lang.String p_sql = _in.read_wstring();
                        // The bind parameters are read after the SQL text, matching the order of
                        // the two parameters in the operation.
                        java.lang.String[] p_parameters = oracle.sysman.vdb.VdbParamListHelper.read(_in);
                        java.lang.String[][] _result = null;
                        
                        _result = executeQueryWithBinds(p_sql, p_parameters);
                        _out = _rh.createReply();
                        oracle.sysman.vdb.VdbStringResultSetHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 40: {
                    try {
                        
                        // Only the validation exception is declared. Any other failure from the
                        // implementation propagates to the ORB.
                        doValidate();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboValidateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 41: {
                    try {
                        // The option code is read as a 16-bit IDL short, so the client must write
                        // exactly a short here and not a long.
                        short p_optionCode = _in.read_short();
                        
                        boolean _result = isOptionSupported(p_optionCode);
                        _out = _rh.createReply();
                        _out.write_boolean(_result);
                    }
                    catch(oracle.sysman.vdb.VdbSQLException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vdb.VdbLostConnectionException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 42: {
                    
                    // Returns an int rather than a boolean. The value is sent as an IDL long with
                    // no declared exception.
                    int _result = userHasSYSDBAPrivilege();
                    _out = _rh.createReply();
                    _out.write_long(_result);
                }
                break;
            case 43: {
                    
                    boolean _result = hasAdditionalDbappsPrivs();
                    _out = _rh.createReply();
                    _out.write_boolean(_result);
                }
                break;
            case 44: {
                    try {
                        int p_detailLevel = _in.read_long();
                        int p_numObjs = _in.read_long();
                        java.lang.String p_objectList = _in.read_wstring();
                        // This holder carries an out parameter. It starts with value 0, the
                        // implementation may set it, and it is written after the return string, so
                        // the client reads the report first and the status second. If the
                        // implementation never sets it, the client receives 0.
                        org.omg.CORBA.IntHolder p_status = new org.omg.CORBA.IntHolder();
                        java.lang.String _result = null;
                        
                        _result = generateReport(p_detailLevel, p_numObjs, p_objectList, p_status);
                        _out = _rh.createReply();
                        _out.write_wstring(_result);
                        _out.write_long(p_status.value);
                    }
                    catch(oracle.sysman.vbo.VboInitFailureException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            // Two object references are read, the server first and the session second, and are
            // passed in that order.
            case 45: setSession(oracle.sysman.vbo.VboServerHelper.read(_in), oracle.sysman.vdb.VdbCORBASessionHelper.read(_in)); _out = _rh.createReply(); break;
            case 46: {
                    try {
                        
                        // The session reference is written with its helper. A missing session is
                        // reported as the declared not-found exception instead of a reply value.
                        oracle.sysman.vdb.VdbCORBASession _result = getCORBASession();
                        _out = _rh.createReply();
                        oracle.sysman.vdb.VdbCORBASessionHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vbo.SessionNotFoundException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 47: {
                    try {
                        int p_flags = _in.read_long();
                        
                        // The flags are read as a 32-bit long before the call. Cases 47 and 48
                        // report failures with the object-layer init exception, while cases 55 and
                        // 56 use the admin-object server exception family.
                        init(p_flags);
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboInitFailureException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 48: {
                    try {
                        
                        reinit();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboInitFailureException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 49: {
                    try {
                        boolean p_force = _in.read_boolean();
                        
                        // The force flag is read first. Three exception types are declared, and
                        // each one is marshalled with its own helper.
                        updateDataSource(p_force);
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboValidateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 50: {
                    try {
                        
                        removeFromDataSource();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.vbo.VboDataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 51: {
                    
                    // The argument is an object reference read from the stream. The comparison
                    // itself is carried out by the implementation.
                    oracle.sysman.vbo.VboObject p_object = oracle.sysman.vbo.VboObjectHelper.read(_in);
                    
                    boolean _result = sameBaseObject(p_object);
                    _out = _rh.createReply();
                    _out.write_boolean(_result);
                }
                break;
            case 52: useSimpleDiff(_in.read_boolean()); _out = _rh.createReply(); break;
            case 53: {
                    
                    // Takes no arguments and declares no user exceptions. The byte array is
                    // written with the object package's helper.
                    byte[] _result = getObjectMods();
                    _out = _rh.createReply();
                    oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, _result);
                }
                break;
            case 54: {
                    try {
                        // The modifications arrive as a byte array, read with the same helper that
                        // case 53 uses to write one. The result of applying them is written back
                        // with that helper too.
                        byte[] p_mods = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
                        
                        byte[] _result = applyDiffs(p_mods);
                        _out = _rh.createReply();
                        oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, _result);
                    }
                    catch(oracle.sysman.vbo.VboInsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 55: {
                    try {
                        int p_flags = _in.read_long();
                        
                        // Same shape as case 47, but failures are reported with the admin-object
                        // server's InitFailureException and its helper.
                        initialize(p_flags);
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.emSDK.adminObj.server.InitFailureException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 56: {
                    try {
                        
                        reinitialize();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.emSDK.adminObj.server.InitFailureException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            // Takes no arguments, declares no exceptions and returns an empty reply.
            case 57: revert(); _out = _rh.createReply(); break;
            case 58: {
                    try {
                        boolean p_force = _in.read_boolean();
                        
                        // The same three kinds of failure as case 49, but taken from the
                        // admin-object server exception family, so the client stub must expect
                        // these types for this operation.
                        commit(p_force);
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.emSDK.adminObj.server.ValidateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, e);
                    }
                    catch(oracle.sysman.emSDK.adminObj.server.InsufficientInitException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 59: {
                    try {
                        
                        // Only the admin-object DataSourceUpdateException is declared. Any other
                        // exception from the implementation reaches the ORB.
                        remove();
                        _out = _rh.createReply();
                    }
                    catch(oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException e) {
                        _out = _rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, e);
                    }
            
                }
                break;
            case 60: {
                    
                    java.lang.String _result = getRemoveWarning();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 61: {
                    
                    // Cases 61 and 62 each return one boolean, take no arguments and declare no
                    // exceptions.
                    boolean _result = isCreating();
                    _out = _rh.createReply();
                    _out.write_boolean(_result);
                }
                break;
            case 62: {
                    
                    boolean _result = isModified();
                    _out = _rh.createReply();
                    _out.write_boolean(_result);
                }
                break;
            case 63: setName(_in.read_wstring()); _out = _rh.createReply(); break;
            case 64: {
                    
                    java.lang.String _result = getName();
                    _out = _rh.createReply();
                    _out.write_wstring(_result);
                }
                break;
            case 65: {
                    
                    // Reads a server-object reference with its helper before asking the
                    // implementation whether it refers to the same data source object.
                    oracle.sysman.emSDK.adminObj.server.ServerObject p_dataSourceObject = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(_in);
                    
                    boolean _result = sameDataSourceObject(p_dataSourceObject);
                    _out = _rh.createReply();
                    _out.write_boolean(_result);
                }
                break;
            // Takes no arguments and returns an empty reply. It is the highest index in the table.
            case 66: cleanUp(); _out = _rh.createReply(); break;
            // Reached only when the table holds a number that has no case here. Adding an
            // operation therefore needs both a table entry and a matching case, or valid names
            // fail with BAD_OPERATION.
            default: throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // The ORB sends this stream, which is either a normal reply or an exception reply, back to
        // the client.
        return _out;
    }

    /**
     * Shared by all instances and filled before any instance exists, because static initializers
     * run when the class is initialized. It is only read afterwards. Hashtable methods are
     * synchronized, so concurrent lookups from several request threads are consistent. A duplicate
     * key in a put would silently replace the earlier number.
     */
    private static java.util.Hashtable methods = new Hashtable();
    static {
        // The 67 entries are numbered 0 to 66 with no gaps, one for each switch case. The names
        // must match the operation names that the client's stub sends exactly.
        methods.put("startComparison",new java.lang.Integer(0));
        methods.put("getComparisonId",new java.lang.Integer(1));
        methods.put("setComparisonInfo",new java.lang.Integer(2));
        methods.put("setComparisonCreds",new java.lang.Integer(3));
        methods.put("setExpanded",new java.lang.Integer(4));
        methods.put("selectNode",new java.lang.Integer(5));
        methods.put("getDiffCollection",new java.lang.Integer(6));
        methods.put("saveComparisonResult",new java.lang.Integer(7));
        methods.put("showSavedComparisonResults",new java.lang.Integer(8));
        methods.put("getComparisonName",new java.lang.Integer(9));
        methods.put("setComparisonName",new java.lang.Integer(10));
        methods.put("getDescription",new java.lang.Integer(11));
        methods.put("setDescription",new java.lang.Integer(12));
        methods.put("isComparisonInRepository",new java.lang.Integer(13));
        methods.put("createNewTree",new java.lang.Integer(14));
        methods.put("getVersionNo",new java.lang.Integer(15));
        methods.put("getVersions",new java.lang.Integer(16));
        methods.put("getLeftOwner",new java.lang.Integer(17));
        methods.put("getRightOwner",new java.lang.Integer(18));
        methods.put("getLeftName",new java.lang.Integer(19));
        methods.put("getRightName",new java.lang.Integer(20));
        methods.put("removeVersion",new java.lang.Integer(21));
        methods.put("getComparisonSpecInHTML",new java.lang.Integer(22));
        methods.put("comparisonResultCount",new java.lang.Integer(23));
        methods.put("getMinDetails",new java.lang.Integer(24));
        methods.put("getCurrentActiveCMUserName",new java.lang.Integer(25));
        methods.put("doParticipantsExist",new java.lang.Integer(26));
        methods.put("setSpeed",new java.lang.Integer(27));
        methods.put("addToDataSource",new java.lang.Integer(28));
        methods.put("getSQLText",new java.lang.Integer(29));
        methods.put("getDefinitionText",new java.lang.Integer(30));
        methods.put("getDBName",new java.lang.Integer(31));
        methods.put("getDBUsername",new java.lang.Integer(32));
        methods.put("getDBVersion",new java.lang.Integer(33));
        methods.put("compareDBVersionTo",new java.lang.Integer(34));
        methods.put("getDBProductOption",new java.lang.Integer(35));
        methods.put("setObjectList",new java.lang.Integer(36));
        methods.put("isBatchUpdateMode",new java.lang.Integer(37));
        methods.put("executeQuery",new java.lang.Integer(38));
        methods.put("executeQueryWithBinds",new java.lang.Integer(39));
        methods.put("doValidate",new java.lang.Integer(40));
        methods.put("isOptionSupported",new java.lang.Integer(41));
        methods.put("userHasSYSDBAPrivilege",new java.lang.Integer(42));
        methods.put("hasAdditionalDbappsPrivs",new java.lang.Integer(43));
        methods.put("generateReport",new java.lang.Integer(44));
        methods.put("setSession",new java.lang.Integer(45));
        methods.put("getCORBASession",new java.lang.Integer(46));
        methods.put("init",new java.lang.Integer(47));
        methods.put("reinit",new java.lang.Integer(48));
        methods.put("updateDataSource",new java.lang.Integer(49));
        methods.put("removeFromDataSource",new java.lang.Integer(50));
        methods.put("sameBaseObject",new java.lang.Integer(51));
        methods.put("useSimpleDiff",new java.lang.Integer(52));
        methods.put("getObjectMods",new java.lang.Integer(53));
        methods.put("applyDiffs",new java.lang.Integer(54));
        // Operations 55 to 66 pair with the admin-object server exception types in the switch,
        // while the similar-looking init and reinit at 47 and 48 use the object-layer types.
        methods.put("initialize",new java.lang.Integer(55));
        methods.put("reinitialize",new java.lang.Integer(56));
        methods.put("revert",new java.lang.Integer(57));
        methods.put("commit",new java.lang.Integer(58));
        methods.put("remove",new java.lang.Integer(59));
        methods.put("getRemoveWarning",new java.lang.Integer(60));
        methods.put("isCreating",new java.lang.Integer(61));
        methods.put("isModified",new java.lang.Integer(62));
        methods.put("setName",new java.lang.Integer(63));
        methods.put("getName",new java.lang.Integer(64));
        methods.put("sameDataSourceObject",new java.lang.Integer(65));
        methods.put("cleanUp",new java.lang.Integer(66));
    }

    // Type-specific CORBA::Object operations
    private static String[] ids = {
        "IDL:oracle/sysman/vbo/vboz/VbozComparison:1.0",
        "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy, so a caller that changes the array cannot alter the shared static list.
     * ObjectImpl answers type queries by matching against these ids, and the first entry is the
     * most-derived interface.
     */
    public String[] _ids() { return ids.clone(); }

}
