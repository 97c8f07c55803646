package oracle.sysman.vdkb.itw;

/**
 * Base of the recommendation list items. VdkbItwRecTable holds child items; VdkbItwRecommendation
 * holds SQL display text and HTML details.
 */
public abstract class VdkbItwRecItem {

    // no public constructor, shouldn't be instantiating from outside derived 
    // classes
    VdkbItwRecItem() {
    }

    // package-private constructor for instantiation from derived classes
    VdkbItwRecItem(Integer recId, String dispText) {

        // call the setter to save the value
        setID(recId);

        // call the setter to save the value
        setDisplayText(dispText);
    }

    // This method returns the ID of this object
    /**
     * @return ID to uniquely ID this object
     */
    public Integer getID() {
        // Despite the field name, this holds whatever id the subclass passed: a table id or a
        // recommendation id.
        return m_tuneSessionId;
    }

    // this method allows setting the member m_tuneSessionId
    /**
     * @param id, will be used to set a member variable
     */
    public void setID(Integer id) {

        m_tuneSessionId = id;
    }

    // this method returns a string, used for displaying purposes
    /**
     * @return a String that gives the display text for this object
     */
    public String getDisplayText() {
        return m_displayText;
    }

    public void setDisplayText(String displayText) {

        m_displayText = displayText;
    }

    public boolean getInitStateChanged() {
        return m_initStateChanged;
    }

    public void setInitStateChanged(boolean state) {
        m_initStateChanged = state;
    }

    private Integer m_tuneSessionId;
    private String m_displayText;
    private boolean m_initStateChanged;
}
