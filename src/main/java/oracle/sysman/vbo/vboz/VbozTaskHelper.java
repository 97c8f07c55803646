/*
 * Converts VbozTask references to and from CORBA Any values and portable streams. type() builds
 * the interface TypeCode once, under synchronization, and insert and extract rely on it together
 * with the repository id. read() loads the _VbozTaskStub class by name on first use and hands the
 * result to narrow(). narrow() returns a local VbozTask as it is, or wraps the remote object's
 * delegate in a new stub once the type id has been checked.
 */
package oracle.sysman.vbo.vboz;

public abstract class VbozTaskHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vboz/VbozTask:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;
  static Class stubClass;

  public static void insert(org.omg.CORBA.Any any, VbozTask task)
  {
    org.omg.CORBA.portable.OutputStream stream = any.create_output_stream();
    any.type(type());
    write(stream, task);

    // Reading the written stream back into the Any stores the marshalled reference as the Any's
    // value, typed with the TypeCode set above.
    any.read_value(stream.create_input_stream(), type());
  }

  public static VbozTask extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null) {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "VbozTask");
    }

    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static VbozTask read(org.omg.CORBA.portable.InputStream stream) {
    return narrow(stream.read_Object((stubClass == null) ? (stubClass = classForName("oracle.sysman.vbo.vboz._VbozTaskStub")) : stubClass));
  }

  public static void write(org.omg.CORBA.portable.OutputStream stream, VbozTask task) {
    stream.write_Object(task);
  }

  public static VbozTask narrow(org.omg.CORBA.Object object) {
    if (object == null)
      return null;
    if ((object instanceof VbozTask))
      return (VbozTask)object;
    // A remote object whose type does not match the repository id is rejected with BAD_PARAM
    // instead of being wrapped in a stub.
    if (!object._is_a(id())) {
      throw new org.omg.CORBA.BAD_PARAM();
    }

    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate();
    _VbozTaskStub stub = new _VbozTaskStub();
    stub._set_delegate(delegate);
    return stub;
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
