/*
 * Registers named SQL queries for the reorganization screens; each is stored under a key so
 * callers can look it up and bind owner or object names at the ? placeholders. All queries read
 * SYS data-dictionary views and return names ordered by the first column, except the two
 * per-object partition lookups at the end.
 */
package oracle.sysman.vdkt.rew;

import oracle.sysman.vdb.VdbSQLList;

public class VdktReorgSQLList extends VdbSQLList
{
  public VdktReorgSQLList()
  {
    // Tablespace info select does not have an owner associated
    addSQLItem("GetTablespaceNames",
      "SELECT TABLESPACE_NAME FROM SYS.DBA_TABLESPACES ORDER BY 1");
	// Scratch candidates must be online and permanent, and the SYSTEM tablespace is excluded.
	addSQLItem("GetScratchTablespaceNames",
	       "SELECT TABLESPACE_NAME FROM SYS.DBA_TABLESPACES WHERE STATUS='ONLINE' AND CONTENTS='PERMANENT' AND TABLESPACE_NAME<>'SYSTEM' ORDER BY 1");

    // only schemas that own objects are listed
    addSQLItem("GetSchemaNames",
      "SELECT DISTINCT(U.NAME),U.USER# FROM SYS.OBJ$ O, SYS.USER$ U WHERE O.OWNER#=U.USER# ORDER BY 1");

    addSQLItem("GetClusterNames",
      "SELECT CLUSTER_NAME FROM SYS.DBA_CLUSTERS WHERE OWNER=? ORDER BY 1");

    // Nested tables are skipped, and rows with an IOT_TYPE other than 'IOT' or null are left out.
    addSQLItem("GetAllTableNames",
        "SELECT TABLE_NAME, IOT_TYPE FROM SYS.DBA_ALL_TABLES WHERE OWNER=? AND NESTED<>'YES' AND " +
        "(IOT_TYPE='IOT' OR IOT_TYPE IS NULL) ORDER BY 1");

	addSQLItem("GetTableNames80",
		"SELECT TABLE_NAME, IOT_TYPE FROM SYS.DBA_TABLES WHERE OWNER=? AND (IOT_TYPE='IOT' OR IOT_TYPE IS NULL) ORDER BY 1");

    // for Oracle 7.3
	addSQLItem("GetTableNames73",
		"SELECT TABLE_NAME FROM SYS.DBA_TABLES WHERE OWNER=? ORDER BY 1");


	// Unlike the 73 variant, which lists every index of the owner, this drops LOB and IOT-top
	// indexes.
	addSQLItem("GetIndexNames80",
		"SELECT INDEX_NAME FROM SYS.DBA_INDEXES WHERE OWNER=? AND INDEX_TYPE NOT IN ('LOB', 'IOT - TOP') ORDER BY 1");
	addSQLItem("GetIndexNames73",
		"SELECT INDEX_NAME FROM SYS.DBA_INDEXES WHERE OWNER=? ORDER BY 1");
	// Each name comes back as one column joined with a dot, e.g. table EMP with partition P1 gives
	// EMP.P1.
	addSQLItem("GetTablePartitionNames80",
		"SELECT TABLE_NAME || '.' || PARTITION_NAME FROM SYS.DBA_TAB_PARTITIONS WHERE TABLE_OWNER=? ORDER BY 1");
	addSQLItem("GetIndexPartitionNames80",
		"SELECT INDEX_NAME || '.' || PARTITION_NAME FROM SYS.DBA_IND_PARTITIONS WHERE INDEX_OWNER=? ORDER BY 1");

	// Only partitions of regular or 'IOT' tables, and of indexes that are neither LOB nor IOT top.
	addSQLItem("GetTablePartitionNames81",
    "SELECT P.TABLE_NAME || '.' || P.PARTITION_NAME FROM SYS.DBA_TAB_PARTITIONS P, SYS.DBA_TABLES T " +
    "WHERE P.TABLE_OWNER=? AND P.TABLE_OWNER=T.OWNER AND P.TABLE_NAME=T.TABLE_NAME AND (T.IOT_TYPE='IOT' OR T.IOT_TYPE IS NULL) " +
    "ORDER BY 1");

	// Joins DBA_INDEXES so that partitions of LOB and IOT-top indexes are dropped, matching the
	// index filter above.
	addSQLItem("GetIndexPartitionNames81",
    "SELECT P.INDEX_NAME || '.' || P.PARTITION_NAME FROM SYS.DBA_IND_PARTITIONS P, SYS.DBA_INDEXES I " +
    "WHERE P.INDEX_OWNER=? AND P.INDEX_OWNER=I.OWNER AND P.INDEX_NAME = I.INDEX_NAME " +
    "AND I.INDEX_TYPE NOT IN ('LOB', 'IOT - TOP') ORDER BY 1");

	// Binds owner first, then table name; with no ORDER BY, the row order is not guaranteed.
	addSQLItem("GetPartitionNamesOfTable",
	    "SELECT TABLE_NAME || '.' || PARTITION_NAME "  +
			"FROM DBA_TAB_PARTITIONS "                +
			"WHERE TABLE_OWNER = ? AND TABLE_NAME = ?");

	addSQLItem("GetPartitionNamesOfIndex",
			"SELECT INDEX_NAME || '.' || PARTITION_NAME "  +
			"FROM DBA_IND_PARTITIONS "                +
			"WHERE INDEX_OWNER = ? AND INDEX_NAME = ?");

  }

}
