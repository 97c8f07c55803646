package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * A privilege on an object granted to a user or role, and whether it may be granted on.
 */
public final class VboyObjPriv implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String privilege = "";
  public String schemaName = "";
  public String objectName = "";
  public boolean grantable = false;

  public VboyObjPriv()
  {
  }
}
