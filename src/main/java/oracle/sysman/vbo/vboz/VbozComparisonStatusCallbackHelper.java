/*
 * Marshals VbozComparisonStatusCallback references for CORBA, so the callback passed to
 * startComparison or showSavedComparisonResults can be sent and rebuilt as a stub on the receiving
 * side. insert and extract go through Any values, read and write go through portable streams, and
 * type() builds the interface TypeCode once and caches it.
 */
package oracle.sysman.vbo.vboz;

abstract public class VbozComparisonStatusCallbackHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/vboz/VbozComparisonStatusCallback:1.0";

    /**
     * Routes the value through a scratch output stream and reads it back into the Any, tagged with
     * type().
     */
    public static void insert(org.omg.CORBA.Any a,
                              VbozComparisonStatusCallback that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();

        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static VbozComparisonStatusCallback extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode =
                org.omg.CORBA.ORB.init()
                            .create_interface_tc(VbozComparisonStatusCallbackHelper
                                                                                   .id(),
                                                 "VbozComparisonStatusCallback");
        }

        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static VbozComparisonStatusCallback read(org.omg.CORBA.portable
                                                                       .InputStream
                                                                istream)
    {
        return narrow(istream.read_Object(_VbozComparisonStatusCallbackStub
                                                                                            .class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             VbozComparisonStatusCallback value)
    {
        ostream.write_Object(value);
    }

    /**
     * Returns null for null, and the same object when it already implements the interface. A
     * reference that does not claim this repository ID raises BAD_PARAM, and any other gets a
     * fresh stub bound to its delegate.
     */
    public static VbozComparisonStatusCallback narrow(org.omg.CORBA.Object
                                                                           obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof VbozComparisonStatusCallback)
        {
            return(VbozComparisonStatusCallback)obj;
        }

        else if (!obj._is_a(id()))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        org.omg.CORBA.portable.Delegate        delegate =
            ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _VbozComparisonStatusCallbackStub stub = new _VbozComparisonStatusCallbackStub();

        stub._set_delegate(delegate);

        return stub;
    }

}
