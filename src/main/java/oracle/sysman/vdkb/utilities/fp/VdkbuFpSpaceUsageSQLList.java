/*
 * Holds the two named queries the space-usage code looks up by key, each summing kilobytes
 * (bytes/1024) for the tablespace name bound to its one parameter.
 */
package oracle.sysman.vdkb.utilities.fp;

import oracle.sysman.vdb.VdbSQLList;

public class VdkbuFpSpaceUsageSQLList extends VdbSQLList
{
	public static final VdkbuFpSpaceUsageSQLList sqlList = new VdkbuFpSpaceUsageSQLList();

	private VdkbuFpSpaceUsageSQLList()
	{
		/*$I-18N$*/
		addSQLItem("TSFreeSpace", "select sum(bytes/1024) from sys.dba_free_space where tablespace_name = ?");
		addSQLItem("TSTotalSpace", "select sum(bytes/1024) from sys.dba_data_files where tablespace_name = ?");
		/*$I+18N$*/
	}
}
