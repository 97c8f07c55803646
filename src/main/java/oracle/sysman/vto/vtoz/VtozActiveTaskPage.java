/*
 * Property page that shows a six-column table of active tasks, loaded from the backend task passed
 * to the constructor for the current domain user. onCreatePage builds the table and must run
 * before initializePage or onSetActive, because it creates the data source that both replace.
 * onSetActive also puts the backend date on the sheet's label and refreshes the sheet's buttons.
 * The page listens to the sheet's task object and reloads itself when a task is removed. The
 * owning sheet must be a VtozTaskPropertySheet, since it is cast to that type.
 */
package oracle.sysman.vto.vtoz;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozTask;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtz.VtzApp;

//------------------------------------------------------------------------------
// Purpose:
// This is the active task property page
//------------------------------------------------------------------------------

public class VtozActiveTaskPage extends VtoDBPropertyPage
    implements GridRowSelectListener, VtoAdminObjectListener
{

    
    /* ***************************************************
     * Method to return the MultiColumnWidget.
     * ***************************************************/
    public EMMultiColumnWidget getMCW()
    {
        return m_mcw;
    }

    
    //--------------------------------------------------------------------------
    // Purpose: Initialize the property page
    // Parameters: none
    //--------------------------------------------------------------------------
    protected void onCreatePage()
    {
	// A single grid-bag cell holds the whole table.
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	setLayout(gbl);
	
	// Let the task list fill the page
	gbc.gridy = 1;
	// Equal nonzero weights with fill BOTH let the table container take all spare space in both
	// directions.
	gbc.weightx = 100; gbc.weighty = 100;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.BOTH;
	
	m_info = new EwtContainer();
	// A 1x1 GridLayout makes the widget fill the container.
	m_info.setLayout(new GridLayout(1,1));
	
	// Six headers, matching the width of each row from getActiveTasks; columns 1, 2 and 5 have
	// blank headers and are hidden below.
	String[] colHeads = {m_vtozMsgBundle.getMessage("9023", false),
                             "",
                             "",
                             m_vtozMsgBundle.getMessage("9024", false),
                             m_vtozMsgBundle.getMessage("9025", false),
                             ""
        };
        // One blank six-wide row, so the table has its columns before any real data is loaded.
        String[][] data = { { "", "", "", "", "", "" } };
        m_dts = new EMDataSource(colHeads, data);
	m_mcw = new EMMultiColumnWidget(m_dts,m_info);
        m_mcw.getTable().getGrid().setGridSelection(new MultipleRowSelection());
        m_mcw.getTable().getGrid().addRowSelectListener(this);
        m_mcw.getTable().setColumnWidth(0, NAME_COLUMN_WIDTH);
        // Columns 1, 2 and 5 stay in the data but are not shown.
        m_mcw.getTable().setColumnVisible(1, false);
        m_mcw.getTable().setColumnVisible(2, false);
        m_mcw.getTable().setColumnWidth(3, OPERATION_COLUMN_WIDTH);
        m_mcw.getTable().setColumnWidth(4, DATE_COLUMN_WIDTH);
        m_mcw.getTable().setColumnVisible(5, false);
	m_info.add(m_mcw);
	gbl.setConstraints(m_info, gbc);
	add(m_info);
	
	// register for changes to the task object
        m_taskObj = ((VtozTaskPropertySheet)this.getPS()).getTaskObj();
        // Registering here is what makes objectRemoved fire for this page.
        m_taskObj.addVtoAdminObjectListener(this);
    }
    
    public void onSetActive()
    {
        // Same headers as onCreatePage, because replaceDataSet takes headers and rows together.
        String[] colHeads = {m_vtozMsgBundle.getMessage("9023", false),
                             "",
                             "",
                             m_vtozMsgBundle.getMessage("9024", false),
                             m_vtozMsgBundle.getMessage("9025", false),
                             ""
        };
        String[][] data = m_backObj.getActiveTasks( VtzApp.getDomainUser());
        m_dts.replaceDataSet( colHeads, data);
        // The backend date is appended to the text of message 9027 on the sheet's label.
        String date = m_backObj.getDate();
        ((VtozTaskPropertySheet)this.getPS()).getLabel().setText( 
                                m_vtozMsgBundle.getMessage("9027", false) + date);
        ((VtozTaskPropertySheet)this.getPS()).setButtons();
    }
    
    /**
     * The page works only on the task given to the constructor, so the generic object is ignored
     * and reported as null.
     */
    public void setObject(VboObject object) 
    {
    }

    public VboObject getObject() 
    {
        return null;
    }

    protected void initializePage()
    throws VtoException
    {
        // Load the active tasks into the list view
        String[] colHeads = {m_vtozMsgBundle.getMessage("9023", false),
        "",
        "",
        m_vtozMsgBundle.getMessage("9024", false),
        m_vtozMsgBundle.getMessage("9025", false),
        ""
        };
        // Needs m_dts, so this depends on onCreatePage having run first.
        String[][] data = m_backObj.getActiveTasks( VtzApp.getDomainUser());
        m_dts.replaceDataSet( colHeads, data);
    }
    
    public void rowDeselected(GridEvent event) 
    { 
        int []  rows = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();        
    }

    public void rowDeselecting(GridEvent event) 
    {
    }

    public void rowSelected(GridEvent event) 
    {
        int []  rows = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();        
    }

    public void rowSelecting(GridEvent event) 
    {
    }
    
    public void objectCreated(VtoAdminObjectEvent event)
    {
    }
    public void objectModified(VtoAdminObjectEvent event)
    {
    }
    public void objectRemoved(VtoAdminObjectEvent event)
    {
        // Only removals whose source is a VtozTask trigger a full reload through onSetActive.
        if (event.getSource() instanceof VtozTask)
            onSetActive();
    }

    //---------------------------  ActiveTaskPage  ----
    // Constructor
    //-----------------------------------------------
    public VtozActiveTaskPage(String pageLabel, VbozTask task)
    {
     	super(pageLabel);
	// Kept for initializePage and onSetActive, which both fetch their rows from it.
	m_backObj = task;
    }
    
    

    
    /* *****************************************************
     * Static/Instance Variables.
     * *****************************************************/
    // The message bundle.
    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;   
    
    /**
     * Width for column 3.
     */
    private static final int OPERATION_COLUMN_WIDTH = 150;
    private static final int DATE_COLUMN_WIDTH = 190;
    private static final int NAME_COLUMN_WIDTH = 200;
       
    /**
     * Null until onCreatePage creates it.
     */
    private EMMultiColumnWidget m_mcw = null;
    private EwtContainer m_info = null;
    private EMDataSource m_dts = null;
    private VtozTask m_taskObj = null;

    VbozTask m_backObj = null;
}
