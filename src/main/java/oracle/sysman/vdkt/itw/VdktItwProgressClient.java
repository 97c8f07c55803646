package oracle.sysman.vdkt.itw;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vdkb.itw.VdkbItwThreadListener;
import oracle.sysman.vdkt.utilities.alerts.VdktAlert;
import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vtx.VtxProgressDialogClient;
import oracle.sysman.vxx.VxxProgressListener;

 /**
  * Drives the implement thread from a progress dialog. States move from INITIAL to WORKING, then
  * to FINISHED_SUCCESSFULLY, ERROR then FINISHED_ERROR, or CANCELING then FINISHED_CANCELED.
  */
 class VdktItwProgressClient implements VtxProgressDialogClient, ImageLoader,
                                        VdkbItwThreadListener
{
    /**
     * See getProgressState().
     */
    public static final int INITIAL   = 0;
    /**
     * The values 0 to 6 are compared directly, so they must stay distinct.
     */
    public static final int WORKING   = 1;
    public static final int FINISHED_SUCCESSFULLY = 2;
    public static final int CANCELING = 3;
    public static final int FINISHED_CANCELED     = 4;
    public static final int ERROR     = 5;
    public static final int FINISHED_ERROR     = 6;

    /* VdktItwProgressClient constructor.
    * Set the state of the client to INITIAL and keep the dialog and
    * application data for later use.
    * @param dialog - the progress dialog
    * @param vItwObjectImpl - use as interface for application data
    */
    public VdktItwProgressClient(VtxProgressDialog dialog, VdkbItwObjectImpl vItwObjectImpl)
    {
        setProgressState(INITIAL);

        m_dialog = dialog;
        m_obj = vItwObjectImpl;
    }



    /* VdktItwProgressClient constructor.
     * Set the state of the client to INITIAL and keep the
     * application data for later use; no dialog is set yet.
     * @param vItwObjectImpl - use as interface for application data
     */
    public VdktItwProgressClient(VdkbItwObjectImpl vItwObjectImpl)
    {
      setProgressState(INITIAL);

      // With no dialog, setProgressDialog or execute must run before getImage, processError or
      // procThreadStep, which all dereference m_dialog. Only procThreadMessage checks for null.
      m_dialog = null;
      m_obj = vItwObjectImpl;
    }

    /**
     * set progress dialog
     */
    public void setProgressDialog(VtxProgressDialog dialog)
    {
      m_dialog = dialog;
    }

    /**
     * set the list of selected options
     */
    public void setSelectedOptions(LWCheckbox aSelectedOptions[])
    {
      m_selectedOptions = aSelectedOptions;
    }

    /**
     * set the step number of the implement option
     */
    public void setStepNumberOfImplementOption(Integer aStepNumberOfImplementOption)
    {
      m_stepNumberOfImplement = aStepNumberOfImplementOption;
    }



 /**
   * This is the entry point for this client.
   * Returns true if the client is still in the WORKING state when processing ends.
   */
  public boolean execute(VtxProgressDialog dialog) throws Exception
  {
      boolean retVal = true;

      setProgressDialog(dialog);

      setProgressState(WORKING);

      try {
          m_dialog.setAction(m_dialog.getCurrentStep().getDescription() + "...");
          m_dialog.addText(m_dialog.getCurrentStep().getDescription() + "...");
          // The listener is registered in slot 2 before the thread starts, and join blocks until
          // the thread ends. An interrupt is swallowed and leaves the state WORKING, so execute
          // still returns true.
          m_obj.addThreadListener(this, VdkbItwObjectImpl.IMPL_THREAD);
          m_obj.startImplRecThread().join();
          m_dialog.addText(" ");


      }
      // catch and ignore
      catch (InterruptedException e2)
      {
      }

      // Trap exceptions that may be thrown by any of the processing done:
      catch (Exception e3)
      {
          // The exception message may be null, and it is passed on to the alert as it is.
          processError(e3.getMessage());
      }
      finally {
          // Passing null clears the same slot 2 on every exit path.
          m_obj.addThreadListener(null, VdkbItwObjectImpl.IMPL_THREAD);
          // processError and getCancellingMessage move the state away from WORKING, so any error
          // or cancel during the run makes execute return false.
          retVal = (getProgressState() == WORKING);
      }

      return retVal;
  }

   /**
    * Cleanup when operation is canceled. Used if client has allocated native
    * resources.
    * */
   public void cancelCleanup(VtxProgressDialog dialog)
   {
   }




  /**
   * m_progressState represents the client's current state.
   * This state describes what is happening with the main work that is being
   * done, not the state of the dialog that is visible to the user.
   */
  private int m_progressState = INITIAL;


  /**
   * For purpose of correct error msg
   */
  private int m_currentStep = 0;

  /**
   * Reference to application data.
   */
  private VdkbItwObjectImpl m_obj;

  private VxxProgressListener m_progressListener;

  /**
   * Reference to VtxProgressDialog object for this client.
   */
  private VtxProgressDialog m_dialog;

  /** List of selected options for load and implement */
  private LWCheckbox m_selectedOptions[] = null;

  /**
   * Step number of the load and implement option */
  private Integer m_stepNumberOfImplement = null;

  private static MessageBundle m_msgBundle = new MessageBundle("VdktItw");

  /**
   * Load the image at the given url and wait until it is loaded
   * @param url is the url of the image
   * @return the loaded image, or null if url is null
   */
  public Image getImage(URL url)
  {

      // This blocks the calling thread until the image is loaded. An interrupt returns the image
      // as it stands, and the MediaTracker uses m_dialog as its component.
      Image     image = null;
      MediaTracker tracker;

      if (url != null)
      {
          image = Toolkit.getDefaultToolkit().getImage(url);

          if (image != null)
          {
              // Block until the image has been loaded...
              tracker = new MediaTracker(m_dialog);

              try {
                  tracker.addImage(image, 0);
                  tracker.waitForID(0);
              }
              catch (InterruptedException e)
              {
              }
          }
      }
      return image;
  }

    public void setProgressListener(VxxProgressListener vProgressListener)
  {
    m_progressListener = vProgressListener;
  }



    /* getProcessingDoneMessage() implements the interface VtxProgressDialogClient
   * Returns success string; moves the client from WORKING to FINISHED_SUCCESSFULLY
   * or from ERROR to FINISHED_ERROR.
   * @return String which will be displayed in dialog
   */
  public String getProcessingDoneMessage()
  {
    // Other states are left unchanged, and the same message is returned whatever the state.
    if (getProgressState() == WORKING) {
      setProgressState(FINISHED_SUCCESSFULLY);
    } else if (getProgressState() == ERROR ) {
        setProgressState(FINISHED_ERROR);
    }

    return m_msgBundle.getMessage("3170", false);
  }

  private void processError(String pszErrMsg)
  {
      // ERROR is set before the modal alert runs, so the result of execute already reflects the
      // failure.
      setProgressState(ERROR);
      String pszCaptionBuf = m_msgBundle.getMessage("3002", false);
      String pszMessageBuf;

      if (m_dialog.getCurrentStep() != null) {
          pszMessageBuf = m_msgBundle.getMessage("3171", false) + m_dialog.getCurrentStep().getDescription();
          // If the failure happens during the implement step, that option is unchecked and
          // disabled, the opposite of what procThreadStep does on success. Message 5019 is then
          // added to the text.
          if (m_selectedOptions != null && m_stepNumberOfImplement != null &&
          m_stepNumberOfImplement.intValue() == m_currentStep) {

              m_selectedOptions[m_currentStep].setEnabled(false);
              m_selectedOptions[m_currentStep].setState(false);
			  pszMessageBuf = pszMessageBuf + m_msgBundle.getMessage("5019", false);
          }
      }
      else {
          pszMessageBuf = m_msgBundle.getMessage("3163", false);
      }

      // error alert with an OK button
      VdktAlert alertToDisplay = new VdktAlert(m_dialog, pszMessageBuf,  pszErrMsg, 0, 1);
      alertToDisplay.setTitle(pszCaptionBuf);
      alertToDisplay.runAlert();
  }

  /**
   * getProcessingFailedMessage() implements the interface VtxProgressDialogClient
   * Returns failure string if dialog exited because of failure.
   * Moves the client from ERROR to FINISHED_ERROR.
   * @return String which will be displayed in dialog
   */
  public String getProcessingFailedMessage()
  {
    if (getProgressState() == ERROR ) {
        setProgressState(FINISHED_ERROR);
    }
    return m_msgBundle.getMessage("3172", false);
  }

  /**
   * getCancellingMessage() implements the interface VtxProgressDialogClient.
   * Returns informative string indicating the processing is being canceled, and
   * cancels the implement thread.
   * @return String which will be displayed in dialog
   */
  public String getCancellingMessage()
  {
    // CANCELING is set before the thread is told to stop, so getCancelledByUserMessage can later
    // move it to FINISHED_CANCELED.
    setProgressState(CANCELING);
    m_obj.cancelImplRecThread();
    return m_msgBundle.getMessage("3162", false);
  }

  /**
   * getCancelledByUserMessage() implements the interface VtxProgressDialogClient.
   * Returns informative string indicating the processing was canceled; also set state
   * to FINISHED_CANCELED if the client was canceling.
   * @return String which will be displayed in dialog
   */
  public String getCancelledByUserMessage()
  {
    if (getProgressState() == CANCELING)
    {
      setProgressState(FINISHED_CANCELED);
    }

    return m_msgBundle.getMessage("3173", false);
  }

  /**
   * getForciblyTerminatedMessage() implements the interface VtxProgressDialogClient.
   * Returns informative string indicating the processing was terminated.
   * @return String which will be displayed in dialog
   */
  public String getForciblyTerminatedMessage()
  {
    if (getProgressState() == ERROR) {
        setProgressState(FINISHED_ERROR);
    }
    return m_msgBundle.getMessage("3174", false);
  }

  /**
   * getCancelCloseButtonLabels() implements the VtxProgressDialogClient interface
   *
   * Returns array of two strings holding the labels for the Cancel and Close button.
   * @return array containing 2 String objects
   */
  public String[] getCancelCloseButtonLabels()
  {
    String pszCancel = m_msgBundle.getMessage("3175", false);
    String pszClose = m_msgBundle.getMessage("3176", false);
    String[] aCancelClose = {pszCancel, pszClose};

    return aCancelClose;
  }

  /**
   * getShowHideDetailsButtonLabels() implements the VtxProgressDialogClient interface
   *
   * Returns array of two strings holding the labels for the Show Details and Hide Details
   * button.
   * @return array containing 2 String objects
   */
  public String[] getShowHideDetailsButtonLabels()
  {
    String pszShowDetailS = m_msgBundle.getMessage("3177", false);
    String pszHideDetailS = m_msgBundle.getMessage("3178", false);
    String[] aShowHideDetails = {pszShowDetailS, pszHideDetailS};

    return aShowHideDetails;
  }

  /**
   * Returns a reference to an object that implements the interface ImageLoader.
   * @return ImageLoader reference.
   * @see ImageLoader
   * */
  public ImageLoader getImageLoader()
  {
    return this;
  }

  private void setProgressState(int aState)
  {
    m_progressState = aState;
  }

  /**
   * Returns the progress state of the client.
   * @return int one of: INITIAL, WORKING, FINISHED_SUCCESSFULLY, CANCELING, FINISHED_CANCELED,
   * ERROR, FINISHED_ERROR
   */
  public int getProgressState()
  {
    return m_progressState;   // the value of the progress state should be 0,1,2,3,4,5 or 6
  }




   /**
    * This is our entry point when the thread posts a Message notification.
    * @param message is the string to be added, indented, to the dialog's text.
    */
    public void procThreadMessage(String message)
    {
        // Messages are indented by four spaces and dropped if no dialog is set.
        String pszData = "    ";
        pszData += message;

        if (m_dialog != null)
        {
            m_dialog.addText(pszData);
        }
    } // --- end procThreadMessage()



    /**
   * This is our entry point when the thread posts a step change.
   * Marks the current option as done, then advances the dialog to the next step.
   * @throws InterruptedException if the step is interrupted
   */
  public void procThreadStep() throws InterruptedException
  {
    if (m_selectedOptions != null && m_currentStep < m_selectedOptions.length) {
      String pszMsg = m_selectedOptions[m_currentStep].getLabel();
      // The indexOf check appends the 3149 suffix only once, even if this step's label is updated
      // again.
      if (pszMsg.indexOf(m_msgBundle.getMessage("3149", false)) == -1) {
        pszMsg += m_msgBundle.getMessage("3149", false);
      }
      m_selectedOptions[m_currentStep].setLabel(pszMsg);

      // A finished implement step is left checked and disabled so it cannot be chosen again.
      if (m_stepNumberOfImplement != null && m_stepNumberOfImplement.intValue() == m_currentStep) {

        m_selectedOptions[m_currentStep].setEnabled(false);
        m_selectedOptions[m_currentStep].setState(true);
      }
    }

    m_dialog.nextStep();
    // m_currentStep is the index into m_selectedOptions, and it advances once per step
    // notification. Text for the new step is added only while the dialog still has a current step.
    m_currentStep++;
    if (m_dialog.getCurrentStep() != null) {
      m_dialog.setAction(m_dialog.getCurrentStep().getDescription() + "...");
      m_dialog.addText(" ");
      m_dialog.addText(m_dialog.getCurrentStep().getDescription() + "...");
    }
  }

  /**
   * This is our entry point when the thread posts an exception notification.
   * @param exceptionMessage a string that holds the error message we are
   * being notified with.
   */
  public void procThreadException(String exceptionMessage)
  {
     processError(exceptionMessage);

  }

  /**
   * This is our entry point when the thread posts completion; nothing to do.
   */
  public void procThreadComplete()
  {
  }

  /**
   * This is our entry point when the thread posts cancellation; nothing to do.
   */
  public void procThreadCancelled()
  {
  }

}
