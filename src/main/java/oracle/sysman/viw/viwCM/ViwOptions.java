package oracle.sysman.viw.viwCM;

import java.awt.Insets;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtContainer;

//-----------------------------------------------------------------------
// NAME
//      ViwOptions.java
//
// DESCRIPTION
//      This is the abstract base class to support any kind of optional
//      functionality (behavior), for instance, graphic tools should have
//      many kinds.  It provides an interface to easily add optional
//      functionality in the form of checkboxes, popup menu items, etc.
//      By inherit from this class,  the calling program doesn't need to
//      change actual code, just add any new options inherited from this
//      class and things will "just work."
//-----------------------------------------------------------------------

public abstract class ViwOptions implements Cloneable
{
	/**************************************************

     For common controls place values

    **************************************************/
    protected static final Insets m_ins = new Insets(5,5,5,5);
    /**
     * Shared by every option. Insets is mutable, so these instances must never be changed in
     * place. m_gbIns is used around the whole group box, m_ins for controls inside it.
     */
    protected static final Insets m_gbIns = new Insets(10,5,10,5);
    
	/**************************************************

     ViwOptions methods

    **************************************************/

	/**
	* Gets the type name of this object as a String
	* @return The type name of this object as a String
	*/
	public String getTraceName()
	{
		// Class name plus hash code, so separate instances can be told apart in trace output.
		return getClass().getName() + "@" + hashCode();
	}

	/**
	* Subclasses must override the clone method
	* @return A clone of this object
	*/
	public abstract Object clone();

	/**
	* Create the controls for this option and return them
	* @return Controls for this option
	*/
	public abstract EwtContainer createControls();

	/**
	* initialize the controls using the parent dialog metadata
	*/
	public abstract void initControls(ViwCMMetaData md);
	
	/**
	* update the contents of this option object from the controls in the object
	*/
	public abstract void update();

	/**
	* Copy from other options into this one
	* @param viwOptions is the other options to copy data from
	*/
	public void copyFrom(ViwOptions viwOptions)
	{
	}

	/**
	* Update dependent data when the connection changes
	*/
	public void changeConnection(ViwCMMetaData md)
	{
	}

	/**
	* Set whether this option is editable or read only
	* @param editable is the flag to set read only or editable.  true for editable, false for read only.
	*/
	public abstract void setEditable(boolean editable);

	/**
	 * ViwReportOptions passes its own key prefix as oldpref and the report part as newpref. Keys
	 * read here must match the names returned by getPreferencePairs.
	 */
	public abstract  void setPreference(Properties props, String oldpref, String newpref);

	/**
	 * Must return a Vector of two String arrays of equal length, names first and values second, or
	 * null for none. Names that are empty are skipped by the caller.
	 */
	public abstract  Vector getPreferencePairs(String prefix);
}
