/*
 * Tree-node proxy for one version of a plan, named by a plan identifier and a version number. The
 * tree base class asks it for an object id and class name, calls getVtoObject to build the live
 * plan, and calls setSelectionInfo to publish the node's identifier and plan through the
 * selection. setSelectionInfo hands over m_plan, which stays null until getVtoObject has run. Drag
 * and drop is switched off.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttziOnePlanProxy extends VttzAdminObjectProxy implements
    PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener
{
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  private String m_cpid = null;
  private String m_versionno = "";
  private VtozPlan m_plan  = null;
  private String m_cmusername = "";
  private int m_isObjectUpdatable;
  /**
   * One instance per proxy, refilled on each setSelectionInfo call and handed to the selection, so
   * every selection from this node shares it.
   */
  private VttzSelectedNodeInformation  m_info = null;

  public VttziOnePlanProxy
    (DataDrivenTree tree, String cpid, VtzApplication app, String cmusername,
        String versionno, int isObjectUpdatable)
  {
    super(tree, app);

    if(m_info == null)
      m_info = new VttzSelectedNodeInformation();

    m_cpid = cpid;
    m_versionno = versionno;
    m_cmusername = cmusername;
    m_isObjectUpdatable = isObjectUpdatable;
  }

  /**
   * With the FULL_ACCESS bit set the node reports 61; any other flags value gives 95.
   */
  protected int getVxxObjectId()
  {
    if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
      return 61;
    else
      return 95;
  }

  protected String getVtoObjectType()
  {
    return "oracle.sysman.vto.vtoz.VtozPlan";
  }

  protected VtoObject getVtoObject(String strName, VdbIDLSession session, VboDBServer dbServer)
  {
    try
    {
      // Joins the identifier and version with a dot, so cpid "CP1" and version "3" give "CP1.3".
      String strCpIdentifier = m_cpid + "." + m_versionno;
      m_plan = new VtozPlan
          (strCpIdentifier, session, -1, dbServer, getApp());
      m_plan.setASMMode(true);
      m_plan.showPropOptionsPage(false);
      // Read-only only when the NO_ACCESS bit is present. A creation failure is traced below and
      // gives null.
      if ((m_isObjectUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
        m_plan.setReadOnlyMode(true);
    }
    catch (VtoCreationFailureException e)
    {
      VxxtTRACE.out(e.getMessage());
      return null;
    }

    return m_plan;
  }

  protected void setSelectionInfo(EMSelection select, TreeItem item)
  {
    super.setSelectionInfo(select, item);
    m_info.setCPID(m_cpid);
    m_info.setNodeObject(m_plan);
    // The selection's data becomes the shared m_info, set after the base class has filled in its
    // own selection info.
    select.setData(m_info);
  }


  // Dont Support drag and drop now
  public int getSourceActions()
  {
    return 0;
  }

  public void dropOccurred(int action)
  {
  }
}
