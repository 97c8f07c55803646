// Stand-in for the shared GUI library: the row of buttons at the bottom of a dialog.
package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/** A right-aligned row of equally wide buttons. */
public class VtxButtonPanel extends EwtContainer
{
  public VtxButtonPanel()
  {
    super(new VtxButtonRowLayout(VtxOrientation.RIGHT, VtxOrientation.MIDDLE, 5));
  }

  /** Adds a push button with the label and returns it. */
  public PushButton add(String label)
  {
    PushButton button = new PushButton(label);
    add((Component) button);
    return button;
  }

  /** Adds the help button, first in the row. */
  public void addHelpButton(HelpButton button)
  {
    add((Component) button, 0);
  }
}
