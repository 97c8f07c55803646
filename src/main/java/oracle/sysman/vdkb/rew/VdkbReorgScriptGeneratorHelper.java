/*
 * Moves VdkbReorgScriptGenerator object references through CORBA streams and Any values, and turns
 * generic references into the typed interface. read takes a reference off the stream as a
 * _VdkbReorgScriptGeneratorStub and passes it through narrow; write puts the value on the stream
 * as a plain CORBA object. The interface type code is created on the first type() call and cached.
 */
package oracle.sysman.vdkb.rew;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdkbReorgScriptGeneratorHelper
{
   private static String _id = "IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGenerator:1.0";

   public static void insert(Any a, VdkbReorgScriptGenerator that)
   {
      OutputStream out = a.create_output_stream();
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdkbReorgScriptGenerator extract(Any a)
   {
      return read(a.create_input_stream());
   }

   private static org.omg.CORBA.TypeCode __typeCode = null;
   
   public static synchronized org.omg.CORBA.TypeCode type() {
      if (__typeCode == null) {
         // Interface type code carrying this helper's repository ID and the interface name.
         __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "VdkbReorgScriptGenerator");
      }
      return __typeCode;
   }

   public static String id() {
      return _id;
   }

   public static VdkbReorgScriptGenerator read(InputStream istream)
   {
      // The stub class is passed so the stream can build the reference as that stub; narrow then
      // casts it or rechecks its type.
      return narrow(istream.read_Object(_VdkbReorgScriptGeneratorStub.class));
   }

   public static void write(OutputStream ostream, VdkbReorgScriptGenerator value)
   {
      // The cast requires the value to also be an org.omg.CORBA.Object; otherwise a
      // ClassCastException is thrown.
      ostream.write_Object((org.omg.CORBA.Object)value);
   }

   public static VdkbReorgScriptGenerator narrow(org.omg.CORBA.Object obj)
   {
      // A null reference maps to null, and an object that already implements the interface is
      // returned as it is.
      if (obj == null)
         return null;
      else if (obj instanceof VdkbReorgScriptGenerator)
         return (VdkbReorgScriptGenerator)obj;
      else if (!obj._is_a(id()))
         throw new org.omg.CORBA.BAD_PARAM();
      else
      {
         // A reference that _is_a reports as this interface but lacks the Java type is wrapped: a
         // new stub gets the same delegate, so calls on it go through the original reference's
         // connection.
         org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate(); 
         _VdkbReorgScriptGeneratorStub stub = new _VdkbReorgScriptGeneratorStub();
         stub._set_delegate(delegate);
         return stub;
      }
   }
}
