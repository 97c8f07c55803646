// Stand-in for the console SDK's helper that marshals the InitFailureException user exception.
package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes InitFailureException: its repository id followed by its reason.
 */
public abstract class InitFailureExceptionHelper
{
  private static final String s_id = "IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0";

  public static String id()
  {
    return s_id;
  }

  public static InitFailureException read(InputStream in)
  {
    String id = in.read_string();
    if (!s_id.equals(id))
      throw new org.omg.CORBA.MARSHAL("expected " + s_id + ", read " + id);
    return new InitFailureException(in.read_wstring());
  }

  public static void write(OutputStream out, InitFailureException value)
  {
    out.write_string(s_id);
    out.write_wstring(value.reason == null ? "" : value.reason);
  }
}
