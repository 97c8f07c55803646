package oracle.sysman.vtz;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.EventObject;

import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vtx.VtxVtaIconInitializer;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This wizard class is used for setting up the environment for the application
 */
public class VtzBaseWizard2
  extends Wizard
  implements ImageLoader, Runnable, VTAApp, VtzApplication, WizardListener, WindowListener
{
  private VboDBServer m_VboDBServer = null;
  private VdbIDLSession m_VdbIDLSession = null;
  private VxxTargetCredentials m_VxxRepositoryCred = null;
  protected WizardDialog m_WizardDialog = null;
  protected VtoWizardFrame m_Frame = null;
  private boolean m_bLogonDone = false;
  private MediaTracker m_MediaTracker = null;
  static int m_nWidth = 640;
  static int m_nHeight = 480;
  private ImageBundle m_vtzImageBundle = null;
  private static MessageBundle m_vtzMsgBundle = null;
  private Font m_Font = null;
  private boolean m_bNoConsoleAlertDone = false;
  private boolean m_bDatabasePageModified = false;
  private Thread m_threadBaseWizard = null;
  private VtzApp m_vtzApp = null;
  private VtoApp m_vtoApp = null;
  private boolean m_launchedStandalone = false;
  private Object m_launchContext = null;

  /**
   * Creates the wizard with its own frame and dialog and runs the dialog
   *
   * @param nWidth is the width of the wizard
   * @param nHeight is the height of the wizard
   */
  public VtzBaseWizard2(int nWidth, int nHeight)
  {
    // Runs before any bundle or frame is built. Width and height go into static fields, so every
    // instance shares the size of the most recent one.
    VtzApp.preloadPushButtonPainter();
    m_nWidth = nWidth;
    m_nHeight = nHeight;
    m_vtzImageBundle = new ImageBundle(this, "Vtz");
    m_vtzMsgBundle = new MessageBundle("Vtz");

    try
    {
      Create(); //Exit if Client login Fails

      // Create() returns early without a client, so this second check is what keeps the loader
      // thread from starting with a null m_MediaTracker.
      if (m_vtzApp.getEMClient() == null)
      {
        // Can't run without a valid client.
        return;
      }

      if(m_threadBaseWizard == null)
      {
        m_threadBaseWizard = new Thread((Runnable)this);
        m_threadBaseWizard.start();
      }

      // run() clears m_threadBaseWizard when it finishes, so if image loading is already done the
      // else branch still shows the dialog.
      Thread threadLoader = m_threadBaseWizard;
      if(threadLoader != null)
        {
          synchronized(threadLoader)
          {
            // The dialog is modal here: the constructor only returns after the wizard is closed,
            // and the dialog and frame are disposed if it returns false.
            runWizardDialog();
          }      
        }
      else
        {
          runWizardDialog();
        }
    }
    catch (VdbLostConnectionException lostConnEx)
    {
      // Both failures end the application with the same message; the stack trace is written only
      // after exitApp returns.
      m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0027", false));
      VxxtTRACE.stackTrace(lostConnEx);
      return;
    }
    catch (MalformedURLException murlEx)
    {
      m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0027", false));
      VxxtTRACE.stackTrace(murlEx);
      return;
    }
  }

  public VtzBaseWizard2(int nWidth, int nHeight, VtoWizardFrame vtoFrame, boolean launchStandalone)
  {
    m_launchedStandalone = launchStandalone;
    VtzApp.preloadPushButtonPainter();
    m_nWidth = nWidth;
    m_nHeight = nHeight;
    m_vtzImageBundle = new ImageBundle(this, "Vtz");
    m_vtzMsgBundle = new MessageBundle("Vtz");

    try
    {
      Create(vtoFrame); //Exit if Client login Fails

      if (m_vtzApp.getEMClient() == null)
      {
        // Can't run without a valid client.
        return;
      }
      
      if(m_threadBaseWizard == null)
      {
        m_threadBaseWizard = new Thread((Runnable)this);
        m_threadBaseWizard.start();
      }

      // These constructors never show a dialog. The caller's frame hosts the wizard and only the
      // image loader is started.
      Thread threadLoader = m_threadBaseWizard;
      if(threadLoader != null)
        {
          // Only acquires and releases the loader thread's monitor
          synchronized(threadLoader)
          {
          }      
        }
    }
    catch (VdbLostConnectionException lostConnEx)
    {
      m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0027", false));
      VxxtTRACE.stackTrace(lostConnEx);
      return;
    }
    catch (MalformedURLException murlEx)
    {
      m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0027", false));
      VxxtTRACE.stackTrace(murlEx);
      return;
    }
  }

  public VtzBaseWizard2(int nWidth, int nHeight, VtoWizardFrame vtoFrame, boolean launchStandalone,
                        LaunchContext context)
  {
    // Must come first and must be a LaunchContext. A context without credentials leaves
    // m_launchContext unchanged.
    setLaunchContext(context);
    m_launchedStandalone = launchStandalone;
    VtzApp.preloadPushButtonPainter();
    m_nWidth = nWidth;
    m_nHeight = nHeight;
    m_vtzImageBundle = new ImageBundle(this, "Vtz");
    m_vtzMsgBundle = new MessageBundle("Vtz");

    try
    {
      Create(vtoFrame); //Exit if Client login Fails

      if (m_vtzApp.getEMClient() == null)
      {
        // Can't run without a valid client.
        return;
      }
      
      if(m_threadBaseWizard == null)
      {
        m_threadBaseWizard = new Thread((Runnable)this);
        m_threadBaseWizard.start();
      }

      Thread threadLoader = m_threadBaseWizard;
      if(threadLoader != null)
        {
          // Only acquires and releases the loader thread's monitor
          synchronized(threadLoader)
          {
          }      
        }
    }
    catch (VdbLostConnectionException lostConnEx)
    {
      m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0027", false));
      VxxtTRACE.stackTrace(lostConnEx);
      return;
    }
    catch (MalformedURLException murlEx)
    {
      m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0027", false));
      VxxtTRACE.stackTrace(murlEx);
      return;
    }
  }

  /**
   * Return the message bundle of this wizard
   *
   * @return the message bundle
   */
  public static MessageBundle getMessageBundle()
  {
    if (m_vtzMsgBundle == null)
      m_vtzMsgBundle = new MessageBundle("Vtz");
    return m_vtzMsgBundle;
  }

  public VtzApp getVtzApp()
  {
    return m_vtzApp;
  }

  /**
   * Initialize the wizard using the given frame
   */
  public void Create(VtoWizardFrame m_Frame)
    throws MalformedURLException, VdbLostConnectionException
  {
    this.m_Frame = m_Frame;
    initializeVtzApp();

    if (m_vtzApp.getEMClient() == null)
    {
      return;
    }

    m_MediaTracker = new MediaTracker(this);
    m_Font = new Font("Times", Font.BOLD, 16);

    // Registers the wizard as its own listener so each wizard event is forwarded to the page it
    // concerns.
    this.addWizardListener(this);

    // Default font for the supplied frame's components; the banner uses m_Font instead.
    Font appyFont = new Font("sansserif", Font.PLAIN, 12);
    m_Frame.setFont(appyFont);
  }

  /**
   * Creates the wizard with the current width and height
   *
   * @param sName is not used
   */
  public VtzBaseWizard2(String sName)
  {
    // Uses the static size left by the last instance, or 640x480 if none was created.
    this(m_nWidth, m_nHeight);
  }

  /**
   * Method to reutrn the font of the banner message
   *
   * @returns the font of the banner message
   */
  public Font getBannerFont()
  {
    return m_Font;
  }

  /**
   * Show the dialog centered on the screen
   */
  public void showCenter()
  {
    // Take the center of the window
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    int nBigWidth = dim.width;
    int nBigHeight = dim.height;
    int nCSmallWidth = m_nWidth;
    int nCSmallHeight = m_nHeight;
    // Centers the window, e.g. a 1024x768 screen and a 640x480 wizard give x = 512 - 320 = 192 and
    // y = 384 - 240 = 144.
    int nX = (nBigWidth / 2) - (nCSmallWidth / 2);
    int nY = (nBigHeight / 2) - (nCSmallHeight / 2);

    if(m_WizardDialog != null)
      m_WizardDialog.setBounds(nX, nY, nCSmallWidth, nCSmallHeight);
    else 
      m_Frame.setBounds(nX, nY, nCSmallWidth, nCSmallHeight);
  }

  /**
   * Method to return a MediaTracker
   *
   * @return media tracker
   */
  public MediaTracker getMediaTracker()
  {
    return m_MediaTracker;
  }


  public ImageBundle getImageBundle()
  {
    return m_vtzImageBundle;
  }

  public WizardDialog getWizardDialog()
  {
    return m_WizardDialog;
  }

  protected String getInputBaselineName()
  {
    return "";
  }

  /**
   * Select a particular page
   *
   * @param page is the page to select
   * @param bValidate is passed on to the base wizard
   */
  public void selectPage(WizardPage page, boolean bValidate)
  {
    super.selectPage(page, bValidate);
  }

  /**
   * Select next page
   */
  public void doNext()
  {
    super.doNext();
  }
  
  /**
   * selct previous page
   */
  public void doPrevious()
  {
    // The selected page must be a VtzBaseWizardPage2 and is told before the base wizard moves
    // back.
    VtzBaseWizardPage2 Page = (VtzBaseWizardPage2) getSelectedPage();
    Page.onPreviousPage();
    super.doPrevious();
  }

  /**
   * Return the state of the server page modifed
   *
   * @return the state of the server page modified
   */
  public boolean getDatabasePageModified()
  {
    return m_bDatabasePageModified;
  }

  /**
   * Sets the state of the server page modifed
   *
   * @param dbSvrModified is the state of the server page modified
   */
  public void setDatabasePageModified(boolean dbSvrModified)
  {
    m_bDatabasePageModified = dbSvrModified;
  }

  /**
   * Return the frame
   *
   * @return the wizard frame
   */
  public BufferedFrame getFrame()
  {
    return m_Frame;
  }

  /**
   * Method to return the width of the wizard
   *
   * @return the width of the wizard
   */
  public int getWidth()
  {
    return m_nWidth;
  }
  /**
   * method to return the height of the wizard
   *
   * @return the height of the wizard
   */
  public int getHeight()
  {
    return m_nHeight;
  }

  /**
   * Method to be run in a seperate thread
   */
  public void run()
  {
    // Waits for the images registered under ID 1, loads the tree icons, then hides the splash
    // screen.
    try
    {
      VxxtTRACE.out("Loading Images");
      // Wait for the images to completely load.
      m_MediaTracker.waitForID(1);
      VtxVtaIconInitializer.staticLoadTreeIcons(this);
      VxxtTRACE.out("Images Loaded");
      VtzApp.hideSplashScreen();      
    }
    catch(InterruptedException ex) 
    {

    }
    m_threadBaseWizard = null;
  }
  
  /**
   * Initialize the wizard with a new frame and a wizard dialog
   */
  public void Create()
    throws MalformedURLException, VdbLostConnectionException
  {
    m_Frame = new VtoWizardFrame();
    initializeVtzApp();

    if (m_vtzApp.getEMClient() == null)
    {
      return;
    }

    m_MediaTracker = new MediaTracker(this);
    m_Font = new Font("Times", Font.BOLD, 16);

    // Only this path creates a WizardDialog. With a supplied frame m_WizardDialog stays null,
    // which is why showCenter, setTitle and disposeWizard fall back to m_Frame.
    m_WizardDialog = new WizardDialog(this, m_Frame);
    m_WizardDialog.setPreferredSize(getWidth(), getHeight());
    // Closing the dialog window goes through windowClosing and doCancel, so the user is asked
    // before exiting.
    m_WizardDialog.addWindowListener(this);

    this.addWizardListener(this);
  }

  private void initializeVtzApp()
  {
    m_vtzApp = new VtzApp();
    m_VdbIDLSession = m_vtzApp.init(this);
  }

  public void CreateEx()
    throws MalformedURLException, VdbLostConnectionException
  {
  }

  /**
   * Run the wizard dialog.  Dialog and frame are disposed if the dialog returns false
   */
  private void runWizardDialog()
  {
    showCenter();
    
    if (m_WizardDialog.runDialog() == false)
    {
      m_WizardDialog.dispose();
      m_Frame.dispose();
    }
  }

  /**
   *  Fetch all the services
   * @returns the services
   */
  public Target[] getDBServices()
  {
    return VtzApp.getServices();
  }

  /**
   * The log on to the server was successful
   *
   * @return true if the logon was successful
   */
  public boolean  logonCallback()
  {
    m_bLogonDone = true;
    return true;
  }

  /**
   * The log on to the repository server was successful
   *
   * @return the logon to the database server
   *
   * @throws VdbLostConnectionException    in case there is no connection with remote machine
   */
  public VdbIDLSession getRepSession() throws VdbLostConnectionException
  {
    // A null session means init did not return one, and callers get a lost-connection exception
    // rather than null.
    if (m_VdbIDLSession == null)
    {
      VdbLostConnectionException vdbLostConnEx = new VdbLostConnectionException();
      vdbLostConnEx.reason = "No connection to repository session found.";
      throw vdbLostConnEx;
    }

    return m_VdbIDLSession;
  }

  /**
   * Forwards the selection change to the page of the event
   */
  public void wizardSelectionChanged(WizardEvent event)
  {
    VtzBaseWizardPage2 page = (VtzBaseWizardPage2)event.getPage();
    // Only this forwarder tolerates an event without a page; the others assume the page is set.
    if(page != null) page.wizardSelectionChanged(event);
  }

  /**
   * Forwards the apply state to the page of the event
   */
  public void wizardApplyState(WizardEvent event)
  {
    VtzBaseWizardPage2 page = (VtzBaseWizardPage2)event.getPage();
    page.wizardApplyState(event);
  }

  /**
   * Forwards the cancel to the page of the event and asks before exiting
   */
  public void wizardCanceled(WizardEvent event)
  {
    VtzBaseWizardPage2 page = (VtzBaseWizardPage2)event.getPage();
    page.wizardCanceled(event);

    askBeforeExiting(event);
  }

  protected void releaseSessions()
  {
  }

  public void askBeforeExiting(EventObject event)
  {
    Object[] aOArgs = new Object[1];
    aOArgs[0] = (Object) getApplicationName();
    String sTitle = getMessageBundle().getMessage("0022", false, aOArgs);
    AppAlert dlgAlert = m_vtzApp.getEwtAlert(sTitle, 1, 5);

    // A result of 4 cancels the event and keeps the wizard open; any other result tears it down.
    // The event must implement Cancelable or the cast fails.
    if (dlgAlert.runAlert() == 4)
    {
      dlgAlert.dispose();
      Cancelable ev = (Cancelable)event;
      ev.cancel();
      return;
    }

    destroyWizard();
  }

  private void destroyWizard()
  {
    // Sessions are closed and pages removed before the client is logged out.
    disposeWizard();
    m_vtzApp.logoutClient();
  }

  public void disposeWizard()
  {
    releaseSessions();
    closeSession(m_VdbIDLSession);

    this.removeAllPages();
    // Null when the wizard was built on a supplied frame.
    if(m_WizardDialog != null)
       m_WizardDialog.dispose();
    m_Frame.dispose();
  }

  /**
   * This is a callback after the wizard logic finished
   *
   * @param event is the wizard event that is being passed in
   */
  public void wizardFinished(WizardEvent event)
  {
    VtzBaseWizardPage2 page = (VtzBaseWizardPage2)event.getPage();
    page.wizardFinished(event);
  }

  /**
   * Return the VboDBServer instance
   *
   * @returns the database server instance
   */
  public VboDBServer getVboDBServer()
  {
    // Re-read from VtzApp on every call, so the field always holds the latest server.
    this.m_VboDBServer = VtzApp.getVboDBServer();
    return m_VboDBServer;
  }

  public final Image getImage(URL url)
  {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  //WindowListener
  public void windowOpened(WindowEvent winEvent)
  {

  }
  public void windowClosed(WindowEvent winEvent)
  {

  }

  public void windowIconified(WindowEvent winEvent)
  {

  }
  public void windowDeiconified(WindowEvent winEvent) 
  {

  }
  public void windowActivated(WindowEvent winEvent)
  {

  }
  public void windowDeactivated(WindowEvent winEvent) 
  {

  }


  public void windowClosing(WindowEvent e)
  {
    doCancel();
  }

  //end WindowListener

  //VtzApplication interface methods 
  public void exitApplication()
  {
    destroyWizard();
  }
  public Frame getApplicationFrame()
  {
    return this.getFrame();
  }
  public Dialog getApplicationDialog()
  {
    return this.getWizardDialog();
  }

  public String getApplicationName()
  {
    return getMessageBundle().getMessage("9000", false);
  }
  public String getApplicationBaseName()
  {
    return getMessageBundle().getMessage("1063", false);
  }
  public ImageLoader getImageLoader()
  {
    return this;
  }

  public void setTitle(String sTitle)
  {
    if(m_WizardDialog != null)
      m_WizardDialog.setTitle(sTitle);
    else
      m_Frame.setTitle(sTitle);
  }

  protected void processWindowEvent(WindowEvent e)
  {
    // Only the closing event is handled, and it takes the same cancel path as the dialog's window
    // listener.
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      windowClosing(e); // call the shutdown handler
    }
  }
  public String getApplicationIconImageName()
  {
    return "1601";
  }
  public String getApplicationLargeIconImageName()
  {
    return "1814";
  }

  /**
  * Method to return the Application ID
  * @return int applicationID
  */
  public int getApplicationID()
  {
    return 1;
  }
  //end VtzApplication interface methods

  /*
   * Set the launch context, only if it carries credentials.
   */
  public void setLaunchContext(Object launchContext)
  {
    if( ((LaunchContext)launchContext).credentials != null)
      this.m_launchContext = launchContext;
  }
  
  /*
   * Get the launch context
   */
  public Object getLaunchContext()
  {
    return m_launchContext;
  }

  /*
  * Set the Vto application
  */
  public void setVtoApp(VtoApp vtoApp)
  {
   this.m_vtoApp = vtoApp;
  }

  /*
  * Get the Vto application
  */
  public VtoApp getVtoApp()
  {
   return m_vtoApp;
  }

  /**
  * Close the provided session
  */
  public void closeSession(VdbIDLSession ses)
  {
    m_vtzApp.closeSession(ses);
  }

  public void refreshTree(VtoAdminObjectEvent event)
  {
  }

  public WebApplication getWebApp()
  {
    return null;
  }
  
}
