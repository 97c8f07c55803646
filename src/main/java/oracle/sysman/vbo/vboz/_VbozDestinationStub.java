/*
 * Client-side proxy that forwards every VbozDestination call to a remote object through CORBA.
 * Each method writes its arguments in a fixed order onto a request named after the operation and
 * sends it through the ObjectImpl delegate with a reply expected. It then reads the result from
 * the reply stream. When the server raises a user exception, its repository ID is checked against
 * the exceptions the method declares: a match is read by its helper and rethrown, and anything
 * else becomes a MARSHAL carrying that ID. A RemarshalException makes the method call itself again
 * with the same arguments, and each path releases the reply stream in finally. The only shared
 * state is the delegate, which Java serialization saves and restores as a stringified object
 * reference, and a static list of repository IDs.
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
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMapHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.lineArrayHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.schemaMapArrayHelper;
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
 * ObjectImpl supplies _request, _invoke, _releaseReply and the delegate that carries each call to
 * the remote object, so this class adds no fields for connection state. A stub only works once a
 * delegate is set, either by the ORB when it hands out the reference or by readObject below.
 */
public class _VbozDestinationStub extends ObjectImpl implements VbozDestination
{
    /**
     * Sends the name as a single wide string. No user exceptions are declared, so any
     * ApplicationException reply is turned into a MARSHAL rather than a checked exception.
     */
    public void setDestinationName(String destinationName)
    {
        // Starts as null so the finally block releases a reply stream only if one was obtained,
        // from either a normal reply or an exception reply.
        InputStream _input = null;
        try
        {
            // The true flag marks the request as expecting a response, so _invoke waits for the
            // server's reply or exception instead of returning at once.
            OutputStream _output = _request("setDestinationName", true);
            _output.write_wstring(destinationName);
            // The operation returns nothing, so nothing is read from the reply, but the stream is
            // still kept in _input for release in finally.
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            // Storing the exception's stream in _input makes the finally block release it as well
            // as a normal reply.
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            // The MARSHAL message is the repository ID the server sent, which lets a caller see
            // which unexpected exception arrived.
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            // The ORB asks for the request to be built and sent again; the recursive call writes
            // the same argument into a new request, and each repeat adds one stack frame.
            setDestinationName(destinationName);
        }
        finally
        {
            // Runs on success, on every thrown exception and after a retry returns, handing the
            // reply stream back to the ORB.
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments, so the request stream from _request goes straight to _invoke. The reply
     * body is one wide string, and the only checked exception that can come back is
     * VboInsufficientInitException.
     */
    public String getDestinationName()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getDestinationName", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            // Negated test: every ID except the single declared one ends here as MARSHAL, so only
            // a matching reply reaches the helper read below.
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            // The helper reads the exception body from the reply stream and the result is thrown
            // as the declared checked type.
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            // On a retry, the nested call's return value becomes this call's result.
            return getDestinationName();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The IDL long on the wire is 32 bits and maps onto a Java int through read_long. The only
     * declared user exception is VboInsufficientInitException.
     */
    public int getPlanId()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getPlanId", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getPlanId();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the plan id as a 32-bit IDL long. Unlike getPlanId, no user exception is declared
     * here, so an insufficient-init reply from the server would reach the caller as MARSHAL.
     */
    public void setPlanId(int planid)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setPlanId", true);
            _output.write_long(planid);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setPlanId(planid);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads the description back as a wide string. It maps only the insufficient-init repository
     * ID to a checked exception.
     */
    public String getDescription()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getDescription", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDescription();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the description as one wide string and reads nothing back. It shares the
     * single-exception mapping of the getter.
     */
    public void setDescription(String description)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setDescription", true);
            _output.write_wstring(description);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setDescription(description);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The credentials value is written by VxxTargetCredentialsHelper, whose layout must match what
     * the server reads for this operation.
     */
    public void setDestinationCredentials(VxxTargetCredentials credentials)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setDestinationCredentials", true);
            // Marshalling happens before _invoke, so an error while writing the credentials is
            // thrown before any reply exists and _input stays null.
            VxxTargetCredentialsHelper.write(_output, credentials);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setDestinationCredentials(credentials);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The wire layout is the same as setDestinationCredentials, so the server can tell the two
     * apart only by the operation name passed to _request.
     */
    public void setSourceCredentials(VxxTargetCredentials credentials)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setSourceCredentials", true);
            VxxTargetCredentialsHelper.write(_output, credentials);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setSourceCredentials(credentials);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a single boolean from the reply. Its pair, setUseScratchTablespace, sends the same
     * boolean type the other way.
     */
    public boolean getUseScratchTablespace()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getUseScratchTablespace", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getUseScratchTablespace();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean. A VboInsufficientInitException reply is rethrown as that type, and any
     * other exception ID becomes MARSHAL.
     */
    public void setUseScratchTablespace(boolean useScratchTablespace)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setUseScratchTablespace", true);
            _output.write_boolean(useScratchTablespace);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setUseScratchTablespace(useScratchTablespace);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the scratch tablespace name as a wide string read from the reply.
     */
    public String getScratchTablespace()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getScratchTablespace", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getScratchTablespace();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the tablespace name as a wide string and expects an empty reply body.
     */
    public void setScratchTablespace(String scratchTablespace)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setScratchTablespace", true);
            _output.write_wstring(scratchTablespace);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setScratchTablespace(scratchTablespace);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Declares no user exceptions, so a server-side exception of any kind reaches the caller as
     * MARSHAL with its ID.
     */
    public String getTranslatorClassName()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getTranslatorClassName", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getTranslatorClassName();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the class name as a wide string. Like the getter, it maps every ApplicationException
     * to MARSHAL.
     */
    public void setTranslatorClassName(String className)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setTranslatorClassName", true);
            _output.write_wstring(className);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setTranslatorClassName(className);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the callback through its helper first and the SQL text second, and the server must
     * read them in that order. The reply carries one 32-bit integer result, and two checked
     * exceptions are possible.
     */
    public int startTranslation(VbozTranslatorStatusCallback translatorCallback, String sqlText)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("startTranslation", true);
            // The callback is marshalled by VbozTranslatorStatusCallbackHelper, so it travels in
            // whatever form that helper writes for this type.
            VbozTranslatorStatusCallbackHelper.write(_output, translatorCallback);
            _output.write_wstring(sqlText);
            _input = _invoke(_output);
            int _result;
            // The int result is read only after _invoke succeeds; an exception reply skips this
            // line and goes to the catch block.
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            // With two declared exceptions, the ID is compared with each in turn; a reply matching
            // neither falls through to the MARSHAL below.
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            // A retry sends a fresh request holding both the callback and the SQL text, and its
            // int result is passed back unchanged.
            return startTranslation(translatorCallback, sqlText);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments and returns nothing. It maps the insufficient-init and destination
     * exception IDs to their checked types.
     */
    public void stopTranslation()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("stopTranslation", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            stopTranslation();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Same shape as stopTranslation: an empty request, an empty reply, and the same two checked
     * exceptions.
     */
    public void deleteTranslation()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("deleteTranslation", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            deleteTranslation();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns a 32-bit history id read from the reply. It maps the same two exceptions as the
     * translation calls.
     */
    public int getCurrentHistoryId()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getCurrentHistoryId", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getCurrentHistoryId();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the execution time as a 32-bit long and then the machine name as a wide string, in
     * that order. It reads one int back.
     */
    public int startingExecution(int executionTime, String machine)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("startingExecution", true);
            _output.write_long(executionTime);
            _output.write_wstring(machine);
            _input = _invoke(_output);
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return startingExecution(executionTime, machine);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean flag and reads back an array of VbozLogLine through lineArrayHelper. The
     * array length and element layout are decided by that helper.
     */
    public VbozLogLine[] getScriptLines(boolean withDetails)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getScriptLines", true);
            _output.write_boolean(withDetails);
            _input = _invoke(_output);
            VbozLogLine _result[];
            // If the helper fails partway through the array, the exception leaves this method and
            // finally still releases the reply.
            _result = lineArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getScriptLines(withDetails);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Same return type and helper as getScriptLines but takes no flag, so the request body is
     * empty.
     */
    public VbozLogLine[] getOraTclScriptLines()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getOraTclScriptLines", true));
            VbozLogLine _result[];
            _result = lineArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getOraTclScriptLines();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes a 16-bit short log level and then a 32-bit last row number; swapping them would
     * desynchronise the server's read. It returns a line array.
     */
    public VbozLogLine[] getLogLinesSince(short logLevel, int lastrowread)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getLogLinesSince", true);
            _output.write_short(logLevel);
            _output.write_long(lastrowread);
            _input = _invoke(_output);
            VbozLogLine _result[];
            _result = lineArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getLogLinesSince(logLevel, lastrowread);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one 16-bit short. It declares only VboInsufficientInitException, unlike most
     * status-related calls here, which also declare VbozDestinationException.
     */
    public short getLastStoredStatus()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getLastStoredStatus", true));
            short _result;
            _result = _input.read_short();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getLastStoredStatus();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns one boolean and declares both VboInsufficientInitException and
     * VbozDestinationException.
     */
    public boolean isScriptCurrent()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("isScriptCurrent", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return isScriptCurrent();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends a 32-bit execution time and reads back a 16-bit short, so both argument and result use
     * different integer widths.
     */
    public short executing(int executionTime)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("executing", true);
            _output.write_long(executionTime);
            _input = _invoke(_output);
            short _result;
            _result = _input.read_short();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return executing(executionTime);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the new state as a 16-bit short and reads nothing back.
     */
    public void setState(short newstate)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setState", true);
            _output.write_short(newstate);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setState(newstate);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns a wide string and maps the two usual exception IDs.
     */
    public String getStateText()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getStateText", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getStateText();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one 32-bit history id and reads back a VbozLogLine array through the same
     * lineArrayHelper used by the other line queries.
     */
    public VbozLogLine[] getOutputLogLines(int historyId)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getOutputLogLines", true);
            _output.write_long(historyId);
            _input = _invoke(_output);
            VbozLogLine _result[];
            _result = lineArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getOutputLogLines(historyId);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes history id, group number and line text in that order: two 32-bit longs followed by
     * one wide string.
     */
    public void saveOutputLogLine(int historyId, int groupNumber, String logline)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("saveOutputLogLine", true);
            _output.write_long(historyId);
            _output.write_long(groupNumber);
            _output.write_wstring(logline);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            saveOutputLogLine(historyId, groupNumber, logline);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean from an argument-free request.
     */
    public boolean scriptEdited()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("scriptEdited", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return scriptEdited();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the whole array with lineArrayHelper, the same helper the line queries use for
     * reading, so lines fetched elsewhere can be sent back in the same layout.
     */
    public void storeOraTclScript(VbozLogLine scriptlines[])
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("storeOraTclScript", true);
            lineArrayHelper.write(_output, scriptlines);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            storeOraTclScript(scriptlines);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request and empty reply; only the two declared exception IDs become checked
     * exceptions.
     */
    public void removeOraTclScript()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("removeOraTclScript", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            removeOraTclScript();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads an array of VbozSchemaMap through schemaMapArrayHelper.
     */
    public VbozSchemaMap[] getSchemaMapObjects()
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getSchemaMapObjects", true));
            VbozSchemaMap _result[];
            _result = schemaMapArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getSchemaMapObjects();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the full array through schemaMapArrayHelper, the counterpart of the read in
     * getSchemaMapObjects.
     */
    public void setSchemaMapObjects(VbozSchemaMap schmapobjs[])
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setSchemaMapObjects", true);
            schemaMapArrayHelper.write(_output, schmapobjs);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setSchemaMapObjects(schmapobjs);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes a single map with VbozSchemaMapHelper rather than the array helper.
     */
    public void saveSchemaMapObject(VbozSchemaMap map)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("saveSchemaMapObject", true);
            VbozSchemaMapHelper.write(_output, map);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            saveSchemaMapObject(map);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Same single-map encoding as saveSchemaMapObject; only the operation name differs.
     */
    public void removeSchemaMapObject(VbozSchemaMap map)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("removeSchemaMapObject", true);
            VbozSchemaMapHelper.write(_output, map);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            removeSchemaMapObject(map);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends a service name and reads back a wide string. No user exceptions are declared, so any
     * server exception becomes MARSHAL.
     */
    public String getTnsDescriptor(String tnsService)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getTnsDescriptor", true);
            _output.write_wstring(tnsService);
            _input = _invoke(_output);
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getTnsDescriptor(tnsService);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The declared exception here is VboDataSourceUpdateException, not the insufficient-init one,
     * so only that ID reaches a helper.
     */
    public int getLatestPlanVersionNo()
        throws VboDataSourceUpdateException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getLatestPlanVersionNo", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw new MARSHAL(_id);
            throw VboDataSourceUpdateExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getLatestPlanVersionNo();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns a wide string and uses the same single data-source-update mapping as
     * getLatestPlanVersionNo.
     */
    public String getFullPlanName()
        throws VboDataSourceUpdateException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getFullPlanName", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw new MARSHAL(_id);
            throw VboDataSourceUpdateExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getFullPlanName();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean. It maps only the insufficient-init ID to a checked exception.
     */
    public boolean doesDestVersionReallyExist()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("doesDestVersionReallyExist", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return doesDestVersionReallyExist();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Marshals the execution callback with VbozScriptExecutionStatusCallbackHelper and returns
     * nothing. It declares no user exceptions.
     */
    public void setClientObject(VbozScriptExecutionStatusCallback execCallback)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setClientObject", true);
            VbozScriptExecutionStatusCallbackHelper.write(_output, execCallback);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setClientObject(execCallback);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the callback followed by five wide strings in the fixed order script name, execution
     * database, connect host, connect database and credentials string. The server reads
     * positionally, so the order cannot change on one side alone.
     */
    public void startScriptExecution(VbozScriptExecutionStatusCallback execCallback, String scriptName, String execDb, String connectHost, String connectDb, String creds)
        throws VboInsufficientInitException, VbozDestinationException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("startScriptExecution", true);
            VbozScriptExecutionStatusCallbackHelper.write(_output, execCallback);
            _output.write_wstring(scriptName);
            _output.write_wstring(execDb);
            _output.write_wstring(connectHost);
            _output.write_wstring(connectDb);
            _output.write_wstring(creds);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0"))
                throw VbozDestinationExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            // A retry marshals all six arguments again into a new request.
            startScriptExecution(execCallback, scriptName, execDb, connectHost, connectDb, creds);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the callback and then a boolean. Every ApplicationException becomes MARSHAL.
     */
    public void stopScriptExecution(VbozScriptExecutionStatusCallback execCallback, boolean forceTerminate)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("stopScriptExecution", true);
            VbozScriptExecutionStatusCallbackHelper.write(_output, execCallback);
            _output.write_boolean(forceTerminate);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            stopScriptExecution(execCallback, forceTerminate);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends only the callback and reads back a boolean.
     */
    public boolean getExecutionThread(VbozScriptExecutionStatusCallback execCallback)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getExecutionThread", true);
            VbozScriptExecutionStatusCallbackHelper.write(_output, execCallback);
            _input = _invoke(_output);
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getExecutionThread(execCallback);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a two-dimensional string array through VbozStringResultSetHelper from this package,
     * whereas executeQuery uses VdbStringResultSetHelper. Its exceptions are the two database
     * ones: VdbSQLException and VdbLostConnectionException.
     */
    public String[][] getVersions()
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getVersions", true));
            String _result[][];
            _result = VbozStringResultSetHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            // The SQL-error ID is tested before the lost-connection ID; a reply matching neither
            // becomes MARSHAL.
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getVersions();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Boolean getter mapping only the insufficient-init exception; it has the same shape as the
     * other flag getters below.
     */
    public boolean getUseOriginal()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getUseOriginal", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getUseOriginal();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean and reads nothing back.
     */
    public void setUseOriginal(boolean useOriginal)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setUseOriginal", true);
            _output.write_boolean(useOriginal);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setUseOriginal(useOriginal);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns one boolean read from the reply.
     */
    public boolean getUseChanges()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getUseChanges", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getUseChanges();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean; the reply body is empty.
     */
    public void setUseChanges(boolean useChanges)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setUseChanges", true);
            _output.write_boolean(useChanges);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setUseChanges(useChanges);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns one boolean read from the reply.
     */
    public boolean getUseSinceVersion()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getUseSinceVersion", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getUseSinceVersion();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean; the reply body is empty.
     */
    public void setUseSinceVersion(boolean useSince)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setUseSinceVersion", true);
            _output.write_boolean(useSince);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setUseSinceVersion(useSince);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns one boolean read from the reply, with the same mapping as the other flag getters.
     */
    public boolean getUseChange4()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getUseChange4", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getUseChange4();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean under the operation name setUseChange4.
     */
    public void setUseChange4(boolean useChange4)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setUseChange4", true);
            _output.write_boolean(useChange4);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setUseChange4(useChange4);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one 32-bit int. There is no matching setter in this class.
     */
    public int getExemplarOption()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getExemplarOption", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getExemplarOption();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads the since-version as a 32-bit int.
     */
    public int getSinceVersion()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getSinceVersion", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getSinceVersion();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the since-version as a 32-bit long and maps the insufficient-init exception.
     */
    public void setSinceVersion(int sinceversion)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setSinceVersion", true);
            _output.write_long(sinceversion);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setSinceVersion(sinceversion);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a 32-bit int and declares no user exceptions, unlike getSinceVersion.
     */
    public int getLastExecVersion()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getLastExecVersion", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getLastExecVersion();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a 32-bit int with the insufficient-init mapping.
     */
    public int getCommitInterval()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getCommitInterval", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getCommitInterval();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the interval as a 32-bit long.
     */
    public void setCommitInterval(int commitInterval)
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setCommitInterval", true);
            _output.write_long(commitInterval);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            setCommitInterval(commitInterval);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the machine name first and then the session through VdbCORBASessionHelper, and reads
     * one boolean back. Only VboDataSourceUpdateException is declared.
     */
    public boolean getDestDBAPriv(String machine, VdbCORBASession session)
        throws VboDataSourceUpdateException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getDestDBAPriv", true);
            _output.write_wstring(machine);
            VdbCORBASessionHelper.write(_output, session);
            _input = _invoke(_output);
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw new MARSHAL(_id);
            throw VboDataSourceUpdateExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDestDBAPriv(machine, session);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request. The data-source-update ID is checked before the insufficient-init ID, and any
     * other ID becomes MARSHAL.
     */
    public void addToDataSource()
        throws VboDataSourceUpdateException, VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("addToDataSource", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            addToDataSource();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the SQL text as a wide string.
     */
    public String getSQLText()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getSQLText", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getSQLText();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the definition text as a wide string with the insufficient-init mapping.
     */
    public String getDefinitionText()
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getDefinitionText", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDefinitionText();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a wide string and declares no user exceptions.
     */
    public String getDBName()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getDBName", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDBName();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a wide string and declares no user exceptions.
     */
    public String getDBUsername()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getDBUsername", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDBUsername();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns a wide string and maps the two database exception IDs.
     */
    public String getDBVersion()
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getDBVersion", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDBVersion();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends a version string and reads a 32-bit int result. How the server orders versions is not
     * visible here, so the sign convention is whatever it returns.
     */
    public int compareDBVersionTo(String dbVersion)
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("compareDBVersionTo", true);
            _output.write_wstring(dbVersion);
            _input = _invoke(_output);
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return compareDBVersionTo(dbVersion);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends an option name and reads one boolean, with the database exception mapping.
     */
    public boolean getDBProductOption(String option)
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("getDBProductOption", true);
            _output.write_wstring(option);
            _input = _invoke(_output);
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getDBProductOption(option);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The sequence helper is named with its full package because it is not among the imports; the
     * strings are written as one sequence.
     */
    public void setObjectList(String objects[])
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setObjectList", true);
            oracle.sysman.vbo.stringSeqHelper.write(_output, objects);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setObjectList(objects);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean and declares no user exceptions.
     */
    public boolean isBatchUpdateMode()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("isBatchUpdateMode", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return isBatchUpdateMode();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the SQL text and reads the rows as a two-dimensional string array through
     * VdbStringResultSetHelper.
     */
    public String[][] executeQuery(String sql)
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("executeQuery", true);
            _output.write_wstring(sql);
            _input = _invoke(_output);
            String _result[][];
            _result = VdbStringResultSetHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return executeQuery(sql);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the SQL text first and the bind values second through VdbParamListHelper, and reads
     * rows in the same layout as executeQuery.
     */
    public String[][] executeQueryWithBinds(String sql, String binds[])
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("executeQueryWithBinds", true);
            _output.write_wstring(sql);
            VdbParamListHelper.write(_output, binds);
            _input = _invoke(_output);
            String _result[][];
            _result = VdbStringResultSetHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return executeQueryWithBinds(sql, binds);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request and empty reply; only VboValidateException is mapped to a checked exception.
     */
    public void doValidate()
        throws VboValidateException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("doValidate", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw new MARSHAL(_id);
            throw VboValidateExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            doValidate();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The option travels as a 16-bit short, unlike getDBProductOption, which sends a string.
     */
    public boolean isOptionSupported(short option)
        throws VdbSQLException, VdbLostConnectionException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("isOptionSupported", true);
            _output.write_short(option);
            _input = _invoke(_output);
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return isOptionSupported(option);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * The result is a 32-bit int rather than a boolean, so callers receive whatever integer the
     * server sends.
     */
    public int userHasSYSDBAPrivilege()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("userHasSYSDBAPrivilege", true));
            int _result;
            _result = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return userHasSYSDBAPrivilege();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean and declares no user exceptions.
     */
    public boolean hasAdditionalDbappsPrivs()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("hasAdditionalDbappsPrivs", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return hasAdditionalDbappsPrivs();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes two 32-bit longs and a wide string, then reads the returned wide string before the
     * status long, the order in which a reply lists a return value and then its out parameters.
     * The status holder must not be null.
     */
    public String generateReport(int detailLevel, int numObjs, String objectList, 
            IntHolder status)
        throws VboInitFailureException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("generateReport", true);
            _output.write_long(detailLevel);
            _output.write_long(numObjs);
            _output.write_wstring(objectList);
            _input = _invoke(_output);
            String _result;
            _result = _input.read_wstring();
            // The out value is stored into the caller's holder only after the return string has
            // been read; a failure reading it leaves the holder unchanged.
            status.value = _input.read_long();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw new MARSHAL(_id);
            throw VboInitFailureExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            // A retry passes the same holder, so the nested call sets status and its string is
            // returned here.
            return generateReport(detailLevel, numObjs, objectList, status);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Writes the server reference and then the session through their helpers, and reads nothing
     * back.
     */
    public void setSession(VboServer server, VdbCORBASession session)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setSession", true);
            VboServerHelper.write(_output, server);
            VdbCORBASessionHelper.write(_output, session);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setSession(server, session);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads the session through VdbCORBASessionHelper. It maps SessionNotFoundException as its
     * single declared exception.
     */
    public VdbCORBASession getCORBASession()
        throws SessionNotFoundException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getCORBASession", true));
            VdbCORBASession _result;
            _result = VdbCORBASessionHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw new MARSHAL(_id);
            throw SessionNotFoundExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return getCORBASession();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the flags as a 32-bit long. It maps the vbo-package VboInitFailureException, while
     * initialize further down maps the emSDK InitFailureException.
     */
    public void init(int flags)
        throws VboInitFailureException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("init", true);
            _output.write_long(flags);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw new MARSHAL(_id);
            throw VboInitFailureExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            init(flags);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request with the same single init-failure mapping as init.
     */
    public void reinit()
        throws VboInitFailureException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("reinit", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw new MARSHAL(_id);
            throw VboInitFailureExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            reinit();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean and checks three IDs in order: validate, data-source update, insufficient
     * init. commit below has the same shape using the emSDK exception types.
     */
    public void updateDataSource(boolean force)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("updateDataSource", true);
            _output.write_boolean(force);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            updateDataSource(force);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Maps only the data-source-update ID; remove below does the same with the emSDK type.
     */
    public void removeFromDataSource()
        throws VboDataSourceUpdateException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("removeFromDataSource", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            removeFromDataSource();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Marshals the other object through VboObjectHelper and reads one boolean.
     */
    public boolean sameBaseObject(VboObject object)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("sameBaseObject", true);
            VboObjectHelper.write(_output, object);
            _input = _invoke(_output);
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return sameBaseObject(object);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean and declares no user exceptions.
     */
    public void useSimpleDiff(boolean useSimpleDiffs)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("useSimpleDiff", true);
            _output.write_boolean(useSimpleDiffs);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            useSimpleDiff(useSimpleDiffs);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a byte sequence through byteArrayHelper from an argument-free request.
     */
    public byte[] getObjectMods()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getObjectMods", true));
            byte _result[];
            _result = byteArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getObjectMods();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends a byte sequence and reads a byte sequence back, both through byteArrayHelper.
     */
    public byte[] applyDiffs(byte _object_diffs[])
        throws VboInsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("applyDiffs", true);
            byteArrayHelper.write(_output, _object_diffs);
            _input = _invoke(_output);
            byte _result[];
            _result = byteArrayHelper.read(_input);
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw new MARSHAL(_id);
            throw VboInsufficientInitExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            return applyDiffs(_object_diffs);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Same wire shape as init, but the accepted ID is the emSDK InitFailureException, so a
     * vbo-package init failure arriving here becomes MARSHAL.
     */
    public void initialize(int flags)
        throws InitFailureException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("initialize", true);
            _output.write_long(flags);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw new MARSHAL(_id);
            throw InitFailureExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            initialize(flags);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request, mapping only the emSDK init-failure ID.
     */
    public void reinitialize()
        throws InitFailureException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("reinitialize", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(!_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw new MARSHAL(_id);
            throw InitFailureExceptionHelper.read(_input);
        }
        catch(RemarshalException _remarshalException)
        {
            reinitialize();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request and reply with no user exceptions.
     */
    public void revert()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("revert", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            revert();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends one boolean and checks the emSDK validate, data-source-update and insufficient-init
     * IDs in that order.
     */
    public void commit(boolean force)
        throws ValidateException, DataSourceUpdateException, InsufficientInitException    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("commit", true);
            _output.write_boolean(force);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw ValidateExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(_input);
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw InsufficientInitExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            commit(force);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request; only the emSDK data-source-update ID becomes a checked exception.
     */
    public void remove()
        throws DataSourceUpdateException    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("remove", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(_input);
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            remove();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads a wide string and declares no user exceptions.
     */
    public String getRemoveWarning()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getRemoveWarning", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getRemoveWarning();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean and declares no user exceptions.
     */
    public boolean isCreating()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("isCreating", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return isCreating();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads one boolean and declares no user exceptions.
     */
    public boolean isModified()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("isModified", true));
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return isModified();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the name as a wide string and expects an empty reply.
     */
    public void setName(String _name)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("setName", true);
            _output.write_wstring(_name);
            _input = _invoke(_output);
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            setName(_name);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Reads the name as a wide string.
     */
    public String getName()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("getName", true));
            String _result;
            _result = _input.read_wstring();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return getName();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Marshals the other reference through ServerObjectHelper and reads one boolean.
     */
    public boolean sameDataSourceObject(ServerObject _theServerObject)
    {
        InputStream _input = null;
        try
        {
            OutputStream _output = _request("sameDataSourceObject", true);
            ServerObjectHelper.write(_output, _theServerObject);
            _input = _invoke(_output);
            boolean _result;
            _result = _input.read_boolean();
            return _result;
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            return sameDataSourceObject(_theServerObject);
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Empty request and reply; any ApplicationException becomes MARSHAL.
     */
    public void cleanUp()
    {
        InputStream _input = null;
        try
        {
            _input = _invoke(_request("cleanUp", true));
        }
        catch(ApplicationException _appException)
        {
            _input = _appException.getInputStream();
            String _id = _appException.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _remarshalException)
        {
            cleanUp();
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Five repository IDs that this reference reports supporting, with VbozDestination itself
     * first. The array is static and shared by every instance of the stub.
     */
    private static String[] ids = {
        "IDL:oracle/sysman/vbo/vboz/VbozDestination:1.0", "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * Returns a copy so that a caller who changes the array cannot alter the shared static list.
     */
    public String[] _ids()
    {
        return ids.clone();
    }

    /**
     * Java deserialization hook: it rebuilds the connection from the reference string written by
     * writeObject instead of from any serialized fields.
     */
    private void readObject(ObjectInputStream s)
        throws IOException    {
        // This must read exactly the one UTF string that writeObject wrote.
        String str = s.readUTF();
        String args[] = null;
        Properties props = null;
        // Passing null arguments and properties gives an ORB with default settings, and each call
        // creates a new ORB. It is not destroyed here because the delegate taken from it stays in
        // use by this stub.
        ORB orb = ORB.init(args, props);
        // Parses the stringified reference into a new object reference owned by the ORB just
        // created.
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast relies on the ORB returning an ObjectImpl; only its delegate is kept, and the
        // temporary reference is then dropped.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        // From here on, every remote call in this class goes through the restored delegate.
        _set_delegate(delegate);
    }

    /**
     * Java serialization hook: it stores the stub as one stringified object reference, so
     * readObject can reconnect in another process.
     */
    private void writeObject(ObjectOutputStream s)
        throws IOException    {
        String args[] = null;
        Properties props = null;
        // A new default ORB is created only for the conversion to a string.
        ORB orb = ORB.init(args, props);
        String str;
        try
        {
            // Stringifying this stub uses its delegate, so the stub must already be connected.
            str = orb.object_to_string(this);
        }
        finally
        {
            // The temporary ORB is destroyed whether or not stringification succeeded; on failure
            // the exception propagates and nothing is written.
            orb.destroy();
        }
        // writeUTF fails with UTFDataFormatException if the encoded reference exceeds 65535 bytes.
        s.writeUTF(str);
    }
}
