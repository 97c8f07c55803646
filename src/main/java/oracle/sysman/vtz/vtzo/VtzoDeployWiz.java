/*
 * Builds and runs a five-page deploy wizard for one plan, which it identifies by a repository
 * session and a plan id. The full constructors store the frame, server, sessions and ids, then
 * call createWizard. That method makes one VtzDeployWizardObject, builds the pages in order, loads
 * the plan objects from the service credentials, shows the wizard and registers for version
 * updates. The destination, schema-map question and schema-map pages share the deploy object, and
 * each page gets this wizard through saveWizard so it can set titles and the finish state. Cancel,
 * close and finish are refused with a beep while impact-script generation or job execution is
 * still running.
 */
package oracle.sysman.vtz.vtzo;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozJobJobPage;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtze.VtzeIFrame;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/*
   DESCRIPTION
    This class is the main class for the  deploy wizard
 */
public class VtzoDeployWiz extends VtzBaseWizard implements VtzDeployWizInterface, VtzVersionUpdateListener
{
  /**
   * Caller's frame, set only by the full constructors.
   */
  private BufferedFrame m_parent = null;
  /**
   * Invoker id, stored as given and returned by getInvokerId.
   */
  private int           m_invoker;
  private int           m_planId;
  
  /**
   * Used with m_planId to look up the plan name and service name on every title refresh and plan
   * update, so it must be set before createWizard runs.
   */
  private VdbIDLSession       m_repositorySession;
  /**
   * Closed through the application in releaseSessions.
   */
  private VdbIDLSession       m_sourceSession = null;
  private VdbAutoCommitSession m_destinationSession;
  
  /**
   * Built in createWizard from the service credentials; updatePlan saves it back to the data
   * source.
   */
  private VtozPlan         m_vtozPlan = null;
  /**
   * Backend plan narrowed from m_vtozPlan; updatePlan renames it before saving.
   */
  private VbozPlan         m_vbozPlan = null;

  // Pages
  private VtzoDestinationDbWizardPage destinationWizardPage = null;
  private VtzoSchemaMapQWizardPage    schemaMapQWizardPage  = null;
  private VtzoSchemaMapWizardPage     schemaMapWizardPage   = null;
  public VtzoImpactScriptWizardPage  impactScriptWizardPage = null;
  public VtzoJobWizardPage           jobWizardPage          = null;

  /**
   * Page indices serve two purposes: getPage lookups in checkForRunningThreads and step numbers in
   * titles (index + 1 of TotalPages).
   */
  static final int DestinationPage = 0;
  static final int SchemaMapQPage   = 1;
  static final int SchemaMapPage    = 2;
  static final int ImpactScriptPage = 3;
  static final int JobPage          = 4;
  static final int TotalPages       = 5;

  /**
   * Created in createWizard before any page, because the page creators and getMapList read it.
   */
  private VtzDeployWizardObject deployObject  = null;

  /**
   * Stays -1 until setHistoryId is called.
   */
  private int                   historyId     = -1;
  /**
   * Starts at 0; changed only through setExecMode.
   */
  private int                   m_execMode = 0;
  public VboDBServer  vboServer            = null;
  public Target        currService         = null;   
  public VtozDestination vtDest            = null;
  /**
   * Backend destination that cancel and window close check for a finished execution.
   */
  public VbozDestination vbDest        = null;
  /**
   * Filled from the plan's service credentials in createWizard, then used to build m_vtozPlan.
   */
  public VxxTargetCredentials sourceCred   = null;

  /**
   * The no-argument constructor never calls createWizard, so this entry point builds no pages and
   * shows nothing.
   */
  public static void main(String[] args)
  {
    try
    {
      new VtzoDeployWiz();
    }
    catch(Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }

  }

  /**
   * Only initialises the base wizard; no pages, sessions or plan objects are set up.
   */
  public VtzoDeployWiz() throws MalformedURLException
  {
    super(false);
  }
  
  /**
   * Every field must be set before createWizard(true), because createWizard reads the repository
   * session and plan id right away.
   */
  public VtzoDeployWiz(BufferedFrame parent, VboDBServer vboServer, int invoker, int planId, 
                       VdbIDLSession repositorySession, VdbIDLSession sourceSession) throws MalformedURLException
  {
        super(false);
        m_parent = parent;
        m_invoker = invoker;
        m_planId = planId;
        m_repositorySession = repositorySession;
        m_sourceSession = sourceSession;
        this.vboServer = vboServer;
        createWizard(true);
  }
  
  /**
   * Same as the six-argument constructor, but it also stores the destinations so that cancel and
   * close can check vbDest.
   */
  public VtzoDeployWiz(BufferedFrame parent, VboDBServer vboServer, int invoker, int planId, 
                       VdbIDLSession repositorySession, VdbIDLSession sourceSession, 
                VtozDestination vtDest, VbozDestination vbDest) throws MalformedURLException
  {
        super(false);
        m_parent = parent;
        m_invoker = invoker;
        m_planId = planId;
        m_repositorySession = repositorySession;
        m_sourceSession = sourceSession;
        this.vbDest = vbDest;
        this.vtDest = vtDest;
        this.vboServer = vboServer;
        createWizard(true);
  }

  public VdbIDLSession getRepositorySession() 
  {
    return m_repositorySession;
  }
  
  public VdbIDLSession getSourceSession() 
  {
    return m_sourceSession;
  }
  
  public VdbAutoCommitSession getDestinationSession()
  {
    return m_destinationSession;
  }

  public int getInvokerId()
  {
    return m_invoker;
  }

  public int getPlanId()
  {
    return m_planId;
  }

  /**
   * Does nothing unless the dialog exists; it removes all pages before disposing the dialog.
   */
  public void destroy()
  {
    if(wzd != null)
    {
      _wiz.removeAllPages();
      wzd.dispose();
    }
  }

  // creates the wizard and sets the pages to it
  public void createWizard(boolean modal)
  {
    // The base wizard is created first, because each page creator adds its page to _wiz.
    super.createWizard(modal);
    deployObject = new VtzDeployWizardObject(this);
    // The order of these calls sets the order in which pages are added to _wiz.
    createDestinationDbWizardPage();
    createSchemaMapQWizardPage();
    createSchemaMapWizardPage();
    createImpactScriptWizardPage();
    createJobWizardPage();
    displayTitle(destinationWizardPage);
    Image wizIconImage = getImageBundle().getImage("1605");
    if (wizIconImage != null)
      getApplicationFrame().setIconImage(wizIconImage);
    else
      VxxtTRACE.out("Icon Image for Application Not Found. ID: 1600");
    try
    {
      // Waits for images registered under id 0 on the shared tracker; an interrupt is ignored and
      // setup goes on.
      globalTracker.waitForID(0);
    }
    catch(InterruptedException ie)
    {
    }
    try
    {
      String vbartagname = "";
      // The plan's service decides which session and credentials are used.
      String serviceName = VtozPlan.getServiceName(getRepositorySession(), getPlanId());
      // Returning here skips showWizard and the listener registration, so the wizard never
      // appears.
      if (getVtzApp().getServiceSession(serviceName) == null) {
        // no session for the plan's service: the wizard is not shown
        return;
      }
      else
        sourceCred = VtzApp.getServiceCredentials(serviceName);
      
      m_vtozPlan = new VtozPlan(sourceCred, vboServer, this);
      m_vbozPlan = VbozPlanHelper.narrow(m_vtozPlan.getBackendObj());

    }
    catch (VtoCreationFailureException vtcfe)
    {
      VxxtTRACE.out(vtcfe);
      // A failure to build the plan ends the application with code 2 and message "0026" followed
      // by the exception text.
      getVtzApp().exitApp(2, true,
          getMessageBundle().getMessage("0026", false) + vtcfe.getMessage());
    }
    showWizard();
    getVtzApp();
    // Registered only after showing; releaseSessions removes this listener.
    VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  /**
   * enableFinish passes false to setMustFinish and disableFinish passes true; the delete-job page,
   * for example, calls enableFinish when its yes option is chosen and disableFinish when its no
   * option is chosen.
   */
  public void enableFinish()
  {
    _wiz.setMustFinish(false);
  }
  public void disableFinish()
  {
    _wiz.setMustFinish(true);
  }
  public void wizardApplyState(WizardEvent evt)
  {

  }
  /**
   * Cancels the finish event while a background thread runs, so the wizard stays open.
   */
  public void wizardFinished(WizardEvent evt)
  {
    if (checkForRunningThreads())
    {
      Toolkit.getDefaultToolkit().beep();
      ((Cancelable)evt).cancel();
      return;
    }
    
    super.destroyWizard();
  }
  /**
   * The base sessions are released first, then the source session, then the destination session
   * held by the deploy object, and last the version listener.
   */
  protected void releaseSessions()
  {
    super.releaseSessions();    
    getVtzApp().closeSession(m_sourceSession);
    deployObject.closeDestinationSession();
    getVtzApp().getVersionUpdateAdapter().removeVtzVersionUpdateListener(this);
  }
  /**
   * Return true, if any background threads are running, otherwise false
   */
  public boolean checkForRunningThreads()
  {
    // Runs in two stages: a script still generating on the impact page returns true at once;
    // otherwise it reports the execution-thread flag of the immediate job's job page, if there is
    // one.
    boolean    checkStatus  = false;
    
    VtzoImpactScriptWizardPage impactScript = null;
    VtozImedExecJob            immedExecJob = null;
    VtozJobJobPage             jobPageObj   = null;
    VtzeIFrame                 execWin      = null;
    
    // get the impact script generation thread info
    impactScript = (VtzoImpactScriptWizardPage)this.getPage(ImpactScriptPage);
    // get the immedExecJob bg thread info
    execWin = ((VtzoJobWizardPage)this.getPage(4)).getExecWin();
    // The job page's exec window, its immediate job and that job's page are each looked up only
    // when the step before found something, so a job that was never run gives false.
    if (execWin != null)
        immedExecJob = execWin.getImmedJob();
    
    if (immedExecJob != null)
        jobPageObj = immedExecJob.getJobPage();
    
    // check for the generate script thread. if true, then return immediately.
    checkStatus = impactScript.isGenerating();
    if (checkStatus)
        return checkStatus;
    
    // now check for execution threads (both deploy and drop)
    if (jobPageObj != null)
        checkStatus = jobPageObj.getExecutionThread();
    
    if (checkStatus)
        return checkStatus;
    
    return checkStatus;
  }

  public void wizardValidatePage(WizardEvent evt)
  {

  }
  public void wizardSelectionChanged(WizardEvent evt)
  {
    // Pages are matched by label against the same message-bundle titles used to build them; the
    // matching page reloads its defaults.
    WizardPage selpage = _wiz.getSelectedPage();
    if(selpage == null)
      return;
    if(selpage.getLabel().equals(getMessageBundle().getMessage("6001", false)))
        destinationWizardPage.loadDefaultInitialFields();
   
    if(selpage.getLabel().equals(getMessageBundle().getMessage("6004", false)))
        schemaMapWizardPage.loadDefaultInitialFields();
    if(selpage.getLabel().equals(getMessageBundle().getMessage("6006", false)))
        impactScriptWizardPage.loadDefaultInitialFields();
    if(selpage.getLabel().equals(getMessageBundle().getMessage("6003", false)))
        schemaMapQWizardPage.loadDefaultInitialFields();
    if(selpage.getLabel().equals(getMessageBundle().getMessage("3013", false)))
        jobWizardPage.loadDefaultInitialFields();

  }
  /**
   * Builds the title as app name, separator, page title, "0006", step number, "0008", TotalPages,
   * separator and plan name; for the schema map page the step is 2 + 1 = 3, so it reads step 3 of
   * 5. A page that is none of these five types leaves the title as it is.
   */
  public void displayTitle(VtzBaseWizardPage aPage)
  {
    // The plan name is read from the repository on every call.
    String planName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());
    if(aPage instanceof VtzoImpactScriptWizardPage)
    {
      setTitle(getMessageBundle().getMessage("6000", false) + getMessageBundle().getMessage("0007", false) +
               getMessageBundle().getMessage("6006", false) + getMessageBundle().getMessage("0006", false) +
               (ImpactScriptPage + 1) + getMessageBundle().getMessage("0008", false) + (TotalPages) + 
               getMessageBundle().getMessage("0007", false) + planName);
    }
    else if(aPage instanceof VtzoDestinationDbWizardPage)
    {
      setTitle(getMessageBundle().getMessage("6000", false) + getMessageBundle().getMessage("0007", false) +
               getMessageBundle().getMessage("6001", false) + getMessageBundle().getMessage("0006", false) +
               (DestinationPage + 1) + getMessageBundle().getMessage("0008", false) + (TotalPages) + 
               getMessageBundle().getMessage("0007", false) + planName);
    }    
    else if(aPage instanceof VtzoSchemaMapQWizardPage)
    {
      setTitle(getMessageBundle().getMessage("6000", false) + getMessageBundle().getMessage("0007", false) +
               getMessageBundle().getMessage("6003", false) + getMessageBundle().getMessage("0006", false) +
               (SchemaMapQPage + 1) + getMessageBundle().getMessage("0008", false) + (TotalPages) + 
               getMessageBundle().getMessage("0007", false) + planName);
    }    
    
    else if(aPage instanceof VtzoSchemaMapWizardPage)
    {
      setTitle(getMessageBundle().getMessage("6000", false) + getMessageBundle().getMessage("0007", false) +
               getMessageBundle().getMessage("6004", false) + getMessageBundle().getMessage("0006", false) +
               (SchemaMapPage + 1) + getMessageBundle().getMessage("0008", false) + (TotalPages) + 
               getMessageBundle().getMessage("0007", false) + planName);
    }
    else if(aPage instanceof VtzoJobWizardPage)
    {
      setTitle(getMessageBundle().getMessage("6000", false) + getMessageBundle().getMessage("0007", false) +
               getMessageBundle().getMessage("3013", false) + getMessageBundle().getMessage("0006", false) +
               (JobPage + 1) + getMessageBundle().getMessage("0008", false) + (TotalPages) + 
               getMessageBundle().getMessage("0007", false) + planName);
    }
  }
  
  /**
   * The null guard makes repeated calls do nothing. The deploy object and wizard are given to the
   * page before its controls are added, and then the page is added and kept.
   */
  public void createDestinationDbWizardPage()
  {
    if(destinationWizardPage == null)
    {
      destinationWizardPage =
          new VtzoDestinationDbWizardPage(new EwtContainer(),
                                         getMessageBundle().getMessage("6001", false), 
                                         "", this);
      destinationWizardPage.saveDeployObject(deployObject);
      destinationWizardPage.saveWizard(this);
      destinationWizardPage.addControlsToDataArea();
      _wiz.addPage(destinationWizardPage, schemaMapQWizardPage);
      keepPage(destinationWizardPage);
    }
  }
  
  public void createSchemaMapQWizardPage()
  {
    if(schemaMapQWizardPage == null)
    {
      schemaMapQWizardPage =
          new VtzoSchemaMapQWizardPage(new EwtContainer(),
                                    getMessageBundle().getMessage("6003", false), 
                                    "", this);
      schemaMapQWizardPage.saveDeployObject(deployObject);
      schemaMapQWizardPage.saveWizard(this);
      schemaMapQWizardPage.addControlsToDataArea();
      _wiz.addPage(schemaMapQWizardPage, schemaMapWizardPage );
      keepPage(schemaMapQWizardPage);
    }
  }

  public void createSchemaMapWizardPage()
  {
    if(schemaMapWizardPage== null)
    {
      // Receives the schema map diff list from the deploy object, so the deploy object must
      // already exist.
      schemaMapWizardPage =
          new VtzoSchemaMapWizardPage(new EwtContainer(),
                                   getMessageBundle().getMessage("6004", false), 
                                   "", this, getMapList());
      schemaMapWizardPage.saveDeployObject(deployObject);
      schemaMapWizardPage.saveWizard(this);
      schemaMapWizardPage.addControlsToDataArea();
      _wiz.addPage(schemaMapWizardPage, impactScriptWizardPage);
      keepPage(schemaMapWizardPage);
    }
    else {
        // Shows the existing page again after removeSchemaMapWizardPage hid it.
        schemaMapWizardPage.setVisible(true);
    }
  }
  
  public VtzSchemaMapDiffList getMapList()
  {
    return deployObject.getSchemaMapDiffList();
  }
  
  /**
   * This page gets the wizard but no deploy object.
   */
  public void createImpactScriptWizardPage()
  {
    if(impactScriptWizardPage == null)
    {
      impactScriptWizardPage =
        new VtzoImpactScriptWizardPage(new EwtContainer(),
                                       getMessageBundle().getMessage("6006", false), 
                                       "", this);
      impactScriptWizardPage.saveWizard(this);
      impactScriptWizardPage.addControlsToDataArea();
      _wiz.addPage(impactScriptWizardPage, jobWizardPage);
      keepPage(impactScriptWizardPage);
    }
  }

  /**
   * The last page, so it is added with no following page.
   */
  public void createJobWizardPage()
  {
    if(jobWizardPage == null)
    {
      jobWizardPage =
        new VtzoJobWizardPage(new EwtContainer(),
                                    getMessageBundle().getMessage("3013", false), 
                                    "", this);
      jobWizardPage.saveWizard(this);
      jobWizardPage.addControlsToDataArea();
      _wiz.addPage(jobWizardPage);
      keepPage(jobWizardPage);
    }
  }

  /**
   * Only hides the page; the instance stays, so createSchemaMapWizardPage can show it again.
   */
  public void removeSchemaMapWizardPage()
  {
    if(schemaMapWizardPage!= null)
    {
      schemaMapWizardPage.setVisible(false);
    }
  }

  /**
   * Removes the page and clears the field, so the next createImpactScriptWizardPage builds a new
   * one.
   */
  public void removeImpactScriptWizardPage()
  {
    if(impactScriptWizardPage!= null)
    {
      _wiz.removePage(impactScriptWizardPage);
      impactScriptWizardPage = null;
    }
  }

  public void setHistoryId(int arg)
  {
    historyId = arg;
  }
  public int getHistoryId()
  {
    return historyId;
  }

  public void setExecMode(int arg)
  {
    m_execMode = arg;
  }
  
  /**
   * Shows or hides both the schema-map question page and the impact-script page together.
   */
  public void enableFinishWizard(boolean b)
  {
    schemaMapQWizardPage.setVisible(b);
    impactScriptWizardPage.setVisible(b);
  }

  /**
   * Fixed panel size of 760 by 570.
   */
  public int getPanelWidth()
  {
    return 760;
  }
  public int getPanelHeight()
  {
    return 570;
  }
  public MediaTracker getGlobalMediaTracker()
  {
    return globalTracker;
  }
  
  public VtozDestination getVtozDest() {
    return vtDest;
  }
  
  public VxxTargetCredentials getSourceCred() {
    return sourceCred;
  }

  public void setSourceCred(VxxTargetCredentials sourceCred) {
    this.sourceCred = sourceCred;
  }
  
  public VboDBServer getWizVboServer() {
    return this.vboServer;
  }
  
  private VbozDestination getBackendDestinationObj(int destId) {
    return null;
  }
  
    /**
     * Sets the job's backend destination object.
     */
  public void setVbozDest(VbozDestination vbDest) {
    this.vbDest = vbDest;
  }
    
  /**
   * Sets the job's destination object.
   */
  public void setVtozDest(VtozDestination vtDest) {
    this.vtDest = vtDest;
  }
  
  /**
   * Returns the backend destination object.
   */
  public VbozDestination getVbozDest() {
    return this.vbDest;
  }
  
    /**
     * When the backend destination reports a succeeded or failed execution, the user is alerted
     * that the execution is not committed instead of the wizard being cancelled; any other status
     * cancels normally.
     */
    public void wizardCanceled(WizardEvent event)
  {
    if (checkForRunningThreads())
    {
      Toolkit.getDefaultToolkit().beep();
      ((Cancelable)event).cancel();
      return;
    }
    
    if(super.checkExecutionStatus(this.vbDest, VbozDestination.EXECUTION_SUCCEEDED)||
       super.checkExecutionStatus(this.vbDest, VbozDestination.EXECUTION_FAILED)) {
       super.alertExecutionNotCommitted(event);
    } else {
       super.wizardCanceled(event);
    }
  }
  
  /**
   * Uses the same running-thread and execution-status checks as wizardCanceled, but for the window
   * close button.
   */
  public void windowClosing(WindowEvent evt)
  {
    if (checkForRunningThreads())
    {
      Toolkit.getDefaultToolkit().beep();
      ((Cancelable)evt).cancel();
      return;
    }
    
    if(super.checkExecutionStatus(this.vbDest, VbozDestination.EXECUTION_SUCCEEDED)||
       super.checkExecutionStatus(this.vbDest, VbozDestination.EXECUTION_FAILED)) {
       super.alertExecutionNotCommitted(evt);
    } else {
       super.windowClosing(evt);
    }
  }
  
  public VtozPlan getVtozPlan ()     { return m_vtozPlan; }
  public VbozPlan getVbozPlan ()     { return m_vbozPlan; }
  
  public int getExecMode() {
    return m_execMode;
  }
  
  /**
   * Returns if this wiz is called from plan man or GridControl.
   * As of now it returns true always.
   */
  public boolean isPlanMan() {
    // Fixed at true.
    return true;
  }
 
  /**
   * The wizard itself serves as the frame.
   */
  public BufferedFrame getWizFrame() {
    return this;
  }
  
  /**
   * Returns true only for the schema map page when selectionState is true. For the question page
   * with selectionState true it asks that page to show the schema map page and still returns
   * false.
   */
  public boolean handleSpecialCases(VtzBaseWizardPage nextPage, boolean selectionState) {
    
    boolean isSpecialCase = false;
    
    if ((nextPage instanceof VtzoSchemaMapWizardPage)
        && selectionState) {
      //special case for displaying 'next page' when the user unselects all the records.
      isSpecialCase = true;
    }
    else if ((nextPage instanceof VtzoSchemaMapQWizardPage)
             && selectionState) {
      ((VtzoSchemaMapQWizardPage)nextPage).displaySchemaMapWizardPage();
    }    
    
    return isSpecialCase;
  }
  
  /**
   * Returns the wizPlanName
   * @return String
   */
  public String getWizPlanName() 
  {
    String deployPlanWithPrefix = VtzApp.PLAN_PREFIX;
    String planName = VtozPlan.getPlanName(getRepositorySession(), 
                                           getPlanId());
    String wizPlanName = planName;
    // Only names that start with VtzApp.PLAN_PREFIX are changed: a name of the prefix followed by
    // "abc" becomes "Deploy_" followed by the prefix and "abc". Any other name is returned
    // unchanged.
    if (planName.startsWith(deployPlanWithPrefix))
    {
      wizPlanName = "Deploy" + "_" + planName;
    }
    return wizPlanName;
  }
  
  /**
   * Renames a deploy plan and updates it in the data source; exits the
   * application if the update fails.
   */
  public void updatePlan() 
  {
    
    // Updating plan is valid for 'Deploy' plan.
    // Check weather plan is 'deploy' plan ot not.
    String deployPlanWithPrefix = VtzApp.PLAN_PREFIX;
    String planName = VtozPlan.getPlanName(getRepositorySession(), 
                                           getPlanId());
    // Plans without the prefix are left as they are. For prefixed plans, the renamed backend
    // object is saved through updateDataSource(true).
    if (planName.startsWith(deployPlanWithPrefix))
    {
      boolean dsError           = false;
      boolean vboInsufficientInitError = false;
      String errorReason  = "";
      try 
      {
        m_vbozPlan.setObjectName(this.getWizPlanName());
        getVtozPlan().updateDataSource(true);
      }
      catch(VboInsufficientInitException vboie) 
      {
        vboInsufficientInitError = true;
        errorReason = "VboInsufficientInitException";
      }
      catch(VboValidateException vboie) 
      { 
        dsError = true;
        errorReason = vboie.reason;
      }
      catch(VboDataSourceUpdateException vboie) 
      {
        dsError = true;
        errorReason = vboie.reason;
      }      
      // Insufficient initialisation ends the application with code 2 and message "0026" followed
      // by the exception class name; a validation or data-source failure ends it with code 1 and
      // the exception's reason.
      if (vboInsufficientInitError) 
      {
        getVtzApp().exitApp(2, true,
                            getMessageBundle().getMessage("0026", false)+ errorReason);
      }
      else if (dsError) 
      {
        getVtzApp().exitApp(1, true,
                            errorReason );
      }
    }
  }
  
  /**
   * The application name comes from message "6000", the same one that starts each page title.
   */
  public String getApplicationName()   { return getMessageBundle().getMessage("6000", false); }
  public String getApplicationBaseName() { return getMessageBundle().getMessage("1069", false); }
  public String getApplicationIconImageName() { return "1605"; }
  public String getApplicationLargeIconImageName() { return "1813"; }
  
  /**
   * Version updates are received but ignored.
   */
  public void versionUpdated(VtzVersionUpdateEvent event, int objectId, int oldVersion, int newVersion) {
  }
}
