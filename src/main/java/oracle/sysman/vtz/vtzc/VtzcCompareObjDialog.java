/*
 * A non-modal dialog that shows one or two objects side by side in embedded property sheets for
 * comparison. The constructor builds a sheet for each non-null object. It places both sheets in a
 * splitter when both exist, or the single one alone, then sizes and centers the window and adds
 * dismiss and help buttons. The dialog passes itself to each sheet. As a tab panel listener, it
 * copies a tab selection onto both sheets so they show the same page. The dismiss button and
 * closing the window both go through doDismiss.
 */
package oracle.sysman.vtz.vtzc;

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
import oracle.ewt.splitter.Splitter;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozCompareObjPropSheet;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtz.VtzApp;

public class  VtzcCompareObjDialog
  extends
    BufferedDialog
  implements
    ActionListener,
    WindowListener,
    TabPanelListener
{
  // Private members

  private VtoObject                 m_leftObj = null;
  /**
   * Each baseline flag is handed to the constructor of the matching property sheet.
   */
  private boolean                   m_leftIsBaseline = false;
  private VtoObject                 m_rightObj = null;
  private boolean                   m_rightIsBaseline = false;
  private VtozCompareObjPropSheet   m_leftPS = null;
  private VtozCompareObjPropSheet   m_rightPS = null;

  private HelpButton                m_helpButton             = null;
  private PushButton                m_dismissButton          = null;
  private VtzcCompareContainer      m_containerRight = null;
  private VtzcCompareContainer      m_containerLeft = null;

  private static final int          WIDTH = 500;
  /**
   * Width used when both panes are shown: 500*2 - 125 = 875 pixels, narrower than two full
   * single-pane widths.
   */
  private static final int          DBL_WIDTH = WIDTH*2 - 125;
  private static final int          HEIGHT = 560;

  private boolean                   m_oldReadOnly = false;

  private static MessageBundle m_msgBundle = new MessageBundle("Vtz");

  public VtzcCompareObjDialog(
    BufferedFrame frame,
    ImageLoader imageLoader,
    VtoObject leftObj,
    boolean leftIsBaseline,
    VtoObject rightObj,
    boolean rightIsBaseline
    )
  {
    super(frame,
          m_msgBundle.getMessage("7228", false),
          false);                                   // non-modal

    // Set up the "Help" Provider
    setHelpProvider(VtzApp.getAttachedHelpBookObject());

    Object subFrame = null;

    m_leftObj = leftObj;
    m_leftIsBaseline = leftIsBaseline;
    m_rightObj = rightObj;
    m_rightIsBaseline = rightIsBaseline;

    // Build an embedded property sheet for each object that is present

    this.setLayout(new BorderLayout());
    // A sheet and its container are built only for a non-null object. The object is put in ASM
    // mode before createEmbedded fills the container.
    if (leftObj != null)
    {
      m_leftObj.setASMMode(true);
      m_containerLeft = new VtzcCompareContainer();
      m_containerLeft.setLayout(new BorderLayout());
      m_leftPS = new VtozCompareObjPropSheet(imageLoader, this, m_leftIsBaseline);
      m_leftPS.createEmbedded(leftObj, m_containerLeft);
      m_leftPS.setAdvMode(true);
    }
    if (rightObj != null)
    {
      m_rightObj.setASMMode(true);
      m_containerRight = new VtzcCompareContainer();
      m_containerRight.setLayout(new BorderLayout());
      m_rightPS = new VtozCompareObjPropSheet(imageLoader, this, m_rightIsBaseline);
      m_rightPS.createEmbedded(rightObj, m_containerRight);
      m_rightPS.setAdvMode(true);
    }

    // Both panes present gives 875 x 560; one pane gives 500 x 560.
    if ((m_containerLeft != null) && (m_containerRight != null))
    {
      this.setSize(VtzcCompareObjDialog.DBL_WIDTH,VtzcCompareObjDialog.HEIGHT);
    }
    else
    {
      this.setSize(VtzcCompareObjDialog.WIDTH,VtzcCompareObjDialog.HEIGHT);
    }

    // Center the dialog on the screen, offset slightly down and to the right
    Dimension d1 = Toolkit.getDefaultToolkit().getScreenSize();
    // Reads the size set just above, so it must come after setSize. Example: screen 1280 x 1024,
    // dialog 875 x 560 gives x = 640 - 437 + 25 = 228 (integer division) and y = 512 - 280 + 25 =
    // 257.
    this.setBounds((d1.width/2 - this.getSize().width/2)+25,
                   (d1.height/2 - this.getSize().height/2)+25,
                   this.getSize().width,this.getSize().height);

    if ((m_containerLeft != null) && (m_containerRight != null))
    {
      // Replace the two panels with a split window

      Splitter leagueSplitter = new Splitter(false);
      add("Center", leagueSplitter);
      // The left container is added before the right one, which fixes their order inside the
      // splitter.
      leagueSplitter.add(m_containerLeft);
      leagueSplitter.add(m_containerRight);
    }
    else
    {
      if (m_containerLeft != null)
      {
        add("Center", m_containerLeft);
      }
      else
      {
        add("Center", m_containerRight);
      }
    }

    VtxButtonPanel buttonPanel = new VtxButtonPanel();
    // The add call returns the created button. It is kept so actionPerformed can match the event
    // source against it.
    m_dismissButton = buttonPanel.add(m_msgBundle.getMessage("7335", false));
    m_helpButton = new HelpButton();
    // The help book and topic fix which page the help button opens for this viewer.
    m_helpButton.setHelpBook("master");
    m_helpButton.setHelpTopic("vtzComparison_Viewer_Object_Viewer");
    buttonPanel.add(m_helpButton);
    add("South", buttonPanel);

    m_dismissButton.addActionListener(this);

    addWindowListener(this);
  }


  /**
   * Handle action events.
   */
  public void actionPerformed(ActionEvent e)
  {
    // Only the dismiss button is registered with this listener, but the source is still checked
    // before closing.
    if (e.getSource() == m_dismissButton)
    {
      doDismiss();
    }
  }

  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  /**
   * Closing from the window frame takes the same path as the dismiss button.
   */
  public void windowClosing(WindowEvent e) { doDismiss(); }
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}

  public void tabPanelSelectionChanging(TabPanelEvent e) {}

  public void tabPanelSelectionChanged(TabPanelEvent e)
  {

    // The page index comes from whichever tab panel fired the event, and the same index is applied
    // to both sheets.
    int index = e.getPage().getIndex();

    // Don't sync if the selected tab is not visible.

    if ((m_leftPS != null) && (m_leftPS.getTabPanel().getPage(index).isVisible()))
    {
      m_leftPS.selectPage(index);
    }

    if ((m_rightPS != null) && (m_rightPS.getTabPanel().getPage(index).isVisible()))
    {
      m_rightPS.selectPage(index);
    }

  }


  // Private methods

  /**
   * Dismiss the Dialog
   */
  private void doDismiss()
  {
   // The dialog is hidden before dispose releases its window resources.
   setVisible(false);
   dispose();
  }
}
