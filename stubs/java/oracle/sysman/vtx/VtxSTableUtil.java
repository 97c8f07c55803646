// Stand-in for the shared GUI library: sizes the columns of a spread table to their contents.
package oracle.sysman.vtx;

import java.awt.FontMetrics;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.Grid;
import oracle.ewt.table.SpreadTable;

/** Column widths that fit the widest value of each column. */
public final class VtxSTableUtil
{
  private static final int MARGIN = 12;
  private static final int MIN_WIDTH = 40;

  private VtxSTableUtil()
  {
  }

  /** Sizes every column of the table to its widest value. */
  public static void autoResizeAllColumns(SpreadTable table)
  {
    Grid grid = table.getGrid();
    TwoDDataSource ds = grid.getDataSource();
    if (ds == null)
      return;
    FontMetrics fm = grid.getFontMetrics(grid.getFont());
    for (int col = 0; col < ds.getColumnCount(); col++)
    {
      int width = MIN_WIDTH;
      for (int row = 0; row < ds.getRowCount(); row++)
      {
        Object v = ds.getData(col, row);
        if (v != null)
          width = Math.max(width, fm.stringWidth(v.toString()) + MARGIN);
      }
      table.setColumnWidth(col, width);
    }
  }

  /** Sizes the columns again whenever the table's rows change. */
  public static void enableAutoResize(final SpreadTable table)
  {
    TwoDDataSource ds = table.getGrid().getDataSource();
    if (ds == null)
      return;
    ds.addTwoDDataSourceListener(new TwoDDataSourceListener()
    {
      public void rowsAdded(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }

      public void rowsRemoved(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }

      public void columnsAdded(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }

      public void columnsRemoved(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }

      public void invalidateRows(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }

      public void invalidateColumns(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }

      public void invalidateCells(TwoDDataSourceEvent e)
      {
        autoResizeAllColumns(table);
      }
    });
    autoResizeAllColumns(table);
  }
}
