package oracle.sysman.vbo.vboz.VbozExemplarPackage;

//                          PUBLIC CLASS
//                          =========== 
public final class VbozGrantInfo implements org.omg.CORBA.portable.IDLEntity {

  //                        PUBLIC DATA MEMBERS
  //                        ===================
  // Grant state
  public int state;
  // Grant name
  public String grantName;
  // The schema that the object resides in
  public String schemaName;
  // The object on which the grant is defined
  public String objectName;
  // The grantee
  public String grantee;
  // The grantor
  public String grantor;
  /**
   * Field order here does not set the wire layout. VbozGrantInfoHelper.read and write fix it and
   * must change together with this class.
   */
  public boolean WGOFlag;
  public boolean defaultFlag;

  //                        CONSTRUCTORS
  //                        ============ 
  public VbozGrantInfo () {}
  /**
   * Stores each argument as given, with no checks, so any string field may end up null.
   */
  public VbozGrantInfo (
    int _state,
    String _grantName,
    String _schemaName,
    String _objectName,
    String _grantee,
    String _grantor,
    boolean _WGOFlag,
    boolean _defaultFlag) {
    state = _state;
    grantName = _grantName;
    schemaName = _schemaName;
    objectName = _objectName;
    grantee = _grantee;
    grantor = _grantor;
    WGOFlag = _WGOFlag;
    defaultFlag = _defaultFlag;
  }
} // class VbozGrantInfo
