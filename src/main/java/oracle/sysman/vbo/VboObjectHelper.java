package oracle.sysman.vbo;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows references to VboObject. The object layer runs in the process of its
 * callers, so a reference narrows when it is a VboObject already; anything else is refused.
 */
public abstract class VboObjectHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboObject:1.0";

  public static String id()
  {
    return _id;
  }

  public static VboObject read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, VboObject value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * Narrows a reference to VboObject; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VboObject
   */
  public static VboObject narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VboObject)
      return (VboObject) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VboObject: " + obj.getClass().getName());
  }
}
