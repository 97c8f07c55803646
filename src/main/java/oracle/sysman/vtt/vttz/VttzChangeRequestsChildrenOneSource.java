/*
 * Builds the tree level that lists the definition instances of one object type in a change plan or
 * baseline, either under one schema or with no schema. The constructor picks one of four SQL
 * statements by two tests: whether a schema name is given and whether the type is PLAN. getBinds
 * supplies values along the same two tests. Each result row becomes an exemplar parent node or a
 * directive child node, chosen by the type id in column 2. versionUpdated replaces the shared
 * version string for the matching cpid, so later bind lists and later children use the new
 * version.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzp.VtzpDefTypeFldrSQLList;

public class VttzChangeRequestsChildrenOneSource extends VttSQLDataSource implements VtzAppComponent, VtzVersionUpdateListener
{
	private String m_typeid;
	private String m_cpid;
	/**
	 * Decimal version number kept as a string; every bind list and every child gets it, and
	 * versionUpdated replaces it.
	 */
	private String m_versionno;
	private String m_schemaName;
	private ImageBundle m_imgBundle;
	/**
	 * These four fields hold only the objects built for the row that internal_createItem handled
	 * last; each call overwrites them.
	 */
	private VttzChangeRequestsExemplarSource m_eds = null;
	private VttzChangeRequestsExemplarProxy m_eproxy = null;
	private VttzChangeRequestsDirectiveSource m_dds = null;
	private VttzChangeRequestsDirectiveProxy m_dproxy = null;
	private int m_cpType = 0;
	/**
	 * Access bit mask for the plan, passed unchanged to each child source and proxy.
	 */
	private int m_isPlanUpdatable;
	private boolean m_showRMMenu = true;
	private VtzApplication m_theApp;
	public VttzChangeRequestsChildrenOneSource(DataDrivenTree tree,
			VdbIDLSession conn, String schemaName, String cpid, String typeid, VtzApplication theApp, int cpType, String versionno, int isCPUpdatable,
			boolean showRMMenu)
	{
		super(tree, conn);
		m_theApp = theApp;
		m_typeid = typeid;
		m_cpid = cpid;
		m_cpType = cpType;
		m_versionno = versionno;
		m_schemaName = schemaName;
		m_isPlanUpdatable = isCPUpdatable;
		m_showRMMenu = showRMMenu;

		// The bundle must exist before getObjectImage runs, because that method reads it, and
		// m_typeid must already be set.
		m_imgBundle = new ImageBundle(tree.getImageLoader(), "Vta");

		Image[] images = getObjectImage();
		setImageList(images);

		VtzpDefTypeFldrSQLList theSQLList = null;
		VdbSQLItem sqlItem = null;
		if (theSQLList == null)
			theSQLList = new VtzpDefTypeFldrSQLList();
		

		String baseOrPlan = null;
		// A non-null schema name selects the statements ending in 1 and a null one those ending in
		// 2; PLAN picks the plan variant and any other type the baseline variant.
		if (m_schemaName != null)
		{
			if (m_cpType == VttziCommandHandler.PLAN)
				sqlItem = theSQLList.getSQLItem("GetDefinitionInstances1"); 
			else
				sqlItem = theSQLList.getSQLItem("GetBaselineDefinitionInstances1"); 
		}
		else
		{
			if (m_cpType == VttziCommandHandler.PLAN)
				sqlItem = theSQLList.getSQLItem("GetDefinitionInstances2");
			else
				sqlItem = theSQLList.getSQLItem("GetBaselineDefinitionInstances2");  
		}
		setSQLQuery(sqlItem.getStatement());
		// Once registered, this object receives version events through versionUpdated.
		theApp.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
	}

	/**
	 * Values bind by position, so the array follows the same schema and PLAN tests as the
	 * constructor's statement choice; changing one test without the other pairs a statement with
	 * the wrong list. With a schema, PLAN repeats typeid, cpid, schema and version three times (12
	 * values) and any other type gives them once (4). Without a schema the counts are 9 and 3.
	 * m_versionno is read on every call, so a version event changes the next query.
	 */
	protected String[] getBinds()
	{
		int typid = (new Integer(m_typeid)).intValue();
		String[] binds = null;
		String sColName = null;
		String sQueryTag = null;

		if (m_schemaName != null)
		{
			if (m_cpType == VttziCommandHandler.PLAN)
			{
				binds = new String[]
				{
						m_typeid,
						m_cpid,
						m_schemaName,
						m_versionno,
						m_typeid,
						m_cpid,
						m_schemaName,
						m_versionno,
						m_typeid,
						m_cpid,
						m_schemaName,
						m_versionno };
			}
			else
				binds = new String[]
				{
						m_typeid,
						m_cpid,
						m_schemaName,
						m_versionno };
		}
		else
		{
			if (m_cpType == VttziCommandHandler.PLAN)
			{
				binds = new String[]
				{
						m_typeid,
						m_cpid,
						m_versionno,
						m_typeid,
						m_cpid,
						m_versionno,
						m_typeid,
						m_cpid,
						m_versionno };
			}
			else
				binds = new String[]
				{
						m_typeid,
						m_cpid,
						m_versionno };
		}

		return binds;
	}

	/**
	 * Column 2 of the row must parse as an integer, or the Integer constructor throws
	 * NumberFormatException. A value of 170 builds an exemplar source and proxy and wraps them in
	 * a parent node that can expand. Any other value builds a directive proxy and returns a child
	 * node. Column 1 is passed to both kinds.
	 */
	protected DTreeItem internal_createItem(DTreeDeferringParent parent, int row)
	{
		Integer typeid = new Integer(getResultAt(row, 2));

		if (typeid.intValue() == 170)
		{
			m_eds = new VttzChangeRequestsExemplarSource(getTree(), getSession(), m_schemaName, getResultAt(row), m_cpid, m_typeid, getResultAt(row, 1),
					getApp(), m_cpType, m_isPlanUpdatable, m_versionno, m_showRMMenu);
			m_eproxy = new VttzChangeRequestsExemplarProxy(getTree(), getResultAt(row, 1), m_cpid, getApp(),
                    m_cpType, m_isPlanUpdatable, m_versionno, m_showRMMenu);

			return new VttzSubObjectExemplarParentNode(m_eds, m_eproxy, "oracle_sysman_exemplar", getSession(), getResultAt(row, 1), m_cpid,
					m_typeid, m_schemaName);
		}
		else
		{			
			// Column 3 must be non-null here; only an exact, case-sensitive "SCOPED" sets
			// isScoped, and any other text gives false.
			boolean isScoped =  getResultAt(row, 3).equals("SCOPED")? true:false;
			m_dds = new VttzChangeRequestsDirectiveSource(getTree(), getSession());
			m_dproxy = new VttzChangeRequestsDirectiveProxy(getTree(), getResultAt(row, 1), m_cpid, m_typeid, m_schemaName,
					                                 getApp(), m_isPlanUpdatable, m_versionno, m_showRMMenu);
			return new VttzSubObjectDirectiveChildNode(getTree(), m_dproxy, "oracle_sysman_directive", getSession(), getResultAt(row, 1), m_cpid, m_typeid, m_schemaName, isScoped, getResultAt(row, 0), getApp());     
		}
	}

	  /**
	   * Maps the numeric type id to one icon key in the "Vta" bundle. Types 3, 5, 6 and 7 share a
	   * case that splits by a nested conditional, so type 6 yields "2110". Type 16 and every
	   * unlisted type, such as 2 or 18, get "2150". A non-numeric m_typeid throws
	   * NumberFormatException before the switch.
	   */
	  private Image[] getObjectImage()
	  {
	    int typ = (new Integer(m_typeid)).intValue();

	    switch(typ)
	    {
	      case 0:
	        return new Image[] {m_imgBundle.getImage("2105")};
	      case 1:
	        return new Image[] {m_imgBundle.getImage("2106")};
	      case 3:
	      case 5:
	      case 6:
	      case 7:
	        return ((typ == 3)? new Image[] {m_imgBundle.getImage("2108")}:
	               (typ == 5)? new Image[] { m_imgBundle.getImage("2109")}:
	               (typ == 6)? new Image[] { m_imgBundle.getImage("2110")}:
	                new Image[] { m_imgBundle.getImage("2111")});
	      case 4:
	        return new Image[] { m_imgBundle.getImage("2112")};
	      case 8:
	        return new Image[] { m_imgBundle.getImage("2157")};
	      case 9:
	        return new Image[] { m_imgBundle.getImage("2151")};
	      case 10:
	        return new Image[] { m_imgBundle.getImage("2201")};
	      case 11:
	        return new Image[] { m_imgBundle.getImage("2104")};
	      case 12:
	        return new Image[] { m_imgBundle.getImage("2103")};
	      case 13:
	        return new Image[] { m_imgBundle.getImage("2101")};
	      case 14:
	        return new Image[] { m_imgBundle.getImage("2202")};
	      case 15:
	        return new Image[] { m_imgBundle.getImage("2113")};
	      case 16:
	        return new Image[] { m_imgBundle.getImage("2150")};
	      case 17:
	        return new Image[] { m_imgBundle.getImage("2102")};
	      case 26:
	        return new Image[] { m_imgBundle.getImage("2116")};
	      case 28:
	        return new Image[] { m_imgBundle.getImage("2118")};
	      case 29:
	        return new Image[] { m_imgBundle.getImage("2119")};
	      case 30:
	        return new Image[] { m_imgBundle.getImage("2120")};
	      case 31:
	        return new Image[] { m_imgBundle.getImage("2121")};
	      case 32:
	        return new Image[] { m_imgBundle.getImage("2122")};
	      case 33:
	        return new Image[] { m_imgBundle.getImage("2123")};
	      default:
	        return new Image[] { m_imgBundle.getImage("2150")};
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
	  public void versionUpdated(VtzVersionUpdateEvent evt, int cpid, int exemplarId, int versionno)
	  {
	    // m_cpid must hold a decimal integer, or parseInt throws. With m_cpid "7", an event for
	    // cpid 7 and version 3 sets m_versionno to "3", while an event for cpid 8 changes nothing;
	    // exemplarId is not read.
	    if(Integer.parseInt(m_cpid) != cpid) return;
	    m_versionno = (new Integer(versionno)).toString();
	  }
}
