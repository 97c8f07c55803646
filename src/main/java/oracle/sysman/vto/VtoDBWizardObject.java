package oracle.sysman.vto;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Model of a wizard that builds a new back-end database object, obtained from the database
 * object server by interface name in the given session.
 */
public abstract class VtoDBWizardObject extends VtoWizardObject
{
    private VboDBServer m_dbServer;
    private String      m_targetType;
    private VdbIDLSession m_session;

    /**
     * @param type    interface name of the back-end object
     * @param session the session to create it in
     * @param server  the database object server
     */
    public VtoDBWizardObject(String type, VdbIDLSession session, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(server);
        m_dbServer = server;
        m_session = session;
        try
        {
            setBackendObj(server.getSessObjectForCreate(type, session.getCORBASession()));
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
            VtoCreationFailureException ex = new VtoCreationFailureException(
                VtoObject.m_vtoMsgBundle.getMessage("1002", false, new Object[] { type, String.valueOf(e.getMessage()) }));
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * @return the session the object was created in
     */
    public VdbIDLSession getSession()
    {
        return m_session;
    }

    public VboDBServer getDBServer()
    {
        return m_dbServer;
    }

    /**
     * @param targetType the type of the target (database) the object is for
     */
    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    /**
     * Called before the wizard finishes.
     * @param launchedByWizard true when the finish comes from the wizard's button
     * @return true to go on with the finish
     */
    public boolean preUpdateDataSource(boolean launchedByWizard)
    {
        return true;
    }

    /**
     * Releases the back-end object at the object server.
     */
    public void doCleanup()
    {
        if (getBackendObj() != null && m_dbServer != null)
            m_dbServer.release(getBackendObj());
        super.doCleanup();
    }
}
