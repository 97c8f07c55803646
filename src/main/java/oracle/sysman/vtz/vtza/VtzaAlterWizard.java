/*
 * Builds and runs a ten-page wizard that alters an existing plan, then walks through the
 * destination, schema mapping, impact script and job pages. createWizard adds the pages in the
 * order of the index constants and hands each page this wizard, and some pages also get a shared
 * VtzDeployWizardObject. Pages then call back here to store and read the plan, destinations,
 * credentials and source session. Image loading runs on one background thread and page controls
 * are built on another, and the wizard is shown once the first image group has loaded. Cancel,
 * finish and window close are refused while impact-script generation or job execution is still
 * running.
 */
package oracle.sysman.vtz.vtza;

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
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozJobJobPage;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzNewPlaner;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzShuttleWizardPageInterface;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtze.VtzeIFrame;
import oracle.sysman.vtz.vtzo.VtzoDestinationDbWizardPage;
import oracle.sysman.vtz.vtzo.VtzoImpactScriptWizardPage;
import oracle.sysman.vtz.vtzo.VtzoJobWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapQWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapWizardPage;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Wizard for altering a plan, followed by the schema mapping, impact script
* and job pages.
*/
public class VtzaAlterWizard extends VtzBaseWizard implements VTAApp, Runnable, VtzNewPlaner, VtzDeployWizInterface, VtzShuttleWizardPageInterface, VtzVersionUpdateListener
{
  // Page indices

  final static int IntroPage   = 0;
  /**
   * Each index is the position at which createWizard adds that page, so getPage(index) returns the
   * right page only while the addPage calls keep this order.
   */
  final static int SelectPage  = 1;
  final static int ShuttlePage = 2;
  final static int EditPage    = 3;
  final static int OptionsPage = 4;

  // DestinationPage: selects the destination database
  final static int DestinationPage = 5;

  // SchemaMapQPage: asks whether schema mapping is wanted
  final static int SchemaMapQPage = 6;

  // SchemaMapPage: maps source schemas to destination schemas; hidden until requested
  final static int SchemaMapPage = 7;

  // ImpactScriptPage: generates the impact report and scripts
  final static int ImpactScriptPage = 8;

  // JobPage: executes the jobs
  final static int JobPage = 9;

  // TotalPages: Total pages for this wizard.
  final static int TotalPages = 10;

  // DataMembers

  Target            m_currService = null;
  /**
   * Filled from VtzApp.getVboDBServer() in createWizard and returned by getWizVboServer and
   * getSVboServer.
   */
  VboDBServer       m_vboServer   = null;
  VtozDestination   m_vtDest      = null;
  /**
   * Stays null until a page calls setVbozDest, and wizardCanceled and windowClosing check its
   * execution status before letting the wizard close.
   */
  VbozDestination   m_vbDest      = null;
  VxxTargetCredentials m_sourceCred;
  VdbIDLSession     m_sourceSession = null;
  /**
   * Set by pages through setVtozPlan, and updatePlan calls updateDataSource on it, so a plan must
   * be stored before updatePlan renames a default-named plan.
   */
  VtozPlan          m_plan;
  /**
   * getPlanId returns -1 while this is null, but VtzaEditPage reads this field directly.
   */
  VbozPlan          m_planBackEnd = null;
  VtzpNewPropTypeNode m_typeNode = null;
  VtzeIFrame temp = null;
  /**
   * While these checkboxes are null, saveWhenFinished and deployNow both report true.
   */
  LWCheckbox save   = null;
  LWCheckbox deploy = null;

  private int m_historyId   = -1;
  /**
   * Set only by logonCallback.
   */
  private boolean m_logonDone   = false;
  private Thread m_imageThread  = null;
  private boolean m_planMan = false;

  /**
   * Volatile because createWizard polls this flag from its own thread while the image thread sets
   * it, so without volatile the wait loop might never see the change.
   */
  volatile boolean m_topPriorityDone     = false;
  /**
   * Set once tracker group 1 has finished loading or the wait for it was interrupted.
   */
  boolean m_lastPriorityDone    = false;

  private VtzDeployWizardObject m_deployObject = null;
  /**
   * Holds whatever mode was last passed to setExecMode, and is 0 until then.
   */
  private int                   m_execMode     = 0;

  /**
   * Builds the remaining page controls on a separate thread, so createWizard can go on to wait for
   * images and show the wizard; only the second constructor argument is kept.
   */
  static class ControlsThread extends Thread
  {
    VtzaAlterWizard _dbc;

    ControlsThread(VtzaAlterWizard pdt, VtzaAlterWizard p)
    {
      _dbc = null;
      _dbc = p;
    }

    public void run()
    {
      _dbc.finishPages();
    }

  }

  /**
   * The constructor does all the work, including showing the wizard, so main only has to create
   * one.
   */
  public static void main(String pars[])
  {
    new VtzaAlterWizard();
  }

  public VtzaAlterWizard()
  {
    createWizard(true);
  }

  /**
   * Records that logon has happened and always reports success.
   */
  public boolean logonCallback() {
    m_logonDone = true;
    return true;
  }

  /**
   * Runs on m_imageThread, where it waits first for tracker group 0 and then for group 1. An
   * interrupted wait still sets the matching flag, so createWizard's wait loop can end even if
   * loading is cut short.
   */
  public void run()
  {
    try
    {
      loadDefaultGraphic();
      try
      {
        globalTracker.waitForID( 0 );
      }
      catch (InterruptedException e)
      {
      }
      m_topPriorityDone = true;
      try
      {
        globalTracker.waitForID( 1 );
      }
      catch (InterruptedException e)
      {
      }
      m_lastPriorityDone = true;
    }
    catch (MalformedURLException e)
    {
    }

    if ( m_imageThread != null )
      m_imageThread.stop();

  }

  /**
   * The order of steps matters here: images start loading, the base wizard is set up, the deploy
   * object and pages are created, the title and icon are set, controls are built on another
   * thread, and the method waits for top-priority images before showing the wizard and registering
   * for version updates.
   */
  public void createWizard(boolean creatProgressBar)
  {
    // Load the images in the background
    m_imageThread = new Thread( this, getMessageBundle().getMessage("0009",false) );
    // Started before super.createWizard so that image loading overlaps with page construction.
    m_imageThread.start();

    // Initialise wizard
    super.createWizard(creatProgressBar);

    // Must exist before the destination and schema map pages are added, because they receive it
    // through saveDeployObject and getMapList reads the schema map diff list from it.
    m_deployObject = new VtzDeployWizardObject(this);

    // Create the wizard pages
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzaIntroPage   (new EwtContainer(), getMessageBundle().getMessage("3002",false), this)));
    // Pages are appended in index order, for example the shuttle page here becomes index 2
    // (ShuttlePage).
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzaSelectPage  (new EwtContainer(), getMessageBundle().getMessage("3005",false), this)));
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzaShuttlePage (new EwtContainer(), getMessageBundle().getMessage("9245",false), this)));
    ((VtzaShuttlePage)getPage(ShuttlePage)).saveWizard(this);
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzaEditPage    (new EwtContainer(), getMessageBundle().getMessage("3009",false), this)));
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzaOptionsPage (new EwtContainer(), getMessageBundle().getMessage("3011",false), this)));

    // Destination and schema map pages
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzoDestinationDbWizardPage   (new EwtContainer(), getMessageBundle().getMessage("6001",false), "", this)));
    ((VtzoDestinationDbWizardPage)getPage(DestinationPage)).saveDeployObject(m_deployObject);
    ((VtzoDestinationDbWizardPage)getPage(DestinationPage)).saveWizard(this);

    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzoSchemaMapQWizardPage(new EwtContainer(), getMessageBundle().getMessage("6003",false), "", this)));
    ((VtzoSchemaMapQWizardPage)getPage(SchemaMapQPage)).saveDeployObject(m_deployObject);
    ((VtzoSchemaMapQWizardPage)getPage(SchemaMapQPage)).saveWizard(this);

    // The schema map page gets the deploy object's diff list through getMapList and starts hidden,
    // and only createSchemaMapWizardPage makes it visible.
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzoSchemaMapWizardPage(new EwtContainer() , getMessageBundle().getMessage("6004",false), "", this, this.getMapList())));
    ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).saveDeployObject(m_deployObject);
    ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).saveWizard(this);
    ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).setVisible(false);


    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzoImpactScriptWizardPage(new EwtContainer(), getMessageBundle().getMessage("6006",false), "", this)));
    ((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).saveWizard(this);

    // Job page
    keepPage( (VtzBaseWizardPage) wizard.addPage(new VtzoJobWizardPage(new EwtContainer(), getMessageBundle().getMessage("3013",false), "", this)));
    ((VtzoJobWizardPage)getPage(JobPage)).saveWizard(this);

    // Flag no previous page exists
    previousPage = IntroPage;

    // The title is built from messages 3001 and 0007, the intro page title 3002, message 0006,
    // page number 1, message 0008 and TotalPages (10), the same pattern that displayTitle and
    // VtzaEditPage use.
    setTitle( getMessageBundle().getMessage("3001",false) +
              getMessageBundle().getMessage("0007",false) +
              getMessageBundle().getMessage("3002",false) +
              getMessageBundle().getMessage("0006",false) + "1" +
              getMessageBundle().getMessage("0008",false) + TotalPages);

    // Set the application frame icon
    Image i = getImageBundle().getImage( "1600" );

    // A missing icon is only traced, and the frame keeps its default icon.
    if ( i != null )
      getApplicationFrame().setIconImage(i);
    else
      VxxtTRACE.out("Icon Image for Application Not Found. ID: 1600");

    m_vboServer = VtzApp.getVboDBServer();
    // An empty domain is replaced by message 0052, while a null domain stays null.
    defaultServer=VtzApp.getDomain();

    if (defaultServer != null && defaultServer.equals(""))
      defaultServer=getMessageBundle().getMessage("0052",false);

    // Initiate controls on all pages.
    ControlsThread ct = new ControlsThread(this, this);
    // Controls for six pages are added on this thread while this method continues.
    ct.start();

    // Wait for the top priority images to load before displaying the wizard
    try
    {
      // Polls every 100 ms, and if the wait is interrupted the wizard is shown at once.
      while (!m_topPriorityDone){
        Thread.sleep(100);
      }
    }
    catch (InterruptedException e)
    {
    }

    // Now show the wizard
    showWizard();

    // Listen for version updates
    getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  /**
   * Adds the deferred controls to the shuttle, destination, schema map question, schema map,
   * impact script and job pages, and the other four pages are not touched here.
   */
  void finishPages()
  {
    ((VtzaShuttlePage )getPage(ShuttlePage)).addControls();
    ((VtzoDestinationDbWizardPage)getPage(DestinationPage)).addControlsToDataArea();
    ((VtzoSchemaMapQWizardPage )getPage(SchemaMapQPage)).addControlsToDataArea();
    ((VtzoSchemaMapWizardPage )getPage(SchemaMapPage)).addControlsToDataArea();
    ((VtzoImpactScriptWizardPage )getPage(ImpactScriptPage)).addControlsToDataArea();
    ((VtzoJobWizardPage )getPage(JobPage)).addControlsToDataArea();
  }

  /**
   * Delegates to the deploy object, so it works only after createWizard has created
   * m_deployObject.
   */
  public VtzSchemaMapDiffList getMapList() {
     return m_deployObject.getSchemaMapDiffList();
  }

  /**
   * Sets the VtozPlan
   * @param plan  VtozPlan
   */
  public void setVtozPlan(VtozPlan plan)
  {
    m_plan = plan;
  }

  /**
   * Gets the VtozPlan.
   * @return VtozPlan
   */
  public VtozPlan getVtozPlan()
  {
    return m_plan;
  }

  /**
   * Sets the VbozPlan
   * @param plan  VbozPlan
   */
  public void setVbozPlan(VbozPlan plan)
  {
    m_planBackEnd = plan;
  }

  /**
   * Gets the VbozPlan.
   * @return VbozPlan
   */
  public VbozPlan getVbozPlan()
  {
    return m_planBackEnd;
  }

  public void setSourceSession(VdbIDLSession ses) {
    m_sourceSession=ses;
  }

  /**
   * The wizard is kept open with a beep while work is running. If m_vbDest reports a succeeded or
   * failed execution, alertExecutionNotCommitted handles the event. Otherwise the base class
   * cancels normally.
   */
  public void wizardCanceled(WizardEvent e)
  {
    // Refuse to close while background threads are still running
    if ( checkForRunningThreads() )
    {
      // Casting the event to Cancelable and cancelling it is what vetoes the close.
      Toolkit.getDefaultToolkit().beep();
      ((Cancelable)e).cancel();
    }
    else if ( super.checkExecutionStatus(m_vbDest, VbozDestination.EXECUTION_SUCCEEDED) ||
              super.checkExecutionStatus(m_vbDest, VbozDestination.EXECUTION_FAILED) )
    {
       alertExecutionNotCommitted(e);
    }
    else
    {
      super.wizardCanceled(e);
    }
  }

  /**
   * The base sessions are released first, then the source session and the deploy object's
   * destination session. Last, the version listener added at the end of createWizard is removed.
   */
  protected void releaseSessions() {
    // Cleanup Destination Session
    super.releaseSessions();
    getVtzApp().closeSession(m_sourceSession);
    m_deployObject.closeDestinationSession();
    getVtzApp().getVersionUpdateAdapter().removeVtzVersionUpdateListener(this);
  }

  private boolean saveWhenFinished() {
    if ( save == null ) {
      return true;
    } else {
      return save.getState();
    }
  }

  private boolean deployNow() {
    if ( deploy == null ) {
      return true;
    } else {
      return deploy.getState();
    }
  }



  /**
   * Unlike cancel and close, finishing checks only for running threads and does not look at the
   * execution status of m_vbDest.
   */
  public void wizardFinished(WizardEvent e)
  {

    if ( checkForRunningThreads() )
    {
      Toolkit.getDefaultToolkit().beep();
      ((Cancelable)e).cancel();
    }
    else
    {
      super.destroyWizard();
    }
  }

  public void windowClosing(WindowEvent e)
  {
    if ( checkForRunningThreads() )
    {
      Toolkit.getDefaultToolkit().beep();
      ((Cancelable)e).cancel();
    }
    else if ( super.checkExecutionStatus(m_vbDest, VbozDestination.EXECUTION_SUCCEEDED) ||
              super.checkExecutionStatus(m_vbDest, VbozDestination.EXECUTION_FAILED) )
    {
      alertExecutionNotCommitted(e);
    }
    else
    {
      super.windowClosing(e);
    }
  }


  /**
   * Returns true when the impact script page is still generating or when the job page reached
   * through the job wizard page, its exec window and its immediate job reports an execution
   * thread. A null anywhere along that chain counts as not running.
   */
  public boolean checkForRunningThreads()
  {
    /*if true then dont close*/

      VtozImedExecJob    immedJob       = null;
      VtozJobJobPage     jobPage        = null;
      VtzeIFrame  execWin =null;

       // Check for running impact script and job threads
       execWin        = ((VtzoJobWizardPage)getPage(JobPage)).getExecWin();

       if (execWin !=null) {
         immedJob       = execWin.getImmedJob();
       }


       if (immedJob !=null) {
         jobPage        = immedJob.getJobPage();
       }

       if(((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).isGenerating())
       {
         // Impact procedure is still running
         return true;
       }

       //Check for running job execution thread
       if(jobPage!=null)
       {
         if(jobPage.getExecutionThread())
         return true;
       }

    //All threads checked are not running
    return false;
  }


  // Public Accessors

  public boolean isPlanMan()
  {
    return m_planMan;
  }

  /**
   * The panel has a fixed size of 760 by 570.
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

  public VxxTargetCredentials getSourceCred() {
    return m_sourceCred;
  }

  public void setSourceCred(VxxTargetCredentials cred) {
    this.m_sourceCred=cred;
  }

  public VboDBServer getWizVboServer()
  {
    return m_vboServer;
  }

  public void setVbozDest(VbozDestination dest)  {
    this.m_vbDest=dest;
  }

  public VtozDestination getVtozDest()
  {
    return m_vtDest;
  }

  public void setVtozDest(VtozDestination dest){
    this.m_vtDest=dest;
  }

  /**
   * Returns -1 when there is no backend plan or when reading its id throws, and in the second case
   * the exception is traced.
   */
  public int getPlanId() {
    int planId = -1;
    if (m_planBackEnd != null) {
      try {
        planId = m_planBackEnd.getPlanId();
      } catch (Exception e) {
        VxxtTRACE.stackTrace(e);
      }
    }
    return planId;
  }

  /**
   * Clears the wizard's must-finish flag, while disableFinish sets it again.
   */
  public void enableFinish() {
    Wizard wiz = (Wizard)this.wizard;
    wiz.setMustFinish(false);
  }

  public void disableFinish() {
    Wizard wiz = (Wizard)this.wizard;
    wiz.setMustFinish(true);
  }

  public BufferedFrame getWizFrame() {
    return this;
  }

  public void setHistoryId(int id) {
     m_historyId = id;
  }

  public VbozDestination getVbozDest() {
     return m_vbDest;
  }

  /**
   * Gives each page class its one-based page number in the title, for example the impact script
   * page becomes page 9 of 10. The job page uses TotalPages as its number, so it shows 10 of 10.
   */
  public void displayTitle(VtzBaseWizardPage page) {
     if ( page instanceof VtzoImpactScriptWizardPage) {
          setTitle( getMessageBundle().getMessage("3001",false) +
          getMessageBundle().getMessage("0007",false) +
          getMessageBundle().getMessage("6006",false) +
          getMessageBundle().getMessage("0006",false) + "9" +
          getMessageBundle().getMessage("0008",false) + TotalPages);
     } else if ( page instanceof VtzoDestinationDbWizardPage)   {
       setTitle( getMessageBundle().getMessage("3001",false) +
              getMessageBundle().getMessage("0007",false) +
              getMessageBundle().getMessage("6001",false) +
              getMessageBundle().getMessage("0006",false) + "6" +
              getMessageBundle().getMessage("0008",false) + TotalPages);
     } else if ( page instanceof VtzoSchemaMapQWizardPage )   {
       setTitle( getMessageBundle().getMessage("3001",false) +
              getMessageBundle().getMessage("0007",false) +
              getMessageBundle().getMessage("6003",false) +
              getMessageBundle().getMessage("0006",false) + "7" +
              getMessageBundle().getMessage("0008",false) + TotalPages);
     }  else if ( page instanceof VtzoSchemaMapWizardPage)  {
       setTitle( getMessageBundle().getMessage("3001",false) +
              getMessageBundle().getMessage("0007",false) +
              getMessageBundle().getMessage("6004",false) +
              getMessageBundle().getMessage("0006",false) + "8" +
              getMessageBundle().getMessage("0008",false) + TotalPages);
     }   else if ( page instanceof VtzoJobWizardPage )  {
       setTitle( getMessageBundle().getMessage("3001",false) +
              getMessageBundle().getMessage("0007",false) +
              getMessageBundle().getMessage("3013",false) +
              getMessageBundle().getMessage("0006",false) + TotalPages +
              getMessageBundle().getMessage("0008",false) + TotalPages);
     }  else if ( page instanceof VtzaShuttlePage )  {
       setTitle( getMessageBundle().getMessage("3001",false) +
              getMessageBundle().getMessage("0007",false) +
              getMessageBundle().getMessage("9245",false) +
              getMessageBundle().getMessage("0006",false) + "3" +
              getMessageBundle().getMessage("0008",false) + TotalPages);
     }   else {
      // Not one of our pages.  Leave title alone,
    }
  }

    /**
     * Always returns null.
     */
    public WizardDialog getWizardDialog() {
      return null;
    }

    public void setExecMode(int mode) {
      m_execMode = mode;
    }

    public int getExecMode() {
      return m_execMode;
    }

    /**
     * The schema map page stays in the page list, and these two methods only toggle its
     * visibility.
     */
    public void createSchemaMapWizardPage() { ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).setVisible(true); }

    public void removeSchemaMapWizardPage() { ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).setVisible(false); }

    public String getApplicationName() {
      return getMessageBundle().getMessage("3001",false);
    }

    public String getApplicationBaseName() {
      return getMessageBundle().getMessage("1062",false);
    }

    /**
     * Returns true only when moving forward from the schema map page. Moving forward from the
     * question page lets that page decide whether the map page is shown, and still returns false.
     */
    public boolean handleSpecialCases(VtzBaseWizardPage page, boolean next) {

      if (page instanceof VtzoSchemaMapWizardPage && next) {
        // Going forward from the schema map page is handled here
        return true;
      }

      if (page instanceof VtzoSchemaMapQWizardPage && next) {
        // Let the question page decide whether to show the schema map page
        ((VtzoSchemaMapQWizardPage)page).displaySchemaMapWizardPage();
      }

      return false;
    }



    /**
     * Returns the plan name, prefixed with "Alter_" if it starts with the default plan prefix.
     */
    public String getWizPlanName(  ) {
      // The name is read from the repository for the current plan id, and a name that starts with
      // VtzApp.PLAN_PREFIX gets "Alter_" in front, so a default name P becomes "Alter_P".
      String DEFAULT_PLAN_PREFIX = VtzApp.PLAN_PREFIX;
      String plan_name = VtozPlan.getPlanName(this.getRepositorySession(), this.getPlanId());
      String updated_plan_name = plan_name;

      if (plan_name.startsWith(DEFAULT_PLAN_PREFIX)) {
         updated_plan_name =  "Alter_" + plan_name;
      }
      return updated_plan_name;
    }


    /** Renames a plan that still has the default name and saves it; exits the application on failure. **/

    public void updatePlan( )  {
      // Only plans whose stored name still starts with the default prefix are renamed and saved,
      // and any other plan is left unchanged.
      String DEFAULT_PLAN_PREFIX = VtzApp.PLAN_PREFIX;
      String plan_name = VtozPlan.getPlanName(this.getRepositorySession(), this.getPlanId());
      boolean isDefaultName = plan_name.startsWith(DEFAULT_PLAN_PREFIX);

      if (isDefaultName) {
        String message = "";
        boolean insuficientInitException = false;
        boolean vboError = false;
        // Kept as the error text when the exception is VboInsufficientInitException, since that
        // exception supplies no reason.
        String typeError = "VboInsufficientInitException";  // Default error text for the insufficient init case

        try {
          // getWizPlanName re-reads the stored name and prefixes it, so the backend plan takes the
          // "Alter_" name before the front-end plan is written with updateDataSource(true).
          this.m_planBackEnd.setObjectName(getWizPlanName());
          this.getVtozPlan().updateDataSource(true);
        } catch (VboInsufficientInitException ine) {
          insuficientInitException = true;
        } catch (VboValidateException ve)   {
          vboError = true;
          typeError = ve.reason;
        } catch (VboDataSourceUpdateException de) {
          vboError = true;
          typeError = de.reason;
        }

        if (insuficientInitException) {
          // Insufficient initialisation exits with code 2 and message 0026 followed by the
          // exception name, while validation or update failures exit with code 1 and show only the
          // exception's reason.
          getVtzApp().exitApp(2, true, getMessageBundle().getMessage("0026",false) + typeError);
        } else if (vboError) {
          getVtzApp().exitApp(1, true, typeError); // No prefix
        }
      }

    }

  /**
   * Queries the repository on every call, and does not cache the name.
   */
  public String getPlanName() {
    return VtozPlan.getPlanName(this.getRepositorySession(), this.getPlanId());
  }

  // Integrated App Interface Methods

    public int getSPlanId() {
      // These integrated-app methods delegate to the wizard's own accessors and sessions.
      return this.getPlanId();
    }

    public VdbIDLSession getSReposSession() {
      return this.getRepositorySession();
    }

    public VdbIDLSession getSSourceSession(){
      return m_sourceSession;
    }

    public VboDBServer getSVboServer() {
      return this.getWizVboServer();
    }

    /**
     * Matches the image id that createWizard uses for the frame icon.
     */
    public String getApplicationIconImageName() {
      return "1600";
    }

    public String getApplicationLargeIconImageName() {
      return "1813";
    }

    public int getApplicationID() {
      return 2;
    }


      /**
       * Always returns null, whatever key is given.
       */
      private VbozDestination getBackendDestinationObj(int key) {
        return null;
      }

    /**
     * Version updates are received but not acted on.
     */
    public void versionUpdated(VtzVersionUpdateEvent vevent, int AppletMajorVer, int AppletMinorVer, int EmVer) {
    }
}
