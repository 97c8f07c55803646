/*
 * Hosts a multi-page wizard for plan, destination, directive and baseline work, shown either in a
 * separate WizardDialog or inside this frame. createWizard sets up the application object, the
 * repository session and the wizard; loadDefaultGraphic registers images with a shared
 * MediaTracker; and showWizardDialog or showWizard waits on that tracker before display. Cancel,
 * window close and finish all end in destroyWizard, which runs the subclass cleanUp, releases
 * sessions, disposes the window and logs out. Static helpers build front-end objects, narrow their
 * backend objects, fill them in and add them to the data source, and matching remove helpers take
 * them out again. executeQuery fills a shared result set that getNumChildren and getField then
 * read.
 */
package oracle.sysman.vtz;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.EventObject;
import java.util.Vector;

import oracle.ewt.LookAndFeel;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.wizard.BaseWizard;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vto.vtog.VtogTablespace;
import oracle.sysman.vto.vtol.VtolOneSnapshotItem;
import oracle.sysman.vto.vtol.VtolRefreshGroup;
import oracle.sysman.vto.vtol.VtolSnapshotLog;
import oracle.sysman.vto.vtos.VtosCluster;
import oracle.sysman.vto.vtos.VtosDBLink;
import oracle.sysman.vto.vtos.VtosFunction;
import oracle.sysman.vto.vtos.VtosIndex;
import oracle.sysman.vto.vtos.VtosPackage;
import oracle.sysman.vto.vtos.VtosPackageBody;
import oracle.sysman.vto.vtos.VtosProcedure;
import oracle.sysman.vto.vtos.VtosSequence;
import oracle.sysman.vto.vtos.VtosSynonym;
import oracle.sysman.vto.vtos.VtosTable;
import oracle.sysman.vto.vtos.VtosTrigger;
import oracle.sysman.vto.vtos.VtosView;
import oracle.sysman.vto.vtoy.VtoyProfile;
import oracle.sysman.vto.vtoy.VtoyRole;
import oracle.sysman.vto.vtoy.VtoyUser;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtx.VtxVtaIconInitializer;
import oracle.sysman.vtz.vtzc.VtzcItem;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Frame that hosts the wizard and also acts as its own image loader, wizard listener and window
 * listener, so wizard and window events come back to the methods below.
 */
public class VtzBaseWizard extends BufferedFrame
            implements  ImageLoader, WizardListener, WindowListener, VtzApplication


{

	/**
	 * Both pairs are 760 by 570; showCenter centres with the first pair, showCenter1 with the
	 * second, and the dialog and frame are sized with the first.
	 */
	public static final int fullPanelWidth 	= 760;
	public static final int fullPanelHeight = 570;
	public static final int fullPanelWidth1 = 760;
	public static final int fullPanelHeight1 = 570;
    
    //
    // Window Controls
    //
    
    public Vector pages			= new Vector();

    public int previousPage		= -1;

    //
    // Layout parameters
    //
    
    private static final int BORDER_INSET = 13;
	
    /**
     * Set by initializeVtzApp and null until createWizard runs, so selection handling, exit
     * prompts, session release and error exits all need createWizard to have run first.
     */
    private VtzApp m_vtzApp = null;

    //
    // wizard container
    //
    
    public BaseWizard wizard = null;
	
    /**
     * Refers to the same object as wizard, typed as the subclass so setMustFinish and the
     * overridden page navigation can be reached.
     */
    public VtzBaseWizardEx _wiz = null;

    //
    // Wizard dialog
    //
    
    public WizardDialog wzd = null;

    //
    // Default repository service name
    //
    
    public String defaultServer = VtzApp.getContextDBService();

    //
    // MediaTracker to prevent displaying the dialog until
    // we know the last image is loaded
    //
    
    public MediaTracker globalTracker = new MediaTracker(this);

    //
    // Independent images
    //
    
    public Image defaultGraphic = null;

    //
    // Default font
    //
    
    public Font theFont = new Font("Times", Font.BOLD, 16);

    //
    // Resource Bundle
    //
    
    private ImageBundle m_vtzImgBundle = null;
    /**
     * Static, so every wizard instance shares one message bundle; each initializeBundles call
     * replaces it.
     */
    private static MessageBundle m_vtzMsgBundle = null;

    //
    // Repository Session
    //

    private VdbIDLSession m_repSession = null;

    //
    // Repository Result Set
    //

    private VdbStringResultSet m_resultSet = null;

	//
	// Migrate App Instance Variables
	//	

	private boolean	m_launchedStandalone = false;

	/**
	 * Left null until setLaunchContext receives a context whose credentials are non-null.
	 */
	private Object m_launchContext = null;

	/**
	 * Holds whatever setVtoApp last stored; passing null releases it.
	 */
	private VtoApp m_vtoApp = null;

	

    //
    // Constructors
	// The boolean constructor tells whether the wizard is launched standalone
    //

    public VtzBaseWizard()
    {
        super();
        // The no-argument form behaves as a non-standalone launch.
        init(false);
    }
   
	public VtzBaseWizard(boolean launchStandalone)
	{
		super();
		init(launchStandalone);
	}

	/**
	 * Runs the painter preload before the bundles are built; the standalone flag is stored only
	 * here.
	 */
	public void init(boolean launchStandalone)
	{
		VtzApp.preloadPushButtonPainter();
		m_launchedStandalone = launchStandalone;
        initializeBundles();
	}
  
   //
   // Initialize the message and image bundles
   //

    public void initializeBundles()
    {
        // The frame is passed to the image bundle as well, and it also implements ImageLoader
        // through getImage below.
        m_vtzImgBundle = new ImageBundle(this, "Vtz");
        m_vtzMsgBundle = new MessageBundle("Vtz");
    }

    /**
     * A new painter is made on each call, with a 13-pixel inset on each of the four sides.
     */
    public BorderPainter getBorderPainter()
    {
        return new FixedBorderPainter(BORDER_INSET,BORDER_INSET,BORDER_INSET,BORDER_INSET);
    }
    
    /**
     * Dialog-mode setup: the wizard goes into a WizardDialog owned by this frame, with the system
     * flag passed to the WizardDialog constructor. Because wzd is non-null afterwards, showCenter,
     * setTitle and disposeWizard all act on the dialog rather than the frame.
     */
    public void createWizard( boolean permanent, boolean system)
    {
		initializeVtzApp();

		// Without an EM client the method returns before any wizard or dialog is built, so wizard,
		// _wiz and wzd stay unset.
		if ( m_vtzApp.getEMClient() == null )
		{
			return;
		}	

	    _wiz = new VtzBaseWizardEx( this );
        wizard = _wiz;
        // Assigning wzd here, before showCenter1, makes the centring below set the dialog's bounds
        // and not the frame's.
        wzd = new WizardDialog(wizard, this, system);
        wizard.addWizardListener(this);
        
        // With must-finish set, the wizard is to be ended through its finish path, which lands in
        // wizardFinished.
        _wiz.setMustFinish(true);
        
		// The listener goes on the dialog, so closing the dialog window reaches windowClosing and
		// its exit prompt.
		wzd.addWindowListener(this);
        wzd.setPreferredSize(fullPanelWidth, fullPanelHeight);
        
		setBackground(getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY));
     
        // On a 1280 by 1024 screen this places the dialog at x = 640 - 380 = 260 and y = 512 - 285
        // = 227.
        showCenter1();
        
        Font theDialogFont = new Font("sansserif", Font.PLAIN, 12);
        
        wzd.setFont( theDialogFont);
  
		//
		// Set up help
		//
		
		wizard.setHelpAvailable(true);
     
        // Help is switched on for the wizard, and the frame then takes its help provider from
        // VtzApp.
        setHelpProvider(VtzApp.getAttachedHelpBookObject());
    }

    /**
     * Method: initializeVtzApp
     * Description: Initialize the VtzApp instance and keep its repository session.
     */
    protected void initializeVtzApp()
	{
        // Each call makes a fresh VtzApp; the session its init returns is the one that
        // getRepositorySession hands out and releaseSessions closes.
        m_vtzApp = new VtzApp();
		m_repSession = m_vtzApp.init(this);
	}

    /**
     * Method: getVtzApp
     * Description: return the VtzApp instance being used by the wizard
     */
    public VtzApp getVtzApp()
    {
        return m_vtzApp;
    }

    /**
     * Frame-mode setup: no dialog is made, so wzd stays null and showWizard later adds the wizard
     * straight into this frame.
     */
    public void createWizard( boolean popup)
    {

		initializeVtzApp();

		if ( m_vtzApp.getEMClient() == null )
		{
			return;
		}	

	    _wiz = new VtzBaseWizardEx( this );
        wizard = _wiz;
        
        
        wizard.addWizardListener(this);
        
        _wiz.setMustFinish(true);
        
        // In this mode the frame itself carries the window listener, so closing the frame prompts
        // through windowClosing.
        addWindowListener(this);
        
        // The frame is sized directly here; centring happens later in showWizard.
        setSize(fullPanelWidth, fullPanelHeight);
        
		setBackground(getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY));
     
        Font theDialogFont = new Font("sansserif", Font.PLAIN, 12);
        
        setFont( theDialogFont);
  
		//
		// Set up help
		//
		
		wizard.setHelpAvailable(true);
     
        setHelpProvider(VtzApp.getAttachedHelpBookObject());
    }
    
    /**
     * For the dialog mode only, since it calls runDialog on wzd.
     */
    public void showWizardDialog()
    {

        //
        // Ensure the image tracking is done before showing
        // the dialog
        //

        try
        {

            // Blocks until every image added to the tracker, such as those from
            // loadDefaultGraphic, has finished loading or failed; an interrupt just ends the wait
            // and the dialog is shown anyway.
            globalTracker.waitForAll();
            
        } catch( InterruptedException ie)
        {
        }
       
		VtzApp.hideSplashScreen();
     
        // Runs the dialog; the splash screen is hidden first so it doesn't sit over the wizard.
        wzd.runDialog();
    }
    
    //
    // Display the wizard in this frame
    //
    
    public void showWizard()
    {

        //
        // Ensure the image tracking is done before showing
        // the dialog
        //

        try
        {
            // Same image wait as the dialog path, and an interrupt is likewise ignored.
            globalTracker.waitForAll();

        } catch( InterruptedException ie)
        {
        }

		VtzApp.hideSplashScreen();

		// The wizard component goes into this frame, which is then packed and centred.
		add( wizard );
		pack();
		showCenter();
        show( );
        // Resets the size after pack and show so the frame ends at 760 by 570, whatever size the
        // packed layout preferred.
        setSize(fullPanelWidth, fullPanelHeight);
        toFront();
    }
    
    //
    // Position the dialog in the center of the screen
    //
    
    public void showCenter() 
    {
        // Centres with integer division; on an 800 by 600 screen y = 300 - 285 = 15, and any
        // screen narrower than 760 gives a negative x.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = screenSize.width/2 - fullPanelWidth/2;
        int y = screenSize.height/2 - fullPanelHeight/2;

        if ( wzd != null )
        {
            wzd.setBounds(x,y, fullPanelWidth, fullPanelHeight);
        } else
        {
			super.setBounds(x,y, fullPanelWidth, fullPanelHeight);
        }
    }

    /**
     * Same centring as showCenter but with the second size pair; createWizard for the dialog mode
     * uses this one.
     */
    public void showCenter1()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = screenSize.width/2 - fullPanelWidth1/2;
        int y = screenSize.height/2 - fullPanelHeight1/2;

        if ( wzd != null )
        {
            wzd.setBounds(x,y, fullPanelWidth1, fullPanelHeight1);
        } else
        {
			super.setBounds(x,y, fullPanelWidth1, fullPanelHeight1);
        }
    }
     
    //
    // Stash the page enabling/disabling etc not managed by the superclass
    //

    protected void keepPage( VtzBaseWizardPage page)
    {
        // Appends in call order; showHidePages walks the pages in this same order, and nulls or
        // duplicates are kept as given.
        pages.addElement( page );
    }

    //
    // Show/hide all the kept pages en masse, up to the given page
    //

    public void showHidePages( VtzBaseWizardPage list, boolean showFlag)
    {
        // Walks the kept pages in order, skipping null entries and stopping at the first entry
        // identical to list, which itself is left unchanged; if list was never kept, every page is
        // changed. With pages A, B, C, list C and showFlag false, A and B are hidden and C is
        // untouched.
        for (int i = 0; i < pages.size(); i++)
        {
            VtzBaseWizardPage page =  (VtzBaseWizardPage) pages.elementAt( i );
			
			if ( page == null )
			{
				continue;
			}
			if ( page == list)
			{
				return;
			}

			// Each page is first offered to handleSpecialCases, and setVisible runs only when that
			// hook returns false.
			if (! handleSpecialCases(page, showFlag) )
			{
            	page.setVisible( showFlag );
			}
        }
    }

    /**
     * Hook for subclasses; returning true means the page was handled and showHidePages won't set
     * its visibility.
     */
    protected boolean handleSpecialCases(VtzBaseWizardPage page, boolean showFlag)
    {
        return false;
    }

    /**
     * Indexes the kept pages in keepPage order; an index outside the vector makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException.
     */
    public VtzBaseWizardPage getPage(int index)
    {
        return (VtzBaseWizardPage) pages.elementAt(index);
    }
    
    //
    // Override settitle if we are in dialog mode
    //
    
    public void setTitle( String title)
    {
        // Routes the title to the dialog once it exists; before that, or in frame mode, the
        // frame's own title is set.
        if ( wzd != null )
        {
            wzd.setTitle( title);
        } else
        {
			super.setTitle( title);
        }
    }
    
    //
    // Get all the images for later display
    //

    public void loadDefaultGraphic() throws MalformedURLException
    {
		// The graphic is added to the tracker with id 1, and the same tracker is handed to the
		// tree icon and state icon loaders, so the waits in the show methods also cover their
		// images; this has to run before showing for that to hold.
		defaultGraphic = getImageBundle().getImage("1401");
        globalTracker.addImage(defaultGraphic, 1);

		VtxVtaIconInitializer.setMediaTracker(globalTracker);
		VtxVtaIconInitializer.staticLoadTreeIcons(this);
		VtzcItem.loadStateIconMap(this, globalTracker);
    }
    
    /**
     * Sets the wait cursor, tells the newly selected page that it has been selected, and then
     * restores the default cursor. Each page the wizard selects must implement VtzSelectable for
     * the cast to succeed; a null page is skipped.
     */
    public void wizardSelectionChanged(WizardEvent e)
    {

		m_vtzApp.setWaitCursor();

		try
		{
			VtzSelectable selectableObject = (VtzSelectable) e.getPage();
			
			if ( selectableObject != null )
			{
                selectableObject.onSelection();
            }
            
        } catch (VtzException vtE)
        {
			// A failure during selection exits the application with code 2, with the exception
			// text appended to message 0026.
			m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0026", false) + vtE.getMessage());
        }

		m_vtzApp.setDefaultCursor();
		
    }

    /**
     * Apply-state events need no handling here.
     */
    public void wizardApplyState(WizardEvent e) {
    }

    /**
     * If the user declines to exit, the event is cancelled so the wizard stays open; if the user
     * accepts, askBeforeExiting has already torn the wizard down.
     */
    public void wizardCanceled(WizardEvent e)
    {

		if (! askBeforeExiting( e ) )
		{
			 ((Cancelable) e).cancel();
		}
    }

	//
	// Warn the user before actually exiting
	//

	public boolean askBeforeExiting( EventObject e )
	{
        // The application name is bound into the prompt text; the base class returns null, so
        // subclasses supply the real name.
        Object[]bindVarry = new Object[1];
        bindVarry[0] = (Object)getApplicationName();
        String errMsg = getMessageBundle().getMessage("0022", false, bindVarry);

		// The alert is built with type and option arguments 1 and 5.
		AppAlert saveDlg = m_vtzApp.getEwtAlert( errMsg, 1, 5);
		
		int qRetCode = saveDlg.runAlert();
			
		// Return code 4 disposes the alert and keeps the wizard open; any other code disposes the
		// alert and then runs the full teardown before returning true.
		if ( qRetCode == 4 )
		{
			saveDlg.dispose();
            return false;
        }

		saveDlg.dispose();

		//
		// Close the wizard
		//

        destroyWizard();
		return true;
	}

	//
	// Perform cleanup (To be implemented in the specialization)
	//

	protected void cleanUp()
	{
	}
	
    /**
     * Finishing tears down at once, without any prompt.
     */
    public void wizardFinished(WizardEvent e)
    {
		destroyWizard();
    }
    
    /**
     * Sessions are released first, then the pages are removed, then either the dialog or, in frame
     * mode, this frame is disposed; in dialog mode the frame itself isn't disposed here.
     */
    public void disposeWizard()
    {
        releaseSessions();
        wizard.removeAllPages();

        if ( wzd != null)
        {
            wzd.dispose();
        } else
        {
			dispose();
        }
    }

    /**
     * Closes the session this wizard got from initializeVtzApp, then asks VtzApp to clean up any
     * other sessions it still tracks.
     */
    protected void releaseSessions()
	{
		//
		// Close my Session
		//

		closeSession( m_repSession );		

		//
		// Clean up any left over sessions
		//

		m_vtzApp.cleanUpSessions();
	}

	/**
	 * Delegates to VtzApp, so it needs createWizard to have run.
	 */
	public void closeSession( VdbIDLSession sess )
	{
		m_vtzApp.closeSession( sess );
	}
	
    //
    // Return the Image Bundle
    //
    
    public ImageBundle getImageBundle()
    {
        return m_vtzImgBundle;
    }
    
    //
    // Return the Message Bundle
    //

    public static MessageBundle getMessageBundle()
    {
        // Lazily builds the bundle, so the static helpers below can fetch messages even when no
        // wizard instance has been constructed.
        if ( m_vtzMsgBundle == null )
        {
            m_vtzMsgBundle = new MessageBundle("Vtz");
        }
        return m_vtzMsgBundle;
    }

	//
	// Static Convenience Methods
	//

    /**
     * Method: getVboDBConnection
     * Return a reference to the vbo connection
     */
	public static final VboDBServer getVboDBConnection()
	{
        // Both this and the factories below are static and use no wizard state beyond the shared
        // message bundle.
        return VtzApp.getVboDBServer();
    }
    
	/**
	 * Method: getNewVtozPlan
	 * Description: Generates a new instance of a vto plan
	 */

	public static final VtozPlan getNewVtozPlan(VdbIDLSession repSession, VboDBServer dbSrv, VtzApplication wiz)
	throws VtoCreationFailureException
	{
		return new VtozPlan(repSession, dbSrv, wiz);
	}

	/**
	 * Method: getNewVbozPlan
	 * Description: Generates a new instance of vbo plan
	 */

	public static final VbozPlan getNewVbozPlan(VdbIDLSession repSession, VboDBServer dbSrv, String patchTempDir, VtzApplication wiz)
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		// Builds the front-end plan first and then hands it to the two-argument form, which fills
		// in and stores the backend plan.
		return getNewVbozPlan(getNewVtozPlan(repSession, dbSrv, wiz), patchTempDir);
	}

	public static final VbozPlan getNewVbozPlan(VtozPlan vtozPlan, String patchTempDir)
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		// The front-end plan's backend object is narrowed to a VbozPlan, given the source
		// directory and default description 1005, and added to the data source before it is
		// returned; removePlan is its counterpart.
		VbozPlan vbozPlan = VbozPlanHelper.narrow(vtozPlan.getBackendObj());
		vbozPlan.setSourceDb(patchTempDir);
    	vbozPlan.setDescription(getMessageBundle().getMessage("1005", false));
		vbozPlan.addToDataSource();
		return vbozPlan;
	}

	/**
	 * Method: getNewVbozPlan
	 * Description: Generates a vbo plan with specified object name and
	 * description
	 */

	public static final VbozPlan getNewVbozPlan(VdbIDLSession repSession, VboDBServer dbSrv, String patchTempDir,
			String objName, String description, VtzApplication wiz)
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		// Same two-step build as above, but it also passes the object name and description along.
		return getNewVbozPlan(getNewVtozPlan(repSession, dbSrv, wiz), patchTempDir, objName, description);
	}

	public static final VbozPlan getNewVbozPlan(VtozPlan vtozPlan, String patchTempDir,
			String objName, String description)
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		VbozPlan vbozPlan = VbozPlanHelper.narrow(vtozPlan.getBackendObj());
		vbozPlan.setSourceDb(patchTempDir);
		// An empty name leaves whatever name the backend object already has.
		if ( !(objName.equals("")) )
		{
			vbozPlan.setObjectName(objName);
		}

		// The given description is used only when it is non-empty, and otherwise the default
		// message text is used. objName must not be null.
		if ( !("".equals(description)) )
		{
			// A null description is not equal to the empty string, so it is passed to
			// setDescription unchanged.
			vbozPlan.setDescription(description);
		}
		else
		{
    		vbozPlan.setDescription(getMessageBundle().getMessage("1005", false));
		}

		vbozPlan.addToDataSource();
		return vbozPlan;
	}

	/**
	 * Method: removePlan
	 * Description: Remove the plan from the repository
	 */

	public static final VbozPlan removePlan(VbozPlan vbozPlan)
	throws VboDataSourceUpdateException
	{
		// Null input does nothing, and the method always returns null, so callers can write plan =
		// removePlan(plan) to drop their reference.
		if ( vbozPlan != null )
		{
			vbozPlan.removeFromDataSource();
		}
		
		return null;
	}

	/**
     * Method: getVtoObject
     * Description: Create a new reference to the VTO object specified
	 * by the property page
     */

	public static final VtoObject getVtoObject(VdbIDLSession repSess, VboDBServer vboDBConn, VtzpNewPropTypeNode propTreeNode)
	throws VtoCreationFailureException
	{
        // Builds the name from the node and then makes the front-end object class that matches the
        // node's type code. When isSchemaType holds for the type, schema S and name T give "S.T";
        // otherwise just "T" is used.
        VtoObject obj = null;
        String objName = null;
        
        if ( oracle.sysman.vxx.VxxTypeConstants.isSchemaType(propTreeNode.getObjectType()) )
		{
			objName = propTreeNode.getObjectSchema() + "." + propTreeNode.getObjectName();
		} else
		{
			objName = propTreeNode.getObjectName();
		}
	
		// Most branches pass -1 as the credential argument; the branches for codes 5, 6, 7 and 3
		// pass 1 instead.
		int destCred = -1;
        int objType = propTreeNode.getObjectType();
        // Unknown object types leave obj null
        switch ( objType )
        {
			// Each case maps one numeric type code to one class, for example 13 to VtosTable and 4
			// to VtosIndex.
			case 10:
            	obj = new VtogRollbackSegment(objName, repSess, destCred, vboDBConn);
            	break;
			case 14:
            	obj = new VtogTablespace(objName, repSess, destCred, vboDBConn);
            	break;
			case 16:
            	obj = new VtoyUser(objName, repSess, destCred, vboDBConn);
            	break;
			case 9:
            	obj = new VtoyRole(objName, repSess, destCred, vboDBConn);
            	break;
			case 8:
            	obj = new VtoyProfile(objName, repSess, destCred, vboDBConn);
            	break;
            case 13:
            	obj = new VtosTable(objName, repSess, destCred, vboDBConn);
				break;
			case 17:
            	obj = new VtosView(objName, repSess, destCred, vboDBConn);
				break;
			case 4:
            	obj = new VtosIndex(objName, repSess, destCred, vboDBConn);
				break;
			case 1:
            	obj = new VtosDBLink(objName, repSess, destCred, vboDBConn);
				break;
			case 5:
            	// Codes 5, 6, 7 and 3 (package, package body, procedure, function) use 1 where the
            	// others use destCred.
            	obj = new VtosPackage(objName, repSess, 1, vboDBConn);
				break;
			case 6:
            	obj = new VtosPackageBody(objName, repSess, 1, vboDBConn);
				break;
            case 7:
            	obj = new VtosProcedure(objName, repSess, 1, vboDBConn);
				break;
            case 3:
            	obj = new VtosFunction(objName, repSess, 1, vboDBConn);
				break;
            case 15:
            	obj = new VtosTrigger(objName, repSess, destCred, vboDBConn);
				break;
            case 0:
            	obj = new VtosCluster(objName, repSess, destCred, vboDBConn);
				break;
			case 31:
            	obj = new VtolRefreshGroup(objName, repSess, destCred, vboDBConn);
				break;
			case 32:
            	obj = new VtolOneSnapshotItem(objName, repSess, destCred, vboDBConn);
				break;
			case 33:
			        obj = new VtolSnapshotLog(objName, repSess, destCred, vboDBConn);
			        break;
			case 11:
		        obj = new VtosSequence(objName, repSess, destCred, vboDBConn);
				break;
			case 12:
		        obj = new VtosSynonym(objName, repSess, destCred, vboDBConn);
				break;
        }
        return obj;
    }

	/**
     * Method: getNewVtozDestination
     * Description: Create a new Vtoz Destination from the provided destination name
     */

	public static final VtozDestination getNewVtozDestination(String dstName, VdbIDLSession repSess, VboDBServer vboDBConn, VtzApplication wiz)
	throws VtoCreationFailureException
	{
		// The named form passes -1 as the third constructor argument.
		return new VtozDestination(dstName, repSess, -1, vboDBConn, wiz);
	}

	/**
     * Method: getNewVtozDestination
     * Description: Create a new Vtoz Destination
     */

	public static final VtozDestination getNewVtozDestination(VdbIDLSession repSess, VboDBServer vboDBConn, VtzApplication wiz)
	throws VtoCreationFailureException
	{
		// The unnamed form leaves naming to the VtozDestination constructor.
		return new VtozDestination(repSess, vboDBConn, wiz);
	}

	/**
     * Method: getNewVbozDestination
     * Description: Create a new VBo Destination from the provided Vtoz Destination
     */
	public static final VbozDestination getNewVbozDestination(VtozDestination vtozDestination, VxxTargetCredentials destCreds,
																int planId, String destName, VxxTargetCredentials srcCreds )
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		// The backend destination is narrowed and gets optional source credentials, the required
		// destination credentials, the plan id and default description 1006 before it is stored.
		VbozDestination vbozDestination = VbozDestinationHelper.narrow(vtozDestination.getBackendObj());
		
		// Source credentials are set only when given; null leaves them as the backend object has
		// them.
		if ( srcCreds != null) {
			vbozDestination.setSourceCredentials(srcCreds);
        }
        
		vbozDestination.setDestinationCredentials(destCreds);
		vbozDestination.setPlanId(planId);
    	vbozDestination.setDescription(getMessageBundle().getMessage("1006", false));
		vbozDestination.addToDataSource();
		return vbozDestination;
	}

	/**
	 * Same null-tolerant removal as removePlan, returning null to clear the caller's reference.
	 */
	public static final VbozDestination removeDestination(VbozDestination vbozDestination)
	throws VboDataSourceUpdateException
	{
		if ( vbozDestination != null )
		{
			vbozDestination.removeFromDataSource();
		}
		
		return null;
	}

	/**
	 * Method: getNewVtozDirective
	 * Description: Generates a new instance of a Vtoz Directive
	 */

	public static final VtozDirective getNewVtozDirective(VdbIDLSession repSession, VboDBServer dbSrv, VtzApplication wiz)
	throws VtoCreationFailureException
	{
		return new VtozDirective(repSession, dbSrv, wiz);
	}

	/**
	 * Method: getNewVbozDirective
	 * Description: Generates a new instance of a Vbo Directive
	 */

	public static final VbozDirective getNewVbozDirective(VdbIDLSession repSession, VdbIDLSession srcSession, VboDBServer dbSrv, int planId,
			VtzpNewPropTypeNode newPropNode, VtzApplication wiz)
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		// Builds the front-end directive and then delegates the backend fill-in to the
		// four-argument form.
		return getNewVbozDirective(getNewVtozDirective(repSession, dbSrv, wiz), srcSession, planId, newPropNode);
	}

	public static final VbozDirective getNewVbozDirective(VtozDirective vtozDirective, VdbIDLSession srcSession,
			int planId, VtzpNewPropTypeNode newPropNode)
	throws VboDataSourceUpdateException, VtoCreationFailureException, VboInsufficientInitException
	{
		// The backend directive comes already typed from getBackendDirectiveObj, so no narrowing
		// is needed here.
		VbozDirective vbozDirective = vtozDirective.getBackendDirectiveObj();
		vbozDirective.setPlanId(planId);
		// Object type, schema and name are copied straight from the property node, and the plan id
		// ties the directive to its plan.
		vbozDirective.setDbObjTypeId(newPropNode.getObjectType());
		vbozDirective.setDbObjSchema(newPropNode.getObjectSchema());
		vbozDirective.setDbObjName(newPropNode.getObjectName());
		// The source session's CORBA session is stored on the directive, so srcSession must not be
		// null.
		vbozDirective.setSourceSession(srcSession.getCORBASession());
		vbozDirective.addToDataSource();
		return vbozDirective;
	}

	/**
	 * Null input does nothing; the method returns null to clear the caller's reference.
	 */
	public static final VbozDirective removeDirective(VbozDirective vbozDirective)
	throws VboDataSourceUpdateException
	{
		if ( vbozDirective != null )
		{
			vbozDirective.removeFromDataSource();
		}
		
		return null;
	}

	
	/**
	 * ImageLoader implementation; the default Toolkit returns the image at once and loads it in
	 * the background, which is why the show methods wait on the tracker.
	 */
	public final Image getImage(URL u)
	{
		return Toolkit.getDefaultToolkit().getImage(u);
	}

	/**
	 * Looks up preferred credentials for targets[index] only; the index must lie within the array.
	 */
	public VxxTargetCredentials getPreferredCredentials(int index, Target[] targets)
	{
		VxxTargetCredentials creds = null;

		creds = VtzApp.getPrefCredentials(targets[index]);

		return creds;
	}

	//
	// WindowListener implementation
	//

	//
	// Bring the window to the front when opened
	//
	
	public void windowOpened(WindowEvent e) 
	{
		// Raises the window when it opens so the wizard isn't left behind other windows.
		toFront();
	}
	
	public void windowClosed(WindowEvent e) 
	{
	}
	
	public void windowIconified(WindowEvent e)
	{ 
	}

	public void windowDeiconified(WindowEvent e) 
	{ 
	}
	
	public void windowActivated(WindowEvent e) 
	{ 
	}

	public void windowDeactivated(WindowEvent e) 
	{ 
	}
	
	public void windowClosing(WindowEvent e)
	{ 
		// Closing the window follows the same prompt as cancelling; if the user declines, the
		// event is cast to Cancelable and cancelled.
		if (!askBeforeExiting( e ))
			{
			    ((Cancelable) e).cancel();
			}
	}

	//
	// common methods that can be used by subclasses
	//
	
	public boolean checkExecutionStatus(VbozDestination vbozDestination, short desiredStatus)
	{
		// True only when the current status equals desiredStatus; either lookup exception gives
		// false. A null destination reports -1, so asking for -1 with a null destination returns
		// true.
		boolean isDesiredStatus = false;

		try
		{
			short currentStatus = getScriptExecutionStatus(vbozDestination);		
			if ( currentStatus == desiredStatus )
			{				
				isDesiredStatus =  true;
			}
		}
		catch (VboInsufficientInitException vEx)
		{
			// status unavailable; treated as not matching
		}
		catch (VbozDestinationException vEx)
		{
			// status unavailable; treated as not matching
		}

		return isDesiredStatus;
	}

	public short getScriptExecutionStatus (VbozDestination vbozDestination) throws VboInsufficientInitException, VbozDestinationException
	{
		// -1 means no destination was given; otherwise the status comes from executing() for the
		// destination's current history id.
		short currentStatus = -1;

		int currentHistoryId = -1;
		if ( vbozDestination != null )
		{
			currentHistoryId = vbozDestination.getCurrentHistoryId();
		
			currentStatus = vbozDestination.executing(currentHistoryId);
		}

		return currentStatus;
	}

	public void alertExecutionNotCommitted( EventObject e )
	{
		// The text is message 1032, then the plan name from getWizPlanName (empty by default),
		// then message 1033.
		String messageStr = getMessageBundle().getMessage("1032", false);
		String finalMsg   = messageStr + getWizPlanName();

		messageStr		   = getMessageBundle().getMessage("1033", false);
		finalMsg		   = finalMsg + messageStr;
		
		// The alert is built with type and option arguments 0 and 5.
		AppAlert saveDlg = m_vtzApp.getEwtAlert(finalMsg, 0, 5);
		
		int qRetCode = saveDlg.runAlert();
		// Return code 4 cancels the triggering event and leaves the plan and wizard as they are.
		if ( qRetCode == 4 )
		{
			saveDlg.dispose();
			 ((Cancelable) e).cancel();
			 return;
		}
		
		// updatePlan runs before teardown, while the repository session is still open.
		updatePlan();
		
		saveDlg.dispose();
		
		//
		// Close the wizard
		//

        destroyWizard();
	}

	/**
	 * Hook for subclasses, called when the user accepts the alert in alertExecutionNotCommitted;
	 * it does nothing here.
	 */
	protected void updatePlan()
	{
	}

	/**
	 * Subclasses return the plan name shown in the alert; the empty default adds nothing to the
	 * text.
	 */
	protected String getWizPlanName()
	{
		return "";
	}

	/**
	 * cleanUp runs first, while the sessions are still open; disposeWizard then closes them and
	 * removes the pages, and the client logout comes last.
	 */
	protected void destroyWizard()
	{
		cleanUp();
		
        disposeWizard();

		m_vtzApp.logoutClient();
	}

	/**
	 * A baseline id of -1 returns null without any repository lookup.
	 */
	public String getBaselineSourceService( int baselineId, VdbIDLSession repSession, VboDBServer dbSrv)
	{
		String srcService = null;

		if ( baselineId != -1)
			srcService = VtozBaseline.getServiceName(repSession, baselineId);
		
		return srcService;
	}


	/**
	 * Builds a baseline object by name and returns the plan id of its backend object; if creation
	 * or initialization fails, the initial -1 is returned.
	 */
	public int getBaselineID( String baselineName, VdbIDLSession repSess, VboDBServer dbSrv )
	{
		VtozBaseline vtoBaseLine = null;

		int baselineID = -1;

		try
		{

			// The wizard passes itself as the application for the baseline.
			vtoBaseLine = new VtozBaseline(baselineName, repSess, -1, dbSrv, this);

			baselineID = VbozBaselineHelper.narrow( vtoBaseLine.getBackendObj() ).getPlanId();
		}
		catch( VtoCreationFailureException fe )
		{
			// baseline could not be created; -1 is returned
		}
		catch( VboInsufficientInitException iie)
		{
			// baseline not initialized; -1 is returned
		}

		return baselineID;
	}

	public WizardDialog getWizardDialog()
	{
		return wzd;
	}

    public Frame getApplicationFrame()
    {
        // In dialog mode the frame is still returned here; it owns the dialog.
        return (Frame)this;
    }

    public Dialog getApplicationDialog()
    {
        // Null in frame mode, since only createWizard for the dialog mode assigns wzd.
        return wzd;
    }
    
    public String getApplicationName()
    {
    	// Base returns null; askBeforeExiting binds this value into its prompt, so subclasses
    	// supply it.
    	return null;
    }

    public String getApplicationBaseName()
    {
    	return null;
    }

    public ImageLoader getImageLoader()
    {
        return (ImageLoader)this;
    }

    public void exitApplication()
    {
        // Exits through the same teardown as finishing, with no prompt.
        destroyWizard();
    }
   
    public VdbIDLSession getRepositorySession()
    {
        // The session from initializeVtzApp; null before createWizard has run.
        return m_repSession;
    }
	
	//*********************************************************************
	//  This subclass is used to override the wizard buttons.             *
	//*********************************************************************
	public static class VtzBaseWizardEx extends Wizard
	{
		private final VtzBaseWizard owner;

		public VtzBaseWizardEx( VtzBaseWizard owner )
		{
			this.owner = owner;
		}

		/**
	 	* Called when the user presses Previous.
	 	* Down-calls the selected page.
	 	* @see BaseWizard#doCancel
	 	* @see BaseWizard#doNext
	 	*/
		public void doPrevious()
		{
			((VtzBaseWizardPage)getSelectedPage()).onPreviousPage();
			// The selected page is told first, while it is still selected, and only then does the
			// wizard move back; the selected page must be a VtzBaseWizardPage.
			super.doPrevious();
		}
			

		// delegates to Wizard.selectPage(t, b)
		public void selectPage( VtzBaseWizardPage page, boolean arg )
		{
			super.selectPage( page, arg );
		}
	}
	
	//*********************************************************************
	//  getObjIDFromNames routine                                         *
	//*********************************************************************

	public String[] getObjIDFromNames( VdbIDLSession repSess, int cpID, int ObjType, String ObjSchema, String ObjName )
	throws VdbSQLException, VdbLostConnectionException
	{
		// Looks up one object's id and type by plan id, optional schema, name and type code,
		// filling the bind array in the same order as the placeholders.
		String[][] resultSet = null;
		String cpIDStr = Integer.toString(cpID);
		String sqlQuery = null;
		String[] queryVarry = null;
		int varCount = 0;
		String ObjTypStr = null;

		ObjTypStr = Integer.toString(ObjType);

		// A non-empty schema gives four binds (plan id, schema, name, type); a null or empty
		// schema gives three (plan id, name, type) and a query without the schema test.
		if ( (ObjSchema != null) && !(ObjSchema.equals("")) )
		{
			queryVarry = new String[4];
			queryVarry[varCount++] = cpIDStr;
			queryVarry[varCount++] = ObjSchema;
			String SELECT_OBJ_IDS = "select db_obj_id, don.db_obj_type from vbz$db_obj_names don " +
						"where cp_id = ? and db_obj_schema = ? and db_obj_name = ? and don.db_obj_type = ?";
			
			sqlQuery = SELECT_OBJ_IDS;
		}
		else
		{
			queryVarry = new String[3];			
			queryVarry[varCount++] = cpIDStr;
			String SELECT_OBJ_IDS = "select db_obj_id, don.db_obj_type from vbz$db_obj_names don " +
						"where cp_id = ? and db_obj_name = ? and don.db_obj_type = ?"; 
										
			sqlQuery = SELECT_OBJ_IDS;
		}
		// varCount continues from whichever branch ran, so name and type land in the last two
		// slots in both cases.
		queryVarry[varCount++] = ObjName;
		queryVarry[varCount++] = ObjTypStr;
		resultSet = repSess.executeQueryWithBinds(sqlQuery, queryVarry);
		// Only the first row is returned, holding db_obj_id and db_obj_type as strings.
		return resultSet[0];
	}

	/**
	 * Runs a named statement from the given list on a separate auto-commit session opened with the
	 * repository credentials, and stores its rows for getNumChildren and getField. With no
	 * repository session, nothing runs and the earlier result set is kept.
	 */
	public void executeQuery(String queryName, VdbSQLList queries)
	throws VdbSQLException, VdbLostConnectionException
	{
		VdbAutoCommitSession masterSession = null;
		VdbSessionFactory vdbFact = null;
		VdbStatement masterStatement = null;
		String[][] resultSet = null;

		try
		{
			if ( m_repSession != null )
			{
				vdbFact = new VdbSessionFactory(false,false);
				masterSession = vdbFact.getAutoCommitSession(VtzApp.getRepositoryCredentials());
				masterStatement = masterSession.createStatement(queries.getSQLItem(queryName).getStatement());

				// Only these five named queries bind the domain user as their parameter; the
				// others run without binds.
				if ( (queryName.equals("GetActivePlans")) ||
					(queryName.equals("GetPlansWithoutExemplars")) ||
					(queryName.equals("GetPlansWithoutDirectives")) ||
					(queryName.equals("GetActivePlans_MCW")) ||
					(queryName.equals("GetBaseLineNames" )) )
				{
					masterStatement.bindParameter(VtzApp.getDomainUser());
	
				}
	
				resultSet =  masterSession.executeQuery(masterStatement).getIDLRepresentation();
	
				masterStatement.close();
	
				// An empty result stores null, so getNumChildren reports 0.
				if ( resultSet.length != 0 )
				{
					m_resultSet = new VdbStringResultSet(resultSet);
				}
				else
				{
					m_resultSet = null;
				}
	
				masterSession.close();
			}
		} catch (Exception e)
		{
			// On any failure the auto-commit session is closed if it was opened, and the
			// application exits with code 1 and the exception message.
			if (masterSession != null)
			{
				masterSession.close();
			}

			m_vtzApp.exitApp(1, true, e.getMessage());
		}
	}

	public int getNumChildren()
	{
		int numChildren = 0;

		// Zero when no query has run or the last query returned no rows.
		numChildren = m_resultSet == null ? 0 : m_resultSet.getNumRows();

		return numChildren;
	}

	public String getField(int index, int column)
	{
		// Needs a stored result set, so call it only after getNumChildren reports more rows than
		// index.
		return m_resultSet.getItem(index, column);
	}

	public static final VtozBaseline getNewVtozBaseline(String dstName, VdbIDLSession repSess, VboDBServer vboDBConn, VtzApplication wiz)
	throws VtoCreationFailureException
	{
		// Same pattern as the destination factory: -1 is passed as the third argument.
		return new VtozBaseline(dstName, repSess, -1, vboDBConn, wiz);
	}

	public String getApplicationIconImageName()
	{
		return null;
	}

	public String getApplicationLargeIconImageName()
	{
		return null;
	}

	public int getApplicationID()
	{
		// Base wizard has no application id and reports -1.
		int appID = -1;

		return appID;
	}
	
	/**
	 * Set launch context; only kept if it carries credentials
	 */
	public void setLaunchContext(Object launchContext)
	{
	  // When credentials are null, any earlier context stays in place instead of being cleared;
	  // the argument must be a LaunchContext for the cast to succeed.
	  if ( ((LaunchContext)launchContext).credentials != null )
	  {
	    this.m_launchContext = launchContext;
	  }
	}
	
	/**
	 * Get launch context
	 */
	public Object getLaunchContext()
	{
	  return m_launchContext;
	}
	
	/**
	 * Set a reference of the migrate app.
	 * Pass a null value to release the reference.
	 * 
	 * @param vtoApp
	 */
	public void setVtoApp(VtoApp vtoApp)
	{
		m_vtoApp = vtoApp;
	}
	
	/**
	 * Get a reference of the migrate app from this process.
	 */
	public VtoApp getVtoApp()
	{
		return m_vtoApp;
	}

	/**
	 * Gets a fresh backend plan object with the repository credentials just to look up the plan id
	 * by owner and name; the finally block cleans it up on every path.
	 */
	public int getPlanId(String repoOwner, String planName)
	{
        int planID =-1;
		VbozPlan vbopl = null;

		try
		{
			vbopl =  VbozPlanHelper.narrow(VtzApp.getVboDBServer().getObjectForCreate("oracle.sysman.vbo.vboz.VbozPlan",
                                                                                      VtzApp.getRepositoryCredentials()));
			planID = vbopl.getPlanIdGivenOwnerandName(repoOwner, planName);
		}
		catch ( VdbSQLException vse)
		{
			// Each failure exits with code 2 and message 0026 plus the exception text; if exitApp
			// returns, -1 is the result.
			m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0026", false) + vse.getMessage());
		}
		catch ( VdbLostConnectionException vlc)
		{

			m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0026", false) + vlc.getMessage());
		}
		catch (Exception e)
		{
			m_vtzApp.exitApp(2, true, getMessageBundle().getMessage("0026", false) + e.getMessage());
		}finally
		{
			if (vbopl != null)
			{
				vbopl.cleanUp();
				vbopl = null;
            }
        }
        
        return planID;
	}

	/**
	 * Tree refresh events need no handling in the base wizard.
	 */
	public void refreshTree( VtoAdminObjectEvent ao)
	{
	}

	public WebApplication getWebApp()
	{
		// The base wizard has no web application and returns null.
		return null;
	}
	
}
