/*
 * Converts VdkbReorgObject references to and from CORBA streams and Any values under the
 * repository id held in _id. insert and extract go through write and read. read decodes an object
 * reference using the lazily loaded stub class and hands it to narrow. narrow returns the object
 * itself when it already implements the interface, or after an _is_a check wraps its delegate in a
 * new stub. The interface TypeCode is built once and cached.
 */
package oracle.sysman.vdkb.rew;

/**
 * <b> NAME   </b><br> VdkbReorgObjectHelper.java <br>
 * <b> PROLOG </b><br> VdkbReorgObjectHelper interface
 * declaration (derived from interface <b> VdkbReorgObject </b> ) <b> NOTES </b><br>
 * interface for CORBA helper definition
 */
abstract public class VdkbReorgObjectHelper
{
    private static String  _id = "IDL:oracle/sysman/vdkb/rew/VdkbReorgObject:1.0";

    public static void insert (org.omg.CORBA.Any a, VdkbReorgObject that)
    {
        // The reference is marshalled into a scratch stream and then read back into the Any
        // together with the type code, so the Any receives both the encoded value and its type.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VdkbReorgObject extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdkbReorgObjectHelper.id (), "VdkbReorgObject");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static VdkbReorgObject read (org.omg.CORBA.portable.InputStream istream)
    {
        // The stub class is looked up by name on first use and cached in a static field for later
        // calls.
        return narrow (istream.read_Object (vdkbReorgObjectStubClass == null? (vdkbReorgObjectStubClass = loadClass("oracle.sysman.vdkb.rew._VdkbReorgObjectStub")): vdkbReorgObjectStubClass));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdkbReorgObject value)
    {
        ostream.write_Object (value);
    }

    public static VdkbReorgObject narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof VdkbReorgObject)
            return (VdkbReorgObject)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _VdkbReorgObjectStub result = new _VdkbReorgObjectStub ();
            result._set_delegate (delegate);
            return result;
        }
    }

    static Class vdkbReorgObjectStubClass;
    static Class loadClass (String name)
    {
        try
        {
            return java.lang.Class.forName (name);
        }
        catch (ClassNotFoundException e)
        {
            // The checked lookup failure is rethrown as an Error, so callers of read need no catch
            // clause.
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
}
