package oracle.sysman.vbo.vboy.VboyUserPackage;

/**
 * A proxy relation of a user: the other user (the proxy, or the client it acts for).
 */
public final class VboyProxyUsersItem implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String userName = "";

  public VboyProxyUsersItem()
  {
  }
}
