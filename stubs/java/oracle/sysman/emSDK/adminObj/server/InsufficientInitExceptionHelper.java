// Stand-in for the console SDK's helper that marshals the InsufficientInitException user exception.
package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes InsufficientInitException: its repository id followed by its reason.
 */
public abstract class InsufficientInitExceptionHelper
{
  private static final String s_id = "IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0";

  public static String id()
  {
    return s_id;
  }

  public static InsufficientInitException read(InputStream in)
  {
    String id = in.read_string();
    if (!s_id.equals(id))
      throw new org.omg.CORBA.MARSHAL("expected " + s_id + ", read " + id);
    return new InsufficientInitException(in.read_wstring());
  }

  public static void write(OutputStream out, InsufficientInitException value)
  {
    out.write_string(s_id);
    out.write_wstring(value.reason == null ? "" : value.reason);
  }
}
