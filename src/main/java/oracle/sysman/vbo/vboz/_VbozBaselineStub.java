/*
 * Acts as the client-side CORBA proxy for a remote baseline object. Each public method builds a
 * request named after itself and writes its arguments in declared order. It sends the request
 * through the delegate inherited from ObjectImpl and decodes the reply into the return value. A
 * user exception from the server arrives as ApplicationException and is rebuilt into a declared
 * checked exception by matching its repository id; any unmatched id becomes MARSHAL. A
 * RemarshalException makes the method call itself again with the same arguments. Beyond the
 * delegate and the static id list the stub keeps no state, and Java serialization stores it as a
 * stringified object reference.
 */
package oracle.sysman.vbo.vboz;

import java.io.IOException;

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

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The remote reference lives in the delegate that ObjectImpl keeps, set through _set_delegate by
 * whoever creates the stub, or by readObject below. The interface's operations, including those
 * belonging to the types named in __ids, are all forwarded to the server. Success or failure of
 * any method is therefore decided remotely.
 */
public class _VbozBaselineStub extends ObjectImpl implements VbozBaseline {

    // Method setScopeSpec
    public void	setScopeSpec( byte[] byteSpec ) throws VboDataSourceUpdateException	{
    	// Declared outside the try so the finally block can release whichever reply stream the
    	// call ends up holding: the normal reply from _invoke, the exception reply from an
    	// ApplicationException, or nothing if no reply arrived.
    	InputStream $in = null;
    	try {
    	    // The server dispatches on this operation name, so it must match the remote name
    	    // exactly. The true flag asks for a reply, so the call waits for the server's answer
    	    // instead of being sent one-way.
    	    OutputStream $out = _request("setScopeSpec",true);
            // The byte array is written with VbozByteArrayHelper, the same helper getScopeSpec
            // reads with. A spec returned by getScopeSpec can therefore be passed back here
            // unchanged.
            VbozByteArrayHelper.write($out,byteSpec);
    	    // _invoke sends the request and returns the reply stream. A user exception raised by
    	    // the server arrives as ApplicationException, and a request the ORB wants resent
    	    // arrives as RemarshalException. CORBA system exceptions are caught by neither handler
    	    // and pass straight out of the method.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    // The exception body is read from this stream. Assigning it to $in lets the finally
    	    // block release it once the helper has finished, whether the helper succeeds or
    	    // throws.
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	// VboDataSourceUpdateException is the only declared exception, so its repository id is the
    	// only one matched. The helper reads the exception's fields from the reply, and the result
    	// is thrown as the checked exception the caller sees.
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	    // Any other user exception id, for example the one for VboInsufficientInitException,
    	    // cannot be thrown from this signature. It becomes an unchecked MARSHAL whose message
    	    // is the unmatched repository id, which is the only sign the caller gets of what the
    	    // server raised.
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    // Resends by calling the same method again with the same argument, which builds a
    	    // fresh request. $in is still null here because _invoke threw before assigning it.
    	    // Once the retry returns, this void method returns normally through finally.
    	    setScopeSpec( byteSpec );
        } finally {
            // Runs on every exit path: after a normal reply, after a thrown user exception and
            // after the retry. The reply stream held by this attempt is handed back to the ORB.
            _releaseReply($in);
        }
    }


    // Method getScopeSpec
    public byte[]	getScopeSpec(  ) throws VboDataSourceUpdateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getScopeSpec",true);
    	    $in = _invoke($out);
            // Read only after _invoke returns normally. The bytes are decoded with
            // VbozByteArrayHelper, not the byteArrayHelper used by getObjectMods and applyDiffs,
            // so a change to either helper affects only the methods that use that helper.
            byte[] $result = VbozByteArrayHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    // Unlike the void methods, the retry's result is returned directly, so a caller cannot
    	    // tell whether the value came from the first attempt or from a resend.
    	    return getScopeSpec(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getScopeSpecText
    public String	getScopeSpecText(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getScopeSpecText",true);
    	    $in = _invoke($out);
    	    // The reply is a CORBA wide string, so it is decoded with read_wstring to match the
    	    // way the server writes it.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    // getScopeSpecText declares no user exceptions, so every ApplicationException,
    	    // whatever its id, surfaces as MARSHAL.
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getScopeSpecText(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method startCapture
    public void	startCapture( VbozCaptureCallback callback, String a2, VxxTargetCredentials credentials )	{
    	InputStream $in = null;
    	try {
    	    // Three arguments follow in fixed order: the callback, then the string a2, then the
    	    // credentials. The server reads them by position. a2 and credentials are encoded by
    	    // different means, so writing them in another order would corrupt the request rather
    	    // than merely swap two values.
    	    OutputStream $out = _request("startCapture",true);
            VbozCaptureCallbackHelper.write($out,callback);
            $out.write_wstring(a2);
            VxxTargetCredentialsHelper.write($out,credentials);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    // On a resend, the callback, a2 and credentials are marshalled again into a new
    	    // request; nothing written for the first attempt is reused.
    	    startCapture( callback,a2,credentials );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getCapturedBaselineSchemas
    public String[]	getCapturedBaselineSchemas( String baselineName ) throws VboDataSourceUpdateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getCapturedBaselineSchemas",true);
            // The baseline name travels as the only argument. The stub keeps no current baseline
            // of its own to fall back on.
            $out.write_wstring(baselineName);
    	    $in = _invoke($out);
            // stringSeqHelper is not imported, so Java resolves this unqualified name to the class
            // of that name in this package. setObjectList instead names
            // oracle.sysman.vbo.stringSeqHelper in full, so the two string sequences go through
            // different helpers.
            String[] $result = stringSeqHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getCapturedBaselineSchemas( baselineName );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getBaselineSpecInHTML
    public String	getBaselineSpecInHTML(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getBaselineSpecInHTML",true);
    	    $in = _invoke($out);
    	    // Returns whatever wide string the server produces. The stub does not check or escape
    	    // its content before handing it to the caller.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getBaselineSpecInHTML(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method stopCapture
    public void	stopCapture(  )	{
    	InputStream $in = null;
    	try {
    	    // stopCapture carries no arguments, so the request body is empty. What it stops is
    	    // determined by the remote object this stub refers to.
    	    OutputStream $out = _request("stopCapture",true);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    stopCapture(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setSpeed
    public void	setSpeed( boolean cli )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setSpeed",true);
            // The boolean is sent as a single CORBA boolean. The stub gives the parameter name cli
            // no meaning of its own.
            $out.write_boolean(cli);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setSpeed( cli );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getCurrentActiveCMUserName
    public String	getCurrentActiveCMUserName(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    // Declares only VboInsufficientInitException, as do many of the property accessors
    	    // below. That id is the one user exception these methods pass through; any other id
    	    // becomes MARSHAL.
    	    OutputStream $out = _request("getCurrentActiveCMUserName",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getCurrentActiveCMUserName(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setCurrentActiveCMUserName
    public void	setCurrentActiveCMUserName( String currentcmusername ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setCurrentActiveCMUserName",true);
            // The user name is written as a wide string, matching getCurrentActiveCMUserName,
            // which reads one back with read_wstring.
            $out.write_wstring(currentcmusername);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setCurrentActiveCMUserName( currentcmusername );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getObjectName
    public String	getObjectName(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getObjectName",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getObjectName(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setObjectName
    public void	setObjectName( String objectName ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setObjectName",true);
            // setObjectName is a separate remote operation from setName further down. It declares
            // VboInsufficientInitException, while setName declares no user exceptions.
            $out.write_wstring(objectName);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setObjectName( objectName );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPlanId
    public int	getPlanId(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPlanId",true);
    	    $in = _invoke($out);
    	    // An IDL long is a 32-bit integer, so read_long yields a Java int directly. A plan id
    	    // of 42, for example, travels as four bytes and comes back as 42 with no conversion.
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPlanId(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getSourceDb
    public String	getSourceDb(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getSourceDb",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getSourceDb(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setSourceDb
    public void	setSourceDb( String sourceDb ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setSourceDb",true);
            $out.write_wstring(sourceDb);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setSourceDb( sourceDb );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDescription
    public String	getDescription(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDescription",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDescription(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setDescription
    public void	setDescription( String description ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setDescription",true);
            $out.write_wstring(description);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setDescription( description );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getIgnorePhysical
    public boolean	getIgnorePhysical(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getIgnorePhysical",true);
    	    $in = _invoke($out);
    	    // Each flag getter and its setter use the same boolean encoding, so a value written by
    	    // one can be read by the other without conversion. Whether the server keeps the value
    	    // between calls is up to the server.
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getIgnorePhysical(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setIgnorePhysical
    public void	setIgnorePhysical( boolean ignorePhysical ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setIgnorePhysical",true);
            $out.write_boolean(ignorePhysical);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setIgnorePhysical( ignorePhysical );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getIgnoreTablespace
    public boolean	getIgnoreTablespace(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getIgnoreTablespace",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getIgnoreTablespace(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setIgnoreTablespace
    public void	setIgnoreTablespace( boolean ignoreTablespace ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setIgnoreTablespace",true);
            $out.write_boolean(ignoreTablespace);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setIgnoreTablespace( ignoreTablespace );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPreserveColumns
    public boolean	getPreserveColumns(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPreserveColumns",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPreserveColumns(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPreserveColumns
    public void	setPreserveColumns( boolean preserveColumns ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPreserveColumns",true);
            $out.write_boolean(preserveColumns);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPreserveColumns( preserveColumns );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPreserveColPrecision
    public boolean	getPreserveColPrecision(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPreserveColPrecision",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPreserveColPrecision(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPreserveColPrecision
    public void	setPreserveColPrecision( boolean preserveColPrecision ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPreserveColPrecision",true);
            $out.write_boolean(preserveColPrecision);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPreserveColPrecision( preserveColPrecision );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPreserveGrants
    public boolean	getPreserveGrants(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPreserveGrants",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPreserveGrants(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPreserveGrants
    public void	setPreserveGrants( boolean preserveGrants ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPreserveGrants",true);
            $out.write_boolean(preserveGrants);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPreserveGrants( preserveGrants );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getMatchConstsByDef
    public boolean	getMatchConstsByDef(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getMatchConstsByDef",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getMatchConstsByDef(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getMatchConstsIgnoreNames
    public boolean	getMatchConstsIgnoreNames(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getMatchConstsIgnoreNames",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getMatchConstsIgnoreNames(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setMatchConstsByDef
    public void	setMatchConstsByDef( boolean matchConstrsByDef, boolean matchConstrsIgnoreNames ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setMatchConstsByDef",true);
            // Both booleans are written in parameter order, matchConstrsByDef then matchConstrsIgnoreNames, and the server reads them
            // by position. Swapping the arguments at a call site silently swaps the two settings.
            // They are read back through two separate getters, getMatchConstsByDef and
            // getMatchConstsIgnoreNames.
            $out.write_boolean(matchConstrsByDef);
            $out.write_boolean(matchConstrsIgnoreNames);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setMatchConstsByDef( matchConstrsByDef,matchConstrsIgnoreNames );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPreserveConstraints
    public boolean	getPreserveConstraints(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPreserveConstraints",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPreserveConstraints(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPreserveConstraints
    public void	setPreserveConstraints( boolean preserveConstraints ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPreserveConstraints",true);
            $out.write_boolean(preserveConstraints);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPreserveConstraints( preserveConstraints );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getUpdSnapRefDates
    public boolean	getUpdSnapRefDates(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getUpdSnapRefDates",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getUpdSnapRefDates(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setUpdSnapRefDates
    public void	setUpdSnapRefDates( boolean updSnapRefDates ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setUpdSnapRefDates",true);
            $out.write_boolean(updSnapRefDates);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setUpdSnapRefDates( updSnapRefDates );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getManuelCreating
    public boolean	getManuelCreating(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getManuelCreating",true);
    	    $in = _invoke($out);
    	    // getManuelCreating and setManuelCreating declare no user exceptions, unlike the
    	    // neighbouring flag accessors. A failure they raise on the server therefore appears
    	    // here as MARSHAL rather than as VboInsufficientInitException.
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getManuelCreating(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setManuelCreating
    public void	setManuelCreating( boolean isManuel )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setManuelCreating",true);
            $out.write_boolean(isManuel);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setManuelCreating( isManuel );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getModifiedDate
    public String	getModifiedDate(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getModifiedDate",true);
    	    $in = _invoke($out);
    	    // The modified date arrives as an unparsed wide string. Any date format is the
    	    // server's; the stub performs no parsing, and getCreateDate below behaves the same
    	    // way.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getModifiedDate(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getCreateDate
    public String	getCreateDate(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getCreateDate",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getCreateDate(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setCopyDataState
    public void	setCopyDataState( boolean copyData ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setCopyDataState",true);
            // The flag is sent as one boolean and nothing is returned. getCopyDataState reads the
            // same encoding back.
            $out.write_boolean(copyData);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setCopyDataState( copyData );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getCopyDataState
    public boolean	getCopyDataState(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getCopyDataState",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getCopyDataState(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDoLogicalSQLCompareState
    public boolean	getDoLogicalSQLCompareState(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDoLogicalSQLCompareState",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDoLogicalSQLCompareState(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setDoLogicalSQLCompareState
    public void	setDoLogicalSQLCompareState( boolean doLogicalSQLCompare ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setDoLogicalSQLCompareState",true);
            $out.write_boolean(doLogicalSQLCompare);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setDoLogicalSQLCompareState( doLogicalSQLCompare );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getOnlineReorgEnabled
    public boolean	getOnlineReorgEnabled(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getOnlineReorgEnabled",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getOnlineReorgEnabled(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setOnlineReorgEnabled
    public void	setOnlineReorgEnabled( boolean onlineReorgEnabled ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setOnlineReorgEnabled",true);
            $out.write_boolean(onlineReorgEnabled);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setOnlineReorgEnabled( onlineReorgEnabled );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getOnlineReorgMethodPrimary
    public boolean	getOnlineReorgMethodPrimary(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getOnlineReorgMethodPrimary",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getOnlineReorgMethodPrimary(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setOnlineReorgMethodPrimary
    public void	setOnlineReorgMethodPrimary( boolean onlineReorgPrimary ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setOnlineReorgMethodPrimary",true);
            $out.write_boolean(onlineReorgPrimary);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setOnlineReorgMethodPrimary( onlineReorgPrimary );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getVersionNo
    public int	getVersionNo( int planId ) throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getVersionNo",true);
            // The plan id is sent as a 32-bit long, the same encoding getPlanId reads.
            // getVersionNo(getPlanId()) therefore passes the id through unchanged.
            $out.write_long(planId);
    	    $in = _invoke($out);
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	// The three declared ids are checked in turn and the first match is thrown. A server-side
    	// VdbLostConnectionException, for example, fails the first comparison, matches the second
    	// and reaches the caller as that checked exception. An id that none of the three match
    	// falls through to MARSHAL.
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getVersionNo( planId );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getCurrentVersionNo
    public int	getCurrentVersionNo(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getCurrentVersionNo",true);
    	    $in = _invoke($out);
    	    // Takes no plan id, unlike getVersionNo, and declares no user exceptions. SQL or
    	    // connection failures that the server raises as user exceptions therefore reach the
    	    // caller only as MARSHAL.
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getCurrentVersionNo(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getVersions
    public String[][]	getVersions(  ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getVersions",true);
    	    $in = _invoke($out);
            // Versions are decoded by VbozStringResultSetHelper from this package, whereas
            // executeQuery uses VdbStringResultSetHelper. Both yield String[][], but each reply
            // must be laid out as its own helper expects.
            String[][] $result = VbozStringResultSetHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getVersions(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPlanIdGivenOwnerandName
    public int	getPlanIdGivenOwnerandName( String owner, String name ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPlanIdGivenOwnerandName",true);
            // owner is written before name and the server reads them in that order. Both are strings,
            // so swapping them still compiles but sends the wrong values.
            $out.write_wstring(owner);
            $out.write_wstring(name);
    	    $in = _invoke($out);
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPlanIdGivenOwnerandName( owner,name );
        } finally {
            _releaseReply($in);
        }
    }


    // Method removeVersion
    public void	removeVersion( String versionNo ) throws VboDataSourceUpdateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("removeVersion",true);
            // The version number is sent as a wide string, although getVersionNo and
            // getCurrentVersionNo return it as an int. A caller holding the int 3 must pass "3"
            // here.
            $out.write_wstring(versionNo);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    removeVersion( versionNo );
        } finally {
            _releaseReply($in);
        }
    }


    // Method showLatestVersion
    public boolean	showLatestVersion( String a1 ) throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("showLatestVersion",true);
            // The single string a1 is sent as given. The boolean reply and the three declared
            // exceptions are decoded the same way as in getVersionNo.
            $out.write_wstring(a1);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return showLatestVersion( a1 );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getMinDetails
    public String[][]	getMinDetails( int mask ) throws VboDataSourceUpdateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getMinDetails",true);
            // The mask goes out as one 32-bit long and only the server interprets it; the stub
            // checks none of its bits. The reply is decoded with VbozStringResultSetHelper, as in
            // getVersions.
            $out.write_long(mask);
    	    $in = _invoke($out);
            String[][] $result = VbozStringResultSetHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getMinDetails( mask );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setDataMoverPercentage
    public void	setDataMoverPercentage( int a1 ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setDataMoverPercentage",true);
            // The stub enforces no range. Any int, including a negative value or one above 100, is
            // sent unchanged, and the server decides whether to accept it.
            $out.write_long(a1);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setDataMoverPercentage( a1 );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDataMoverPercentage
    public int	getDataMoverPercentage(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDataMoverPercentage",true);
    	    $in = _invoke($out);
    	    // Reads back a single 32-bit int, the same encoding setDataMoverPercentage writes.
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDataMoverPercentage(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPMOAttributes
    public void	setPMOAttributes( VbozPMOAttributes pmoAttributes ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPMOAttributes",true);
            // The whole attribute structure is written by VbozPMOAttributesHelper in one call.
            // getPMOAttributes reads it back with the same helper, so a field added to the
            // structure has to be handled in that helper for both directions.
            VbozPMOAttributesHelper.write($out,pmoAttributes);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPMOAttributes( pmoAttributes );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPMOAttributes
    public VbozPMOAttributes	getPMOAttributes(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPMOAttributes",true);
    	    $in = _invoke($out);
            VbozPMOAttributes $result = VbozPMOAttributesHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPMOAttributes(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPMOActive
    public void	setPMOActive( boolean usePMO ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPMOActive",true);
            // setPMOActive sends only this one boolean and no attribute structure. It is a
            // separate request from setPMOAttributes.
            $out.write_boolean(usePMO);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPMOActive( usePMO );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPMOActive
    public boolean	getPMOActive(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPMOActive",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPMOActive(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getStorageScale
    public int	getStorageScale(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getStorageScale",true);
    	    $in = _invoke($out);
    	    // The storage scale comes back as a 32-bit int. setStorageScale sends the same
    	    // encoding without checking its value.
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getStorageScale(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setStorageScale
    public void	setStorageScale( int storageScale ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setStorageScale",true);
            $out.write_long(storageScale);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setStorageScale( storageScale );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setPropagateStatistics
    public void	setPropagateStatistics( boolean a1 ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setPropagateStatistics",true);
            // The parameter a1 is sent as one boolean. getPropagateStatistics reads the same
            // encoding back.
            $out.write_boolean(a1);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setPropagateStatistics( a1 );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getPropagateStatistics
    public boolean	getPropagateStatistics(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getPropagateStatistics",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getPropagateStatistics(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method addToDataSource
    public void	addToDataSource(  ) throws VboDataSourceUpdateException,VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("addToDataSource",true);
    	    // addToDataSource sends no arguments, so it acts on whatever state the remote object
    	    // holds. Its two declared ids are matched in order, data source update failure first,
    	    // then insufficient init.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    addToDataSource(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getSQLText
    public String	getSQLText(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getSQLText",true);
    	    $in = _invoke($out);
    	    // The SQL text is returned as a single wide string. The stub does not split it into
    	    // statements.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getSQLText(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDefinitionText
    public String	getDefinitionText(  ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDefinitionText",true);
    	    $in = _invoke($out);
    	    // Like getSQLText, this returns one wide string and passes through only
    	    // VboInsufficientInitException.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDefinitionText(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDBName
    public String	getDBName(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDBName",true);
    	    $in = _invoke($out);
    	    // getDBName and getDBUsername declare no user exceptions, while getDBVersion declares
    	    // VdbSQLException and VdbLostConnectionException. A failure the server raises as a
    	    // user exception in either of the first two therefore reaches the caller as MARSHAL.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDBName(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDBUsername
    public String	getDBUsername(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDBUsername",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDBUsername(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDBVersion
    public String	getDBVersion(  ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDBVersion",true);
    	    $in = _invoke($out);
    	    // The version comes back as a wide string. compareDBVersionTo below takes a string
    	    // argument and returns an int from the server.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDBVersion(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method compareDBVersionTo
    public int	compareDBVersionTo( String version ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("compareDBVersionTo",true);
            $out.write_wstring(version);
    	    $in = _invoke($out);
    	    // The comparison runs remotely. The stub passes the version string over and returns
    	    // the server's int unchanged, so the meaning of its sign is set by the server.
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return compareDBVersionTo( version );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getDBProductOption
    public boolean	getDBProductOption( String option ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getDBProductOption",true);
            // The option name goes out as a wide string and the server answers with a boolean.
            // isOptionSupported, by contrast, takes a short code instead of a name.
            $out.write_wstring(option);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getDBProductOption( option );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setObjectList
    public void	setObjectList( String[] objectList )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setObjectList",true);
            // Written with oracle.sysman.vbo.stringSeqHelper, named in full. This differs from the
            // unqualified stringSeqHelper in getCapturedBaselineSchemas, which resolves to this
            // package.
            oracle.sysman.vbo.stringSeqHelper.write($out,objectList);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setObjectList( objectList );
        } finally {
            _releaseReply($in);
        }
    }


    // Method isBatchUpdateMode
    public boolean	isBatchUpdateMode(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("isBatchUpdateMode",true);
    	    $in = _invoke($out);
    	    // Takes no argument. The mode is fetched from the remote object on each call; the stub
    	    // keeps no copy of it.
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return isBatchUpdateMode(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method executeQuery
    public String[][]	executeQuery( String query ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("executeQuery",true);
            $out.write_wstring(query);
    	    $in = _invoke($out);
            // Results are decoded with VdbStringResultSetHelper from the vdb package. The query
            // text is sent verbatim, and SQL errors come back as VdbSQLException from the server;
            // the stub does not detect them itself.
            String[][] $result = VdbStringResultSetHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return executeQuery( query );
        } finally {
            _releaseReply($in);
        }
    }


    // Method executeQueryWithBinds
    public String[][]	executeQueryWithBinds( String query, String[] binds ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("executeQueryWithBinds",true);
            $out.write_wstring(query);
            // The binds follow the query in the request and are written with VdbParamListHelper.
            // The server reads the query first, so the two writes must stay in this order.
            VdbParamListHelper.write($out,binds);
    	    $in = _invoke($out);
            String[][] $result = VdbStringResultSetHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return executeQueryWithBinds( query,binds );
        } finally {
            _releaseReply($in);
        }
    }


    // Method doValidate
    public void	doValidate(  ) throws VboValidateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("doValidate",true);
    	    // doValidate returns nothing on success. A failed validation comes back only as
    	    // VboValidateException, matched below, so callers learn of problems through the
    	    // exception alone.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) throw VboValidateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    doValidate(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method isOptionSupported
    public boolean	isOptionSupported( short option ) throws VdbSQLException,VdbLostConnectionException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("isOptionSupported",true);
            // The option is a 16-bit short written with write_short. Because the parameter is
            // already a Java short, no value can fall outside that range.
            $out.write_short(option);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) throw VdbSQLExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) throw VdbLostConnectionExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return isOptionSupported( option );
        } finally {
            _releaseReply($in);
        }
    }


    // Method userHasSYSDBAPrivilege
    public int	userHasSYSDBAPrivilege(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("userHasSYSDBAPrivilege",true);
    	    $in = _invoke($out);
    	    // The answer is an int rather than a boolean, read as a 32-bit long. Its possible
    	    // values are defined by the server.
    	    int $result = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return userHasSYSDBAPrivilege(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method hasAdditionalDbappsPrivs
    public boolean	hasAdditionalDbappsPrivs(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("hasAdditionalDbappsPrivs",true);
    	    $in = _invoke($out);
    	    // Returns the server's boolean as is and declares no user exceptions.
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return hasAdditionalDbappsPrivs(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method generateReport
    public String	generateReport( int detailLevel, int numObjs, String objectList, IntHolder status ) throws VboInitFailureException	{
    	// This sends two ints and a string, and returns a string plus one int through the holder
    	// status. VboInitFailureException is the only user exception passed through; anything else
    	// becomes MARSHAL.
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("generateReport",true);
            // The two ints are written first in parameter order, detailLevel then numObjs, and the
            // object list string follows. Swapping detailLevel and numObjs at a call site still
            // compiles but sends the wrong values.
            $out.write_long(detailLevel);
            $out.write_long(numObjs);
            $out.write_wstring(objectList);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
            // Reply values arrive in declared order: the return value first, then the out
            // parameter, so the read_wstring above must come before this read_long. The holder is
            // filled only on a normal reply; on any exception it keeps its previous value. If status
            // is null, Java evaluates the right-hand read first and only then throws
            // NullPointerException, so the remote call has already completed by the time the
            // caller sees the failure.
            status.value = $in.read_long();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) throw VboInitFailureExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    // The retry passes the same IntHolder. On a resend, status is filled from the second
    	    // attempt's reply, and the report returned is that attempt's.
    	    return generateReport( detailLevel,numObjs,objectList,status );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setSession
    public void	setSession( VboServer server, VdbCORBASession session )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setSession",true);
            // The server reference is written before the session, each with its own helper, in the
            // order the server reads them.
            VboServerHelper.write($out,server);
            VdbCORBASessionHelper.write($out,session);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setSession( server,session );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getCORBASession
    public VdbCORBASession	getCORBASession(  ) throws SessionNotFoundException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getCORBASession",true);
    	    $in = _invoke($out);
            // The reply is a session reference decoded by VdbCORBASessionHelper. When the server
            // raises SessionNotFoundException instead, that id is matched below and thrown as the
            // checked exception.
            VdbCORBASession $result = VdbCORBASessionHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) throw SessionNotFoundExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getCORBASession(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method init
    public void	init( int flags ) throws VboInitFailureException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("init",true);
            // flags is sent as one 32-bit long with no checking. initialize below sends the same
            // kind of int under a different operation name and with a different exception type.
            $out.write_long(flags);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) throw VboInitFailureExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    init( flags );
        } finally {
            _releaseReply($in);
        }
    }


    // Method reinit
    public void	reinit(  ) throws VboInitFailureException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("reinit",true);
    	    // reinit sends no arguments, unlike init, and passes through the same
    	    // VboInitFailureException.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) throw VboInitFailureExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    reinit(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method updateDataSource
    public void	updateDataSource( boolean force ) throws VboValidateException,VboDataSourceUpdateException,VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("updateDataSource",true);
            $out.write_boolean(force);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	// Three ids are tested in the declared order: validation, data source update, insufficient
    	// init. For a server-side validation failure the first test matches and
    	// VboValidateException is thrown; the other two tests are never reached.
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) throw VboValidateExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    updateDataSource( force );
        } finally {
            _releaseReply($in);
        }
    }


    // Method removeFromDataSource
    public void	removeFromDataSource(  ) throws VboDataSourceUpdateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("removeFromDataSource",true);
    	    // removeFromDataSource sends no arguments and passes through only the Vbo data source
    	    // update exception.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) throw VboDataSourceUpdateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    removeFromDataSource(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method sameBaseObject
    public boolean	sameBaseObject( VboObject object )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("sameBaseObject",true);
            // The other object is written as a VboObject reference, so the comparison happens on
            // the server. The stub returns the server's boolean without examining either object.
            VboObjectHelper.write($out,object);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return sameBaseObject( object );
        } finally {
            _releaseReply($in);
        }
    }


    // Method useSimpleDiff
    public void	useSimpleDiff( boolean useSimpleDiff )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("useSimpleDiff",true);
            $out.write_boolean(useSimpleDiff);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    useSimpleDiff( useSimpleDiff );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getObjectMods
    public byte[]	getObjectMods(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getObjectMods",true);
    	    $in = _invoke($out);
            // Decoded with byteArrayHelper from VboObjectPackage, not the VbozByteArrayHelper used
            // by getScopeSpec. applyDiffs uses this same helper in both directions.
            byte[] $result = byteArrayHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getObjectMods(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method applyDiffs
    public byte[]	applyDiffs( byte[] diffs ) throws VboInsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("applyDiffs",true);
            // The diff bytes sent and the bytes returned both go through byteArrayHelper. The
            // output of getObjectMods therefore has the same wire form as the input applyDiffs
            // takes.
            byteArrayHelper.write($out,diffs);
    	    $in = _invoke($out);
            byte[] $result = byteArrayHelper.read($in);
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) throw VboInsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return applyDiffs( diffs );
        } finally {
            _releaseReply($in);
        }
    }


    // Method initialize
    public void	initialize( int flags ) throws InitFailureException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("initialize",true);
            $out.write_long(flags);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	// initialize checks the emSDK InitFailureException, while init above checks
    	// VboInitFailureException. Each method matches only its own id, so a server raising the
    	// other type reaches the caller as MARSHAL.
    	if ($_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) throw InitFailureExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    initialize( flags );
        } finally {
            _releaseReply($in);
        }
    }


    // Method reinitialize
    public void	reinitialize(  ) throws InitFailureException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("reinitialize",true);
    	    // Like reinit, reinitialize sends no arguments, but it matches the emSDK
    	    // InitFailureException id.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) throw InitFailureExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    reinitialize(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method revert
    public void	revert(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("revert",true);
    	    // revert declares no user exceptions, so any failure the server reports as one becomes
    	    // MARSHAL.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    revert(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method commit
    public void	commit( boolean force ) throws ValidateException,DataSourceUpdateException,InsufficientInitException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("commit",true);
            $out.write_boolean(force);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	// commit checks the emSDK versions of the validate, update and insufficient-init
    	// exceptions, in that order. updateDataSource above checks the Vbo versions instead. The
    	// force flag is the only argument.
    	if ($_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) throw ValidateExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) throw DataSourceUpdateExceptionHelper.read($in);

    	if ($_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) throw InsufficientInitExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    commit( force );
        } finally {
            _releaseReply($in);
        }
    }


    // Method remove
    public void	remove(  ) throws DataSourceUpdateException	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("remove",true);
    	    // Checks the emSDK DataSourceUpdateException id, whereas removeFromDataSource above
    	    // checks the Vbo one.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	if ($_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) throw DataSourceUpdateExceptionHelper.read($in);

    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    remove(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getRemoveWarning
    public String	getRemoveWarning(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getRemoveWarning",true);
    	    $in = _invoke($out);
    	    // The warning text is returned as a wide string, exactly as the server produced it.
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getRemoveWarning(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method isCreating
    public boolean	isCreating(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("isCreating",true);
    	    $in = _invoke($out);
    	    // isCreating and isModified each return a boolean from the server with no user
    	    // exceptions declared.
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return isCreating(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method isModified
    public boolean	isModified(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("isModified",true);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return isModified(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method setName
    public void	setName( String name )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("setName",true);
            // setName sends the name as a wide string. It declares no user exceptions, unlike
            // setObjectName.
            $out.write_wstring(name);
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    setName( name );
        } finally {
            _releaseReply($in);
        }
    }


    // Method getName
    public String	getName(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("getName",true);
    	    $in = _invoke($out);
    	    String $result = $in.read_wstring();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return getName(  );
        } finally {
            _releaseReply($in);
        }
    }


    // Method sameDataSourceObject
    public boolean	sameDataSourceObject( ServerObject object )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("sameDataSourceObject",true);
            // The other object is sent as a ServerObject reference, the base interface, rather
            // than as a VboObject as in sameBaseObject.
            ServerObjectHelper.write($out,object);
    	    $in = _invoke($out);
    	    boolean $result = $in.read_boolean();
    	    return $result;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    return sameDataSourceObject( object );
        } finally {
            _releaseReply($in);
        }
    }


    // Method cleanUp
    public void	cleanUp(  )	{
    	InputStream $in = null;
    	try {
    	    OutputStream $out = _request("cleanUp",true);
    	    // cleanUp sends nothing and expects an empty reply. Any user exception the server
    	    // raises becomes MARSHAL.
    	    $in = _invoke($out);
    	    return;
    	} catch( ApplicationException $ex ) {
    	    $in = $ex.getInputStream();
    	    String $_id = $ex.getId();
    	    throw new MARSHAL($_id);
    	} catch( RemarshalException $rm ) {
    	    cleanUp(  );
        } finally {
            _releaseReply($in);
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vboz/VbozBaseline:1.0", 
        "IDL:oracle/sysman/vbo/vboz/VbozPlan:1.0", 
        "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", 
        "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
        "IDL:oracle/sysman/vbo/VboObject:1.0", 
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy of the static list, most specific repository id first. A caller that alters
     * the returned array cannot change the ids that later calls return.
     */
    public String[] _ids()
	{ return __ids.clone(); }

    /**
     * Java deserialization calls this instead of reading fields. It reads back the string written
     * by writeObject and turns it into an object reference through an ORB.
     */
    private void readObject(java.io.ObjectInputStream is) throws IOException
	{
	    String str = is.readUTF();
	    org.omg.CORBA.Object obj;
	    // A default ORB is initialized with no arguments or properties to parse the string.
	    // string_to_object returns a new reference, and this stub adopts that reference's
	    // delegate.
	    obj = ORB.init((String[])null,(java.util.Properties)null).string_to_object(str);
	    // Only the delegate is copied into this stub. From here on, every remote method uses the
	    // reference that was serialized.
	    _set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
	}
    /**
     * Serializes the stub as one UTF string holding the stringified object reference, in place of
     * its fields.
     */
    private void writeObject(java.io.ObjectOutputStream os) throws IOException
	{
	    org.omg.CORBA.ORB inst;
	    // A temporary ORB is created to stringify the reference. The finally block destroys it
	    // even if object_to_string throws.
	    inst = ORB.init((String[])null,(java.util.Properties)null);
	    String str;
	    try {
	        str = inst.object_to_string(this);
	    } finally {
	        inst.destroy();
	    }
	    // Written only after the ORB has been destroyed. If object_to_string failed, nothing is
	    // written and the exception propagates out of writeObject.
	    os.writeUTF(str);
	}
}
