package oracle.sysman.vbz.vbzu;

import java.util.Vector;

/**
 * Walks the elements of a VbzuBtree in key order; nextElement returns null at the end.
 */
public class VbzuBtreeEnum
{
    private Vector m_elements;
    private int    m_next = 0;

    VbzuBtreeEnum(Vector elements)
    {
        m_elements = elements;
    }

    public VbzuBtreeElement nextElement()
    {
        return (m_next < m_elements.size()) ? (VbzuBtreeElement)m_elements.elementAt(m_next++) : null;
    }
}
