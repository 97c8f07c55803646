/*
 * Builds the tree nodes for one change plan's versioned destinations. It runs a SQL query bound to
 * the plan id and current version. For each result row it creates a destination source, a
 * destination proxy and a parent node linking them, and returns that node to the tree. It listens
 * for version updates so that later queries bind the new version number.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzp.VtzpDestinationsSQLList;

public class VttzDestinationsDBSource extends VttSQLDataSource
implements VtzVersionUpdateListener
{

	private String m_cpid="";
	private String m_versionNo="";
	private int m_isPlanUpdatable;
	private Vector dsVector=null;
	private Vector proxyVector=null;
	private Vector destParentVector=null;
	private VttzDestinationsSource m_ds =null;
	private VttzOneDestinationProxy m_proxy =null;
	private VttzSubObjectParentNode m_destParentNode =null;
	private VtzApplication m_theApp=null;

	public VttzDestinationsDBSource(DataDrivenTree tree,VdbIDLSession session,
			String cpid, String vid,VtzApplication originating_app, 
			int isPlanUpdatable)
	{
		super(tree, session);
		m_theApp=originating_app;
		m_cpid=cpid;
		m_versionNo=vid;
		m_isPlanUpdatable = isPlanUpdatable;
		ImageBundle imgBndl = new ImageBundle(tree.getImageLoader(), "Vtoz");
		Image [] imgs = { imgBndl.getImage("1003") };
		setImageList(imgs);
		setSQLQuery(VtzpDestinationsSQLList.sqlList.getSQLItem("GetVersionedDestinations").getStatement());
		dsVector=new Vector(5);
		proxyVector=new Vector(5);
		destParentVector=new Vector(5);

		originating_app.getVtzApp();
		VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);

	}

	/**
	 * Binds are positional: the version number goes in twice, around the plan id, to fill the
	 * query's placeholders in order.
	 */
	protected String[] getBinds() 
	{
		String binds[] = 
		{
				m_versionNo, m_cpid, m_versionNo
		};
		return binds;
	}
	protected DTreeItem internal_createItem(DTreeDeferringParent parent, int row)
	{
		// The row's first and second columns are passed to the source, the proxy and the parent
		// node.
		m_ds =new VttzDestinationsSource(getTree(),getSession(),m_cpid,getResultAt(row),getResultAt(row, 1),getApp(), m_isPlanUpdatable);
		m_proxy =new VttzOneDestinationProxy(getTree(), m_cpid,getResultAt(row), getApp(), m_isPlanUpdatable,getResultAt(row, 1));

		m_destParentNode =new VttzSubObjectParentNode(m_ds, m_proxy,"oracle_sysman_destination",getSession(),m_cpid,getResultAt(row, 1), getApp());
		// Row 0 starts a new fill, so the vectors are cleared and then hold only the current
		// result set; refilling with 3 rows after an earlier 5 leaves 3 entries in each.
		if (row == 0)
		{
			dsVector.removeAllElements();
			proxyVector.removeAllElements();
			destParentVector.removeAllElements();
		}
		dsVector.addElement(m_ds);
		proxyVector.addElement(m_proxy);
		destParentVector.addElement(m_destParentNode);
		return(m_destParentNode);
	}
	public VtzApplication getApp(){
		return m_theApp;
	}
	public VtzApp getVtzApp(){
		return (m_theApp.getVtzApp());
	}

	public void versionUpdated(VtzVersionUpdateEvent evt, int evtcpid ,int oldvid,int newvid){
		// Events for other plans are ignored. The new version is only stored here and takes effect
		// the next time getBinds runs.
		if (Integer.parseInt(m_cpid)!=evtcpid) return;
		m_versionNo= new Integer(newvid).toString();
	}
}
