/*
 * Moves VbozExemplar object references through CORBA streams and Any values, and narrows generic
 * CORBA objects to the interface. insert and read rely on the lazily built interface TypeCode or
 * the cached stub class. narrow wraps a remote reference's delegate in a _VbozExemplarStub.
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

abstract public class VbozExemplarHelper
{
   private static String  __id = "IDL:oracle/sysman/vbo/vboz/VbozExemplar:1.0";

   public static void insert (Any a, VbozExemplar that)
   {
      OutputStream out = a.create_output_stream ();
      a.type (type ());
      write (out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VbozExemplar extract (Any a)
   {
      return read (a.create_input_stream ());
   }

   private static TypeCode __typeCode = null;
   /**
    * Synchronized so that concurrent first callers cannot each build a TypeCode; later calls
    * return the cached one.
    */
   synchronized public static TypeCode type ()
   {
      if (__typeCode == null)
      {
         __typeCode = ORB.init ().create_interface_tc (VbozExemplarHelper.id (), "VbozExemplar");
      }
      return __typeCode;
   }

   public static String id ()
   {
      return __id;
   }

   public static VbozExemplar read (InputStream istream)
   {
      // The stub class is looked up by name on first use and cached in vbozExemplarStubClass.
      return narrow(istream.read_Object(vbozExemplarStubClass == null ? (vbozExemplarStubClass = VbozExemplarHelper.classForName("oracle.sysman.vbo.vboz._VbozExemplarStub")) : vbozExemplarStubClass));
   }

   public static void write (OutputStream ostream, VbozExemplar value)
   {
      ostream.write_Object(value);
   }

   public static VbozExemplar narrow (org.omg.CORBA.Object obj)
   {
      if(obj == null)
         return null;
      if(obj instanceof VbozExemplar)
         return(VbozExemplar)obj;
      // An object that is neither a local VbozExemplar nor reports this repository id is rejected
      // with BAD_PARAM rather than wrapped.
      if(!obj._is_a(id()))
         throw new BAD_PARAM();
      Delegate delegate = ((ObjectImpl)obj)._get_delegate();
      _VbozExemplarStub stub = new _VbozExemplarStub();
      stub._set_delegate(delegate);
      return stub;
   }

   static Class vbozExemplarStubClass;
   static Class classForName(String s)
   {
      try
      {
         return Class.forName(s);
      }
      catch(ClassNotFoundException _ex)
      {
         // Rethrown as an Error, so callers of read need no checked exception handling.
         throw new NoClassDefFoundError(_ex.getMessage());
      }
   }
}
