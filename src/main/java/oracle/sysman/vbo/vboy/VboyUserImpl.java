/*
 * Loads one database user from the data dictionary into an Attributes record and exposes its
 * settings through getters that check initialization. It compares two such records, with quotas as
 * sub-objects keyed by tablespace, applies single diffs back to the record, and builds CREATE USER
 * and ALTER USER statements. readGrantee fills the current record with one query per dictionary
 * view, and everything else reads that record through ua(). getModifications and
 * getGranteeAlterSQL set the original record against the current one, while compare sets this user
 * against another. Grants and the diffing of plain attributes are left to the VboyGranteeImpl
 * calls made through super.
 */
package oracle.sysman.vbo.vboy;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.vboy.VboyUserPackage.AuthenticationType;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuIntKMOrUnlmDiffValue;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A user: how it is identified, its tablespaces, profile, account state, quotas and proxies,
 * read from DBA_USERS, DBA_TS_QUOTAS, DBA_SYS_PRIVS and PROXY_USERS, and its grants.
 */
public class VboyUserImpl extends VboyGranteeImpl
{
  /** The attributes of a user. */
  public static class Attributes extends VboyGranteeImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * One of the VboyUserPackage.AuthenticationType codes, which readGrantee derives from the
     * PASSWORD column of DBA_USERS.
     */
    public int authType = AuthenticationType._PASSWORD;
    /**
     * Holds the PASSWORD column value only for password authentication, where it is reissued
     * through IDENTIFIED BY VALUES; for the other kinds it is empty.
     */
    public String password = "";
    /**
     * An empty value means no DEFAULT TABLESPACE clause is written, and the same holds for tempTS.
     */
    public String defaultTS = "";
    public String tempTS = "";
    /**
     * Starts as DEFAULT, and readGrantee also falls back to DEFAULT when the dictionary column is
     * null.
     */
    public String profile = "DEFAULT";
    public boolean locked = false;
    public boolean expired = false;
    /**
     * True when DBA_SYS_PRIVS lists the UNLIMITED TABLESPACE privilege with this user as grantee.
     */
    public boolean unlimitedTablespace = false;
    /**
     * One entry per tablespace, sorted by name when read; the size is in kilobytes, or -1 with the
     * unlimited unit.
     */
    public VboyUserQuota[] quotas = new VboyUserQuota[0];
    /**
     * Users that may connect as this user, from the rows where this user is the CLIENT.
     */
    public String[] proxyUsers = new String[0];
    /**
     * Users this user may act for, from the rows where this user is the PROXY.
     */
    public String[] proxiedFor = new String[0];
  }

  public VboyUserImpl()
  {
  }

  /**
   * Gives the base class this subclass's Attributes record as the type to create.
   */
  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  protected String getTypeKeyword()
  {
    return "USER";
  }

  /**
   * The current record cast to this class's type; the cast holds because newAttributes created the
   * record.
   */
  private Attributes ua()
  {
    return (Attributes) getCurrent();
  }

  protected void readGrantee() throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // The single bind value, the user name, shared by the DBA_USERS, quota and proxy queries.
    String[] who = new String[] { getName() };
    String[][] r = getSession().executeQueryWithBinds(
      "SELECT PASSWORD, DEFAULT_TABLESPACE, TEMPORARY_TABLESPACE, PROFILE, ACCOUNT_STATUS "
      + "FROM SYS.DBA_USERS WHERE USERNAME = ?", who);
    // No row means the name matched no user, and the method fails before any attribute is changed.
    if (r.length == 0)
      throw new VboInitFailureException(0, "USER " + getName() + " does not exist", who);
    Attributes a = ua();
    String pw = r[0][0] == null ? "" : r[0][0];
    // The column holds EXTERNAL or GLOBAL for those two kinds; any other value, including null
    // (read as ""), counts as password authentication.
    a.authType = pw.equals("EXTERNAL") ? AuthenticationType._EXTERNAL
      : pw.equals("GLOBAL") ? AuthenticationType._GLOBAL : AuthenticationType._PASSWORD;
    // The value is kept only for password users, so the markers EXTERNAL and GLOBAL never reach
    // IDENTIFIED BY VALUES as a password.
    a.password = a.authType == AuthenticationType._PASSWORD ? pw : "";
    a.defaultTS = r[0][1] == null ? "" : r[0][1];
    a.tempTS = r[0][2] == null ? "" : r[0][2];
    a.profile = r[0][3] == null ? "DEFAULT" : r[0][3];
    String status = r[0][4] == null ? "" : r[0][4];
    // The status is matched by substring, so a status that contains both LOCKED and EXPIRED sets
    // both flags.
    a.locked = status.indexOf("LOCKED") >= 0;
    a.expired = status.indexOf("EXPIRED") >= 0;
    // Only whether a row exists matters, because the query already filters on the one privilege.
    a.unlimitedTablespace = getSession().executeQueryWithBinds(
      "SELECT PRIVILEGE FROM SYS.DBA_SYS_PRIVS WHERE GRANTEE = ? AND PRIVILEGE = ?",
      new String[] { getName(), "UNLIMITED TABLESPACE" }).length > 0;
    String[][] q = getSession().executeQueryWithBinds(
      "SELECT TABLESPACE_NAME, MAX_BYTES FROM SYS.DBA_TS_QUOTAS WHERE USERNAME = ? ORDER BY TABLESPACE_NAME", who);
    a.quotas = new VboyUserQuota[q.length];
    for (int i = 0; i < q.length; i++)
    {
      VboyUserQuota uq = new VboyUserQuota();
      uq.tablespace = q[i][0];
      // A null MAX_BYTES is read as 0, and a negative value (the dictionary's unlimited) is kept
      // negative for the next step.
      long max = q[i][1] == null ? 0 : toLong(q[i][1]);
      // Bytes are truncated to whole kilobytes, so 10485760 gives 10240 and 1500 gives 1; a
      // negative value becomes size -1 with the UNLIMITED unit.
      uq.size = max < 0 ? -1 : (int) (max / 1024);
      uq.sizeUnit = (short) (max < 0 ? VbzuIntKMOrUnlmDiffValue.UNLIMITED : VbzuIntKMOrUnlmDiffValue.KILOBYTES);
      a.quotas[i] = uq;
    }
    a.proxyUsers = column(getSession().executeQueryWithBinds(
      "SELECT PROXY FROM SYS.PROXY_USERS WHERE CLIENT = ? ORDER BY PROXY", who));
    a.proxiedFor = column(getSession().executeQueryWithBinds(
      "SELECT CLIENT FROM SYS.PROXY_USERS WHERE PROXY = ? ORDER BY CLIENT", who));
  }

  /**
   * Takes the first column of each row, in row order; an empty result gives an empty array.
   */
  private static String[] column(String[][] rows)
  {
    String[] c = new String[rows.length];
    for (int i = 0; i < rows.length; i++)
      c[i] = rows[i][0];
    return c;
  }

  // ---- properties ----

  /** The authentication type, a value of VboyUserPackage.AuthenticationType. */
  public int getAuthenticationType() throws VboInsufficientInitException
  {
    // Each getter here is guarded by checkInit(GENERAL_INIT), because the values it returns are
    // set by readGrantee.
    checkInit(GENERAL_INIT);
    return ua().authType;
  }

  public String getDefaultTS() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ua().defaultTS;
  }

  public String getTempTS() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ua().tempTS;
  }

  public boolean isUnlimitedTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ua().unlimitedTablespace;
  }

  public VboyUserQuota[] getAllUserQuota() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // Returns the record's own array, not a copy, so changes a caller makes to its elements reach
    // the record.
    return ua().quotas;
  }

  /** The quota on the tablespace; a size of 0 in kilobytes where there is none. */
  public VboyUserQuota getUserQuotaForTablespace(String tablespace) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // Matches the exact tablespace name in a linear scan; with no match, a new quota carries the
    // name with its default size 0 in unit 2.
    for (int i = 0; i < ua().quotas.length; i++)
      if (ua().quotas[i].tablespace.equals(tablespace))
        return ua().quotas[i];
    VboyUserQuota none = new VboyUserQuota();
    none.tablespace = tablespace;
    return none;
  }

  public VboyProxyUsersItem[] getProxyUsers() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // Wraps each stored name in a new item, so each call returns a new array.
    return items(ua().proxyUsers);
  }

  public VboyProxyUsersItem[] getUsersProxiedFor() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return items(ua().proxiedFor);
  }

  private static VboyProxyUsersItem[] items(String[] names)
  {
    VboyProxyUsersItem[] it = new VboyProxyUsersItem[names.length];
    for (int i = 0; i < names.length; i++)
    {
      it[i] = new VboyProxyUsersItem();
      it[i].userName = names[i];
    }
    return it;
  }

  // ---- comparison ----

  protected Object[][] getDiffAttributes()
  {
    // Each row gives the field name, the diff attribute it is reported as, and an int passed to
    // the base comparison (2 for the tablespaces, 0 for the rest); quotas and unlimitedTablespace
    // are not listed here.
    return new Object[][] {
      { "authType", VbzuDiffAttribute.IDENTIFIED_BY, Integer.valueOf(0) },
      { "password", VbzuDiffAttribute.USER_PASSWORD, Integer.valueOf(0) },
      { "defaultTS", VbzuDiffAttribute.DEF_TABLESPACE, Integer.valueOf(2) },
      { "tempTS", VbzuDiffAttribute.TEMP_TABLESPACE, Integer.valueOf(2) },
      { "profile", VbzuDiffAttribute.PROFILE, Integer.valueOf(0) },
      { "locked", VbzuDiffAttribute.ACCOUNT_LOCKED, Integer.valueOf(0) },
      { "expired", VbzuDiffAttribute.PASSWORD_EXPIRED, Integer.valueOf(0) },
      { "proxyUsers", VbzuDiffAttribute.PROXY_USER, Integer.valueOf(0) },
      { "proxiedFor", VbzuDiffAttribute.USER_PROXIED_FOR, Integer.valueOf(0) } };
  }

  /** What is compared of a quota: its size. */
  private static class QuotaKey implements Serializable
  {
    /**
     * Wraps the quota size and unit as a diff value, so that diffSubobjects can read it under the
     * field name given in diffQuotas.
     */
    VbzuIntKMOrUnlmDiffValue sizeValue;
  }

  /**
   * Keys are tablespace names in array order; if a tablespace repeats, the key stays at its first
   * position and holds the last quota's size.
   */
  private static Map quotaMap(Attributes a)
  {
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.quotas.length; i++)
    {
      QuotaKey k = new QuotaKey();
      k.sizeValue = new VbzuIntKMOrUnlmDiffValue(a.quotas[i].size, a.quotas[i].sizeUnit);
      m.put(a.quotas[i].tablespace, k);
    }
    return m;
  }

  /** The differences to another user, its quotas as sub-objects USERQUOTA. */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    // The base class compares plain attributes first, then quota diffs are added to the same
    // collection; other must be a user, since its current record is cast to Attributes.
    VbzuDiffCollection diffs = super.compare(other);
    diffQuotas(diffs, ua(), (Attributes) other.getCurrAttr());
    return diffs;
  }

  public VbzuDiffCollection getModifications()
  {
    VbzuDiffCollection diffs = super.getModifications();
    // The original record goes on the left and the current one on the right, so the diffs describe
    // the edits made since the record was read.
    diffQuotas(diffs, (Attributes) getOriginal(), ua());
    return diffs;
  }

  private void diffQuotas(VbzuDiffCollection diffs, Attributes l, Attributes r)
  {
    // Quotas are matched by tablespace name, and sizeValue is the one field compared, reported as
    // USERQUOTA_SIZE.
    diffSubobjects(diffs, VbzuDiffSubobject.USERQUOTA, quotaMap(l), quotaMap(r),
                   new Object[][] { { "sizeValue", VbzuDiffAttribute.USERQUOTA_SIZE } });
  }

  /**
   * Applies a difference; quota differences add, drop or change the quota.
   */
  public void applyDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException
  {
    // Any diff that is not about a quota goes to the base class unchanged.
    if (entry.getSubObjectType() != VbzuDiffSubobject.USERQUOTA)
    {
      super.applyDiff(entry);
      return;
    }
    String ts = entry.getSubObjectIdName();
    // Copies the quotas into a list, because adding or removing one needs a mutable list; the list
    // is written back as a new array at the end.
    java.util.List quotas = new java.util.ArrayList(java.util.Arrays.asList(ua().quotas));
    VboyUserQuota q = null;
    // If a tablespace name repeats, the last matching quota is the one changed.
    for (int i = 0; i < quotas.size(); i++)
      if (((VboyUserQuota) quotas.get(i)).tablespace.equals(ts))
        q = (VboyUserQuota) quotas.get(i);
    if (entry.getAttributeType() == VbzuDiffAttribute.EXISTENCE)
    {
      // true adds an empty quota (size 0, default unit) when none exists, and false removes an
      // existing one; a diff that matches the current state changes nothing.
      boolean exists = ((VbzuBoolDiffValue) entry.getNewValue()).booleanValue();
      if (!exists && q != null)
        quotas.remove(q);
      else if (exists && q == null)
      {
        q = new VboyUserQuota();
        q.tablespace = ts;
        quotas.add(q);
      }
    }
    else if (entry.getAttributeType() == VbzuDiffAttribute.USERQUOTA_SIZE && q != null)
    {
      // The new size and unit are taken as given, with no conversion; a size diff for a tablespace
      // that has no quota falls to the exception instead.
      VbzuIntKMOrUnlmDiffValue v = (VbzuIntKMOrUnlmDiffValue) entry.getNewValue();
      q.size = v.getSize();
      q.sizeUnit = (short) v.getUnit();
    }
    else
      throw new VboDiffNotAppliedException("Attribute " + entry.getAttributeType() + " of quota on " + ts);
    // Reached on both the existence path and the size path, so the array is replaced even when
    // nothing changed.
    ua().quotas = (VboyUserQuota[]) quotas.toArray(new VboyUserQuota[quotas.size()]);
  }

  /** The user name is mapped as a schema name. */
  public void mapSchemaNames(VbzuSchemaMap map)
  {
    // The user's own name is mapped as a schema name after the base class has mapped its names.
    super.mapSchemaNames(map);
    setName(mapped(map, getName()));
  }

  // ---- SQL ----

  private String identified(Attributes a)
  {
    // Returns a clause that starts with a space; single quotes in the password are doubled, so O'x
    // becomes 'O''x'.
    if (a.authType == AuthenticationType._EXTERNAL)
      return " IDENTIFIED EXTERNALLY";
    if (a.authType == AuthenticationType._GLOBAL)
      return " IDENTIFIED GLOBALLY";
    return " IDENTIFIED BY VALUES '" + a.password.replace("'", "''") + "'";
  }

  private String quotaClause(VboyUserQuota q)
  {
    // The size text comes from the toString of VbzuIntKMOrUnlmDiffValue for the quota's size and
    // unit.
    return " QUOTA " + new VbzuIntKMOrUnlmDiffValue(q.size, q.sizeUnit)
      + " ON " + quote(q.tablespace);
  }

  protected Vector getGranteeCreateSQL()
  {
    Attributes a = ua();
    // Clauses follow a fixed order; tablespaces are written only when non-empty, while PROFILE and
    // the lock state are always written.
    StringBuffer sb = new StringBuffer("CREATE USER ").append(granteeName()).append(identified(a));
    if (a.defaultTS.length() > 0)
      sb.append(" DEFAULT TABLESPACE ").append(quote(a.defaultTS));
    if (a.tempTS.length() > 0)
      sb.append(" TEMPORARY TABLESPACE ").append(quote(a.tempTS));
    for (int i = 0; i < a.quotas.length; i++)
      sb.append(quotaClause(a.quotas[i]));
    sb.append(" PROFILE ").append(quote(a.profile));
    // The clause is written only for an expired password; a live password writes nothing.
    if (a.expired)
      sb.append(" PASSWORD EXPIRE");
    sb.append(a.locked ? " ACCOUNT LOCK" : " ACCOUNT UNLOCK");
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  protected Vector getGranteeAlterSQL()
  {
    Attributes o = (Attributes) getOriginal();
    Attributes a = ua();
    StringBuffer sb = new StringBuffer();
    // A change to either the kind or the password value reissues the whole IDENTIFIED clause.
    if (o.authType != a.authType || !o.password.equals(a.password))
      sb.append(identified(a));
    // A tablespace cleared to empty writes no clause, so the database keeps the earlier
    // tablespace.
    if (!o.defaultTS.equals(a.defaultTS) && a.defaultTS.length() > 0)
      sb.append(" DEFAULT TABLESPACE ").append(quote(a.defaultTS));
    if (!o.tempTS.equals(a.tempTS) && a.tempTS.length() > 0)
      sb.append(" TEMPORARY TABLESPACE ").append(quote(a.tempTS));
    Map oq = quotaMap(o);
    Map cq = quotaMap(a);
    for (int i = 0; i < a.quotas.length; i++)
    {
      // A quota is written when its tablespace is new or when its size text differs from the
      // original's.
      QuotaKey k = (QuotaKey) oq.get(a.quotas[i].tablespace);
      if (k == null || !k.sizeValue.toString().equals(((QuotaKey) cq.get(a.quotas[i].tablespace)).sizeValue.toString()))
        sb.append(quotaClause(a.quotas[i]));
    }
    // Tablespaces that had a quota and no longer have one get QUOTA 0.
    for (Iterator it = oq.keySet().iterator(); it.hasNext();)
    {
      String ts = (String) it.next();
      if (!cq.containsKey(ts))
        sb.append(" QUOTA 0 ON ").append(quote(ts));
    }
    if (!o.profile.equals(a.profile))
      sb.append(" PROFILE ").append(quote(a.profile));
    // Only a change to expired writes a clause; a change from expired to not expired writes
    // nothing.
    if (o.expired != a.expired && a.expired)
      sb.append(" PASSWORD EXPIRE");
    // The lock state is written only when it changed, in either direction.
    if (o.locked != a.locked)
      sb.append(a.locked ? " ACCOUNT LOCK" : " ACCOUNT UNLOCK");
    Vector v = new Vector(1);
    // When nothing changed the Vector stays empty, so no ALTER USER statement is produced.
    if (sb.length() > 0)
      v.addElement("ALTER USER " + granteeName() + sb);
    return v;
  }

  /** ALTER USER ... DEFAULT ROLE naming the default roles, when not all of them are. */
  protected String defaultRolesSQL(VboyGranteeImpl.Attributes a)
  {
    // Lists the quoted default roles, separated by commas; null when every role, or no role at
    // all, is default, and NONE when roles exist but none is default; e.g. A default and B not
    // gives DEFAULT ROLE with A alone.
    StringBuffer roles = new StringBuffer();
    boolean all = true;
    for (Iterator it = a.roles.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      if (((Grant) e.getValue()).isDefault)
        roles.append(roles.length() > 0 ? ", " : "").append(quote((String) e.getKey()));
      else
        all = false;
    }
    if (all)
      return null;
    return "ALTER USER " + granteeName() + " DEFAULT ROLE " + (roles.length() > 0 ? roles.toString() : "NONE");
  }
}
