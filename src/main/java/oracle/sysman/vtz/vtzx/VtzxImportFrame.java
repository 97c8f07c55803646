/*
 * Top-level window that hosts the selection page for the plans, baselines and comparisons to
 * import. The constructor builds a private VtzApp and links the page back to this frame. Select
 * all, deselect all and OK are passed on to that page. createButtonPanel must run before
 * showFrame, because showFrame disables the OK button it creates. Closing the window, Cancel and
 * exitApplication all go through onDismiss, which cleans up the VtzApp sessions and disposes the
 * frame. Most of the VtzApplication methods return null, an empty string or -1.
 */
package oracle.sysman.vtz.vtzx;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *
 * Frame for choosing the plans, baselines and comparisons to import.
 *
 */
public class VtzxImportFrame extends BufferedFrame implements
    WindowListener, ActionListener, ImageLoader, VtzApplication
{
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  /**
   * Static, yet each constructor assigns it again, so it holds the bundle made for the latest
   * frame.
   */
  private static ImageBundle m_vtzImageBundle = null;

  public static final int WIDTH  = 700;
  public static final int HEIGHT = 400;

  private VtxPSButtonPanel    buttonPanel      = new VtxPSButtonPanel();
  private PushButton          m_okButton;
  private PushButton          m_cancelButton;
  private VtzxImportSelectPage m_importSelectPage = null;
  private VtzApp              m_vtzApp         = null;
  private PushButton          m_selectAllButton;
  private PushButton          m_deselectAllButton;


 /**
 * @param  importSelectPage    page that handles the select, deselect and import actions.
 */
  public VtzxImportFrame(VtzxImportSelectPage importSelectPage)
  {
    super();
    // Each frame has its own VtzApp, started with this frame, and onDismiss cleans up its
    // sessions.
    m_vtzApp           = new VtzApp();
    m_vtzApp.init(this);
    m_vtzImageBundle   = new ImageBundle(this, "Vtz");
    m_importSelectPage = importSelectPage;

    setLayout(new BorderLayout());
    setTitle(m_vtzMsgBundle.getMessage("9602", false));
    addWindowListener(this);
    setHelpProvider(VtzApp.getAttachedHelpBookObject());
    m_importSelectPage.setSelectPageFrame(this);

    Image applicationIconImage = m_vtzImageBundle.getImage("1750");

    if (applicationIconImage != null)
      setIconImage(applicationIconImage);
    else
      VxxtTRACE.out("Icon Image for Application Not Found. ID: 1603");
  }

  /**
   * OK and Cancel go in through addButton, while select all and deselect all are added as plain
   * components after them.
   */
  public void createButtonPanel()
  {
    HelpButton  helpButton = new HelpButton();
    m_selectAllButton = new PushButton(m_vtzMsgBundle.getMessage("7073", false));
    m_selectAllButton.addActionListener(this);

    m_deselectAllButton = new PushButton(m_vtzMsgBundle.getMessage("7074", false));
    m_deselectAllButton.addActionListener(this);

    m_okButton = buttonPanel.addButton(m_vtzMsgBundle.getMessage("9616", false));
    m_okButton.addActionListener(this);
    m_cancelButton = buttonPanel.addButton(m_vtzMsgBundle.getMessage("9601", false));
    m_cancelButton.addActionListener(this);

    buttonPanel.addButton(helpButton);
    setHelpBook("master");
    
    setHelpTopic("vtzImport_Plans_Baselines_Comparisons_dialog_box");

    buttonPanel.add(m_selectAllButton);
    buttonPanel.add(m_deselectAllButton);
    add(buttonPanel, BorderLayout.SOUTH);
  }

  public void showFrame()
  {
    setSize(WIDTH, HEIGHT);
    showCenter();
    setVisible(true);
    // OK starts disabled; setOK is public, so it can be enabled later.
    setOK(false);
  }

  public void windowActivated(WindowEvent event)
  {
  }

  public void windowClosed(WindowEvent event)
  {
  }

  /**
   * Closing the window does the same as Cancel.
   */
  public void windowClosing(WindowEvent event)
  {
    onDismiss();
  }

  public void windowDeactivated(WindowEvent event)
  {
  }

  public void windowDeiconified(WindowEvent event)
  {
  }

  public void windowIconified(WindowEvent event)
  {
  }

  public void windowOpened(WindowEvent event)
  {
  }

  /**
   * Buttons are matched by identity. An event comes from one button, so only one handler runs.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_cancelButton)
      onDismiss();

    if (event.getSource() == m_okButton)
      onImport();

    if (event.getSource() == m_selectAllButton)
      onselectAll();

    if (event.getSource() == m_deselectAllButton)
      onDeselectAll();
  }

  private void onselectAll()
  {
    m_importSelectPage.onselectAll(this);
  }

  private void onDeselectAll()
  {
    m_importSelectPage.onDeselectAll(this);
  }
  
  private void onImport()
  {
    m_importSelectPage.onImport(this);
  }

  /**
   * Sessions are cleaned up before the frame is hidden and released.
   */
  public void onDismiss()
  {
    m_vtzApp.cleanUpSessions();
    setVisible(false);
    dispose();
  }

  /**
   * sets the location of the frame based on the screen's resolution
   */
  private void showCenter()
  {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // This centers the window and overrides the earlier setSize. Example: on a 1280x1024 screen, x
    // = 640 - 350 = 290 and y = 512 - 200 = 312.
    setBounds(screenSize.width/2 - WIDTH / 2,
              screenSize.height/2 - HEIGHT / 2, WIDTH, HEIGHT);
  }

  public void setOK(boolean okEnabled){

    m_okButton.setEnabled(okEnabled);
  }
  public final Image getImage(URL url)
  {
    return Toolkit.getDefaultToolkit().getImage(url);
  }


  /**
   * Closes only this frame, through the same path as Cancel.
   */
  public void exitApplication()
  {
      onDismiss();
  }

  public Frame getApplicationFrame()
  {
      return this;
  }

  /**
   * This application is a frame, so it has no dialog.
   */
  public Dialog getApplicationDialog()
  {
    return null;
  }

  public String getApplicationName()
  {
    return m_vtzMsgBundle.getMessage("9602", false);
  }

  public String getApplicationBaseName()
  {
    return ("") ;
  }
  
  public ImageLoader getImageLoader()
  {
    return null;
  }

  public String getApplicationIconImageName()
  {
    return ("") ;
  }

  public String getApplicationLargeIconImageName()
  {
    return ("") ;
  }

  /**
   * @return the VtzApp
   */
  public VtzApp getVtzApp()
  {
    return m_vtzApp ;
  }
  public int getApplicationID()
  {
    return -1 ;
  }
  
  public void setLaunchContext(Object launchContext) {}
  
  public Object getLaunchContext()
  {
      return null;
  }
  
  /**
   * Tree events are ignored here.
   */
  public void refreshTree(VtoAdminObjectEvent event)
  {
     return;
  }

  public WebApplication getWebApp() {
	return null;
  }
}
