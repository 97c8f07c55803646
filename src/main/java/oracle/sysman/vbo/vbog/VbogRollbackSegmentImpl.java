/*
 * Models one rollback segment: initFromDataSource reads its owner, tablespace, storage and status
 * from DBA_ROLLBACK_SEGS into the current attributes. The accessors serve them once GENERAL_INIT
 * is set, and setOffLine is the only field a caller can change here. The SQL builders compare the
 * current attributes with the original ones. A change that cannot be made in place is turned into
 * offline, drop and create statements, and other changes into ALTER ROLLBACK SEGMENT statements.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuIntUnlimDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A rollback segment: public or private, its tablespace, storage and whether it is online
 * (DBA_ROLLBACK_SEGS). Sizes are in kilobytes.
 */
public class VbogRollbackSegmentImpl extends VboDBObjectImpl
{
  /**
   * The init bit of the definition, checked by every accessor.
   */
  public static final int GENERAL_INIT = 1;

  /** The attributes of a rollback segment. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    public boolean isPublic = false;
    public String tablespace = "";
    public int iniExtent = 0;
    public int nextExtent = 0;
    /**
     * Two is the default minimum extent count for a new segment until initFromDataSource
     * overwrites it.
     */
    public int minExtents = 2;
    /** The maximum number of extents, or unlimited. */
    public VbzuIntUnlimDiffValue maxExtents = new VbzuIntUnlimDiffValue();
    public boolean online = true;
  }

  /**
   * The current attributes are the edited state, the original ones the state last read;
   * getAlterSQL and getDropSQL compare or read them.
   */
  private Attributes m_current = new Attributes();
  private Attributes m_original = new Attributes();

  public VbogRollbackSegmentImpl()
  {
  }

  public VboObject getTieObject()
  {
    // There is no interface of its own, so the tie exposes only the VboDBObject operations and
    // answers _is_a for VboDBObject and VboObject.
    return VboTie.newTie(this, VboDBObject.class, new String[] { VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  protected VboAttributesObject getCurrent()
  {
    return m_current;
  }

  protected VboAttributesObject getOriginal()
  {
    return m_original;
  }

  protected void setCurrent(VboAttributesObject attributes)
  {
    m_current = (Attributes) attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    m_original = (Attributes) attributes;
  }

  protected void initFromDataSource(int flags) throws VboInitFailureException
  {
    try
    {
      // The segment is matched by exact name through a bind; only the first row is used.
      String[][] r = getSession().executeQueryWithBinds(
        "SELECT OWNER, TABLESPACE_NAME, INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, STATUS "
        + "FROM SYS.DBA_ROLLBACK_SEGS WHERE SEGMENT_NAME = ?", new String[] { getName() });
      if (r.length == 0)
        throw new VboInitFailureException(0, "ROLLBACK SEGMENT " + getName() + " does not exist", new String[] { getName() });
      // The dictionary lists a public rollback segment with owner PUBLIC; any other owner makes it
      // private.
      m_current.isPublic = "PUBLIC".equals(r[0][0]);
      m_current.tablespace = r[0][1];
      // Extent sizes are converted from bytes to kilobytes, for example 65536 bytes become 64 K.
      m_current.iniExtent = (int) (toLong(r[0][2]) / 1024);
      m_current.nextExtent = (int) (toLong(r[0][3]) / 1024);
      m_current.minExtents = toInt(r[0][4]);
      long max = toLong(r[0][5]);
      // A MAX_EXTENTS of 0, or one at or above 2147483645, is stored as unlimited; anything else
      // becomes a fixed count.
      m_current.maxExtents = (max == 0 || max >= 2147483645L) ? new VbzuIntUnlimDiffValue() : new VbzuIntUnlimDiffValue((int) max);
      // Only the status ONLINE counts as online; any other status, OFFLINE included, counts as
      // offline.
      m_current.online = "ONLINE".equals(r[0][6]);
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    // -1 stays -1 (every part); otherwise GENERAL_INIT is added to the flags requested.
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  public String getTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.tablespace;
  }

  public boolean isOffLine() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return !m_current.online;
  }

  public void setOffLine(boolean offLine) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // Only the current attributes change; the statement comes later from getAlterSQL, which
    // compares them with the original ones.
    m_current.online = !offLine;
  }

  protected Object[][] getDiffAttributes()
  {
    // Each row names a field, its VbzuDiffAttribute kind and a third value used by the base
    // class's comparison.
    return new Object[][] {
      { "isPublic", VbzuDiffAttribute.PUBLIC, Integer.valueOf(0) },
      { "tablespace", VbzuDiffAttribute.TABLESPACE, Integer.valueOf(2) },
      { "iniExtent", VbzuDiffAttribute.INIEXTENT, Integer.valueOf(1) },
      { "nextExtent", VbzuDiffAttribute.NEXTEXTENT, Integer.valueOf(1) },
      { "minExtents", VbzuDiffAttribute.MINEXTENT, Integer.valueOf(1) },
      { "maxExtents", VbzuDiffAttribute.MAXEXTENT, Integer.valueOf(1) },
      { "online", VbzuDiffAttribute.ONLINE, Integer.valueOf(0) } };
  }

  private String name()
  {
    return quote(getName());
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = m_current;
    Vector v = new Vector(2);
    // The STORAGE clause always carries all four values, and maxExtents prints itself, as a number
    // or as unlimited.
    v.addElement("CREATE " + (a.isPublic ? "PUBLIC " : "") + "ROLLBACK SEGMENT " + name() + " TABLESPACE "
                 + quote(a.tablespace) + " STORAGE (INITIAL " + a.iniExtent + "K NEXT " + a.nextExtent + "K MINEXTENTS "
                 + a.minExtents + " MAXEXTENTS " + a.maxExtents.toString() + ")");
    // A second statement sets the status, because CREATE ROLLBACK SEGMENT itself takes no online
    // or offline clause here.
    v.addElement("ALTER ROLLBACK SEGMENT " + name() + (a.online ? " ONLINE" : " OFFLINE"));
    return v;
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Attributes o = m_original;
    Attributes a = m_current;
    Vector v = new Vector();
    // Public or private, tablespace, initial extent and minimum extents are not altered in place:
    // the segment is taken offline, dropped and created again with the current attributes.
    if (o.isPublic != a.isPublic || !o.tablespace.equals(a.tablespace) || o.iniExtent != a.iniExtent
        || o.minExtents != a.minExtents)
    {
      v.addElement("ALTER ROLLBACK SEGMENT " + name() + " OFFLINE");
      v.addElement("DROP ROLLBACK SEGMENT " + name());
      v.addAll(getCreateSQL());
      // The early return keeps the NEXT, MAXEXTENTS and status statements below from being added
      // after a re-creation, since getCreateSQL has already set the status.
      return v;
    }
    // The unlimited-aware values are compared by their SQL text, so two unlimited values count as
    // equal.
    if (o.nextExtent != a.nextExtent || !o.maxExtents.toString().equals(a.maxExtents.toString()))
      v.addElement("ALTER ROLLBACK SEGMENT " + name() + " STORAGE (NEXT " + a.nextExtent + "K MAXEXTENTS "
                   + a.maxExtents.toString() + ")");
    // The status change comes last, after any storage change.
    if (o.online != a.online)
      v.addElement("ALTER ROLLBACK SEGMENT " + name() + (a.online ? " ONLINE" : " OFFLINE"));
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // The segment is taken offline first only if it was online when read; an offline segment goes
    // straight to DROP.
    if (m_original.online)
      v.addElement("ALTER ROLLBACK SEGMENT " + name() + " OFFLINE");
    v.addElement("DROP ROLLBACK SEGMENT " + name());
    return v;
  }
}
