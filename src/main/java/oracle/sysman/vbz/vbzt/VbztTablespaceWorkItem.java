/*
 * Holds the tablespace-specific behaviour of a work item that turns left/right definition diffs
 * into migration script steps and logged impacts. Two static rule tables, filled once in the
 * static block, map each diff attribute to an alter rule and a validity rule; the base class
 * reaches them through getAlterHash and getValidityHash. Dependency checks report problems through
 * m_wist or the passed translator and never throw on database errors. The gen methods write paired
 * forward/undo SQL steps into a VbztScript. Per-instance flags keep one-time messages from
 * repeating and cache the locally-managed answer, and forceRebuildOnly depends on setForceRebuild
 * and setDropCreateReally being called before script generation.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxTablespaceDepend;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

public class VbztTablespaceWorkItem extends VbztWorkItem {

    short m_SQLTextFlag = 0;

    /**
     * Shared by every instance and filled once in the static block; maps each diff attribute
     * either to a shared VbztDiffRule constant or to a tablespace-specific alter rule object.
     */
    private static VbzuRuleHash m_alterHash = new VbzuRuleHash();

    /**
     * Companion table to m_alterHash, shared the same way; it holds the validity rule used for
     * each attribute, which for several attributes differs from its alter rule.
     */
    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

    /**
     * Set from outside through setAddingDatafile; genRightAlterCP reads it to attach three revert
     * comments to the last alter step.
     */
    private boolean m_addingDatafile = false;

    /**
     * Lets setState queue the drop/create dependency message only on the first move to DROPCREATE
     * for this instance.
     */
    private boolean m_dropMsgAdded = false;

    /**
     * Becomes true only once the missing temporary tablespace warning has actually been logged, so
     * dropCreateHierarchy warns at most once.
     */
    private boolean m_noScratchTSMsgGiven = false;

    /**
     * Combined with m_dropCreateReally in forceRebuildOnly; neither flag is read anywhere else.
     */
    private boolean m_forceRebuild = false;

    private boolean m_dropCreateReally = false;

    /**
     * Keeps checkLocal from logging its below-8.1 message more than once, however many diff
     * entries trigger it.
     */
    private boolean m_lclMgmtCommentGiven = false;

    /**
     * Cached answer of willBeLocallyManaged; it is meaningful only once m_lclyMgdChecked is true.
     */
    private boolean m_lclyMgd = false;

    private boolean m_lclyMgdChecked = false;

    static {

        // alter CAs.
        //

        m_alterHash.put(VbzuDiffAttribute.NAME, new VbztTablespaceNameCA());

        m_alterHash.put(VbzuDiffAttribute.EXISTENCE, new VbztTablespaceDFExistenceCA());

        m_alterHash.put(VbzuDiffAttribute.ONLINE, new VbztTablespaceOnlineCA());

        // Attributes mapped to the shared VbztDiffRule.True constant need no tablespace-specific
        // rule object.
        m_alterHash.put(VbzuDiffAttribute.SIZE, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.AUTOEXTEND, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.INCREMENT, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.MAXSIZE, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.OFFLINE_HOW, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.READONLY, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.TEMP_TABLESPACE, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.MINIMUM_EXT, VbztDiffRule.True);

        // These should never be in the diffs -- if so, "cant"
        m_alterHash.put(VbzuDiffAttribute.LOCALLY_MANAGED, new VbztTablespaceCantAlterCA());

        m_alterHash.put(VbzuDiffAttribute.ALLOCATION_TYPE, new VbztTablespaceCantAlterCA());

        m_alterHash.put(VbzuDiffAttribute.ALLOCATION, new VbztTablespaceCantAlterCA());

        // LOGGING sits among the "cant" entries but maps to VbztDiffRule.True, so it is handled
        // like the ordinary alterable attributes.
        m_alterHash.put(VbzuDiffAttribute.LOGGING, VbztDiffRule.True);

        m_alterHash.put(VbzuDiffAttribute.FORCE_REBUILD, new VbztTablespaceCantAlterCA());

        // The alter table maps UNDO_TABLESPACE to the shared False rule, while the validity table
        // below gives it its own VbztTablespaceUndoVC.
        m_alterHash.put(VbzuDiffAttribute.UNDO_TABLESPACE, VbztDiffRule.False);

        // Validity CAs.
        //

        m_validityHash.put(VbzuDiffAttribute.NAME, new VbztTablespaceNameVC());

        m_validityHash.put(VbzuDiffAttribute.EXISTENCE, new VbztTablespaceDFExistenceVC());

        m_validityHash.put(VbzuDiffAttribute.ONLINE, new VbztTablespaceOnlineVC());

        m_validityHash.put(VbzuDiffAttribute.SIZE, VbztDiffRule.True);

        // AUTOEXTEND, OFFLINE_HOW and TEMP_TABLESPACE get dedicated validity checks even though
        // their alter rule is the plain True constant.
        m_validityHash.put(VbzuDiffAttribute.AUTOEXTEND, new VbztTablespaceAutoExtendVC());

        m_validityHash.put(VbzuDiffAttribute.INCREMENT, VbztDiffRule.True);

        m_validityHash.put(VbzuDiffAttribute.MAXSIZE, VbztDiffRule.True);

        m_validityHash.put(VbzuDiffAttribute.OFFLINE_HOW, new VbztTablespaceOfflineHowVC());

        m_validityHash.put(VbzuDiffAttribute.READONLY, VbztDiffRule.True);

        m_validityHash.put(VbzuDiffAttribute.TEMP_TABLESPACE, new VbztTablespaceTempVC());

        // The extent storage attributes reuse the generic validity checks kept as constants on
        // VbztDiffRule.
        m_validityHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.IniExtentVC);

        m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.NextExtentVC);

        m_validityHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.PctIncreaseVC);

        m_validityHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.MinExtentsVC);

        m_validityHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.MaxExtentsVC);

        m_validityHash.put(VbzuDiffAttribute.MINIMUM_EXT, VbztDiffRule.True);

        // These should never be in the diffs -- if so, false.
        m_validityHash.put(VbzuDiffAttribute.LOCALLY_MANAGED, VbztDiffRule.False);

        m_validityHash.put(VbzuDiffAttribute.ALLOCATION_TYPE, VbztDiffRule.False);

        m_validityHash.put(VbzuDiffAttribute.ALLOCATION, VbztDiffRule.False);

        m_validityHash.put(VbzuDiffAttribute.UNDO_TABLESPACE, new VbztTablespaceUndoVC());

    }

    void setForceRebuild(boolean fR) {

        m_forceRebuild = fR;

    }

    void setDropCreateReally(boolean fR) {

        m_dropCreateReally = fR;

    }

    /**
     * True only when a rebuild is forced but a real drop/create is not. Example:
     * m_forceRebuild=true, m_dropCreateReally=false gives true, so both UL drop generators emit
     * nothing and genRightDropCreateCP emits COALESCE instead of a CREATE.
     */
    private boolean forceRebuildOnly() {

        return m_forceRebuild && !m_dropCreateReally;

    }

    /**
     * Returns the tablespace bucket of the stats object shared through m_wist.
     */
    VbztWorkItemStats getWorkItemStats() {

        return m_wist.tablespaceStats;

    }

    protected VbzuRuleHash getAlterHash() {

        return m_alterHash;

    }

    protected VbzuRuleHash getValidityHash() {

        return m_validityHash;

    }

    public boolean amAddingDatafiles() {

        return m_addingDatafile;

    }

    public void setAddingDatafile(boolean f) {

        m_addingDatafile = f;

    }

    public VboDBObjectImpl getNewDBObjectImpl() {

        return new VbogTablespaceImpl();

    }

    /**
     * The same constant is passed as the object type in every logImpact call made by this class.
     */
    public int getVxxObjectType() {

        return 14;

    }

    /**
     * Logs an impact when the current tablespace is local and its database version compares below
     * "8.1". Each database or init exception becomes a logged impact carrying the reason text, so
     * the method always returns normally.
     */
    protected void checkAndAddDependency(VbztTranslator trans) {

        VbogTablespaceImpl vboImpl = (VbogTablespaceImpl) getVboDBObjectImpl();

        try {
            if (vboImpl != null) {

                if (vboImpl.isLocal() &&
                    vboImpl.compareDBVersionTo("8.1") < 0) {

                    m_wist.logImpact(	"0010",
										"0005",
										new VbztComment("2192"),
										new VbztComment("1076"),
										getVxxObjectType(),
										getEntryKey());

                }

            }

        }

        catch (VdbSQLException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("2011",
														e.reason),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

        }

        catch (VdbLostConnectionException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("2012",
													e.reason),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

        }

        catch (VboInsufficientInitException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("0008",
														"2123"),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

        }

    }

    /**
     * Checks a single diff entry against the current definition, keyed by its numeric
     * attribute-type code. When the entry turns out to be impacted, insertDeletedDiffs(de) is
     * called and true is returned so the caller can act on it; otherwise it returns false.
     */
    protected boolean checkAndAddDependency(VbztTranslator trans, VbzuDiffEntry de) {

        boolean wasImpacted = false;

        boolean bValue;

        String dropMsg = null;

        switch (de.getAttributeType().getAttributeType()) {

            case 1:

                bValue = ((VbzuBoolDiffValue) de.getNewValue()).booleanValue();

                if (!bValue)
                {
                }

                break;

            // On a locally managed tablespace these changes need a drop/create.
            case 14:

            case 16:

            case 18:

            case 19:

            case 21:

            case 153:

                // Uses the cached locally-managed answer, so a tablespace with several of these
                // diffs computes it only once.
                if (willBeLocallyManaged()) {

                    wasImpacted = true;

                    trans.logImpact("0010",
									"0005",
									new VbztComment("2221",
														de.getAttributeType().toString()),
									new VbztComment("1047"),
									getVxxObjectType(),
									getEntryKey());

                }

                break;

            case 34:

                if (de.getSubObjectType().equals(VbzuDiffSubobject.TABLESPACE_DF)) {
                }

                break;

            case 192:

                // Only a true new value is checked; impacted means checkLocal found a database
                // below 8.1.
                if (((VbzuBoolDiffValue) de.getNewValue()).booleanValue()) {

                    wasImpacted = !checkLocal(true);

                }

                break;

            case 193:

            case 194:

                // For these two codes the version check runs whatever the new value is.
                wasImpacted = !checkLocal(true);

                break;

            default:

                break;

        }

        if (wasImpacted) {

            insertDeletedDiffs(de);

            if ((dropMsg != null) && !dropMsg.equals("")) {

                trans.logImpact("0009",
								"0003",
								new VbztComment("2116",
													dropMsg),
								new VbztComment("1047"),
								getVxxObjectType(),
								getEntryKey());

            }

        }

        return wasImpacted;

    }

    /**
     * On the first call this computes whether the tablespace ends up locally managed and caches
     * it. If a LOCALLY_MANAGED diff exists, the answer is its new value combined with
     * checkLocal(false), which logs nothing. Otherwise the current object's isLocal decides. After
     * an init failure the failure is logged and false is cached.
     */
    private boolean willBeLocallyManaged() {

        boolean retVal = m_lclyMgd;

        if (!m_lclyMgdChecked) {

            // First, look for the diff.
            VbzuDiffValue dV = VbzuDiffCollection.getScalarAttribute(	getRightDiffs(),

                                                                        VbzuDiffAttribute.LOCALLY_MANAGED);

            if (dV != null) {

                retVal = ((VbzuBoolDiffValue) dV).booleanValue() && checkLocal(false);

            }

            else {

                VbogTablespaceImpl vboImpl = (VbogTablespaceImpl) getVboDBObjectImpl();

                try {
                    retVal = vboImpl != null && vboImpl.isLocal();
                }

                catch (VboInsufficientInitException e) {

                    m_wist.logImpact("0009",
									"0002",
									new VbztComment("0008",
														"2123"),
									new VbztComment("1019"),
									getVxxObjectType(),
									getEntryKey());

                }

            }

            m_lclyMgd = retVal;

            m_lclyMgdChecked = true;

        }

        return retVal;

    }

    /**
     * Returns false only when an impl exists and its database version is below 8.1. On SQL or
     * lost-connection errors the error is logged and true is still returned. firstTime together
     * with m_lclMgmtCommentGiven allows the message to be logged at most once.
     */
    private boolean checkLocal(boolean firstTime) {

        boolean retVal = true;

        try {

            VbogTablespaceImpl vboImpl = (VbogTablespaceImpl) getVboDBObjectImpl();

            // Below 8.1 the tablespace can't be locally managed.
            if (vboImpl != null &&
                (vboImpl.compareDBVersionTo("8.1") < 0)) {

                if (!m_lclMgmtCommentGiven && firstTime) {

                    m_wist.logImpact(	"0010",
										"0005",
										new VbztComment("2192"),
										new VbztComment("1047"),
										getVxxObjectType(),
										getEntryKey());

                    m_lclMgmtCommentGiven = true;

                }

                retVal = false;

            }

        }

        catch (VdbSQLException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("2011",
														e.reason),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

        }

        catch (VdbLostConnectionException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("2012",
													e.reason),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

        }

        return retVal;

    }

    protected void doObjectSpecific(VbzuDBObjectId lef, VbzuDBObjectId rig) throws

    VdbSQLException,

    VdbLostConnectionException {

        // The dependent rows come from queryDependents, which runs against m_wist's session.
        VboxDependQuery vq = queryDependents(m_wist);

        VboxDependRow vr;

        Vector v = VboxDependRow.getDependVector(vq);

        Enumeration e = v.elements();

        while (e.hasMoreElements()) {

            vr = (VboxDependRow) e.nextElement();

            // The scan stops at the first dependent whose type name maps to index 10, so at most
            // one impact is logged per call.
            if (VxxTypeConstants.typeNameToIndex(vr.getType()) == 10) {

                m_wist.logImpact("0009",
								"0002",
								new VbztComment("2207"),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

                break;

            }

        }

    }

    protected VboxDependQuery queryDependents(VbztTranslator trans) throws

    VdbSQLException,

    VdbLostConnectionException {

        // Builds the dependency query on the translator's session and fills it with the dependents
        // of this object's name before returning it.
        VboxTablespaceDepend vdep = new VboxTablespaceDepend(trans.getSession());

        vdep.getDependents(getObjectName(), "");

        return vdep;

    }

    /**
     * The drop/create message is added only once, on the first move to DROPCREATE. The parent state
     * is set before that.
     */
    protected void setState(int stat) {

        super.setState(stat);

        if (!m_dropMsgAdded) {

            if (stat == DROPCREATE) {

                // Runs after super.setState, so the parent state is already DROPCREATE when the
                // message is queued.
                VbztDependencyMsg dMsg = VbztDependencyMsg.createDropCreateTSMsg(getObjectName());

                getDependencyMsgs().addElement(dMsg);

                m_dropMsgAdded = true;

            }

        }

    }

    /**
     * A soft dependency row only hooks dep into this item's dependency tree and returns false. A
     * hard row returns true, and for the two dependent types 13 and 4 it also checks whether a
     * temporary tablespace is configured.
     */
    protected boolean dropCreateHierarchy(VboxDependRow row, VbztWorkItem dep) {

        if (!row.isHard()) {

            dep.addToDependencyTree(this);

            return false;

        }

        if (!m_noScratchTSMsgGiven) {

            if (dep.getVxxObjectType() == 13 ||

            dep.getVxxObjectType() == 4) {

                try {

                    // Warn once when no temporary tablespace is set.
                    if (m_wist.getTempTablespace() == null ||

                    m_wist.getTempTablespace().equals("")) {

                        m_wist.logImpact(	"0010",
											"0002",
											new VbztComment("2169",
																getObjectName()),
											new VbztComment("1067"),
											getVxxObjectType(),
											getEntryKey());

                        m_noScratchTSMsgGiven = true;

                    }

                }

                catch (VdbSQLException e) {

                    m_wist.logImpact(	"0009",
										"0002",
										new VbztComment("2011",
																e.reason),
										new VbztComment("1005"),
										getVxxObjectType(),
										getEntryKey());

                }

                catch (VdbLostConnectionException e) {

                    m_wist.logImpact(	"0009",
										"0002",
										new VbztComment("2012",
																e.reason),
										new VbztComment("1005"),
										getVxxObjectType(),
										getEntryKey());

                }

            }

        }

        return true;

    }

    /**
     * When blank is true, or no impl exists, the work item's object name is used; otherwise the
     * impl's name is. Example: name EXAMPLE_TS gives DROP TABLESPACE "EXAMPLE_TS", and the double
     * quotes keep the identifier case-sensitive.
     */
    protected String getDropText(boolean blank) {

        String dname = getObjectName();

        VboDBObjectImpl vboImpl = getVboDBObjectImpl();

        if (!blank && vboImpl != null) {

            dname = vboImpl.getName();

        }

        return "DROP TABLESPACE \"" + dname + '"';

    }

    private static String getOfflineText(String name) {

        return "ALTER TABLESPACE \"" + name + "\" OFFLINE NORMAL";

    }

    private static String getOnlineText(String name) {

        return "ALTER TABLESPACE \"" + name + "\" ONLINE";

    }

    private String getCoalesceText(String name) {

        return "ALTER TABLESPACE \"" + name + "\" COALESCE";

    }

    protected String getSqlText(Vector v, int i) {

        return (String) v.elementAt(i);

    }

    /**
     * Returns the impl's full SQL text array built with all flags, or null when there is no impl
     * or a SQL or connection error was logged. VboInsufficientInitException is left to propagate
     * to the caller.
     */
    private Vector getSqlVector() throws VboInsufficientInitException {

        try {

            VbogTablespaceImpl impl = (VbogTablespaceImpl) getVboDBObjectImpl();

            Vector v = null;

            if (impl != null) {

                v = impl.doSQLTextArray(VboDBObjectImpl.SHOW_SQL, VbogTablespaceImpl.ALLFLAGS);

            }

            return v;

        }

        catch (VdbSQLException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("2011",
														e.reason),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

            return null;

        }

        catch (VdbLostConnectionException e) {

            m_wist.logImpact(	"0009",
								"0002",
								new VbztComment("2012",
													e.reason),
								new VbztComment("1019"),
								getVxxObjectType(),
								getEntryKey());

            return null;

        }

    }

    /**
     * Swaps original and current, generates SQL from the swapped state so it reverses the alter,
     * then swaps again. The second swap sits in finally, so it runs even if getSqlVector throws.
     */
    protected Vector reverseAlterVector() throws VboInsufficientInitException {

        VboDBObjectImpl impl = getVboDBObjectImpl();

        Vector retVal = null;

        if (impl != null) {

            impl.switchOriginalAndCurrent();

            try {

                retVal = getSqlVector();

            }

            finally {

                impl.switchOriginalAndCurrent();

            }

        }

        return retVal;

    }

    /**
     * Pairs forward statement i with reverse statement i as its undo. Example: 3 forward and 2
     * reverse statements give 3 steps, and the third step gets a null undo. Nothing is written
     * when there is no impl, the right diffs are empty, or the forward SQL is null.
     */
    public void genRightAlterCP(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        VbogTablespaceImpl vImpl = (VbogTablespaceImpl) getVboDBObjectImpl();

        if (vImpl == null) {

            return;

        }

        if (getRightDiffs() == null || getRightDiffs().isEmpty()) {

            return;

        }

        Vector myCmdVec = getSqlVector();

        if (myCmdVec == null) {

            return;

        }

        Vector mirCmdVec = reverseAlterVector();

        Vector myRightComments = getRightComments();

        int aidx = 0;

        for (int i = 0; i < myCmdVec.size(); ++i) {

            String unCmd = null;

            if (mirCmdVec != null && i < mirCmdVec.size()) {

                unCmd = getSqlText(mirCmdVec, i);

            }

            aidx = script.putStep(myRightComments, getSqlText(myCmdVec, i), unCmd);

            // Clearing the comments after the first step attaches them only to the first
            // statement.
            myRightComments = null;

        }

        // aidx holds the index returned by the last putStep, so the revert comments attach to the
        // final alter step.
        if (amAddingDatafiles()) {

            script.putCommentRevert(aidx, new VbztComment("0003"));
            script.putCommentRevert(aidx, new VbztComment("3024"));
            script.putCommentRevert(aidx, new VbztComment("3022"));

        }

    }

    /**
     * Takes the tablespace offline (undone by bringing it online) before dropping it; the drop's
     * undo is the full definition text, and the left comments go on the drop step.
     */
    public void genLeftDropCP(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        VboDBObjectImpl impl = getVboDBObjectImpl();

        if (impl != null) {

            String offb = getOfflineText(getObjectName());

            String ofb = getOnlineText(getObjectName());

            script.putStep(null, offb, ofb);

            script.putStep(getLeftComments(), getDropText(true), impl.getDefinitionText());

        }

    }

    public void genLeftDropUL(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        VboDBObjectImpl impl = getVboDBObjectImpl();

        // Same steps as genLeftDropCP, but skipped when only a rebuild is forced, because then the
        // tablespace is kept and coalesced.
        if (impl != null && !forceRebuildOnly()) {

            String offb = getOfflineText(getObjectName());

            String ofb = getOnlineText(getObjectName());

            script.putStep(null, offb, ofb);

            script.putStep(getLeftComments(), getDropText(true), impl.getDefinitionText());

        }

    }

    public void genLeftDropCreateUL(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        VboDBObjectImpl impl = getVboDBObjectImpl();

        if (impl != null && !forceRebuildOnly()) {

            String offb = getOfflineText(getObjectName());

            String ofb = getOnlineText(getObjectName());

            script.putStep(null, offb, ofb);

            script.putStep(getLeftComments(), getDropText(true), impl.getDefinitionText());

        }

    }

    /**
     * Creates the tablespace and then brings it online. The undo for the create drops it by the
     * impl's name (blank=false), and the undo for the online step takes it offline.
     */
    public void genRightCreateCP(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        VboDBObjectImpl impl = getVboDBObjectImpl();

        if (impl != null) {

            script.putStep(	getRightComments(),
                            impl.getDefinitionText(),
                            getDropText(false));

            script.putStep(null, getOnlineText(impl.getName()), getOfflineText(impl.getName()));

        }

    }

    public void genRightDropCreateCP(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        VboDBObjectImpl impl = getVboDBObjectImpl();

        if (impl != null) {

            // In a forced rebuild no CREATE is issued: an undo-less COALESCE runs, and alter steps
            // follow only when more than one right diff exists.
            if (forceRebuildOnly()) {

                script.putStep(null, getCoalesceText(impl.getName()), null);

                if (getRightDiffs().getSize() > 1) {

                    genRightAlterCP(script);

                }

            }

            else {

                script.putStep(	getRightComments(),
                                impl.getDefinitionText(),
                                getDropText(false));

                script.putStep(null, getOnlineText(impl.getName()), getOfflineText(impl.getName()));

            }

        }

    }

    public void genCleanupCP(VbztScript script) throws

    VboInsufficientInitException,

    VdbSQLException,

    VdbLostConnectionException {

        // Cleanup takes the tablespace offline before dropping it by the work item's object name,
        // the same order used by the drop generators.
        script.bodyCleanup(VbztScript.SQL, getOfflineText(getObjectName()));

        script.bodyCleanup(VbztScript.SQL, getDropText(true));

    }

    // Nothing to clean up for unload/load.
    public void genCleanupUL(VbztScript script) throws VboInsufficientInitException {

    }

    /**
     * The onMaster argument is ignored. Only DROPCREATE and DROP require unload/load.
     */
    public boolean mustUnloadLoad(boolean onMaster) {

        // Example: an item in DROP or DROPCREATE state returns true, and any other state returns
        // false.
        return (getState() == DROPCREATE || getState() == DROP);

    }

    /**
     * After the base exemplar init, the impl's datafile reuse setting is cleared for all of its
     * datafiles.
     */
    void doExemplarSpecificInit() throws VboInitFailureException, VboInsufficientInitException {

        super.doExemplarSpecificInit();

        VbogTablespaceImpl impl = (VbogTablespaceImpl) getVboDBObjectImpl();

        if (impl != null) {

            impl.setAllDatafileReuse(false);

        }

    }

	/**
	 * Logs an impact when the current tablespace is an undo tablespace; an init failure is logged
	 * instead of thrown.
	 */
	void checkUndoTSDropCreate() {

		VbogTablespaceImpl tsImpl = (VbogTablespaceImpl) getVboDBObjectImpl();

		try {
			if (	tsImpl != null &&
					tsImpl.isUndo())
		{

			m_wist.logImpact(	"0010",
								"0002",
								new VbztComment("2236"),
								new VbztComment("1021"),
								getVxxObjectType(),
								getEntryKey());

		}
		}
		catch (VboInsufficientInitException e) {

				m_wist.logImpact(	"0009",
									"0002",
									new VbztComment("0008",
														"2123"),
									new VbztComment("1019"),
									getVxxObjectType(),
									getEntryKey());

		}

	}

}
