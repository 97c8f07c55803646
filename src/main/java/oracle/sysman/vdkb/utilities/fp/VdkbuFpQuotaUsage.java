package oracle.sysman.vdkb.utilities.fp;

import java.util.Vector;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class holds information on a users quota at the tablespace level. The
 * methods provide abstraction to support unlimited quotas in the class as well
 * as performing the task of filling in the pertinent information on creation
 * and updating as needed.
 */
public class VdkbuFpQuotaUsage extends VdkbuFpRoot
{
    /**
     * Create QuotaUsage object from <code>VboyUser</code> object
     *
     * @param user
     *            user whose quotas to load
     * @param sess
     *            session to load it from
     */
    public VdkbuFpQuotaUsage(VboyUserImpl user, VdbAutoCommitSession sess)
    {
        m_user = user;
        m_sess = sess;
        m_sizeUnit = 2;
        m_failed = false;
        m_warnings = new Vector();


        try
        {
            // Unlike the other constructors, this one declares nothing: a failure of doInit is
            // passed on unchecked.
            doInit(FULL_INIT);
        }
        catch (Exception dont)
        {
            /*
             * Initialisation failures are traced and passed on, as a half-loaded object would
             * give wrong quotas
             */
            VxxtTRACE.stackTrace(dont);
            throw new VboInitFailureException(0, dont.toString(), new String[] { user.getName() });
        }


    }

    /**
     * Create QuotaUsage object using VboyUserImpl's session Defaults to size
     * units of KB
     *
     * @param user
     *            user whose quotas to load
     */
    public VdkbuFpQuotaUsage(VboyUserImpl user) throws VdbSQLException, VdbLostConnectionException,
        VboInsufficientInitException
    {
        m_user = user;
        m_sess = user.getSession();
        m_sizeUnit = 2;
        m_failed = false;
        m_warnings = new Vector();
        doInit(FULL_INIT);
    }

    /**
     * Create QuotaUsage object from <code>VboyUser</code> object
     *
     * @param user
     *            user whose quotas to load
     * @param iSizeUnit
     *            size unit (1 = B, 2 = KB, 4 = MB) used to display
     *            allocation
     */
    protected VdkbuFpQuotaUsage(VboyUserImpl user, short iSizeUnit) throws VdbSQLException,
        VdbLostConnectionException, VboInsufficientInitException
    {
        m_user = user;
        m_sess = user.getSession();
        m_sizeUnit = iSizeUnit;
        m_failed = false;
        m_warnings = new Vector();
        doInit(FULL_INIT);
    }


    /**
     * Loads the quota information of the user.
     *
     * @param flag
     *            initialisation mode, currently unused
     * @throws VdbSQLException
     * @throws VdbLostConnectionException
     * @throws VboInsufficientInitException
     */
    protected void doInit(int flag) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        // For a user with unlimited tablespace, no quota items are loaded and every getter returns
        // -1 without reading the item vector.
        m_bUnlimited = m_user.isUnlimitedTablespace();

        if (!m_bUnlimited)
        {
            // Items must exist before initChargedQuota, which looks them up by tablespace name.
            initQuotaVector();
            initChargedQuota();
        }
    }

    private void initQuotaVector() throws VboInsufficientInitException
    {
        /* Call the util method to get the info */
        VboyUserQuota[] quotas = m_user.getAllUserQuota();
        // The capacity is set to exactly the number of quotas.
        m_quotaItemVector = new Vector();

        /* Eliminate that growth factor */
        m_quotaItemVector.ensureCapacity(quotas.length);

        for (int index = 0; index < quotas.length; index++)
        {
            // Allocations are converted into this object's unit at load time, so all later
            // comparisons use one unit.
            m_quotaItemVector.addElement(new VdkbuFpQuotaItem(quotas[index].tablespace, quotas[index].size,
                quotas[index].sizeUnit));

        } // end for

    }

    private void initChargedQuota() throws VdbSQLException, VdbLostConnectionException
    {
        int index = 0;
        /* Coming from the SQLItem ChargedQuota */
        VdbSQLItem sqlItem = VdkbuFpQuotaUsageSQLList.sqlList.getSQLItem("ChargedQuota");
        VdbStatement query = m_sess.createStatement(sqlItem.getStatement());
        try
        {
        /** Bind the user name with original and current switched, then switch back */
        m_user.switchOriginalAndCurrent();
        query.bindParameter(m_user.getName());
        m_user.switchOriginalAndCurrent();
        /* And the execution */
        VdbResultSet rs = m_sess.executeQuery(query);

        /* Cycle through the query results */
        while (rs.next())
        {
            /* Grab the tablespace name */
            String tsName = rs.getString(1);
            /* Grab the used KB size */
            int size = convertSize((short) 2, rs.getInt(2));
            /* And find out which one in the collection this pertains to */
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);
            // The loaded usage becomes both the current charge and the starting peak. Only
            // incrChargedQuota raises the peak after this.
            quotaItem.m_charged = size;

            quotaItem.m_maxCharged = quotaItem.m_charged;

        } // end while

        }
        finally
        {
            query.close();
        }
    }

    /**
     * Sets the user-level flag and marks the item. getWarnings reports only items in the FAILED
     * state.
     */
    protected void setFailed(String tsName)
    {
        m_failed = true;
        /*******************************************************************
         * Used for the warning collection. The warning includes name of user
         * and name of TS.
         ******************************************************************/

       VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);
       quotaItem.m_state = VdkbuFpQuotaUsage.FAILED;
    }

    /**
     * This method is needed to check and make user informed if having failed to
     * fit the object into any tablespaces
     *
     * @return whether any quota test failed
     */
    public boolean getFailed()
    {
        return (m_failed);
    }

    /**
     * Used this to let the user of the class know if there is enough quota for
     * the user in each tablespace
     *
     * @return warnings as pairs of message code and message arguments
     */

    public Vector getWarnings()
    {
        // Each call appends fresh 2013/2014 pairs to the same vector, so repeated calls repeat the
        // entries. Items with an allocation of -1 are skipped.
        if (m_failed)
        {
            if (m_bUnlimited)
            {
                VxxtTRACE.out("In VdkbuFpQuotaUsage.getWarnings. Internal Error: test failed for User with unlimited quota");
            }
            else
            {
                for (int i = 0; i < m_quotaItemVector.size(); i++)
                {
                    VdkbuFpQuotaItem item = (VdkbuFpQuotaItem)m_quotaItemVector.elementAt(i);

                    if (item.m_allocated ==  -1)
                    {
                        continue;
                    }

                    if (item.m_state == VdkbuFpQuotaUsage.FAILED)
                    {
                        /* This arguments are the formal arguments
                         to use when displaying messages*/

                        Object[] args1 = new Object[2];

                        args1[0] = getName();
                        args1[1] = item.m_tsName;

                        Object[] args2 = new Object[4];
                        args2[0] = getName();
                        args2[1] = item.m_tsName;
                        // The peak charge is reported, not the current one.
                        args2[2] = String.valueOf(item.m_maxCharged);
                        args2[3] = getSizeUnitAsString();

                        m_warnings.addElement("2013");
                        m_warnings.addElement(args1);
                        m_warnings.addElement("2014");
                        m_warnings.addElement(args2);


                    }
                }

            }
         }

        return(m_warnings);
    }

    /**
     * Checks whether this user has been given unlimited space on all
     * tablespaces
     *
     * @return unlimited status
     */
    protected boolean isUnlimited()
    {

        return m_bUnlimited;
    }

    /**
     * Checks to see whether a specific tablespace is unlimited. If this user is
     * unlimited for tablespace, this returns true
     *
     * @param tsName
     *            tablespace to check
     * @return unlimited status
     */
    protected boolean isUnlimitedInTS(String tsName)
    {
        if (m_bUnlimited)
        {
            return true;
        }
        else
        {
            if (findQuotaItem(tsName).m_allocated == -1)
                return true;
            else
                return false;
        }

    }

    /**
     * Get allocated quota by tablespace name. An allocated quota of -1 denotes
     * unlimited space
     *
     * @param tsName
     *            Tablespace to get allocated quota for
     * @return allocated quota for the tablespace
     */
    protected int getAllocatedQuota(String tsName)
    {
        if (m_bUnlimited)
        {
            return -1;
        }
        else
        {
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);

            if (quotaItem.m_allocated == -1)
            {
                /*
                 * An allocated quota of -1 denotes that its unlimited for the
                 * tablespace
                 */
                return -1;
            }
            else
            {
                return quotaItem.m_allocated;
            }



        }
    }

    /**
     * Returns the larger of the allocated quota and the highest charged quota
     * seen for the user in the specified tablespace. This is the value this
     * class uses for comparisons of usage and allocated quota. -1 denotes
     * unlimited space
     *
     * @param tsName
     *            Tablespace to get current quota usage estimate for
     * @return current quota estimate for the tablespace
     */
    protected int getCurrentQuotaEstimate(String tsName)
    {
        if (m_bUnlimited)
        {
            return -1;
        }
        else
        {
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);

            if (quotaItem.m_allocated == -1)
            {
                /*
                 * An allocated quota of -1 denotes that its unlimited for the
                 * tablespace
                 */
                return -1;
            }
            else
            {
                // Returns the larger of allocation and peak. Example: allocated 100 with a peak of
                // 120 gives 120.
                if (quotaItem.m_allocated >= quotaItem.m_maxCharged)
                {
                    return quotaItem.m_allocated;
                }
                else
                {
                    return quotaItem.m_maxCharged;
                }
            }
        }
    }



    /**
     * Get available quota for a user in a tablespace.
     *
     * @param tsName
     *            The tablespace
     * @return the available quota for the user in this object's size unit. Or
     *         -1 if the user has unlimited space
     */
    protected int getAvailableQuotaTheoretical(String tsName)
    {
        if (m_bUnlimited)
        {
            return -1;
        }
        else
        {
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);
            if (quotaItem.m_allocated == -1)
            {
                /*
                 * An allocated quota of -1 denotes that its unlimited for the
                 * tablespace
                 */
                return -1;
            }
            else
            {
                /* Result is always >= 0 */
                int currentQuotaEstimate = getCurrentQuotaEstimate(tsName);
                // Example: allocated 100, charged 80, and a peak of 120 after an object was
                // removed. The estimate is 120, so theoretical is 40 while actual is 20. Space
                // released below the peak counts as available here.
                if (currentQuotaEstimate > quotaItem.m_charged)
                {
                    return (currentQuotaEstimate - quotaItem.m_charged);
                }
                else
                {
                    return 0;
                }
            }
        }
    }

    /**
     * Get available <b>allocated</b> quota for the user in the tablespace. 0 is
     * returned if the user has no allocated quota left.
     *
     * @param tsName
     *            The tablespace
     * @return the available allocated quota for the tablespace in this
     *         object's size unit. Or -1 if the user has unlimited space
     */
    protected int getAvailableQuotaActual(String tsName)
    {
        if (m_bUnlimited)
        {
            return -1;
        }
        else
        {
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);
            if (quotaItem.m_allocated == -1)
            {
                /*
                 * An allocated quota of -1 denotes that its unlimited for the
                 * tablespace
                 */
                return -1;
            }
            else
            {
                /* Result is always >= 0 */
                if (quotaItem.m_allocated > quotaItem.m_charged)
                {
                    // Uses the allocation only. Example: 100 allocated and 80 charged gives 20,
                    // and a charge above the allocation gives 0.
                    return (quotaItem.m_allocated - quotaItem.m_charged);
                }
                else
                {
                    return 0;
                }
            }
        }
    }


    protected int getChargedQuota(String tsName)
    {
        if (m_bUnlimited)
        {
            return -1;
        }
        else
        {
            return findQuotaItem(tsName).m_charged;
        }
    }

    protected int getMaxChargedQuota(String tsName)
    {
        if (m_bUnlimited)
        {
            return -1;
        }
        else
        {
            return findQuotaItem(tsName).m_maxCharged;
        }
    }

    public String getName()
    {
        return m_user.getName();
    }

    /**
     * Used by the fit plex to reflect that a given object was just created in
     * the tablespace, which increases the charged quota
     *
     * @param iNewlyCharged
     *            The amount that this user has just charged against the
     *            tablespace
     */
    protected void incrChargedQuota(String tsName, int iNewlyCharged)
    {
        if (!m_bUnlimited)
        {
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);

            // The peak tracks the highest charge reached. decrChargedQuota never lowers it.
            quotaItem.m_charged += iNewlyCharged;

            if (quotaItem.m_charged > quotaItem.m_maxCharged)
            {
                quotaItem.m_maxCharged = quotaItem.m_charged;
            }
        }
    }

    /**
     * Used by the fit plex to reflect that a given object was just dropped in
     * the tablespace, which decreases the charged quota
     *
     * @param iNewlyCharged
     *            The amount that is released from this user's charge against
     *            the tablespace
     */
    protected void decrChargedQuota(String tsName, int iNewlyCharged)
    {
        if (!m_bUnlimited)
        {
            VdkbuFpQuotaItem quotaItem = findQuotaItem(tsName);

            // Clamped at 0: releasing 50 from a charge of 30 leaves 0, not -20.
            if (quotaItem.m_charged < iNewlyCharged)
            {
                quotaItem.m_charged = 0;
            }
            else
            {
                quotaItem.m_charged -= iNewlyCharged;
            }
        }
    }

    /**
     * Find quota item by tablespace name
     */
    private VdkbuFpQuotaItem findQuotaItem(String tsName)
    {
        // Linear search by exact, case-sensitive name. Returns null when the user has no quota row
        // for tsName.
        for (int i = 0; i < m_quotaItemVector.size(); ++i)
        {
            if (((VdkbuFpQuotaItem)m_quotaItemVector.elementAt(i)).equals(tsName))
            {
                return (VdkbuFpQuotaItem)m_quotaItemVector.elementAt(i);
            }
        }

        return null;
    }

    /**
     * Print contents of Quota usage object to the trace
     */
    protected void print()
    {
        VxxtTRACE.out("User: " + m_user.getName());
        VxxtTRACE.out("\tisUnlimited: " + m_bUnlimited);


        if (!m_bUnlimited)
        {
            for (int i = 0; i < m_quotaItemVector.size(); ++i)
            {
                VdkbuFpQuotaItem temp = (VdkbuFpQuotaItem)m_quotaItemVector.elementAt(i);
                temp.print();
            }
        }
    }

    /**
     * Class that holds a users info on an user's allocation in a tablespace.
     */
    private class VdkbuFpQuotaItem
    {
        /**
         * Create quota item and set allocated quote directly
         *
         * @param iQuotaSizeUnit
         *            size unit used to set allocation quota
         */
        protected VdkbuFpQuotaItem(String tsName, int iAllocatedQuota, short iQuotaSizeUnit)
        {
            m_tsName = tsName;
            m_allocated = convertSize(iQuotaSizeUnit, iAllocatedQuota);
            m_charged = 0;
            m_maxCharged = 0;
            m_state = NORMAL;
        }

        /**
         * Create quota item and set allocated and charged quota directly
         *
         * @param iQuotaSizeUnit
         *            size unit used to set allocation quota
         * @param iChargedSizeUnit
         *            size unit used to set charged quota
         */
        protected VdkbuFpQuotaItem(String tsName, int iAllocatedQuota, short iQuotaSizeUnit, int iChargedQuota,
            short iChargedSizeUnit)
        {
            // The initial charge also serves as the starting peak.
            m_tsName = tsName;
            m_allocated = convertSize(iQuotaSizeUnit, iAllocatedQuota);
            m_charged = convertSize(iChargedSizeUnit, iChargedQuota);
            m_maxCharged = m_charged;
            m_state = NORMAL;
        }

        /**
         * This is an overload taking a String, not Object.equals, and compares only the tablespace
         * name.
         */
        protected boolean equals(String tsName)
        {
            return ((m_tsName.equals(tsName)) ? true : false);
        }

        protected void print()
        {
            VxxtTRACE.out("\tTS: " + m_tsName + ", allocate: " + m_allocated + ", charged: " + m_charged + ", maxCharged: " + m_maxCharged );
        }

        protected String m_tsName;

        protected int m_allocated;

        protected int m_charged;

        protected int m_maxCharged;

        protected int m_state;
    }

    private boolean m_bUnlimited;

    private VboyUserImpl m_user;

    private VdbAutoCommitSession m_sess;

    private Vector m_quotaItemVector;

    /**
     * The only mode; doInit ignores its flag.
     */
    public static final int FULL_INIT = 0;

    private boolean m_failed;

    private Vector m_warnings;

    /**
     * Item states; setFailed moves an item to FAILED and nothing moves it back.
     */
    protected static final int NORMAL = 0;

    protected static final int FAILED = 1;
}
