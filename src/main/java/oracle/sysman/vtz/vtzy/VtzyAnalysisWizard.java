package oracle.sysman.vtz.vtzy;

import java.net.MalformedURLException;
import java.util.Locale;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.vtzg.VtzgDependAnalysisThread;
import oracle.sysman.vtz.vtzg.VtzgGrantAnalysisThread;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * <p>Title: VtzyAnalysisWizard.java </p>
 * <p>Description: Wizard that runs a dependency or grant analysis on a plan.</p>
 * <p>&nbsp;</p>
 * <p>The pages of this wizard are located in this package</p>
 */

public class VtzyAnalysisWizard extends VtzBaseWizard implements Runnable 
{
	/**
	 * Values for the type argument. getAnalysisTypeName maps any other value to "Unknown".
	 */
	public static final int DEPEND_ANALYSIS_TYPE = 0;
	public static final int GRANT_ANALYSIS_TYPE = 1;
    
    /**
     * Page indexes, in the order startWizard adds the pages. getPage(TestPage) relies on the test
     * page being added first, and TotalPages is the count shown in the dialog titles.
     */
    static final int TestPage = 0;
    static final int EditPage = 1;
    static final int ReDoPage = 2;
    static final int BlankPage = 3;
    static final int TotalPages = 4;

    
    private Thread m_imageThread = null;    
    /**
     * Set by run() on the image thread once tracker group 0 has loaded, or when the images can't
     * be found. startWizard polls it before showing the dialog.
     */
    private volatile boolean m_topPriorityDone = false;
    private boolean m_lastPriorityDone = false;
  	private VboDBServer m_vboServer = null;
    private VxxTargetCredentials m_repCred = null;
    private VxxTargetCredentials m_sourceCred = null;
    private VdbIDLSession m_repSession = null;
    private VdbIDLSession m_sourceSession = null;
    private VdbAutoCommitSession m_autoCommitRepSession = null;
    private VdbAutoCommitSession m_autoCommitSourceSession = null;
    private VtozPlan m_vtPlan = null;
    private int m_planId = -1;
    private String m_planName = "";
	private int m_Type = DEPEND_ANALYSIS_TYPE;

    /**
     * <p>constructor</p>
     * @param type The analysis type (dependency or grant)
     * @param vboServer The database server object.
     * @param repSession The session connection to VTZ schema
     * @param sourceSession The session connection to the source database
     * @param planId The plan id the user has chosen
     */
    public VtzyAnalysisWizard( int type, VboDBServer vboServer, VdbIDLSession repSession, VdbIDLSession sourceSession, int planId)
    {
    	// startWizard reads every field below, so all of them must be assigned before it is
    	// called.
    	m_Type = type;

      	m_vboServer = vboServer;
        m_repSession = repSession;
        m_sourceSession = sourceSession;
        m_planId = planId;

        // This function will start the test wizard.
        startWizard();
    }
    
    public int getAnalysisType() 
    {
    	return m_Type;
    }
    
    public String getAnalysisTypeName() 
    {
    	if (m_Type == VtzyAnalysisWizard.DEPEND_ANALYSIS_TYPE)
    		return "Dependency";
    	else 
    		if (m_Type == VtzyAnalysisWizard.GRANT_ANALYSIS_TYPE)
    			return "Grant";
    		else
    			return "Unknown";
    }
    
    /**
     * Reads the thread held by the test page. EditPage calls only the getter that matches
     * getAnalysisType.
     */
    VtzgDependAnalysisThread getDependThread()
    {
    	return ((VtzyTestPage)getPage(TestPage)).dThread;
    }
    
    VtzgGrantAnalysisThread getGrantThread()
    {
    	return ((VtzyTestPage)getPage(TestPage)).gThread;
    }
    
    /**
     * <p>This is the main image loader thread.</p> 
     */
    public void run()
    {
        // An interrupt ends either wait early, but the matching flag is still set, so the polling
        // in startWizard is released.
        try
        {
            //Load all the images we will be needing
            loadDefaultGraphic();
            
            try
            {
                // wait for all the top priority images to load before showing the wiz pages.
                globalTracker.waitForID(0);
            }
            catch ( InterruptedException e ) {}

            // Releases the sleep loop in startWizard.
            m_topPriorityDone = true;
            
            try
            {
                // wait for all the last priority images to load before exiting this thread.
                  globalTracker.waitForID(1);
            }
            catch ( InterruptedException e ) {}
            
            m_lastPriorityDone = true;   
         }
         catch (MalformedURLException e)
         {
            VxxtTRACE.stackTrace(e);
            m_topPriorityDone = true;
         }

        if (m_imageThread != null)
        {
            // stop the image loader thread
            m_imageThread.stop();
        }
        
    }
    
    /** 
     * <p>This will initialize the wizard and start it's operations</p>
     */
    private void startWizard()
    {
        
        /* Create a new wizard, and start adding pages to it */
        wizard = new Wizard();
        wizard.addWizardListener(this);   
    
        // setup the wizard pages
        VtzyTestPage tp = new VtzyTestPage(new EwtContainer(), "Analysis Page", this);
        VtzyEditPage ep = new VtzyEditPage(new EwtContainer(),"Add Exemplar Page", this);
        VtzyReDoPage rp = new VtzyReDoPage(new EwtContainer(), "Redo Page", this);
        VtzyBlankPage bp = new VtzyBlankPage(new EwtContainer(), "Blank Page", this);        

        // create a new thread for the imageLoader class that will load all the
        // images and register them into the global media tracker. 
        m_imageThread = new Thread(this, getMessageBundle().getMessage("0009",false));
        // The thread starts before the credentials, sessions and plan are set up, so image loading
        // overlaps with them.
        m_imageThread.start();
        
	    // get the necessary vxx credentials for creating database sessions
        m_repCred  = new VxxTargetCredentials(
                m_repSession.getUsername(),
                m_repSession.getPassword(),
                m_repSession.getService(),
                m_repSession.getRole(),
                Locale.getDefault().toString());
       
        // Both credentials copy the user, password, service and role of the sessions passed in,
        // and use the default locale.
        m_sourceCred  = new VxxTargetCredentials(
                m_sourceSession.getUsername(),
                m_sourceSession.getPassword(),
                m_sourceSession.getService(),
                m_sourceSession.getRole(),
                Locale.getDefault().toString());
       
	    // create the sessions to use. 
	    VdbSessionFactory sf = new VdbSessionFactory(false, false);

        try
        {
 	        // New auto-commit sessions are opened from the copied credentials. The IDL sessions
 	        // passed in are kept and used as they are.
 	        m_autoCommitRepSession = sf.getAutoCommitSession(m_repCred);
	        m_autoCommitSourceSession = sf.getAutoCommitSession(m_sourceCred);

	    	// load the plan
	    	m_planName = VtozPlan.getPlanName(m_repSession, m_planId);
            m_vtPlan = new VtozPlan(m_planName, m_repSession, -1, m_vboServer, this);
            
		    // configure the wizard buttons
		    wizard.setCanApply(false);
		    wizard.setHelpAvailable(true);
	        wzd = new WizardDialog(wizard, this, false);
        
	        //add the pages
	        this.keepPage((VtzBaseWizardPage)wizard.addPage(tp));
	        this.keepPage((VtzBaseWizardPage)wizard.addPage(ep));
	        this.keepPage((VtzBaseWizardPage)wizard.addPage(rp));
	        this.keepPage((VtzBaseWizardPage)wizard.addPage(bp));


	        // set the previous page value
	        previousPage = TestPage;
	        
	        // The title shows page 1 of TotalPages, that is 1 of 4. EditPage builds the same
	        // format with its own index.
	        wzd.setTitle("Analysis"+getMessageBundle().getMessage("0007",false)+"Analysis Page"+getMessageBundle().getMessage("0006",false)+1+getMessageBundle().getMessage("0008",false)+TotalPages);
	        wzd.setPreferredSize(760, 570);
	            
	        // wait for the top priority images to load before showing the test page.       
	        try
	        {
	            // Polls every 100 ms until run() sets the flag. An interrupt stops the wait and
	            // the dialog is shown anyway.
	            while (!m_topPriorityDone)
	                Thread.sleep(100);
	        }
	        catch( InterruptedException e ) {}
	            
           // display the wizard
	        if (!wzd.runDialog())
	        {
	                // the cancel button was clicked the wizard is exiting                    
	                // get rid of everything this is one of the exits when the wiz is cancelled
	               dispose();
	        }
	    }
	    catch( VdbLostConnectionException e) 
	    {
	    	// On any of these failures the dialog is not shown. The exception is only traced and
	    	// the constructor returns normally.
	    	VxxtTRACE.stackTrace(e);    
	    }
        catch( VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        catch( VtoCreationFailureException e)
        {
            VxxtTRACE.stackTrace(e);
        }

    }


    VboDBServer getVboServer()
    {
    	return m_vboServer;
    }    
    
    int getPlanId()
    {
    	return m_planId;
    }
    
    String getPlanName()
    {
    	return m_planName;
    }
    
    VtozPlan getVtozPlan()
    {
    	return m_vtPlan;
    }    
    
    VdbIDLSession getRepSession()
    {
    	return m_repSession;
    }
    
    VdbIDLSession getSourceSession()
    {
    	return m_sourceSession;
    }   
    
    VdbAutoCommitSession getRepAutoCommitSession()
    {
    	return m_autoCommitRepSession;
    }
    
    VdbAutoCommitSession getSourceAutoCommitSession()
    {
    	return m_autoCommitSourceSession;
    }
}
