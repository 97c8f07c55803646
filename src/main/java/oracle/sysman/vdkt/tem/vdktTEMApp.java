/*
 * Hosts a single-tablespace tool as a web application. init checks that the launch context names a
 * tablespace, gets a backend VboDBServer and a VdbIDLSession, checks privileges and calls
 * validateTablespace. Only after all of that succeeds does it initialise the container, show the
 * splash screen when there is no applet context, set the frame title and icon, and add a
 * vdktTEMAppComponent. Every failure leaves init as a RuntimeException carrying a localized or
 * underlying message. The m_init_failed flag lets isContainerInitialized report a failed start as
 * finished.
 */
package oracle.sysman.vdkt.tem;

import java.awt.Frame;
import java.awt.Image;

import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.LaunchPropertyException;
import oracle.sysman.emSDK.client.appContainer.MissingPropertyException;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashRenderer;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashScreen;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class vdktTEMApp extends WebApplication
{
  /**
   * Shared message bundles; s_msgBundle is also read directly by the grid tool-tip client in this
   * package.
   */
  static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("VdktTEM");
  static MessageBundle s_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");
  /**
   * Set only through setInitFailed; isContainerInitialized ORs it with the superclass result.
   */
  private boolean m_init_failed = false;

  /**
   * Every check that can reject the launch runs before super.init and before the splash screen
   * exists. A rejected launch therefore never builds the container, and splashRenderer is still
   * null in the catch blocks.
   */
  public	void init()
  {
    EMSplashRenderer splashRenderer = null;

    try
    {
      LaunchContext launchContext = (LaunchContext)getLaunchContext();
        
      // The launch is accepted only when the selection type is exactly "oracle_sysman_tablespace"
      // and the identifier is a non-empty name. A null on either field also rejects it.
      if (		launchContext.selectionType == null
            ||
                launchContext.selectionIdentifier == null
            ||
                !launchContext.selectionType.equals("oracle_sysman_tablespace")
            ||
                launchContext.selectionIdentifier.equals("")
      )
      {
          throw new RuntimeException(s_msgBundle.getMessage("1000", false));
      }

      EMClient client = null;

      if (launchContext.client instanceof EMClient)
      {
        client = (EMClient)launchContext.client;
      }

      // Retrieve VboDBServer object from LaunchContext
      VboDBServer backendVboDBServer = null;

      // A vdktTEMLaunchContext supplies its own server. Otherwise the static EMClient lookup is
      // used, but only when the launch came through an EMClient. With neither, the null check
      // below rejects the launch.
      if (launchContext instanceof vdktTEMLaunchContext)
      {
          backendVboDBServer = ((vdktTEMLaunchContext)launchContext).vboDbServer;
      }
      else if (client != null)
      {
          backendVboDBServer = EMClient.getBackendVboDBServer();
      }

      if (backendVboDBServer == null)
      {
          VxxtTRACE.out("vdktTEMApp.init(): VboDBServer is null");
          throw new RuntimeException(s_vtoMsgBundle.getMessage("2014", true));
      }

      // Retrieve database connection from Launch Context.
      VdbIDLSession vdbConnection = (VdbIDLSession) launchContext.data;

      // The cast on the previous statement fails with ClassCastException if data holds another
      // type. That lands in the generic Exception handler below.
      if (vdbConnection == null)
      {
          VxxtTRACE.out("vdktTEMApp.init(): VdbIDLSession is null");
          throw new RuntimeException(s_vtoMsgBundle.getMessage("2015", true));
      }

      // Throw exception if user doesn't have privileges.
      if  (!vdbConnection.checkSysPrivs())
      {
          String msg = null;
          VxxtTRACE.out("vdktTEMApp.init(): No SELECT ANY TABLE or SELECT CATALOG ROLE privilege.");
          // The message chosen depends on the database compatible version. Versions at or above
          // "8.2" get one message, those at or above "8.0" another, and older ones a third.
          if (vdbConnection.compareDatabaseCompatibleVersionTo("8.2") >= 0)
              msg = s_msgBundle.getMessage("1002", false);
          else if (vdbConnection.compareDatabaseCompatibleVersionTo("8.0") >= 0)
              msg = s_msgBundle.getMessage("1006", false);
          else
              msg = s_msgBundle.getMessage("1007", false);
          throw new RuntimeException(msg);
      }

      // throw exception if tablespace is not valid
      try
      {
          // A VxxValidationException's reason becomes the RuntimeException message.
          // validateTablespace also uses it for SQL and lost-connection errors.
          validateTablespace(vdbConnection, launchContext.selectionIdentifier);
      }
      catch (VxxValidationException e)
      {
           VxxtTRACE.out("vdktTEMApp.init(): Invalid tablespace.");
          throw new RuntimeException(e.reason);
      }

      // Initialize Web Application
      super.init();

      // Show the splash screen if launched as a local application which has no AppletContext.
      if (getAppletContext() == null)
          splashRenderer = showSplashScreen();

      // Resize the application
      setFrameSize(800,600);

      // The frame is fixed at 800 by 600 just before this.
      setStatusBarVisible(false);

      // Retrieve localized application name from resource bundle
      String applicationName = s_msgBundle.getMessage("3000", false);

      // Apply application name to advanced container
      setApplicationName(applicationName);

      // Set the header to contain target, db, gui name.
      String header = applicationName + ": " + launchContext.selectionIdentifier + " " +
                      vdbConnection.getUsername() + "@" + vdbConnection.getService();

      // Example: application name "App", selection "USERS", user "SYSTEM", service "db1" gives the
      // title "App: USERS SYSTEM@db1".
      getFrame().setTitle(header);

      // Retrieve TEM icon from resource bundle file.
      ImageBundle imgBundle = new ImageBundle("VdktTEM");
      Image img = imgBundle.getImage("1040");
      getFrame().setIconImage(img);

       // The component receives the session, the backend server, the tablespace name, the client
       // (possibly null) and the target identity. It is added last, after the frame is set up.
       addApplicationComponent(
                  new vdktTEMAppComponent(
                  this,
                  vdbConnection,
                  backendVboDBServer, 
                  launchContext.selectionIdentifier,
                  client,
                  launchContext.targetIdentifier,
                  launchContext.targetType)
      );

      // The splash thread runs until progress is cancelled, so every exit path, success or
      // failure, cancels it when it was shown.
      if (splashRenderer != null)
         splashRenderer.cancelProgress();
    }
    catch (MissingPropertyException missingPropException)
    {
          // The four typed handlers each cancel the splash, trace the error and rethrow only its
          // message.
          if (splashRenderer != null)
              splashRenderer.cancelProgress();
          VxxtTRACE.out("vdktTEMApp.init(): MissingPropertyException: " + missingPropException.getMessage());
          throw new RuntimeException(missingPropException.getMessage());
    }
    catch (ClassNotFoundException classNotFoundException)
    {
          if (splashRenderer != null)
              splashRenderer.cancelProgress();
          VxxtTRACE.out("vdktTEMApp.init(): ClassNotFoundException: " + classNotFoundException.getMessage());
          throw new RuntimeException(classNotFoundException.getMessage());
    }
    catch (MalformedPropertyException malformedPropException)
    {
          if (splashRenderer != null)
              splashRenderer.cancelProgress();
          VxxtTRACE.out("vdktTEMApp.init(): MalformedPropertyException: " + malformedPropException.getMessage());
          throw new RuntimeException(malformedPropException.getMessage());
    }
    catch (LaunchPropertyException launchPropertyException)
    {
          if (splashRenderer != null)
              splashRenderer.cancelProgress();
          VxxtTRACE.out("vdktTEMApp.init(): LaunchPropertyException: " + launchPropertyException.getMessage());
          throw new RuntimeException(launchPropertyException.getMessage());
    }
    catch (Exception initException)
    {
          if (splashRenderer != null)
              splashRenderer.cancelProgress();
          // RuntimeExceptions thrown earlier in this try also end up here and are rethrown with
          // the same message. An exception with a null or empty message gets the fallback "2015"
          // text instead.
          String message = initException.getMessage();
          if (message == null || message.equals(""))
              message = s_vtoMsgBundle.getMessage("2015", true);

          throw new RuntimeException(message);
    }

  }

  /**
   * Validate the given tablespace
   * to make sure it is correct storage type, online.
   */
  public static void validateTablespace(VdbIDLSession vdbConnection, String tablespaceName) throws VxxValidationException
  {
    VdbStringResultSet sqlResultSet = null;
    
      String tablespaceType = null;
      String tablespaceManagement = null;
      String tablespaceStatus = null;
    String szSql = null;
    String[] vBoundValues = new String[1];

    // Bind the tablespace name
    vBoundValues[0] = tablespaceName;

    try
    {
      // get parameters about the tablespace and abort if not a permanent tablespace
    if (vdbConnection.compareDatabaseProductVersionTo("8.1") >= 0)
    {
      // The query returns one row of contents, extent management and status for the tablespace
      // bound to :1. Before product version "8.1", the last two columns are selected as NULL.
      szSql =
            "select contents, extent_management, status "
            + "from sys.dba_tablespaces "
            + "where tablespace_name=:1";
    }
    else
    {
          szSql = "select contents, NULL, NULL from sys.dba_tablespaces "
            + "where tablespace_name=:1";
      }

      sqlResultSet = new VdbStringResultSet(
        vdbConnection.executeQueryWithBinds(
        szSql,
        vBoundValues
      )
    );

      // Only row 0 is read; a tablespace name is expected to match a single row.
      tablespaceType = sqlResultSet.getItem(0, 0);
      tablespaceManagement = sqlResultSet.getItem(0, 1);
      tablespaceStatus = sqlResultSet.getItem(0, 2);

      // Temporary and undo tablespaces are rejected outright. A locally managed tablespace is
      // rejected only when it is also offline.
      if (tablespaceType.equals("TEMPORARY"))
        throw new VxxValidationException(s_msgBundle.getMessage("1003", false));
      if (tablespaceType.equals("UNDO"))
          throw new VxxValidationException(s_msgBundle.getMessage("1004", false));
      if (tablespaceManagement.equals("LOCAL") && tablespaceStatus.equals("OFFLINE"))
          throw new VxxValidationException(s_msgBundle.getMessage("1005", false));
  }
    catch (VdbSQLException sqlException)
    {
        // Both database failures are converted to VxxValidationException, so callers handle a
        // single exception type.
        VxxtTRACE.out("vdktTEMApp.validateTablespace(): VdbSQLException: " + sqlException.reason + ":" + sqlException.sqlStmt);
        throw new VxxValidationException(sqlException.reason + ":" + sqlException.sqlStmt);
    }
    catch (VdbLostConnectionException connException)
    {
        VxxtTRACE.out("vdktTEMApp.validateTablespace(): VdbLostConnectionException: " + connException.reason);
        throw new VxxValidationException(connException.reason);
    }

  }

  /**
   * A caller marks a failed start here so that isContainerInitialized stops reporting the
   * container as still initialising.
   */
  protected void setInitFailed(boolean bFailed)
  {
      m_init_failed = bFailed;
  }

  protected boolean isInitFailed()
  {
      return m_init_failed;
  }
   
  /**
   * Return whether the container has been fully initialized, or initialization failed.
   */
  protected boolean isContainerInitialized() 
  {
      // A recorded failure makes this true even while the superclass still reports false.
      return isInitFailed() || super.isContainerInitialized();
  }

  protected static int showAlert(Frame f, String message, int alertType, int yesNoCancelChoice)
  {
    // A null frame or an empty message shows no alert and returns 4.
    if ( f == null || message == null || message.equals("") )
        return 4;

    int clickedButton = (new AppAlert(f, message, alertType, yesNoCancelChoice)).runAlert();

    return clickedButton;
  }

  public static EMSplashRenderer showSplashScreen()
  {
    ImageBundle imageBundle = new ImageBundle("Vtc");
    Image image = imageBundle.getImage("0001");

    // Localized application name for the splash screen
    String caption = s_msgBundle.getMessage("3000", false);

    // Localized label for the splash screen
    String versionLabel = s_msgBundle.getMessage("3001", false); /* NLS-IGNORE string*/

    // EMSplashScreen.create receives null for its first two arguments, and the "3000" application
    // name serves as the caption.
    final EMSplashRenderer splashRenderer = EMSplashScreen.create(null, null, image, caption, versionLabel);

    // running in a new thread
    Thread splashThread = new Thread(splashRenderer, "splash"); /* NLS-IGNORE string*/
    // The renderer runs on its own thread named "splash". The caller must keep the returned
    // renderer and call cancelProgress on it.
    splashThread.start();

    // Set the initial progress message at the bottom of the splash screen.
    splashRenderer.setProgress(versionLabel);

    return splashRenderer;
  }

  protected LWMenuBar getMenuBar()
  {
    // These expose the container's menuBar and toolBar fields.
    return menuBar;
  }

  protected ToolBar getToolBar()
  {
    return toolBar;
  }

} // vdktTEMApp
