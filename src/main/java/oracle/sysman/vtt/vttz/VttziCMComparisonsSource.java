/*
 * Tree data source that lists one user's active comparisons. The constructor sets one icon and a
 * query in which the user name replaces the statement's placeholder as a quoted literal. Each
 * result row becomes a VttziCMPlanChildNode of type "oracle_sysman_comparison", wrapping a
 * VttziOneComparisonProxy built from result column 1.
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
import oracle.sysman.vtz.vtzi.VtziCMSQLList;

public class VttziCMComparisonsSource extends VttSQLDataSource
{
    private VtzApplication m_theApp;
    private String         m_cmusername         = "";
    /**
     * Access bits passed unchanged to each comparison proxy.
     */
    private int            m_isObjectUpdatable;

    public VttziCMComparisonsSource(DataDrivenTree tree, VdbIDLSession session, VtzApplication app, String cmusername, int isObjectUpdatable)
    {
        super(tree, session);
        m_theApp            = app;
        m_isObjectUpdatable = isObjectUpdatable;

        // images
        this.initImages();
        // sql query
        VtziCMSQLList sqllist = null;

        if (sqllist == null)
            sqllist = new VtziCMSQLList();

        // Only the "GetActiveComparisons" statement is read from the list. The list object is not
        // kept after the constructor.
        VdbSQLItem inc = sqllist.getSQLItem("GetActiveComparisons");
        // Must be set before rows are created, since internal_createItem reads it for every row.
        m_cmusername = cmusername;
        this.setSQLQuery(bindDomainUser(inc.getStatement(), cmusername));
    }

    private String bindDomainUser(String query, String domainUser)
    {
        StringTokenizer st = new StringTokenizer(query, "?", false);
        // quotes are doubled so the user name stays inside the SQL literal
        String escapedUser = (domainUser == null) ? null : domainUser.replace("'", "''");
        // Puts the quoted, quote-doubled user between the text before and after the first "?".
        // Text after a second "?" is not included.
        return(st.nextToken() + "'" + escapedUser + "'" + st.nextToken());
    }

    private void initImages()
    {
        ImageBundle vtzImgBundle = new ImageBundle(getTree().getImageLoader(), "Vtz".intern());
        Image[]    images        = new Image[1];
        // One image is used for every comparison row.
        images[0] = vtzImgBundle.getImage("1602");

        this.setImageList(images);
    }

    /**
     * Only result column 1 is read. It is used as both the proxy's and the node's identifier.
     */
    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int resultIndex)
    {
         VttziOneComparisonProxy proxy = new VttziOneComparisonProxy(this.getTree(), this.getResultAt(resultIndex, 1), this.getApp(),
                                                                                                                 m_cmusername, m_isObjectUpdatable);

        return new VttziCMPlanChildNode(proxy, "oracle_sysman_comparison", this.getSession(), m_cmusername, this.getResultAt(resultIndex, 1));
    }

    public VtzApplication getApp()
    {
        return m_theApp;
    }

   /**
    * Delegates to the stored application object.
    */
   public VtzApp getVtzApp()
   {
       return(m_theApp.getVtzApp());
   }
}
