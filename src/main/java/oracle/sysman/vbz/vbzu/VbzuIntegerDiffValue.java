package oracle.sysman.vbz.vbzu;

/**
 * A whole number value (pctfree, initrans, a sequence increment...).
 */
public class VbzuIntegerDiffValue extends VbzuDiffValue
{
    private long m_value;

    public VbzuIntegerDiffValue(long value)
    {
        m_value = value;
    }

    public int intValue()
    {
        return (int)m_value;
    }

    public long longValue()
    {
        return m_value;
    }

    public String toString()
    {
        return Long.toString(m_value);
    }
}
