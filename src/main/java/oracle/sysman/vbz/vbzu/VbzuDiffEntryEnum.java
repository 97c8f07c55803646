package oracle.sysman.vbz.vbzu;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Walks a snapshot of diff entries. nextEntry returns null at the end; the entry returned last
 * can be removed from the collection it came from.
 */
public class VbzuDiffEntryEnum implements Enumeration
{
    private VbzuDiffCollection m_owner;
    private Vector             m_entries;
    private int                m_next = 0;
    private VbzuDiffEntry      m_current;

    VbzuDiffEntryEnum(VbzuDiffCollection owner, Vector entries)
    {
        m_owner = owner;
        m_entries = entries;
    }

    /** The next entry, or null when there are no more. */
    public VbzuDiffEntry nextEntry()
    {
        m_current = (m_next < m_entries.size()) ? (VbzuDiffEntry)m_entries.elementAt(m_next++) : null;
        return m_current;
    }

    public boolean hasMoreElements()
    {
        return m_next < m_entries.size();
    }

    public Object nextElement()
    {
        if (!hasMoreElements())
            throw new NoSuchElementException();
        return nextEntry();
    }

    /** Removes the entry returned last from the collection. */
    public void removeCurrentElement()
    {
        if (m_current != null)
        {
            m_owner.removeEntry(m_current);
            m_current = null;
        }
    }

    /** The same as removeCurrentElement. */
    public void remove()
    {
        removeCurrentElement();
    }
}
