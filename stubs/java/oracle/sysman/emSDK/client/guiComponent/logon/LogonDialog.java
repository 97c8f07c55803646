// Stand-in for the console SDK's logon dialog: picks one of its logon panels and reports OK or Cancel.
package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * The logon dialog: a choice of logon panels (one per way of logging on), an image, and OK,
 * Cancel and (when asked for) Help buttons. They are passed to the action listeners as action
 * commands <code>"OK"</code>, <code>"CANCEL"</code> and <code>"HELP"</code> with the dialog as
 * source; the listeners act on them and close the dialog.
 */
public class LogonDialog extends JDialog
{
  /** The dialog is at least this big, so that narrow text fields still show. */
  private static final int MIN_WIDTH = 420;
  private static final int MIN_HEIGHT = 240;

  private final Vector m_panels = new Vector();
  private final Vector m_listeners = new Vector();
  private final JComboBox m_choice = new JComboBox();
  private final JPanel m_cards = new JPanel(new CardLayout());
  private final JButton m_help = new JButton("Help");
  private final String m_helpHtml;

  /** A modal or modeless logon dialog with an image, without help. */
  public LogonDialog(Frame parent, String title, boolean modal, Image image)
  {
    this(parent, title, modal, false, image, null);
  }

  /** A modal logon dialog with an image, with or without help, and its help page. */
  public LogonDialog(Frame parent, String title, boolean showHelp, Image image, String helpHtml)
  {
    this(parent, title, true, showHelp, image, helpHtml);
  }

  private LogonDialog(Frame parent, String title, boolean modal, boolean showHelp, Image image,
                      String helpHtml)
  {
    super(parent, title, modal);
    m_helpHtml = helpHtml;
    m_help.setVisible(showHelp);
    m_help.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fire("HELP");
      }
    });
    getContentPane().setLayout(new BorderLayout(5, 5));
    if (image != null)
      getContentPane().add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);
    JPanel center = new JPanel(new BorderLayout(5, 5));
    center.add(m_choice, BorderLayout.NORTH);
    center.add(m_cards, BorderLayout.CENTER);
    getContentPane().add(center, BorderLayout.CENTER);
    m_choice.setVisible(false);
    m_choice.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        showPanel(m_choice.getSelectedIndex());
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fire("OK");
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fire("CANCEL");
      }
    });
    buttons.add(ok);
    buttons.add(cancel);
    buttons.add(m_help);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(ok);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new java.awt.event.WindowAdapter()
    {
      public void windowClosing(java.awt.event.WindowEvent e)
      {
        fire("CANCEL");
      }
    });
  }

  /** Adds a way of logging on under the label <code>name</code>. */
  public void addLogonPanel(String name, LogonPanel panel)
  {
    panel.prepare();
    m_panels.addElement(panel);
    m_cards.add(panel, String.valueOf(m_panels.size() - 1));
    m_choice.addItem(name);
    m_choice.setVisible(m_panels.size() > 1);
  }

  /** Selects the panel shown first. */
  public void setDefaultLogon(int index)
  {
    if (index >= 0 && index < m_panels.size())
      m_choice.setSelectedIndex(index);
  }

  /** The logon data of the selected panel, as the user entered it. */
  public LogonInfo getLogonInfo()
  {
    LogonPanel panel = getActivePanel();
    if (panel == null)
      return null;
    panel.updateDataFromGUI();
    return panel.getLogonInfo();
  }

  /** Gives the focus back to the selected panel. */
  public void setActiveFocus()
  {
    LogonPanel panel = getActivePanel();
    if (panel != null)
      panel.onSetActive();
  }

  public void addActionListener(ActionListener listener)
  {
    m_listeners.addElement(listener);
  }

  /** The help book of the dialog, for the toolkit's help of the window with the focus. */
  public void setHelpBook(String book)
  {
    getRootPane().putClientProperty(BufferedFrame.HELP_BOOK, book);
  }

  /** The help topic of the dialog, for the toolkit's help of the window with the focus. */
  public void setHelpTopic(String topic)
  {
    getRootPane().putClientProperty(BufferedFrame.HELP_TOPIC, topic);
  }

  /** The help page given to the dialog, or null. */
  public String getHelpHtml()
  {
    return m_helpHtml;
  }

  public void setVisible(boolean visible)
  {
    if (visible)
    {
      // sized once, from the preferred size: a window resized again before it shows may keep an
      // earlier size on a display without a window manager
      java.awt.Dimension size = getPreferredSize();
      setSize(Math.max(size.width, MIN_WIDTH), Math.max(size.height, MIN_HEIGHT));
      setLocationRelativeTo(getOwner());
      setActiveFocus();
    }
    super.setVisible(visible);
  }

  private LogonPanel getActivePanel()
  {
    int index = m_choice.getSelectedIndex();
    return (index < 0) ? null : (LogonPanel) m_panels.elementAt(index);
  }

  private void showPanel(int index)
  {
    if (index < 0)
      return;
    ((CardLayout) m_cards.getLayout()).show(m_cards, String.valueOf(index));
    ((LogonPanel) m_panels.elementAt(index)).onSetActive();
  }

  private void fire(String command)
  {
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
    Object[] listeners = m_listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ActionListener) listeners[i]).actionPerformed(event);
  }
}
