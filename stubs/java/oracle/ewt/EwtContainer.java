// Stand-in for the UI toolkit class oracle.ewt.EwtContainer.
package oracle.ewt;

import java.awt.LayoutManager;
import oracle.ewt.lwAWT.LWContainer;

/** The general lightweight panel. */
public class EwtContainer extends LWContainer
{
  public EwtContainer()
  {
  }

  public EwtContainer(LayoutManager layout)
  {
    super(layout);
  }
}
