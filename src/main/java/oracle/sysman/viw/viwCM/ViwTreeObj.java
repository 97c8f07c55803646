package oracle.sysman.viw.viwCM;

import java.awt.Image;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
  * Class ViwTreeObj
  */
public abstract class ViwTreeObj extends TreeItemData
{
  /**
    * Constructor for base class of all tree entities
    * @param strLabel label of tree item
    * @param imgIcon icon for tree item
    * @param strDesc description of tree item
    */
  public ViwTreeObj(String strLabel, Image imgIcon, String strDesc)
  {
    super(strLabel, imgIcon);

    // The description is stored as given and may be null.
    m_strDesc = strDesc;
  }

  /**
    * Override Object.toString() so text field in attribute page renders 
    * properly.
    * @return tree name
    */
  public String toString()
  {
    // Components that render the item with toString show its label; the finalize traces rely on
    // this too.
    return getLabel();
  }

  /**
    * Method to get the description of the tree item
    * @return description of the tree item
    */
  public String getDescription()
  {
    return m_strDesc;
  }

  /**
    * Method to release resources used by CM Tree Object
    */
  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(toString() + ".finalize()");

    m_strDesc  = null;

    super.finalize();
  }

  /** Tree Object description */
  private String m_strDesc  = null;
}
