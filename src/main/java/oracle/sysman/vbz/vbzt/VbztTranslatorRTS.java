/*
 * Writes a tagged impact report. Each section opens with its own RTS_START/RTS_END block of plain
 * lines written through m_ir.rtsWrite. The section output inherited from VbztTranslator then
 * follows inside a filtering block. logImpact passes every impact to the superclass and keeps a
 * de-duplicated copy in m_rtsImpactLog of those at or above m_lowestErrorToRecord, which
 * writeImpactLog prints later. The summary and object-details sections read the superclass's
 * per-type counters and work-item buckets. The log is read only when writeImpactLog runs, so
 * impacts logged after that do not appear in its block.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.vboz.VbozImpl;
import oracle.sysman.vbz.vbzu.VbzuBtree;
import oracle.sysman.vbz.vbzu.VbzuBtreeElement;
import oracle.sysman.vbz.vbzu.VbzuBtreeEnum;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztTranslatorRTS extends VbztTranslator
{
    /**
     * Impact entries kept for the RTS log, each stored as both key and value. The tree's
     * uniqueness check keeps an entry equal to one already held from being stored twice, and its
     * enumeration order is the order writeImpactLog prints.
     */
    private VbzuBtree m_rtsImpactLog = new VbzuBtree();


    /**
     * Writes the header block, then the inherited header inside filtering markers. The error level
     * shown is whatever getMostSevereError returns at this moment, which includes every level
     * logImpact has passed to updateMostSevereError so far.
     */
    protected void writeTranslationImpactHeader()
            throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.rtsWrite(" ");
        m_ir.rtsWrite("RTS_START_IMPACT_HEADER");
        m_ir.rtsWrite("Most Severe Error Level: " + getMostSevereError());
        m_ir.rtsWrite("RTS_END_IMPACT_HEADER");
        m_ir.rtsWrite(" ");

        // The superclass output goes between the two filtering calls so that the RTS markers and
        // the </PRE> and <PRE> tags bracket it; dropping either call would leave the bracketing
        // unbalanced.
        rtsBeginFiltering();
        super.writeTranslationImpactHeader();
        rtsEndFiltering();
    }


    /**
     * Prints every stored impact entry as a three-line group, except the filtered severity-0004
     * ones, then the inherited impact log inside filtering markers.
     */
    public void writeImpactLog()
    {
        try
        {
            m_ir.rtsWrite("RTS_START_IMPACT_LOG");

            // The loop ends when nextElement returns null.
            VbzuBtreeEnum e = m_rtsImpactLog.elements();
            VbzuBtreeElement qnode = null;

            while ((qnode = e.nextElement()) != null)
            {
                VbztImpactEntry impento = (VbztImpactEntry) qnode.getValue();

                // Impacts of severity "0004" are shown only when the work
                // item is absent or in ALTER.
                if (impento.m_severity.equals("0004"))
                {
                    // Looks up the work item by the entry's object type and name; if none is
                    // found, the entry is kept.
                    VbztWorkItem wi =
                            findWorkItem(
                                    false,
                                    VbztWorkItem.vxxObjTypeToWorkItemString(impento
                                            .m_vxxObjectType), impento.m_name,
                                    impento.m_vxxObjectType, impento.m_name);

                    // For example, a 0004 entry whose work item is in ALTER state, or that has no
                    // work item, is printed; one whose work item is in any other state is skipped.
                    if ((wi != null) && (wi.getState() != VbztDepTreeNode.ALTER))
                        continue;
                }

                // Each entry's first line is two spaces, the type name for the stored type index,
                // the object name, then the message texts for the severity and the message type,
                // joined by colons.
                m_ir.rtsWrite("  "
                        + VxxTypeConstants.typeIndextoName(impento.m_vxxObjectType)
                        + " " + impento.m_name + ": "
                        + getMsgs().getMessage(impento.m_severity, false) + ": "
                        + getMsgs().getMessage(impento.m_messageType, false));

                // These hold the strings getMsgData built when the entry was logged.
                m_ir.rtsWrite("    First msg  -> " + impento.m_firstText);
                m_ir.rtsWrite("    Second msg -> " + impento.m_secondText);
            }

            m_ir.rtsWrite("RTS_END_IMPACT_LOG");

            rtsBeginFiltering();
            super.writeImpactLog();
            rtsEndFiltering();
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
        }
    }


    /**
     * Writes work-item counts for the plan, then one line for each object type whose counters are
     * not all zero, then the inherited summary inside filtering markers.
     */
    protected void writeTranslationImpactSummary()
            throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.rtsWrite("RTS_START_IMPACT_SUMMARY");

        // The VbzMsgID names are written as literal label text, not looked up.
        m_ir.rtsWrite("VbzMsgID.IR_TRANS_SS_IN_PLAN: " + m_initialWorkItems);

        // Items added are derived as total minus initial; for example, 5 initial and 8 total give
        // 3 added to the plan.
        m_ir.rtsWrite("VbzMsgID.IR_TRANS_SS_ADDED_TO_PLAN: "
                + (m_totalWorkItems - m_initialWorkItems));

        m_ir.rtsWrite("VbzMsgID.IR_TRANS_SS_RESULTING_IN: "
                + m_totalWorkItems);

        m_ir.rtsWrite(" ");

        m_ir.rtsWrite("Per-Type Summary");

        // Each call reads the four counters of one per-type stats object from the superclass; a
        // type whose counters sum to zero produces no line.
        rtsWriteSummaryLine("Array Type", arrayTypeStats.totalDropped,
                arrayTypeStats.totalAltered, arrayTypeStats.totalDropCreated,
                arrayTypeStats.totalCreated);

        rtsWriteSummaryLine("Cluster", clusterStats.totalDropped,
                clusterStats.totalAltered, clusterStats.totalDropCreated,
                clusterStats.totalCreated);

        rtsWriteSummaryLine("Database Link", dblinkStats.totalDropped,
                dblinkStats.totalAltered, dblinkStats.totalDropCreated,
                dblinkStats.totalCreated);

        rtsWriteSummaryLine("Function", functionStats.totalDropped,
                functionStats.totalAltered, functionStats.totalDropCreated,
                functionStats.totalCreated);

        rtsWriteSummaryLine("Index", indexStats.totalDropped,
                indexStats.totalAltered, indexStats.totalDropCreated,
                indexStats.totalCreated);

        rtsWriteSummaryLine("Object Type", objectTypeStats.totalDropped,
                objectTypeStats.totalAltered, objectTypeStats.totalDropCreated,
                objectTypeStats.totalCreated);

        rtsWriteSummaryLine("Package Body", packageBodyStats.totalDropped,
                packageBodyStats.totalAltered, packageBodyStats.totalDropCreated,
                packageBodyStats.totalCreated);

        rtsWriteSummaryLine("Package", packageStats.totalDropped,
                packageStats.totalAltered, packageStats.totalDropCreated,
                packageStats.totalCreated);

        rtsWriteSummaryLine("Procedure", procedureStats.totalDropped,
                procedureStats.totalAltered, procedureStats.totalDropCreated,
                procedureStats.totalCreated);

        rtsWriteSummaryLine("Profile", profileStats.totalDropped,
                profileStats.totalAltered, profileStats.totalDropCreated,
                profileStats.totalCreated);

        rtsWriteSummaryLine("Refresh Group", refGroupStats.totalDropped,
                refGroupStats.totalAltered, refGroupStats.totalDropCreated,
                refGroupStats.totalCreated);

        rtsWriteSummaryLine("Role", roleStats.totalDropped,
                roleStats.totalAltered, roleStats.totalDropCreated,
                roleStats.totalCreated);

        rtsWriteSummaryLine("Rollback Segment", rollbackSegmentStats.totalDropped,
                rollbackSegmentStats.totalAltered, rollbackSegmentStats.totalDropCreated,
                rollbackSegmentStats.totalCreated);

        rtsWriteSummaryLine("Sequence", sequenceStats.totalDropped,
                sequenceStats.totalAltered, sequenceStats.totalDropCreated,
                sequenceStats.totalCreated);

        rtsWriteSummaryLine("Snapshot Log", snapshotLogStats.totalDropped,
                snapshotLogStats.totalAltered, snapshotLogStats.totalDropCreated,
                snapshotLogStats.totalCreated);

        rtsWriteSummaryLine("Snapshot", snapshotStats.totalDropped,
                snapshotStats.totalAltered, snapshotStats.totalDropCreated,
                snapshotStats.totalCreated);

        rtsWriteSummaryLine("Synonym", synonymStats.totalDropped,
                synonymStats.totalAltered, synonymStats.totalDropCreated,
                synonymStats.totalCreated);

        rtsWriteSummaryLine("Tablespace", tablespaceStats.totalDropped,
                tablespaceStats.totalAltered, tablespaceStats.totalDropCreated,
                tablespaceStats.totalCreated);

        rtsWriteSummaryLine("Datafile", datafileStats.totalDropped,
                datafileStats.totalAltered, datafileStats.totalDropCreated,
                datafileStats.totalCreated);

        rtsWriteSummaryLine("Table", tableStats.totalDropped,
                tableStats.totalAltered, tableStats.totalDropCreated,
                tableStats.totalCreated);

        rtsWriteSummaryLine("Table Type", tableTypeStats.totalDropped,
                tableTypeStats.totalAltered, tableTypeStats.totalDropCreated,
                tableTypeStats.totalCreated);

        rtsWriteSummaryLine("Trigger", triggerStats.totalDropped,
                triggerStats.totalAltered, triggerStats.totalDropCreated,
                triggerStats.totalCreated);

        rtsWriteSummaryLine("User", userStats.totalDropped,
                userStats.totalAltered, userStats.totalDropCreated,
                userStats.totalCreated);

        rtsWriteSummaryLine("View", viewStats.totalDropped,
                viewStats.totalAltered, viewStats.totalDropCreated,
                viewStats.totalCreated);

        m_ir.rtsWrite(" ");
        m_ir.rtsWrite("RTS_END_IMPACT_SUMMARY");
        m_ir.rtsWrite(" ");

        rtsBeginFiltering();
        super.writeTranslationImpactSummary();
        rtsEndFiltering();
    }


    /**
     * Records an impact. The superclass always receives it, while the RTS log keeps it only when
     * its level, derived from msgID, is at least m_lowestErrorToRecord.
     */
    public void logImpact(String severity, String msgID, VbztComment cmts,
            VbztComment cmtd, int objType, String objName)
    {
        // Called before the threshold test so the inherited report gets every impact, even those
        // the RTS log drops.
        super.logImpact(severity, msgID, cmts, cmtd, objType, objName);

        int sevInt = errorIntFromMsgID(msgID);

        // Below-threshold impacts also leave the most severe error level unchanged, because that
        // update comes after this return.
        if (sevInt < m_lowestErrorToRecord)
            return;

        updateMostSevereError(sevInt);

        // Both comments are flattened to text here through getMsgData, so cmts and cmtd must be
        // non-null.
        VbztImpactEntry ie =
                new VbztImpactEntry(severity, msgID, getMsgData(cmts),
                        getMsgData(cmtd), objType, objName);

        try
        {
            // A uniqueness failure means an equal entry is already stored. The new one is dropped
            // silently, although the error level has already been updated.
            m_rtsImpactLog.put(ie, ie);
        }
        catch (VbzuUniquenessException e)
        {
            return;
        }
    }


    /**
     * Writes object details one bucket at a time in the fixed order below, then the inherited
     * details inside filtering markers.
     */
    protected void writeObjectDetails() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.rtsWrite("RTS_START_OBJECT_DETAILS");

        // Each string is a work-item class name, used as the bucket key for getBucket and turned
        // into an object-type label by classStringToObjectString.
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztClusterWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztDatafileWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztDBLinkWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztFunctionWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztIndexWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztPackageWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztPackageBodyWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztProcedureWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztProfileWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztRefreshGroupWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztRoleWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSequenceWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSnapshotWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSnapshotLogWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSynonymWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztTableWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztTriggerWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztUserWorkItem");
        rtsWriteObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztViewWorkItem");

        m_ir.rtsWrite("RTS_END_OBJECT_DETAILS");

        rtsBeginFiltering();
        super.writeObjectDetails();
        rtsEndFiltering();
    }


    protected void finishImpactReport() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.finishReport(false);
    }


    /**
     * Builds a new session factory on every call and registers it with VbozImpl as a side effect.
     */
    protected VdbSessionFactory getSqlEngine()
    {
        VdbSessionFactory vsf = new VdbSessionFactory( false, false );
        VbozImpl.setSessionFactory( vsf );
        return vsf;
    }


    /**
     * Lists each work item of one bucket that is in the plan or the script. Each gets a header
     * with its object type and entry key, then how it entered the plan or which dependencies
     * pulled it into the script, then its script action.
     */
    private void rtsWriteObjectDetailsFor(String bucketName)
            throws VdbSQLException, VdbLostConnectionException
    {
        // Obtain all work items in the bucket of the class in question.
        Enumeration workItems = getBucket(bucketName).elements();

        while (workItems.hasMoreElements())
        {
            VbztWorkItem wi = (VbztWorkItem) workItems.nextElement();

            // Only display entries that are in the plan or in the script
            if ((wi.getInPlan() == false) && (wi.getInScript() == false))
                continue;

            // The header line is the bucket's object-type label followed by the item's entry key.
            m_ir.rtsWrite(VbztWorkItem.classStringToObjectString(bucketName)
                    + " " + wi.getEntryKey());

            if (wi.getInPlan() == true)
            {
                // Plan items are labelled by getWasExemplar: false gives DIRECTIVE and true gives
                // EXEMPLAR.
                if (wi.getWasExemplar() == false)
                {
                    m_ir.rtsWrite("  In plan as DIRECTIVE");
                }
                else
                {
                    m_ir.rtsWrite("  In plan as EXEMPLAR");
                }
            }
            else
            {
                // Reached only for items in the script but not in the plan, because items in
                // neither were skipped above.
                m_ir.rtsWrite("  In script via following dependencies:");

                Vector deps = wi.getDependencyDescriptions();

                // A null dependency list leaves the heading with no lines under it. Each element
                // is cast to String, so the vector must hold strings.
                if (deps != null)
                {
                    for (int i = 0; i < deps.size(); i++)
                    {
                        m_ir.rtsWrite("    " + (String) deps.elementAt(i));
                    }
                }
            }

            // Items in the plan but not in the script report NONE; script items show the name of
            // their state.
            if (wi.getInScript() == true)
            {
                m_ir.rtsWrite("  Script action: "
                        + VbztWorkItem.getStateString(wi.getState()));
            }
            else
            {
                m_ir.rtsWrite("  Script action: NONE");
            }
        }
    }


    /**
     * Writes one summary line; for example, label Table with counters 0, 2, 0, 1 gives "  Table: 0
     * dropped; 2 altered; 0 drop-created; 1 created."
     */
    private void rtsWriteSummaryLine(String label, int totalDropped,
            int totalAltered, int totalDropCreated, int totalCreated)
            throws VdbSQLException, VdbLostConnectionException
    {
        // A type with all four counters at zero is left out of the summary.
        if ((totalDropped + totalAltered + totalDropCreated + totalCreated) > 0)
        {
            m_ir.rtsWrite("  " + label + ": " + totalDropped + " dropped; "
                    + totalAltered + " altered; " + totalDropCreated
                    + " drop-created; " + totalCreated + " created.");
        }
    }


    /**
     * Flattens a comment to its message ID followed by its arguments joined with commas. For
     * example, ID 2208 with the single argument VIEW yields "Msg ID 2208: VIEW". Null arguments
     * yield "Msg ID 2208: No arguments", and an empty array leaves only "Msg ID 2208: ".
     */
    private String getMsgData(VbztComment comment)
    {
        String msgData = "Msg ID " + comment.getMsgId() + ": ";
        Object args[] = comment.getArgs();
        boolean first = true;

        if (args != null)
        {
            for (int i = 0; i < args.length; i++)
            {
                // The first flag puts a separator before every argument except the first.
                if (first == false)
                {
                    msgData = msgData + ", ";
                }
                else
                {
                    first = false;
                }

                // Each argument is cast to String, so a non-string argument throws
                // ClassCastException.
                msgData += (String) args[i];
            }
        }
        else
        {
            msgData += "No arguments";
        }

        return msgData;
    }


    /**
     * Writes the begin marker and a </PRE> tag. rtsEndFiltering writes the matching <PRE> tag and
     * end marker, so the two are called in pairs around inherited output.
     */
    private void rtsBeginFiltering() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.rtsWrite("RTS_BEGIN_FILTERING");
        m_ir.rtsWrite("</PRE>");
    }


    private void rtsEndFiltering() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.rtsWrite("<PRE>");
        m_ir.rtsWrite("RTS_END_FILTERING");
    }
}
