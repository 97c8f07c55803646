// Stand-in for the shared database library: CORBA marshalling of VdbLostConnectionException.
package oracle.sysman.vdb;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Reads and writes a VdbLostConnectionException: its repository id, reason and error. */
public final class VdbLostConnectionExceptionHelper
{
  private VdbLostConnectionExceptionHelper()
  {
  }

  public static String id()
  {
    return "IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0";
  }

  public static VdbLostConnectionException read(InputStream in)
  {
    in.read_string();
    VdbLostConnectionException e = new VdbLostConnectionException();
    e.reason = in.read_wstring();
    e.oracleError = in.read_long();
    return e;
  }

  public static void write(OutputStream out, VdbLostConnectionException e)
  {
    out.write_string(id());
    out.write_wstring(e.reason == null ? "" : e.reason);
    out.write_long(e.oracleError);
  }
}
