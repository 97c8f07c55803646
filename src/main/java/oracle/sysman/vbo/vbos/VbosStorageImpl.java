package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuIntUnlimDiffValue;

/**
 * Base of the schema objects that own a segment (tables, indexes, clusters, partitions): their
 * tablespace, block usage and extent storage. Sizes are held in kilobytes (unit 2).
 */
public abstract class VbosStorageImpl extends VbosSchemaObjectImpl
{
  /** Size unit: bytes. */
  public static final int UNIT_BYTES = 1;
  /** Size unit: kilobytes. */
  public static final int UNIT_KBYTES = 2;
  /** Size unit: megabytes. */
  public static final int UNIT_MBYTES = 4;

  /**
   * The storage columns of the DBA_TABLES/DBA_INDEXES/DBA_CLUSTERS/partition views, in the
   * order {@link #readStorage} takes them.
   */
  protected static final String STORAGE_COLUMNS =
    "TABLESPACE_NAME, PCT_FREE, INI_TRANS, MAX_TRANS, INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, "
    + "MAX_EXTENTS, PCT_INCREASE, FREELISTS, FREELIST_GROUPS, LOGGING";

  /** The number of storage columns. */
  protected static final int STORAGE_COUNT = 12;

  /**
   * The storage columns of the partition views, which name the extent counts MIN_EXTENT and
   * MAX_EXTENT.
   */
  protected static final String PARTITION_STORAGE_COLUMNS =
    "TABLESPACE_NAME, PCT_FREE, INI_TRANS, MAX_TRANS, INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENT, "
    + "MAX_EXTENT, PCT_INCREASE, FREELISTS, FREELIST_GROUPS, LOGGING";

  /** The attributes of an object with storage. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public String tablespace = "";
    public int pctFree = 10;
    public int pctUsed = 40;
    public int iniTrans = 1;
    public int maxTrans = 255;
    public int iniExtent = 64;
    public int nextExtent = 64;
    public int minExtent = 1;
    /** The maximum number of extents, or unlimited. */
    public VbzuIntUnlimDiffValue maxExtents = new VbzuIntUnlimDiffValue();
    public int pctIncrease = 0;
    public int freelists = 1;
    public int freelistGroups = 1;
    public boolean logging = true;
    /** Whether the storage clause states the extent sizes even where they are the defaults. */
    public boolean forceExtent = false;
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  private Attributes st()
  {
    return (Attributes) getCurrent();
  }

  private Attributes orig()
  {
    return (Attributes) getOriginal();
  }

  /**
   * Reads the storage columns (see {@link #STORAGE_COLUMNS}) from a row, from the given column
   * on; sizes in bytes become kilobytes.
   */
  protected void readStorage(String[] row, int from)
  {
    Attributes a = st();
    a.tablespace = str(row[from]);
    a.pctFree = toInt(row[from + 1]);
    a.iniTrans = toInt(row[from + 2]);
    a.maxTrans = toInt(row[from + 3]);
    a.iniExtent = toInt(row[from + 4]) / 1024;
    a.nextExtent = toInt(row[from + 5]) / 1024;
    a.minExtent = toInt(row[from + 6]);
    long max = row[from + 7] == null ? 0 : toLong(row[from + 7]);
    a.maxExtents = (max == 0 || max >= 2147483645L) ? new VbzuIntUnlimDiffValue() : new VbzuIntUnlimDiffValue((int) max);
    a.pctIncrease = toInt(row[from + 8]);
    a.freelists = Math.max(1, toInt(row[from + 9]));
    a.freelistGroups = Math.max(1, toInt(row[from + 10]));
    a.logging = row[from + 11] == null || yes(row[from + 11]);
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("tablespace", VbzuDiffAttribute.TABLESPACE, 2),
      diff("pctFree", VbzuDiffAttribute.PCTFREE, 1),
      diff("pctUsed", VbzuDiffAttribute.PCTUSED, 1),
      diff("iniTrans", VbzuDiffAttribute.INITRANS, 1),
      diff("maxTrans", VbzuDiffAttribute.MAXTRANS, 1),
      diff("iniExtent", VbzuDiffAttribute.INIEXTENT, 1),
      diff("nextExtent", VbzuDiffAttribute.NEXTEXTENT, 1),
      diff("minExtent", VbzuDiffAttribute.MINEXTENT, 1),
      diff("maxExtents", VbzuDiffAttribute.MAXEXTENT, 1),
      diff("pctIncrease", VbzuDiffAttribute.PCTINCREASE, 1),
      diff("freelists", VbzuDiffAttribute.FREELISTS, 1),
      diff("freelistGroups", VbzuDiffAttribute.FREELIST_GROUPS, 1),
      diff("logging", VbzuDiffAttribute.LOGGING, 1) };
  }

  // ---- properties ----

  public String getTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().tablespace;
  }

  public void setTablespace(String tablespace) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    st().tablespace = tablespace;
  }

  public String getOriginalTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return orig().tablespace;
  }

  public int getPctFree() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().pctFree;
  }

  public int getPctUsed() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().pctUsed;
  }

  public int getIniExtent() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().iniExtent;
  }

  /** The unit of the initial extent: kilobytes. */
  public int getIniExtentUnit() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return UNIT_KBYTES;
  }

  public int getNextExtent() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().nextExtent;
  }

  /** The unit of the next extent: kilobytes. */
  public int getNextExtentUnit() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return UNIT_KBYTES;
  }

  public int getMinExtent() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().minExtent;
  }

  public int getMaxExtent() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().maxExtents.isUnlimited() ? 0 : st().maxExtents.getInteger().intValue();
  }

  public boolean isMaxExtentUnlimited() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().maxExtents.isUnlimited();
  }

  public int getPctIncrease() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return st().pctIncrease;
  }

  /** Whether the object is partitioned: an object of this class is not. */
  public boolean isPartitioned() throws VboInsufficientInitException
  {
    return false;
  }

  /** Whether the object's storage clause keeps PCTUSED (tables and clusters). */
  protected boolean hasPctUsed()
  {
    return false;
  }

  // ---- SQL ----

  /**
   * The physical attributes and storage clause of the current state, with the tablespace unless
   * tablespaces are ignored, and the extent sizes unless storage attributes are ignored (or
   * they are forced).
   */
  public String asmStorageClause()
  {
    return storageClause(st());
  }

  protected String storageClause(Attributes a)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(" PCTFREE ").append(a.pctFree);
    if (hasPctUsed())
      sb.append(" PCTUSED ").append(a.pctUsed);
    sb.append(" INITRANS ").append(a.iniTrans).append(" MAXTRANS ").append(a.maxTrans);
    if (!getIgnoreStorageAttrs() || a.forceExtent)
    {
      sb.append(" STORAGE (");
      if (a.iniExtent > 0)
        sb.append("INITIAL ").append(a.iniExtent).append("K ");
      if (a.nextExtent > 0)
        sb.append("NEXT ").append(a.nextExtent).append("K ");
      sb.append("MINEXTENTS ").append(Math.max(1, a.minExtent)).append(" MAXEXTENTS ")
        .append(a.maxExtents.toString())
        .append(" PCTINCREASE ").append(a.pctIncrease).append(" FREELISTS ").append(a.freelists)
        .append(" FREELIST GROUPS ").append(a.freelistGroups).append(')');
    }
    if (!getIgnoreTablespaceInCompareAndCreateSQL() && a.tablespace != null && a.tablespace.length() > 0)
      sb.append(" TABLESPACE ").append(quote(a.tablespace));
    sb.append(a.logging ? " LOGGING" : " NOLOGGING");
    return sb.toString();
  }

  /**
   * The ALTER statements that bring the storage of the original state to the current one:
   * the changed block and extent parameters, and a move when the tablespace changed.
   */
  protected Vector getStorageAlterSQL(String alterPrefix, String moveClause)
  {
    Vector v = new Vector();
    Attributes o = orig();
    Attributes c = st();
    StringBuffer sb = new StringBuffer();
    if (o.pctFree != c.pctFree)
      sb.append(" PCTFREE ").append(c.pctFree);
    if (hasPctUsed() && o.pctUsed != c.pctUsed)
      sb.append(" PCTUSED ").append(c.pctUsed);
    if (o.iniTrans != c.iniTrans)
      sb.append(" INITRANS ").append(c.iniTrans);
    if (o.maxTrans != c.maxTrans)
      sb.append(" MAXTRANS ").append(c.maxTrans);
    StringBuffer stor = new StringBuffer();
    if (!getIgnoreStorageAttrs() || c.forceExtent)
    {
      if (o.nextExtent != c.nextExtent && c.nextExtent > 0)
        stor.append(" NEXT ").append(c.nextExtent).append('K');
      if (!o.maxExtents.toString().equals(c.maxExtents.toString()))
        stor.append(" MAXEXTENTS ").append(c.maxExtents.toString());
      if (o.pctIncrease != c.pctIncrease)
        stor.append(" PCTINCREASE ").append(c.pctIncrease);
      if (o.freelists != c.freelists)
        stor.append(" FREELISTS ").append(c.freelists);
    }
    if (stor.length() > 0)
      sb.append(" STORAGE (").append(stor.toString().trim()).append(')');
    if (o.logging != c.logging)
      sb.append(c.logging ? " LOGGING" : " NOLOGGING");
    if (sb.length() > 0)
      v.addElement(alterPrefix + sb);
    boolean tsChanged = !getIgnoreTablespaceInCompareAndCreateSQL() && !equalStrings(o.tablespace, c.tablespace);
    boolean extentChanged = (!getIgnoreStorageAttrs() || c.forceExtent)
      && (o.iniExtent != c.iniExtent || o.minExtent != c.minExtent);
    if (moveClause != null && (tsChanged || extentChanged))
    {
      StringBuffer mv = new StringBuffer(alterPrefix).append(' ').append(moveClause);
      if (extentChanged)
        mv.append(" STORAGE (INITIAL ").append(c.iniExtent).append("K MINEXTENTS ").append(c.minExtent).append(')');
      if (c.tablespace != null && c.tablespace.length() > 0)
        mv.append(" TABLESPACE ").append(quote(c.tablespace));
      v.addElement(mv.toString());
    }
    return v;
  }
}
