/*
 * Dispatches incoming CORBA requests for the VbozPropagule interface to abstract operations that a
 * concrete subclass supplies. A static table maps each operation name to a case number. _invoke
 * looks the name up, reads the arguments from the request stream in their declared order and calls
 * the matching method. It then writes either a normal reply holding the result and any out values,
 * or an exception reply holding a declared user exception. The only state shared between requests
 * is that static table and the static repository ID list, both filled once at class load and only
 * read afterwards.
 */
package oracle.sysman.vbo.vboz;

/**
 * Declared abstract because it only marshals: every operation it calls comes from VbozPropagule
 * and must be implemented by a subclass. Extending ObjectImpl gives it object-reference behaviour,
 * and implementing InvokeHandler lets the ORB route each request into _invoke.
 */
public abstract class _VbozPropaguleImplBase extends org.omg.CORBA.portable.ObjectImpl implements VbozPropagule, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Maps each operation name to the integer that selects a switch case in _invoke. It is static,
     * so one table serves every servant instance. Hashtable.get is synchronized, and no writes
     * happen after the static block, so concurrent requests can read it freely.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Each number here must equal the case label that handles that name in _invoke.
        // Renumbering one side without the other sends requests to the wrong method, and a name
        // left out here is rejected as BAD_OPERATION. The 50 entries run 0 through 49 with no gaps
        // or duplicates.
        _methods.put("setSourceSession", new java.lang.Integer(0));
        _methods.put("getPlanId", new java.lang.Integer(1));
        _methods.put("setPlanId", new java.lang.Integer(2));
        _methods.put("getDbObjId", new java.lang.Integer(3));
        _methods.put("getDbObjTypeId", new java.lang.Integer(4));
        _methods.put("setDbObjTypeId", new java.lang.Integer(5));
        _methods.put("getDbObjTypeName", new java.lang.Integer(6));
        _methods.put("getDbObjSchema", new java.lang.Integer(7));
        _methods.put("setDbObjSchema", new java.lang.Integer(8));
        _methods.put("getDbObjName", new java.lang.Integer(9));
        _methods.put("setDbObjName", new java.lang.Integer(10));
        _methods.put("addToDataSource", new java.lang.Integer(11));
        _methods.put("getSQLText", new java.lang.Integer(12));
        _methods.put("getDefinitionText", new java.lang.Integer(13));
        _methods.put("getDBName", new java.lang.Integer(14));
        _methods.put("getDBUsername", new java.lang.Integer(15));
        _methods.put("getDBVersion", new java.lang.Integer(16));
        _methods.put("compareDBVersionTo", new java.lang.Integer(17));
        _methods.put("getDBProductOption", new java.lang.Integer(18));
        _methods.put("setObjectList", new java.lang.Integer(19));
        _methods.put("isBatchUpdateMode", new java.lang.Integer(20));
        _methods.put("executeQuery", new java.lang.Integer(21));
        _methods.put("executeQueryWithBinds", new java.lang.Integer(22));
        _methods.put("doValidate", new java.lang.Integer(23));
        _methods.put("isOptionSupported", new java.lang.Integer(24));
        _methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(25));
        _methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(26));
        _methods.put("generateReport", new java.lang.Integer(27));
        _methods.put("setSession", new java.lang.Integer(28));
        _methods.put("getCORBASession", new java.lang.Integer(29));
        _methods.put("init", new java.lang.Integer(30));
        _methods.put("reinit", new java.lang.Integer(31));
        _methods.put("updateDataSource", new java.lang.Integer(32));
        _methods.put("removeFromDataSource", new java.lang.Integer(33));
        _methods.put("sameBaseObject", new java.lang.Integer(34));
        _methods.put("useSimpleDiff", new java.lang.Integer(35));
        _methods.put("getObjectMods", new java.lang.Integer(36));
        _methods.put("applyDiffs", new java.lang.Integer(37));
        _methods.put("initialize", new java.lang.Integer(38));
        _methods.put("reinitialize", new java.lang.Integer(39));
        _methods.put("revert", new java.lang.Integer(40));
        _methods.put("commit", new java.lang.Integer(41));
        _methods.put("remove", new java.lang.Integer(42));
        _methods.put("getRemoveWarning", new java.lang.Integer(43));
        _methods.put("isCreating", new java.lang.Integer(44));
        _methods.put("isModified", new java.lang.Integer(45));
        _methods.put("setName", new java.lang.Integer(46));
        _methods.put("getName", new java.lang.Integer(47));
        _methods.put("sameDataSourceObject", new java.lang.Integer(48));
        _methods.put("cleanUp", new java.lang.Integer(49));
    }

    /**
     * The ORB calls this once per request with the operation name, the argument stream and a
     * factory for the reply. Each case reads its arguments before the call, creates the reply
     * stream only after the call returns, and then writes the results. Because of that order, a
     * declared user exception thrown by the call can still be answered with an exception reply.
     * Unchecked exceptions from a subclass are not caught here and leave _invoke for the ORB to
     * handle.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String $method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler $rh) {
        // Every case that does not throw assigns this before its break, so on the paths shown the
        // returned stream is never null.
        org.omg.CORBA.portable.OutputStream _output = null;
        // Hashtable.get throws NullPointerException for a null key, so a null operation name fails
        // here rather than reaching BAD_OPERATION.
        java.lang.Integer __method = (java.lang.Integer) _methods.get( $method );
        // Uses minor code 0 and COMPLETED_MAYBE; nothing has been read from _input at this point.
        if ( __method == null ) throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );

        switch ( __method.intValue() ) {
            case 0:
                // No user exception is declared for this operation, so there is no try, and the
                // reply carries no data.
                setSourceSession( oracle.sysman.vdb.VdbCORBASessionHelper.read( _input ) );
                _output = $rh.createReply();
                break;
            case 1:
                try {
                    // The zero is always overwritten by the call, and the reply is built only once
                    // the call has returned normally.
                    int _result = 0;
                    _result = getPlanId();
                    _output = $rh.createReply();
                    // An IDL long is a 32-bit value on the wire, the same width as a Java int, so
                    // the whole result fits.
                    _output.write_long( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    // The exception reply stands in for the normal reply. Since createReply runs
                    // only after the method returns, no half-written normal reply exists when the
                    // exception is caught.
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 2:
                try {
                    // The argument is read inside the try, but only the declared
                    // VboInsufficientInitException becomes an exception reply; stream read errors
                    // propagate out of _invoke.
                    setPlanId( _input.read_long() );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 3:
                try {
                    int _result = 0;
                    _result = getDbObjId();
                    _output = $rh.createReply();
                    _output.write_long( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 4:
                try {
                    int _result = 0;
                    _result = getDbObjTypeId();
                    _output = $rh.createReply();
                    _output.write_long( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 5:
                try {
                    // Same pattern as setPlanId: one 32-bit argument, and an empty reply on
                    // success.
                    setDbObjTypeId( _input.read_long() );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 6:
                try {
                    java.lang.String _result = null;
                    _result = getDbObjTypeName();
                    _output = $rh.createReply();
                    // write_wstring marshals a wide string, the same encoding the matching setters
                    // read with read_wstring.
                    _output.write_wstring( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 7:
                try {
                    java.lang.String _result = null;
                    _result = getDbObjSchema();
                    _output = $rh.createReply();
                    _output.write_wstring( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 8:
                try {
                    // The schema arrives as a wide string, matching the encoding the getter in
                    // case 7 uses.
                    setDbObjSchema( _input.read_wstring() );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 9:
                try {
                    java.lang.String _result = null;
                    _result = getDbObjName();
                    _output = $rh.createReply();
                    _output.write_wstring( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 10:
                try {
                    setDbObjName( _input.read_wstring() );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 11:
                try {
                    // No arguments and no return value; only the outcome reaches the client,
                    // either success or one of two exceptions.
                    addToDataSource();
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboDataSourceUpdateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 12:
                try {
                    java.lang.String _result = null;
                    _result = getSQLText();
                    _output = $rh.createReply();
                    _output.write_wstring( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 13:
                try {
                    java.lang.String _result = null;
                    _result = getDefinitionText();
                    _output = $rh.createReply();
                    _output.write_wstring( _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            // Braced cases keep their locals scoped to the case. This operation declares no user
            // exception, so there is no try.
            case 14: {
                java.lang.String _result = null;
                _result = getDBName();
                _output = $rh.createReply();
                _output.write_wstring( _result );
                break;
            }
            case 15: {
                java.lang.String _result = null;
                _result = getDBUsername();
                _output = $rh.createReply();
                _output.write_wstring( _result );
                break;
            }
            case 16:
                try {
                    java.lang.String _result = null;
                    _result = getDBVersion();
                    _output = $rh.createReply();
                    _output.write_wstring( _result );
                } catch ( oracle.sysman.vdb.VdbSQLException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vdb.VdbLostConnectionException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( _output, _exception );
                }
                break;
            case 17:
                try {
                    // The version string is the only argument. The int returned is sent back
                    // unchanged, so its sign and meaning are set by the implementation.
                    java.lang.String _version = _input.read_wstring();
                    int _result = 0;
                    _result = compareDBVersionTo( _version );
                    _output = $rh.createReply();
                    _output.write_long( _result );
                } catch ( oracle.sysman.vdb.VdbSQLException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vdb.VdbLostConnectionException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( _output, _exception );
                }
                break;
            case 18:
                try {
                    java.lang.String _option = _input.read_wstring();
                    boolean _result = false;
                    _result = getDBProductOption( _option );
                    _output = $rh.createReply();
                    _output.write_boolean( _result );
                } catch ( oracle.sysman.vdb.VdbSQLException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vdb.VdbLostConnectionException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( _output, _exception );
                }
                break;
            case 19:
                // Locals declared in unbraced cases such as this one, 28, 35 and 46 live in the
                // scope of the whole switch. A new case therefore cannot reuse the names
                // _objectList, _server, _session, _flag or _name without a compile error.
                java.lang.String[] _objectList = oracle.sysman.vbo.stringSeqHelper.read( _input );
                setObjectList( _objectList );
                _output = $rh.createReply();
                break;
            case 20: {
                boolean _result = false;
                _result = isBatchUpdateMode();
                _output = $rh.createReply();
                _output.write_boolean( _result );
                break;
            }
            case 21:
                try {
                    java.lang.String _query = _input.read_wstring();
                    java.lang.String[][] _result = null;
                    _result = executeQuery( _query );
                    _output = $rh.createReply();
                    // The two-dimensional string array is written by the result-set helper, which
                    // defines its sequence layout on the wire.
                    oracle.sysman.vdb.VdbStringResultSetHelper.write( _output, _result );
                } catch ( oracle.sysman.vdb.VdbSQLException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vdb.VdbLostConnectionException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( _output, _exception );
                }
                break;
            case 22:
                try {
                    java.lang.String _query = _input.read_wstring();
                    // The bind list is read after the query string, so the client must marshal
                    // them in this same order or the stream is misread.
                    java.lang.String[] _binds = oracle.sysman.vdb.VdbParamListHelper.read( _input );
                    java.lang.String[][] _result = null;
                    // Both query forms return rows of strings, so cases 21 and 22 use the same
                    // result-set helper for the reply.
                    _result = executeQueryWithBinds( _query, _binds );
                    _output = $rh.createReply();
                    oracle.sysman.vdb.VdbStringResultSetHelper.write( _output, _result );
                } catch ( oracle.sysman.vdb.VdbSQLException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vdb.VdbLostConnectionException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( _output, _exception );
                }
                break;
            case 23:
                try {
                    // doValidate reports a failed check only through VboValidateException; a
                    // normal return gives an empty reply.
                    doValidate();
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboValidateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboValidateExceptionHelper.write( _output, _exception );
                }
                break;
            case 24:
                try {
                    // The option type arrives as an IDL short, a 16-bit value read into a Java
                    // short.
                    short _type = _input.read_short();
                    boolean _result = false;
                    _result = isOptionSupported( _type );
                    _output = $rh.createReply();
                    _output.write_boolean( _result );
                } catch ( oracle.sysman.vdb.VdbSQLException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vdb.VdbLostConnectionException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( _output, _exception );
                }
                break;
            case 25: {
                int _result = 0;
                // The int result is sent as a 32-bit long with no user exception declared.
                _result = userHasSYSDBAPrivilege();
                _output = $rh.createReply();
                _output.write_long( _result );
                break;
            }
            case 26: {
                boolean _result = false;
                _result = hasAdditionalDbappsPrivs();
                _output = $rh.createReply();
                _output.write_boolean( _result );
                break;
            }
            case 27:
                try {
                    // Three in arguments are read in the order detailLevel, numObjs,
                    // objectListText. The client must send them in that order.
                    int _detailLevel = _input.read_long();
                    int _numObjs = _input.read_long();
                    java.lang.String _objectListText = _input.read_wstring();
                    // The IntHolder is an out parameter for the implementation to fill. Its value
                    // starts at 0, so if the implementation never sets it the client receives 0 as
                    // the status.
                    org.omg.CORBA.IntHolder _status = new org.omg.CORBA.IntHolder();
                    java.lang.String _result = null;
                    _result = generateReport( _detailLevel, _numObjs, _objectListText, _status );
                    _output = $rh.createReply();
                    _output.write_wstring( _result );
                    // The return value is written before the out value, which is the order the
                    // client reads them. For example, a result of "abc" with status.value set to 2
                    // yields the wide string "abc" followed by the long 2.
                    _output.write_long( _status.value );
                } catch ( oracle.sysman.vbo.VboInitFailureException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write( _output, _exception );
                }
                break;
            case 28:
                // The server reference is read before the session reference; swapping the two
                // reads would misread the stream.
                oracle.sysman.vbo.VboServer _server = oracle.sysman.vbo.VboServerHelper.read( _input );
                oracle.sysman.vdb.VdbCORBASession _session = oracle.sysman.vdb.VdbCORBASessionHelper.read( _input );
                setSession( _server, _session );
                _output = $rh.createReply();
                break;
            case 29:
                try {
                    oracle.sysman.vdb.VdbCORBASession _result = null;
                    _result = getCORBASession();
                    _output = $rh.createReply();
                    oracle.sysman.vdb.VdbCORBASessionHelper.write( _output, _result );
                } catch ( oracle.sysman.vbo.SessionNotFoundException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.SessionNotFoundExceptionHelper.write( _output, _exception );
                }
                break;
            case 30:
                try {
                    // The flags arrive as a 32-bit long and are passed through unchanged; their
                    // meaning lies in the implementation.
                    int _flags = _input.read_long();
                    init( _flags );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboInitFailureException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write( _output, _exception );
                }
                break;
            case 31:
                try {
                    // reinit takes no arguments and shares init's failure exception type.
                    reinit();
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboInitFailureException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write( _output, _exception );
                }
                break;
            case 32:
                try {
                    // The force flag is the only argument. Three declared exceptions can come back
                    // instead of the empty reply.
                    boolean _force = _input.read_boolean();
                    updateDataSource( _force );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboValidateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboValidateExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vbo.VboDataSourceUpdateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 33:
                try {
                    // removeFromDataSource declares only the data-source update exception, unlike
                    // updateDataSource above.
                    removeFromDataSource();
                    _output = $rh.createReply();
                } catch ( oracle.sysman.vbo.VboDataSourceUpdateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write( _output, _exception );
                }
                break;
            case 34: {
                // Reads an object reference through VboObjectHelper and passes it in for
                // comparison; the boolean result is returned.
                oracle.sysman.vbo.VboObject _object = oracle.sysman.vbo.VboObjectHelper.read( _input );
                boolean _result = false;
                _result = sameBaseObject( _object );
                _output = $rh.createReply();
                _output.write_boolean( _result );
                break;
            }
            case 35:
                boolean _flag = _input.read_boolean();
                useSimpleDiff( _flag );
                _output = $rh.createReply();
                break;
            case 36: {
                byte[] _result = null;
                // The byte array is written through the byteArrayHelper nested in
                // VboObjectPackage, which defines its sequence encoding.
                _result = getObjectMods();
                _output = $rh.createReply();
                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write( _output, _result );
                break;
            }
            case 37:
                try {
                    // The incoming modification bytes are decoded with the same helper that
                    // encodes the reply bytes.
                    byte[] _mods = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read( _input );
                    byte[] _result = null;
                    _result = applyDiffs( _mods );
                    _output = $rh.createReply();
                    oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write( _output, _result );
                } catch ( oracle.sysman.vbo.VboInsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 38:
                try {
                    int _flags = _input.read_long();
                    // From this case on, the operations report failures with the adminObj.server
                    // exception types instead of the Vbo ones used by init and reinit above, so
                    // each needs its own helper.
                    initialize( _flags );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.emSDK.adminObj.server.InitFailureException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( _output, _exception );
                }
                break;
            case 39:
                try {
                    // Shares initialize's failure exception; there are no arguments to read.
                    reinitialize();
                    _output = $rh.createReply();
                } catch ( oracle.sysman.emSDK.adminObj.server.InitFailureException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( _output, _exception );
                }
                break;
            case 40:
                // revert declares no user exception and returns nothing, so the reply is empty.
                revert();
                _output = $rh.createReply();
                break;
            case 41:
                try {
                    boolean _force = _input.read_boolean();
                    // commit maps three declared exceptions, each to its own exception reply
                    // written by its own helper.
                    commit( _force );
                    _output = $rh.createReply();
                } catch ( oracle.sysman.emSDK.adminObj.server.ValidateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write( _output, _exception );
                } catch ( oracle.sysman.emSDK.adminObj.server.InsufficientInitException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write( _output, _exception );
                }
                break;
            case 42:
                try {
                    remove();
                    _output = $rh.createReply();
                } catch ( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _exception ) {
                    _output = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write( _output, _exception );
                }
                break;
            case 43: {
                java.lang.String _result = null;
                _result = getRemoveWarning();
                _output = $rh.createReply();
                _output.write_wstring( _result );
                break;
            }
            case 44: {
                boolean _result = false;
                _result = isCreating();
                _output = $rh.createReply();
                _output.write_boolean( _result );
                break;
            }
            case 45: {
                boolean _result = false;
                _result = isModified();
                _output = $rh.createReply();
                _output.write_boolean( _result );
                break;
            }
            case 46:
                java.lang.String _name = _input.read_wstring();
                // The name is read before the call; setName declares no exceptions.
                setName( _name );
                _output = $rh.createReply();
                break;
            case 47: {
                java.lang.String _result = null;
                _result = getName();
                _output = $rh.createReply();
                _output.write_wstring( _result );
                break;
            }
            case 48: {
                // The argument is read as a ServerObject reference, the most general interface in
                // this object's ID list.
                oracle.sysman.emSDK.adminObj.server.ServerObject _obj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read( _input );
                boolean _result = false;
                _result = sameDataSourceObject( _obj );
                _output = $rh.createReply();
                _output.write_boolean( _result );
                break;
            }
            case 49:
                // cleanUp takes no arguments and returns an empty reply.
                cleanUp();
                _output = $rh.createReply();
                break;
            default:
                // Reached only if _methods holds a number with no case. Since entries 0 through 49
                // are all handled, this guards against the table and the switch drifting apart.
                throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        }

        // The ORB sends this stream back to the caller, as either a normal reply or an exception
        // reply.
        return _output;
    }

    // Type-specific CORBA::Object operations
    private static java.lang.String[] __ids = {"IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0", "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy of the shared static repository ID array, so a caller changing the returned
     * array cannot alter the IDs that every instance reports.
     */
    public java.lang.String[] _ids() {
        return __ids.clone();
    }

}
