package oracle.sysman.viw.viwCM;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchPropertyException;
import oracle.sysman.emSDK.client.appContainer.MissingPropertyException;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonDialog;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonInfo;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.ClientComponent;
import oracle.sysman.emSDK.client.omsClient.ClientException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.OMSLogonInfo;
import oracle.sysman.emSDK.client.omsClient.OMSLogonPanel;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionEvent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionListener;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** This class implements the ClientComponent specific to the Console application.
 *  Besides the connected mode, it supports an alternate (stand-alone) login
 *  directly against a database.
 */
public class ViwClientComponent extends ClientComponent
	implements VtaDbSessionListener
{
  
  /**
   * Created lazily by getObjectServer(). The kind of server is fixed by the login mode at the
   * first call and is replaced only after a failed alternate login.
   */
  private VboDBServer      m_vboServer           = null;
  private VtaDbSessionManager m_dbSessManager;
  private String	   m_username;
  private String	   m_password;
  private String	   m_service;
  private Object		   m_context;
  private BufferedFrame    m_frame;
  private ViwApp           m_app;
  private ImageLoader      m_imageLoader;
  private boolean          m_CheckSysPrivs = false;
  private VdbIDLSession    m_session       = null;
  private VxxTargetCredentials m_cred      = null;

  public ViwClientComponent (BufferedFrame frame,
			ImageLoader imageLoader, 
			Object context,
			ApplicationName applicationName,
			boolean checkSysPrivs, 
			Applet applet)
  {
    this( frame,
	  imageLoader,
	  context,
	  applicationName,
	  checkSysPrivs, 
	  applet,
	  true);
  }


  public ViwClientComponent (BufferedFrame frame,
			ImageLoader imageLoader, 
			Object context,
			ApplicationName applicationName,
			boolean checkSysPrivs, 
			Applet applet, 
			boolean useErrorBundle)
  {
	super(	frame,
		imageLoader,
		context,
		applicationName,
		applet);
	      
	// Load the VtaDB message bundle when useErrorBundle is set to true.
	
	if (useErrorBundle)
	  {
		// Called only to load the bundle; the returned bundle is not kept.
		MessageBundle.getMessageBundle("VtaDB");
	  }
	  
	m_frame         = frame;
        m_imageLoader   = imageLoader;
	m_CheckSysPrivs = checkSysPrivs;
	m_context	= context;
        // The applet must be a ViwApp or this cast throws ClassCastException. A null applet leaves
        // m_app null, and logon, help and createDbSessionManager all dereference m_app.
        m_app           = (ViwApp) applet;
  }


  /* The following methods can be used to provide access to contextual
     information, such as the Frame and ImageLoader. */
  public BufferedFrame  getFrame()       { return m_frame;  }
  public ViwApp         getApp()         { return m_app;    }
  public ImageLoader getImageLoader() { return m_imageLoader; }
  

  /** Overload getObjectServer so we can return an instance of the desktop VBO
      database server. */
  public VboDBServer getObjectServer() 
  {
    // The first call decides the server kind: a desktop VboDBServerFat after an alternate login,
    // otherwise the backend server from EMClient. setAlternateLogin(true) must therefore run
    // before the first call.
    if (m_vboServer == null) 
    {
      if (wasAlternateLogin()) 
      {
        m_vboServer = new VboDBServerFat();
      }
      else {
        m_vboServer = EMClient.getBackendVboDBServer();
      }
    }
    return m_vboServer;
  }


  public VtaDbSessionManager getDbSessionManager ()
  {
    if (m_dbSessManager == null)
    {
      m_dbSessManager = createDbSessionManager ();
      // The listener is registered only when the manager is created, so it is registered exactly
      // once.
      m_dbSessManager.addVtaDbSessionListener (this);
    }
  
    return m_dbSessManager;
  }

  /** The createDbSessionManager method is a factory method for a 
      VtaDbSessionManager instance. It is protected and virtual so inheriting
      applications are free to create their own implementation. */
  protected VtaDbSessionManager createDbSessionManager () 
	{
	  ViwTreeDetailComponent   	treeDetailComponent = null;
	  VdvUser		   	currentUser = null;
	  ViwSessionManager         	dbSessionManager;

	  // In alternate mode there is no tree detail component or current user, so both are passed to
	  // the session manager as null.
	  if(  ! wasAlternateLogin() )
	    {
	      treeDetailComponent = m_app.getTreeDetailComponent();
          currentUser = treeDetailComponent.getVdvUser();
	    }
    
	  dbSessionManager = new ViwSessionManager(
	             getObjectServer(), 
	             currentUser, 
	             treeDetailComponent,
	             m_frame,
	             m_imageLoader, 
                 this);
    dbSessionManager.setSQLLoggingOn(true);
    return dbSessionManager;
  }

  public void launchClient() 
    throws BadParameterException, InitException
  {
		// With no context this shows the logon dialog: logon(null, null) skips the attempt and,
		// with no dialog yet, creates one.
		if(m_context == null)
	  		logon(null, null);
  }

  /** The following methods implement the handling for alternate mode login. */
  private void logon(LogonInfo info, LogonDialog logonDialog) 
  {
	boolean          logonSuccess    = false;
	Object 			 launchContext = null;

	if(info != null)
	{
		// The wait cursor is restored when the attempt fails. On success the dialog
		// is disposed instead.
		Cursor oldCursor = logonDialog.getCursor();
	    logonDialog.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));

		try {
			// Any failure to read the launch context is ignored. The context stays null, and the
			// OMS path then uses logonAndVerify instead of silentLogon.
			launchContext = m_app.getLaunchContext();
		} catch (MissingPropertyException ex) {
		} catch (MalformedPropertyException ex) {
		} catch (LaunchPropertyException ex) {
		} catch (ClassNotFoundException ex) {
		}

		try
		{
			// The branch is chosen by the dialog's current logon info. Any other kind of info is
			// treated as a ViwLogonInfo.
			if(logonDialog.getLogonInfo() instanceof OMSLogonInfo)
			{
				if (launchContext != null)
					silentLogon( (OMSLogonInfo) logonDialog.getLogonInfo());
				else	
					logonAndVerify( m_frame, (OMSLogonInfo) logonDialog.getLogonInfo());
				logonSuccess = true; 
			}
			else
			{
				// Must precede doAlternateLogin so that getObjectServer() there creates the
				// desktop server.
				setAlternateLogin(true);
				logonSuccess = doAlternateLogin(((ViwLogonInfo)info).username, ((ViwLogonInfo)info).password, ((ViwLogonInfo)info).service);
				// A failed attempt leaves neither the mode nor the desktop server and session manager
				// it made to a connected-mode logon that follows in the dialog.
				if (!logonSuccess)
				{
					setAlternateLogin(false);
					m_vboServer = null;
					m_dbSessManager = null;
				}
			}
		}
		catch(ClientException ce)
		{
			logonDialog.setCursor(oldCursor);
			AppAlert alert = new AppAlert(logonDialog, ce.getMessage(), 0, 1);
			alert.runAlert();
		}
		if (!logonSuccess)
			logonDialog.setCursor(oldCursor);
	}

	if (logonSuccess)
	{
	  String modeMsg    = "";
	  String contextMsg = "";

	  if (info instanceof OMSLogonInfo) {
	    launchContext = null;
	    try {
	      launchContext = m_app.getLaunchContext();
	    } catch (MissingPropertyException ex) {
	    } catch (MalformedPropertyException ex) {
	    } catch (LaunchPropertyException ex) {
	    } catch (ClassNotFoundException ex) {
	    }
	    if (launchContext != null)
	    {
		  String contextStr = launchContext.toString();
	      modeMsg    = "";
		  contextMsg = " in context and in connected mode.\n" + contextStr;
	    }
		else
		{
	      modeMsg    = " in connected mode";
		}
	  }
	  else {
	    modeMsg = " stand alone.\n";
	  }
      
		// A successful logon closes the dialog. A failed one leaves it open for another attempt.
		if (logonDialog != null)
	    	  logonDialog.dispose();
	}
	else
	{
		// Only the first call, from launchClient, creates the dialog. Later failures come from its
		// OK action and just refocus it.
		if (logonDialog == null) 
		{  
		  // Create the dialog box.
		  // Be sure to use a LogonInfo instance if one exists.
		  OMSLogonInfo omsLogonInfo = null;
		   if(info instanceof OMSLogonInfo)
			  omsLogonInfo = (OMSLogonInfo) info;
		  createLogonDialog(omsLogonInfo);
		}
		else {
		  logonDialog.setActiveFocus();
		}
	}
  }

  
  private void createLogonDialog(OMSLogonInfo info) {
    String   title         = ViwCMUtil.getMessage("3133");
    boolean  showHelp      = true;
    Image    image         = (new ImageBundle(m_app, "Vtk")).getImage("1000");
    String   helpDirectory = "/oracle/sysman/help/master{0}/viw/ViwLogonDialog.html";
    LogonDialog	   logonDialog = new LogonDialog(m_frame, title, showHelp, image, helpDirectory);

    logonDialog.setHelpBook ("master");
    logonDialog.setHelpTopic("ViwLogonDialog");

    MessageBundle message = MessageBundle.getMessageBundle ("EmSDK");
    String emLogonStr = message.getMessage ("3104", false);
    logonDialog.addLogonPanel(ViwCMUtil.getMessage("3251"), new ViwLogonPanel());
    logonDialog.addLogonPanel(emLogonStr,                  new OMSLogonPanel());
    logonDialog.addActionListener(
				  new ActionListener(){  
				      public void actionPerformed (ActionEvent e)
					{
					  // Cancelling the logon ends the whole application.
					  if ("CANCEL".equals (e.getActionCommand()))
					    {
					      m_app.destroy();
					      m_app.exit();
					    }
					  else if ("OK".equals (e.getActionCommand()))
					    {
					      LogonDialog logonDialog = (LogonDialog) e.getSource();
					      
					      logon(logonDialog.getLogonInfo(), logonDialog);
					    }
					  else if ("HELP".equals ( e.getActionCommand() ) ) {
					    LogonDialog logonDialog =(LogonDialog) e.getSource();
					    MessageBundle msgBundle = MessageBundle.getMessageBundle("Vta");
					    // The help dialog gets its own new frame rather than the logon dialog as
					    // parent.
					    BufferedFrame parentFrame =  new BufferedFrame();
					    IceBrowserComponent iceBrowser;
					    BufferedDialog helpDialog = new BufferedDialog (parentFrame, msgBundle.getMessage(
											   "1007", 
											   false), true);
					    helpDialog.setLayout(new BorderLayout());
					    helpDialog.setSize( 350, 450);
					    Dimension screenSize = helpDialog.getToolkit().getScreenSize();
					    // This aligns the 350-pixel-wide dialog with the right screen edge. For
					    // example, a 1280-pixel screen gives x = 930. A screen narrower than 350
					    // falls back to x = 20.
					    int locX = screenSize.width - 350;
					    if (locX < 0)
					      locX = 20;
					    helpDialog.setLocation(locX,  helpDialog.getLocation().y + 10);
					    iceBrowser = new IceBrowserComponent( "help", "oracle.sysman.help.vtc.VtcDoc",
										                      logonDialog.getHelpHtml() );
					    helpDialog.add(iceBrowser.getICEBrowserPanel(), "Center");
					    helpDialog.addWindowListener(WindowUtils.getWindowCloser());
					    helpDialog.setVisible(true);
					    parentFrame.dispose();
					  }
					  else if ("SHOW_QUICKTOUR".equals (e.getActionCommand()))
					    {
					    }
					  else {
					    ViwUtil.TRACE("UKNOWN LOGON DIALOG COMMAND.");
					  }
					}
				    });
    logonDialog.setVisible(true);
  }

  /**
   * Returns true only when a session was opened, passed the optional privilege check and was added
   * to the session manager. Every failure shows its own alert and returns false.
   */
  protected boolean doAlternateLogin(String username, String password, String service)
  {	
	m_username  = username;
    m_password  = password;
    m_service   = service;

	boolean isLoggedIn = false;
    // This may rewrite m_username, m_password and m_service from a combined user string, so the
    // credentials below use the parsed values.
    if (!ParseUserString())
	  return false;

    // The server and session manager must exist before getSession and addVdbSession below.
    getObjectServer();
	getDbSessionManager();

    VxxTargetCredentials cred = new VxxTargetCredentials(m_username, m_password, m_service,
												 "Normal",
												 Locale.getDefault().toString());
    m_cred = cred;
    m_session = null;

    try 
    {
      m_session = new VdbIDLSession (m_vboServer.getSession (cred));
      // Create meta data for the desktop session.
      if (m_dbSessManager instanceof ViwSessionManager)
	  {
		 ViwSessionManager sessManager = (ViwSessionManager) m_dbSessManager;
		 sessManager.createMetaDataForSession(m_session);
	  }
    }
    catch (VdbSQLException se) 
    {
      // handleNoSessionException always returns false, so any of these errors ends the login.
      if (!handleNoSessionException (cred, se, se.oracleError)) 
      {
        return false;
      }
    } 
    catch (VdbLostConnectionException ce) 
    {
      if (!handleNoSessionException (cred, ce, ce.oracleError)) {
	return false;
      }
    } 
    catch (ViwInvalidSchemaException ise) 
    {	  
	    String title = ViwCMUtil.getMessage("1001");
		ExceptionAlert a = new ExceptionAlert(m_frame, ise, title, 0, 1);
		a.runAlert();
		return false;
    } 
    catch (ViwNoAppsPatchException ise) 
    {	  
	    String  title = ViwCMUtil.getMessage("2004");
		ExceptionAlert a = new ExceptionAlert(m_frame, ise, title, 0, 1);
		a.runAlert();
		return false;
    }

    try {
      if (m_session != null) 
      {
        
	// The privilege check runs only when requested and only on a real connection. Failing it
	// closes and drops the session before the alert.
	if (m_CheckSysPrivs && m_session.isRealConnection() && !m_session.checkSysPrivs()) 
	{
	  m_session.close();
	  m_session = null;
	  AppAlert alert = new AppAlert (m_frame, 0,
					 9);
	  alert.setMessage (MessageBundle.getMessageBundle ("VtaDB").getMessage ("1000", true));
	  alert.setHelpBook("master");
	  alert.setHelpTopic("VTALoginNoPrivilege");
	  alert.runAlert();
	  return false;
	}
        // The session is registered only after every check has passed.
        m_dbSessManager.addVdbSession (m_session);
	isLoggedIn = true;
      } 
      else {
	AppAlert alert = new AppAlert (m_frame,
				       0,
				       1);
	alert.setMessage (MessageBundle.getMessageBundle ("VtaDB").getMessage("2001", true));
	alert.runAlert();
      }
    } catch (VdbSQLException se) {
	    closeSession();
	    ((AppAlert) new ExceptionAlert (m_frame, se)).runAlert ();
    } catch (VdbLostConnectionException ce) {
	    closeSession();
	    ((AppAlert) new ExceptionAlert (m_frame, ce)).runAlert ();
    }
    return isLoggedIn;
  }

  /**
   * In alternate mode there is no OMS session, so no key is returned.
   */
  public synchronized VxxOEMKey getOEMKey()
  {
	  if (!wasAlternateLogin())
		 return super.getSessionKey();
	  else
	  {
		  return null;
	  }
  }

  public void logout() {
    if (m_dbSessManager != null ) {
      // Cleans up the database sessions before the base class logs out.
      m_dbSessManager.doCleanup();
    }
    super.logout();
  } 


  /** Checks sanity and parses username and assigns the parsed strings to
      internal variables.
  */
  private boolean ParseUserString(){
    String tempUserString;

    m_username = m_username.trim();
    m_password.trim();
    m_service = m_service.trim();

    tempUserString = m_username;
    
    // A few basic checks for sanity.
    if( tempUserString.indexOf('/') != -1 && m_password.length() != 0) {
       // Specified a password in the user string, and input again in password
      AppAlert alert = new AppAlert (m_frame,
				       0,
				       4);
      alert.setMessage (MessageBundle.getMessageBundle ("VtaDB").getMessage("3003", true));
      alert.runAlert ();
      return false;
    }
    else if( tempUserString.indexOf('@') != -1 && m_service.length() != 0) {
       // Specified a service in the user string, and input again in service
      AppAlert alert = new AppAlert (m_frame,
				       0,
				       4);
      alert.setMessage (MessageBundle.getMessageBundle ("VtaDB").getMessage("3004", true));
      alert.runAlert ();

      return false;
    }

    String firstChar = "";

    // firstChar stays empty for an empty user string, so the '/' check below cannot match.
    if( ! tempUserString.equals("") )
	  firstChar = tempUserString.substring(0, 1);

    String[] info = new String[2];
    String tokenStart = ""; // username, password, or tns service start symbol ('/' or '@')
    String tempStringStart;
    String matchStringEnd;

    // Each pass consumes one token and stops when GetTokenStart finds nothing left. For example,
    // "u1/p1@svc" yields username "u1", then password "p1", then service "svc". A later plain
    // token overwrites the username.
    while( info != null ) {

      // choose the next token
      String[] start = GetTokenStart(tempUserString);
      if( start == null )
	break;

      tempStringStart = start[0];
      matchStringEnd  = start[1];
      
      if( matchStringEnd.compareTo("/") == 0 ) {
	// A string starting with '/' has no username part, for example "/p1@svc".
	if( firstChar.compareTo("/") == 0 )
	  m_username = "";
	info = GetNextToken( tempStringStart);
	tempUserString = info[0];
	m_password     = info[1];
      }
      else if( matchStringEnd.compareTo("@") == 0 ) {
	info = GetNextToken(tempStringStart); 
	tempUserString = info[0];
	m_service      = info[1];
      }
      else {
	info = GetNextToken( tempStringStart);
	tempUserString = info[0];
	m_username     = info[1];
      }
    }

    return true;
  }


  /**
   * Returns {rest, token}. The token runs up to the first space, '@' or '/'. The rest keeps that
   * delimiter so the next GetTokenStart can classify it. An empty input gives {"", ""}.
   */
  private String[] GetNextToken(String str){
    /* The input string starts with the next token. This function walks
       ahead to a space, '@' or '/' and returns the remaining string as
       the first returned string and the token before it as the second
       returned string. */
    int pos=0;   // current search position
    String username;
    String token;
    String[] tokens = new String[2];
    
    tokens[0] = "";
    tokens[1] = "";

    // Walk to the next occurrence of verts or spaces.
    while(pos<str.length() && str.substring(pos, pos+1).compareTo(" ") != 0 
	  && str.substring(pos, pos+1).compareTo("@") != 0
	  && str.substring(pos, pos+1).compareTo("/") != 0)
      pos++;

    token    = str.substring(0,pos);
    username = str.substring(pos);

    if( username == null)
      tokens[0] = "";
    else
      tokens[0] = username;

    tokens[1] = token;
    return tokens;
  }


  /**
   * Returns null for a blank string. Otherwise it returns the trimmed string with a leading '/' or
   * '@' removed, plus that first character. Any other first character stays in the returned string
   * and marks a username.
   */
  private String[] GetTokenStart( String str){
    /* Returns a array of two strings where first string is 
       the string after the start token, and the second is
       the first character of the string. */
    String match = "";  // matched token

    String[] tokens = new String[2];
    
    tokens[0] = "";
    tokens[1] = "";
    
    // Clean up surrounding whitespace.
    str = str.trim();

    if( str.length() == 0)
      {
	return null;
      }

    match = str.substring(0, 1);

    if( match.compareTo("/") == 0 || match.compareTo("@") == 0) 
    {
      // Trim off of the matched string.
      str = str.substring(1);
    }

    str = str.trim();

    if( str == null ){
      tokens[0] = "";
    }
    else
      tokens[0] = str;

    tokens[1] = match;
    return tokens;
  }


  private boolean handleNoSessionException(VxxTargetCredentials cred, Exception se, 
					   long oracleError) {
    

    // Closes and clears the session so callers see no connection, then shows the error. This always returns
    // false.
    closeSession();


    ((AppAlert) new ExceptionAlert(m_frame, se)).runAlert();	
    return false;
  }
 
  private void closeSession() {
    if (m_session != null) {
      try {
        m_session.close();
      } catch (Exception e) {
      }
      m_session = null;
    }
  }

  public VxxTargetCredentials getCredentials() {
    return m_cred;
  }

  // Implementation of VtaDbSessionListener interface methods
  public void addVdbSession    (VtaDbSessionEvent vtaDbSessionEvent) {}
  public void removeVdbSession (VtaDbSessionEvent vtaDbSessionEvent) {}
  public void replaceVdbSession (VtaDbSessionEvent vtaDbSessionEvent, String credKeyStr) {}


  private boolean isSYSDBA(VxxTargetCredentials cred) {
    return ( cred.username.equalsIgnoreCase("internal") ||
	     cred.role.equalsIgnoreCase("SYSDBA")  ||
	     cred.role.equalsIgnoreCase("SYSOPER")  ) ? true : false;
  } 


  public String getTNSAddr(String targetName, String targetType)
  {
	  // In alternate mode there is no target manager, so the name itself is used as the address.
	  if(wasAlternateLogin())
		  return targetName;
	  try 
	  {
		  String tnsName = null;
		  try
		  {
				tnsName = getTargetManager().getTNSAddress(new Target(targetName, targetType));
		  } 
		  catch(InitException ie){} // fall back to the lower-case target name below
		  if (tnsName == null || tnsName.length() == 0)
			tnsName = getTargetManager().getTNSAddress(new Target(targetName.toLowerCase(), targetType));
		  if (tnsName == null || tnsName.length() == 0)	// if tnsName is empty again, use targetName
		  		tnsName = targetName;
		  return tnsName;
	  } 
	  catch(InternalException e)
	  {
		  VxxtTRACE.out("Exception: " + e);
		  return targetName;
	  }
	  catch(InitException ie)
	  	{
		  VxxtTRACE.out("Exception: " + ie);
		  return targetName;
	  }
  }
}
