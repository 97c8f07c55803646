/*
 * Builds the Database View for the explorer workspace: a master panel that wraps the schema tree
 * with a header holding resize and close buttons, and a detail panel whose body is swapped to the
 * current right-hand container. init() must run after construction, since it lays out the panels,
 * reads images and takes the menu bar, toolbar and command adapter from the containing
 * VtziExplorerApp. Focus on the tree drives the view's state: focusGained marks the header active,
 * makes this the active view and hands the detail panel to the workspace, and focusLost reverts
 * the header. Header clicks and button actions send focus back to the tree so that this path runs
 * again.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.laf.oracle.OracleWindowBorder;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.FrameworkMenuBar;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vts.VtsSchemaComponent;

public class VtziDatabaseView
  extends VtsSchemaComponent
  implements VtziExplorerView, FocusListener, MouseListener, ActionListener
{

  /**
   * Workspace that owns this view; receives commands, close, maximize and restore requests, and
   * the detail container.
   */
  VtziExplorerWorkspace m_vtziExplorerWorkspace;

  VtziGridPanel m_panelDetailHeader = new VtziGridPanel();
  VtziGridPanel m_panelDetail = new VtziGridPanel();
  LWLabel m_labelDetailHeader = new LWLabel("Database View: All Database Objects");

  VtziGridPanel m_panelDatabaseMaster = new VtziGridPanel();
  /**
   * Created with a zero Dimension so the work area can be collapsed to nothing;
   * minimizeMasterWorkArea sets that size back.
   */
  VtziGridPanel m_panelDatabaseMasterWorkarea = new VtziGridPanel(new Dimension(0,0));
  VtziGridPanel m_panelDatabaseMasterHeader = new VtziGridPanel();
  LWLabel m_labelDatabaseMasterHeader = new LWLabel("Database");


  /**
   * The right-hand container currently placed in m_panelDetail, kept so the next
   * getDetailContainer call can remove it before adding the new one.
   */
  EwtContainer       m_ewtContainerRHSCurrent;

  protected CommandAdapter    m_commandAdapter;
  protected FrameworkMenuBar  m_menuBar;
  protected ToolBar           m_toolBar;

  protected PushButton m_buttonClose;
  protected PushButton m_buttonResize;
  Image m_imageRestore;
  Image m_imageMaximize;

  /**
   * Checkbox items added to the Show submenu by generateMenus; the History state is synced from
   * the workspace on each tree focus gain.
   */
  private CheckboxMenuCommandItem m_menuItemCheckboxHistory = new CheckboxMenuCommandItem(0,"History");
  private CheckboxMenuCommandItem m_menuItemCheckboxDatabases = new CheckboxMenuCommandItem(1,"Databases");

  public VtziDatabaseView(WebApplication application, VtziExplorerWorkspace vtziExplorerWorkspace)
  {
    super(application);

    // The client component comes from the workspace, so the workspace must be non-null here or
    // construction fails.
    m_client = vtziExplorerWorkspace.getClientComponent();
    m_vtziExplorerWorkspace = vtziExplorerWorkspace;
  }

  public void minimizeMasterWorkArea() { m_panelDatabaseMasterWorkarea.setSize(0,0);}

  public void init() {
    super.init();
    // Make sure that when the Database View is selected we are in the context of its menu and toolbar
    getTree().addFocusListener( this);

    m_labelDetailHeader.setForeground(Color.white);
    m_labelDetailHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
    m_panelDetailHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
    m_panelDetail.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
    m_labelDetailHeader.setFont(new Font("Dialog", Font.BOLD, 17));
    m_panelDetailHeader.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));
    m_panelDetailHeader.add(m_labelDetailHeader, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 1.0, 1.0,5,5,5,5);

    ImageBundle imageClass = new ImageBundle(getContainer(), "Vtz");

    // Buttons used by Panel header Manager
    // Restore IMAGE
    m_imageRestore = imageClass.getImage("2005");
    // Maximize IMAGE
    m_imageMaximize = imageClass.getImage("2004");

    // The button's name, not its image, records its state: actionPerformed reads "BUTTON_MAX" or
    // "BUTTON_RESTORE" to decide which way to toggle.
    m_buttonResize = new PushButton(m_imageMaximize);
    m_buttonResize.setName("BUTTON_MAX");
    m_panelDatabaseMasterHeader.add(m_buttonResize, 1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 0.0, 0.0, 0,0,0,1);
    // Close IMAGE
    Image closeImage = imageClass.getImage("2003");
    m_buttonClose  = new PushButton(closeImage);
    m_panelDatabaseMasterHeader.add(m_buttonClose, 2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 0.0, 0.0,2,2,2,2);

    m_buttonResize.addActionListener(this);
    m_buttonClose.addActionListener(this);

    m_panelDetail.add(m_panelDetailHeader, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0,0,0,0);

    m_panelDatabaseMaster.setBackground(Color.lightGray);
    m_panelDatabaseMasterHeader.setBackground(UIManager.getColor(LookAndFeel.LIGHT_LOOK));
    m_labelDatabaseMasterHeader.setForeground(UIManager.getColor( LookAndFeel.TEXT_INACTIVE_TEXT ));
    m_labelDatabaseMasterHeader.setFont(new Font("Dialog", Font.PLAIN, 13));
    m_panelDatabaseMasterHeader.add(m_labelDatabaseMasterHeader, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0, 2,5,2,0);

    m_panelDatabaseMaster.add(m_panelDatabaseMasterHeader, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0,0,0,0);
    // The schema tree's left-hand component fills row 1 of the work area; the header sits above it
    // in the master panel.
    m_panelDatabaseMasterWorkarea.add(getLHS(), 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1.0, 1.0, 0,0,0,0);

    // The window border painter is given both the body and the header, so it frames them as one
    // window.
    OracleWindowBorder border = new OracleWindowBorder(m_panelDatabaseMasterWorkarea,m_panelDatabaseMasterHeader);
    m_panelDatabaseMaster.setBorderPainter(border);

    m_panelDatabaseMaster.add(m_panelDatabaseMasterWorkarea, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1.0, 1.0, 0,0,0,0);
    m_panelDatabaseMasterHeader.addMouseListener(this);

    // Init. the toolbar and command adapter references for the Workspace idea
    setMenuBarView( ((VtziExplorerApp)getContainer()).getMenuBarEx());

    setToolBarView(((VtziExplorerApp)getContainer()).getToolBar());
    setCommandAdapterView(((VtziExplorerApp)getContainer()).getCommandAdapter());
    m_toolBar.setVisible(false);
  }

  protected LWMenu[] generateMenus() {

      // Appends to the first menu's submenu, so the inherited menus must contain at least one menu
      // that has a submenu.
      LWMenu[] menus = super.generateMenus();

     LWMenuSeparator  menuSeparatorShow = new LWMenuSeparator();
     menus[0].getSubMenu().add(menuSeparatorShow);

     // Add Show Submenu
     LWPopupMenu popupMenuShow = new LWPopupMenu();
     LWMenu menuShow = new LWMenu("Show",popupMenuShow );
     menuShow.getSubMenu().add(m_menuItemCheckboxDatabases);
     menuShow.getSubMenu().add(m_menuItemCheckboxHistory);
     menus[0].getSubMenu().add(menuShow);

      return menus;
  }
public EwtContainer getMasterContainer() {
    return m_panelDatabaseMaster;
  }

  public EwtContainer getDetailContainer() {
    // Only one right-hand container is in the detail panel at a time: the cached one is removed
    // first, then the current one goes in row 1 under the header and a new border painter is built
    // around it.
    EwtContainer rhs = getRHS();

    if( m_ewtContainerRHSCurrent != null)
    {
      m_panelDetail.remove(m_ewtContainerRHSCurrent);
    }

    m_panelDetail.add(rhs, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1.0, 1.0, 0,0,0,0);
    m_ewtContainerRHSCurrent = rhs; //cache Current RHS Panel
    OracleWindowBorder border = new OracleWindowBorder(rhs,m_panelDetailHeader);
    m_panelDetail.setBorderPainter(border);
    return m_panelDetail;
  }


  public void focusGained( FocusEvent e )
  {
    super.focusGained(e);
    // Only focus on the tree activates the view, and only once a workspace is set; other
    // components get just the inherited handling.
    if ((e.getComponent() == getTree()) && (m_vtziExplorerWorkspace != null)) {
      m_menuItemCheckboxHistory.setState(m_vtziExplorerWorkspace.isHistoryVisible());
      m_labelDatabaseMasterHeader.setForeground(UIManager.getColor( LookAndFeel.TEXT_TEXT ));
      ((VtziExplorerApp)getContainer()).setActiveView(this);
      m_labelDatabaseMasterHeader.setFont(new Font("Dialog", Font.BOLD, 14));
      // Rebuilds the detail panel with the current right-hand container on each activation before
      // giving it to the workspace.
      m_vtziExplorerWorkspace.setDetailsContainer(getDetailContainer(),"");
    }

  }

  public void focusLost( FocusEvent e )
  {
    super.focusLost(e);
    // Restores the inactive header look set in init, whatever component lost focus.
    m_labelDatabaseMasterHeader.setFont(new Font("Dialog", Font.PLAIN, 13));
    m_labelDatabaseMasterHeader.setForeground(UIManager.getColor( LookAndFeel.TEXT_INACTIVE_TEXT ));
  }
  public void mouseClicked( MouseEvent event )
  {
  }
  public void mousePressed( MouseEvent event )
  {
    // when tree Panel is focused, its focusgained() will be invoked
    getTree().requestFocus();
  }

  public void mouseReleased( MouseEvent event )
  {
  }
  public void mouseEntered( MouseEvent event )
  {
  }

  public void mouseExited( MouseEvent event )
  {
  }

  public void commandIssued( CommandEvent cmd)
  {
    // The inherited handling runs first, then the workspace gets the same command.
    super.commandIssued(cmd);
    m_vtziExplorerWorkspace.commandIssued(cmd);
  }


  public void setCommandAdapterView(CommandAdapter commandAdapter) {
    m_commandAdapter = commandAdapter;
  }
  public CommandAdapter getCommandAdapterView() {
    return m_commandAdapter;
  }

  public void setMenuBarView(FrameworkMenuBar menuBar) {
    m_menuBar = menuBar;
  }
  public FrameworkMenuBar getMenuBarView() {
    return m_menuBar;
  }

  public void setToolBarView(ToolBar toolBar) {
    m_toolBar = toolBar;
  }
  public ToolBar getToolBarView() {
    return m_toolBar;
  }

/**
 * false shows the restore image and names the button "BUTTON_RESTORE"; true shows maximize and
 * "BUTTON_MAX", keeping the name in step with the state actionPerformed reads.
 */
public void setResizeButtonMax(boolean maximize) {

    if(maximize==false) {
      m_buttonResize.setImage(m_imageRestore);
      m_buttonResize.setName("BUTTON_RESTORE");

    } else {
      m_buttonResize.setImage(m_imageMaximize);
      m_buttonResize.setName("BUTTON_MAX");

    }
  }

  public void actionPerformed(ActionEvent e) {
    // Close returns at once, so the tree is not given focus again after the view is closed.
    if(e.getSource() == m_buttonClose) {
      m_vtziExplorerWorkspace.closeDatabaseView();
      return ;
    }

    // Only the resize button reaches here, as the close case has returned; its name picks the
    // action and is flipped, so clicks alternate maximize and restore.
    if(((java.awt.Component)e.getSource()).getName().equals("BUTTON_MAX")) {
      m_buttonResize.setImage(m_imageRestore);
      ((java.awt.Component)e.getSource()).setName("BUTTON_RESTORE");
      m_vtziExplorerWorkspace.MaximizeDatabaseView(); //Maximize database view panel
    } else if(((java.awt.Component)e.getSource()).getName().equals("BUTTON_RESTORE")) {
      m_buttonResize.setImage(m_imageMaximize);
      ((java.awt.Component)e.getSource()).setName("BUTTON_MAX");
      m_vtziExplorerWorkspace.RestoreDatabaseView(); //Restore to previous size
    }
    // Sends focus back to the tree, so focusGained runs and the view stays active after a resize.
    getTree().requestFocus();
 }


}
