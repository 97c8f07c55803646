// Stand-in for the shared database library: the connection to the database is gone (an IDL exception).
package oracle.sysman.vdb;

/** The session's connection failed or was closed; <code>oracleError</code> is the error number. */
public final class VdbLostConnectionException extends org.omg.CORBA.UserException
{
  public String reason;
  public int oracleError;

  public VdbLostConnectionException()
  {
    super(VdbLostConnectionExceptionHelper.id());
  }

  public VdbLostConnectionException(String reason, int oracleError)
  {
    super(VdbLostConnectionExceptionHelper.id() + " " + reason);
    this.reason = reason;
    this.oracleError = oracleError;
  }

  public String getMessage()
  {
    return reason;
  }
}
