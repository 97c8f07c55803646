// Stand-in for the console SDK's help button: shows the help topic it was given.
package oracle.sysman.emSDK.client.guiComponent.helpButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;

/**
 * A Help push button. Pressing it shows its help topic of its help book (the application's help
 * when no book is set).
 */
public class HelpButton extends PushButton
{
  private String m_book = null;
  private String m_topic = null;

  public HelpButton()
  {
    super("Help");
    addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        EMACHelp.getDefault().showHelp(m_book, m_topic);
      }
    });
  }

  public void setHelpBook(String book)
  {
    m_book = book;
  }

  public void setHelpTopic(String topic)
  {
    m_topic = topic;
  }
}
