/*
 * Marshals VbozComparison object references for CORBA. write sends the reference, and read
 * receives it as a stub and narrows it. type() creates an interface TypeCode under the fixed
 * repository ID on first use.
 */
package oracle.sysman.vbo.vboz;

abstract public class VbozComparisonHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozComparison:1.0";

  public static void insert (org.omg.CORBA.Any a, VbozComparison that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbozComparison extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VbozComparisonHelper.id (), "VbozComparison");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VbozComparison read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(_VbozComparisonStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbozComparison value)
  {
    ostream.write_Object(value);
  }

  /**
   * Null passes through and a local VbozComparison is returned as it is. Any other object must
   * answer _is_a for this ID or BAD_PARAM is thrown. Otherwise a new stub shares the object's
   * delegate, so its calls reach the same target.
   */
  public static VbozComparison narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
        return null;
    }
    else if (obj instanceof VbozComparison)
    {
        return (VbozComparison) obj;
    }

    else if (!obj._is_a(id()))
    {
	throw new org.omg.CORBA.BAD_PARAM();
    }
    org.omg.CORBA.portable.Delegate delegate =
        ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
    _VbozComparisonStub stub = new _VbozComparisonStub();
    stub._set_delegate(delegate);
    return stub;
  }

}
