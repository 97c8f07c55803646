/*
 * Obtains database sessions for a named service. It tries stored or preferred credentials first
 * and falls back to a logon dialog. getServiceSession and getServiceASession either check a
 * per-instance cache or open an exclusive session through the private helpers. Those helpers all
 * get credentials from getServiceCredentials, which reads the shared m_credentials table first and
 * then the current user's preferred credentials from the management client. When this gives no
 * session, showLogonDialog opens a connect dialog whose OK and Cancel callbacks on this object
 * fill or clear m_targetcreds, and the calling loop retries with that result. An instance must be
 * constructed before the static methods run, because their error alerts go through the static
 * m_theApp.
 */
package oracle.sysman.vtz;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.CredentialRegistry;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.PreferredCredential;
import oracle.sysman.emSDK.client.omsClient.SecureCommException;
import oracle.sysman.emSDK.client.omsClient.StandaloneTargetManager;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.User;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialog;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialogCallback;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Serves as the connect dialog's callback target, so the dialog writes its result back into this
 * instance.
 */
public class VtzSessionManager implements VtaDbConnectDialogCallback
{
  /**
   * Shared by all instances, yet each constructor overwrites it; the static credential lookups use
   * it to show alerts.
   */
  private  static VtzApplication    m_theApp         = null;
  /**
   * Autocommit sessions kept for reuse, keyed by the service name exactly as passed in. Filled
   * only when a caller asks for a cached session.
   */
  private  Hashtable                m_autoCommitSessions= new Hashtable();
  /**
   * IDL sessions kept for reuse under the same keying; cleanUpSessions closes them but leaves the
   * entries in place.
   */
  private  Hashtable                m_IDLSessions       = new Hashtable();
  /**
   * Hand-off slot between showLogonDialog and the dialog callbacks: a blank placeholder before
   * display, replaced on OK, set to null on Cancel.
   */
  private  VxxTargetCredentials     m_targetcreds       = null;
  /**
   * Credentials known per service name, shared across instances. Lookup is a plain key match, so
   * it is case-sensitive even though getServiceSession's target check ignores case.
   */
  private  static   Hashtable       m_credentials         = new Hashtable();
  private static MessageBundle m_vtzMsgBundle = MessageBundle.getMessageBundle("Vtz");

  /**
   * Constructor
   */
  public VtzSessionManager(VtzApplication theApp)
  {
    // Replaces any application reference left by an earlier instance.
    m_theApp = theApp;
  }

  /**
   * Get the session for the servicename/SID. If it is not available,
   * create it.
   *
   * @param    serviceName       oracle service/SID name
   * @param    cached            boolean, to indicate whether the session object
   *                             should be stored for future use by a later call
   *                             to this method.
   * @return VdbIDLSession       VDB Session object
   */
  public VdbIDLSession getServiceSession(String serviceName, boolean cached)
  {
    VxxTargetCredentials    targetcredentials = null;
    // Starts true, so an absent session or a recoverable error still leads into the logon loop.
    boolean                 bretry             = true;

    //check if there is any service list
    if (VtzApp.getServices() == null )
    {
      return null;
    }


    try
    {
      // check that the service is one of the known database targets
      String types[] = {"oracle_sysman_database", "oracle_sysman_ops", "oracle_sysman_opsinst"};
      Target[] svcs = null;
      TargetManager mgr = VtzApp.getEMClient().getTargetManager();
      // A standalone target manager is asked for database targets only; otherwise the two other
      // listed types are accepted as well.
      if ((Object) mgr instanceof StandaloneTargetManager)
      {
          svcs = mgr.getTargets("oracle_sysman_database");
      }
      else
      {
          svcs = mgr.getTargets(types);
      }
      int tmpFoundSvcs = 0;
      // Compares upper-cased names, so "orcl" matches a target named "ORCL"; the loop keeps
      // scanning after a match.
      for (int i=0; i<svcs.length; i++)
      {
          if (serviceName.toUpperCase().equals(svcs[i].name.toUpperCase()))
          {
            tmpFoundSvcs = 1;
          }
      }
      // Unknown service: show an alert naming it and give up without offering a logon.
      if (tmpFoundSvcs == 0)
      {
        Object[] args = new Object[1];
        args[0] = serviceName;
        String tmpMsg = m_vtzMsgBundle.getMessage("10472", false, args);
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(tmpMsg,
                                                          0, 
                                                          4);
        muMsg.runAlert();
        muMsg.dispose();
        return null;
      }

    }
    catch(InternalException dce)
    {
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(dce.getMessage(), 
                                                      0, 
                                                      4);
        muMsg.runAlert();
        muMsg.dispose();
        return null;
    }
    catch(InitException ae)
    {
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(ae.getMessage(), 
                                                          0, 
                                                          4);
        muMsg.runAlert();
        muMsg.dispose();
        return null;
    }

    VdbIDLSession   vdbsess = null;
    try
    {      
      // Cached mode reuses or stores the session in m_IDLSessions, while exclusive mode opens a
      // fresh one that is never stored. Either returns null when no stored or preferred
      // credentials exist, and that leads on to the logon loop.
      if (cached)
      {
        vdbsess = getCachedIDLSession(serviceName);
      }
      else
      {
        vdbsess = getExclusiveIDLSession(serviceName);
      }
      if (vdbsess != null)
      {
        // A session is handed out only if hasCMPrivs is true; otherwise the user is told and null
        // is returned without offering a logon.
        if (vdbsess.hasCMPrivs())
        {
          return vdbsess;
        }
        else
        {
          Object[] args = new Object[1];
          args[0] = serviceName;
          String tmpMsg = m_vtzMsgBundle.getMessage("10077", false, args);
          AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(tmpMsg,
                                                            0, 
                                                            1);
          muMsg.runAlert();
          muMsg.dispose();
          // Only an exclusive session is closed here; a cached one stays in m_IDLSessions.
          if (!cached)
          {
            m_theApp.getVtzApp().closeSession(vdbsess);
          }
          return null;
        }
      }
    }
    catch (VdbSQLException vse)
    {
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vse.reason,
                                                        0, 
                                                        1);
       muMsg.runAlert();
       muMsg.dispose();
      // Decides whether the logon dialog is offered. For example, error 12154 sets bretry to
      // false, which skips the loop and leads to the failure alert below.
      bretry = oErrIsRecoverable(vse.oracleError);
    }
    catch (VdbLostConnectionException vce)
    {
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vce.reason,
                                                        0, 
                                                        1);
      muMsg.runAlert();
      muMsg.dispose();
      bretry = oErrIsRecoverable(vce.oracleError);
    }

    // no usable session yet: ask the user to log on until it succeeds or fails unrecoverably
    while (bretry)
    {
      try
      {
        // Null means the user cancelled, which ends the request at once with no further alert.
        targetcredentials = showLogonDialog(serviceName);
        if (targetcredentials == null)
        {
          return null;
        }
        // The wait cursor is reset on every way out of this try, including both catch blocks.
        m_theApp.getVtzApp().setWaitCursor();
        vdbsess = new VdbIDLSession(VtzApp.getVboDBServer().getSession(targetcredentials));
        // On success the loop is left with vdbsess set and bretry still true.
        if (vdbsess == null || vdbsess.hasCMPrivs())
        {
          m_theApp.getVtzApp().setDefaultCursor();
          break;
        }
        Object[] args = new Object[1];
        args[0] = serviceName;
        String tmpMsg = m_vtzMsgBundle.getMessage("10077", false, args);
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(tmpMsg,
                                                          0, 
                                                          1);
        muMsg.runAlert();
        muMsg.dispose();
        // A logon without the privilege is not retried: the session is closed and null is
        // returned.
        m_theApp.getVtzApp().closeSession(vdbsess);
        m_theApp.getVtzApp().setDefaultCursor();
        return null;
      }
      catch (VdbSQLException vse)
      {
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vse.reason,
                                                          0, 
                                                          1);
        muMsg.runAlert();
        muMsg.dispose();
        m_theApp.getVtzApp().setDefaultCursor();
        // A recoverable error loops back to the dialog; an unrecoverable one ends the loop with
        // vdbsess still null.
        bretry = oErrIsRecoverable(vse.oracleError);
      }
      catch (VdbLostConnectionException vce)
      {
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vce.reason,
                                                          0, 
                                                          1);
        muMsg.runAlert();
        muMsg.dispose();
        m_theApp.getVtzApp().setDefaultCursor();
        bretry = oErrIsRecoverable(vce.oracleError);
      }
    }

    // Reached after a successful logon or after an unrecoverable failure. In both cases the
    // credentials from the last dialog, if any, are remembered for later getServiceCredentials
    // calls.
    if (targetcredentials != null)
    {
      m_credentials.put(serviceName,targetcredentials);
    }
    if (cached)
    {
      if (vdbsess != null)
      {
        m_IDLSessions.put(serviceName,vdbsess);
      }
    }

    // bretry is false only after an unrecoverable error, and then vdbsess is null, so this alert
    // is shown just before null is returned.
    if (bretry == false)
    {
        String tmpMsg = m_vtzMsgBundle.getMessage("8003", false);
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(tmpMsg,
                                                          1, 
                                                          1);
        muMsg.runAlert();
        muMsg.dispose();
    }

    return vdbsess;
  }

  /**
   * Get the autocommit session for the servicename/SID. If it is not available,
   * create it.
   *
   * @param    serviceName       oracle service/SID name
   * @param    cached            boolean, to indicate whether the session object
   *                             should be stored for future use by a later call
   *                             to this method.
   * @return VdbAutoCommitSession       VDB Autocommit Session object
   */
  public VdbAutoCommitSession getServiceASession(String serviceName, boolean cached)
  {
    VdbAutoCommitSession autosess = null;
    VdbSessionFactory    sessfactory = null;
    VxxTargetCredentials    targetcredentials = null;
    
    try 
    {
      // Same cached or exclusive choice as getServiceSession, but no privilege check is made on
      // the session.
      if (cached)
      {
        autosess = getCachedASession(serviceName);
      }
      else
      {
        autosess = getExclusiveASession(serviceName);
      }
      if (autosess != null)
      {
        return autosess;
      }
    }
    catch (VdbSQLException vse)
    {
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vse.reason,
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    catch (VdbLostConnectionException vce)
    {
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vce.reason,
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }

    // Repeats until a session opens or the dialog is cancelled; no error code stops it.
    while (true)
    {
      try
      {
        targetcredentials = showLogonDialog(serviceName);
        if (targetcredentials == null)
        {
          return null;
        }

        m_theApp.getVtzApp().setWaitCursor();
        // Builds a new factory for each attempt from the application's ORB setting.
        sessfactory = new VdbSessionFactory(VtzApp.isUsingORB(),false);
        autosess = sessfactory.getAutoCommitSession(targetcredentials);
        m_theApp.getVtzApp().setDefaultCursor();
        break;
      }
      catch (VdbSQLException vse)
      {
       AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vse.reason,
                                                         0, 
                                                         4);
        muMsg.runAlert();
        muMsg.dispose();
        m_theApp.getVtzApp().setDefaultCursor();
      }
      catch (VdbLostConnectionException vce)
      {
        AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vce.reason,
                                                          0, 
                                                          4);
        muMsg.runAlert();
        muMsg.dispose();
        m_theApp.getVtzApp().setDefaultCursor();
      }
    }

    // targetcredentials is non-null here, because the null case already returned inside the loop;
    // a Hashtable rejects null values.
    m_credentials.put(serviceName,targetcredentials);
    if (cached)
    {
      if (autosess != null)
      {
        m_autoCommitSessions.put(serviceName,autosess);
      }
    }
    return autosess;
  }
  
  /**
   * Delegates to the Target-based lookup; getPrefCredentials(String) reaches this overload once a
   * node has been found.
   */
  public static VxxTargetCredentials getPrefCredentials(Target svcTarget)
  {
    return getPrefCredsOMSorNOOMS(svcTarget);
  }
  
  /*
   * This method is called to get the preferred credentials.
   */
  private static VxxTargetCredentials getPrefCredsOMSorNOOMS(Target svcTarget)
  {
    VxxTargetCredentials tgtCreds = null;
    try
    {
          User usr = null;
          
          // The user object is released in the finally block whether or not the credential lookup
          // throws.
          usr = VtzApp.getEMClient().getUserManager().getCurrentUser();
          PreferredCredential dbcred = null;
          try
          {
            dbcred = usr.getPreferredCredential(svcTarget);
          }
          finally
          {
            usr.release();
          }
          // A target with no preferred credential yields null without any alert.
          if (dbcred == null)
          {
            return null;
          }
          String username = dbcred.getUsername();
          String password = dbcred.getPassword();
          usr = null;
          // Both username and password must be present; if either is null the result stays null.
          if (username != null && password != null)
          {
            String st_alias = VtzApp.getEMClient().getTargetManager().getTNSAddress(svcTarget);
            if (st_alias == null)
            {
               st_alias = svcTarget.name;
            }
  
            // The credentials carry the target name, the credential's target data and the default
            // locale string, such as "en_US".
            String sessionLang = Locale.getDefault().toString();
            tgtCreds = new VxxTargetCredentials(username, password, svcTarget.name, dbcred.getTargetData(), sessionLang);
  
          }
    }
    catch (SecureCommException sce)
    {
      VxxtTRACE.out(sce);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(sce.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    catch (BadParameterException bpe)
    {
      VxxtTRACE.out(bpe);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(bpe.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    catch (InternalException dce)
    {
      VxxtTRACE.out(dce);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(dce.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    catch(InitException ae)
    {
      VxxtTRACE.out(ae);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(ae.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    return tgtCreds;
  }
  
  /**
   * Get the prefered credentials for service/sid
   *
   * @param    serviceName       oracle service/SID name
   * @return VxxTargetCredentials        non-null if successful
   */
  public static VxxTargetCredentials getPrefCredentials(String serviceName)
  {
 
    VxxTargetCredentials  prefcreds = null;

    try
    {
      // The name is first tried as a database target.
      Target svcTarget = new Target(serviceName, "oracle_sysman_database");
      Target nodeTarget = null;
      try
      {
        nodeTarget = VtzApp.getEMClient().getTargetManager().getNode(svcTarget);
      }
      catch (InternalException ie)
      {
        // An InternalException whose message contains "VD-4505" is swallowed and leaves nodeTarget
        // null; any other is rethrown to the outer handler.
        if (ie.getMessage().indexOf("VD-4505") == -1)
        {
          throw ie;
        }
      }
      try
      {
        // Only when no node was found and the login was not an alternate one is the same name
        // retried with the oracle_sysman_ops type. The changed type also carries into the
        // credential lookup below.
        if (nodeTarget == null && (VtzApp.getEMClient().wasAlternateLogin() == false))
        {
          svcTarget.type = "oracle_sysman_ops";
          nodeTarget = VtzApp.getEMClient().getTargetManager().getNode(svcTarget);
        }
      }
      catch (InternalException ie)
      {
        if (ie.getMessage().indexOf("VD-4505") == -1)
        {
          throw ie;
        }
      }
      
      // Credentials are looked up only for a target that has a node; otherwise the result is null.
      if (nodeTarget != null)
      {
        prefcreds = getPrefCredentials(svcTarget);
      }
    }
    catch (InternalException dce)
    {
      VxxtTRACE.out(dce);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(dce.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    catch(InitException ae)
    {
      VxxtTRACE.out(ae);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(ae.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
    }
    return prefcreds;
  }
  
  /**
   * Resolves credentials in two steps: the shared m_credentials table, then the preferred
   * credentials. Any result found is stored, so the next call is answered from the table.
   */
  public static VxxTargetCredentials getServiceCredentials(String serviceName)
  {
    VxxTargetCredentials vxxcreds = null;   
    vxxcreds = searchHashTable(serviceName);
  
    if (vxxcreds == null)
    {
      //check the EM for preferred credentials for the service.
      vxxcreds = getPrefCredentials(serviceName);
    }
    if (vxxcreds != null)
    {
      m_credentials.put(serviceName,vxxcreds);
    }
    return vxxcreds;
  }

  /**
   * Opens a new IDL session from the resolved credentials without caching it. Null means no
   * credentials were found, and database errors propagate to the caller.
   */
  private static VdbIDLSession getExclusiveIDLSession(String serviceName)
                                         throws VdbSQLException, VdbLostConnectionException
  {
    VdbIDLSession    idlSession = null;
    VxxTargetCredentials     targetcredentials = getServiceCredentials(serviceName);
    if (targetcredentials != null)
    {
      idlSession = new VdbIDLSession(VtzApp.getVboDBServer().getSession(targetcredentials));
    }
    return idlSession;
  }


  /**
   * Returns the session stored under the exact service name as it is. On a miss it creates one
   * from the resolved credentials and stores it.
   */
  private VdbIDLSession getCachedIDLSession(String serviceName)
                                         throws VdbSQLException, VdbLostConnectionException
  {
    VdbIDLSession       idlSession = null;
    VxxTargetCredentials     targetcredentials = null;
    
    idlSession = (VdbIDLSession)m_IDLSessions.get(serviceName);
    if (idlSession == null)
    {
      targetcredentials = getServiceCredentials(serviceName);
      if (targetcredentials != null)
      {
        idlSession = new VdbIDLSession(VtzApp.getVboDBServer().getSession(targetcredentials));
        m_IDLSessions.put(serviceName,idlSession);
      }
    }
    return idlSession;
  }

  /**
   * Autocommit counterpart of getExclusiveIDLSession: a new, uncached session, or null when no
   * credentials resolve.
   */
  private static VdbAutoCommitSession getExclusiveASession(String serviceName)
                                         throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession    autoCommitSession = null;
    VdbSessionFactory       sessfactory = null;
    VxxTargetCredentials    targetcredentials = null;
    
    sessfactory = new VdbSessionFactory(VtzApp.isUsingORB(),false);
    
    targetcredentials = getServiceCredentials(serviceName);
    if (targetcredentials!= null)
    {
      autoCommitSession = sessfactory.getAutoCommitSession(targetcredentials);
    }
    return autoCommitSession;
  }

  /**
   * Autocommit counterpart of getCachedIDLSession, using m_autoCommitSessions as the cache.
   */
  private VdbAutoCommitSession getCachedASession(String serviceName)
                                         throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession    autoCommitSession = null;
    VdbSessionFactory       sessfactory       = null;
    VxxTargetCredentials    targetcredentials = null;
    
    autoCommitSession = (VdbAutoCommitSession)m_autoCommitSessions.get(serviceName);
    if (autoCommitSession == null)
    {
      sessfactory       = new VdbSessionFactory(VtzApp.isUsingORB(),false);

      targetcredentials = getServiceCredentials(serviceName);
      if (targetcredentials != null)
      {
        autoCommitSession = sessfactory.getAutoCommitSession(targetcredentials);
        m_autoCommitSessions.put(serviceName,autoCommitSession);
      }
    }
    return autoCommitSession;
  }

  /**
   * Treats exactly two codes as unrecoverable: 12154 and 1034 return false, and every other value,
   * including 0, returns true, so callers keep offering the logon dialog.
   */
  private static boolean oErrIsRecoverable(int err)
  {
    boolean retval = true;
    if (    (err == 12154)
         || (err == 1034))
    {  
      retval = false;
    }
    return retval;
  }

  /**
   * Shows the connect dialog and returns whatever the callbacks left in m_targetcreds: the
   * dialog's credentials after OK, null after Cancel, or the blank placeholder if neither callback
   * has run by the time setVisible returns.
   */
  private VxxTargetCredentials showLogonDialog (String serviceName)
  {

    VtaDbConnectDialog     connectDialog = null;
    BufferedFrame  parentFrame = null;


    Target svcTarget = new Target(serviceName, "oracle_sysman_database");

    // Blank credentials for the service, which the dialog receives as its initial values.
    m_targetcreds = new VxxTargetCredentials("","", svcTarget.name, "", Locale.getDefault().toString());

    if(connectDialog == null)
    {
       // The parent is the main window if it is a BufferedFrame, or the parent of a BufferedDialog
       // main window; a new frame is used when neither applies.
       if (VtzApp.getMainApp().getMainWindow() instanceof BufferedFrame)
       {
          parentFrame = (BufferedFrame) VtzApp.getMainApp().getMainWindow();
       }
       else if (VtzApp.getMainApp().getMainWindow() instanceof BufferedDialog)
       {
          parentFrame = (BufferedFrame) VtzApp.getMainApp().getMainWindow().getParent();
       }

       if (parentFrame == null)
       {
         parentFrame = new BufferedFrame();
       }
       String helpString = MessageBundle.getMessageBundle("Vth").getMessage("3151", false);
       boolean alternateLogin;
       // The alternate-login flag is passed on to the dialog.
       if (VtzApp.getEMClient().wasAlternateLogin())
       {
         alternateLogin = true;
       }
       else
       {
         alternateLogin = false;
       }
      (connectDialog = new VtaDbConnectDialog(parentFrame,m_theApp.getImageLoader(), this, null, m_targetcreds, alternateLogin, true, helpString)).setVisible(true);
    }

    return m_targetcreds;
  }

  /**
   * Called by the connect dialog when OK is pressed. Returning false reports the attempt as
   * failed, and m_targetcreds is replaced only on the path that returns true.
   */
  public boolean onConnectDialogOk(VtaDbConnectDialog dialog)
  {
 
    CredentialRegistry   credReg = VtzApp.getEMClient().getStandaloneStore();

    // When saving is requested, the standalone store is scanned for any service with a non-empty
    // username or password; the scan stops at the first one found.
    if (dialog.getSavePC())
    {
      
      boolean nonNullPC = false;
      Enumeration svcs = credReg.getServices();

      String username;
      String password;
      while (nonNullPC == false && svcs.hasMoreElements())
      {
        DatabaseCredentials dbCred = credReg.getDBCredential((String) svcs.nextElement());
        username = dbCred.getUsername();
        password = dbCred.getPassword();
        nonNullPC = ((username != null) && !username.equals("")) || ((password != null) && !password.equals(""));
      }

      // If no such entry exists yet, the user must confirm; an alert result of 4 cancels the OK
      // before anything is saved.
      if (nonNullPC == false)
      {
        
        AppAlert alert = new AppAlert((Frame) m_theApp.getVtzApp().getMainWindow(), 1, 5);
        alert.setMessage(MessageBundle.getMessageBundle("Vth").getMessage("3152", false));
        int rval = alert.runAlert();
        switch (rval)
        {
          case 4:
            return false;
        }
      }
    }
    // Stores the dialog's username, password and role under the dialog's service and writes the
    // store out.
    if(dialog.getSavePC())
    {
      String password = dialog.getPassword();
      DatabaseCredentials dcred = new DatabaseCredentials(dialog.getUsername(), password, dialog.getRole());
      credReg.addDBCredential(dialog.getService(),  dcred);
      credReg.save();
    }

    String sessionLang = Locale.getDefault().toString();
    try
    {
      Target svcTarget = new Target(dialog.getService(), "oracle_sysman_database");
      // Without an alternate login, a missing database preferred credential switches svcTarget to
      // the oracle_sysman_ops type; the user is released in finally either way.
      if (VtzApp.getEMClient().wasAlternateLogin() == false)
      {
        User usr = VtzApp.getEMClient().getUserManager().getCurrentUser();
        try
        {
          PreferredCredential cr = usr.getPreferredCredential(svcTarget);
          if (cr == null)
          {
            svcTarget.type = "oracle_sysman_ops";
            cr = usr.getPreferredCredential(svcTarget);
          }
        }
        finally
        {
          usr.release();
        }
      }
      String st_alias = VtzApp.getEMClient().getTargetManager().getTNSAddress(svcTarget);
      if (st_alias == null)
      {
        st_alias = svcTarget.name;
      }
      // Uses the dialog's values and the target name, replacing the placeholder that
      // showLogonDialog would otherwise return.
      m_targetcreds = new VxxTargetCredentials(dialog.getUsername(), dialog.getPassword(), svcTarget.name, dialog.getRole(), sessionLang);
    }
    catch (InitException ae)
    {
      VxxtTRACE.out(ae);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(ae.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
      return false;
    }
    catch(InternalException dce)
    {
      VxxtTRACE.out(dce);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(dce.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
      return false;
    }
    catch(BadParameterException bpe)
    {
      VxxtTRACE.out(bpe);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(bpe.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
      return false;
    }
    catch(SecureCommException sce)
    {
      VxxtTRACE.out(sce);
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(sce.getMessage(),
                                                        0, 
                                                        4);
      muMsg.runAlert();
      muMsg.dispose();
      return false;
    }
    return true;
  }

  public void onConnectDialogCancel(VtaDbConnectDialog dialog)
  { 
      // Setting the slot to null makes showLogonDialog return null, which callers treat as the
      // user giving up.
      m_targetcreds = null;
  }

  private static VxxTargetCredentials searchHashTable(String serviceName)
  {
    // Plain key lookup that returns null for unknown service names.
    return (VxxTargetCredentials)m_credentials.get(serviceName);
  }


  /**
   * Closes all cached sessions.
   */
  public void cleanUpSessions()
  {
    VdbAutoCommitSession  autoCommitSession = null;
    VdbIDLSession        idlSession      = null;

    // Each cached autocommit session is closed; both tables keep their entries afterwards.
    Enumeration autolist = m_autoCommitSessions.elements();
    while (autolist.hasMoreElements())
    {
      autoCommitSession = (VdbAutoCommitSession)autolist.nextElement();
      closeAutoCommitSession(autoCommitSession);
    }

    Enumeration sesslist = m_IDLSessions.elements();
    while(sesslist.hasMoreElements())
    {
      idlSession = (VdbIDLSession)sesslist.nextElement();
      // IDL sessions are closed through the application rather than directly.
      m_theApp.getVtzApp().closeSession(idlSession);
    }
  }

/////////////////////////////////////////////////////////
// closeAutoCommitSession
//
//   This method closes the autocommit session.
//
////////////////////////////////////////////////////////
  private void closeAutoCommitSession( VdbAutoCommitSession theSession )
  {
    // Close errors are shown as alerts instead of being thrown, so cleanUpSessions goes on to the
    // remaining sessions.
    try
    {
      if ( theSession != null )
      {
        theSession.close();
        theSession = null;
      }
    }
    catch (VdbSQLException vse)
    {
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vse.reason,
                                                        0, 
                                                        1);
      muMsg.runAlert();
      muMsg.dispose();
    }
    catch (VdbLostConnectionException vce)
    {
      AppAlert muMsg = m_theApp.getVtzApp().getEwtAlert(vce.reason,
                                                        0, 
                                                        1);
      muMsg.runAlert();
      muMsg.dispose();
    }
  
   }

}
