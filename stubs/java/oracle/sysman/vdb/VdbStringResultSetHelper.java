// Stand-in for the shared database library: CORBA marshalling of a result as rows of strings.
package oracle.sysman.vdb;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Reads and writes rows of strings (sequence of sequence of wstring); null values travel as "". */
public final class VdbStringResultSetHelper
{
  private VdbStringResultSetHelper()
  {
  }

  public static String[][] read(InputStream in)
  {
    String[][] rows = new String[in.read_long()][];
    for (int i = 0; i < rows.length; i++)
      rows[i] = VdbParamListHelper.read(in);
    return rows;
  }

  public static void write(OutputStream out, String[][] rows)
  {
    out.write_long(rows.length);
    for (int i = 0; i < rows.length; i++)
    {
      out.write_long(rows[i].length);
      for (int j = 0; j < rows[i].length; j++)
        out.write_wstring(rows[i][j] == null ? "" : rows[i][j]);
    }
  }
}
