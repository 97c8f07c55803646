/*
 * Converts VbozScriptExecutionStatusCallback object references between CORBA streams, Any values
 * and the Java interface. Marshalling goes through write and read, and read hands the stream's
 * object to narrow. narrow casts a local implementation, wraps a remote one's delegate in a
 * _VbozScriptExecutionStatusCallbackStub, or throws BAD_PARAM when the object fails _is_a for this
 * repository id. The interface type code and the stub class are looked up once and cached in
 * static fields.
 */
package oracle.sysman.vbo.vboz;

/** 
 * This class is used for, among else, the conversion 
 * java<->CORBA.
 */
public abstract class VbozScriptExecutionStatusCallbackHelper 
{
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozScriptExecutionStatusCallback:1.0";

	public static void insert(org.omg.CORBA.Any a, VbozScriptExecutionStatusCallback that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Reading back from the written stream fills the Any with the callback under its interface
		// type code.
		a.read_value(out.create_input_stream(), type());
	}

	public static VbozScriptExecutionStatusCallback extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized, so concurrent first calls create a single cached type code.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(VbozScriptExecutionStatusCallbackHelper.id(), "VbozScriptExecutionStatusCallback");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static VbozScriptExecutionStatusCallback read(org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class is loaded by name on the first read and reused on later reads.
		return narrow(istream.read_Object(
			_VbozScriptExecutionStatusCallbackStubClass == null ?
				_VbozScriptExecutionStatusCallbackStubClass = loadClass("oracle.sysman.vbo.vboz._VbozScriptExecutionStatusCallbackStub") : _VbozScriptExecutionStatusCallbackStubClass));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VbozScriptExecutionStatusCallback value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	public static VbozScriptExecutionStatusCallback narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else
			if (obj instanceof VbozScriptExecutionStatusCallback)
				return(VbozScriptExecutionStatusCallback)obj;
			else
				if (!obj._is_a(id()))
					throw new org.omg.CORBA.BAD_PARAM();
				else
					{
						org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
						_VbozScriptExecutionStatusCallbackStub stub = new _VbozScriptExecutionStatusCallbackStub();
						// The new stub takes over the remote object's delegate, so its calls reach
						// the same target.
						stub._set_delegate(delegate);
						return stub;
					}
	}

	static Class _VbozScriptExecutionStatusCallbackStubClass;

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
