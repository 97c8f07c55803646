// Stand-in for the explorer framework: the dialog that asks for a database logon.
package oracle.sysman.vtaGallery.dbConnect;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * A modal dialog for user name, password, service and role (Normal, SYSOPER, SYSDBA), filled
 * from the credentials given, with an option to save them as preferred credentials. OK asks the
 * callback, which may keep the dialog open.
 */
public class VtaDbConnectDialog extends BufferedDialog
{
  private static final MessageBundle s_msgs = MessageBundle.getMessageBundle("VtaDB");

  private final VtaDbConnectDialogCallback m_callback;
  private final JTextField m_user = new JTextField(20);
  private final JPasswordField m_password = new JPasswordField(20);
  private final JTextField m_service = new JTextField(20);
  private final JComboBox m_role = new JComboBox(new String[] { "NORMAL", "SYSOPER", "SYSDBA" });
  private final JCheckBox m_savePC = new JCheckBox(s_msgs.getMessage("4006", false));

  /**
   * @param frame the owner
   * @param loader loads the dialog's images
   * @param callback told of OK and Cancel
   * @param owner unused (may be null)
   * @param creds the values the fields start with
   * @param serviceEditable whether the service may be changed
   * @param offerSavePC whether the save-as-preferred option is shown
   * @param helpTopic the help topic of the dialog
   */
  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader loader, VtaDbConnectDialogCallback callback,
                            Object owner, VxxTargetCredentials creds, boolean serviceEditable,
                            boolean offerSavePC, String helpTopic)
  {
    super(frame, s_msgs.getMessage("4000", false), true);
    m_callback = callback;
    setHelpTopic(helpTopic);
    if (creds != null)
    {
      m_user.setText(creds.username);
      m_password.setText(creds.password);
      m_service.setText(creds.service);
      if (creds.role != null && creds.role.length() > 0)
        m_role.setSelectedItem(creds.role.toUpperCase());
    }
    m_service.setEditable(serviceEditable || m_service.getText().length() == 0);
    JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
    fields.add(new JLabel(s_msgs.getMessage("4001", false)));
    fields.add(m_user);
    fields.add(new JLabel(s_msgs.getMessage("4002", false)));
    fields.add(m_password);
    fields.add(new JLabel(s_msgs.getMessage("4003", false)));
    fields.add(m_service);
    fields.add(new JLabel(s_msgs.getMessage("4004", false)));
    fields.add(m_role);
    if (offerSavePC)
      fields.add(m_savePC);
    PushButton ok = new PushButton(s_msgs.getMessage("4007", false));
    PushButton cancel = new PushButton(s_msgs.getMessage("4008", false));
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (m_callback == null || m_callback.onConnectDialogOk(VtaDbConnectDialog.this))
          setVisible(false);
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (m_callback != null)
          m_callback.onConnectDialogCancel(VtaDbConnectDialog.this);
        setVisible(false);
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().setLayout(new BorderLayout(10, 10));
    getContentPane().add(fields, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(ok);
    pack();
    setLocationRelativeTo(frame);
  }

  public String getUsername()
  {
    return m_user.getText().trim();
  }

  public String getPassword()
  {
    return new String(m_password.getPassword());
  }

  public String getService()
  {
    return m_service.getText().trim();
  }

  public String getRole()
  {
    return (String) m_role.getSelectedItem();
  }

  /** Whether the user asked to save the logon as preferred credentials. */
  public boolean getSavePC()
  {
    return m_savePC.isSelected();
  }
}
