/*
 * Wraps a backend destination object for the console: it supplies one property page, reads and
 * writes the destination's name and plan id, and resolves session and credentials for the
 * destination service and for a separately supplied source session. It also builds and submits a
 * job: initJobObject or getBackendJobObject creates a backend job object, and CreateAndSubmitJob
 * fills it with parameters, the destination service as target and a script assembled from the
 * destination's script lines, then hands it to VdktRunTCLJobObject. Sessions, credentials and the
 * job object sit in fields that these calls read and overwrite, so the order of calls matters.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboDBJobObjectHelper;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkt.utilities.VdktRunTCLJobObject;
import oracle.sysman.vdkt.utilities.VdktScheduleObjectInterface;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozDestination extends VtozObject implements VtozSourceIDLSessionUser, VdktScheduleObjectInterface
{
  /**
   * Shares the message bundle of VtozPropertySheet, so keys such as "8000" are resolved there.
   */
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  /**
   * Holds the last credentials found by getDestinationCredentials or given to setDestCredentials.
   */
  private VxxTargetCredentials m_destCreds = null;
  /**
   * getDestinationCredentials overwrites this on every call, with null when no service session is
   * found.
   */
  private VdbIDLSession m_destSession = null;
  /**
   * Set only from outside through setSourceSession; getSourceCredentials copies its login fields.
   */
  private VdbIDLSession m_sourceSession = null;
  private VtoObject     m_parentObject = null;

  /**
   * Each constructor passes the backend destination class name to the superclass and then
   * registers the job notification listener; the forms without a VtzApplication pass null for it.
   */
  public VtozDestination(String identifier, VxxTargetCredentials cred, int creatorId, VboDBServer dbServer, VtzApplication vtzApp)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", identifier, cred, creatorId, dbServer, vtzApp);
    addJobNotificationListener();
  }

  public VtozDestination(VxxTargetCredentials cred, VboDBServer dbServer, VtzApplication vtzApp)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", cred, dbServer, vtzApp);
    addJobNotificationListener();
  }

  public VtozDestination(VtoObject vtoobject, VxxTargetCredentials cred, VboDBServer dbServer, VtzApplication vtzApp)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", vtoobject, cred, dbServer, vtzApp);
    addJobNotificationListener();
  }

  public VtozDestination(String identifier, VdbIDLSession iSession, int creatorId, VboDBServer dbServer, VtzApplication vtzApp)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", identifier, iSession, creatorId, dbServer, vtzApp);
    addJobNotificationListener();
  }

  public VtozDestination(String identifier, VdbIDLSession iSession, int creatorId, VboDBServer dbServer)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", identifier, iSession, creatorId, dbServer, null);
    addJobNotificationListener();
  }

  public VtozDestination(VdbIDLSession iSession, VboDBServer dbServer, VtzApplication vtzApp)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", iSession, dbServer, vtzApp);
    addJobNotificationListener();
  }

  public VtozDestination(VdbIDLSession iSession, VboDBServer dbServer)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", iSession, dbServer, null);
    addJobNotificationListener();
  }

  public VtozDestination(VtoObject vtoobject, VdbIDLSession iSession, VboDBServer dbServer, VtzApplication vtzApp)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboz.VbozDestination", vtoobject, iSession, dbServer, vtzApp);
    addJobNotificationListener();
  }


  /**
   * Registers a VtozJobNotificationListener with the EM client unless the client reports an
   * alternate login; the null check keeps a repeated call on the same instance from adding a
   * second listener.
   */
  private void addJobNotificationListener() {
    // add a job notification listener unless this is an alternate login
    if (m_jobListener == null && !VtzApp.getEMClient().wasAlternateLogin()) {
        m_jobListener = new VtozJobNotificationListener();
        VtzApp.getEMClient().addNotificationListener(m_jobListener);
    }
  }

  public String getType()
  {
      return "oracle_sysman_destination";
  }


  public int getNumBasicPages()
  {
      return 1;
  }

  public int getNumAdvancedPages()
  {
      return 1;
  }


  public String getDisplayName()
  {
      return m_vtozMsgBundle.getMessage("8000", false);
  }

  public boolean arePagesResizable()
  {
    return true;
  }

  public Dimension getPreferredPageSize()
  {
      return new Dimension(380, 450);
  }


  /**
   * Only index 0 yields a page, which matches the single basic and advanced page counts above; any
   * other index returns null. The page gets the narrowed backend destination, so its edits go
   * straight to that object.
   */
  public VtoPropertyPage getPageAt(int iIndex)
  {
    VbozDestination target_obj = VbozDestinationHelper.narrow( getBackendObj() );

    switch (iIndex)
    {
      case 0:
          return new VtozDestinationGenPage(target_obj);
    }

    return null;
  }

  public void setDestName(String stableName)
  {
    VbozDestination target_obj = VbozDestinationHelper.narrow( getBackendObj() );
    (target_obj).setName(stableName);
  }

  public void setPlanId(int iPlanId)
  {
    VbozDestination target_obj = VbozDestinationHelper.narrow( getBackendObj() );
    (target_obj).setPlanId(iPlanId);
  }

  /**
   * Returns -1 when the backend throws VboInsufficientInitException, after tracing it.
   */
  public int getPlanId()
  {
    VbozDestination target_obj = VbozDestinationHelper.narrow( getBackendObj() );
    int iPlanId = -1;

    try
    {
      iPlanId = (target_obj).getPlanId();
    }
    catch (VboInsufficientInitException initExc)
    {
      VxxtTRACE.out("Insufficient init exception");
      VxxtTRACE.stackTrace(initExc);
    }

    return iPlanId;
  }


  public VdbIDLSession getDestinationSession() {

    return m_destSession;
  }

  /**
   * Looks up the service session and credentials by the destination name read from the backend. As
   * a side effect m_destSession is replaced by the lookup result, even when that is null, so a
   * session given earlier through setDestSession is dropped. When no session is found the method
   * returns null and m_destCreds keeps its old value.
   */
  public VxxTargetCredentials getDestinationCredentials() {

    VbozDestination target_obj = VbozDestinationHelper.narrow(getBackendObj());
    String name = "";

    try {
      name = target_obj.getDestinationName();

    } catch (VboInsufficientInitException initExc) {
      VxxtTRACE.out("Insufficient init exception");
      VxxtTRACE.stackTrace(initExc);
    }
    m_destSession = getVtzApp().getServiceSession(name);
    // Credentials are fetched only when a session exists, so callers can treat null as meaning no
    // service session.
    if ( m_destSession == null) return null;

    m_destCreds = getVtzApp().getServiceCredentials(name);

    return m_destCreds;
  }

 
  public void setDestSession(VdbIDLSession destSession) {
    
    this.m_destSession = destSession;
  }


  /**
   * The field is not cleared, so m_destSession still refers to the closed session afterwards.
   */
  public void closeDestinationSession() throws VdbSQLException, VdbLostConnectionException
  {
    if (m_destSession != null)
      m_destSession.close();
  }


  public void setDestCredentials(VxxTargetCredentials credentials) {
    
    this.m_destCreds = credentials;
  }



  public void setSourceSession(VdbIDLSession sourceSession)
  {
    
    this.m_sourceSession = sourceSession;
  }


  public VdbIDLSession getSourceSession()
  {
    
    return m_sourceSession;
  }


  /**
   * Builds a new credentials object on each call from the current source session's username,
   * password, service and role, with a blank locale; returns null when no source session has been
   * set.
   */
  public VxxTargetCredentials getSourceCredentials()
  {
    VxxTargetCredentials cred = null;

    if (this.m_sourceSession != null)
    {
      cred = new VxxTargetCredentials();
      cred.username = this.m_sourceSession.getUsername();
      cred.password = this.m_sourceSession.getPassword();
      cred.service  = this.m_sourceSession.getService();
      cred.role     = this.m_sourceSession.getRole();
      cred.strLocale = "";
    }

    return cred;
  }



  public String getPropertySheetClassName()
  {
      return "oracle.sysman.vto.vtoz.VtozASMPropertySheet";
  }

  public VtoObject getParentObject( )
  {
    return m_parentObject;
  }

  public void setParentObject( VtoObject parent )
  {
    this.m_parentObject = parent;
  }

  /**
   * Creates a fresh backend job object on each call, replacing the previous one. On any failure
   * the error is traced and m_obj is left null.
   */
  public void initJobObject()
  {
    m_obj = null;
    // The job object is created on the VboDBServer with the repository session's CORBA session,
    // not the destination session, and then goes through setBackendObj for narrowing and init.
    try 
    {
      // Create backend job object
      setBackendObj(getVtzApp().getVboDBServer().getSessObjectForCreate("oracle.sysman.vbo.VboDBJobObject", getVtzApp().getVboRepositorySession().getCORBASession()));
    }
     
    catch (VdbSQLException sqlExc)
    {
      VxxtTRACE.out("VtozDestination.initJobObject() exception: " + sqlExc.getMessage());
      VxxtTRACE.stackTrace(sqlExc);
    }
    catch (VboInitFailureException failExc)
    {
      VxxtTRACE.out("VtozDestination.initJobObject() exception: " + failExc.getMessage());
      VxxtTRACE.stackTrace(failExc);
    }
    catch (VxxIllegalAccessException ex)
    {
      VxxtTRACE.out("VtozDestination.initJobObject() exception: " + ex.getMessage());
      VxxtTRACE.stackTrace(ex);
    }
    catch (VxxInstantiationException ex)
    {
      VxxtTRACE.out("VtozDestination.initJobObject() exception: " + ex.getMessage());
      VxxtTRACE.stackTrace(ex);
    }
    catch (VxxClassNotFoundException ex)
    {
      VxxtTRACE.out("VtozDestination.initJobObject() exception: " + ex.getMessage());
      VxxtTRACE.stackTrace(ex);
    }
  }


  /**
   * Only a non-null narrowed object gets init(1). If init fails, the error is traced and m_obj
   * is cleared.
   */
  private void setBackendObj(VboDBObject obj )
  {
    m_obj = VboDBJobObjectHelper.narrow( obj );
    try
    {
      if (m_obj != null)
        (m_obj).init(1);
    }
    catch (VboInitFailureException initExc)
    {
      VxxtTRACE.out("VtozDestination.setBackendObj() exception: " + initExc.getMessage());
      VxxtTRACE.stackTrace(initExc);
      m_obj = null;
    }
  }



  /**
   * Returns the backend job object
   * @return Backend job object
   */
  public  VboDBJobObject getBackendJobObject()
  {
    // Because initJobObject runs on every call, each call yields a newly created job object and
    // replaces the one held before, parameters included; the result is null if creation or init
    // failed.
    initJobObject();
    return m_obj;
  }


  // scheduling functions used to control the job submission
  public void setScheduleLater(boolean value)
  {
    // not used
  }

  public void setScheduleDate(String value)
  {
    // not used
  }

  public void setScheduleTime(String value)
  {
    // not used
  }

   /**
    * Reports the database target type, unlike getType, which reports the destination type.
    */
   public String getTargetType()
  {
    return "oracle_sysman_database";
  }

  /*
   * Private member variables which are used for executing the script
   */
  private VboDBJobObject m_obj = null;
  /**
   * Set only when addJobNotificationListener registers a listener.
   */
  private VtozJobNotificationListener m_jobListener=null;
  /**
   * Holds the submitter built by the last CreateAndSubmitJob run that reached the script step.
   */
  private VdktRunTCLJobObject  m_jobObject = null;





  /**
   * Creates the script and submits the job
   * @return boolean; TRUE indicates error, False indicates that the job has been
   * successfully submitted
   */
  public boolean CreateAndSubmitJob(BufferedFrame frame) 
  {

    // target_obj is the destination backend and the source of the script lines; m_obj is the
    // separate job object that receives parameters, targets and script.
    VbozDestination target_obj = VbozDestinationHelper.narrow( getBackendObj() );
    // Internal backend job object is null
    if (m_obj == null) {
        VxxtTRACE.out("VdktReorgWizardObject.CreateAndSubmitJob: invalid backend object");
        return true;
    }

    // Update backend job object
    VxxTargetCredentials destCreds = getDestinationCredentials();
    // This call also replaces m_destSession, as described on getDestinationCredentials.
    if (destCreds == null) {
        VxxtTRACE.out("VtozDestination.CreateAndSubmitJob: no service session for destination");
        return true;
    }
    
    try {
        // Space-separated job parameters ending in the destination role. For example, role SYSDBA
        // gives "agent false proceed_and_cleanup SYSDBA". The role comes from the freshly read
        // destination credentials, and a null role appends "null".
        StringBuffer sbParams = new StringBuffer();

        sbParams.append("agent");
        sbParams.append(" ");
        sbParams.append("false");
        sbParams.append(" "); 
        sbParams.append("proceed_and_cleanup");
        sbParams.append(" ");
        
        sbParams.append(destCreds.role);

        m_obj.setParameters(sbParams.toString());
        m_obj.setCommitMode(0);
        
        String[] targets = new String[1];
        // The target comes from the same credentials as the role above.
        targets[0] = destCreds.service;
        m_obj.setTargets(targets);

        m_obj.getTargets();
    }
    catch (VboInsufficientInitException initExc) {
        VxxtTRACE.out("VdktReorgWizardObject.CreateAndSubmitJob.VboInsufficientInitException: " + initExc.getMessage());
        initExc.printStackTrace();
        return true;
    }

    // build the OraTcl script from the backend destination
    StringBuffer oraTclScript = new StringBuffer();
    // Appends each script line followed by a newline, so lines "a" and "b" give "a\nb\n". Any
    // exception here, including a null line array, ends the method with true.
    try
    {
      VbozLogLine[] lines;

      lines = target_obj.getOraTclScriptLines();

      for (int i=0; i<lines.length; i++)
        oraTclScript.append(lines[i].line+"\n");
    }
    catch (Exception ex)
    {
      VxxtTRACE.out("VtozDestination.CreateAndSubmitJob() exception: " + ex.getMessage());
      ex.printStackTrace();
      return true;
    }

    
    try
    {
      // The script is stored on m_obj before the submitter wraps m_obj together with this object
      // and the EM client.
      m_obj.setScript(oraTclScript.toString());
      m_jobObject = new VdktRunTCLJobObject(m_obj, this, VtzApp.getEMClient());
      
      // The submitter's boolean result is returned as it is.
      return m_jobObject.CreateAndSubmitJob(frame, true);
      
    }
    catch (VboInsufficientInitException ex2)
    {
      VxxtTRACE.out("VtozDestination.CreateAndSubmitJob() exception: " + ex2.getMessage());
      ex2.printStackTrace();
      return true;
    }

  }


  /**
   * Has the same side effects as getDestinationCredentials. It returns null when no service
   * session exists for the destination.
   */
  public String getTargetString()
  {
    VxxTargetCredentials cred = getDestinationCredentials();
    return (cred == null) ? null : cred.service;
  }

  /**
   * Returns the job name of the current m_obj, or an empty string when there is no job object or
   * the read fails.
   */
  public String getJobName()
  {
    String name = "";
    try
    {
      if (m_obj == null)
        return "";

      name = m_obj.getJobName();
    }
    catch (VboInsufficientInitException ex)
    {
      VxxtTRACE.out("VtozDestination.getJobName() exception: " + ex.getMessage());
      ex.printStackTrace();
    }

    return name;
  }

  /**
   * Reads the username from m_destSession, which getDestinationCredentials or setDestSession has
   * to have set to a non-null session first.
   */
  public String getDestinationLoginUser()
  {
    return  this.m_destSession.getUsername();
  }

}
