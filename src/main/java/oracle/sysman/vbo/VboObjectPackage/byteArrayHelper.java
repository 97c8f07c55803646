package oracle.sysman.vbo.VboObjectPackage;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals byteArray, an unbounded sequence of octets: a 32-bit length followed by the bytes.
 */
public abstract class byteArrayHelper
{
  public static byte[] read(InputStream istream)
  {
    int len = istream.read_long();
    byte[] value = new byte[len];
    istream.read_octet_array(value, 0, len);
    return value;
  }

  public static void write(OutputStream ostream, byte[] value)
  {
    ostream.write_long(value.length);
    ostream.write_octet_array(value, 0, value.length);
  }
}
