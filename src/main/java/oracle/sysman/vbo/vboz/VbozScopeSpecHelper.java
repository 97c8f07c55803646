/*
 * Converts VbozScopeSpec object references to and from CORBA streams and Any values, and narrows
 * generic CORBA objects to the Java interface. insert marshals through write, while extract and
 * read unmarshal through narrow. The interface type code and the stub class are each looked up
 * once and then cached in static fields.
 */
package oracle.sysman.vbo.vboz;

/** 
 * This class is used for, amongst else, conversion CORBA<->Java types.
 */
public abstract class VbozScopeSpecHelper 
{
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozScopeSpec:1.0";

	public static void insert(org.omg.CORBA.Any a, VbozScopeSpec that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		// The Any's type is set before the value is read back, so the value and the Any share the
		// same interface type code.
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VbozScopeSpec extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			// ORB.init() with no arguments returns the singleton ORB, which serves here only as a
			// factory for the interface type code.
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(VbozScopeSpecHelper.id(), "VbozScopeSpec");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static VbozScopeSpec read(org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class is loaded by name on the first read and reused on later reads.
		return narrow(istream.read_Object(
			_VbozScopeSpecStubClass == null ?
				_VbozScopeSpecStubClass = loadClass("oracle.sysman.vbo.vboz._VbozScopeSpecStub") : _VbozScopeSpecStubClass));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VbozScopeSpec value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	/** 
	 * This narrow method converts object to the proper type.
	 */
	public static VbozScopeSpec narrow(org.omg.CORBA.Object obj)
	{
		// Null passes through and a local implementation is simply cast. Any other object must
		// pass _is_a for this repository id, or BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else
			if (obj instanceof VbozScopeSpec)
				return(VbozScopeSpec)obj;
			else
				if (!obj._is_a(id()))
					throw new org.omg.CORBA.BAD_PARAM();
				else
					{
						// The remote object's delegate is moved into a new stub, so later calls go
						// through the same connection.
						org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
						_VbozScopeSpecStub stub = new _VbozScopeSpecStub();
						stub._set_delegate(delegate);
						return stub;
					}
	}

	static Class _VbozScopeSpecStubClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
		  // A missing stub class surfaces as NoClassDefFoundError, an Error rather than a checked
		  // exception.
		  throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
