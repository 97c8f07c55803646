/*
 * Supplies the grid of change requests for one object type in a change plan or baseline,
 * optionally narrowed to one schema. getMCWProperty calls getSQLforMCW, which picks a named
 * statement from VtziCMSQLList by plan type and by whether a schema is set; bindDomainUser then
 * fills its '?' placeholders with quoted, quote-escaped values. The grid gets five columns with
 * column 1 hidden, id columns 1 to 4 under a cpid prefix, and an image painter on column 0. The
 * constructor registers for version updates, so versionUpdated can change the version bound into
 * later queries; menus appear only for fully accessible plans, and dragging is disabled.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;
import java.awt.dnd.DnDConstants;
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
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

/**
 * The Proxy for the change requests of one object type. It implements
  * PopupMenuSource, VtaDragSourceListener interface.
 */

public class VttzChangeRequestsChildrenOneProxy extends VttzGridProxy
                                                implements PopupMenuSource, VtaDragSourceListener, VtzVersionUpdateListener
{
    private String m_versionno = "";
    /**
     * Parsed as an int in versionUpdated and used as the grid's id prefix, so it must hold a
     * decimal number.
     */
    private String m_cpid = "";
    private String m_typeid = "";
    /**
     * Null means no schema filter: it selects the statements without a schema and the shorter
     * binding pattern.
     */
    private String m_schemaName = "";
    private int m_cpType = 0;
    /**
     * Access bit mask; here only the FULL_ACCESS bit is tested.
     */
    private int  m_isPlanUpdatable;
    private static MessageBundle msgs = new MessageBundle("Vtz");
    private boolean m_showRMMenu = true;
    private VttzSelectedNodeInformation m_info = null;

    public VttzChangeRequestsChildrenOneProxy(DataDrivenTree tree, String schemaName, String cpid, String typeid, int cpType, String versionNo, int isPlanUpdatable, boolean showRMMenu, VtzApplication app)
    {
        super(tree, app);
        // The field initializer has just reset m_info to null, so each proxy always creates its
        // own instance.
        if ( m_info == null)
        {
            m_info = new VttzSelectedNodeInformation();
        }
        m_cpid = cpid;
        m_typeid = typeid;
        m_versionno = versionNo;
        m_schemaName = schemaName;
        m_cpType = cpType;
        m_isPlanUpdatable = isPlanUpdatable;
        m_showRMMenu = showRMMenu;

        // used to listen for versionUpdate events
        app.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }

    /*****************************************************************
    Method: getSQLforMCW
    Purpose: Builds the SQL statement for the grid
    *****************************************************************/
    protected String getSQLforMCW()
    {
        VdbSQLItem item = null;

        VtziCMSQLList sqlList = null;
        // sqlList is always null at this point, so a fresh list is built on every call.
        if (sqlList == null)
        {
            sqlList = new VtziCMSQLList();
        }
        // Four statements are possible: e.g. PLAN with schema "HR" takes the plan statement with
        // schema, BASELINE with a null schema the baseline statement without it.
        if (m_cpType == VttziCommandHandler.PLAN) 
        {
           if (m_schemaName != null)
               item = sqlList.getSQLItem("GetPlanChangeRequestsGivenObjectTypeandSchema");
           else 
               item = sqlList.getSQLItem("GetPlanChangeRequestsGivenObjectType");
        }
        else
        {
           if (m_cpType == VttziCommandHandler.BASELINE)
           {  
              if (m_schemaName != null)
                  item = sqlList.getSQLItem("GetBaselineChangeRequestsGivenObjectTypeandSchema");
              else 
                  item = sqlList.getSQLItem("GetBaselineChangeRequestsGivenObjectType");
           }
        }
        // Values are passed in the fixed order type, schema, cpid, version that bindDomainUser
        // expects.
        return bindDomainUser(item.getStatement(), m_typeid, m_schemaName, m_cpid, m_versionno);
    }
    
    /**
    * add single quote for varchar value, versionNo is String type also
    */
    private String bindDomainUser(String SQLText, String objectType, String schemaName, String objectId, String versionNo)
    {
        // Fills each '?' of SQLText in order with a single-quoted value: with a schema the pattern
        // type, schema, id, version is used twice (eight placeholders), without one type, id,
        // version twice (six). E.g. typeid "13", cpid "7", version "2" and no schema give '13',
        // '7', '2', '13', '7', '2'.
        StringBuffer buff = null;

        // quotes inside the values are doubled so they stay inside the literals
        objectType = escapeQuotes(objectType);
        schemaName = escapeQuotes(schemaName);
        objectId = escapeQuotes(objectId);
        versionNo = escapeQuotes(versionNo);

        // StringTokenizer drops the '?' marks and empty pieces, so the statement needs text before
        // the first '?', between each pair and after the last; too few pieces make nextToken throw
        // NoSuchElementException, and pieces beyond those read are not appended.
        StringTokenizer st = new StringTokenizer (SQLText, "?", false);
        
        // Tests the field rather than the parameter; both hold the same value because getSQLforMCW
        // passes m_schemaName.
        if (m_schemaName != null)
        {
            buff = new StringBuffer(st.nextToken());
            buff.append("'");
            buff.append(objectType);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(schemaName);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(objectId);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(versionNo);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(objectType);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(schemaName);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(objectId);
            buff.append("'");
            buff.append(st.nextToken()); 
            buff.append("'");
            buff.append(versionNo);
            buff.append("'");
            buff.append(st.nextToken());
            
        }
        else
        {
            buff = new StringBuffer(st.nextToken());
            buff.append("'");
            buff.append(objectType);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(objectId);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(versionNo);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(objectType);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(objectId);
            buff.append("'");
            buff.append(st.nextToken());
            buff.append("'");
            buff.append(versionNo);
            buff.append("'");
            buff.append(st.nextToken());
        }
        return buff.toString();
    }

    private static String escapeQuotes(String value)
    {
        // Doubling turns O'Brien into O''Brien, which SQL reads as one quote inside the literal;
        // null stays null, and StringBuffer.append then writes the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }


    /*****************************************************************
    Method: getVxxObjectId
    Purpose:
    This method is used to get the VXXO object based on the
    treeNode type.
    *****************************************************************/
    protected int getVxxObjectId()
    {
        // if it is not for a reportModel or not for a change plan
        // or not for an updatable change plan, no menu available
        if (m_showRMMenu && m_cpType == VttziCommandHandler.PLAN && ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS ) != 0))
        {       
           // Reached only when the menu is shown, the type is PLAN and the mask has FULL_ACCESS;
           // any other case returns -1, meaning no menu.
           return 50;
        }else{
            return -1;
        }
        

    }

    /************************************************************************
    Method: getMCWProperty
    Purpose: Creates the MCWProperty object for the Grid object
    ***********************************************************************/
    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty mcwProperty = new EMMCWProperty(null, null);
        // The query text is fixed here with the current m_versionno value.
        mcwProperty.dataSourceSQL = getSQLforMCW();
        mcwProperty.defaultColumnWidths = new int[5];
        mcwProperty.defaultColumnWidths[0]= 80;
        // Column 1 gets width 0 and is hidden below, yet still counts as an id column.
        mcwProperty.defaultColumnWidths[1]  = 0; 
        mcwProperty.defaultColumnWidths[2] = 90;
        mcwProperty.defaultColumnWidths[3]= 70;
        mcwProperty.defaultColumnWidths[4] = 100;
        
        mcwProperty.idColumns = new int[4];
        mcwProperty.idColumns[0] = 1;
        mcwProperty.idColumns[1] = 2;
        mcwProperty.idColumns[2] = 3;
        mcwProperty.idColumns[3] = 4;
        // For example cpid "7" gives the prefix "7.".
        mcwProperty.idPrefix = m_cpid + ".";
        // Column 0 becomes the type column only with the FULL_ACCESS bit; otherwise typeColumn
        // keeps the value the EMMCWProperty constructor gave it.
        if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS ) != 0)
        {
            mcwProperty.typeColumn = 0;
        }
        mcwProperty.setColumnVisible(1,false);
        // The cpid is set before m_info is handed over as selection data.
        m_info.setCPID(m_cpid);
        mcwProperty.selectionData = m_info;

        ImageBundle ibm = new ImageBundle(getTree().getImageLoader(), "Vtoz");
        // column 0 shows an image for the kind of request
        Image[] images = {ibm.getImage("1001"),
                          ibm.getImage("1002")};
        // Names pair with images by index: EXEMPLAR with the first image, DIRECTIVE with the
        // second.
        String[] images_name = {"EXEMPLAR", "DIRECTIVE"};
        mcwProperty.addPainterForColumn(0, new FixedAlignmentPainter (new VtxIndexedImagePainter(images, images_name)));

        return mcwProperty;
    }

    /**********************************************************************
     Method: setSelectionInfo
     Purpose: To set the selection information to be displayed in
     // the status bar
    ***********************************************************************/
    protected void setSelectionInfo(EMSelection selection, TreeItem treeItem)
    {
        // The superclass step runs first; then the cpid is refreshed and m_info becomes the
        // selection's data.
        super.setSelectionInfo(selection,treeItem);
        m_info.setCPID(m_cpid);
        selection.setData(m_info);
    }
   //=============== VtaDragSource Methods ================================
    /**
     * Returns the valid drag actions for this drag source. This simply
     * returns <code>DnDConstants.ACTION_NONE</code>.
     */
    public int getSourceActions() {
        return DnDConstants.ACTION_NONE;
    }
   //======================================================================


    /*
     * Nothing to do when a drop occurs.
     */
    public void dropOccurred(int action){}
    
  //========= VttzVersionUpdateListener  ===========

    public void versionUpdated(VtzVersionUpdateEvent evt, int baseId, int newObjVersion, int updateType)
    {
        // make sure the cpid match
        if (Integer.parseInt(m_cpid) != baseId)
        {
            // Integer.parseInt above throws NumberFormatException if m_cpid is not numeric; on a
            // match, updateType is stored as the version that the next getSQLforMCW binds.
            return;
        }
        // update version no
        m_versionno = (new Integer(updateType)).toString();
        
    }

}
