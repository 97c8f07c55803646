/*
 * Holds a baseline's name and identifier as two strings that both start empty. The constructor is
 * package-private, so only code in this package creates instances, as
 * VtzBaselineList.createBaselineObject does.
 */
package oracle.sysman.vtz;

/**
 * This has the structure of the Baseline object.
 *
 */
public class VtzBaselineObject
{
    private String m_baselineName   = "";
    private String m_baselineId     = "";

    VtzBaselineObject()
    {
        m_baselineName    = "";
        m_baselineId      = "";
    }

    public void setBaselineName( String sBaseName) {
        m_baselineName = sBaseName;
    }
    
    public void setBaselineId( String sBaseId) {
        m_baselineId = sBaseId;

    }
    
    public String getBaselineName() {
        return m_baselineName;
    }

    public String getBaselineId(){
        return m_baselineId;
    }         

  }
