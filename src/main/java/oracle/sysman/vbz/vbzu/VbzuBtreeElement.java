/*
 * Fixed after construction: the package-private constructor sets the key and value, and only
 * getters follow.
 */
package oracle.sysman.vbz.vbzu;

/**
 * One key/value pair of a VbzuBtree.
 */
public class VbzuBtreeElement
{
    private VbzuComparableObject m_key;
    private Object               m_value;

    VbzuBtreeElement(VbzuComparableObject key, Object value)
    {
        m_key = key;
        m_value = value;
    }

    public VbzuComparableObject getKey()
    {
        return m_key;
    }

    public Object getValue()
    {
        return m_value;
    }
}
