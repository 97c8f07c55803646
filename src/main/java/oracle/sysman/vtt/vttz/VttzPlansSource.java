/*
 * Tree data source for plans nodes. It runs a plan query bound to the domain user and turns each
 * result row into a child node for one plan, passing the constructor's user name, update rights,
 * menu flag and node type down to every child. While registered as an admin object listener, it
 * reloads its rows and notifies the tree whenever a plan object is modified.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.util.StringTokenizer;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpPlanSQLList;

/**
 * Data source for plans nodes
 * 
 */
public class VttzPlansSource extends VttSQLDataSource implements VtoAdminObjectListener, VtzAppComponent
{

    /**
     * Selects the kind of child node: 1 gives a VttzSubObjectChildNode, and any other value gives
     * an expandable VtaEmTreeSQLParentNode backed by its own VttzPlanSource.
     */
    private int m_type;
    private String m_cmusername = "";
    private int m_isPlanUpdatable;
    private boolean m_showRMMenu = true;
    private VtzApplication m_theApp;


    public VttzPlansSource(DataDrivenTree _tree,
			   VdbIDLSession _session,
			   int _type,
			   VtzApplication app,
			   String cmusername, 
			   int isPlanUpdatable,
			   boolean _showRMMenu)
    {
	super(_tree, _session);

	m_theApp = app;

	m_cmusername = cmusername;
	m_isPlanUpdatable = isPlanUpdatable;
	m_showRMMenu = _showRMMenu;
	// initImages reads getTree(), so it must run after the super constructor has stored the tree.
	initImages();

	// Uses the same "?" substitution as VttzPlansProxy, so the statement must hold a placeholder
	// with text after it.
	String defaultSql = bindDomainUser(VtzpPlanSQLList.sqlList.getSQLItem("GetPlansWithoutExemplars").getStatement(), VtzApp.getDomainUser());

	setSQLQuery(defaultSql);

	// Registers for plan modification events only when the tree is a VtaEmTree whose app component
	// is a VtoApp; in any other setup objectModified is never called and the list does not refresh
	// on edits.
	if (_tree instanceof VtaEmTree)
	{
	    Object appComponent = getTree().getAppComponent();

	    if (appComponent instanceof VtoApp)
	    {
		((VtoApp) appComponent).getVtoEventAdapter().addVtoAdminObjectListener(this);
	    }
	}

	m_type = _type;
    }


    /**
     * Same binding as VttzPlansProxy.bindDomainUser: the user name is quote-escaped and placed
     * between the first two "?"-separated pieces. Any text after a second "?" is dropped.
     */
    private String bindDomainUser(String stmt, String domainUser)
    {

        String bindedStmt = "";
        String username = "";
        String part1 = "";
        String part2 = "";
        StringTokenizer tokenizer = null;

        tokenizer = new StringTokenizer(stmt, "?", false);
        part1 = tokenizer.nextToken();
        part2 = tokenizer.nextToken();

        // Escape quotes so the user name stays inside the SQL literal
        username = domainUser == null ? null : domainUser.replace("'", "''");

        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(part1);
        strBuffer.append("'");
        strBuffer.append(username);
        strBuffer.append("'");
        strBuffer.append(part2);
        bindedStmt = strBuffer.toString();
        return(bindedStmt);
    }

    /**
     * Gives the source a single image, loaded from the "Vtoz" bundle under key "1000".
     */
    private void initImages()
    {
	ImageBundle imageBundle = new ImageBundle(getTree().getImageLoader(), "Vtoz"); //NLS-IGNORE
	Image[] images = {imageBundle.getImage("1000")}; //NLS-IGNORE
	setImageList(images);
    }

    /**
     * Builds one child from result row "row". Column 1 is the plan label, column 2 the numeric
     * plan id and column 3 a further value passed to both the source and the proxy. For example,
     * the row (…, "Plan A", "12", x) yields id 12 and a node labelled "Plan A".
     */
    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int row)
    {
	int id = -1;
	VttzOnePlanProxy planProxy = null;

	// Column 2 must be an integer string; any other text throws NumberFormatException here.
	id = new Integer(getResultAt(row, 2)).intValue();

	VttzPlanSource planSrc = new VttzPlanSource(getTree(), getSession(), getResultAt(row, 1), m_type, getApp(), id, getResultAt(row, 3), m_isPlanUpdatable, m_showRMMenu);

	planProxy = new VttzOnePlanProxy(getTree(), getResultAt(row, 1), getApp(), m_cmusername, getResultAt(row, 3), m_isPlanUpdatable, m_showRMMenu);

	if (m_type == 1)
	{
	    return new VttzSubObjectChildNode(planProxy, "oracle_sysman_plan", getSession(), getResultAt(row, 1));
	}
	else
	{
	    return new VtaEmTreeSQLParentNode(planSrc, planProxy, "oracle_sysman_plan", getSession());
	}
    }

    public void objectCreated(VtoAdminObjectEvent e)
    {
    }

    /**
     * Only plan-type VtoObject sources trigger a refresh. The query is rerun first and the change
     * event is fired afterwards, so listeners read the new rows.
     */
    public void objectModified(VtoAdminObjectEvent e)
    {
	if ((e.getSource() instanceof VtoObject) && (((VtoObject) e.getSource()).getType().equalsIgnoreCase("oracle_sysman_plan")))
	{
	    super.internal_refreshData();
	    processEvent(new OneDDataSourceEvent(this, 2003, 0, 1));
	}
    }

    public void objectRemoved(VtoAdminObjectEvent e)
    {
    }

    public VtzApplication getApp()
    {
	return m_theApp;
    }

    /**
     * Delegates to the application given at construction, so m_theApp must not be null.
     */
    public VtzApp getVtzApp()
    {
	return m_theApp.getVtzApp();
    }

}
