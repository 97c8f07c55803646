package oracle.sysman.vbo;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows references to VboDBJobObject. The object layer runs in the process of its
 * callers, so a reference narrows when it is a VboDBJobObject already; anything else is refused.
 */
public abstract class VboDBJobObjectHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboDBJobObject:1.0";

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
