/*
 * Client-side proxy that carries each VbozPlan call to a remote plan object as a synchronous CORBA
 * request and turns the reply back into a Java value or exception. Every operation runs the same
 * sequence. _request names the operation and asks for a reply, the arguments are written in
 * parameter order, and _invoke sends the request and blocks until the result can be read. Server
 * user exceptions come back as ApplicationException and are mapped by repository ID to typed
 * exceptions, while unknown IDs become MARSHAL. RemarshalException re-issues the call, and Java
 * serialization carries the reference as a string.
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

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Has no instance fields, so nothing is cached between calls and every getter costs a network
 * round trip. All connection state lives in the delegate inherited from ObjectImpl, which
 * _request, _invoke and _releaseReply use, so a stub works only once a delegate is attached, for
 * example by readObject below.
 */
public class _VbozPlanStub extends ObjectImpl implements VbozPlan
{
/**
 * Reads a wstring from the server and shows the full pattern the rest of the class repeats.
 * VboInsufficientInitException is the only user exception it maps.
 */
public String getCurrentActiveCMUserName() throws VboInsufficientInitException
  {
    // Declared outside the try so that finally can release whichever stream was obtained: the
    // normal reply, the exception's reply, or none if the send failed before any reply existed.
    InputStream in = null;
    try
    {
      // Passing true asks for a response, which makes _invoke wait for the server and lets
      // server-side exceptions reach the caller; a oneway request would drop them.
      OutputStream out = _request("getCurrentActiveCMUserName", true);
// Sends the request and blocks. A declared server exception surfaces here as ApplicationException,
// and a request the ORB needs to send again, such as after a forward, surfaces as
// RemarshalException.
;      in = _invoke(out);
      // The reply is read with the wire type the operation declares. Reading a wstring where the
      // server wrote another type would misread the stream rather than fail cleanly.
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      // The repository ID tells which declared exception the server raised. The stream from
      // getInputStream is positioned at that exception's body, so the helper read below consumes
      // it directly.
      String _id = ex.getId();
      // Exact string comparison, so an ID with a different package path or version suffix is not
      // mapped and falls through to MARSHAL.
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  // Rebuilds and resends the whole request through a recursive call. The outer finally runs only
  // after that call returns, so it releases the first attempt's stream at that point.
  return getCurrentActiveCMUserName();
    }
    finally
    {
  // Runs on success, on mapped and unmapped exceptions, and after a retry, so each attempt's reply
  // stream is handed back to the ORB.
  _releaseReply(in);
    }
}
/**
 * Sends one wstring and expects an empty reply. The stub still waits for that reply because it
 * carries VboInsufficientInitException when the server raises it.
 */
public void setCurrentActiveCMUserName(String userName) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setCurrentActiveCMUserName", true);
// Arguments must be written before _invoke and in IDL parameter order, because the server reads
// them back by position, not by name.
;  out.write_wstring(userName);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  // The retry sends the same userName again in a fresh request; the failed attempt's output stream
  // is not reused.
  setCurrentActiveCMUserName(userName);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the object name as a wstring. VboInsufficientInitException is mapped, and any other user
 * exception becomes MARSHAL carrying its ID.
 */
public String getObjectName() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getObjectName", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getObjectName();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the new name as a wstring. The stub keeps no copy, so a later getObjectName always asks
 * the server again.
 */
public void setObjectName(String name) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setObjectName", true);
;  out.write_wstring(name);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setObjectName(name);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The id arrives as a CORBA long, which is 32 bits and maps directly onto Java int with no
 * widening or range conversion.
 */
public int getPlanId() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPlanId", true);
;      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPlanId();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Source database text, read as a wstring. Each call is a round trip, so a caller that needs the
 * value repeatedly can hold the returned string.
 */
public String getSourceDb() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getSourceDb", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getSourceDb();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Counterpart of getSourceDb. The single wstring argument is the whole request body.
 */
public void setSourceDb(String source) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setSourceDb", true);
;  out.write_wstring(source);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setSourceDb(source);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Description text as a wstring, mapped the same way as the other string getters guarded by
 * VboInsufficientInitException.
 */
public String getDescription() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDescription", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDescription();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends the description as one wstring; the empty reply is still awaited so that a server
 * exception is reported.
 */
public void setDescription(String description) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setDescription", true);
;  out.write_wstring(description);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setDescription(description);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The reply holds one CORBA boolean, a single octet. Together with setIgnorePhysical it forms one
 * remote property.
 */
public boolean getIgnorePhysical() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getIgnorePhysical", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getIgnorePhysical();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the flag as a single boolean. Nothing is returned, but the reply is awaited for the
 * exception mapping.
 */
public void setIgnorePhysical(boolean ignore) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setIgnorePhysical", true);
;  out.write_boolean(ignore);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setIgnorePhysical(ignore);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Getter half of the ignore-tablespace flag, read as one boolean from the reply.
 */
public boolean getIgnoreTablespace() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getIgnoreTablespace", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getIgnoreTablespace();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Setter half of the ignore-tablespace flag. Each call stands alone; the stub does not batch it
 * with other setters.
 */
public void setIgnoreTablespace(boolean ignore) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setIgnoreTablespace", true);
;  out.write_boolean(ignore);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setIgnoreTablespace(ignore);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the preserve-columns flag as a boolean.
 */
public boolean getPreserveColumns() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPreserveColumns", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPreserveColumns();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the preserve-columns flag; the value given is sent as is, with no check on this side.
 */
public void setPreserveColumns(boolean preserve) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPreserveColumns", true);
;  out.write_boolean(preserve);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPreserveColumns(preserve);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the column-precision flag, which the server keeps separate from the preserve-columns flag.
 */
public boolean getPreserveColPrecision() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPreserveColPrecision", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPreserveColPrecision();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the column-precision flag as one boolean.
 */
public void setPreserveColPrecision(boolean preserve) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPreserveColPrecision", true);
;  out.write_boolean(preserve);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPreserveColPrecision(preserve);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the preserve-grants flag.
 */
public boolean getPreserveGrants() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPreserveGrants", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPreserveGrants();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the preserve-grants flag; only VboInsufficientInitException is mapped and anything else
 * becomes MARSHAL.
 */
public void setPreserveGrants(boolean preserve) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPreserveGrants", true);
;  out.write_boolean(preserve);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPreserveGrants(preserve);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Read side of a pair of flags that setMatchConstsByDef writes together in one request. This one
 * reads the by-definition flag, and getMatchConstsIgnoreNames reads the other.
 */
public boolean getMatchConstsByDef() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getMatchConstsByDef", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getMatchConstsByDef();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the second flag written by setMatchConstsByDef; there is no setter for it alone.
 */
public boolean getMatchConstsIgnoreNames() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getMatchConstsIgnoreNames", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getMatchConstsIgnoreNames();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Updates both matching flags in one request, so they cannot be set independently. To change only
 * byDef, pass the value currently returned by getMatchConstsIgnoreNames as ignoreNames.
 */
public void setMatchConstsByDef(boolean byDef,boolean ignoreNames) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setMatchConstsByDef", true);
// byDef goes first and ignoreNames second. Both are plain booleans, so swapping these two writes
// would swap the flags on the server without any error.
;  out.write_boolean(byDef);
;  out.write_boolean(ignoreNames);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  // The retry resends both flags together from the original arguments.
  setMatchConstsByDef(byDef,ignoreNames);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the preserve-constraints flag.
 */
public boolean getPreserveConstraints() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPreserveConstraints", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPreserveConstraints();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the preserve-constraints flag as a single boolean.
 */
public void setPreserveConstraints(boolean preserve) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPreserveConstraints", true);
;  out.write_boolean(preserve);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPreserveConstraints(preserve);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the snapshot-refresh-dates flag.
 */
public boolean getUpdSnapRefDates() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getUpdSnapRefDates", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getUpdSnapRefDates();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the snapshot-refresh-dates flag; the argument name matches the getter's operation.
 */
public void setUpdSnapRefDates(boolean updSnapRefDates) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setUpdSnapRefDates", true);
;  out.write_boolean(updSnapRefDates);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setUpdSnapRefDates(updSnapRefDates);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Declares no user exceptions. Whatever the server raises, under any ID, reaches the caller as a
 * MARSHAL system exception whose message is that repository ID.
 */
public boolean getManuelCreating()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getManuelCreating", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   // No ID check here: this single throw covers every ApplicationException the server can send for
   // this operation.
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getManuelCreating();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes one boolean and maps no user exceptions, so server errors arrive only as MARSHAL or other
 * system exceptions.
 */
public void setManuelCreating(boolean manuelCreating)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setManuelCreating", true);
;  out.write_boolean(manuelCreating);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setManuelCreating(manuelCreating);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The date comes back as a wstring, not a date type, so any parsing or comparison has to happen in
 * the caller.
 */
public String getModifiedDate()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getModifiedDate", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getModifiedDate();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Also returned as a wstring, in the same form the server uses for getModifiedDate.
 */
public String getCreateDate()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getCreateDate", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getCreateDate();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the copy-data flag. Here the setter comes before its getter, unlike most pairs in this
 * class; call order between them does not matter.
 */
public void setCopyDataState(boolean state) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setCopyDataState", true);
;  out.write_boolean(state);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setCopyDataState(state);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the copy-data flag as a boolean.
 */
public boolean getCopyDataState() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getCopyDataState", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getCopyDataState();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the logical SQL compare flag.
 */
public boolean getDoLogicalSQLCompareState() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDoLogicalSQLCompareState", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDoLogicalSQLCompareState();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the logical SQL compare flag as one boolean.
 */
public void setDoLogicalSQLCompareState(boolean state) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setDoLogicalSQLCompareState", true);
;  out.write_boolean(state);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setDoLogicalSQLCompareState(state);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads whether online reorganisation is enabled, as kept by the server.
 */
public boolean getOnlineReorgEnabled() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getOnlineReorgEnabled", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getOnlineReorgEnabled();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the online reorganisation flag; it is stored apart from the method flag below.
 */
public void setOnlineReorgEnabled(boolean enabled) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setOnlineReorgEnabled", true);
;  out.write_boolean(enabled);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setOnlineReorgEnabled(enabled);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the online reorganisation method flag, a boolean and not an enumeration on the wire.
 */
public boolean getOnlineReorgMethodPrimary() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getOnlineReorgMethodPrimary", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getOnlineReorgMethodPrimary();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the method flag. It is independent of setOnlineReorgEnabled, and the stub sends it even
 * when the enabled flag is false.
 */
public void setOnlineReorgMethodPrimary(boolean primary) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setOnlineReorgMethodPrimary", true);
;  out.write_boolean(primary);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setOnlineReorgMethodPrimary(primary);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends which as a CORBA long and returns a CORBA long. Three user exceptions are mapped: two from
 * the database layer and one from the plan object.
 */
public int getVersionNo(int which) throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getVersionNo", true);
;  out.write_long(which);
      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      // IDs are tested one after another and the first match throws. Because the strings differ,
      // the order of the tests does not change which exception is raised.
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getVersionNo(which);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the current version number with no argument and no mapped exceptions, unlike getVersionNo.
 */
public int getCurrentVersionNo()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getCurrentVersionNo", true);
;      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getCurrentVersionNo();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Decodes the reply with VbozStringResultSetHelper from this package, while executeQuery uses the
 * database layer's VdbStringResultSetHelper. Each reader must match the type the server writes for
 * that operation.
 */
public String[][] getVersions() throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getVersions", true);
;      in = _invoke(out);
      // Returned as a two-dimensional string array whose shape is set entirely by the helper's
      // decoding of the reply.
      String __result[][] = VbozStringResultSetHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getVersions();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Looks up a plan id from two strings; only the database-layer SQL and lost-connection exceptions
 * are mapped.
 */
public int getPlanIdGivenOwnerandName(String owner,String name) throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPlanIdGivenOwnerandName", true);
// Owner is written before name, as the server expects them in that order.
;  out.write_wstring(owner);
;  out.write_wstring(name);
      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPlanIdGivenOwnerandName(owner,name);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends the version as a wstring; a failed update on the server arrives as
 * VboDataSourceUpdateException.
 */
public void removeVersion(String version) throws VboDataSourceUpdateException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("removeVersion", true);
;  out.write_wstring(version);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  removeVersion(version);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends a version string and returns a boolean. It maps the same three exceptions as getVersionNo,
 * in the same order.
 */
public boolean showLatestVersion(String version) throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("showLatestVersion", true);
;  out.write_wstring(version);
      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return showLatestVersion(version);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends option as a CORBA long and decodes a string table with the package's own result-set
 * helper, the same one used by getVersions.
 */
public String[][] getMinDetails(int option) throws VboDataSourceUpdateException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getMinDetails", true);
;  out.write_long(option);
      in = _invoke(out);
      String __result[][] = VbozStringResultSetHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getMinDetails(option);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends the int as a CORBA long without any range check on this side, so only the server decides
 * which values it accepts.
 */
public void setDataMoverPercentage(int percentage) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setDataMoverPercentage", true);
;  out.write_long(percentage);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setDataMoverPercentage(percentage);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads back the data mover percentage as a 32-bit int.
 */
public int getDataMoverPercentage() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDataMoverPercentage", true);
;      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDataMoverPercentage();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The struct is encoded field by field by VbozPMOAttributesHelper. The stub passes it through
 * without looking at its contents.
 */
public void setPMOAttributes(oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes attributes) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPMOAttributes", true);
// The helper writes the whole struct into the request body; it is the only argument.
;  VbozPMOAttributesHelper.write(out,attributes);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPMOAttributes(attributes);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Decodes the reply into a VbozPMOAttributes through the helper, the reading counterpart of the
 * write used in setPMOAttributes.
 */
public oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes getPMOAttributes() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPMOAttributes", true);
;      in = _invoke(out);
      VbozPMOAttributes __result = VbozPMOAttributesHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPMOAttributes();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the active flag as one boolean; it is separate from the attributes struct.
 */
public void setPMOActive(boolean enable) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPMOActive", true);
;  out.write_boolean(enable);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPMOActive(enable);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the active flag.
 */
public boolean getPMOActive() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPMOActive", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPMOActive();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the storage scale as a 32-bit int.
 */
public int getStorageScale() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getStorageScale", true);
;      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getStorageScale();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the storage scale as a CORBA long, unchecked on this side.
 */
public void setStorageScale(int scale) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setStorageScale", true);
;  out.write_long(scale);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setStorageScale(scale);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes the propagate-statistics flag.
 */
public void setPropagateStatistics(boolean propagate) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setPropagateStatistics", true);
;  out.write_boolean(propagate);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setPropagateStatistics(propagate);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the propagate-statistics flag as a boolean.
 */
public boolean getPropagateStatistics() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPropagateStatistics", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getPropagateStatistics();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Takes no arguments and returns nothing, yet maps two user exceptions: the data-source update
 * failure is tested before the insufficient-init one.
 */
public void addToDataSource() throws VboDataSourceUpdateException,VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("addToDataSource", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  addToDataSource();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads SQL text built by the server as a wstring; the stub does not inspect or cache it.
 */
public String getSQLText() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getSQLText", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getSQLText();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the definition text as a wstring, as a separate operation from getSQLText.
 */
public String getDefinitionText() throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDefinitionText", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDefinitionText();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the database name with no mapped exceptions; any server exception becomes MARSHAL.
 */
public String getDBName()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDBName", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDBName();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the database user name, with the same handling as getDBName.
 */
public String getDBUsername()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDBUsername", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDBUsername();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Unlike getDBName, this maps the database-layer SQL and lost-connection exceptions, so a failed
 * query on the server reaches the caller typed.
 */
public String getDBVersion() throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDBVersion", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDBVersion();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The int result is passed through as the server computed it; nothing here normalises or
 * interprets it.
 */
public int compareDBVersionTo(String compareToVersion) throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("compareDBVersionTo", true);
;  out.write_wstring(compareToVersion);
      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return compareDBVersionTo(compareToVersion);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends which as a wstring and returns the server's boolean answer for it.
 */
public boolean getDBProductOption(String which) throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDBProductOption", true);
;  out.write_wstring(which);
      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getDBProductOption(which);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The array is encoded by stringSeqHelper from the vbo package, named in full because it is not
 * imported. No user exceptions are mapped.
 */
public void setObjectList(String[] list)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setObjectList", true);
;  oracle.sysman.vbo.stringSeqHelper.write(out,list);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setObjectList(list);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the batch update mode flag; there is no matching setter in this stub.
 */
public boolean isBatchUpdateMode()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("isBatchUpdateMode", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return isBatchUpdateMode();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends the select text to the server as one wstring without quoting or checking.
 * executeQueryWithBinds is the route for values that should travel apart from the statement.
 */
public String[][] executeQuery(String selectString) throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("executeQuery", true);
;  out.write_wstring(selectString);
      in = _invoke(out);
      // Rows come back through the database layer's result-set helper, not the package's own one.
      String __result[][] = VdbStringResultSetHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return executeQuery(selectString);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Same as executeQuery but with a bind list; the statement text and the binds travel as separate
 * parts of the request.
 */
public String[][] executeQueryWithBinds(String selectString,String[] binds) throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("executeQueryWithBinds", true);
;  out.write_wstring(selectString);
// The bind list is written after the statement text and encoded by VdbParamListHelper; it is
// matched to the statement on the server.
;  VdbParamListHelper.write(out,binds);
      in = _invoke(out);
      String __result[][] = VdbStringResultSetHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return executeQueryWithBinds(selectString,binds);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Only VboValidateException is mapped. A validation problem reported under any other ID reaches
 * the caller as MARSHAL.
 */
public void doValidate() throws VboValidateException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("doValidate", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  doValidate();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * option travels as a CORBA short, the only 16-bit argument written anywhere in this class.
 */
public boolean isOptionSupported(short option) throws VdbSQLException,VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("isOptionSupported", true);
;  out.write_short(option);
      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return isOptionSupported(option);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Returns an int rather than a boolean. Its values are defined by the server and passed through
 * unchanged.
 */
public int userHasSYSDBAPrivilege()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("userHasSYSDBAPrivilege", true);
;      in = _invoke(out);
      int __result = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return userHasSYSDBAPrivilege();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads a boolean privilege check with no mapped exceptions.
 */
public boolean hasAdditionalDbappsPrivs()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("hasAdditionalDbappsPrivs", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return hasAdditionalDbappsPrivs();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The only operation with an out parameter. The report comes back as the return value and a status
 * int is written into the caller's IntHolder.
 */
public String generateReport(int detailLevel,int numObjs,String objectList,IntHolder status) throws VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("generateReport", true);
// detailLevel, numObjs and objectList are written in that order, the first two as CORBA longs and
// the last as a wstring.
;  out.write_long(detailLevel);
;  out.write_long(numObjs);
;  out.write_wstring(objectList);
      in = _invoke(out);
      // The return value comes before out parameters in the reply, so the result has to be read
      // before status. For a reply holding a report string followed by 3, this returns the string
      // and sets status.value to 3.
      String __result = in.read_wstring();
      // status must not be null: a null holder throws NullPointerException here, after the reply
      // has already been read.
      status.value = in.read_long();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  // The retry passes the same holder, which is filled only by the attempt that reaches the reads
  // above.
  return generateReport(detailLevel,numObjs,objectList,status);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Passes two object references, not data. Each is encoded as a reference by its helper, so the
 * server calls back on those objects.
 */
public void setSession(VboServer option1,VdbCORBASession option2)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setSession", true);
// The VboServer reference goes first and the session second, matching the parameter order.
;  VboServerHelper.write(out,option1);
;  VdbCORBASessionHelper.write(out,option2);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setSession(option1,option2);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Decodes a VdbCORBASession reference from the reply; when the server has none it raises
 * SessionNotFoundException, which is mapped here.
 */
public VdbCORBASession getCORBASession() throws SessionNotFoundException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getCORBASession", true);
;      in = _invoke(out);
      VdbCORBASession __result = VdbCORBASessionHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
        throw SessionNotFoundExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getCORBASession();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends flags as a CORBA long. A failure on the server comes back as VboInitFailureException under
 * the vbo repository ID.
 */
public void init(int flags) throws VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("init", true);
;  out.write_long(flags);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  init(flags);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Takes no flags and maps the same VboInitFailureException as init.
 */
public void reinit() throws VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("reinit", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  reinit();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Maps three user exceptions in order: validation, data-source update, then insufficient init.
 * force is the only argument, written as a boolean.
 */
public void updateDataSource(boolean force) throws VboValidateException,VboDataSourceUpdateException,VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("updateDataSource", true);
;  out.write_boolean(force);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  updateDataSource(force);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Maps only the data-source update exception; any other error becomes MARSHAL.
 */
public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("removeFromDataSource", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  removeFromDataSource();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends another object's reference and lets the server decide whether both share a base object. No
 * comparison happens locally.
 */
public boolean sameBaseObject(VboObject object)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("sameBaseObject", true);
;  VboObjectHelper.write(out,object);
      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return sameBaseObject(object);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Writes one boolean flag. The parameter shares the method's name, and the call on the retry line
 * refers to this method, not a field.
 */
public void useSimpleDiff(boolean useSimpleDiff)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("useSimpleDiff", true);
;  out.write_boolean(useSimpleDiff);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  useSimpleDiff(useSimpleDiff);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * The byte array is read with byteArrayHelper and handed back without being interpreted.
 */
public byte[] getObjectMods()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getObjectMods", true);
;      in = _invoke(out);
      byte __result[] = byteArrayHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getObjectMods();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends one byte array and receives another, both through byteArrayHelper. The stub does not look
 * at either payload.
 */
public byte[] applyDiffs(byte[] applyDiffs) throws VboInsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("applyDiffs", true);
;  byteArrayHelper.write(out,applyDiffs);
      in = _invoke(out);
      byte __result[] = byteArrayHelper.read(in);
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return applyDiffs(applyDiffs);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Parallel to init but maps InitFailureException under the admin-object server repository ID
 * rather than VboInitFailureException.
 */
public void initialize(int flags) throws InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("initialize", true);
;  out.write_long(flags);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  initialize(flags);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Parallel to reinit, with the admin-object server's InitFailureException mapped instead.
 */
public void reinitialize() throws InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("reinitialize", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  reinitialize();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Declares no exceptions, so anything the server raises arrives as MARSHAL.
 */
public void revert()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("revert", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  revert();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Admin-object counterpart of updateDataSource. It maps validate, data-source update and
 * insufficient-init exceptions from the admin-object server package, tested in that order.
 */
public void commit(boolean force) throws ValidateException,DataSourceUpdateException,InsufficientInitException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("commit", true);
;  out.write_boolean(force);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(in);
  else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  commit(force);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Maps the admin-object DataSourceUpdateException, which has a different repository ID from the
 * one removeFromDataSource maps.
 */
public void remove() throws DataSourceUpdateException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("remove", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(in);
  else throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  remove();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads warning text as a wstring; the stub does not evaluate it.
 */
public String getRemoveWarning()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getRemoveWarning", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getRemoveWarning();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the server's creating flag, a different operation from getManuelCreating.
 */
public boolean isCreating()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("isCreating", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return isCreating();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the modified flag as the server reports it; the stub keeps no local record of setter
 * calls.
 */
public boolean isModified()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("isModified", true);
;      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return isModified();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * A separate remote operation from setObjectName. The stub sends exactly the operation called and
 * does not tie the two together.
 */
public void setName(String name)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setName", true);
;  out.write_wstring(name);
      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  setName(name);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Reads the name set through setName; getObjectName is a separate operation.
 */
public String getName()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getName", true);
;      in = _invoke(out);
      String __result = in.read_wstring();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return getName();
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends a ServerObject reference and returns the server's answer on whether it is the same
 * data-source object.
 */
public boolean sameDataSourceObject(ServerObject object)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("sameDataSourceObject", true);
;  ServerObjectHelper.write(out,object);
      in = _invoke(out);
      boolean __result = in.read_boolean();
      return __result;
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  return sameDataSourceObject(object);
    }
    finally
    {
  _releaseReply(in);
    }
}
/**
 * Sends an empty request and waits for the empty reply, so the call returns only after the server
 * has finished.
 */
public void cleanUp()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("cleanUp", true);
;      in = _invoke(out);
    }
    catch(ApplicationException ex)
    {
      in = ex.getInputStream();
      String _id = ex.getId();
   throw new MARSHAL(_id);
    }
    catch (RemarshalException remarshalex)
    {
  cleanUp();
    }
    finally
    {
  _releaseReply(in);
    }
}
  // Type-specific CORBA::Object operations

  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozPlan:1.0",
    "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
    "IDL:oracle/sysman/vbo/VboDBObject:1.0",
    "IDL:oracle/sysman/vbo/VboObject:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Returns the repository IDs this reference supports, most specific first, from VbozPlan down to
   * ServerObject. The ORB's type checks against this reference use this list.
   */
  public String[] _ids()
  {
    // Returns a copy so that a caller changing the array cannot change the static list shared by
    // every stub.
    return __ids.clone();
  }

  /**
   * Restores the stub from the stringified reference written by writeObject and takes over the
   * delegate of the object decoded from it.
   */
  private void readObject(ObjectInputStream s) throws IOException
  {
     // The reference is read back as a modified UTF-8 string, mirroring writeUTF in writeObject.
     String str = s.readUTF();
     String[] args = null;
     Properties props = null;
     // Null args and properties make ORB.init fall back to its default configuration.
     ORB orb = ORB.init(args, props);
     // Decoding the string yields a reference object whose delegate holds the connection details.
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // The cast assumes the ORB returns an ObjectImpl; a different implementation would throw
     // ClassCastException here.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
     // After this the stub routes its calls through the decoded delegate, exactly as if it had
     // been obtained from the ORB directly.
     _set_delegate(delegate);
  }

  /**
   * Serializes the stub as the string form of its object reference, since the delegate and its
   * connection cannot be written as Java objects.
   */
  private void writeObject(ObjectOutputStream s) throws IOException
  {
     // Null args and properties start an ORB with default configuration just to convert the
     // reference.
     String[] args = null;
     Properties props = null;
     ORB orb = ORB.init(args, props);
     String str;
     try
     {
        // Turns this stub's reference into a string; this needs the delegate to be set already.
        str = orb.object_to_string(this);
     }
     finally
     {
        // Destroyed in finally, so the temporary ORB is shut down even if object_to_string throws.
        orb.destroy();
     }
     // writeUTF throws UTFDataFormatException if the encoded string is longer than 65535 bytes,
     // which caps the size of a reference that can be stored.
     s.writeUTF(str);
  }
}
