package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * A privilege on a column granted to a user or role, and whether it may be granted on.
 */
public final class VboyColumnPriv implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String privilege = "";
  public String schemaName = "";
  public String objectName = "";
  public String columnName = "";
  public boolean grantable = false;

  public VboyColumnPriv()
  {
  }
}
