/*
 * Carries a boolean array through CORBA as an aliased sequence of booleans, with the type code
 * built on the first type() call. After the long count, elements move in one bulk
 * read_boolean_array or write_boolean_array call, so read must allocate exactly the received
 * length before filling it.
 */
package oracle.sysman.vbo.vboz.VbozScopeSpecPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class VbozTypeSeqHelper
{
  
  private static String _id = "IDL:oracle/sysman/vbo/vboz/VbozScopeSpec/VbozTypeSeq:1.0";


  public static void insert (Any a, boolean[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static boolean[] extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type ()
    {
      if (__typeCode == null) {
        // The element type is the ORB's primitive boolean type code rather than a created one; it
        // is then wrapped as an unbounded sequence and aliased to this helper's repository id.
        __typeCode = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
        __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
        __typeCode = ORB.init ().create_alias_tc (VbozTypeSeqHelper.id (), "VbozTypeSeq", __typeCode);
      }
      return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static boolean[] read (org.omg.CORBA.portable.InputStream istream)
    {
        boolean value[] = null;
        int _len0 = istream.read_long ();
        value = new boolean[_len0];
        istream.read_boolean_array (value, 0, value.length);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, boolean[] value)
    {
        ostream.write_long (value.length);
        ostream.write_boolean_array (value, 0, value.length);
    }

}
