package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Identifies a database object by type (a VxxTypeConstants index), schema and name. A comparison
 * may map the id onto the other side's schema (mapUserObjId); getUnmappedObjId then gives the id
 * as it was found. "Other" carries a side note, such as the schema on the other side.
 */
public class VbzuDBObjectId implements Serializable
{
    private int    m_type;
    private String m_schema;
    private String m_name;
    private String m_other;
    private VbzuDBObjectId m_unmapped;

    public VbzuDBObjectId(int type, String schema, String name)
    {
        m_type = type;
        m_schema = (schema == null) ? "" : schema;
        m_name = (name == null) ? "" : name;
    }

    public VbzuDBObjectId(VbzuDBObjectId other)
    {
        this(other.m_type, other.m_schema, other.m_name);
        m_other = other.m_other;
        m_unmapped = other.m_unmapped;
    }

    public int getType()
    {
        return m_type;
    }

    public String getSchema()
    {
        return m_schema;
    }

    public void setSchema(String schema)
    {
        m_schema = (schema == null) ? "" : schema;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = (name == null) ? "" : name;
    }

    public String getOther()
    {
        return m_other;
    }

    public void setOther(String other)
    {
        m_other = other;
    }

    /** True for objects that live in a schema (tables, views, ...). */
    public boolean isSchemaObject()
    {
        return VxxTypeConstants.isSchemaType(m_type);
    }

    /** "SCHEMA.NAME" for schema objects with a schema, else the name. */
    public String getQualifiedName()
    {
        return (m_schema.length() > 0) ? m_schema + "." + m_name : m_name;
    }

    /**
     * Maps the id onto another name space: a schema equal to fromName becomes toName, and so does
     * the name of a user (type 16) called fromName. The id as it was is kept for getUnmappedObjId.
     */
    public void mapUserObjId(String fromName, String toName)
    {
        if (m_unmapped == null)
            m_unmapped = new VbzuDBObjectId(m_type, m_schema, m_name);
        if (m_schema.equals(fromName))
            m_schema = toName;
        if (m_type == 16 && m_name.equals(fromName))
            m_name = toName;
    }

    /** The id before any mapUserObjId, or this id when it was never mapped. */
    public VbzuDBObjectId getUnmappedObjId()
    {
        if (m_unmapped == null)
            return this;
        VbzuDBObjectId id = new VbzuDBObjectId(m_unmapped);
        id.m_other = m_other;
        return id;
    }

    /** Orders by type, schema, then name. */
    public int compareTo(VbzuDBObjectId other)
    {
        if (m_type != other.m_type)
            return m_type < other.m_type ? -1 : 1;
        int c = m_schema.compareTo(other.m_schema);
        return (c != 0) ? c : m_name.compareTo(other.m_name);
    }

    public boolean equals(Object o)
    {
        return (o instanceof VbzuDBObjectId) && compareTo((VbzuDBObjectId)o) == 0;
    }

    public int hashCode()
    {
        return m_type * 31 + getQualifiedName().hashCode();
    }

    public String toString()
    {
        return getQualifiedName();
    }
}
