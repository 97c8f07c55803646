package oracle.sysman.vto.vtoz;

import java.awt.Dimension;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozPropaguleHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * VtozPropagule is an abstract base class for propagule objects that
 * keep track of a source IDL session.
 */
public abstract class VtozPropagule extends VtozObject implements VtozSourceIDLSessionUser
{

    /**
     * The IDL session associated with the source
     */
    private VdbIDLSession		m_sourceSession = null;
    

    public VtozPropagule()
    {
        super();
    }

    public VtozPropagule(String OID, String typeId,
	                     VxxTargetCredentials creds, int isCreating,
	                     VboDBServer dbServer, VtzApplication app)
	                     throws VtoCreationFailureException
    {
        super(OID, typeId, creds, isCreating, dbServer, app);
    }

    public VtozPropagule(String OID, VxxTargetCredentials creds,
	                     VboDBServer dbServer, VtzApplication app)
	                     throws VtoCreationFailureException
    {
        super(OID, creds, dbServer, app);
    }

    public VtozPropagule(String name, VtoObject vtParentObj,
			VxxTargetCredentials tCreds, VboDBServer dbserv, VtzApplication app)
		throws VtoCreationFailureException
	{
		super(name, vtParentObj, tCreds, dbserv, app);
		
	}    

    public VtozPropagule(String OID, String typeId, VdbIDLSession dbConnection,
						 int isCreating, VboDBServer dbServer,
						 VtzApplication app) throws VtoCreationFailureException
    {
        super(OID, typeId, dbConnection, isCreating, dbServer, app);
    }

    public VtozPropagule(String OID, VdbIDLSession dbConnection, VboDBServer dbServer,
	                     VtzApplication app) throws VtoCreationFailureException
    {
        super(OID, dbConnection, dbServer, app);
    }

    public VtozPropagule(String name, VtoObject vtParentObj,
			VdbIDLSession dbConnection, VboDBServer dbserv, VtzApplication app)
		throws VtoCreationFailureException
	{
		super(name, vtParentObj, dbConnection, dbserv, app);
		
	}    

	/**
	 * setSourceSession - sets the VdbIDLSession associated with the source
	 * 					  and passes it on to the backend object
	 */
    public void setSourceSession(VdbIDLSession sourceSession)
    {
        // The field is replaced before the backend call, so a null sourceSession throws
        // NullPointerException at getCORBASession with the field already changed.
        m_sourceSession = sourceSession;
		// The backend object is handed the CORBA session taken from the wrapper, not the wrapper
		// itself.
		VbozPropaguleHelper.narrow(getBackendObj()).setSourceSession(
			m_sourceSession.getCORBASession());
    }
    
    /**
     * getSourceSession - gets the VdbIDLSession associated with the source
     */
    public VdbIDLSession getSourceSession()
    {
        return m_sourceSession;
    }
    
    /**
     * getNumBasicPages - setting the number of basic pages to one
     */
    public int getNumBasicPages()
    {
        return 1;
    }
    
    /**
     * getNumAdvancedPages - setting the number of advanced pages to one
     */
    public int getNumAdvancedPages()
    {
        return 1;
    }
    
    /**
     * arePagesResizable - returns a boolean value of true; the pages are
     *                     resizable
     */
    public boolean arePagesResizable()
    {
        return true;
    }

    /**
     * getPageSize - returns a Dimension that consists of the width and
     *               height of the general window
     */
    public Dimension getPageSize()
    {
        // Width 380, height 450 pixels.
        return new Dimension(380, 450);
    }
}
