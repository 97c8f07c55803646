/*
 * Models an index as an editable schema object on top of the partitioned-storage base.
 * readDefinition fills the current attributes from one DBA_INDEXES row, then the key columns in
 * order (using expressions for function-based columns), then partitions and locality; the getters
 * check GENERAL_INIT before reading. getCreateSQL builds one CREATE INDEX statement from the
 * current attributes. getAlterSQL compares the original and current attributes to choose between
 * drop-and-create and rename, storage or partition ALTERs, and marks rebuilds ONLINE when
 * setOnlineEnabled allowed it.
 */
package oracle.sysman.vbo.vbos;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbo.vbos.VbosIndexPackage.VbosIndColumn;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An index on a table or cluster: its columns, kind (unique, bitmap, function-based, reverse,
 * compressed), partitioning and storage, read from DBA_INDEXES, DBA_IND_COLUMNS,
 * DBA_IND_EXPRESSIONS and DBA_PART_INDEXES.
 */
public class VbosIndexImpl extends VbosPartitionedStorageImpl
{
  /** The attributes of an index. */
  public static class Attributes extends VbosPartitionedStorageImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public String onSchema = "";
    public String onObject = "";
    /**
     * False for an index on a cluster; getCreateSQL then emits ON CLUSTER with no column list.
     */
    public boolean onTable = true;
    public boolean unique = false;
    public boolean bitmap = false;
    public boolean bitmapJoin = false;
    public boolean functionBased = false;
    public boolean reverse = false;
    /**
     * Number of prefix columns for key compression; 0 means no COMPRESS clause.
     */
    public int compressPrefix = 0;
    /**
     * Set by readDefinition only when the index is partitioned.
     */
    public boolean local = false;
    public VbosIndColumnList columns = new VbosIndColumnList();
    public VbosAnalyzeIndexStats statistics = new VbosAnalyzeIndexStats();
    /** The columns as text, for comparison. */
    public String columnText = "";
  }

  /**
   * Read only by getAlterSQL; getCreateSQL is not affected.
   */
  private boolean m_onlineEnabled = false;

  public VbosIndexImpl()
  {
  }

  /** Whether the rebuilds of the index's ALTERs are done online where the index allows it. */
  public void setOnlineEnabled(boolean online)
  {
    m_onlineEnabled = online;
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "INDEX";
  }

  public VboObject getTieObject()
  {
    return VboTie.newTie(this, VbosIndex.class, new String[] { VbosIndexHelper.id(), VbosSchemaObjectHelper.id(),
                                                                 VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  private Attributes ia()
  {
    return (Attributes) getCurrent();
  }

  /**
   * Reads the attributes of all indexes in a scope at once, keyed by <code>SCHEMA.INDEX</code>.
   */
  public static void initAttributesTableFromDataSource(Hashtable table, VbzuScopeSpec scopeSpec,
                                                       VdbAutoCommitSession session, int initFlags)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    loadAttributesTable(table, scopeSpec, session, initFlags, 4, VbosIndexImpl.class);
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    Attributes a = ia();
    String[] row = queryRow("SELECT " + STORAGE_COLUMNS + ", UNIQUENESS, INDEX_TYPE, TABLE_OWNER, TABLE_NAME, "
                            + "TABLE_TYPE, LEAF_BLOCKS, LAST_ANALYZED, COMPRESSION, PREFIX_LENGTH, JOIN_INDEX "
                            + "FROM SYS.DBA_INDEXES WHERE OWNER = ? AND INDEX_NAME = ?", nameBinds());
    // The storage columns come first in the select, so the index's own columns start at offset
    // STORAGE_COUNT.
    readStorage(row, 0);
    int c = STORAGE_COUNT;
    // INDEX_TYPE; the flags below are substring tests on it, so a type such as FUNCTION-BASED
    // BITMAP sets both bitmap and functionBased.
    String type = str(row[c + 1]);
    a.unique = "UNIQUE".equals(row[c]);
    a.bitmap = type.indexOf("BITMAP") >= 0;
    a.functionBased = type.indexOf("FUNCTION") >= 0;
    // Matches a reverse-key type such as NORMAL/REV.
    a.reverse = type.indexOf("REV") >= 0;
    a.onSchema = str(row[c + 2]);
    a.onObject = str(row[c + 3]);
    // Any TABLE_TYPE other than CLUSTER, including null, counts as a table.
    a.onTable = !"CLUSTER".equals(row[c + 4]);
    // A new statistics object on each read, so an object handed out earlier by getStatistics keeps
    // its values.
    a.statistics = new VbosAnalyzeIndexStats();
    a.statistics.leaf_blocks = str(row[c + 5]);
    a.statistics.last_analyzed = str(row[c + 6]);
    // When COMPRESSION is ENABLED the prefix is at least 1: a PREFIX_LENGTH of 2 gives 2 and one
    // below 1 gives 1. Any other COMPRESSION value gives 0.
    a.compressPrefix = "ENABLED".equals(row[c + 7]) ? Math.max(1, toInt(row[c + 8])) : 0;
    a.bitmapJoin = yes(row[c + 9]);
    // The outer join keeps plain columns, whose expression is null, and ORDER BY keeps the columns
    // in key order.
    String[][] cols = query("SELECT C.COLUMN_NAME, C.COLUMN_POSITION, C.DESCEND, E.COLUMN_EXPRESSION "
                            + "FROM SYS.DBA_IND_COLUMNS C LEFT OUTER JOIN SYS.DBA_IND_EXPRESSIONS E "
                            + "ON E.INDEX_OWNER = C.INDEX_OWNER AND E.INDEX_NAME = C.INDEX_NAME "
                            + "AND E.COLUMN_POSITION = C.COLUMN_POSITION "
                            + "WHERE C.INDEX_OWNER = ? AND C.INDEX_NAME = ? ORDER BY C.COLUMN_POSITION", nameBinds());
    a.columns = new VbosIndColumnList();
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < cols.length; i++)
    {
      VbosIndColumn col = new VbosIndColumn();
      // For a function-based column the expression replaces the column name; a null or empty
      // expression falls back to COLUMN_NAME.
      col.name = cols[i][3] != null && cols[i][3].length() > 0 ? cols[i][3] : str(cols[i][0]);
      col.position = toInt(cols[i][1]);
      col.descending = "DESC".equals(cols[i][2]);
      a.columns.addElement(col);
      // columnText is comma-joined with DESC markers, for example A,B DESC; getAlterSQL compares
      // it to detect a changed key.
      text.append(i > 0 ? "," : "").append(col.name).append(col.descending ? " DESC" : "");
    }
    a.columnText = text.toString();
    // Fills the partition attributes, including the partitioned flag tested next.
    readPartitions("DBA_PART_INDEXES", "INDEX", "DBA_IND_PARTITIONS", "INDEX_OWNER", "INDEX_NAME");
    if (a.partitioned)
    {
      String[][] loc = query("SELECT LOCALITY FROM SYS.DBA_PART_INDEXES WHERE OWNER = ? AND INDEX_NAME = ?", nameBinds());
      // Only the first row's LOCALITY is used; with no row, local stays false.
      a.local = loc.length > 0 && "LOCAL".equals(loc[0][0]);
    }
  }

  // ---- properties ----

  public VbosIndColumnList getIndexColumnList() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().columns;
  }

  public String getOnSchema() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().onSchema;
  }

  public String getOnObject() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().onObject;
  }

  /** Whether the index is on a table (not on a cluster). */
  public boolean isOnTable() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().onTable;
  }

  public boolean isUnique() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().unique;
  }

  public void setUnique(boolean unique) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    ia().unique = unique;
  }

  public boolean isBitmap() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().bitmap;
  }

  public boolean isBitmapJoinIndex() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().bitmapJoin;
  }

  public boolean isFunctionBased() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().functionBased;
  }

  public boolean isLocalIndex() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().local;
  }

  public VbosAnalyzeIndexStats getStatistics() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ia().statistics;
  }

  /**
   * Whether the index can be rebuilt online: a B-tree index on a table, in a database of 8.1
   * or later.
   */
  public boolean canRebuildOnline() throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    checkInit(GENERAL_INIT);
    // Short-circuits, so a bitmap index or an index on a cluster returns false without querying
    // the database version.
    return ia().onTable && !ia().bitmap && compareDBVersionTo("8.1") >= 0;
  }

  /**
   * The storage parameters the index's database takes: the classic ones always, key
   * compression (KEY_COMPRESSION) from 8.1 on (not when the version cannot be read).
   */
  public int availStorageParams()
  {
    // This starting value is returned unchanged when the version check cannot run or fails.
    int params = 0x3FFF;
    try
    {
      // Without a session the version is not queried and KEY_COMPRESSION is left out.
      if (getSession() != null && compareDBVersionTo("8.1") >= 0)
        params |= KEY_COMPRESSION;
    }
    catch (VdbSQLException e)
    {
      // A failed version query is traced and not propagated; the result then lacks
      // KEY_COMPRESSION.
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.stackTrace(e);
    }
    return params;
  }

  // ---- comparison ----

  protected Object[][] getDiffAttributes()
  {
    // Appends the index fields to the inherited diff entries; columnText stands for the whole
    // column list, so a reorder or a DESC change counts as a difference.
    return join(super.getDiffAttributes(), new Object[][] {
      diff("onSchema", VbzuDiffAttribute.ON_SCHEMA, 4),
      diff("onObject", VbzuDiffAttribute.ON_OBJECT, 0),
      diff("unique", VbzuDiffAttribute.UNIQUE, 0),
      diff("bitmap", VbzuDiffAttribute.BITMAP, 0),
      diff("reverse", VbzuDiffAttribute.REVERSE, 0),
      diff("compressPrefix", VbzuDiffAttribute.KEY_COMPRESSION_PREFIX, 1),
      diff("local", VbzuDiffAttribute.LOCAL_PARTITION, 0),
      diff("columnText", VbzuDiffAttribute.COLUMN_NAME, 0) });
  }

  // ---- SQL ----

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = ia();
    StringBuffer sb = new StringBuffer("CREATE ");
    if (a.unique)
      sb.append("UNIQUE ");
    if (a.bitmap)
      sb.append("BITMAP ");
    sb.append("INDEX ").append(qualified()).append(" ON ");
    if (!a.onTable)
      sb.append("CLUSTER ").append(quote(a.onSchema, a.onObject));
    else
    {
      sb.append(quote(a.onSchema, a.onObject)).append(" (");
      for (int i = 0; i < a.columns.size(); i++)
      {
        VbosIndColumn col = (VbosIndColumn) a.columns.elementAt(i);
        // A name containing a parenthesis or a space is taken as an expression and emitted raw,
        // while other names are quoted; for example, UPPER(NAME) stays as written and NAME is
        // quoted.
        boolean expr = col.name.indexOf('(') >= 0 || col.name.indexOf(' ') >= 0;
        sb.append(i > 0 ? ", " : "").append(expr ? col.name : quote(col.name)).append(col.descending ? " DESC" : "");
      }
      sb.append(')');
    }
    // A newline, then the storage clause with its surrounding whitespace trimmed.
    sb.append('\n').append(asmStorageClause().trim());
    if (a.reverse)
      sb.append(" REVERSE");
    if (a.compressPrefix > 0)
      sb.append(" COMPRESS ").append(a.compressPrefix);
    // A local partitioned index gets only the LOCAL keyword; in every other case partitionClause
    // supplies whatever partition clause applies.
    if (a.partitioned && a.local)
      sb.append("\nLOCAL");
    else
      sb.append(partitionClause());
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  /**
   * The ALTERs from the original to the current index: a rename, changed parameters, and a
   * rebuild for a new tablespace or extent sizes; a change of columns or kind re-creates it.
   */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Attributes o = (Attributes) getOriginal();
    Attributes c = ia();
    // A difference in any of these fields is not expressed as an ALTER: the original index is
    // dropped by its original name and created again from the current attributes.
    if (!o.columnText.equals(c.columnText) || o.unique != c.unique || o.bitmap != c.bitmap || o.reverse != c.reverse
        || !equalStrings(o.onObject, c.onObject) || o.local != c.local)
    {
      Vector v = new Vector();
      v.addElement("DROP INDEX " + quote(o.schema, o.objectName));
      v.addAll(getCreateSQL());
      return v;
    }
    Vector v = new Vector();
    // A rename is issued only when the original had a name; it comes first, so the statements that
    // follow already apply to the new name.
    if (!equalStrings(o.objectName, c.objectName) && o.objectName.length() > 0)
      v.addElement("ALTER INDEX " + quote(o.schema, o.objectName) + " RENAME TO " + quote(c.objectName));
    // qualified() names the current index, so it matches the name after any rename.
    String alter = "ALTER INDEX " + qualified();
    v.addAll(getStorageAlterSQL(alter, "REBUILD"));
    v.addAll(getPartitionAlterSQL(alter, "REBUILD"));
    // ONLINE is appended to every statement containing " REBUILD", including partition rebuilds,
    // but only for a B-tree index on a table; for example, ALTER INDEX X REBUILD TABLESPACE T ends
    // up with ONLINE at its end.
    if (m_onlineEnabled && c.onTable && !c.bitmap)
      for (int i = 0; i < v.size(); i++)
        if (((String) v.elementAt(i)).indexOf(" REBUILD") > 0)
          v.setElementAt(v.elementAt(i) + " ONLINE", i);
    return v;
  }
}
