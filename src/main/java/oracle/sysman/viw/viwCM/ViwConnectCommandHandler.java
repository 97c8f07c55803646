/*
 * Handles the Connect, Disconnect and Connect As commands for a target of type
 * "oracle_sysman_cmanager" chosen in the selection manager. setAdapter registers the handler for
 * three command ids, and commandIssued sends each one to a private handler. The static doConnect
 * decrypts the user's stored preferred credential and turns it into target credentials. It then
 * either opens a session itself or falls back to a logon dialog. doConnectToTarget makes the same
 * credential lookup without any dialog and adds any session it gets to the session manager. The
 * static field sess carries a session between the steps of doConnect.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Cursor;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.credentials.CmCredentials;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaGallery.dbConnect.VtaDbBootstrapApp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.SystemException;

public class ViwConnectCommandHandler implements CommandListener
{
  /**
   * Shared bundle that supplies the two message texts joined into the privilege warning in
   * doConnect.
   */
  private static MessageBundle m_msgFile = MessageBundle.getMessageBundle("VtaDB");

  private BufferedFrame   m_frame;
  private ImageLoader     m_imgLoader;
  private EMSelectionManager m_selectionManager;
  private VdbIDLSessionFactory m_sessFactory;
  private VdvUser        m_vdvUser;
  private VxxOEMKeySource m_oemKeySource;
  /**
   * Session manager that receives new sessions, is told when connecting ends, and is cleaned up
   * after a CORBA failure.
   */
  private VtaDbSessionManager m_client;

  public ViwConnectCommandHandler(
      BufferedFrame      frame, 
      ImageLoader        imgLoader, 
      EMSelectionManager selMgr, 
      VdvUser            vdvUser, 
      VxxOEMKeySource    oemKeySource, 
      VdbIDLSessionFactory sessFactory,
      VtaDbSessionManager client)
  {
    m_frame             = frame;
    m_imgLoader         = imgLoader;
    m_selectionManager  = selMgr;
    m_sessFactory       = sessFactory;
    m_vdvUser           = vdvUser;
    m_oemKeySource      = oemKeySource;
    m_client            = client;
  }

  /**
   * Must run before any command reaches this handler; the three ids here must match the cases in
   * commandIssued.
   */
  public void setAdapter(ApplicationAdapter adapter)
  {
    // Connect 
    adapter.addCommandListener(this, 11010);
  
    // Disconnect
    adapter.addCommandListener(this, 11011);
     
    // Connect As
    adapter.addCommandListener(this, 11012);
  }

  /**
   * Any other command id falls through the switch and is ignored.
   */
  public void commandIssued(CommandEvent commandEvent)
  {
    switch (commandEvent.getCommandId())
    {
      case 11010:
        doConnect();
        break;
      case 11011:
        doDisconnect();
        break;
      case 11012:
        doConnectAs();
        break;
    }
  }

  /**
   * Only the first selection is examined, and it must be of the cmanager type, otherwise null is
   * returned. When that selection has no target name or an empty one, the service name of its
   * attached session is used instead. With no session, the result stays null or empty.
   */
  private String getSelectedTarget()
  {
    String targetName = null;
    EMSelection[] emSelections = m_selectionManager.getAllSelections();
    if (emSelections != null)
    {
      if (!emSelections[0].getType().equals("oracle_sysman_cmanager"))
        return null;
      targetName = emSelections[0].getTargetName();
      if ((targetName == null) || (targetName.equals("")))
      {
        VdbIDLSession vdbSession = emSelections[0].getTargetSession();
        if (vdbSession != null)
          targetName = vdbSession.getService();
      }
    }

    return targetName;
  }

/**
 * Static, so it is shared by every caller of doConnect; each return path in doConnect leaves it
 * null again.
 */
static VdbIDLSession sess = null;

  /**
   * Returns a session only when one was opened here from the stored credentials. Otherwise it
   * shows a logon dialog and returns null. When checkSysPrivs is true, the direct-session block
   * below is skipped, so a target with credentials always goes to the dialog.
   */
  public static VdbIDLSession doConnect(String         targetName,
                                         VdvUser        vdvUser,
                                         VxxOEMKey      oemKey,
                                         BufferedFrame  frame, 
                                         ImageLoader    imgldr, 
                                         VdbIDLSessionFactory sessFactory,
                                         VtaDbSessionManager  client,
                                         boolean        checkSysPrivs)
  {
    // A null target skips everything and returns null.
    if (targetName != null)
    {
      VxxdClientCryptoContext cryptoCtx = null;
      VdvPreferredCredential vdvCred = null;
      String locale = null;
      VxxTargetCredentials tgtCred = null;
      try
      {
        // With no user record tgtCred stays null, which later selects the blank logon dialog.
        if (vdvUser != null)
        {
      cryptoCtx = EMClient.getClientCryptoContext(oemKey);
      vdvCred = vdvUser.getPreferredCredential(oemKey, targetName, "oracle_sysman_cmanager");
      // The stored credential is decrypted with the client crypto context before CmCredentials
      // parses it.
      vdvCred.credential = cryptoCtx.decrypt(vdvCred.credential);
      VdvLocale vdvLocale = vdvUser.getUserLocale(oemKey);
      // For example, language "en", country "US" and an empty variant give "en_US_".
      locale = vdvLocale.language + "_" + vdvLocale.country + "_" + vdvLocale.variant;

      // decrypt the credentials
      CmCredentials fndCred = null;
      // The reflective instantiation can throw the ClassNotFound, IllegalAccess and Instantiation
      // exceptions caught below, which are only traced.
      fndCred = (CmCredentials)Class.forName("oracle.sysman.emSDK.common.credentials.CmCredentials").newInstance();
      fndCred.setCredential(vdvCred.credential);
      DatabaseCredentials creds = new DatabaseCredentials(fndCred.getFndNam(),
                                                          fndCred.getFndNamPassword(),
                                                          "NORMAL");

      // An empty stored username builds no credentials, so the dialog is shown. A username of "\"
      // is passed on with an empty name and an empty password.
      if (!creds.getUsername().equals(""))
      {
        if (creds.getUsername().equals("\\"))
          tgtCred = new VxxTargetCredentials("", "", vdvCred.serviceName, "Normal", locale);
        else
          tgtCred = new VxxTargetCredentials(creds.getUsername(), creds.getPassword(), vdvCred.serviceName, "Normal", locale);
      }
        }
      }
      catch (SystemException e)
      {
          String errorMsg = MessageBundle.getMessageBundle("Vtc").getMessage("1345",/*zeroth*/true);
          AppAlert alert = new ExceptionAlert(frame,
                e,errorMsg,
                0,
                9);
          alert.setHelpBook("master");
          alert.setHelpTopic("VtaDbConnectCommandHandler-OMS-Failure");
          alert.runAlert() ;
          client.doCleanup();  
          sess = null;
          return null;
     }
     catch (VdvNoSuchUserException e)
     {
       VxxtTRACE.out(e);
     }
     catch (VxxInvalidOEMKeyException e)
     {
       VxxtTRACE.out(e);
     }
     catch (VxxIllegalAccessException e)
     {
       VxxtTRACE.out(e);
     }
     catch (ClassNotFoundException e1)
      {
        VxxtTRACE.out(e1);
      }
      catch (IllegalAccessException e1)
      {
        VxxtTRACE.out(e1);
      }
      catch (InstantiationException e1)
      {
        VxxtTRACE.out(e1);
      }
      catch (IllegalArgumentException e1)
      {
        VxxtTRACE.out(e1);
      }
      catch (VxxdCryptoSessionException e)
      {
        VxxtTRACE.out(e);
      }
      catch (VxxCryptoException e)
      {
        VxxtTRACE.out(e); 
      }

      // A session is opened directly only when credentials were built and the caller passed
      // checkSysPrivs as false.
      if (tgtCred != null && checkSysPrivs == false)
      {
        try
        {
          sess = new VdbIDLSession(sessFactory.getSession(tgtCred));
          // If the session manager requires system privileges and the session lacks them, the
          // session is closed and a warning is shown. Alert result 4 returns null, and any other
          // result continues to the logon dialog with the same credentials.
          if ((client.getCheckSysPrivs()) && (!sess.checkSysPrivs()))
          {
            sess.close();
            sess = null;
            AppAlert dia = new AppAlert(frame, 0, 13);
            String msg1 = m_msgFile.getMessage("1000", /*zeroth*/true);
            String msg2 = m_msgFile.getMessage("3002", false);
            dia.setMessage(msg1+"\n"+msg2);
            int res = dia.runAlert();
            switch (res)
            {
            case 4:
              return null;
            default:
              break;
            }
          }
        }
        catch (VdbLostConnectionException e)
        {
          // The helper shows an exception alert and returns null. Its result is ignored, and
          // control moves on to the dialog fallback unless a session was already stored.
          handleNoSessionException(tgtCred, e, frame, sessFactory, imgldr, e.oracleError);
        }
        catch (VdbSQLException e)
        {
          handleNoSessionException(tgtCred, e, frame, sessFactory, imgldr, e.oracleError);
        }
      }

      // The session is taken out of the shared field so that the static stays null, and the
      // manager is told that connecting is finished.
      if (sess != null)
      {
          VdbIDLSession tmp = sess; 
          sess = null;
          client.setConnectingToDB(false);          
          return tmp;
      }
      // Fallback: the logon dialog makes the connection attempt itself, and this method still
      // returns null.
      ViwLogonDialog logonDialog = null;
      if (frame != null)
      {
        if (tgtCred == null)
        {
          // Without a user or a key, the dialog is prefilled with a blank user and password, using
          // the target name as the service.
          if ((vdvUser == null) ||
              (oemKey == null))
          {
            tgtCred = new VxxTargetCredentials("", "", targetName, "Normal", "");
            logonDialog = new ViwLogonDialog(frame, imgldr, sessFactory, client, tgtCred);
          }
          else
          {
             logonDialog = new ViwLogonDialog(frame, imgldr, sessFactory, client, vdvUser, oemKey, targetName);
          }
        }
        else
        {
          // Stored credentials prefill the dialog, and the key is passed on only when one exists.
          logonDialog = new ViwLogonDialog(frame, imgldr, sessFactory, client, tgtCred);
          if (oemKey != null)
            logonDialog.setOEMKey(oemKey);
        }

        logonDialog.toFront();
        logonDialog.doLogon();
      }
      else
      {
        // no frame to show a logon dialog in
        client.setConnectingToDB(false);
      }
    }
    sess = null;
    return null;
  }

  /**
   * Does nothing when there is no frame to own the alert.
   */
  private static void _runAlert(Exception e, BufferedFrame frame)
  {
    if (frame != null)
    {
      AppAlert alert = new ExceptionAlert(frame,e);
      alert.runAlert();
    }
  }

  /**
   * Without a user record, connection is left to the session manager. Otherwise the static
   * doConnect is called with checkSysPrivs true, which skips the direct session and shows the
   * logon dialog. The wait cursor is shown only while a target is selected.
   */
  private void doConnect()
  {
    String targetName = getSelectedTarget();
    if (targetName != null)
    {
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_frame);

         if (m_vdvUser == null)
         {
           m_client.getTargetSession(targetName, true);
         }
         else
         {
          VdbIDLSession vdbSession = doConnect(targetName,
                                               m_vdvUser,
                                               m_oemKeySource.getOEMKey(),
                                               m_frame, m_imgLoader, m_sessFactory, m_client, true);
          if (vdbSession != null)
            m_client.addVdbSession(vdbSession);
         }
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_frame);
    }
  }

  /**
   * Removes the session held for the selected target; nothing happens when no valid target is
   * selected.
   */
  private void doDisconnect()
  {
    String targetName = getSelectedTarget();
    if (targetName != null)
      m_client.removeVdbSession(targetName);
  }

  /**
   * Opens a logon dialog in which the service can be changed, prefilled from the session of the
   * first selection when it has one. The dialog also records the old target name.
   */
  private void doConnectAs()
  {
    String                 locale = null;
    VxxTargetCredentials    tgtCred = null;
    EMSelection[] emSelections = m_selectionManager.getAllSelections();
    if (emSelections != null)
    {
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_frame);
      // The JVM default locale, for example "en_US", is kept if reading the user's locale fails.
      locale = Locale.getDefault().toString();
      if (m_vdvUser != null)
      {
        try
        {
          VdvLocale vdvLocale = m_vdvUser.getUserLocale(m_oemKeySource.getOEMKey());
          locale = vdvLocale.language + "_" + vdvLocale.country +"_" + vdvLocale.variant;
        }
        catch (VdvNoSuchUserException e) {/* do nothing */ }
        catch (VxxInvalidOEMKeyException e) {/* do nothing */ }
        catch (VxxIllegalAccessException e) {/* do nothing */ }
      }

      String targetType = emSelections[0].getType();

        VdbIDLSession vdbSession = emSelections[0].getTargetSession();
        if (vdbSession != null)
        {
          // The prefill copies the user, password, service and role of the current session, so a
          // privileged role carries over to the new logon.
          tgtCred = new VxxTargetCredentials(vdbSession.getUsername(),
                                             vdbSession.getPassword(),
                                             vdbSession.getService(),
                                             vdbSession.getRole(),
                                             locale);
          
        }

     if (m_frame != null)
     {
       ViwLogonDialog dialog;
       if (tgtCred == null)
        dialog = new ViwLogonDialog(m_frame, m_imgLoader, m_sessFactory, m_client);
       else
        dialog = new ViwLogonDialog(m_frame, m_imgLoader, m_sessFactory, m_client, tgtCred);
        dialog.allowModifyService();
        dialog.setOldTargetName(emSelections[0].getTargetName());
        dialog.toFront();
        dialog.doLogon();
     }
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_frame);
    }
  }

  /**
   * Connects without any dialog and returns true only when a session was added to the manager. A
   * null target, an error while decrypting, or a failure to connect all give false.
   */
  public boolean doConnectToTarget(String targetName)
  {
    VdbIDLSession capSession = null;

    if (targetName != null)
    {
      VxxdClientCryptoContext cryptoCtx = null;
      VdvPreferredCredential vdvCred = null;
      String locale = null;
      VxxTargetCredentials    tgtCred = null;

      try
      {
         if (m_vdvUser != null)
         {
      cryptoCtx = EMClient.getClientCryptoContext(m_oemKeySource.getOEMKey());
           vdvCred = m_vdvUser.getPreferredCredential(m_oemKeySource.getOEMKey(), targetName, "oracle_sysman_cmanager");
           vdvCred.credential = cryptoCtx.decrypt(vdvCred.credential);
           VdvLocale vdvLocale = m_vdvUser.getUserLocale(m_oemKeySource.getOEMKey());
           locale = vdvLocale.language + "_" + vdvLocale.country +"_" + vdvLocale.variant;
   
           // decrypt the credentials
           CmCredentials fndCred = null;
           fndCred = (CmCredentials)Class.forName("oracle.sysman.emSDK.common.credentials.CmCredentials").newInstance();
           fndCred.setCredential(vdvCred.credential);          
           DatabaseCredentials creds = new DatabaseCredentials(fndCred.getFndNam(),
                                                               fndCred.getFndNamPassword(),
                                                               "NORMAL");
 
           // The role comes from DatabaseCredentials, which was built here with "NORMAL".
           tgtCred = new VxxTargetCredentials(creds.getUsername(), creds.getPassword(), vdvCred.serviceName, creds.getRole(), locale);
         }
      }
     catch (VdvNoSuchUserException e) {}  
     catch (VxxInvalidOEMKeyException e) {}  
     catch (VxxIllegalAccessException e) {}  
     catch (ClassNotFoundException e) {}  
      catch (IllegalAccessException e) {}  
      catch (InstantiationException e) {}  
      catch (IllegalArgumentException e)
      {
        VxxtTRACE.out(e);
      }
      catch (VxxdCryptoSessionException e)
      {
        VxxtTRACE.out(e);
      }
      catch (VxxCryptoException e)
      {
        VxxtTRACE.out(e); 
      }

      // Unlike the static doConnect, this opens a managed session that is bound to the OEM key.
      if (tgtCred != null)
      {
        try
        {
          capSession = new VdbIDLSession(m_sessFactory.getManagedSession(m_oemKeySource.getOEMKey(), tgtCred));
          // A session without the required system privileges is closed, so the method returns
          // false.
          if ((m_client.getCheckSysPrivs()) && (!capSession.checkSysPrivs()))
          {
            capSession.close();
            capSession = null;
          }
        }
        catch (VdbLostConnectionException e)
        {
           // After a lost connection, a second try through getSessionDisconnected is made only for
           // the bootstrap app with privileged credentials. Errors from that try are ignored,
           // leaving the result false.
           if ((m_imgLoader instanceof VtaDbBootstrapApp) && isSYSDBA(tgtCred))
           {
             try
             {
               capSession = new VdbIDLSession(m_sessFactory.getSessionDisconnected(m_oemKeySource.getOEMKey(), tgtCred));
             }
             catch (VdbLostConnectionException e1) 
             {
               // do nothing but continue initializing
             }
             catch (VdbSQLException e1) 
             {
               // do nothing but continue initializing
             }
           }
        }
        catch (VdbSQLException e)
        {
        }
      }
      if (capSession == null)
        return false;
        
      m_client.addVdbSession(capSession);
      return true;
     }
     return false;    
  }

  /**
   * Overload that passes true for checkSysPrivs, so the alert is shown.
   */
  public static VdbIDLSession handleNoSessionException(VxxTargetCredentials    tgtCred,
                                            Exception                   e,
                                            BufferedFrame               dialog,
                                            VdbIDLSessionFactory         sessFactory,
                                            ImageLoader                 imgldr,
                                            long                        oracleError)
  {
    return (handleNoSessionException(tgtCred, e, dialog, sessFactory, imgldr, oracleError, true));
  }

  /**
   * Always returns null. An alert is shown only when checkSysPrivs is true and the frame is not
   * null.
   */
  public static VdbIDLSession handleNoSessionException(VxxTargetCredentials    tgtCred,
                                            Exception                   e,
                                            BufferedFrame               dialog,
                                            VdbIDLSessionFactory         sessFactory,
                                            ImageLoader                 imgldr,
                                            long                        oracleError,
                                            boolean                     checkSysPrivs)
  {
      if (checkSysPrivs)
        _runAlert(e, dialog);
      return null;
  }  

  /**
   * Case-insensitive check: username "internal", or role "SYSDBA" or "SYSOPER" (for example
   * "sysoper"), counts as privileged. A null username or role would throw.
   */
  private static boolean isSYSDBA(VxxTargetCredentials tgtCred)
  {
    if (tgtCred.username.equalsIgnoreCase("internal") || 
        tgtCred.role.equalsIgnoreCase("SYSDBA") || 
        tgtCred.role.equalsIgnoreCase("SYSOPER"))
    {
      return true;
    }
    return false;
  }

}
