/*
 * Client-side CORBA proxy that turns each VdkbReorgScriptGenerator call into a remote request.
 * Each method opens a request named after the operation, writes its arguments in declaration
 * order, invokes it, and reads any result from the reply. Server-raised user exceptions arrive as
 * ApplicationException; their repository ID is matched against the exceptions that method
 * declares, and a match is rebuilt with its Helper and rethrown, while any other ID becomes a
 * MARSHAL. A RemarshalException makes the method call itself with the same arguments, and a
 * finally block hands the reply stream back to the ORB on every path. The stub holds no instance
 * state beyond the ORB delegate inherited from ObjectImpl, which Java serialization carries as a
 * stringified object reference.
 */
package oracle.sysman.vdkb.rew;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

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
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ArrayOfReorgWIPMessageHelper;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfoSeqHelper;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTargetCredentialsHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extending ObjectImpl supplies _request, _invoke, _releaseReply and the delegate accessors, all
 * routed through the delegate bound to this instance. A stub whose delegate was never set cannot
 * issue any of these calls, because ObjectImpl throws BAD_OPERATION when the delegate is missing.
 */
public class _VdkbReorgScriptGeneratorStub extends ObjectImpl implements VdkbReorgScriptGenerator {

    /**
     * Sends savedState as a CORBA long, which is 32 bits and so holds any Java int, and expects no
     * result. The operation declares no user exceptions, so any ApplicationException the server
     * raises is turned into MARSHAL.
     */
    @Override
    public void saveSelectiveState(int savedState) {
        // Starts as null so the finally block has a value to pass even when _invoke throws before
        // any reply stream exists.
        InputStream _input = null;
        try {
            // The true argument asks for a two-way request, so _invoke waits for the server's
            // reply instead of returning at once.
            OutputStream _output = _request("saveSelectiveState", true);
            // Arguments must be written in exactly the order and encoding the server unmarshals
            // them; a mismatch corrupts every value that follows.
            _output.write_long(savedState);
            // _invoke returns the reply stream on normal completion. It throws
            // ApplicationException when the server raised a user exception, and RemarshalException
            // when the ORB needs the whole request sent again.
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            // Storing the exception's stream in _input lets the finally block release it like a
            // normal reply.
            _input = _ex.getInputStream();
            // The repository ID is the only thing inspected; this method reads no exception body.
            String _id = _ex.getId();
            // With nothing declared to rethrow, the ID is wrapped in an unchecked MARSHAL system
            // exception, so callers see a runtime exception whose message is the ID.
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // Retries by calling itself with the same argument, which builds a brand-new request.
            // For example, if the first send of saveSelectiveState(3) is forwarded, this call
            // sends 3 again, its own finally releases its reply, and then the outer finally
            // releases the outer _input, still null. Each further RemarshalException nests one
            // more call.
            saveSelectiveState(savedState);
        } finally {
            // Runs on success, on every exception path and after a retry, returning the reply
            // buffer to the ORB.
            _releaseReply(_input);
        }
    }

    /**
     * Marshals the credentials with their Helper and then hostName as a wide string; the server
     * reads them in that order. VdkbReorgScriptGeneratorException is the only failure rebuilt as a
     * checked exception.
     */
    @Override
    public void doInit(VxxTargetCredentials credentials, String hostName) throws VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("doInit", true);
            VxxTargetCredentialsHelper.write(_output, credentials);
            _output.write_wstring(hostName);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            // Repository IDs are compared by exact string equality, so the version suffix must
            // match what the server sends or the error degrades to MARSHAL.
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                // The Helper unmarshals the exception's fields from the reply stream, and throwing
                // the result surfaces the server error as the declared checked type.
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // Passes the original credentials and host name again, so both are marshalled afresh
            // into the new request.
            doInit(credentials, hostName);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends an empty request. A failure can come back as any of three declared vbo exception
     * types, each checked by repository ID.
     */
    @Override
    public void resetReorgScriptGenerator() throws VboInsufficientInitException, VboDataSourceUpdateException, VboInitFailureException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("resetReorgScriptGenerator", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            // The three IDs are distinct and every matching branch throws, so at most one branch
            // runs and the order of these checks does not change the outcome.
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            // Reached only when the ID matched none of the three declared exceptions.
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            resetReorgScriptGenerator();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments and declares no exceptions. Success is just a normal reply, and any user
     * exception from the server arrives here as MARSHAL carrying its ID.
     */
    @Override
    public void cleanupReorgScriptGenerator() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("cleanupReorgScriptGenerator", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            cleanupReorgScriptGenerator();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends executeScriptNow as a single-octet CORBA boolean. The call blocks until the server
     * replies, and the reply carries no value. Declares the insufficient-init exception and a
     * destination exception.
     */
    @Override
    public void generateScript(boolean executeScriptNow) throws VboInsufficientInitException, VbozDestinationException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("generateScript", true);
            _output.write_boolean(executeScriptNow);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            // The destination exception uses the vboz repository path, which is separate from the
            // vbo IDs checked above.
            if (_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0")) {
                throw VbozDestinationExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            generateScript(executeScriptNow);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments and shares generateScript's two declared exceptions. Any other server
     * error, including one from the vdkb package, reaches the caller as MARSHAL.
     */
    @Override
    public void cancelScriptGeneration() throws VboInsufficientInitException, VbozDestinationException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("cancelScriptGeneration", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0")) {
                throw VbozDestinationExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            cancelScriptGeneration();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Identifies an object by owner, name and numeric type, written as two wide strings and then a
     * long, in that order. Together with addRowRepairObjectToScript it declares the largest
     * exception set in this class: five types.
     */
    @Override
    public void addObjectToScript(String owner, String objectName, int objectType) throws VboInsufficientInitException, VboDataSourceUpdateException, VboInitFailureException, VboValidateException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("addObjectToScript", true);
            // Strings passed directly in this stub always travel as wide strings through
            // write_wstring, and results come back through read_wstring.
            _output.write_wstring(owner);
            _output.write_wstring(objectName);
            _output.write_long(objectType);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            // Checked after the four vbo IDs. Since only an exact match throws, moving this check
            // earlier would not change behaviour.
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // The triple is resent unchanged; objectType is written again as the same 32-bit
            // value.
            addObjectToScript(owner, objectName, objectType);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same argument layout and the same five declared exceptions as addObjectToScript. The two
     * calls differ on the wire only in the operation name, which is what the server dispatches on.
     */
    @Override
    public void addRowRepairObjectToScript(String owner, String objectName, int objectType) throws VboInsufficientInitException, VboDataSourceUpdateException, VboInitFailureException, VboValidateException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("addRowRepairObjectToScript", true);
            _output.write_wstring(owner);
            _output.write_wstring(objectName);
            _output.write_long(objectType);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            addRowRepairObjectToScript(owner, objectName, objectType);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Writes TSName as a wide string followed by the options int. Unlike the object variants it
     * does not declare VboValidateException, so a validate error raised by the server for this
     * call would surface as MARSHAL.
     */
    @Override
    public void addTSToScript(String TSName, int options) throws VboInsufficientInitException, VboDataSourceUpdateException, VboInitFailureException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("addTSToScript", true);
            _output.write_wstring(TSName);
            _output.write_long(options);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            addTSToScript(TSName, options);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Uses the same owner, name and type layout as addObjectToScript but declares only three
     * exceptions and omits the insufficient-init and validate ones. Either of those, if raised by
     * the server, reaches the client as MARSHAL.
     */
    @Override
    public void removeObjectFromScript(String owner, String objectName, int objectType) throws VboDataSourceUpdateException, VboInitFailureException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("removeObjectFromScript", true);
            _output.write_wstring(owner);
            _output.write_wstring(objectName);
            _output.write_long(objectType);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            removeObjectFromScript(owner, objectName, objectType);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same wire layout and the same three-exception set as removeObjectFromScript, told apart only
     * by operation name.
     */
    @Override
    public void removeRowRepairObjectFromScript(String owner, String objectName, int objectType) throws VboDataSourceUpdateException, VboInitFailureException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("removeRowRepairObjectFromScript", true);
            _output.write_wstring(owner);
            _output.write_wstring(objectName);
            _output.write_long(objectType);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            removeRowRepairObjectFromScript(owner, objectName, objectType);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Counterpart of addTSToScript with the same TSName-then-options layout, but it drops
     * VboInsufficientInitException from the declared set.
     */
    @Override
    public void removeTSFromScript(String TSName, int options) throws VboDataSourceUpdateException, VboInitFailureException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("removeTSFromScript", true);
            _output.write_wstring(TSName);
            _output.write_long(options);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            removeTSFromScript(TSName, options);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * VboObject appears among the interface IDs in __ids, so VboObjectHelper writes vboData as an
     * object reference, not a copy of its state. The options int follows it.
     */
    @Override
    public void updateObjectInScript(VboObject vboData, int options) throws VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("updateObjectInScript", true);
            VboObjectHelper.write(_output, vboData);
            _output.write_long(options);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            updateObjectInScript(vboData, options);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Writes vboData first and then the owner, name and type triple. The reply is never read, so
     * the call returns no value to the client and changes no local argument.
     */
    @Override
    public void getObjectFromScript(VboObject vboData, String owner, String objectName, int objectType) throws VboInsufficientInitException, VboInitFailureException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getObjectFromScript", true);
            VboObjectHelper.write(_output, vboData);
            _output.write_wstring(owner);
            _output.write_wstring(objectName);
            _output.write_long(objectType);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            getObjectFromScript(vboData, owner, objectName, objectType);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the array that VdkbDependentInfoSeqHelper decodes from the reply. Its length comes
     * from the wire, so an empty reply sequence yields a zero-length array.
     */
    @Override
    public VdkbDependentInfo[] getDependents(String owner, String objectName, int objectType) throws VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getDependents", true);
            _output.write_wstring(owner);
            _output.write_wstring(objectName);
            _output.write_long(objectType);
            _input = _invoke(_output);
            // Decoded only after _invoke returned normally; on the exception paths nothing beyond
            // the exception itself is read from the stream.
            VdkbDependentInfo _result[] = VdkbDependentInfoSeqHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // The retry's result is returned directly, so the caller gets the outcome of whichever
            // attempt completed.
            return getDependents(owner, objectName, objectType);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends reportLevel as a CORBA short, 16 bits like a Java short. Declares three exceptions
     * spanning the vbo, vboz and vdkb repository paths.
     */
    @Override
    public void updateScriptReport(short reportLevel) throws VboInsufficientInitException, VbozDestinationException, VdkbReorgScriptGeneratorException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("updateScriptReport", true);
            _output.write_short(reportLevel);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0")) {
                throw VbozDestinationExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0")) {
                throw VdkbReorgScriptGeneratorExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            updateScriptReport(reportLevel);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean. It shares its declared set of insufficient-init, data-source-update and
     * validate exceptions with useScratchTS and the two online-reorg setters.
     */
    @Override
    public void bUsingScratchTS(boolean bUse) throws VboInsufficientInitException, VboDataSourceUpdateException, VboValidateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("bUsingScratchTS", true);
            _output.write_boolean(bUse);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            bUsingScratchTS(bUse);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends scratchTS as a wide string and declares the same three exceptions as bUsingScratchTS.
     */
    @Override
    public void useScratchTS(String scratchTS) throws VboInsufficientInitException, VboDataSourceUpdateException, VboValidateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("useScratchTS", true);
            _output.write_wstring(scratchTS);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            useScratchTS(scratchTS);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends an empty request and reads the return value as one wide string from the reply. With no
     * declared exceptions, server errors surface only as MARSHAL.
     */
    @Override
    public String getTclScript() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getTclScript", true);
            _input = _invoke(_output);
            // Read only on the normal path; the wide string is the entire reply body for this
            // operation.
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // Returning the recursive call's result is what lets a forwarded request still yield a
            // value.
            return getTclScript();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same shape as getTclScript: an empty request and one wide string back, with no declared
     * exceptions.
     */
    @Override
    public String getScriptLog() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getScriptLog", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getScriptLog();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same shape as getScriptLog; each call costs a full round trip because no text is cached on
     * the stub.
     */
    @Override
    public String getImpactReport() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getImpactReport", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getImpactReport();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Decodes the reply with ArrayOfReorgWIPMessageHelper into a ReorgWIPMessage array.
     * VboInsufficientInitException is the only declared failure.
     */
    @Override
    public ReorgWIPMessage[] getWIPMessages() throws VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getWIPMessages", true);
            _input = _invoke(_output);
            ReorgWIPMessage _result[] = ArrayOfReorgWIPMessageHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getWIPMessages();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends bEnabled as a boolean. This stub caches nothing, so reading the value back takes a
     * separate isOnlineReorgEnabled round trip.
     */
    @Override
    public void setOnlineReorgEnabled(boolean bEnabled) throws VboInsufficientInitException, VboDataSourceUpdateException, VboValidateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("setOnlineReorgEnabled", true);
            _output.write_boolean(bEnabled);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setOnlineReorgEnabled(bEnabled);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean from the reply. Every call goes to the server because no value is kept
     * locally.
     */
    @Override
    public boolean isOnlineReorgEnabled() throws VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("isOnlineReorgEnabled", true);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isOnlineReorgEnabled();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Boolean setter with the same three declared exceptions as setOnlineReorgEnabled.
     */
    @Override
    public void setOnlineReorgPrimaryOnly(boolean bPrimaryOnly) throws VboInsufficientInitException, VboDataSourceUpdateException, VboValidateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("setOnlineReorgPrimaryOnly", true);
            _output.write_boolean(bPrimaryOnly);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setOnlineReorgPrimaryOnly(bPrimaryOnly);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Mirror of isOnlineReorgEnabled for the primary-only flag; it reads one boolean and declares
     * only insufficient-init.
     */
    @Override
    public boolean isOnlineReorgPrimaryOnly() throws VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("isOnlineReorgPrimaryOnly", true);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isOnlineReorgPrimaryOnly();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends an empty request and returns one wide string. The insufficient-init exception is the
     * only one rebuilt as a checked type.
     */
    @Override
    public String getSQLText() throws VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getSQLText", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getSQLText();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same shape and declared exception as getSQLText, under a different operation name.
     */
    @Override
    public String getDefinitionText() throws VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getDefinitionText", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDefinitionText();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends no arguments, declares no exceptions and reads one wide string.
     */
    @Override
    public String getDBName() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getDBName", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBName();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same as getDBName under a different operation name.
     */
    @Override
    public String getDBUsername() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getDBUsername", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBUsername();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Declares the vdb exception pair, VdbSQLException and VdbLostConnectionException, so
     * database-side failures arrive as those checked types rather than the vbo ones.
     */
    @Override
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getDBVersion", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            // The vdb IDs use their own repository path, so a vbo-style error raised here would
            // fall through to MARSHAL.
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBVersion();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends version as a wide string and returns the server's int unchanged, read as a CORBA long;
     * the stub does no comparison itself.
     */
    @Override
    public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("compareDBVersionTo", true);
            _output.write_wstring(version);
            _input = _invoke(_output);
            int _result = _input.read_long();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return compareDBVersionTo(version);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends option as a wide string and returns the boolean the server computes. Declares the vdb
     * exception pair.
     */
    @Override
    public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getDBProductOption", true);
            _output.write_wstring(option);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBProductOption(option);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * The whole array is marshalled by stringSeqHelper in one step. Nothing is read back and no
     * exceptions are declared.
     */
    @Override
    public void setObjectList(String objectList[]) {
        InputStream _input = null;
        try {
            OutputStream _output = _request("setObjectList", true);
            stringSeqHelper.write(_output, objectList);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setObjectList(objectList);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean from an otherwise empty exchange. No exceptions are declared.
     */
    @Override
    public boolean isBatchUpdateMode() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("isBatchUpdateMode", true);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isBatchUpdateMode();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the SQL text as a wide string and returns the two-dimensional string array that
     * VdbStringResultSetHelper reads from the reply. The query runs on the server, and its result
     * and any declared failure come back only through this reply.
     */
    @Override
    public String[][] executeQuery(String SQLQuery) throws VdbSQLException, VdbLostConnectionException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("executeQuery", true);
            _output.write_wstring(SQLQuery);
            _input = _invoke(_output);
            // The shape of the returned array is set entirely by what the reply contains; the stub
            // imposes no bounds.
            String _result[][] = VdbStringResultSetHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return executeQuery(SQLQuery);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the SQL text first and then bindValues through VdbParamListHelper, in the order the
     * server reads them. Result decoding and declared exceptions match executeQuery.
     */
    @Override
    public String[][] executeQueryWithBinds(String SQLQuery, String bindValues[]) throws VdbSQLException, VdbLostConnectionException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("executeQueryWithBinds", true);
            _output.write_wstring(SQLQuery);
            // Bind values follow the query text in the request, so they cannot be written before
            // it.
            VdbParamListHelper.write(_output, bindValues);
            _input = _invoke(_output);
            String _result[][] = VdbStringResultSetHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return executeQueryWithBinds(SQLQuery, bindValues);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends an empty request whose only declared failure is VboValidateException; a normal reply
     * means the server raised nothing.
     */
    @Override
    public void doValidate() throws VboValidateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("doValidate", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            doValidate();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends optionIndex as a 16-bit short and returns the server's boolean. Declares the vdb
     * exception pair.
     */
    @Override
    public boolean isOptionSupported(short optionIndex) throws VdbSQLException, VdbLostConnectionException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("isOptionSupported", true);
            _output.write_short(optionIndex);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isOptionSupported(optionIndex);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns an int, not a boolean. The value is read as a CORBA long and handed back without
     * interpretation.
     */
    @Override
    public int userHasSYSDBAPrivilege() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("userHasSYSDBAPrivilege", true);
            _input = _invoke(_output);
            int _result = _input.read_long();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return userHasSYSDBAPrivilege();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean and declares no exceptions, so any server error becomes MARSHAL.
     */
    @Override
    public boolean hasAdditionalDbappsPrivs() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("hasAdditionalDbappsPrivs", true);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return hasAdditionalDbappsPrivs();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends reportType and reportMask as longs and then objectName as a wide string. Besides the
     * returned string, it fills the caller's IntHolder from the reply as an out parameter.
     */
    @Override
    public String generateReport(int reportType, int reportMask, String objectName, IntHolder exitCode) throws VboInitFailureException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("generateReport", true);
            _output.write_long(reportType);
            _output.write_long(reportMask);
            _output.write_wstring(objectName);
            _input = _invoke(_output);
            // A CORBA reply places the return value before any out parameters, so the string must
            // be read before the exit code; swapping these two reads would misparse the stream.
            String _result = _input.read_wstring();
            // Runs only after a normal reply, so on an exception path exitCode keeps whatever
            // value it held. exitCode must be non-null, or this assignment throws
            // NullPointerException after the result has already been read.
            exitCode.value = _input.read_long();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // The same holder goes to the retry, which fills it there.
            return generateReport(reportType, reportMask, objectName, exitCode);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Marshals two object references with their Helpers: vboServer first, then session. There is
     * no result and no declared exception.
     */
    @Override
    public void setSession(VboServer vboServer, VdbCORBASession session) {
        InputStream _input = null;
        try {
            OutputStream _output = _request("setSession", true);
            VboServerHelper.write(_output, vboServer);
            VdbCORBASessionHelper.write(_output, session);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setSession(vboServer, session);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a VdbCORBASession reference back with its Helper. SessionNotFoundException, under the
     * vbo path, is the only declared failure.
     */
    @Override
    public VdbCORBASession getCORBASession() throws SessionNotFoundException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getCORBASession", true);
            _input = _invoke(_output);
            VdbCORBASession _result = VdbCORBASessionHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
                throw SessionNotFoundExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getCORBASession();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends flags as a long and declares VboInitFailureException. initialize, by contrast, uses
     * the emSDK server InitFailureException, whose repository ID differs, so the two failures
     * cannot be caught as one type.
     */
    @Override
    public void init(int flags) throws VboInitFailureException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("init", true);
            _output.write_long(flags);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            init(flags);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments and shares init's single declared exception.
     */
    @Override
    public void reinit() throws VboInitFailureException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("reinit", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            reinit();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends throwWarnings as a boolean and declares three vbo exceptions: validate, data-source
     * update and insufficient init, checked in that order.
     */
    @Override
    public void updateDataSource(boolean throwWarnings) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("updateDataSource", true);
            _output.write_boolean(throwWarnings);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            updateDataSource(throwWarnings);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments. The data-source-update exception is the only one rebuilt; anything else
     * becomes MARSHAL.
     */
    @Override
    public void removeFromDataSource() throws VboDataSourceUpdateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("removeFromDataSource", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            removeFromDataSource();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends another VboObject reference and returns the server's boolean verdict; the comparison
     * is not done locally.
     */
    @Override
    public boolean sameBaseObject(VboObject otherVboData) {
        InputStream _input = null;
        try {
            OutputStream _output = _request("sameBaseObject", true);
            VboObjectHelper.write(_output, otherVboData);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return sameBaseObject(otherVboData);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean with no result and no declared exceptions.
     */
    @Override
    public void useSimpleDiff(boolean simpleDiff) {
        InputStream _input = null;
        try {
            OutputStream _output = _request("useSimpleDiff", true);
            _output.write_boolean(simpleDiff);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            useSimpleDiff(simpleDiff);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns a byte array decoded by byteArrayHelper. The bytes are opaque to the stub.
     */
    @Override
    public byte[] getObjectMods() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getObjectMods", true);
            _input = _invoke(_output);
            byte _result[] = byteArrayHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getObjectMods();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends changes through byteArrayHelper and returns a separate byte array decoded from the
     * reply. Insufficient init is the only declared failure.
     */
    @Override
    public byte[] applyDiffs(byte[] changes) throws VboInsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("applyDiffs", true);
            byteArrayHelper.write(_output, changes);
            _input = _invoke(_output);
            byte _result[] = byteArrayHelper.read(_input);
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return applyDiffs(changes);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends flags as a long. Its failure type lives under the emSDK server repository path, not
     * the vbo one used by init.
     */
    @Override
    public void initialize(int flags) throws InitFailureException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("initialize", true);
            _output.write_long(flags);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            initialize(flags);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments and declares the same emSDK InitFailureException as initialize.
     */
    @Override
    public void reinitialize() throws InitFailureException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("reinitialize", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            reinitialize();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Has no arguments, no result and no declared exceptions; a normal reply is the only sign of
     * success.
     */
    @Override
    public void revert() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("revert", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            revert();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends throwWarnings as a boolean. Its three declared exceptions are the emSDK server
     * counterparts of updateDataSource's vbo ones, with distinct repository IDs.
     */
    @Override
    public void commit(boolean throwWarnings) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("commit", true);
            _output.write_boolean(throwWarnings);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
                throw ValidateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read(_input);
            }
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
                throw InsufficientInitExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            commit(throwWarnings);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments and declares only the emSDK DataSourceUpdateException, unlike
     * removeFromDataSource, which declares the vbo one.
     */
    @Override
    public void remove() throws DataSourceUpdateException {
        InputStream _input = null;
        try {
            OutputStream _output = _request("remove", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read(_input);
            }
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            remove();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one wide string and declares no exceptions.
     */
    @Override
    public String getRemoveWarning() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getRemoveWarning", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getRemoveWarning();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean from the server on every call, and no exceptions are declared.
     */
    @Override
    public boolean isCreating() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("isCreating", true);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isCreating();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same exchange as isCreating under a different operation name.
     */
    @Override
    public boolean isModified() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("isModified", true);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isModified();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends newName as a wide string. No name is cached on the stub, so getName always asks the
     * server.
     */
    @Override
    public void setName(String newName) {
        InputStream _input = null;
        try {
            OutputStream _output = _request("setName", true);
            _output.write_wstring(newName);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setName(newName);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one wide string back on each call.
     */
    @Override
    public String getName() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("getName", true);
            _input = _invoke(_output);
            String _result = _input.read_wstring();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getName();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Accepts any ServerObject, which ServerObjectHelper marshals as a reference, and returns the
     * server's boolean.
     */
    @Override
    public boolean sameDataSourceObject(ServerObject other) {
        InputStream _input = null;
        try {
            OutputStream _output = _request("sameDataSourceObject", true);
            ServerObjectHelper.write(_output, other);
            _input = _invoke(_output);
            boolean _result = _input.read_boolean();
            return _result;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return sameDataSourceObject(other);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Uses an operation name distinct from cleanupReorgScriptGenerator, so the server treats the
     * two as separate operations.
     */
    @Override
    public void cleanUp() {
        InputStream _input = null;
        try {
            OutputStream _output = _request("cleanUp", true);
            _input = _invoke(_output);
            return;
        }
        catch (ApplicationException _ex) {
            _input = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            cleanUp();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Repository IDs of the interfaces this reference supports, with the interface this stub
     * implements listed first; _ids() exposes them to the ORB and to callers.
     */
    private static String[] __ids = { "IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGenerator:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

    public String[] _ids() {
        // Returns a copy so that no caller can alter the shared static array.
        return __ids.clone();
    }

    /**
     * Java deserialization hook: reads the string written by writeObject, resolves it with an ORB,
     * and adopts the resolved object's delegate so this stub's calls go to the same remote target.
     */
    private void readObject(ObjectInputStream s) throws IOException {
        String str = s.readUTF();
        String[] args = null;
        Properties props = null;
        // Null arguments and properties give an ORB with default configuration, and each
        // deserialization creates its own ORB.
        ORB orb = ORB.init(args, props);
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast assumes the resolved reference extends ObjectImpl. Only its delegate is kept,
        // and the wrapper object is dropped.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Serializes the stub as the ORB's stringified form of this reference instead of as field
     * data, which is why readObject must read it back with readUTF.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        String[] args = null;
        Properties props = null;
        ORB orb = ORB.init(args, props);
        String str = orb.object_to_string(this);
        // writeUTF accepts at most 65535 bytes of modified UTF-8 and throws UTFDataFormatException
        // for a longer string.
        s.writeUTF(str);
    }
}
