// Stand-in for the shared database library: a SQL error of the database (an IDL exception).
package oracle.sysman.vdb;

/**
 * A statement failed. <code>oracleError</code> is the database's error number,
 * <code>errorCode</code> the vendor code of the driver, <code>sqlStmt</code> the statement.
 */
public final class VdbSQLException extends org.omg.CORBA.UserException
{
  public String reason;
  public int oracleError;
  public int errorCode;
  public String sqlStmt;

  public VdbSQLException()
  {
    super(VdbSQLExceptionHelper.id());
  }

  public VdbSQLException(String reason, int oracleError, int errorCode, String sqlStmt)
  {
    super(VdbSQLExceptionHelper.id() + " " + reason);
    this.reason = reason;
    this.oracleError = oracleError;
    this.errorCode = errorCode;
    this.sqlStmt = sqlStmt;
  }

  public String getMessage()
  {
    return reason + (sqlStmt == null ? "" : " [" + sqlStmt + "]");
  }
}
