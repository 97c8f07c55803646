// Stand-in for the UI toolkit class oracle.ewt.grid.SingleRowSelection.
package oracle.ewt.grid;

/** A grid selection of at most one row. */
public class SingleRowSelection extends GridSelection
{
  boolean isMultiple()
  {
    return false;
  }
}
