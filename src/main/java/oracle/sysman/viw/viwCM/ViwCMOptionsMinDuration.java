package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/***
 * Request option for the minimum duration
 *
 */
public class ViwCMOptionsMinDuration extends ViwOptions
{
    /**
     * Default is 20 at granularity 0 (minutes).
     */
    public ViwCMOptionsMinDuration()
    {
        this(20L);
    }

    public ViwCMOptionsMinDuration(long lMinDuration)
    {
        // m_nMinDuration is the number as entered and m_nMinGran its unit. m_nMinDurationMinutes
        // is derived from both, here and in update.
        m_nMinDuration = new Long(lMinDuration);
        m_nMinGran = ViwCMOptionsTimeChoice.MINUTES;
        m_nMinDurationMinutes = lMinDuration;
    }

    /******************************************************************************
     * create a new object and copy the data elements of this one into it
     * 
     * @return     clonned object
     *
     ******************************************************************************
     */
    public Object clone()
    {
        // Copies values only. The clone has no controls, so its update computes minutes from the
        // stored number and granularity.
        ViwCMOptionsMinDuration clonnedObj = new ViwCMOptionsMinDuration();
        clonnedObj.copyFrom(this);

        return clonnedObj;
    }

    /****************************************************************************
     * return the min duration
     * 
     * @return     the min duration
     *    
     ****************************************************************************
     */
    public long getMinDuration()
    {
        return m_nMinDurationMinutes;
    }

    /******************************************************************************
     * copy the members of the given ViwCMOptionsMinDuration object
     * 
     * @param      clonnedObj    reference to a ViwCMOptionsMinDuration object
     *
     ******************************************************************************
     */
    protected void copyFrom(ViwCMOptionsMinDuration clonnedObj)
    {   
        m_nMinDuration = new Long(clonnedObj.m_nMinDuration.longValue());
        m_nMinDurationMinutes = clonnedObj.m_nMinDurationMinutes;
        m_nMinGran = clonnedObj.m_nMinGran;
    }

    /**************************************************************************
     * create the controls for the Minumum Duration option
     * 
     * @return     reference to an ewt component
     *
     **************************************************************************
     */
    public EwtContainer createControls()
    {
        // The field is 7 columns wide and unsigned. Its data type is Long, so the value read back
        // is a whole number.
        m_numField = new NumberTextField( m_nMinDuration, 7 );
        m_numField.setSigned(false);
        m_numField.setDataType(m_nMinDuration.getClass());
        m_label = new LWLabel(ViwCMUtil.getMessage("3108"));
        m_label.setLabelFor(m_numField);

        // The time choice is bound to the number field and converts the pair to minutes.
        m_timeChoice = new ViwCMOptionsTimeChoice( m_numField, m_nMinGran );

        m_gBox = new EwtComponent();

        m_gBox.setBorderPainter(UIManager.createGroupBoxPainter(ViwCMUtil.getMessage("3107")));
        m_gBox.setLayout(new GridBagLayout());
        m_gBox.add(m_label,
                    new ViwGridBagConstraints(0, 0, -1000,-1000,0.0,0.0d, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        m_gBox.add(m_numField,
                    new ViwGridBagConstraints(1, 0, -1000,-1000,0.0,0.0d,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        // The time choice uses its own 5-pixel insets instead of m_ins, and weight 1.0 so it takes
        // the extra width.
        m_gBox.add(m_timeChoice, 
                    new ViwGridBagConstraints(2, 0, -1000,-1000,1.0,0.0d,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, new Insets(5,5,5,5), 0, 0));


        EwtContainer rc = new EwtContainer();
        rc.setLayout(new GridBagLayout());
        rc.add(m_gBox,new ViwGridBagConstraints(0, 0, -1000,-1000,1.0,0.0d,GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.HORIZONTAL, m_gbIns, 0, 0));
        return rc;
    }

    /****************************************************************************
     * fill control content based on the current connection
     * 
     * @param      mdata    CM meta data
     ****************************************************************************
     */
    public void initControls(ViwCMMetaData mdata)
    {
        // mdata is not used. Requires createControls first, since m_timeChoice is otherwise null.
        m_timeChoice.initControls( m_nMinDuration, m_nMinGran );
    }

    /****************************************************************************
     * set the control contents to be editable or not
     * 
     * @param      bEditable    set = true if controls are editable. Otherwise, set = false.
     ****************************************************************************
     */
    public void setEditable(boolean bEditable)
    {
        m_timeChoice.setEnabled(bEditable);
        m_numField.setEditable(bEditable);
    }

    /****************************************************************************
     * update this option with information provided by the controls
     ****************************************************************************
     */
    public void update()
    {
        if( m_gBox != null )
        {
            // With controls, the time choice is the source of all three values. Without them,
            // minutes are computed from the stored number and granularity.
            m_nMinDurationMinutes = m_timeChoice.toMinutes();
            m_nMinGran = m_timeChoice.getGranularity();
            m_nMinDuration = new Long(m_timeChoice.getNumber());
        }
        else
        {
            m_nMinDurationMinutes = ViwCMOptionsTimeChoice.getMinutes(m_nMinDuration, m_nMinGran);
        }

        return;
    }

    /**************************************************************************
     * return the options string
     * 
     * @return     the options string
     ************************************************************************** 
     */
    public String toString()
    {
        String strTemp = "";
        strTemp = ViwCMUtil.getMessage("3107") + '\n';
        strTemp = strTemp + "\t\t";

        strTemp = strTemp + ViwCMUtil.getMessage("3108");
        // granularity 4 is shown by its name only, without a number
        if( m_nMinGran == ViwCMOptionsTimeChoice.NONE )
            strTemp = strTemp + "\t" + ViwCMOptionsTimeChoice.getGranularityName(ViwCMOptionsTimeChoice.NONE);
        else
            strTemp = strTemp + "\t" + m_nMinDuration + " " + ViwCMOptionsTimeChoice.getGranularityName(m_nMinGran);

        strTemp = strTemp + '\n';
        return strTemp;
     }

    /**************************************************************************
     * return preference name-value pairs
     * 
     * @param      strId      identify the database reference
     *
     * @return     the preference name-value pairs
     *
     **************************************************************************
     */

    public Vector getPreferencePairs(String strId)
    {
        String [] a_strName = new String[1];
        String [] a_strValue = new String[1];

        a_strName[0] = ViwCMOptionsMinDuration.PREFERENCE_NAME + strId + ViwCMOptionsMinDuration.PREFERENCE_MINDURATION;

        // The value is the number, then strId, then the internal granularity name. For example, 20
        // with strId "db1" gives "20db1" followed by that name. setPreference splits on strId
        // again.
        String strMinDurationValue = m_nMinDuration + strId + ViwCMOptionsTimeChoice.getGranularityInternalName(m_nMinGran);
        a_strValue[0] = strMinDurationValue;

        Vector vTemp = new Vector();
        vTemp.addElement(a_strName);
        vTemp.addElement(a_strValue);

        return vTemp;
    }

    /**************************************************************************
     * set preference name-value to this control
     * 
     * @param      prop           a set of name-value pairs
     * @param      strTitle       the title of the name
     * @param      strId    the database reference id
     *
     **************************************************************************
     */
    public void setPreference(Properties prop, String strTitle, String strId)
    {
        String strTemp = prop.getProperty(strTitle + ViwCMOptionsMinDuration.PREFERENCE_NAME + strId + ViwCMOptionsMinDuration.PREFERENCE_MINDURATION);
        if( strTemp != null )
        {
            // The number is the leading run of digits that is followed by the whole strId; the
            // granularity name is the rest after strId.
            int nEnd = 0;
            while( nEnd < strTemp.length() && (Character.isDigit(strTemp.charAt(nEnd)) || (nEnd == 0 && strTemp.charAt(nEnd) == '-')) )
                nEnd++;
            while( nEnd > 0 && !strTemp.startsWith(strId, nEnd) )
                nEnd--;
            // A malformed value throws StringIndexOutOfBoundsException or makes new Long throw
            // NumberFormatException. Neither is caught here.
            String strDuration = strTemp.substring(0, nEnd);
            String strGranularity = strTemp.substring(nEnd + strId.length());
            if( strGranularity != null && !strGranularity.equals(""))
            {
                m_nMinDuration = new Long(strDuration);
                m_nMinGran = ViwCMOptionsTimeChoice.getGranularityValue(strGranularity);

                // Existing controls are reset to the loaded values. update below then reads them
                // back from these controls.
                if( m_timeChoice != null )
                    m_timeChoice.initControls( m_nMinDuration, m_nMinGran );
            }

            // update the minutes value based on the preference
            this.update();
        }
        return;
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
        // Clears the references to the value and the controls before the superclass finalizer
        // runs.
        ViwCMUtil.VERBOSE_TRACE(this.getTraceName() + ".finalize()");

        // null out references
        m_nMinDuration = null;

        m_gBox = null;
        m_label = null;
        m_numField = null;
        m_timeChoice = null;

        super.finalize();
    }

    protected static String PREFERENCE_NAME = "requests";
    protected static String PREFERENCE_MINDURATION = "min_duration";
 
    private Long             m_nMinDuration = null;
    private long             m_nMinDurationMinutes = 0L;
    private int              m_nMinGran = ViwCMOptionsTimeChoice.MINUTES;

    private EwtComponent     m_gBox = null;
    private LWLabel    m_label = null;
    private NumberTextField     m_numField = null;
    private  ViwCMOptionsTimeChoice m_timeChoice = null;

}
