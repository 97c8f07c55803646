/*
 * Supplies the index-specific parts of a partition. It provides the INDEX and REBUILD keywords
 * that the partition base uses to build ADD, MODIFY and DROP PARTITION statements. readDefinition
 * fills storage, the high value and leaf statistics from one DBA_IND_PARTITIONS row, and
 * getIndexStatistics returns those statistics after a GENERAL_INIT check.
 */
package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * One partition of a partitioned index, read from DBA_IND_PARTITIONS.
 */
public class VbosOneIndexPartitionImpl extends VbosOnePartitionImpl
{
  /** The attributes of an index partition. */
  public static class Attributes extends VbosOnePartitionImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public VbosAnalyzeIndexStats statistics = new VbosAnalyzeIndexStats();
  }

  public VbosOneIndexPartitionImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "INDEX PARTITION";
  }

  protected String getPartitionedKeyword()
  {
    return "INDEX";
  }

  protected String getMoveKeyword()
  {
    // Storage changes to an index partition are emitted as REBUILD PARTITION by the base class's
    // getAlterSQL.
    return "REBUILD";
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    Attributes a = (Attributes) getCurrent();
    // partitionBinds supplies owner, index and partition in the order of the three placeholders.
    String[] r = queryRow("SELECT " + PARTITION_STORAGE_COLUMNS + ", HIGH_VALUE, LEAF_BLOCKS, LAST_ANALYZED "
                          + "FROM SYS.DBA_IND_PARTITIONS WHERE INDEX_OWNER = ? AND INDEX_NAME = ? AND PARTITION_NAME = ?",
                          partitionBinds());
    readStorage(r, 0);
    // The high value and the statistics follow the storage columns, starting at offset
    // STORAGE_COUNT.
    int c = STORAGE_COUNT;
    a.highValue = str(r[c]);
    // A new statistics object on each read, so one returned earlier by getIndexStatistics keeps
    // its values.
    a.statistics = new VbosAnalyzeIndexStats();
    a.statistics.leaf_blocks = str(r[c + 1]);
    a.statistics.last_analyzed = str(r[c + 2]);
  }

  public VbosAnalyzeIndexStats getIndexStatistics() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ((Attributes) getCurrent()).statistics;
  }
}
