// Stand-in for the console SDK's server-object user exception InitFailureException.
package oracle.sysman.emSDK.adminObj.server;

/**
 * CORBA user exception of the server objects, repository id
 * <code>IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0</code>.
 */
public final class InitFailureException extends org.omg.CORBA.UserException
{
  /** The reason given by the server object. */
  public String reason = null;

  public InitFailureException()
  {
    super(InitFailureExceptionHelper.id());
  }

  public InitFailureException(String reason)
  {
    super(InitFailureExceptionHelper.id() + "  " + reason);
    this.reason = reason;
  }
}
