// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSimpleRoot.
package oracle.ewt.dTree;

/** The root of a tree: an always expanded parent that is not shown itself. */
public class DTreeSimpleRoot extends DTreeSimpleParent
{
  public DTreeSimpleRoot()
  {
    super("", null);
    setExpanded(true);
  }
}
