package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints filled in one call, with the arguments in the order of the
 * full GridBagConstraints constructor.
 */
public class ViwGridBagConstraints extends GridBagConstraints
{
  /**
   * @param gridx column of the cell
   * @param gridy row of the cell
   * @param gridwidth number of columns
   * @param gridheight number of rows
   * @param weightx horizontal weight
   * @param weighty vertical weight
   * @param anchor anchor in the cell
   * @param fill fill mode
   * @param insets external padding
   * @param ipadx internal horizontal padding
   * @param ipady internal vertical padding
   */
  public ViwGridBagConstraints(int gridx, int gridy, int gridwidth, int gridheight,
                               double weightx, double weighty, int anchor, int fill,
                               Insets insets, int ipadx, int ipady)
  {
    super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
          insets, ipadx, ipady);
  }
}
