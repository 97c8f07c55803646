package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosPartitionedStoragePackage.VbosSimplePartitionItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Base of the tables and indexes, which may be partitioned: the partitioning method and key
 * and the partitions with their bounds and tablespaces.
 */
public abstract class VbosPartitionedStorageImpl extends VbosStorageImpl
{
  /** Storage parameter flag: key compression. */
  public static final int KEY_COMPRESSION = 0x4000;

  /** The attributes of an object that may be partitioned. */
  public static class Attributes extends VbosStorageImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public boolean partitioned = false;
    /** RANGE, HASH or LIST. */
    public String partitioningType = "";
    public String[] partitionKey = new String[0];
    public VbosSimplePartitionItem[] partitions = new VbosSimplePartitionItem[0];
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  private Attributes pa()
  {
    return (Attributes) getCurrent();
  }

  /**
   * Reads the partitioning of the object: the method (DBA_PART_TABLES/DBA_PART_INDEXES), the key
   * columns (DBA_PART_KEY_COLUMNS) and the partitions (DBA_TAB_PARTITIONS/DBA_IND_PARTITIONS).
   */
  protected void readPartitions(String partView, String keyObjectType, String partitionView, String ownerCol,
                                String nameCol)
    throws VdbSQLException, VdbLostConnectionException
  {
    Attributes a = pa();
    String[][] part = query("SELECT PARTITIONING_TYPE FROM SYS." + partView + " WHERE OWNER = ? AND "
                            + nameCol + " = ?", nameBinds());
    a.partitioned = part.length > 0;
    if (!a.partitioned)
      return;
    a.partitioningType = str(part[0][0]);
    String[][] keys = query("SELECT COLUMN_NAME FROM SYS.DBA_PART_KEY_COLUMNS WHERE OWNER = ? AND NAME = ? "
                            + "AND OBJECT_TYPE = ? ORDER BY COLUMN_POSITION",
                            new String[] { nameBinds()[0], nameBinds()[1], keyObjectType });
    a.partitionKey = new String[keys.length];
    for (int i = 0; i < keys.length; i++)
      a.partitionKey[i] = keys[i][0];
    String[][] rows = query("SELECT PARTITION_NAME, HIGH_VALUE, TABLESPACE_NAME, INITIAL_EXTENT, NEXT_EXTENT FROM SYS."
                            + partitionView + " WHERE " + ownerCol + " = ? AND " + nameCol
                            + " = ? ORDER BY PARTITION_POSITION", nameBinds());
    a.partitions = new VbosSimplePartitionItem[rows.length];
    for (int i = 0; i < rows.length; i++)
    {
      VbosSimplePartitionItem p = new VbosSimplePartitionItem();
      p.partitionName = str(rows[i][0]);
      p.highValue = str(rows[i][1]);
      p.tablespace = str(rows[i][2]);
      p.iniExtent = toInt(rows[i][3]) / 1024;
      p.nextExtent = toInt(rows[i][4]) / 1024;
      a.partitions[i] = p;
    }
  }

  public boolean isPartitioned() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return pa().partitioned;
  }

  public boolean asmIsPartitioned()
  {
    return pa().partitioned;
  }

  public int asmNumPartitions()
  {
    return pa().partitions.length;
  }

  public String asmGetPartitionsName(int i)
  {
    return pa().partitions[i].partitionName;
  }

  public String asmGetPartitionsTablespace(int i)
  {
    return pa().partitions[i].tablespace;
  }

  public String asmGetPartitionsOriginalTablespace(int i)
  {
    VbosSimplePartitionItem[] orig = ((Attributes) getOriginal()).partitions;
    String name = asmGetPartitionsName(i);
    for (int j = 0; j < orig.length; j++)
      if (orig[j].partitionName.equals(name))
        return orig[j].tablespace;
    return asmGetPartitionsTablespace(i);
  }

  public void asmSetPartitionsTablespace(int i, String tablespace)
  {
    pa().partitions[i].tablespace = tablespace;
  }

  /**
   * Whether the storage clause of partition i states its extent sizes, and whether it states
   * its tablespace even when tablespaces are ignored.
   */
  public void asmSetPartitionForceExtent(int i, boolean forceExtent, boolean forceTablespace)
  {
    pa().partitions[i].forceExtent = forceExtent;
    pa().partitions[i].forceTablespace = forceTablespace;
  }

  public void asmClearAllPartitionsForceExtent()
  {
    for (int i = 0; i < pa().partitions.length; i++)
      asmSetPartitionForceExtent(i, false, false);
  }

  /** Whether the storage clauses state the extent sizes even where storage is ignored. */
  public void asmSetForceExtentClauses(boolean force)
  {
    pa().forceExtent = force;
  }

  /**
   * The storage clause of partition i, indented by the given number of blanks: its extent sizes
   * when stated or storage is compared, and its tablespace.
   */
  public String asmPartitionStorageClause(int i, int indent)
  {
    VbosSimplePartitionItem p = pa().partitions[i];
    StringBuffer sb = new StringBuffer();
    String pad = " ".repeat(Math.max(1, indent));
    if ((p.forceExtent || !getIgnoreStorageAttrs()) && p.iniExtent > 0)
      sb.append(pad).append("STORAGE (INITIAL ").append(p.iniExtent).append("K NEXT ")
        .append(Math.max(p.nextExtent, 1)).append("K)");
    if ((p.forceTablespace || !getIgnoreTablespaceInCompareAndCreateSQL()) && p.tablespace.length() > 0)
      sb.append(pad).append("TABLESPACE ").append(quote(p.tablespace));
    return sb.toString();
  }

  public VbosSimplePartitionItem[] getAllSimplePartItems() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return pa().partitions;
  }

  /** Whether the database of the object has the partitioning option. */
  public boolean isPartitionSupportedByDB()
  {
    try
    {
      return getSession() != null && getSession().isOptionSupported((short) 1);
    }
    catch (VdbSQLException e)
    {
      return false;
    }
    catch (VdbLostConnectionException e)
    {
      return false;
    }
  }

  /** The PARTITION BY clause of the current state. */
  protected String partitionClause()
  {
    Attributes a = pa();
    if (!a.partitioned)
      return "";
    StringBuffer sb = new StringBuffer("\nPARTITION BY ").append(a.partitioningType).append(" (");
    for (int i = 0; i < a.partitionKey.length; i++)
      sb.append(i > 0 ? ", " : "").append(quote(a.partitionKey[i]));
    sb.append(")\n(");
    for (int i = 0; i < a.partitions.length; i++)
    {
      VbosSimplePartitionItem p = a.partitions[i];
      sb.append(i > 0 ? ",\n " : "").append("PARTITION ").append(quote(p.partitionName));
      if ("RANGE".equals(a.partitioningType))
        sb.append(" VALUES LESS THAN (").append(p.highValue).append(')');
      else if ("LIST".equals(a.partitioningType))
        sb.append(" VALUES (").append(p.highValue).append(')');
      sb.append(asmPartitionStorageClause(i, 1));
    }
    return sb.append(')').toString();
  }

  /** The partition tablespace moves between the original and the current state. */
  protected Vector getPartitionAlterSQL(String alterPrefix, String moveKeyword)
  {
    Vector v = new Vector();
    for (int i = 0; i < asmNumPartitions(); i++)
    {
      if (!equalStrings(asmGetPartitionsOriginalTablespace(i), asmGetPartitionsTablespace(i))
          || pa().partitions[i].forceExtent)
        v.addElement(alterPrefix + " " + moveKeyword + " PARTITION " + quote(asmGetPartitionsName(i))
                     + asmPartitionStorageClause(i, 1));
    }
    return v;
  }
}
