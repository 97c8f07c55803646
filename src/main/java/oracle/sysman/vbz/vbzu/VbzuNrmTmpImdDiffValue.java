/*
 * Holds a tablespace offline mode as upper-case text, accepting only the three modes at
 * construction, so toString yields the DDL word.
 */
package oracle.sysman.vbz.vbzu;

/**
 * How a tablespace is taken offline: NORMAL, TEMPORARY or IMMEDIATE.
 */
public class VbzuNrmTmpImdDiffValue extends VbzuDiffValue
{
    public static final VbzuNrmTmpImdDiffValue NORMAL    = new VbzuNrmTmpImdDiffValue("NORMAL");
    public static final VbzuNrmTmpImdDiffValue TEMPORARY = new VbzuNrmTmpImdDiffValue("TEMPORARY");
    public static final VbzuNrmTmpImdDiffValue IMMEDIATE = new VbzuNrmTmpImdDiffValue("IMMEDIATE");

    private String m_how;

    public VbzuNrmTmpImdDiffValue(String how)
    {
        // Upper-casing before the check lets "normal" pass and be stored as "NORMAL"; a null
        // argument fails here with a NullPointerException.
        m_how = how.toUpperCase();
        if (!m_how.equals("NORMAL") && !m_how.equals("TEMPORARY") && !m_how.equals("IMMEDIATE"))
            throw new VbzuAssertionException("Unknown offline mode " + how);
    }

    public String toString()
    {
        return m_how;
    }
}
