/*
 * GridBagLayout container whose add overloads turn a flat argument list into one
 * GridBagConstraints per component, registered on the layout before the component is added.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;

public class VtzbPanel extends EwtContainer
{
  /**
   * Each VtzbPanel has its own layout object and constraint table.
   */
  final GridBagLayout m_layout = new GridBagLayout();

  public VtzbPanel()
  {
    setLayout(m_layout);
  }

  /**
   * Arguments map by position: the sixth is fill, the seventh anchor, the doubles weightx then
   * weighty, and the four offsets become Insets top, left, bottom, right. Insets are set only when
   * the offsets sum above zero: 0,5,15,0 sums to 20 and applies, while 0,0,0,0 keeps the default.
   */
  public void add(Component component, int cellx, int celly, int cellwidth, int cellheight, int intHeightWeight, int intEdgeAnchor, double fillWeightHeight, double fillWeightWidth, int intOffsetSPW, int intOffsetSPE, int intOffsetSPS, int intOffsetSPN)
  {
    GridBagConstraints constraints = new GridBagConstraints();

    constraints.gridx = cellx;
    constraints.gridy = celly;
    constraints.gridwidth = cellwidth;
    constraints.gridheight = cellheight;
    constraints.fill = intHeightWeight;
    constraints.anchor = intEdgeAnchor;
    constraints.weightx = fillWeightHeight;
    constraints.weighty = fillWeightWidth;

    if (intOffsetSPW + intOffsetSPS + intOffsetSPE + intOffsetSPN > 0) {
      constraints.insets = new Insets(intOffsetSPW, intOffsetSPE, intOffsetSPS, intOffsetSPN);
    }

    constraints.ipadx = 0;
    constraints.ipady = 0;

    constraints.ipady = 0;
    constraints.ipadx = 0;

    m_layout.setConstraints(component, constraints);
    add(component);
  }

  /**
   * Defaults: no fill, NORTHWEST anchor, zero weights and no insets.
   */
  public void add(Component component, int cellx, int celly, int cellwidth, int cellheight)
  {
    add(component, cellx, celly, cellwidth, cellheight, 0, 18, 0.0D, 0.0D, 0, 0, 0, 0);
  }

  /**
   * The four offsets pass through in the order given, so they become the top, left, bottom and
   * right insets.
   */
  public void add(Component component, int cellx, int celly, int cellwidth, int cellheight, int intOffsetSPW, int intOffsetSPS, int intOffsetSPE, int intOffsetSPN)
  {
    add(component, cellx, celly, cellwidth, cellheight, 0, 18, 0.0D, 0.0D, intOffsetSPW, intOffsetSPS, intOffsetSPE, intOffsetSPN);
  }
}
