package oracle.sysman.vbz.vbzu;

/**
 * The columns of a primary or unique key; shown as "UNIQUE (A, B)" or "PRIMARY KEY (A, B)".
 */
public class VbzuUniqueDiffValue extends VbzuColumnListDiffValue
{
    private boolean m_primary;

    public VbzuUniqueDiffValue(boolean primary, String[] columns)
    {
        super(columns);
        m_primary = primary;
    }

    public boolean isPrimary()
    {
        return m_primary;
    }

    public String toString()
    {
        return (m_primary ? "PRIMARY KEY (" : "UNIQUE (") + super.toString() + ")";
    }
}
