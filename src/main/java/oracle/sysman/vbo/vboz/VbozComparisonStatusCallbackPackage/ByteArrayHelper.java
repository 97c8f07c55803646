package oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackPackage;

/**
 * Marshals a byte sequence (a serialized diff collection, scope or tree) as an octet sequence.
 */
public abstract class ByteArrayHelper
{
    public static byte[] read(org.omg.CORBA.portable.InputStream in)
    {
        byte[] a = new byte[in.read_long()];
        in.read_octet_array(a, 0, a.length);
        return a;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, byte[] a)
    {
        out.write_long(a.length);
        out.write_octet_array(a, 0, a.length);
    }
}
