// Stand-in for the UI toolkit class oracle.ewt.button.ButtonBar.
package oracle.ewt.button;

import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.LWContainer;

/** A row of equally wide buttons, right-aligned. */
public class ButtonBar extends LWContainer
{
  public ButtonBar()
  {
    super(new EqualRowLayout(5, 0, 2));
  }
}
