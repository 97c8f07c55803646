/*
 * Reads and writes an array of schema pairs as a long count followed by each pair, delegating each
 * pair to VbozSchemaMapHelper so that the pair layout is defined in one place.
 */
package oracle.sysman.vbo.vboz.VbozDestinationPackage;

/**
 * Marshals a sequence of VbozSchemaMap as a count followed by the pairs.
 */
public abstract class schemaMapArrayHelper
{
    public static VbozSchemaMap[] read(org.omg.CORBA.portable.InputStream in)
    {
        VbozSchemaMap[] a = new VbozSchemaMap[in.read_long()];
        for (int i = 0; i < a.length; i++)
            a[i] = VbozSchemaMapHelper.read(in);
        return a;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, VbozSchemaMap[] a)
    {
        out.write_long(a.length);
        for (int i = 0; i < a.length; i++)
            VbozSchemaMapHelper.write(out, a[i]);
    }
}
