package oracle.sysman.vbo.vboz;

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
import oracle.sysman.vbo.vboz.VbozComparisonPackage.ByteArrayHelper;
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

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * CORBA client stub for VbozComparison. Each method writes its arguments in declaration order,
 * sends a two-way request named after the operation, and reads the reply. The server skeleton
 * reads in the same order, so reordering or retyping a write breaks the wire format even though
 * Java still compiles. Every method follows one pattern. User exceptions are matched by repository
 * ID, unknown ones become MARSHAL, a remarshal request re-sends the call, and the reply stream is
 * always released.
 */
public class _VbozComparisonStub extends ObjectImpl
        implements VbozComparison
{
    /**
     * The callback is written as an object reference, so the server receives a reference to it,
     * not a copy. The text follows it on the wire.
     */
    public void startComparison(VbozComparisonStatusCallback callback, String text)
    {
        InputStream inputstream = null;
        try
        {
            // The second argument true asks for a reply, which makes this a two-way call. Even
            // void operations wait in _invoke for the server's answer, so server-side failures
            // reach the caller.
            OutputStream outputstream = _request("startComparison", true);
            VbozComparisonStatusCallbackHelper.write(outputstream, callback);
            outputstream.write_wstring(text);
            // _invoke does one of four things. It returns the reply stream, or throws
            // ApplicationException for an IDL user exception, or throws RemarshalException when
            // the ORB wants the request sent again. A CORBA system exception passes straight out
            // of this method.
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            // Storing the exception's stream in inputstream lets the finally block release that
            // reply as well.
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            // This operation declares no user exceptions, so any reported one becomes a MARSHAL
            // whose message is the repository ID. MARSHAL is unchecked, so callers get it without
            // a throws clause.
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            // The retry is a recursive call with the same arguments and a newly built request. For
            // a void operation the inner call does all the work, and this frame returns normally
            // after its own finally. This stub sets no limit on retries; each retry adds a stack
            // frame and releases its own reply.
            startComparison(callback, text);
        }
        finally
        {
            // Runs on every path. inputstream is still null when _request or _invoke threw before
            // any reply arrived, including the remarshal path.
            _releaseReply(inputstream);
        }
    }

    public int getComparisonId()
        throws VbozComparisonException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getComparisonId", true);
            inputstream = _invoke(outputstream);
            // The IDL long is 32 bits and maps to a Java int. It must be read here, inside try,
            // before finally releases the reply.
            int result = inputstream.read_long();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            // Repository IDs are matched exactly, including the version suffix. The same exception
            // raised under another version falls through to MARSHAL. The helper reads the
            // exception body from the reply before finally releases it, because the throw operand
            // is evaluated first.
            if(id.equals("IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0"))
                throw VbozComparisonExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            // The retried call's result is returned directly. This frame's finally then receives
            // null, because _invoke never assigned a reply here.
            return getComparisonId();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Thirteen arguments go out in this exact order: six wstrings, a long, a byte sequence, a
     * boolean, two credential structs and two longs. The server reads them by position. Swapping
     * two arguments of the same type, such as info1 and info2 or value1 and value2, still compiles
     * and transmits but changes the meaning.
     */
    public void setComparisonInfo(String info1, String info2, String info3, String info4, String info5, String info6, int number, byte data[], 
            boolean flag, VxxTargetCredentials firstCredentials, 
            VxxTargetCredentials secondCredentials, int value1, int value2)
        throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setComparisonInfo", true);
            outputstream.write_wstring(info1);
            outputstream.write_wstring(info2);
            outputstream.write_wstring(info3);
            outputstream.write_wstring(info4);
            outputstream.write_wstring(info5);
            outputstream.write_wstring(info6);
            outputstream.write_long(number);
            // Uses ByteArrayHelper from VbozComparisonPackage, not the lower-case byteArrayHelper
            // from VboObjectPackage that getObjectMods and applyDiffs use. Each operation must use
            // the helper for the type its IDL signature names.
            ByteArrayHelper.write(outputstream, data);
            outputstream.write_boolean(flag);
            VxxTargetCredentialsHelper.write(outputstream, firstCredentials);
            VxxTargetCredentialsHelper.write(outputstream, secondCredentials);
            outputstream.write_long(value1);
            outputstream.write_long(value2);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            // A plain if here behaves like else-if, because the branch before it always throws. At
            // most one exception is rebuilt, and any unlisted ID becomes MARSHAL.
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            // The retry re-sends every argument, including both credential structs and the byte
            // array, with the values they hold at the moment of the retry.
            setComparisonInfo(info1, info2, info3, info4, info5, info6, number, data, flag, firstCredentials, secondCredentials, value1, value2);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends only the two credential structs, first then second. Unlike setComparisonInfo, this
     * operation declares no user exceptions, so a server-side failure arrives as MARSHAL or as a
     * system exception.
     */
    public void setComparisonCreds(VxxTargetCredentials firstCredentials, VxxTargetCredentials secondCredentials)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setComparisonCreds", true);
            VxxTargetCredentialsHelper.write(outputstream, firstCredentials);
            VxxTargetCredentialsHelper.write(outputstream, secondCredentials);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setComparisonCreds(firstCredentials, secondCredentials);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The index goes first as a 32-bit long, then both strings, then the flag. selectNode and
     * getDiffCollection send the same first three values in the same order.
     */
    public void setExpanded(int index, String first, String second, boolean expanded)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setExpanded", true);
            outputstream.write_long(index);
            outputstream.write_wstring(first);
            outputstream.write_wstring(second);
            outputstream.write_boolean(expanded);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setExpanded(index, first, second, expanded);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void selectNode(int index, String first, String second)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("selectNode", true);
            outputstream.write_long(index);
            outputstream.write_wstring(first);
            outputstream.write_wstring(second);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            selectNode(index, first, second);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Declares only VboInsufficientInitException. The reply body is a single byte sequence.
     */
    public byte[] getDiffCollection(int index, String first, String second)
        throws VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDiffCollection", true);
            outputstream.write_long(index);
            outputstream.write_wstring(first);
            outputstream.write_wstring(second);
            inputstream = _invoke(outputstream);
            // Read with the VbozComparisonPackage helper, which must match the IDL return type of
            // this operation.
            byte result[] = ByteArrayHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDiffCollection(index, first, second);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends no arguments. Two user exceptions are mapped and every other one becomes MARSHAL.
     */
    public void saveComparisonResult()
        throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("saveComparisonResult", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            saveComparisonResult();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The callback reference is written first, then two 32-bit longs, then the flag.
     */
    public void showSavedComparisonResults(VbozComparisonStatusCallback callback, int first, int second, boolean flag)
        throws VbozComparisonException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("showSavedComparisonResults", true);
            VbozComparisonStatusCallbackHelper.write(outputstream, callback);
            outputstream.write_long(first);
            outputstream.write_long(second);
            outputstream.write_boolean(flag);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0"))
                throw VbozComparisonExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            showSavedComparisonResults(callback, first, second, flag);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Takes no arguments and reads one wide string. No user exceptions are declared, so any
     * reported one surfaces as MARSHAL.
     */
    public String getComparisonName()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getComparisonName", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getComparisonName();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void setComparisonName(String name)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setComparisonName", true);
            outputstream.write_wstring(name);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setComparisonName(name);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getDescription()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDescription", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDescription();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void setDescription(String description)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setDescription", true);
            outputstream.write_wstring(description);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setDescription(description);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Can fail with VbozComparisonException, unlike the plain getters around it.
     */
    public boolean isComparisonInRepository()
        throws VbozComparisonException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("isComparisonInRepository", true);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0"))
                throw VbozComparisonExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return isComparisonInRepository();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void createNewTree()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("createNewTree", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            createNewTree();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The index goes out as a 32-bit long and the result comes back as one. Three user exceptions
     * from two modules are mapped.
     */
    public int getVersionNo(int index)
        throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getVersionNo", true);
            outputstream.write_long(index);
            inputstream = _invoke(outputstream);
            int result = inputstream.read_long();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            // The checks cover the vdb and vbo modules in turn. Each matching branch throws, so
            // the order does not change the outcome.
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getVersionNo(index);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The result arrives as a two-dimensional string array read with a single helper call.
     */
    public String[][] getVersions()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getVersions", true);
            inputstream = _invoke(outputstream);
            // Reads VbozStringResultSet from this package. executeQuery and executeQueryWithBinds
            // read the vdb StringResultSet instead. The helper must match the return type the
            // operation declares.
            String result[][] = VbozStringResultSetHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getVersions();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getLeftOwner()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getLeftOwner", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getLeftOwner();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getRightOwner()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getRightOwner", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getRightOwner();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getLeftName()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getLeftName", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getLeftName();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getRightName()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getRightName", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getRightName();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The version goes out as a wide string. Only VboDataSourceUpdateException is mapped.
     */
    public void removeVersion(String version)
        throws VboDataSourceUpdateException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("removeVersion", true);
            outputstream.write_wstring(version);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            removeVersion(version);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getComparisonSpecInHTML()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getComparisonSpecInHTML", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getComparisonSpecInHTML();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The count is a 32-bit int read straight from the reply.
     */
    public int comparisonResultCount()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("comparisonResultCount", true);
            inputstream = _invoke(outputstream);
            int result = inputstream.read_long();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return comparisonResultCount();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Uses the same result-set helper as getVersions. Its failure mapping differs: it maps
     * VboDataSourceUpdateException, not the vdb exceptions.
     */
    public String[][] getMinDetails(int index)
        throws VboDataSourceUpdateException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getMinDetails", true);
            outputstream.write_long(index);
            inputstream = _invoke(outputstream);
            String result[][] = VbozStringResultSetHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getMinDetails(index);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getCurrentActiveCMUserName()
        throws VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getCurrentActiveCMUserName", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getCurrentActiveCMUserName();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean doParticipantsExist()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("doParticipantsExist", true);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return doParticipantsExist();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void setSpeed(boolean quick)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setSpeed", true);
            outputstream.write_boolean(quick);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setSpeed(quick);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void addToDataSource()
        throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("addToDataSource", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            addToDataSource();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getSQLText()
        throws VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getSQLText", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getSQLText();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getDefinitionText()
        throws VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDefinitionText", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDefinitionText();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getDBName()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDBName", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDBName();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getDBUsername()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDBUsername", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDBUsername();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getDBVersion()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDBVersion", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDBVersion();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The version string goes out and a 32-bit int comes back. The stub does not interpret that
     * value.
     */
    public int compareDBVersionTo(String version)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("compareDBVersionTo", true);
            outputstream.write_wstring(version);
            inputstream = _invoke(outputstream);
            int result = inputstream.read_long();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return compareDBVersionTo(version);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean getDBProductOption(String option)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getDBProductOption", true);
            outputstream.write_wstring(option);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getDBProductOption(option);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void setObjectList(String objects[])
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setObjectList", true);
            // The string array goes out as the sequence type from the vbo module.
            oracle.sysman.vbo.stringSeqHelper.write(outputstream, objects);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setObjectList(objects);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean isBatchUpdateMode()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("isBatchUpdateMode", true);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return isBatchUpdateMode();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The query text is sent as a wide string and the rows come back through the vdb result-set
     * helper. Server-side SQL errors and lost connections come back as their own checked
     * exceptions.
     */
    public String[][] executeQuery(String query)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("executeQuery", true);
            outputstream.write_wstring(query);
            inputstream = _invoke(outputstream);
            String result[][] = VdbStringResultSetHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return executeQuery(query);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The query goes first, then the bind list.
     */
    public String[][] executeQueryWithBinds(String query, String binds[])
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("executeQueryWithBinds", true);
            outputstream.write_wstring(query);
            // Uses the vdb parameter list type. The server reads this only after the query text.
            VdbParamListHelper.write(outputstream, binds);
            inputstream = _invoke(outputstream);
            String result[][] = VdbStringResultSetHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return executeQueryWithBinds(query, binds);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends no arguments. A failed validation arrives as VboValidateException; anything else
     * becomes MARSHAL.
     */
    public void doValidate()
        throws VboValidateException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("doValidate", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            doValidate();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * The option is an IDL short.
     */
    public boolean isOptionSupported(short option)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("isOptionSupported", true);
            // Written as a 16-bit short to match the parameter type. Widening it to a long on one
            // side only would break the format.
            outputstream.write_short(option);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return isOptionSupported(option);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public int userHasSYSDBAPrivilege()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("userHasSYSDBAPrivilege", true);
            inputstream = _invoke(outputstream);
            // The reply is a 32-bit int, not a boolean like the other privilege checks nearby.
            int result = inputstream.read_long();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return userHasSYSDBAPrivilege();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean hasAdditionalDbappsPrivs()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("hasAdditionalDbappsPrivs", true);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return hasAdditionalDbappsPrivs();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends two 32-bit longs and a wstring. Gets back a wstring as the result and an int through
     * the holder. Only VboInitFailureException is mapped; any other user exception reaches the
     * caller as MARSHAL.
     */
    public String generateReport(int first, int second, String text, IntHolder holder)
        throws VboInitFailureException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("generateReport", true);
            outputstream.write_long(first);
            outputstream.write_long(second);
            outputstream.write_wstring(text);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            // The out parameter comes after the return value in the reply body, so this read must
            // stay after the wstring read. Swapping the two reads would misparse the reply. The
            // holder is filled only when the call succeeds. A null holder throws
            // NullPointerException here, after the server has already carried out the operation.
            holder.value = inputstream.read_long();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return generateReport(first, second, text, holder);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Both arguments go out as object references, the server first and the session second.
     */
    public void setSession(VboServer server, VdbCORBASession session)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setSession", true);
            VboServerHelper.write(outputstream, server);
            VdbCORBASessionHelper.write(outputstream, session);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setSession(server, session);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public VdbCORBASession getCORBASession()
        throws SessionNotFoundException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getCORBASession", true);
            inputstream = _invoke(outputstream);
            // The session comes back as an object reference. It is read through its helper before
            // the reply is released.
            VdbCORBASession vdbcorbasession = VdbCORBASessionHelper.read(inputstream);
            return vdbcorbasession;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw SessionNotFoundExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getCORBASession();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends one 32-bit long.
     */
    public void init(int value)
        throws VboInitFailureException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("init", true);
            outputstream.write_long(value);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            // init maps VboInitFailureException from the vbo module. initialize maps
            // InitFailureException from the emSDK module. The two operations come from different
            // interfaces and must keep their own IDs.
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            init(value);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void reinit()
        throws VboInitFailureException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("reinit", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            reinit();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Has the same shape as commit, one boolean and three user exceptions, but all three are
     * mapped to vbo repository IDs.
     */
    public void updateDataSource(boolean force)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("updateDataSource", true);
            outputstream.write_boolean(force);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            updateDataSource(force);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends no arguments. Only VboDataSourceUpdateException is mapped.
     */
    public void removeFromDataSource()
        throws VboDataSourceUpdateException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("removeFromDataSource", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            removeFromDataSource();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean sameBaseObject(VboObject object)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("sameBaseObject", true);
            // The other object goes out as a VboObject reference, and the comparison runs on the
            // server.
            VboObjectHelper.write(outputstream, object);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return sameBaseObject(object);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void useSimpleDiff(boolean useSimpleDiff)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("useSimpleDiff", true);
            outputstream.write_boolean(useSimpleDiff);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            useSimpleDiff(useSimpleDiff);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public byte[] getObjectMods()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getObjectMods", true);
            inputstream = _invoke(outputstream);
            // Uses the lower-case byteArrayHelper from VboObjectPackage. getDiffCollection uses
            // ByteArrayHelper from VbozComparisonPackage instead.
            byte result[] = byteArrayHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getObjectMods();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public byte[] applyDiffs(byte diffs[])
        throws VboInsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("applyDiffs", true);
            // The same helper writes the request and reads the reply, so diffs and the returned
            // bytes share one IDL type.
            byteArrayHelper.write(outputstream, diffs);
            inputstream = _invoke(outputstream);
            byte result[] = byteArrayHelper.read(inputstream);
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            // The retry re-sends the same diffs array with the contents it holds at that moment.
            return applyDiffs(diffs);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void initialize(int value)
        throws InitFailureException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("initialize", true);
            outputstream.write_long(value);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            // Uses the emSDK InitFailureException, not the vbo one mapped by init and reinit.
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            initialize(value);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void reinitialize()
        throws InitFailureException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("reinitialize", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            reinitialize();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void revert()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("revert", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            revert();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Belongs to the emSDK ServerObject interface. Its three exceptions use emSDK repository IDs,
     * unlike updateDataSource.
     */
    public void commit(boolean force)
        throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("commit", true);
            outputstream.write_boolean(force);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            // Each branch throws, so at most one of the three exceptions is rebuilt. An ID from
            // the vbo module would not match here and would become MARSHAL.
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw ValidateExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(inputstream);
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw InsufficientInitExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            commit(force);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Maps only the emSDK DataSourceUpdateException. removeFromDataSource maps the vbo one.
     */
    public void remove()
        throws DataSourceUpdateException
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("remove", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(inputstream);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            remove();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getRemoveWarning()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getRemoveWarning", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getRemoveWarning();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean isCreating()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("isCreating", true);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return isCreating();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean isModified()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("isModified", true);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return isModified();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public void setName(String name)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("setName", true);
            outputstream.write_wstring(name);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            setName(name);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String getName()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("getName", true);
            inputstream = _invoke(outputstream);
            String result = inputstream.read_wstring();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return getName();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public boolean sameDataSourceObject(ServerObject object)
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("sameDataSourceObject", true);
            // Written with ServerObjectHelper, so any ServerObject reference is accepted, not only
            // a VboObject as in sameBaseObject.
            ServerObjectHelper.write(outputstream, object);
            inputstream = _invoke(outputstream);
            boolean result = inputstream.read_boolean();
            return result;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            return sameDataSourceObject(object);
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    /**
     * Sends no arguments and expects an empty reply. No user exceptions are declared.
     */
    public void cleanUp()
    {
        InputStream inputstream = null;
        try
        {
            OutputStream outputstream = _request("cleanUp", true);
            inputstream = _invoke(outputstream);
            return;
        }
        catch(ApplicationException applicationexception)
        {
            inputstream = applicationexception.getInputStream();
            String id = applicationexception.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException remarshalexception)
        {
            cleanUp();
        }
        finally
        {
            _releaseReply(inputstream);
        }
    }

    public String[] _ids()
    {
        // Cloning stops callers from changing the shared static array that every stub instance
        // reports.
        return __ids.clone();
    }

    /**
     * Custom serialisation sends only the object reference, as a string. A deserialised stub
     * reconnects to the same remote object; no remote state is copied.
     */
    private void readObject(ObjectInputStream objectinputstream)
        throws IOException
    {
        // The stream holds only the stringified object reference that writeObject wrote.
        // readObject and writeObject must keep exchanging exactly this one UTF value, because no
        // other state is serialised.
        String s = objectinputstream.readUTF();
        // ORB.init with arguments creates a new ORB on every call. Each deserialised stub
        // therefore gets its own ORB rather than sharing the one that produced the string.
        ORB orb = ORB.init((String[])null, (Properties)null);
        org.omg.CORBA.Object obj = orb.string_to_object(s);
        // The cast assumes the ORB returns an ObjectImpl-based reference. Only its delegate is
        // kept, so afterwards this stub talks to whatever object the string named.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Must write exactly what readObject reads back: one UTF string and nothing else.
     */
    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        ORB orb = ORB.init((String[])null, (Properties)null);
        // object_to_string needs this stub to have a delegate. A stub that was never connected to
        // an ORB cannot be serialised.
        String s;
        try
        {
            s = orb.object_to_string(this);
        }
        finally
        {
            orb.destroy();
        }
        // writeUTF limits the encoded form to 65535 bytes. An unusually long reference string
        // makes serialisation fail with UTFDataFormatException.
        objectoutputstream.writeUTF(s);
    }

    /**
     * Repository IDs this stub claims, most derived first. The methods below implement operations
     * from each of these interfaces. A method's exception IDs must belong to the interface that
     * declares that operation: init maps vbo exceptions, while initialize maps emSDK ones.
     */
    private static String __ids[] = {
        "IDL:oracle/sysman/vbo/vboz/VbozComparison:1.0", "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

}
