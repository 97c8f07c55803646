// Stand-in for the shared client library: an exception of the shared layer (IDL style, public reason).
package oracle.sysman.vxx;

/** Carries its message in the public field <code>reason</code> as the IDL exceptions do. */
public class VxxClassNotFoundException extends org.omg.CORBA.UserException
{
  public String reason;

  public VxxClassNotFoundException()
  {
  }

  public VxxClassNotFoundException(String reason)
  {
    super(reason);
    this.reason = reason;
  }

  public String getMessage()
  {
    return reason;
  }
}
