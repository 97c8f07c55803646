package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigImpl;
import oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupImpl;
import oracle.sysman.vbo.vbol.VbolSnapshotLogImpl;
import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbo.vbos.VbosDBLinkImpl;
import oracle.sysman.vbo.vbos.VbosFunctionImpl;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosPackageBodyImpl;
import oracle.sysman.vbo.vbos.VbosPackageImpl;
import oracle.sysman.vbo.vbos.VbosProcedureImpl;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbo.vbos.VbosSynonymImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vbos.VbosTriggerImpl;
import oracle.sysman.vbo.vbos.VbosViewImpl;
import oracle.sysman.vbo.vboy.VboyProfileImpl;
import oracle.sysman.vbo.vboy.VboyRoleImpl;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.VxxTargCredComparator;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implementation of abstract superclass for Change Manager.
 *
 */
public abstract class VbozImpl extends VboDBObjectImpl implements VbozObjectOperations, VxxAuxFinalizeable
{
    // Private fields
    private static VdbSessionFactory m_sessFactory = null;
    /**
     * One transaction session shared by all instances. The in-use flag stops two open transactions
     * from using it at once.
     */
    private static VdbTransactionSession m_cachedTxnSess = null;
    private static boolean m_cachedTxnSessInUse = false;
    private static Class m_vbozImplClass = null;
    /**
     * Used only by this instance, once the shared session was busy when it started a transaction.
     * It is closed in doFinalization.
     */
    private VdbTransactionSession m_localTxnSess = null;
    private VdbReadWriteTransaction m_RWTxn = null;	// don't touch directly, use executeQuery etc

    private VxxAuxFinalizeable m_f;

    /**
     * VbozHistorySQLList reads this while it is being built, so it must be ready when that class
     * is first used.
     */
    static MessageBundle m_vbozMsgBundle = new MessageBundle("Vboz");
    
    VboObject m_relObj = null;

	/**
	 * Constructor.  Initialises class fields if this is the first one to
	 * be created.
	 */
	public VbozImpl()
	{
		super();

		// The factory is created lazily by the first instance. After that, setSessionFactory has
		// no effect.
		if (m_sessFactory == null)
		{
			m_sessFactory = new VdbSessionFactory(false, false);
		}
	}

	/**
	 * Obtain a reference to the session factory.
	 *
	 * @return a reference to the session factory.
	 */
	protected VdbSessionFactory getSessionFactory()
	{
		return m_sessFactory;
	}

	/**
	 * Static setter for session factory.  Only takes effect if no session factory
	 * has been set yet.
	 *
	 * @param sessFactory a new session factory
	 */
	public static void setSessionFactory(VdbSessionFactory sessFactory)
	{
		// This must be called before the first VbozImpl is constructed, or the default factory
		// stays in place.
		if (m_sessFactory == null)
		{
			m_sessFactory = sessFactory;
		}
	}
	
	/**
	 * Obtain a transaction session using the credentials of the given session.
	 *
	 * @return a transaction session from the session factory
	 */
	protected VdbTransactionSession getTxnSession(VdbAutoCommitSession session)
		throws VdbSQLException, VdbLostConnectionException
	{
		VdbTransactionSession sess;
		
		// First get the transaction session
		VxxTargetCredentials targCreds = session.getCredentials();
		sess = m_sessFactory.getTransactionSession(targCreds);
		
		// Return the transaction session
		return sess;
	}

	
	/**
	 * Getter for the currently in use transaction session.
	 *
	 * @return the transaction session - null if none
	 */
	protected final VdbTransactionSession getTxnSession()
	{
		// If we have a local transaction session, go with that
		if (m_localTxnSess != null)
		{
			// A local session takes precedence over the shared one while it is set.
			return m_localTxnSess;
		}
		
		return m_cachedTxnSess;
	}

	
	/**
	 * Get the transaction session to use for a transaction.
	 * This could be the static one, but could also include establishment of
	 * a new one if the current static one is in use or the creds of the 
	 * current autocommit session are different.
	 */
	protected void assureTxnSession()
		throws VdbSQLException, VdbLostConnectionException
	{
		// Once an instance has a local session, it keeps using it for every later transaction.
		if (m_localTxnSess != null)
		{
			VxxtTRACE.out("Using local transaction session");
			return;
		}
		
		// If there isn't a txn session object yet, get one
		if (m_cachedTxnSess == null)
		{
			// The first transaction in the process fills the shared cache.
			m_cachedTxnSess = getTxnSession(getSession());
		}

		else if (m_cachedTxnSessInUse == true)
		{
			// If the current transaction session is in use by another session/transaction,
			// then get a local one.
			m_localTxnSess = getTxnSession(getSession());
		}
		
		else
		{
			// Check the credentials in the session with the txn sess
			int diff = VxxTargCredComparator.getComparator().compare(
				getSession().getCredentials(), m_cachedTxnSess.getCredentials());
		
			// If the credentials are different, get a transaction session with the new creds
			if (diff != 0)
			{
				// Close the old open one
				m_cachedTxnSess.close();
			
				// Open a new one
				m_cachedTxnSess = getTxnSession(getSession());
			}
		}
	}
	
	/**
	 * Mark a transaction session as in use
	 * @param setInUse false to mark as not in use
	 */
	private void markSessionInUse(boolean setInUse)
	{
		// Mark txn session as in use / not in use as appropriate
		if (m_localTxnSess == null)
		{
			// Only the shared session's use is tracked; a local session belongs to this instance
			// alone.
			m_cachedTxnSessInUse = setInUse;
		}
	}
	
	
	/**
	 * Start a read-write transaction with Change Manager
	 */
	public final void startReadWriteTransaction()
		throws VdbTransactionException
	{
		// Find the class we're part of
		try
		{
			// All subclasses lock on this one Class object, so choosing a session and setting the
			// in-use flag are serialised across instances.
			if (m_vbozImplClass == null)
			{
				m_vbozImplClass = Class.forName("oracle.sysman.vbo.vboz.VbozImpl");
			}
		}
		catch (ClassNotFoundException e)
		{
			VxxtTRACE.stackTrace(e);
			throw new VdbTransactionException("Class VbozImpl not found");
		}

		// Get a unique synchronization object for this class
		synchronized (m_vbozImplClass)
		{
			try
			{
				// Get a transaction session
				assureTxnSession();
			}
			catch (VdbSQLException e)
			{
				VxxtTRACE.stackTrace(e);
			    throw new VdbTransactionException("Error starting transaction: " + e.reason);
			}
			catch (VdbLostConnectionException e)
			{
				VxxtTRACE.stackTrace(e);
				throw new VdbTransactionException("Error starting transaction: " + e.reason);
			}

		    // The session is marked in use only after the transaction has started, so a failed
		    // start leaves the flag unchanged.
		    m_RWTxn = getTxnSession().startReadWriteTransaction();
		    markSessionInUse(true);
		}
	}


	/**
	 * Commit the current read-write transaction.
	 */
	public void commit()
		throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
	{
		if (m_RWTxn == null) throw new VdbTransactionException("Tried to commit read-write transaction when none has been started");

		m_RWTxn.executeCommit();
		// The flag is cleared only after a successful commit. If executeCommit throws, the
		// transaction and the in-use mark remain.
		markSessionInUse(false);
		m_RWTxn = null;
	}

	/**
	 * Roll back the current read-write transaction.
	 */
	public void rollback()
		throws VdbTransactionException, VdbSQLException, VdbLostConnectionException
	{
		if (m_RWTxn == null) throw new VdbTransactionException("Tried to roll back read-write transaction when none has been started");

		m_RWTxn.executeRollback();
		// As with commit, a failed rollback leaves the transaction open and the shared session
		// marked in use.
		markSessionInUse(false);
		m_RWTxn = null;
	}
	
	/**
	 * Roll back the current read-write transaction quietly.
	 * 
	 * Quietly can have two meanings here - firstly no exceptions are thrown if the rollback
	 * fails.  Secondly that the rollback may not actually take place - however it's not really
	 * possible to tell if a real rollback would be done, so in general use this if you're
	 * closing a transaction session and want to make sure that the transaction has been
	 * accounted for.
	 */
	public void rollbackQuietly()
	{
		// Nothing to do if there's no transaction, so fail quietly
		if (m_RWTxn == null)
		{
			// Nothing to do
			return;
		}

		else
		{
			try
			{
				m_RWTxn.executeRollback();
			}
			catch (VdbTransactionException e)
			{
				// Do nothing - we don't want to clutter up the message and error streams
			}
			catch (VdbSQLException e)
			{
				// Do nothing - we don't want to clutter up the message and error streams
			} 
			catch (VdbLostConnectionException e)
			{
				// Do nothing - we don't want to clutter up the message and error streams
			}
		}
		
		// Whether or not the rollback worked, mark that we aren't in a transaction => the
		// transaction session is no longer in use.
		markSessionInUse(false);
		m_RWTxn = null;
	}

	/**
	 * Wrapper around super.executeDML which checks if a read-write transaction is current
	 *
	 * @param statement the statement to execute
	 * @param params the parm list to use
	 * @return see VdbSession.executeDML()
	 */
	public int executeDML(VdbSQLItem statement, VdbParamList params)
		throws VdbSQLException, VdbLostConnectionException
	{
		int updateCount;

		// If there's no transaction in progress, act normally
		if (m_RWTxn == null)
		{
			updateCount = super.executeDML(statement, params);
			return updateCount;
		}

		// Otherwise, execute statement using r/w transaction
		try
		{
			// While a transaction is open, the statement runs inside it and persists only on
			// commit. Transaction errors are rethrown as VdbSQLException with zero error codes, so
			// callers handle a single exception type.
			updateCount = m_RWTxn.executeDML(statement.doSubs(params));
		}
		catch (VdbTransactionException e)
		{
	        VxxtTRACE.stackTrace(e);
			VdbSQLException vdbSQlEx = new VdbSQLException();
			vdbSQlEx.reason = "Exception executing against read-write transaction: " + e.reason;
			vdbSQlEx.oracleError = 0;
			vdbSQlEx.errorCode = 0;
			vdbSQlEx.sqlStmt = "*** Statement not available ***";

			throw vdbSQlEx;
		}
		
		// If all that worked fine, statement updateCount available
		return updateCount;
	}

	/**
	 * Wrapper around super.executeDML which checks if a read-write transaction is current
	 *
	 * @param statement the statement to execute
	 * @return see VdbSession.executeDML()
	 */
	public int executeDML(VdbStatement statement)
		throws VdbSQLException, VdbLostConnectionException
	{
		int updateCount;

		// If there's no transaction in progress, act normally
		if (m_RWTxn == null)
		{
			updateCount = super.executeDML(statement);
			return updateCount;
		}

		// Otherwise, execute statement using r/w transaction
		try
		{
			// Runs inside the open transaction; failures are converted as in the other executeDML.
			updateCount = m_RWTxn.executeDML(statement);
		}
		catch (VdbTransactionException e)
		{
	        VxxtTRACE.stackTrace(e);
			VdbSQLException vdbSQlEx = new VdbSQLException();
			vdbSQlEx.reason = "Exception executing against read-write transaction: " + e.reason;
			vdbSQlEx.oracleError = 0;
			vdbSQlEx.errorCode = 0;
			vdbSQlEx.sqlStmt = "*** Statement not available ***";

			throw vdbSQlEx;
		}

		// If all that worked fine, statement updateCount available
		return updateCount;
	}

	/**
	 * Wrapper around super.executeQuery which checks if a read-write transaction is current
	 *
	 * @param statement the query to execute
	 * @return see VdbResultSet.executeQuery()
	 */
	public VdbResultSet executeQuery(VdbStatement statement)
		throws VdbSQLException, VdbLostConnectionException
	{
		VdbResultSet result;

		// If there's no transaction in progress, act normally
		if (m_RWTxn == null)
		{
			result = super.executeQuery(statement);
			return result;
		}

		// Otherwise, execute statement using r/w transaction
		try
		{
			// Runs inside the open transaction, so it sees that transaction's uncommitted changes.
			result = m_RWTxn.executeQuery(statement);
		}
		catch (VdbTransactionException e)
		{
	        VxxtTRACE.stackTrace(e);
			VdbSQLException vdbSQlEx = new VdbSQLException();
			vdbSQlEx.reason = "Exception querying against read-write transaction: " + e.reason;
			vdbSQlEx.oracleError = 0;
			vdbSQlEx.errorCode = 0;
			vdbSQlEx.sqlStmt = "*** Statement not available ***";

			throw vdbSQlEx;
		}

		// If all that worked fine, the result set is available
		return result;
	}

	/**
	 * Wrapper around super.createStatement which checks if a read-write transaction is current
	 *
	 * @param statement the statement to execute
	 * @param params the parm list to use
	 * @return see VdbSession.createStatement()
	 */
	public VdbStatement createStatement(VdbSQLItem statement, VdbParamList params)
		throws VdbSQLException, VdbLostConnectionException
	{
        // If there's no transaction in progress, act normally
		if (m_RWTxn == null)
		{
			return super.createStatement(statement, params);
		}

		// In a Read-Write transaction, create a statement in the context of the transaction
		return getTxnSession().createStatement(statement.doSubs(params));
	}
	
	/**
	 * Wrapper around super.createStatement which checks if a read-write transaction is current
	 *
	 * @param statement the statement to execute
	 * @return see VdbSession.createStatement() 
	 */
	public VdbStatement createStatement(VdbSQLItem statement)
		throws VdbSQLException, VdbLostConnectionException
	{
		// If there's no transaction in progress, act normally
		if (m_RWTxn == null)
		{
			return super.createStatement(statement);
		}

		// In a Read-Write transaction, create a statement in the context of the transaction
		return getTxnSession().createStatement(statement.getStatement());
	}

	/**
	 * Run by the auxiliary finalizer. Only the local session is closed; the shared one stays open
	 * for other instances. Errors are ignored because there is no caller to report them to.
	 */
	public void doFinalization()
	{
		VxxtTRACE.out(" ******* doFinalization :" + this.getClass().getName());
		if (m_localTxnSess != null)
		{
			try
			{
			    m_localTxnSess.close();
			    m_localTxnSess = null;
			}
			catch (Throwable t)
			{
				// Silence
			}
		}
	}

	public void setNextFinalizeable(VxxAuxFinalizeable f)
	{
	    m_f = f;
	}

	public VxxAuxFinalizeable getNextFinalizeable()
	{
	    return m_f;
	}

    /**
     * Only an instance holding a local session is queued for the auxiliary finalizer.
     */
    protected void finalize()
    throws Throwable
    {
   	// Hand a still-open local transaction session to the auxiliary finalizer
   	if (m_localTxnSess != null)
   	{
   	    VxxAuxFinalizer.addFinalizeable(this);
   	}
    }

    /**
     * Add this object (and any sub-objects) to the data source
     */
    public abstract void addToDataSource()
    	throws VboDataSourceUpdateException, VboInsufficientInitException;


    /**
     * Does actual update of the data source.
     */
    abstract protected void doUpdate()
    	throws VboDataSourceUpdateException, VboInsufficientInitException;
    
    
    
	/**
	 * The object is validated before any change. The creating flag is cleared only after the add
	 * or update succeeds, so a failure leaves the object in create mode.
	 */
	public void updateDataSource(boolean lockRequired)
		throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException 
	{
		// Validate the object
		validate();
        
		// Add if creating, otherwise update
		if (isCreating())
		{
			addToDataSource();
		}
		else
		{
			doUpdate();
		}

		// Clear the creating flag
		setCreating(false);

		// Save state
		saveState();
	}

	protected void doSQL(short mode)
		throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
	{
	    // Does nothing at the moment
	    return;
	}

    /**
     * Factory method which gets the right type of VBO implementation object given the
     * corresponding type integer.
     */
	public static VboObjectImpl getVboFromType(int objType)
	{
		// Codes not listed, such as 18 or 34, return null; callers must check the result.
		VboObjectImpl impl = null;
		
		switch (objType)
		{
			case 0:
				impl = new VbosClusterImpl();
				break;
			case 1:
				impl = new VbosDBLinkImpl();
				break;
			case 3:
				impl = new VbosFunctionImpl();
				break;
			case 4:
				impl = new VbosIndexImpl();
				break;
			case 5:
				impl = new VbosPackageImpl();
				break;
			case 6:
				impl = new VbosPackageBodyImpl();
				break;
			case 7:
				impl = new VbosProcedureImpl();
				break;
			case 11:
				impl = new VbosSequenceImpl();
				break;
			case 12:
				impl = new VbosSynonymImpl();
				break;
			case 13:
				impl = new VbosTableImpl();
				break;
			case 15:
				impl = new VbosTriggerImpl();
				break;
			case 17:
				impl = new VbosViewImpl();
				break;
			case 33:
				impl = new VbolSnapshotLogImpl();
				break;
			case 31:
				impl = new VbolRefreshGroupImpl();
				break;
			case 8:
				impl = new VboyProfileImpl();
				break;
			case 9:
				impl = new VboyRoleImpl();
				break;
			case 16:
				impl = new VboyUserImpl();
				break;
			case 32:
				impl = new VbolOneSnapshotItemImpl();
				break;
			case 25:
				impl = new VboiInitParamCurConfigImpl();
				break;
			case 2:
				impl = new VbogDatafileImpl();
				break;
			case 10:
				impl = new VbogRollbackSegmentImpl();
				break;
			case 14:
				impl = new VbogTablespaceImpl();
				break;
		}
		
		return impl;
	}
}
