/*
 * Supplies a tree with one static item, labelled with the target string itself, that expands into
 * the change plans. When the tree asks for the item, internal_createStaticItem obtains the
 * repository session from the application on first use and caches it. It then returns a parent
 * node pairing a plans proxy with a plans data source for the current domain user at full access.
 */
package oracle.sysman.vtz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.vttz.VttzPlansProxy;
import oracle.sysman.vtt.vttz.VttzPlansSource;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Static source to show change plans
 */
public class VtzOnlyPlansObjectsSource extends VttDbStaticItemSource
                                 implements VtzAppComponent {
  private String _target;
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  /**
   * Starts null and is filled lazily from the application; the constructor takes no session.
   */
  private VdbIDLSession m_sess = null;
  private  VtzApplication m_theApp;
      
 /**
  * Create the change plans source
   * @param tree -tree wrapper of data source
   * @param target
   * @param theApp 
   */
  public VtzOnlyPlansObjectsSource(DataDrivenTree tree, String target, 
                                VtzApplication theApp ) {
    super(tree, null);
    m_theApp = theApp;
    _target = target;
  }
  
  protected void populateItemList() {
    addItem(_target,
            "oracle_sysman_changeplans_container");
  }
  protected DTreeItem internal_createStaticItem(String key, String content) {
    // On a failed session fetch the error is traced and no item is created; a later call retries
    // because the field stays null.
    if (m_sess == null) {
      try {
        m_sess = getVtzApp().getVboRepositorySession();  
      } catch (VdbSQLException e) {
        VxxtTRACE.out("Caught SQLException trying to get repository session.");
        VxxtTRACE.stackTrace(e);
        return null;
      }
    }
    // Only the key added in populateItemList yields a node; anything else returns null.
    if (content.equals("oracle_sysman_changeplans_container")) {
      VttzPlansProxy proxy = new VttzPlansProxy(getTree(), getApp());
      VttzPlansSource comds = new VttzPlansSource(getTree(),m_sess, 1, 
                                                     getApp(), VtzApp.getDomainUser(), VtziExplorerApp.FULL_ACCESS,
                                                     false);
      return new VtaEmTreeSQLParentNode(comds, proxy, content, m_sess);
    }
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
     // Throws NullPointerException if the application passed in was null.
     return m_theApp.getVtzApp();
   }
}
