package oracle.sysman.vbo.vboy.VboyUserPackage;

/**
 * The quota of a user on a tablespace. The unit is that of VbzuIntKMOrUnlmDiffValue: 1 for
 * kilobytes, 3 for an unlimited quota (size 0).
 */
public final class VboyUserQuota implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String tablespace = "";
  public int size = 0;
  public short sizeUnit = 1;

  public VboyUserQuota()
  {
  }
}
