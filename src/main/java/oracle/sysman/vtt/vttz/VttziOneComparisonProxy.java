/*
 * Tree-node proxy for a single comparison in an admin object tree. It gives the tree base class an
 * object id, the comparison's class name and, on request, a live comparison object built from the
 * stored identifier. The access flags passed to the constructor decide both the id returned and
 * whether the built object is read-only. Drag and drop is switched off.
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
import oracle.sysman.vto.vtoz.VtozComparison;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttziOneComparisonProxy extends VttzAdminObjectProxy implements
    PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener
{
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  private String m_cpid = null;
  private VtozComparison m_comparison  = null;
  private String m_cmusername = "";
  private int m_isObjectUpdatable;

  public VttziOneComparisonProxy
    (DataDrivenTree tree, String cpid, VtzApplication app,
     String cmusername, int isObjectUpdatable)
  {
    super(tree, app);
    m_cpid = cpid;
    m_cmusername = cmusername;
    m_isObjectUpdatable = isObjectUpdatable;
  }

  /**
   * Tests only the FULL_ACCESS bit of the access flags: with it set the node reports 82, and any
   * flags value without that bit gives 97.
   */
  protected int getVxxObjectId()
  {
    if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
      return 82;
    else
      return 97;
  }

  protected String getVtoObjectType()
  {
    return "oracle.sysman.vto.vtoz.VtozComparison";
  }

  /**
   * Ignores strName and builds the comparison from the identifier given at construction, keeping
   * it in m_comparison. A creation failure is traced and turned into a null return instead of
   * being thrown.
   */
  protected VtoObject getVtoObject
    (String strName, VdbIDLSession session, VboDBServer dbServer)
  {
    try
    {
      m_comparison = new VtozComparison(m_cpid, session, -1, dbServer);
      m_comparison.setASMMode(true);
      // Only the NO_ACCESS bit makes the object read-only, so flags with neither bit set leave it
      // editable.
      if ((m_isObjectUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
        m_comparison.setReadOnlyMode(true);
    }
    catch (VtoCreationFailureException e)
    {
      VxxtTRACE.out(e.getMessage());
      return null;
    }

    return m_comparison;
  }

  protected void setSelectionInfo(EMSelection select, TreeItem item)
  {
    super.setSelectionInfo(select, item);
  }


  // Dont Support drag and drop now
  public int getSourceActions()
  {
    // Zero means this node offers no drag action.
    return 0;
  }

  public void dropOccurred(int action)
  {
  }
}
