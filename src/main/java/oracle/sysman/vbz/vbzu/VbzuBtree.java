package oracle.sysman.vbz.vbzu;

import java.util.Vector;

/**
 * A sorted map of VbzuComparableObject keys to values, with one value a key.
 */
public class VbzuBtree
{
    private Vector m_elements = new Vector();

    /**
     * Adds a key and its value at the key's place.
     * @throws VbzuUniquenessException when an equal key is held already
     */
    public void put(VbzuComparableObject key, Object value) throws VbzuUniquenessException
    {
        int lo = 0, hi = m_elements.size();
        while (lo < hi)
        {
            int mid = (lo + hi) >>> 1;
            int c = ((VbzuBtreeElement)m_elements.elementAt(mid)).getKey().compareTo(key);
            if (c == 0)
                throw new VbzuUniquenessException();
            if (c < 0)
                lo = mid + 1;
            else
                hi = mid;
        }
        m_elements.insertElementAt(new VbzuBtreeElement(key, value), lo);
    }

    public int size()
    {
        return m_elements.size();
    }

    public VbzuBtreeEnum elements()
    {
        return new VbzuBtreeEnum(new Vector(m_elements));
    }
}
