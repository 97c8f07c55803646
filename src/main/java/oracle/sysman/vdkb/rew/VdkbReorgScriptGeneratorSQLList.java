/*
 * Holds the named SQL statements for reorganization script generation, registered under string
 * keys through addSQLItem of VdbSQLList. Two statements look up an object's DB_OBJ_ID in
 * VBZ$DB_OBJ_NAMES. The rest query SYS.DBA_* dictionary views for an object's dependents, with
 * each row giving an owner, a name and an object-type tag. Partitions come back as the parent name
 * and the partition name joined by a dot. Each statement binds positional '?' parameters, so
 * callers must supply values in the order they appear.
 */
package oracle.sysman.vdkb.rew;

import oracle.sysman.vdb.VdbSQLList;

public class VdkbReorgScriptGeneratorSQLList extends VdbSQLList
{
   /**
    * Created during class initialization, so every statement is registered before any code reads
    * sqlList.
    */
   public static final VdkbReorgScriptGeneratorSQLList sqlList =  new VdkbReorgScriptGeneratorSQLList();

   /**
    * DependentsOfTable80 unions indexes, leaving out LOB and IOT-top types, with table partitions,
    * so it binds owner and table twice, for example owner, table, owner, table.
    * DependentsOfTable73 returns indexes only. DependentsOfTablePartition80 binds owner and table
    * three times and the partition name last, seven values in all. It returns non-partitioned and
    * global indexes plus local index partitions whose position matches the given table partition.
    */
   private VdkbReorgScriptGeneratorSQLList()
   {
      // Binds in this order: CP_ID, schema, object name, object type.
      this.addSQLItem("GetDbObjIdForSchemaObject",
                      "SELECT DB_OBJ_ID FROM VBZ$DB_OBJ_NAMES WHERE CP_ID=? AND DB_OBJ_SCHEMA=? AND DB_OBJ_NAME=? AND DB_OBJ_TYPE=?");

      // Only CP_ID, name and type are bound, because the tablespace key has no schema.
      this.addSQLItem("GetDbObjIdForTS",
                      "SELECT DB_OBJ_ID FROM VBZ$DB_OBJ_NAMES WHERE CP_ID=? AND DB_OBJ_NAME=? AND DB_OBJ_TYPE=?");

      // get dependent indexes and table partitions of a table
	  this.addSQLItem("DependentsOfTable80","SELECT OWNER, INDEX_NAME NAME, 'oracle_sysman_index' OBJTYPE FROM SYS.DBA_INDEXES WHERE TABLE_OWNER=? AND TABLE_NAME=? AND INDEX_TYPE " +
	  			"NOT IN ('LOB', 'IOT - TOP') UNION " +
	  			"SELECT TABLE_OWNER, (TABLE_NAME || '.' || PARTITION_NAME) NAME, 'oracle_sysman_tablePartition' OBJTYPE FROM SYS.DBA_TAB_PARTITIONS WHERE TABLE_OWNER=? AND TABLE_NAME=? " +
	  			"ORDER BY OBJTYPE, OWNER, NAME");

      // get dependent indexes of a table
      this.addSQLItem("DependentsOfTable73",
                      "SELECT OWNER, INDEX_NAME, 'oracle_sysman_index' " +
                      "FROM SYS.DBA_INDEXES " +
                      "WHERE TABLE_OWNER=? AND TABLE_NAME=? " + 
                      "ORDER BY OWNER, INDEX_NAME");

      // get dependent index partitions of an index
      this.addSQLItem("DependentsOfIndex80","SELECT INDEX_OWNER, (INDEX_NAME || '.' || PARTITION_NAME), 'oracle_sysman_indexPartition' FROM SYS.DBA_IND_PARTITIONS WHERE INDEX_OWNER=? AND INDEX_NAME=? ORDER BY INDEX_OWNER, INDEX_NAME");
      
      // get dependent indexes of a cluster
      this.addSQLItem("DependentsOfCluster","SELECT OWNER, INDEX_NAME, 'oracle_sysman_index' FROM SYS.DBA_INDEXES " +
                      "WHERE TABLE_OWNER=? AND TABLE_NAME=? AND TABLE_TYPE='CLUSTER' ORDER BY OWNER, INDEX_NAME");
      // get dependents of a table partition: non-partitioned indexes, global partitioned indexes
      // and the matching partitions of local indexes
      this.addSQLItem("DependentsOfTablePartition80","SELECT OWNER, INDEX_NAME NAME, 'oracle_sysman_index' OBJTYPE " +
                      "FROM SYS.DBA_INDEXES WHERE TABLE_OWNER= ? AND TABLE_NAME= ? AND INDEX_TYPE " +
                      "NOT IN ('LOB', 'IOT - TOP') AND PARTITIONED = 'NO' UNION "+
	                  "SELECT A.OWNER, A.INDEX_NAME NAME, 'oracle_sysman_index' OBJTYPE " +
                      "FROM SYS.DBA_INDEXES A, SYS.DBA_PART_INDEXES B WHERE "+
		              "A.TABLE_OWNER= ? AND A.TABLE_NAME= ? AND A.INDEX_TYPE NOT IN ('LOB', 'IOT - TOP') AND "+
		              "A.OWNER = B.OWNER AND A.INDEX_NAME = B.INDEX_NAME AND B.LOCALITY = 'GLOBAL'  UNION "+
                      "SELECT B.INDEX_OWNER, B.INDEX_NAME||'.'||B.PARTITION_NAME NAME, 'oracle_sysman_indexPartition' OBJTYPE " +
                      "FROM SYS.DBA_INDEXES A, SYS.DBA_IND_PARTITIONS B, SYS.DBA_TAB_PARTITIONS C, SYS.DBA_PART_INDEXES D "+
                      "WHERE A.INDEX_TYPE NOT IN ('LOB', 'IOT - TOP') AND A.TABLE_OWNER = ? AND "+
                      "A.TABLE_NAME = ? AND A.TABLE_OWNER = C.TABLE_OWNER AND A.TABLE_NAME = C.TABLE_NAME AND "+
                      "A.OWNER = B.INDEX_OWNER AND A.INDEX_NAME = B.INDEX_NAME AND "+
                      "A.OWNER = D.OWNER AND A.INDEX_NAME = D.INDEX_NAME AND D.LOCALITY = 'LOCAL' AND " +
                      "C.PARTITION_NAME = ? AND B.PARTITION_POSITION = C.PARTITION_POSITION ORDER BY OBJTYPE, OWNER, NAME");
   }

}
