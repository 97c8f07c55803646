// Stand-in for the management server's client API (EMClient): logon, targets, users, credentials, jobs and the back end.
package oracle.sysman.emSDK.client.omsClient;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;

/**
 * A client of the management server. It logs on the users the server knows (see
 * {@link OmsStandInServer} for the settings), gives the targets, users and preferred credentials
 * of the server, runs jobs and hands out the back end, which runs in this process.
 */
public class EMClient
{
  private static ClientORB s_orb = null;
  private static VboDBServer s_vboServer = null;
  private static final SecurityService s_securityService = new SecurityService();
  private static final BackendUserManager s_userManager = new BackendUserManager();

  private final ApplicationName m_appName;
  private final Vector m_listeners = new Vector();

  private String m_username = null;
  private String m_password = null;
  private String m_domain = null;
  private VxxOEMKey m_sessionKey = null;
  private boolean m_alternateLogin = false;
  private CredentialRegistry m_standaloneStore = null;

  /** A client of the application <code>appName</code>. */
  public EMClient(ApplicationName appName)
  {
    this(appName, false);
  }

  /** A client of the application <code>appName</code> (run as an applet or not: the server treats both alike). */
  public EMClient(ApplicationName appName, boolean isApplet)
  {
    m_appName = appName;
  }

  /**
   * Logs on to the management server <code>domain</code> without a dialog.
   * @return true once logged on
   */
  public boolean silentLogin(String username, String password, String domain)
    throws InvalidLoginCredentialsException, NoDomainException
  {
    VxxOEMKey key = OmsStandInServer.logon(username, password, domain);
    if (m_sessionKey != null)
      OmsStandInServer.logoff(m_sessionKey);
    m_username = key.perSessionToken.userName;
    m_password = password;
    m_domain = (domain == null || domain.length() == 0) ? OmsStandInServer.getHost() : domain;
    m_sessionKey = key;
    m_alternateLogin = false;
    return true;
  }

  /** Logs on with what a logon dialog collected. */
  public void silentLogon(OMSLogonInfo info)
    throws InvalidLoginCredentialsException, NoDomainException
  {
    silentLogin(info.username, info.password, info.host);
  }

  /** Logs off; the session key is no longer valid. */
  public void logout()
  {
    OmsStandInServer.logoff(m_sessionKey);
    m_username = null;
    m_password = null;
    m_sessionKey = null;
  }

  /** Asks the user to change a password the server marks as the default one. */
  public void checkForDefaultPassword(BufferedFrame frame)
  {
    if (m_password != null && OmsStandInServer.isDefaultPassword(m_password))
      JOptionPane.showMessageDialog(frame,
        "User " + m_username + " still has the default password; please change it.",
        m_appName.getName(), JOptionPane.WARNING_MESSAGE);
  }

  /** Whether the client works without the management server (standalone repository). */
  public boolean wasAlternateLogin()
  {
    return m_alternateLogin;
  }

  public void setAlternateLogin(boolean alternate)
  {
    m_alternateLogin = alternate;
  }

  /** The key of the logged-on session, or null. */
  public VxxOEMKey getSessionKey()
  {
    return m_sessionKey;
  }

  /** The logged-on user, or null. */
  public String getSessionUsername()
  {
    return m_username;
  }

  /** The management server logged on to. */
  public String getDomainName()
  {
    return m_domain;
  }

  /** The credential of the logon, or null before it. */
  public Credential getCredential()
  {
    return (m_username == null) ? null : new Credential(m_username, m_password, m_domain);
  }

  /** The targets: those of the server, or in standalone mode the services known here. */
  public TargetManager getTargetManager() throws InitException
  {
    if (m_alternateLogin)
      return new StandaloneTargetManager(this);
    if (m_sessionKey == null)
      throw new InitException("VD-4003: not logged on to the management server");
    return new TargetManager(this);
  }

  public UserManager getUserManager()
  {
    return new UserManager(this);
  }

  /** The database credentials the client keeps itself (standalone mode). */
  public synchronized CredentialRegistry getStandaloneStore()
  {
    if (m_standaloneStore == null)
      m_standaloneStore = new CredentialRegistry();
    return m_standaloneStore;
  }

  public void addNotificationListener(JobNotificationListener listener)
  {
    if (!m_listeners.contains(listener))
      m_listeners.addElement(listener);
  }

  public void removeNotificationListener(JobNotificationListener listener)
  {
    m_listeners.removeElement(listener);
  }

  /**
   * Submits a job that runs an OraTcl script against <code>target</code> with the space-separated
   * <code>parameters</code> as its arguments, at <code>start</code> (now when null); the
   * notification listeners of this client hear its progress.
   * @return the execution number of the job
   */
  public int submitJob(String name, Target target, String script, String parameters, Date start)
    throws AuthorizationException
  {
    if (m_username == null || !OmsStandInServer.hasJobAccess(m_username))
      throw new AuthorizationException("VD-4020: " + m_username + " may not submit jobs");
    return OmsStandInServer.submitJob(name, m_username, target, script, parameters, start, m_listeners);
  }

  /** The target name service of the server. */
  public Vdn getBackendTargetService()
  {
    return new Vdn();
  }

  /** The broker the client's callback servants register with. */
  public static synchronized ClientORB ORB()
  {
    if (s_orb == null)
      s_orb = new ClientORB();
    return s_orb;
  }

  /** The back-end object server; it runs in this process. */
  public static synchronized VboDBServer getBackendVboDBServer()
  {
    if (s_vboServer == null)
      s_vboServer = new VboDBServerFat();
    return s_vboServer;
  }

  public static SecurityService getBackendSecurityService()
  {
    return s_securityService;
  }

  public static BackendUserManager getBackendUserManager()
  {
    return s_userManager;
  }

  /** The context that encrypts and decrypts the credentials of the session <code>key</code>. */
  public static VxxdClientCryptoContext getClientCryptoContext(VxxOEMKey key)
  {
    return new VxxdClientCryptoContext(key);
  }
}
