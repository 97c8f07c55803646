/*
 * Loads a trigger's definition from the data dictionary into an Attributes object and turns that
 * object back into DDL. readDefinition fills the current attributes from one DBA_TRIGGERS row and
 * the trigger's DBA_TRIGGER_COLS rows. The getters return those attributes once checkInit has
 * passed. getCreateSQL rebuilds a CREATE OR REPLACE TRIGGER statement from them. getAlterSQL
 * compares the original attributes with the current ones and either writes a bare ENABLE or
 * DISABLE or re-creates the whole trigger.
 */
package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosTriggerPackage.VbosTriOnUpdColumn;
import oracle.sysman.vbz.vbzu.VbzuBfrOrAftrDiffValue;
import oracle.sysman.vbz.vbzu.VbzuColumnListDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A trigger: when it fires (before, after or instead of which events, on which object, for
 * each row or statement, under which condition), the columns whose update fires it, and its
 * body, read from DBA_TRIGGERS and DBA_TRIGGER_COLS.
 */
public class VbosTriggerImpl extends VbosSchemaObjectImpl
{
  /**
   * Timing codes that getCreateSQL compares with timing.getWhen() to pick the BEFORE, AFTER or
   * INSTEAD OF keyword.
   */
  public static final int BEFORE = 1;
  public static final int AFTER = 2;
  public static final int INSTEAD_OF = 3;

  /** The attributes of a trigger. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * readDefinition sets this from the start of TRIGGER_TYPE; until then it is BEFORE.
     */
    public VbzuBfrOrAftrDiffValue timing = VbzuBfrOrAftrDiffValue.BEFORE;
    public boolean forEachRow = false;
    /**
     * The TRIGGERING_EVENT text, such as INSERT OR UPDATE; getCreateSQL puts the OF column list
     * after its first UPDATE.
     */
    public String events = "";
    /** TABLE, VIEW, SCHEMA or DATABASE. */
    public String onType = "TABLE";
    public String onSchema = "";
    public String onTable = "";
    /**
     * Empty when the dictionary holds the default REFERENCING NEW AS NEW OLD AS OLD, so no clause
     * is written for it.
     */
    public String referencing = "";
    public String when = "";
    public boolean enabled = true;
    public String body = "";
    /**
     * Every column that DBA_TRIGGER_COLS lists for the trigger, in name order, including those
     * whose update does not fire it.
     */
    public VbosTriOnUpdColumn[] updColumns = new VbosTriOnUpdColumn[0];
    /** The names of the columns whose update fires the trigger. */
    public VbzuColumnListDiffValue updColumnList = new VbzuColumnListDiffValue();
  }

  public VbosTriggerImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "TRIGGER";
  }

  /**
   * The cast expects the current attributes to be this class's Attributes, which newAttributes
   * creates.
   */
  private Attributes tr()
  {
    return (Attributes) getCurrent();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[] r = queryRow("SELECT TRIGGER_TYPE, TRIGGERING_EVENT, TABLE_OWNER, TABLE_NAME, BASE_OBJECT_TYPE, "
                          + "REFERENCING_NAMES, WHEN_CLAUSE, STATUS, TRIGGER_BODY FROM SYS.DBA_TRIGGERS "
                          + "WHERE OWNER = ? AND TRIGGER_NAME = ?", nameBinds());
    Attributes a = tr();
    String type = str(r[0]).toUpperCase();
    // A TRIGGER_TYPE such as BEFORE EACH ROW gives BEFORE with forEachRow true, and AFTER
    // STATEMENT gives AFTER with forEachRow false; any text that starts with neither is taken as
    // INSTEAD OF.
    a.timing = type.startsWith("BEFORE") ? VbzuBfrOrAftrDiffValue.BEFORE
      : type.startsWith("AFTER") ? VbzuBfrOrAftrDiffValue.AFTER : VbzuBfrOrAftrDiffValue.INSTEAD_OF;
    a.forEachRow = type.indexOf("EACH ROW") >= 0;
    a.events = str(r[1]).trim();
    a.onSchema = str(r[2]);
    a.onTable = str(r[3]);
    String base = str(r[4]).trim();
    // An empty BASE_OBJECT_TYPE is treated as TABLE.
    a.onType = base.length() == 0 ? "TABLE" : base;
    a.referencing = str(r[5]).trim();
    // Dropping the default clause keeps getCreateSQL from writing it out.
    if (a.referencing.equals("REFERENCING NEW AS NEW OLD AS OLD"))
      a.referencing = "";
    a.when = str(r[6]).trim();
    // Only the exact value DISABLED marks the trigger as disabled; any other status, null
    // included, leaves it enabled.
    a.enabled = !"DISABLED".equals(r[7]);
    a.body = str(r[8]);
    String[][] cols = query("SELECT COLUMN_NAME, COLUMN_LIST FROM SYS.DBA_TRIGGER_COLS WHERE TRIGGER_OWNER = ? "
                            + "AND TRIGGER_NAME = ? ORDER BY COLUMN_NAME", nameBinds());
    // Both lists are rebuilt rather than added to, so reading again does not repeat columns;
    // updColumnList gets only the columns whose COLUMN_LIST is YES, in name order.
    a.updColumns = new VbosTriOnUpdColumn[cols.length];
    a.updColumnList = new VbzuColumnListDiffValue();
    for (int i = 0; i < cols.length; i++)
    {
      a.updColumns[i] = new VbosTriOnUpdColumn();
      a.updColumns[i].name = str(cols[i][0]);
      a.updColumns[i].fireTrigger = "YES".equals(cols[i][1]);
      if (a.updColumns[i].fireTrigger)
        a.updColumnList.addEntry(a.updColumns[i].name);
    }
  }

  // ---- properties ----

  /** BEFORE (1), AFTER (2) or INSTEAD_OF (3). */
  public int getBeforeAfterInsteadof() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return tr().timing.getWhen();
  }

  /** The kind of object the trigger is on: TABLE, VIEW, SCHEMA or DATABASE. */
  public String getObjectType() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return tr().onType;
  }

  public String getOnSchema() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return tr().onSchema;
  }

  public String getOnTable() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return tr().onTable;
  }

  public VbosTriOnUpdColumn[] getOnUpdColumns() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return tr().updColumns;
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("timing", VbzuDiffAttribute.TIME, 0),
      diff("forEachRow", VbzuDiffAttribute.FOR_EACH_ROW, 0),
      diff("events", VbzuDiffAttribute.TRIGGER_EVENT, 0),
      diff("onType", VbzuDiffAttribute.OBJECT_TYPE, 0),
      diff("onSchema", VbzuDiffAttribute.ON_SCHEMA, 4),
      diff("onTable", VbzuDiffAttribute.ON_TABLE, 0),
      diff("referencing", VbzuDiffAttribute.NEW_REF, 0),
      diff("when", VbzuDiffAttribute.WHEN_CONDITION, 5),
      diff("enabled", VbzuDiffAttribute.ENABLED, 0),
      diff("body", VbzuDiffAttribute.BODY, 5),
      diff("updColumnList", VbzuDiffAttribute.UPD_COL_LIST, 0) };
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = tr();
    StringBuffer sb = new StringBuffer("CREATE OR REPLACE TRIGGER ").append(qualified()).append('\n');
    int when = a.timing.getWhen();
    // Any timing other than BEFORE or AFTER writes INSTEAD OF.
    sb.append(when == BEFORE ? "BEFORE " : when == AFTER ? "AFTER " : "INSTEAD OF ");
    String events = a.events;
    String[] cols = a.updColumnList.getEntries();
    // With columns A and B and the events INSERT OR UPDATE, the text becomes INSERT OR UPDATE OF
    // followed by the quoted A and B; only the first UPDATE gets the list.
    if (cols.length > 0)
    {
      StringBuffer of = new StringBuffer(" OF ");
      for (int i = 0; i < cols.length; i++)
        of.append(i > 0 ? ", " : "").append(quote(cols[i]));
      events = events.replaceFirst("UPDATE", "UPDATE" + of);
    }
    sb.append(events).append("\nON ");
    // SCHEMA triggers name only the schema and DATABASE triggers name no object; TABLE and VIEW
    // triggers name the qualified object.
    if (a.onType.equals("SCHEMA"))
      sb.append(quote(a.onSchema)).append(".SCHEMA");
    else if (a.onType.equals("DATABASE"))
      sb.append("DATABASE");
    else
      sb.append(quote(a.onSchema, a.onTable));
    if (a.referencing.length() > 0)
      sb.append('\n').append(a.referencing);
    if (a.forEachRow)
      sb.append("\nFOR EACH ROW");
    if (a.when.length() > 0)
      sb.append("\nWHEN (").append(a.when).append(')');
    // The body follows on its own line, as it was read from TRIGGER_BODY.
    sb.append('\n').append(a.body);
    Vector v = new Vector(2);
    v.addElement(sb.toString());
    // CREATE OR REPLACE leaves a trigger enabled, so a disabled trigger needs this second
    // statement.
    if (!a.enabled)
      v.addElement("ALTER TRIGGER " + qualified() + " DISABLE");
    return v;
  }

  /** Only the state changed: ENABLE or DISABLE; else the trigger is replaced. */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Attributes o = (Attributes) getOriginal();
    Attributes c = tr();
    // True only when the enabled flag is the one difference across every compared field; the
    // column lists are compared by their string forms.
    boolean onlyState = o.enabled != c.enabled && o.body.equals(c.body) && o.events.equals(c.events)
      && o.timing.getWhen() == c.timing.getWhen() && o.when.equals(c.when)
      && o.updColumnList.toString().equals(c.updColumnList.toString())
      && o.forEachRow == c.forEachRow && o.referencing.equals(c.referencing) && o.onType.equals(c.onType)
      && o.onSchema.equals(c.onSchema) && o.onTable.equals(c.onTable);
    if (onlyState)
    {
      Vector v = new Vector(1);
      v.addElement("ALTER TRIGGER " + qualified() + (c.enabled ? " ENABLE" : " DISABLE"));
      return v;
    }
    // Any other change re-creates the whole trigger, and the new statements also carry the new
    // state; an unmodified trigger yields no statement.
    return isModified() ? getCreateSQL() : new Vector(0);
  }
}
