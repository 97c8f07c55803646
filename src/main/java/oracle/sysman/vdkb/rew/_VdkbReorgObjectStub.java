/*
 * Gives a client a local VdkbReorgObject whose calls each run on a remote server object: wizard
 * settings such as the reorg option and scratch tablespace, job fields, database queries, and the
 * lifecycle calls of the interfaces it extends. Every method follows one path: _request opens a
 * request for the operation name with a reply expected, the arguments are written in order,
 * _invoke sends it and hands back the reply stream, the result and any out value are read from it,
 * and finally gives the stream back with _releaseReply. Exception replies are matched by
 * repository id against the method's declared exceptions, any other id becomes MARSHAL, and a
 * RemarshalException sends the same call again by recursion. No state is kept between calls apart
 * from the inherited delegate.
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
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * This is the client-side proxy for VdkbReorgObject. Each method writes its arguments into a
 * request named after the operation, in the order the skeleton (_VdkbReorgObjectImplBase) reads
 * them, sends it through the delegate inherited from ObjectImpl and reads the reply; a declared
 * user exception in the reply is raised again here.
 */
public class _VdkbReorgObjectStub extends ObjectImpl implements VdkbReorgObject
{
    /**
     * Repository ids this proxy answers to: the reorg object's own interface first, then each
     * interface it extends, down to ServerObject. The ORB can match a type check or narrow for any
     * of these types against this list, so one stub serves callers that hold it as any base type.
     */
    private static String[] __ids = {"IDL:oracle/sysman/vdkb/rew/VdkbReorgObject:1.0",
        "IDL:oracle/sysman/vbo/VboDBJobObject:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    public String[] _ids()
    {
        // Returns a copy, so a caller that changes the array cannot alter the shared static list
        // that every instance of this class reports.
        return __ids.clone();
    }

    /**
     * Sends the int as a 32-bit IDL long and reads nothing back. It declares no user exception, so
     * any exception reply, whatever its id, reaches the caller as MARSHAL carrying that id.
     */
    public void saveSelectiveState(int p0) {
        InputStream _in = null;
        try {
            // The true flag asks for a reply, so _invoke waits for the server and a failure raised
            // there can come back to this caller instead of being lost.
            OutputStream _out = _request("saveSelectiveState", true);
            _out.write_long(p0);
            // _invoke either returns the reply stream, throws ApplicationException when the server
            // raised a user exception, or throws RemarshalException when the ORB needs the request
            // sent again.
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            // The exception's stream is held in _in only so the finally block gives it back; its
            // body is not read, since no user exception is declared for this call.
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // Sends the whole request again with the same argument. On this path _invoke never
            // returned, so _in is still null and the nested call gives back its own reply.
            saveSelectiveState(p0);
            return;
        }
        finally {
            // Runs on every path, a normal return, a thrown exception or a retry, so no reply
            // stream stays held by the ORB after the method leaves.
            _releaseReply(_in);
        }
    }

    /**
     * Sends no arguments and reads the name from the reply as a wide string; the one user
     * exception passed on is VboInsufficientInitException.
     */
    public String getTargetName() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getTargetName", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            // The id is compared with equals against the helper's constant; on a match the helper
            // reads the exception's fields from _in and it is thrown as its checked type, any
            // other id falls through to MARSHAL.
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // Each RemarshalException adds one nested call, and the nested call's result is
            // returned as this call's result.
            return getTargetName();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the name as a wide string and waits for the empty reply, so the call returns only
     * after the server has handled it or reported an exception.
     */
    public void setTargetName(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setTargetName", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setTargetName(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * ReorgOptionTypeHelper.write sends p0.value() as a 32-bit long, so the option crosses the
     * wire as 0 to 3 and never as an object.
     */
    public void setReorgOption(ReorgOptionType p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setReorgOption", true);
            ReorgOptionTypeHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setReorgOption(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The reply's int goes through ReorgOptionTypeHelper.read and from_int, so a caller gets one
     * of the four shared instances and may compare with ==; a value outside 0 to 3 raises
     * BAD_PARAM after the reply has arrived, and finally still releases the stream.
     */
    public ReorgOptionType getReorgOption() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getReorgOption", true);
            _in = _invoke(_out);
            ReorgOptionType _r = ReorgOptionTypeHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getReorgOption();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the flag as an IDL boolean, a single octet on the wire, and returns once the server
     * has taken it.
     */
    public void setUsingScratchTS(boolean p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setUsingScratchTS", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setUsingScratchTS(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Nothing is cached on this side: every call is a round trip, so each read reflects the
     * server's state at that moment.
     */
    public boolean isUsingScratchTS() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isUsingScratchTS", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isUsingScratchTS();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the tablespace name as a wide string; a later getScratchTS returns whatever the server
     * then holds.
     */
    public void setScratchTS(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setScratchTS", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setScratchTS(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the name as a wide string from the reply; like the other getters here it asks the
     * server each time.
     */
    public String getScratchTS() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getScratchTS", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getScratchTS();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the job name as a wide string; a VboInsufficientInitException reported by the server
     * is raised here as that checked type.
     */
    public String getJobName() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getJobName", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getJobName();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the job name as the only argument; the reply carries no value, only a possible
     * exception.
     */
    public void setJobName(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setJobName", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setJobName(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the description as a wide string; the reply holds nothing after it.
     */
    public String getJobDescription() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getJobDescription", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getJobDescription();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the description as one wide string; the call waits for the server's empty reply
     * before returning.
     */
    public void setJobDescription(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setJobDescription", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setJobDescription(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads a string sequence with the VboDBJobObjectPackage helper; the array is built fresh from
     * each reply, so changing it on this side does not reach the server.
     */
    public String[] getTargets() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getTargets", true);
            _in = _invoke(_out);
            String[] _r = stringSeqHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getTargets();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The helper writes the whole array into the request, so all targets are sent in one round
     * trip rather than one call per entry.
     */
    public void setTargets(String[] p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setTargets", true);
            stringSeqHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setTargets(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * An IDL long is 32 bits, the same width as a Java int, so the mode arrives without narrowing.
     */
    public int getCommitMode() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getCommitMode", true);
            _in = _invoke(_out);
            int _r = _in.read_long();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getCommitMode();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the mode as a 32-bit long; no range is checked on this side, so any int reaches the
     * server.
     */
    public void setCommitMode(int p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setCommitMode", true);
            _out.write_long(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setCommitMode(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Returns the script as one wide string, so the whole text comes back in a single reply.
     */
    public String getScript() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getScript", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getScript();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The full script text goes in one wide string argument.
     */
    public void setScript(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setScript", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setScript(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the lines with the same string-sequence helper as getTargets; an empty sequence gives
     * an empty array.
     */
    public String[] getInputFileData() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getInputFileData", true);
            _in = _invoke(_out);
            String[] _r = stringSeqHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getInputFileData();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes every entry of p0 in order with stringSeqHelper; the reply carries no value.
     */
    public void setInputFileData(String[] p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setInputFileData", true);
            stringSeqHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setInputFileData(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the parameters as a single wide string from the reply.
     */
    public String getParameters() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getParameters", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getParameters();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the parameters as one wide string, the only argument of this request.
     */
    public void setParameters(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setParameters", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setParameters(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the token as a wide string; VboInsufficientInitException is the one declared exception
     * re-raised.
     */
    public String getScheduleToken() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getScheduleToken", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getScheduleToken();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the token and waits for the empty reply.
     */
    public void setScheduleToken(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setScheduleToken", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setScheduleToken(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes p0 with byteSeqHelper from VboDBJobObjectPackage, not the byteArrayHelper used by
     * getObjectMods and applyDiffs. No user exception is declared, so a failure reported by the
     * server arrives here as MARSHAL.
     */
    public void initObjectForJob(byte[] p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("initObjectForJob", true);
            byteSeqHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            initObjectForJob(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Uses the same byteSeqHelper as initObjectForJob, so bytes read here have the wire form that
     * initObjectForJob writes.
     */
    public byte[] serializeObjectForJob() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("serializeObjectForJob", true);
            _in = _invoke(_out);
            byte[] _r = byteSeqHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return serializeObjectForJob();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes p0 then p1 as wide strings; the reply holds one boolean, read after the request
     * completes.
     */
    public boolean isShowIntroPage(String p0, String p1) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isShowIntroPage", true);
            _out.write_wstring(p0);
            _out.write_wstring(p1);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isShowIntroPage(p0, p1);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Arguments go on the wire as p0, p1 and then the boolean; this order has to match the order
     * the server reads them in, or the values land in the wrong parameters.
     */
    public void setShowIntroPage(String p0, String p1, boolean p2) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setShowIntroPage", true);
            _out.write_wstring(p0);
            _out.write_wstring(p1);
            _out.write_boolean(p2);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setShowIntroPage(p0, p1, p2);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Declares no user exception: any exception reply becomes MARSHAL, and the text is read as one
     * wide string.
     */
    public String getTclForDebugPuts() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getTclForDebugPuts", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getTclForDebugPuts();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads one boolean; with no declared exception, an exception reply of any id is raised as
     * MARSHAL.
     */
    public boolean isTclModeDebug() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isTclModeDebug", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isTclModeDebug();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the flag and waits for the empty reply; a retry after RemarshalException resends the
     * same value.
     */
    public void setTclModeDebug(boolean p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setTclModeDebug", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setTclModeDebug(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the flag the server holds; every call is a fresh round trip.
     */
    public boolean isDescriptionFieldChanged() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isDescriptionFieldChanged", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isDescriptionFieldChanged();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the flag as an IDL boolean; no user exception is passed on as its own type.
     */
    public void setDescriptionFieldChanged(boolean p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setDescriptionFieldChanged", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setDescriptionFieldChanged(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads a string sequence; the array is new for each call.
     */
    public String[] getTargetTypes() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getTargetTypes", true);
            _in = _invoke(_out);
            String[] _r = stringSeqHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getTargetTypes();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the whole array through stringSeqHelper as the single argument.
     */
    public void setTargetTypes(String[] p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setTargetTypes", true);
            stringSeqHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setTargetTypes(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the names as a string sequence with the VboDBJobObjectPackage helper.
     */
    public String[] getAllTargetsOfTypeDatabase() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getAllTargetsOfTypeDatabase", true);
            _in = _invoke(_out);
            String[] _r = stringSeqHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getAllTargetsOfTypeDatabase();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the array in one request; the server's reply carries no value.
     */
    public void setAllTargetsOfTypeDatabase(String[] p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setAllTargetsOfTypeDatabase", true);
            stringSeqHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setAllTargetsOfTypeDatabase(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The setter declares no user exception, so an insufficient-init report from the server
     * arrives here as MARSHAL, unlike getDirectExecuteMode which raises it as
     * VboInsufficientInitException.
     */
    public void setDirectExecuteMode(boolean p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setDirectExecuteMode", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setDirectExecuteMode(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the mode as a boolean; this getter, unlike its setter, re-raises
     * VboInsufficientInitException.
     */
    public boolean getDirectExecuteMode() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getDirectExecuteMode", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDirectExecuteMode();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads one wide string from the reply.
     */
    public String getOther() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getOther", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getOther();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes one wide string and waits for the empty reply.
     */
    public void setOther(String p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setOther", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setOther(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the SQL text as a wide string; no arguments are sent.
     */
    public String getSQLText() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getSQLText", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getSQLText();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the definition as a wide string from the reply; VboInsufficientInitException is the
     * only exception re-raised by type.
     */
    public String getDefinitionText() throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getDefinitionText", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDefinitionText();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the name as a wide string; with no declared exception, any exception reply becomes
     * MARSHAL.
     */
    public String getDBName() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getDBName", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBName();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same shape as getDBName: no arguments, one wide string back, every exception reply raised as
     * MARSHAL.
     */
    public String getDBUsername() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getDBUsername", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBUsername();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Two user exceptions are recognised, VdbSQLException and VdbLostConnectionException; each id
     * is tested in turn, and an id matching neither becomes MARSHAL.
     */
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getDBVersion", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VdbSQLExceptionHelper.id()))
                throw VdbSQLExceptionHelper.read(_in);
            if (_id.equals(VdbLostConnectionExceptionHelper.id()))
                throw VdbLostConnectionExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBVersion();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the version text and reads a 32-bit int result; the same two database exceptions are
     * passed on.
     */
    public int compareDBVersionTo(String p0) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("compareDBVersionTo", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            int _r = _in.read_long();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VdbSQLExceptionHelper.id()))
                throw VdbSQLExceptionHelper.read(_in);
            if (_id.equals(VdbLostConnectionExceptionHelper.id()))
                throw VdbLostConnectionExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return compareDBVersionTo(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the option name and reads one boolean; VdbSQLException and VdbLostConnectionException
     * come back as their own types.
     */
    public boolean getDBProductOption(String p0) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getDBProductOption", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VdbSQLExceptionHelper.id()))
                throw VdbSQLExceptionHelper.read(_in);
            if (_id.equals(VdbLostConnectionExceptionHelper.id()))
                throw VdbLostConnectionExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getDBProductOption(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Names oracle.sysman.vbo.stringSeqHelper in full because the imported simple name
     * stringSeqHelper refers to the VboDBJobObjectPackage helper; this call writes with the one
     * from the vbo package.
     */
    public void setObjectList(String[] p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setObjectList", true);
            oracle.sysman.vbo.stringSeqHelper.write(_out, p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setObjectList(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads one boolean; no user exception is declared.
     */
    public boolean isBatchUpdateMode() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isBatchUpdateMode", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isBatchUpdateMode();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The whole result set comes back in one reply and VdbStringResultSetHelper reads it into a
     * String[][]; nothing is streamed row by row.
     */
    public String[][] executeQuery(String p0) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("executeQuery", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            String[][] _r = VdbStringResultSetHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VdbSQLExceptionHelper.id()))
                throw VdbSQLExceptionHelper.read(_in);
            if (_id.equals(VdbLostConnectionExceptionHelper.id()))
                throw VdbLostConnectionExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return executeQuery(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the query text first and the bind values after it through VdbParamListHelper; the
     * server reads them in that order.
     */
    public String[][] executeQueryWithBinds(String p0, String[] p1) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("executeQueryWithBinds", true);
            _out.write_wstring(p0);
            VdbParamListHelper.write(_out, p1);
            _in = _invoke(_out);
            String[][] _r = VdbStringResultSetHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VdbSQLExceptionHelper.id()))
                throw VdbSQLExceptionHelper.read(_in);
            if (_id.equals(VdbLostConnectionExceptionHelper.id()))
                throw VdbLostConnectionExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return executeQueryWithBinds(p0, p1);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends no arguments and reads no value: a normal return means no VboValidateException was
     * reported.
     */
    public void doValidate() throws VboValidateException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("doValidate", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboValidateExceptionHelper.id()))
                throw VboValidateExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            doValidate();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The option is written as an IDL short, 16 bits, matching the Java short argument.
     */
    public boolean isOptionSupported(short p0) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isOptionSupported", true);
            _out.write_short(p0);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VdbSQLExceptionHelper.id()))
                throw VdbSQLExceptionHelper.read(_in);
            if (_id.equals(VdbLostConnectionExceptionHelper.id()))
                throw VdbLostConnectionExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isOptionSupported(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * The answer is read as a 32-bit int, not a boolean, so callers get whatever number the server
     * sent.
     */
    public int userHasSYSDBAPrivilege() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("userHasSYSDBAPrivilege", true);
            _in = _invoke(_out);
            int _r = _in.read_long();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return userHasSYSDBAPrivilege();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads one boolean; with no declared exception, every exception reply becomes MARSHAL.
     */
    public boolean hasAdditionalDbappsPrivs() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("hasAdditionalDbappsPrivs", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return hasAdditionalDbappsPrivs();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends two ints and a string, and gets back a string result plus one out value that is stored
     * in the caller's holder p3.
     */
    public String generateReport(int p0, int p1, String p2, org.omg.CORBA.IntHolder p3) throws VboInitFailureException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("generateReport", true);
            _out.write_long(p0);
            _out.write_long(p1);
            _out.write_wstring(p2);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            // The out value follows the return value in the reply, so this read must come after
            // read_wstring; p3 must not be null, or the call fails after the server has already
            // done its work.
            p3.value = _in.read_long();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInitFailureExceptionHelper.id()))
                throw VboInitFailureExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            // The retry passes the same holder, so the nested call is the one that fills p3.
            return generateReport(p0, p1, p2, p3);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Both references are written through their helpers, server first and session second, matching
     * the order of the parameters.
     */
    public void setSession(VboServer p0, VdbCORBASession p1) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setSession", true);
            VboServerHelper.write(_out, p0);
            VdbCORBASessionHelper.write(_out, p1);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setSession(p0, p1);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads a session reference through VdbCORBASessionHelper; SessionNotFoundException is the one
     * user exception re-raised.
     */
    public VdbCORBASession getCORBASession() throws SessionNotFoundException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getCORBASession", true);
            _in = _invoke(_out);
            VdbCORBASession _r = VdbCORBASessionHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(SessionNotFoundExceptionHelper.id()))
                throw SessionNotFoundExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getCORBASession();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the int as a 32-bit long; VboInitFailureException from the server is raised here as
     * its own type.
     */
    public void init(int p0) throws VboInitFailureException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("init", true);
            _out.write_long(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInitFailureExceptionHelper.id()))
                throw VboInitFailureExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            init(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Takes no arguments; the only declared exception is VboInitFailureException.
     */
    public void reinit() throws VboInitFailureException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("reinit", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInitFailureExceptionHelper.id()))
                throw VboInitFailureExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            reinit();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Three user exceptions are recognised, tested in order: VboValidateException,
     * VboDataSourceUpdateException and VboInsufficientInitException; any other id becomes MARSHAL.
     */
    public void updateDataSource(boolean p0) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("updateDataSource", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboValidateExceptionHelper.id()))
                throw VboValidateExceptionHelper.read(_in);
            if (_id.equals(VboDataSourceUpdateExceptionHelper.id()))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            updateDataSource(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends no arguments; VboDataSourceUpdateException and VboInsufficientInitException are passed
     * on as their own types.
     */
    public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("addToDataSource", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboDataSourceUpdateExceptionHelper.id()))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            addToDataSource();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Only VboDataSourceUpdateException is recognised; any other exception reply arrives as
     * MARSHAL.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("removeFromDataSource", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboDataSourceUpdateExceptionHelper.id()))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            removeFromDataSource();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the other object as a reference and the server does the comparison, so the answer is
     * made on the server side.
     */
    public boolean sameBaseObject(VboObject p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("sameBaseObject", true);
            VboObjectHelper.write(_out, p0);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return sameBaseObject(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the flag; no value or user exception comes back.
     */
    public void useSimpleDiff(boolean p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("useSimpleDiff", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            useSimpleDiff(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads with byteArrayHelper from VboObjectPackage, the same helper applyDiffs uses, rather
     * than the byteSeqHelper of the job calls.
     */
    public byte[] getObjectMods() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getObjectMods", true);
            _in = _invoke(_out);
            byte[] _r = byteArrayHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getObjectMods();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Bytes go out and bytes come back in one round trip, both through byteArrayHelper, so the
     * wire form of input and result is the same.
     */
    public byte[] applyDiffs(byte[] p0) throws VboInsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("applyDiffs", true);
            byteArrayHelper.write(_out, p0);
            _in = _invoke(_out);
            byte[] _r = byteArrayHelper.read(_in);
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(VboInsufficientInitExceptionHelper.id()))
                throw VboInsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return applyDiffs(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Re-raises InitFailureException from the emSDK server package, a different type with its own
     * id from the VboInitFailureException that init passes on.
     */
    public void initialize(int p0) throws InitFailureException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("initialize", true);
            _out.write_long(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(InitFailureExceptionHelper.id()))
                throw InitFailureExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            initialize(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Takes no arguments; InitFailureException is the only exception re-raised by type.
     */
    public void reinitialize() throws InitFailureException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("reinitialize", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(InitFailureExceptionHelper.id()))
                throw InitFailureExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            reinitialize();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Declares no user exception; the call returns once the server's empty reply arrives.
     */
    public void revert() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("revert", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            revert();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Uses the emSDK server exceptions ValidateException, DataSourceUpdateException and
     * InsufficientInitException, not the Vbo ones of updateDataSource, so the server must report
     * exactly those ids for them to arrive as their own types.
     */
    public void commit(boolean p0) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("commit", true);
            _out.write_boolean(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(ValidateExceptionHelper.id()))
                throw ValidateExceptionHelper.read(_in);
            if (_id.equals(DataSourceUpdateExceptionHelper.id()))
                throw DataSourceUpdateExceptionHelper.read(_in);
            if (_id.equals(InsufficientInitExceptionHelper.id()))
                throw InsufficientInitExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            commit(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Only DataSourceUpdateException is recognised; other exception replies become MARSHAL.
     */
    public void remove() throws DataSourceUpdateException {
        InputStream _in = null;
        try {
            OutputStream _out = _request("remove", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            if (_id.equals(DataSourceUpdateExceptionHelper.id()))
                throw DataSourceUpdateExceptionHelper.read(_in);
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            remove();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the warning text as a wide string; no arguments are sent.
     */
    public String getRemoveWarning() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getRemoveWarning", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getRemoveWarning();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads one boolean from the reply; every exception reply becomes MARSHAL.
     */
    public boolean isCreating() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isCreating", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isCreating();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads one boolean; each call asks the server again.
     */
    public boolean isModified() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("isModified", true);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return isModified();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Writes the name as one wide string; no user exception is declared.
     */
    public void setName(String p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("setName", true);
            _out.write_wstring(p0);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            setName(p0);
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Reads the name as a wide string; no user exception is declared.
     */
    public String getName() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("getName", true);
            _in = _invoke(_out);
            String _r = _in.read_wstring();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return getName();
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends the other object as a ServerObject reference and reads the server's boolean answer.
     */
    public boolean sameDataSourceObject(ServerObject p0) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("sameDataSourceObject", true);
            ServerObjectHelper.write(_out, p0);
            _in = _invoke(_out);
            boolean _r = _in.read_boolean();
            return _r;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            return sameDataSourceObject(p0);
        }
        finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends no arguments and waits for the reply; like the other calls, a RemarshalException
     * resends it and finally gives back the reply stream.
     */
    public void cleanUp() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("cleanUp", true);
            _in = _invoke(_out);
            return;
        }
        catch (ApplicationException _ex) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rm) {
            cleanUp();
            return;
        }
        finally {
            _releaseReply(_in);
        }
    }
}
