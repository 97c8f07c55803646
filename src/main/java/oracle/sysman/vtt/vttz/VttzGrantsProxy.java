/*
 * Builds the grants editor object for one exemplar at a given plan version. getVtoObject creates
 * an exemplar from the object id and version and moves its backend object into a new VtozGrants in
 * ASM mode. For plan-type sources, it points the exemplar at the plan's service session. Access
 * flags decide read-only mode. The grants object is kept for selection data. Version updates for
 * the same plan change the version used by the next getVtoObject.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozGrants;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vto.vtoz.VtozSubobject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzGrantsProxy extends VttzAdminObjectProxy
  implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener, VtzVersionUpdateListener
{
  private String m_type = "";
  private String m_schemaName = "";
  private String m_objectName = "";
  private String m_objId = "";
  private String m_cpid = "";
  private VttzSelectedNodeInformation m_info = null;
  private VtozGrants m_obj = null;
  int m_cpType = 0;
  private int m_isPlanUpdatable;
  private String m_versionNo = "";

  private boolean m_showRMMenu = true;

  public VttzGrantsProxy(DataDrivenTree tree, String type, String schemaName, String objectName, String objId, String cpid, VtzApplication application, int cpType, int isPlanUpdatable, String versionNo, boolean showRMMenu)
  {
    super(tree, application);
    // m_info is always null at this point, so a fresh info object is always created.
    if (this.m_info == null) {
      this.m_info = new VttzSelectedNodeInformation();
    }
    this.m_type = type;
    this.m_schemaName = schemaName;
    this.m_objectName = objectName;
    this.m_objId = objId;
    this.m_cpid = cpid;
    this.m_cpType = cpType;
    this.m_isPlanUpdatable = isPlanUpdatable;
    this.m_versionNo = versionNo;
    this.m_showRMMenu = showRMMenu;

    application.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  protected int getVxxObjectId()
  {
    // Returns 48 only when the menu is enabled, the source type is PLAN and the FULL_ACCESS bit is
    // set; otherwise -1.
    if ((this.m_showRMMenu) && (this.m_cpType == VttziCommandHandler.PLAN) && ((this.m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0))
    {
      return 48;
    }

    return -1;
  }

  protected String getVtoObjectType()
  {
    return "oracle.sysman.vto.vtoz.VtozGrants";
  }

  protected VtoObject getVtoObject(String id, VdbIDLSession session, VboDBServer server)
  {
    try
    {
      // Object id "7" at version "2" gives exemplar id "7.2".
      String exemplarId = this.m_objId + "." + this.m_versionNo;
      VtoObject exemplarObj = new VtozExemplar(exemplarId, session, -1, server, getApp());
      VboObject backendObj = exemplarObj.getBackendObj();
      // A non-numeric plan id throws NumberFormatException, which the catch below does not handle.
      int planId = Integer.valueOf(this.m_cpid).intValue();

      this.m_obj = new VtozGrants(server, getApp());
      this.m_obj.setASMMode(true);

      ((VtozSubobject)this.m_obj).setBackendObj(backendObj);
      // Only plan-type sources get a service session; other types skip straight to the access
      // check.
      if (this.m_cpType == VttziCommandHandler.PLAN) {
        String serviceName = VtozPlan.getServiceName(session, planId);
        VdbIDLSession serviceSession = getVtzApp().getServiceSession(serviceName, true);
        VbozExemplar exemplar = VbozExemplarHelper.narrow(exemplarObj.getBackendObj());

        // m_obj has already been replaced by this point, so setSelectionInfo hands out the new
        // grants object even when this returns null.
        if (serviceSession == null) {
          return null;
        }
        exemplar.setSourceSession(serviceSession.getCORBASession());
      }
      // Either the NO_ACCESS or the EXECUTE_ACCESS bit forces read-only mode, whatever other bits
      // are set.
      if (((this.m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) || ((this.m_isPlanUpdatable & VtziExplorerApp.EXECUTE_ACCESS) != 0))
      {
        this.m_obj.setReadOnlyMode(true);
      }
      return this.m_obj;
    }
    catch (VtoCreationFailureException e)
    {
      // A creation failure is traced with its stack, and the method falls through to return null.
      VxxtTRACE.out(e.getMessage());
      VxxtTRACE.stackTrace(e);
    }

    return null;
  }

  protected void setSelectionInfo(EMSelection selection, TreeItem item)
  {
    super.setSelectionInfo(selection, item);
    this.m_info.setCPID(this.m_cpid);
    // m_obj stays null until getVtoObject has run once.
    this.m_info.setNodeObject(this.m_obj);
    selection.setData(this.m_info);
  }

  public int getSourceActions()
  {
    return 0;
  }

  public void dropOccurred(int action)
  {
  }

  public void versionUpdated(VtzVersionUpdateEvent event, int planId, int oldVersion, int newVersion)
  {
    if (Integer.parseInt(this.m_cpid) != planId) {
      return;
    }
    this.m_versionNo = new Integer(newVersion).toString();
  }
}
