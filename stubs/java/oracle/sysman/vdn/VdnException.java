// Stand-in for the management server's target name service: a target it does not know.
package oracle.sysman.vdn;

/** The name service has no such target. */
public class VdnException extends org.omg.CORBA.UserException
{
  public String reason;

  public VdnException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
