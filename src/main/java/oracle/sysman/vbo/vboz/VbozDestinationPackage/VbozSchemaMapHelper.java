package oracle.sysman.vbo.vboz.VbozDestinationPackage;

/**
 * Marshals VbozSchemaMap as a struct of two wide strings, left then right.
 */
public abstract class VbozSchemaMapHelper
{
    public static VbozSchemaMap read(org.omg.CORBA.portable.InputStream in)
    {
        VbozSchemaMap m = new VbozSchemaMap();
        m.leftschema = in.read_wstring();
        m.rightschema = in.read_wstring();
        return m;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, VbozSchemaMap m)
    {
        out.write_wstring(m.leftschema);
        out.write_wstring(m.rightschema);
    }
}
