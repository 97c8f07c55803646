/*
 * Builds the tree level that lists schema names for one object type in a change plan or baseline.
 * The constructor picks the plan or baseline statement, and getBinds supplies its values. Each
 * result row becomes a parent node backed by a VttzChangeRequestsChildrenOneSource and its proxy,
 * which list that schema's items. versionUpdated keeps the version string current for the matching
 * cpid.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzp.VtzpDefTypeFldrSQLList;

public class VttzChangeRequestsChildrenSource extends VttSQLDataSource implements VtzAppComponent,  VtzVersionUpdateListener
{
  private String m_typeID;
  private String m_cpid;
  private String m_versionno = "";
  private int m_cpType = 0;
  private int m_isPlanUpdatable;
  private VttzChangeRequestsChildrenOneProxy m_proxy = null;
  private VttzChangeRequestsChildrenOneSource m_ds = null;
  private boolean m_showRMMenu = true;
  private VtzApplication m_theApp;


  public VttzChangeRequestsChildrenSource(DataDrivenTree tree, VdbIDLSession session, String objID, String cpid, VtzApplication theApp,
                                       int cpType,
                                          String versionno, int isCPUpdatable, boolean showRMMenu)
  {
    super(tree, session);
    m_theApp = theApp;
    m_showRMMenu = showRMMenu;
    m_typeID = objID;
    m_cpid = cpid;
    m_versionno = versionno;
    m_isPlanUpdatable = isCPUpdatable;

    ImageBundle imgBundle = new ImageBundle(tree.getImageLoader() , "Vta");
    // Every row at this level uses the same single icon.
    Image[] images = { imgBundle.getImage("2100") };

    setImageList(images);

    VtzpDefTypeFldrSQLList theSQLList = null;
    VdbSQLItem sqlItem = null;
    if (theSQLList == null)
      theSQLList = new VtzpDefTypeFldrSQLList();

    // m_cpType must be set before the branch below and before any getBinds call, because both read
    // it.
    m_cpType = cpType;
    String baseOrPlan = null;
    if (m_cpType == VttziCommandHandler.PLAN)
    {
      sqlItem = theSQLList.getSQLItem("GetObjectSchemaNames"); 
    }
    else
    {
      sqlItem = theSQLList.getSQLItem("GetBaselineObjectSchemaNames"); 
    }

    setSQLQuery(sqlItem.getStatement());
    theApp.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  /**
   * PLAN supplies typeID, cpid and version twice (6 values) and any other type once (3), matching
   * the statement chosen in the constructor. The version is read on every call.
   */
  protected String[] getBinds()
  {
    String[] binds = null;
    if (m_cpType == VttziCommandHandler.PLAN)
      binds = new String[] { m_typeID, m_cpid, m_versionno, m_typeID, m_cpid, m_versionno} ;  
    else
      binds = new String[] { m_typeID, m_cpid, m_versionno } ; 

    return binds;
  }

  /**
   * The row's result value becomes the child's schema name, and the current cpid, type, version,
   * access mask and menu flag are copied in. Each child gets the strings as they are now and
   * relies on its own version listener for later events. m_ds and m_proxy keep only the last row's
   * pair.
   */
  protected DTreeItem internal_createItem(DTreeDeferringParent parent, int row)
  {
    m_ds = new VttzChangeRequestsChildrenOneSource(getTree(), getSession(), getResultAt(row) ,m_cpid, m_typeID, getApp(), m_cpType, m_versionno, m_isPlanUpdatable, m_showRMMenu);
    m_proxy = new VttzChangeRequestsChildrenOneProxy(getTree(), getResultAt(row), m_cpid, m_typeID,
                                                  m_cpType, m_versionno, m_isPlanUpdatable,
                                                  m_showRMMenu,getApp());
    return new VtaEmTreeSQLParentNode(m_ds, m_proxy, "oracle_sysman_crchildren", getSession());
  }
  public VtzApplication getApp()
  {
    return m_theApp;
  }

  public VtzApp getVtzApp()
  {
    return m_theApp.getVtzApp();
  }
  /**
   * Ignores events for any other cpid; m_cpid must parse as an integer.
   */
  public void versionUpdated(VtzVersionUpdateEvent evt, int cpid, int exemplarId, int versionno)
  {
    if(Integer.parseInt(m_cpid) != cpid) return;
    m_versionno = (new Integer(versionno)).toString();
  }
}
