/*
 * Feeds the tree the active plans of one domain user. The constructor loads the "GetActivePlans"
 * statement, binds the user name into it, and hands the query to the SQL data source base class.
 * For each result row, internal_createItem builds a plan proxy and a child node from the row's id
 * and plan name. It passes down the user name, the application and the access bits.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.util.StringTokenizer;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpPlanSQLList;

public class VttziCMPlansSource extends VttSQLDataSource
{


    private String m_cmusername;
    private String m_versionNo;
    private int m_isObjectUpdatable;
    private VtzApplication m_theApp;

    // Constructor
    public VttziCMPlansSource(DataDrivenTree dd, VdbIDLSession session, VtzApplication theApp, String parentname, int isObjectUpdatable)
    {
        super(dd, session);
        m_theApp = theApp;
        m_isObjectUpdatable = isObjectUpdatable;
        // This runs after super, which sets up the tree that initImages reads its image loader
        // from.
        initImages();
        VdbSQLItem sqlItem = VtzpPlanSQLList.sqlList.getSQLItem("GetActivePlans");
        m_cmusername = parentname;

        // The query is bound once, here. Later reads of the user name field do not rebind it.
        setSQLQuery(bindDomainUser(sqlItem.getStatement(), m_cmusername));

    }

    /**
     * Works like the binding in the plans proxy. The quoted user name, with inner quotes doubled,
     * replaces the single "?", and the statement needs text on both sides of it.
     */
    private String bindDomainUser(String sql,
                                  String domainuser)
    {
        StringTokenizer st = new StringTokenizer(sql, "?", false);

        String toReturn = st.nextToken();
        // quotes inside the user name are doubled so the SQL literal stays closed
        toReturn += "'" + (domainuser == null ? null : domainuser.replace("'", "''")) + "'";
        toReturn += st.nextToken();
        return toReturn;
    }


    private void initImages()
    {
        ImageBundle toz = new ImageBundle(getTree().getImageLoader(), "Vtoz");
        Image[] images = new Image[1];
        images[0] = toz.getImage("1000");
        setImageList(images);
    }

    // Implement the abstract internal_createItem method.

    protected DTreeItem internal_createItem(DTreeDeferringParent theParent, int index)
    {
        // Column 1 is the plan's unique id and column 3 its name. Both go to the proxy, while the
        // child node gets the id, the user name and the session.
        String part_id = getResultAt(index, 1); // part_id (unique id)
        String plan_name = getResultAt(index, 3);
        VttziOnePlanProxy oneRowProxy = new VttziOnePlanProxy(getTree(), part_id, getApp(), m_cmusername, plan_name, m_isObjectUpdatable);
        DTreeDeferringParent dTree = new VttziCMPlanChildNode(oneRowProxy, "oracle_sysman_plan", getSession(), m_cmusername, part_id);
        return dTree;
    }

    public VtzApplication getApp()
    {
        return m_theApp;
    }

    public VtzApp getVtzApp()
    {
        return m_theApp.getVtzApp();
    }
}
