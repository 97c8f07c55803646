/*
 * Carries one translation from the plan rows in the repository to a saved script and impact
 * report. All work items live in two shared tables: m_buckets groups them by class name, and
 * m_entries indexes them by "className|key". Items are added and removed only through newWorkItem
 * and forgetWorkItem, so the two tables stay in step. Callers call init and the optional setters
 * before translate, because run reads the plan and the destination through the credentials init
 * stored. run calls the phases strictly in order, each one reading the items the earlier phase
 * left: loadPlan, checkDifferences, buildDependencies, handleGrants, generateScript, then the
 * overridable report sections. While they are checked and scripted, work items call back into the
 * public look-up, name-reservation, tablespace and logImpact methods, and every logImpact raises
 * the level that decides the final event.
 */
package oracle.sysman.vbz.vbzt;

import java.awt.EventQueue;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbos.VbosStorageImpl;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vboz.VbozBaselineImpl;
import oracle.sysman.vbo.vboz.VbozDestinationImpl;
import oracle.sysman.vbo.vboz.VbozImpl;
import oracle.sysman.vbo.vboz.VbozPlanImpl;
import oracle.sysman.vbo.vboz.VbozZip;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdkb.utilities.fp.VdkbuFpFit;
import oracle.sysman.vdkb.utilities.fp.VdkbuFpObject;
import oracle.sysman.vdkb.utilities.fp.VdkbuFpQuotaUsage;
import oracle.sysman.vdkb.utilities.fp.VdkbuFpSpaceUsage;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The translation engine: turns a plan (VBZ$CHANGE_PLANS) into the script that makes a
 * destination database look like the plan, and into the impact report of that script.
 * <p>
 * A translation runs in its own thread (translate): it reads the plan's exemplars and directives
 * at the version asked for and makes a work item for each; compares each exemplar with the
 * destination's object (create it, or alter or drop-and-create it) and applies each directive's
 * differences to the destination's object; checks every difference against the item's rules;
 * draws in the objects the items depend on and the destination objects that depend on them;
 * orders everything in a dependency tree; and writes the script (VBZ$SCRIPTS, through VbztScript)
 * and the report (VBZ$IMPACT_LOG, through VbztImpactReport) under the destination's deployment
 * id. Progress and the outcome go to the VbztTranslatorImpl that started it (events 0 started,
 * 7 progress, 2 done, 3 done with warnings, 4 done with errors, 5 failed).
 * <p>
 * Subclasses (VbztTranslatorRTS, vdkb's VdkbReorgTranslator) change the report sections.
 */
public class VbztTranslator implements Runnable
{
    // ---- counters, per kind of object
    protected VbztWorkItemStats arrayTypeStats = new VbztWorkItemStats();
    protected VbztWorkItemStats clusterStats = new VbztWorkItemStats();
    protected VbztWorkItemStats datafileStats = new VbztWorkItemStats();
    protected VbztWorkItemStats dblinkStats = new VbztWorkItemStats();
    protected VbztWorkItemStats functionStats = new VbztWorkItemStats();
    protected VbztWorkItemStats indexStats = new VbztWorkItemStats();
    protected VbztWorkItemStats objectTypeStats = new VbztWorkItemStats();
    protected VbztWorkItemStats packageBodyStats = new VbztWorkItemStats();
    protected VbztWorkItemStats packageStats = new VbztWorkItemStats();
    protected VbztWorkItemStats procedureStats = new VbztWorkItemStats();
    protected VbztWorkItemStats profileStats = new VbztWorkItemStats();
    protected VbztWorkItemStats refGroupStats = new VbztWorkItemStats();
    protected VbztWorkItemStats roleStats = new VbztWorkItemStats();
    protected VbztWorkItemStats rollbackSegmentStats = new VbztWorkItemStats();
    protected VbztWorkItemStats sequenceStats = new VbztWorkItemStats();
    protected VbztWorkItemStats snapshotLogStats = new VbztWorkItemStats();
    protected VbztWorkItemStats snapshotStats = new VbztWorkItemStats();
    protected VbztWorkItemStats synonymStats = new VbztWorkItemStats();
    protected VbztWorkItemStats tableStats = new VbztWorkItemStats();
    protected VbztWorkItemStats tableTypeStats = new VbztWorkItemStats();
    protected VbztWorkItemStats tablespaceStats = new VbztWorkItemStats();
    protected VbztWorkItemStats triggerStats = new VbztWorkItemStats();
    protected VbztWorkItemStats userStats = new VbztWorkItemStats();
    protected VbztWorkItemStats viewStats = new VbztWorkItemStats();

    /** The impact report being written. */
    protected VbztImpactReport m_ir;
    /** The translator's messages (bundle "Vbz"). */
    protected MessageBundle m_msgs = MessageBundle.getMessageBundle("Vbz");
    /** The SQL of the translator. */
    protected VbztSQLList m_sqlList = VbztSQLList.sqlList;

    /**
     * Item count right after loadPlan; m_totalWorkItems is taken after handleGrants, so the
     * summary's difference between them is the number of items drawn in by dependencies and
     * grants.
     */
    protected int m_initialWorkItems = 0;
    protected int m_totalWorkItems = 0;
    /** Impacts below this level (see errorIntFromMsgID) are not recorded by subclasses. */
    protected int m_lowestErrorToRecord = 1;
    /**
     * Highest level passed to updateMostSevereError, on the 0 to 6 scale of errorIntFromMsgID; run
     * turns 5 or more into the error outcome and 3 or more into the warning outcome.
     */
    protected int m_mostSevereErrorLevel = 0;
    protected String m_planName = "";
    protected String m_destName = "";
    /**
     * Filled by now() in run and shown in the header only when m_includeDates is true; they stay
     * empty if run fails before setting them.
     */
    protected String m_transStarted = "";
    protected String m_transEnded = "";

    private VbztTranslatorImpl m_impl;
    private int m_planId;
    private int m_planVersion;
    /**
     * Used as the id of every event and progress call, and also bound as the trans_history_id
     * filter in readPlanAndDestination, where -1 accepts a row of any history.
     */
    private int m_eventId;
    /**
     * init makes the source fall back to the destination and the destination fall back to the
     * repository; openSessions compares these references to decide whether a session can be
     * shared.
     */
    private VxxTargetCredentials m_repCred, m_destCred, m_srcCred;
    private Locale m_locale = Locale.getDefault();
    private VdbAutoCommitSession m_repSession, m_destSession, m_srcSession;
    /**
     * Stays -1 until readPlanAndDestination finds the destination row; getTempTablespace and
     * generateScript bind it, so they need that step to have run.
     */
    private int m_deploymentId = -1;
    /**
     * The options column of the chosen destination row, passed on unchanged through
     * getExemplarOption.
     */
    private int m_exemplarOption = 0;
    /**
     * Null means not read yet; getTempTablespace stores "" when no scratch tablespace applies, so
     * its query runs at most once per translation.
     */
    private String m_tempTablespace = null;
    private boolean m_isBaseline = false;
    /**
     * When true, readDestinationObject returns null for every key, so each exemplar becomes a
     * CREATE and each directive on an object is removed from the work.
     */
    private boolean m_noDestination = false;
    private boolean m_logging = false;
    private boolean m_includeDates = true;
    /**
     * Compared with VbozDestinationImpl.TURN_FAILURE_PREDICTION_ON in isPredicting; any other
     * value turns off space and quota fitting.
     */
    private int m_failurePrediction = 0;
    /**
     * Volatile because killTranslation runs on another thread while run loops; the phase loops
     * test it between items.
     */
    private volatile boolean m_killed = false;
    private Thread m_thread;
    /**
     * Number of two-space steps that writeLogLine puts before each line.
     */
    private int m_logIndent = 0;
    private VbozPlanImpl m_planImpl;
    /**
     * Filled from the deployment's saved schema maps; applied both to planned definitions and to
     * the keys used to read destination objects.
     */
    private VbzuSchemaMap m_schemaMap = new VbzuSchemaMap();

    /** Work items by class name: each bucket a Vector in creation order. */
    private Hashtable m_buckets = new Hashtable();
    /** Work items by class name and entry key. */
    private Hashtable m_entries = new Hashtable();
    /**
     * Constraint nodes keyed by the table work item itself, one map for unique keys and one for
     * foreign keys; see constraintNode.
     */
    private Hashtable m_uniqueNodes = new Hashtable();
    private Hashtable m_foreignNodes = new Hashtable();
    /** Names reserved in the destination by the items, by kind, schema and name. */
    private Hashtable m_names = new Hashtable();
    /** Objects placed in (or taken out of) each tablespace while translating. */
    private Hashtable m_tablespaceObjects = new Hashtable();
    /**
     * Cache of getTSInfo9i rows by tablespace name: index 0 is tested against LOCAL, and index 1
     * is compared between tablespaces as their block size.
     */
    private Hashtable m_tsInfo = new Hashtable();
    /** Failure prediction: the fitting, and the space and quota use by tablespace and by user. */
    private VdkbuFpObject m_fp;
    /**
     * m_fpSpaces is keyed by tablespace name, and m_fpQuotas and m_fpUsers by user name;
     * getQuotaUsage fills the two user tables together, so a user in one is in the other.
     */
    private Hashtable m_fpSpaces = new Hashtable();
    private Hashtable m_fpQuotas = new Hashtable();
    private Hashtable m_fpUsers = new Hashtable();
    /** The impacts logged, in logging order. */
    private Vector m_impacts = new Vector();
    /**
     * Every log line is kept here whether or not logging is on; only with logging on is it also
     * sent as a progress event.
     */
    private Vector m_logLines = new Vector();

    /**
     * Holds no set-up of its own; init has to be called before translate.
     */
    public VbztTranslator()
    {
    }

    // ------------------------------------------------------------------ set up

    /**
     * Names the translation.
     * @param impl       receives progress and the outcome
     * @param planId     the plan
     * @param version    the plan version to translate
     * @param eventId    the id the events are sent under (the translation history id)
     * @param destName   the destination's name (db_name of VBZ$DESTINATIONS)
     */
    public void init(VbztTranslatorImpl impl, int planId, int version, int eventId, String destName,
                     VxxTargetCredentials repCred, VxxTargetCredentials destCred, VxxTargetCredentials srcCred,
                     Locale locale)
    {
        // destName is matched against the db_name column when readPlanAndDestination picks the
        // destination row.
        m_impl = impl;
        m_planId = planId;
        m_planVersion = version;
        m_eventId = eventId;
        m_destName = destName;
        m_repCred = repCred;
        // no destination (a baseline's own script, its destination NULL): an empty one, whose
        // sessions are the repository's
        m_noDestination = (destCred == null);
        // With no destination, the repository credentials stand in, so openSessions still opens a
        // session; readDestinationObject skips its reads in this case.
        m_destCred = m_noDestination ? repCred : destCred;
        // A null source falls back to the destination, which may itself be the repository;
        // openSessions then reuses the destination session.
        m_srcCred = (srcCred == null) ? m_destCred : srcCred;
        // A null locale keeps the default taken when the object was built.
        if (locale != null)
            m_locale = locale;
    }

    public void setLogging(boolean logging)           { m_logging = logging; }
    public void setIncludeDates(boolean includeDates) { m_includeDates = includeDates; }
    /**
     * Takes the value that isPredicting compares with TURN_FAILURE_PREDICTION_ON.
     */
    public void setFailurePrediction(int fp)          { m_failurePrediction = fp; }
    public int getFailurePrediction()                 { return m_failurePrediction; }

    /**
     * Starts the translation in its own thread. Asked on the event thread, it starts once that
     * event is handled: the window that asked files the translation's id only when the call
     * returns, and drops the callbacks of an id it has not filed yet.
     */
    public void translate()
    {
        // Each call makes a new thread named with the plan id; the run's state is kept in this
        // object's fields.
        m_thread = new Thread(this, "VbztTranslator-" + m_planId);
        // On the event dispatch thread the start is deferred with invokeLater until the current
        // event has been handled; on any other thread the translation starts at once.
        if (EventQueue.isDispatchThread())
            EventQueue.invokeLater(m_thread::start);
        else
            m_thread.start();
    }

    /**
     * Stops a running translation: the remaining work items are skipped, the script and report
     * hold what was done, and the translation ends as failed.
     */
    public void killTranslation()
    {
        // Only sets the flag: the loops from loadPlan through generateScript check it between
        // items, and run then sends the error event with message 3216 instead of a completion
        // status.
        m_killed = true;
    }

    /** The session factory the translator opens its sessions with. */
    protected VdbSessionFactory getSqlEngine()
    {
        // Builds a new factory on each call, with both flags false; openSessions calls it once per
        // run.
        return new VdbSessionFactory(false, false);
    }

    // ------------------------------------------------------------------ accessors

    public MessageBundle getMsgs()                 { return m_msgs; }
    public Locale getLocale()                      { return m_locale; }
    /**
     * The session getters return null until openSessions has run inside run.
     */
    public VdbAutoCommitSession getSession()       { return m_destSession; }
    public VdbAutoCommitSession getACRepoSession() { return m_repSession; }
    public VdbAutoCommitSession getSourceSession() { return m_srcSession; }
    public VxxTargetCredentials getDestCred()      { return m_destCred; }
    public VxxTargetCredentials getSrcCred()       { return m_srcCred; }
    public int getPlanId()                         { return m_planId; }
    public int getDeploymentId()                   { return m_deploymentId; }
    public VbzuSchemaMap getSchemaMap()            { return m_schemaMap; }
    public VbozPlanImpl getPlanImpl()              { return m_planImpl; }
    public boolean isBaseline()                    { return m_isBaseline; }
    public int getExemplarOption()                 { return m_exemplarOption; }
    /**
     * The scratch tablespace the destination asks for (flag 2 of VBZ$DESTINATIONS), or "" when
     * none is to be used.
     */
    public String getTempTablespace() throws VdbSQLException, VdbLostConnectionException
    {
        if (m_tempTablespace == null)
        {
            // Rows are ordered newest version first, and only the first row is read.
            VdbStatement st = m_repSession.createStatement(
                "SELECT scratch_ts, flags FROM vbz$destinations WHERE deployment_id = ? ORDER BY version_no DESC");
            try
            {
                st.bindParameter(m_deploymentId);
                VdbResultSet rs = m_repSession.executeQuery(st);
                String ts = null;
                // Bit 2 of flags decides whether the tablespace is used: flags 3 uses scratch_ts
                // and flags 4 does not, whatever the column holds.
                if (rs.next() && (rs.getInt(2) & 2) != 0)
                    ts = rs.getString(1);
                // A null column or no row stores "", so later calls return without a query;
                // callers such as isTempTablespaceLocallyMgd test length() > 0.
                m_tempTablespace = (ts == null) ? "" : ts;
            }
            finally
            {
                st.close();
            }
        }
        return m_tempTablespace;
    }
    public boolean getDataMoverMode()
    {
        try
        {
            // Returns false before readPlanAndDestination has set m_planImpl, and also when the
            // plan throws.
            return m_planImpl != null && m_planImpl.getCopyDataState();
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public boolean getOnlineReorgEnabled()
    {
        try
        {
            // Returns false in the same cases as getDataMoverMode: no plan yet, or an exception
            // from it.
            return m_planImpl != null && m_planImpl.getOnlineReorgEnabled();
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /** True when the source and the destination are the same database. */
    public boolean isSourceSameAsDest()
    {
        // Compares service names, ignoring case, rather than the credential objects.
        return m_srcCred != null && m_destCred != null
            && m_srcCred.service.equalsIgnoreCase(m_destCred.service);
    }

    /** The work items of one class, in creation order. */
    public Vector getBucket(String className)
    {
        // An unknown class gets an empty bucket stored on first request, so even a read adds an
        // entry to m_buckets; allItems then finds it but adds nothing.
        Vector v = (Vector)m_buckets.get(className);
        if (v == null)
        {
            v = new Vector();
            m_buckets.put(className, v);
        }
        return v;
    }

    /** The work item of a class with an entry key, or null. */
    public Object findEntry(String className, String key)
    {
        // Keys have the form className + "|" + key, the same form newWorkItem stores; a null class
        // or key returns null without a lookup.
        return (className == null || key == null) ? null : m_entries.get(className + "|" + key);
    }

    /**
     * The work item of a class for an object, created (and read from the destination) when it is
     * not yet known and create is true. Null when there is none.
     */
    public VbztWorkItem findWorkItem(boolean create, String className, String schema, String name,
                                     int requesterType, String requesterKey)
    {
        if (className == null || name == null)
            return null;
        // Global items use the bare name as key and schema items use SCHEMA.NAME; for example,
        // schema SCOTT and name EMP give SCOTT.EMP.
        String key = (schema == null || schema.length() == 0) ? name : schema + "." + name;
        VbztWorkItem wi = (VbztWorkItem)findEntry(className, key);
        // An existing item is returned whatever create says; only a missing one is built.
        if (wi != null || !create)
            return wi;
        try
        {
            // A failure to build the item, such as an unknown class name, is logged as a level-5
            // impact against the requester, not against the object asked for.
            wi = newWorkItem(className, key);
        }
        catch (Exception e)
        {
            logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1008"),
                      requesterType, requesterKey);
            return null;
        }
        // an object drawn in: it is changed only when something requires it
        VboDBObjectImpl obj = readDestinationObject(wi, key);
        // The object is not at the destination: the new item is removed from both tables again, so
        // later phases never see it.
        if (obj == null)
        {
            forgetWorkItem(className, key, wi);
            return null;
        }
        wi.setVboDBObjectImpl(obj);
        // The item is given no right differences here; the later rule, dependency and grant passes
        // decide what it needs.
        wi.setState(VbztDepTreeNode.ALTER);
        return wi;
    }

    /** The work item of a class with an entry key ("SCHEMA.NAME" or "NAME"), made when asked. */
    public VbztWorkItem findWorkItem(boolean create, String className, String key, int requesterType,
                                     String requesterKey)
    {
        // Splits at the first dot, so "SCOTT.EMP" gives SCOTT and EMP; a key with no dot, or any
        // key of a global class, is looked up whole as the name, which keeps dotted global names
        // intact.
        int dot = (key == null) ? -1 : key.indexOf('.');
        if (dot < 0 || workItemIsGlobal(className))
            return findWorkItem(create, className, null, key, requesterType, requesterKey);
        return findWorkItem(create, className, key.substring(0, dot), key.substring(dot + 1),
                            requesterType, requesterKey);
    }

    private static boolean workItemIsGlobal(String className)
    {
        // Global means a known type index (0 or more) that VxxTypeConstants does not count as a
        // schema type, other than type 1, which keeps its schema-qualified key.
        int t = VbztWorkItem.workItemStringToVxxObjType(className);
        return t >= 0 && !VxxTypeConstants.isSchemaType(t) && t != 1;
    }

    // ------------------------------------------------------------------ the run

    public void run()
    {
        try
        {
            // The start time shown in the report header when dates are included.
            m_transStarted = now();
            addEvent(VbztASMTranslator.TRANSLATION_STARTED, m_msgs.getMessage("3203", false));
            // Sessions have to exist before any read; the finally block closes whichever ones were
            // opened, even if a later open fails.
            openSessions();
            readPlanAndDestination();
            // The report is made only after readPlanAndDestination, because it needs the
            // deployment id and plan name set there.
            m_ir = new VbztImpactReport(this);
            m_ir.startReport();

            writeLogLine(new VbztComment("3208"));
            loadPlan();
            // Counted before the checks and dependency building draw in more items; the summary
            // reports the difference.
            m_initialWorkItems = countItems();
            // Progress steps are fixed per phase: 10, 30, 50, 60, 90 and then 100.
            updateProgress(10);

            writeLogLine(new VbztComment("3209"));
            checkDifferences();
            updateProgress(30);

            writeLogLine(new VbztComment("3210"));
            buildDependencies();
            updateProgress(50);

            writeLogLine(new VbztComment("3211"));
            handleGrants();
            // Taken after grants, so the total includes items added by dependencies and by grants.
            m_totalWorkItems = countItems();
            updateProgress(60);

            writeLogLine(new VbztComment("3212"));
            generateScript();
            // The end time is taken before the report is written, so report writing is not counted
            // in the shown duration.
            m_transEnded = now();
            updateProgress(90);

            // Each section is an overridable method that subclasses may replace;
            // finishImpactReport has to come last.
            writeTranslationImpactHeader();
            writeTranslationImpactSummary();
            writeImpactLog();
            writeObjectDetails();
            finishImpactReport();
            // all done: the caller leaves its generating mode before it hears the outcome
            updateProgress(100);

            // A killed run still writes the report of what was done, and ends with the error event
            // whatever levels were logged.
            if (m_killed)
                addEvent(VbztASMTranslator.TRANSLATION_ERROR, m_msgs.getMessage("3216", false));
            else
            {
                // Level 5 or 6 gives the error outcome, 3 or 4 the warning outcome, and anything
                // lower no errors; for example, a single "0011" impact (level 4) gives warnings.
                int status = (m_mostSevereErrorLevel >= 5) ? VbztASMTranslator.TRANSLATION_COMPLETE_ERR
                    : (m_mostSevereErrorLevel >= 3 ? VbztASMTranslator.TRANSLATION_COMPLETE_WARN : VbztASMTranslator.TRANSLATION_COMPLETE_NOERR);
                // Message 3215 goes only with a clean outcome; warnings and errors share message
                // 3216.
                addEvent(status, m_msgs.getMessage(status == VbztASMTranslator.TRANSLATION_COMPLETE_NOERR ? "3215" : "3216", false));
            }
        }
        catch (Throwable e)
        {
            // Any failure, including one in a report section, ends as failed with the exception
            // text; progress is set to 100 first, in the same order as a normal finish.
            VxxtTRACE.stackTrace(e);
            updateProgress(100);
            addEvent(VbztASMTranslator.TRANSLATION_ERROR, e.toString());
        }
        finally
        {
            // Runs on success, failure and kill alike.
            closeSessions();
        }
    }

    private void openSessions() throws VdbSQLException, VdbLostConnectionException
    {
        VdbSessionFactory factory = getSqlEngine();
        m_repSession = factory.getAutoCommitSession(m_repCred);
        m_destSession = factory.getAutoCommitSession(m_destCred);
        // The source shares the destination session only when init made them the same credentials
        // object; a separate credentials object for the same database gets its own session.
        m_srcSession = (m_srcCred == m_destCred) ? m_destSession : factory.getAutoCommitSession(m_srcCred);
    }

    private void closeSessions()
    {
        // The source comes first, so index 0 is the only entry that can be a session shared with
        // another.
        VdbAutoCommitSession[] all = { m_srcSession, m_destSession, m_repSession };
        for (int i = 0; i < all.length; i++)
        {
            try
            {
                // The source is skipped when it is the destination session, which the next
                // iteration closes; each close failure is traced and the loop goes on.
                if (all[i] != null && (i == 0 ? all[i] != m_destSession : true))
                    all[i].close();
            }
            catch (Exception e)
            {
                VxxtTRACE.stackTrace(e);
            }
        }
    }

    /** Reads the plan's name and kind, the destination's deployment, options and schema map. */
    private void readPlanAndDestination() throws Exception
    {
        VdbStatement st = m_repSession.createStatement(
            "SELECT cp_type, cp_name, cp_latest_version_no FROM vbz$change_plans WHERE cp_id = ?");
        try
        {
            st.bindParameter(m_planId);
            VdbResultSet rs = m_repSession.executeQuery(st);
            if (!rs.next())
                throw new VboInitFailureException(0, "No plan " + m_planId, new String[0]);
            // cp_type 1 marks a baseline; it chooses VbozBaselineImpl below and is exposed through
            // isBaseline.
            m_isBaseline = rs.getInt(1) == 1;
            m_planName = rs.getString(2);
            // no version given: the latest one
            if (m_planVersion <= 0)
                m_planVersion = rs.getInt(3);
        }
        finally
        {
            st.close();
        }

        m_planImpl = m_isBaseline ? new VbozBaselineImpl() : new VbozPlanImpl();
        // The plan is opened by the key "planId.version"; for example, plan 12 at version 3 is
        // "12.3".
        m_planImpl.initExisting(m_locale, m_repSession, m_planId + "." + m_planVersion, -1);

        // the destination the translation was started for (by its history id), else the
        // destination's latest deployment
        st = m_repSession.createStatement(
            "SELECT deployment_id, options FROM vbz$destinations " +
            "WHERE cp_id = ? AND db_name = ? AND (trans_history_id = ? OR ? = -1) AND flags <> -1 " +
            "ORDER BY version_no DESC, deployment_id DESC");
        try
        {
            st.bindParameter(m_planId);
            st.bindParameter(m_destName);
            // The history id is bound twice: when it is -1 the second test matches every row, so
            // any history is accepted, while rows with flags -1 are always left out.
            st.bindParameter(m_eventId);
            st.bindParameter(m_eventId);
            VdbResultSet rs = m_repSession.executeQuery(st);
            if (!rs.next())
                throw new VboInitFailureException(0, "No destination " + m_destName + " for plan " + m_planId,
                                                  new String[0]);
            // The first row wins: the highest version_no, then the highest deployment_id among
            // equal versions.
            m_deploymentId = rs.getInt(1);
            m_exemplarOption = rs.getInt(2);
        }
        finally
        {
            st.close();
        }

        // The deployment's saved schema maps, read as pairs of columns 1 and 2, fill m_schemaMap
        // before any definition is loaded or mapped.
        st = m_repSession.createStatement(
            oracle.sysman.vbo.vboz.VbozDestinationSQLList.sqlList.getSQLItem("GetSavedSchemaMaps").getStatement());
        try
        {
            st.bindParameter(m_deploymentId);
            VdbResultSet rs = m_repSession.executeQuery(st);
            while (rs.next())
                m_schemaMap.addPair(rs.getString(1), rs.getString(2));
        }
        finally
        {
            st.close();
        }
    }

    /**
     * Makes a work item for each exemplar and directive of the plan version. A baseline's version
     * holds its objects as a plan's does, each at its latest row up to the version (a version made
     * by an execution has no rows of its own).
     */
    private void loadPlan() throws Exception
    {
        // Rows are gathered and the statement closed before any loading; loadExemplar itself runs
        // further queries on the same repository session.
        VdbStatement st = m_repSession.createStatement(m_sqlList.getSQLItem("GetExemplarVersions").getStatement());
        Vector rows = new Vector();
        try
        {
            st.bindParameter(m_planId);
            st.bindParameter(m_planVersion);
            VdbResultSet rs = m_repSession.executeQuery(st);
            while (rs.next())
                rows.addElement(new Object[] { new Integer(rs.getInt(1)), new Integer(rs.getInt(2)),
                                               rs.getString(4), rs.getString(5), new Integer(rs.getInt(6)) });
        }
        finally
        {
            st.close();
        }
        // Exemplars are loaded before directives, so a directive on the same object finds the
        // exemplar's item and keeps it.
        for (int i = 0; i < rows.size() && !m_killed; i++)
        {
            Object[] r = (Object[])rows.elementAt(i);
            loadExemplar(((Integer)r[0]).intValue(), (String)r[2], (String)r[3], ((Integer)r[4]).intValue());
        }

        st = m_repSession.createStatement(m_sqlList.getSQLItem("GetDirectiveVersions").getStatement());
        // The same vector is reused for the directive rows once the exemplar rows have been
        // consumed.
        rows.removeAllElements();
        try
        {
            st.bindParameter(m_planId);
            st.bindParameter(m_planVersion);
            VdbResultSet rs = m_repSession.executeQuery(st);
            while (rs.next())
                rows.addElement(new Object[] { new Integer(rs.getInt(1)), rs.getString(3), rs.getString(4),
                                               new Integer(rs.getInt(5)) });
        }
        finally
        {
            st.close();
        }
        for (int i = 0; i < rows.size() && !m_killed; i++)
        {
            Object[] r = (Object[])rows.elementAt(i);
            loadDirective(((Integer)r[0]).intValue(), (String)r[1], (String)r[2], ((Integer)r[3]).intValue());
        }
    }

    private void loadExemplar(int dbObjId, String name, String schema, int type) throws Exception
    {
        // Types with no work item class are skipped without any impact.
        String className = VbztWorkItem.vxxObjTypeToWorkItemString(type);
        if (className == null)
            return;
        String key = (schema == null || schema.length() == 0) ? name : schema + "." + name;
        // Progress event 7 names the object being loaded.
        addEvent(7, new VbztComment("3202", key).getMessage(m_msgs));
        VbztWorkItem wi = newWorkItem(className, key);
        wi.setDbObjId(dbObjId);
        wi.setInPlan(true);
        wi.setWasExemplar(true);
        wi.incrInPlan();

        // Reads the newest stored definition at or below the plan version; if there is none, a
        // level-5 impact is recorded and the item removed.
        byte[] def = readDefinition("vbz$exemplars", dbObjId);
        if (def == null)
        {
            logImpact("0009", "0002", new VbztComment("2123"), new VbztComment("1065"), type, key);
            forgetWorkItem(className, key, wi);
            return;
        }
        // Definitions of type 6 go through VbozZip.unzip before they are parsed.
        if (type == 6)
            def = VbozZip.unzip(def);
        VboDBObjectImpl planned = wi.getNewDBObjectImpl();
        // The planned object is parsed against the destination session and then renamed by the
        // schema map, so it compares with destination names.
        planned.initCreating(m_locale, m_destSession);
        planned.initFromByteArray(def);
        planned.mapSchemaNames(m_schemaMap);

        // The destination is read under the mapped key; with the map SCOTT to HR, exemplar
        // SCOTT.EMP is read as HR.EMP.
        VboDBObjectImpl existing = readDestinationObject(wi, mapKey(schema, name, type));
        if (existing == null)
        {
            // not at the destination: it is created as the plan has it
            VboDBObjectImpl empty = wi.getNewDBObjectImpl();
            empty.initCreating(m_locale, m_destSession);
            // Comparing an empty object with the planned one yields the differences of the whole
            // definition.
            wi.setRightDiffs(empty.compare(planned));
            wi.setVboDBObjectImpl(planned);
            wi.setState(VbztDepTreeNode.CREATE);
        }
        else
        {
            // Differences run from the existing object to the planned one, and the item keeps the
            // existing object as its base.
            VbzuDiffCollection diffs = existing.compare(planned);
            wi.setVboDBObjectImpl(existing);
            wi.setRightDiffs(diffs);
            wi.setState(VbztDepTreeNode.ALTER);
        }
        // A create is always scripted; an alter only when the comparison found at least one
        // difference.
        wi.setInScript(wi.getState() == VbztDepTreeNode.CREATE
                       || (wi.getRightDiffs() != null && !wi.getRightDiffs().isEmpty()));
        wi.doExemplarSpecificInit();
    }

    private void loadDirective(int dbObjId, String name, String schema, int type) throws Exception
    {
        String className = VbztWorkItem.vxxObjTypeToWorkItemString(type);
        if (className == null)
            return;
        String key = (schema == null || schema.length() == 0) ? name : schema + "." + name;
        addEvent(7, new VbztComment("3202", key).getMessage(m_msgs));
        // An item already made for the same object is reused; otherwise a new one is made and
        // counted in the plan.
        VbztWorkItem wi = (VbztWorkItem)findEntry(className, key);
        if (wi == null)
        {
            wi = newWorkItem(className, key);
            wi.incrInPlan();
        }
        wi.setDbObjId(dbObjId);
        wi.setInPlan(true);
        // A directive stores differences, not a definition, and they are applied to whatever
        // exists at the destination.
        VbzuDiffCollection diffs = VbzuDiffCollection.fromByteArray(readDefinition("vbz$directives", dbObjId));

        VboDBObjectImpl existing = readDestinationObject(wi, mapKey(schema, name, type));
        VbzuDiffEntry existence = diffs.getScalarDiffEntry(VbzuDiffAttribute.EXISTENCE);
        // A missing existence entry, or one whose value is not boolean, means the object is
        // wanted; only an existence set to false asks for a drop.
        boolean wanted = existence == null
            || !(existence.getNewValue() instanceof oracle.sysman.vbz.vbzu.VbzuBoolDiffValue)
            || ((oracle.sysman.vbz.vbzu.VbzuBoolDiffValue)existence.getNewValue()).booleanValue();
        if (existing == null)
        {
            // the plan's exemplar creates it: its work item stays as the exemplar made it
            if (wi.getWasExemplar())
                return;
            // Not wanted and not there: there is nothing to do, and the item is removed without an
            // impact.
            if (!wanted)
            {
                forgetWorkItem(className, key, wi);
                return;
            }
            // Wanted but absent: a directive cannot create the object, so a plan-level level-5
            // impact is logged and the item removed.
            logImpact("0010", "0002", new VbztComment("2082", key, VxxTypeConstants.typeIndextoName(type)),
                      new VbztComment("1012"), type, key);
            forgetWorkItem(className, key, wi);
            return;
        }
        wi.setVboDBObjectImpl(existing);
        // An existing object whose existence is false becomes a scripted drop, and its other
        // differences are not applied.
        if (!wanted)
        {
            wi.setState(VbztDepTreeNode.DROP);
            wi.setInScript(true);
            return;
        }
        // The existence entry is removed so that only attribute differences remain; with nothing
        // left, the item stays but is not scripted.
        if (existence != null)
            diffs.remove(existence);
        wi.setRightDiffs(diffs);
        wi.setState(VbztDepTreeNode.ALTER);
        wi.setInScript(!diffs.isEmpty());
    }

    /** Runs the validity and alter rules of every item's differences. */
    private void checkDifferences()
    {
        // Works on a copy from allItems, so items added while rules run are not visited in this
        // pass.
        Vector items = allItems();
        for (int i = 0; i < items.size() && !m_killed; i++)
        {
            VbztWorkItem wi = (VbztWorkItem)items.elementAt(i);
            VbzuDiffCollection diffs = wi.getRightDiffs();
            // Drops and items without differences are skipped.
            if (diffs == null || diffs.isEmpty() || wi.getState() == VbztDepTreeNode.DROP)
                continue;
            VbzuRuleHash validity = wi.getValidityHash();
            VbzuRuleHash alter = wi.getAlterHash();
            VbzuDiffEntryEnum e = diffs.elements();
            VbzuDiffEntry de;
            boolean dropCreate = false;
            while ((de = e.nextEntry()) != null)
            {
                // An entry whose validity rule refuses is marked deleted and is not tested for
                // alter; an attribute with no validity rule passes.
                VbztDiffRule v = (validity == null) ? null : (VbztDiffRule)validity.get(de.getAttributeType());
                if (v != null && !v.fire(de, wi))
                {
                    wi.insertDeletedDiffs(de);
                    continue;
                }
                // For an ALTER, an attribute with no alter rule, or whose rule refuses, cannot be
                // altered in place and turns the whole item into a drop-and-create; CREATE items
                // skip this test.
                if (wi.getState() == VbztDepTreeNode.ALTER)
                {
                    VbztDiffRule a = (alter == null) ? null : (VbztDiffRule)alter.get(de.getAttributeType());
                    if (a == null || !a.fire(de, wi))
                        dropCreate = true;
                }
            }
            // Deleted entries are removed only after the enumeration ends, so the collection is
            // not changed while it is being walked.
            wi.deleteDiffsFrom(diffs);
            // For example, an ALTER with three entries, one of them without an alter rule, becomes
            // DROPCREATE.
            if (dropCreate && wi.getState() == VbztDepTreeNode.ALTER)
                wi.setState(VbztDepTreeNode.DROPCREATE);
            // When validity removed every entry, an ALTER has nothing to do and leaves the script.
            if (diffs.isEmpty() && wi.getState() == VbztDepTreeNode.ALTER)
                wi.setInScript(false);
        }
    }

    /** Adds dependencies and dependents, and sends the items' messages to their dependents. */
    private void buildDependencies() throws VdbSQLException, VdbLostConnectionException
    {
        // First pass: each scripted item adds the items it depends on, which may create new items
        // through findWorkItem.
        Vector items = allItems();
        for (int i = 0; i < items.size() && !m_killed; i++)
        {
            VbztWorkItem wi = (VbztWorkItem)items.elementAt(i);
            if (!wi.getInScript())
                continue;
            writeLogLine(new VbztComment("3207", wi.getEntryKey()));
            wi.checkAndAddDependency(this);
        }
        // The list is taken again, so items drawn in by the first pass also get their dependents
        // handled and their messages sent.
        items = allItems();
        for (int i = 0; i < items.size() && !m_killed; i++)
        {
            VbztWorkItem wi = (VbztWorkItem)items.elementAt(i);
            if (!wi.getInScript())
                continue;
            // Only drops and drop-creates look up the destination objects that depend on them; a
            // drop cascades drops and a drop-create cascades drop-and-create.
            if (wi.getState() == VbztDepTreeNode.DROP || wi.getState() == VbztDepTreeNode.DROPCREATE)
            {
                writeLogLine(new VbztComment("3206", wi.getEntryKey()));
                VboxDependQuery q = wi.queryDependents(this);
                if (q != null && wi.getState() == VbztDepTreeNode.DROP)
                    wi.cascadeDrop(VboxDependRow.getDependVector(q), this);
                else if (q != null)
                    wi.cascadeDropCreate(VboxDependRow.getDependVector(q), this);
            }
            // Schema items also get object-specific handling, given their old and new db object
            // ids.
            if (wi instanceof VbztSchemaWorkItem)
                wi.doObjectSpecific(((VbztSchemaWorkItem)wi).getOldDBObjectId(),
                                    ((VbztSchemaWorkItem)wi).getNewDBObjectId());
            wi.sendDependencyMessages(this);
        }
    }

    /**
     * Collects the grants of the objects the script changes (their object grants) and of the
     * plan's users and roles (their system, role and object grants and the changes of them).
     */
    private void handleGrants()
    {
        Vector items = allItems();
        for (int i = 0; i < items.size() && !m_killed; i++)
        {
            VbztWorkItem wi = (VbztWorkItem)items.elementAt(i);
            // Object grants are collected for every scripted schema item, even one that was only
            // drawn in; system grants and privilege changes only for grantees in the plan.
            if (wi instanceof VbztSchemaWorkItem && wi.getInScript())
                ((VbztSchemaWorkItem)wi).handleObjectGrants(this);
            if (!wi.getInPlan())
                continue;
            if (wi instanceof VbztGranteeWorkItem)
            {
                ((VbztGranteeWorkItem)wi).handleSystemGrants(this);
                ((VbztGranteeWorkItem)wi).handlePrivChanges(this);
            }
        }
    }

    /** Writes the script: the left (drop) pass, then the right (create/alter) pass. */
    private void generateScript() throws VdbSQLException, VdbLostConnectionException
    {
        VbztScript script = new VbztScript();
        // PL/SQL output is chosen only when the OCM_SCRIPT property equals plsql, in any case;
        // when unset, the property defaults to oratcl and the other form is used.
        script.setPLSQL("plsql".equalsIgnoreCase(System.getProperty("OCM_SCRIPT", "oratcl")));
        script.init(m_msgs);
        // The script is saved under the deployment and plan; the finally block finishes the save
        // even when generation throws.
        script.startSaveScript(m_sqlList, m_repSession, m_deploymentId, m_planId);
        try
        {
            script.putCommentScript(new VbztComment("3202", m_planName));
            Vector roots = new Vector();
            Vector items = allItems();
            for (int i = 0; i < items.size(); i++)
            {
                VbztWorkItem wi = (VbztWorkItem)items.elementAt(i);
                // Every item is initialised, including items outside the script, before the roots
                // are chosen.
                wi.init();
                // Roots are items with no parents; every other node is reached through the tree
                // below them.
                if (!wi.hasParents())
                    roots.addElement(wi);
            }
            // All roots are walked for the left pass before any right pass, so the script's drops
            // come before its creates and alters.
            for (int i = 0; i < roots.size() && !m_killed; i++)
                if (inScriptBelow((VbztWorkItem)roots.elementAt(i)))
                    ((VbztWorkItem)roots.elementAt(i)).generateLeft(script, false, this);
            for (int i = 0; i < roots.size() && !m_killed; i++)
                if (inScriptBelow((VbztWorkItem)roots.elementAt(i)))
                    ((VbztWorkItem)roots.elementAt(i)).generateRight(script, false, this);
            // the tablespaces and users that failure prediction found short
            for (Enumeration e = m_fpSpaces.elements(); e.hasMoreElements(); )
            {
                VdkbuFpSpaceUsage space = (VdkbuFpSpaceUsage)e.nextElement();
                // Resource warnings are logged after both passes, once per tablespace and once per
                // user, from the totals built up while fitting.
                logResourceWarnings(space.getWarnings(), 14, space.getName());
            }
            for (Enumeration e = m_fpQuotas.elements(); e.hasMoreElements(); )
            {
                VdkbuFpQuotaUsage quota = (VdkbuFpQuotaUsage)e.nextElement();
                logResourceWarnings(quota.getWarnings(), 16, quota.getName());
            }
        }
        finally
        {
            script.finishSaveScript();
        }
    }

    /** Whether a node or one of its descendants has something to write. */
    private static boolean inScriptBelow(VbztDepTreeNode node)
    {
        // Depth-first: true as soon as a scripted work item is found; nodes that are not work
        // items, such as constraint nodes, count only through their children.
        if (node instanceof VbztWorkItem && ((VbztWorkItem)node).getInScript())
            return true;
        if (node.hasChildren())
            for (Enumeration e = node.getChildren().elements(); e.hasMoreElements(); )
                if (inScriptBelow((VbztDepTreeNode)e.nextElement()))
                    return true;
        return false;
    }

    // ------------------------------------------------------------------ report sections

    protected void writeTranslationImpactHeader() throws VdbSQLException, VdbLostConnectionException
    {
        // The outcome row shows the message of the most severe level, which is "0006" when nothing
        // worse was logged.
        m_ir.writeHeader2(m_msgs.getMessage("3401", false));
        m_ir.startTable(2, 100);
        headerRow("3403", m_planName);
        headerRow("3404", m_destName);
        headerRow("3406", m_msgs.getMessage(errorMsgIDFromErrorInt(m_mostSevereErrorLevel), false));
        if (m_includeDates)
        {
            headerRow("3428", m_transStarted);
            headerRow("3429", m_transEnded);
        }
        m_ir.endTable();
        m_ir.writeParagraphBreak();
    }

    private void headerRow(String labelId, String value) throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.startTableRow();
        m_ir.writeColumn(m_msgs.getMessage(labelId, false));
        // A null value is written as an empty column.
        m_ir.writeColumn(value == null ? "" : value);
        m_ir.endTableRow();
    }

    protected void writeTranslationImpactSummary() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.writeHeader3(m_msgs.getMessage("3433", false), "summary_stats");
        // The first line gives the plan's own items and the second gives the items added and the
        // total; for example, 8 initial and 11 total reads as 3 added of 11.
        m_ir.writeText(new VbztComment("3435", Integer.toString(m_initialWorkItems)).getMessage(m_msgs));
        m_ir.writeLineBreak();
        m_ir.writeText(new VbztComment("3436", Integer.toString(m_totalWorkItems - m_initialWorkItems),
                                       Integer.toString(m_totalWorkItems)).getMessage(m_msgs));
        m_ir.writeParagraphBreak();
        m_ir.startTable(5, 100);
        m_ir.startTableRow();
        m_ir.writeColumn(m_msgs.getMessage("3446", false));
        m_ir.writeColumn(m_msgs.getMessage("3442", false));
        m_ir.writeColumn(m_msgs.getMessage("3443", false));
        m_ir.writeColumn(m_msgs.getMessage("3444", false));
        m_ir.writeColumn(m_msgs.getMessage("3421", false));
        m_ir.endTableRow();
        // kinds and stats are parallel arrays, entry i of one going with entry i of the other, so
        // both have to change together.
        String[] kinds = { "VbztClusterWorkItem", "VbztDBLinkWorkItem", "VbztFunctionWorkItem",
            "VbztIndexWorkItem", "VbztPackageWorkItem", "VbztPackageBodyWorkItem", "VbztProcedureWorkItem",
            "VbztProfileWorkItem", "VbztRefreshGroupWorkItem", "VbztRoleWorkItem", "VbztRollbackSegWorkItem",
            "VbztSequenceWorkItem", "VbztSnapshotWorkItem", "VbztSnapshotLogWorkItem", "VbztSynonymWorkItem",
            "VbztTableWorkItem", "VbztTablespaceWorkItem", "VbztTriggerWorkItem", "VbztUserWorkItem",
            "VbztViewWorkItem", "VbztArrayTypeWorkItem", "VbztObjectTypeWorkItem" };
        VbztWorkItemStats[] stats = { clusterStats, dblinkStats, functionStats, indexStats, packageStats,
            packageBodyStats, procedureStats, profileStats, refGroupStats, roleStats, rollbackSegmentStats,
            sequenceStats, snapshotStats, snapshotLogStats, synonymStats, tableStats, tablespaceStats,
            triggerStats, userStats, viewStats, arrayTypeStats, objectTypeStats };
        for (int i = 0; i < kinds.length; i++)
        {
            VbztWorkItemStats s = stats[i];
            // A kind whose four totals are all zero gets no row.
            if (s.totalDropped + s.totalAltered + s.totalDropCreated + s.totalCreated == 0)
                continue;
            m_ir.startTableRow();
            // The display name is derived from the full class name, rebuilt with the package
            // prefix.
            m_ir.writeColumn(VbztWorkItem.classStringToObjectString("oracle.sysman.vbz.vbzt." + kinds[i]));
            m_ir.writeColumn(Integer.toString(s.totalDropped));
            m_ir.writeColumn(Integer.toString(s.totalAltered));
            m_ir.writeColumn(Integer.toString(s.totalDropCreated));
            m_ir.writeColumn(Integer.toString(s.totalCreated));
            m_ir.endTableRow();
        }
        m_ir.endTable();
        m_ir.writeParagraphBreak();
    }

    /** Lists the impacts logged while translating. */
    public void writeImpactLog()
    {
        // Write failures here are traced and the rest of the section skipped; exceptions from the
        // other sections end the run as failed.
        try
        {
            m_ir.writeHeader3(m_msgs.getMessage("3430", false), "impact_log");
            // Text 3472 stands alone when no impact was logged; the table then has no rows.
            m_ir.writeText(m_msgs.getMessage(m_impacts.isEmpty() ? "3472" : "3471", false));
            m_ir.writeParagraphBreak();
            m_ir.startTable(4, 100);
            for (int i = 0; i < m_impacts.size(); i++)
            {
                VbztImpactEntry ie = (VbztImpactEntry)m_impacts.elementAt(i);
                m_ir.startTableRow();
                // Columns are the type and object name, the severity and message type, then the
                // two comment texts.
                m_ir.writeColumn(VxxTypeConstants.typeIndextoName(ie.m_vxxObjectType) + " " + ie.m_name);
                m_ir.writeColumn(m_msgs.getMessage(ie.m_severity, false) + " / "
                                 + m_msgs.getMessage(ie.m_messageType, false));
                m_ir.writeColumn(ie.m_firstText);
                m_ir.writeColumn(ie.m_secondText);
                m_ir.endTableRow();
            }
            m_ir.endTable();
            m_ir.writeParagraphBreak();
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

    protected void writeObjectDetails() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.writeHeader3(m_msgs.getMessage("3453", false), "obj_details");
        m_ir.writeText(m_msgs.getMessage("3454", false));
        m_ir.writeParagraphBreak();
        m_ir.startTable(4, 100);
        m_ir.startTableRow();
        m_ir.writeColumn(m_msgs.getMessage("3446", false));
        m_ir.writeColumn(m_msgs.getMessage("3447", false));
        m_ir.writeColumn(m_msgs.getMessage("3456", false));
        m_ir.writeColumn(m_msgs.getMessage("3457", false));
        m_ir.endTableRow();
        Vector items = allItems();
        for (int i = 0; i < items.size(); i++)
        {
            VbztWorkItem wi = (VbztWorkItem)items.elementAt(i);
            // Items that are neither in the plan nor in the script, that is items drawn in that
            // needed no change, are left out.
            if (!wi.getInPlan() && !wi.getInScript())
                continue;
            m_ir.startTableRow();
            m_ir.writeColumn(wi.getTypeName());
            m_ir.writeColumn(wi.getEntryKey());
            // Origin column: 3481 for items not in the plan, 3480 for exemplars, and 3479 for
            // other plan items.
            m_ir.writeColumn(m_msgs.getMessage(!wi.getInPlan() ? "3481" : (wi.getWasExemplar() ? "3480" : "3479"), false));
            // The state string is shown only for scripted items; the others show message 3461.
            m_ir.writeColumn(wi.getInScript() ? VbztDepTreeNode.getStateString(wi.getState())
                                              : m_msgs.getMessage("3461", false));
            m_ir.endTableRow();
        }
        m_ir.endTable();
    }

    protected void finishImpactReport() throws VdbSQLException, VdbLostConnectionException
    {
        m_ir.finishReport();
    }

    // ------------------------------------------------------------------ impacts and log

    /**
     * Records an impact: its kind ("0009" system, "0010" plan), its level ("0001" fatal to "0006"
     * no errors), two comments and the object.
     */
    public void logImpact(String severity, String msgID, VbztComment first, VbztComment second,
                          int objType, String objName)
    {
        // The level comes from msgID alone; severity only tags the entry in the report.
        updateMostSevereError(errorIntFromMsgID(msgID));
        // Comments are turned into text at once with the translator's messages; null comments and
        // a null name become empty strings.
        m_impacts.addElement(new VbztImpactEntry(severity, msgID,
                                                 first == null ? "" : first.getMessage(m_msgs),
                                                 second == null ? "" : second.getMessage(m_msgs),
                                                 objType, objName == null ? "" : objName));
        if (m_logging)
            VxxtTRACE.out("Impact " + msgID + " " + objName + ": " + (first == null ? "" : first.getMessage(m_msgs)));
    }

    /** The level of a message id: 0 no errors ... 6 fatal. */
    public int errorIntFromMsgID(String msgID)
    {
        // Mapping: "0001" gives 6, "0002" 5, "0011" 4, "0003" 3, "0004" 2 and "0005" 1; "0006" and
        // any other id give 0.
        if ("0001".equals(msgID)) return 6;
        if ("0002".equals(msgID)) return 5;
        if ("0011".equals(msgID)) return 4;
        if ("0003".equals(msgID)) return 3;
        if ("0004".equals(msgID)) return 2;
        if ("0005".equals(msgID)) return 1;
        return 0;
    }

    /** The message id of a level (see errorIntFromMsgID). */
    public String errorMsgIDFromErrorInt(int level)
    {
        // The inverse of errorIntFromMsgID; any level outside 1 to 6 gives "0006", so a round trip
        // returns the listed ids unchanged and "0006" for the rest.
        switch (level)
        {
        case 6: return "0001";
        case 5: return "0002";
        case 4: return "0011";
        case 3: return "0003";
        case 2: return "0004";
        case 1: return "0005";
        default: return "0006";
        }
    }

    public int getMostSevereError()
    {
        return m_mostSevereErrorLevel;
    }

    public void updateMostSevereError(int level)
    {
        // Only ever raises the level: after 5, a later 3 leaves it at 5.
        if (level > m_mostSevereErrorLevel)
            m_mostSevereErrorLevel = level;
    }

    /** Sends a progress line (indented by the log indent) when logging is on. */
    public void writeLogLine(VbztComment comment)
    {
        StringBuffer b = new StringBuffer();
        // Two spaces per step: at indent 2, "X" becomes "    X".
        for (int i = 0; i < m_logIndent; i++)
            b.append("  ");
        String line = b.append(comment.getMessage(m_msgs)).toString();
        m_logLines.addElement(line);
        if (m_logging)
            addEvent(7, line);
    }

    public void incrLogIndent() { m_logIndent++; }
    /**
     * Stops at zero, so an extra decrement does not make the indent negative.
     */
    public void decrLogIndent() { if (m_logIndent > 0) m_logIndent--; }

    private void updateProgress(int percent)
    {
        // With no caller object the progress is dropped.
        if (m_impl != null)
            m_impl.updateProgress(m_eventId, (short) percent);
    }

    private void addEvent(int status, String text)
    {
        // Events with null text are dropped.
        if (m_impl != null && text != null)
            m_impl.addEvent(m_eventId, status, text);
    }

    // ------------------------------------------------------------------ destination look-ups

    public boolean isNonSchemaObjectInDB(String view, String column, String value, int type, String key)
    {
        // view and column are substituted into the FindNonSchemaObject text by doSubs; only value
        // is bound.
        oracle.sysman.vdb.VdbParamList names = new oracle.sysman.vdb.VdbParamList();
        names.addItem(view);
        names.addItem(column);
        return count(m_sqlList.getSQLItem("FindNonSchemaObject").doSubs(names), new String[] { value }, type, key) > 0;
    }

    public boolean isSchemaObjectInDB(int objType, String schema, String name, int type, String key)
    {
        // Type 32 is counted under either object type name, MATERIALIZED VIEW or SNAPSHOT.
        if (objType == 32)
            return count("SELECT COUNT(*) FROM SYS.DBA_OBJECTS WHERE owner = ? AND object_name = ? " +
                         "AND object_type IN ('MATERIALIZED VIEW', 'SNAPSHOT')", new String[] { schema, name }, type, key) > 0;
        // Other types are looked up with name, schema and type name, bound in that order.
        return count(m_sqlList.getSQLItem("FindSQLObject").getStatement(),
                     new String[] { name, schema, VxxTypeConstants.typeIndextoName(objType) }, type, key) > 0;
    }

    /**
     * The type index of a schema object in the destination (a table if it cannot be told).
     */
    public int getSchemaObjectVxxType(String schema, String name, int type, String key)
    {
        String t = single(m_sqlList.getSQLItem("GetObjectType").getStatement(), new String[] { schema, name }, type, key);
        // Not at the destination: planned items of every schema type index from 0 to 39 are
        // searched for the same SCHEMA.NAME key, and the first one found gives the type.
        if (t == null)
        {
            VbztWorkItem planned = null;
            for (int k = 0; k < 40 && planned == null; k++)
            {
                String cls = VbztWorkItem.vxxObjTypeToWorkItemString(k);
                if (cls != null && VxxTypeConstants.isSchemaType(k))
                    planned = (VbztWorkItem)findEntry(cls, schema + "." + name);
            }
            // 13 is returned when neither the destination nor the plan knows the object.
            return (planned == null) ? 13 : planned.getVxxObjectType();
        }
        int i = VxxTypeConstants.typeNameToIndex(t);
        // MATERIALIZED VIEW, when typeNameToIndex does not know it, maps to 32, as in
        // isSchemaObjectInDB.
        if (i < 0 && "MATERIALIZED VIEW".equals(t))
            i = 32;
        return (i < 0) ? 13 : i;
    }

    public boolean isConstraintInSchema(String schema, String name, int type, String key)
    {
        return count("SELECT COUNT(*) FROM SYS.DBA_CONSTRAINTS WHERE owner = ? AND constraint_name = ?",
                     new String[] { schema, name }, type, key) > 0;
    }

    public boolean isDestTablespaceEmpty(String ts, int type, String key)
    {
        // Empty means no segments in the tablespace; a failed query also yields true, because
        // count returns 0 after logging the error.
        return count("SELECT COUNT(*) FROM SYS.DBA_SEGMENTS WHERE tablespace_name = ?", new String[] { ts }, type, key) == 0;
    }

    public boolean doesIndexExistOnCluster(String schema, String cluster, int type, String key)
    {
        return count("SELECT COUNT(*) FROM SYS.DBA_INDEXES WHERE table_owner = ? AND table_name = ? " +
                     "AND table_type = 'CLUSTER'", new String[] { schema, cluster }, type, key) > 0;
    }

    /** Whether an index on exactly these columns exists on a table. */
    public boolean doesIndexExistOnTabCols(String schema, String table, int numCols, String colNames, int type, String key)
    {
        // Column names are split on commas and trimmed of spaces.
        String[] cols = (colNames == null) ? new String[0] : colNames.split(",");
        StringBuffer in = new StringBuffer("(");
        String[] binds = new String[2 + cols.length];
        binds[0] = schema;
        binds[1] = table;
        for (int i = 0; i < cols.length; i++)
        {
            in.append(i > 0 ? ", ?" : "?");
            binds[2 + i] = cols[i].trim();
        }
        in.append(")");
        // With no columns the answer is false, without a query.
        if (cols.length == 0)
            return false;
        // An index matches when it has exactly as many columns as asked and every one of them is
        // in the list: for "A,B", an index on (A,B) or (B,A) matches but one on (A,B,C) does not.
        // Column order is not checked.
        return count("SELECT COUNT(*) FROM (SELECT i.index_owner, i.index_name FROM SYS.DBA_IND_COLUMNS i " +
                     "WHERE i.table_owner = ? AND i.table_name = ?" +
                     " GROUP BY i.index_owner, i.index_name HAVING COUNT(*) = " + cols.length +
                     " AND SUM(CASE WHEN i.column_name IN " + in + " THEN 1 ELSE 0 END) = " + cols.length + ") x",
                     binds, type, key) > 0;
    }

    /** The owner (a schema or PUBLIC) of a database link the schema can use, or null. */
    public String doesVisibleDBLinkExist(String link, String owner, int type, String key)
    {
        return single(m_sqlList.getSQLItem("GetVisibleDBLink").getStatement(), new String[] { link, owner }, type, key);
    }

    /** The value of an instance parameter at the destination, or the default. */
    public String getStringParameterValue(String name, String dflt, int type, String key)
    {
        // A parameter missing from V$PARAMETER, or a failed query, gives dflt.
        String v = single("SELECT value FROM V$PARAMETER WHERE name = ?", new String[] { name }, type, key);
        return (v == null) ? dflt : v;
    }

    /** "ARCHIVELOG" or "NOARCHIVELOG". */
    public String getDestArchiveLogMode(int type, String key)
    {
        // No row or a failed query gives NOARCHIVELOG.
        String v = single("SELECT log_mode FROM V$DATABASE", new String[0], type, key);
        return (v == null) ? "NOARCHIVELOG" : v;
    }

    /** The source's global name, for database links to it (with the domain when asked). */
    public String getSourceGlobalName(int type, String key, boolean withDomain)
    {
        try
        {
            // Runs on the source session, not the destination.
            VdbStatement st = m_srcSession.createStatement(m_sqlList.getSQLItem("GetGlobalDBName").getStatement());
            try
            {
                VdbResultSet rs = m_srcSession.executeQuery(st);
                if (!rs.next())
                    return null;
                String name = rs.getString(1);
                // Without the domain, the name is cut at its first dot, so "SRC.DOM" gives "SRC";
                // a name with no dot is returned whole.
                return (withDomain || name.indexOf('.') < 0) ? name : name.substring(0, name.indexOf('.'));
            }
            finally
            {
                st.close();
            }
        }
        catch (Exception e)
        {
            // Any failure becomes a level-5 impact and a null result.
            logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1065"), type, key);
            return null;
        }
    }

    /** "('A', 'B')" for a list of names. */
    public static String getStringSetFromStringArray(String[] names)
    {
        StringBuffer b = new StringBuffer("(");
        // Each name is quoted with embedded quotes doubled: {"A", "O'B"} gives ('A', 'O''B'), and
        // an empty array gives ().
        for (int i = 0; i < names.length; i++)
            b.append(i > 0 ? ", " : "").append('\'').append(names[i].replace("'", "''")).append('\'');
        return b.append(')').toString();
    }

    public boolean isTablespaceLocallyMgd(String ts)
    {
        String[] info = tablespaceInfo(ts);
        // Tests the first cached column against LOCAL, ignoring case; an unknown tablespace gives
        // false.
        return info != null && "LOCAL".equalsIgnoreCase(info[0]);
    }

    public boolean isTempTablespaceLocallyMgd()
    {
        try
        {
            // True only when a scratch tablespace is set and the destination reports it as LOCAL.
            String ts = getTempTablespace();
            return ts.length() > 0 && isTablespaceLocallyMgd(ts);
        }
        catch (VdbSQLException e)
        {
            // Read failures become level-5 impacts under type 14 with an empty key, and the answer
            // is false.
            logImpact("0009", "0002", new VbztComment("2011", e.reason), new VbztComment("1065"), 14, "");
        }
        catch (VdbLostConnectionException e)
        {
            logImpact("0009", "0002", new VbztComment("2012", e.reason), new VbztComment("1065"), 14, "");
        }
        return false;
    }

    public boolean tablespaceBlockSizesSame(String a, String b)
    {
        String[] ia = tablespaceInfo(a);
        String[] ib = tablespaceInfo(b);
        // An unknown tablespace on either side counts as the same size, so only two known sizes
        // that differ give false.
        return ia == null || ib == null || ia[1].equals(ib[1]);
    }

    public boolean tablespaceBlockSizesSame(String[] names)
    {
        // Each name is compared with the first; a null array or a single name gives true.
        for (int i = 1; names != null && i < names.length; i++)
            if (!tablespaceBlockSizesSame(names[0], names[i]))
                return false;
        return true;
    }

    private String[] tablespaceInfo(String ts)
    {
        if (ts == null || ts.length() == 0)
            return null;
        // Found rows are cached by name, so each tablespace is queried at most once while it is
        // found.
        String[] info = (String[])m_tsInfo.get(ts);
        if (info != null)
            return info;
        try
        {
            VdbStatement st = m_destSession.createStatement(m_sqlList.getSQLItem("getTSInfo9i").getStatement());
            try
            {
                st.bindParameter(ts);
                VdbResultSet rs = m_destSession.executeQuery(st);
                // A tablespace that is not found is not cached, so it is queried again on the next
                // call.
                if (!rs.next())
                    return null;
                info = new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4) };
            }
            finally
            {
                st.close();
            }
            m_tsInfo.put(ts, info);
            return info;
        }
        catch (Exception e)
        {
            // Errors are only traced, not logged as impacts, and give null just like an unknown
            // tablespace.
            VxxtTRACE.stackTrace(e);
            return null;
        }
    }

    // ------------------------------------------------------------------ names and tablespaces

    /** Reserves a name (kind, schema, name, detail) for an item. */
    public void insertName(int kind, String schema, String name, String other, int ownerType,
                           String ownerSchema, String ownerName)
    {
        // The value names the owner as type:schema.name, for example 2:SCOTT.EMP; inserting the
        // same key again replaces the owner.
        m_names.put(nameKey(kind, schema, name, other), ownerType + ":" + ownerSchema + "." + ownerName);
    }

    public void insertName(int kind, String schema, String name, int ownerType, String ownerSchema, String ownerName)
    {
        insertName(kind, schema, name, null, ownerType, ownerSchema, ownerName);
    }

    public void removeName(int kind, String schema, String name, String other, int ownerType,
                           String ownerSchema, String ownerName)
    {
        // The key alone decides what is removed, whichever owner holds it.
        m_names.remove(nameKey(kind, schema, name, other));
    }

    public void removeName(int kind, String schema, String name, int ownerType, String ownerSchema, String ownerName)
    {
        removeName(kind, schema, name, null, ownerType, ownerSchema, ownerName);
    }

    /**
     * Checks that a name an item needs is free: not reserved by another item. A conflict is
     * logged; the name is then reserved for the asking item.
     */
    public boolean requiredName(int kind, String schema, String name, String other, int ownerType,
                                String ownerSchema, String ownerName)
    {
        String key = nameKey(kind, schema, name, other);
        String owner = ownerType + ":" + ownerSchema + "." + ownerName;
        String held = (String)m_names.get(key);
        // A name held by another owner string gives a level-5 impact and false, and the other
        // holder keeps it; a free name, or one already held by the same owner, is reserved and
        // gives true.
        if (held != null && !held.equals(owner))
        {
            logImpact("0010", "0002", new VbztComment("2082", name, held), new VbztComment("1012"),
                      ownerType, ownerSchema + "." + ownerName);
            return false;
        }
        m_names.put(key, owner);
        return true;
    }

    private static String nameKey(int kind, String schema, String name, String other)
    {
        // Parts are joined with "|" and a null detail becomes empty: kind 5, schema S and name N
        // give "5|S|N|".
        return kind + "|" + schema + "|" + name + "|" + (other == null ? "" : other);
    }

    /**
     * Records that an object is placed in a tablespace by the script. In failure prediction mode
     * the object is fitted into the tablespace's free space and its owner's quota there (owner: the
     * old owner when the script renames it; schema: its schema before a schema map); what does not
     * fit is a resource warning of the report.
     */
    public void addObjectToTablespace(Object obj, String ts, String typeName, String caller)
    {
        // Passes a null owner and a null schema, so the quota owner becomes the object's own
        // schema.
        addObjectToTablespace(obj, ts, null, typeName, null, caller);
    }

    public void addObjectToTablespace(Object obj, String ts, String owner, String typeName, String schema, String caller)
    {
        // A null tablespace is ignored entirely, including for failure prediction.
        if (ts == null)
            return;
        Vector v = (Vector)m_tablespaceObjects.get(ts);
        if (v == null)
        {
            v = new Vector();
            m_tablespaceObjects.put(ts, v);
        }
        // The list is kept per object reference; adding the same object twice lists it twice.
        v.addElement(obj);
        if (m_logging)
            VxxtTRACE.out(caller + ": " + typeName + " placed in " + ts);
        // The rest applies only in failure prediction mode, with a storage object and a named
        // tablespace.
        if (!isPredicting(obj, ts))
            return;
        VbosStorageImpl impl = (VbosStorageImpl)obj;
        String key = typeName;
        try
        {
            // Warnings are keyed by schema.object; if reading these names throws, the type name
            // stays as the key.
            key = impl.getSchemaName() + "." + impl.getObjectName();
            VdkbuFpSpaceUsage space = getSpaceUsage(ts);
            // The quota owner is the explicit owner if given, otherwise the object's schema.
            VdkbuFpQuotaUsage quota = getQuotaUsage(owner != null ? owner : impl.getSchemaName(), ts);
            // A tablespace or user not at the destination gives null usage, and the object is not
            // fitted and raises no warning.
            if (space == null || quota == null)
                return;
            VdkbuFpFit fit = new VdkbuFpFit();
            // the object's size is read under its schema before a schema map (schema, when given)
            m_fp.fitObjectInTS(space, quota, fit, impl, m_destSession, schema);
            logResourceWarnings(fit.getWarnings(), VxxTypeConstants.typeNameToIndex(typeName), key);
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
            // Fitting failures are traced and also logged as level-5 impacts on the object.
            logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1065"),
                      VxxTypeConstants.typeNameToIndex(typeName), key);
        }
    }

    /** Records that an object leaves a tablespace; in failure prediction mode its space is freed. */
    public void removeObjectFromTablespace(Object obj, String ts, String typeName, String caller)
    {
        removeObjectFromTablespace(obj, ts, null, typeName, caller);
    }

    public void removeObjectFromTablespace(Object obj, String ts, String owner, String typeName, String caller)
    {
        // A null or unknown tablespace removes nothing; removeElement removes only the first
        // occurrence of the object.
        Vector v = (ts == null) ? null : (Vector)m_tablespaceObjects.get(ts);
        if (v != null)
            v.removeElement(obj);
        if (m_logging)
            VxxtTRACE.out(caller + ": " + typeName + " removed from " + ts);
        if (!isPredicting(obj, ts))
            return;
        VbosStorageImpl impl = (VbosStorageImpl)obj;
        try
        {
            VdkbuFpSpaceUsage space = getSpaceUsage(ts);
            VdkbuFpQuotaUsage quota = getQuotaUsage(owner != null ? owner : impl.getSchemaName(), ts);
            // The freed space is given back only when both usages are known; failures here are
            // only traced.
            if (space != null && quota != null)
                m_fp.removeObjectFromTS(space, quota, impl, m_destSession);
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
        }
    }

    /**
     * Logs failure prediction warnings, pairs of a message id and its arguments: what does not
     * fit, then what to do about it.
     */
    private void logResourceWarnings(Vector w, int type, String key)
    {
        MessageBundle fpMsgs = VdkbuFpObject.getMessageBundle();
        // Warnings come in groups of four (id, arguments, id, arguments): an 8-element vector
        // gives two impacts, and a trailing group shorter than four is ignored. Each impact is
        // "0011", level 4, which makes the outcome at least a warning.
        for (int i = 0; i + 3 < w.size(); i += 4)
            logImpact("0010", "0011",
                      new VbztComment("3124", fpMsgs.getMessage((String)w.elementAt(i), false, (Object[])w.elementAt(i + 1))),
                      new VbztComment("3124", fpMsgs.getMessage((String)w.elementAt(i + 2), false, (Object[])w.elementAt(i + 3))),
                      type, key);
    }

    /** Whether the space of an object in a tablespace is predicted (failure prediction mode). */
    private boolean isPredicting(Object obj, String ts)
    {
        if (m_failurePrediction != VbozDestinationImpl.TURN_FAILURE_PREDICTION_ON || !(obj instanceof VbosStorageImpl)
            || ts == null || ts.length() == 0)
            return false;
        // The fitting object is made lazily, on the first object that is predicted.
        if (m_fp == null)
            m_fp = new VdkbuFpObject();
        return true;
    }

    /** The space use of a tablespace of the destination, read once; null when there is none. */
    private VdkbuFpSpaceUsage getSpaceUsage(String ts) throws VboInsufficientInitException
    {
        VdkbuFpSpaceUsage space = (VdkbuFpSpaceUsage)m_fpSpaces.get(ts);
        if (space == null)
        {
            VbogTablespaceImpl impl = new VbogTablespaceImpl();
            try
            {
                // A tablespace that cannot be opened returns null and is not cached, so it is
                // tried again on the next call.
                impl.initExisting(m_locale, m_destSession, ts, -1);
            }
            catch (VboInitFailureException e)
            {
                // a tablespace the script creates: its space is not known
                return null;
            }
            // A found tablespace's usage is cached and then updated by every later fit and
            // removal.
            space = new VdkbuFpSpaceUsage(impl, m_destSession);
            m_fpSpaces.put(ts, space);
        }
        return space;
    }

    /**
     * The quotas of a user of the destination, read once; null when there is no such user. The
     * quota test is made only where the user's quota is known (a quota on the tablespace, or
     * unlimited tablespace).
     */
    private VdkbuFpQuotaUsage getQuotaUsage(String user, String ts) throws VboInsufficientInitException
    {
        // A user that cannot be opened returns null and is not cached; a found user is read once.
        VboyUserImpl impl = (VboyUserImpl)m_fpUsers.get(user);
        if (impl == null)
        {
            impl = new VboyUserImpl();
            try
            {
                impl.initExisting(m_locale, m_destSession, user, -1);
            }
            catch (VboInitFailureException e)
            {
                return null;
            }
            m_fpUsers.put(user, impl);
            m_fpQuotas.put(user, new VdkbuFpQuotaUsage(impl, m_destSession));
        }
        // Known if the user has unlimited tablespace or a quota row names ts exactly,
        // case-sensitive; for example, a quota on USERS only leaves known false for DATA.
        boolean known = impl.isUnlimitedTablespace();
        VboyUserQuota[] quotas = impl.getAllUserQuota();
        for (int i = 0; i < quotas.length; i++)
            known |= quotas[i].tablespace.equals(ts);
        // The second test flag is set on the shared m_fp before each fit, so each fit uses the
        // setting of its own user and tablespace.
        m_fp.setTestsToPerform(true, known, true, true);
        return (VdkbuFpQuotaUsage)m_fpQuotas.get(user);
    }

    /** The objects placed in a tablespace by the script (failure prediction). */
    public Vector getTablespaceObjects(String ts)
    {
        // An unknown tablespace gets a new empty Vector that is not stored, so adding to it has no
        // effect on the translator.
        Vector v = (Vector)m_tablespaceObjects.get(ts);
        return (v == null) ? new Vector() : v;
    }

    // ------------------------------------------------------------------ constraint nodes

    /** The node that orders a table's unique key changes, made on first use. */
    public VbztConstraintNode findOrCreateUniqueConstraint(VbztTableWorkItem table)
    {
        return constraintNode(m_uniqueNodes, table, VbztConstraintNode.UNIQUE);
    }

    /** The node that orders a table's foreign key changes, made on first use. */
    public VbztConstraintNode findOrCreateForeignConstraint(VbztTableWorkItem table)
    {
        return constraintNode(m_foreignNodes, table, VbztConstraintNode.FOREIGN);
    }

    private VbztConstraintNode constraintNode(Hashtable nodes, VbztTableWorkItem table, int kind)
    {
        // Nodes are keyed by the work item object, so two items with the same key get separate
        // nodes.
        VbztConstraintNode n = (VbztConstraintNode)nodes.get(table);
        if (n == null)
        {
            // A new node is bound to this translator and starts in the ALTER state.
            n = new VbztConstraintNode(table, table.getEntryKey(), kind);
            n.setWist(this);
            n.setState(VbztDepTreeNode.ALTER);
            nodes.put(table, n);
        }
        return n;
    }

    // ------------------------------------------------------------------ helpers

    private VbztWorkItem newWorkItem(String className, String key) throws Exception
    {
        // The class name must be fully qualified and have a no-argument constructor; reflection
        // failures propagate to the caller.
        VbztWorkItem wi = (VbztWorkItem)Class.forName(className).getDeclaredConstructor().newInstance();
        wi.setWist(this);
        wi.setEntryKey(key);
        try
        {
            // The plan's ignore-tablespace setting is copied to each item; if reading it throws,
            // the trace is written and the field left as it was.
            wi.m_ignoreTablespace = m_planImpl != null && m_planImpl.getIgnoreTablespace();
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
        }
        // The item is registered in both tables; a second item under the same class and key
        // replaces the first in m_entries, but both stay in the bucket.
        getBucket(className).addElement(wi);
        m_entries.put(className + "|" + key, wi);
        writeLogLine(new VbztComment("3217", key));
        return wi;
    }

    private void forgetWorkItem(String className, String key, VbztWorkItem wi)
    {
        // Removes the item from both tables, so later phases, allItems and findEntry no longer see
        // it.
        getBucket(className).removeElement(wi);
        m_entries.remove(className + "|" + key);
    }

    /** The destination's object for a work item (the key mapped to the destination), or null. */
    private VboDBObjectImpl readDestinationObject(VbztWorkItem wi, String key)
    {
        if (m_noDestination)
            return null;
        VboDBObjectImpl obj = wi.getNewDBObjectImpl();
        try
        {
            // Only VboInitFailureException is taken to mean the object is absent; other unchecked
            // failures propagate.
            obj.initExisting(m_locale, m_destSession, key, -1);
            return obj;
        }
        catch (VboInitFailureException e)
        {
            return null;
        }
    }

    private String mapKey(String schema, String name, int type)
    {
        // A bare name goes through the schema map only for type 16; names of other types are kept
        // as given.
        if (schema == null || schema.length() == 0)
            return (type == 16) ? m_schemaMap.applyMap(name) : name;
        // Only the schema part is mapped: with SCOTT mapped to HR, SCOTT.EMP gives HR.EMP.
        return m_schemaMap.applyMap(schema) + "." + name;
    }

    private byte[] readDefinition(String table, int dbObjId) throws VdbSQLException, VdbLostConnectionException
    {
        // The table name is joined into the SQL text, and callers pass vbz$exemplars or
        // vbz$directives. The subquery picks the newest version not above the plan version: rows
        // at versions 1, 3 and 6 read at version 5 give version 3.
        VdbStatement st = m_repSession.createStatement(
            "SELECT definition FROM " + table + " WHERE cp_id = ? AND db_obj_id = ? AND version_no = " +
            "(SELECT MAX(version_no) FROM " + table + " WHERE cp_id = ? AND db_obj_id = ? AND version_no <= ?)");
        try
        {
            st.bindParameter(m_planId);
            st.bindParameter(dbObjId);
            st.bindParameter(m_planId);
            st.bindParameter(dbObjId);
            st.bindParameter(m_planVersion);
            VdbResultSet rs = m_repSession.executeQuery(st);
            // No row gives null, which callers treat as a missing definition.
            return rs.next() ? rs.getBytes(1) : null;
        }
        finally
        {
            st.close();
        }
    }

    private int count(String sql, String[] binds, int type, String key)
    {
        String v = single(sql, binds, type, key);
        // A null result counts as 0; a non-numeric first column would throw NumberFormatException.
        return (v == null) ? 0 : Integer.parseInt(v.trim());
    }

    private String single(String sql, String[] binds, int type, String key)
    {
        try
        {
            VdbStatement st = m_destSession.createStatement(sql);
            try
            {
                // Every bind is a string, bound in array order.
                for (int i = 0; i < binds.length; i++)
                    st.bindParameter(binds[i]);
                VdbResultSet rs = m_destSession.executeQuery(st);
                // Only the first column of the first row is read.
                return rs.next() ? rs.getString(1) : null;
            }
            finally
            {
                st.close();
            }
        }
        catch (VdbSQLException e)
        {
            // SQL errors and lost connections become level-5 impacts on the given object, and the
            // result is null.
            logImpact("0009", "0002", new VbztComment("2011", e.reason), new VbztComment("1065"), type, key);
        }
        catch (VdbLostConnectionException e)
        {
            logImpact("0009", "0002", new VbztComment("2012", e.reason), new VbztComment("1065"), type, key);
        }
        return null;
    }

    private Vector allItems()
    {
        Vector all = new Vector();
        // Buckets come in the hash table's enumeration order, so the list is not in creation order
        // across classes, only within one bucket.
        for (Enumeration e = m_buckets.elements(); e.hasMoreElements(); )
        {
            Vector v = (Vector)e.nextElement();
            for (int i = 0; i < v.size(); i++)
                all.addElement(v.elementAt(i));
        }
        return all;
    }

    private int countItems()
    {
        return allItems().size();
    }

    private String now()
    {
        // A 24-hour time stamp formatted with the translator's locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", m_locale).format(new Date());
    }
}
