// Stand-in for the console SDK's server-object user exception DataSourceUpdateException.
package oracle.sysman.emSDK.adminObj.server;

/**
 * CORBA user exception of the server objects, repository id
 * <code>IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0</code>.
 */
public final class DataSourceUpdateException extends org.omg.CORBA.UserException
{
  /** The reason given by the server object. */
  public String reason = null;

  public DataSourceUpdateException()
  {
    super(DataSourceUpdateExceptionHelper.id());
  }

  public DataSourceUpdateException(String reason)
  {
    super(DataSourceUpdateExceptionHelper.id() + "  " + reason);
    this.reason = reason;
  }
}
