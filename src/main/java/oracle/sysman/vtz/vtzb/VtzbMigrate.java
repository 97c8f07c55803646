/*
 * Runs a one-off repository migration from the command line. main builds an instance and calls
 * migrate(), which starts a VtzApp with this object as its VtzApplication and opens the repository
 * session. It then adds a cp_scope column to vbz$change_plans and constructs a VtozBaseline for
 * each change plan whose cp_type is 1. Failures are traced and recorded by setting the shared
 * static result to ERROR rather than being thrown. terminateMigrate() then writes that result into
 * OCM$$SCOPE_MIGRATION_DONE, and the remaining public methods fill the VtzApplication and
 * ImageLoader contracts with fixed values.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzbMigrate implements VtzApplication, ImageLoader
{
  /**
   * m_strResult holds one of these two values, and the one held is also the exact text inserted
   * into OCM$$SCOPE_MIGRATION_DONE.
   */
  private static String MESSAGE_ERROR = "ERROR";
  private static String MESSAGE_NOERROR = "NOERROR";
  /**
   * This field is static but every constructor call reassigns it, so all instances and static
   * methods share the bundle created last.
   */
  private static MessageBundle m_vtzMsgBundle = null;
  /**
   * migrate() sets this to true and nothing in this class resets it, so isMigrating() stays true
   * for the rest of the run.
   */
  private static boolean m_bMigrating = false;
  /**
   * Starts as NOERROR and is only ever set to ERROR, including by the static
   * getRepositoryCredentials, so a single failure anywhere makes the whole run report ERROR.
   */
  private static String m_strResult = MESSAGE_NOERROR;
  /**
   * init() sets this session; terminateMigrate() records nothing while it is still null.
   */
  private VdbIDLSession m_vdbIDLSessionRepository;
  private VtzApp m_vtzApp;
  
  /**
   * Holds the last context given to setLaunchContext that carried credentials, and stays null if
   * none did.
   */
  private Object m_launchContext = null;

  public VtzApp getVtzApp()
  {
    return m_vtzApp;
  }

  public VtzbMigrate()
  {
    m_vtzMsgBundle = new MessageBundle("Vtz");
  }
  
  private MessageBundle getMessageBundle()
  {
    return m_vtzMsgBundle;
  }

  public String getResult()
  {
    return m_strResult;
  }

  private void terminateMigrate()
  {
 
	  // This count stays 0 if executeDML throws, so the finally block logs the update only after
	  // an insert that reported at least one row.
	  int noOfRowsCreated = 0;
    String strStatement = "";
    
    if (m_vdbIDLSessionRepository != null)
    {
      // Record the migration result.
      strStatement = "INSERT INTO OCM$$SCOPE_MIGRATION_DONE VALUES('" + m_strResult + "')";

      try
      {
        noOfRowsCreated = m_vdbIDLSessionRepository.executeDML(strStatement);
      }
      catch (VdbLostConnectionException e)
      {
    	  VxxtTRACE.out(getMessageBundle().getMessage("9005", false) + m_vdbIDLSessionRepository.getService() + getMessageBundle().getMessage("9008", false));
          VxxtTRACE.out(e.reason);
          VxxtTRACE.stackTrace(e);
          // Setting ERROR here changes only what getResult() reports afterwards, because the
          // result row was never written.
          m_strResult = MESSAGE_ERROR;
          return;
      }
      catch (VdbSQLException e)
      {
    	  VxxtTRACE.out(getMessageBundle().getMessage("9059", false) + e.reason);
                  VxxtTRACE.out(e.reason);
                  VxxtTRACE.stackTrace(e);
                  m_strResult = MESSAGE_ERROR;
                  return;
      }
      finally
      {
          if (noOfRowsCreated > 0)
          {
        	  VxxtTRACE.out("Table OCM$$SCOPE_MIGRATION_DONE updated");
      }
    }
    }
  }
      
      public static void main (String[] args)
      {
          VtzbMigrate migrate = null;

          try
          {
              migrate = new VtzbMigrate();
              migrate.migrate();

          }
          catch (Exception e)
          {
              VxxtTRACE.stackTrace(e);
              m_strResult = MESSAGE_ERROR;
              return;
          }
          finally
          {
              // This finally block also runs after the catch above returns, so the result is
              // recorded and a completion message printed whether or not migrate() threw.
              migrate.terminateMigrate();
         
              // The message reflects the shared result, so one baseline that failed to load is
              // enough to print "Completed With Errors".
              if (migrate.getResult().equals(MESSAGE_ERROR))
                  VxxtTRACE.out("Migration Completed With Errors.");
              else
                  VxxtTRACE.out("Migration Completed Successfully.");    
              
          }
      }
  
  public static boolean isMigrating()
  {
    return m_bMigrating;
  }
  
  public static VxxTargetCredentials getRepositoryCredentials()
  {
    Object olockObject = null;
    String strTemp = "";
   
    try
    {
      // The property is expected as user/password@url; for example, "admin/pw@dbhost:1521/orcl"
      // gives user "admin", password "pw" and URL "dbhost:1521/orcl".
      strTemp = System.getProperty("MIGRATE.CREDENTIALS");
      
      if(strTemp == null || strTemp.equals(""))
      {
    	  VxxtTRACE.out("Fatal Error: Property MIGRATE.CREDENTIALS not specified.");
          m_strResult = MESSAGE_ERROR;
          return null;
      }

      // The split uses the first '/' and the first '@'. If either character is missing, or '@'
      // comes before '/', substring throws, and the catch below turns that into ERROR and a null
      // return.
      String strUserName = strTemp.substring(0,strTemp.indexOf('/'));
      String strPassword = strTemp.substring(strTemp.indexOf('/')+1,strTemp.indexOf('@'));
      String strURL = strTemp.substring(strTemp.indexOf('@')+1);

      // substring never returns null, so only the length checks can trigger here; an empty part,
      // as in "admin/@url", yields ERROR and null.
      if(strUserName == null || strUserName.length() == 0 
          || strPassword == null || strPassword.length() == 0
          || strURL == null || strURL.length() == 0)
      {
        m_strResult = MESSAGE_ERROR;
        return null;
      }
      
      // The credentials carry the literal "Normal" and the default locale's string form, such as
      // "en_US".
      return new VxxTargetCredentials(strUserName,
                                      strPassword, 
                                      strURL, 
                                      "Normal", Locale.getDefault().toString());
    }
    catch (Exception e)
    {
      m_strResult = MESSAGE_ERROR;
    }  

    return null;  
  }
  
  private boolean init()
  {
    String strStatement = "";

    try
    { 
      // This requires m_vtzApp to be created and initialised already, which migrate() does before
      // calling init().
      m_vdbIDLSessionRepository = m_vtzApp.getVboRepositorySession();
    return true;
    }
    catch (VdbSQLException e)
    {
    	VxxtTRACE.out(getMessageBundle().getMessage("9059", false) + e.reason);
    	VxxtTRACE.out(e.reason);
    	VxxtTRACE.stackTrace(e);
    	// A false return makes migrate() set ERROR and stop before any DDL runs.
    	return false;
    }
  }
  
  private void alterDictionary() throws VdbLostConnectionException
  {
    String strStatement = "";
    
    VxxtTRACE.out("Altering Change Plan Table...");
    // Create statement to alter dictionary.
    strStatement = "alter table vbz$change_plans add(cp_scope LONG RAW)";

    try
    {
      // An SQL error from this ALTER is traced and swallowed, so migrate() goes on to the
      // baselines even if the column was not added. A lost connection is rethrown instead, and
      // migrate() stops on it.
      m_vdbIDLSessionRepository.executeDDL(strStatement);
    }
    catch (VdbLostConnectionException e)
    {
    	VxxtTRACE.out(getMessageBundle().getMessage("9005", false) + m_vdbIDLSessionRepository.getService() + getMessageBundle().getMessage("9008", false));
    	VxxtTRACE.out(e.reason);
    	VxxtTRACE.stackTrace(e);

        throw e;
    }
    catch (VdbSQLException e)
    {
    	VxxtTRACE.out(getMessageBundle().getMessage("9059", false) + e.reason);
    	VxxtTRACE.out(e.reason);
    	VxxtTRACE.stackTrace(e);
    	return;
    }
    finally
    {
    	// This runs on every path, so the message appears even when the ALTER failed or the
    	// connection was lost.
    	VxxtTRACE.out("Change Plan Table Modification Complete...");
    }
  }

  private void migrate()
  {
    org.omg.CORBA.Object oLockObject = null;
    VtozBaseline vtozBaseline = null;
    String[][] strArrQueryResult = (String[][]) null;
    String strStatement = "";
    String[] strArrBaselineNames = null;
    VdbStringResultSet strRSBaselineNames = null;
    
    m_bMigrating = true;
    
    VxxtTRACE.out("Initializing Application.");
    m_vtzApp = new VtzApp();
    // Passes this object to the VtzApp as its VtzApplication; the same object is later handed to
    // every VtozBaseline.
    m_vtzApp.init(this);
    
    VboDBServer vboDBServer = null;
    
    VxxtTRACE.out("Beginning Migration.");
    if (!init())
    {
    	VxxtTRACE.out("Init of OCM Migration Failed.");
        m_strResult = MESSAGE_ERROR;
        return;
    }
    
    vboDBServer = VtzApp.getVboDBServer();
          
    try
    {
      alterDictionary();
    }
    catch (VdbLostConnectionException e)
    {
        VxxtTRACE.out(getMessageBundle().getMessage("9005", false) + m_vdbIDLSessionRepository.getService() + getMessageBundle().getMessage("9008", false));
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        m_strResult = MESSAGE_ERROR;
        return;
    }
    
    if (m_vdbIDLSessionRepository != null)
    {
      // Create statement to get Baseline names.
        strStatement = "Select cp_name from vbz$change_plans where cp_type = 1 ";

        try
        {
          strArrQueryResult = m_vdbIDLSessionRepository.executeQuery(strStatement);
        }
        catch (VdbLostConnectionException e)
        {
        	VxxtTRACE.out(getMessageBundle().getMessage("9005", false) + m_vdbIDLSessionRepository.getService() + getMessageBundle().getMessage("9008", false));
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            m_strResult = MESSAGE_ERROR;
            return;
        }
        catch (VdbSQLException e)
        {
        	VxxtTRACE.out(getMessageBundle().getMessage("9059", false) + e.reason);
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            m_strResult = MESSAGE_ERROR;
            return;
        }
        
      }
    
    // An empty result array means there are no matching change plans, so nothing is migrated and
    // the result is left as it was.
    if(strArrQueryResult.length != 0)
    {
    	strRSBaselineNames = new VdbStringResultSet( strArrQueryResult );
    	int iRows = strRSBaselineNames.getNumRows();
    	strArrBaselineNames = new String[ iRows ];
    	for( int i=0;i<iRows;i++){
    		// getItem(i, 0) reads the cp_name of row i, which becomes the baseline name.
    		strArrBaselineNames[ i ] = strRSBaselineNames.getItem( i, 0 );
    		VxxtTRACE.out("Migrating Baseline: " + strArrBaselineNames[i]);
    		// Both variables are cleared on each pass so a failed construction leaves nothing from
    		// the previous baseline in them.
    		vtozBaseline = null;
    		oLockObject = null;
          
    		try
    		{
    			// Each baseline is built on the shared repository session and the static
    			// VboDBServer. Its backend object is narrowed through VbozBaselineHelper, and the
    			// narrowed reference is discarded.
    			vtozBaseline = new VtozBaseline(strArrBaselineNames[i], m_vdbIDLSessionRepository, -1, vboDBServer, this);
    			oLockObject = vtozBaseline.getBackendObj();
    			VbozBaselineHelper.narrow( oLockObject );
    		}
    		catch (VtoCreationFailureException e)
    		{
    			VxxtTRACE.out("Error Migrating Baseline " + strArrBaselineNames[i]);
    			VxxtTRACE.stackTrace(e);
    			// After a failure the loop moves on to the next name, so one bad baseline does not
    			// stop the rest, but the run still ends as ERROR.
    			m_strResult = MESSAGE_ERROR;
    		}
        
		}
    }
    else
    {
    	VxxtTRACE.out("No Baselines To Migrate.");
    }
    return;
  }
  
  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface.
   * 
   */
  public void exitApplication() {
	// Exits with status 0 whatever m_strResult holds.
	System.exit(0);
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface.
   * 
   */
  public java.awt.Frame getApplicationFrame() {
	// Each call creates a new frame.
	return new oracle.ewt.lwAWT.BufferedFrame();
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (returns null).
   * 
   */
  public java.awt.Dialog getApplicationDialog() {
	return (Dialog) null;
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * 
   */
  public String getApplicationName() {
	return new String("Migrate");
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (same as <code>getApplicationName</code>).
   * 
   */
  public String getApplicationBaseName() {
	return new String("Migrate");
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (returns <code>this</code>).
   * 
   */
  public ImageLoader getImageLoader() {
	return this;
	}

  /**
   * Implemented to satisfy the <code>ImageLoader</code> interface.
   * 
   */
  public final Image getImage(URL url) {
	// Delegates to the default AWT toolkit, which may load the image's pixels lazily.
	return Toolkit.getDefaultToolkit().getImage(url);
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (returns null).
   * 
   */
  public String getApplicationIconImageName() {
	return (String) null;
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (returns null).
   * 
   */
  public String getApplicationLargeIconImageName() {
	return (String) null;
	}

  /**
   * Empty implementation of the <code>VtzApplication</code> interface method.
   * 
   */
  public void refreshTree(VtoAdminObjectEvent event) {
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (returns 7).
   * 
   */
  public int getApplicationID() {
	return 7;
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * (returns null).
   * 
   */
  public WebApplication getWebApp() {
	return (WebApplication) null;
	}

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface.
   * 
   */
  public void setLaunchContext(Object launchContext) {
	// The argument must be a LaunchContext. A context without credentials is ignored, and the
	// previously stored one is kept.
	if (((LaunchContext) launchContext).credentials != null) {
		m_launchContext = launchContext;
	}
  }

  /**
   * Implemented to satisfy the <code>VtzApplication</code> interface
   * 
   */
  public Object getLaunchContext() {
	return m_launchContext;
	}
}
