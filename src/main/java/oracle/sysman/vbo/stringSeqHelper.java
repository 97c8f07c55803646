package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals stringSeq, an unbounded sequence of wide strings. On the wire it is a 32-bit length
 * followed by that many wstrings.
 */
public abstract class stringSeqHelper {
	private static String _id = "IDL:oracle/sysman/vbo/stringSeq:1.0";

	/**
	 * The type is set before read_value, and the data is written into a fresh stream first, then
	 * read back in so the Any holds its own marshalled copy.
	 */
	public static void insert(final Any any, final String[] s) {
		final OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Reads from the Any's stream without checking that its type matches stringSeq.
	 */
	public static String[] extract(final Any any) {
		return read(any.create_input_stream());
	}

	private static TypeCode __typeCode = null;

	/**
	 * Built once and then cached. Synchronization keeps concurrent first calls from interleaving
	 * the three assignments.
	 */
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			// A bound of 0 means unbounded, both for the wstring and for the sequence. The alias
			// ties the sequence to the repository id.
			__typeCode = ORB.init().create_wstring_tc(0);
			__typeCode = ORB.init().create_sequence_tc(0, __typeCode);
			__typeCode = ORB.init().create_alias_tc(id(), "stringSeq", __typeCode);
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static String[] read(final InputStream in) {
		String[] s = null;
		// A negative length throws NegativeArraySizeException. A zero length yields an empty
		// array, not null.
		final int len0 = in.read_long();
		s = new String[len0];
		for (int i0 = 0; i0 < s.length; i0++) {
			s[i0] = in.read_wstring();
		}
		return s;
	}

	public static void write(final OutputStream out, final String[] s) {
		// The length has to come before the elements so that read can size the array. A null array
		// throws NullPointerException here.
		out.write_long(s.length);
		for (int i0 = 0; i0 < s.length; i0++) {
			out.write_wstring(s[i0]);
		}
	}
}
