// Stand-in for the console SDK's helper that marshals the DataSourceUpdateException user exception.
package oracle.sysman.emSDK.adminObj.server;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes DataSourceUpdateException: its repository id followed by its reason.
 */
public abstract class DataSourceUpdateExceptionHelper
{
  private static final String s_id = "IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0";

  public static String id()
  {
    return s_id;
  }

  public static DataSourceUpdateException read(InputStream in)
  {
    String id = in.read_string();
    if (!s_id.equals(id))
      throw new org.omg.CORBA.MARSHAL("expected " + s_id + ", read " + id);
    return new DataSourceUpdateException(in.read_wstring());
  }

  public static void write(OutputStream out, DataSourceUpdateException value)
  {
    out.write_string(s_id);
    out.write_wstring(value.reason == null ? "" : value.reason);
  }
}
