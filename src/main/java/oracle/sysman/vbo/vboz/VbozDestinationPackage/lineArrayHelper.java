/*
 * Reads and writes an array of log lines in CDR form: a long count, then for each line its number
 * as a long and its text as a wide string. read must take the fields in the order write puts them.
 */
package oracle.sysman.vbo.vboz.VbozDestinationPackage;

/**
 * Marshals a sequence of VbozLogLine as a count followed by (line number, wide string) structs.
 */
public abstract class lineArrayHelper
{
    public static VbozLogLine[] read(org.omg.CORBA.portable.InputStream in)
    {
        // The count read first sizes the array, so a count of 0 gives an empty array and nothing
        // more is read.
        VbozLogLine[] a = new VbozLogLine[in.read_long()];
        for (int i = 0; i < a.length; i++)
        {
            a[i] = new VbozLogLine();
            a[i].lineNumber = in.read_long();
            a[i].line = in.read_wstring();
        }
        return a;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, VbozLogLine[] a)
    {
        out.write_long(a.length);
        for (int i = 0; i < a.length; i++)
        {
            out.write_long(a[i].lineNumber);
            out.write_wstring(a[i].line);
        }
    }
}
