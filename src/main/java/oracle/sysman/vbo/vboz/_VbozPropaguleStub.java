/*
 * Acts as the client-side CORBA proxy for the VbozPropagule interface: each public method turns a
 * Java call into a remote request and turns the reply back into a Java result or exception. Every
 * method follows the same path. It builds a request stream with _request, writes the arguments in
 * parameter order, sends it with _invoke, and reads the return value from the reply. A user
 * exception arrives as an ApplicationException whose repository id picks the helper that rebuilds
 * it, and an unknown id becomes MARSHAL. A RemarshalException restarts the whole call. Java
 * serialization stores the remote reference as a single stringified reference, which readObject
 * turns back into a working delegate.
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
 * The Stub class for the 
 * <code>oracle.sysman.vbo.vboz.VbozPropagule</code> interface
 */
public class _VbozPropaguleStub
   extends    ObjectImpl
   implements VbozPropagule
{

  /**
   * Sends setSourceSession with one object-reference argument and waits for an empty reply. The
   * interface declares no user exceptions for this operation, so any ApplicationException ends as
   * MARSHAL.
   */
  public void setSourceSession(VdbCORBASession sourceSession) {
    // Starts as null so the finally block has a defined value to release even when _invoke fails
    // before any reply stream exists.
    InputStream _input = null;
    // The loop exits only through the return or a thrown exception; the RemarshalException branch
    // is the only path that goes round again.
    while (true) {
      try {
        // Passing true marks the call as two-way, so _invoke blocks until the server answers, and
        // user exceptions can come back to this method.
        OutputStream _output = _request("setSourceSession", true);
          // The helper writes the session as an object reference into the request body; it must be
          // written after _request and before _invoke, or the server reads an empty argument list.
          VdbCORBASessionHelper.write(_output,sourceSession);
          // The reply stream is kept in _input even though nothing is read from it, so that the
          // finally block can hand it back to the ORB.
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        // The reply body that carries the exception is stored in _input so that finally releases
        // it on this path too.
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // MARSHAL is an unchecked CORBA system exception, so it can leave a method whose signature
        // declares nothing; the repository id becomes its message for diagnosis.
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        // The ORB asks for the request to be sent again, for example after the reference is
        // forwarded; continue builds a fresh request stream, so every argument is marshalled again
        // from the caller's values.
        continue; 
        
      } finally {
        // Runs on every exit: after the return, before the exception propagates, and before each
        // retry, so each attempt's reply stream is released before the next attempt starts.
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getPlanId with no arguments and reads an int reply; the only user exception the server
   * may raise here is VboInsufficientInitException.
   */
  public int getPlanId() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getPlanId", true);
          _input = _invoke(_output);
          // An IDL long is 32 bits and maps to Java int, so a server value of 42 arrives as
          // exactly 42 with no widening or truncation.
          int _ret = _input.read_long();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // Repository ids are compared as exact strings, version suffix included, so an id ending
        // in ":2.0" would not match and would fall through to MARSHAL.
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          // The helper reads the exception fields from the same reply stream, which is still open
          // here because finally has not yet released it.
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        // Any repository id other than the declared one, for example an exception the interface
        // does not list, is reported as MARSHAL carrying that id.
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setPlanId with a single int argument and expects an empty reply, mapping
   * VboInsufficientInitException by id.
   */
  public void setPlanId(int planId) throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setPlanId", true);
          // Written as a 4-byte IDL long; a planId of -1 travels unchanged, since the stub adds no
          // range check.
          _output.write_long(planId);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDbObjId and reads a 32-bit int; failure handling matches getPlanId.
   */
  public int getDbObjId() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDbObjId", true);
          _input = _invoke(_output);
          int _ret = _input.read_long();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDbObjTypeId and returns the int from the reply, with the same single user exception
   * mapping.
   */
  public int getDbObjTypeId() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDbObjTypeId", true);
          _input = _invoke(_output);
          int _ret = _input.read_long();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setDbObjTypeId with the int marshalled as an IDL long; a success reply carries no data,
   * so the reply stream is only released.
   */
  public void setDbObjTypeId(int dbObjTypeId) throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setDbObjTypeId", true);
          _output.write_long(dbObjTypeId);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDbObjTypeName and reads one wide string from the reply.
   */
  public String getDbObjTypeName() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDbObjTypeName", true);
          _input = _invoke(_output);
          // read_wstring decodes the IDL wstring type, which is what the server side writes for
          // this return value; reading it with read_string would misparse the reply.
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDbObjSchema and returns the wide string in the reply, rethrowing
   * VboInsufficientInitException by id.
   */
  public String getDbObjSchema() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDbObjSchema", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setDbObjSchema with one wide string argument and expects an empty reply.
   */
  public void setDbObjSchema(String dbObjSchema) throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setDbObjSchema", true);
          // Strings in this interface always travel as wstring, so both sides must agree on the
          // wide-character form.
          _output.write_wstring(dbObjSchema);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDbObjName and reads one wide string, with the same exception mapping as the other
   * name getters.
   */
  public String getDbObjName() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDbObjName", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setDbObjName with the name as a wide string; any undeclared user exception becomes
   * MARSHAL.
   */
  public void setDbObjName(String dbObjName) throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setDbObjName", true);
          _output.write_wstring(dbObjName);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends addToDataSource with no arguments; the reply is either empty or one of two declared user
   * exceptions.
   */
  public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("addToDataSource", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // With two declared exceptions the ids are checked in turn; only one can equal the
        // received id, so the order of the checks does not change which exception is thrown.
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
          throw VboDataSourceUpdateExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        // Reached only when neither declared id matched, for instance if the server raised a
        // ServerObject-level exception for this operation.
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getSQLText and returns the wide string in the reply; VboInsufficientInitException is the
   * only mapped user exception.
   */
  public String getSQLText() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getSQLText", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDefinitionText and reads the reply as a wide string, with the same single exception
   * mapping as getSQLText.
   */
  public String getDefinitionText() throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDefinitionText", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDBName with no user exceptions declared, so any ApplicationException surfaces as
   * MARSHAL.
   */
  public String getDBName() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDBName", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDBUsername and returns the wide string reply; like getDBName it maps every user
   * exception to MARSHAL.
   */
  public String getDBUsername() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDBUsername", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDBVersion and reads a wide string; this group of calls maps the two exceptions from
   * the vdb package rather than the vbo ones.
   */
  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDBVersion", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // The vdb ids use their own module path, so a vbo exception with a similar name would not
        // match here.
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends compareDBVersionTo with one wide string and reads an int result whose meaning is set by
   * the server.
   */
  public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("compareDBVersionTo", true);
          _output.write_wstring(version);
          _input = _invoke(_output);
          // The int is read only after the argument round trip succeeds; on a SQL or
          // lost-connection exception no result is produced.
          int _ret = _input.read_long();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getDBProductOption with a wide string argument and reads one boolean from the reply.
   */
  public boolean getDBProductOption(String poption) throws VdbSQLException, VdbLostConnectionException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getDBProductOption", true);
          _output.write_wstring(poption);
          _input = _invoke(_output);
          // An IDL boolean is a single octet, mapped to Java true or false.
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setObjectList with a string array and expects an empty reply; no user exceptions are
   * declared.
   */
  public void setObjectList(String[] objectList) {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setObjectList", true);
          // The sequence helper writes the array length followed by each element, so a
          // three-element array sends a count of 3 and then three strings.
          oracle.sysman.vbo.stringSeqHelper.write(_output,objectList);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends isBatchUpdateMode with no arguments and returns the boolean from the reply.
   */
  public boolean isBatchUpdateMode() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("isBatchUpdateMode", true);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends executeQuery with the query text and returns a two-dimensional string array built from
   * the reply.
   */
  public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("executeQuery", true);
          _output.write_wstring(query);
          _input = _invoke(_output);
          // VdbStringResultSetHelper decides how the nested sequences are laid out on the wire and
          // how they become String[][].
          String[][] _ret = VdbStringResultSetHelper.read(_input);
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends executeQueryWithBinds with the query followed by its bind values; the server receives
   * them in that order.
   */
  public String[][] executeQueryWithBinds(String query, String[] binds) throws VdbSQLException, VdbLostConnectionException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("executeQueryWithBinds", true);
          _output.write_wstring(query);
          // The bind values are written after the query text; swapping these two writes would make
          // the server misread both arguments.
          VdbParamListHelper.write(_output,binds);
          _input = _invoke(_output);
          String[][] _ret = VdbStringResultSetHelper.read(_input);
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends doValidate and expects an empty reply; only VboValidateException is mapped from the
   * reply.
   */
  public void doValidate() throws VboValidateException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("doValidate", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
          throw VboValidateExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends isOptionSupported with a short and reads a boolean, mapping the two vdb exceptions.
   */
  public boolean isOptionSupported(short opttype) throws VdbSQLException, VdbLostConnectionException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("isOptionSupported", true);
          // An IDL short is 16 bits, matching Java short, so a value such as 3 is sent as two
          // bytes.
          _output.write_short(opttype);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends userHasSYSDBAPrivilege and returns the 32-bit int in the reply; the meaning of each
   * value is defined by the server.
   */
  public int userHasSYSDBAPrivilege() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("userHasSYSDBAPrivilege", true);
          _input = _invoke(_output);
          // The result is read as an int rather than a boolean, so callers can receive more than
          // two distinct values.
          int _ret = _input.read_long();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends hasAdditionalDbappsPrivs and returns the boolean reply, converting any user exception to
   * MARSHAL.
   */
  public boolean hasAdditionalDbappsPrivs() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("hasAdditionalDbappsPrivs", true);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends generateReport with three in arguments and fills the IntHolder from the reply; only
   * VboInitFailureException is mapped.
   */
  public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status) throws VboInitFailureException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("generateReport", true);
          // The in arguments are written in parameter order, detailLevel then numObjs then
          // objectList; status is out-only, so nothing is written for it.
          _output.write_long(detailLevel);
          _output.write_long(numObjs);
          _output.write_wstring(objectList);
          _input = _invoke(_output);
          // The reply carries the return value first, then the out parameters in IDL order. So the
          // string must be read before status, or both values come out wrong.
          String _ret = _input.read_wstring();
          // status is an out parameter, and it is set only after a successful reply. On a user
          // exception or MARSHAL it keeps whatever value it had. A null holder fails here, after
          // the server has already done the work and the return value has been read.
          status.value = _input.read_long();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setSession with two object references, the server first and then the session, and
   * expects an empty reply.
   */
  public void setSession(VboServer parentVBOServer, VdbCORBASession vdbSession) {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setSession", true);
          // Both references are written in parameter order; a null reference is marshalled by the
          // helper as the ORB's nil form, if the helper allows it.
          VboServerHelper.write(_output,parentVBOServer);
          VdbCORBASessionHelper.write(_output,vdbSession);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getCORBASession and rebuilds the returned object reference through its helper, mapping
   * SessionNotFoundException.
   */
  public VdbCORBASession getCORBASession() throws SessionNotFoundException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getCORBASession", true);
          _input = _invoke(_output);
          // The helper reads the reference and narrows it to VdbCORBASession, so the caller can
          // call the session's operations directly.
          VdbCORBASession _ret = VdbCORBASessionHelper.read(_input);
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
          throw SessionNotFoundExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends init with an int of flags and expects an empty reply; VboInitFailureException is the
   * only mapped user exception.
   */
  public void init(int flags) throws VboInitFailureException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("init", true);
          _output.write_long(flags);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends reinit with no arguments and the same exception mapping as init.
   */
  public void reinit() throws VboInitFailureException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("reinit", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends updateDataSource with a boolean and maps three vbo exceptions by id before falling back
   * to MARSHAL.
   */
  public void updateDataSource(boolean force) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("updateDataSource", true);
          _output.write_boolean(force);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // Three declared ids are compared in sequence; for example a VboDataSourceUpdateException
        // id fails the first check and matches the second.
        if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
          throw VboValidateExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
          throw VboDataSourceUpdateExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends removeFromDataSource and expects an empty reply, mapping only
   * VboDataSourceUpdateException.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("removeFromDataSource", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
          throw VboDataSourceUpdateExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends sameBaseObject with one VboObject reference and reads a boolean answer computed by the
   * server.
   */
  public boolean sameBaseObject(VboObject object) {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("sameBaseObject", true);
          // The argument travels as an object reference, not by value, so the server compares
          // against the remote object it denotes.
          VboObjectHelper.write(_output,object);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends useSimpleDiff with a single boolean and expects an empty reply with no user exceptions.
   */
  public void useSimpleDiff(boolean useSmpDiff) {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("useSimpleDiff", true);
          _output.write_boolean(useSmpDiff);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getObjectMods and returns the byte array decoded from the reply.
   */
  public byte[] getObjectMods() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getObjectMods", true);
          _input = _invoke(_output);
          // byteArrayHelper reads a length-prefixed octet sequence, so an empty reply array
          // arrives as a zero-length byte array.
          byte[] _ret = byteArrayHelper.read(_input);
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends applyDiffs with a byte array and returns the byte array the server sends back, mapping
   * VboInsufficientInitException.
   */
  public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("applyDiffs", true);
          // The whole array is marshalled on each attempt, so a retry after RemarshalException
          // sends it again in full.
          byteArrayHelper.write(_output,diffs);
          _input = _invoke(_output);
          byte[] _ret = byteArrayHelper.read(_input);
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends initialize with an int of flags; unlike init, it maps the InitFailureException from the
   * adminObj server module.
   */
  public void initialize(int flags) throws InitFailureException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("initialize", true);
          _output.write_long(flags);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // This id uses the emSDK adminObj module path, so a VboInitFailureException raised by the
        // server would not match and would become MARSHAL.
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
          throw InitFailureExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends reinitialize with no arguments and maps the adminObj InitFailureException, in parallel
   * with reinit.
   */
  public void reinitialize() throws InitFailureException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("reinitialize", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
          throw InitFailureExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends revert and expects an empty reply; every user exception becomes MARSHAL.
   */
  public void revert() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("revert", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends commit with a boolean and maps the three adminObj exceptions, checking the ids in the
   * same order as updateDataSource.
   */
  public void commit(boolean force) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("commit", true);
          _output.write_boolean(force);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // The ids here come from the adminObj module, so they never match the vbo exceptions that
        // updateDataSource maps.
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
          throw ValidateExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
          throw DataSourceUpdateExceptionHelper.read(_input);
        }
        
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
          throw InsufficientInitExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends remove and expects an empty reply; only the adminObj DataSourceUpdateException is
   * mapped.
   */
  public void remove() throws DataSourceUpdateException {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("remove", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
          throw DataSourceUpdateExceptionHelper.read(_input);
        }
        
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getRemoveWarning and returns the wide string from the reply, with no user exceptions
   * declared.
   */
  public String getRemoveWarning() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getRemoveWarning", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends isCreating and returns the boolean from the reply, turning any user exception into
   * MARSHAL.
   */
  public boolean isCreating() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("isCreating", true);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends isModified and returns the boolean in the reply; the state is tracked on the server, not
   * in this stub.
   */
  public boolean isModified() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("isModified", true);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends setName with one wide string argument and expects an empty reply.
   */
  public void setName(String name) {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setName", true);
          _output.write_wstring(name);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends getName and returns the wide string from the reply; no value is cached, so every call is
   * a round trip.
   */
  public String getName() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getName", true);
          _input = _invoke(_output);
          String _ret = _input.read_wstring();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends sameDataSourceObject with a ServerObject reference and reads the boolean the server
   * computes.
   */
  public boolean sameDataSourceObject(ServerObject object) {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("sameDataSourceObject", true);
          // Written as an object reference, so the comparison runs on the server against the
          // object that reference denotes.
          ServerObjectHelper.write(_output,object);
          _input = _invoke(_output);
          boolean _ret = _input.read_boolean();
          return _ret;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  /**
   * Sends cleanUp and expects an empty reply; any user exception is reported as MARSHAL.
   */
  public void cleanUp() {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("cleanUp", true);
          _input = _invoke(_output);
          return;
         
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        throw new MARSHAL(id);
        
      } catch (RemarshalException _exception) {
        continue; 
        
      } finally {
        _releaseReply(_input);
      }
    } 
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = { 
    "IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0", 
    "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Returns a copy of the repository ids, most derived first, so a caller that changes the
   * returned array cannot alter the shared static list used for type checks.
   */
  public String[] _ids() { return __ids.clone(); }

  /**
   * Rebuilds the stub from the one string that writeObject stored, and must read exactly what that
   * method wrote.
   */
  private void readObject(ObjectInputStream s) throws IOException {
     // readUTF matches the writeUTF call in writeObject; any other stream layout fails here with
     // an IOException.
     String str = s.readUTF();
     String[] args = null;
     Properties props = null;
     // Null arguments and null properties make ORB.init use its default configuration, and each
     // deserialized stub gets its own ORB instance.
     ORB orb = ORB.init(args, props);
     // string_to_object parses the stringified reference back into a CORBA object bound to this
     // ORB.
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // The cast requires the ORB's object to extend ObjectImpl; otherwise a ClassCastException
     // ends deserialization.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
     // Installing the delegate is what makes _request and _invoke work on the deserialized stub;
     // without it, every remote call would fail.
     _set_delegate(delegate);
  }

  /**
   * Serializes only the remote reference, as one string, and holds none of the server's state.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
     String[] args = null;
     Properties props = null;
     // A temporary ORB is created just to turn the reference into a string.
     ORB orb = ORB.init(args, props);
     String str;
     try {
        // object_to_string encodes the reference held by this stub's delegate, so the string
        // denotes the same remote object.
        str = orb.object_to_string(this);
     } finally {
        // Runs even if stringification throws, so the temporary ORB is shut down on both the
        // success and failure paths.
        orb.destroy();
     }
     // writeUTF throws UTFDataFormatException if the encoded string is longer than 65535 bytes,
     // which bounds the size of the stored reference.
     s.writeUTF(str);
  }


}
