package oracle.sysman.vdkt.itw;

import java.awt.Image;

/**
 * This class allows parents within a tree to have three states - checked, partial check and unchecked.
 * This class contains generic code utilized by extending wizard tree check parents.
 *
 */
public class VdktItwTreeCheckParent extends VdktItwTreeCheckItem
{

  public VdktItwTreeCheckParent(String labelPar, Image unCheckedIcon, Image checkedIcon, Image partialCheckedIcon)
  {
    super(labelPar, checkedIcon);

    // Set the unchecked, checked and grey checked icon
    setUncheckedImage(unCheckedIcon);
    // Parents need all three icons because childChangedState can set the grey state.
    setCheckedImage(checkedIcon);
    setGreyCheckedImage(partialCheckedIcon);
  }


  /**
   * Method used to propagate the parents state to the children.
   */
  public void setStateOfChildren()
  {
    // Cycle thru all the children of this parent and set their states
    //    to the state of the parent.
    int   itemCount = getItemCount();
    // Every child gets the parent's state and is marked changed. All items must be
    // VdktItwTreeCheckChild.
    int   state = getState();

    VdktItwTreeCheckChild    item;
    for (int i = 0; i < itemCount; i++)
    {
      item = (VdktItwTreeCheckChild)getItem(i);
      item.setState(state);
      item.setInitStateChanged(true);
    }
  }


    /**
   * This routine is called when the child's state changes
   */
  public void childChangedState()
  {
    int   itemCount = getItemCount();
    int   state  = getState();
    // For example, with 3 children, 0 checked gives unchecked, 3 checked gives checked and 2
    // checked gives grey. A parent with no children counts as unchecked.
    int   stateCount = 0;

    // Count all the checked child items. If they all are checked then
    //     the state is checked.  If none are checked then the
    //     state is unchecked.  This determines if the parent is all on,
    //     partially on, or all off.
    // If they are partially checked then the state is partial check.
    for (int i = 0; i < itemCount; i++)
    {
      if ( ((VdktItwTreeCheckChild) getItem(i)).getState() == VdktItwTreeCheckChild.CHECKED)
      {
        stateCount++;
      }
    }

    // If no children are checked then state is unchecked
    if (stateCount == 0)
    {
         // condition 1 - set the state to be unchecked
        setState(UNCHECKED_STATE);
    }
    // else if the children are all checked, then state is checked
    else if (stateCount == itemCount)
    {
        // condition 2 - set the state to be checked
        setState(CHECKED_STATE);
    }
    // else the state is partially checked
    else
    {
        // condition 3 - set the state to be partial check
        setState(GREY_CHECKED_STATE);
    }
  }

  /**
   * Adds a child item and updates this parent's state if the child's state differs.
   * @param treeCheckItem
   */
  public void addChild(VdktItwTreeCheckItem treeCheckItem)
  {
    this.addItem(treeCheckItem);
    // A recount runs only when the new child's state differs from the parent's. For example, a
    // default checked parent that gets an unchecked child becomes grey or unchecked.
    if ( ( (VdktItwTreeCheckChild)treeCheckItem).getState() != getState() )
    {
        childChangedState();
    }
  }
}
