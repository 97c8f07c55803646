package oracle.sysman.vtz.vtzc;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTADbApp;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Application window for creating or editing one comparison. A comparison id of -1 means create
 * mode with full access; any other id opens that comparison for editing.
 */
public class VtzcCompareApp extends VTADbApp
  implements VtzApplication
{

  /**
   *  The main Database panel that appears.  Contains all the GUI components
   */
  VtzcDbComponent         m_component = null;
  /**
   *  The Resource Bundle to grab title messages from
   */
  private static MessageBundle   m_msgBundle = new MessageBundle("Vtz");
  private EMSelection      m_defaultContext = null;
  private VtzApp           m_vtzApp = null;

  /**
   * The Get method for m_vtzApp
   * @return The VtzApp object
   */
  public VtzApp getVtzApp()
  {
    return m_vtzApp;
  }
  private Object m_launchContext = null;
  private int m_isupdatable;
  String m_username = "";
  int m_comparisonId = -1;
  String m_comparisonname = "";
  int m_versionno = -1;
  String m_strVersionno = "";
  private int           m_latestComparisonVersion = -1;

  private String m_fullName = "";
  VdbIDLSession m_repositorySession = null;
  private boolean m_forceExit = false;
  /**
   * Leaves the id and version at -1, so init() opens in create mode and the title has no version
   * suffix.
   */
  public VtzcCompareApp()
  {
    super();
  }

  public VtzcCompareApp(String version, String username,
                        String comparisonid, String comparisonname)
  {
    // Alias key in the form version.username.id.name, e.g. "2", "u", "17", "c" gives "2.u.17.c";
    // replaceApp() must build new aliases in the same form. A non-numeric version or id makes
    // parseInt throw NumberFormatException.
    m_fullName = version + "." + username + "." + comparisonid +
      "." + comparisonname;
    m_strVersionno = version;
    m_versionno = Integer.parseInt(m_strVersionno);
    m_username = username;
    m_comparisonId = Integer.parseInt(comparisonid);
    m_comparisonname = comparisonname;
    m_forceExit = false;
  }

  /**
   * Init method for the application.
   * Calls superclass init, sets up the application panel layout
   * and sets the name of the application.
   */
  public void init()
  {
    try
    {
      super.init();

      // Opens the repository session kept until closeRepositorySession(); any exception in this
      // block goes to reportLogAndExit, which ends the application.
      m_vtzApp = new VtzApp();
      m_repositorySession = m_vtzApp.init(this);
      VtzApp.preloadPushButtonPainter();

      // The frame size is set first because the centring below reads it back.
      setFrameSize(800, 600);
      setSize(800, 600);
      Frame frame = getFrame();

      //** Make the frame appear in the center of the display
      Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the frame: on a 1024x768 screen an 800x600 frame gets x = 512 - 400 = 112 and y =
      // 384 - 300 = 84.
      frame.setBounds((screensize.width ) / 2 - getFrameSize().width / 2,
                      (screensize.height ) / 2 - getFrameSize().height / 2,
                      getFrameSize().width, getFrameSize().height);

      /**
       * Check the comparisonid
       * If comparisonid = -1 then it is create
       * else it is Edit, if edit check if it is editable
       */
      if (m_comparisonId == -1)
      {
        //** No comparison info so user has full access
        m_component = new VtzcDbComponent(this,VtziExplorerApp.FULL_ACCESS);
      } // if component is create mode
      else
      {
        // On failure this only shows an alert, so m_latestComparisonVersion stays -1 and edit mode
        // still opens.
        getComparisonLatestVersion();
        m_isupdatable = VtziExplorerApp.isUserAllowedToUpdateComparison(
          m_username);
        m_component = new VtzcDbComponent(this, m_versionno,
                                          m_username,
                                          m_comparisonId,
                                          m_comparisonname,
                                          m_isupdatable);
      } // else component is edit mode

      addApplicationComponent(m_component);

      String vstring = "";
      // Only a known version adds the version text; otherwise vstring stays empty.
      if (m_versionno != -1)
      {
        Object[] messageArgs = new Object[1];
        messageArgs[0] = m_strVersionno;
        vstring = m_msgBundle.getMessage("10060", false, messageArgs);
      }
      setApplicationName(getApplicationName() + " " +
                         m_comparisonname + " " +
                         VtzApp.getDomainUserPlusDomainName() +
                         " " + vstring);

    }
    catch (Exception e)
    {
      reportLogAndExit(m_msgBundle.getMessage("7321",
        false /* no error */), null, e);
    }

  }

  public void exitApplication()
  {
      // Set before teardown so isForceExit() already returns true while the wizard is being
      // destroyed.
      m_forceExit = true;

      //* destroy the wizard if visible
      if (m_component != null && m_component.getDiffWizard() != null)
      {
          m_component.getDiffWizard().destroyWizard();
      }

      super.exit();
  }



  /*
   * Determines if we have force exited the application
   */
  public boolean isForceExit(){

      return m_forceExit;
  }



  /**
   * Return the frame of the Application
   * @return Frame - the frame this application's window appears on
   */
  public Frame getApplicationFrame()
  {
    return (Frame)this.getParent();
  }

  /**
   * Return the dialog of the Application
   * @return Dialog - the dialog this application's window appears on
   */
  public Dialog getApplicationDialog()
  {
    return null;
  }

  /**
  * Return the name of the Application
  * @return String - the name of the application
  */
  public String getApplicationName()
  {
    String basestr = m_msgBundle.getMessage("0007", false);
    String specstr = "";
    // The user.name suffix is added only when a comparison name is known; create mode shows the
    // bare name.
    if (!m_comparisonname.equals(""))
      specstr = basestr + m_username + "." + m_comparisonname;

    return m_msgBundle.getMessage("10415", false) + specstr;
  }

  /**
  * Return the base name of the EMSDKApplication
  * @return String - the base name of the application
  */
  public String getApplicationBaseName()
  {
    return m_msgBundle.getMessage("1064", false);
  }


  /**
  * Return the object that implements the ImageLoader interface to access images
  * @return ImageLoader - an image loading object
  */
  public ImageLoader getImageLoader()
  {
    return (ImageLoader) this;
  }



  /**
   * Logs and traces a string representing the error occurred during
   * initialization, stack trace, exits the application.
   * @param message The string representing the error
   * @param stack An additional message to trace, may be null
   * @param ex The exception whose stack trace is logged
   */
  private void reportLogAndExit(String message, String stack, Exception ex)
  {
    VxxtTRACE.out(message);
    if (stack != null)
    {
      VxxtTRACE.out(stack);
    }
    VxxtTRACE.stackTrace(ex);
    // Exit code is always 1, after the message and stack trace are traced.
    if (m_vtzApp != null)
      m_vtzApp.exitApp(VtzApp.EXIT_USERS_DISCRETION,  true, message);
    else
      exitApplication();
  }

  /**
   * The Icon Image to associate with the system's application world view
   * @return String - The name of the image
   */
  public String getApplicationIconImageName()
  { return "1602"; }

  /**
   * The Large Icon Image to associate with the system's application explorer
   * @return String - The name of the image
   */
  public String getApplicationLargeIconImageName()
  { return "1815"; }


  /**
   * Get the application in constants
   * @return int - The application ID
   */
  public int getApplicationID()
    { return 3; }

  /**
   * Set the context for use of an application
   * @param selection - Selected context in Application: TARGETS, JOBS, etc
   * @see EMSelection
   */
  public void setDefaultContext(EMSelection selection)
  {
      m_defaultContext = selection;
  }

  /**
   * Get the context for the use of an application
   * @return  EMSelection for LAUNCH CONTEXT
   * @see EMSelection
   */
  public EMSelection getDefaultContext()
  {  return m_defaultContext; }

  /**
   * Set up the Wizard
   */
  public void setDiffWizard( VtzcDiffWiz wizard)
  {
    m_component.setDiffWizard(wizard);
  } // setDiffWizard

  /**
   *  Perform the comparison when coming from the create wizard
   */
  public void performComparison(int ndx)
  {
    m_component.performComparison(ndx);
  } // performComparison

  /*
   * get method to Vtzc DB Component
   * @return m_component
   */
  public VtzcDbComponent getVtzcDbComponent()
  {
    return m_component;
  }

  public void setLaunchContext(Object launchContext)
  {
      // Contexts without credentials are ignored and the previous one is kept. The cast throws
      // ClassCastException for any other type, and a null argument throws NullPointerException.
      if ((((LaunchContext) launchContext).credentials) != null)
          m_launchContext = launchContext;
  }

  public Object getLaunchContext()
  {
      // Cached after the first successful lookup. Falls back to the superclass context, then to an
      // empty LaunchContext; if the superclass call throws, null is returned and the next call
      // tries again.
      if (m_launchContext != null)
      {
          return m_launchContext;
      }

      try
      {
          m_launchContext = super.getLaunchContext();
          if (m_launchContext == null)
          {
              m_launchContext = new LaunchContext();
          }
      }
      catch (Exception exe)
      {
      }
      return m_launchContext;
  }

  public void closeRepositorySession()
  {
    m_vtzApp.closeSession(m_repositorySession);
  }

  private void getComparisonLatestVersion()
  {
    VbozComparison backend = null;
    try
    {
      // The backend object is released in the finally block whether the lookup succeeds or fails.
      backend =
        VbozComparisonHelper.narrow(
        (m_vtzApp.getVboDBServer()).getObjectForCreate(
        "oracle.sysman.vbo.vboz.VbozComparison",
        m_vtzApp.getRepositoryCredentials()));
      m_latestComparisonVersion = backend.getVersionNo(m_comparisonId);
    }
    catch (VboInsufficientInitException errex)
    {
      AppAlert alert = this.getVtzApp().getEwtAlert(
        m_msgBundle.getMessage("9105", true) + "  " + errex.getMessage(),
        1, 4);
      VxxtTRACE.stackTrace(errex);
      alert.runAlert();
      alert.dispose();
      return;
    }
    catch (VdbSQLException e)
    {
      AppAlert alert = this.getVtzApp().getEwtAlert(
        m_msgBundle.getMessage("9105", true) + "  " + e.getMessage(),
        1, 4);
      VxxtTRACE.stackTrace(e);
      alert.runAlert();
      alert.dispose();
      return;
    }
    catch (VdbLostConnectionException lcException)
    {
      AppAlert alert = this.getVtzApp().getEwtAlert(
        m_msgBundle.getMessage("9105", true) + "  " + lcException.getMessage(),
        1, 4);
      VxxtTRACE.stackTrace(lcException);
      alert.runAlert();
      alert.dispose();
      return;
    }
    catch (Exception except)
    {
      AppAlert alert = this.getVtzApp().getEwtAlert(
        m_msgBundle.getMessage("9105", true) + "  " + except.getMessage(),
        1, 4);
      VxxtTRACE.stackTrace(except);
      alert.runAlert();
      alert.dispose();
      return;
    }
    finally
    {
      if(backend != null)
      {
        backend.cleanUp();
      }
      backend = null;
    }
  }

  public int getLatestCompareVersion()
  {
    return m_latestComparisonVersion;
  }

  public void refreshTree(VtoAdminObjectEvent event)
  {
    // Refresh the tree with the default path
    m_component.getTree().refreshTree(null);

    //Changing the Compare Name of title
    if (event.getType().equals("oracle_sysman_comparison"))
    {
      // Only a rename of a comparison changes the title and the registered alias; other events
      // just refresh the tree.
      if (!event.getObjectName().equals(m_comparisonname))
      {
        m_comparisonname = event.getObjectName();
        setApplicationName(getApplicationName() + " " +
          m_comparisonname + " " +
          VtzApp.getDomainUserPlusDomainName() +
          " " + (m_versionno != -1 ? m_msgBundle.getMessage("10060", false,
          new Object[] {m_strVersionno}) : ""));

        replaceApp(m_strVersionno);
      }
    }
  }

  public void replaceApp(String vnum)
  {
    String replaceAlias = vnum + "." + m_username + "." + m_comparisonId +
                        "." + m_comparisonname;
    // m_fullName is updated after the swap so the next replace looks up the alias now registered.
    VtziExplorerApp.replaceApp(m_fullName, replaceAlias);
    m_fullName = replaceAlias;
  }

  public WebApplication getWebApp()
  {
    return this;
  }

}
