/*
 * Coordinates every open Change Manager application through state shared across instances: the
 * client component, repository credentials and their verified flag, the VBO server, the splash
 * renderer, tracing flags and the vector of open applications. Each instance also keeps its own
 * application, repository session and session manager. Startup runs through init(VtzApplication)
 * or initWithoutReposCheck: each creates the session manager, records the application, builds the
 * client once through createEMClientObject (which also configures tracing), and registers the
 * application. init then asks getVboRepositorySession, which loops in getRepositoryCredentials
 * until credentials are verified and opens a session with them. Shutdown goes through
 * cleanUpSessions, logoutClient and exitApp, in that order.
 */
package oracle.sysman.vtz;

import java.applet.Applet;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.OEMContext;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonUtility;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashRenderer;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashScreen;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.NoDomainException;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.PaletteApplication;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vds.VdsValidationFailedException;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaDbApp.VtaQuickTourProvider;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.WorkerBusyException;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.vtzb.VtzbMigrate;
import oracle.sysman.vtz.vtzc.VtzcCompareApp;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vtz.vtzp.VtzpPlanMan;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * Provides methods for the OCM Applications, accessible by all parts of the
 * OracleChangeManager independent of the application.
 */
public class VtzApp implements VtaQuickTourProvider
{
	/**
	 * Created once when the class loads, so every instance and caller gets the same adapter.
	 */
	private static VtzVersionUpdateEventAdapter m_versionUpdateEventAdapter = new VtzVersionUpdateEventAdapter();
	/**
	 * The application this instance serves, set through setAppComponent; alerts, cursors and the
	 * main window all read it, so it must be set before any of them is called.
	 */
	private VtzApplication m_thisApplication = null;
	
	public static VtzVersionUpdateEventAdapter getVersionUpdateAdapter()
	{
		return m_versionUpdateEventAdapter;
	}

    public static String getTempDir()
	{
		// Holds null until initTracing has run; after that it is either OCM_TEMPDIR or the default
		// under ORACLE_HOME.
		return m_strTempDir;
	}
	
    public static boolean getTraceDebug()
    {
    	return m_bTraceDebug;
    }
    
    public static boolean isShowMultipleViews() {
        return m_showMultipleExplorerViews;
    }
	
	/**
	 * The field is already filled when the class loads; a new bundle named Vtz is built here only
	 * if the field is null.
	 */
	public static MessageBundle getMessageBundle()
	{
		if( m_vtzMsgBundle == null )
			m_vtzMsgBundle = new MessageBundle("Vtz");
			
		return m_vtzMsgBundle;
	}
	
	/**
	*  Builds a dummy push button with the not-loaded image and fetches its painter, so the
	*  button painter is set up before the first real button is shown.
	*/
	public static final void preloadPushButtonPainter() 
	{
			PushButton dummy = new PushButton();
			dummy.setLabel("BUG 684387");
			dummy.setImage(ImageUtils.getNotLoadedImage());
			// Only the painter lookup matters here; the dummy button is dropped as soon as the
			// method returns.
			dummy.getPainter();
	}
	
	/**
	 * Runs from createEMClientObject, once per initialization cycle: it configures tracing first,
	 * so the dump below reaches the configured trace output.
	 */
	public static void init()
	{
		initTracing();
		
		// Print out all of the system properties for debug purposes
		if (m_bTraceDebug)
		{
			VxxtTRACE.out("************************************************");
			VxxtTRACE.out("********** Begin System Properties Dump ");
			VxxtTRACE.out("************************************************");
			
			Properties props = System.getProperties();
			Enumeration propsEnum = props.propertyNames();
			
			while (propsEnum.hasMoreElements())
			{
				String propName = (String)propsEnum.nextElement();
				String propValue = props.getProperty(propName);
				
				// Keep a password property out of the log
				if (propName.equals("PASSWORD")) propValue = "****************************";
				
				VxxtTRACE.out(propName + " = " + propValue);
			}
			
			VxxtTRACE.out("**********************************************");
			VxxtTRACE.out("********** End System Properties Dump ");
			VxxtTRACE.out("**********************************************");
		}
	}
	// This method differs from the init method with regards to accessing the OMS and or Repository.
	// The session manager is created apart from the emClient so that sessions can be
	// managed while not connected.
	public synchronized void initWithoutReposCheck(VtzApplication newApplication)
	{
		// Unlike init, no repository session is requested: the VBO server is created at once and
		// the application is registered even when nobody has logged in.
		createSessionManager(newApplication);
		setAppComponent(newApplication);
		createEMClientObject(newApplication);
		setUpVboServer();
		addApplication(newApplication);
	}
	
	/**
	 * Only the first application passed in reaches the constructor; later calls on the same
	 * instance keep the existing manager.
	 */
	private void createSessionManager(VtzApplication theApplication)
	{
		if(m_vtzSessionManager == null)
			m_vtzSessionManager = new VtzSessionManager(theApplication);
	}
	/**
	 * Returns an open repository session or does not return normally: failures either end the
	 * process, throw, or (standalone case) reset login state and return null.
	 */
	public synchronized VdbIDLSession init(VtzApplication newApplication)
	{
		createSessionManager(newApplication);
		VdbIDLSession repository = null;
		setAppComponent(newApplication);
		createEMClientObject(newApplication);
		
		// The launch context's target identifier is cleared before credentials are requested.
		LaunchContext launchContext = (LaunchContext)m_thisApplication.getLaunchContext();
		if(launchContext != null)
			launchContext.targetIdentifier = null;
		
		// Get a repository session. If they are not using the OMS get the session from the client
		// else use the stand alone repository
		try
		{
			repository = getVboRepositorySession();
		}
		catch(VdbSQLException se)
		{
			// A SQL failure while opening the session shows an alert naming the application and
			// then ends the whole process with status 0.
			Object[] args = new Object[1];
			args[0] = newApplication.getApplicationName();
			String result = se.getMessage();
			result += m_vtzMsgBundle.getMessage("0014", false, args);
			AppAlert cantConnect = getEwtAlert(result + 
					                           m_vtzMsgBundle.getMessage("0015", false),
					                            0,
					                            4);
			cantConnect.runAlert();
			cantConnect.dispose();
			System.exit(0);		
		}
		
		// Only an application that got a session is added to the open-applications list.
		if(repository != null)
			addApplication(newApplication);
		
		// Standalone logins with no session reset the static login state and return null; other
		// logins with no session release sessions, log out if nothing else is open, and then
		// either throw or force the process to exit.
		if(m_connectToStandaloneRepository && repository == null)
			exitStandAlone();
		else if (repository == null)
		{
			cleanUpSessions();
			logoutClient();
			if(m_theMainApplication.getLaunchContext() != null)
			{
				// With a launch context present this throws rather than ending the JVM, so the
				// launching caller receives the failure.
				throw new RuntimeException("");
			}
			else
				exitApp(VtzApp.EXIT_FORCE, false, null);
		}
		
		// Forwards to the splash renderer when one is shown; otherwise nothing happens.
		setProgress(m_vtzMsgBundle.getMessage("10080", false));
		
		return repository;
	}

	/**
	 * Guarded by the static m_alreadyInitted, so the client is built once per cycle; reInitialize
	 * clears the flag after a logout. Callers must set m_thisApplication first, as both init paths
	 * do, because the frame and name come from it.
	 */
	private void createEMClientObject(VtzApplication theApplication)
	{
		if(!m_alreadyInitted)
			{
				// The first application initialized after a reset becomes the main application
				// that the static methods use for alerts.
				m_theMainApplication = theApplication;
	
				// Initialize the OEM client stuff. The client component is responsible for trying to get an old session to the OMS
				// If one is not found the user will be requested to login by the EMClient.
				try
				{
					BufferedFrame cmFrame = (BufferedFrame)m_thisApplication.getApplicationFrame();
					if(m_client == null)
					{
						Applet app = null;
						// An applet reference is passed only when the main application is the
						// explorer applet; other applications pass null.
						if( m_theMainApplication instanceof VtziExplorerApp)
							app = (Applet)m_theMainApplication;
						m_client = new VTADbClientComponent((BufferedFrame)m_thisApplication.getApplicationFrame(),
															m_thisApplication.getImageLoader(),
															m_thisApplication.getLaunchContext(),
															new EMApplicationName(m_thisApplication.getApplicationName(),
																				  m_thisApplication.getApplicationName()),
															false,
															app,true,m_vtzMsgBundle.getMessage("0065", false));
					}
					
					// Check for alternate login use
					if(m_client.wasAlternateLogin())
						m_connectToStandaloneRepository = true;
					
					m_client.setQuickTourProvider(this);
				}				
				catch(BadParameterException e)
				{
					 // A bad parameter is only traced; tracing setup and the initialized flag
					 // below still run.
					 VxxtTRACE.stackTrace(e);
				}
	
				// Tracing is configured after m_theMainApplication is set, so
				// checkRunningInBrowser can inspect the explorer applet.
				init();
				m_alreadyInitted = true;
			}

	}
	
	/**
	 * Clearing both flags makes the next init build the client again and makes
	 * getRepositoryCredentials ask for and verify credentials again.
	 */
	private static void reInitialize()
	{
		m_alreadyInitted = false;
		m_repoVerified = false;
	}
	
	/**
	 * Copies system properties into static fields; Boolean.getBoolean yields true only when the
	 * property's value equals "true" ignoring case, so an absent property means false.
	 */
	public static void initTracing()
	{
		int traceFileType = 0;
		int traceFlags = 0;
		int fileDescLevel = 0;
		int windowTraceFileType = 0;
		String strTraceFile = "";
		String strWindowTraceFile = "";
		checkRunningInBrowser();
		m_jdbcProtocol = System.getProperty("JDBC_PROTOCOL");
		m_thinStr = System.getProperty("OCM_THIN_MODE.ENABLED");
		// Thin mode set to true makes m_usingOrb true; setUpVboServer also forces the ORB when the
		// property is missing, so only an explicit non-true value selects the fat server.
		m_usingOrb = Boolean.getBoolean("OCM_THIN_MODE.ENABLED");
		
		m_contextDBService = System.getProperty("OCM_CONTEXT_DBSERVICE");
		String fileSeparator = System.getProperty("file.separator");
		m_oracleHome = System.getProperty("ORACLE_HOME");
		m_oratclshhome = System.getProperty("OCM_ORATCLSH_HOME");
        m_showMultipleExplorerViews = Boolean.getBoolean("OCM_SHOW_MULTIPLE_VIEWS");
        
		m_bTrace = Boolean.getBoolean("OCM_TRACE.ENABLED");
		m_bTraceDebug = Boolean.getBoolean("OCM_TRACE_DEBUG.ENABLED");
		m_bTraceVerboseDebug = Boolean.getBoolean("OCM_TRACE_DEBUG_VERBOSE.ENABLED");
		
		m_strTempDir = System.getProperty("OCM_TEMPDIR");
		
		boolean bTraceEnabled = Boolean.getBoolean("OCM_TRACE.ENABLED");
		boolean bTraceFile = Boolean.getBoolean("OCM_TRACE_FILE.ENABLED");
		boolean bTraceVersioning = Boolean.getBoolean("OCM_TRACE_VERSIONING.ENABLED");
		boolean bTraceWindow = Boolean.getBoolean("OCM_TRACE_WINDOW.ENABLED");		
		String tempDir = System.getProperty("user.dir");
		
		// For example, with ORACLE_HOME set to /u01/oh and "/" as separator, the default temp
		// directory is /u01/oh/sysman/temp.
		if (m_strTempDir == null)
			m_strTempDir = m_oracleHome + fileSeparator + "sysman" + fileSeparator + "temp";
		
		// The separator is not used; the path is OCM_ORATCLSH_HOME as given.
		m_fullOraTclShell = createOraTclShell(fileSeparator);
		
		// Reads the same property as bTraceEnabled, so debug tracing is switched on exactly when
		// the configuration below runs.
		if(m_bTrace)
			VxxtTRACE.enableDebugTracing();
			
		if (!bTraceEnabled)
			return;

		// The log directory is computed only when tracing is enabled; otherwise m_strLogDir stays
		// as it was.
		m_strLogDir = m_oracleHome + 
					  fileSeparator + 
					  "sysman" + 
				  	  fileSeparator + 
					  "log";
		
		if (bTraceFile)
		{
			String tracingFileNameSuffix = ".log";
		
			String strLogDir = m_strLogDir;
			
			// Set the trace directory string if it is not null
			if ((strLogDir != null) && (strLogDir.length() > 0))
				tempDir = strLogDir;
				
			// With versioning, a timestamp is added to the trace file name
			if (bTraceVersioning)
			{
				long currentTimeMillsecs = System.currentTimeMillis();
		
				// For example, a clock reading of 12345 milliseconds gives the file name
				// OracleChangeManager_12345.log; without versioning it is OracleChangeManager.log.
				tracingFileNameSuffix = "_" + currentTimeMillsecs + ".log";
			}

			strTraceFile = tempDir + 
						   fileSeparator + 
						   "OracleChangeManager" + tracingFileNameSuffix;
		}
		
		boolean b5000VerboseDebug = m_bTraceVerboseDebug;
		
		VxxtTRACE.traceEnabled(false);
		// Inside a browser file tracing is turned off and no file name is passed; only window and
		// debug output stay configurable.
		if( !isRunningInBrowser() )
			VxxtTRACE.configure(bTraceWindow, true, b5000VerboseDebug, bTraceFile,
							strTraceFile, b5000VerboseDebug);
		else
			VxxtTRACE.configure(bTraceWindow, true, b5000VerboseDebug, false,
					null, b5000VerboseDebug);
		
		// Trace threads option follows the verbose debug setting
		VxxtTRACE.setTraceThreadsOption(b5000VerboseDebug);
		
		// When file tracing is off, the logged file name is the empty string.
		VxxtTRACE.out("Tracing Log File: " +  strTraceFile);
		VxxtTRACE.out("*************************************************************");
		VxxtTRACE.out("Tracing Started: " +  new Date());
		VxxtTRACE.out("*************************************************************");
		
	}

	/**
	 * Changes the flag only when the main application is the explorer applet; otherwise it keeps
	 * its last value, which starts as true. A missing applet context means the applet was not
	 * loaded by a browser.
	 */
	private static void checkRunningInBrowser() 
	{

		
		if( ( m_theMainApplication != null ) 
				&& ( m_theMainApplication instanceof VtziExplorerApp))
			{
				VtziExplorerApp vtzApplet = (VtziExplorerApp)m_theMainApplication;
				if(vtzApplet != null)
				{
					
					if( vtzApplet.getAppletContext() == null )
						m_isRunningInBrowser = false;
					else 
						m_isRunningInBrowser = true;
				}
			}

	}
	
	private static boolean isRunningInBrowser()
	{
		return m_isRunningInBrowser;
	}
	
	public static EMACHelp getAttachedHelpBookObject()
	{
		// A tool started on its own, such as the text difference viewer, has no main application.
		BufferedFrame frame = (m_theMainApplication == null) ? null : (BufferedFrame) m_theMainApplication.getApplicationFrame();
		// Uses the frame's help provider, else the one on the shared application frame resource, if any.
		if (frame != null && frame.getHelpProvider() != null)
			return (EMACHelp)frame.getHelpProvider();
		// The shared frame is looked up under the EMSDK_APP_FRM_RSC key of the default client
		// runtime.
		BufferedFrame shared = (BufferedFrame)ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
		return (shared == null) ? null : (EMACHelp)shared.getHelpProvider();
	}

	public static VxxTargetCredentials getPrefCredentials(Target node)
	{
		return VtzSessionManager.getPrefCredentials(node);
	}
	
	/**
	 * Looks the name up first as a database target and then, unless the login was alternate, as an
	 * ops target. Not-found errors whose message contains VD-4505 count as absent; other errors
	 * reach the outer catches, which show an alert and return null.
	 */
	public static VxxTargetCredentials getPrefCredentials(String targetName)
	{
		try
		{
			// build a target and see if it exists so we can distinguish between standalone repository connection instances		    
		    Target repTarget = new Target(targetName,
										       "oracle_sysman_database");
			Target testNode = null;
			
			try
			{
				 // See if the instance is grid enabled
			     testNode = m_client.getTargetManager().getNode(repTarget);
			}
			catch(InternalException dbe)
			{
				if(dbe.getMessage().indexOf("VD-4505") == -1)
					throw dbe;
			}

			try
			{
				// If the target could not be found then check Ops. If not around then the target is external
				if (testNode == null && !m_client.wasAlternateLogin())
				{
					// The same Target object is reused with only its type changed, so the
					// credentials lookup below uses whichever type was found.
					repTarget.type = "oracle_sysman_ops";
					testNode = m_client.getTargetManager().getNode(repTarget);
				}
			}
			catch(InternalException dbe)
			{
				if(dbe.getMessage().indexOf("VD-4505") == -1)
					throw dbe;
			}

			// A name matching neither target type returns null without an alert.
			if (testNode == null)
				return null;

			return getPrefCredentials(repTarget);
		}
		catch(InternalException ie)
		{
			VxxtTRACE.out(ie);
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(ie.getMessage(), 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();		
		}
		catch(InitException ie)
		{
			VxxtTRACE.out(ie);
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(ie.getMessage(), 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();		
		}
		
		return null;
	}

	
	/**
	 * Loops until m_repoVerified is set; once it is, the cached credentials are returned
	 * immediately. Each pass logs on, sets up the VBO server, and then takes the standalone
	 * credentials or fetches them through the OMS. The only ways out without verification are the
	 * user exiting the logon dialog (null) or an unavailable standalone repository (exception).
	 */
	public static VxxTargetCredentials getRepositoryCredentials()
	{
		if(m_repoVerified)
			return m_repCreds;

		m_repCreds = null;
		
		while(m_repoVerified == false)
		{
			// Cleared on every pass so a failed validation from the previous pass does not leave
			// stale credentials behind.
			m_repCreds = null;
			boolean gotTheCreds = false;
			
			// Initialize the OEM client stuff. The client component is responsible for trying to get an old session to the OMS
			// If one is not found the user will be requested to login by the EMClient.
			try
			{
				if(!m_connectToStandaloneRepository)
				{
					if(m_theMainApplication.getLaunchContext() == null)
					{
						// With OCM_ALLOW_OMS true the full logon dialog is shown; otherwise the
						// direct standalone logon runs, and its result only decides whether the
						// user continued.
						if(Boolean.getBoolean("OCM_ALLOW_OMS"))
							gotTheCreds = LogonUtility.launch(m_theMainApplication.getWebApp(),
									   		  				m_theMainApplication.getApplicationName(),
									   		  				m_client,"/oracle/sysman/help/master{0}/vtc/vtc/VTALoginDialog.html");
						else
						{
							VxxTargetCredentials repCredsTemp = 
								LogonUtility.directLaunchStandAlone(m_theMainApplication.getApplicationName(),
																	m_client);
							if(repCredsTemp != null)
								gotTheCreds = true;
						}
						
						// User pushed the exit button, return null
						if(!gotTheCreds)
							return null;
						
						// An alternate login takes its credentials from the standalone repository
						// rather than the OMS.
						if(m_client.wasAlternateLogin())
							showStandAloneRepositoryLogonDialog();
					}
					else
					{
						// Launched applications reuse the launch context's login through the
						// client.
						m_client.launch();
					}
				}
				else 
				{
					showStandAloneRepositoryLogonDialog();
				}
	
				// Only the explorer application shows the splash screen while the repository is
				// set up.
				if (m_theMainApplication instanceof VtziExplorerApp)
				{
					displaySplashScreen("2011",  m_theMainApplication.getApplicationName() );
				}
	
				setProgress(m_vtzMsgBundle.getMessage( "1048", false ));
				setUpVboServer();
				
	            m_client.getClientRegistry();
			}
			catch(StandaloneRepUnavailException sruE)
			{
				// This escapes the loop and also passes through init, which catches only
				// VdbSQLException.
				throw new RuntimeException("don't show alert");
			}
			catch(Exception generalException)
			{
				// Any other failure is traced and the loop continues with another pass.
				VxxtTRACE.out(generalException);
			}
	
			try
			{
				// Credentials already present at this point came from the standalone repository,
				// which hands them out only when it holds the product (the migration tool then
				// takes those of its command line). The OMS path checks the product in
				// getRepCredsOMS.
				if(m_repCreds == null)
					m_repCreds = getRepCredsOMS();
				else{
					m_repoVerified = true;
					// Standalone credentials are taken as verified at once, and their service and
					// role become the client's login information.
					m_client.setLoginInfo(m_repCreds.service, m_repCreds.role);
				}
			}
			catch(Exception e)
			{
				VxxtTRACE.out(e);
			}
	
			try
			{
				// Runs only with credentials in hand; it returns at once when they are already
				// verified, otherwise it makes sure the VBO server exists.
				if(m_repCreds != null)
					initializeOCMRepository(m_repCreds);
			}
			catch(Exception e)
			{
				VxxtTRACE.out(e);
			}
		}

		return m_repCreds;
	}

	
	public static void initializeOCMRepository(VxxTargetCredentials repCredentials)
	{
		if( m_repoVerified ) return;
		
		setUpVboServer();
	}

	/**
	 * The session is cached per instance; when no credentials are obtained the field stays null
	 * and the next call tries again.
	 */
	public VdbIDLSession getVboRepositorySession() throws VdbSQLException
	{
		if (m_repositorySession == null)
		{
			VxxTargetCredentials repCreds = getRepositoryCredentials();
			
			if (repCreds != null)
				m_repositorySession = getVboSession(repCreds);
		}
		
		return m_repositorySession;
	}

  	/**
  	 * Always opens a new session that is not cached, so the caller owns it and must close it.
  	 */
  	public VdbIDLSession getVboRepositorySessionByForce() throws VdbSQLException
	{
  		return getVboSession(getRepositoryCredentials());
  	}
	
	public static VboDBServer getVboDBServer()
	{
		return m_vboServer;
	}
	
	/**
	 * Traces only when the value is null, then returns it unchanged.
	 */
	public static String getContextDBService()
	{
		if (m_contextDBService == null)
		{
			VxxtTRACE.out("OEM Database Service Context: " + m_contextDBService);
		}
		
		return m_contextDBService;
	}
	
	/**
	 * For example, on a 1280 by 1024 screen a 400 by 300 window is placed at x = 640 - 200 = 440
	 * and y = 512 - 150 = 362, with its size unchanged.
	 */
	public static void centerWindow(Window mainWindow)
	{
		// This code will center mainWindow on the screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		mainWindow.setBounds((screenSize.width / 2) - (mainWindow.getSize().width / 2),
				  				 (screenSize.height / 2) - (mainWindow.getSize().height / 2),
				  				 mainWindow.getSize().width,
				  				 mainWindow.getSize().height);
	}
	
	/**
	 * A null image name shows nothing. The renderer is handed to a pooled worker; when none is
	 * free or the worker is busy, it runs on the calling thread instead.
	 */
	public static synchronized void displaySplashScreen( String imageName , String applicationName )
    {
		if(imageName != null)
		{
    		ImageBundle imageBundle = new ImageBundle( "Vtz" );
    	
    		m_splashRenderer = EMSplashScreen.create( imageBundle.getImage( imageName ), applicationName,
    				                               m_vtzMsgBundle.getMessage("10080", false));
    	
    		try
    		{
    			VTADbComponent.getWorker().setWork(m_splashRenderer);	
    		}
    		catch(NoAvailabilityException ne)
    		{
    			m_splashRenderer.run();
    		}
			catch(WorkerBusyException we)
    		{
    			m_splashRenderer.run();
    		}
		}
    }
    
	/**
	 * The renderer reference is kept after cancelling, so later setProgress calls still reach it.
	 */
	public static synchronized void hideSplashScreen()
    {
		if(m_splashRenderer != null)
			m_splashRenderer.cancelProgress();
    }
    
    public static final synchronized void setProgress(String aProgressText)
    {
    	if(m_splashRenderer != null)
    		m_splashRenderer.setProgress(aProgressText);
    } 

	/**
	 * EXIT_USERS_DISCRETION asks the user: button 1 becomes a normal exit, button 2 returns
	 * without exiting, and any other id leaves the type unchanged so neither exit case below
	 * matches. With bShowMessage the message is shown and the exit goes ahead.
	 */
	public void exitApp(int typeOfExit, boolean bShowMessage, String strTerminationMsg) 
	{
		if (typeOfExit == EXIT_USERS_DISCRETION)
		{
			String message = strTerminationMsg;

			if (strTerminationMsg == null)
				message = (new String(m_thisApplication.getApplicationName() + m_vtzMsgBundle.getMessage("0020", false)));

			AppAlert exitAlert = getEwtAlert((new String(message + "\n" +
													 m_vtzMsgBundle.getMessage("0021", false))),
												1,
												3);

			// The preselected button is the one that cancels the exit.
			exitAlert.setDefaultButton(2);

			Object[] args = new Object[1];

			args[0] = m_thisApplication.getApplicationName();

			exitAlert.setTitle(m_vtzMsgBundle.getMessage("0022", false, args));

			int buttonId = exitAlert.runAlert();
			exitAlert.dispose();

			switch(buttonId)
			{
				case 1:
				{
					typeOfExit = EXIT_NORMALLY;

					break;
				}

				case 2:
				{
					return;
				}
			}
		}
		else if (bShowMessage)
		{
			String message = strTerminationMsg;

			if (strTerminationMsg == null)
				message = (new String(m_thisApplication.getApplicationName() + m_vtzMsgBundle.getMessage("0020", false)));

			AppAlert exitAlert = getEwtAlert((new String(message) + "\n" +
												  m_vtzMsgBundle.getMessage("0025", false)),
												  0,
												  1);

			Object[] args = new Object[1];

			args[0] = m_thisApplication.getApplicationName();

			exitAlert.setTitle(m_vtzMsgBundle.getMessage("0022", false, args));

			exitAlert.runAlert();
		}
		
		// To ensure that the alert is removed prior to exiting, we sleep for a short while
		try{ 
			// The half-second pause happens before any exit, including EXIT_FORCE.
			Thread.sleep(500);
		}
		catch (InterruptedException e) { }
		
		// Now properly exit the application
		switch (typeOfExit)
		{
			// EXIT_FORCE ends the JVM directly; EXIT_NORMALLY lets the application close itself
			// and ends the JVM only when no application is set.
			case EXIT_FORCE:
			{
				System.exit(0);

				break;
			}
	
			case EXIT_NORMALLY:
			{
				if( m_thisApplication != null )
					m_thisApplication.exitApplication();
				else
					System.exit(0);

				break;
			}
		}
    }

	public String showFileSave(String message, String extension)
	{
		// The dialog is modal, so show() below blocks until the user chooses a file or cancels.
		FileDialog dlgFile = new FileDialog((Frame)getMainWindow(), message, java.awt.FileDialog.SAVE);
		
		// The extension argument is placed in the file name field as the initial entry.
		dlgFile.setFile(extension);
		
		String currentDir = getTempDir();
		
		if (currentDir != null && currentDir.length()>0)
			dlgFile.setDirectory(currentDir);
		
		dlgFile.show();
	
		// A cancelled dialog returns null; otherwise directory and file name are concatenated as
		// the dialog reports them.
		if (dlgFile.getFile() == null)
			return null;
		
		return (dlgFile.getDirectory() + dlgFile.getFile());
	}


	/**
	 * Get User name - logged in to session
	 */
	public static String getDomainUser()
	{		
		// Alternate logins report the repository user name in upper case; other logins report the
		// client's session user. Without a client the result is empty.
		if(m_client != null)
		{
			 if(m_client.wasAlternateLogin()) {
            return m_repCreds.username.toUpperCase();
         } else {
            return m_client.getSessionUsername();
         }
		}
		else
			return "";
	}	

	//	For use in displaying the full text of the logged on user
	//	with Domain and Service name if an alternate login
	public static String getDomainUserPlusDomainName()
	{		
		// With an alternate login the service is appended only when it is non-empty; for example,
		// user admin on service db1 gives the 6800 text followed by ADMIN@db1.
		if(m_client.wasAlternateLogin())
		{
			String strTemp = " " + m_vtcMsgBundle.getMessage("6800", false) + getDomainUser();
			if(!m_repCreds.service.equals("")) {
				strTemp += "@" + m_repCreds.service;
         }
			return strTemp;
		}
		else
		{
			return (" " + m_vtcMsgBundle.getMessage("6800", false) + getDomainUser() + " " +
			              m_vtcMsgBundle.getMessage("3508", false) + getDomain());
		}
	}
	
	/**
	 * Get domain name
	 */
	public static String getDomain() { return m_client.getDomainName(); }

	public static OEMContext getOEMContext()
	{
		// Always returns null.
		return null;
	}


	
	public static void destroy(){}

	/*********************************
	 * methods for target services   *
	 ********************************/
	 
	public static Target[] getServices(String serviceType)
	{
		try {
			Target[] _targets;
			
		
			_targets = m_client.getTargetManager().getTargets(serviceType);

			return _targets;
		} catch (NoDomainException e) {
			VxxtTRACE.out(e);
			MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
            String msg = vtcMsgBundle.getMessage("1341", false);
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();
		} catch (InitException dbe)  {
			VxxtTRACE.out("Exception: " + dbe);
		} catch (InternalException ie){
			if(ie.getMessage().indexOf("VD-4503") == -1)
			{
				VxxtTRACE.out("Exception: " + ie);
				MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
				AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(ie.getMessage(), 
	                      0, 
           						  4);
	            aa.runAlert();
	            aa.dispose();
			}
			else
			{
				return null;
			}
		}
		catch(Exception e)
		{
			VxxtTRACE.out(e);
            MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
            String msg = vtcMsgBundle.getMessage("1341", false);
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                  						  4);
            aa.runAlert();
            aa.dispose();
		}
		
		return null;
	}
	
	/**
	 * Combines database targets and, unless the login was alternate, ops targets into one array; a
	 * failed half contributes no entries while the other half is still returned.
	 */
	public static Target[] getServices()
	{
		try
		{
			int targetCount = 0;
			int nodeCount = 0;
			
			Target[] _targets = null;
			Target[] _nodes = null;
			
			try
			{
				_targets = m_client.getTargetManager().getTargets("oracle_sysman_database");
				
				// With an alternate login, a missing database list shows an alert and returns null
				// instead of an empty array.
				if (_targets == null && m_client.wasAlternateLogin()) {
					AppAlert areYouSure = m_theMainApplication.getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("0066", false),
							 						  1,
							                          1);
					areYouSure.runAlert();
					areYouSure.dispose();	
					return null;
				}

				targetCount = _targets.length;
			}
			catch(InternalException ie)
			{
				if(ie.getMessage().indexOf("VD-4503") == -1)
				{
					VxxtTRACE.out("Exception: " + ie);
					MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
		            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(ie.getMessage(), 
						                      0, 
	                   						  4);
		            aa.runAlert();
		            aa.dispose();
				}
				else
				{
					_targets = null;
					targetCount = 0;
				}
			}
			
			try
			{
				if (!m_client.wasAlternateLogin()) {
					_nodes = m_client.getTargetManager().getTargets("oracle_sysman_ops");
					nodeCount = _nodes.length;
				}
			}
			catch (InternalException ie)
			{
				if(ie.getMessage().indexOf("VD-4503") == -1)
				{
					VxxtTRACE.out("Exception: " + ie);
					MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
		            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(ie.getMessage(), 
						                      0, 
	                   						  4);
		            aa.runAlert();
		            aa.dispose();	
				}
				else
				{
					_nodes = null;
					nodeCount = 0;
				}
			}
			
			// For example, 3 databases and 2 ops targets give an array of 5 with the ops targets
			// at indices 3 and 4.
			Target[] myTargets = new Target[targetCount + nodeCount];
			
			for (int x = 0; x < targetCount; x++)
			{
				myTargets[x] = _targets[x];
			}
			
			for (int x = 0; x < nodeCount; x++)
			{
				myTargets[targetCount + x] = _nodes[x];
			}

			return myTargets;
		}
		catch (InitException dbe1){
			VxxtTRACE.out("Exception: " + dbe1);
		} catch (Exception e){
			VxxtTRACE.out(e);
			MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
            String msg = vtcMsgBundle.getMessage("1341", false);
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();
		}

		return null;
	}
	
	/**
	 * Alternate logins return the local naming unchanged; otherwise a repository session is
	 * borrowed from the backend server and released in the finally block. Every error path returns
	 * the empty string, the SQL and lost-connection ones after an alert.
	 */
	public static String getTnsDescriptor(String aLocalNaming)
	{		
        VboDBServer dbServer;
        VdbCORBASession dbSession;
        String returnString = "";

		try { 
			if (m_client != null && m_client.wasAlternateLogin()) {
				return aLocalNaming;
		   } else {
				dbServer = m_client.getBackendVboDBServer();
				dbSession  = dbServer.getRepositorySession(m_client.getSessionKey());
				try
				{
					returnString = dbSession.getTnsDescriptor(aLocalNaming);
				}
				finally
				{
					m_client.getBackendVboDBServer().releaseRepositorySession(dbSession);
				}
				
				return returnString;
		   }
		} 
		catch (VxxInvalidOEMKeyException ioe) 
		{
			return "";
  		}
		catch(VdbSQLException se)
		{
			AppAlert problem = m_theMainApplication.getVtzApp().getEwtAlert(se.reason,
                                           0,
										   1);
			problem.runAlert();
			problem.dispose();
			return "";
		}
		catch(VdbLostConnectionException lce)
		{
			AppAlert problem = m_theMainApplication.getVtzApp().getEwtAlert(lce.reason,
                                           0,
										   1);
			problem.runAlert();
			problem.dispose();
			return "";
		}
	}
	
    public static EMClient getEMClient()
	{
		return m_client;
	}

	/**
	 * The dialog takes precedence over the frame, matching setDefaultCursor so the two calls act
	 * on the same window.
	 */
	public void setWaitCursor()
	{
		if( m_thisApplication.getApplicationDialog() != null )
		{
			VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_thisApplication.getApplicationDialog() );
		}
		else
		{
			VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_thisApplication.getApplicationFrame());
		}
	}
	
	public void setAppComponent( VtzApplication comp )
	{
		m_thisApplication = comp;
	}
	
	public void setDefaultCursor()
	{
		if( m_thisApplication.getApplicationDialog() != null )
		{
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_thisApplication.getApplicationDialog() );
		}
		else
		{
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_thisApplication.getApplicationFrame() );
		}
	}
	
    /**
     * The alert is parented to the application's dialog, else its frame, else a new unshown Frame;
     * an application without a name gets the default title.
     */
    public AppAlert getEwtAlert(String strMessage, int iButtons, int iBitmap)
	{
		AppAlert aAlert = null;
		
		if ( m_thisApplication.getApplicationDialog() != null ) 
		{
			aAlert = new AppAlert(m_thisApplication.getApplicationDialog(), strMessage, iButtons,iBitmap);
		}
		else if ( m_thisApplication.getApplicationFrame() != null )
		{
			aAlert = new AppAlert(m_thisApplication.getApplicationFrame(), strMessage, iButtons,iBitmap);
		}
		else
		{
			Frame aFrame = new Frame();
			aAlert = new AppAlert(aFrame, strMessage, iButtons,iBitmap);
		}
    	
    	String title = m_thisApplication.getApplicationName();
		
		if( title == null || title.length() == 0)
    		title = "Oracle Change Manager";

		aAlert.setTitle(title);
		
		return aAlert;
	}	
    
    /**
     * Non-explorer applications get a launchable component, replacing any this instance already
     * held; every application is appended to the shared list.
     */
    private void addApplication(VtzApplication theApp)
    {
    	if(!(theApp instanceof VtziExplorerApp))
    		m_launchComp = new VtzLaunchableComponent(theApp);
    	openChangeManagerApplications.addElement(theApp);
    }
    
    private VtzApplication getApplicationAt(int i)
    {
    	return (VtzApplication)openChangeManagerApplications.elementAt(i);
    }
    
    /**
     * Destroys this instance's launchable component even when the removed application is an
     * explorer.
     */
    private void removeApplication(VtzApplication theApp)
    {
    	if(m_launchComp != null)
    	{
    		m_launchComp.destroy();
	    	m_launchComp = null;
    	}
    	 	
    	openChangeManagerApplications.remove(theApp);
    }
    
    /**
     * Resolves through the main application, so it needs an application to have been initialized.
     */
    public static VtzApp getMainApp()
    {
    	return m_theMainApplication.getVtzApp();
    }
    
    protected void finalize()
    {
    	// Runs the same cleanup when the garbage collector finalizes the instance.
    	cleanUpSessions();
    }
    
    /**
     * SQL and lost-connection failures on close are shown as alerts; a CORBA NO_IMPLEMENT is only
     * traced.
     */
    public void closeSession(VdbIDLSession repSession)
    {
		try{
			if (repSession != null)
			{
				repSession.close();
				repSession = null;
			}
		}
		catch (VdbSQLException e){
			AppAlert problem = getEwtAlert(e.reason,
                    					   0,
                    					   1);
			problem.runAlert();
			problem.dispose();
		}
		catch (VdbLostConnectionException lce)
		{
			AppAlert problem = getEwtAlert(lce.reason,
										   0,
										   1);
			problem.runAlert();
			problem.dispose();			
		}
		catch (NO_IMPLEMENT ni) 
		{
			VxxtTRACE.out("Oms Connection Lost!!" + ni);
		}
    }

    /**
     * The application is removed first, so logoutClient, called afterwards by init, sees the right
     * count of open windows.
     */
    public void cleanUpSessions()
    {
    	removeApplication(m_thisApplication);
    	
    	m_vtzSessionManager.cleanUpSessions();
    
    	closeSession(m_repositorySession);
    }
    
    public static int openCMWindowsSize()
    {
    	return openChangeManagerApplications.size();
    }
    
    /**
	 * Uses the given client and returns the repository credentials obtained through the OMS.
	 */
    public static VxxTargetCredentials getCredentialsFromClient(VTADbClientComponent client)
		throws VtzException
	{	
    	m_client = client;
		return getRepCredsOMS();
	}
    
	/**
	 * Returns the main window
	 */
	public Window getMainWindow()
	{
		if ( m_thisApplication.getApplicationFrame() != null )
			return m_thisApplication.getApplicationFrame();
		else
			return m_thisApplication.getApplicationDialog();
	}
	
    /**
     * For example, /u01/oh as ORACLE_HOME gives /u01/oh/sysman/config.
     */
    private static String createPropertiesHome(String strFileSep)
	{
		return (m_oracleHome + 
				strFileSep + 
			    "sysman" +
                strFileSep +
                "config");
	}
    
    private static String createOraTclShell(String strFileSep) {
    	String executable = m_oratclshhome;
    	
    	return executable;
 
    }
    
    
    /**
     * Appends the separator and "Bin" to ORACLE_HOME.
     */
    private static String createOracleHomeBinPath(String strFileSep)
	{
    	String oraHome = m_oracleHome;
		return (oraHome + 
		    	strFileSep + 
			    "Bin");
	}
    
    private static String m_oracleHome;
    private static String m_oratclshhome;
    private static String m_fullOraTclShell;
    private static String m_thinStr = null;
    private static String m_contextDBService;
    /**
     * Starts true; initTracing overwrites it from the thin-mode property, and setUpVboServer
     * forces it back to true when that property is absent.
     */
    private static boolean m_usingOrb = true;
    private static String m_strTempDir;
    
    /**
     * Set once by setUpVboServer and never cleared here, so later logins reuse the same server.
     */
    private static VboDBServer m_vboServer = null;
    /**
     * One client shared by every instance; logoutClient and exitStandAlone set it back to null.
     */
    private static VTADbClientComponent m_client = null;

    private VdbIDLSession m_repositorySession = null;

    /**
     * The first application initialized since the last reset; static methods use it to show
     * alerts.
     */
    private static VtzApplication m_theMainApplication = null;
    private static MessageBundle m_vtzMsgBundle = MessageBundle.getMessageBundle("Vtz");
	private static MessageBundle m_vtcMsgBundle = MessageBundle.getMessageBundle("Vtc");
	
	/**
	 * Starts true and changes only when the main application is the explorer applet.
	 */
	private static boolean m_isRunningInBrowser = true;
	
    /**
     * Every registered application across all instances; Vector synchronizes each single call, not
     * the multi-step walks below.
     */
    public static Vector openChangeManagerApplications = new Vector(20);
    
    public static String PLAN_PREFIX = "PLAN$_";
    
    public static VtzHelp m_vtaHelp = null;
    
	private static boolean m_bTrace = false;
	private static boolean m_bTraceDebug = false;
	private static boolean m_bTraceVerboseDebug = false;
	private static String m_strLogDir;
	
    private static String m_jdbcProtocol;

    private Object m_qtl = null;
    /**
     * Set after the first createEMClientObject; cleared only by reInitialize.
     */
    private static boolean m_alreadyInitted = false;
    private static String m_connectString = "";
    /**
     * True after an alternate login; it routes credentials through the standalone repository.
     */
    private static boolean m_connectToStandaloneRepository = false;
    /**
     * Cached repository credentials; m_repoVerified tells whether they passed verification.
     */
    private static VxxTargetCredentials m_repCreds = null;
    private static boolean m_repoVerified = false;
    
    private static EMSplashRenderer m_splashRenderer = null;
    
    private VtzLaunchableComponent m_launchComp;
    
    private VtzSessionManager m_vtzSessionManager = null;
    
    private static boolean m_showMultipleExplorerViews = false;

	/**
	 * Exit types accepted by exitApp.
	 */
	public static final int EXIT_USERS_DISCRETION = 1;
	public static final int EXIT_NORMALLY = 2;
	public static final int EXIT_FORCE = 3;
	
	public static int OCM_PRODUCT_VERSION = 4;
   public static String OCM_PRODUCT_NAME = "OCM";

	/**
	 * Creates the server once. An absent thin-mode property selects the ORB backend; for example
	 * "true" also selects it, while "false" selects the fat server.
	 */
	private static void setUpVboServer()
	{
		if (m_vboServer != null)
			return;
		
		// Without an explicit thin mode setting the ORB is used
		if (m_thinStr == null)
			m_usingOrb = true;
		
		if (m_usingOrb)
			m_vboServer = EMClient.getBackendVboDBServer();
		else
			m_vboServer = new VboDBServerFat();
	}

	private static void attachHelpBook() {}

	/**
	 * Opens a session with the given credentials; on failure an alert is shown
	 * and null is returned.
	 */
	private VdbIDLSession getVboSession(VxxTargetCredentials repCreds) throws VdbSQLException
	{
		String errorMessage = "";
		VdbIDLSession session = null;
		
		try
		{
			if (m_vboServer != null)
				session = new VdbIDLSession(m_vboServer.getSession(repCreds));
		}
		catch (VdbLostConnectionException lce)
		{
			Object[] args = new Object[1];
			args[0] = repCreds.username + "@" + repCreds.service;
			errorMessage = m_vtzMsgBundle.getMessage("0013", false, args);
			if (lce.reason != null)
				errorMessage += "\n" + lce.reason;
			return session;
		}
		catch (VdbSQLException se)
		{
			Object[] args = new Object[1];
			args[0] = repCreds.username + "@" + repCreds.service;
			errorMessage = m_vtzMsgBundle.getMessage("0013", false, args);
			if (se.reason != null)
				errorMessage += "\n" + se.reason;
			return session;
		}
		finally
		{
			if (errorMessage.length() > 0)
			{
				AppAlert problem = getEwtAlert(errorMessage, 0, 1);
				problem.runAlert();
				problem.dispose();
			}
		}
		
		return session;
	}

    /**
     * Reads the standalone repository credentials.
     */
    private static void showStandAloneRepositoryLogonDialog() throws StandaloneRepUnavailException
    {		
    	m_repCreds = StandaloneRepository.getStandaloneReposInfo(OCM_PRODUCT_NAME, OCM_PRODUCT_VERSION);
    	// The migration tool works on the repository its command line names (MIGRATE.CREDENTIALS).
    	if(VtzbMigrate.isMigrating())
    		m_repCreds = VtzbMigrate.getRepositoryCredentials();
	}
    
    /**
	 * Returns the repository credentials obtained through the OMS session.
	 */
	public static VxxTargetCredentials getRepCredsOMS() throws VtzException
	{ 

		try
		{
			if(m_repCreds != null)
				return m_repCreds;
			
			if (m_client == null) {
				throw new VtzException("No client");
        } else {
            String sessionUser = m_client.getSessionUsername();
			String domainName = m_client.getDomainName();
				VboDBServer vboDBaseServer = m_client.getBackendVboDBServer();
				if(m_client.getSessionKey() == null)
					System.exit(0);
				
				VdbCORBASession session = 
					vboDBaseServer.getRepositorySession(m_client.getSessionKey());
				try
				{
				
				// An unset JDBC_PROTOCOL property defaults to "thin:". Because
				// mustParseConnectString is true, a service string without colons is used as the
				// descriptor unchanged.
				if (m_jdbcProtocol == null)
					m_jdbcProtocol = "thin:";
				
				// Need to set the repository credentials object with all the connection info 
				m_repCreds = new VxxTargetCredentials(session.getUsername(), 
													  session.getPassword(), 
													  getConnectDescriptor(
															  							session.getService(), 
															  							m_jdbcProtocol,
															  							true),
													  session.getRole(), 
                                                      Locale.getDefault().toString());

				// The credentials are stored before validation; if validation fails they stay in
				// m_repCreds unverified, and getRepositoryCredentials clears them at the start of
				// its next pass.
				m_client.getBackendSessionService().validateProduct(m_client.getOEMKey(), OCM_PRODUCT_NAME, OCM_PRODUCT_VERSION);		
				m_repoVerified = true;
				}
				finally
				{
					// The borrowed session is returned to the server whether validation succeeds
					// or not.
					vboDBaseServer.releaseRepositorySession(session);
				}
				
				return m_repCreds;
			}	
		}
		catch (VtzException vtzEx)
		{
			throw vtzEx;
		}
		catch(VxxInvalidOEMKeyException ioe) 
		{
			VxxtTRACE.out(ioe);
            MessageBundle vtcMsgBundle = new MessageBundle("Vtc");
            String msg = vtcMsgBundle.getMessage("1341", false);
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();
		}		
		catch(VdsValidationFailedException ve)
		{
			VxxtTRACE.out(ve);
			String msg = ve.reason;
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();
		}
		catch(VdbLostConnectionException lce)
		{
			VxxtTRACE.out(lce);
			String msg = lce.reason;
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();			
		}
		catch(VdbSQLException se)
		{
			VxxtTRACE.out(se);
			String msg = se.reason;
            AppAlert aa =m_theMainApplication.getVtzApp().getEwtAlert(msg, 
					                      0, 
                   						  4);
            aa.runAlert();
            aa.dispose();			
		}
		
		return null;		
	}

    /**
	 * Builds a connect descriptor from a host:port:sid string, or returns the
	 * given string when it already is a descriptor.
	 */
	private static String getConnectDescriptor(String connectString, 
    										   String connectProtocol,
    										   boolean mustParseConnectString)
	{
		int start = 0;
		String connectDescriptor = null;
		String port;
		String sid;
		String host;
		
		if (connectString == null || connectString.length() <= 0)
		{
			if (connectProtocol.equals("thin:"))
			{
				connectDescriptor = "";
				
				try
				{
					// When the local host name cannot be resolved, the descriptor falls back to
					// localhost.
					host = InetAddress.getLocalHost().getHostName();
				}
				catch (UnknownHostException uhe)
				{
					host = "localhost";
				}
				
				connectDescriptor = buildConnectNVPair(host, "1521", "ORCL");	
			}
		}
		else if(connectString.indexOf(":", 0) != -1)
		{
			int loc = 0;

			/* First, get the host name or address */
			loc = connectString.indexOf(":", start);
			host = connectString.substring(start, loc);

			/* Then port number */
			start = loc + 1;
			loc = connectString.indexOf(":", start);
			port = connectString.substring(start, loc);

			/* And finally, sid name */
			start = loc + 1;
			sid = connectString.substring(start);
			connectDescriptor = buildConnectNVPair(host, port, sid);	
		} else if(connectString.charAt(0) == '(' || mustParseConnectString){
      	connectDescriptor = connectString;
      }
		return connectDescriptor;
	}
	
	/**
	 * Builds a TNS connect descriptor
	 */
	private static String buildConnectNVPair(String sHost, String sPort, String sSID)
	{
		// For example, host h, port 1521 and SID s give
		// (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(Host=h)(Port=1521))(CONNECT_DATA=(SID=s))).
		String sNVPair = 
				new String ("(" +
							"DESCRIPTION=" + 
								"(" +
									"ADDRESS=" + 
										"(" +
											"PROTOCOL=TCP" + ")" + 
											"(" + "Host=" + sHost + ")" +
											"(" + "Port=" + sPort + ")" +
										")" +
									"(" + "CONNECT_DATA=" +
                                         "(" + "SID=" + sSID + ")" +
				             "))");
		return sNVPair;
	}
    
    /**
	 * Returns true when only the change manager pack application is installed.
	 */
	public static boolean isUserRunningInGBPackMode()
	{
		// Both installed, or only the base application, gives false; only the pack application
		// gives true; neither gives false.
		if(PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr"))
		{
			if(PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr_mp"))
				return false;
		}
		else if(PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr_mp"))
			return true;
		return false;
	}
	
	/**
	 * This will close all open Change Manager applications other than
	 * the explorer app. The Explorer analog is called cmExplorerRunningCount
	 */	
	public synchronized void closeAllOpenApplications()
	{
		//Note: If more than one explorer view, shut down all other apps
		//before exiting explorer
		if (cmExplorerRunningCount() > 1) return;

		//Note: The index is used only to skip past an explorer app that is still running
		int index = 0;
		VtzApplication app = null;
		// Non-explorer applications are exited at the current index, and explorers are stepped
		// over; the loop ends only as entries leave the list, so each exitApplication must remove
		// its application from it.
		while (openCMWindowsSize() > 1) {
			if ((app = getApplicationAt(index)) != null && !(app instanceof VtziExplorerApp)) {
				app.exitApplication();
			} else {
				index++;
			}
		}
	    // The last remaining entry is exited only if it is an explorer; an empty list exits this
	    // instance's own application instead.
	    if (openCMWindowsSize() > 0) {
	    	if ((app = getApplicationAt(0)) != null) {
			    if (app instanceof VtziExplorerApp) {
					app.exitApplication();
	    	    }
			}
	    } else {
		   	m_thisApplication.exitApplication();
		}
	}
	
	/**
	 * @return count of open explorer apps, 0..*
	 */
	public synchronized int cmExplorerRunningCount()
	{
		VtzApplication app = null;
		int count = 0;
		for (int i=0; i<openCMWindowsSize(); i++) {
		 app = getApplicationAt(i);
		 if (app != null && (app instanceof VtziExplorerApp)) {
		    count++;
		 }
		}
		return count;
	}
	
	/**
	 * Clears the initialization flags, logs the client out after clearing its login info, and
	 * turns off the standalone route, so the next init starts a fresh login.
	 */
	private void exitStandAlone()
	{
      reInitialize(); 
      if ( m_client != null ) {
			m_client.setLoginInfo("", "");
			m_client.logout();
			m_client = null;
		}
		m_connectString = "";
		m_connectToStandaloneRepository = false;		
	}
	
	/**
	 * This will look through all the open apps and only logout the client if
	 * all the windows are closed. In addition there's some special logic for 
	 * standalone repositories.
	 * */
	public synchronized void logoutClient()
	{
		if( openCMWindowsSize() == 0)
		{
			if(m_connectToStandaloneRepository)
				exitStandAlone();
			else if( m_client != null && m_client.isSessionActive()) 
			{
            reInitialize();
 				m_client.logout();
				m_client = null;
			}

         System.gc();
		}
	}
	/*
	 * Returns the names of the open applications other than the explorer, one per line.
	 */
	public String getOpenAppList()
	{
		VtzApplication curApp = null;
		String retVal = "\n";
		
		for(int i = 0; i < openCMWindowsSize(); i++)
		{
			curApp = getApplicationAt(i);
			if(curApp != null && !(curApp instanceof VtziExplorerApp) )
				retVal = retVal + curApp.getApplicationName() + "\n";
		}
		return retVal;
	}

	public void showQuickTour() { showQuickTour( true ); }

  /**
   * A topic selects a page under the change tour; null selects the index page. The handle returned
   * before is passed back in, so an open tour can be reused.
   */
  public Object showQuickTour(String topic)
  {
    String urlTopicParam;
    Object sessionId = null;
    if( topic != null )
      urlTopicParam = "/oracle/sysman/qtour/change{0}/" + topic;
    else
      urlTopicParam = "/oracle/sysman/qtour/index{0}/index.htm";
    m_qtl = BrowserLauncher.showInQuickTour( new Frame(), m_qtl, "oracle.sysman.help.vtz.VtzusDoc",
        urlTopicParam );
    return m_qtl;
  }
    
    public  String getQuickTourTopic()
    {			
  		return "cm.htm";
    }


	/**
	 * True opens the cm.htm topic; false opens the tour index.
	 */
	public void showQuickTour(boolean showIntroOnly)
	{
		if( showIntroOnly ) {
			showQuickTour( getQuickTourTopic() );
		} else {
			showQuickTour( null );
		}		
	}
	
	public static String getOraTclShPath()
	{
		return m_fullOraTclShell;
	}

	/**
	 * Needs a client; it reads the flag from the shared client.
	 */
	public static boolean wasAlternateLogin()
	{
		return m_client.wasAlternateLogin();
	}
	
	/**
	 * Refresh object trees for the active explorer, plan and compare applications.
	 * @param e
	 */
	public void refreshOtherTrees(VtoAdminObjectEvent e)
	{
		VtzApplication app = null;
		for (int i=0; i<openCMWindowsSize(); i++) {
			app = getApplicationAt(i);
			if (app instanceof VtziExplorerApp ||
				app instanceof VtzpPlanMan ||
				app instanceof VtzcCompareApp) {
				app.refreshTree(e);
			}
		}		
	}
    
	public static boolean isUsingORB()
	{
		return m_usingOrb;
	}

    /**
     * Calls the session manager without repository cleanup.
     */
    public VdbIDLSession getServiceSession(String serviceName)
	{
		return m_vtzSessionManager.getServiceSession(serviceName, false);
	}

    public VdbIDLSession getServiceSession(String serviceName, boolean cleanUpRepository)
	{
		return m_vtzSessionManager.getServiceSession(serviceName, cleanUpRepository);
	}

   
    /**
     * Returns an auto-commit session, also without repository cleanup.
     */
    public VdbAutoCommitSession getServiceASession(String serviceName)
	{
		return m_vtzSessionManager.getServiceASession(serviceName, false);
	}

    public VdbAutoCommitSession getServiceASession(String serviceName, boolean cleanUpRepository)
	{
		return m_vtzSessionManager.getServiceASession(serviceName, cleanUpRepository);
	}
    
    public static VxxTargetCredentials getServiceCredentials(String serviceName)
	{
    	return VtzSessionManager.getServiceCredentials(serviceName);
	}
    
}
