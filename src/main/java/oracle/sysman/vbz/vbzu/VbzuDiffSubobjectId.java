package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The name of the part of an object a diff entry is about (a column name, a constraint name, an
 * encoded grant...). EMPTY_ID stands for the object itself.
 */
public class VbzuDiffSubobjectId implements Serializable
{
    public static final VbzuDiffSubobjectId EMPTY_ID = new VbzuDiffSubobjectId("");

    private String m_name;

    public VbzuDiffSubobjectId(String name)
    {
        m_name = (name == null) ? "" : name;
    }

    public String getName()
    {
        return m_name;
    }

    public int compareTo(VbzuDiffSubobjectId other)
    {
        return m_name.compareTo(other.m_name);
    }

    public boolean equals(Object o)
    {
        return (o instanceof VbzuDiffSubobjectId) && ((VbzuDiffSubobjectId)o).m_name.equals(m_name);
    }

    public int hashCode()
    {
        return m_name.hashCode();
    }

    public String toString()
    {
        return m_name;
    }
}
