/*
 * Supplies the single static root item of the plan manager tree and builds the node behind it.
 * populateItemList adds one item of the change-manager users container type.
 * internal_createStaticItem turns that type into a parent node that pairs a users data source with
 * a proxy whose online-help page depends on GB pack mode. The repository session is opened lazily
 * on the first node creation and then shared by every node built afterwards.
 */
package oracle.sysman.vtz.vtzi;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtt.vttz.VttzDbStaticItemSource;
import oracle.sysman.vtt.vttz.VttziCMUsersProxy;
import oracle.sysman.vtt.vttz.VttziCMUsersSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtziPlanManObjectsSource extends VttzDbStaticItemSource
{
    private String          _target;
    /**
     * Static bundle shared by all instances; message 1019 supplies the root item's label.
     */
    private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");

    private VdbIDLSession m_sess = null;
    private VtoApp   m_vtoApp = null;
    private VtziExplorerApp m_explorerApp = null;
    private VtzApplication m_theApp;

    public VtziPlanManObjectsSource(DataDrivenTree tree, String target, VtzApplication theApp,
                                          VtoApp vtoApp,  VtziExplorerApp explorerApp) {
        super(tree, null, theApp, "-1");
        m_theApp = theApp;
        m_vtoApp = vtoApp;
        m_explorerApp = explorerApp;

        _target = target;
    }

    protected void populateItemList() {
        Object[] args = new Object[]{_target};
        addItem(m_vttzMsgBundle.getMessage("1019", false),
                "oracle_sysman_changemanagerusers_container");

    } // populateItemList

    protected DTreeItem internal_createStaticItem(String name, String type) {
        // The session is cached after the first success. On a SQL failure the error is traced and
        // null is returned with m_sess still null, so the next call tries again.
        if (m_sess == null) {
            try {
                m_sess = getVtzApp().getVboRepositorySession();
            } catch (VdbSQLException sqlExc) {
                VxxtTRACE.out("Caught SQLException trying to get repository session.");
                VxxtTRACE.stackTrace(sqlExc);
                return null;
            }
        }

        // Only the users container type yields a node; any other type gets null.
        if (type.equals("oracle_sysman_changemanagerusers_container")) {
            VttziCMUsersProxy vttziCMUsersProxy = null;

            //  first parameter = DataDrivenTree
            //  second parameter = VtoApp object
            //  third parameter = VtziExplorerApp object
            //  fourth parameter = relative path to the Online Help file to be displayed

            if(VtzApp.isUserRunningInGBPackMode() == false) {
              // The help path keeps its {0} placeholder for the proxy; only the page name differs
              // between standard and GB pack mode.
              vttziCMUsersProxy = new VttziCMUsersProxy(getTree(),m_vtoApp, m_explorerApp, "spl{0}/cmg_spl.htm");
            }
            else{
              vttziCMUsersProxy = new VttziCMUsersProxy(getTree(),m_vtoApp, m_explorerApp, "spl{0}/cmg_spl_stdMgtPack.htm");
            }

            // The source and the node share the cached repository session.
            VttziCMUsersSource source = new VttziCMUsersSource(getTree(), m_sess, 0, m_theApp);
            return(new VtaEmTreeSQLParentNode(source, vttziCMUsersProxy, type, m_sess));
        }
        return(null);
    }
    
    public VtzApplication getApp() {
       return m_theApp;
    }

    public VtzApp getVtzApp() {
       return m_theApp.getVtzApp();
    }
}
