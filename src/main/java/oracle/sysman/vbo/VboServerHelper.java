package oracle.sysman.vbo;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows references to VboServer. The object layer runs in the process of its
 * callers, so a reference narrows when it is a VboServer already; anything else is refused.
 */
public abstract class VboServerHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/VboServer:1.0";

  public static String id()
  {
    return _id;
  }

  public static VboServer read(InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write(OutputStream ostream, VboServer value)
  {
    ostream.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * Narrows a reference to VboServer; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VboServer
   */
  public static VboServer narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VboServer)
      return (VboServer) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VboServer: " + obj.getClass().getName());
  }
}
