package oracle.sysman.vbo.vboz;

/**
 * Marshals a table of strings (rows of columns) as a row count, then each row as a column count
 * followed by wide strings.
 */
public abstract class VbozStringResultSetHelper
{
    public static String[][] read(org.omg.CORBA.portable.InputStream in)
    {
        String[][] rows = new String[in.read_long()][];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = new String[in.read_long()];
            for (int j = 0; j < rows[i].length; j++)
                rows[i][j] = in.read_wstring();
        }
        return rows;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, String[][] rows)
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
