package oracle.sysman.vbz.vbzu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The differences between two versions of one database object: diff entries kept in key order
 * (sub-object kind, sub-object id, attribute). A unique collection (the default) holds one entry
 * a key; a non-unique one keeps every entry inserted, equal keys in insertion order.
 * Change requests store a collection as bytes (toByteArray / fromByteArray).
 */
public class VbzuDiffCollection implements Serializable
{
    private Vector  m_entries = new Vector();
    private boolean m_unique  = true;

    public VbzuDiffCollection()
    {
    }

    public void setUnique(boolean unique)
    {
        m_unique = unique;
    }

    /**
     * Adds an entry at its place in key order.
     * @throws VbzuUniquenessException when the collection is unique and holds the key already
     */
    public void insert(VbzuDiffEntry entry) throws VbzuUniquenessException
    {
        int pos = 0;
        int n = m_entries.size();
        // entries are sorted: find the first one with a greater key
        int lo = 0, hi = n;
        while (lo < hi)
        {
            int mid = (lo + hi) >>> 1;
            int c = entryAt(mid).compareKey(entry);
            if (c == 0 && m_unique)
                throw new VbzuUniquenessException();
            if (c <= 0)
                lo = mid + 1;
            else
                hi = mid;
        }
        pos = lo;
        m_entries.insertElementAt(entry, pos);
    }

    /** Adds or replaces the entry of an attribute of the object itself. */
    public void insertScalarEntry(VbzuDiffAttribute attribute, VbzuDiffValue oldValue,
                                  VbzuDiffValue newValue)
    {
        VbzuDiffEntry entry = new VbzuDiffEntry(attribute, VbzuDiffSubobject.NONE,
                                                VbzuDiffSubobjectId.EMPTY_ID, oldValue, newValue);
        VbzuDiffEntry old = get(entry);
        if (old != null)
            remove(old);
        try
        {
            insert(entry);
        }
        catch (VbzuUniquenessException e)
        {
            // cannot happen: the old entry of this key was removed above
        }
    }

    /** Returns the entry holding the same key as the given one, or null. */
    public VbzuDiffEntry get(VbzuDiffEntry key)
    {
        int i = indexOfKey(key);
        return i < 0 ? null : entryAt(i);
    }

    /** Removes the given entry (or, if it is not held itself, the first entry of its key). */
    public void remove(VbzuDiffEntry entry)
    {
        if (!m_entries.removeElement(entry))
        {
            int i = indexOfKey(entry);
            if (i >= 0)
                m_entries.removeElementAt(i);
        }
    }

    public void removeAll()
    {
        m_entries.removeAllElements();
    }

    public int getSize()
    {
        return m_entries.size();
    }

    public boolean isEmpty()
    {
        return m_entries.isEmpty();
    }

    /** Enumerates all entries in key order. */
    public VbzuDiffEntryEnum elements()
    {
        return new VbzuDiffEntryEnum(this, new Vector(m_entries));
    }

    // ---- scalar (object level) look-ups ----

    public VbzuDiffEntry getScalarDiffEntry(VbzuDiffAttribute attribute)
    {
        return getScalarSubObjectEntry(VbzuDiffSubobject.NONE, VbzuDiffSubobjectId.EMPTY_ID, attribute);
    }

    public static VbzuDiffEntry getScalarDiffEntry(VbzuDiffCollection coll, VbzuDiffAttribute attribute)
    {
        return coll == null ? null : coll.getScalarDiffEntry(attribute);
    }

    /** The new value of an attribute of the object itself, or null when it has no entry. */
    public VbzuDiffValue getScalarAttribute(VbzuDiffAttribute attribute)
    {
        VbzuDiffEntry e = getScalarDiffEntry(attribute);
        return e == null ? null : e.getNewValue();
    }

    public static VbzuDiffValue getScalarAttribute(VbzuDiffCollection coll, VbzuDiffAttribute attribute)
    {
        return coll == null ? null : coll.getScalarAttribute(attribute);
    }

    /** The entries of the object itself (sub-object NONE), or null when there are none. */
    public VbzuDiffEntryEnum getScalarAttributeEnum()
    {
        return getScalarSubObjectAttributeEnum(VbzuDiffSubobject.NONE, VbzuDiffSubobjectId.EMPTY_ID);
    }

    // ---- sub-object look-ups ----

    public VbzuDiffEntry getScalarSubObjectEntry(VbzuDiffSubobject subType, VbzuDiffSubobjectId subId,
                                                 VbzuDiffAttribute attribute)
    {
        VbzuDiffEntry key = new VbzuDiffEntry(attribute, subType, subId, null, null);
        return get(key);
    }

    public static VbzuDiffEntry getScalarSubObjectEntry(VbzuDiffCollection coll, VbzuDiffSubobject subType,
                                                        VbzuDiffSubobjectId subId, VbzuDiffAttribute attribute)
    {
        return coll == null ? null : coll.getScalarSubObjectEntry(subType, subId, attribute);
    }

    public static VbzuDiffValue getScalarSubObjectAttribute(VbzuDiffCollection coll, VbzuDiffSubobject subType,
                                                            VbzuDiffSubobjectId subId, VbzuDiffAttribute attribute)
    {
        VbzuDiffEntry e = getScalarSubObjectEntry(coll, subType, subId, attribute);
        return e == null ? null : e.getNewValue();
    }

    /** The entries of one sub-object, or null when it has none. */
    public VbzuDiffEntryEnum getScalarSubObjectAttributeEnum(VbzuDiffSubobject subType, VbzuDiffSubobjectId subId)
    {
        Vector v = selectSubObject(subType, subId);
        return v.isEmpty() ? null : new VbzuDiffEntryEnum(this, v);
    }

    public static VbzuDiffEntryEnum getScalarSubObjectAttributeEnum(VbzuDiffCollection coll,
                                                                    VbzuDiffSubobject subType,
                                                                    VbzuDiffSubobjectId subId)
    {
        return coll == null ? null : coll.getScalarSubObjectAttributeEnum(subType, subId);
    }

    /** The entries of one sub-object (possibly none). */
    public VbzuDiffEntryEnum getSubObjectEnumeration(VbzuDiffSubobject subType, VbzuDiffSubobjectId subId)
    {
        return new VbzuDiffEntryEnum(this, selectSubObject(subType, subId));
    }

    /** One entry (the first) for each distinct sub-object id of a kind. */
    public VbzuDiffEntryEnum getSubObjectIdEnumeration(VbzuDiffSubobject subType)
    {
        Vector v = new Vector();
        VbzuDiffSubobjectId last = null;
        for (int i = 0; i < m_entries.size(); i++)
        {
            VbzuDiffEntry e = entryAt(i);
            if (e.getSubObjectType().equals(subType) && (last == null || !last.equals(e.getSubObjectId())))
            {
                v.addElement(e);
                last = e.getSubObjectId();
            }
        }
        return new VbzuDiffEntryEnum(this, v);
    }

    public static VbzuDiffEntryEnum getSubObjectIdEnumeration(VbzuDiffCollection coll, VbzuDiffSubobject subType)
    {
        return coll == null ? null : coll.getSubObjectIdEnumeration(subType);
    }

    // ---- storage ----

    public byte[] toByteArray()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot serialize diff collection: " + e.getMessage());
        }
    }

    /** Rebuilds a collection stored by toByteArray; null or empty bytes give an empty one. */
    public static VbzuDiffCollection fromByteArray(byte[] bytes)
    {
        if (bytes == null || bytes.length == 0)
            return new VbzuDiffCollection();
        try
        {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            VbzuDiffCollection c = (VbzuDiffCollection)in.readObject();
            in.close();
            return c;
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Not a stored diff collection: " + e.getMessage());
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException("Not a stored diff collection: " + e.getMessage());
        }
    }

    // ---- helpers ----

    void removeEntry(VbzuDiffEntry entry)
    {
        m_entries.removeElement(entry);
    }

    private VbzuDiffEntry entryAt(int i)
    {
        return (VbzuDiffEntry)m_entries.elementAt(i);
    }

    private int indexOfKey(VbzuDiffEntry key)
    {
        for (int i = 0; i < m_entries.size(); i++)
            if (entryAt(i).compareKey(key) == 0)
                return i;
        return -1;
    }

    private Vector selectSubObject(VbzuDiffSubobject subType, VbzuDiffSubobjectId subId)
    {
        VbzuDiffSubobjectId id = (subId == null) ? VbzuDiffSubobjectId.EMPTY_ID : subId;
        Vector v = new Vector();
        for (int i = 0; i < m_entries.size(); i++)
        {
            VbzuDiffEntry e = entryAt(i);
            if (e.getSubObjectType().equals(subType) && e.getSubObjectId().equals(id))
                v.addElement(e);
        }
        return v;
    }
}
