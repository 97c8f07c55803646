package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals VboInitFailureException: the repository id, then the error code, the reason and the data.
 */
public abstract class VboInitFailureExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboInitFailureException:1.0";

  private static TypeCode __typeCode = null;

  public static void insert(Any a, VboInitFailureException that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VboInitFailureException extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      ORB orb = ORB.init();
      StructMember[] members = new StructMember[] {
        new StructMember("errorCode", orb.get_primitive_tc(TCKind.tk_long), null),
        new StructMember("reason", orb.create_wstring_tc(0), null),
        new StructMember("data", orb.create_sequence_tc(0, orb.create_wstring_tc(0)), null)
      };
      __typeCode = orb.create_exception_tc(id(), "VboInitFailureException", members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VboInitFailureException read(InputStream istream)
  {
    VboInitFailureException value = new VboInitFailureException();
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
    ostream.write_wstring(value.reason == null ? "" : value.reason);
    stringSeqHelper.write(ostream, value.data == null ? new String[0] : value.data);
  }
}
