package oracle.sysman.vtz.vtzc;

/**
 * Implemented by pages that receive the name and description entered in the comparison property
 * sheet.
 */
public interface VtzcCompareBoxListener
{

  /**
   * Save database properties to repository database
   */
  public boolean okButton_Clicked();

  /**
   *  Cancel was clicked, destroy the backend object
   */
  public void cancelButton_Clicked();

  /**
   * Set the comparison description for wizard
   */
  public void setDescription(String text);

  /**
   * Set the comparison name for wizard
   */
  public void setComparisonName(String text);
}
