/*
 * Moves the exception over a CORBA stream in the order id, flag, reason, and read must keep the
 * same order as write.
 */
package oracle.sysman.vbo;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals VboInsufficientInitException: the repository id, then the missing init flag and the reason.
 */
public abstract class VboInsufficientInitExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0";

  public static String id()
  {
    return _id;
  }

  public static VboInsufficientInitException read(InputStream istream)
  {
    VboInsufficientInitException value = new VboInsufficientInitException();
    // The leading repository id is read and dropped, not checked.
    istream.read_string();
    value.necessaryInit = istream.read_long();
    value.reason = istream.read_wstring();
    return value;
  }

  public static void write(OutputStream ostream, VboInsufficientInitException value)
  {
    ostream.write_string(id());
    ostream.write_long(value.necessaryInit);
    // A null reason is sent as an empty string.
    ostream.write_wstring(value.reason == null ? "" : value.reason);
  }
}
