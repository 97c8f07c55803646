package oracle.sysman.vbz.vbzu;

/**
 * An object id with the object's creation and last modification dates, as a scope enumeration
 * reads them from the dictionary (texts as the database gives them; empty when unknown).
 */
public class VbzuDBObjectIdWithDates extends VbzuDBObjectId
{
    private String m_created;
    private String m_lastModified;

    public VbzuDBObjectIdWithDates(int type, String schema, String name, String created, String lastModified)
    {
        super(type, schema, name);
        m_created = (created == null) ? "" : created;
        m_lastModified = (lastModified == null) ? "" : lastModified;
    }

    public String getCreateDate()
    {
        return m_created;
    }

    public String getLastModified()
    {
        return m_lastModified;
    }
}
