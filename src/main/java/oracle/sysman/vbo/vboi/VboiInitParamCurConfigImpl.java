/*
 * Loads the instance's non-default initialisation parameters from V$PARAMETER into a name-sorted
 * map, serves them by name, compares them with another configuration and turns edits into ALTER
 * SYSTEM statements. The current attributes are the ones edited, while the original attributes are
 * the baseline that getAlterSQL diffs against. getCreateSQL reuses that diff against an empty
 * baseline. Reading a parameter requires initFromDataSource to have set GENERAL_INIT first.
 */
package oracle.sysman.vbo.vboi;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The current configuration of the instance: its initialisation parameters that are not at
 * their defaults (V$PARAMETER), by name.
 */
public class VboiInitParamCurConfigImpl extends VboDBObjectImpl
{
  /**
   * Init flag bit that initFromDataSource sets and getParameter checks through checkInit.
   */
  public static final int GENERAL_INIT = 1;

  /** The attributes: the parameter values by name. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    public TreeMap parameters = new TreeMap();
  }

  private Attributes m_current = new Attributes();
  private Attributes m_original = new Attributes();

  public VboiInitParamCurConfigImpl()
  {
  }

  public VboObject getTieObject()
  {
    // Exposes this object through a tie that carries both the database-object and the base-object
    // interface ids.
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
    // The cast needs this class's Attributes type; any other subtype throws ClassCastException.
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
      // Only parameters whose ISDEFAULT is FALSE are read, so a parameter at its default is absent
      // from the map.
      String[][] rows = getSession().executeQueryWithBinds(
        "SELECT NAME, VALUE FROM SYS.V$PARAMETER WHERE ISDEFAULT = ? ORDER BY NAME", new String[] { "FALSE" });
      // The map is replaced only after the query has returned, so a failed query leaves the
      // previous values in place.
      m_current.parameters = new TreeMap();
      // A NULL value is stored as an empty string, so no loaded value is null.
      for (int i = 0; i < rows.length; i++)
        m_current.parameters.put(rows[i][0], rows[i][1] == null ? "" : rows[i][1]);
    }
    catch (VdbSQLException e)
    {
      // SQL and lost-connection failures both become an init failure carrying the Oracle error,
      // its reason and this object's name.
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    // -1 is kept as it is; any other flags gain GENERAL_INIT, e.g. 2 becomes 3.
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  /** The value of a parameter, or null where it is at its default. */
  public String getParameter(String name) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return (String) m_current.parameters.get(name);
  }

  /**
   * The differences to another configuration: for each parameter set differently, an entry
   * named after it holding the other value (empty where it is at its default).
   */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    VbzuDiffCollection diffs = new VbzuDiffCollection();
    // The other object must be of this class, or the cast throws ClassCastException.
    TreeMap r = ((Attributes) other.getCurrAttr()).parameters;
    // The union of both key sets in name order, so parameters set on only one side are compared
    // too; e.g. {a, b} and {b, c} visit a, b, c.
    TreeMap names = new TreeMap(m_current.parameters);
    names.putAll(r);
    for (Iterator it = names.keySet().iterator(); it.hasNext();)
    {
      String n = (String) it.next();
      String lv = (String) m_current.parameters.get(n);
      String rv = (String) r.get(n);
      if (!equalStrings(lv, rv))
      {
        // The new value is the other side's and the old value this side's, with a missing side
        // shown as an empty string.
        VbzuDiffEntry de = new VbzuDiffEntry(VbzuDiffAttribute.STATUS, VbzuDiffSubobject.NONE, n,
                                             new VbzuStringDiffValue(rv == null ? "" : rv));
        de.setOldValue(new VbzuStringDiffValue(lv == null ? "" : lv));
        insertEntry(diffs, de);
      }
    }
    return diffs;
  }

  /** ALTER SYSTEM for each parameter changed from the original configuration, in the SPFILE. */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector();
    for (Iterator it = m_current.parameters.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      // A parameter absent from the original yields null here, which no value equals, so it is set
      // too; single quotes are doubled, so it's becomes 'it''s'.
      if (!e.getValue().equals(m_original.parameters.get(e.getKey())))
        v.addElement("ALTER SYSTEM SET " + e.getKey() + " = '" + ((String) e.getValue()).replace("'", "''")
                     + "' SCOPE = SPFILE");
    }
    // Parameters dropped from the current map are reset; both maps are TreeMaps, so the SETs come
    // first in name order, then the RESETs in name order.
    for (Iterator it = m_original.parameters.keySet().iterator(); it.hasNext();)
    {
      Object n = it.next();
      if (!m_current.parameters.containsKey(n))
        v.addElement("ALTER SYSTEM RESET " + n + " SCOPE = SPFILE SID = '*'");
    }
    return v;
  }

  /** The settings of the configuration, one ALTER SYSTEM each. */
  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes saved = m_original;
    // Against an empty baseline, every current parameter yields a SET and none yields a RESET.
    m_original = new Attributes();
    try
    {
      return getAlterSQL();
    }
    finally
    {
      // The real baseline is restored even when getAlterSQL throws.
      m_original = saved;
    }
  }

  /** A configuration cannot be dropped. */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    throw new VboDataSourceUpdateException(0, "The configuration of an instance cannot be removed", new String[0]);
  }
}
