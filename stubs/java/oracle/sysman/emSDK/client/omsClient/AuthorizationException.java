// Stand-in for the management server's client API (AuthorizationException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class AuthorizationException extends ClientException
{
  public AuthorizationException()
  {
    super();
  }

  public AuthorizationException(String message)
  {
    super(message);
  }
}
