/*
 * Marshals arrays of VbozGrantInfo as an IDL sequence, which is a long count followed by each
 * element written through VbozGrantInfoHelper. type() wraps the element's struct TypeCode in an
 * unbounded sequence, then wraps that in an alias carrying this helper's id. insert and extract
 * use the Any the same way the single-struct helper does.
 */
package oracle.sysman.vbo.vboz.VbozExemplarPackage;

public abstract class VbozGrantInfoSeqHelper {
  //                    PRIVATE VARIABLES
  //                    ================= 
  private static String _id = 
    "IDL:oracle/sysman/vbo/vboz/VbozExemplar/VbozGrantInfoSeq:1.0";

  //                    INSERT
  //                    ====== 
  public static void insert(org.omg.CORBA.Any any, 
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo s[]) {
    // Create an output stream
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    // Set the Any's TypeCode
    any.type(type());
    // Insert the data which is exactly what read() reads from the stream.
    write(out, s);
    // Read it back as an InputStream and associate it with the Any's payload
    any.read_value(out.create_input_stream(), type());
  }

  //                    EXTRACT
  //                    ======= 
  public static oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo[] 
    extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  
  // ----------------------------------------------------------------------
  //      TYPE
  //      ==== 
  // ----------------------------------------------------------------------
  public synchronized static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
      // __typeCode is built in three steps on the one field. Callers only ever see the finished
      // alias, because every read of __typeCode goes through this synchronized method.
      __typeCode = 
        oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper.type();
      __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
      __typeCode = 
        org.omg.CORBA.ORB.init().create_alias_tc(id(), "VbozGrantInfoSeq", __typeCode);
    }
    return __typeCode;
  }

  //                    ID
  //                    === 
  public static String id() {
    return _id;
  }

  //                    READ
  //                    ==== 
  public static oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo[] 
    read(org.omg.CORBA.portable.InputStream istream) {
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo value[] = null;
    // A count of 0 gives an empty array and the loop is skipped. A negative count makes the array
    // allocation throw NegativeArraySizeException. For example, a count of 3 reads three structs
    // back to back.
    int length = istream.read_long();
    value = new oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo[length];
    for (int i = 0;i < value.length; ++i) {
      value[i] = 
        oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper.read(istream);
    }
    return value;
  }

  //                    WRITE
  //                    ===== 
  public static void write(org.omg.CORBA.portable.OutputStream ostream, 
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo value[]) {
    // The count goes ahead of the elements so that read can size its array. A null array throws
    // NullPointerException here.
    ostream.write_long(value.length);
    for (int i = 0;i < value.length; ++i) {
      oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper.write(ostream, 
        value[i]);
    }
  }
} // class VbozGrantInfoSeqHelper
