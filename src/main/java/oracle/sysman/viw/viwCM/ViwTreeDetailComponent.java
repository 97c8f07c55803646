package oracle.sysman.viw.viwCM;

import java.awt.FontMetrics;
import java.awt.Image;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  * Class ViwTreeDetailComponent
  */
public abstract class ViwTreeDetailComponent extends TreeDetailAppComponent
                                             implements VxxOEMKeySource
{
  /**
    * Construct the ViwTreeDetailComponent object
    * @param app the application
    */
  public ViwTreeDetailComponent(ViwApp app)
  {
    super(app);

    m_app = app;

    // Instantiate new ViwClientComponent and launch it
    try
    {
      // If construction throws, the error is only traced and m_client stays null.
      m_client = new ViwClientComponent(
                       (BufferedFrame) m_app.getFrame(),
                       m_app,
                       m_app.getLaunchContext(),
                       createApplicationName(),
                       false, // hasPrivilegeMode,
                       m_app);

      // In test mode the client is not launched; it is marked as an alternate login instead, which
      // turns on the local preference file handling below.
      if (m_app.isTESTING())
      {
        m_client.setAlternateLogin(true);
      }
      else
      {
        m_client.launchClient();
      }
    }
    catch (Exception e)
    {
      ViwUtil.TRACE(e );
    }
  }

  /**
    * Method to get type of tree
    * @return type of tree
    */
  protected abstract String getType();

  /**
    * Method to create a unique application name for this TreeDetailApp
    */
  protected abstract ApplicationName createApplicationName();

  /**
    * Method to get the context type in which to launch this utility
    */
  protected abstract String getLaunchContextType();

  /**
    * Method to get image for RHS when nothing is selected
    * @return image for RHS when nothing is selected
    */
  protected abstract Image getRHSImage();

  /**
    * Method to get image for title area
    * @return image for title area
    */
  protected abstract Image getAppTitleImage();

  /**
    * Method to show the proper about box dialog
    */
  protected abstract void showAboutBox();

  /**
    * Init tree with top level nodes
    */
  protected abstract void initTree();

  /**
    * Open a viewport on an object
    */
  public abstract void openItem(ViwTreeObj item);

  /**
    * Expand the node in the tree
    * @param nodeName node to expand
    */
  public abstract void expandNode(String nodeName);

  /**
    * Add a node to the tree
    * @param nodeName node to add
    */
  public abstract void addNode(String nodeName);

  /**
    * Connect to the repository
    */
  public abstract void doConnect();

  /**
    * Initialize parts of navigator that are not tree related, set context
    * sensitive title etc.
    */
  protected void initClient()
  {
     // call super to do the work
    super.initClient();

    // The right-hand side shows the banner image when there is one, otherwise a message text.
    m_rhsImage = getRHSImage();

    if (m_rhsImage != null)
    {
      getTreeDetail().showBannerPanel(m_rhsImage);

      // Set accessible name for right hand panel
      getTreeDetail().getAccessibleContext().setAccessibleName(
        ViwCMUtil.getMessage("3245"));
    }
    else
    {
      LWTextArea infoTextArea = new LWTextArea(ViwUtil.getMessage("3036"));
      getTreeDetail().showComponent(infoTextArea);
    }

    // Set ContextImage for the AppTitle
    Image contextImage = getAppTitleImage();
    if (contextImage != null)
      (getContainer()).addTitleAreaImage(contextImage);

    // initialize the tree with top level nodes
    initTree();

    // Preferences are loaded and enabled only for alternate login; isExitAllowed saves them under
    // the same condition.
    if (m_client.wasAlternateLogin())
    {
      loadPreference();

      // save preference enable for alternate login
      setPreference(true);
    }
  }

  /**
    * Called before exiting
    * @return true
    */
  public boolean isExitAllowed()
  {
    // Always returns true. Database sessions are released first, for every login type.
    ViwUtil.TRACE("ViwTreeDetailComponent.isExitAllowed()");

    // Release all db sessions
    ((ViwSessionManager) m_client.getDbSessionManager()).doCleanup();

    // Do the following only if it is alternate login
    if (!m_client.wasAlternateLogin())
      return true;

    // Here is where we can write back the preferences if we tracked them inside Properties
    String propertyFile = getPreferenceFileName();

    // Default implementation
    if (propertyFile.equals(""))
      return true;

    // The selected report's options are updated before the preference flag is cleared and the file
    // is written.
    if(m_curSel != null && m_curSel instanceof ViwTreeObjReport)
       ((ViwTreeObjReport)m_curSel).getOptions().update();

    try
    {
      setPreference(false);
      // Save failures are traced and ignored, and the exit still proceeds.
      FileOutputStream ostr=new FileOutputStream(propertyFile);
      try
      {
        m_properties.save(ostr, getPreferenceComments());
      }
      finally
      {
        ostr.close();
      }
    }
    catch (Exception e)
    {
      ViwUtil.TRACE("Ignored exception in saving preference");
      ViwUtil.TRACE(e);
    }

    return true;
  }

  /**
    * Method to update right hand side of navigator
    */
  public void updateCurrentSelection(ViwTreeObj obj)
  {
    // Only report items get a detail page. Anything else, including null, resets the panel to the
    // banner or to empty and clears the selection.
    if (obj != null && obj instanceof ViwTreeObjReport)
    {
      // Create and set the detail page component
      ViwDetailComponent detailComp = new ViwDetailComponent(getApp(),
                                        (ViwTreeObjReport) obj);
      (getTreeDetail()).showComponent(detailComp);
      m_curSel = obj;
    }
    else
    {
      if (m_rhsImage != null)
      {
        getTreeDetail().showBannerPanel(m_rhsImage);
        // Set accessible name for right hand panel
        getTreeDetail().getAccessibleContext().setAccessibleName(
          ViwCMUtil.getMessage("3245"));
      }
      else
        (getTreeDetail()).showComponent(null);

      m_curSel = null;
    }
  }

  /**
    * Method to update dialog to reflect new options, must call
    * ViwReportOptions.setOptions() to update report options
    */
  public void changeOptions()
  {
  }

  /**
    * Method to update report options of the currently selected object
    */
  public void updateOptions()
  {
    if (m_curSel != null && m_curSel instanceof ViwTreeObjReport)
    {
      ((ViwTreeObjReport) m_curSel).getOptions().update();
    }
  }

  /**
    * Launch selected items
    */
  public void openSelectedItem()
  {
    // Passes null when nothing is selected.
    openItem(m_curSel);
  }

  /**
    * Method to get the font metrics for this component
    */
  public FontMetrics getFontMetrics()
  {
    // Metrics are taken once, from the font at the first call, and cached; a later font change is
    // not reflected.
    if (m_fontMetrics != null)
      return m_fontMetrics;

    m_fontMetrics = getFontMetrics(this.getFont());

    return m_fontMetrics;
  }

  /**
    * Method to get the application
    * @return application
    */
  public ViwApp getApp()
  {
    return m_app;
  }

  /**
    * Method to get the preference properties
    * @return properties
    */
  public Properties getProperties()
  {
    return m_properties;
  }

  /**
    * Method to get the viewport client component
    */
  public ViwClientComponent getClientComponent()
  {
    return m_client;
  }

  /**
    * Method to cleanup viewport property
    */
  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(toString() + ".finalize()");

    // Clearing the root releases the tree's nodes.
    getTreeMaster().getTree().setRoot(null);
    m_curSel       = null;
    m_rhsImage     = null;
    m_app          = null;
    m_client       = null;
    m_properties   = null;
    m_fontMetrics  = null;

    super.finalize();
  }

 /**
   * Public methods for VxxOEMKeySource interface
   */

  /**
    * Method to get OEM Key
    * @return OEM Key
    */
  public VxxOEMKey    getOEMKey()
  {
    return m_client.getOEMKey();
  }

  /**
    * Method to get the VdvUser
    * @return VdvUser
    */
  protected VdvUser getVdvUser()
  {
    // The user is looked up only for a normal login. On failure the field stays null, so the next
    // call tries the lookup again.
    if (m_vdvUser == null && !(m_client.wasAlternateLogin()))
    {
      // Get the OEM Key
      VxxOEMKey oemKey = m_client.getOEMKey();

      try
      {
        m_vdvUser = EMClient.getBackendUserManager().getUser(oemKey, m_client.getSessionUsername());
      }
      catch (Exception e)
      {
        VxxtTRACE.stackTrace(e);
      }
    }

    return m_vdvUser;
  }

  /**
    * Method to set the preference flag
    * @param enable true = preference enabled false = preference disabled
    */
  protected void setPreference(boolean enable)
  {
    // Default implementation does nothing, subclasses enable their own
    // preference handling here
  }

 /**
   * Methods to manage the user's preference properties
   */

  /**
    * Method to get the preference file name including possible path
    * @return preference file name
    */
  protected String getPreferenceFileName()
  {
    // An empty name turns off both loading and saving of preferences.
    return "";
  }

  /**
    * Method to get the comments for the property file
    * @return comments for property file
    */
  protected String getPreferenceComments()
  {
    return "";
  }

  /**
    * Method to get the prefix for the properties
    * @return prefix for properties
    */
  protected String getPreferencePrefix()
  {
    return "";
  }

  /**
    * Method to get the property seperator character
    * @return property seperator character
    */
  protected String getPreferenceSeperator()
  {
    // With the default prefix "" and this separator, a report key starts like "report/".
    return "/";
  }

  /**
    * Method to load preference 
    */
  private void loadPreference()
  {
    String propertyFile = getPreferenceFileName();
    // Default implementation
    if (propertyFile.equals(""))
      return;

    try
    {
      // A missing or unreadable file is ignored, and the properties keep whatever they held.
      FileInputStream fstr=new FileInputStream(propertyFile);
      try
      {
        m_properties.load(fstr);
      }
      finally
      {
        fstr.close();
      }
    }
    catch (Exception e)
    {
      // Ok for the property file to not exist
      ViwUtil.TRACE("Ignored errors in loading preference file " + propertyFile);
    }
  }

  /** Currently selected node */
  private ViwTreeObj  m_curSel       = null;
  /** RHS image */
  private Image       m_rhsImage     = null;
  /** Local reference to the application */
  private ViwApp      m_app          = null;
  /** List of user preferences */
  private Properties  m_properties   = new Properties();
  /** Font metrics of the tree detail component */
  private FontMetrics m_fontMetrics  = null;
  /** VDV user object */
  private VdvUser     m_vdvUser      = null;

  /** Handle to viewport client component, manages viewport login */
  protected ViwClientComponent        m_client       = null;
}
