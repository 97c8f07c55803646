/*
 * Base class for serializable repository rows. Subclasses supply the select, insert and count SQL,
 * how to bind selection keys and values, and how to fill fields from a result row. The base
 * methods each create a statement from the session, bind, execute and close the statement in a
 * finally block, so a bind or execution error never leaves it open.
 */
package oracle.sysman.vtz.vtzx;

import java.io.PrintStream;
import java.io.Serializable;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

/**
 * VtzxReposObject is the base class for the serializable objects that
 * transport repository table rows in the import file.
 */
public abstract class VtzxReposObject implements Serializable
{
    protected VtzxReposObject ()
    {
    }

    protected abstract String getReadInfoStatement ();

    protected abstract String getWriteInfoStatement ();

    protected abstract String getCountStatement ();

    protected abstract void init (VdbResultSet rs)  throws VdbSQLException,
						     VdbLostConnectionException;

    protected abstract void bindValues (VdbStatement statement) 
      throws VdbSQLException,VdbLostConnectionException;

    protected abstract void bindSelectionParameters (VdbStatement statement) 
      throws VdbSQLException, VdbLostConnectionException;

    public abstract void writeToPrintStream (PrintStream s);

    /**
     * Fills this object from the first matching row only. It returns false, leaving fields
     * unchanged, when nothing matches; extra rows are ignored.
     */
    public boolean initUniqueObjectFromSession (VdbAutoCommitSession session)
      throws VdbSQLException,VdbLostConnectionException
    {
      boolean ret = false;
        VdbStatement stmt = session.createStatement (getReadInfoStatement ());

        try
        {
          bindSelectionParameters (stmt);
          VdbResultSet rs = session.executeQuery (stmt);
          if (rs.next ())
          {
            init (rs);
            ret = true;
          }
        }
        finally
        {
	  stmt.close();
        }
        return ret;      
    }

    /**
     * Inserts this object's values with the subclass insert statement.
     */
    public void writeObjectWithSession (VdbAutoCommitSession session)
       throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement stmt = session.createStatement (getWriteInfoStatement ());

        try
        {
          bindValues (stmt);
          session.executeDML (stmt);
        }
        finally
        {
          stmt.close ();
        }
    }

    /**
     * Returns 0 without touching the database when getDeleteStatement is null, as it is by
     * default. Otherwise it returns the affected row count, reusing the same selection parameters
     * as the read query.
     */
    public int deleteObjectWithSession (VdbAutoCommitSession session)
      throws VdbSQLException, VdbLostConnectionException
    {
      int ret = 0;
      String deleteSQL = getDeleteStatement ();
      if (deleteSQL != null)
      {
        VdbStatement stmt = session.createStatement(deleteSQL);
        try
        {
	  bindSelectionParameters (stmt);
          ret = session.executeDML (stmt);
        }
        finally
        {
          stmt.close ();
        }
      }
      return (ret);
    }

    /**
     * A subclass that enables deletion must use the placeholders that its bindSelectionParameters
     * fills.
     */
    protected String getDeleteStatement ()
    {
      return null;
    }
}
