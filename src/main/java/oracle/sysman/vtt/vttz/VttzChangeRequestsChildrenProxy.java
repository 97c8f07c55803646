/*
 * Supplies the multi-column grid that lists the change requests of one object type in a plan or
 * baseline. getMCWProperty builds the grid settings. It takes its SQL from getSQLforMCW, which
 * writes the type id, cpid and version into the statement text through bindDomainUser, and it
 * attaches the selection object and a painter for the type icon. versionUpdated changes the
 * version for the matching cpid, so grid settings built after an event carry the new version. The
 * one m_info object goes both to the grid and to each selection.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.util.StringTokenizer;

import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

public class VttzChangeRequestsChildrenProxy extends VttzGridProxy implements PopupMenuSource, VtaDragSourceListener, VtzVersionUpdateListener
{

	private String m_cpid = "";
	private String m_versionno = "";
	private String m_typeid = "";
	private int m_cpType = 0;
	private int m_isPlanUpdatable;
	private boolean m_showRMMenu = true;
	private static MessageBundle msgs = new MessageBundle("Vtz");
	/**
	 * Created once in the constructor; every use sets its CPID again before handing it out.
	 */
	private VttzSelectedNodeInformation m_info = null;

	public VttzChangeRequestsChildrenProxy(DataDrivenTree tree, String typeid,
			String cpid, int cpType,String versionno, int isCPUpdatable, boolean showRMMenu, VtzApplication theApp)
	{
		super(tree, theApp);
		if (m_info == null)
		{
			m_info = new VttzSelectedNodeInformation();
		}
		m_cpid = cpid;
		m_versionno = versionno;
		m_typeid = typeid;
		m_showRMMenu = showRMMenu;
		m_cpType = cpType;
		m_isPlanUpdatable = isCPUpdatable;
		theApp.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);

	}

	/**
	 * Only PLAN and BASELINE select a statement, so cpType must be one of those two for
	 * getStatement to have an item to call.
	 */
	protected String getSQLforMCW()
	{

		VtziCMSQLList theSQLList = null;
		VdbSQLItem sqlItem = null;

		if (theSQLList == null)
			theSQLList = new VtziCMSQLList();
		if (m_cpType == VttziCommandHandler.PLAN)
		{
			sqlItem = theSQLList.getSQLItem("GetPlanChangeRequestsGivenObjectType");
		}
		else if(m_cpType == VttziCommandHandler.BASELINE)
		{
			sqlItem = theSQLList.getSQLItem("GetBaselineChangeRequestsGivenObjectType");
		}

		String query = bindDomainUser(sqlItem.getStatement(), m_typeid,m_cpid, m_versionno);
		return query;
	}

	/**
	 * Splits the statement on '?' and rebuilds it from the first seven pieces, putting typeid,
	 * cpid and versionno in single quotes between them, in that order, twice. Example:
	 * "A?B?C?D?E?F?G" with 5, 7 and 2 gives A'5'B'7'C'2'D'5'E'7'F'2'G. Fewer than seven pieces
	 * makes nextToken throw NoSuchElementException. StringTokenizer skips empty pieces, so two
	 * adjacent '?' shift the values, and text after a seventh piece is dropped.
	 */
	private String bindDomainUser(String sourceStatement, String typeid, String cpid, String versionno)
	{

		StringBuffer sb = new StringBuffer();
		StringTokenizer proxy = new StringTokenizer(sourceStatement, "?", false);
		sb.append(proxy.nextToken()).append("'").append(typeid).append("'").append(proxy.nextToken()).append(
				"'").append(cpid).append("'").append(proxy.nextToken()).append("'").append(versionno).append(
				"'").append(proxy.nextToken()).append("'").append(typeid).append("'").append(
				proxy.nextToken()).append("'").append(cpid).append("'").append(proxy.nextToken()).append(
				"'").append(versionno).append("'").append(proxy.nextToken());
		return sb.toString();
	}

	/**
	 * Returns 52 only when the menu flag is on, the type is PLAN and the FULL_ACCESS bit is set;
	 * otherwise returns -1.
	 */
	protected int getVxxObjectId()
	{
		if(m_showRMMenu && (m_cpType == VttziCommandHandler.PLAN) && ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) )
			return 52;
		else
			return -1;
	}

	protected EMMCWProperty getMCWProperty()
	{
		ImageBundle icnBundle = null;
		Image[] typeImages = null;
		String[] TypeStrings;

		EMMCWProperty cwProp = new EMMCWProperty(null, null);

		cwProp.dataSourceSQL = getSQLforMCW();
		// Five columns; column 1 gets zero width and is also hidden below.
		cwProp.defaultColumnWidths = new int[5];

		cwProp.defaultColumnWidths[0] = 80;
		cwProp.defaultColumnWidths[1] = 0;
		cwProp.defaultColumnWidths[2] = 90;
		cwProp.defaultColumnWidths[3] = 70;
		cwProp.defaultColumnWidths[4] = 120;

		cwProp.idColumns = new int[4]; //ordering of column IDs for built-up strings
		cwProp.idColumns[0] = 1;
		cwProp.idColumns[1] = 2;
		cwProp.idColumns[2] = 3;
		cwProp.idColumns[3] = 4;

		// Example: cpid "7" gives the prefix "7.".
		cwProp.idPrefix = ((new StringBuffer()).append(m_cpid).append(".")).toString();

		// typeColumn is set only when the FULL_ACCESS bit is present; otherwise it keeps the value
		// the EMMCWProperty constructor left.
		if((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
			cwProp.typeColumn = 0;

		cwProp.setColumnVisible(1, false);
		m_info.setCPID(m_cpid);
		cwProp.selectionData = m_info;
		icnBundle = new ImageBundle(getTree().getImageLoader(), "Vtoz");
		// Images and strings are given in matching order, so "EXEMPLAR" pairs with image "1001"
		// and "DIRECTIVE" with "1002" for column 0.
		typeImages = new Image[]
		{
				icnBundle.getImage("1001"),
				icnBundle.getImage("1002") };
		TypeStrings = new String[]
		{ "EXEMPLAR", "DIRECTIVE" };
		VtxIndexedImagePainter vtoImagePainter = new VtxIndexedImagePainter(typeImages, TypeStrings);
		cwProp.addPainterForColumn(0, new FixedAlignmentPainter(vtoImagePainter));
		return cwProp;

	}

	protected void setSelectionInfo(EMSelection selection, TreeItem item)
	{
		super.setSelectionInfo(selection, item);
		m_info.setCPID(m_cpid);
		selection.setData(m_info);
	}

	// VtaDragSourceListener methods

	public int getSourceActions()
	{
		return 0;
	}

	public void dropOccurred(int dropAction)
	{
		

	}

	/**
	 * Only an event whose cpid equals the parsed m_cpid changes m_versionno, and a non-numeric
	 * m_cpid makes parseInt throw. Grid settings built earlier keep the old version text.
	 */
	public void versionUpdated(VtzVersionUpdateEvent evt, int cpid, int exemplarId, int versionno)
	{
	    if(Integer.parseInt(m_cpid) != cpid) return;
	    m_versionno = (new Integer(versionno)).toString();
	}
}
