/*
 * Presents one plan as a tree node whose children are a fixed pair of folders, definition and
 * destinations, addressed by index 0 and 1. The tree asks for the child count, then for each index
 * asks for its type, label and payload; no database query is made, since getChildren does nothing.
 * Each child payload gets this node's session, plan id and application, so the folders below stay
 * tied to the same plan. Object lookup and SQL list methods return null here.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApplication;

public class VtzpPlanPayload extends VtzpPayload {

	/**
	 * Captured from VtzpDbComponent when this class is initialized, so later changes to that field
	 * are not seen here.
	 */
	private static MessageBundle	msgs			= VtzpDbComponent.m_msgBundle;

	/**
	 * Child indexes; NUMFLDRS is their count, so the valid ids are 0 and 1.
	 */
	public final static int			VTZP_PLNFLDR_DEFINITION		= 0;
	public final static int			VTZP_PLNFLDR_DESTINATIONS	= 1;
	public final static int			VTZP_PLNFLDR_NUMFLDRS		= 2;

	/**
	 * Handed to every child folder payload so it knows which plan to show.
	 */
	private int						m_planId;

	public VtzpPlanPayload(VdbIDLSession session, int planId, VtzApplication app) {
		super(session, app);
		m_planId = planId;
	}

	public int getPlanId() {
		return m_planId;
	}

	/**
	 * no-op; the children are a fixed set of folders.
	 */
	public void getChildren() throws VdbSQLException {}

	/**
	 * Two, matching the two cases handled in getChildPayload and getChildLabel.
	 */
	public int getNumChildren() {
		return VtzpPlanPayload.VTZP_PLNFLDR_NUMFLDRS;
	}

	/**
	 * all the children plan folders are containers.
	 */

	public int getChildType(int id) {
		return 168;
	}

	/**
	 * A new payload is built on each call; an id other than 0 or 1 returns null.
	 */
	public VTAPayloadBase getChildPayload(int id) {
		switch (id) {
			case VTZP_PLNFLDR_DEFINITION:
				return (new VtzpDefFolderPayload(getSession(), m_planId,
						getApp()));
			case VTZP_PLNFLDR_DESTINATIONS:
				return (new VtzpDestFolderPayload(getSession(), m_planId,
						getApp()));
			default:
				return (null);
		}
	}

	/**
	 * no class name for these folders
	 */
	public String getChildClassName(int id) {
		return null;
	}

	public String getChildLabel(int id) {
		switch (id) {
			case VTZP_PLNFLDR_DEFINITION:
				return (VtzpPlanPayload.msgs.getMessage("8046", false));
			case VTZP_PLNFLDR_DESTINATIONS:
				return (VtzpPlanPayload.msgs.getMessage("8047", false));
			default:
				// Unmatched ids get this literal text, not a bundle message.
				return ("**Unknown**");
		}
	}

	public String getObjName(int id) {
		// The object name of a folder is its displayed label.
		return getChildLabel(id);
	}

	/**
	 * no functionality provided for children folders
	 */
	public String getSchemaName(int id) {
		return null;
	}

	public VdbSQLList getSQLList() {
		return null;
	}

	public VtoObject getVtoObject(String name, VdbIDLSession session, int id,
			VboDBServer server) {
		return null;
	}

	public VtoObject getVtoObject(VdbIDLSession session, VboDBServer server) {
		return null;
	}

	public VtoObject getVtoObject(VtoObject object, VdbIDLSession session,
			VboDBServer server) {
		return null;
	}
}
