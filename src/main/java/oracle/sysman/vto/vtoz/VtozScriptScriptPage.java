/*
 * Shows the generated script of a destination object on a property-sheet page, using a CardLayout
 * to switch between two cards. The "unedited-view" card loads the script lines into a read-only
 * SQL code editor and offers Edit, Save and Print buttons. The "edited-view" card shows a fixed
 * message with More Edits and Discard buttons. initializePage picks the card from the
 * destination's current history id and its scriptEdited flag, and reads the last stored status,
 * which together with m_scriptEditable enables or disables the edit buttons. Button clicks arrive
 * through actionPerformed, and discarding, or saving from the unedited card, runs initializePage
 * again so the card matches the backend.
 */
package oracle.sysman.vto.vtoz;

import java.awt.CardLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.bali.kodiak.CodeEditor;
import oracle.bali.kodiak.TextStyleMap;
import oracle.bali.kodiak.lang.SQL;
import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozScriptScriptPage extends VtozPropertyPage implements ActionListener {
  /**
   * Shared with VtozPropertySheet; every label, title and error text on this page is looked up in
   * it by numeric key.
   */
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  /**
   * Set only through setObject; the methods below read it through getObject, often into a local of
   * the same name.
   */
  private VbozDestination destinationObj = null;
  /**
   * Editor of the unedited card, replaced each time that card is rebuilt; saveScript and
   * printScript read and write its text.
   */
  private CodeEditor m_script = null;
  private PushButton m_editButton = null;
  private PushButton m_moreEditsButton = null;
  private PushButton m_saveButton = null;
  private PushButton m_discardButton = null;
  // Window stuff:
  private java.awt.CardLayout m_layout = null;
  /**
   * Built once on the first edited pass and reused afterwards, while the unedited container is
   * rebuilt on every unedited pass.
   */
  private EwtContainer m_scriptEditCont = null;
  private EwtContainer m_scriptDispCont = null;
  /**
   * -1 means the destination has no current history; reset at the start of each initializePage and
   * passed to the script editor.
   */
  private int m_historyId = -1;
  /**
   * Translation status code; -1 means none, and isScriptEditable only accepts 1, 2, 3, 9, 10 and
   * 12.
   */
  private short m_transStatus = (short) -1;
  private boolean m_scriptEditable = false;
  /**
   * True while the edited card is current; editScript uses it to decide whether a save needs a
   * page refresh.
   */
  private boolean m_scriptEdited = false;
  private PushButton m_printButton = null;

  //---------------------------------------------------------------------------

  public VtozScriptScriptPage(VbozDestination destination, VtzApplication application) {
    // Title comes from key 6016; the card layout must be installed before initializePage adds any
    // card.
    super(m_vtozMsgBundle.getMessage("6016", false), application);
    setObject(destination);
    m_layout = new CardLayout();
    setLayout(m_layout);
  }

  //---------------------------------------------------------------------------

  protected void translationStatus(short tstatus) {
    // Stores the pushed status, but initializePage replaces it with the backend's last stored
    // status (or -1 without history), so it only lasts until the next rebuild.
    m_transStatus = tstatus;
    // Rebuild at once only when shown; a hidden page is flagged so it is initialized when it is
    // next needed.
    if (isVisible()) {
      try {
        initializePage();
      }
      catch (VtoException e) {
        reportError(e.getMessage(), null, null);
      }
    }
    else
      setInitNeeded(true);
  }

  //---------------------------------------------------------------------------

  public void onSetActive() {
    // Help book and topic are set before the superclass activation runs.
    getPS().setHelpBook("master");
    getPS().setHelpTopic("vtzScript_page_Script_object");
    super.onSetActive();
  }

  //---------------------------------------------------------------------------

  public void setObject(VboObject newObj) {
    // Narrowed to a destination so later casts of getObject to VbozDestination hold.
    destinationObj = VbozDestinationHelper.narrow(newObj);
  }

  protected VboObject getObject() {
    return destinationObj;
  }

  //---------------------------------------------------------------------------

  protected void onCreatePage() {
  }

  protected void initializePage() throws VtoException {
    GridBagLayout gb;
    GridBagConstraints constraints;
    String msg = "";
    VbozDestination destinationObj = (VbozDestination) getObject();
    // Reset before the backend call so that, if getCurrentHistoryId throws, the page is not left
    // with the previous id.
    m_historyId = -1;
    try {
      m_historyId = destinationObj.getCurrentHistoryId();
      // The edited card is used only when a history exists and the backend reports an edited
      // script; every other case falls to the unedited card.
      if ((m_historyId != -1) && (destinationObj.scriptEdited())) {
        m_scriptEdited = true;
        // Built only on the first edited pass; later passes just refresh the status and the More
        // Edits button.
        if (m_scriptEditCont == null) {
          m_scriptEditCont = new EwtContainer();
          gb = new GridBagLayout();
          constraints = new GridBagConstraints();
          m_scriptEditCont.setLayout(gb);
          // Row 1 spans the width with weight 100 and fills both ways, so the scroll box takes all
          // spare space.
          constraints.gridy = 1;
          constraints.gridwidth = GridBagConstraints.REMAINDER;
          constraints.weightx = 100;
          constraints.weighty = 100;
          constraints.fill = GridBagConstraints.BOTH;
          // This editor shows only the fixed message 6027, not the script text.
          final CodeEditor textArea = getTextArea();
          textArea.setEditable(false);
          textArea.setText(m_vtozMsgBundle.getMessage("6027", false));
          ScrollBox sb = new ScrollBox(textArea, 0, 0);
          gb.setConstraints(sb, constraints);
          m_scriptEditCont.add(sb);
          VtxButtonPanel buttonPanel = new VtxButtonPanel();
          m_moreEditsButton = new PushButton(m_vtozMsgBundle.getMessage("6017", false));
          m_discardButton = new PushButton(m_vtozMsgBundle.getMessage("6018", false));
          buttonPanel.add(m_moreEditsButton);
          buttonPanel.add(m_discardButton);
          // add action listener to the buttons
          m_moreEditsButton.addActionListener(this);
          m_discardButton.addActionListener(this);
          // Row 2 has no weight and no fill, so the button panel keeps its preferred size, pinned
          // to the east edge.
          constraints.gridx = 0;
          constraints.gridy = 2;
          constraints.gridwidth = 1;
          constraints.weightx = 0;
          constraints.weighty = 0;
          constraints.fill = GridBagConstraints.NONE;
          constraints.anchor = GridBagConstraints.EAST;
          gb.setConstraints(buttonPanel, constraints);
          m_scriptEditCont.add(buttonPanel);
          add(m_scriptEditCont, "edited-view");
        }
        // The status must be refreshed before isScriptEditable is asked, because that check reads
        // m_transStatus.
        m_transStatus = destinationObj.getLastStoredStatus();
        if (isScriptEditable()) {
          m_moreEditsButton.setEnabled(true);
        }
        else {
          // When editing is not allowed, the button is relabelled with message 6019 and disabled.
          m_moreEditsButton.setLabel(m_vtozMsgBundle.getMessage("6019", false));
          m_moreEditsButton.setEnabled(false);
        }
        m_layout.show(this, "edited-view");
      }
      else {
        m_scriptEdited = false;
        // The old unedited card is removed and the field cleared, so the following null check
        // always passes and a fresh editor and buttons are built on every pass.
        if (m_scriptDispCont != null)
          remove(m_scriptDispCont);
        m_scriptDispCont = null;
        if (m_scriptDispCont == null) {
          m_scriptDispCont = new EwtContainer();
          gb = new GridBagLayout();
          constraints = new GridBagConstraints();
          m_scriptDispCont.setLayout(gb);
          constraints.gridy = 1;
          constraints.gridwidth = GridBagConstraints.REMAINDER;
          constraints.weightx = 100;
          constraints.weighty = 100;
          constraints.fill = GridBagConstraints.BOTH;
          m_script = getTextArea();
          m_script.setEditable(false);
          ScrollBox sb = new ScrollBox(m_script, 0, 0);
          gb.setConstraints(sb, constraints);
          m_scriptDispCont.add(sb);
          VtxButtonPanel buttonPanel = new VtxButtonPanel();
          m_editButton = new PushButton(m_vtozMsgBundle.getMessage("6029", false));
          m_saveButton = new PushButton(m_vtozMsgBundle.getMessage("9006", false));
          m_printButton = new PushButton(m_vtozMsgBundle.getMessage("9022", false));
          buttonPanel.add(m_editButton);
          buttonPanel.add(m_saveButton);
          buttonPanel.add(m_printButton);
          // add action listener to the buttons
          m_editButton.addActionListener(this);
          m_saveButton.addActionListener(this);
          m_printButton.addActionListener(this);
          constraints.gridx = 0;
          constraints.gridy = 2;
          constraints.gridwidth = 1;
          constraints.weightx = 0;
          constraints.weighty = 0;
          constraints.fill = GridBagConstraints.NONE;
          constraints.anchor = GridBagConstraints.EAST;
          gb.setConstraints(buttonPanel, constraints);
          m_scriptDispCont.add(buttonPanel);
          add(m_scriptDispCont, "unedited-view");
        }
        m_layout.show(this, "unedited-view");
        // Repaints stay frozen while the text is cleared and refilled, and are unfrozen after the
        // switch below.
        m_script.freezeRepaints();
        m_script.setText("");
        // Without a history the status is forced to -1, which selects the "no script" message
        // below.
        if (m_historyId != -1) {
          m_transStatus = destinationObj.getLastStoredStatus();
        }
        else {
          m_transStatus = (short) -1;
        }
        // -1 shows message 6021 and 0 shows message 6022; the codes 1, 2, 3, 4, 7, 8, 9, 10, 11
        // and 12 load the lines; any other code leaves the editor empty. For example, status 4
        // loads the lines but leaves Edit disabled, because 4 is not an editable status.
        switch (m_transStatus) {
          case -1:
            m_script.setText(m_vtozMsgBundle.getMessage("6021", false));
            break;
          case 0:
            m_script.setText(m_vtozMsgBundle.getMessage("6022", false));
            break;
          case 1:
          case 9:
          case 2:
          case 3:
            displayLines();
            break;
          case 4:
          case 12:
          case 10:
            displayLines();
            break;
          case 7:
          case 11:
          case 8:
            displayLines();
            break;
        }
        m_script.unfreezeRepaints();
        if (isScriptEditable()) {
          m_editButton.setEnabled(true);
        }
        else {
          m_editButton.setLabel(m_vtozMsgBundle.getMessage("6019", false));
          m_editButton.setEnabled(false);
        }
      }
    }
    catch (VboInsufficientInitException ve) {
      removeAll();
      reportError(m_vtozMsgBundle.getMessage("9073",
                                             false),
                  null, null);
      VxxtTRACE.out("Unable to display script information.");
      VxxtTRACE.stackTrace(ve);
      throw new VtoException("Unable to display script information.");
    }
    catch (VbozDestinationException ve) {
      removeAll();
      reportError((m_vtozMsgBundle.getMessage("9073", false) + ve.reason),
                  null, null);
      VxxtTRACE.out(("Unable to display script information: " + ve.reason));
      VxxtTRACE.stackTrace(ve);
      throw new VtoException("Unable to display script information.");
    }
    catch (Exception ex) {
      removeAll();
      reportError((m_vtozMsgBundle.getMessage("9073", false) + ex.getMessage()), null, null);
      VxxtTRACE.out(("Unable to display script information: " +
          ex.getMessage()));
      VxxtTRACE.stackTrace(ex);
      throw new VtoException("Unable to display script information.");
    }
  }

  //---------------------------------------------------------------------------

  public void setScriptEditable(boolean editable) {
    // Acts only on a change. The buttons that already exist are updated; before the first
    // initializePage both are null, so the flag is applied when they are built.
    if (m_scriptEditable != editable) {
      m_scriptEditable = editable;
      if (m_editButton != null) {
        if (isScriptEditable()) {
          m_editButton.setEnabled(true);
        }
        else {
          m_editButton.setLabel(m_vtozMsgBundle.getMessage("6019", false));
          m_editButton.setEnabled(false);
        }
      }
      if (m_moreEditsButton != null) {
        if (isScriptEditable()) {
          m_moreEditsButton.setEnabled(true);
        }
        else {
          m_moreEditsButton.setLabel(m_vtozMsgBundle.getMessage("6019", false));
          m_moreEditsButton.setEnabled(false);
        }
      }
    }
  }

  //---------------------------------------------------------------------------
  public boolean isScriptEditable() {
    // Both the flag and an editable status are needed; for example, statuses 4, 7, 8 and 11
    // display lines but never allow editing.
    return (m_scriptEditable &&
            ((m_transStatus == 1) ||
            (m_transStatus == 2) ||
            (m_transStatus == 3) ||
            (m_transStatus == 9) ||
            (m_transStatus == 10) ||
            (m_transStatus == 12)));
  }

  //---------------------------------------------------------------------------

  public void displayLines() {
    // Builds the whole script in one buffer, ending each log line with a newline, and then sets it
    // in one call.
    StringBuffer mainText = new StringBuffer();
    String ls = null;

    // Clears any old text first, so a failed fetch leaves an empty editor rather than stale lines.
    if (m_script.getText().length() > 0)
      m_script.setText("");
    VbozDestination destinationObj = (VbozDestination) getObject();

    try {
      VbozLogLine[] logLines = destinationObj.getScriptLines(true);
      // A null or empty result shows message 6030 instead of an empty editor.
      if ((logLines == null) || (logLines.length <= 0)) {
        ls = m_vtozMsgBundle.getMessage("6030", false);
        mainText.append(ls);
      }
      else {
        for (int i = 0; i < logLines.length; i++) {
          mainText.append(logLines[i].line);
          // Each line is released from the array once it is copied, so only the buffer keeps the
          // text.
          logLines[i].line = null;
          mainText.append("\n");
        }
      }
    }
    catch (VboInsufficientInitException ve) {
      // Backend failures report message 9074; the code still goes on to set whatever the buffer
      // holds, which is empty here.
      reportError(m_vtozMsgBundle.getMessage("9074",
                                             false), null, null);
      VxxtTRACE.out("Error attempting to get translation output.");
      VxxtTRACE.stackTrace(ve);
    }
    catch (VbozDestinationException ve) {
      reportError(m_vtozMsgBundle.getMessage("9074",
                                             false) + ve.reason,
                  null, null);
      VxxtTRACE.out(("Error attempting to get translation output: " +
                     ve.reason));
      VxxtTRACE.stackTrace(ve);
    }
    catch (java.lang.OutOfMemoryError e) {
      // Running out of memory while collecting lines ends the application with code 1.
      VxxtTRACE.stackTrace();
      getVtzApp().exitApp(1, true, (" " + e));
    }

    // Afterwards the caret is moved to the position at row 0, column 0, so the view starts at the
    // top.
    m_script.setText(new String(mainText));
    m_script.setCaretPosition(m_script.getPosition(0, 0));
  }

  private void editScript() {

    VbozDestination destinationObj;
    destinationObj = (VbozDestination) getObject();
    BufferedFrame frm = VtxWindowsUtil.getFrame(getPS().getParentPanel());
    boolean saved = false;
    try {
      // The editor gets the current history id and the current editability, and doEditing reports
      // whether the user saved.
      VtozScriptEditor scEd = new VtozScriptEditor(frm, destinationObj, m_historyId, isScriptEditable(), getApp());
      saved = scEd.doEditing();
    }
    catch (VboInsufficientInitException ve) {
      // Each failure reports message 9075 and is traced; saved stays false, so no refresh follows.
      reportError(m_vtozMsgBundle.getMessage("9075",
                                             false), null, null);
      VxxtTRACE.out("Error attempting to edit the script.");
      VxxtTRACE.stackTrace(ve);
    }
    catch (VbozDestinationException ve) {
      reportError(m_vtozMsgBundle.getMessage("9075",
                                             false), null, null);
      VxxtTRACE.out(("Error attempting to edit the script: " + ve.reason));
      VxxtTRACE.stackTrace(ve);
    }
    catch (IOException ve) {
      reportError(m_vtozMsgBundle.getMessage("9075",
                                             false), null, null);
      VxxtTRACE.out(("Error attempting to edit the script: " + ve.getMessage()));
      VxxtTRACE.stackTrace(ve);
    }
    // refresh the page when an unedited script has been saved from the editor
    if ((!m_scriptEdited) && (saved == true))
    {
      try {
        this.initializePage();
      }
      catch (VtoException ex) {
        reportError(ex.getMessage(), null, null);
      }
    }
  }

  private void discardScript() {
    boolean discard = false;
    BufferedFrame frm = VtxWindowsUtil.getFrame(getPS().getParentPanel());
    // Asks for confirmation with text 6014 and title 6013; only a result of 1 leads to a discard.
    AppAlert cntrlrDialog = new AppAlert(frm,
                                         m_vtozMsgBundle.getMessage("6014",
        false), 1, 5);
    cntrlrDialog.setTitle(m_vtozMsgBundle.getMessage("6013",
        false));
    cntrlrDialog.setDefaultButton(4);
    switch (cntrlrDialog.runAlert()) {
      case 1:
        discard = true;
        break;
      default:
        break;
    }
    if (discard) {
      VbozDestination destinationObj;
      destinationObj = (VbozDestination) getObject();

      // A failed removal reports message 9076, but the page is still rebuilt below.
      try {
        destinationObj.removeOraTclScript();
      }
      catch (VboInsufficientInitException ve) {
        reportError(m_vtozMsgBundle.getMessage("9076",
                                               false), null, null);
        VxxtTRACE.out("Error attempting to discard the edited script.");
        VxxtTRACE.stackTrace(ve);
      }
      catch (VbozDestinationException ve) {
        reportError(m_vtozMsgBundle.getMessage("9076",
                                               false) + ve.reason,
                    null, null);
        VxxtTRACE.out(("Error attempting to discard the edited script: " +
                       ve.reason));
        VxxtTRACE.stackTrace(ve);
      }
      try {
        this.initializePage();
      }
      catch (VtoException ex) {
        reportError(ex.getMessage(), null, null);
      }
    }
  }

  private CodeEditor getTextArea() {
    // Each call makes a new editor with empty text, set to SQL highlighting with the default style
    // map.
    final CodeEditor ce = new CodeEditor("", SQL.getLanguage(), 10, 40);
    ce.setTextStyleMap(TextStyleMap.getDefault());
    ce.setLanguage(SQL.getLanguage());
    return ce;
  }

  //---------------------------------------------------------------------------

  public void actionPerformed(ActionEvent evt) {
    // Buttons are matched by identity; Edit and More Edits both open the same editor.
    if ((evt.getSource() == m_editButton) ||
        (evt.getSource() == m_moreEditsButton)) {
      editScript();
    }
    else if (evt.getSource() == m_discardButton) {
      discardScript();
    }
    else if (evt.getSource() == m_saveButton) {
      saveScript();
    }
    else if (evt.getSource() == m_printButton) { // print this code
      printScript();
    }
  }

  private void saveScript() {
    try {
      // The wait cursor is set first, and the finally block restores the default cursor on every
      // exit, including a cancelled dialog.
      getVtzApp().setWaitCursor();
      FileOutputStream fo = null;
      PrintWriter pfo = null;
      String f_name = null;
      String title = m_vtozMsgBundle.getMessage("9008",
                                                false);
      String flt_str = m_vtozMsgBundle.getMessage("9007",
          false);
      String file_path = null;
      file_path = getVtzApp().showFileSave(title, flt_str);
      // A null path means the save dialog was cancelled, so nothing is written.
      if (file_path == null)
        return;
      try {
        File f_obj = new File(file_path);
        fo = new FileOutputStream(f_obj);
        pfo = new PrintWriter(fo);
      }
      catch (IOException ioe) {
        AppAlert flt_file_save_alert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010",
            true) + " " + ioe.getMessage(),
            1,
            1);
        flt_file_save_alert.runAlert();
        flt_file_save_alert.dispose();
        VxxtTRACE.stackTrace();
        return;
      }
      String txt = m_script.getText();
      // Writes the formatted text, or the raw editor text when formatText returns null.
      String txtFormatted = VxxString.formatText(txt);
      if(txtFormatted == null)
        txtFormatted = txt;
      pfo.print(txtFormatted);
      pfo.close();
      // PrintWriter hides write errors, so they are detected with checkError after close and
      // reported with message 9010 and the path.
      if (pfo.checkError()) {
        AppAlert flt_file_save_alert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010",
            true) + " " + file_path,
            1,
            1);
        flt_file_save_alert.runAlert();
        flt_file_save_alert.dispose();
      }
      return;
    }
    catch (OutOfMemoryError e) {
      VxxtTRACE.stackTrace();
      getVtzApp().exitApp(1, true, (" " + e));
      return;
    }
    catch (Exception e) {
      VxxtTRACE.stackTrace();
      getVtzApp().exitApp(1, true, (" " + e));
      return;
    }
    finally {
      getVtzApp().setDefaultCursor();
    }
  }

  private void printScript() {
    // print the text
    PrintJob print_job = getToolkit().getPrintJob( (Frame) getVtzApp().getMainWindow(), "OCM Script",
        null);
    if (print_job != null) {

      String save = m_script.getText();
      // pad the text with blank lines before printing
      m_script.setText(save +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n" +
                       "\n\n\n\n\n\n\n\n\n\n");
      PrinterUtils.print(m_script, null, true, print_job, null, null, null, 0, 0, 0, 0);
      // Ends the job once printing is done, before the original text is put back.
      print_job.end();
      m_script.setText(save);
    }
  }
}
