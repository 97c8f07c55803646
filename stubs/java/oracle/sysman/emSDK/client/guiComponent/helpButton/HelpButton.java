// Stand-in for the console SDK's help button: shows the help topic it was given.
package oracle.sysman.emSDK.client.guiComponent.helpButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.awt.Window;

import javax.swing.SwingUtilities;

import oracle.ewt.button.PushButton;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;

/**
 * A Help push button. Pressing it shows its help topic of its help book through the help provider
 * of its window (the process's help when the window has none).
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
        HelpProvider provider = null;
        Window window = SwingUtilities.getWindowAncestor(HelpButton.this);
        if (window instanceof BufferedFrame)
          provider = ((BufferedFrame) window).getHelpProvider();
        else if (window instanceof BufferedDialog)
          provider = ((BufferedDialog) window).getHelpProvider();
        if (provider == null)
          provider = EMACHelp.getDefault();
        provider.showHelp(m_book, m_topic);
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
