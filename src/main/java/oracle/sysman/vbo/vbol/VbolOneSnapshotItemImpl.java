/*
 * Loads a snapshot's definition from the data dictionary into an Attributes object and turns that
 * state back into DDL. readDefinition fills the current attributes from one DBA_SNAPSHOTS row,
 * then runs three more lookups keyed by the snapshot's container table and its refresh group. The
 * getters return those fields once checkInit confirms the general part was read. getCreateSQL
 * builds one CREATE SNAPSHOT statement and shares refreshClause with getAlterSQL. getAlterSQL
 * compares the original and current attribute objects and either alters only the refresh clause or
 * drops the snapshot and re-creates it.
 */
package oracle.sysman.vbo.vbol;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A snapshot (materialized view): its query and master, refresh method and times, refresh group,
 * rollback segments and storage, read from DBA_SNAPSHOTS, DBA_TABLES and DBA_INDEXES.
 */
public class VbolOneSnapshotItemImpl extends VbolSchemaObjectImpl
{
  /** The attributes of a snapshot. */
  public static class Attributes extends oracle.sysman.vbo.vbos.VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Defining query text. readDefinition stores it trimmed, and getCreateSQL places it verbatim
     * after AS.
     */
    public String query = "";
    public String masterOwner = "";
    public String masterTable = "";
    /**
     * Database link of the master, stored without its leading @.
     */
    public String linkName = "";
    /** FAST, COMPLETE or FORCE. */
    public String refreshType = "FORCE";
    /**
     * True unless the dictionary refresh method is exactly ROWID. It chooses between WITH PRIMARY
     * KEY and WITH ROWID in the refresh clause.
     */
    public boolean primaryKey = true;
    public boolean updateable = false;
    /**
     * Start time as text in the YYYY-MM-DD HH24:MI:SS mask, the same mask refreshClause passes to
     * TO_DATE. When empty, START WITH is left out.
     */
    public String startDate = "";
    /**
     * Next refresh expression, copied unquoted after NEXT. When empty, NEXT is left out.
     */
    public String nextDate = "";
    public String refreshGroup = "";
    public String masterRollbackSegment = "";
    /**
     * Rollback segment of the refresh group in DBA_REFRESH whose name equals refreshGroup.
     */
    public String localRollbackSegment = "";
    public String tablespace = "";
    public String indexTablespace = "";
  }

  public VbolOneSnapshotItemImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "SNAPSHOT";
  }

  /**
   * Casts getCurrent, so every read and write made through it acts on the current state, never on
   * the original one.
   */
  private Attributes sa()
  {
    return (Attributes) getCurrent();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[] r = queryRow("SELECT QUERY, MASTER_OWNER, MASTER, MASTER_LINK, TYPE, REFRESH_METHOD, UPDATABLE, "
                          + "TO_CHAR(START_WITH, 'YYYY-MM-DD HH24:MI:SS'), "
                          + "NEXT, REFRESH_GROUP, MASTER_ROLLBACK_SEG, TABLE_NAME FROM SYS.DBA_SNAPSHOTS "
                          + "WHERE OWNER = ? AND NAME = ?", nameBinds());
    Attributes a = sa();
    a.query = str(r[0]).trim();
    a.masterOwner = str(r[1]);
    a.masterTable = str(r[2]);
    // Strips one leading @ from the link, so "@SRC" becomes "SRC"; a value without @ is kept as it
    // is.
    a.linkName = str(r[3]).startsWith("@") ? str(r[3]).substring(1) : str(r[3]);
    // A null or empty TYPE falls back to FORCE, the same value as the field's default.
    a.refreshType = r[4] == null || r[4].length() == 0 ? "FORCE" : r[4];
    // Only the exact text ROWID turns primaryKey off; null or any other method leaves it true.
    a.primaryKey = !"ROWID".equals(r[5]);
    a.updateable = yes(r[6]);
    a.startDate = str(r[7]);
    a.nextDate = str(r[8]);
    a.refreshGroup = str(r[9]);
    a.masterRollbackSegment = str(r[10]);
    // The container table from TABLE_NAME, or the snapshot's own name when that column is null.
    // Both tablespace lookups below use it.
    String table = r[11] == null ? a.objectName : r[11];
    String[][] ts = query("SELECT TABLESPACE_NAME FROM SYS.DBA_TABLES WHERE OWNER = ? AND TABLE_NAME = ?",
                          new String[] { a.schema, table });
    // When DBA_TABLES has no row, the tablespace stays empty and getCreateSQL writes no TABLESPACE
    // clause.
    a.tablespace = ts.length > 0 ? str(ts[0][0]) : "";
    String[][] its = query("SELECT TABLESPACE_NAME FROM SYS.DBA_INDEXES WHERE TABLE_OWNER = ? AND TABLE_NAME = ?",
                           new String[] { a.schema, table });
    // Only the first index row is used, so if the table has several indexes, one of their
    // tablespaces stands for all of them.
    a.indexTablespace = its.length > 0 ? str(its[0][0]) : "";
    // The local segment is looked up by the refresh group name just read, in the snapshot's own
    // schema. When no row matches, it stays empty.
    String[][] rbs = query("SELECT ROLLBACK_SEG FROM SYS.DBA_REFRESH WHERE ROWNER = ? AND RNAME = ?",
                           new String[] { a.schema, a.refreshGroup });
    a.localRollbackSegment = rbs.length > 0 ? str(rbs[0][0]) : "";
  }

  public String getMasterOwner() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().masterOwner;
  }

  public String getMasterTable() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().masterTable;
  }

  public String getLinkName() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().linkName;
  }

  public String getRefreshType() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().refreshType;
  }

  public boolean getUpdateable() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().updateable;
  }

  public String getStartDate() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().startDate;
  }

  public String getNextDate() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().nextDate;
  }

  public String getRefreshGroup() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().refreshGroup;
  }

  public String getMasterRollbackSegment() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().masterRollbackSegment;
  }

  public String getLocalRollbackSegment() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().localRollbackSegment;
  }

  public String getTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().tablespace;
  }

  public String getIndexTableSpace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().indexTablespace;
  }

  /**
   * The first element of each entry names a field of Attributes. masterOwner, masterTable,
   * linkName and refreshGroup are not listed here.
   */
  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("query", VbzuDiffAttribute.QUERY_TEXT, 5),
      diff("refreshType", VbzuDiffAttribute.REFRESH_TYPE, 0),
      diff("primaryKey", VbzuDiffAttribute.PK_SNAPSHOT, 0),
      diff("updateable", VbzuDiffAttribute.UPDATEABLE, 0),
      diff("startDate", VbzuDiffAttribute.START_DATE, 0),
      diff("nextDate", VbzuDiffAttribute.NEXT_DATE, 0),
      diff("masterRollbackSegment", VbzuDiffAttribute.SNAPSHOT_MASTER_RBS, 0),
      diff("localRollbackSegment", VbzuDiffAttribute.SNAPSHOT_LOCAL_RBS, 0),
      diff("tablespace", VbzuDiffAttribute.TABLESPACE, 2),
      diff("indexTablespace", VbzuDiffAttribute.SNAPSHOT_INDEX_TS, 2) };
  }

  /**
   * Builds the REFRESH clause in a fixed order: type, START WITH, NEXT, key kind, then rollback
   * segments. For example, FAST with next "SYSDATE+1", a primary key and no segments gives "
   * REFRESH FAST NEXT SYSDATE+1 WITH PRIMARY KEY".
   */
  private String refreshClause(Attributes a)
  {
    StringBuffer sb = new StringBuffer(" REFRESH ").append(a.refreshType);
    if (a.startDate.length() > 0)
      sb.append(" START WITH TO_DATE('").append(a.startDate).append("', 'YYYY-MM-DD HH24:MI:SS')");
    if (a.nextDate.length() > 0)
      sb.append(" NEXT ").append(a.nextDate);
    sb.append(a.primaryKey ? " WITH PRIMARY KEY" : " WITH ROWID");
    if (a.masterRollbackSegment.length() > 0)
      sb.append(" USING MASTER ROLLBACK SEGMENT ").append(quote(a.masterRollbackSegment));
    if (a.localRollbackSegment.length() > 0)
      sb.append(a.masterRollbackSegment.length() > 0 ? " LOCAL ROLLBACK SEGMENT " : " USING LOCAL ROLLBACK SEGMENT ")
        .append(quote(a.localRollbackSegment));
    return sb.toString();
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = sa();
    StringBuffer sb = new StringBuffer("CREATE SNAPSHOT ").append(qualified());
    // When the ignore flag is set, both the table and the index tablespace clauses are dropped,
    // even if they have values.
    boolean ts = !getIgnoreTablespaceInCompareAndCreateSQL();
    if (ts && a.tablespace.length() > 0)
      sb.append(" TABLESPACE ").append(quote(a.tablespace));
    if (ts && a.indexTablespace.length() > 0)
      sb.append(" USING INDEX TABLESPACE ").append(quote(a.indexTablespace));
    sb.append(refreshClause(a));
    if (a.updateable)
      sb.append(" FOR UPDATE");
    // The query goes on its own line after AS, so any line breaks inside the query text stay as
    // they were.
    sb.append(" AS\n").append(a.query);
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  /** A new refresh clause is altered; a new query or storage re-creates the snapshot. */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Attributes o = (Attributes) getOriginal();
    Attributes c = sa();
    Vector v = new Vector();
    // A different query, update mode, either tablespace or name cannot be handled by ALTER here.
    // Any of them leads to a drop followed by a full create.
    if (!o.query.equals(c.query) || o.updateable != c.updateable || !o.tablespace.equals(c.tablespace)
        || !o.indexTablespace.equals(c.indexTablespace) || !o.objectName.equals(c.objectName))
    {
      // The drop uses the original schema and name, so a renamed snapshot loses its old object
      // before it is created under the new name.
      v.addElement("DROP SNAPSHOT " + quote(o.schema, o.objectName));
      v.addAll(getCreateSQL());
      return v;
    }
    // Compares the two rendered clauses as whole strings. Any difference in type, times, key kind
    // or segments gives one ALTER carrying the entire current clause. Equal clauses leave the
    // vector empty.
    String or = refreshClause(o);
    String cr = refreshClause(c);
    if (!or.equals(cr))
      v.addElement("ALTER SNAPSHOT " + qualified() + cr);
    return v;
  }
}
