/*
 * Client proxy that forwards directive operations to a remote object over CORBA. Each method opens
 * a request named after the operation, writes its arguments, invokes it, and reads the reply with
 * the byte-array or string-table helpers. A RemarshalException makes the loop build and send the
 * whole request again. The finally block releases the reply stream on every exit. An application
 * exception whose repository id matches a declared exception is rebuilt from the reply and thrown;
 * any other id becomes a MARSHAL carrying that id.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;

/**
 * Client proxy of a remote VbozDirective. The operations a directive shares with every named
 * plan object come from _VbozPropaguleStub; this class adds the directive's own, marshalled as
 * _VbozDirectiveImplBase reads them.
 */
public class _VbozDirectiveStub extends _VbozPropaguleStub implements VbozDirective
{
  public byte[] getDiffCollection()
  {
    // Declared outside the loop so the catch block and the finally block share it; it stays null
    // when the failure comes before any reply stream exists.
    InputStream _input = null;
    while (true) {
      try {
        // The true argument marks the operation as expecting a response, so invoking it waits for
        // a reply stream.
        OutputStream _output = _request("getDiffCollection", true);
        _input = _invoke(_output);
        return VbozByteArrayHelper.read(_input);
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        // This operation declares no checked exception, so every application exception is reported
        // as a MARSHAL carrying the server's id.
        throw new MARSHAL(_exception.getId());
      } catch (RemarshalException _exception) {
        // There is no retry limit: the request is rebuilt as long as the ORB keeps asking for a
        // remarshal.
        continue;
      } finally {
        _releaseReply(_input);
      }
    }
  }

  public void setDiffCollection(byte[] ba)
  {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setDiffCollection", true);
        VbozByteArrayHelper.write(_output, ba);
        _input = _invoke(_output);
        return;
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        throw new MARSHAL(_exception.getId());
      } catch (RemarshalException _exception) {
        continue;
      } finally {
        _releaseReply(_input);
      }
    }
  }

  public void setScopeSpec(byte[] ba) throws VboDataSourceUpdateException
  {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("setScopeSpec", true);
        VbozByteArrayHelper.write(_output, ba);
        _input = _invoke(_output);
        return;
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // The id must equal the repository id the server writes, character for character; any
        // other text falls through to MARSHAL.
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
          throw VboDataSourceUpdateExceptionHelper.read(_input);
        throw new MARSHAL(id);
      } catch (RemarshalException _exception) {
        continue;
      } finally {
        _releaseReply(_input);
      }
    }
  }

  public byte[] getScopeSpec() throws VboDataSourceUpdateException
  {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getScopeSpec", true);
        _input = _invoke(_output);
        return VbozByteArrayHelper.read(_input);
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
          throw VboDataSourceUpdateExceptionHelper.read(_input);
        throw new MARSHAL(id);
      } catch (RemarshalException _exception) {
        continue;
      } finally {
        _releaseReply(_input);
      }
    }
  }

  public String[][] getVersions() throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getVersions", true);
        _input = _invoke(_output);
        // The reply is a row count, then for each row a column count and its wide strings; nulls
        // the server wrote arrive here as empty strings, because the helper's write replaces null
        // with "".
        return VbozStringResultSetHelper.read(_input);
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        // The two ids differ, so the order of these checks does not change which exception is
        // thrown.
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
          throw VdbSQLExceptionHelper.read(_input);
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
          throw VdbLostConnectionExceptionHelper.read(_input);
        throw new MARSHAL(id);
      } catch (RemarshalException _exception) {
        continue;
      } finally {
        _releaseReply(_input);
      }
    }
  }

  public byte[] getVersionDiffCollection(byte[] diffCollection, int exUpdVersion)
    throws VboInitFailureException
  {
    InputStream _input = null;
    while (true) {
      try {
        OutputStream _output = _request("getVersionDiffCollection", true);
        // Arguments must be written in the order the server reads them: the byte array first, then
        // the version as a 32-bit CORBA long.
        VbozByteArrayHelper.write(_output, diffCollection);
        _output.write_long(exUpdVersion);
        _input = _invoke(_output);
        return VbozByteArrayHelper.read(_input);
      } catch (ApplicationException _exception) {
        _input = _exception.getInputStream();
        String id = _exception.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
          throw VboInitFailureExceptionHelper.read(_input);
        throw new MARSHAL(id);
      } catch (RemarshalException _exception) {
        continue;
      } finally {
        _releaseReply(_input);
      }
    }
  }

  /**
   * Repository ids of the remote interface and the interfaces it extends, most derived first; the
   * ORB compares a requested type against this list.
   */
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozDirective:1.0",
    "IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0",
    "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
    "IDL:oracle/sysman/vbo/VboDBObject:1.0",
    "IDL:oracle/sysman/vbo/VboObject:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * A copy is returned so that callers cannot change the shared static array.
   */
  public String[] _ids() { return __ids.clone(); }
}
