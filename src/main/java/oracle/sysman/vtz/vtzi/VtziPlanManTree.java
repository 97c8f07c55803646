/*
 * Plan manager tree that, after a plan, baseline or comparison is created, finds the new item and
 * selects it. Expanding a folder loads its children through a listener event, so the selection
 * runs as a re-entrant chain. objectCreated records the new name and the root folder, then either
 * expands the root or selects directly. While m_objectFolder is set, each dTreeItemExpanded calls
 * selectCreatedObject again, and the chain descends from the root to the user folder, then to the
 * level folder, then to the matching item. A matched plan is also opened for editing through the
 * command handler.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.Cursor;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vto.vtoz.VtozComparison;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**                                                         
 * The Tree widget that shows Plan folder with
 * user subfolders and Plans under each row.
 * Plan manager tree looks like follows:
 *        Plans
 *          share
 *             Nightly Maintenance
 *          &lt;user&gt;
 *             On Call
 *             Special Job
 *        Tags 
 *          Weekly Maintenance 
 *          Bronze WebGold 
 *          DSS
 *          OLTP 
 */
public class VtziPlanManTree extends VtaEmTree
                             implements DTreeExpansionListener
{
	/**
	 * Non-null while a created object is still being looked for; cleared once it is found, which
	 * stops further expansion events from re-entering the search.
	 */
	private TreeItem m_objectFolder     = null;
	/**
	 * Name of the created object, compared by exact match against item labels.
	 */
	private String   m_newObject        = null;
	private VttziCommandHandler  m_commandHandler  = null;
	/**
	 * The created object's class picks which level folder is searched.
	 */
	private VtoObject m_vtoObjectCreated = null;
	
	// The 3 levels below are constant
	private static int plan_level        = 0;
	/**
	 * Child indexes under the user folder: plans 0, baselines 1, comparisons 2; in GB pack mode,
	 * baselines 0 and comparisons 1.
	 */
	private static int baseline_level    = 1;
	private static int comparison_level  = 2;

	// The 2 levels below are constant for the GB Pack
	private static int sm_baseline_level    = 0;
	private static int sm_comparison_level  = 1;

	
	private TreeItem m_ti = null;
	/**
	 * Set once doEditPlan has been called and reset by each objectCreated, so the editor opens at
	 * most once per creation.
	 */
	private boolean  m_selected = false;

    protected static MessageBundle m_msgBundle
                                         = MessageBundle.getMessageBundle("Vtz");

    private VtzApplication m_theApp;


    public VtziPlanManTree(VtzApplication theApp)
    {
        super();
        m_theApp = theApp;
        // Registering itself means every expansion continues any pending selection.
        addExpansionListener(this);
    }

    public void setCommandHandler(VttziCommandHandler commandHandler)
    {
    	  m_commandHandler = commandHandler;
    }


    public void objectModified(VtoAdminObjectEvent event)
    {
    	// Other trees are refreshed before this tree's own handling.
    	getVtzApp().refreshOtherTrees(event);
    	super.objectModified(event); 
    }

   
    public void objectCreated(VtoAdminObjectEvent event)
    { 
        // Set busy cursor
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
        
        m_selected       = false;
    	m_vtoObjectCreated = event.getVtoObject();

        // Objects of other types get neither the base handling nor a selection.
        if (m_vtoObjectCreated instanceof VtozPlan
            || m_vtoObjectCreated instanceof VtozBaseline
            || m_vtoObjectCreated instanceof VtozComparison)
        {
            // The following inturn calls refresh.  In the the refresh request
            // method, if this object exists then expand its parent till the
            // created object(plan, baseline or comparison) is visible 
            super.objectCreated(event);
            
            // Expects the root's first child to be the users container; if it is not, the mismatch
            // is only traced.
            TreeItem rootFolder = (TreeItem)getRoot().getItem(0);
            
            if (rootFolder.getType().equals("oracle_sysman_changemanagerusers_container"))
            {
            	    m_objectFolder = rootFolder;
                  m_newObject    = event.getObjectName();
                  // Expanding fires dTreeItemExpanded, which continues the search once children
                  // exist; an already expanded root is searched at once.
                  if (!rootFolder.isExpanded())
            	        rootFolder.setExpanded(true);
            	    else
            	    	  selectCreatedObject();
            }
            else
                  VxxtTRACE.out("Plan folder not in expected location; found folder of type " 
                    + rootFolder.getType());
        }

        // clear the busy cursor state.
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    /**
     * Maps the created object to a level index, using the GB pack mode indexes for baselines and
     * comparisons. Only the plan branch also requires m_objectFolder and m_newObject to be set.
     */
    private void selectCreatedObject()
    {
    	if (m_selected) return;

      if (m_vtoObjectCreated instanceof VtozBaseline)
    	{
            if(VtzApp.isUserRunningInGBPackMode()) {
                selectCreatedObject(sm_baseline_level);
            }
            else
            {
                selectCreatedObject(baseline_level);
            }
        }
    	else if (m_vtoObjectCreated instanceof VtozPlan
    	         && m_objectFolder != null && m_newObject != null)
    	{
    		      selectCreatedObject(plan_level);
    	}
    	else if (m_vtoObjectCreated instanceof VtozComparison)
    	{
           if(VtzApp.isUserRunningInGBPackMode()) {
               selectCreatedObject(sm_comparison_level);
           }
           else
           {
                selectCreatedObject(comparison_level);
           }
       }
    }

    // spin the message pump by waiting for the data fetch to finish.
    private void waitForFetchFinish(final TreeItem ti) {
        // Throws ClassCastException if the item is not a DTreeDeferringParent.
        final DTreeDeferringParent parent = (DTreeDeferringParent) ti;
        final OneDDataSource dataSource = parent.getDataSource();
        // Only SQL-backed sources can be waited on; with any other source the child count is taken
        // as it stands.
        if (dataSource == null || !(dataSource instanceof VttSQLDataSource)) {
            return;
        }

        final VttSQLDataSource sqlDataSource = (VttSQLDataSource) dataSource;
        sqlDataSource.waitForFetchFinish();
    } // waitForFetchFinish



    public void selectCreatedObject(int level)
    {
        TreeItem    ti = null;

        // find the current user's folder under the root folder; if none matches, the last one is used.
        TreeItem rootFolder = (TreeItem)getRoot().getItem(0);
        int rootFolderChildCount = rootFolder.getItemCount();
        TreeItem    tagsFolder = null;

        String domainUser = VtzApp.getDomainUser();
        // Picks the folder whose label equals the domain user; the loop variable is assigned
        // before the check, so with no match it ends on the last child (e.g. children "share",
        // "dev" and user "ops" give "dev"), and it stays null for a root with no children.
        for (int i = 0; i < rootFolderChildCount; i++) {
            final TreeItem userFolder = (TreeItem) rootFolder.getItem(i);
            tagsFolder = userFolder;
            final String label = userFolder.getLabel();
            if (label.equals(domainUser)) {
                break;
            } // if
        } // for i

        // spin the message pump by generating a listener event.
        if (tagsFolder != null && !tagsFolder.isExpanded()) {
            tagsFolder.setExpanded(true);
            return;
        } // if

        int len = 0;
        if (tagsFolder != null)
            ti = (TreeItem)tagsFolder.getItem(level);


        // Same step for the level folder: expand it first and resume from the expansion event.
        if (ti != null && !ti.isExpanded())
        {
            ti.setExpanded(true);
            return;
        } 

        if (ti != null) {
            // Waits for the SQL fetch to finish before counting, so the children are present when
            // the labels are compared.
            waitForFetchFinish(ti);
            len = ti.getItemCount();
        }

        m_ti = null;
        String nail = m_newObject;


        if (m_objectFolder != null)
        {

            // The search stops early if an earlier pass already opened the editor.
            for (int i = 0; i < len; i++)
            {
            	  if (m_selected) return; 

                  m_ti = (TreeItem)ti.getItem(i);
            	  String lbl = m_ti.getLabel();
            	  if (lbl.equals(nail))
            	  {
                    // Clearing m_objectFolder ends the re-entrant chain from dTreeItemExpanded.
                    m_objectFolder = null;
                    getSelection().selectItem(m_ti);
                    // Only items of plan type are opened for editing, and only when a command
                    // handler has been set.
                    if (!m_selected && m_ti != null 
                        && m_ti.getType().equals("oracle_sysman_plan")
            	        && m_commandHandler != null)
                    {
                    	     m_selected = true;
                        m_commandHandler.doEditPlan();
                    }
                    return;
                }
            }
        }
    }

    public void dTreeItemExpanding(DTreeItemEvent e)
    {
    }

    public void dTreeItemExpanded(DTreeItemEvent e)
    {
        DTreeItem e_item = e.getItem();
        if(e_item != null && e_item instanceof TreeItem)
        {
            TreeItem ti = (TreeItem)e_item;
            // An expanded users container with no children raises the alert for message 10081.
            if(ti.getType().equals("oracle_sysman_changemanagerusers_container") &&
               ti.getItemCount() == 0)
            {
                AppAlert alert =
                    getVtzApp().getEwtAlert(m_msgBundle.getMessage("10081", false), 1,
                                            1);
                alert.runAlert();
                alert.dispose();
            }
        }

        // Any expansion while a created object is pending moves the search forward.
        if(m_objectFolder != null)
            selectCreatedObject();
    }

    public void dTreeItemCollapsing(DTreeItemEvent e)
    {
    }

    public void dTreeItemCollapsed(DTreeItemEvent e)
    {
    }
    
    public VtzApplication getApp() {
       return m_theApp;
    }

    public VtzApp getVtzApp() {
       return m_theApp.getVtzApp();
    }
}
