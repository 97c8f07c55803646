/*
 * Acts as the client-side proxy for a remote comparison object reached over CORBA. Each public
 * method turns one Java call into one remote request named after the method, writes the arguments
 * in parameter order, sends the request and decodes the reply. Every method has the same shape.
 * _request opens an output stream and _invoke sends it and returns the reply stream. An
 * ApplicationException carries a user exception, which is decoded by repository ID through its
 * helper. A RemarshalException makes the method call itself again with the same arguments. The
 * only state is the delegate inherited from ObjectImpl, which serialization rebuilds from a
 * stringified reference, plus a static list of repository IDs.
 */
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
 * Reaches the server only through the delegate held by ObjectImpl. Until the ORB or readObject
 * sets that delegate, _request raises BAD_OPERATION before anything is sent. Each request passes
 * true to _request, so every call here blocks until a reply or a system exception arrives.
 */
public class _VbozComparisonStub extends ObjectImpl
        implements VbozComparison
{
    /**
     * Starts the comparison on the server, passing a status callback reference and one wide
     * string. The operation declares no user exception, so a normal reply carries no body and
     * there is nothing to read after _invoke.
     */
    public void startComparison(VbozComparisonStatusCallback callback, String text)
    {
        InputStream $in = null;
        try
        {
            // The operation name must match the name the server dispatches on, character for
            // character. The true flag asks for a response, so _invoke waits for the server
            // instead of sending one-way.
            OutputStream $out = _request("startComparison", true);
            // The server reads arguments by position. The callback has to come before the string,
            // and swapping these two writes would misalign the whole request.
            VbozComparisonStatusCallbackHelper.write($out, callback);
            $out.write_wstring(text);
            // Sends the request. A normal reply returns its body stream. A user exception arrives
            // as ApplicationException, and a request that must be sent again arrives as
            // RemarshalException.
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            // Storing the exception's stream in $in lets the finally block release that
            // reply as well.
            $in = $ex.getInputStream();
            String id = $ex.getId();
            // No user exception is declared here, so any repository ID is unexpected. It is
            // reported as a MARSHAL system exception whose message is that ID.
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            // Builds and sends a fresh request with the original arguments. Each retry nests one
            // more call on the stack. The retry's outcome, including its exceptions, becomes this
            // call's outcome.
            startComparison(callback, text);
        }
        finally
        {
            // Runs on every path. $in is still null when _request or _invoke threw before
            // any reply arrived, including the remarshal path.
            _releaseReply($in);
        }
    }

    /**
     * Asks for the comparison's integer ID. The reply body holds exactly one IDL long.
     * VbozComparisonException is the only user exception turned back into its own type.
     */
    public int getComparisonId()
        throws VbozComparisonException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getComparisonId", true);
            $in = _invoke($out);
            // An IDL long is 32 bits wide and maps to a Java int, so the full int range can come
            // back, negatives included.
            int result = $in.read_long();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            // The repository ID is compared as an exact string, version suffix included. The
            // helper then reads the exception's fields from the same reply stream that $in now
            // holds. Any other ID ends as MARSHAL.
            if(id.equals("IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0"))
                throw VbozComparisonExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            // A non-void method has to return the recursive result. Otherwise control would reach
            // the end of the method without a value.
            return getComparisonId();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the whole comparison setup in one request, in this order: six wide strings, an int, a
     * byte array, a boolean, two credential structures and two more ints. The server decodes
     * purely by position, so the order and types here must match its definition exactly.
     */
    public void setComparisonInfo(String info1, String info2, String info3, String info4, String info5, String info6, int number, byte data[], 
            boolean flag, VxxTargetCredentials firstCredentials, 
            VxxTargetCredentials secondCredentials, int value1, int value2)
        throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setComparisonInfo", true);
            $out.write_wstring(info1);
            $out.write_wstring(info2);
            $out.write_wstring(info3);
            $out.write_wstring(info4);
            $out.write_wstring(info5);
            $out.write_wstring(info6);
            $out.write_long(number);
            // Uses ByteArrayHelper from the comparison's own package. This is a different type
            // from the byteArrayHelper that getObjectMods and applyDiffs use.
            ByteArrayHelper.write($out, data);
            $out.write_boolean(flag);
            // The same helper writes both credential structures, so on the wire the first and
            // second sets differ only by their position.
            VxxTargetCredentialsHelper.write($out, firstCredentials);
            VxxTargetCredentialsHelper.write($out, secondCredentials);
            $out.write_long(value1);
            $out.write_long(value2);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            // The IDs are tested in order. Each matching branch throws, so at most one helper
            // reads from the stream, and the final else pairs only with the last test.
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            // The retry resends every argument exactly as the caller passed it, including the byte
            // array and both credential structures.
            setComparisonInfo(info1, info2, info3, info4, info5, info6, number, data, flag, firstCredentials, secondCredentials, value1, value2);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends only the two credential structures, in the same order as the last two credential
     * arguments of setComparisonInfo. No reply body is read.
     */
    public void setComparisonCreds(VxxTargetCredentials firstCredentials, VxxTargetCredentials secondCredentials)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setComparisonCreds", true);
            VxxTargetCredentialsHelper.write($out, firstCredentials);
            VxxTargetCredentialsHelper.write($out, secondCredentials);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setComparisonCreds(firstCredentials, secondCredentials);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends an index, two wide strings and the expanded flag, in that order. The reply has no
     * body, and any user exception becomes MARSHAL.
     */
    public void setExpanded(int index, String first, String second, boolean expanded)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setExpanded", true);
            $out.write_long(index);
            $out.write_wstring(first);
            $out.write_wstring(second);
            $out.write_boolean(expanded);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setExpanded(index, first, second, expanded);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the same index and two strings as setExpanded, in the same order, but without the
     * flag. There is no result and no declared user exception.
     */
    public void selectNode(int index, String first, String second)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("selectNode", true);
            $out.write_long(index);
            $out.write_wstring(first);
            $out.write_wstring(second);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            selectNode(index, first, second);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Takes the same index and two strings as selectNode and returns the bytes decoded from the
     * reply. VboInsufficientInitException comes back as its own type.
     */
    public byte[] getDiffCollection(int index, String first, String second)
        throws VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDiffCollection", true);
            $out.write_long(index);
            $out.write_wstring(first);
            $out.write_wstring(second);
            $in = _invoke($out);
            // Reads with the same ByteArrayHelper that setComparisonInfo writes with, so both
            // directions use one helper for byte sequences.
            byte result[] = ByteArrayHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDiffCollection(index, first, second);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends a request with no arguments and expects no result. Either of two user exceptions may
     * come back, and the data-source update ID is tested first.
     */
    public void saveComparisonResult()
        throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("saveComparisonResult", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            saveComparisonResult();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the callback reference, two ints and a boolean, in that order. Any declared failure
     * arrives as VbozComparisonException.
     */
    public void showSavedComparisonResults(VbozComparisonStatusCallback callback, int first, int second, boolean flag)
        throws VbozComparisonException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("showSavedComparisonResults", true);
            VbozComparisonStatusCallbackHelper.write($out, callback);
            $out.write_long(first);
            $out.write_long(second);
            $out.write_boolean(flag);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0"))
                throw VbozComparisonExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            showSavedComparisonResults(callback, first, second, flag);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns the single wide string read from the reply. This getter and setComparisonName are
     * separate blocking round trips, so the value reflects whatever the server holds when this
     * request runs.
     */
    public String getComparisonName()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getComparisonName", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getComparisonName();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Writes the name as a wide string. With no declared user exception, any application-level
     * rejection reaches the caller as MARSHAL.
     */
    public void setComparisonName(String name)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setComparisonName", true);
            $out.write_wstring(name);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setComparisonName(name);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Same shape as getComparisonName: no arguments and one wide string back, with no declared
     * user exception.
     */
    public String getDescription()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDescription", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDescription();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Pairs with getDescription. The description goes out as a single wide string and nothing is
     * read back.
     */
    public void setDescription(String description)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setDescription", true);
            $out.write_wstring(description);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setDescription(description);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads one boolean from the reply. VbozComparisonException is the only ID mapped back to its
     * own type.
     */
    public boolean isComparisonInRepository()
        throws VbozComparisonException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("isComparisonInRepository", true);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0"))
                throw VbozComparisonExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return isComparisonInRepository();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends a bare request with no arguments and no reply body. Every user exception is reported
     * as MARSHAL.
     */
    public void createNewTree()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("createNewTree", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            createNewTree();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the index as an IDL long and reads an int back. Three user exceptions are recognised,
     * tested in this order: SQL failure, lost connection, insufficient initialization.
     */
    public int getVersionNo(int index)
        throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getVersionNo", true);
            $out.write_long(index);
            $in = _invoke($out);
            int result = $in.read_long();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getVersionNo(index);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads a two-dimensional string array through VbozStringResultSetHelper. executeQuery returns
     * the same Java type but decodes it with VdbStringResultSetHelper.
     */
    public String[][] getVersions()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getVersions", true);
            $in = _invoke($out);
            // The helper alone decides how many rows and columns come back. The stub passes the
            // array through unchanged.
            String result[][] = VbozStringResultSetHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getVersions();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns one wide string. Reading the left and right owner and name takes four separate
     * requests, each of which blocks.
     */
    public String getLeftOwner()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getLeftOwner", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getLeftOwner();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Mirrors getLeftOwner for the other side. It is a separate round trip, so the two values are
     * not read as one snapshot.
     */
    public String getRightOwner()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getRightOwner", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getRightOwner();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns one wide string with no declared user exception.
     */
    public String getLeftName()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getLeftName", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getLeftName();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Mirrors getLeftName for the other side, with the same single-string reply.
     */
    public String getRightName()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getRightName", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getRightName();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the version as a wide string. Only VboDataSourceUpdateException is mapped back, and
     * any other ID ends as MARSHAL.
     */
    public void removeVersion(String version)
        throws VboDataSourceUpdateException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("removeVersion", true);
            $out.write_wstring(version);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            removeVersion(version);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns the whole specification as a single wide string. No user exception is declared.
     */
    public String getComparisonSpecInHTML()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getComparisonSpecInHTML", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getComparisonSpecInHTML();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads a single IDL long. The stub applies no range check, so a negative value passes through
     * unchanged.
     */
    public int comparisonResultCount()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("comparisonResultCount", true);
            $in = _invoke($out);
            int result = $in.read_long();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return comparisonResultCount();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the index and reads a string matrix with VbozStringResultSetHelper, the same helper
     * getVersions uses. A data-source update failure comes back as its own type.
     */
    public String[][] getMinDetails(int index)
        throws VboDataSourceUpdateException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getMinDetails", true);
            $out.write_long(index);
            $in = _invoke($out);
            String result[][] = VbozStringResultSetHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getMinDetails(index);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns a wide string and maps only VboInsufficientInitException back to its own type.
     */
    public String getCurrentActiveCMUserName()
        throws VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getCurrentActiveCMUserName", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getCurrentActiveCMUserName();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads one boolean. SQL and lost-connection failures are tested in that order.
     */
    public boolean doParticipantsExist()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("doParticipantsExist", true);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return doParticipantsExist();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the boolean as the only argument. Nothing is read back.
     */
    public void setSpeed(boolean quick)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setSpeed", true);
            $out.write_boolean(quick);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setSpeed(quick);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends no arguments. It maps the same two exceptions, in the same order, as
     * saveComparisonResult.
     */
    public void addToDataSource()
        throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("addToDataSource", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            addToDataSource();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns one wide string. VboInsufficientInitException is the only user exception decoded.
     */
    public String getSQLText()
        throws VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getSQLText", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getSQLText();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Same shape as getSQLText: no arguments, one wide string back, and the same single mapped
     * exception.
     */
    public String getDefinitionText()
        throws VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDefinitionText", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDefinitionText();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns one wide string with no declared user exception.
     */
    public String getDBName()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDBName", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDBName();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Same shape as getDBName, with a separate round trip.
     */
    public String getDBUsername()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDBUsername", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDBUsername();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns the version as a wide string. It can raise SQL or lost-connection exceptions, tested
     * in that order.
     */
    public String getDBVersion()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDBVersion", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDBVersion();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends a version string and reads back an int. The stub gives no meaning to the int's sign or
     * size and returns it as received.
     */
    public int compareDBVersionTo(String version)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("compareDBVersionTo", true);
            $out.write_wstring(version);
            $in = _invoke($out);
            int result = $in.read_long();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return compareDBVersionTo(version);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the option name as a wide string and reads one boolean back. The same two database
     * exceptions are mapped.
     */
    public boolean getDBProductOption(String option)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getDBProductOption", true);
            $out.write_wstring(option);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getDBProductOption(option);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the whole array as one sequence argument. There is no reply body and no declared user
     * exception.
     */
    public void setObjectList(String objects[])
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setObjectList", true);
            // The sequence helper is named by its full package path because it is not imported. It
            // writes the element count before the strings.
            oracle.sysman.vbo.stringSeqHelper.write($out, objects);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setObjectList(objects);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads one boolean with no arguments and no declared user exception.
     */
    public boolean isBatchUpdateMode()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("isBatchUpdateMode", true);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return isBatchUpdateMode();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the query text as a wide string and decodes the rows with VdbStringResultSetHelper.
     * SQL and lost-connection failures are rethrown as their own types.
     */
    public String[][] executeQuery(String query)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("executeQuery", true);
            $out.write_wstring(query);
            $in = _invoke($out);
            String result[][] = VdbStringResultSetHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return executeQuery(query);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Like executeQuery, but the bind values follow the query as a second argument. The reply is
     * decoded by the same result-set helper.
     */
    public String[][] executeQueryWithBinds(String query, String binds[])
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("executeQueryWithBinds", true);
            $out.write_wstring(query);
            // The bind list must come after the query text, because the server reads the two
            // arguments in that order.
            VdbParamListHelper.write($out, binds);
            $in = _invoke($out);
            String result[][] = VdbStringResultSetHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return executeQueryWithBinds(query, binds);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends no arguments. VboValidateException is the only user exception mapped back.
     */
    public void doValidate()
        throws VboValidateException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("doValidate", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            doValidate();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * The option goes out as an IDL short, 16 bits. Passing an int here would not compile, and a
     * wider value would not match the server's signature.
     */
    public boolean isOptionSupported(short option)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("isOptionSupported", true);
            $out.write_short(option);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return isOptionSupported(option);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns an int rather than a boolean. The stub passes the server's value through without
     * interpreting it.
     */
    public int userHasSYSDBAPrivilege()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("userHasSYSDBAPrivilege", true);
            $in = _invoke($out);
            int result = $in.read_long();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return userHasSYSDBAPrivilege();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads one boolean with no arguments. Any user exception becomes MARSHAL.
     */
    public boolean hasAdditionalDbappsPrivs()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("hasAdditionalDbappsPrivs", true);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return hasAdditionalDbappsPrivs();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the detail level, object count and object list, then reads the report string. The
     * caller's IntHolder receives the status. VboInitFailureException is the only mapped user
     * exception.
     */
    public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
        throws VboInitFailureException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("generateReport", true);
            $out.write_long(detailLevel);
            $out.write_long(numObjs);
            $out.write_wstring(objectList);
            $in = _invoke($out);
            String result = $in.read_wstring();
            // The out parameter comes after the return value in the reply body, so this read must
            // stay after the wstring read. Swapping the two reads would misparse the reply. The
            // status is filled only when the call succeeds. A null status throws
            // NullPointerException here, after the server has already carried out the operation.
            status.value = $in.read_long();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return generateReport(detailLevel, numObjs, objectList, status);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Writes two object references, the server first and the session second. Nothing comes back.
     */
    public void setSession(VboServer server, VdbCORBASession session)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setSession", true);
            VboServerHelper.write($out, server);
            VdbCORBASessionHelper.write($out, session);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setSession(server, session);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads an object reference from the reply through VdbCORBASessionHelper.
     * SessionNotFoundException is the only user exception decoded.
     */
    public VdbCORBASession getCORBASession()
        throws SessionNotFoundException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getCORBASession", true);
            $in = _invoke($out);
            VdbCORBASession vdbcorbasession = VdbCORBASessionHelper.read($in);
            return vdbcorbasession;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw SessionNotFoundExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getCORBASession();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the flags as an IDL long and maps VboInitFailureException. The initialize operation
     * below is a separate remote operation with a different exception type.
     */
    public void init(int flags)
        throws VboInitFailureException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("init", true);
            $out.write_long(flags);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            init(flags);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends no arguments. Failures come back as VboInitFailureException, as they do for init.
     */
    public void reinit()
        throws VboInitFailureException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("reinit", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            reinit();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the force flag. Three exceptions are tested, in this order: validation, data-source
     * update, insufficient initialization.
     */
    public void updateDataSource(boolean force)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("updateDataSource", true);
            $out.write_boolean(force);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            updateDataSource(force);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends no arguments. Only VboDataSourceUpdateException is mapped back.
     */
    public void removeFromDataSource()
        throws VboDataSourceUpdateException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("removeFromDataSource", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            removeFromDataSource();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Writes the other object as a reference and reads one boolean back. No user exception is
     * declared.
     */
    public boolean sameBaseObject(VboObject object)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("sameBaseObject", true);
            VboObjectHelper.write($out, object);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return sameBaseObject(object);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * The parameter has the same name as the method. Inside the body it always refers to the
     * boolean, including in the retry call.
     */
    public void useSimpleDiff(boolean useSimpleDiff)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("useSimpleDiff", true);
            $out.write_boolean(useSimpleDiff);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            useSimpleDiff(useSimpleDiff);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Decodes the reply with byteArrayHelper from the VboObject package. This is a different type
     * from the comparison package's ByteArrayHelper.
     */
    public byte[] getObjectMods()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getObjectMods", true);
            $in = _invoke($out);
            byte result[] = byteArrayHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getObjectMods();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Writes the diffs and reads the resulting bytes with the same byteArrayHelper. The input
     * array and the returned array are distinct objects.
     */
    public byte[] applyDiffs(byte diffs[])
        throws VboInsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("applyDiffs", true);
            byteArrayHelper.write($out, diffs);
            $in = _invoke($out);
            byte result[] = byteArrayHelper.read($in);
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return applyDiffs(diffs);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the flags as an IDL long. Failures use InitFailureException from the admin-object
     * server package, not VboInitFailureException.
     */
    public void initialize(int flags)
        throws InitFailureException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("initialize", true);
            $out.write_long(flags);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            initialize(flags);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends no arguments and maps only InitFailureException.
     */
    public void reinitialize()
        throws InitFailureException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("reinitialize", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            reinitialize();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends a bare request. There is no result and no declared user exception.
     */
    public void revert()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("revert", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            revert();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends the force flag. It maps validation, data-source update and insufficient-init
     * exceptions from the admin-object server package, tested in that order.
     */
    public void commit(boolean force)
        throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("commit", true);
            $out.write_boolean(force);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw ValidateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read($in);
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw InsufficientInitExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            commit(force);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends no arguments. DataSourceUpdateException from the admin-object server package is the
     * only mapped user exception.
     */
    public void remove()
        throws DataSourceUpdateException
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("remove", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read($in);
            else
                throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            remove();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns one wide string. Any user exception becomes MARSHAL.
     */
    public String getRemoveWarning()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getRemoveWarning", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getRemoveWarning();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads one boolean with no arguments.
     */
    public boolean isCreating()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("isCreating", true);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return isCreating();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Reads one boolean with no arguments. It is a separate round trip from isCreating.
     */
    public boolean isModified()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("isModified", true);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return isModified();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends a separate remote operation from setComparisonName, though both carry a single wide
     * string.
     */
    public void setName(String name)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("setName", true);
            $out.write_wstring(name);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            setName(name);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns one wide string. It is distinct from getComparisonName on the wire.
     */
    public String getName()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("getName", true);
            $in = _invoke($out);
            String result = $in.read_wstring();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return getName();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Writes the argument through ServerObjectHelper and reads one boolean back.
     */
    public boolean sameDataSourceObject(ServerObject object)
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("sameDataSourceObject", true);
            ServerObjectHelper.write($out, object);
            $in = _invoke($out);
            boolean result = $in.read_boolean();
            return result;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            return sameDataSourceObject(object);
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Sends a bare request with no arguments and no reply body.
     */
    public void cleanUp()
    {
        InputStream $in = null;
        try
        {
            OutputStream $out = _request("cleanUp", true);
            $in = _invoke($out);
            return;
        }
        catch(ApplicationException $ex)
        {
            $in = $ex.getInputStream();
            String id = $ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException $rm)
        {
            cleanUp();
        }
        finally
        {
            _releaseReply($in);
        }
    }

    /**
     * Returns a copy, so callers cannot change the shared static array. The strings inside are
     * immutable, so a shallow copy is enough.
     */
    public String[] _ids()
    {
        return __ids.clone();
    }

    /**
     * Rebuilds a deserialized stub from the stringified reference that writeObject stored. The
     * delegate taken from the newly resolved object becomes this stub's delegate.
     */
    private void readObject(ObjectInputStream stream)
        throws IOException
    {
        String s = stream.readUTF();
        // With null arguments and null properties, ORB.init creates a new ORB configured only from
        // system-wide settings.
        ORB orb = ORB.init((String[])null, (Properties)null);
        org.omg.CORBA.Object obj = orb.string_to_object(s);
        // The cast assumes the ORB returns an ObjectImpl. Any other object type throws
        // ClassCastException, and the stub is then left without a delegate.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Serializes only the stringified object reference, not the delegate itself, so readObject can
     * reconnect in another process.
     */
    private void writeObject(ObjectOutputStream stream)
        throws IOException
    {
        ORB orb = ORB.init((String[])null, (Properties)null);
        String s;
        try
        {
            // Turns this stub's reference into a string through a short-lived ORB. A failure here
            // propagates after the finally block.
            s = orb.object_to_string(this);
        }
        finally
        {
            // Destroys the temporary ORB even when stringification throws, so it is shut down on
            // both paths.
            orb.destroy();
        }
        // writeUTF rejects strings longer than 65535 encoded bytes with UTFDataFormatException.
        // readObject reads the string back with the matching readUTF.
        stream.writeUTF(s);
    }

    /**
     * Lists the repository IDs this object answers to, starting with VbozComparison, the
     * most-derived interface. The ORB reads the list through _ids when it checks the type.
     */
    private static String __ids[] = {
        "IDL:oracle/sysman/vbo/vboz/VbozComparison:1.0", "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

}
