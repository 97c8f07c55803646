package oracle.sysman.viw.viwCM;

import java.awt.Color;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.MultipleItemSelection;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;

/**
  * Class to perform some enhancements to the EWT class SpreadTable.
  *
  * If cell selection mode is enabled, clicking on a row or column
  * header selects all cells in that row or column instead of the entire
  * row or column.
  */
public class ViwSpreadTable extends SpreadTable
                            implements TableCellSelectListener,
                                       TableRowSelectListener,
                                       TableColSelectListener,
                                       TableEditListener
{
  /**
    * Construct the spread table
    * @param view the report view that created the spread table
    */
  public ViwSpreadTable(ViwReportView view)
  {
    m_view = view;
  }

  /**
    * Set the underlying datasources for the spread table
    * @param colNames data source of columns of table
    * @param rowNames data source of rows of table
    * @param table 2D array of cell values in the table
    */
  public void setDataSources(OneDDataSource colNames, 
                             OneDDataSource rowNames, 
                             TwoDDataSource table)
  {
    // Drop the previous selection before the data changes, since stored cells hold row and column
    // indexes into the old data.
    deselectAllCells();

    try
    {
      OneDDataSource colArray = null, rowArray = null;

      // The superclass takes only ArrayOneDDataSource, so any other source is copied into a string
      // array using each item's toString. A null item throws, and the catch below only traces it.
      if (colNames != null && !(colNames instanceof ArrayOneDDataSource))
      {
        int n = colNames.getItemCount();

        String aNames[] = new String[n];
        for (int i=0; i < n; i++)
          aNames[i] = colNames.getData(i).toString();

        colArray = new ArrayOneDDataSource(aNames);
      }
      else
        colArray = colNames; 

      if (rowNames != null && !(rowNames instanceof ArrayOneDDataSource))
      {
        int n = rowNames.getItemCount();

        String aNames[] = new String[n];
        for (int i=0; i < n; i++)
          aNames[i] = rowNames.getData(i).toString();

        rowArray = new ArrayOneDDataSource(aNames);
      }
      else
        rowArray = rowNames; 
 
      // A null names source stays null through these casts.
      super.setDataSources(table, (ArrayOneDDataSource) colArray, 
        (ArrayOneDDataSource) rowArray);

      // Set some defaults for the table
      Grid bodyGrid = getGrid();
      bodyGrid.setDrawFocusCellHighlite(true);  // Draw highlight around active cell
      // A new text field handler is made on every call. Its field is grey and read-only, so a
      // cell's text can be selected and copied but not changed.
      m_vtih = new ViwTextFieldInputHandler((ViwReportFrame) m_view.getFrame());
      m_vtih.getLWTextField().setBackground(Color.lightGray); // Set background to grey
      m_vtih.getLWTextField().setEditable(false);
      bodyGrid.setDefaultInputHandler(m_vtih);                // Add cell editor to body grid
      addEditListener(this); // Add listener for cell edit events

      // Without row names the row header is hidden.
      if (rowNames == null)
        setRowHeaderVisible(false);

      Header columnHeader = getColumnHeader();
      // Column header items start unselectable and fixed in place; enableCellSelection later swaps
      // in multiple selection.
      columnHeader.setHeaderSelection(NullItemSelection.getHeaderSelection());
      columnHeader.setCanMoveItems(false);
      setDefaultColumnWidth(80);
    }
    catch (Exception e)
    {
      // Any failure is traced and swallowed, and the steps after the failing one are skipped.
      ViwUtil.TRACE(e);
    }
  }

  /**
    * Method -- cellSelecting
    */
  public void cellSelecting(TableEvent e)
  {
  }

  /**
    * Set if cell selection is allowed.
    * @param enable true = enable cell selection  false = disable cell selection
    */
  public void enableSelection(boolean enable)
  {
    // The same object serves as the listener for all three kinds, so one call turns cell tracking
    // on or off as a whole.
    if (enable)
    {
      addCellSelectListener(this);
      addRowSelectListener(this);
      addColSelectListener(this);
    }
    else
    {
      removeCellSelectListener(this);
      removeRowSelectListener(this);
      removeColSelectListener(this);
    }
  }

  /**
    * Keep track of selected cells, notified on cell select event
    */
  public void cellSelected(TableEvent e) 
  {
    selectCell(e.getCell().row, e.getCell().column);
  }

  /**
    * Method -- cellDeselecting
    */
  public void cellDeselecting(TableEvent e)
  {
  }

  /**
    * Keep track of selected cells, notified on cell deselect event
    */
  public void cellDeselected(TableEvent e)
  {
    deselectCell(e.getCell().row, e.getCell().column); 
  }

  /**
    * Method -- rowSelecting
    */
  public void rowSelecting(TableEvent e)
  {
  }

  /**
    * Keep track of selected cells, notified on row select event
    */
  public void rowSelected(TableEvent e) 
  {
    // In cell mode a row is recorded as one entry per grid column, the same form columnSelected
    // uses, so mixed row and column picks share entries.
    if (cellSelectMode())
    {
      for (int col=0; col < getGrid().getColumnCount(); col++)
      {
        selectCell(e.getRow(), col);
      }
    }
    else
    {
      // Column -1 stands for the whole row
      selectCell(e.getRow(), -1);
    }
  }

  /**
    * Method -- rowDeselecting
    */
  public void rowDeselecting(TableEvent e) 
  {
  }

  /**
    * Keep track of selected cells, notified on row deselect event
    */
  public void rowDeselected(TableEvent e)
  { 
    if (cellSelectMode())
    {
      for (int col=0; col < getGrid().getColumnCount(); col++)
      {
        deselectCell(e.getRow(), col);
      }
    }
    else
    {
      deselectCell(e.getRow(), -1);
    }
  }

  /**
    * Method -- columnSelecting
    */
  public void columnSelecting(TableEvent e)
  {
  }

  /**
    * Keep track of selected cells, notified on column select event
    */
  public void columnSelected(TableEvent e)
  {
    // In row mode column selections are not tracked at all.
    if (! cellSelectMode())
      return;

    for (int row=0; row < getGrid().getRowCount(); row++)
    {
      selectCell(row, e.getColumn());
    }
  }

  /**
    * Method -- columnDeselecting
    */
  public void columnDeselecting(TableEvent e)
  {
  }

  /**
    * Keep track of selected cells, notified on column deselect event
    */
  public void columnDeselected(TableEvent e)
  {
    if (! cellSelectMode())
      return;

    for (int row=0; row < getGrid().getRowCount(); row++)
    {
      deselectCell(row, e.getColumn());
    }
  }

  /**
    * Method to deselect all cells
    */
  private void deselectAllCells()
  {
    // Walk backwards since deselectCell removes entries from the list
    for (int i=m_selectedCells.size() - 1; i >= 0; i--)
    { 
      Cell cell = (Cell) m_selectedCells.elementAt(i);
      deselectCell(cell.row, cell.column);
    }
  }

  /**
    * Method to deselect one cell
    */
  private void deselectCell(int row, int column)
  {
    // Find the cell among the selected ones
    for (int i=0; i < m_selectedCells.size(); i++)
    { 
      Cell cell = (Cell) m_selectedCells.elementAt(i);
      if (cell.row == row && cell.column == column)
      {
        // Only the first match is removed; selectCell never stores duplicates, so it is the only
        // one.
        m_selectedCells.removeElement(cell);
        break;
      }
    }
  }

  /**
    * Method to select one cell
    */
  private void selectCell(int row, int column)
  {
    // Linear scan, so selecting an already stored cell is ignored and the list never holds
    // duplicates.
    boolean add = true;

    // Check if cell is already selected
    for (int i=0; i < m_selectedCells.size(); i++)
    { 
      Cell cell = (Cell) m_selectedCells.elementAt(i);
      if (cell.row == row && cell.column == column)
      {
        add = false;
        break;
      }
    }

    if (add)
    {
      // Cell takes the column first, then the row.
      Cell cell = new Cell(column, row);
      m_selectedCells.addElement(cell);
    }
  }

  /**
    * processEditEvent is overriden so we can keep track of the current cell
    * as well as prevent user from editing multiple cells at one time.
    */
  protected void processEditEvent(TableEvent te)
  {
    // m_currentCell is updated even for events that get cancelled. A first edit event on a cell
    // with no earlier match is cancelled; the next one on that same cell goes through.
    Cell curCell = m_currentCell;

    // Save the current cell
    m_currentCell = te.getCell();

    // Cancel an edit start unless it is on the cell seen last
    if (te.getID() == 2017 && (curCell == null
        || curCell.row != m_currentCell.row || curCell.column != m_currentCell.column))
    {
      ((Cancelable) te).cancel();
      return;
    }
 
    super.processEditEvent(te);
  }

  /**
    * Listen for text selection while a cell is being edited
    */
  public void cellEditing(TableEvent e)
  {
    // Added on every edit start and removed in cellEdited, so the view hears text selection only
    // while a cell is edited.
    m_vtih.getLWTextField().addSelectionListener(m_view);
  }

  /**
    * Stop listening for text selection and disable the Edit -> Copy Cell
    * menu item when editing ends
    */
  public void cellEdited(TableEvent e)
  {
    m_vtih.getLWTextField().removeSelectionListener(m_view);
    ((ViwReportFrame) m_view.getFrame()).enableCopyCell(false);
  }

  /**
    * Method to return list of selected cells.
    * @return selected cells
    */
  public Vector getSelectedCells()
  {
    // This is the live vector, so callers see later changes and any change they make alters the
    // tracked selection.
    return m_selectedCells;
  }

  /**
    * Enable mode to select cells, as opposed to rows of the table
    */
  public void enableCellSelection()
  {
    Header colHdr = getColumnHeader();
    Header rowHdr = getRowHeader();

    colHdr.setHeaderSelection(new MultipleItemSelection());
    rowHdr.setHeaderSelection(new MultipleItemSelection());

    // No method here sets row mode again, so once enabled, cell mode stays.
    m_selectMode = CELL_SELECT_MODE;
  }

  /**
    * Method to find out if we are in row select mode
    */
  public boolean rowSelectMode()
  {
    return m_selectMode == ROW_SELECT_MODE;
  }

  /**
    * Method to find out if we are in cell select mode
    */
  public boolean cellSelectMode()
  {
    return m_selectMode == CELL_SELECT_MODE;
  }  

  /**
    * Method to copy the current cell
    */
  public void copyCell()
  {
    m_vtih.getLWTextField().copy();
  }

  /**
    * Called when report is closing, release data sources and
    * remove input handler from column header to allow
    * garbage collection
    */
  public void doClose()
  { 
    // The input handler and listeners are detached before the data sources are released.
    if (getColumnHeader() != null)
      getColumnHeader().setItemInputHandler(null);

    enableSelection(false);
    super.setDataSources(null, null, null);
  }

  /**
    * Method to cleanup
    */
  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(toString() + ".finalize()");

    m_selectedCells  = null;
    m_currentCell = null;

    m_view = null;
    m_vtih = null;

    super.finalize();
  }

  /** Selected cells */
  private Vector m_selectedCells = new Vector();
  /** Current cell during edit event */
  private Cell m_currentCell     = null;
  /** Report view, callback to disable copy cell menu item */
  private ViwReportView m_view   = null;
  /** Text field handler that enables and disables copy cell */
  private ViwTextFieldInputHandler m_vtih = null;

  /** Select entire row of data */
  private static final int ROW_SELECT_MODE  = 0;
  /** Select just cells */
  private static final int CELL_SELECT_MODE = 1;

  /** Which mode are we currently in? */
  private int m_selectMode                = ROW_SELECT_MODE;
}
