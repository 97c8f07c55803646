// Stand-in for the shared GUI library: a grid bag layout with a one-call way to place components.
package oracle.sysman.vtx.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;

/** A grid bag layout; addComponent places a component in a container laid out by one. */
public class SharedGBL extends GridBagLayout
{
  public SharedGBL()
  {
  }

  /**
   * Adds <code>c</code> to <code>parent</code> with the grid bag constraints given;
   * <code>next</code>, when not null, is the component the focus moves to from <code>c</code>.
   */
  public static void addComponent(Container parent, Component c, int anchor, int fill,
                                  int gridwidth, int gridheight, int gridx, int gridy, Insets insets,
                                  int ipadx, int ipady, double weightx, double weighty, Component next)
  {
    parent.add(c, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
                                         anchor, fill, insets, ipadx, ipady));
    if (next != null && c instanceof JComponent)
      ((JComponent) c).setNextFocusableComponent(next);
  }
}
