// Stand-in for the UI toolkit class oracle.ewt.lwAWT.BufferedDialog.
package oracle.ewt.lwAWT;

import java.awt.Frame;
import javax.swing.JDialog;
import oracle.ewt.help.HelpProvider;

/**
 * A dialog window; a modal one blocks setVisible(true)/show() until it is closed. Its help provider
 * defaults to the one of its owner BufferedFrame.
 */
public class BufferedDialog extends JDialog
{
  private HelpProvider m_helpProvider;
  private String m_helpBook;
  private String m_helpTopic;

  public BufferedDialog(Frame owner)
  {
    this(owner, "", false);
  }

  public BufferedDialog(Frame owner, boolean modal)
  {
    this(owner, "", modal);
  }

  public BufferedDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  }

  public HelpProvider getHelpProvider()
  {
    if (m_helpProvider == null && getOwner() instanceof BufferedFrame)
      return ((BufferedFrame) getOwner()).getHelpProvider();
    return m_helpProvider;
  }

  public void setHelpProvider(HelpProvider provider)
  {
    m_helpProvider = provider;
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  /** Shows the help topic of this dialog through its help provider. */
  public void showHelp()
  {
    BufferedFrame.showHelp(getHelpProvider(), m_helpBook, m_helpTopic, getFocusOwner());
  }
}
