package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals SessionNotFoundException: the repository id, then the error code, the reason and the data.
 */
public abstract class SessionNotFoundExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/SessionNotFoundException:1.0";

  private static TypeCode __typeCode = null;

  public static void insert(Any a, SessionNotFoundException that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static SessionNotFoundException extract(Any a)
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
      __typeCode = orb.create_exception_tc(id(), "SessionNotFoundException", members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static SessionNotFoundException read(InputStream istream)
  {
    SessionNotFoundException value = new SessionNotFoundException();
    istream.read_string();
    value.errorCode = istream.read_long();
    value.reason = istream.read_wstring();
    value.data = stringSeqHelper.read(istream);
    return value;
  }

  public static void write(OutputStream ostream, SessionNotFoundException value)
  {
    ostream.write_string(id());
    ostream.write_long(value.errorCode);
    ostream.write_wstring(value.reason == null ? "" : value.reason);
    stringSeqHelper.write(ostream, value.data == null ? new String[0] : value.data);
  }
}
