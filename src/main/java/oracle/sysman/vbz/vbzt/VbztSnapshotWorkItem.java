/*
 * Handles one snapshot object during a schema translation: it records which other work items the
 * snapshot depends on, reports impacts, and emits drop, create and alter steps into a script.
 * Dependencies come from two places. The overload that takes a diff entry inspects one changed
 * attribute, while the overload without one walks the snapshot's own metadata: owner, master table
 * or database link, master rollback segment and tablespaces. Both overloads, and doObjectSpecific,
 * first run doForUpdateAnalysis and doInRefreshGroupStuff. These cache their results in instance
 * flags and may insert extra diff entries. warnDateOnRecovery sets date flags that genRightAlterCP
 * later reads when it decides whether a reverse ALTER can be generated.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupPackage.VbolSnapshot;
import oracle.sysman.vbo.vbol.VbolSnapshotLogImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxSnapshotDepend;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuClusterDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * @see	VbztSchemaWorkItem
 */
public class VbztSnapshotWorkItem extends VbztSchemaWorkItem
{
    /**
     * Static and shared by every snapshot work item, filled once by the static initializer and
     * handed out by getAlterHash. Each diff attribute maps to VbztDiffRule.False,
     * VbztDiffRule.True, or a dedicated rule object such as the date, query rewrite and snapshot
     * type rules.
     */
    private static VbzuRuleHash m_alterHash 	= new VbzuRuleHash();
    /**
     * Static table of validity-check rules, returned by getValidityHash. It mixes the shared named
     * checks (schema name, object name, extents, pctincrease) with a snapshot-specific refresh
     * mode rule.
     */
    private static VbzuRuleHash m_validityHash 	= new VbzuRuleHash();

    /**
     * Set only after doForUpdateAnalysis has found a non-null object impl, so a null impl leaves
     * the analysis to be retried on a later call.
     */
    private boolean			 m_forUpdateAnalysisDone 	= false;
    /**
     * Set at the end of doInRefreshGroupStuff whether or not a refresh group was found, so the
     * group lookup, its impact messages and its diff insertions happen once per item.
     */
    private boolean			 m_inRefreshGroupStuffDone = false;
    /**
     * Cached result of doForUpdateAnalysis; it is meaningful only once m_forUpdateAnalysisDone is
     * true.
     */
    private boolean			 m_isUpdateable 		= false;
    /**
     * Set together with m_nextDateEmptyToSet by warnDateOnRecovery. Each counts as one right diff
     * in genRightAlterCP that does not justify a reverse ALTER.
     */
    private boolean			 m_startDateEmptyToSet 	= false;
    private boolean			 m_nextDateEmptyToSet 	= false;

    static
    {
        // ALTER rules
        m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.REFRESH_TYPE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.START_DATE, new VbztSnapRefDateCA());
        m_alterHash.put(VbzuDiffAttribute.NEXT_DATE, new VbztSnapRefDateCA());
        m_alterHash.put(VbzuDiffAttribute.QUERY_TEXT, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PCTFREE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PCTUSED, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.CACHE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.LOGGING, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.ENABLE_QUERY_REWRITE, new VbztEnableQueryRewriteCA());
        m_alterHash.put(VbzuDiffAttribute.SNAPSHOT_LOCAL_RBS, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SNAPSHOT_MASTER_RBS, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_PCTFREE, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_PCTINCREASE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_INITRANS, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_MAXTRANS, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_INIEXTENT, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_NEXTEXTENT, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_MINEXTENT, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SNAPINDEX_MAXEXTENT, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.SNAPSHOT_INDEX_TS, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.REF_MTHD_ROW_ID, new VbztSnapTypeCA());
        m_alterHash.put(VbzuDiffAttribute.REFRESH_MODE, VbztDiffRule.False);

        // VALIDITY_CHECK rules
        m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.SchemaNameVC);
        m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.ObjectNameVC);
        m_validityHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
        m_validityHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.False);
        m_validityHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.False);
        m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.NextExtentVC);
        m_validityHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.False);
        m_validityHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.MaxExtentsVC);
        m_validityHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.PctIncreaseVC);
        m_validityHash.put(VbzuDiffAttribute.PCTFREE, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PCTUSED, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.SNAPINDEX_NEXTEXTENT, VbztDiffRule.NextExtentVC);
        m_validityHash.put(VbzuDiffAttribute.SNAPINDEX_MAXEXTENT, VbztDiffRule.MaxExtentsVC);
        m_validityHash.put(VbzuDiffAttribute.SNAPINDEX_PCTINCREASE, VbztDiffRule.PctIncreaseVC);
        m_validityHash.put(VbzuDiffAttribute.REFRESH_MODE, new VbztSnapshotRefreshModeVC());
    }

    /**
     * Return WorkItem specific statistics
     */
    VbztWorkItemStats getWorkItemStats()
    {
	// Statistics are kept per object kind on the translator, and this item reports into the
	// snapshot bucket.
	return m_wist.snapshotStats;
    }

    /**
     * Returns hashtable of ALTER rules.
     */
    protected VbzuRuleHash getAlterHash()
    {
        return m_alterHash;
    }

    /**
     * Returns hashtable of VALIDITY_CHECK rules.
     */
    protected VbzuRuleHash getValidityHash()
    {
        return m_validityHash;
    }

    /**
     * Returns false on every path that finishes normally. It adds at most one dependency for the
     * attribute in entry, and for a few attribute codes it only checks the master side and logs
     * impacts. Attribute codes that are not listed fall through without effect.
     */
    protected boolean checkAndAddDependency(VbztTranslator wist, VbzuDiffEntry entry)
    {
        String 		nodeClass = null;
        String 		nodeSchema = null;
        String 		nodeName = null;
        String 		nodeType = null;
        boolean	 	forward = true;
    	String 		depType = null;

        try
        {
        	// Runs first so the updateable flag and any refresh-group diff entries already exist
        	// before the entry is examined. After a successful first run, each call only checks
        	// its done flag.
        	doForUpdateAnalysis();
        	doInRefreshGroupStuff();

            switch (entry.getAttributeType().getAttributeType())
            {
            	// The new value names a tablespace. An empty name adds no dependency, because
            	// nodeType stays null.
            	case 13:
			 		nodeClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";

                    nodeName = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
                    
                    if (nodeName.length() != 0)
                    {
                    	nodeType = "STORAGE";
                        forward = true;
                        depType = null;
                    }
                 	break;

                case 29:
                	// Both reads cast the same new value to a cluster value. The schema is
                	// remapped through the translator's schema map unless this item was the
                	// exemplar, and is then written back into the value so later users of the
                	// entry see the mapped schema.
                	String clusterName = ((VbzuClusterDiffValue) entry.getNewValue()).getClusterName();
                	String clusterSchema = ((VbzuClusterDiffValue) entry.getNewValue()).getClusterSchema();

                	if (!m_wasExemplar)
                		clusterSchema = wist.getSchemaMap().applyMap(clusterSchema);

                	((VbzuClusterDiffValue) entry.getNewValue()).setClusterSchema(clusterSchema);

                	nodeClass = "oracle.sysman.vbz.vbzt.VbztClusterWorkItem";
                	nodeSchema = clusterSchema;
                	nodeName = clusterName;

                    nodeType = "CLUSTER";
                    forward = true;
                    depType = null;
                 	break;

                // Owner change: the user name is remapped like the cluster schema. The entry's new
                // value is then replaced with a fresh string value that holds the mapped name.
                case 31:
			 		nodeClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";

                    nodeName = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();

                    if (!m_wasExemplar)
                    	nodeName = wist.getSchemaMap().applyMap(nodeName);

                    entry.setNewValue(new VbzuStringDiffValue(nodeName));
                    forward = true;
                    depType = null;
                    nodeType = "OWNER";
                    break;

                // No dependency is added here, since nodeType stays null. A new refresh type of
                // exactly "FAST" on a local master only triggers the snapshot log lookup in
                // checkForSnapshotLog.
                case 148:
                	String refreshType = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();

                	if ((refreshType != null) && (refreshType.equals("FAST")) && (masterIsValid()))
                	{
                		VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

                		if (snapObjImpl != null)
                    		checkForSnapshotLog(snapObjImpl.getMasterOwner(), snapObjImpl.getMasterTable());
                	}

                	break;

                // A false new boolean on a local master leads to a lookup of the master table work
                // item. If that table has no primary key name (null or empty), an impact is
                // logged. No dependency is added.
                case 160:
                    if ((!((VbzuBoolDiffValue)entry.getNewValue()).booleanValue()) && masterIsValid())
                    {
                    	VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

                    	if (snapObjImpl != null)
                    	{
                            String masterOwner = snapObjImpl.getMasterOwner();
                            String masterTable = snapObjImpl.getMasterTable();

                            VbztTableWorkItem master = (VbztTableWorkItem) wist.findWorkItem(true,
                            	"oracle.sysman.vbz.vbzt.VbztTableWorkItem", masterOwner, masterTable,
                                getVxxObjectType(), getEntryKey());

                            if (master != null)
                            {
                                String primaryKeyName = master.getPrimaryKeyName();

                                if (primaryKeyName == null || primaryKeyName.equals(""))
                            		wist.logImpact("0010", "0002",
                                    	new VbztComment("2180", masterOwner + "." + masterTable),
                                    	new VbztComment("1071"), getVxxObjectType(), getEntryKey());
                            }
                        }
                    }
                    break;

                // A non-empty new master rollback segment on a local master becomes a REFERENCES
                // dependency with no schema. The impl null check only guards the assignment; the
                // impl itself is not used here.
                case 163:
                	String masterRbs = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();

                	if ((masterRbs != null) && (!masterRbs.equals("")) && (masterIsValid()))
                	{
                		VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

                		if (snapObjImpl != null)
                		{
                			nodeClass = "oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem";
                			nodeSchema = null;
                			nodeName = masterRbs;
                			nodeType = "REFERENCES";
                			forward = true;
                			depType = null;
                		}
                	}

                	break;

                default:
                	break;
            }

            // nodeType doubles as the "a dependency was chosen" marker. This snapshot is always
            // the dependent, identified by the type name for code 32 plus its own schema and
            // object name.
            if (nodeType != null)
               addDependentElement(nodeClass, nodeSchema, nodeName, VxxTypeConstants.typeIndextoName(32),
                    getSchemaName(), getObjectName(), forward, depType, nodeType, wist);
        }
        catch (VboInsufficientInitException e)
        {
            // A snapshot whose metadata cannot be read logs one impact and a stack trace instead
            // of propagating, so dependency analysis of other items carries on.
            wist.logImpact("0009", "0002", new VbztComment("0008", "2123"),
                new VbztComment("1019"), getVxxObjectType(), getEntryKey());
            VxxtTRACE.stackTrace(e);
        }

        return false;
    }

    /**
     * Whole-object dependency pass. It does nothing at all, including the superclass pass, when
     * there is no object impl. Otherwise it adds, in order: the owner, then the master table or
     * database link, then the master rollback segment, then the table and index tablespaces.
     */
    protected void checkAndAddDependency(VbztTranslator wist)
    {
    	VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();
		if (snapObjImpl == null)
			return;

        super.checkAndAddDependency(wist);

        try
        {
        	doForUpdateAnalysis();
        	doInRefreshGroupStuff();

            String 		nodeClass = null;
            String 		nodeSchema = null;
            String 		nodeName = null;
            String 		nodeType = null;
            boolean	 	forward = false;
            String 		depType = null;

 			// We add the snapshot owner as a dependent element
            nodeClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
            nodeSchema = null;
            nodeName = getSchemaName();
            nodeType = null;
            forward = true;
            depType = null;


            // The owner dependency is added unconditionally, with "OWNER" passed directly instead
            // of through nodeType, which stays null here.
            addDependentElement(nodeClass, nodeSchema, nodeName, VxxTypeConstants.typeIndextoName(32),
                getSchemaName(), getObjectName(), forward, depType, "OWNER", wist);


        	// The rollback segment dependency is added after the master one
        	boolean	 doRBs = false;

			// There is a chance for one of the diffs to have a "" QUERY_TEXT and then
			// a null valued QUERY_TEXT because of flattening.
			if ((VbzuStringDiffValue)  VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.QUERY_TEXT) == null)
			{
				// The master-side dependency is added only when the right diffs carry no
				// QUERY_TEXT scalar. This is the same test masterIsValid starts with.
				boolean	 forwardDep = true;

				String 		linkName = snapObjImpl.getLinkName();

				// An empty or null link name means the master is local. The snapshot then depends
				// ON_OBJECT on the master table, and only this branch enables the rollback segment
				// dependency below.
				if ((linkName == null) || linkName.equals(""))
				{
					// There is no dblink
		 			// We need the dependency on the base table
		            nodeClass = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";
		            nodeSchema = snapObjImpl.getMasterOwner();
		            nodeName = snapObjImpl.getMasterTable();
		            nodeType = "ON_OBJECT";
		            doRBs = true;

		            // Check if a snapshot log exists
		            String refreshType = snapObjImpl.getRefreshType();

		            // The snapshot log is needed if either the existing refresh type or the
		            // refresh type in the right diffs is "FAST". The impl value is checked first,
		            // so the diff is read only when the impl is not FAST.
		            if ((refreshType != null) && refreshType.equals("FAST"))
		          		checkForSnapshotLog(nodeSchema, nodeName);
		             else
		                {
		                    VbzuStringDiffValue vbzuRefreshType = (VbzuStringDiffValue) VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.REFRESH_TYPE);

							if (vbzuRefreshType != null)
							{
								String type = vbzuRefreshType.stringValue();

								if (type.equals("FAST"))
									checkForSnapshotLog(nodeSchema, nodeName);
							}
		             	}
				}
				else
				{
					// There is a dblink, so the link is the parent with ON_OBJECT

					nodeClass = "oracle.sysman.vbz.vbzt.VbztDBLinkWorkItem";

					// Figure out which dblink will be used to connect
		            String sLinkSchema = wist.doesVisibleDBLinkExist(linkName, getSchemaName(), getVxxObjectType(), getEntryKey());

	                // Link schema resolution, for example: if the visible link resolves to
	                // "PUBLIC" but a link with the same name exists as a work item in the
	                // snapshot's own schema, that schema wins. If nothing resolves at all,
	                // "PUBLIC" is used.
	                if ((sLinkSchema == null) || (sLinkSchema.equals("PUBLIC")))
	                {
	                    VbztDBLinkWorkItem localDBLink = (VbztDBLinkWorkItem) wist.findWorkItem(false, "oracle.sysman.vbz.vbzt.VbztDBLinkWorkItem",
	                        getSchemaName(), linkName, getVxxObjectType(), getEntryKey());

	                    if (localDBLink != null)
	                        sLinkSchema = getSchemaName();
	                }

	                // Otherwise fall back to a public link
	                if (sLinkSchema == null)
	               	{
	                    sLinkSchema = "PUBLIC";
	                }

		            nodeSchema = sLinkSchema;
		            nodeName = linkName;
		            nodeType = "ON_OBJECT";
				}

	            // forwardDep is true in both branches. depType is still null from its declaration.
	            addDependentElement(nodeClass, nodeSchema, nodeName, VxxTypeConstants.typeIndextoName(32),
                	getSchemaName(), getObjectName(), forwardDep, depType, nodeType, wist);
     		}

     		// doRBs is true only for a local master, so a snapshot over a database link never gets
     		// a rollback segment dependency.
     		if (doRBs)
     		{
     			// We need the rollback segment
     			String 		rbs = null;

     			// Figure out if a new RB should be used
     			VbzuStringDiffValue rolback = (VbzuStringDiffValue) VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.SNAPSHOT_MASTER_RBS);

				// A master rollback segment in the right diffs takes precedence. An empty or
				// missing diff value falls back to the segment recorded on the object impl.
				if (rolback != null)
				{
					rbs = rolback.stringValue();
				}

				// If we don't use a new value, use the associated
				if ((rbs == null) || rbs.equals(""))
					rbs = snapObjImpl.getMasterRollbackSegment();

				// Might still have no name
                if ((rbs != null) && (!rbs.equals("")))
                {
            		nodeClass = "oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem";
    	      		nodeSchema = null;
            		nodeName = rbs;

	            	addDependentElement(nodeClass, nodeSchema, nodeName, VxxTypeConstants.typeIndextoName(32),
                		getSchemaName(), getObjectName(), true, null, "REFERENCES", wist);
                }
            }

        	// Two STORAGE dependencies are possible: one for the snapshot's tablespace and one for
        	// its index tablespace. Each is skipped when its name, upper-cased with the
        	// translator's locale, equals "<DEFAULT>".
        	if (!m_ignoreTablespace)
 			{
 				// We need the dependencies based on the tablespaces
 				nodeClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
 	            nodeType = "STORAGE";
 	            forward = true;
 	            depType = null;


 	            // The default tablespace is not a dependency
 	            String 	theOldTablespace = snapObjImpl.getTablespace();

 	            if (!theOldTablespace.toUpperCase(wist.getLocale()).equals("<DEFAULT>"))
            	{
                	addDependentElement(nodeClass, null, theOldTablespace, VxxTypeConstants.typeIndextoName(32),
                    	getSchemaName(), getObjectName(), forward, depType, nodeType, wist);
            	}

 	            theOldTablespace = snapObjImpl.getIndexTableSpace();

 	            if (!theOldTablespace.toUpperCase(wist.getLocale()).equals("<DEFAULT>"))
            	{
                	addDependentElement(nodeClass, null, theOldTablespace, VxxTypeConstants.typeIndextoName(32),
                    	getSchemaName(), getObjectName(), forward, depType, nodeType, wist);
            	}
 			}

        }
        catch (VboInsufficientInitException e)
        {
            wist.logImpact("0009", "0002", new VbztComment("0008", "2123"),
                new VbztComment("1019"), getVxxObjectType(),getEntryKey());
            VxxtTRACE.stackTrace(e);
        }
    }

    /**
     * True only when three things hold: the right diffs have no QUERY_TEXT scalar, an object impl
     * exists, and its link name is null or empty. In that case the master is a local table that
     * this item may inspect.
     */
    private boolean masterIsValid() throws VboInsufficientInitException
    {
		// There is a chance for one of the diffs to have a "" QUERY_TEXT and then
		// a null valued QUERY_TEXT because of flattening.
		if ((VbzuStringDiffValue)  VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.QUERY_TEXT) == null)
		{
    		VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

    		if (snapObjImpl != null)
			{
				String 		linkName = snapObjImpl.getLinkName();

				if ((linkName == null) || linkName.equals(""))
					return true;
			}
		}

		return false;
    }

    /**
     * Scans every snapshot log work item in the translator's bucket and stops at the first whose
     * schema and master table both equal the arguments. Comparisons are exact and case-sensitive.
     * A match is pulled into this item's dependency tree; no match logs a missing-log impact. A
     * null schema or table returns silently.
     */
    private void checkForSnapshotLog(String schema, String table) throws VboInsufficientInitException
    {
		// Check for the existence of the snapshot log
		if ((schema == null) || (table == null))
			return;

		Enumeration logWorkItems = m_wist.getBucket("oracle.sysman.vbz.vbzt.VbztSnapshotLogWorkItem").elements();
		boolean foundLog = false;

		VbztSnapshotLogWorkItem oldWorkItem = null;
		VbolSnapshotLogImpl	    logObjImpl;

		while (logWorkItems.hasMoreElements())
		{
			oldWorkItem = (VbztSnapshotLogWorkItem) logWorkItems.nextElement();

			logObjImpl = (VbolSnapshotLogImpl) oldWorkItem.getVboDBObjectImpl();

			// Each log work item is assumed to carry a snapshot log impl; the cast is unchecked.
			if (schema.equals(logObjImpl.getSchemaName()) && table.equals(logObjImpl.getMasterTable()))
			{
				foundLog = true;
				break;
			}
		}

		if (foundLog)
		{
			addToDependencyTree(oldWorkItem);
		}
		else
		{
			// The snapshot log is missing
            m_wist.logImpact("0010", "0003",
                	new VbztComment("2181", schema + "." + table),
                    new VbztComment("1072"), getVxxObjectType(), getEntryKey());
		}
    }

    /**
     * Returns false, handling the dependent itself, only for a dependency row with reason
     * "SNAPSHOT" whose element type is the name for code 31. That dependent then adds this
     * snapshot, with this snapshot's children, to its own tree. Every other row returns true.
     */
    protected boolean dropCreateHierarchy(VboxDependRow parentRow, VbztWorkItem dependElement)
    {
        String dependType = parentRow.getReason();
        String depElementType = parentRow.getType();

        // A dependent of type 31 referencing this snapshot is added to its dependency tree
        if (dependType.equals("SNAPSHOT") && depElementType.equals(VxxTypeConstants.typeIndextoName(31)))
      	{
			dependElement.addToDependencyTree(this, getChildren(), m_wist, false);

			return false;
      	}
 		return true;
    }

    /**
     * Do object specific stuff
     */
    protected void doObjectSpecific(VbzuDBObjectId newId, VbzuDBObjectId oldId)
                                throws VdbSQLException, VdbLostConnectionException
    {
        // Only the two cached analyses run here. Nothing else is object specific for a snapshot. A
        // failure is logged as an impact rather than thrown.
        try
        {
        	doForUpdateAnalysis();
        	doInRefreshGroupStuff();
        }
        catch (VboInsufficientInitException e)
        {
            m_wist.logImpact("0009", "0002", new VbztComment("0008", "2123"),
                new VbztComment("1019"), getVxxObjectType(), getEntryKey());
            VxxtTRACE.stackTrace(e);
        }
    }

    protected void renameMsg(VbzuDBObjectId oldId, VbzuDBObjectId newId, String dependType,
                    String errorMsg, VbztTranslator wist)
    {
        // The rename is always written to the log first. What follows depends on the dependency
        // type, which is compared by reference, so only the literal strings "OWNER" and
        // "ON_OBJECT" select those branches.
        wist.writeLogLine(new VbztComment("3201", getEntryKey(), oldId.toString(), newId.toString()));

        if (dependType == "OWNER")
        {
            // An owner rename produces a schema-rename diff entry, when one is returned, and adds
            // it to the right diffs so the snapshot is regenerated under the new schema.
            VbzuDiffEntry diffEntry = handleSchemaRename(oldId, newId, wist);

            if (diffEntry != null)
                insertRightDiffs(diffEntry);
        }
        else if (dependType == "ON_OBJECT")
        {
        	// A rename of the object the snapshot is built on is only reported. Note that this
        	// branch logs through m_wist while the others use the wist parameter.
        	m_wist.logImpact("0010", "0003", 
					new VbztComment("2148", oldId.toString()),new VbztComment("1054"),
					getVxxObjectType(), getEntryKey());
        }
        else
            wist.logImpact("0009", "0002", new VbztComment("2002", oldId.toString(), newId.toString()),
                new VbztComment("1017"), getVxxObjectType(), getEntryKey());
    }

    protected void changeColumnDatatypeMsg(String column, String indexName, String schema, VbztTranslator wist)
    {
    }

    protected void genLeftDropCreateCP(VbztScript script)
                    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        // Left-side steps drop the existing snapshot, with its definition as the revert text. They
        // run under the item's own schema name with the revert-step flag.
        script.putStep(getLeftComments(), getDropText(true),
                       getDefinitionText(), VbztScript.CHANGE_USER_REVERT_STEP_FLAG, getSchemaName());
    }

    protected void genLeftDropCP(VbztScript script)
                    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        script.putStep(getLeftComments(), getDropText(true),
                       getDefinitionText(), VbztScript.CHANGE_USER_REVERT_STEP_FLAG, getSchemaName());
    }

    protected void genRightCreateCP(VbztScript script)
                    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

        // Right-side steps create from the definition and revert with a drop of the translated
        // name, that is getDropText(false). They switch to the schema held by the object impl.
        script.putStep(getRightComments(), getDefinitionText(),
                       getDropText(false), VbztScript.CHANGE_USER_PROCEED_STEP_FLAG, snapObjImpl.getSchemaName());
    }

    protected void genRightDropCreateCP(VbztScript script)
                    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

        script.putStep(getRightComments(), getDefinitionText(),
                       getDropText(false), VbztScript.CHANGE_USER_PROCEED_STEP_FLAG, snapObjImpl.getSchemaName());
    }

    /**
     * Generates the SQL to alter an object from the left version to the Right
     * and the SQL to alter the object to the original, and adds a VbztStep to
     * the script.
     * @param script the script to which the VbztStep should be added.
     */
    public void genRightAlterCP(VbztScript script)
                throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        // Stays null, which means no reverse statement, when the only right diffs are the date
        // entries flagged by warnDateOnRecovery.
        String reverseStatement = null;
        int diffsSize = 0;

        // We have to check for any diffs in the left and right to see if the
        // reverse alter statement should be empty or not.
        if (m_startDateEmptyToSet || m_nextDateEmptyToSet)
        {
            // diffsSize counts the flagged date diffs. For example, with both flags set diffsSize
            // is 2: two right diffs give a null reverse statement, while three give
            // reverseAlter().
            if (m_startDateEmptyToSet)
                diffsSize ++;

            if (m_nextDateEmptyToSet)
                diffsSize ++;

            if ((getRightDiffs() != null) && (getRightDiffs().getSize() > diffsSize))
            {
                reverseStatement = reverseAlter();
            }
        }
        else
        {
            // if there is not any date_to_set, just return reverse alter statement.
            reverseStatement = reverseAlter();
        }

        int id = script.putStep(getRightComments(),getSQLText(), reverseStatement);

        // When any date was flagged, three fixed comments are attached to the revert of the step
        // just added.
        if (diffsSize > 0)
        {
            script.putCommentRevert(id, new VbztComment("0003"));
            script.putCommentRevert(id, new VbztComment("3025"));
            script.putCommentRevert(id, new VbztComment("3022"));
        }
    }

    protected VboxDependQuery queryDependents(VbztTranslator wist)
            throws VdbSQLException, VdbLostConnectionException
    {
        // The dependents query is keyed by this item's object name and schema name on the
        // translator's session.
        VboxSnapshotDepend dependQuery = new VboxSnapshotDepend(wist.getSession());
        dependQuery.getDependents(getObjectName(), getSchemaName());
        return dependQuery;
    }

    public VboDBObjectImpl getNewDBObjectImpl()
    {
        // Returns a fresh, empty snapshot impl each time; the caller fills it.
        return new VbolOneSnapshotItemImpl();
    }

    public int getVxxObjectType()
    {
    	// Type code used for every impact, lookup and dependency this item records.
    	return 32;
    }

    /**
     * Returns text to drop either local or translated objects.
     *
     * @param	isLeft true, if left(existing) object is used. Otherwise
     *                 translated one should be used.
     */
    protected String getDropText(boolean isLeft) throws VboInsufficientInitException
    {
        String schemaName = getSchemaName();
        String objectName = getObjectName();

        VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

        // If we are to use the translated objects
        if ((isLeft == false) && (snapObjImpl != null))
        {
            schemaName = snapObjImpl.getSchemaName();
            objectName = snapObjImpl.getObjectName();
        }
        
        return "DROP SNAPSHOT \"" + schemaName + "\".\"" + objectName + "\"";
    }



    /**
     * A snapshot counts as updateable if the impl says so. If the impl says not, it still counts
     * as updateable when the right diffs contain any UPDATEABLE scalar, whatever its boolean
     * value. Being updateable logs one impact, and the result is cached until the done flag is
     * set.
     */
    private boolean doForUpdateAnalysis() throws VboInsufficientInitException
    {
        if  (m_forUpdateAnalysisDone == false)
        {
        	VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();

	        if (snapObjImpl != null)
	        {
	           	m_isUpdateable = snapObjImpl.getUpdateable();

    			VbzuBoolDiffValue boolDiffValue = null;

	           	if (m_isUpdateable == false)
	           	{
                    boolDiffValue = (VbzuBoolDiffValue) VbzuDiffCollection.getScalarAttribute(getRightDiffs(), VbzuDiffAttribute.UPDATEABLE);

						if (boolDiffValue == null)
							m_isUpdateable = false;
						else
							m_isUpdateable = true;

				}

				if (m_isUpdateable)
				{
           			m_wist.logImpact("0009", "0002", new VbztComment("2147"),
						new VbztComment("1019"), getVxxObjectType(), getEntryKey());
				}

	            m_forUpdateAnalysisDone = true;
	       }
    	}

    	return m_isUpdateable;
    }


    private void doInRefreshGroupStuff() throws VboInsufficientInitException
    {
        if  ((m_inRefreshGroupStuffDone == false))
        {
        	VbolOneSnapshotItemImpl snapObjImpl = (VbolOneSnapshotItemImpl) getVboDBObjectImpl();
    		String		refresh_group = null;

    		if (snapObjImpl != null)
    			refresh_group = snapObjImpl.getRefreshGroup();

            // Splits at the first period only. For example, "OWNER1.GROUP1" gives owner "OWNER1"
            // and name "GROUP1". A value with no period, or no value at all, skips group handling,
            // but the done flag is still set.
            int 		period_pos = (refresh_group != null) ? refresh_group.indexOf('.') : -1;

            if (period_pos != -1)
            {
            	// The refresh group is given as owner.name
            	String 	refresh_group_owner = refresh_group.substring(0, period_pos);
            	String 	refresh_group_name = refresh_group.substring(period_pos+1);

            	// Looks up the group under the work item class string for type code 31, passing
            	// false as the first argument.
            	VbztRefreshGroupWorkItem groupItem = (VbztRefreshGroupWorkItem) m_wist.findWorkItem(false,
                    	VbztWorkItem.vxxObjTypeToWorkItemString(31),
                        refresh_group_owner, refresh_group_name,
                        getVxxObjectType(), getEntryKey());

           		if (groupItem != null)
           		{

           			// If this is the parent refresh group, then we need to leave
           			// the refresh group alone during recovery, leave it to parent.
           			// Otherwise, we need to leave the snapshots alone, and pick
           			// up it's dates.
					boolean 	isParent = false;

					// The snapshot is treated as the group's parent only when all of these hold:
					// the group has the snapshot's own owner and name, it contains exactly this
					// one snapshot, and its impl reports implicit destroy.
					if (refresh_group_owner.equals(getSchemaName()) &&
						refresh_group_name.equals(getObjectName()))
					{
						// The group has our name; check whether this snapshot alone makes it up
						VbolRefreshGroupImpl refGroupImpl = (VbolRefreshGroupImpl) groupItem.getVboDBObjectImpl();
  						VbolSnapshot 	theSnapshots[] = refGroupImpl.getSnapshots();

  						if ((theSnapshots.length == 1) &&
  						 	theSnapshots[0].schema.equals(getSchemaName()) &&
  						 	theSnapshots[0].name.equals(getObjectName()) &&
	 		                refGroupImpl.getImplicitDestroy())
  						{
  							isParent = true;
  						}
					}

					if (!isParent)
					{
              			// A regular member is hung under the group in the dependency tree. Its
              			// exemplar state is reported to the group with reason "SNAPSHOT".
              			groupItem.addToDependencyTree(this, getChildren(), m_wist, false);

              			if (getWasExemplar())
	               			groupItem.snapshotRefGroupMsg(getSchemaName(), getObjectName(),
	               				true, "SNAPSHOT", m_wist);

	               		// We need to save away the next_date and start_date

	                	String 	startDate = snapObjImpl.getStartDate();
		     			// The current start date, next date and local rollback segment are added
		     			// to both left and right diffs, with the impl value as the old value and
		     			// an empty string as the new value. This keeps them recorded while the
		     			// group owns the refresh settings. These calls assume the impl is non-null
		     			// here.
		     			insertScalarEntryLeftDiffs(VbzuDiffAttribute.START_DATE,
	    					new VbzuStringDiffValue(startDate), new VbzuStringDiffValue(""));
	    				insertScalarEntryRightDiffs(VbzuDiffAttribute.START_DATE,
	    					new VbzuStringDiffValue(startDate), new VbzuStringDiffValue(""));

	                	String 	nextDate = snapObjImpl.getNextDate();
		     			insertScalarEntryLeftDiffs(VbzuDiffAttribute.NEXT_DATE,
	    					new VbzuStringDiffValue(nextDate), new VbzuStringDiffValue(""));
	    				insertScalarEntryRightDiffs(VbzuDiffAttribute.NEXT_DATE,
	    					new VbzuStringDiffValue(nextDate), new VbzuStringDiffValue(""));

						// We need to save the rollback segment
	                	String 	localRBS = snapObjImpl.getLocalRollbackSegment();
		     			insertScalarEntryLeftDiffs(VbzuDiffAttribute.SNAPSHOT_LOCAL_RBS,
	    					new VbzuStringDiffValue(localRBS), new VbzuStringDiffValue(""));
	    				insertScalarEntryRightDiffs(VbzuDiffAttribute.SNAPSHOT_LOCAL_RBS,
	    					new VbzuStringDiffValue(localRBS), new VbzuStringDiffValue(""));
					}
					else
					{
						// For the parent case, the group work item is marked not to be processed
						// and this snapshot logs that it stands for the group.
						groupItem.setDoNotProcess(true);

						// It is the refresh group
                    	m_wist.logImpact("0010", "0005",
                        		new VbztComment("2156", refresh_group, refresh_group),
                        		new VbztComment("3026"),
	        			     	getVxxObjectType(), getEntryKey());
					}
				}
				else
				{
	                // The refresh group is not among the work items
                    m_wist.logImpact("0010", "0003",
                        new VbztComment("2157", refresh_group),
                        new VbztComment("3027"),
	        			     getVxxObjectType(), getEntryKey());
				}
            }

            m_inRefreshGroupStuffDone = true;
        }
    }

	/**
	 * Only START_DATE and NEXT_DATE entries matter; any other attribute is ignored. Each date
	 * warns at most once per item, because its flag is set on the first call. The flags then
	 * reduce how many right diffs genRightAlterCP treats as worth reversing.
	 */
	void warnDateOnRecovery(VbzuDiffEntry entry)
	{
		boolean warnNeeded = false;
		if (entry.getAttributeType().equals(VbzuDiffAttribute.START_DATE))
		{
			if (m_startDateEmptyToSet == false)
			{
				warnNeeded = true;
				m_startDateEmptyToSet = true;
			}
		}
		else
		{
			if (entry.getAttributeType().equals(VbzuDiffAttribute.NEXT_DATE))
			{
				if (m_nextDateEmptyToSet == false)
				{
					warnNeeded = true;
					m_nextDateEmptyToSet = true;
				}
			}
		}
		if (warnNeeded)
			m_wist.logImpact("0009", "0004", new VbztComment("2150",
				entry.getAttributeType().toString()), new VbztComment("1056"),
				getVxxObjectType(), getEntryKey());
	}
}
