package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLItem;

/**
 * A named SQL statement of the history SQL list (VbozHistorySQLList).
 */
public class VbozHistorySQL extends VdbSQLItem
{
    /** The statement of an item of the list. */
    public VbozHistorySQL(VdbSQLItem item)
    {
        super(item.getName(), item.getStatement());
    }
}
