/*
 * Shows the baseline row of one plan. It reuses the single plan source's constructor and query,
 * but swaps in a different icon and builds a baseline proxy, baseline source and node for each
 * row. As an admin object listener, it reloads its rows and tells the tree about the refresh when
 * a modified object of type "oracle_sysman_baseline" is reported. Create and remove events are
 * ignored.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApplication;

public class VttziCMSingleBaselineSource extends VttziCMSinglePlanSource implements VtoAdminObjectListener
{

    // Constructor
    public VttziCMSingleBaselineSource(DataDrivenTree dd, VdbIDLSession session, String versionNo, String cmUserName, String planname, VtzApplication theApp, int cp_type, int isPlanUpdatable, String cpid)
    {
        super(dd, session, versionNo, cmUserName, planname, theApp, cp_type, isPlanUpdatable, cpid);
    }


    /**
     * This override already runs while the parent constructor executes, because that constructor
     * calls initImages. It reads only the tree, which the base class has set by then.
     */
    protected void initImages()
    {
        ImageBundle vtz = new ImageBundle(getTree().getImageLoader(), "Vtz");
        Image[] images = new Image[1];
        images[0] = vtz.getImage("1601");
        setImageList(images);
    }


    // Implement the abstract internal_createItem method.
    protected DTreeItem internal_createItem(DTreeDeferringParent theParent, int index)
    {
        // Column 1 is the baseline id and column 2 the has-scanned value. The has-scanned value
        // must parse as an integer, or building the item throws NumberFormatException.
        String baselineid = getResultAt(index, 1); //baseline_id
        String hasScanned = getResultAt(index, 2); //has_scanned_for_baseline
        int lastScanned = new Integer(hasScanned).intValue();

        // The plan name, user name, version and update flag come from protected fields of the
        // parent. A version update received before this row is built is therefore already
        // reflected in m_versionno.
        VttziCMBaselineProxy oneRowProxy = new VttziCMBaselineProxy(getTree(), baselineid, getApp(), m_cmusername, m_versionno, m_isPlanUpdatable);
        VttziCMBaselineSource ds = new VttziCMBaselineSource(getTree(),
                                                         getSession(),
                                                         baselineid,
                                                         getApp(),
                                                         lastScanned,
                                                         m_planname,
                                                         m_cmusername,
                                                         m_versionno,
                                                         m_isPlanUpdatable);
        DTreeDeferringParent dTree = new VtaEmTreeSQLParentNode(ds, oneRowProxy, "oracle_sysman_baseline", getSession());
        return dTree;
    }


    public void objectCreated(VtoAdminObjectEvent e)
    {

    }

    public void objectModified(VtoAdminObjectEvent e)
    {
        // Events from sources that are not a VtoObject, or whose type is not baseline, leave the
        // data as it is.
        if (e.getSource() instanceof VtoObject)
        {
            if (((VtoObject) e.getSource()).getType().equalsIgnoreCase("oracle_sysman_baseline"))
            {

                // The rows are reloaded before the event below is fired, so the tree reads the new
                // rows when it is told of the refresh.
                super.internal_refreshData();

                //Fire event to indicate to the tree that data has been refreshed.
                processEvent(new OneDDataSourceEvent(
                                 this,
                                 2003, 0, 1));

            }
        }
    }

    public void objectRemoved(VtoAdminObjectEvent e)
    {
    }


}
