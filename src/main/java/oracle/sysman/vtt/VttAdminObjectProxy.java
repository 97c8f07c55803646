package oracle.sysman.vtt;

import java.lang.reflect.Constructor;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Proxy of a tree node that stands for one administered object. When the node is selected it
 * builds the object's client object (getVtoObject) and describes the node in the selection the
 * tree hands its selection manager: its type index (getVxxObjectId, which picks the menus), the
 * client object's class (getVtoObjectType), the session and the database service.
 */
public class VttAdminObjectProxy extends TreeProxy implements TreeNodeSelectionListener
{
    public VttAdminObjectProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    /**
     * @return the type index of the node's object (VxxTypeConstants), or -1
     */
    protected int getVxxObjectId()
    {
        return -1;
    }

    /**
     * @return the class name of the node's client object, or null
     */
    protected String getVtoObjectType()
    {
        return null;
    }

    /**
     * @return true when the node belongs to a change plan (objects are not edited live)
     */
    protected boolean isASMMode()
    {
        return false;
    }

    /**
     * @return true when the node belongs to the reorganization wizard
     */
    protected boolean isReorgWizMode()
    {
        return false;
    }

    /**
     * Builds the client object of the node: by default an object of class getVtoObjectType,
     * read with its (String name, VdbIDLSession, int, VboDBServer) constructor.
     * @param name    the name of the object
     * @param session the session of the object's database
     * @param server  the database object server
     * @return the object, or null when it can't be built
     */
    protected VtoObject getVtoObject(String name, VdbIDLSession session, VboDBServer server)
    {
        String className = getVtoObjectType();
        if (className == null)
            return null;
        try
        {
            Constructor ctor = Class.forName(className).getConstructor(
                new Class[] { String.class, VdbIDLSession.class, int.class, VboDBServer.class });
            VtoObject obj = (VtoObject) ctor.newInstance(new Object[] { name, session, Integer.valueOf(-1), server });
            obj.setASMMode(isASMMode());
            obj.setReorgWizMode(isReorgWizMode());
            return obj;
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VttAdminObjectProxy: can't build " + className + " for " + name);
            VxxtTRACE.stackTrace(e);
            return null;
        }
    }

    /**
     * @return the name the node's object is known by: the node's id
     */
    protected String getObjectName(TreeItem item)
    {
        return item.getID();
    }

    /**
     * Describes the node in the selection and builds the node's client object (which becomes
     * the selection's data).
     */
    protected void setSelectionInfo(EMSelection selection, TreeItem item)
    {
        super.setSelectionInfo(selection, item);
        VdbIDLSession session = (item instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode) item).getSession() : null;
        VtoObject vtoObject = getVtoObject(getObjectName(item), session, EMClient.getBackendVboDBServer());
        int vxxType = getVxxObjectId();
        selection.setVxxType(vxxType);
        // the node's own type stays: the object handlers tell the nodes apart by it
        String typeName = VxxTypeConstants.typeIndextoName(vxxType);
        if (typeName != null && selection.getType() == null)
            selection.setType(typeName);
        selection.setVtoType(getVtoObjectType());
        selection.setNodeTypeInstance();
        selection.setTargetType("oracle_sysman_database");
        selection.setTargetSession(session);
        if (session != null)
            selection.setTargetName(session.getService());
        if (vtoObject != null)
            selection.setData(vtoObject);
    }

    public void treeSelectionChanging(oracle.ewt.dTree.DTreeSelectionEvent event, TreeItem item)
    {
    }

    /**
     * Shows the selected node's object in its property sheet, in the detail panel of the
     * database component the tree belongs to (when it has one).
     */
    public void treeSelectionChanged(oracle.ewt.dTree.DTreeSelectionEvent event, TreeItem item)
    {
        Object app = getTree().getAppComponent();
        if (!(app instanceof oracle.sysman.vtaDbApp.VTADbComponent)
            || ((oracle.sysman.vtaDbApp.VTADbComponent) app).getDetailPanel() == null)
            return;
        VdbIDLSession session = (item instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode) item).getSession() : null;
        VtoObject obj = getVtoObject(getObjectName(item), session, EMClient.getBackendVboDBServer());
        if (obj == null)
            return;
        try
        {
            oracle.sysman.vto.VtoPropertySheet ps = obj.getPropertySheet(getTree().getImageLoader());
            ps.createEmbedded(obj, new oracle.ewt.EwtContainer());
            ((oracle.sysman.vtaDbApp.VTADbComponent) app).getDetailPanel().showComponent(ps);
        }
        catch (oracle.sysman.vto.VtoCreationFailureException e)
        {
            VxxtTRACE.stackTrace(e);
        }
    }
}
