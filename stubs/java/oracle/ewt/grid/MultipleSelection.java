// Stand-in for the UI toolkit class oracle.ewt.grid.MultipleSelection.
package oracle.ewt.grid;

/** A grid selection of any number of rows. */
public class MultipleSelection extends MultipleRowSelection
{
}
