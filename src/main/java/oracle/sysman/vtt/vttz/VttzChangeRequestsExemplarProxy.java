/*
 * Tree proxy for one exemplar under a change plan or baseline. It builds a VtozExemplar named from
 * the object id and current version, decides whether the node gets a context menu, and passes
 * selection data to the framework. At construction it registers with the shared version-update
 * adapter, so each later getVtoObject call uses the latest version received for this cpid.
 * setSelectionInfo publishes the exemplar from the most recent successful getVtoObject call, which
 * is null until one succeeds.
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
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzChangeRequestsExemplarProxy
    extends VttzAdminObjectProxy implements PopupMenuSource,
                                            VtaDropTargetListener,
                                            VtaDragSourceListener,
                                            VtzVersionUpdateListener

{

  private String m_objId = "";
  private String m_cpid = "";
  private VtozExemplar m_exObj = null;
  private int		m_cpType = 0;
  private int m_isPlanUpdatable;
  /**
   * One information object per proxy, refilled on each selection.
   */
  private VttzSelectedNodeInformation m_info = null;
  private String	m_versionNo = "";
  private boolean m_showRMMenu = true;

  public VttzChangeRequestsExemplarProxy(DataDrivenTree tree, String objectId, String cpid, VtzApplication application, int cpType, int isPlanUpdatable, String versionNo, boolean showRMMenu)
  {
    super( tree, application );
    if (m_info == null)
      m_info = new VttzSelectedNodeInformation();

    m_objId = objectId;
    m_cpid = cpid;
    m_cpType = cpType;
    m_isPlanUpdatable = isPlanUpdatable;
    m_versionNo = versionNo;
    m_showRMMenu = showRMMenu;
    application.getVtzApp();
    //set this as the listener for the vtz events
    VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  /**
   * Returns 43 only when the menu is enabled, the type is PLAN and the FULL_ACCESS bit is set in
   * the mask. Any other case returns -1, so a BASELINE with full access also gets -1.
   */
  protected int getVxxObjectId()
  {
    // context menu only for plans with full access
    if (m_showRMMenu &&
        m_cpType == VttziCommandHandler.PLAN && ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) ) {
    	return 43;
    }
    else
        return -1;
    
  }



  protected String getVtoObjectType()
  {
    return "oracle.sysman.vto.vtoz.VtozExemplar";
  }

  protected VtoObject getVtoObject( String query, VdbIDLSession session, VboDBServer dbServer )
  {

    try
    {
      // A non-numeric cpid throws NumberFormatException here, which the catch below does not
      // handle, so no exemplar is built.
      Integer.parseInt( m_cpid );
      // For object id "17" and version "3" the name is "17.3".
      String vtoName = m_objId + "." + m_versionNo;
      m_exObj = new VtozExemplar( vtoName, session, -1, dbServer, getApp() );
      m_exObj.setASMMode(true);
      // Read-only mode is set only when the NO_ACCESS bit is present.
      if ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) {
        m_exObj.setReadOnlyMode(true);
      }
            	

      return m_exObj;
    }
    catch( VtoCreationFailureException vtocfex )
    {
      // On failure the message is traced and null is returned, while m_exObj keeps any exemplar
      // from an earlier successful call.
      VxxtTRACE.out( vtocfex.getMessage() );
      return null;
    }
  }

  protected void setSelectionInfo( EMSelection emSelection, TreeItem treeItem )
  {
    super.setSelectionInfo( emSelection, treeItem );
    m_info.setCPID(m_cpid);
    m_info.setNodeObject(m_exObj);
    emSelection.setData(m_info);
  }



  public int getSourceActions() {
    return 0;
  }

  public void dropOccurred(int action) {
  }


  public void versionUpdated(VtzVersionUpdateEvent event, int componentId, int oldVersion, int newVersion)
  {
    // The adapter is shared, so events for every component arrive here and only those whose id
    // equals this cpid are applied. With cpid "12", an event for component 12 with newVersion 4
    // sets the version to "4".
    int compId = Integer.parseInt(m_cpid);

    if(compId != componentId){
      return;
    }

    m_versionNo = new Integer( newVersion ).toString();

  }

}
