// Stand-in for the UI toolkit class oracle.ewt.lwAWT.BufferedFrame.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JFrame;
import javax.swing.UIDefaults;
import oracle.ewt.help.HelpProvider;

/**
 * A top-level window. It carries a help provider and the help book and topic that showHelp()
 * opens; when it has no provider of its own it uses the one of its owner frame.
 */
public class BufferedFrame extends JFrame
{
  /** Client properties of components holding their help book and topic. */
  public static final String HELP_BOOK = "oracle.ewt.helpBook";
  public static final String HELP_TOPIC = "oracle.ewt.helpTopic";

  private HelpProvider m_helpProvider;
  private String m_helpBook;
  private String m_helpTopic;

  public BufferedFrame()
  {
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  }

  /** Removes the component and repaints the place it took. */
  public void remove(Component comp)
  {
    Container parent = comp.getParent();
    java.awt.Rectangle place = comp.getBounds();
    super.remove(comp);
    if (parent != null)
      parent.repaint(place.x, place.y, place.width, place.height);
  }

  public HelpProvider getHelpProvider()
  {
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

  public String getHelpBook()
  {
    return m_helpBook;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  public String getHelpTopic()
  {
    return m_helpTopic;
  }

  /** Shows the help topic of this window through its help provider. */
  public void showHelp()
  {
    showHelp(m_helpProvider, m_helpBook, m_helpTopic, getFocusOwner());
  }

  /**
   * Shows help: the topic set on the component with the focus (or the nearest container above it)
   * if any, else the given book and topic.
   */
  static void showHelp(HelpProvider provider, String book, String topic, Component focus)
  {
    for (Component c = focus; c != null; c = c.getParent())
      if (c instanceof javax.swing.JComponent && ((javax.swing.JComponent) c).getClientProperty(HELP_TOPIC) != null)
      {
        javax.swing.JComponent jc = (javax.swing.JComponent) c;
        topic = (String) jc.getClientProperty(HELP_TOPIC);
        if (jc.getClientProperty(HELP_BOOK) != null)
          book = (String) jc.getClientProperty(HELP_BOOK);
        break;
      }
    if (provider != null && topic != null)
      provider.showHelp(book, topic);
  }

  /** The look-and-feel defaults of the toolkit (named colours). */
  public UIDefaults getUIDefaults()
  {
    return oracle.ewt.UIManager.getDefaults();
  }
}
