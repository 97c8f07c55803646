/*
 * Backs a directive node in a change-request tree. It builds the directive object on request and
 * publishes it, with the plan id, in the selection data. getVtoObject finds the plan's service
 * session, creates the directive under the id itemId.version, and makes it read-only when the
 * access mask carries NO_ACCESS or EXECUTE_ACCESS. setSelectionInfo hands out the directive built
 * last, and versionUpdated changes the version that later builds use.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzChangeRequestsDirectiveProxy  extends VttzAdminObjectProxy
	implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener, VtzVersionUpdateListener
{
	  private  String m_objId        = "";
	  private  String m_cpid         = "";
	  private  String m_typeid       = "";
	  private  String m_schemaname   = "";
	  private VttzSelectedNodeInformation m_info     = null;
	  private  VtozDirective          m_obj = null;
	  private int     m_isPlanUpdatable;
	  private String m_versionNo     = "";
	  private boolean m_showRMMenu   = true;

	  public VttzChangeRequestsDirectiveProxy(DataDrivenTree tree, String itemId, String cpid,
			                                  String typeid, String schemaname, VtzApplication theApp, int isCPUpdatable, String versionno,
	                                          boolean showRMMenu)
	  {
	    super(tree,theApp) ; 
	    if (m_info == null)
				m_info = new VttzSelectedNodeInformation() ;
	    m_objId = itemId;
	    m_cpid        = cpid;
	    m_typeid      =  typeid;
	    m_schemaname  =  schemaname;
	    m_isPlanUpdatable = isCPUpdatable;
	    m_versionNo   = versionno;
	    m_showRMMenu  = showRMMenu;
	    theApp.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
	  }
	  /**
	   * Unlike the grid proxy, no PLAN check: 42 needs only the menu flag and the FULL_ACCESS bit;
	   * otherwise returns -1.
	   */
	  protected int getVxxObjectId()
	  {
		  if(m_showRMMenu && ( (m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0))
			  return 42;
		  else
			  return -1;
	  }

	  protected  String getVtoObjectType()
	  {
	    return "oracle.sysman.vto.vtoz.VtozDirective" ;
	  }

	  protected VtoObject getVtoObject(String entryID, VdbIDLSession session,
	                                   VboDBServer server)
	  {
	    VtoObject vtoObj = null;
	    try
	    {
	    		// m_cpid must parse as an integer for the plan's service name to be looked up.
	    		String serviceName = VtozPlan.getServiceName(session,
     		                                     (new Integer(m_cpid)).intValue());
	        VdbIDLSession pessession = getVtzApp().getServiceSession(serviceName, true);
			// With no service session there is no directive: null is returned and m_obj keeps its
			// previous value.
			if (pessession == null) {
				return null;
			}
			// Example: item id "45" at version "3" gives "45.3"; the version is whatever the last
			// matching versionUpdated left.
			String obj = m_objId+"."+m_versionNo;
			vtoObj = new VtozDirective(obj, session, -1, server, getApp());
			((VtozDirective)vtoObj).setReadOnlyMode(false);
			((VtozDirective)vtoObj).setSourceSession(pessession);
			((VtozDirective)vtoObj).setASMMode(true);
			// Read-only starts off and is turned on when either the NO_ACCESS or the
			// EXECUTE_ACCESS bit is set; any other mask leaves the directive editable.
			if ( ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0)  || ((m_isPlanUpdatable & VtziExplorerApp.EXECUTE_ACCESS) != 0) ) {
   			   ((VtozDirective)vtoObj).setReadOnlyMode(true);
   		    }
			m_obj = ((VtozDirective)vtoObj);
			return vtoObj;
	    }
	    catch (VtoCreationFailureException cfe)
	    {
	      // A creation failure is only traced; the caller gets null and m_obj is not changed.
	      VxxtTRACE.out(cfe.getMessage()) ;
	      return null;
	    }
	  }

	  /**
	   * Publishes m_info with the cpid and the last directive built, which is null until
	   * getVtoObject first succeeds.
	   */
	  protected void setSelectionInfo(EMSelection selection, TreeItem proxyItem)
	  {
	    super.setSelectionInfo(selection, proxyItem) ;
	    m_info.setCPID(m_cpid);
	    m_info.setNodeObject(m_obj);
	    selection.setData(m_info);
	  }

    	
	  public int getSourceActions()
	  {
	    return 0; 
	  }

	  public void dropOccurred(int dropAction)
	  {
		
	  }
	  /**
	   * Only an event for this cpid updates m_versionNo; a directive already built keeps its old
	   * id.
	   */
	  public void versionUpdated(VtzVersionUpdateEvent evt, int cpid, int exemplarId, int versionno)
	  {
	    if(Integer.parseInt(m_cpid) != cpid) return;
	    m_versionNo = (new Integer(versionno)).toString();
	  }
}
