/*
 * Grid proxy for the plans tree node. It lists active plans in a multi-column grid using a SQL
 * statement whose placeholder is replaced with the current domain user as a quoted literal.
 * getSQLforMCW and getMCWProperty build that statement the same way. Drag support is present only
 * as methods that do nothing or report no actions.
 */
package oracle.sysman.vtt.vttz;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpPlanSQLList;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The tree proxy for tree nodes of type plansnode.
 * 
 */
public class VttzPlansProxy extends VttzGridProxy implements PopupMenuSource,VtaDragSourceListener
{

    /**
     * The resource bundle for the VTO module.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");


    public VttzPlansProxy(DataDrivenTree _tree, VtzApplication app)
    {
	super(_tree, app);
    }

    protected int getVxxObjectId()
    {
        return(54);
    }

    /**
     * Splits stmt on "?" and keeps only the text before the first "?" and the text between the
     * first and second. The statement therefore needs a placeholder with text after it, otherwise
     * the second nextToken throws. Example: "... owner = ? order by 1" with user O'Neil becomes
     * "... owner = 'O''Neil' order by 1".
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



    protected String getSQLforMCW()
    {
	/* NLS-IGNORE-START */
	return bindDomainUser(VtzpPlanSQLList.sqlList.getSQLItem("GetActivePlans_MCW").getStatement(), VtzApp.getDomainUser());
	/* NLS-IGNORE-END */
    }

    protected EMMCWProperty getMCWProperty()
    {

	// Grid settings: the query is bound the same way as in getSQLforMCW, there are default widths
	// for four columns, and the first column (index 0) identifies a row.
	EMMCWProperty prop = new EMMCWProperty(null, null);

	/* NLS-IGNORE-START */
	prop.dataSourceSQL = bindDomainUser(VtzpPlanSQLList.sqlList.getSQLItem("GetActivePlans_MCW").getStatement(), VtzApp.getDomainUser());
	prop.defaultColumnWidths = new int[]{60 , 105 , 95 , 95};
	prop.idColumns = new int[]{0};
	prop.idPrefix = null;
	prop.type = VxxTypeConstants.typeIndextoName(55);
	/* NLS-IGNORE-END */
	return prop;
    }

        /**
         * Adds nothing to the parent's selection handling.
         */
        protected void setSelectionInfo(EMSelection selection, TreeItem item) {
                super.setSelectionInfo(selection,item);
        }

    //STUB METHODS TO AVOID DRAG DROP FROM PLANS NODE
    public void dropOccurred(int action) {

    }

    /**
     * Returning 0 offers no drag actions, so plan nodes cannot be dragged; dropOccurred is empty
     * for the same reason.
     */
    public int getSourceActions()
    {
        return 0;
    }

}
