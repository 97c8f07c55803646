/*
 * A wizard page that has a backend destination translate the current baseline's plan into a SQL
 * script, shows the run's progress, and lets the user save the read-only text area to a file or
 * return to the details pages. The wizard builds the layout once in the constructor, and CreateEx
 * sets up the buttons each time the page is prepared. The progress page calls Execute, which
 * starts the translation and passes a tie object, so the backend later calls updateStatusText,
 * updateCurrentStatus and updateProgress on this page. Those callbacks act only when their
 * operation id equals m_nHistoryId, the id that startTranslation returned. Cancel and
 * CancelCleanup stop the translation and drop the shared destination.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallback;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozTranslatorStatusCallback;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzbSQLPage extends VtzBaseWizardPage2
               implements VtzbProgressPageClient    // interface for progress bar
                        , ActionListener
                        , VbozTranslatorStatusCallbackOperations
{
    private  String           m_strBanner;
    private  String           m_strTitle;
    private  VtzbPanel        m_panelRight           = null;
    private  LWTextArea       m_textArea             = null;
    /**
     * Set by Execute; the status and progress callbacks read it without a null check, so Execute
     * must run before any callback arrives.
     */
    private  VtzbProgressPage m_progressExecute      = null;
    /**
     * Id of the running translation, or -1 when none runs; a callback whose operation id does not
     * match it is ignored.
     */
    private  int              m_nHistoryId           = -1;
    /**
     * Shared by Execute, the callbacks and CancelCleanup; CancelCleanup sets it back to null once
     * the translation is stopped.
     */
    private  VbozDestination  m_vbozDestination      = null;
    private  ScrollBox        m_scrollBox            = null;
    private  PushButton       m_buttonSave           = null;
    /**
     * Pages that CreateEx disabled, kept so the details button re-enables exactly these.
     */
    private  Vector           m_vecPagesDisabled     = null;

    public VtzbSQLPage( EwtContainer parent, String name, VtzBaseWizard2 wiz)
                  throws MalformedURLException
    {
        super(parent, name, wiz, 1);
        Create();
    }

    private void Create( )
    {
        m_strBanner = getMessageBundle().getMessage("9075",false);
        m_strTitle  = getMessageBundle().getMessage("9076",false);
        m_panelRight = new VtzbPanel( );
        // The right panel is two thirds of the wizard's width and its full height; a
        // 600-pixel-wide wizard gives a 400-pixel panel.
        m_panelRight.setSize( 2 * getWizard().getWidth() / 3, getWizard().getHeight( ) );
        m_panelRight.setBorderPainter( new FixedBorderPainter( 0, 5, 0, 0 ) );
        m_textArea = new LWTextArea( );
        // The script view is display only; the save action reads it back through selection.
        m_textArea.setEditable( false );
        m_scrollBox = new ScrollBox( m_textArea, 0, 0 );
        m_panelRight.add( m_scrollBox, 0, 0, 1, 1, 1, 18,
                          1.0, 1.0, 0, 5, 0, 0 );

        // No left-hand component is passed, so the page shows only the banner, title and the
        // scrolled text panel.
        super.Create(m_strBanner, m_strTitle, (Component) null, m_panelRight );
        VxxtTRACE.out("Created VtzbSQLPage");
    }

    protected void CreateEx( )
    {

        if ( getBaselinePageModified( ) )   // only regenerate script if config has changed
            initSQLTextArea( );

        setTitleEx( );

        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
        // Finishing is not required here and the user may advance right away.
        wiz.setMustFinish( false );
        setCanAdvance( true );
        PushButton detailsButton = wiz.getSQLDetailsButton();
        detailsButton.setVisible( true );
        detailsButton.setLabel(getMessageBundle().getMessage("9077",false));
        detailsButton.setEnabled( true );
        // A new save button is built and registered each time CreateEx runs; actionPerformed tells
        // it apart from the details button by comparing object identity.
        m_buttonSave = new PushButton();
        m_buttonSave.setVisible( true );
        m_buttonSave.setLabel(getMessageBundle().getMessage("9078",false));
        wiz.addCustomButton( m_buttonSave );
        m_buttonSave.addActionListener( this );
        detailsButton.addActionListener( this );
        // The wizard returns the pages it disabled around this one, and actionPerformed restores
        // them later.
        m_vecPagesDisabled = wiz.disablePages( this );

        VxxtTRACE.out( "Initialized VtzbSQLPage" );
    }

    private void initSQLTextArea( )
    {
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();

        // Every creation failure below is rethrown as VboInsufficientInitException(0), so the
        // single outer handler reports it and exits the application.
        m_Wiz.getVtzApp().setWaitCursor();
        try {
            try
            {
                int nPlanId = wiz.getVbozBaseline().getPlanId( );
                VxxtTRACE.out( "Initializing Destination for Plan " + nPlanId );
                VtozDestination vtoz;
                vtoz = new VtozDestination( "NULL",
                                             m_Wiz.getVtzApp().getRepositoryCredentials( ),
                                             -1,
                                             wiz.getVboDBServer( ),
                                             wiz );
                vtoz.setPlanId( nPlanId );
                m_vbozDestination = (VbozDestination) vtoz.getBackendObj( );
                // The current history id is stored so later callbacks can be matched against it.
                m_nHistoryId = m_vbozDestination.getCurrentHistoryId( );
            }
            catch( VboInsufficientInitException e )
            {
                VxxtTRACE.out( "VboInsufficientInitException" );
                throw new VboInsufficientInitException( 0 );
            }
            catch( VtoCreationFailureException e1 )
            {
                VxxtTRACE.out( e1.getMessage() );
                throw new VboInsufficientInitException( 0 );
            }
            catch( VbozDestinationException e2 )
            {
                VxxtTRACE.out( e2.reason );
                throw new VboInsufficientInitException( 0 );
            }

            // Script output runs only when the wizard mode is not 1.
            if ( wiz.getWizardMode( ) != 1 )
                outputScriptLines( m_vbozDestination, m_nHistoryId );
        }
        catch( VboInsufficientInitException err )
        {
            String strMsg = getMessageBundle().getMessage("9081",false);
            // The user sees message 9001 followed by a space and message 9081.
            m_Wiz.getVtzApp().exitApp( VtzApp.EXIT_USERS_DISCRETION, true,
                                       getMessageBundle().getMessage("9001",false) + " " + strMsg );
            VxxtTRACE.stackTrace( err );
            return;
        }
        m_Wiz.getVtzApp().setDefaultCursor();
    }

    private void outputScriptLines( VbozDestination vbozDest, int nHistoryId )
    {
    }

    /**
     * Returns false once the translation has started, and completion is then reported through
     * updateProgress. Returns true only after a creation or start failure has been traced and the
     * application told to exit.
     */
    public boolean Execute( VtzbProgressPage progressExecute )
            throws Exception
    {
        Date now = null;
        int nTextLen = 0;
        int nLines = 0;
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
        now = new Date();
        VxxtTRACE.out( "Creating SQL Text: "+ now);

        m_progressExecute = progressExecute;
        // Clearing the destination makes the block below build a fresh one for every run.
        m_vbozDestination = null;

        // The intro page stays disabled while translation runs; CancelCleanup enables it again.
        wiz.getIntroPage().setEnabled( false );

        progressExecute.addText( getMessageBundle().getMessage("9083",false) );

        VbozBaseline baseline = ((VtzbDBCaptureWizard)getWizard()).getVbozBaseline();
        VxxtTRACE.out( "Processing VbozBaseline: " + baseline);
        try
        {
            if ( m_vbozDestination == null) {
                // The destination name is the plan id followed by ".-1.NULL"; for plan 42 it is
                // "42.-1.NULL".
                VtozDestination vtoz = new VtozDestination(
                                            wiz.getVbozBaseline().getPlanId( ) +
                                            ".-1." + "NULL",
                                            m_Wiz.getVtzApp().getVboRepositorySession(),
                                            0,
                                            wiz.getVboDBServer(),
                                            wiz );

                vtoz.setPlanId ( wiz.getVbozBaseline().getPlanId( ));
                // The backend object is narrowed through the CORBA helper before use, then
                // initialised with -1.
                m_vbozDestination = VbozDestinationHelper.narrow(vtoz.getBackendObj());
                m_vbozDestination.init(-1);
            }

            // The tie object routes the backend's status callbacks to this page, and the returned
            // id is the operation id those callbacks carry.
            m_nHistoryId =  m_vbozDestination.startTranslation(getTieObject(),
                                VtzApp.getDomainUser());
            return false;

        }
        catch( VtoCreationFailureException e1 )
        {
            VxxtTRACE.out( e1.getMessage() );
            VxxtTRACE.stackTrace( e1 );
        }
        catch( VboInsufficientInitException e )
        {
            VxxtTRACE.out( "VboInsufficientInitException" );
            VxxtTRACE.stackTrace( e );
        }
        catch( VbozDestinationException verr )
        {
            VxxtTRACE.out(verr.reason);
            VxxtTRACE.stackTrace( verr );
        }

        // Reached only when building or starting the destination threw. Each of those exceptions
        // is traced rather than propagated, and the user is told, as initSQLTextArea does.
        m_Wiz.getVtzApp().exitApp( VtzApp.EXIT_USERS_DISCRETION, true,
                                   getMessageBundle().getMessage("9001",false) + " " + getMessageBundle().getMessage("9081",false) );
        return true;
    }

    public boolean Cancel( VtzbProgressPage progressExecute )
    {
        // A result of 4 refuses the cancel and keeps the run going; any other result logs the
        // cancel message and cleans up.
        int ret = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9086",false),
                                      1, 5).runAlert( );
        if ( ret == 4 )
            return false;
        else
            progressExecute.addText( getMessageBundle().getMessage("9087",false) );

        CancelCleanup( progressExecute );
        return true;
    }

    public void CancelCleanup( VtzbProgressPage progressExecute )
    {
        // Cleanup enables the intro page again, because Execute disabled it for the run.
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
        wiz.getIntroPage().setEnabled( true );
        // Stop failures are only traced, and the destination is cleared either way, so a second
        // cleanup call does nothing.
        if ( m_vbozDestination != null) {
            try
            {
                m_vbozDestination.stopTranslation();
                VxxtTRACE.out("Translation Cancelled");
            }
            catch( VboInsufficientInitException verr )
            {
                VxxtTRACE.out("VboInsufficientInitException: VboInsufficientInitException");
            }
            catch( VbozDestinationException verr )
            {
                VxxtTRACE.out("VbozDestinationException: " + verr.reason);
            }
            m_vbozDestination = null;
        }
    }

    public void wizardSelectionChanged( WizardEvent wizardEvent )
    {
        super.wizardSelectionChanged( wizardEvent );
    }


    /**
     * Finishing the wizard destroys the application and ends the JVM with status 0.
     */
    public void wizardFinished( WizardEvent event )
    {
        m_Wiz.getVtzApp().destroy( );
        System.exit( 0 );
    }

    public void onPreviousPage( )
    {
    }

    private void setTitleEx( )
    {
        // The title from Create is replaced with message 9140 whenever CreateEx runs.
        m_strTitle = getMessageBundle().getMessage("9140",false);
        getWizard( ).setTitle(m_strTitle );
    }

    public void wizardValidatePage( WizardEvent wizardEvent )
    {
    }

    public void onShow()
    {
        // Points the help system at the baseline SQL topic while this page is shown.
        getParent().setHelpBook( "master" );
        getParent().setHelpTopic( "vtzCreate_Baseline_Baseline_SQL" );
    }

    public void actionPerformed( java.awt.event.ActionEvent e )
    {
        VtzbDBCaptureWizard wiz  = (VtzbDBCaptureWizard) getWizard( );
        PushButton detailsButton = wiz.getSQLDetailsButton();
        PushButton buttonSource  = ( PushButton ) e.getSource();
        VbozDestination vbozDest = null;

        // Details restores every page CreateEx disabled and disables the SQL progress page. It
        // also detaches this page from both buttons and hides them, then disables this page.
        if( buttonSource == detailsButton )
        {
            VxxtTRACE.out( "Selecting Details Page" );
            for (int i=0; i<m_vecPagesDisabled.size(); i++) {
                int index = i;
                ((WizardPage) m_vecPagesDisabled.elementAt(index)).setEnabled(true);
            }
            wiz.getSQLProgressPage().setEnabled(false);
            detailsButton.removeActionListener( this );
            detailsButton.setVisible( false );
            m_buttonSave.removeActionListener( this );
            m_buttonSave.setVisible( false );

            setEnabled( false );
        }
        else if( buttonSource == m_buttonSave ) {
            try {
                FileOutputStream fos = null;
                PrintWriter pw = null;
                File outFile = null;
                try {
                    // The outer finally restores the default cursor on every exit path, including
                    // the early returns for a cancelled dialog or a failed open.
                    m_Wiz.getVtzApp().setWaitCursor( );
                    String strFileMsg = getMessageBundle().getMessage("9090",false);
                    String strExt = getMessageBundle().getMessage("9091",false);

                    String baselineName = wiz.getVbozBaseline().getName();  // name of baseline (no path)

                    // The suggested file name is the baseline name plus the extension text from
                    // message 9091.
                    String fName = m_Wiz.getVtzApp().showFileSave(strFileMsg, baselineName + strExt);      //save filechooser

                    // A null name means the save dialog was dismissed; nothing is written.
                    if (fName == null) return;  // Cancel was pressed

                    try {
                        File f1 = new File(fName);
                        fos = new FileOutputStream(f1);
                        pw = new PrintWriter(fos);
                    } catch (java.io.IOException ioe) {
                        String strFormat = getMessageBundle().getMessage("9092",false);
                        AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(strFormat + " " + ioe.getMessage( ),
                                                         1,
                                                         1);
                        alert.runAlert();
                        alert.dispose();
                        VxxtTRACE.stackTrace();
                        return;
                    }

                    // Write the file, 32K at a time

                    int numChars = 8192 * 4;
                    int start = 0;
                    int end = start;
                    // The text is copied through the area's selection in 32768-character chunks.
                    // For 70000 characters the ranges are 0–32768, 32768–65536 and 65536–70000,
                    // the last clamped to the total length.
                    int totalLen = m_textArea.getTextLength();

                    System.gc();

                    while (start < totalLen) {
                        end = start + numChars;
                        if (end > totalLen) end = totalLen;

                        m_textArea.select(start, end);

                        // Each chunk passes through VxxString.formatText; if that returns null,
                        // the raw chunk is written instead.
                        String chunk = m_textArea.getSelectedText();
                        String formattedChunk = VxxString.formatText(chunk);

                        if (formattedChunk == null)  // error in formatText
                        {
                            formattedChunk = chunk;
                        }
                        pw.print(formattedChunk);    // write the file

                        // Advancing by the fixed chunk size ends the loop once start reaches or
                        // passes the total length.
                        start += numChars;
                    }

                    // Closing the writer flushes the buffered text and closes the underlying file
                    // stream.
                    pw.close();

                } catch (Exception ee) {
                    // Any exception, and running out of memory, exits the application with the
                    // error's text as the message.
                    VxxtTRACE.stackTrace();
                    m_Wiz.getVtzApp().exitApp( VtzApp.EXIT_USERS_DISCRETION, true, " " + ee );
                } catch (OutOfMemoryError err) {
                    VxxtTRACE.stackTrace();
                    m_Wiz.getVtzApp().exitApp( VtzApp.EXIT_USERS_DISCRETION, true, " " + err);
                }
            } finally {
                m_Wiz.getVtzApp().setDefaultCursor();
            }
        }
    }

    /****************************************************************************
     * method: getTieObject
     * desc  : returns a tie object which will be used by CORBA to call this VtzbSQLPage
     *         object
     ****************************************************************************/
    public VbozTranslatorStatusCallback getTieObject()
    {
        // Each call wraps this page in a new tie, so CORBA calls on the tie reach this page's
        // callback methods.
        return new _tie_VbozTranslatorStatusCallback(this);
    }

    /****************************************************************************
     * method: updateStatusText
     * desc  : status callback, called through CORBA
     * args  : int operationId: id of the translation the update belongs to
     *         String status: text associated with the update to be displayed
     *         to the user
     * NB: Only status updates with the same operationId as the current translation
     * are displayed
     ****************************************************************************/
    public void updateStatusText(int operationId, String status)
    {
        // After the user cancels, further status text is dropped, whatever its operation id.
        if (m_progressExecute.isProcessingCancelled()) {
            return;
        }

        if (operationId == m_nHistoryId) {
            // only display messages belonging to current translation
            m_progressExecute.addText( status );
        }
    }

    public void updateCurrentStatus(int operationId, short vboEStatus)
    {
        // Current-status codes are only traced, never shown to the user.
        if (operationId == m_nHistoryId) {
            VxxtTRACE.out("updateCurrentStatus: "+vboEStatus);
        }

    }

    /****************************************************************************
     * method: updateProgress
     * desc  : progress callback, called through CORBA
     * args  : int progress: indicates current progress of translation
     ****************************************************************************/
    public void updateProgress(int operationId, short progress)
    {
        if (operationId == m_nHistoryId) {
            // only display messages belonging to the current translation
            VxxtTRACE.out( "Translator Progress: " + progress );

            // we must scale the progress value
            int nclients = m_progressExecute.getNumClients();
            // With several clients this run's progress is scaled. With 2 clients, progress 50
            // gives 100/2 + 50/2 = 75, and 100 gives 100. With 3 clients, integer division makes
            // 100 give 33 + 33 = 66.
            if( nclients > 1)
                m_progressExecute.setValue((100/nclients)+(progress/nclients));
            else
                m_progressExecute.setValue(progress);

            try {
                // At 100 or more the run is marked complete and finished, and the backend
                // translation is deleted. Resetting the id to -1 then makes any late callback for
                // this operation ignored.
                if( progress >= 100 ) {

                    m_progressExecute.addText( getMessageBundle().getMessage("9085",false) );

                    m_progressExecute.setProcessingComplete(true);
                    m_progressExecute.setFinished();

                    m_vbozDestination.deleteTranslation();

                    outputScriptLines(m_vbozDestination, m_nHistoryId);

                    m_nHistoryId = -1;
                }
            } catch (VbozDestinationException verr) {
                    // Deletion failures are traced only; the progress page has already been marked
                    // finished.
                    VxxtTRACE.stackTrace(verr);
            } catch (VboInsufficientInitException verr) {
                    VxxtTRACE.stackTrace(verr);
            }
        }

    }

    public String[][] getNewFullBaselineName(oracle.sysman.vtz.vtzb.VtzbProgressPage pPage) {
        // This page offers no new baseline names to the progress page and returns an empty array.
        return new String[0][0];
    }

    public void cleanUp(oracle.sysman.vtz.vtzb.VtzbProgressPage pPage) {

        VtzbDBCaptureWizard wiz  = (VtzbDBCaptureWizard) getWizard( );
        // Progress-page cleanup disposes the whole capture wizard.
        wiz.disposeWizard();
    }

    public boolean Cancel(VtzbProgressPage progressExecute, boolean a) {
        // This two-argument form accepts the cancel at once, with no prompt and no cleanup.
        return true;
    }
}
