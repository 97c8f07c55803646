package oracle.sysman.vbo.vboz;

import java.io.IOException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboStreamInterface;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigImpl;
import oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupImpl;
import oracle.sysman.vbo.vbol.VbolSchemaObjectImpl;
import oracle.sysman.vbo.vbol.VbolSnapshotLogImpl;
import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbo.vbos.VbosDBLinkImpl;
import oracle.sysman.vbo.vbos.VbosFunctionImpl;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosPackageBodyImpl;
import oracle.sysman.vbo.vbos.VbosPackageImpl;
import oracle.sysman.vbo.vbos.VbosProcedureImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbo.vbos.VbosSynonymImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vbos.VbosTriggerImpl;
import oracle.sysman.vbo.vbos.VbosViewImpl;
import oracle.sysman.vbo.vboy.VboyProfileImpl;
import oracle.sysman.vbo.vboy.VboyRoleImpl;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements Runnable so that run carries out a whole comparison on the thread created in
 * startComparison; the comparison state sits in instance fields that this thread, the side-reading
 * threads and outside callers all read or write.
 */
public class
VbozComparisonImpl extends VbozImpl implements VbozComparisonOperations, Runnable
{
/**
 * Starting capacity, in characters, for the StringBuffer built in getComparisonSpecInHTML; a
 * longer description just makes the buffer grow.
 */
private  static int    DEFAULT_HTML_LENGTH        = 1024;

// attributes
VbozComparisonAttributes  m_original            = null;
VbozComparisonAttributes  m_current             = null;
/**
 * Baseline versions as requested in the definition: -1 asks for the latest, -2 for the second
 * latest, any other value is taken as is. run turns them into real numbers in m_leftVersion and
 * m_rightVersion, while the definition row keeps the requested form.
 */
int                       m_lVersion            = 0;
int                       m_rVersion            = 0;

// these are the "parsed" representation attributes
int                       m_comparisonId        = -1;
String                    m_ownerName           = "";
String                    m_comparisonName      = "";
String                    m_leftName;
/**
 * A non-null, non-empty owner marks that side as a baseline named by m_leftName or m_rightName;
 * with a null or empty owner the name identifies a live source instead. leftIsBaseline,
 * rightIsBaseline and run all apply this test.
 */
String                    m_leftOwner;
String                    m_rightName;
String                    m_rightOwner;
/**
 * Bit set tested by the flag getters further down, one bit per comparison option.
 */
int                       m_options;
VbzuScopeSpec             m_scopeSpec;
/**
 * Copies of m_scopeSpec whose schema lists run cuts down to the schemas of one side, so the
 * fast-path stream on each side reads only its own schemas.
 */
VbzuScopeSpec             m_rightStreamScope;
VbzuScopeSpec             m_leftStreamScope;
/**
 * Version number of the stored result this object works with; bumpVersion raises it before a save,
 * and parseName or readOtherInfo set it to -1 when it is not known.
 */
int                       m_latestVersionNo     = 0;
/**
 * Tree of compared items, looked up by type, schema and name; phase 1 adds leaves, phase 2 changes
 * their state and results, and showSavedComparisonResults may replace it with a stored tree.
 */
private VbozCompTree      m_tree;
/**
 * Id of the history row for the current result, or -1 when there is none; createHistory inserts a
 * row only at -1, storeHistoryStatus does nothing at -1, and run resets it so each run starts
 * without a history row.
 */
private int               m_historyId           = -1;
	
String                    m_description         = "";
String                    m_compareDate         = "";
/**
 * User name filled in by parseName or readOtherInfo and returned by getCurrentActiveCMUserName.
 */
private String            m_cmusername          = "";


// these are fields that may be filled in when a single compare definition is fetched
String                    m_lastModDate         = "";
    
    /**
     * Field initializers, including the null ones declared further down, run before this body, so
     * the attribute objects, tree and session factory assigned here are the values that remain.
     */
    public
    VbozComparisonImpl()
    {
        super();
        m_original      = new VbozComparisonAttributes();
        m_current       = new VbozComparisonAttributes();
		createNewTree();
        m_sqlEngine     = this.getSessionFactory();
    }
	
    /**
     * Replaces the tree with an empty one, discarding every leaf and comparison result held so
     * far.
     */
    public void createNewTree()
	    {
	    m_tree = new VbozCompTree();
	    }



/**
 * Resolved baseline version numbers used by the baseline streams and initFromBaseline and written
 * with the result in saveResults; run leaves them at 0 for a live side.
 */
int                    m_leftVersion         = 0;
int                    m_rightVersion        = 0;

/**
 * volatile because it is written from callback returns and reportException on several threads and
 * read by loops on others. It is only ever combined with |= or set to true, and is cleared only by
 * run before reading begins, so once a halt is asked for it stays in force for the rest of the
 * run.
 */
volatile boolean       m_haltFlag            = false;
/**
 * Counts of objects read per side; run resets them and identifyLeft and identifyRight send each
 * new value to the callback.
 */
int                    m_leftObjectCount     = 0;
int                    m_rightObjectCount    = 0;

/**
 * Baseline names used by the streams and history; run leaves them empty for a live side.
 */
String                 m_rightBaseline       = "";
String                 m_leftBaseline        = "";

/**
 * Bundle the getMsg helpers read their progress and error texts from.
 */
private static  MessageBundle m_msgBundle      = MessageBundle.getMessageBundle("Vtz");


private VdbAutoCommitSession m_session1           = null;
private VdbAutoCommitSession m_session2           = null;
/**
 * Credentials for opening the two sessions; set by setComparisonInfo or setComparisonCreds before
 * startComparison.
 */
private VxxTargetCredentials m_leftCred           = null;
private VxxTargetCredentials m_rightCred          = null;


private VdbSessionFactory        m_sqlEngine           = null;

/**
 * Snapshots of the owner test taken by run; createHistory, compareVbos and the readers consult
 * these flags rather than the owner fields.
 */
private boolean        m_leftIsBaseline      = false;
private boolean        m_rightIsBaseline     = false;

/**
 * Read once when the class loads and shared by every instance; compareVbos passes it to
 * initExisting.
 */
static Locale          m_locale              = Locale.getDefault();

/**
 * m_cleanSchemaMap holds the left-to-right schema rules without system-assigned or identity rules,
 * m_inverseMap the same rules right-to-left; run rebuilds both before either side is read.
 */
VbzuSchemaMap          m_cleanSchemaMap      = null;
VbzuSchemaMap          m_inverseMap          = null;


/**
 * Callback of the running comparison, set by startComparison or showSavedComparisonResults;
 * reportException and the phase methods report to it.
 */
VbozComparisonStatusCallback  m_ccb                 = null;

/**
 * Owner written into the history row that createHistory inserts.
 */
private String         m_actionOwner         = null;

/**
 * Status of the latest run (compared, interrupted or error), which saveResults writes into the new
 * history row.
 */
private short          m_lastStatus          = 0;
/**
 * Chooses between doFastCompare and doGuiCompare when run reaches that point.
 */
private boolean        m_fastCompare         = false;


/**
 * Thread running run; run sets it back to null in its finally block.
 */
private Thread         m_comparisonThread    = null;

// Starts the comparison on a new thread, stopping any comparison thread still running.
// The attributes must be set before this is called.
public void
startComparison(VbozComparisonStatusCallback ccb, String actionOwner)
{
    m_actionOwner = actionOwner;
    m_ccb         = ccb;
    // Stops a comparison thread still running from an earlier call, so one object does not drive
    // two comparisons over the same tree and sessions at once.
    if (m_comparisonThread != null)
	m_comparisonThread.stop();

    // The thread executes this object's run method, which reads the callback and owner set above
    // together with the definition and credentials set earlier.
    m_comparisonThread = new Thread(this);
    m_comparisonThread.start();
}

public void
setSpeed(boolean fast)
{
    // The tree gets the same setting; run reads m_fastCompare to pick the fast or GUI path, so
    // this belongs before startComparison.
    m_fastCompare = fast;
    m_tree.setSpeed(fast);
}

/**
 * Records leftSchema as the id's other name, adds the id to the tree as a new leaf or updates the
 * existing one with the given side (1 from the left readers, 2 from the right ones) and state,
 * then shows it through the callback, where a true return halts the run. The returned leaf may be
 * null, which the fast readers check before attaching an object.
 */
private VbozCompTreeLeaf
addNodeToTree(VbozComparisonStatusCallback ccb, VbzuDBObjectId id, int side, int state, String leftSchema, String rightSchema)
{
    VbozCompTreeLeaf  val = null;

    id.setOther(leftSchema);
    val = m_tree.addOrUpdateLeaf(id, side, state, rightSchema);
			
    if (ccb.treeAddOrUpdateLeaf(id.getType(), leftSchema, id.getName(), side, state)) m_haltFlag = true;
    
    return(val);
}

/**
 * Phase 2 of the GUI path: takes leaves from the tree one at a time until getItemForComparison
 * returns null or a halt is asked for, and compares each leaf still in state 0 by reading both
 * objects again through compareVbos. Afterwards the one-sided leaves get their final states, the
 * outcome goes to m_lastStatus and the history row, and comparisonDone is called whether or not
 * the run was halted.
 */
public void
startPhase2Comparison(VbozComparisonStatusCallback ccb) throws VbozComparisonException
{
    // The whole tree is dumped to the trace when trace level 2 is enabled.
    if (VxxtTRACE.isLevelEnabled(2)) m_tree.dump();
    VbozCompTreeLeaf       node = null;

    int     ctr    = 0;
    String  status = null;

	    // Halt requests are accumulated with |=, so a true from one callback is not undone by a
	    // later false: true | false stays true.
	    m_haltFlag |= ccb.setPhase2Maximum(m_tree.getUnknownCount());
	    m_haltFlag |= ccb.setPhase2Current(ctr);

	    node  =  m_tree.getItemForComparison();
	    
	    while ((node != null) && (!m_haltFlag))
		{
		// ctr counts every leaf taken from the tree, including ones already compared, and is the
		// figure setPhase2Current reports.
		ctr++;
		// state 0: not yet compared, 7: being compared, 6: no differences, 5: different
		if (node.getState() == 0)
		    {
		    // The leaf is marked as being compared before the possibly slow compareVbos call, so
		    // the tree display shows which item is in progress.
		    node.setState(7);
		    m_haltFlag |= ccb.treeSetState(node.getType(), node.getSchema(), node.getName(), 7);
		    m_haltFlag |= ccb.refreshDetailViewIfNeeded(node.getType(), node.getSchema(), node.getName());
		    
		    status = getMsg("7222", node.getDbObjId().toString());
		    m_haltFlag |= ccb.setP2Status(status);
		    m_haltFlag |= ccb.showContainerStatus(getMsg("7215", status));
		    // compareVbos gets the unmapped id because it applies the schema map itself when it
		    // names the right-hand object.
		    VbzuDiffCollection res = compareVbos(node.getDbObjId().getUnmappedObjId(), m_session1, m_session2, m_scopeSpec.getSchemaMap());
		    node.setCompResults(res);
		    // An empty difference collection, including the empty one compareVbos returns for a
		    // type it builds no objects for, puts the leaf in state 6; anything else puts it in
		    // state 5.
		    if (res.isEmpty())
			{
			node.setState(6);
			m_haltFlag |= ccb.treeSetState(node.getType(), node.getSchema(), node.getName(), 6);
			}
		    else
			{
			node.setState(5);
			m_haltFlag |= ccb.treeSetState(node.getType(), node.getSchema(), node.getName(), 5);
			}
		    m_haltFlag |= ccb.treeApplyFilterToItem(node.getType(), node.getSchema(), node.getName());
		    m_haltFlag |= ccb.setPhase2Current(ctr);
		    }
		// Runs for every leaf taken, whether or not it was compared in this pass.
		m_haltFlag |= ccb.refreshDetailViewIfNeeded(node.getType(), node.getSchema(), node.getName());

		node  =  m_tree.getItemForComparison();
		}		
	    // now loop thru again to find the left and right ONLY items and set their state.
	    Vector       leafPool = m_tree.getLeafPool();
	    VbozCompTreeLeaf leaf   = null;
	    
	    // This sweep covers the whole leaf pool and runs even after a halt, so one-sided leaves
	    // are finalized in both cases; leaves in other states are not touched.
	    for (int i = 0; i < leafPool.size(); i++) 
		{
		leaf = (VbozCompTreeLeaf)leafPool.elementAt(i);
		// State 1 becomes 3 and state 2 becomes 4, the final left-only and right-only states.
		if (leaf.getState() == 1)
		    leaf.setState(3);
 		else if (leaf.getState() == 2)
 		    leaf.setState(4);
		}
	    // The halt flag decides whether the result is recorded as interrupted or compared;
	    // storeHistoryStatus writes it only if a history row exists.
	    if (m_haltFlag)
	    	{
		m_haltFlag |= ccb.updateStatus(getMsg("7224"));
		m_haltFlag |= ccb.setP2Status(getMsg("7224"));
		// canceled
		m_lastStatus = VbozComparison.STATUS_INTERRUPTED;
		storeHistoryStatus(VbozComparison.STATUS_INTERRUPTED);

	    	}
	    else
	    	{
	        m_haltFlag |= ccb.updateStatus(getMsg("7223"));
		m_haltFlag |= ccb.setP2Status(getMsg("7223"));
		// successful
		m_lastStatus = VbozComparison.STATUS_COMPARED;
		storeHistoryStatus(VbozComparison.STATUS_COMPARED);
	    	}
	    // Reached on both branches, so the callback learns that phase 2 has ended even after a
	    // halt.
	    ccb.comparisonDone();
 }

    /**
     * Phase 2 of the fast path, called repeatedly while the readers of one type index run and once
     * more after all indexes. Each call compares whichever state-0 leaves the tree hands out at
     * that moment, using the objects already attached to them, and returns; unlike
     * startPhase2Comparison it neither finalizes one-sided leaves nor records a status nor calls
     * comparisonDone, which cleanUpLeftAndRightOnly and doFastCompare take care of.
     */
    public void doFastPhase2Comparison(VbozComparisonStatusCallback ccb) throws VbozComparisonException
{
    int     ctr    = 0;
    String  status = null;

	    VbozCompTreeLeaf       node = null;

	    // The maximum is recomputed from the tree's current count of unknown items and the current
	    // position reset to 0 on each call, so progress restarts whenever a poll finds new work.
	    if (ccb.setPhase2Maximum(m_tree.getUnknownCount())) m_haltFlag = true;
	    if (ccb.setPhase2Current(ctr)) m_haltFlag = true;

	    node  =  m_tree.getItemForComparison();
	    
	    while ((node != null) && (!m_haltFlag))
		{
		ctr++;
		if (node.getState() == 0)
		    {
		    node.setState(7);
		    if (ccb.treeSetState(node.getType(), node.getSchema(), node.getName(), 7)) m_haltFlag = true;
		    if (ccb.refreshDetailViewIfNeeded(node.getType(), node.getSchema(), node.getName())) m_haltFlag = true;
		    
		    status = getMsg("7222", node.getDbObjId().toString());
		    if (ccb.setP2Status(status)) m_haltFlag = true;
		    if (ccb.showContainerStatus(getMsg("7215", status))) m_haltFlag = true;
		    // Compares the objects the readers attached to the leaf instead of reading them again
		    // from the sessions.
		    VbzuDiffCollection res = fastCompareVbos(node.getDbObjId().getUnmappedObjId(), node.getLeftVbo(), node.getRightVbo(), m_scopeSpec.getSchemaMap());
		    // The attached objects are dropped once compared so the tree does not keep both copies
		    // of every object in memory for the rest of the run.
		    node.setLeftVbo(null);
		    node.setRightVbo(null);
		    node.setCompResults(res);
		    if (res.isEmpty())
			{
			node.setState(6);
			if (ccb.treeSetState(node.getType(), node.getSchema(), node.getName(), 6)) m_haltFlag = true;
			}
		    else
			{
			node.setState(5);
			if (ccb.treeSetState(node.getType(), node.getSchema(), node.getName(), 5)) m_haltFlag = true;
			}
		    if (ccb.treeApplyFilterToItem(node.getType(), node.getSchema(), node.getName())) m_haltFlag = true;
		    if (ccb.setPhase2Current(ctr)) m_haltFlag = true;
		    }
		if (ccb.refreshDetailViewIfNeeded(node.getType(), node.getSchema(), node.getName())) m_haltFlag = true;

		node  =  m_tree.getItemForComparison();
		}		
 }


/**
 * Finalizes the leaves of one type index: state 1 becomes 3 and state 2 becomes 4, and their
 * attached objects are dropped since one-sided leaves are never compared. It then records
 * interrupted or compared status as startPhase2Comparison does; doFastCompare calls it after each
 * index and again at the end, so the stored status is rewritten on each call and the last call's
 * status stands.
 */
private void
cleanUpLeftAndRightOnly(VbozComparisonStatusCallback ccb, int currentTypeIndex)
    {
    // now loop thru again to find the left and right ONLY items and set their state.
    Vector       leafPool = m_tree.getLeafPool();
    VbozCompTreeLeaf leaf   = null;
	    
    for (int i = 0; i < leafPool.size(); i++) 
	{
	leaf = (VbozCompTreeLeaf)leafPool.elementAt(i);
	if (leaf.getDbObjId().getType() == currentTypeIndex)
	    {
	    if (leaf.getState() == 1)
		{
		leaf.setState(3);
		leaf.setLeftVbo(null);
		leaf.setRightVbo(null);
		}
	    else if (leaf.getState() == 2)
		{
		leaf.setState(4);
		leaf.setLeftVbo(null);
		leaf.setRightVbo(null);
		}
	    }		
	}

    if (m_haltFlag)
	{
	m_haltFlag |= ccb.updateStatus(getMsg("7224"));
	m_haltFlag |= ccb.setP2Status(getMsg("7224"));
	m_lastStatus = VbozComparison.STATUS_INTERRUPTED;
	storeHistoryStatus(VbozComparison.STATUS_INTERRUPTED);
	
	}
    else
	{
	m_haltFlag |= ccb.updateStatus(getMsg("7223"));
	m_haltFlag |= ccb.setP2Status(getMsg("7223"));
	m_lastStatus = VbozComparison.STATUS_COMPARED;
	storeHistoryStatus(VbozComparison.STATUS_COMPARED);
	}

    }


/**
 * A side is a baseline when its owner is non-null and non-empty; these helpers read the owner
 * fields directly, whereas m_leftIsBaseline and m_rightIsBaseline are snapshots taken by run.
 */
private boolean
leftIsBaseline()
 {
     return (( m_leftOwner != null ) && ( !m_leftOwner.equals("")));
 }

private boolean
rightIsBaseline()
 {
     return (( m_rightOwner != null ) && ( !m_rightOwner.equals("")));
 }




/**
 * Returns the newest version number of the named baseline from the first result row, or -3 when
 * the query returns no row. The callers in this class pass 1 as the type.
 */
public int
getLatestBlVersionNo(String name, int type, String owner) throws VdbSQLException, VdbLostConnectionException
 {
     int  version = -3;

     VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetLatestBaselineVersionNo"));
     st.bindParameter(name);
     st.bindParameter(type);
     st.bindParameter(owner);
     VdbResultSet rs = this.executeQuery(st);
     if (rs.next())
      {
        version = rs.getInt(1);
      }
     st.close();
     return(version);
 }


/**
 * Same as getLatestBlVersionNo but for the second newest version, again -3 when no row comes back.
 */
public int
getSecondLatestBlVersionNo(String name, int type, String owner) throws VdbSQLException, VdbLostConnectionException
 {
     int  version = -3;

     VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetSecondLatestBaselineVersionNo"));
     st.bindParameter(name);
     st.bindParameter(type);
     st.bindParameter(owner);
     VdbResultSet rs = this.executeQuery(st);

     if (rs.next()) version = rs.getInt(1);

     st.close();

     return(version);
 }



/**
 * Returns the left and right baseline versions stored with the given result version in elements 0
 * and 1, or -3 in both when there is no result row; showSavedComparisonResults then falls back to
 * the versions in the definition.
 */
public int[]
getLeftRightVersionNo(int comparisonId, int latestVersionNo) throws VdbSQLException, VdbLostConnectionException
 {
     int[]  left = new int[2];

     VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetComparisonResultLeftRightVersionNo"));
     st.bindParameter(comparisonId);
     st.bindParameter(latestVersionNo);
     VdbResultSet rs = this.executeQuery(st);

     if (rs.next())
     	{
	left[0] = rs.getInt(1);
	left[1] = rs.getInt(2);
     	}
     else
	{
	left[0] = -3;
	left[1] = -3;
	}

     st.close();

     return(left);
 }


private int
convertLatestLeftBlVersionNo(int version) throws VdbSQLException, VdbLostConnectionException
 {
     // convert a version number to version parameter to a vbo object.
     // that is, a -1 is the latest, a -2 is the second latest, and any other
     //  value yields the stored left version.
     int     rVersion = -3;
     String  ownerName = m_leftOwner;
 
     // A -1 or -2 request yields -3 when the baseline lookup finds no row.
     if (version == -1)
	{
	    rVersion = getLatestBlVersionNo(m_leftName, 1, ownerName);

	}
	else if (version == -2)
	    {
		rVersion = getSecondLatestBlVersionNo(m_leftName, 1, ownerName);
	    }
	else rVersion = m_lVersion;

     return(rVersion);
 }


private int
convertLatestRightBlVersionNo(int version) throws VdbSQLException, VdbLostConnectionException
 {
     // convert a version number to version parameter to a vbo object.
     // that is, a -1 is the latest, a -2 is the second latest, and any other
     //  value yields the stored right version.
     int     rVersion = -3;
     String  ownerName = m_rightOwner;
 
     if (version == -1)
	{
	    rVersion = getLatestBlVersionNo(m_rightName, 1, ownerName);
	}
	else if (version == -2)
		 {
		rVersion = getSecondLatestBlVersionNo(m_rightName, 1, ownerName);
	    }
	else rVersion = m_rVersion;

     return(rVersion);
 }

 /**
  * Unlike convertLatestLeftBlVersionNo, a value other than -1 or -2 comes back as given rather
  * than replaced by m_lVersion, so versions read from a stored result are shown as stored.
  */
 private int convertLatestLeftBlVersionNoForDisplay(int version) throws VdbSQLException, VdbLostConnectionException
 {
     // convert a version number to version parameter to a vbo object.
     // that is, a -1 is the latest, a -2 is the second latest, and any other
     //  value is just passed on.
     int     rVersion = -3;
     String  ownerName = m_leftOwner;
 
     if (version == -1)
	{
	    rVersion = getLatestBlVersionNo(m_leftName, 1, ownerName);

	}
	else if (version == -2)
	    {
		rVersion = getSecondLatestBlVersionNo(m_leftName, 1, ownerName);
	    }
	else rVersion = version;

     return(rVersion);
 }

 private int convertLatestRightBlVersionNoForDisplay(int version) throws VdbSQLException, VdbLostConnectionException
 {
     // convert a version number to version parameter to a vbo object.
     // that is, a -1 is the latest, a -2 is the second latest, and any other
     //  value is just passed on.
     int     rVersion = -3;
     String  ownerName = m_rightOwner;
 
     if (version == -1)
	{
	    rVersion = getLatestBlVersionNo(m_rightName, 1, ownerName);

	}
	else if (version == -2)
		 {
		rVersion = getSecondLatestBlVersionNo(m_rightName, 1, ownerName);
	    }
	else rVersion = version;

     return(rVersion);
 }


/**
 * Body of the comparison thread. Resets the per-run state so the same object can run again,
 * resolves baseline versions, opens both sessions, builds the schema maps and side scopes, runs
 * the chosen path and releases the sessions. Exceptions from any of these steps are caught and
 * passed to reportException, which halts and records an error, so checked and runtime exceptions
 * do not escape the thread.
 */
public void
run()
 {
     long  start = System.currentTimeMillis();
     m_haltFlag = false;
     m_leftObjectCount = 0;
     m_rightObjectCount = 0;

     m_leftBaseline = "";
     m_rightBaseline = "";
     m_leftIsBaseline = false;
     m_rightIsBaseline = false;

     m_leftVersion = 0;
     m_rightVersion = 0;
     m_historyId = -1;
     // A failure while resolving a version is reported instead of thrown; reportException sets
     // m_haltFlag, so the loops below that check it do no work.
     if ((m_rightOwner != null) && (!m_rightOwner.equals("")))
      {
         m_rightBaseline = m_rightName;
         m_rightIsBaseline = true;
	 try {
            m_rightVersion = convertLatestRightBlVersionNo(m_rVersion);
	 } catch (VdbSQLException e) { VxxtTRACE.stackTrace(e); reportException(e); }
	    catch (VdbLostConnectionException f) { VxxtTRACE.stackTrace(f); reportException(f); }

      }
    if ((m_leftOwner != null) && (!m_leftOwner.equals("")))
      {
        m_leftBaseline = m_leftName;
        m_leftIsBaseline = true;
	 try {
           m_leftVersion = convertLatestLeftBlVersionNo(m_lVersion);
	 } catch (VdbSQLException e) { VxxtTRACE.stackTrace(e); reportException(e); }
	    catch (VdbLostConnectionException f) { VxxtTRACE.stackTrace(f); reportException(f); }
      }
    m_haltFlag |= m_ccb.setP1DBMessageArea(getMsg("7213", m_leftName + " <=> " +  m_rightName));
    m_haltFlag |= m_ccb.updateStatus(getMsg("7214" , getMsg("7213", m_leftName + " <=> " + m_rightName)));

    try
	{
 	// Both sessions stay open for the whole run. They are closed by releaseSessions after both
 	// phases have finished, or when the run ends with an exception.
 	m_session1        =  m_sqlEngine.getAutoCommitSession(m_leftCred);
 	m_session2        =  m_sqlEngine.getAutoCommitSession(m_rightCred);
	
	// cleanMap drops system-assigned and identity rules, and the inverse is a copy of that result
	// reversed: a rule A to B becomes B to A, which maps right-side names back to the left.
	m_cleanSchemaMap  =  cleanMap(m_scopeSpec.getSchemaMap());
	m_inverseMap      =  new VbzuSchemaMap(m_cleanSchemaMap);
	m_inverseMap.reverseMap();


	// create separate right and left scopes so that each stream only sees its own schemas
        VbzuSchemaMap   sMap      = m_scopeSpec.getSchemaMap();
        // The side lists are built from the raw map in m_scopeSpec, not the cleaned one, so
        // identity rules still contribute their schema to both sides.
        Vector          rightList = new Vector(sMap.getCount());
	String          schemaName = null;
     
	// strip out the system assigned names, but include "Do Not Match" schemas.
	for (int i = 0; i < sMap.getCount(); i++)
            {
            schemaName = sMap.getRightAt(i);
            if (!schemaName.startsWith("<System_Assigned")) rightList.addElement(schemaName);
            }
     // clone all of the spec into the right stream scope
        m_rightStreamScope = new VbzuScopeSpec(m_scopeSpec);
     // if the new right list has no elements, add an element of "<Do Not Match>"
	if (rightList.size() == 0) rightList.addElement("<Do Not Match>");

     // set the schema fields to the set of new names
	m_rightStreamScope.setSchemas(rightList);
     // now do the same for the left scope.
     // first strip out system assigned names
	Vector leftList = new Vector(sMap.getCount());

	for (int i = 0; i < sMap.getCount(); i++)
            {
            schemaName = sMap.getLeftAt(i);
            if (!schemaName.startsWith("<System_Assigned")) leftList.addElement(schemaName);
            }
     // clone spec to new scope spec
        m_leftStreamScope = new VbzuScopeSpec(m_scopeSpec);
     // if the new left list has no elements, add an element of "<Do Not Match>"
	if (leftList.size() == 0) leftList.addElement("<Do Not Match>");
     // set new list.
	m_leftStreamScope.setSchemas(leftList);
	// end of new right and left stream creation


	if (m_fastCompare)
	    doFastCompare();
	else
	    doGuiCompare();

 	this.releaseSessions();
	
	} catch (Exception e)
	    { e.printStackTrace(); reportException(e);
	      // A failure while releasing after an error is only traced, so the original exception
	      // stays the one reported.
	      try { this.releaseSessions(); } catch (Exception r) { VxxtTRACE.stackTrace(r); } }
	finally { m_comparisonThread = null; }
    long elapsed = System.currentTimeMillis() - start;

 }

/**
 * Fast path: walks the type indexes, and for each one that is selected, covered by the all-types
 * flag, or is index 25 with the capture flag set, starts a left and a right reader and, while
 * either is alive, polls every 10 ms running doFastPhase2Comparison, so comparison overlaps
 * reading. After each index the one-sided leaves of that type are finalized. When the loop ends
 * the phase 1 status is sent and, unless halted, a last phase 2 pass runs and comparisonDone is
 * called.
 */
private void
doFastCompare() throws Exception
{
    boolean[]  types     = m_scopeSpec.getTypes();
    int        ctr       = 0;
    int i = 0;
	// The loop stops at index 166 or at the first check that finds the halt flag set.
	for (i = 0; (i < 166) && !m_haltFlag; i++)
	    {
	    boolean     cp = false;
	    
	    // type 25 is the capture instance parameter
	    if (m_scopeSpec.getCaptureInstanceParam() &&
		(i == 25))
		cp = true;

	    if (types[i] || m_scopeSpec.getAllTypes() || cp)
		{
		RightFastThread rt     = new RightFastThread(this, i);
		LeftFastThread  lt     = new LeftFastThread(this, i);
		lt.start();
		rt.start();
		// The wait loop itself ignores m_haltFlag and ends only when both reader threads have
		// exited.
		while (rt.isAlive() || lt.isAlive())
		    {
		    Thread.sleep(10);
		    doFastPhase2Comparison(m_ccb);
		    }
		}
	// Runs for every index reached, selected or not; for an unselected type it finds no leaves to
	// change but still records the status.
	cleanUpLeftAndRightOnly(m_ccb, i);
	}
    
    // figure out the end of phase 1 here
    // if the ENGINE ABORT flag, ie. m_haltFlag, comes back saying to abort, then
    // set the results accordingly (canceled or complete)
	m_haltFlag   |=  m_ccb.phase1Finished();
	
		
	// The phase 1 end messages go out even after a halt, so the callback gets the phase 1 status
	// in both cases.
	m_haltFlag   |=  m_ccb.setP1Status(getMsg("7219"));
	m_haltFlag   |=  m_ccb.setP1DBMessageArea(getMsg("7220", getMsg("7009")));
	
	m_haltFlag   |=  m_ccb.updateStatus(getMsg("7215" , getMsg("7221")));
	
	if (!m_haltFlag)m_haltFlag   |=  m_ccb.setP2Status(getMsg("7221"));
	if (!m_haltFlag)
	    {
	    // A final pass picks up leaves whose pairs were completed after the last poll; the cleanup
	    // call after it records the final status.
	    doFastPhase2Comparison(m_ccb);
	    cleanUpLeftAndRightOnly(m_ccb, i);

	    m_ccb.comparisonDone();
	    }
	
}

/**
 * Fast-path reader for one type index on the left side. Streams objects from the left baseline or
 * live source using the left-only scope, derives an id per object, maps its schema onto the right
 * name space, adds it as a state-0 side-1 leaf and attaches the object to the leaf so
 * doFastPhase2Comparison can compare it without another read. Database and init failures and
 * running out of memory are rethrown as VbozComparisonException with a bundle message.
 */
public void
identifyLeftFast(VbozComparisonStatusCallback ccb, int i) throws VbozComparisonException
{
    try
	{
	Object              status0 = null;
	VboStreamInterface  lStream = null;

 if (m_leftIsBaseline)
     lStream = new VbozBaselineStream(m_leftStreamScope, m_session1, m_leftBaseline, m_leftVersion, i, m_leftOwner);
 else
     lStream = new VboAttributesStream(m_leftStreamScope, m_session1, -1, i, false);

	Object           impl = null;
	VboDBObjectImpl  vbo = null;

	// The halt flag is tested after the next object has been fetched, so one more read can happen
	// once a halt is asked for.
	while ((vbo = lStream.getNextVbo()) != null && (!m_haltFlag))
	    {
	    String   schemaName = null;
	    String   objName    = vbo.getName();
	    String   status1    = objName;

	    // For schema types the name is split into schema and object name; both implementation
	    // families offer the same accessors, so either cast yields the parts. For other types the
	    // schema stays null and the id carries only the name.
	    if (VxxTypeConstants.isSchemaType(i))
		{
		if ((Object)vbo instanceof VbolSchemaObjectImpl)
		    {
		    schemaName = ((VbolSchemaObjectImpl)(Object)vbo).getSchemaName();
		    objName = ((VbolSchemaObjectImpl)(Object)vbo).getObjectName();
		    }
		else
		    {
		    schemaName = ((VbosSchemaObjectImpl)(Object)vbo).getSchemaName();
		    objName = ((VbosSchemaObjectImpl)(Object)vbo).getObjectName();
		    }
		status1 = schemaName + "." + objName;
		}

	    VbzuDBObjectId id = new VbzuDBObjectId(i, schemaName, objName);
	    status1  =  getMsg("7216", VxxTypeConstants.typeIndextoDisplayName(id.getType()), id.getName());
	    if (ccb.setP1Status(getMsg("7218", status1))) m_haltFlag = true;

	    // map the left schema (or, for users, the user name) onto the right name space
	    Object  phySchema = null;
	    String  metCand = null;
	    // A user's own name is what the map acts on: with a rule A to B, user A maps to B, so
	    // metCand gets B's full right-side name and the id is remapped; with no rule for the user
	    // metCand stays null.
	    if (id.getType() == 16)
		{
		String lookFor = id.getName();
		if (!m_cleanSchemaMap.applyMap(lookFor).equals(lookFor))
		    {
		    metCand = m_cleanSchemaMap.fullFromLeftName(lookFor);
		    id.mapUserObjId(lookFor, metCand);
		    }
		}
	    else
		{
		// For other types metCand is the full right-side counterpart of the object's schema.
		metCand = m_cleanSchemaMap.fullFromLeftName(id.getSchema());
		}

	    VbozCompTreeLeaf  node = addNodeToTree(ccb, id, 1, 0 ,id.getSchema(), metCand);
	    if (node != null)node.setLeftVbo(vbo);
	    }
     } catch (VdbSQLException e)
           { VxxtTRACE.out(e);
 	    String msg = new String("\n\n");
 	    msg = msg + e.reason;
 	    throw new VbozComparisonException(getMsg("7305", msg)); }
       catch (VdbLostConnectionException e)
           { VxxtTRACE.out(e);
                 throw new VbozComparisonException(getMsg("7306", m_leftName)); }
       catch (VdbTransactionException f)
           { VxxtTRACE.out(f);
                 throw new VbozComparisonException(getMsg("7305", f.getMessage())); }
	catch (VboInitFailureException g)
         { VxxtTRACE.out(g); throw new VbozComparisonException(getMsg("7305", g.getMessage()));  }
   	catch (OutOfMemoryError oe)
         {
        	 VxxtTRACE.out(oe);
             throw new VbozComparisonException(getMsg("7229"));
         }
 // The tree is sorted once the stream is exhausted or halted; an exception leaves the method
 // before the sort.
 if (ccb.treeSort()) m_haltFlag = true;

}


 /**
  * Right-side counterpart of identifyLeftFast, using the right-only scope and session 2. Names are
  * mapped the other way: the id's schema is rewritten into the left name space so a right object
  * carries the schema its left counterpart would have, while the original right schema goes to
  * addNodeToTree to be kept as the id's other name. With rule A to B, right object B.T gets schema
  * A, other name B, and metCand the full right name of B.
  */
 public void
 identifyRightFast(VbozComparisonStatusCallback ccb, int i) throws VbozComparisonException
 {
     try
 	{
         Object           status0 = null;
         VboDBObjectImpl  vbo = null;
 	VboStreamInterface  rStream = null;
	if (m_rightIsBaseline)
	    rStream = new VbozBaselineStream(m_rightStreamScope, m_session2, m_rightBaseline, m_rightVersion, i, m_rightOwner);
	else rStream = new VboAttributesStream(m_rightStreamScope, m_session2, -1, i, false);

 	while ((vbo = rStream.getNextVbo()) != null && (!m_haltFlag))
 	    {
 	    String  schemaName = null;
 	    String  objectName = vbo.getName();
 	    String  status     = objectName;
 	    if (VxxTypeConstants.isSchemaType(i))
 		{
 		if ((Object)vbo instanceof VbolSchemaObjectImpl)
 		    {
 		    schemaName = ((VbolSchemaObjectImpl)(Object)vbo).getSchemaName();
 		    objectName = ((VbolSchemaObjectImpl)(Object)vbo).getObjectName();
 		    }
 		else
 		    {
 		    schemaName = ((VbosSchemaObjectImpl)(Object)vbo).getSchemaName();
 		    objectName = ((VbosSchemaObjectImpl)(Object)vbo).getObjectName();
 		    }
 		status = schemaName + "." + objectName;
 		}

 	    VbzuDBObjectId id = new VbzuDBObjectId(i, schemaName, objectName);
 	    status  = getMsg("7216", VxxTypeConstants.typeIndextoDisplayName(id.getType()), id.getName());
 	    if (ccb.setP1Status(getMsg("7218", status))) m_haltFlag = true;

 	    // map the name into the left name space
 	    String metCand = null;
 	    Object phySchema = null;
 	    String lookFor = null;
 	    // A user is remapped only when the inverse map changes its name; otherwise metCand stays
 	    // null and the id keeps the right-side user name.
 	    if (id.getType() == 16)
 		{
 		String userName = id.getName();
 		String mapped   = m_inverseMap.applyMap(userName);
 		if (!mapped.equals(userName))
 		    {
 		    metCand = m_cleanSchemaMap.fullFromRightName(userName);
 		    id.mapUserObjId(mapped, metCand);
 		    }
 		lookFor = id.getSchema();
 		}
 	    else
 		{
 		lookFor  =  id.getSchema();
 		id.setSchema(m_inverseMap.applyMap(lookFor));
 		metCand  =  m_cleanSchemaMap.fullFromRightName(lookFor);
 		}

 	    VbozCompTreeLeaf  node = addNodeToTree(ccb, id, 2, 0, lookFor, metCand);
 	    if (node != null) node.setRightVbo(vbo);
 	    }
         } catch (VdbSQLException e)
 	      { VxxtTRACE.out(e);
 	        String msg = new String("\n\n");
 	        msg = msg + e.reason;
 		throw new VbozComparisonException(getMsg("7305", msg)); }
           catch (VdbLostConnectionException e)
 	      { VxxtTRACE.out(e);
                 throw new VbozComparisonException(getMsg("7306", m_rightName)); }
           catch (VdbTransactionException f)
 	      { VxxtTRACE.out(f);
                 throw new VbozComparisonException(getMsg("7305", f.getMessage())); }
 	catch (VboInitFailureException g)
  	    {VxxtTRACE.out(g); throw new VbozComparisonException(getMsg("7305", g.getMessage()));  }
    	catch (OutOfMemoryError oe)
             {
 	        VxxtTRACE.out(oe);
                 throw new VbozComparisonException(getMsg("7229"));
             }
 	    if (ccb.treeSort()) m_haltFlag = true;
 	    
 }


// two-phase compare: first pull the objects out of both sources and build the tree,
// then compare the items (leaves).
private void
doGuiCompare() throws Exception
{
    // Both side threads have to finish before phase 2 starts, since phase 2 walks the finished
    // tree. A VbozComparisonException is rethrown as a plain Exception carrying its reason, so the
    // handler in run reports that reason text.
    try
	{
	RightThread rt     = new RightThread(this);
	LeftThread  lt     = new LeftThread(this);
	lt.start();
	rt.start();
	while (rt.isAlive() || lt.isAlive())
	    {
	    Thread.sleep(10);
	    }
    
    // figure out the end of phase 1 here
    // if the ENGINE ABORT flag, ie. m_haltFlag, comes back saying to abort, then
    // set the results accordingly (canceled or complete)
	m_haltFlag   |=  m_ccb.phase1Finished();
	
		
	m_haltFlag   |=  m_ccb.setP1Status(getMsg("7219"));
	m_haltFlag   |=  m_ccb.setP1DBMessageArea(getMsg("7220", getMsg("7009")));
	
	m_haltFlag   |=  m_ccb.updateStatus(getMsg("7215" , getMsg("7221")));
	
	if (!m_haltFlag)m_haltFlag   |=  m_ccb.setP2Status(getMsg("7221"));
	// startPhase2Comparison records the status and calls comparisonDone; when phase 1 ended in a
	// halt neither happens on this path.
	if (!m_haltFlag)startPhase2Comparison(m_ccb);
	}
    catch (VbozComparisonException e)
	{
	throw new Exception(e.reason);
	}
}

/**
 * Ends the run with an error: sets the halt flag, records STATUS_ERROR in m_lastStatus and the
 * history row, and passes a message to the callback. Comparison, SQL and lost-connection
 * exceptions supply their reason field, the last two with a newline appended; other exceptions
 * supply getMessage, which may be null. m_ccb has to be set before this is called.
 */
void
reportException(Exception e)
{
    m_haltFlag         =  true;
    // comparison ended with an exception
    m_lastStatus       =  VbozComparison.STATUS_ERROR;
    storeHistoryStatus(VbozComparison.STATUS_ERROR);
    VxxtTRACE.stackTrace(e);
    String  message   =  null;
	    
    if (e instanceof VbozComparisonException)
	message  =  ((VbozComparisonException)e).reason;
    else if (e instanceof VdbSQLException)
	message  =  ((VdbSQLException)e).reason + "\n";
    else if (e instanceof VdbLostConnectionException)
	message  =  ((VdbLostConnectionException)e).reason + "\n";
    else message  =  e.getMessage();
    m_ccb.reportException(message);
}




    /*-----------------------------------------------------------------*/

    /*                                                                 */
    /*               *****   VboDBObject methods   *****               */
    /* These are the methods that must implemented by the concrete     */
    /* leaf class that implements each of the DB objects vbos.         */
    /*                                                                 */
    /*-----------------------------------------------------------------*/

    public void
    addToDataSource()
            throws VboDataSourceUpdateException, VboInsufficientInitException
        {
        // Inserts the comparison definition in a read-write transaction. Each failure after the
        // transaction starts is rolled back before a VboDataSourceUpdateException is thrown, and
        // the commit sits in its own try so a commit failure is also rolled back and reported.
        // Oracle error 1, a unique-constraint violation, is reported with bundle message 6032
        // filled with the comparison name.
        try
        {
            startReadWriteTransaction();
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[] {});
        }
        try
            {
            createComparison();
            }
        catch (VdbSQLException e)
            {
            rollbackQuietly();
            String msg = null;

            if (e.oracleError == 1)
            {
                msg = m_vbozMsgBundle.getMessage("6032", false, new Object[] { m_comparisonName });
            }
            else
            {
                VxxtTRACE.stackTrace(e);
                msg = e.reason;
            }
            throw new VboDataSourceUpdateException(0, msg, new String[] { e.sqlStmt });
            }
        catch (IOException e)
            {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, e.toString(), new String[] {  });
            }
        catch (VdbLostConnectionException e)
            {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {  });
            }
        try
        {
            commit();
        }
        catch (VdbTransactionException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[] {});
        }
        catch (VdbSQLException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {
            });
        }
        catch (Exception e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] {  });
        }
    }

    public void
    saveComparisonResult()
            throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        // Stores the current tree as a new result version inside a read-write transaction, with
        // the same rollback-and-rethrow handling as addToDataSource but without the special
        // message for Oracle error 1.
        try
        {
            startReadWriteTransaction();
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[] {});
        }
         try
         {
             saveResults();
         }
         catch (VdbSQLException e)
         {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
         }
         catch (IOException e)
         {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, e.toString(), new String[] {  });
         }
         catch (VdbLostConnectionException e)
         {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {  });
         }
         try
         {
             commit();
         }
         catch (VdbTransactionException e)
         {
             rollbackQuietly();
             VxxtTRACE.stackTrace(e);
             throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[] {});
         }
         catch (VdbSQLException e)
         {
             rollbackQuietly();
             VxxtTRACE.stackTrace(e);
             throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
         }
         catch (VdbLostConnectionException e)
         {
             rollbackQuietly();
             VxxtTRACE.stackTrace(e);
             throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {
             });
         }
         catch (Exception e)
         {
             rollbackQuietly();
             VxxtTRACE.stackTrace(e);
             throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] {  });
         }
    }

    protected void
    doUpdate()
            throws VboDataSourceUpdateException, VboInsufficientInitException
        {
        // Updates the existing definition row inside a read-write transaction; error handling
        // matches addToDataSource, including the message for Oracle error 1.
        try
        {
            startReadWriteTransaction();
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[] {});
        }
        try
            {
            updateComparison();
            }
        catch (VdbSQLException e)
            {
            rollbackQuietly();
            String msg = null;

            if (e.oracleError == 1)
            {
                msg = m_vbozMsgBundle.getMessage("6032", false,
                                                 new Object[] { m_comparisonName });
            }
            else
            {
                VxxtTRACE.stackTrace(e);
                msg = e.reason;
            }
            throw new VboDataSourceUpdateException(0, msg, new String[] { e.sqlStmt });
            }
        catch (IOException e)
            {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, e.toString(), new String[] {  });
            }
        catch (VdbLostConnectionException e)
            {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {  });
            }
        try
        {
            commit();
        }
        catch (VdbTransactionException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[] {});
        }
        catch (VdbSQLException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {
            });
        }
        catch (Exception e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, e.getMessage(), new String[] {  });
        }
    }

    /**
     * Raises the stored version of this comparison and reads it back into m_latestVersionNo; if
     * the read returns no row the local number is just incremented, e.g. 3 becomes 4. It runs
     * inside the transaction that saveComparisonResult opens.
     */
    private void
    bumpVersion()
            throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("IncrementComparisonVersion"));

        st.bindParameter(this.m_comparisonId);
        this.executeDML(st);
        st.close();
        st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetLatestVersion"));
        st.bindParameter(this.m_comparisonId);
        VdbResultSet rs = executeQuery(st);

        if (rs.next())
            {
            m_latestVersionNo = rs.getInt(1);
            }
        else
            m_latestVersionNo++;
        st.close();
    }
    private void
    saveResults()
            throws VdbLostConnectionException, VdbSQLException, IOException
        {
        // The version is bumped first so the history row and the result row both carry the new
        // number.
        this.bumpVersion();
		// createHistory inserts a row only while m_historyId is -1 and reports its own errors
		// instead of throwing, so the result row is still written if the history insert fails.
		createHistory(m_actionOwner);
		storeHistoryStatus(m_lastStatus);
        VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("CreateComparisonResult"));

        st.bindParameter(m_comparisonId);
        st.bindParameter(m_latestVersionNo);
		st.bindParameter(m_historyId);		
        // The tree is stored serialized, together with the resolved baseline versions it was
        // compared against.
        st.bindParameter(m_tree.toByteArray());
        st.bindParameter(m_leftVersion);
        st.bindParameter(m_rightVersion);
        this.executeDML(st);
        st.close();
     }

    private void
    updateComparison()
            throws VdbLostConnectionException, VdbSQLException, IOException
        {
        // Parameters are positional, so their order has to match the UpdateComparison statement,
        // with the id last.
        VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("UpdateComparison"));

        st.bindParameter(m_ownerName);
        st.bindParameter(m_comparisonName);
        st.bindParameter(m_leftName);
        st.bindParameter(m_leftOwner);
        st.bindParameter(m_rightName);
        st.bindParameter(m_rightOwner);
        st.bindParameter(m_options);
        st.bindParameter(m_scopeSpec.toByteArray());
        st.bindParameter(m_lVersion);
        st.bindParameter(m_rVersion);
        st.bindParameter(m_description);
        st.bindParameter(m_comparisonId);
        this.executeDML(st);
        st.close();
    }

    private void
    createComparison()
            throws VdbLostConnectionException, VdbSQLException, IOException
    {
        // Binds m_comparisonId as it stands, so the id should already be assigned, for example
        // through getComparisonId; the scope is stored serialized.
        VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("CreateComparison"));

        st.bindParameter(m_comparisonId);
        st.bindParameter(m_ownerName);
        st.bindParameter(m_comparisonName);
        st.bindParameter(m_leftName);
        st.bindParameter(m_leftOwner);
        st.bindParameter(m_rightName);
        st.bindParameter(m_rightOwner);
        st.bindParameter(m_options);
        st.bindParameter(m_latestVersionNo);
        st.bindParameter(m_scopeSpec.toByteArray());
        st.bindParameter(m_lVersion);
        st.bindParameter(m_rVersion);
        st.bindParameter(m_description);
        this.executeDML(st);
        st.close();
    }

    public
    String getLeftName()
    {
        return(m_leftName);
    }
    
    public
    String getRightName()
    {
        return(m_rightName);
    }
    
    public
    String getLeftOwner()
    {
        return(m_leftOwner);
    }
    
    public
    String getRightOwner()
    {
        return(m_rightOwner);
    }

    /**
     * Each flag getter tests one bit of m_options: with the IGNORE_STORAGE_ATTRS bit set this
     * returns true whatever the other bits hold.
     */
    private boolean
    getIgnoreStorageAttrsFlag()
   {
        return( ( m_options & VbozComparison.IGNORE_STORAGE_ATTRS) != 0);
   }

    private boolean
    getIgnoreTablespaceFlag()
	    {
        return( ( m_options & VbozComparison.IGNORE_TABLESPACE) != 0);
	    }

    private boolean
    getMatchConstraintsByNameFlag()
	    {
        return( ( m_options & VbozComparison.MATCH_CONSTR_BY_NAME) != 0);
	    }

    private boolean
    getIgnoreConstraintNameDiffsFlag()
	    {
        return( ( m_options & VbozComparison.IGNORE_CONSTR_NAME_DIFF) != 0);
	    }

private boolean
getUseLogicalSQLCompareFlag()
 {
     return( ( m_options & VbozComparison.USE_LOGICAL_SQL_COMPARE) != 0);
 }

private boolean
getCompareStatisticsFlag()
 {
     return( ( m_options & VbozComparison.COMPARE_STATISTICS) != 0);
 }

    private void
    initCompareSpec()
            throws VboInitFailureException
    {
        Object              scope = null;
        byte[]              scopeByteArray = null;

        try
        {
            // Loads the definition row for m_comparisonId into the fields. With no row the fields
            // keep their values, and a null scope column keeps the current m_scopeSpec. Exceptions
            // other than the database ones, such as a failed decoding of the scope bytes, become a
            // VboInitFailureException carrying the exception text.
            VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetComparisonInfo"));

            st.bindParameter(m_comparisonId);
            VdbResultSet rs = this.executeQuery(st);

           if( rs.next() )
           	{
            		m_ownerName = rs.getString(1);
            		m_comparisonName = rs.getString(2);
            		m_leftName = rs.getString(3);
            		m_leftOwner = rs.getString(4);
            		m_rightName = rs.getString(5);
            		m_rightOwner = rs.getString(6);
            		m_options = rs.getInt(7);

            		scopeByteArray = rs.getBytes(8);
            		if (scopeByteArray != null)
                		m_scopeSpec = VbzuScopeSpec.fromByteArray(scopeByteArray);

            		m_lVersion = rs.getInt(9);
            		m_rVersion = rs.getInt(10);
            		m_latestVersionNo = rs.getInt(11);
            		m_description = rs.getString(12);
           	}
            st.close();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, e.reason, new String[] {});
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, e.reason, new String[] {});
        }
        catch (Exception e)
        {
            String msg = "An unexpected Deserialization Exception has Occurred: " + e;
            VxxtTRACE.out(msg);
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, msg, new String[] {});
        }
    }

    private void
    initCompareResult()
	    throws VboInitFailureException
    {
        try
        {
            // Reads the last modification date and description of the comparison; when a row
            // exists its description replaces the one initCompareSpec loaded.
            VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetMinComparisonResultInfo"));

            st.bindParameter(m_comparisonId);
            VdbResultSet rs = this.executeQuery(st);

            if(rs.next())
            {
                m_lastModDate = rs.getString(1);
                m_description = rs.getString(2);
            }
            st.close();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, e.reason, new String[] {});
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, e.reason, new String[] {});
        }
        catch (Exception e)
        {
            String msg = "An unexpected Deserialization Exception has Occurred: " + e;
            VxxtTRACE.out(msg);
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, msg, new String[] {});
        }

	}



    /*-----------------------------------------------------------------*/
    /*                                                                 */
    /*                             utilities                           */
    /*                                                                 */
    /*-----------------------------------------------------------------*/

    
private void
removeHistory()
{

Object   st1 = null;
Object   st2 = null;
 
try         {
	    // Deletes this run's history row and resets m_historyId so a later createHistory inserts a
	    // fresh one. A failure goes to reportException, which halts the run and records an error.
	    VdbStatement st = this.createStatement(VbozHistorySQLList.sqlList.getSQLItem("RemoveHistory"));
	    st.bindParameter(m_historyId);

	    this.executeDML(st);
            st.close();
	    m_historyId = -1;
	    }
catch (Exception e)
    {
        reportException(e);
    }
}

private void
createHistory(String actionOwner)
{
Object   st1 = null;
Object   st2 = null;
 
try         {

		// A history row is created only once per result: while m_historyId holds an id this does
		// nothing. Baseline sides are written as owner.name, e.g. owner OPS and baseline BL1 give
		// OPS.BL1, live sides by name alone.
		if (m_historyId == -1)
		    {
		    VdbResultSet rs = null;
		    
		    String       lname  =  m_leftName;
		    String       rname  =  m_rightName;

		    if (m_leftIsBaseline)
		    	lname = m_leftOwner + "." + m_leftName;
		    if (m_rightIsBaseline)
		    	rname = m_rightOwner + "." + m_rightName;

		    VdbStatement    st = this.createStatement(VbozHistorySQLList.sqlList.getSQLItem("GetNewHistoryId"));
		    rs     = this.executeQuery(st);

		    // If no new id comes back nothing is inserted and m_historyId stays -1, so
		    // storeHistoryStatus later does nothing.
		    if (rs.next())
		    	{
		    	m_historyId = rs.getInt(1);
	            	st.close();

	    	    	st = this.createStatement(VbozHistorySQLList.sqlList.getSQLItem("CreateComparisonHistory"));
	    	    	st.bindParameter(m_historyId);
			st.bindParameter(actionOwner);
	    	    	st.bindParameter(VbozHistorySQLList.COMPARISON_OBJECT_TYPE);
	    	    	st.bindParameter(m_ownerName); 
	    	    	st.bindParameter(m_comparisonName); 
	    	    	st.bindParameter(m_latestVersionNo);
	    	    	st.bindParameter(VbozHistorySQLList.COMPARE_OPERATION);
	    	    	st.bindParameter(lname);
	    	    	st.bindParameter(rname);
	    	    	st.bindParameter((short) 0);
	    	    	st.bindParameter(1);
	    	    	st.bindParameter(m_comparisonId);
	    	    	this.executeDML(st);
		    	}

		    st.close();	    
		    }
        	}
        catch (Exception e)
            {
                // Errors are reported, which halts the run and marks it as failed, instead of
                // being thrown to saveResults.
                reportException(e);
            }
	

}
// records the final status of the comparison in its history entry, if there is one
private void
storeHistoryStatus(short cancelFlag) 
{
	// Failures here are only traced, so recording a status neither halts the run nor reaches the
	// caller, which also keeps reportException, itself a caller of this method, from recursing.
	try {  
	    if (m_historyId != -1)
		{
		VdbStatement st = this.createStatement(VbozHistorySQLList.sqlList.getSQLItem("SetHistoryStatus"));
		st.bindParameter(cancelFlag);
		st.bindParameter(m_historyId);
	
		this.executeDML(st);
       	     st.close();
		}
	    
	}
        catch (Exception e)
            {
                VxxtTRACE.stackTrace(e);
            }
}

    public VboObject
    getTieObject()
    {
    // Wraps this implementation in a new tie object on each call.
    return  ( new _tie_VbozComparison(this) );
    }

    protected VboAttributesObject
    getCurrent()
    {
        return(m_current);
    }
    protected VboAttributesObject
    getOriginal()
    {
        return(m_original);
    }

    protected void
    setCurrent(VboAttributesObject vbo)
    {
        m_current = (VbozComparisonAttributes)vbo;
    }
    protected void
    setOriginal(VboAttributesObject vbo)
    {
        m_original = (VbozComparisonAttributes)vbo;
    }

	protected void
    initFromDataSource(int initFlags)
            throws VboInitFailureException
        {
        // A zero flag value loads nothing; any other value loads the definition first and then the
        // result summary, whose description wins.
        if (initFlags != 0)
	        {
	        initCompareSpec();
	 		initCompareResult();
	        }
    }

    public String
    getRemoveWarning()
    {
        String msg = m_vbozMsgBundle.getMessage("5007", false, new Object[] {  m_comparisonName  });

        return(msg);
    }

    public void
    removeFromDataSource()
            throws VboDataSourceUpdateException
    {
        // Deletes the definition and its history rows in one read-write transaction; a database or
        // transaction failure after it starts rolls both deletions back, while a failure to start
        // the transaction is reported without a rollback.
        try
        {
            startReadWriteTransaction();
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason,
                                                   new String[] {});
        }
        try
        {
            VdbStatement   st2 = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("RemoveComparison"));
            st2.bindParameter(m_comparisonId);
            this.executeDML(st2);
            st2.close();

	    st2 = this.createStatement(VbozHistorySQLList.sqlList.getSQLItem("deleteHistoryGivenRepObjId"));
            st2.bindParameter(m_comparisonId);
            this.executeDML(st2);
            st2.close();
            
            commit();
        }
        catch (VdbTransactionException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason,
                                                   new String[] {});
        }
        catch (VdbLostConnectionException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {
            });
        }
        catch (VdbSQLException e)
        {
            rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                                   new String[] { e.sqlStmt });
        }
    }

        protected void
        validate()
                throws VboValidateException
    {
        // A null or empty name fails validation with bundle message 6033.
        if ((m_comparisonName != null) && (!m_comparisonName.equals("")))
        {
            return;
        }
        else
        {
            String msg = m_vbozMsgBundle.getMessage("6033", false);

            throw new VboValidateException(0, msg, new String[] {  });
        }
    }

   public int getComparisonId() throws VbozComparisonException
   {
       VdbResultSet  rs = null;
       // The id is fetched only while it is still -1 and then cached; if the query returns no row
       // it stays -1.
       if (m_comparisonId == -1)
       {

        try {
          VdbStatement  st = this.createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetOCMRepObjId"));
          rs     =  this.executeQuery(st);
            if (rs.next())
              m_comparisonId = rs.getInt(1);
          st.close();
       } catch (VdbLostConnectionException vlce) { throw new VbozComparisonException(vlce.reason); }
       catch (VdbSQLException vse) { throw new VbozComparisonException(vse.reason); }
       }
       return m_comparisonId;
   }

public void
setComparisonInfo(String owner, String comparisonName, String leftName, String leftOwner, String rightName, String rightOwner, int options, byte[] scopeBa, boolean writeToDatabase, VxxTargetCredentials lCred, VxxTargetCredentials rCred, int lVersion, int rVersion) 	 throws VboDataSourceUpdateException, VboInsufficientInitException
   {
       // Fields are assigned in order, so if decoding the scope bytes throws, the owner, names and
       // options are already replaced while the credentials and versions keep their old values.
       // Decoding errors become a VboDataSourceUpdateException; with writeToDatabase set the
       // definition is also inserted through addToDataSource.
       try
            {
            m_ownerName = owner;
            m_comparisonName = comparisonName;
            m_leftName = leftName;
            m_leftOwner = leftOwner;
            m_rightName = rightName;
            m_rightOwner = rightOwner;
            m_options = options;
            m_scopeSpec = VbzuScopeSpec.fromByteArray(scopeBa);
            m_leftCred = lCred;
            m_rightCred = rCred;
            m_lVersion = lVersion;
            m_rVersion = rVersion;
	   
	    	if (writeToDatabase)
		    {
		    addToDataSource();
		    }
            }
       catch (OptionalDataException e) 
           { throw new VboDataSourceUpdateException(0, "Serialization" + "error: " + e.getMessage(), new String[] {});}
       catch (ClassNotFoundException f) 
           { throw new VboDataSourceUpdateException(0, "Serialization" + "error: " + f.getMessage(), new String[] {});}
       catch (StreamCorruptedException g) 
           { throw new VboDataSourceUpdateException(0, "Serialization" + "error: " + g.getMessage(), new String[] {});}
       catch (IOException h) 
           { throw new VboDataSourceUpdateException(0, "Serialization" + "error: " + h.getMessage(), new String[] {});}
	return;
   }

public void
setComparisonCreds(VxxTargetCredentials lCred, VxxTargetCredentials rCred)
    {
    	// Sets only the credentials run uses to open the two sessions, leaving the definition
    	// alone.
    	m_leftCred = lCred;
    	m_rightCred = rCred;
    }

    private String
    getMsg(String key)
    {
        return(m_msgBundle.getMessage(key, false));
    }

    private String
    getMsg(String key, String a1)
    {
    
    // A null argument is replaced with the text <null> so the message gets its argument filled in.
    if (a1 == null) a1 = "<null>";
        
        Object[] args = { a1 };
 	return(m_msgBundle.getMessage(key, false, args));
    }

    private String
    getMsg(String key, String a1, String a2)
    {
	    if (a1 == null) a1 = "<null>";
	    if (a2 == null) a2 = "<null>";
	    Object[]  args = {  a1, a2  };
 	return(m_msgBundle.getMessage(key, false, args));
    }

    private String
    getMsg(String key, String a1, String a2, String a3)
    {
	    if (a1 == null) a1 = "<null>";
	    if (a2 == null) a2 = "<null>";
	    if (a3 == null) a3 = "<null>";
	    Object[]  args = {  a1, a2, a3  };
 	return(m_msgBundle.getMessage(key, false, args));
    }

    private VbzuSchemaMap
    cleanMap(VbzuSchemaMap ruleSet)
    {
	// Builds a new map from ruleSet and edits that. Removing at index i shifts the next rule into
	// i and the for loop steps past it, so the outer loop repeats until a full pass removes
	// nothing. With rules A to A, <System_Assigned...> to X and B to C, the first pass removes A
	// to A and skips the shifted rule, the second pass removes it, and the third finds nothing,
	// leaving B to C.
	VbzuSchemaMap    map = new VbzuSchemaMap(ruleSet);
	boolean     continuing = true;

	// remove the system assigned mappings and the mappings of a schema onto itself
	while (continuing)
	    {
	    continuing = false;
	    for (int i = 0; i < map.getCount(); i++)
		{
		if (map.getLeftAt(i).startsWith("<System_Assigned") || map.getRightAt(i).startsWith("<System_Assigned") || map.getLeftAt(i).equals(map.getRightAt(i)))
		    {
		    map.removeAt(i);
		    continuing = true;
		    }
		}
	    }

	return(map);
    }

    /**
     * GUI-path comparison of one item: creates two empty objects of the id's type, fills the left
     * one from session1 or the left baseline and the right one from session2 or the right
     * baseline, maps the right object's schema names into the left name space, applies the
     * comparison options and compares. A type without a case throws; type 2 builds no objects and
     * so yields an empty result, which phase 2 treats as no differences. Init failures and running
     * out of memory become VbozComparisonException.
     */
    private VbzuDiffCollection
compareVbos(VbzuDBObjectId id, VdbAutoCommitSession session1, VdbAutoCommitSession session2, VbzuSchemaMap scMap) throws VbozComparisonException
{
    String            schema = id.getSchema();

    VbzuDiffCollection  results = null;

    String            objectName1 = id.getName();
    String            objectName2 = id.getName();
    // type 16 is a user, whose name itself is mapped
    if (id.getType() == 16)
	objectName2 = scMap.applyMap(objectName2);

    // Schema objects are named schema.object, the right one through the map: with rule A to B and
    // object T, the left name is A.T and the right name B.T.
    if (id.isSchemaObject())
    	objectName1 = schema + "." + objectName1;
    if (id.isSchemaObject())
    	objectName2 = scMap.applyMap(schema) + "." + objectName2;

    VboDBObjectImpl   exemplar1    =  null;
    VboDBObjectImpl   exemplar2    =  null;

try {
	switch (id.getType())
	    {
	    case 0:
		exemplar1  =  new VbosClusterImpl();
		exemplar2  =  new VbosClusterImpl();
		break;
	    case 1:
		exemplar1  =  new VbosDBLinkImpl();
		exemplar2  =  new VbosDBLinkImpl();
		break;
	    case 2:
		exemplar1  =  null;
		exemplar2  =  null;
		break;
	    case 3:
		exemplar1  =  new VbosFunctionImpl();
		exemplar2  =  new VbosFunctionImpl();
		break;
	    case 4:
		exemplar1  =  new VbosIndexImpl();
		exemplar2  =  new VbosIndexImpl();
		break;
	    case 5:
		exemplar1  =  new VbosPackageImpl();
		exemplar2  =  new VbosPackageImpl();
		break;
	    case 6:
		exemplar1  =  new VbosPackageBodyImpl();
		exemplar2  =  new VbosPackageBodyImpl();
		break;
	    case 7:
		exemplar1  =  new VbosProcedureImpl();
		exemplar2  =  new VbosProcedureImpl();
		break;
	    case 8:
		exemplar1  =  new VboyProfileImpl();
		exemplar2  =  new VboyProfileImpl();
		break;
	    case 9:
		exemplar1  =  new VboyRoleImpl();
		exemplar2  =  new VboyRoleImpl();
		break;
	    case 10:
		exemplar1  =  new VbogRollbackSegmentImpl();
		exemplar2  =  new VbogRollbackSegmentImpl();
		break;
	    case 11:
		exemplar1  =  new VbosSequenceImpl();
		exemplar2  =  new VbosSequenceImpl();
		break;
	    case 12:
		exemplar1  =  new VbosSynonymImpl();
		exemplar2  =  new VbosSynonymImpl();
		break;
	    case 13:
		exemplar1  =  new VbosTableImpl();
		exemplar2  =  new VbosTableImpl();
		break;
	    case 14:
		exemplar1  =  new VbogTablespaceImpl();
		exemplar2  =  new VbogTablespaceImpl();
		break;
	    case 15:
		exemplar1  =  new VbosTriggerImpl();
		exemplar2  =  new VbosTriggerImpl();
		break;
	    case 16:
		exemplar1  =  new VboyUserImpl();
		exemplar2  =  new VboyUserImpl();
		break;
	    case 17:
		exemplar1  =  new VbosViewImpl();
		exemplar2  =  new VbosViewImpl();
		break;
	    case 25:
		exemplar1  =  new VboiInitParamCurConfigImpl();
		exemplar2  =  new VboiInitParamCurConfigImpl();
 		break;
	    case 31:
		exemplar1  =  new VbolRefreshGroupImpl();
		exemplar2  =  new VbolRefreshGroupImpl();
		break;
	    case 32:
		exemplar1  =  new VbolOneSnapshotItemImpl();
		exemplar2  =  new VbolOneSnapshotItemImpl();
		break;
	    case 33:
		exemplar1  =  new VbolSnapshotLogImpl();
		exemplar2  =  new VbolSnapshotLogImpl();
		break;
	    default:
		// Unrecognized Type
		VxxtTRACE.out("Unrecognized type: " + id.getType());
		VxxtTRACE.out("       dbObjectId: " + id);
	       	exemplar1  =  null;
		exemplar2  =  null;
		throw new VbozComparisonException(getMsg("7309", Integer.toString(id.getType())) + id.toString());
	    }
	    
	    if (exemplar1 != null)
		{
		if (!m_leftIsBaseline)
	           exemplar1.initExisting(m_locale, session1, objectName1, exemplar1.reducedCMInitFlags(-1));
	        else
	           exemplar1  =  initFromBaseline(m_locale, session1, m_leftBaseline, m_leftOwner, id, m_leftVersion, -1);
		if (!m_rightIsBaseline)
	           exemplar2.initExisting(m_locale, session2, objectName2, exemplar2.reducedCMInitFlags(-1));
	        else
		   {
	// create a new id with a translated schema name. This new id will be used by init from
	// baseline to find the requisite exemplar
		    VbzuDBObjectId tid = new VbzuDBObjectId(id);
	            // For a right baseline the lookup needs right-side names, so a copy of the id gets
	            // the mapped schema and, for a user, the mapped user name, while the id itself
	            // stays unmapped.
	            tid.setSchema(m_cleanSchemaMap.applyMap(id.getSchema()));

	            if (id.getType() == 16)
		    	tid.setName(objectName2);
	            exemplar2  =  initFromBaseline(m_locale, session2, m_rightBaseline, m_rightOwner, tid, m_rightVersion, -1);
		    }

		// map the right exemplar's schema names into the left name space
		m_cleanSchemaMap.reverseMap();
		// The second reverseMap call restores the clean map's original direction for the code that
		// reads it after this.
		exemplar2.mapSchemaNames(m_cleanSchemaMap);
		m_cleanSchemaMap.reverseMap();

		// first store comparison options
		exemplar1.setIgnoreStorageAttrs(getIgnoreStorageAttrsFlag());
		exemplar2.setIgnoreStorageAttrs(getIgnoreStorageAttrsFlag());
		exemplar1.setIgnoreTablespaceInCompareAndCreateSQL(getIgnoreTablespaceFlag());
		exemplar2.setIgnoreTablespaceInCompareAndCreateSQL(getIgnoreTablespaceFlag());
		exemplar1.setDoLogicalSQLCompare(getUseLogicalSQLCompareFlag());
		exemplar2.setDoLogicalSQLCompare(getUseLogicalSQLCompareFlag());
		exemplar1.setDoCompareStatistics(getCompareStatisticsFlag());
		exemplar2.setDoCompareStatistics(getCompareStatisticsFlag());

		// Clusters and tables get a column compare flag; tables also compare constraints by name
		// or by definition depending on the match-by-name option, and other types keep their
		// defaults.
		switch (id.getType())
		    {
		    case 0:
			((VbosClusterImpl)exemplar1).setColumnsCompareFlag((short) 1);
			((VbosClusterImpl)exemplar2).setColumnsCompareFlag((short) 1);
			break;
		    case 13:
			((VbosTableImpl)exemplar1).setColumnsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			((VbosTableImpl)exemplar2).setColumnsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			if (getMatchConstraintsByNameFlag())
			    {
			    ((VbosTableImpl)exemplar1).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			    ((VbosTableImpl)exemplar2).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			    }
			else
			    {
			    ((VbosTableImpl)exemplar1).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_DEFINITION);
			    ((VbosTableImpl)exemplar2).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_DEFINITION);
			    }
			break;
		    default:
			break;

		    }

		results  =  exemplar1.compare(exemplar2);
		}
	} catch (VboInitFailureException e)
	    {
	    throw new VbozComparisonException(e.reason);
	    }
	catch (java.lang.OutOfMemoryError oome)
        {
            throw new VbozComparisonException(getMsg("7229"));
        }

	// A null result, as when no objects were built, becomes an empty collection so callers can
	// test isEmpty.
	if (results == null)
	    {
	    VxxtTRACE.out(getMsg("7310 " + id.getType() + " " + id.toString()));
	    results  =  new VbzuDiffCollection();
	    }

	// here is where we filter out all of the stuff we want to ignore.
	if (!getMatchConstraintsByNameFlag() && getIgnoreConstraintNameDiffsFlag())
	    {
	    VbzuDiffEntryEnum  dee = results.elements();
	    VbzuDiffEntry      de  = null;
	    while ((de = dee.nextEntry()) != null)
		{
		// if this entry is a name and
		// if it has a constraint type (subobject type 5)
		if ((de.getAttributeType() == VbzuDiffAttribute.NAME) &&
		    (de.getSubObjectType().getSubobjectType() == 5))
		    {
		    dee.removeCurrentElement();
		    }
		if (de.getAttributeType() == VbzuDiffAttribute.CONSTRAINT_NAME)
		    {
		    dee.removeCurrentElement();
		    }
		}
	    }
	
	return(results);
}

    /**
     * Fast-path comparison of two objects the readers already extracted, so no session is used. A
     * null left object yields an empty result; when the left object is present the right one is
     * dereferenced, so it has to be non-null too. Options, per-type flags and the constraint-name
     * filter match compareVbos.
     */
    private VbzuDiffCollection
fastCompareVbos(VbzuDBObjectId id, VboDBObjectImpl exemplar1, VboDBObjectImpl exemplar2, VbzuSchemaMap scMap) throws VbozComparisonException
{

    VbzuDiffCollection  results = null;

if (exemplar1 != null)
    {
    // The inverse map holds the same rules reversed, so the shared clean map, which the
    // extraction threads may still be reading, is left untouched.
    exemplar2.mapSchemaNames(m_inverseMap);


    // first store comparison options
    exemplar1.setIgnoreStorageAttrs(getIgnoreStorageAttrsFlag());
    exemplar2.setIgnoreStorageAttrs(getIgnoreStorageAttrsFlag());
    exemplar1.setIgnoreTablespaceInCompareAndCreateSQL(getIgnoreTablespaceFlag());
    exemplar2.setIgnoreTablespaceInCompareAndCreateSQL(getIgnoreTablespaceFlag());
    exemplar1.setDoLogicalSQLCompare(getUseLogicalSQLCompareFlag());
    exemplar2.setDoLogicalSQLCompare(getUseLogicalSQLCompareFlag());
    exemplar1.setDoCompareStatistics(getCompareStatisticsFlag());
    exemplar2.setDoCompareStatistics(getCompareStatisticsFlag());
		
		switch (id.getType())
		    {
		    case 0:
			((VbosClusterImpl)exemplar1).setColumnsCompareFlag((short) 1);
			((VbosClusterImpl)exemplar2).setColumnsCompareFlag((short) 1);
			break;
		    case 13:
			((VbosTableImpl)exemplar1).setColumnsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			((VbosTableImpl)exemplar2).setColumnsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			if (getMatchConstraintsByNameFlag())
			    {
			    ((VbosTableImpl)exemplar1).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			    ((VbosTableImpl)exemplar2).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_NAME);
			    }
			else
			    {
			    ((VbosTableImpl)exemplar1).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_DEFINITION);
			    ((VbosTableImpl)exemplar2).setConstraintsCompareFlag(VbosTableImpl.COMPARE_BY_DEFINITION);
			    }
			break;
		    default:
			break;

		    }


    results  =  exemplar1.compare(exemplar2);
    }

if (results == null)
    {
    VxxtTRACE.out(getMsg("7310", Integer.toString(id.getType()), id.toString()));
    results  =  new VbzuDiffCollection();
    }

// here is where we filter out all of the stuff we want to ignore.
if (!getMatchConstraintsByNameFlag() && getIgnoreConstraintNameDiffsFlag())
    {
    VbzuDiffEntryEnum  dee = results.elements();
    VbzuDiffEntry      de  = null;
    while ((de = dee.nextEntry()) != null)
	{
	// if this entry is a name and
	// if it has a constraint type (subobject type 5)
	if ((de.getAttributeType() == VbzuDiffAttribute.NAME) &&
	    (de.getSubObjectType().getSubobjectType() == 5))
	    {
	    dee.removeCurrentElement();
	    }
	if (de.getAttributeType() == VbzuDiffAttribute.CONSTRAINT_NAME)
	    {
	    dee.removeCurrentElement();
	    }
	}
    }



return(results);
}

/**
 * Builds an object of the id's type from its stored definition in a baseline. The query matches
 * baseline name, owner, object name, schema, type and version, and no row throws. Column 3 holds
 * the serialized definition and column 4 its flags; the bytes are unzipped only for type 6 with
 * the zipped flag set. When column 3 is null the object is returned as initCreating left it, and
 * failures are traced and rethrown as VboInitFailureException.
 */
private VboDBObjectImpl
initFromBaseline(Locale locale, VdbAutoCommitSession conn, String baselineName, String owner, VbzuDBObjectId id, int version, int initFlags)    throws VboInitFailureException
 {
// finds a version of an exemplar in a baseline and builds the vbo from its stored data
    try {
    VboDBObjectImpl vbo = (VboDBObjectImpl)VbozImpl.getVboFromType(id.getType());
	// initCreating gets no session; the object is then filled from bytes rather than from a
	// database.
	vbo.initCreating(this.getLocale(), (VdbAutoCommitSession) null);
   	VdbStatement st = conn.createStatement(VbozExemplarSQLList.sqlList.getSQLItem("GetExemplarVersionDefinitionFromBaseline").getStatement());
	st.bindParameter(baselineName);
	st.bindParameter(owner);
	st.bindParameter(id.getName());
	st.bindParameter(id.getSchema());
	st.bindParameter(id.getType());
	st.bindParameter(version);
	VdbResultSet rs = conn.executeQuery(st);
	if (!rs.next())
	    {
	    VxxtTRACE.out(getMsg("7313", id.toString()));
	    st.close();
	    throw new VboInitFailureException(0, getMsg("7313", id.toString()) , new String[] { });
	    }

	byte[] ba = rs.getBytes(3);
	if (ba != null)
	    {  
	          // A failure decoding or unzipping closes the statement itself before throwing.
	          try { 
		  int iFlags = rs.getInt(4);
   	        if (VbozExemplarImpl.isGetZippedData(iFlags) && id.getType() == 6)
			{
	       		ba = VbozZip.unzip(ba);
       			}
		vbo.initFromByteArray(ba);

	          }
  	          catch (Exception eik)
      	            {
  	            String msg = getMsg("7311", eik.toString());
  	            VxxtTRACE.out(msg);
  	            VxxtTRACE.stackTrace(eik);
  	            st.close();
  	            throw new VboInitFailureException(0, msg, new String[] {  });
      	            }


		}
	st.close();
	return(vbo);
	} catch (VdbSQLException vse) { VxxtTRACE.out(getMsg("7313", id.toString()));
		VxxtTRACE.out(getMsg("7314", vse.reason));
		VxxtTRACE.stackTrace(vse);
		throw new VboInitFailureException(0, getMsg("7314", vse.reason), new String[] { });
		}
       catch (VdbLostConnectionException vlce) { VxxtTRACE.out(getMsg("7313", id.toString()));
		VxxtTRACE.out(getMsg("7315", vlce.reason));
		VxxtTRACE.stackTrace(vlce);
		throw new VboInitFailureException(0, getMsg("7315", vlce.reason), new String[] { });
		}
       catch (Exception e) 
		{
	   String msg3 = "";
        String msg1 = e.getMessage();
        if (msg1 != null)
            msg3 = msg1;
		VxxtTRACE.out(getMsg("7316", id.toString()));
        throw new VboInitFailureException(0,  getMsg("7316", id.toString()) + "; " + msg3, new String[] { });
		
		}
 }


// As the tree at this point is in unmapped name space, we use the unmapped name space
// and corresponding attributes to perform the necessary steps

public void
identifyLeft(VbozComparisonStatusCallback ccb) throws VbozComparisonException
{
    // GUI-path reader for the left side: enumerates the objects the full scope spec covers on
    // session 1 or in the left baseline until exhausted or halted, counts each, maps it onto the
    // right name space and adds it as a state-0 side-1 leaf without keeping the object. With the
    // capture flag set a type-25 item is then added as well, for a baseline only if the baseline
    // holds one.
    VbzuDBObjectId   id = null;
    VbozCompTreeLeaf node = null;
    try
	{
	    Object status0 = null;
	    VbzuScopeEnum lStream = new VbzuScopeEnum(m_scopeSpec, m_session1, m_leftBaseline,
			false, true, m_leftVersion);

	    while (lStream.next() && (!m_haltFlag))
		{
		m_leftObjectCount++;
		if (ccb.setP1DBLeftCount(m_leftObjectCount)) m_haltFlag = true;

		id =  lStream.objId();

        	String  status  =  getMsg("7218", getMsg("7216", VxxTypeConstants.typeIndextoDisplayName(id.getType()), id.getName()));
		if (ccb.setP1Status(status)) m_haltFlag = true;

		// map the left schema (or, for users, the user name) onto the right name space
		String metCand = null;
		String lookFor = null;
		// metCand keeps a value only when the map changes the user name, e.g. rule A to B maps
		// user A; for an unmapped user it is set back to null.
		if (id.getType() == 16)
		    {
		    lookFor = id.getName();
		    metCand = m_cleanSchemaMap.applyMap(lookFor);
		    if (!metCand.equals(lookFor))
			{
			metCand = m_cleanSchemaMap.fullFromLeftName(lookFor);
			id.mapUserObjId(lookFor, metCand);
			}
		    else metCand = null;

		    }
		else 
		    {
		    lookFor = id.getSchema();
		    metCand = m_cleanSchemaMap.fullFromLeftName(id.getSchema());
		    }
				
		node  =  addNodeToTree(ccb, id, 1, 0 ,id.getSchema(), metCand);
		}

	    // type 25 is the capture instance parameter
	    if (m_scopeSpec.getCaptureInstanceParam() && !m_haltFlag)
		{
		// A live source gets the capture item without a lookup; a baseline gets it only when the
		// stored definition query finds a row for it.
		if (!m_leftIsBaseline)
	            {
		    m_leftObjectCount++;
		    if (ccb.setP1DBLeftCount(m_leftObjectCount)) m_haltFlag = true;
	            id           =  new VbzuDBObjectId(25, null, getMsg("10464"));
           	    if (ccb.setP1Status(getMsg("7218", getMsg("10464")))) m_haltFlag = true;
        	    node   = addNodeToTree(ccb, id, 1, 0 ,id.getSchema(), m_cleanSchemaMap.fullFromLeftName(id.getSchema()));
		    }
		else
		    {
		// only add the capture instance if the baseline contains one

		try 
		    { 
		    VdbStatement st = m_session1.createStatement(VbozExemplarSQLList.sqlList.getSQLItem("GetExemplarVersionDefinitionFromBaseline").getStatement());
		    st.bindParameter(m_leftBaseline);
		    st.bindParameter(m_leftOwner);
		    st.bindParameter(getMsg("10464"));
		    st.bindParameter("");
		    st.bindParameter(25);
		    st.bindParameter(m_leftVersion);
		    VdbResultSet mrs = m_session1.executeQuery(st);
	    	    if (mrs.next())
			{
		    m_leftObjectCount++;
		    if (ccb.setP1DBLeftCount(m_leftObjectCount)) m_haltFlag = true;
	            id           =  new VbzuDBObjectId(25, null, getMsg("10464"));
           	    if (ccb.setP1Status(getMsg("7218", getMsg("10464")))) m_haltFlag = true;
        	    node   = addNodeToTree(ccb, id, 1, 0 ,id.getSchema(), m_cleanSchemaMap.fullFromLeftName(id.getSchema()));
			}
		    // An exception in this lookup is swallowed, so a failed query just leaves the capture
		    // item out without halting the run.
		    st.close();
		    } catch (VdbSQLException vse)
		    		   { } 
		    	catch (VdbLostConnectionException vlce)
		    		   { }
			catch (Exception ex)
				{ }
		    }
		}
	} catch (VdbSQLException e) { VxxtTRACE.out(e);
	    	String msg = new String("\n\n");
	    	msg = msg + e.reason;
		throw new VbozComparisonException(getMsg("7305", msg));
		}
       catch (VdbLostConnectionException e) { VxxtTRACE.out(e);
                throw new VbozComparisonException(getMsg("7306", m_leftName)); }
       catch (VdbTransactionException f){ VxxtTRACE.out(f);
                throw new VbozComparisonException(getMsg("7305", f.getMessage())); }
    	catch (java.lang.OutOfMemoryError oe)
                    {
	      		VxxtTRACE.out(oe);
                throw new VbozComparisonException(getMsg("7229"));
                    }
 if (ccb.treeSort()) m_haltFlag = true;
}


public void
identifyRight(VbozComparisonStatusCallback ccb) throws VbozComparisonException
{
    // GUI-path reader for the right side, mirroring identifyLeft: enumerates session 2 or the
    // right baseline with the reverse-direction flag, rewrites each schema into the left name
    // space through the inverse map and passes the original right schema to addNodeToTree as the
    // other name. Here the halt flag is tested before next(), so no object is fetched after a
    // halt.
    VbzuDBObjectId   id = null;
    VbozCompTreeLeaf node = null;
    try
	{
	    Object status0 = null;
	    // this is the right side, so names are mapped in the reverse direction onto the left
	    VbzuScopeEnum rStream = new VbzuScopeEnum(m_scopeSpec, m_session2, m_rightBaseline,
			true, true, m_rightVersion);

	    while (!m_haltFlag && rStream.next())
		{
		m_rightObjectCount++;
		if (ccb.setP1DBRightCount(m_rightObjectCount)) m_haltFlag = true;

		id                    =  rStream.objId();

        	String  status  =  getMsg("7218", getMsg("7216", VxxTypeConstants.typeIndextoDisplayName(id.getType()), id.getName()));
           	if (ccb.setP1Status(status)) m_haltFlag = true;

		String metCand = null;
		String lookFor = null;
		// When the inverse map leaves a user name unchanged, lookFor and metCand both stay null,
		// so the leaf records no other name.
		if (id.getType() == 16)
		    {
		    String userName = id.getName();
		    String mapped   = m_inverseMap.applyMap(userName);
		    if (!mapped.equals(userName))
			{
			metCand = m_cleanSchemaMap.fullFromRightName(userName);
			id.mapUserObjId(mapped, metCand);
			lookFor = id.getSchema();
			}
		    }
		else 
		    {
		    lookFor = id.getSchema();
		    id.setSchema(m_inverseMap.applyMap(lookFor));
		    metCand = m_cleanSchemaMap.fullFromRightName(lookFor);
		    }
		
		node = addNodeToTree(ccb, id, 2, 0, lookFor, metCand);
		}

	    // type 25 is the capture instance parameter
	    if (m_scopeSpec.getCaptureInstanceParam() && !m_haltFlag)
		{
		if (!m_rightIsBaseline)
	            {
		    m_rightObjectCount++;
		    if (ccb.setP1DBRightCount(m_rightObjectCount)) m_haltFlag = true;
	            id           =  new VbzuDBObjectId(25, null, getMsg("10464"));
           	    if (ccb.setP1Status(getMsg("7218", getMsg("10464")))) m_haltFlag = true;
        	    // The capture item has no schema, so null is passed as the other name and as the
        	    // lookup name.
        	    node   = addNodeToTree(ccb, id, 2, 0, null, m_cleanSchemaMap.fullFromRightName(null));
		    }
		else
		    {
		// only add the capture instance if the baseline contains one

		try 
		    { 
		    VdbStatement st = m_session2.createStatement(VbozExemplarSQLList.sqlList.getSQLItem("GetExemplarVersionDefinitionFromBaseline").getStatement());
		    st.bindParameter(m_rightBaseline);
		    st.bindParameter(m_rightOwner);
		    st.bindParameter(getMsg("10464"));
		    st.bindParameter("");
		    st.bindParameter(25);
		    st.bindParameter(m_rightVersion);
		    VdbResultSet mrs = m_session2.executeQuery(st);
		    if (mrs.next())
			{
		    m_rightObjectCount++;
		    if (ccb.setP1DBRightCount(m_rightObjectCount)) m_haltFlag = true;
	            id           =  new VbzuDBObjectId(25, null, getMsg("10464"));
           	    if (ccb.setP1Status(getMsg("7218", getMsg("10464")))) m_haltFlag = true;
        	    node   = addNodeToTree(ccb, id, 2, 0, null, m_cleanSchemaMap.fullFromRightName(null));
			} 
		    st.close();
		    } catch (VdbSQLException vse)
		    		   { } 
		    	catch (VdbLostConnectionException vlce)
		    		   { }
			catch (Exception ex)
				{ }
		    }
		}
	} catch (VdbSQLException e) { VxxtTRACE.out(e);
	    	String msg = new String("\n\n");
	    	msg = msg + e.reason;
		throw new VbozComparisonException(getMsg("7305", msg));
		}
       catch (VdbLostConnectionException e) { VxxtTRACE.out(e);
                throw new VbozComparisonException(getMsg("7306", m_rightName)); }
       catch (VdbTransactionException f){ VxxtTRACE.out(f);
                throw new VbozComparisonException(getMsg("7305", f.getMessage())); } 
    	catch (java.lang.OutOfMemoryError oe)
                    {
	      		VxxtTRACE.out(oe);
                throw new VbozComparisonException(getMsg("7229"));
                    }

 if (ccb.treeSort()) m_haltFlag = true;
}


public void
setExpanded(int type, String leftSchema, String name, boolean state)
{
    m_tree.setExpanded(type, leftSchema, name, state);
}

public void
selectNode(int type, String leftSchema, String objectName)
{
    m_tree.selectNode(type, leftSchema, objectName);
}

/**
 * Returns the serialized differences of one leaf; an empty array comes back when no node matches,
 * the node is not a leaf, or the leaf has no results yet.
 */
public byte[]
getDiffCollection(int type, String leftSchema, String objectName)
{
    VbozCompTreeObject              node = m_tree.findNode(type, leftSchema, objectName);
    if ((node == null) || (!(node instanceof VbozCompTreeLeaf))) return(new byte[0]);
    VbozCompTreeLeaf    leaf = (VbozCompTreeLeaf)node;
    if (leaf.getCompResults() == null) return(new byte[0]);
    
    return(leaf.getCompResults().toByteArray());
}

// create a new comparisonImpl, then set all of the attributes, THEN use this
// method to show saved results.
public void
showSavedComparisonResults(VbozComparisonStatusCallback ccb, int comparisonId, int versionNo, boolean showDiffsOnly) throws VbozComparisonException
{

// Loads a stored result: reads the definition, works out the baseline versions to display,
// replaces the tree with the stored one, then passes scope, names and options to the callback.
// With showDiffsOnly false each stored leaf is also sent to the callback until a halt, with
// progress updates framed by setReadStart and setReadDone.
byte[]                 diffBa = null;

VdbResultSet        rs = null;
VdbStatement        st = null;



     int  dbLVersion = 0;
     int dbRVersion = 0;
     byte[] scope = null;

    try {
	this.m_ccb = ccb;
	ccb.updateStatus(getMsg("7215", getMsg("7221")));
  	if (!showDiffsOnly)
             ccb.setReadStart();

	m_comparisonId    = comparisonId;
	m_latestVersionNo = versionNo;

     	  st  =  this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetComparisonInfo"));
     	  st.bindParameter(m_comparisonId);
     	  rs     =  this.executeQuery(st);
	  	if (rs.next()) 
	    	{
		m_ownerName = rs.getString(1);
	    	m_comparisonName = rs.getString(2);
	    	m_leftName = rs.getString(3);
	    	m_leftOwner = rs.getString(4);
	    	m_rightName = rs.getString(5);
	    	m_rightOwner = rs.getString(6);
	    	m_options = rs.getInt(7);
  	    scope = rs.getBytes(8);
		if (scope != null)
			m_scopeSpec = VbzuScopeSpec.fromByteArray(scope);
	    // In diffs-only mode the versions come from the definition row; otherwise the versions
	    // saved with this result are preferred and a -3, meaning no result row, falls back to the
	    // definition columns.
	    if (showDiffsOnly)
		{
// get the version numbers from the comparisons table
		m_lVersion = rs.getInt(9);
		m_rVersion = rs.getInt(10);

		try {
		    dbLVersion = convertLatestLeftBlVersionNo(m_lVersion);
		    dbRVersion = convertLatestRightBlVersionNo(m_rVersion);
		    }
		    catch (VdbSQLException e) { VxxtTRACE.stackTrace(e); reportException(e); }
		    catch (VdbLostConnectionException f) { VxxtTRACE.stackTrace(f); reportException(f); }
		}
	    else
		{
// get the version numbers from the comparisonresults table if they exist
		try {
		    int[] xt = getLeftRightVersionNo(m_comparisonId, m_latestVersionNo);
		    if (xt[0] == -3)
			{
			xt[0] = rs.getInt(9);
			}
		    if (xt[1] == -3)
			{
			xt[1] = rs.getInt(10);
			}

		    // The display variants keep stored numbers unchanged and resolve only -1 and -2.
		    dbLVersion = convertLatestLeftBlVersionNoForDisplay(xt[0]);
		    dbRVersion = convertLatestRightBlVersionNoForDisplay(xt[1]);
		    }
		    catch (VdbSQLException e) { VxxtTRACE.stackTrace(e); reportException(e); }
		    catch (VdbLostConnectionException f) { VxxtTRACE.stackTrace(f); reportException(f); }

		}
	    m_description = rs.getString(12);
		}
	st.close();
  	  st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetComparisonResultInfo"));
    	  st.bindParameter(m_comparisonId);
    	  st.bindParameter(m_latestVersionNo);

          rs = this.executeQuery(st);
	  	// With no result row or a null result column the current tree is kept.
	  	if (rs.next())
        	    {
		    diffBa = rs.getBytes(2);
		    if (diffBa!=null)
			m_tree = VbozCompTree.fromByteArray(diffBa);
            	    }

	st.close();
	} catch (VdbLostConnectionException e) {
					  throw new VbozComparisonException(e.reason); }
	  
	    catch (VdbSQLException fk) {
					  throw new VbozComparisonException(fk.reason); }
	  // deserializing can fail in many ways
	    catch (Exception ex)
        	{
		String msg = "An unexpected Deserialization Exception has Occurred: " + ex;
		VxxtTRACE.out(msg);
		VxxtTRACE.stackTrace(ex);
		throw new VbozComparisonException(msg);
		}

   ccb.setScopeSpec(scope);
  // Here, we set comparison names.
    ccb.setNames(m_ownerName, m_comparisonName, m_leftName, m_leftOwner, m_rightName, m_rightOwner, dbLVersion, dbRVersion);
  // Here, we set options
    ccb.setOptions(m_options);
    if (!showDiffsOnly)
      {
  	  Vector leafPool       =  m_tree.getLeafPool();
  	  VbozCompTreeLeaf         leaf         =  null;
  	  m_haltFlag            |= ccb.setPhase2Maximum(leafPool.size());
  	  int  sz               = 0;
  	  int  ctr              = 0;

  	  // report progress about 40 times over the whole pool
  	  int  amt = leafPool.size() / 40;
  	  if (amt <= 1) amt = leafPool.size();
  	  boolean basicSet = false;
  	  if (leafPool.size() < amt)
  		basicSet = true;
  	  for (sz = 0; sz < leafPool.size() && (!m_haltFlag ); sz++)
  		{
  		leaf = (VbozCompTreeLeaf)leafPool.elementAt(sz);
  		String schema = leaf.getDbObjId().getSchema();
  		// state 4: right only, shown under its own schema
  		if (leaf.getState() == 4 && leaf.getDbObjId().isSchemaObject())
  			{
  			// getOther holds the schema addNodeToTree recorded for the right side, so a right-only
  			// object appears under its right-side schema; with none recorded the id's own schema
  			// is used.
  			schema = leaf.getDbObjId().getOther();
  			if (schema == null)
  				schema = leaf.getDbObjId().getSchema();
  			}
		// The leaf state is passed both as the side argument and as the state argument.
		ccb.treeAddOrUpdateLeaf(leaf.getDbObjId().getType(), schema, leaf.getDbObjId().getName(), leaf.getState(), leaf.getState());
    		if (!basicSet && sz == ctr)
  			{
  			m_haltFlag |= ccb.setPhase2Current(sz);
  			ctr = sz + amt;
  			}
  		}
  	  // setReadDone is sent only when the loop went through the whole pool, not after a halt.
  	  if (sz == leafPool.size())
  	      ccb.setReadDone();
	}
      ccb.updateStatus(getMsg("7223"));
}

public void
setComparisonName(String name)
{
    m_comparisonName = name;
}

public String
getComparisonName()
{
    return(m_comparisonName);
}

public void
setDescription(String description)
{
    m_description = description;
}

public String
getDescription()
{
    return(m_description);
}

/**
 * this method will check to see if this comparison was previously stored in the repository.
 *
 **/
public boolean
isComparisonInRepository() throws VbozComparisonException
{

Object st = null;
Object rs = null;
int count = 0;

try {

	// Counts repository rows with this comparison's name; no row counts as 0, and any positive
	// count returns true.
	VdbStatement stt = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetComparisonRow"));
	stt.bindParameter(m_comparisonName);
	VdbResultSet rst = this.executeQuery(stt);
        if (rst.next())
        {
	        count = rst.getInt(1);
	        stt.close();
        }
        if (count > 0)
	    {
	    return(true);
	    }
	else
	    {
	    return(false);
	    }
	} catch (VdbLostConnectionException vlce) {
						  throw new VbozComparisonException(vlce.reason); }
	  catch (VdbSQLException vse) {
					  throw new VbozComparisonException(vse.reason); }

	
}

    /**
     * Accepts the name forms handled by parseName; the base initExisting runs between parsing and
     * readOtherInfo, which then fills the user name and comparison name from the repository.
     */
    public void
    initExisting(Locale obLocale, VdbAutoCommitSession session, String name, int ignore)
            throws VboInitFailureException
    {
        // main purpose here is to parse the name into its constituent parts
        parseName(name);
	super.initExisting(obLocale, session, name, ignore);
	readOtherInfo(name);
    	saveParsedName();

	
    }

    /**
     * Examples: "42" gives id 42 and version -1; "42.3" gives id 42 and version 3; "u.42.Nightly
     * check" gives user u, id 42 and name "Nightly check". Only the first two dots split, so the
     * name part may contain dots itself, and a non-numeric id or version throws
     * NumberFormatException.
     */
    protected void
    parseName(String name)
    {
	int  index = name.indexOf('.');
	if (index == -1)
	    {
		m_comparisonId = Integer.parseInt(name);
		m_latestVersionNo = -1;
	    }
	else
	    {
		// <id>.<version>, or <user>.<id>.<name> with the display name
		if (name.indexOf('.', index + 1) == -1)
		    {
		m_comparisonId = Integer.parseInt(name.substring(0, index));
		m_latestVersionNo = Integer.parseInt(name.substring(index + 1));
		    }
		else
		    {
	// try to parse the display name out
		int secondId = name.indexOf('.', index + 1);
		m_cmusername = (name.substring(0, index));
		m_comparisonId = Integer.parseInt(name.substring(index + 1, secondId));
		m_comparisonName = name.substring(secondId + 1);   
		    }
	    }
        return;
    }
    /**
     * Without a dot in the name, user, comparison name and latest version come from row 0 of
     * getMinDetails; with a dot only user and name are read, overwriting a name parsed from the
     * three-part form. Any failure, including no row at all, sets the version to -1 and leaves the
     * fields not yet assigned as they were.
     */
    private void
    readOtherInfo(String name)
	{
	 if (name.indexOf('.') == -1)
	    {
	  try {
		String[][]  matrix = this.getMinDetails(m_comparisonId);
		m_cmusername = matrix[0][0];
		m_comparisonName = matrix[0][1];
		m_latestVersionNo = Integer.parseInt(matrix[0][2]);
		}
	   catch (Exception e)
		{
		m_latestVersionNo = -1;
		return;
		}
	    }
	 else // the version is already known from the name
	 	try
		{
		String[][]  matrix = this.getMinDetails(m_comparisonId);
		m_cmusername = matrix[0][0];
		m_comparisonName = matrix[0][1];
		 }
	   catch (Exception e)
		{
		m_latestVersionNo = -1;
		return;
		}

	return;
	}

    /**
     * Overrides the base hook with no action.
     */
    protected void
    saveParsedName()
    {
        return;
    }

/**
 * Returns the stored latest version of the given comparison, or -1 when the query returns no row.
 */
public int
getVersionNo(int comparisonId)
throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
{
int versionNo = -1;

VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetLatestVersion"));
st.bindParameter(comparisonId);
VdbResultSet rs = executeQuery(st);

if (rs.next())
	versionNo = rs.getInt(1);

st.close();

return(versionNo);

}

/**
 * Returns the first two columns of each row from GetVersions, or a zero-length array when there
 * are none.
 */
public String[][]
getVersions() throws VdbSQLException, VdbLostConnectionException
{
VdbResultSet        rs              = null;
String[][]          rawInfo         = null;
String[][]          versionInfo     = null;
String[][]          testValues     = { {"", "" } };
	VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetVersions"));
	st.bindParameter(m_comparisonId);
    	 rs     =  this.executeQuery(st);
        rawInfo = rs.getIDLRepresentation();
	st.close();

	versionInfo = new String[rawInfo.length][2];
        for (int i = 0; i < versionInfo.length; i++)
        	{
        	versionInfo[i][0] = rawInfo[i][0];
        	versionInfo[i][1] = rawInfo[i][1];
        	}
        	

	if (versionInfo.length > 0)
		return(versionInfo);
	else return(new String[0][0]);
}

/**
 * Deletes one stored result version and its history rows in one transaction. The current latest
 * version cannot be removed: with m_latestVersionNo 5, "5" is refused with bundle message 6031
 * after a rollback. A non-numeric string throws NumberFormatException, which the RuntimeException
 * handler rolls back and rethrows; the version is bound as the original string.
 */
public void
removeVersion(String versionNo) throws  VboDataSourceUpdateException
{
	try
        {
            this.startReadWriteTransaction();
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason,
                                                   new String[] {});
        }
        try
        {

	if (Integer.parseInt(versionNo) == m_latestVersionNo)
	    {
            String msg = m_vbozMsgBundle.getMessage("6031", false);
	    this.rollbackQuietly();
	    throw new VboDataSourceUpdateException(0, msg, new String[] { });
	    }
            VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("RemoveVersion"));
            st.bindParameter(m_comparisonId);
            st.bindParameter(versionNo);
            this.executeDML(st);
            st.close();
	
	    st = this.createStatement(VbozHistorySQLList.sqlList.getSQLItem("deleteHistoryGivenRepObjIdAndVersion"));
            st.bindParameter(m_comparisonId);
            st.bindParameter(versionNo);
            this.executeDML(st);
            st.close();

            this.commit();
        }
        catch (VdbTransactionException e)
        {
            this.rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason,
                                                   new String[] {});
        }
        catch (VdbLostConnectionException e)
        {
            this.rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {
            });
        }
        catch (VdbSQLException e)
        {
            this.rollbackQuietly();
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                                   new String[] { e.sqlStmt });
        }
        catch (RuntimeException e)
        {
            this.rollbackQuietly();
            throw e;
        }

}

/**
 * -1 and -2 become the bundle texts 1002 and 1003; any other value is printed as a number, e.g. 7
 * gives "7".
 */
private String
getSpecVersionNo(int versionNo)
{
    String  verStr  =  null;
    if (versionNo == -1)
	verStr = m_vbozMsgBundle.getMessage("1002", false);
    else if (versionNo == -2)
	verStr = m_vbozMsgBundle.getMessage("1003", false);
    else
	verStr = Integer.toString(versionNo);
    return(verStr);
}

    /**
     * Builds an HTML description of the definition: a sources section, the schema map for
     * dual-source comparisons, and the option settings. For a single-source comparison the left
     * source gets its own line and the two rows show the single schema rule, or "---" when there
     * are zero or several rules.
     */
    public String
    getComparisonSpecInHTML()
    {
	String  left_name       = null;		// left full
	String  right_name      = null;		// right full
	String  left_type       = null;		// left baseline/live database
	String  right_type      = null;		// right baseline/live database
	String  single_name     = null;		// left source, shown for a single-source comparison
	String  single_type     = null;		// type of the left source

	if (leftIsBaseline())
	    {
	    // Baseline sources are shown as owner.name;version, e.g. OPS.BL1;3, with -1 and -2
	    // replaced by their texts.
	    single_name  =  m_leftOwner + "." + m_leftName + ";" + this.getSpecVersionNo(m_lVersion);
	    single_type  =  getMsg("7517");
	    }
	else
	    {
	    single_name  =  m_leftName;
	    single_type  =  getMsg("7518");
	    }

	// the source types don't apply to a single-source comparison
	if (!m_scopeSpec.getDualSourceFlag())
	    {
	    left_type  = getMsg("7536");
	    right_type = getMsg("7536");
	    
	    // show the schema rule when there is exactly one
	    VbzuSchemaMap   sMap       =  m_scopeSpec.getSchemaMap();
	    if (sMap.getCount() == 1)
		{
		left_name   = sMap.getLeftAt(0);
		right_name  = sMap.getRightAt(0);
		}
	    else
		{
		left_name = "---";
		right_name = "---";
		}

	    }
	else 
	    {
	    if (leftIsBaseline())
		{
		left_name  =  m_leftOwner + "." + m_leftName + ";" + this.getSpecVersionNo(m_lVersion);
		left_type  =  getMsg("7517");
		}
	    else
		{
		left_name  =  m_leftName;
		left_type  =  getMsg("7518");
		}
	    if (rightIsBaseline())
		{
		right_name  =  m_rightOwner + "." + m_rightName + ";" + this.getSpecVersionNo(m_rVersion);
		right_type  =  getMsg("7517");
		}
	    else
		{
		right_name  =  m_rightName;
		right_type  =  getMsg("7518");
		}
	    }

        StringBuffer  buffer          =  new StringBuffer(DEFAULT_HTML_LENGTH);

        addCompareWhatHTML    (buffer,
			       left_name, 
			       right_name, 
			       left_type, 
			       right_type, 
			       single_name,
			       single_type);
    
	if (m_scopeSpec.getDualSourceFlag())
	    addSchemaMapHTML(buffer, left_name, right_name);

        addComparisonOptionsHTML(buffer);
    
        return(buffer.toString());
    }


private void
addCompareWhatHTML(StringBuffer buffer,
                   String       left_name,
                   String       right_name,
                   String       left_type,
                   String       right_type,
                   String       singleSource,
		   String       singleType)
{
	buffer.append("<h2>" + getMsg("7510") + "</h2>\n ");
	if (!m_scopeSpec.getDualSourceFlag())
	    {
	    buffer.append("<b>" + getMsg("7519", singleType, singleSource) + " </b>\n");
	    }
	buffer.append("<table>\n");
	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7533", left_type) + "</td>" );
	buffer.append( "<td><b>" + left_name + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7534", right_type) + "</td>" );
	buffer.append( "<td><b>" + right_name + "</b> </td>" );
	buffer.append("</tr>\n");

    	buffer.append(m_scopeSpec.getHTMLRows());


	buffer.append("</table>\n");
}

/**
 * Lists every rule of the definition's own schema map, including system-assigned and identity
 * rules, one table row per rule under column headers naming the two sources.
 */
private void
addSchemaMapHTML(StringBuffer buffer,
	String left_name,
	String right_name) 
{
	VbzuSchemaMap          map = m_scopeSpec.getSchemaMap();
	int                    cnt = map.getCount();
	
	buffer.append("<h2> " + getMsg("7515") + " </h2>\n ");
	buffer.append("<table CELLPADDING=3>\n");
	buffer.append("<tr ALIGN=CENTER>");
	buffer.append( "<td><u>" + left_name + "</u></td>" );
	buffer.append( "<td><u>" + right_name + "</u></td>" );
	buffer.append("</tr>\n");
	for (int i = 0; i < cnt; i++)
	    {
	    buffer.append("<tr ALIGN=CENTER>");
	    buffer.append( "<td>" + map.getLeftAt(i) + "</td>" );
	    buffer.append( "<td>" + map.getRightAt(i) + "</td>" );
	    buffer.append("</tr>\n");
	    }
	buffer.append("</table>\n");
}

/**
 * Flag values are appended as the text true or false; the constraint-name row is indented under
 * the match-by-name row.
 */
private void
addComparisonOptionsHTML(StringBuffer buffer) 
{
	buffer.append("<h2>" + getMsg("7516") + "</h2>\n ");
	buffer.append("<table>\n");

	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7520") + "</td>" );
	buffer.append( "<td><b>" + getIgnoreTablespaceFlag() + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7521") + "</td>" );
	buffer.append( "<td><b>" + getIgnoreStorageAttrsFlag() + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7522") + "</td>" );
	buffer.append( "<td><b>" + getMatchConstraintsByNameFlag() + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("<tr>");
	buffer.append( "<td>&nbsp;&nbsp;&nbsp;&nbsp;"  + getMsg("7523") + "</td>" );
	buffer.append( "<td><b>" + getIgnoreConstraintNameDiffsFlag() + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7541") + "</td>" );
	buffer.append( "<td><b>" + getUseLogicalSQLCompareFlag() + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("<tr>");
	buffer.append( "<td>"  + getMsg("7542") + "</td>" );
	buffer.append( "<td><b>" + getCompareStatisticsFlag() + "</b> </td>" );
	buffer.append("</tr>\n");

	buffer.append("</table>\n");
}
/**
 * Closes both sessions and clears the fields; the fields are cleared only after both closes
 * return, and if the first close throws the second is not attempted. A null session is skipped, so
 * calling this again after a success does nothing.
 */
private void
releaseSessions() throws VboDataSourceUpdateException
{
        try
        {
            if (m_session1 != null) 
		{ 
		m_session1.close(); 
		}
            if (m_session2 != null) 
		{ 
		m_session2.close();
		} 
	    m_session1 = null;
	    m_session2 = null;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                                   new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                                   new String[] { });
        }
}

/**
 * Counts rows stored for the current result version; returns 0 when there is no row, and on any
 * error reports it, which halts and records an error, then returns 0.
 */
public int
comparisonResultCount()
{
	int count = 0;
	try
	{
	    VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("ComparisonResultCount"));
	    st.bindParameter(m_comparisonId);
	    st.bindParameter(m_latestVersionNo);
	    VdbResultSet rs = this.executeQuery(st);
	    if (rs.next()) count = rs.getInt(1);
	    st.close();
	    return(count);
	}
	catch (Exception e)
    	{
        	reportException(e);
        	return(0);
    	}
}

/**
 * Returns the first three columns of each row from GetSomeComparisonInfo; readOtherInfo reads user
 * name, comparison name and latest version from row 0 in that order. An empty result gives a
 * zero-length array.
 */
public String[][]
getMinDetails(int comparisonId) throws VboDataSourceUpdateException
{

VdbResultSet        rs              = null;
String[][]          rawInfo         = null;
String[][]          versionInfo     = null;

try
        {
	
            VdbStatement st = this.createStatement(VbozComparisonSQLList.sqlList.getSQLItem("GetSomeComparisonInfo"));
            st.bindParameter(comparisonId);
		rs = this.executeQuery(st);
        	rawInfo = rs.getIDLRepresentation();
		st.close();

	versionInfo = new String[rawInfo.length][3];
        for (int i = 0; i < versionInfo.length; i++)
        	{
        	versionInfo[i][0] = rawInfo[i][0];
        	versionInfo[i][1] = rawInfo[i][1];
        	versionInfo[i][2] = rawInfo[i][2];
        	}
        	

        if (versionInfo.length >= 0)
            return(versionInfo);
        else return(new String[0][0]);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                                   new String[] { });
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason,
                                                   new String[] { e.sqlStmt });
        }

}

  public String getCurrentActiveCMUserName()
  {
    return(m_cmusername);
  }

  // determine if the participants in the comparison object (left and right baselines)
  // are still available, that is, if there is a plan that refers to the specific baseline.
  public boolean
  doParticipantsExist() throws VdbSQLException, VdbLostConnectionException
  {
	// A live side needs no check, so a comparison of two live sources returns true. For a baseline
	// side the query binds the baseline name, the comparison owner and the resolved version, and a
	// missing row returns false at once.
	VdbResultSet rs = null;
	VdbStatement st = null;

  	if (leftIsBaseline())
	    {
	    st = this.createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetVersionedPlanId"));
// use 1 for pvc number
	    st.bindParameter(1);
	    st.bindParameter(m_leftName);
	    st.bindParameter(m_ownerName);
	    st.bindParameter(convertLatestLeftBlVersionNo(m_lVersion));

	    rs = this.executeQuery(st);
	if (!rs.next()) { st.close(); return(false); }
	}
	if (rightIsBaseline())
	    {
	    // The left statement is closed before the right query reuses the variable.
	    if (st != null) st.close();
	    st = this.createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetVersionedPlanId"));
// use 1 for pvc number
	    st.bindParameter(1);
	    st.bindParameter(m_rightName);
	    st.bindParameter(m_ownerName);
	    st.bindParameter(convertLatestRightBlVersionNo(m_rVersion));
	    rs = this.executeQuery(st);
	    if (!rs.next()) { st.close(); return(false); }
	    st.close();
	    }
	return(true);
}

}
