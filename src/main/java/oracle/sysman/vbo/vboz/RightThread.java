package oracle.sysman.vbo.vboz;

/**
 * Reads all objects in scope from the right source of a comparison into its tree (GUI mode).
 * An exception ends the comparison through reportException.
 */
class RightThread extends Thread
{
    private VbozComparisonImpl m_comparison;

    RightThread(VbozComparisonImpl comparison)
    {
        super("VbozComparison-right");
        m_comparison = comparison;
    }

    public void run()
    {
        try
        {
            m_comparison.identifyRight(m_comparison.m_ccb);
        }
        catch (Exception e)
        {
            m_comparison.reportException(e);
        }
    }
}
