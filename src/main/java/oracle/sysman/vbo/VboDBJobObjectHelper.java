package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows references to VboDBJobObject. The object layer runs in the process of its
 * callers, so a reference narrows when it is a VboDBJobObject already; anything else is refused.
 */
public abstract class VboDBJobObjectHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboDBJobObject:1.0";

  private static TypeCode __typeCode = null;

  public static void insert(Any a, VboDBJobObject that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VboDBJobObject extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init().create_interface_tc(id(), "VboDBJobObject");
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VboDBJobObject read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, VboDBJobObject value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * Narrows a reference to VboDBJobObject; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VboDBJobObject
   */
  public static VboDBJobObject narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VboDBJobObject)
      return (VboDBJobObject) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VboDBJobObject: " + obj.getClass().getName());
  }
}
