/*
 * Serves remote CORBA calls for a baseline object by turning each incoming request into a call on
 * an abstract operation that a subclass implements. The ORB hands _invoke an operation name and an
 * argument stream. The static name table maps that name to a case number, and that case unmarshals
 * the arguments in their declared order, calls the operation on this object, and writes the return
 * value and any out parameter into a normal reply. When the operation raises one of its declared
 * user exceptions, the case writes that exception into an exception reply instead. The repository
 * id list reports the interfaces this servant answers for, with the most derived first.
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
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributesHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTargetCredentialsHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * The class is abstract because every operation it dispatches to is left to a subclass; the code
 * here only moves data between the ORB streams and those methods. As an InvokeHandler it receives
 * requests through _invoke, and as an ObjectImpl it exposes the repository ids listed at the end.
 * A concrete subclass must implement every operation the switch calls, and the language enforces
 * this through the VbozBaseline interface that this class implements without defining those
 * methods.
 */
public abstract class _VbozBaselineImplBase extends ObjectImpl implements VbozBaseline, InvokeHandler {

    // Constructors
    public _VbozBaselineImplBase() {
    }

    /**
     * Maps each operation name to a case number. The static initializer fills it once, after which
     * it is only read, and every instance shares it. The numbers never travel on the wire: clients
     * send the operation name, so a number only has to match its case label in _invoke. Lookups
     * are exact and case-sensitive. A request for getPlanId yields 12 and runs case 12, while
     * getplanid finds nothing and is rejected. Adding an operation means adding both an entry here
     * and a case with the same number.
     */
    private static Hashtable _methods = new Hashtable();

    static {
        // Each name is put exactly once. Putting the same name twice would keep only the later
        // number, and the earlier case could then never be reached by that name. The numbers run
        // from 0 through 101 without gaps, one for each case label in the switch.
        _methods.put("setScopeSpec", 
            new java.lang.Integer(0));
        _methods.put("getScopeSpec", 
            new java.lang.Integer(1));
        _methods.put("getScopeSpecText", 
            new java.lang.Integer(2));
        _methods.put("startCapture", 
            new java.lang.Integer(3));
        _methods.put("getCapturedBaselineSchemas", 
            new java.lang.Integer(4));
        _methods.put("getBaselineSpecInHTML", 
            new java.lang.Integer(5));
        _methods.put("stopCapture", 
            new java.lang.Integer(6));
        _methods.put("setSpeed", 
            new java.lang.Integer(7));
        _methods.put("getCurrentActiveCMUserName", 
            new java.lang.Integer(8));
        _methods.put("setCurrentActiveCMUserName", 
            new java.lang.Integer(9));
        _methods.put("getObjectName", 
            new java.lang.Integer(10));
        _methods.put("setObjectName", 
            new java.lang.Integer(11));
        _methods.put("getPlanId", 
            new java.lang.Integer(12));
        _methods.put("getSourceDb", 
            new java.lang.Integer(13));
        _methods.put("setSourceDb", 
            new java.lang.Integer(14));
        _methods.put("getDescription", 
            new java.lang.Integer(15));
        _methods.put("setDescription", 
            new java.lang.Integer(16));
        _methods.put("getIgnorePhysical", 
            new java.lang.Integer(17));
        _methods.put("setIgnorePhysical", 
            new java.lang.Integer(18));
        _methods.put("getIgnoreTablespace", 
            new java.lang.Integer(19));
        _methods.put("setIgnoreTablespace", 
            new java.lang.Integer(20));
        _methods.put("getPreserveColumns", 
            new java.lang.Integer(21));
        _methods.put("setPreserveColumns", 
            new java.lang.Integer(22));
        _methods.put("getPreserveColPrecision", 
            new java.lang.Integer(23));
        _methods.put("setPreserveColPrecision", 
            new java.lang.Integer(24));
        _methods.put("getPreserveGrants", 
            new java.lang.Integer(25));
        _methods.put("setPreserveGrants", 
            new java.lang.Integer(26));
        // Two getters, getMatchConstsByDef and getMatchConstsIgnoreNames, share one setter,
        // setMatchConstsByDef, which takes both flags in a single call. The table has no separate
        // setter name for the ignore-names flag.
        _methods.put("getMatchConstsByDef", 
            new java.lang.Integer(27));
        _methods.put("getMatchConstsIgnoreNames", 
            new java.lang.Integer(28));
        _methods.put("setMatchConstsByDef", 
            new java.lang.Integer(29));
        _methods.put("getPreserveConstraints", 
            new java.lang.Integer(30));
        _methods.put("setPreserveConstraints", 
            new java.lang.Integer(31));
        _methods.put("getUpdSnapRefDates", 
            new java.lang.Integer(32));
        _methods.put("setUpdSnapRefDates", 
            new java.lang.Integer(33));
        _methods.put("getManuelCreating", 
            new java.lang.Integer(34));
        _methods.put("setManuelCreating", 
            new java.lang.Integer(35));
        _methods.put("getModifiedDate", 
            new java.lang.Integer(36));
        _methods.put("getCreateDate", 
            new java.lang.Integer(37));
        _methods.put("setCopyDataState", 
            new java.lang.Integer(38));
        _methods.put("getCopyDataState", 
            new java.lang.Integer(39));
        _methods.put("getDoLogicalSQLCompareState", 
            new java.lang.Integer(40));
        _methods.put("setDoLogicalSQLCompareState", 
            new java.lang.Integer(41));
        _methods.put("getOnlineReorgEnabled", 
            new java.lang.Integer(42));
        _methods.put("setOnlineReorgEnabled", 
            new java.lang.Integer(43));
        _methods.put("getOnlineReorgMethodPrimary", 
            new java.lang.Integer(44));
        _methods.put("setOnlineReorgMethodPrimary", 
            new java.lang.Integer(45));
        _methods.put("getVersionNo", 
            new java.lang.Integer(46));
        _methods.put("getCurrentVersionNo", 
            new java.lang.Integer(47));
        _methods.put("getVersions", 
            new java.lang.Integer(48));
        _methods.put("getPlanIdGivenOwnerandName", 
            new java.lang.Integer(49));
        _methods.put("removeVersion", 
            new java.lang.Integer(50));
        _methods.put("showLatestVersion", 
            new java.lang.Integer(51));
        _methods.put("getMinDetails", 
            new java.lang.Integer(52));
        _methods.put("setDataMoverPercentage", 
            new java.lang.Integer(53));
        _methods.put("getDataMoverPercentage", 
            new java.lang.Integer(54));
        _methods.put("setPMOAttributes", 
            new java.lang.Integer(55));
        _methods.put("getPMOAttributes", 
            new java.lang.Integer(56));
        _methods.put("setPMOActive", 
            new java.lang.Integer(57));
        _methods.put("getPMOActive", 
            new java.lang.Integer(58));
        _methods.put("getStorageScale", 
            new java.lang.Integer(59));
        _methods.put("setStorageScale", 
            new java.lang.Integer(60));
        _methods.put("setPropagateStatistics", 
            new java.lang.Integer(61));
        _methods.put("getPropagateStatistics", 
            new java.lang.Integer(62));
        _methods.put("addToDataSource", 
            new java.lang.Integer(63));
        _methods.put("getSQLText", 
            new java.lang.Integer(64));
        _methods.put("getDefinitionText", 
            new java.lang.Integer(65));
        _methods.put("getDBName", 
            new java.lang.Integer(66));
        _methods.put("getDBUsername", 
            new java.lang.Integer(67));
        _methods.put("getDBVersion", 
            new java.lang.Integer(68));
        _methods.put("compareDBVersionTo", 
            new java.lang.Integer(69));
        _methods.put("getDBProductOption", 
            new java.lang.Integer(70));
        _methods.put("setObjectList", 
            new java.lang.Integer(71));
        _methods.put("isBatchUpdateMode", 
            new java.lang.Integer(72));
        _methods.put("executeQuery", 
            new java.lang.Integer(73));
        _methods.put("executeQueryWithBinds", 
            new java.lang.Integer(74));
        _methods.put("doValidate", 
            new java.lang.Integer(75));
        _methods.put("isOptionSupported", 
            new java.lang.Integer(76));
        _methods.put("userHasSYSDBAPrivilege", 
            new java.lang.Integer(77));
        _methods.put("hasAdditionalDbappsPrivs", 
            new java.lang.Integer(78));
        _methods.put("generateReport", 
            new java.lang.Integer(79));
        _methods.put("setSession", 
            new java.lang.Integer(80));
        _methods.put("getCORBASession", 
            new java.lang.Integer(81));
        // The init and reinit operations raise the Vbo-prefixed failure exception. The initialize,
        // reinitialize, commit and remove operations further down raise the admin-object
        // exceptions from the emSDK server package instead, and each case catches only the set
        // that belongs to its own operation.
        _methods.put("init", 
            new java.lang.Integer(82));
        _methods.put("reinit", 
            new java.lang.Integer(83));
        _methods.put("updateDataSource", 
            new java.lang.Integer(84));
        _methods.put("removeFromDataSource", 
            new java.lang.Integer(85));
        _methods.put("sameBaseObject", 
            new java.lang.Integer(86));
        _methods.put("useSimpleDiff", 
            new java.lang.Integer(87));
        _methods.put("getObjectMods", 
            new java.lang.Integer(88));
        _methods.put("applyDiffs", 
            new java.lang.Integer(89));
        _methods.put("initialize", 
            new java.lang.Integer(90));
        _methods.put("reinitialize", 
            new java.lang.Integer(91));
        _methods.put("revert", 
            new java.lang.Integer(92));
        _methods.put("commit", 
            new java.lang.Integer(93));
        _methods.put("remove", 
            new java.lang.Integer(94));
        _methods.put("getRemoveWarning", 
            new java.lang.Integer(95));
        _methods.put("isCreating", 
            new java.lang.Integer(96));
        _methods.put("isModified", 
            new java.lang.Integer(97));
        _methods.put("setName", 
            new java.lang.Integer(98));
        _methods.put("getName", 
            new java.lang.Integer(99));
        _methods.put("sameDataSourceObject", 
            new java.lang.Integer(100));
        _methods.put("cleanUp", 
            new java.lang.Integer(101));
    }

    /**
     * Dispatches one request. The method argument is the operation name the client sent, in holds
     * its marshaled arguments, and rh builds the reply stream. Each case reads its arguments
     * before calling the operation and calls createReply only after the operation returns, so an
     * exception from the operation never leaves a half-written normal reply. Declared user
     * exceptions become exception replies. Any other exception, whether a runtime exception from
     * the servant or one from unmarshaling, propagates out of this method to the ORB.
     */
    public OutputStream _invoke(
        String method, 
        InputStream in, 
        ResponseHandler rh) {
        // Every path that reaches a break assigns this, either to a normal reply or to an
        // exception reply. It stays null only when an exception leaves the method first.
        OutputStream out = null;
        // A null result from this lookup means the name is not an operation of this interface or
        // of any interface it inherits, as far as this table knows.
        java.lang.Integer __method = 
            (java.lang.Integer)_methods.get(method);
        // BAD_OPERATION is a CORBA system exception, so the ORB reports it to the client and no
        // reply stream is built here. Minor code 0 carries no extra detail, and COMPLETED_MAYBE
        // tells the client it cannot assume whether the operation ran.
        if (__method == null)
            throw new BAD_OPERATION(0, 
                    CompletionStatus.COMPLETED_MAYBE);

        // Locals declared directly under a case label, without braces, share one scope across the
        // whole switch. Examples are captureCallback28, fastMode, manuelCreating25, objectList55,
        // server65, useSimpleDiff72 and name82. A new unbraced case that reuses one of those names
        // will not compile, so new cases should declare their locals inside their own block.
        switch (__method.intValue()) {
        // setScopeSpec takes a byte sequence read with this package's byte-array helper, the same
        // helper getScopeSpec writes with in case 1, so the client must encode the spec with its
        // matching helper. If the setter raises VboDataSourceUpdateException, an exception reply
        // is sent in place of the empty normal reply.
        case 0:
            try {
                byte[] scopeSpec27 = 
                    VbozByteArrayHelper.read(in);
                this.setScopeSpec(scopeSpec27);
                // The normal reply for a void operation carries no body; it only tells the client
                // that the call completed.
                out = rh.createReply();
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 1:
            try {
                // The null initial value is replaced at once by the getter's return value. It only
                // gives the local a value before that assignment.
                byte[] $result = null;
                $result = this.getScopeSpec();
                out = rh.createReply();
                // The byte array can be written only after createReply, because the reply stream
                // exists only once that call returns.
                VbozByteArrayHelper.write(out, $result);
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // getScopeSpecText declares no user exception, so this case needs only a brace block.
        // $result is declared in dozens of cases, so each declaration must sit in its own block or
        // try body.
        case 2:
            {
                String $result = null;
                $result = this.getScopeSpecText();
                out = rh.createReply();
                // write_wstring sends the text as wide characters to match a client that reads a
                // wstring. write_string would marshal a different IDL type that such a client
                // would not decode.
                out.write_wstring($result);
            }
            break;

        // startCapture reads three arguments in the order the client marshaled them: an object
        // reference for the capture callback, a job id wstring, and then a credentials struct read
        // by its helper. Reading them in any other order would misparse the stream. No user
        // exception is declared, so nothing is caught here, and the reply is normal whenever the
        // call returns.
        case 3:
            VbozCaptureCallback captureCallback28 = 
                VbozCaptureCallbackHelper.read(in);
            String jobId29 = in.read_wstring();
            VxxTargetCredentials pdbTargetCreds30 = 
                VxxTargetCredentialsHelper.read(in);
            this.startCapture(captureCallback28, 
                jobId29, 
                pdbTargetCreds30);
            out = rh.createReply();
            break;

        // getCapturedBaselineSchemas writes its string array with the stringSeqHelper of this
        // package, which resolves without an import. setObjectList in case 71 reads with the fully
        // qualified helper of the parent vbo package instead. Each must match the encoding the
        // client stub uses for that operation.
        case 4:
            try {
                String owner45 = in.read_wstring();
                String[] $result = null;
                $result = 
                        this.getCapturedBaselineSchemas(owner45);
                out = rh.createReply();
                stringSeqHelper.write(out, $result);
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 5:
            {
                String $result = null;
                $result = this.getBaselineSpecInHTML();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        // stopCapture takes no arguments and declares no user exception, so this case is a bare
        // call followed by an empty reply.
        case 6:
            this.stopCapture();
            out = rh.createReply();
            break;

        // setSpeed receives one IDL boolean, which maps straight to the Java boolean passed on.
        case 7:
            boolean fastMode = in.read_boolean();
            this.setSpeed(fastMode);
            out = rh.createReply();
            break;

        // Every case from here through case 33 has the same shape. A VboInsufficientInitException
        // from the servant becomes an exception reply written with that exception's helper, and
        // any other return sends the value, or an empty reply for setters.
        case 8:
            try {
                String $result = null;
                $result = this.getCurrentActiveCMUserName();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 9:
            try {
                // The new user name is passed to the setter exactly as read; this case does not
                // check it for emptiness or length.
                String userName10 = in.read_wstring();
                this.setCurrentActiveCMUserName(userName10);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 10:
            try {
                String $result = null;
                $result = this.getObjectName();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 11:
            try {
                String newName11 = in.read_wstring();
                this.setObjectName(newName11);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // IDL long is 32 bits and maps to Java int, so getPlanId's int goes out through write_long
        // with no widening or truncation.
        case 12:
            try {
                int $result = 0;
                $result = this.getPlanId();
                out = rh.createReply();
                out.write_long($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 13:
            try {
                String $result = null;
                $result = this.getSourceDb();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 14:
            try {
                // The database name for setSourceDb is a single wstring, and getSourceDb in case
                // 13 returns the same type.
                String db12 = in.read_wstring();
                this.setSourceDb(db12);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 15:
            try {
                String $result = null;
                $result = this.getDescription();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 16:
            try {
                String description13 = in.read_wstring();
                this.setDescription(description13);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // Boolean getters write a single IDL boolean, which the client reads back as true or
        // false.
        case 17:
            try {
                boolean $result = false;
                $result = this.getIgnorePhysical();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 18:
            try {
                boolean ignorePhysical9 = in.read_boolean();
                this.setIgnorePhysical(ignorePhysical9);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 19:
            try {
                boolean $result = false;
                $result = this.getIgnoreTablespace();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 20:
            try {
                boolean ignoreTablespace10 = in.read_boolean();
                this.setIgnoreTablespace(ignoreTablespace10);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 21:
            try {
                boolean $result = false;
                $result = this.getPreserveColumns();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 22:
            try {
                boolean preserveColumns11 = in.read_boolean();
                this.setPreserveColumns(preserveColumns11);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 23:
            try {
                boolean $result = false;
                $result = this.getPreserveColPrecision();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The precision flag is one boolean. The setter's exception is reported the same way as
        // for the getter in case 23.
        case 24:
            try {
                boolean precision18 = in.read_boolean();
                this.setPreserveColPrecision(precision18);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 25:
            try {
                boolean $result = false;
                $result = this.getPreserveGrants();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 26:
            try {
                boolean preserveGrants13 = in.read_boolean();
                this.setPreserveGrants(preserveGrants13);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 27:
            try {
                boolean $result = false;
                $result = this.getMatchConstsByDef();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 28:
            try {
                boolean $result = false;
                $result = this.getMatchConstsIgnoreNames();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 29:
            try {
                boolean byDef21 = in.read_boolean();
                boolean ignoreNames22 = in.read_boolean();
                this.setMatchConstsByDef(byDef21, ignoreNames22);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 30:
            try {
                boolean $result = false;
                $result = this.getPreserveConstraints();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 31:
            try {
                boolean constraints23 = in.read_boolean();
                this.setPreserveConstraints(constraints23);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 32:
            try {
                boolean $result = false;
                $result = this.getUpdSnapRefDates();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 33:
            try {
                boolean date24 = in.read_boolean();
                this.setUpdSnapRefDates(date24);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // Unlike the neighbouring accessors, getManuelCreating and setManuelCreating declare no
        // user exception. Case 34 therefore only scopes its result in braces, and case 35 runs
        // unbraced.
        case 34:
            {
                boolean $result = false;
                $result = this.getManuelCreating();
                out = rh.createReply();
                out.write_boolean($result);
            }
            break;

        case 35:
            boolean manuelCreating25 = in.read_boolean();
            this.setManuelCreating(manuelCreating25);
            out = rh.createReply();
            break;

        // Dates come back as wstrings. Their format is whatever getModifiedDate and getCreateDate
        // return, and this case passes it through untouched.
        case 36:
            {
                String $result = null;
                $result = this.getModifiedDate();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        case 37:
            {
                String $result = null;
                $result = this.getCreateDate();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        // Cases 38 through 45 pair each flag setter with its getter. Like the earlier accessors,
        // each reports only VboInsufficientInitException.
        case 38:
            try {
                boolean copyData29 = in.read_boolean();
                this.setCopyDataState(copyData29);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 39:
            try {
                boolean $result = false;
                $result = this.getCopyDataState();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 40:
            try {
                boolean $result = false;
                $result = this.getDoLogicalSQLCompareState();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 41:
            try {
                boolean doLogicalSQLCompare31 = in.read_boolean();
                this.setDoLogicalSQLCompareState(doLogicalSQLCompare31);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 42:
            try {
                boolean $result = false;
                $result = this.getOnlineReorgEnabled();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 43:
            try {
                boolean onlineReorgEnabled33 = in.read_boolean();
                this.setOnlineReorgEnabled(onlineReorgEnabled33);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 44:
            try {
                boolean $result = false;
                $result = this.getOnlineReorgMethodPrimary();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 45:
            try {
                boolean onlineReorgPrimary35 = in.read_boolean();
                this.setOnlineReorgMethodPrimary(onlineReorgPrimary35);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // getVersionNo takes an int offset and can fail in three declared ways: VdbSQLException,
        // VdbLostConnectionException or VboInsufficientInitException. Each caught type is written
        // with its own helper, so the client can tell them apart by the repository id that starts
        // the exception reply.
        case 46:
            try {
                int offset34 = in.read_long();
                int $result = 0;
                $result = this.getVersionNo(offset34);
                out = rh.createReply();
                out.write_long($result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // Unlike getVersionNo, getCurrentVersionNo takes no offset and declares no exception.
        // Nothing is read from the stream, and this case cannot produce an exception reply.
        case 47:
            {
                int $result = 0;
                $result = this.getCurrentVersionNo();
                out = rh.createReply();
                out.write_long($result);
            }
            break;

        // The version list is a two-dimensional string array written with the Vboz result-set
        // helper. executeQuery in case 73 writes the same Java type with the Vdb helper instead,
        // so each client must decode with the helper that matches its operation. The cast on the
        // initial null only gives it the array type, and the call's result replaces it.
        case 48:
            try {
                String[][] $result = (String[][])null;
                $result = this.getVersions();
                out = rh.createReply();
                VbozStringResultSetHelper.write(out, $result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // Owner is read before name, matching the parameter order of getPlanIdGivenOwnerandName.
        // Both are wstrings, so reversing the reads would not fail while unmarshaling but would
        // pass each value to the wrong parameter.
        case 49:
            try {
                String owner38 = in.read_wstring();
                String name39 = in.read_wstring();
                int $result = 0;
                $result = 
                        this.getPlanIdGivenOwnerandName(owner38, 
                                name39);
                out = rh.createReply();
                out.write_long($result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // removeVersion receives the version as a wstring, not a number, and only
        // VboDataSourceUpdateException is caught.
        case 50:
            try {
                String version40 = in.read_wstring();
                this.removeVersion(version40);
                out = rh.createReply();
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // showLatestVersion has the same three-exception set as getVersionNo. The method-type
        // string is passed on as read, and the boolean result is the whole reply body.
        case 51:
            try {
                String methodType32 = in.read_wstring();
                boolean $result = false;
                $result = this.showLatestVersion(methodType32);
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // getMinDetails takes an int design id and returns rows through the same Vboz result-set
        // helper as getVersions. It reports VboDataSourceUpdateException rather than the Vdb
        // database exceptions.
        case 52:
            try {
                int designId32 = in.read_long();
                String[][] $result = (String[][])null;
                $result = this.getMinDetails(designId32);
                out = rh.createReply();
                VbozStringResultSetHelper.write(out, $result);
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The percentage arrives as a 32-bit int, and this case passes any value, such as -5 or
        // 500, to setDataMoverPercentage as is.
        case 53:
            try {
                int percentage41 = in.read_long();
                this.setDataMoverPercentage(percentage41);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 54:
            try {
                int $result = 0;
                $result = this.getDataMoverPercentage();
                out = rh.createReply();
                out.write_long($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The PMO attributes struct is unmarshaled whole by its helper before the setter runs.
        // Case 56 writes it back with the same helper, so both directions share one field layout.
        case 55:
            try {
                VbozPMOAttributes pmoAttributes42 = 
                    VbozPMOAttributesHelper.read(in);
                this.setPMOAttributes(pmoAttributes42);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 56:
            try {
                VbozPMOAttributes $result = null;
                $result = this.getPMOAttributes();
                out = rh.createReply();
                VbozPMOAttributesHelper.write(out, $result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The active flag for PMO is one boolean. Its getter is case 58, and both report
        // VboInsufficientInitException.
        case 57:
            try {
                boolean active34 = in.read_boolean();
                this.setPMOActive(active34);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 58:
            try {
                boolean $result = false;
                $result = this.getPMOActive();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The storage scale travels as a 32-bit int in both directions. Case 60 passes any value
        // read to setStorageScale unchanged.
        case 59:
            try {
                int $result = 0;
                $result = this.getStorageScale();
                out = rh.createReply();
                out.write_long($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 60:
            try {
                int scale44 = in.read_long();
                this.setStorageScale(scale44);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The statistics flag is set here and read back in case 62. Both cases share the
        // insufficient-init exception reply.
        case 61:
            try {
                boolean stats45 = in.read_boolean();
                this.setPropagateStatistics(stats45);
                out = rh.createReply();
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 62:
            try {
                boolean $result = false;
                $result = this.getPropagateStatistics();
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // addToDataSource takes no arguments and can raise either VboDataSourceUpdateException or
        // VboInsufficientInitException, and each gets its own exception reply.
        case 63:
            try {
                this.addToDataSource();
                out = rh.createReply();
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // getSQLText and getDefinitionText in the next case both return wstrings and share the
        // insufficient-init exception.
        case 64:
            try {
                String $result = null;
                $result = this.getSQLText();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        case 65:
            try {
                String $result = null;
                $result = this.getDefinitionText();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // getDBName and getDBUsername declare no exceptions. By contrast, getDBVersion in case 68
        // and the other database-query operations after it report VdbSQLException and
        // VdbLostConnectionException.
        case 66:
            {
                String $result = null;
                $result = this.getDBName();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        case 67:
            {
                String $result = null;
                $result = this.getDBUsername();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        case 68:
            try {
                String $result = null;
                $result = this.getDBVersion();
                out = rh.createReply();
                out.write_wstring($result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // compareDBVersionTo returns an int written as an IDL long. This case passes it through
        // without interpreting its sign or size.
        case 69:
            try {
                String version52 = in.read_wstring();
                int $result = 0;
                $result = this.compareDBVersionTo(version52);
                out = rh.createReply();
                out.write_long($result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The product option here is named by a wstring, whereas isOptionSupported in case 76
        // identifies its option by a short code.
        case 70:
            try {
                String option54 = in.read_wstring();
                boolean $result = false;
                $result = this.getDBProductOption(option54);
                out = rh.createReply();
                out.write_boolean($result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // setObjectList declares no exception. The whole string sequence is read before the call,
        // using the parent vbo package's helper.
        case 71:
            String[] objectList55 = 
                oracle.sysman.vbo.stringSeqHelper.read(in);
            this.setObjectList(objectList55);
            out = rh.createReply();
            break;

        // The result local here has its own name rather than $result, but the brace block still
        // keeps it out of the shared switch scope.
        case 72:
            {
                boolean batchUpdateMode56 = false;
                batchUpdateMode56 = this.isBatchUpdateMode();
                out = rh.createReply();
                out.write_boolean(batchUpdateMode56);
            }
            break;

        // The query text goes to executeQuery unchanged, and the rows return through the Vdb
        // result-set helper. SQL errors and lost connections each produce their own exception
        // reply.
        case 73:
            try {
                String query57 = in.read_wstring();
                String[][] $result = (String[][])null;
                $result = this.executeQuery(query57);
                out = rh.createReply();
                VdbStringResultSetHelper.write(out, $result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The query text is read before the bind list, and the bind values arrive as a string
        // array through the parameter-list helper. The servant receives both together, and the
        // result set goes back through the same Vdb helper as in case 73.
        case 74:
            try {
                String query58 = in.read_wstring();
                String[] binds59 = VdbParamListHelper.read(in);
                String[][] $result = (String[][])null;
                $result = this.executeQueryWithBinds(query58, binds59);
                out = rh.createReply();
                VdbStringResultSetHelper.write(out, $result);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // doValidate reports a failed validation as VboValidateException, which becomes an
        // exception reply; otherwise the reply is empty.
        case 75:
            try {
                this.doValidate();
                out = rh.createReply();
            } catch (VboValidateException $ex) {
                out = rh.createExceptionReply();
                VboValidateExceptionHelper.write(out, $ex);
            }
            break;

        // The option code is an IDL short, read with read_short into a 16-bit Java short. Reading
        // it with read_long would consume four bytes and misalign every later read in the stream.
        case 76:
            try {
                short option60 = in.read_short();
                boolean supported61 = false;
                supported61 = this.isOptionSupported(option60);
                out = rh.createReply();
                out.write_boolean(supported61);
            } catch (VdbSQLException $ex) {
                out = rh.createExceptionReply();
                VdbSQLExceptionHelper.write(out, $ex);
            } catch (VdbLostConnectionException $ex) {
                out = rh.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // userHasSYSDBAPrivilege returns an int, not a boolean, so the reply carries a 32-bit
        // value, and this case passes it on without mapping it to true or false.
        case 77:
            {
                int $result = 0;
                $result = this.userHasSYSDBAPrivilege();
                out = rh.createReply();
                out.write_long($result);
            }
            break;

        // hasAdditionalDbappsPrivs reads nothing and declares no exception. Its boolean is the
        // entire reply.
        case 78:
            {
                boolean hasPrivs62 = false;
                hasPrivs62 = this.hasAdditionalDbappsPrivs();
                out = rh.createReply();
                out.write_boolean(hasPrivs62);
            }
            break;

        // Three in-arguments are read in order: two ints and then a wstring. The IntHolder is an
        // out parameter, so nothing is read from the stream for it.
        case 79:
            try {
                int detailLevel63 = in.read_long();
                int numObjs64 = in.read_long();
                String objectList63 = in.read_wstring();
                // If the servant never sets status68.value, the reply carries 0 for it.
                IntHolder status68 = new IntHolder();
                String $result = null;
                $result = 
                        this.generateReport(detailLevel63, numObjs64, objectList63, 
                                            status68);
                // The reply body puts the return value first and the out parameter after it, the
                // order a CORBA client decodes them in. For example, a report string "x" with
                // status 3 goes out as the wstring "x" followed by the long 3.
                out = rh.createReply();
                out.write_wstring($result);
                out.write_long(status68.value);
            } catch (VboInitFailureException $ex) {
                out = rh.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, $ex);
            }
            break;

        // setSession reads two object references, first the server and then the CORBA session, and
        // declares no exception.
        case 80:
            VboServer server65 = VboServerHelper.read(in);
            VdbCORBASession session65 = 
                VdbCORBASessionHelper.read(in);
            this.setSession(server65, session65);
            out = rh.createReply();
            break;

        // getCORBASession returns the session reference or raises SessionNotFoundException, which
        // is sent back as a user exception.
        case 81:
            try {
                VdbCORBASession $result = null;
                $result = this.getCORBASession();
                out = rh.createReply();
                VdbCORBASessionHelper.write(out, $result);
            } catch (SessionNotFoundException $ex) {
                out = rh.createExceptionReply();
                SessionNotFoundExceptionHelper.write(out, $ex);
            }
            break;

        // init receives its flags as a single int, which this case passes on without inspecting.
        // Failure is reported as VboInitFailureException.
        case 82:
            try {
                int flags68 = in.read_long();
                this.init(flags68);
                out = rh.createReply();
            } catch (VboInitFailureException $ex) {
                out = rh.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, $ex);
            }
            break;

        case 83:
            // reinit reads no arguments and shares init's failure exception.
            try {
                this.reinit();
                out = rh.createReply();
            } catch (VboInitFailureException $ex) {
                out = rh.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, $ex);
            }
            break;

        // updateDataSource can raise any of three exceptions. Only the one actually thrown
        // matters: the servant's call ends at that throw, and the matching catch builds the single
        // exception reply.
        case 84:
            try {
                boolean force70 = in.read_boolean();
                this.updateDataSource(force70);
                out = rh.createReply();
            } catch (VboValidateException $ex) {
                out = rh.createExceptionReply();
                VboValidateExceptionHelper.write(out, $ex);
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // removeFromDataSource reports failure only through VboDataSourceUpdateException.
        case 85:
            try {
                this.removeFromDataSource();
                out = rh.createReply();
            } catch (VboDataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // The other object arrives as a VboObject reference. The comparison is left entirely to
        // sameBaseObject, and the boolean it returns is the only reply content.
        case 86:
            {
                VboObject object71 = VboObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameBaseObject(object71);
                out = rh.createReply();
                out.write_boolean($result);
            }
            break;

        case 87:
            boolean useSimpleDiff72 = in.read_boolean();
            this.useSimpleDiff(useSimpleDiff72);
            out = rh.createReply();
            break;

        // getObjectMods and applyDiffs in case 89 use the byte-array helper from the VboObject
        // package, unlike setScopeSpec and getScopeSpec, which use this package's helper.
        case 88:
            {
                byte[] $result = null;
                $result = this.getObjectMods();
                out = rh.createReply();
                byteArrayHelper.write(out, $result);
            }
            break;

        // applyDiffs reads a byte array, returns another, and can raise
        // VboInsufficientInitException. The returned array is written only after the call
        // succeeds.
        case 89:
            try {
                byte[] diffs81 = byteArrayHelper.read(in);
                byte[] $result = null;
                $result = this.applyDiffs(diffs81);
                out = rh.createReply();
                byteArrayHelper.write(out, $result);
            } catch (VboInsufficientInitException $ex) {
                out = rh.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // initialize and reinitialize report failure with the admin-object InitFailureException,
        // not the Vbo-prefixed one that init and reinit use in cases 82 and 83.
        case 90:
            try {
                int flags75 = in.read_long();
                this.initialize(flags75);
                out = rh.createReply();
            } catch (InitFailureException $ex) {
                out = rh.createExceptionReply();
                InitFailureExceptionHelper.write(out, $ex);
            }
            break;

        case 91:
            try {
                this.reinitialize();
                out = rh.createReply();
            } catch (InitFailureException $ex) {
                out = rh.createExceptionReply();
                InitFailureExceptionHelper.write(out, $ex);
            }
            break;

        // revert declares no exception, so nothing is caught; any runtime exception escaping it
        // leaves _invoke and is handled by the ORB.
        case 92:
            this.revert();
            out = rh.createReply();
            break;

        // commit takes a force flag and reports failure with the three admin-object exceptions. A
        // single call throws at most one of them, so exactly one exception reply is built.
        case 93:
            try {
                boolean force78 = in.read_boolean();
                this.commit(force78);
                out = rh.createReply();
            } catch (ValidateException $ex) {
                out = rh.createExceptionReply();
                ValidateExceptionHelper.write(out, $ex);
            } catch (DataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                DataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            } catch (InsufficientInitException $ex) {
                out = rh.createExceptionReply();
                InsufficientInitExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // remove takes no arguments and can only answer with an empty reply or an admin-object
        // DataSourceUpdateException.
        case 94:
            try {
                this.remove();
                out = rh.createReply();
            } catch (DataSourceUpdateException $ex) {
                out = rh.createExceptionReply();
                DataSourceUpdateExceptionHelper.write(out, 
                    $ex);
            }
            break;

        // getRemoveWarning returns a wstring and declares nothing, so this case always builds a
        // normal reply when the call returns.
        case 95:
            {
                String $result = null;
                $result = this.getRemoveWarning();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        // isCreating, and isModified in the next case, read nothing from the stream and each
        // return one boolean from the servant.
        case 96:
            {
                boolean $result = false;
                $result = this.isCreating();
                out = rh.createReply();
                out.write_boolean($result);
            }
            break;

        case 97:
            {
                boolean $result = false;
                $result = this.isModified();
                out = rh.createReply();
                out.write_boolean($result);
            }
            break;

        // setName reads one wstring and declares no exception, so the reply is always empty once
        // the call returns.
        case 98:
            String name82 = in.read_wstring();
            this.setName(name82);
            out = rh.createReply();
            break;

        case 99:
            {
                String $result = null;
                $result = this.getName();
                out = rh.createReply();
                out.write_wstring($result);
            }
            break;

        // sameDataSourceObject receives a ServerObject reference, the base interface that comes
        // last in the id list, so any object of that family can be passed for comparison.
        case 100:
            {
                ServerObject dataSourceObj84 = 
                    ServerObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameDataSourceObject(dataSourceObj84);
                out = rh.createReply();
                out.write_boolean($result);
            }
            break;

        // cleanUp takes no arguments and declares no exception; like the other void calls, it
        // answers with an empty reply.
        case 101:
            this.cleanUp();
            out = rh.createReply();
            break;

        // Reached only if the table held a number with no case label. Every number from 0 to 101
        // has one, so a known name never gets here, and the same system exception as for an
        // unknown name is raised.
        default:
            throw new BAD_OPERATION(0, 
                    CompletionStatus.COMPLETED_MAYBE);
        }

        // The ORB sends whichever stream the chosen case built, either a normal reply or an
        // exception reply.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = { "IDL:oracle/sysman/vbo/vboz/VbozBaseline:1.0", 
                                      "IDL:oracle/sysman/vbo/vboz/VbozPlan:1.0", 
                                      "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", 
                                      "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
                                      "IDL:oracle/sysman/vbo/VboObject:1.0", 
                                      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

    /**
     * Reports the repository ids this servant supports, with the most derived interface first and
     * the admin-object ServerObject last. A clone is returned so that a caller who changes the
     * array cannot alter the static list shared by every instance.
     */
    public String[] _ids() {
        return __ids.clone();
    }

} // class _VbozBaselineImplBase
