// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeMultipleSelection.
package oracle.ewt.dTree;

/** A tree selection of any number of items. */
public class DTreeMultipleSelection extends DTreeSelection
{
  boolean isMultiple()
  {
    return true;
  }
}
