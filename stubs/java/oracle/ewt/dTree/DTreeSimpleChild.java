// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSimpleChild.
package oracle.ewt.dTree;

import java.awt.Image;

/** A leaf item with a label and an icon. */
public class DTreeSimpleChild extends DTreeBaseItem
{
  public DTreeSimpleChild(String label, Image icon)
  {
    super(label, icon);
  }
}
