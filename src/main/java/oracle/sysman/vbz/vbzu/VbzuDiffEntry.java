/*
 * Holds one difference: the attribute, the part of the object it concerns (sub-object kind and
 * id), and its old and new value. Every constructor goes through the five-argument init, which
 * turns a null kind or id into NONE and EMPTY_ID. This is what lets compareKey and toString use
 * those fields without null checks. Collections order and find entries with compareKey; dump and
 * toString give a one-line text form for the trace.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * One difference: which part of an object (sub-object kind and id), which attribute, and its old
 * and new value. Entries sort by sub-object kind, sub-object id and attribute, so the entries of
 * one sub-object follow each other with its EXISTENCE entry first.
 */
public class VbzuDiffEntry implements Serializable
{
    /**
     * The no-argument constructor leaves this null until init or setAttributeType sets it.
     * compareKey calls its compareTo, so an entry must have an attribute before it is compared.
     */
    private VbzuDiffAttribute   m_attribute;
    /**
     * These defaults make a default-constructed entry refer to the object itself and keep both key
     * fields non-null.
     */
    private VbzuDiffSubobject   m_subObjectType = VbzuDiffSubobject.NONE;
    private VbzuDiffSubobjectId m_subObjectId   = VbzuDiffSubobjectId.EMPTY_ID;
    private VbzuDiffValue       m_oldValue;
    private VbzuDiffValue       m_newValue;

    public VbzuDiffEntry()
    {
    }

    /**
     * A null name becomes "" in VbzuDiffSubobjectId, so the id equals EMPTY_ID and refers to the
     * object itself.
     */
    public VbzuDiffEntry(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                         String subIdName, VbzuDiffValue newValue)
    {
        init(attribute, subType, new VbzuDiffSubobjectId(subIdName), null, newValue);
    }

    public VbzuDiffEntry(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                         VbzuDiffSubobjectId subId, VbzuDiffValue newValue)
    {
        init(attribute, subType, subId, null, newValue);
    }

    public VbzuDiffEntry(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                         VbzuDiffSubobjectId subId, VbzuDiffValue oldValue, VbzuDiffValue newValue)
    {
        init(attribute, subType, subId, oldValue, newValue);
    }

    public VbzuDiffEntry(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                         String subIdName, VbzuDiffValue oldValue, VbzuDiffValue newValue)
    {
        init(attribute, subType, new VbzuDiffSubobjectId(subIdName), oldValue, newValue);
    }

    /** Sets attribute, sub-object and new value; a null sub-object id means the object itself. */
    public void init(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                     VbzuDiffSubobjectId subId, VbzuDiffValue newValue)
    {
        init(attribute, subType, subId, null, newValue);
    }

    public void init(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                     VbzuDiffSubobjectId subId, VbzuDiffValue oldValue, VbzuDiffValue newValue)
    {
        m_attribute = attribute;
        // Replacing null here keeps compareKey and toString working for every entry built through
        // init.
        m_subObjectType = (subType == null) ? VbzuDiffSubobject.NONE : subType;
        m_subObjectId = (subId == null) ? VbzuDiffSubobjectId.EMPTY_ID : subId;
        m_oldValue = oldValue;
        m_newValue = newValue;
    }

    public VbzuDiffAttribute getAttributeType()
    {
        return m_attribute;
    }

    public void setAttributeType(VbzuDiffAttribute attribute)
    {
        m_attribute = attribute;
    }

    public VbzuDiffSubobject getSubObjectType()
    {
        return m_subObjectType;
    }

    public VbzuDiffSubobjectId getSubObjectId()
    {
        return m_subObjectId;
    }

    public String getSubObjectIdName()
    {
        return m_subObjectId.getName();
    }

    public VbzuDiffValue getOldValue()
    {
        return m_oldValue;
    }

    public void setOldValue(VbzuDiffValue value)
    {
        m_oldValue = value;
    }

    public VbzuDiffValue getNewValue()
    {
        return m_newValue;
    }

    public void setNewValue(VbzuDiffValue value)
    {
        m_newValue = value;
    }

    /** Orders by sub-object kind, sub-object id, then attribute number. */
    public int compareKey(VbzuDiffEntry other)
    {
        // The kind is compared by its number, so all object-level entries (NONE, 0) sort before
        // COLUMN (1) entries, which sort before CONSTRAINT (5) entries.
        int c = m_subObjectType.compareTo(other.m_subObjectType);
        if (c == 0)
            c = m_subObjectId.compareTo(other.m_subObjectId);
        if (c == 0)
            c = m_attribute.compareTo(other.m_attribute);
        return c;
    }

    /** Writes the entry to the trace, each line starting with the indent. */
    public void dump(String indent)
    {
        VxxtTRACE.out(indent + toString());
    }

    public String toString()
    {
        StringBuffer b = new StringBuffer();
        // The identity test works for deserialized entries too, because readResolve maps a read
        // kind back to its shared instance.
        if (m_subObjectType != VbzuDiffSubobject.NONE)
            b.append(m_subObjectType).append(" (").append(m_subObjectId).append(") ");
        b.append(m_attribute).append(": ");
        // A null value prints as nothing. A new COLUMN entry with id EMPNO and no old value reads
        // "COLUMN (EMPNO) <attribute>:  -> <new value>".
        b.append(m_oldValue == null ? "" : m_oldValue.toString()).append(" -> ");
        b.append(m_newValue == null ? "" : m_newValue.toString());
        return b.toString();
    }
}
