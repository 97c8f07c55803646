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
    super(ownerOf(owner), title, modal);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setContentPane(new javax.swing.JPanel(new java.awt.BorderLayout())
    {
      protected void paintComponent(java.awt.Graphics g)
      {
        paintInterior(g);
      }
    });
  }

  /** The hidden frame that owns the dialogs made without an owner. */
  private static BufferedFrame s_sharedOwner;

  /** The owner of a dialog: the frame given, or else the shared hidden frame. */
  private static synchronized Frame ownerOf(Frame owner)
  {
    if (owner != null)
      return owner;
    if (s_sharedOwner == null)
      s_sharedOwner = new BufferedFrame();
    return s_sharedOwner;
  }

  /** Once no dialog of the shared hidden frame is left, the frame goes too, so a program can end. */
  public void dispose()
  {
    super.dispose();
    if (getOwner() == s_sharedOwner)
      java.awt.EventQueue.invokeLater(() -> {
        for (java.awt.Window w : s_sharedOwner.getOwnedWindows())
          if (w.isDisplayable())
            return;
        if (s_sharedOwner.isDisplayable())
          s_sharedOwner.dispose();
      });
  }

  /** Paints the inside of the dialog (behind its components): its background. */
  public void paintInterior(java.awt.Graphics g)
  {
    g.setColor(getContentPane().getBackground());
    g.fillRect(0, 0, getContentPane().getWidth(), getContentPane().getHeight());
  }

  /** Key events of the dialog's components come here after the components had them. */
  private final java.awt.KeyEventPostProcessor m_keys = e -> {
    if (e.getComponent() != null && javax.swing.SwingUtilities.getWindowAncestor(e.getComponent()) == this)
      postProcessKey(e);
    return false;
  };

  public void addNotify()
  {
    super.addNotify();
    java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(m_keys);
  }

  public void removeNotify()
  {
    java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(m_keys);
    super.removeNotify();
  }

  /** Handles a key no component used: F1 shows the dialog's help. */
  public void postProcessKey(java.awt.event.KeyEvent e)
  {
    if (!e.isConsumed() && e.getID() == java.awt.event.KeyEvent.KEY_PRESSED && e.getKeyCode() == java.awt.event.KeyEvent.VK_F1)
    {
      showHelp();
      e.consume();
    }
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
