/*
 * Tree proxy for a script node that belongs to one plan and one destination database. getVtoObject
 * builds a VtozDestination from the plan's repository session and the destination session, then
 * attaches a new VtozScript to it. setSelectionInfo publishes the most recently built script with
 * the plan id. A version update listener keeps m_versionNo current, and that value is part of the
 * destination name.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vto.vtoz.VtozScript;
import oracle.sysman.vto.vtoz.VtozSubobject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzScriptProxy extends VttzAdminObjectProxy implements PopupMenuSource, VtaDropTargetListener,VtaDragSourceListener, VtzVersionUpdateListener
{

    /**
     * Plan id held as text; getVtoObject, setSelectionInfo and versionUpdated all parse it as an
     * integer, so it must be numeric.
     */
    private String m_cpid = "";
    private String m_dbname = "";
    private String m_versionNo = ""; 
    private int m_isPlanUpdatable;
    private VtozScript m_scriptObj = null;

    /**
     * Field initializers run before the constructor body, so the null check always creates this
     * holder; the same instance is reused for every selection.
     */
    private VttzSelectedNodeInformation m_info = null;

    public VttzScriptProxy(DataDrivenTree _tree, String cp_id, String dbname, String versionNo,
			   VtzApplication app, int isPlanUpdatable)
    {
	super(_tree, app);
	if(m_info == null)
	{
	    m_info = new VttzSelectedNodeInformation();
	}
	m_cpid = cp_id;
	m_dbname = dbname;
	m_versionNo = versionNo;
	m_isPlanUpdatable = isPlanUpdatable;
	// After registration, versionUpdated receives version changes for every plan and filters them
	// by plan id.
	app.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this); 
    }

    /**
     * The object id is returned only when the FULL_ACCESS bit is set in the rights mask; otherwise
     * -1.
     */
    protected int getVxxObjectId()
    {
	if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
	{
	    return(47);
	}

	return -1;
    }

    protected String getVtoObjectType()
    {
	/* NLS-IGNORE-START */
	return "oracle.sysman.vto.vtoz.VtozScript";
	/* NLS-IGNORE-END */
    }

    /**
     * Returns null when either the repository session for the plan or the destination session
     * cannot be obtained. On success it builds the destination, then the script, and caches the
     * script in m_scriptObj for setSelectionInfo. Only VtoCreationFailureException is caught; it
     * is traced and null is returned.
     */
    protected VtoObject getVtoObject(String name, VdbIDLSession session, VboDBServer server)
    {

	int cpid = -1;
	String repDBName = "";
	VboObject backendObjs = null;
	try
	{
	    cpid = new Integer(m_cpid).intValue();
	    repDBName = VtozPlan.getServiceName(session, cpid);
	    VdbIDLSession sourceSession = getVtzApp().getServiceSession(repDBName, true);
	    VdbIDLSession destSession = null;
	    if (sourceSession == null)
	    {

		return null;
	    }
		destSession = getVtzApp().getServiceSession(m_dbname, true);
	    	if (destSession == null)
		{
	    	    return null;
		}

	    VtozDestination  destObj;
	    String destObjName;
	    String temps;
	    /* NLS-IGNORE-START */
	    temps = m_cpid + "." + m_versionNo + "." + m_dbname;
	    /* NLS-IGNORE-END */

	    destObjName = temps;

	    destObj = new VtozDestination(destObjName, session, -1, server, getApp());
		destObj.setDestSession(destSession);
	    backendObjs = destObj.getBackendObj();
	    destObj.setPlanId(cpid);
	    destObj.setASMMode(true);
	    destObj.setSourceSession(sourceSession);

	    m_scriptObj = new VtozScript(server, getApp());
	    ((VtozSubobject) m_scriptObj).setBackendObj(backendObjs);
	    m_scriptObj.setParentObject(destObj);
	    m_scriptObj.setASMMode(true);
	    m_scriptObj.setIsUserAllowedToUpdatePlan(m_isPlanUpdatable);
	    
		// Either the NO_ACCESS or the EXECUTE_ACCESS bit makes the script read-only; a mask with
		// neither bit stays editable.
		if (((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS ) != 0) || ((m_isPlanUpdatable & VtziExplorerApp.EXECUTE_ACCESS) != 0))
	   	{
				m_scriptObj.setReadOnlyMode(true);
 		} 
	    
	    return(m_scriptObj);
	}
	catch (VtoCreationFailureException exp)
	{
	    VxxtTRACE.out(exp.getMessage());
	    return null;
	}
    }

    /**
     * m_scriptObj stays null until getVtoObject succeeds, so the selection may carry a null node
     * object. setCPID parses m_cpid and throws if it is not numeric.
     */
    protected void setSelectionInfo(EMSelection selection, TreeItem itm)
    {
	super.setSelectionInfo(selection, itm);
	m_info.setCPID(m_cpid);
	m_info.setNodeObject(m_scriptObj);
	selection.setData(m_info);
    }

   //STUB METHODS TO AVOID DRAG AND DROP FROM VTTZSCRIPTPROXY
    public void dropOccurred(int action) {

    }

    public int getSourceActions()
    {
        int sourceActions = 0;
        return sourceActions;
    }

    /**
     * Events for other plans are ignored. For plan 12, an event with versionno 4 sets m_versionNo
     * to "4", so the next getVtoObject names the destination "12.4.<db>".
     */
    public void versionUpdated(VtzVersionUpdateEvent e, int cpId, int plan_type, int versionno)
    {
	if(Integer.parseInt(m_cpid) != cpId)
		return;

	m_versionNo = new Integer(versionno).toString();
    }

}
