/*
 * Supplies the table-specific parts of a partition: the TABLE and MOVE keywords for the base
 * class's partition SQL, and PCTUSED support. readDefinition fills storage, PCTUSED, the high
 * value and row statistics from DBA_TAB_PARTITIONS, and reads from DBA_TABLES whether the parent
 * table is index-organized. The getters for the IOT flag and the statistics check GENERAL_INIT
 * first.
 */
package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * One partition of a partitioned table, read from DBA_TAB_PARTITIONS.
 */
public class VbosOneTablePartitionImpl extends VbosOnePartitionImpl
{
  /** The attributes of a table partition. */
  public static class Attributes extends VbosOnePartitionImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public boolean iot = false;
    public VbosAnalyzeTableStats statistics = new VbosAnalyzeTableStats();
  }

  public VbosOneTablePartitionImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "TABLE PARTITION";
  }

  protected String getPartitionedKeyword()
  {
    return "TABLE";
  }

  protected String getMoveKeyword()
  {
    return "MOVE";
  }

  protected boolean hasPctUsed()
  {
    // Table partitions carry PCTUSED; readDefinition fills pctUsed from the row.
    return true;
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    Attributes a = (Attributes) getCurrent();
    String[] r = queryRow("SELECT " + PARTITION_STORAGE_COLUMNS + ", PCT_USED, HIGH_VALUE, NUM_ROWS, AVG_ROW_LEN, LAST_ANALYZED "
                          + "FROM SYS.DBA_TAB_PARTITIONS WHERE TABLE_OWNER = ? AND TABLE_NAME = ? AND PARTITION_NAME = ?",
                          partitionBinds());
    readStorage(r, 0);
    int c = STORAGE_COUNT;
    // PCT_USED is the first column after the storage block, followed by the high value and three
    // statistics.
    a.pctUsed = toInt(r[c]);
    a.highValue = str(r[c + 1]);
    a.statistics = new VbosAnalyzeTableStats();
    a.statistics.num_rows = str(r[c + 2]);
    a.statistics.avg_row_len = str(r[c + 3]);
    a.statistics.last_analyzed = str(r[c + 4]);
    // The IOT flag belongs to the parent table, so it is looked up by schema and partitioned
    // object name instead of partitionBinds.
    String[][] t = query("SELECT IOT_TYPE FROM SYS.DBA_TABLES WHERE OWNER = ? AND TABLE_NAME = ?",
                         new String[] { a.schema, a.partitionedObjectName });
    // With no row, or any IOT_TYPE other than IOT, the flag stays false.
    a.iot = t.length > 0 && "IOT".equals(t[0][0]);
  }

  public boolean isIOT() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ((Attributes) getCurrent()).iot;
  }

  public VbosAnalyzeTableStats getTableStatistics() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ((Attributes) getCurrent()).statistics;
  }
}
