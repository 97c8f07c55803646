/*
 * Shows a tablespace's chunk list as a table with one row per non-empty chunk, and keeps its
 * selected segment in step with a segment list. setData reads the chunk and datafile arrays from
 * the tablespace. initBlkidArray then derives each chunk's starting block as a running sum.
 * populateMapList turns those global block numbers into file-relative ones through getFileIndex
 * and getPreviousDFTotalSize and writes the rows through vdktTEMMapListDataSource. Clicking a row
 * sends the hidden segment ID to the segment list, and handleSelectionEvent marks every row of a
 * segment by prefixing its status cell. The last selected ID is kept on the map page so that
 * refresh can restore it through syncSelection.
 */
package oracle.sysman.vdkt.tem;

import java.awt.Container;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.header.Header;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;

public class vdktTEMMapList extends MultiColumnWidget
							implements vdktTEMSelectionListener
{
	// instance data
	private vdktTEMMapPage				m_mapPage		= null;
	private vdktTEMSegList				m_seglist		= null;

	private VbogTablespace 			m_vbotablespace			= null;
	/**
	 * Datafiles in order; their block counts laid end to end form the global block numbering that
	 * getFileIndex and getPreviousDFTotalSize walk.
	 */
	private VbogTEMDatafileItem[] 	m_dfArray				= null;
	// chunk array rows: 0 = chunk size, 1 = status, 2 = segment ID
	private int[][]	 	    		m_chunkArray			= null;
	/**
	 * Rows are indexed by BLOCKID, START_X and CHUNKSIZE; past index 0 only the BLOCKID row is
	 * filled, holding each chunk's first global block.
	 */
	private int[][]	 	      	 	m_blkidArray 			= null;
	/**
	 * Starts at -3, the same value as the map page's last_selected_segId default.
	 */
	private int					   	m_selected_segid    	= -3;
    private int						m_arrayLength		 	= 0;
	/**
	 * Set by rowSelected when the clicked row has a segment ID; handleSelectionEvent reads it to
	 * skip setting the grid selection and then clears it.
	 */
	private boolean					m_selection_from_list 	= false;

	// constants
	private static final int	  	BLOCKID_COLUMNS = 3;
	private static final int		BLOCKID			= 0;
	private static final int		START_X			= 1;
	private static final int		CHUNKSIZE		= 2;
	private static final int        UNDEFINED       = -99;
	private static final int		NOT_FOUND		= -1;
    /**
     * Column indices into each row, in the order vdktTEMMapListDataSource.addMapEntry fills them;
     * SEGMENT_ID is the hidden last column.
     */
    private static final int     	STATUS	  		= 0;
	private static final int        SEGMENT_NAME    = 1;
	private static final int        BLOCK_ID        = 2;
	private static final int        EXTENT_ID       = 3;
	private static final int        EXTENT_SIZE     = 4;
	private static final int        FILENAME        = 5;
	private static final int        SEGMENT_ID      = 6;
	/**
	 * Column width estimate: a column whose longest text is 12 characters gets 96 pixels.
	 */
	private static final int 		PIXELS_PER_CHAR	= 8;

    /**
     * Localized labels loaded by setupStrings; only the four-argument constructor calls it, so
     * with the other constructor they stay null.
     */
    private String 					m_used			= null;
    private String 					m_free			= null;
    private String 					m_header		= null;
    private String 					m_selected		= null;

	/**
	 * Leaves the segment list, map page and labels null, which populateMapList and the selection
	 * handlers rely on, so this form only yields an empty table.
	 */
	public vdktTEMMapList(Container container)
	{
		super(new vdktTEMMapListDataSource(),container);

		this.setProperties();
		this.setVisible(true);
		getGrid().setDefaultPainter(new TruncatingTextPainter());
	}

	public vdktTEMMapList(Container container,
						  VbogTablespace vbotablespace,
						  vdktTEMSegList seglist,
						  vdktTEMMapPage mappage)

	{
		super(new vdktTEMMapListDataSource(), container);

		this.setProperties();
		this.setupStrings();
 		this.m_seglist = seglist;
		this.m_mapPage = mappage;
		// If the tablespace lacks initialization the exception is dropped; rows are only added
		// after both the chunk and datafile lists are read, so the table stays empty.
		try
		{
			this.setData(vbotablespace);
		}
		catch(VboInsufficientInitException e)
		{
		}
		setVisible(true);
		getGrid().setDefaultPainter(new TruncatingTextPainter());
	}

	/**
	 * Replaces the data with zero rows under the same headers, reloads from the tablespace, then
	 * reapplies the selection stored on the map page.
	 */
	public void refresh(VbogTablespace vbotablespace)
		throws VboInsufficientInitException
	{
		String[][] stringData = new String[0][0];
		vdktTEMMapListDataSource dataSource = getMapListDataSource();
		String[] stringHeaders = dataSource.getHeaders();

		dataSource.replaceDataSet(stringHeaders, stringData);

		this.setData(vbotablespace);
		this.syncSelection();
	}

	protected void setData(VbogTablespace aTablespace)
		throws VboInsufficientInitException
	{
		m_vbotablespace = aTablespace;
		m_chunkArray 	= m_vbotablespace.getChunkList();
        // The chunk count is taken from the size row; the status and segment ID rows are indexed
        // with the same bound.
        m_arrayLength = m_chunkArray[0].length;
		m_dfArray 		= m_vbotablespace.getDfList();

		initBlkidArray();
		populateMapList();

		// The last column carries the segment ID used to match selections and is hidden from view.
		Grid grid = getGrid();
		int numberOfColumns = grid.getColumnCount();
		// the last column holds the segment ID and stays hidden
		getTable().setColumnVisible(numberOfColumns - 1, false);
	}

	/**
	 * Sums the block counts of all files before index; with files of 100 and 50 blocks, index 2
	 * gives 150 and index 0 gives 0.
	 */
	protected int getPreviousDFTotalSize(int index)
	{
		int totalSize = 0;
		for(int i = index; i != 0; i--)
		{
			totalSize = totalSize + m_dfArray[i - 1].blocks;
		}

		return totalSize;
	}

	protected void populateMapList()
	{
		int blockId 		= 0;
      	int blockIndex 		= 0;
        String df_filename 	= "";
        int df_index       	= 0;
        int chunkSize      	= 0;
        int status         	= 0;
        int        	segId   = 0;
        String segName     	= "";
        String used 		= m_used;

		for (blockIndex = 0; blockIndex < m_arrayLength; blockIndex++)
		{
            blockId = m_blkidArray[BLOCKID][blockIndex];
            chunkSize = m_chunkArray[0][blockIndex];

            // Chunks of size zero produce no row.
            if(chunkSize != 0)
            {
				// With files of 100 and 50 blocks, global block 120 falls in file 1 and is shown
				// as 120 - 100 = 20.
				df_index = this.getFileIndex(blockId);
				if(df_index > 0)
				{
					blockId = blockId - getPreviousDFTotalSize(df_index);
				}
				// Index -1 means the block lies past the last file: the filename is empty and the
				// block number stays global.
				if(df_index >= 0)
				{
					df_filename = m_dfArray[df_index].name;
				}
				else
				{
					df_filename = "";
				}

				segName = "";
				// The label is reset for each chunk so a free or header label does not carry over
				// to the next row.
				used = m_used;
				status = m_chunkArray[1][blockIndex];
				segId = m_chunkArray[2][blockIndex];


				// Status 0 or above names a segment through the segment list, -1 is free space and
				// -2 a header; other negatives keep the used label with no name.
				if(status >= 0)
				{
					segName = m_seglist.getSegName(m_chunkArray[2][blockIndex]);
				}
				else if(status == -1) // free space
				{
					used = m_free;
				}
				else if(status == -2) // header
				{
					used = m_header;
				}

				// When segName is empty the data source blanks the status and segment ID cells, so
				// such rows have nothing to select by.
				addMapEntry(blockId, df_filename, status, chunkSize, segName, used, segId);

            }
		}
		// Widths are measured only after all rows exist.
		setColumnWidths();
    }

    /**
     * Block numbers are 1-based and a block equal to a running total belongs to that file: with
     * files of 100 and 50 blocks, block 100 gives 0, 101 gives 1 and 151 gives -1; an empty file
     * list also gives -1.
     */
    protected int getFileIndex(int blockid)
	{
		int totalBlocks = 0;
		int file_index = 0;

		for (file_index = 0; file_index < m_dfArray.length; file_index++)
		{
			totalBlocks = totalBlocks + m_dfArray[file_index].blocks;
			if (blockid <= totalBlocks)
			{
				break;
			}
		}

		if (file_index == m_dfArray.length)
		{
			file_index = -1;
		}

		return(file_index);
	}

	/**
	 * The first chunk starts at block 1 and each later one at the previous start plus the previous
	 * size: sizes 8, 16, 4 give starts 1, 9, 25.
	 */
	public void initBlkidArray()
    {
        if(m_chunkArray == null)
        {
            return;
        }

		m_blkidArray = new int[BLOCKID_COLUMNS][m_arrayLength];

		m_blkidArray[BLOCKID][0]  = 1;
		m_blkidArray[START_X][0]  = -1;
		m_blkidArray[CHUNKSIZE][0] = -1;

		for (int k = 1; k < m_arrayLength; k++)
		{
			m_blkidArray[BLOCKID][k] = m_chunkArray[0][k - 1] + m_blkidArray[BLOCKID][k - 1];

        	m_blkidArray[START_X][0] = -1;
        	m_blkidArray[CHUNKSIZE][0] = -1;
		}
	}

	public vdktTEMMapListDataSource getMapListDataSource()
	{
		DataSource source = getDataSource();
		vdktTEMMapListDataSource dataSource = (vdktTEMMapListDataSource)source;

		return dataSource;
	}

	public void addMapEntry(int blockId, String filename, int status, int chunkSize,
			   				String segName,
			   				String used, int segId)
	{
		vdktTEMMapListDataSource dataSource = this.getMapListDataSource();

		dataSource.addMapEntry(blockId, filename, status, chunkSize, segName, used, segId);
	}

	public void clearMapList()
	{
		vdktTEMMapListDataSource dataSource = this.getMapListDataSource();

		dataSource.clearMapList();
	}

	/**
	 * Returns -1 when the grid reports no selection, otherwise the first selected row.
	 */
	private int getSelectedRowIndex()
	{
		int row = -1;
		int[] selectedRows = getGrid().getGridSelection().getSelectedRows();
		if (selectedRows != null)
		{
			row = selectedRows[0];
		}

		return row;
	}

	/**
	 * The three numeric columns aligned here are those the data source left-pads to 10 characters.
	 */
	public void setColumnWidths()
	{
		int gridColumnCount = getGrid().getColumnCount();
		for (int i=0; i<gridColumnCount; i++)
		{
			setColumnWidth(i);
		}

		alignColumn(BLOCK_ID, 2, 1);
		alignColumn(EXTENT_ID, 2, 1);
		alignColumn(EXTENT_SIZE, 2, 1);
}

	/**
	 * Width is the longer of the header and the longest cell in characters times PIXELS_PER_CHAR;
	 * a null header, as on the hidden column, counts as length 0.
	 */
	public void setColumnWidth(int col)
	{
		int maxSoFarColLen = 0;
		String header = (String)getTable().getColumnHeader().getDataSource().getData(col);
		if (header != null)
		{
			maxSoFarColLen = header.length();
		}

 		TwoDDataSource dsource = getGrid().getDataSource();
		for (int row=0; row<dsource.getRowCount(); row++)
		{
			String thisEntry = (String)dsource.getData(col, row);
			if (thisEntry != null)
			{
				int thisEntryLen = thisEntry.length();
				if(thisEntryLen > maxSoFarColLen)
				{
					maxSoFarColLen=thisEntryLen;
				}
			}
		}
		getTable().setColumnWidth(col, maxSoFarColLen * PIXELS_PER_CHAR);
	}

	/**
	 * Builds a multi-line dump of each header label and then each row's cells separated by " | ".
	 */
	public String toString()
	{
		SpreadTable table = getTable();
		Header header = table.getColumnHeader();
		Grid grid = getGrid();
		String myString = "";

		myString +=   "Table: " + table;
		myString += "\nHeader: " + header;
		myString += "\n";

		for (int i=0; i < header.getDataSource().getItemCount(); i++)
		{
			myString = myString + "[" + i + "]: " + header.getDataSource().getData(i);
			myString += "\n";
		}
		myString = myString + "Grid: " + grid;
		myString += "\n";
		for (int i = 0; i < grid.getDataSource().getRowCount(); i++)
		{
			String tmpString = "[" + i + "]: ";
			for (int j = 0; j < grid.getDataSource().getColumnCount(); j++)
			{
				tmpString = tmpString + grid.getDataSource().getData(j, i) + " | ";
			}
			myString = myString + tmpString + "\n";
		}

		return myString;
	}

    /**
     * Returns the text before the first match, or the whole string when there is none.
     */
    private String strBefore (String searchin, String searchfor)
    {
        String retval;
        int sfloc = searchin.indexOf (searchfor);

        if (sfloc >= 0)
            {
            retval = searchin.substring (0, sfloc-0);
            }
        else
            {
            retval = searchin;
            }

        return retval;

    }

    /**
     * Returns the text after the first match, or an empty string when there is none;
     * setSelectedStatus uses it to strip an earlier marker.
     */
    private String strAfter (String searchin, String searchfor)
    {
        String retval;
        int sfloc = searchin.indexOf (searchfor);

        if (sfloc >= 0)
            {
            retval = searchin.substring (sfloc + searchfor.length());
            }
        else
            {
            retval = "";
            }

        return retval;

    }
	// implements vdktTEMSelectionListener
	public void handleSelectionEvent(vdktTEMSelectionEvent e)
	{
		int selected_row = NOT_FOUND;

		// private data member m_selected_segid is used to synchronize the selection in the
		// segment list and the map list

		this.m_selected_segid= e.getSegID();
		this.m_mapPage.last_selected_segId = this.m_selected_segid;

		int row_to_select = setSelectedStatus(this.m_selected_segid);

		if(!this.m_selection_from_list && row_to_select >= 0)
		{
			this.setSelection(row_to_select);
		}

		m_selection_from_list = false;

		invalidateCanvas();
	}

	protected void deselectAll()
	{
		setSelectedStatus(UNDEFINED);
	}

	/**
	 * For each row, strips any earlier " <selected>, " prefix, then adds it back only where the
	 * hidden segment ID equals aSegID; for segment 7, a row reading "Used" becomes " <selected>,
	 * Used". Returns the first marked row, or -1.
	 */
	protected int setSelectedStatus(int aSegID)
	{
		int row_to_select = NOT_FOUND;
		String strData = null;
		String segment_name = null;
		String segid = null;

		String tmp = new String(String.valueOf(aSegID));
		DataSource dataSource = getDataSource();
		int nrows = dataSource.getRowCount();
		for(int i = 0; i < nrows; i = i + 1)
		{
			strData = (String)dataSource.getData(STATUS, i);
			// strip a previous selection marker
			segment_name = strAfter(strData, ", ");
			if (!segment_name.equals(""))
			{
				strData = segment_name;
			}
			// Trimmed because the data source pads this cell to 10 characters.
			segid = ((String)dataSource.getData(SEGMENT_ID, i)).trim();

			if(segid.equals(tmp))
			{
				strData = " " + m_selected + ", " + strData;
			}
			dataSource.setData(STATUS,i,strData);
			if(strData.indexOf(" " + m_selected ) == 0)
			{
				if(row_to_select < 0)
				{
					row_to_select = i;
				}
			}
		}

		return row_to_select;
	}


	/**
	 * Negative rows are ignored; the table scrolls only when the row is off screen.
	 */
	protected void setSelection(int row_to_select)
	{
		if(row_to_select < 0)
		{
			return;
		}
		getGrid().getGridSelection().setRowSelected(row_to_select, true);
		if(!getGrid().isRowOnScreen(row_to_select))
		{
			getTable().setFirstRowOnScreen(row_to_select);
		}
	}

	/**
	 * Free-space and header rows have an empty segment cell, so parsing fails; then every marker
	 * is cleared and UNDEFINED is sent.
	 */
	public void rowSelected(GridEvent e)
	{
		int selectedSegID;
		DataSource dataSource = getDataSource();
		String tmp = new String(((String)dataSource.getData(SEGMENT_ID, e.getRow())).trim());

		try
		{
			selectedSegID = Integer.parseInt(tmp);
			m_selection_from_list = true;
		}
		catch (Exception foo)
		{
			selectedSegID=UNDEFINED;
			m_selection_from_list = false;

			deselectAll();
			invalidateCanvas();
		}

		sendSelectionEvent(selectedSegID);
	}

	/**
	 * Does nothing when no segment list was given.
	 */
	protected void sendSelectionEvent(int aSegID)
	{
		vdktTEMSelectionEvent e = new vdktTEMSelectionEvent(this, 2000, aSegID);

		if(m_seglist != null)
		{
			m_seglist.handleSelectionEvent(e);
		}
	}

	/**
	 * Replays the map page's stored segment ID through handleSelectionEvent so the marks and the
	 * selection survive a reload.
	 */
	public void syncSelection()
	{
		vdktTEMSelectionEvent e = new vdktTEMSelectionEvent(this, 2000, m_mapPage.last_selected_segId);
		this.handleSelectionEvent(e);
	}

	/**
	 * Returns the first chunk index whose segment ID matches, or -1.
	 */
	private int lookupSeg(int aSegID)
	{
		int retval = NOT_FOUND;

		for(int i = 0; i < m_arrayLength; i = i + 1)
		{
			if(m_chunkArray[2][i] == aSegID)
			{
				retval = i;
				break;
			}
		}

		return retval;
	}

	protected void setHelpBookNTopic(String aTopicName)
	{
		m_mapPage.setHelpBookNTopic(aTopicName);
	}

	private void setProperties()
	{
		setHDisplayPolicy(0);
		setVDisplayPolicy(0);
		getTable().setRowHeaderVisible(false);
		getGrid().setAppearanceManager(new ComplexAppearanceManager());
		getGrid().setHorizontalSeparatorsVisible(true);
		getGrid().setVerticalSeparatorsVisible(true);
	}
	/**
	 * Each label is read once from the message bundle by key.
	 */
	private void setupStrings()
	{
		MessageBundle vdktTEMMB = MessageBundle.getMessageBundle("VdktTEM");
		m_used			= new String(vdktTEMMB.getMessage("4100", false));
		m_free			= new String(vdktTEMMB.getMessage("4102", false));
		m_header		= new String(vdktTEMMB.getMessage("4103", false));
		m_selected		= new String(vdktTEMMB.getMessage("4101", false));
	}
}
