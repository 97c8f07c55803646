/*
 * Keeps column names in insertion order in a Vector that callers edit by position and read back as
 * an array copy or a joined string.
 */
package oracle.sysman.vbz.vbzu;

import java.util.Vector;

/**
 * An ordered list of column names (an UPDATE OF list, a key's columns...); shown comma separated.
 */
public class VbzuColumnListDiffValue extends VbzuDiffValue
{
    private Vector m_entries = new Vector();

    public VbzuColumnListDiffValue()
    {
    }

    public VbzuColumnListDiffValue(String[] entries)
    {
        // A null array leaves the list empty; null elements are added as they are.
        for (int i = 0; entries != null && i < entries.length; i++)
            m_entries.addElement(entries[i]);
    }

    public String[] getEntries()
    {
        // The list is copied into a fresh array, so changing the returned array leaves the list as
        // it was.
        String[] a = new String[m_entries.size()];
        m_entries.copyInto(a);
        return a;
    }

    public void addEntry(String entry)
    {
        m_entries.addElement(entry);
    }

    public void insertEntryAt(String entry, int index)
    {
        // index must lie between 0 and the size, else Vector throws
        // ArrayIndexOutOfBoundsException.
        m_entries.insertElementAt(entry, index);
    }

    public void removeEntryAt(int index)
    {
        m_entries.removeElementAt(index);
    }

    public String toString()
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < m_entries.size(); i++)
        {
            // E.g. A and B give "A, B"; an empty list gives "".
            if (i > 0)
                b.append(", ");
            b.append(m_entries.elementAt(i));
        }
        return b.toString();
    }
}
