// Stand-in for the management server's session service: the repository failed the product check.
package oracle.sysman.vds;

/** The repository does not hold the product, or not at the version asked for. */
public class VdsValidationFailedException extends org.omg.CORBA.UserException
{
  public String reason;

  public VdsValidationFailedException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
