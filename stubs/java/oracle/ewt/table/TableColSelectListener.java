// Stand-in for the UI toolkit class oracle.ewt.table.TableColSelectListener.
package oracle.ewt.table;

/** Told before and after columns of a spread table are selected or deselected. */
public interface TableColSelectListener extends java.util.EventListener
{
  void columnSelecting(TableEvent e);

  void columnSelected(TableEvent e);

  void columnDeselecting(TableEvent e);

  void columnDeselected(TableEvent e);
}
