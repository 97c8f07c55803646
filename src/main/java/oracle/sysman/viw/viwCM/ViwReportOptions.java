package oracle.sysman.viw.viwCM;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtContainer;

//-----------------------------------------------------------------------
// NAME
//      ViwReportOptions.java
//
// DESCRIPTION
//      Holds the list of options of a report and forwards calls
//      to each option in the list.
//-----------------------------------------------------------------------

public class ViwReportOptions
{
	/**
	* Sole constructor for accessibility.  ViwReportOptions should only be
	* instantiated through a report.
	**/
	ViwReportOptions()
	{
	}

	/**
	* Override object toString to print out options in option list.
	@ return string describing this options class.
	**/
	public String toString()
	{
		String text = "";
		for (int i=0; i<m_vOptions.size(); i++) {
			text += m_vOptions.elementAt(i).toString();
		}
		return text;
	}

	/**
	* Add new viw option in list if not already in list.
	* @param  opt is the viw option to add.
	**/
	public void add(ViwOptions opt)
	{
		// Duplicates are found with equals. ViwOptions and ViwOptionsLimitRows leave equals as
		// identity, so two instances of one class can both be added.
		if (m_vOptions.contains(opt)) return;
		m_vOptions.addElement(opt);
	}

	/**
	* Remove viw option.
	* @param  opt is the viw option to remove.
	**/
	public void remove(ViwOptions opt)
	{
		m_vOptions.removeElement(opt);
	}

	/**
	* Finds and returns the first option containing the passed class name.
	* @param  name is the name of the class
	* @return Viw option specified by the name.
	**/
	protected ViwOptions find(String name)
	{
		ViwOptions opt = null;
		for (int i=0; i<m_vOptions.size(); i++) {
			Object obj = m_vOptions.elementAt(i);
			// Matches the exact runtime class name only. Subclasses do not match, and the first
			// match in list order wins.
			if (obj.getClass().getName().compareTo(name) == 0) {
				opt = (ViwOptions) obj;
				break;
			}
		}
		return opt;
	}

	/**
	* Returns a clone of this instance.
	* @return A clone of this instance.
	**/
	public  Object clone()
	{
		ViwReportOptions opt = new ViwReportOptions();
		opt.copyFrom(this);
		return opt;
	}

	/**
	* Copy protected data from one instance to another.
	**/
	protected void copyFrom(ViwReportOptions cp)
	{
		for (int i=0; i<cp.m_vOptions.size(); i++) {
			ViwOptions opt = (ViwOptions) cp.m_vOptions.elementAt(i);
			// Each option is cloned, so changes to the copy's options never reach the source list.
			opt = (ViwOptions) opt.clone();
			m_vOptions.addElement(opt);
		}
	}

	/**
	* Add controls represented by member options to the passed
	* container.  All controls are added vertically in a list.
	@param	cnt is the container to which all of the options will be added.
	**/
	public void addControls(EwtContainer cnt)
	{
		Insets insets = new Insets(0, 5, 0, 5);
		EwtContainer opt = new EwtContainer();
		opt.setLayout(new GridBagLayout());
		for (int i=0; i<m_vOptions.size(); i++) {
			// Each option's controls go in row i, in list order.
			opt.add(((ViwOptions) m_vOptions.elementAt(i)).createControls(),
					  new ViwGridBagConstraints(
					  					  0,
											  i,
											  -1000,
											  -1000,
											  1,
											  1,
											  GridBagConstraints.NORTHWEST,
											  GridBagConstraints.HORIZONTAL,
											  insets,
											  0,
											  0));
		}
		// Replaces any layout cnt had. NORTH keeps the option list at the top rather than
		// stretched.
		cnt.setLayout(new BorderLayout());
		cnt.add(opt, BorderLayout.NORTH);
	}
 
	/**
	* Initializes the controls of every option in the list.
	**/
	public void initControls(ViwCMMetaData md)
	{
		for (int i=0; i<m_vOptions.size(); i++) {
			((ViwOptions) m_vOptions.elementAt(i)).initControls(md);
		}
	}

	/**
	* Sets whether all options are editable or read only
	* @param editable is the flag to set read only or editable.  true for editable, false for read only.
	*/
	public void setEditable(boolean editable)
	{
		for (int i=0; i<m_vOptions.size(); i++) {
			((ViwOptions) m_vOptions.elementAt(i)).setEditable( editable );
		}
	}

	/**
	* Generic method binders to method contained in list.  The update
	* interface is binded to each member of the option list.
	**/
	public void update()
	{
		for (int i=0; i<m_vOptions.size(); i++) {
			((ViwOptions) m_vOptions.elementAt(i)).update();
		}
	}

	/**
	* Method is called when the connection is changed for all options.
	* Give dependent options a chance to update containers and data
	* structures, e.g., templates might depend on the current database
	* connection to connect and extract the templates from the database.
	**/
	public void changeConnection(ViwCMMetaData md)
	{
		// Stores the values currently in the controls before any option reacts to the new
		// connection.
		update();
		for (int i=0; i<m_vOptions.size(); i++) {
			((ViwOptions) m_vOptions.elementAt( i )).changeConnection( md );
		}
	}

	/**
	* Returns true if options list is empty
	@ return if options list is empty
	**/
	public boolean isEmpty()
	{
		return m_vOptions.isEmpty();
	}

	/**
	* Returns a list of options
	@ return list of options
	**/
	public Vector getOptionsList()
	{
		// Returns the live list, so changes to it change this object's options.
		return m_vOptions;
	}

	/**
	* Returns the ViwOptionLimitRows option instance or null
	* @return ViwOptionsLimitRows
	**/
	public ViwOptionsLimitRows findOptionsLimitRows()
	{
		// Must stay equal to the class's full name. Otherwise find returns null.
		String classname = "oracle.sysman.viw.viwCM.ViwOptionsLimitRows";
		return (ViwOptionsLimitRows) find(classname);
	}

	/**
	* Gets and sets the preferences by calling setPreference for each option.
	**/
	public void setPreference(boolean set, Properties properties, String props, String oldpref)
	{
		// An exception from one option is traced and skipped, so the remaining options still load
		// their preferences.
		if (set) {
			for (int i=0; i<m_vOptions.size(); i++) {
				try {
					((ViwOptions) m_vOptions.elementAt(i)).setPreference(properties, props, oldpref);
				} catch (Exception e) {
		    		ViwUtil.TRACE("Ignored exception in " + (set ? "setting":"getting") + " preference/properties for " + props);
		    		ViwUtil.TRACE(e);
	    		}
	    	 }
		}
		else {
			for (int i=0; i<m_vOptions.size(); i++) {
				// Names and values are paired by index. Empty names are skipped, and each value is
				// stored under props + name.
				Vector v = ((ViwOptions) m_vOptions.elementAt(i)).getPreferencePairs(oldpref);
				if (v != null) {
					String[] sl = (String[]) v.elementAt(0);
					String[] vl = (String[]) v.elementAt(1);
					for (int j = 0; j < sl.length; j++) {
						if (!sl[j].equals("")) {
							properties.put(props + sl[j], vl[j]);
						}
					}
				}
			}
		}
	}
	
	// Member variables for option list
	//
	private Insets m_ins = new Insets(5,5,5,5);
	private Vector m_vOptions = new Vector();
}
