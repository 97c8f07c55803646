/*
 * Holds two time settings, a minimum wait and a maximum run, each stored as a count plus a
 * granularity code, with a derived minutes value kept beside each. createControls builds a
 * bordered grid with a label, a number field and a time-choice widget per setting. update reads
 * those widgets back into the stored count, granularity and minutes, or recomputes minutes from
 * the stored values when no controls exist. getPreferencePairs writes both settings as key/value
 * strings, and setPreference parses that same form back and always ends with update.
 */
package oracle.sysman.viw.viwCM;

import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * Displays and manages the minwait and maxrun parameters.
 */
public class ViwCMOptionsMinWaitMaxRun extends ViwOptions implements Cloneable
{
    /**
     * Keys take the form PREFERENCE_NAME + suffix + one of the two names below; setPreference also
     * puts a caller-supplied prefix in front when it reads them.
     */
    protected static String PREFERENCE_NAME    = "requests";
    protected static String PREFERENCE_MINWAIT = "min_wait";
    protected static String PREFERENCE_MAXRUN  = "max_run";

    public ViwCMOptionsMinWaitMaxRun()
    {
        // Both values default to 10 minutes.
        this(10, ViwCMOptionsTimeChoice.MINUTES, 10, ViwCMOptionsTimeChoice.MINUTES);
    }

    /**
     * Only the counts and granularities are set here; both minutes fields stay 0 until update
     * runs, so getMinWait and getMaxRun return 0 until then.
     */
    public ViwCMOptionsMinWaitMaxRun(long min_wait, int min_gran, long max_run, int max_gran)
    {
        m_nMinWait = new Long(min_wait);
        m_nMinGran = min_gran;

        m_nMaxRun = new Long(max_run);
        m_nMaxGran = max_gran;
    }

    public Object clone()
    {
        // Only the six data fields are copied, not the widgets, so the clone has no controls and
        // its update path recomputes minutes from the stored values.
        ViwCMOptionsMinWaitMaxRun p = new ViwCMOptionsMinWaitMaxRun();
        p.copyFrom(this);
        return p;
    }

    public long getMinWait()
    {
        // Returns the minutes value last computed by update or copied in by copyFrom, not the raw
        // count.
        return m_nMinWaitMinutes;
    }

    public long getMaxRun()
    {
        return m_nMaxRunMinutes;
    }

    protected void copyFrom(ViwCMOptionsMinWaitMaxRun p)
    {
        // Fresh Long wrappers are built from the source's values, so p's counts must be non-null;
        // both constructors set them.
        this.m_nMinWait = new Long(p.m_nMinWait.longValue());
        this.m_nMinWaitMinutes = p.m_nMinWaitMinutes;
        this.m_nMinGran = p.m_nMinGran;

        this.m_nMaxRun = new Long(p.m_nMaxRun.longValue());
        this.m_nMaxRunMinutes = p.m_nMaxRunMinutes;
        this.m_nMaxGran = p.m_nMaxGran;
    }

    public EwtContainer createControls()
    {
        // Each field is 7 columns wide, unsigned, and typed from the stored Long's class, starting
        // with the stored count.
        m_numFieldMin = new NumberTextField(m_nMinWait, 7);
        m_numFieldMin.setSigned(false);
        m_numFieldMin.setDataType(m_nMinWait.getClass());

        m_numFieldMax = new NumberTextField(m_nMaxRun, 7);
        m_numFieldMax.setSigned(false);
        m_numFieldMax.setDataType(m_nMaxRun.getClass());

        m_labelMin = new LWLabel(ViwCMUtil.getMessage("3118"));
        m_labelMax = new LWLabel(ViwCMUtil.getMessage("3129"));

        m_labelMin.setLabelFor(m_numFieldMin);
        m_labelMax.setLabelFor(m_numFieldMax);

        // Each time choice wraps its number field and starts at the stored granularity; update
        // later reads count, granularity and minutes through these objects rather than from the
        // fields.
        m_timeChoiceMin = new ViwCMOptionsTimeChoice(m_numFieldMin, m_nMinGran);
        m_timeChoiceMax = new ViwCMOptionsTimeChoice(m_numFieldMax, m_nMaxGran);

        m_gBox = new EwtComponent();

        // Set up box.
        m_gBox.setBorderPainter(UIManager.createGroupBoxPainter(ViwCMUtil.getMessage("3107")));
        m_gBox.setLayout(new GridBagLayout());
        // Two rows of label, number field and time choice in columns 0 to 2; only the time-choice
        // column has horizontal weight 1, so it takes any extra width.
        m_gBox.add(m_labelMin,
                          new ViwGridBagConstraints(0, 0, -1000, -1000, 0.0, 0.0, 18, 0, m_ins, 0, 0));
        m_gBox.add(m_numFieldMin,
                          new ViwGridBagConstraints(1, 0, -1000, -1000, 0.0, 0.0, 18, 0, m_ins, 0, 0));
        m_gBox.add(m_timeChoiceMin,
                          new ViwGridBagConstraints(2, 0, -1000, -1000, 1, 0.0, 18, 0, m_ins, 0, 0));
        m_gBox.add(m_labelMax,
                          new ViwGridBagConstraints(0, 1, -1000, -1000, 0.0, 0.0, 18, 0, m_ins, 0, 0));
        m_gBox.add(m_numFieldMax,
                          new ViwGridBagConstraints(1, 1, -1000, -1000, 0.0, 0.0, 18, 0, m_ins, 0, 0));
        m_gBox.add(m_timeChoiceMax,
                          new ViwGridBagConstraints(2, 1, -1000, -1000, 1, 0.0, 18, 0, m_ins, 0, 0));

        EwtContainer panelMinWait = new EwtContainer();
        panelMinWait.setLayout(new GridBagLayout());
        // The group box goes into an outer container with horizontal weight 1 and the m_gbIns
        // insets; that outer container is what callers place in their own layout.
        panelMinWait.add(m_gBox, new ViwGridBagConstraints(0, 0, -1000, -1000, 1, 0.0, 18, 2, m_gbIns,
                                                           0, 0));

        return panelMinWait;
    }

    /**
    * Initializes the data controls to the correct value.  Does not
    * enable or disable the data controls, so if they need to be disabled,
    * they must be manually disabled.
    */
    public void initControls(ViwCMMetaData metaData)
    {
        // createControls must have run first, since the time-choice fields are null until then.
        m_timeChoiceMin.initControls(m_nMinWait, m_nMinGran);
        m_timeChoiceMax.initControls(m_nMaxRun, m_nMaxGran);

    }

    /**
    *
    * Updates the pieces to be editable or not editable.
    */
    public void setEditable(boolean bEnabled)
    {
        // Tell the time choices to enable themselves.
        m_timeChoiceMin.setEnabled(bEnabled);
        // Like initControls, this needs createControls to have run, or the widget fields are null.
        m_timeChoiceMax.setEnabled(bEnabled);

        // Or in case, enable/disable number fields.
        m_numFieldMin.setEditable(bEnabled);
        m_numFieldMax.setEditable(bEnabled);
    }

    /**
    * Updates the internal values of the minWait and
    * MaxRun settings from the controls, or from the stored
    * values if the controls haven't been created.
    */
    public void update()
    {
        // If the panel has been created, read the values from the controls.
        if (m_gBox != null)
        {
            // Now convert.
            m_nMinWaitMinutes = m_timeChoiceMin.toMinutes();
            // A non-null m_gBox marks that createControls has run, and the values the user sees in
            // the widgets then replace all three stored values for each setting.
            m_nMinGran = m_timeChoiceMin.getGranularity();
            m_nMinWait = new Long(m_timeChoiceMin.getNumber());

            m_nMaxRunMinutes = m_timeChoiceMax.toMinutes();
            m_nMaxGran = m_timeChoiceMax.getGranularity();
            m_nMaxRun = new Long(m_timeChoiceMax.getNumber());
        }
        // Panel hasn't been created.
        // Translate the stored values.
        else
        {
            // Lets instances that were never shown, such as clones or ones loaded from preferences
            // before createControls, still report minutes through the getters.
            m_nMinWaitMinutes = ViwCMOptionsTimeChoice.getMinutes(m_nMinWait, m_nMinGran);
            m_nMaxRunMinutes = ViwCMOptionsTimeChoice.getMinutes(m_nMaxRun, m_nMaxGran);
        }
    }

    public String toString()
    {
        String str = null;

        str = ViwCMUtil.getMessage("3107");
        str += "\n\t\t" + getStrMinWait();
        str += "\n\t\t" + getStrMaxRun();
        str += "\n";

        return str;
    }

    public String getStrMinWait()
    {
        String str, granStr;
        str = ViwCMUtil.getMessage("3118");

        // With the NONE granularity only its name is shown and the count is left out; otherwise
        // the text is the label, a tab, the count, a space and the granularity name.
        if (m_nMinGran == ViwCMOptionsTimeChoice.NONE)
        {
            granStr = ViwCMOptionsTimeChoice.getGranularityName(ViwCMOptionsTimeChoice.NONE);
            str = str + "\t" + granStr;
        }
        else
        {
            str = str + "\t" + m_nMinWait + " " + ViwCMOptionsTimeChoice.getGranularityName(m_nMinGran);
        }

        return str;
    }

    public String getStrMaxRun()
    {
        String str, granStr;
        str = ViwCMUtil.getMessage("3129");

        if (m_nMaxGran == ViwCMOptionsTimeChoice.NONE)
        {
            granStr = ViwCMOptionsTimeChoice.getGranularityName(ViwCMOptionsTimeChoice.NONE);
            str = str + "\t" + granStr;
        }
        else
        {
            str = str + "\t" + m_nMaxRun + " " + ViwCMOptionsTimeChoice.getGranularityName(m_nMaxGran);
        }

        return str;
    }

    public Vector getPreferencePairs(String suffix)
    {
        // The returned Vector holds two parallel arrays, keys first and values second, matched by
        // index. With suffix "_" the first key is "requests_min_wait" and its value is the count,
        // "_", then the granularity's internal name.
        String keyNames[] = new String[2];
        String values[] = new String[2];
        Vector preferences = null;

        keyNames[0] = PREFERENCE_NAME + suffix + PREFERENCE_MINWAIT;
        values[0] = "" + m_nMinWait + suffix + ViwCMOptionsTimeChoice.getGranularityInternalName(m_nMinGran);

        keyNames[1] = PREFERENCE_NAME + suffix + PREFERENCE_MAXRUN;
        values[1] = "" + m_nMaxRun + suffix + ViwCMOptionsTimeChoice.getGranularityInternalName(m_nMaxGran);

        preferences = new Vector();

        preferences.addElement(keyNames);
        preferences.addElement(values);

        return preferences;
    }

    // Sets the preference.

    public void setPreference(Properties properties, String prefix, String suffix)
    {
        // The key is the prefix plus the same form getPreferencePairs writes.
        String val = properties.getProperty(prefix + PREFERENCE_NAME + suffix + PREFERENCE_MINWAIT);

        try
        {
            // min wait.
            if (val != null)
            {
                // The value is split at the suffix that follows the count, the
                // "count + suffix + granularity name" form that getPreferencePairs writes.
                int index = ViwCMOptionsMinMaxWait.indexOfReferenceId(val, suffix);
                // Any exception from splitting the value or from new Long parsing the count is
                // caught below; because both settings share one try block, a failure on min wait
                // also skips max run.
                String responseTime = val.substring(0, index);
                String gran = val.substring(index + suffix.length());

                // An empty granularity part leaves the stored count and granularity unchanged.
                if (gran != null && !gran.equals(""))
                {
                    m_nMinWait = new Long(responseTime);
                    m_nMinGran = ViwCMOptionsTimeChoice.getGranularityValue(gran);
                    // The widgets are refreshed only when createControls has already built them.
                    if (m_timeChoiceMin != null)
                    {
                        m_timeChoiceMin.initControls(m_nMinWait, m_nMinGran);
                    }
                }


            }

            // maxrun.
            val = properties.getProperty(prefix + PREFERENCE_NAME + suffix + PREFERENCE_MAXRUN);

            if (val != null)
            {
                int index = ViwCMOptionsMinMaxWait.indexOfReferenceId(val, suffix);
                // Max run is parsed the same way as min wait, splitting the value at the suffix
                // that follows the count.
                String responseTime = val.substring(0, index);
                String gran = val.substring(index + suffix.length());

                if (gran != null && !gran.equals(""))
                {
                    m_nMaxRun = new Long(responseTime);
                    m_nMaxGran = ViwCMOptionsTimeChoice.getGranularityValue(gran);
                    if (m_timeChoiceMax != null)
                    {
                        m_timeChoiceMax.initControls(m_nMaxRun, m_nMaxGran);
                    }
                }
            }
        }
        catch (Exception e)
        {
        }

        // Runs whether or not parsing succeeded, recomputing minutes from the widgets if they
        // exist or otherwise from the stored values.
        update();
    }

    protected void finalize() throws Throwable
    {
        // Logs the call, then drops references to the stored values and widgets before the
        // superclass finalizer runs.
        ViwCMUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");

        m_nMinWait = null;
        m_nMaxRun = null;
        m_gBox = null;
        m_labelMin = null;
        m_numFieldMin = null;
        m_labelMax = null;
        m_numFieldMax = null;
        m_timeChoiceMin = null;
        m_timeChoiceMax = null;

        super.finalize();
    }

    /**
     * The count in units of m_nMinGran; the max-run fields below follow the same pattern, each
     * count paired with its own granularity code and a derived minutes value.
     */
    private Long m_nMinWait = null;
    private long m_nMinWaitMinutes = 0;
    private int m_nMinGran;

    private Long m_nMaxRun = null;
    private long m_nMaxRunMinutes = 0;
    private int m_nMaxGran;

    private EwtComponent m_gBox = null;
    private LWLabel m_labelMin = null;
    private NumberTextField m_numFieldMin = null;
    private LWLabel m_labelMax = null;
    private NumberTextField m_numFieldMax = null;
    private ViwCMOptionsTimeChoice m_timeChoiceMin = null;
    private ViwCMOptionsTimeChoice m_timeChoiceMax = null;
}
