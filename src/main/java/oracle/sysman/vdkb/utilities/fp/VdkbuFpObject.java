package oracle.sysman.vdkb.utilities.fp;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosStorageImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Stores info pertaining to an Oracle object and its size on the server.
 */
public class VdkbuFpObject extends VdkbuFpRoot
{

    /**
     * Creates an object using KB size units; the size unit argument is
     * ignored.
     *
     */
    public VdkbuFpObject(short iSizeUnit)
    {
        // Work items are cached by key for the life of this object, so repeated fits of the same
        // object reuse one estimate holder.
        m_FPWorkItemsHash = new Hashtable(20);
        m_sizeUnit = 2;
    }

    /**
     * Creates an object using KB size units
     */
    public VdkbuFpObject()
    {
        m_FPWorkItemsHash = new Hashtable(20);
        m_sizeUnit = 2;
    }

    /**
     * Sets the tests to perform.
     *
     * @param bSpace
     *            whether to perform the space test.
     * @param bQuota
     *            whether to perform the quota test.
     * @param bNumExtents
     *            whether to perform the max extents test.
     * @param checkNumExtents
     *            unused.
     */
    public void setTestsToPerform(boolean bSpace, boolean bQuota, boolean bNumExtents, boolean checkNumExtents)
    {
        // All three tests start off. Until this is called, fitObjectInTS leaves fit unchanged and
        // only traces.
        m_spaceTest = bSpace;
        m_quotaTest = bQuota;
        m_numExtentsTest = bNumExtents;
    }

    /**
     * @param space
     *            The tablespace to test against
     * @param quota
     *            The user quota to test against
     * @param fit
     *            The result of the test
     * @param impl
     *            The object
     * @param sess
     *            the session holding block size and the like
     */
    public void fitObjectInTS(VdkbuFpSpaceUsage space, VdkbuFpQuotaUsage quota, VdkbuFpFit fit, VbosStorageImpl impl,
        VdbAutoCommitSession sess) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException,
        VboInitFailureException
    {

        fitObjectInTS(space, quota, fit, impl, sess, null, false);
    }

    /**
     * @param space
     *            The tablespace
     * @param quota
     *            The user quota
     * @param fit
     *            The result of the test
     * @param impl
     *            The object
     * @param sess
     *            The session holding block size and the like
     * @param tsName
     *            The name of the tablespace, or null if the default tablespace
     *            of the object owner
     */
    public void fitObjectInTS(VdkbuFpSpaceUsage space, VdkbuFpQuotaUsage quota, VdkbuFpFit fit, VbosStorageImpl impl,
        VdbAutoCommitSession sess, String tsName) throws VdbSQLException, VdbLostConnectionException,
        VboInsufficientInitException, VboInitFailureException
    {
        fitObjectInTS(space, quota, fit, impl, sess, tsName, false);

    }

    /**
     * Work items are created and cached as needed.
     *
     * @param space
     *            the tablespace.
     * @param quota
     *            the user quota.
     * @param fit
     *            the result of the test.
     * @param impl
     *            the object being tested.
     * @param sess
     *            the session holding block size and the like
     * @param tsName
     *            the name of the tablespace or null if the default tablespace
     *            of the object owner.
     * @param doHighWaterMark
     *            Set this to <code>true</code> if object creation is 'the
     *            normal create'. Set this to <code>false</code> if this is a
     *            'create as select' operation.
     */
    public void fitObjectInTS(VdkbuFpSpaceUsage space, VdkbuFpQuotaUsage quota, VdkbuFpFit fit, VbosStorageImpl impl,
        VdbAutoCommitSession sess, String tsName, boolean doHighWaterMark) throws VdbSQLException,
        VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
    {
        VxxtTRACE.out("++++ In VdkbuFpObject.fitObjectInTS: " + impl.getObjectName() + " in " + space.getName()
            + " for user " + quota.getName());

        /* Tables in clusters don't consume any space */
        if (impl instanceof VbosTableImpl)
        {
            VbosTableImpl table = (VbosTableImpl) impl;
            // Clustered tables return before any test, so fit is unchanged and no space or quota
            // is charged. removeObjectFromTS skips them the same way, which keeps the two methods
            // symmetric.
            if(table.isClusterUsed())
            {
                return ;
            }
        }

        VdkbuFpWorkItem tempWorkItem = null;

        // A work item is only needed when some test runs. With all tests off, tempWorkItem stays
        // null and every later branch is skipped.
        if (m_spaceTest || m_quotaTest || m_numExtentsTest)
        {
            // The key includes doHighWaterMark, so a normal create and a create-as-select of the
            // same object keep separate cached estimates.
            tempWorkItem = (VdkbuFpWorkItem) m_FPWorkItemsHash.get(VdkbuFpWorkItem.getKey(impl, doHighWaterMark));
            if (tempWorkItem == null)
            {
                tempWorkItem = new VdkbuFpWorkItem(sess, impl, doHighWaterMark);
                m_FPWorkItemsHash.put(VdkbuFpWorkItem.getKey(impl, doHighWaterMark), tempWorkItem);
            }

            /* level 1: create */
            tempWorkItem.estimateSpace(sess, 1, space, tsName);
        }

        if (m_spaceTest)
        {
            // The test comes before the increment so the object is compared against free space
            // that does not yet include itself. The increment then makes the next object fitted
            // into this space see less room.
            spaceTest(fit, space, tempWorkItem);
            /*******************************************************
             * The object is taken as placed in tablespace "space", whether or
             * not it fitted, so the space it consumes is added.
             ******************************************************/
            space.incrUsedSpace(tempWorkItem.getEstimatedSpace());
        }

        if (m_quotaTest)
        {
            // The test comes before the charge, as for space. The charge is booked under the
            // tablespace name of space.
            quotaTest(fit, quota, space, tempWorkItem);
            /*******************************************************
             * The space of the object is charged against the user's quota,
             * whether or not it fitted.
             ******************************************************/
            quota.incrChargedQuota(space.getName(), tempWorkItem.getEstimatedSpace());
        }

        // The extents test is skipped when space.isLocal() is true. This test adds warnings only
        // and charges nothing.
        if (m_numExtentsTest && !(space.isLocal()))
        {
            // The max extent of a partitioned object cannot be calculated
            // accurately as a whole, so partitioned objects are skipped.
            if (!impl.isPartitioned())
            {
                numExtentsTest(fit, impl, tempWorkItem, space.getName());
            }
        }
        // whyNot lists every warning collected in fit so far, including warnings from earlier
        // objects tested with the same fit.
        VxxtTRACE.out("In VdkbuFpObject.fitObjectInTS: test result " + fit.itFits() + ", " + fit.whyNot());
    }

    /**
     * @param space
     *            The tablespace
     * @param quota
     *            The user quota
     * @param impl
     *            The object
     * @param sess
     *            The session holding block size and the like
     */
    public void removeObjectFromTS(VdkbuFpSpaceUsage space, VdkbuFpQuotaUsage quota, VbosStorageImpl impl,
        VdbAutoCommitSession sess) throws VdbSQLException, VdbLostConnectionException,
        VboInsufficientInitException, VboInitFailureException
    {
        removeObjectFromTS(space, quota, impl, sess, null, false);
    }

    /**
     * @param space
     *            The tablespace
     * @param quota
     *            The user quota
     * @param impl
     *            The object
     * @param sess
     *            The session holding block size and the like
     * @param tsName
     *            The name of the tablespace, or null if the default tablespace
     *            of the object owner
     */
    public void removeObjectFromTS(VdkbuFpSpaceUsage space, VdkbuFpQuotaUsage quota, VbosStorageImpl impl,
        VdbAutoCommitSession sess, String tsName) throws VdbSQLException, VdbLostConnectionException,
        VboInsufficientInitException, VboInitFailureException
    {
        removeObjectFromTS(space, quota, impl, sess, tsName, false);
    }

    /**
     * Work items are created and cached as needed.
     *
     * @param space
     *            The tablespace
     * @param quota
     *            The user quota
     * @param impl
     *            The object
     * @param sess
     *            The session holding block size and the like
     * @param tsName
     *            The name of the tablespace, or null if the default tablespace
     *            of the object owner
     * @param doHighWaterMark
     *            if object creation is the normal create.
     */
    public void removeObjectFromTS(VdkbuFpSpaceUsage space, VdkbuFpQuotaUsage quota, VbosStorageImpl impl,
        VdbAutoCommitSession sess, String tsName, boolean doHighWaterMark) throws VdbSQLException,
        VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
    {
        VxxtTRACE.out("---- In VdkbuFpObject.removeObjectFromTS: " + impl.getObjectName() + " from " + space.getName()
            + " for user " +
            quota.getName());

        if (impl instanceof VbosTableImpl)
        {
            VbosTableImpl table = (VbosTableImpl) impl;
            if(table.isClusterUsed())
            {
                return ;
            }
        }

        VdkbuFpWorkItem tempWorkItem = null;
        // The extents test has no counterpart here, since fitting charges nothing for it.
        if(m_spaceTest || m_quotaTest)
        {
            tempWorkItem = (VdkbuFpWorkItem) m_FPWorkItemsHash.get(VdkbuFpWorkItem.getKey(impl, doHighWaterMark));

            if (tempWorkItem == null)
            {
                tempWorkItem = new VdkbuFpWorkItem(sess, impl, doHighWaterMark);
                m_FPWorkItemsHash.put(VdkbuFpWorkItem.getKey(impl, doHighWaterMark), tempWorkItem);
            }
            /* level 2: delete */
            tempWorkItem.estimateSpace(sess, 2, space, tsName);

            // These decrements mirror the increments in fitObjectInTS, using the level 2 estimate.
            // The quota side is clamped at 0 by decrChargedQuota.
            if(m_quotaTest)
            {
                quota.decrChargedQuota(space.getName(), tempWorkItem.getEstimatedSpace());
            }
            if(m_spaceTest)
            {
                space.decrUsedSpace(tempWorkItem.getEstimatedSpace());
            }
        }
    }


    /**
     * Fails when the estimate exceeds the theoretical maximum free space. It then adds two
     * warnings and flags space as failed. Returns the overall state of fit, not just the result of
     * this test.
     */
    private boolean spaceTest(VdkbuFpFit fit, VdkbuFpSpaceUsage space, VdkbuFpWorkItem item)
  {
        if (space.getMaxAvailSpaceTheoretical() < item.getEstimatedSpace())
        {
            /***********************************************
             * The test uses the theoretical maximum available space, while
             * the warnings report the actual available space.
             **********************************************/


            if(space.isAutoExtend())
            {


                // Autoextend tablespaces get message 2003 and others get 2001. Both take the name,
                // the actual free space, the unit and the estimate, and are followed by 2004 with
                // the name.
                Object[] args1 = new Object[4];
                args1[0] = space.getName();
                args1[1] = String.valueOf(space.getMaxAvailSpaceActual());
                args1[2] = getSizeUnitAsString();
                args1[3] = String.valueOf(item.getEstimatedSpace());
                fit.setWarning("2003", args1);

                Object[] args2 =  new Object[1];
                args2[0] = space.getName();
                fit.setWarning("2004", args2);
            }
            else
            {
                Object[] args1 = new Object[4];
                args1[0] = space.getName();
                args1[1] = String.valueOf(space.getMaxAvailSpaceActual());
                args1[2] = getSizeUnitAsString();
                args1[3] = String.valueOf(item.getEstimatedSpace());
                fit.setWarning("2001", args1);

                Object[] args2 =  new Object[1];
                args2[0] = space.getName();
                fit.setWarning("2004", args2);
           }

           // space is flagged so the failed tablespace can be reported, and fit is flagged for the
           // object.
           space.setFailed();
          fit.doesNotFit();
        }

        return (fit.itFits());
    }


    /**
     * Skipped for users who are unlimited overall or in this tablespace. Otherwise it fails when
     * the theoretical available quota is below the estimate. On failure it adds 2005 and 2006 to
     * fit, and marks the tablespace item so that quota.getWarnings reports it too.
     */
    private boolean quotaTest(VdkbuFpFit fit, VdkbuFpQuotaUsage quota, VdkbuFpSpaceUsage space, VdkbuFpWorkItem item)
    {
        String tsName = space.getName();

        if (!quota.isUnlimited() && !quota.isUnlimitedInTS(tsName)
            && quota.getAvailableQuotaTheoretical(tsName) < item.getEstimatedSpace())
        {

            Object[] args1 = new Object[4];
            args1[0] = tsName;
            args1[1] = String.valueOf(quota.getAvailableQuotaActual(tsName));
            args1[2] = getSizeUnitAsString();
            args1[3] = String.valueOf(item.getEstimatedSpace());
            fit.setWarning("2005", args1);

            Object[] args2 = new Object[2];
            args2[0] = quota.getName();
            args2[1] = tsName;
            fit.setWarning("2006", args2);

            quota.setFailed(tsName);

            fit.doesNotFit();
        }

        return fit.itFits();
    }


    /**
     * A max extent that is unlimited or below 1 counts as no limit. Example: a max extent of 5
     * with an estimate of 7 extents fails, with 2007 carrying 5 and 2008 carrying 7.
     */
    private boolean numExtentsTest(VdkbuFpFit fit, VbosStorageImpl impl, VdkbuFpWorkItem item, String tsName) throws VboInsufficientInitException
    {
        if (!impl.isMaxExtentUnlimited() && impl.getMaxExtent() >= 1 && impl.getMaxExtent() < item.getNumExtents())
        {
            Object[] args1 = new Object[1];
            args1[0] = String.valueOf(impl.getMaxExtent());
            fit.setWarning("2007", args1);

            Object[] args2 = new Object[1];
            args2[0] = String.valueOf(item.getNumExtents());
            fit.setWarning("2008", args2);

            fit.doesNotFit();
        }

        return fit.itFits();
    }


    public void setSpaceTestOff()
    {
        m_spaceTest = false;
    }

    public void setQuotaTestOff()
    {
        m_quotaTest = false;
    }

    public void setNumExtentsTestOff()
    {
        m_numExtentsTest = false;
    }

    protected void print()
    {
        Enumeration en = m_FPWorkItemsHash.elements();

        while (en.hasMoreElements())
        {
            ((VdkbuFpWorkItem) en.nextElement()).print();
        }
    }

    public static MessageBundle getMessageBundle()
    {
        return (VdkbuFpObject.m_vdkbuFpMsgs);
    }

    private boolean m_spaceTest = false;

    private boolean m_quotaTest = false;

    private boolean m_numExtentsTest = false;

    private Hashtable m_FPWorkItemsHash = null;

    /**
     * Loaded once at class initialisation and shared by every VdkbuFpFit through whyNot.
     */
    private static MessageBundle m_vdkbuFpMsgs = MessageBundle.getMessageBundle("VdkbUtilitiesFp");
}
