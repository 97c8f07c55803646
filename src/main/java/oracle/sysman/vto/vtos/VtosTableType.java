package oracle.sysman.vto.vtos;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;

/**
 * Client object of a table type; wraps the back-end object "oracle.sysman.vbo.vbos.VbosTableType".
 */
public class VtosTableType extends VtoDBObject
{
    private static final String BACKEND_TYPE = "oracle.sysman.vbo.vbos.VbosTableType";

    private static MessageBundle m_vtosMsgBundle = new MessageBundle("Vtos");

    /**
     * An object without back-end object yet; one is set with setBackendObj.
     */
    public VtosTableType(VboDBServer db) throws VtoCreationFailureException
    {
        super(db);
    }

    /**
     * An existing object, read through the given session.
     * @param name      the name of the object (schema objects: "SCHEMA.NAME")
     * @param session   the session of the database holding the object
     * @param creatorId the initialization flags handed to the back-end object
     * @param db        the database object server
     */
    public VtosTableType(String name, VdbIDLSession session, int creatorId, VboDBServer db)
        throws VtoCreationFailureException
    {
        super(BACKEND_TYPE, name, session, creatorId, db);
    }

    public String getType()
    {
        return "oracle_sysman_table_type";
    }

    public String getDisplayName()
    {
        return m_vtosMsgBundle.getMessage("3124", false);
    }
}
