/*
 * Converts VbozDirective object references to and from CORBA streams and Any values. read takes a
 * reference typed to the directive stub class and passes it through narrow. write sends the
 * reference as a plain CORBA object. insert and extract route through these, and type() creates
 * the interface TypeCode on first call and keeps it under the method's lock.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class VbozDirectiveHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozDirective:1.0";

	public static void insert(Any a, VbozDirective that)
	{
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VbozDirective extract(Any a)
	{
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = ORB.init().create_interface_tc(VbozDirectiveHelper.id(), "VbozDirective");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static VbozDirective read(InputStream istream)
	{
		return narrow(istream.read_Object(_VbozDirectiveStub.class));
	}

	public static void write(OutputStream ostream, VbozDirective value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	/**
	 * A null reference gives null and a local implementation is returned directly. A reference
	 * failing the _is_a check raises BAD_PARAM. Otherwise a new stub takes over its delegate.
	 */
	public static VbozDirective narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof VbozDirective)
			return (VbozDirective)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		else
		{
			Delegate delegate = ((ObjectImpl)obj)._get_delegate();
			_VbozDirectiveStub stub = new _VbozDirectiveStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
