// Stand-in for the UI toolkit class oracle.ewt.grid.GridRowSelectListener.
package oracle.ewt.grid;

/** Told before and after rows of a grid are selected or deselected. */
public interface GridRowSelectListener extends java.util.EventListener
{
  void rowSelecting(GridEvent e);

  void rowSelected(GridEvent e);

  void rowDeselecting(GridEvent e);

  void rowDeselected(GridEvent e);
}
