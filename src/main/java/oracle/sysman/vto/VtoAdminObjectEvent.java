package oracle.sysman.vto;

import java.util.EventObject;

/**
 * Event telling that an administered object was created, modified or removed. It carries the
 * type name of the object (e.g. "oracle_sysman_plan"), its name and, where there is one, the
 * client object itself.
 */
public class VtoAdminObjectEvent extends EventObject
{
    /**
     * Event ids.
     */
    public static final int OBJECT_CREATED  = 0;
    public static final int OBJECT_MODIFIED = 1;
    public static final int OBJECT_REMOVED  = 2;

    private int       m_id;
    private String    m_type;
    private String    m_objectName;
    private VtoObject m_vtoObject;

    /**
     * @param source     the object firing the event
     * @param id         one of the OBJECT_* ids
     * @param type       the type name of the object
     * @param objectName the name of the object
     * @param vtoObject  the client object, or null
     */
    public VtoAdminObjectEvent(Object source, int id, String type, String objectName,
                               VtoObject vtoObject)
    {
        super(source);
        m_id = id;
        m_type = type;
        m_objectName = objectName;
        m_vtoObject = vtoObject;
    }

    public int getID()
    {
        return m_id;
    }

    public String getType()
    {
        return m_type;
    }

    public String getObjectName()
    {
        return m_objectName;
    }

    public VtoObject getVtoObject()
    {
        return m_vtoObject;
    }
}
