/*
 * Supplies the grid view of one domain user's active plans. It fetches the "GetActivePlans_MCW"
 * statement, binds the user name into its placeholder, and wraps the query in a grid property with
 * five column widths and a hidden id column. The access bits passed to the constructor decide both
 * the object id returned by getVxxObjectId and the grid's type, with one value for full access and
 * another otherwise. Selections made through this proxy carry the user name as their data.
 * Dragging from it offers no actions.
 */
package oracle.sysman.vtt.vttz;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vtz.vtzp.VtzpPlanSQLList;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttziCMPlansProxy extends VttzGridProxy implements PopupMenuSource, VtaDragSourceListener
{

    private String m_cmusername = "";
    private int m_isObjectUpdatable;
    private VttzSelectedNodeInformation m_info = null;

    public VttziCMPlansProxy(DataDrivenTree tree, String domainuser, int isObjectUpdatable, VtzApplication theApp)
    {
        super(tree, theApp);

        if (m_info == null)
        {
            m_info = new VttzSelectedNodeInformation();
        }
        m_cmusername = domainuser;
        m_isObjectUpdatable = isObjectUpdatable;

    }

    protected int getVxxObjectId()
    {
        int rc = 64;
        // The starting value 64 is always replaced. The result is 64 when the FULL_ACCESS bit is
        // set in the access mask and 86 otherwise.
        rc = (m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0 ? 64 : 86;
        return rc;
    }

    /**
     * Replaces the "?" in sql with the quoted user name; the tokenizer drops the "?" and exactly
     * two tokens are read. The statement therefore needs text on both sides of the placeholder, or
     * nextToken throws NoSuchElementException. For example, "select x from t where u = ? order by
     * 1" with user O'Brien becomes "... u = 'O''Brien' order by 1".
     */
    private String bindDomainUser(String sql,
                                  String domainuser)
    {
        StringTokenizer st = new StringTokenizer(sql, "?", false);

        String toReturn = st.nextToken();
        // quotes inside the user name are doubled so the SQL literal stays closed
        toReturn += "'" + (domainuser == null ? null : domainuser.replace("'", "''")) + "'";
        toReturn += st.nextToken();
        return toReturn;
    }


    protected String getSQLforMCW()
    {
        String tmpStmt = VtzpPlanSQLList.sqlList.getSQLItem("GetActivePlans_MCW").getStatement();
        tmpStmt = bindDomainUser(tmpStmt, m_cmusername);
        return tmpStmt;
    }

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty prop;
        prop = new EMMCWProperty(null, null);
        prop.dataSourceSQL = getSQLforMCW();

        // These are the default widths for the five grid columns. Column 0 is the id column and is
        // hidden just below.
        prop.defaultColumnWidths = new int[5];
        prop.defaultColumnWidths[0] = 60;
        prop.defaultColumnWidths[1] = 105;
        prop.defaultColumnWidths[2] = 95;
        prop.defaultColumnWidths[3] = 95;
        prop.defaultColumnWidths[4] = 95;

        prop.idColumns = new int[1];
        prop.idColumns[0] = 0;
        prop.setColumnVisible(0, false);
        // This is the same access test as in getVxxObjectId, so the object id and the grid type
        // always switch together.
        if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
        {
            prop.type = VxxTypeConstants.typeIndextoName(60);
        }
        else
        {
            prop.type = VxxTypeConstants.typeIndextoName(92);
        }

        return prop;
    }


    protected void setSelectionInfo(EMSelection selection, TreeItem theItem)
    {
        // The base class fills the selection first, and setting the data afterwards makes the user
        // name the selection's data.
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

        // Zero means the proxy offers no drag action.
        return 0;
    }

    public void dropOccurred(int act)
    {

    }


}
