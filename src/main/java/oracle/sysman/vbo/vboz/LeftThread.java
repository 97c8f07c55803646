package oracle.sysman.vbo.vboz;

/**
 * Reads all objects in scope from the left source of a comparison into its tree (GUI mode).
 * An exception ends the comparison through reportException.
 */
class LeftThread extends Thread
{
    private VbozComparisonImpl m_comparison;

    LeftThread(VbozComparisonImpl comparison)
    {
        super("VbozComparison-left");
        m_comparison = comparison;
    }

    public void run()
    {
        try
        {
            m_comparison.identifyLeft(m_comparison.m_ccb);
        }
        catch (Exception e)
        {
            m_comparison.reportException(e);
        }
    }
}
