package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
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
 * A directive propagule whose proposed changes are kept as a serialized diff collection for each
 * plan version. Each write method runs in its own read-write transaction and rolls back before
 * throwing.
 */
public class VbozDirectiveImpl extends VbozPropaguleImpl
  implements VbozDirectiveOperations {

                    /**
                     *  The collection of differences between this directive's
                     * proposed form and the original form.
                     */
  VbzuDiffCollection m_diffCollection;


  /**
   * The collection starts empty, so it can be serialized by getDiffCollection or doUpdate before
   * any init or set call.
   */
  public VbozDirectiveImpl(){
    super();
    m_diffCollection = new VbzuDiffCollection();
  }


  public VboObject getTieObject(){
    return new _tie_VbozDirective(this);
  }



  /**
   * Steps run in this order: open a transaction, update the superclass rows, write the directive
   * row, then commit. Every failure after the transaction opens rolls back first, so the propagule
   * and directive rows are written together or not at all.
   */
  protected void doUpdate() throws VboDataSourceUpdateException{
    // Start transaction
    try{
      startReadWriteTransaction();
    }catch(VdbTransactionException e){
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }


    // Let superclass do its thang
    try{
      super.doUpdate();
    }catch(VboDataSourceUpdateException e){
      rollbackQuietly();
      throw e;
    }

    // Do the directive-specific stuff

    try{
      // This stays 0 when the plan has no version row, and the directive is then written against
      // version 0. Only the first result row is read.
      long latestVersionNo = 0;

      // Get latest version number
      VdbStatement getLatestVerNoStmt = createStatement(
        VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
      getLatestVerNoStmt.bindParameter(getPlanId());

      VdbResultSet rset = executeQuery(getLatestVerNoStmt);

      if(rset.next())
        latestVersionNo = rset.getLong(1);
      getLatestVerNoStmt.close();

      // Update the directive (if failed, then insert it)
      byte[] savedDiffCollection = m_diffCollection.toByteArray();
      VdbStatement stmt = createStatement(
        VbozDirectiveSQLList.sqlList.getSQLItem("UpdateDirective"));

      // The bind order must match the UpdateDirective placeholders: blob length, blob, object id,
      // plan version.
      stmt.bindParameter(savedDiffCollection.length);
      stmt.bindParameter(savedDiffCollection);
      stmt.bindParameter(getDbObjId());
      stmt.bindParameter(latestVersionNo);

      int nbrDirectivesUpdated = executeDML(stmt);

      // No updated row means no directive row matched this object and version, so a new one is
      // inserted instead. AddDirective binds in a different order: plan id, object id, version,
      // length, blob.
      if(nbrDirectivesUpdated == 0){
        stmt.close();
        stmt = createStatement(
          VbozDirectiveSQLList.sqlList.getSQLItem("AddDirective"));
        stmt.bindParameter( getPlanId() );
        stmt.bindParameter( getDbObjId() );
        stmt.bindParameter( latestVersionNo );
        stmt.bindParameter( savedDiffCollection.length );
        stmt.bindParameter( savedDiffCollection );
        executeDML(stmt);
      }

      stmt.close();


    }catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[0] );
    }catch(VdbSQLException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[]{e.sqlStmt});
    }catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( 0, e.getMessage(),
        new String[0] );
    }

    // Commit

    try{
      // Commit Transaction.
      commit();
    }catch(VdbTransactionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }catch(VdbSQLException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
        new String[]{e.sqlStmt});
    }catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
        new String[0]);
    }
    catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

  }  // doUpdate()


  /**
   * Like doUpdate, except that it first tries to revive a deleted directive row through
   * AddBackDeletedDirective and inserts only when none matched. Here the commit runs inside the
   * same try as the SQL.
   */
  public void addToDataSource() throws VboDataSourceUpdateException,
    VboInsufficientInitException{


    // Start transaction
    try{
      startReadWriteTransaction();
    }catch(VdbTransactionException e){
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }


    // Base class does its thang.
    try{
      // VboDataSourceUpdateException and VboInsufficientInitException are rethrown unchanged after
      // rollback; any other exception is wrapped with code 0.
      super.addToDataSource();
    }catch(VboDataSourceUpdateException e){
      rollbackQuietly();
      throw e;
    }catch(VboInsufficientInitException e){
      rollbackQuietly();
      throw e;
    }catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
                                             e.getMessage(), new String[0]);
    }




    // Do the directive-specific stuff
    try{

      long latestVersionNo = 0;

      // Get latest version number
      VdbStatement getLatestVerNoStmt = createStatement(
        VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
      getLatestVerNoStmt.bindParameter(getPlanId());

      VdbResultSet rset = executeQuery(getLatestVerNoStmt);

      if(rset.next())
        latestVersionNo = rset.getLong(1);
      getLatestVerNoStmt.close();

      // Add back a deleted directive (if none, then insert it)
      byte[] savedDiffCollection = m_diffCollection.toByteArray();
      VdbStatement stmt = createStatement(
        VbozDirectiveSQLList.sqlList.getSQLItem("AddBackDeletedDirective"));

      stmt.bindParameter(savedDiffCollection.length);
      stmt.bindParameter(savedDiffCollection);
      stmt.bindParameter(getDbObjId());
      stmt.bindParameter(latestVersionNo);

      int nbrDirectivesUpdated = executeDML(stmt);

      if(nbrDirectivesUpdated == 0){
        stmt.close();
        stmt = createStatement(
          VbozDirectiveSQLList.sqlList.getSQLItem("AddDirective"));
        stmt.bindParameter( getPlanId() );
        stmt.bindParameter( getDbObjId() );
        stmt.bindParameter( latestVersionNo );
        stmt.bindParameter( savedDiffCollection.length );
        stmt.bindParameter( savedDiffCollection );
        executeDML(stmt);
      }
      stmt.close();


      // Commit Transaction.
      try{
        commit();
      }catch(VdbTransactionException e){
        rollbackQuietly();
        throw new VboDataSourceUpdateException(0, "Transaction error: " +
          e.reason, new String[0]);
      }

    }catch(VdbSQLException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[]{e.sqlStmt});
    }catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[0]);
    }catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
                                             e.getMessage(), new String[0]);
    }

  }  // addToDataSource()



  /**
   * This builds message 3000 from three arguments: schema, a "." separator and the name. Schema
   * "S" and name "N" give {"S", ".", "N"}; a null or empty schema gives {"", "", "N"}.
   */
  public String getRemoveWarning(){
    final String MSG_INDEX = "3000";

    // This is parsed before m_propaguleSchema and m_propaguleName are read below.
    parseQualifiedName(getObjectName());
    VbozPropaguleAttributes pa =
      (VbozPropaguleAttributes)getCurrent();

    // First of all, append the schema, plan name and propagule name,
    //because they are common for all messages in this class.
    int index =0;
    {
      Object args[] = new Object[3];
      if ((m_propaguleSchema != null) && (!m_propaguleSchema.equals(""))){
        args[index++]=m_propaguleSchema;
        args[index++]=".";
      }
      else{
        args[index++]="";
        args[index++]="";
      }
      args[index++]=m_propaguleName;
      return (m_vbozMsgBundle.getMessage(MSG_INDEX, false, args));
    }
  }

  /**
   * This records the deletion instead of removing the row. It marks the directive deleted at the
   * plan's latest version, or inserts a deleted-marker row when nothing matched. The plan
   * timestamp is then updated inside the same transaction.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException{

    // Start transaction
    try{
      startReadWriteTransaction();
    }catch(VdbTransactionException e){
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }
    catch(Exception e)
    {
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

    // Initialize fields that we're going to use in our sql
    try{
      // These run before m_dbObjId and getPlanId are read by the statements below.
      initializeGeneral();
      setInit(VbozObject.GENERAL_INIT);

      long latestVersionNo = 0;

      // Get latest version number
      VdbStatement getLatestVerNoStmt = createStatement(
        VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
      getLatestVerNoStmt.bindParameter(getPlanId());

      VdbResultSet rset = executeQuery(getLatestVerNoStmt);

      if(rset.next())
        latestVersionNo = rset.getLong(1);
      getLatestVerNoStmt.close();


      // Delete the directive (if none was deleted, record it as deleted)
      VdbStatement stmt = createStatement(
        VbozDirectiveSQLList.sqlList.getSQLItem("DeleteDirective"));
      stmt.clearParameters();
      stmt.bindParameter(m_dbObjId);
      stmt.bindParameter(latestVersionNo);
      int nbrDirectivesUpdated = executeDML(stmt);
      stmt.close();

      // When no row was deleted, a marker row binding plan id, object id and version records the
      // deletion.
      if(nbrDirectivesUpdated == 0){
        stmt = createStatement(
          VbozDirectiveSQLList.sqlList.getSQLItem("AddDeletedDirective"));
        stmt.clearParameters();
        stmt.bindParameter(getPlanId());
        stmt.bindParameter(m_dbObjId);
        stmt.bindParameter(latestVersionNo);
        executeDML(stmt);
        stmt.close();
      }


      //Change the modification time in plan.
      super.updatePlanTimestamp(getPlanId());
    }
    catch(VdbSQLException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[]{e.sqlStmt});

    }
    catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[0]);
    }
    catch(Exception e)
    {
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }



    try{
      // Commit Transaction.
      commit();
    }catch(VdbTransactionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }catch(VdbSQLException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
        new String[]{e.sqlStmt});
    }catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
        new String[0]);
    }
    catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

  } // removeFromDataSource

  /**
   * This removes the directive row first and then the propagule through the superclass, both in
   * one transaction; any failure rolls back both.
   */
  public void removeFromDataSourceCompletely(int dbObjId) throws VboDataSourceUpdateException{
    // Start transaction
    try{
      startReadWriteTransaction();
    }catch(VdbTransactionException e){
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }
    catch(Exception e)
    {
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

    // Delete the directive from the DataSource
    try{
      // The passed id is set before initialization, so init and the delete both use it rather than
      // any id the object held before.
      setDbObjId(dbObjId);

      initializeGeneral();
      setInit(VbozObject.GENERAL_INIT);

      VdbParamList params = new VdbParamList();
      // The id is passed to RemoveDirective as a decimal string.
      params.addItem(Integer.toString(getDbObjId()));
      executeDML(VbozDirectiveSQLList.sqlList.getSQLItem("RemoveDirective"),
                 params);
    }
    catch(VdbSQLException e)
    {
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[]{e.sqlStmt});
    }
    catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException( e.oracleError, e.reason,
        new String[0]);
    }
    catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

    // Delete the propagule from the DataSource
    try{
      super.removeFromDataSource();
    }catch(VboDataSourceUpdateException e) {
        rollbackQuietly();
        throw e;
    }catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

    // Commit the transaction and return
    try{
      // Commit Transaction.
        commit();
    }catch(VdbTransactionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, "Transaction error: " +
        e.reason, new String[0]);
    }catch(VdbSQLException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
        new String[]{e.sqlStmt});
    }catch(VdbLostConnectionException e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason,
        new String[0]);
    }
    catch(Exception e){
      rollbackQuietly();
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[0]);
    }

  } // removeFromDataSourceCompletely

  /**
   * The base class initializes first. The diff collection is loaded only when bit 1 of initLevel
   * is set; for example 3 loads it and 2 does not.
   */
  protected void initFromDataSource( int initLevel )
    throws VboInitFailureException {

    // Do the base class work first
    super.initFromDataSource(initLevel);


    // Get the diff collection when details are requested
    if((initLevel & 1) > 0){
      try{


        String checkSQLDirectiveDiffExistsQuery;
        String getSQLDirectiveDiffsQuery;

        // -1 means no specific version
        if(m_versionNo == -1){
           checkSQLDirectiveDiffExistsQuery = "GetDirectiveLength";
           getSQLDirectiveDiffsQuery = "GetDirectiveDiffs";
        }
        else{
          checkSQLDirectiveDiffExistsQuery =
            "GetDirectiveVersionLength";
          getSQLDirectiveDiffsQuery = "GetDirectiveVersionDiffs";
        }


        // Does a Diff collection exist for this object?
        int diffColLength=0;
        byte[] ba=null;
        VdbStatement getLenStmt = createStatement(
          VbozDirectiveSQLList.sqlList.getSQLItem(checkSQLDirectiveDiffExistsQuery));
        getLenStmt.bindParameter(m_dbObjId);
        if(m_versionNo != -1)
          getLenStmt.bindParameter(m_versionNo);
        getLenStmt.bindParameter(m_dbObjId);

        // Execute the query
        VdbResultSet drs = executeQuery(getLenStmt);
        // Only the presence of a row decides whether diffs are fetched. With no row,
        // m_diffCollection keeps its previous value, which is the constructor's empty collection
        // if nothing else set it.
        if(drs.next()) {
          diffColLength = drs.getInt(1);
          getLenStmt.close();

          // Get the Diff Collection (or create new if its data is null)
          VdbStatement stmt = createStatement(
             VbozDirectiveSQLList.sqlList.getSQLItem(getSQLDirectiveDiffsQuery));
          stmt.bindParameter(getDbObjId());
          if(m_versionNo != -1)
            stmt.bindParameter(m_versionNo);
          stmt.bindParameter(getDbObjId());

          // do the query
          VdbResultSet rset = executeQuery(stmt);

          if(rset.next()) {
            ba = rset.getBytes(1);
            // A null blob resets the collection to an empty one rather than keeping the previous
            // value.
            if(ba==null)
              m_diffCollection = new VbzuDiffCollection();

            else {
              m_diffCollection = VbzuDiffCollection.fromByteArray(ba);



              /* For object type 15, an ON TABLE scope diff holding a
                 string value is moved to an ON OBJECT scope diff. */
              if (getDbObjTypeId() == 15)
                {
                  VbzuDiffEntry onTableScope = m_diffCollection.getScalarDiffEntry(VbzuDiffAttribute.ON_TABLE);

                  if ( (onTableScope != null) &&
                       (onTableScope.getNewValue() instanceof VbzuStringDiffValue))
                    {
                       m_diffCollection.remove(onTableScope);
                       onTableScope.setAttributeType(VbzuDiffAttribute.ON_OBJECT);
                       try {
                         m_diffCollection.insert(onTableScope);
                       }
                       catch(VbzuUniquenessException e) {}
                    }
                }
            }
          }
          stmt.close();
        }
        else {
          getLenStmt.close();
        }
      }catch(VdbSQLException e){
        throw new VboInitFailureException(e.oracleError, e.reason,
          new String[0]);
      }catch(VdbLostConnectionException e){
        throw new VboInitFailureException(e.oracleError, e.reason,
          new String[0]);
      }catch(VboInsufficientInitException e){
        throw new VboInitFailureException(0,
          "Insufficient init exception caught", new String[0]);
      }
    }

  }



              /***************************************************************
               ***************************************************************
               *
               *         I N T E R F A C E   I M P L E M E N T A T I O N
               *
               ***************************************************************
               ***************************************************************/


  public byte[] getDiffCollection(){
    return m_diffCollection.toByteArray();
  }

  public void setDiffCollection(byte[] ba){
    m_diffCollection = VbzuDiffCollection.fromByteArray(ba);
  }

  public void setDiffCollection(VbzuDiffCollection diffCollection){
    // This stores the given collection object itself, so later changes the caller makes to it are
    // seen here.
    m_diffCollection = diffCollection;
  }



  public byte[] getScopeSpec() throws VboDataSourceUpdateException {
    try{
      // Any failure, including a null m_scopeSpec, becomes VboDataSourceUpdateException with code
      // 0 and one empty-string argument.
      return m_scopeSpec.toByteArray();
    }catch(Exception e){
      VxxtTRACE.stackTrace(e);
      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[] { "" });
    }
  }

  public void setScopeSpec(byte[] ba) throws VboDataSourceUpdateException {

    try{
      // If parsing throws, m_scopeSpec keeps its previous value.
      m_scopeSpec = VbzuScopeSpec.fromByteArray(ba);
    }catch(Exception e){
      VxxtTRACE.stackTrace(e);

      throw new VboDataSourceUpdateException(0, e.getMessage(),
        new String[] { "" });

    }
  }

  /**************************************************************************
  * Get the list of versions of an object.
  * @exception VdbSQLException
  *            When an SQL Exception occurs
  *
  * @exception VdbLostConnectionException
  *            When the connection is lost
  *************************************************************************/
  public String[][] getVersions() throws VdbSQLException,
    VdbLostConnectionException{

    // Variable Declaration
    oracle.sysman.vdb.VdbSQLItem query;
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    String[][] versions = null;
    String[][] list = null;
    String[][] noObjs = {{"", ""}};




    // call the database for information
      query = VbozPlanSQLList.sqlList.getSQLItem("GetVersionsForUE");

      /* Get the pointer to the VdbStatement object to search for the Versions
       * of the plan
       */
      stmt = this.createStatement( query );
      try{
        stmt.bindParameter(m_planId);
        rset = this.executeQuery( stmt );
        versions = rset.getIDLRepresentation();
      }finally{
        stmt.close();
      }

      // now check the information
      list = new  String[versions.length][2];
      int i;
      for(i=0; i < list.length;i++){
        list[i][0] =  versions[i][0];
        list[i][1] =  versions[i][1];
      }

      if (list.length > 0) {
        return list;
      } else {
        return new String[0][0];
      }


  }

  /**************************************************************************
  *  Internal Method, to fetch the ExUpdate diff collection of a propagule,
   * or null if none exists.
  * @exception VboInitFailureException
  *            Is thrown when it catches an sql exception
  *
  *************************************************************************/
   private VbzuDiffCollection initExUpdatesFromDataSource( int propaguleId,
                                                           int planVersionNo )
     throws VboInitFailureException, VdbTransactionException {

     try {
       //local vars
       VdbStatement stmt;
       VdbResultSet rset;
       oracle.sysman.vdb.VdbSQLItem query;
       byte[] ba = null;
       VbzuDiffCollection localExUpdateDiffCollection = null;
       int exUpdateLength = 0;

       //Get the exupdate definition based on version no.
       // Check if there is any exupdate defined for the propagule.

       if (planVersionNo == -1) {
         query = VbozExemplarSQLList.sqlList.getSQLItem(
           "GetExUpdateLength");
       }
       else {
         query = VbozExemplarSQLList.sqlList.getSQLItem(
           "GetExUpdateVersionLength");
       }

       // Does a definition exist for this propagule?
       stmt = createStatement(query);
       // Parameters are propagule id, then the version only when it is not -1, then propagule id
       // again.
       stmt.bindParameter(propaguleId);
       if (planVersionNo != -1) {
         stmt.bindParameter(planVersionNo);
       }
       stmt.bindParameter(propaguleId);

       // Execute the Query
       rset = executeQuery(stmt);
       if (rset.next()) {
         exUpdateLength = rset.getInt(1);
         stmt.close();
         String getExUpdateQuery;
         // If definition exists, then return it
         if (planVersionNo == -1) {
           getExUpdateQuery =
             "GetExUpdateDiffs";
         }
         else {
           getExUpdateQuery =
             "GetExUpdateVersionDiffs";
         }

         VdbStatement getUpdatesStmt = createStatement(VbozExemplarSQLList.
           sqlList.getSQLItem(getExUpdateQuery));
         getUpdatesStmt.bindParameter(propaguleId);
         if (planVersionNo != -1) {
           getUpdatesStmt.bindParameter(planVersionNo);
         }
         getUpdatesStmt.bindParameter(propaguleId);
         // Execute the Querys
         rset = executeQuery(getUpdatesStmt);

         // Check to see if Diffs exist
         if (rset.next()) {
           ba = rset.getBytes(1);
           // Check to see if there is any Diff Collection
           if (ba == null) {
             localExUpdateDiffCollection = new VbzuDiffCollection();
           }
           else { //Update the Diff Collection as exists
             localExUpdateDiffCollection =
               VbzuDiffCollection.fromByteArray(ba);
           } //else
         } // rset.next()
         getUpdatesStmt.close();
       } // rset.next()
       else {
         stmt.close();
       }
       return localExUpdateDiffCollection;
     }
     catch (VdbSQLException e) {
       throw new VboInitFailureException( e.oracleError, e.reason,
         new String[0]);
     }
     catch (VdbLostConnectionException e) {
       throw new VboInitFailureException( e.oracleError, e.reason,
         new String[0]);
     }
   } //initExUpdatesFromDataSource

    /**************************************************************************
  *  This method would apply The diff Collection passed to it to produce an
  * Exemplar. And then would do a comparison between this Built Exemplar (here
   * reffed to as Client Built Exen.) and the one retrieved from the repository
   * while applying the Exupdate Def. on it, and return the result.
   *
  * @exception VboInitFailureException
  *            Is thrown when it catches an sql exception thrown by the repos.
  * @param byteDiffCollection Diff Collection.
  * @return Byte[] Diff Collection.
  *************************************************************************/
  public byte[] getVersionDiffCollection(byte[] byteDiffCollection,
                                          int exUpdateVersion)
    throws VboInitFailureException {
    // This parse happens outside the try, so anything fromByteArray throws reaches the caller
    // without being wrapped.
    VbzuDiffCollection clientBuiltDiff = VbzuDiffCollection.
      fromByteArray(byteDiffCollection);
    VboObjectImpl serverBuiltExemplar;
    VboObjectImpl recompareExtendedExemplar;
    try {
      // Local Variables
      oracle.sysman.vdb.VdbSQLItem query;
      VdbStatement stmt;
      VdbResultSet rset;
      byte[] ba = null;
      VbzuDiffCollection serverBuiltDiff = null;
      VbzuDiffCollection exUpdateDiffCollection = null;

      // Get the Server Built Exemplar
      serverBuiltExemplar = VbozImpl.getVboFromType(getDbObjTypeId());

      // Get the Extended Client Built Exemplar
      recompareExtendedExemplar = VbozImpl.getVboFromType(getDbObjTypeId());

      // init these extended exemplars
      ((VboDBObjectImpl)serverBuiltExemplar).initCreating(getLocale(), (VdbAutoCommitSession)null);
      ((VboDBObjectImpl)recompareExtendedExemplar).initCreating(getLocale(), (VdbAutoCommitSession)null);

      if (m_versionNo == -1) {
        query = VbozExemplarSQLList.sqlList.getSQLItem(
          "GetExemplarInfo");
      }
      else {
        query = VbozExemplarSQLList.sqlList.getSQLItem(
          "GetExemplarVersionInfo");
      }

      // Does a definition exist for this exemplar?
      stmt = createStatement(query);
      // The bind order is object id, then the version unless m_versionNo is -1, then object id
      // again; both exemplar queries follow it.
      stmt.bindParameter(m_dbObjId);
      if (m_versionNo != -1) {
         stmt.bindParameter(m_versionNo);
      }
      stmt.bindParameter(m_dbObjId);

      // Get the Server Built Exemplar.
      // Extract the Status from the Exemplar Info.
      rset = executeQuery(stmt);

      // If definition exists, then produce it
      if (rset.next()) {
        int status = rset.getInt(1);
        stmt.close();

        if (m_versionNo == -1) {
          query = VbozExemplarSQLList.sqlList.
            getSQLItem("GetExemplarDefinition");
        }
        else {
          query = VbozExemplarSQLList.sqlList.
            getSQLItem("GetExemplarVersionDefinition");
        }

        // Does a definition exist for this exemplar?
        stmt = createStatement(query);
        stmt.bindParameter(m_dbObjId);
        if (m_versionNo != -1) {
          stmt.bindParameter(m_versionNo);
        }
        stmt.bindParameter(m_dbObjId);
        rset = executeQuery(stmt);

        // Check to see if Server Built Exemplar
        if (rset.next()) {
          ba = rset.getBytes(1);
          // With a null definition, or no definition row at all, both exemplars stay in their
          // freshly created state and are still compared below.
          if (ba == null) {
            // the exemplar that we had found had missing data.
          }
          else {
            try {
              // The definition bytes are unzipped only when the status marks them as zipped and
              // the object type id is 6; in every other case they are loaded as stored.
              if(VbozExemplarImpl.isGetZippedData(status) && getDbObjTypeId() == 6){
                ba = VbozZip.unzip(ba);
              }
              serverBuiltExemplar.initFromByteArray(ba);
              recompareExtendedExemplar.initFromByteArray(ba);
            }
            catch (Exception e) {
              String exMsg = "An unexpected Deserialization Exception has Occurred: " +
                e;
              VxxtTRACE.out(exMsg);
              VxxtTRACE.stackTrace(e);
              throw new VboInitFailureException(0, exMsg, new String[0]);
            }
            serverBuiltExemplar.setName(getObjectName());
            recompareExtendedExemplar.setName(getObjectName());
          } // else
        } //if(rset.next())
        else {
          // an exemplar does not exist. Let it be.
        }
        stmt.close();
      } //if(rset.next())
      else {
        // no exemplar info was found
        stmt.close();
      }


      // Fetch the Exupdate Diff Collection , if specified by the client.
      if (exUpdateVersion > 0) {
        // Fetch the Exupdate
        exUpdateDiffCollection = initExUpdatesFromDataSource(getDbObjId(),
          exUpdateVersion);

        // Apply this Ex Update to the Server Built Exemplar
        if (exUpdateDiffCollection != null) {
          serverBuiltExemplar.applyDiffs(exUpdateDiffCollection.toByteArray());
        }
      }

      // Apply the diff Collection passed by the Client to the Recompare Extended Exemplar
      if (clientBuiltDiff != null) {
          recompareExtendedExemplar.applyDiffs(clientBuiltDiff.toByteArray());
        }
    }
    catch (VdbSQLException e) {
      VxxtTRACE.stackTrace(e);
      throw new VboInitFailureException(e.oracleError,
        "SQL exception while getting exemplar definition: " + e.reason,
        new String[0]);
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.stackTrace(e);
      throw new VboInitFailureException(e.oracleError,
                         "Lost connection while getting exemplar definition: " +
                          e.reason, new String[0]);
    }
    catch (Exception e) {
      if (e.getMessage() != null)
      {
        VxxtTRACE.out("*** Exception: "+ e.getMessage());

      }
      VxxtTRACE.stackTrace(e);
      throw new VboInitFailureException(0,
                                        "Exception while getting exemplar definition: " + e,
                                        new String[0]);
    }

    // Create a diff collection which would show merged diffs (Client and Server)
    byte[] diffCollection = serverBuiltExemplar.compare(recompareExtendedExemplar).
      toByteArray();

    return (diffCollection);
  } //getVersionDiffCollection

}
