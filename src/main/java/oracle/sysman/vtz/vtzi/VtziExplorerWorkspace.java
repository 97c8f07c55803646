package oracle.sysman.vtz.vtzi;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtz.VtzApp;

/**
 * Workbench for the explorer. The master side nests two splitters as [[repository | history] |
 * database], and the chosen view's detail container sits on the right of m_splitterMain. It also
 * acts as the image loader for its views.
 */
public class VtziExplorerWorkspace extends EwtComponent
                                   implements Displayable,
                                              CommandListener,
                                              ImageLoader, ComponentListener, PropertyChangeListener
{

    VTADbClientComponent m_client = null;

    //  Major vertical and horizontal splitters used in this dialog.
    VtziSplitter m_splitterMain;
    VtziSplitter m_splitterMaster1;
    VtziSplitter m_splitterMaster2;

    // Contains the current explorer view
    VtziExplorerView m_vtziExplorerViewCurrent;

    // Contains the current detail container
    EwtContainer     m_containerDetailsCurrent;

    //  Master Panels: These two containers will be resized by the two
    //  splitters, i.e. tree, list and table views respectively
    EwtComponent  m_componentMaster = new EwtComponent();
    EwtComponent  m_componentMasterOptional = new EwtComponent();

    //  Detail Panels: These containers are displayed in the right hand side of the
    //  workbench, i.e. each view has its own details panel  (no splitter)
    VtziGridPanel m_panelRepositoryDetail = new VtziGridPanel();
    VtziGridPanel m_panelHistoryDetail = new VtziGridPanel();
    VtziGridPanel m_panelDatabaseDetail = new VtziGridPanel();

    //  Container used to hold detail container, i.e. ensure correct size
    VtziGridPanel m_panelDetail = new VtziGridPanel();
    VtziGridPanel m_panelMaster = new VtziGridPanel();

    VtziExplorerApp  m_vtziExplorerApp;

    private ImageBundle m_vtaImgBundle;
    private ImageBundle m_vtzImgBundle;

    private VtziRepositoryView m_vtziRepositoryView;
    private VtziHistoryView m_vtziHistoryView;
    private VtziDatabaseView m_vtziDatabaseView;

    /**
     * Starts true but the constructor closes both optional views, so both are false once
     * construction finishes.
     */
    private boolean m_bHistoryVisible = true;
    private boolean m_bDatabaseVisible = true;

    /**
     * Both splitter positions are saved by a Maximize call. Until then they stay 0, so a
     * Restore would move the divider to 0.
     */
    private int m_splitter1Pos = 0;
    private int m_splitter2Pos = 0;

    /**
     * Set only by MaximizeHistoryView and cleared in propertyChange when splitter 1 next moves
     * right.
     */
    private boolean m_HistoryViewMaximized = false;

    /**
     * VtziExplorerApp  - container for all views & their containers
     *
     */
    public VtziExplorerWorkspace( VtziExplorerApp containerApp)
    {
        // Must be assigned first, because getContainer() returns this field and the calls below
        // cast it.
        m_vtziExplorerApp = containerApp;

        // Use border layout for main model dialog.
        this.setLayout(new BorderLayout());

        m_vtaImgBundle = new ImageBundle(this, "Vta");
        m_client = (VTADbClientComponent) VtzApp.getEMClient();

        // Construct master view with "this" as it's ImageLoader
        // and m_vtziExplorerApp as it's container
        m_vtziRepositoryView = new VtziRepositoryView(containerApp, this,
                                                    m_vtziExplorerApp);
        // Call its init method to set up the view
        m_vtziRepositoryView.init();

        ((VtziExplorerApp)getContainer()).initMenuBar();
        ((VtziExplorerApp)getContainer()).initCommandAdapter();
        ((VtziExplorerApp)getContainer()).initToolBar();

        // History view with "this" as it's ImageLoader
        // and m_vtziExplorerApp as it's container
        m_vtziHistoryView = new VtziHistoryView(containerApp, this,
                                                    m_vtziExplorerApp);
        // Call its init method to set up the view
        m_vtziHistoryView.init();
        ((VtziExplorerApp)getContainer()).initMenuBar();
        ((VtziExplorerApp)getContainer()).initCommandAdapter();
        ((VtziExplorerApp)getContainer()).initToolBar();

        // All three views are built before the splitters because their master containers become
        // splitter panels.
        m_vtziDatabaseView = new VtziDatabaseView(containerApp, this);
        m_vtziDatabaseView.init();

        // Construct vertical splitter and get Dimension size of this dialog
        m_splitterMain = new VtziSplitter(m_vtziExplorerApp);

        m_splitterMain.initClient();
        m_splitterMain.getSplitter().setContinuousLayout(false);

        m_vtziExplorerApp.getSize();

        m_splitterMain.getSplitter().setSizeRatio(0.40); // 40% master; 60% detail

        m_splitterMaster1 = new VtziSplitter(m_vtziExplorerApp, false);
        m_splitterMaster1.initClient();
        m_splitterMaster1.getSplitter().setContinuousLayout(false);

        m_splitterMaster2 = new VtziSplitter(m_vtziExplorerApp, false);
        m_splitterMaster2.initClient();
        m_splitterMaster2.getSplitter().setContinuousLayout(false);

        m_componentMaster.setLayout(new BorderLayout());
        m_componentMasterOptional.setLayout(new BorderLayout());

        // Initial display
        setDetailsContainer(m_vtziRepositoryView.getDetailContainer(), "");

        // Splitter 1 splits repository | history inside m_componentMaster. Splitter 2 then places
        // that whole pair left of the database view.
        m_componentMaster.add(m_splitterMaster1) ;
        m_splitterMaster1.setLeftPanel(m_vtziRepositoryView.getMasterContainer());
        m_splitterMaster1.setRightPanel(m_vtziHistoryView.getMasterContainer());

        m_componentMasterOptional.add(m_splitterMaster2) ;
        m_splitterMaster2.setLeftPanel(m_componentMaster);
        m_splitterMaster2.setRightPanel(m_vtziDatabaseView.getMasterContainer());

        m_panelMaster.add(m_componentMasterOptional, 0, 0, 1,1,
                          GridBagConstraints.BOTH,
                          GridBagConstraints.WEST,
                          1.0, 1.0, 5,5,5,5);

        m_splitterMain.setLeftPanel(m_panelMaster);
        m_splitterMain.setRightPanel(m_panelDetail);

        // Listen for when the dialog is resized, etc
        getContainer().getFrame().addComponentListener(this);
        // Only splitter 1 is watched. propertyChange relies on its old and new values being
        // Integer positions.
        m_splitterMaster1.getSplitter().addPropertyChangeListener(this);

        add(m_splitterMain);

        // Close db and history by default
        closeHistoryView();
        closeDatabaseView();
    }

    // Return the size of the master panel (tree, list or table)
    private Dimension getMasterSize()
    {
        return m_panelMaster.getSize();
    }

    // Accessor methods
    public boolean isHistoryVisible()
    {
        return m_bHistoryVisible;
    }

    public boolean isDatabaseVisible()
    {
        return m_bDatabaseVisible;
    }

//-------------------------- MAXIMIZE/RESTORE METHODS ------------------------

    public void MaximizeRepositoryView()
    {
        // Backup other view's sizes
        saveCurrentViewLocations();

        // A large position moves the divider right, giving the repository panel the space.
        m_splitterMaster1.getSplitter().setSplitterPosition(5000);
        m_splitterMaster1.validate();

        m_vtziHistoryView.setResizeButtonMax(true);

        m_vtziRepositoryView.getTree().requestFocus();

    }

    public void RestoreRepositoryView()
    {
         m_splitterMaster1.getSplitter().setSplitterPosition(m_splitter1Pos);
         m_splitterMaster1.validate();
    }

    public void MaximizeHistoryView()
    {
        // Backup other view's sizes
        saveCurrentViewLocations();

        m_HistoryViewMaximized = true;
        // Position 0 gives the right-hand history panel all of splitter 1.
        m_splitterMaster1.getSplitter().setSplitterPosition(0);
        m_splitterMaster1.validate();

        m_vtziRepositoryView.setResizeButtonMax(true);

        m_vtziHistoryView.getTree().requestFocus();
    }

    public void closeHistoryView()
    {
        m_bHistoryVisible = false;
        m_vtziHistoryView.getMasterContainer().getParent().setVisible(false);

        // Focus moves back to the repository tree only when the hidden view was the active one.
        if ( ((VtziExplorerApp)getContainer()).getActiveView() == m_vtziHistoryView)
        {
            // switch to another tree
            m_vtziRepositoryView.getTree().requestFocus();
        }

    }

    public void showHistoryView()
    {
        m_bHistoryVisible = true;
        m_vtziHistoryView.getMasterContainer().getParent().setVisible(true);

        m_vtziHistoryView.getTree().requestFocus();
   }

    public void RestoreHistoryView()
    {
       m_splitterMaster1.getSplitter().setSplitterPosition(m_splitter1Pos);
       m_splitterMaster1.validate();
    }

    public void closeDatabaseView()
    {
        m_bDatabaseVisible = false;
        m_vtziDatabaseView.getMasterContainer().getParent().setVisible(false);
        // switch to another tree

        if ( ((VtziExplorerApp)getContainer()).getActiveView() == m_vtziDatabaseView)
            m_vtziRepositoryView.getTree().requestFocus();
     }

    public void showDatabaseView()
    {
        m_bDatabaseVisible = true;
        m_vtziDatabaseView.getMasterContainer().getParent().setVisible(true);

        m_vtziDatabaseView.getTree().requestFocus();
    }

    public void MaximizeDatabaseView()
    {
        // Backup other view's sizes
        saveCurrentViewLocations();

        m_splitterMaster2.getSplitter().setSplitterPosition(0);
        m_splitterMaster2.validate();

        m_vtziHistoryView.setResizeButtonMax(true);
        m_vtziRepositoryView.setResizeButtonMax(true);

        m_vtziDatabaseView.getTree().requestFocus();

    }

    public void RestoreDatabaseView()
    {
        m_splitterMaster2.getSplitter().setSplitterPosition(m_splitter2Pos);
        m_splitterMaster2.validate();
    }

    /**
     *  Return the Client Component
     */
    public VTADbClientComponent getClientComponent()
    {
        return m_client;
    }

    /**
     *  set the detail container (this is shown to the right of the splitter)
     */
    public void setDetailsContainer(EwtContainer container, String sViewTitle)
    {
        // if the current container exists, remove it first
        if (m_containerDetailsCurrent != null)
        {
            // The detail panel holds a single component at cell 0,0. The previous one is removed
            // so they never stack.
            m_panelDetail.remove(m_containerDetailsCurrent);
        }

        //  Display the new content in the right hand side of the splitter
        m_panelDetail.add(container, 0,0,1,1,
                           GridBagConstraints.BOTH,
                             GridBagConstraints.WEST,
                             1.0, 1.0, 5,5,5,0);

        // This relays out the panel now that its child has changed.
        m_panelDetail.validate();

        //   save a reference to the new container
        m_containerDetailsCurrent = container;

    }

    /**
     * Implement Displayable interface methods
     */
    public WebApplication getContainer()
    {
        return m_vtziExplorerApp;
    }

    /**
     * Implement Displayable interface methods
     */
    public void init()
    {
        // Show initialization message in status bar
        m_vtziExplorerApp.showStatus("Initializing...");

        // Add title area image
        Image imageTitle = m_vtaImgBundle.getImage("1504");

        // With no title image, the title area is left unchanged.
        if (imageTitle != null)
            m_vtziExplorerApp.addTitleAreaImage(imageTitle);

        // Tell the user how to get help
        m_vtziExplorerApp.showStatus("Press F1 for Help");

        // Set application name and status bar property
        String sName = "Oracle Change Manager Explorer " + m_client.getSessionUsername() + "@" + m_client.getDomainName();
        m_vtziExplorerApp.setApplicationName(sName);
        m_vtziExplorerApp.setStatusBarVisible(true);

        ((VtziExplorerApp)getContainer()).initMenuBar();
        ((VtziExplorerApp)getContainer()).initCommandAdapter();
        ((VtziExplorerApp)getContainer()).initToolBar();

        ((VtziExplorerApp)getContainer()).setActiveView(m_vtziRepositoryView );

        Component component = this.m_vtziRepositoryView.getTree();
        FocusEvent focusEvent = null;
        focusEvent = new FocusEvent(component, FocusEvent.FOCUS_GAINED);
        // Posted events are dispatched later on the event thread, after init has returned. Calling
        // requestFocus here would run immediately instead.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(focusEvent);

        component = this.m_vtziRepositoryView.getTree();
        MouseEvent mouseEvent = null;
        // This is a single press at (0,0) with timestamp 0 and no modifiers. It seeds the tree's
        // selection state as if the user had clicked it.
        mouseEvent = new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0L, 0, 0, 0, 1, false);
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(mouseEvent);

    }

    /**
     * Implement Displayable interface methods
     */
    public Component getDisplay()
    {
        return this;
    }

    /**
     * Implement Displayable interface methods
     */
    public boolean isExitAllowed()
    {
        // Here, where you decide whether or not this display can exit.
        return true;
    }

    /**
     * Implement Displayable interface methods
     */
    public void destroy()
    {
    }

    /**
    * Implement CommandListener method
    */
    public void commandIssued(CommandEvent event)
    {
        // Message to confirm command issued
        m_vtziExplorerApp.showStatus(event.getCommand());

        // We test the command, and take action based on the
        // command id.
        switch(event.getCommandId())
        {
          // Id 0 is the history toggle. The event source must be a CheckboxMenuCommandItem, and
          // its new state decides whether to show or close.
          case 0:
            CheckboxMenuCommandItem item =
                (CheckboxMenuCommandItem) event.getSource();

            if (item.getState())
                showHistoryView();
            else
                closeHistoryView();
            break;


          // Id 1 is the database toggle, handled the same way as id 0.
          case 1:
            CheckboxMenuCommandItem item2 =
                (CheckboxMenuCommandItem) event.getSource();

            if (item2.getState())
                showDatabaseView();
            else
                closeDatabaseView();
            break;

          // Other command ids only update the status text above.
          default:
            break;
        }
    }

    /**
    * Implement ImageLoader Method
    */
    public Image getImage(URL location)
    {
        return m_vtziExplorerApp.getImage(location);
    }

    public void componentResized(ComponentEvent e)
    {
    }

    public void componentMoved(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}

    private void saveCurrentViewLocations()
    {
        m_splitter1Pos = m_splitterMaster1.getSplitter().getSplitterPosition();
        m_splitter2Pos = m_splitterMaster2.getSplitter().getSplitterPosition();
    }

    public VtziRepositoryView getRepositoryView()
    {
        return m_vtziRepositoryView;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        Integer ov = (Integer) evt.getOldValue();
        Integer nv = (Integer) evt.getNewValue();
        // A rightward move while history is maximized means the user dragged it smaller. Its
        // resize button returns to maximize and the flag clears, so this fires only once.
        if ( (m_HistoryViewMaximized) && ( nv.intValue() > ov.intValue() ) )
        {
            m_vtziHistoryView.setResizeButtonMax(true);
            m_HistoryViewMaximized = false;
        }
    }
}
