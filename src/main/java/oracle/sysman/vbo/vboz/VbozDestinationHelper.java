/*
 * Converts VbozDestination object references to and from CORBA streams and Any values. read takes
 * an object reference typed to the stub class and passes it through narrow. write sends the
 * reference as a plain CORBA object. type() builds the interface TypeCode on first use and caches
 * it under the method's lock.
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

abstract public class VbozDestinationHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozDestination:1.0";

	public static void insert(Any a, VbozDestination that)
	{
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VbozDestination extract(Any a)
	{
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = ORB.init().create_interface_tc(VbozDestinationHelper.id(), "VbozDestination");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static VbozDestination read(InputStream istream)
	{
		return narrow(istream.read_Object(_VbozDestinationStub.class));
	}

	public static void write(OutputStream ostream, VbozDestination value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	/**
	 * A null reference yields null and a local implementation is returned as it is. A reference
	 * whose _is_a check fails raises BAD_PARAM. Otherwise its delegate is shared with a new stub.
	 */
	public static VbozDestination narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof VbozDestination)
			return (VbozDestination)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		else
		{
			Delegate delegate = ((ObjectImpl)obj)._get_delegate();
			_VbozDestinationStub stub = new _VbozDestinationStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
