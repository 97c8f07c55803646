package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.NumberTextField;

//-----------------------------------------------------------------------
//NAME
//      ViwOptionsLimitRows.java
//
//DESCRIPTION
//      Used as the limit maximum number of rows user options.
//-----------------------------------------------------------------------

public class ViwOptionsLimitRows extends ViwOptions implements ItemListener
{
	/**
	* Default constructor which initializes data from static defaults.
	**/
	protected ViwOptionsLimitRows()
	{
		// Defaults are limited, at 50 rows.
		this(DEFAULT_MAX_ROWS, DEFAULT_LIMIT_STATE);
	}

	/**
	* Full constructor which sets a default maximum number of rows and
	* a default limit state.
	*
	* @param 	maxRows		The maximum number of rows
	* @param	bLimit		The boolean limit state
	**/
	public ViwOptionsLimitRows(int maxRows, boolean bLimit)
	{
		// Initial the limit state from passed arg
		m_bLimit = bLimit;

	    // Set the frame style GroupBox and checkbox maxRows
		m_gBox.setBorderPainter(UIManager.createGroupBoxPainter(ViwUtil.getMessage("3187")));
		m_checkbox = new LWCheckbox(ViwUtil.getMessage("3188"), m_bLimit);

		// Init numeric text field to passed arg
		m_maxRows = new Long(maxRows);
		// The field's data type follows m_maxRows, a Long.
		m_numField = new NumberTextField(m_maxRows, 7) ;
		m_numField.setSigned(false);
		m_numField.setDataType(m_maxRows.getClass());
		m_numField.getAccessibleContext().setAccessibleName(ViwUtil.getMessage("3188"));

	    // Add listener
		m_checkbox.addItemListener(this);

		// Set layout
		m_gBox.setLayout(new GridBagLayout());

		// Add checkbox and text field to group
		m_gBox.add(m_checkbox,new ViwGridBagConstraints(
									0,
									0,
									-1000,
									-1000,
									0.0,
									0.0,
									GridBagConstraints.NORTHWEST,
									GridBagConstraints.NONE,
									ViwOptions.m_ins,
									0,
									0));
		// weightx 1.0 gives the spare width to the number field rather than the checkbox.
		m_gBox.add(m_numField,new ViwGridBagConstraints(
									1,
									0,
									-1000,
									-1000,
									1.0,
									0.0,
									GridBagConstraints.NORTHWEST,
									GridBagConstraints.NONE,
									ViwOptions.m_ins,
									0,
									0));
	}

	/**
	* Returns a clone of this instance.
	* @return Clone instance.
	**/
	public  Object clone()
	{
		// The new instance builds its own controls. Only data is copied, so the clone never shares
		// controls with this one.
		ViwOptionsLimitRows opt = new ViwOptionsLimitRows();
		opt.copyFrom(this);
		return opt;
	}

	/**
	* Copy protected data from one instance to another.
	* @param 	cp	instance to copy from
	**/
	protected void copyFrom(ViwOptionsLimitRows cp)
	{
		// This overloads copyFrom(ViwOptions) rather than overriding it. Only calls made with a
		// ViwOptionsLimitRows static type reach it; through a ViwOptions reference the base no-op
		// runs.
		m_maxRows =  new Long(cp.m_maxRows.longValue());
		m_bLimit = cp.m_bLimit;
	}

	/**
	* Returns the class limit state.
	* @return Limit state.
	**/
	public boolean limitRows()
	{
		return m_bLimit;
	}

	/**
	* Returns the maximum number of rows.
	* @return Maximum rows.
	**/
	public long maxNumRows()
	{
		return m_maxRows.longValue();
	}

	/**
	* Returns the string describing options and option values
	* @return String describing new option
	**/
	public String toString()
	{
		// For example, when limited to 50 rows this gives the 3187 title, a colon, "50" and a
		// newline.
		String text = ViwUtil.getMessage("3187") + ":  ";
		if (m_bLimit) {
			text += m_maxRows.toString();
		}
		else {
			text += ViwUtil.getMessage("3189");
		}
		text += "\n";
		return text;
	}

	/**
	* Creating a frame style group box containing a checkbox and
	* text field for functioning.
	* @return Container containing controls.
	**/
	public EwtContainer createControls()
	{
		EwtContainer cnt = new EwtContainer();

		cnt.setLayout(new GridBagLayout());
		cnt.add(m_gBox, new ViwGridBagConstraints(
							0,
							0,
							-1000,
							-1000,
							1.0,
							0.0,
							GridBagConstraints.NORTHWEST,
							GridBagConstraints.HORIZONTAL,
							m_gbIns,
							0,
							0));

		return cnt;
	}

	/**
	* Initializes and manages contols/state.  Method is called from parent
	* window to initialize options to the current connection.
	**/
	public void initControls(ViwCMMetaData md)
	{
		m_checkbox.setState(m_bLimit);
		m_numField.setEditable(m_bLimit);
		// Values of 0 or less are not written to the field. update() never stores them, because it
		// swaps them for the default.
		if (m_maxRows.longValue() > 0) {
			m_numField.setNumber(m_maxRows);
		}
	}

	/**
	* Sets whether this option is editable or read only
	* @param editable is the flag to set read only or editable.  true for editable, false for read only.
	*/
	public void setEditable(boolean editable)
	{
	 	m_checkbox.setEnabled(editable);
		m_numField.setEditable(editable);
	}

	/**
	* Updates the limit state and maximum rows from the controls.
	**/
	public void update()
	{
		// Empty, zero or negative input is replaced by DEFAULT_MAX_ROWS and written back to the
		// field, so the display matches. For example, 0 becomes 50.
		m_bLimit = m_checkbox.getState();
		long rows = 0;
		Number num  = m_numField.getNumber();
		if ( num != null ) {
			rows = num.longValue();
		}
		if ( rows < 1 ) {
			m_maxRows = new Long(DEFAULT_MAX_ROWS);
			m_numField.setNumber(m_maxRows);
		}
		else {
			m_maxRows =  new Long(rows);
		}
	}

   /**
    * Method managing clicks on the checkbutton, but basically detects
    * any type of user input or interaction (keyboard or mouse).
    *
    * @param		 e		Item event describing input.
    **/
	public void itemStateChanged(ItemEvent e)
	{
		 // Only editability follows the checkbox here. m_bLimit changes only when update() runs.
		 m_numField.setEditable(m_checkbox.getState());
	}

	/**
	* Returns a vector of prefences for this instance in the form of a property array.
	* The first line in the array is a list of preference names.  The second line in
	* the array is the list of values for the preferences.  This method is responsible
	* for generating the proper prefix for the preference.
	**/
	public Vector getPreferencePairs(String prefix)
	{
		// Names are PREFERENCE_NAME + prefix + suffix. With prefix "X" this gives
		// "limit_rowsXlimit" and "limit_rowsXnumber", with values such as "true" and "50".
		String[]slist = new String[2];
		String[]vlist = new String[2];

		// limit
		slist[0] = PREFERENCE_NAME + prefix + PREFERENCE_LIMIT;
		vlist[0] = "false";
		if (m_bLimit) {
			vlist[0] = "true";
		}
		// number
		slist[1] = PREFERENCE_NAME + prefix + PREFERENCE_NUMBER;
		vlist[1] = m_maxRows + "";

		// combine to vector
		Vector  v = new Vector();
		v.addElement(slist);
		v.addElement(vlist);
		return v;
	}

	/**
	* Sets the limit row controls from the preferences in the passed properties.
	**/
	public void setPreference(Properties props, String oldpref, String newpref)
	{
		// Key order is oldpref, PREFERENCE_NAME, newpref, suffix. This matches what
		// ViwReportOptions stores: its prefix followed by a name from getPreferencePairs.
		String s = props.getProperty(oldpref + PREFERENCE_NAME + newpref + PREFERENCE_LIMIT);
		if (s != null) {
			// Any value other than exactly "true" or "false" leaves the limit state unchanged.
			if (s.equals("true")) {
				m_bLimit = true;
			}
			else if (s.equals("false")) {
				m_bLimit = false;
			}
		}

		s = props.getProperty(oldpref + PREFERENCE_NAME + newpref + PREFERENCE_NUMBER);
		if (s != null) {
			// update() below parses this text into m_maxRows. If the field gives no number, or one
			// below 1, it falls back to the default.
			m_numField.setText(s);
		}
		// Must come before update(), because update() reads m_bLimit back from the checkbox and
		// would otherwise overwrite the loaded state.
		m_checkbox.setState(m_bLimit);
		update();
	}
	
	/**
	* Release any resources associated with this object
	*/
	protected void finalize() throws Throwable
	{
		ViwCMUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");
		m_gBox = null;
		m_checkbox = null;
		m_numField = null;
		super.finalize();
	}

	// Member variables
	//
	private Long	m_maxRows  = null;
	private boolean	m_bLimit   = DEFAULT_LIMIT_STATE;
	/**
	 * Created by the field initializer, which runs before the constructor body that configures it.
	 */
	private EwtComponent  m_gBox = new EwtComponent();
	private LWCheckbox m_checkbox = null;
	private NumberTextField m_numField = null;


	/**
	 * These are static and not final, so changing them affects every instance created afterwards,
	 * including the m_bLimit initializer.
	 */
	protected static boolean DEFAULT_LIMIT_STATE  = true;     // Limit Y/N Default:	True
	protected static int     DEFAULT_MAX_ROWS     = 50;   	  // Default rows:	50

	// Preference name declarations for limit option
	protected static String PREFERENCE_NAME    = "limit_rows";
	protected static String PREFERENCE_LIMIT   = "limit";
	protected static String PREFERENCE_NUMBER  = "number";
}
