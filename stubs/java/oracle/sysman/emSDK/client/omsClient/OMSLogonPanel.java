// Stand-in for the management server's client API (OMSLogonPanel): the logon-dialog page for the management server.
package oracle.sysman.emSDK.client.omsClient;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.sysman.emSDK.client.guiComponent.logon.LogonPanel;

/**
 * User, password and (when shown) the management server's host.
 */
public class OMSLogonPanel extends LogonPanel
{
  private final boolean m_showHost;
  private JTextField m_user;
  private JPasswordField m_password;
  private JTextField m_host;

  public OMSLogonPanel()
  {
    this(new OMSLogonInfo("", "", ""), true);
  }

  /** A panel for <code>info</code>; without <code>showHost</code> the host stays as given. */
  public OMSLogonPanel(OMSLogonInfo info, boolean showHost)
  {
    super(info);
    m_showHost = showHost;
  }

  public void createPanel()
  {
    setLayout(new GridBagLayout());
    Insets insets = new Insets(5, 5, 0, 0);
    m_user = new JTextField(20);
    m_password = new JPasswordField(20);
    m_host = new JTextField(20);
    addRow("User:", m_user, insets);
    addRow("Password:", m_password, insets);
    if (m_showHost)
      addRow("Management server:", m_host, insets);
  }

  /** Adds a label and its field as one row (the field takes the rest of the row). */
  private void addRow(String label, java.awt.Component field, Insets insets)
  {
    add(new JLabel(label), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(field, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  public void updateGUIFromData()
  {
    OMSLogonInfo info = (OMSLogonInfo) getLogonInfo();
    m_user.setText(info.username);
    m_password.setText(info.password);
    m_host.setText(info.host);
  }

  public void updateDataFromGUI()
  {
    OMSLogonInfo info = (OMSLogonInfo) getLogonInfo();
    info.username = m_user.getText();
    info.password = new String(m_password.getPassword());
    if (m_showHost)
      info.host = m_host.getText();
  }
}
