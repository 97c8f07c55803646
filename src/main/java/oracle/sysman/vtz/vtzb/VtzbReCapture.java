/*
 * Re-runs a baseline capture for an existing capture plan, identified by version, user, cpid and
 * plan name, and drives a progress page while a remote baseline object does the capture. reCapture
 * either focuses a progress page already running under the same dotted name, or creates,
 * initialises and shows a new one. Execute, given the page, builds the baseline objects, finds the
 * source database session and starts the capture with a tie callback that wraps this object. The
 * capture then reports back through setProgress, setProgressPageText, captureDone and
 * reportException, and the cancel and cleanup methods stop the capture, remove an incomplete
 * baseline and close the source session.
 */
package oracle.sysman.vtz.vtzb;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozCaptureCallback;
import oracle.sysman.vbo.vboz.VbozCaptureCallbackOperations;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz._tie_VbozCaptureCallback;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzbReCapture
  implements VtzbProgressPageClient, VbozCaptureCallbackOperations
{
  private String m_username = "";
  private String m_planname = "";
  private String m_cpid = "";
  private String m_versionno = "";
  private VtzApplication m_app;
  private BufferedFrame m_pFrame; // used for creating the progress page
  private VboDBServer m_server; // used for creating the vtozBaseline object
  




  private VdbIDLSession  m_sess; // used for creating the vtozBaseline object

  /**
   * Dotted key "versionno.username.cpid.planname". It is used to look up a running capture and is
   * set on the progress page.
   */
  private String m_name;

  /**
   * Stays null until Execute looks up the session for the baseline's source database; cleanUp
   * closes whatever it holds.
   */
  private VdbIDLSession m_sourceSession = null;


  protected static MessageBundle m_vtzMsgBundle = MessageBundle.getMessageBundle("Vtz");
  VtzbProgressPage m_vtzbProgressPage = null;
  VtozBaseline m_vtozBaseline = null;
  VbozBaseline m_vbozBaseline = null;

  private VbozExemplar m_vbozExemplar    = null;

  public VtzbReCapture(String versionno, String username, String cpid, String planname,
                           BufferedFrame pFrame,  VdbIDLSession ses,
                            VtzApplication app, VboDBServer server, VtziExplorerApp explorerApp)
  {

    this.m_versionno = versionno;
    this.m_username = username;
    this.m_cpid = cpid;
    this.m_planname = planname;
    // For example, version "2", user "admin", cpid "15" and plan "nightly" give
    // "2.admin.15.nightly".
    m_name = m_versionno + "." + m_username + "." + m_cpid + "." + m_planname;

    m_pFrame = pFrame;
    m_sess = ses;
    m_app = app;
    m_server = server;
    m_explorerApp = explorerApp;
  }

  public void reCapture()
  {
    // A non-null page means a capture for this same name is already running, so that page is
    // brought forward instead of starting a second one.
    VtzbProgressPage pg = VtziExplorerApp.findRunningCapture(m_name);
    if (pg == null)
    {
      // The order matters: preCaptureInit calls init on the page created here, and the page is
      // shown only after init.
      launchProgressPage();
      preCaptureInit();
      showProgressPage();
    }
    else
      pg.requestFocus();
  }



  public void launchProgressPage()
  {
    m_vtzbProgressPage = new VtzbProgressPage(m_pFrame,
                                              m_vtzMsgBundle.getMessage("10054", false),
                                              false, m_app, m_explorerApp);
    m_vtzbProgressPage.setFullQualifiedName(m_name);
  }

  public void preCaptureInit()
  {
    VtzbReCapture client = this;
    String tmpMessage = m_vtzMsgBundle.getMessage("9133",false);
    String tmpMessage2 = m_vtzMsgBundle.getMessage("9132",false,new Object[]{m_planname});
    String tmpMessage3 = m_vtzMsgBundle.getMessage("9127", false);

    // Registers this object as the page's client, along with the bounds 0 and 100 and the four
    // messages loaded above.
    m_vtzbProgressPage.init(client, null, 0 , 100, tmpMessage,
                            m_vtzMsgBundle.getMessage("10419", false),tmpMessage2,
                            tmpMessage3);
  }

  public void showProgressPage()
  {
    m_vtzbProgressPage.show();
  }

  public void captureDone(int vendorCode)
  {
    // The value is split across the page's clients with integer division, so 3 clients give 33
    // rather than 100.
    m_vtzbProgressPage.setValue(100/
                                m_vtzbProgressPage.getNumClients());

    // The vendor code is placed between two bundle messages, separated by single spaces.
    m_vtzbProgressPage.addText(m_vtzMsgBundle.getMessage("9066",false)+ " " + vendorCode + " " + m_vtzMsgBundle.getMessage("9067",false));
    m_vtzbProgressPage.setProcessingComplete(true);
    m_vtzbProgressPage.setFinished();
    m_vtzbProgressPage.resetDescription();
  }

  public void reportException(String errorDescription)
  {
    // The page is marked failed before the application exits with the error text.
    m_vtzbProgressPage.setClientFailed(true);

    //Exit application due to error
    m_vtzbProgressPage.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errorDescription);
  }

  public boolean setProgressPageText(String text)
  {
    m_vtzbProgressPage.addText(text);
    // Returning the page's cancelled flag lets the remote capture learn on each text update that
    // the user has cancelled.
    return  m_vtzbProgressPage.isProcessingCancelled();
  }
  public boolean setProgress(int progress)
  {
    // The value is scaled by the client count, so a progress of 50 with 2 clients sets 25.
    m_vtzbProgressPage.setValue(progress/
                               m_vtzbProgressPage.getNumClients());
    return m_vtzbProgressPage.isProcessingCancelled();
  }

  public VbozCaptureCallback getTieObject()
  {
    // A new tie object is created on each call and forwards the remote callbacks to this instance.
    return new _tie_VbozCaptureCallback(this);
  }

  public boolean Execute(VtzbProgressPage pPage) throws Exception
  {
    // Replaces any page stored by launchProgressPage with the page that is running this client.
    m_vtzbProgressPage = pPage;
    m_vtzbProgressPage.addText(m_vtzMsgBundle.getMessage("9063",false)+ " " +
                            m_planname + m_vtzMsgBundle.getMessage("9022",false));

    m_vtozBaseline = new VtozBaseline(m_cpid, m_sess, -1,
                                      m_server, m_app);
    // The front-end baseline's backend object is narrowed so that the capture calls go straight to
    // it.
    m_vbozBaseline = VbozBaselineHelper.narrow(m_vtozBaseline.getBackendObj());



    String sourceDB = m_vbozBaseline.getSourceDb();
    // A null session means there is no connection to the source database, so the capture cannot
    // start.
    m_sourceSession = m_app.getVtzApp().getServiceSession(sourceDB);


    m_vtzMsgBundle.getMessage("7053", false);

    // No source session: report back that the page should disconnect
    boolean disconnect = false;
    if (m_sourceSession == null)
       disconnect = true;
    else
    {
      VxxTargetCredentials serviceCreds = VtzApp.getServiceCredentials(sourceDB);
      // The capture is started with the tie callback, this plan's user and the stored service
      // credentials for the source database.
      m_vbozBaseline.startCapture(getTieObject(), m_username, serviceCreds);
    }

    // Returns true only when the source session was missing; after a capture has started it
    // returns false.
    return disconnect;
  }

  public boolean Cancel(VtzbProgressPage pPage)
  {
    boolean cancel = false;
    // An alert result of 4 keeps the capture running; any other result stops it.
    if(m_app.getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("9068",false),
                                     1,
                                     5).runAlert() == 4)
    {
      //No canceling cancel request + operations
      cancel = false;
    }
    else
    {
      //Yes canceling cancel request + operations
      pPage.addText(m_vtzMsgBundle.getMessage("9069",false));
      pPage.resetDescription();
      // The baseline is null if cancel happens before Execute has created it, and in that case
      // only the page text changes.
      if(m_vbozBaseline != null)
        // Stop capture of the baseline
        m_vbozBaseline.stopCapture();
      cancel = true;
    }
    return cancel;
  }

  /**
   * Passing close as true skips the confirmation and always stops the capture; unlike the other
   * overload, this one does not reset the description.
   */
  public boolean Cancel(VtzbProgressPage pPage, boolean close)
  {
    boolean cancel = false;
    if(!close && m_app.getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("9068",false),
                                     1,
                                     5).runAlert() == 4)
    {
      //No canceling cancel request + operations
      cancel = false;
    }
    else
    {
      //Yes canceling cancel request + operations
      pPage.addText(m_vtzMsgBundle.getMessage("9069",false));
      if(m_vbozBaseline != null)
        // Stop capture of the baseline
        m_vbozBaseline.stopCapture();
      cancel = true;
    }
    return cancel;

  }

  public void CancelCleanup(VtzbProgressPage pPage)
  {
      AppAlert CleanupAlert;

      try
      {
        // Nothing is removed while the baseline still reports that it is creating.
        if(m_vbozBaseline != null)
          if(!m_vbozBaseline.isCreating())
          {
            // Removal of incomplete baseline from database
            pPage.addText(m_vtzMsgBundle.getMessage("9070",false));
            m_vbozBaseline.removeFromDataSource();
            // Allows for another baseline to be created
            pPage.setEnableGenerateButton(true);
          }
        // The Vbo client will throw this exception if the cleanup
        // was unsuccessful
      }
      catch(VboDataSourceUpdateException e)
      {
        // The failure reason from the exception is appended to the message and shown in a blocking
        // alert.
        CleanupAlert = m_app.getVtzApp().getEwtAlert(
                       (m_vtzMsgBundle.getMessage("9071",false)
                       +e.reason),1,1);
        CleanupAlert.runAlert();
        CleanupAlert.dispose();
      }

  }

  public String[][] getNewFullBaselineName(VtzbProgressPage pPage)
  {
    String[][] fullname = null;
    // One row of four columns: version, user, cpid and plan. If the version lookup throws, the
    // whole row stays null and is still returned.
    fullname = new String[1][4];
    try
    {
     // The version number comes from the Vbo client, the other
     // name attributes from this plan
      fullname[0][0] = Integer.toString(m_vbozBaseline.getVersionNo(Integer.parseInt(m_cpid)));
      fullname[0][1] = m_username;
      fullname[0][2] = m_cpid;
      fullname[0][3] = m_planname;
    }
    catch (VboInsufficientInitException ve)
    {
       AppAlert CleanupAlert = m_app.getVtzApp().getEwtAlert
                       (m_vtzMsgBundle.getMessage("9105", true) +
                        "  " + ve.getMessage(), 1, 4);

       VxxtTRACE.stackTrace(ve);
       CleanupAlert.runAlert();
       CleanupAlert.dispose();

    }
    catch (VdbSQLException vs)
    {
       AppAlert CleanupAlert = m_app.getVtzApp().getEwtAlert
                       (m_vtzMsgBundle.getMessage("9105", true) +
                        "  " + vs.getMessage(), 1, 4);

       VxxtTRACE.stackTrace(vs);
       CleanupAlert.runAlert();
       CleanupAlert.dispose();

    }
    catch (VdbLostConnectionException vl)
    {
       AppAlert CleanupAlert = m_app.getVtzApp().getEwtAlert
                       (m_vtzMsgBundle.getMessage("9105", true) +
                        "  " + vl.getMessage(), 1, 4);

       VxxtTRACE.stackTrace(vl);
       CleanupAlert.runAlert();
       CleanupAlert.dispose();

    }
    return fullname;
  }
  public void cleanUp(VtzbProgressPage pPage)
  {
    // Closes the source session that Execute opened.
    m_app.getVtzApp().closeSession(m_sourceSession);
  }

  private VtziExplorerApp m_explorerApp;


  public void refreshTree(VtoAdminObjectEvent e)
  {

  }
}
