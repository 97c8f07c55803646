// Stand-in for the shared database library: CORBA marshalling of VdbSQLException.
package oracle.sysman.vdb;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Reads and writes a VdbSQLException: its repository id, then its four fields. */
public final class VdbSQLExceptionHelper
{
  private VdbSQLExceptionHelper()
  {
  }

  public static String id()
  {
    return "IDL:oracle/sysman/vdb/VdbSQLException:1.0";
  }

  public static VdbSQLException read(InputStream in)
  {
    in.read_string();
    VdbSQLException e = new VdbSQLException();
    e.reason = in.read_wstring();
    e.oracleError = in.read_long();
    e.errorCode = in.read_long();
    e.sqlStmt = in.read_wstring();
    return e;
  }

  public static void write(OutputStream out, VdbSQLException e)
  {
    out.write_string(id());
    out.write_wstring(e.reason == null ? "" : e.reason);
    out.write_long(e.oracleError);
    out.write_long(e.errorCode);
    out.write_wstring(e.sqlStmt == null ? "" : e.sqlStmt);
  }
}
