/*
 * Keeps a baseline plan whose scope spec is stored as serialized bytes next to its plan record,
 * and captures exemplars of database objects from a source database on a background thread.
 * addToDataSource and doUpdate write the plan and the scope spec in one read-write transaction and
 * roll back on any failure. initFromDataSource reloads the spec when it gets nonzero init flags.
 * startCapture first records a new plan version and a history row, then starts a thread that runs
 * run. run streams the objects of each selected type, stores one exemplar per object, and reports
 * progress and errors through a callback. Three threads share m_haltFlag as the stop signal:
 * stopCapture, the callback's return values and the capture loop. m_historyId ties every status
 * write to the history row.
 */
package oracle.sysman.vbo.vboz;

import java.io.IOException;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigImpl;
import oracle.sysman.vbo.vbol.VbolSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Plan with type 1 set on its current attributes. As a Runnable, its run method is the capture
 * body, executed by the thread that startCapture creates.
 */
public class VbozBaselineImpl extends VbozPlanImpl implements VbozBaselineOperations, Runnable
{
    /* members */

    private VbozCaptureCallback m_ccb;

    /**
     * Replaced on each startCapture call; a previous thread is stopped and joined before the new
     * one is created.
     */
    private Thread              m_captureThread = null;

    /**
     * -1 means no history row exists yet, and storeHistoryStatus writes nothing while it holds
     * that value. createHistory fetches an id only when the field is still -1, so once set, later
     * captures by the same object reuse it.
     */
    private int                 m_historyId     = -1;

    /**
     * Volatile because stopCapture and reportException may set it on one thread while the capture
     * loop reads it on another.
     */
    private volatile boolean    m_haltFlag      = false;

    /**
     * Credentials that run uses to open its auto-commit session to the source database.
     */
    private VxxTargetCredentials m_sourceCred   = null;

    /**
     * Initial capacity of the buffer in getBaselineSpecInHTML; the buffer grows beyond it when the
     * HTML is longer.
     */
    private static int          DEFAULT_HTML_LENGTH    = 1024;
    
    /**
     * The exemplar run is writing at the moment. It is held in a field so stopCapture can ask it
     * to stop.
     */
    private VbozExemplarImpl vbozExemplar = null;

    /**
     * Source-database session opened at the start of run and closed in its finally block.
     */
    private VdbAutoCommitSession autoCommitSession = null;
    
    /**
     * When true, run skips the pass that counts scope items. itemCount then stays 1, so
     * percentDone equals curItem * 100.
     */
    private boolean m_cli = false;

    // contains the scope spec for the baseline plan, if any
    private VbzuScopeSpec        m_scopeSpec            = null;


    /**
     * Public constructor.
     */

    public VbozBaselineImpl()
    {
        // Each new instance sets m_nType of its current plan attributes to 1 right after the
        // superclass constructor runs.
        super();

        ( ( VbozPlanAttributes ) getCurrent() ).m_nType = 1;
    }
    
    /**
     * Stores the flag that decides whether run counts scope items first. run reads it when the
     * thread begins, so it must be set before startCapture.
     */
    public void setSpeed(boolean cli)
    {
        m_cli = cli;
    }

    /**
     * Implementation of abstract method in superclass.
     */

    public VboObject getTieObject()
    {
        // Each call builds a new wrapper around this instance.
        return new _tie_VbozBaseline( this );
    }


    /* IDL methods */
    /**
     * Create a baseline database object.
     */

    public void createBaseline() throws VboDataSourceUpdateException,
            VboInsufficientInitException
    {
        // Delegates entirely to createPlan; addToDataSource calls this inside its own transaction,
        // before the scope spec is written.
        super.createPlan();
    }

    /**
     * Stores the scope spec for the current plan.
     */

    private void addScopeSpec() throws VboDataSourceUpdateException,
            VboInsufficientInitException
    {
        // Serializes m_scopeSpec and executes AddScopeSpec with the bytes first and the plan id
        // second, matching that statement's placeholders. It neither starts nor commits a
        // transaction; addToDataSource and doUpdate do both around it.
        VdbStatement addScopeSpecStmt = null;

        int i = 0;

        VbozPlanAttributes curr;
        curr = ( VbozPlanAttributes ) getCurrent();

        try
        {
            try
            {
                // Serializing before the statement is created means a serialization failure leaves
                // no statement to close.
                byte[] scopeBytes = m_scopeSpec.toByteArray();

                // Get statement to store the scope spec
                addScopeSpecStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "AddScopeSpec" ) );

                addScopeSpecStmt.bindParameter( scopeBytes );
                addScopeSpecStmt.bindParameter( getPlanId() );

                executeDML( addScopeSpecStmt );
            }
            catch ( VdbSQLException sqle )
            {
                VxxtTRACE.out( "VdbSQLException caught in "
                        + "VbozBaselineImpl.addScopeSpec()" );
                VxxtTRACE.out( sqle.reason );
                throw new VboDataSourceUpdateException( sqle.oracleError,
                        sqle.reason,
                        new String[]
                        { sqle.sqlStmt } );
            }
            catch ( VdbLostConnectionException lce )
            {
                VxxtTRACE.out( "VdbLostConnectionException caught in "
                        + "VbozBaselineImpl.addScopeSpec()" );
                VxxtTRACE.out( lce.reason );
                throw new VboDataSourceUpdateException( lce.oracleError,
                        lce.reason,
                        new String[] {} );
            }
            catch ( Exception we )
            {
                // Anything not caught above, including a failure from toByteArray, becomes a
                // VboDataSourceUpdateException with error code 0 and the exception text.
                String errorMessage;
                errorMessage = "An unexpected Serialization Exception "
                        + "has Occurred: " + we;
                VxxtTRACE.out( errorMessage );
                VxxtTRACE.stackTrace( we );

                throw new VboDataSourceUpdateException(
                        0,
                        errorMessage,
                        new String[] {} );
            }
        }
        finally
        {
            // close statement
            try
            {
                // A close failure is also turned into VboDataSourceUpdateException. An exception
                // thrown from this finally block replaces any exception already leaving the try
                // block.
                if ( addScopeSpecStmt != null )
                    addScopeSpecStmt.close();
            }
            catch ( VdbLostConnectionException lce )
            {
                VxxtTRACE.stackTrace( lce );
                throw new VboDataSourceUpdateException( lce.oracleError,
                        lce.reason,
                        new String[] {} );
            }
            catch ( VdbSQLException sqle )
            {
                VxxtTRACE.stackTrace( sqle );
                throw new VboDataSourceUpdateException( sqle.oracleError,
                        sqle.reason,
                        new String[] {} );
            }
        }
    }

    private void initScopeSpec() 
        throws VboDataSourceUpdateException,
            VboInsufficientInitException, VboInitFailureException
    {
        // Loads the stored spec for getPlanId(), with three outcomes. A row with bytes is
        // deserialized into m_scopeSpec. A row with null or zero-length bytes gives a new empty
        // spec. No row at all leaves m_scopeSpec as it was.
        VdbStatement initScopeSpecStmt = null;

        VdbResultSet results = null;

        VbozPlanAttributes curr;
        curr = ( VbozPlanAttributes ) getCurrent();

        try
        {
            try
            {
                // Get statement to retrieve the scope spec
                initScopeSpecStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "InitScopeSpec" ) );

                initScopeSpecStmt.bindParameter( getPlanId() );

                results = executeQuery( initScopeSpecStmt );
                if ( results.next() )
                {
                    byte[] scopeBytes = results.getBytes( 1 ); // get
                                                               // serialized
                                                               // scope spec
                                                               // bytes
                    if ( scopeBytes != null && scopeBytes.length != 0 )
                    {
                       // A decode failure is thrown as VboInitFailureException, which
                       // initFromDataSource lets pass through unchanged instead of wrapping.
                       try
                        {
                            // Read, decode, and initialize the scopeSpec
                            m_scopeSpec = VbzuScopeSpec.fromByteArray( scopeBytes );
                            VxxtTRACE.out( "Existing Scope Spec Initialized: ");
                            VxxtTRACE.out( m_scopeSpec.toString() );
                        }
                        catch ( Exception ex )
                        {
                            String errorMessage;
                            errorMessage = "An unexpected Deserialization Exception "
                                    + "has Occurred: " + ex;
                            VxxtTRACE.out( errorMessage );
                            VxxtTRACE.stackTrace( ex );

                            throw new VboInitFailureException(
                                    0,
                                    errorMessage,
                                    new String[] {} );
                        }
                    }
                    else // no stored spec, start with an empty one
                        m_scopeSpec = new VbzuScopeSpec();
                }
            }
            catch ( VdbSQLException sqle )
            {
                VxxtTRACE.out( "VdbSQLException caught in "
                        + "VbozBaselineImpl.initScopeSpec()" );
                VxxtTRACE.out( sqle.reason );
                throw new VboDataSourceUpdateException( sqle.oracleError,
                        sqle.reason,
                        new String[]
                        { sqle.sqlStmt } );
            }
            catch ( VdbLostConnectionException lce )
            {
                VxxtTRACE.out( "VdbLostConnectionException caught in "
                        + "VbozBaselineImpl.initScopeSpec()" );
                VxxtTRACE.out( lce.reason );
                throw new VboDataSourceUpdateException( lce.oracleError,
                        lce.reason,
                        new String[] {} );
            }
        }
        finally
        {
            // close statement
            try
            {
                if ( initScopeSpecStmt != null )
                    initScopeSpecStmt.close();
            }
            catch ( VdbLostConnectionException lce )
            {
                VxxtTRACE.stackTrace( lce );
                throw new VboDataSourceUpdateException( lce.oracleError,
                        lce.reason,
                        new String[] {} );
            }
            catch ( VdbSQLException sqle )
            {
                VxxtTRACE.stackTrace( sqle );
                throw new VboDataSourceUpdateException( sqle.oracleError,
                        sqle.reason,
                        new String[] {} );
            }
        }
    }

    /**
     * Add the database object to the management repository
     */

    public void addToDataSource() throws VboDataSourceUpdateException,
            VboInsufficientInitException
    {
        // One transaction covers both the plan row and the scope spec, so a failure at any step
        // before commit rolls back both.
        try
        {
            startReadWriteTransaction();
        }
        catch ( VdbTransactionException vte )
        {
            throw new VboDataSourceUpdateException(
                    0,
                    "Transaction error: " + vte.reason,
                    new String[] {} );
        }

        try
        {
            // The plan is written before the scope spec, whose statement is keyed by getPlanId().
            createBaseline();

            addScopeSpec();
        }
        catch ( VboDataSourceUpdateException e )
        {
            // Rolls back first, then rethrows the same exception object so the caller sees the
            // original error.
            rollbackQuietly();
            throw e;
        }
        catch ( VboInsufficientInitException e )
        {
            rollbackQuietly();
            throw e;
        }

        try
        {
            commit();
        }
        catch ( VdbTransactionException vte )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(
                    0,
                    "Transaction error: " + vte.reason,
                    new String[] {} );
        }
        catch ( VdbSQLException sqle )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException( sqle.oracleError,
                    sqle.reason,
                    new String[]
                    { sqle.sqlStmt } );
        }
        catch ( VdbLostConnectionException lce )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException( lce.oracleError,
                    lce.reason,
                    new String[] {} );
        }
        catch ( Exception e )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(
                    0,
                    e.getMessage(),
                    new String[] {} );
        }

        // Reached only after a successful commit; on any failure above, the creating flag keeps
        // its previous value.
        setCreating( false );
    }

    /**
     * Updates the database object in the management repository
     */

    protected void doUpdate() throws VboDataSourceUpdateException,
            VboInsufficientInitException
    {
        // super.doUpdate finishes before this method starts its own transaction, which covers only
        // the scope spec write.
        super.doUpdate();

        try
        {
            startReadWriteTransaction();
        }
        catch ( VdbTransactionException vte )
        {
            VxxtTRACE.stackTrace( vte );
            throw new VboDataSourceUpdateException(
                    0,
                    "Transaction error: " + vte.reason,
                    new String[] {} );
        }

        try
        {
            // Runs the same AddScopeSpec statement used on creation, with the current in-memory
            // spec.
            addScopeSpec();
        }
        catch ( VboDataSourceUpdateException e )
        {
            rollbackQuietly();
            throw e;
        }
        catch ( VboInsufficientInitException e )
        {
            rollbackQuietly();
            throw e;
        }
        
        try
        {
            commit();
        }
        catch ( VdbTransactionException vte )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(
                    0,
                    "Transaction error: " + vte.reason,
                    new String[] {} );
        }
        catch ( VdbSQLException sqle )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException( sqle.oracleError,
                    sqle.reason,
                    new String[]
                    { sqle.sqlStmt } );
        }
        catch ( VdbLostConnectionException lce )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException( lce.oracleError,
                    lce.reason,
                    new String[] {} );
        }
        catch ( Exception e )
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(
                    0,
                    e.getMessage(),
                    new String[] {} );
        }
    }

    protected void initFromDataSource( int cmInitFlags )
            throws VboInitFailureException
    {
        // Zero flags leave m_scopeSpec as it was. Only a nonzero value makes this method read the
        // stored spec as well.
        super.initFromDataSource( cmInitFlags );

        try
        {
            if ( cmInitFlags != 0 )
            { // load the scope spec as well
                initScopeSpec();
            }
        }
        catch ( VboInsufficientInitException ie )
        {
            VxxtTRACE.out( "VboInsufficientInitException caught in "
                    + "VbozBaselineImpl.initFromDataSource()" );
            throw new VboInitFailureException(
                    0,
                    "VboInsufficientInitException",
                    new String[] {} );
        }
        catch ( VboDataSourceUpdateException dse )
        {
            VxxtTRACE.out( "VboDataSourceUpdateException caught in "
                    + "VbozBaselineImpl.initFromDataSource()" );
            throw new VboInitFailureException(
                    0,
                    "VboDataSourceUpdateException",
                    new String[] {} );
        }
    }

    public byte[] getScopeSpec() throws VboDataSourceUpdateException
    {
        try
        {
            VbozPlanAttributes pAttr = ( VbozPlanAttributes ) getCurrent();
            // Serializes anew on each call, so callers get fresh bytes every time.
            return m_scopeSpec.toByteArray();
        }
        catch ( IOException e )
        {
            VxxtTRACE.stackTrace( e );
            // The IOException is passed on with error code 0, its message, and one empty-string
            // argument.
            throw new VboDataSourceUpdateException(
                    0,
                    e.getMessage(),
                    new String[] {""} );
        }
    }

    public void setScopeSpec( byte[] scopeSpecBytes )
            throws VboDataSourceUpdateException
    {
        try
        {
            // Deserializing into a local first means bad bytes throw before the field changes, so
            // the current spec stays intact. The new spec is kept only in memory until
            // addToDataSource or doUpdate stores it.
            VbzuScopeSpec sCopy = VbzuScopeSpec.fromByteArray( scopeSpecBytes );
            VbozPlanAttributes pAttr = ( VbozPlanAttributes ) getCurrent();
            m_scopeSpec = sCopy;
        }
        catch ( Exception e )
        {
            VxxtTRACE.stackTrace( e );
            throw new VboDataSourceUpdateException(
                    0,
                    e.getMessage(),
                    new String[] {""} );
        }
    }

    /**
     * Return a textual description of the scope spec in this plan.
     */
    public String getScopeSpecText()
    {
        VbozPlanAttributes pAttr = ( VbozPlanAttributes ) getCurrent();
        // Text comes from the spec's toString, the same text initScopeSpec writes to the trace.
        return m_scopeSpec.toString();
    }

    /**
     * Get a remove warning message
     * 
     * @return the warning text naming this plan
     */
    public String getRemoveWarning()
    {
        // The single message argument is the active user name and the plan's object name joined by
        // a dot; for example, user ADMIN and plan BASE1 give "ADMIN.BASE1".
        Object lbRplanArgs[] = new Object[] { getCurrentActiveCMUserName() + "."
                + ( ( VbozPlanAttributes ) getCurrent() ).m_objectName };
        return m_vbozMsgBundle.getMessage( "5006",
                false,
                lbRplanArgs );
    }

    void reportException( Exception e )
    {
        // Setting the flag first stops the capture loop at its next check. The error status is
        // stored only when m_historyId is already set.
        m_haltFlag = true;
        storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error

        VxxtTRACE.stackTrace( e );
        // createHistory calls this after startCapture has assigned m_ccb, so the callback is set
        // at that point.
        m_ccb.reportException( e.getMessage() );
    }

    private void storeHistoryStatus( short status )
    {
        VdbStatement stmt = null;
        try
        {
            // No history row yet means there is nothing to update, and the status is dropped.
            if ( m_historyId != -1 )
            {
                stmt = createStatement( VbozHistorySQLList.sqlList.getSQLItem( "SetHistoryStatus" ) );
                stmt.bindParameter( status );
                stmt.bindParameter( m_historyId );
                executeDML( stmt );
                // Closing and clearing the variable on success means the catch block only closes a
                // statement that failed while open.
                stmt.close();
                stmt = null;
            }
        }
        catch ( Exception ex )
        {
            // A failed status write does not propagate. It sets the halt flag, so a running
            // capture stops at its next check.
            closeQuietly( stmt );
            m_haltFlag = true;
            VxxtTRACE.stackTrace( ex );
        }
    }

    public void startCapture( VbozCaptureCallback ccb, String descr,
            VxxTargetCredentials sourceCredentials )
    {
        // Only one capture thread per object: an earlier one is stopped, and has finished,
        // before the next is started.
        if ( m_captureThread != null )
        {
            m_captureThread.stop();
            try
            {
                m_captureThread.join();
            }
            catch ( InterruptedException ie )
            {
                // Restores the caller's interrupt status; the new capture still goes ahead.
                Thread.currentThread().interrupt();
            }
        }

        // These fields are written before Thread.start, so the new thread sees them when run
        // begins.
        m_ccb = ccb;
        m_sourceCred = sourceCredentials;
        // Clears a stop request left from an earlier capture, which would otherwise end this one
        // at once.
        m_haltFlag = false;
        
        // Runs synchronously on the calling thread. On failure it reports through the callback and
        // sets the halt flag, but the thread below is still started and run then skips its
        // per-type loop.
        createHistory( descr );
        
        // A finished Thread cannot be restarted, so each capture gets a new one.
        m_captureThread = new Thread( this );
        m_captureThread.start();
    }

    private void createHistory( String descr )
    {
        String planName = null;
        String planDescription = null;
        VdbStatement updateVerStmt = null;
        VdbStatement addVersionStmt = null;
        VdbStatement historyStmt = null;
        
        try
        {
            // The version bump and the new history row share one transaction; any failure rolls
            // back both and is passed to reportException.
            startReadWriteTransaction();

            // update plan version
            updateVerStmt = createStatement( VbozPlanSQLList.sqlList.getSQLItem( "UpdatePlanVersion" ) );
            updateVerStmt.bindParameter( getPlanId() );
            updateVerStmt.bindParameter( m_versionNo );

            // n is the number of rows UpdatePlanVersion changed for this plan and m_versionNo.
            int n = executeDML( updateVerStmt );

            updateVerStmt.close();
            updateVerStmt = null;

            // Only when exactly one row was updated does a new version get created and m_versionNo
            // advance, for example from 3 to 4. run then writes exemplars under 4. With n of 0 the
            // capture writes under the current number.
            if ( n == 1 )
            { // current version exists so add a new version
                addVersionStmt = createStatement( VbozPlanSQLList.sqlList.getSQLItem( "CreatePlanVersion" ) );
                addVersionStmt.bindParameter( 1 );
                addVersionStmt.bindParameter( getPlanId() );
                executeDML( addVersionStmt );

                addVersionStmt.close();
                addVersionStmt = null;
                m_versionNo++;
            }

            if ( m_historyId == -1 )
            {
                // history record for this version not yet created
                String sourceDb = getSourceDb();
                // A capture records no destination database, so it binds an empty string.
                String destDb = "";
                
                // get a history id
                historyStmt = createStatement( VbozHistorySQLList.sqlList.getSQLItem( "GetNewHistoryId" ) );

                // If GetNewHistoryId returns no row, m_historyId stays -1 and no history row is
                // created, so every later status write is skipped.
                VdbResultSet rs = executeQuery( historyStmt );
                if ( rs.next() )
                {
                    m_historyId = rs.getInt( 1 );
                    historyStmt.close();
                    historyStmt = null;

                    historyStmt = createStatement( VbozHistorySQLList.sqlList.getSQLItem( "CreatePlanHistory" ) );
                    // Nine values bound in the order CreatePlanHistory expects: id, description,
                    // version, operation, source, destination, start status, flags, plan id.
                    historyStmt.bindParameter( m_historyId );
                    historyStmt.bindParameter( descr );
                    historyStmt.bindParameter( m_versionNo );
                    historyStmt.bindParameter( VbozHistorySQLList.CAPTURE_OPERATION ); // operation type
                    historyStmt.bindParameter( sourceDb ); // source database
                    historyStmt.bindParameter( destDb ); // destination
                                                              // database
                    historyStmt.bindParameter( ( short ) 0 ); // start
                    // status
                    historyStmt.bindParameter( 1 ); // optionFlags
                    historyStmt.bindParameter( getPlanId() );

                    executeDML( historyStmt );
                }

                // Closed on both branches, whether or not a new id was returned.
                historyStmt.close();
                historyStmt = null;
            }
            
            commit();
        }
        catch ( Exception e )
        {
            // Each statement variable is set to null after a successful close, so only a statement
            // left open by the failure is still referenced here.
            closeQuietly( updateVerStmt );
            closeQuietly( addVersionStmt );
            closeQuietly( historyStmt );
            rollbackQuietly();
            reportException( e );
        }
    }

    public void run()
    {
        // The elapsed time is traced at the end, but only when run leaves by the normal path.
        long startTime = System.currentTimeMillis();
        // Marks the history row as capturing before the source session is opened, so a connection
        // failure later moves it to error.
        storeHistoryStatus( VbozBaseline.STATUS_CAPTURING ); // progress

        VbozPlanAttributes curr = (VbozPlanAttributes)getCurrent();
        VdbSessionFactory sf = getSessionFactory();
        VdbStatement getPlanVersionStmt = null;
        VdbStatement delExemVerStmt = null;
        VdbStatement addExemplarStmt = null;

        autoCommitSession = null;
        
        try
        {    	
            // Opens the session to the source database with the credentials given to startCapture.
            // The finally block closes it on every exit path.
            autoCommitSession = sf.getAutoCommitSession( m_sourceCred );
            
            // The divisor for percentDone; it starts at 1 so the division is defined even when the
            // counting pass is skipped.
            int itemCount = 1; // # items for progress bar

            // count the items only when not running from the command line
	    	if( ! m_cli )
            {
                VbzuScopeEnum scopeEnum;
                // This extra pass enumerates the whole scope over the source session only to learn
                // how many objects it holds.
                scopeEnum = new VbzuScopeEnum( m_scopeSpec,
                        autoCommitSession,
                        "",
                        false,
                        false,
                        false, 0,
                        true );
                itemCount = scopeEnum.getCount();
                scopeEnum = null;                
                // include an extra for the initialization parameters
                if(m_scopeSpec.getCaptureInstanceParam())
                 {
                	itemCount++;
                 }	    	
            }

            // All three statements are closed at the end of the try block on success, and again
            // through closeQuietly in the finally block.
            getPlanVersionStmt = createStatement( VbozPlanSQLList.sqlList.getSQLItem( "GetPlansLatestVersionNo" ) );
            delExemVerStmt = createStatement( VbozExemplarSQLList.sqlList.getSQLItem( "RemoveExemplarVersion" ) );
            addExemplarStmt = createStatement( VbozExemplarSQLList.sqlList.getSQLItem( "AddExemplar" ) );

            int curItem = 0;

            // Indexed by type index; a true entry selects that type. The halt flag is checked
            // before each type and before each object.
            boolean[] types = m_scopeSpec.getTypes();

            for ( int i = 0; i < types.length && !m_haltFlag; i++ )
            {
                // When getAllTypes is true, every type index is captured whatever its entry in
                // types.
                if ( types[i] || m_scopeSpec.getAllTypes() )
                {
                    String labParams[] = new String[1];

                    labParams[0] = VxxTypeConstants.typeIndextoDisplayPluralName( i );

                    // The callback's boolean result is OR-ed into the flag, so a true return asks
                    // for a stop. Nothing in run sets the flag back to false.
                    m_haltFlag |= m_ccb.setProgressPageText( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9147",
                            false,
                            labParams ) );

                    VboAttributesStream ots = new VboAttributesStream( m_scopeSpec,
                            autoCommitSession,
                            -1,
                            i,
                            true );

                    VboObjectImpl vbo = null;

                    // getNextVbo runs before the flag check, so after a stop request one more
                    // object may be fetched, but it is not captured.
                    while ( ( vbo = ots.getNextVbo() ) != null && !m_haltFlag )
                    {
                        String schemaName = null;
                        String objectName = vbo.getName();
                        
                        String labelName = objectName;
                        
                        // Schema-type objects give separate schema and object names, and the label
                        // joins them; for example, APP and ORDERS become "APP.ORDERS".
                        if ( VxxTypeConstants.isSchemaType( i ) )
                        {
                            // Schema-type objects are expected to be one of these two classes; any
                            // other class makes the cast below throw.
                            if ( vbo instanceof VbolSchemaObjectImpl )
                            {
                                schemaName = ( ( VbolSchemaObjectImpl ) vbo ).getSchemaName();
                                objectName = ( ( VbolSchemaObjectImpl ) vbo ).getObjectName();
                            }
                            else
                            {
                                schemaName = ( ( VbosSchemaObjectImpl ) vbo ).getSchemaName();
                                objectName = ( ( VbosSchemaObjectImpl ) vbo ).getObjectName();
                            }
                            
                            labelName = schemaName + "." + objectName;
                        }                        
                        
                        // The page text ends with the source database and the label, as in
                        // "DB1.APP.ORDERS", after the type's display name.
                        m_haltFlag |= m_ccb.setProgressPageText( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9136",
                                false )
                                + VxxTypeConstants.typeIndextoDisplayName( i )
                                + " "
                                + getSourceDb()
                                + "." + labelName );
                        try
                        {
                            // A new exemplar for each object. Assigning it to the field lets
                            // stopCapture reach the one being written.
                            vbozExemplar = new VbozExemplarImpl();

                            // The exemplar writes through this plan's repository session and reads
                            // from the source session set next.
                            vbozExemplar.initCreating( Locale.getDefault(),
                                    getSession() );

                            // set the source session for the exemplar
                            vbozExemplar.setSourceSession( autoCommitSession );
                            
                            vbozExemplar.initFromVbo( this.getPlanId(), i, schemaName, objectName, vbo );
                            // create the exemplar in the repository
                            vbozExemplar.addToDataSource( m_versionNo,
                                    !m_scopeSpec.getDoNotCaptureGrants() );
                        }
                        catch ( VboInitFailureException vif )
                        {
                            // A failure on any single object ends the whole capture with error
                            // status. The return still runs the finally block, which closes the
                            // session and statements.
                            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
                            m_ccb.reportException( vif.reason );

                            VxxtTRACE.out( vif.reason );
                            VxxtTRACE.stackTrace( vif );

                            return;
                        }
                        catch ( VboInsufficientInitException vie )
                        {
                            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
                            m_ccb.reportException( vie.toString() );
                            VxxtTRACE.stackTrace( vie );
                            return;
                        }
                        catch ( VboDataSourceUpdateException dsue )
                        {
                            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
                            m_ccb.reportException( dsue.reason );

                            VxxtTRACE.out( dsue.reason );
                            VxxtTRACE.stackTrace( dsue );

                            return;
                        }
                        catch ( OutOfMemoryError o )
                        {
                            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
                            m_ccb.reportException( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9148",
                                    false ) );
                            VxxtTRACE.stackTrace( o );
                            return;
                        }

                        curItem++;
                        // Integer division: with itemCount 41, the 10th object gives 1000 / 41 =
                        // 24.
                        int percentDone = ( curItem * 100 ) / itemCount;
                        m_haltFlag |= m_ccb.setProgress( percentDone );
                    }
                }
            }

            // Create exemplar for the plan's init params
            if(m_scopeSpec.getCaptureInstanceParam())
            {
	            try
	            {
	                vbozExemplar = new VbozExemplarImpl();
	                vbozExemplar.initCreating( Locale.getDefault(), getSession() );
	
	                // set the source session for the exemplar
	                vbozExemplar.setSourceSession( autoCommitSession );
	                
	                // Plan id and type id are set directly because this exemplar does not come
	                // from the object stream.
	                vbozExemplar.setPlanId( this.getPlanId() );
	                
	                // Init parameter type id
	                vbozExemplar.setDbObjTypeId(25);                              
	                
	                VboDBObjectImpl curCMReducedObject;
	                // Reads the current init parameter configuration over the source session; the
	                // same bundled name is used as the exemplar's object name.
	                curCMReducedObject = new VboiInitParamCurConfigImpl();
	                                    
	                curCMReducedObject.initExisting(getLocale(),
	                                autoCommitSession,
	                                MessageBundle.getMessageBundle("Vtz").getMessage("10464", false),
	                                curCMReducedObject.reducedCMInitFlags(-1));
	                
	                vbozExemplar.initFromVbo( this.getPlanId(), 
	                		25, 
	                		null, 
	                		MessageBundle.getMessageBundle("Vtz").getMessage("10464", false), 
	                		curCMReducedObject );
	            
	                // create the exemplar in the repository
	                vbozExemplar.addToDataSource( m_versionNo, true );
	                
	                // report that the init parameter capture is done
	                m_ccb.setProgressPageText(MessageBundle.getMessageBundle("Vtz").getMessage("10466", false));
	                curItem++;
	            }
	            catch ( VboInitFailureException vif )
	            {
	                storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
	                m_ccb.reportException( vif.reason );                
	                
	                VxxtTRACE.out( vif.reason );
	                VxxtTRACE.stackTrace( vif );
	                
	                return;
	            }
	            catch ( VboInsufficientInitException vie )
	            {
	                storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
	                m_ccb.reportException( vie.toString() );
	                VxxtTRACE.stackTrace( vie );
	                return;
	            }
	            catch ( VboDataSourceUpdateException dsue )
	            {
	                storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
	                m_ccb.reportException( dsue.reason );
	                
	                VxxtTRACE.out( dsue.reason );
	                VxxtTRACE.stackTrace( dsue );
	                
	                return;
	            }
	            catch ( OutOfMemoryError o )
	            {
	                storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
	                m_ccb.reportException( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9148",
	                        false ) );
	                VxxtTRACE.stackTrace( o );
	                return;
	            }
            }

            // The final status depends only on the flag: stopped when any stop request or callback
            // asked for it, complete otherwise.
            if ( m_haltFlag )
            {
                m_haltFlag |= m_ccb.setProgressPageText( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9068",
                        false ) );
                storeHistoryStatus( VbozBaseline.STATUS_INTERRUPTED ); // stopped
            }
            else
            {
                storeHistoryStatus( VbozBaseline.STATUS_CAPTURED ); // complete
            }
            // The callback receives curItem, including the init parameter exemplar when one was
            // captured.
            m_ccb.captureDone( curItem );

            // On success the statements are closed here and cleared, so the quiet closes in the
            // finally block get null.
            getPlanVersionStmt.close();
            getPlanVersionStmt = null;
            delExemVerStmt.close();
            delExemVerStmt = null;
            addExemplarStmt.close();
            addExemplarStmt = null;
        }
        catch ( VdbSQLException e )
        {
            // Any failure outside the per-object blocks, including opening the session or running
            // the counting pass, ends with error status.
            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
            m_ccb.reportException( e.reason );

            VxxtTRACE.out( e.reason );
            VxxtTRACE.stackTrace( e );

        }
        catch ( VdbLostConnectionException lce )
        {
            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
            m_ccb.reportException( lce.reason );

            VxxtTRACE.out( lce.reason );
            VxxtTRACE.stackTrace( lce );
        }
        catch ( VdbTransactionException vte )
        {
            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
            m_ccb.reportException( vte.reason );

            VxxtTRACE.out( vte.reason );
            VxxtTRACE.stackTrace( vte );
        }
        catch ( VboInitFailureException inite )
        {
            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
            m_ccb.reportException( inite.reason );

            VxxtTRACE.out( inite.reason );
            VxxtTRACE.stackTrace( inite );
        }
        catch ( VboInsufficientInitException ie )
        {
            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
            m_ccb.reportException( ie.toString() );

            VxxtTRACE.stackTrace( ie );
        }
        catch ( OutOfMemoryError o )
        {
            storeHistoryStatus( VbozBaseline.STATUS_ERROR ); // error
            m_ccb.reportException( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9148",
                    false ) );
            VxxtTRACE.stackTrace( o );
        }
        finally
        {
            // Runs on every exit, including the returns inside the loops. A session close failure is
            // reported before the callback is dropped.
            try
            {
                if ( autoCommitSession != null )
                    autoCommitSession.close();
            }
            catch ( VdbLostConnectionException e )
            {
                // about to exit anyway!

                m_ccb.reportException( e.reason );
                VxxtTRACE.out( e.reason );
                VxxtTRACE.stackTrace( e );
            }
            catch ( VdbSQLException e )
            {
                // about to exit anyway!

                m_ccb.reportException( e.reason );
                VxxtTRACE.out( e.reason );
                VxxtTRACE.stackTrace( e );
            }
            catch ( OutOfMemoryError o )
            {
                // about to exit anyway!
                m_ccb.reportException( MessageBundle.getMessageBundle( "Vtz" ).getMessage( "9148",
                        false ) );
                VxxtTRACE.out( o.getMessage() );
                VxxtTRACE.stackTrace( o );
            }
            // On an early return or exception these statements may still be open, and they are
            // closed here.
            closeQuietly( getPlanVersionStmt );
            closeQuietly( delExemVerStmt );
            closeQuietly( addExemplarStmt );
            // Drops the callback so this object no longer holds it after the capture.
            m_ccb = null;
        }

        // Not reached when a per-object failure returns early from inside the loops.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        VxxtTRACE.out( "CaptureTime = " + duration );
    }

    /****************************************************************
     *  public getCapturedBaselineSchemas()
     *          return the list of schemas captured for this baseline restore plan
     ****************************************************************/
    public String[] getCapturedBaselineSchemas( String pattern) 
        throws VboDataSourceUpdateException 
    {
    	// Runs GetCapturedBaselineSchemas with the plan id and pattern, and returns the first
    	// column of each result row.
    	try
    	{
		    String[][] schemaslist = null;;
		    String[][] schemasList = { { "", "" } };
		    
	        VdbStatement schemaListStmt;
	        schemaListStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "GetCapturedBaselineSchemas" ) );
	        // The finally block closes the statement even if binding or the query fails; a close
	        // failure then replaces the earlier error.
	        try
	        {
	        schemaListStmt.bindParameter(getPlanId());
	        schemaListStmt.bindParameter(pattern);
	        VdbResultSet rs = null;
	        rs = executeQuery(schemaListStmt);
		    schemaslist = rs.getIDLRepresentation();
	        }
	        finally
	        {
		    schemaListStmt.close();          
	        }
		    // convert from a 2D array (specifically, a VdbResultSet.getIDLRepresentation
            // result set) to a 1D array
            String[] curArr = new String[schemaslist.length];
            // Each row contributes its first column, so rows {{"APP", ...}, {"HR", ...}} give
            // {"APP", "HR"}.
            for (int i = 0; i < curArr.length; i++ )
            {
                curArr[i] = schemaslist[i][0];
            }
            // Both branches return an array with the same contents; no rows give an empty array.
            if ( curArr.length > 0 )
                return curArr;
            else
                return new String[] {}; 
    	}
    	catch(VdbLostConnectionException lce)
    	{
    		VxxtTRACE.stackTrace( lce );
    		
    		throw new VboDataSourceUpdateException(lce.oracleError,
    				lce.reason,
    				new String[] {});
    	}
    	catch(VdbSQLException sqle)
    	{
    		VxxtTRACE.stackTrace( sqle );
    		
    		throw new VboDataSourceUpdateException(sqle.oracleError,
    				sqle.reason,
    				new String[] {sqle.sqlStmt});
    	}
    	catch(VboInsufficientInitException ie)
    	{
    		VxxtTRACE.stackTrace( ie );
    		
    		throw new VboDataSourceUpdateException(0,
    												ie.getMessage(),
    												new String[] {});
    	}        
    }
    
    
    public String getBaselineSpecInHTML()
    {
        StringBuffer html = new StringBuffer( DEFAULT_HTML_LENGTH );
        // Writes a level-two heading from the message bundle, then appends the scope spec's own
        // HTML.
        html.append( "<h2>"
                + m_vbozMsgBundle.getMessage( "1004", false )
                + "</h2>\n " );

        VbozPlanAttributes curr = ( VbozPlanAttributes ) getCurrent();

        html.append( m_scopeSpec.getHTMLForBaselineScopeSpec() );

        return html.toString();
    }

    /*****************************************************************************
     * removeVersion()
     *          - this method removes a version from the repository
     ****************************************************************************/
    public void removeVersion( String versionNo )
            throws VboDataSourceUpdateException
    {
        // The version now in use cannot be removed; with m_versionNo 4, "4" is rejected and "2"
        // goes ahead. A non-numeric string makes parseInt throw an unchecked
        // NumberFormatException.
        if ( Integer.parseInt( versionNo ) == m_versionNo )
        {
            // get the error message from the resource bundle
            String ermsge = m_vbozMsgBundle.getMessage( "6031", false );
            throw new VboDataSourceUpdateException( 0, ermsge, new String[] {} );
        }

        try
        {
            // The seven deletes below share this transaction, so a failure in any of them undoes
            // all of them.
            startReadWriteTransaction();
        }
        catch ( VdbTransactionException vte )
        {
            VxxtTRACE.stackTrace( vte );
            throw new VboDataSourceUpdateException(
                    0,
                    "Transaction error: " + vte.reason,
                    new String[] {} );
        }

        // Holds the one statement open at any moment, so each catch closes only that statement.
        VdbStatement openStmt = null;
        try
        {
            // Step 1 - remove the exemplars for this version
            VdbStatement delExemVerStmt;
            delExemVerStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "DeleteExemplarsForVersion" ) );
            openStmt = delExemVerStmt;

            // Every step binds the plan id and then the version string, in that order.
            delExemVerStmt.bindParameter( getPlanId() );
            delExemVerStmt.bindParameter( versionNo );

            executeDML( delExemVerStmt );
            delExemVerStmt.close();
            openStmt = null;

            // Step 2 - remove all the object grants for this version
            VdbStatement delObjectGrantsStmt;
            delObjectGrantsStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "DeleteObjectGrantsForVersion" ) );
            openStmt = delObjectGrantsStmt;

            delObjectGrantsStmt.bindParameter( getPlanId() );
            delObjectGrantsStmt.bindParameter( versionNo );

            executeDML( delObjectGrantsStmt );
            delObjectGrantsStmt.close();
            openStmt = null;

            // Step 3 - remove all the system grants for this version
            VdbStatement delSystemGrantsStmt;
            delSystemGrantsStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "DeleteSystemGrantsForVersion" ) );
            openStmt = delSystemGrantsStmt;

            delSystemGrantsStmt.bindParameter( getPlanId() );
            delSystemGrantsStmt.bindParameter( versionNo );

            executeDML( delSystemGrantsStmt );
            delSystemGrantsStmt.close();
            openStmt = null;

            // Step 4 - remove all the role grants for this version
            VdbStatement delRoleGrantsStmt;
            delRoleGrantsStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "DeleteRoleGrantsForVersion" ) );
            openStmt = delRoleGrantsStmt;

            delRoleGrantsStmt.bindParameter( getPlanId() );
            delRoleGrantsStmt.bindParameter( versionNo );

            executeDML( delRoleGrantsStmt );
            delRoleGrantsStmt.close();
            openStmt = null;

            // Step 5 - remove all the destinations for this version
            VdbStatement delDestinationStmt;
            delDestinationStmt = createStatement( VbozBaselineSQLList.sqlList.getSQLItem( "DeleteDestinationsForVersion" ) );
            openStmt = delDestinationStmt;

            delDestinationStmt.bindParameter( getPlanId() );
            delDestinationStmt.bindParameter( versionNo );

            executeDML( delDestinationStmt );
            delDestinationStmt.close();
            openStmt = null;

            // Step 6 - remove the version entry
            VdbStatement delVersionStmt;
            // Exemplars, grants and destinations for this version are deleted before the version
            // entry itself.
            delVersionStmt = createStatement( VbozPlanSQLList.sqlList.getSQLItem( "RemoveOnlyVersion" ) );
            openStmt = delVersionStmt;

            delVersionStmt.bindParameter( getPlanId() );
            delVersionStmt.bindParameter( versionNo );

            executeDML( delVersionStmt );
            delVersionStmt.close();
            openStmt = null;

            // Step 7 - remove the history entry
            VdbStatement historyStmt = null;
            historyStmt = createStatement( VbozHistorySQLList.sqlList.getSQLItem( "deleteHistoryGivenRepObjIdAndVersion" ) );
            openStmt = historyStmt;
            historyStmt.bindParameter( getPlanId() );
            historyStmt.bindParameter( versionNo );
            executeDML( historyStmt );
            historyStmt.close();
            openStmt = null;
            
            // Nothing is removed unless this commit succeeds; each catch below rolls back the
            // whole removal.
            commit();
        }
        catch ( VdbTransactionException vte )
        {
            closeQuietly( openStmt );
            rollbackQuietly();
            VxxtTRACE.stackTrace( vte );
            throw new VboDataSourceUpdateException(
                    0,
                    "Transaction error: " + vte.reason,
                    new String[] {} );
        }
        catch ( VdbLostConnectionException vlce )
        {
            closeQuietly( openStmt );
            rollbackQuietly();
            VxxtTRACE.stackTrace( vlce );
            throw new VboDataSourceUpdateException( vlce.oracleError,
                    vlce.reason,
                    new String[] {} );
        }
        catch ( VdbSQLException vsqle )
        {
            closeQuietly( openStmt );
            rollbackQuietly();
            VxxtTRACE.stackTrace( vsqle );
            throw new VboDataSourceUpdateException( vsqle.oracleError,
                    vsqle.reason,
                    new String[]
                    { vsqle.sqlStmt } );
        }
		catch ( VboInsufficientInitException vie )
		{
            // Missing initialization is closed and rolled back like the database errors, then
            // reported with code 0.
            closeQuietly( openStmt );
            rollbackQuietly();
            VxxtTRACE.stackTrace( vie );
			throw new VboDataSourceUpdateException(0,
													vie.getMessage(),
													new String[] {});
		}        
    }

    /**
     * Method stopCapture
     */
    
    public void stopCapture()
    {
        // Called from another thread while run is working. The flag is read between objects, and
        // the current exemplar is asked to stop its own write. The flag stays true until the
        // next startCapture.
        m_haltFlag = true;
        
        // After a capture ends the field still holds its last exemplar, so this call may reach one
        // that is no longer writing.
        if(vbozExemplar != null)
        {
            vbozExemplar.stopAddToDataSource();
        }       
    }
}
