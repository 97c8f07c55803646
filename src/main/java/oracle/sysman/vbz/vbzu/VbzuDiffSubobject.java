package oracle.sysman.vbz.vbzu;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * The kind of part of a database object that a diff entry is about: the object itself (NONE), a
 * column, a constraint, a partition, a grant and so on. Each kind is one shared instance; a
 * deserialized kind resolves to the shared instance of its number.
 */
public final class VbzuDiffSubobject implements Serializable
{
    private static final Hashtable s_byType = new Hashtable();

    public static final VbzuDiffSubobject NONE                  = new VbzuDiffSubobject( 0, "");
    public static final VbzuDiffSubobject COLUMN                = new VbzuDiffSubobject( 1, "COLUMN");
    public static final VbzuDiffSubobject OBJPRIV               = new VbzuDiffSubobject( 2, "OBJECT PRIVILEGE");
    public static final VbzuDiffSubobject COLUMNPRIV            = new VbzuDiffSubobject( 3, "COLUMN PRIVILEGE");
    public static final VbzuDiffSubobject SYSPRIV               = new VbzuDiffSubobject( 4, "SYSTEM PRIVILEGE");
    public static final VbzuDiffSubobject CONSTRAINT            = new VbzuDiffSubobject( 5, "CONSTRAINT");
    public static final VbzuDiffSubobject ROLE                  = new VbzuDiffSubobject( 6, "ROLE");
    public static final VbzuDiffSubobject USERQUOTA             = new VbzuDiffSubobject( 7, "QUOTA");
    public static final VbzuDiffSubobject TABLESPACE_DF         = new VbzuDiffSubobject( 8, "DATAFILE");
    public static final VbzuDiffSubobject FILTER_COLUMN         = new VbzuDiffSubobject( 9, "FILTER COLUMN");
    public static final VbzuDiffSubobject SNAPSHOT              = new VbzuDiffSubobject(10, "SNAPSHOT");
    public static final VbzuDiffSubobject PARTITION_COLUMN_NAME = new VbzuDiffSubobject(11, "PARTITION COLUMN");
    public static final VbzuDiffSubobject PARTITION             = new VbzuDiffSubobject(15, "PARTITION");
    public static final VbzuDiffSubobject OVERFLOW_COLUMN       = new VbzuDiffSubobject(24, "OVERFLOW COLUMN");

    private final int    m_type;
    private final String m_name;

    private VbzuDiffSubobject(int type, String name)
    {
        m_type = type;
        m_name = name;
        s_byType.put(new Integer(type), this);
    }

    /** Returns the number of this kind. */
    public int getSubobjectType()
    {
        return m_type;
    }

    /** Returns the readable name of the kind with this number, or "" for an unknown number. */
    public static String subObjectIntToString(int type)
    {
        VbzuDiffSubobject s = (VbzuDiffSubobject)s_byType.get(new Integer(type));
        return s == null ? "" : s.m_name;
    }

    public int compareTo(VbzuDiffSubobject other)
    {
        return m_type - other.m_type;
    }

    public boolean equals(Object o)
    {
        return (o instanceof VbzuDiffSubobject) && ((VbzuDiffSubobject)o).m_type == m_type;
    }

    public int hashCode()
    {
        return m_type;
    }

    public String toString()
    {
        return m_name;
    }

    private Object readResolve() throws ObjectStreamException
    {
        Object o = s_byType.get(new Integer(m_type));
        return o == null ? this : o;
    }
}
