/*
 * Callbacks for a view's maximize, restore and close buttons.
 */
package oracle.sysman.vtz.vtzi;

public interface VtziButtonListener
{
  public void maxView();

  public void restoreView();

  public void closeView();


}
