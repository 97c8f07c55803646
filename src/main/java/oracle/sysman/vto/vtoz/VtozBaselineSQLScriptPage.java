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
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Property page that shows the SQL script generated for a baseline, read-only, with Save and Print
 * buttons. Its CardLayout has one card, "unedited-view", holding the editor and the button row.
 */
public class VtozBaselineSQLScriptPage extends VtozPropertyPage implements ActionListener
{
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  // Baseline Backend.
  private VbozBaseline m_baselineObj = null;

  private CodeEditor m_script = null;

  private PushButton m_saveButton = null;

  private PushButton m_printButton = null;

  private StringBuffer m_sb = null;

  private CardLayout m_layout = null;

  private int m_nHistoryId = -1;

  EwtContainer m_scriptDispCont = null;
  
  private short m_transStatus = -1;

  /**
   * The title comes from message 9103; setObject narrows the baseline so getObject returns the
   * backend type.
   */
  public VtozBaselineSQLScriptPage(VbozBaseline baselineObj, VtzApplication inApp)
  {
    super(m_vtozMsgBundle.getMessage("9103", false /*noID*/), inApp);

    this.setObject(baselineObj);

    m_layout = new CardLayout();
    this.setLayout(m_layout);

  }

  public void onSetActive()
  {
    this.getPS().setHelpBook("master");
    this.getPS().setHelpTopic("vtzGenerated_SQL_Page");

    VtozBaselineScriptPropertySheet ps = (VtozBaselineScriptPropertySheet) this.getPS();

    // isPlanUpdatable returns flags; when the NO_ACCESS bit is set, the Generate button stays
    // hidden whatever the script state. Otherwise it is shown only while isSQLTextGenerated is
    // false, which includes a running translation (status 0), when the sheet uses the same button
    // to stop it.
    if((ps.isPlanUpdatable() & VtziExplorerApp.NO_ACCESS) != 0)
    {       
        ps.getGenerateButton().setVisible(false);
    }
    else
    {
       if (isSQLTextGenerated())
       {
         ps.getGenerateButton().setVisible(false);
       }
       else
       {
         ps.getGenerateButton().setVisible(true);
       }
    }

    // Button visibility is settled before the superclass activates the page.
    super.onSetActive();
  }

  public void setObject(VboObject inObject)
  {
    m_baselineObj = VbozBaselineHelper.narrow(inObject); //narrow
  }

  protected VboObject getObject()
  {
    return m_baselineObj;
  }

  protected void onCreatePage()
  {
    // layout manager to layout your property page components:
    GridBagLayout gbl = new GridBagLayout();

    // constraints object to specify layout information for each component.
    GridBagConstraints gbc = new GridBagConstraints();

    m_scriptDispCont = new EwtContainer();
    m_scriptDispCont.setLayout(gbl);

    // Row 1 holds the editor and takes all spare space (weight 100 both ways, fill BOTH).
    gbc.gridy = 1;
    // remainder.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 100;
    gbc.weighty = 100;
    gbc.fill = GridBagConstraints.BOTH;

    m_script = getTextArea();
    // The script is only viewed, saved and printed, so editing is off; saving writes whatever the
    // editor holds.
    m_script.setEditable(false);

    ScrollBox scScriptDisplay = new ScrollBox(m_script, 0, 0);

    gbl.setConstraints(scScriptDisplay, gbc);
    m_scriptDispCont.add(scScriptDisplay);

    /*
     * adding the save and print buttons.
     */

    // button panel.
    VtxButtonPanel altButtonPanel = new VtxButtonPanel();

    // save button.
    m_saveButton = new PushButton(m_vtozMsgBundle.getMessage("9006", false /*noID*/));
    altButtonPanel.add(m_saveButton);
    m_saveButton.addActionListener(this);

    // print button.
    m_printButton = new PushButton(m_vtozMsgBundle.getMessage("9022", false /*noID*/));
    altButtonPanel.add(m_printButton);
    m_printButton.addActionListener(this);

    // set positions
    gbc.gridx = 0;
    // The same constraints object is reused, so every field the editor row set is reset here;
    // otherwise the button panel would inherit the stretch. Row 2 keeps its natural size and sits
    // at the right edge.
    gbc.gridy = 2;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.EAST;

    gbl.setConstraints(altButtonPanel, gbc);
    m_scriptDispCont.add(altButtonPanel);

    /*
     * The display container is added as the unedited view card.
     */
    this.add(m_scriptDispCont, "unedited-view");

    // initialize the working container to unedited view card.    
    m_layout.show(this, "unedited-view");

    // initially the text Area should be empty.
    m_script.setText("");

  } // On CreatePage.

  /**
   * Fills the editor only when a stored script exists; otherwise the current text, empty after
   * onCreatePage, is left as it is.
   */
  protected void initializePage() throws VtoException
  {
    if (isSQLTextGenerated())
    {
      initSQLTextArea();            
    }

  } //InitializePage

  private CodeEditor getTextArea()
  {

    CodeEditor liteSQLEditor = new CodeEditor("", SQL.getLanguage(), 10, 40);
    liteSQLEditor.setTextStyleMap(TextStyleMap.getDefault());
    liteSQLEditor.setLanguage(SQL.getLanguage());
    return liteSQLEditor;

  } //getTextArea()

  /**
   *   Called with the latest translation status.
   *   The page is reinitialized if it is visible;
   *   otherwise the initialization is deferred.
   **/

  protected void translationStatus(int inHistoryId, short inStatus)
  {
    m_transStatus = inStatus;
    
    if (this.isVisible())
    {
      try
      {
        this.initializePage();
      }
      catch (VtoException toe)
      {
        // Errors are reported rather than thrown, because this runs as a callback from the
        // property sheet.
        this.reportError(toe.getMessage(), null, null);
      }
    }
    else
    {
      this.setInitNeeded(true);
    }

  } //translationStatus

  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();

    // If the user hits the save state.
    if (source == m_saveButton)
    {
      saveScript();
    }
    else if (source == m_printButton)
    {
      printScript();

    }

  } // actionPerformed()

  /**
   * Every return, including an early one, passes through finally, so the wait cursor is always
   * reset. An OutOfMemoryError or any exception other than the open failure ends the application
   * with exit status 1.
   */
  private void saveScript()
  {
    try
    {
      // Set the Hour glass cursor
      getVtzApp().setWaitCursor();

      // some veriable
      FileOutputStream htmOutStream = null;
      File file = null;
      PrintWriter htmOut = null;

      String filter = m_vtozMsgBundle.getMessage("9008", false /*noID*/);
      String title = m_vtozMsgBundle.getMessage("9007", false /*noID*/);
      String fileName = getVtzApp().showFileSave(filter, title);

      // A null name ends the save without writing anything.
      if (fileName == null)
        return;

      // Only opening the file is handled locally: its IOException shows an alert and returns,
      // leaving the application running.
      try
      {
        file = new File(fileName);
        htmOutStream = new FileOutputStream(file);
        htmOut = new PrintWriter(htmOutStream);
      }
      catch (IOException ex)
      {
        AppAlert appAlert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010", true) + " " + ex.getMessage(),
            1, 1);

        // Get Alert result.
        appAlert.runAlert();

        //Release the Alert.
        appAlert.dispose();

        // Printing the cause of exception in the log file
        VxxtTRACE.stackTrace();

        return;
      }

      String htmOutString = m_script.getText();
      String beautifiedSQL = VxxString.formatText(htmOutString);

      // make beautifeid sql to non-beutified SQL if formatText returns null
      if (beautifiedSQL == null)
        beautifiedSQL = htmOutString;

      // write the output string into that file.
      htmOut.print(beautifiedSQL);

      // Close the file.
      htmOut.close();

      // Report a write or close error that the print writer kept to itself.
      if (htmOut.checkError())
      {
        AppAlert appAlert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010", true) + " " + fileName,
            1, 1);
        appAlert.runAlert();
        appAlert.dispose();
      }
    }
    catch (OutOfMemoryError outEr)
    {
      VxxtTRACE.stackTrace();

      getVtzApp().exitApp(1, true, " " + outEr);

      return;
    }
    catch (Exception ex)
    {
      VxxtTRACE.stackTrace();

      getVtzApp().exitApp(1, true, " " + ex);

      return;
    }
    finally
    {
      // Reset mouse cursor back to default.
      getVtzApp().setDefaultCursor();
    }
  } //SaveScript()

  /**
   * Display the already translated details until a new translation is started.
   **/

  private void initSQLTextArea()
  {
    // set transaction id value
    try
    {
      // required variable.
      VbozDestination vboz_dest = null;

      int planID = 0;

      // Every backend failure while reaching the destination is traced and turned into a
      // VboInsufficientInitException, so the outer handler is the single exit path: it ends the
      // application with messages 9001 and 9081.
      try
      {
        // get the Plan Id.
        planID = m_baselineObj.getPlanId();
        VxxtTRACE.out("Initializing Destination for Plan " + planID);

        vboz_dest = ((VtozBaselineScriptPropertySheet) getPS()).getVbozDestination();
        // The current history id is kept only for the trace output in outputScriptLines.
        m_nHistoryId = vboz_dest.getCurrentHistoryId();
      }
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.out("VboInsufficientInitException");
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      
      catch (VtoCreationFailureException e)
      {
        VxxtTRACE.out(e.getMessage());
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VboInitFailureException e)
      {
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VbozDestinationException e)
      {
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      
      outputScriptLines(vboz_dest);
    }
    catch (VboInsufficientInitException e)
    {
      String reason = m_vtzMsgBundle.getMessage("9081", false /*noID*/);

      getVtzApp().exitApp(1, true, m_vtzMsgBundle.getMessage("9001", false /*noID*/) + " " + reason);
      VxxtTRACE.stackTrace(e);

    }

  } //initSQLTextArea()

  /**
   * Output the script lines to the ewt textarea
   *
   * @param vboz_dest
   */
  public void outputScriptLines(VbozDestination vboz_dest)
  {
    // Public because the property sheet also calls it from displayLogs. With backend lines "CREATE
    // TABLE T (A NUMBER)" and "GRANT SELECT ON T TO U", the header is followed by "CREATE TABLE T
    // (A NUMBER);\nGRANT SELECT ON T TO U;\n", then two more "\n".
    try
    {            
      // the string buffer  for dumping the lines.
      m_sb = new StringBuffer();

      // required veriables.
      VbozLogLine[] outputStrings = null;

      final int initSize = 1;
      int maxlinesize = initSize;
      int totolsize = 0;
      int counter = 0;

      // The line end/sepereator character.
      String line_sep = "\n";

      // Reason string for the expection.
      String reason = m_vtzMsgBundle.getMessage("9081", false /*noID*/);

      // free the data stored in line. 
      outputStrings = null;

      try
      {
        // Failing to read the script lines ends the application, as in initSQLTextArea.
        outputStrings = vboz_dest.getScriptLines(false);
        VxxtTRACE.out("Translation ID: " + m_nHistoryId);
        VxxtTRACE.out("Script Lines: " +  outputStrings.length);
      }
      catch (VbozDestinationException e1)
      {
        getVtzApp().exitApp(1, true, m_vtzMsgBundle.getMessage("9001", false /*noID*/) + " " + reason);
        VxxtTRACE.stackTrace(e1);
        return;
      }
      catch (VboInsufficientInitException intexp)
      {
        getVtzApp().exitApp(1, true, m_vtzMsgBundle.getMessage("9001", false /*noID*/) + " " + reason);
        VxxtTRACE.stackTrace(intexp);
        return;
      }
     
      // Freeze the working container to prevent repaints and layouts.
      m_scriptDispCont.freezeRepaints();

      // remove the old value of m_script.
      if (m_script.getText().length() > 0)
        m_script.setText("");

      // header comment block of the script.
      m_sb.append("--");
      m_sb.append(line_sep);

      try
      {
        // The baseline name line is dropped when the baseline is not initialized; the rest of the
        // header is still written.
        m_sb.append(m_vtzMsgBundle.getMessage("9082", false /*noID*/) + " " + m_baselineObj.getObjectName() + line_sep);
      }
      catch (VboInsufficientInitException e)
      {
      }

      m_sb.append(m_vtzMsgBundle.getMessage("9138", false /*noID*/) + line_sep);
      m_sb.append(m_vtzMsgBundle.getMessage("9139", false /*noID*/) + line_sep);
      // The second "--" line closes the header, so it reads as an SQL comment block ahead of the
      // statements.
      m_sb.append("--");
      m_sb.append(line_sep);

      Runtime runTime = Runtime.getRuntime();

      // take each string and append them sepeatedly.
      if (outputStrings != null)
      {
        int numStringInArray = outputStrings.length;
        int strLen = 0;
        for (int i = 0; i < numStringInArray; i++)
        {
          // Each backend line gets a ";" terminator and its own line. It is then cleared, so the
          // array does not hold a second copy of the script while the buffer grows.
          m_sb.append(outputStrings[i].line);

          // append ";"
          m_sb.append(";");

          // append line seperator.
          m_sb.append(line_sep);

          // calculating the length of the line
          strLen = outputStrings[i].line.length();

          //Clear the contents of the ith lines
          outputStrings[i].line = null;
          
          // add 1 for the new line character except for the first line.
          if(i > 0)
          {
            strLen++; //for new line character.
          }

          if (strLen > maxlinesize)
          {
            maxlinesize = strLen;
            totolsize += maxlinesize;
          }
          else
            totolsize += strLen;

        } //for

      } // if for outputStrings[] != null.

      // append some new line charcter to make it clear, for the next display.
      m_sb.append(line_sep);
      m_sb.append(line_sep);

      // The text is set once, after the buffer is complete and while repaints are frozen, so the
      // editor updates a single time.
      m_script.setText(new String(m_sb));

      m_script.doLayout();

      // Unfreeze the layout.
      m_scriptDispCont.unfreezeRepaints();
    }
    catch (OutOfMemoryError outEr)
    {
      // An OutOfMemoryError while building a large script ends the application with exit status 1.
      VxxtTRACE.stackTrace();

      getVtzApp().exitApp(1, true, " " + outEr);

      return;
    }

  }

  /**
   * Find whether the generated script is availble or not.
   *
   * @return true if a generated script is available
   */
  public boolean isSQLTextGenerated()
  {
    // Both ids start at -1; nHistoryId stays -1 when the destination version does not exist, which
    // makes the method return false below.
    int nHistoryId = -1;
    int nPlanId = -1;

    VbozDestination vboz_dest = null;
    // Here any failure to reach the destination is traced, converted and answered with false,
    // rather than ending the application.
    try
    {
      try
      {
        // initlizae the Plan Id
        nPlanId = m_baselineObj.getPlanId();

        // Get the Destination.
        vboz_dest = ((VtozBaselineScriptPropertySheet) getPS()).getVbozDestination();

        // Check to see the status of the destination
        if (vboz_dest.doesDestVersionReallyExist())
        {
          nHistoryId = vboz_dest.getCurrentHistoryId();
        }
      }
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.out("VboInsufficientInitException");
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VboInitFailureException e)
      {
        VxxtTRACE.out("VboInsufficientInitException");
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.out("VboInsufficientInitException");
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VtoCreationFailureException e)
      {
        VxxtTRACE.out(e.getMessage());
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }
      catch (VbozDestinationException e)
      {
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        throw new VboInsufficientInitException(0);
      }

    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("Initialization of Destination for Plan " + nPlanId + " failed.");
      return false;
    }

    // True only when a destination exists, its version exists (so a history id was read), and the
    // last stored status is neither 0 nor 4. Status 0 is the value the sheet treats as a running
    // translation. getLastStoredStatus is asked twice, so each check is a separate backend call.
    try
    {
      // Get the lastest stored translation info.
      if (vboz_dest.getLastStoredStatus() == 0)
      {
        return false;
      }

      // No current history id means no stored translation is available.
      if (nHistoryId == -1)
      {
        return false;
      }
      else if (vboz_dest.getLastStoredStatus() == 4)
      {
        return false;
      }

    }
    catch (VboInsufficientInitException e)
    {
      return false;
    }

    return true;

  }

  private void printScript()
  {
    // Get a PrintJob instantce from AWT
    PrintJob pj = getToolkit().getPrintJob((Frame) getVtzApp().getMainWindow(), "OCM Script", null);

    // null when no print job was obtained
    if (pj != null)
    {
      // end() finishes the job once the editor has been rendered; a null job, when the print
      // dialog is cancelled, prints nothing.
      PrinterUtils.print(m_script, null, true, pj, null, null, null, 0, 0, 0, 0);
      pj.end();
    }

  } //printScript()
}
