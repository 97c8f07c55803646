/*
 * Static item source for one plan node in the tree. populateItemList adds two items, change
 * requests and destinations. internal_createStaticItem builds each as a parent node that pairs a
 * data source with a proxy, both given the plan id, the current version and the access flags. A
 * type of 1 produces no children. The source also listens for version updates of its plan.
 */
package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;

public class VttzPlanSource extends VttzDbStaticItemSource implements VtzVersionUpdateListener {
	private String m_cpid;

	/**
	 * A value of 1 suppresses both child items, in populateItemList and in
	 * internal_createStaticItem.
	 */
	private int m_type;

	private int m_cpType = 0;

	private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

	private VttzChangeRequestsSource m_crds = null;

	private VttzChangeRequestsProxy m_crproxy = null;

	private VttzDestinationsProxy m_dproxy = null;

	private VttzDestinationsDBSource m_dds = null;

	private int m_isPlanUpdatable;

	private boolean m_showRMMenu = true;

	private VttzDestinationsParentNode m_destItem = null;

	private VttzChangeRequestsParentNode m_crItem = null;

	private boolean m_crsExpandFlag = false;

	private boolean m_destinationsExpandFlag = false;

	VttzPlanSource(DataDrivenTree tree, VdbIDLSession session, String cpid, int type, VtzApplication app, int cpType, String username, int isPlanUpdatable,
			boolean showRMMenu)

	{
		super(tree, session, app, username);
		m_cpid = cpid;
		m_type = type;
		m_cpType = cpType;
		m_isPlanUpdatable = isPlanUpdatable;
		m_showRMMenu = showRMMenu;
		app.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener((VtzVersionUpdateListener) this);
	}

	@Override
	protected void populateItemList() {
		if (m_type == 1) {
			return;
		}

		// These id strings must match the ones tested in internal_createStaticItem, which returns
		// null for any other id.
		addItem(m_vtzMsgBundle.getMessage("8046", false), "oracle_sysman_changerequests");
		addItem(m_vtzMsgBundle.getMessage("8047", false), "oracle_sysman_destinations");
	}

	protected DTreeItem internal_createStaticItem(String text, String id) {
		DTreeItem ret = null;

		if (m_type == 1) {
			return null;
		}

		if (id.equals("oracle_sysman_changerequests")) {

			// Each call builds a fresh proxy and source and replaces the stored references. They
			// receive m_versionNo as it is at this moment, so a later versionUpdated changes only
			// this source's copy.
			m_crproxy = new VttzChangeRequestsProxy(getTree(), m_cpType, m_cpid, m_versionNo, m_isPlanUpdatable, m_showRMMenu, getApp());
			m_crds = new VttzChangeRequestsSource(getTree(), getSession(), m_cpid, getApp(), m_cpType, m_versionNo, m_isPlanUpdatable, m_showRMMenu);
			m_crItem = new VttzChangeRequestsParentNode(m_crds, m_crproxy, id, getSession(), this, getTree());
			ret = m_crItem;

		} else if (id.equals("oracle_sysman_destinations")) {

			m_dproxy = new VttzDestinationsProxy(getTree(), m_cpid, m_versionNo, m_isPlanUpdatable, getApp());
			m_dds = new VttzDestinationsDBSource(getTree(), getSession(), m_cpid, m_versionNo, getApp(), m_isPlanUpdatable);
			m_destItem = new VttzDestinationsParentNode(m_dds, m_dproxy, id, getSession(), this, getTree());
			ret = m_destItem;

		}
		return ret;
	}

	public void versionUpdated(VtzVersionUpdateEvent event, int cpid, int expId, int versionNo) {
		if (Integer.parseInt(m_cpid) != cpid) {
			return;
		}
		// m_versionNo is inherited. Only events for this plan update it, and the new value reaches
		// only children created afterwards.
		m_versionNo = new Integer(versionNo).toString();
	}

	public void setCrsExpandFlag(boolean expanded) {
		m_crsExpandFlag = expanded;
	}

	public void setDestinationsExpandFlag(boolean expanded) {
		m_destinationsExpandFlag = expanded;
	}

}
