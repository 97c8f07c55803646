/*
 * Client-side proxy that carries every VbozExemplar call to a remote CORBA object and back. Each
 * method follows the same path: _request opens a two-way request named after the operation, the
 * arguments are written in declaration order, _invoke sends it and waits, and the result is read
 * from the reply stream. A user exception from the server arrives as ApplicationException and is
 * matched by repository ID to a helper that rebuilds the declared Java exception; any unmatched ID
 * becomes an unchecked MARSHAL. A RemarshalException makes the method call itself with the same
 * arguments, and the finally block hands whichever reply stream was in use back to the ORB. The
 * only state is the delegate inherited from ObjectImpl and a static list of repository IDs, and
 * Java serialization stores the reference as a stringified object reference and rebinds it on
 * reading.
 */
package oracle.sysman.vbo.vboz;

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
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Every method keeps its working state in locals. The only per-instance state is the delegate
 * inherited from ObjectImpl, which is set either by the ORB when the reference is narrowed or by
 * readObject after deserialization. The operation name strings and the order of writes and reads
 * in each method form the wire contract with the server, so they must change only together with
 * the server's interface.
 */
public class _VbozExemplarStub
        extends ObjectImpl
        implements VbozExemplar {

    public boolean getExemplarUpdated() {

        // $in starts as null so the finally block always has a value to pass, even when _invoke
        // throws before any reply stream exists.
        InputStream $in = null;
        try {
            // The operation name must match the server's operation exactly. The true flag asks for
            // a reply, which makes the call synchronous, so the result or any exception comes back
            // to this thread.
            OutputStream $out = _request("getExemplarUpdated", true);
            // _invoke sends the request and blocks until the reply arrives. A user exception
            // reported by the server surfaces as ApplicationException and a request to resend
            // surfaces as RemarshalException; CORBA system exceptions pass straight through to the
            // caller.
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            // Keeping the exception's stream in $in lets the finally block release it just like a
            // normal reply.
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            // This operation declares no user exceptions, so any reported exception is turned into
            // the unchecked CORBA MARSHAL, with the repository ID as its message.
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            // RemarshalException means the ORB wants the request built and sent again, for example
            // after the target moved. The recursive call rebuilds the request from scratch and
            // returns its own result, and it keeps repeating until a reply or a different failure
            // arrives.
            return getExemplarUpdated();
        } finally {
            // Runs on every path and returns the reply buffer to the ORB. On the retry path this
            // outer call's $in is still null, because _invoke threw before the assignment.
            _releaseReply($in);
        }
    } // getExemplarUpdated


    /**
     * Sends the flag as a one-byte CORBA boolean and expects an empty reply. Like the getter, it
     * declares no user exceptions, so every ApplicationException becomes MARSHAL.
     */
    public void setExemplarUpdated(boolean _updated) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setExemplarUpdated", true);
            $out.write_boolean(_updated);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            // A void retry just repeats the call. Control then leaves the catch block and the
            // method returns normally once the finally block has run.
            setExemplarUpdated(_updated);
        } finally {
            _releaseReply($in);
        }
    } // setExemplarUpdated


    /**
     * Decodes the reply with VbozByteArrayHelper, which must match the byte sequence type the
     * server declares for this operation. getObjectMods and applyDiffs use the separately imported
     * byteArrayHelper instead.
     */
    public byte[] getDiffCollection() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDiffCollection", true);
            $in = _invoke($out);
            byte[] $result = VbozByteArrayHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getDiffCollection();
        } finally {
            _releaseReply($in);
        }
    } // getDiffCollection


    /**
     * The whole array is marshalled into the request before anything is sent, so the message size
     * grows with the array. The helper used here must be the one the server reads this parameter
     * with.
     */
    public void setDiffCollection(byte[] _diffs) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setDiffCollection", true);
            VbozByteArrayHelper.write($out, _diffs);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setDiffCollection(_diffs);
        } finally {
            _releaseReply($in);
        }
    } // setDiffCollection


    /**
     * The three ints go out as 32-bit CORBA longs in the order grantsort, dotype, onType, which
     * must match the server's parameter order. The reply is a whole sequence of VbozGrantInfo,
     * read in one pass by VbozGrantInfoSeqHelper.
     */
    public VbozGrantInfo[] getGrantInfoSeq(int grantsort, int dotype, int onType)
            throws VboInitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getGrantInfoSeq", true);
            $out.write_long(grantsort);
            $out.write_long(dotype);
            $out.write_long(onType);
            $in = _invoke($out);
            VbozGrantInfo[] $result = VbozGrantInfoSeqHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            // This is the only user exception the operation declares. The IDs are compared as full
            // strings, so an ID differing even in its version suffix falls through to MARSHAL.
            if ($id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                // The helper reads the exception body from $in before the finally block releases
                // that stream, because the throw expression is evaluated first.
                throw VboInitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getGrantInfoSeq(grantsort, dotype, onType);
        } finally {
            _releaseReply($in);
        }
    } // getGrantInfoSeq


    /**
     * Sends the mode first and then a complete VbozGrantInfo struct. It returns a separate
     * VbozGrantInfo decoded from the reply, not the argument that was passed in.
     */
    public VbozGrantInfo updateGrants(int grantmode, VbozGrantInfo grantinfo)
            throws VboDataSourceUpdateException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("updateGrants", true);
            $out.write_long(grantmode);
            VbozGrantInfoHelper.write($out, grantinfo);
            $in = _invoke($out);
            VbozGrantInfo $result = VbozGrantInfoHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            // A reported VboDataSourceUpdateException is rebuilt and thrown with its declared
            // type; any other repository ID becomes MARSHAL.
            if ($id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            // On a resend, grantinfo is marshalled again from the field values it holds at that
            // moment.
            return updateGrants(grantmode, grantinfo);
        } finally {
            _releaseReply($in);
        }
    } // updateGrants


    /**
     * Sends the two indexes as 32-bit values, role first and grantee second, and returns the
     * VbozGrantInfo from the reply. excludeGrant and refreshGrant use exactly the same wire
     * layout, so the operation name string is all that separates these three calls.
     */
    public VbozGrantInfo includeGrant(int roleIndex, int granteeIndex) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("includeGrant", true);
            $out.write_long(roleIndex);
            $out.write_long(granteeIndex);
            $in = _invoke($out);
            VbozGrantInfo $result = VbozGrantInfoHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return includeGrant(roleIndex, granteeIndex);
        } finally {
            _releaseReply($in);
        }
    } // includeGrant


    /**
     * Uses the same request layout as includeGrant, role index first, so swapping the two index
     * arguments would still marshal cleanly but would send different values to the server.
     */
    public VbozGrantInfo excludeGrant(int roleIndex, int granteeIndex) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("excludeGrant", true);
            $out.write_long(roleIndex);
            $out.write_long(granteeIndex);
            $in = _invoke($out);
            VbozGrantInfo $result = VbozGrantInfoHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return excludeGrant(roleIndex, granteeIndex);
        } finally {
            _releaseReply($in);
        }
    } // excludeGrant


    /**
     * A third operation with the role-then-grantee layout. It declares no user exceptions, so a
     * failure reported by the server reaches the caller as MARSHAL.
     */
    public VbozGrantInfo refreshGrant(int roleIndex, int granteeIndex) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("refreshGrant", true);
            $out.write_long(roleIndex);
            $out.write_long(granteeIndex);
            $in = _invoke($out);
            VbozGrantInfo $result = VbozGrantInfoHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return refreshGrant(roleIndex, granteeIndex);
        } finally {
            _releaseReply($in);
        }
    } // refreshGrant


    /**
     * Sends no arguments and reads no result. The two declared IDs are checked in turn, so a
     * caller sees VboInsufficientInitException, VboInitFailureException, or MARSHAL for any other
     * ID.
     */
    public void initVboObject()
            throws VboInsufficientInitException, VboInitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("initVboObject", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            initVboObject();
        } finally {
            _releaseReply($in);
        }
    } // initVboObject


    /**
     * The reply body is decoded by VboObjectHelper. VboInsufficientInitException is the only typed
     * failure; every other reported exception becomes MARSHAL.
     */
    public VboObject getVboObject()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getVboObject", true);
            $in = _invoke($out);
            VboObject $result = VboObjectHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getVboObject();
        } finally {
            _releaseReply($in);
        }
    } // getVboObject


    /**
     * Mirrors getVboObject but decodes the reply with VboDBObjectHelper, which must match the type
     * the server declares as this operation's result.
     */
    public VboDBObject getVboDBObject()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getVboDBObject", true);
            $in = _invoke($out);
            VboDBObject $result = VboDBObjectHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getVboDBObject();
        } finally {
            _releaseReply($in);
        }
    } // getVboDBObject


    /**
     * Reads a single boolean from the reply. With no declared user exceptions, a failure surfaces
     * either as MARSHAL or as a CORBA system exception thrown by _invoke.
     */
    public boolean isInBaseline() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("isInBaseline", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return isInBaseline();
        } finally {
            _releaseReply($in);
        }
    } // isInBaseline


    /**
     * Writes six arguments in a fixed order: two wide strings, an int, two wide strings and
     * another int. Reordering them here without the same change on the server would shift every
     * later field. Two declared exceptions are mapped by repository ID.
     */
    public void initFromBaseline(String _destinationname, String _rdbmsname, int _baselineid, String _objectowner, String _objectname, int _objecttype)
            throws VboInsufficientInitException, VboInitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("initFromBaseline", true);
            $out.write_wstring(_destinationname);
            $out.write_wstring(_rdbmsname);
            $out.write_long(_baselineid);
            $out.write_wstring(_objectowner);
            $out.write_wstring(_objectname);
            $out.write_long(_objecttype);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            // The retry passes all six arguments again unchanged, so the resent request is
            // identical to the first.
            initFromBaseline(_destinationname, _rdbmsname, _baselineid, _objectowner, _objectname, _objecttype);
        } finally {
            _releaseReply($in);
        }
    } // initFromBaseline


    /**
     * Plain boolean getter over the wire. It is paired with setCloneData, which writes the same
     * one-byte boolean type.
     */
    public boolean getCloneData() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getCloneData", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getCloneData();
        } finally {
            _releaseReply($in);
        }
    } // getCloneData


    /**
     * Writes the flag and waits for the empty reply, so the call returns only after the server has
     * answered.
     */
    public void setCloneData(boolean _cloneData) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setCloneData", true);
            $out.write_boolean(_cloneData);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setCloneData(_cloneData);
        } finally {
            _releaseReply($in);
        }
    } // setCloneData


    /**
     * No arguments, an empty reply and no declared user exceptions. Because a reply is requested,
     * the call blocks until the server has finished handling it.
     */
    public void stopAddToDataSource() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("stopAddToDataSource", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            stopAddToDataSource();
        } finally {
            _releaseReply($in);
        }
    } // stopAddToDataSource


    /**
     * Three user exceptions from two modules are checked: the two vdb ones first, then the vbo
     * one. The IDs are distinct strings, so the order of the checks does not change which
     * exception is thrown.
     */
    public boolean getPlanLevelCopyDataState()
            throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getPlanLevelCopyDataState", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getPlanLevelCopyDataState();
        } finally {
            _releaseReply($in);
        }
    } // getPlanLevelCopyDataState


    /**
     * read_short takes 16 bits from the reply, so the caller gets a Java short rather than an int.
     * The exception mapping is the same as in getPlanLevelCopyDataState.
     */
    public short getPlanLevelCopyPercentage()
            throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getPlanLevelCopyPercentage", true);
            $in = _invoke($out);
            short $result = $in.read_short();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getPlanLevelCopyPercentage();
        } finally {
            _releaseReply($in);
        }
    } // getPlanLevelCopyPercentage


    /**
     * The clause travels as a wide string, so characters outside ASCII keep their values. The stub
     * passes the text through without looking at it.
     */
    public void setUserPredicate(String _whereClause) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setUserPredicate", true);
            $out.write_wstring(_whereClause);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setUserPredicate(_whereClause);
        } finally {
            _releaseReply($in);
        }
    } // setUserPredicate


    /**
     * Returns the wide string from the reply as it arrives; any processing of the clause happens
     * on the server side.
     */
    public String getUserPredicate() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getUserPredicate", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getUserPredicate();
        } finally {
            _releaseReply($in);
        }
    } // getUserPredicate


    /**
     * The session is marshalled by VdbCORBASessionHelper. setSession sends a value of the same
     * type, but only after a VboServer argument.
     */
    public void setSourceSession(VdbCORBASession _srcSession) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setSourceSession", true);
            VdbCORBASessionHelper.write($out, _srcSession);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setSourceSession(_srcSession);
        } finally {
            _releaseReply($in);
        }
    } // setSourceSession


    /**
     * read_long reads a 32-bit CORBA long, which maps directly to a Java int.
     * VboInsufficientInitException is the only typed failure.
     */
    public int getPlanId()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getPlanId", true);
            $in = _invoke($out);
            int $result = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getPlanId();
        } finally {
            _releaseReply($in);
        }
    } // getPlanId


    /**
     * Writes the id as a 32-bit value. The setter declares the same VboInsufficientInitException
     * as the getter and maps it the same way.
     */
    public void setPlanId(int _planId)
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setPlanId", true);
            $out.write_long(_planId);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            setPlanId(_planId);
        } finally {
            _releaseReply($in);
        }
    } // setPlanId


    /**
     * Another 32-bit getter with VboInsufficientInitException as its only typed failure, following
     * the same pattern as getPlanId.
     */
    public int getDbObjId()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDbObjId", true);
            $in = _invoke($out);
            int $result = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDbObjId();
        } finally {
            _releaseReply($in);
        }
    } // getDbObjId


    /**
     * Returns a 32-bit int. The value is passed through unchanged and the stub attaches no meaning
     * to it.
     */
    public int getDbObjTypeId()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDbObjTypeId", true);
            $in = _invoke($out);
            int $result = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDbObjTypeId();
        } finally {
            _releaseReply($in);
        }
    } // getDbObjTypeId


    /**
     * Writes the 32-bit value and waits for an empty reply, mapping only
     * VboInsufficientInitException to a typed exception.
     */
    public void setDbObjTypeId(int _dbObjTypeId)
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setDbObjTypeId", true);
            $out.write_long(_dbObjTypeId);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            setDbObjTypeId(_dbObjTypeId);
        } finally {
            _releaseReply($in);
        }
    } // setDbObjTypeId


    /**
     * Reads the name as a wide string and maps VboInsufficientInitException like the other getters
     * in this group.
     */
    public String getDbObjTypeName()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDbObjTypeName", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDbObjTypeName();
        } finally {
            _releaseReply($in);
        }
    } // getDbObjTypeName


    /**
     * Wide-string getter. It pairs with setDbObjSchema, which writes the same type.
     */
    public String getDbObjSchema()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDbObjSchema", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDbObjSchema();
        } finally {
            _releaseReply($in);
        }
    } // getDbObjSchema


    /**
     * Sends the schema as a wide string with no local checks and blocks until the server replies.
     */
    public void setDbObjSchema(String _dbObjSchema)
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setDbObjSchema", true);
            $out.write_wstring(_dbObjSchema);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            setDbObjSchema(_dbObjSchema);
        } finally {
            _releaseReply($in);
        }
    } // setDbObjSchema


    /**
     * Wide-string getter that shares its exception mapping with getDbObjSchema.
     */
    public String getDbObjName()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDbObjName", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDbObjName();
        } finally {
            _releaseReply($in);
        }
    } // getDbObjName


    /**
     * Sends the name as a wide string. Like the other setters here, it can fail with
     * VboInsufficientInitException or MARSHAL.
     */
    public void setDbObjName(String _dbObjName)
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setDbObjName", true);
            $out.write_wstring(_dbObjName);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            setDbObjName(_dbObjName);
        } finally {
            _releaseReply($in);
        }
    } // setDbObjName


    /**
     * No arguments and an empty reply. The two declared exceptions are matched by full repository
     * ID, and every other ID becomes MARSHAL.
     */
    public void addToDataSource()
            throws VboDataSourceUpdateException, VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("addToDataSource", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            addToDataSource();
        } finally {
            _releaseReply($in);
        }
    } // addToDataSource


    /**
     * Returns the wide string from the reply unchanged, with VboInsufficientInitException as the
     * only typed failure.
     */
    public String getSQLText()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getSQLText", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getSQLText();
        } finally {
            _releaseReply($in);
        }
    } // getSQLText


    /**
     * Same shape as getSQLText, differing only in the operation name, so the server alone decides
     * what text each one returns.
     */
    public String getDefinitionText()
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDefinitionText", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDefinitionText();
        } finally {
            _releaseReply($in);
        }
    } // getDefinitionText


    /**
     * Wide-string getter with no declared user exceptions, so a failure reported by the server
     * reaches the caller only as MARSHAL.
     */
    public String getDBName() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDBName", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getDBName();
        } finally {
            _releaseReply($in);
        }
    } // getDBName


    /**
     * Same wire shape as getDBName, with a different operation name.
     */
    public String getDBUsername() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDBUsername", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getDBUsername();
        } finally {
            _releaseReply($in);
        }
    } // getDBUsername


    /**
     * The first getter here that maps the vdb exceptions, VdbSQLException and
     * VdbLostConnectionException, rather than a vbo one.
     */
    public String getDBVersion()
            throws VdbSQLException, VdbLostConnectionException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDBVersion", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDBVersion();
        } finally {
            _releaseReply($in);
        }
    } // getDBVersion


    /**
     * Sends the version text as a wide string and returns the 32-bit int computed by the server.
     * The stub does no comparison itself.
     */
    public int compareDBVersionTo(String _dbVer)
            throws VdbSQLException, VdbLostConnectionException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("compareDBVersionTo", true);
            $out.write_wstring(_dbVer);
            $in = _invoke($out);
            int $result = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return compareDBVersionTo(_dbVer);
        } finally {
            _releaseReply($in);
        }
    } // compareDBVersionTo


    /**
     * Sends the option name as a wide string and returns the server's boolean, mapping the two vdb
     * exceptions.
     */
    public boolean getDBProductOption(String _optionName)
            throws VdbSQLException, VdbLostConnectionException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getDBProductOption", true);
            $out.write_wstring(_optionName);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getDBProductOption(_optionName);
        } finally {
            _releaseReply($in);
        }
    } // getDBProductOption


    /**
     * Uses the stringSeqHelper from package oracle.sysman.vbo by its full name, since it is not
     * imported. The array is sent as one sequence of strings.
     */
    public void setObjectList(String[] _objectNames) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setObjectList", true);
            oracle.sysman.vbo.stringSeqHelper.write($out, _objectNames);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setObjectList(_objectNames);
        } finally {
            _releaseReply($in);
        }
    } // setObjectList


    /**
     * Boolean getter with no declared user exceptions.
     */
    public boolean isBatchUpdateMode() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("isBatchUpdateMode", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return isBatchUpdateMode();
        } finally {
            _releaseReply($in);
        }
    } // isBatchUpdateMode


    /**
     * The query text is sent as given and is not examined by the stub. The reply is decoded by
     * VdbStringResultSetHelper into a two-dimensional array whose sizes are whatever the server
     * sent.
     */
    public String[][] executeQuery(String _query)
            throws VdbSQLException, VdbLostConnectionException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("executeQuery", true);
            $out.write_wstring(_query);
            $in = _invoke($out);
            String[][] $result = VdbStringResultSetHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return executeQuery(_query);
        } finally {
            _releaseReply($in);
        }
    } // executeQuery


    /**
     * The query is written first, then the bind values through VdbParamListHelper. The array keeps
     * its order on the wire, so values must be supplied in the order the server expects.
     */
    public String[][] executeQueryWithBinds(String _query, String[] _bindVals)
            throws VdbSQLException, VdbLostConnectionException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("executeQueryWithBinds", true);
            $out.write_wstring(_query);
            VdbParamListHelper.write($out, _bindVals);
            $in = _invoke($out);
            String[][] $result = VdbStringResultSetHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return executeQueryWithBinds(_query, _bindVals);
        } finally {
            _releaseReply($in);
        }
    } // executeQueryWithBinds


    /**
     * No arguments and no result. The only outcomes are a normal return, VboValidateException,
     * MARSHAL, or a system exception from _invoke.
     */
    public void doValidate()
            throws VboValidateException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("doValidate", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            doValidate();
        } finally {
            _releaseReply($in);
        }
    } // doValidate


    /**
     * Writes the option as a 16-bit short. The caller must pass a value that fits, since the
     * parameter type is already a short.
     */
    public boolean isOptionSupported(short _option)
            throws VdbSQLException, VdbLostConnectionException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("isOptionSupported", true);
            $out.write_short(_option);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return isOptionSupported(_option);
        } finally {
            _releaseReply($in);
        }
    } // isOptionSupported


    /**
     * Returns the raw 32-bit int from the reply rather than a boolean. Its values are defined by
     * the server, not checked here.
     */
    public int userHasSYSDBAPrivilege() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("userHasSYSDBAPrivilege", true);
            $in = _invoke($out);
            int $result = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return userHasSYSDBAPrivilege();
        } finally {
            _releaseReply($in);
        }
    } // userHasSYSDBAPrivilege


    /**
     * Boolean getter with no declared user exceptions.
     */
    public boolean hasAdditionalDbappsPrivs() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("hasAdditionalDbappsPrivs", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return hasAdditionalDbappsPrivs();
        } finally {
            _releaseReply($in);
        }
    } // hasAdditionalDbappsPrivs


    /**
     * Arguments go out in the order detailLevel, numObjs, objectList. VboInitFailureException is
     * the only typed failure, and when it is thrown status is left as it was.
     */
    public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
            throws VboInitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("generateReport", true);
            $out.write_long(detailLevel);
            $out.write_long(numObjs);
            $out.write_wstring(objectList);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            // The out parameter is read only after the return value, because the reply carries
            // them in that order. status must be non-null. A null holder throws
            // NullPointerException here, after the server has already built the report.
            status.value = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            // A re-send passes the same holder again, so status is filled only by the attempt
            // that gets a reply.
            return generateReport(detailLevel, numObjs, objectList, status);
        } finally {
            _releaseReply($in);
        }
    } // generateReport


    /**
     * Writes two arguments in a fixed order: the VboServer through its helper, then the session.
     * Swapping the write order would misalign the request on the server.
     */
    public void setSession(VboServer vbosrvr, VdbCORBASession sess) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setSession", true);
            VboServerHelper.write($out, vbosrvr);
            VdbCORBASessionHelper.write($out, sess);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setSession(vbosrvr, sess);
        } finally {
            _releaseReply($in);
        }
    } // setSession


    /**
     * The session is decoded from the reply. SessionNotFoundException is the declared failure,
     * matched under the oracle/sysman/vbo repository ID prefix.
     */
    public VdbCORBASession getCORBASession()
            throws SessionNotFoundException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getCORBASession", true);
            $in = _invoke($out);
            VdbCORBASession $result = VdbCORBASessionHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
                throw SessionNotFoundExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return getCORBASession();
        } finally {
            _releaseReply($in);
        }
    } // getCORBASession


    /**
     * Sends the flags as a 32-bit value. This init maps the vbo VboInitFailureException, whereas
     * initialize further down maps the emSDK InitFailureException.
     */
    public void init(int flags)
            throws VboInitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("init", true);
            $out.write_long(flags);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            init(flags);
        } finally {
            _releaseReply($in);
        }
    } // init


    /**
     * No arguments; the only typed failure is VboInitFailureException.
     */
    public void reinit()
            throws VboInitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("reinit", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            reinit();
        } finally {
            _releaseReply($in);
        }
    } // reinit


    /**
     * Writes force as a boolean and maps three vbo exceptions. commit sends the same boolean but
     * maps the matching emSDK exception types instead.
     */
    public void updateDataSource(boolean force)
            throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("updateDataSource", true);
            $out.write_boolean(force);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            updateDataSource(force);
        } finally {
            _releaseReply($in);
        }
    } // updateDataSource


    /**
     * No arguments and an empty reply; the only typed failure is VboDataSourceUpdateException.
     */
    public void removeFromDataSource()
            throws VboDataSourceUpdateException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("removeFromDataSource", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            removeFromDataSource();
        } finally {
            _releaseReply($in);
        }
    } // removeFromDataSource


    /**
     * Marshals the other object through VboObjectHelper and returns the server's answer, so the
     * comparison happens remotely and not by local identity.
     */
    public boolean sameBaseObject(VboObject object) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("sameBaseObject", true);
            VboObjectHelper.write($out, object);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return sameBaseObject(object);
        } finally {
            _releaseReply($in);
        }
    } // sameBaseObject


    /**
     * Writes one boolean and expects an empty reply with no declared user exceptions.
     */
    public void useSimpleDiff(boolean _use)
     {

        InputStream $in = null;
        try {
            OutputStream $out = _request("useSimpleDiff", true);
            $out.write_boolean(_use);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            useSimpleDiff(_use);
        } finally {
            _releaseReply($in);
        }
    } // useSimpleDiff


    /**
     * Decodes the reply with byteArrayHelper from VboObjectPackage, not with the
     * VbozByteArrayHelper used by the diff collection methods.
     */
    public byte[] getObjectMods() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getObjectMods", true);
            $in = _invoke($out);
            byte[] $result = byteArrayHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getObjectMods();
        } finally {
            _releaseReply($in);
        }
    } // getObjectMods


    /**
     * Sends the diffs and returns a separate byte array decoded from the reply, both through
     * byteArrayHelper. VboInsufficientInitException is the only typed failure.
     */
    public byte[] applyDiffs(byte[] diffs)
            throws VboInsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("applyDiffs", true);
            byteArrayHelper.write($out, diffs);
            $in = _invoke($out);
            byte[] $result = byteArrayHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            return applyDiffs(diffs);
        } finally {
            _releaseReply($in);
        }
    } // applyDiffs


    /**
     * Sends the flags as a 32-bit value and maps the emSDK InitFailureException. It has the same
     * wire shape as init apart from the operation name and the exception type.
     */
    public void initialize(int flags)
            throws InitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("initialize", true);
            $out.write_long(flags);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            initialize(flags);
        } finally {
            _releaseReply($in);
        }
    } // initialize


    /**
     * No arguments; the emSDK InitFailureException is the only typed failure.
     */
    public void reinitialize()
            throws InitFailureException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("reinitialize", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            reinitialize();
        } finally {
            _releaseReply($in);
        }
    } // reinitialize


    /**
     * No arguments, no result and no declared user exceptions; the call returns once the server
     * has replied.
     */
    public void revert() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("revert", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            revert();
        } finally {
            _releaseReply($in);
        }
    } // revert


    /**
     * Writes force as a boolean and checks three emSDK exception IDs in turn. Any other ID,
     * including the vbo exceptions mapped by updateDataSource, becomes MARSHAL here.
     */
    public void commit(boolean force)
            throws ValidateException, DataSourceUpdateException, InsufficientInitException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("commit", true);
            $out.write_boolean(force);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
                throw ValidateExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read($in);
            } else if ($id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
                throw InsufficientInitExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            commit(force);
        } finally {
            _releaseReply($in);
        }
    } // commit


    /**
     * No arguments; the emSDK DataSourceUpdateException is the only typed failure, unlike
     * removeFromDataSource, which maps the vbo one.
     */
    public void remove()
            throws DataSourceUpdateException {

        InputStream $in = null;
        try {
            OutputStream $out = _request("remove", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            if ($id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read($in);
            } else {
                throw new MARSHAL($id);
            }
        } catch (RemarshalException $rm) {
            remove();
        } finally {
            _releaseReply($in);
        }
    } // remove


    /**
     * Returns the wide string from the reply with no declared user exceptions.
     */
    public String getRemoveWarning() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getRemoveWarning", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getRemoveWarning();
        } finally {
            _releaseReply($in);
        }
    } // getRemoveWarning


    /**
     * Boolean getter with no declared user exceptions.
     */
    public boolean isCreating() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("isCreating", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return isCreating();
        } finally {
            _releaseReply($in);
        }
    } // isCreating


    /**
     * Boolean getter with the same wire shape as isCreating.
     */
    public boolean isModified() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("isModified", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return isModified();
        } finally {
            _releaseReply($in);
        }
    } // isModified


    /**
     * Sends the name as a wide string and waits for the empty reply.
     */
    public void setName(String name) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("setName", true);
            $out.write_wstring(name);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            setName(name);
        } finally {
            _releaseReply($in);
        }
    } // setName


    /**
     * Returns the wide string from the reply as received.
     */
    public String getName() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("getName", true);
            $in = _invoke($out);
            String $result = $in.read_wstring();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return getName();
        } finally {
            _releaseReply($in);
        }
    } // getName


    /**
     * Marshals the argument through ServerObjectHelper and returns the server's boolean, so
     * equality is decided remotely.
     */
    public boolean sameDataSourceObject(ServerObject so) {

        InputStream $in = null;
        try {
            OutputStream $out = _request("sameDataSourceObject", true);
            ServerObjectHelper.write($out, so);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            return sameDataSourceObject(so);
        } finally {
            _releaseReply($in);
        }
    } // sameDataSourceObject


    /**
     * No arguments, no result and no declared user exceptions. Like every method here, it blocks
     * until the reply arrives.
     */
    public void cleanUp() {

        InputStream $in = null;
        try {
            OutputStream $out = _request("cleanUp", true);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
            throw new MARSHAL($id);
        } catch (RemarshalException $rm) {
            cleanUp();
        } finally {
            _releaseReply($in);
        }
    } // cleanUp


    /**
     * Repository IDs of the interfaces this reference claims to support, starting with
     * VbozExemplar itself. It is shared by all instances and never modified in the shown code.
     */
    private static String[] __ids = {
            "IDL:oracle/sysman/vbo/vboz/VbozExemplar:1.0",
            "IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0",
            "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
            "IDL:oracle/sysman/vbo/VboDBObject:1.0",
            "IDL:oracle/sysman/vbo/VboObject:1.0",
            "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    public String[] _ids() {
        // Returns a copy so that callers cannot alter the shared static array through the returned
        // reference.
        return __ids.clone();
    }

    /**
     * Restores the reference written by writeObject. Each call builds a new ORB with null
     * arguments and properties, then copies the delegate of the resolved object into this stub so
     * that remote calls work again.
     */
    private void readObject(java.io.ObjectInputStream s)
            throws java.io.IOException {
        // Must read exactly the one UTF string that writeObject wrote; nothing else is stored in
        // the stream.
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast requires string_to_object to return an ObjectImpl; any other type throws
        // ClassCastException and deserialization fails.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Stores the reference as its stringified form, so only the address of the remote object
     * travels through Java serialization, not any server state.
     */
    private void writeObject(java.io.ObjectOutputStream s)
            throws java.io.IOException {
        String[] args = null;
        java.util.Properties props = null;
        // A fresh ORB with null arguments and properties is enough to turn the reference into a
        // string.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        String str;
        try {
            str = orb.object_to_string(this);
        } finally {
            // The temporary ORB is destroyed even if stringifying fails, so writeObject leaves no
            // ORB behind.
            orb.destroy();
        }
        // writeUTF throws UTFDataFormatException if the string's modified UTF-8 form is longer
        // than 65535 bytes.
        s.writeUTF(str);
    }

}
