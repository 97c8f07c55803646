/*
 * Keeps one open select for a repository object so the caller can pull rows one at a time.
 * Construct it, then call initObjectFromNextResult until it returns false. The statement is closed
 * when rows run out, when binding, the query or init throws, or when close is called.
 */
package oracle.sysman.vtz.vtzx;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

/**
 * VtzxReposResultSet allows for repeated querying a 1:N table in the
 * repository.
 */
public class VtzxReposResultSet
{
	private VdbStatement m_stmt = null;

	private VdbResultSet m_resultSet = null;

	public VtzxReposResultSet (VdbAutoCommitSession session, 
	                           VtzxReposObject reposObject)
	  throws VdbSQLException,VdbLostConnectionException
	{
	  m_stmt = session.createStatement (reposObject.getReadInfoStatement());

	  // The flag makes the finally block close the statement only when binding or the query threw;
	  // the exception still propagates.
	  boolean queryDone = false;
	  try
	  {
	    reposObject.bindSelectionParameters(m_stmt);
	    m_resultSet = session.executeQuery(m_stmt);
	    queryDone = true;
	  }
	  finally
	  {
	    if (!queryDone)
	    {
	      close();
	    }
	  }
	}
	
	/**
	 * Fills reposObject from the next row and returns true. When no row is left, it closes the
	 * statement and returns false. If init throws, it closes and rethrows.
	 */
	public boolean initObjectFromNextResult(VtzxReposObject reposObject)
	  throws VdbSQLException,VdbLostConnectionException
	{
	  boolean ret = false;
	  if (m_resultSet.next())
	  {
	    boolean initDone = false;
	    try
	    {
	      reposObject.init(m_resultSet);
	      initDone = true;
	    }
	    finally
	    {
	      if (!initDone)
	      {
	        close();
	      }
	    }
	    ret = true;
	  }
	  else
	  {
	    close();
	  }
	  return (ret);
	}

	/**
	 * Nulling m_stmt makes repeated close calls do nothing.
	 */
	public void close ()
	  throws VdbSQLException,VdbLostConnectionException
	{
	  if (m_stmt != null)
	  {
	    m_stmt.close();
	    m_stmt = null;
	  }
	}
}
