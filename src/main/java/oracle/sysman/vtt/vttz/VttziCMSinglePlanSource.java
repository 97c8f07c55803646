/*
 * Supplies the tree with the details of a single plan, identified by a numeric plan id and a type
 * code. The constructor sets the images, binds the id and type into the "GetSinglePlanDetails"
 * statement, and registers for application-wide version updates. Each result row becomes a node
 * backed by a plan source and a plan proxy, and only the pair for the latest row stays in the
 * fields. A version update for this plan only stores the new version number, which rows built
 * later and the baseline subclass read. A modified plan object reloads the rows and notifies the
 * tree.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.util.StringTokenizer;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;

public class VttziCMSinglePlanSource extends VttSQLDataSource
    implements VtzAppComponent, VtoAdminObjectListener, VtzVersionUpdateListener
{
    /**
     * Holds the version as text. It starts with the constructor value and is replaced in
     * versionUpdated.
     */
    protected  String m_versionno = "";

    protected String m_cmusername = "";
    protected String m_planname = "";
    private int m_cp_type = 0;
    /**
     * Holds the plan id as text. It must parse as an int, both when the query is bound and on
     * every version update.
     */
    private String m_cpid="";
    /**
     * The source and proxy built for the most recent row; each call to internal_createItem
     * replaces them.
     */
    private VttzPlanSource  m_ds = null;
    private VttzOnePlanProxy m_proxy = null;
    protected int m_isPlanUpdatable ;

    private VtzApplication m_theApp;

    // Constructor
    public VttziCMSinglePlanSource(DataDrivenTree dd,
                                 VdbIDLSession session,
                                 String versionno,
                                 String cmUserName,
                                 String planname,
                                 VtzApplication theApp,
                                 int cp_type, int isPlanUpdatable, String cpid )
    {
        super(dd, session);

        m_theApp = theApp;
        m_cp_type = cp_type ;
        m_isPlanUpdatable = isPlanUpdatable ;
        // This runs before the name, version and id fields below are set, so an override must not
        // rely on them.
        initImages();
		VtziCMSQLList  m_sqllist = null;
		if(m_sqllist==null)
		{
			m_sqllist = new VtziCMSQLList();
		}

        VdbSQLItem sqlItem = m_sqllist.getSQLItem("GetSinglePlanDetails");
        m_versionno = versionno;
        m_planname = planname;
        m_cmusername = cmUserName;
        m_cpid =cpid;;

        // The cpid argument and the type code fill the statement's two placeholders.
        setSQLQuery(bindDomainUser(sqlItem.getStatement(), cpid, cp_type));

		//Register for listening to version update events.
		VtzApp theApp1 = theApp.getVtzApp();
		// From here on the adapter delivers version updates to versionUpdated, which filters them
		// by plan id.
		VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }

    /**
     * Fills two placeholders. The first "?" gets the plan id as a bare number, and the type code
     * in quotes follows the text after the second "?", so the statement must end with that
     * placeholder. For example, "... id = ? and type = ?" with cpid "42" and type 3 gives "... id
     * = 42 and type = '3'". A non-numeric id makes parseInt throw NumberFormatException.
     */
    private String bindDomainUser(String sql,
                                  String cpid, int cp_type)
    {
        StringTokenizer st = new StringTokenizer(sql, "?", false);

        String toReturn = st.nextToken();
        // the plan id is numeric and goes into the statement as a number
        toReturn += Integer.parseInt(cpid);
        toReturn += st.nextToken();
        toReturn += "'" + cp_type + "'";
        return toReturn;
    }


    protected void initImages()
    {
        ImageBundle toz = new ImageBundle(getTree().getImageLoader(), "Vtoz");
        Image[] images = new Image[1];
        images[0] = toz.getImage("1000");
        setImageList(images);
    }


    // Implement the abstract internal_createItem method.
    protected DTreeItem internal_createItem(DTreeDeferringParent theParent, int index)
    {
        // Column 1 is the plan part id and column 2 the has-scanned value, which must parse as an
        // integer.
        String part_id = getResultAt(index, 1);
        String hasScanned = getResultAt(index, 2); //has_scanned_for_baseline
        int lastScanned = new Integer(hasScanned).intValue();
        // The source takes the current m_versionno, so a version update received before this row
        // is built is reflected in it.
        m_ds = new VttzPlanSource(getTree(),
                                                   getSession(),
                                                   part_id,
                                                   0,
                                                   getApp(),
                                                   lastScanned,
                                                   m_versionno,
                                                   m_isPlanUpdatable, true);

        m_proxy = new VttzOnePlanProxy(getTree(), part_id, getApp(), m_cmusername, m_versionno, m_isPlanUpdatable, true);

        DTreeDeferringParent dTree = new VtaEmTreeSQLParentNode(m_ds, m_proxy, "oracle_sysman_plan", getSession());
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

    /**
     * This method is called when there is a version update on an EM object.
     * @param event   VtzVersionUpdateEvent
     * @param objectid  object id
     * @param objecttype  object type
     * @param version   object version
     */
	public void versionUpdated(VtzVersionUpdateEvent event, int objectid, int objecttype, int version)
    {
		// When the dataSource of plan that is currently in context is versionupdated
		//just update the versionno but donot refresh the dataSource
    	int m_cpid_int = new Integer(m_cpid).intValue();
        // Updates for other object ids are ignored. The object type argument is not checked.
        if(m_cpid_int != objectid)
              return;

        // Only the stored number changes. Nodes already built keep the version they were given,
        // and no refresh takes place.
        m_versionno = new Integer(version).toString();

    }

    public void objectCreated(VtoAdminObjectEvent e)
    {

    }

    public void objectModified(VtoAdminObjectEvent e)
    {
        if (e.getSource() instanceof VtoObject)
        {
            // Only plan objects trigger the reload; the baseline subclass overrides this method to
            // check for baselines instead.
            if (((VtoObject) e.getSource()).getType().equalsIgnoreCase("oracle_sysman_plan"))
            {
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
