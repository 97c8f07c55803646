/*
 * Serves remote calls on a reorganization job object by matching each incoming operation name to a
 * numbered case, reading that operation's arguments from the request stream, calling the matching
 * abstract method a subclass implements, and writing the result into a reply. The static _methods
 * table is filled once when the class loads and is only read afterwards, so every request shares
 * it, and its numbers must stay in step with the case labels in _invoke. Checked exceptions that
 * an operation declares are caught in its own case and written into an exception reply. _ids
 * reports the repository ids the object answers to.
 */
package oracle.sysman.vdkb.rew;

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
import oracle.sysman.vbo.VboDBJobObjectPackage.byteSeqHelper;
import oracle.sysman.vbo.VboDBJobObjectPackage.stringSeqHelper;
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
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionTypeHelper;

/**
 * The class stays abstract because it implements none of the VdkbReorgObject operations itself,
 * only the request dispatch in _invoke. A concrete servant must extend it and provide every method
 * the switch calls, and the ORB reaches that servant through the InvokeHandler contract.
 */
public abstract class _VdkbReorgObjectImplBase extends org.omg.CORBA.portable.ObjectImpl implements VdkbReorgObject,org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Maps each operation name, spelled exactly as it arrives in a request, to the number of the
     * case that handles it in _invoke. For example, a request named "getScript" looks up 17 and
     * runs case 17. Hashtable is synchronized, but this table is written only in the static block
     * below and only read afterwards.
     */
    static private java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Numbers run from 0 to 79 without gaps, one per name. A new operation needs an entry here
        // and a case with the same number in _invoke; without the case it falls to the default
        // branch, and with a wrong number it runs another operation's code.
        _methods.put("saveSelectiveState", new Integer(0));
        _methods.put("getTargetName", new Integer(1));
        _methods.put("setTargetName", new Integer(2));
        _methods.put("setReorgOption", new Integer(3));
        _methods.put("getReorgOption", new Integer(4));
        _methods.put("setUsingScratchTS", new Integer(5));
        _methods.put("isUsingScratchTS", new Integer(6));
        _methods.put("setScratchTS", new Integer(7));
        _methods.put("getScratchTS", new Integer(8));
        _methods.put("getJobName", new Integer(9));
        _methods.put("setJobName", new Integer(10));
        _methods.put("getJobDescription", new Integer(11));
        _methods.put("setJobDescription", new Integer(12));
        _methods.put("getTargets", new Integer(13));
        _methods.put("setTargets", new Integer(14));
        _methods.put("getCommitMode", new Integer(15));
        _methods.put("setCommitMode", new Integer(16));
        _methods.put("getScript", new Integer(17));
        _methods.put("setScript", new Integer(18));
        _methods.put("getInputFileData", new Integer(19));
        _methods.put("setInputFileData", new Integer(20));
        _methods.put("getParameters", new Integer(21));
        _methods.put("setParameters", new Integer(22));
        _methods.put("getScheduleToken", new Integer(23));
        _methods.put("setScheduleToken", new Integer(24));
        _methods.put("initObjectForJob", new Integer(25));
        _methods.put("serializeObjectForJob", new Integer(26));
        _methods.put("isShowIntroPage", new Integer(27));
        _methods.put("setShowIntroPage", new Integer(28));
        _methods.put("getTclForDebugPuts", new Integer(29));
        _methods.put("isTclModeDebug", new Integer(30));
        _methods.put("setTclModeDebug", new Integer(31));
        _methods.put("isDescriptionFieldChanged", new Integer(32));
        _methods.put("setDescriptionFieldChanged", new Integer(33));
        _methods.put("getTargetTypes", new Integer(34));
        _methods.put("setTargetTypes", new Integer(35));
        _methods.put("getAllTargetsOfTypeDatabase", new Integer(36));
        _methods.put("setAllTargetsOfTypeDatabase", new Integer(37));
        _methods.put("setDirectExecuteMode", new Integer(38));
        _methods.put("getDirectExecuteMode", new Integer(39));
        _methods.put("getOther", new Integer(40));
        _methods.put("setOther", new Integer(41));
        _methods.put("getSQLText", new Integer(42));
        _methods.put("getDefinitionText", new Integer(43));
        _methods.put("getDBName", new Integer(44));
        _methods.put("getDBUsername", new Integer(45));
        _methods.put("getDBVersion", new Integer(46));
        _methods.put("compareDBVersionTo", new Integer(47));
        _methods.put("getDBProductOption", new Integer(48));
        _methods.put("setObjectList", new Integer(49));
        _methods.put("isBatchUpdateMode", new Integer(50));
        _methods.put("executeQuery", new Integer(51));
        _methods.put("executeQueryWithBinds", new Integer(52));
        _methods.put("doValidate", new Integer(53));
        _methods.put("isOptionSupported", new Integer(54));
        _methods.put("userHasSYSDBAPrivilege", new Integer(55));
        _methods.put("hasAdditionalDbappsPrivs", new Integer(56));
        _methods.put("generateReport", new Integer(57));
        _methods.put("setSession", new Integer(58));
        _methods.put("getCORBASession", new Integer(59));
        _methods.put("init", new Integer(60));
        _methods.put("reinit", new Integer(61));
        _methods.put("updateDataSource", new Integer(62));
        _methods.put("removeFromDataSource", new Integer(63));
        _methods.put("sameBaseObject", new Integer(64));
        _methods.put("useSimpleDiff", new Integer(65));
        _methods.put("getObjectMods", new Integer(66));
        _methods.put("applyDiffs", new Integer(67));
        _methods.put("initialize", new Integer(68));
        _methods.put("reinitialize", new Integer(69));
        _methods.put("revert", new Integer(70));
        _methods.put("commit", new Integer(71));
        _methods.put("remove", new Integer(72));
        _methods.put("getRemoveWarning", new Integer(73));
        _methods.put("isCreating", new Integer(74));
        _methods.put("isModified", new Integer(75));
        _methods.put("setName", new Integer(76));
        _methods.put("getName", new Integer(77));
        _methods.put("sameDataSourceObject", new Integer(78));
        _methods.put("cleanUp", new Integer(79));
    }
    /**
     * Repository ids returned by _ids, starting with the most derived interface and followed by
     * the interfaces it extends, down to ServerObject. The ORB can use this list to answer whether
     * the object supports a given interface type.
     */
    private static String[] __ids = {
        "IDL:oracle/sysman/vdkb/rew/VdkbReorgObject:1.0",
        "IDL:oracle/sysman/vbo/VboDBJobObject:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * The ORB calls this once per request with the operation name, a stream positioned at the
     * marshalled arguments, and a handler that builds the reply. Each case must read its arguments
     * in the order and with the types the client wrote them, or every later read gets misaligned
     * data.
     */
    @Override
    public org.omg.CORBA.portable.OutputStream _invoke(
                                                        String $method,
                                                        org.omg.CORBA.portable.InputStream in,
                                                        org.omg.CORBA.portable.ResponseHandler $rh
                                                      )
    {
        
        // Each case sets this from createReply or createExceptionReply before its break, so a name
        // found in the table leads to a started reply unless an exception escapes first.
        org.omg.CORBA.portable.OutputStream out = null;
        // Hashtable.get returns null for a name that is not a key, which the next check turns into
        // an error.
        Integer __method = (Integer)_methods.get($method);
        // An unknown operation name raises BAD_OPERATION with COMPLETED_MAYBE. This is a CORBA
        // system exception, which the ORB reports to the caller in place of a normal reply.
        if(__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // The case numbers below are the values stored for each name in _methods, so the switch
        // depends on that table staying in step.
        switch(__method.intValue())
        {
       
            case 0: // saveSelectiveState
            {
                // The IDL long arrives as a 32-bit Java int. saveSelectiveState declares no
                // checked exception, since none is caught, so there is no try block and any
                // runtime failure goes straight to the ORB.
                int l = in.read_long();
                saveSelectiveState(l);
                // The reply is created only after the call returns, and it has no body because the
                // operation returns nothing.
                out = $rh.createReply();
                break;
            }
            case 1: // getTargetName
            {
                // Most cases follow this pattern: the servant method runs before createReply. If
                // it throws VboInsufficientInitException, no normal reply has been started yet, so
                // the catch can open an exception reply in its place.
                try {
                    String t = null;
                    t = this.getTargetName();
                    out = $rh.createReply();
                    // The result is written only after createReply, because the reply header has
                    // to come before the body in the stream.
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    // createExceptionReply starts a reply marked as carrying a user exception. The
                    // helper then writes the exception so the client stub can throw the same type
                    // again.
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 2: // setTargetName
            {
                try {
                    // Reading the argument sits inside the try, but the catch only covers the
                    // declared exception. A failure while reading raises a CORBA system exception,
                    // which passes through untouched.
                    String t = in.read_wstring();
                    this.setTargetName(t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 3: // setReorgOption
            {
                try {
                    // ReorgOptionTypeHelper reads the IDL type ReorgOptionType; its layout on the
                    // wire is defined by that helper.
                    ReorgOptionType _type = ReorgOptionTypeHelper.read(in);
                    this.setReorgOption(_type);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 4: // getReorgOption
            {
                try {
                    ReorgOptionType _tret = null;
                    _tret = this.getReorgOption();
                    out = $rh.createReply();
                    // The value is written with the same helper that case 3 reads with, so a value
                    // sent to setReorgOption and returned by getReorgOption has one wire form.
                    ReorgOptionTypeHelper.write(out, _tret);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 5: // setUsingScratchTS
            {
                try {
                    // An IDL boolean is a single octet on the wire and becomes a Java boolean
                    // here.
                    boolean usingScratchTS = in.read_boolean();
                    this.setUsingScratchTS(usingScratchTS);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 6: // isUsingScratchTS
            {
                try {
                    // The false starting value is never sent. The call overwrites it, and if the
                    // call throws, the catch writes an exception reply instead.
                    boolean b = false;
                    b = this.isUsingScratchTS();
                    out = $rh.createReply();
                    out.write_boolean(b);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 7: // setScratchTS
            {
                try {
                    // Every single string argument and result in this dispatcher uses read_wstring
                    // or write_wstring, so a client must send wide strings here, not plain IDL
                    // strings.
                    String s = in.read_wstring();
                    this.setScratchTS(s);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 8: // getScratchTS
            {
                try {
                    String t = null;
                    // Getter and setter cases for the same value use the same wire type, so a
                    // value read in case 7 is sent back in the same form in case 8.
                    t = this.getScratchTS();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 9: // getJobName
            {
                try {
                    String t = null;
                    t = this.getJobName();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 10: // setJobName
            {
                try {
                    // Cases 9 to 12 follow the same pattern for the job name and description: one
                    // wstring in or out, with VboInsufficientInitException as the only declared
                    // failure.
                    String t = in.read_wstring();
                    this.setJobName(t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 11: // getJobDescription
            {
                try {
                    String t = null;
                    t = this.getJobDescription();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 12: // setJobDescription
            {
                try {
                    String t = in.read_wstring();
                    this.setJobDescription(t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 13: // getTargets
            {
                try {
                    String[] t = null;
                    // The string array is written as an IDL sequence by the VboDBJobObjectPackage
                    // stringSeqHelper: its length first, then each element.
                    t = this.getTargets();
                    out = $rh.createReply();
                    stringSeqHelper.write(out, t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 14: // setTargets
            {
                try {
                    // The list is read with the same helper that case 13 writes with, so the
                    // target list passes between setTargets and getTargets in one format.
                    String[] _t = stringSeqHelper.read(in);
                    this.setTargets(_t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 15: // getCommitMode
            {
                try {
                    int commitMode = 0;
                    commitMode = this.getCommitMode();
                    out = $rh.createReply();
                    // The commit mode is sent as an IDL long, a 32-bit int. What each value means
                    // is left to the servant.
                    out.write_long(commitMode);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 16: // setCommitMode
            {
                try {
                    // The int read here is the same 32-bit form that case 15 writes, so a mode set
                    // by this call comes back unchanged in width.
                    int commitMode = in.read_long();
                    this.setCommitMode(commitMode);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 17: // getScript
            {
                try {
                    String t = null;
                    // The script text is a single wstring in both directions (cases 17 and 18), so
                    // its length is limited only by what the ORB accepts for one string.
                    t = this.getScript();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 18: // setScript
            {
                try {
                    String t = in.read_wstring();
                    this.setScript(t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 19: // getInputFileData
            {
                try {
                    String[] p = null;
                    // Input file data is a string sequence, unlike the single-string script and
                    // parameters, and it uses the same helper as the target lists.
                    p = this.getInputFileData();
                    out = $rh.createReply();
                    stringSeqHelper.write(out, p);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 20: // setInputFileData
            {
                try {
                    String[] _p = stringSeqHelper.read(in);
                    this.setInputFileData(_p);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 21: // getParameters
            {
                try {
                    String t = null;
                    // Parameters travel as one wstring rather than a sequence. Any structure
                    // inside the text is parsed by the servant.
                    t = this.getParameters();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 22: // setParameters
            {
                try {
                    String t = in.read_wstring();
                    this.setParameters(t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 23: // getScheduleToken
            {
                try {
                    String t = null;
                    // The schedule token is a plain wstring in both directions (cases 23 and 24).
                    // This dispatcher does not check or interpret its contents.
                    t = this.getScheduleToken();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 24: // setScheduleToken
            {
                try {
                    String v = in.read_wstring();
                    this.setScheduleToken(v);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 25: // initObjectForJob
            {
                // There is no try block, since initObjectForJob declares no checked exception. The
                // bytes are read with the VboDBJobObjectPackage byteSeqHelper, the same helper
                // case 26 writes with, so bytes returned by serializeObjectForJob can be passed
                // straight back here.
                byte $bb[] = byteSeqHelper.read(in);
                this.initObjectForJob($bb);
                out = $rh.createReply();
                break;
            }
            case 26: // serializeObjectForJob
            {
                byte $bb[] = null;
                // serializeObjectForJob declares no checked exception either. Its byte array is
                // written as a sequence after the reply header.
                $bb = this.serializeObjectForJob();
                out = $rh.createReply();
                byteSeqHelper.write(out, $bb);
                break;
            }
            case 27: // isShowIntroPage
            {
                try {
                    // The two strings are read in parameter order, page first and then vendor. A
                    // client writing them the other way round would swap the arguments with no
                    // error.
                    String page = in.read_wstring();
                    String vendor = in.read_wstring();
                    boolean showIntro = false;
                    showIntro = this.isShowIntroPage(page, vendor);
                    out = $rh.createReply();
                    out.write_boolean(showIntro);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 28: // setShowIntroPage
            {
                try {
                    String page = in.read_wstring();
                    String vendor = in.read_wstring();
                    // The new flag comes third in the request, after the same page and vendor
                    // strings that case 27 reads.
                    boolean showIntro = in.read_boolean();
                    this.setShowIntroPage(page, vendor, showIntro);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 29: // getTclForDebugPuts
            {
                // Cases 29 to 33 call methods that declare no checked exceptions, so none of them
                // has a try block and each reply carries only its result, if any.
                String t = null;
                t = this.getTclForDebugPuts();
                out = $rh.createReply();
                out.write_wstring(t);
                break;
            }
            case 30: // isTclModeDebug
            {
                boolean b = false;
                b = this.isTclModeDebug();
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 31: // setTclModeDebug
            {
                // The boolean read here is the value case 30 reports through isTclModeDebug.
                boolean tclModeDebug = in.read_boolean();
                this.setTclModeDebug(tclModeDebug);
                out = $rh.createReply();
                break;
            }
            case 32: // isDescriptionFieldChanged
            {
                boolean b = false;
                b = this.isDescriptionFieldChanged();
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 33: // setDescriptionFieldChanged
            {
                // The flag is passed as given. This dispatcher does not compare it with the
                // current value from case 32.
                boolean t = in.read_boolean();
                this.setDescriptionFieldChanged(t);
                out = $rh.createReply();
                break;
            }
            case 34: // getTargetTypes
            {
                try {
                    String[] t = null;
                    // Target types use the same string sequence form as targets in cases 13 and
                    // 14.
                    t = this.getTargetTypes();
                    out = $rh.createReply();
                    stringSeqHelper.write(out, t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 35: // setTargetTypes
            {
                try {
                    String[] _t = stringSeqHelper.read(in);
                    this.setTargetTypes(_t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 36: // getAllTargetsOfTypeDatabase
            {
                try {
                    String[] t = null;
                    // The name describes the contents, but this code only passes a string sequence
                    // and marks missing initialization through the declared exception.
                    t = this.getAllTargetsOfTypeDatabase();
                    out = $rh.createReply();
                    stringSeqHelper.write(out, t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 37: // setAllTargetsOfTypeDatabase
            {
                try {
                    String[] _t = stringSeqHelper.read(in);
                    this.setAllTargetsOfTypeDatabase(_t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 38: // setDirectExecuteMode
            {
                // setDirectExecuteMode has no try block, while its getter in case 39 has one, so
                // only the getter can answer with VboInsufficientInitException.
                boolean directExecuteMode = in.read_boolean();
                this.setDirectExecuteMode(directExecuteMode);
                out = $rh.createReply();
                break;
            }
            case 39: // getDirectExecuteMode
            {
                try {
                    boolean b = false;
                    b = this.getDirectExecuteMode();
                    out = $rh.createReply();
                    out.write_boolean(b);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 40: // getOther
            {
                try {
                    String t = null;
                    // getOther and setOther pass one free-form wstring with the usual
                    // initialization exception.
                    t = this.getOther();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 41: // setOther
            {
                try {
                    String t = in.read_wstring();
                    this.setOther(t);
                    out = $rh.createReply();
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 42: // getSQLText
            {
                try {
                    String t = null;
                    // getSQLText and getDefinitionText in case 43 take no arguments and return one
                    // wstring each. They can fail only with VboInsufficientInitException.
                    t = this.getSQLText();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 43: // getDefinitionText
            {
                try {
                    String t = null;
                    t = this.getDefinitionText();
                    out = $rh.createReply();
                    out.write_wstring(t);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 44: // getDBName
            {
                // getDBName and getDBUsername, cases 44 and 45, have no exception path; their only
                // reply is one wstring.
                String s = null;
                s = this.getDBName();
                out = $rh.createReply();
                out.write_wstring(s);
                break;
            }
            case 45: // getDBUsername
            {
                String s = null;
                s = this.getDBUsername();
                out = $rh.createReply();
                out.write_wstring(s);
                break;
            }
            case 46: // getDBVersion
            {
                try {
                    String s = null;
                    // From here on, database calls can fail in two declared ways, VdbSQLException
                    // and VdbLostConnectionException. Each is caught separately and written with
                    // its own helper so the client receives the exact type.
                    s = this.getDBVersion();
                    out = $rh.createReply();
                    out.write_wstring(s);
                } catch(VdbSQLException ex){
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, ex);
                } catch(VdbLostConnectionException ex){
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }
            case 47: // compareDBVersionTo
            {
                try {
                    // The version string is the only argument. The int result is sent back as an
                    // IDL long, and its meaning is defined by the servant.
                    String versionStr = in.read_wstring();
                    int sign = 0;
                    sign = this.compareDBVersionTo(versionStr);
                    out = $rh.createReply();
                    out.write_long(sign);
                } catch(VdbSQLException ex){
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, ex);
                } catch(VdbLostConnectionException ex){
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }
            case 48: // getDBProductOption
            {
                try {
                    // The option name is read as a wstring, and the boolean answer comes back
                    // under the same two database exceptions.
                    String productOption = in.read_wstring();
                    boolean isEnabled = false;
                    isEnabled = this.getDBProductOption(productOption);
                    out = $rh.createReply();
                    out.write_boolean(isEnabled);
                } catch(VdbSQLException ex){
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, ex);
                } catch(VdbLostConnectionException ex){
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }
            case 49: // setObjectList
            {
                // This case reads with oracle.sysman.vbo.stringSeqHelper, which is written out in
                // full because it is a different class from the imported
                // VboDBJobObjectPackage.stringSeqHelper used by the other sequence cases.
                String[] objectList = oracle.sysman.vbo.stringSeqHelper.read(in);
                this.setObjectList(objectList);
                out = $rh.createReply();
                break;
            }
            case 50: // isBatchUpdateMode
            {
                boolean b = false;
                // isBatchUpdateMode takes no argument and declares no exception, so the reply is
                // just one boolean.
                b = this.isBatchUpdateMode();
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 51: // executeQuery
            {
                try {
                    // The query text arrives as a wstring. The result is a two-dimensional string
                    // array, rows of column values, written by VdbStringResultSetHelper.
                    String sql = in.read_wstring();
                    String output[][] = null;
                    output = this.executeQuery(sql);
                    out = $rh.createReply();
                    VdbStringResultSetHelper.write(out, output);
                } catch(VdbSQLException ex){
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, ex);
                } catch(VdbLostConnectionException ex){
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }
            case 52: // executeQueryWithBinds
            {
                try {
                    String sql = in.read_wstring();
                    // Bind values follow the SQL text in the request and are read by
                    // VdbParamListHelper as a string array. Matching them to the statement is left
                    // to the servant.
                    String binds[] = VdbParamListHelper.read(in);
                    String output[][] = null;
                    output = this.executeQueryWithBinds(sql, binds);
                    out = $rh.createReply();
                    VdbStringResultSetHelper.write(out, output);
                } catch(VdbSQLException ex){
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, ex);
                } catch(VdbLostConnectionException ex){
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }
            case 53: // doValidate
            {
                try {
                    // doValidate takes no arguments, and its only declared way to report failure
                    // is VboValidateException.
                    this.doValidate();
                    out = $rh.createReply();
                } catch(VboValidateException ex){
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, ex);
                }
                break;
            }
            case 54: // isOptionSupported
            {
                try {
                    // optionIndex is an IDL short, a signed 16-bit value read as a Java short. A
                    // client must send exactly two bytes here, not a long.
                    short optionIndex = in.read_short();
                    boolean b = false;
                    b = this.isOptionSupported(optionIndex);
                    out = $rh.createReply();
                    out.write_boolean(b);
                } catch(VdbSQLException ex){
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, ex);
                } catch(VdbLostConnectionException ex){
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }
            case 55: // userHasSYSDBAPrivilege
            {
                // userHasSYSDBAPrivilege returns an int rather than a boolean, sent as an IDL
                // long. It declares no exception, so there is no try block.
                int s = 0;
                s = this.userHasSYSDBAPrivilege();
                out = $rh.createReply();
                out.write_long(s);
                break;
            }
            case 56: // hasAdditionalDbappsPrivs
            {
                boolean b = false;
                // hasAdditionalDbappsPrivs takes no arguments, and its boolean is written after
                // the reply header.
                b = this.hasAdditionalDbappsPrivs();
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 57: // generateReport
            {
                try {
                    // type and level are read as two IDL longs and then name as a wstring,
                    // matching the order of the parameters.
                    int type = in.read_long();
                    int level = in.read_long();
                    String name = in.read_wstring();
                    // status is an out parameter. The IntHolder starts at 0, the servant may store
                    // a new value, and the dispatcher writes it after the return value. For
                    // example, a return of "R" with status.value set to 2 gives a reply holding
                    // the wstring "R" and then the long 2.
                    org.omg.CORBA.IntHolder status = new org.omg.CORBA.IntHolder();
                    String s = null;
                    s = this.generateReport(type, level, name, status);
                    out = $rh.createReply();
                    out.write_wstring(s);
                    out.write_long(status.value);
                } catch(VboInitFailureException ex){
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, ex);
                }
                break;
            }
            case 58: // setSession
            {
                // Two object references are read in parameter order, the server first and then the
                // session, each with its own helper.
                VboServer server = VboServerHelper.read(in);
                VdbCORBASession corbaSession = VdbCORBASessionHelper.read(in);
                this.setSession(server, corbaSession);
                out = $rh.createReply();
                break;
            }
            case 59: // getCORBASession
            {
                try {
                    VdbCORBASession _ret = null;
                    // getCORBASession reports a missing session through SessionNotFoundException,
                    // which is written with its helper like the other user exceptions.
                    _ret = this.getCORBASession();
                    out = $rh.createReply();
                    VdbCORBASessionHelper.write(out, _ret);
                } catch(SessionNotFoundException ex){
                    out = $rh.createExceptionReply();
                    SessionNotFoundExceptionHelper.write(out, ex);
                }
                break;
            }
            case 60: // init
            {
                try {
                    // connectionId is read as an IDL long. init reports failure only through
                    // VboInitFailureException.
                    int connectionId = in.read_long();
                    this.init(connectionId);
                    out = $rh.createReply();
                } catch(VboInitFailureException ex){
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, ex);
                }
                break;
            }
            case 61: // reinit
            {
                try {
                    // reinit takes no connection id. Its only declared failure is the same
                    // VboInitFailureException that init uses.
                    this.reinit();
                    out = $rh.createReply();
                } catch(VboInitFailureException ex){
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, ex);
                }
                break;
            }
            case 62: // updateDataSource
            {
                try {
                    // updateDataSource, like commit in case 71, catches three declared exceptions.
                    // Each one gets its own exception reply and helper, so whichever is thrown
                    // first is the one the client sees.
                    boolean useScratchPad = in.read_boolean();
                    this.updateDataSource(useScratchPad);
                    out = $rh.createReply();
                } catch(VboValidateException ex){
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, ex);
                } catch(VboDataSourceUpdateException ex){
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, ex);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 63: // removeFromDataSource
            {
                try {
                    // removeFromDataSource can fail only with VboDataSourceUpdateException;
                    // otherwise the reply is empty.
                    this.removeFromDataSource();
                    out = $rh.createReply();
                } catch(VboDataSourceUpdateException ex){
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, ex);
                }
                break;
            }
            case 64: // sameBaseObject
            {
                // The argument is an object reference read through VboObjectHelper, so the servant
                // receives a reference to the other object and not a copy of its state.
                VboObject x = VboObjectHelper.read(in);
                boolean b = false;
                b = this.sameBaseObject(x);
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 65: // useSimpleDiff
            {
                // The flag is the only argument, and the reply is empty. useSimpleDiff declares no
                // exception.
                boolean b = in.read_boolean();
                this.useSimpleDiff(b);
                out = $rh.createReply();
                break;
            }
            case 66: // getObjectMods
            {
                // The result is written with byteArrayHelper from VboObjectPackage, not the
                // byteSeqHelper used in cases 25 and 26.
                byte by[] = null;
                by = this.getObjectMods();
                out = $rh.createReply();
                byteArrayHelper.write(out, by);
                break;
            }
            case 67: // applyDiffs
            {
                try {
                    // The diff bytes are read and the servant's result bytes written with the same
                    // byteArrayHelper, so both directions share one format.
                    byte diff[] = byteArrayHelper.read(in);
                    byte after[] = null;
                    after = this.applyDiffs(diff);
                    out = $rh.createReply();
                    byteArrayHelper.write(out, after);
                } catch(VboInsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 68: // initialize
            {
                try {
                    // initialize and reinitialize use InitFailureException from the server
                    // package, while init and reinit in cases 60 and 61 use
                    // VboInitFailureException. Each pair writes its exception with its own helper.
                    int connectionId = in.read_long();
                    this.initialize(connectionId);
                    out = $rh.createReply();
                } catch(InitFailureException ex){
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, ex);
                }
                break;
            }
            case 69: // reinitialize
            {
                try {
                    this.reinitialize();
                    out = $rh.createReply();
                } catch(InitFailureException ex){
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, ex);
                }
                break;
            }
            case 70: // revert
            {
                // revert, and cleanUp in case 79, take no arguments, return nothing and declare no
                // exception, so their replies have no body.
                this.revert();
                out = $rh.createReply();
                break;
            }
            case 71: // commit
            {
                try {
                    // The flag is the only argument. commit can answer with one of three server
                    // package exceptions, each written with its own helper.
                    boolean flag = in.read_boolean();
                    this.commit(flag);
                    out = $rh.createReply();
                } catch(ValidateException ex){
                    out = $rh.createExceptionReply();
                    ValidateExceptionHelper.write(out, ex);
                } catch(DataSourceUpdateException ex){
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out, ex);
                } catch(InsufficientInitException ex){
                    out = $rh.createExceptionReply();
                    InsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }
            case 72: // remove
            {
                try {
                    // remove uses the server package DataSourceUpdateException, while
                    // removeFromDataSource in case 63 uses the Vbo variant.
                    this.remove();
                    out = $rh.createReply();
                } catch(DataSourceUpdateException ex){
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out, ex);
                }
                break;
            }
            case 73: // getRemoveWarning
            {
                String s = null;
                // The warning text is returned as one wstring with no exception path.
                s = this.getRemoveWarning();
                out = $rh.createReply();
                out.write_wstring(s);
                break;
            }
            case 74: // isCreating
            {
                boolean b = false;
                // isCreating and isModified, cases 74 and 75, each return one boolean and declare
                // no exception.
                b = this.isCreating();
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 75: // isModified
            {
                boolean b = false;
                b = this.isModified();
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 76: // setName
            {
                // The name is read as a wstring. This dispatcher does not check it for empty or
                // duplicate values.
                String name = in.read_wstring();
                this.setName(name);
                out = $rh.createReply();
                break;
            }
            case 77: // getName
            {
                String s = null;
                s = this.getName();
                out = $rh.createReply();
                out.write_wstring(s);
                break;
            }
            case 78: // sameDataSourceObject
            {
                // The argument is a ServerObject reference read through ServerObjectHelper and
                // passed to the servant unchanged.
                ServerObject x = ServerObjectHelper.read(in);
                boolean b = false;
                b = this.sameDataSourceObject(x);
                out = $rh.createReply();
                out.write_boolean(b);
                break;
            }
            case 79: // cleanUp
            {
                this.cleanUp();
                out = $rh.createReply();
                break;
            }

            // No name in the table reaches this branch while every number from 0 to 79 has a case.
            // It catches a table entry added without a matching case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // The ORB sends this stream to the client as the normal or exception reply.
        return out;
    }

    @Override
    public String[] _ids()
    {
        // A copy is returned so callers cannot change the shared static array. clone copies only
        // the array, but its String elements cannot be changed anyway.
        return __ids.clone();
    }
}
