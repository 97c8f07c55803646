/*
 * Builds the repository pane of an explorer workspace. It has a master panel, in which a header
 * strip and a bordered work area wrap the inherited tree from getLHS, and a detail panel that
 * places the current getRHS container under a bold header. init must run after construction: it
 * assembles both layouts and takes the menu bar, toolbar and command adapter from the containing
 * VtziExplorerApp. Tree focus drives the rest: gaining it highlights the header, marks this view
 * active and hands a rebuilt detail panel to the workspace, while losing it dims the header.
 * Header clicks and the maximize/restore buttons send focus back to the tree and ask the workspace
 * to resize this view.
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
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.FrameworkMenuBar;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtziRepositoryView extends VtziDbComponent implements VtziExplorerView, FocusListener, MouseListener, VtziButtonListener



{



    /**
     * Parent workspace given to the constructor; it receives forwarded commands, the rebuilt
     * detail panel and maximize/restore requests.
     */
    VtziExplorerWorkspace     m_vtziExplorerWorkspace;
    VtziGridPanel             m_panelDetailHeader                = new VtziGridPanel();
    VtziGridPanel             m_panelDetail                      = new VtziGridPanel();
    LWLabel                   m_labelDetailHeader                = new LWLabel("Repository View: All Change Manager Objects");

    VtziGridPanel             m_panelRepositoryMaster            = new VtziGridPanel();
    VtziGridPanel             m_panelRepositoryMasterWorkarea    = new VtziGridPanel(new Dimension(0, 0));
    VtziGridPanel             m_panelRepositoryMasterHeader      = new VtziGridPanel();
    LWLabel                   m_labelRepositoryMasterHeader      = new LWLabel("Repository");
    /**
     * The RHS container currently held in row 1 of m_panelDetail, kept so the next
     * getDetailContainer call can remove it before adding the new one.
     */
    EwtContainer              m_ewtContainerRHSCurrent;
    protected CommandAdapter  m_commandAdapter;
    protected FrameworkMenuBar m_menuBar;
    protected ToolBar         m_toolBar;
    /**
     * Created only in init, so setResizeButtonMax, maxView and restoreView must not run before
     * init.
     */
    private VtziButtonToolbar m_toolbarToggle                    = null;

    public VtziRepositoryView(WebApplication application, VtziExplorerWorkspace parentWorkspace, VtzApplication vtzApplication)



    {



        super(application, vtzApplication);



        // m_client is inherited and is taken from the parent workspace rather than built here.
        m_client               = parentWorkspace.getClientComponent();
        m_vtziExplorerWorkspace     = parentWorkspace;

    }



    public void init()



    {

        super.init();



        // Registers this view for the tree's focus events, which switch the header between its
        // active and inactive looks.
        getTree().addFocusListener(this);



        m_labelDetailHeader.setForeground(Color.white);



        m_labelDetailHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

        m_panelDetailHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

        m_panelDetail.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

        m_labelDetailHeader.setFont(new Font("Dialog", Font.BOLD, 17));



        m_panelDetailHeader.setBorder(new FrameBorder(2, (InsetFramePainter.getFramePainter())));



        m_panelDetailHeader.add(m_labelDetailHeader,



                               0, 0, 1, 1, GridBagConstraints.HORIZONTAL,

                               GridBagConstraints.WEST, 1.0, 0.0,



                                 0, 0, 0, 0);



        m_panelDetail.add(m_panelDetailHeader,



                              0, 0, 1, 1, GridBagConstraints.HORIZONTAL,

                              GridBagConstraints.NORTHWEST, 1.0, 0.0,



                              0, 0, 0, 0);



        m_panelRepositoryMasterHeader.setBackground(UIManager.getColor(LookAndFeel.LIGHT_LOOK));

        m_labelRepositoryMasterHeader.setForeground(UIManager.getColor(LookAndFeel.TEXT_TEXT));

        m_panelRepositoryMaster.setBackground(UIManager.getColor(LookAndFeel.LIGHT_LOOK));



        m_labelRepositoryMasterHeader.setFont(new Font("Dialog", Font.PLAIN, 13));

        // A press anywhere on the master header is routed through mousePressed, which gives the
        // tree focus and so activates the view.
        m_panelRepositoryMasterHeader.addMouseListener(this);



        m_panelRepositoryMasterHeader.add(m_labelRepositoryMasterHeader,

                               0, 0, 1, 1, GridBagConstraints.HORIZONTAL,

                               GridBagConstraints.WEST, 1.0, 0.0,

                               0, 0, 0, 0);





        m_toolbarToggle = new VtziButtonToolbar(this,false);

        m_toolbarToggle.addButtonListener(this);





        // The toggle goes in column 1 with fill NONE and anchor EAST, so it keeps its own size at
        // the right end of the header while the label fills column 0.
        m_panelRepositoryMasterHeader.add(m_toolbarToggle,1,0,1,0,GridBagConstraints.NONE, GridBagConstraints.EAST,0.0,0.0,0,0,0,10);





        m_panelRepositoryMaster.add(m_panelRepositoryMasterHeader, 0, 0, 1, 1,

                               GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0, 0, 0);



        // The border is tied to both the work area and the header strip and is painted by the
        // master panel that contains them.
        OracleWindowBorder border = new OracleWindowBorder(m_panelRepositoryMasterWorkarea, m_panelRepositoryMasterHeader);



        m_panelRepositoryMaster.setBorderPainter(border);



        // The inherited tree component goes into the work area's only cell and stretches in both
        // directions.
        m_panelRepositoryMasterWorkarea.add(getLHS(),                            0, 0, 1, 1, GridBagConstraints.BOTH,

                                       GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 0);



        m_panelRepositoryMaster.add(m_panelRepositoryMasterWorkarea, 0, 1, 1, 1, GridBagConstraints.BOTH,

                                    GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 0);



        // Casts the container to VtziExplorerApp; if the container is any other type, init fails
        // with a ClassCastException.
        setMenuBarView(((VtziExplorerApp)getContainer()).getMenuBarEx());

        setToolBarView(((VtziExplorerApp)getContainer()).getToolBar());

        setCommandAdapterView(((VtziExplorerApp)getContainer()).getCommandAdapter());



        // This overrides the TEXT_TEXT colour set earlier, so the header text starts out white.
        m_labelRepositoryMasterHeader.setForeground(Color.white);

    }

    public EwtContainer getMasterContainer()



    {



        return m_panelRepositoryMaster;

    }

    public EwtContainer getDetailContainer()



    {

        // getRHS is called on every request, so each call can place a different right-hand
        // container.
        EwtContainer ewtContainerRHS = getRHS();



        // Without this removal, repeated calls would stack several containers in the same grid
        // cell.
        if (m_ewtContainerRHSCurrent != null)

            m_panelDetail.remove(m_ewtContainerRHSCurrent);



        m_panelDetail.add(ewtContainerRHS, 0, 1, 1, 1, GridBagConstraints.BOTH,



                              GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 0);



        m_ewtContainerRHSCurrent = ewtContainerRHS;



        // A new border is made on each call because it must be bound to the RHS container that was
        // just added.
        OracleWindowBorder border = new OracleWindowBorder(ewtContainerRHS, m_panelDetailHeader);



        m_panelDetail.setBorderPainter(border);



        return m_panelDetail;

    }



    public void focusGained (FocusEvent e)



    {

        super.focusGained(e);

        VxxtTRACE.out("VTADbComponent gets FocusEvent: " + e);



        // Only focus on the tree changes the header and the active view; focus on other components
        // is left to the superclass handler.
        if (e.getComponent() == getTree())

        {



            m_panelRepositoryMasterHeader.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));





            // update history menu item



            m_menuItemCheckboxHistory.setState(m_vtziExplorerWorkspace.isHistoryVisible());



            m_labelRepositoryMasterHeader.setForeground(Color.white);



            ((VtziExplorerApp)getContainer()).setActiveView(this);



            // Bold 14pt marks the active header; focusLost puts back the plain 13pt font used in
            // init.
            m_labelRepositoryMasterHeader.setFont(new Font("Dialog", Font.BOLD, 14));



            if (m_vtziExplorerWorkspace != null)

            {



                // Every focus gain rebuilds the detail panel around the current RHS and publishes
                // it under the given title.
                m_vtziExplorerWorkspace.setDetailsContainer(getDetailContainer(), "Repository View Data");



            }

        }



    }



    public void focusLost (FocusEvent e)



    {



        super.focusLost(e);



        if (e.getComponent() == getTree())

        {





            m_panelRepositoryMasterHeader.setBackground(UIManager.getColor(LookAndFeel.LIGHT_LOOK));



            m_labelRepositoryMasterHeader.setFont(new Font("Dialog", Font.PLAIN, 13));



            // The inactive text colour replaces the white set on focus gain, so the header reads
            // as dimmed until the tree is focused again.
            m_labelRepositoryMasterHeader.setForeground(UIManager.getColor(LookAndFeel.TEXT_INACTIVE_TEXT));

        }

    }



    public void mouseClicked (MouseEvent e) {}



    public void mousePressed (MouseEvent e)



    {



      // Requesting focus on the tree leads to focusGained, which does the visual and active-view
      // updates.
      getTree().requestFocus();



    }



    public void mouseReleased(MouseEvent e) {}



    public void mouseEntered (MouseEvent e) {}



    public void mouseExited (MouseEvent e) {}



    public void commandIssued(CommandEvent e)

    {

        super.commandIssued(e);

        // After the superclass handles the command, the same event is passed on to the workspace.
        m_vtziExplorerWorkspace.commandIssued(e);

    }

    public WebApplication getContainer()



    {



        // The cast fails unless the container is a VtziExplorerApp, but the declared return type
        // stays WebApplication, so callers still cast.
        return (VtziExplorerApp) super.getContainer();

    }

    public void setCommandAdapterView (CommandAdapter newCommandAdapter)



    {



        m_commandAdapter = newCommandAdapter;

    }



    public CommandAdapter getCommandAdapterView()



    {



        return m_commandAdapter;

    }



    public void setMenuBarView (FrameworkMenuBar newMenuBar)



    {



        m_menuBar = newMenuBar;

    }



    public FrameworkMenuBar getMenuBarView()



    {



        return m_menuBar;

    }



    public void setToolBarView (ToolBar newToolBar)



    {



        m_toolBar = newToolBar;

    }



    public ToolBar getToolBarView()



    {



        return m_toolBar;

    }



    private CheckboxMenuCommandItem m_menuItemCheckboxDatabases = new CheckboxMenuCommandItem(1, "Databases");

    // VtziButtonListener methods

    public void setResizeButtonMax(boolean resizeMax)



    {



         // The resizeMax argument is not read; the toggle always shows its maximize image.
         m_toolbarToggle.showMaxImage();



    }



    public void closeView()



    {



    }

    public void maxView()



    {

        // The toggle switches to the restore image, the workspace enlarges this view, and focus
        // returns to the tree so the header stays highlighted.
        m_toolbarToggle.showRestoreImage();



        m_vtziExplorerWorkspace.MaximizeRepositoryView();



        getTree().requestFocus();



    }

    public void restoreView()



    {



        m_toolbarToggle.showMaxImage();



        // This mirrors maxView: the toggle is set back to maximize and the workspace returns the
        // view to its normal size.
        m_vtziExplorerWorkspace.RestoreRepositoryView();



        getTree().requestFocus();



    }

}
