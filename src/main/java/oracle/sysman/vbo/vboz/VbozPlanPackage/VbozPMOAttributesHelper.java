/*
 * Converts VbozPMOAttributes values between Java objects, CORBA streams and Any containers, and
 * describes them with a struct TypeCode. write emits the 32 fields in declaration order as IDL
 * short, long, boolean or wstring, and read takes them back in that same order. type() lists its
 * members in the same order too, so a stream written here can be decoded by read or by an ORB
 * component walking the TypeCode. insert stores the TypeCode in the Any before loading it with the
 * written bytes, and extract decodes those bytes with read. The TypeCode is built lazily once and
 * then cached in static state shared by all callers.
 */
package oracle.sysman.vbo.vboz.VbozPlanPackage;

public abstract class VbozPMOAttributesHelper {
  //                    PRIVATE VARIABLES
  //                    ================= 
  private static String _id = 
    "IDL:oracle/sysman/vbo/vboz/VbozPlan/VbozPMOAttributes:1.0";

  //                    INSERT
  //                    ====== 
  public static void insert(org.omg.CORBA.Any any, 
    oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes s) {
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
  public static oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes 
    extract(org.omg.CORBA.Any any) {
    // read consumes fields by position and does not check the Any's TypeCode, so the Any must hold
    // data laid out as write produces it.
    return read(any.create_input_stream());
  }

  /**
   * Holds the finished struct TypeCode after the first type() call. Only type() assigns it, so the
   * member list is fixed once it is built.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set for the duration of the member build, and cleared once __typeCode is assigned.
   */
  private static boolean __active = false;
  // ----------------------------------------------------------------------
  //      TYPE
  //      ==== 
  // ----------------------------------------------------------------------
  static java.lang.Class typeCodeClassRef;
  /**
   * Returns the same TypeCode object on every call after the first. Only the first call pays for
   * creating the 32 StructMember entries.
   */
  public synchronized static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
      java.lang.Class typeCodeClass;
      // Caches the TypeCode Class object, so Class.forName runs only on the first build attempt.
      if (typeCodeClassRef == null) {
        typeCodeClass = classForName("org.omg.CORBA.TypeCode");
        typeCodeClassRef = typeCodeClass;
      }
      else typeCodeClass = typeCodeClassRef;
      // The second lock is on a Class object that other helpers also lock, as VbozGrantInfoHelper
      // does. Java monitors are reentrant, so a nested type() call on the same thread does not
      // block on it.
      synchronized(typeCodeClass) {
        if (__typeCode == null) {
          // A nested request while building yields a recursive TypeCode
          if (__active) {
            // Only the building thread can reach this while __active is true, because the
            // synchronized method keeps other threads out. The recursive TypeCode stands in for
            // this struct by its repository id.
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          // The array size must equal the number of fields that write sends: 14 shorts, 15 longs,
          // 1 boolean and 2 wstrings, which make 32.
          org.omg.CORBA.StructMember _members[] = 
            new org.omg.CORBA.StructMember[32];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // Each short field maps to tk_short and each int field to tk_long, matching the
          // write_short and write_long calls in write.
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[0] = new org.omg.CORBA.StructMember(
            "tablespaceMode",
            _tcOf_members,
            null);
          // A bound of 0 gives an unbounded wstring, which matches the write_wstring call for
          // tablespace.
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[1] = new org.omg.CORBA.StructMember(
            "tablespace",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[2] = new org.omg.CORBA.StructMember(
            "iniExtentMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[3] = new org.omg.CORBA.StructMember(
            "iniExtentValue",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[4] = new org.omg.CORBA.StructMember(
            "iniExtentUnit",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[5] = new org.omg.CORBA.StructMember(
            "iniExtentScale",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[6] = new org.omg.CORBA.StructMember(
            "nextExtentMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[7] = new org.omg.CORBA.StructMember(
            "nextExtentValue",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[8] = new org.omg.CORBA.StructMember(
            "nextExtentUnit",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[9] = new org.omg.CORBA.StructMember(
            "nextExtentScale",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[10] = new org.omg.CORBA.StructMember(
            "pctIncreaseMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[11] = new org.omg.CORBA.StructMember(
            "pctIncrease",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[12] = new org.omg.CORBA.StructMember(
            "minExtentMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[13] = new org.omg.CORBA.StructMember(
            "minExtent",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[14] = new org.omg.CORBA.StructMember(
            "maxExtentUnlimitedMode",
            _tcOf_members,
            null);
          // The only boolean member, at index 15, placed between its mode and maxExtentMode just
          // as in read and write.
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[15] = new org.omg.CORBA.StructMember(
            "maxExtentUnlimited",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[16] = new org.omg.CORBA.StructMember(
            "maxExtentMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[17] = new org.omg.CORBA.StructMember(
            "maxExtent",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[18] = new org.omg.CORBA.StructMember(
            "pctFreeMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[19] = new org.omg.CORBA.StructMember(
            "pctFree",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[20] = new org.omg.CORBA.StructMember(
            "pctUsedMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[21] = new org.omg.CORBA.StructMember(
            "pctUsed",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[22] = new org.omg.CORBA.StructMember(
            "iniTransMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[23] = new org.omg.CORBA.StructMember(
            "iniTrans",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[24] = new org.omg.CORBA.StructMember(
            "maxTransMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[25] = new org.omg.CORBA.StructMember(
            "maxTrans",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[26] = new org.omg.CORBA.StructMember(
            "freeListsMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[27] = new org.omg.CORBA.StructMember(
            "freeLists",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[28] = new org.omg.CORBA.StructMember(
            "freeListGroupsMode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[29] = new org.omg.CORBA.StructMember(
            "freeListGroups",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
          _members[30] = new org.omg.CORBA.StructMember(
            "bufferPoolMode",
            _tcOf_members,
            null);
          // Last member, at index 31; the array is full once this is set.
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[31] = new org.omg.CORBA.StructMember(
            "bufferPool",
            _tcOf_members,
            null);
          // The repository id from id() and the name VbozPMOAttributes label the struct. The
          // member order here fixes how a TypeCode-driven decoder splits the bytes.
          __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "VbozPMOAttributes", _members);
          // Cleared after __typeCode is set. From here on, calls take the cached path and the
          // recursive branch is no longer reached.
          __active = false;
        }
      }
    }
    // The recursive branch returns before reaching this line; every other path returns the cached
    // struct TypeCode.
    return __typeCode;
  }

  //                    ID
  //                    === 
  public static String id() {
    // The same repository id serves as the struct's id and as the target of the recursive
    // TypeCode.
    return _id;
  }

  //                    READ
  //                    ==== 
  public static oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes 
    read(org.omg.CORBA.portable.InputStream istream) {
    // Starts from the no-argument constructor and overwrites all 32 fields, so no field keeps its
    // default.
    oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes value = 
      new oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes();
    // Order is the wire contract: each read here pairs with the write of the same field in write,
    // and a single mismatch misaligns every later field. For example, a short read where write
    // sent a long would take 2 of its 4 bytes and leave the other 2 for the next field.
    value.tablespaceMode = istream.read_short();
    // A wstring carries its own length on the wire, so no separate size is read for it.
    value.tablespace = istream.read_wstring();
    value.iniExtentMode = istream.read_short();
    value.iniExtentValue = istream.read_long();
    value.iniExtentUnit = istream.read_long();
    value.iniExtentScale = istream.read_long();
    value.nextExtentMode = istream.read_short();
    value.nextExtentValue = istream.read_long();
    value.nextExtentUnit = istream.read_long();
    value.nextExtentScale = istream.read_long();
    value.pctIncreaseMode = istream.read_short();
    value.pctIncrease = istream.read_long();
    value.minExtentMode = istream.read_short();
    value.minExtent = istream.read_long();
    value.maxExtentUnlimitedMode = istream.read_short();
    // A single boolean sits between two shorts here. The stream inserts any alignment padding
    // before maxExtentMode, so no padding is read explicitly.
    value.maxExtentUnlimited = istream.read_boolean();
    value.maxExtentMode = istream.read_short();
    value.maxExtent = istream.read_long();
    value.pctFreeMode = istream.read_short();
    value.pctFree = istream.read_long();
    value.pctUsedMode = istream.read_short();
    value.pctUsed = istream.read_long();
    value.iniTransMode = istream.read_short();
    value.iniTrans = istream.read_long();
    value.maxTransMode = istream.read_short();
    value.maxTrans = istream.read_long();
    value.freeListsMode = istream.read_short();
    value.freeLists = istream.read_long();
    value.freeListGroupsMode = istream.read_short();
    value.freeListGroups = istream.read_long();
    value.bufferPoolMode = istream.read_short();
    // bufferPool is the final field; any bytes left in the stream after it belong to whatever the
    // caller reads next.
    value.bufferPool = istream.read_wstring();
    return value;
  }

  //                    WRITE
  //                    ===== 
  public static void write(org.omg.CORBA.portable.OutputStream ostream, 
    oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes value) {
    // The fixed-width data comes to 14 × 2 + 15 × 4 + 1 = 89 bytes before alignment padding, plus
    // the two wstrings with their length prefixes.
    ostream.write_short(value.tablespaceMode);
    ostream.write_wstring(value.tablespace);
    ostream.write_short(value.iniExtentMode);
    ostream.write_long(value.iniExtentValue);
    ostream.write_long(value.iniExtentUnit);
    ostream.write_long(value.iniExtentScale);
    ostream.write_short(value.nextExtentMode);
    ostream.write_long(value.nextExtentValue);
    ostream.write_long(value.nextExtentUnit);
    ostream.write_long(value.nextExtentScale);
    ostream.write_short(value.pctIncreaseMode);
    ostream.write_long(value.pctIncrease);
    ostream.write_short(value.minExtentMode);
    ostream.write_long(value.minExtent);
    ostream.write_short(value.maxExtentUnlimitedMode);
    ostream.write_boolean(value.maxExtentUnlimited);
    ostream.write_short(value.maxExtentMode);
    ostream.write_long(value.maxExtent);
    ostream.write_short(value.pctFreeMode);
    ostream.write_long(value.pctFree);
    ostream.write_short(value.pctUsedMode);
    ostream.write_long(value.pctUsed);
    ostream.write_short(value.iniTransMode);
    ostream.write_long(value.iniTrans);
    ostream.write_short(value.maxTransMode);
    ostream.write_long(value.maxTrans);
    ostream.write_short(value.freeListsMode);
    ostream.write_long(value.freeLists);
    ostream.write_short(value.freeListGroupsMode);
    ostream.write_long(value.freeListGroups);
    ostream.write_short(value.bufferPoolMode);
    // bufferPool goes last, mirroring read. Any new field must take the same position in read,
    // write and type(), with the member array size raised to match.
    ostream.write_wstring(value.bufferPool);
  }

  /**
   * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps its message, so
   * type() can call this without a throws clause.
   */
  static java.lang.Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }
} // class VbozPMOAttributesHelper
