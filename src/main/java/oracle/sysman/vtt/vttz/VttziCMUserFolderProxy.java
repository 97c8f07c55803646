/*
 * Builds the grid listing one domain user's objects. getSQLforMCW picks "GetCMUserObjects" with
 * full access or "GetCMUserObjectsNoAccess" without it. It picks the plan or baseline object type
 * depending on whether the user runs in GB pack mode, then binds the user name and type into the
 * statement. getMCWProperty wraps the query in a grid where column 0 gives each row's type and
 * column 5 its id, both hidden. It attaches the user name as selection data. The access bits also
 * decide the object id returned by getVxxObjectId.
 */
package oracle.sysman.vtt.vttz;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

public class VttziCMUserFolderProxy extends VttzGridProxy implements PopupMenuSource, VtaDragSourceListener
{
    String m_cmusername = "";
    private int m_isObjectUpdatable;

    public VttziCMUserFolderProxy(DataDrivenTree tree, String domainuser, int isObjectUpdatable, VtzApplication theApp)
    {
        super(tree, theApp);
        m_cmusername = domainuser;
        m_isObjectUpdatable = isObjectUpdatable;
    }

    protected int getVxxObjectId()
    {
        int rc = 59;
        // The result is 59 when the FULL_ACCESS bit is set and 85 otherwise; the starting value is
        // always replaced.
        rc = (m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0 ? 59 : 85;
        return rc;

    }

    /**
     * The statement must have text around three placeholders, four pieces in all. The quoted user
     * name goes into the first and third "?" and the bare type number into the second. For
     * example, "a ? b ? c ? d" with user "x" and type 2 gives "a 'x' b 2 c 'x' d". Fewer pieces
     * make nextToken throw NoSuchElementException.
     */
    private String bindDomainUser(String sql,
                                  String domainuser, int type)
    {
        StringTokenizer st = new StringTokenizer(sql, "?", false);
        // quotes inside the user name are doubled so the SQL literal stays closed
        String quotedUser = "'" + (domainuser == null ? null : domainuser.replace("'", "''")) + "'";

        String toReturn = st.nextToken();
        toReturn += quotedUser;
        toReturn += st.nextToken();
        toReturn += type;
        toReturn += st.nextToken();
        toReturn += quotedUser;
        toReturn += st.nextToken();

        return toReturn;
    }


    protected String getSQLforMCW()
    {
        int objectType;
        VdbSQLItem sqlItem = null;
        VtziCMSQLList  m_sqllist = null;
		if(m_sqllist==null)
		{
			m_sqllist = new VtziCMSQLList();
		}
        // outside GB pack mode the plan objects are listed, otherwise the baseline objects
        if (!VtzApp.isUserRunningInGBPackMode())
        {
			// The mode decides only the bound type. The access test picks between the same two
			// statement names in both branches.
			objectType = VttziCommandHandler.PLAN ;
			if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
			{
				sqlItem = m_sqllist.getSQLItem("GetCMUserObjects");
			}
			else
			{
				sqlItem = m_sqllist.getSQLItem("GetCMUserObjectsNoAccess");
			}

        }
        else
        {
			objectType = VttziCommandHandler.BASELINE;
			if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
			{
				sqlItem = m_sqllist.getSQLItem("GetCMUserObjects");
			}
			else
			{
				sqlItem = m_sqllist.getSQLItem("GetCMUserObjectsNoAccess");
			}
        }

        return bindDomainUser(sqlItem.getStatement(), m_cmusername, objectType);
    }

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty prop;

        prop = new EMMCWProperty(null, null);
        prop.dataSourceSQL = getSQLforMCW();

        // Seven slots are allocated and the first six get 80, while the seventh keeps Java's
        // default of 0.
        prop.defaultColumnWidths = new int[7];
        prop.defaultColumnWidths[0] = 80;
        prop.defaultColumnWidths[1] = 80;
        prop.defaultColumnWidths[2] = 80;
        prop.defaultColumnWidths[3] = 80;
        prop.defaultColumnWidths[4] = 80;
        prop.defaultColumnWidths[5] = 80;

        prop.idColumns = new int[1];
        // Column 5 identifies each row and column 0 gives its type (typeColumn below); both are
        // hidden from view.
        prop.idColumns[0] = 5;

        prop.setColumnVisible(0, false);
        prop.setColumnVisible(5, false);

        prop.typeColumn = 0;
        // The user name travels with grid selections here and with tree selections through
        // setSelectionInfo.
        prop.selectionData = m_cmusername;

        return prop;
    }

    protected void setSelectionInfo(EMSelection selection, TreeItem theItem)
    {
        super.setSelectionInfo(selection, theItem);
        selection.setData(m_cmusername);
    }


    /**
     * Returns the drag actions that are supported by a drag source.
     *
     * @return int
     */
    public int getSourceActions()
    {

        // Zero means dragging from this folder offers no action.
        return 0;
    }

    public void dropOccurred(int act)
    {

    }

}
