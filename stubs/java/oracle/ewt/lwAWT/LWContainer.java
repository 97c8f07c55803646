// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWContainer.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

/** A lightweight container laying out its children with a layout manager. */
public class LWContainer extends LWComponent
{
  public LWContainer()
  {
    this(new FlowLayout());
  }

  public LWContainer(LayoutManager layout)
  {
    setLayout(layout);
  }

  /** A child added again without constraints keeps the grid constraints it has here. */
  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (constraints == null && comp.getParent() == this && getLayout() instanceof GridBagLayout)
      constraints = ((GridBagLayout) getLayout()).getConstraints(comp);
    super.addImpl(comp, constraints, index);
  }
}
