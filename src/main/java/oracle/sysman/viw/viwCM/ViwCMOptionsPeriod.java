package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Date;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.dateEditor.DateEditor;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;

/**
 * <p> Class to define the look and feel of the reporting period part of the Options panel.
 * Options allows the user to select:
 *
 * <li>Last week or four weeks
 *
 * <li>One week starting at a given date
 *
 * <li>Arbitrary request date range
 */
public class ViwCMOptionsPeriod extends ViwOptions implements ItemListener {
    /**
     * Constructor
     *
     * A 'none' value is used to 'turn off' the use of time-period as a query predicate.
     *
     * @param useType an integer indicating desired value for use of time-period. May be one of:
     * <li> <code> ViwCMOptionsPeriod.NONE </code>
     * <li> <code> ViwCMOptionsPeriod.MONTH </code>
     * <li> <code> ViwCMOptionsPeriod.WEEK </code>
     * <li> <code> ViwCMOptionsPeriod.WEEK_STARTING </code>
     * <li> <code> ViwCMOptionsPeriod.PERIOD </code>
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     */
    ViwCMOptionsPeriod(int useType) {
        super();
        // Zero marks each date as unset; see initControls.
        m_end.setTime(0);
        m_start.setTime(0);
        m_weekStart.setTime(0);
        m_useType = useType;
    }

    protected ViwCMOptionsPeriod() {
        this(WEEK);
    }

    /**
     * Creates a new ViwCMOptionsPeriod object and populates it's values.
     *
     * @return a clone of this object (should be cast to ViwCMOptionsPeriod object)
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     */
    public Object clone() {
        // The no-argument constructor sets WEEK, but copyFrom overwrites the type and all three
        // dates.
        ViwCMOptionsPeriod aClone = new ViwCMOptionsPeriod();

        aClone.copyFrom(this);
        return aClone;
    }

    /**
     * Populate this ViwCMOptionsPeriod object with values from a specified object.
     *
     * @param options a ViwCMOptionsPeriod object to get values from
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     */
    protected void copyFrom(ViwCMOptionsPeriod options) {
        // Fresh Date objects are needed because the setters change the existing Date in place with
        // setTime. Sharing them would let a clone and its source change each other's dates.
        m_weekStart = new Date(options.m_weekStart.getTime());
        m_start = new Date(options.m_start.getTime());
        m_end = new Date(options.m_end.getTime());
        m_useType = options.m_useType;
    }

    /**
     * turn of the use of time-period as a query predicate
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     */
    public void useNone() {
        m_useType = NONE;
    }

    /**
     * Use previous four weeks as a time-period query predicate
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     */
    public void usePreviousMonth() {
        m_useType = MONTH;
    }

    /**
     * Use previous week as a time-period query predicate
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     */
    public void usePreviousWeek() {
        m_useType = WEEK;
    }

    /**
     * Use specified week as a time-period query predicate
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @param aWeekStart start of desired week as a <code> java.util.Date </code> object
     *
     */
    public void useWeekStarting(java.util.Date aWeekStart) {
        m_useType = WEEK_STARTING;
        setWeekStartPeriod(aWeekStart);
    }

    /**
     * Use specified time-period as a query predicate
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @param aStart start of desired time period as a <code> java.util.Date </code> object
     * @param anEnd end of desired time period as a <code> java.util.Date </code> object
     *
     */
    public void usePeriod(java.util.Date aStart, java.util.Date anEnd) {
        m_useType = PERIOD;
        setStartPeriod(aStart);
        setEndPeriod(anEnd);
    }

    /**
     * Return currently selected time-period predicate type. may be one of:
     * <li> <code> ViwCMOptionsPeriod.NONE </code>
     * <li> <code> ViwCMOptionsPeriod.MONTH </code>
     * <li> <code> ViwCMOptionsPeriod.WEEK </code>
     * <li> <code> ViwCMOptionsPeriod.WEEK_STARTING </code>
     * <li> <code> ViwCMOptionsPeriod.PERIOD </code>
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     * @return int indiating type
     */
    public int getPeriodType() {
        return m_useType;
    }

    /**
     * returns true if pertiod type != ViwCMOptionsPeriod.NONE
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return boolean indicating whether period is specified
     */
    public boolean hasReportingPeriod() {
        // NONE is the only type without a period; any other value, even an unknown one, counts as
        // having one.
        if (m_useType == NONE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Set 'start' of specified week as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @param aDate start of desired week as a <code> java.util.Date </code> object
     *
     */
    protected void setWeekStartPeriod(java.util.Date aDate) {
        // Copies only the time value into the existing Date, so later changes to aDate do not
        // affect this object. A null aDate throws NullPointerException.
        m_weekStart.setTime(aDate.getTime());
    }

    /**
     * Get 'start' of specified week as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return a <code> java.sql.Date </code> object
     *
     */
    protected Date getWeekStartPeriod() {
        // Returns the live field, not a copy; calling setTime on the result changes this object's
        // period.
        return m_weekStart;
    }

    /**
     * Get start of specified time-period as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return a <code> java.sql.Date </code> object
     *
     */
    protected Date getStartPeriod() {
        return m_start;
    }

    /**
     * Set 'start' of specified time-period as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @param aDate start of desired period as a <code> java.util.Date </code> object
     *
     */
    protected void setStartPeriod(java.util.Date aDate) {
        // Same in-place copy as setWeekStartPeriod; a null aDate throws NullPointerException.
        m_start.setTime(aDate.getTime());
    }

    /**
     * Get 'end' of specified time-period as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return a <code> java.sql.Date </code> object
     *
     */
    protected Date getEndPeriod() {
        return m_end;
    }

    /**
     * Set 'end' of specified time-period as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @param aDate the end of desired period as a <code> java.util.Date </code> object
     *
     */
    protected void setEndPeriod(java.util.Date aDate) {
        // Same in-place copy as setWeekStartPeriod; a null aDate throws NullPointerException.
        m_end.setTime(aDate.getTime());
    }

    /**
     * formats the current 'earliest' date as a string as specified in the ViwCMOptionsPeriod
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return the date formatted as an Oracle 'trunc' date string
     *
     */
    public String getMinDate() {
        String where = new String();
        // create a string that reflects the selected mode (start period)
        switch (m_useType) {
        // Counting today, sysdate - 27 through sysdate spans 28 days, the four weeks; sysdate - 6
        // for WEEK spans 7 days. NONE and unknown types yield an empty string.
        case MONTH:
            where = "sysdate - 27";
            break;
        case WEEK:
            where = "sysdate - 6";
            break;
        // java.sql.Date.toString gives yyyy-mm-dd, the form the to_date mask expects.
        case WEEK_STARTING:
            where = "to_date('" + m_weekStart.toString()
                    + "', 'YYYY-MM-DD')";
            break;
        case PERIOD:
            where = "to_date('" + m_start.toString() + "', 'YYYY-MM-DD')";
            break;
        default:
            break;
        }
        return where;
    }

    /**
     * formats the current 'latest' date as a string as specified in the ViwCMOptionsPeriod
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return the date formatted as an Oracle 'trunc' date string
     *
     */
    public String getMaxDate() {
        String where = new String();
        switch (m_useType) {
        case WEEK_STARTING: {
            // The end is six days after the start, so the inclusive range covers seven days: six
            // calendar days are added in the local time zone. java.sql.Date.toString prints
            // yyyy-mm-dd in the local time zone, which matches the 'YYYY-MM-DD' mask.
            Date week_end = new Date(0);

            Calendar cal = Calendar.getInstance();
            cal.setTime(m_weekStart);
            cal.add(Calendar.DATE, 6); // 1 day less then a whole week
            week_end.setTime(cal.getTimeInMillis());
            where = "to_date('" + week_end.toString() + "', 'YYYY-MM-DD')";
            break;
        }

        case PERIOD:
            where = "to_date('" + m_end.toString() + "', 'YYYY-MM-DD')";
            break;
        case MONTH:
        case WEEK:
            where = "sysdate";
            break;
        default:
            break;
        }
        return where;
    }

    /**
     * formats an 'expression' date string as a query predicate.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @param field The date field name being used in the time period predicate.
     * @return A formatted string representing the predicate
     */
    public String getDateWhereClause(String field) {
        String where = new String();

        // An empty field name gives an empty predicate; NONE and unknown types do too.
        if (field.length() == 0) {
            return where;
        }

        switch (m_useType) {
        case MONTH:
        case WEEK:
            // requires a 'trunc' to strip off the time.
            // special-case today: use implicit conversion but include all day.
            where = field + " >= trunc(" + getMinDate() + ") and " + field
                    + "  <= trunc(sysdate+1)";
            break;
        // Both ends are truncated to whole days and between is inclusive, so rows at any time on
        // the end day match. For WEEK_STARTING that end day is the sixth day after the start.
        case WEEK_STARTING:
        case PERIOD:
            // requires a 'trunc' to strip off the time.
            where = "trunc(" + field + ") between " + "trunc(" + getMinDate()
                    + ")" + " and " + "trunc(" + getMaxDate() + ")";
            break;
        default:
            break;
        }

        return where;
    }

    /**
     * Return combobox name as string
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     * @return the export expression
     *
     */
    public String toString() {
        // The heading uses message "3015", and each type's label is the same message as its
        // checkbox text. PERIOD spreads over three lines, indenting start and end with the tab
        // spacer. A newline always ends the text, and NONE gives only the heading.
        String exportStr = new String(
                ViwCMUtil.getMessage("3015") + ":  ");
        String spacer = "\t\t\t\t      ";

        switch (m_useType) {
        case MONTH:
            exportStr += ViwCMUtil.getMessage("3102");
            break;
        case WEEK:
            exportStr += ViwCMUtil.getMessage("3101");
            break;
        case WEEK_STARTING:
            exportStr += ViwCMUtil.getMessage("3103") + " "
                    + m_weekStart.toString();
            break;
        case PERIOD:
            exportStr += ViwCMUtil.getMessage("3104") + "\n";
            exportStr += spacer + ViwCMUtil.getMessage("3105") + "  ";
            exportStr += "\t" + m_start.toString() + "\n";
            exportStr += spacer + ViwCMUtil.getMessage("3106") + "  ";
            exportStr += "\t" + m_end.toString();
            break;
        default:
            break;
        }
        exportStr += "\n";
        return exportStr;
    }

    /**
     * This method creates the appropriate controls in the Options panel
     *
     * @see oracle.ewt.EwtComponent
     * @return a Container containing the appropreiate controls.
     */
    public EwtContainer createControls() {
        m_dateCheckboxGroup = new LWCheckboxGroup();

        m_labelStart = new LWLabel();
        m_dateEditorStart = new DateEditor();
        m_labelEnd = new LWLabel();
        m_dateEditorEnd = new DateEditor();

        m_gBoxPeriod = new EwtComponent();

        m_dateEditorWeekStarting = new DateEditor();
        m_week_checkbox = new LWCheckbox(ViwCMUtil
                .getMessage("3101"), false, m_dateCheckboxGroup);
        m_month_checkbox = new LWCheckbox(ViwCMUtil
                .getMessage("3102"), false, m_dateCheckboxGroup);
        m_weekStarting_checkbox = new LWCheckbox(ViwCMUtil
                .getMessage("3103"), false, m_dateCheckboxGroup);
        m_edit_checkbox = new LWCheckbox(ViwCMUtil
                .getMessage("3104"), false, m_dateCheckboxGroup);

        m_labelStart.setText(ViwCMUtil.getMessage("3105"));
        m_labelEnd.setText(ViwCMUtil.getMessage("3106"));

        m_dateEditorStart.addFocusListener(new ViwCMOptionsPeriod_dateEditorStart_focusAdapter(
                this));
        m_dateEditorEnd.addFocusListener(new ViwCMOptionsPeriod_dateEditorEnd_focusAdapter(
                this));
        // Shares the start editor's focus adapter. dateEditorStart_focusLost checks the source, so
        // focus leaving this editor does not change the end editor's minimum.
        m_dateEditorWeekStarting
                .addFocusListener(new ViwCMOptionsPeriod_dateEditorStart_focusAdapter(
                        this));
        // Only these two choices own date editors, so only they drive the enabling done in
        // itemStateChanged.
        m_weekStarting_checkbox.addItemListener(this);
        m_edit_checkbox.addItemListener(this);

        m_labelStart.setLabelFor(m_dateEditorStart);
        m_labelEnd.setLabelFor(m_dateEditorEnd);
        m_dateEditorWeekStarting.getAccessibleContext().setAccessibleName(
                ViwCMUtil.getMessage("3103"));

        m_dateEditorStart.setDateFormat(DateFormat.getDateInstance(DateFormat.LONG));
        m_dateEditorEnd.setDateFormat(DateFormat.getDateInstance(DateFormat.LONG));
        m_dateEditorWeekStarting.setDateFormat(DateFormat.getDateInstance(DateFormat.LONG));

        // Inserting components into group box. Use GridBagLayout to get ' label:" aligned in all columns
        m_gBoxPeriod.setLayout(new GridBagLayout());

        Insets dateInsets = new Insets(m_ins.top - 3, m_ins.left, m_ins.bottom - 2, m_ins.right);

        m_gBoxPeriod.add(m_week_checkbox, new ViwGridBagConstraints(0, 0,
                -1000, -1000,
                10.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, m_ins, 0, 0));
        m_gBoxPeriod.add(m_month_checkbox, new ViwGridBagConstraints(0, 1,
                -1000, -1000,
                10.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, m_ins, 0, 0));

        m_gBoxPeriod.add(m_weekStarting_checkbox, new ViwGridBagConstraints(0,
                2, -1000,
                -1000, 10.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, m_ins,
                0, 0));
        m_gBoxPeriod.add(m_dateEditorWeekStarting,
                new ViwGridBagConstraints(2, 2, 1, 1, 10.0, 1.5,
                        GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH,
                        dateInsets, 0, 0));

        m_gBoxPeriod.add(m_edit_checkbox, new ViwGridBagConstraints(0, 3, 1, 1,
                10.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                m_ins, 0, 0));
        m_gBoxPeriod.add(m_labelStart, new ViwGridBagConstraints(1, 3, 1, 1,
                0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                m_ins, 0, 0));
        m_gBoxPeriod.add(m_labelEnd, new ViwGridBagConstraints(1, 4, 1, 1, 0.0,
                1.5, GridBagConstraints.EAST, GridBagConstraints.NONE, m_ins,
                0, 0));
        m_gBoxPeriod.add(m_dateEditorStart, new ViwGridBagConstraints(2, 3, 1,
                1, 10.0, 1.5, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH,
                dateInsets, 0, 0));
        m_gBoxPeriod.add(m_dateEditorEnd, new ViwGridBagConstraints(2, 4,
                -1000, -1000,
                10.0, 1.5, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, dateInsets, 0, 0));

        // The group box title and the toString heading use the same message "3015".
        m_gBoxPeriod.setBorderPainter(UIManager
                .createGroupBoxPainter(ViwCMUtil.getMessage("3015")));

        EwtContainer top = new EwtContainer();

        top.setLayout(new GridBagLayout());
        top.add(m_gBoxPeriod, new ViwGridBagConstraints(0, 0,
                -1000, -1000,
                1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, m_gbIns, 0, 0));

        return top;
    }

    /**
     * Update controls for given ViwCMMetaData object.
     * <br> &nbsp;
     *
     * @see oracle.sysman.viw.viwCM.ViwCMMetaData
     * @param metadata The meta data object to use to initialize the panel
     *
     */
    public void initControls(ViwCMMetaData metadata) {
        // During start-up, the period will not be initialized (will be zero),
        // but, the metadata will be, and it contains the exact dates.

        if (m_start.getTime() == 0) {
            // Relies on the zero marker: dates restored from preferences or set earlier are kept,
            // and only unset ones take the metadata range. The week start falls back to the
            // earliest request date.
            setStartPeriod(metadata.earliestRequestDate());
        }
        if (m_end.getTime() == 0) {
            setEndPeriod(metadata.latestRequestDate());
        }
        if (m_weekStart.getTime() == 0) {
            setWeekStartPeriod(metadata.earliestRequestDate());
        }

        // Requires createControls to have run first, since the editors are used here without a
        // null check.
        m_dateEditorStart.setDate(getStartPeriod());
        m_dateEditorEnd.setDate(getEndPeriod());

        // Each editor limits the other so the start cannot pass the end. The focus-lost handlers
        // keep these limits current after edits.
        m_dateEditorStart.setMaximumDate(getEndPeriod());
        m_dateEditorEnd.setMinimumDate(getStartPeriod());
        // Both editor groups are disabled first, and only the one matching the type is enabled
        // below.
        this.enableDateEditFields(false);

        m_dateEditorWeekStarting.setDate(getWeekStartPeriod());
        this.enableWeekStartingFields(false);

        switch (getPeriodType()) {
        case MONTH:
            m_dateCheckboxGroup.setSelectedCheckbox(m_month_checkbox);
            break;

        case WEEK_STARTING:
            m_dateCheckboxGroup.setSelectedCheckbox(m_weekStarting_checkbox);
            this.enableWeekStartingFields(true);
            break;

        case PERIOD:
            m_dateCheckboxGroup.setSelectedCheckbox(m_edit_checkbox);
            this.enableDateEditFields(true);
            break;

        // NONE and any unknown type also show the previous-week choice.
        case WEEK:
        default:
            m_dateCheckboxGroup.setSelectedCheckbox(m_week_checkbox);
            break;
        }

    }

    /**
     * Set whether the reporting period can be edited.
     * <br> &nbsp;
     * Make the panel interface uneditable for pure 'viewer' users
     *
     * @param isEditable whether or not to make the panel subject to edits
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     *
     */
    public void setEditable(boolean isEditable) {
        m_week_checkbox.setEnabled(isEditable);
        m_month_checkbox.setEnabled(isEditable);
        m_edit_checkbox.setEnabled(isEditable);
        m_weekStarting_checkbox.setEnabled(isEditable);
        m_dateEditorWeekStarting.setEnabled(isEditable);
        m_dateEditorStart.setEnabled(isEditable);
        m_dateEditorEnd.setEnabled(isEditable);
    }

    /**
     * forces an update of the panel
     *
     * forces an update of the ViwCMOptionsPeriod's internal structures
     * from the current state of the controls.
     *
     * @see oracle.sysman.viw.viwCM.ViwCMOptionsPeriod
     */
    public void update() {
        // Before createControls runs there are no controls to read, so the stored state is left as
        // it is.
        if (m_gBoxPeriod == null) {
            return;
        }

        // Records the week-start date and sets the type to WEEK_STARTING before the checks below,
        // which then overwrite the type for the other three choices. So the type stays
        // WEEK_STARTING when that choice is selected or when no choice is selected, and the
        // week-start date is kept whatever is selected. Moving this call after the checks would
        // discard the selected choice.
        this.useWeekStarting(m_dateEditorWeekStarting.getDate());

        // Change the query period depending on what radiobutton is active.
        if (m_dateCheckboxGroup.getSelectedCheckbox() == m_week_checkbox) {
            this.usePreviousWeek();
        } else {
            if (m_dateCheckboxGroup.getSelectedCheckbox() == m_edit_checkbox) {
                this.usePeriod(m_dateEditorStart.getDate(), m_dateEditorEnd.getDate());
            } else {
                if (m_dateCheckboxGroup.getSelectedCheckbox() == m_month_checkbox) {
                    this.usePreviousMonth();
                }
            }
        }
        return;
    }

    void enableWeekStartingFields(boolean isEnable) {
        m_dateEditorWeekStarting.setEnabled(isEnable);

        return;
    }

    void enableDateEditFields(boolean isEnable) {
        m_labelStart.setEnabled(isEnable);
        m_labelEnd.setEnabled(isEnable);
        m_dateEditorStart.setEnabled(isEnable);
        m_dateEditorEnd.setEnabled(isEnable);

        return;
    }

    void dateEditorStart_focusLost(FocusEvent e) {

        // The end date may not be earlier than the entered start date.
        if (e.getSource() == m_dateEditorStart) {
            m_dateEditorEnd.setMinimumDate(m_dateEditorStart.getDate());
        }
        // nothing to update for the week-starting date field
        if (e.getSource() == m_dateEditorWeekStarting) {
        }

        return;
    }

    void dateEditorEnd_focusLost(FocusEvent e) {

        // The start date may not be later than the entered end date.
        m_dateEditorStart.setMaximumDate(m_dateEditorEnd.getDate());

        return;
    }

    /**
     * called when a choice is changed. Enables the date edit fields only when
     * the 'time period' choice is selected and the week-starting field only
     * when the 'week starting' choice is selected.
     */
    public void itemStateChanged(ItemEvent evt) {

        // The event itself is ignored; the enabled state is recomputed from whichever choice is
        // selected now.
        boolean editEnabled = (m_dateCheckboxGroup
                .getSelectedCheckbox() == m_edit_checkbox);

        enableDateEditFields(editEnabled);

        boolean weekStartingEnabled = (m_dateCheckboxGroup
                .getSelectedCheckbox() == m_weekStarting_checkbox);

        enableWeekStartingFields(weekStartingEnabled);

    }

    /**
     * Returns values for the preferences dialog for use in saving this view's
     * preferences. Note, this method must know the names of the preference
     * that will need to be saved.
     * <p>
     *
     * <br> &nbsp;
     *
     * @param commit
     *            Key portion of the name-value pairs
     * @return Vector of string array where (0) is the names and (1) is the
     *         values. The commit argument will be used as part of the keys.
     */
    public Vector getPreferencePairs(String commit) {
        // This is called when the preferences dialog commits the name-value
        // pairs to its internal persistent storage.
        String name[] = new String[2];
        String value[] = new String[2];

        // For commit "1" the keys are "period1select" and, below, "period1week_start". Only the
        // type and the week start are written; start and end dates are not.
        name[0] = PREFERENCE_NAME + commit + PREFERENCE_SELECT;
        // Values are fixed English labels, not localized messages, so setPreference can match them
        // under any locale. NONE leaves value[0] null.
        switch (m_useType) {
        case MONTH:
            value[0] = LABEL_PREV_4WEEKS;
            break;
        case WEEK:
            value[0] = LABEL_PREV_WEEK;
            break;
        case WEEK_STARTING:
            value[0] = LABEL_WEEK_STARTING;
            break;
        case PERIOD:
            value[0] = LABEL_SPECIFY_PERIOD;
        default:
            break;
        }
        // now for the week-starting date if any
        name[1] = (m_weekStart.getTime() == 0) ? "" : PREFERENCE_NAME + commit
                + PREFERENCE_WEEKSTART;
        value[1] = (m_weekStart.getTime() == 0) ? ""
                : (m_weekStart.toString());

        // Element 0 is the names array and element 1 the values array; a name and its value share
        // an index.
        Vector newPairs = new Vector();
        newPairs.addElement(name);
        newPairs.addElement(value);
        return newPairs;
    }

    /**
     * Sets prefrerence values
     *
     * @param props
     *            Name-value pairs for that need to be added
     * @param pre
     *            Prefix to add to the name to find value in the name value pairs
     * @param suf
     *            the integer number (as a string) to further append to the name
     */
    public void setPreference(Properties props, String pre, String suf) {

        String name, prop, dateStr;

        // get the period specified
        name = pre + PREFERENCE_NAME + suf + PREFERENCE_SELECT;
        // The key is pre + "period" + suf + "select". When it is absent nothing changes, including
        // the week start. An unrecognized label leaves the type unchanged but still reads the week
        // start.
        prop = props.getProperty(name);

        if (prop != null) {
            java.sql.Date passDate = null;

            if (prop.equals(LABEL_PREV_WEEK)) {
                m_useType = WEEK;
                // A null group means createControls has not run; only the stored type is updated,
                // and initControls shows it once the controls exist.
                if (m_dateCheckboxGroup != null) {
                    m_dateCheckboxGroup.setSelectedCheckbox(m_week_checkbox);
                }
            } else if (prop.equals(LABEL_PREV_4WEEKS)) {
                m_useType = MONTH;
                if (m_dateCheckboxGroup != null) {
                    m_dateCheckboxGroup.setSelectedCheckbox(m_month_checkbox);
                }
            } else if (prop.equals(LABEL_WEEK_STARTING)) {
                m_useType = WEEK_STARTING;
                if (m_dateCheckboxGroup != null) {
                    m_dateCheckboxGroup
                            .setSelectedCheckbox(m_weekStarting_checkbox);
                }
            } else if (prop.equals(LABEL_SPECIFY_PERIOD)) {
                m_useType = PERIOD;
                if (m_dateCheckboxGroup != null) {
                    m_dateCheckboxGroup.setSelectedCheckbox(m_edit_checkbox);
                }
                // if this is during start-up on /test/, include start/end date
                // (otherwise UI not initialized)
                if (pre.toUpperCase().indexOf("/TEST/") != -1) {
                    // get the start date if any
                    name = pre + PREFERENCE_NAME + suf + PREFERENCE_START;
                    // Start and end are read only when pre contains "/TEST/" in any letter case.
                    dateStr = props.getProperty(name);
                    if (dateStr != null) {
                        passDate = java.sql.Date.valueOf(dateStr);
                        m_start.setTime(passDate.getTime());
                        if (m_dateEditorStart != null) {
                            m_dateEditorStart.setDate(m_start);
                        }
                    }
                    // get the end date if any
                    name = pre + PREFERENCE_NAME + suf + PREFERENCE_END;
                    dateStr = props.getProperty(name);
                    if (dateStr != null) {
                        passDate = java.sql.Date.valueOf(dateStr);
                        m_end.setTime(passDate.getTime());
                        if (m_dateEditorEnd != null) {
                            m_dateEditorEnd.setDate(m_end);
                        }
                    }
                }
            }

            // get the week-starting date if any
            name = pre + PREFERENCE_NAME + suf + PREFERENCE_WEEKSTART;
            // Read whatever type was selected, so a saved week start is restored even when another
            // choice is active.
            dateStr = props.getProperty(name);
            if (dateStr != null) {
                // getPreferencePairs writes the week start as yyyy-mm-dd, which
                // java.sql.Date.valueOf reads back. Any other form makes valueOf throw
                // IllegalArgumentException.
                passDate = java.sql.Date.valueOf(dateStr);
                m_weekStart.setTime(passDate.getTime());
                if (m_dateEditorWeekStarting != null) {
                    m_dateEditorWeekStarting.setDate(m_weekStart);
                }

            }

        }
    }

    /**
     * Change connection for this object based on the new metadata.
     * <p>
     * Resets the start and end dates and, if the controls have been created,
     * re-initializes them from the metadata.
     * <p>
     *
     * @see oracle.sysman.viw.viwCM.ViwCMMetaData
     *
     * @param meta
     *            ViwCMMetaData object to use for re-set
     */
    public void changeConnection(ViwCMMetaData meta) {
        // Only start and end are reset, so initControls refills them from the new metadata; the
        // week start is kept.
        m_end.setTime(0);
        m_start.setTime(0);
        if (m_gBoxPeriod == null) {
            return;
        }
        initControls(meta);
        return;
    }

    /**
     * Drops references to the dates and controls after tracing.
     */
    protected void finalize() throws Throwable {
        ViwCMUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");
        m_weekStart = null;
        m_start = null;
        m_end = null;
        m_dateCheckboxGroup = null;
        m_labelStart = null;
        m_dateEditorStart = null;
        m_labelEnd = null;
        m_dateEditorEnd = null;
        m_gBoxPeriod = null;
        m_dateEditorWeekStarting = null;
        m_week_checkbox = null;
        m_month_checkbox = null;
        m_edit_checkbox = null;
        m_weekStarting_checkbox = null;
        super.finalize();
    }

    // private data
    private int m_useType = WEEK;// start with weeks selected
    /**
     * A time of 0 marks a date as not yet set. initControls replaces such dates from the metadata,
     * and getPreferencePairs skips a zero week start.
     */
    private Date m_weekStart = new Date(0); // start with earliest
    private Date m_start = new Date(0); // start with earliest
    private Date m_end = new Date(0); // start with earliest

    // private UI GUI controls for Request period definition
    private LWCheckboxGroup m_dateCheckboxGroup = null;
    private LWLabel m_labelStart = null;
    private DateEditor m_dateEditorStart = null;
    private LWLabel m_labelEnd = null;
    private DateEditor m_dateEditorEnd = null;
    private EwtComponent m_gBoxPeriod = null;
    private DateEditor m_dateEditorWeekStarting = null;
    private LWCheckbox m_week_checkbox = null;
    private LWCheckbox m_month_checkbox = null;
    private LWCheckbox m_edit_checkbox = null;
    private LWCheckbox m_weekStarting_checkbox = null;

    // values used for specifying time-period type
    protected static final int NONE = -1;

    protected static final int MONTH = 1;

    protected static final int WEEK = 2;

    protected static final int WEEK_STARTING = 3;

    protected static final int PERIOD = 4;

    // keys and and English values used for preference name-value pairs
    protected static final String PREFERENCE_NAME = "period"; // key used to form nv pairs

    // concatenated as PREFERENCE_NAME + commit + PREFERENCE_SELECT
    protected static final String PREFERENCE_SELECT = "select";

    protected static final String PREFERENCE_WEEKSTART = "week_start"; // week-starting date

    protected static final String PREFERENCE_START = "start"; // first date

    protected static final String PREFERENCE_END = "end"; // second date

    /**
     * These strings are stored as preference values; changing them stops earlier saved preferences
     * from matching.
     */
    protected static final String LABEL_PREV_WEEK = "Previous Week";

    protected static final String LABEL_PREV_4WEEKS = "Previous Four Weeks";

    protected static final String LABEL_WEEK_STARTING = "One Week Starting:";

    protected static final String LABEL_SPECIFY_PERIOD = "Time Period:";
}
