/*
 * Static CORBA helper for VbztUnknownTranslationException. write and read marshal it as the
 * repository ID string followed by the reason as a wide string. insert and extract move it through
 * an Any, and type builds the exception TypeCode once and caches it.
 */
package oracle.sysman.vbz.vbzt;

/**
 * CORBA helper for VbztUnknownTranslationException.
 * 
 */
public abstract class VbztUnknownTranslationExceptionHelper
{
    private static String _id =
            "IDL:oracle/sysman/vbz/vbzt/VbztUnknownTranslationException:1.0";


    /**
     * Marshals into a fresh stream, then has the Any read it back with the exception TypeCode, so
     * the Any ends up holding the encoded value.
     */
    public static void insert(org.omg.CORBA.Any a,
            VbztUnknownTranslationException that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }


    /**
     * Reads from the Any's input stream, so the Any must hold a value written in the layout that
     * write uses.
     */
    public static VbztUnknownTranslationException extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;


    /**
     * Builds the TypeCode lazily and caches it in __typeCode. The __active flag marks a build in
     * progress, and a re-entrant call during that build receives a recursive TypeCode for the ID
     * instead of starting a second build.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        Class theClass;

        if (__typeCode == null)
        {
            if (typeCodeClass == null)
            {
                theClass = classForName("org.omg.CORBA.TypeCode");
                typeCodeClass = theClass;
            }
            else
            {
                theClass = typeCodeClass;
            }

            synchronized (theClass)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }

                    __active = true;

                    org.omg.CORBA.StructMember[] _members =
                            new org.omg.CORBA.StructMember[1];

                    org.omg.CORBA.TypeCode _tcOf_members0 = null;

                    // The single reason member is an unbounded wide string, matching the
                    // write_wstring call in write.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);

                    _members[0] = new org.omg.CORBA.StructMember("reason",
                            _tcOf_members0, null);

                    __typeCode =
                            org.omg.CORBA.ORB.init().create_exception_tc(
                                    VbztUnknownTranslationExceptionHelper.id(),
                                    "VbztUnknownTranslationException", _members);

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


    public static VbztUnknownTranslationException read(
            org.omg.CORBA.portable.InputStream istream)
    {
        // Fields are read in the order write emits them; the repository ID is consumed but not
        // checked.
        VbztUnknownTranslationException value = new VbztUnknownTranslationException();
        // read and discard the repository ID
        istream.read_string();

        value.reason = istream.read_wstring();
        return value;
    }


    public static void write(org.omg.CORBA.portable.OutputStream ostream,
            VbztUnknownTranslationException value)
    {
        // write the repository ID
        ostream.write_string(id());
        ostream.write_wstring(value.reason);
    }


    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class typeCodeClass;
}
