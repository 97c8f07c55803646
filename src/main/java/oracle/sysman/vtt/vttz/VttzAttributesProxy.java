/*
 * Backs a property-sheet node for one object stored as an exemplar in a change plan, building the
 * VTO object it shows. The constructor parses the numeric type id, keeps the plan type, access bit
 * mask and version, and registers the proxy for version-update events. versionUpdated later
 * replaces the version when an event's base id matches the cpid. getVtoObject joins the request id
 * and the current version into an exemplar id, picks the updatable or plain exemplar form and
 * stores it in m_obj, and setSelectionInfo hands that object and the cpid to the selection. Popup
 * menus are offered only for fully accessible plans, and dragging is disabled.
 */
package oracle.sysman.vtt.vttz;

import java.awt.dnd.DnDConstants;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vto.vtog.VtogTablespace;
import oracle.sysman.vto.vtoi.VtoiInitParamCurConfig;
import oracle.sysman.vto.vtol.VtolOneSnapshotItem;
import oracle.sysman.vto.vtol.VtolRefreshGroup;
import oracle.sysman.vto.vtol.VtolSnapshotLog;
import oracle.sysman.vto.vtos.VtosArrayType;
import oracle.sysman.vto.vtos.VtosCluster;
import oracle.sysman.vto.vtos.VtosDBLink;
import oracle.sysman.vto.vtos.VtosFunction;
import oracle.sysman.vto.vtos.VtosIndex;
import oracle.sysman.vto.vtos.VtosObjectType;
import oracle.sysman.vto.vtos.VtosPackage;
import oracle.sysman.vto.vtos.VtosPackageBody;
import oracle.sysman.vto.vtos.VtosProcedure;
import oracle.sysman.vto.vtos.VtosSequence;
import oracle.sysman.vto.vtos.VtosSynonym;
import oracle.sysman.vto.vtos.VtosTable;
import oracle.sysman.vto.vtos.VtosTableType;
import oracle.sysman.vto.vtos.VtosTrigger;
import oracle.sysman.vto.vtos.VtosView;
import oracle.sysman.vto.vtoy.VtoyProfile;
import oracle.sysman.vto.vtoy.VtoyRole;
import oracle.sysman.vto.vtoy.VtoyUser;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Class: VttzAttributesProxy:
 * Purpose: The Proxy for PropertySheet.  
 *          It implements the PopupMenuSource interface.
 */

public class VttzAttributesProxy extends VttzAdminObjectProxy implements PopupMenuSource,
                                                                         VtaDropTargetListener,
                                                                         VtaDragSourceListener,
                                                                         VtzVersionUpdateListener
{
    /**
     * Numeric form of m_type, parsed once in the constructor; getVtoObjectType switches on it.
     */
    private int m_typeId;
    private String m_type = "";
    private String m_schemaName = "";
    private String m_objectName = "";
    /**
     * Compared as an integer with the base id of version-update events, so it must hold a decimal
     * number; it is also copied into the selection info.
     */
    private String m_cpid = "";
    /**
     * Request id, joined with m_versionNo as "<id>.<version>" to name the exemplar in
     * getVtoObject.
     */
    private String m_objid = "";
    /**
     * Bit mask tested against the FULL_ACCESS, NO_ACCESS and EXECUTE_ACCESS flags of
     * VtziExplorerApp.
     */
    private int  m_isPlanUpdatable; 
    /**
     * Overwritten by versionUpdated, so exemplar ids built afterwards use the newest version
     * received.
     */
    protected String m_versionNo = "";
    private boolean m_showRMMenu = true;
    /**
     * Plan type; only VttziCommandHandler.PLAN enables the menu, and the value is passed on to
     * every exemplar created.
     */
    int m_cpType = 0;
    /**
     * Last object built by getVtoObject; stays null until a call succeeds, and is what
     * setSelectionInfo publishes.
     */
    private VtoObject m_obj = null;
    private VttzSelectedNodeInformation m_info = null;

     public VttzAttributesProxy(DataDrivenTree tree, String schemaType, String schemaName, String objectName, String objId, String reqId, VtzApplication app, int cpType, int isPlanUpdatable, String versionNo, boolean showRMMenu)
    {
        super(tree, app);
        // The field initializer runs after super returns and has just set m_info to null, so every
        // proxy gets its own new instance here.
        if ( m_info == null)
        {
            m_info = new VttzSelectedNodeInformation();
        }
        m_type = schemaType;
        m_cpType = cpType;
        m_showRMMenu = showRMMenu;

        // A non-numeric schemaType makes this throw NumberFormatException, and the proxy is not
        // built.
        m_typeId = (new Integer(m_type)).intValue();
        m_schemaName = schemaName;
        m_objectName = objectName;
        m_cpid = objId;
        m_objid = reqId;
        m_isPlanUpdatable = isPlanUpdatable;
        m_versionNo = versionNo;
        // used to listen for versionUpdate events
        app.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }

    protected int getVxxObjectId()
    {
        // if it is not for a reportModel or not for a change plan
        // or not for an updatable change plan, no menu available
        if (m_showRMMenu && m_cpType == VttziCommandHandler.PLAN && ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS ) != 0))
        {       
           // For example a baseline, or a plan whose mask lacks the FULL_ACCESS bit, falls through
           // to -1 even when m_showRMMenu is true.
           return 57;
        }else{
            return -1;
        }
        
    }
    /************************************************************************
    Method: getVtoObjectType
    Purpose: Maps the type id of this node to the class name of its VTO object
    ************************************************************************/
    protected String getVtoObjectType()
    {
         // Ids 18 to 24, negative ids and ids above 33 reach the default and give null.
         switch (m_typeId)
         {
             case 0:
                 return "oracle.sysman.vto.vtos.VtosCluster";

             case 1:
                 return "oracle.sysman.vto.vtos.VtosDBLink";

             case 2:
                 return "oracle.sysman.vto.vtog.VtogDatafile";

             case 3:
                 return "oracle.sysman.vto.vtos.VtosFunction";

             case 4:
                 return "oracle.sysman.vto.vtos.VtosIndex";

             case 5:
                 return "oracle.sysman.vto.vtos.VtosPackage";

             case 6:
                 return "oracle.sysman.vto.vtos.VtosPackageBody";

             case 7:
                 return "oracle.sysman.vto.vtos.VtosProcedure";

             case 8:
                 return "oracle.sysman.vto.vtoy.VtoyProfile";

             case 9:
                 return "oracle.sysman.vto.vtoy.VtoyRole";

             case 10:
                 return "oracle.sysman.vto.vtog.VtogRollbackSegment";

             case 11:
                 return "oracle.sysman.vto.vtos.VtosSequence";

             case 12:
                 return "oracle.sysman.vto.vtos.VtosSynonym";

             case 13:
                 return "oracle.sysman.vto.vtos.VtosTable";

             case 14:
                 return "oracle.sysman.vto.vtog.VtogTablespace";

             case 15:
                 return "oracle.sysman.vto.vtos.VtosTrigger";

             case 16:
                 return "oracle.sysman.vto.vtoy.VtoyUser";

             case 17:
                 return "oracle.sysman.vto.vtos.VtosView";

             case 25:
                 return "oracle.sysman.vto.vtoi.VtoiInitParamCurConfig";

             case 26:
                 return "oracle.sysman.vto.vtos.VtosQueueTable";

             case 27:
                 return "oracle.sysman.vto.vtos.VtosQueue";

             case 28:
                 return "oracle.sysman.vto.vtos.VtosArrayType";

             case 29:
                 return "oracle.sysman.vto.vtos.VtosTableType";

             case 30:
                 return "oracle.sysman.vto.vtos.VtosObjectType";

             case 31:
                 return "oracle.sysman.vto.vtol.VtolRefreshGroup";

             case 32:
                 return "oracle.sysman.vto.vtol.VtolOneSnapshotItem";

             case 33:
                 return "oracle.sysman.vto.vtol.VtolSnapshotLog";

             default:
                 return null;
         }
    }

    /**
     * Builds the object from the stored exemplar, not from the type; on success the result is also
     * kept in m_obj for setSelectionInfo.
     */
    protected VtoObject getVtoObject(String type, VdbIDLSession session, VboDBServer dbServer)
    {
        VtoObject obj = null;
        String id_version;
        try
        {
           // For example m_objid "12" with m_versionNo "3" gives "12.3"; after a matching
           // versionUpdated with updateType 4, the next call uses "12.4".
           id_version = m_objid + "." + m_versionNo;
           // This constructor can throw VtoCreationFailureException, which is caught below.
           obj = new VtozExemplar(id_version, session, -1, dbServer, getApp());
           ((VtozExemplar)obj).setChangePlanType(m_cpType);
           
           // check if the exemplar has been updated
           if (VbozExemplarHelper.narrow(obj.getBackendObj()).getExemplarUpdated())
           {
               // An exemplar flagged as updated on the backend is opened in its updatable form.
               m_obj = ((VtozExemplar)obj).getObjectAsUpdatableExemplar();
               // The plan counts as updatable only when neither the NO_ACCESS nor the
               // EXECUTE_ACCESS bit is set; a mask with only FULL_ACCESS passes, one that includes
               // EXECUTE_ACCESS does not.
               if (((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS ) == 0) && ((m_isPlanUpdatable  & VtziExplorerApp.EXECUTE_ACCESS) == 0))
               {
                    ((VtozExemplar)obj).setPlanUpdateable(true);  
               }
               else
               {
                    // Without update rights the updatable form is also put in read-only mode,
                    // besides clearing the plan-updateable flag.
                    m_obj.setReadOnlyMode(true);
                    ((VtozExemplar)obj).setPlanUpdateable(false);
               }
           }
           else
           {
               // Exemplars not flagged as updated use the plain form, which gets no read-only
               // call; only the plan-updateable flag depends on access.
               m_obj = ((VtozExemplar)obj).getObjectAsExemplar();

               if (((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS ) == 0) && ((m_isPlanUpdatable  & VtziExplorerApp.EXECUTE_ACCESS) == 0))
               {
                   ((VtozExemplar)obj).setPlanUpdateable(true);
               }
               else
               {
                   ((VtozExemplar)obj).setPlanUpdateable(false);
               }
           }
        }
        catch (VtoCreationFailureException e)
        {
            VxxtTRACE.out(e.getMessage());
            // The message is traced and null returned; m_obj keeps whatever it held before, so
            // setSelectionInfo can still publish an earlier object.
            return null;
        }
        // Returns the converted form stored in m_obj, not the raw exemplar created above.
        return m_obj;
    }

    /************************************************************************
    Method: getEmptyVtoObject
    Purpose: Creates an empty VTO object for the given type id
    ************************************************************************/
    public static VtoObject getEmptyVtoObject(String type, VdbIDLSession session, VboDBServer dbServer, String schemaType, String schemaName)
                                                        throws VtoCreationFailureException
    {
        VtoObject obj = null;
        int typeId = (new Integer(schemaType)).intValue();

        String objName;

        // Schema-level types get a qualified name, e.g. schemaName "SCOTT" and type "EMP" give
        // "SCOTT.EMP"; other types use type unchanged.
        if (VxxTypeConstants.isSchemaType(typeId))
        {
            StringBuffer buffer = new StringBuffer().append(schemaName);
            buffer.append(".");
            buffer.append(type);
            objName = buffer.toString();
        }
        else
        {
            objName = type;
        }
        switch (typeId)
        {
            case 0:
                obj = new VtosCluster(dbServer);
                break;

            case 1:
                obj = new VtosDBLink(dbServer);
                break;

            case 2:
                obj = new VtogDatafile(dbServer);
                break;

            case 3:
                obj = new VtosFunction(dbServer);
                break;

            case 4:
                obj = new VtosIndex(dbServer);
                break;

            case 5:
                obj = new VtosPackage(dbServer);
                break;

            case 6:
                obj = new VtosPackageBody(dbServer);
                break;

            case 7:
                obj = new VtosProcedure(dbServer);
                break;

            case 8:
                obj = new VtoyProfile(dbServer);
                break;

            case 9:
                obj = new VtoyRole(dbServer);
                break;

            case 10:
                obj = new VtogRollbackSegment(dbServer);
                break;

            case 11:
                obj = new VtosSequence(dbServer);
                break;

            case 12:
                obj = new VtosSynonym(dbServer);
                break;

            case 13:
                obj = new VtosTable(dbServer);
                break;

            case 14:
                obj = new VtogTablespace(dbServer);
                break;

            case 15:
                obj = new VtosTrigger(dbServer);
                break;

            case 16:
                obj = new VtoyUser(dbServer);
                break;

            case 17:
                obj = new VtosView(dbServer);
                break;

            case 25:
                // The only case whose constructor also takes the session.
                obj = new VtoiInitParamCurConfig(session, dbServer);
                break;
            case 28:
                obj = new VtosArrayType(dbServer);
                break;
            case 29:
                obj = new VtosTableType(dbServer);
                break;
            case 30:
                obj = new VtosObjectType(dbServer);
                break;
            case 31:
                obj = new VtolRefreshGroup(dbServer);
                break;
            case 32:
                obj = new VtolOneSnapshotItem(dbServer);
                break;
            case 33:
                obj = new VtolSnapshotLog(dbServer);
                break;
        }
        return obj;
    }

    /**********************************************************************
     Method: setSelectionInfo
     Purpose: To set the selection information to be displayed in
     // the status bar
    ***********************************************************************/
    protected void setSelectionInfo(EMSelection selection, TreeItem treeItem)
    {
        // The superclass step runs first; then m_info gets the cpid and the current m_obj, which
        // is null if getVtoObject has not yet succeeded, and is set as the selection's data.
        super.setSelectionInfo(selection,treeItem);
        m_info.setCPID(m_cpid);
        m_info.setNodeObject(m_obj);
        selection.setData(m_info);
    }

   //=============== VtaDragSource Methods ================================
    /**
     * Returns the valid drag actions for this drag source. This simply
     * returns <code>DnDConstants.ACTION_NONE</code>.
     */
    public int getSourceActions() {
        return DnDConstants.ACTION_NONE;
    }
   //======================================================================


    /*
     * Nothing to do when a drop occurs.
     */
    public void dropOccurred(int action){}


      //========= VttzVersionUpdateListener  ===========
    public void versionUpdated(VtzVersionUpdateEvent evt, int baseId, int newObjVersion, int updateType)
    {
        // make sure the cpid match
        if (Integer.parseInt(m_cpid) != baseId)
        {
            // Integer.parseInt above throws NumberFormatException if m_cpid is not a decimal
            // number; for a match, updateType is stored as a decimal string, e.g. 4 becomes "4".
            return;
        }
        // update version no
        m_versionNo = (new Integer(updateType)).toString();

    }

}
