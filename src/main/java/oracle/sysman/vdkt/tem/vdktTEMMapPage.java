/*
 * Card-layout panel that holds a graphical tablespace map card and a text list card created on
 * demand, and keeps both up to date. initMap must run first: it builds the map inside a scroll
 * box, adds the "MapGraph" card and builds the legend. initMapList later adds the "MapText" card
 * once, reusing the tablespace and segment list stored by initMap. refresh reloads the map and any
 * list, then rebuilds the legend from fresh tablespace totals. The public last_selected_segId is
 * shared with the map list so the selection outlives a refresh.
 */
package oracle.sysman.vdkt.tem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The card panel of the Tablespace Map, which has 2 portions: map graph panel and map list.
 */
public class vdktTEMMapPage extends EwtContainer
{
	private vdktTEMMap				m_map = null;
	private vdktTEMMapList 			m_mapList = null;
	private vdktTEMSegList 			m_segList = null;
	private ScrollBox				m_mapBox = null;
	private LWContainer 			legendPanel = null;

	private vdktTEMAppComponent 	m_appComp = null;
	private VbogTablespace			m_tablespace = null;

	/**
	 * Summed over all datafiles by setTablespaceInfo after unit conversion.
	 */
	private float					m_tsSize = 0.0f;
	private float					m_tsUsed = 0.0f;
	private boolean					m_tsAutoExtend = false;
	private boolean					m_isLocal = false;
	private int						m_blockSize = 0;

	/**
	 * Written by vdktTEMMapList.handleSelectionEvent and read back by its syncSelection.
	 */
	public int						last_selected_segId = -3;

	protected EwtContainer	m_mapGraphPanel;
	protected EwtContainer	m_mapTextPanel;

	public vdktTEMMapPage(vdktTEMAppComponent appComp)
	{
		this.m_appComp = appComp;
		this.setHelpBook ("vdkttem");
		this.setHelpTopic ("vdkttemTablespace_Map");
	}

	/**
	 * Relies on initMap having created the map and graph panel; the old legend is removed so only
	 * one sits in the SOUTH slot.
	 */
	public void refresh(VbogTablespace vbotablespace_t)
	throws VboInsufficientInitException
	{
		this.m_tablespace = vbotablespace_t;

  		this.m_map.refresh(this.m_tablespace);

		if(m_mapList != null)
		{
			this.m_mapList.refresh(this.m_tablespace);
		}
		m_mapGraphPanel.remove(legendPanel);
		initLegendPanel();
	}

	public void zoomIn()
	{
		m_map.zoomIn();
	}

	public void zoomOut()
	{
		m_map.zoomOut();
	}

	/**
	 * Must precede refresh and initMapList, which use the map, panel and segment list set here.
	 */
	public void initMap(VbogTablespace vbotablespace_t, vdktTEMSegList seglist_t)
		throws VboInsufficientInitException
	{
		this.m_tablespace = vbotablespace_t;
   		m_map = new vdktTEMMap(this.m_tablespace, seglist_t, this);
		this.m_segList = seglist_t;

		m_mapBox = new ScrollBox(m_map, 2, 1);

		m_mapGraphPanel = new EwtContainer(new BorderLayout());
		m_mapGraphPanel.setLayout(new BorderLayout());
		m_mapGraphPanel.add(m_mapBox, BorderLayout.CENTER);

		this.setLayout(new CardLayout());
		this.add(m_mapGraphPanel, "MapGraph");

		initLegendPanel();
	}

	/**
	 * Builds the list only on the first call, showing a wait cursor while it loads.
	 */
	public void initMapList()
	{
		if(m_mapList == null)
		{
			VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this);
			m_mapTextPanel = new EwtContainer(new BorderLayout());
 			m_mapList = new vdktTEMMapList(m_mapTextPanel, this.m_tablespace, this.m_segList, this);

			m_mapTextPanel.add(m_mapList, BorderLayout.CENTER);
			this.add(m_mapTextPanel, "MapText");
			VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this);
 		}

	}


	public vdktTEMMap getMap()
	{
		return m_map;
	}

	public vdktTEMMapList getMapList()
	{
		return m_mapList;
	}

	public ScrollBox getScrollBox()
	{
		return m_mapBox;
	}

	protected vdktTEMAppComponent getAppComponent()
	{
		return m_appComp;
	}

    /**
     * Each label and colour swatch gets its own MapPageMouseHandler, so clicks anywhere in the
     * legend reach the page.
     */
    private void addLabelToPanel(LWContainer pm,String text)
    {
		LWLabel label = new LWLabel(text,1);
		label.addMouseListener(new MapPageMouseHandler(this));
        label.setForeground(Color.white);
		pm.add(label);
    }

    private void addCanvasToPanel(LWContainer pm, Color color)
    {
		LWContainer canvas = new LWContainer();
		canvas.addMouseListener(new MapPageMouseHandler(this));
		canvas.setBackground(color);
		pm.add(canvas);
    }

    /**
     * One legend cell: a centred label followed by a colour swatch.
     */
    private void addItemsToPanel(LWContainer pm, String text, Color color)
    {
		LWContainer awtPanel = new LWContainer();
		awtPanel.setBackground(Color.black);
		awtPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 1));

		addLabelToPanel(awtPanel, text);
		addCanvasToPanel(awtPanel, color);
		pm.add(awtPanel);
    }

    /**
     * A text-only legend cell, left-aligned.
     */
    private void addItemsToPanel(LWContainer pm, String text)
    {
		LWContainer awtPanel = new LWContainer();
		awtPanel.setBackground(Color.black);
		awtPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 1));

		addLabelToPanel(awtPanel, text);
		pm.add(awtPanel);
    }

    /**
     * Filler cell that keeps later items in their grid positions.
     */
    private void addBlankItemToPanel(LWContainer pm)
    {
		LWContainer awtPanel = new LWContainer();
		awtPanel.setBackground(Color.black);
		awtPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 1));

		addLabelToPanel(awtPanel, "");
		pm.add(awtPanel);
    }

	/**
	 * Every row has five cells in fill order: the keys and totals fill two rows, and databases 8.1
	 * or newer add a third for local management and block size.
	 */
	private void initLegendPanel()
	{

		MessageBundle msgBundle = vdktTEMApp.s_msgBundle;
		DecimalFormat pctf = new DecimalFormat("##0.00");
		DecimalFormat dblf = new DecimalFormat("##,###,##0.000");
		String[] args = new String[1];

		boolean dbGreaterThan81				= false;
		boolean dbGreaterThan90				= false;

		// Determine the product version of the database connection
		try
		{
			// access the product version
			//
			// If we are attached to database version 8.1 or newer, then increase
			// the height of the grid layout from 2 rows to 3. The third will be
			// used to display whether local-managed tablespace and database block
			// size.
			dbGreaterThan81 = (this.m_appComp.getSession().compareDatabaseProductVersionTo("8.1") >= 0) ? true : false;
			dbGreaterThan90 = (this.m_appComp.getSession().compareDatabaseProductVersionTo("9.0") >= 0) ? true : false;
		}
		// On failure, fall back to the layout for older databases.
		catch (VdbSQLException e)
		{
			// A failed version check falls back to the two-row layout.
			dbGreaterThan81 = false;
			dbGreaterThan90 = false;
		}

		// Trap for Lost Connection Exception
		catch (VdbLostConnectionException e)
		{
			dbGreaterThan81 = false;
			dbGreaterThan90 = false;
		}

		// initialize the panel
		legendPanel = new LWContainer();
		legendPanel.setBackground(Color.black);
		if (dbGreaterThan81)
			legendPanel.setLayout(new GridLayout(3,5));
		else
			legendPanel.setLayout(new GridLayout(2,5));

		// refresh the tablespace statistics before displaying them
		setTablespaceInfo();

		addItemsToPanel(legendPanel, msgBundle.getMessage( "4100", false), Color.cyan);
		addItemsToPanel(legendPanel, msgBundle.getMessage("4101", false), Color.yellow);
		addBlankItemToPanel(legendPanel);
		args[0] = new String(dblf.format(m_tsSize));
		addItemsToPanel(legendPanel, msgBundle.getMessage("4104", false, args));
		args[0] = new String(dblf.format(m_tsUsed));
		addItemsToPanel(legendPanel, msgBundle.getMessage("4105", false, args));
		addItemsToPanel(legendPanel, msgBundle.getMessage("4102", false), Color.white);
		addItemsToPanel(legendPanel, msgBundle.getMessage("4103", false), Color.lightGray);
		addBlankItemToPanel(legendPanel);

		// Used as a percentage of size, with 0 for an empty tablespace: size 200 and used 50 give
		// "25.00".
		args[0] = new String(pctf.format(m_tsSize > 0 ? (m_tsUsed/m_tsSize) * 100 : 0));
		addItemsToPanel(legendPanel, msgBundle.getMessage("4106", false, args));

		if (m_tsAutoExtend)
			args[0] = msgBundle.getMessage("4108", false);
		else
			args[0] = msgBundle.getMessage("4109", false);
		addItemsToPanel(legendPanel, msgBundle.getMessage("4107", false, args));

 		if (dbGreaterThan81)
        {
			addBlankItemToPanel(legendPanel);
			addBlankItemToPanel(legendPanel);
			addBlankItemToPanel(legendPanel);
            if (m_isLocal)
				args[0] = msgBundle.getMessage("4112", false);
            else
				args[0] = msgBundle.getMessage("4111", false);

			addItemsToPanel(legendPanel, msgBundle.getMessage("4110", false, args));
            if (dbGreaterThan90)
            {
    			args[0] = new String(Integer.toString(m_blockSize));
                addItemsToPanel(legendPanel, msgBundle.getMessage("4113", false, args));
            }
            else
                addBlankItemToPanel(legendPanel);

        }

		// validate below lays out the newly added legend.
		m_mapGraphPanel.add(legendPanel, BorderLayout.SOUTH);

		validate();
	}

	protected void setHelpBookNTopic(String aTopicName)
	{
		m_appComp.setHelpBook("vdkttem");
		m_appComp.setHelpTopic(aTopicName);
	}

	/**
	 * Resets every statistic, then sums the datafiles; if the tablespace lacks initialization, the
	 * totals reached before the failure are kept.
	 */
	private void setTablespaceInfo()
	{
		m_tsSize		= 0.0f;
		m_tsUsed		= 0.0f;
		m_tsAutoExtend	= false;
		m_isLocal		= false;
		m_blockSize		= 0;

		try
		{
			VbogDatafileItem[] dbfItemArray = m_tablespace.getAllDatafileItems();
			float tmpf = 0.0f;
			float size = 0.0f;
			float used = 0.0f;
			for (int i = 0; i < dbfItemArray.length; i++)
			{
				size = dbfItemArray[i].size;
				used = dbfItemArray[i].used;

				// Unit 1 divides by 1,048,576 and unit 2 by 1024; other units are added unchanged,
				// so unit 2 with size 2048 adds 2.0.
				if (dbfItemArray[i].sizeUnit == 1)
				{
					tmpf = 1.048576E06f;

					size = size/tmpf;
					used = used/tmpf;
				}
				else if (dbfItemArray[i].sizeUnit == 2)
				{
					size = size/1024.0f;
					used = used/1024.0f;
				}

				m_tsSize += size;
				m_tsUsed += used;
				// Auto-extend is reported if any datafile auto-extends.
				m_tsAutoExtend = dbfItemArray[i].bAutoExtend || m_tsAutoExtend;

			}

			// block size in KB
			m_blockSize = this.m_tablespace.getBlockSize() / 1024;

			// The block size above uses integer division: 8192 gives 8.
			m_isLocal = this.m_tablespace.isLocal();

 		} catch(VboInsufficientInitException e)
		{	VxxtTRACE.out("vdktTEMMapPage.initLegendPanel: VboInsufficientInitException: " + e.necessaryInit);}

	}



}
