// Stand-in for the console's user preferences: the command that edits the preferred credentials.
package oracle.sysman.vtcv;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The user preferences command (1431): a dialog to set the preferred credentials of a target,
 * kept by the management server (setting <code>oms.prefcreds.&lt;TARGET&gt;</code>).
 */
public class VtcvUserPrefCmdListener implements CommandListener
{
  public VtcvUserPrefCmdListener()
  {
  }

  public void commandIssued(CommandEvent e)
  {
    JComboBox target = new JComboBox(OmsStandInServer.getServiceNames());
    JTextField user = new JTextField(20);
    JPasswordField password = new JPasswordField(20);
    JComboBox role = new JComboBox(new String[] { "NORMAL", "SYSOPER", "SYSDBA" });
    JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
    panel.add(new JLabel("Target:"));
    panel.add(target);
    panel.add(new JLabel("User:"));
    panel.add(user);
    panel.add(new JLabel("Password:"));
    panel.add(password);
    panel.add(new JLabel("Role:"));
    panel.add(role);
    if (JOptionPane.showConfirmDialog(null, panel, "Preferred Credentials", JOptionPane.OK_CANCEL_OPTION)
        != JOptionPane.OK_OPTION || target.getSelectedItem() == null)
      return;
    try
    {
      String svc = (String) target.getSelectedItem();
      String r = (String) role.getSelectedItem();
      VxxStandInSettings.set("oms.prefcreds." + svc, user.getText() + "/" + new String(password.getPassword()) + "@"
                                                     + svc + ("NORMAL".equals(r) ? "" : " as " + r));
    }
    catch (java.io.IOException ex)
    {
      VxxtTRACE.out("VtcvUserPrefCmdListener: " + ex.getMessage());
    }
  }
}
