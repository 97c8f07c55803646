package oracle.sysman.vbz.vbzu;

/**
 * A whole number that may also be UNLIMITED (for example MAXEXTENTS).
 */
public class VbzuIntUnlimDiffValue extends VbzuDiffValue
{
    private Integer m_value;

    /** An unlimited value. */
    public VbzuIntUnlimDiffValue()
    {
        m_value = null;
    }

    public VbzuIntUnlimDiffValue(int value)
    {
        m_value = new Integer(value);
    }

    public boolean isUnlimited()
    {
        return m_value == null;
    }

    /** The number, or null when the value is unlimited. */
    public Integer getInteger()
    {
        return m_value;
    }

    public String toString()
    {
        return isUnlimited() ? "UNLIMITED" : m_value.toString();
    }
}
