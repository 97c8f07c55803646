/*
 * Marshals VbozGrantInfo values to and from CORBA streams and Any containers, and supplies the
 * matching struct TypeCode. write and read move the eight fields in one fixed order (an IDL long,
 * five wstrings, then two booleans), and type() lists its members in that same order, so payload
 * and TypeCode agree. insert sets the Any's TypeCode and loads the Any with bytes produced by
 * write; extract hands those bytes to read. The TypeCode is built once and then cached in static
 * fields.
 */
package oracle.sysman.vbo.vboz.VbozExemplarPackage;

public abstract class VbozGrantInfoHelper {
  //                    PRIVATE VARIABLES
  //                    ================= 
  private static String _id = 
    "IDL:oracle/sysman/vbo/vboz/VbozExemplar/VbozGrantInfo:1.0";

  //                    INSERT
  //                    ====== 
  public static void insert(org.omg.CORBA.Any any, 
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo s) {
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
  public static oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo 
    extract(org.omg.CORBA.Any any) {
    // read takes fields by position and does not look at the Any's TypeCode, so the Any must hold
    // data laid out as write produces it, as insert does.
    return read(any.create_input_stream());
  }

  /**
   * Cached struct TypeCode; it stays null until the first type() call builds it, and is then
   * returned as is.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() is filling in the members, so a re-entrant call on the same thread can
   * detect that a build is in progress.
   */
  private static boolean __active = false;
  // ----------------------------------------------------------------------
  //      TYPE
  //      ==== 
  // ----------------------------------------------------------------------
  static java.lang.Class typeCodeClassRef;
  public synchronized static org.omg.CORBA.TypeCode type() {
    // After the first build this check fails at once, and every later call returns the cached
    // TypeCode without rebuilding it.
    if (__typeCode == null) {
      java.lang.Class typeCodeClass;
      if (typeCodeClassRef == null) {
        typeCodeClass = classForName("org.omg.CORBA.TypeCode");
        typeCodeClassRef = typeCodeClass;
      }
      else typeCodeClass = typeCodeClassRef;
      // Also locks the TypeCode Class object, a monitor that is not private to this helper and
      // that VbozPMOAttributesHelper.type takes in the same way.
      synchronized(typeCodeClass) {
        if (__typeCode == null) {
          // A nested request while building yields a recursive TypeCode
          if (__active) {
            // Other threads cannot reach this point mid-build because type() is synchronized. Only
            // a nested call from the building thread sees __active set, and it gets a recursive
            // placeholder that refers back to this id.
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          org.omg.CORBA.StructMember _members[] = 
            new org.omg.CORBA.StructMember[8];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // A Java int maps to an IDL long of 4 bytes. The five name members below use
          // create_wstring_tc(0), and a bound of 0 means an unbounded wstring.
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[0] = new org.omg.CORBA.StructMember(
            "state",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[1] = new org.omg.CORBA.StructMember(
            "grantName",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[2] = new org.omg.CORBA.StructMember(
            "schemaName",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[3] = new org.omg.CORBA.StructMember(
            "objectName",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[4] = new org.omg.CORBA.StructMember(
            "grantee",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[5] = new org.omg.CORBA.StructMember(
            "grantor",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[6] = new org.omg.CORBA.StructMember(
            "WGOFlag",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[7] = new org.omg.CORBA.StructMember(
            "defaultFlag",
            _tcOf_members,
            null);
          __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "VbozGrantInfo", _members);
          __active = false;
        }
      }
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
  public static oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo 
    read(org.omg.CORBA.portable.InputStream istream) {
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo value = 
      new oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo();
    // Fields are read in exactly the order write emits them, so swapping two lines here or in
    // write shifts every later field. The fixed-width part is one 4-byte long plus two 1-byte
    // booleans; each wstring carries its own length.
    value.state = istream.read_long();
    value.grantName = istream.read_wstring();
    value.schemaName = istream.read_wstring();
    value.objectName = istream.read_wstring();
    value.grantee = istream.read_wstring();
    value.grantor = istream.read_wstring();
    value.WGOFlag = istream.read_boolean();
    value.defaultFlag = istream.read_boolean();
    return value;
  }

  //                    WRITE
  //                    ===== 
  public static void write(org.omg.CORBA.portable.OutputStream ostream, 
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo value) {
    ostream.write_long(value.state);
    ostream.write_wstring(value.grantName);
    ostream.write_wstring(value.schemaName);
    ostream.write_wstring(value.objectName);
    ostream.write_wstring(value.grantee);
    ostream.write_wstring(value.grantor);
    ostream.write_boolean(value.WGOFlag);
    ostream.write_boolean(value.defaultFlag);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so type()
   * needs no throws clause.
   */
  static java.lang.Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }
} // class VbozGrantInfoHelper
