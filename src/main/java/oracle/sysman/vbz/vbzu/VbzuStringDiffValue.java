package oracle.sysman.vbz.vbzu;

/**
 * A text value (a name, a tablespace, a query text...).
 */
public class VbzuStringDiffValue extends VbzuDiffValue
{
    private String m_value;

    public VbzuStringDiffValue(String value)
    {
        m_value = (value == null) ? "" : value;
    }

    public String stringValue()
    {
        return m_value;
    }

    public String toString()
    {
        return m_value;
    }
}
