package oracle.sysman.vbo.vbos.VbosPartitionedStoragePackage;

/**
 * One partition of a partitioned table or index: its name, bound, tablespace and whether its
 * storage clause states the extent sizes.
 */
public final class VbosSimplePartitionItem implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String partitionName = "";
  /** The high value (range) or values (list) of the partition; empty for hash partitions. */
  public String highValue = "";
  public String tablespace = "";
  public int iniExtent = 0;
  public int nextExtent = 0;
  public boolean forceExtent = false;
  public boolean forceTablespace = false;

  public VbosSimplePartitionItem()
  {
  }
}
