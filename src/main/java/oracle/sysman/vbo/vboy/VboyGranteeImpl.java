/*
 * Keeps a user or role with the grants it holds in two attribute sets: the current one, filled by
 * initFromDataSource and changed by applyDiff, and the original one kept as baseline. Subclasses
 * supply the attribute class, the grantee's own row and its own CREATE or ALTER statements. This
 * class reads the four grant kinds into maps keyed by name, compares two such sets grant by grant
 * as sub-objects, and turns the gap between a baseline and the current set into REVOKE and GRANT
 * statements. Schema mapping rekeys the object and column maps because their keys embed the
 * schema.
 */
package oracle.sysman.vbo.vboy;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Base of the users and roles: what is granted to them (system privileges, roles, object and
 * column privileges), read from DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS and DBA_COL_PRIVS.
 */
public abstract class VboyGranteeImpl extends VboDBObjectImpl
{
  /** Init flag: the definition of the grantee. */
  public static final int GENERAL_INIT = 1;
  /** Init flag: the grants to the grantee. */
  public static final int GRANTS_INIT = 2;

  /** doSQLText: the statements of the grantee and its grants. */
  public static final int ALL = 0;
  /** doSQLText: the statement of the grantee alone. */
  public static final int GRANTEE_ONLY = 1;
  /** doSQLText: the default roles alone. */
  public static final int DEFAULT_ROLES_ONLY = 2;

  /** A system privilege or role granted. */
  public static class Grant implements Serializable
  {
    static final long serialVersionUID = 1L;

    /**
     * A new Grant has no admin option and counts as a default role; system privileges keep
     * isDefault true because nothing reads it for them.
     */
    public boolean admin = false;
    public boolean isDefault = true;

    /**
     * Equality covers both flags, so the TreeMap comparison of roles before the default-role
     * statement sees a change of admin option or default state as a change.
     */
    public boolean equals(Object o)
    {
      return o instanceof Grant && ((Grant) o).admin == admin && ((Grant) o).isDefault == isDefault;
    }

    public int hashCode()
    {
      // Encodes the two flags as 0 to 3, so equal grants get equal hashes as equals requires.
      return (admin ? 2 : 0) + (isDefault ? 1 : 0);
    }
  }

  /** The attributes of a grantee. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    /**
     * sysPrivs and roles are keyed by privilege or role name with Grant values; objPrivs and
     * colPrivs are keyed by the names VboyObjPrivList and VboyColumnPrivList build and hold the
     * privilege objects. Each TreeMap iterates in key order, which fixes the order of statements.
     */
    public TreeMap sysPrivs = new TreeMap();
    public TreeMap roles = new TreeMap();
    public TreeMap objPrivs = new TreeMap();
    public TreeMap colPrivs = new TreeMap();
  }

  /**
   * Both sets start empty from newAttributes; grant code casts them to Attributes, so
   * newAttributes must return that class or a subclass.
   */
  private VboAttributesObject m_current;
  private VboAttributesObject m_original;
  /**
   * When set, grants found only on the left side are dropped before comparing; see left.
   */
  private boolean m_ignoreRevokes = false;

  public VboyGranteeImpl()
  {
    // newAttributes runs before the subclass constructor body, so it must not rely on subclass
    // fields.
    m_current = newAttributes();
    m_original = newAttributes();
  }

  protected abstract VboAttributesObject newAttributes();

  /** USER or ROLE. */
  protected abstract String getTypeKeyword();

  /** Reads the definition of the grantee itself. */
  protected abstract void readGrantee() throws VdbSQLException, VdbLostConnectionException, VboInitFailureException;

  /** The statements that create the grantee (without grants). */
  protected abstract Vector getGranteeCreateSQL();

  /** The statements that alter the grantee from the original to the current state (without grants). */
  protected abstract Vector getGranteeAlterSQL();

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
    m_current = attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    m_original = attributes;
  }

  private Attributes ga()
  {
    return (Attributes) getCurrent();
  }

  /** With -2 (grants not captured) the grants are left out. */
  public int reducedCMInitFlags(int flags)
  {
    // Example: -2 becomes GENERAL_INIT (1), so only the grantee itself is read; 3 or -1 pass
    // through unchanged.
    return flags == -2 ? GENERAL_INIT : flags;
  }

  protected void initFromDataSource(int flags) throws VboInitFailureException
  {
    try
    {
      // The grantee row is always read, the grants only when the GRANTS_INIT bit is set; database
      // and connection errors are rethrown as init failures carrying the Oracle error, the reason
      // and the grantee name.
      readGrantee();
      if ((flags & GRANTS_INIT) != 0)
        readGrants();
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    // Reached only when the reads succeed; -1 stays -1, any other value gets GENERAL_INIT added,
    // e.g. 2 is recorded as 3.
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  private void readGrants() throws VdbSQLException, VdbLostConnectionException
  {
    Attributes a = ga();
    String[] who = new String[] { getName() };
    // Each map is replaced by a fresh one, so grants removed in the database do not linger from an
    // earlier read. ADMIN_OPTION equal to YES sets admin; any other value, null included, leaves
    // it false.
    String[][] rows = getSession().executeQueryWithBinds(
      "SELECT PRIVILEGE, ADMIN_OPTION FROM SYS.DBA_SYS_PRIVS WHERE GRANTEE = ? ORDER BY PRIVILEGE", who);
    a.sysPrivs = new TreeMap();
    for (int i = 0; i < rows.length; i++)
    {
      Grant g = new Grant();
      g.admin = "YES".equals(rows[i][1]);
      a.sysPrivs.put(rows[i][0], g);
    }
    rows = getSession().executeQueryWithBinds(
      "SELECT GRANTED_ROLE, ADMIN_OPTION, DEFAULT_ROLE FROM SYS.DBA_ROLE_PRIVS WHERE GRANTEE = ? ORDER BY GRANTED_ROLE", who);
    a.roles = new TreeMap();
    for (int i = 0; i < rows.length; i++)
    {
      Grant g = new Grant();
      g.admin = "YES".equals(rows[i][1]);
      // Only an explicit NO clears isDefault; YES or null keeps it true.
      g.isDefault = !"NO".equals(rows[i][2]);
      a.roles.put(rows[i][0], g);
    }
    rows = getSession().executeQueryWithBinds(
      "SELECT OWNER, TABLE_NAME, PRIVILEGE, GRANTABLE FROM SYS.DBA_TAB_PRIVS WHERE GRANTEE = ? ORDER BY 1, 2, 3", who);
    a.objPrivs = new TreeMap();
    for (int i = 0; i < rows.length; i++)
    {
      VboyObjPriv p = new VboyObjPriv();
      p.schemaName = rows[i][0];
      p.objectName = rows[i][1];
      p.privilege = rows[i][2];
      p.grantable = "YES".equals(rows[i][3]);
      // Key example: SELECT on HR.EMP is stored under SELECT ON "HR"."EMP".
      a.objPrivs.put(VboyObjPrivList.useName(p), p);
    }
    rows = getSession().executeQueryWithBinds(
      "SELECT OWNER, TABLE_NAME, COLUMN_NAME, PRIVILEGE, GRANTABLE FROM SYS.DBA_COL_PRIVS WHERE GRANTEE = ? "
      + "ORDER BY 1, 2, 3, 4", who);
    a.colPrivs = new TreeMap();
    for (int i = 0; i < rows.length; i++)
    {
      VboyColumnPriv p = new VboyColumnPriv();
      p.schemaName = rows[i][0];
      p.objectName = rows[i][1];
      p.columnName = rows[i][2];
      p.privilege = rows[i][3];
      p.grantable = "YES".equals(rows[i][4]);
      // Key example: UPDATE on column SAL of HR.EMP is stored under UPDATE ("SAL") ON "HR"."EMP";
      // applyDiff parses such keys back with createUseName.
      a.colPrivs.put(VboyColumnPrivList.useName(p), p);
    }
  }

  // ---- comparison ----

  /** Whether grants of the left side only (revokes) are left out of comparisons. */
  public void setIgnoreRevokesInCompare(boolean ignore)
  {
    m_ignoreRevokes = ignore;
  }

  public boolean getIgnoreRevokesInCompare()
  {
    return m_ignoreRevokes;
  }

  /** The differences to another grantee: its own attributes and its grants as sub-objects. */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    // Base differences come first, then grant differences go into the same collection with this
    // grantee as left side and other as right; other must hold grantee Attributes or the cast
    // fails.
    VbzuDiffCollection diffs = super.compare(other);
    diffGrants(diffs, ga(), (Attributes) other.getCurrAttr());
    return diffs;
  }

  public VbzuDiffCollection getModifications()
  {
    // Like compare, with the original set as left side and the current set as right, so the
    // entries describe edits made since the read.
    VbzuDiffCollection diffs = super.getModifications();
    diffGrants(diffs, (Attributes) getOriginal(), ga());
    return diffs;
  }

  private void diffGrants(VbzuDiffCollection diffs, Attributes l, Attributes r)
  {
    // Each table pairs a public field name with its difference attribute; applyDiff maps the
    // attributes back to these same field names, so both must change together. Revoke filtering
    // applies to the left maps only.
    Object[][] grant = { { "admin", VbzuDiffAttribute.SYSPRIV_ADMIN } };
    diffSubobjects(diffs, VbzuDiffSubobject.SYSPRIV, left(l.sysPrivs, r.sysPrivs), r.sysPrivs, grant);
    diffSubobjects(diffs, VbzuDiffSubobject.ROLE, left(l.roles, r.roles), r.roles,
                   new Object[][] { { "admin", VbzuDiffAttribute.ROLE_ADMIN }, { "isDefault", VbzuDiffAttribute.ROLE_DEFAULT } });
    diffSubobjects(diffs, VbzuDiffSubobject.OBJPRIV, left(l.objPrivs, r.objPrivs), r.objPrivs,
                   new Object[][] { { "grantable", VbzuDiffAttribute.OBJPRIV_GRANTABLE } });
    diffSubobjects(diffs, VbzuDiffSubobject.COLUMNPRIV, left(l.colPrivs, r.colPrivs), r.colPrivs,
                   new Object[][] { { "grantable", VbzuDiffAttribute.COLUMNPRIV_GRANTABLE } });
  }

  /**
   * Applies a difference; grant differences add, drop or change the grant.
   */
  public void applyDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException
  {
    // Only the four grant sub-object types are handled here; any other entry goes to the base
    // class.
    VbzuDiffSubobject sub = entry.getSubObjectType();
    TreeMap grants;
    if (sub == VbzuDiffSubobject.SYSPRIV)
      grants = ga().sysPrivs;
    else if (sub == VbzuDiffSubobject.ROLE)
      grants = ga().roles;
    else if (sub == VbzuDiffSubobject.OBJPRIV)
      grants = ga().objPrivs;
    else if (sub == VbzuDiffSubobject.COLUMNPRIV)
      grants = ga().colPrivs;
    else
    {
      super.applyDiff(entry);
      return;
    }
    String name = entry.getSubObjectIdName();
    VbzuDiffAttribute attr = entry.getAttributeType();
    // An existence entry with false removes the grant. With true it adds one only if absent, built
    // from its name: object and column privileges are parsed from the key, while system privileges
    // and roles get a new Grant with admin false and isDefault true. A grant already present is
    // left as it is.
    if (attr == VbzuDiffAttribute.EXISTENCE)
    {
      if (!((VbzuBoolDiffValue) entry.getNewValue()).booleanValue())
        grants.remove(name);
      else if (!grants.containsKey(name))
        grants.put(name, sub == VbzuDiffSubobject.OBJPRIV ? (Object) VboyObjPrivList.createUseName(name)
                   : sub == VbzuDiffSubobject.COLUMNPRIV ? (Object) VboyColumnPrivList.createUseName(name)
                   : (Object) new Grant());
      return;
    }
    // An attribute entry needs its grant to exist, so an entry adding a grant must be applied
    // before one changing that grant's option.
    Object g = grants.get(name);
    if (g == null)
      throw new VboDiffNotAppliedException("No grant " + name + " to " + getName());
    // Maps the attribute to the field named in diffGrants; an attribute of any other kind raises
    // an exception instead of being ignored.
    String field = attr == VbzuDiffAttribute.ROLE_DEFAULT ? "isDefault"
      : (attr == VbzuDiffAttribute.OBJPRIV_GRANTABLE || attr == VbzuDiffAttribute.COLUMNPRIV_GRANTABLE) ? "grantable"
      : (attr == VbzuDiffAttribute.SYSPRIV_ADMIN || attr == VbzuDiffAttribute.ROLE_ADMIN) ? "admin" : null;
    if (field == null)
      throw new VboDiffNotAppliedException("Attribute " + attr + " of grant " + name);
    applyToField(g, field, entry.getNewValue());
  }

  /** The left grants, without those the right lacks when revokes are ignored. */
  private Map left(TreeMap l, TreeMap r)
  {
    // Without the flag the left map itself is returned. With it, a copy keeps only keys also on
    // the right, e.g. left {A, B} and right {B, C} give {B}, so A is never reported as removed;
    // the caller's map is not changed.
    if (!m_ignoreRevokes)
      return l;
    TreeMap m = new TreeMap(l);
    m.keySet().retainAll(r.keySet());
    return m;
  }

  /** Renames the schemas of the objects privileges are granted on. */
  public void mapSchemaNames(VbzuSchemaMap map)
  {
    // Privileges are changed in place and put into new maps under recomputed keys, since the old
    // keys still hold the old schema: with HR mapped to HR2, SELECT ON "HR"."EMP" becomes SELECT
    // ON "HR2"."EMP". Two privileges that end with the same key become one entry. System
    // privileges and roles are not touched.
    super.mapSchemaNames(map);
    Attributes a = ga();
    TreeMap objPrivs = new TreeMap();
    for (Iterator it = a.objPrivs.values().iterator(); it.hasNext();)
    {
      VboyObjPriv p = (VboyObjPriv) it.next();
      p.schemaName = mapped(map, p.schemaName);
      objPrivs.put(VboyObjPrivList.useName(p), p);
    }
    a.objPrivs = objPrivs;
    TreeMap colPrivs = new TreeMap();
    for (Iterator it = a.colPrivs.values().iterator(); it.hasNext();)
    {
      VboyColumnPriv p = (VboyColumnPriv) it.next();
      p.schemaName = mapped(map, p.schemaName);
      colPrivs.put(VboyColumnPrivList.useName(p), p);
    }
    a.colPrivs = colPrivs;
  }

  protected static String mapped(VbzuSchemaMap map, String name)
  {
    // A null result means the schema has no mapping, so the name is kept.
    String m = map.applyMap(name);
    return m == null ? name : m;
  }

  // ---- SQL ----

  protected String granteeName()
  {
    return quote(getName());
  }

  public Vector doSQLTextArray(short mode) throws VboInsufficientInitException
  {
    return doSQLTextArray(mode, ALL);
  }

  /** The statements of the grantee: all, the grantee alone, or its default roles alone. */
  public String doSQLText(short mode, int which) throws VboInsufficientInitException
  {
    // Statements are joined with a newline between them and none at the end; an empty vector gives
    // an empty string.
    Vector v = doSQLTextArray(mode, which);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < v.size(); i++)
      sb.append(i > 0 ? "\n" : "").append(v.elementAt(i));
    return sb.toString();
  }

  public Vector doSQLTextArray(short mode, int which) throws VboInsufficientInitException
  {
    // Create statements are used in DEFINITION mode or while the object is being created;
    // otherwise alter statements.
    boolean create = mode == DEFINITION || isCreating();
    Vector v = new Vector();
    // This choice returns only the default-role statement, or an empty vector when defaultRolesSQL
    // gives null, without the grantee's own statements.
    if (which == DEFAULT_ROLES_ONLY)
    {
      String dr = defaultRolesSQL(ga());
      if (dr != null)
        v.addElement(dr);
      return v;
    }
    v.addAll(create ? getGranteeCreateSQL() : getGranteeAlterSQL());
    if (which == GRANTEE_ONLY)
      return v;
    // When creating, grants are compared with an empty set, so every current grant becomes a
    // GRANT; otherwise they are compared with the original. Any which value other than the two
    // constants acts like ALL.
    Attributes o = create ? (Attributes) newAttributes() : (Attributes) getOriginal();
    grantSQL(v, o, ga());
    return v;
  }

  /** ALTER USER ... DEFAULT ROLE for a user whose roles are not all default; null otherwise. */
  protected String defaultRolesSQL(Attributes a)
  {
    // Returns null here, so no default-role statement is made unless a subclass overrides it.
    return null;
  }

  private void grantSQL(Vector v, Attributes o, Attributes c)
  {
    // Statements come in a fixed order: revokes of grants gone from c, then for each grant of c a
    // revoke when its option is withdrawn followed by a grant when it is new or its option
    // changed, then the default-role statement.
    String to = " TO " + granteeName();
    String from = " FROM " + granteeName();
    for (Iterator it = o.sysPrivs.keySet().iterator(); it.hasNext();)
    {
      String p = (String) it.next();
      if (!c.sysPrivs.containsKey(p))
        v.addElement("REVOKE " + p + from);
    }
    for (Iterator it = o.roles.keySet().iterator(); it.hasNext();)
    {
      String r = (String) it.next();
      if (!c.roles.containsKey(r))
        v.addElement("REVOKE " + quote(r) + from);
    }
    for (Iterator it = o.objPrivs.values().iterator(); it.hasNext();)
    {
      VboyObjPriv p = (VboyObjPriv) it.next();
      if (!c.objPrivs.containsKey(VboyObjPrivList.useName(p)))
        v.addElement("REVOKE " + p.privilege + " ON " + quote(p.schemaName, p.objectName) + from);
    }
    for (Iterator it = o.colPrivs.values().iterator(); it.hasNext();)
    {
      VboyColumnPriv p = (VboyColumnPriv) it.next();
      VboyColumnPriv cp = (VboyColumnPriv) c.colPrivs.get(VboyColumnPrivList.useName(p));
      // a column privilege (or its grant option) is revoked from the whole table, once; columns keeping it get it again below
      String revoke = "REVOKE " + p.privilege + " ON " + quote(p.schemaName, p.objectName) + from;
      // A revoke is needed when the column grant is gone or loses its grant option; the contains
      // check keeps one revoke per privilege and table even when several columns need it.
      if ((cp == null || p.grantable && !cp.grantable) && !v.contains(revoke))
        v.addElement(revoke);
    }
    for (Iterator it = c.sysPrivs.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      Grant og = (Grant) o.sysPrivs.get(e.getKey());
      Grant g = (Grant) e.getValue();
      // An option is withdrawn by revoking and granting again: original CREATE SESSION with admin
      // and current without give REVOKE CREATE SESSION then GRANT CREATE SESSION. Adding the
      // option needs only the grant WITH ADMIN OPTION.
      if (og != null && og.admin && !g.admin)
        v.addElement("REVOKE " + e.getKey() + from);
      if (og == null || og.admin != g.admin)
        v.addElement("GRANT " + e.getKey() + to + (g.admin ? " WITH ADMIN OPTION" : ""));
    }
    for (Iterator it = c.roles.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      Grant og = (Grant) o.roles.get(e.getKey());
      Grant g = (Grant) e.getValue();
      if (og != null && og.admin && !g.admin)
        v.addElement("REVOKE " + quote((String) e.getKey()) + from);
      if (og == null || og.admin != g.admin)
        v.addElement("GRANT " + quote((String) e.getKey()) + to + (g.admin ? " WITH ADMIN OPTION" : ""));
    }
    for (Iterator it = c.objPrivs.values().iterator(); it.hasNext();)
    {
      VboyObjPriv p = (VboyObjPriv) it.next();
      VboyObjPriv op = (VboyObjPriv) o.objPrivs.get(VboyObjPrivList.useName(p));
      if (op != null && op.grantable && !p.grantable)
        v.addElement("REVOKE " + p.privilege + " ON " + quote(p.schemaName, p.objectName) + from);
      if (op == null || op.grantable != p.grantable)
        v.addElement("GRANT " + p.privilege + " ON " + quote(p.schemaName, p.objectName) + to
                     + (p.grantable ? " WITH GRANT OPTION" : ""));
    }
    for (Iterator it = c.colPrivs.values().iterator(); it.hasNext();)
    {
      VboyColumnPriv p = (VboyColumnPriv) it.next();
      VboyColumnPriv op = (VboyColumnPriv) o.colPrivs.get(VboyColumnPrivList.useName(p));
      // A column grant is issued when new, when its option changed, or when a table-wide revoke of
      // the same privilege is already in v, including one made for the object privilege. Example:
      // original UPDATE on SAL and COMM of HR.EMP, current only COMM: one REVOKE UPDATE on the
      // table, then GRANT UPDATE on COMM.
      if (op == null || op.grantable != p.grantable
          || v.contains("REVOKE " + p.privilege + " ON " + quote(p.schemaName, p.objectName) + from))
        v.addElement("GRANT " + p.privilege + " (" + quote(p.columnName) + ") ON " + quote(p.schemaName, p.objectName)
                     + to + (p.grantable ? " WITH GRANT OPTION" : ""));
    }
    String dr = defaultRolesSQL(c);
    // Added when the original had no roles, which covers creation, or when any role's presence,
    // admin option or default state changed.
    if (dr != null && (o.roles.isEmpty() || !o.roles.equals(c.roles)))
      v.addElement(dr);
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    return doSQLTextArray(DEFINITION, ALL);
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    // SHOW_SQL still gives create statements while isCreating holds, since doSQLTextArray checks
    // both.
    return doSQLTextArray(SHOW_SQL, ALL);
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // CASCADE is added only for USER, so the user's own objects are dropped with it.
    v.addElement("DROP " + getTypeKeyword() + " " + granteeName() + (getTypeKeyword().equals("USER") ? " CASCADE" : ""));
    return v;
  }
}
