package oracle.sysman.vbo.vboz;

/**
 * Reads the objects of one type from the left source of a comparison into its tree (fast
 * mode). An exception ends the comparison through reportException.
 */
class LeftFastThread extends Thread
{
    private VbozComparisonImpl m_comparison;
    private int                m_type;

    LeftFastThread(VbozComparisonImpl comparison, int type)
    {
        super("VbozComparison-left-" + type);
        m_comparison = comparison;
        m_type = type;
    }

    public void run()
    {
        try
        {
            m_comparison.identifyLeftFast(m_comparison.m_ccb, m_type);
        }
        catch (Exception e)
        {
            m_comparison.reportException(e);
        }
    }
}
