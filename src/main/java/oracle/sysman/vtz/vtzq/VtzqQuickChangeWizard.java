/*
 * Runs a six-page quick change wizard over a plan. It builds the pages, starts an image-loading
 * thread and a second thread that fills the impact and job pages, waits for the first image batch,
 * and then shows the wizard. The plan's front and back objects, destination, sessions and
 * credentials are kept in fields that the pages reach directly or through the getters and setters.
 * Cancel, window close and finish are refused with a beep while the impact page is generating or
 * the job page has an executing thread. A back-end plan whose stored name starts with the plan
 * prefix is removed by cleanUp and given a QuickChange_ name by getWizPlanName and updatePlan.
 */
package oracle.sysman.vtz.vtzq;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozJobJobPage;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtze.VtzeIFrame;
import oracle.sysman.vtz.vtzo.VtzoImpactScriptWizardPage;
import oracle.sysman.vtz.vtzo.VtzoJobWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapQWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapWizardPage;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard that handles the quick change tasks.
 */
public class VtzqQuickChangeWizard  extends VtzBaseWizard implements VTAApp, Runnable, VtzDeployWizInterface, VtzVersionUpdateListener
{
    /**
     * These page indexes follow the order in which createWizard adds the pages.
     * getPage(ImpactPage) and getPage(JobPage) depend on that order, and TotalPages is the final 6
     * in each title.
     */
    public static final int IntroPage           = 0;
    public static final int SelectPage          = 1;
    public static final int EditPage            = 2;
    public static final int OptionsPage         = 3;
    public static final int ImpactPage          = 4;
    public static final int JobPage             = 5;
    public static final int TotalPages          = 6;

    // keep trace of whether save plan is checked or not
    private boolean m_savePlan = false;
    private int m_execMode = 0;
    // Variables that Hold Tuning Advisor Objects
    public VboDBServer                  m_vboServer         = null;
    public Target                       m_currService       = null;
    /**
     * Stays -1 until a page calls setHistoryId.
     */
    private int                         m_historyId         = -1;
    public VxxTargetCredentials         m_sourceCred;
    public VdbIDLSession                m_sourceSession     = null;
    public VdbIDLSession                m_destinationSession = null;
    public VtozPlan                     m_plan;
    public VbozPlan                     m_planBackEnd       = null;
    public VtzpNewPropTypeNode          m_typeNode          = null;
    public VtozDirective                m_vtDir             = null;
    public VbozDirective                m_vbDir             = null;
    public VtoObject                    m_vtObj             = null;
    public VboObject                    m_vbObj             = null;
    public VtozDestination              m_vtDest            = null;
    public VbozDestination              m_vbDest            = null;

    // UI Variables
    LWCheckbox             m_save              = null;
    /**
     * This checkbox and m_save above are read by executeNow and saveWhenFinished. While a checkbox
     * is null, its method reports false.
     */
    LWCheckbox             m_execute           = null;

    // Var for holding the Logon State
    private boolean                     m_logonDone = false;

    // GUI variables
    private Thread                      m_imageThread = null;

    // Plan Manager Flag
    private boolean                     m_planMan = false;

    // Special flags we use to indicate that the first half of the
    // images to load are done.  This is so we can start up as soon as possible.
    volatile boolean                    m_topPriorityDone = false;
    /**
     * m_topPriorityDone is volatile because createWizard polls it on the constructing thread while
     * run sets it on the image thread. m_lastPriorityDone is set in the same way once tracker id 1
     * has loaded.
     */
    boolean                             m_lastPriorityDone = false;

    /**
     * A plan whose repository name begins with this prefix is the kind that cleanUp removes and
     * that getWizPlanName and updatePlan rename.
     */
    private String  Plan_Prefix                     = VtzApp.PLAN_PREFIX;

    //inner class controlsThread
    static class ControlsThread extends Thread
    {
        /**
         * Set once by the constructor. finishPages is then called on this instance from the new
         * thread.
         */
        VtzqQuickChangeWizard wizard = null;

        ControlsThread(VtzqQuickChangeWizard wiz)
        {
            wizard = wiz;
        }

        /**
         * Fills the impact and job pages off the constructing thread, so createWizard can go on to
         * the title, the icon and the image wait without waiting for this work.
         */
        public void run()
        {
            wizard.finishPages();
        }
    }

    public static void main(String args[])
    {
        // Constructing the wizard is the whole of main. The constructor calls createWizard(true),
        // which also shows the wizard.
        VtzqQuickChangeWizard wiz = new VtzqQuickChangeWizard();
    }

    public VtzqQuickChangeWizard()
    {
        // Basic Constructor
        createWizard(true);
    }

    /**
     * Records that logon has completed and always reports success.
     */
    public boolean logonCallback()
    {
        // Set the Logon Flag and Return Success
        m_logonDone = true;
        return true;
    }

    /**
    * Thread that loads the graphics for the Wizard at startup.
    */
    public void run()
    {
        // Load the icon image
        try {
            // A MalformedURLException from here skips both waits and leaves both priority flags
            // false.
            loadDefaultGraphic();

            // Now Wait for the first batch of images
            try
            {
                // Blocks until every image registered under id 0 has loaded. An interrupt ends the
                // wait early, and the flag is set anyway.
                globalTracker.waitForID(0);
            }
            catch(InterruptedException ex4)
            {}

            m_topPriorityDone = true;

            // Now Wait for the last batch of images
            try
            {
                // Id 1 is the second batch; for example, the options page registers its tool image
                // under this id.
                globalTracker.waitForID(1);
            }
            catch(InterruptedException ex2)
            {}

            m_lastPriorityDone = true;

        } catch(MalformedURLException mue)
        {
            // This exception shouldn't happen
        }

        // Stop the image thread
        if(m_imageThread != null)
            m_imageThread.stop();

    }

    /**
     * The image thread starts before any page is built, so images load while the pages are
     * constructed. Each page is kept in the same order as the page index constants, and the wizard
     * is shown only after the first image batch is done.
     */
    public void createWizard(boolean conntectServer)
    {
        super.createWizard(conntectServer);

        // Launch a new thread to load and prepare the graphics for display
        m_imageThread = new Thread(this, getMessageBundle().getMessage("0009", false));
        m_imageThread.start();

        // set the server name
        defaultServer = getRepositorySession().getService();
        // Falls back to a bundle message when the repository session reports an empty service
        // name.
        if(defaultServer.equals(""))
            defaultServer = getMessageBundle().getMessage("0052", false);

        // Add Intro Wizard Page
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzqIntroPage(new EwtContainer(),
                                                                              getMessageBundle().getMessage("2002", false),
                                                                              this)));

        // Add the Select Wizard Page
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzqSelectPage(new EwtContainer(),
                                                                                    getMessageBundle().getMessage("2006", false),
                                                                                    this)));

        // Add the Edit Wizard Page
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzqEditPage(new EwtContainer(),
                                                                                  getMessageBundle().getMessage("2009", false),
                                                                                  this)));

        // Add the Options Wizard Page
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzqOptionsPage(new EwtContainer(),
                                                                              getMessageBundle().getMessage("3011", false),
                                                                              this)));

        // Add the Impact Script Wizard Page
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzoImpactScriptWizardPage(new EwtContainer(),
                                                                                  getMessageBundle().getMessage("6006", false),
                                                                                  "",
                                                                                  this)));

        // Save the Wizard
        ((VtzoImpactScriptWizardPage)getPage(VtzqQuickChangeWizard.ImpactPage)).saveWizard(this);

        // Add the Job Wizard Page
        keepPage((VtzBaseWizardPage)wizard.addPage(new VtzoJobWizardPage(new EwtContainer(),
                                                                                   getMessageBundle().getMessage("3013", false),
                                                                                   "",
                                                                                   this)));

        // Save the Wizard
        ((VtzoJobWizardPage)getPage(VtzqQuickChangeWizard.JobPage)).saveWizard(this);

        // The previous page starts as the intro page; the options page sets it to OptionsPage each
        // time that page is selected.
        previousPage = IntroPage;

        // Update the Wizard Title
        setTitle( getMessageBundle().getMessage("2001",false) +
                  getMessageBundle().getMessage("0007", false) +
                  getMessageBundle().getMessage("2002",false) +
                  getMessageBundle().getMessage("0006", false) + 1 +
                  getMessageBundle().getMessage("0008", false) + 6);

        // load app icon
        Image appIcon = getImageBundle().getImage("1606");
        // A missing icon only traces the id, and the frame keeps its default icon.
        if (appIcon != null) {
            getApplicationFrame().setIconImage(appIcon);
        } else {
            VxxtTRACE.out("Icon Image for Application Not Found. ID: 1606");
        }
        // Keeps the shared server object for the pages, which read it through getWizVboServer.
        m_vboServer = VtzApp.getVboDBServer();

        // Finish the remaining pages in a separate thread
        (new ControlsThread(this)).start();

        // Wait for the application to finish loading
        try {
            // Polls every 100 ms until the image thread marks the id 0 batch as loaded. An
            // interrupt stops the polling, and the wizard is shown at once.
            while(!m_topPriorityDone)
                Thread.sleep(100);
        }
        catch(InterruptedException ex1)
        {}

        // The listener is registered only after the wizard is shown; releaseSessions removes it
        // again.
        showWizard();
        
        getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }

    /**
     * Runs on ControlsThread after both pages have been added and handed this wizard through
     * saveWizard, so getPage finds them at their fixed indexes.
     */
    void finishPages()
    {
        /*
         * add controls to data area of page 'imapctPage'
         */
        ((VtzoImpactScriptWizardPage)getPage(VtzqQuickChangeWizard.ImpactPage)).addControlsToDataArea();

        /*
         * add controls to data area of page 'jobPage'
         */
        ((VtzoJobWizardPage)getPage(VtzqQuickChangeWizard.JobPage)).addControlsToDataArea();
    }

    /**
     * A cancel is refused with a beep while any page thread runs. Otherwise, when
     * checkExecutionStatus reports status 9 or 10 for the back-end destination, the event is
     * passed to alertExecutionNotCommitted; in every other case the base class handles the cancel.
     */
    public void wizardCanceled(WizardEvent wizevent)
    {
        // check if there is any running thread, if yes, not able to cancel
        if(checkForRunningThreads())
        {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)wizevent).cancel();

            return;
        }

        // check if the execution is scheduled
        if(super.checkExecutionStatus(m_vbDest, (short) 9) ||
                super.checkExecutionStatus(m_vbDest, (short) 10))
        {
            // alert "Do you want to cancel the creation?"
            alertExecutionNotCommitted(wizevent);
        }
        else
            super.wizardCanceled(wizevent);
    }

    /**
     * Clean up chores
     */
    public void cleanUp()
    {
        // Clean up the unsaved QuickChange plans
        try
        {
            // Acts only when a back-end plan exists with a valid id. The name is read from the
            // repository by id, not from m_planBackEnd, and the plan is removed only while that
            // stored name still starts with the prefix.
            if(m_planBackEnd != null && getPlanId() != -1)
            {
                String planName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());

                if(planName.startsWith(Plan_Prefix))
                {
                    removePlan(m_planBackEnd);
                    // Skipped when removePlan throws, so a failed removal is traced and the
                    // reference is kept.
                    m_planBackEnd = null;
                }
            }
        }
        catch(VboDataSourceUpdateException ex)
        {
            VxxtTRACE.stackTrace(ex);
        }
    }

    /**
     * Reads the stored name from the repository. A name made of the prefix followed by 12 becomes
     * QuickChange_ plus that whole name, and a name without the prefix, such as Sales, is returned
     * unchanged.
     */
    public String getWizPlanName()
    {
        String plName, ret;

        plName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());

        ret = plName;

        if(plName.startsWith(Plan_Prefix) == true)
            ret = "QuickChange_" + plName;

        return ret;
    }

    /**
     * Does nothing unless the stored name starts with the prefix. Otherwise it gives the back-end
     * plan the QuickChange_ form of its name before the front-end plan writes all of its fields to
     * the data source.
     */
    public void updatePlan()
    {
        String planName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());

        if(planName.startsWith(Plan_Prefix))
        {
            // Set the updateFailedReason to blank
            boolean initFailed      = false;
            boolean updateFailed    = false;
            String updateFailedReason = "";

            // Call updateDataSource() to Set all of the Fields
            try {
                m_planBackEnd.setObjectName(getWizPlanName());
                getVtozPlan().updateDataSource(true);
            }
            catch(VboInsufficientInitException ex){
                initFailed = true;
                updateFailedReason = "VboInsufficientInitException";
            }
            catch(VboValidateException ex) {
                updateFailed = true;
                updateFailedReason = ex.reason;
            }
            catch(VboDataSourceUpdateException ex)  {
                updateFailed = true;
                updateFailedReason = ex.reason;
            }

            // Handle any Errors
            if (initFailed)
                getVtzApp().exitApp(2, true,
                        getMessageBundle().getMessage("0026", false) + updateFailedReason);
            else if (updateFailed) {
                // Unlike the options page, a validate or update failure here exits the application
                // with code 1 and the reason as its message, instead of showing an alert.
                getVtzApp().exitApp(1, true, updateFailedReason);
            }
        }
    }

    /**
     * Uses the same guards as wizardCanceled: a beep and a cancel while any page thread runs, the
     * execution-status alert for status 9 or 10, and otherwise the base close.
     */
    public void windowClosing(WindowEvent evt)
    {

        // check if there is any running thread, if yes, not able to close
        if(checkForRunningThreads())
        {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)evt).cancel();

            return;
        }
     // check if the execution is scheduled
        if(super.checkExecutionStatus(m_vbDest, (short) 9) ||
                super.checkExecutionStatus(m_vbDest, (short) 10))
        {
           // alert "Do you want to cancel the creation?"
           alertExecutionNotCommitted(evt);
        }
        else
          super.windowClosing(evt);
    }

    /**
     * Reports false until m_save has been set; after that it reports the checkbox state.
     */
    private boolean saveWhenFinished()
    {
        if(m_save != null)
            return m_save.getState();
        else
            return false;
    }

    private boolean executeNow()
    {
        if(m_execute != null)
            return m_execute.getState();
        else
            return false;
    }

    public VtozPlan getVtozPlan() {
        return m_plan;
    }
    public VbozPlan getVbozPlan() {
        return m_planBackEnd;
    }

    public boolean isPlanMan() {
        return m_planMan;
    }

    /**
     * Finishing is refused the same way while a thread runs. Otherwise the wizard is destroyed
     * directly, without checking the destination's execution status.
     */
    public void wizardFinished(WizardEvent wizevent)
    {
        // check if there is any running thread, if yes, not able to close
        if(checkForRunningThreads())
        {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)wizevent).cancel();

            return;
        }

        super.destroyWizard();
    }

    /**
     * The panel size is fixed at 760 by 570.
     */
    public int getPanelWidth()
    {
        return 760;
    }

    public int getPanelHeight()
    {
        return 570;
    }

    public MediaTracker getGlobalMediaTracker() {
        return globalTracker;
    }
    public VxxTargetCredentials getSourceCred(){
        return m_sourceCred;
    }
    public void setSourceCred(VxxTargetCredentials cred){
        m_sourceCred = cred;
    }

    public VboDBServer getWizVboServer(){
        return m_vboServer;
    }

    public void setVbozDest(VbozDestination dest){
        m_vbDest = dest;
    }

    public VtozDestination getVtozDest()
    {
        return m_vtDest;
    }

    public void setVtozDest(VtozDestination dest){
        m_vtDest = dest;
    }

    /**
     * Returns -1 when no back-end plan is set or when its getPlanId throws. Any exception is
     * traced and swallowed, so callers such as cleanUp and the options page test for -1 instead of
     * catching.
     */
    public int getPlanId()
    {
        int plId = -1;
        if(m_planBackEnd != null)
        {
            try
            {
                plId = m_planBackEnd.getPlanId();
            }
            catch(Exception ex)
            {
                VxxtTRACE.stackTrace(ex);
            }
        }

        return plId;
    }

    /**
     * enableFinish clears the wizard's mustFinish flag, and disableFinish sets it.
     */
    public void enableFinish()
    {
        // clear the mustFinish flag
        ((Wizard)wizard).setMustFinish(false);
    }

    public void disableFinish()
    {
        // set the finish as mustFinish
        ((Wizard)wizard).setMustFinish(true);
    }

    /**
     * Returns this wizard itself, cast to BufferedFrame.
     */
    public BufferedFrame getWizFrame()
    {
        return (BufferedFrame)this;
    }

    public void setHistoryId(int histId)
    {
        m_historyId = histId;
    }

    public int getHistoryId()
    {
        return m_historyId;
    }

    public VbozDestination getVbozDest(){
        return m_vbDest;
    }

    /**
     * Only the impact and job pages get a title here; other pages leave it unchanged. The impact
     * title reads the destination session's service name, so setDestinationSession must have been
     * called first. The literals 5 and 6 before the final 6 equal ImpactPage and JobPage plus one.
     */
    public void displayTitle(VtzBaseWizardPage page)
    {
        if(page instanceof VtzoImpactScriptWizardPage)    // Impact Page
        {
            setTitle( getMessageBundle().getMessage("2001",false) +
                      getMessageBundle().getMessage("0007", false) +
                      getMessageBundle().getMessage("6006", false) +
                      getMessageBundle().getMessage("0007", false) +
                      getMessageBundle().getMessage("0051", false) + m_destinationSession.getService() +
                      getMessageBundle().getMessage("0006", false) + 5 +
                      getMessageBundle().getMessage("0008", false) + 6);
        }
        else if(page instanceof VtzoJobWizardPage )
        {
            setTitle( getMessageBundle().getMessage("2001",false) +
                      getMessageBundle().getMessage("0007", false) +
                      getMessageBundle().getMessage("3013", false) +
                      getMessageBundle().getMessage("0006", false) + 6 +
                      getMessageBundle().getMessage("0008", false) + 6);
        }
    }

    public void setExecMode(int mode)
    {
        m_execMode = mode;
    }

    public int getExecMode()
    {
        return m_execMode;
    }

    public void createSchemaMapWizardPage()
    {
    }

    /**
     * Stores the save choice that isSaveChecked returns. It is separate from the m_save checkbox
     * read by saveWhenFinished.
     */
    public void doSave(boolean doSave)
    {
        m_savePlan = doSave;
    }

    public boolean isSaveChecked()
    {
        return m_savePlan;
    }

    //
    // check if there is any running thread
    //
    public boolean checkForRunningThreads()
    {
        // Follows the chain from the job page's execution window to its immediate job and then to
        // that job's page, and stops at the first null. The impact page check always runs. A job
        // counts as running only when the whole chain exists and getExecutionThread returns true.
        VtzeIFrame importFrame = null;
        VtozImedExecJob job = null;
        VtozJobJobPage jobPage = null;

        // get the window for the immediate job
        importFrame = ((VtzoJobWizardPage)getPage(JobPage)).getExecWin();

        // get the job from window
        if(importFrame != null)
            job = importFrame.getImmedJob();

        // get the job page prompt
        if(job != null)
            jobPage = job.getJobPage();

        // check impact page
        if(((VtzoImpactScriptWizardPage)getPage(ImpactPage)).isGenerating())
            return true;

        // check if there is executing thread in page jobPage
        if(jobPage != null && jobPage.getExecutionThread())
            return true;

        return false;
    }

    public void removeSchemaMapWizardPage()
    {
    }

    /**
     * Returns true only on a forward move from a schema map page or from the options page. For the
     * edit page and the schema map Q page, a forward move runs that page's hook but still returns
     * false, and every backward move returns false.
     */
    public boolean handleSpecialCases(VtzBaseWizardPage currentPage,boolean isNext)
    {
        // show the SchemaMapWizard page
        if(currentPage instanceof VtzoSchemaMapWizardPage)
        {
            if(isNext)
                return true;
        }
        else if(currentPage instanceof VtzqOptionsPage)
        {
            if(isNext)
                return true;
        }
        else if(currentPage instanceof VtzqEditPage)
        {
            if(isNext)
                ((VtzqEditPage)currentPage).showHideOptionsPage();
        }
        else if(currentPage instanceof VtzoSchemaMapQWizardPage)
        {
            if(isNext)
                ((VtzoSchemaMapQWizardPage)currentPage).displaySchemaMapWizardPage();
        }

        return false;
    }

    /**
     * The name and base name come from bundle keys. The icon name 1606 is the same image that
     * createWizard loads as the frame icon, and 4 is the fixed application id.
     */
    public String getApplicationName()
    {
        return getMessageBundle().getMessage("2001",false);
    }

    public String getApplicationBaseName()
    {
        return getMessageBundle().getMessage("1066",false);
    }

    public String getApplicationIconImageName()
    {
        return "1606";
    }

    public String getApplicationLargeIconImageName()
    {
        return "1817";
    }

    public int getApplicationID()
    {
        return 4;
    }

    // release all the databaseSessions related to the wizard
     protected void releaseSessions()
     {
         // Base sessions are released first, then the source and destination sessions. Last, the
         // version-update listener added at the end of createWizard is removed.
         super.releaseSessions();

         // Release Orion DB Connection to Source Session
         getVtzApp().closeSession(m_sourceSession);

         // Release Orion DB Connection to Destination Session
         getVtzApp().closeSession(m_destinationSession);
         
         this.getVtzApp().getVersionUpdateAdapter().removeVtzVersionUpdateListener(this);
     }

     /**
      * Must be set before displayTitle builds the impact page title, because that title reads this
      * session's service name.
      */
     public void setDestinationSession(VdbIDLSession sess)
     {
         m_destinationSession = sess;
     }

     public void versionUpdated(VtzVersionUpdateEvent tuningTypeEvent, int major, int minor, int update)
     {
     }
     
     private VbozDestination getBackendDestinationObj(int destId)
     {
    	 return null;
     }
}
