// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSingleSelection.
package oracle.ewt.dTree;

/** A tree selection of at most one item. */
public class DTreeSingleSelection extends DTreeSelection
{
  boolean isMultiple()
  {
    return false;
  }
}
