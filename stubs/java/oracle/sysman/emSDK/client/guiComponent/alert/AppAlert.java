// Stand-in for the console SDK's alert box: a modal message with a set of answer buttons.
package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.JLabel;

import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/**
 * A modal alert. The button set is 0 OK, 1 Yes/No, 2 Yes/No/Cancel, 3 OK/Cancel; the icon is
 * 1 information, 4 error, 5 question, any other warning. {@link #runAlert} shows it and returns
 * the answer: {@link #OK}, {@link #CANCEL}, {@link #YES} or {@link #NO} (closing the window
 * answers Cancel, or No when there is no Cancel).
 */
public class AppAlert extends JDialog
{
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int YES = 3;
  public static final int NO = 4;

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

  public AppAlert(Window parent, int buttons, int icon)
  {
    this(parent, "", buttons, icon);
  }

  public AppAlert(Window parent, String message, int buttons, int icon)
  {
    super(parent, s_appTitle, ModalityType.APPLICATION_MODAL);
    m_buttons = buttons;
    m_icon = icon;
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

  /** Shows <code>image</code> in place of the alert's icon. */
  public void setIcon(java.awt.Image image)
  {
    m_iconLabel.setIcon(image == null ? UIManager.getIcon(iconKey()) : new javax.swing.ImageIcon(image));
  }

  public void setMessage(String message)
  {
    m_text.setText(message == null ? "" : message);
  }

  /** Makes answer button <code>index</code> (0 the first) the default one. */
  public void setDefaultButton(int index)
  {
    m_defaultButton = index;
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
    int[] answers;
    String[] labels;
    switch (m_buttons)
    {
      case 1:
        answers = new int[] {YES, NO};
        labels = new String[] {"Yes", "No"};
        break;
      case 2:
        answers = new int[] {YES, NO, CANCEL};
        labels = new String[] {"Yes", "No", "Cancel"};
        break;
      case 3:
        answers = new int[] {OK, CANCEL};
        labels = new String[] {"OK", "Cancel"};
        break;
      default:
        answers = new int[] {OK};
        labels = new String[] {"OK"};
    }
    m_result = answers[answers.length - 1] == OK ? OK : answers[answers.length - 1];
    JPanel answerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (int i = 0; i < answers.length; i++)
    {
      final int answer = answers[i];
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
      if (i == m_defaultButton)
        getRootPane().setDefaultButton(button);
    }
    answerPanel.add(m_help);
    m_buttonPanel.add(answerPanel, 0);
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
      case 1:
        return "OptionPane.informationIcon";
      case 4:
        return "OptionPane.errorIcon";
      case 5:
        return "OptionPane.questionIcon";
      default:
        return "OptionPane.warningIcon";
    }
  }
}
