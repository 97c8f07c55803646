/*
 * Lists the current domain user's active baselines as tree children and builds a read-only display
 * object for each one. getChildren runs the "GetActiveBaselines" query only when the folder was
 * built with query selector 0. execute opens its own auto-commit repository session, binds the
 * domain user and keeps the rows in m_resultSet. The SQL list lives in a static field, so every
 * instance shares one VtzpBaselineSQLList.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * DataDrivenTree Payload definition for the Folder.
 */
public class VtzpBaselineFolderPayload extends VtzpPlanFolderPayload
{

  /**
   * Created on the first getSQLList call and shared by all instances of this class.
   */
  private static VdbSQLList m_sqlList = null;

  /**
   * Kept here as well as in the superclass because getChildren switches on it.
   */
  private int m_sqlQuery;


  // Constructor
  public VtzpBaselineFolderPayload(VdbIDLSession session, int planId, int sqlQuery,
                           VtzApplication app)
  {
    super(session, planId, sqlQuery, app);
    m_sqlQuery = sqlQuery;
  }

  public VdbSQLList getSQLList()
  {
    if (VtzpBaselineFolderPayload.m_sqlList == null)
      VtzpBaselineFolderPayload.m_sqlList = new VtzpBaselineSQLList();
    return VtzpBaselineFolderPayload.m_sqlList;
  }

  protected void execute(String procName) throws VdbSQLException, VdbLostConnectionException
  {
      String[][] data = null;

      if( getSession() != null)
      {
          boolean DEBUG = false, TRACE = false;

          VdbSessionFactory factory = new VdbSessionFactory(TRACE, DEBUG);
          // The query runs on a new auto-commit session opened with the repository credentials;
          // getSession() only decides whether anything runs.
          VdbAutoCommitSession adhocSession = factory.getAutoCommitSession(VtzApp.getRepositoryCredentials());

          VdbStatement statement = null;
          try
          {
              statement = adhocSession.createStatement(this.getSQLList().getSQLItem(procName).getStatement());
              // The one bound value fills the "cp_user_name = ?" placeholder, so only the domain
              // user's rows come back.
              statement.bindParameter(VtzApp.getDomainUser());
              data = adhocSession.executeQuery(statement).getIDLRepresentation();
          }
          finally
          {
              // The nested finally closes the session even when closing the statement throws.
              try
              {
                  if (statement != null)
                      statement.close();
              }
              finally
              {
                  adhocSession.close();
              }
          }

          // An empty result leaves m_resultSet null rather than an empty set.
          if (data.length != 0)
              m_resultSet = new VdbStringResultSet(data);
          else
          {
              m_resultSet = null;
          }
      }
  }

  public void getChildren() throws VdbSQLException, VdbLostConnectionException
  {
    final String GET_DATA_PROC_NAME	= "GetActiveBaselines";

    switch(m_sqlQuery)
    {
    case  0:
      execute(GET_DATA_PROC_NAME);
      break;
    default:
      break;
    }
  }

  public VtoObject getVtoObject(String service, VdbIDLSession session,
                                int planId, VboDBServer objectServer)
  {
    VtozBaseline returnObject = null;
    try
    {
      returnObject = new VtozBaseline(service, session, planId, objectServer,getApp());
      returnObject.setReadOnlyMode(true);
    }
    catch(VtoCreationFailureException e)
    {
      String errorMessage  = "Unable to create display object for " + service;
      VxxtTRACE.out(errorMessage);
      VxxtTRACE.stackTrace(e);
      // On failure the error is traced and reported and null is returned, so callers must handle a
      // null object.
      reportError(errorMessage);
      returnObject = null;
    }
    return returnObject;
  }
}
