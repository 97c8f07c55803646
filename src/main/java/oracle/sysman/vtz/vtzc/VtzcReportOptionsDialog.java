/*
 * Builds a modal dialog that asks which parts of a report to include: the tree, the full tree and
 * the detail. The caller creates it, shows it, and after it closes reads wasCancelled and the
 * three option getters. m_cancelled starts true and only the OK button clears it. Cancel, OK and
 * the window's close box all end in onDismiss. An item listener on the show-tree box enables the
 * full-tree box only while the tree is shown.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtz.VtzApp;

public class VtzcReportOptionsDialog extends BufferedDialog
  implements ActionListener, ItemListener, WindowListener
{
  
  private HelpButton m_helpButton = null;
  private PushButton m_cancelButton = null;
  private PushButton m_OKButton = null;
  
  private LWCheckbox m_showTree;
  private LWCheckbox m_showFullTree;
  private LWCheckbox m_showDetail;
  
  /**
   * Starts true, so Cancel or closing the window reports a cancel; only OK sets it false.
   */
  private boolean m_cancelled = true;
  
  /**
   * Pixel size used by setSize and then by the centering arithmetic below.
   */
  static int WIDTH = 275, HEIGHT = 225;
  static int INDENT_FROM_PROMPT = 15;
  static int INDENT_FROM_CHECK_BOX = 15;

  /**
   * A single static bundle is shared by every dialog instance and is created when the class is
   * loaded.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtz");
    
  public VtzcReportOptionsDialog(BufferedFrame parent)
  {
    // The true argument makes the dialog modal. The empty title is replaced by the localized one
    // just below.
    super(parent, "", true);
    
    setHelpProvider(VtzApp.getAttachedHelpBookObject());

    setTitle(getMsg("7500"));
    this.setLayout(new BorderLayout());
    
    this.setSize(WIDTH, HEIGHT);
    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog and shifts it 25 pixels right and down. On a 1280x1024 screen, x = 640 -
    // 137 + 25 = 528 and y = 512 - 112 + 25 = 425, because 275/2 and 225/2 use integer division.
    this.setBounds(dimension.width/2 - this.getSize().width/2 + 25, dimension.height/2 - this.getSize().height/2 + 25,
                   this.getSize().width, this.getSize().height);
    
    EwtContainer mainContainer = new EwtContainer();
    mainContainer.setLayout(new BorderLayout());
    mainContainer.setBorderPainter(new FixedBorderPainter(15, 15, 15, 15));
    this.add("Center", mainContainer);

    // Add prompt
    MultiLineLabel promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), getMsg("7501"));
    promptLabel.setAlignment(1);
    mainContainer.add("North", promptLabel);
    
    // Cluster the check boxes
    EwtContainer buttonContainer = new EwtContainer();
    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    buttonContainer.setLayout(gridBag);

    m_showTree = new LWCheckbox(getMsg("7502"), true);
    m_showFullTree = new LWCheckbox(getMsg("7503"), false);
    m_showDetail = new LWCheckbox(getMsg("7504"), true);

  
    // Each box gets its own row and the full width through REMAINDER. The equal weighty values
    // split spare vertical space evenly among the three rows.
    c.gridx = 0; c.gridy = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0; c.weighty = 0.4;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(m_showTree, c);
    buttonContainer.add(m_showTree);

    c.gridx = 0; c.gridy = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    // A left inset of 15 indents the full-tree box under the show-tree box, since that option
    // depends on it.
    c.insets = new Insets(0,15,0,0); 
    c.weighty = 0.4;
    c.anchor = GridBagConstraints.NORTHWEST;

    c.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(m_showFullTree, c);
    buttonContainer.add(m_showFullTree);

    c.gridx = 0; c.gridy = 2;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    // The same constraints object is reused, so the inset must be reset here or the detail box
    // would inherit the indent.
    c.insets = new Insets(0,0,0,0); 
    c.weighty = 0.4;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(m_showDetail, c);
    buttonContainer.add(m_showDetail);
    
    m_showTree.setLocation(INDENT_FROM_PROMPT, 0);
    m_showFullTree.setLocation(INDENT_FROM_PROMPT + INDENT_FROM_CHECK_BOX, 20);
    m_showDetail.setLocation(INDENT_FROM_PROMPT, 50);
    
    mainContainer.add("Center", buttonContainer);
    
    // Add OK and Cancel buttons
    VtxButtonPanel buttonPanel = new VtxButtonPanel();
    // Each add returns the created PushButton, which is kept so actionPerformed can tell the
    // buttons apart by source.
    m_OKButton = buttonPanel.add(getMsg("7505"));
    m_cancelButton = buttonPanel.add(getMsg("7506"));
    
    // Help button management
    m_helpButton = new HelpButton();
    setHelpBook("master");
    setHelpTopic("vtzSelect_report_options_dialog_box");
    buttonPanel.add(m_helpButton);
    
    this.add("South", buttonPanel);
    
    // Listeners
    m_cancelButton.addActionListener(this);
    m_OKButton.addActionListener(this);
    // Only the show-tree box needs an item listener, because it is the only box that controls
    // another.
    m_showTree.addItemListener(this);

    this.addWindowListener(this);
  }
   
  public void actionPerformed(ActionEvent event)
  {
    // The flag is set before onDismiss, so when the modal show returns the caller already sees the
    // final value.
    if(event.getSource() == m_cancelButton)
    {
      m_cancelled = true;
      onDismiss();
    }
    if(event.getSource() == m_OKButton)
    {
      m_cancelled = false;
      onDismiss();
    }  
  }

  public void itemStateChanged(ItemEvent event)
  {
    // Show-tree starts checked, so the full-tree box starts enabled to match.
    if(event.getSource() == m_showTree)
    {
      // The full tree option only applies while the tree is shown
      m_showFullTree.setEnabled(m_showTree.getState());
    }
  }

  public boolean wasCancelled()
  {
    return m_cancelled;
  }

  public boolean showTreeOption()
  {
    return m_showTree.getState();
  }
  
  /**
   * Returns the box's state even while it is disabled because show-tree is unchecked.
   */
  public boolean showFullTreeOption()
  {
    return m_showFullTree.getState();
  }
  
  public boolean showDetailOption()
  {
    return m_showDetail.getState();
  }
  
  private void onDismiss()
  {
    // Hiding the modal dialog lets the caller's blocked show call return. dispose then releases
    // the window's native resources.
    setVisible(false);
    dispose();
  }
  
  private String getMsg(String key)
  {
    return m_msgBundle.getMessage(key, false);
  }

  // Window listeners
  public void windowActivated(WindowEvent event) {}
  public void windowClosed(WindowEvent event) {}
  /**
   * Closing the window leaves m_cancelled unchanged, and at that point it still holds its initial
   * true.
   */
  public void windowClosing(WindowEvent event) { onDismiss(); }
  public void windowDeactivated(WindowEvent event) {}
  public void windowDeiconified(WindowEvent event) {}
  public void windowIconified(WindowEvent event) {}
  public void windowOpened(WindowEvent event) {}
}
