// Stand-in for the console SDK's helper that marshals server-object references.
package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes <code>ServerObject</code> references. The servants run in the same process as
 * their callers, so a reference read back is the servant object itself.
 */
public abstract class ServerObjectHelper
{
  private static final String s_id = "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0";

  public static String id()
  {
    return s_id;
  }

  /** Reads a reference and narrows it to a ServerObject. */
  public static ServerObject read(InputStream in)
  {
    return narrow(in.read_Object());
  }

  public static void write(OutputStream out, ServerObject value)
  {
    out.write_Object(value);
  }

  /** The reference as a ServerObject; null stays null, anything else is refused. */
  public static ServerObject narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof ServerObject)
      return (ServerObject) obj;
    throw new BAD_PARAM("not a " + s_id);
  }
}
