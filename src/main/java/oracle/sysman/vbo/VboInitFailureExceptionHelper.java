/*
 * Moves the exception over a CORBA stream in one fixed order, id first, and read must mirror write
 * field for field.
 */
package oracle.sysman.vbo;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals VboInitFailureException: the repository id, then the error code, the reason and the data.
 */
public abstract class VboInitFailureExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboInitFailureException:1.0";

  public static String id()
  {
    return _id;
  }

  public static VboInitFailureException read(InputStream istream)
  {
    VboInitFailureException value = new VboInitFailureException();
    // Consumes the repository id written by write without comparing it to the expected id.
    istream.read_string();
    value.errorCode = istream.read_long();
    value.reason = istream.read_wstring();
    value.data = stringSeqHelper.read(istream);
    return value;
  }

  public static void write(OutputStream ostream, VboInitFailureException value)
  {
    ostream.write_string(id());
    ostream.write_long(value.errorCode);
    // Nulls go out as an empty string and an empty array, so after a round trip neither field is
    // null.
    ostream.write_wstring(value.reason == null ? "" : value.reason);
    stringSeqHelper.write(ostream, value.data == null ? new String[0] : value.data);
  }
}
