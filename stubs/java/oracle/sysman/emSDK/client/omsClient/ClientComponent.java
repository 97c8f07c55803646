// Stand-in for the management server's client API (ClientComponent): the client of a console application with its window.
package oracle.sysman.emSDK.client.omsClient;

import java.applet.Applet;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;

/**
 * The management-server client of an application window: it knows the window, its image loader,
 * the launch context and, when run as an applet, the applet. Launched in the context of a
 * logged-on console, it is logged on as the console's user from the start.
 */
public class ClientComponent extends EMClient
{
  protected BufferedFrame m_frame;
  protected ImageLoader m_imageLoader;
  protected Object m_launchContext;
  protected Applet m_applet;

  public ClientComponent(BufferedFrame frame, ImageLoader imageLoader, Object launchContext,
                         ApplicationName appName, Applet applet)
  {
    super(appName, applet != null);
    m_frame = frame;
    m_imageLoader = imageLoader;
    m_launchContext = launchContext;
    m_applet = applet;
    Credential console = (launchContext instanceof LaunchContext)
      ? ((LaunchContext) launchContext).credentials : null;
    if (console != null)
      silentLogin(console.username, console.password, console.domain);
  }

  /** Logs on and then checks the account, e.g. asks to change a default password. */
  public void logonAndVerify(BufferedFrame frame, OMSLogonInfo info)
    throws InvalidLoginCredentialsException, NoDomainException
  {
    silentLogon(info);
    checkForDefaultPassword(frame != null ? frame : m_frame);
  }
}
