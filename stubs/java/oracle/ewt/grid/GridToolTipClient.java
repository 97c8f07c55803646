// Stand-in for the UI toolkit class oracle.ewt.grid.GridToolTipClient.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import oracle.ewt.painter.Painter;
import oracle.ewt.popup.MLLabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/** Shows a grid cell's value as its tip when the cell is too narrow to show it whole. */
public class GridToolTipClient implements ToolTipClient
{
  private static final GridToolTipClient s_client = new GridToolTipClient();

  protected GridToolTipClient()
  {
  }

  public static ToolTipClient getToolTipClient()
  {
    return s_client;
  }

  public ToolTipSite getToolTipSite(Component c, int x, int y)
  {
    Grid grid = (Grid) c;
    Point cell = grid.getCellAt(x, y);
    if (cell == null || !shouldDisplay(grid, cell.x, cell.y))
      return null;
    Object value = getCellToolTipValue(grid, cell.x, cell.y);
    if (value == null)
      return null;
    Rectangle r = grid.getCellBounds(cell.x, cell.y);
    return new ToolTipSite(value, r, null, MLLabelToolTip.getToolTip());
  }

  protected Object getCellToolTipValue(Grid grid, int column, int row)
  {
    return grid.getDataSource().getData(column, row);
  }

  /** Whether the cell's content is wider than the cell. */
  protected boolean shouldDisplay(Grid grid, int column, int row)
  {
    Painter p = grid.getCellPainter(column);
    return p.getPreferredSize(grid.getCellPaintContext(column, row)).width > grid.getColumnWidth(column);
  }
}
