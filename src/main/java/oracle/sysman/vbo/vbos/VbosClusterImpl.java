/*
 * Reads a cluster's storage, kind, size and key columns from the dictionary and generates CREATE,
 * ALTER and DROP CLUSTER statements from them. readDefinition fills the current Attributes and
 * reuses the storage reading of VbosStorageImpl for the leading columns of the DBA_CLUSTERS row.
 * The key columns come from DBA_TAB_COLUMNS, ordered by position. compare adds key-column
 * differences on type and position, unless setColumnsCompareFlag has set the flag to 0.
 * getAlterSQL leaves everything to the base class's storage alter, so only the CREATE statement
 * carries the columns, kind, size and hash settings.
 */
package oracle.sysman.vbo.vbos;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbo.vbos.VbosClusterPackage.VbosClusterColumn;
import oracle.sysman.vbz.vbzu.VbzuDatatypeDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxDatatypeConstants;

/**
 * A cluster: its key columns, kind (index or hash, with the hash keys and function) and storage,
 * read from DBA_CLUSTERS and DBA_CLU_COLUMNS.
 */
public class VbosClusterImpl extends VbosStorageImpl
{
  /** The key columns of a cluster in order. */
  public static class ColumnList extends Vector
  {
    static final long serialVersionUID = 1L;

    /** The position in the list of the column of that name, or -1. */
    public int indexOfName(String name)
    {
      for (int i = 0; i < size(); i++)
        if (((VbosClusterColumn) elementAt(i)).name.equals(name))
          return i;
      return -1;
    }
  }

  /** The attributes of a cluster. */
  public static class Attributes extends VbosStorageImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Key columns whose ordinals are renumbered from 1 during the read.
     */
    public ColumnList columns = new ColumnList();
    /**
     * True unless CLUSTER_TYPE is HASH; a null type also counts as an index cluster.
     */
    public boolean indexCluster = true;
    public int hashKeys = 0;
    public String hashExpression = "";
    public int size = 0;
  }

  /**
   * Any value other than 0, including the default 1, makes compare diff the key columns.
   */
  private short m_columnsCompareFlag = 1;

  public VbosClusterImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "CLUSTER";
  }

  public VboObject getTieObject()
  {
    // The repository ids are listed from the cluster interface down to its bases.
    return VboTie.newTie(this, VbosCluster.class, new String[] { VbosClusterHelper.id(), VbosSchemaObjectHelper.id(),
                                                                   VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  private Attributes ca()
  {
    return (Attributes) getCurrent();
  }

  protected boolean hasPctUsed()
  {
    return true;
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    Attributes a = ca();
    // a cluster has no logging attribute of its own: the LOGGING column is left empty
    String[] row = queryRow("SELECT " + STORAGE_COLUMNS.replace("LOGGING", "NULL")
                            + ", PCT_USED, CLUSTER_TYPE, HASHKEYS, KEY_SIZE "
                            + "FROM SYS.DBA_CLUSTERS WHERE OWNER = ? AND CLUSTER_NAME = ?", nameBinds());
    // The storage columns take the first STORAGE_COUNT positions. The cluster columns follow from
    // that offset: PCT_USED at c, CLUSTER_TYPE at c+1, HASHKEYS at c+2 and KEY_SIZE at c+3.
    readStorage(row, 0);
    int c = STORAGE_COUNT;
    a.pctUsed = toInt(row[c]);
    a.indexCluster = !"HASH".equals(row[c + 1]);
    a.hashKeys = toInt(row[c + 2]);
    a.size = toInt(row[c + 3]);
    String[][] expr = query("SELECT HASH_EXPRESSION FROM SYS.DBA_CLUSTER_HASH_EXPRESSIONS WHERE OWNER = ? "
                            + "AND CLUSTER_NAME = ?", nameBinds());
    // Only the first expression row is used. With no row, the expression stays empty and CREATE
    // writes no HASH IS clause.
    a.hashExpression = expr.length > 0 ? str(expr[0][0]) : "";
    // DBA_TAB_COLUMNS also lists the key columns of the cluster itself, whether or not tables are stored in it
    String[][] cols = query("SELECT C.COLUMN_NAME, C.DATA_TYPE, C.DATA_LENGTH, C.DATA_PRECISION, C.COLUMN_ID, "
                            + "C.CHAR_USED FROM SYS.DBA_TAB_COLUMNS C "
                            + "WHERE C.OWNER = ? AND C.TABLE_NAME = ? ORDER BY C.COLUMN_ID", nameBinds());
    a.columns = new ColumnList();
    for (int i = 0; i < cols.length; i++)
    {
      // Skips any repeated name and keeps the first one by COLUMN_ID.
      if (a.columns.indexOfName(str(cols[i][0])) >= 0)
        continue;
      // The ordinal is the column's position in the de-duplicated list, not its COLUMN_ID: IDs 1
      // and 3 give ordinals 1 and 2. The length unit is CHAR when CHAR_USED is C, and BYTE
      // otherwise.
      a.columns.addElement(new VbosClusterColumn(str(cols[i][0]), str(cols[i][1]), (short) toInt(cols[i][2]),
                                                 (short) toInt(cols[i][3]), (short) (a.columns.size() + 1),
                                                 "C".equals(cols[i][5]) ? "CHAR" : "BYTE"));
    }
  }

  // ---- properties ----

  public Vector getCurrentColumns() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ca().columns;
  }

  public ColumnList getOriginalClusterColumnList() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ((Attributes) getOriginal()).columns;
  }

  /** Whether the cluster is a hash cluster. */
  public boolean isHashCluster() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return !ca().indexCluster;
  }

  public void setColumnsCompareFlag(short flag)
  {
    m_columnsCompareFlag = flag;
  }

  // ---- comparison ----

  protected Object[][] getDiffAttributes()
  {
    // Appends the cluster's own fields to the storage fields compared by the base class.
    return join(super.getDiffAttributes(), new Object[][] {
      diff("indexCluster", VbzuDiffAttribute.INDEX, 0),
      diff("hashKeys", VbzuDiffAttribute.HASH_KEYS, 0),
      diff("hashExpression", VbzuDiffAttribute.HASH_COLUMN, 0),
      diff("size", VbzuDiffAttribute.SIZE, 1) });
  }

  /**
   * The differences to another cluster, its key columns as sub-objects COLUMN (unless the
   * columns compare flag is 0).
   */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    VbzuDiffCollection diffs = super.compare(other);
    // With the flag at 0, only attribute differences are returned.
    if (m_columnsCompareFlag != 0)
      diffSubobjects(diffs, VbzuDiffSubobject.COLUMN, columnMap(ca()), columnMap((Attributes) other.getCurrAttr()),
                   new Object[][] { { "typeValue", VbzuDiffAttribute.COLUMN_DATATYPE },
                                    { "ordinal", VbzuDiffAttribute.POSITION } });
    return diffs;
  }

  /** What is compared of a key column: its data type and position. */
  private static class ColumnKey
  {
    VbzuDatatypeDiffValue typeValue;
    int ordinal;
  }

  private static Map columnMap(Attributes a)
  {
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.columns.size(); i++)
    {
      VbosClusterColumn c = (VbosClusterColumn) a.columns.elementAt(i);
      ColumnKey k = new ColumnKey();
      // The size compared is the precision when it is positive, or else the length. NUMBER(10)
      // compares 10, and a VARCHAR2 of length 30 without precision compares 30.
      k.typeValue = new VbzuDatatypeDiffValue(VxxDatatypeConstants.typeNameToIndex(c.datatype),
                                              c.precision > 0 ? c.precision : c.length);
      k.ordinal = c.ordinal;
      // Keyed by column name; names are unique because readDefinition skipped repeats.
      m.put(c.name, k);
    }
    return m;
  }

  // ---- SQL ----

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = ca();
    StringBuffer sb = new StringBuffer("CREATE CLUSTER ").append(qualified()).append(" (");
    for (int i = 0; i < a.columns.size(); i++)
    {
      VbosClusterColumn c = (VbosClusterColumn) a.columns.elementAt(i);
      sb.append(i > 0 ? ", " : "").append(quote(c.name)).append(' ').append(c.datatype);
      // Sizes are written like this: NUMBER gets (precision) only when a precision is set; types
      // containing CHAR, and RAW, get (length), with " CHAR" added for character units, so a
      // length of 20 in CHAR gives VARCHAR2(20 CHAR). All other types get no size.
      if (c.datatype.equals("NUMBER") && c.precision > 0)
        sb.append('(').append(c.precision).append(')');
      else if (c.datatype.indexOf("CHAR") >= 0 || c.datatype.equals("RAW"))
        sb.append('(').append(c.length).append(c.lengthUnit.equals("CHAR") ? " CHAR" : "").append(')');
    }
    // The base storage clause goes on its own line after the column list, trimmed.
    sb.append(")\n").append(asmStorageClause().trim());
    if (a.size > 0)
      sb.append(" SIZE ").append(a.size);
    // HASHKEYS and HASH IS are written only for hash clusters; an index cluster's hash settings
    // are never written.
    if (!a.indexCluster)
    {
      sb.append(" HASHKEYS ").append(a.hashKeys);
      if (a.hashExpression.length() > 0)
        sb.append(" HASH IS ").append(a.hashExpression);
    }
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    // Only storage changes are altered; columns, kind, size and hash settings produce no statement
    // here.
    return getStorageAlterSQL("ALTER CLUSTER " + qualified(), null);
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // The drop also removes the tables stored in the cluster and the constraints that reference
    // them.
    v.addElement("DROP CLUSTER " + qualified() + " INCLUDING TABLES CASCADE CONSTRAINTS");
    return v;
  }
}
