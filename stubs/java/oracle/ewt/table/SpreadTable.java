// Stand-in for the UI toolkit class oracle.ewt.table.SpreadTable.
package oracle.ewt.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.Scrollable;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.separator.Separator;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A table: a grid of cells with a column header above and a row header at the left. Column
 * widths are kept the same in the header and the grid; selecting rows, columns and cells and
 * editing cells are told to the table's listeners.
 */
public class SpreadTable extends LWContainer implements Scrollable
{
  private final Grid m_grid = new Grid();
  private final Header m_columnHeader = new Header(null, true);
  /** The row header: each item as high as the grid's row. */
  private final Header m_rowHeader = new Header(null, false)
  {
    public int getItemSize(int item)
    {
      return m_grid.getRowHeight(item);
    }
  };
  private boolean m_rowHeaderVisible = true;
  private int m_rowHeaderWidth = 40;
  private Cell m_selectedCell;
  /** Header sizes of hidden columns, given back when they are shown again. */
  private final java.util.Map<Integer, Integer> m_hiddenSizes = new java.util.HashMap<Integer, Integer>();

  public SpreadTable()
  {
    super(null);
    setLayout(new Layout());
    add(m_columnHeader);
    add(m_rowHeader);
    add(m_grid);
    m_grid.addRowSelectListener(new GridRowSelectListener()
    {
      public void rowSelecting(GridEvent e)
      {
        fire(TableRowSelectListener.class, TableEvent.ROW_SELECTING, e.getColumn(), e.getRow());
      }

      public void rowSelected(GridEvent e)
      {
        fire(TableRowSelectListener.class, TableEvent.ROW_SELECTED, e.getColumn(), e.getRow());
      }

      public void rowDeselecting(GridEvent e)
      {
        fire(TableRowSelectListener.class, TableEvent.ROW_DESELECTING, e.getColumn(), e.getRow());
      }

      public void rowDeselected(GridEvent e)
      {
        fire(TableRowSelectListener.class, TableEvent.ROW_DESELECTED, e.getColumn(), e.getRow());
      }
    });
    m_grid.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        Cell c = m_grid.getFocusCell();
        if (m_selectedCell != null && m_selectedCell.column == c.column && m_selectedCell.row == c.row)
          return;
        if (m_selectedCell != null)
        {
          fire(TableCellSelectListener.class, TableEvent.CELL_DESELECTING, m_selectedCell.column, m_selectedCell.row);
          fire(TableCellSelectListener.class, TableEvent.CELL_DESELECTED, m_selectedCell.column, m_selectedCell.row);
        }
        m_selectedCell = c;
        fire(TableCellSelectListener.class, TableEvent.CELL_SELECTING, c.column, c.row);
        fire(TableCellSelectListener.class, TableEvent.CELL_SELECTED, c.column, c.row);
      }
    });
    m_grid.setEditObserver(new Grid.EditObserver()
    {
      public boolean cellEditing(int column, int row)
      {
        TableEvent e = new TableEvent(SpreadTable.this, TableEvent.CELL_EDITING, column, row);
        processEditEvent(e);
        return !e.isCancelled();
      }

      public void cellEdited(int column, int row)
      {
        processEditEvent(new TableEvent(SpreadTable.this, TableEvent.CELL_EDITED, column, row));
      }
    });
    m_columnHeader.setSelectObserver((header, item, selected) -> {
      fire(TableColSelectListener.class, selected ? TableEvent.COLUMN_SELECTING : TableEvent.COLUMN_DESELECTING, item, -1);
      fire(TableColSelectListener.class, selected ? TableEvent.COLUMN_SELECTED : TableEvent.COLUMN_DESELECTED, item, -1);
    });
    m_rowHeader.setSelectObserver((header, item, selected) -> m_grid.getGridSelection().setRowSelected(item, selected));
    m_columnHeader.addHeaderResizeListener(new HeaderResizeListener()
    {
      public void itemResizing(HeaderEvent e)
      {
        m_grid.setColumnWidth(e.getItem(), m_columnHeader.getItemSize(e.getItem()));
      }

      public void itemResized(HeaderEvent e)
      {
        itemResizing(e);
      }
    });
    m_rowHeader.setCanResizeItems(false);
  }

  public SpreadTable(TwoDDataSource cells, OneDDataSource columnNames, OneDDataSource rowNames)
  {
    this();
    setDataSources(cells, columnNames, rowNames);
  }

  public void setDataSources(TwoDDataSource cells, OneDDataSource columnNames, OneDDataSource rowNames)
  {
    m_grid.setDataSource(cells);
    m_columnHeader.setDataSource(columnNames);
    m_rowHeader.setDataSource(rowNames);
    m_selectedCell = null;
    revalidate();
    repaint();
  }

  private <T extends java.util.EventListener> void fire(Class<T> type, int id, int column, int row)
  {
    fire(type, new TableEvent(this, id, column, row));
  }

  private <T extends java.util.EventListener> void fire(Class<T> type, TableEvent e)
  {
    for (T l : listenerList.getListeners(type))
    {
      if (e.isCancelled())
        return;
      switch (e.getID())
      {
        case TableEvent.CELL_SELECTING: ((TableCellSelectListener) l).cellSelecting(e); break;
        case TableEvent.CELL_SELECTED: ((TableCellSelectListener) l).cellSelected(e); break;
        case TableEvent.CELL_DESELECTING: ((TableCellSelectListener) l).cellDeselecting(e); break;
        case TableEvent.CELL_DESELECTED: ((TableCellSelectListener) l).cellDeselected(e); break;
        case TableEvent.ROW_SELECTING: ((TableRowSelectListener) l).rowSelecting(e); break;
        case TableEvent.ROW_SELECTED: ((TableRowSelectListener) l).rowSelected(e); break;
        case TableEvent.ROW_DESELECTING: ((TableRowSelectListener) l).rowDeselecting(e); break;
        case TableEvent.ROW_DESELECTED: ((TableRowSelectListener) l).rowDeselected(e); break;
        case TableEvent.COLUMN_SELECTING: ((TableColSelectListener) l).columnSelecting(e); break;
        case TableEvent.COLUMN_SELECTED: ((TableColSelectListener) l).columnSelected(e); break;
        case TableEvent.COLUMN_DESELECTING: ((TableColSelectListener) l).columnDeselecting(e); break;
        case TableEvent.COLUMN_DESELECTED: ((TableColSelectListener) l).columnDeselected(e); break;
        case TableEvent.CELL_EDITING: ((TableEditListener) l).cellEditing(e); break;
        default: ((TableEditListener) l).cellEdited(e);
      }
    }
  }

  /** Hands a cell edit event to the edit listeners; one may cancel an edit that is starting. */
  protected void processEditEvent(TableEvent e)
  {
    fire(TableEditListener.class, e);
  }

  public Grid getGrid()
  {
    return m_grid;
  }

  public Header getColumnHeader()
  {
    return m_columnHeader;
  }

  public Header getRowHeader()
  {
    return m_rowHeader;
  }

  /** Sets the width of the column; a hidden column takes it when it shows again. */
  public void setColumnWidth(int column, int width)
  {
    m_grid.setColumnWidth(column, width);
    if (m_grid.getColumnWidth(column) == 0 && width > 0)
      m_hiddenSizes.put(column, width);
    else
      m_columnHeader.setItemSize(column, width);
    revalidate();
  }

  public void setDefaultColumnWidth(int width)
  {
    m_grid.setDefaultColumnWidth(width);
    m_columnHeader.setDefaultItemSize(width);
    revalidate();
  }

  public int getColumnWidth(int column)
  {
    return m_grid.getColumnWidth(column);
  }

  /** Hides or shows a column, in the grid and the column header. */
  public void setColumnVisible(int column, boolean visible)
  {
    m_grid.setColumnVisible(column, visible);
    if (!visible)
    {
      if (m_columnHeader.getItemSize(column) > 0)
        m_hiddenSizes.put(column, m_columnHeader.getItemSize(column));
      m_columnHeader.setItemSize(column, 0);
    }
    else if (m_hiddenSizes.containsKey(column))
      m_columnHeader.setItemSize(column, m_hiddenSizes.remove(column));
    revalidate();
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    m_columnHeader.setVisible(visible);
    revalidate();
  }

  /** Scrolls so that the row is the first one shown. */
  public void setFirstRowOnScreen(int row)
  {
    m_grid.setFirstRowOnScreen(row);
  }

  public void setRowHeaderVisible(boolean visible)
  {
    m_rowHeaderVisible = visible;
    m_rowHeader.setVisible(visible);
    revalidate();
  }

  public void setRowHeaderWidth(int width)
  {
    m_rowHeaderWidth = width;
    revalidate();
  }

  public void setHorizontalSeparator(Separator separator)
  {
    m_grid.setSeparatorColor(separator.getColor());
  }

  public void setVerticalSeparator(Separator separator)
  {
    m_grid.setSeparatorColor(separator.getColor());
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    m_grid.setHorizontalSeparatorsVisible(visible);
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    m_grid.setVerticalSeparatorsVisible(visible);
  }

  public void addRowSelectListener(TableRowSelectListener l)
  {
    listenerList.add(TableRowSelectListener.class, l);
  }

  public void removeRowSelectListener(TableRowSelectListener l)
  {
    listenerList.remove(TableRowSelectListener.class, l);
  }

  public void addColSelectListener(TableColSelectListener l)
  {
    listenerList.add(TableColSelectListener.class, l);
  }

  public void removeColSelectListener(TableColSelectListener l)
  {
    listenerList.remove(TableColSelectListener.class, l);
  }

  public void addCellSelectListener(TableCellSelectListener l)
  {
    listenerList.add(TableCellSelectListener.class, l);
  }

  public void removeCellSelectListener(TableCellSelectListener l)
  {
    listenerList.remove(TableCellSelectListener.class, l);
  }

  public void addEditListener(TableEditListener l)
  {
    listenerList.add(TableEditListener.class, l);
  }

  public void removeEditListener(TableEditListener l)
  {
    listenerList.remove(TableEditListener.class, l);
  }

  private int rowHeaderWidth()
  {
    return (m_rowHeaderVisible && m_rowHeader.getDataSource() != null) ? m_rowHeaderWidth : 0;
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    Dimension g = m_grid.getPreferredOnScreenSize();
    return new Dimension(g.width + rowHeaderWidth(), g.height + m_columnHeader.getPreferredSize().height);
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
  {
    return orientation == javax.swing.SwingConstants.VERTICAL ? m_grid.getRowHeight(-1) : 16;
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
  {
    return orientation == javax.swing.SwingConstants.VERTICAL ? visible.height : visible.width;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return getParent() != null && getParent().getWidth() > getPreferredSize().width;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return getParent() != null && getParent().getHeight() > getPreferredSize().height;
  }

  /** Column header on top, row header at the left, the grid in the rest. */
  private class Layout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      Dimension g = m_grid.getPreferredSize();
      return new Dimension(g.width + rowHeaderWidth(), g.height + m_columnHeader.getPreferredSize().height);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return new Dimension(rowHeaderWidth() + 20, m_columnHeader.getPreferredSize().height + 20);
    }

    public void layoutContainer(Container parent)
    {
      int rw = rowHeaderWidth();
      int ch = (m_columnHeader.getDataSource() == null || !m_columnHeader.isVisible()) ? 0
               : m_columnHeader.getPreferredSize().height;
      m_columnHeader.setBounds(rw, 0, Math.max(0, getWidth() - rw), ch);
      m_rowHeader.setBounds(0, ch, rw, Math.max(0, getHeight() - ch));
      m_grid.setBounds(rw, ch, Math.max(0, getWidth() - rw), Math.max(0, getHeight() - ch));
    }
  }
}
