package oracle.sysman.viw.viwCM;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * Converts a number field and combo box of intervals into minutes for granularity - supports minutes - supports hours -
 * supports days - supports weeks - supports none This panel provides a very standard way of using a TextField and Choice
 * control.
 * <p>
 */
public class ViwCMOptionsTimeChoice extends LWChoice implements ItemListener {

	// public methods

	/**
	 * Constructor for class.
	 * <br> &nbsp;
	 * @param numField a NumericField object to update when interval selection is made
	 * @param defaultGran the initially selected granularity
	 */
	public ViwCMOptionsTimeChoice(NumberTextField numField, int defaultGran) {

		// use the choice just as normal, so add items
		addItem(getGranularityName(MINUTES));
		// Items must be added in the order of the constants, MINUTES 0 through NONE 4, because
		// select(defaultGran) and getGranularity treat the constant as the item index.
		addItem(getGranularityName(HOURS));
		addItem(getGranularityName(DAYS));
		addItem(getGranularityName(WEEKS));
		addItem(getGranularityName(NONE));

		// initialize it to the given granularity
		select(defaultGran);

		// set up to handle events for our state-based value
		m_numField = numField;
		// The listener is registered only after the initial select and after m_numField is set, so
		// this object's handler never runs without a field.
		addItemListener(this);
	}

	/**
	 * Gets the total number of minutes based on value of number and granularity.
	 * 
	 * <br> &nbsp;   
	 * @return number of minutes in the granularity
	 */
	protected long toMinutes() {
		return getMinutes(getNumber(), getGranularity());
	}

	/**
	 * returns the granularity value set on this object as NONE, MINUTES, HOURS, DAYS or WEEKS.
	 * <br> &nbsp;   
	 * @return granularity value of this time object.
	 */
	public int getGranularity() {
		return getSelectedIndex();
	}

	/**
	 * returns the value of the <code> NumericField </code>
	 * <br> &nbsp;   
	 * @return the numeric portion of the time object as a long
	 */
	public long getNumber() {
		Number val = m_numField.getNumber();

		if (val == null) {
			// An empty field yields 0 rather than null.
			return 0;
		} else {
			return val.longValue();
		}
	}

	/**
	 * sets both values of the <code> ViwCMOptionsTimeChoice </code>
	 * <br> &nbsp;   
	 * @param val Number for the numeric value
	 * @param gran An integer for the granularity value
	 */
	public void initControls(Number val, int gran) {
		select(gran);
		m_numField.setNumber(val);
		// val must not be null, since its class becomes the field's data type. Only NONE changes
		// editability here; other granularities leave it as it was.
		m_numField.setDataType(val.getClass());
		if (gran == NONE) {
			m_numField.setEditable(false);
		}
	}

	/**
	 * disables the <code> NumericField </code> if the NONE granularity is selected.
	 * <br> &nbsp;   
	 * @param e an <code> ItemEvent </code> to be handled.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == this) {
			if (getSelectedIndex() == NONE) {
				m_numField.setEditable(false);
			} else {
				m_numField.setEditable(true);
			}
		}
	}

	/**
	 * Calculates the number of minutes based on a specified value and granularity
	 * <br> &nbsp;   
	 * @param number specified number of granularities.
	 * @param gran the granularity for the number string.
	 * @return the specified number string in minutes.
	 */
	public static long getMinutes(long number, int gran) {
		// can't deal with negatives
		if (number < 0) {
			// Negative counts become 0, and NONE or unknown granularities also give 0. For
			// example, 3 DAYS is 3 × 24 × 60 = 4320 minutes and 2 WEEKS is 20160.
			number = 0;
		}
		long min = 0;

		switch (gran) {
		case MINUTES:
			min = number;
			break;

		case HOURS:
			min = number * 60;
			break;

		case DAYS:
			min = number * 24 * 60;
			break;

		case WEEKS:
			min = number * 24 * 60 * 7;
			break;

		default:
			break;
		}
		return min;
	}

	/**
	 * get the name for the granularity value.
	 * NOTE: This name is suitable for displaying to the user.
	 * <br> &nbsp;   
	 * @return the string name for the granularity value
	 */
	public static String getGranularityName(int gran) {
		if (gran == MINUTES) {
			return m_strMinutes;
		} else if (gran == HOURS) {
			return m_strHours;
		} else if (gran == DAYS) {
			return m_strDays;
		} else if (gran == WEEKS) {
			return m_strWeeks;
		} else { // assume none
			// Any value other than the four units, including out-of-range ones, maps to the none
			// label.
			return m_strNone;
		}
	}

	/**
	 * gets the granularity values from the given string 
	 * NOTE: Both the displayed and the internal names are accepted.
	 *
	 * <br> &nbsp; 
	 * @return the granularity value for the string
	 */
	public static int getGranularityValue(String gran) {
		// Localized names are tried first, then internal ones. Anything unmatched is NONE, and a
		// null gran throws NullPointerException.
		if (gran.equals(m_strMinutes) || gran.equals(INTERNAL_LABEL_MINUTES)) {
			return MINUTES;
		} else if (gran.equals(m_strHours) || gran.equals(INTERNAL_LABEL_HOURS)) {
			return HOURS;
		} else if (gran.equals(m_strDays) || gran.equals(INTERNAL_LABEL_DAYS)) {
			return DAYS;
		} else if (gran.equals(m_strWeeks) || gran.equals(INTERNAL_LABEL_WEEKS)) {
			return WEEKS;
		} else { // assume NONE
			return NONE;
		}
	}

	/**
	 * get the internal name for the granularity value.
	 * NOTE: This name should be ONLY used internally and NOT for displaying to the user.
	 * <br> &nbsp;   
	 * @return the string name for the granularity value
	 */
	public static String getGranularityInternalName(int gran) {
		if (gran == MINUTES) {
			// Internal names are fixed English, so they read back through getGranularityValue
			// under any locale.
			return INTERNAL_LABEL_MINUTES;
		} else if (gran == HOURS) {
			return INTERNAL_LABEL_HOURS;
		} else if (gran == DAYS) {
			return INTERNAL_LABEL_DAYS;
		} else if (gran == WEEKS) {
			return INTERNAL_LABEL_WEEKS;
		} else { // assume none
			return INTERNAL_LABEL_NONE;
		}
	}

	protected void finalize() throws Throwable {
		ViwCMUtil.VERBOSE_TRACE(toString() + ".finalize()");
		m_numField = null;
		super.finalize();
	}

	// data

	private NumberTextField m_numField = null;

	/**
	 * These values double as item indexes in the choice.
	 */
	public static final int MINUTES = 0;

	public static final int HOURS = 1;

	public static final int DAYS = 2;

	public static final int WEEKS = 3;

	public static final int NONE = 4;

	// choice string names
	private final static String m_strMinutes = ViwCMUtil.getMessage("3150");
	private final static String m_strHours = ViwCMUtil.getMessage("3151");
	private final static String m_strDays = ViwCMUtil.getMessage("3152");
	private final static String m_strWeeks = ViwCMUtil.getMessage("3153");
	private final static String m_strNone = ViwCMUtil.getMessage("3154");

	//	 choice string names for internal use
	private final static String INTERNAL_LABEL_MINUTES = "Minutes";
	private final static String INTERNAL_LABEL_HOURS = "Hours";
	private final static String INTERNAL_LABEL_DAYS = "Days";
	private final static String INTERNAL_LABEL_WEEKS = "Weeks";
	private final static String INTERNAL_LABEL_NONE = "None";
}
