package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;

/**
 * Option that filters by one application name. A null m_selectedApp means no application filter;
 * any other value is the name of one application.
 */
public class ViwCMOptionsApp extends ViwOptions
{
    /******************************************************************************
     * create a new object and copy the data elements of this one into it
     * 
     * @return     clonned object
     *
     ******************************************************************************
     */
    public Object clone() 
    {
        // Only m_selectedApp is copied, so the clone has no controls until createControls is
        // called on it.
        ViwCMOptionsApp clonnedObj = new ViwCMOptionsApp();
        clonnedObj.copyFrom(this);
    
        return clonnedObj;
    }
    

    /******************************************************************************
     * copy the members of the given ViwCMOptionsApp object
     * 
     * @param      clonnedObj  reference to a ViwCMOptionsApp object
     ******************************************************************************
     */
    protected void copyFrom(ViwCMOptionsApp clonnedObj)
    {
        m_selectedApp = clonnedObj.m_selectedApp;
    }

    /***************************************************************************
     * create the controls for the Application option
     * 
     * @return      reference to an ewt component
     *
     ***************************************************************************
     */
    public EwtContainer createControls() 
    {
        m_gBox = new EwtComponent();
        m_choice_app = new LWChoice();

        m_gBox.setLayout(new GridBagLayout());
        // Column 0 holds the label at its natural width; column 1 holds the choice with weight
        // 1.0, so it takes any extra width.
        m_gBox.add(new LWLabel(ViwCMUtil.getMessage("3124")),
                    new ViwGridBagConstraints(0, 0, -1000,-1000,0.0,0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));
        m_gBox.add(m_choice_app,new ViwGridBagConstraints(1, 0, -1000,-1000,1.0,0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, m_ins, 0, 0));

        m_gBox.setBorderPainter(UIManager.createGroupBoxPainter(ViwCMUtil.getMessage("3122")));

        EwtContainer rc = new EwtContainer();
        rc.setLayout(new GridBagLayout());
        // HORIZONTAL fill with weight 1.0 stretches the group box across the returned container.
        rc.add(m_gBox,new ViwGridBagConstraints(0, 0, -1000,-1000,1.0,0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.HORIZONTAL, m_gbIns, 0, 0));
        return rc;
    }

    /***************************************************************************
     * update this option with information provided by the controls
     ***************************************************************************
     */
    public void update() 
    {
        // Without controls there is nothing to read, so the selection loaded by setPreference or
        // copyFrom is kept.
        if(m_gBox == null) return;

        // the last item of the list means "no application filter"
        if( m_choice_app.getSelectedIndex() == (m_choice_app.getItemCount() - 1))
            m_selectedApp = null;
        else
            m_selectedApp =  m_choice_app.getSelectedItem();

        return;
    }

    /**************************************************************************
     * return the options string
     * 
     * @return     the options string
     *
     **************************************************************************
     */
    public String toString() 
    {
    	String strTemp = ViwCMUtil.getMessage("3122") + ":  ";
        if ( filterByApplication() )
        {
            strTemp = strTemp + m_selectedApp;
        }
        else
        {
            strTemp = strTemp + ViwCMUtil.getMessage("3125");
        }

        strTemp = strTemp + '\n';

        return strTemp;
    }

    /***************************************************************************
     * fill control content based on the current connection (applications) in explorer
     * 
     * @param      mdata   CM meta data
     *
     ***************************************************************************
     */
    public void initControls(ViwCMMetaData mdata) 
    {

        // createControls must run first, or m_choice_app is null. The choice is rebuilt in the
        // order of mdata.getApps(), with the no-filter item added after it.
        m_choice_app.removeAll();
        int nSelIdx = -1;

        for( int i=0; i < mdata.getApps().size(); i++)
        {
            String strAppName = (mdata.getApps()).elementAt(i).toString();
            m_choice_app.addItem(strAppName);

            // If two applications share a name, the later index wins. If the saved name is not in
            // the list, nSelIdx stays -1.
            if( m_selectedApp != null && m_selectedApp.equals(strAppName) )
            {
                nSelIdx = i;
            }
        }

        // This item must stay last, because update treats the last index as "no filter".
        m_choice_app.addItem(ViwCMUtil.getMessage("3125"));

        if( nSelIdx == -1 )
        {
            // A saved application missing from this connection falls back to the no-filter item.
            // The next update then clears m_selectedApp.
            m_choice_app.select(m_choice_app.getItemCount() - 1);
        }
        else
        {
            m_choice_app.select(nSelIdx);
        }

        return;
    }


    /**************************************************************************
     * this method is invoked when the Explorer connection is changed
     * 
     * @param      mdata     CM meta data
     *
     **************************************************************************
     */
    public void changeConnection(ViwCMMetaData mdata) 
    {
        // Before createControls there is no choice to refill. The saved name is checked against
        // the new connection only when controls exist.
        if( m_gBox == null )
        {
            return;
        }
        // update the controls to the current connection
        this.initControls(mdata);
    }

    /***************************************************************************
     * set the control contents to be editable or not
     * 
     * @param      bEditable   set = true if controls are editable. Otherwise, set = false.
     *
     ***************************************************************************
     */
    public void setEditable(boolean bEditable) 
    {
        m_choice_app.setEnabled(bEditable);
    }

    /**************************************************************************
     * return true if filtering by this option
     * 
     * @return     true if filtering by this option
     *    
     **************************************************************************
     */
    public boolean filterByApplication()
    {
        if( m_selectedApp == null )
            return false;
        else
            return true;
    }


    /***************************************************************************
     * return the application ID
     * 
     * @return     the application ID
     *
     ***************************************************************************
     */
    public int getApplicationID(ViwCMMetaData mdata)
    {
        // Returns INVALID_APP_ID (-1) both when there is no filter and when the name is not among
        // the apps in mdata. Names are matched by toString(), and the first match wins.
        if( m_selectedApp == null )
            return INVALID_APP_ID;

        int nID = INVALID_APP_ID;
        for( int i=0; i < mdata.getApps().size(); i++)
        {
            String strAppName = (mdata.getApps()).elementAt(i).toString();
            if( m_selectedApp.equals(strAppName))
            {
                // Each element of getApps() must be a ViwCMFndMeta, or the cast throws
                // ClassCastException.
                ViwCMFndMeta appMeta = (ViwCMFndMeta)(mdata.getApps()).elementAt(i);
                nID = appMeta.getID();
                break;
            }
        }

        return nID;
    }

    /******************************************************************************
     * return true if the application id is valid
     * 
     * @return     true if the application id is valid
     ******************************************************************************
     */
    public boolean isValid(int nAppID)
    {
        // Only -1 counts as invalid; any other value, including 0 or negatives, is accepted.
        if( nAppID == INVALID_APP_ID )
            return false;
        else
            return true;
    }

    /***************************************************************************
     * return preference name-value pairs
     * 
     * @param      strId     identify the database reference
     *
     * @return     the preference name-value pairs
     *
     ***************************************************************************
     */
    public Vector getPreferencePairs(String strId)
    {
        String [] a_strName = new String[1];
        String [] a_strValue = new String[1];

        // The key is "application" + strId + "select", for example "applicationdb1select" for
        // strId "db1". setPreference looks up the same key with strTitle in front.
        a_strName[0] = PREFERENCE_NAME + strId + PREFERENCE_SELECT;

        boolean bShowList = false;

        // When the choice has items, the shown text is stored, which may be the no-filter label
        // itself. setPreference turns that label back into null.
        if( m_choice_app != null && m_choice_app.getItemCount() != 0 )
            bShowList = true;

            if( bShowList )
            {
                a_strValue[0] = m_choice_app.getSelectedItem();
            }
            else
            {
                // set the value to the in memory value
                if( m_selectedApp != null )
                    a_strValue[0] = m_selectedApp;
                else
                    a_strValue[0] = ViwCMUtil.getMessage("3125");
            }

            // Element 0 is the array of names and element 1 the array of values, matched by index.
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
     * @param      strDBReferenceId    the database reference id
     *
     **************************************************************************
     */
    public void setPreference(Properties prop, String strTitle, String strDBReferenceId) 
    {
        String strTemp = prop.getProperty(strTitle + ViwCMOptionsApp.PREFERENCE_NAME + strDBReferenceId + ViwCMOptionsApp.PREFERENCE_SELECT);
        // Reset first, so a missing key means no filter rather than keeping the previous
        // selection.
        m_selectedApp = null;
        if( strTemp != null )
        {
            m_selectedApp = strTemp;
            // The stored text is compared with the current no-filter message. A value saved under
            // a different message text is kept as an application name.
            if(m_selectedApp.equals(ViwCMUtil.getMessage("3125")))
                m_selectedApp = null;
        }
    }

    /******************************************************************************
     * Explicitly end this object's lifecycle
     *
     * @exception  Throwable if an error occurs
     *
     ******************************************************************************
     */
    protected void finalize() throws Throwable
    {
        // Clears the references to the controls and the selection before the superclass finalizer
        // runs.
        ViwCMUtil.VERBOSE_TRACE(this.getTraceName() + ".finalize()");

        // null out references
        m_gBox = null;
        m_choice_app = null;
        m_selectedApp = null;

        super.finalize();
    }     

    private EwtComponent     m_gBox = null;
    private LWChoice   m_choice_app = null;

    private String             m_selectedApp = null;

    protected static String PREFERENCE_NAME = "application";
    protected static String PREFERENCE_SELECT = "select";

    private final static int INVALID_APP_ID = -1;

}
