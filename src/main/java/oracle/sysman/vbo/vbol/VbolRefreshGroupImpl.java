/*
 * Reads a refresh group's options and member snapshots from the dictionary and produces the
 * DBMS_REFRESH PL/SQL blocks that make, change, fill or destroy it. readDefinition fills the
 * current Attributes, with the members sorted by owner and name. compare adds member differences,
 * keyed by schema.name, to the option differences. The PL/SQL builders share lit, date, groupName
 * and list for quoting, and they read both the original and the current attribute objects.
 * getPlSQLVector emits MAKE for a definition or a new group; otherwise it emits a CHANGE for the
 * options that differ plus SUBTRACT and ADD blocks for the members. getCreateSQL, getAlterSQL and
 * getDropSQL route the generic SQL requests to these builders.
 */
package oracle.sysman.vbo.vbol;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupPackage.VbolSnapshot;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A refresh group: its snapshots, refresh times, rollback segment and options, read from
 * DBA_REFRESH and DBA_REFRESH_CHILDREN. It is made and changed through DBMS_REFRESH, so its SQL
 * is PL/SQL blocks.
 */
public class VbolRefreshGroupImpl extends VbolRMBaseObjectImpl
{
  /** The attributes of a refresh group. */
  public static class Attributes extends oracle.sysman.vbo.vbos.VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Members in the order read, by owner and then name. VbolSnapshot compares by schema and name,
     * which lets doSnapshotsVector take list differences.
     */
    public VbolSnapshot[] snapshots = new VbolSnapshot[0];
    public boolean implicitDestroy = false;
    public String rollbackSegment = "";
    /**
     * Next refresh time as text in the YYYY-MM-DD HH24:MI:SS mask; date() turns it back into
     * TO_DATE, or NULL when empty.
     */
    public String nextDate = "";
    /**
     * Interval expression, passed to DBMS_REFRESH as a string literal, or as NULL when empty.
     */
    public String interval = "";
    public boolean pushDeferred = true;
    public boolean refreshAfterErrors = false;
  }

  public VbolRefreshGroupImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "REFRESH GROUP";
  }

  private Attributes ra()
  {
    return (Attributes) getCurrent();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[] r = queryRow("SELECT IMPLICIT_DESTROY, ROLLBACK_SEG, TO_CHAR(NEXT_DATE, 'YYYY-MM-DD HH24:MI:SS'), INTERVAL, PUSH_DEFERRED_RPC, "
                          + "REFRESH_AFTER_ERRORS FROM SYS.DBA_REFRESH WHERE ROWNER = ? AND RNAME = ?", nameBinds());
    Attributes a = ra();
    // The flags come through yes(), so each boolean option is set only by what that helper accepts
    // as true.
    a.implicitDestroy = yes(r[0]);
    a.rollbackSegment = str(r[1]);
    a.nextDate = str(r[2]);
    a.interval = str(r[3]);
    a.pushDeferred = yes(r[4]);
    a.refreshAfterErrors = yes(r[5]);
    String[][] kids = query("SELECT OWNER, NAME FROM SYS.DBA_REFRESH_CHILDREN WHERE ROWNER = ? AND RNAME = ? "
                            + "ORDER BY OWNER, NAME", nameBinds());
    // The array is replaced on every read; a group with no children ends up with an empty array,
    // not null.
    a.snapshots = new VbolSnapshot[kids.length];
    for (int i = 0; i < kids.length; i++)
    {
      a.snapshots[i] = new VbolSnapshot();
      a.snapshots[i].schema = str(kids[i][0]);
      a.snapshots[i].name = str(kids[i][1]);
    }
  }

  public VbolSnapshot[] getSnapshots() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ra().snapshots;
  }

  public boolean getImplicitDestroy() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ra().implicitDestroy;
  }

  public String getRollbackSegment() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ra().rollbackSegment;
  }

  protected Object[][] getDiffAttributes()
  {
    // Members are not listed here; compare diffs them as sub-objects.
    return new Object[][] {
      diff("implicitDestroy", VbzuDiffAttribute.IMPLICIT_DESTROY, 0),
      diff("rollbackSegment", VbzuDiffAttribute.REFGROUP_RBS, 0),
      diff("nextDate", VbzuDiffAttribute.NEXT_DATE, 0),
      diff("interval", VbzuDiffAttribute.INTERVAL, 0),
      diff("pushDeferred", VbzuDiffAttribute.PUSH_DEFERRED, 0),
      diff("refreshAfterErrors", VbzuDiffAttribute.REFRESH_AFTER_ERRS, 0) };
  }

  /** The differences to another group, its snapshots as sub-objects SNAPSHOT. */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    VbzuDiffCollection diffs = super.compare(other);
    // Casts the other object's current attributes to this Attributes, so the other object must be
    // a refresh group. No attribute pairs are passed for a member.
    diffSubobjects(diffs, VbzuDiffSubobject.SNAPSHOT, snapshotMap(ra()), snapshotMap((Attributes) other.getCurrAttr()),
                   new Object[0][]);
    return diffs;
  }

  private static Map snapshotMap(Attributes a)
  {
    // LinkedHashMap keeps the read order. Keys look like "HR.EMP_MV"; a repeated key keeps the
    // later snapshot.
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.snapshots.length; i++)
      m.put(a.snapshots[i].schema + "." + a.snapshots[i].name, a.snapshots[i]);
    return m;
  }

  // ---- PL/SQL ----

  private static String lit(String s)
  {
    // Wraps a value as a SQL string literal and doubles each quote inside it, so A'B becomes
    // 'A''B'.
    return "'" + s.replace("'", "''") + "'";
  }

  /** The next date as read (YYYY-MM-DD HH24:MI:SS) as a PL/SQL date, or NULL. */
  private static String date(String d)
  {
    return d.length() > 0 ? "TO_DATE(" + lit(d) + ", 'YYYY-MM-DD HH24:MI:SS')" : "NULL";
  }

  private String groupName(Attributes a)
  {
    // Quotes the schema and name as identifiers and then wraps them as a literal: schema HR and
    // group G1 give '"HR"."G1"'.
    return lit("\"" + a.schema + "\".\"" + a.objectName + "\"");
  }

  private static String list(VbolSnapshot[] snaps)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < snaps.length; i++)
      sb.append(i > 0 ? "," : "").append('"').append(snaps[i].schema).append("\".\"").append(snaps[i].name).append('"');
    return sb.toString();
  }

  /** The DBMS_REFRESH.MAKE block of the current (or original) state, alone in a vector. */
  public Vector doCreateRefreshGroupVector(boolean useOriginal)
  {
    Attributes a = useOriginal ? (Attributes) getOriginal() : ra();
    StringBuffer sb = new StringBuffer("BEGIN DBMS_REFRESH.MAKE(name => ").append(groupName(a))
      .append(", list => ").append(lit(list(a.snapshots)))
      .append(", next_date => ").append(date(a.nextDate))
      .append(", interval => ").append(a.interval.length() > 0 ? lit(a.interval) : "NULL")
      .append(", implicit_destroy => ").append(a.implicitDestroy ? "TRUE" : "FALSE")
      .append(", push_deferred_rpc => ").append(a.pushDeferred ? "TRUE" : "FALSE")
      .append(", refresh_after_errors => ").append(a.refreshAfterErrors ? "TRUE" : "FALSE");
    // rollback_seg is written only when a segment is set; otherwise the argument is left out of
    // MAKE.
    if (a.rollbackSegment.length() > 0)
      sb.append(", rollback_seg => ").append(lit(a.rollbackSegment));
    sb.append("); END;");
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  /** The DBMS_REFRESH.DESTROY block. */
  public String getDropPlSQL()
  {
    // Uses the current schema and name.
    return "BEGIN DBMS_REFRESH.DESTROY(name => " + groupName(ra()) + "); END;";
  }

  /**
   * The DBMS_REFRESH.SUBTRACT and ADD blocks of the snapshots: with DEFINITION an ADD of all
   * snapshots, with SHOW_SQL those that bring the original list to the current one (or back,
   * when reversed).
   *
   * @param reverse from the current list to the original one
   * @param all add every snapshot of the target list, not only the new ones
   */
  public Vector doSnapshotsVector(boolean reverse, boolean all, short mode)
  {
    // Normally goes from the original list to the current one; reverse swaps the two.
    Attributes from = reverse ? ra() : (Attributes) getOriginal();
    Attributes to = reverse ? (Attributes) getOriginal() : ra();
    Vector v = new Vector();
    // With DEFINITION or all, a single ADD of every target member is built and nothing is
    // subtracted. An empty target list yields an empty vector.
    if (mode == DEFINITION || all)
    {
      if (to.snapshots.length > 0)
        v.addElement("BEGIN DBMS_REFRESH.ADD(name => " + groupName(to) + ", list => " + lit(list(to.snapshots)) + "); END;");
      return v;
    }
    List f = Arrays.asList(from.snapshots);
    List t = Arrays.asList(to.snapshots);
    // The set differences rely on VbolSnapshot.equals. For example, from {A,B} to {B,C} gives
    // removed {A} and added {C}, so SUBTRACT comes before ADD.
    Vector removed = new Vector(f);
    removed.removeAll(t);
    Vector added = new Vector(t);
    added.removeAll(f);
    if (!removed.isEmpty())
      v.addElement("BEGIN DBMS_REFRESH.SUBTRACT(name => " + groupName(to) + ", list => "
                   + lit(list((VbolSnapshot[]) removed.toArray(new VbolSnapshot[removed.size()]))) + "); END;");
    if (!added.isEmpty())
      v.addElement("BEGIN DBMS_REFRESH.ADD(name => " + groupName(to) + ", list => "
                   + lit(list((VbolSnapshot[]) added.toArray(new VbolSnapshot[added.size()]))) + "); END;");
    return v;
  }

  /** The PL/SQL of the group: the MAKE (DEFINITION) or its changes (SHOW_SQL). */
  public Vector getPlSQLVector(short mode)
  {
    return getPlSQLVector(mode, true, true);
  }

  /**
   * The PL/SQL of the group: with DEFINITION (or for a new group) the MAKE block; with SHOW_SQL
   * the DBMS_REFRESH.CHANGE of its options and the changes of its snapshots, as asked.
   */
  public Vector getPlSQLVector(short mode, boolean withOptions, boolean withSnapshots)
  {
    // A definition or a group being created gets the full MAKE block, whatever the two flags say.
    if (mode == DEFINITION || isCreating())
      return doCreateRefreshGroupVector(false);
    Attributes o = (Attributes) getOriginal();
    Attributes c = ra();
    Vector v = new Vector();
    if (withOptions)
    {
      // Each changed option is appended with a leading ", " so it can follow the name argument
      // directly.
      StringBuffer sb = new StringBuffer();
      if (!o.nextDate.equals(c.nextDate))
        sb.append(", next_date => ").append(date(c.nextDate));
      if (!o.interval.equals(c.interval))
        sb.append(", interval => ").append(c.interval.length() > 0 ? lit(c.interval) : "NULL");
      if (o.implicitDestroy != c.implicitDestroy)
        sb.append(", implicit_destroy => ").append(c.implicitDestroy ? "TRUE" : "FALSE");
      if (!o.rollbackSegment.equals(c.rollbackSegment))
        sb.append(", rollback_seg => ").append(c.rollbackSegment.length() > 0 ? lit(c.rollbackSegment) : "NULL");
      if (o.pushDeferred != c.pushDeferred)
        sb.append(", push_deferred_rpc => ").append(c.pushDeferred ? "TRUE" : "FALSE");
      if (o.refreshAfterErrors != c.refreshAfterErrors)
        sb.append(", refresh_after_errors => ").append(c.refreshAfterErrors ? "TRUE" : "FALSE");
      // When no option differs, no CHANGE block is emitted.
      if (sb.length() > 0)
        v.addElement("BEGIN DBMS_REFRESH.CHANGE(name => " + groupName(c) + sb + "); END;");
    }
    if (withSnapshots)
      v.addAll(doSnapshotsVector(false, false, SHOW_SQL));
    return v;
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    return doCreateRefreshGroupVector(false);
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    // Alter emits everything: option changes and member changes.
    return getPlSQLVector(SHOW_SQL);
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    v.addElement(getDropPlSQL());
    return v;
  }
}
