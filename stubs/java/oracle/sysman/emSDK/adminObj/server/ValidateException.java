// Stand-in for the console SDK's server-object user exception ValidateException.
package oracle.sysman.emSDK.adminObj.server;

/**
 * CORBA user exception of the server objects, repository id
 * <code>IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0</code>.
 */
public final class ValidateException extends org.omg.CORBA.UserException
{
  /** The reason given by the server object. */
  public String reason = null;

  public ValidateException()
  {
    super(ValidateExceptionHelper.id());
  }

  public ValidateException(String reason)
  {
    super(ValidateExceptionHelper.id() + "  " + reason);
    this.reason = reason;
  }
}
