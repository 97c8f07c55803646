/*
 * Routes repository commands from an application adapter to the dialogs, wizards and viewers that
 * carry them out. setAdapter registers this object for thirteen command ids, and commandIssued
 * sends each of those ids to one handler method. Most handlers read the first entry of the shared
 * selection manager and find a database session for it: the selection's own session first, then
 * one looked up by target name. They then fetch minimal details for the selected object from the
 * repository and open a viewer or wizard through the explorer app. Lookup failures show an alert
 * built from message 8064 and end the action, and handlers that set a wait cursor put the default
 * back before returning.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Frame;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTADbApp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoAdminObjectEventList;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vto.vtoz.VtozTaskFrame;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzChangeRequestsUpdateListener;
import oracle.sysman.vtz.vtzb.VtzbDBCaptureWizardApp;
import oracle.sysman.vtz.vtzb.VtzbReCapture;
import oracle.sysman.vtz.vtzc.VtzcCompareApp;
import oracle.sysman.vtz.vtzc.VtzcDiffWiz;
import oracle.sysman.vtz.vtzi.VtziCreatePlanOptionsDlgBox;
import oracle.sysman.vtz.vtzi.VtziDbCommand;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vtz.vtzi.VtziShowVersionsDlgBox;
import oracle.sysman.vtz.vtzo.VtzoDeployWiz;
import oracle.sysman.vtz.vtzx.VtzxExportFrame;
import oracle.sysman.vtz.vtzx.VtzxExportSelectPage;
import oracle.sysman.vtz.vtzx.VtzxImportFileDialog;
import oracle.sysman.vtz.vtzx.VtzxImportFrame;
import oracle.sysman.vtz.vtzx.VtzxImportSelectPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttziCommandHandler implements CommandListener, VtzChangeRequestsUpdateListener, VtzAppComponent
{
  
  private static MessageBundle vtoMsgBundle = new MessageBundle("Vto");
  /**
   * Source of every alert text this class shows, looked up by message number.
   */
  private static MessageBundle vtzMsgBundle = new MessageBundle("Vtz"); 
  private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");
  
  /**
   * Mode handed to the explorer app's showApp: PLAN comes from doEditPlan and BASELINE from
   * doViewBaseline.
   */
  public static int PLAN = 0;
  public static int BASELINE = 1;
  
  /**
   * Parent frame for the dialogs and wait cursor of most handlers; deploy, export and import use
   * the frame from the VtoApp's PS manager instead.
   */
  private BufferedFrame m_frame;
  private VboDBServer m_vboDbServer;
  private VtoApp m_vtoApp;
  private ImageLoader m_imgContainer;
  private boolean m_advanced = VtoObject.getInitAdvMode();
  private EMSelectionManager m_selectionManager;
  private VtaDbSessionManager m_sessionManager;
  /**
   * Opens plan, baseline and comparison viewers and is passed to dialogs and wizards;
   * setExplorerApp can replace it, and the handlers read the current value each time they run.
   */
  private VtziExplorerApp m_explorerApp = null; 
  /**
   * Cached by doTask so that a visible task frame is brought forward instead of being opened
   * again; null until the first task command.
   */
  private VtozTaskFrame m_taskFrame = null;
  private VtzApplication m_theApp;
  
  
  /**
   * Only stores its collaborators; no command reaches this object until setAdapter has registered
   * it with an adapter.
   */
  public VttziCommandHandler(BufferedFrame frame, 
                             ImageLoader imgContainer,  
                             EMSelectionManager selmgr,
                             VtaDbSessionManager sessionMgr,
                             VtoApp vtoApp, 
                             VboDBServer vboDbServer,
                             VtzApplication theApp,
                             VtziExplorerApp explorerApp)
  {
    m_theApp = theApp;
    m_frame = frame;
    m_vtoApp = vtoApp;
    m_imgContainer = imgContainer;
    m_selectionManager = selmgr;
    m_vboDbServer = vboDbServer;
    m_sessionManager = sessionMgr;
    m_explorerApp = explorerApp;
    
  }
  
  /**
   * Subscribes this handler to each command id that commandIssued handles, so it must be called
   * before any menu or toolbar command can reach these methods.
   */
  public void setAdapter(ApplicationAdapter adapter )
  {
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_NEW_PLAN );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_NEW_COMPARISON );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_EDIT_PLAN );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_NEW_BASELINE );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_VIEW_BASELINE );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_DEPLOY );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_REP_EXPORT );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_REP_IMPORT );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_VIEW_COMPARISON );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_VIEW_TASK );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_SHOW_VERSIONS );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_RECAPTURE );
    adapter.addCommandListener( this, VtziDbCommand.VTZI_CMD_RECOMPARE );
    
  }
  
 /**
  * Runs the handler that matches the event's command id; ids not listed fall into the empty
  * default and are ignored. VIEW_COMPARISON and RECOMPARE share doViewComparison and differ only
  * in whether the comparison is also run.
  */
 public void commandIssued(CommandEvent e )
  {
    int actionID = e.getCommandId();
    switch(actionID )
    {
      case VtziDbCommand.VTZI_CMD_NEW_PLAN:
        doCreate();
        break;
      case VtziDbCommand.VTZI_CMD_NEW_COMPARISON:
        doCreateComparison();
        break;
      case VtziDbCommand.VTZI_CMD_NEW_BASELINE:
        doCreateBaseline();
        break;
      case VtziDbCommand.VTZI_CMD_EDIT_PLAN:
        doEditPlan();
        break;
      case VtziDbCommand.VTZI_CMD_VIEW_COMPARISON:
        doViewComparison(false);
        break;
      case VtziDbCommand.VTZI_CMD_VIEW_BASELINE:
        doViewBaseline();
        break;
      case VtziDbCommand.VTZI_CMD_VIEW_TASK:
        doTask();
        break;
      case VtziDbCommand.VTZI_CMD_DEPLOY:
        runDeployWiz();
        break;
      case VtziDbCommand.VTZI_CMD_REP_EXPORT:
        runExport();
        break;
      case VtziDbCommand.VTZI_CMD_REP_IMPORT:
        runImport();
        break;
      case VtziDbCommand.VTZI_CMD_SHOW_VERSIONS:
        showVersions();
        break;
      case VtziDbCommand.VTZI_CMD_RECAPTURE:
        reCapture();
        break;
      case VtziDbCommand.VTZI_CMD_RECOMPARE:
        reCompare();
        break;
      default:
    }
    
  }
  
  /**
   * Opens the task frame on the repository session, or brings an already visible one to the front.
   */
  public void doTask()
  {
    VdbIDLSession session = null;
    try
    {
      // On VdbSQLException a trace line is written, an alert is shown and no frame is built.
      session = getVtzApp().getVboRepositorySession();
    }
    catch( VdbSQLException vdb )
    {
      VxxtTRACE.out("VdbSqlException caught." + vdb.getMessage());
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
      return;
    }
    if( m_taskFrame == null ) // if task frame is not yet created create one
    {
      // The repository session is fetched on every call, even when the existing frame is only
      // brought forward; each new frame gets that session together with the shared server,
      // application and explorer app.
      m_taskFrame = new VtozTaskFrame( m_imgContainer, m_frame, session, m_vboDbServer, m_theApp, getExplorerApp());
    }
    else // if task frame was created earlier check if its visible.
    {
      if( m_taskFrame.getTaskPS().getDialog().isVisible()){ // if task frame is visible bring to front else create new one
        m_taskFrame.getTaskPS().toFront();
      }
      else
      {         
        m_taskFrame = new VtozTaskFrame( m_imgContainer, m_frame, session, m_vboDbServer, m_theApp, getExplorerApp());
      }
    }
  }
  
  /**
   * Returns the frame cached by doTask once it has built one.
   */
  public VtozTaskFrame getTaskFrame()
  {
    if( m_taskFrame != null )
       return m_taskFrame;
    else
      return( (VtozTaskFrame) new BufferedFrame());
  }
  
  
  /**
   * Re-captures the selected baseline. It resolves a session, gets owner, name and type through
   * getMinBaselineDetails, and hands them with the selection's id to VtzbReCapture. Each early
   * return still resets the cursor through the finally block.
   */
  protected void reCapture()
  {
    try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    // Only the first selection is used; a null array, an empty array or a null first entry ends
    // the action with no message.
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;
    
    EMSelection emSel = selections[0];
    
    // The selection's own session is preferred; otherwise the session manager is asked for one by
    // target name, and if neither exists the command does nothing.
    VdbIDLSession session = emSel.getTargetSession();
    if( session == null )
    {
      session = m_sessionManager.getTargetSession(emSel.getTargetName());
      if( session == null )
        return;
    }
    
    // A null result means getMinBaselineDetails has already shown its alert, so returning here
    // avoids a second message.
    String[][] minDetails = getMinBaselineDetails(emSel.getID());
    if( minDetails == null )
      return;
    String sID = emSel.getID();
    // Row 0 of the details holds name, type and owner in columns 0, 1 and 2; the id is taken from
    // the selection, not from the row.
    String sName = minDetails[0][0];
    String sType = minDetails[0][1];
    String sOwnerName = minDetails[0][2];    
    VtzbReCapture reCaptApp = new VtzbReCapture(sOwnerName, sName, sID, sType, m_frame, session, getApp(), m_vboDbServer, getExplorerApp());
    reCaptApp.reCapture();
    }
    finally{
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
    }

  }
  
  /*
   * Opens the comparison viewer and runs the comparison.
   **/
  protected void reCompare()
  {
    doViewComparison(true);
    
  }
  /**
   * Opens the version dialog for the selected object. Unlike the view handlers it fetches nothing
   * from the repository: the dialog gets the selection's id and VTO type directly.
   */
  protected void showVersions()
  {
    try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;
    
    EMSelection emSel = selections[0];
    
    VdbIDLSession session = emSel.getTargetSession();
    if( session == null )
    {
      session = m_sessionManager.getTargetSession(emSel.getTargetName());
      if( session == null )
        return;
    }
    // The second argument is passed as an empty string; the dialog is shown right after it is
    // built.
    VtziShowVersionsDlgBox showVerDlg = new VtziShowVersionsDlgBox(m_frame, "", emSel.getID(),emSel.getVtoType(), session, m_vboDbServer, getApp(), getExplorerApp());
        showVerDlg.show();
    }
    finally{
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
    }
 }
  
  /**
   * The wait cursor is set on the PS manager's frame before the try block, so the finally block
   * always has a matching reset on the same frame.
   */
  protected void runDeployWiz()
  {
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
    try
    {
      EMSelection[] selections  = m_selectionManager.getAllSelections();
      
      if ( selections == null || selections.length <= 0 || selections[0] == null )
        return;
      
      EMSelection emSel = selections[0];
      
      
      VdbIDLSession session = emSel.getTargetSession();
      if( session == null )
      {
        session = m_sessionManager.getTargetSession(emSel.getTargetName());
        if( session == null )
          return;
      }
     
      // The selection's data must be a VttzSelectedNodeInformation; any other type makes this cast
      // throw ClassCastException, which this method does not catch.
      VttzSelectedNodeInformation vttzSelNodeInfo = ((VttzSelectedNodeInformation)(emSel.getData()));
      
      int cpId = vttzSelNodeInfo.getCPID();
      // The plan's service name selects the repository host, and getServiceSession supplies a
      // second session for that host; without it the wizard is not opened.
      String sRepHost = VtozPlan.getServiceName(session, cpId);
      VdbIDLSession ssoSession = getVtzApp().getServiceSession(sRepHost);
      if( ssoSession == null )
        return;      
      
      // Building the wizard is all that is needed to start it; no reference to it is kept.
      new  VtzoDeployWiz(m_vtoApp.getVtoPSManager().getFrame(),  m_vboDbServer, 1,vttzSelNodeInfo.getCPID(), session, ssoSession );
    }
    catch(MalformedURLException mue)
    {
      // Only MalformedURLException is caught here and turned into the 8064 alert; the finally
      // block still restores the cursor.
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    finally{
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
    }
    
    
  }
  /**
   * Shows the create-plan options dialog for the selected target; this handler does not change the
   * cursor.
   */
  protected void doCreate() 
  {
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    if ( selections == null || selections.length <= 0 || selections[0] == null ){
      return;
    }
    EMSelection emSel = selections[0];
    
    VdbIDLSession session = emSel.getTargetSession();
    if( session == null )
    {
      session = m_sessionManager.getTargetSession(emSel.getTargetName());
      if( session == null )
        return;
    }
      {
        // Message 10072 from the Vtz bundle supplies the text passed to the options dialog.
        String sMessage = vtzMsgBundle.getMessage("10072",false);
        VtziCreatePlanOptionsDlgBox crtPlanOpDlg = new VtziCreatePlanOptionsDlgBox(m_frame,sMessage,session, m_vboDbServer, getApp(), m_vtoApp, m_imgContainer);
        crtPlanOpDlg.show();
      }
    
  }
  
  public void doChangeRequestModifiedAction()
  {
    // Builds an event list for the change-requests admin object and raises objectModified on the
    // VTO event adapter, so listeners there see that object as changed.
    VtoAdminObjectEventList vtoAdmObjEvtLst = new VtoAdminObjectEventList(m_vtoApp,1,"oracle_sysman_changerequests","Change Requests", null);
    m_vtoApp.getVtoEventAdapter().objectModified(vtoAdmObjEvtLst);
  }
  
  /**
   * Builds the export wizard. A select page is created in a fresh container and a frame is wrapped
   * around it. The page is shown, its content is added to the frame, and the buttons are created
   * before the frame itself is shown.
   */
  protected void runExport()  
  {
    try
    {
      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
      {
        EwtContainer root = new EwtContainer();
        VtzxExportSelectPage exportSelectPage = new VtzxExportSelectPage(root, "", m_vtoApp.getVtoPSManager().getFrame());
        VtzxExportFrame exportWizFrame = new VtzxExportFrame(exportSelectPage);
        
        //Show select page.
        exportSelectPage.showSelectPage();
        
        //Manage wizard frame.
        exportWizFrame.add(exportSelectPage.getContent());
        exportWizFrame.createButtonPanel();
        exportWizFrame.showFrame();
      }
      // This reset covers the normal path; the catch block resets the cursor before the alert.
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
    }
    catch (Exception e)
    {
      // Any exception while building the wizard is stopped here; the cursor is reset first and
      // then the 8064 alert is shown.
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
  }
  
  /**
   * Builds the import wizard around the file chosen in the import file dialog, in the same order
   * of steps as runExport.
   */
  protected void runImport() 
  {
    try{
      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
      VtzxImportFileDialog fd  = new VtzxImportFileDialog(m_vtoApp,m_vtoApp.getVtoPSManager().getFrame(),getVtzApp());
      
      // The wizard is built only when the file dialog reports a true status; otherwise only the
      // cursor is reset.
      if (fd.getFileStatus() == true)
      {
        EwtContainer root      = new EwtContainer();
        VtzxImportSelectPage importSelectPage = new VtzxImportSelectPage(root, "", fd);
        VtzxImportFrame importWizFrame = new VtzxImportFrame(importSelectPage);
        
        //Show select page.
        importSelectPage.showSelectPage();
        
        //Manage wizard frame.
        importWizFrame.add(importSelectPage.getContent());
        importWizFrame.createButtonPanel();
        importWizFrame.showFrame();
      }
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
    }
    catch (Exception e)
    {
      // As in runExport, any exception resets the cursor and shows the 8064 alert instead of
      // propagating.
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_vtoApp.getVtoPSManager().getFrame());
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
  }
  /**
   * Runs the comparison wizard for the domain user once anything is selected; the selection only
   * decides whether the wizard opens and is not passed to it.
   */
  public void doCreateComparison()
  {
    try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;
  
    VtzcDiffWiz diffWiz = new VtzcDiffWiz(m_vtoApp);
    String sUserName = "";
    if( sUserName != null && !(sUserName.equals("")))
      diffWiz.setCurrentCMUsername(sUserName);
    else
      diffWiz.setCurrentCMUsername(VtzApp.getDomainUser());
    diffWiz.runDiffWizard();
    }
    finally{
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
    }
    
 }

  /**
   * Starts the database capture wizard with the domain user, the VTO application and the explorer
   * app; building the wizard is enough, and the selection only gates it.
   */
  public void doCreateBaseline()
  {
    try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    EMSelection[] selections  = m_selectionManager.getAllSelections();
  
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;

    String sUserName = "";
    Object dataObj = null;
    if( sUserName != null && !(sUserName.equals("")))
    {
      new VtzbDBCaptureWizardApp(1,sUserName,  m_vtoApp, m_explorerApp);
    }
    else
    {
      new VtzbDBCaptureWizardApp(1,VtzApp.getDomainUser(),  m_vtoApp, m_explorerApp);
    }
  }
  finally{
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
    }
  
  }
  
  /**
   * Opens the selected plan in the explorer app in PLAN mode. The owner, name and type come from
   * getMinPlanDetails and the id comes from the selection.
   */
  public void doEditPlan()
  {
    try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;

    EMSelection emSel = selections[0];

    
    VdbIDLSession session = emSel.getTargetSession();
    if( session == null )
    {
      session = m_sessionManager.getTargetSession(emSel.getTargetName());
      if( session == null )
        return;
    }

    String[][] minDetails = getMinPlanDetails(emSel.getID());
    if( minDetails == null )
      return;
    String sID = emSel.getID();
    String sName = minDetails[0][0];
    String sType = minDetails[0][1];
    String sOwnerName = minDetails[0][2];
    StringBuffer sb = new StringBuffer().append(sOwnerName);
    sb = sb.append(".").append(sName);
    sb = sb.append(".").append(sID);
    sb = sb.append(".").append(sType);
    
    m_explorerApp.showApp(sOwnerName, sName, sID, sType, PLAN, session);
  }
  finally{
    VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
  }
  
  }
  /**
   * Creates a repository plan object using the repository credentials, parses the id and asks the
   * plan for that id's details. Every failure, including a non-numeric id rejected by parseInt,
   * shows the 8064 alert and falls through to return null.
   */
  private String[][] getMinPlanDetails(String id)
  {
    VbozPlan plan = null;
    try{
      
       plan = VbozPlanHelper.narrow( VtzApp.getVboDBServer().getObjectForCreate( "oracle.sysman.vbo.vboz.VbozPlan", VtzApp.getRepositoryCredentials() ));
       return(plan.getMinDetails(Integer.parseInt(id)));
      
    }
    catch( VdbSQLException vdbe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();

    }
    catch( VdbLostConnectionException vdbl )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( VboInitFailureException vbof )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( Exception vbofe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    finally
    {
     // cleanUp also runs after a successful lookup, because finally executes before the returned
     // array reaches the caller.
     if( plan != null )
       plan.cleanUp();
    }
    return( (String[][])null );
    
  }
  
  
  /**
   * The same lookup as getMinPlanDetails, done on a repository baseline object; reCapture and
   * doViewBaseline use its result.
   */
  private String[][] getMinBaselineDetails(String id)
  {
    VbozBaseline baseline = null;
    try{
      
       baseline = VbozBaselineHelper.narrow( VtzApp.getVboDBServer().getObjectForCreate( "oracle.sysman.vbo.vboz.VbozBaseline", VtzApp.getRepositoryCredentials() ));
       return(baseline.getMinDetails(Integer.parseInt(id)));
      
    }
    catch( VdbSQLException vdbe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();

    }
    catch( VdbLostConnectionException vdbl )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( VboInitFailureException vbof )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( Exception vbofe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    finally
    {
     if( baseline != null )
       baseline.cleanUp();
    }
    return( (String[][])null );
    
  }

  /**
   * The comparison version of the plan and baseline lookups, used by doViewComparison; it also
   * returns null after alerting on any failure.
   */
  private String[][] getMinComparisonDetails(String id)
  {
    VbozComparison comp = null;
    try{
      
       comp = VbozComparisonHelper.narrow( VtzApp.getVboDBServer().getObjectForCreate( "oracle.sysman.vbo.vboz.VbozComparison", VtzApp.getRepositoryCredentials() ));
       return(comp.getMinDetails(Integer.parseInt(id)));
      
    }
    catch( VdbSQLException vdbe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();

    }
    catch( VdbLostConnectionException vdbl )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( VboInitFailureException vbof )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( Exception vbofe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    finally
    {
     if( comp != null )
       comp.cleanUp();
    }
    return( (String[][])null );
    
  }
  
  /**
   * Asks a repository comparison object for the version number of the given id. It returns -1 if
   * any step fails, after the 8064 alert; cleanUp runs after the catch blocks instead of in a
   * finally block.
   */
  private int getComparisonVersionNumber(int id)
  {
    
    int versionNumber = -1;
    VbozComparison comp = null;
    
    try{
      
       comp = VbozComparisonHelper.narrow( VtzApp.getVboDBServer().getObjectForCreate( "oracle.sysman.vbo.vboz.VbozComparison", VtzApp.getRepositoryCredentials() ));
       versionNumber = comp.getVersionNo(id);
      
    }
    catch( VdbSQLException vdbe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();

    }
    catch( VdbLostConnectionException vdbl )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( VboInitFailureException vbof )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( VboInsufficientInitException insufEx )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    catch( Exception vbofe )
    {
      String sErrMsg = vtzMsgBundle.getMessage("8064",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
      alert.runAlert();
      alert.dispose();
    }
    if( comp != null )
       comp.cleanUp();
    return(versionNumber);
  }
  
  // Returns the number between the first and second '.' of the name, or -1.
  private int getId(String sName)
  {
    // A null or empty name, or one with no dot, gives -1. Otherwise the name must have a second
    // dot after the first, with digits between them, or substring and Integer parsing throw.
    if( sName != null && !(sName.equals(""))){
      int indx = sName.indexOf('.');
      if( indx != -1 ){
        // For "owner.42.plan" the first dot is at index 5 and the next one at 8, so substring(6,
        // 8) gives "42" and the method returns 42.
        String idText = sName.substring( indx + 1, sName.indexOf('.', indx + 1));
        return( (new Integer(idText)).intValue());
      }
    }
    return(-1);
  }
 
  /**
   * Opens the selected baseline in BASELINE mode, but only after checking in the repository that
   * it has versions; otherwise it shows message 10099.
   */
  public void doViewBaseline()
  {
  try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;

    EMSelection emSel = selections[0];

    
    VdbIDLSession session = emSel.getTargetSession();
    if( session == null )
    {
      session = m_sessionManager.getTargetSession(emSel.getTargetName());
      if( session == null )
        return;
    }
    
    String[][] minDetails = getMinBaselineDetails(emSel.getID());
    if( minDetails == null )
      return;
    String sID = emSel.getID();
    String sName = minDetails[0][0];
    String sType = minDetails[0][1];
    String sOwnerName = minDetails[0][2];
    StringBuffer sb = new StringBuffer().append(sOwnerName);
    sb = sb.append(".").append(sName);
    sb = sb.append(".").append(sID);
    sb = sb.append(".").append(sType);
    
    
    // The VtozBaseline wrapper is built only to reach its backend object for the version check;
    // its constructor can throw VtoCreationFailureException, which is handled below.
    VtozBaseline vtozBaseline = new VtozBaseline( sID, session, 1, m_vboDbServer, m_theApp );
    
    VbozBaseline vbozBaseline = VbozBaselineHelper.narrow(vtozBaseline.getBackendObj());
    if( vbozBaseline.getVersions() == null ) // if there is no snapshot do not open viewer
    {
      String sErrMsg = vtzMsgBundle.getMessage("10099",false);
      AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,1,1);
      alert.runAlert();
      alert.dispose();
    }
    else{
      m_explorerApp.showApp(sOwnerName, sName, sID, sType, BASELINE, session);
    }
 }
 catch( VtoCreationFailureException vce ){
   // Creation, SQL and lost-connection failures all end in the same 8064 alert, and the finally
   // block resets the cursor.
   String sErrMsg = vtzMsgBundle.getMessage("8064",false);
   AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
   alert.runAlert();
   alert.dispose();
   
 }
 catch( VdbSQLException vSql ){
   String sErrMsg = vtzMsgBundle.getMessage("8064",false);
   AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
   alert.runAlert();
   alert.dispose();
   
 }
 catch( VdbLostConnectionException vCon){
   String sErrMsg = vtzMsgBundle.getMessage("8064",false);
   AppAlert alert = getVtzApp().getEwtAlert(sErrMsg,0,4 );
   alert.runAlert();
   alert.dispose();
 }
 finally{
   VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
 }
  
 }
  
 /**
  * Opens the comparison viewer for the selected comparison. When runComparison is true it then
  * finds that app by key and starts the comparison in it.
  */
 public void doViewComparison(boolean runComparison)
  {
    try{
    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,m_frame);
    
    EMSelection[] selections  = m_selectionManager.getAllSelections();
    
    if ( selections == null || selections.length <= 0 || selections[0] == null )
      return;

    EMSelection emSel = selections[0];

    
    VdbIDLSession session = emSel.getTargetSession();
    if( session == null )
    {
      session = m_sessionManager.getTargetSession(emSel.getTargetName());
      if( session == null )
        return;
    }
    
    String[][] minDetails = this.getMinComparisonDetails(emSel.getID());
    if( minDetails == null )
      return;
    String sID = emSel.getID();
    String sName = minDetails[0][0];
    String sType = minDetails[0][1];
    String sOwnerName = minDetails[0][2];

    StringBuffer sb = new StringBuffer().append(sOwnerName);
    sb = sb.append(".").append(sName);
    sb = sb.append(".").append(sID);
    sb = sb.append(".").append(sType);

    // The key joins owner, name, id and type with dots; owner "A", name "C1", id "7" and type "T"
    // give "A.C1.7.T", the key that findApp is then asked for.
    String appKey = sb.toString();

    m_explorerApp.showComparisonViewer(sOwnerName,sName,sID,sType, runComparison);
    if(runComparison)
    {
      // findApp may return null or an app of another type; performComparison is called only on a
      // VtzcCompareApp, with the argument 4 passed as given.
      VTADbApp obj = VtziExplorerApp.findApp(appKey);
      if((obj != null) && (obj instanceof VtzcCompareApp))
      {
        ((VtzcCompareApp)obj).performComparison(4);
      }
    }
 }
 finally{
   VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,m_frame);
 }

 }
 
 public VtzApplication getApp()
  {
    return(m_theApp);
    
  }
  /**
   * Fetches the VtzApp from the application on every call instead of caching it.
   */
  public VtzApp getVtzApp()
  {
    return(m_theApp.getVtzApp());
    
  }
  
  public VtoApp getVtoApp()
  {
    return( m_vtoApp );
  }
  
  public VtziExplorerApp getExplorerApp()
  {
    return( m_explorerApp );
  }
  
  /**
   * Replaces the explorer app that later handlers use to open viewers and pass to dialogs.
   */
  public void setExplorerApp(VtziExplorerApp obj)
  {
    m_explorerApp = obj;
  }
}
