// Stand-in for the shared database library: CORBA marshalling of VdbCORBASession references.
package oracle.sysman.vdb;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Reads, writes and narrows VdbCORBASession object references. */
public final class VdbCORBASessionHelper
{
  private VdbCORBASessionHelper()
  {
  }

  public static String id()
  {
    return "IDL:oracle/sysman/vdb/VdbCORBASession:1.0";
  }

  public static VdbCORBASession narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null || obj instanceof VdbCORBASession)
      return (VdbCORBASession) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VdbCORBASession: " + obj);
  }

  public static VdbCORBASession read(InputStream in)
  {
    return narrow(in.read_Object());
  }

  public static void write(OutputStream out, VdbCORBASession session)
  {
    out.write_Object(session);
  }
}
