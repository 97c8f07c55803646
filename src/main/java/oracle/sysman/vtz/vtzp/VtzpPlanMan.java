/*
 * Runs a standalone window for one version of a plan or baseline, chosen by the version, user,
 * plan id and plan name given to the constructor. init() builds the VtzApp backend, sizes and
 * centres the frame, and reads the plan's latest version number. It then adds a plan or baseline
 * tree component, sets the title and registers for version updates. versionUpdated() and
 * refreshTree() keep the title and the explorer's key for this window (m_fullPlanName) in step,
 * through setAppName() and replaceApp(). start() and setAppName() read m_isPlanUpdatable and
 * m_latestPlanVersion, which init() sets, so init() must run first.
 */
package oracle.sysman.vtz.vtzp;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTADbApp;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzpPlanMan extends VTADbApp implements VtzApplication, VtzVersionUpdateListener
{
	/**
	 * Stores the VtzApp object, which is the overall backend for this application.
	 */
	private VtzApp m_vtzApp = null;
	
	private static MessageBundle m_msgBundle = new MessageBundle("Vtz");
	private int    m_objectType = -1;
	/**
	 * Together with m_planname, m_cpid and m_versionno, this names the object the window shows;
	 * m_cpid and m_versionno must hold integer text, since several methods parse them.
	 */
	String m_username = "";
	String m_planname = "";
	String m_cpid = "";
	/**
	 * Key under which VtziExplorerApp knows this window, in the form version.user.planId.planName;
	 * replaceApp() renames it.
	 */
	String m_fullPlanName = "";
	String m_versionno = "";
	private VdbIDLSession m_repositorySession = null;
	
	private Object m_launchContext = null;
	private VTADbComponent m_planman = null;
	private VtziExplorerApp m_explorerApp = null;
  /**
   * Both stay -1 until getPlanLatestVersion() succeeds; on a failed lookup they keep their earlier
   * values.
   */
  private  int m_latestPlanVersion = -1;
  private  int m_currentVersionno = -1;

  /**
   * Bit flags from VtziExplorerApp; start() tests the NO_ACCESS bit with a mask rather than by
   * equality.
   */
  private int m_isPlanUpdatable;
	
	private boolean m_forceExit = false;

    public VtzpPlanMan()
    {
    }
    
    public VtzpPlanMan(String versionno, String username, String cpid, String planname, int objectType, VdbIDLSession sess, VtziExplorerApp explorerApp)
    {
      // For example, version "3", user "U1", plan id "17" and name "P1" give the key "3.U1.17.P1".
      m_fullPlanName = versionno + "." + username + "." + cpid + "." + planname;
      m_objectType = objectType;
      m_repositorySession = sess;
      m_explorerApp = explorerApp;
      m_versionno = versionno;
      m_username = username;
      m_cpid = cpid;
      m_planname = planname;
      m_forceExit = false;
    }

    public void init()
    {
        super.init();
        
        setFrameSize(800,600);
         
        m_vtzApp = new VtzApp();
        m_vtzApp.init(this);
        
        VtzApp.initTracing();
		m_vtzApp.setAppComponent(this);
		
		setSize(800,600);

       
        // center the frame on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the frame: on a 1280x1024 screen an 800x600 frame goes to x = 640 - 400 = 240
        // and y = 512 - 300 = 212.
        getFrame().setBounds(
  	            (screenSize.width / 2) - (getFrameSize().width / 2),
  	            (screenSize.height / 2) - (getFrameSize().height / 2),
  	            getFrameSize().width, getFrameSize().height);
        
        ImageBundle ibun = new ImageBundle("Vtz");
      	Image gblImg = null;
      	if (m_objectType == VttziCommandHandler.PLAN)
      		gblImg = ibun.getImage("1605");
      	else
      		gblImg = ibun.getImage("1601");

        if (gblImg != null)
  	        getFrame().setIconImage(gblImg);
 
      	// Must come before the access check below, which compares the user against the latest and
      	// current version numbers found here.
      	getPlanLatestVersion();
        
    	if (m_objectType == VttziCommandHandler.PLAN)
    	{
        m_isPlanUpdatable = VtziExplorerApp.isUserAllowedToUpdatePlan(m_username, m_latestPlanVersion, m_currentVersionno);
           m_planman = new VtzpDbComponent(this, m_versionno, m_username, m_planname, m_cpid, this, m_isPlanUpdatable, m_repositorySession, m_explorerApp);
          addApplicationComponent(m_planman);
    	}
    	else
    	{
        m_isPlanUpdatable = VtziExplorerApp.isUserAllowedToUpdateBaseline(m_username);
        m_planman = new VtzpBlComponent(this, m_versionno, m_username, m_planname, m_cpid, this, m_isPlanUpdatable, m_repositorySession, m_explorerApp);
        addApplicationComponent(m_planman);
    	}
    	
      // version stays empty when the version number is empty.
      String version = "";
      if (!m_versionno.equals(""))
      	version = m_versionno;
      
      // Runs after the component is added, since setAppName() only sets the title once getFrame()
      // is non-null.
      setAppName(version);
      
      // From here on a version change on any plan reaches versionUpdated(), which drops those for
      // other plan ids.
      m_vtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);

    }
      

    /**
     * Sets the flag before exiting, so code that checks isForceExit() during shutdown sees a
     * forced exit.
     */
    public void exitApplication()
    {
		m_forceExit = true;
		super.exit();
	}
	
	public boolean isForceExit()
	{
		return m_forceExit;
	}

    public Frame getApplicationFrame()
    {
    	return (Frame)getParent();
    }
    
    public Dialog getApplicationDialog()
    {
    	return null;
    }

	public String getApplicationName()
	{
		String snam = m_msgBundle.getMessage("0007", false);
		// Title text: a type-specific message, then the separator message, then user.plan.
		snam = snam + m_username + "." + m_planname;
		if (m_objectType == VttziCommandHandler.PLAN)
			return (m_msgBundle.getMessage("8000", false) + snam);
		else
			return (m_msgBundle.getMessage("10002", false) + snam);
	}
    
	public String getApplicationBaseName()
	{
		if (m_objectType == VttziCommandHandler.PLAN)
			return m_msgBundle.getMessage("1068", false);
		else
			return m_msgBundle.getMessage("10003", false);
	}

	/**
	 * This returns the image loader for the given application, which is
	 * this application itself.
	 * @return
	 */
	public ImageLoader getImageLoader()
	{
		return this;
	}
	
    /**
     * We need to return an icon to use with this app.
     */
    public String getApplicationIconImageName()
    {
    	if (m_objectType == VttziCommandHandler.PLAN)
    		return "1605";
    	else
    		return "1601";
    }
    
    public String getApplicationLargeIconImageName()
    {
    	if (m_objectType == VttziCommandHandler.PLAN)
    		return "1812";
    	else
    		return "1814";
    }
    
    
    public int getApplicationID()
    {
		return 0;
    }
    
    public VtzApp getVtzApp()
    {
    	return m_vtzApp;
    }
  
  public void setLaunchContext(Object launchContext)
  {
      // A context without credentials is ignored, so getLaunchContext() keeps falling back to the
      // explorer's context.
      LaunchContext lc = (LaunchContext)launchContext;
      if (lc.credentials != null)
          m_launchContext = launchContext;
  }
  
  public Object getLaunchContext()
  {
  	  if (m_launchContext != null)
          return m_launchContext;
  	  return m_explorerApp.getLaunchContext();
  }

  public void setAppName(String version)
  {
    // Builds the title as name, separator, domain user, separator, version label; a plan version
    // equal to the latest gets the latest-version label instead of its number.
    String separator = "";
    String versionLabel = "";
    String[] versionArgs = new String [1];
    versionArgs[0] = version;

    separator = m_msgBundle.getMessage("0007", false);// message id for the separator
    
    if (m_objectType == VttziCommandHandler.PLAN)
    {
    	// For plans, version must be numeric text, or parseInt throws. The latest version gets its own
    	// label; any other version gets the numbered label.
    	if (m_latestPlanVersion == Integer.parseInt(version))
    		versionLabel = m_msgBundle.getMessage("10078", false);// message id for latest version
    	else
    		versionLabel = m_msgBundle.getMessage("10060", false, versionArgs);// message id for version
    }
    else
    	versionLabel = m_msgBundle.getMessage("10060", false, versionArgs);// message id for version
    

    if (getFrame() != null)
    	setApplicationName(getApplicationName() + separator + VtzApp.getDomainUserPlusDomainName() + separator + versionLabel);
  }


  public void versionUpdated(VtzVersionUpdateEvent event, int planId, int versionNo, int newVersionNo)
  {  
  	// Events for other plans are ignored. The order below matters: m_versionno must be updated
  	// before getPlanLatestVersion() parses it, and the latest version must be refreshed before
  	// setAppName() compares against it.
  	if (Integer.parseInt(m_cpid) != planId)
  		return;
  	
  	String newVersion = new Integer(newVersionNo).toString();
  	m_versionno = newVersion;
  	getPlanLatestVersion();
  	
  	setAppName(newVersion);
  	replaceApp(newVersion);
  }
  
  public void replaceApp(String newVersion)
  {
  	// The explorer must be told the old key before m_fullPlanName is overwritten, or the old entry
  	// could not be found.
  	String fullPlanName = newVersion + "." + m_username + "." + m_cpid + "." + m_planname;
    VtziExplorerApp.replaceApp( m_fullPlanName, fullPlanName);
    m_fullPlanName = fullPlanName;
  }
  
  /**
   * Reads the latest version of plan m_cpid from the repository and parses m_versionno into
   * m_currentVersionno. Any exception shows an error alert and returns, leaving both fields as
   * they were; the finally block releases the backend plan object in every case.
   */
  private void getPlanLatestVersion()
  {
	    VbozPlan p = null;

	    try
	    {  
	       p = VbozPlanHelper.narrow(VtzApp.getVboDBServer().getObjectForCreate("oracle.sysman.vbo.vboz.VbozPlan", 
	                                                      VtzApp.getRepositoryCredentials()));
	                       
	       int cpid = Integer.parseInt(m_cpid);
         m_currentVersionno = Integer.parseInt(m_versionno);
	       m_latestPlanVersion = p.getVersionNo(cpid);
	       
	    }
	    catch (VboInsufficientInitException vix)
	    {
	      String nlsErrorMsg = m_msgBundle.getMessage("9105", true) + "  " + vix.getMessage();
	      AppAlert alert;
	      alert = getVtzApp().getEwtAlert(nlsErrorMsg, 
	                                  1, 4);
	      VxxtTRACE.stackTrace(vix);
	      alert.runAlert();
	      alert.dispose();
	      return;
	    }
	    catch (oracle.sysman.vdb.VdbSQLException vdbe2)
	    {
	    	
	      String nlsErrorMsg = m_msgBundle.getMessage("9105", true) + "  " + vdbe2.getMessage();
	      AppAlert alert;
	      alert = getVtzApp().getEwtAlert(nlsErrorMsg, 
	                                  1, 4);
	      VxxtTRACE.stackTrace(vdbe2);
	      alert.runAlert();
	      alert.dispose();
	      return;

	     }
	    catch (oracle.sysman.vdb.VdbLostConnectionException vdble)
	    {
	      String nlsErrorMsg = m_msgBundle.getMessage("9105", true) + "  " + vdble.getMessage();
	      AppAlert alert;
	      alert = getVtzApp().getEwtAlert(nlsErrorMsg, 
	                                  1, 4);
	      VxxtTRACE.stackTrace(vdble);
	      alert.runAlert();
	      alert.dispose();
	      return;

	     }
	    catch (Exception ex)
	    {
	      String nlsErrorMsg = m_msgBundle.getMessage("9105", true) + "  " + ex.getMessage();
	      AppAlert alert;
	      alert = getVtzApp().getEwtAlert(nlsErrorMsg, 
	                                  1, 4);
	      VxxtTRACE.stackTrace(ex);
	      alert.runAlert();
	      alert.dispose();
	      return;
	    }
	    finally
	    {
	    	if (p != null)
	    		p.cleanUp();
	    	p = null;
	    }
  }
  
	public int getObjectType()
	{
		return m_objectType;
	}

  public void start()
  {
      super.start();
      // Shows a warning alert when the user has no access; the window still opens.
      if   ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
      {
        AppAlert alert;
        alert = getVtzApp().getEwtAlert(m_msgBundle.getMessage("10083", false), 
                                    1, 1);
        alert.runAlert();
        alert.dispose();
      }
   }

  
  public void refreshTree(oracle.sysman.vto.VtoAdminObjectEvent e)
  {
  	int planid = 0;
  	// Keeps the name from before the rename, for renameNodes() at the end.
  	String oldPlanName = new String(m_planname);
  	  	
  	// planid stays 0 unless the event carries a VtozPlan whose backend object answers; failures
  	// are dropped, so the rename below is then skipped unless m_cpid is "0".
  	if (e.getVtoObject() instanceof VtozPlan)
  	{
  		VtozPlan vtoObject = (VtozPlan)e.getVtoObject();
  		try
  		{
  	  	VbozPlan p = null;
  			if (m_objectType == VttziCommandHandler.PLAN)
  				p = VbozPlanHelper.narrow(vtoObject.getBackendObj());
  			else
  				p = VbozBaselineHelper.narrow(vtoObject.getBackendObj());
   			
  			planid = p.getPlanId();
  			p.setObjectName( e.getObjectName());
  		}
  		
  		catch (Exception ex)
  		{
  		}
  		//not concerned with the exception 

  	}
  	
  	// Acts only on a plan or baseline rename that gives this window's plan id a new name.
  	if ( (e.getType().equals("oracle_sysman_plan") || (e.getType().equals("oracle_sysman_baseline"))) &&
  			!e.getObjectName().equals(m_planname) &&
  			planid == Integer.parseInt(m_cpid))
    {
  		// The plan name is updated and the component reloaded only while its property sheet is
  		// showing; the title, the explorer key and the tree nodes are updated in either case.
  		if ((m_planman.getPS() != null) && (m_planman.getPS().isVisible()))
  		{
  			m_planname = e.getObjectName();
  			((VtzpDbComponent)m_planman).refreshMCW();
  			m_planman.getPS().reinitFromDatasource();
  		}

  		setAppName(m_versionno);
  		replaceApp(m_versionno);

  		m_planman.getTree().renameNodes(e.getType(), oldPlanName, e.getObjectName(), true);
    }


  }


	public WebApplication getWebApp()
	{
		return this;
	}
	
  
}
