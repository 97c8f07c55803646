// Stand-in for the shared GUI library: a panel laid out by a grid bag, with one-call add.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;

/** A grid bag panel: each add gives the component's cell, fill, anchor, weights and margins. */
public class VtxGBPanel extends EwtContainer
{
  public VtxGBPanel()
  {
    super(new GridBagLayout());
  }

  /**
   * Adds a component at (gridx, gridy) spanning (gridwidth, gridheight), with the fill and
   * anchor of GridBagConstraints, the weights, and the top, left, bottom and right margins.
   */
  public void add(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill,
                  int anchor, double weightx, double weighty, int top, int left, int bottom, int right)
  {
    add(c, gridx, gridy, gridwidth, gridheight, fill, anchor, weightx, weighty, top, left, bottom,
        right, 0, 0);
  }

  /** As the other add, with the internal padding of the component. */
  public void add(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill,
                  int anchor, double weightx, double weighty, int top, int left, int bottom,
                  int right, int ipadx, int ipady)
  {
    add(c, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
                                  fill, new Insets(top, left, bottom, right), ipadx, ipady));
  }
}
