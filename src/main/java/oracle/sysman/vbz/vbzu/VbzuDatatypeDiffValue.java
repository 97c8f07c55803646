package oracle.sysman.vbz.vbzu;

import oracle.sysman.vxx.VxxDatatypeConstants;

/**
 * A column's data type with its length (or precision) and scale, as VARCHAR2(30) or
 * NUMBER(10,2). The type is a VxxDatatypeConstants index; a length or scale of -1 is not given.
 */
public class VbzuDatatypeDiffValue extends VbzuDiffValue
{
    private int m_datatype;
    private int m_length;
    private int m_scale;

    public VbzuDatatypeDiffValue(int datatype)
    {
        this(datatype, -1, -1);
    }

    public VbzuDatatypeDiffValue(int datatype, int length)
    {
        this(datatype, length, -1);
    }

    public VbzuDatatypeDiffValue(int datatype, int length, int scale)
    {
        m_datatype = datatype;
        m_length = length;
        m_scale = scale;
    }

    public int datatype()
    {
        return m_datatype;
    }

    public int length()
    {
        return m_length;
    }

    public int scale()
    {
        return m_scale;
    }

    public String toString()
    {
        StringBuffer b = new StringBuffer(VxxDatatypeConstants.typeIndexToName(m_datatype));
        if (m_length >= 0)
        {
            b.append('(').append(m_length);
            if (m_scale >= 0)
                b.append(',').append(m_scale);
            b.append(')');
        }
        return b.toString();
    }
}
