/*
 * Builds and drives the client side of a tablespace map tool. initClient looks up a remote
 * tablespace object and initializes it. It then builds menus and a toolbar whose command strings a
 * CommandAdapter routes back to commandIssued, and lays out a segment list beside a tab panel that
 * holds the map page and an analysis report. commandIssued sends each command string to analysis,
 * coalesce, zoom, map-view switching, printing, saving, the reorganization wizard or closing.
 * m_initLevel is a bitmask of the tablespace init levels already reached. Empty-list events come
 * back through handleListEmptyEvent, which enables or disables the analysis menu item and a
 * toolbar button.
 */
package oracle.sysman.vdkt.tem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.util.Vector;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdkt.rew.VdktReorgWizard;
import oracle.sysman.vdkt.rew.VdktReorgWizardObject;
import oracle.sysman.vdkt.rew.VdktReorgWizardSelectedItem;
import oracle.sysman.vdkt.utilities.reports.VdktReportTab;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vtx.VtxAboutDialog;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class 
vdktTEMAppComponent
extends BaseAppComponent
implements CommandListener, vdktTEMSegListEmptyListener
{
   /**
    * Message bundle shared by all instances; it supplies the texts for the insufficient-init
    * error, the invalid-client alert and the alternate-login alert.
    */
   private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");
  /**
   * Passed to the Splitter in initClient to set its orientation between the segment list and the
   * tab panel.
   */
  static final boolean              isHorizontal = true;
  /**
   * Static, so every instance shares it: each initClient that reads the analysis report overwrites
   * it. getDefaultReport returns the latest copy, or null if no report has been read yet.
   */
  private static StringBuffer       m_report = null;

  private VbogTablespace            m_vbotablespace = null;
  private VdbIDLSession             m_session = null;
  private VboDBServer               m_vboServer = null;
  private vdktTEMSegList            m_segList = null;

  private vdktTEMMapPage            m_mapPage = null;
  private String                    m_tablespace_name = null;
  private VdktReportTab             m_reportPage = null;
  /**
   * Bitmask of the tablespace init levels done. It starts at 5, so bits 1 and 4 are set. setInit
   * ORs in more bits, initExtend tests bit 2, and a successful analysis adds 8, e.g. 5 | 8 = 13.
   */
  private int                       m_initLevel = 5;

  /**
   * Created in initClient; it links the menus and toolbar built here to commandIssued.
   */
  private CommandAdapter            m_commandAdapter = null;
  /**
   * Attached to every menu, submenu, toolbar, map page and segment list created here. It must
   * exist before generateMenus runs, so initClient creates it first.
   */
  private AppComponentMouseHandler m_mouseHandler = null;
  /**
   * Kept so the GRAPH_MAP and TEXT_MAP commands can enable or disable the zoom items, which are
   * only enabled while the graphical map is shown.
   */
  private LWMenuItem               m_menu_zoom_in;
  private LWMenuItem               m_menu_zoom_out;

    private EMClient  m_client = null; //Client-side Navigator component
    /**
     * Database name used to look up the discovered target type and the preferred credentials when
     * launching the reorg wizard.
     */
    private String    m_targetName = null;
    private String    m_targetType = null;
    
    /**
     * Values for launchReorgWizard's argument: 1 reorganizes the whole tablespace, 2 the segments
     * selected in the list.
     */
    private static final int REORG_TABLESPACE = 1;
    private static final int REORG_SEGMENTS   = 2;

  /**
   * Only stores its arguments. The remote tablespace, the menus and the layout are built later by
   * initClient, so getVboTablespace, getMapPage and getSegList return null until then.
   */
  public
  vdktTEMAppComponent(vdktTEMApp m_app, VdbIDLSession m_session,
                      VboDBServer m_vboServer, String m_tablespace_name, 
                      EMClient client, String targetName, String targetType)
  {
     super(m_app);
     this.m_tablespace_name = m_tablespace_name;
     this.m_session = m_session;
     this.m_vboServer = m_vboServer;
     this.m_client      = client;
     this.m_targetName   = targetName;
     this.m_targetType    = targetType;
  }

  public void
  setInit(int n)
  {
     // ORs rather than assigns, so levels only accumulate: setInit(8) on 5 gives 13, and repeating
     // it still gives 13.
     m_initLevel |= n;
  }

  /* ============================= *
   * Menu/toolbar related method
   ============================= */

  private RadioMenuCommandItem
  generateRadioMenuItem (String cmd, String key, boolean state)
  {
      // The label comes from the application bundle by key. The command string is what
      // commandIssued matches, so labels can change without touching dispatch.
      String s = vdktTEMApp.s_msgBundle.getMessage (key, false);
      RadioMenuCommandItem item = new RadioMenuCommandItem (cmd, s);
      // Sets the initial checked state; initClient passes true for the graph view, matching the
      // segment list being pointed at the graphical map.
      item.setState (state);
      return item;
  }

  private MenuCommandItem
  generateMenuItem (String cmd, String key)
  {
      String s = vdktTEMApp.s_msgBundle.getMessage (key, false);
      return new MenuCommandItem (cmd, s);
  }

   private LWMenu
   generateMenu (String key, LWPopupMenu menu)
   {
      String s = vdktTEMApp.s_msgBundle.getMessage(key, false);
      return new LWMenu (s, menu);
   }

   protected LWMenu[]
   generateMenus ()
   {
   	  // Only the two menus made here are returned. The File and Help menus already belong to the
   	  // container and are edited in place further down.
   	  LWMenu[] m = new LWMenu[2];

      LWPopupMenu[] subMenu = new LWPopupMenu[2];
      subMenu[0] = new LWPopupMenu ();
      subMenu[1] = new LWPopupMenu ();

      subMenu[0].addMouseListener (m_mouseHandler);
      subMenu[1].addMouseListener (m_mouseHandler);

      m[0] = generateMenu ("3015", subMenu[0]);
      m[1] = generateMenu ("3019", subMenu[1]);

      subMenu[0].add (generateMenuItem ("REFRESH", "3016"));
      // Items are placed by index. REFRESH is at 0, so this separator sits at 1, the zoom items
      // follow at 2 and 3, the separator below goes to 4, and the radio pair takes 5 and 6.
      subMenu[0].add (new LWMenuSeparator (), 1);
      // The cast keeps the returned items so commandIssued can toggle them when the map view
      // changes.
      m_menu_zoom_in = (LWMenuItem)subMenu[0].add (generateMenuItem ("ZOOM_IN",  "3017"));
      m_menu_zoom_out = (LWMenuItem)subMenu[0].add (generateMenuItem ("ZOOM_OUT", "3018"));
      subMenu[0].add (new LWMenuSeparator(), 4);
      subMenu[0].add (generateRadioMenuItem ("GRAPH_MAP", "3060", true));
      subMenu[0].add (generateRadioMenuItem ("TEXT_MAP", "3061", false));

      // ANALYSIS is at 0, the two reorg items at 1 and 2 and COALESCE at 3, so the separator
      // inserted at 4 sets TOOLS_OPTIONS apart.
      subMenu[1].add (generateMenuItem ("ANALYSIS", "3026"));
      subMenu[1].add (generateMenuItem ("REORG_TABLESPACE", "3020"));
      subMenu[1].add (generateMenuItem ("REORG_SEGMENTS", "3021"));
      subMenu[1].add (generateMenuItem ("COALESCE", "3022"));
      subMenu[1].add (new LWMenuSeparator (), 4);
      subMenu[1].add (generateMenuItem ("TOOLS_OPTIONS", "3023"));

      LWMenu file = getContainer ().getFileMenu ();
      file.addMouseListener (m_mouseHandler);
      LWPopupMenu sub = file.getSubMenu ();
      // Clears the container's standard File items, so only the export submenu, SAVE, a separator
      // and CLOSE remain, each placed at an explicit index from 0 to 3.
      sub.removeAll ();

      LWPopupMenu exportSubmenu = new LWPopupMenu ();
      exportSubmenu.addMouseListener (m_mouseHandler);
      LWMenu exportMenu = generateMenu ("3010", exportSubmenu);
      exportSubmenu.add (new MenuCommandItem ("PRINT_SUMMARY",
           vdktTEMApp.s_msgBundle.getMessage ("3011", false)), 0);
      exportSubmenu.add (new MenuCommandItem ("PRINT_REPORT",
           vdktTEMApp.s_msgBundle.getMessage ("3012", false)), 1);
      sub.add (exportMenu, 0);
      sub.add (new MenuCommandItem ("SAVE",
           vdktTEMApp.s_msgBundle.getMessage ("3013", false)), 1);
      sub.add (new LWMenuSeparator (), 2);
      sub.add (new MenuCommandItem ("CLOSE",
           vdktTEMApp.s_msgBundle.getMessage ("3014", false)), 3);

      // Help keeps its existing items and only gets the mouse handler.
      LWMenu help = getContainer ().getHelpMenu ();
      help.addMouseListener (m_mouseHandler);

   	  return m;
   }

   protected ToolBar
   generateToolBar ()
   {
      ToolBar tb = new ToolBar ();

      // Images are looked up by key in the VdktTEM image bundle. Each button's command string
      // matches a menu command, so a click routes through the same commandIssued branch, and its
      // help text reuses the menu label key.
      ImageBundle vtxToolbarBundle = new ImageBundle ("VdktTEM");
      String picture = null;
      Image image = null;
      ImageStrip strip = null;

      picture = "1051";
      image = vtxToolbarBundle.getImage(picture);
      strip = new ImageStrip (image, 16);
      ToolBarCommandButton refreshButton = new ToolBarCommandButton("REFRESH", strip);
      refreshButton.setHelpText (vdktTEMApp.s_msgBundle.getMessage ("3016", false));
      tb.addItem (refreshButton);

      picture = "1052";
      image = vtxToolbarBundle.getImage(picture);
      strip = new ImageStrip (image, 17);
      ToolBarCommandButton analysisButton = new ToolBarCommandButton("ANALYSIS", strip);
      analysisButton.setHelpText(vdktTEMApp.s_msgBundle.getMessage ("3026", false));
      tb.addItem (analysisButton);

      picture = "1054";
      image = vtxToolbarBundle.getImage(picture);
      strip = new ImageStrip (image, 17);
      ToolBarCommandButton reorgTabButton = new ToolBarCommandButton("REORG_TABLESPACE", strip);
      reorgTabButton.setHelpText(vdktTEMApp.s_msgBundle.getMessage ("3020", false));
      tb.addItem (reorgTabButton);

      picture = "1053";
      image = vtxToolbarBundle.getImage(picture);
      strip = new ImageStrip (image, 17);
      ToolBarCommandButton reorgSegButton = new ToolBarCommandButton("REORG_SEGMENTS", strip);
      reorgSegButton.setHelpText(vdktTEMApp.s_msgBundle.getMessage ("3021", false));
      tb.addItem (reorgSegButton);

   	  return tb;
   }

   protected void
   updateMenu (int eventID)
   {
      // Takes the third component of the menu bar content and casts it to LWMenu, so this depends
      // on the order in which the container builds its menu bar. It then scans that menu's submenu
      // for the ANALYSIS command.
      LWMenu toolsMenu =
         (LWMenu) ((vdktTEMApp) getContainer ()).getMenuBar().
            getContent().getComponent(2);
      LWPopupMenu menuArea = toolsMenu.getSubMenu ();
      int menuNum = menuArea.getContent().getComponentCount();
      for(int i=0;i<menuNum;i++)
      {
      Component obj = menuArea.getContent().getComponent(i);
         // The instanceof test skips components that are not command items, such as separators.
         if (obj instanceof MenuCommandItem)
         {
            MenuCommandItem m = (MenuCommandItem) obj;
            if (m.getCommand().equals("ANALYSIS"))
            {
               // 2002: the segment list is empty
               if (eventID == vdktTEMSegListEmptyEvent.LIST_EMPTY)
               {
                  m.setEnabled(false);
               }
               else
               {
                  m.setEnabled(true);
               }
            }
         }
      }
   }

   protected void
   updateToolBar (int eventID)
   {
      ToolBar toolBar = ((vdktTEMApp) getContainer ()).getToolBar();
      // The item is fetched by position, and generateToolBar adds refresh first and analysis
      // second, so changing the button order changes which button this toggles.
      ToolBarItem tbitem = toolBar.getItem(1);
      if (eventID == vdktTEMSegListEmptyEvent.LIST_EMPTY)
      {
         tbitem.setEnabled(false);
      }
      else
      {
         tbitem.setEnabled(true);
      }
   }

  /* ============================= *
   * BaseAppComponent Abstracts
   *  implementation
   ============================= */

  public void
  initClient()
  {
     // Created first, since generateMenus, generateToolBar and the pages built below all attach
     // it.
     m_mouseHandler = new AppComponentMouseHandler(this);

     super.initClient();
     try {
        // Looks up the session object for this tablespace on the remote server and narrows it to
        // VbogTablespace; the TEM flag is set before init(6) runs.
        m_vbotablespace = 
            VbogTablespaceHelper.narrow(m_vboServer.getExistingSessObject(
                      "oracle.sysman.vbo.vbog.VbogTablespace",m_session.getCORBASession(),m_tablespace_name, 1));
        m_vbotablespace.setTEMFlag(true);
        m_vbotablespace.init(6);
     }
     catch (VxxClassNotFoundException e)
     {
        // Each lookup or init failure is traced and rethrown unchecked, which aborts initClient
        // before any menu or layout is built.
        VxxtTRACE.out("VxxClassNotFoundException: vdktTEMAppComponent.initobj(): " + e.reason);
        throw new RuntimeException(e.reason);
     }
     catch (VxxInstantiationException e)
     {
        VxxtTRACE.out("VxxInstantiationException: vdktTEMAppComponent.initobj(): " + e.reason);
        throw new RuntimeException(e.reason);
     }
     catch(VxxIllegalAccessException e)
     {
        VxxtTRACE.out("VxxIllegalAccessException: vdktTEMAppComponent.initobj(): " + e.reason);
        throw new RuntimeException(e.reason);
     }
     catch (VboInitFailureException e)
     {
        VxxtTRACE.out("VboInitFailureException: vdktTEMAppComponent.initobj(): " + e.reason);
        throw new RuntimeException(e.reason);
     }


     LWMenu[] m = generateMenus ();
     ToolBar tb = generateToolBar ();
     tb.addMouseListener (m_mouseHandler);

     // The adapter collects the commands of the menus and toolbar and delivers them to
     // commandIssued, so the menus and toolbar must be generated before they are added here.
     m_commandAdapter = new CommandAdapter(getContainer());
     m_commandAdapter.checkStandardMenus();
     m_commandAdapter.addMenus(m);
     m_commandAdapter.addToolBar(tb);
     m_commandAdapter.addCommandListener(this);

     attachHelpBook();

     m_mapPage = new vdktTEMMapPage(this);
     m_mapPage.addMouseListener (m_mouseHandler);
     try 
     {
       // The segment list needs the narrowed tablespace, the session, this object as its
       // empty-list listener, the map page and whether the OMS login was an alternate one. An
       // insufficient init becomes a RuntimeException whose message carries the required level.
       m_segList = new vdktTEMSegList(m_vbotablespace,getContainer(),getSession(),this,m_mapPage, m_client.wasAlternateLogin());
       m_mapPage.initMap(m_vbotablespace,m_segList);
     }
     catch (VboInsufficientInitException e)
     {
        VxxtTRACE.out("vdktTEMAppComponent: VboInsufficientInitException: " + e.necessaryInit);
        Object args[] = { new Integer(e.necessaryInit) };
        String errloc = m_vtoMsgBundle.getMessage("2013", true, args);
        throw new RuntimeException(errloc);
     }


     m_segList.addMouseListener(m_mouseHandler);
     // Starts with the graphical map as the segment list's listener, matching the checked
     // GRAPH_MAP item; commandIssued swaps the listener when the view changes.
     m_segList.setListener(m_mapPage.getMap());

           TabPanel tabPanel = new TabPanel();
            tabPanel.setHelpBook("vdkttem");
            tabPanel.setHelpTopic("vdkttemTablespace_Map");
     tabPanel.addPage(vdktTEMApp.s_msgBundle.getMessage("3025", false), m_mapPage);

     m_reportPage = new VdktReportTab(vdktTEMApp.s_msgBundle.getMessage("3027", false));
     try {
        // A report that fails to load is not fatal: the tab shows empty text and m_report keeps
        // its previous value, because the assignment never happens.
        m_report= new StringBuffer(m_vbotablespace.getAnalysisReport());
        m_reportPage.setText(m_report.toString());
     }
     catch (VboInsufficientInitException e)
     {
        VxxtTRACE.out("VboInsufficientInitException: vdktTEMAppComponent.initClient(): " +e.necessaryInit);
        m_reportPage.setText("");
     }
     catch (VboInitFailureException e)
     {
        VxxtTRACE.out("VboInitFailureException: vdktTEMAppComponent.initClient(): " + e.reason);
        m_reportPage.setText("");
     }
     // The tab's own print and save buttons are hidden; the File menu's PRINT_REPORT and SAVE
     // commands reach the same tab instead.
     m_reportPage.setPrintVisible(false);
     m_reportPage.setSaveVisible(false);

     tabPanel.addPage(m_reportPage);
     // The segment list listens for tab changes and also holds a reference to the panel.
     tabPanel.addTabPanelListener (m_segList);
     m_segList.setTabPanel(tabPanel);

     Splitter splitter = new Splitter(m_segList, tabPanel, isHorizontal);

     setLayout(new BorderLayout());
     add("Center",splitter);

  }

  public static StringBuffer
  getDefaultReport()
  {
     return m_report;
  }

  public void
  destroy()
  {
      // Hands the tablespace object obtained in initClient back to the server.
      m_vboServer.release(m_vbotablespace);
  }


  public void 
  commandIssued(CommandEvent command_event)
  {
   	  // Each command is tested by its own if. The strings are distinct, so at most one branch runs
   	  // per event. The finally block restores the default cursor even when a branch throws, which
   	  // covers the WAIT_CURSOR some branches set.
   	  try
      {
         if (command_event.getCommand().equals("ANALYSIS"))
         {
           // ANALYSIS passes false as the first flag and REFRESH passes true. Either one adds
           // level 8 to m_initLevel only when tablespaceAnalysis returns true.
           if (m_segList.tablespaceAnalysis(false,false))
              setInit(8);
	 	}

         if (command_event.getCommand().equals("REFRESH"))
         {
           if (m_segList.tablespaceAnalysis(true,false))
              setInit(8);
	 	}

         if (command_event.getCommand().equals("COALESCE"))
         {
	         // The wait cursor stays up while coalesce runs the DML and the reanalysis.
	         VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
    	      coalesce();
	         VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
	 	}    

         if (command_event.getCommand().equals("TOOLS_OPTIONS"))
	 	{
        // Casts the frame to BufferedFrame for the options dialog, which is given the tablespace
        // object.
        BufferedFrame testFrame = (BufferedFrame)getContainer().getFrame();
            new vdktTEMAnalysisDialog(testFrame, m_vbotablespace);
         }

         if (command_event.getCommand().equals("ZOOM_IN"))
         {
	         VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
            zoomIn ();
	         VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
         }

         if (command_event.getCommand().equals("ZOOM_OUT"))
         {
	         VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
            zoomOut ();
	         VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
         }

         if (command_event.getCommand().equals("GRAPH_MAP"))
         {
           // Switching to the graph re-enables zoom and shows the MapGraph card. It then moves the
           // segment list's listener back to the map so later selections reach it, and
           // syncSelection aligns the map with the list's current selection.
           m_menu_zoom_in.setEnabled (true);
           m_menu_zoom_out.setEnabled (true);
	          VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
            ((CardLayout)m_mapPage.getLayout()).show(m_mapPage, "MapGraph");
	          VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
            m_segList.setListener(m_mapPage.getMap());
            m_mapPage.getMap().syncSelection();
         }

         if (command_event.getCommand().equals("TEXT_MAP"))
         {
            // initMapList runs before the MapText card is shown. Zoom is disabled for the text
            // view, and the text list becomes the segment list's listener.
            m_mapPage.initMapList();
            m_menu_zoom_in.setEnabled (false);
            m_menu_zoom_out.setEnabled (false);
	          VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
            ((CardLayout)m_mapPage.getLayout()).show(m_mapPage, "MapText");
	          VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
            m_segList.setListener(m_mapPage.getMapList());
            m_mapPage.getMapList().syncSelection();
         }

         // Creates a vdktPrintJob for this component and calls start on it.
         if (command_event.getCommand().equals("PRINT_SUMMARY"))
           (new vdktPrintJob (this)).start();

         if (command_event.getCommand().equals("PRINT_REPORT"))
	           m_reportPage.printReport ();

         if (command_event.getCommand().equals("SAVE"))
		           m_reportPage.saveReport();

      // Both reorg commands share launchReorgWizard, which also sets and resets the cursor itself
      // on each of its return paths.
      if (command_event.getCommand().equals("REORG_TABLESPACE"))
      {
         VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
            launchReorgWizard(REORG_TABLESPACE);
         VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
      }
         
      if (command_event.getCommand().equals("REORG_SEGMENTS"))
      {
         VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, getContainer ().getFrame ());
            launchReorgWizard(REORG_SEGMENTS);
         VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
      } 

         if (command_event.getCommand().equals("CLOSE"))
         {
             // The report tab is cleaned up before the container exits.
             m_reportPage.doCleanup();
             getContainer().exit();
         }
	 }
	 finally
	 {
	        VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, getContainer ().getFrame ());
	 }
  }

  public void
  coalesce()
  {
      // doSubs fills this template from the parameter list, which holds only the tablespace name.
      VdbSQLItem m_helpers = new VdbSQLItem(" ","alter tablespace %s coalesce");

      VdbParamList vdbParamList = new VdbParamList();
      vdbParamList.addItem(m_tablespace_name);
      try {
          m_session.executeDML(m_helpers.doSubs(vdbParamList));
          // Analysis is rerun only when the DML succeeds. Lost connections and SQL errors are
          // reported in an alert, and nothing is refreshed.
          if (m_segList.tablespaceAnalysis(true,true))
          setInit(8);
      }
      catch (VdbLostConnectionException e)
      {
          VxxtTRACE.out("VdbLostConnectionException: vdktTEMAppComponent.coalesce(): " + e.getMessage());
          // Both failures show the exception message in an alert on the container frame and return
          // normally, so commandIssued's cursor reset still follows.
          vdktTEMApp.showAlert(getContainer ().getFrame (), e.getMessage(), 2, 1);
      }
      catch (VdbSQLException e)
      {
          VxxtTRACE.out("VdbSQLException: vdktTEMAppComponent.coalesce(): " + e.getMessage());
          vdktTEMApp.showAlert(getContainer ().getFrame (), e.getMessage(), 2, 1);
      }
  }

  public void
  zoomIn ()
  {
     // Delegates to the map page. The zoom commands come only from the menu items, which TEXT_MAP
     // disables.
     m_mapPage.zoomIn ();
  }

  public void
  zoomOut ()
  {
     m_mapPage.zoomOut ();
  }

	public void
	handleListEmptyEvent (vdktTEMSegListEmptyEvent a_evt)
	{
      // The alert appears only for LIST_EMPTY, but the menu and toolbar are updated for every
      // event ID, so any other event re-enables the analysis item and the button.
      int eventID = a_evt.getID();
      if (eventID == vdktTEMSegListEmptyEvent.LIST_EMPTY)
      {
          vdktTEMApp.showAlert (getContainer ().getFrame (),
					   vdktTEMApp.s_msgBundle.getMessage ("3043", false),
                       2, 1);
      }
      updateMenu(eventID);
      updateToolBar(eventID);
  }

   public void initExtend()
   {
      // Runs init(2) at most once: bit 2 is set afterwards even if init failed, so later calls
      // skip the block. Starting from 5, the first call leaves 7.
      if ((m_initLevel & 2) == 0)
      {
         try {
             m_vbotablespace.init(2);
         }
         catch(VboInitFailureException e)
         {
            VxxtTRACE.out("VboInitFailureException: vdktTEMAppComponent.initExtend(): " + e.reason);
         }
         setInit(2);
      }
   }

   public VbogTablespace getVboTablespace()
   {
      return m_vbotablespace;
   }

   public vdktTEMMapPage
   getMapPage()
   {
       return m_mapPage;
   }

   public vdktTEMSegList
   getSegList()
   {
      return m_segList;
   }

   public VdbIDLSession
   getSession()
   {
       return m_session;
   }

  public void
  attachHelpBook()
  {
     try{
        // The help book class is loaded by name. If it is missing, the failure is only traced, and
        // the help book name and a null topic are still set.
        Class classname = Class.forName("oracle.sysman.help.vdkttem.vdktTEMHelpBook");
        MessageBundle s_msgBundle = vdktTEMApp.s_msgBundle;
        addHelpBook(classname, "tem{0}",
                    s_msgBundle.getMessage("4022", false),
                    s_msgBundle.getMessage("4020", false));
    } catch (ClassNotFoundException e){
        VxxtTRACE.out("vdktTEMAppComponent.attachHelpBook: ClassNotFoundException" + e.getMessage());
    }

    setHelpBook("vdkttem");
    setHelpTopic(null);
  }

   //------------------------------------------------------------------------
    /**
     * launchReorgWizard - This method launches the Reorg Wizard to
     * reorganize a tablespace or segments, on the tablespace for which the content page
     * is being shown.
     *
     */
   private void
   launchReorgWizard (int wizardToLaunch)
   {
      VdktReorgWizard          wizard;
      // Every exit path below resets the cursor set here, and every path taken after a database
      // session is obtained closes that session.
      BufferedFrame            frame = (BufferedFrame)getContainer().getFrame();
      VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, frame);

      MessageBundle messageBundle = MessageBundle.getMessageBundle("VdktRew");
      
      // Exit if the client is invalid. (client should be initialized to the
      // Navigator component used to launch TEM).
      if (m_client == null)
      {
          VxxtTRACE.out("VdktTEMAppComponent.launchReorgWizard(): invalid client component");
          vdktTEMApp.showAlert(frame, m_vtoMsgBundle.getMessage("2015", true), 0, 1);
          VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, frame);
          return;
      }

      // Stop if the OMS login was an alternate login.
      if (! _verifyOMSConnection())
      {
          VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR, frame);
          return;
      }
      
      // Get the discovered target type for the database, by mapping the database
      // name to the nav target in the OMS repository (while possibly prompting
      // for OMS credentials).
      String discoveredTargetType =
        VtoDBObjectCommandHandler.getDiscoveredTargetTypeOnSelection (m_targetName,
                                                                      m_client, frame);

      // An empty type string stops the launch with an alert from the reorg wizard's bundle.
      if (discoveredTargetType.equals (""))
      {
          vdktTEMApp.showAlert(frame, messageBundle.getMessage("1001", true), 
              0, 1);
          VtxWindowsUtil.setCursor (java.awt.Frame.DEFAULT_CURSOR, frame);
          return;
      }

      // Get a DBSession to the database using the preferred credentials
      // (prompt for them as needed).
      VdbIDLSession dbSession = VtoDBObjectCommandHandler.validatePreferredCredential (m_client, frame, m_targetName, 
                                                        true, true);
   
      // A null session ends the launch with only the cursor reset, since there is no session to
      // close.
      if (dbSession == null)
      {
          VtxWindowsUtil.setCursor (java.awt.Frame.DEFAULT_CURSOR, frame);
          return;
      }
   
      Vector vReorgItems = null;
      if (wizardToLaunch == REORG_TABLESPACE)
      {
            // Create item for the tablespace (object type 14).
           VdktReorgWizardSelectedItem reorgSelectedItem = new VdktReorgWizardSelectedItem (m_tablespace_name, 
                                                        14,false);
         
           VdktReorgWizardSelectedItem tmpReorgSelectedItem = null;
           try 
           {
               tmpReorgSelectedItem = DbappCmdHandler.validateReorganizeObject (frame,
                                                                  dbSession,
                                                                  reorgSelectedItem,
                                                                  false);
               // A null result from validation ends the launch after closing the session. A
               // VxxValidationException does the same after showing its reason.
               if (tmpReorgSelectedItem == null)
               {
                   VtoDBObjectCommandHandler.closeSession (frame, dbSession);
                   VtxWindowsUtil.setCursor (java.awt.Frame.DEFAULT_CURSOR, frame);
                   return;
               }
           }
        catch (VxxValidationException e)
           {
               vdktTEMApp.showAlert(frame, e.reason, 2,
                                1);
               VtoDBObjectCommandHandler.closeSession (frame, dbSession);
               VtxWindowsUtil.setCursor (java.awt.Frame.DEFAULT_CURSOR, frame);
               return;
           }
            // The wizard receives a one-element vector holding the validated item, not the item
            // built above.
            vReorgItems = new Vector();
            vReorgItems.addElement (tmpReorgSelectedItem);
      }
      else //Reorg Segments
      {
         // Get the segments selected from the segments list in the gui.
         vReorgItems = m_segList.getSelectedItems();
         // A null vector from the list stops the launch with an alert; the session is closed
         // first.
         if (vReorgItems == null)
         {
            // Close the session, alert the user, and return.
            VtoDBObjectCommandHandler.closeSession (frame, dbSession);
            vdktTEMApp.showAlert(frame, 
                                 messageBundle.getMessage("1010", false),
                                 2,
                                 1);
            VtxWindowsUtil.setCursor (java.awt.Frame.DEFAULT_CURSOR, frame);
            return;
         }
      }

     // create VdktReorgWizard and wizard object
     try
     {
         // A creation failure is only traced. In both cases the session is closed after the try,
         // whether createWizard returned or the exception was caught.
         wizard = new VdktReorgWizard (getContainer(), 
                                       true,
                                       messageBundle.getMessage("3002", false));
         VdktReorgWizardObject wizObject = new VdktReorgWizardObject (dbSession, 
                                                                      m_vboServer,
                                                                      m_client,
                                                                      vReorgItems);
         // The discovered target type, not m_targetType, is what the wizard object receives.
         wizObject.setTargetType (discoveredTargetType);
         // Create reorg wizard
         wizard.createWizard (wizObject, frame);
     }
     catch (VtoCreationFailureException createExcp)
     {
      VxxtTRACE.out("vdktTEMAppComponent.launchReorgWizardTablespace(): VtoCreationFailureException: " +
                                    createExcp.reason);
     }
     // Close the session.
     VtoDBObjectCommandHandler.closeSession (frame, dbSession);
     
     VtxWindowsUtil.setCursor (java.awt.Frame.DEFAULT_CURSOR, frame);
   }

  //-------------------------------------------------------------------------
    private boolean _verifyOMSConnection()
    {
        // If the OMS console connection is based on possibly invalid credentials
        // entered by the user, indicate that there was a problem.
        Frame              enclosingFrame = (Frame)getContainer().getFrame();
        
        // An alternate login returns false after an alert on the container frame, and the caller
        // then resets the cursor.
        if (m_client.wasAlternateLogin())
        {
           // display alert
            vdktTEMApp.showAlert(enclosingFrame,
                                m_vtoMsgBundle.getMessage("2007",false),
                                0,
                                1);
            return false;
        }
        return true;
    }

   protected String
   getApplicationName ()
   {
      // The name comes from the container, so it follows whatever display name the application
      // sets there.
      return getContainer ().getDisplayName ();
   }

   protected void
   showAboutBox ()
   {
   	  // The about dialog shows the lines from getMessageList and runs as an alert.
   	  VtxAboutDialog d = new VtxAboutDialog ((BufferedFrame)getContainer ().getFrame(),
    		                                     getMessageList ());
      d.runAlert ();
   }

   private static String[]
   getMessageList ()
   {
   	  MessageBundle vtxMsgBundle = MessageBundle.getMessageBundle("Vtx");
      // Four lines: one from the application bundle, then a Vtx line with the dialog's version
      // appended after a space, then two more Vtx lines.
      return new String[] {
      	vdktTEMApp.s_msgBundle.getMessage ("3000", false),
      	vtxMsgBundle.getMessage ("3002", false) + " " + VtxAboutDialog.getVersion (),
      	vtxMsgBundle.getMessage ("3004", false),
      	vtxMsgBundle.getMessage ("3005", false)
      };
   }

}
