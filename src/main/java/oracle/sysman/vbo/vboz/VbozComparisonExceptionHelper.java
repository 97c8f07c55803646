/*
 * Converts VbozComparisonException to and from CORBA streams and Any values under a fixed
 * repository ID. On the wire it is the ID string followed by reason as a wide string, and type()
 * builds the matching exception TypeCode once and caches it.
 */
package oracle.sysman.vbo.vboz;

abstract public class VbozComparisonExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozComparisonException:1.0";

  /**
   * Writes the exception into a scratch output stream, then loads that data back into the Any,
   * tagged with type().
   */
  public static void insert (org.omg.CORBA.Any a, VbozComparisonException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbozComparisonException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Set while the TypeCode is being built, so a reentrant call during that build gets a
          // recursive TypeCode for this ID instead of looping.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "reason",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VbozComparisonExceptionHelper.id (), "VbozComparisonException", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VbozComparisonException read (org.omg.CORBA.portable.InputStream istream)
  {
    VbozComparisonException value = new VbozComparisonException ();
    // read and discard the repository ID
    istream.read_string ();

    // read must mirror write: the ID string is consumed first, then reason.
    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbozComparisonException value)
  {
    // write the repository ID
    ostream.write_string (id ());

    // write the "reason" member
    ostream.write_wstring (value.reason);
  }

} // class VbozComparisonExceptionHelper
