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
import oracle.sysman.vto.vtoz.VtozDependency;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Creates, manages, and removes a single item in a tree.
 */
public class VttzDependenciesProxy extends VttzAdminObjectProxy
    implements PopupMenuSource, VtaDropTargetListener, VttzRefreshTree, VtaDragSourceListener,
	 VtzVersionUpdateListener
{    
    /**
     * m_type and m_cpid must hold decimal integers. They are parsed in getVtoObject and
     * versionUpdated, and any other value throws NumberFormatException.
     */
    private String m_type="";
    private String m_schemaName="";
    private String m_objectName="";
    private String m_cpid="";
    private String m_objid="";
    private TreeItem m_node=null;
    private int m_cpType = 0;
     
    private VttzSelectedNodeInformation m_info=null;
    // the variable needed to check if the Change Plan folder is Updatable
    private int m_isPlanUpdatable;

     // state object
    private VtozDependency m_obj = null;
	
	private String m_versionNo = "";
	
    private boolean m_showRMMenu = true;
    /**
     * Constructor.
     *
     * @param tree  DataDrivenTree, the Vtt Explorer's navigation tree
     * @param type  String, the dependency type
     * @param schemaName String, schema of the object
     * @param objectName String, name of the object
     * @param cpid  String, change plan id
     * @param objid String, exemplar object id
     * @param originating_app VtzApplication, the owning application
     * @param cpType int, change plan type
     * @param isPlanUpdatable int, access flags of the change plan
     * @param versionNo String, version number
     * @param showRMMenu boolean, whether the Repository Manager menu is shown
     */
    public VttzDependenciesProxy(DataDrivenTree tree, 
                                  String type, String schemaName, 
                                  String objectName, String cpid,
                                  String objid,
                                  VtzApplication originating_app, 
								  int cpType,
                                  int isPlanUpdatable,
								  String versionNo,
							
								  boolean showRMMenu)
    {
        super(tree, originating_app);
		
        if (m_info == null)
            m_info = new VttzSelectedNodeInformation();
        
            m_type=type;
            m_schemaName=schemaName;
            m_objectName=objectName;
            m_cpid=cpid;
		    m_objid=objid;
            m_cpType = cpType;
            m_isPlanUpdatable = isPlanUpdatable;
			m_versionNo=versionNo;
	
            m_showRMMenu= showRMMenu;
            originating_app.getVtzApp();
		    // Registers for version updates so that m_versionNo follows the plan's current version
		    // and later exemplar names use it.
		    VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }



    /**
	 * Method:   getVxxObjectId
	 * Gets the integer ID for VXX objects that support objectUpdate
     * We are interested only in Repository Manager type VXX windows
	 * @return int the integer id for the object to be updated or -1
	 */
    protected int getVxxObjectId()
    {
       // Returns 49 only when the Repository Manager menu is shown, the item is a PLAN and the
       // FULL_ACCESS bit is set. Otherwise it returns -1.
       int retval = -1;         // return value  

       if (m_showRMMenu == true)
       {
          if (m_cpType == VttziCommandHandler.PLAN)
          {  
               if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
               {
                  retval = 49; 
               }
          } 
       }
	   return retval;
    }

    /**
     * Returns the class name of the VtoObject upon which this
     * class is based.
     *
     * @return              The classname of the VtoObject
     */

    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtoz.VtozDependency";
    }

    /**
     * Creates the VtozDependency object upon which this class is based
     *
     * @param node_name	    name got this node
     * @param reposSession  the db link we are in
     * @param vboDbServer   database server object from VBO
     * @return              the new VTO Object
     */

    protected VtoObject getVtoObject(String node_name, VdbIDLSession reposSession, VboDBServer vboDbServer)
    {
        try
        	{
	        VtoObject planobj=null;
	        // A NumberFormatException from these parses is not caught here and passes to the
	        // caller.
	        int type=(new Integer(m_type)).intValue();
			int cpid=(new Integer(m_cpid)).intValue();

	        // the exemplar name is the object id followed by the version number
			String exemplar_name = new StringBuffer().append(m_objid).append(".").append(m_versionNo).toString();
			// Example: object id 1234 and version 3 give the exemplar name "1234.3".
			planobj = new VtozExemplar(exemplar_name, reposSession, -1, vboDbServer, getApp());
	        VboObject exemplar = planobj.getBackendObj();

            String fullName = "";
            // A null schema leaves the name unqualified. Schema APP with object ORDERS gives
            // "APP.ORDERS", and no schema gives "ORDERS".
            if (m_schemaName != null)
            {
                fullName = new StringBuffer().append(m_schemaName).append(".").append(m_objectName).toString();
            }
            else
            {
                fullName = m_objectName;
            }

			String sourceservice=VtozPlan.getServiceName(reposSession, cpid);
			VdbIDLSession servicesession = getVtzApp().getServiceSession(sourceservice, true);

	        // The dependency is created on the service session, but its backend object is the
	        // exemplar read through the repository session. Both sessions are stored on it.
	        m_obj=new VtozDependency(type, fullName, servicesession, vboDbServer, getApp());

		    m_obj.setBackendObj(exemplar);
			m_obj.setExemplarObject((VtozExemplar)planobj);

			m_obj.setReposSession(reposSession);
			m_obj.setSourceSession(servicesession);
			m_obj.setCaller(this);

			// Either the NO_ACCESS or the EXECUTE_ACCESS bit makes the object read-only. Flags
			// with only FULL_ACCESS leave it editable.
			if( ( (m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) ||       
        	    ( (m_isPlanUpdatable & VtziExplorerApp.EXECUTE_ACCESS) !=0) )
        	{
               m_obj.setReadOnlyMode(true);
			}
            // TODO:  if the version is checked out, then the plan can be changed, so set 
            //        read only false for VF
            
					
			return m_obj;
		}
        catch (VtoCreationFailureException ex)
        {
            // Creation failure is traced and reported as null, not thrown.
            VxxtTRACE.stackTrace();
	        VxxtTRACE.out(ex.getMessage());
            return null;
        }
    }

    /**
     * Method:  setSelectionInfo
     * Override parent method so we can include the planId in the
     * selection information object.
     *
     * @param    selection EMSelection
     */
    protected void setSelectionInfo(EMSelection selection, TreeItem node)
    {
        // The parent fills the selection first, and then its data is replaced with m_info. m_obj
        // stays null until getVtoObject has succeeded.
        super.setSelectionInfo(selection, node);
        m_info.setCPID(m_cpid);
        m_info.setNodeObject(m_obj);
        selection.setData(m_info);
        m_node = node;
    }
    
    /**
    * Method:   refreshTree
    * Refreshes the whole tree.
    */
    public void refreshTree()
    {
        getTree().refreshTree(null);
    }

    /**
     * Gets the actions that this source supports.
     *  This gets the default actions for this source.
     *
     * @return int The actions to be supported.
     */
    public int getSourceActions()
    {
        return 0;
    }

    /**
     * Callback that is called when a drop occurs.
     *
     * @param performedAction int The drop action that occurred, like DgDropTargetEvent::COPY
     */
    public void dropOccurred(int performedAction)
    {
    }
	public void versionUpdated(VtzVersionUpdateEvent evt, int evtcpid ,int oldvid,int newvid){
		// Updates for other plans are ignored.
		if (Integer.parseInt(m_cpid)!=evtcpid) return;
		m_versionNo= new Integer(newvid).toString();
	}
    
}
