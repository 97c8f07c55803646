/*
 * Stores, reloads and removes one plan exemplar: a serialized copy of a database object's
 * definition, kept in the repository under a plan id, an object id and a version number, together
 * with the object's grants and a byte-encoded collection of attribute diffs. The definition held
 * in m_vbo can be filled from three places: initFromDataSource reads the repository rows,
 * initFromBaseline reads a baseline version, and initVboObject reads the live source database. The
 * writers addToDataSource, doUpdate and removeFromDataSource each open a read-write transaction
 * and run their statements. They then commit, or roll back and rethrow the failure as
 * VboDataSourceUpdateException. Grant lists fetched by getGrantInfoSeq are cached per detail page
 * in grantsForAllPages; include, exclude and refresh calls mark desired states on those cached
 * grants, and doUpdate later turns the marks into grant deletes and inserts.
 */
package oracle.sysman.vbo.vboz;

import java.util.Vector;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.vbol.VbolSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxFunctionDepend;
import oracle.sysman.vbo.vbox.VboxPackageBodyDepend;
import oracle.sysman.vbo.vbox.VboxProcedureDepend;
import oracle.sysman.vbo.vbox.VboxTriggerDepend;
import oracle.sysman.vbo.vbox.VboxViewDepend;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuGrant;
import oracle.sysman.vbz.vbzu.VbzuGrants;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Inherits plan id, object id, version number, named-object handling and transaction helpers from
 * VbozPropaguleImpl, and calls its addToDataSource and doUpdate inside this class's own
 * transactions.
 */
public class VbozExemplarImpl extends VbozPropaguleImpl implements VbozExemplarOperations
  {
    /**
     * The object definition this exemplar carries; null until initFromDataSource,
     * initFromBaseline, initVboObject or initFromVbo sets it, and addToDataSource stores an empty
     * byte array while it is still null.
     */
    private VboObjectImpl m_vbo = null;
    /**
     * Set to true by setInBaselineState when the plan's type query returns 1, and never set back
     * to false here; while true, getGrantInfoSeq reads grants from the plan only and not from the
     * source database.
     */
    private boolean m_isInBaseline = false;
    /**
     * Set only after initFromBaseline finds the object's definition; it makes addToDataSource copy
     * grants from the baseline instead of reading them from the source database.
     */
    private boolean m_initializedFromBaseline = false;
    /**
     * Baseline plan id and the object's number inside it, both read by initFromBaseline and passed
     * by loadGrantsFromBaseline; they stay -1 unless a baseline was loaded.
     */
    private int m_baselineID = -1;
    private int m_objNumInBaseline = -1;
    /**
     * Bit set made of CLONE_DATA and ZIP_DATA, so 3 means both flags are on.
     */
    private int m_options = 0;
    /**
     * Snapshot of the options as last loaded or committed; doUpdate compares against it to decide
     * whether UpdateExemplarInfo must run, for example options raised from 0 to 1 by
     * setCloneData(true) counts as a change.
     */
    private int m_origOptions = m_options;
    /**
     * Starts as an empty string, and setUserPredicate turns null into an empty string, so
     * getUserPredicate does not return null.
     */
    private String m_userPredicate = "";
    /**
     * Snapshot of the predicate taken at load time and after each successful commit, used with
     * m_origOptions to detect changes.
     */
    private String m_origUserPredicate = m_userPredicate;
    /**
     * Option bit tested by getCloneData and set or cleared by setCloneData.
     */
    static public final int CLONE_DATA = 0x1;
    /**
     * Option bit marking stored definition bytes as zipped; set by addToDataSource for package
     * bodies and read back through isGetZippedData before unzipping.
     */
    static public final int ZIP_DATA   = 0x2;
    /**
     * Four cached grant lists, one per detail page, indexed by whichDetail; getGrantInfoSeq fills
     * a slot, includeGrant, excludeGrant and refreshGrant read from it by offset, and
     * doGrantUpdates walks every slot that is not null.
     */
    VbzuGrants grantsForAllPages[] = new VbzuGrants[4];
    /**
     * Set by stopAddToDataSource and checked after each grant insert in the grant-copy loops;
     * nothing in this class clears it.
     */
    private boolean m_bStopAddToDataSource = false;
    
    /**
     * True when the diff collection holds entries that must be saved; it picks the save branch in
     * doUpdate and makes addToDataSource write the diffs.
     */
    private boolean m_exemplarUpdated = false;
    /**
     * Plain setter; initExUpdatesFromDataSource and addExUpdatesToDataSource also set this flag
     * from the diff collection's contents.
     */
    public void setExemplarUpdated(boolean  exUp)
    {
        m_exemplarUpdated = exUp;
    }

    /**
     * Read by doUpdate and addToDataSource to decide whether diffs are written.
     */
    public boolean getExemplarUpdated()
    {
        return m_exemplarUpdated;
    }
    /**
     * Attribute diffs for this exemplar, flattened with toByteArray into the EXEMPLAR_UPDATE row;
     * replaced on load and by setDiffCollection, and reset to empty by
     * removeExUpdateFromDataSource.
     */
    VbzuDiffCollection m_diffCollection = new VbzuDiffCollection();


    /**
     * Each call wraps this implementation in a new _tie_VbozExemplar.
     */
    public VboObject getTieObject()
      {
        return new _tie_VbozExemplar(this);
      }

    /**
     * Saves pending changes in one transaction: first the diffs (saved or removed), then the
     * options and predicate if changed, then grant changes and the base-class update, then a
     * commit. Any failure after the transaction starts ends in a rollback.
     */
    protected void doUpdate() throws VboDataSourceUpdateException
      {
        try
          {
            // If the transaction cannot start, the exception is rethrown at once because nothing
            // has been written yet.
            startReadWriteTransaction();
          }
        catch(VdbTransactionException e)
          {
            throw new VboDataSourceUpdateException(0,
                                                   "Transaction error: " + e.reason,
                                                   new String[0]);
          }

        // With diffs present they are saved; otherwise any stored diff row for this object is
        // removed, in the else branch below.
        if(getExemplarUpdated())
        {
            try
            {
                // Latest plan version, used only when a new diff row must be inserted; it stays 0
                // when the plan query returns no row.
                long latestVersionNo = 0;
                VdbStatement getVerNum = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
                getVerNum.bindParameter(getPlanId());
                VdbResultSet rs = executeQuery(getVerNum);
                if (rs.next())
                    latestVersionNo = rs.getLong(1);
                getVerNum.close();

                // first we need to flatten the diffCollection so that we can store in byte form
                 byte[] diffsArray = m_diffCollection.toByteArray();

                // update the existing row first; add a new one if nothing was updated
                 if (m_diffCollection.elements() != null)
                 {
                    // The update is keyed by the object id only, with the byte length bound before
                    // the bytes.
                    VdbStatement upDifs = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("UpdateExemplarUpdate"));
                    upDifs.bindParameter(diffsArray.length);
                    upDifs.bindParameter(diffsArray);
                    upDifs.bindParameter(getDbObjId());
                    int updRows = executeDML(upDifs);
                    // Zero updated rows means no diff row exists for this object yet, so one is
                    // inserted for the plan's latest version.
                    if (updRows == 0)
                    {
                        upDifs.close();
                        upDifs = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddExemplarUpdate"));
                        upDifs.clearParameters();
                        upDifs.bindParameter(getPlanId());
                        upDifs.bindParameter(getDbObjId());
                        upDifs.bindParameter(latestVersionNo);
                        upDifs.bindParameter(diffsArray.length);
                        upDifs.bindParameter(diffsArray);
                        executeDML(upDifs);
                    }
                    upDifs.close();
                 }

            }
            catch(VdbLostConnectionException e)
            {
                // Failures while saving diffs roll back and leave right away, before options or
                // grants are touched.
                rollbackQuietly();

                throw new VboDataSourceUpdateException(e.oracleError,
                                                        e.reason,
                                                        new String[0]);
            }
            catch(VdbSQLException e)
            {
                rollbackQuietly();
                throw new VboDataSourceUpdateException(e.oracleError,
                                                e.reason,
                                                new String[] { e.sqlStmt});
            }
            catch(Exception e)
            {
                rollbackQuietly();
                throw new VboDataSourceUpdateException(0,
                                                e.getMessage(),
                                                new String[0]);
            }
        }
        else
        {
            // the user may have changed a plan-z dependent object
            // so that it is no longer plan-z dependent
            // so possible that there is an ExUpdate, but not
            // plan-z, so remove record from EXEMPLAR_UPDATE
            if(m_diffCollection.getSize() != 0)
            {
                removeExUpdateFromDataSource();
            }
        }
        Object exemError = null;
        try
          {
            // Update option value, if it was changed
            boolean changedOptions = !((getOptions() == m_origOptions) &&
                                       (getUserPredicate() == m_origUserPredicate));
            if(changedOptions)
              {
                VdbStatement statement = createStatement(VbozExemplarSQLList.sqlList.getSQLItem(
                                        "UpdateExemplarInfo"));
                statement.bindParameter(getOptions());
                statement.bindParameter(getUserPredicate());
                statement.bindParameter(getPlanId());
                // Targets the row for this object and its current version number.
                statement.bindParameter(m_dbObjId);
                statement.bindParameter(m_versionNo);
                executeDML(statement);
                statement.close();
              }


            // doGrantUpdates is written first, so its grant inserts and deletes run on every call;
            // the base-class update runs only when grants, options or diffs changed.
            if(doGrantUpdates() || changedOptions || m_exemplarUpdated)
              super.doUpdate();
          }
        catch(VboDataSourceUpdateException e)
          {
            // Both kinds of failure are held in exemError so that one shared path removes named
            // objects, rolls back and rethrows.
            exemError = e;
          }
        catch(Exception e)
          {
            exemError = e;
          }

        if(exemError != null)
          {
            // Named objects are removed before the rollback.
            removeNamedObjects();
            rollbackQuietly();
            if(exemError instanceof VboDataSourceUpdateException)
              throw (VboDataSourceUpdateException)exemError;
            else
              throw new VboDataSourceUpdateException(0, "Transaction error: "
                                                        + ((Exception)exemError).getMessage(),
                                                     new String[0]);
          }

        try
          {
            // The snapshots are refreshed only after the commit succeeds, so a failed save still
            // shows its option changes as pending on the next call.
            commit();
            // Set new option
            m_origOptions = getOptions();
            m_origUserPredicate = getUserPredicate();
          }
        catch(VdbTransactionException e)
          {
            // A commit failure undoes the work the same way as a failure in the steps before it.
            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0,
                                                   "Transaction error: " + e.reason,
                                                   new String[0]);
          }
        catch(VdbSQLException e)
          {
            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError,
                                                   e.reason,
                                                   new String[] { e.sqlStmt});
          }
        catch(VdbLostConnectionException e)
          {
            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError,
                                                   e.reason,
                                                   new String[0]);
          }
        catch(Exception e)
          {
            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0,
                                                   e.getMessage(),
                                                   new String[0]);
          }
      }

   /**
    * Marks this object's diff row as removed for the plan. It starts no transaction of its own, so
    * it runs inside the caller's (doUpdate or removeFromDataSource), and it rolls back and
    * rethrows on failure.
    */
   public void removeExUpdateFromDataSource() throws VboDataSourceUpdateException
   {
      try
      {
        // The general attributes are loaded and flagged before the plan id and object id are read
        // below.
        initializeGeneral();
        setInit(VbozObject.GENERAL_INIT);

        long latestVersionNo = 0;
        VdbStatement getVerNum = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
        getVerNum.bindParameter(getPlanId());
        VdbResultSet rs = executeQuery(getVerNum);
        if (rs.next())
            latestVersionNo = rs.getLong(1);
        getVerNum.close();

        // remove the ExemplarUpdate record
        VdbStatement delDifs = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("DeleteExUpdate"));
        delDifs.clearParameters();
        // The in-memory collection is emptied first, and its empty byte form is written into the
        // row, so the object's diffs read as empty even before the commit.
        m_diffCollection = new VbzuDiffCollection();
        byte[] difs = m_diffCollection.toByteArray();
        delDifs.bindParameter(difs);
        delDifs.bindParameter(m_dbObjId);
        delDifs.bindParameter(getPlanId());
        int numRows = executeDML(delDifs);
        delDifs.close();

        // Zero deleted rows means there was no row to change for this plan, so a marker row
        // recording the removal is inserted; the plan id is bound twice, as the statement expects.
        if(numRows == 0)
        {
            VdbStatement insPlanObj = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddDeletedExUpdate"));
            insPlanObj.clearParameters();
            insPlanObj.bindParameter(getPlanId());
            insPlanObj.bindParameter(m_dbObjId);
            insPlanObj.bindParameter(getPlanId());
            executeDML(insPlanObj);
            insPlanObj.close();
        }
        // The plan timestamp is updated inside the same transaction.
        super.updatePlanTimestamp(getPlanId());
      }
      catch(VdbSQLException e)
      {
        rollbackQuietly();
        throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt});
      }
      catch(VdbLostConnectionException e)
      {
        rollbackQuietly();
        throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
      }
      catch(Exception e)
      {
        rollbackQuietly();
        throw new VboDataSourceUpdateException(0, e.getMessage(), new String[0]);
      }
      return;
   }

    /**
     * Uses -1 so that the plan's latest version is looked up, and copies grants.
     */
    public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException
      {
        addToDataSource(-1, true);
      }

    /**
     * Inserts this exemplar as a new repository row in one transaction: base-class rows first,
     * then the definition, the diffs, the baseline state and the grants, then a commit. A
     * sourceVersionNo of -1 means use the plan's latest version and replace any row for it; any
     * other value is used as given.
     */
    public void addToDataSource(int sourceVersionNo, boolean addGrants)
    throws VboDataSourceUpdateException, VboInsufficientInitException
      {
        try
          {
            startReadWriteTransaction();
          }
        catch(VdbTransactionException e)
          {
            throw new VboDataSourceUpdateException(0,
                                                   "Transaction error: " + e.reason,
                                                   new String[0]);
          }

        Object e = null;
        try
          {
            // The base-class rows are written first in the same transaction, and any failure there
            // removes named objects, rolls back and is rethrown.
            super.addToDataSource();
          }
        catch(VboDataSourceUpdateException exc)
          {
            e = exc;
          }
        catch(VboInsufficientInitException exc)
          {
            e = exc;
          }
        catch(Exception exc)
          {
            e = exc;
          }

        if(e != null)
          {
            removeNamedObjects();
            rollbackQuietly();
            if(e instanceof VboDataSourceUpdateException)
              throw (VboDataSourceUpdateException)e;
            else if (e instanceof VboInsufficientInitException)
              throw (VboInsufficientInitException)e;
            else
              throw new VboDataSourceUpdateException(0, "Transaction error: "
                                                        + ((Exception)e).getMessage(),
                                                     new String[0]);
          }

        try
          {
            long latestVersionNo = 0;
            // Only the -1 path looks up the latest version and deletes an existing row for it; an
            // explicit version is inserted without that delete.
            if (sourceVersionNo == -1)
            {
                VdbStatement getVerNum = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
                getVerNum.clearParameters();
                getVerNum.bindParameter(getPlanId());
                VdbResultSet rs = executeQuery(getVerNum);
                if (rs.next())
                    latestVersionNo = rs.getLong(1);
                getVerNum.close();

                // remove any existing exemplar row for this version first
                VdbStatement procStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("RemoveExemplarVersion"));
                procStmt.clearParameters();
                procStmt.bindParameter(m_dbObjId);
                procStmt.bindParameter(latestVersionNo);
                executeDML(procStmt);
                procStmt.close();
            }
            else
                latestVersionNo = sourceVersionNo;

            // Stays empty when no definition object was set.
            byte[] objData = new byte[0];
            if(m_vbo != null)
              objData = m_vbo.serializeCurrent();

            // package bodies are stored zipped
            if(getDbObjTypeId() == 6)
              {
                // Zipping sets the ZIP_DATA bit before getOptions is bound for the insert, so the
                // stored options record that the bytes are zipped and the load code knows to
                // unzip.
                objData = VbozZip.zip(objData);
                setZipData(true);
              }

            VdbStatement insertStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddExemplar"));

            insertStmt.clearParameters();
            insertStmt.bindParameter(getPlanId());
            insertStmt.bindParameter(m_dbObjId);
            insertStmt.bindParameter(latestVersionNo);
            insertStmt.bindParameter(getOptions());
            insertStmt.bindParameter(objData.length);
            insertStmt.bindParameter(objData);
            insertStmt.bindParameter(getUserPredicate());
            executeDML(insertStmt);
            insertStmt.close();

            // add exemplar updates, if there are any
            if (getExemplarUpdated())
            {
                addExUpdatesToDataSource(latestVersionNo);
            }

            // Read after the insert, so isInBaseline reflects the plan this exemplar was added to.
            setInBaselineState();

            // grants come from the baseline when initialized from one,
            // otherwise from the source database
            boolean ok = true;
            if(!m_initializedFromBaseline)
            {
                // addGrants false skips the grant copy from the source database; ok becomes false
                // only when a stop request interrupts that copy.
                if(addGrants) ok = addGrantsToDataSource();
            }
              else
                loadGrantsFromBaseline();

            try
              {
                // When ok is false, everything written in this call is rolled back, and the method
                // returns without an exception.
                if(ok)
                    commit();
                else
                  {
                    removeNamedObjects();
                    rollbackQuietly();
                  }
              }
            catch(VdbTransactionException ex)
              {
                removeNamedObjects();
                rollbackQuietly();
                throw new VboDataSourceUpdateException(0,
                                                       "Transaction error: " + ex.reason,
                                                       new String[0]);
              }
            return;
          }
        catch(VdbSQLException exc)
          {
            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(exc.oracleError,
                                                   exc.reason,
                                                   new String[] { exc.sqlStmt});
          }
        catch(VdbLostConnectionException exc)
          {
            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(exc.oracleError, exc.reason, new String[0]);
          }
        catch(Exception exc)
          {
            VxxtTRACE.stackTrace(exc);

            removeNamedObjects();
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0,
                                                   "Unexpected exception: "
                                                       + exc.toString(),
                                                   new String[0]);
          }
      }

    /**
     * Sets m_isInBaseline when the first column of the plan type query is 1; any other value or no
     * row leaves the flag as it was.
     */
    private void setInBaselineState()
      throws VdbSQLException, VdbLostConnectionException,
             VboInsufficientInitException
      {
        VdbStatement origPlanQueryStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("GetPlanType"));
        origPlanQueryStmt.bindParameter(getPlanId());


        VdbResultSet origPlanQueryRS = executeQuery(origPlanQueryStmt);
        if(origPlanQueryRS.next())
          {
            if(origPlanQueryRS.getInt(1) == 1)
              m_isInBaseline = true;
          }

        origPlanQueryStmt.close();
      }

    /**
     * Runs the base-class load, then, when bit 1 of initLevel is set, rebuilds the definition from
     * the repository, sets the options and predicate, reads the baseline state and loads the
     * diffs. For example, initLevel 3 gives 3 & 1 = 1, so this part runs; initLevel 2 skips it.
     */
    protected void initFromDataSource(int initLevel) throws VboInitFailureException
    {
        super.initFromDataSource(initLevel);

        if((initLevel & 1) > 0)
        {
            try
            {
                // A new, empty definition object of the right type is created with no session and
                // is filled only by deserialization below.
                m_vbo = VbozImpl.getVboFromType(getDbObjTypeId());

                ((VboDBObjectImpl)m_vbo).initCreating(getLocale(), (VdbAutoCommitSession)null);

                // m_versionNo -1 selects the current-row queries with the object id bound twice;
                // any other version uses the versioned queries, which bind object id, version and
                // object id.
                String infoSQLName = m_versionNo==-1 ? "GetExemplarInfo" : "GetExemplarVersionInfo";
                String defSQLName  = m_versionNo==-1 ? "GetExemplarDefinition" : "GetExemplarVersionDefinition";

                VdbStatement infoQueryStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem(infoSQLName));
                if (m_versionNo==-1)
                {
                    infoQueryStmt.bindParameter(m_dbObjId);
                    infoQueryStmt.bindParameter(m_dbObjId);
                }
                else
                {
                    infoQueryStmt.bindParameter(m_dbObjId);
                    infoQueryStmt.bindParameter(m_versionNo);
                    infoQueryStmt.bindParameter(m_dbObjId);
                }

                VdbResultSet infoQueryRS = executeQuery(infoQueryStmt);

                int options = 0;
                int fkidDO = 0;
                String predicate = null;

                // With no info row, the options and predicate keep their earlier values and m_vbo
                // stays empty, but the baseline state and diffs are still loaded.
                if (infoQueryRS.next())
                {
                    options = infoQueryRS.getInt(1);
                    fkidDO = infoQueryRS.getInt(2);
                    predicate = infoQueryRS.getString(3);
                    infoQueryStmt.close();

                    // The snapshots match the loaded values, so doUpdate sees no option change
                    // until a setter is called.
                    setOptions(options);
                    setUserPredicate(predicate);
                    m_origOptions = getOptions();
                    m_origUserPredicate = getUserPredicate();

                    VdbStatement getDefinitionStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem(defSQLName));
                    getDefinitionStmt.bindParameter(m_dbObjId);
                    if (m_versionNo!=-1)
                        getDefinitionStmt.bindParameter(m_versionNo);
                    getDefinitionStmt.bindParameter(m_dbObjId);

                    VdbResultSet defQueryRS = executeQuery(getDefinitionStmt);
                    if(defQueryRS.next())
                    {
                        byte[] serData = defQueryRS.getBytes(1);

                        if(serData != null)
                        {
                            try
                            {
                                // package bodies are stored zipped
                                if(isGetZippedData(m_options))
                                    if(getDbObjTypeId() == 6)
                                        serData = VbozZip.unzip(serData);

                                // Any failure while unzipping or deserializing is logged and
                                // turned into VboInitFailureException.
                                m_vbo.initFromByteArray(serData);
                            }
                            catch(Exception e)
                            {
                                String errMsg = "An unexpected Deserialization Exception has Occurred: " + e;
                                VxxtTRACE.out(errMsg);
                                VxxtTRACE.stackTrace(e);
                                throw new VboInitFailureException(0,
                                                                  errMsg, new String[0]);
                            }

                            // The name is applied only after the bytes were deserialized, and only
                            // when the stored bytes were not null.
                            m_vbo.setName(getQualifiedName());
                        }
                    }
                    getDefinitionStmt.close();
                }
                else
                    infoQueryStmt.close();

                setInBaselineState();

                // Diffs load last, and they set the exemplar-updated flag.
                initExUpdatesFromDataSource();

            }
            catch(VdbSQLException e)
            {
                throw new VboInitFailureException( e.oracleError,
                                                   "SQL exception while getting"
                                                   + " exemplar definition: "
                                                   + e.reason, new String[]{});
            }
            catch(VdbLostConnectionException e)
            {
                throw new VboInitFailureException(e.oracleError,
                                                  "Lost connection while getting"
                                                  + " exemplar definition: "
                                                  + e.reason, new String[]{});
            }
            catch(VboInsufficientInitException e)
            {
                throw new VboInitFailureException(0,
                                                  "Insufficient init exception while"
                                                  + " getting exemplar definition", new String[]{});
            }
        }
    }

    /**
     * Loads the EXEMPLAR_UPDATE diffs for this exemplar.
     */
    private void initExUpdatesFromDataSource() throws VboInitFailureException
    {
        try
        {
            // A row from the length query decides whether the diffs query runs; the same version
            // rule and bind order as the definition queries apply.
            VdbStatement orDifStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem(
                                        m_versionNo==-1 ? "GetExUpdateLength" : "GetExUpdateVersionLength"));
            if (m_versionNo==-1)
            {
                orDifStmt.bindParameter(m_dbObjId);
                orDifStmt.bindParameter(m_dbObjId);
            }
            else
            {
                orDifStmt.bindParameter(m_dbObjId);
                orDifStmt.bindParameter(m_versionNo);
                orDifStmt.bindParameter(m_dbObjId);
            }
            VdbResultSet difsRS = executeQuery(orDifStmt);
            int len = 0;
            byte[] diffsArray;
            // With no length row, m_diffCollection keeps whatever it held before this call.
            if (difsRS.next())
            {
                len = difsRS.getInt(1);
                orDifStmt.close();
                orDifStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem(
                                m_versionNo==-1 ? "GetExUpdateDiffs" : "GetExUpdateVersionDiffs"));
                orDifStmt.bindParameter(getDbObjId());
                if (m_versionNo!=-1)
                    orDifStmt.bindParameter(m_versionNo);
                orDifStmt.bindParameter(getDbObjId());
                difsRS = executeQuery(orDifStmt);
                if (difsRS.next())
                {
                    //build the diff object back, ready for future update
                    diffsArray = difsRS.getBytes(1) ;
                    // A null blob gives an empty collection, so the updated flag below becomes
                    // false.
                    if (diffsArray == null)
                        m_diffCollection = new VbzuDiffCollection();
                    else
                    {
                        m_diffCollection = VbzuDiffCollection.fromByteArray(diffsArray);
                        // For triggers, a scope stored as 'on table' with a string
                        // value is rebuilt as 'on object' so that it reloads.
                        if (getDbObjTypeId() == 15)
                        {
                            VbzuDiffEntry scopeDiff = m_diffCollection.getScalarDiffEntry(VbzuDiffAttribute.ON_TABLE);
                            if (scopeDiff != null &&
                                scopeDiff.getNewValue() instanceof VbzuStringDiffValue)
                            {
                                m_diffCollection.remove(scopeDiff);
                                VbzuDiffAttribute newSDA = VbzuDiffAttribute.ON_OBJECT;
                                scopeDiff.setAttributeType(newSDA);
                                try
                                {
                                    // If the collection rejects the moved entry as a duplicate,
                                    // the exception is ignored and the removed ON_TABLE entry is
                                    // not put back.
                                    m_diffCollection.insert(scopeDiff);
                                }
                                catch (VbzuUniquenessException e)
                                {}

                            }
                        }

                    }
                }
                orDifStmt.close();
            }
            else
                orDifStmt.close();

            // The flag follows the collection's size, so 0 entries gives false and 1 or more gives
            // true.
            if (m_diffCollection != null) {
                if (m_diffCollection.getSize() == 0)
                    setExemplarUpdated(false);
                else
                    setExemplarUpdated(true);
            }
            else setExemplarUpdated(false);

        }
        catch(VdbSQLException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        catch(VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        catch(VboInsufficientInitException e)
        {
            throw new VboInitFailureException(0,
                                              "Insufficient init exception caught", new String[0]);
        }
    }

    /**
     * Fills three message values, a schema, a dot and a name, from the parsed object name, and
     * formats message 4000. With schema APP and name ORDERS the values are APP, ".", ORDERS; with
     * no schema the first two are empty strings.
     */
    public String getRemoveWarning()
      {
        parseQualifiedName(getObjectName());

        VbozPropaguleAttributes currentAttrs = (VbozPropaguleAttributes)getCurrent();
        Object values[] = new Object[3];
        int j = 0;
       if((m_propaguleSchema != null) && (!m_propaguleSchema.equals("")))
        {
          values[j++] = m_propaguleSchema;
          values[j++] = ".";
        }
        else
          {
            values[j++] = "";
            values[j++] = "";
          }

         values[j++] = m_propaguleName;
         String origQueryOutputStr =
        m_vbozMsgBundle.getMessage("4000", false, values);

         return origQueryOutputStr;
     }

    /**
     * Removes this exemplar from the plan in one transaction: it deletes or marks the exemplar
     * row, updates the plan timestamp, removes the diff row, then commits. Each failure rolls back
     * before being rethrown.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
      {
        try
          {
            startReadWriteTransaction();
          }
        catch(VdbTransactionException e)
          {
            throw new VboDataSourceUpdateException(0,
                                                   "Transaction error: " + e.reason,
                                                   new String[0]);
          }

        try
          {
            initializeGeneral();
            setInit(VbozObject.GENERAL_INIT);

            // remove the exemplar row
            VdbStatement delStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("DeleteExemplar"));
            delStmt.clearParameters();
            delStmt.bindParameter(m_dbObjId);
            delStmt.bindParameter(getPlanId());
            int numRows = executeDML(delStmt);
            delStmt.close();

            // Zero deleted rows means this plan has no row of its own for the object, so a deleted
            // marker is inserted; the plan id is bound twice, as the statement expects.
            if(numRows == 0)
            {
                // if we couldn't delete the existing obj, add a deleted obj entry
                VdbStatement insPlanObj = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddDeletedExemplar"));
                insPlanObj.clearParameters();
                insPlanObj.bindParameter(getPlanId());
                insPlanObj.bindParameter(m_dbObjId);
                insPlanObj.bindParameter(getPlanId());
                executeDML(insPlanObj);
                insPlanObj.close();
            }
            super.updatePlanTimestamp(getPlanId());
          }
        catch(VdbSQLException e)
          {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt});
          }
        catch(VdbLostConnectionException e)
          {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
          }
        catch(Exception e)
          {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0, e.getMessage(), new String[0]);
          }

        // Runs in the same open transaction, after the exemplar row is gone and before the commit;
        // it rolls back by itself if it fails.
        removeExUpdateFromDataSource();

        try
          {
            commit();
          }
        catch(VdbTransactionException e)
          {
            VxxtTRACE.stackTrace(e);
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0,
                                                   "Transaction error: " + e.reason,
                                                   new String[0]);
          }
        catch(VdbSQLException e)
          {
            VxxtTRACE.stackTrace(e);
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError,
                                                   e.reason,
                                                   new String[] { e.sqlStmt});
          }
        catch(VdbLostConnectionException e)
          {
            VxxtTRACE.stackTrace(e);
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError,
                                                   e.reason,
                                                   new String[0]);
          }
        catch(Exception e)
          {
            VxxtTRACE.stackTrace(e);
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0,
                                                   e.getMessage(),
                                                   new String[0]);
          }
      }


    /**
     * Builds display entries for one detail page and caches the grant list in slot whichDetail for
     * later include, exclude, refresh and save calls. Grants come only from the plan when the
     * exemplar is in a baseline or there is no source session; otherwise source and plan grants
     * are merged.
     */
    public VbozGrantInfo[] getGrantInfoSeq(int whichDetail,
                                           int gType,
                                           int gPrivs)
                                               throws VboInitFailureException
    {
        try
        {
            VbzuDBObjectId id = new VbzuDBObjectId(getDbObjTypeId(), getDbObjSchema(), getDbObjName());
            int pid = getPlanId();
            VbzuGrants grants;

            if(m_isInBaseline || getSourceSession() == null)
            {
                grants = new VbzuGrants(0);
                grants.initFromPlan(getSession(), pid, this.m_dbObjId, null, gType, gPrivs);
            }
            else
                grants = VbzuGrants.getMergedGrants(getSourceSession(), getSession(), id, pid, this.m_dbObjId, gType, gPrivs);

            VbozGrantInfo info[] = new VbozGrantInfo[grants.getSize()];

            // One entry per grant, in the list's order, so an entry's index is the grantOffset
            // used by includeGrant and the related methods.
            for(int i=0; i<grants.getSize(); ++i)
                info[i] = getGrantInfo((VbzuGrant)grants.elementAt(i));

            // The cache is written after the entries are built; a whichDetail outside 0 to 3 fails
            // here and is rethrown by the last catch as VboInitFailureException.
            grantsForAllPages[whichDetail] = grants;

            return info;
        }
        catch(VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(e.oracleError,
                                              "SQL exception: " + e.reason,
                                              new String[0]);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(e.oracleError,
                                              "Lost connection: " + e.reason,
                                              new String[0]);
        }
        catch(Exception e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, e.getMessage(), new String[0]);
        }
    }

    /**
     * Ignores both arguments, writes a trace line and returns null; grant changes go through the
     * include, exclude and refresh calls and doGrantUpdates.
     */
    public VbozGrantInfo updateGrants(int whichDetail, VbozGrantInfo info)
      throws VboDataSourceUpdateException
      {
        VxxtTRACE.out("***obsolete***");
        return null;
      }

    /**
     * Applies the marks on all cached grant pages: insert, delete, or delete then insert for an
     * update. It returns true when any grant asked for a change, even if none of the three actions
     * applied.
     */
    private boolean doGrantUpdates() throws VboDataSourceUpdateException
      {
        boolean changedSomething = false;
        for(int j = 0; j < grantsForAllPages.length; ++j)
          {
            if(grantsForAllPages[j] == null)
              continue;

            for(int i=0; i<grantsForAllPages[j].getSize(); ++i)
              {
                VbzuGrant grant = (VbzuGrant)grantsForAllPages[j].elementAt(i);
                if(grant.grantChangeRequested())
                  {
                    changedSomething = true;
                    if(grant.insertNeeded())
                      insertGrant(grant);
                    else if(grant.deleteNeeded())
                      deleteGrant(grant);
                    else if(grant.updateNeeded())
                      {
                        // An update is done as a delete followed by an insert.
                        deleteGrant(grant);
                        insertGrant(grant);
                      }
                  }
              }
          }

        return changedSomething;
      }

    /**
     * grantOffset is the index of the entry returned by getGrantInfoSeq for the same page, and
     * that page must have been loaded, or its slot is still null.
     */
    public VbozGrantInfo includeGrant(int whichDetail, int grantOffset)
      {
        VbzuGrant grant = (VbzuGrant)grantsForAllPages[whichDetail].elementAt(grantOffset);
        return includeInPlan(grant);
      }

    public VbozGrantInfo excludeGrant(int whichDetail, int grantOffset)
      {
        VbzuGrant grant = (VbzuGrant)grantsForAllPages[whichDetail].elementAt(grantOffset);
        return excludeFromPlan(grant);
      }

    public VbozGrantInfo refreshGrant(int whichDetail, int grantOffset)
      {
        VbzuGrant grant = (VbzuGrant)grantsForAllPages[whichDetail].elementAt(grantOffset);
        return refreshIntoPlan(grant);
      }

    /**
     * Deletes one grant row from the plan using ids of the named objects involved. The named
     * objects are created in the plan if missing, and the schema argument is an empty string. A
     * grant type other than 1, 2 or 3 runs no statement.
     */
    private void deleteGrant(VbzuGrant grant) throws VboDataSourceUpdateException
    {
        int grantType = grant.getGrantId().getGrantType();
        VbzuDBObjectId grantee = grant.getGrantId().getGrantee();

        String schemaName = "";

        try
          {
            int granteeId = assureNamedObjectInPlan(grantee.getName(),
                                                    null,
                                                    grantee.getType(),
                                                    getPlanId(), schemaName);

            VdbParamList params = new VdbParamList();
            // The plan id is always the first parameter; the rest depend on the grant type.
            params.addItem(Integer.toString(getPlanId()));

            // grant types: 1 = system, 2 = object, 3 = role
            if(grantType == 1)
              {
                params.addItem(grant.getGrantId().getGrantName());
                params.addItem(Integer.toString(granteeId));

                executeDML(VbozExemplarSQLList.sqlList.getSQLItem("RemoveSystemGrant"), params);
              }
            else if(grantType == 2)
              {
                // Object grant parameters in order: grant name, grantee id, object id, column name
                // and grantor id.
                params.addItem(grant.getGrantId().getGrantName());
                params.addItem(Integer.toString(granteeId));
                params.addItem(Integer.toString(assureNamedObjectInPlan(grant.getGrantId().getObject().getName(),
                                                                        grant.getGrantId().getObject().getSchema(),
                                                                        grant.getGrantId().getObject().getType(),
                                                                        getPlanId(), schemaName)));
                params.addItem(grant.getGrantId().getColumnName());
                params.addItem(Integer.toString(assureNamedObjectInPlan(grant.getGrantId().getGrantor().getName(),
                                                                        null,
                                                                        grant.getGrantId().getGrantor().getType(),
                                                                        getPlanId(), schemaName)));

                executeDML(VbozExemplarSQLList.sqlList.getSQLItem("RemoveObjectGrant"), params);
              }
            else if(grantType == 3)
              {
                // For role grants the role is looked up as named-object type 9 from its grant
                // name.
                params.addItem(Integer.toString(assureNamedObjectInPlan(grant.getGrantId().getGrantName(),
                                                                        null,
                                                                        9,
                                                                        getPlanId(), schemaName)));
                params.addItem(Integer.toString(granteeId));

                executeDML(VbozExemplarSQLList.sqlList.getSQLItem("RemoveRoleGrant"), params);
              }
          }
        catch(VboInsufficientInitException e)
          {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Insufficient init exception", new String[0]);
          }
        catch(VdbSQLException e)
          {
            VxxtTRACE.stackTrace(e);
            String msg = e.reason;
            throw new VboDataSourceUpdateException(e.oracleError,
                                                   msg,
                                                   new String[] { e.sqlStmt});
          }
        catch(VdbLostConnectionException e)
          {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError,
                                                   e.reason,
                                                   new String[]{});
          }
    }


    /**
     * Inserts one grant row for the plan using a statement built for its grant type, with the plan
     * id bound first and last. An unknown type throws; an error with code 1 is ignored, and the
     * statement is closed in the finally block.
     */
    private void insertGrant(VbzuGrant grant) throws VboDataSourceUpdateException
    {
        VbzuDBObjectId grantee = null;
        int grantType = 0;
        int granteeId = -1;
        int objectId = -1;
        int grantorId = -1;
        VdbStatement statement = null;

        try
        {
            grantType = grant.getGrantId().getGrantType();
            grantee = grant.getGrantId().getGrantee();
            String schemaName = "";

            // The grantee is resolved before the type check, so it is ensured in the plan even
            // when the type turns out to be unknown.
            granteeId = assureNamedObjectInPlan(grantee.getName(), null, grantee.getType(), getPlanId(), schemaName);

            // grant types: 1 = system, 2 = object, 3 = role
            if(grantType == 1)
            {
                statement = getAddSystemGrantStatement();

                statement.bindParameter(getPlanId());
                statement.bindParameter(grant.getGrantId().getGrantName());
                statement.bindParameter(granteeId);
                // The with-grant-option flag is stored as the text YES or NO.
                if(grant.getDBWGOFlag())
                    statement.bindParameter("YES");
                else
                    statement.bindParameter("NO");
                statement.bindParameter(getPlanId());
            }
            else if(grantType == 2)
            {
                objectId = assureNamedObjectInPlan(grant.getGrantId().getObject().getName(),
                                                   grant.getGrantId().getObject().getSchema(),
                                                   grant.getGrantId().getObject().getType(),
                                                   getPlanId(), schemaName);

                grantorId = assureNamedObjectInPlan(grant.getGrantId().getGrantor().getName(),
                                                    null,
                                                    grant.getGrantId().getGrantor().getType(),
                                                    getPlanId(), schemaName);

                statement = getAddObjectGrantStatement();

                statement.bindParameter(getPlanId());
                statement.bindParameter(grant.getGrantId().getGrantName());
                statement.bindParameter(granteeId);
                if(grant.getDBWGOFlag())
                    statement.bindParameter("YES");
                else
                    statement.bindParameter("NO");
                statement.bindParameter(objectId);
                statement.bindParameter(grant.getGrantId().getColumnName());
                statement.bindParameter(grantorId);
                statement.bindParameter(getPlanId());
            }
            else if(grantType == 3)
            {
                int roleId = assureNamedObjectInPlan(grant.getGrantId().getGrantName(),
                                                     null,
                                                     9,
                                                     getPlanId(), schemaName);

                statement = getAddRoleGrantStatement();

                statement.bindParameter(getPlanId());
                statement.bindParameter(roleId);
                statement.bindParameter(granteeId);
                statement.bindParameter(grant.getDBWGOFlag() ? "YES" : "NO");
                // Role grants also store the default-role flag as YES or NO.
                statement.bindParameter(grant.getDBDefaultFlag() ? "YES" : "NO");
                statement.bindParameter(getPlanId());
            }
            else
            {
                VxxtTRACE.out("*** Unrecognized grant type: " + grantType);
                throw new VboDataSourceUpdateException(0, "Unrecognized grant type: " + grantType, new String[0]);
            }
            executeDML(statement);
        }
        catch(VboInsufficientInitException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(0, "Insufficient init exception", new String[0]);
        }
        catch(VdbSQLException e)
        {
            if(e.oracleError != 1)// it's ok, we're trying to insert an
                                  // already-existing grant
            {
                VxxtTRACE.stackTrace(e);
                String msg = e.reason;
                throw new VboDataSourceUpdateException(e.oracleError, msg, new String[] { e.sqlStmt});
            }
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        finally
        {
          try
          {
              // The close runs on success and on failure, and a close error replaces any exception
              // already in flight.
              if (statement != null) statement.close();
          }
          catch(VdbLostConnectionException e)
          {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
          }
          catch(VdbSQLException e)
          {
            VxxtTRACE.stackTrace(e);
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
          }
        }
    }

    /*
    * Stores the current diff collection as the EXEMPLAR_UPDATE row
    * for the given version.
    */
    private void addExUpdatesToDataSource(long versionNo)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException, VboDataSourceUpdateException
    {
        // A missing source session stops this before anything is written.
        if(getSourceSession() == null)
            throw new VboDataSourceUpdateException(0, "No source session from which to get ExemplarUpdate information.", new String[0]);

        VdbAutoCommitSession session;
        session = getSourceSession();

        try
        {
            VdbStatement orStmt = null;

            // now we need to flatten the diffCollection so that we can store it in byte form
            byte[] diffsArray = m_diffCollection.toByteArray();

            // AddBackDeletedExUpdate first tries to fill an existing row for this object and
            // version; zero updated rows leads to an insert.
            if (m_diffCollection.elements() != null)
            {
                setExemplarUpdated(true);

                // update a deleted row first; add a new one if nothing was updated
                orStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddBackDeletedExUpdate"));
                orStmt.bindParameter(diffsArray.length);
                orStmt.bindParameter(diffsArray);
                orStmt.bindParameter(getDbObjId());
                orStmt.bindParameter(versionNo);
                int updRows = executeDML(orStmt);
                if (updRows == 0)
                {
                    orStmt.close();
                    orStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddExemplarUpdate"));
                    orStmt.bindParameter(getPlanId());
                    orStmt.bindParameter(getDbObjId());
                    orStmt.bindParameter(versionNo);
                    orStmt.bindParameter(diffsArray.length);
                    orStmt.bindParameter(diffsArray);
                    executeDML(orStmt);
                }
                orStmt.close();
            }

        }
        catch(VdbSQLException e)
        {
            // Rolls back the whole open transaction before rethrowing; addToDataSource then
            // handles the rethrown exception in its last catch.
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt});
        }
        catch(VdbLostConnectionException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        catch(Exception e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0,"Transaction error: "+e.getMessage(), new String[0]);
        }
    }

    /**
     * Reads grants for this object from the source database and inserts each into the plan. It
     * returns false as soon as a stop request is seen after an insert, and true after the whole
     * list.
     */
    private boolean addGrantsToDataSource() throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException, VboDataSourceUpdateException
    {
        if(getSourceSession() == null)
            throw new VboDataSourceUpdateException(0, "No source session from which to get grant information.", new String[0]);

        VdbAutoCommitSession session;
        session = getSourceSession();
        int typeId = getDbObjTypeId();

        VbzuDBObjectId grantedObj = new VbzuDBObjectId(getDbObjTypeId(), getDbObjSchema(), getDbObjName());

        VbzuGrants grants = new VbzuGrants(0);

        // users (16) and roles (9) get system, role and object grants
        if(typeId == 16 || typeId == 9)
        {
            // Users and roles get three grant reads with grant types 1, 3 and 2, plus a fourth
            // read that uses type 2 for users and type 3 for roles.
            grants.initFromDB(session, grantedObj, 1, 0);
            grants.initFromDB(session, grantedObj, 3, 1);
            grants.initFromDB(session, grantedObj, 2, 1);

                if(typeId == 16)
                    grants.initFromDB(session, grantedObj, 2, 2);
                else
                    grants.initFromDB(session, grantedObj, 3, 2);
        }
        else
            grants.initFromDB(session, grantedObj, 2, 3);

        VxxtTRACE.out("Adding " + grants.getSize() + " Grants");

        int i = 0;
        while(i<grants.getSize())
          {
            // The stop flag is checked after each insert, so a stopped copy still has the inserted
            // rows in the open transaction until the caller rolls back.
            insertGrant((VbzuGrant)grants.elementAt(i++));
            if (isAddToDataSourceStopped())
            { return false;}
          }

        VxxtTRACE.out("Added " + i + " Grants");
        return true;

    }

    /**
     * Copies every grant of the object from the baseline plan, using m_baselineID and
     * m_objNumInBaseline, into the current plan. A stop request ends the loop early without
     * telling the caller.
     */
    private void loadGrantsFromBaseline()
      throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException, VboDataSourceUpdateException
    {
        VbzuGrants grants = new VbzuGrants(0);

        grants.initAllFromPlan(getSession(), m_baselineID, m_objNumInBaseline, null, getDbObjTypeId());

        VxxtTRACE.out("Loading " + grants.getSize() + " Grants");

        int i;
        for(i = 0; i<grants.getSize(); ++i)
          {
            insertGrant((VbzuGrant)grants.elementAt(i));
            if (isAddToDataSourceStopped())
            {break;}
          }

        VxxtTRACE.out("Loaded " + i + " Grants");
    }

    /**
     * Runs the grant cleanup statements for the plan, chosen by object type: users and roles clear
     * system, role and object grants, the seven listed types clear object grants only, and other
     * types run nothing.
     */
    private void removeGrantsFromDataSource()
      throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException, VboDataSourceUpdateException
      {
        int typeId = getDbObjTypeId();
        VdbParamList params = new VdbParamList();
        params.addItem(Integer.toString(getPlanId()));

        if(typeId == 16 || typeId == 9)
          {
            executeDML(VbozExemplarSQLList.sqlList.getSQLItem("GCSystemGrants"), params);
            executeDML(VbozExemplarSQLList.sqlList.getSQLItem("GCRoleGrants"), params);
            executeDML(VbozExemplarSQLList.sqlList.getSQLItem("GCObjectGrants"), params);
          }
        else if(typeId == 13 ||
                typeId == 17 ||
                typeId == 11 ||
                typeId == 7 ||
                typeId == 3 ||
                typeId == 5 ||
                typeId == 12)
            executeDML(VbozExemplarSQLList.sqlList.getSQLItem("GCObjectGrants"), params);
      }

    /**
     * Inserts each grant into the current plan inside the caller's transaction; a null list does
     * nothing, and a stop request ends the loop after the current insert.
     */
    public void writeAllGrantsToRepos(VbzuGrants grants) throws VboDataSourceUpdateException
      {
        if(grants != null)
          {
            VxxtTRACE.out("Writing " + grants.getSize() + " Grants");

            int i;
            for(i = 0; i<grants.getSize(); ++i)
              {
                insertGrant((VbzuGrant)grants.elementAt(i));
                if (isAddToDataSourceStopped())
                {break;}
              }

            VxxtTRACE.out("Wrote " + i + " Grants");
          }
      }


    /**
     * Reloads the definition from the live source database through the source session, then
     * attaches dependencies for the five types that have them. GENERAL_INIT must already be done.
     */
    public void initVboObject()
      throws VboInsufficientInitException, VboInitFailureException
    {
        checkInit(VbozObject.GENERAL_INIT);

        m_vbo = VbozImpl.getVboFromType(getDbObjTypeId());

        String name = getQualifiedName();
        VdbAutoCommitSession session = getSourceSession();
        // With a schema the object is opened as schema.name; any object that is not a
        // VbolSchemaObjectImpl is treated as a VbosSchemaObjectImpl.
        if(getDbObjSchema() != null && !getDbObjSchema().equals(""))
        {
            String schemaName = getDbObjSchema() + "." + getDbObjName();

            if((Object)m_vbo instanceof VbolSchemaObjectImpl)
                ((VbolSchemaObjectImpl)(Object)m_vbo).initExisting(getLocale(),
                                                        session,
                                                        schemaName,
                                                        m_vbo.reducedCMInitFlags(-1));
            else
                ((VbosSchemaObjectImpl)(Object)m_vbo).initExisting(getLocale(),
                                                        session,
                                                        schemaName,
                                                        m_vbo.reducedCMInitFlags(-1));
        }
        else
        {
            // no schema: the object is looked up by its plain name

            String dbObjName = getDbObjName();
            ((VboDBObjectImpl)m_vbo).initExisting(
                                                  getLocale(),
                                                  session,
                                                  dbObjName,
                                                  m_vbo.reducedCMInitFlags(-1));
        }

        // Only failures in the dependency step are wrapped here; failures from initExisting above
        // propagate as they are.
        try
        {
            VboxDependQuery vdq = null;

            // load dependencies for views, procedures, functions, package bodies and triggers
            if(getDbObjTypeId() == 17)
                vdq = new VboxViewDepend(session);
            else if(getDbObjTypeId() == 7)
                vdq = new VboxProcedureDepend(session);
            else if(getDbObjTypeId() == 3)
                vdq = new VboxFunctionDepend(session);
            else if(getDbObjTypeId() == 6)
                vdq = new VboxPackageBodyDepend(session);
            else if(getDbObjTypeId() == 15)
                vdq = new VboxTriggerDepend(session);

            // Other object types get no dependency list.
            if(vdq != null)
            {
                vdq.getDependencies(getDbObjName(), getDbObjSchema());
                Vector dependencies = VboxDependRow.getDependVector(vdq);
                m_vbo.setDependencies(dependencies);
            }

        }
        catch(Exception e)
        {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0,
                                              "Error getting view dependencies.",
                                              new String[0]);
        }
    }

    //========== BASELINE INITIALIZATION =============

    public void initFromBaseline(String versionName,
                                 String versionSchema,
                                 int    objType,
                                 String objSchema,
                                 String objName,
                                 int    objNumInVersion) throws VboInsufficientInitException, VboInitFailureException
      {
        // Loads the definition from a baseline version instead of the plan. It overwrites the
        // type, schema, name and version fields, remembers the baseline id and the object number
        // for later grant copying, and marks the exemplar as baseline-initialized. GENERAL_INIT
        // must already be done.
        checkInit(VbozObject.GENERAL_INIT);
        m_dbType = objType;
        m_propaguleSchema = objSchema;
        m_propaguleName = objName;
        m_versionNo = objNumInVersion;

        try
          {
            m_vbo = (VboDBObjectImpl)VbozImpl.getVboFromType(getDbObjTypeId());

            ((VboDBObjectImpl)m_vbo).initCreating(getLocale(),
                                              (VdbAutoCommitSession)null);


            String defSQLName = m_versionNo==-1 ? "GetExemplarDefinitionFromBaseline" : "GetExemplarVersionDefinitionFromBaseline";
            // The statement comes straight from the session, and the finally block below closes it
            // on every path.
            VdbStatement getDefinitionStmt = getSession().createStatement(
                                                 VbozExemplarSQLList.sqlList.getSQLItem(defSQLName).getStatement());

            try
            {
                // Bind order is version name, version schema, object name, schema and type, plus
                // the version number when it is not -1.
                getDefinitionStmt.bindParameter(versionName);
                getDefinitionStmt.bindParameter(versionSchema);
                getDefinitionStmt.bindParameter(getDbObjName());
                getDefinitionStmt.bindParameter(getDbObjSchema());
                getDefinitionStmt.bindParameter(getDbObjTypeId());
                if (m_versionNo != -1)
                    getDefinitionStmt.bindParameter(m_versionNo);

                VdbResultSet defQueryRS = getSession().executeQuery(getDefinitionStmt);
                // The not-found exception is caught by the last catch below and rewrapped with an
                // "Exception while getting exemplar definition" message.
                if(!defQueryRS.next())
                    throw new VboInitFailureException(0,
                                                    getQualifiedName() +
                                                    " not found in baseline " + versionName + ".",
                                                    new String[0]);

                // Columns 1 and 2 hold the baseline id and the object number, column 3 the
                // definition bytes and column 4 the stored options, which are used here only for
                // the zip test.
                m_baselineID = defQueryRS.getInt(1);
                m_objNumInBaseline = defQueryRS.getInt(2);

                byte[] serData = defQueryRS.getBytes(3);
                if (serData != null)
                {
                    try
                    {
                        // package bodies are stored zipped
                        if(isGetZippedData(defQueryRS.getInt(4)))
                            if(getDbObjTypeId() == 6)
                                serData = VbozZip.unzip(serData);

                        m_vbo.initFromByteArray(serData);
                    }
                    catch(Exception e)
                    {
                        String errMsg = "An unexpected Deserialization Exception has Occurred: " + e;
                        VxxtTRACE.out(errMsg);
                        VxxtTRACE.stackTrace(e);
                        throw new VboInitFailureException(0, errMsg, new String[0]);
                    }
                }

                // Set even when the stored bytes were null, so addToDataSource still copies grants
                // from the baseline.
                m_initializedFromBaseline = true;
            }
            finally
            {
              getDefinitionStmt.close();
            }
          }
        catch(VdbSQLException e)
          {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(e.oracleError, "SQL exception while"
                                              + " getting exemplar definition: "
                                              + e.reason, new String[0]);
          }
        catch(VdbLostConnectionException e)
          {
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(e.oracleError, "Lost connection while"
                                              + " getting exemplar definition: "
                                              + e.reason, new String[0]);
          }
        catch(Exception e)
        {
            if (e.getMessage() != null)
                VxxtTRACE.out("*** Exception: " + e.getMessage());
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0, "Exception while"
                                              + " getting exemplar definition: "
                                              + e, new String[0]);
        }
      }

    public int getOptions()
      {
        return m_options;
      }

    public void setOptions(int options)
      {
        m_options = options;
      }

    /**
     * For example, options 3 gives true and options 2 gives false.
     */
    public boolean getCloneData()
      {
        return (m_options & CLONE_DATA) != 0;
      }

    /**
     * Changes only the CLONE_DATA bit; for example, clearing it on 3 leaves 2.
     */
    public void setCloneData(boolean cloneData)
      {
        if(cloneData)
          m_options |= CLONE_DATA;
        else
          m_options &= ~CLONE_DATA;
      }

    /**
     * Static so it can test an options value read from a row, as in initFromBaseline, without
     * touching m_options; 2 or 3 gives true.
     */
    public static boolean isGetZippedData(int options)
      {
        return (options & ZIP_DATA) != 0;
      }

    /**
     * Changes only the ZIP_DATA bit of m_options.
     */
    private void setZipData(boolean isSerZipped)
      {
        if(isSerZipped)
          m_options |= ZIP_DATA;
        else
          m_options &= ~ZIP_DATA;
      }

    public String getUserPredicate()
      {
        return m_userPredicate;
      }

    public void setUserPredicate(String predicate)
      {
        if(predicate == null)
          predicate = "";
        m_userPredicate = predicate;
      }

    /**
     * Gives schema.name when a schema is set, for example APP.ORDERS, and the bare name otherwise.
     */
    private String getQualifiedName() throws VboInsufficientInitException, VboInitFailureException
      {
        String name;
        if(getDbObjSchema() != null && !getDbObjSchema().equals(""))
          {
             name = getDbObjSchema() + "." + getDbObjName();
          }
        else
          name = getDbObjName();

        return name;
      }


    /**
     * Needs GENERAL_INIT and a definition already loaded, because it calls through m_vbo.
     */
    public VboObject getVboObject() throws VboInsufficientInitException
      {
        checkInit(VbozObject.GENERAL_INIT);
        return m_vbo.getTieObject();
      }

    public VboDBObject getVboDBObject() throws VboInsufficientInitException
      {
        checkInit(VbozObject.GENERAL_INIT);
        return (VboDBObject)m_vbo.getTieObject();
      }

    /**
     * Returns the definition without any init check, so it can be null.
     */
    public VboObjectImpl getVboObjectImpl()
      {
        return m_vbo;
      }

    public boolean isInBaseline()
      {
        return m_isInBaseline;
      }

    /**
     * Takes effect at the next check in a grant-copy loop, after the insert in progress.
     */
    public void stopAddToDataSource()
      {
        m_bStopAddToDataSource = true;
      }

    private boolean isAddToDataSourceStopped()
      {
        return m_bStopAddToDataSource;
      }

    /**
     * The caller binds the parameters and closes the statement; insertGrant does the close in its
     * finally block.
     */
    private VdbStatement getAddSystemGrantStatement()
      throws VdbSQLException, VdbLostConnectionException
      {
       VdbStatement queryStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddSystemGrant"));

       return queryStmt;
      }


    private VdbStatement getAddObjectGrantStatement()
      throws VdbSQLException, VdbLostConnectionException
      {
        VdbStatement queryStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddObjectGrant"));

        return queryStmt;
      }


    private VdbStatement getAddRoleGrantStatement()
      throws VdbSQLException, VdbLostConnectionException
      {
        VdbStatement queryStmt = createStatement(VbozExemplarSQLList.sqlList.getSQLItem("AddRoleGrant"));

        return queryStmt;
      }


    /**
     * Sets the plan and object identity and keeps the caller's definition object as m_vbo; it runs
     * no queries.
     */
    public void initFromVbo(int pid, int dbObjTypeId, String dbObjSchema, String dbObjName, VboObjectImpl vbo) throws VboInsufficientInitException, VboInitFailureException
      {
        checkInit(VbozObject.GENERAL_INIT);

        setPlanId(pid);
        setDbObjTypeId(dbObjTypeId);
        setDbObjSchema(dbObjSchema);
        setDbObjName(dbObjName);

        m_vbo = vbo;
      }


    /**
     * Reads the plan's options and asks VbozPlanImpl for the copy-data state; with no row the
     * options passed are 0.
     */
    public boolean getPlanLevelCopyDataState()
        throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        int options = 0;
        VdbStatement optStmt = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetOptionsInfo"));
        optStmt.bindParameter(getPlanId());
        VdbResultSet rs = executeQuery(optStmt);

        if(rs.next())
            options = rs.getInt(1);
        optStmt.close();

        return VbozPlanImpl.getCopyDataState(options);
    }

    /**
     * Returns the plan's copy percentage, or 0 when the plan query returns no row.
     */
    public short getPlanLevelCopyPercentage()
        throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        short pct = 0;
        VdbStatement optStmt = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetCopyPercentage"));
        optStmt.bindParameter(getPlanId());
        VdbResultSet rs = executeQuery(optStmt);

        if(rs.next())
            pct = rs.getShort(1);
        optStmt.close();

        return pct;
    }

    /**
     * Returns the diffs in the same byte form that doUpdate stores.
     */
    public byte[] getDiffCollection()
    {
        return m_diffCollection.toByteArray();
    }

    /**
     * Replaces the diffs but leaves the exemplar-updated flag as it is.
     */
    public void setDiffCollection(byte[] diffBuf)
    {
        m_diffCollection = VbzuDiffCollection.fromByteArray(diffBuf);
    }

    public void setDiffCollection(VbzuDiffCollection diffs)
    {
        m_diffCollection = diffs;
    }

    /**
     * Turns a grant into a display entry. A desired state of 0 means the state is worked out from
     * the plan and database flags; any other value is used as given. For example, a grant that is
     * in the plan and in the database, with equal WGO flags but different default flags, gets
     * state 3 and shows the plan's flags.
     */
    public static VbozGrantInfo getGrantInfo(VbzuGrant grant)
    {
        // states: 1 = excluded, 2 = current, 3 = different, 4 = missing in DB
        VbozGrantInfo info = new VbozGrantInfo();
        if(grant.getDesiredState() == 0)
        {
            if(!grant.getPlanGrantFlag())
                info.state = 1;
            else if(!grant.getDBGrantFlag())
                info.state = 4;
            else if(grant.getDBWGOFlag() == grant.getPlanWGOFlag() && grant.getDBDefaultFlag() == grant.getPlanDefaultFlag())
                info.state = 2;
            else
                info.state = 3;
        }
        else
            info.state = grant.getDesiredState();

        // A column grant is shown with its column, for example UPDATE with column PRICE becomes
        // UPDATE(PRICE).
        if(grant.getGrantId().getColumnName() == null || grant.getGrantId().getColumnName().equals(""))
            info.grantName = grant.getGrantId().getGrantName();
        else
            info.grantName = grant.getGrantId().getGrantName() + "(" + grant.getGrantId().getColumnName() + ")";

        info.schemaName = grant.getGrantId().getObject().getSchema();
        info.objectName = grant.getGrantId().getObject().getName();
        info.grantee = grant.getGrantId().getGrantee().getName();
        info.grantor = grant.getGrantId().getGrantor().getName();

        // States 3 and 4 show the plan's flags; all other states show the database flags.
        if(info.state == 3 || info.state == 4)
        {
            info.WGOFlag = grant.getPlanWGOFlag();
            info.defaultFlag = grant.getPlanDefaultFlag();
        }
        else
        {
            info.WGOFlag = grant.getDBWGOFlag();
            info.defaultFlag = grant.getDBDefaultFlag();
        }

        return info;
    }

    /**
     * Marks the grant as current (2) so doGrantUpdates can act on it, and returns its new entry.
     */
    public VbozGrantInfo includeInPlan(VbzuGrant grant)
    {
        VxxtTRACE.out("include in plan, priv/grantee= "+grant.getGrantId().getGrantName()+"/"+grant.getGrantId().getGrantee().getName());
        grant.setDesiredState(2);
        return getGrantInfo(grant);
    }

    /**
     * Marks the grant as excluded (1) and returns its new entry.
     */
    public VbozGrantInfo excludeFromPlan(VbzuGrant grant)
    {
        VxxtTRACE.out("exclude from plan, priv/grantee= "+grant.getGrantId().getGrantName()+"/"+grant.getGrantId().getGrantee().getName());
        grant.setDesiredState(1);
        return getGrantInfo(grant);
    }

    /**
     * Sets the same desired state (2) as includeInPlan.
     */
    public VbozGrantInfo refreshIntoPlan(VbzuGrant grant)
    {
        VxxtTRACE.out("refresh into plan, priv/grantee= "+grant.getGrantId().getGrantName()+"/"+grant.getGrantId().getGrantee().getName());
        grant.setDesiredState(2);
        return getGrantInfo(grant);
    }


  }
