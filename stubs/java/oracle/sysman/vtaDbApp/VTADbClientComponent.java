// Stand-in for the explorer framework: the management-server client of the database applications.
package oracle.sysman.vtaDbApp;

import java.applet.Applet;

import javax.swing.JOptionPane;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.Credential;
import oracle.sysman.emSDK.client.omsClient.EMApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.OMSLogonInfo;
import oracle.sysman.emSDK.client.omsClient.OMSLogonPanel;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.vds.VdsSessionService;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The client of the management server for a database application: launch logs on (through the
 * logon dialog unless a session is active), and the key, services and registry of the session
 * are handed out from it.
 */
public class VTADbClientComponent extends EMClient implements VxxOEMKeySource
{
  private final BufferedFrame m_frame;
  private final String m_title;
  private final Object m_context;
  private VtaQuickTourProvider m_quickTour;
  private String m_loginService = "";
  private String m_loginRole = "";
  /** Whether the application has asked the client to log on (launch). */
  private boolean m_launched = false;

  /**
   * @param frame the owner of the logon dialog
   * @param loader loads images
   * @param context the launch context of the application (may be null); its credentials, when
   *        it has them, are used to log on without the dialog
   * @param appName the application
   * @param isApplet whether the application runs as an applet
   * @param applet the applet, or null
   * @param offerAlternateLogin whether a standalone repository may be used instead
   * @param title the title of the logon dialog
   */
  public VTADbClientComponent(BufferedFrame frame, ImageLoader loader, Object context,
                              EMApplicationName appName, boolean isApplet, Applet applet,
                              boolean offerAlternateLogin, String title)
    throws BadParameterException
  {
    super(appName, isApplet);
    m_frame = frame;
    m_title = title;
    m_context = context;
  }

  /**
   * Logs on to the management server: with the launch context's credentials when it has them,
   * else through the logon dialog until it succeeds or is cancelled. Asked again (the
   * application refused the session it got, e.g. for its repository), it ends that session and
   * asks through the dialog; cancelled, the client is left without a session.
   */
  public void launch()
  {
    boolean again = m_launched;
    m_launched = true;
    if (again)
      logout();
    logon(!again);
  }

  /** Logs on unless a session is active: with the launch context's credentials when asked, else through the dialog. */
  private void logon(boolean withContext)
  {
    if (withContext && !isSessionActive() && m_context instanceof LaunchContext && ((LaunchContext) m_context).credentials != null)
    {
      Credential c = ((LaunchContext) m_context).credentials;
      try
      {
        silentLogin(c.username, c.password, c.domain);
      }
      catch (Exception e)
      {
        VxxtTRACE.out("VTADbClientComponent: the launch context's logon failed: " + e.getMessage());
      }
    }
    OMSLogonInfo info = new OMSLogonInfo("", "", "");
    while (!isSessionActive())
    {
      OMSLogonPanel panel = new OMSLogonPanel(info, true);
      panel.createPanel();
      panel.updateGUIFromData();
      int answer = JOptionPane.showConfirmDialog(m_frame, panel, m_title, JOptionPane.OK_CANCEL_OPTION,
                                                 JOptionPane.PLAIN_MESSAGE);
      if (answer != JOptionPane.OK_OPTION)
        return;
      panel.updateDataFromGUI();
      try
      {
        silentLogon(info);
        checkForDefaultPassword(m_frame);
      }
      catch (Exception e)
      {
        JOptionPane.showMessageDialog(m_frame, e.getMessage(), m_title, JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * The targets of the session; an application that asks before logging on (the search started
   * on its own) is logged on first, as {@link #launch} does.
   */
  public oracle.sysman.emSDK.client.omsClient.TargetManager getTargetManager()
    throws oracle.sysman.emSDK.client.omsClient.InitException
  {
    if (!isSessionActive() && !wasAlternateLogin())
      logon(true);
    return super.getTargetManager();
  }

  public boolean isSessionActive()
  {
    return getSessionKey() != null;
  }

  public VxxOEMKey getOEMKey()
  {
    return getSessionKey();
  }

  /** The repository service and role the session works with. */
  public void setLoginInfo(String service, String role)
  {
    m_loginService = service;
    m_loginRole = role;
    VxxtTRACE.out("VTADbClientComponent: repository " + m_loginService + " as " + m_loginRole);
  }

  public void setQuickTourProvider(VtaQuickTourProvider provider)
  {
    m_quickTour = provider;
  }

  /** The client's configuration registry. */
  public ClientConfigPropertiesRegistry getClientRegistry() throws java.io.IOException
  {
    return ClientConfigPropertiesRegistry.getInstance();
  }

  /**
   * The repository credentials of a logon to a standalone repository (alternate login): the
   * standalone repository handed out after its check; null when the repository is found through
   * the management server.
   */
  public VxxTargetCredentials getCredentials()
  {
    if (!wasAlternateLogin())
      return null;
    return StandaloneRepository.getCheckedLogon();
  }

  /** The session service of the management server. */
  public VdsSessionService getBackendSessionService()
  {
    return new VdsSessionService();
  }
}
