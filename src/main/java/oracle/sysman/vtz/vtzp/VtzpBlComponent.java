/*
 * Drives the baseline viewer window: it builds the menus and toolbar, roots the object tree at a
 * single-baseline source and routes menu and toolbar commands. Recapture is offered only when the
 * access flags include FULL_ACCESS and starts a VtzbReCapture for the current plan. A running
 * capture is found by a key joined from version, user, plan id and plan name. destroy ends that
 * capture's progress page, and isExitAllowed asks the user before leaving while it is still
 * processing. The repository session fetched in populateTree is the one reCapture later uses.
 */
package oracle.sysman.vtz.vtzp;

import java.awt.Color;
import java.awt.Image;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.toolBar.ToolBarToolTip;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtt.vttz.VttziCMSingleBaselineSource;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersion;
import oracle.sysman.vtz.vtzb.VtzbProgressPage;
import oracle.sysman.vtz.vtzb.VtzbReCapture;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxVersion;

/**
 * A component for the Baseline Viewer.
 */
public class VtzpBlComponent extends VtzpDbComponent implements CommandListener
{
  /**
   * Menu source.
   */
  protected VttMenuFactory m_menuSource = null;
  /**
   * Both recapture controls are created only with full access and stay null otherwise.
   */
  ToolBarCommandButton m_recaptureButton = null;
  MenuCommandItem m_recaptureMenuItem = null;

  VtzbProgressPage m_vtzbProgressPage = null;

  VtozBaseline m_vtozBaseline = null;
  VbozBaseline m_vbozBaseline = null;
  private VbozExemplar m_vbozExemplar = null;

  /**
   * Set only by the long constructor; isExitAllowed reads it to check for a forced exit.
   */
  VtzpPlanMan myContainer = null;
  private VdbIDLSession m_sourceSession = null;

  /**
   * Constructor.
   * @param  container    Application container.
   */
  public VtzpBlComponent(WebApplication container, VtzApplication app)
  {
    super(container, app);
  }

  public VtzpBlComponent(WebApplication container, String versionNo, String userName,
                          String cpid, String planName, VtzApplication app,
                          int isPlanUpdatable, VdbIDLSession sess, VtziExplorerApp explorerApp)
  {
    super(container, versionNo, userName, cpid, planName, app,
            isPlanUpdatable, sess, explorerApp);
    // The cast needs a VtzpPlanMan container and throws ClassCastException for any other
    // WebApplication.
    myContainer = (VtzpPlanMan) container;
  }


  /**
   * Gets the string representing the name of the Application.
   * @return String representing the name of the Application.
   */
  protected String getApplicationString()
  {
    return m_vtzMsgBundle.getMessage("10002", false);
  }


  /**
   * Handle commands generated from the menu.
   * @param  cmd  the command that was issued.
   */
  public void commandIssued(CommandEvent cmd)
  {
    // The status bar is cleared before every command, so a message from an earlier command does
    // not linger.
    resetStatusBar();
    int id = cmd.getCommandId();
    String command = null;

    switch (id)
    {
      case VtzpDbCommand.VTZP_CMD_PREFERENCES:
        // TO DO
        command = "Preferences";
        break;

      case VtzpDbCommand.VTZP_CMD_PRINT:
        // TO DO
        command = "Print";
        break;

      case VtzpDbCommand.VTZP_CMD_CUT:
        // TO DO
        command = "Cut";
        break;

      case VtzpDbCommand.VTZP_CMD_COPY:
        // TO DO
        command = "Copy";
        break;

      case VtzpDbCommand.VTZP_CMD_PASTE:
        // TO DO
        command = "Paste";
        break;

      case VtzpDbCommand.VTZP_CMD_UNDO:
        // TO DO
        command = "Undo";
        break;

      case VtzpDbCommand.VTZP_CMD_BY_OBJECT:
        // TO DO
        command = "Sort By Object";
        break;

      case VtzpDbCommand.VTZP_CMD_BY_SCHEMA:
        // TO DO
        command = "Sort By Schema";
        break;

      case VtzpDbCommand.VTZP_CMD_SAVE_PLAN:
        // TO DO
        command = "Save Plan";
        break;

      case VtzpDbCommand.VTZP_CMD_RECAPTURE:
        reCapture();
        break;

      case VtzpDbCommand.VTZP_CMD_HELP_ABOUT:
        String _Version = new VtzVersion().getBuildInfo();
        // The about text is the product version message, a blank line, then the build info, shown
        // under the about title and icon.
        String aboutString = m_vtzMsgBundle.getMessage("1039",
                                  false, new Object[] { VxxVersion.getProductVersion() })
                                  + "\n\n"+_Version;
        AppAlert alert = getVtzApp().getEwtAlert(aboutString, 2, 1);
        alert.setTitle(m_vtzMsgBundle.getMessage("1038", false));
        alert.setIcon(m_vtzImgBundle.getImage("1812"));
        alert.runAlert();
        break;

      // help contents
      case 11005:
        // Command 11005 is help contents, shared by the Help menu item and the toolbar help
        // button; the status shows its message plus "..." before help opens.
        getContainer().showStatus
        (new StringBuffer().append(m_vtzMsgBundle.getMessage("8061",
                                     false)).append("...").toString());

        getContainer().showHelpContents();
        break;

      default:
        // Any other id, including the refresh id 11000 used by this class's menu item and toolbar
        // button, goes to the superclass.
        super.commandIssued(cmd);
        break;
    }

    // Unimplemented tasks
    if (command != null)
      getContainer().showStatus
        (new StringBuffer().append("Unimplemented PlanMan command: ").
          append(command).toString());
  }


  /**
   * Build the menu this Component displays.
   * @return Menu objects in an array.
   */
  protected LWMenu[] generateMenus()
  {
    // Top Level
    LWMenu myMenu[] = new LWMenu[0];

    // File Menu
    LWMenu fileMenu = getContainer().getFileMenu();
    LWMenu superFileMenu = getContainer().getFileMenu();
    fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);
    superFileMenu.getSubMenu().add(super.newExtractMenuItem(), 0);

    // refresh
    m_refreshMenuItem = new MenuCommandItem(11000, m_vtzMsgBundle.getMessage
                                                                        ("8013", false));
    // Items go in at index 0, so each lands above the ones added before it; the recapture item,
    // added last, ends up at the top.
    fileMenu.getSubMenu().add(m_refreshMenuItem, 0);

    //recapture only with full access
    if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {
        // The bit test passes for any flag set that includes FULL_ACCESS; without it neither the
        // item nor its separator is added.
        m_recaptureMenuItem = new MenuCommandItem(VtzpDbCommand.VTZP_CMD_RECAPTURE, m_vtzMsgBundle.getMessage
                                                                       ("10052", false));
        fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);
        fileMenu.getSubMenu().add(m_recaptureMenuItem, 0);
    }


    // Help Menu
    LWMenu helpMenu = getContainer().getHelpMenu();

    m_helpAboutMenuItem = new MenuCommandItem(VtzpDbCommand.VTZP_CMD_HELP_ABOUT, m_vtzMsgBundle.getMessage
                                                                          ("1038", false)
                                                                          +"...");
    helpMenu.getSubMenu().add(m_helpAboutMenuItem,0);
    helpMenu.getSubMenu().add(new LWMenuSeparator(), 0);
    // help contents
    m_helpContentsMenuItem = new MenuCommandItem(11005,
                                                    m_vtzMsgBundle.getMessage("10469", false));
    // About, a separator, then contents are each inserted at index 0, so contents ends up first
    // with about below the separator.
    helpMenu.getSubMenu().add(m_helpContentsMenuItem, 0);

    // Ensure disablement of Standard Menus
    getCommandAdapter().checkStandardMenus();

    // The empty array adds no top-level menus; this component only adds to the container's
    // existing File and Help menus.
    return myMenu;
  }


  /**
   * Create the object tree.
   * @param  tree    Tree component to use.
   */
  public void populateTree(VtaEmTree tree)
  {
    // Set before any node is built so the nodes can update the status bar.
    VTATreeNode.setContainer(getContainer()); // let the nodes knows about the
                                              // container (for updating status bar)

    m_sess = super.getRepositorySession();
    // Without a repository session the tree is left with no root.
    if (m_sess == null)
    {
      return;
    }

    // The root source opens in BASELINE mode with this plan's version, owner, name, access flags
    // and id.
    VttziCMSingleBaselineSource objectSource = new VttziCMSingleBaselineSource
                                              ( this.getTree(), m_sess,
                                                m_versionno, m_username, m_planname,
                                                getApp(), VttziCommandHandler.BASELINE,
                                                m_isPlanUpdatable, m_cpid);

    tree.setRoot(new TreeRootNode("", null, objectSource, null,
                                  "oracle_sysman_database_container"));
  }


  /**
   * Rules for enablement of certain ToolBar Buttons.
   */
  protected void updateToolbarOnSelectionChanged()
  {
    // With NO_ACCESS set, toolbar enablement is left unchanged.
    if((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) !=0)
        return;
    //If the level of access if not NO_ACCESS then do the following

    ToolBarItem items[] = toolBar.getItems();
    int id = -1;

    if (items == null || items.length == 0)
       return;

    getSelectionManager().getAllSelections();
    for (int i = 0; i < items.length; i++)
    {
      id = -1;
      if (items[i] instanceof ToolBarCommandButton)
        id = ((ToolBarCommandButton)items[i]).getCommandId();
      else if (items[i] instanceof ToolBarCommandToggleButton)
        id = ((ToolBarCommandToggleButton)items[i]).getCommandId();

      if (id == -1)
        continue;

      switch (id)
      {
        default:
          break;
      }
    } // for (int i = 0; i < items.length; i++)
  }


  /**
   * Build ToolBar.
   */
  public void buildToolBar()
  {
    Image source1 = m_imgBundle.getImage("3001");
    ImageStrip iStrip32G_I1 = new ImageStrip(source1, 16);
    Image source2 = m_vtxImgBundle.getImage("1010");
    ImageStrip iStrip32G_I2 = new ImageStrip(source2, 16);

    Image reCaptureIcon = m_vtzImgBundle.getImage("2008");
    ImageStrip reStrip32 = new ImageStrip(reCaptureIcon, 17);

//recapture only with full access
    if ((m_isPlanUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {
        // Added before refresh, so with full access the recapture button sits leftmost.
        m_recaptureButton = new ToolBarCommandButton(VtzpDbCommand.VTZP_CMD_RECAPTURE, reStrip32);
        m_recaptureButton.setHelpText(m_vtzMsgBundle.getMessage("10053", false));
        m_toolBar.addItem(m_recaptureButton);
    }

    // refresh
    m_refreshToolbarButton = new ToolBarCommandButton(11000, iStrip32G_I1);
    m_refreshToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8050", false));
    m_toolBar.addItem(m_refreshToolbarButton);
    m_toolBar.addItem(new ToolBarSeparator());
    // help contents
    m_helpToolbarButton = new ToolBarCommandButton(11005, iStrip32G_I2);
    m_toolBar.addItem(m_helpToolbarButton);
    m_helpToolbarButton.setHelpText(m_vtzMsgBundle.getMessage("8061", false));
    m_toolBar.setToolTipValue(new ToolBarToolTip(m_toolBar));
    m_toolBar.setBackground(Color.lightGray);
  }

  /**
   * Returns the menu source.
   * @return Menu source.
   */
  public VtaMenuFactory getMenuFactory()
  {
    // Built on the first call and reused afterward.
    if (m_menuSource == null)
      m_menuSource = new VttMenuFactory();

    return m_menuSource;
  }


  /**
   * Update the list of menu items.
   * @param  menu        Popup menu source.
   */
  protected void updatePopupMenu(LWPopupMenu menu)
  {
  }

  public void reCapture()
  {
     // Uses the session set by populateTree; the plan fields name the plan to recapture.
     VtzbReCapture reCapture = new VtzbReCapture(m_versionno,m_username,m_cpid,
                                        m_planname,getFrame(), m_sess, getApp(),
                                        this.getObjectServer(), m_explorerApp);
     reCapture.reCapture();
  }

  public void destroy()
  {
    // The key joins version, user, plan id and plan name with dots, e.g. "1.USER1.17.PLAN_A";
    // isExitAllowed builds the same key, so both must keep one format to find the capture.
    VtzbProgressPage pPage = VtziExplorerApp.findRunningCapture(m_versionno+"."+
                                                    m_username+'.'+m_cpid+'.'+m_planname);
    if (pPage != null)
    {
            // Any running capture for this plan is ended before the superclass tears the component
            // down.
            pPage.exitApplication();

    } // end if progress page is not null.....

    super.destroy();
  }

  public boolean isExitAllowed()
  {
    // A forced exit skips both the running-capture prompt and the superclass check.
    if (myContainer.isForceExit())
        return true;

    VtzbProgressPage pPage = VtziExplorerApp.findRunningCapture(m_versionno+"."+
                                                                m_username+'.'+m_cpid+'.'+m_planname);
    if (pPage != null)
    {

      // Only an unfinished capture prompts; a finished one, or none, falls through to the
      // superclass check.
      if (pPage.getProcessingComplete() == false)
      {
        AppAlert alert = getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("10104",
                               false),
                               0,
                               3);

        // Button 2 is the default and refuses the exit. Answer 1 allows it. Any other status falls
        // through to the superclass after the alert is disposed.
        alert.setDefaultButton(2);
          int status = alert.runAlert();
          switch (status)
          {
            case 1:
                    alert.dispose();
                return true;
            case 2:
                    alert.dispose();
                    return false;
          }
          // Reached for any answer other than 1 or 2.
          alert.dispose();
      } // if pPage.getProcessingComplete() == false
    } // if pPage != null
    return super.isExitAllowed();
  }

    public void showHelp()
    {
        // Points the tree's help at the baseline viewer topic in the "master" book.
        this.getTree().setHelpBook("master");
        this.getTree().setHelpTopic("vtzBaseline_Viewer_tree_view");
    }
}
