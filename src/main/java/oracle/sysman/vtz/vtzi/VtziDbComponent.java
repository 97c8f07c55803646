package oracle.sysman.vtz.vtzi;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.toolBar.ToolBarToolTip;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.DBContext;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozTask;
import oracle.sysman.vbo.vboz.VbozTaskHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vt.console.app.ConsoleCommandHandler;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vt.dbapp.DbappComponent;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vth.VthDbmgrApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.vtoz.VtozExplorerObjectCommandHandler;
import oracle.sysman.vto.vtoz.VtozTask;
import oracle.sysman.vtt.vttg.StorageMenuFactory;
import oracle.sysman.vtt.vttg.VttgCommandHandler;
import oracle.sysman.vtt.vtts.SchemaMenuFactory;
import oracle.sysman.vtt.vtts.VttsCommandHandler;
import oracle.sysman.vtt.vtty.SecurityMenuFactory;
import oracle.sysman.vtt.vtty.VttyCommandHandler;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtt.vttz.VttziMenuFactory;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzVersion;
import oracle.sysman.vtz.vtza.VtzaAlterWizard;
import oracle.sysman.vtz.vtzb.VtzbDBCaptureWizardApp;
import oracle.sysman.vtz.vtzc.VtzcDiffWiz;
import oracle.sysman.vtz.vtzf.VtzfApp;
import oracle.sysman.vtz.vtzg.VtzgPropagateWizard;
import oracle.sysman.vtz.vtzq.VtzqQuickChangeWizard;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Vti (ChangeManager) Tree wrapper.
 */
public class VtziDbComponent extends DbappComponent implements CommandListener

{
    // /////////////////////////////////////////////////////////////////////////////////////////////
    // Static Members
    // /////////////////////////////////////////////////////////////////////////////////////////////

    protected static MessageBundle m_msgBundle = new MessageBundle("Vtz");
    protected static MessageBundle m_VtaMsgBundle = new MessageBundle("Vta");
    protected static MessageBundle m_vtaMsgBundle = new MessageBundle("Vta");

    protected static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
    protected static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
    protected static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");
    protected ImageBundle m_imgBundle; // ImageBundle for Vta

    // /////////////////////////////////////////////////////////////////////////////////////////////
    // Member Attributes
    // /////////////////////////////////////////////////////////////////////////////////////////////

    protected VttziCommandHandler m_commandHandler = null;
    protected VttziMenuFactory m_menuSource = null;

    // Menu Items
    protected MenuCommandItem m_exitMenuItem = null;
    protected MenuCommandItem m_removeMenuItem = null;
    protected MenuCommandItem m_expandOneMenuItem = null;
    protected MenuCommandItem m_collapseBranchMenuItem = null;
    protected MenuCommandItem m_collapseAllMenuItem = null;
    protected MenuCommandItem m_refreshMenuItem = null;
    protected MenuCommandItem m_newPlanMenuItem = null;
    protected MenuCommandItem m_newBaselineMenuItem = null;
    protected MenuCommandItem m_newComparisonMenuItem = null;
    protected MenuCommandItem m_quickChangeMenuItem = null;
    protected MenuCommandItem m_alterMenuItem = null;
    protected MenuCommandItem m_propagateMenuItem = null;
    protected MenuCommandItem m_DBCaptureMenuItem = null;
    protected MenuCommandItem m_DBDiffMenuItem = null;
    protected MenuCommandItem m_repExportMenuItem = null;
    protected MenuCommandItem m_repImportMenuItem = null;
    protected MenuCommandItem m_helpContentsMenuItem = null;
    protected MenuCommandItem m_helpAboutMenuItem = null;
    protected MenuCommandItem m_dbSearchMenuItem = null;
    protected MenuCommandItem m_editPlanMenuItem = null;
    protected MenuCommandItem m_viewBaselineMenuItem = null;
    protected MenuCommandItem m_viewComparisonMenuItem = null;
    protected MenuCommandItem m_viewTaskMenuItem = null;
    protected MenuCommandItem m_showVersionsMenuItem = null;
    protected MenuCommandItem m_dbmgrMenuItem = null;
    protected MenuCommandItem m_helpTourMenuItem = null;
    private Object m_quickTour = null;

    // Repository Session for creating new plans, baselines, and comparisons
    protected VdbIDLSession m_sess = null;

    protected CheckboxMenuCommandItem m_menuItemCheckboxHistory = new CheckboxMenuCommandItem(0, "History");
    // toolbar
    protected ToolBarCommandButton m_refreshToolbarButton = null;
    protected ToolBarCommandButton m_createPlanToolbarButton = null;
    protected ToolBarCommandButton m_createCRToolbarButton = null;
    protected ToolBarCommandButton m_createBLToolbarButton = null;
    protected ToolBarCommandButton m_createDTToolbarButton = null;
    protected ToolBarCommandButton m_removeToolbarButton = null;
    protected ToolBarCommandButton m_helpToolbarButton = null;
    protected ToolBarCommandButton m_importToolbarButton = null;
    protected ToolBarCommandButton m_exportToolbarButton = null;
    protected ToolBarCommandButton m_viewTaskToolbarButton = null;
    protected ToolBarCommandButton m_dbmgrToolbarButton = null;

    protected ImageBundle m_vtozImgBundle = null;
    protected ImageBundle m_vtxImgBundle = null;
    protected ImageBundle m_vtzImgBundle = null;
    protected ToolBar m_toolBar = null;
    // launched database manager applications
    private VthDbmgrApp dbmgrApp = null;
    private Vector dbmgrAppVector = new Vector(10);
    private VtzApplication m_theApp;

    static class ToolBarThread extends Thread
    {
        VtziDbComponent _dbc = null;

        ToolBarThread(VtziDbComponent dbc)
        {
            _dbc = dbc;
        }

        /**
         * Builds the toolbar on this thread, not on the caller's.
         */
        public void run()
        {
            _dbc.buildToolBar();
        }
    }

    static class IconThread extends Thread
    {
        VtziDbComponent _dbc = null;

        IconThread(VtziDbComponent dbc)
        {
            _dbc = dbc;
        }

        /**
         * Registers the type icons on this thread, so callers do not wait for image loading.
         */
        public void run()
        {
            _dbc.doIcons();
        }
    }

    /**
     * @param app is VtzApp or VtziApp
     * @param m_theApp is VtzApplication
     */
    public VtziDbComponent(WebApplication app, VtzApplication m_theApp)
    {
        // super(app) must run first. The cast requires VtzApp.getEMClient() to return a
        // VTADbClientComponent.
        super(app);
        // Initialize m_client
        m_client = (VTADbClientComponent) VtzApp.getEMClient();

        // m_theApp is VtziApp
        this.m_theApp = m_theApp;

        // The Vta bundle is keyed on this component, while the other three are keyed on the
        // application.
        m_imgBundle = new ImageBundle(this, "Vta");

        m_vtozImgBundle = new ImageBundle(app, "Vtoz");
        m_vtxImgBundle = new ImageBundle(app, "Vtx");
        m_vtzImgBundle = new ImageBundle(app, "Vtz");
    }

    protected String getApplicationString()
    {
        return m_vtzMsgBundle.getMessage("8000", false);
    }

    /**
     * setup pieces of ewt gui.
     */
    public void init()
    {
        try
        {
            // The finally block restores the default cursor on every path, including the early
            // return when no services are available.
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, myContainer); // set wait cursor

            super.init(false);

            // Without services the container is exited and none of the handlers, tree settings or
            // listeners below are set up.
            if (VtzApp.getServices() == null)
            {
                getContainer().exit();

                return;
            }

            getContainer().setStatusBarVisible(true);
            getTree().setDisplayCreateConfirm(false);

            // propagate checking for sysPrivs
            getTree().getDbSessionManager().setCheckSysPrivs(getCheckSysPrivs());

            // Built after super.init(false) because it takes the selection manager, session
            // manager and object server. The cast requires myContainer to be a VtziExplorerApp.
            m_commandHandler = new VttziCommandHandler((BufferedFrame) myContainer.getParent(), this, getSelectionManager(), // This
                                                                                                                             // component
                                                                                                                             // is
                    // the selection source
                    getDbSessionManager(), this, getObjectServer(), getApp(), (VtziExplorerApp) myContainer);

            // the following is needed for the lower right panel.
            // the previous command handler is for the upper left panel.
            // vtozTree is the lower right panel
            if (m_objectCommandHandler instanceof VtozExplorerObjectCommandHandler)
            { // true always
                ((VtozExplorerObjectCommandHandler) m_objectCommandHandler).setCommandHandler(m_commandHandler);
            }

            // The handler receives commands only after it is attached to the command adapter.
            m_commandHandler.setAdapter(getCommandAdapter());

            // Expand the root node.
            DTreeItem root = getTree().getRoot().getItem(0);

            // Assumes the tree root has at least one item. The first item is expanded only if it
            // is not already.
            if (!root.isExpanded())
                root.setExpanded(true);

            getTree().setHelpBook("master");
            getTree().setHelpTopic("vtzChange_Manager_main_display");

            // Sets the initial toolbar state before any selection event has arrived.
            updateToolbarOnSelectionChanged();

            if (getTree() instanceof VtziPlanManTree)
            { // true always
                ((VtziPlanManTree) getTree()).setCommandHandler(m_commandHandler);
            }

            // give the tree the focus whenever the main window is activated
            ((BufferedFrame) myContainer.getParent()).addWindowListener(new MainWindowListener(this));
        }
        finally
        {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, myContainer); // restore to original cursor
        }
    }

    /**
     * @return EMSelectionManager which has added some "global" variables for threadsafe-getting.
     */
    public EMSelectionManager getSelectionManager()
    {
        // Only the first selection manager is registered in the client runtime. Later calls return
        // their own manager but never replace the registered one.
        EMSelectionManager em = super.getSelectionManager();
        ClientRuntime crt = ClientRuntime.getDefault();

        // Set the selection manager variable in the client runtime. This is done for doing thread safe getting of this variable.
        if (EMSelectionManager.getInstance(crt) == null)
        {
            crt.setResource("EMSDK_EM_SEL_MGR_RSC", em);
        }

        return em;
    }

    /**
     * This function sets the elements required in the client runtime
     */

    protected void setupClientRuntime()
    {
        super.setupClientRuntime();

        ClientRuntime crt = ClientRuntime.getDefault();

        // Set the APP FRM in the client runtime. This is done for doing thread safe getting of this variable.
        if (crt.getResource("EMSDK_APP_FRM_RSC") == null)
        {
            // Each resource below is registered only if absent, so the first component to run this
            // keeps its frame, client, menu factories and command adapter for the whole runtime.
            crt.setResource("EMSDK_APP_FRM_RSC", myContainer.getParent());
        }

        // Set the CLIENT_RSC variable in the client runtime. This is done for doing thread safe getting of this variable.
        if (crt.getResource("EMSDK_CLIENT_RSC") == null)
        {
            crt.setResource("EMSDK_CLIENT_RSC", m_client);
        }

        // Register a MenuFactoryAdapter holding the schema, storage and security menu factories
        if (MenuFactoryAdapter.getInstance(crt) == null)
        {
            MenuFactoryAdapter mtfctaptr = new MenuFactoryAdapter();
            crt.setResource("EMSDK_MNU_FCT_ADP_RSC", mtfctaptr);
            mtfctaptr.addMenuFactory(new SchemaMenuFactory());
            mtfctaptr.addMenuFactory(new StorageMenuFactory());
            mtfctaptr.addMenuFactory(new SecurityMenuFactory());
        }

        // set up the system command adapter and its command handlers
        if (SystemCommandAdapter.getInstance(crt) == null)
        {
            // Create the system command adapter
            SystemCommandAdapter sysCommandAdapter = new SystemCommandAdapter(myContainer);
            // The command handlers attach themselves to the adapter through setAdapter. No
            // references to them are kept in this class.
            crt.setResource("EMSDK_SYS_CMD_ADP_RSC", sysCommandAdapter);

            // Create System Command Handlers
            VtoDBObjectCommandHandler hndlr = new DbappCmdHandler((BufferedFrame) myContainer.getParent(), this, getSelectionManager(),
                    getDbSessionManager(), this, getObjectServer(), m_client);
            hndlr.setAdapter(sysCommandAdapter);
            new VttsCommandHandler((BufferedFrame) myContainer.getParent(), this, getSelectionManager(), getDbSessionManager(), this,
                    getObjectServer(), getWebApplication()).setAdapter(sysCommandAdapter);
            new VttyCommandHandler((BufferedFrame) myContainer.getParent(), this, getSelectionManager(), getDbSessionManager(), this,
                    getObjectServer()).setAdapter(sysCommandAdapter);
            new VttgCommandHandler((BufferedFrame) myContainer.getParent(), this, getSelectionManager(), getDbSessionManager(), this,
                    getObjectServer()).setAdapter(sysCommandAdapter);
            // Constructed for its effect on the runtime, and not stored.
            new ConsoleCommandHandler(crt);
        }
    }

    /**
     * Expands the first level of the tree on init.
     */
    public void expandTree()
    {
        // Assumes the tree root has at least one item.
        expandChildrens((TreeItem) getTree().getRoot().getItem(0));

    }

    // ----------------------------------------------------------------------------------------------------------------
    // Protected Methods
    // ----------------------------------------------------------------------------------------------------------------

    private void expandChildrens(TreeItem rootItem)
    {

        int i;
        TreeItem cItem = null;
        // The tree is refreshed first so the child count below reflects current content.
        getTree().refreshTree(null);

        if (rootItem != null)
        {
            int itemCount = rootItem.getItemCount();
            Object o = null;
            for (i = 0; i < itemCount; i++)
            {
                cItem = (TreeItem) rootItem.getItem(i);
                if (cItem != null)
                {
                    // Only the child labelled with the domain user is expanded. All other children
                    // are left as they are.
                    if (cItem.getLabel().equals(VtzApp.getDomainUser()) && (cItem.isExpanded() == false))
                    {
                        cItem.setExpanded(true);
                    }

                }
            }

        }

        return;

    }

    /**
     * Resets the statusbar to the standard message
     */
    protected void resetStatusBar()
    {
        getContainer().showStatus(m_vtzMsgBundle.getMessage("8002", false));
    }

    /**
     * Respond to any commands in this app that will be called from super.commandIssued.
     * @param evt
     */

    public void commandIssued(CommandEvent evt)
    {
        // reset the statusbar to the standard startup message
        resetStatusBar();

        // get the command that was pressed
        int commandId = evt.getCommandId();

        // reset the unimplemented menu command
        String unimplementedCommand = null;

        // listen for any commands here that need to do something different from what is already configured
        switch (commandId)
        {
        case 11005: // help contents
            getContainer().showStatus(m_vtzMsgBundle.getMessage("8061", false) + "...");
            getContainer().showHelpContents();
            break;

        // These cases only record a label. The status bar message after the switch reports it in
        // place of performing the command.
        case VtziDbCommand.VTZI_CMD_PREFERENCES:
            unimplementedCommand = "Preferences";
            break;

        case VtziDbCommand.VTZI_CMD_PRINT:
            unimplementedCommand = "Print";
            break;

        case VtziDbCommand.VTZI_CMD_CUT:
            unimplementedCommand = "Cut";
            break;

        case VtziDbCommand.VTZI_CMD_COPY:
            unimplementedCommand = "Copy";
            break;

        case VtziDbCommand.VTZI_CMD_PASTE:
            unimplementedCommand = "Paste";
            break;

        case VtziDbCommand.VTZI_CMD_UNDO:
            unimplementedCommand = "Undo";
            break;

        case VtziDbCommand.VTZI_CMD_BY_OBJECT:
            unimplementedCommand = "Sort By Object";
            break;

        case VtziDbCommand.VTZI_CMD_BY_SCHEMA:
            unimplementedCommand = "Sort By Schema";
            break;

        // These ids are consumed here with no action. That keeps them from reaching
        // super.commandIssued and from showing the unimplemented status message.
        case VtziDbCommand.VTZI_CMD_EXPAND_ONE:
        case VtziDbCommand.VTZI_CMD_COLLAPSE_BRANCH:
        case VtziDbCommand.VTZI_CMD_COLLAPSE_ALL:
        case VtziDbCommand.VTZI_CMD_SHOW_HIDE_TBAR:
        case VtziDbCommand.VTZI_CMD_SHOW_DETAIL:
        case VtziDbCommand.VTZI_CMD_QUICK_VIEW:
        case VtziDbCommand.VTZI_CMD_SAVE_PLAN_AS:
        case VtziDbCommand.VTZI_CMD_COPY_PLAN:
        case VtziDbCommand.VTZI_CMD_RENAME_PLAN:
        case VtziDbCommand.VTZI_CMD_CHANGE_PLAN_FLDR:
        case VtziDbCommand.VTZI_CMD_EDIT_SCRIPT:
        case VtziDbCommand.VTZI_CMD_PURGE_HISTORY:
        case VtziDbCommand.VTZI_CMD_TOP_WIZARD:
            break;

        case VtziDbCommand.VTZI_CMD_ALTER:

            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VtzaAlterWizard vaw = new VtzaAlterWizard();
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;

        case VtziDbCommand.VTZI_CMD_SAVE_PLAN:
            unimplementedCommand = "Save Plan";
            break;

        case VtziDbCommand.VTZI_CMD_QUICK_CHANGE:
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VtzqQuickChangeWizard quickChange = new VtzqQuickChangeWizard();
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;

        case VtziDbCommand.VTZI_CMD_PROPAGATE:
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VtzgPropagateWizard vpgw = new VtzgPropagateWizard();
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;
        case VtziDbCommand.VTZI_CMD_CAPTURE:
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            VtzbDBCaptureWizardApp vdbcw = new VtzbDBCaptureWizardApp(this, (VtziExplorerApp) myContainer);
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;

        case VtziDbCommand.VTZI_CMD_DIFF:
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VtzcDiffWiz vcdw = new VtzcDiffWiz(this);
            vcdw.runDiffWizard();
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;

        case VtziDbCommand.VTZI_CMD_HELP_ABOUT:

            // The product version fills the %0 placeholder of message 1039. The build info is
            // appended after a blank line.
            Object[] versionArgs = { VxxVersion.getProductVersion() };
            String buildId = m_vtzMsgBundle.getMessage("1039", // msg Application %0 Build Version
                    false, versionArgs);

            buildId += "\n\n" + new VtzVersion().getBuildInfo();

            String title = m_vtzMsgBundle.getMessage( "1038", false );

            AppAlert alert = getVtzApp().getEwtAlert(buildId, 2, 1);

            alert.setTitle( title );
            alert.setIcon( m_vtzImgBundle.getImage( "1812" ) );
            alert.runAlert();

            break;

        case VtziDbCommand.VTZI_CMD_DBSEARCH:
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VtzfApp vdbs = new VtzfApp();
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;

        case VtziDbCommand.VTZI_CMD_DBMANAGER:
            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Each launch is kept in dbmgrAppVector so that destroy() can reach every instance,
            // not just the latest one held in dbmgrApp.
            dbmgrApp = new VthDbmgrApp();
            dbmgrAppVector.addElement(dbmgrApp);

            try
            {
                // After a normal login the launched app gets the client credential in a
                // LaunchContext. After an alternate login it gets a DBContext built from the
                // repository credentials instead.
                if (!this.m_client.wasAlternateLogin())
                {
                    LaunchContext lcntxt = new LaunchContext();
                    lcntxt.credentials = this.m_client.getCredential();
                    dbmgrApp.setLaunchContext(lcntxt);
                }
                else
                {
                    VxxTargetCredentials main_credentials = VtzApp.getRepositoryCredentials();
                    DBContext dbcntxt = new DBContext(main_credentials.username, main_credentials.password, main_credentials.service,
                            main_credentials.role);

                    dbmgrApp.setLaunchContext(dbcntxt);
                }
            }
            catch (InitException e)
            {
                // On InitException the error alert is shown and disposed. Execution then falls
                // through to init() and start(), so the app is started with no launch context set.
                String errorMess = m_vtzMsgBundle.getMessage("10020", false) + e.getMessage();
                AppAlert ewtAlert = getVtzApp().getEwtAlert(errorMess, 0, 4);
                ewtAlert.runAlert();
                ewtAlert.dispose();
            }

            dbmgrApp.init();
            dbmgrApp.start();

            myContainer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            break;

        case VtziDbCommand.VTZI_CMD_QUICK_TOUR:
        {
            showQuickTour(false);
            break;
        }

        // Ids not listed here, including 11000 (refresh) and 911 (remove), go to the inherited
        // handler.
        default:
            super.commandIssued(evt);
            break;
        }

        // show an unimplemented command in the console
        if (unimplementedCommand != null)
        {
            getContainer().showStatus("Unimplemented PlanMan command: " + unimplementedCommand);
        }

    }

    /**
     * @return LWMenu[] the menu structure for this application
     */
    protected LWMenu[] generateMenus()
    {
        // The array length must equal the number of top-level menus filled below. Outside GB pack
        // mode there are three menus, including the Command menu. In GB pack mode the Command menu
        // is skipped, cnt stops at index 1, and two slots are enough.
        LWMenu[] menus = null;

        if (!VtzApp.isUserRunningInGBPackMode())
        {
            menus = new LWMenu[3];
        }
        else
        {
            menus = new LWMenu[2];
        }

        // add the extract menu item to the top of the container's file menu
        LWMenu fileMenu = getContainer().getFileMenu();
        // Both items are inserted at index 0, so the one added last ends up first. The extract
        // item sits above the separator, and both sit above the existing file menu entries.
        fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);
        fileMenu.getSubMenu().add(super.newExtractMenuItem(), 0);

        int cnt = 0;

        menus[cnt] = new LWMenu(m_vtzMsgBundle.getMessage("8009", false), new LWPopupMenu());
        // menu item for the task status view
        menus[cnt].getSubMenu().add(
                m_viewTaskMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_VIEW_TASK, m_vtzMsgBundle.getMessage("10021", false)));
        menus[cnt].getSubMenu().add(new LWMenuSeparator());

        menus[cnt].getSubMenu().add(m_refreshMenuItem = new MenuCommandItem(11000, m_vtzMsgBundle.getMessage("8013", false)));

        cnt++;
        menus[cnt] = new LWMenu(m_vtzMsgBundle.getMessage("8065", false), new LWPopupMenu());

        // The plan entries (new and edit) are added only outside GB pack mode, matching the plan
        // toolbar button.
        if (!VtzApp.isUserRunningInGBPackMode())
        {
            menus[cnt].getSubMenu().add(m_newPlanMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_NEW_PLAN, m_vtzMsgBundle.getMessage("8017", false)));
        }

        menus[cnt].getSubMenu().add(m_newBaselineMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_NEW_BASELINE, m_vtzMsgBundle.getMessage("10008", false)));

        menus[cnt].getSubMenu().add(
                m_newComparisonMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_NEW_COMPARISON, m_vtzMsgBundle.getMessage("10009", false)));
        menus[cnt].getSubMenu().add(new LWMenuSeparator());

        if (!VtzApp.isUserRunningInGBPackMode())
        {
            menus[cnt].getSubMenu().add(m_editPlanMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_EDIT_PLAN, m_vtzMsgBundle.getMessage("10006", false)));
        }
        menus[cnt].getSubMenu().add(
                m_viewBaselineMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_VIEW_BASELINE, m_vtzMsgBundle.getMessage("10007", false)));
        menus[cnt].getSubMenu()
                .add(new MenuCommandItem(VtziDbCommand.VTZI_CMD_RECAPTURE, m_vtzMsgBundle.getMessage("10052", false)));
        menus[cnt].getSubMenu()
                .add(m_viewComparisonMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_VIEW_COMPARISON, m_vtzMsgBundle.getMessage("10005", false)));
        menus[cnt].getSubMenu().add(new MenuCommandItem(VtziDbCommand.VTZI_CMD_RECOMPARE, m_vtzMsgBundle.getMessage("7258", false)));
        menus[cnt].getSubMenu().add(new LWMenuSeparator());
        menus[cnt].getSubMenu().add(m_showVersionsMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_SHOW_VERSIONS, m_vtzMsgBundle.getMessage("10004", false)));
        menus[cnt].getSubMenu().add(new LWMenuSeparator());
        // Id 911 is shared with the remove toolbar button. updateToolbarOnSelectionChanged enables
        // that button by the same id.
        menus[cnt].getSubMenu().add(m_removeMenuItem = new MenuCommandItem(911, m_vtzMsgBundle.getMessage("8012", false)));
        cnt++;
        // Command menu:
        if (!VtzApp.isUserRunningInGBPackMode())
        {
            menus[cnt] = new LWMenu(m_vtzMsgBundle.getMessage("8011", false), new LWPopupMenu());
            menus[cnt].getSubMenu().add(m_quickChangeMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_QUICK_CHANGE, m_vtzMsgBundle.getMessage("8020", false)));
            menus[cnt].getSubMenu().add(m_alterMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_ALTER, m_vtzMsgBundle.getMessage("8021", false)));
            menus[cnt].getSubMenu().add(m_propagateMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_PROPAGATE, m_vtzMsgBundle.getMessage("8022", false)));

            menus[cnt].getSubMenu().add(new LWMenuSeparator());
            // plug Database Search into Command Menu
            menus[cnt].getSubMenu().add(m_dbSearchMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_DBSEARCH, m_vtzMsgBundle.getMessage("8028", false)));

            // Repository import and export are left out of the menu when running in a browser.
            if (!isRunningInBrowser()) // repository import/export is hidden when running in a browser
            {
                menus[cnt].getSubMenu().add(new LWMenuSeparator());
                menus[cnt].getSubMenu().add(m_repImportMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_REP_IMPORT, m_vtzMsgBundle.getMessage("8027", false)));
                menus[cnt].getSubMenu().add(m_repExportMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_REP_EXPORT, m_vtzMsgBundle.getMessage("8026", false)));
            }

        } // end if (not isUserRunningInGBPackMode)

        // Help menu:
        LWMenu helpMenu = getContainer().getHelpMenu();
        String m_helpAbout = m_vtzMsgBundle.getMessage("1038", false) + "...";
        m_helpAboutMenuItem = new MenuCommandItem(VtziDbCommand.VTZI_CMD_HELP_ABOUT, m_helpAbout);

        // Same reverse insertion at index 0: the help menu ends up as contents, separator, about,
        // then its existing entries.
        helpMenu.getSubMenu().add(m_helpAboutMenuItem, 0);
        helpMenu.getSubMenu().add(new LWMenuSeparator(), 0);

        m_helpContentsMenuItem = new MenuCommandItem(11005, m_vtzMsgBundle.getMessage("10469", false));
        helpMenu.getSubMenu().add(m_helpContentsMenuItem, 0);
        cnt++;

        // Runs after all items are added so the standard menus are checked with their final
        // contents.
        getCommandAdapter().checkStandardMenus();

        return menus;
    }

    /**
     * generate our toolbar and put all the buttons onto it.
     * @return ewt ToolBar
     */
    protected ToolBar generateToolBar()
    {
        // m_toolBar must exist before buildToolBar runs, since every item is added to it.
        m_toolBar = new ToolBar();

        buildToolBar();
        return m_toolBar;
    }

    /**
     * Generate the left side tree of the application split pane
     * @return the VtaEmTree
     */
    public VtaEmTree generateLhsTree()
    {
        return new VtziPlanManTree(m_theApp);
    }

    /**
     * Populate the EM Tree
     * @param emTree version independent data structure used passed in from Gallery to populate with repository objects
     */
    public void populateTree(VtaEmTree emTree)
    {
        // Falls back to the client's credentials when none are set. A VtzException is traced, and
        // the tree is populated all the same.
        VxxTargetCredentials credentials = m_client.getCredentials();

        try
        {
            if (credentials == null)
            {
                credentials = VtzApp.getCredentialsFromClient(m_client);
            }
        }
        catch (VtzException ex)
        {
            VxxtTRACE.out("Caught VtzException trying to get credentials from client.");
            VxxtTRACE.stackTrace(ex);
        }

        VtzApp.initializeOCMRepository(credentials);

        // must setContainer for VTATreeNode before creating tree
        VTATreeNode.setContainer(getContainer());

        // Reset first, so a failed session request leaves getRepositorySession() returning null.
        m_sess = null;

        try
        {
            m_sess = getVtzApp().getVboRepositorySession();
        }
        catch (VdbSQLException ex)
        {
            VxxtTRACE.out("Caught SQLException trying to get repository session.");
            VxxtTRACE.stackTrace(ex);
            // Without a repository session the tree is neither created nor expanded.
            return;
        }

        createTree(emTree);

        // Expansion needs the root created by createTree, so the order matters.
        expandTree();
    }

    /**
     * This will create the tree.
     * @param emTree is the EMTree object for the current vti application
     */
    private synchronized void createTree(VtaEmTree emTree)
    {
        // The cast requires myContainer to be a VtziExplorerApp. The object source is tied to the
        // session user name.
        VtziPlanManObjectsSource objectSource = new VtziPlanManObjectsSource(emTree, m_client.getSessionUsername(), getApp(),
                this, (VtziExplorerApp) myContainer);

        // EM Tree
        emTree.setRoot(new TreeRootNode("", null, objectSource,
                null,
                "oracle_sysman_database_container"));
    }

    /**
     * @return false if sysPrivs checking is to be disabled
     */
    protected boolean getCheckSysPrivs()
    {
        // Subclasses can override this. init() passes the value to the session manager, and false
        // turns the system privilege check off.
        return false;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // CommandHandler/Menus
    // ----------------------------------------------------------------------------------------------------------------

    public VboDBServer getObjectServer()
    {
        return VtzApp.getVboDBServer();
    }

    /**
     * @return the menu source used for menu requests
     */
    public VtaMenuFactory getMenuFactory()
    {
        if (m_menuSource == null)
        {
            m_menuSource = new VttziMenuFactory();
        }

        return m_menuSource;
    }

    /**
     * Gets called whenever the current selection changes. Updates controls and menus to reflect selected content
     */
    protected void updateToolbarOnSelectionChanged()
    {
        // Returns early when the toolbar has no items yet, so calling this before buildToolBar is
        // harmless.
        ToolBarItem[] items = toolBar.getItems();
        if (items == null || items.length <= 0)
            return;

        EMSelection[] selections = getSelectionManager().getAllSelections();

        // Iterate through the ToolBarItem's.
        for (int i = 0; i < items.length; i++)
        {
            // -1 marks items without a command id, such as separators, which are skipped.
            int id = -1;
            // Identify the item type.
            if (items[i] instanceof ToolBarCommandButton)
            {
                id = ((ToolBarCommandButton) items[i]).getCommandId();
            }
            else if (items[i] instanceof ToolBarCommandToggleButton)
            {
                id = ((ToolBarCommandToggleButton) items[i]).getCommandId();
            }
            // Do this only if the item is a command button. Due to the shared command id, we have
            // to explicitly store the command id.
            if (id != -1)
            {
                // update whether or not the button should be enabled
                switch (id)
                {
                // Only the remove button is updated here. All other buttons keep the enabled state
                // they already have.
                case 911:
                    _updateUISysRemove(items[i], selections);
                    break;
                }
            }
        }
    }

    private void _updateUISysNewPlan(ToolBarItem toolbarItem, EMSelection[] selections)
    {
        int type;
        boolean enabled = false;

        // Get the type of the selected Instance Manager
        if ((selections != null) && (selections.length > 0))
        {
            type = selections[0].getVxxType();
            enabled = VttziMenuFactory.getPlanButtonState(type);
        }

        toolbarItem.setEnabled(enabled);
    }

    private void _updateUISysNewBaseline(ToolBarItem toolbarItem, EMSelection[] selections)
    {
        int type;
        boolean enabled = false;

        // Get the type of the selected Instance Manager
        if ((selections != null) && (selections.length > 0))
        {
            type = selections[0].getVxxType();
            enabled = VttziMenuFactory.getBaselineButtonState(type);
        }

        toolbarItem.setEnabled(enabled);
    }

    private void _updateUISysRemove(ToolBarItem toolbarItem, EMSelection[] selections)
    {
        boolean enabled = false;

        // Get the type of the selected remote target
        // Must be an instance and a type that is allowed to be removed
        if ((selections != null) && (selections.length > 0) && (selections[0].isNodeTypeInstance())
                && VxxTypeConstants.isOCMTypeToRemove(selections[0].getVxxType()))
        {
            enabled = true;
        }

        toolbarItem.setEnabled(enabled);
    }

    /**
     * Gets called whenever the popup menu gets activated. Updates controls and menus to reflect selected content
     * @param menu
     */
    protected void updatePopupMenu(LWPopupMenu menu)
    {
        if (menu == null)
            return;

        // this api return EMSelection[]
        EMSelection[] selections = getSelectionManager().getAllSelections();

        String id = "";
        String vxxType = "";
        EMSelection nvp = null;

        // selections is used without a null check, so getAllSelections must return an array
        // (possibly empty) here.
        if (selections.length > 0)
        {
            nvp = selections[0];
            vxxType = VxxTypeConstants.typeIndextoName(nvp.getVxxType());
            id = nvp.getID();
            // A folder sends an empty id, while vxxType still carries the folder's type.
            if (nvp.isNodeTypeFolder())
            {
                id = "";
            }
        }

        // With no selection, both type and id are passed as empty strings.
        getMenuFactory().updateMenu(vxxType, id, null, menu);
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Icon stuff
    // ----------------------------------------------------------------------------------------------------------------

    /**
     * Loads all images for the application's variable controls.
     */
    public void loadImages()
    {
        super.loadImages();

        loadTreeIcons();
    }

    /**
     * Load tree icons and set them with VTATreeNode. (long process sometimes) start a thread to load the rest of the images
     */
    public void loadTreeIcons()
    {
        ImageBundle imgBundle = new ImageBundle(this, "Vta"); // ImageBundle for Vta
        // doIcons runs on its own thread, so this returns before the type icons are registered.
        IconThread iconThread = new IconThread(this);
        iconThread.start();
    }

    /**
     * load the rest of the 'type' icons
     */
    void doIcons()
    {
        // Set the default Icon.
        VTATreeNode.setDefaultIcon(m_imgBundle.getImage("1500"));

        // Set the different type Icons.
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
        // Type index 18 and indices 20 to 30 get no icon here.
        VTATreeNode.setTypeIcon(19, m_imgBundle.getImage("2100"));
        VTATreeNode.setTypeIcon(32, m_imgBundle.getImage("2122"));
        VTATreeNode.setTypeIcon(33, m_imgBundle.getImage("2123"));
        VTATreeNode
                .setTypeIcon(31, m_imgBundle.getImage("2121"));

        // Set the PlanMan Manager special Nodes: repository (167) and database container (168).
        VTATreeNode.setTypeIcon(
                167, m_imgBundle.getImage("1501"));
        VTATreeNode.setTypeIcon(
                168, m_imgBundle.getImage("2000"));

        // the extra type icons follow the database container type
        Image imgs[] = moreTypeIcons();
        // A subclass may return null to register no extra icons.
        if (null != imgs)
        {
            for (int i = 0; i < imgs.length; i++)
            {
                // Extra icons take consecutive type indices starting at 169, right after the
                // database container (168). With the ten images from moreTypeIcons, that is 169
                // through 178.
                VTATreeNode.setTypeIcon(
                        169 + i, imgs[i]);
            }
        }
    }

    // additional type icons, registered after the database container type
    protected Image[] moreTypeIcons()
    {
        // Array position fixes the type index: element i is registered at 169 + i. A subclass
        // overriding this must keep that order.
        Image[] images = new Image[10];

        images[0] = m_vtozImgBundle.getImage("1000"); // TABLE
        images[1] = m_vtozImgBundle.getImage("1001"); // INDEX
        images[2] = m_vtozImgBundle.getImage("1002"); // CONSTRAINT
        images[3] = m_vtozImgBundle.getImage("1003"); // TABLESPACE
        images[4] = m_vtozImgBundle.getImage("1004"); // USER
        images[5] = m_vtozImgBundle.getImage("1005"); // BUFFER GROUP
        images[6] = m_vtozImgBundle.getImage("1006"); // REDOLOGS
        images[7] = m_vtozImgBundle.getImage("1007"); // ROLLBACK
        images[8] = m_vtozImgBundle.getImage("1008"); // FREELISTS
        images[9] = m_vtozImgBundle.getImage("1009"); // DATAFILES

        // the last one (#9) is overwritten
        images[9] = m_vtozImgBundle.getImage("1016");

        return images;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Build
    // ----------------------------------------------------------------------------------------------------------------
    void buildToolBar()
    {

        // load images
        Image refreshImg = m_imgBundle.getImage("3001");
        ImageStrip refreshImgStrip = new ImageStrip(refreshImg, 16);

        Image toolbar_img = m_vtzImgBundle.getImage("1801");
        ImageStrip toolbar_strip = new ImageStrip(toolbar_img, 17);

        Image createImg = m_vtxImgBundle.getImage("1011");
        ImageStrip createImgStrip = new ImageStrip(createImg, 17);

        Image helpImg = m_vtxImgBundle.getImage("1010");
        ImageStrip helpImgStrip = new ImageStrip(helpImg, 16);

        Image alterImg = m_vtzImgBundle.getImage("1803");
        ImageStrip alterImgStrip = new ImageStrip(alterImg, 16);

        Image vtxCreateImg1 = m_vtzImgBundle.getImage("1819");
        ImageStrip vtxCreateImgStrip1 = new ImageStrip(vtxCreateImg1, 16);

        Image vtxCreateImg2 = m_vtzImgBundle.getImage("1820");
        ImageStrip vtxCreateImgStrip2 = new ImageStrip(vtxCreateImg2, 16);

        Image propImg = m_vtzImgBundle.getImage("1809");
        ImageStrip propImgStrip = new ImageStrip(propImg, 16);

        Image quickChangeImg = m_vtzImgBundle.getImage("1810");
        ImageStrip quickChangeImgStrip = new ImageStrip(quickChangeImg, 16);

        Image search_icon = m_vtzImgBundle.getImage("1808");
        ImageStrip search_icon_htl = new ImageStrip(search_icon, 16);

        Image dbmgrImg = m_vtzImgBundle.getImage("2019");
        ImageStrip dbmgrImgStrip = new ImageStrip(dbmgrImg, 17);

        Image taskImg = m_vtzImgBundle.getImage("2012");
        ImageStrip taskImgStrip = new ImageStrip(taskImg, 17);

        // the plan button is only available outside GB pack mode
        if (!VtzApp.isUserRunningInGBPackMode())
        {
            // The plan button exists only outside GB pack mode, like the plan menu entries.
            m_toolBar.addItem(m_createPlanToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_NEW_PLAN, toolbar_strip));
            m_createPlanToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8051", false));
        }

        // add toolbar button for Database Capture
        m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_CAPTURE, vtxCreateImgStrip1));
        m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8057", false));

        // add toolbar button for Create Comparison
        m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_DIFF, vtxCreateImgStrip2));
        m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8058", false));

        // toolbar separator
        m_toolBar.addItem(new ToolBarSeparator());

        // Quick change, alter, propagate, task view and search buttons are also limited to non-GB
        // pack mode. In GB pack mode the toolbar goes straight from comparison to remove.
        if (!VtzApp.isUserRunningInGBPackMode())
        {
            // add toolbar button for Quick Change
            m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_QUICK_CHANGE, quickChangeImgStrip));
            m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8054", false));

            // add toolbar button for Alter
            m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_ALTER, alterImgStrip));
            m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8055", false));

            // add toolbar button for Propagate
            m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_PROPAGATE, propImgStrip));
            m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8056", false));

            // toolbar separator
            m_toolBar.addItem(new ToolBarSeparator());

            // add a view task toolbar button
            m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_VIEW_TASK, taskImgStrip));
            m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("10057", false));

            // toolbar separator
            m_toolBar.addItem(new ToolBarSeparator());

            // add toolbar button for database search
            m_toolBar.addItem(m_createCRToolbarButton = new ToolBarCommandButton(VtziDbCommand.VTZI_CMD_DBSEARCH, search_icon_htl));
            m_createCRToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8059", false));
        }

        // create a remove button and add it to the system toolbar
        m_toolBar.addItem(m_removeToolbarButton = new ToolBarCommandButton(911, createImgStrip));
        m_removeToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8060", false));

        // toolbar separator
        m_toolBar.addItem(new ToolBarSeparator());

        // create a refresh button and add it to the system toolbar
        m_toolBar.addItem(m_refreshToolbarButton = new ToolBarCommandButton(11000, refreshImgStrip));
        m_refreshToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8050", false));

        // toolbar separator
        m_toolBar.addItem(new ToolBarSeparator());

        // create a help contents button and add it to the system toolbar
        m_toolBar.addItem(m_helpToolbarButton = new ToolBarCommandButton(11005, helpImgStrip));
        m_helpToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8061", false));

        // set the tooltip and the background color
        m_toolBar.setToolTipValue(new ToolBarToolTip(m_toolBar));
        m_toolBar.setBackground(Color.lightGray);
    } // end buildToolBar

    /**
     * Destroys the launched database manager applications and closes open sessions
     */
    public void destroy()
    {
        getVtoEventAdapter().removeAllVtoAdminObjectListeners();
        // Entries are only ever added to this vector, so every database manager launched from this
        // window is destroyed here. The loop reuses the dbmgrApp field as its cursor.
        for (int i = 0; i < dbmgrAppVector.size(); i++)
        {
            dbmgrApp = (VthDbmgrApp) dbmgrAppVector.elementAt(i);
            if (dbmgrApp != null)
            {
                dbmgrApp.destroy();
            }
        }

        ((VtziExplorerApp) myContainer).closeRepositorySession();

        // Sessions are cleaned up before the client is logged out.
        getVtzApp().cleanUpSessions();

        getVtzApp().logoutClient();

    }

    /**
     * This method is used by the application container to check and see if the current application can be exited
     */

    public boolean isExitAllowed()
    {
        boolean allowed = false;

        // ask for confirmation when other change manager windows are still open
        if ((getVtzApp().cmExplorerRunningCount() == 1) && (VtzApp.openCMWindowsSize() > 1))
        {

            Object ps[] = { getVtzApp().getOpenAppList() };
            String message = m_vtzMsgBundle.getMessage("10082", false, ps);
            AppAlert alert = getVtzApp().getEwtAlert(message, 0, 3);
            alert.setDefaultButton(2);

            // Choosing 1 still has to pass the pending-task check, so the user can be asked twice
            // before the exit goes ahead. Choosing 2, or any other result, keeps the exit denied.
            switch (alert.runAlert())
            {
            case 1:
                alert.dispose();

                if (exitWhilePendingTasksRemain()) // if the task queue is empty we're good to go...
                    allowed = true;
                break;
            case 2:
                allowed = false;
                // alert close
                alert.dispose();
                break;
            }
        }
        else
        {
            // otherwise, exit allowed
            if (exitWhilePendingTasksRemain()) // if the task queue is empty we're good to go...
                allowed = true;
        }

        // close it all (if allowed to close)
        if (allowed == true)
        {
            // The other applications are closed before the inherited check runs. If
            // super.isExitAllowed() then returns false, those applications are already gone.
            getVtzApp().closeAllOpenApplications();
            allowed = super.isExitAllowed();
        }

        return allowed;

    }

    protected void setObjectCommandHandler()
    {
        // Built on the container's frame and wired to this component's command adapter. init()
        // later links it to m_commandHandler.
        m_objectCommandHandler = new VtozExplorerObjectCommandHandler((BufferedFrame) myContainer.getFrame(), this, getSelectionManager(), // This
                // component
                // is
                // the
                // selection
                // source
                getDbSessionManager(), this, getObjectServer(), m_client);
        m_objectCommandHandler.setAdapter(getCommandAdapter());
    }

    /**
     * @return VtziApp
     */
    public VtzApplication getApp()
    {
        return m_theApp;
    }

    /**
     * @return VtzApp
     */
    public VtzApp getVtzApp()
    {
        // Delegates to the application passed to the constructor, so it needs that application to
        // be non-null.
        return m_theApp.getVtzApp();
    }

    /**
     * Get HTML Title
     * @return String HTML Title
     */

    public String getHTMLTitle()
    {
        // SimpleDateFormat without a pattern uses the default locale's short date and time format.
        SimpleDateFormat sdf = new SimpleDateFormat();
        String formatPrefix = m_VtaMsgBundle.getMessage("3061", false);
        String formatSuffix = m_VtaMsgBundle.getMessage("3063", false);
        String platMsg = m_vtzMsgBundle.getMessage("10068", false);
        String time = sdf.format(new Date());

        // Title is prefix, platform message, suffix, then the current time.
        return (formatPrefix + platMsg + formatSuffix + time);
    }

    /**
     * @return Repository Session
     */
    public VdbIDLSession getRepositorySession()
    {
        // Null until populateTree obtains a session, and still null if that attempt failed.
        return m_sess;
    }

    /**
     * Before exiting the main vti window application, check the task queue for pending, running or queued tasks.
     * @return true if OK to exit, false otherwise
     */
    private boolean exitWhilePendingTasksRemain()
    {
        boolean allowed = false;

        VbozTask taskObj = null;
        String[][] pendingTaskNames = null;

        VtoCreationFailureException e = null;

        try
        {
            // If the backend task object cannot be created, the failure is only traced and taskObj
            // stays null. The null branch below then allows the exit without asking.
            taskObj = VbozTaskHelper.narrow(new VtozTask(m_sess, getObjectServer(), getApp(), (VtziExplorerApp) getApp())
                    .getBackendObj());
        }
        catch (VtoCreationFailureException exc)
        {
            e = exc;
            VxxtTRACE.out("Failed to initialize the Backend History Object.  " + e.getMessage());
        }

        if (taskObj != null)
        {
            String userName = VtzApp.getDomainUser();

            // The first cell of the returned table is read without a length check, so
            // getPendingTasks must return at least one row with one element. An empty string in
            // that cell means no pending tasks.
            pendingTaskNames = taskObj.getPendingTasks(userName);

            // if any string in the array != "" then buck stops here and ask questions before exiting the application
            if (!pendingTaskNames[0][0].equals(""))
            {
                // The task frame is opened before the question is asked so the user can see the
                // pending tasks. Selecting page 0 brings its first tab to the front.
                m_commandHandler.doTask();

                m_commandHandler.getTaskFrame().getTaskPS().getTabPanel().getPage(0).setSelected(true);

                AppAlert alert = new AppAlert(m_commandHandler.getTaskFrame(), m_vtzMsgBundle.getMessage("10085", false), 1, 3);

                alert.setDefaultButton(2);
                // Button 1 allows the exit and button 2 refuses it. Any other return value keeps
                // the initial false.
                switch (alert.runAlert())
                {
                case 1:
                    alert.dispose();
                    allowed = true; // <- this is the only case where the app returns true
                    break;
                case 2:
                    alert.dispose();
                    allowed = false;
                    break;
                }

            }
            else
            { // no tasks pending
                allowed = true; // <-- OK, no other option than to allow them to exit
            }
        }
        else
        { // maybe the task history object is still null
            allowed = true;
        }

        return allowed;
    }

    private void showQuickTour(boolean jumpToShortcut)
    {
        // The handle from the previous call is passed back in, then replaced by the new return
        // value.
        m_quickTour = BrowserLauncher.showInQuickTour ((BufferedFrame) myContainer.getFrame(), m_quickTour, "oracle.sysman.help.vtz.VtzusDoc", "/oracle/sysman/qtour/change{0}/cm.htm");
    }

    /**
     * This class implements the windowActivated event that gets generated whenever we are shown in the foreground The code just grabs the focus for
     * the tree in the application so a user can use keystrokes to navigate around the tree right off.
     */
    static class MainWindowListener extends WindowAdapter
    {
        /**
         * Runs on every activation, not only the first, so the tree regains focus each time the
         * window comes to the front.
         */
        public void windowActivated(WindowEvent we)
        {
            // go right to the tree for keyboard shortcuts upon focus of the window
            component.getTree().requestFocus();
        }

        MainWindowListener(VtziDbComponent tc)
        {
            // save a reference to the VtziDbComponent so we can get to its tree
            component = tc;
        }

        /**
         * Final reference set once in the constructor. A static nested class needs it to reach the
         * tree.
         */
        private final VtziDbComponent component;
    } // end VtziDbComponent.MainWindowListener class

}
