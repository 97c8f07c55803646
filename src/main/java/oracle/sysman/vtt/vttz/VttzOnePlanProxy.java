/*
 * Tree proxy for one plan identified by m_cpid at version m_versionno. getVtoObject creates a
 * VtozPlan named from the plan id and version and keeps it in m_plan for setSelectionInfo. The
 * plan is marked read-only when the NO_ACCESS bit is set. The constructor registers for version
 * updates, so a plan built later uses the latest version.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzOnePlanProxy extends VttzAdminObjectProxy implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener,
	VtzVersionUpdateListener {
	private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

	/**
	 * Parsed as an int in versionUpdated, so it must be a decimal integer.
	 */
	private String m_cpid;

	private String m_versionno = "";

	private VtozPlan m_plan;

	private String m_cmusername = "";

	private boolean m_showRMMenu = true;

	private VttzSelectedNodeInformation m_info = null;

	private int m_isPlanUpdatable;

	public VttzOnePlanProxy(DataDrivenTree tree, String cpid, VtzApplication app, String username, String versionno, int isPlanUpdatable, boolean showRMMenu) {
		super(tree, app);

		if (m_info == null) {
			m_info = new VttzSelectedNodeInformation();
		}
		m_cpid = cpid;
		m_versionno = versionno;
		m_cmusername = username;
		m_isPlanUpdatable = isPlanUpdatable;
		m_showRMMenu = showRMMenu;
		app.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener((VtzVersionUpdateListener) this);

	}

	protected int getVxxObjectId() {
		// Both conditions are needed: with showRMMenu false the proxy reports -1 even under
		// FULL_ACCESS.
		if ((m_showRMMenu) && ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)) {
			return 46;
		}
		return -1;
	}

	protected String getVtoObjectType() {
		return "oracle.sysman.vto.vtoz.VtozPlan";
	}

	protected VtoObject getVtoObject(String dbName, VdbIDLSession session, VboDBServer boDbs) {
		VtoObject obj = null;

		try {
			// The plan name joins id and version with a dot, so cpid "7" and version "2" give
			// "7.2". Unlike the destination proxy there is no init call, and only a creation
			// failure is caught; the method then returns null.
			m_plan = new VtozPlan(m_cpid + "." + m_versionno, session, -1, boDbs, getApp());
			m_plan.setASMMode(true);
			if ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) {
				m_plan.setReadOnlyMode(true);
			}
			obj = m_plan;
		} catch (VtoCreationFailureException e) {
			VxxtTRACE.out(e.getMessage());
		}

		return obj;
	}

	protected void setSelectionInfo(EMSelection selection, TreeItem item) {
		super.setSelectionInfo(selection, item);
		m_info.setCPID(m_cpid);

		m_info.setNodeObject(m_plan);
		selection.setData(m_info);
	}

	public int getSourceActions() {
		return 0;
	}

	public void dropOccurred(int drop_action) {

	}

	/**
	 * Updating m_versionno changes the name used by the next getVtoObject call. After an event for
	 * plan 7 with versionNo 3, the plan is built as "7.3"; events for other plans are ignored.
	 */
	public void versionUpdated(VtzVersionUpdateEvent event, int cpid, int expId, int versionNo) {
		if (Integer.parseInt(m_cpid) != cpid) {
			return;
		}
		m_versionno = new Integer(versionNo).toString();
	}

}
