/*
 * Shows a dialog with a read-only old name and an editable new name, and lets the user choose
 * between Change Name To All, Change Name, Skip All and Skip. Each choice sets its own flag and
 * disposes the dialog, so the caller reads the getters after the dialog returns to learn the
 * choice. Only Change Name copies the text field into m_newName, and it refuses an empty entry
 * with an alert and leaves the dialog open. The new-name field gets the focus once the window
 * opens.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxGBPanel;

public class VtzPlanNameChangeDialog extends BufferedDialog implements ActionListener, WindowListener {

  /**
   * Used both for the initial size and for the centring offset in buildDialog.
   */
  private int WIDTH = 400;
  private int HEIGHT = 280;
 
  private MessageBundle m_msgBun = VtzApp.getMessageBundle();
 
  private LWTextField nameNew;

  private String m_oldName;
  private String m_newName;
  private int m_type;

  private PushButton m_changeNameToAll;
  private PushButton m_changeName;
  private PushButton m_skip;
  private PushButton m_skipAll;

  /**
   * At most one of these four flags becomes true, because every button branch that sets a flag
   * also disposes the dialog; the empty windowClosing handler sets none of them.
   */
  private boolean skip = false;
  private boolean m_skipAllFlag = false;
  private boolean m_changeNameToAllFlag = false;
  private boolean m_changeNameFlag = false;

  public VtzPlanNameChangeDialog(String oldName, String newName, int type, BufferedFrame frame) {
    super(frame, true);
    m_oldName = oldName;
    m_newName = newName;
    m_type = type;
    buildDialog();
  }

  public BorderPainter getBorderPainter() {
    return new FixedBorderPainter(15, 10, 5, 10);
  }
  
  private void buildDialog() {

    this.addWindowListener(this);
    
    setResizable(true);
    
    setSize(WIDTH, HEIGHT);

//    Position slightly offset from the center of the screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog, then shifts it 50 pixels right and down; on a 1920x1080 screen x = 960 -
    // 200 + 50 = 810 and y = 540 - 140 + 50 = 450.
    setLocation( screenSize.width/2 - WIDTH/2 + 50, screenSize.height/2 - HEIGHT/2 + 50);
    
    setTitle(m_msgBun.getMessage("9238", false));
    setLayout(new BorderLayout(5,5));

    MultiLineLabel infoLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), 
                                        m_msgBun.getMessage("9239", false));
    infoLabel.setAlignment(0);
    infoLabel.setPreferredAspectRatio(0.0f);

    // Panel holding the buttons
    VtxGBPanel gb = new VtxGBPanel();

    m_changeNameToAll = new PushButton(m_msgBun.getMessage("9258", false));
    m_changeNameToAll.addActionListener(this);

    m_changeName = new PushButton(m_msgBun.getMessage("9240", false));
    m_changeName.addActionListener(this);

    m_skipAll = new PushButton(m_msgBun.getMessage("9259", false));
    m_skipAll.addActionListener(this);

    // m_type picks the Skip button's label: 0 and 1 each have their own message, and any other
    // value uses a third.
    if (m_type == 0)
      m_skip = new PushButton(m_msgBun.getMessage("9241", false));
    else if (m_type == 1)
      m_skip = new PushButton(m_msgBun.getMessage("9242", false));
    else
      m_skip = new PushButton(m_msgBun.getMessage("9243", false));
     m_skip.addActionListener(this);  

     // All four choice buttons and the help button share column 0, stacked in rows 0 to 4.
     gb.add(m_changeNameToAll, 0, 0, 1, 1, 2, 10, 1.0D, 1.0D, 0, 0, 5, 0, 0, 0);
     gb.add(m_changeName, 0, 1, 1, 1, 2, 10, 1.0D, 1.0D, 0, 0, 5, 0, 0, 0);
     gb.add(m_skipAll, 0, 2, 1, 1, 2, 10, 1.0D, 1.0D, 0, 0, 5, 0, 0, 0);
     gb.add(m_skip, 0, 3, 1, 1, 2, 10, 1.0D, 1.0D, 0, 0, 0, 0, 0, 0);
     gb.add(new HelpButton(), 0, 4, 1,1, 2, 10, 1.0D, 1.0D, 0, 0, 0, 0, 0, 0);
    
    VtzGridPanel detailsPanel = new VtzGridPanel();
    
    // Create controls and associate with separate labels.
    LWLabel oldNameLabel = new LWLabel(m_msgBun.getMessage("0061", false));
    LWLabel newNameLabel = new LWLabel(m_msgBun.getMessage("0062", false));
   
    LWTextField nameOld = new LWTextField(m_oldName);
    nameOld.setEditable(false);  // Not allowed to change old name
    
    // Starts from the suggested name, limited to 50 characters; selecting it all lets the first
    // keystroke replace the whole suggestion.
    nameNew = new LWTextField(m_newName);
    nameNew.setEditable(true);
    nameNew.setMaximumChars(50);
    nameNew.selectAll();
    
    oldNameLabel.setLabelFor(nameOld);
    newNameLabel.setLabelFor(nameNew);
    
    detailsPanel.add(oldNameLabel, 0, 0, 1, 1, 0, 18, 0.0D, 0.0D, 12, 5, 0, 5);
    detailsPanel.add(nameOld, 1, 0, 1, 1, 2, 18, 1.0D, 0.0D, 10, 0, 0, 0);
    detailsPanel.add(newNameLabel, 0, 1, 1, 1, 0, 18, 0.0D, 0.0D, 17, 5, 0, 5);
    detailsPanel.add(nameNew, 1, 1, 1, 1, 2, 18, 1.0D, 0.0D, 15, 0, 15, 0);
    
    EwtContainer detailsContainer = new EwtContainer(new BorderLayout());
    detailsContainer.add(detailsPanel, "North");
    
    // Set the layout.
    add(infoLabel, BorderLayout.NORTH);  
    add(detailsContainer, BorderLayout.CENTER);
    VtxGBPanel buttonGBPanel = new VtxGBPanel();
    // The button panel is nested in a second grid panel before going East.
    buttonGBPanel.add(gb, 1, 0, 1, 1, 3, 13, 0, 0, 0, 5, 0, 0, 0, 0);
    add(buttonGBPanel, "East");
    
    // Set JavaHelp relevant links
    setHelpBook("master");
    setHelpTopic("vtzResolve_Plan_Baseline_Comparison_Name_dialog_box");
  }
 
  public void actionPerformed (ActionEvent e) {

    // The cast holds because this listener is registered only on the four PushButtons built in
    // buildDialog.
    PushButton b = (PushButton) e.getSource();
 
    if (b == m_changeName) {
      // The flag is set only after the empty check passes. After the alert the dialog stays open
      // with the flag still false, so the user can type again.
      m_newName = nameNew.getText();
      // Only a truly empty string is rejected; a name made of spaces passes and sets the flag.
      if (m_newName.equals("")) {
        AppAlert alert = 
            VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("9244", false), 2,  1);
        VtzApp.centerWindow(alert); 
        alert.runAlert();
        alert.dispose();
      }
      else {
        m_changeNameFlag = true;
        dispose();
      }
    } else if (b == m_changeNameToAll) {
      // Unlike Change Name, this branch does not read the text field, so getNewName still returns
      // the constructor's name or whatever setNewName last stored.
      m_changeNameToAllFlag = true;
      dispose();
    } else if (b == m_skipAll) {
      m_skipAllFlag = true;
      dispose();
    }
    else if (b == m_skip) {
      skip = true;
      dispose();
    }
  }
  
  /**
   * Holds the typed text only after a successful Change Name; otherwise it keeps the constructor
   * value or the last setNewName value.
   */
  public String getNewName() {
    return m_newName;
  }
  
  public void setNewName(String name) {
    m_newName = name;
  }
  
  public boolean getSkip() {
    return skip;
  }
  
  public boolean getChangeName() {
    return m_changeNameFlag;
  }
  
  public boolean getChangeNameToAll() {
    return m_changeNameToAllFlag;
  }
  
  public boolean getSkipAll() {
    return m_skipAllFlag;
  }
  
  public void windowOpened(WindowEvent e) {
    // Focus is requested here, not in buildDialog, so the request is made once the window has
    // opened.
    nameNew.requestFocus();
  }
  
  public void windowClosing(WindowEvent e) {}
  
  public void windowClosed(WindowEvent e) {}
  
  public void windowIconified(WindowEvent e) {}
  
  public void windowDeiconified(WindowEvent e) {}
  
  public void windowActivated(WindowEvent e) {}
  
  public void windowDeactivated(WindowEvent e) {}
}
