package oracle.sysman.vdkb.itw;

public class VdkbItwRecommendation extends VdkbItwRecItem {

    // No public constructor to this class, this class will 
    // only be instantiated from with the derived classes and 
    // the package
    VdkbItwRecommendation() {
        super();
    }

    /**
     * The SQL text becomes the display text, and the HTML is kept as details.
     */
    VdkbItwRecommendation(Integer recId, String recSql, 
        String recHtml) {

        super(recId, recSql);
        setDetails(recHtml);
    }

    public String getDetails() {
        return m_recDetails;
    }

    public void setDetails(String recHtml) {
        m_recDetails = recHtml;
    }

    public boolean getImplementRec() {
        return m_implementRec;
    }

    public void setImplementRec(boolean implement) {
        m_implementRec = implement;
    }

    /**
     * A new recommendation starts selected for implementation.
     */
    private String m_recDetails;

    // This set to false if the user doesn't want to 
    // implement this recommendation
    private boolean m_implementRec = true;
}
