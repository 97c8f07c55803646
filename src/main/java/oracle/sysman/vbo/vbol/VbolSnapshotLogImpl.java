/*
 * Reads a snapshot log's recording options, log table storage and filter columns, keyed by master
 * table, and turns them into CREATE, ALTER ... ADD or DROP statements. readDefinition fills the
 * current Attributes, and with() renders the WITH list that getCreateSQL and getAlterSQL share.
 * getAlterSQL compares the original and current attributes. When the current state only adds
 * recording options or columns, it emits one ALTER ... ADD; otherwise it drops the log by its
 * original master and creates it again.
 */
package oracle.sysman.vbo.vbol;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbol.VbolSnapshotLogPackage.VbolColumn;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A snapshot log on a master table: what it records (primary key, row ids, filter columns) and
 * where its table is stored, read from DBA_SNAPSHOT_LOGS, DBA_SNAPSHOT_LOG_FILTER_COLS and
 * DBA_TABLES. Its object name is that of the master table.
 */
public class VbolSnapshotLogImpl extends VbolSchemaObjectImpl
{
  /** The attributes of a snapshot log. */
  public static class Attributes extends oracle.sysman.vbo.vbos.VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Name of the log table. It is used here only to look up its tablespace.
     */
    public String logTable = "";
    public boolean primaryKey = true;
    public boolean rowids = false;
    public String tablespace = "";
    /**
     * Filter column names, sorted as read. getFilterColumns returns them wrapped in new VbolColumn
     * objects.
     */
    public String[] filterColumns = new String[0];
  }

  public VbolSnapshotLogImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "SNAPSHOT LOG";
  }

  private Attributes la()
  {
    return (Attributes) getCurrent();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[] r = queryRow("SELECT LOG_TABLE, PRIMARY_KEY, ROWIDS FROM SYS.DBA_SNAPSHOT_LOGS WHERE LOG_OWNER = ? "
                          + "AND MASTER = ?", nameBinds());
    Attributes a = la();
    a.logTable = str(r[0]);
    a.primaryKey = yes(r[1]);
    a.rowids = yes(r[2]);
    String[][] ts = query("SELECT TABLESPACE_NAME FROM SYS.DBA_TABLES WHERE OWNER = ? AND TABLE_NAME = ?",
                          new String[] { a.schema, a.logTable });
    // Tablespace of the log table; it stays empty when DBA_TABLES has no row, and then no
    // TABLESPACE clause is written.
    a.tablespace = ts.length > 0 ? str(ts[0][0]) : "";
    String[][] cols = query("SELECT COLUMN_NAME FROM SYS.DBA_SNAPSHOT_LOG_FILTER_COLS WHERE OWNER = ? AND NAME = ? "
                            + "ORDER BY COLUMN_NAME", nameBinds());
    a.filterColumns = new String[cols.length];
    for (int i = 0; i < cols.length; i++)
      a.filterColumns[i] = cols[i][0];
  }

  public String getMasterTable() throws VboInsufficientInitException
  {
    return la().objectName;
  }

  public String getOriginalMasterTable() throws VboInsufficientInitException
  {
    return ((Attributes) getOriginal()).objectName;
  }

  public boolean getPrimaryKey() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return la().primaryKey;
  }

  public String getTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return la().tablespace;
  }

  public VbolColumn[] getFilterColumns() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // Builds fresh VbolColumn objects on every call, so changing them does not touch the
    // attributes.
    VbolColumn[] c = new VbolColumn[la().filterColumns.length];
    for (int i = 0; i < c.length; i++)
    {
      c[i] = new VbolColumn();
      c[i].name = la().filterColumns[i];
    }
    return c;
  }

  /** Drops a filter column from the current state. */
  public void removeFilterColumn(String name) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    java.util.List cols = new java.util.ArrayList(java.util.Arrays.asList(la().filterColumns));
    // List.remove(Object) drops only the first equal entry; a name that is not present leaves the
    // columns unchanged. The match is exact and case-sensitive.
    cols.remove(name);
    la().filterColumns = (String[]) cols.toArray(new String[cols.size()]);
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("primaryKey", VbzuDiffAttribute.PK_SNAPSHOT, 0),
      diff("rowids", VbzuDiffAttribute.ROWID_SNAPSHOT, 0),
      diff("tablespace", VbzuDiffAttribute.TABLESPACE, 2),
      diff("filterColumns", VbzuDiffAttribute.COLUMN_NAME, 0) };
  }

  /**
   * Builds the WITH list. For example, primary key and row ids with column A give " WITH PRIMARY
   * KEY, ROWID (A quoted)". When nothing is set, it returns an empty string.
   */
  private String with(Attributes a, String[] cols)
  {
    StringBuffer sb = new StringBuffer();
    if (a.primaryKey)
      sb.append("PRIMARY KEY");
    if (a.rowids)
      sb.append(sb.length() > 0 ? ", " : "").append("ROWID");
    if (cols.length > 0)
    {
      sb.append(sb.length() > 0 ? " " : "").append('(');
      for (int i = 0; i < cols.length; i++)
        sb.append(i > 0 ? ", " : "").append(quote(cols[i]));
      sb.append(')');
    }
    return sb.length() > 0 ? " WITH " + sb : "";
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = la();
    StringBuffer sb = new StringBuffer("CREATE SNAPSHOT LOG ON ").append(qualified());
    if (!getIgnoreTablespaceInCompareAndCreateSQL() && a.tablespace.length() > 0)
      sb.append(" TABLESPACE ").append(quote(a.tablespace));
    sb.append(with(a, a.filterColumns));
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  /**
   * What the log records can only be added to: ALTER ... ADD for the new primary key, row ids
   * or columns; anything else re-creates the log.
   */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Attributes o = (Attributes) getOriginal();
    Attributes c = la();
    Vector v = new Vector();
    java.util.List oc = java.util.Arrays.asList(o.filterColumns);
    java.util.List cc = java.util.Arrays.asList(c.filterColumns);
    // Only additions are allowed: no option switched off, every old column kept, the same master,
    // and the same tablespace unless tablespaces are ignored.
    boolean onlyAdds = (!o.primaryKey || c.primaryKey) && (!o.rowids || c.rowids) && cc.containsAll(oc)
      && o.objectName.equals(c.objectName)
      && (getIgnoreTablespaceInCompareAndCreateSQL() || o.tablespace.equals(c.tablespace));
    if (!onlyAdds)
    {
      // Drops by the original master, so a changed master drops the old log before the new one is
      // created.
      v.addElement("DROP SNAPSHOT LOG ON " + quote(o.schema, o.objectName));
      v.addAll(getCreateSQL());
      return v;
    }
    Vector added = new Vector(cc);
    added.removeAll(oc);
    // A fresh Attributes defaults to primaryKey true, so both flags are set explicitly to what was
    // newly added.
    Attributes adds = new Attributes();
    adds.primaryKey = c.primaryKey && !o.primaryKey;
    adds.rowids = c.rowids && !o.rowids;
    String w = with(adds, (String[]) added.toArray(new String[added.size()]));
    if (w.length() > 0)
      v.addElement("ALTER SNAPSHOT LOG ON " + qualified() + " ADD" + w.substring(" WITH".length()));
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // Drops by the current master name.
    v.addElement("DROP SNAPSHOT LOG ON " + qualified());
    return v;
  }
}
