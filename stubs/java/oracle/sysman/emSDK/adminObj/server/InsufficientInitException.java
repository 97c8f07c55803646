// Stand-in for the console SDK's server-object user exception InsufficientInitException.
package oracle.sysman.emSDK.adminObj.server;

/**
 * CORBA user exception of the server objects, repository id
 * <code>IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0</code>.
 */
public final class InsufficientInitException extends org.omg.CORBA.UserException
{
  /** The reason given by the server object. */
  public String reason = null;

  public InsufficientInitException()
  {
    super(InsufficientInitExceptionHelper.id());
  }

  public InsufficientInitException(String reason)
  {
    super(InsufficientInitExceptionHelper.id() + "  " + reason);
    this.reason = reason;
  }
}
