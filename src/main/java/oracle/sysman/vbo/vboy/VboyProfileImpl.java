/*
 * Holds a profile's limits as a map from resource name to limit string, read from DBA_PROFILES
 * into the current set, with an original set kept as baseline for ALTER. compare reports one
 * scalar difference per entry of a fixed resource table, counting a missing limit as DEFAULT on
 * either side. CREATE lists every limit held, ALTER only those whose value differs from the
 * baseline, and DROP always uses CASCADE.
 */
package oracle.sysman.vbo.vboy;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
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
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A profile: its resource and password limits (DBA_PROFILES), each UNLIMITED, DEFAULT or a
 * value.
 */
public class VboyProfileImpl extends VboDBObjectImpl
{
  /**
   * The only init flag; initFromDataSource adds it unless flags is -1.
   */
  public static final int GENERAL_INIT = 1;

  /** The limits compared, with their difference attributes. */
  private static final Object[][] LIMITS = {
    { "COMPOSITE_LIMIT", VbzuDiffAttribute.COMPOSITE_LIMIT },
    { "SESSIONS_PER_USER", VbzuDiffAttribute.SESS_PER_USER },
    { "CPU_PER_SESSION", VbzuDiffAttribute.CPU_PER_SESS },
    { "CPU_PER_CALL", VbzuDiffAttribute.CPU_PER_CALL },
    { "LOGICAL_READS_PER_SESSION", VbzuDiffAttribute.LOG_READ_P_SESS },
    { "LOGICAL_READS_PER_CALL", VbzuDiffAttribute.LOG_READ_P_CALL },
    { "IDLE_TIME", VbzuDiffAttribute.IDLE_TIME },
    { "CONNECT_TIME", VbzuDiffAttribute.CONNECT_TIME },
    { "PRIVATE_SGA", VbzuDiffAttribute.PRIVATE_SGA },
    { "FAILED_LOGIN_ATTEMPTS", VbzuDiffAttribute.PWD_FAIL },
    { "PASSWORD_LIFE_TIME", VbzuDiffAttribute.PWD_EXPIRE },
    { "PASSWORD_REUSE_TIME", VbzuDiffAttribute.PWD_RMBR_FOR },
    { "PASSWORD_REUSE_MAX", VbzuDiffAttribute.PWD_RMBR_NUM },
    { "PASSWORD_VERIFY_FUNCTION", VbzuDiffAttribute.PWD_COMPLEX },
    { "PASSWORD_LOCK_TIME", VbzuDiffAttribute.LOCK_TIME },
    { "PASSWORD_GRACE_TIME", VbzuDiffAttribute.GRACE_TIME } };

  /** The attributes of a profile: the limits by resource name. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    public TreeMap limits = new TreeMap();
  }

  /**
   * setCurrent and setOriginal cast to Attributes, so only that class may be passed;
   * initFromDataSource fills the current set alone.
   */
  private Attributes m_current = new Attributes();
  private Attributes m_original = new Attributes();

  public VboyProfileImpl()
  {
  }

  public VboObject getTieObject()
  {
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
      String[][] rows = getSession().executeQueryWithBinds(
        "SELECT RESOURCE_NAME, LIMIT FROM SYS.DBA_PROFILES WHERE PROFILE = ? ORDER BY RESOURCE_NAME",
        new String[] { getName() });
      // A profile with no rows counts as missing and fails with error 0 before the map is
      // replaced, so earlier limits stay.
      if (rows.length == 0)
        throw new VboInitFailureException(0, "PROFILE " + getName() + " does not exist", new String[] { getName() });
      m_current.limits = new TreeMap();
      for (int i = 0; i < rows.length; i++)
        m_current.limits.put(rows[i][0], rows[i][1] == null ? "DEFAULT" : rows[i][1]);
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    // -1 stays -1; otherwise GENERAL_INIT is added, e.g. 0 becomes 1.
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  /** The limit of a resource: UNLIMITED, DEFAULT or a value. */
  public String getLimit(String resource) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    String l = (String) m_current.limits.get(resource);
    // A resource not in the map reads as DEFAULT, as in compare.
    return l == null ? "DEFAULT" : l;
  }

  /**
   * The differences to another profile: a scalar entry for each limit that differs.
   */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    // The result holds only limit differences; no base-class comparison is made.
    VbzuDiffCollection diffs = new VbzuDiffCollection();
    Attributes r = (Attributes) other.getCurrAttr();
    // Walks the sixteen resources of LIMITS, so any other resource read is never compared.
    // Example: left IDLE_TIME 30 and right without IDLE_TIME give an IDLE_TIME entry with new
    // value DEFAULT and old value 30.
    for (int i = 0; i < LIMITS.length; i++)
    {
      String lv = (String) m_current.limits.get(LIMITS[i][0]);
      String rv = (String) r.limits.get(LIMITS[i][0]);
      if (!equalStrings(lv == null ? "DEFAULT" : lv, rv == null ? "DEFAULT" : rv))
      {
        VbzuDiffEntry de = new VbzuDiffEntry(
          (VbzuDiffAttribute) LIMITS[i][1], VbzuDiffSubobject.NONE, (String) null,
          new VbzuStringDiffValue(rv == null ? "DEFAULT" : rv));
        de.setOldValue(new VbzuStringDiffValue(lv == null ? "DEFAULT" : lv));
        insertEntry(diffs, de);
      }
    }
    return diffs;
  }

  private String limits(Map o)
  {
    StringBuffer sb = new StringBuffer();
    // Builds the LIMIT clause as pairs of name and value in key order, each with a leading space
    // so it follows LIMIT directly. With null every limit is listed; otherwise only those absent
    // from o or different, e.g. original IDLE_TIME 30 and current 60 give " IDLE_TIME 60". Limits
    // held only in o are not listed.
    for (Iterator it = m_current.limits.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      if (o == null || !e.getValue().equals(o.get(e.getKey())))
        sb.append(' ').append(e.getKey()).append(' ').append(e.getValue());
    }
    return sb.toString();
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector(1);
    v.addElement("CREATE PROFILE " + quote(getName()) + " LIMIT" + limits(null));
    return v;
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector(1);
    String changed = limits(m_original.limits);
    // No statement when nothing changed, so the vector may be empty.
    if (changed.length() > 0)
      v.addElement("ALTER PROFILE " + quote(getName()) + " LIMIT" + changed);
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // CASCADE lets the drop succeed even when users are assigned this profile.
    v.addElement("DROP PROFILE " + quote(getName()) + " CASCADE");
    return v;
  }
}
