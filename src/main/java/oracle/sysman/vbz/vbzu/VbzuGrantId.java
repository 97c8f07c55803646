package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * What makes a grant: its kind (1 system privilege, 2 object privilege, 3 role), the privilege or
 * role granted, the grantee, and for object privileges the grantor, the object and an optional
 * column.
 */
public class VbzuGrantId implements Serializable
{
    private int            m_grantType;
    private String         m_grantName;
    private VbzuDBObjectId m_grantee;
    private VbzuDBObjectId m_grantor;
    private VbzuDBObjectId m_object;
    private String         m_columnName;

    public VbzuGrantId(int grantType, String grantName, VbzuDBObjectId grantee,
                       VbzuDBObjectId grantor, VbzuDBObjectId object, String columnName)
    {
        if (grantType < 1 || grantType > 3)
            throw new VbzuAssertionException(VbzuGrants.msg("1010", Integer.toString(grantType)));
        m_grantType = grantType;
        m_grantName = grantName;
        m_grantee = grantee;
        m_grantor = grantor;
        m_object = object;
        m_columnName = (columnName == null) ? "" : columnName;
    }

    public int getGrantType()
    {
        return m_grantType;
    }

    public String getGrantName()
    {
        return m_grantName;
    }

    public VbzuDBObjectId getGrantee()
    {
        return m_grantee;
    }

    public VbzuDBObjectId getGrantor()
    {
        return m_grantor;
    }

    public VbzuDBObjectId getObject()
    {
        return m_object;
    }

    public String getColumnName()
    {
        return m_columnName;
    }

    /** Orders by kind, privilege, grantee, object, column, then grantor. */
    public int compareTo(VbzuGrantId o)
    {
        int c = m_grantType - o.m_grantType;
        if (c == 0) c = m_grantName.compareTo(o.m_grantName);
        if (c == 0) c = compareIds(m_grantee, o.m_grantee);
        if (c == 0) c = compareIds(m_object, o.m_object);
        if (c == 0) c = m_columnName.compareTo(o.m_columnName);
        if (c == 0) c = compareIds(m_grantor, o.m_grantor);
        return c;
    }

    private static int compareIds(VbzuDBObjectId a, VbzuDBObjectId b)
    {
        if (a == null || b == null)
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        // the type of a grantee read from a plan and from a database may differ (user/role), so
        // the names decide
        int c = a.getSchema().compareTo(b.getSchema());
        return (c != 0) ? c : a.getName().compareTo(b.getName());
    }

    public String toString()
    {
        StringBuffer b = new StringBuffer(m_grantName);
        if (m_grantType == 2)
        {
            if (m_columnName.length() > 0)
                b.append('(').append(m_columnName).append(')');
            b.append(" ON ").append(m_object.getQualifiedName());
        }
        b.append(" TO ").append(m_grantee.getName());
        return b.toString();
    }
}
