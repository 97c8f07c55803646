package oracle.sysman.vbo.vboz;

/**
 * Reads the objects of one type from the right source of a comparison into its tree (fast
 * mode). An exception ends the comparison through reportException.
 */
class RightFastThread extends Thread
{
    private VbozComparisonImpl m_comparison;
    private int                m_type;

    RightFastThread(VbozComparisonImpl comparison, int type)
    {
        super("VbozComparison-right-" + type);
        m_comparison = comparison;
        m_type = type;
    }

    public void run()
    {
        try
        {
            m_comparison.identifyRightFast(m_comparison.m_ccb, m_type);
        }
        catch (Exception e)
        {
            m_comparison.reportException(e);
        }
    }
}
