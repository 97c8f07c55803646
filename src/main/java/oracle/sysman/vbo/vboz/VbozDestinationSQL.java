package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLItem;

/**
 * A named SQL statement of the destination SQL list (VbozDestinationSQLList).
 */
public class VbozDestinationSQL extends VdbSQLItem
{
    /** The statement of an item of the list. */
    public VbozDestinationSQL(VdbSQLItem item)
    {
        super(item.getName(), item.getStatement());
    }
}
