/*
 * Converts VbozPropagule object references to and from CORBA Any values and portable streams, and
 * turns generic CORBA references into VbozPropagule. insert writes the reference to a fresh stream
 * and loads it into the Any with the cached interface TypeCode. extract and read decode a
 * reference and pass it through narrow. narrow returns the object as-is if it already implements
 * VbozPropagule, rejects it if the repository id check fails, and otherwise wraps its delegate in
 * a _VbozPropaguleStub.
 */
package oracle.sysman.vbo.vboz;

public abstract class VbozPropaguleHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0";

  public static void insert (org.omg.CORBA.Any a, VbozPropagule that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The TypeCode is assigned first so the Any is typed as this interface when the written value
    // is read back in.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbozPropagule extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The lock on type() makes concurrent first callers share a single TypeCode built from a
    // default ORB.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VbozPropaguleHelper.id (), "VbozPropagule");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VbozPropagule read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class is resolved by name on first use and cached in propaguleStubClass; the stream
    // uses it to build a _VbozPropaguleStub for the decoded reference.
    return narrow (istream.read_Object (propaguleStubClass == null ? ( propaguleStubClass = classForName( "oracle.sysman.vbo.vboz._VbozPropaguleStub") ) : propaguleStubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbozPropagule value)
  {
    ostream.write_Object ( value);
  }

  public static VbozPropagule narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof VbozPropagule)
      return (VbozPropagule)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The stub reuses the original delegate, so its calls go to the same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VbozPropaguleStub stub = new _VbozPropaguleStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  static Class  propaguleStubClass;
  static Class classForName( String className ) {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
      // Rethrown as an unchecked NoClassDefFoundError so read declares no checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
