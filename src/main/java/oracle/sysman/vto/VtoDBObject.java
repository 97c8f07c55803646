package oracle.sysman.vto;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Client object of a database object. Its back-end object is obtained from the database object
 * server by interface name (e.g. "oracle.sysman.vbo.vbos.VbosTable"): a new one for creation, or
 * an existing one, looked up by its identifier, through a session opened with credentials or
 * through a given session.
 */
public abstract class VtoDBObject extends VtoObject
{
    private VboDBServer          m_dbServer;
    private VxxTargetCredentials m_creds;
    private VdbIDLSession        m_session;
    private VtoObject            m_parent;

    protected VtoDBObject()
    {
    }

    /**
     * An object without back-end object yet; one is set with setBackendObj.
     * @param db the database object server
     */
    public VtoDBObject(VboDBServer db) throws VtoCreationFailureException
    {
        super(db);
        m_dbServer = db;
    }

    /**
     * A new object, created through a session opened with the credentials.
     * @param type  interface name of the back-end object
     * @param creds credentials of the database
     * @param db    the database object server
     */
    public VtoDBObject(String type, VxxTargetCredentials creds, VboDBServer db)
        throws VtoCreationFailureException
    {
        this(db);
        m_creds = creds;
        try
        {
            setBackendObj(db.getObjectForCreate(type, creds));
        }
        catch (Exception e)
        {
            throw creationFailure(type, e);
        }
    }

    /**
     * A new object belonging to a parent object, created with credentials.
     */
    public VtoDBObject(String type, VtoObject parent, VxxTargetCredentials creds, VboDBServer db)
        throws VtoCreationFailureException
    {
        this(type, creds, db);
        m_parent = parent;
    }

    /**
     * An existing object, looked up through a session opened with the credentials.
     * @param type       interface name of the back-end object
     * @param identifier the key of the object (e.g. "SCOTT.EMP" or "12.3")
     * @param creds      credentials of the database
     * @param creatorId  the initialization flags handed to the back-end object
     * @param db         the database object server
     */
    public VtoDBObject(String type, String identifier, VxxTargetCredentials creds, int creatorId,
                       VboDBServer db)
        throws VtoCreationFailureException
    {
        this(db);
        m_creds = creds;
        try
        {
            VdbCORBASession sess = db.getSession(creds);
            setBackendObj(db.getExistingSessObject(type, sess, identifier, creatorId));
        }
        catch (Exception e)
        {
            throw creationFailure(type, e);
        }
    }

    /**
     * A new object, created in the given session.
     */
    public VtoDBObject(String type, VdbIDLSession session, VboDBServer db)
        throws VtoCreationFailureException
    {
        this(db);
        m_session = session;
        try
        {
            setBackendObj(db.getSessObjectForCreate(type, session.getCORBASession()));
        }
        catch (Exception e)
        {
            throw creationFailure(type, e);
        }
    }

    /**
     * A new object belonging to a parent object, created in the given session.
     */
    public VtoDBObject(String type, VtoObject parent, VdbIDLSession session, VboDBServer db)
        throws VtoCreationFailureException
    {
        this(type, session, db);
        m_parent = parent;
    }

    /**
     * An existing object, looked up in the given session.
     * @param type       interface name of the back-end object
     * @param identifier the key of the object
     * @param session    the session to read the object through
     * @param creatorId  the initialization flags handed to the back-end object
     * @param db         the database object server
     */
    public VtoDBObject(String type, String identifier, VdbIDLSession session, int creatorId,
                       VboDBServer db)
        throws VtoCreationFailureException
    {
        this(db);
        m_session = session;
        try
        {
            setBackendObj(db.getExistingSessObject(type, session.getCORBASession(), identifier,
                                                   creatorId));
        }
        catch (Exception e)
        {
            throw creationFailure(type, e);
        }
    }

    private static VtoCreationFailureException creationFailure(String type, Exception e)
    {
        String msg = e.getMessage();
        VtoCreationFailureException ex = new VtoCreationFailureException(
            m_vtoMsgBundle.getMessage("1002", false, new Object[] { type, (msg == null) ? e.toString() : msg }));
        ex.initCause(e);
        return ex;
    }

    protected VboDBServer getDBServer()
    {
        return m_dbServer;
    }

    /**
     * @return the credentials the object was opened with, or null
     */
    public VxxTargetCredentials getCredentials()
    {
        return m_creds;
    }

    /**
     * @return the session the object was opened in, or null
     */
    public VdbIDLSession getSession()
    {
        return m_session;
    }

    public VtoObject getParentObject()
    {
        return m_parent;
    }

    public void setParentObject(VtoObject parent)
    {
        m_parent = parent;
    }

    /**
     * By default a database object shows one page with its definition.
     */
    public VtoPropertyPage getPageAt(int pageIndex)
    {
        if (pageIndex == 0 && getBackendObj() != null)
            return new VtoDefinitionPage(getBackendObj());
        return null;
    }

    /**
     * Releases the back-end object at the object server.
     */
    protected void cleanup()
    {
        VboObject obj = getBackendObj();
        if (obj != null && m_dbServer != null)
        {
            try
            {
                m_dbServer.release(obj);
            }
            catch (Exception e)
            {
                oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
            }
        }
        super.cleanup();
    }
}
