package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzGridPanel;

/**
 * Dialog around the advanced component of a VtzfApp. The caller shows it, then reads getScopeSpec
 * or getDiffObject; both return null only after Cancel.
 */
public class VtzfDialog extends BufferedDialog implements
      WindowListener, ActionListener, VtzfCompClient
{
  // private data members
  private VtzfAdvComponent m_vtzfAdvComponent;
  private VtzfApp m_vtzfApp;
  private VdbIDLSession m_vdbIDLSession;
  private VbzuScopeSpec m_vbzuScopeSpec;
  private PushButton m_buttonOK;
  private PushButton m_buttonCancel;
  private HelpButton m_buttonHelp;
  private VtxPSButtonPanel m_buttonContainer = null;
  private VtzGridPanel m_vtzDialogPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzMainPanel = new VtzGridPanel();
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  String  m_strTitle, m_strService;
  boolean m_bModal;
  Frame   m_frame;

  // dialog size
  int WIDTH  = 640;
  int HEIGHT = 400;

  /**
   * Construct a dialog.
   */
  public VtzfDialog(Frame frame, String title, boolean modal, VdbIDLSession session, String service, VbzuScopeSpec scopeSpec, VtzApplication vtzApp)
  {
    super(frame, title, modal);
    m_strService = null;
    m_strTitle    = title;
    m_bModal      = modal;
    m_frame       = frame;
    m_vdbIDLSession = session;
    m_vbzuScopeSpec = scopeSpec;
    m_strService = service;
    setHelpProvider (VtzApp.getAttachedHelpBookObject());
    create(vtzApp);
  }

  /**
   * Create the interface objects.
   */
  private void create(VtzApplication vtzApp)
  {
    setLayout(new BorderLayout());
    m_buttonContainer = new VtxPSButtonPanel();
    if (m_vbzuScopeSpec == null)
    {
      // Both branches pass this dialog as the client and TYPES_READONLY. Only the second also
      // passes the scope spec given to the constructor.
      m_vtzfApp = new VtzfApp(this, m_vdbIDLSession, m_frame, m_strService, VtzfInput.TYPES_READONLY, vtzApp);
      m_vtzfAdvComponent = m_vtzfApp.getAdvComp();
    }
    else
    {
      m_vtzfApp = new VtzfApp(this, m_vdbIDLSession, m_frame, m_strService, VtzfInput.TYPES_READONLY, vtzApp, m_vbzuScopeSpec);
      m_vtzfAdvComponent = m_vtzfApp.getAdvComp();
    }

    // Lets create some buttons...
    m_buttonOK = m_buttonContainer.addButton(
      m_vtzMsgBundle.getMessage("9724", false));
    // actionPerformed dispatches on component names, so these names must match the strings
    // compared there.
    m_buttonOK.setName("buttonOK");
    m_buttonOK.addActionListener(this);

    m_buttonCancel = m_buttonContainer.addButton(
      m_vtzMsgBundle.getMessage("9725", false));
    m_buttonCancel.setName("buttonCancel");
    m_buttonCancel.addActionListener(this);

    m_buttonHelp = new HelpButton();
    m_buttonHelp.setName("buttonHelp");
    m_buttonContainer.addHelpButton(m_buttonHelp);
    
    // Set up the help
    setHelpBook("master");
    setHelpTopic("vtzEdit_Directive_Scope_dialog_box");

    // Lay out the panels
    m_vtzMainPanel.add(
      m_vtzfAdvComponent.getContainer(), 0, 0, 
      1, 1, GridBagConstraints.BOTH,
      GridBagConstraints.NORTHWEST, 1.0, 1.0,
      0, 0, 0, 0);

    // Zero weights keep the button row at its preferred size, while the advanced component above
    // takes all extra space.
    m_vtzMainPanel.add(
      m_buttonContainer, 0, 1,
      1, 1, GridBagConstraints.NONE,
      GridBagConstraints.EAST, 0.0, 0.0,
      0, 0, 0, 10);

    m_vtzDialogPanel.add(
      m_vtzMainPanel, 0, 0,
      1, 1, GridBagConstraints.BOTH,
      GridBagConstraints.NORTHWEST, 1.0, 1.0,
      0, 0, 0, 0);

    // Describe the purpose of this dialog in the header area.
    MultiLineLabel messageHeader = new MultiLineLabel(
                                     WordWrapper.getTextWrapper(),
                                     m_vtzMsgBundle.getMessage("9762", false));
    messageHeader.setAlignment(FlowLayout.CENTER);

    this.add(BorderLayout.NORTH, messageHeader);
    this.add(BorderLayout.CENTER, m_vtzDialogPanel);
    this.setSize(WIDTH, HEIGHT);
    this.addWindowListener(this);     
  }

  // WindowListener methods
  public void windowOpened(WindowEvent event) { }
  public void windowClosed(WindowEvent event) { }
  public void windowIconified(WindowEvent event) { }
  public void windowDeiconified(WindowEvent event) { }
  public void windowActivated(WindowEvent event) { }
  public void windowDeactivated(WindowEvent event) { }

  /**
   * Closing the window acts like OK, not Cancel: the advanced component is kept, so the getters
   * still return a selection.
   */
  public void windowClosing(WindowEvent event)
  {
    dispose();
  }

  // ActionListener methods
  public void actionPerformed(ActionEvent event)
  {
    Component m_source = (Component) event.getSource();
    String source = m_source.getName();

    // In this class only the OK and Cancel buttons register this listener. Any other name is
    // ignored, and a source with a null name would throw here.
    if (source.equals("buttonOK"))
    {
      // User is happy.  Just dispose of the dialog
      dispose();
    }
    else if (source.equals("buttonCancel"))
    {
      // User is unhappy.  Clear out the advanced component so no
      // result is returned, then dispose of the dialog
      m_vtzfAdvComponent = null;
      // Clearing the component is the only cancel marker; both getters test it for null.
      dispose();
    }
    return;
  }

  // Public methods
  /**
   * @Return The VbzuScopeSpec object currently selected through the
   * advanced component.  Null is returned if the dialog was cancelled.
   */
  public VbzuScopeSpec getScopeSpec()
  {
    if (m_vtzfAdvComponent == null)
    {
      return null;
    }
    return m_vtzfApp.getDataObject().getScopeSpec(m_vtzfAdvComponent);
  }

  /**
   * @Return The VtzDiffWizardObject object currently selected through the
   * advanced component.  Null is returned if the dialog was cancelled.
   */
  public VtzDiffWizardObject getDiffObject()
  {
    if (m_vtzfAdvComponent == null)
    {
      return null;
    }

    // The component serves only as the cancel check here; the diff object comes from the data
    // object alone.
    return m_vtzfApp.getDataObject().getDiffObj();
  }

  // Interface methods
  /**
   * Set the state of the expression being type'd.
   * @param reporter Advanced component reporting the state.
   * @param valid true if the expression is valid, false if it is not.
   */
  public void setValidExpression(VtzfAdvComponent reporter, boolean valid)
  {
    // This method is not used
  }

  /**
   * Set the results component.
   * @param resultsComponent Results component to send updates to.
   */
  public void setResultsComponent(VtzfResultsComponent resultsComponent)
  {
    // This method is not used
  }

  /**
   * Set the results count.
   * @param resultCount Result count.
   */
  public void setResultCount(int resultCount)
  {
    // This method is not used
  }

  /**
   * Set the result item.
   * @param selectResultItem Selected result item.
   */
  public void setResultItem(int selectResultItem)
  {
    // This method is not used
  }

  /**
   * Center the window on the screen.
   * @param width Width of the window.
   * @param height Height of the window.
   * @param frame Frame that the window is for.
   */
  public void centerWindow(int width, int height, Frame frame)
  {
    // The offsets use the WIDTH and HEIGHT fields while the current size is kept. With a 1280x1024
    // screen and the 640x400 fields, the origin is (320, 312).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // Center the window.
    setBounds(((screenSize.width / 2) - (WIDTH / 2)),
      ((screenSize.height / 2) - (HEIGHT / 2)), getSize().width, getSize().height);
  }

  /**
   * Show the dialog.
   */
  public void show()
  {
    // Centering runs on every show, before the dialog becomes visible.
    centerWindow(WIDTH, HEIGHT, m_frame);
    super.show();
  }

  /**
   * Called to denote the end of a search.  This method must be implemented,
   * but need not do anything.
   */
  public void setSearchComplete()
  {
    // This method left intentionally empty.
  }

  /**
   * Called when a change in the type selection has been made.
   * This method must be implemented, but need not do anything.
   * @param typeMask mask value for the types selected
   * @see VtzfInput
   */
  public void selectedTypes(int typeMask)
  {
    // This method left intentionally empty.
  }
}
