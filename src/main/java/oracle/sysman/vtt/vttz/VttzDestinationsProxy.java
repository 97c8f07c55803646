/*
 * Lists a plan's destinations in a multi-column grid from a named SQL query keyed by plan id and
 * version. Plan id and version are held as strings. A version update for the same plan changes the
 * version used by the next query. The FULL_ACCESS bit of the access flags enables the menu id and
 * the row type. Every selection and the grid property carry the plan id through one shared info
 * object.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vtz.vtzp.VtzpDestinationsSQLList;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttzDestinationsProxy extends VttzGridProxy
  implements PopupMenuSource, VtaDragSourceListener, VtoAdminObjectListener, VtzVersionUpdateListener
{
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private static MessageBundle m_vbozMsgs = new MessageBundle("Vboz");
  String m_cpid = "";
  String m_versionNo = "";
  private VttzSelectedNodeInformation m_info = null;
  /**
   * Bit mask tested against VtziExplorerApp access constants; it is never changed after
   * construction.
   */
  private int m_isPlanUpdatable;

  public VttzDestinationsProxy(DataDrivenTree tree, String cpid, String versionNo, int isPlanUpdatable, VtzApplication application)
  {
    super(tree, application);

    // Field initializers have just set m_info to null, so this always creates the single info
    // object that getMCWProperty and setSelectionInfo reuse.
    if (this.m_info == null) {
      this.m_info = new VttzSelectedNodeInformation();
    }
    this.m_cpid = cpid;
    this.m_versionNo = versionNo;
    this.m_isPlanUpdatable = isPlanUpdatable;

    // The admin-object listener is added only when the tree is a VtaEmTree whose app component is
    // a VtoApp; otherwise the proxy registers for version updates alone.
    if ((tree instanceof VtaEmTree)) {
      Object appComponent = getTree().getAppComponent();

      if ((appComponent instanceof VtoApp))
      {
        ((VtoApp)appComponent).getVtoEventAdapter().addVtoAdminObjectListener(this);
      }
    }

    application.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  protected int getVxxObjectId()
  {
    // Returns 53 only when the FULL_ACCESS bit is set; any other flag combination yields -1.
    if ((this.m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {
      return 53;
    }
    return -1;
  }

  protected String getSQLforMCW()
  {
    // Parameters go in the order version, plan id, version. For plan "12" at version "3", the
    // substitutions are "3", "12", "3".
    VdbSQLItem sqlItem = VtzpDestinationsSQLList.sqlList.getSQLItem("GetVersionedDestinations_MCW");
    VdbParamList paramList = new VdbParamList();
    paramList.addItem(this.m_versionNo);
    paramList.addItem(this.m_cpid);
    paramList.addItem(this.m_versionNo);
    return sqlItem.doSubs(paramList);
  }

  protected EMMCWProperty getMCWProperty()
  {
    EMMCWProperty property = new EMMCWProperty(null, null);

    property.dataSourceSQL = getSQLforMCW();

    // Three columns; the 50-wide third column is hidden below but still serves as an id column.
    property.defaultColumnWidths = new int[3];
    property.defaultColumnWidths[0] = 150;
    property.defaultColumnWidths[1] = 150;
    property.defaultColumnWidths[2] = 50;

    property.idColumns = new int[2];
    // Row ids come from column 2 then column 0, prefixed with the plan id and a dot, for example
    // "12." for plan 12.
    property.idColumns[0] = 2; property.idColumns[1] = 0;
    property.idPrefix = (this.m_cpid + ".");
    property.setColumnVisible(2, false);

    // Without full access, the row type stays as the EMMCWProperty constructor left it.
    if ((this.m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {
      property.type = VxxTypeConstants.typeIndextoName(45);
    }

    this.m_info.setCPID(this.m_cpid);
    property.selectionData = this.m_info;
    return property;
  }

  protected void setSelectionInfo(EMSelection selection, TreeItem item)
  {
    super.setSelectionInfo(selection, item);
    this.m_info.setCPID(this.m_cpid);
    selection.setData(this.m_info);
  }

  public int getSourceActions()
  {
    return 0;
  }

  public void dropOccurred(int action)
  {
  }

  public void objectRemoved(VtoAdminObjectEvent event)
  {
  }

  public void objectModified(VtoAdminObjectEvent event)
  {
  }

  public void objectCreated(VtoAdminObjectEvent event)
  {
  }

  public void versionUpdated(VtzVersionUpdateEvent event, int planId, int oldVersion, int newVersion)
  {
    // Events for other plans are ignored. Integer.parseInt throws NumberFormatException if m_cpid
    // is not numeric.
    if (Integer.parseInt(this.m_cpid) != planId) {
      return;
    }
    // The new version only affects SQL built after this point; a grid already loaded keeps its
    // rows.
    this.m_versionNo = new Integer(newVersion).toString();
  }
}
