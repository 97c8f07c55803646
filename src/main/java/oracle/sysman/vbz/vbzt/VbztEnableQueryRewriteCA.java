package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Diff rule that logs an impact when the materialized view owner or the connected user lacks
 * GLOBAL QUERY REWRITE. It never stops further processing.
 */
class VbztEnableQueryRewriteCA extends VbztDiffRule
{
  //============================================================================================  
  public boolean fire(VbzuDiffEntry de, VbztWorkItem work)
//============================================================================================  
  {
    //----------------------------------------------------------------------------------------------------------
    // Check if the matview owner and the connected user have "GLOBAL QUERY REWRITE" privilege.
    //----------------------------------------------------------------------------------------------------------


    if (!queryRewritePrivExist(de, work))
      work.m_wist.logImpact( "0010", "0003",
                             new VbztComment("2170"),
                             new VbztComment("1068"),
                             work.getVxxObjectType(),
                             work.getEntryKey() );
    // Returns true whether or not the privileges exist. The check only adds an impact.
    return true;
  }



  //============================================================================================  
  private boolean queryRewritePrivExist(VbzuDiffEntry de, VbztWorkItem work)
//============================================================================================  
  {
    String matviewSchemaName = null;
    // Assumes the work item's object is a snapshot item. If it is null, a null schema name is
    // still bound into the privilege query.
    VbolOneSnapshotItemImpl snapshotObject = (VbolOneSnapshotItemImpl)work.getVboDBObjectImpl();

    if (snapshotObject != null)
      matviewSchemaName = snapshotObject.getSchemaName();

    // upper case, if not delimited by double quotes
    String destUserName = VxxString.upCaseIfNotQuoted(work.m_wist.getDestCred().username);

    //--------------------------------------------------------------------------------
    // First check if the schema that owns the matview contains "GLOBAL QUERY REWRITE" 
    // priv.
    //--------------------------------------------------------------------------------
    if (checkGlobeQueryRewrite(matviewSchemaName, work))
    {
      //---------------------------------------------------------------------------------
      // If yes check if the user connected to the DB has "GLOBAL QUERY REWRITE" priv too.
      //---------------------------------------------------------------------------------
      if (checkGlobeQueryRewrite(destUserName, work))
        return true;
    }

    return false;
  }

  /**
   * Checks to see if the given user name has Global Query Rewrite priv
   *
   * @param userName: user possibly having Global Query Rewrite priv
   *
   * @return true if user "userName" has Global Query Rewrite priv, otherwise false
   */
  //============================================================================================  
  private boolean checkGlobeQueryRewrite(String userName, VbztWorkItem work)
//============================================================================================  
  {
    VdbStatement qRPrivPs= null;
    boolean bPrivExist = false;

    try
    {
      // The outer catch covers statement creation, and the inner one covers binding and execution.
      // Both log the same impact. A failed check returns false, so fire then also logs the
      // missing-privilege impact. If close throws in finally, the outer catch logs a second time.
      qRPrivPs= work.m_wist.getSession().createStatement(VbztSQLList.sqlList.getSQLItem("CheckGlobeQueryRewrite").getStatement());
      try
      {
        qRPrivPs.bindParameter(userName);

        // Any returned row counts as holding the privilege.
        if (work.m_wist.getSession().executeQuery(qRPrivPs).next())
          bPrivExist = true;
      }
      catch (Exception e)
      {
        work.m_wist.logImpact( "0009", "0002",
                               new VbztComment("0008", e.toString()),
                               new VbztComment("1004"),
                               work.getVxxObjectType(),
                               work.getEntryKey() );
        VxxtTRACE.stackTrace(e);
      }
      finally
      {
        if (qRPrivPs != null)
          qRPrivPs.close();
      }
    }
    catch (Exception e)
    {
      work.m_wist.logImpact( "0009", "0002",
                             new VbztComment("0008", e.toString()),
                             new VbztComment("1004"),
                             work.getVxxObjectType(),
                             work.getEntryKey() );
      VxxtTRACE.stackTrace(e);
    }

    return bPrivExist;
  }


}
