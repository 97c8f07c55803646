package oracle.sysman.vto;

/**
 * Admin-object event that may carry a list of further affected objects (e.g. children that
 * changed along with the object).
 */
public class VtoAdminObjectEventList extends VtoAdminObjectEvent
{
    private Object[] m_list;

    /**
     * @param source     the object firing the event
     * @param id         one of the OBJECT_* ids of VtoAdminObjectEvent
     * @param type       the type name of the object
     * @param objectName the name of the object
     * @param list       further affected objects, or null
     */
    public VtoAdminObjectEventList(Object source, int id, String type, String objectName,
                                   Object[] list)
    {
        super(source, id, type, objectName, (source instanceof VtoObject) ? (VtoObject) source : null);
        m_list = list;
    }

    /**
     * @return further affected objects, or null
     */
    public Object[] getList()
    {
        return m_list;
    }
}
