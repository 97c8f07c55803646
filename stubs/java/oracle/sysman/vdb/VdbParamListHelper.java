// Stand-in for the shared database library: CORBA marshalling of a list of bind values (sequence<wstring>).
package oracle.sysman.vdb;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Reads and writes a list of bind values: a count, then each value. */
public final class VdbParamListHelper
{
  private VdbParamListHelper()
  {
  }

  public static String[] read(InputStream in)
  {
    String[] values = new String[in.read_long()];
    for (int i = 0; i < values.length; i++)
      values[i] = in.read_wstring();
    return values;
  }

  public static void write(OutputStream out, String[] values)
  {
    out.write_long(values.length);
    for (int i = 0; i < values.length; i++)
      out.write_wstring(values[i]);
  }
}
