package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals VboInsufficientInitException: the repository id, then the missing init flag and the reason.
 */
public abstract class VboInsufficientInitExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0";

  private static TypeCode __typeCode = null;

  public static void insert(Any a, VboInsufficientInitException that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VboInsufficientInitException extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      ORB orb = ORB.init();
      StructMember[] members = new StructMember[] {
        new StructMember("necessaryInit", orb.get_primitive_tc(TCKind.tk_long), null),
        new StructMember("reason", orb.create_wstring_tc(0), null)
      };
      __typeCode = orb.create_exception_tc(id(), "VboInsufficientInitException", members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VboInsufficientInitException read(InputStream istream)
  {
    VboInsufficientInitException value = new VboInsufficientInitException();
    istream.read_string();
    value.necessaryInit = istream.read_long();
    value.reason = istream.read_wstring();
    return value;
  }

  public static void write(OutputStream ostream, VboInsufficientInitException value)
  {
    ostream.write_string(id());
    ostream.write_long(value.necessaryInit);
    ostream.write_wstring(value.reason == null ? "" : value.reason);
  }
}
