// Stand-in for the UI toolkit class oracle.ewt.table.TableEditListener.
package oracle.ewt.table;

/** Told before and after a cell of a spread table is edited. */
public interface TableEditListener extends java.util.EventListener
{
  void cellEditing(TableEvent e);

  void cellEdited(TableEvent e);
}
