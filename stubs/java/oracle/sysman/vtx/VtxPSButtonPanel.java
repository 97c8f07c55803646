// Stand-in for the shared GUI library: the button row of a property sheet.
package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/** A right-aligned row of equally wide buttons under a property sheet. */
public class VtxPSButtonPanel extends EwtContainer
{
  public VtxPSButtonPanel()
  {
    super(new VtxButtonRowLayout(VtxOrientation.RIGHT, VtxOrientation.MIDDLE, 5));
  }

  /** Adds a push button with the label and returns it. */
  public PushButton addButton(String label)
  {
    PushButton button = new PushButton(label);
    add((Component) button);
    return button;
  }

  /** Adds a button (any component) at the end of the row. */
  public void addButton(Component button)
  {
    add(button);
  }

  /** Adds the help button, first in the row. */
  public void addHelpButton(HelpButton button)
  {
    add((Component) button, 0);
  }
}
