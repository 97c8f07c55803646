package oracle.sysman.vbo.VboObjectPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals byteArray, an unbounded sequence of octets: a 32-bit length followed by the bytes.
 */
public abstract class byteArrayHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboObject/byteArray:1.0";

  private static TypeCode __typeCode = null;

  public static void insert(Any a, byte[] that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static byte[] extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      ORB orb = ORB.init();
      __typeCode = orb.create_alias_tc(id(), "byteArray",
                     orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet)));
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static byte[] read(InputStream istream)
  {
    int len = istream.read_long();
    byte[] value = new byte[len];
    istream.read_octet_array(value, 0, len);
    return value;
  }

  public static void write(OutputStream ostream, byte[] value)
  {
    ostream.write_long(value.length);
    ostream.write_octet_array(value, 0, value.length);
  }
}
