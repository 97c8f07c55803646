/*
 * Builds the history pane of the explorer and keeps its look in step with focus. The master side
 * is a header strip (label plus a max/restore toggle toolbar) above a work area that holds the
 * inherited left-hand tree panel. The detail side wraps whatever getRHS returns under a dark
 * header. When the tree gains focus, the header is highlighted, this view becomes the app's active
 * view and the detail pane is pushed to the workspace; losing focus restores the muted header.
 * init must run before focus, menu or toggle callbacks, since it registers the listeners and
 * borrows the app's menu bar, toolbar and command adapter.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.laf.oracle.OracleWindowBorder;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.FrameworkMenuBar;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpDbComponent;

public class VtziHistoryView extends VtzpDbComponent
      implements VtziExplorerView, FocusListener, MouseListener, VtziButtonListener
{

	/**
	 * Owning workspace; it receives the detail pane, forwarded commands and the close, maximize
	 * and restore requests from the toggle toolbar.
	 */
	VtziExplorerWorkspace m_vtziExplorerWorkspace;
	VtziGridPanel m_panelDetailHeader = new VtziGridPanel();
	VtziGridPanel m_panelDetail = new VtziGridPanel();
	LWLabel m_labelDetailHeader = new LWLabel("History View: Record of Dictionary Management");

	VtziGridPanel m_panelHistoryMaster = new VtziGridPanel();
	VtziGridPanel m_panelHistoryMasterWorkarea = new VtziGridPanel(new Dimension(0, 0));
	VtziGridPanel m_panelHistoryMasterHeader = new VtziGridPanel();
	LWLabel m_labelHistoryMasterHeader = new LWLabel("History");
	private VtziButtonToolbar m_toolbarToggle = null;

	/**
	 * Right-hand container currently placed in m_panelDetail, remembered so the next
	 * getDetailContainer call can remove it first; null until the first call.
	 */
	EwtContainer m_ewtContainerRHSCurrent;

	//menu stuff
	protected CommandAdapter m_commandAdapter;
	protected FrameworkMenuBar m_menuBar;
	protected ToolBar m_toolBar;

	/**
	 * In this class only the History item's state is set, from the workspace in focusGained; both
	 * items are placed under View > Show by generateMenus.
	 */
	private CheckboxMenuCommandItem m_menuItemCheckboxHistory = new CheckboxMenuCommandItem(0, "History");
	private CheckboxMenuCommandItem m_menuItemCheckboxDatabases = new CheckboxMenuCommandItem(
																									 1, "Databases");

	public VtziHistoryView(WebApplication application, VtziExplorerWorkspace vtziExplorerWorkspace,
	      VtzApplication theApp)
	{
		super(application, theApp);
		// The inherited client reference comes from the workspace rather than from the
		// application.
		m_client = vtziExplorerWorkspace.getClientComponent();
		m_vtziExplorerWorkspace = vtziExplorerWorkspace;
	} //end constructor

	public void minimizeMasterWorkArea()
	{
		m_panelHistoryMasterWorkarea.setSize(0, 0);
	} //end minimizeMasterWorkArea

	public void init()
	{
		super.init();

		// Focus events from the tree are what drive the header highlighting in focusGained and
		// focusLost.
		getTree().addFocusListener(this);

		m_labelDetailHeader.setForeground(Color.white);
		m_labelDetailHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
		m_panelDetailHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

		m_panelDetail.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
		m_labelDetailHeader.setFont(new Font("Dialog", Font.BOLD, 17));

		m_panelDetailHeader.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));
		m_panelDetailHeader.add(m_labelDetailHeader,
		                        0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 1, 0, 0, 0, 0);

		m_panelDetail.add(m_panelDetailHeader,
		                  0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 0, 0, 0);

		m_panelHistoryMaster.setBackground(Color.lightGray);
		m_panelHistoryMasterHeader.setBackground(UIManager.getColor(LookAndFeel.LIGHT_LOOK));

		m_labelHistoryMasterHeader.setForeground(UIManager.getColor(LookAndFeel.TEXT_INACTIVE_TEXT));
		m_labelHistoryMasterHeader.setFont(new Font("DIALOG", Font.PLAIN, 13));

		m_panelHistoryMasterHeader.add(m_labelHistoryMasterHeader, 0, 0, 1, 1,
		                               GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 0, 0, 0, 0);

		// The toggle toolbar calls back closeView, maxView and restoreView on this view through
		// the registered button listener.
		m_toolbarToggle = new VtziButtonToolbar(this, true);
		m_toolbarToggle.addButtonListener(this);
		m_panelHistoryMasterHeader.add(m_toolbarToggle, 1, 0, 2, 0, GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0, 0, 0, 0, 18);

		// Clicking anywhere on the header strip is routed to mousePressed, which moves focus to
		// the tree.
		m_panelHistoryMasterHeader.addMouseListener(this);

		m_panelHistoryMaster.add(m_panelHistoryMasterHeader,
		                         0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
		                         1, 0, 0, 0, 0, 0);

		OracleWindowBorder border = new OracleWindowBorder(m_panelHistoryMasterWorkarea, m_panelHistoryMasterHeader);
		m_panelHistoryMaster.setBorderPainter(border);

		m_panelHistoryMasterWorkarea.add(getLHS(), 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
		                                 1, 1, 0, 0, 0, 0);

		m_panelHistoryMaster.add(m_panelHistoryMasterWorkarea, 0, 1, 1, 1,
		                         GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1, 0, 0, 0, 0);

		// These casts require the container to be a VtziExplorerApp, otherwise a
		// ClassCastException is thrown; the shared toolbar is then hidden while this view is set
		// up.
		setMenuBarView((((VtziExplorerApp) getContainer()).getMenuBarEx()));
		setToolBarView(((VtziExplorerApp) getContainer()).getToolBar());
		setCommandAdapterView(((VtziExplorerApp) getContainer()).getCommandAdapter());
		m_toolBar.setVisible(false);

		m_labelHistoryMasterHeader.setForeground(UIManager.getColor(LookAndFeel.TEXT_INACTIVE_TEXT));
	} // end init

	public EwtContainer getMasterContainer()
	{
		return (EwtContainer) m_panelHistoryMaster;
	}

	/**
	 * Each call fetches the current right-hand container, swaps it into row 1 of the same
	 * m_panelDetail panel and rebuilds the border painter around it, so callers always get
	 * m_panelDetail back with fresh content.
	 */
	public EwtContainer getDetailContainer()
	{
		EwtContainer rhs = getRHS();
		if (m_ewtContainerRHSCurrent != null)
			m_panelDetail.remove(m_ewtContainerRHSCurrent);
		m_panelDetail.add(rhs, 0, 1, 1, 1, GridBagConstraints.BOTH,
		                  GridBagConstraints.NORTHWEST, 1, 1, 0, 0, 0, 0);
		m_ewtContainerRHSCurrent = rhs;

		OracleWindowBorder border = new OracleWindowBorder(rhs, m_panelDetailHeader);
		m_panelDetail.setBorderPainter(border);

		return (EwtContainer) m_panelDetail;
	} // end getDetailContainer

	public void focusGained(FocusEvent e)
	{
		super.focusGained(e);
		// Only focus changes on the tree restyle the header; other components are left to the base
		// handling.
		if (e.getComponent() == getTree())
		{
			m_panelHistoryMasterHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
			// Keeps the View > Show > History check mark matching the workspace's current
			// visibility.
			m_menuItemCheckboxHistory.setState(m_vtziExplorerWorkspace.isHistoryVisible());
			m_labelHistoryMasterHeader.setForeground(Color.white);
			((VtziExplorerApp) getContainer()).setActiveView(this);

			m_labelHistoryMasterHeader.setFont(new Font("DIALOG", Font.BOLD, 14));

			// Every focus gain on the tree rebuilds the detail pane and hands it to the workspace,
			// with an empty string as the second argument.
			if (m_vtziExplorerWorkspace != null)
				m_vtziExplorerWorkspace.setDetailsContainer(getDetailContainer(), "");
		} //end if top tree
	} // end focusGained

	public void focusLost(FocusEvent e)
	{
		super.focusLost(e);
		if (e.getComponent() == getTree())
		{
			m_panelHistoryMasterHeader.setBackground(UIManager.getColor(LookAndFeel.LIGHT_LOOK));
			m_labelHistoryMasterHeader.setFont(new Font("DIALOG", Font.PLAIN, 13));
			m_labelHistoryMasterHeader.setForeground(UIManager.getColor(LookAndFeel.TEXT_INACTIVE_TEXT));
		}
	} // end focusLost

	public void mouseClicked(MouseEvent e)
	{}

	/**
	 * The header strip is the only component given this listener here, so a press on it triggers
	 * the tree's focusGained highlighting.
	 */
	public void mousePressed(MouseEvent e)
	{
		getTree().requestFocus();
	} // end mousePressed

	public void mouseReleased(MouseEvent e)
	{}

	public void mouseEntered(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	/**
	 * Inserts a View menu at index 1 and shifts the inherited menus right. With three inherited
	 * menus the result is [m0, View, m1, m2]: at i=1 the View menu fills slot 1, j advances to 2,
	 * and m1 lands there. If fewer than two menus are inherited, the loop never reaches i=1, so no
	 * View menu is added and the last slot stays null.
	 */
	protected LWMenu[] generateMenus()
	{
		final LWMenu[] superMenus = super.generateMenus();
		final LWMenu[] allMenus = new LWMenu[superMenus.length + 1];
		int i, j;
		for (i = 0, j = 0; i < allMenus.length - 1; i++, j++)
		{
			if (i == 1)
			{
				allMenus[j] = new LWMenu("View", new LWPopupMenu());

				LWMenu tm;
				tm = new LWMenu("Show", new LWPopupMenu());
				tm.getSubMenu().add(m_menuItemCheckboxDatabases);

				tm.getSubMenu().add(m_menuItemCheckboxHistory);
				allMenus[j].getSubMenu().add(tm);
				j++;
			} //end if
			allMenus[j] = superMenus[i];
		} //end for
		return allMenus;
	} // end generateMenus

	public void commandIssued(final CommandEvent e)
	{
		// Base handling runs first, then the same event goes to the workspace.
		super.commandIssued(e);
		m_vtziExplorerWorkspace.commandIssued(e);
	} // end commandIssued

	/**
	 * The cast fails with ClassCastException if the container is not a VtziExplorerApp.
	 */
	public WebApplication getContainer()
	{
		return (VtziExplorerApp) super.getContainer();
	}

	public void setCommandAdapterView(CommandAdapter commandAdapter)
	{
		m_commandAdapter = commandAdapter;
	} //end method setCommandAdapterView

	public CommandAdapter getCommandAdapterView()
	{
		return m_commandAdapter;
	} // end getCommandAdapterView

	public void setMenuBarView(FrameworkMenuBar menuBar)
	{
		m_menuBar = menuBar;
	} // end setMenuBarView

	public FrameworkMenuBar getMenuBarView()
	{
		return m_menuBar;
	} // end getMenuBarView

	public void setToolBarView(ToolBar toolBar)
	{
		m_toolBar = toolBar;
	} // end setToolBarView

	public ToolBar getToolBarView()
	{
		return m_toolBar;
	}

	public void setResizeButtonMax(boolean visible)
	{
		m_toolbarToggle.showMaxImage();
	} // end setResizeButtonMax

	public void closeView()
	{
		m_vtziExplorerWorkspace.closeHistoryView();
	} // end closeView

	/**
	 * Switches the toggle icon before the workspace resizes, then returns focus to the tree so the
	 * header shows as active.
	 */
	public void maxView()
	{
		m_toolbarToggle.showRestoreImage();
		m_vtziExplorerWorkspace.MaximizeHistoryView();
		getTree().requestFocus();
	} // end maxView

	/**
	 * Mirror of maxView: the toggle icon goes back to maximize and the workspace restores the
	 * normal layout.
	 */
	public void restoreView()
	{
		m_toolbarToggle.showMaxImage();
		m_vtziExplorerWorkspace.RestoreHistoryView();
		getTree().requestFocus();
	} // end restoreView

} // end VtziHistoryView
