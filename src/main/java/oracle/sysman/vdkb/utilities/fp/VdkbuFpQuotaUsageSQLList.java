/*
 * Registers the ChargedQuota query that loads a user's charged quota per tablespace.
 */
package oracle.sysman.vdkb.utilities.fp;

import oracle.sysman.vdb.VdbSQLList;

public class VdkbuFpQuotaUsageSQLList extends VdbSQLList
{
    public static final VdkbuFpQuotaUsageSQLList sqlList = new VdkbuFpQuotaUsageSQLList();

    private VdkbuFpQuotaUsageSQLList()
    {
        // Dividing bytes by 1024 returns KB, matching the size unit 2 that initChargedQuota
        // converts from.
        addSQLItem("ChargedQuota", "SELECT tablespace_name, bytes/1024 from sys.dba_ts_quotas where username = ?");
    }

}
