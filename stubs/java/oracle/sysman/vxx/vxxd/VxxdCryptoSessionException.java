// Stand-in for the shared client library: the crypto session with the management server failed.
package oracle.sysman.vxx.vxxd;

/** The crypto context of a management-server session could not be used. */
public class VxxdCryptoSessionException extends org.omg.CORBA.UserException
{
  public String reason;

  public VxxdCryptoSessionException(String reason)
  {
    super(reason);
    this.reason = reason;
  }

  public String getMessage()
  {
    return reason;
  }
}
