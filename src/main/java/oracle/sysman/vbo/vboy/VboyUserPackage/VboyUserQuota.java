package oracle.sysman.vbo.vboy.VboyUserPackage;

/**
 * The quota of a user on a tablespace. The unit is that of VbzuIntKMOrUnlmDiffValue: 1 bytes, 2
 * kilobytes, 4 megabytes, 3 for an unlimited quota (size -1).
 */
public final class VboyUserQuota implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String tablespace = "";
  public int size = 0;
  public short sizeUnit = 2;

  public VboyUserQuota()
  {
  }
}
