package oracle.sysman.vto.vtos;

/**
 * The limits of the storage parameters of tables, indexes and clusters, as the storage pages
 * and dialogs check them: extent sizes in the units the user chooses, numbers of extents,
 * block space percentages, transactions and free lists.
 */
public class VtosStorageGenPage
{
    private static final long MAX_SIZE  = 2147483647L;
    private static final long MAX_COUNT = 2147483645L;

    private VtosStorageGenPage()
    {
    }

    public static long getMinInitialExtent()
    {
        return 1;
    }

    public static long getMaxInitialExtent()
    {
        return MAX_SIZE;
    }

    public static long getMinNextExtent()
    {
        return 1;
    }

    public static long getMaxNextExtent()
    {
        return MAX_SIZE;
    }

    public static long getMinPctincrease()
    {
        return 0;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMaxPctincrease(boolean forTable)
    {
        return MAX_COUNT;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMinMinextents(boolean forTable)
    {
        return 1;
    }

    public static long getMaxMinextents()
    {
        return MAX_COUNT;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMinMaxextents(boolean forTable)
    {
        return 1;
    }

    public static long getMaxMaxextents()
    {
        return MAX_COUNT;
    }

    public static long getMinPctfree()
    {
        return 0;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMaxPctfree(boolean forTable)
    {
        return 99;
    }

    /**
     * @param forTable true for tables and clusters, which need at least 1 percent used
     */
    public static long getMinPctused(boolean forTable)
    {
        return forTable ? 1 : 0;
    }

    /**
     * @param forTable true for tables and clusters
     */
    public static long getMaxPctused(boolean forTable)
    {
        return 99;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes, which need 2
     */
    public static long getMinInitrans(boolean forTable)
    {
        return forTable ? 1 : 2;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMaxInitrans(boolean forTable)
    {
        return 255;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMinMaxtrans(boolean forTable)
    {
        return 1;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMaxMaxtrans(boolean forTable)
    {
        return 255;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMinFreelists(boolean forTable)
    {
        return 1;
    }

    public static long getMaxFreelists()
    {
        return 99;
    }

    /**
     * @param forTable true for tables and clusters, false for indexes
     */
    public static long getMinFreelistGroups(boolean forTable)
    {
        return 1;
    }

    public static long getMaxFreelistGroups()
    {
        return 99;
    }
}
