/*
 * Converts VbozCaptureCallback references to and from CORBA streams and Any values. read narrows
 * whatever object reference it reads, and insert writes the reference to an output stream and
 * loads the result into the Any. type builds one interface TypeCode from the repository id and
 * caches it.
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

/**
* CORBA helper for <code>VbozCaptureCallback</code>: reads, writes, inserts,
* extracts and narrows callback references.
**/
public abstract class VbozCaptureCallbackHelper {
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozCaptureCallback:1.0";

	public static void insert(Any a, VbozCaptureCallback that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VbozCaptureCallback extract(Any a) {
		return read(a.create_input_stream());
	}

	private static  TypeCode __typeCode = null;

	/**
	 * Synchronized so that concurrent first calls build the TypeCode only once; every later call
	 * returns the cached value.
	 */
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
			__typeCode = ORB.init().create_interface_tc(VbozCaptureCallbackHelper.id(), "VbozCaptureCallback");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static VbozCaptureCallback read(InputStream istream) {
		return narrow(istream.read_Object(_VbozCaptureCallbackStub.class));
	}

	public static void write(OutputStream ostream, VbozCaptureCallback value) {
		ostream.write_Object(value);
	}

	/**
	 * Null yields null, and an object that already implements VbozCaptureCallback is returned as
	 * is. Any other object must report this id through _is_a, or BAD_PARAM is thrown. If it does,
	 * it is wrapped in a new stub that shares its delegate.
	 */
	public static VbozCaptureCallback narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof VbozCaptureCallback)
			return(VbozCaptureCallback)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		else {
			Delegate delegate = ((ObjectImpl)obj)._get_delegate();
			_VbozCaptureCallbackStub stub;
			stub = new _VbozCaptureCallbackStub();
			stub._set_delegate(delegate);
			return(VbozCaptureCallback)stub;
		}
	}
}
