/*
 * Builds the job object for one destination database of a plan version. getVtoObject resolves
 * sessions for the plan's service and for the destination database. It then builds and initializes
 * a destination object wired to both sessions and makes that destination the parent of a new
 * VtozJob. The access flags are passed to the job, and the NO_ACCESS bit makes it read-only. The
 * job object is kept for selection data, and version updates for the same plan change the version
 * used next.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozJob;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vto.vtoz.VtozSubobject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzJobProxy extends VttzAdminObjectProxy
  implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener, VtzVersionUpdateListener
{
  private String m_cpid = "";
  private String m_dbname = "";
  private String m_versionNo = "";
  private int m_isPlanUpdatable;
  private VtozJob m_jobObj = null;
  private VttzSelectedNodeInformation m_info = null;

  public VttzJobProxy(DataDrivenTree tree, String cpid, String dbname, String versionNo, VtzApplication application, int isPlanUpdatable)
  {
    super(tree, application);
    if (this.m_info == null) {
      this.m_info = new VttzSelectedNodeInformation();
    }
    this.m_cpid = cpid;
    this.m_dbname = dbname;
    this.m_versionNo = versionNo;
    this.m_isPlanUpdatable = isPlanUpdatable;
    application.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  protected int getVxxObjectId()
  {
    // Returns 44 only when the FULL_ACCESS bit is set; otherwise -1.
    if ((this.m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {
      return 44;
    }

    return -1;
  }

  protected String getVtoObjectType()
  {
    return "oracle.sysman.vto.vtoz.VtozJob";
  }

  protected VtoObject getVtoObject(String id, VdbIDLSession session, VboDBServer server)
  {
    // Parsed outside the try block, so a non-numeric plan id throws NumberFormatException to the
    // caller.
    int planId = Integer.valueOf(this.m_cpid).intValue();
    try
    {
      String serviceName = VtozPlan.getServiceName(session, planId);
      VdbIDLSession serviceSession = getVtzApp().getServiceSession(serviceName, true);
      VdbIDLSession destSession = getVtzApp().getServiceSession(this.m_dbname, true);
      // If either session is missing, null is returned before anything is built, and m_jobObj
      // keeps its previous value.
      if ((destSession == null) || (serviceSession == null))
        return null;
      // Plan "12", version "3" and database "DB1" give destination id "12.3.DB1".
      String destinationId = this.m_cpid + "." + this.m_versionNo + "." + this.m_dbname;
      VtozDestination destination = new VtozDestination(destinationId, session, -1, server, getApp());
      destination.setDestSession(destSession);
      destination.setPlanId(planId);
      destination.setSourceSession(serviceSession);
      destination.setASMMode(true);
      VboObject backendObj = destination.getBackendObj();
      // The backend must be initialized before the job takes it over; an init failure is caught
      // below.
      backendObj.init(-1);

      this.m_jobObj = new VtozJob(server, getApp());
      ((VtozSubobject)this.m_jobObj).setBackendObj(backendObj);
      this.m_jobObj.setASMMode(true);

      this.m_jobObj.setParentObject(destination);
      this.m_jobObj.setIsUserAllowedToUpdatePlan(this.m_isPlanUpdatable);

      // Unlike the grants proxy, only the NO_ACCESS bit forces read-only here; the full flags are
      // still handed to the job above.
      if ((this.m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
      {
        this.m_jobObj.setReadOnlyMode(true);
      }

      return this.m_jobObj;
    }
    catch (VtoCreationFailureException e)
    {
      // Both failure kinds are traced without a stack, and the method returns null.
      VxxtTRACE.out(e.getMessage());
    }
    catch (VboInitFailureException e)
    {
      VxxtTRACE.out(e.getMessage());
    }

    return null;
  }

  protected void setSelectionInfo(EMSelection selection, TreeItem item)
  {
    super.setSelectionInfo(selection, item);
    this.m_info.setCPID(this.m_cpid);
    this.m_info.setNodeObject(this.m_jobObj);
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
