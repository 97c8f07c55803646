package oracle.sysman.vbo.VboDBJobObjectPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals stringSeq, an unbounded sequence of wide strings: a 32-bit length followed by that
 * many wstrings.
 */
public abstract class stringSeqHelper
{
  public static String[] read(InputStream in)
  {
    String[] s = new String[in.read_long()];
    for (int i = 0; i < s.length; i++)
      s[i] = in.read_wstring();
    return s;
  }

  public static void write(OutputStream out, String[] s)
  {
    out.write_long(s.length);
    for (int i = 0; i < s.length; i++)
      out.write_wstring(s[i]);
  }
}
