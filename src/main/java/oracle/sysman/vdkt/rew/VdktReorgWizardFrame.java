package oracle.sysman.vdkt.rew;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchComponent;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.Launchable;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.PreferredCredential;
import oracle.sysman.emSDK.client.omsClient.User;
import oracle.sysman.emSDK.client.omsClient.UserManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A SE Wizard Application Frame. Creates a WZD Wizard and the associated
 * WizardObject. Implements the Launch Interface for Console Launch Protocol.
 * 
 */

public class VdktReorgWizardFrame extends VtoWizardFrame implements ImageLoader, Launchable
{

  /**
   * Constructor for the main frame.
   */

  public VdktReorgWizardFrame()
  {
    super("VdktReorgWizardFrame");
    // The delegate holds this frame, so getDisplayableComponent() always returns a view of this
    // same window.
    m_displayable = new DisplayableDelegate(this);
    // Load the image bundle file with file and class name
    m_imgBundle = new VxxnImage(this, "VdktRew");
  }

  /**
   * Retrieves the image object.
   * 
   * @param anUrl
   *          the URL to get the image from.
   * @return the image.
   */
  final public Image getImage(URL anUrl)
  {
    Image result = null;
    if (anUrl != null)
    {
      result = Toolkit.getDefaultToolkit().getImage(anUrl);
      if (result != null)
      {
        // Blocks until the image is fully loaded so callers get a ready image; an interrupt
        // returns it as loaded so far. A null URL returns null.
        MediaTracker tracker = new MediaTracker((Component) this);
        try
        {
          tracker.addImage(result, 0);
          tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
          // ignore and continue
        }
      }
    }
    return result;
  }

  /**
   * Validates the launch target, opens a session with the preferred
   * credentials and creates and displays the wizard window.
   */

  public void start()
  {
    String targetType = null;
    String targetName = null;

    // A launch without a parent frame fails with no message, since the frame is cast to
    // BufferedFrame and used as the dialog parent below.
    if (m_launchContext.frame == null)
    {
      throw (new RuntimeException());
    }

    targetType = m_launchContext.targetType;
    targetName = m_launchContext.targetIdentifier;

    // Only the three database target types are accepted, and an empty target name is rejected like
    // a null one.
    if ((targetType == null) || (targetName == null)
        || !(targetType.equals("oracle_sysman_database") || targetType.equals("oracle_sysman_ops") || targetType
            .equals("oracle_sysman_opsinst")) || ((targetName != null) && targetName.equals("")))
      throw (new RuntimeException(m_msgBundle.getMessage("1000", false)));

    EMClient emClientObj = (EMClient) (m_launchContext.client);
    EMClient.getBackendVboDBServer();
    BufferedFrame parentFrame = (BufferedFrame) m_launchContext.frame;

    VdktReorgWizard wzd = null;

    try
    {
      String argTargetType = VtoDBObjectCommandHandler.getDiscoveredTargetTypeOnSelection(targetName, emClientObj,
          parentFrame);

      int offDiskOptions = 25;

      // An empty discovered type means the target could not be resolved; this and the credential
      // check below run before the wait cursor is set.
      if (argTargetType.equals(""))
        throw (new RuntimeException(m_msgBundle.getMessage("1001", false)));

      // if null returned, validation failed
      m_sess = validatePreferredCredential(emClientObj, parentFrame, targetName, true, true);
      if (m_sess == null)
        throw (new RuntimeException(m_msgBundle.getMessage("1009", false)));

      // Set the cursor to the wait cursor
      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, parentFrame);

      wzd = new VdktReorgWizard(this, true, m_msgBundle.getMessage("3002", false));
      
      wzd.setAutoTitle(true);

      // The wizard object shares m_sess, which destroy() and dismiss() close later.
      VdktReorgWizardObject obj = new VdktReorgWizardObject(m_sess, EMClient.getBackendVboDBServer(), emClientObj, null);

      obj.setLaunchedFromConsole(true);
      obj.setTargetType(argTargetType);
      
      wzd.createWizard(obj, this);
      // The route is set only after createWizard, once the wizard holds the object.
      obj.setRoute(VdktReorgWizardObject.INITIAL_ROUTE);
      // The wizard is added and the frame packed before it is shown, so its size comes from the
      // wizard's preferred size.
      this.add(wzd);
      this.pack();

      Image im = m_imgBundle.getImage("1005");

      // A missing icon image is tolerated; the default frame icon stays.
      if (im != null)
        setIconImage(im);

      this.setVisible(true);
      // Set the cursor to the default cursor
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, parentFrame);
    }
    catch (VtoCreationFailureException vfe)
    {
      // Set the cursor to the default cursor
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, parentFrame);
      // The cursor is restored before rethrowing so the console is not left with the wait cursor.
      throw (new RuntimeException(vfe.reason));
    }
    return;
  } // start()

  /**
   * Returns the displayable component name.
   * 
   * @return name of the displayable component
   */
  public String getDisplayName()
  {
    return m_msgBundle.getMessage("3002", false);
  }

  /**
   * Set the launch context.
   * 
   * @param aContext the context
   */
  public void setLaunchContext(Object aContext)
  {
    m_launchContext = (LaunchContext) aContext;
  }

  /**
   * Set the component that launched this frame.
   * 
   * @param aComponent the launcher
   */
  public void setLaunchComponent(LaunchComponent aComponent)
  {
    m_launchedFrom = aComponent;
  }

  /**
   * Returns the displayable component.
   * 
   * @return the displayable component
   */
  public Displayable getDisplayableComponent()
  {
    return m_displayable;
  }

  /**
   * No Initialization here. All UI Initialization is done in <b>start()</b>.
   */
  public void init()
  {
    return;
  } // init()

  /**
   * Tear down method.
   */
  public void destroy()
  {
    this.closeConnection();
  } // destroy()

  /**
   * Close the main Gui.
   * @param doCallback ignored
   */
  protected void dismiss(boolean doCallback)
  {
    this.closeConnection();
    this.setVisible(false);
    if (m_launchedFrom != null)
    {
      m_launchedFrom.removeLaunchedApp((Launchable) this);
    }

    m_displayable.destroy();
    super.dispose();
  } // dismiss()

  /**
   * Closes the session if it holds a real connection.
   */
  private void closeConnection()
  {
    // A session that is null, or whose connection state cannot be read, is left unclosed. Close
    // errors are only traced, so destroy() and dismiss() never throw from here.
    if (m_sess != null)
    {
      boolean isConnected = false;

      try
      {
        isConnected = m_sess.isRealConnection();
      }
      catch (Exception exc)
      {
      }

      if (isConnected)
      {
        try
        {
          m_sess.close();
        }
        catch (VdbLostConnectionException e)
        {
          VxxtTRACE.out("Exception from VdktReorgWizardFrame.dismiss : " + e.reason);
        }
        catch (VdbSQLException e)
        {
          VxxtTRACE.out("Exception from VdktReorgWizardFrame.dismiss : " + e.reason + ":" + e.sqlStmt);
        }
      }
    }
  }

  /**
   * The displayable shown is this frame.
   */
  private class DisplayableDelegate implements Displayable
  {
    private VdktReorgWizardFrame m_frame;

    /**
     * Constructs a DisplayableDelegate
     * @param aFrame The component for to show.
     */
    public DisplayableDelegate(VdktReorgWizardFrame aFrame)
    {
      m_frame = aFrame;
    }

    /**
     * No-op; the frame needs no further initialization.
     */
    public void init()
    {
    }

    /**
     * Return the display component.
     * 
     * @return the frame
     */
    public Component getDisplay()
    {
      return m_frame;
    }

    /**
     * The frame can always exit.
     * @return true.
     */
    public boolean isExitAllowed()
    {
      return true;
    }

    /**
     * No-op; <b>dismiss</b> is the method that's called to cause
     * destruction.
     */
    public void destroy()
    {
    }
  }

  /**
   * Get the ImageBundle.
   * 
   * @return m_imgBundle the ImageBundle used by this frame
   */
  VxxnImage getImageBundle()
  {
    return m_imgBundle;
  }
  
  /**
   * Checks the preferred credentials of the target and opens a session with
   * them.
   * 
   * @param emClientObj the client
   * @param parentFrame the parent frame
   * @param targetName the database target
   * @param checkState whether the database state is checked
   * @param doLog whether host credentials and job access are required
   * @return the session, or null if the database state does not allow it
   */
  private VdbIDLSession validatePreferredCredential(EMClient emClientObj,
      BufferedFrame parentFrame, String targetName, boolean checkState, boolean doLog)
  {
    // Alternate logins are rejected before any server or user lookup.
    if (emClientObj.wasAlternateLogin())
    {
      throw (new RuntimeException(m_vtoMsgBundle.getMessage("2007", false)));
    }

    VdbIDLSession sess = null;

    UserManager um = null;
    User user = null;
    VxxOEMKey vxxOemKey = null;
    VboDBServer vboDBServerObj = null;
    boolean hostPrefCredSet = false;
    boolean dbPrefCredSet = false;
    // Starts empty so the messages in the catch blocks still format if the failure happens before
    // the node lookup.
    String targNodeName = "";

    try
    {
      vboDBServerObj = EMClient.getBackendVboDBServer();
      if (vboDBServerObj == null)
      {
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2014", true)));
      }
      um = emClientObj.getUserManager();

      if (um == null)
      {
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2015", true)));
      }

      user = um.getCurrentUser();
      if (user == null)
      {
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2015", true)));
      }

      vxxOemKey = emClientObj.getSessionKey();

      if (vxxOemKey == null)
      {
        user.release();
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2015", true)));
      }

      if (doLog && !hasAccessToJob(emClientObj, vxxOemKey))
      {
        user.release();
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("4304", false)));
      }

      PreferredCredential prefHostCred = null;
      PreferredCredential prefDBCred = null;
      try
      {
        targNodeName = emClientObj.getTargetManager().getNode(
            new Target(targetName, "oracle_sysman_database")).name;

        prefHostCred = user
            .getPreferredCredential(new Target(targNodeName, "oracle_sysman_node"));
        prefDBCred = user
            .getPreferredCredential(new Target(targetName, "oracle_sysman_database"));
      }
      finally
      {
        // The user is released on every early exit once obtained, and released here after both
        // credentials are read or their lookup fails, so nothing below may use it.
        user.release();
      }

      // A credential counts as set only when both username and password are non-null and
      // non-empty.
      if (prefHostCred != null && prefHostCred.getUsername() != null
          && !prefHostCred.getUsername().equals("") && prefHostCred.getPassword() != null
          && !prefHostCred.getPassword().equals(""))
      {
        hostPrefCredSet = true;
      }
      else
      {
        // hostPrefCredSet remains false
      }

      if (prefDBCred != null && prefDBCred.getUsername() != null
          && !prefDBCred.getUsername().equals("") && prefDBCred.getPassword() != null
          && !prefDBCred.getPassword().equals(""))
      {
        dbPrefCredSet = true;
      }
      else
      {
        // dbPrefCredSet remains false
      }

      sess = new VdbIDLSession(vboDBServerObj.getSessionPrefCreds(vxxOemKey, targetName));

      if (sess != null)
      {
        boolean hasPriv = true;

        // Privileges are checked only on a real connection; any other session is treated as
        // privileged.
        if (sess.isRealConnection())
        {
          hasPriv = sess.checkSysPrivs();
        }

        if (!hasPriv)
        {
          closeSession(parentFrame, sess);
          throw (new RuntimeException(m_vtaMsgBundle.getMessage("1000", true)));
        }
        else
        {
          if (checkState)
          {
            int stateVal = -1;
            // State 3 counts as usable database credentials even when the stored database
            // credential was blank; 1 and 2 throw their own messages, and any other value closes
            // the session and returns null, which start() reports as message 1009.
            if ((stateVal = sess.getDatabaseState()) == 3)
            {
              dbPrefCredSet = true;
            }
            else if (stateVal == 1)
            {
              throw (new RuntimeException(m_vtoMsgBundle.getMessage("2009", false)));
            }
            else if (stateVal == 2)
            {
              throw (new RuntimeException(m_vtoMsgBundle.getMessage("2010", false)));
            }
            else
            {
              closeSession(parentFrame, sess);
              sess = null;
              return null;
            }
          }
          else
          {
            dbPrefCredSet = true;
          }

          // host credentials are required when doLog is set
          if (doLog && dbPrefCredSet && (hostPrefCredSet == false))
          {
            closeSession(parentFrame, sess);
            sess = null;
          }
        }
      }

      // This must run before the database-only check so that missing both credentials names the
      // host node (2005) rather than giving the generic 2003.
      if (doLog && !dbPrefCredSet && !hostPrefCredSet)
      {

        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2005", false, new Object[]
        { targNodeName })));
      }

      if (!dbPrefCredSet)
      {
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2003", false)));
      }

      if (doLog && (hostPrefCredSet == false))
      {
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2004", false, new Object[]
        { targNodeName })));
      }

      // dont release the user item here
    }
    catch (BadParameterException ble)
    {
      VxxtTRACE
          .out("VdktReorgWizardFrame.validatePreferredCredential(): BadParameterException: "
              + ble.getMessage());
      ble.printStackTrace();
      String tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false) + ble.getMessage();

      closeSession(parentFrame, sess);
      sess = null;
      vxxOemKey = null;
      throw (new RuntimeException(tmpErrorStr));
    }
    catch (InitException ie)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.validatePreferredCredential(): InitException: "
          + ie.getMessage());
      ie.printStackTrace();
      String tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false) + ie.getMessage();

      closeSession(parentFrame, sess);
      sess = null;
      vxxOemKey = null;
      throw (new RuntimeException(tmpErrorStr));
    }
    catch (InternalException ine)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.validatePreferredCredential(): InternalException: "
          + ine.getMessage());
      ine.printStackTrace();
      String tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false) + ine.getMessage();
      closeSession(parentFrame, sess);
      sess = null;
      vxxOemKey = null;
      throw (new RuntimeException(tmpErrorStr));
    }
    catch (VdbSQLException vse)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.validatePreferredCredential(): VdbSQLException: "
          + vse.reason + ":" + vse.sqlStmt);
      closeSession(parentFrame, sess);
      sess = null;

      // errors other than ORA-1017 (invalid username/password)
      if (dbPrefCredSet && (vse.oracleError != 1017))
      {
        String tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false);
        if (vse.reason != null)
        {
          tmpErrorStr += vse.reason;
        }
        throw (new RuntimeException(tmpErrorStr));
      }
      if (doLog && !hostPrefCredSet)
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2005", false, new Object[]
        { targNodeName })));
      else
        throw (new RuntimeException(m_vtoMsgBundle.getMessage("2003", false)));
    }
    catch (VdbLostConnectionException lce)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.validatePreferredCredential(): VdbLostConnectionException: "
          + lce.reason);
      String tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false) + lce.reason;
      closeSession(parentFrame, sess);
      sess = null;
      vxxOemKey = null;
      throw (new RuntimeException(tmpErrorStr));
    }
    catch (VxxInvalidOEMKeyException oke)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.validatePreferredCredential(): VxxInvalidOEMKeyException: "
          + oke.reason);
      String tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false) + oke.reason;
      closeSession(parentFrame, sess);
      sess = null;
      vxxOemKey = null;
      throw (new RuntimeException(tmpErrorStr));
    }
    catch (Exception e)
    { // Give back the user session.
      String tmpErrorStr = e.getMessage();

      if (tmpErrorStr == null || tmpErrorStr.equals(""))
      {
        tmpErrorStr = m_vtoMsgBundle.getMessage("2008", false);
      }
      closeSession(parentFrame, sess);
      sess = null;
      vxxOemKey = null;
      throw (new RuntimeException(tmpErrorStr));
    }

    return sess;
  } // validatePreferredCredential()
  
  /**
   * Any failure while fetching principal details counts as no access, and the caller then throws
   * message 4304.
   */
  private boolean hasAccessToJob(EMClient emClientObj, VxxOEMKey vxxOemKey)
  {
    boolean hasAccess = false;

    try
    {
      hasAccess = EMClient.getBackendSecurityService().getPrincipalDetails(vxxOemKey,
          emClientObj.getSessionUsername()).hasAccessToJob;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return hasAccess;
  }
  
  /**
   * A null session is allowed. A close failure is rethrown as a RuntimeException, and inside the
   * catch handlers above it replaces the message the caller was about to throw.
   */
  private void closeSession(BufferedFrame frame, VdbIDLSession sess)
  {
    if (sess == null)
      return;

    try
    {
      sess.close();
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.closeSession(): VdbLostConnectionException: " + e.reason);
      String tmpErrorStr = e.reason;

      throw (new RuntimeException(tmpErrorStr));
    }
    catch (VdbSQLException se)
    {
      VxxtTRACE.out("VdktReorgWizardFrame.closeSession(): VdbSQLException: " + se.reason + ":"
          + se.sqlStmt);
      String tmpErrorStr = se.reason + "\n" + se.sqlStmt;

      throw (new RuntimeException(tmpErrorStr));
    }
  }

  // Message bundles
  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("VdktRew");
  private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");
  private static MessageBundle m_vtaMsgBundle = MessageBundle.getMessageBundle("VtaDB");

  // ImageBundle
  private VxxnImage m_imgBundle = null;

  // The wizard launch context.
  private LaunchContext m_launchContext;

  // The launcher.
  private LaunchComponent m_launchedFrom;

  // The Displayable component.
  private DisplayableDelegate m_displayable;
  
  /**
   * Set by start() from validatePreferredCredential; stays null if start() fails before or during
   * validation.
   */
  private VdbIDLSession m_sess = null;
}
