/*
 * Dialog of 640 by 480 pixels, modal or not, that is centred on the screen and holds shuttle
 * content plus a button panel with Close and Help. It registers itself with a shuttle event
 * adapter, so process events disable Close while work runs and enable it again afterwards. On
 * dismissal it asks the left shuttle, if one is set, to release its sessions, then hides and
 * disposes itself. createButtonPanel must be called before the dialog can be dismissed or receive
 * process events, because those use m_closeButton.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;

public class VtzShuttleDialog extends BufferedDialog implements WindowListener, ActionListener,
                       VtzShuttleObjectListener
{
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  public static final int
      WIDTH = 640, HEIGHT = 480;

  private VtxButtonPanel	buttonPanel = new VtxButtonPanel();

   private PushButton	m_closeButton;

   private VtzLeftShuttle m_leftShuttle = null;

public VtzShuttleDialog(BufferedFrame parent, boolean isModal)
  {
    super(parent, isModal);
    setLayout(new BorderLayout());

    setTitle(m_vtzMsgBundle.getMessage("9245", false));
    addWindowListener(this);
    this.setHelpProvider(VtzApp.getAttachedHelpBookObject());
  }

  public void addShuttleEventListener(VtzShuttleObjectEventAdapter objectEvents)
  {
    objectEvents.addVtzShuttleObjectListener(this);
  }

  public void createButtonPanel()
  {
    HelpButton helpButton = new HelpButton();
	  setHelpBook("master");
	  setHelpTopic("vtzUpdate_Change_Requests_dialog_box");
    
     m_closeButton = buttonPanel.add(m_vtzMsgBundle.getMessage("1015", false));
     m_closeButton.addActionListener(this);
     buttonPanel.add(helpButton);
     add(buttonPanel, BorderLayout.SOUTH);
  }

  public void showDialog()
  {
    setSize(WIDTH, HEIGHT);
    showCenter();
    setVisible(true);
  }

  public void windowActivated(WindowEvent e) {}

  public void windowClosed(WindowEvent e) {}

  public void windowClosing(WindowEvent e)
  {
    onDismiss();
  }

  public void windowDeactivated(WindowEvent e) {}

  public void windowDeiconified(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  public void windowOpened(WindowEvent e) {}

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_closeButton)
    {
       onDismiss();
    }
  }

  /**
   * Dismissal depends on Close being enabled, so a running process blocks both the button and the
   * window's close box.
   */
  private void onDismiss()
  {
    if (m_closeButton.isEnabled())
    {
      if (m_leftShuttle != null)
      {
        m_leftShuttle.releaseSessions();
      }
      setVisible(false);
      dispose();
    }
  }

   public void setLeftShuttle(VtzLeftShuttle leftshuttle)
   {
         m_leftShuttle = leftshuttle;
   }

   private void showCenter()
   {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Dimension screenSize = toolkit.getScreenSize();
  
      // For example, on a 1280 by 1024 screen x = 640 − 320 = 320 and y = 512 − 240 = 272.
      int x = screenSize.width / 2 - WIDTH / 2;
      int y = screenSize.height / 2 - HEIGHT / 2;
        
      setBounds(x, y, WIDTH, HEIGHT);
   }

  public void processStarted(VtzShuttleObjectEvent e)
  {
    m_closeButton.setEnabled(false);
  }

  public void processDone(VtzShuttleObjectEvent e)
  {
    m_closeButton.setEnabled(true);
  }

  /**
   * Selection, modification and expansion events need no reaction here.
   */
  public void itemsSelectedOnLeftShuttle(VtzShuttleObjectEvent e, boolean isChildrenPresent)
  {
  }

  public void itemsSelectedOnRightShuttle(VtzShuttleObjectEvent e, boolean isChildrenPresent)
  {
  }

  public void objectModified(VtzShuttleObjectEvent e)
  {
  }

  public void expansionStarted(VtzShuttleObjectEvent e)
  {
  }

  public void expansionDone(VtzShuttleObjectEvent e)
  {
  }

}
