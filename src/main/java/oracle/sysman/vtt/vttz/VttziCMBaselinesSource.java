/*
 * Tree data source that lists one user's active baselines as child nodes. The constructor sets one
 * icon and a query in which the user name replaces the statement's placeholder as a quoted
 * literal. For each result row, internal_createItem builds a VttziOneBaselineProxy and wraps it in
 * a VttziCMPlanChildNode, using result columns 1 and 2.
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
import oracle.sysman.vtz.vtzp.VtzpBaselineSQLList;

public class VttziCMBaselinesSource extends VttSQLDataSource {
	private VtzApplication m_theApp;
	private String m_cmusername = "";
        /**
         * Access bits passed unchanged to every baseline proxy built in internal_createItem.
         */
        private int            m_isObjectUpdatable;

	public VttziCMBaselinesSource(DataDrivenTree tree, VdbIDLSession session,
			VtzApplication app, String cmusername, int isObjectUpdatable)
	{
		// getTree() is used by initImages right after this, so super must run first.
		super(tree, session);
		m_theApp = app;
		m_isObjectUpdatable = isObjectUpdatable;

		// images
		this.initImages();

		// sql query
		String query = null;
		VtzpBaselineSQLList sqllist = null;
		if (sqllist == null)
			sqllist = new VtzpBaselineSQLList();
		VdbSQLItem inc = sqllist.getSQLItem("GetActiveBaselines");
		// Set before the query is installed, and read later by internal_createItem for every row.
		m_cmusername = cmusername;
		query = bindDomainUser(inc.getStatement(), cmusername);
		this.setSQLQuery(query);
	}

	/**
	 * Same binding as in the grid proxies. Only the first "?" is replaced, and the statement must
	 * have text after it.
	 */
	private String bindDomainUser(String query, String domainUser) {
		StringTokenizer st = new StringTokenizer(query, "?", false);
		// quotes are doubled so the user name stays inside the SQL literal
		String escapedUser = (domainUser == null) ? null : domainUser.replace("'", "''");
		String boundQuery;
		boundQuery = st.nextToken() + "'" + escapedUser + "'" + st.nextToken();
		return boundQuery;
	}

	private void initImages() {
		ImageBundle vtzImgBundle = new ImageBundle(getTree().getImageLoader(),
				"Vtz");
		// A single image is registered for the rows.
		Image[] images = new Image[1];

		images[0] = vtzImgBundle.getImage("1601");
		this.setImageList(images);
	}

	/**
	 * Result column 1 names the baseline in both the proxy and the node. Column 2 is passed as the
	 * proxy's last argument.
	 */
	protected DTreeItem internal_createItem(DTreeDeferringParent parent,
			int resultIndex) {
		VttziOneBaselineProxy proxy = new VttziOneBaselineProxy(this.getTree(),
				this.getResultAt(resultIndex, 1), this.getApp(),
				m_cmusername, m_isObjectUpdatable, this.getResultAt(
						resultIndex, 2));

		return new VttziCMPlanChildNode(proxy, "oracle_sysman_baseline",
				this.getSession(), m_cmusername,
				this.getResultAt(resultIndex, 1));
	}

	public VtzApplication getApp() {
		return m_theApp;
	}

	/**
	 * Reaches the VtzApp through the stored application object.
	 */
	public VtzApp getVtzApp() {
		return m_theApp.getVtzApp();
	}

}
