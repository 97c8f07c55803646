/*
 * Holds three tuning thresholds (high utilization, low utilization, wait) and moves them between
 * fields, an editing panel and a property store. createControls builds a group box of three
 * unsigned number fields seeded from the current values. setEditable needs those fields to exist,
 * while update reads them back only after createControls has run. getPreferencePairs writes keys
 * built as name + oracleHome + suffix, and setPreference reads the same keys with a repository
 * prefix in front, then calls update.
 */
package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * Tuning threshold preferences: high utilization, low utilization and wait.
 */
public class ViwCMOptionsTuningThreshold extends ViwOptions implements Cloneable
{
  /**
   * Construct an instance with the default thresholds.
   */
  public ViwCMOptionsTuningThreshold()
  {
    // Defaults are 90 for high utilization, 30 for low utilization and 10 for wait.
    this(90, 30, 10);
  }

  /**
   * Construct an instance with the specified tuning threshold options.
   */
  public ViwCMOptionsTuningThreshold(int highUtil,
                                     int lowUtil,
                                     long wait)
  {
    m_nHighUtil = highUtil;
    m_nLowUtil = lowUtil;
    m_nWait = wait;
  }

  /**
   * Clonable interface.
   */
  public Object clone()
  {
    // Starts from the defaults and then overwrites all three values, so the clone carries no
    // controls until its own createControls is called.
    ViwCMOptionsTuningThreshold clone = new ViwCMOptionsTuningThreshold();
    clone.copyFrom(this);
    return clone;
  }

  public int getHighUtil()
  {
    return m_nHighUtil;
  }

  public int getLowUtil()
  {
    return m_nLowUtil;
  }

  public long getWait()
  {
    return m_nWait;
  }

  /**
   * Copies only the three threshold values; control references are left untouched.
   */
  protected void copyFrom(ViwCMOptionsTuningThreshold tuning)
  {
    m_nHighUtil = tuning.m_nHighUtil;
    m_nLowUtil = tuning.m_nLowUtil;
    m_nWait = tuning.m_nWait;
  }

  /**
   * Create controls.
   */
  public EwtContainer createControls()
  {
    // create controls
    m_numFieldHigh = new NumberTextField(new Integer(m_nHighUtil), 5);
    m_numFieldHigh.setSigned(false);
    m_numFieldLow = new NumberTextField(new Integer(m_nLowUtil), 5);
    m_numFieldLow.setSigned(false);
    // The wait field is seeded with a Long because the wait value is held as a long.
    m_numFieldWait = new NumberTextField(new Long(m_nWait), 5);
    m_numFieldWait.setSigned(false);
    m_labelHigh = new LWLabel(ViwCMUtil.getMessage("3020"));
    m_labelLow  = new LWLabel(ViwCMUtil.getMessage("3021"));
    m_labelWait = new LWLabel(ViwCMUtil.getMessage("3022"));

    // Each label is tied to the field in the same row.
    m_labelHigh.setLabelFor(m_numFieldHigh);
    m_labelLow.setLabelFor(m_numFieldLow);
    m_labelWait.setLabelFor(m_numFieldWait);

    // Each label shows the same tooltip as its field.
    String str = null;
    str = ViwCMUtil.getMessage("3235");
    m_numFieldHigh.setToolTipValue(str);
    m_labelHigh.setToolTipValue(str);
    str = ViwCMUtil.getMessage("3236");
    m_numFieldLow.setToolTipValue(str);
    m_labelLow.setToolTipValue(str);
    str = ViwCMUtil.getMessage("3237");
    m_numFieldWait.setToolTipValue(str);
    m_labelWait.setToolTipValue(str);

    // build the group box
    m_gBox = new EwtComponent();
    m_gBox.setBorderPainter(UIManager.createGroupBoxPainter(
                            ViwCMUtil.getMessage("3026")));
    m_gBox.setLayout(new GridBagLayout());
    m_gBox.setToolTipValue(ViwCMUtil.getMessage("3238"));

    // Rows 0 to 2 pair a label in column 0 (weight 0) with a field in column 1 (weight 1.0), so
    // extra width goes to the field column. WEST anchoring with no fill keeps each field at its
    // five-column size.
    m_gBox.add(m_labelHigh, new ViwGridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, m_ins, 0, 0));
    m_gBox.add(m_numFieldHigh, new ViwGridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, m_ins, 0, 0));

    m_gBox.add(m_labelLow, new ViwGridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, m_ins, 0, 0));
    m_gBox.add(m_numFieldLow, new ViwGridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, m_ins, 0, 0));

    m_gBox.add(m_labelWait, new ViwGridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, m_ins, 0, 0));
    m_gBox.add(m_numFieldWait, new ViwGridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE, m_ins, 0, 0));

    EwtContainer panel = new EwtContainer();
    panel.setLayout(new GridBagLayout());
    // The group box stretches horizontally and sits at the top left of the returned panel.
    panel.add(m_gBox, new ViwGridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL,
                                                m_gbIns, 0, 0));

    return(panel);
  }

  /**
   * Initialize controls.
   */
  public void initControls(ViwCMMetaData md)
  {
    // no applications, subobjects in this preference
  }

  /**
   * Set the editable flag.
   */
  public void setEditable(boolean b)
  {
    // Requires createControls to have run first, because the fields are null until then.
    m_numFieldHigh.setEditable(b);
    m_numFieldLow.setEditable(b);
    m_numFieldWait.setEditable(b);
  }

  /**
   * Update internal fields with contents of GUI.
   */
  public void update()
  {
    // A null group box means no controls exist yet, and nothing is read. An empty field returns no
    // number, so the previous value is kept.
    if (m_gBox != null)
    {
      Number num = m_numFieldHigh.getNumber();
      if (num != null)
        m_nHighUtil = num.intValue();
      num = m_numFieldLow.getNumber();
      if (num != null)
        m_nLowUtil = num.intValue();
      num = m_numFieldWait.getNumber();
      // The wait is read through intValue, so it passes through the int range before being stored
      // as a long.
      if (num != null)
        m_nWait = num.intValue();
    }
  }

  public String toString()
  {
    // Produces a heading line followed by one tab-indented line per threshold, each with its label
    // and current value.
    String str = ViwCMUtil.getMessage("3026");
    str += "\n\t\t" + ViwCMUtil.getMessage("3020") + "  \t" + m_nHighUtil;
    str += "\n\t\t" + ViwCMUtil.getMessage("3021") + "  \t" + m_nLowUtil;
    str += "\n\t\t" + ViwCMUtil.getMessage("3022") + " \t\t" + m_nWait;
    str += "\n";
    return(str);
  }

  protected static String PREFERENCE_NAME = "tuning_threshold";
  protected static String PREFERENCE_HIGHUTIL = "high_util";
  protected static String PREFERENCE_LOWUTIL = "low_util";
  protected static String PREFERENCE_WAIT = "wait";

  public Vector getPreferencePairs(String oracleHome)
  {
    String[] props = new String[3];
    String[] values = new String[3];
    int index = 0;
    // For an oracleHome of "H", the first key is "tuning_thresholdHhigh_util". The result holds
    // two parallel arrays: the keys first, then the values.
    props[index] = PREFERENCE_NAME + oracleHome + PREFERENCE_HIGHUTIL;
    values[index] = m_nHighUtil + "";
    index++;
    props[index] = PREFERENCE_NAME + oracleHome + PREFERENCE_LOWUTIL;
    values[index] = m_nLowUtil + "";
    index++;
    props[index] = PREFERENCE_NAME + oracleHome + PREFERENCE_WAIT;
    values[index] = m_nWait + "";
    index++;
    Vector v = new Vector();
    v.addElement(props);
    v.addElement(values);
    return(v);
  }

  public void setPreference(Properties prop, String repository,
                            String oracleHome)
  {
    String value = null;
    // With repository "R" and oracleHome "H", the key read is "Rtuning_thresholdHhigh_util". A
    // missing key leaves that value unchanged, and a non-numeric value makes new Integer throw
    // NumberFormatException.
    if ((value = prop.getProperty(repository + PREFERENCE_NAME
                                  + oracleHome + PREFERENCE_HIGHUTIL))
        != null)
      m_nHighUtil = new Integer(value).intValue();
    if ((value = prop.getProperty(repository + PREFERENCE_NAME
                                  + oracleHome + PREFERENCE_LOWUTIL))
        != null)
      m_nLowUtil = new Integer(value).intValue();
    // The wait text is parsed as an Integer, so it must fit the int range even though the field is
    // a long.
    if ((value = prop.getProperty(repository + PREFERENCE_NAME
                                  + oracleHome + PREFERENCE_WAIT))
        != null)
      m_nWait = new Integer(value).intValue();
    // If controls already exist, update replaces the loaded values with the numbers currently
    // shown in the fields.
    update();
  }

  // Helper methods, members
///////////////////////////

  /**
   * Finalize the object.
   */
  protected void finalize() throws Throwable
  {
    // Drops references to every control before finalizing the superclass.
    ViwCMUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");
    m_gBox = null;
    m_labelHigh = null;
    m_numFieldHigh = null;
    m_labelLow = null;
    m_numFieldLow = null;
    m_labelWait = null;
    m_numFieldWait = null;
    super.finalize();
  }

  /**
   * These zeros are always replaced by a constructor, and the defaults come from the no-argument
   * one.
   */
  private int m_nHighUtil = 0;
  private int m_nLowUtil = 0;
  private long m_nWait = 0;

  // controls
  private EwtComponent    m_gBox = null;
  private LWLabel         m_labelHigh = null;
  private LWLabel         m_labelLow = null;
  private LWLabel         m_labelWait = null;
  private NumberTextField m_numFieldHigh = null;
  private NumberTextField m_numFieldLow = null;
  private NumberTextField m_numFieldWait = null;
}
