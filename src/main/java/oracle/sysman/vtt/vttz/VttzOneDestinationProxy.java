/*
 * Tree proxy for one destination of the plan identified by m_cpid. getVtoObject builds and
 * initialises a VtozDestination for that plan and keeps it in m_obj. setSelectionInfo then
 * attaches that object and the plan id to each selection. The constructor registers the proxy for
 * version updates, and versionUpdated records the new version only for events on its own plan.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzOneDestinationProxy extends VttzAdminObjectProxy implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener, VtzVersionUpdateListener {
	/**
	 * Held as text but parsed with Integer.parseInt in getVtoObject and versionUpdated, so it must
	 * be a decimal integer or those calls throw NumberFormatException.
	 */
	private String m_cpid = "";

	private String m_dbname = "";

	private VtozDestination m_obj = null;

	/**
	 * Access bit flags; FULL_ACCESS and NO_ACCESS are each tested on their own with a bitwise and.
	 */
	private int m_isPlanUpdatable;

	private VttzSelectedNodeInformation m_info = null;

	private String m_versionNo = "";

	public VttzOneDestinationProxy(DataDrivenTree tree, String cpid, String dbname, VtzApplication app, int isPlanUpdatable, String versionNo) {
		super(tree, app);

		if (m_info == null) {
			m_info = new VttzSelectedNodeInformation();
		}
		m_cpid = cpid;
		m_dbname = dbname;
		m_isPlanUpdatable = isPlanUpdatable;
		m_versionNo = versionNo;
		app.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener((VtzVersionUpdateListener) this);

	}

	protected int getVxxObjectId() {
		if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) {
			return 72;
		} else {
			return -1;
		}
	}

	protected String getVtoObjectType() {
		return "oracle.sysman.vto.vtoz.VtozDestination";
	}

	protected VtoObject getVtoObject(String dbName, VdbIDLSession session, VboDBServer boDbs) {
		VtoObject obj = null;

		try {
			int cpid = Integer.parseInt(m_cpid);

			// The destination is created with id -1 and tied to the plan through setPlanId.
			// Creation or init failures are only traced, and the method then returns null.
			m_obj = new VtozDestination(dbName, session, -1, boDbs, getApp());
			m_obj.setPlanId(cpid);
			m_obj.setASMMode(true);

			if ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) {
				m_obj.setReadOnlyMode(true);
			}
			m_obj.getBackendObj().init(-1);
			obj = m_obj;

		} catch (VtoCreationFailureException e) {
			VxxtTRACE.out(e.getMessage());
		} catch (VboInitFailureException e) {
			VxxtTRACE.out(e.getMessage());
		}

		return obj;
	}

	protected void setSelectionInfo(EMSelection selection, TreeItem item) {
		// m_obj stays null until getVtoObject has created a destination, so selections made before
		// then carry no node object.
		super.setSelectionInfo(selection, item);

		m_info.setCPID(m_cpid);
		m_info.setNodeObject(m_obj);
		selection.setData(m_info);
	}

	public int getSourceActions() {
		return 0;
	}

	public void dropOccurred(int drop_action) {

	}

	public void versionUpdated(VtzVersionUpdateEvent event, int cpid, int expId, int versionNo) {
		// Events for other plans are ignored. The new number is stored as text, so versionNo 4
		// becomes "4".
		if (Integer.parseInt(m_cpid) != cpid) {
			return;
		}
		m_versionNo = new Integer(versionNo).toString();
	}

}
