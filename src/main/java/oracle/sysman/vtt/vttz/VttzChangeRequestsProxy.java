/*
 * Proxy for the change-requests grid of a plan or baseline. It builds the multi-column widget
 * property: SQL with the cpid and version spliced into its placeholders, the column layout and the
 * selection data. The version is kept current through the shared version-update adapter, and
 * getSQLforMCW reads it on each call. When the tree is a VtaEmTree whose app component is a
 * VtoApp, it also listens for admin-object events and refreshes the whole tree when an object is
 * removed.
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
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

public class VttzChangeRequestsProxy extends VttzGridProxy implements
		PopupMenuSource, VtaDragSourceListener, VtoAdminObjectListener,
		 VtzVersionUpdateListener {
	
	String m_cpid = "";
	private String m_versionno = "";
	private int m_cpType = 0;
	private int m_isPlanUpdatable;
	/**
	 * Reused for every selection, and both getMCWProperty and setSelectionInfo fill it with the
	 * cpid.
	 */
	private VttzSelectedNodeInformation m_info = null;

	private boolean m_showRMMenu = true;

	public VttzChangeRequestsProxy(DataDrivenTree tree, int cpType, String cpid,
			String version, int isPlanUpdatable, boolean showRMMenu,
			VtzApplication application) {
		super(tree, application);
		m_cpType = cpType;
		m_isPlanUpdatable = isPlanUpdatable;
		m_showRMMenu = showRMMenu;
		if (m_info == null)
			m_info = new VttzSelectedNodeInformation();
		m_cpid = cpid;
		m_versionno = version;
		// Without a VtaEmTree and a VtoApp, this proxy does not register for admin-object events.
		if (tree instanceof VtaEmTree){
			Object obj = getTree().getAppComponent();
			if (obj instanceof VtoApp) {
				VtoApp vtoapp = (VtoApp) obj;
				vtoapp.getVtoEventAdapter()
						.addVtoAdminObjectListener(this);	
			}
						
		}
	    application.getVtzApp();
	    //set this as the listener for the vtz events
	    VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
		
	}

	/**
	 * Returns 51 when the menu is enabled, the type is PLAN and the FULL_ACCESS bit is set, and
	 * 123 otherwise.
	 */
	protected int getVxxObjectId() {
		int ret = 123;

 	    if (m_showRMMenu &&
    	  m_cpType == VttziCommandHandler.PLAN &&
		  ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) )
 	      ret = 51;
 	      
		return ret;
	}

	private String bindDomainUser(String sql, String cpid, String versionno) {
		// Splits on '?' and needs at least five non-empty pieces. StringTokenizer skips empty
		// pieces, so adjacent or leading '?' shift the splice, and fewer pieces throw
		// NoSuchElementException. Pieces after the fifth are dropped. With cpid "12" and version
		// "3", "a?b?c?d?e" becomes "a'12'b'3'c'12'd'3'e".
		StringTokenizer stokens = new StringTokenizer(sql, "?", false);
		StringBuffer sbuffer = new StringBuffer();
		sbuffer.append(stokens.nextToken()).append("'").append(cpid).append(
				"'").append(stokens.nextToken()).append("'").append(versionno)
				.append("'").append(stokens.nextToken()).append("'").append(
						cpid).append("'").append(stokens.nextToken()).append(
						"'").append(versionno).append("'").append(
						stokens.nextToken());
		return sbuffer.toString();
	}

	protected String getSQLforMCW() {
		VtziCMSQLList m_sqlList = null;
		if (m_sqlList == null)
			m_sqlList = new VtziCMSQLList();

		VdbSQLItem sqlitem = null;
		// Only PLAN and BASELINE select a statement, and any other cpType leaves sqlitem null for
		// the getStatement call below.
		if (m_cpType == VttziCommandHandler.PLAN)
			sqlitem = m_sqlList.getSQLItem("GetDefinition_MCW");

		else if (m_cpType == VttziCommandHandler.BASELINE)
			sqlitem = m_sqlList.getSQLItem("GetDefinition_Baseline_MCW");

		String sql = sqlitem.getStatement();
		sql = bindDomainUser(sql, m_cpid, m_versionno);
		return sql;
	}

	protected String[] getBinds() {
		return new String[] { m_cpid, m_cpid };
	}

	protected EMMCWProperty getMCWProperty() {

		EMMCWProperty prop = new EMMCWProperty(null, null);

		prop.dataSourceSQL = getSQLforMCW();

		// There are six columns, and columns 0 and 2 get zero width and are also hidden below.
		prop.defaultColumnWidths = new int[6];
		prop.defaultColumnWidths[0] = 0;
		prop.defaultColumnWidths[1] = 80;
		prop.defaultColumnWidths[2] = 0;
		prop.defaultColumnWidths[3] = 90;
		prop.defaultColumnWidths[4] = 70;
		prop.defaultColumnWidths[5] = 100;

		// Columns 2 to 5 are the id columns, and the id prefix is the cpid plus a dot, e.g. "12.".
		prop.idColumns = new int[4];
		prop.idColumns[0] = 2;
		prop.idColumns[1] = 3;
		prop.idColumns[2] = 4;
		prop.idColumns[3] = 5;

		prop.idPrefix = m_cpid + ".";

		prop.setColumnVisible( 0, false );
		prop.setColumnVisible( 2, false );

		m_info.setCPID(m_cpid);
		prop.selectionData = m_info;

		// The type column is set only when the FULL_ACCESS bit is present, otherwise the property
		// keeps its default.
		if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
			prop.typeColumn = 1;

		//set image painter for column 0
		ImageBundle img = new ImageBundle(getTree().getImageLoader(), "Vtoz");
		Image[] images =
		  { img.getImage("1001"), img.getImage("1002") };
		String labels[] =
		{ "EXEMPLAR", "DIRECTIVE" };
		prop.addPainterForColumn(0, new FixedAlignmentPainter(
				new VtxIndexedImagePainter(images, labels)));

		return prop;
	}

	protected void setSelectionInfo(EMSelection selection, TreeItem ti) {
		super.setSelectionInfo(selection, ti);
		m_info.setCPID(m_cpid);
		selection.setData(m_info);
	}

	public int getSourceActions() {
		return 0;
	}

	public void dropOccurred(int dropActions) {
	}


	public void objectCreated(VtoAdminObjectEvent obj ){
	}

	public void objectRemoved (VtoAdminObjectEvent evt) {
       // Any removal event refreshes the whole tree, whatever object it names.
       this.getTree().refreshTree( null );
	  
	}

	public void objectModified (VtoAdminObjectEvent evt){
	}
	
	   public void versionUpdated(VtzVersionUpdateEvent event, int componentId, int oldVersion, int newVersion)
	  {
	    // Only events whose component id equals this cpid change m_versionno, and the next
	    // getSQLforMCW call then splices in the new version.
	    int compId = Integer.parseInt(m_cpid);
	
	    if(compId != componentId){
	      return;
	    }
	
	    m_versionno = new Integer( newVersion ).toString();
	
	  }

	
}
