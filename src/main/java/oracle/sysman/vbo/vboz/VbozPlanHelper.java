/*
 * Converts VbozPlan object references to and from CORBA Any values and portable streams, and turns
 * generic CORBA references into VbozPlan. insert writes the reference to a fresh stream and loads
 * it into the Any under the interface TypeCode. extract and read decode a reference and pass it to
 * narrow, which returns the object unchanged if it already is a VbozPlan. Otherwise narrow checks
 * the repository id and wraps the object's delegate in a _VbozPlanStub. The TypeCode and the stub
 * Class are each looked up once and cached in static fields.
 */
package oracle.sysman.vbo.vboz;

public abstract class VbozPlanHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozPlan:1.0";

  public static void insert (org.omg.CORBA.Any a, VbozPlan that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The type is set before the value is read in, so the Any carries the interface TypeCode
    // alongside the reference.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbozPlan extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls cannot each build a TypeCode; the first call
   * creates it from a default ORB.init() and later calls return the cached one.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VbozPlanHelper.id (), "VbozPlan");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VbozPlan read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the stream build a _VbozPlanStub for the incoming reference. The
    // class is resolved by name only on the first call and then reused from planStubClass.
    return narrow (istream.read_Object (planStubClass == null ? ( planStubClass = classForName( "oracle.sysman.vbo.vboz._VbozPlanStub") ) : planStubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbozPlan value)
  {
    ostream.write_Object ( value);
  }

  public static VbozPlan narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof VbozPlan)
      return (VbozPlan)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the original object's delegate, so its calls reach the same remote
      // object through the same reference.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VbozPlanStub stub = new _VbozPlanStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  static Class  planStubClass;
  static Class classForName( String className ) {
    try {
      // A missing stub class is rethrown as NoClassDefFoundError, an unchecked Error, so read
      // needs no checked exception clause.
      return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
