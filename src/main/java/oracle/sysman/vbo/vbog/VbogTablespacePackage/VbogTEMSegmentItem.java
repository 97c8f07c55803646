package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A segment of a tablespace in the tablespace map: its kind (a code of the map), OWNER.NAME[.PARTITION], blocks and extents.
 */
public final class VbogTEMSegmentItem implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public int type = 0;
  public String owner_name_partition = "";
  public int blocks = 0;
  public int extents = 0;
  public int maxExtents = 0;
  public int nextExtent = 0;
  public int pctIncrease = 0;

  public VbogTEMSegmentItem()
  {
  }
}
