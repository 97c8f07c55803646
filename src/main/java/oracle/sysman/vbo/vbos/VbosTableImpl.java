/*
 * Models a table as partitioned storage that also holds columns, constraints, index organisation,
 * cluster key, LOB tablespaces and statistics. readDefinition reads these from the data dictionary
 * into the current Attributes, and getModifications diffs them against the original copy. compare
 * and getModifications add column and constraint sub-object differences to the inherited scalar
 * ones, shaped by the two compare flags. applyDiff edits the current columns and constraints, and
 * it rebuilds their arrays after each edit. getCreateSQL, getAlterSQL and getDropSQL turn the
 * attributes into DDL, and getAlterSQL compares the original with the current attributes. The
 * constraint compare flag must stay the same between computing and applying differences, because
 * it decides whether constraint ids are names or definitions.
 */
package oracle.sysman.vbo.vbos;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbo.vbos.VbosTablePackage.VbosTabConstraint;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDatatypeDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxDatatypeConstants;

/**
 * A table: its columns, constraints, storage, partitions, index organisation, cluster, LOB
 * storage and statistics, read from DBA_TABLES, DBA_TAB_COLUMNS, DBA_CONSTRAINTS,
 * DBA_CONS_COLUMNS, DBA_CLU_COLUMNS and DBA_LOBS.
 */
public class VbosTableImpl extends VbosPartitionedStorageImpl
{
  /** Compare flag: compare the sub-objects by name. */
  public static final short COMPARE_BY_NAME = 1;
  /** Compare flag: compare the constraints by definition, their names as attributes. */
  public static final short COMPARE_BY_DEFINITION = 4;

  /** A column of a table. */
  public static class Column implements Serializable
  {
    static final long serialVersionUID = 1L;

    public String name = "";
    public String datatype = "";
    public int length = 0;
    /**
     * Zero means no precision; typeText writes a NUMBER precision only when this is above zero.
     */
    public int precision = 0;
    /**
     * readColumns stores -1 when the dictionary scale is null. typeText adds the scale only when
     * it is above zero, so both 0 and -1 give NUMBER(p).
     */
    public int scale = 0;
    public boolean nullable = true;
    /**
     * When this is null or blank, definition() writes no DEFAULT clause.
     */
    public String defaultValue = "";
    public int position = 0;
    /** The data type as a difference value. */
    public VbzuDatatypeDiffValue typeValue = null;

    /** The column's data type as SQL, e.g. VARCHAR2(30) or NUMBER(10,2). */
    public String typeText()
    {
      // For example, VARCHAR2 with length 30 gives VARCHAR2(30), NUMBER with precision 10 and
      // scale 2 gives NUMBER(10,2), and NUMBER with precision 0 gives plain NUMBER. Types not
      // listed here, such as DATE, come back as their bare name.
      String t = datatype;
      if (t.equals("VARCHAR2") || t.equals("CHAR") || t.equals("NVARCHAR2") || t.equals("NCHAR")
          || t.equals("RAW") || t.equals("VARCHAR"))
        return t + "(" + length + ")";
      if (t.equals("NUMBER") && precision > 0)
        return t + "(" + precision + (scale > 0 ? "," + scale : "") + ")";
      return t;
    }

    /** The column definition as SQL. */
    public String definition()
    {
      // The name is wrapped in double quotes directly here rather than through quote(). The
      // default is trimmed before it is appended.
      StringBuffer sb = new StringBuffer("\"").append(name).append("\" ").append(typeText());
      if (defaultValue != null && defaultValue.trim().length() > 0)
        sb.append(" DEFAULT ").append(defaultValue.trim());
      if (!nullable)
        sb.append(" NOT NULL");
      return sb.toString();
    }
  }

  /** The attributes of a table. */
  public static class Attributes extends VbosPartitionedStorageImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Every array defaults to empty, so the SQL builders and maps handle a table that has not been
     * read without null checks.
     */
    public Column[] columns = new Column[0];
    public VbosTabConstraint[] constraints = new VbosTabConstraint[0];
    public boolean iot = false;
    public String overflowTablespace = "";
    public String clusterName = "";
    public String[] clusterColumns = new String[0];
    public boolean cache = false;
    public String[] lobColumns = new String[0];
    /**
     * This array is parallel to lobColumns: index i holds the tablespace of LOB column i.
     */
    public String[] lobTablespaces = new String[0];
    public VbosAnalyzeTableStats statistics = new VbosAnalyzeTableStats();
  }

  /**
   * A flag value of 0 turns off that sub-object comparison. For constraints, any value other than
   * COMPARE_BY_DEFINITION keys them by name.
   */
  private short m_columnsCompareFlag = COMPARE_BY_NAME;
  private short m_constraintsCompareFlag = COMPARE_BY_NAME;

  public VbosTableImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "TABLE";
  }

  public VboObject getTieObject()
  {
    // The tie advertises the ids of VbosTable and of each interface it extends, so narrowing
    // through any of these helpers accepts it.
    return VboTie.newTie(this, VbosTable.class, new String[] { VbosTableHelper.id(), VbosSchemaObjectHelper.id(),
                                                                 VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  private Attributes ta()
  {
    return (Attributes) getCurrent();
  }

  private Attributes orig()
  {
    return (Attributes) getOriginal();
  }

  protected boolean hasPctUsed()
  {
    return true;
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    Attributes a = ta();
    // The row starts with the STORAGE_COUNT storage columns that readStorage consumes. The fields
    // after them are read at fixed offsets from c, so inserting a column here shifts every later
    // offset.
    String[] row = queryRow("SELECT " + STORAGE_COLUMNS + ", PCT_USED, IOT_TYPE, CLUSTER_NAME, CACHE, NUM_ROWS, "
                            + "AVG_ROW_LEN, LAST_ANALYZED FROM SYS.DBA_TABLES WHERE OWNER = ? AND TABLE_NAME = ?",
                            nameBinds());
    readStorage(row, 0);
    int c = STORAGE_COUNT;
    a.pctUsed = toInt(row[c]);
    // Only IOT_TYPE 'IOT' marks this table as index-organised; any other value, including null,
    // leaves iot false.
    a.iot = "IOT".equals(row[c + 1]);
    a.clusterName = str(row[c + 2]);
    // CACHE is trimmed before yes(), because the dictionary value can be padded with blanks.
    a.cache = yes(str(row[c + 3]).trim());
    // A fresh statistics object is built on each read, so an earlier read's object is never
    // changed in place.
    a.statistics = new VbosAnalyzeTableStats();
    a.statistics.num_rows = str(row[c + 4]);
    a.statistics.avg_row_len = str(row[c + 5]);
    a.statistics.last_analyzed = str(row[c + 6]);
    readColumns();
    readConstraints();
    readLobs();
    // The cluster key columns are queried only for a clustered table; otherwise clusterColumns
    // keeps its previous value.
    if (a.clusterName.length() > 0)
    {
      // the table's columns of the cluster key, in the order of the cluster's own key columns
      String[][] kc = query("SELECT K.TAB_COLUMN_NAME FROM SYS.DBA_CLU_COLUMNS K, SYS.DBA_TAB_COLUMNS C WHERE K.OWNER = ? "
                            + "AND K.TABLE_NAME = ? AND C.OWNER = K.OWNER AND C.TABLE_NAME = K.CLUSTER_NAME "
                            + "AND C.COLUMN_NAME = K.CLU_COLUMN_NAME ORDER BY C.COLUMN_ID", nameBinds());
      a.clusterColumns = new String[kc.length];
      for (int i = 0; i < kc.length; i++)
        a.clusterColumns[i] = str(kc[i][0]);
    }
    if (a.iot)
    {
      // The overflow segment appears as its own DBA_TABLES row whose IOT_NAME is this table. The
      // first row's tablespace is used, and "" is used when there is none.
      String[][] ov = query("SELECT TABLESPACE_NAME FROM SYS.DBA_TABLES WHERE OWNER = ? AND IOT_NAME = ? "
                            + "AND IOT_TYPE = ?", new String[] { nameBinds()[0], nameBinds()[1], "IOT_OVERFLOW" });
      a.overflowTablespace = ov.length > 0 ? str(ov[0][0]) : "";
    }
    // The inherited partition reader is pointed at the table-specific partition views and their
    // owner and name columns.
    readPartitions("DBA_PART_TABLES", "TABLE", "DBA_TAB_PARTITIONS", "TABLE_OWNER", "TABLE_NAME");
  }

  private void readColumns() throws VdbSQLException, VdbLostConnectionException
  {
    // CHAR_LENGTH is selected last, at index 8, and is used only for the national character types.
    String[][] rows = query("SELECT COLUMN_NAME, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, "
                            + "DATA_DEFAULT, COLUMN_ID, CHAR_LENGTH FROM SYS.DBA_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? "
                            + "ORDER BY COLUMN_ID", nameBinds());
    Column[] cols = new Column[rows.length];
    for (int i = 0; i < rows.length; i++)
    {
      Column col = new Column();
      col.name = str(rows[i][0]);
      col.datatype = str(rows[i][1]);
      // For NCHAR and NVARCHAR2, DATA_LENGTH counts bytes, so the length in characters comes from
      // CHAR_LENGTH instead.
      col.length = col.datatype.equals("NCHAR") || col.datatype.equals("NVARCHAR2") ? toInt(rows[i][8])
                   : toInt(rows[i][2]);
      col.precision = toInt(rows[i][3]);
      // A null scale becomes -1, which keeps an unset scale distinct from an explicit scale of 0.
      col.scale = rows[i][4] == null ? -1 : toInt(rows[i][4]);
      // Any NULLABLE value other than "N", including null, counts as nullable.
      col.nullable = !"N".equals(rows[i][5]);
      col.defaultValue = str(rows[i][6]);
      col.position = toInt(rows[i][7]);
      // a NUMBER without precision has none (not its length in bytes, which applied would become its precision)
      col.typeValue = new VbzuDatatypeDiffValue(VxxDatatypeConstants.typeNameToIndex(col.datatype),
                                                col.precision > 0 ? col.precision
                                                : col.datatype.equals("NUMBER") ? -1 : col.length, col.scale);
      cols[i] = col;
    }
    ta().columns = cols;
  }

  private void readConstraints() throws VdbSQLException, VdbLostConnectionException
  {
    // The outer join finds the owner and table behind a foreign key's referenced constraint; for
    // other constraint types those columns come back null.
    String[][] rows = query("SELECT C.CONSTRAINT_NAME, C.CONSTRAINT_TYPE, C.SEARCH_CONDITION, C.STATUS, "
                            + "R.OWNER, R.TABLE_NAME, C.R_CONSTRAINT_NAME FROM SYS.DBA_CONSTRAINTS C "
                            + "LEFT OUTER JOIN SYS.DBA_CONSTRAINTS R ON R.OWNER = C.R_OWNER "
                            + "AND R.CONSTRAINT_NAME = C.R_CONSTRAINT_NAME "
                            + "WHERE C.OWNER = ? AND C.TABLE_NAME = ? ORDER BY C.CONSTRAINT_NAME", nameBinds());
    Vector v = new Vector();
    for (int i = 0; i < rows.length; i++)
    {
      String kind = str(rows[i][1]);
      VbosTabConstraint con = new VbosTabConstraint();
      con.name = str(rows[i][0]);
      // P, U and R map to PRIMARY, UNIQUE and FOREIGN. Every other type letter is treated as
      // CHECK.
      con.type = kind.equals("P") ? "PRIMARY" : kind.equals("U") ? "UNIQUE" : kind.equals("R") ? "FOREIGN" : "CHECK";
      con.condition = str(rows[i][2]);
      // a NOT NULL check belongs to its column
      if (con.type.equals("CHECK") && con.condition.toUpperCase().endsWith("IS NOT NULL"))
        continue;
      con.disable = "DISABLED".equals(rows[i][3]);
      con.refdSchema = str(rows[i][4]);
      con.refdTable = str(rows[i][5]);
      // The constraint's own columns are looked up under the table owner. A foreign key also gets
      // the referenced key's columns, looked up under the referenced schema and R_CONSTRAINT_NAME.
      con.columns.tableColumns = consColumns(nameBinds()[0], con.name);
      if (con.type.equals("FOREIGN"))
        con.columns.refdColumns = consColumns(con.refdSchema, str(rows[i][6]));
      v.addElement(con);
    }
    // Results are collected in a Vector first, because the skipped NOT NULL checks leave the final
    // count unknown until the loop ends.
    ta().constraints = new VbosTabConstraint[v.size()];
    v.copyInto(ta().constraints);
  }

  private String[] consColumns(String owner, String constraint) throws VdbSQLException, VdbLostConnectionException
  {
    // ORDER BY POSITION keeps key columns in their declared order, which getDefinition and the
    // references rely on.
    String[][] rows = query("SELECT COLUMN_NAME FROM SYS.DBA_CONS_COLUMNS WHERE OWNER = ? AND CONSTRAINT_NAME = ? "
                            + "ORDER BY POSITION", new String[] { owner, constraint });
    String[] cols = new String[rows.length];
    for (int i = 0; i < rows.length; i++)
      cols[i] = rows[i][0];
    return cols;
  }

  private void readLobs() throws VdbSQLException, VdbLostConnectionException
  {
    String[][] rows = query("SELECT COLUMN_NAME, TABLESPACE_NAME FROM SYS.DBA_LOBS WHERE OWNER = ? AND TABLE_NAME = ? "
                            + "ORDER BY COLUMN_NAME", nameBinds());
    // Both arrays get the same length, so index i pairs a column with its tablespace.
    ta().lobColumns = new String[rows.length];
    ta().lobTablespaces = new String[rows.length];
    for (int i = 0; i < rows.length; i++)
    {
      ta().lobColumns[i] = str(rows[i][0]);
      ta().lobTablespaces[i] = str(rows[i][1]);
    }
  }

  // ---- properties ----

  public VbosTabConstraint[] getConstraints() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ta().constraints;
  }

  /** The constraint of that name, or null. */
  public VbosTabConstraint getConstraint(String name) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // This is a linear scan that returns the first name match; it returns null when no constraint
    // has that name.
    for (int i = 0; i < ta().constraints.length; i++)
      if (ta().constraints[i].name.equals(name))
        return ta().constraints[i];
    return null;
  }

  /** The columns of the table, in order. */
  public Column[] getColumns() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ta().columns;
  }

  public boolean isIOT() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ta().iot;
  }

  public String getOverflowTablespace() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ta().overflowTablespace;
  }

  public boolean isClusterUsed() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ta().clusterName.length() > 0;
  }

  public VbosAnalyzeTableStats getStatistics() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ta().statistics;
  }

  /**
   * Unlike the getters above, the asm accessors do not call checkInit. An index passed to the two
   * below must lie between 0 and asmNumLOBColumns() - 1.
   */
  public int asmNumLOBColumns()
  {
    return ta().lobColumns.length;
  }

  public String asmGetLOBColumnName(int i)
  {
    return ta().lobColumns[i];
  }

  public String asmGetLOBColumnTablespace(int i)
  {
    return ta().lobTablespaces[i];
  }

  /**
   * The flag takes effect on the next compare, getModifications or applyDiff call. It must be set
   * identically when the differences are computed and when they are applied.
   */
  public void setColumnsCompareFlag(short flag)
  {
    m_columnsCompareFlag = flag;
  }

  public void setConstraintsCompareFlag(short flag)
  {
    m_constraintsCompareFlag = flag;
  }

  // ---- comparison ----

  protected Object[][] getDiffAttributes()
  {
    return join(super.getDiffAttributes(), new Object[][] {
      diff("iot", VbzuDiffAttribute.OVERFLOW, 0),
      diff("overflowTablespace", VbzuDiffAttribute.TABLESPACE, 2),
      diff("clusterName", VbzuDiffAttribute.CLUSTER, 0),
      diff("cache", VbzuDiffAttribute.CACHE, 0) });
  }

  /**
   * The differences to another table: its scalar attributes, its columns (sub-object COLUMN) and
   * its constraints (sub-object CONSTRAINT, matched by name or by definition as the compare
   * flag says).
   */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    // other must be a VbosTableImpl, or the cast below fails. This table is the left side and
    // other is the right side.
    VbzuDiffCollection diffs = super.compare(other);
    Attributes r = (Attributes) ((VbosTableImpl) other).getCurrent();
    diffColumnsAndConstraints(diffs, ta(), r);
    return diffs;
  }

  public VbzuDiffCollection getModifications()
  {
    VbzuDiffCollection diffs = super.getModifications();
    // The original attributes are the left side and the current ones the right side, so the
    // entries describe edits made since the last read.
    diffColumnsAndConstraints(diffs, orig(), ta());
    return diffs;
  }

  private void diffColumnsAndConstraints(VbzuDiffCollection diffs, Attributes l, Attributes r)
  {
    // Columns are matched by name, and the data type value, position, default and nullability are
    // compared.
    if (m_columnsCompareFlag != 0)
      diffSubobjects(diffs, VbzuDiffSubobject.COLUMN, columnMap(l), columnMap(r), new Object[][] {
        { "typeValue", VbzuDiffAttribute.COLUMN_DATATYPE }, { "position", VbzuDiffAttribute.POSITION },
        { "defaultValue", VbzuDiffAttribute.QUERY_TEXT }, { "nullable", VbzuDiffAttribute.NULLABLE } });
    // In definition mode, constraints are keyed by definition and differ in name or state. For
    // example, renaming PK_A to PK_B with the same definition gives one CONSTRAINT_NAME entry in
    // definition mode, but a removal and an addition in name mode.
    boolean byDef = m_constraintsCompareFlag == COMPARE_BY_DEFINITION;
    if (m_constraintsCompareFlag != 0)
      diffSubobjects(diffs, VbzuDiffSubobject.CONSTRAINT, constraintKeys(l, byDef), constraintKeys(r, byDef),
                     byDef ? new Object[][] { { "name", VbzuDiffAttribute.CONSTRAINT_NAME }, { "enabled", VbzuDiffAttribute.ENABLED } }
                           : new Object[][] { { "definition", VbzuDiffAttribute.QUERY_TEXT },
                                              { "enabled", VbzuDiffAttribute.ENABLED } });
  }

  private static Map columnMap(Attributes a)
  {
    // A LinkedHashMap keeps column order, so the array that applyDiff rebuilds keeps its order. A
    // duplicate name would replace the earlier column.
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.columns.length; i++)
      m.put(a.columns[i].name, a.columns[i]);
    return m;
  }

  /** What is compared of a constraint: its name, definition and whether it is enabled. */
  private static class ConstraintKey
  {
    String name;
    String definition;
    boolean enabled;
  }

  /** The constraints as compared, by name or by definition. */
  private static Map constraintKeys(Attributes a, boolean byDefinition)
  {
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.constraints.length; i++)
    {
      ConstraintKey k = new ConstraintKey();
      k.name = a.constraints[i].name;
      k.definition = a.constraints[i].getDefinition();
      k.enabled = !a.constraints[i].disable;
      // In definition mode, two constraints with equal definitions share one key, and the later
      // one replaces the earlier.
      m.put(byDefinition ? k.definition : k.name, k);
    }
    return m;
  }

  /** The constraints by name. */
  private static Map constraintMap(Attributes a)
  {
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.constraints.length; i++)
      m.put(a.constraints[i].name, a.constraints[i]);
    return m;
  }

  /**
   * Applies a difference; column differences add, drop or change the column.
   */
  public void applyDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException
  {
    // Constraint entries and column entries are handled here. Every other sub-object type goes to
    // the inherited applyDiff.
    if (entry.getSubObjectType() == VbzuDiffSubobject.CONSTRAINT)
    {
      applyConstraintDiff(entry);
      return;
    }
    if (entry.getSubObjectType() != VbzuDiffSubobject.COLUMN)
    {
      super.applyDiff(entry);
      return;
    }
    String name = entry.getSubObjectIdName();
    Map cols = columnMap(ta());
    Column col = (Column) cols.get(name);
    // Adding a missing column appends it with position cols.size() + 1; for example, a table with
    // 3 columns gets a new column at position 4, with no data type yet. Adding a column that
    // already exists changes nothing, and removing an absent one does nothing.
    if (entry.getAttributeType() == VbzuDiffAttribute.EXISTENCE)
    {
      if (((VbzuBoolDiffValue) entry.getNewValue()).booleanValue())
      {
        if (col == null)
        {
          col = new Column();
          col.name = name;
          col.position = cols.size() + 1;
          cols.put(name, col);
        }
      }
      else
        cols.remove(name);
    }
    else if (col == null)
      throw new VboDiffNotAppliedException("No column " + name + " in " + getName());
    else if (entry.getAttributeType() == VbzuDiffAttribute.COLUMN_DATATYPE)
    {
      VbzuDatatypeDiffValue dt = (VbzuDatatypeDiffValue) entry.getNewValue();
      col.typeValue = dt;
      col.datatype = VxxDatatypeConstants.typeIndexToName(dt.datatype());
      // As in readColumns, the length of a NUMBER goes to precision and the length of any other
      // type goes to length.
      if (col.datatype.equals("NUMBER"))
        col.precision = dt.length();
      else
        col.length = dt.length();
      col.scale = dt.scale();
    }
    else if (entry.getAttributeType() == VbzuDiffAttribute.POSITION)
      col.position = ((VbzuIntegerDiffValue) entry.getNewValue()).intValue();
    else if (entry.getAttributeType() == VbzuDiffAttribute.QUERY_TEXT)
      col.defaultValue = ((VbzuStringDiffValue) entry.getNewValue()).stringValue();
    else if (entry.getAttributeType() == VbzuDiffAttribute.NULLABLE)
      col.nullable = ((VbzuBoolDiffValue) entry.getNewValue()).booleanValue();
    else
      throw new VboDiffNotAppliedException("Attribute " + entry.getAttributeType() + " of column " + name);
    // The array is rebuilt from the map's insertion order, so an added column lands last and a
    // removed one drops out.
    ta().columns = (Column[]) cols.values().toArray(new Column[cols.size()]);
  }

  /**
   * Applies a constraint difference (sub-object id: the name, or the definition when compared by
   * definition): adds or drops the constraint, or sets its definition, name or state.
   */
  private void applyConstraintDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException
  {
    boolean byDef = m_constraintsCompareFlag == COMPARE_BY_DEFINITION;
    String id = entry.getSubObjectIdName();
    // The loop has no break, so if several constraints share the id, the last match is the one
    // that gets edited.
    Vector v = new Vector(java.util.Arrays.asList(ta().constraints));
    VbosTabConstraint con = null;
    for (int i = 0; i < v.size(); i++)
      if ((byDef ? ((VbosTabConstraint) v.elementAt(i)).getDefinition() : ((VbosTabConstraint) v.elementAt(i)).name).equals(id))
        con = (VbosTabConstraint) v.elementAt(i);
    VbzuDiffAttribute attr = entry.getAttributeType();
    if (attr == VbzuDiffAttribute.EXISTENCE)
    {
      if (!((VbzuBoolDiffValue) entry.getNewValue()).booleanValue())
        v.remove(con);
      else if (con == null)
      {
        con = new VbosTabConstraint();
        // A newly added constraint has only its id set, either its definition or its name; later
        // entries must fill in the rest.
        if (byDef)
          con.setDefinition(id);
        else
          con.name = id;
        v.addElement(con);
      }
    }
    else if (con == null)
      throw new VboDiffNotAppliedException("No constraint " + id + " in " + getName());
    else if (attr == VbzuDiffAttribute.QUERY_TEXT)
      con.setDefinition(((VbzuStringDiffValue) entry.getNewValue()).stringValue());
    else if (attr == VbzuDiffAttribute.CONSTRAINT_NAME)
      con.name = ((VbzuStringDiffValue) entry.getNewValue()).stringValue();
    else if (attr == VbzuDiffAttribute.ENABLED)
      con.disable = !((VbzuBoolDiffValue) entry.getNewValue()).booleanValue();
    else
      throw new VboDiffNotAppliedException("Attribute " + attr + " of constraint " + id);
    // The array is replaced rather than edited, because the constraint count may have changed.
    ta().constraints = (VbosTabConstraint[]) v.toArray(new VbosTabConstraint[v.size()]);
  }

  /** Renames the schemas of the table and of the tables its foreign keys refer to. */
  public void mapSchemaNames(VbzuSchemaMap map)
  {
    super.mapSchemaNames(map);
    // The referenced schema of each constraint is mapped, and one the map returns null for stays
    // unchanged.
    for (int i = 0; i < ta().constraints.length; i++)
    {
      String mapped = map.applyMap(ta().constraints[i].refdSchema);
      if (mapped != null)
        ta().constraints[i].refdSchema = mapped;
    }
  }

  // ---- SQL ----

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = ta();
    // Columns are written in array order, and then every constraint that is not a foreign key is
    // written inline in the CREATE.
    StringBuffer sb = new StringBuffer("CREATE TABLE ").append(qualified()).append("\n(");
    for (int i = 0; i < a.columns.length; i++)
      sb.append(i > 0 ? ",\n " : "").append(a.columns[i].definition());
    for (int i = 0; i < a.constraints.length; i++)
    {
      VbosTabConstraint c = a.constraints[i];
      // Foreign keys are left out of the CREATE and added by separate ALTERs afterwards, so the
      // CREATE statement does not name any other table.
      if (!c.type.equals("FOREIGN"))
        sb.append(",\n CONSTRAINT ").append(quote(c.name)).append(' ').append(c.getDefinition())
          .append(c.disable ? " DISABLE" : "");
    }
    sb.append(')');
    // A clustered table gets only the CLUSTER clause. The organisation, storage, overflow, cache
    // and partition clauses are written only for a table outside a cluster.
    if (a.clusterName.length() > 0)
    {
      // The cluster is quoted under the table's own schema, followed by the table's cluster key
      // columns.
      sb.append("\nCLUSTER ").append(quote(a.schema, a.clusterName)).append(" (");
      for (int i = 0; i < a.clusterColumns.length; i++)
        sb.append(i > 0 ? ", " : "").append(quote(a.clusterColumns[i]));
      sb.append(')');
    }
    else
    {
      if (a.iot)
        sb.append("\nORGANIZATION INDEX");
      sb.append('\n').append(asmStorageClause().trim());
      if (a.iot && a.overflowTablespace.length() > 0)
        sb.append("\nOVERFLOW TABLESPACE ").append(quote(a.overflowTablespace));
      if (a.cache)
        sb.append(" CACHE");
      sb.append(partitionClause());
    }
    Vector v = new Vector();
    v.addElement(sb.toString());
    // Foreign key ALTERs follow the CREATE in the returned list, each carrying DISABLE when its
    // constraint is disabled.
    for (int i = 0; i < a.constraints.length; i++)
      if (a.constraints[i].type.equals("FOREIGN"))
        v.addElement("ALTER TABLE " + qualified() + " ADD CONSTRAINT " + quote(a.constraints[i].name) + " "
                     + a.constraints[i].getDefinition() + (a.constraints[i].disable ? " DISABLE" : ""));
    return v;
  }

  /**
   * The ALTERs from the original to the current table: dropped constraints, dropped, added and
   * changed columns, added constraints, storage changes and moves.
   */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector();
    String alter = "ALTER TABLE " + qualified();
    // Constraints are matched by name here whatever the compare flag says.
    Map oc = constraintMap(orig());
    Map cc = constraintMap(ta());
    for (java.util.Iterator it = oc.keySet().iterator(); it.hasNext();)
    {
      String n = (String) it.next();
      VbosTabConstraint c = (VbosTabConstraint) cc.get(n);
      // A constraint that was removed or redefined is dropped; a redefined one is added back by
      // the loop after the column changes. A constraint whose only change is its enabled state
      // gets a plain ENABLE or DISABLE.
      if (c == null || !c.getDefinition().equals(((VbosTabConstraint) oc.get(n)).getDefinition()))
        v.addElement(alter + " DROP CONSTRAINT " + quote(n));
      else if (c.disable != ((VbosTabConstraint) oc.get(n)).disable)
        v.addElement(alter + (c.disable ? " DISABLE" : " ENABLE") + " CONSTRAINT " + quote(n));
    }
    Map ocol = columnMap(orig());
    Map ccol = columnMap(ta());
    for (java.util.Iterator it = ocol.keySet().iterator(); it.hasNext();)
    {
      String n = (String) it.next();
      // Column drops come after the constraint drops, so constraints on a dropped column are
      // already gone.
      if (!ccol.containsKey(n))
        v.addElement(alter + " DROP COLUMN " + quote(n));
    }
    for (java.util.Iterator it = ccol.values().iterator(); it.hasNext();)
    {
      Column c = (Column) it.next();
      Column o = (Column) ocol.get(c.name);
      if (o == null)
        v.addElement(alter + " ADD (" + c.definition() + ")");
      else if (!o.typeText().equals(c.typeText()) || !equalStrings(o.defaultValue, c.defaultValue)
               || o.nullable != c.nullable)
      {
        StringBuffer m = new StringBuffer(alter).append(" MODIFY (").append(quote(c.name)).append(' ').append(c.typeText());
        if (!equalStrings(o.defaultValue, c.defaultValue))
          m.append(" DEFAULT ").append(c.defaultValue.trim().length() > 0 ? c.defaultValue.trim() : "NULL");
        if (o.nullable != c.nullable)
          m.append(c.nullable ? " NULL" : " NOT NULL");
        v.addElement(m.append(')').toString());
      }
    }
    // Constraint additions come after the column additions, so they can name the new columns.
    for (java.util.Iterator it = cc.values().iterator(); it.hasNext();)
    {
      VbosTabConstraint c = (VbosTabConstraint) it.next();
      VbosTabConstraint o = (VbosTabConstraint) oc.get(c.name);
      if (o == null || !c.getDefinition().equals(o.getDefinition()))
        v.addElement(alter + " ADD CONSTRAINT " + quote(c.name) + " " + c.getDefinition() + (c.disable ? " DISABLE" : ""));
    }
    // The rename is skipped when the original name is empty. Otherwise it is inserted at the
    // front, so it runs before every other statement in the list.
    if (!equalStrings(orig().objectName, ta().objectName) && orig().objectName.length() > 0)
      v.insertElementAt("ALTER TABLE " + quote(orig().schema, orig().objectName) + " RENAME TO " + quote(ta().objectName), 0);
    // Storage and partition changes come last, passing MOVE to the inherited builders.
    v.addAll(getStorageAlterSQL(alter, "MOVE"));
    v.addAll(getPartitionAlterSQL(alter, "MOVE"));
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // CASCADE CONSTRAINTS also drops the foreign keys in other tables that refer to this one, so
    // the drop is not blocked by them.
    v.addElement("DROP TABLE " + qualified() + " CASCADE CONSTRAINTS");
    return v;
  }
}
