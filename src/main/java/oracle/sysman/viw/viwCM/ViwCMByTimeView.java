package oracle.sysman.viw.viwCM;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.slider.Slider;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Report view laid out as 24 hour rows by 7 weekday columns, with each cell coloured against a
 * threshold set by the slider or the number field. Subclasses supply the 2D data source and the
 * drill reports.
 */
public abstract class ViwCMByTimeView extends ViwCMReportView
	implements ViwDrillableView, PropertyChangeListener, ActionListener		{

	/**
	 * Constructor taking the options from the report and a parent panel.
	 */
	public ViwCMByTimeView(String strTraceName, ViwCMTreeObjReport objReport, LWContainer panel)
	{
		super(strTraceName, objReport, objReport.getOptions(), panel);
	}
	
	public ViwCMByTimeView(String strTraceName, ViwCMTreeObjReport objReport,
		ViwCMReportOptions viewOptions, ViwApp app)
	{
		super(strTraceName, objReport, viewOptions, app);
	}		

	/**
	 * called by subclasses to create the slider controls used, populated later when
	 * the datasource is created.
	 */
	protected void createSliderControls( LWContainer panel, String label )
	{
		LWLabel labelSlider = new LWLabel( ViwCMUtil.getMessage( label ) );

		panel.add(labelSlider,
			new ViwGridBagConstraints(0, 0, -1000, -1000,
				0.0, 0.0, 18, 0, m_ins, 0, 0));			
		
		// Four spaces keep the range labels' room until updateThreshold writes the data's min and
		// max; resetViewControls restores the same text.
		m_minValue = new LWLabel( "    ");
		m_maxValue = new LWLabel( "    ", 2 );
		
		panel.add( m_minValue,
			new ViwGridBagConstraints(1, 0, -1000, -1000,
				0.2, 0.0, 16, 0, m_ins, 0, 0));

		panel.add( m_maxValue,
			new ViwGridBagConstraints(1, 0, -1000, -1000,
				0.2, 0.0, 14, 0, m_ins, 0, 0));
		
		// This model is replaced in populateSliderControls and updateThreshold by one built from
		// the data source's min, max and average.
		m_slider = new Slider( new BoundedRangeModelImpl( 0, 100, 50 ) );
		m_slider.setEnabled(false);

		panel.add(m_slider,
			new ViwGridBagConstraints(1, 0, -1000, -1000,
				1.0, 0.0, 18, 2, m_ins, 0, 0));

		// the input field uses the Long type of the threshold
		m_numField = new NumberTextField( m_nThreshold, 8 );
		m_numField.setSigned( false );
		m_numField.setDataType( m_nThreshold.getClass() );
		m_numField.setEnabled(false);
		m_numField.addSelectionListener( this );
		labelSlider.setLabelFor( m_numField );
		
		panel.add(m_numField,
			new ViwGridBagConstraints(2, 0, -1000, -1000,
				0.0, 0.0, 18, 0, m_ins, 0, 0));
			
		// add a listener that will be notified when a value is entered
		m_numField.addActionListener( this );
	}

	/**
	 * called by subclasses to enable the controls and register the listener.
	 */
	protected void populateSliderControls( String descTip )
	{
		m_slider.setEnabled(true);
		m_numField.setEnabled(true);

		ViwCMByTimeDataSource ds = getByTimeDataSource();
		m_slider.setToolTipValue( ViwCMUtil.getMessage( descTip ) );
		// The casts to int are needed because the slider model is int based.
		m_brmi = new BoundedRangeModelImpl( (int)ds.getMin(), (int)ds.getMax(), (int)ds.getAverage() );
		m_slider.setModel( m_brmi ); 

		// register as a listener so the display will be updated when the slider is moved
		m_slider.getModel().addPropertyChangeListener( this );
	}
	
	/**
	 * reset the controls to default settings.
	 */
	public void resetViewControls()
	{
		// Returns the controls to the state createSliderControls leaves them in: threshold 0,
		// disabled, blank range.
		m_nThreshold = new Long( 0 );
		m_numField.setNumber( m_nThreshold );
		m_numField.setEnabled( false );

		m_minValue.setText( "    " );
		m_maxValue.setText( "    " );

		m_brmi = new BoundedRangeModelImpl( 0, 100, 50 );
		m_slider.setModel( m_brmi ); 
		m_slider.setEnabled(false);
	}
	
	/**
	 *  Method to create the data sources needed for this view.
	 *  @exception VdbLostConnectionException Problem with connection when updating the viw/cm 
	 *                                        client-side rep repository
	 *  @exception VdbSQLException Problem with SQL when updating viw/cm client-side rep repository
	 *  @exception ViwOperationCancelledException Error if the data source creation is cancelled
	 *  @exception ViwNoDataException Error if the data source is empty
	 */
	protected void createDataSources() throws VdbSQLException, VdbLostConnectionException,
		ViwOperationCancelledException, ViwNoDataException
	{   
		// Headers and the 2D source must all be set before setDataSources hands them to the table.
		setColumnHeaderDataSource( createColumnHeaderDataSource(null) );
		setRowHeaderDataSource( createRowHeaderDataSource(null) );
		m_table.setRowHeaderWidth( COL_WIDTH_SHORT_STRING * 2 );
		setTwoDDataSource( createTwoDDataSource() );
		getTable().setDataSources( getColumnSource(), getRowSource(), getDataSource() );
		
		// createTwoDDataSource must return a ViwCMByTimeDataSource; otherwise ds is null and
		// populateData throws NullPointerException.
		ViwCMByTimeDataSource ds = getByTimeDataSource();
		ds.populateData(this);
	}

	public abstract void createDrillReport( Vector applicationIds );
	public abstract void createDrillReport( String ids );
	
	/**
	 *  Method to create the 2-dimensional datasource that defines the data that will be displayed
	 *  in the report table.
	 *  @return A new data source covering the correct data range.
	 *  @exception ViwOperationCancelledException Error if the data source creation is cancelled
	 *  @exception ViwNoDataException Error if the data source is empty
	 */
	protected abstract TwoDDataSource createTwoDDataSource() throws ViwOperationCancelledException, ViwNoDataException;
	
	/**
	 *  Method to create the 1-dimensional column datasource that defines the column headers 
	 *  that will be displayed in the created report table.
	 *  @param recordSet  not used; the columns are the days of the week.
	 *  @return A new column header datasource with one column per day of the week.
	 */
	protected OneDDataSource createColumnHeaderDataSource( ViwResultSet recordSet )
	{   
		// the column headers are the same for all By Time reports
		ViwColumnHeaderDataSource dsCol = new ViwColumnHeaderDataSource( ViwCMByTimeDataSource.m_nDayPeriods );

		/*  "Mon", "Tue", "Wed", etc. are used as the EightCharName of each column,
		 *  the DialogLabel comes from the message file.
		 */
		int iColNum = 0;
		// Column indexes 0 to 6 run Monday to Sunday, in this order.
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3082" ), "Mon", 2);
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3083" ), "Tue", 2);
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3084" ), "Wed", 2);
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3085" ), "Thu", 2);
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3086" ), "Fri", 2);
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3087" ), "Sat", 2);
		dsCol.addHeader( iColNum++, ViwCMUtil.getMessage( "3088" ), "Sun", 2);

		return dsCol;
	}

	/**
	 *  Method to create the list of rows that will be displayed in the created report table.
	 *  @param recordSet  not used; the rows are the hours of the day.
	 *  @return A new row header datasource with one row per hour.
	 */
	protected OneDDataSource createRowHeaderDataSource( ViwResultSet recordSet )
	{
		ViwHeaderDataSource dsRws = new ViwHeaderDataSource(ViwCMByTimeDataSource.m_nTimePeriods);
		
		NumberFormat fmt = NumberFormat.getNumberInstance();
	    // Two digits minimum, so row 9 reads "09:00-10:00" and the last row reads "23:00-24:00".
	    fmt.setMinimumIntegerDigits(2);

		for(int i=0;i<ViwCMByTimeDataSource.m_nTimePeriods;i++ )
		{
			dsRws.addHeader( i, 
		    	fmt.format( i ) + ":00-" + 
				fmt.format( i+1 ) + ":00" ,
								
	            "Row" + i);
		}
		
		return dsRws;
	}

	/**
	 *  Method to put overall appearance characteristics on the entire view 
	 *  with an adapter for controlling the appearance of particular cells.  
	 *  Settings less specific than this will be overridden later in the ComplexAppManager.
	 */
	protected void setAppearance()
	{
		ComplexAppearanceManager cam = new ComplexAppearanceManager();
		Grid grid = getTable().getGrid();
		grid.setAppearanceManager( cam );
		grid.setBackground( Color.lightGray );

		// Must follow setAppearanceManager, because updateThreshold(int) casts the grid's
		// appearance manager to ComplexAppearanceManager.
		updateThreshold();
		 
		// width of row header
		if( m_appTESTING == null || m_appTESTING.isUITESTING() )
		{
			Dimension dim = ViwCMUtil.getCharSize( getFrame() );
			// Eleven character widths fit a label such as "00:00-01:00", which is 11 characters.
			getTable().setRowHeaderWidth( dim.width * 11 );
		}
		
		initSelection();
	}

	protected void updateThreshold()
	{
		ViwCMByTimeDataSource ds = getByTimeDataSource();
		
		// the slider is only updated when the UI is in use
		if( m_appTESTING == null || m_appTESTING.isUITESTING() )
		{
	  		// A new model is built each time, so the listener is added again; a listener left on
	  		// an earlier model is filtered out in propertyChange by the m_brmi check.
	  		m_brmi = new BoundedRangeModelImpl( (int)ds.getMin(), (int)ds.getMax(), (int)ds.getAverage() );
	  		m_slider.setModel( m_brmi );
			m_slider.getModel().addPropertyChangeListener( this );
		 }
		
		 // Resets the threshold to the data average, discarding any value the user had chosen.
		 updateThreshold((int) ds.getAverage() );
	}

	/**
	 * Update the values stored in the table using the given threshold
	 * Set the foreground and background colors appropriately
	 */
	protected void updateThreshold( int threshold )
	{
		ViwCMByTimeDataSource ds = getByTimeDataSource();
		
		// The threshold is kept both as the int read by the thread and as the Long compared
		// against cell values below.
		setCurThreshold( threshold );
		m_nThreshold = new Long( threshold );
		
		// the controls are only updated when the UI is in use
		if( m_appTESTING == null || m_appTESTING.isUITESTING() )
		{
			m_numField.setNumber( m_nThreshold );
			m_minValue.setText(ds.getMinDisplay().toString());
			m_maxValue.setText(ds.getMaxDisplay().toString());
		}

		ComplexAppearanceManager cam = 
			(ComplexAppearanceManager)getTable().getGrid().getAppearanceManager();

		// create the shared cell fonts once, sized like the table font
		if( m_appTESTING == null || m_appTESTING.isUITESTING() )
		{
			// The fonts are static, so every view shares them. They are sized from the table font
			// of the first view that gets here, and later views reuse that size.
			if( s_fontBold == null )
			{
				int size = getTable().getFont().getSize();
				s_fontBold = new Font( "", Font.BOLD, size );
				s_fontItalic = new Font( "", Font.ITALIC, size );
				s_fontPlain = new Font( "", Font.PLAIN, size );
			}
		}
		
		Appearance appearance;
		for ( int yc = 0; yc < ds.getRowCount(); ++yc)
		{
	    	for ( int xc = 0; xc < ds.getColumnCount(); ++xc)
	    	{
				appearance = cam.getCellAppearance(xc,yc);
				appearance.setHorizontalJustify(2);

				long value = ds.getValue(xc,yc);
				// Three bands, e.g. with threshold 5: value 6 is red and bold, 1 to 5 yellow and
				// italic, 0 or less grey and plain. A threshold of 0 makes every positive value
				// red.
				if ( value > m_nThreshold )
				{
					appearance.setBackground( Color.red );
					if( m_appTESTING == null || m_appTESTING.isUITESTING() )
					{
						appearance.setFont( s_fontBold );
					}
				}
				else if ( value > 0 )
				{
					appearance.setBackground( Color.yellow );
					if( m_appTESTING == null || m_appTESTING.isUITESTING() )
					{
						appearance.setFont( s_fontItalic );
					}
				}
				else
				{
					appearance.setBackground( Color.lightGray );
					if( m_appTESTING == null || m_appTESTING.isUITESTING() )
					{
						appearance.setFont( s_fontPlain );
					}
				}
				
				// Each cell's appearance is written back individually; the grid is repainted once
				// after the loop.
				cam.setCellAppearance(xc,yc,appearance);
			}
		}
		// repaint the table since it doesn't know about the cell changes
		getTable().getGrid().repaint();
	}
		
	/**
	 * method called when a registered listener's property changes.
	 * here, only the boundedrange interface's property changes are 
	 * listened to.  create a Thread to manage the activity in resp.
	 * PropertyChangeEvent()
	 */
	 public void propertyChange( PropertyChangeEvent evt )
	 {
		// Events from any model other than the current m_brmi are ignored.
		if ( evt.getSource() == m_brmi )
		{
			// Only one update thread runs at a time. Later moves only change the current
			// threshold, which the running thread reads when it wakes and then clears itself with
			// setThread(null).
			if ( getThread() == null )
			{
				// setup and start the thread
				setThread( new ViwCMByTimeThread(this) );
		
				// start this as a separate thread
				m_thread.start();
			}
			
			// set the threshold the thread will apply when it finishes sleeping
			setCurThreshold( m_slider.getModel().getValue() );
		}
	  }
	  	
	public void actionPerformed( ActionEvent e )
	{
		// a value was entered, so move the slider to match
		// the entered value, clamped to the data range.
		if ( e.getSource() == m_numField )
		{
			long value = m_numField.getNumber().longValue();
			ViwCMByTimeDataSource ds = getByTimeDataSource();
			// Clamps to the data range, e.g. with range 10 to 90 an entry of 200 moves the slider
			// to 90 and an entry of 3 moves it to 10.
			if ( value < ds.getMin() )
				value = ds.getMin();
			else if ( value > ds.getMax() )
				value = ds.getMax();

			// After clamping, value lies within min and max, which were also cast to int for the
			// slider model.
			m_slider.getModel().setValue( (int)value );
		}
	}

	protected ViwCMByTimeDataSource getByTimeDataSource()
	{
		// Returns null for any other data source type; the callers in this class use the result
		// without a null check.
		if ( getDataSource() instanceof ViwCMByTimeDataSource )
			return (ViwCMByTimeDataSource)getDataSource();
		else 
			return null;
	}

	/** 
	 * Method of interface ViwDrillableView.
	 * Drills into the time periods of the selected cells.
	 */
	public void doDrill()
	throws ViwNoDrillSourceException
	{		
		ViwCMByTimeDataSource tds = getByTimeDataSource();
		Vector selectedCells = getTable().getSelectedCells();

		// with aggregated tables the drill is done on the days and periods of the selection
		if ( accessAggregatedTables() ) 
		{
			// Aggregated tables drill on a string of days and periods built up by addTimePeriods;
			// other tables drill on the child IDs of the selected periods.
			String daysAndPeriods = "";	
			for (int iCnt = 0; iCnt < selectedCells.size(); iCnt ++)
			{
				Cell aCell = (Cell) selectedCells.elementAt(iCnt);
				daysAndPeriods = tds.addTimePeriods( daysAndPeriods, aCell.column, aCell.row);
			}
			
			if (daysAndPeriods == "")
				throw new ViwNoDrillSourceException();
				
			createDrillReport( daysAndPeriods );
		}
		else
		{
			// get the periods attached to the selected cells
			Vector periods = new Vector();
			for (int iCnt = 0; iCnt < selectedCells.size(); iCnt ++)
			{
				Cell aCell = (Cell) selectedCells.elementAt(iCnt);
				tds.addTimePeriods(periods, aCell.column, aCell.row);
			}

			// get a list of the the child IDs of the periods
			Vector allApps = new Vector();
			for (int i = 0; i < periods.size(); i ++)
			{
				ViwCMTimePeriod aPeriod = (ViwCMTimePeriod)periods.elementAt(i);
				// contains uses equals, so a child ID shared by several selected periods is added
				// only once.
				for (int j = 0; j < aPeriod.getChildIDs().size(); j ++)
				{
					if( !allApps.contains( aPeriod.getChildIDs().elementAt(j) ) )
						allApps.addElement( aPeriod.getChildIDs().elementAt(j) );		
				}
			}

			// Thrown when nothing is selected, or when the selected periods have no child IDs.
			if (allApps.size() == 0)
				throw new ViwNoDrillSourceException();
				
			createDrillReport( allApps );
		}
	}

	/** 
	 * Method to get this component's preferred width.
	 * @return int Width. 
	 */
	protected int getPreferredWidth()
	{ 
		return 107;
	}

	/** 
	 * Method to get this component's preferred height.
	 * @return int height. 
	 */
	protected int getPreferredHeight()
	{ 
		return 52;
	}
	
	/**
	 *  Method to set the thread currently being processed.  This thread is 
	 *  used to coordinate a change from one threshold value to another.
	 */
	public void setThread( ViwCMByTimeThread t )
	{
		// Set by propertyChange and cleared by the thread itself, so null means no update is
		// pending.
		m_thread = t;
	}

	/**
	 * @return the currently processing thread to update the values in the table
	 */
	public ViwCMByTimeThread getThread()
	{
		return m_thread;
	}

	/**
	 * method to set the threshold of the currently processed thread to the value indicated 
	 * by the user operation threshold changes will be initiated with a change to either 
	 * the slider or number field.
	 */
	public void setCurThreshold( int t )
	{
		m_nCurThreshold = t;
	}

	/**
	 * method to return the current threshold value of a thread to update the values in the table
	 */
	public int getCurThreshold( )
	{
		return m_nCurThreshold;
	}
	
	public boolean hasFocusField()
	{
		return true;
	}
	
	/** Default implementation required for report views that support focus.
	 *
	 * @return boolean false, selection is cell based.
	 */
	public boolean isRowBasedSelection()
	{
		return false;
	}		

	/** closes the cached datasources etc. */
	public void doClose(  )
	{
		// remove this view as a listener of the number field and the slider model
		m_numField.removeActionListener( this );
		// Removes the listener only from the model currently on the slider.
		m_slider.getModel().removePropertyChangeListener( this );

		super.doClose();
	}

	/**
	 *  A finalize method to clean up references in this object.
	 */
	protected void finalize() throws Throwable
	{	
		ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");
		m_nThreshold = null;
		m_slider = null;
		m_brmi = null;
		m_minValue = null;
		m_maxValue = null;
		m_numField = null;
		m_thread = null;
		super.finalize();
	}

	/**
	 * Replaced on every threshold change, never modified in place; its Long class also sets the
	 * number field's data type.
	 */
	private Long m_nThreshold = new Long( 0 );
	
	// controls on display to manipulate the table values
	private Slider m_slider = null;
	private BoundedRangeModelImpl m_brmi = null;
	private LWLabel m_minValue = null;
	private LWLabel m_maxValue = null;
	private NumberTextField m_numField = null;

	private ViwCMByTimeThread m_thread = null;	
	
	// current value of the slider as it is being moved
	private int m_nCurThreshold  = 0;

	private static Font s_fontBold = null;
	private static Font s_fontItalic = null;
	private static Font s_fontPlain = null;
}
