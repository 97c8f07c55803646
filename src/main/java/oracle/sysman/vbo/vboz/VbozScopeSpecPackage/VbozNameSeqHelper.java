/*
 * Converts String arrays to and from CORBA streams and Any values under an aliased
 * sequence-of-wstring type code. write sends the element count as a long and then each element as
 * a wstring, and read consumes them in that same order; insert and extract reuse this pair.
 */
package oracle.sysman.vbo.vboz.VbozScopeSpecPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public abstract class VbozNameSeqHelper
{
  
  private static String _id = "IDL:oracle/sysman/vbo/vboz/VbozScopeSpec/VbozNameSeq:1.0";


  public static void insert (Any a, String[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static String[] extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type ()
    {
      if (__typeCode == null) {
        // Built once and cached: an unbounded wstring (bound 0) inside an unbounded sequence,
        // aliased to the repository id; the method is synchronized so two first calls cannot race.
        __typeCode = ORB.init ().create_wstring_tc (0);
        __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
        __typeCode = ORB.init ().create_alias_tc (VbozNameSeqHelper.id (), "VbozNameSeq", __typeCode);
      }
      return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static String[] read (org.omg.CORBA.portable.InputStream istream)
    {
        String value[] = null;
        int _len0 = istream.read_long ();
        value = new String[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
          value[_o1] = istream.read_wstring ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
    ostream.write_wstring (value[_i0]);
    }

}
