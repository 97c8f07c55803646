/*
 * Runs a multi-page wizard that takes two database sessions with their names, owners, baseline
 * flags and a schema map, and leads the user through direction, selection, options, impact-script
 * and job pages to build and run a plan. runWizard stores the inputs, copies the schema map, adds
 * the pages, starts a background thread that loads images through the shared media tracker, waits
 * for the first image group and then shows the wizard. Pages call back into this object for the
 * plan, destination, sessions, owners and comparison flags, while the options page's sync thread
 * supplies the plan id, plan name and source session. Finish, cancel and window close are refused
 * while impact scripts are generating or an immediate job runs, and each accepted exit notifies
 * the interface given to setInterface, which must be set first.
 */
package oracle.sysman.vtz.vtzs;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozJobJobPage;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzShuttleWizardPageInterface;
import oracle.sysman.vtz.vtzc.VtzcSynchWizInterface;
import oracle.sysman.vtz.vtze.VtzeIFrame;
import oracle.sysman.vtz.vtzo.VtzoImpactScriptWizardPage;
import oracle.sysman.vtz.vtzo.VtzoJobWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapQWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapWizardPage;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VtzsSyncWizard extends VtzBaseWizard to provide the primary user
 * interface for synchronizing two compare trees.
 *
 * @see VtzBaseWizard
 */
public class VtzsSyncWizard extends VtzBaseWizard implements VTAApp,
    Runnable, VtzDeployWizInterface, VtzShuttleWizardPageInterface {
    //
    // Page Identifiers.
    //
    public static final int IntroPage                   = 0;
    /**
     * runWizard adds seven pages in the order of indexes 0 to 6 (intro, direction, select,
     * options, plan options, impact script, job), and getPage and pages.elementAt look pages up by
     * these values, so reordering the addPage calls must be matched here.
     */
    public static final int DirectionPage               = 1;
    public static final int SelectPage                  = 2;
    public static final int OptionsPage                 = 3;
    public static final int EditPage                    = 7;
    public static final int POptionsPage                = 4;
    public static final int ImpactScriptPage            = 5;
    public static final int JobPage                     = 6;

    /**
     * Used as the step total in window titles, so the first page reads as step 1 of 7.
     */
    public static final int TotalPages                    = 7;

    // Private Members.
    // initial params
    VdbIDLSession              m_session1 = null,
    m_session2 = null;
    /**
     * When either side is a baseline, the direction page is hidden, and a right-hand baseline also
     * reverses the current schema map.
     */
    boolean                    m_baseline1 = false,
    m_baseline2 = false;
    String                     m_name1 = "",
    m_name2 = "";
    Vector                     m_dbObjIds = null,
                                    m_states = null;
    VbzuSchemaMap              m_schemaMap = null,            // source of schemaMap editing
        m_curSchemaMap = null;        // the effective mapping between source and destination
    VdbIDLSession              m_repSession = null;
    /**
     * Stays -1 until runWizard stores the caller's value.
     */
    int                        m_baselineVersionNo = -1;
    VboDBServer                m_vboServer = null;
    private boolean m_logonDone = false;
    private Thread m_imageThread = null;
    private int m_execMode = 0;
    /**
     * Written by the image thread and polled by runWizard on another thread, so volatile makes
     * each write visible to the polling loop.
     */
    volatile boolean m_topPriorityDone = false, //To indicate Top priority images have loaded
            m_lastPriorityDone = false; //To indicate images have loaded
    private VtzDeployWizardObject m_deployObject = null;

    //
    // Skip table space dependencies ?
    private boolean m_ignoreTableSpace = false;
    //
    // Skip table storage dependencies?
    private boolean m_ignoreStorageAttrs = false;
    //
    // Match keys by name?
    private boolean m_matchConstraintsByName = true;
    //
    // Ignore constraint name differences?
    private boolean m_ignoreConstraintNameDiffs = false;

    /**
     * cleanUp stops this thread if it is still alive; the plan id, plan name and source session
     * come from the options page's own thread, not this field.
     */
    VtzsSyncThread             m_thread = null;
    /**
     * Every accepted finish, cancel or window close calls this interface, so setInterface must run
     * before the wizard can be left.
     */
    private VtzcSynchWizInterface m_syncWizInterface=null;
    // synch history id
    private  int m_historyId = -1;
    // sync lefthand owner
    private String m_leftOwner = "";
    // sync righthand owner
    private String m_rightOwner = "";

    /**
     * Only constructs the wizard; no pages exist and nothing is shown until runWizard is called.
     */
    public static void main(String args[]) {
        new VtzsSyncWizard();
    }

    /**
     * Constructor. Base class constructor gets called.
     */
    public VtzsSyncWizard() {
        super(false);
    }


    /**
     * gets called when logon is completed
     */
    public boolean logonCallback() {
        // Records that logon finished and always reports success to the caller.
        m_logonDone = true;
        return true;
    }

    public void run() {
        try {
            // Body of the image thread started in runWizard: images are loaded in two tracker
            // groups, ID 0 first and then ID 1.
            loadDefaultGraphic();

            try {
                globalTracker.waitForID(0);
            } catch (InterruptedException e) {}

            // Releases runWizard's wait loop once group 0 is loaded, even if that wait was
            // interrupted.
            m_topPriorityDone = true;

            try {
                globalTracker.waitForID(1);
            } catch (InterruptedException e) {}

            m_lastPriorityDone = true;

        } catch (MalformedURLException e) {
            // A bad image URL still sets the top-priority flag, so runWizard's polling loop can
            // end and the wizard is still shown.
            m_topPriorityDone = true;
        }
        if (m_imageThread != null)
            m_imageThread.stop();

    }

    /**
     * Builds the wizard pages, starts loading images and shows the wizard.
     *
     * <UL>
     * <LI><B>session1</B> VdbIDLSession object for the left-hand source.
     * <LI><B>session2</B> VdbIDLSession object for the right-hand source.
     * <LI><B>chngUser</B> name of the left-hand source.
     * <LI><B>chngUser2</B> name of the right-hand source.
     * <LI><B>baseline1</B> boolean indicating whether the left-hand source is a baseline.
     * <LI><B>baseline2</B> boolean indicating whether the right-hand source is a baseline.
     * <LI><B>bln1Ids</B> list of object ids.
     * <LI><B>bln2Ids</B> list of states.
     * <LI><B>argSchemaMap</B> VbzuSchemaMap describing the mapping between schemas.
     * <LI><B>owner1</B> String containing the name of the schema in session1.
     * <LI><B>owner2</B> String containing the name of the schema in session2.
     * <LI><B>baselineVersionNo</B> baseline version number.
     * </UL>
     *
     * @see VdbIDLSession
     * @see VbzuSchemaMap
     */
    public void runWizard(Frame frame, VdbIDLSession session1,
                          VdbIDLSession session2, String chngUser,
                          String chngUser2, boolean baseline1,
                          boolean baseline2, Vector bln1Ids, Vector bln2Ids,
                          VbzuSchemaMap argSchemaMap, String owner1,
                          String owner2, int baselineVersionNo)
        throws VdbLostConnectionException, VdbSQLException
    {
        // The wait cursor set here is restored only after showWizard returns at the end of this
        // method.
        VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), frame);
        m_session1 = session1;
        m_session2 = session2;
        m_name1 = chngUser;
        m_name2 = chngUser2;
        m_baseline1 = baseline1;
        m_baseline2 = baseline2;
        m_dbObjIds = bln1Ids;
        m_states = bln2Ids;
        m_leftOwner = owner1;
        m_rightOwner = owner2;
        m_baselineVersionNo = baselineVersionNo;
        // Two independent copies are made: m_schemaMap keeps the caller's mapping as the editing
        // source, and m_curSchemaMap is the working mapping that may be reversed or replaced.
        m_schemaMap = new VbzuSchemaMap(argSchemaMap);
        m_curSchemaMap = new VbzuSchemaMap(argSchemaMap);
        m_deployObject = new VtzDeployWizardObject(this);
        // The wizard must exist before any addPage call below.
        super.createWizard(true);

        // Intro page.
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzsIntroPage(new EwtContainer(),
                getMessageBundle().getMessage("5002",false), this)));

        // User Direction Page.
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzsDirectionPage(new EwtContainer(),
                getMessageBundle().getMessage("5004",false), this)));
        // With a baseline on either side the sync direction is fixed, so the direction page is
        // hidden; for a right-hand baseline the working map is reversed so it runs from right to
        // left.
        if (m_baseline1 || m_baseline2) {
            // direction page is hidden when a baseline is involved
            ((VtzBaseWizardPage)pages.elementAt(DirectionPage)).setVisible(false);
            if (m_baseline2) {
                m_curSchemaMap.reverseMap();
            }
        }

        // Select Page.
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzsSelectPage(new EwtContainer(),
                getMessageBundle().getMessage("5009",false), this, m_baseline1)));

        // Wrap up parameterization.
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzsOptionsPage(new EwtContainer(),
                getMessageBundle().getMessage("5020",false), this)));
        // Plan Options Page.
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzsPOptionsPage(new EwtContainer(),
                getMessageBundle().getMessage("3011",false), this)));
        // Impact Script Page.
        keepPage((VtzBaseWizardPage)wizard.addPage(
            new VtzoImpactScriptWizardPage(
                new EwtContainer(),
                getMessageBundle().getMessage("6006",false),
                "",
                this)));
        ((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).saveWizard(this);
        ((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).addControlsToDataArea();

        // Job Page.
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzoJobWizardPage(
            new EwtContainer(),
                getMessageBundle().getMessage("3013",false),
                        "",
                        this
                )));
        ((VtzoJobWizardPage)getPage(JobPage)).saveWizard(this);
        ((VtzoJobWizardPage)getPage(JobPage)).addControlsToDataArea();

        // Finally, load images, set up title, and present wizard.
        m_imageThread = new Thread(this,getMessageBundle().getMessage("0009",false));
        // Image loading runs on its own thread; run() sets the priority flags that the loop
        // further down waits on.
        m_imageThread.start();

        // Records the intro page as the starting point for later page navigation.
        previousPage = IntroPage;
        //
        setTitle(getMessageBundle().getMessage("5001",false)+getMessageBundle().getMessage("0007",false)+getMessageBundle().getMessage("5002",false)+getMessageBundle().getMessage("0006",false)+1+getMessageBundle().getMessage("0008",false)+TotalPages);
        Image im = getImageBundle().getImage("1602");
        if (im != null){
            getApplicationFrame().setIconImage(im);
        }
        else{
            // A missing icon is only traced; the wizard still opens with the frame's existing
            // icon.
            VxxtTRACE.out("Icon Image for Application Not Found. ID: 1602");
        }

        m_vboServer = VtzApp.getVboDBServer();
        defaultServer = getRepositorySession().getService();
        // An empty repository service name is replaced by a default message so the server name is
        // never blank.
        if(defaultServer.equals("")){
            defaultServer = getMessageBundle().getMessage("0052",false);
        }
        // wait until critical images have loaded
        try
        {
            // Polls every 100 ms until the image thread signals group 0 is loaded; an interrupt
            // ends the wait early and the wizard is shown anyway.
            while (!m_topPriorityDone)
            Thread.sleep(100);
        }
        catch(InterruptedException e) {}

        m_repSession=getRepositorySession();


        showWizard();

        VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), frame);
    }



    /**
     * wizardFinished is notified when the user successfully completes the Finish button.
     * @see VtzBaseWizard
     */
    public void wizardFinished(WizardEvent wizardEvent) {
        // While scripts are generating or a job is running, the finish is vetoed with a beep and
        // the wizard stays open.
        if (checkForRunningThreads()) {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)wizardEvent).cancel();
            return;
        }
        super.destroyWizard();

        // Notifies the owner only after the wizard is destroyed.
        m_syncWizInterface.synchWizCancelledOrFinished();
    }

    /**
     * Called when the user pushes the cancel button.
     * Cleans up and hides.
     */
    public void wizardCanceled(WizardEvent wizardEvent) {
        if (checkForRunningThreads()) {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)wizardEvent).cancel();
            return;
        }
        // When checkExecutionStatus reports status 9 or 10 for the destination, the user gets the
        // uncommitted-execution alert instead of the base class's cancel handling.
        if (super.checkExecutionStatus(m_vbDest, (short) 9) || super.checkExecutionStatus(m_vbDest, (short) 10)) {
            alertExecutionNotCommitted(wizardEvent);
        } else {
            super.wizardCanceled(wizardEvent);
        }
        // The owner is notified on both branches above, but not when the cancel was vetoed.
        m_syncWizInterface.synchWizCancelledOrFinished();
    }


    public void cleanUp() {
        // stops the synch thread and removes the temporary plan.
        String prefix = VtzApp.PLAN_PREFIX;
        // The thread reference is cleared only when it was still alive; a finished thread stays
        // referenced.
        if (m_thread != null)
            if (m_thread.isAlive()) {
                m_thread.stop();
                m_thread = null;
            }
        try {
            if (m_vbPlan != null) {
                // Only a plan whose stored name starts with PLAN_PREFIX is removed; a plan renamed
                // by updatePlan through getWizPlanName keeps its new name, and whether it still
                // matches depends on the prefix.
                if (VtozPlan.getPlanName(getRepositorySession(), getPlanId()).startsWith(prefix)) {
                    removePlan(m_vbPlan);
                }
            }
        } catch (VboDataSourceUpdateException vduex) {
            // A failed removal is only traced, so cleanUp itself does not throw.
            VxxtTRACE.stackTrace(vduex);
        }
    }


    // returns true if impact scripts are being generated or an immediate job is still executing.
    public boolean checkForRunningThreads() {
        VtozImedExecJob m_immedJob = null;
        VtozJobJobPage page = null;

        // Follows the chain job wizard page, exec window, immediate job, job page; a null at any
        // link means no job is running.
        VtzeIFrame frame =  ((VtzoJobWizardPage)getPage(JobPage)).getExecWin();
        if (frame != null) {
            m_immedJob = frame.getImmedJob();
        }

        if (m_immedJob != null) {
            page = m_immedJob.getJobPage();
        }

        // Are we in the middle of generating impact scripts?
        if (((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).isGenerating()) {
            // Impact-script generation is checked first; either condition alone is enough to
            // report busy.
            return true;
        }

        // Are we in the middle of executing a job.
        if (( page!= null) && (page.getExecutionThread())) {
            return true;
        }

        return false;
    }

    // Don't allow the close tab if an immediate job is still executing.
    public void windowClosing( WindowEvent e )
    {
        // Same guard as wizardCanceled: a busy wizard beeps and vetoes the close.
        if (checkForRunningThreads()) {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)e).cancel();
            return;
        }
        // Status 9 or 10 on the destination leads to the uncommitted-execution alert, otherwise
        // the base class closes the window; the owner is notified either way.
        if (super.checkExecutionStatus(m_vbDest, (short) 9) || super.checkExecutionStatus(m_vbDest, (short) 10)) {
            alertExecutionNotCommitted(e);
        } else {
            super.windowClosing(e);
        }

        m_syncWizInterface.synchWizCancelledOrFinished();
    }

    public String getPlanName(){
        // The options page's sync thread holds the plan; before that page has created it the
        // result is null.
        VtzsOptionsPage optionsPage = (VtzsOptionsPage)pages.elementAt(OptionsPage);
        VtzsSyncThread thread = optionsPage.thread;
        if (thread == null)
            return null;
        return thread.vbPlan.getName();
    }

    public VdbIDLSession getSourceSession(){
        VtzsOptionsPage optionsPage = (VtzsOptionsPage)pages.elementAt(OptionsPage);
        VtzsSyncThread thread = optionsPage.thread;
        if (thread == null)
            return null;
        // Returns null until the options page has started its sync thread.
        return thread.sourceSession;
    }


    // Provide specific title for the ddl and job pages
    public void displayTitle(VtzBaseWizardPage currentPage) {
        if (currentPage instanceof VtzoImpactScriptWizardPage) {
            // The impact script page is shown as step 6 of TotalPages, for example 6 of 7.
            setTitle(getMessageBundle().getMessage("5001",false)+getMessageBundle().getMessage("0007",false)+getMessageBundle().getMessage("6006",false)+getMessageBundle().getMessage("0006",false)+6+getMessageBundle().getMessage("0008",false)+TotalPages);
        }
        else if (currentPage instanceof VtzoJobWizardPage) {
            // The job page uses TotalPages itself as its step number, giving 7 of 7; other page
            // types leave the title unchanged.
            setTitle(getMessageBundle().getMessage("5001",false)+getMessageBundle().getMessage("0007",false)+getMessageBundle().getMessage("3013",false)+getMessageBundle().getMessage("0006",false)+TotalPages+getMessageBundle().getMessage("0008", false)+TotalPages);
        }
    }

    public void setExecMode(int execMode) {
        m_execMode=execMode;
    }

    // VTAApp methods.

    public int getPanelWidth() {
        // The VTAApp size and tracker methods return zero or null here.
        return 0;
    }
    public int getPanelHeight() {
        return 0;
    }
    public MediaTracker getGlobalMediaTracker() {
        return null;
    }
    public VxxTargetCredentials getSourceCred() {
        VtzsOptionsPage optionsPage = (VtzsOptionsPage)pages.elementAt(OptionsPage);
        VtzsSyncThread thread = optionsPage.thread;
        if (thread == null)
            return null;
        // Credentials are rebuilt on each call from the options thread's source session (user,
        // password, service, role) plus the default locale string; null before that thread exists.
        return new VxxTargetCredentials(thread.sourceSession.getUsername(), thread.sourceSession.getPassword(), thread.sourceSession.getService(), thread.sourceSession.getRole(),Locale.getDefault().toString());
    }

    /**
     * Incoming credentials are ignored.
     */
    public void setSourceCred(VxxTargetCredentials cred) {
    }

    // end of VTAApp methods.

    /* returns the VBOServer from the wizard
	*
	*/
    public VboDBServer getWizVboServer() {
        return m_vboServer;
    }

    /**
     * Plan and destination objects are handed in by the pages through these setters; m_vbDest is
     * read by the execution-status checks on cancel and close, and m_vbPlan by cleanUp and
     * updatePlan.
     */
    private VtozPlan m_vtPlan = null;
    private VbozPlan m_vbPlan = null;
    private VbozDestination m_vbDest = null;
    private VtozDestination m_vtDest = null;
    public void setVtozPlan(VtozPlan vtPlan){
        m_vtPlan = vtPlan;
    }
    public VtozPlan getVtozPlan(){
        return m_vtPlan ;
    }
    public void setVbozPlan(VbozPlan vbPlan){
        m_vbPlan = vbPlan;
    }
    public VbozPlan getVbozPlan(){
        return m_vbPlan ;
    }
    public void setVbozDest(VbozDestination vbDest){
        m_vbDest = vbDest;
    }
    public VbozDestination getVbozDest(){
        return m_vbDest;
    }
    public void setVtozDest(VtozDestination vtDest){
        m_vtDest = vtDest;
    }
    public VtozDestination getVtozDest(){
        return m_vtDest;
    }
    public VdbIDLSession getRepositorySession(){
        return super.getRepositorySession();
    }

    public int getPlanId() {
        try {
            VtzsOptionsPage optionsPage = (VtzsOptionsPage)pages.elementAt(OptionsPage);
            VtzsSyncThread thread = optionsPage.thread;
            if (thread == null)
                return -1;
            // Any failure reading the plan id, including a missing plan, is traced and reported as
            // -1, the same value as when no sync thread exists.
            return thread.vbPlan.getPlanId();
        } catch (Exception e){
            VxxtTRACE.stackTrace(e);
            return -1;
        }
    }
    public void enableFinish(){}
    public void disableFinish(){}
    public BufferedFrame getWizFrame(){return null;}

    public void setHistoryId(int historyId){
        // Stays -1 until a page records a sync history id here.
        m_historyId = historyId;
    }
    public int getHistoryId(){
        return m_historyId;
    }

    /**
     * Schema map pages are not added or removed by this wizard; these hooks do nothing.
     */
    public void createSchemaMapWizardPage(){}
    public void removeSchemaMapWizardPage(){}

    /**
     * Returns whatever setExecMode stored last, 0 by default.
     */
    public int getExecMode() {
        return m_execMode;
    }
    public void setIgnoreTableSpaceFlag(boolean ignoreTableSpace){
        m_ignoreTableSpace = ignoreTableSpace;
    }
    public void setIgnoreStorageAttrsFlag(boolean ignoreStorageAttrs){
        m_ignoreStorageAttrs = ignoreStorageAttrs;
    }
    /**
     * Matching constraints by name defaults to true; the other three comparison flags default to
     * false.
     */
    public void setMatchConstraintsByNameFlag(boolean matchConstraintsByName){
        m_matchConstraintsByName = matchConstraintsByName;
    }
    public void setIgnoreConstraintNameDiffsFlag(boolean ignoreConstraintNameDiffs){
        m_ignoreConstraintNameDiffs = ignoreConstraintNameDiffs;
    }

    public boolean getIgnoreTableSpaceFlag(){return m_ignoreTableSpace;}
    public boolean getIgnoreStorageAttrsFlag(){return m_ignoreStorageAttrs;}
    public boolean  getMatchConstraintsByNameFlag(){return m_matchConstraintsByName;}
    public boolean getIgnoreConstraintNameDiffsFlag(){return m_ignoreConstraintNameDiffs;}
    /**
     * Always false for this wizard.
     */
    public boolean isPlanMan(){ return false;}

    public boolean handleSpecialCases(VtzBaseWizardPage currentPage, boolean prev){
        // Going back from the schema map page, and any call on the options page, are handled here
        // and return true.
        if (currentPage instanceof VtzoSchemaMapWizardPage && prev)
            return true;
        if (currentPage instanceof VtzsOptionsPage)
            return true;
        // The direction page is re-hidden on each visit while a baseline is involved.
        if (currentPage instanceof VtzsDirectionPage && (m_baseline1 || m_baseline2)) {
            ((VtzBaseWizardPage)pages.elementAt(DirectionPage)).setVisible(false);
            return true;
        }
        // Going back from the schema map question page shows the schema map page but still returns
        // false.
        if (currentPage instanceof VtzoSchemaMapQWizardPage && prev){
            ((VtzoSchemaMapQWizardPage)currentPage).displaySchemaMapWizardPage();
        }
        return false;}


    public String getWizPlanName(){
        String prefix = VtzApp.PLAN_PREFIX;
        String origName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());
        String retName = origName;
        // A name starting with PLAN_PREFIX gets "Sync_" in front; any other name is returned
        // unchanged.
        if (origName.startsWith(prefix)) {
            retName = "Sync_"+origName ;

        }

        return retName;
    }

    public void updatePlan() {
        String prefix = VtzApp.PLAN_PREFIX;
        // Only a plan still named with the temporary prefix is renamed and saved; any other plan
        // is left as it is.
        if (VtozPlan.getPlanName(getRepositorySession(), getPlanId()).startsWith(prefix)) {
            boolean bInsufficientInitException = false;
            boolean bException = false;
            String strException = "";
            try {
                // m_vbPlan must already be set, since it is renamed before the VtozPlan is written
                // back with updateDataSource(true).
                m_vbPlan.setObjectName(getWizPlanName());
                getVtozPlan().updateDataSource(true);
            }
            catch (VboInsufficientInitException e) {
                bInsufficientInitException = true;
                strException = "VboInsufficientInitException";
            }
            catch (VboValidateException ve) {
                bException = true;
                strException = ve.reason;
            }
            catch (VboDataSourceUpdateException vduex) {
                bException = true;
                strException = vduex.reason;
            }
            // Errors are only flagged inside the catch blocks; the application exits afterwards,
            // with code 2 for incomplete initialization and code 1 for validation or update
            // failures, passing the exception's reason.
            if (bInsufficientInitException) {
                getVtzApp().exitApp(2, true,
                                    getMessageBundle().getMessage(
                        "0026",false) +
                                    strException);
            }
            else if (bException) {
                getVtzApp().exitApp(1, true, strException);
            }

        }
    }

    public String getApplicationName() {
        // Message 5001 is also the first part of every window title built here.
        return getMessageBundle().getMessage("5001",false);
    }
    public String getApplicationBaseName() {
        return getMessageBundle().getMessage("1070",false);
    }

    public void copyMaps(){
        // the current map gets the original map contents.
        m_curSchemaMap.cleanSchemaMap();
        m_curSchemaMap = new VbzuSchemaMap(m_schemaMap);
    }

    public void setInterface(VtzcSynchWizInterface synchWizInterface){
        m_syncWizInterface = synchWizInterface;

    }

    /**
     * These S-prefixed getters only delegate to the plan id, repository session, source session
     * and VBO server methods above.
     */
    public int getSPlanId(){return getPlanId();}
    public VdbIDLSession getSReposSession(){  return getRepositorySession();}
    public VdbIDLSession getSSourceSession(){return getSourceSession();}
    public VboDBServer getSVboServer(){return getWizVboServer();}

    public String getLeftOwner(){
        return m_leftOwner;
    }

    public String getRightOwner(){
        return m_rightOwner;
    }
    public String getLeftSource(){
        return m_name1;
    }
    public String getRightSource(){
        return m_name2;
    }
    protected void releaseSessions(){
        // After the base class releases its sessions, the options thread's source session (null if
        // no thread) and the deploy object's destination session are closed.
        super.releaseSessions();
        getVtzApp().closeSession(getSourceSession());
        m_deployObject.closeDestinationSession();
    }
    public String getLeftName(){
        // Owners are shown only when both are non-empty; with owners "HR" and "", both this method
        // and getRightName fall back to the source names.
        if (m_leftOwner != null && !m_leftOwner.equals("") && m_rightOwner != null && !m_rightOwner.equals(""))
            return m_leftOwner;
        else
            return m_name1;
    }
    public String getRightName(){
        if (m_leftOwner != null && !m_leftOwner.equals("") && m_rightOwner != null && !m_rightOwner.equals(""))
            return m_rightOwner;
        else
            return m_name2;
    }

}
