// Stand-in for the console SDK's logon panel: one way of logging on, shown as a page of the logon dialog.
package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * A page of the logon dialog. Subclasses build their fields in {@link #createPanel}, copy the
 * logon data into them in {@link #updateGUIFromData} and back in {@link #updateDataFromGUI}.
 * The plain panel is the logon without the management server, directly to a repository: its
 * user, password and service become the logon of the standalone repository
 * ({@link StandaloneRepository}), which is checked when an application asks for it.
 */
public class LogonPanel extends JPanel
{
  private LogonInfo m_logonInfo;
  private boolean m_created = false;
  private JTextField m_user;
  private JPasswordField m_password;
  private JTextField m_service;

  /** The panel of the logon without the management server. */
  public LogonPanel()
  {
    this(new LogonInfo());
  }

  public LogonPanel(LogonInfo info)
  {
    m_logonInfo = info;
  }

  /** The logon data of this panel. */
  public LogonInfo getLogonInfo()
  {
    return m_logonInfo;
  }

  /** Builds the fields: user, password and service of the repository. */
  public void createPanel()
  {
    setLayout(new GridBagLayout());
    m_user = new JTextField(20);
    m_password = new JPasswordField(20);
    m_service = new JTextField(20);
    addRow("User:", m_user);
    addRow("Password:", m_password);
    addRow("Service:", m_service);
  }

  private void addRow(String label, java.awt.Component field)
  {
    Insets insets = new Insets(5, 5, 0, 0);
    add(new JLabel(label), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(field, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  /** Shows the logon data in the fields (the plain logon data has none). */
  public void updateGUIFromData()
  {
  }

  /** Makes the repository typed in the fields the standalone repository. */
  public void updateDataFromGUI()
  {
    StandaloneRepository.setLogon(new VxxTargetCredentials(m_user.getText().trim(),
                                                           new String(m_password.getPassword()),
                                                           m_service.getText().trim(), "NORMAL",
                                                           Locale.getDefault().toString()));
  }

  /** Called when the panel becomes the active page; puts the focus in it. */
  protected void onSetActive()
  {
    for (int i = 0; i < getComponentCount(); i++)
      if (getComponent(i) instanceof JTextField)
      {
        getComponent(i).requestFocusInWindow();
        return;
      }
  }

  /** Builds the panel once and fills it; the dialog calls it before showing the page. */
  void prepare()
  {
    if (!m_created)
    {
      createPanel();
      m_created = true;
    }
    updateGUIFromData();
  }
}
