package oracle.sysman.vdkt.itw;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;

/**
 * This class defines a check box in a tree which has two checked states,
 * unchecked and checked,  and a third "grey checked" state (used in a parent check box to
 * show that only some of its children are checked).  It provides an implementation
 * of a checkbox which can be used by subclasses as the base for their implementation.
 *
 */
public abstract class VdktItwTreeCheckItem extends DTreeSimpleParent
{
    /**
     * The state values double as indices into icons, so they must stay within 0 to NUM_STATES - 1.
     */
    protected static final int UNCHECKED_STATE = 0;
    protected static final int CHECKED_STATE   = 1;
    protected static final int GREY_CHECKED_STATE = 2;

 private static final int NUM_STATES        = 3;

  /**
   * Constructor.
   */
  public VdktItwTreeCheckItem(String labelPar, Image icon)
  {
    super(labelPar, icon);
  }

  /**
   * Method used to determine if the icon was selected and if so toggles
   * the state of the icon.
   * @param x defines x location
   * @return true if the icon was selected
   */
  public boolean iconSelected(int x)
  {
    boolean    fSelected = false;

    // Only clicks 0 to 10 pixels from the left edge hit the check icon, and keyPressed passes 5 to
    // land inside that range. The state is toggled before propagation, so parent and children see
    // the new state.
    if ( x >= 0 && x <= 10)
    {
      fSelected = true;

      // Tree Fx: Process each state
      toggleState();
      DTreeItem            treeItem  = null;

      // Get the tree item
      treeItem   = getTree().getItemAt(getX(), getY());

      // TREE FX: If this is a parent
      if (treeItem instanceof VdktItwTreeCheckParent)
      {
        // TREE FX: set the state changed
        setInitStateChanged(true);
        ((VdktItwTreeCheckParent)treeItem).setStateOfChildren();
      }
      else
      {
        // TREE FX: Inform the parent a change has occurred
        VdktItwTreeCheckParent parent = (VdktItwTreeCheckParent)(((VdktItwTreeCheckChild) treeItem).getParent());

        // TREE FX: Set the state changed for the child and parent
        setInitStateChanged(true);
        parent.setInitStateChanged(true);
        parent.childChangedState();
      }
    }

    return fSelected;
  }



  /**
   * Sets the image for the unchecked state based upon the location in the icons array.
   * @param image sets the off icon image
   */
  public void setUncheckedImage(Image image)
  {
    icons[UNCHECKED_STATE] = image;
  }

  /**
   * Sets the image for the checked state based upon the location in the icons array.
   * @param image sets the on icon image
   */
  public void setCheckedImage(Image image)
  {
    icons[CHECKED_STATE] = image;
  }

  /**
   * Sets the image for the grey checked state based upon the location in the icons array.
   * @param image sets the image for the grey checked state
   */
  public void setGreyCheckedImage(Image image)
  {
    icons[GREY_CHECKED_STATE] = image;
  }


    /**
   * Returns the current image based upon the state of the check box.
   * @return the image at the current state
   */
  public Image getCurrentImage()
  {
    return icons[getState()];
  }

  /**
   * This method assigns the next logical state to the check box.
   */
  public void toggleState()
  {
    // Grey goes to unchecked, not checked. Checked goes to unchecked, and unchecked goes to
    // checked.
    if ( m_state == CHECKED_STATE || m_state == GREY_CHECKED_STATE)
    {
      setState(UNCHECKED_STATE);
    }
    else
    {
      setState(CHECKED_STATE);
    }
  }

  /**
   * Sets the current state of the check box.
   * @param state
   */
  public void setState(int state)
  {
    // Values outside the three states are ignored, and both the state and the icon stay as they
    // were.
    if (state == UNCHECKED_STATE || state == CHECKED_STATE || state == GREY_CHECKED_STATE)
    {
      m_state = state;
      setIcon(icons[m_state]);
    }
  }

  /**
   * Returns the current state of the check box.
   * @return current value of the check box
   */
  public int getState()
  {
    return m_state;
  }

   /**
   * This method sets the initial state changed variable.
   */
  protected void setInitStateChanged(boolean state)
  {
    m_initialStateChanged = state;
  }

  /**
   * This method returns the initial state changed variable.
   */
  public boolean getInitStateChanged()
  {
    return(m_initialStateChanged);
  }

  /**
  *  TREE FX: Override Mouse Pressed to handle the mouse selection
  */
  protected void mousePressed(MouseEvent e)
  {
    // The state toggle runs before the default press handling.
    iconSelected(e.getX());
    super.mousePressed(e);
  }

     /**
   * TREE FX: Override key pressed to handle the space bar
   *          for the selected item.
   */
  protected void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_SPACE)
    {
      iconSelected(5);
    }

    super.keyPressed(e);
  }

  // Default to checked state
  private int  m_state = CHECKED_STATE;

  // Whether the state has been changed from its initial value
  private boolean    m_initialStateChanged = false;

  // Set the images within an array defaulting to three indexes - unchecked, checked, grey checked.
  private Image icons[] = new Image[NUM_STATES];

}
