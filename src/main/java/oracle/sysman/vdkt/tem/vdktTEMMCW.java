/*
 * Sorts a multi-column table when its header is clicked. mousePressed ignores presses with Shift
 * or Control held, or while a column is being resized. Otherwise it calls _sortDataForColumn,
 * which sorts a Sortable data source, flipping direction on repeat clicks of the same column. The
 * chosen column and direction are reported back to the vdktTEMSegList body.
 */
package oracle.sysman.vdkt.tem;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.Sortable;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.header.HeaderSelection;
import oracle.ewt.table.TableEvent;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.vtx.VtxWindowsUtil;

public class vdktTEMMCW extends MultiColumnWidget implements HeaderResizeListener
{
    private vdktTEMSegList m_segList = null;

    /**
     * The last sorted column and its direction. -1 means nothing has been sorted yet.
     */
    int m_sortColumn = -1;
    boolean m_sortAscending = true;
    boolean    m_resizing = false;


  public vdktTEMMCW()
  {
    super();
  }

  public vdktTEMMCW(TwoDDataSource dataSource,
                    OneDDataSource columnSource,
                    OneDDataSource alignmentSource,
                    Container body)
  {
    super(dataSource, columnSource, alignmentSource, body);
    // The body must be a vdktTEMSegList. The no-argument constructor leaves it null, and
    // getContainer then returns null.
    m_segList = (vdktTEMSegList)body;
  }

  public vdktTEMSegList getContainer()
  {
    return m_segList;
  }

  public void columnSelected(TableEvent event)
  {
  }


   void _sortDataForColumn(int column)	
   {
        // An empty grid or a non-Sortable data source leaves the sort state unchanged.
        if (getGrid().getRowCount() == 0)
        {
            return;
        }

        TwoDDataSource dataSource = getGrid().getDataSource();
        if (dataSource instanceof Sortable)
        {
            // A new column always starts ascending; clicking the same column again flips the
            // direction.
            if (m_sortColumn != column)
            {
                m_sortColumn = column;
                m_sortAscending = true;
            }
            else
            {
                 m_sortAscending = !m_sortAscending;
            }
	    
            VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR),
                                       getContainer().getFrame());

            ((Sortable)dataSource).sort(column, m_sortAscending);

            getContainer().setSortColumn(column);
            getContainer().setSortAscending(m_sortAscending);

            VtxWindowsUtil.setCursor(Cursor.getDefaultCursor(), getContainer().getFrame());
        }
    }

  public void mousePressed(MouseEvent event, Header header, int item)
  {
        // Don't handle the event if any of the control keys are pressed or a column is being resized
        if (!event.isShiftDown() && !event.isControlDown() && !m_resizing)
        {
            HeaderSelection hs = header.getHeaderSelection();

            // The sort runs before the header selection is set and before the container is told to
            // handle the selection.
            _sortDataForColumn(item);

            hs.setItemSelected(item, true);

            getContainer().handleSelection();
        }
  }

    public void itemResizing(HeaderEvent e)
    {
        // The flag stays set from resize start until itemResized, so header presses in between do
        // not sort.
        m_resizing = true;
    }

    public void itemResized(HeaderEvent e)
    {
        m_resizing = false;
    }
}
