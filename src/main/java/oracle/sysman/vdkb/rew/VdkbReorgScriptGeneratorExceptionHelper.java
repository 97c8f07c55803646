/*
 * Marshals a CORBA user exception with one wide-string field, reason, to and from CDR streams and
 * Any values, and builds its exception TypeCode on first use. insert encodes the value with write
 * and reloads the Any from those bytes under type(); extract decodes it with read. write and read
 * must use the same order: repository ID string first, then reason. The TypeCode is cached in a
 * static field shared by all callers.
 */
package oracle.sysman.vdkb.rew;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdkbReorgScriptGeneratorExceptionHelper
{
   /**
    * Repository ID that write puts ahead of the fields and that type() uses as the exception type
    * code's ID.
    */
   private static String _id = "IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGeneratorException:1.0";

   public static void insert(Any a, VdkbReorgScriptGeneratorException that)
   {
      OutputStream out = a.create_output_stream();
      // The Any is typed before its contents are replaced, and read_value then loads exactly the
      // bytes write produced, so the Any holds the layout read expects.
      a.type(type());
      write(out, that);
      a.read_value(out.create_input_stream(), type());
   }

   public static VdkbReorgScriptGeneratorException extract(Any a)
   {
      // Assumes the Any holds this exception's encoding: read takes the repository ID and then
      // reason from the stream.
      return read(a.create_input_stream());
   }

   /**
    * Cached type code; it stays null until the first type() call finishes building it.
    */
   private static org.omg.CORBA.TypeCode __typeCode = null;
   
   /**
    * True only while type() is building the type code, so a nested call in that window gets a
    * recursive reference instead of building again.
    */
   private static boolean __active = false;
   
   /**
    * The first call builds the type code and later calls return the cached one; the null check is
    * repeated inside the lock on TypeCode.class before building.
    */
   public static synchronized org.omg.CORBA.TypeCode type() {
      if (__typeCode == null) {
         synchronized (org.omg.CORBA.TypeCode.class) {
            if (__typeCode == null)
            {
               // a nested request while building the type code gets a recursive reference
               if (__active) {
                  return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
               }
               // Set before any member type codes are made, so a re-entrant call on the same
               // thread takes the recursive branch above.
               __active = true;
               org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[1];
               org.omg.CORBA.TypeCode _tcOf_members0 = null;
               // Length 0 gives an unbounded wide string, matching the write_wstring and
               // read_wstring calls used for reason.
               _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
               _members0[0] = new org.omg.CORBA.StructMember("reason", _tcOf_members0, null);
 
               __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "VdkbReorgScriptGeneratorException", _members0);
               // Cleared once __typeCode is set; later calls return the cached value at the outer
               // null check.
               __active = false;
            }
         }
      }
      return __typeCode;
   }

   public static String id() {
      return _id;
   }

   public static VdkbReorgScriptGeneratorException read(InputStream istream)
   {
      VdkbReorgScriptGeneratorException value = new VdkbReorgScriptGeneratorException();
      // read and discard the repository ID
      istream.read_string();
      // Reading the ID first leaves the stream at reason, in the order write uses.
      value.reason = istream.read_wstring();

      return value;
   }

   public static void write(OutputStream ostream, VdkbReorgScriptGeneratorException value)
   {
      // write the repository ID
      ostream.write_string(id());
      // reason must follow the repository ID so that read finds it in that position.
      ostream.write_wstring(value.reason);
   }
}
