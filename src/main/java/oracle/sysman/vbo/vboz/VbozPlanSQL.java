package oracle.sysman.vbo.vboz;

import oracle.sysman.vdb.VdbSQLItem;

/**
 * A named SQL statement of the plan SQL list (VbozPlanSQLList).
 */
public class VbozPlanSQL extends VdbSQLItem
{
    /** The statement of an item of the list. */
    public VbozPlanSQL(VdbSQLItem item)
    {
        super(item.getName(), item.getStatement());
    }
}
