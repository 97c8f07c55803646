/*
 * Runs the explorer window: init opens a repository session through VtzApp, installs either a
 * multi-view workspace or a single database component, and start destroys the window when
 * credentials or the session are missing. showApp and showComparisonViewer either bring an
 * existing plan or comparison window to the front or create, place and register a new one in a
 * static table shared by every explorer instance. The window's tool bar, menu bar and command
 * adapter are swapped in from whichever view is passed to setActiveView. The isUserAllowed*
 * methods turn submitter ownership into access flags.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.FrameworkMenuBar;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.OEMContext;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbApp;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzb.VtzbProgressPage;
import oracle.sysman.vtz.vtzc.VtzcCompareApp;
import oracle.sysman.vtz.vtzp.VtzpPlanMan;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VtziExplorerApp class invokes Explorer Workspace or Application Interface
 * Explorer Application 
 */
public class VtziExplorerApp extends VTADbApp implements VtzApplication, ComponentListener
{

  
  /**
   * The view whose tool bar, menu bar and command adapter are currently installed; it changes only
   * through setActiveView.
   */
  private VtziExplorerView       m_vtziExplorerViewActive   = null;

  /**
   * Created in init only when multiple views are shown; otherwise m_explorerComponent is created
   * instead, and the other field stays null.
   */
  private VtziExplorerWorkspace  m_explorerWS               = null;

  private VtziDbComponent        m_explorerComponent        = null;

  private static MessageBundle   m_msgBundle                = null;
  /**
   * The static fields at 60 and 62 are declared without initializers, so the tables assigned here
   * are not overwritten when those declarations are reached.
   */
  static
  {
    m_msgBundle = MessageBundle.getMessageBundle("Vtz");

    // Hashtable is synchronized and rejects null keys and values, so every register, find and
    // remove call below throws NullPointerException on a null key or app.
    openAppList = new Hashtable(20);

    m_runningCaptureList = new Hashtable(20);
  }

  
  /**
   * Open plan and comparison windows, keyed by sourceType.sourceID.targetType.targetID as built in
   * showApp and showComparisonViewer.
   */
  private static Hashtable       openAppList;

  /**
   * Progress pages of running captures, keyed by whatever string the caller passes;
   * findRunningCapture returns null for an unknown key.
   */
  private static Hashtable       m_runningCaptureList;

  private VtzApp           m_vtzApp             = null;

  /**
   * Holds a LaunchContext only when it carries credentials; see setLaunchContext.
   */
  private Object                 m_launchContext = null;

  /**
   * Returns the instance of VtzApp
   *
   * @return VtzApp
   */
  public VtzApp getVtzApp() { return m_vtzApp; }//End   getVtzApp()

  /**
   * Static, so all explorer instances share one position; it is refreshed in init and
   * componentMoved, and new windows open 100 pixels right and 75 down from it.
   */
  private static Point           m_explorerLocation            = new Point(0, 0);

  private VdbIDLSession          m_repositorySession           = null;
  
  //Access Permission constants between Explorer and Plan app/Plan Comparison App
  
  public static int CREATE_PLAN_ACCESS                         = 0x0001;
  
  public static int CREATE_BASELINE_ACCESS                     = 0x0002;
  
  public static int CREATE_COMPARISON_ACCESS                   = 0x0004;
  
  public static int CREATE_CHANGEREQ_ACCESS                    = 0x0008;
  
  public static int CREATE_DESTINATION_ACCESS                  = 0x0010;
  
  public static int DELETE_PLAN_ACCESS                         = 0x0020;
  
  public static int DELETE_BASELINE_ACCESS                     = 0x0040;
  
  public static int DELETE_COMPARISON_ACCESS                   = 0x0080;
  
  public static int DELETE_CHANGEREQ_ACCESS                    = 0x0100;
  
  public static int DELETE_DESTINATION_ACCESS                  = 0x0400;
  
  public static int GENERATE_PLAN_SCRIPT_ACCESS                = 0x0800;
  
  public static int GENERATE_BASELINE_SCRIPT_ACCESS            = 0x1000;
  
  /**
   * Returned by isUserAllowedToUpdatePlan when the submitter owns the plan but the plan version is
   * not the current one.
   */
  public static int EXECUTE_ACCESS                             = 0x2000;
  
  public static int EDIT_PLAN_ACCESS                           = 0x4000;
  
  public static int FULL_ACCESS                                = 0x8000;
  
  /**
   * A bit of its own rather than zero, so a result equal to NO_ACCESS has none of the other flags
   * set.
   */
  public static int NO_ACCESS                                  = 0x10000;
  
  /**
   * Stays null when init returns early or the repository gives no credentials; in both cases no
   * view is added and start destroys the window.
   */
  private VxxTargetCredentials m_repoVxxCredsConsole = null;
  
  
  
 
  
  /**
   * Init method
   */
  public void init()
  {
    // The finally block hides the splash screen even when init returns early or throws.
    try 
    {
      super.init();
      
      setFrameSize(800, 600);
      // Registering this listener is what keeps m_explorerLocation current through componentMoved.
      getFrame().addComponentListener(this);      
      
      // Uses the same image key as getApplicationIconImageName; the frame keeps its default icon
      // if the bundle has no such image.
      Image img = (new ImageBundle("Vtz")).getImage("2010");
      if (img != null)
        getFrame().setIconImage(img);
      
      m_explorerLocation = getFrame().getLocation();
      
      m_vtzApp = new VtzApp();
      
      m_repositorySession = m_vtzApp.init(this);
      
      // At this point m_repoVxxCredsConsole is still null, so returning here leaves no view and
      // makes start destroy the window.
      if(VtzApp.getEMClient()== null || m_repositorySession== null)
        return ;
      
      m_repoVxxCredsConsole = m_vtzApp.getRepositoryCredentials();
     
      if (m_repoVxxCredsConsole != null)
      {
        // The OCM repository is initialized before the OEM context is read, since that context
        // supplies the launch credentials.
        m_vtzApp.initializeOCMRepository(m_repoVxxCredsConsole);
        OEMContext oemContext = m_vtzApp.getOEMContext();
        if(oemContext != null)
        {
          LaunchContext launchCtx = new LaunchContext();
          // setLaunchContext keeps this context only if this credential is non-null.
          launchCtx.credentials  = oemContext.getOEMCredential(); 
          setLaunchContext(launchCtx);
        }
      }
      
        VxxtTRACE.out("VtzApp.isShowMultipleViews()"+"=> "+VtzApp.isShowMultipleViews());
        
        if(m_repoVxxCredsConsole != null)
        {
          if (VtzApp.isShowMultipleViews())
          {
            m_explorerWS = new VtziExplorerWorkspace(this);
            addApplicationComponent(m_explorerWS);
          }
          else
          {
            m_explorerComponent = new VtziDbComponent(this, this);
            addApplicationComponent(m_explorerComponent);
          }
          
          // getApplicationName reads the base name from the bundle on each call, so the domain
          // user is appended to the base name, not to an earlier title.
          setApplicationName(getApplicationName() + " "
              + m_vtzApp.getDomainUserPlusDomainName());
        }
    
    } finally 
    { 
      VtzApp.hideSplashScreen(); 
    }  
   
  }//End   init()
  
   public void setApplicationName(String appname)
  {
    super.setApplicationName(appname);
  }//End   setApplicationName()
  
  public void initMenuBar()
  {
    super.initMenuBar();
  }//End  initMenuBar()

  protected void initCommandAdapter()
  {
    super.initCommandAdapter();
  }//End   initCommandAdapter()
  
  
  public FrameworkMenuBar getMenuBarEx()
  {
    return menuBar;
  }//End   getMenuBarEx()
  
  public ToolBar getToolBar()
  {
    return toolBar;
  }//End   getToolBar()

  public void initToolBar()
  {
    // No tool bar exists until setActiveView installs one from a view.
    toolBar = null;
  }//End   initToolBar()

  
  public CommandAdapter getCommandAdapter()
  {
    return m_adapter;
  }//End   getCommandAdapter()

  /**
   * Returns instance of Active view ie either Database component or explorer Workspace
   *
   * @return VtziExplorerView
   */
  public VtziExplorerView getActiveView()
  {
    return m_vtziExplorerViewActive;
  }


  /**
   * Set the view component
   *
   * @param view An instance of VtziExplorerView
   */
  public synchronized void setActiveView(VtziExplorerView view)
  {
    // The view and its tool bar must be non-null; the old menu bar is removed and the old tool bar
    // only hidden before the new ones are fetched and shown.
    m_vtziExplorerViewActive = view;
    
    titleArea.remove(menuBar);
    
    if (toolBar != null)
      toolBar.setVisible(false);
    
    toolBar = m_vtziExplorerViewActive.getToolBarView();
    
    m_adapter = m_vtziExplorerViewActive.getCommandAdapterView();
    
    menuBar = m_vtziExplorerViewActive.getMenuBarView();
    
    toolBar.setVisible(true);
    toolBarContainer.validate();
    
    titleArea.addCenter(menuBar);
    titleArea.validate();
  }
  
  public void exitApplication()
  {
    super.destroy();
  }//End  exitApplication()
  
  public Frame getApplicationFrame()
  {
    // Throws ClassCastException if the parent is not a Frame.
    return (Frame)getParent();
  }

  public Dialog getApplicationDialog()
  {
    return null;
  }

  public String getApplicationName()
  {
    return m_msgBundle.getMessage("10001",
        false);
  }//End  getApplicationName()

  public String getApplicationBaseName()
  {
    return m_msgBundle.getMessage("10000",
        false);
  }//End  getApplicationBaseName()

  public ImageLoader getImageLoader()
  {
    return this;
  }//End   getImageLoader()

  public String getApplicationIconImageName()
  {
    return "2010";
  }//End   getApplicationIconImageName()

  public String getApplicationLargeIconImageName()
  {
    return "2011";
  }//End   getApplicationLargeIconImageName()

  public int getApplicationID()
  {
    return 0;
  }//End   getApplicationID()

  public static VtzbProgressPage findRunningCapture(String key)
  {
    return (VtzbProgressPage)m_runningCaptureList.get(key);
  }//End  findRunningCapture()
  
  public static void saveRunningCapture(String key, VtzbProgressPage app)
  {
    m_runningCaptureList.put(key, app);
  }//End   saveRunningCapture()
  
  public static void removeRunningCapture(String key)
  {
    m_runningCaptureList.remove(key);
  }//End  removeRunningCapture()
  
  public static VTADbApp findApp(String key)
  {
    return (VTADbApp)openAppList.get(key);
  }//End   findApp(key)

  /**
   * Matches the part of each key after its first dot, e.g. key "PLAN.42.DB.7" matches pidEntry
   * "42.DB.7"; Hashtable enumeration order is unspecified, so with several matches any one may be
   * returned.
   */
  public static VTADbApp isAppOpen(String pidEntry)
  {
  
    Enumeration keysEnum  = null; 
    String      appKey    = ""; 
    
    //check whether plan app is open
    keysEnum = openAppList.keys();

    while (keysEnum.hasMoreElements())
    {
      appKey = (String)keysEnum.nextElement();
      
      int index = appKey.indexOf('.');
      
      if (index != -1 && appKey.substring(index+1).equals(pidEntry))
      {
        return findApp(appKey);
      }    
    }//End  while 
    
    return null;
    
  }//End   isAppOpen(key)
  
  /**
   * Saves the app under the given key.
   */
  public static void saveApp(String key, VTADbApp app)
  {
    openAppList.put(key, app);
  }//End saveApp()
  
  public static void removeApp(String key)
  {
    openAppList.remove(key);
  }//End removeApp()
 
  public void setLaunchContext(Object context)
  {
  
    // The argument must be a non-null LaunchContext; a context without credentials is ignored and
    // the previous one is kept.
    if (((LaunchContext)context).credentials != null)
    {
      m_launchContext = context;
    }
  }
  
  //returns the saved launch context, or the inherited one
  public Object getLaunchContext()
  { 
    // Falls back to the inherited context, and turns any exception from it into null.
    if (m_launchContext != null)
    {
      return m_launchContext;
    }
    else
    {
      try
      {
          return super.getLaunchContext();
      }
      catch (Exception e)
      {
        return null;
      }
    }
  }//End getLaunchContext()

  public void showApp(String sourceType, String sourceID, String targetType_backComp,
    String targetID_backComp, int baseBackComp, VdbIDLSession session)
  {

    VTADbApp       Application        = null;

    VtzpPlanMan    newPlanMan         = null;
    
    // Same key layout as showComparisonViewer, e.g. "A.1.B.2", so a plan window and a comparison
    // window with the same four values share one table entry.
    String key = sourceType + "." + sourceID  + "." + targetType_backComp
    + "." + targetID_backComp;
    
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

    Application = findApp(key);

    // A registered app whose frame is null is treated as closed, and a new window replaces its
    // entry.
    if (Application != null && Application.getFrame() != null)
    {
      Application.requestFocus();
      Application.getFrame().toFront();
    }
    else
    {
        // The new window is initialized, placed relative to the explorer and started before it is
        // registered, so findApp cannot return it half-built.
        newPlanMan = new VtzpPlanMan(sourceType, sourceID, targetType_backComp,
            targetID_backComp, baseBackComp, session, this );
        newPlanMan.init();
        newPlanMan.getFrame().setLocation(m_explorerLocation.x + 100,
          m_explorerLocation.y + 75);
        newPlanMan.start();
        saveApp(key, newPlanMan);
    }
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
  }//End   showApp()

  public void showComparisonViewer(String sourceType, String sourceId, 
                                   String targetType, String targetId, boolean readFromRepository)
  {
    VtzcCompareApp    newComparisonApp = null;

    VTADbApp              existingApp      = null;

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

    String     key      = sourceType + "." + sourceId + "." + targetType 
                          + "." + targetId;
    
    existingApp = findApp(key);

    if (existingApp == null || existingApp.getFrame() == null)
    {

      newComparisonApp = new VtzcCompareApp(sourceType, sourceId, targetType, targetId);  
      newComparisonApp.init();
      newComparisonApp.getFrame().setLocation(m_explorerLocation.x + 100,
          m_explorerLocation.y + 75);

      newComparisonApp.start();
      // To display the saved comparison results when the comparison app is opened
      newComparisonApp.getVtzcDbComponent().showSavedComparisonResults(readFromRepository);
      
      saveApp(key, newComparisonApp);
    }
    else
    {
      existingApp.requestFocus();
      existingApp.getFrame().toFront();
    }
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
  }//End showComparisonViewer()
 
  /**
   * Moves the app saved under oldkey so that it is saved under newkey.
   * @param oldkey
   * @param newkey
   */
  public static void replaceApp(String oldkey, String newkey)
  {    
    // Without this early return, equal keys would save the app and then immediately remove it
    // under the same key.
    if(oldkey.equals(newkey))
      return;
  
    VTADbApp app = findApp(oldkey);
    
    if(app != null)
    {
      saveApp(newkey, app);
    }
    
    // Runs even when nothing was saved under oldkey, so the old entry is always gone afterwards.
    removeApp(oldkey);
    
  }//End replaceApp()
  
  public static boolean isUserAllowedToUpdateObject(String submitter)
  {
    // Ownership is an exact, case-sensitive match with the current domain user; a null submitter
    // yields false.
    if (VtzApp.getDomainUser().equals(submitter))
      return true;
    
    return false;
    
  }//End  isUserAllowedToUpdateObject()
  
  
  
  public static int isUserAllowedToUpdateComparison(String submitter)
  {
    // Yields only FULL_ACCESS or NO_ACCESS, never a combination of flags.
    if(isUserAllowedToUpdateObject(submitter))
      return FULL_ACCESS;

    return NO_ACCESS;

  }//End  isUserAllowedToUpdateComparison()
  
  public static int isUserAllowedToUpdateBaseline(String submitter)
  {
    // Baselines follow the same ownership rule as comparisons.
    return isUserAllowedToUpdateComparison(submitter);
  }//End  isUserAllowedToUpdateBaseline()
  
  
  public static int isUserAllowedToUpdatePlan(String submitter, int planver , int currentplanversion)
  {
    // Owner with planver equal to the current version gets FULL_ACCESS; owner with another
    // version, e.g. 3 versus 5, gets EXECUTE_ACCESS; anyone else gets NO_ACCESS whatever the
    // versions.
    if(isUserAllowedToUpdateObject(submitter) && planver== currentplanversion )
      return FULL_ACCESS;
    else if(isUserAllowedToUpdateObject(submitter) && (planver!= currentplanversion ) )
      return EXECUTE_ACCESS;

    return NO_ACCESS;
  }//End  isUserAllowedToUpdatePlan()
  
  
  //////////////////////////////////////////////////////////////////////////////
  //                                                                          //
  //                       ComponentListener interface                        //
  //                                                                          //
  //////////////////////////////////////////////////////////////////////////////
  /**
   * Invoked when the component has been made invisible.
   */
  public void componentHidden(ComponentEvent e)
  {
    // nothing
  }//End   componentHidden()

  /**
   * Invoked when the component's position changes.
   */
  public void componentMoved(ComponentEvent e)
  {
    // Fires on each frame move, so later windows open near the explorer's current position.
    m_explorerLocation = getFrame().getLocation();
  }//End   componentMoved()

  /**
   * Invoked when the component's size changes.
   */
  public void componentResized(ComponentEvent e)
  {
    // nothing
  }//End   componentResized()

  /**
   * Invoked when the component has been made visible.
   */
  public void componentShown(ComponentEvent e)
  {
    // nothing
  }//End   componentShown()
  
  

  public void closeRepositorySession()
  {
   
    // Closes the session that init obtained from VtzApp.
    m_vtzApp.closeSession(m_repositorySession);
  }

  public void refreshTree(VtoAdminObjectEvent events )
  { 
    // Ignores the events and refreshes the single-component tree, which exists only when multiple
    // views are off.
    m_explorerComponent.getTree().refreshTree(null);
  }

  public void start()
  {
    super.start();
    
    // Runs after super.start, so a window whose init found no credentials or session is started
    // and then destroyed.
    if (m_repoVxxCredsConsole == null ||  m_repositorySession  == null )          
    {
      super.destroy();          
    }
  }
  
  public WebApplication getWebApp()
  {
    return this;
  }
  public String getDisplayName(){
    return getApplicationName();
  }
  
}
