package oracle.sysman.vdkt.itw;

import java.awt.Image;

/**
 * This class allows children within a checkable tree.  It consists of two states -
 * unchecked, checked.  This class allows an icon to be defined
 * for each of the states.
 *
 */
public class VdktItwTreeCheckChild extends VdktItwTreeCheckItem
{
  public static final int UNCHECKED = UNCHECKED_STATE;  // Off icon
  public static final int CHECKED   = CHECKED_STATE;    // On icon

  public VdktItwTreeCheckChild(String labelPar, Image unCheckedIcon, Image checkedIcon)
  {
    // The checked icon is passed as the initial icon to match the base class's default CHECKED
    // state. Without initialState the child starts checked.
    super(labelPar, checkedIcon);

    // Set the off icon
    setUncheckedImage(unCheckedIcon);

    // Set the on icon
    setCheckedImage(checkedIcon);
  }

  public VdktItwTreeCheckChild(String labelPar, Image unCheckedIcon, Image checkedIcon,
                              int initialState)
  {
    super(labelPar, checkedIcon);

    // Set the off icon
    setUncheckedImage(unCheckedIcon);

    // Set the on icon
    setCheckedImage(checkedIcon);

    // Set the Initial state
    setState(initialState);
  }
}
