// Stand-in for the UI toolkit class oracle.ewt.grid.MultipleRowSelection.
package oracle.ewt.grid;

/** A grid selection of any number of rows. */
public class MultipleRowSelection extends GridSelection
{
  boolean isMultiple()
  {
    return true;
  }
}
