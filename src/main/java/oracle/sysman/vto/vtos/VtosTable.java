package oracle.sysman.vto.vtos;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Client object of a table; wraps the back-end object "oracle.sysman.vbo.vbos.VbosTable".
 */
public class VtosTable extends VtoDBObject
{
    private static final String BACKEND_TYPE = "oracle.sysman.vbo.vbos.VbosTable";

    private static MessageBundle m_vtosMsgBundle = new MessageBundle("Vtos");

    /**
     * An object without back-end object yet; one is set with setBackendObj.
     */
    public VtosTable(VboDBServer db) throws VtoCreationFailureException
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
    public VtosTable(String name, VdbIDLSession session, int creatorId, VboDBServer db)
        throws VtoCreationFailureException
    {
        super(BACKEND_TYPE, name, session, creatorId, db);
    }

    /**
     * An existing object, read through a session opened with the credentials.
     */
    public VtosTable(String name, VxxTargetCredentials creds, int creatorId, VboDBServer db)
        throws VtoCreationFailureException
    {
        super(BACKEND_TYPE, name, creds, creatorId, db);
    }

    public String getType()
    {
        return "oracle_sysman_table";
    }

    public String getDisplayName()
    {
        return m_vtosMsgBundle.getMessage("3013", false);
    }

    /**
     * The table's columns page, where columns are added and changed, then its definition.
     */
    public VtoPropertyPage getPageAt(int pageIndex)
    {
        if (pageIndex == 0 && getBackendObj() != null)
            return new VtosTableColumnsPage(getBackendObj());
        return super.getPageAt(pageIndex - 1);
    }

    public int getNumAdvancedPages()
    {
        return 2;
    }
}
