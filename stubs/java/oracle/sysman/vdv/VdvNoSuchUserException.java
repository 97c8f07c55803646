// Stand-in for the management server's user service: the named user does not exist.
package oracle.sysman.vdv;

/** The management server has no user of that name. */
public class VdvNoSuchUserException extends org.omg.CORBA.UserException
{
  public String reason;

  public VdvNoSuchUserException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
