// Stand-in for the shared client library: CORBA marshalling of VxxTargetCredentials.
package oracle.sysman.vxx;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Reads and writes a VxxTargetCredentials as five wide strings. */
public final class VxxTargetCredentialsHelper
{
  private VxxTargetCredentialsHelper()
  {
  }

  public static VxxTargetCredentials read(InputStream in)
  {
    VxxTargetCredentials c = new VxxTargetCredentials();
    c.username = in.read_wstring();
    c.password = in.read_wstring();
    c.service = in.read_wstring();
    c.role = in.read_wstring();
    c.strLocale = in.read_wstring();
    return c;
  }

  public static void write(OutputStream out, VxxTargetCredentials c)
  {
    out.write_wstring(c.username);
    out.write_wstring(c.password);
    out.write_wstring(c.service);
    out.write_wstring(c.role);
    out.write_wstring(c.strLocale);
  }
}
