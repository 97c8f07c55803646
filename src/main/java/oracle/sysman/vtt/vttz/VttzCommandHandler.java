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
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoAdminObjectEventList;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vto.vtoz.VtozScriptPropertySheet;
import oracle.sysman.vto.vtoz.VtozTranslationListener;
import oracle.sysman.vto.vtoz.VtozTranslationStatus;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzChangeRequestsUpdateListener;
import oracle.sysman.vtz.VtzShuttleDialog;
import oracle.sysman.vtz.VtzShuttlePage;
import oracle.sysman.vtz.vtzo.VtzoDeployWiz;

/**
 * Serves the five command ids registered in setAdapter. It also receives change-request update
 * callbacks from the shuttle page and translation status callbacks from the statuses it creates.
 */
public class VttzCommandHandler
       implements CommandListener,
                  VtzChangeRequestsUpdateListener,
                  VtozTranslationListener,
                  VtzAppComponent
{
    private static MessageBundle vtoMsgBundle = new MessageBundle("Vto");
    private static MessageBundle vtzMsgBundle = new MessageBundle("Vtz");

    // frame of app
    private BufferedFrame m_frame;
    // vbo stuff (we need db server object when we create objects)
    private VboDBServer m_vboDbServer;
    // vto stuff (we need vto app when we create objects)
    private VtoApp m_vtoApp;
    // image loader
    private ImageLoader m_imgContainer;
    // flag indicating advanced mode
    private boolean m_advanced = VtoObject.getInitAdvMode();
    // selection manager
    private EMSelectionManager m_selectionManager;
    // database session manager
    private VtaDbSessionManager m_sessionManager;

    private VtzApplication m_theApp = null;
   
    /**
     * Constructor.
     *
     * @param frame                the parent frame
     * @param imgContainer         the image loader
     * @param selectionManager     the selection manager object
     * @param sessionManager       the session manager object
     * @param vtoApp               the VTO application object
     * @param vboDbServer          the VBO database server object
     * @param originating_app      the owning application
     */
    public VttzCommandHandler(BufferedFrame frame,
                              ImageLoader   imgContainer,
                              EMSelectionManager selectionManager,
                              VtaDbSessionManager sessionManager,
                              VtoApp        vtoApp,
                              VboDBServer   vboDbServer,
                              VtzApplication originating_app)
    {

        m_theApp=originating_app;
        // store objects
        m_frame = frame;
        m_vtoApp = vtoApp;
        m_imgContainer = imgContainer;
        m_selectionManager = selectionManager;
        m_vboDbServer = vboDbServer;
        m_sessionManager = sessionManager;
    }
    /**
     * Method:  setAdapter
     * Add command listeners to the action adapter
     * @param adapter ApplicationAdapter.  The ApplicationAdapter that holds
     *        the command registrations.
     */
    public void setAdapter(ApplicationAdapter adapter)
    {
        // set up command listeners
        adapter.addCommandListener(this, VttzCommand.VTZP_CMD_NEW_DESTINATION); // create destination
        // Each id registered here needs a matching case in commandIssued, or the command is
        // delivered and silently ignored.
        adapter.addCommandListener(this, VttzCommand.VTZP_CMD_NEW_CHANGE_REQS); // change requests
        adapter.addCommandListener(this, VttzCommand.VTZP_CMD_DEPLOY); // deploy wizard
        adapter.addCommandListener(this, VttzCommand.VTZP_CMD_GENERATE_SCRIPT); // start generation
        adapter.addCommandListener(this, VttzCommand.VTZP_CMD_INTERRUPT_GENERATION); // stop generation
    }


    /**
     * Method:  commandIssued
     * This method is conforms to the CommandListener interface and is used to
     * get the command ID of the command that was just issued, and then
     * dispatches to the proper next method.
     *
     * @param CommandEvent    ce    the command event object
     *
     */

    public void commandIssued(CommandEvent ce)
    {
       // Ids with no case fall out of the switch and do nothing.
       switch (ce.getCommandId())
       {
            case VttzCommand.VTZP_CMD_NEW_DESTINATION:
            {
                createDestination();
                break;
            }
            case VttzCommand.VTZP_CMD_NEW_CHANGE_REQS:
            {
                // call method
                createChangeRequests();
                break;
            }
            case VttzCommand.VTZP_CMD_DEPLOY:
            {
                // call method
                runDeployWiz();
                break;
            }
            case VttzCommand.VTZP_CMD_GENERATE_SCRIPT:
            {
                startGeneration();
                break;
            }
            case VttzCommand.VTZP_CMD_INTERRUPT_GENERATION:
            {
                stopGeneration();
                break;
            }


        }  // switch
    }
    /**
     * Runs the deploy wizard for the first selection only. It returns without a message when there
     * is no selection, no repository session or no service session for the plan.
     */
    protected void runDeployWiz()
    {
        // The wait cursor is set before the try, so the finally block resets it on every exit,
        // including the early returns.
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, m_vtoApp.getVtoPSManager().getFrame());
        
        try
        {
            // get the selection for the node that was acted upon
            EMSelection [] selections = m_selectionManager.getAllSelections();   
            // check array
            if (selections == null || selections.length <= 0 ||
                selections[0] == null)
            {
                return;
            }

            // get session for repository from selection object
            VdbIDLSession dbSession = selections[0].getTargetSession();
            // if no session, then this selection came from a root tree item,
            //   which doesn't set the session
            if (dbSession == null)
            {
                // get session from manager
                String targetName = selections[0].getTargetName();
                // A root tree item carries no session, so the session is looked up by target name
                // instead.
                dbSession = m_sessionManager.getTargetSession(targetName);
                if (dbSession == null)
                {
                    return;
                }
            }

            // get plan id from selection
            VttzSelectedNodeInformation selection_object = null;
            
            // The node data must be a VttzSelectedNodeInformation, or the cast throws
            // ClassCastException.
            selection_object = (VttzSelectedNodeInformation)selections[0].getData();
            int cpid;
            if (selection_object == null)
                cpid = getPlanId(selections[0].getID(), dbSession);
            else
                cpid = selection_object.getCPID();
            if (cpid == -1)
            {
                return;
            }

            // The plan's service name picks the service session, which is passed to the wizard
            // together with the repository session.
            String serviceName = VtozPlan.getServiceName(dbSession, cpid);
            // get service session from service name
            VdbIDLSession servSession = getVtzApp().getServiceSession(serviceName);
            if (servSession == null)
            {
                return;
            }

            new VtzoDeployWiz( m_vtoApp.getVtoPSManager().getFrame(), m_vboDbServer,
                    1, cpid, dbSession, servSession);
        }
        catch (MalformedURLException ex)
        {
            // The alert is disposed right after it runs, so each failure builds a new one.
            String txt = vtzMsgBundle.getMessage("8064", false);
            AppAlert alp=getVtzApp().getEwtAlert(txt, 0, 4);
            alp.runAlert();
            alp.dispose();
            return;
        }
        
        finally
        {
            VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, m_vtoApp.getVtoPSManager().getFrame());
        }


    }
    
    /**
   	 * Method:   createDestination
   	 * Creates destination file object, and invokes Destination Wizard.
   	 */
    protected void createDestination()
    {
        // get the selection for the node that was acted upon
        EMSelection [] selections = m_selectionManager.getAllSelections();
        // check array
        if (selections == null || selections.length <= 0 ||
            selections[0] == null)
        {
            return;
        }
        // get session for repository from selection object
        VdbIDLSession dbSession = selections[0].getTargetSession();
        // if no session, then this selection came from a root tree item,
        //   which doesn't set the session
        if (dbSession == null)
        {
            // get session from manager
            String targetName = selections[0].getTargetName();
            dbSession = m_sessionManager.getTargetSession(targetName);
            if (dbSession == null)
            {
                // no session found
                return;
            }
        }

        // the service of the repository session is used as the plan name
        String planName;
        // The plan name comes from the repository session's service and not from the selected
        // node.
        planName = dbSession.getService();

        // get the default destination name
        Object [] args = { planName };
        String destName = vtoMsgBundle.getMessage("3400", false, args);
        int index = -1;

         VttzSelectedNodeInformation selection_object = null;
             
            // A node without selection info gets its plan id by looking up its ID. That lookup
            // yields -1 when the plan cannot be built.
            selection_object = (VttzSelectedNodeInformation)selections[0].getData();
            int cpid;
           if (selection_object == null)
                cpid = getPlanId(selections[0].getID(), dbSession);
            else
                cpid = selection_object.getCPID();
            if (cpid == -1)
                return;

        // create VtozDestination object
        VtozDestination obj;
        // If the destination cannot be created, the command ends without an alert.
        try
        {
            obj = new VtozDestination(dbSession, m_vboDbServer, getApp());
            // set config id
            obj.setPlanId(cpid);
        }
        catch (VtoCreationFailureException ex)
        {
            return;
        }

        // The listener is registered before the object is shown, so edits made in the property
        // sheet reach the shared event adapter.
        obj.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());

        // display the destination in the property sheet manager
        m_vtoApp.getVtoPSManager().show(obj);
    }

    /**
   	 * Method:   createChangeRequests
   	 * Creates self contained sub-dialog with two shuttles to pick/update CR for plans.
   	 */
    protected void createChangeRequests()
    {
        // get the selection for the node that was acted upon
        EMSelection [] selections = m_selectionManager.getAllSelections();
        // check array
        if (selections == null || selections.length <= 0 ||
            selections[0] == null)
        {
            return;
        }
        // get session for repository from selection object
        VdbIDLSession dbSession = selections[0].getTargetSession();
        // if no session, then this selection came from a root tree item,
        //   which doesn't set the session
        if (dbSession == null)
        {
            // get session from manager
            String targetName = selections[0].getTargetName();
            dbSession = m_sessionManager.getTargetSession(targetName);
            if (dbSession == null)
            {
                // no session found
                return;
            }
        }

        // the service of the repository session is used as the plan name
        String planName;
        planName = dbSession.getService();

        // get the default destination name
        Object [] args = { planName };
        String destName = vtoMsgBundle.getMessage("3400", false, args);
        int index = -1;

         VttzSelectedNodeInformation selection_object = null;
             
            selection_object = (VttzSelectedNodeInformation)selections[0].getData();
            int cpid;
           if (selection_object == null)
                cpid = getPlanId(selections[0].getID(), dbSession);
            else
                cpid = selection_object.getCPID();
            if (cpid == -1)
                return;

        // The wait cursor is set only after the selection checks. The early returns above leave
        // the cursor alone, and the finally below restores it.
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, m_vtoApp.getVtoPSManager().getFrame());

        try
        {
            // warn if the service user does not have CM privs
            String serviceName = VtozPlan.getServiceName(dbSession, cpid);
            VdbIDLSession servSession = getVtzApp().getServiceSession(serviceName);
            if (servSession == null)
            {
                return;
            }
            // Change requests need CM privileges on the service session. Without them the user is
            // warned and no dialog opens.
            if (! servSession.hasCMPrivs())
            {
                Object [] args2 = {serviceName};
                String txt = vtzMsgBundle.getMessage("10077", false, args2);
                AppAlert alp = getVtzApp().getEwtAlert(txt, 0, 1);
                alp.runAlert();
                alp.dispose();
                return;
            }

            // create cr shuttle object
            VtzShuttleDialog crShuttle = new VtzShuttleDialog ( m_vtoApp.getVtoPSManager().getFrame(), false);
            // tab panel to hold shttle page on the shuttle dialog
            EwtContainer tab = new EwtContainer ();
            // The page is built in a detached container. Its content is moved into the dialog only
            // after both shuttles are loaded.
            VtzShuttlePage shuttle_page = new VtzShuttlePage (tab, "", null,m_theApp, crShuttle);
            crShuttle.addShuttleEventListener(shuttle_page.getVtzShuttleEventAdapter());
            // load controls for shuttle page
            shuttle_page.addControls();
            // Registers this handler so that changes in the shuttle page call back into it.
            shuttle_page.addUpdateChangeRequestListener(this);
		    // load available and selected change requests into shuttle page
            shuttle_page.getLeftShuttle().loadLeftShuttle(cpid, dbSession, servSession, m_vboDbServer);
            // Both shuttles read from the same plan id and sessions, so the available and selected
            // lists describe one plan.
            shuttle_page.getRightShuttle().loadRightShuttle(cpid, dbSession, servSession, m_vboDbServer);
            // put shuttle page inside shuttle dialog
            crShuttle.setLeftShuttle(shuttle_page.getLeftShuttle());
            crShuttle.add(shuttle_page.getContent());
            // add buttons to shuttle dialog and display
            crShuttle.createButtonPanel();
            // The dialog is shown last, after its content and buttons are in place.
            crShuttle.showDialog();
        }
        catch (VdbSQLException ex)
        {
            // Database errors and lost connections are shown with the exception's reason text and
            // end the command.
            AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 1);
            alp.runAlert();
            alp.dispose();
            return;
        }
        catch (VdbLostConnectionException ex)
        {
            AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 1);
            alp.runAlert();
            alp.dispose();
            return;
        }
        finally
        {
            VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, m_vtoApp.getVtoPSManager().getFrame());
        }

    }


   /**
    * Returns -1 when the plan object cannot be created or its backend is not initialised. Both
    * exceptions are shown in an alert, and callers must handle -1 themselves.
    */
   protected int getPlanId(String plan_name, VdbIDLSession reposSession)
   {
       int planId = -1;
        try
        {
            VtozPlan plan=new VtozPlan(plan_name,reposSession,-1,m_vboDbServer,getApp());
            VbozPlan obj = (VbozPlan)plan.getBackendObj();
            planId = obj.getPlanId();
        }
        catch (VtoCreationFailureException ex)
        {
            AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 4);
            alp.runAlert();
            alp.dispose();
        }
        catch (VboInsufficientInitException ex)
	    {
            AppAlert alp=getVtzApp().getEwtAlert(ex.getMessage(), 0, 4);
            alp.runAlert();
            alp.dispose();
	    }
        return planId;
   }

    /**
     * Method:   doChangeRequestModifiedAction
     * Sends an objectModified event for the change requests.
     */
    public void doChangeRequestModifiedAction()
    {
        // create event object
        VtoAdminObjectEventList evt;
        // Fires objectModified for the change requests node so that listeners on the event adapter
        // can refresh it.
        evt = new VtoAdminObjectEventList(m_vtoApp, 1,
                                          "oracle_sysman_changerequests",
                                           "Change Requests", null);
        // fire object modified event
        m_vtoApp.getVtoEventAdapter().objectModified(evt);
    }
    public void doUpdateMCW()
    {
        VtoAdminObjectEventList dal_evt;
	    // Same as doChangeRequestModifiedAction, but for the translator node.
	    dal_evt = new VtoAdminObjectEventList(m_vtoApp, 1, "oracle_sysman_translator","translation update", null);
        m_vtoApp.getVtoEventAdapter().objectModified(dal_evt);


    }
	public VtzApplication getApp(){
        return m_theApp ;
    }
    public VtzApp getVtzApp()
    {
        // Requires the owning application passed to the constructor to be non-null.
        return (m_theApp.getVtzApp());
    }
    /**
     * Stops translation for every selection. Each selection's own session is used, with no
     * fallback to the session manager. The first failure shows an alert and ends the loop, and
     * destinations already handled stay stopped.
     */
    protected void stopGeneration()
    {
               // get the selection for the node that was acted upon
        EMSelection [] selections = m_selectionManager.getAllSelections();
        // check array
        if (selections == null || selections.length <= 0 || selections[0] == null)
        {
            return;
        }

		try {
        for (int i =0; i < selections.length;i++) {
		VdbIDLSession reposSession = selections[i].getTargetSession();
		String name=selections[i].getID();

		    VtozDestination obj=new VtozDestination(name,reposSession, -1, m_vboDbServer, getApp());
		    // The backend object must be narrowed to VbozDestination before translation calls can
		    // be made on it.
		    VbozDestination destination=VbozDestinationHelper.narrow(obj.getBackendObj());
			// Credentials are copied from the front-end object to the backend before it is asked
			// to act.
			destination.setDestinationCredentials(obj.getDestinationCredentials());

			VtozTranslationStatus status=new VtozTranslationStatus(0,"",(short) 4);
			status.addTranslationListener(this);

			// The history id is read before stopping, because it is the key of the entry removed
			// from the active translation table.
			int hist_id=destination.getCurrentHistoryId();

			destination.stopTranslation();
			// The key must equal the Integer put by startGeneration for the same history id.
			VtozScriptPropertySheet.m_activeTranslations.remove(new Integer(hist_id));

		}

		} catch (VboInsufficientInitException ex) {
			AppAlert alp=getVtzApp().getEwtAlert(ex.getMessage(), 0, 4);
			alp.runAlert();
			alp.dispose();
            return ;
		}
		catch (VbozDestinationException ex) {

			AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 4);
			alp.runAlert();
			alp.dispose();
            return;
		}
	catch (VtoCreationFailureException ex) {

			AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 4);
			alp.runAlert();
			alp.dispose();
			return;
		}
    }
    /**
     * Starts translation for every selection. Errors are handled as in stopGeneration: the first
     * failure alerts and ends the loop.
     */
    protected void startGeneration()
    {
               // get the selection for the node that was acted upon
        EMSelection [] selections = m_selectionManager.getAllSelections();
        // check array
        if (selections == null || selections.length <= 0 || selections[0] == null)
        {
            return;
        }

		try {
        for (int i =0; i < selections.length;i++) {
		VdbIDLSession reposSession = selections[i].getTargetSession();
		String name=selections[i].getID();

		    VtozDestination obj=new VtozDestination(name,reposSession, -1, m_vboDbServer, getApp());
		    VbozDestination destination=VbozDestinationHelper.narrow(obj.getBackendObj());
			destination.setDestinationCredentials(obj.getDestinationCredentials());

			VtozTranslationStatus status=new VtozTranslationStatus(0,"",(short) 0);
			// This handler is added as a listener so that it receives status updates for this run.
			status.addTranslationListener(this);

			// The status tie object is handed to the backend, which reports progress through it.
			// The returned history id identifies this run.
			int hist_id=destination.startTranslation(status.getTieObject(),VtzApp.getDomainUser());

			VtozScriptPropertySheet.newActiveTransTable();
			// Keyed by history id so that stopGeneration can find and remove the entry.
			VtozScriptPropertySheet.m_activeTranslations.put(new Integer(hist_id),status);

		}

		} catch (VboInsufficientInitException ex) {
			AppAlert alp=getVtzApp().getEwtAlert(ex.getMessage(), 0, 4);
			alp.runAlert();
			alp.dispose();
            return ;
		}
		catch (VbozDestinationException ex) {

			AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 4);
			alp.runAlert();
			alp.dispose();
            return;
		}
	 catch (VtoCreationFailureException ex) {

			AppAlert alp=getVtzApp().getEwtAlert(ex.reason, 0, 4);
			alp.runAlert();
			alp.dispose();
			return;
		}
    }

}
