// Stand-in for the console SDK's logon utility: logs an application's client on, with the logon dialog or directly.
package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.client.omsClient.ClientException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.OMSLogonInfo;
import oracle.sysman.emSDK.client.omsClient.OMSLogonPanel;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Logs the client of an application on: through the logon dialog (to the management server, or
 * without it to the standalone repository), or directly to the standalone repository.
 */
public class LogonUtility
{
  private LogonUtility()
  {
  }

  /**
   * Shows the logon dialog of <code>appName</code> and logs <code>client</code> on as chosen.
   * @return true once logged on, false when the user cancelled
   */
  public static boolean launch(WebApplication app, final String appName, final EMClient client,
                               final String helpHtml)
  {
    boolean ownFrame = app == null || app.getFrame() == null;
    Frame frame = ownFrame ? new Frame() : app.getFrame();
    final LogonDialog dialog = new LogonDialog(frame, appName, true, null, helpHtml);
    MessageBundle messages = MessageBundle.getMessageBundle("EmSDK");
    dialog.addLogonPanel(messages.getMessage("3104", false), new OMSLogonPanel());
    dialog.addLogonPanel(messages.getMessage("3103", false), new LogonPanel());
    final boolean[] loggedOn = {false};
    dialog.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if ("HELP".equals(e.getActionCommand()))
        {
          String path = (helpHtml == null) ? ""
            : java.text.MessageFormat.format(helpHtml.replace("'", "''"), new Object[] {""});
          BrowserLauncher.showPage(LogonUtility.class.getResource(path), appName,
                                   "No help page " + path + " is installed.");
          return;
        }
        if ("OK".equals(e.getActionCommand()))
        {
          LogonInfo info = dialog.getLogonInfo();
          try
          {
            if (info instanceof OMSLogonInfo)
              client.silentLogon((OMSLogonInfo) info);
            else
              client.setAlternateLogin(true);
            loggedOn[0] = true;
          }
          catch (ClientException ex)
          {
            new AppAlert(dialog, ex.getMessage(), 0, 4).runAlert();
            dialog.setActiveFocus();
            return;
          }
        }
        dialog.dispose();
      }
    });
    dialog.setVisible(true);
    // the frame made only to own the dialog goes with it, so that it keeps no program alive
    if (ownFrame)
      frame.dispose();
    return loggedOn[0];
  }

  /**
   * Sets <code>client</code> to work without the management server and gives the credentials
   * of the standalone repository, when it holds a product (the application then asks it for
   * its own product with {@link StandaloneRepository#getStandaloneReposInfo}).
   */
  public static VxxTargetCredentials directLaunchStandAlone(String appName, EMClient client)
    throws StandaloneRepUnavailException
  {
    client.setAlternateLogin(true);
    return StandaloneRepository.getStandaloneReposInfo(null, -1);
  }
}
