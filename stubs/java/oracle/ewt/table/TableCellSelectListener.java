// Stand-in for the UI toolkit class oracle.ewt.table.TableCellSelectListener.
package oracle.ewt.table;

/** Told before and after cells of a spread table are selected or deselected. */
public interface TableCellSelectListener extends java.util.EventListener
{
  void cellSelecting(TableEvent e);

  void cellSelected(TableEvent e);

  void cellDeselecting(TableEvent e);

  void cellDeselected(TableEvent e);
}
