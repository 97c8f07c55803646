// Stand-in for the shared database library: helpers of the session classes.
package oracle.sysman.vdb;

import java.sql.SQLException;

import org.h2.api.ErrorCode;

/** Closing statements and result sets quietly, and turning JDBC errors into Vdb exceptions. */
public final class Vdb
{
  private Vdb()
  {
  }

  /** Closes a result set, ignoring errors (for finally blocks). */
  public static void forceResultSetClose(VdbResultSet rs)
  {
    if (rs != null)
      rs.close();
  }

  /** Closes a statement, ignoring errors (for finally blocks). */
  public static void forceStatementClose(VdbStatement stmt)
  {
    try
    {
      if (stmt != null)
        stmt.close();
    }
    catch (Exception e)
    {
      oracle.sysman.vxx.vxxt.VxxtTRACE.out("closing statement: " + e.getMessage());
    }
  }

  /** The database error number (ORA-nnnnn) of a JDBC error of the stand-in. */
  public static int oracleError(SQLException e)
  {
    switch (e.getErrorCode())
    {
      case ErrorCode.DUPLICATE_KEY_1:
        return 1;
      case ErrorCode.WRONG_USER_OR_PASSWORD:
        return 1017;
      case ErrorCode.REFERENTIAL_INTEGRITY_VIOLATED_CHILD_EXISTS_1:
        return 2292;
      case ErrorCode.REFERENTIAL_INTEGRITY_VIOLATED_PARENT_MISSING_1:
        return 2291;
      case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_1:
      case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_WITH_CANDIDATES_2:
      case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_DATABASE_EMPTY_1:
      case ErrorCode.SCHEMA_NOT_FOUND_1:
        return 942;
      case ErrorCode.COLUMN_NOT_FOUND_1:
        return 904;
      case ErrorCode.SYNTAX_ERROR_1:
      case ErrorCode.SYNTAX_ERROR_2:
        return 900;
      case ErrorCode.NULL_NOT_ALLOWED:
        return 1400;
      case ErrorCode.VALUE_TOO_LONG_2:
        return 12899;
      case ErrorCode.TABLE_OR_VIEW_ALREADY_EXISTS_1:
        return 955;
      case ErrorCode.USER_NOT_FOUND_1:
        return 1918;
      case ErrorCode.NOT_ENOUGH_RIGHTS_FOR_1:
        return 1031;
      case ErrorCode.CONNECTION_BROKEN_1:
      case ErrorCode.DATABASE_IS_CLOSED:
        return 3113;
      default:
        return e.getErrorCode();
    }
  }

  /** Whether a JDBC error means the connection is gone. */
  public static boolean isLostConnection(SQLException e)
  {
    String state = e.getSQLState();
    return e.getErrorCode() == ErrorCode.CONNECTION_BROKEN_1
           || e.getErrorCode() == ErrorCode.DATABASE_IS_CLOSED
           || e.getErrorCode() == ErrorCode.OBJECT_CLOSED
           || (state != null && state.startsWith("08"));
  }

  public static VdbLostConnectionException lostConnection(SQLException e)
  {
    return new VdbLostConnectionException("ORA-" + pad(oracleError(e)) + ": " + e.getMessage(),
                                          oracleError(e));
  }

  /** The exception a failed statement gives: a lost connection, else a SQL error. */
  public static VdbSQLException sqlException(SQLException e, String sql) throws VdbLostConnectionException
  {
    if (isLostConnection(e))
      throw lostConnection(e);
    return new VdbSQLException("ORA-" + pad(oracleError(e)) + ": " + e.getMessage(),
                               oracleError(e), e.getErrorCode(), sql);
  }

  private static String pad(int n)
  {
    String s = Integer.toString(n);
    return s.length() >= 5 ? s : "00000".substring(s.length()) + s;
  }
}
