/*
 * Shows the output log of a destination's script run in a read-only text area, starts and stops
 * runs, and receives the run's status callbacks. initializePage loads the lines saved for a
 * history id, falling back to the destination's current history id when none was given, and then
 * registers a lazily created tie object as the destination's client. startExecuteThread calls
 * startingExecution and stores the id it returns in m_historyId. It then posts a version-update
 * event and launches the script with a connect string built from the sheet's credentials. The
 * callbacks clearTextArea, updateScriptExecutionStatusText, stopScriptExecution and executionError
 * return early unless their history id equals m_historyId. A save button, added only when the page
 * is not the invoker, writes the log text to a file the user picks.
 */
package oracle.sysman.vto.vtoz;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozScriptExecutionStatusCallback;
import oracle.sysman.vbo.vboz.VbozScriptExecutionStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozScriptExecutionStatusCallback;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzExecutionInterfaceObject;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class represents job property page for the deploy option.
 */
public class VtozJobJobPage extends VtozPropertyPage implements ActionListener, VbozScriptExecutionStatusCallbackOperations
  {
  /**
   * Leaves m_historyId at -1 through setObject, so the first initializePage reads the log of the
   * destination's current history id.
   */
  public VtozJobJobPage (VbozDestination a_objInstance,
                         boolean iAmTheJobInvoker,
                         VtzApplication a_reference)
    {
    super (m_vtozMsgBundle.getMessage("5017", false), a_reference);
    setObject(a_objInstance);
    counter = 1;
    m_listenerNotAdded = false;
    m_invoker = iAmTheJobInvoker;
    }

  /**
   * Opens the page on the log of an earlier run identified by iPreviouslyExecutedHistoryId.
   */
  public VtozJobJobPage (int iPreviouslyExecutedHistoryId,
                         VbozDestination a_objInstance,
                         boolean iAmTheJobInvoker,
                         VtzApplication a_reference)
    {
    super (m_vtozMsgBundle.getMessage("5017", false), a_reference);
    setObject(a_objInstance);
    counter = 1;
    m_listenerNotAdded = false;
    m_invoker = iAmTheJobInvoker;
    // This assignment must come after setObject, because setObject resets m_historyId to -1 and
    // would discard the id.
    m_historyId = iPreviouslyExecutedHistoryId;
    }

  public void setObject( VboObject a_objInstance )
    {
    // Resetting the history id makes the next getSavedLogLines ask the new destination for its
    // current history id.
    obj = VbozDestinationHelper.narrow(a_objInstance);
    m_historyId = -1;
    }

  protected VboObject getObject ()
    {
    return obj;
    }

  protected void onCreatePage()
    {
    displayPage();
    }

  /**
   * Places the scrolled text area in row 0 so that it takes all the spare space, and places the
   * optional save button in row 2, anchored east with no stretch. A repeated call reuses the
   * existing text area but wraps it in a new ScrollBox.
   */
  public void displayPage()
    {
    GridBagLayout      layout      = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    this.setLayout(layout);

    constraints.gridx   = 0;
    constraints.gridy   = 0;
    constraints.weightx = 100;
    constraints.weighty = 100;
    constraints.fill    = constraints.BOTH;

    // create our text area
    if (text_area == null)
      {
      text_area = new LWTextArea("");
      }

    // Clears the text even when an existing area is reused, so output from an earlier display does
    // not remain.
    text_area.setText("");
    text_area.setEditable ( false );

   // add LWTextArea to the page
    teditScrollBox = new ScrollBox(text_area,0,0);
    layout.setConstraints(teditScrollBox, constraints);
    this.add (teditScrollBox);

    // An invoker page never creates m_saveButton, so the field stays null and actionPerformed
    // never matches a source.
    if (!m_invoker)
     {
      // add save button to panel
     VtxButtonPanel buttonPanel=new VtxButtonPanel();
     m_saveButton=new PushButton(m_vtozMsgBundle.getMessage("9006", false));
     buttonPanel.add(m_saveButton);
     m_saveButton.addActionListener (this);
     constraints.gridx      = 0;
     constraints.gridy      = 2;
     constraints.gridwidth  = 1;
     constraints.weightx    = 0;
     constraints.weighty    = 0;
     constraints.fill       = constraints.NONE;
     constraints.anchor     = constraints.EAST;
     layout.setConstraints(buttonPanel, constraints);
     this.add(buttonPanel);
     }
    }

  public void onSetActive()
    {
    this.getPS().setHelpBook("master");
    this.getPS().setHelpTopic ("vtzExecution_Log_page_Run_Object");
   // call super method
    super.onSetActive();
    }

  protected void initializePage()
      throws VtoException
    {
    // The destination is fetched before the try block so that the tie is registered as client even
    // when loading the saved log fails and only an error is reported.
    VbozDestination dest_obj = (VbozDestination)getObject();
     try
      {
        if (text_area != null)
          text_area.setText ("");

        getSavedLogLines ();
      }
    catch( VboInsufficientInitException ex )
      {
      VxxtTRACE.out ("Error attempting to get previous job output.");
      VxxtTRACE.stackTrace(ex);
      reportError (m_vtozMsgBundle.getMessage("9050", false), (String)null,(Exception)null);
      }
    catch (VbozDestinationException ex)
      {
      VxxtTRACE.out ( "Error attempting to get previous job output: " + ex.reason );
      VxxtTRACE.stackTrace(ex);
      reportError (m_vtozMsgBundle.getMessage("9050", false) + ex.reason, (String)null,(Exception)null);
      }
    // Pass itself to the vbo as the clientObject.
    dest_obj.setClientObject( this.getTieObject() );
    }

  private void getSavedLogLines () throws VboInsufficientInitException,
                                          VbozDestinationException
    {
    VbozDestination dest_obj = (VbozDestination)getObject();
    // -1 means no particular run was requested, so the destination's current history id is used
    // and remembered.
    if (m_historyId == -1)
      {
      m_historyId = dest_obj.getCurrentHistoryId();
      }
    // Read any of these lines that were saved to the database from a previous run.
    readSavedLogLines (m_historyId);
    }

  /**
   * Returns the value from startingExecution, or -1 if that call fails. On failure it reverts the
   * sheet state and reports message 9051 before returning. Callers treat -1 as a signal not to run
   * the script.
   */
  public int bumpVersion (int iExecType )
    {
    int iObjVersionFromBfore = -1;
    try
     {
       iObjVersionFromBfore = ((VbozDestination)getObject()).startingExecution(iExecType, VtzApp.getDomainUser());
     }
    catch(VboInsufficientInitException ex)
     {
       ((VtozJobPropertySheet)getPS()).revertState();
       VxxtTRACE.out("Error attempting to execute a script.");
       VxxtTRACE.stackTrace(ex);
       reportError (m_vtozMsgBundle.getMessage("9051", false),(String)null,(Exception)null);
     }
    catch (VbozDestinationException ex)
     {
       ((VtozJobPropertySheet)getPS()).revertState();
       VxxtTRACE.out(m_vtozMsgBundle.getMessage("9051", false) + ex.reason);
       VxxtTRACE.stackTrace(ex);
       reportError (m_vtozMsgBundle.getMessage("9051", false) + ex.reason, (String)null,(Exception)null);
     }
    return iObjVersionFromBfore;
   }

  /**
   * On any failure the sheet state is reverted and message 9051 is reported, with the exception's
   * reason or message appended where one exists.
   */
  public void startExecuteThread(int iExecType)
    {
    VbozDestination dest_obj = (VbozDestination)getObject();
    try
      {
      int iObjVersionFromBfore = bumpVersion(iExecType);
      // The return value is not used, but an exception thrown here still aborts the run before
      // anything is started.
      dest_obj.getFullPlanName();
      if (iObjVersionFromBfore != -1)
        {
        postVersionUpdateMessage();
        // m_historyId must be set before executeScript, because status callbacks for the new run
        // are filtered against it; text arriving earlier would be dropped.
        m_historyId = iObjVersionFromBfore;
        executeScript(iObjVersionFromBfore, iExecType);
        if (m_execInterfaceObj != null)
          {
          // Signals the wizard interface only when one was supplied through
          // setWizardInterfaceObject.
          m_execInterfaceObj.executionSignal();
          }
       }
      }
    catch(VboInsufficientInitException ex)
     {
       ((VtozJobPropertySheet)getPS()).revertState();
       VxxtTRACE.out("Error attempting to execute a script.");
       VxxtTRACE.stackTrace(ex);
       reportError (m_vtozMsgBundle.getMessage("9051", false),(String)null,(Exception)null);
     }
    catch (VboDataSourceUpdateException ex)
      {
      ((VtozJobPropertySheet)getPS()).revertState();
      VxxtTRACE.out("Error attempting to execute a script.");
      VxxtTRACE.stackTrace(ex);
      reportError (m_vtozMsgBundle.getMessage("9051", false), (String)null,(Exception)null);
      }
    catch (VbozDestinationException ex)
     {
       ((VtozJobPropertySheet)getPS()).revertState();
       VxxtTRACE.out( m_vtozMsgBundle.getMessage("9051", false) + ex.reason );
       VxxtTRACE.stackTrace(ex);
       reportError (m_vtozMsgBundle.getMessage("9051", false) + ex.reason, (String)null,(Exception)null);
     }
    catch (IOException ex)
      {
       ((VtozJobPropertySheet)getPS()).revertState();
       VxxtTRACE.out( "Error attempting to execute a script: " + ex.getMessage() );
       VxxtTRACE.stackTrace(ex);
       reportError (m_vtozMsgBundle.getMessage("9051", false) + ex.getMessage(), (String)null,(Exception)null);
     }
   }

  /**
   * Sends a version-update event only if the destination's version really exists. Both old_version
   * and new_version are read from getLatestPlanVersionNo at the time of the call. On failure it
   * reverts the sheet state and reports message 9051.
   */
  private void postVersionUpdateMessage()
    {
    try
     {
      VbozDestination obj = (VbozDestination)getObject();
      if (obj.doesDestVersionReallyExist())
        {
        int old_version = obj.getLatestPlanVersionNo();
        int new_version = obj.getLatestPlanVersionNo();
        int plan_id = obj.getPlanId();
        VtzVersionUpdateEvent vto_event = new VtzVersionUpdateEvent(this, 0);
        getVtzApp();
        VtzApp.getVersionUpdateAdapter().versionUpdated(vto_event, plan_id, old_version, new_version);
        }
     }
   catch(VboInsufficientInitException ex)
    {
      ((VtozJobPropertySheet)getPS()).revertState();
      VxxtTRACE.stackTrace(ex);
      reportError (m_vtozMsgBundle.getMessage("9051", false), (String)null,(Exception)null);
    }
   catch (VboDataSourceUpdateException ex)
    {
      ((VtozJobPropertySheet)getPS()).revertState();
      VxxtTRACE.stackTrace(ex);
      reportError (m_vtozMsgBundle.getMessage("9051", false), (String)null,(Exception)null);
    }
  }

  /**
   * The tie is created lazily. Later calls return the same tie until setNewBackendObject clears
   * the field.
   */
  public VbozScriptExecutionStatusCallback getTieObject()
    {
    // A single tie per page lets the destination match start, stop and thread queries to the same
    // client object.
    if (m_scriptExecutionStatusCallback == null)
      {
      m_scriptExecutionStatusCallback = new _tie_VbozScriptExecutionStatusCallback(this);
      return m_scriptExecutionStatusCallback;
      }
    return m_scriptExecutionStatusCallback;
    }

  /**
   * Builds a connect string of the form user/password@service, maps the numeric execution type to
   * a keyword, and asks the destination to start the script. Status updates are routed back
   * through this page's tie.
   */
  private void executeScript(int iOldVersionNumber, int iExecType) throws IOException,
                                                                          IllegalArgumentException,
                                                                          VbozDestinationException,
                                                                          VboInsufficientInitException
    {
    String ora_tclsh = VtzApp.getOraTclShPath();
    VxxTargetCredentials destCreds = ((VtozJobPropertySheet)getPS()).getDestinationCredentials();
    String numericExecType;
    // Only types 2, 3 and 4 are accepted. For example, 3 becomes " revert ", with its surrounding
    // spaces. Any other value reports message 9052 and throws before anything is started.
    switch(iExecType)
      {
      case 2:
      numericExecType = new String(" proceed ");
      break;
      case 3:
      numericExecType = new String(" revert ");
      break;
      case 4:
      numericExecType = new String(" cleanup ");
      break;
      default:
      IllegalArgumentException ex =new IllegalArgumentException("Illegal execType argument to VtozJobJobPage.executeScript: " + iExecType);
      reportError (m_vtozMsgBundle.getMessage("9052", false), ex.getMessage(), ex);
      throw ex;
      }
    String username = "";
    String password = "";
    String service = "";
    // When the stored TNS descriptor for the service is the empty string, the plain service name
    // is used. For example, user u, password p and service svc with no descriptor give "u/p@svc".
    String tns_descriptor = VtzApp.getTnsDescriptor(destCreds.service);
    if (tns_descriptor.equals(""))
      {
      service = destCreds.service;
      }
    else
      {
      service = tns_descriptor;
      }
    String connect_string = destCreds.username + "/"
                + destCreds.password + "@" + service;
    String role = destCreds.role;
    // start the script with user/password@service as the connect string
    VbozDestination dest_obj = (VbozDestination)getObject();
    dest_obj.startScriptExecution(getTieObject(), ora_tclsh, connect_string, " false ", numericExecType,role);
   try
    {
    ((VtozJobPropertySheet)getPS()).releaseDestinationSession();
    }
   catch (VdbSQLException sqlex)
     {
     // A failure to release the destination session only shows an alert. The script has already
     // been started and is not stopped.
     AppAlert ewtAlert = getVtzApp().getEwtAlert(sqlex.reason, 1, 1);
     ewtAlert.runAlert();
     ewtAlert.dispose();
     }
  catch (VdbLostConnectionException isex)
     {
     AppAlert ewtAlert = getVtzApp().getEwtAlert(isex.reason, 1, 1);
     ewtAlert.runAlert();
     ewtAlert.dispose();
     }
    }

  /**
   * Replaces the text area content with the saved lines of one run. If executing reports -1,
   * message 9116 is shown instead of the lines. Otherwise counter becomes the line count plus one,
   * so three lines give 4. A newline is appended in both cases.
   */
  private void readSavedLogLines (int iHistoryId) throws VboInsufficientInitException,
                                                         VbozDestinationException
    {
    String output_buffer=null;
    VbozDestination dest_obj = (VbozDestination)getObject();
    VbozLogLine[] log_lines = dest_obj.getOutputLogLines(iHistoryId);
    // The backend is queried even when the text area is null; in that case the results are simply
    // not displayed.
    short executing =  dest_obj.executing(iHistoryId);

    if (text_area != null)
      {
      text_area.setText("");

      if (executing == -1 )
        {
        text_area.append(m_vtozMsgBundle.getMessage("9116", false));
        } else
          {
          counter = log_lines.length + 1;
          for (int j = 0;j<log_lines.length; j++ )
            {
            text_area.append(log_lines[j].line);
            }
         }
      text_area.append("\n");
      }
    }

  /**
   * The object stored here is signalled after a run starts and after it stops; if none is set, no
   * signal is sent.
   */
  public void setWizardInterfaceObject(VtzExecutionInterfaceObject a_in_execInterfaceObj)
    {
    m_execInterfaceObj = a_in_execInterfaceObj;
    }

  /** handle events -from user- */
  public void actionPerformed(ActionEvent ie)
    {
    // Save button
    if (ie.getSource() == m_saveButton)
      {
      saveScript();
      }
    }

  /** save the file handler code */
  private void saveScript()
    {
    // The finally block restores the default cursor on every path, including a cancelled dialog
    // and the early returns.
    try
      {
      // set wait cursor
      getVtzApp().setWaitCursor();
      PrintWriter pw = null;
      FileOutputStream fos=null;
      File current_file = null;
      // get filename from file save dialog
      String exportonly = m_vtozMsgBundle.getMessage("9014", false);
      String filetext = m_vtozMsgBundle.getMessage("9013", false);
      // A null file name means the dialog was cancelled, and nothing is written.
      String ofile = getVtzApp().showFileSave(exportonly, filetext);
      // check for cancel
      if (ofile == null)
        {
        return;
        }
      // Check for open file error(s)
      try
        {
        current_file = new File(ofile);
        // Failures while opening the file show an alert built from message 9010 plus the exception
        // text, then stop.
        fos = new FileOutputStream(current_file);
        pw = new PrintWriter( fos );
        }
      catch(IOException ioex)
        {
        AppAlert ewtAlert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010",true) +
         " " + ioex.getMessage(), 1, 1);
        ewtAlert.runAlert();
        ewtAlert.dispose();
        VxxtTRACE.stackTrace();
        return;
        }
      // get the text out of the LWTextArea
      String text = text_area.getText();
      // Format the text
      String formattedIt = VxxString.formatText(text);
      // If formatText returns null, the unformatted text is written instead.
      if (formattedIt == null)
        {
        // formatText failed, use original text
        formattedIt = text;
        }
      pw.print(formattedIt);
      pw.close();
      // PrintWriter does not throw on write errors, so checkError is the only way a failed write
      // or close is detected. The resulting IOException is shown by the outer alert.
      if (pw.checkError())
        throw new IOException(m_vtozMsgBundle.getMessage("9010",true) + " " + ofile);
      }
    catch( Exception ex )
      {
      // Catches every Exception from the save, including the one thrown after checkError, and
      // shows its message in an alert.
      AppAlert ewtAlert = getVtzApp().getEwtAlert(ex.getMessage(), 1, 1);
      ewtAlert.runAlert();
      ewtAlert.dispose();
      VxxtTRACE.stackTrace();
      }
    finally
      {
      getVtzApp().setDefaultCursor();
      }
    }

  /**
   * Passes the same tie that started the run, so the destination can identify which client's
   * execution to stop.
   */
  public void stopExecuteThread()
    {
    // send a signal to the thread for interruption.
    obj.stopScriptExecution(getTieObject(), false);
    }

  /**
   * The completion callback, which is ignored for other runs. It tells the sheet that execution
   * ended, posts a version update, and signals the wizard interface if one is set.
   */
  public void stopScriptExecution(int iHistoryId, boolean iErrorBeforeExecStarts)
    {
    if(iHistoryId != m_historyId)
      {
      return;
      }
    VbozDestination the_obj = (VbozDestination)getObject();
    ((VtozJobPropertySheet)getPS()).execScriptCompleted(iErrorBeforeExecStarts, the_obj);
    postVersionUpdateMessage();
    if (m_execInterfaceObj != null)
        m_execInterfaceObj.executionSignal();
    }

  public void executionError (int iHistoryId)
    {
    if(iHistoryId != m_historyId)
      {
      return;
      }
    }

  /**
   * Assumes displayPage has created text_area; before that, a matching callback would dereference
   * null.
   */
  public void clearTextArea (int iHistoryId)
    {
    if(iHistoryId != m_historyId)
      {
      return;
      }
    text_area.setText("");
    }

  /**
   * Appends streamed output from the running script only when it belongs to the run this page is
   * tracking.
   */
  public void updateScriptExecutionStatusText(int iHistoryId, String lines)
    {
    if(iHistoryId != m_historyId)
      {
      return;
      }
    text_area.append(lines);
    }

    /**
     * Asks the destination about the execution thread associated with this page's tie.
     */
    public boolean getExecutionThread()
      {
      return obj.getExecutionThread(getTieObject());
      }

   /**
    * Clearing the cached tie makes getTieObject create a new one, which is then registered with
    * the replacement destination.
    */
   public void setNewBackendObject(VbozDestination a_new_obj)
    {
    obj = a_new_obj;
    m_scriptExecutionStatusCallback = null;
    // Pass itself to the vbo as the clientObject.
    obj.setClientObject( this.getTieObject() );
    }

    /**
     * This two-argument overload ignores error and ends the application with status 1, showing
     * a_erro_msg.
     */
    public void reportError (int error, String a_erro_msg)
      {
      getVtzApp().exitApp(1, true, a_erro_msg);
      }

    /*********************** PRIVATE DATA **************************/

  /** Message Bundle */
  private static MessageBundle m_vtozMsgBundle =  VtozPropertySheet.m_vtozMsgBundle;

  /** Textarea */
  private LWTextArea text_area = null;

  /**
   * Wizard interface that is signalled after a run starts and stops; it stays null unless
   * setWizardInterfaceObject is called.
   */
  private VtzExecutionInterfaceObject m_execInterfaceObj = null;

  /** main panel */
  private EwtContainer mainPanel = null;

  /** scrollbar for textarea */
  private ScrollBox teditScrollBox;

  /** Run execution type */
  private int m_execType = 0;

        // count of lines written in to the exec log
        private int counter = 1;

        /**
         * Destination whose log is shown. It is replaced by setObject and setNewBackendObject.
         */
        private VbozDestination obj;

  /**
   * Stays null on invoker pages.
   */
  private PushButton   m_saveButton         = null;

  /**
   * True when this page starts the job itself; such a page shows no save button.
   */
  private boolean m_invoker = false;
  private boolean m_listenerNotAdded = false;

  /**
   * History id of the run whose output is shown, or -1 when none is chosen yet. Every status
   * callback is compared against it.
   */
  private int m_historyId = -1;

  /**
   * Lazily created tie wrapping this page; it is cleared only by setNewBackendObject.
   */
  private VbozScriptExecutionStatusCallback m_scriptExecutionStatusCallback = null;

  }
