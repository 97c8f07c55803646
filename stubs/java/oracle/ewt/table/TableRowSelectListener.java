// Stand-in for the UI toolkit class oracle.ewt.table.TableRowSelectListener.
package oracle.ewt.table;

/** Told before and after rows of a spread table are selected or deselected. */
public interface TableRowSelectListener extends java.util.EventListener
{
  void rowSelecting(TableEvent e);

  void rowSelected(TableEvent e);

  void rowDeselecting(TableEvent e);

  void rowDeselected(TableEvent e);
}
