package oracle.sysman.vbz.vbzu;

/**
 * The cluster an object is stored in, with the object's columns that map to the cluster key.
 */
public class VbzuClusterDiffValue extends VbzuDiffValue
{
    private String   m_schema;
    private String   m_name;
    private String[] m_columns;

    public VbzuClusterDiffValue(String schema, String name, String[] columns)
    {
        m_schema = schema;
        m_name = name;
        m_columns = (columns == null) ? new String[0] : columns;
    }

    public String getClusterName()
    {
        return m_name;
    }

    public String getClusterSchema()
    {
        return m_schema;
    }

    public void setClusterSchema(String schema)
    {
        m_schema = schema;
    }

    public String[] getColumns()
    {
        return m_columns;
    }

    /** E.g. "SCOTT.EMP_CLU(DEPTNO)"; an empty name shows as "". */
    public String toString()
    {
        if (m_name == null || m_name.length() == 0)
            return "";
        StringBuffer b = new StringBuffer();
        if (m_schema != null && m_schema.length() > 0)
            b.append(m_schema).append('.');
        b.append(m_name).append('(');
        for (int i = 0; i < m_columns.length; i++)
            b.append(i > 0 ? ", " : "").append(m_columns[i]);
        return b.append(')').toString();
    }
}
