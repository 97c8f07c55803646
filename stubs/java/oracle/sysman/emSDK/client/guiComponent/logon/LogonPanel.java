// Stand-in for the console SDK's logon panel: one way of logging on, shown as a page of the logon dialog.
package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * A page of the logon dialog. Subclasses build their fields in {@link #createPanel}, copy the
 * logon data into them in {@link #updateGUIFromData} and back in {@link #updateDataFromGUI}.
 * The plain panel has no fields: it stands for the logon without the management server.
 */
public class LogonPanel extends JPanel
{
  private LogonInfo m_logonInfo;
  private boolean m_created = false;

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

  /** Builds the fields; the plain panel has none. */
  public void createPanel()
  {
    setLayout(new GridBagLayout());
  }

  /** Shows the logon data in the fields. */
  public void updateGUIFromData()
  {
  }

  /** Copies the fields into the logon data. */
  public void updateDataFromGUI()
  {
  }

  /** Called when the panel becomes the active page; puts the focus in it. */
  protected void onSetActive()
  {
    if (getComponentCount() > 0)
      getComponent(0).requestFocusInWindow();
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
