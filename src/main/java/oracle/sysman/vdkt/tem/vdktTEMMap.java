/*
 * Draws a tablespace's space map as coloured strips of chunks laid out row after row on an image
 * canvas, scaled by a pixels-per-block width, and maps mouse clicks and tooltips back to chunks.
 * setData loads the chunk and datafile arrays and computes each chunk's starting block id. paint
 * lays the chunks out and records each chunk's pixel start and width, so locateChunk and
 * getToolTipArea can invert the layout. Clicks set the selected segment and notify the segment
 * list, while handleSelectionEvent takes a segment chosen elsewhere and redraws. Zoom, refresh and
 * selection changes set m_redraw_flag and go through paintUntilSuccess, which shrinks the block
 * width and retries when painting runs out of memory.
 */
package oracle.sysman.vdkt.tem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vdkt.utilities.alerts.VdktAlert;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class vdktTEMMap extends ImageCanvas implements MouseListener, vdktTEMSelectionListener
{
    // Range Variables:
    //              m_chunkArray:
    //                                 #blocks        col 0
    //                                 extent number  col 1
    //                                 segid          col 2
    private int m_chunkArray[][] = null;
    // DataFile list, taken from the tablespace.
    private VbogTEMDatafileItem m_dfArray[] = null;
    // BlkidArray:
    //              identical length as m_chunkArray:
    //                                 start block id col 0
    //                                 start pixel offset col 1
    //                                 drawn width col 2
    //	m_blkidArray is derived from m_chunkArray and filled in while painting.
    private int m_blkidArray[][] = null;
    // number of chunks.
    private int m_arrayLength = 0;
    private VbogTablespace m_vbotablespace  = null;
    // index of the clicked chunk, -1 when none.
    private int m_current_id = -1;
    /**
     * Segment id drawn highlighted; -3 is used as the "nothing selected" value, here and in
     * mouseClicked.
     */
    private int m_selected_segid = -3;
    // height of one map row in pixels.
    protected static final int m_lineHeight = 10;
    // pixel width of one block.
    private float m_blockWidth = 1;
    // Boolean Flags.
    // m_redraw_flag - determines whether a paint() will actually rebuild the image.
    // m_setScroll -  determines whether painting may scroll the selected segment into view.
    //  m_zoomingInFlag/m_zoomedFlag - determine whether a page draw process is initiated by zooming in / by any zoom.
    // When painting runs out of memory, m_blockWidth is reduced and a vdktAlert popup window is shown.
    private boolean m_redraw_flag = false;
    private vdktTEMSegList m_seglist = null;
    private vdktTEMMapPage m_mapPage = null;
    private boolean m_setScroll = true;
    /**
     * zoomIn multiplies and zoomOut divides m_blockWidth by this, so 2.0 pixels per block becomes
     * 3.0 or about 1.33.
     */
    private float m_zooming_factor = ((float)1.5 );
    private int m_scrollPerPage = 5;
    // boolean Flags.
    private boolean m_zoomingInFlag = false;
    /**
     * Set by both zoom methods and never cleared in this class, so after the first zoom getMapSize
     * sizes the map from m_blockWidth instead of fitting it to the viewport.
     */
    private boolean m_zoomedFlag = false;
    /**
     * -1 guarantees that the first viewableSizeChanged check reports a change.
     */
    private int m_previousWidth = -1;
    private int m_previousHeight = -1;

    // Constants
    // BLOCKID_COLUMNS : blockId, start point, chunk size, # 3.
    private static final int BLOCKID_COLUMNS = 3;
    /**
     * Row indexes into m_blkidArray: starting block id, starting pixel offset, and drawn width in
     * pixels.
     */
    private static final int BLOCKID = 0;
    private static final int START_X = 1;
    private static final int CHUNKSIZE = 2;

    public vdktTEMMap(
        VbogTablespace vbotablespace,
        vdktTEMSegList seglist,
        vdktTEMMapPage mapPage
    ) throws VboInsufficientInitException
    {
        addMouseListener(this);
        m_seglist   = seglist;
        m_mapPage   = mapPage;
	setToolTipValue(vdktTEMMapToolTipClient.getToolTipClient());
        // Loaded last, after m_mapPage is set.
        setData(vbotablespace);
    }

    public int getSelectedSegment()
    {
        return m_selected_segid;
    }

    public void refresh(VbogTablespace vbotablespace) throws VboInsufficientInitException
    {
        setData(vbotablespace);
        // The old clicked chunk index may not exist in the new chunk list, so coloring falls back
        // to the selected segment id.
        m_current_id = -1;
        m_redraw_flag = true;
        paintUntilSuccess(); // redraw
    }

    public void zoomIn()
    {
        m_blockWidth *= m_zooming_factor;
        m_redraw_flag = true;
        m_zoomedFlag = true;
        // The flag must be true while paintUntilSuccess runs, because that method uses it to
        // choose the zoom-failure alert and to clear the redraw flag after an out-of-memory error;
        // it is reset afterward.
        m_zoomingInFlag = true;
        paintUntilSuccess(); // redraw
        m_zoomingInFlag = false;
    }

    public void zoomOut()
    {
        m_blockWidth /= m_zooming_factor;
        m_redraw_flag = true;
        m_zoomedFlag = true;
        // m_zoomingInFlag stays false here, so an out-of-memory error shows the general memory
        // alert (3045) rather than the zoom one.
        paintUntilSuccess(); // redraw
    }

    protected void setData(VbogTablespace vbotablespace) throws VboInsufficientInitException
    {
        m_vbotablespace = vbotablespace;
        m_chunkArray = m_vbotablespace.getChunkList();
        // Row 0 of the chunk list holds block counts, so its length is the number of chunks.
        m_arrayLength = m_chunkArray[0].length;
        m_dfArray = m_vbotablespace.getDfList();
        initBlkidArray();
    }

    public void initBlkidArray()
    {
        if (m_chunkArray == null) return;

        // Block ids are 1-based and cumulative across all chunks, e.g. chunk sizes 8, 16, 4 give
        // start ids 1, 9, 25. Assumes at least one chunk, since index 0 is written
        // unconditionally.
        m_blkidArray = new int[BLOCKID_COLUMNS][m_arrayLength];
        m_blkidArray[0][0] = 1;
        m_blkidArray[1][0] = -1;
        m_blkidArray[2][0] = -1;
        for (int i=1; i<m_arrayLength; ++i)
        {
            m_blkidArray[0][i] = (m_chunkArray[0][i-1] + m_blkidArray[0][i-1]);
            m_blkidArray[1][0] = -1;
            m_blkidArray[2][0] = -1;
        }
    }

    public Dimension getMapSize()
    {
        Dimension  viewPortSize = m_mapPage.getScrollBox().getViewPortSize();

        // Last start id plus last size, i.e. total blocks plus one: 25 + 4 = 29 in the example
        // above.
        float numBlocks = m_blkidArray[0][m_arrayLength - 1] + m_chunkArray[0][m_arrayLength - 1];
        int width = viewPortSize.width;
        int height;
        if (m_zoomedFlag)
            height = (int)(numBlocks * m_blockWidth * m_lineHeight ) / width + m_lineHeight;
        else
        {
            height = viewPortSize.height;
            // Fits the whole map into the visible rows: width 500 and height 205 give 20 full
            // rows, so 500*20/29 ≈ 344.8 pixels per block. Integer division drops any partial row.
            m_blockWidth = width*(height/m_lineHeight) / numBlocks;
        }
        // Recording the viewport size here is what viewableSizeChanged compares against, so every
        // call, including the one in postProcessKey, resets that check.
        m_previousWidth = viewPortSize.width;
        m_previousHeight = viewPortSize.height;
        Dimension mapSize = new Dimension(width, height);
        return mapSize;
    }

    protected boolean paintUntilSuccess()
    {
        boolean complete = false;
        boolean memoryFull = false;
        while (!complete)
        {
            try
            {
		// Loops until painting succeeds; each failure shrinks the block width by the zoom factor,
		// so each attempt needs a smaller image.
		paintImmediate();
                complete = true;
            }
            catch (OutOfMemoryError e)
            {
                VxxtTRACE.out("+++++ In vdktTEMMap.paintUntilSuccess() OutOfMemoryError, blockWidth: " + m_blockWidth);
                m_blockWidth /= m_zooming_factor;
                complete = false;
                memoryFull = true;
		doGarbageCollection();
                if ( m_zoomingInFlag )
                    m_redraw_flag = false;
            }
        }
        if (memoryFull)
        {
            Frame frame = new Frame();
            frame.setIconImage(new ImageBundle("VdktTEM").getImage("1040"));
            VdktAlert         alert;
            if ( m_zoomingInFlag )
                alert = new VdktAlert (frame, vdktTEMApp.s_msgBundle.getMessage("3044", false), 2, 1);//sqlZoomFail-3044
                else
                alert = new VdktAlert (frame, vdktTEMApp.s_msgBundle.getMessage("3045", false), 2, 1);//sqlMemFull-3045
                alert.setTitle(vdktTEMApp.s_msgBundle.getMessage("3000", false));
                alert.runAlert();
        }
        // True if at least one retry was needed.
        return memoryFull;
    }

    protected boolean viewableSizeChanged()
    {
        boolean res = false;
        Dimension mapSize = m_mapPage.getScrollBox().getViewPortSize();

        if (mapSize.width != m_previousWidth || mapSize.height != m_previousHeight)
        {
            res = true;
        }
        return res;
    }

    public void paint(Graphics g)
    {
        Image img = getImage();

        // Rebuilds the image only when none exists, a redraw was requested, or the viewport
        // changed size; otherwise the cached image is drawn again.
        if (null == img || m_redraw_flag || viewableSizeChanged())
        {
            // Must run before the layout, because when not zoomed it recomputes m_blockWidth from
            // the current viewport.
            Dimension mapSize = getMapSize();

            try
            {
                img = createImage(mapSize.width, mapSize.height);
            }

            catch (OutOfMemoryError e)
            {
                // img still holds the previous image here, because createImage threw; it is
                // flushed to free memory, and the error is rethrown to the caller.
                if (null != img)
                {
                    img.flush();
                    img = null;
                }

                throw e;
            }

            Graphics gg = img.getGraphics();
            gg.setColor(m_mapPage.getBackground());
            gg.fillRect(0, 0, mapSize.width, mapSize.height);
            // Drawing starts one pixel in, and process_x starts at 1 to match, so for each chunk
            // process_x equals row*width + column of its first pixel.
            int x = 1;
            int y = 1;
            int saved_y = y;
            int process_x = 1;
            int adjustment = 0;
            Point origin = getCanvasOrigin();

            for (int i = 0; i < m_arrayLength; ++i)
            {
                saved_y = y;
                // Pixel width is truncated, so a chunk narrower than one pixel draws as width 0
                // and gets a zero-size entry in m_blkidArray.
                int blocksOfChunk = (int) (m_chunkArray[0][i] * m_blockWidth);
                m_blkidArray[1][i] = process_x;
                m_blkidArray[2][i] = blocksOfChunk;
                process_x += blocksOfChunk;
                int length;
                Color[] colors = setColor(i);
                // Wraps a chunk across rows: at width 500, a 50-pixel chunk at x = 480 draws 20
                // pixels, then its remaining 30 at x = 0 on the next row.
                while (x + blocksOfChunk > mapSize.width)
                {
                    length = mapSize.width - x;
                    gg.setColor(colors[0]);
                    gg.fillRect(x,y,length,m_lineHeight);
                    gg.setColor(colors[1]);
                    gg.drawRect(x,y,length,m_lineHeight);
                    blocksOfChunk -= length;
                    x = 0;
                    y += m_lineHeight;
                }
                    gg.setColor(colors[0]);
                    gg.fillRect(x,y,blocksOfChunk,m_lineHeight);
                    gg.setColor(colors[1]);
                    gg.drawRect(x,y,blocksOfChunk,m_lineHeight);
                x += blocksOfChunk;

                // scroll the selected segment into view when it is off screen
                if (m_setScroll)
                {
                    // Only the first chunk of the selected segment is checked; m_setScroll is
                    // cleared inside this branch whether or not a scroll was needed.
                    if (m_chunkArray[2][i] == m_selected_segid)
                    {
                        // The chunk is off screen if its first row starts below the page or its
                        // last row lies above the visible origin; the view then scrolls to its
                        // first row.
                        if (origin.y + saved_y > m_mapPage.getSize().height ||
                                origin.y + y < 0)
                            adjustment = saved_y;
			m_setScroll = false;
                    }

                }
            }
            gg.dispose();
            setImage(img);

            setCanvasSize(mapSize.width, mapSize.height);
            if (adjustment != 0)
                m_mapPage.getScrollBox().setScrollPosition(0, adjustment);
            m_redraw_flag = false;
            // Re-enabled after every rebuild so later redraws may scroll again; mouseClicked turns
            // it off for its own redraw.
            m_setScroll = true;
        }

        Point loc = getCanvasOrigin();
        g.drawImage(getImage(), 0, loc.y, this);
        m_mapPage.getScrollBox().validate();
    }

    /**
     * Takes a chunk index and returns {fill, outline}. With no clicked chunk, highlighting follows
     * m_selected_segid; otherwise it follows the clicked chunk.
     */
    protected Color[] setColor(int blockid)
    {
        Color next_color = null;
        Color next_line_color = null;

	if (m_current_id == -1)
	{
	    if (m_chunkArray[2][blockid] == m_selected_segid)
	    {
		next_color = Color.yellow;
		next_line_color = Color.red;
	    }
	    else if (m_chunkArray[2][blockid] == -2)
	    {
		next_color = Color.gray;
		next_line_color = Color.black;
	    }
	    else if (m_chunkArray[2][blockid] == -1)
	    {
		next_color = Color.white;
		next_line_color = Color.black;
	    }
	    else
	    {
		next_color = Color.cyan;
		next_line_color = Color.black;
	    }
	}
	else if (blockid == m_current_id ||
	    (m_chunkArray[2][blockid] >= 0 &&
	    m_chunkArray[2][blockid] ==
	    m_chunkArray[2][m_current_id]
	))
	{
	    next_color = Color.yellow;
	    next_line_color = Color.red;
	}
	else
	{
	    if (m_chunkArray[2][blockid] ==
		-2
	    )
	    {
		next_color = Color.gray;
		next_line_color = Color.black;
	    }
	    else if (m_chunkArray[2][blockid] ==
		-1
	    )
	    {
		next_color = Color.white;
		next_line_color = Color.black;
	    }
	    else
	    {
		next_color = Color.cyan;
		next_line_color = Color.black;
	    }
	}
        return new Color[] {next_color, next_line_color};
    }

    public void syncSelection()
    {
        // Replays the page's last selected segment through the same path as an outside selection.
        vdktTEMSelectionEvent tselect = new vdktTEMSelectionEvent(this, vdktTEMSelectionEvent.MAP_SELECTION, m_mapPage.last_selected_segId);
        handleSelectionEvent(tselect);
    }

    public void handleSelectionEvent(vdktTEMSelectionEvent eventObj)
    {
        m_selected_segid = eventObj.getSegID();
        // Written back to the page so syncSelection can restore the selection later.
        m_mapPage.last_selected_segId = m_selected_segid;
        // Clearing the clicked chunk makes setColor highlight by segment id.
        m_current_id = -1;
        m_redraw_flag = true;
        paintUntilSuccess(); // redraw
        setHelpBookNTopic(null);
    }

    public int locateChunk(int x, int y)
    {
        int result = -1;
        // Converts the click to the same linear pixel offset that paint stored in
        // m_blkidArray[START_X], row*imageWidth + x.
        int blockid = (y - getCanvasOrigin().y)/m_lineHeight * getImage().getWidth(this) + x;
        int location = m_arrayLength / 2;
        int start = 0;
        int terminus = m_arrayLength - 1;
        try
        {
        // Binary search over the pixel starts, capped at one pass per chunk. E.g. starts 1, 51, 91
        // with widths 50, 40, 30: offset 100 first probes chunk 1, passes its end at 91, moves to
        // chunk 2 and matches because 100 < 121.
        for (int j = 0; j < m_arrayLength; ++j)
        {
            if (blockid == m_blkidArray[START_X][location])
            {
                result = location;
                return result;
            }
            else
            {
                if (blockid > m_blkidArray[START_X][location])
                {
                    if (blockid < m_blkidArray[START_X][location] +
                        m_blkidArray[CHUNKSIZE][location])
                    {
                        result = location;
                        return result;
                    }
                    else
                    {
                        if (blockid == m_blkidArray[START_X][location] +
                            m_blkidArray[CHUNKSIZE][location])
                        {
                            // An offset exactly at a chunk's end belongs to the next chunk, or to
                            // none after the last one.
                            result = (location + 1 < m_arrayLength) ? location + 1 : -1;
                            return result;
                        }
                        else
                        {
                            start = location;
                            location = ((terminus - start)/2) + start + 1;
                        }
                    }
                }
                else
                {
                    terminus = location;
                    location = ((terminus - start)/2) + start;
                }
            }
        }
        }
        catch (Exception ep)
        {
            VxxtTRACE.out(ep.getMessage());
        }
	catch (Throwable et) {}
        // -1 when nothing matched or the search raised an error.
        return result;
    }

    protected void sendSelectionEvent()
    {
        vdktTEMSelectionEvent tselect = new vdktTEMSelectionEvent(this, vdktTEMSelectionEvent.MAP_SELECTION, m_selected_segid);
        if (null != m_seglist)
            m_seglist.handleSelectionEvent(tselect);
    }

    public void setRedraw(boolean flag)
    {
        m_redraw_flag = flag;
        return;
    }

    public Rectangle getToolTipArea(int chunkid, int x, int y)
    {
        int tooltip_x;
        int tooltip_y;
        int tooltip_width;
        int tooltip_height;
	Rectangle tooltip_area = null;

	if (chunkid >= 0 && chunkid < m_arrayLength)
	{
	    // Row and column come back from the linear pixel start by division and remainder by the
	    // image width.
	    int start = m_blkidArray[1][chunkid];
	    int image_width = getImage().getWidth(this);
	    tooltip_x = start % image_width;
	    tooltip_y = start / image_width * m_lineHeight +
		getCanvasOrigin().y;
	    tooltip_width = m_blkidArray[2][chunkid];
	    tooltip_height = m_lineHeight;
	    // A wrapped chunk's area depends on which of its rows the pointer is on. With width 500,
	    // start 480 and width 50 (row_num_y 1): on the first row the area is (480, y, 20, 10); on
	    // the next row it is (0, y+10, 30, 10).
	    if (tooltip_x + tooltip_width > image_width)
	    {
		int row_y = (y - tooltip_y) / m_lineHeight;
		int row_num_y = (tooltip_x + tooltip_width) / image_width;
		if (row_y == 0)
		{
		    tooltip_height *= row_num_y;
		    tooltip_width = image_width - tooltip_x;
		}
		else
		{
		    if (row_y == row_num_y)
		    {
			tooltip_y += m_lineHeight;
			tooltip_height *= row_num_y;
			tooltip_width = (tooltip_x + tooltip_width) % image_width;
			tooltip_x = 0;
		    }
		    else
		    {
			tooltip_x = 0;
			tooltip_y += m_lineHeight;
			tooltip_height *= (row_num_y - 1);
			tooltip_width = image_width;
		    }
		}
	    }
	    tooltip_area = new Rectangle(tooltip_x, tooltip_y, tooltip_width, tooltip_height);
	}
        // null for a chunk id out of range.
        return tooltip_area;
    }

    protected int getPreviousDFTotalSize(int index)
    {
	int indicator = 0;
	// Sums the block counts of datafiles 0 to index-1; index 0 gives 0.
	for (int i = index; i != 0; )
	    indicator += m_dfArray[--i].blocks;
	return indicator;
    }

    public String getToolTipValue(int chunkid)
    {
        MessageBundle alert_msg_bundle = vdktTEMApp.s_msgBundle;
	String tooltip_value = null;

	if (chunkid >= 0 && chunkid < m_arrayLength)
	{
	    // Labels come from the shared message bundle by number; the values are appended directly
	    // after them.
	    String block = alert_msg_bundle.getMessage("3056", false);  // block.id
	    String start = alert_msg_bundle.getMessage("3059", false);  // datafile
	    String size = alert_msg_bundle.getMessage("3058", false);   // size
	    int chunkid_return = m_blkidArray[0][chunkid];
	    // getFileIndex takes a block id, not a chunk index.
	    int df_index = getFileIndex(chunkid_return);
	    // make the block id relative to the datafile that holds it
	    if (df_index> 0)
		chunkid_return -= getPreviousDFTotalSize(df_index);

	    Integer chunk_return_int  = new Integer(chunkid_return);
	    Integer chunksize_return_int = new Integer(m_chunkArray[0][chunkid]);
	    String df_name = m_dfArray[df_index].name;

	    String tooltip = null;
	    // Chunks with a negative segment id have no segment, so their tooltip omits the segment
	    // name and extent number.
	    if (m_chunkArray[2][chunkid] < 0)
	    {
		tooltip = block + chunk_return_int + "\n" + size +
		    chunksize_return_int + "\n" + start + df_name;
	    }
	    else
	    {
		String seg = alert_msg_bundle.getMessage("3055", false);  // seg. NAME
		String ext = alert_msg_bundle.getMessage("3057", false);  // ext.num
		String seg_name = m_seglist.getSegName(m_chunkArray[2][chunkid]);
		Integer extnum_return_int = new Integer(m_chunkArray[1][chunkid]);
		tooltip = seg + seg_name + "\n" + block + chunk_return_int + "\n" + ext +
		    extnum_return_int + "\n" + size + chunksize_return_int + "\n" + start + df_name;
	    }
	    tooltip_value = tooltip;
	}
	return tooltip_value;
 }

    /**
     * Walks the running total of datafile sizes until the block id fits. With sizes 100 and 200:
     * block 100 gives 0, block 101 gives 1, block 301 gives -1.
     */
    protected int getFileIndex(int chunkid)
    {
        int i = 0;
        int fsize = 0;
        for (i = 0; i < m_dfArray.length; ++i)
        {
            fsize += m_dfArray[i].blocks;
            if (chunkid <= fsize)
            {
                break;
            }
        }
        if (i == m_dfArray.length)
        {
            i = -1;
        }
        return i;
    }

    public int[][] getChunkArray()
    {
	// Returns the array itself, so callers share it with the map.
	return m_chunkArray;
    }

    public VbogTEMDatafileItem[] getDfList()
    {
	return m_dfArray;
    }

    public void paintPrintMap(Graphics g,
			      Dimension mapSize,
			      int start_x,
			      int start_y,
			      int xOrigin,
			      int yOrigin,
			      vdktTEMPrinter printerBox
    )
    {
        int x = start_x;
        int y = start_y;
        int max_width = mapSize.width;
        // Printing ignores zoom and uses 0.6 pixels per block, truncated, so a 7-block chunk
        // prints 4 pixels wide.
        float scale_factor = (float)0.6;
        int rect_height = 6;

        // printed rows are 6 pixels high
        for ( int i = 0; i < m_arrayLength; ++i )
        {
            int item_width = (int) (m_chunkArray[0][i] * scale_factor);
            // The current selection colors also appear in the printout.
            Color[] colors = setColor(i);
            while (x + item_width > xOrigin + max_width)
            {
                int length = xOrigin + max_width - x;

		g.setColor(colors[0]);
                g.fillRect(x,y,length,rect_height);
		g.setColor(colors[1]);
                g.drawRect(x,y,length,rect_height);
                item_width -= length;
                x = start_x;
                y += rect_height;
                // The page limit is checked only when a chunk wraps; on overflow the printer
                // supplies a new Graphics, and drawing resumes at the page origin.
                if (y > yOrigin + mapSize.height)
                {
                    g = printerBox.goToNextPage();
                    x = xOrigin;
                    y = yOrigin;
                }
            }
            g.setColor(colors[0]);
            g.fillRect(x,y,item_width,rect_height);
       	    g.setColor(colors[1]);
            g.drawRect(x,y,item_width,rect_height);
            x += item_width;
        }
        return;
    }

    public void mouseClicked(MouseEvent event)
    {
        int chunkid = locateChunk(event.getX(), event.getY());
        // Stores the clicked chunk so setColor highlights by it; a miss gives -1 and the "nothing
        // selected" id -3.
        m_current_id = chunkid;
        if (chunkid >= 0)
        {
            m_selected_segid = m_chunkArray[2][chunkid];
        }
        else
        {
            m_selected_segid = -3;
        }
        // The segment list is notified before the redraw.
        sendSelectionEvent();
        m_redraw_flag = true;
        // The user clicked on a visible chunk, so the redraw must not scroll the view.
        m_setScroll = false;
        paintUntilSuccess(); // redraw
        setHelpBookNTopic("vdkttemTablespace_Map");
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    public void mouseReleased(MouseEvent event)
    {
    }

    public void mousePressed(MouseEvent event)
    {
        setHelpBookNTopic("vdkttemTablespace_Map");
    }

    protected void setHelpBookNTopic(String ht)
    {
        m_mapPage.setHelpBookNTopic(ht);
    }

    public void postProcessKey(KeyEvent keyEvent)
    {
        int code = keyEvent.getKeyCode();
        int keyid = keyEvent.getID();
        Dimension pageSize = m_mapPage.getScrollBox().getViewPortSize();
        // Besides returning the size, this call updates the previous viewport size and, when not
        // zoomed, m_blockWidth.
        Dimension mapSize = getMapSize();
        int unit = pageSize.height;
        // largest vertical scroll position.
        int maxPosition = mapSize.height - unit;
        int pageIncrement = m_mapPage.getScrollBox().getVPageIncrement();
        // pos saved the position currently is seeing.
        Point pos = m_mapPage.getScrollBox().getScrollPosition();
        // Arrow and page keys both move by the scroll box's page increment; only key presses are
        // handled.
        if ( (code == KeyEvent.VK_UP || code == KeyEvent.VK_PAGE_UP) && keyid == KeyEvent.KEY_PRESSED )
        {
            int move = pos.y - pageIncrement;
            if (move < 0) {move = 0;}
            m_mapPage.getScrollBox().setScrollPosition(new Point (0, move));
        }
        else if ( (code == KeyEvent.VK_DOWN || code == KeyEvent.VK_PAGE_DOWN) && keyid == KeyEvent.KEY_PRESSED )
        {
            int move = pos.y + pageIncrement;
            if (move > maxPosition) { move = maxPosition; }
            if (move <= 0) { move = 0; }
            m_mapPage.getScrollBox().setScrollPosition(new Point(0, move));
        }
    }

    private void doGarbageCollection()
    {
	// Collect as much garbage as we can right now.
	Runtime runtime = Runtime.getRuntime();
	long freePrior = runtime.freeMemory();
	long freeMem;
	// Repeats finalization and collection while each pass still raises free memory by more than
	// 2%: 100 MB to 110 MB repeats, but 110 MB to 111 MB stops.
	do
	{
	    freeMem = freePrior;
	    runtime.runFinalization();
	    runtime.gc();
	    freePrior = runtime.freeMemory();
	}
	while (freePrior > freeMem * 1.02);
    }
}
