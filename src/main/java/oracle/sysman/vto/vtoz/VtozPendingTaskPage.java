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
import oracle.sysman.vbo.vboz.VbozTaskHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtz.VtzApp;

/**
 * <b>
 * Class representing the page for pending task history.
 * </b>
 *
 */

public class VtozPendingTaskPage extends VtoDBPropertyPage 
									 implements GridRowSelectListener
{


	/**
	 * Shares the message bundle of VtozPropertySheet, so message IDs used here must exist in that
	 * bundle.
	 */
	private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

	// The below constants represent the default column widths for the
	// visible columns of the MCW
	private static final int NAME_COLUMN_WIDTH              = 175;
	/**
	 * Only columns 0 to 2 get a width. The three visible columns total 175 + 200 + 295 = 670.
	 */
	private static final int DB_COLUMN_WIDTH                = 200;
	private static final int STATUS_COLUMN_WIDTH            = 295;

	
	private EMMultiColumnWidget m_mcw							 = null;
	private EMDataSource		m_dts							 = null;
	private EwtContainer		m_info							 = null;
	VbozTask					m_backObj						 = null;



	/**
	 * Constructor for VtozPendingTaskPage class.
	 * @param	title	- title of the page
	 * @param   backObj   - the backend object
	 */
	public VtozPendingTaskPage(String title, VbozTask backObj)
	{
		super(title);
		m_backObj = backObj;
		
	}
	
	
	/**
	 * @return the mcw reference
	 */
	public EMMultiColumnWidget getMCW()
	{
		return m_mcw;
	}



    /*
     * Creates the page
     */ 
	protected void onCreatePage()
	{
		// construct the layout manager
        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints gcSelected = new GridBagConstraints();
        setLayout(gridBagLayout);

		gcSelected.gridy=1;
		gcSelected.weightx = 100;
		gcSelected.weighty = 100;
		gcSelected.gridwidth=GridBagConstraints.REMAINDER;
		gcSelected.fill =GridBagConstraints.BOTH;

		// create the info container
		m_info = new EwtContainer();
		m_info.setLayout(new GridLayout(1,1));

		// create the MCW contents
		String columnNames[] = { m_vtozMsgBundle.getMessage("9023", false),
			                     m_vtozMsgBundle.getMessage("9062", false),
								 m_vtozMsgBundle.getMessage("9047", false),
			                     "", "", ""
								 };
		
		// one empty row; the last three columns are hidden
	    String values[][] = { {"", "", "", "", "", "" } };
		
		// Construct the MCW itself
		m_dts = new EMDataSource(columnNames, values);
		m_mcw = new EMMultiColumnWidget(m_dts, m_info);

		// Multiple selection lets the user pick several rows. setGoToButton then disables Go To
		// whenever the count is not exactly one.
		m_mcw.getTable().getGrid().setGridSelection( new MultipleRowSelection() );
		// Registers this page so row select and deselect events reach setGoToButton.
		m_mcw.getTable().getGrid().addRowSelectListener(this);

		// setup column parameters
		m_mcw.getTable().setColumnWidth(0, NAME_COLUMN_WIDTH);
		m_mcw.getTable().setColumnWidth(1, DB_COLUMN_WIDTH);
		m_mcw.getTable().setColumnWidth(2, STATUS_COLUMN_WIDTH);
		
		// hide these
		m_mcw.getTable().setColumnVisible(3,   false);
		m_mcw.getTable().setColumnVisible(4,   false);
		m_mcw.getTable().setColumnVisible(5,   false);
		
		// attempt to give a reasonable idea of how much if anything will fit on the screen
		m_mcw.getTable().getGrid().setPreferredColumnsOnScreen(3);
		m_mcw.getTable().getGrid().setPreferredRowsOnScreen(4);
		
		m_info.add(m_mcw);
       
	    // REMAINDER width, BOTH fill and nonzero weights let the info container take all spare
	    // space in the page.
	    gridBagLayout.setConstraints(m_info, gcSelected);
		add(m_info);
	}
	
	
	
	/*
	 * Overriding the onSetActive() method to refresh the pending tasks,
	 * the date label, the buttons and the help settings.
	 */
	
	public void onSetActive()
	{	
		//update the MCW with the new info
		
		String columnNames[] = { m_vtozMsgBundle.getMessage("9023", false),
				                 m_vtozMsgBundle.getMessage("9062", false),
								 m_vtozMsgBundle.getMessage("9047", false),
							     "", "", ""
								 };
		
		// The column names here and in initializePage must match the six used in onCreatePage.
		// Columns 3 to 5 are hidden by index.
		String values[][] = m_backObj.getPendingTasks(VtzApp.getDomainUser());
		
		// Reloaded on every activation, so the list reflects the backend at the moment the page is
		// shown.
		m_dts.replaceDataSet(columnNames, values);

        
		String endDate = m_backObj.getDate();

		((VtozTaskPropertySheet)this.getPS()).getLabel().
				setText(m_vtozMsgBundle.getMessage("9027", false) + endDate);
				
		((VtozTaskPropertySheet)this.getPS()).setButtons();
		
		// The cast above means this page only works inside a VtozTaskPropertySheet. Any other
		// sheet raises a ClassCastException.
		this.getPS().setHelpBook("master");
		this.getPS().setHelpTopic("vtzHistory_dialog_box");

		// Called last, after the table, label, buttons and help are refreshed.
		super.onSetActive();
	}
	
	/**
	 * Sets the backend object.
	 * @param object the backend object
	 */
	public void setObject(VboObject object)
	{
		// Replaces the backend that later refreshes of onSetActive and initializePage read from.
		m_backObj = VbozTaskHelper.narrow(object);
		
	}
	
	/**
	 * @return the backend object in this page
	 */
	public VboObject getObject()
	{
		return m_backObj;
	}
	
	/**
	 * Loads the pending tasks into the MCW.
	 * @exception VtoException - an error occurred
	 */
	protected void initializePage() 
		throws VtoException
	{
		//update the MCW with the new info
		
		String columnNames[] = { m_vtozMsgBundle.getMessage("9023", false),
				                 m_vtozMsgBundle.getMessage("9062", false),
								 m_vtozMsgBundle.getMessage("9047", false),
							      "", "", ""
								 };
		
		String values[][] = m_backObj.getPendingTasks(VtzApp.getDomainUser());
		
		m_dts.replaceDataSet(columnNames, values);

	}
			
	/**
	 * Selecting and deselecting both recount the selection, so the button follows the final state.
	 */
	public void rowDeselected(GridEvent event)
	{
		
		setGoToButton();
	}

	public void rowDeselecting(GridEvent event)
	{
		
	}

	public void rowSelected(GridEvent event)
	{
		
		setGoToButton();
	}

	public void rowSelecting(GridEvent event)
	{
		
	}
	
	private void setGoToButton()
	{
		
		// Reads the whole grid selection rather than the event, so multi-row changes are counted
		// correctly.
		int[] selectedRows = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();
		
		
		// A null selection leaves the button in its previous state.
		if (selectedRows == null)
		{
			//no selection information, leave the button as it is
		}
		else if (selectedRows.length == 1)
		{
			//we enable the "Go To" button by calling this...
			((VtozTaskPropertySheet)this.getPS()).setGoToButton(true);
		}
		else
		{			
			//we disable the "Go To" button unless exactly one row is selected
			((VtozTaskPropertySheet)this.getPS()).setGoToButton(false);
		}
		
	}
}
