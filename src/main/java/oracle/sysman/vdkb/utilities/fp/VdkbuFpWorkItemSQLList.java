package oracle.sysman.vdkb.utilities.fp;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Encapsulation of all SQL statements executed in this kit
 */
public class VdkbuFpWorkItemSQLList extends VdbSQLList
{
	public static final VdkbuFpWorkItemSQLList sqlList = new VdkbuFpWorkItemSQLList();

	/**
	 * Binds are positional, so callers must bind in the order written. The two unused_space calls
	 * differ only by an eleventh bind, which dbms_space takes as the partition name. The block
	 * size is returned in kilobytes.
	 */
	private VdkbuFpWorkItemSQLList()
	{
		/*$I-18N$*/
		// get segment size of a non-partitioned segment
		addSQLItem("SegmentSize", "select bytes from sys.dba_segments where owner = ? and segment_name = ? and segment_type = ?");

		// call dbms_space for obtaining the free space for a segment
		addSQLItem("DBMSSpaceForNonPartitioned","begin dbms_space.unused_space(:1,:2,:3,:4,:5,:6,:7,:8,:9,:10); end;");

		// call dbms_space for obtaining the free space on one partition
		addSQLItem("DBMSSpaceForOnePartition","begin dbms_space.unused_space(:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11); end;");
		
		// get block size of tablespace
		addSQLItem("TSBlockSize9i","SELECT BLOCK_SIZE/1024 FROM SYS.DBA_TABLESPACES WHERE TABLESPACE_NAME = ?");

		// get index segment for a IOT
		addSQLItem("GetIndexSegForIOT", "SELECT INDEX_NAME FROM DBA_INDEXES WHERE TABLE_NAME = ? AND TABLE_OWNER = ? AND INDEX_TYPE = 'IOT - TOP'");
		// Binds the IOT name, then the owner; SegmentSize takes the owner first.
		addSQLItem("GetOverflowSegForIOT", "SELECT TABLE_NAME FROM DBA_TABLES WHERE IOT_NAME = ? AND OWNER = ? AND IOT_TYPE = 'IOT_OVERFLOW'");
		// The third bind is the partition name. The join on table name and owner returns that
		// partition's tablespace as the second column.
		addSQLItem("GetOverflowSegForPartitionedIOT",
		"SELECT T.TABLE_NAME, TP.TABLESPACE_NAME FROM DBA_TABLES T, DBA_TAB_PARTITIONS TP WHERE T.IOT_NAME = ?"
		+ " AND T.OWNER = ? AND T.IOT_TYPE = 'IOT_OVERFLOW'"
		+ " AND T.TABLE_NAME = TP.TABLE_NAME AND T.OWNER = TP.TABLE_OWNER AND TP.PARTITION_NAME = ?");
		/*$I+18N$*/
	}
}
