/*
 * Marshals VbozDestinationException to and from CORBA streams and Any values. write sends the
 * repository ID and then the reason as a wide string, and read consumes them in that same order,
 * so the two must change together. insert and extract go through write and read, and insert stamps
 * the Any with the exception TypeCode that type() builds once.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VbozDestinationExceptionHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozDestinationException:1.0";

	public static void insert(Any a, VbozDestinationException that)
	{
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VbozDestinationException extract(Any a)
	{
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	private static boolean __active    = false;
	synchronized public static TypeCode type()
	{
		if (__typeCode == null)
		{
			synchronized (TypeCode.class)
			{
				if (__typeCode == null)
				{
					// __active is set while the TypeCode is being built; a re-entrant call during
					// that time gets a recursive TypeCode for the same ID instead of recursing
					// without end.
					if (__active)
					{
						return ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					// One member, a wide string named reason, matching what write puts on the
					// stream.
					StructMember[] _members0 = new StructMember[1];
					TypeCode _tcOf_members0  = null;
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[0] = new StructMember("reason", _tcOf_members0, null);
					__typeCode = ORB.init().create_exception_tc(VbozDestinationExceptionHelper.id(), "VbozDestinationException", _members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static VbozDestinationException read(InputStream istream)
	{
		VbozDestinationException value = new VbozDestinationException();
		// read and discard the repository ID
		istream.read_string();                                                  value.reason = istream.read_wstring();
		return value;
	}

	public static void write(OutputStream ostream, VbozDestinationException value)
	{
		// write the repository ID
		ostream.write_string(id());
		ostream.write_wstring(value.reason);
	}
}
