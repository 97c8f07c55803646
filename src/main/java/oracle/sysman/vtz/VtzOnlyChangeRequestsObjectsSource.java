/*
 * Supplies a tree with a single static item for the change requests of one plan. populateItemList
 * adds that item, labelled with message 10300 formatted with the target, under a fixed content
 * key. When the tree asks for the item, internal_createStaticItem matches the key and returns a
 * parent node built from a change-requests proxy and data source for the plan id and version
 * number. The session given to the constructor is used, or one is fetched from the application on
 * first need and kept.
 */
package oracle.sysman.vtz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.vttz.VttzChangeRequestsProxy;
import oracle.sysman.vtt.vttz.VttzChangeRequestsSource;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wrapper class for {@link VttzChangeRequestsSource}
 */
public class VtzOnlyChangeRequestsObjectsSource extends VttDbStaticItemSource
                                 implements VtzAppComponent {
  /**
   * Target name inserted as the single argument of the item's label message.
   */
  private String _target;
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private VdbIDLSession m_sess = null;
  private String m_cpid = "";
  private String m_versionno = "";
  private boolean m_showRMMenu = true;
  private  VtzApplication m_theApp;
      
 /**
  * Create the change requests source
   * @param tree -tree wrapper of data source
   * @param target
   * @param sess - vbo session
   * @param cpid - id of Change plan
   * @param theApp 
   * @param versionno 
   * @param showRMMenu 
   */
  public VtzOnlyChangeRequestsObjectsSource(DataDrivenTree tree, String target, 
                                VdbIDLSession sess, String cpid, 
                                VtzApplication theApp, String versionno, boolean showRMMenu ) {
    super(tree, null);
    m_theApp = theApp;
    _target = target;
    m_sess = sess;
    m_cpid = cpid;
    m_versionno = versionno;
    m_showRMMenu = showRMMenu;
  }
  
  protected void populateItemList() {
    Object[] values = new Object[1];
    values[0] = _target;
    // This content key must equal the string tested in internal_createStaticItem, or no node is
    // created for the item.
    addItem(m_vtzMsgBundle.getMessage("10300", false, values),
            "oracle_sysman_changeplans_container");
  }
  protected DTreeItem internal_createStaticItem(String key, String content) {
    // When no session was supplied and fetching the repository session fails, the failure is only
    // traced and null is returned; a later call retries because the field stays null.
    if (m_sess == null) {
      try {
        m_sess = getVtzApp().getVboRepositorySession();  
      } catch (VdbSQLException e) {
        VxxtTRACE.out("Caught SQLException trying to get repository session.");
        VxxtTRACE.stackTrace(e);
        return null;
      }
    }
    if (content.equals("oracle_sysman_changeplans_container")) {
      // Proxy and data source receive the same plan id, version, full-access level and menu flag,
      // and the resulting node shares the cached session.
      VttzChangeRequestsProxy proxy = new VttzChangeRequestsProxy(getTree(), 0, 
                                                     m_cpid, m_versionno, VtziExplorerApp.FULL_ACCESS,
                                                     m_showRMMenu, getApp());
      VttzChangeRequestsSource comds = new VttzChangeRequestsSource(getTree(),m_sess, m_cpid,
                                                     getApp(), 0, 
                                                     m_versionno, VtziExplorerApp.FULL_ACCESS, 
                                                     m_showRMMenu);
      return new VtaEmTreeSQLParentNode(comds, proxy, content, m_sess);
    }
    // Any other content key produces no node.
    return null;
  }
public VtzApplication getApp() {
  return m_theApp;
}
    /**
    * Convenience method to get the App.
    * @return the VtzApp of the application
    */
   public VtzApp getVtzApp() {
     // Throws NullPointerException if the constructor received a null application.
     return m_theApp.getVtzApp();
   }
}
