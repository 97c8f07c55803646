// Stand-in for the UI toolkit class oracle.ewt.grid.ChoiceInputHandler.
package oracle.ewt.grid;

/** Base of the input handlers that edit a cell by a choice among values. */
public abstract class ChoiceInputHandler extends CellInputHandler
{
}
