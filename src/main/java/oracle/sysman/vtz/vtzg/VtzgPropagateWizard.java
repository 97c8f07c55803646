/*
 * Runs a multi-page wizard that copies database objects from a source database to a destination
 * through a plan, either step by step or as a quick copy launched by a drag and drop. createWizard
 * adds the pages in an order that must match the page index constants, starts an image-loading
 * thread, and waits for its first stage before showing anything. On the drag-drop path,
 * executeDragDrop opens the source session, creates a hidden plan, then opens the destination
 * session. It then drives a progress dialog whose Execute callback enumerates the dropped objects
 * into plan exemplars, and finally jumps to the impact script page. Plan, destination, session and
 * mode state lives in instance fields shared by the pages, which read it back through the getters.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.omsClient.Credential;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vtaGallery.dragDrop.VtaEMDropTargetContext;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozJobJobPage;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzNewPlaner;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzShuttleWizardPageInterface;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtze.VtzeIFrame;
import oracle.sysman.vtz.vtzo.VtzoImpactScriptWizardPage;
import oracle.sysman.vtz.vtzo.VtzoJobWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapQWizardPage;
import oracle.sysman.vtz.vtzo.VtzoSchemaMapWizardPage;
import oracle.sysman.vtz.vtzp.VtzpNewPlanObjects;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  The propagate wizard.
  Copies database objects from a source database to a destination database.
  This wizard is derived from base wizard class VtzBaseWizard.
 */
public class VtzgPropagateWizard extends VtzBaseWizard
  implements VTAApp, Runnable, VtzNewPlaner, VtzDeployWizInterface, VtzShuttleWizardPageInterface
            , VtzgProgressClient, VtzVersionUpdateListener
{
	/**
	 * Indexes of the pages in the order createWizard adds them: Intro 0, GeneralOptions 1,
	 * SelectDatabases 2, Shuttle 3, Options 4, Edit 5, SchemaMapQ 6, SchemaMap 7, Summary 8,
	 * ImpactScript 9, Job 10, so TotalPages is 11. OptionsPage is ShuttlePage+1 and EditPage
	 * ShuttlePage+2 because the Options page is added before the Edit page; getPage(index) only
	 * returns the right page while this order and the adding order agree.
	 */
	static final int IntroPage           =0;
	static final int GeneralOptionsPage  =IntroPage+1;
	static final int SelectDatabases     =GeneralOptionsPage+1;
	static final int ShuttlePage         =SelectDatabases+1;
	static final int EditPage            =ShuttlePage+2;
	static final int OptionsPage         =ShuttlePage+1;
	static final int SchemaMapQPage      =EditPage+1;
	static final int SchemaMapPage       =SchemaMapQPage+1;
	static final int SummaryPage         =SchemaMapPage+1;
    static final int ImpactScriptPage    =SummaryPage+1;
    static final int JobPage             =ImpactScriptPage+1;
	static final int TotalPages          =JobPage+1;


	/**
	 * Front-end destination of the plan; getBackendDestinationObj replaces it, and
	 * createDestinationSession then hands it the source and destination sessions.
	 */
	VtozDestination m_vtDest        =null;
    /**
     * Backend destination; wizardCanceled and windowClosing read its execution status to decide
     * whether to warn about uncommitted work.
     */
    VbozDestination m_vbDest        =null;
    /**
     * Stays -1 until createDestinationSession reuses an existing backend destination and copies
     * its current history id here.
     */
    private int m_historyId         = -1;


	Target          m_currService   =null;
	

    VboDBServer                 m_vboServer     =null;

    /**
     * Source credentials, set from the service credentials once createSourceSession has obtained a
     * session.
     */
    VxxTargetCredentials    m_sourceCred;

    VxxTargetCredentials    m_repCred;

    /**
     * Owned by this wizard: setSourceSession and releaseSessions close it through the application.
     */
    VdbIDLSession               m_sourceSession =null;
    VdbAutoCommitSession        m_currentACSrcSess = null;
    /**
     * Front-end plan; createQuickChangePlan only builds a new one while this is null, so later
     * calls reuse the same plan.
     */
    VtozPlan                    m_plan;
    /**
     * Backend plan; getPlanId returns -1 while it is null, and removePlan sets it back to null
     * after deleting a hidden plan.
     */
    VbozPlan                    m_planBackEnd   =null;
    VtzpNewPropTypeNode        m_typeNode = null;
    LWCheckbox                  m_deploy        =null;

    private boolean m_logonDone = false;
    private Thread  m_imageThread = null;
    private boolean m_planMan   =false;     //is this wizard instantiated from plan mananger?
    /**
     * Written by the image thread in run and polled by createWizard from another thread, hence
     * volatile; until it is true the wizard is not shown.
     */
    volatile boolean m_topPriorityDone      =false;
    /**
     * Set once the second image stage (tracker id 1) has finished or been interrupted.
     */
    boolean         m_lastPriorityDone      =false;
    private VtzDeployWizardObject m_deployObject    = null;
    private int                 m_execMode          = 0;
    private String              m_sourceDbName      = "";
    private String              m_destDbName        = "";
    /**
     * Starts in quick-copy mode, in which handleSpecialCases and tunePageVisibility pass over the
     * option and schema map pages.
     */
    private boolean             m_quickCopy         = true;
    private boolean             m_newWork           = false;
    private boolean             m_saveWork          = false;
    private String              m_tempPlanName      = "";
    /**
     * Both flags start as true and are only stored and returned here; the pages set and read them.
     */
    private boolean             m_modeChanged       = true;
    private boolean             m_customSelectionChanged = true;
    private VtzgProgress        m_dialogProgress    = null;
	private VtzDiffWizardObject m_diffObject        = null;
	private VtzpNewPlanObjects m_newPlanObject      = null;
    /**
     * Connection and selection data copied from the drag-drop selections; the src values feed the
     * diff session and type choice in Execute, the target qualified name feeds the schema map
     * entries.
     */
    String                      m_srcUsername       = "";
    String                      m_srcPassword       = "";
    String                      m_srcQualName       = "";
    String                      m_srcType           = "";
    String                      m_srcVxxType        = "";
    String                      m_targetUsername    = "";
    String                      m_targetPassword    = "";
    String                      m_targetQualName    = "";
    String                      m_targetType        = "";
    String                      m_targetVxxType     = "";
    private BufferedFrame       m_parentFrame       = null;
    /**
     * Drop mode and sub mode; in Execute mode 0 is object mode and mode 1 schema mode, and sub
     * modes 0 and 2 are folder drops while 1 and 3 are object drops.
     */
    int m_mode;
    int m_subMode;
    /**
     * True only for the drag-drop constructor; it makes createWizard run executeDragDrop before
     * showing the wizard.
     */
    boolean                     m_dragDrop          = false;
	private VtzoJobWizardPage 	m_jobWizardPage		= null;
	/**
	 * Navigator tree selection the wizard was opened from; initContext splits it into the schema,
	 * name and type context below.
	 */
	private EMSelection     	m_defaultContext   	= null;
	private String         		m_contextSchema    	= null;
	private String         		m_contextName   	= null;
	private int         		m_contextType;

    /**
     * Builds the controls of the pages on its own thread by calling finishPages, so createWizard
     * can go on to set the title, icon and server while the controls are added.
     */
    static class ControlsThread extends Thread
    {
        VtzgPropagateWizard _dbc;
        private final VtzgPropagateWizard owner;
        ControlsThread(VtzgPropagateWizard owner, VtzgPropagateWizard dbc)
        {
            this.owner = owner;
            _dbc = null;
            _dbc = dbc;
        }
        public void run()
        {
            _dbc.finishPages();
        }

    }

    /**
     * Starts the wizard with its logon window and no preset context.
     */
    public static void main(String args[])
    {
        new VtzgPropagateWizard();
    }
    public  VtzgPropagateWizard()
    {
        createWizard(true);
    }

	/**
	 * Drag-drop entry point: records credentials, the source and destination taken from the two
	 * selections, and the drop mode, then builds the wizard, which starts the quick copy. The wait
	 * cursor set on the parent frame is restored in the finally block, also when construction
	 * throws.
	 */
	public VtzgPropagateWizard(EMSelection firstSel, EMSelection secondSel, VtaEMDropTargetContext dctx,
                               int mode, int subMode)
	{
        try
        {
		    m_parentFrame = dctx.getFrame();
            if(m_parentFrame != null)
            {
                VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_parentFrame);
            }


            // setup launch context
            LaunchContext lContext = new LaunchContext();
            lContext.credentials = dctx.getCredential();
            setLaunchContext(lContext);

            m_mode    = mode;
            m_subMode = subMode;

            // Source user, password, service, id and types are only taken when the first selection
            // carries a target session; otherwise they keep their empty defaults.
            if (firstSel.getTargetSession() != null)
            {
                m_srcUsername  = firstSel.getTargetSession().getUsername();
                m_srcPassword  = firstSel.getTargetSession().getPassword();
                m_sourceDbName = firstSel.getTargetSession().getService();
                m_srcQualName  = firstSel.getID();
                m_srcType      = firstSel.getType();
                m_srcVxxType   = Integer.toString(firstSel.getVxxType());
            }

            // Without a target session the destination selection's id is used as the destination
            // database name.
            if (secondSel.getTargetSession() != null)
            {
                m_targetUsername = secondSel.getTargetSession().getUsername();
                m_targetPassword = secondSel.getTargetSession().getPassword();
                m_destDbName     = secondSel.getTargetSession().getService();
                m_targetType     = secondSel.getType();
                m_targetVxxType  = Integer.toString(secondSel.getVxxType());
            }
            else
            {
                m_destDbName     = secondSel.getID();
            }

			//
			// sub modes 0 and 1 take the drop target's ID, sub modes 2 and 3
			// the destination database name
			//
			switch (m_subMode)
			{
			// Sub modes outside 0 to 3 leave the target qualified name as the empty string.
			case 0:
			case 1:
				m_targetQualName	= secondSel.getID();
				break;
			case 2:
			case 3:
				m_targetQualName    = m_destDbName;
				break;
			}

            // Must be set before createWizard, which checks it to take the quick-copy path.
            m_dragDrop = true;

            createWizard(true);
        }
        finally
        {
            if(m_parentFrame != null)
            {
                VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_parentFrame);
            }
        }
	}

    /**
     * Opens the wizard from a navigator selection. initContext runs before createWizard so the
     * context fields are already filled when the pages are built and the wizard is shown.
     */
    public VtzgPropagateWizard(EMSelection defaultContext, Credential credentials)
    {
        // setup launch context
        LaunchContext lContext = new LaunchContext();
        lContext.credentials = credentials;
        setLaunchContext(lContext);

        m_defaultContext = defaultContext;

        //create wizard context from default tree context
        initContext();

        createWizard(true);
    }

    /**
     * Derives the wizard context from the tree selection. The source database is the selection's
     * target name and the context type its type number. Database, RAC and RAC instance types carry
     * no schema or name. For an id such as "S1.T1" the schema becomes "S1" and the name "T1". An
     * id without a dot becomes the schema, unless the type's last nine characters read "container"
     * in any case, in which case neither is set.
     */
    private void initContext()
    {
        EMSelection treeContext = m_defaultContext;
        VxxtTRACE.out("Navigator tree selection is:\n " + treeContext);
        if (treeContext != null)
        {
            m_sourceDbName     = m_defaultContext.getTargetName();
			m_contextType      = m_defaultContext.getVxxType();
			String type = m_defaultContext.getType();

			//database, RAC and RAC instance types carry no schema or object context
            if(!(type.equalsIgnoreCase("oracle_sysman_database") || type.equalsIgnoreCase("oracle_sysman_ops") || type.equalsIgnoreCase("oracle_sysman_opsinst")))
            {
				String SchemaDotName = m_defaultContext.getID();
				int dbLinkIndex = SchemaDotName.indexOf(".");

				if (dbLinkIndex != -1) //get Context Schema and Object Name
				{
					m_contextSchema = SchemaDotName.substring(0,dbLinkIndex);
					m_contextName   = SchemaDotName.substring(dbLinkIndex+1);
				} //if Types are containers like 'Tables','Procedures', etc.
				else if (!type.substring(type.length()-9).equalsIgnoreCase("container"))
				{
					m_contextSchema = SchemaDotName;
				}
			}

		}
    }

	/**
	 * Object name from the tree context, or null when the selection had no dotted id.
	 */
	public String getNameContext()
	{
		return this.m_contextName;
	}

	/**
	 * Schema from the tree context, or null for database-level and container selections.
	 */
	public String getSchemaContext()
	{
		return this.m_contextSchema;
	}

	public int getTypeContext()
	{
		return this.m_contextType;
	}

    /**
     * Body of the image thread started by createWizard. Images under tracker id 0 are waited for
     * first and then m_topPriorityDone is raised, releasing the busy wait in createWizard; id 1 is
     * waited for next. Interruptions are swallowed so both flags are still set, and a
     * MalformedURLException from loading the default graphic also raises the first flag so
     * createWizard never waits forever.
     */
    public void run()
    {
            // Load default icon
            try
            {
                loadDefaultGraphic();
                // Ensure the default images have been loaded before
                // we start adding our stuff.
 				try
 				{
					globalTracker.waitForID(0);
				}
				catch (InterruptedException e)
				{}
				m_topPriorityDone = true;

				try
				{
					globalTracker.waitForID(1);
				}
				catch (InterruptedException e)
				{}
				m_lastPriorityDone = true;
            }
            catch (MalformedURLException mue)
            {
                m_topPriorityDone = true;
            }
        if (m_imageThread != null)
            m_imageThread.stop();
    }

    /**
      Marks the logon process as completed.
     */
    public boolean logonCallback()
    {
        m_logonDone = true;
        return true;
    }

    /**
      This method is declared in VtzBaseWizard.
      This method actually creates the wizard pages and adds them to the wizard.
     */
     public void    createWizard(boolean showLogonWindow)
     {
		// The image thread runs this object's run method; its flag is polled further down before
		// the wizard can be shown.
		m_imageThread = new Thread(this, getMessageBundle().getMessage("0009", false));
		m_imageThread.start();
        super.createWizard(showLogonWindow);
        m_deployObject = new VtzDeployWizardObject(this);


		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgIntroPage(new EwtContainer(),
            getMessageBundle().getMessage("4002", false), this)));

		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgGeneralOptionsPage(new EwtContainer(),
            getMessageBundle().getMessage("4038", false), this)));
		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgSelectDatabasesPage(new EwtContainer(), 
            getMessageBundle().getMessage("4039", false),this)));
		((VtzgSelectDatabasesPage)getPage(SelectDatabases)).saveDeployObject(m_deployObject);
		((VtzgSelectDatabasesPage)getPage(SelectDatabases)).saveWizard(this);

		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgShuttlePage(new EwtContainer(), 
            getMessageBundle().getMessage("9245", false),this)));
		((VtzgShuttlePage)getPage(ShuttlePage)).saveWizard(this);

		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgOptionsPage(new EwtContainer(), 
            getMessageBundle().getMessage("4024", false), this)));
		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgEditPage(new EwtContainer(), 
            getMessageBundle().getMessage("4006", false), this)));
		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzoSchemaMapQWizardPage(new EwtContainer(), 
            getMessageBundle().getMessage("6003", false),"",this)));
		((VtzoSchemaMapQWizardPage)getPage(SchemaMapQPage)).saveDeployObject(m_deployObject);
		((VtzoSchemaMapQWizardPage)getPage(SchemaMapQPage)).saveWizard(this);

		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzoSchemaMapWizardPage(new EwtContainer(), 
            getMessageBundle().getMessage("6004", false),"",this,getMapList())));
		((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).saveDeployObject(m_deployObject);
		((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).saveWizard(this);
		((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).setVisible(false);


		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzgSummaryPage(new EwtContainer(), 
            getMessageBundle().getMessage("4040", false), this)));

		keepPage((VtzBaseWizardPage)wizard.addPage(new VtzoImpactScriptWizardPage(new EwtContainer(),
            getMessageBundle().getMessage("6006", false),"",this)));
		((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).saveWizard(this);

		m_jobWizardPage = new VtzoJobWizardPage(new EwtContainer(), getMessageBundle().getMessage("3013", false), "", this);
		keepPage((VtzBaseWizardPage)wizard.addPage(m_jobWizardPage));
		((VtzoJobWizardPage)getPage(JobPage)).saveWizard(this);

		// Resets the previous page index to the intro page.
		previousPage = 0;

		setTitle(getMessageBundle().getMessage("4001", false)+
                 getMessageBundle().getMessage("0007", false)+
				 getMessageBundle().getMessage("4002", false)+
                 getMessageBundle().getMessage("0006", false)+"1"+
                 getMessageBundle().getMessage("0008", false)+TotalPages);

    	Image tmpImage = getImageBundle().getImage("1604");

        if(tmpImage != null)
        {
            getApplicationFrame().setIconImage(tmpImage);
        }
        else
        {
            VxxtTRACE.out("Icon Image for Application Not Found. ID: 1604");
        }
        m_vboServer = VtzApp.getVboDBServer();
        // An empty domain name is replaced by a default from the message bundle; a null domain is
        // left as null.
        defaultServer = VtzApp.getDomain();
        if (defaultServer != null)
        {
        	if (defaultServer.equals(""))
        	{
        		defaultServer = getMessageBundle().getMessage("0052", false);
        	}
        }

        // Page controls are added on a separate thread while this thread fetches repository
        // credentials and waits for the images.
        ControlsThread ctThread = new ControlsThread(this, this);
        ctThread.start();
        m_repCred = VtzApp.getRepositoryCredentials();

        try
        {
        	// Polls every 100 ms until run reports the first image stage finished; an interruption
        	// ends the wait early.
        	while(m_topPriorityDone == false)
            {
                Thread.sleep(100);
            }
        }
        catch(InterruptedException ine)
        {
        }

        if (m_dragDrop)
        {
        	// When the quick copy cannot open its sessions, the wizard is neither shown nor
        	// registered for version updates.
        	if (!executeDragDrop())
        	{
        		return;
        	}
        }
        showWizard();
        //
        // set actionListners
        //
        getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }

    /**
     * Adds the controls of the select, shuttle, schema map, impact and job pages; run by
     * ControlsThread after createWizard has added all pages, since getPage must find each of them.
     */
    void finishPages()
    {
		((VtzgSelectDatabasesPage)getPage(SelectDatabases)).addControls();
		((VtzgShuttlePage)getPage(ShuttlePage)).addControls();
		((VtzoSchemaMapQWizardPage)getPage(SchemaMapQPage)).addControlsToDataArea();
		((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).addControlsToDataArea();
		((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).addControlsToDataArea();
		((VtzoJobWizardPage)getPage(JobPage)).addControlsToDataArea();
    }

    /**
     * Schema map difference list held by the deploy object; it needs m_deployObject, so it can
     * only be called after createWizard has created it.
     */
    public VtzSchemaMapDiffList getMapList()
    {
        return (m_deployObject.getSchemaMapDiffList());
    }

    public void setVtozPlan(VtozPlan plan)
    {
        m_plan = plan;
    }

    public VtozPlan getVtozPlan()
    {
        return m_plan;
    }

    public void setVbozPlan(VbozPlan planBackEnd)
    {
        m_planBackEnd = planBackEnd;
    }

    public VbozPlan getVbozPlan()
    {
        return m_planBackEnd;
    }

    /**
      Set the credential of the source of propagation.
      @param   cred  the source credentials
     */
    public void setSourceCred(VxxTargetCredentials cred)
    {
        m_sourceCred = cred;
    }



    /**
      Set the source session, closing the previous one.
      @param  src  the new source session
     */
    public void setSourceSession(VdbIDLSession src)
    {
		getVtzApp().closeSession(m_sourceSession);
		m_sourceSession  = src;
    }


    /**
     * Blocks the cancel with a beep while impact script generation or a background execution runs.
     * Otherwise, when the destination shows a finished execution, either succeeded or failed, the
     * user is warned that it is not committed instead of closing at once.
     */
    public void wizardCanceled(WizardEvent event)
    {
        if (checkForRunningThreads())
        {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)event).cancel();
        }
        else
        {// Alert if cancelling out of an ongoing execution.
            if ( super.checkExecutionStatus(m_vbDest,VbozDestination.EXECUTION_SUCCEEDED) || super.checkExecutionStatus(m_vbDest,VbozDestination.EXECUTION_FAILED))
            {
                alertExecutionNotCommitted(event);
            }
            else
            {
                super.wizardCanceled(event);
            }
        }
    }

    /**
     * Finishing is refused with a beep while generation or background execution runs; otherwise
     * the wizard is destroyed.
     */
    public void wizardFinished(WizardEvent event)
    {
        if (checkForRunningThreads())
        {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)event).cancel();
        }
        else
        {
            super.destroyWizard();
        }
    }

    /**
     * Besides the base sessions this closes the source session and the destination session of the
     * deploy object and stops listening for version updates.
     */
    protected void  releaseSessions()
    {
        super.releaseSessions();
		getVtzApp().closeSession(m_sourceSession);
		m_deployObject.closeDestinationSession();

        getVtzApp().getVersionUpdateAdapter().removeVtzVersionUpdateListener(this);
    }

    /**
     * Same checks as wizardCanceled, applied to closing the window: running work blocks it, a
     * finished execution triggers the not-committed alert.
     */
    public void windowClosing(WindowEvent event)
    {
        if (checkForRunningThreads())
        {
            Toolkit.getDefaultToolkit().beep();
            ((Cancelable)event).cancel();
        }
        else
        {// Alert if cancelling out of an ongoing execution.
            if ( super.checkExecutionStatus(m_vbDest, VbozDestination.EXECUTION_SUCCEEDED) || super.checkExecutionStatus(m_vbDest, VbozDestination.EXECUTION_FAILED))
            {
                alertExecutionNotCommitted(event);
            }
            else
            {
                super.windowClosing(event);
            }
        }
    }

    /**
     * Fixed panel size of 760 by 570 used for the wizard pages.
     */
    public int      getPanelWidth()
    {
        return 760;
    }

    public int      getPanelHeight()
    {
        return 570;
    }

    public MediaTracker     getGlobalMediaTracker()
    {
        return globalTracker;
    }

    public VxxTargetCredentials getSourceCred()
    {
        return m_sourceCred;
    }

    public VboDBServer      getWizVboServer()
    {
        return m_vboServer;
    }

    public void     setVbozDest(VbozDestination vBuz)
    {
        m_vbDest = vBuz;
    }

    public VtozDestination  getVtozDest()
    {
        return m_vtDest;
    }

    public void             setVtozDest(VtozDestination vDest)
    {
        m_vtDest = vDest;
    }

    /**
     * Returns -1 when there is no backend plan yet or when reading its id throws; the error is
     * only traced.
     */
    public int getPlanId()
    {
        //if the planBackEnd has not been there or not been set, we return -1
        if(m_planBackEnd == null)
        {
            return -1;
        }
        else
        {
            try
            {
                return m_planBackEnd.getPlanId();
            }
            catch(Exception e)
            {
               VxxtTRACE.stackTrace(e);
               return -1;
            }
        }
    }

    public boolean isPlanMan()
    {
        return m_planMan;
    }

    /**
     * Clears the wizard's must-finish flag; disableFinish below sets it again.
     */
    public void enableFinish()
    {
        ((Wizard)wizard).setMustFinish(false);
    }

    public void disableFinish()
    {
        ((Wizard)wizard).setMustFinish(true);
    }

    /**
     * The wizard itself is the frame, so it returns itself.
     */
    public BufferedFrame getWizFrame()
    {
        return this;
    }

    public void setHistoryId(int historyId)
    {
        m_historyId = historyId;
    }

    public VbozDestination getVbozDest()
    {
        return m_vbDest;
    }

    /**
     * Sets the title for the impact script, schema map question, schema map, job and shuttle pages
     * only, using the page index plus one as the step number; the impact page reads as step 10 of
     * 11. Other pages leave the title as it was.
     */
    public void displayTitle (VtzBaseWizardPage page)
    {
		if (page instanceof VtzoImpactScriptWizardPage)
		{
			setTitle(getMessageBundle().getMessage("4001", false)  +
				 getMessageBundle().getMessage("0007", false) +
				 getMessageBundle().getMessage("6006", false) +
				 getMessageBundle().getMessage("0006", false) + (ImpactScriptPage + 1) +
				 getMessageBundle().getMessage("0008", false) + TotalPages);
		}
        else if (page instanceof VtzoSchemaMapQWizardPage)
        {
			setTitle(getMessageBundle().getMessage("4001", false)  +
				 getMessageBundle().getMessage("0007", false) +
				 getMessageBundle().getMessage("6003", false) +
				 getMessageBundle().getMessage("0006", false) + (SchemaMapQPage + 1) +
				 getMessageBundle().getMessage("0008", false) + TotalPages);
		}
        else if (page instanceof VtzoSchemaMapWizardPage)
        {
			setTitle(getMessageBundle().getMessage("4001", false)  +
				 getMessageBundle().getMessage("0007", false) +
				 getMessageBundle().getMessage("6004", false) +
				 getMessageBundle().getMessage("0006", false) + (SchemaMapPage + 1) +
				 getMessageBundle().getMessage("0008", false) + TotalPages);
		}
        else if (page instanceof VtzoJobWizardPage)
        {
			setTitle(getMessageBundle().getMessage("4001", false)  +
				 getMessageBundle().getMessage("0007", false) +
				 getMessageBundle().getMessage("3013", false) +
				 getMessageBundle().getMessage("0006", false) + (JobPage + 1) +
				 getMessageBundle().getMessage("0008", false) + TotalPages);
		}
        else if (page instanceof VtzgShuttlePage)
        {
			setTitle(getMessageBundle().getMessage("4001", false)  +
				 getMessageBundle().getMessage("0007", false) +
				 getMessageBundle().getMessage("9245", false) +
				 getMessageBundle().getMessage("0006", false) + (ShuttlePage + 1) +
				 getMessageBundle().getMessage("0008", false) + TotalPages);
		}
	}

    public void setExecMode(int mode)
    {
        m_execMode = mode;
    }

    public int getExecMode()
    {
        return m_execMode;
    }

    /**
     * Follows job page, execution window, immediate job and its job page; any missing link means
     * no background execution. Returns true when the impact page is generating or the job page
     * reports its execution thread running.
     */
    public boolean checkForRunningThreads()
    {
        VtozImedExecJob impactJob = null;
        VtozJobJobPage jobPage = null;
        VtzeIFrame execWin = ((VtzoJobWizardPage)getPage(JobPage)).getExecWin();

        if (execWin != null)
        {
            impactJob = execWin.getImmedJob();
        }
        if (impactJob != null)
        {
            jobPage = impactJob.getJobPage();
        }
        if( ((VtzoImpactScriptWizardPage)getPage(ImpactScriptPage)).isGenerating()                  // impact script generation
            || (jobPage != null && jobPage.getExecutionThread())                                    // background execution
           )
        {
            return true;
        }
        return false;
    }

    //
    // Make the schema wizard page  visible in case of propagate mode
    //
    public void createSchemaMapWizardPage()
    {
        ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).setVisible(true);
        return;
    }

    //
    // Remove the schema wizard page  in case of propagate mode
    //
    public void removeSchemaMapWizardPage()
    {
        ((VtzoSchemaMapWizardPage)getPage(SchemaMapPage)).setVisible(false);
        return;
    }

    /**
     * In quick-copy mode the general options, edit, options and both schema map pages return true
     * whatever the direction. Otherwise only the schema map page moving forward returns true, and
     * leaving the schema map question page forward asks it to display the schema map page and
     * returns false.
     */
    public boolean handleSpecialCases(VtzBaseWizardPage currentPage, boolean forwardFlag)
    {

        //
        // In case of quickCopy mode, skip all interim pages
        //
        if (m_quickCopy)
        {
            if (  currentPage instanceof VtzgGeneralOptionsPage
               || currentPage instanceof VtzgEditPage
               || currentPage instanceof VtzgOptionsPage
               || currentPage instanceof VtzoSchemaMapQWizardPage
               || currentPage instanceof VtzoSchemaMapWizardPage)
            {
                return(true);
            }
        }
        else
        {
            //take care of the schema wizard dialog skipping
            if(currentPage instanceof VtzoSchemaMapWizardPage && forwardFlag)
            {
                return(true);
            }
            else if(currentPage instanceof VtzoSchemaMapQWizardPage && forwardFlag)
            {
                ((VtzoSchemaMapQWizardPage)currentPage).displaySchemaMapWizardPage();
            }
        }
        return(false);
    }


    /**
     * Reads the current plan name from the repository; a name starting with VtzApp.PLAN_PREFIX
     * gets "Propagate_" in front, so "<prefix>abc" becomes "Propagate_<prefix>abc", and any other
     * name is returned unchanged.
     */
    public String getWizPlanName()
    {
        String namePrefix = VtzApp.PLAN_PREFIX;
        String oldPlanName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());
        String retPlanName = oldPlanName;
        if(oldPlanName.startsWith(namePrefix))
        {
            retPlanName = "Propagate_"+oldPlanName;
        }
        return retPlanName;
    }

    /**
     * Only plans whose name starts with the plan prefix are renamed and written back. An
     * insufficient-initialisation error exits with code 2 and a bundle message prefix; validation
     * or data-source update errors exit with code 1 and their reason.
     */
    public void updatePlan()
    {
		String namePrefix = VtzApp.PLAN_PREFIX;
        String oldPlanName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());
		if(oldPlanName.startsWith(namePrefix))
		{
            boolean quitFlag = false;
            boolean insufficientInitFlag = false;
            String exitMsg = "";
            try
            {
                //get the newly synched T-Plan as a hidden plan
                m_planBackEnd.setObjectName(getWizPlanName());
			    getVtozPlan().updateDataSource(true);
            }
            catch(VboInsufficientInitException vbii)
            {
                quitFlag = true;
                exitMsg = "VboInsufficientInitException";
                insufficientInitFlag = true;
            }
            catch(VboValidateException vbve)
            {
                quitFlag = true;
                exitMsg = vbve.reason;

            }
            catch(VboDataSourceUpdateException vdse)
            {
                quitFlag = true;
                exitMsg = vdse.reason;
            }

            if(insufficientInitFlag)
            {
                getVtzApp().exitApp(2, true,
                                    getMessageBundle().getMessage("0026", false) + exitMsg);
            }
            else if(quitFlag)
            {
                getVtzApp().exitApp(1, true, exitMsg);
			}
		}
    }

    public String getApplicationName()
    {
        return getMessageBundle().getMessage("4001", false);
    }

    public String getApplicationBaseName()
    {
        return getMessageBundle().getMessage("1065", false);
    }

    /**
     * Looked up in the repository on every call, using getPlanId, which is -1 when no backend plan
     * exists.
     */
    public String getPlanName()
    {
        return VtozPlan.getPlanName(getRepositorySession(), getPlanId());
    }

    public int getSPlanId()
    {
        return getPlanId();
    }
    public VdbIDLSession getSReposSession()
    {
        return getRepositorySession();
    }
    public VdbIDLSession getSSourceSession()
    {
        return m_sourceSession;
    }
    public VboDBServer  getSVboServer()
    {
        return getWizVboServer();
    }

    public void setSourceDbName(String sourceDbName)
    {
        m_sourceDbName = sourceDbName;
    }
    public void setDestDbName(String destDbName)
    {
        m_destDbName = destDbName;
    }
    public String getSourceDbName()
    {
        return m_sourceDbName;
    }
    public String getDestDbName()
    {
        return m_destDbName;
    }
    public void setQuickCopyMode(boolean mode)
    {
        this.m_quickCopy = mode;
    }
    public boolean getQuickCopyMode()
    {
        return(this.m_quickCopy);
    }
    public void setNewWork(boolean newEntity)
    {
        this.m_newWork = newEntity;
    }
    public boolean getNewWork()
    {
        return(this.m_newWork);
    }
    public void saveWorkAsPlan(boolean savePlan)
    {
        m_saveWork = savePlan;
    }
    public boolean isSaveWorkAsPlan()
    {
        return(this.m_saveWork);
    }
    public void setTempPlanName(String tmpName)
    {
        this.m_tempPlanName = tmpName;
    }
    public String getTempPlanName()
    {
        return(this.m_tempPlanName);
    }
    public void modeChanged(boolean modeChanged)
    {
        this.m_modeChanged = modeChanged;
    }
    public boolean isModeChanged()
    {
        return(this.m_modeChanged);
    }
    /**
     * Deletes the backend plan only when one exists, its id is not -1 and its name starts with the
     * plan prefix; plans with other names are kept. A failed delete is traced and m_planBackEnd
     * keeps its value.
     */
    public void removePlan()
    {
        String namePrefix = VtzApp.PLAN_PREFIX;
        try
        {
            if(m_planBackEnd != null)
            {
                if(getPlanId() != -1)
                {
                    String planName = VtozPlan.getPlanName(getRepositorySession(), getPlanId());
                    if(planName.startsWith(namePrefix))
                    {
                        removePlan(m_planBackEnd);
                        m_planBackEnd = null;
                    }
                }
            }
        }
        catch(VboDataSourceUpdateException e)
        {
            VxxtTRACE.stackTrace(e);
        }
    }
    /**
     * Cleanup removes the plan with the same prefix rules as removePlan.
     */
    public void cleanUp()
    {
        removePlan();
    }
    public void customSelectionChanged(boolean flag)
    {
        this.m_customSelectionChanged = flag;
    }
    public boolean isCustomSelectionChanged()
    {
        return(this.m_customSelectionChanged);
    }
    // Quick Propagate
    private boolean executeDragDrop()
    {
    	m_newPlanObject = 

			new VtzpNewPlanObjects(this);

		if (!createSourceSession())
        {
			return false;
        }
        createQuickChangePlan();
        if (!createDestinationSession())
        {
            return false;
        }
        // Quick copy is forced before tunePageVisibility hides the option and schema map pages.
        setQuickCopyMode(true);

        // Set tune page visibility
        tunePageVisibility();
        // Create Progress Bar
        showProgressBox();
        // Start Impact Script Generation
        VtzoImpactScriptWizardPage impactPage =
            ((VtzoImpactScriptWizardPage)getPage(VtzgPropagateWizard.ImpactScriptPage));
        if (impactPage != null)
        {
            // Impact script generation is switched on before the impact page is selected so that
            // selecting it starts generation.
            impactPage.autoGenerate(true);
        }
        _wiz.selectPage(getPage(VtzgPropagateWizard.ImpactScriptPage), false);
        return (true);
    }

    /**
     * Opens the service session for the source database and stores it; only when a session exists
     * are the source credentials stored.
     */
    private boolean createSourceSession()
    {
        setSourceDbName(m_sourceDbName);
        setSourceSession(getVtzApp().getServiceSession(m_sourceDbName));
        if (getSSourceSession() == null)
        {
            return(false);
        }
        setSourceCred(VtzApp.getServiceCredentials(m_sourceDbName));
        return(true);
    }

    /**
     * Opens the destination session through the deploy object and builds the destination objects
     * for the current plan. Returns false only when no destination session was obtained; after an
     * exception the application is exited with code 2 and the method still returns true.
     */
    public boolean createDestinationSession()
    {
        try
        {
            setDestDbName(m_destDbName);
            setSourceDbName(m_sourceDbName);
            m_deployObject.setDestinationDatabaseName(m_destDbName);
            m_deployObject.createDestinationSession();
            if (m_deployObject.getDestSession() == null)
            {
                return(false);
            }

            // Must run before getVtozDest, because it stores the new front-end destination that
            // the next two lines configure.
            VbozDestination bknDest = getBackendDestinationObj(getPlanId());

            getVtozDest().setSourceSession(m_sourceSession);
            getVtozDest().setDestSession(m_deployObject.getDestSession());
            if (bknDest != null && bknDest.getStateText() != null)
            {
                bknDest.executing(bknDest.getCurrentHistoryId());
            }

            // A backend destination without state text is replaced by a new one holding both
            // credential sets; one with state text is kept, given fresh credentials, and its
            // current history id is recorded.
            if (bknDest.getStateText() == null)
            {
                setVbozDest(getNewVbozDestination(getVtozDest(), VtzApp.getServiceCredentials(m_destDbName),
                                                  getPlanId(), m_deployObject.getDestinationDatabaseName(),
                                                  VtzApp.getServiceCredentials(m_sourceDbName)));
            }
            else
            {
                bknDest.setSourceCredentials(VtzApp.getServiceCredentials(m_sourceDbName));
                bknDest.setDestinationCredentials(VtzApp.getServiceCredentials(m_destDbName));
                setVbozDest(bknDest);
                setHistoryId(bknDest.getCurrentHistoryId());
            }

        }
		catch(VboDataSourceUpdateException vbds)
		{
			VxxtTRACE.out("VboDataSourceUpdateException " + vbds.reason);
			getVtzApp().exitApp(2, true,
								getMessageBundle().getMessage("0026", false) + vbds.reason);
		}
		catch(VtoCreationFailureException vcfe)
		{
			VxxtTRACE.out("VtoCreationFailureException " + vcfe);
			getVtzApp().exitApp(2, true,
								getMessageBundle().getMessage("0026", false) + vcfe.getMessage());
		}
		catch(VboInsufficientInitException vbii)
		{
            VxxtTRACE.out("VboInsufficientInitException ");
			getVtzApp().exitApp(2, true,
								getMessageBundle().getMessage("0026", false) + "VboInsufficientInitException");
		}
        catch (VbozDestinationException vde)
        {
            VxxtTRACE.stackTrace(vde);
            getVtzApp().exitApp(2, true,
                                        getMessageBundle().getMessage("0026", false) + vde.reason);
        }
        return(true);
    }

    /**
     * Creates the hidden quick-copy plan once: front-end plan, backend plan for the source
     * database, copy-data state on and data mover progress at 0. It is then renamed through
     * getWizPlanName and written to the repository. Any failure exits the application with code 2.
     */
    public void createQuickChangePlan ()
    {
        try
        {
            // If the quick plan has not been created yet
            if(m_plan == null)
            {
                //create a new plan
                m_plan = getNewVtozPlan(getRepositorySession(), m_vboServer, this);
                m_planBackEnd = getNewVbozPlan(m_plan, getSourceDbName());

                m_planBackEnd.setCopyDataState(true);
				//Initialize the Datamover status to zero as a plan is created
				m_planBackEnd.setDataMoverPercentage(0);
                //get the newly created T-Plan as a hidden plan
                m_planBackEnd.setObjectName(getWizPlanName());
                getVtozPlan().updateDataSource(true);
            }
        }
        catch(VboInsufficientInitException vbii)
        {
            VxxtTRACE.out("VtzgPropagateWizard::Run VboInsufficientInitException Exception ! ");
            VxxtTRACE.stackTrace(vbii);
            getVtzApp().exitApp(2, true,
                                getMessageBundle().getMessage("0026", false) + "VboInsufficientInitException");
        }
        catch(VboDataSourceUpdateException vdse)
        {
            VxxtTRACE.out("VtzgPropagateWizard::Run VboDataSourceUpdateException Exception ! " + vdse.reason);
            VxxtTRACE.stackTrace(vdse);
            getVtzApp().exitApp(2, true,
                                getMessageBundle().getMessage("0026", false) + vdse.reason);
        }
        catch(VtoCreationFailureException vcfe)
        {
            VxxtTRACE.out("VtzgPropagateWizard::Run VtoCreationFailureException Exception ! " +  vcfe);
            VxxtTRACE.stackTrace(vcfe);
            getVtzApp().exitApp(2, true,
                                getMessageBundle().getMessage("0026", false) + vcfe.getMessage());
        }
        catch(VboValidateException vve)
        {
            VxxtTRACE.out("VtzgPropagateWizard::Run VboValidateException Exception ! " +  vve);
            VxxtTRACE.stackTrace(vve);
            getVtzApp().exitApp(2, true,
                                getMessageBundle().getMessage("0026", false) + vve.getMessage());
        }
    }
    /**
     * Quick-copy mode hides the general options, edit, options and both schema map pages;
     * otherwise all of them except the general options page are shown.
     */
    public void tunePageVisibility()
    {
        if (getQuickCopyMode() == true)
        {
            getPage(GeneralOptionsPage).setVisible(false);
            getPage(EditPage).setVisible(false);
            getPage(OptionsPage).setVisible(false);
            getPage(SchemaMapQPage).setVisible(false);
            getPage(SchemaMapPage).setVisible(false);
        }
        else
        {
            getPage(GeneralOptionsPage).setVisible(false);
            getPage(EditPage).setVisible(true);
            getPage(OptionsPage).setVisible(true);
            getPage(SchemaMapQPage).setVisible(true);
            getPage(SchemaMapPage).setVisible(true);
        }
    }
    /**
     * This wizard is the only progress client, with a range of 0 to 100; a false result from
     * showProgress is only traced.
     */
    public void showProgressBox()
    {
        VtzgProgressClient[] clients = new VtzgProgressClient[1];
        clients[0] = this;

        m_dialogProgress = new VtzgProgress(this, getMessageBundle().getMessage("4054", false), clients, 0, 100,
                                            getMessageBundle(), this);
        if(!m_dialogProgress.showProgress())
        {
            VxxtTRACE.out("Exemplar creation Failed.");
        }
    }

    /**
     * Progress client callback that fills the plan with exemplars. It builds a fresh diff object
     * with empty schema and name lists and opens its left session with the source service, user
     * and password. The drop is then dispatched by mode and sub mode. The result is false when the
     * user cancelled during enumeration; combinations outside modes 0 and 1 or sub modes 0 to 3
     * return true without adding anything.
     */
    public boolean Execute(VtzgProgress progressFrame) throws Exception
    {
    	m_diffObject  = new VtzDiffWizardObject(this);
    	m_diffObject.cleanSchemaVector();
    	m_diffObject.cleanNamesVector();

		progressFrame.addText(getMessageBundle().getMessage("4055", false));

        m_diffObject.setLeftService(m_sourceDbName);
    	m_diffObject.setLeftUserName(m_srcUsername);
	 	m_diffObject.setLeftPassword(m_srcPassword);
    	m_diffObject.createSession1();


		String oneType = m_srcType;

		String oneVxxType = m_srcVxxType;
    	String pqsn = null;
        int pTypeIndex = -1;
        int iT=  0;
		VxxTypeConstants.isSchemaType(Integer.valueOf(oneVxxType));

		progressFrame.addText(getMessageBundle().getMessage("4056", false));
		// mode 0: object mode, mode 1: schema mode
		if (m_mode == 0)
		{
			if (m_subMode == 0 ||
				m_subMode == 2)
			{
				return objectModeFldrToFldrDrop(progressFrame);
			}

	        else if (m_subMode == 1 ||
	        		 m_subMode == 3)
	        {
				return objectModeObjToFldrDrop(progressFrame);
			}
		}
		else if (m_mode == 1)
		{
			if (m_subMode == 0 ||
				m_subMode == 2)
			{
				return schemaModeFldrToFldrDrop(progressFrame);
			}
	        else if (m_subMode == 1 ||
	        		 m_subMode == 3)
	        {
				return schemaModeObjToFldrDrop(progressFrame);
			}
		}
		else if (m_mode == 1 &&
				 m_subMode == 3)
		{
			return objectModeObjToFldrDrop(progressFrame);
		}
		return true;
	}

	/**
	 * Enumerates the objects matching the diff object's first scope spec in the left session and
	 * adds one exemplar per object to the plan. Cancellation is checked before each object and
	 * once more after the loop. With the single client registered in showProgressBox, object 3 of
	 * 12 sets the bar to 3/12*100 = 25.
	 */
	private boolean executeScopeEnum(VtzgProgress progressFrame) throws Exception
	{
		String pQualName = null;

		VbzuScopeSpec scopeSpec = m_diffObject.getScopeSpec(0);
		VbzuScopeEnum scopeEnum = new VbzuScopeEnum(scopeSpec, m_diffObject.getSession1(), "",
                                                false, true, 0);
        float totalSize = scopeEnum.getCount();
		float currentSize = 0;

		progressFrame.addText(getMessageBundle().getMessage("4057", false, new Object[] {Integer.toString((int)totalSize)}));

		while (scopeEnum.next())
    	{
    		if (progressFrame.isProcessingCancelled())
    		{
	 			return false;
	 		}
	 		currentSize +=1;

	 		VbzuDBObjectId dbId1 = scopeEnum.objId();

			int pTypeIndex = 0;
			String pSchemaName = null;

			int objTypeIndex = dbId1.getType();
			pTypeIndex = objTypeIndex;

			pSchemaName = dbId1.getSchema();

			// A zero-length schema is passed on to the exemplar as null.
			if (pSchemaName.length() == 0)
				pSchemaName = null;

			pQualName   = dbId1.getName();

    		progressFrame.addText(getMessageBundle().getMessage("4058", false, new Object[] {VxxTypeConstants.typeIndextoName(objTypeIndex),dbId1.getQualifiedName()}));
	 		progressFrame.setValue((int)(currentSize/totalSize*(100/progressFrame.getNumClients())));
	    	m_newPlanObject.createNewExemplar(getPlanId(), pTypeIndex, pSchemaName,
			pQualName, getRepositorySession(), m_vboServer, m_sourceSession);
        }
        if(progressFrame.isProcessingCancelled())
        {
	 		return false;
        }
        progressFrame.setValue(100);
        return true;
	}

	/**
	 * Progress callback on cancel: only logs the cancel message and accepts it.
	 */
	public boolean Cancel(VtzgProgress progressFrame)
	{
		progressFrame.addText(getMessageBundle().getMessage("4059", false));
		return true;
	}

	/**
	 * After a cancel the parent frame's cursor is restored and the wizard is destroyed, so nothing
	 * of the partial quick copy is shown.
	 */
	public void CancelCleanup(VtzgProgress progressFrame)
	{
		progressFrame.addText(getMessageBundle().getMessage("4060", false));
		if(m_parentFrame != null)
    	{
        	VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_parentFrame);
    	}
        super.destroyWizard();
	}

	/**
	 * Brings the wizard frame to the front when the progress dialog asks for a refresh.
	 */
	public void Refresh(VtzgProgress progressFrame)
	{
		toFront();
	}

	/**
	 * Object mode drop of a folder: the source id is put in the schema list, every name is
	 * accepted and only the dropped type is selected, then all matching objects are enumerated.
	 * For schema types in sub modes 0 and 1 a schema map entry from the source id to the target id
	 * is saved first.
	 */
	private boolean objectModeFldrToFldrDrop(VtzgProgress progressFrame) throws Exception
	{
		String oneType = m_srcType;
		String oneVxxType = m_srcVxxType;
    	String pqsn = null;
		String srcQualName = m_srcQualName;
		String targetQualName = m_targetQualName;
        int pTypeIndex = -1;
        int iT=   0;
        iT=   Integer.valueOf(oneVxxType).intValue();
		boolean isSchema  = VxxTypeConstants.isSchemaType(iT);

		if ((m_subMode == 0 ||
			 m_subMode == 1) &&
			 isSchema)
        {
			createSchemaMapEntry(srcQualName, targetQualName);
		}

		m_diffObject.setAnyName(true);

		m_diffObject.addSchemaToSchemaVector(srcQualName);

		setProperTypes(iT);

		return executeScopeEnum(progressFrame);
	}

	/**
	 * Object mode drop of a single object creates exactly one exemplar without enumerating. For a
	 * non-schema type the whole id is the object name and the schema is null. For a schema type an
	 * id such as "S1.T1" is split at the first dot into schema "S1" and name "T1". In sub modes 0
	 * and 1 a schema map entry from that schema to the target id is also saved.
	 */
	private boolean objectModeObjToFldrDrop(VtzgProgress progressFrame)
	{
		String oneType = m_srcType;
		String oneVxxType = m_srcVxxType;
		String pqsn = null;
		String srcQualName = m_srcQualName;
		String targetQualName = m_targetQualName;
        int pTypeIndex = -1;
        int iT=   0;
        iT=   Integer.valueOf(oneVxxType).intValue();
		boolean isSchema  = VxxTypeConstants.isSchemaType(iT);

		int pObjTypeIndex = -1;
		String pSchemaName = "";
		String pObjectName = "";

		if (!isSchema)
		{
			pObjectName = srcQualName;
			pSchemaName = null;
		}
		else if (isSchema)
		{
			 int residual = srcQualName.indexOf('.');
			 pSchemaName = srcQualName.substring(0, residual);
			 pObjectName = srcQualName.substring(residual + 1);
             m_diffObject.addNameToNamesVector(pObjectName);
			 m_diffObject.addSchemaToSchemaVector(pSchemaName);

			if (m_subMode == 0 ||
			 	 m_subMode == 1)
			{
				createSchemaMapEntry(pSchemaName, targetQualName);
			}

		}

		m_diffObject.setAnyName(false);
		setProperTypes(iT);

	    progressFrame.addText(getMessageBundle().getMessage("4058", false, new Object[] {VxxTypeConstants.typeIndextoName(iT),srcQualName}));
		// One object is the whole job, so the bar jumps to this client's full share, 100 with a
		// single client.
		progressFrame.setValue(100/progressFrame.getNumClients());
		m_newPlanObject.createNewExemplar(getPlanId(), iT, pSchemaName, pObjectName, getRepositorySession(), m_vboServer, m_sourceSession);
		return true;
	}

	/**
	 * Schema mode drop of a folder: selects every schema type and no non-schema types for the
	 * source schema, accepts any name, and enumerates them all; sub modes 0 and 1 with a schema
	 * type first map the source schema to the target id.
	 */
	private boolean schemaModeFldrToFldrDrop(VtzgProgress progressFrame) throws Exception
	{
		String oneType = m_srcType;
		String oneVxxType = m_srcVxxType;
    	String pqsn = null;
		String srcQualName = m_srcQualName;
		String targetQualName = m_targetQualName;
        int pTypeIndex = -1;
        int iT=   0;
		iT=  Integer.valueOf(oneVxxType).intValue();
		boolean isSchema  = VxxTypeConstants.isSchemaType(iT);

		if ((m_subMode == 0 ||
			 m_subMode == 1) &&
			 isSchema)
        {
			createSchemaMapEntry(srcQualName, targetQualName);
		}

		m_diffObject.addSchemaToSchemaVector(srcQualName);

		m_diffObject.setSchemaTypes(true);
		m_diffObject.setNonSchemaTypes(false);
		m_diffObject.setAnyType(false);
		m_diffObject.setAnyName(true);

		return executeScopeEnum(progressFrame);
	}

	/**
	 * A single-object drop in schema mode is handled exactly like one in object mode.
	 */
	private boolean schemaModeObjToFldrDrop(VtzgProgress progressFrame)
	{
		return objectModeObjToFldrDrop(progressFrame);
	}

	/**
	 * Saves a mapping from a source schema to a destination schema on the backend destination, so
	 * createDestinationSession must have set it first; a failure exits the application with code
	 * 2.
	 */
	public void createSchemaMapEntry(String leftschema, String rightschema)
	{
		try
		{
	        VbozSchemaMap newMapEntry = new VbozSchemaMap();
	        newMapEntry.leftschema= leftschema;
	        newMapEntry.rightschema= rightschema;
	        getVbozDest().saveSchemaMapObject(newMapEntry);
	    }

		catch(VbozDestinationException vde)
		{
       		VxxtTRACE.out("VbozDestinationException in VtozSchemaMapWizardPage.actionPerformed " + vde.reason);
    		getVtzApp().exitApp(2, true,
								getMessageBundle().getMessage("0026", false) + vde.reason);
		}
		catch(VboInsufficientInitException vbii)
		{
       		VxxtTRACE.out("VboInsufficientInitException in VtozSchemaMapWizardPage.actionPerformed ");
			getVtzApp().exitApp(2, true,
								getMessageBundle().getMessage("0026", false)+"VboInsufficientInitException");
		}
	}

	/**
	 * Turns off the all-types selection of the diff object and turns on the one type flag for the
	 * given type number. Numbers without a case, such as 2 or 18, leave no type flag set.
	 */
	public void setProperTypes(int iT)
	{
	    m_diffObject.setAllObjectTypeSet(false);
		switch (iT)
		{
		case 0:
		    m_diffObject.setClusterObjectType(true);
		    break;
		case 1:
		    m_diffObject.setDatabaseLinkObjectType(true);
		    break;
		case 3:
		    m_diffObject.setFunctionObjectType(true);
		    break;
		case 4:
		    m_diffObject.setIndexObjectType(true);
		    break;
		case 5:
		    m_diffObject.setPackageObjectType(true);
		    break;
		case 6:
		    m_diffObject.setPackageBodyObjectType(true);
		    break;
		case 7:
		    m_diffObject.setProcedureObjectType(true);
		    break;
		case 8:
		    m_diffObject.setProfileObjectType(true);
		    break;
		case 9:
		    m_diffObject.setRoleObjectType(true);
		    break;
		case 10:
		    m_diffObject.setRollbackSegmentObjectType(true);
		    break;
		case 11:
		    m_diffObject.setSequenceObjectType(true);
		    break;
		case 12:
		    m_diffObject.setSynonymObjectType(true);
		    break;
		case 13:
		    m_diffObject.setTableObjectType(true);
		    break;
		case 14:
		    m_diffObject.setTablespaceObjectType(true);
		    break;
		case 15:
		    m_diffObject.setTriggerObjectType(true);
		    break;
		case 16:
		    m_diffObject.setUserObjectType(true);
		    break;
		case 17:
		    m_diffObject.setViewObjectType(true);
		    break;
		case 31:
		    m_diffObject.setRefreshgroupObjectType(true);
		    break;
		case 32:
		    m_diffObject.setSnapshotObjectType(true);
		    break;
		case 33:
		    m_diffObject.setSnapshotLogObjectType(true);
		    break;
		default:
		    break;
		}
	}

	/**
	 * Same image id as the icon set on the application frame in createWizard.
	 */
	public String getApplicationIconImageName()
	{
		return("1604");
	}

	public String getApplicationLargeIconImageName()
	{
		return("1816");
	}

    public int getApplicationID()
    {
        return(5);
    }

	// Version check
	public void versionUpdated(VtzVersionUpdateEvent evt, int installedVersion, int currentVersion, int newerVersion) {}

	/*
	 * Creates the destination object for the plan and returns its backend destination.
	 */
	private VbozDestination getBackendDestinationObj(int planId)
	{
	    VbozDestination bknDest = null;
        try
        {
            setVtozDest(getNewVtozDestination(planId + "." + "-1" + "." +
                                              m_deployObject.getDestinationDatabaseName(),
                                              getRepositorySession(), getWizVboServer(), this));
            getVtozDest().setPlanId(planId);
            getVtozDest().setDestName(m_deployObject.getDestinationDatabaseName());
            bknDest = VbozDestinationHelper.narrow(getVtozDest().getBackendObj());
        }
        catch(VtoCreationFailureException vcfe)
        {
            VxxtTRACE.out("VtoCreationFailureException " +  vcfe);
            getVtzApp().exitApp(2, true,
                                                getMessageBundle().getMessage("0026", false) + vcfe.getMessage());
        }
	    return bknDest;
	}

	/**
	 * Tree selection passed to the context constructor, or null for the other constructors.
	 */
	public EMSelection getDefaultContext()
	{
		return this.m_defaultContext;
	}

}
