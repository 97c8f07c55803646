/*
 * Drives a plan-editing window: it builds a tree of one plan's contents, plus the menus and
 * toolbar that act on it, and routes their commands. The constructor stores the plan's identity
 * (version, user, cpid, name) and permission mask, and init then wires handlers, expands the tree
 * and registers for version updates. populateTree obtains a repository session, wraps it in a
 * single-plan data source, and expands the first level. Edit commands, the toolbar and the popup
 * menu appear or stay enabled only when the permission mask allows. destroy undoes init's
 * registration, releases sessions and drops the plan's entry from the explorer registry.
 */
package oracle.sysman.vtz.vtzp;

import java.awt.Color;
import java.awt.Image;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuEvent;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.toolBar.ToolBarToolTip;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vt.dbapp.DbappComponent;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vtt.vttz.VttzCommandHandler;
import oracle.sysman.vtt.vttz.VttzMenuFactory;
import oracle.sysman.vtt.vttz.VttziCMSinglePlanSource;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersion;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Tree component for a single plan; it receives its own menu and toolbar commands through
 * commandIssued and plan version changes through versionUpdated.
 */
public class VtzpDbComponent extends DbappComponent
      implements CommandListener, VtzVersionUpdateListener
{

   /**
    * Shared message bundles looked up by the string keys used throughout; several names point at
    * the same bundle family.
    */
   protected static MessageBundle               m_msgBundle    = new MessageBundle("Vtz");
   protected static MessageBundle               m_VtaMsgBundle = new MessageBundle("Vta");
   protected static MessageBundle               m_vtaMsgBundle = new MessageBundle("Vta");

   protected static MessageBundle               m_vtzMsgBundle = new MessageBundle("Vtz");
   protected static MessageBundle               m_vtoMsgBundle = new MessageBundle("Vto");
   protected static MessageBundle               m_vttzMsgBundle = new MessageBundle("Vttz");
   /**
    * Image bundle created with this component as context; used for tree icons and the refresh
    * button.
    */
   protected ImageBundle                        m_imgBundle;
   /**
    * Created in init only for editable plans, so it stays null for read-only views.
    */
   protected VttzCommandHandler                 m_commandHandler      = null;
   /**
    * Created lazily by getMenuFactory and reused afterwards.
    */
   protected VttzMenuFactory                    m_menuSource        = null;

   /**
    * Menu items kept as fields after generateMenus creates them; the edit-related ones stay null
    * when the plan lacks FULL_ACCESS.
    */
   protected MenuCommandItem                    m_exitMenuItem      = null,
         m_removeMenuItem      = null,
         m_expandOneMenuItem   = null,
         m_collapseBranchMenuItem = null,
         m_collapseAllMenuItem = null,
         m_refreshMenuItem     = null,

         m_ChangeReqsMenuItem   = null,
         m_newDestinationMenuItem = null,
         m_helpContentsMenuItem = null,
         m_helpAboutMenuItem = null,
         m_deployMenuItem = null;
   /**
    * Toolbar buttons built by buildToolBar; the create and remove buttons exist only for editable
    * plans.
    */
   protected ToolBarCommandButton               m_refreshToolbarButton = null,

                                                      m_createCRToolbarButton = null,
         m_createDTToolbarButton = null,

         m_removeToolbarButton = null,
         m_helpToolbarButton = null;

   /**
    * Image bundles created in the simpler constructor from the application context.
    */
   protected ImageBundle                        m_vtozImgBundle = null,
         m_vtxImgBundle  = null,
         m_vtzImgBundle  = null;
   /**
    * Toolbar instance returned by generateToolBar and filled by buildToolBar.
    */
   protected ToolBar
         m_toolBar = null;

    // populate these
   protected String m_username = "";
   /**
    * Plan identity; destroy joins version, user, cpid and name with dots to form the explorer
    * registry key.
    */
   protected String m_planname = "";
   protected String m_cpid = "";
   /**
    * Replaced with the new number whenever versionUpdated matches this plan's cpid.
    */
   protected String m_versionno = "";
   /**
    * Either supplied by the caller or fetched in getRepositorySession; which of the two happened
    * decides whether destroy closes it.
    */
   protected VdbIDLSession m_sess = null;
   /**
    * Data source behind the tree root, rebuilt on each createTree call.
    */
   private VttziCMSinglePlanSource m_ds = null;
   /**
    * Permission bit mask, tested against FULL_ACCESS to show edit commands and against NO_ACCESS
    * to skip toolbar and popup updates.
    */
   protected int m_isPlanUpdatable = VtziExplorerApp.NO_ACCESS ;
   /**
    * True only when the latest getRepositorySession call fetched the session itself.
    */
   private boolean m_newSessionCreated = false;
   protected VtziExplorerApp m_explorerApp = null;
    VtoAdminObjectEventAdapter m_newvtoEventAdapter = null;
    private VtzApplication m_theApp;


   // Thread for loading tree icons
   static class IconThread extends Thread
   {
      /**
       * Stored but never read by run.
       */
      private final VtzpDbComponent owner;

      /**
       * Both arguments are normally the same component, as in loadTreeIcons.
       */
      IconThread(VtzpDbComponent p, VtzpDbComponent dbc)
      {
         owner = p;
         _dbc = null;
         _dbc = dbc;
      }

      VtzpDbComponent _dbc;

      /**
       * Loads tree icons on this separate thread by calling back into doIcons.
       */
      public void run()
      {
         _dbc.doIcons();
      }
   }

   /**
    * Base setup: stores the application, takes the database client from VtzApp and opens the image
    * bundles used by icons and toolbar.
    */
   public VtzpDbComponent(WebApplication app, VtzApplication vtzapp)
   {
       super(app);
       m_theApp = vtzapp;
       m_client = (VTADbClientComponent) VtzApp.getEMClient();
       m_imgBundle = new ImageBundle(this, "Vta");
       m_vtozImgBundle = new ImageBundle(app, "Vtoz");
       m_vtxImgBundle  = new ImageBundle(app, "Vtx");
       m_vtzImgBundle = new ImageBundle(app, "Vtz");
   }

   /**
    * Full setup for one plan; delegates to the two-argument constructor first so the bundles exist
    * before the plan fields are filled.
    */
   public VtzpDbComponent(WebApplication app, String versionno,
         String username, String planname, String cpid, VtzApplication vtzApp, int modifyPerm, VdbIDLSession sess, VtziExplorerApp theapp)
   {
      this(app,vtzApp);
      m_versionno  = versionno;
      m_username   = username ;
      m_planname   = planname ;
      m_cpid       = cpid ;
      m_sess  = sess;

      m_isPlanUpdatable =  modifyPerm;
      m_explorerApp = theapp;
   }

   /**
    * Application name shown by the base component, read from the message bundle.
    */
   protected String getApplicationString()
   {
      return m_vtzMsgBundle.getMessage("8000",false);
   }

   /**
    * Runs the base initialization, then configures the tree and the command handler, selects the
    * first tree item and subscribes to version updates.
    */
   public void init()
   {
      try
      {
         // The cursor change is undone in the finally block, so it is restored even if
         // initialization throws.
         VtxWindowsUtil.setCursor(3, myContainer);
         // Must run first; the container, tree and session manager used below come from the base
         // initialization.
         super.init(false);

         getContainer().setStatusBarVisible(true);
         getTree().setDisplayCreateConfirm(false);
         // Always false here, through getCheckSysPrivs.
         getTree().getDbSessionManager().setCheckSysPrivs(getCheckSysPrivs());
          // Same condition as setObjectCommandHandler: a PLAN container whose permission mask has
          // the FULL_ACCESS bit.
          if ((((VtzpPlanMan) myContainer).getObjectType() == VttziCommandHandler.PLAN)
                  && ( (m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)) { //only show obj-cmd menu item when plan can be modified.

              m_commandHandler = new VttzCommandHandler( (BufferedFrame)myContainer.getParent(),
                      this, getSelectionManager(), getDbSessionManager(), this,
                      getObjectServer(), m_theApp);
             m_commandHandler.setAdapter(getCommandAdapter() );
          }
         // A missing root gives null, which skips the expand and select step.
         DTreeItem trItem = (this.getTree().getRoot() == null) ? null : this.getTree().getRoot().getItem(0);
         if (trItem != null && ! trItem.isExpanded())
         {
            trItem.setExpanded(true);
            this.getTree().getSelection().selectItem(trItem);
            // Selecting the item programmatically does not refresh the buttons, so the toolbar is
            // recomputed here.
            updateToolbarOnSelectionChanged();
         }
         showHelp();

         // Paired with the removal in destroy.
         getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
      }
      finally
      {
         // Put the cursor back after setup.
         VtxWindowsUtil.setCursor(0, myContainer);
      }

   }

    public VtoAdminObjectEventAdapter getVtoEventAdapter() {
        return super.getVtoEventAdapter();
    }

   /**
    * Points the tree's help at a fixed book and topic.
    */
   public void showHelp()
   {
            getTree().setHelpBook("master");
            getTree().setHelpTopic("vtzPlan_Editor_tree_view");
   }
   /**
    * Expands one level below the root's first item.
    */
   public void expandTree()
   {
      expandChildrens((TreeItem)getTree().getRoot().getItem(0));
   }

   /**
    * Refreshes the tree, then expands each direct child of the given item; grandchildren are not
    * touched, and a null item leaves only the refresh.
    */
   private void expandChildrens(TreeItem treeItem)
   {
      getTree().refreshTree(null);
      if (treeItem != null){
         int itemCount  = treeItem.getItemCount();
         Object node = null;
         TreeItem childItem = null;

         // Children that are null or already expanded are skipped.
         for (int jj=0; jj< itemCount; jj++){
            childItem = (TreeItem)treeItem.getItem(jj);
            if (childItem != null && !(childItem.isExpanded()) ) {
               childItem.setExpanded(true);
            }
         }
      }
   }

   /**
    * Puts the default status text back, called at the start of each command.
    */
   protected void resetStatusBar()
   {
      getContainer().showStatus(m_vtzMsgBundle.getMessage("8002", false));
   }

   /**
    * Sets the status bar for the given command id: some commands are handled here, some are known
    * but do nothing, and the rest go to the base class.
    */
   public void commandIssued(CommandEvent e)
   {
      resetStatusBar();

      // Ids 11000 (refresh) and 911 (remove) have no case below, so they reach the default branch.
      int id = e.getCommandId();

      String msg = null;

      // Cases that set msg end with an "Unimplemented" status message after the switch.
      switch (id)
      {

      case VtzpDbCommand.VTZP_CMD_PREFERENCES :
         msg = "Preferences";
         break;

      case VtzpDbCommand.VTZP_CMD_PRINT :
         msg = "Print";
         break;

      case VtzpDbCommand.VTZP_CMD_CUT :
         msg = "Cut";
         break;

      case VtzpDbCommand.VTZP_CMD_COPY :
         msg = "Copy";
         break;

      case VtzpDbCommand.VTZP_CMD_PASTE :
         msg = "Paste";
         break;

      case VtzpDbCommand.VTZP_CMD_UNDO :
         msg = "Undo";
         break;

      case VtzpDbCommand.VTZP_CMD_BY_OBJECT :
         msg = "Sort By Object";
         break;

      case VtzpDbCommand.VTZP_CMD_BY_SCHEMA :
         msg = "Sort By Schema";
         break;

      // Accepted with no action and no message, so the status keeps the reset text.
      case VtzpDbCommand.VTZP_CMD_EXPAND_ONE :
      case VtzpDbCommand.VTZP_CMD_COLLAPSE_BRANCH :
      case VtzpDbCommand.VTZP_CMD_COLLAPSE_ALL :
      case VtzpDbCommand.VTZP_CMD_SHOW_HIDE_TBAR :
      case VtzpDbCommand.VTZP_CMD_SHOW_DETAIL :
      case VtzpDbCommand.VTZP_CMD_QUICK_VIEW :
      case VtzpDbCommand.VTZP_CMD_SAVE_PLAN_AS :
      case VtzpDbCommand.VTZP_CMD_COPY_PLAN :
      case VtzpDbCommand.VTZP_CMD_RENAME_PLAN :
      case VtzpDbCommand.VTZP_CMD_CHANGE_PLAN_FLDR :
      case VtzpDbCommand.VTZP_CMD_EDIT_SCRIPT :
      case VtzpDbCommand.VTZP_CMD_PURGE_HISTORY :
      case VtzpDbCommand.VTZP_CMD_TOP_WIZARD :
         break;

      case VtzpDbCommand.VTZP_CMD_SAVE_PLAN :
         msg = "Save Plan";
         break;

      // Id shared by the Help Contents menu item and the help toolbar button; it returns early to
      // skip the status text after the switch.
      case 11005 :
         msg = m_vtzMsgBundle.getMessage("8061",false) + "...";

         getContainer().showStatus(msg);
         getContainer().showHelpContents();
         return;

      // Shows an alert with the product version and the build info, separated by a blank line.
      case VtzpDbCommand.VTZP_CMD_HELP_ABOUT :
           {
              Object[] args = new Object[1];
              args[0] = VxxVersion.getProductVersion();
              // The version fills the single placeholder of message 1039.
              String msg1 = m_vtzMsgBundle.getMessage("1039", false, args) + '\n' + '\n'+
                            new VtzVersion().getBuildInfo();
              // create alert
              AppAlert alert = getVtzApp().getEwtAlert(msg1, 2, 1);
              alert.setTitle(m_vtzMsgBundle.getMessage("1038", false));
              alert.setIcon(this.m_vtzImgBundle.getImage("1812"));
              alert.runAlert();
           }
           break;

      // Commands not listed here, including 11000 and 911, are handled by the base component.
      default :
         super.commandIssued(e);
         break;
      }

      // Only the cases that set msg reach this; for example, Print shows "Unimplemented PlanMan
      // command: Print".
      if (msg != null)
      {
         this.getContainer().showStatus("Unimplemented PlanMan command: " + msg);
      }
   }

   /**
    * Adds entries to the container's File and Help menus and returns extra top-level menus, three
    * for FULL_ACCESS plans and none otherwise.
    */
   protected LWMenu[] generateMenus()
   {

      LWMenu fileMenu = this.getContainer().getFileMenu();

     //
     //  Add separator and the Extract File
     //
     fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);
     // Each add at index 0 goes above the earlier ones, so the File menu ends up as Refresh,
     // separator, Extract, separator, then its existing items.
     fileMenu.getSubMenu().add(super.newExtractMenuItem(), 0);
     fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);


      //  Refresh item

      m_refreshMenuItem = new MenuCommandItem(
            11000, m_vtzMsgBundle.getMessage("8013",false));
      // Refresh uses id 11000, the same id as the refresh toolbar button.
      fileMenu.getSubMenu().add(m_refreshMenuItem, 0);

      LWMenu helpMenu = this.getContainer().getHelpMenu();

      
      //
      // Add the Help menu items.
      //
      
      m_helpAboutMenuItem = new MenuCommandItem(
                  VtzpDbCommand.VTZP_CMD_HELP_ABOUT,
                  m_vtzMsgBundle.getMessage("1038",false) + "...");
      // Again inserted at the top; after the next two inserts the Help menu reads Help Contents,
      // separator, About, then its existing items.
      helpMenu.getSubMenu().add(m_helpAboutMenuItem, 0);  
      
      helpMenu.getSubMenu().add(new LWMenuSeparator(), 0);
      
      m_helpContentsMenuItem = new MenuCommandItem(
            11005, m_vtzMsgBundle.getMessage("10469",false));
      helpMenu.getSubMenu().add(m_helpContentsMenuItem, 0);
      
      LWMenu[] menus=null;
      // The order of menus[0..2] is the order the menus appear in: one with Remove, one with the
      // two create items, one with Deploy.
      if ( (m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) {
         menus = new LWMenu[3];
         
         String menuName = m_vtzMsgBundle.getMessage("8008",false);
         menus[0] = new LWMenu(menuName, new LWPopupMenu());
         
         menuName = m_vtzMsgBundle.getMessage("8010",false);
         menus[1] = new LWMenu(menuName, new LWPopupMenu());
         
         m_removeMenuItem = new MenuCommandItem(
            911,
            m_vtzMsgBundle.getMessage("8012",false));

         menus[0].getSubMenu().add(m_removeMenuItem);
         

        m_ChangeReqsMenuItem = new MenuCommandItem(
        		VtzpDbCommand.VTZP_CMD_NEW_CHANGE_REQS, m_vtzMsgBundle.getMessage("8018",false));
        menus[1].getSubMenu().add(m_ChangeReqsMenuItem);
        
        m_newDestinationMenuItem = new MenuCommandItem(
    			VtzpDbCommand.VTZP_CMD_NEW_DESTINATION, m_vtzMsgBundle.getMessage("8019",false));
        menus[1].getSubMenu().add(m_newDestinationMenuItem);
        
        
        menus[2] = new LWMenu(m_vtzMsgBundle.getMessage("8011",false), new LWPopupMenu());
        m_deployMenuItem = new MenuCommandItem(
    			VtzpDbCommand.VTZP_CMD_DEPLOY, m_vtzMsgBundle.getMessage("8023",false));
        menus[2].getSubMenu().add(m_deployMenuItem);
         
      } else {
         // An empty array, not null, so callers can still iterate.
         menus = new LWMenu[0];
      }
      // Runs after every item is added, whichever branch was taken.
      getCommandAdapter().checkStandardMenus();

      return menus;
   }

   /**
    * Creates a new toolbar and fills it; buildToolBar depends on m_toolBar being set first.
    */
   protected ToolBar generateToolBar()
   {
      m_toolBar = new ToolBar();

      buildToolBar();

      return m_toolBar;
   }

   /**
    * The left-hand tree is a plan-specific tree tied to the application.
    */
   public VtaEmTree generateLhsTree()
   {

      return new VtzpPlanManTree(m_theApp);
   }

   /**
    * Sets up the tree only when a repository session can be obtained; with none it returns and
    * leaves the tree empty.
    */
   public void populateTree(VtaEmTree lhsTree)
   {
      VTATreeNode.setContainer(getContainer());

      // May fetch a new session, which marks it for closing in destroy.
      m_sess = this.getRepositorySession();
      if (m_sess == null)
      {
         return;
      }
      createTree(lhsTree);
      expandTree();
   }

   /**
    * Synchronized so that concurrent calls do not interleave the source creation and the root
    * assignment.
    */
   private synchronized void createTree(VtaEmTree lhsTree)
   {
      // Loads one plan, identified by version, user, name and cpid, with the PLAN object type and
      // the current permission mask.
      m_ds = new VttziCMSinglePlanSource(getTree(), m_sess,
            m_versionno, m_username, m_planname, getApp(), VttziCommandHandler.PLAN, m_isPlanUpdatable, m_cpid);

      lhsTree.setRoot(new TreeRootNode("", null, m_ds, null,
            "oracle_sysman_database_container"));
   }

   /**
    * Base-class hook; false turns off the system privilege check set on the session manager in
    * init.
    */
   protected boolean getCheckSysPrivs()
   {
      return false;
   }

   public VboDBServer getObjectServer()
   {
      return VtzApp.getVboDBServer();
   }

   /**
    * Creates the factory on first use; later calls return the same instance.
    */
   public VtaMenuFactory getMenuFactory()
   {
      if (m_menuSource == null)
      {
         m_menuSource = new VttzMenuFactory();
      }
      return m_menuSource;
   }

   /**
    * Enables or disables toolbar buttons by their command id, based on the current selection.
    */
   protected void updateToolbarOnSelectionChanged()
   {
      // Skips all updates when the mask shares a bit with NO_ACCESS.
      if ( (m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) {
         return;
      }
      // Reads the inherited toolBar field; buttons of other item types, or with ids not listed
      // below, keep their state.
      ToolBarItem[] items = this.toolBar.getItems();
      if ((items != null) && (items.length > 0))
      {

      // Read once and given to every per-button check; the checks look only at the first
      // selection.
      EMSelection[] selection = getSelectionManager().getAllSelections();
      for (int i = 0; i < items.length; i++)
      {

         int iCommandId = -1;
         // Only command buttons and toggle buttons carry an id; for other items the id stays -1
         // and the item is skipped.
         if (items[i] instanceof ToolBarCommandButton)
            iCommandId = ((ToolBarCommandButton) items[i])
                  .getCommandId();
         else if (items[i] instanceof ToolBarCommandToggleButton)
            iCommandId = ((ToolBarCommandToggleButton) items[i])
                  .getCommandId();
         if (iCommandId == -1)
            continue;

         switch (iCommandId)
         {
         case VtzpDbCommand.VTZP_CMD_NEW_PLAN:
            this._updateUISysNewPlan(items[i], selection);
            break;
         case VtzpDbCommand.VTZP_CMD_NEW_CHANGE_REQS:
            this._updateUISysNewCR(items[i], selection);
            break;
         case VtzpDbCommand.VTZP_CMD_NEW_DESTINATION:
            this._updateUISysNewDest(items[i], selection);
            break;
         case 911:
            this._updateUISysRemove(items[i], selection);
            break;
         }
      }
      }
   }

   /**
    * Always enables the new-plan button, whatever the selection.
    */
   private void _updateUISysNewPlan(ToolBarItem item, EMSelection[] selection)
   {
      boolean checked  = true ; // every one can create a plan
      item.setEnabled(checked);
   }
   
   /**
    * Enabled only when there is a selection and its first entry's type passes isOCMType; an empty
    * or null selection disables it.
    */
   private void _updateUISysNewCR(ToolBarItem item, EMSelection[] selection)
   {
      boolean checked = false;
      if (selection != null && selection.length > 0)
      {
         if (VxxTypeConstants.isOCMType(selection[0].getVxxType()))
         {
            checked = true;
         }
      }
      // Enable the toolbar item only when the first selection is an OCM type.
      item.setEnabled(checked);
   }

   /**
    * Same rule as the change-request button.
    */
   private void _updateUISysNewDest(ToolBarItem item, EMSelection[] selection)
   {
     this._updateUISysNewCR(item,selection);

   }

   /**
    * Enabled only when the first selection is an instance node whose type passes
    * isOCMTypeToRemove; folder or other nodes disable it.
    */
   private void _updateUISysRemove(ToolBarItem item, EMSelection[] selection)
   {
      boolean checked = false;
      if (selection != null && selection.length > 0)
      {
         if (selection[0].isNodeTypeInstance() &&
             VxxTypeConstants.isOCMTypeToRemove(selection[0].getVxxType()))
         {
            checked = true;
         }
      }
      // Enable the toolbar item only when the first selection is a removable instance.
      item.setEnabled(checked);
   }

   /**
    * Rebuilds the popup menu through the menu factory from the first selection's type name and id.
    */
   protected void updatePopupMenu(LWPopupMenu menu)
   {
      if ( (m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) {
         return;
      }

      if (menu == null)
         return;
      EMSelection[] selection = getSelectionManager().getAllSelections();
      String sType = "";
      String sID = "";
      Object customArg = null;


      // With no selection, both type and id stay empty strings.
      if (selection.length > 0)
      {
         sType = VxxTypeConstants.typeIndextoName(selection[0].getVxxType());
         sID = selection[0].getID();
         // Folders are passed with an empty id, so the factory sees only the type.
         if (selection[0].isNodeTypeFolder())
         {
            sID = "";
         }
      }

      // customArg is always null here.
      getMenuFactory().updateMenu(sType, sID, customArg, menu);
   }

   /**
    * Skips the base popup handling under the same NO_ACCESS test used for toolbar updates.
    */
   public void menuPoppingUp(LWPopupMenuEvent event)
   {
      if ( (m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0) {
         return;
      }
      super.menuPoppingUp(event);


   }

   /**
    * Loads the base images, then starts the tree icon thread; tree icons may arrive after this
    * returns.
    */
   public void loadImages()
   {
      super.loadImages();
      loadTreeIcons();
   }

   /**
    * Starts IconThread, which runs doIcons off the calling thread; the local bundle is not used.
    */
   public void loadTreeIcons()
   {
      ImageBundle from = new ImageBundle(this, "Vta");
      Thread t = new IconThread(this, this);

      t.start();
   }

   /**
    * Registers static per-type tree icons on VTATreeNode, so they apply to every tree node, not
    * just this component's.
    */
   void doIcons()
   {
      VTATreeNode.setDefaultIcon(m_imgBundle.getImage("1500"));

      VTATreeNode.setTypeIcon(0, m_imgBundle.getImage("2105"));
      VTATreeNode.setTypeIcon(1, m_imgBundle.getImage("2106"));
      VTATreeNode.setTypeIcon(2, m_imgBundle.getImage("2200"));
      VTATreeNode.setTypeIcon(3, m_imgBundle.getImage("2108"));
      VTATreeNode.setTypeIcon(4, m_imgBundle.getImage("2112"));
      VTATreeNode.setTypeIcon(5, m_imgBundle.getImage("2109"));
      VTATreeNode.setTypeIcon(6, m_imgBundle.getImage("2110"));
      VTATreeNode.setTypeIcon(7, m_imgBundle.getImage("2111"));
      VTATreeNode.setTypeIcon(8, m_imgBundle.getImage("2157"));
      VTATreeNode.setTypeIcon(9, m_imgBundle.getImage("2151"));
      VTATreeNode.setTypeIcon(10, m_imgBundle.getImage("2201"));
      VTATreeNode.setTypeIcon(11, m_imgBundle.getImage("2104"));
      VTATreeNode.setTypeIcon(12, m_imgBundle.getImage("2103"));
      VTATreeNode.setTypeIcon(13, m_imgBundle.getImage("2101"));
      VTATreeNode.setTypeIcon(14, m_imgBundle.getImage("2202"));
      VTATreeNode.setTypeIcon(15, m_imgBundle.getImage("2113"));
      VTATreeNode.setTypeIcon(16, m_imgBundle.getImage("2150"));
      VTATreeNode.setTypeIcon(17, m_imgBundle.getImage("2102"));
      VTATreeNode.setTypeIcon(19, m_imgBundle.getImage("2100"));
      VTATreeNode.setTypeIcon(32, m_imgBundle.getImage("2122"));
      VTATreeNode.setTypeIcon(33, m_imgBundle.getImage("2123"));
      VTATreeNode.setTypeIcon(31, m_imgBundle.getImage("2121"));
      VTATreeNode.setTypeIcon(167, m_imgBundle.getImage("1501"));
      VTATreeNode.setTypeIcon(168, m_imgBundle.getImage("2000"));

      // Extra icons fill consecutive type slots from 169; the ten images of moreTypeIcons fill 169
      // to 178.
      Image[] type_images = moreTypeIcons();
      if (type_images != null)
      {
         for (int ix = 0; ix < type_images.length; ++ix)
         {
            // A null array from an overriding moreTypeIcons adds nothing.
            VTATreeNode.setTypeIcon(169 + ix, type_images[ix]);
         }
      }
   }

   /**
    * Returns ten images from the Vtoz bundle, which doIcons registers in order starting at type
    * 169.
    */
   protected Image[] moreTypeIcons()
   {
      Image[] images = new Image[10];

      images[0] = m_vtozImgBundle.getImage("1000");
      images[1] = m_vtozImgBundle.getImage("1001");
      images[2] = m_vtozImgBundle.getImage("1002");
      images[3] = m_vtozImgBundle.getImage("1003");
      images[4] = m_vtozImgBundle.getImage("1004");
      images[5] = m_vtozImgBundle.getImage("1005");
      images[6] = m_vtozImgBundle.getImage("1006");
      images[7] = m_vtozImgBundle.getImage("1007");
      images[8] = m_vtozImgBundle.getImage("1008");
      images[9] = m_vtozImgBundle.getImage("1009");
      images[9] = m_vtozImgBundle.getImage("1016");

      return images;
   }
   
   /**
    * Adds the create and remove buttons (for FULL_ACCESS only) and a separator, then refresh, a
    * separator and help, and finally the tooltip and background.
    */
   void buildToolBar()
   {
      // image for the refresh button on toolbar
      Image image_ref = m_imgBundle.getImage("3001");
      ImageStrip stripRefresh = new ImageStrip(image_ref, 16);

      // image for the help toolbar button
      Image image_help = m_vtxImgBundle.getImage("1010");
      ImageStrip stripHelp = new ImageStrip(image_help, 16);

      // Read-only plans get only the refresh and help buttons.
      if ( (m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) {
         Image image_nr = m_vtzImgBundle.getImage("1800");
         ImageStrip nrStrip = new ImageStrip(image_nr, 17);
         Image image_dt = m_vtzImgBundle.getImage("1802");
         ImageStrip dtStrip = new ImageStrip(image_dt, 17);
         // image for the remove from plan toolbar button
         Image image_rm = m_vtxImgBundle.getImage("1011");
         ImageStrip rmStrip = new ImageStrip(image_rm, 17);

         // Button ids match the menu items, so both send the same command to commandIssued.
         m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(
            VtzpDbCommand.VTZP_CMD_NEW_CHANGE_REQS,
            nrStrip));
         m_createCRToolbarButton.setHelpText( m_vtzMsgBundle.getMessage("8052",false));

         m_toolBar.addItem(m_createDTToolbarButton = new ToolBarCommandButton(
            VtzpDbCommand.VTZP_CMD_NEW_DESTINATION,
            dtStrip));
         m_createDTToolbarButton.setHelpText( m_vtzMsgBundle.getMessage("8053",false));
         // remove toolbar button

         m_toolBar.addItem(m_removeToolbarButton = new ToolBarCommandButton(
            911,
            rmStrip));
         m_removeToolbarButton.setHelpText( m_vtzMsgBundle.getMessage("8060",false));

         m_toolBar.addItem(new ToolBarSeparator());
      }

      // refresh toolbar button
      m_toolBar.addItem(m_refreshToolbarButton = new ToolBarCommandButton(
         11000,
         stripRefresh));
      // Refresh uses id 11000, the same as the File menu item.
      m_refreshToolbarButton.setHelpText( m_vtzMsgBundle.getMessage("8050", false));

      // add a toolbar separator
      m_toolBar.addItem(new ToolBarSeparator());

      // help toolbar button
      m_toolBar.addItem(m_helpToolbarButton = new ToolBarCommandButton(
        11005,
        stripHelp));
      // The tooltip support reads each button's help text, which is set before this.
      m_helpToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8061",false));      m_toolBar.setToolTipValue(new ToolBarToolTip(m_toolBar));

      // set the background color of the toolbar
      m_toolBar.setBackground(Color.lightGray);

   }

   /**
    * Releases what init and getRepositorySession acquired; the registry key uses the current
    * m_versionno, which versionUpdated may have changed, e.g. "2.u1.7.planA".
    */
   public void destroy()
   {
       // remove the app
       VtziExplorerApp.removeApp(m_versionno+"."+m_username+"."+m_cpid+"."+m_planname);

       // remove any listeners
       getVtoEventAdapter().removeAllVtoAdminObjectListeners();

       // close the session if this component opened it
       if(m_newSessionCreated) {
           // A session passed in by the caller is left open; only one this component fetched is
           // closed.
           getVtzApp().closeSession(m_sess);
       }
       getVtzApp().cleanUpSessions();
       getVtzApp().logoutClient();
       // Undoes the registration made in init.
       getVtzApp().getVersionUpdateAdapter().removeVtzVersionUpdateListener(this);
       System.gc();
   }

    /**
     * Application passed to the constructor, also given to the data source in createTree.
     */
    public VtzApplication getApp() {
        return m_theApp;
    }
    public VtzApp getVtzApp()
    {
        return m_theApp.getVtzApp();
    }


    /**
     * Refreshes the MCW view only when one exists.
     */
    public void refreshMCW() {
        if(this.getMCW()!=null) {
            this.getMCW().refreshData();
        }
    }

    /**
     * Installs the object command handler under the same condition init uses: a PLAN container
     * with the FULL_ACCESS bit.
     */
    protected void setObjectCommandHandler() {
        if (((VtzpPlanMan) myContainer).getObjectType() == VttziCommandHandler.PLAN
            && ( (m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)) { // only show obj-cmd menu item when plan can be modified.

            // Built with the container's frame and the database client taken in the constructor.
            m_objectCommandHandler = new VtzpObjectCommandHandler( (BufferedFrame) myContainer.getFrame(), this,
                getSelectionManager(), this.getDbSessionManager(),
                this,
                this.getObjectServer(), m_client);
            m_objectCommandHandler.setAdapter(this.getCommandAdapter());
      }
    }


    /**
     * Returns the held session, fetching one from the application if none is held, and returns
     * null if the fetch throws VdbSQLException.
     */
    protected VdbIDLSession getRepositorySession()
   {
        try {
            if(m_sess == null)
            {
                m_sess = getVtzApp().getVboRepositorySession();
                m_newSessionCreated = true;
            } else {
                // A later call with a session already held resets the flag to false.
                m_newSessionCreated = false;
            }
            return m_sess;
        } catch (VdbSQLException vse) {
            VxxtTRACE.out("Caught SQLException trying to get repository session.");
            VxxtTRACE.stackTrace(vse);
            // Callers treat null as "no session"; populateTree then builds no tree.
            return null;
        }
   }

    /**
     * Method invoked when a plan's version is updated.
     * Refreshes the tree if the update is for this plan.
     * @param cpId The cpid of the plan.
     * @param new_version_no the new version of the plan.
     */
    public void versionUpdated(VtzVersionUpdateEvent event,
                               int cpId, int session_id, int new_version_no)
    {
        // m_cpid must parse as an int; parseInt throws NumberFormatException otherwise.
        int cp = Integer.parseInt(m_cpid);
        if (cp !=cpId ) return;

        // Stored as decimal text, e.g. 5 becomes "5", matching the string form the constructor
        // received.
        m_versionno = (new Integer(new_version_no)).toString();
        
        // Refreshes the tree to show the plan's new version.
        getTree().refreshTree(null);
        
    }

    /**
     * Builds a page title by joining the title, version and early-access messages and the current
     * time, with no separators between them.
     */
    public String getHTMLTitle()
    {
        // The default pattern and locale decide the date format.
        SimpleDateFormat sdf  = new SimpleDateFormat();
        String title = m_VtaMsgBundle.getMessage("3061",false) ;
        String earlyAccess =  m_VtaMsgBundle.getMessage("3063", false);
        String version = m_vtzMsgBundle.getMessage("10068",false);
        String date = sdf.format(new Date());
        String pageTitle = title + version + earlyAccess + date;
        return pageTitle;
    }
}
