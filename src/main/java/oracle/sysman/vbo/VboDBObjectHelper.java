package oracle.sysman.vbo;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows references to VboDBObject. The object layer runs in the process of its
 * callers, so a reference narrows when it is a VboDBObject already; anything else is refused.
 */
public abstract class VboDBObjectHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboDBObject:1.0";

  public static String id()
  {
    return _id;
  }

  public static VboDBObject read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, VboDBObject value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * Narrows a reference to VboDBObject; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VboDBObject
   */
  public static VboDBObject narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VboDBObject)
      return (VboDBObject) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VboDBObject: " + obj.getClass().getName());
  }
}
