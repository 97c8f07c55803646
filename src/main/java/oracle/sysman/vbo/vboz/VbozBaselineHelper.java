package oracle.sysman.vbo.vboz;

/**
 * VbozBaselineHelper class is a CORBA helper class, which read/write/narrow
 * stubs for VbozBaseline object
 *
 * @see VbozBaseline
 * @see _VbozBaselineStub
 */
public abstract class VbozBaselineHelper
{
	/**
	 * narrow checks remote objects against this repository ID, so it must match the IDL
	 * declaration.
	 */
	private static String  _id = "IDL:oracle/sysman/vbo/vboz/VbozBaseline:1.0";

	/**
	 * Insert IDL object interface into an any object
	 */
	public static void insert (org.omg.CORBA.Any a, VbozBaseline that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// Marshals the reference into a fresh stream, then loads it into the Any together with its
		// TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Extract IDL object interface from an any object
	 */
	public static VbozBaseline extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Get type definition for VbozBaseline
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Built lazily once under the class lock, so every caller shares one TypeCode.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VbozBaselineHelper.id (), "VbozBaseline");
		}
		return __typeCode;
	}

	/**
	 * Get interface ID definition for VbozBaseline
	 */
	public static String id ()
	{
		return _id;
	}

	/**
	 * Read a VbozBaseline interface from input stream and create a stub
	 */
	public static VbozBaseline read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_VbozBaselineStub.class));
	}

	/**
	 * Write a VbozBaseline to output stream
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbozBaseline value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	/**
	 * Narrow a CORBA.Object to VbozBaseline, wrapping it in a stub
	 * if it is not one already
	 */
	public static VbozBaseline narrow (org.omg.CORBA.Object obj)
	{
		// Null passes through, and local implementations are returned unwrapped. Anything else
		// must answer _is_a for this ID or BAD_PARAM is thrown. The new stub shares the original
		// delegate.
		if (obj == null)
			return null;
		if (obj instanceof VbozBaseline)
			return (VbozBaseline)obj;

		if (!obj._is_a (id ()))
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}

		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
		_VbozBaselineStub stub = new _VbozBaselineStub ();
		stub._set_delegate (delegate);
		return stub;
	}

}
