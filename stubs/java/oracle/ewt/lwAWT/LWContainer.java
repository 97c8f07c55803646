// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWContainer.
package oracle.ewt.lwAWT;

import java.awt.FlowLayout;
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
}
