package oracle.sysman.vto.vtoi;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;

/**
 * Client object of the current initialization parameters of a database; wraps the back-end object "oracle.sysman.vbo.vboi.VboiInitParamCurConfig".
 */
public class VtoiInitParamCurConfig extends VtoDBObject
{
    private static final String BACKEND_TYPE = "oracle.sysman.vbo.vboi.VboiInitParamCurConfig";

    private static MessageBundle m_vtoiMsgBundle = new MessageBundle("Vtoi");

    /**
     * An object without back-end object yet; one is set with setBackendObj.
     */
    public VtoiInitParamCurConfig(VboDBServer db) throws VtoCreationFailureException
    {
        super(db);
    }

    /**
     * The parameters of the database the session is connected to, read as a new object.
     * @param session the session of the database
     * @param db      the database object server
     */
    public VtoiInitParamCurConfig(VdbIDLSession session, VboDBServer db)
        throws VtoCreationFailureException
    {
        super(BACKEND_TYPE, session, db);
    }

    /**
     * An existing object, read through the given session.
     * @param name      the name of the object (schema objects: "SCHEMA.NAME")
     * @param session   the session of the database holding the object
     * @param creatorId the initialization flags handed to the back-end object
     * @param db        the database object server
     */
    public VtoiInitParamCurConfig(String name, VdbIDLSession session, int creatorId, VboDBServer db)
        throws VtoCreationFailureException
    {
        super(BACKEND_TYPE, name, session, creatorId, db);
    }

    public String getType()
    {
        return "oracle_sysman_initparams";
    }

    public String getDisplayName()
    {
        return m_vtoiMsgBundle.getMessage("3001", false);
    }
}
