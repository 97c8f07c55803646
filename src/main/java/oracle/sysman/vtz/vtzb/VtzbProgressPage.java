/*
 * Runs up to two work clients in sequence inside a dialog: a capture client and then an optional
 * generate client. It shows their progress in a meter and a read-only text log. Create builds the
 * widgets and init sets the clients and the meter range, so init must run before the dialog is
 * shown. Opening the window starts the capture. Clients report through setValue, Increment and
 * addText, and call setFinished, which either starts the generate client or enables Close. The
 * flags m_bProcessingComplete and m_bProcessingCancelled, together with m_activeClient, decide
 * what the Generate/Cancel button, the Close button and a window close do; Close ends in
 * totalCleanUp.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The dialog implements VtzApplication itself so that it can hand itself to VtzApp.init when it
 * creates its own VtzApp.
 */
public
class VtzbProgressPage extends BufferedDialog implements ActionListener,
                                                         WindowListener,
                                                         ItemListener,
						      VtzApplication
{
	private	String	m_strTitle;
	private String  	m_strDescription;
	private String		m_strButton;

	private ProgressBar 		 m_meterProgress        = null;
	private LWTextArea 			 m_textProgress         = null;
	private PushButton			 m_buttonGenerate		= null;
	private PushButton			 m_closeButton         	= null;
	private BoundedRangeModelImpl 	m_modelMeter			= null;
	/**
	 * Increment adds to this field rather than reading the model, so setValue updates both the
	 * field and the model to keep them equal.
	 */
	private	int					m_nValue				= 0;		// stores current value of progress meter
	private	int					m_nMin					= 0;		// stores minimum for progress meter
	private int					m_nMax					= 100;		// stores maximum for progress meter
	private	BufferedFrame					m_frame					= null;

	private	boolean				m_bProcessingComplete	= true;		// is the active client finished processing
	private	boolean				m_bClientFailed			= false;	// did the active client fail
	private	VtzbProgressPageClient	m_captureClient			= null;		// capture client reference
	private	VtzbProgressPageClient	m_generateClient		= null;		// generate client reference
	private	VtzbProgressPageClient	m_activeClient			= null;		// active client reference
	private	boolean				m_bProcessingCancelled	= false;	// was the active client's processing cancelled

    private MessageBundle m_messageBundle = new MessageBundle("Vtz");

	private VtzbPanel m_panelGroup  = null;
	private EwtContainer m_panelRight = null;
    private MultiLineLabel m_labelDesc = null;
    private HelpButton     m_helpButton    	= null;

	private final int DIALOG_WIDTH = 450;
	private final int DIALOG_HEIGHT = 450;
	/**
	 * This is the key under which the dialog registers itself with VtziExplorerApp when it opens
	 * and unregisters in totalCleanUp, so it should be set before the dialog is shown.
	 */
	String			m_fullQualifiedName			= "";	// fully qualified name of baseline generating

	private	VtziExplorerApp	m_explorerApp				= null;				// explorer application
	/**
	 * Starts out as this dialog, but the constructor replaces it with the caller's app, whose
	 * VtzApp supplies the error alert in runActiveClient.
	 */
	private VtzApplication 	m_app 						= this;
	private VtzApp 			m_vtzApp 					= null;
	private Object 			m_launchContext 			= null;

	private VdbIDLSession 	m_repSession	 			= null;
    
	public
	VtzbProgressPage(	BufferedFrame			frame,
						String					strTitle,
						boolean					bModal,
						VtzApplication			app,
						VtziExplorerApp			explorerApp )
{
	super( frame, strTitle, bModal );

	m_app = app;

	m_explorerApp = explorerApp;

	this.addWindowListener( this );

	Create();
	// The size must be set before center, because center reads the current size.
	this.setSize( DIALOG_WIDTH, DIALOG_HEIGHT );
	center();

	// Set Help Button
	setHelpProvider( VtzApp.getAttachedHelpBookObject() );

} // constructor


public
void
setFullQualifiedName( String fullQualifiedName )
{
	m_fullQualifiedName = fullQualifiedName;

} // setFullQualifiedName


/**
 * Places the dialog's top-left corner so that the dialog is centred on the screen. For example, on
 * a 1024x768 screen a 450x450 dialog goes to (512-225, 384-225) = (287, 159). A screen smaller
 * than the dialog gives negative coordinates.
 */
void
center()
{
	Dimension				dimDialog;
	Dimension				dimScreen;
	int						nX;
	int						nY;

	dimDialog = this.getSize();

	dimScreen = getToolkit().getScreenSize();

	nX = (dimScreen.width / 2) - (dimDialog.width / 2);
	nY = (dimScreen.height / 2) - (dimDialog.height / 2);

	this.setLocation( new Point( nX, nY ) );

} // center


public
void
setProcessingComplete( boolean	bComplete )
{
	m_bProcessingComplete = bComplete;

} // setProcessingComplete


public
boolean
getProcessingComplete()
{
	return m_bProcessingComplete;

} // getProcessingComplete


public
void
setClientFailed( boolean	bFailure )
{
	m_bClientFailed = bFailure;

} // setClientFailed


/**
 * Replaces the clients and the meter range and builds a fresh model that starts at 0. It also puts
 * a new ProgressBar in grid cell (1,1) and clears the text log. The old bar is removed first so
 * that repeated calls, such as the restart in startCapture, do not stack bars in that cell.
 */
public
void
init(	VtzbProgressPageClient		captureClient,
			VtzbProgressPageClient		generateClient,
			int						nMin,
			int						nMax )
{
	m_captureClient = captureClient;
	m_generateClient = generateClient;

	m_nMin = nMin;
	m_nMax = nMax;
	m_nValue = 0;

	m_modelMeter = new BoundedRangeModelImpl( m_nMin, 
												m_nMax, 
												0 
											);
	if( m_meterProgress != null ) 				m_panelGroup.remove( m_meterProgress );

	m_meterProgress = new ProgressBar();
	m_meterProgress.setModel( m_modelMeter );	
	m_meterProgress.setBounds( 75, 35, 200, 33 );
	m_textProgress.setText("");
	
	m_panelGroup.add( m_meterProgress, 1, 1, 1, 1, 
		GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0, 5, 25 );

} // init


/**
 * A null title keeps the current one. The button label passed in becomes the start label, which
 * actionPerformed later compares against to choose between starting and cancelling.
 */
public
void
init(	VtzbProgressPageClient		captureClient,
			VtzbProgressPageClient		generateClient,
			int						nMin,
			int						nMax,
			String					strCaption,
			String					strTitle,
			String					strDescription,
			String					strButton
		)
{
	if( strTitle != null ) {
		m_strTitle = strTitle;
		setTitleEx();
	}

	m_strButton = strButton;
	setLabel( m_strButton );	

	// Removing the earlier description stops repeated calls from piling labels into the NORTH
	// slot.
	if( m_labelDesc != null )			m_panelRight.remove( m_labelDesc );

	m_labelDesc =  new MultiLineLabel( WordWrapper.getTextWrapper(), strDescription );
	m_labelDesc.setAlignment( 1 );

	m_panelRight.add( BorderLayout.NORTH, m_labelDesc );

	init( captureClient,
		  generateClient,
		  nMin,
		  nMax );

} // init


/**
 * Grid layout: the two labels sit in column 0 of rows 1 and 2, init later puts the meter in column
 * 1 of row 1, and the scrolling log fills row 3 across both columns. initializeVtzApp runs first,
 * so the VtzApp session exists before any widget does.
 */
private
void
Create()
{
	VtxGBPanel 	panelMaster	= new VtxGBPanel();
	LWLabel				labelDelta;
	LWLabel				labelClient;
	ScrollBox			scrollTextProgress;

	initializeVtzApp();

	m_panelRight = new EwtContainer();
    m_panelRight.setLayout( new BorderLayout() );

	m_panelRight.setBorderPainter( new FixedBorderPainter( 0,5,0,0 ) );

	m_panelGroup = new VtzbPanel();
    m_panelRight.add( BorderLayout.CENTER, m_panelGroup );
 
	labelClient = new LWLabel( m_messageBundle.getMessage( "9104" , false) );

	labelClient.setBounds( 10, 75, 100, 25 );
	m_panelGroup.add( labelClient, 0, 2, 1, 1,
		GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 5, 10 );

	labelDelta = new LWLabel( m_messageBundle.getMessage( "9103" , false) );

	labelDelta.setBounds( 10, 40, 60, 33 );
	m_panelGroup.add( labelDelta, 0, 1, 1, 1,
		GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 5, 10 );
	
	m_textProgress = new LWTextArea();
	m_textProgress.setEditable( false );
	scrollTextProgress = new ScrollBox( m_textProgress, 0, 0 );

	m_panelGroup.add( scrollTextProgress, 0, 3, 2, 1,
		GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 5, 10 );

	// The label on row 2 is tied to the log area for accessibility, not to the meter.
	labelClient.setLabelFor( m_textProgress );

	panelMaster.add ( createButtonPanel(), 0, 0, 1, 1,
		  GridBagConstraints.NONE,
		  GridBagConstraints.EAST,
		  1.0,
		  0.0,
		  6, 0, 0, 0);
    
	this.add( m_panelRight, BorderLayout.CENTER );
	this.add( panelMaster,  BorderLayout.SOUTH );

} // Create


/**
 * The Generate button doubles as the Cancel button; its label, not a separate flag, tells which
 * role it has. This dialog's Help button, help book and topic are also set here.
 */
private
ButtonBar 
createButtonPanel ()
{
	ButtonBar panelButtons = new ButtonBar(); 

	m_buttonGenerate = new PushButton( m_messageBundle.getMessage( "9127", false ) );
	m_buttonGenerate.addActionListener( this );

	m_closeButton = new PushButton( m_messageBundle.getMessage( "9106", false ) );
	m_closeButton.addActionListener( this );

	m_helpButton = new HelpButton();
	setHelpBook( "master" );
	setHelpTopic( "vtzCapture_Progress_dialog_box" );

	panelButtons.add( m_buttonGenerate );
	panelButtons.add( m_closeButton );
	panelButtons.add ( m_helpButton );

	return 	panelButtons;

} // createButtonPanel


public
void
itemStateChanged( ItemEvent	e )
{

}


private
void
setTitleEx()
{
	setTitle( m_strTitle );

} // setTitleEx


/**
 * Counts the non-null clients: both set gives 2, exactly one gives 1, neither gives 0.
 */
public
int
getNumClients()
{
	int					nNumClients = 0;

	if(		( m_generateClient != null )
		&&	( m_captureClient != null ) ) nNumClients = 2;
	else if(	( m_captureClient != null )
			||	( m_generateClient != null ) ) nNumClients = 1;

	return nNumClients;

} // getNumClients


public
void
addText( String	strText )
{
	m_textProgress.append( strText + "\n" );

} // addText


public
boolean
isProcessingCancelled()
{
	return m_bProcessingCancelled;

} // isProcessingCancelled


/**
 * The source is cast to PushButton because windowClosing fires synthetic events whose source is
 * one of the two buttons.
 */
public void actionPerformed( ActionEvent	eActionPerformed )
{
	PushButton					buttonActive = (PushButton)eActionPerformed.getSource();

	if( buttonActive == m_buttonGenerate )
	{
		// Begin capturing for baseline generation.
		if( buttonActive.getLabel().equals( m_strButton ) ) {

			startCapture();

		} else {

			// Nothing to cancel once processing is complete
			if( m_bProcessingComplete == true ) return;
			else if( m_bProcessingComplete == false ) {
				// Cancel current processing
				m_buttonGenerate.setEnabled( false );

				// Ask the client process if it can cleanly abort.
				if(m_activeClient.Cancel( this ) == true) {

					// Reenable close button once current processing is cancelled
					m_closeButton.setEnabled( true );

					// Remember to stop client processing
					m_bProcessingCancelled = true;

					// Set the progress to 100%
					setValue( getMaximum() );

					// Undoes the wait cursor that runActiveClient set.
					VtxWindowsUtil.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ), this );

				} else {
					// The cancel was refused; let the user retry
					m_buttonGenerate.setEnabled( true );
				}
			}
		}
	} else if( buttonActive == m_closeButton ) {

			// The baseline viewer opens only after a completed run; a cancelled or unfinished run
			// just cleans up.
			if( getProcessingComplete() == true) {
				openBaselineViewer();
			} 
			totalCleanUp();
	}

} // actionPerformed


/**
 * The button label changes to the cancel text first, so the next click on the button takes the
 * cancel branch of actionPerformed.
 */
private
void
startCapture()
{
	setLabel( m_messageBundle.getMessage( "6013", false ) );
			
	// After an earlier cancel, init runs again to reset the meter and clear the log before the
	// restart.
	if( m_bProcessingCancelled == true ) init( m_captureClient, m_generateClient, m_nMin, m_nMax );

	m_bProcessingCancelled = false;
	m_bProcessingComplete = false;

	m_activeClient = m_captureClient;

	runActiveClient();

} // startCapture


/**
 * Runs the active client synchronously through Execute, whose true result means failure. If
 * setFinished is called while Execute is running, the generate client's run nests inside this
 * call. After a successful return where a cancel was accepted, the button is disabled and the
 * client's CancelCleanup runs. Any exception shows an alert built from message 9105 and the
 * exception text, writes the stack trace and then cleans up.
 */
public
void
runActiveClient()
{
	if( m_activeClient == null ) return;

	VtxWindowsUtil.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ), this );

	try {
		// Close stays disabled until setFinished or an accepted cancel enables it again.
		m_closeButton.setEnabled( false );

		// initialize the client failed flag
		m_bClientFailed = false;

		// Run the client processing specified by the passed in client.
		m_bClientFailed = m_activeClient.Execute( this );
        
		// A failed client closes the whole dialog through totalCleanUp, not only the client.
		if( m_bClientFailed ) {
			totalCleanUp();
		} else {
			if( m_bProcessingCancelled == true ) {
				m_buttonGenerate.setEnabled( false );

				m_activeClient.CancelCleanup( this );
			} 
		}

	} catch( Exception e ) {
		// Report the failure and close the dialog.
		
        VxxtTRACE.out( "Processing Terminated Abnormally: " + new Date() );
        AppAlert			alertProcessException = m_app.getVtzApp().getEwtAlert(
                m_messageBundle.getMessage( "9105",true) + "  " + e.getMessage(),
                                                            1,
											    			4 );
        VxxtTRACE.stackTrace(e);
        alertProcessException.runAlert();
		alertProcessException.dispose();
		totalCleanUp();		

	}

} // runActiveClient

  
/**
 * Order of steps: unregister the running capture, dispose of the dialog, let the active client
 * clean up, drop it, then close the VtzApp sessions. An active client must be set, because its
 * cleanUp is called before the reference is cleared.
 */
public
void
totalCleanUp()
{
	VtziExplorerApp.removeRunningCapture( m_fullQualifiedName );
	this.dispose();
	m_activeClient.cleanUp( this );
	m_activeClient = null;
	m_vtzApp.cleanUpSessions();
}

public
int
getMinimum()
{
	return m_modelMeter.getMinimum();

} // getMinimum


public
int
getMaximum()
{
	return m_modelMeter.getMaximum();

} // getMaximum


public
int
getValue()
{
	return m_modelMeter.getValue();

} // getValue


/**
 * Sets the meter to an absolute value. For example, setValue(40) followed by Increment(5) leaves
 * the meter at 45.
 */
public
void
setValue( int		nValue )
{
	VxxtTRACE.out("New Progress Page Value: " + nValue);

	m_modelMeter.setValue( nValue);
	m_meterProgress.repaint();

	m_nValue = nValue;

} // setValue


/**
 * Adds one to the mirrored value and writes it into the model; this method does not check the
 * value against the maximum.
 */
public
void
Increment()
{
	m_nValue+=1;

	m_modelMeter.setValue( m_nValue);
	m_meterProgress.repaint();

} // Increment


public
void
setEnableGenerateButton( boolean bEnable )
{
	m_buttonGenerate.setEnabled( bEnable );
}

public
void
Increment( int		nIncrement )
{
	m_nValue += nIncrement;

	m_modelMeter.setValue( m_nValue);
	m_meterProgress.repaint();

} // Increment


/**
 * When the capture client finishes and a generate client exists, the generate client becomes
 * active unless a cancel was accepted; otherwise only the cursor is reset. In every other case the
 * Close button is enabled, Generate is disabled and a finish message is logged, but only if
 * setProcessingComplete(true) was called beforehand.
 */
public
void
setFinished()
{
	// Once the capture client is finished, hand over to the generate
	// client if there is one.

	if( (m_activeClient == m_captureClient) && (m_generateClient != null) ) {

			if( isProcessingCancelled() )	{
				VtxWindowsUtil.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ), this );
				return;
			}
			m_activeClient = m_generateClient;
			m_bProcessingComplete = false;
			runActiveClient();
	} else {
		VtxWindowsUtil.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ), this );

		if( m_bProcessingComplete == true ) {
			m_closeButton.setEnabled( true );
			m_buttonGenerate.setEnabled( false );

			setLabel( m_strButton );

			addText( m_messageBundle.getMessage( "9107", false ));
		}
	}

} // setFinished

  
/**
 * Cases: while a run is active and not cancelled, a synthetic Generate click tries to cancel it.
 * If that cancel is accepted, or the run is complete, a synthetic Close click follows. If the
 * client refuses, the run is neither cancelled nor complete, so the close is vetoed through the
 * event's Cancelable interface.
 */
public
void
windowClosing( WindowEvent	e )
{
	if( getProcessingComplete() == false && !m_bProcessingCancelled ) {
        actionPerformed(new ActionEvent( m_buttonGenerate, ActionEvent.ACTION_PERFORMED, null));
    }
	if( m_bProcessingCancelled ) {
		actionPerformed( new ActionEvent( m_closeButton, ActionEvent.ACTION_PERFORMED, null ) );
	} else if( getProcessingComplete() == true ) {
        actionPerformed(new ActionEvent( m_closeButton, ActionEvent.ACTION_PERFORMED, null));
    } else 		((Cancelable)e).cancel();



} // windowClosing


/**
 * Opening the dialog both registers it as a running capture and starts the capture right away.
 */
public
void
windowOpened( WindowEvent	e )
{
	VtziExplorerApp.saveRunningCapture( m_fullQualifiedName, this );
	
	startCapture();

} // windowOpened


public
void
windowClosed( WindowEvent	e )
{

} // windowClosed


public
void
windowIconified( WindowEvent	e )
{

} // windowIconified


public
void
windowDeiconified( WindowEvent	e )
{

} // windowDeiconified


public
void
windowDeactivated( WindowEvent	e )
{

} // windowDeactivated


public
void
windowActivated( WindowEvent	e )
{

} // windowActivated


/**
 * Uses only the first row of the names returned by the capture client, which must hold at least
 * four entries; nothing happens when no explorer application was given.
 */
public
void
openBaselineViewer()
{
	VtziExplorerApp				explorerApp = null;
	String names[][] = m_captureClient.getNewFullBaselineName(this);

	if( m_explorerApp != null ) explorerApp = m_explorerApp;
	if( explorerApp != null ) {

		explorerApp.showApp( names[0][0], names[0][1], names[0][2], names[0][3], VttziCommandHandler.BASELINE, null );
	}

} // openBaselineViewer


/**
 * A new label can change the button's width, so the dialog is laid out and validated again.
 */
private
void
setLabel( String	strNewButtonLabel )
{
	m_buttonGenerate.setLabel(strNewButtonLabel);
	doLayout();
	validate();

} // setLabel
  

	//////////////
	// VtzApplication  INTERFACE METHODS
	//////////////


public 
void 
exitApplication()
{
	// Uses the confirming cancel variant. The dialog cleans up and closes only if the client
	// agrees; otherwise it stays open and keeps running.
	if(m_activeClient.Cancel( this, true ) == true) {

		// Remember to stop client processing
		m_bProcessingCancelled = true;

		totalCleanUp();
            
	}

	return;
} // exitApplication


public 
Frame getApplicationFrame()
{
    return (Frame)this.getParent();
} // getApplicationFrame


public 
Dialog			
getApplicationDialog()
{
		return null;
} // getApplicationDialog


public 
String 
getApplicationName() 
{
    return m_messageBundle.getMessage( "9000" , false);
}


public 
String 
getApplicationBaseName() 
{
    return m_messageBundle.getMessage( "1063" , false);
}


public 
ImageLoader
getImageLoader()
{
		return null;
} // getImageLoader

public 
String 
getApplicationIconImageName() 
{
		return "1601";
}


public 
String 
getApplicationLargeIconImageName() 
{
		return "1814";
}


public 
int 
getApplicationID()
{
		return 1;
}

	public
	void
	setLaunchContext( Object context )
	{
		// The context must be a LaunchContext. A context with null credentials is ignored and the
		// previous context is kept.
		if( ((LaunchContext)context).credentials != null ) {
			m_launchContext = context;
		 } 
	}


	public
	Object
	getLaunchContext()
	{
		return m_launchContext;
	}


	protected void initializeVtzApp() {

		m_vtzApp = new VtzApp();

		// The repository session returned here belongs to this dialog's own VtzApp, whose sessions
		// totalCleanUp closes.
		m_repSession = m_vtzApp.init(this);

    }



    /**
     * Only takes the label off the panel and keeps the reference, so the next init's removal of
     * the old label still runs safely.
     */
    public void resetDescription()
    {
        if (m_labelDesc != null && m_panelRight != null)
        {
            m_panelRight.remove ( m_labelDesc );
        }
    }

	public
	VtzApp
	getVtzApp()
	{
		return m_vtzApp;
	}

	public void refreshTree ( VtoAdminObjectEvent objEvent) {

	}

    public WebApplication getWebApp() {
        return null;
    }

} // class VtzbProgressPage
