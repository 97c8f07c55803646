package oracle.sysman.vto;

import java.awt.Frame;
import java.lang.reflect.Constructor;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.NoDomainException;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Handles the system commands on the selected database objects of an application: edit (show
 * the object's property sheet) and remove. The client object of a selection is its data when
 * that is one, or else built from the selection's client class (getVtoType) with its
 * (String name, VdbIDLSession, int, VboDBServer) constructor.
 */
public class VtoDBObjectCommandHandler implements SystemCommandListener
{
    /**
     * System command ids.
     */
    public static final int SYS_EDIT   = 910;
    public static final int SYS_REMOVE = 911;

    protected BufferedFrame       m_frame;
    protected ImageLoader         m_imageLoader;
    protected EMSelectionManager  m_selectionManager;
    protected VtaDbSessionManager m_sessionManager;
    protected VtoApp              m_app;
    protected VboDBServer         m_dbServer;
    protected EMClient            m_client;

    public VtoDBObjectCommandHandler(BufferedFrame frame, ImageLoader imageLoader,
                                     EMSelectionManager selectionManager,
                                     VtaDbSessionManager sessionManager, VtoApp app,
                                     VboDBServer dbServer, EMClient client)
    {
        m_frame = frame;
        m_imageLoader = imageLoader;
        m_selectionManager = selectionManager;
        m_sessionManager = sessionManager;
        m_app = app;
        m_dbServer = dbServer;
        m_client = client;
    }

    public VtoDBObjectCommandHandler(BufferedFrame frame, ImageLoader imageLoader,
                                     EMSelectionManager selectionManager,
                                     VtaDbSessionManager sessionManager, VtoApp app,
                                     VboDBServer dbServer)
    {
        this(frame, imageLoader, selectionManager, sessionManager, app, dbServer, null);
    }

    /**
     * Registers this handler for the system commands of the adapter.
     */
    public void setAdapter(SystemCommandAdapter adapter)
    {
        adapter.addSystemCommandListener(this);
    }

    /**
     * @return true when the command was handled
     */
    public boolean commandIssued(SystemEvent event)
    {
        switch (event.getCommandId())
        {
            case SYS_EDIT:
                return doQuickEdit();
            case SYS_REMOVE:
                return _doRemove();
            default:
                return false;
        }
    }

    /**
     * Shows the property sheet of the first selected object.
     * @return true when a sheet was shown
     */
    protected boolean doQuickEdit()
    {
        EMSelection[] selections = m_selectionManager.getAllSelections();
        if (selections == null || selections.length == 0)
            return false;
        VtoObject obj = getSelectedObject(selections[0]);
        if (obj == null)
            return false;
        obj.setFrame(m_frame);
        obj.addVtoAdminObjectListener(m_app.getVtoEventAdapter());
        m_app.getVtoPSManager().show(obj);
        return true;
    }

    /**
     * Removes the selected objects, each after the user confirmed it.
     * @return true when there was a selection
     */
    public boolean _doRemove()
    {
        EMSelection[] selections = m_selectionManager.getAllSelections();
        if (selections == null || selections.length == 0)
            return false;
        for (int i = 0; i < selections.length; i++)
        {
            VtoObject obj = getSelectedObject(selections[i]);
            if (obj == null)
                continue;
            obj.setFrame(m_frame);
            if (!m_app.getVtoPSManager().dismiss(obj) || !obj.getRemoveOptions(m_frame))
                continue;
            obj.addVtoAdminObjectListener(m_app.getVtoEventAdapter());
            try
            {
                obj.removeFromDataSource();
            }
            catch (VboDataSourceUpdateException e)
            {
                VtoErrorReporter.report(m_frame, VtoObject.m_vtoMsgBundle.getMessage("1006", false), e.reason, e);
            }
        }
        return true;
    }

    /**
     * @return the client object of a selection, or null
     */
    protected VtoObject getSelectedObject(EMSelection selection)
    {
        if (selection.getData() instanceof VtoObject)
            return (VtoObject) selection.getData();
        String className = selection.getVtoType();
        if (className == null)
            return null;
        try
        {
            Constructor ctor = Class.forName(className).getConstructor(
                new Class[] { String.class, VdbIDLSession.class, int.class, VboDBServer.class });
            return (VtoObject) ctor.newInstance(new Object[] { selection.getID(), selection.getTargetSession(),
                                                               Integer.valueOf(-1), m_dbServer });
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
            VtoErrorReporter.report(m_frame, VtoObject.m_vtoMsgBundle.getMessage("1008", false,
                new Object[] { selection.getID() }), null, e);
            return null;
        }
    }

    /**
     * Finds the type of the target (e.g. "oracle_sysman_database") the management server knows
     * the database under.
     * @param targetName the name of the database service
     * @return the target type, or "" when the server knows no such database (or can't be asked)
     */
    public static String getDiscoveredTargetTypeOnSelection(String targetName, EMClient client, BufferedFrame frame)
    {
        Target[] targets;
        try
        {
            targets = client.getTargetManager().getTargets(new String[] { "oracle_sysman_database", "oracle_sysman_ops" });
        }
        catch (NoDomainException e)
        {
            VxxtTRACE.stackTrace(e);
            return "";
        }
        catch (InitException e)
        {
            VxxtTRACE.stackTrace(e);
            return "";
        }
        catch (InternalException e)
        {
            VxxtTRACE.stackTrace(e);
            return "";
        }
        for (int i = 0; targets != null && i < targets.length; i++)
            if (targets[i].name != null && targets[i].name.equalsIgnoreCase(targetName))
                return targets[i].type;
        return "";
    }

    /**
     * Opens a session to the database with the user's preferred credentials for it.
     * @param client     the management server client of the user
     * @param frame      the frame to report a failure over
     * @param targetName the name of the database service
     * @param showErrors true to tell the user when there are no usable credentials
     * @param checkState passed on by the callers; the session is opened with the preferred
     *                   credentials as they are
     * @return the session, or null when there are no usable credentials
     */
    public static VdbIDLSession validatePreferredCredential(EMClient client, Frame frame, String targetName,
                                                            boolean showErrors, boolean checkState)
    {
        VdbCORBASession corba = null;
        try
        {
            corba = EMClient.getBackendVboDBServer().getSessionPrefCreds(client.getSessionKey(), targetName);
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
        }
        if (corba == null)
        {
            if (showErrors)
                VtoErrorReporter.report(frame, VtoObject.m_vtoMsgBundle.getMessage("2003", false), targetName, null);
            return null;
        }
        return new VdbIDLSession(corba);
    }

    /**
     * Closes a session opened by validatePreferredCredential.
     */
    public static void closeSession(Frame frame, VdbIDLSession session)
    {
        if (session == null)
            return;
        try
        {
            session.close();
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
        }
    }
}
