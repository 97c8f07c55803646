// Stand-in for the management server's client API (InvalidLoginCredentialsException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class InvalidLoginCredentialsException extends ClientException
{
  public InvalidLoginCredentialsException()
  {
    super();
  }

  public InvalidLoginCredentialsException(String message)
  {
    super(message);
  }
}
