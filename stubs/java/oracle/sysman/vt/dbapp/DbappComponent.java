// Stand-in for the database application framework: the tree-and-details component of a database application.
package oracle.sysman.vt.dbapp;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuEvent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuListener;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoPSManager;

/**
 * The component of a database application window. init builds it from the hooks the
 * applications override: the tree (generateLhsTree, populateTree), the tool bar and menus
 * (generateToolBar, generateMenus), the object command handler (setObjectCommandHandler) and the
 * images (loadImages, loadTreeIcons). Commands reach commandIssued through the container's
 * command adapter.
 */
public abstract class DbappComponent extends VTADbComponent
  implements VtoApp, CommandListener, VtoAdminObjectListener, FocusListener, LWPopupMenuListener
{
  /** Command number of the Extract item of the File menu. */
  public static final int CMD_EXTRACT = 15010;

  protected WebApplication myContainer;
  protected VTADbClientComponent m_client;
  protected VtoDBObjectCommandHandler m_objectCommandHandler;
  protected ToolBar toolBar;
  /** The right-hand side: the detail panel. */
  protected EwtContainer rhsPanel = new EwtContainer(new BorderLayout());
  /** The left-hand side: the tree. */
  private final EwtContainer m_lhsPanel = new EwtContainer(new BorderLayout());

  private EMSelectionManager m_selectionManager;
  private VtaDbSessionManager m_sessionManager;
  private VtoPSManager m_psManager;
  private final VtoAdminObjectEventAdapter m_eventAdapter = new VtoAdminObjectEventAdapter();

  public DbappComponent(WebApplication container)
  {
    super(container);
    myContainer = container;
    setDetailPanel(new VTADetailPanel());
  }

  /**
   * The detail panel, shown at the right-hand side (a panel that another window already shows,
   * as a wizard page's, stays where it is).
   */
  public void setDetailPanel(VTADetailPanel panel)
  {
    super.setDetailPanel(panel);
    if (panel != null && panel.getParent() != null && panel.getParent() != rhsPanel)
      return;
    rhsPanel.removeAll();
    rhsPanel.add(panel, BorderLayout.CENTER);
    rhsPanel.revalidate();
  }

  /** Builds the component with the database banner shown. */
  public void init()
  {
    init(true);
  }

  /**
   * Builds the component: the tree at the left, the detail panel at the right; without showBanner
   * the detail panel does not start with the database banner (applications of the repository).
   */
  public void init(boolean showBanner)
  {
    setupClientRuntime();
    loadImages();
    loadTreeIcons();
    m_tree = generateLhsTree();
    m_tree.setDbSessionManager(getDbSessionManager());
    m_tree.setSelectionManager(getSelectionManager());
    m_tree.setAppComponent(this);
    m_tree.setImageLoader(this);
    // the tree follows the objects the application creates, changes and removes
    m_eventAdapter.addVtoAdminObjectListener(m_tree);
    populateTree(m_tree);
    m_lhsPanel.add(new JScrollPane(m_tree), BorderLayout.CENTER);
    initClient();
    setLeftPanel(m_lhsPanel);
    setRightPanel(rhsPanel);
    if (myContainer != null)
    {
      // the menus first: a tool bar's buttons may take their state from menu items
      LWMenu[] menus = generateMenus();
      toolBar = generateToolBar();
      CommandAdapter adapter = getCommandAdapter();
      for (int i = 0; i < menus.length; i++)
        if (menus[i].getSubMenu() != null)
          menus[i].getSubMenu().addPopupMenuListener(this);
      if (adapter != null)
      {
        adapter.addMenus(menus);
        if (toolBar != null)
          adapter.addToolBar(toolBar);
        adapter.addCommandListener(this);
      }
    }
    setObjectCommandHandler();
    if (showBanner)
      displayDbBanner();
  }

  public void destroy()
  {
    getDbSessionManager().doCleanup();
    super.destroy();
  }

  /** Puts the frame, client and selection manager of the application in the client runtime. */
  protected void setupClientRuntime()
  {
    ClientRuntime crt = ClientRuntime.getDefault();
    if (crt.getResource(EMSelectionManager.RESOURCE) == null)
      crt.setResource(EMSelectionManager.RESOURCE, getSelectionManager());
  }

  /** The tree of the application; the default is an empty object tree. */
  public VtaEmTree generateLhsTree()
  {
    return new VtaEmTree();
  }

  /** Fills the tree; the default adds nothing. */
  public void populateTree(VtaEmTree tree)
  {
  }

  /** The tool bar of the application, or null for none. */
  protected ToolBar generateToolBar()
  {
    return new ToolBar();
  }

  /** The menus of the application after the container's File menu; the default adds none. */
  protected LWMenu[] generateMenus()
  {
    return new LWMenu[0];
  }

  /** Makes the handler of the object commands (edit, remove); the default handles them generically. */
  protected void setObjectCommandHandler()
  {
    m_objectCommandHandler = new DbappCmdHandler(getFrame(), this, getSelectionManager(), getDbSessionManager(),
                                                 this, getObjectServer(), m_client);
    ClientRuntime crt = ClientRuntime.getDefault();
    if (oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter.getInstance(crt) != null)
      m_objectCommandHandler.setAdapter(
        oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter.getInstance(crt));
  }

  /** Loads the images of the application; the default needs none. */
  public void loadImages()
  {
  }

  /** Loads the icons of the tree's object types. */
  public void loadTreeIcons()
  {
    oracle.sysman.vtx.VtxVtaIconInitializer.staticLoadTreeIcons(this);
  }

  /** Whether new database sessions must have the dictionary privileges. */
  protected boolean getCheckSysPrivs()
  {
    return true;
  }

  /** The object server the application's objects live in. */
  public VboDBServer getObjectServer()
  {
    return oracle.sysman.emSDK.client.omsClient.EMClient.getBackendVboDBServer();
  }

  /** The factory of the pop-up menus of the tree's objects; the default has none. */
  public VtaMenuFactory getMenuFactory()
  {
    return null;
  }

  /** Brings the pop-up menu of the selection up to date before it shows. */
  public void menuPoppingUp(LWPopupMenuEvent event)
  {
    updatePopupMenu((LWPopupMenu) event.getSource());
  }

  /** Enables the items of the pop-up menu for the selection; the default menu has no state. */
  protected void updatePopupMenu(LWPopupMenu menu)
  {
    menu.revalidate();
  }

  /** Handles the component's own commands: Extract and Exit. */
  public void commandIssued(CommandEvent e)
  {
    if (e.getCommandId() == CMD_EXTRACT)
      doExtract();
    else if (e.getCommandId() == WebApplication.CMD_EXIT && myContainer != null)
      myContainer.exit();
  }

  /** Writes the grid of the detail panel to a file. */
  protected void doExtract()
  {
    if (getMCW() != null)
      getMCW().doExtract(getFrame());
  }

  /** The Extract item of the File menu; it issues CMD_EXTRACT. */
  protected LWMenuItem newExtractMenuItem()
  {
    LWMenuItem item = new LWMenuItem(MessageBundle.getMessageBundle("Vtc").getMessage("1500", false));
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        commandIssued(new CommandEvent(DbappComponent.this, CMD_EXTRACT));
      }
    });
    return item;
  }

  /** The container of the tree (left-hand side). */
  public EwtContainer getLHS()
  {
    return m_lhsPanel;
  }

  /** The container of the details (right-hand side). */
  public EwtContainer getRHS()
  {
    return rhsPanel;
  }

  /** The object the detail panel shows when it is a displayable part (a property sheet), or null. */
  public Displayable getDetailComponent()
  {
    for (int i = 0; i < getDetailPanel().getComponentCount(); i++)
      if (getDetailPanel().getComponent(i) instanceof Displayable)
        return (Displayable) getDetailPanel().getComponent(i);
    return null;
  }

  /** The image of the detail panel's banner. */
  public void setDetailImage(Image image)
  {
    getDetailPanel().setImage(image);
  }

  /** The messages of the database applications' framework. */
  public MessageBundle getVtaMsg()
  {
    return MessageBundle.getMessageBundle("Vta");
  }

  /** Focus on the component makes its commands the current ones of the container. */
  public void focusGained(FocusEvent e)
  {
    if (getCommandAdapter() != null)
      getCommandAdapter().addCommandListener(this);
  }

  public void focusLost(FocusEvent e)
  {
    if (getCommandAdapter() != null && !e.isTemporary())
      getCommandAdapter().removeCommandListener(this);
  }

  public WebApplication getWebApplication()
  {
    return myContainer;
  }

  public CommandAdapter getCommandAdapter()
  {
    return (myContainer == null) ? null : myContainer.getCommandAdapter();
  }

  /** Whether the application runs in a browser (as an applet with a browser context). */
  public boolean isRunningInBrowser()
  {
    return myContainer != null && ClientRuntime.getDefault().isApplet();
  }

  protected BufferedFrame getFrame()
  {
    return (myContainer == null) ? null : myContainer.getFrame();
  }

  public synchronized EMSelectionManager getSelectionManager()
  {
    if (m_selectionManager == null)
      m_selectionManager = new EMSelectionManager();
    return m_selectionManager;
  }

  /** The database sessions of the application, logged on through the management-server client. */
  public synchronized VtaDbSessionManager getDbSessionManager()
  {
    if (m_sessionManager == null)
    {
      oracle.sysman.vdv.VdvUser user = null;
      if (m_client != null && m_client.isSessionActive())
        user = new oracle.sysman.vdv.VdvUser(m_client.getOEMKey(), m_client.getSessionUsername());
      m_sessionManager = new VtaDbSessionManager(getObjectServer(), user, m_client, getFrame(), this);
    }
    return m_sessionManager;
  }

  public synchronized VtoPSManager getVtoPSManager()
  {
    if (m_psManager == null)
      m_psManager = new VtoPSManager(getFrame(), this);
    return m_psManager;
  }

  public VtoAdminObjectEventAdapter getVtoEventAdapter()
  {
    return m_eventAdapter;
  }

  /** Lets this component hear of the objects its application creates, changes and removes. */
  public void addAdminObjectListener()
  {
    m_eventAdapter.addVtoAdminObjectListener(this);
  }

  /** The grid of the detail panel shows the change. */
  public void objectCreated(VtoAdminObjectEvent e)
  {
    refreshMCW();
  }

  public void objectModified(VtoAdminObjectEvent e)
  {
    refreshMCW();
  }

  public void objectRemoved(VtoAdminObjectEvent e)
  {
    refreshMCW();
  }
}
