package oracle.sysman.vtz;

/**
 * VtzSelectable interface lets a wizard page be notified when it is
 * selected (onSelection()) and when it is de-selected (onDeselection()).
 **/


public interface VtzSelectable  
{
	/** 
	 *onSelection method is called when the page is selected
	 */
	public void onSelection() throws VtzException;

	/** 
	 *onDeselection method is called when the page is de-selected
	 */
	public void onDeselection();
}
