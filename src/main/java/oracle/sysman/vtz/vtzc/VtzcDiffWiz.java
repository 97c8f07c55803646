/*
 * Drives a multi-page comparison wizard whose pages all read and write one shared
 * VtzDiffWizardObject. runDiffWizard builds the wizard on its first call and restarts it on later
 * calls. Pages are built once by their create methods; after that, the remove and create methods
 * only hide and show them, so each page keeps its state across mode switches. While pages run,
 * they call back into this class to fill database, baseline, user and schema lists from repository
 * queries or target sessions. Finishing hands the wizard to a VtzcCompareApp for comparison, while
 * cancelling closes the sessions.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.omsClient.Credential;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaselineList;
import oracle.sysman.vtz.VtzBaselineObject;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.vtzp.VtzpPlanSQLList;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements WizardValidateListener because every page it creates registers this object as its
 * listener, and Runnable so that image loading can run on its own thread.
 */
public class VtzcDiffWiz extends VtzBaseWizard
   implements WizardValidateListener, Runnable   
   
{
	// Wizard Data Members
	private VtzDiffWizardObject diffObject = null;
	/**
	 * Repository session fetched on every runDiffWizard call. execute runs its queries on it, and
	 * getSession1/getSession2 return it for any side that is a baseline rather than a live
	 * database.
	 */
	private VdbIDLSession m_repIDLSession = null;
	/**
	 * Repository credentials, refreshed from VtzApp on each runDiffWizard call.
	 */
	private VxxTargetCredentials repCred = null;
    /**
     * Result of the latest execute call, overwritten by every call. It is set to null before each
     * query, so a failed query leaves it null.
     */
    private VdbStringResultSet result = null;
    /**
     * SQL text of the latest execute call, kept so that the failure trace can print the exact
     * statement.
     */
    private String statement = null;
	
   	// Wizard Pages
	private VtzcCompareWizardPage compareWizardPage = null;
	/**
	 * Each page field stays null until its create method first runs; from then on it holds the
	 * same instance, which the remove methods only hide.
	 */
	private VtzcSingleDbSchemaWizardPage singleDbschemaWizardPage = null;
    private VtzcSingleDbWizardPage singleDbWizardPage = null;
	private VtzcSingleBlWizardPage singleBlWizardPage = null;
	private VtzcObjectTypesWizardPage objectTypesWizardPage = null;
	private VtzcDatabasesWizardPage databasesWizardPage = null;
	private VtzcDbBlWizardPage dbblWizardPage = null;
	private VtzcBlDbWizardPage bldbWizardPage = null;
	private VtzcBlBlWizardPage blblWizardPage = null;	
	private VtzcSchemaMapWizardPage schemaMapWizardPage = null;
	private VtzcSchemaMapQWizardPage schemaMapQWizardPage = null;
	private VtzcLimitCompareQWizardPage limitCompareQWizardPage = null;
	private VtzcFilterSchemaWizardPage filterSchemaWizardPage = null;
	private VtzcNamesWizardPage m_vtzcNamesWizardPage = null;
	private VtzcConstOptionsPage constOptionsPage = null;
	private VtzcRunWhenWizardPage runWhenPage = null;
	private VtzcCompareDetailsPage compareDetailsPage = null;	
	/**
	 * Starts as an empty string; runDiffWizard replaces it with the domain user on every run.
	 */
	private String m_cmusername = "";
	
	/**
	 * Index 0 is the first page of both the single-source and the two-source sequences.
	 */
	static final int comparePage = 0;
	
	/**
	 * Indexes of the single-source sequence. Together with comparePage they run from 0 to 7, so
	 * singleTotalPages is 8.
	 */
	static final int singleDbPage = 1;
    static final int singleObjectTypesPage = 2;
	static final int singleDbSchemaPage = 3;
	
	static final int singleNamesPage = 4;
	static final int singleConstOptPage  = 5;	
	static final int singleRunWhenPage = 6;
	static final int singleCompareDetailsPage = 7;
	static final int singleTotalPages = 8;
	
	/**
	 * Indexes of the two-source sequence, from 1 to 10 after comparePage, so dualTotalPages is 11.
	 */
	static final int databasesPage =  1;
    static final int dualObjectTypesPage =  2;
	static final int schemaMapQPage =  3;
	static final int schemaMapPage =  4;
	static final int limitCompareQPage =  5;
	static final int filterSchemaPage =  6;
	static final int dualNamesPage =  7;
	static final int dualConstOptPage =   8;
	static final int dualRunWhenPage =   9;
	static final int dualCompareDetailsPage =   10;
	static final int dualTotalPages = 11;
	
	/**
	 * Reset to false whenever the wizard is built for the first time; the pages change it through
	 * setSchemaMatchFlag.
	 */
	private boolean schemaMatchFlag = false;
	/**
	 * Set to true by wizardFinished and to false by destroyWizard, so callers can tell how the
	 * last run ended.
	 */
	private boolean wizardStatus = true;
	private boolean rejectValidate = false;
	
	/**
	 * Codes for the six kinds of comparison: a single database, a single baseline, database to
	 * database, database to baseline, baseline to database and baseline to baseline.
	 */
	public static final int VTZC_TYPE_SINGLE_DATABASE = 0;
	public static final int VTZC_TYPE_SINGLE_BASELINE = 1;
	public static final int VTZC_TYPE_MULTI_DATABASE = 2;
	public static final int VTZC_TYPE_DATABASE_BASELINE = 3;
	public static final int VTZC_TYPE_BASELINE_DATABASE = 4;
	public static final int VTZC_TYPE_MULTI_BASELINE = 5;
	
	/**
	 * Side selectors. loadBaselines uses LHS and RHS, and setBaselineId also accepts LHSANDRHS to
	 * write both sides from the left list.
	 */
	public static final int LHS = 0;
	public static final int RHS = 1;
	public static final int LHSANDRHS = 2;

	/**
	 * True by default. When false, wizardFinished skips the comparison and only notifies an
	 * existing compare component.
	 */
	private boolean m_compareNow = true; 
	
	/**
	 * Fetched from VtzApp only while null. If it is still null after the fetch, runDiffWizard
	 * throws VtzException.
	 */
	private VboDBServer vboServer = null;
	
	/**
	 * Set by logonCallback once logon completes.
	 */
	private boolean logonDone = false;
	/**
	 * Left and right baseline lists, rebuilt by loadBaselines in the same row order as the names
	 * shown on screen, so setBaselineId can look them up by the selected list index.
	 */
	private VtzBaselineList m_lbaselineList = null;
	private VtzBaselineList m_rbaselineList = null;
	/**
	 * Copy of diffObject taken when the wizard restarts; destroyWizard copies it back and clears
	 * this field.
	 */
	private VtzDiffWizardObject oldDiffObject = null;
	/**
	 * Baseline handles supplied by callers. The Vboz ones answer version and captured-schema
	 * queries for their side.
	 */
	private VtozBaseline m_lvtozBaseline = null;
	private VbozBaseline m_lvbozBaseline = null;
	private VtozBaseline m_rvtozBaseline = null;
	private VbozBaseline m_rvbozBaseline = null;
	/**
	 * Launch selection. When it is non-null, it seeds page defaults and is parsed into m_schema
	 * and m_object.
	 */
	private EMSelection m_defaultContext = null;
	/**
	 * Created lazily by the first wizardFinished that compares and reused afterwards. Whether it
	 * exists decides how cancel and destroyWizard release resources.
	 */
	private VtzcCompareApp m_compareApp = null;
	/**
	 * Numeric versions last parsed by convertLeftBlVersionNo and convertRightBlVersionNo; they
	 * start at 0.
	 */
	private int show_leftVersion = 0;
	private int show_rightVersion = 0;
	
	  /**
	   * Builds the base wizard and records the hosting application. The pages are not created
	   * until runDiffWizard runs.
	   */
	  public VtzcDiffWiz(VtoApp app)
	  {
	    super();
	    setVtoApp(app);
	  }

	  /**
	   * Delegates to the application constructor with a null application.
	   */
	  public VtzcDiffWiz()
	  {
	    this((VtoApp)null);
	  }

	  /**
	   * Stores the credentials in a fresh LaunchContext instead of setting an application.
	   */
	  public VtzcDiffWiz(Credential creds)
	  {
	    LaunchContext lctx = new LaunchContext();
	    lctx.credentials = creds;
	    setLaunchContext(lctx);
	  }
	  	  	 

	  /**
	   * Written by run on the image thread and polled by loadImagesCompletely on another thread,
	   * so they are volatile to make the writes visible across threads.
	   */
	  volatile boolean topPriorityDone = false,lastPriorityDone=false;

	  private Thread imageThread =null;

	  /**
	   * Loads the default graphics, then blocks until tracker group 0 and then group 1 finish,
	   * raising the matching flag after each. An interruption only logs the event, so the flag is
	   * still raised. A MalformedURLException skips both waits and leaves both flags false.
	   */
	  public void run()
	  {
	    try
	    {
	  	    loadDefaultGraphic();

	  	    // check whether default images finished loading or not
	  	    try
	  	    {
	  	      // Group 0 must finish before topPriorityDone is set, because loadImagesCompletely
	  	      // waits for that flag alone.
	  	      globalTracker.waitForID(0);
	  	    }
	  	    catch (InterruptedException e)
	  	    {
	  	    	VxxtTRACE.out("interrupted Exception loading images");
	  	    }
	  	    topPriorityDone = true;
	  	    try
	  	    {
	  	      globalTracker.waitForID(1);
	  	     }
	  	    catch (InterruptedException e)
	  	    {
	    	    VxxtTRACE.out("interrupted Exception loading images");
	  	    }
	    	lastPriorityDone = true;
	    }
		catch (MalformedURLException e)
		{
		  VxxtTRACE.stackTrace(e);
		}	  

		if (imageThread != null)
		  imageThread.stop();
	  }
	
	
     /**
      * Builds or restarts the wizard, then shows it. On the first call (_wiz is null), it creates
      * the wizard, the shared diffObject, both baseline lists and every page. On later calls, it
      * snapshots and clears the existing diffObject and restarts. On both paths, it then loads the
      * server, credentials and repository session and sets the CM user before showing the wizard.
      */
     public void runDiffWizard()
    {
        try { 
        	if (_wiz == null)
        	{
        		super.createWizard(true);
                getVtzApp();
				// Without an EM client, the method returns before any page exists, and the wizard
				// is not shown.
				if (VtzApp.getEMClient() == null)
					return;

        		// diffObject must exist before any page is created, because each create method
        		// hands this same instance to its page.
        		diffObject = new VtzDiffWizardObject(this);
	    	    m_lbaselineList =  new VtzBaselineList();
	    	    m_rbaselineList =  new VtzBaselineList(); 
        		schemaMatchFlag = false;        		
                getVtzApp().setWaitCursor();
                Image icon = getImageBundle().getImage("1602");
                if (icon != null)
                  getApplicationFrame().setIconImage(icon);
                else
                  VxxtTRACE.out
                    ("Icon Image for Application Not Found. ID: 1602");
                // The selection is parsed first, so m_schema and m_object are set before the
                // schema, schema map and names pages read them as defaults.
                if (getDefaultContext()!=null)
                {
                  parseEMselectionID(getDefaultContext());
                }
        		// The creation order leaves eight pages visible: compare, single database, object
        		// types, single schema, names, constraint options, run when and compare details.
        		// The single-baseline, two-source and baseline-to-baseline pages are built here
        		// but hidden straight away.
        		createCompareDefWizardPage();
        		createSingleDbDefWizardPage();
        		createObjectTypesDefWizardPage();
        		createSingleDbSchemaDefWizardPage();
        		
        		
        		createSingleBlDefWizardPage();
        		removeSingleBlDefWizardPage();
        		
        		addDbDbRelatedWizardPages();
        		removeDbDbRelatedDefWizardPages();        		
        		// The call just above hides the object types page together with the two-source
        		// pages, so it is shown again here.
        		createObjectTypesDefWizardPage();
        		
        		createConstraintOptionPage();
        		
    			createRunWhenPage();
    			createCompareDetailsPage();
        		
        		createBlBlDefWizardPage();
        		removeBlBlDefWizardPage();
        		        			
        		// The title combines bundle messages with the literal page position 1 and page
        		// count 8, which match comparePage + 1 and singleTotalPages.
        		this.setTitle
	               (getMessageBundle().getMessage("7009", false) +
                    getMessageBundle().getMessage("0007",false) +
                    getMessageBundle().getMessage("7029",false) +
	    	    getMessageBundle().getMessage("0006",false) +
	    	    1 +
	    	    getMessageBundle().getMessage("0008",false) +
	    	    8);

        	}	         		
        	else
        	{
        		// The current settings are copied into oldDiffObject before the schema vectors,
        		// schema map and names vector are cleared, so destroyWizard can bring back the
        		// previous run's state.
        		super.initializeVtzApp();        		
        		oldDiffObject = new VtzDiffWizardObject(this);        		
        		oldDiffObject.createCopy(diffObject);        		
        		diffObject.cleanSchemaVector();
        		diffObject.cleanSchemaMap();
        		diffObject.cleanNamesVector();
        		_wiz.restart();
        	}	            
            // The server is looked up only once per instance; a missing server raises
            // VtzException, which the catch below reports.
            if (vboServer == null)
            {
            	vboServer = VtzApp.getVboDBServer();
               	if (vboServer == null)
                   	throw (new VtzException(""));
            }
            	
            // Credentials and the repository session are refreshed on both the first and the
            // restart path.
            repCred = VtzApp.getRepositoryCredentials();
            m_repIDLSession = getRepositorySession();
		} 

        catch (VtzException vtzEx){	        	
            VxxtTRACE.out("create Diff Wizard VtzException "+vtzEx);
            getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, vtzEx.getMessage());
        }
        // Set default CMUsername to be current user.
        setCurrentCMUsername(VtzApp.getDomainUser());
        
    	showWizard();
		getVtzApp().setDefaultCursor();
    }
	  
      /**
       * Polls every 100 ms until the group 0 images are loaded; lastPriorityDone is not checked.
       * An interruption ends the wait early and is otherwise ignored.
       */
      public void loadImagesCompletely() 
      {
    	    try {
    	    	while (!topPriorityDone)
    	            Thread.sleep(100); // check whether images are loaded every 100 ms
    	       }
    	       catch (InterruptedException e) {}
      }
	  
   	/**
   	 * The bodies of enableFinish and disableFinish are empty in this class, so their calls
   	 * elsewhere do nothing here.
   	 */
   	public void enableFinish()
	{
	}
	
	public void disableFinish()
	{
	}
	
	public boolean getWizardStatus()
	{
		return wizardStatus;
	}
	
	/**
	 * Hides the single-source pages; their instances and entered values are kept.
	 */
	public void removeSingleDatabaseRelatedDefWizardPages()
	{
		removeSingleDbDefWizardPage();
		removeSingleBlDefWizardPage();
		removeObjectTypesDefWizardPage();
		removeSingleDbSchemaDefWizardPage();
		disableFinish();
	}
	
	/**
	 * Hides every two-source page and the object types page. The names page is not in this list
	 * and stays visible.
	 */
	public void removeDbDbRelatedDefWizardPages()
	{
		removeDatabasesDefWizardPage();
		removeDbBlDefWizardPage();
		removeBlDbDefWizardPage();
		removeBlBlDefWizardPage();
		removeSchemaMapDefWizardPage();
		removeSchemaMapQDefWizardPage();
		removeLimitCompareQDefWizardPage();
		removeFilterSchemaDefWizardPage();
		removeObjectTypesDefWizardPage();
		disableFinish();
	}
	
	/**
	 * Shows each single-source page again, or builds any that do not exist yet, with the wait
	 * cursor up meanwhile.
	 */
	public void addSingleDatabaseRelatedWizardPages()
	{	
		getVtzApp().setWaitCursor();
		disableFinish();
		createSingleDbDefWizardPage();
		createObjectTypesDefWizardPage();
		createSingleDbSchemaDefWizardPage();
		getVtzApp().setDefaultCursor();
	}
	
	/**
	 * Pages are created back to front, so each addPage anchor already exists when it is used:
	 * filter uses names, limit uses filter, both schema map pages use limit, and databases uses
	 * object types.
	 */
	public void addDbDbRelatedWizardPages()
	{
 		getVtzApp().setWaitCursor();
		disableFinish();
		createNamesWizardPage();
		createFilterSchemaDefWizardPage();
		createLimitCompareQDefWizardPage();
		createSchemaMapQDefWizardPage();
		createSchemaMapDefWizardPage();
		createObjectTypesDefWizardPage();
		createDatabasesDefWizardPage();
		getVtzApp().setDefaultCursor();
	}
	
	public VtzcSchemaMapQWizardPage getSchemaMapQPage()
	{
		return schemaMapQWizardPage;
	}
	
	/**
	 * The remove methods do the same thing: if the page exists, it is hidden with
	 * setVisible(false); if not, nothing happens. No page is ever taken out of the wizard.
	 */
	public void removeCompareDefWizardPage()
	{
		if (compareWizardPage != null)
		{
			compareWizardPage.setVisible(false);
		}
	}
	
	public void removeSingleDbDefWizardPage()
	{
		if (singleDbWizardPage != null)
		{
			singleDbWizardPage.setVisible(false);
		}
	}
	
	public void removeSingleBlDefWizardPage()
	{
		if (singleBlWizardPage != null)
		{
			singleBlWizardPage.setVisible(false);
		}
	}	
	
	public void removeDbBlDefWizardPage()
	{
		if (dbblWizardPage != null)
		{
			dbblWizardPage.setVisible(false);
		}
	}
	
	public void removeBlDbDefWizardPage()
	{
		if (bldbWizardPage != null)
		{
			bldbWizardPage.setVisible(false);
		}
	}
	
	public void removeBlBlDefWizardPage()
	{
		if (blblWizardPage != null)
		{
			blblWizardPage.setVisible(false);
		}
	}
	
	
	
	public void removeSingleDbSchemaDefWizardPage()
	{
		if (singleDbschemaWizardPage != null)
		{
			singleDbschemaWizardPage.setVisible(false);
		}
	}
	
	public void removeObjectTypesDefWizardPage()
	{
		if (objectTypesWizardPage != null)
		{
			objectTypesWizardPage.setVisible(false);
		}
	}
	
	public void removeDatabasesDefWizardPage()
	{
		if (databasesWizardPage != null)
		{
			databasesWizardPage.setVisible(false);
		}
	}	
	

	
	public void removeSchemaMapDefWizardPage()
	{
		if (schemaMapWizardPage != null)
		{
			schemaMapWizardPage.setVisible(false);			
		}
	}
	
	public void removeCompareDetailsPage()
	{
		if (compareDetailsPage != null)
		{
			compareDetailsPage.setVisible(false);			
		}
	}
	
	public void removeSchemaMapQDefWizardPage()
	{
		if (schemaMapQWizardPage != null)
		{
			schemaMapQWizardPage.setVisible(false);
		}
	}
	
	public void removeFilterSchemaDefWizardPage()
	{
		if (filterSchemaWizardPage != null)
		{
			filterSchemaWizardPage.setVisible(false);
		}
	}
	
	public void removeLimitCompareQDefWizardPage()
	{
		if (limitCompareQWizardPage != null)
		{
			limitCompareQWizardPage.setVisible(false);			
		}
	}
	
	/**
	 * The create methods follow one pattern. The first call builds the page with its bundle label,
	 * gives it diffObject and this wizard, builds its controls, registers this listener and adds
	 * it to _wiz. Later calls only make it visible again.
	 */
	public void createCompareDefWizardPage()
	{
		if (compareWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7029", false);
				compareWizardPage = new VtzcCompareWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			compareWizardPage.saveDiffObject(diffObject);	
	        compareWizardPage.saveWizard(this);			
			compareWizardPage.addControls();
		
			// The same type test as in parseEMselectionID decides whether the schema choice is
			// offered.
			if (getDefaultContext() != null)
        	{
        		// Disable the schema radio button for non-schema folders.
        		if(isNonSchemaFolder(getDefaultContext().getVxxType()))
					compareWizardPage.setDefaultRadioButton(false);	
        	}
			
			compareWizardPage.addWizardValidateListener(this);
			// Added without an anchor page, since it is the first page the wizard creates.
			_wiz.addPage(compareWizardPage);
		}
		else
		{
			compareWizardPage.setVisible(true);
		}
	}
	
	/**
	 * Single-baseline page, positioned relative to objectTypesWizardPage, which runDiffWizard
	 * creates earlier.
	 */
	public void createSingleBlDefWizardPage()
	{
		if (singleBlWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7040", false);
				singleBlWizardPage = new VtzcSingleBlWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			singleBlWizardPage.saveDiffObject(diffObject);	
			singleBlWizardPage.saveWizard(this);
			singleBlWizardPage.addControls();
			singleBlWizardPage.addWizardValidateListener(this);
			_wiz.addPage(singleBlWizardPage,objectTypesWizardPage);			
		}
		else
		{
			singleBlWizardPage.setVisible(true);
		}
	}
	
	public void createBlDbDefWizardPage()
	{
		if (bldbWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7048", false);
				bldbWizardPage = new VtzcBlDbWizardPage(new EwtContainer(), label, "",this);
				
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
				
			}
			// The context target name is set before addControls runs, so the page has its default
			// in place while its controls are built.
			if (getDefaultContext() != null)
        	{
        		bldbWizardPage.setDefaultContext(getDefaultContext().getTargetName());
        	}
			bldbWizardPage.saveDiffObject(diffObject);
			bldbWizardPage.saveWizard(this);
			bldbWizardPage.addControls();
			bldbWizardPage.addWizardValidateListener(this);
			_wiz.addPage(bldbWizardPage,objectTypesWizardPage);
		}
		else
		{
			bldbWizardPage.setVisible(true);
		}
	}
	
	
	/**
	 * The baseline-to-baseline page takes no default context, unlike the pages that involve a
	 * database.
	 */
	public void createBlBlDefWizardPage()
	{
		if (blblWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7049", false);
				blblWizardPage = new VtzcBlBlWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			blblWizardPage.saveDiffObject(diffObject);
			blblWizardPage.saveWizard(this);
			blblWizardPage.addControls();
			blblWizardPage.addWizardValidateListener(this);
			_wiz.addPage(blblWizardPage,objectTypesWizardPage);
		}
		else
		{
			blblWizardPage.setVisible(true);
		}
	}

	/**
	 * Database-to-baseline page, seeded with the context target name and positioned relative to
	 * the object types page.
	 */
	public void createDbBlDefWizardPage()
	{
		
		if (dbblWizardPage == null)
		{
		
			try
			{
				String label = getMessageBundle().getMessage("7043", false);
				dbblWizardPage = new VtzcDbBlWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			if (getDefaultContext() != null)
        	{
        		dbblWizardPage.setDefaultContext(getDefaultContext().getTargetName());
        	}
			dbblWizardPage.saveDiffObject(diffObject);
			dbblWizardPage.saveWizard(this);
			dbblWizardPage.addControls();
			dbblWizardPage.addWizardValidateListener(this);
			_wiz.addPage(dbblWizardPage,objectTypesWizardPage);
		}
		else
		{
			dbblWizardPage.setVisible(true);
		}
	}	
	

	
	/**
	 * Single-database page, seeded with the context target name when a launch selection exists.
	 */
	public void createSingleDbDefWizardPage()
	{
		if (singleDbWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7010", false);
				singleDbWizardPage = new VtzcSingleDbWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			if (getDefaultContext() != null)
        	{
				singleDbWizardPage.setDefaultContext(getDefaultContext().getTargetName());
        	}
			singleDbWizardPage.saveDiffObject(diffObject);
			singleDbWizardPage.saveWizard(this);
			singleDbWizardPage.addControls();
			singleDbWizardPage.addWizardValidateListener(this);
			_wiz.addPage(singleDbWizardPage,objectTypesWizardPage);
		}
		else
		{
			singleDbWizardPage.setVisible(true);
		}
	}
	
	/**
	 * The constraint options page builds without a MalformedURLException handler and without an
	 * addControls call here. It is added with no anchor, so where it goes depends on when it is
	 * created.
	 */
	public void createConstraintOptionPage()
	{
		if (constOptionsPage == null)
		{
			String label = getMessageBundle().getMessage("7051", false);
			constOptionsPage = new VtzcConstOptionsPage(new EwtContainer(), label, this);
			
			constOptionsPage.saveDiffObject(diffObject);
			constOptionsPage.saveWizard(this);			
			constOptionsPage.addWizardValidateListener(this);
			_wiz.addPage(constOptionsPage);
		}
		else
		{
			constOptionsPage.setVisible(true);
		}
	}
	
	/**
	 * Run-when page, created with the same save-and-register steps as the other pages and added
	 * without an anchor.
	 */
	public void createRunWhenPage()
	{
		if (runWhenPage==null)
		{
			String label = getMessageBundle().getMessage("10023",false);
			runWhenPage = new VtzcRunWhenWizardPage(new EwtContainer(), label, this);
			runWhenPage.saveDiffObject(diffObject);
			runWhenPage.saveWizard(this);
			runWhenPage.addWizardValidateListener(this);
			_wiz.addPage(runWhenPage);

		}
		else
		{
			runWhenPage.setVisible(true);
		}
		return;
	}
	
	/**
	 * Compare details page; in runDiffWizard it is created after the run-when page.
	 */
	public void createCompareDetailsPage()
	{
		if (compareDetailsPage==null)
		{			
			String label = getMessageBundle().getMessage("10029",false);
			compareDetailsPage = new VtzcCompareDetailsPage(new EwtContainer(), label,this);
			compareDetailsPage.saveDiffObject(diffObject);
			compareDetailsPage.saveWizard(this);
			compareDetailsPage.addWizardValidateListener(this);
			_wiz.addPage(compareDetailsPage);
		}
		else
		{
			compareDetailsPage.setVisible(true);
		}
		return;
	}
	
	/**
	 * The anchor page is chosen only once, from diffObject.getDbSelected() at creation time. Later
	 * calls only show the existing page, whatever the selection has become.
	 */
	public void createObjectTypesDefWizardPage()
	{
		if (objectTypesWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7016", false);
				objectTypesWizardPage = new VtzcObjectTypesWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			if (getDefaultContext() != null)
        	{
				objectTypesWizardPage.setDefaultContext(getDefaultContext().getVxxType());
        	}
			objectTypesWizardPage.saveDiffObject(diffObject);	
			objectTypesWizardPage.saveWizard(this);
			objectTypesWizardPage.addControls();
			objectTypesWizardPage.addWizardValidateListener(this);
			if (diffObject.getDbSelected())
			{
				_wiz.addPage(objectTypesWizardPage,constOptionsPage);
			}
			else
			{
				_wiz.addPage(objectTypesWizardPage,schemaMapQWizardPage);				
			}
		}
		else
		{
			objectTypesWizardPage.setVisible(true);
		}
	}
	
	/**
	 * The schema default comes from m_schema, which stays empty unless parseEMselectionID found a
	 * schema in a non-database selection.
	 */
	public void createSingleDbSchemaDefWizardPage()
	{
		if (singleDbschemaWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7020", false);
				singleDbschemaWizardPage = new VtzcSingleDbSchemaWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			singleDbschemaWizardPage.setDefaultContext(m_schema);
			singleDbschemaWizardPage.saveDiffObject(diffObject);	
			singleDbschemaWizardPage.saveWizard(this);
			singleDbschemaWizardPage.addControls();
			singleDbschemaWizardPage.addWizardValidateListener(this);
			_wiz.addPage(singleDbschemaWizardPage);
		}
		else
		{
			singleDbschemaWizardPage.setVisible(true);
		}
	}
	
	
	/**
	 * Databases page for the database-to-database comparison, seeded with the context target and
	 * placed relative to the object types page.
	 */
	public void createDatabasesDefWizardPage()
	{		
		if (databasesWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7038", false);
				databasesWizardPage = new VtzcDatabasesWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}		
			if (getDefaultContext() != null)
        	{
				databasesWizardPage.setDefaultContext(getDefaultContext().getTargetName());
        	}
			databasesWizardPage.saveDiffObject(diffObject);
			databasesWizardPage.saveWizard(this);
			databasesWizardPage.addControls();
			databasesWizardPage.addWizardValidateListener(this);
			_wiz.addPage(databasesWizardPage,objectTypesWizardPage);
		}
		else
		{
			databasesWizardPage.setVisible(true);			
		}
	}	
		
	/**
	 * Built with getMapList(), so the page works on the schema map list held inside the shared
	 * diffObject.
	 */
	public void createSchemaMapDefWizardPage()
	{
		if (schemaMapWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("6004", false);
				schemaMapWizardPage = new VtzcSchemaMapWizardPage(new EwtContainer(), label, "",this,getMapList());
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			schemaMapWizardPage.setDefaultContext(m_schema);
			schemaMapWizardPage.saveDiffObject(diffObject);
			schemaMapWizardPage.saveWizard(this);
			schemaMapWizardPage.addControls();
			schemaMapWizardPage.addWizardValidateListener(this);
			_wiz.addPage(schemaMapWizardPage,limitCompareQWizardPage);
		}
		else
		{
			schemaMapWizardPage.setVisible(true);
		}
	}
	
	/**
	 * The schema map question page is placed relative to the limit-compare question page, which
	 * addDbDbRelatedWizardPages creates first.
	 */
	public void createSchemaMapQDefWizardPage()
	{
		if (schemaMapQWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("6003", false);
				schemaMapQWizardPage = new VtzcSchemaMapQWizardPage(new EwtContainer(), label, "",this);
				
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			schemaMapQWizardPage.saveDiffObject(diffObject);
			schemaMapQWizardPage.saveWizard(this);
			schemaMapQWizardPage.addControls();
			schemaMapQWizardPage.addWizardValidateListener(this);
			_wiz.addPage(schemaMapQWizardPage,limitCompareQWizardPage);
		}
		else
		{
			schemaMapQWizardPage.setVisible(true);
		}
	}
	
	/**
	 * Placed relative to the filter schema page, which exists by then because of the back-to-front
	 * creation order.
	 */
	public void createLimitCompareQDefWizardPage()
	{
		if (limitCompareQWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7014", false);
				limitCompareQWizardPage = new VtzcLimitCompareQWizardPage(new EwtContainer(), label, "",this);				
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			limitCompareQWizardPage.saveDiffObject(diffObject);
			limitCompareQWizardPage.saveWizard(this);
			limitCompareQWizardPage.addControls();
			limitCompareQWizardPage.addWizardValidateListener(this);
			_wiz.addPage(limitCompareQWizardPage,filterSchemaWizardPage);
		}
		else
		{
			limitCompareQWizardPage.setVisible(true);
		}
	}


	/**
	 * Unlike the other pages, the names page is given no diffObject here. Its default object is
	 * m_object, applied only when a launch selection exists.
	 */
	public void createNamesWizardPage()
	{
		if (m_vtzcNamesWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("10044", false);
				m_vtzcNamesWizardPage = new VtzcNamesWizardPage(new EwtContainer(), label, "",this);
					
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
				
			// Default to the object of the default context, if any.
			if (getDefaultContext() != null)
			{
				m_vtzcNamesWizardPage.setDefaultContext(m_object);
			}	
			m_vtzcNamesWizardPage.saveWizard(this);
			m_vtzcNamesWizardPage.addControls();
			m_vtzcNamesWizardPage.addWizardValidateListener(this);
			
			_wiz.addPage(m_vtzcNamesWizardPage, constOptionsPage);

		}
		else
		{
			m_vtzcNamesWizardPage.setVisible(true);
		}
	}
	
	
	/**
	 * Placed relative to the names page, which addDbDbRelatedWizardPages creates first.
	 */
	public void createFilterSchemaDefWizardPage()
	{
		if (filterSchemaWizardPage == null)
		{
			try
			{
				String label = getMessageBundle().getMessage("7024", false);
				filterSchemaWizardPage = new VtzcFilterSchemaWizardPage(new EwtContainer(), label, "",this);
			} catch (MalformedURLException muEx)
			{
				VxxtTRACE.out(muEx);
			}
			filterSchemaWizardPage.saveDiffObject(diffObject);
			filterSchemaWizardPage.saveWizard(this);
			filterSchemaWizardPage.addControls();
			filterSchemaWizardPage.addWizardValidateListener(this);
			_wiz.addPage(filterSchemaWizardPage,m_vtzcNamesWizardPage);

		}
		else
		{
			filterSchemaWizardPage.setVisible(true);
		}
	}
	
	
	/**
	 * Always jumps to the single-database schema page, whichever mode is active.
	 */
	public void selectCurrentPage()
	{
			_wiz.selectPage(singleDbschemaWizardPage);		
	}
		
	/**
	 * Only the opening event is passed on to the base class; closed, iconified, deiconified,
	 * activated and deactivated are ignored below.
	 */
	public void windowOpened(WindowEvent we)
	{
		super.windowOpened(we);
	}
	
	public void windowClosed(WindowEvent we)
	{
	} 
	
	public void windowIconified(WindowEvent we)
	{
	}
	
	public void windowDeiconified(WindowEvent we)
	{
	}
	
	public void windowActivated(WindowEvent we)
	{
	}
		
	public void windowDeactivated(WindowEvent we)
	{
	}
	
	/**
	 * Closing the window goes through the same cleanup as pressing Cancel.
	 */
	public void windowClosing(WindowEvent we)
	{
		super.windowClosing(we);
		diffWizCanceled();
	}
	
	public void wizardApplyState(WizardEvent we)
	{
	}
	
	/**
	 * Lets the base class handle the cancel first, then runs this wizard's own cleanup.
	 */
	public void wizardCanceled(WizardEvent we)
	{
		super.wizardCanceled(we);
		diffWizCanceled();
	}
	
	/**
	 * If a compare application with a component exists, that component is told the wizard ended,
	 * and its sessions are left open. Otherwise both target sessions held by diffObject and the
	 * repository sessions are closed here.
	 */
	private void diffWizCanceled()
	{
		if (m_compareApp != null && m_compareApp.getVtzcDbComponent()!=null)
		{			
			m_compareApp.getVtzcDbComponent().diffWizCancelledOrFinished();
		}
		
		if (m_compareApp == null)
		{
    		getVtzApp().closeSession(diffObject.getSession1());
    		getVtzApp().closeSession(diffObject.getSession2());
    		releaseSessions();			
		}
	}
	
    /**
     * Closes the repository session, the names page's sessions, and any sessions the application
     * still holds. It calls the names page directly, so that page must already exist.
     */
    public void releaseSessions()
    {
    	super.closeSession(getRepositorySession());
    	m_vtzcNamesWizardPage.releaseSessions();
    	getVtzApp().cleanUpSessions();
    }
	
	/**
	 * Copies the snapshot taken on restart back into diffObject, clears it and records the run as
	 * not finished. When a compare component is active, the dialogs are disposed and the sessions
	 * released here; otherwise the base class destroys the wizard.
	 */
	public void destroyWizard()
	{
		diffObject.createCopy(oldDiffObject);
		oldDiffObject = null;
		wizardStatus = false;
		if (m_compareApp != null && m_compareApp.getVtzcDbComponent()!=null)
		{
			if (wzd != null)
				wzd.dispose();
			dispose();
			releaseSessions();
		}
		else
			super.destroyWizard();
	}
	
	/**
	 * In non-group mode, the page inputs are first written into diffObject. The dialogs and
	 * sessions are released before any comparison starts. If comparing now, the compare
	 * application is created and started once, then given this wizard and performComparison(5);
	 * the literal 5 equals VTZC_TYPE_MULTI_BASELINE.
	 */
	public void wizardFinished(WizardEvent we)
	{			
		if (!diffObject.getDbOrBlGroupSelected())
			diffObject.submitDataToDiffObject();
		wizardStatus = true;
		if (wzd != null)
			wzd.dispose();
		dispose();
		releaseSessions();			
    	if (m_compareNow)
    	{
    		if (m_compareApp == null)
    		{
    			m_compareApp = new VtzcCompareApp();
    			m_compareApp.init();
    			m_compareApp.start();    			
    		}

    		m_compareApp.setDiffWizard(this);
    		m_compareApp.performComparison(5);
    	}
    	else
    	{
    		// With compare-now off, an existing compare component is only told that the wizard has
    		// ended.
    		if (m_compareApp != null)
    			m_compareApp.getVtzcDbComponent().diffWizCancelledOrFinished();
    	}
	}
	
	public void wizardValidatePage(WizardEvent we)
	{
	}
	
	/**
	 * Refreshes the default fields of whichever page was just selected, matching its label against
	 * each page's bundle message. Labels are compared with ==, that is by String identity, so a
	 * page is refreshed only when getMessage returns the same instance its label was built from. A
	 * null selection does nothing.
	 */
	public void wizardSelectionChanged(WizardEvent we)
	{	
		WizardPage wp = _wiz.getSelectedPage();
		if (wp == null)
			return;
		
		if (wp.getLabel() == getMessageBundle().getMessage("7029", false))
		{
			compareWizardPage.loadDefaultInitialFields();
			
		}	
		if (wp.getLabel() == getMessageBundle().getMessage("7010", false))
		{
			singleDbWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7040", false))
		{
			singleBlWizardPage.loadDefaultInitialFields();
		}		
		if (wp.getLabel() == getMessageBundle().getMessage("7020", false))
		{
			singleDbschemaWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7038", false))
		{
			databasesWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7043", false))
		{
			dbblWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7048", false))
		{
			bldbWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7049", false))
		{
			blblWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("6004", false))
		{
			schemaMapWizardPage.loadDefaultInitialFields();				
		}
		if (wp.getLabel() == getMessageBundle().getMessage("6003", false))
		{
			schemaMapQWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7024", false))
		{
			filterSchemaWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7016", false))
		{
			objectTypesWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7014", false))
		{
			limitCompareQWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("7051", false))
		{
			constOptionsPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("10044", false))
		{
			m_vtzcNamesWizardPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("10023", false))
		{
			runWhenPage.loadDefaultInitialFields();
		}
		if (wp.getLabel() == getMessageBundle().getMessage("10029", false))
		{
			compareDetailsPage.loadDefaultInitialFields();
		}


	}
	
	public VtzDiffWizardObject getDiffObject()
	{
		return diffObject;
	}
	
	/**
	 * Returns the schema map list held inside diffObject, the same list the schema map page was
	 * built with.
	 */
	public VtzSchemaMapDiffList getMapList()
	{
		return diffObject.getSchemaMapDiffList();
	}

	/**
	 * Chooses the left-side session. Group mode with no database selected returns the repository
	 * session, and so does non-group mode whose left side is not a database. Otherwise
	 * diffObject's first session is returned. For example, baseline against database in non-group
	 * mode gives the repository session here and the target session on the right.
	 */
	VdbIDLSession getSession1()
	{
		if (diffObject.getDbOrBlGroupSelected() && !diffObject.getDbSelected())
		{
			return m_repIDLSession;
		}
		else
		if  (!diffObject.getDbOrBlGroupSelected() && !diffObject.getCompareDatabaseLeftSelected())
		{
			return m_repIDLSession;
		}
		else
			return diffObject.getSession1();
	}
	
	/**
	 * Mirror of getSession1 for the right side, testing the right database flag and falling back
	 * to diffObject's second session.
	 */
	VdbIDLSession getSession2()
	{
		if (diffObject.getDbOrBlGroupSelected() && !diffObject.getDbSelected())
		{
			return m_repIDLSession;
		}
		else
		if  (!diffObject.getDbOrBlGroupSelected() && !diffObject.getCompareDatabaseRightSelected())
		{
			return m_repIDLSession;
		}
		else
			return diffObject.getSession2();
	}

	/**
	 * Switches diffObject into ASM mode on every call, then asks for scope 0 in group mode and
	 * scope 2 otherwise. Returns null only when diffObject has not been built yet.
	 */
	VbzuScopeSpec getScopeSpec()
	{
		if (diffObject != null)
		{
			diffObject.setAsmMode(true);			
			if (diffObject.getDbOrBlGroupSelected())
			{
				
				return diffObject.getScopeSpec(0);
			}
			else
				return diffObject.getScopeSpec(2);	
		}
		return null;
	}
	
	/**
	 * These flag getters read the constraint options page directly, so they need runDiffWizard to
	 * have created it.
	 */
	public boolean getIgnoreTableSpaceFlag()
	{
		return constOptionsPage.getIgnoreTableSpaceFlag();
		
	}
	
	public boolean getIgnoreStorageAttrsFlag()
	{
		return constOptionsPage.getIgnoreStorageAttrsFlag();
	}
	
	public boolean getMatchConstraintsByNameFlag()
	{
		return constOptionsPage.getMatchConstraintsByNameFlag();
	}
	
	public boolean getIgnoreConstraintNameDiffsFlag()
	{
		return constOptionsPage.getIgnoreConstraintNameDiffsFlag();
	}
	
	// Logical SQL compare
	public boolean getLogicalSQLCompareFlag()
	{
		return constOptionsPage.getLogicalSQLCompareFlag();
	}
	
	// Optimizer statistics difference
	public boolean getCompareStatisticsFlag()
	{
		return constOptionsPage.getCompareStatisticsFlag();
	}
	
	/**
	 * Shows the schema map, limit-compare and filter pages that exist; in group mode it does
	 * nothing.
	 */
	public void enableRemDualDbPages()
	{
		if (!diffObject.getDbOrBlGroupSelected())
		{
			if (schemaMapQWizardPage != null)
				schemaMapQWizardPage.setVisible(true);
			if (schemaMapWizardPage != null)
				schemaMapWizardPage.setVisible(true);
			if (limitCompareQWizardPage != null)
				limitCompareQWizardPage.setVisible(true);
			if (filterSchemaWizardPage != null)
				filterSchemaWizardPage.setVisible(true);
		}
	}
	
	public void disableFilterSchemaDefWizardPage()
	{
		if (filterSchemaWizardPage != null)
			filterSchemaWizardPage.setVisible(false);
	}
	
	public void enableFilterSchemaDefWizardPage()
	{
		if (filterSchemaWizardPage != null)
			filterSchemaWizardPage.setVisible(true);
	}
	
	/**
	 * Opposite of enableRemDualDbPages: it hides the same four pages, and also only in non-group
	 * mode.
	 */
	public void disableRemDualDbPages()
	{	
		if (!diffObject.getDbOrBlGroupSelected())
		{
			
			if (schemaMapQWizardPage != null)
				schemaMapQWizardPage.setVisible(false);
			if (schemaMapWizardPage != null)
				schemaMapWizardPage.setVisible(false);
			if (limitCompareQWizardPage != null)
				limitCompareQWizardPage.setVisible(false);
			if (filterSchemaWizardPage != null)
				filterSchemaWizardPage.setVisible(false);
		}
	}
	
	public void setSchemaMatchFlag(boolean flag)
	{
		schemaMatchFlag = flag;
	}
	
	public boolean getSchemaMatchFlag()
	{
		return schemaMatchFlag;
	}
	
	/**
	 * Swaps the single-source database page for the baseline page, creating the baseline page on
	 * first use.
	 */
	public void enableBaselinePages()
	{		
			removeSingleDbDefWizardPage();	
			createSingleBlDefWizardPage();
	}
	
	/**
	 * Swaps the single-source baseline page back to the database page.
	 */
	public void  enableDatabasePages()
	{		
			removeSingleBlDefWizardPage();
			createSingleDbDefWizardPage();

	}
	
	/**
	 * Each of these four methods hides the other three two-source first pages and shows or creates
	 * the chosen one, so at most one of them is visible after the call.
	 */
	public void enableDbBlPages()
	{		
			removeDatabasesDefWizardPage();
			removeBlDbDefWizardPage();
		    removeBlBlDefWizardPage();
			createDbBlDefWizardPage();

			
	}
	
	public void enableBlDbPages()
	{
			removeDatabasesDefWizardPage();
			removeDbBlDefWizardPage();
			removeBlBlDefWizardPage();
			createBlDbDefWizardPage();

	}

	public void enableDbDbPages()
	{		
			removeDbBlDefWizardPage();
			removeBlDbDefWizardPage();
			removeBlBlDefWizardPage();
			createDatabasesDefWizardPage();

			
	}
	
	public void enableBlBlPages()
	{
			removeDbBlDefWizardPage();
			removeBlDbDefWizardPage();
			removeDatabasesDefWizardPage();
			createBlBlDefWizardPage();
	}
	
	  /**
	   * Records that logon finished and always reports success.
	   */
	  public boolean logonCallback()
	  {
	    logonDone = true;
	    // OMS logon is done.
	    return true;
	  }
	  
	  public VdbIDLSession getRepIDLSession()
	  {
	  	 return m_repIDLSession;
	  }
	    
	    /**
	     * Looks up the named SQL in VtzpPlanSQLList. The six statements listed below take a
	     * username substituted through doSubs, using the domain user when null; any other
	     * statement is run as stored. With no repository session nothing runs, and result keeps
	     * its previous value. An SQL failure is logged with the statement text and rethrown,
	     * leaving result null.
	     */
	    protected void execute(String statementName, String username)
	        throws VdbSQLException, VdbLostConnectionException
	    {      
	    	if(m_repIDLSession != null)
	      	{
	      		VdbSQLItem item =
	             VtzpPlanSQLList.sqlList.getSQLItem(statementName);
	  		    if (statementName.equals("GetActivePlansIDL") || 
	  		    	statementName.equals("GetPlansWithoutExemplarsIDL") ||
					statementName.equals("GetPlansWithoutDirectivesIDL")||
					statementName.equals("GetActivePlans_MCWIDL") ||
					statementName.equals("GetBaseLineUserNames") ||
					statementName.equals("GetBaseLineNamesIDL"))                                                               
				{
					if(username == null)
					{
						username = VtzApp.getDomainUser();
					}
					
				  VdbParamList pList = new VdbParamList();
				  pList.addItem(username);
				  statement = item.doSubs(pList);
				}
				else
				  statement = item.getStatement();        
	      	  result = null;
	    	  try
	    	  {
	    	    result =
	    	      new VdbStringResultSet(m_repIDLSession.executeQuery(statement));
	    	  }
	    	  catch (VdbSQLException sqle)
	    	  {
	    	    VxxtTRACE.out("SQL exception executing: " + statement);
	    	    VxxtTRACE.out("Reason: " + sqle.reason);
	    	    throw sqle;
	    	  }                    
	    	}    
	    }
	      
	  
	  /**
	   * Empty; result sets from execute are not closed here.
	   */
	  public void statementClose()
	  {
	   
	  }
	  
	  public VdbStringResultSet getResultSet()
	  {
	    return result;
	  }

	  public String getLeftBaselineName()
	  {
	  	if (diffObject.getDbOrBlGroupSelected() && !diffObject.getDbSelected())
	  	{
	  		return diffObject.getLeftDatabaseName();
	  	}
		else
		if  (!diffObject.getDbOrBlGroupSelected() && !diffObject.getCompareDatabaseLeftSelected())
	  	{
	  		return diffObject.getLeftDatabaseName();
	  	}
		else
		return "";
	  }
	  
	  public String getRightBaselineName()
	  {
	  	if (diffObject.getDbOrBlGroupSelected() && !diffObject.getDbSelected())
	  	{
	  		return diffObject.getRightDatabaseName();
	  	}
		else
		if  (!diffObject.getDbOrBlGroupSelected() && !diffObject.getCompareDatabaseRightSelected())
	  	{
	  		return diffObject.getRightDatabaseName();
	  	}
		else
		return "";
	  }

	  public void removeLeftBaselines()
	  {
	  	m_lbaselineList.removeAllbaselineObjects();
	  	}

	  public void removeRightBaselines()
	  {
	  	m_rbaselineList.removeAllbaselineObjects();
			}
	  
	  /**
	   * Refills the user choice from the first column of each row returned by the user-name query.
	   * An empty result leaves the choice empty. Any SQL or lost-connection error exits the
	   * application.
	   */
	  public void loadBaselineUsers(LWChoice baselineUserChoice)
	  {
		  try
		  {  
			  // remove all the items. Thiswill be called each time you go for a refresh
			 baselineUserChoice.removeAll();			 
	         
			 int rowCount = 0;			 
			 VdbStringResultSet rSet = null;
			 
			 execute("GetBaseLineUserNames", null);
			 if (getResultSet().getNumRows() != 0)
			 {  	  
			 	 String[][] rows = getResultSet().getIDLRepresentation();             
				 if (rows.length != 0)
				 {   				 
					rSet = 
					  new VdbStringResultSet(rows);
					rowCount = rSet.getNumRows();
				 }
			 }
			 else
			 {
			   rSet = null;
			 }
			 if (rSet != null)
			 {
				for (int i=0; i < rowCount; i++) 
					baselineUserChoice.add(rSet.getItem(i, 0));
			}
			  	 
		  } 
		  catch(VdbLostConnectionException e)
		  {
			VxxtTRACE.out("Exception: VdbLostConnectionException: " + e.reason);
			VxxtTRACE.stackTrace(e);
			getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
	      } 
		  catch (VdbSQLException e)
		  {
	    	VxxtTRACE.out("Exception: VdbSQLException: " + e.reason);
			VxxtTRACE.stackTrace(e); 
			getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
		  }     
		}

	  
	  // side == 0 -> Left, 1 -> Right
	  // setside is the side for which u r loading the given baseliness
	  public void loadBaselines(LWDataSourceList baselineList,String username,int side)
	  { 
	  	if(side == LHS)	
	  		removeLeftBaselines();
	  	else
	  	if(side == RHS)
	  		removeRightBaselines();
	  	
	 
	  try
	  {  
	  
	  	 baselineList.removeAll();
		 ((ArrayOneDDataSource) baselineList.getDataSource()).removeItems(0, baselineList.getItemCount());
              
	   	 // get the baseline names here
	   
	       int rowCount = 0;
	       VdbStringResultSet rSet = null;        
	                
		   execute("GetBaseLineNamesIDL", username);
		   String[][] rows = null;
		   if (getResultSet().getNumRows() != 0)
		   {
		   		rows = getResultSet().getIDLRepresentation();             
				if (rows.length != 0)
				{   				 
				   rSet = 
				   new VdbStringResultSet(rows);
				   rowCount = rSet.getNumRows();
				}
		   }
		   else
		   {
			   rSet = null;
		   }
		   if (rSet != null)
		   {
		  	 int jCount = 0;
			 // The array is sized from rows.length, which equals rowCount because rSet was built
			 // from the same rows.
			 String names[] = new String[rows.length];
				
			 for (int i=0; i < rowCount; i++) 
			 {
				names[jCount++] = rSet.getItem(i, 0);
				if (side == LHS)
				{
					VtzBaselineObject baselineObject = m_lbaselineList.createBaselineObject();
					baselineObject.setBaselineName(rSet.getItem(i, 0));
					baselineObject.setBaselineId(rSet.getItem(i, 1));
					m_lbaselineList.addBaselineObject(baselineObject);				
					
				}
				else
			  	if(side == RHS)
				{
					VtzBaselineObject baselineObject = m_rbaselineList.createBaselineObject();
					baselineObject.setBaselineName(rSet.getItem(i, 0));
					baselineObject.setBaselineId(rSet.getItem(i, 1));
					m_rbaselineList.addBaselineObject(baselineObject);				
								
				}
						
			}

		   ((ArrayOneDDataSource) baselineList.getDataSource()).addItems(0, names);
	   } 
	  } 
		
	 catch(VdbLostConnectionException e)
	 {
		VxxtTRACE.out("Exception: VdbLostConnectionException: " + e.reason);
		VxxtTRACE.stackTrace(e);
		getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
      }
	  
	 catch (VdbSQLException e)
	 {
		VxxtTRACE.out("Exception: VdbSQLException: " + e.reason);
		VxxtTRACE.stackTrace(e); 
		getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
	  }     
		}
	  
	  

	  /**
	   * Fills the list with the name of each service target in array order, so a selected list
	   * index also indexes the returned array. Returns null, leaving the list empty, when VtzApp
	   * has no services.
	   */
	  public Target[] loadDatabases(LWDataSourceList dataSourceList)
	  { 
	  		dataSourceList.removeAll();
	      	((ArrayOneDDataSource) dataSourceList.getDataSource()).removeItems(0, dataSourceList.getItemCount());
	      	Target[] targetArr = null; 

	      	targetArr = VtzApp.getServices();

	      	if (targetArr == null)
	      	{
	        	return null;
	      	}
	            
	      	String names[] = new String[targetArr.length];
	      	int jCount = 0;
	      	for (int idx = 0; idx < targetArr.length; idx++)
	      	{
		    	
	        	Target targetInfo = targetArr[idx];
	        	names[jCount++] = targetInfo.name;
	      	}         

	      	((ArrayOneDDataSource) dataSourceList.getDataSource()).addItems(0, names);
	      	return targetArr;         	 	  
                    
	  }
	  
	  /**
	   * For each list that is non-null and not empty, selects the database name already saved in
	   * diffObject, or else the context database service. When no item matches, the first item is
	   * selected.
	   */
	  public void selectItem(LWDataSourceList leftDatabaseList,LWDataSourceList rightDatabaseList )
	  {
        String dbsvc = VtzApp.getContextDBService();
	  	if (leftDatabaseList != null && leftDatabaseList.getItemCount() > 0)
	  	{
			if (diffObject.getLeftDatabaseName().length()>0)
			{
				dbsvc = diffObject.getLeftDatabaseName();
			}
			boolean defaultSelected = false;
			for (int k = 0 ; k< leftDatabaseList.getItemCount(); k++)
		  	{
		 		if (leftDatabaseList.getItem(k).equals(dbsvc))
		 		{
		 			   leftDatabaseList.select(k);
		 			   defaultSelected = true;
		 			   break;
		 		}
		  	}
			if (defaultSelected == false)
				leftDatabaseList.select(0);
	  	}

      String dbsvc1 = VtzApp.getContextDBService();
      boolean defaultSelected = false;
      if (rightDatabaseList != null && rightDatabaseList.getItemCount() > 0)
      {
      	if (diffObject.getRightDatabaseName().length()>0)
			{
				dbsvc1 = diffObject.getRightDatabaseName();
			}
	  	for (int j=0 ;j< rightDatabaseList.getItemCount(); j++)
	 	{
	  		if (rightDatabaseList.getItem(j).equals(dbsvc1))
	  		{                           		
	  			defaultSelected = true;
	  			rightDatabaseList.select(j);
	  			break;
	  		}
	 	}
	  	if (defaultSelected == false)
	  		rightDatabaseList.select(0);
      }
      

   }
	  
	  /**
	   * Copies the id and name of the baseline at the selected index into diffObject. The index is
	   * valid because loadBaselines fills the screen list and the baseline list in the same order.
	   * LHSANDRHS writes the left-list entry to both sides; nothing happens when no item is
	   * selected (-1).
	   */
	  public void setBaselineId(LWDataSourceList listComponent,int side)
	  {
	  
	  	int selIndex = listComponent.getSelectedIndex();
	  	if (selIndex != -1)
	  	{
	  		// side == 0 -> Left, 1 -> Right
	  		if(side == LHS)	
	  		{  	
	  			VtzBaselineObject baselineObject = m_lbaselineList.baselineObjectAtIndex(selIndex);
	  			diffObject.setLeftBaselineId(baselineObject.getBaselineId());
	  			diffObject.setLeftDatabaseName(baselineObject.getBaselineName());
	  		}
			else
	  		if(side == RHS)
	  		{
	  			VtzBaselineObject baselineObject = m_rbaselineList.baselineObjectAtIndex(selIndex);
	  			diffObject.setRightBaselineId(baselineObject.getBaselineId());
	  			diffObject.setRightDatabaseName(baselineObject.getBaselineName());	 
			}
			else
			if(side == LHSANDRHS)
			{
				VtzBaselineObject baselineObject = m_lbaselineList.baselineObjectAtIndex(selIndex);
	  			diffObject.setLeftBaselineId(baselineObject.getBaselineId());
	  			diffObject.setLeftDatabaseName(baselineObject.getBaselineName());
	  			diffObject.setRightBaselineId(baselineObject.getBaselineId());
	  			diffObject.setRightDatabaseName(baselineObject.getBaselineName());	  			
			}
	  	}
	  }
	  
	  /**
	   * Clears the current and saved schema vectors for both sides, then refills each side from
	   * its database session or from its baseline's captured schemas, depending on that side's
	   * database flag.
	   */
	  public void reloadLeftAndRightVectors()
	  {
		Vector leftVector = null;
		Vector rightVector = null;
		Vector oldLeftVector = null;	
		Vector oldRightVector = null;
	  
		leftVector = diffObject.getLeftSchemaNamesVector();
		rightVector = diffObject.getRightSchemaNamesVector();
		oldLeftVector = diffObject.getoLeftSchemaNamesVector();	
		oldRightVector = diffObject.getoRightSchemaNamesVector();
	
		leftVector.removeAllElements();
		rightVector.removeAllElements();
		oldLeftVector.removeAllElements();	
		oldRightVector.removeAllElements();
	 
		if (diffObject.getCompareDatabaseLeftSelected())
			loadLeftDatabaseSchemaNames();
		else
			loadLeftBaselineSchemaNames();
		
		if (diffObject.getCompareDatabaseRightSelected())
			loadRightDatabaseSchemaNames();
		else
			loadRightBaselineSchemaNames();
	  
	  }  
	  
	 
	  
	/**
	 * Adds each captured schema name to both the current and the saved right vector, so
	 * reloadOldLeftRightVectors can restore the current vector later.
	 */
	public void loadRightBaselineSchemaNames()
	{
		getVtzApp().setWaitCursor();
		String[] s = executeRBaselineQuery();
		if (s != null)
		{
			for (int i = 0; i < s.length; i++)
			{
				diffObject.addRightSchemaNameToVector(s[i]);
				diffObject.addoRightSchemaNameToVector(s[i]);
			}
		}
		getVtzApp().setDefaultCursor();
	}
	
	/**
	 * Left-side counterpart, using the left baseline version. A null result from the query adds
	 * nothing.
	 */
	public void loadLeftBaselineSchemaNames()
	{
		getVtzApp().setWaitCursor();		
		String[] s = executeLBaselineQuery();
		if (s != null)
		{	
			for (int i = 0; i < s.length; i++)
			{
				diffObject.addLeftSchemaNameToVector(s[i]);
				diffObject.addoLeftSchemaNameToVector(s[i]);
			}
		}
		getVtzApp().setDefaultCursor();
	}	
	  
	/**
	 * Reads every user name on the left session plus PUBLIC, sorted; the UNION also removes
	 * duplicates. Each name goes to both the current and the saved left vector. The return value
	 * stays false on every path, and any SQL or connection error exits the application.
	 */
	private boolean loadLeftDatabaseSchemaNames()
	{	
		String sqlStatement = null;
		VdbStringResultSet resultSet = null;
		boolean retVar = false;
		
        sqlStatement =  
	 	   "SELECT username "+
	 	   "FROM sys.dba_users "+
       	   "UNION "+
       	   "select 'PUBLIC' from dual "+
	 	   "ORDER BY username";

			try 
			{      
				getVtzApp().setWaitCursor(); 
				VdbIDLSession session1 = diffObject.getSession1();
				resultSet = new VdbStringResultSet(session1.executeQuery(sqlStatement));
				 
				getVtzApp().setDefaultCursor();
				
				int numrows = 0;
				 numrows = resultSet.getNumRows();
				 for (int i=0;i<numrows;i++)
				 {
					// get schema name - for convenience only
					String schemaName = resultSet.getItem(i, 0);
					diffObject.addLeftSchemaNameToVector(schemaName);
					diffObject.addoLeftSchemaNameToVector(schemaName);						
				 }
				 return retVar;
		}
	 	catch (VdbSQLException e)
			{
				// catch SQL exceptions and report them
				VxxtTRACE.out("Exception: VdbSQLException: " + e.reason);
				VxxtTRACE.stackTrace(e);
				getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
			}
			catch (VdbLostConnectionException e)
			{
				// catch Lost connectivity exceptions and report them
				VxxtTRACE.out("Exception: VdbLostConnectionException: " + e.reason);
				VxxtTRACE.stackTrace(e);
				getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
			}
			
			return retVar;
	}
	
	/**
	 * Same query and handling as loadLeftDatabaseSchemaNames, run on diffObject's second session
	 * and filling the right vectors.
	 */
	private boolean loadRightDatabaseSchemaNames()
	{	
		String sqlStatement = null;
		VdbStringResultSet resultSet = null;
		boolean retVar = false;
		
        sqlStatement = 
	 	   "SELECT username "+
	 	   "FROM sys.dba_users "+
       	   "UNION "+
       	   "select 'PUBLIC' from dual "+
	 	   "ORDER BY username";

			try 
			{      
				getVtzApp().setWaitCursor(); 
				VdbIDLSession session2 = diffObject.getSession2();
				resultSet = new VdbStringResultSet(session2.executeQuery(sqlStatement));
				 
				getVtzApp().setDefaultCursor();
				
				int numrows = 0;
				 numrows = resultSet.getNumRows();
				 for (int i=0;i<numrows;i++)
				 {
					// get schema name - for convenience only
					String schemaName = resultSet.getItem(i, 0);
					diffObject.addRightSchemaNameToVector(schemaName);
					diffObject.addoRightSchemaNameToVector(schemaName);							
				 }
				 return retVar;
			}
	 	catch (VdbSQLException e)
			{
				// catch SQL exceptions and report them
				VxxtTRACE.out("Exception: VdbSQLException: " + e.reason);
				VxxtTRACE.stackTrace(e);
				getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
			}
			catch (VdbLostConnectionException e)
			{
				// catch Lost connectivity exceptions and report them
				VxxtTRACE.out("Exception: VdbLostConnectionException: " + e.reason);
				VxxtTRACE.stackTrace(e);
				getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
			}
			
			return retVar;
			
	}
	
	/**
	 * Rebuilds the current left and right schema vectors from the saved copies, undoing any
	 * filtering of the current vectors; the saved vectors themselves are not changed.
	 */
	public void reloadOldLeftRightVectors()
	{
		Vector leftVector = null;
	  	Vector rightVector = null;
	 	Vector oLeftVector = null;
	 	Vector oRightVector = null;
	 	String tempStr = null;
	 		
		int i=0;
		
		leftVector = diffObject.getLeftSchemaNamesVector();
		rightVector = diffObject.getRightSchemaNamesVector();
		oLeftVector = diffObject.getoLeftSchemaNamesVector();
		oRightVector = diffObject.getoRightSchemaNamesVector();
		
		leftVector.removeAllElements();
	 	rightVector.removeAllElements();
		
	 	for (i=0;i < oLeftVector.size(); i++)
		{
	 		tempStr = (String)oLeftVector.elementAt(i);
	 		diffObject.addLeftSchemaNameToVector(tempStr);
		}
		for (i=0;i < oRightVector.size(); i++)
		{
			tempStr = (String)oRightVector.elementAt(i);
			diffObject.addRightSchemaNameToVector(tempStr);
		}
	}
	
	public VtzcFilterSchemaWizardPage getFilterSchemaWizardPage()
	{
		return filterSchemaWizardPage;
	}
	

	  /**
	   * Get the application name from the resource bundle.
	   */
  	  public String getApplicationName()
	  {
    	return getMessageBundle().getMessage("7052", false);   
	  }
	  
	  /**
	   * Get the application base name from the resource bundle.
	   */
	  public String getApplicationBaseName()
	  {
	    return getMessageBundle().getMessage("1064", false);
	  }
	  
	  /**
	   * Get the applicaiton Icon image of this application
	   */
	  public String getApplicationIconImageName()
	  {
	    return "1602";
	  }		
	  

	  /**
	   * Get the Large Icon Image Name from the resource bundle
	   */
	  public String getApplicationLargeIconImageName()
	  {
	    String largeIconID ="1815";
	    
	    return largeIconID;
		
	  }
	 
	  
	  /**
	   * Filled by parseEMselectionID from the launch selection; both stay empty when there is no
	   * selection.
	   */
	  private String m_schema = "";
	  private String m_object="";
	  
	 public void setLVtozBaseline(VtozBaseline vtozBaseline)
	 {
	 	m_lvtozBaseline = vtozBaseline;
	 }
	 
	 public void setLVbozBaseline(VbozBaseline vbozBaseline)
	 {
	 	m_lvbozBaseline = vbozBaseline;
	 }
	 
	 public VtozBaseline getLVtozBaseline()
	 {
	 	return m_lvtozBaseline;
	 }
	 
	 public VbozBaseline getLVbozBaseline()
	 {
	 	return m_lvbozBaseline;
	 }
	 
	 public VboDBServer getVboServer()
	 {
		return vboServer;
	 } 	  	 
	
	  /**
	   * The two bundle labels checked here are replaced by the first column of row 0 or row 1 of
	   * the left baseline's getVersions result; any other value is used as given. The result is
	   * also parsed into show_leftVersion, so a non-numeric result throws NumberFormatException.
	   * For example, "3" returns "3" and sets show_leftVersion to 3.
	   */
	  protected String convertLeftBlVersionNo(String versionNo)
	  {
		String retVer="";
		
		if (versionNo.equals(getMessageBundle().getMessage("7266",false)) ||
			versionNo.equals(getMessageBundle().getMessage("7267",false)))
		{
			try
			{
				String[][] multStr = m_lvbozBaseline.getVersions();
				if (versionNo.equals(getMessageBundle().getMessage("7266",false)))
					retVer = multStr[0][0];
				else
				if (versionNo.equals(getMessageBundle().getMessage("7267",false)))
					retVer = multStr[1][0];
			}
			catch (VdbSQLException e)
			{
				VxxtTRACE.out("Exception: VdbSQLException: " + e.reason);
				VxxtTRACE.stackTrace(e); 
				getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
				}
			catch(VdbLostConnectionException e)
			{
				VxxtTRACE.out("Exception: VdbLostConnectionException: " + e.reason);
				VxxtTRACE.stackTrace(e);
				getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
			} 
		}
		else
			retVer = versionNo;
			show_leftVersion = Integer.parseInt(retVer);
		return retVer;		
	 }
	 
	 /**
	  * Right-side counterpart, using m_rvbozBaseline and setting show_rightVersion.
	  */
	 protected String convertRightBlVersionNo(String versionNo)
 	 {
	 	String retVer="";
	 	
	 	if (versionNo.equals(getMessageBundle().getMessage("7266",false)) ||
	 		versionNo.equals(getMessageBundle().getMessage("7267",false)))
	 	{
	 		try{
	 			String[][] multStr = m_rvbozBaseline.getVersions();
	 			if (versionNo.equals(getMessageBundle().getMessage("7266",false)))
	 				retVer = multStr[0][0];
	 			else
	 			if (versionNo.equals(getMessageBundle().getMessage("7267",false)))
	 				retVer = multStr[1][0];
	 			}
	 		catch (VdbSQLException e)
	 			{
	 			VxxtTRACE.out("Exception: VdbSQLException: " + e.reason);
	 			VxxtTRACE.stackTrace(e); 
	 			getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
	 			}
	 		catch(VdbLostConnectionException e)
			{
	 			VxxtTRACE.out("Exception: VdbLostConnectionException: " + e.reason);
	 			VxxtTRACE.stackTrace(e);
	 			getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, e.reason);
			} 
	 		}
	 	else
	 			retVer = versionNo;
	 	show_rightVersion = Integer.parseInt(retVer);
	 	return retVer;	
	 }
	 
	 /**
	  * Maps the first special label to "-1" and the second to "-2", with no database lookup; any
	  * other version is returned unchanged.
	  */
	 protected String convertLeftBlVersionLatestToNo(String versionNo)
	 {
	 	 if (versionNo.equals(getMessageBundle().getMessage("7266",false)))
	 	 	return "-1";
	 	 else
	 	 if (versionNo.equals(getMessageBundle().getMessage("7267",false)))
	 	 	return "-2";
	 	 else	 	 
			return versionNo;
	 }

	 protected String convertRightBlVersionLatestToNo(String versionNo)
	 {
	 	 if (versionNo.equals(getMessageBundle().getMessage("7266",false)))
	 	 	return "-1";
	 	 else
	 	 if (versionNo.equals(getMessageBundle().getMessage("7267",false)))
	 	 	return "-2";
	 	 else	 	 
			return versionNo;
	 }
	 
	 public int getshow_leftVersion()	 
	 {
	 	return show_leftVersion;
	 }

	 public int getshow_rightVersion()	 
		 {
		 	return show_rightVersion;
		 }

	 /**
	  * Unlike the convert methods, this sets the right version directly; a non-numeric string
	  * throws NumberFormatException.
	  */
	 public void setShow_rightVersion(String str)
	 {
	 	show_rightVersion = Integer.parseInt(str);
	 }

	 /**
	  * Converts the left baseline version to a number, then asks the left baseline for the schemas
	  * captured at that version. An update failure exits the application and returns null, which
	  * loadLeftBaselineSchemaNames treats as no schemas.
	  */
	 public String[] executeLBaselineQuery()
	 {
		 String[] multStr = null;
		 
		 try{
			 multStr = getLVbozBaseline().getCapturedBaselineSchemas(convertLeftBlVersionNo(diffObject.getLeftBaselineVersion()));
		 }
		 catch (VboDataSourceUpdateException e){
			 getVtzApp().exitApp(VtzApp.EXIT_NORMALLY, true, getMessageBundle().getMessage("0026", false)+e.reason);
			 return null;
		 }
		 return multStr;
	 }
	 
	 
	 /**
	  * Right-side counterpart, using the right baseline version and handle.
	  */
	 public String[] executeRBaselineQuery()
	 {
		 String[] multStr = null;
		 
		 try{
		 	 multStr = getRVbozBaseline().getCapturedBaselineSchemas(convertRightBlVersionNo(diffObject.getRightBaselineVersion()));
		 }
		 catch (VboDataSourceUpdateException e){
			 getVtzApp().exitApp(VtzApp.EXIT_NORMALLY, true, getMessageBundle().getMessage("0026", false)+e.reason);
			 return null;
		 }
		 return multStr;
	 }
	 
	 public void setRVtozBaseline(VtozBaseline vtozBaseline)
	 {
	 	m_rvtozBaseline = vtozBaseline;
	 }
	 
	 public void setRVbozBaseline(VbozBaseline vbozBaseline)
	 {
	 	m_rvbozBaseline = vbozBaseline;
	 }
	 
	 public VtozBaseline getRVtozBaseline()
	 {
	 	return m_rvtozBaseline;
	 }
	 
	 public VbozBaseline getRVbozBaseline()
	 {
	 	return m_rvbozBaseline;
	 }
	 
	 public void setDefaultContext(EMSelection selection)
	 {
	 	m_defaultContext = selection;
	 }
	 
	 public EMSelection getDefaultContext()
	 {
	 	return m_defaultContext;
	 }
	 
	 
	 /**
	  * Non-schema folder selections set only m_object: the ID for an instance, or empty for a
	  * folder. Other non-database selections split the ID at its first dot, so "SCOTT.EMP" gives
	  * schema SCOTT and object EMP, while "SCOTT" gives schema SCOTT and an empty object. Database
	  * selections leave both fields unchanged.
	  */
	 public void parseEMselectionID(EMSelection selection)
	 {
	 	String type = selection.getType();
						
		if (isNonSchemaFolder(selection.getVxxType()))
		{
			if(selection.isNodeTypeInstance())
				m_object = selection.getID();
			else
			if (selection.isNodeTypeFolder())
				m_object = "";
			
		}
		else
		if (!type.equals("oracle_sysman_database"))
		{
			String id = selection.getID();
			int indx = id.indexOf(".");
			if (indx != -1)
			{
				m_schema = id.substring(0,indx);
				m_object = id.substring(indx+1);				
			}
			else
			{
				m_schema = id;
				m_object = "";
			}			
		}
	 }
	 
	 
	 /**
	  * Vxx types 8, 9, 10, 14 and 16 count as non-schema folders here; every other type returns
	  * false.
	  */
	 private boolean isNonSchemaFolder(int type)
	{
		if ((type == 10) ||
			(type == 8) ||
			(type == 9) ||
			(type == 14) ||
			(type == 16))
			return true;
		else
			return false;
	}	
	 
	/**
	 * Read by wizardFinished to decide whether to run the comparison straight away.
	 */
	public void setCompareNow(boolean compareNow)
	{
		m_compareNow = compareNow;
	}
	
	public void setCurrentCMUsername(String str)
	{
		m_cmusername = str;
	}
	
	public String getCurrentCMUsername()
	{
		return m_cmusername;
	}
	
	/**
	 * Selects the baseline user already saved in diffObject on each non-null choice; with none
	 * saved, an empty string is matched. When nothing matches, the first item is selected. The
	 * flag and username are reset between the two sides, so the left result cannot affect the
	 * right.
	 */
	public void selectBaselineUserChoiceItem(LWChoice lChoice,LWChoice rChoice)
	{
		  boolean select = false;
		  String username = "";
	   
	  
		  if (lChoice != null)
		  {
			  if (diffObject.getLeftBaselineUser().length()>0)
			  {
				  username = diffObject.getLeftBaselineUser();
			  }
			   
			  for (int k = 0 ; k<lChoice.getItemCount(); k++)
			  {
				  if (lChoice.getItem(k).equals(username))
				  {
					  select = true;
					  lChoice.select(k);
					  break;
				  }
			  }
			  if (select == false)
				lChoice.select(0);
		  }

		  username = "";
		  select = false;
	      if (rChoice != null)
	      {
	      	if (diffObject.getRightBaselineUser().length()>0)
				{
		  			username = diffObject.getRightBaselineUser();
				}
		  	for (int j=0 ;j<rChoice.getItemCount(); j++)
		 	{
		  		if (rChoice.getItem(j).equals(username))
		  		{                           		
		  			select = true;
		  			rChoice.select(j);
		  			break;
		  		}
		 	}
		  	if (select == false)
		  		rChoice.select(0);
	      }
      

   }
	/**
	 * Same selection rule as selectBaselineUserChoiceItem, applied to the saved left and right
	 * baseline versions.
	 */
	public void selectBaselineVersionChoiceItem(LWChoice lChoice,LWChoice rChoice)
	{
	  boolean select = false;
	  String version = "";
   
  
	  if (lChoice != null)
	  {
		  if (diffObject.getLeftBaselineVersion().length()>0)
		  {
			  version = diffObject.getLeftBaselineVersion();
		  }
		   
		  for (int k = 0 ; k<lChoice.getItemCount(); k++)
		  {
			  if (lChoice.getItem(k).equals(version))
			  {
				  select = true;
				  lChoice.select(k);
				  break;
			  }
		  }
		  if (select == false)
			lChoice.select(0);
	  }

	  version = "";
	  select = false;
      if (rChoice != null)
      {
      	if (diffObject.getRightBaselineVersion().length()>0)
			{
	  			version = diffObject.getRightBaselineVersion();
			}
	  	for (int j=0 ;j<rChoice.getItemCount(); j++)
	 	{
	  		if (rChoice.getItem(j).equals(version))
	  		{                           		
	  			select = true;
	  			rChoice.select(j);
	  			break;
	  		}
	 	}
	  	if (select == false)
	  		rChoice.select(0);
      }
     

  }
	
	/**
	 * Hides the pages that follow instance selection: in non-group mode the names, filter, limit,
	 * both schema map and constraint pages; in group mode the single schema, names and constraint
	 * pages. The pages are called without null checks, so all of them must already exist.
	 */
	public void disableRemInstancePages()
	{
		if (!diffObject.getDbOrBlGroupSelected())
		{			
			m_vtzcNamesWizardPage.setVisible(false);
			filterSchemaWizardPage.setVisible(false);
			limitCompareQWizardPage.setVisible(false);
			schemaMapQWizardPage.setVisible(false);
			schemaMapWizardPage.setVisible(false);
			constOptionsPage.setVisible(false);
		}
		else
		{
			singleDbschemaWizardPage.setVisible(false);
			m_vtzcNamesWizardPage.setVisible(false);
			constOptionsPage.setVisible(false);
						
		}
	}
	
	/**
	 * Exact inverse of disableRemInstancePages, showing the same pages for each mode.
	 */
	public void enableRemInstancePages()
	{
		if (!diffObject.getDbOrBlGroupSelected())
		{
			
			m_vtzcNamesWizardPage.setVisible(true);
			filterSchemaWizardPage.setVisible(true);
			limitCompareQWizardPage.setVisible(true);
			schemaMapQWizardPage.setVisible(true);
			schemaMapWizardPage.setVisible(true);
			constOptionsPage.setVisible(true);

		}
		else
		{
			singleDbschemaWizardPage.setVisible(true);
			m_vtzcNamesWizardPage.setVisible(true);
			constOptionsPage.setVisible(true);
		}

	}

	
	
}
