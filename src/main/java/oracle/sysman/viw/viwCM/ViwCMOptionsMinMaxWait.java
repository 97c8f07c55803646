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

/*
 * Request options for the minimum and maximum wait
 */
public class ViwCMOptionsMinMaxWait extends ViwOptions implements Cloneable
{
    /**
     * Default is 1 at granularity 0 for the minimum wait and 1 at granularity 3 for the maximum
     * wait. The minute values stay 0 until update runs.
     */
    public ViwCMOptionsMinMaxWait()
    {
        this(1L,
            ViwCMOptionsTimeChoice.MINUTES,
            1L,
            ViwCMOptionsTimeChoice.WEEKS);
    }

    /*
     * Constructor
     *
     * @param lMinWait the minimum wait
     * @param nMinGran the granularity of the minimum wait
     * @param lMaxWait the maximum wait
     * @param nMaxGran the granularity of the maximum wait
     */
    public ViwCMOptionsMinMaxWait(long lMinWait, int nMinGran, long lMaxWait, int nMaxGran)
    {   
        // Each wait is kept as the number as entered plus its granularity. Minutes are derived in
        // update.
        m_nMinWait = new Long(lMinWait);
        m_nMinGran = nMinGran;

        m_nMaxWait = new Long(lMaxWait);
        m_nMaxGran = nMaxGran;
    }

    /*
     * @return     a clone object 
     */
    public Object clone() 
    {
        // Copies values only. The clone has no controls until createControls is called on it.
        ViwCMOptionsMinMaxWait clonnedObj = new ViwCMOptionsMinMaxWait();
        clonnedObj.copyFrom(this);
        return clonnedObj;
    }

    /*
     * return the minimum wait time in minutes
     *  
     * @return the minimum wait time in minutes
     */
    public long getMinWait()
    {
        return m_nMinWaitMinutes;
    }

    /*
     * return the maximum wait time in minutes
     * 
     * @return the maximum wait time in minutes
     */
    public long getMaxWait()
    {
        return m_nMaxWaitMinutes;
    }

    /*
     * copy this ViwCMOptionsMinMaxWait's members from the given ViwCMOptionsMinMaxWait
     * 
     * @param clonnedObj the ViwCMOptionsMinMaxWait to clone
     */
    protected void copyFrom(ViwCMOptionsMinMaxWait clonnedObj)
    {
        // Copies all six values, so a clone reports the same minutes even before its own update.
        m_nMinWait = new Long(clonnedObj.m_nMinWait.longValue());
        m_nMinWaitMinutes = clonnedObj.m_nMinWaitMinutes;
        m_nMinGran = clonnedObj.m_nMinGran;

        m_nMaxWait = new Long(clonnedObj.m_nMaxWait.longValue());
        m_nMaxWaitMinutes = clonnedObj.m_nMaxWaitMinutes;
        m_nMaxGran = clonnedObj.m_nMaxGran;        
    }

    /*
     * create the controls for Min Wait and Max Wait
     *    
     * @return an EwtContainer filled with the controls 
     */
    public EwtContainer createControls()
    {
        // Both fields are 7 columns wide, unsigned and typed Long, like the minimum duration
        // field.
        m_numFieldMin = new NumberTextField( m_nMinWait, 7 );
        m_numFieldMin.setSigned(false);
        m_numFieldMin.setDataType(m_nMinWait.getClass());

        m_numFieldMax = new NumberTextField( m_nMaxWait, 7 );
        m_numFieldMax.setSigned(false);
        m_numFieldMax.setDataType(m_nMaxWait.getClass());

        m_labelMin = new LWLabel(ViwCMUtil.getMessage("3118"));
        m_labelMax = new LWLabel(ViwCMUtil.getMessage("3119"));

        m_labelMin.setLabelFor(m_numFieldMin);
        m_labelMax.setLabelFor(m_numFieldMax);

        m_timeChoiceMin = new ViwCMOptionsTimeChoice( m_numFieldMin, m_nMinGran );
        m_timeChoiceMax = new ViwCMOptionsTimeChoice( m_numFieldMax, m_nMaxGran );

        m_gBox = new EwtComponent();

        m_gBox.setBorderPainter(UIManager.createGroupBoxPainter(ViwCMUtil.getMessage("3107")));
        m_gBox.setLayout(new GridBagLayout());
        // Row 0 holds the minimum and row 1 the maximum: label, number, then time choice. Only the
        // time choice column has weight 1.0.
        m_gBox.add(m_labelMin,
                    new ViwGridBagConstraints(0, 0, -1000,-1000,0.0,0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        m_gBox.add(m_numFieldMin,
                    new ViwGridBagConstraints(1, 0, -1000,-1000,0.0, 0.0,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        m_gBox.add(m_timeChoiceMin,
                    new ViwGridBagConstraints(2, 0, -1000,-1000,1.0, 0.0,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));

        m_gBox.add(m_labelMax,
                    new ViwGridBagConstraints(0, 1, -1000,-1000,0.0, 0.0,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        m_gBox.add(m_numFieldMax,
                    new ViwGridBagConstraints(1, 1, -1000,-1000,0.0, 0.0,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        m_gBox.add(m_timeChoiceMax,
                    new ViwGridBagConstraints(2, 1, -1000,-1000,1.0, 0.0,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));


        EwtContainer rc = new EwtContainer();
        rc.setLayout(new GridBagLayout());
        rc.add(m_gBox,new ViwGridBagConstraints(0, 0, -1000,-1000,1.0, 0.0,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.HORIZONTAL, m_gbIns, 0, 0));

        return rc;
    }

    /*
     * initilize the controls given the ViwCMMetaData information
     *
     * @param mdata the ViwCMMetaData object used to init the controls
     */
    public void initControls(ViwCMMetaData mdata)
    {
        // mdata is not used. createControls must have run, or both time choices are null.
        m_timeChoiceMin.initControls( m_nMinWait, m_nMinGran );
        m_timeChoiceMax.initControls( m_nMaxWait, m_nMaxGran );
    }

    /*
     * enables or disables the controls
     * 
     * @param bEditable the flag to enable/disable fields
     */
    public void setEditable(boolean bEditable)
    {
        m_timeChoiceMin.setEnabled(bEditable);
        m_timeChoiceMax.setEnabled(bEditable);

        m_numFieldMin.setEditable(bEditable);
        m_numFieldMax.setEditable(bEditable);
    }

    /*
     * update this minmaxwait object to contain the values in the controls
     */
    public void update()
    {
        // Both waits come from the controls when they exist. Otherwise minutes are computed from
        // the stored number and granularity of each.
        if( m_gBox != null )
        {
            m_nMinWaitMinutes = m_timeChoiceMin.toMinutes();
            m_nMinGran = m_timeChoiceMin.getGranularity();
            m_nMinWait = new Long(m_timeChoiceMin.getNumber());


            m_nMaxWaitMinutes = m_timeChoiceMax.toMinutes();
            m_nMaxGran = m_timeChoiceMax.getGranularity();
            m_nMaxWait = new Long(m_timeChoiceMax.getNumber());
        }
        else
        {
            m_nMinWaitMinutes = ViwCMOptionsTimeChoice.getMinutes(m_nMinWait, m_nMinGran);
            m_nMaxWaitMinutes = ViwCMOptionsTimeChoice.getMinutes(m_nMaxWait, m_nMaxGran);
        }

        return;
    }

    /*
     * override toString method
     *
     * @return     the object in string format
     */

    public String toString() 
    {
    	// One heading line is followed by one tab-indented line each for the minimum and the
    	// maximum.
    	String strTemp = ViwCMUtil.getMessage("3107") + '\n';
        strTemp = strTemp + "\t\t" + this.getStrMinWait() + '\n';
        strTemp = strTemp + "\t\t" + this.getStrMaxWait() + '\n';
        return strTemp;
     }

    /*
     * returns the string representation of the minimum wait
     *
     * @return the string representation of the minimum wait
     */
     
    public String getStrMinWait()
    {
        String strTemp = ViwCMUtil.getMessage("3118");
        // granularity 4 is shown by its name only, without a number
        if( m_nMinGran == ViwCMOptionsTimeChoice.NONE )
            strTemp = strTemp + "\t" + ViwCMOptionsTimeChoice.getGranularityName(ViwCMOptionsTimeChoice.NONE);
        else
            strTemp = strTemp + "\t" + m_nMinWait + " " + ViwCMOptionsTimeChoice.getGranularityName(m_nMinGran);

        return strTemp;
    }
    

    /*
     * returns the string representation of the max wait
     *
     * @return the string representation of the max wait
     */
    public String getStrMaxWait()
    {
        String strTemp = ViwCMUtil.getMessage("3119");
        // granularity 4 is shown by its name only, without a number
        if( m_nMaxGran == ViwCMOptionsTimeChoice.NONE )
            strTemp = strTemp + "\t" + ViwCMOptionsTimeChoice.getGranularityName(ViwCMOptionsTimeChoice.NONE);
        else
            strTemp = strTemp + "\t" + m_nMaxWait + " " + ViwCMOptionsTimeChoice.getGranularityName(m_nMaxGran);

        return strTemp;
    }

    /*
     * return a list of property names and their associated values
     *
     * @param strDBReferenceId the db reference id will be used as  the property name prefix
     *
     * @return a Vector containing a list of name-value pairs
     */
    public Vector getPreferencePairs(String strDBReferenceId)
    {
        // Index 0 is the minimum wait and index 1 the maximum. Each value is the number, then
        // strDBReferenceId, then the internal granularity name.
        String [] a_strName = new String[2];
        String [] a_strValue = new String[2];

        a_strName[0] = ViwCMOptionsMinMaxWait.PREFERENCE_NAME + strDBReferenceId + ViwCMOptionsMinMaxWait.PREFERENCE_MINWAIT;
        String strMinWaitValue = m_nMinWait + strDBReferenceId + ViwCMOptionsTimeChoice.getGranularityInternalName(m_nMinGran);
        a_strValue[0] = strMinWaitValue;

        a_strName[1] = ViwCMOptionsMinMaxWait.PREFERENCE_NAME + strDBReferenceId + ViwCMOptionsMinMaxWait.PREFERENCE_MAXWAIT;
        String strMaxWaitValue = m_nMaxWait + strDBReferenceId + ViwCMOptionsTimeChoice.getGranularityInternalName(m_nMaxGran);
        a_strValue[1] = strMaxWaitValue;

        Vector vTemp = new Vector();
        vTemp.addElement(a_strName);
        vTemp.addElement(a_strValue);

        return vTemp;
    }

    /*
     * set the min and max wait values in this object from the values in a Properties object
     *
     * @param prop the properties used to set this object
     * @param strTitle the title of the section of list
     * @param strDBRreferenceId  the db reference id
     *
     */
    public void setPreference(Properties prop, String strTitle, String strDBReferenceId) 
    {
        String strTemp = prop.getProperty(strTitle + ViwCMOptionsMinMaxWait.PREFERENCE_NAME + strDBReferenceId + ViwCMOptionsMinMaxWait.PREFERENCE_MINWAIT);
        try
        {
            if( strTemp != null )
            {
                // The value is split at strDBReferenceId following the number. A missing id or a
                // non-numeric number throw inside the try.
                int nIndex = indexOfReferenceId(strTemp, strDBReferenceId);
                String strDuration = strTemp.substring(0, nIndex);
                String strGranularity = strTemp.substring(nIndex + strDBReferenceId.length());
                if( strGranularity != null && !strGranularity.equals(""))
                {
                    m_nMinWait = new Long(strDuration);
                    m_nMinGran = ViwCMOptionsTimeChoice.getGranularityValue(strGranularity);
                    if( m_timeChoiceMin != null )
                    {
                        m_timeChoiceMin.initControls( m_nMinWait, m_nMinGran );
                    }
                }
            }
            
            // Any exception in the minimum part skips this maximum part too. Whatever was assigned
            // before the failure is kept.
            strTemp = prop.getProperty(strTitle + ViwCMOptionsMinMaxWait.PREFERENCE_NAME + strDBReferenceId + ViwCMOptionsMinMaxWait.PREFERENCE_MAXWAIT);
            if( strTemp != null )
            {
                int nIndex = indexOfReferenceId(strTemp, strDBReferenceId);
                String strDuration = strTemp.substring(0, nIndex);
                String strGranularity = strTemp.substring(nIndex + strDBReferenceId.length());
                if( strGranularity != null && !strGranularity.equals(""))
                {
                    m_nMaxWait = new Long(strDuration);
                    m_nMaxGran = ViwCMOptionsTimeChoice.getGranularityValue(strGranularity);
                    if( m_timeChoiceMax != null )
                    {
                        // Existing controls are reset to the loaded values so the following update
                        // reads them back.
                        m_timeChoiceMax.initControls( m_nMaxWait, m_nMaxGran );
                    }
                }
            }
        }
        catch(Exception e)
        {
        }

        // update this object to set the minutes based on the new preference
        this.update();

        return;
    }

    /*
     * return the last index of the reference id that follows a whole number, or -1
     */
    static int indexOfReferenceId(String strValue, String strDBReferenceId)
    {
        for( int i = strValue.lastIndexOf(strDBReferenceId); i > 0; i = strValue.lastIndexOf(strDBReferenceId, i - 1) )
        {
            try
            {
                Long.parseLong(strValue.substring(0, i));
                return i;
            }
            catch(NumberFormatException e)
            {
            }
        }
        return -1;
    }

    /******************************************************************************
     * Explicitly end this object's lifecycle
     * 
     * @exception  Throwable if an error occurs            
     *
     *****************************************************************************
     */
    protected void finalize() throws Throwable
    {
        // Clears the references to the values and all controls before the superclass finalizer
        // runs.
        ViwCMUtil.VERBOSE_TRACE(this.getTraceName() + ".finalize()");

        // null out references
        m_nMinWait = null;
        m_nMaxWait = null;

        m_gBox = null;
        m_labelMin = null;
        m_numFieldMin = null;
        m_labelMax = null;
        m_numFieldMax = null;
        m_timeChoiceMin = null;
        m_timeChoiceMax = null;

        super.finalize();
    }

    protected static String PREFERENCE_NAME = "requests";
    protected static String PREFERENCE_MINWAIT = "min_wait";
    protected static String PREFERENCE_MAXWAIT = "max_wait";

    private Long 	     m_nMinWait = null;
    private long         m_nMinWaitMinutes = 0L;
    private int          m_nMinGran;

    private Long         m_nMaxWait = null;
    private long         m_nMaxWaitMinutes = 0L;
    private int          m_nMaxGran;

    private EwtComponent     m_gBox = null;
    private LWLabel    m_labelMin = null;
    private NumberTextField     m_numFieldMin = null;
    private LWLabel    m_labelMax = null;
    private NumberTextField     m_numFieldMax = null;
    private ViwCMOptionsTimeChoice  m_timeChoiceMin = null;
    private ViwCMOptionsTimeChoice  m_timeChoiceMax = null;
}
