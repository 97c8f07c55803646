/*
 * SQL data source that lists the definition types of a plan or baseline, one tree node per result
 * row. The constructor chooses the query from cpType, and getBinds supplies the cpid and version
 * for its placeholders. internal_createItem reads the type id from column 1 of each row and builds
 * either a per-schema child source and proxy or a one-level pair. Every node is a
 * VtaEmTreeSQLParentNode typed "oracle_sysman_changerequests". versionUpdated keeps the version
 * current for this cpid, so binds taken after an update use the new version.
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
import oracle.sysman.vtz.vtzp.VtzpDefinitionsSQLList;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttzChangeRequestsSource extends VttSQLDataSource implements
		VtzAppComponent, VtzVersionUpdateListener {

	private String m_cpid = "";

	private String m_versionno = "";

	VtzpDefinitionsSQLList m_sqlList = null;

	private int m_cpType = 0;

	private int m_isPlanUpdatable;

	private boolean m_showRMMenu = true;

	/**
	 * These fields hold only the pair built for the most recent row.
	 */
	private VttzChangeRequestsChildrenSource m_crcds = null;

	private VttzChangeRequestsChildrenProxy m_crcproxy = null;

	private VttzChangeRequestsChildrenOneSource m_crcods = null;

	private VttzChangeRequestsChildrenOneProxy m_crcoproxy = null;

        private VtzApplication m_theApp;

	public VttzChangeRequestsSource(DataDrivenTree tree,
			VdbIDLSession session, String cpid, VtzApplication appvtz,
			int cpType, String versionno, int isPlanUpdatable, boolean showRMMenu ) {
		super(tree, session);

		m_cpid = cpid;
		m_versionno = versionno;
		m_theApp = appvtz;
		m_isPlanUpdatable = isPlanUpdatable;
		m_showRMMenu = showRMMenu;
		ImageBundle imgBundle = new ImageBundle(tree.getImageLoader(), "Vta");
		setImageList(new Image[] { imgBundle.getImage("2000") });
		if (m_sqlList == null)
			m_sqlList = new VtzpDefinitionsSQLList();

		VdbSQLItem sqlitem = null;

		// m_cpType must be set before the query choice below. Only PLAN and BASELINE select a
		// statement, and any other value leaves sqlitem null for getStatement.
		m_cpType = cpType;
		if (m_cpType == VttziCommandHandler.PLAN)
			sqlitem = m_sqlList.getSQLItem("GetDefinitionTypes1");

		else if (m_cpType == VttziCommandHandler.BASELINE)

			sqlitem = m_sqlList.getSQLItem("GetBaselineDefinitionTypes1");

		setSQLQuery(sqlitem.getStatement());
		
		       m_theApp.getVtzApp();           
        //set this as the listener for the vtz events
          VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);

	}

	protected String[] getBinds() {
		// PLAN binds four values, the cpid and version twice, e.g. {"12","3","12","3"}, and every
		// other type binds the pair once.
		if (m_cpType == VttziCommandHandler.PLAN) {
			return new String[] { m_cpid, m_versionno, m_cpid, m_versionno };
		}
		return new String[] { m_cpid, m_versionno };
	}

	protected DTreeItem internal_createItem(DTreeDeferringParent parent,
			int row) {
		// Column 1 must hold an integer type id, otherwise NumberFormatException is thrown.
		int type = new Integer(getResultAt(row, 1)).intValue();

		// Schema types get a per-schema children source and proxy. The other types get the
		// one-level pair, which receives null where the schema pair takes the type id and takes
		// the type id after the cpid instead.
		if (VxxTypeConstants.isSchemaType(type)) {
			Object userObject = null;

			m_crcds = new VttzChangeRequestsChildrenSource(getTree(),
					getSession(), getResultAt(row, 1), m_cpid, getApp(),
					m_cpType, m_versionno, m_isPlanUpdatable, m_showRMMenu);
			m_crcproxy = new VttzChangeRequestsChildrenProxy(getTree(),
					getResultAt(row, 1), m_cpid, m_cpType, m_versionno,
					m_isPlanUpdatable, m_showRMMenu, getApp());
			return new VtaEmTreeSQLParentNode(m_crcds, m_crcproxy,
					"oracle_sysman_changerequests", getSession());

		} else {
			m_crcods = new VttzChangeRequestsChildrenOneSource(getTree(),
					getSession(), null, m_cpid, getResultAt(row, 1), getApp(),
					m_cpType, m_versionno, m_isPlanUpdatable, m_showRMMenu);
			m_crcoproxy = new VttzChangeRequestsChildrenOneProxy(getTree(),
					null, m_cpid, getResultAt(row, 1), m_cpType, m_versionno,
					m_isPlanUpdatable, m_showRMMenu, getApp());
			return new VtaEmTreeSQLParentNode(m_crcods, m_crcoproxy,
					"oracle_sysman_changerequests", getSession());
		}

	}
        public VtzApplication getApp()
        {
            return m_theApp;
        }

        public VtzApp getVtzApp()
        {
            return m_theApp.getVtzApp();
        }
	 public void versionUpdated(VtzVersionUpdateEvent event, int componentId, int oldVersion, int newVersion)
	  {
	    int compId = Integer.parseInt(m_cpid);

	    if(compId != componentId){
	      return;
	    }

	    m_versionno = new Integer( newVersion ).toString();

	  }

}
