// Stand-in for the console SDK's alert box: a modal message with a set of answer buttons.
package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.JLabel;

import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/**
 * A modal alert. The kind (third argument) sets the icon: 0 error, 1 warning, 2 information, any
 * other question. The buttons (fourth argument) are a sum of {@link #OK} (1), {@link #NO} (2),
 * {@link #CANCEL} (4) and {@link #HELP} (8): 1 OK, 3 Yes/No, 5 OK/Cancel, 9 OK/Help, 13
 * OK/Cancel/Help, 4 Close. {@link #runAlert} shows it and returns the value of the button
 * pressed (closing the window answers Cancel, else No, else OK); the default button is given by
 * its value.
 */
public class AppAlert extends JDialog
{
  public static final int OK = 1;
  public static final int NO = 2;
  public static final int CANCEL = 4;
  public static final int HELP = 8;

  private static String s_appTitle = null;

  private final int m_buttons;
  private final int m_icon;
  private final JTextArea m_text = new JTextArea();
  private final JLabel m_iconLabel = new JLabel();
  private final JPanel m_buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private final HelpButton m_help = new HelpButton();
  private int m_defaultButton = 0;
  private int m_result;

  /** The title all alerts of the application get. */
  public static void setAppAlertTitle(String title)
  {
    s_appTitle = title;
  }

  public AppAlert(Window parent, int kind, int buttons)
  {
    this(parent, "", kind, buttons);
  }

  public AppAlert(Window parent, String message, int kind, int buttons)
  {
    super(parent, s_appTitle != null ? s_appTitle : ownerTitle(parent), ModalityType.APPLICATION_MODAL);
    m_icon = kind;
    m_buttons = buttons;
    m_text.setEditable(false);
    m_text.setOpaque(false);
    m_text.setLineWrap(true);
    m_text.setWrapStyleWord(true);
    m_text.setColumns(40);
    setMessage(message);
    getContentPane().setLayout(new BorderLayout(10, 10));
    m_iconLabel.setIcon(UIManager.getIcon(iconKey()));
    getContentPane().add(m_iconLabel, BorderLayout.WEST);
    getContentPane().add(m_text, BorderLayout.CENTER);
    getContentPane().add(m_buttonPanel, BorderLayout.SOUTH);
    m_help.setVisible(false);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /** The title of the window an alert belongs to, when the application set none for alerts. */
  private static String ownerTitle(Window parent)
  {
    String title = parent instanceof java.awt.Frame ? ((java.awt.Frame) parent).getTitle()
                   : parent instanceof java.awt.Dialog ? ((java.awt.Dialog) parent).getTitle() : null;
    return title == null ? "" : title;
  }

  /** Shows <code>image</code> in place of the alert's icon. */
  public void setIcon(java.awt.Image image)
  {
    m_iconLabel.setIcon(image == null ? UIManager.getIcon(iconKey()) : new javax.swing.ImageIcon(image));
  }

  public void setMessage(String message)
  {
    m_text.setText(message == null ? "" : message);
  }

  /** Makes the button of value <code>button</code> (e.g. {@link #NO}) the default one. */
  public void setDefaultButton(int button)
  {
    m_defaultButton = button;
  }

  public void setHelpBook(String book)
  {
    m_help.setHelpBook(book);
    m_help.setVisible(true);
  }

  public void setHelpTopic(String topic)
  {
    m_help.setHelpTopic(topic);
    m_help.setVisible(true);
  }

  /** Adds a button that answers nothing but runs <code>action</code>. */
  protected void addExtraButton(String label, ActionListener action)
  {
    JButton button = new JButton(label);
    button.addActionListener(action);
    m_buttonPanel.add(button);
  }

  /** Shows the alert and waits for the answer. */
  public int runAlert()
  {
    boolean yesNo = (m_buttons & NO) != 0;
    JPanel answerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    m_result = ((m_buttons & CANCEL) != 0) ? CANCEL : yesNo ? NO : OK;
    int[] values = {OK, NO, CANCEL};
    String[] labels = {yesNo ? "Yes" : "OK", "No", (m_buttons & (OK | NO)) == 0 ? "Close" : "Cancel"};
    for (int i = 0; i < values.length; i++)
    {
      if ((m_buttons & values[i]) == 0)
        continue;
      final int answer = values[i];
      JButton button = new JButton(labels[i]);
      button.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          m_result = answer;
          setVisible(false);
        }
      });
      answerPanel.add(button);
      if (answer == m_defaultButton || (m_defaultButton == 0 && answerPanel.getComponentCount() == 1))
        getRootPane().setDefaultButton(button);
    }
    if ((m_buttons & HELP) != 0)
      m_help.setVisible(true);
    answerPanel.add(m_help);
    m_buttonPanel.add(answerPanel, 0);
    // a wrapped text is as high as its lines at its width
    m_text.setSize(m_text.getPreferredSize().width, Short.MAX_VALUE);
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    m_buttonPanel.remove(answerPanel);
    return m_result;
  }

  private String iconKey()
  {
    switch (m_icon)
    {
      case 0:
        return "OptionPane.errorIcon";
      case 1:
        return "OptionPane.warningIcon";
      case 2:
        return "OptionPane.informationIcon";
      default:
        return "OptionPane.questionIcon";
    }
  }
}
