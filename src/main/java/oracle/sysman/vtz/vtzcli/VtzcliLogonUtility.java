/*
 * Builds and shows the logon dialog for the client tools and keeps the last login choice in the
 * client configuration registry as a "mode,host" string. launch calls createAndLaunchLogonDialog,
 * which adds a normal and an OMS panel, or only an OMS panel when omsOnly is set. That method
 * preselects the panel and host from the registry, attaches a VtzcliLogonDialogActionHandler and
 * reports whether the handler ends up with a client. After a successful logon the handler calls
 * saveLoginModeToRegistry, which also keeps the OMS password in static state returned by
 * getPassword. Registry errors are traced and swallowed, so reads fall back to mode 0 and an empty
 * host.
 */
package oracle.sysman.vtz.vtzcli;

import java.awt.Image;
import java.io.IOException;
import java.util.StringTokenizer;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonDialog;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonInfo;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonPanel;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.OMSLogonInfo;
import oracle.sysman.emSDK.client.omsClient.OMSLogonPanel;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Controls the logon flow for Vtz client-side tools.
*/
public class VtzcliLogonUtility {

   /**
    * Holds the password of the last OMS logon passed to saveLoginModeToRegistry; it is static,
    * shared by every caller, and empty until such a save.
    */
   private static String m_password = "";

   // =========================================================================
   // ========================  STATIC METHODS  ===============================
   // =========================================================================

   /**
   * Stores the login mode in the registry as "mode,host" (0 = normal login, 1 = OMS login).
   */
   public static void saveLoginModeToRegistry(LogonInfo logon, LogonDialog dialog) {
       int loginMode = 0;
       String host = null;
       try {
           ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();
           if(logon instanceof OMSLogonInfo) {
               loginMode = 1;
               host = ((OMSLogonInfo)logon).host;
               m_password = ((OMSLogonInfo)logon).password;

               if(host == null)
                   host = "";
           }
           else if(logon instanceof LogonInfo) {
               loginMode = 0;
               host = "";

           }

           String prevLoginMode = null;
           if(isLoginModeInfoInRegistry())
               prevLoginMode = registry.get("OMS.LOGIN.MODE");

           String newLoginMode = null;
           // For a normal login the host of any earlier entry is kept: a stored "1,hostA" becomes
           // "0,hostA", while a stored "1" with no host becomes "0,".
           if(loginMode == 0)
           {
               if(prevLoginMode == null) {

                   newLoginMode = new StringBuffer().append("0,").append(host).toString();
               } else
               {
                   // keep the previously stored host
                   StringTokenizer tok = new StringTokenizer(prevLoginMode, ",");
                   if(tok.countTokens() > 1)
                   {
                       tok.nextToken();
                       host = tok.nextToken();
                   } else
                   {
                       host = "";
                   }
                   newLoginMode = (new StringBuffer()).append("0,").append(host).toString();
               }
           }
           else
           if(loginMode == 1)
           {
               // An OMS login always replaces the stored host: host hostB gives "1,hostB", and a
               // null host gives "1,".
               newLoginMode = new StringBuffer().append("1,").append(host).toString();
           }
           registry.put(VtzcliMain.VTZCLI_LOGON_MODE, newLoginMode);
           // The entry is persisted at once; a failure in either the put or the save is only
           // traced.
           registry.saveRegistry();
       }
       catch(IOException e)
       {
           VxxtTRACE.out(e);
       }
       catch(NotFoundException e)
       {
           VxxtTRACE.out(e);
       }
       catch(InvalidKeyException e)
       {
           VxxtTRACE.out(e);
       }

       catch(RegistryException e)
       {
           VxxtTRACE.out(e);
       }

   }

   /**
    * Returns the number before the first comma of the stored entry, for example 1 for "1,hostA"; a
    * missing entry or a registry error gives 0.
    */
   public static int getLastLoginModeFromRegistry() {
       if(isLoginModeInfoInRegistry()) {
           try {
               ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();
               String loginInfo = registry.get("OMS.LOGIN.MODE");
               StringTokenizer tok = new StringTokenizer(loginInfo, ",");
               if(tok.countTokens() > 0) {
                   return Integer.parseInt(tok.nextToken());
               }
           } catch (IOException ioe) {
               VxxtTRACE.out(ioe);
           } catch (NotFoundException nf) {
               // no previous login mode stored
           } catch (InvalidKeyException e) {
               VxxtTRACE.out(e);
           } catch (RegistryException re) {
               VxxtTRACE.out(re);
           }
       }
       return 0;
   }

   /**
    * Returns the text after the first comma, for example "hostA" for "1,hostA"; an entry without a
    * host, a missing entry or a registry error gives an empty string.
    */
   public static String getLastLoginHostFromRegistry() {
       if(isLoginModeInfoInRegistry()) {
           try {
               ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();
               String loginInfo = registry.get("OMS.LOGIN.MODE");
               StringTokenizer tok = new StringTokenizer(loginInfo, ",");
               if(tok.countTokens() > 1) {
                   tok.nextToken();
                   return tok.nextToken();
               }
           } catch (IOException ioe) {
               VxxtTRACE.out(ioe);
           } catch (NotFoundException nf) {
               // no previous login host stored
           } catch (InvalidKeyException e) {
               VxxtTRACE.out(e);
           } catch (RegistryException re) {
               VxxtTRACE.out(re);
           }
       }
       return "";
   }

   /**
   * Only a missing registry entry counts as absent; other registry errors are traced and ignored.
   */
   public static boolean isLoginModeInfoInRegistry() {
       boolean notFound = false;
       try {
           ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();
           registry.get("OMS.LOGIN.MODE");
       }
       catch(IOException ioe)                  {       VxxtTRACE.out(ioe);                     }
       catch(NotFoundException nf)             {       notFound = true;                        }
       catch(InvalidKeyException ik)           {       VxxtTRACE.out(ik);                      }
       catch(RegistryException re)             {       VxxtTRACE.out(re);                      }
       return !notFound;
   }

   /**
    * True when the handler's client is non-null at the moment setVisible returns: either the
    * client passed in or one created by a logon, unless Cancel has cleared it.
    */
   public static boolean launch(BufferedFrame frame, String title, boolean omsOnly,
                                String emAppName, EMClient client) {
       EMClient emClient = null;
       emClient = createAndLaunchLogonDialog(frame, title, omsOnly, emAppName, client);
       if(emClient != null) {
           return true;
       }
       else {
           return false;
       }
   }

   private static EMClient createAndLaunchLogonDialog( BufferedFrame frame, String title,
                                                       boolean omsOnly, String emAppName,
                                                       EMClient client) {
      int defaultLoginMode            = 0;
      String defaultLoginHost         = "";
      OMSLogonInfo omsLogonInfo       = null;
      boolean modal                   = true;

      Image image = (new ImageBundle((WebApplication)null, "Vtk"))
                                    .getImage("1000");
      LogonDialog dialog = new LogonDialog(frame, title, modal, image);

      // With omsOnly set, only an untitled OMS panel with an empty host is added and no registry
      // defaults are applied.
      if(omsOnly)
      {
          if(omsLogonInfo == null)
              omsLogonInfo = new OMSLogonInfo("", "", "");
          omsLogonInfo.host = "";
          dialog.addLogonPanel("",
                  new OMSLogonPanel(omsLogonInfo, false));
      } else
      {
          MessageBundle messageBundle = MessageBundle.getMessageBundle("EmSDK");
          dialog.addLogonPanel(messageBundle.getMessage("3103", false),
                  new LogonPanel());
          defaultLoginMode = getLastLoginModeFromRegistry();
          // Modes above 1 are reset to 0, so the first panel is preselected; the registry host is
          // loaded only for mode 0 or 1, so a negative stored mode leaves the OMS host empty.
          if(defaultLoginMode > 1)
              defaultLoginMode = 0;
          dialog.setDefaultLogon(defaultLoginMode);
          defaultLoginHost = "";
          if(defaultLoginMode == 0 || defaultLoginMode == 1)
              defaultLoginHost = getLastLoginHostFromRegistry();
          if(omsLogonInfo == null)
              omsLogonInfo = new OMSLogonInfo("", "", "");
          omsLogonInfo.host = defaultLoginHost;
          dialog.addLogonPanel(messageBundle.getMessage("3104", false),
                  new OMSLogonPanel(omsLogonInfo, true));
      }
      // omsOnly is passed as the handler's applet flag, so for an OMS-only dialog the login mode
      // is not saved and any client the handler creates gets that flag.
      VtzcliLogonDialogActionHandler handler = new VtzcliLogonDialogActionHandler(frame, omsOnly, emAppName, client);
      dialog.addActionListener(handler);
      dialog.setVisible(true);
      return handler.getClient();
   }

   public static String getPassword() {
       return m_password;
   }

}
